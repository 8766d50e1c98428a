/*
 * Serves the single adjustment pick list page of a Struts application: starting a blank create
 * form, loading the columns of a chosen lookup table, inserting a new pick list, showing an
 * existing one and saving changes to it. Each method fills an AdjustmentPickListForm and stores it
 * in the request under REQUEST_KEY_ADJUSTMENT_PICK_LIST_FORM, and the page reads it from there.
 * The expected order is getAdjustmentPickList, then getAdjustmentPickListLoadColumns, then
 * saveAdjustmentPickList for a new list, or updateAdjustmentPickList followed by updatePickList
 * for an existing one. After a successful save or update, a fresh AdjustmentPickListsForm is
 * placed under the list page's request key and control goes to the "updateSuccess" forward. Any
 * exception is logged and sent to the "error" forward with an error message.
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
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentPickListDO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentsDAO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentPickListForm;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentPickListsForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 *
 * This action class contains methods to support adjustment pick list CRUD
 * operations.
 *
 */

public class AdjustmentPickListDispatchAction extends SDRBaseDispatchAction {

	// Adjustment pick list logger
	private static FdrLogger logger = (FdrLogger) FdrLogger
			.getLogger(AdjustmentPickListDispatchAction.class);

	// Define the request key for the adjustment pick list form

	public static final String REQUEST_KEY_ADJUSTMENT_PICK_LIST_FORM = "adjustment.pick.list.form";

	public static final String REQUEST_KEY_STATUSES = "statuses";

	/**
	 * Forward used when the form fails validation.
	 */
	public static final String VALIDATION_FAILURE = "validation_failure";

	public static final String INVALID_TRANSACTION = "invalid_transaction";

	// the tasks that have full access to this dispatch action's services
	private static String[] fullAccessTasks = {
			"task.adjustment.pick.lists.add", "task.adjustment.pick.lists.view",
			"task.adjustment.pick.lists.update" };

	/**
	 * The no-args constructor.
	 */
	public AdjustmentPickListDispatchAction() {
		// tasks that will have access to
		// all dispatch actions in this class.
		super(fullAccessTasks);
	}

