package uk.co.cybenex.fulcrum.modules.slr.adjustment.action.dispatch;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentBrowserDAO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentBrowserFilterDO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentBrowserRecordDetailsDO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentTargetTableDO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentsDAO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentBrowserRecordForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * Allows the viewing and cloning of Adjustment browser record details.
 */
public class AdjustmentBrowserRecordDispatchAction extends AdjustmentBaseDispatchAction {

   private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(AdjustmentBrowserRecordDispatchAction.class);

   /**
    * This key serves both as the request attribute read by the page and as the form-history key in
    * the session.
    */
   public static final String REQUEST_KEY_ADJUSTMENT_BROWSER_RECORD_FORM = "adjustment.browser.record.form";

   // action forward string used when the clone request fails validation
   public static final String VALIDATION_FAILURE = "validation_failure";

   public static final String CLONE_SUCCESS = "clone_success";

   // define the Required Task(s) which the user must have in order to
   // access this component
   // ********************************************************************//
   private static String[] fullAccessTasks =
         new String[] {
               "task.adjustment.browser.view",
               "task.adjustment.batches.add",
               "task.adjustment.batches.update" };

   public AdjustmentBrowserRecordDispatchAction() {
      // These tasks are passed to the base action for access to this component. The add and update
      // tasks are checked again per type before the create and edit flags are set.
      super(fullAccessTasks);
   }

   /**
    * Get Adjustment Browser Record details back.
    */
   public ActionForward getAdjustmentBrowserRecordDetailsBack(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request,
         HttpServletResponse response) throws Exception {

      logger.debug("getAdjustmentBrowserRecordDetailsBack <entry>");

      // The form saved by getAdjustmentBrowserRecordDetailsByType is kept in the session history
      // under the same key. It holds the type, group, record and source, so Back can rebuild the
      // page without any selected items.
      ActionForm form = (ActionForm) getFormHistory(request, REQUEST_KEY_ADJUSTMENT_BROWSER_RECORD_FORM);

      if (form == null) {// if null then no form has been stored yet,
         // therefore build the details from scratch.
         return getAdjustmentBrowserRecordDetails(mapping, incomingForm, request, response);
      } else {

         logger.debug("getAdjustmentBrowserRecordDetailsBack <exit>");

         // copy the stored form's properties into the incoming form
         BeanUtils.copyProperties(incomingForm, form);

         // The stored form is the one rendered, because its typeId, groupId, recordPkId and
         // recSource are the ones getAdjustmentBrowserRecordDetailsByType reads.
         return getAdjustmentBrowserRecordDetailsByType(mapping, form, request, response);

      }

   }

