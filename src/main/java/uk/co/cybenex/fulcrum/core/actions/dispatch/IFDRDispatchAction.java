package uk.co.cybenex.fulcrum.core.actions.dispatch;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMessages;

import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;

/**
 * Interface for dispatch actions. This interface contains the method signatures for populating reference data and for
 * validating the reference data contained in the action form.
 * <br><br>
 * In addition to these methods this interface defines all the forward identifiers for forwards that are used by dispatch
 * actions, details for query modes, action form names and details for messages.
 */
public interface IFDRDispatchAction {

	// Forward names for the states that the action form can be in during a search process
	public static final String RETURNED_EDIT_FORM = "action.edit.form";
	/**
	 * Forward names used while a form moves through a search.
	 */
	public static final String RETURNED_SEARCH_FORM = "action.search.form";
	public static final String RETURNED_SAVE_CHANGES_FORM = "action.save.changes.form";

	// Message keys
	public final static String MESSAGE_ERROR = "org.apache.struts.action.ERROR";
	/**
	 * MESSAGE_ERROR above is the property string that FDRBaseDispatchAction.populateActionErrors
	 * stores errors under.
	 */
	public final static String MESSAGE_WARNING = "GLOBAL_WARNING_MESSAGE";
	public final static String MESSAGE_INFO = "GLOBAL_INFO_MESSAGE";

	// getReferenceData modes
	// modes can be combined with bitwise operators
	public static final int POPULATE_HEADER = 1;
	public static final int POPULATE_DETAIL = 2;
	public static final int POPULATE_AUDIT = 4;
	/**
	 * The union of the three flags, 1|2|4 = 7. Test a mode with (mode & POPULATE_DETAIL) != 0. A
	 * new flag must take the next free bit, 8, and also be added here.
	 */
	public static final int POPULATE_ALL = 7;

	// action constants forwards
	public static final String FORWARD_BACK_SUCCESS = "back_success";
	/**
	 * Each value must match a forward name in the action mapping. Struts findForward returns null
	 * for a name it does not know.
	 */
	public static final String FORWARD_SEARCH_SUCCESS = "search_success";
	public static final String FORWARD_READ_SUCCESS = "view_success";
	public static final String FORWARD_ADD_SUCCESS = "add_success";
	public static final String FORWARD_ADD_SUCCESS_RETURN = "add_success_return";
	public static final String FORWARD_UPDATE_SUCCESS = "update_success";
	public static final String FORWARD_DELETE_SUCCESS = "delete_success";
	public static final String FORWARD_DETAIL_READ_SUCCESS = "detail_view_success";
	public static final String FORWARD_DETAIL_ADD_SUCCESS = "detail_add_success";
	public static final String FORWARD_DETAIL_DELETE_SUCCESS = "detail_delete_success";

	/**
	 * Forwards used when validation fails and for the save-changes check before leaving a changed
	 * form.
	 */
	public static final String FORWARD_VALIDATION_FAILURE = "validation_failure";
	public static final String FORWARD_SAVE_CHANGES_CHECK = "save_changes_check";
	public static final String FORWARD_SAVE_CHANGES_FORCE_SAVE = "save_changes_force_save";


	/**
	 * Form name shared by the dispatch actions.
	 */
	public static final String ACTION_FORM_NAME = "master_form";

	/**.
	 * This method is used for populating or repopulating the action form with all the reference data required by all the
	 * dispatch actions that use the action form. For instance if the from is mapped to the actions <code>ActionOne</code>
	 * and <code>ActionTwo</code> then the data that the dropdowns need for both these forms will be retrieved.
	 * <br>
	 * This would allow the action form to be filled out with different dropdowns depending on the action context.
	 * For example if used by both the edit and search dispatch actions the edit dropdowns would be blanked off
	 * if the form was being displayed for a search action.
	 *
	 * @param request		Servlet request that we are processing
	 * @param form			ActionForm data to be populated
	 * @param populateMode	Used to determine what data will be populated
	 *
	 * @return ActionForm with populated data
	 *
	 * @throws FDRSystemException if the form cannot be populated
	 */
	public ActionForm populateReferenceData(
			HttpServletRequest request,
			ActionForm form,
			int populateMode)
					throws FDRSystemException;

	/**
	 * This method is used for validating that full reference data has been populated on the form when Struts is masking
	 * fields. Full reference data means data such as a description that needs to be associated with a lookup value.
	 *
	 * @param form form to be validated
	 * @return ActionMessages containing details of any errors that occurred
	 *
	 * @throws FDRSystemException
	 */
	public ActionMessages validateReferenceData(
			HttpServletRequest request,
			ActionForm form)
					throws FDRSystemException;

}
