/*
 * Handles the create and edit screens for one adjustment group as Struts dispatch methods. Each
 * method puts an AdjustmentGroupForm under the request key "adjustment.group.form" and returns a
 * forward name; any exception goes to "error" after populateActionErrors. A new group takes three
 * steps: getAdjustmentGroup opens a blank form, getAdjustmentGroupByFilteredCriteria loads the
 * columns of the chosen "schema.table", and saveAdjustmentGroup validates and inserts with action
 * "I". An edit takes two steps: getAdjustmentGroupForUpdate loads a stored group in mode "U", and
 * saveAdjustmentGroupForUpdate sends the form's own action mode to the same
 * AdjustmentsDAO.insertAdjGroup.
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.action.dispatch;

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
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentGroupDO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentTargetTablesDO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentsDAO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentGroupForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * Each handler builds its own AdjustmentsDAO, so no data state is held on the action between
 * requests.
 */
public class AdjustmentGroupDispatchAction extends AdjustmentBaseDispatchAction {
  private static FdrLogger logger = (FdrLogger) FdrLogger
      .getLogger(AdjustmentGroupDispatchAction.class);

  /**
   * Several handlers use the literal "adjustment.group.form" instead of this constant, so the two
   * must stay equal or the view will not find the form.
   */
  public static final String REQUEST_KEY_ADJUSTMENT_GROUP_FORM = "adjustment.group.form";
  /**
   * Forward name used only by the two save handlers after a successful insert or update.
   */
  public static final String SAVE_SUCCESS = "save_success";
  public static final String VALIDATION_FAILURE = "validation_failure";
  public static final String INVALID_TRANSACTION = "invalid_transaction";

  /**
   * These task names are passed to the base class constructor.
   */
  private static String[] fullAccessTasks = new String[] {
      "task.adjustment.groups.add", "task.adjustment.groups.view",
      "task.adjustment.groups.update", "task.adjustment.groups.delete",
      "task.adjustment.groups.reset" };

  public AdjustmentGroupDispatchAction() {
    super(fullAccessTasks);
  }

  /**
   * Sets up the create screen: target tables come from the DAO, and the column list stays null
   * because no table has been chosen yet.
   */
  public ActionForward getAdjustmentGroup(ActionMapping mapping,
      ActionForm incomingForm, HttpServletRequest request,
      HttpServletResponse response) throws Exception {

    logger.debug("getAdjustmentGroup <entry>");
    AdjustmentsDAO adjustmentsDAO = null;
    // this method provides the initialization of Adjustment Group form. This
    // form is for creation of a new adjustment group
    try {
      adjustmentsDAO = new AdjustmentsDAO();
      List adjustmentTargetTables = adjustmentsDAO
          .getAdjustmentTargetTables();
      List adjustmentGroupColumnsList = null;
      AdjustmentGroupForm form = new AdjustmentGroupForm();
      form.setAdjustmentTargetTableList(adjustmentTargetTables);
      form.setAdjustmentGroupColumnList(adjustmentGroupColumnsList);
      // "create" tells the view this is a new group, while getAdjustmentGroupForUpdate sets
      // "edit".
      form.setViewType("create");
      request.setAttribute(REQUEST_KEY_ADJUSTMENT_GROUP_FORM, form);

    } catch (Exception e) {
      logger.error("Failed to get adjustment group", e);
      populateActionErrors(e, request, "error.adjustment.group.get");
      return mapping.findForward("error");
    }
    logger.debug("getAdjustmentGroup <exit>");
    return (mapping.findForward("success"));
  }