	/**
	 * prepares the form for adding a new adjustment pick list
	 * 
	 * @param mapping
	 * @param incomingForm
	 * @param request
	 * @param response
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward getAdjustmentPickList(ActionMapping mapping, ActionForm incomingForm, 
			HttpServletRequest request, HttpServletResponse response) throws Exception {

		logger.debug("getAdjustmentPickList <entry>");
		try {

			// The column list starts empty because no table has been chosen yet, so the page shows
			// no columns until getAdjustmentPickListLoadColumns runs.
			List adjustmentPickListCols = new LinkedList();
			AdjustmentPickListForm form = new AdjustmentPickListForm();
			form.setAdjustmentPickListCols(adjustmentPickListCols);
			// The "create" view type tells the page to render the form for a new pick list rather
			// than an existing one.
			form.setViewType("create");
			AdjustmentsDAO adjustmentsDAO = new AdjustmentsDAO();
			// Every method in this class reloads the table choices, because the form arrives
			// without them and the page needs them for its table selector on each render.
			List<GeneralCodesDO> tableNameList = adjustmentsDAO.getPickListTableList();
			form.setTableNameList(tableNameList);
			// put the form in the request for the page
			request.setAttribute(REQUEST_KEY_ADJUSTMENT_PICK_LIST_FORM, form);

		}

		catch (Exception e) {
			logger.error("Failed to get adjustment pick list", e);
			// Adds an error message for the exception to the request before forwarding, so the
			// error page can display it.
			populateActionErrors(e, request, "error.adjustment.group.get");
			return mapping.findForward("error");
		}
		logger.debug("getAdjustmentPickList <exit>");
		return mapping.findForward("success");

	}
	
	
	/**
	 * loads an existing adjustment pick list for viewing
	 * 
	 * @param mapping
	 * @param incomingForm
	 * @param request
	 * @param response
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward updateAdjustmentPickList(ActionMapping mapping, ActionForm incomingForm, 
			HttpServletRequest request, HttpServletResponse response) throws Exception {

		logger.debug("updateAdjustmentPickList <entry>");
		
		try {
			// Used only as the lookup key for getPickList; the DAO's result replaces it below.
			AdjustmentPickListDO adjustmentPickListDO = new AdjustmentPickListDO();
			
			AdjustmentPickListForm form = (AdjustmentPickListForm)incomingForm;

				
			// Only the first selected item is used. With an empty array the id is left unset on
			// the lookup object, and a null array would throw here and end in the catch block.
			if(form.getSelectedItems().length > 0) {
				String selectedPickListId =  form.getSelectedItems()[0];
				adjustmentPickListDO.setPickListId(selectedPickListId);
			}

			AdjustmentsDAO adjustmentPickListDAO = new AdjustmentsDAO();
			
			
			// The returned object, not the one passed in, is the source for the field copies that
			// follow.
			adjustmentPickListDO = adjustmentPickListDAO.getPickList(adjustmentPickListDO);
			
			
			//Add all tables to the list
			List<GeneralCodesDO> tableNameList = adjustmentPickListDAO.getPickListTableList();
			
			form.setTableNameList(tableNameList);
			
			// Copies the stored values back field by field, overwriting whatever the incoming form
			// held, so the page shows the saved record.
			form.setColumnName(adjustmentPickListDO.getColumnName());
			form.setTableName(adjustmentPickListDO.getTableName());
			form.setTableSchema(adjustmentPickListDO.getTableSchema());
			form.setPickListDescription(adjustmentPickListDO.getPickListDescription());
			form.setColumnDescription(adjustmentPickListDO.getColumnDescription());
			
			form.setPickListId(adjustmentPickListDO.getPickListId());
			
			
			// The "read" view type makes the page show an existing pick list, which updatePickList
			// later saves.
			form.setViewType("read");
			
			// put the form in the request for the page
			 request.setAttribute(REQUEST_KEY_ADJUSTMENT_PICK_LIST_FORM, form);

		}

		catch (Exception e) {
			logger.error("Failed to get adjustment pick list", e);
			populateActionErrors(e, request, "error.adjustment.group.get");
			return mapping.findForward("error");
		}
		logger.debug("updateAdjustmentPickList <exit>");
		return mapping.findForward("success");

	}
	
	
	
	/**
	 * gets the table columns of a lookup table and places them in an adjustment
	 * pick list
	 * 
	 * @param mapping
	 * @param request
	 * @param response
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward getAdjustmentPickListLoadColumns(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, 
			HttpServletResponse response) throws Exception {

		logger.debug("getAdjustmentPickListLoadColumns <entry>");
		AdjustmentsDAO adjustmentsDAO = null;
		try {
			
			AdjustmentPickListForm form = (AdjustmentPickListForm)incomingForm;
			String tableName = form.getTableName();
			
			adjustmentsDAO = new AdjustmentsDAO();

			
			// The lookup table check is merged into the errors already held for this request, so
			// all of them are displayed together.
			ActionErrors errors = super.getActionErrors(request);
			errors.add(form.validateLookupTable(mapping, request));
			
			//Add all tables to the list
			List<GeneralCodesDO> tableNameList = adjustmentsDAO.getPickListTableList();
			
			// The table list is set before the error check, so both the failure page and the
			// success page can render the selector.
			form.setTableNameList(tableNameList);
			
			// Any error, whether from validation or already present on the request, stops the
			// column load and re-displays the create form.
			if (errors != null && errors.size() > 0) { // any errors at all should
											// get displayed

				errors.add("org.apache.struts.action.ACTION_MESSAGE",
						new ActionMessage("error.adjustment.pick.list.load.columns"));
				super.populateActionErrors(request, errors);
				
				// On failure the columns are reset to an empty list, so no columns from an earlier
				// table remain on the page.
				List adjustmentPickListCols = new LinkedList();
			

				form.setAdjustmentPickListCols(adjustmentPickListCols);
				form.setViewType("create");
				request.setAttribute(REQUEST_KEY_ADJUSTMENT_PICK_LIST_FORM, form);
				return mapping.findForward(VALIDATION_FAILURE);
			}

			
			// The DAO receives the table name exactly as the form holds it; the "schema.table"
			// split is done only in saveAdjustmentPickList.
			List adjustmentPickListCols = adjustmentsDAO.getLookupTableCols(tableName);
			
			
			// An empty result means no columns were found for the name, which is reported as a
			// table that does not exist.
			if(adjustmentPickListCols.size() > 0)
				form.setAdjustmentPickListCols(adjustmentPickListCols);
			else
			{
				errors.add("adjustment.pick.list.table.name", new ActionMessage(
						"error.adjustment.group.table.not.exist"));
				logger
						.debug("getAdjustmentPickListLoadColumns - ADJUSTMENT_PICK_LIST_TABLE_NAME error.adjustment.group.table.not.exist");
				errors.add("org.apache.struts.action.ACTION_MESSAGE",
						new ActionMessage("error.adjustment.pick.list.load.columns"));
				super.populateActionErrors(request, errors);
				
				// The empty list is still stored on the form, so the re-displayed page shows no
				// columns.
				form.setAdjustmentPickListCols(adjustmentPickListCols);
				form.setViewType("create");
				request.setAttribute(REQUEST_KEY_ADJUSTMENT_PICK_LIST_FORM, form);
				return mapping.findForward(VALIDATION_FAILURE);
			}
			
			// put the form in the request for the page
			form.setViewType("create");
			request.setAttribute(REQUEST_KEY_ADJUSTMENT_PICK_LIST_FORM, form);

		}

		catch (Exception e) {
			logger.error("Failed to get adjustment pick List", e);
			populateActionErrors(e, request, "error.adjustment.group.get");
			return mapping.findForward("error");
		}
		logger.debug("getAdjustmentPickListLoadColumns <exit>");
		return mapping.findForward("success");
	}

	// save the adjustment pick list
	/**
	 * 
	 * @param mapping
	 * @param incomingForm
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward saveAdjustmentPickList(ActionMapping mapping, ActionForm incomingForm, 
			HttpServletRequest request, HttpServletResponse response) throws Exception {

		logger.debug("saveAdjustmentPickList <entry>");
		AdjustmentsDAO adjustmentsDAO = null;
		try {
			
			AdjustmentPickListForm form = (AdjustmentPickListForm)incomingForm; 
			
			adjustmentsDAO = new AdjustmentsDAO();
			
			//Add all tables to the list
			List<GeneralCodesDO> tableNameList = adjustmentsDAO.getPickListTableList();
			
			form.setTableNameList(tableNameList);
			
			
			AdjustmentPickListDO adjustmentPickListDO = new AdjustmentPickListDO();
			// Copies same-named properties from the form onto the record. It must run before the
			// split below, or it would overwrite the separate table and schema with the raw
			// combined value.
			BeanUtils.copyProperties(adjustmentPickListDO, form);
	
			// the selected table name has the form "schema.table"
			String[] tableNameArray = StringUtils.splitByWholeSeparator(form.getTableName(), ".");
			// For example "FIN.ACCOUNTS" splits into ["FIN", "ACCOUNTS"], giving schema FIN and
			// table ACCOUNTS. A name with no dot has length 1 and clears both fields.
			if(tableNameArray.length > 1)
			{
				adjustmentPickListDO.setTableName(tableNameArray[1]);
				adjustmentPickListDO.setTableSchema(tableNameArray[0]);
			}
			else
			{
				adjustmentPickListDO.setTableName(null);
				adjustmentPickListDO.setTableSchema(null);
			}

			ActionErrors errors = super.getActionErrors(request);
			// Validation runs after the record is built, but on failure the record is discarded
			// and nothing is written.
			errors.add(form.validate(mapping, request));
			
			if (errors != null && errors.size() > 0) { // any errors at all should
											// get displayed

				String title = MessageResourcesHelper.getMessage("term.adjustment.pick.list");
				errors.add("org.apache.struts.action.ACTION_MESSAGE",
						new ActionMessage("error.static.add", title));
				super.populateActionErrors(request, errors);
			
				// The columns are reloaded for the unsplit form value, so the re-displayed page
				// shows the same columns the user picked from.
				List adjustmentPickListCols = adjustmentsDAO.getLookupTableCols(form.getTableName());
			

				form.setAdjustmentPickListCols(adjustmentPickListCols);
				form.setViewType("create");
				request.setAttribute(REQUEST_KEY_ADJUSTMENT_PICK_LIST_FORM, form);
				return mapping.findForward(VALIDATION_FAILURE);
			}

			// write the new record to the database
			FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
			// The insert is given the user held in the session.
			adjustmentsDAO.insertAdjPickList(adjustmentPickListDO, user);
			
		
			// After the insert, the form's columns are cleared and the view reset to "create", so
			// a later display starts from a blank form.
			List adjustmentPickListCols = new LinkedList();
		

			form.setAdjustmentPickListCols(adjustmentPickListCols);
			form.setViewType("create");
			request.setAttribute(REQUEST_KEY_ADJUSTMENT_PICK_LIST_FORM, form);

		}

		catch (Exception e) {
			logger.error("Failed to save adjustment pick list", e);
			populateActionErrors(e, request, "error.adjustment.group.get");
			return mapping.findForward("error");
		}
		// Reached only when the try block finishes without returning, so this success message is
		// added only after a successful insert.
		String title = MessageResourcesHelper.getMessage("term.adjustment.pick.list");
		ActionMessages messages = super.getActionMessages(request);
		messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage(
				"message.static.add.no.auth", title));
		super.populateActionMessages(request, messages);

		// A new, empty search form is stored, so the pick lists page it forwards to starts without
		// old criteria.
		AdjustmentPickListsForm adjustmentPickListsForm = new AdjustmentPickListsForm();

		request.setAttribute(AdjustmentPickListsDispatchAction.REQUEST_KEY_ADJUSTMENT_PICK_LISTS_LIST_FORM,
				adjustmentPickListsForm);
		logger.debug("saveAdjustmentPickList <exit>");
		return mapping.findForward("updateSuccess");
	}

	
	/**
	 * updates an existing adjustment pick list
	 * 
	 * @param mapping
	 * @param incomingForm
	 * @param request
	 * @param response
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward updatePickList(ActionMapping mapping, ActionForm incomingForm, 
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		logger.debug("updatePickList <entry>");
		try {
			
			AdjustmentPickListForm form = (AdjustmentPickListForm)incomingForm;  
			
			FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
			
			AdjustmentsDAO adjustmentPickListDAO = new AdjustmentsDAO();
			
			// The view type is set before validation, so a failed update still re-displays the
			// page in read mode.
			form.setViewType("read");
			
			ActionErrors errors = super.getActionErrors(request);
			errors.add(form.validate(mapping, request));
			
			if (errors != null && errors.size() > 0) { // any errors at all should
											// get displayed

				String title = MessageResourcesHelper.getMessage("term.adjustment.pick.list");
				errors.add("org.apache.struts.action.ACTION_MESSAGE",
						new ActionMessage("error.static.add", title));
				super.populateActionErrors(request, errors);
			
				// On failure the columns are loaded using the form's display table name rather
				// than its table name property.
				List adjustmentPickListCols = adjustmentPickListDAO.getLookupTableCols(form.getTableNameDisplay());
				form.setAdjustmentPickListCols(adjustmentPickListCols);
			
				List<GeneralCodesDO> tableNameList = adjustmentPickListDAO.getPickListTableList();
				
				form.setTableNameList(tableNameList);
			
				request.setAttribute(REQUEST_KEY_ADJUSTMENT_PICK_LIST_FORM, form);
				return mapping.findForward(VALIDATION_FAILURE);
			}
			
			// Only these five fields go to the update. The table name is passed unsplit, and no
			// schema is set.
			AdjustmentPickListDO adjustmentPickListDO = new AdjustmentPickListDO();
			adjustmentPickListDO.setColumnDescription(form.getColumnDescription());
			adjustmentPickListDO.setTableName(form.getTableName());
			adjustmentPickListDO.setColumnName(form.getColumnName());
			adjustmentPickListDO.setPickListDescription(form.getPickListDescription());
			adjustmentPickListDO.setPickListId(form.getPickListId());
			
			
			// The update is given the session user fetched at the top of the method.
			adjustmentPickListDAO.updatePickList(adjustmentPickListDO, user);
			
			String title = MessageResourcesHelper.getMessage("term.adjustment.pick.list");

			ActionMessages messages = super.getActionMessages(request);
			// Success message keyed to the pick list term; it is shown on the list page that the
			// "updateSuccess" forward leads to.
			messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage(
					"message.static.update.no.auth", title));
			super.populateActionMessages(request, messages);

			AdjustmentPickListsForm adjustmentPickListsForm = new AdjustmentPickListsForm();

			request.setAttribute(AdjustmentPickListsDispatchAction.REQUEST_KEY_ADJUSTMENT_PICK_LISTS_LIST_FORM,
					adjustmentPickListsForm);
		

		} catch (Exception e) {
			logger.error(e);
			// Unlike the other methods, the exception is reported under the generic "error" key.
			populateActionErrors(e, request, "error");
			return mapping.findForward("error");
		}

		logger.debug("updatePickList <exit>");
		return mapping.findForward("updateSuccess");
	}

}
