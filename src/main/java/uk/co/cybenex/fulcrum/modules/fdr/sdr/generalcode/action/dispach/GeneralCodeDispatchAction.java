package uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcode.action.dispach;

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
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcode.model.GeneralCodeDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcode.model.GeneralCodeDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcode.view.GeneralCodeForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesTypeDO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * Dispatch action for a single general code: viewing, preparing an empty create form, adding and
 * updating. The task keys passed to the base class are the ones a user must hold to reach these
 * methods.
 */
public class GeneralCodeDispatchAction extends SDRBaseDispatchAction {

	private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(GeneralCodeDispatchAction.class);

	/**
	 * The request key for the general code to be accessed
	 */
	public static final String REQUEST_KEY_GENERAL_CODE = "generalCode";

	public static final String REQUEST_KEY_STATUSES = "statuses";

	/**
	 * The success key for adding a general code
	 */
	private static final String ADD_SUCCESS = "add_success";

	private static final String EDIT_SUCCESS = "edit_success";

	/**
	 * The success key for reading a general code
	 */
	private static final String READ_SUCCESS = "read_success";

	/**
	 * Success forward for update.
	 */
	private static final String UPDATE_SUCCESS = "update_success";

	/**
	 * Failure forward for validation
	 */
	public static final String VALIDATION_FAILURE = "validation_failure";

	public static final String INVALID_TRANSACTION = "invalid_transaction";

	private static String[] fullAccessTasks = {
		"task.static.data.general.code.view", "task.static.data.general.code.add", "task.static.data.general.code.delete", "task.static.data.general.code.update"};

	public GeneralCodeDispatchAction() {
		super(fullAccessTasks);
	}

	/**
	 * Loads the code picked on the list screen. Only the first selected item is used. Each item
	 * holds the code id and the code type id joined by "general_code_sperator", so
	 * "ABCgeneral_code_sperator01" gives id "ABC" and type "01". Any exception, including a lookup
	 * failure, logs the error and sends the user to the "error" forward.
	 */
	public ActionForward viewGeneralCode(ActionMapping mapping, ActionForm incomingForm,
		HttpServletRequest request, HttpServletResponse response) throws Exception {

		logger.debug("viewGeneralCode <entry>");

		try {

			/* Prepare data for the DB query */
			GeneralCodeDO genCodeDO = new GeneralCodeDO();

			GeneralCodeForm form = (GeneralCodeForm) incomingForm;

			// If at least one general code has been selected
			if (form.getSelectedItems().length > 0) {

				/* Get the selected items */
				String selected = form.getSelectedItems()[0];

				// split treats its argument as a regex, but this separator has no special
				// characters, so it matches literally. An item without the separator gives a
				// one-element array, and reading index 1 then throws into the catch below.
				String[] selectedItem = selected.split("general_code_sperator");

				genCodeDO.setGenaralCodeId(selectedItem[0]);
				genCodeDO.setCodeTypeId(selectedItem[1]);

			}

			// Messages kept in the session are passed into this request, so they show on the read
			// page.
			ActionMessages messages = getMessagesFromSession(request);

			super.populateActionMessages(request, messages);

			/* Call the model to get the general code */
			GeneralCodeDAO genCodeDOA = new GeneralCodeDAO();

			/* Retrieve the general code */
			genCodeDO = genCodeDOA.getGeneralCode(genCodeDO.getGenaralCodeId(), genCodeDO
				.getCodeTypeId());

			// Copies the stored record into the form by matching property names (destination
			// first, source second).
			BeanUtils.copyProperties(form, genCodeDO);

			// Keeps the active value as loaded, apart from the editable field that the user may
			// change.
			form.setOryginalActive(genCodeDO.getActive());

			// The row count is set only for a non-null audit list, but the list is put on the form
			// either way.
			List generalCodeAudits = genCodeDOA.getAuditGeneralCodes(genCodeDO.getGenaralCodeId(), genCodeDO.getCodeTypeId());

			if (generalCodeAudits != null) {
				form.setRowCount("auditCount", generalCodeAudits.size());
			}

			//setting values for Code type dropdown
			GeneralCodesDAO gcdao = new GeneralCodesDAO();

			// The code type dropdown is reloaded on every path that renders this form.
			List<GeneralCodesTypeDO> generatCodeTypeList = gcdao.getGeneralCodeTypesList();

			form.setCodeTypeIdList(generatCodeTypeList);
			form.setViewType("read");

			form.setAudits(generalCodeAudits);
			request.setAttribute(REQUEST_KEY_GENERAL_CODE, form);

		} catch (Exception e) {
			logger.error("Failed to get General Code", e);

			/* Record the error to be displayed to the user. */
			populateActionErrors(e, request, "ERROR_GENERAL_CODE_GET");

			/* Error destination */
			return mapping.findForward("error");
		}
		logger.debug("viewGeneralCode <exit>");
		return mapping.findForward(READ_SUCCESS);
	}