  public ActionForward getAdjustmentGroupByFilteredCriteria(
      ActionMapping mapping, ActionForm incomingForm,
      HttpServletRequest request, HttpServletResponse response)
      throws Exception {

    logger.debug("getAdjustmentGroupByFilteredCriteria <entry>");
    AdjustmentsDAO adjustmentsDAO = null;
    // this method provides access to obtain a list of columns for a given
    // target table, during the creation of a new adjustment group.
    try {

      // The form must be an AdjustmentGroupForm; a ClassCastException is caught below and leads to
      // the "error" forward.
      AdjustmentGroupForm form = (AdjustmentGroupForm) incomingForm;

      adjustmentsDAO = new AdjustmentsDAO();
      List<AdjustmentTargetTablesDO> adjustmentTargetTables = adjustmentsDAO
          .getAdjustmentTargetTables();
      // The target table list is refilled before any return, so both the validation-failure page
      // and the success page can show the table choice again.
      form.setAdjustmentTargetTableList(adjustmentTargetTables);
      ActionErrors errors = super.getActionErrors(request);

      // The form's table check is merged into any errors already held for this request, so earlier
      // errors also cause the failure path.
      errors.add(form.validateTargetTable(mapping, request));
      if (errors != null && errors.size() > 0) {
        errors.add(ActionErrors.GLOBAL_MESSAGE,
            new ActionMessage("error.adjustment.group.load.columns"));

        super.populateActionErrors(request, errors);
        request.setAttribute("adjustment.group.form", form);

        return mapping.findForward(VALIDATION_FAILURE);

      }
      // split the schema-qualified table name into schema and table
      String[] tableNameArray = StringUtils.splitByWholeSeparator(form
          .getTableName(), ".");
      // The table name must hold a dot: "SCHEMA.TABLE" splits into ["SCHEMA", "TABLE"]. A name
      // without a dot throws ArrayIndexOutOfBoundsException, which the catch turns into the
      // "error" forward.
      String tableName = tableNameArray[1];
      String tableSchema = tableNameArray[0];
      // The shared errors collection is passed to the DAO, and a null column list is handled
      // further down as a table that does not exist.
      List<AdjustmentGroupDO> adjustmentGroupColumnsList = adjustmentsDAO
          .getAdjustmentGroupColumns(tableName, tableSchema, errors);

      /* Logic for reset mode of Adjustment Group screen. When reset button
         selected, the screen populates with new table names and columns to select from
         but retains previous Column Labels and Is Filter settings from former table (for the same column name) */
      if (request.getParameter("mode") != null
          && request.getParameter("mode").equals("reset")) {
        logger
            .debug("getAdjustmentGroupByFilteredCriteria rp mode=reset");
        // In reset mode each new column takes the label and filter flag of the former column with
        // the same name. Example: new [A, B] and former [B, C] give B the old label of B, while A
        // keeps the values the DAO returned.
        if (adjustmentGroupColumnsList != null) {
          // The former columns are looked up by the form's groupId, so reset needs a group id
          // already on the form.
          List<AdjustmentGroupDO> adjustmentFormerGroupColumnsList = adjustmentsDAO
              .getAdjustmentGroupColumnsForUpdate(form.getGroupId());
          for (AdjustmentGroupDO newAdjGroupCols : adjustmentGroupColumnsList) {
            for (AdjustmentGroupDO formerAdjGroupCols : adjustmentFormerGroupColumnsList) {
              if (newAdjGroupCols.getColumnName().equals(
                  formerAdjGroupCols.getColumnName())) {
                newAdjGroupCols.setColumnLabel(formerAdjGroupCols
                    .getColumnLabel());
                newAdjGroupCols.setIsFilter(formerAdjGroupCols
                    .getIsFilter());
                // Removing the match stops it from being reused for a later new column. The break
                // straight after the removal is needed, because the inner for-each would throw
                // ConcurrentModificationException if it went on over the changed list.
                adjustmentFormerGroupColumnsList
                    .remove(formerAdjGroupCols);
                break;
              }
            }
          }
        }

        // "R" is set even when no columns came back; saveAdjustmentGroupForUpdate sends
        // getActionMode() to insertAdjGroup.
        form.setActionMode("R");
      }

      // The list is set before the null check, so the failure page below shows no columns instead
      // of stale ones.
      form.setAdjustmentGroupColumnList(adjustmentGroupColumnsList);

      // if the list of table columns comes back null then send back an error
      if (adjustmentGroupColumnsList == null) {
        // The not-exist message is added only when no message is already recorded under the
        // table-name key, so the error is not shown twice.
        if (!ApplicationUtils.containsError(errors,
            "adjustment.group.table.name")) {
          errors.add("adjustment.group.table.name",
              new ActionMessage(
                  "error.adjustment.group.table.not.exist"));
          logger
              .debug("getAdjustmentGroupByFilteredCriteria - ADJUSTMENT_GROUP_TABLE_NAME error.adjustment.group.table.not.exist");
        }

        errors.add(ActionErrors.GLOBAL_MESSAGE,
            new ActionMessage("error.adjustment.group.load.columns"));

        super.populateActionErrors(request, errors);
        request.setAttribute("adjustment.group.form", form);
        return mapping.findForward(VALIDATION_FAILURE);
      }
      // This point is reached only with a non-null column list.
      request.setAttribute(REQUEST_KEY_ADJUSTMENT_GROUP_FORM, form);
    } catch (Exception e) {
      logger.error("Failed to get adjustment group", e);
      populateActionErrors(e, request, "error.adjustment.group.get");
      return mapping.findForward("error");
    }
    logger.debug("getAdjustmentGroupByFilteredCriteria <exit>");
    return (mapping.findForward("success"));
  }

