/*
 * Drives the list screen for engine parameter sets: searching by filter, returning to the last
 * search, and deleting selected sets. A filtered search validates the form, saves it as form
 * history, copies its filter fields into an EngineParameterSetDO, queries the DAO and turns the
 * results into view beans on the form. getEngineParameterSetsBack replays that stored search.
 * Delete leaves its confirmation in the session, and the list steps move session messages into the
 * request. Errors are logged and sent to the error forward.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.action.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model.EngineParameterSetDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model.EngineParameterSetDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view.EngineParameterSetBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view.EngineParameterSetsForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

public class EngineParameterSetsDispatchAction extends SDRBaseDispatchAction {

  private static FdrLogger logger = (FdrLogger)FdrLogger.getLogger(EngineParameterSetsDispatchAction.class);

  /**
   * Key used both for the request attribute holding the list form and for its form-history entry.
   */
  public static final String REQUEST_KEY_ENGINE_PARAMETER_SETS = "engine.parameter.sets.form";

  private static final String READ_SUCCESS = "success";
  private static final String DELETE_SUCCESS = "delete_success";

  /**
   * Task keys passed to the base action's constructor.
   */
  private static String fullAccessTasks[] = new String[] {
    "task.static.data.engine.parameter.set.update",
    "task.static.data.engine.parameter.set.view",
    "task.static.data.engine.parameter.set.delete",
    "task.static.data.engine.parameter.set.add"
  };

  public EngineParameterSetsDispatchAction () {
    super( fullAccessTasks );
  }

  /**
   * Rebuilds the last search. With no stored form it falls back to a fresh empty screen. Otherwise
   * the stored form's properties are copied onto the incoming form, and the stored form itself is
   * searched again, which also saves it as history again.
   */
  public ActionForward getEngineParameterSetsBack(ActionMapping mapping, ActionForm incomingForm,
                                              HttpServletRequest request, HttpServletResponse response) throws Exception {
    logger.debug("getEngineParameterSetsBack <entry>");

    ActionForm form = (ActionForm)getFormHistory(request, REQUEST_KEY_ENGINE_PARAMETER_SETS);
    if (form == null) {
        return getEngineParameterSets(mapping, incomingForm, request, response);
    }

    logger.debug("getEngineParameterSetsBack <exit>");

    BeanUtils.copyProperties(incomingForm, form);
    return getEngineParameterSetsByFilteredCriteria(mapping, form, request, response);
  }

  /**
   * Starts the screen from scratch: history is cleared and a new empty form is published, so no
   * search runs until filter criteria are submitted.
   */
  public ActionForward getEngineParameterSets(ActionMapping mapping, ActionForm incomingForm,
                                              HttpServletRequest request, HttpServletResponse response) throws Exception {
    logger.debug("getEngineParameterSets <entry>");

    try {
      clearFormHistory(request);

      EngineParameterSetsForm form = new EngineParameterSetsForm();

      // add any ActionMessages in the session to the request
      ActionMessages messages = getMessagesFromSession(request);
      super.populateActionMessages(request, messages);

      request.setAttribute(REQUEST_KEY_ENGINE_PARAMETER_SETS, form);

    } catch (Exception e) {
      logger.error("Failed to get engine parameter sets list", e);
      populateActionErrors(e, request, "error.parameter.sets.get");
      return mapping.findForward("error");
    }

    logger.debug("getEngineParameterSets <exit>");

    return mapping.findForward(READ_SUCCESS);
  }

  public ActionForward getEngineParameterSetsByFilteredCriteria(ActionMapping mapping, ActionForm incomingForm,
                                          HttpServletRequest request, HttpServletResponse response) throws Exception {
    logger.debug("getEngineParameterSetsByFilteredCriteria <entry>");

    EngineParameterSetDAO parameterSetDAO = new EngineParameterSetDAO();

    try {
      EngineParameterSetsForm form = (EngineParameterSetsForm)incomingForm;

      // check the validation errors.
      ActionErrors errors = super.getActionErrors(request);
      errors.add( form.validate(mapping, request) );

      // add any ActionMessages in the session to the request
      ActionMessages messages = getMessagesFromSession(request);
      super.populateActionMessages(request, messages);

      // save and clear the formHistory
      clearFormHistory(request);
      // Clearing before saving leaves only this search in history for getEngineParameterSetsBack
      // to restore.
      setFormHistory(request, REQUEST_KEY_ENGINE_PARAMETER_SETS, form);

      // populate an EngineParameterSetDO from the filtered criteria from the form.
      EngineParameterSetDO parameterSetDO = new EngineParameterSetDO();
      // Copies same-named filter properties from the form onto the DO that the DAO uses as search
      // criteria.
      BeanUtils.copyProperties(parameterSetDO, form);

      // get the list of parameter sets for the filtered set.
      List<EngineParameterSetDO> parameterSetsDOList = parameterSetDAO.getEngineParameterSetsByFilteredCriteria(parameterSetDO);

      // create a list of EngineParameterSetBeans from the list of EngineParameterSetDOs
      List<EngineParameterSetBean> parameterSetsList = populateEngineParameterSetBeanList(parameterSetsDOList);
      form.setParameterSetBeansList(parameterSetsList);

      if (parameterSetsList != null) {
        // listCount is set to the number of beans, such as 12 for twelve matching sets.
        form.setRowCount("listCount", parameterSetsList.size() );
      }

      request.setAttribute( REQUEST_KEY_ENGINE_PARAMETER_SETS, form );

      // When the form has no page offset, the pager's value from the "pager.offset" request
      // attribute is used, so the paging position is kept.
      if (form.getPageOffSet() == null || form.getPageOffSet().length() == 0) {
        form.setPageOffSet((String)request.getAttribute("pager.offset"));
      }

    } catch (Exception e) {
      logger.error("Failed to get engine parameter sets", e);
      populateActionErrors(e, request, "error.parameter.sets.get");
      return mapping.findForward("error");
    }

    logger.debug("getEngineParameterSetsByFilteredCriteria <exit>");

    return mapping.findForward(READ_SUCCESS);
  }

  /**
   * Deletes every set whose ID is in the form's selected items, in one DAO call with the session
   * user, then empties the selection. The success message goes into the session rather than the
   * request, so it is still there after the delete_success forward and is picked up by
   * getMessagesFromSession in the list steps.
   */
  public ActionForward doEngineParameterSetsDelete(ActionMapping mapping, ActionForm incomingForm,
                                         HttpServletRequest request, HttpServletResponse response) throws Exception {
    logger.debug("deleteEngineParameterSets <entry>");

    EngineParameterSetDAO parameterSetDAO = new EngineParameterSetDAO();

    try {
      EngineParameterSetsForm form = (EngineParameterSetsForm)incomingForm;
      FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

      // check the validation errors.
      ActionErrors errors = super.getActionErrors(request);
      errors.add( form.validate(mapping, request) );

      String[] engineParameterSets = form.getSelectedItems();

      parameterSetDAO = new EngineParameterSetDAO();
      parameterSetDAO.deleteEngineParameterSets(engineParameterSets, user);

      form.setSelectedItems(new String[0]);

      // add any ActionMessages in the session to the request
      ActionMessages messages = getMessagesFromSession(request);
      super.populateActionMessages(request, messages);

      request.setAttribute(REQUEST_KEY_ENGINE_PARAMETER_SETS, form);

    } catch (SDRException se) {
      logger.error("Failed to delete engine parameter sets", se);
      populateActionErrors(se, request, "error.engine.parameter.sets.delete");
      return mapping.findForward("error");
    } catch (Exception e) {
      logger.error("Failed to delete engine parameter sets", e);
      populateActionErrors(e, request, "error.engine.parameter.sets.delete");
      return mapping.findForward("error");
    }

    // save any ActionMessages are put in the session, to be seen on return
    ActionMessages messages = super.getActionMessages(request);
    String title = MessageResourcesHelper.getMessage("term.engine.parameter.set");
    messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.delete", title));
    setMessagesInSession(request, messages);

    logger.debug("deleteEngineParameterSets <exit>");

    return mapping.findForward(DELETE_SUCCESS);
  }

  /**
   * Copies each DO to a new view bean in order; an empty input gives an empty list.
   */
  private List<EngineParameterSetBean> populateEngineParameterSetBeanList(List<EngineParameterSetDO> parameterSetsList) throws IllegalAccessException, InvocationTargetException{
    List<EngineParameterSetBean> parameterSetBeansList = new LinkedList<EngineParameterSetBean>();

    for (int i = 0; i < parameterSetsList.size(); i++) {
        EngineParameterSetDO parameterSetDO = parameterSetsList.get(i);

        EngineParameterSetBean parameterSetBean = new EngineParameterSetBean();
        BeanUtils.copyProperties(parameterSetBean, parameterSetDO);
        parameterSetBeansList.add(parameterSetBean);
    }
    return parameterSetBeansList;
  }
}