	public GeneralCodeDO setTypeDesc(GeneralCodeDO genCodeDO) {
		return null;
	}

	/**
	 * Reuses the incoming form, so only the key fields and the client code are blanked. Other
	 * fields keep whatever values they had. It renders through the same forward as the read page,
	 * and view type "create" selects the mode.
	 */
	public ActionForward getEmptyGeneralCode(ActionMapping mapping, ActionForm incomingForm,
		HttpServletRequest request, HttpServletResponse response) throws Exception {

		logger.debug("getEmptyGeneralCode <entry>");

		GeneralCodeForm form = (GeneralCodeForm) incomingForm;

		try {

			/* Get a new empty general code for the screen */
			form.setViewType("create");

			//setting values for Code type dropdown
			GeneralCodesDAO gcdao = new GeneralCodesDAO();

			List<GeneralCodesTypeDO> generatCodeTypeList = gcdao.getGeneralCodeTypesList();

			form.setCodeTypeIdList(generatCodeTypeList);
			form.setClientCode("");
			form.setCodeTypeId("");
			form.setGenaralCodeId("");
			request.setAttribute(REQUEST_KEY_GENERAL_CODE, form);

		} catch (Exception e) {
			logger.error(e);
			populateActionErrors(e, request, "error");
			return mapping.findForward("error");
		}

		request.setAttribute("generalCode", form);

		logger.debug("getEmptyGeneralCode <exit>");
		return mapping.findForward(READ_SUCCESS);
	}

	/**
	 * Order matters here. The view type and dropdown are set before validation so a failed add
	 * re-renders in create mode with a filled dropdown. Errors already in the request are merged
	 * with form validation, and any error returns before the uniqueness check. Nothing is inserted
	 * unless both checks pass.
	 */
	public ActionForward addGeneralCode(ActionMapping mapping, ActionForm incomingForm,
		HttpServletRequest request, HttpServletResponse response) throws Exception {

		logger.debug("addGeneralCode <entry>");

		try {

			/* Prepare data for the DB query */
			GeneralCodeForm form = (GeneralCodeForm) incomingForm;

			/* Retrieve the details of the user from the session */
			FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

			/* Call the model to get the general code details */
			GeneralCodeDAO generalCodeDAO = new GeneralCodeDAO();
			GeneralCodeDO generalCodeDO = new GeneralCodeDO();
			form.setViewType("create");

			//setting values for Code type dropdown
			GeneralCodesDAO gcdao = new GeneralCodesDAO();

			List<GeneralCodesTypeDO> generatCodeTypeList = gcdao.getGeneralCodeTypesList();

			form.setCodeTypeIdList(generatCodeTypeList);

			ActionErrors errors = super.getActionErrors(request);

			/* Error may already be in request so need add,
			 it doesn't overwrite the current list of errors */
			errors.add(form.validate(mapping, request));

			if (errors != null && errors.size() > 0) {
				/* Put the form in the request so it is accessible to the view */
				request.setAttribute(REQUEST_KEY_GENERAL_CODE, form);

				/* Record the errors to be displayed to the user. */
				super.populateActionErrors(request, errors);

				return mapping.findForward(VALIDATION_FAILURE);
			}

			// Uniqueness is on the id and type pair (live codes and inserts awaiting
			// authorisation), so both fields are flagged.
			if (!generalCodeDAO.checkGeneralCodeUnique(form.getGenaralCodeId(), form
					.getCodeTypeId())) {
				errors.add("general.codes.id", new ActionMessage("error.not.unique"));
				logger.debug("addGeneralCode  error.not.unique");
				errors.add("general.code.type.id", new ActionMessage("error.not.unique"));
				logger.debug("addGeneralCode  error.not.unique");
			}

			// This check is reached only when the uniqueness check added errors, because any
			// earlier error has already returned. It adds a general add-failed message alongside
			// the field errors.
			if (errors != null && errors.size() > 0) {
				String title = MessageResourcesHelper.getMessage("term.general.code");

				errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.add", title));

				// Record the errors to be displayed to the user.
				super.populateActionErrors(request, errors);

				// Put the form in the request so it is accessible to the view
				request.setAttribute(REQUEST_KEY_GENERAL_CODE, form);

				return mapping.findForward(VALIDATION_FAILURE);
			}

			// Builds the record to insert from the form fields with matching names.
			BeanUtils.copyProperties(generalCodeDO, form);

			/* Call the model to add the general Code to the system */
			generalCodeDAO.insertGenralCode(generalCodeDO, user);

			// get the term and use it in a message to indicate
			// successful addition
			String title = MessageResourcesHelper.getMessage("term.general.code");
			ActionMessages messages = super.getActionMessages(request);

			messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.add",
				title));