   /**
    * Builds an ArrayList of details pertaining to the requested Adjustment Browser Record (from the group array) from an adjustment record details DAO.
    */
   public ActionForward getAdjustmentBrowserRecordDetails(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request,
         HttpServletResponse response) throws Exception {

      logger.debug("getAdjustmentBrowserRecordDetails <entry>");

      AdjustmentBrowserDAO adjustmentBrowserDAO = null;
      AdjustmentsDAO adjustmentsDAO = null;

      try {

         AdjustmentBrowserRecordForm form = (AdjustmentBrowserRecordForm) incomingForm;

         // Get the back path stored in the session by the submitting page
         String sBackFormsPath = getKeyValueFromSession(request, "AdjustmentBackFormsPath");

         // Remove the back path from the session
         removeKeyValueFromSession(request, "AdjustmentBackFormsPath");

         // set the back path used by the page
         form.setBackFormsPath(sBackFormsPath);

         // If no back path, set it to the AdjustmentBrowserRecordDetails.do
         if (sBackFormsPath.length() == 0) {
            // An empty back path falls back to this page's own action, so the Back link always has
            // a target.
            form.setBackFormsPath("AdjustmentBrowserRecordDetails.do");
         }

         // selected item is "recordPkId~groupId~recSource"; only the first one is used
         String[] recPkGrIdArray = form.getSelectedItems()[0].split("~");
         // The selected item has the form "recordPkId~groupId~recSource", and only the first
         // selection is used. For example, "1234~G1~A" gives record 1234, group G1 and source A.
         // Fewer than three fields, or no selection at all, throws, and the catch below sends the
         // request to "error".
         String recordPkId = recPkGrIdArray[0];
         String groupId = recPkGrIdArray[1];
         String recSource = recPkGrIdArray[2];
         form.setGroupId(groupId);
         form.setRecordPkId(recordPkId);
         form.setRecSource(recSource);

         adjustmentBrowserDAO = new AdjustmentBrowserDAO();
         adjustmentsDAO = new AdjustmentsDAO();

         List adjustmentTypes = adjustmentsDAO.getAdjustmentTypes(groupId);
         form.setAdjustmentTypes(adjustmentTypes);

         // No type has been chosen yet, so the group-level columns are used and the create and
         // edit flags are left unset.
         Map<String, AdjustmentBrowserFilterDO> adjustmentGroupColumnsMap = adjustmentBrowserDAO.getAdjustmentGroupColumnsMap(groupId);

         AdjustmentTargetTableDO ttProperties = adjustmentBrowserDAO.getTargetTableProperties(groupId);

         // Get back list of AdjustmentBrowserRecordDetailsDO
         List<AdjustmentBrowserRecordDetailsDO> adjustmentBrowserRecordDetails =
               adjustmentBrowserDAO.getAdjustmentBrowserRecordDetails(recordPkId, groupId, adjustmentGroupColumnsMap, ttProperties, recSource);

         // Sort the details list
         Collections.sort(adjustmentBrowserRecordDetails);

         // Set the record details into the form, which is used by this action's forward.
         form.setAdjustmentBrowserRecordDetails(adjustmentBrowserRecordDetails);

         // The form is placed only in the request and is not saved to the form history. A Back
         // before any type has been chosen therefore finds no stored form and rebuilds from the
         // selected item.
         request.setAttribute(REQUEST_KEY_ADJUSTMENT_BROWSER_RECORD_FORM, form);

      } catch (Exception e) {
         logger.error("Failed to get adjustment browser record details", e);
         return mapping.findForward("error");
      }

      logger.debug("getAdjustmentBrowserRecordDetails <exit>");

      return mapping.findForward("success");
   }

