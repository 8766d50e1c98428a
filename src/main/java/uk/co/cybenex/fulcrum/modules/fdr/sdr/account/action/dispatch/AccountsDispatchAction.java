package uk.co.cybenex.fulcrum.modules.fdr.sdr.account.action.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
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
import uk.co.cybenex.fulcrum.core.actions.dispatch.IFDRSearchDispatchAction;
import uk.co.cybenex.fulcrum.core.dataaccessobjects.IFDRDataObject;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.account.model.AccountDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.account.model.AccountDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.account.model.AccountListDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.account.model.AccountManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.account.view.AccountBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.account.view.AccountForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.account.view.AccountsListForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * Dispatch Action class for the account module.
 *
 */
public class AccountsDispatchAction extends SDRBaseDispatchAction implements IFDRSearchDispatchAction {

	private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(AccountsDispatchAction.class);

	private static String[] fullAccessTasks = {
		"task.static.data.gl.account.view",
		"task.static.data.gl.account.add",
		"task.static.data.gl.account.delete" };


	/**
	 * Constructor
	 */
	public AccountsDispatchAction() {
		// These task names are passed to the base action as the tasks that give full access to
		// this module.
		super(fullAccessTasks);
	}

	/**
	 * This method handles a request to re-display the previous action.
	 * @param mapping		the Struts ActionMapping to use
	 * @param incomingForm	the input ActionForm
	 * @param request		the HttpServletRequest
	 * @param response		the HttpServletResponse
	 * @return ActionForward	a forward to the appropriate lookup jsp page
	 * @exception Exception	thrown by Struts
	 */
	@Override
	public ActionForward requery(
		ActionMapping mapping,
		ActionForm incomingForm,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception {

		logger.debug("requery <entry>");

		// Without a saved search form there is nothing to re-run, so this shows the empty search
		// page instead of searching.
		Object form = getFormHistory(request, "action.search.form");

		if (form == null) {

			logger.debug("requery <exit>");

			return view(mapping, incomingForm, request, response);
		}

		// The saved form takes over from the submitted one, so the repeated search uses the
		// earlier criteria, not the current request's values.
		incomingForm = (AccountsListForm) form;

		logger.debug("requery <exit>");

		return search(mapping, incomingForm, request, response);
	}

	/**
	 * This method handles the request for an initial view.
	 * Note: no validation is done
	 * @param mapping		the Struts ActionMapping to use
	 * @param incomingForm	the input ActionForm
	 * @param request		the HttpServletRequest
	 * @param response		the HttpServletResponse
	 * @return ActionForward	the appropriate forward
	 * @exception Exception	thrown by Struts
	 */
	@Override
	public ActionForward view(
		ActionMapping mapping,
		ActionForm incomingForm,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception {

		logger.debug("view <entry>");

		AccountManager accountMgr = null;

		try {

			accountMgr = getAccountManager(request);
			AccountsListForm accountsListForm = null;

			if (incomingForm != null) {

				//GET THE FORMFROM THE INCOMING PARAMETER

				 accountsListForm = (AccountsListForm) incomingForm;

			} else {

				accountsListForm = new AccountsListForm();
			}


			clearFormHistory(request);
			setFormHistory(request, "action.search.form", accountsListForm);
			// The form stored in history and the one returned here are the same object, so the
			// history copy also carries the reference lists.
			accountsListForm = (AccountsListForm) populateReferenceData(request, accountsListForm, 7);

			//WE STILL RESET THE ACTION_SEARCH_FORM SO THAT
			//IT'S ATTRIBUTES ARE ACCESSIBLE FOR PAGE RENDERING
			request.setAttribute("action.search.form", accountsListForm);

			return mapping.findForward("view_success");

		} catch (FDRSystemException fse) {

			logger.error(fse);
			populateActionErrors(fse, request, "error.manager.creation");
			return mapping.findForward("error");

		} catch (Exception e) {

			logger.error(e);
			populateActionErrors(e, request, "error.static.data.general");
			return mapping.findForward("error");

		} finally {

			// This runs even when getAccountManager threw, in which case close is passed null.
			AccountManager.close(accountMgr);
			logger.debug("view <exit>");
		}
	}

	/**
	 * This method is called when an external search is requested.
	 * @param mapping		the Struts ActionMapping to use
	 * @param incomingForm	the input ActionForm
	 * @param request		the HttpServletRequest
	 * @param response		the HttpServletResponse
	 * @return ActionForward	the appropriate forward
	 * @exception Exception	thrown by Struts
	 */
	@Override
	public ActionForward search(
		ActionMapping mapping,
		ActionForm incomingForm,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception {

		logger.debug("search <entry>");

		try {

			// A null incoming form is replaced by the stored search form only when the request
			// already carries one; otherwise an empty form is used, so the search runs with
			// default criteria.
			AccountsListForm accountsForm = (AccountsListForm) incomingForm;
			if ((accountsForm == null) && (request.getAttribute("action.search.form") != null)) {
				 accountsForm = (AccountsListForm) getFormHistory(request, "action.search.form");
			} else if (accountsForm == null ) {
				accountsForm = new AccountsListForm();
			}

			// The form is saved before validation, so a requery after a validation failure still
			// finds the criteria the user typed.
			clearFormHistory(request);
			setFormHistory(request, "action.search.form", accountsForm);

			ActionMessages messages = new ActionMessages();
			messages.add(accountsForm.validate(mapping, request));

			// Invalid criteria return here, before any database access, with the reference lists
			// reloaded so the page can redraw its drop-downs.
			if (messages.size() > 0) {
				populateActionErrors(request, messages);
				accountsForm = (AccountsListForm) populateReferenceData(request, accountsForm, 7);
				request.setAttribute("action.search.form", accountsForm);

				return mapping.findForward("validation_failure");
			}

			// PERFORM THE SEARCH
			// AND SET THE RESULT TO THE
			// LIST IN THE FORM

			AccountListDO accountListDO = new AccountListDO();
			// BeanUtils copies only properties whose names match between the form and the list DO;
			// the rest are left at their defaults.
			BeanUtils.copyProperties(accountListDO, accountsForm);

			AccountDAO accountDAO = new AccountDAO();
			List<AccountDO> accountsList = accountDAO.getAccountsByFilteredCriteria(accountListDO);

			List accountBeanList = new ArrayList();

			Iterator iterator = accountsList.iterator();
			while (iterator.hasNext())
			{
				AccountDO accountDO	= (AccountDO) iterator.next();

				AccountBean bean = new AccountBean();

				// Each result row is copied into a view bean, keeping the DAO's order.
				BeanUtils.copyProperties(bean, accountDO);

				accountBeanList.add(bean);
			}

			accountsForm.setAccountsList(accountBeanList);

			// Set the list count
			accountsForm.setRowCount("listCount", accountsList.size());

			// WE NOW NEED TO REPOPULATE ANY THE REFERENCE LISTS
			accountsForm = (AccountsListForm) populateReferenceData(request, accountsForm, 7);

			request.setAttribute("action.search.form", accountsForm);

			return mapping.findForward("search_success");

		} catch (FDRSystemException fse) {

			logger.error(fse);
			populateActionErrors(fse, request, "error.manager.creation");
			return mapping.findForward("error");

		} catch (Exception e) {

			logger.error(e);
			populateActionErrors(e, request, "error.static.data.general");
			return mapping.findForward("error");

		} finally {

			logger.debug("search <exit>");
		}
	}

	/**
	 * This method is called when an external view detail is requested.
	 * @param mapping		the Struts ActionMapping to use
	 * @param incomingForm	the input ActionForm
	 * @param request		the HttpServletRequest
	 * @param response		the HttpServletResponse
	 * @return ActionForward	the appropriate forward
	 * @exception Exception	thrown by Struts
	 */
	@Override
	public ActionForward viewDetail(
		ActionMapping mapping,
		ActionForm incomingForm,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception {

		logger.debug("viewDetail <entry>");

		AccountsListForm accountsForm = (AccountsListForm) incomingForm;

		String[] selected = accountsForm.getSelectedItems();

		AccountForm accountForm = new AccountForm();

		// Only the first selected code is opened and any others are ignored; with no selection the
		// list form's own account code is used. The selected items array must not be null.
		accountForm.setAccountCode( selected.length > 0 ? selected[0] : accountsForm.getAccountCode() );

		// The detail form goes into form history, not onto the request as in addDetail, so the
		// detail action loads it from there.
		setFormHistory(request, "action.edit.form", accountForm);

		logger.debug("viewDetail <exit>");

		return mapping.findForward("detail_view_success");
	}

	/**
	 * This method handles a request to add a new detail
	 * @param mapping		the Struts ActionMapping to use
	 * @param incomingForm	the input ActionForm
	 * @param request		the HttpServletRequest
	 * @param response		the HttpServletResponse
	 * @return ActionForward	a forward to the appropriate jsp page
	 * @exception Exception	thrown by Struts
	 */
	@Override
	public ActionForward addDetail(
		ActionMapping mapping,
		ActionForm incomingForm,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception {

		logger.debug("addDetail <entry>");

		AccountsListForm accountsForm = (AccountsListForm) incomingForm;

		// The list form is saved so that leaving the add page can bring back the same search.
		clearFormHistory(request);
		setFormHistory(request, "action.search.form", accountsForm);


		AccountForm accountForm = new AccountForm();

		request.setAttribute("action.edit.form", accountForm);

		logger.debug("addDetail <exit>");

		return mapping.findForward("detail_add_success");
	}

	/**
	 * This method is called when an delete details is requested.
	 * @param mapping		the Struts ActionMapping to use
	 * @param incomingForm	the input ActionForm
	 * @param request		the HttpServletRequest
	 * @param response		the HttpServletResponse
	 * @return ActionForward	the appropriate forward
	 * @exception Exception	thrown by Struts
	 */
	@Override
	public ActionForward removeDetail(
		ActionMapping mapping,
		ActionForm incomingForm,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception {

		logger.debug("removeDetail <entry>");

		AccountManager accountMgr = null;

		try {

			AccountsListForm accountsForm = (AccountsListForm) incomingForm;
			accountMgr = getAccountManager(request);

			// An empty selection is rejected before any account is built or deleted. The selected
			// items array must not be null.
			if (accountsForm.getSelectedItems().length == 0) {

				populateActionErrors(request, "error.list.empty");

				// WE NOW NEED TO REPOPULATE ANY THE REFERENCE LISTS
				accountsForm = (AccountsListForm) populateReferenceData(request, accountsForm, 7);
				request.setAttribute("action.search.form", accountsForm);

				return mapping.findForward("validation_failure");
			}

			List accountsList = new ArrayList();

			// The session user must exist, because every account row is stamped with its user
			// name.
			FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

			for (int i = 0; i < accountsForm.getSelectedItems().length; i++) {

				// One delete row is built per selected code. Each gets its own Date, so input
				// times within one batch can differ slightly.
				AccountDO accountDO = new AccountDO();
				accountDO.setActionType(IFDRDataObject.MODE_LOGICAL_DELETE);
				accountDO.setStatus("N");
				accountDO.setAccountCode(accountsForm.getSelectedItems()[i]);
				accountDO.setInputBy(user.getUserName());
				accountDO.setInputTime(new Date());

				accountsList.add(accountDO);
			}

			// PERFORM THE Delete
			AccountListDO accountListDO = accountMgr.deleteAccounts(accountsList);

			// On failure the selection is kept so the user can see and retry the same accounts;
			// only a successful delete clears it.
			if (!accountListDO.isSuccess()) {

				ActionErrors errors = new ActionErrors();
				errors.add(
					"org.apache.struts.action.ERROR",
					new ActionMessage("error.static.delete", MessageResourcesHelper.getMessage("term.gl.account")));

				populateActionErrors(request, errors);

			} else {

				ActionMessages messages = new ActionMessages();
				messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.delete",  MessageResourcesHelper.getMessage("term.gl.account") ));
				populateActionMessages(request, messages);

				accountsForm.setSelectedItems(null);
			}

			// WE NEED TO REPOPULATE ANY THE REFERENCE LISTS
			accountsForm = (AccountsListForm) populateReferenceData(request, accountsForm, 7);
			request.setAttribute("action.search.form", accountsForm);

			// Success and failure use the same forward; the outcome reaches the page only through
			// the messages added above.
			return mapping.findForward("detail_delete_success");

		} catch (FDRSystemException fse) {

			logger.error(fse);
			populateActionErrors(fse, request, "error.manager.creation");
			return mapping.findForward("error");

		} catch (SDRException eme) {

			logger.error(eme);
			populateActionErrors(eme, request, "error.static.data.general");
			return mapping.findForward("error");

		} catch (Exception e) {

			logger.error(e);
			populateActionErrors(e, request, "error.static.data.general");
			return mapping.findForward("error");

		} finally {

			AccountManager.close(accountMgr);
			logger.debug("removeDetail <exit>");
		}
	}

	/**
	 * This method populates any reference data for the ActionForms.
	 * @param request			the HttpServletRequest
	 * @param form				the input ActionForm
	 * @param mode				constant indicating what form type we are using
	 * @return ActionForm		the populated action form
	 * @exception FDRSystemException	if the reference data cannot be loaded
	 */
	@Override
	public ActionForm populateReferenceData(HttpServletRequest request, ActionForm form, int mode) throws FDRSystemException {

		logger.debug("populateReferenceData <entry>");

		AccountsListForm accountsListForm = null;
		GeneralCodesDAO generalCodesDAO = null;

		try {

			generalCodesDAO = new GeneralCodesDAO();

			accountsListForm = (AccountsListForm) form;

			AccountDO accountDO = new AccountDO();

			BeanUtils.copyProperties(accountDO, accountsListForm);

			// A null code list is still set on the form; only its row count is skipped, so the
			// page must handle a missing list.
			List<GeneralCodesDO> accountTypeList = generalCodesDAO.getGeneralCodes(GeneralCodesDAO.GL_ACCOUNT_TYPES);
			accountsListForm.setAccountTypeList(accountTypeList);
			if (accountTypeList != null) {
				accountsListForm.setRowCount("accountType", accountTypeList.size());
			}

			List<GeneralCodesDO> accountClassList = generalCodesDAO.getGeneralCodes(GeneralCodesDAO.GL_ACCOUNT_CLASSES);
			accountsListForm.setAccountClassList(accountClassList);
			if (accountClassList != null) {
				accountsListForm.setRowCount("accountClass", accountClassList.size());
			}

			List<GeneralCodesDO> accountGroupingList = generalCodesDAO.getGeneralCodes(GeneralCodesDAO.GL_ACCOUNT_GROUPINGS);
			accountsListForm.setAccountGroupingList(accountGroupingList);
			if (accountGroupingList != null) {
				accountsListForm.setRowCount("accountGrouping", accountGroupingList.size());
			}

			return accountsListForm;

		} catch (IllegalAccessException iae) {

			logger.error(iae);
			throw new FDRSystemException(iae);

		} catch (InvocationTargetException ite) {

			logger.error(ite);
			throw new FDRSystemException(ite);

		} catch (Exception e) {

			logger.error(e);
			throw new FDRSystemException(e);
			
		} finally {

			logger.debug("populateReferenceData <exit>");
		}
	}

	/**
	 * This method validates any reference data for the ActionForms.
	 * @param request            the HttpServletRequest
	 * @param form                 the input ActionForm
	 * @return ActionMessages       the ActionMessages that need to be populated into a views ActionError object
	 * @exception FDRSystemException    if validation cannot be performed
	 */
	@Override
	public ActionMessages validateReferenceData(HttpServletRequest request, ActionForm form) throws FDRSystemException {
		// This returns null, not an empty ActionMessages, so callers must check for null before
		// adding the result to other messages.
		return null;
	}
}
