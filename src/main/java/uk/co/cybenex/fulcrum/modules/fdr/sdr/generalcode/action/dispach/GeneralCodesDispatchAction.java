package uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcode.action.dispach;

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
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcode.model.GeneralCodeDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcode.model.GeneralCodeDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcode.view.GeneralCodesBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcode.view.GeneralCodesListForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesTypeDO;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * This class is the dispatch action for the general codes screen
 *
 */
public class GeneralCodesDispatchAction extends SDRBaseDispatchAction {

	/**
	 * The request key for the general codes list
	 */
	public static final String REQUEST_KEY_GENERAL_CODES_LIST_FORM = "general.codes.list.form";

	public static final String SEARCH_SUCCESS = "search_succes";

	/**
	 * Failure forward for validation
	 */
	public static final String VALIDATION_FAILURE = "validation_failure";

	private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(GeneralCodesDispatchAction.class);

	/**
	 * The same four task keys as the single general code action.
	 */
	private static String[] fullAccessTasks = {
		"task.static.data.general.code.view",
		"task.static.data.general.code.add",
		"task.static.data.general.code.delete",
		"task.static.data.general.code.update"};

	/**
	 * Constructor. This specifies the tasks that need to be assigned to the user in order to access
	 * the screen.
	 */
	public GeneralCodesDispatchAction() {
		super(fullAccessTasks);
	}

	/**
	 * Get back to items list
	 *
	 * @param mapping       ActionMapping
	 * @param incomingForm  ActionForm
	 * @param request       HttpServletRequest
	 * @param response      HttpServletResponse
	 * @return              ActionForward
	 * @throws Exception
	 */
	public ActionForward getBackGeneralCodes(ActionMapping mapping,
		ActionForm incomingForm,
		HttpServletRequest request,
		HttpServletResponse response) throws Exception {
		// The form history entry is written only by a successful filtered search. Without one, the
		// empty search screen is shown. With one, its criteria are copied onto the incoming form
		// and the saved form is searched again.
		logger.debug("getBackGeneralCodes <entry>");

		ActionForm form =
			(ActionForm) getFormHistory(request, REQUEST_KEY_GENERAL_CODES_LIST_FORM);

		if (form == null) {
			return viewGeneralCodes(mapping, incomingForm, request, response);
		} else {
			logger.debug("getBackGeneralCodes <exit>");
			BeanUtils.copyProperties(incomingForm, form);
			return searchByFilteredCriteria(mapping, form, request, response);
		}
	}

	/**
	 * Show the general codes screen with an empty search form.
	 *
	 * @param mapping       ActionMapping
	 * @param incomingForm  ActionForm
	 * @param request       HttpServletRequest
	 * @param response      HttpServletResponse
	 * @return              ActionForward
	 * @throws Exception
	 */
	public ActionForward viewGeneralCodes(ActionMapping mapping,
		ActionForm incomingForm,
		HttpServletRequest request,
		HttpServletResponse response) throws Exception {
		logger.debug("viewGeneralCodes <entry>");

		// Always a new form, so the search criteria start empty whatever was posted.
		GeneralCodesListForm form = new GeneralCodesListForm();

		//setting values for Code type dropdown
		GeneralCodesDAO gcdao = new GeneralCodesDAO();

		List<GeneralCodesTypeDO> generatCodeTypeList = gcdao.getGeneralCodeTypesList();

		form.setCodeTypeIdList(generatCodeTypeList);

		request.setAttribute(REQUEST_KEY_GENERAL_CODES_LIST_FORM, form);

		return mapping.findForward("success");
	}

	/**
	 * to show general codes list after default search and filtered search
	 *
	 * @param mapping       ActionMapping
	 * @param incomingForm  ActionForm
	 * @param request       HttpServletRequest
	 * @param response      HttpServletResponse
	 * @return              ActionForward
	 * @throws Exception
	 */
	public ActionForward searchByFilteredCriteria(ActionMapping mapping,
		ActionForm incomingForm,
		HttpServletRequest request,
		HttpServletResponse response) throws Exception {
		logger.debug("searchByFilteredCriteria <entry>");

		GeneralCodesListForm form = null;

		// reuse the incoming form if it is a general codes list form
		if (incomingForm instanceof GeneralCodesListForm && incomingForm != null) {
			form = (GeneralCodesListForm) incomingForm;
		} else {
			form = new GeneralCodesListForm();
		}

		//setting values for Code type dropdown
		GeneralCodesDAO gcdao = new GeneralCodesDAO();

		List<GeneralCodesTypeDO> generatCodeTypeList = gcdao.getGeneralCodeTypesList();

		form.setCodeTypeIdList(generatCodeTypeList);

		// Messages kept in the session are passed into this request.
		ActionMessages messages = getMessagesFromSession(request);
		super.populateActionMessages(request, messages);

		ActionErrors errors = super.getActionErrors(request);
		// Errors already in the request count as failures, along with form validation.
		errors.add(form.validate(mapping, request));

		if (errors != null && errors.size() > 0) {
			//Put the form in the request so it is accessible to the view
			request.setAttribute(REQUEST_KEY_GENERAL_CODES_LIST_FORM, form);

			// Record the errors to be displayed to the user.
			super.populateActionErrors(request, errors);
			return mapping.findForward(VALIDATION_FAILURE);
		}

		// History is replaced only after validation passes, so going back repeats the last valid
		// search. Clearing first drops any other saved forms.
		clearFormHistory(request);
		setFormHistory(request, REQUEST_KEY_GENERAL_CODES_LIST_FORM, form);

		GeneralCodeDO filter = new GeneralCodeDO();

		// The filter takes the form's criteria by matching property names.
		BeanUtils.copyProperties(filter, form);

		List generalCodeList = new GeneralCodeDAO().getGeneralCodeByFilteredCriteria(filter);

		List generalCodeBeansList = populateGeneralCodeBeanList(generalCodeList);

		form.setGeneralCodesBeanList(generalCodeBeansList);

		if (generalCodeBeansList != null) {
			form.setRowCount("listCount", generalCodeBeansList.size());
		}

		request.setAttribute(REQUEST_KEY_GENERAL_CODES_LIST_FORM, form);

		// When the form has no page offset, it falls back to the request's "pager.offset"
		// attribute, which may be null.
		if (form.getPageOffSet() == null || form.getPageOffSet().length() == 0) {
			form.setPageOffSet((String) request.getAttribute("pager.offset"));
		}

		logger.debug("searchByFilteredCriteria <exit>");
		return mapping.findForward("success");
	}

