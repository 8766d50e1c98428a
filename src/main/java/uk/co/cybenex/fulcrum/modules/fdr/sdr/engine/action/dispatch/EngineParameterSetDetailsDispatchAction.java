/*
 * Handles the detail screen for one engine parameter set as a Struts dispatch action, each public
 * method being one request step that works on a shared EngineParameterSetDetailsForm. Loading
 * reads the set and its parameters through EngineParameterSetDAO and copies them onto the form.
 * Later steps extend, delete or edit parameter rows held in the form's bean list without touching
 * storage, and only doEngineParameterSetSave writes the form back through the DAO. On success each
 * public step refills the drop-downs via populateDropDownLists, which also blanks engineID, and
 * any exception is logged and routed to the "error" forward.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.action.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model.EngineParameterDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model.EngineParameterSetDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model.EngineParameterSetDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model.EngineParameterTypeDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view.EngineParameterBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view.EngineParameterSetDetailsForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

public class EngineParameterSetDetailsDispatchAction extends SDRBaseDispatchAction {

  private static FdrLogger logger = (FdrLogger)FdrLogger.getLogger(EngineParameterSetDetailsDispatchAction.class);

  /**
   * Request attribute name under which the handlers publish the form for the view to render.
   */
  public static final String REQUEST_KEY_ENGINE_PARAMETER_SET_DETAILS = "engine.parameter.set.details.form";

  /**
   * General-codes type ID passed to getGeneralCodes in populateDropDownLists to fetch the
   * parameter value-type choices.
   */
  public static final int FR_GENERAL_CODES__GC_GCT_CODE_TYPE_ID = 54;

  /**
   * Logical forward names looked up in the Struts mapping; READ_SUCCESS is used by every step that
   * stays on the detail screen, ADD_SUCCESS after a save.
   */
  private static final String READ_SUCCESS = "success";
  private static final String SAVE_SUCCESS = "save_success";
  private static final String ADD_SUCCESS = "add_success";
  public static final String VALIDATION_FAILURE = "validation_failure";

  /**
   * Task keys given to the base action's constructor, covering view, update, delete and add of
   * parameter sets.
   */
  private static String fullAccessTasks[] = new String[] {
    "task.static.data.engine.parameter.set.view",
    "task.static.data.engine.parameter.set.update",
    "task.static.data.engine.parameter.set.delete",
    "task.static.data.engine.parameter.set.add"
  };

  public EngineParameterSetDetailsDispatchAction () {
    super( fullAccessTasks );
  }


  /**
   * Loads a parameter set into the form and, optionally, one of its rows into the single-row
   * editor. The first selected item picks the set to read from the DAO, and the first selected
   * parameter picks a row, from the bean list already on the form, to copy into the edit fields.
   */
  public ActionForward getEngineParameterSetDetails(ActionMapping mapping, ActionForm incomingForm,
                                           HttpServletRequest request, HttpServletResponse response) throws Exception {
    logger.debug("getEngineParameterSetDetails <entry>");

    EngineParameterSetDAO parameterSetDAO = new EngineParameterSetDAO();

    try {
      EngineParameterSetDetailsForm form = (EngineParameterSetDetailsForm)incomingForm;

      // Only the first selected item is used; with an empty selection the reload is skipped and
      // the request just re-renders what the form already holds.
      if (form.getSelectedItems().length > 0) {
        String parameterSetID = form.getSelectedItems()[0];
          // Only the part before the separator token, selectedItem[0], is used, as the key for
          // both the set lookup and the parameter lookup.
          String[] selectedItem = parameterSetID.split("Engin_Parameter_Sperator");

          EngineParameterSetDO filterSet = new EngineParameterSetDO();
          filterSet.setParameterSetID( selectedItem[0] );
          EngineParameterSetDO parameterSetDO = parameterSetDAO.getEngineParameterSet( filterSet );

          EngineParameterDO filterParam = new EngineParameterDO();
          filterParam.setParameterSetID( selectedItem[0] );
          List<EngineParameterDO> parameterList = parameterSetDAO.getEngineParametersForParameterSet( filterParam );

          // Copies matching bean properties from the loaded set onto the form's header fields; the
          // parameter rows come from the second query and are set separately.
          BeanUtils.copyProperties( form, parameterSetDO );

          List<EngineParameterBean> parameterBeansList = populateEngineParameterBeansList( parameterList );
          form.setParameterBeansList(parameterBeansList);

          if (parameterBeansList != null) {
            // The row count under "listCount" follows the list size, so three parameters give a
            // count of 3.
            form.setRowCount("listCount", parameterBeansList.size() );
          }
      }

      // findEngineParameterType looks the row up by parameter type ID in the form's bean list, so
      // the row must already be loaded there.
      if (form.getSelectedParameters().length > 0) {
        String pID = form.getSelectedParameters()[0];
        EngineParameterBean pBean = form.findEngineParameterType(pID);
        form.setParameterTypeID( pBean.getParameterTypeID() );
        form.setParameterValue( pBean.getParameterValue() );
        form.setParameterValueType( pBean.getParameterValueType() );
        form.setParameterValueTypeDesc( pBean.getParameterValueTypeDesc() );
        form.setLocked( pBean.getLocked() );
        form.setNewParameter( pBean.getNewParameter() );

        // Clearing the selection stops the next request from reloading the same row into the
        // editor.
        form.setSelectedParameters(null);
      }

      populateDropDownLists( form );

      // A missing view type defaults to edit; doEngineParameterSetAdd sets create instead.
      if (form.getViewType() == null || form.getViewType().equals("")) {
        form.setViewType("edit");
      }

      request.setAttribute(REQUEST_KEY_ENGINE_PARAMETER_SET_DETAILS, form);

    } catch (Exception e) {
      logger.error("Failed to get engine parameter set details", e);
      populateActionErrors(e, request, "error");
      return mapping.findForward("error");
    }

    logger.debug("getEngineParameterSetDetails <exit>");

    return mapping.findForward(READ_SUCCESS);
  }

  /**
   * Adds rows for the engine chosen on the form: after validateEngine passes, every parameter type
   * the DAO returns for that engine goes to the form's populateEngineParameterBean, which builds
   * rows in memory only.
   */
  public ActionForward getEngineParameterSetExtendForEngine(ActionMapping mapping, ActionForm incomingForm,
                                           HttpServletRequest request, HttpServletResponse response) throws Exception {
    logger.debug("getEngineParameterSetExtendForEngine <entry>");

    EngineParameterSetDAO parameterSetDAO = new EngineParameterSetDAO();

    try {
      EngineParameterSetDetailsForm form = (EngineParameterSetDetailsForm)incomingForm;

      // check the validation errors.
      ActionErrors errors = super.getActionErrors(request);
      errors.add( form.validateEngine( mapping, request ) );
      if (errors != null && errors.size() > 0) {
        super.populateActionErrors(request, errors);
        populateDropDownLists(form);
        request.setAttribute(REQUEST_KEY_ENGINE_PARAMETER_SET_DETAILS, form);
        return mapping.findForward( VALIDATION_FAILURE );
      }

      // get all the engine parameter types which are for the selected engine.
      String engineID = form.getEngineID();
      // The engine ID was read just above, before populateDropDownLists, which blanks engineID on
      // the form.
      List<EngineParameterTypeDO> engineParameterTypes = parameterSetDAO.getEngineParameterTypes( engineID );
      for (int i=0; i<engineParameterTypes.size(); i++) {
        EngineParameterTypeDO pType = engineParameterTypes.get(i);
        form.populateEngineParameterBean( pType );
      }

      populateDropDownLists(form);

      request.setAttribute(REQUEST_KEY_ENGINE_PARAMETER_SET_DETAILS, form);

    } catch (Exception e) {
      logger.error("Failed to add engines parameter typess to parameter set", e);
      populateActionErrors(e, request, "error");
      return mapping.findForward("error");
    }

    logger.debug("getEngineParameterSetExtendForEngine <exit>");

    return mapping.findForward(READ_SUCCESS);
  }

  /**
   * Removes the selected rows from the form's list, except the row open in the editor. With
   * parameterTypeID "P1" and selections "P1" and "P2", P2 is removed and P1 raises
   * error.static.delete.one.row, while the request still ends on the success forward.
   */
  public ActionForward getEngineParameterSetDeleteParameters(ActionMapping mapping, ActionForm incomingForm,
                                           HttpServletRequest request, HttpServletResponse response) throws Exception {
    logger.debug("getEngineParameterSetDeleteParameters <entry>");

    try {
      EngineParameterSetDetailsForm form = (EngineParameterSetDetailsForm)incomingForm;

      for (int i=0; i<form.getSelectedParameters().length; i++) {
        String pType = form.getSelectedParameters()[i];

        // An empty parameterTypeID means no row is being edited, so every selection is deleted.
        if (StringUtils.isEmpty(form.getParameterTypeID()) || (form.getParameterTypeID().equals( pType ) == false) ) {
          EngineParameterBean pBean = form.findEngineParameterType(pType);
          form.deleteFromParameterBeansList(pBean);
        }
        else {
          // validation error

          ActionErrors errors = super.getActionErrors(request);
          // One message, carrying the edited row's type ID, is added for each selected row that
          // matches it.
          errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.delete.one.row", form.getParameterTypeID()));
          super.populateActionErrors(request, errors);
        }
      }

      populateDropDownLists(form);

      request.setAttribute(REQUEST_KEY_ENGINE_PARAMETER_SET_DETAILS, form);

    } catch (Exception e) {
      logger.error("Failed to delete parameters from parameter set", e);
      populateActionErrors(e, request, "error");
      return mapping.findForward("error");
    }

    logger.debug("getEngineParameterSetDeleteParameters <exit>");

    return mapping.findForward(READ_SUCCESS);
  }

  /**
   * Writes the editor's values back into the matching row of the form's bean list, then empties
   * the editor. On validation errors a generic update-failure message is added and the
   * validation-failure page is shown with the editor still filled.
   */
  public ActionForward getEngineParameterSetUpdateParameter(ActionMapping mapping, ActionForm incomingForm,
                                           HttpServletRequest request, HttpServletResponse response) throws Exception {
    logger.debug("getEngineParameterSetDeleteParameters <entry>");

    try {
      EngineParameterSetDetailsForm form = (EngineParameterSetDetailsForm)incomingForm;

      ActionErrors errors = super.getActionErrors(request);
      errors.add(form.validateParameter(mapping, request));

      if (errors != null && errors.size() > 0) {
        String title = MessageResourcesHelper.getMessage("term.engine.parameter.set");
        errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.update", title));
        super.populateActionErrors(request, errors);

        request.setAttribute(REQUEST_KEY_ENGINE_PARAMETER_SET_DETAILS, form);

        populateDropDownLists(form);

        return mapping.findForward( VALIDATION_FAILURE );
      }

      // With no parameterTypeID nothing is written back, but the editor fields are still cleared
      // below.
      if (form.getParameterTypeID() != null && !form.getParameterTypeID().equals("")) {
        EngineParameterBean pBean = form.findEngineParameterType( form.getParameterTypeID() );
        EngineParameterSetDAO engineParameterSetDAO = new EngineParameterSetDAO();
        pBean.setParameterValue( form.getParameterValue() );
        pBean.setParameterValueType( form.getParameterValueType() );
        // The description is looked up from the DAO by value-type code, so the row shows a name as
        // well as the code.
        pBean.setParameterValueTypeDesc( engineParameterSetDAO.getValueTypeName(form.getParameterValueType()) );
        pBean.setLocked( form.getLocked() );
        pBean.setNewParameter( form.getNewParameter() );
      }

      // Clearing these fields closes the editor, so the next render has no row selected for
      // editing.
      form.setSelectedParameters(null);
      form.setParameterTypeID(null);
      form.setParameterValue(null);
      form.setParameterValueType(null);
      form.setLocked(null);

      populateDropDownLists(form);

      request.setAttribute(REQUEST_KEY_ENGINE_PARAMETER_SET_DETAILS, form);

    } catch (Exception e) {
      logger.error("Failed to delete parameters from parameter set", e);
      populateActionErrors(e, request, "error");
      return mapping.findForward("error");
    }

    logger.debug("getEngineParameterSetDeleteParameters <exit>");

    return mapping.findForward(READ_SUCCESS);
  }

  /**
   * Validates the whole form and, if it passes, saves it with the session user. On failure,
   * viewType create adds error.static.add, edit adds error.static.update, and any other value
   * keeps only the field errors. On success message.static.add is queued and add_success is used
   * for both create and edit.
   */
  public ActionForward doEngineParameterSetSave(ActionMapping mapping, ActionForm incomingForm,
                                         HttpServletRequest request, HttpServletResponse response) throws Exception {
    logger.debug("doEngineParameterSetSave <entry>");

    EngineParameterSetDAO parameterSetDAO = new EngineParameterSetDAO();

    try {
      EngineParameterSetDetailsForm form = (EngineParameterSetDetailsForm)incomingForm;
      FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

      // check the validation errors.
      ActionErrors errors = super.getActionErrors(request);
      errors.add( form.validate( mapping, request ) );
      logger.debug( "addEngineFilterSet errors.size=" + String.valueOf( errors.size() ) );
      if (errors != null && errors.size() > 0) {
        String title = MessageResourcesHelper.getMessage("term.engine.parameter.set");
        if (form.getViewType().equals("create")) {
          errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.add", title));
        }
        else if (form.getViewType().equals("edit")) {
          errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.update", title));
        }
        super.populateActionErrors(request, errors);
        populateDropDownLists(form);
        request.setAttribute(REQUEST_KEY_ENGINE_PARAMETER_SET_DETAILS, form);
        return mapping.findForward( VALIDATION_FAILURE );
      }

      // save the EngineParameterSet
      parameterSetDAO.saveEngineParameterSet(form, user);

      populateDropDownLists(form);

      String title = MessageResourcesHelper.getMessage("term.engine.parameter.set");
      ActionMessages messages = super.getActionMessages(request);
      messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.add", title));
      super.populateActionMessages(request, messages);

    } catch (Exception e) {
      logger.error("Failed to save parameter set", e);
      populateActionErrors(e, request, "error");
      return mapping.findForward("error");
    }

    logger.debug("doEngineParameterSetSave <exit>");

    return mapping.findForward(ADD_SUCCESS);
  }

  /**
   * Prepares the form for a new set: drop-downs are filled, viewType becomes create so a later
   * failed save reports an add error, and active starts as "A". Nothing is read or written.
   */
  public ActionForward doEngineParameterSetAdd(ActionMapping mapping, ActionForm incomingForm,
                                         HttpServletRequest request, HttpServletResponse response) throws Exception {
    logger.debug("doEngineParameterSetAdd <entry>");

    EngineParameterSetDAO parameterSetDAO = new EngineParameterSetDAO();

    try {
      EngineParameterSetDetailsForm form = (EngineParameterSetDetailsForm)incomingForm;
      FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

      populateDropDownLists(form);
      form.setViewType("create");
      form.setActive( "A" );

      request.setAttribute(REQUEST_KEY_ENGINE_PARAMETER_SET_DETAILS, form);

    } catch (Exception e) {
      logger.error("Failed to create new parameter set", e);
      populateActionErrors(e, request, "error");
      return mapping.findForward("error");
    }

    logger.debug("doEngineParameterSetAdd <exit>");

    return mapping.findForward(READ_SUCCESS);
  }


  /**
   * Builds a new list with one bean per DO, copied by same-named properties; an empty input gives
   * an empty list.
   */
  private List<EngineParameterBean> populateEngineParameterBeansList(List<EngineParameterDO> parametersList) throws IllegalAccessException, InvocationTargetException {
    List<EngineParameterBean> parameterBeansList = new LinkedList<EngineParameterBean>();

    for (int i = 0; i < parametersList.size(); i++) {
      EngineParameterDO parameterDO = parametersList.get(i);

      EngineParameterBean parameterBean = new EngineParameterBean();
      BeanUtils.copyProperties(parameterBean, parameterDO);

      parameterBeansList.add(parameterBean);
    }

    return parameterBeansList;
  }

  /**
   * Refills the engine and value-type lists and returns the same form. It also sets engineID to an
   * empty string, so any engine chosen on the form is gone once this runs.
   */
  private EngineParameterSetDetailsForm populateDropDownLists(EngineParameterSetDetailsForm form) throws IllegalAccessException, InvocationTargetException {

    EngineParameterSetDAO parameterSetDAO = new EngineParameterSetDAO();
    GeneralCodesDAO generalCodesDAO = new GeneralCodesDAO();

    List<GeneralCodesDO> engineList = parameterSetDAO.getEngines();
    form.setEngines( engineList );
    form.setEngineID( "" );

    List<GeneralCodesDO> parameterValueTypeList = generalCodesDAO.getGeneralCodes( FR_GENERAL_CODES__GC_GCT_CODE_TYPE_ID );
    form.setParameterValueTypes( parameterValueTypeList );

    return form;
  }

}
