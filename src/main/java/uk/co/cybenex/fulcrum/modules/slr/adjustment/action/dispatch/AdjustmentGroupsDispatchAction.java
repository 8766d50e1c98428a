/*
 * Runs the adjustment groups search list with its back navigation and bulk delete, as Struts
 * dispatch methods. getAdjustmentGroups clears the saved form history, moves session messages into
 * the request and shows an empty search form. getAdjustmentGroupsByFilteredCriteria validates the
 * criteria, saves the form in history under "adjustment.groups.list.form", queries AdjustmentsDAO
 * and turns the results into beans whose status codes are replaced with display text.
 * getAdjustmentGroupsBack replays the saved search, or falls back to the empty form when none
 * exists. deleteAdjustmentGroups removes the selected groups and returns to the search through
 * AUTH_REJ_SUCCESS.
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.action.dispatch;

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
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentGroupsDO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentsDAO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentGroupsBean;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentGroupsForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

public class AdjustmentGroupsDispatchAction extends
    AdjustmentBaseDispatchAction {
  private static FdrLogger logger = (FdrLogger) FdrLogger
      .getLogger(AdjustmentGroupsDispatchAction.class);

  public static final String REQUEST_KEY_ADJUSTMENT_GROUPS_LIST_FORM = "adjustment.groups.list.form";
  public static final String REQUEST_KEY_STATUSES = "statuses";
  public static final String VALIDATION_FAILURE = "validation_failure";
  public static final String INVALID_TRANSACTION = "invalid_transaction";
  /**
   * Forward name used after a delete; its value names the search screen, not an authorisation
   * result.
   */
  public static final String AUTH_REJ_SUCCESS = "search_adjustmentGroups";

  /**
   * These task names are passed to the base class constructor.
   */
  private static String[] fullAccessTasks = new String[] {
      "task.adjustment.groups.view", "task.adjustment.groups.add",
      "task.adjustment.groups.update", "task.adjustment.groups.delete",
      "task.adjustment.types.view", "task.adjustment.adjustments.view" };

  public AdjustmentGroupsDispatchAction() {
    super(fullAccessTasks);
  }

  public ActionForward getAdjustmentGroupsBack(ActionMapping mapping,
      ActionForm incomingForm, HttpServletRequest request,
      HttpServletResponse response) throws Exception {

    logger.debug("getAdjustmentGroupsBack <entry>");

    // The key must match the one used by setFormHistory in getAdjustmentGroupsByFilteredCriteria,
    // or Back will always find nothing.
    ActionForm form = (ActionForm) getFormHistory(request,
        "adjustment.groups.list.form");

    if (form == null) {
      // With no saved search, for example after getAdjustmentGroups cleared the history, Back
      // shows the empty search page.
      return getAdjustmentGroups(mapping, incomingForm, request, response);

    }
    logger.debug("getAdjustmentGroupsBack <exit>");
    // The saved criteria are copied onto the incoming form, and the saved form itself is then
    // searched again, so both carry the same values.
    BeanUtils.copyProperties(incomingForm, form);
    return getAdjustmentGroupsByFilteredCriteria(mapping, form, request,
        response);

  }

  public ActionForward getAdjustmentGroups(ActionMapping mapping,
      ActionForm incomingForm, HttpServletRequest request,
      HttpServletResponse response) throws Exception {

    logger.debug("getAdjustmentGroups <entry>");

    // this method provides the initialisation of the main page where search
    // parameters are inputted for target tables and the groups that are
    // supporting them.

    try {
      // Clearing the history here means Back has nothing to restore until a valid search has been
      // run.
      clearFormHistory(request);
      // Messages that the save and delete handlers placed in the session are moved into this
      // request for display.
      ActionMessages messages = getMessagesFromSession(request);
      super.populateActionMessages(request, messages);
      AdjustmentGroupsForm form = new AdjustmentGroupsForm();
      request.setAttribute(REQUEST_KEY_ADJUSTMENT_GROUPS_LIST_FORM, form);
    } catch (Exception e) {
      logger.error("Failed to get adjustment groups", e);
      return mapping.findForward("error");
    }
    logger.debug("getAdjustmentGroups <exit>");
    return (mapping.findForward("success"));
  }

  public ActionForward getAdjustmentGroupsByFilteredCriteria(
      ActionMapping mapping, ActionForm incomingForm,
      HttpServletRequest request, HttpServletResponse response)
      throws Exception {

    logger.debug("getAdjustmentGroupsByFilteredCriteria <entry>");
    AdjustmentsDAO adjustmentsDAO = null;
    // this method provides use of the main search page target table
    // parameters.
    try {

      AdjustmentGroupsForm form = (AdjustmentGroupsForm) incomingForm;
      adjustmentsDAO = new AdjustmentsDAO();

      // The following line ensures the adjustment group view screen isn't
      // mistaken as adjustment view screen from adjustment groups action
      // link
      removeKeyValueFromSession(request,
          "AdjustmentBackFormsPath");
      // The list screen records its own path as the back target for screens opened from it.
      form.setBackFormsPath("adjustmentGroups.do");

      ActionMessages messages = getMessagesFromSession(request);
      super.populateActionMessages(request, messages);

      ActionErrors errors = super.getActionErrors(request);
      errors.add(form.validate(mapping, request));
      if (errors != null && errors.size() > 0) {
        // The results are cleared on a validation failure so the page does not show rows that do
        // not match the new criteria.
        form.setAdjustmentGroupsBeansList(null);
        request.setAttribute(REQUEST_KEY_ADJUSTMENT_GROUPS_LIST_FORM,
            form);
        super.populateActionErrors(request, errors);

        return mapping.findForward(VALIDATION_FAILURE);

      }
      // Populate AdjustmentGroupsDO
      AdjustmentGroupsDO adjustmentGroupsDO = new AdjustmentGroupsDO();
      // The history is replaced only after validation passes, so Back always replays the last
      // valid search.
      clearFormHistory(request);
      setFormHistory(request, "adjustment.groups.list.form", form);

      BeanUtils.copyProperties(adjustmentGroupsDO, form);

      // The search status is set after the bulk copy, so it replaces any authStatus that
      // copyProperties put on the DO.
      adjustmentGroupsDO.setAuthStatus(form.getSearchStatus());

      List adjustmentGroupsList = adjustmentsDAO
          .getAdjustmentGroupsByFilteredCriteria(adjustmentGroupsDO);
      List adjustmentGroupsBeansList = populateAdjustmentGroupsBeanList(adjustmentGroupsList);
      form.setAdjustmentGroupsBeansList(adjustmentGroupsBeansList);

      if (adjustmentGroupsBeansList != null) {
        // The row count under "listCount" is set only when a bean list exists.
        form.setRowCount("listCount", adjustmentGroupsBeansList.size());
      }
      request.setAttribute(REQUEST_KEY_ADJUSTMENT_GROUPS_LIST_FORM,
          form);
      // When the form carries no page offset, it takes the "pager.offset" request attribute so
      // paging resumes where it was.
      if (form.getPageOffSet() == null
          || form.getPageOffSet().length() == 0) {

        form.setPageOffSet((String) request.getAttribute("pager.offset"));
      }

    } catch (Exception e) {
      logger.error("Failed to get adjustment groups", e);
      populateActionErrors(e, request, "error.adjustment.groups.get");
      return mapping.findForward("error");
    }
    logger.debug("getAdjustmentGroupsByFilteredCriteria <exit>");
    return (mapping.findForward("success"));

  }

  /**
   * Copies each adjustment group DO into a view bean and replaces the
   * authorisation status code with its display text.
   * 
   * */

  private List populateAdjustmentGroupsBeanList(List adjustmentGroupsList)
      throws IllegalAccessException, InvocationTargetException {
    List adjustmentGroupsBeanList = new LinkedList();

    // The DAO result must not be null here, because size() is called on it directly.
    for (int i = 0; i < adjustmentGroupsList.size(); i++) {
      AdjustmentGroupsDO adjustmentGroupsDO = (AdjustmentGroupsDO) adjustmentGroupsList
          .get(i);
      AdjustmentGroupsBean adjustmentGroupsBean = new AdjustmentGroupsBean();
      BeanUtils.copyProperties(adjustmentGroupsBean,
          adjustmentGroupsDO);

      // Each row needs a non-null status code, or equals throws and the search ends at "error".
      String authStatus = adjustmentGroupsDO.getAuthStatus();

      // The codes are checked one by one: "N", "A" and "F" become "Unauthorised", "Authorised" and
      // "Rejected"; any other code keeps the value copied from the DO. Example: "F" shows as
      // "Rejected".
      if (authStatus.equals("N")) {
        adjustmentGroupsBean.setAuthStatus("Unauthorised");
      }

      if (authStatus.equals("A")) {
        adjustmentGroupsBean.setAuthStatus("Authorised");
      }
      if (authStatus.equals("F")) {
        adjustmentGroupsBean.setAuthStatus("Rejected");
      }

      adjustmentGroupsBeanList.add(adjustmentGroupsBean);
    }

    return adjustmentGroupsBeanList;

  }

  /**
   * Deletes each selected adjustment group.
   * 
   * */
  public ActionForward deleteAdjustmentGroups(ActionMapping mapping,
      ActionForm incomingForm, HttpServletRequest request,
      HttpServletResponse response) throws Exception {

    logger.debug("deleteAdjustmentGroups <entry>");

    AdjustmentsDAO adjustmentsDAO = null;

    try {
      AdjustmentGroupsForm form = (AdjustmentGroupsForm) incomingForm;

      adjustmentsDAO = new AdjustmentsDAO();
      FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

      // The group list is fetched once and passed to every deleteAdjustmentGroup call instead of
      // being reloaded for each id.
      List<GeneralCodesDO> adjustmentGroups = adjustmentsDAO
          .getAdjustmentGroups();

      String[] selectedGroups = form.getSelectedItems();

      // Each selected id is deleted in its own DAO call, in the order submitted; an exception on
      // any id jumps to the "error" forward.
      for (int i = 0; i < selectedGroups.length; i++) {

        adjustmentsDAO.deleteAdjustmentGroup(selectedGroups[i], user,
            adjustmentGroups);
      }

      ActionMessages messages = super.getActionMessages(request);
      // Add class to I18N resources
      String title = MessageResourcesHelper
          .getMessage("term.adjustment.group");
      messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage(
          "message.static.delete", title + "(s)"));
      // The message is stored in the session so the search screen reached through AUTH_REJ_SUCCESS
      // can display it.
      setMessagesInSession(request, messages);

      request.setAttribute(REQUEST_KEY_ADJUSTMENT_GROUPS_LIST_FORM,
          form);
    } catch (Exception e) {
      logger.error("Failed to delete adjustment groups", e);
      return mapping.findForward("error");
    }
    logger.debug("deleteAdjustmentGroups <exit>");
    return (mapping.findForward(AUTH_REJ_SUCCESS));
  }

}