  public ActionForward saveAdjustmentGroup(ActionMapping mapping,
      ActionForm incomingForm, HttpServletRequest request,
      HttpServletResponse response) throws Exception {

    logger.debug("saveAdjustmentGroup <entry>");
    AdjustmentsDAO adjustmentsDAO = null;
    // this method saves a new adjustment group

    try {

      AdjustmentGroupForm form = (AdjustmentGroupForm) incomingForm;
      adjustmentsDAO = new AdjustmentsDAO();
      List<AdjustmentTargetTablesDO> adjustmentTargetTables = adjustmentsDAO
          .getAdjustmentTargetTables();
      form.setAdjustmentTargetTableList(adjustmentTargetTables);

      AdjustmentGroupDO adjustmentGroupDO = new AdjustmentGroupDO();
      // The DO is copied from the form before validation, so it holds the submitted values as they
      // are.
      BeanUtils.copyProperties(adjustmentGroupDO, form);
      ActionErrors errors = super.getActionErrors(request);

      errors.add(form.validate(mapping, request));
      // The value stays "" when validation fails, but that path returns before insertAdjGroup
      // runs.
      String ttPrimaryKeyColumn = "";
      // The table name is split and the database is queried only after form validation has passed,
      // so a missing or bad name is first reported by validation and not by an exception.
      if (errors != null && errors.size() == 0) {
        // split the schema-qualified table name into schema and table
        String[] tableNameArray = StringUtils.splitByWholeSeparator(form
            .getTableName(), ".");
        String tableName = tableNameArray[1];
        String tableSchema = tableNameArray[0];
        // get the primary key column name for the table
        ttPrimaryKeyColumn = adjustmentsDAO.getTargetTablePkColumn(
            tableName, tableSchema, errors);
        // checks to see if the group type/group description is unique
        if (!adjustmentsDAO.checkUniqueGroup(adjustmentGroupDO)) {
          // A duplicate group type or description is reported under the table-name property key.
          errors.add("adjustment.group.table.name",
              new ActionMessage("error.not.unique"));
          logger
              .debug("saveAdjustmentGroup - ADJUSTMENT_GROUP_TABLE_NAME error.not.unique");
        }
      }
      // This check also catches any errors that getTargetTablePkColumn added to the shared
      // collection.
      if (errors != null && errors.size() > 0) {
        // Add class to I18N resources
        String title = MessageResourcesHelper
            .getMessage("term.adjustment.group");
        errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
            "error.static.add", title));

        super.populateActionErrors(request, errors);
        // if table name comes in blank then populate a null list
        if (StringUtils.isEmpty(form.getTableName())) {
          // With no table chosen, the column list is cleared so the page does not list columns
          // from a table no longer selected.
          form.setAdjustmentGroupColumnList(null);
        }
        request.setAttribute("adjustment.group.form", form);

        return mapping.findForward(VALIDATION_FAILURE);

      }

      // The columns to save come from the submitted form, as filled in on the column-loading step.
      List<AdjustmentGroupDO> groupColumnList = form
          .getAdjustmentGroupColumnList();

      FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

      // "I" marks an insert, while the update path sends the form's action mode and a null primary
      // key column.
      adjustmentsDAO.insertAdjGroup(adjustmentGroupDO, groupColumnList,
          user, ttPrimaryKeyColumn, "I");