			super.populateActionMessages(request, messages);

		} catch (Exception e) {
			logger.error(e);
			populateActionErrors(e, request, "error");
			return mapping.findForward("error");
		}

		logger.debug("addGeneralCode <exit>");
		return mapping.findForward(ADD_SUCCESS);
	}

	/**
	 * Same flow as add, but in edit mode and with no uniqueness check. On a validation failure the
	 * audit rows are reloaded for the posted id and type, so the edit page still shows them.
	 */
	public ActionForward updateGeneralCode(ActionMapping mapping, ActionForm incomingForm,
		HttpServletRequest request, HttpServletResponse response) throws Exception {

		logger.debug("updateGeneralCode <entry>");

		try {

			/* Prepare data for the DB query */
			GeneralCodeForm form = (GeneralCodeForm) incomingForm;

			/* Retrieve the details of the user from the session */
			FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

			/* Call the model to get the general code details */
			GeneralCodeDAO generalCodeDAO = new GeneralCodeDAO();
			GeneralCodeDO generalCodeDO = new GeneralCodeDO();
			form.setViewType("edit");

			//setting values for Code type dropdown
			GeneralCodesDAO gcdao = new GeneralCodesDAO();

			List<GeneralCodesTypeDO> generatCodeTypeList = gcdao.getGeneralCodeTypesList();

			form.setCodeTypeIdList(generatCodeTypeList);

			ActionErrors errors = super.getActionErrors(request);

			/* Error may already be in request so need add,
			 it doesn't overwrite the current list of errors */
			errors.add(form.validate(mapping, request));

			if (errors != null && errors.size() > 0) {

				List generalCodeAudits = generalCodeDAO.getAuditGeneralCodes(form.getGenaralCodeId(), 	 form.getCodeTypeId());

				if (generalCodeAudits != null) {
					form.setRowCount("auditCount", generalCodeAudits.size());
				}
				form.setAudits(generalCodeAudits);

				/* Put the form in the request so it is accessible to the view */
				request.setAttribute(REQUEST_KEY_GENERAL_CODE, form);

				/* Record the errors to be displayed to the user. */
				super.populateActionErrors(request, errors);

				return mapping.findForward(VALIDATION_FAILURE);
			}

			// Builds the record to update from the form fields with matching names.
			BeanUtils.copyProperties(generalCodeDO, form);

			/* Call the model to update the general Code in the system */
			generalCodeDAO.updateGeneralCode(generalCodeDO, user);

			// get the term and use it in a message to indicate
			// successful updation
			String title = MessageResourcesHelper.getMessage("term.general.code");
			ActionMessages messages = super.getActionMessages(request);

			messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.update",
				title));

			super.populateActionMessages(request, messages);

		} catch (Exception e) {
			logger.error(e);
			populateActionErrors(e, request, "error");
			return mapping.findForward("error");
		}

		logger.debug("updateGeneralCode <exit>");
		return mapping.findForward(UPDATE_SUCCESS);
	}

}