	/**
	 * to delete the general codes from the list
	 *
	 * @param mapping       ActionMapping
	 * @param incomingForm  ActionForm
	 * @param request       HttpServletRequest
	 * @param response      HttpServletResponse
	 * @return              ActionForward
	 * @throws Exception
	 */
	public ActionForward deleteGeneralCodes(ActionMapping mapping,
		ActionForm incomingForm,
		HttpServletRequest request,
		HttpServletResponse response) throws Exception {
		// Every selected item is split into id and type, the same way as on the view screen. All
		// deletions then go to the DAO in one call. An item without the separator throws before
		// the DAO is called, so nothing is deleted. An empty selection passes an empty list. The
		// success message is added only when no exception occurs.
		logger.debug("deleteGeneralCodes <entry>");

		GeneralCodesListForm form = null;
		try {
			// Initialise variables
			form = (GeneralCodesListForm) incomingForm;

			LinkedList generalCodeList = new LinkedList();
			String[] generalCodes = form.getSelectedItems();
			FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

			for (int i = 0; i < generalCodes.length; i++) {
				GeneralCodeDO generalCodeDO = new GeneralCodeDO();
				String selected = form.getSelectedItems()[i];
				String[] selectedItem = selected.split("general_code_sperator");

				generalCodeDO.setGenaralCodeId(selectedItem[0]);
				generalCodeDO.setCodeTypeId(selectedItem[1]);
				// Each deleted record carries the current user's name as inputBy.
				generalCodeDO.setInputBy(user.getUserName());
				generalCodeList.add(generalCodeDO);
			}
			GeneralCodeDAO generalCodeDAO = new GeneralCodeDAO();
			generalCodeDAO.deleteGeneralCode(generalCodeList, user);

			// Reset the form
			form.setSelectedItems(new String[0]);

		} catch (Exception e) {
			logger.error("Failed to delete general code", e);

			// Record the error to be displayed to the user.
			populateActionErrors(e, request, "ERROR_GENERAL_CODE_DELETE");

			// Error destination
			return mapping.findForward("error");
		}

		// get the term and use it in a message to indicate successful deletion
		String title = MessageResourcesHelper.getMessage("term.general.code");
		ActionMessages messages = super.getActionMessages(request);
		messages.add(
			"GLOBAL_INFO_MESSAGE",
			new ActionMessage("message.static.delete", title));
		super.populateActionMessages(request, messages);

		// The list is not searched again here; the form goes back as posted, with its selections
		// cleared.
		request.setAttribute(REQUEST_KEY_GENERAL_CODES_LIST_FORM, form);

		logger.debug("deleteGeneralCodes <exit>");
		return mapping.findForward("delete_success");
	}

	/**
	 * Populate general Code beans with generalCodeList
	 *
	 * @param generalCodeList         List of general code records
	 * @return                        generalCodeBeansList, list of general code beans
	 * @exception  IllegalAccessException                                                             java.lang.IllegalAccessException
	 * @exception  InvocationTargetException                                                             java.lang.reflect.InvocationTargetException
	 */
	private List populateGeneralCodeBeanList(List generalCodeList)
		throws IllegalAccessException, InvocationTargetException {
		// The input list must not be null, and every element must be a GeneralCodeDO. The code id
		// and type id map to the bean's codeId and typeId.
		List generalCodeBeansList = new LinkedList();

		for (int i = 0; i < generalCodeList.size(); i++) {
			GeneralCodeDO generalCodeDO = (GeneralCodeDO) generalCodeList.get(i);
			GeneralCodesBean generalCodeBean = new GeneralCodesBean();
			generalCodeBean.setCodeId(generalCodeDO.getGenaralCodeId());
			generalCodeBean.setTypeId(generalCodeDO.getCodeTypeId());
			generalCodeBean.setClientCode(generalCodeDO.getClientCode());
			generalCodeBean.setDescription(generalCodeDO.getDescription());
			generalCodeBean.setActive(generalCodeDO.getActive());
			generalCodeBean.setOutstandingChanges(generalCodeDO.getOutstandingChanges());
			generalCodeBean.setCodeTypeDesc(generalCodeDO.getCodeTypeDesc());
			generalCodeBeansList.add(generalCodeBean);
		}

		return generalCodeBeansList;
	}
}