   /**
    * Builds an ArrayList of details pertaining to the requested Adjustment Browser Record (based on the type) from an adjustment record details DAO.
    */
   public ActionForward getAdjustmentBrowserRecordDetailsByType(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request,
         HttpServletResponse response) throws Exception {

      logger.debug("getAdjustmentBrowserRecordDetailsByType <entry>");

      AdjustmentBrowserDAO adjustmentBrowserDAO = null;
      AdjustmentsDAO adjustmentsDAO = null;

      try {

         AdjustmentBrowserRecordForm form = (AdjustmentBrowserRecordForm) incomingForm;

         // Get the back path stored in the session by the submitting page
         String sBackFormsPath = getKeyValueFromSession(request, "AdjustmentBackFormsPath");

         // Remove the back path from the session
         removeKeyValueFromSession(request, "AdjustmentBackFormsPath");

         // set the back path used by the page
         form.setBackFormsPath(sBackFormsPath);

         // If no back path, set it to the AdjustmentBrowserRecordDetails.do
         if (sBackFormsPath.length() == 0) {
            form.setBackFormsPath("AdjustmentBrowserRecordDetails.do");
         }

         // These values come from the populated form and were set by an earlier details request. A
         // null recSource throws at the "A" check below and ends at "error".
         String typeId = form.getTypeId(); // added from populated form
         String groupId = form.getGroupId(); // added from populated form
         String recordPkId = form.getRecordPkId(); // added from populated form
         String recSource = form.getRecSource(); //  added from populated form

         adjustmentBrowserDAO = new AdjustmentBrowserDAO();
         adjustmentsDAO = new AdjustmentsDAO();

         List adjustmentTypes = adjustmentsDAO.getAdjustmentTypes(groupId);
         form.setAdjustmentTypes(adjustmentTypes);

         // Each create or edit flag needs both the per-type permission from the DAO and the
         // matching task assigned to the user.
         FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

         // Get list of adjustment browser details columns. 
         Map<String, AdjustmentBrowserFilterDO> columnsMap = null;

         // get Type details into columnsMap
         if (typeId != null && !typeId.equals("")) {

            // user has selected a type so use its columns
            columnsMap = adjustmentBrowserDAO.getAdjustmentTypeColumnsMap(typeId);

            // check if the current user has authority to ADD adjustment record from adjustment_types
            if (adjustmentBrowserDAO.isUserAuthorizedToCreateAdj(user, typeId)
                  && ApplicationUtils
                        .isTaskAssigned(
                              request,
                              "task.adjustment.batches.add")) {
               form.setUserAuthToCreateAdj(true);
            } else {
               form.setUserAuthToCreateAdj(false);
            }

            // check if the current user has authority to EDIT adjustment record from adjustment_types
            if (adjustmentBrowserDAO.isUserAuthorizedToEditAdj(user, typeId)
                  && ApplicationUtils
                        .isTaskAssigned(
                              request,
                              "task.adjustment.batches.update")) {
               form.setUserAuthToEditAdj(true);
            } else {
               form.setUserAuthToEditAdj(false);
            }

         } else {
            // User has not selected a type so just default to group level filter
            columnsMap = adjustmentBrowserDAO.getAdjustmentGroupColumnsMap(groupId);

         }

         // The target table properties always come from the group, even when a type is selected.
         AdjustmentTargetTableDO ttProperties = adjustmentBrowserDAO.getTargetTableProperties(groupId);

         // Get back list of AdjustmentBrowserRecordDetailsDO
         List<AdjustmentBrowserRecordDetailsDO> adjustmentBrowserRecordDetails =
               adjustmentBrowserDAO.getAdjustmentBrowserRecordDetails(recordPkId, groupId, columnsMap, ttProperties, recSource);

         // The adjustment id is the record's own primary key, shown alongside the target table and
         // its primary key column.
         form.setAdjustmentId(recordPkId);
         form.setAdjustmentTargetTablePK(ttProperties.getPrimaryKeyColumnName());
         form.setAdjustmentTargetTable(ttProperties.getTableName());

         // The archive table is set only for source "A". For any other source the form keeps
         // whatever archive table value it already had.
         if (recSource.equals("A")) {
            form.setAdjustmentArchiveTable(ttProperties.getArchiveTableName());
         }

         // Sort the details list
         Collections.sort(adjustmentBrowserRecordDetails);

         // Set the record details into the form. The form is used by this action's forward and is
         // kept in the session using setFormHistory() and getFormHistory().
         form.setAdjustmentBrowserRecordDetails(adjustmentBrowserRecordDetails);

         // The form is saved to the session history so getAdjustmentBrowserRecordDetailsBack can
         // restore this exact view.
         setFormHistory(request, REQUEST_KEY_ADJUSTMENT_BROWSER_RECORD_FORM, form);
         request.setAttribute(REQUEST_KEY_ADJUSTMENT_BROWSER_RECORD_FORM, form);

      } catch (Exception e) {
         logger.error("Failed to get adjustment browser record details", e);
         return mapping.findForward("error");
      }

      logger.debug("getAdjustmentBrowserRecordDetailsByType <exit>");

      return mapping.findForward("success");
   }