      ActionMessages messages = super.getActionMessages(request);
      // Add class to I18N resources
      String title = MessageResourcesHelper
          .getMessage("term.adjustment.group");
      messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage(
          "message.static.add", title));
      // The confirmation is stored in the session so it survives the forward; the list screen's
      // handlers move session messages into the request.
      setMessagesInSession(request, messages);
      form.setAdjustmentGroupColumnList(null); // avoid repopulating on the
      // same form
      request.setAttribute("adjustment.group.form", form);

    } catch (Exception e) {
      logger.error("Failed to save adjustment group", e);
      populateActionErrors(e, request, "error.adjustment.group.get");
      return mapping.findForward("error");
    }
    logger.debug("saveAdjustmentGroup <exit>");
    return (mapping.findForward(SAVE_SUCCESS));
  }

  /**
   * Loads a stored group for editing: its column rows become the column list, and the first row
   * supplies the group-level fields.
   */
  public ActionForward getAdjustmentGroupForUpdate(ActionMapping mapping,
      ActionForm incomingForm, HttpServletRequest request,
      HttpServletResponse response) throws Exception {

    logger.debug("getAdjustmentGroupForUpdate <entry>");
    AdjustmentsDAO adjustmentsDAO = null;
    // this method provides access to obtain a list of columns associated to a
    // group, during the update of the group.
    try {

      AdjustmentGroupForm form = (AdjustmentGroupForm) incomingForm;
      // Only the first selected item is used. A null or empty selection throws, and the catch
      // turns that into the "error" forward.
      String selectedGroup = form.getSelectedItems()[0];
      adjustmentsDAO = new AdjustmentsDAO();
      List<AdjustmentGroupDO> adjustmentGroupColumnsList = adjustmentsDAO
          .getAdjustmentGroupColumnsForUpdate(selectedGroup);

      form
          .setAdjustmentGroupColumnList(adjustmentGroupColumnsList);

      // start with an empty target table list
      form.setAdjustmentTargetTableList(new LinkedList());

      // Populate groups detail form beans

      AdjustmentGroupDO adjDO = new AdjustmentGroupDO();
      // The group-level fields are read from the first column row, so a group with no column rows
      // throws IndexOutOfBoundsException and ends at "error".
      adjDO = adjustmentGroupColumnsList.get(0);
      form.setTableName(adjDO.getTableName());
      form.setGroupType(adjDO.getGroupType());
      form.setGroupDescription(adjDO.getGroupDescription());
      form.setGroupStructure(adjDO.getGroupStructure());
      form.setGroupId(selectedGroup);
      form.setViewType("edit");
      form.setActive(adjDO.getActive());
      // The loaded status is kept as originalActive so that saveAdjustmentGroupForUpdate can keep
      // an "A" status whatever the form later submits.
      form.setOriginalActive(adjDO.getActive());
      form.setActionMode("U"); // Update mode
      request.setAttribute("adjustment.group.form", form);

    } catch (Exception e) {
      logger.error("Failed to getAdjustmentGroupForUpdate ", e);
      populateActionErrors(e, request, "error.adjustment.group.get");
      return mapping.findForward("error");
    }

    logger.debug("getAdjustmentGroupForUpdate <exit>");

    return (mapping.findForward("success"));

  }

  public ActionForward saveAdjustmentGroupForUpdate(ActionMapping mapping,
      ActionForm incomingForm, HttpServletRequest request,
      HttpServletResponse response) throws Exception {

    logger.debug("saveAdjustmentGroup <entry>");
    AdjustmentsDAO adjustmentsDAO = null;
    // this method is responsible to update an existing adjustment group.

    try {

      AdjustmentGroupForm form = (AdjustmentGroupForm) incomingForm;
      // The columns to update come from the submitted form and not from the database.
      List<AdjustmentGroupDO> groupColumnList = form
          .getAdjustmentGroupColumnList();

      ActionErrors errors = super.getActionErrors(request);

      errors.add(form.validate(mapping, request));

      if (errors != null && errors.size() > 0) {
        // Add class to I18N resources
        String title = MessageResourcesHelper
            .getMessage("term.adjustment.group");
        errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage(
            "error.static.update", title));

        super.populateActionErrors(request, errors);
        // On failure the target table list is emptied again, matching the edit screen built by
        // getAdjustmentGroupForUpdate.
        form.setAdjustmentTargetTableList(new LinkedList());

        request.setAttribute("adjustment.group.form", form);

        return mapping.findForward(VALIDATION_FAILURE);

      }
      AdjustmentGroupDO adjustmentGroupDO = new AdjustmentGroupDO();
      // Here the DO is copied after validation, unlike saveAdjustmentGroup, so it is built only
      // for valid input.
      BeanUtils.copyProperties(adjustmentGroupDO, form);

      // Example: originalActive "A" and a submitted active of "N" give the DO active "A". A null
      // originalActive throws NullPointerException and goes to "error".
      if (form.getOriginalActive().equals("A")) {
        // apply to DO if hold active status has been applied for a pended
        // update
        adjustmentGroupDO.setActive("A");
      }

      FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

      adjustmentsDAO = new AdjustmentsDAO();

      // No primary key lookup is done for updates; only the insert path sends a looked-up column.
      String ttPrimaryKeyColumn = null;
      // The mode is "U" when the form came from getAdjustmentGroupForUpdate and "R" after a reset
      // reload.
      String action = form.getActionMode();
      adjustmentsDAO.insertAdjGroup(adjustmentGroupDO, groupColumnList,
          user, ttPrimaryKeyColumn, action);

      ActionMessages messages = super.getActionMessages(request);
      // Add class to I18N resources
      String title = MessageResourcesHelper
          .getMessage("term.adjustment.group");
      messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage(
          "message.static.update", title));
      setMessagesInSession(request, messages);
      form.setAdjustmentGroupColumnList(null); // avoid repopulating
      // on the same form
      request.setAttribute("adjustment.group.form", form);

    } catch (Exception e) {
      logger.error("Failed to update adjustment group", e);
      populateActionErrors(e, request, "error.adjustment.group.get");
      return mapping.findForward("error");
    }

    logger.debug("saveAdjustmentGroupForUpdate <exit>");

    return (mapping.findForward(SAVE_SUCCESS));
  }

}