   /**
    * Clones Adjustment Browser Record to an existing adjustment batch.
    */
   public ActionForward cloneToExistingAdjustmentBatch(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request,
         HttpServletResponse response) throws Exception {

      logger.debug("cloneToExistingAdjustmentBatch <entry>");

      AdjustmentBrowserDAO adjustmentBrowserDAO = null;
      AdjustmentsDAO adjustmentsDAO = null;

      try {

         AdjustmentBrowserRecordForm form = (AdjustmentBrowserRecordForm) incomingForm;
         adjustmentBrowserDAO = new AdjustmentBrowserDAO();
         adjustmentsDAO = new AdjustmentsDAO();

         // The errors already held by the base action are merged with the form's own validation
         // before the batch id check.
         ActionErrors errors = super.getActionErrors(request);
         errors.add(form.validate(mapping, request));

         // The batch id is only checked against the database when the field passed form
         // validation. This avoids a lookup with an id that is already known to be bad, and avoids
         // a second message on the same field.
         if (!ApplicationUtils.containsError(errors, "adjustment.browser.record.batch.id")) {

            if (!adjustmentBrowserDAO.checkAdjustmentBatchId(form.getTypeId(), form.getAdjustmentExistingBatchId())) {
               errors.add("adjustment.browser.record.batch.id",
                     new ActionMessage("error.adjustment.batch.id.invalid"));
            }
         }

         if (errors != null && errors.size() > 0) {

            // The general "could not clone" message is added only after at least one field error
            // exists, so it never appears alone.
            errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.adjustment.browser.could.not.clone"));

            populateActionErrors(request, errors);

            // On failure the page is rebuilt the same way as the by-type view, with types,
            // columns, permission flags and sorted details, because only the submitted fields
            // arrive with the form.
            List adjustmentTypes = adjustmentsDAO.getAdjustmentTypes(form.getGroupId());
            form.setAdjustmentTypes(adjustmentTypes);

            // The type's columns are used without a fallback, unlike
            // getAdjustmentBrowserRecordDetailsByType, which drops back to the group columns when
            // typeId is empty.
            Map<String, AdjustmentBrowserFilterDO> columnsMap = adjustmentBrowserDAO.getAdjustmentTypeColumnsMap(form.getTypeId());

            // check if the current user has authority to ADD adjustment record from adjustment_types
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

            if (adjustmentBrowserDAO.isUserAuthorizedToCreateAdj(user, form.getTypeId())
                  && ApplicationUtils.isTaskAssigned(request, "task.adjustment.batches.add")) {
               form.setUserAuthToCreateAdj(true);
            } else {
               form.setUserAuthToCreateAdj(false);
            }

            // check if the current user has authority to EDIT adjustment record from adjustment_types
            if (adjustmentBrowserDAO.isUserAuthorizedToEditAdj(user, form.getTypeId())
                  && ApplicationUtils.isTaskAssigned(request, "task.adjustment.batches.update")) {
               form.setUserAuthToEditAdj(true);
            } else {
               form.setUserAuthToEditAdj(false);
            }

            // get the properties of the targetTable and pass to the DAO
            AdjustmentTargetTableDO ttProperties = adjustmentBrowserDAO.getTargetTableProperties(form.getGroupId());

            // Get back list of AdjustmentBrowserRecordDetailsDO
            List<AdjustmentBrowserRecordDetailsDO> adjustmentBrowserRecordDetails =
                  adjustmentBrowserDAO.getAdjustmentBrowserRecordDetails(form.getRecordPkId(), form.getGroupId(), columnsMap, ttProperties,
                        form.getRecSource());

            // Sort the details list
            Collections.sort(adjustmentBrowserRecordDetails);

            form.setAdjustmentBrowserRecordDetails(adjustmentBrowserRecordDetails);

            request.setAttribute(REQUEST_KEY_ADJUSTMENT_BROWSER_RECORD_FORM, form);

            // VALIDATION_FAILURE re-shows the record page with the errors and the rebuilt form.
            return mapping.findForward(VALIDATION_FAILURE);

         } else {
            // restore form back to request
            request.setAttribute(REQUEST_KEY_ADJUSTMENT_BROWSER_RECORD_FORM, form);

         }
      } catch (Exception e) {
         logger.error("Failed to get adjustment browser record details", e);
         return mapping.findForward("error");
      }

      logger.debug("cloneToExistingAdjustmentBatch <exit>");

      // On success the form travels in the request to the CLONE_SUCCESS forward. Nothing is
      // written by this method.
      return mapping.findForward(CLONE_SUCCESS);
   }

}
