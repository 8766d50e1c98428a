package uk.co.cybenex.fulcrum.modules.fdr.sdr.account.action.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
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
import uk.co.cybenex.fulcrum.core.actions.dispatch.IFDREditDispatchAction;
import uk.co.cybenex.fulcrum.core.dataaccessobjects.IFDRDataObject;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.forms.IFDRActionForm;
import uk.co.cybenex.fulcrum.core.forms.SaveChangesForm;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.account.model.AccountAliasDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.account.model.AccountDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.account.model.AccountDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.account.model.AccountManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.account.model.AccountSQLUtils;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.account.view.AccountAliasBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.account.view.AccountBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.account.view.AccountForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * Action class that utilises the DispatchAction to handle the
 * CRUD action for Account.
 */
public class AccountDispatchAction
    extends SDRBaseDispatchAction
    implements IFDREditDispatchAction {
	
	/** Logger */
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(AccountDispatchAction.class);


	/** The tasks which give access to the full admin screen */
	private static String[] fullAccessTasks = {
		"task.static.data.gl.account.view",
		"task.static.data.gl.account.add",
		"task.static.data.gl.account.update",
		"task.static.data.gl.account.delete"
	};

    /**
     * Constructor sets the array of full authorisation tasks
     * used to workout if the user has full administrative access
     * or not.
     */
    public AccountDispatchAction() {
        // The task list is handed to the base class, which uses it to decide whether the user has
        // full administrative access to this screen.
        super(fullAccessTasks);
    }
    
    /**
     * This method will get all the user input from the edit form
     * and create a Data Object out of it and retrieve a copy from the database;
     * if these two differ the save changes screen is shown, otherwise back_success is returned.
     * @param mapping Struts mapping element from struts-config.xml
     * @param incomingForm the form associated with this action
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @return ActionForward
     * @throws Exception Any exception
     */
    @Override
    public ActionForward back(
    ActionMapping mapping,
    ActionForm incomingForm,
    HttpServletRequest request,
    HttpServletResponse response)
    throws Exception {
        logger.debug("back <entry>");
        try {
            AccountForm accountForm = (AccountForm) incomingForm;
            // The check-for-changes setting defaults to Y when the message is missing. Only N, in
            // any case, skips the comparison and discards the stored edit form.
            if ("N".equalsIgnoreCase(MessageResourcesHelper.getMessage("check.for.changes", "Y"))) {
                removeFormHistory(request, "action.edit.form");
                return mapping.findForward("back_success");
            }
            else {
                AccountDO pageAccountDO = new AccountDO();
                BeanUtils.copyProperties(pageAccountDO, accountForm);

                AccountDO dbAccountDO = null;
                // With no account code the page is compared with an empty DO, so any entered value
                // on a new account counts as a change.
                if (accountForm.getAccountCode() != null && accountForm.getAccountCode().length() != 0) {
                    dbAccountDO = (new AccountDAO()).getAccountDetails(pageAccountDO);
                }
                else {
                    dbAccountDO = new AccountDO();
                }

                //save screen warning
                if (pageAccountDO.compareTo(dbAccountDO) > 0) {
                    //makes the save changes screen to be displayed
                    //so Save Changes check can occur
                    SaveChangesForm saveChangesForm = new SaveChangesForm();
                    saveChangesForm.setItemName("Account");
                    // Force save makes the resumed form save even though the user is on the way
                    // out.
                    accountForm.setForceSave(true);

                    //set up where to go if cancel is selected
                    saveChangesForm.setCancelUrl(mapping.findForward("back_success").getPath());
                    //set up what to do if update
                    saveChangesForm.setUpdateUrl(mapping.findForward("save_changes_force_save").getPath());
                    // Both forms are parked in the form history so the save changes screen can
                    // show its prompt and, on update, resume this edit form.
                    setFormHistory(request, "action.edit.form", accountForm);
                    setFormHistory(request, "read.form", saveChangesForm);
                    return mapping.findForward("save_changes_check");
                }
                return mapping.findForward("back_success");
            }
        }
        catch (SDRException eme) {
            logger.error(eme);
            // Both catches map to the same general message and error forward. The only difference
            // is the exception type that is logged.
            populateActionErrors(eme, request, "error.static.data.general");
            return mapping.findForward("error");
        }
        catch (Exception e) {
            logger.error(e);
            populateActionErrors(e, request, "error.static.data.general");
            return mapping.findForward("error");
        }
        finally {
            logger.debug("back <exit>");
        }
    }
    
    /**
     * For the user to view a Account.
     * Uses the incoming form, or the edit form from the form history when no account code
     * is present, and populates its reference data.
     * @param mapping Struts mapping element from struts-config.xml
     * @param incomingForm the form associated with this action
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @return ActionForward
     * @throws Exception Any exception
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
	        
	        AccountForm accountForm = (AccountForm) incomingForm;
	        // With no account code on the incoming form, the edit form parked in the form history
	        // is shown instead.
	        if (accountForm.getAccountCode() == null) {
	        	accountForm = (AccountForm) getFormHistory(request, "action.edit.form");
	    	}
	        //populate reference data out of the database
	        accountForm = (AccountForm)populateReferenceData(request, accountForm, 7);
	        	        
	        // A new account is marked with action type 1, the value that the save path treats as
	        // an add; an edit of an existing account resumed from the history stays an update (2).
	        if (accountForm.getActionType() != IFDRActionForm.MODE_UPDATE) {
	        	accountForm.setActionType(IFDRActionForm.MODE_INSERT);
	        }
	        // The token saved here is the one checked when the form is next submitted.
	        saveToken(request);
	        request.setAttribute(
	            "action.edit.form",
	            accountForm);
			return mapping.findForward("view_success");
	    }
		catch (FDRSystemException fse) {
			logger.error(fse);
			// Failure to create the manager is reported separately from other failures.
			populateActionErrors(fse, request, "error.manager.creation");
		    return mapping.findForward("error");
		}
		catch (Exception e) {
			logger.error(e);
			populateActionErrors(e, request, "error.static.data.general");
		    return mapping.findForward("error");
		}
        finally {
    	    // The manager is closed on every path, including errors. It is null if creation
    	    // failed.
    	    AccountManager.close(accountMgr);
            logger.debug("view <exit>");
        }
    }


    //--------------------------------------------------------------------------
	/**
	 * Reads the Account details.
	 
&nbsp;&nbsp;<b>Steps</b>
&nbsp;<ol>
	<li>Read the account out of the database.</li>
	<li>Populate the form with the details of the account.</li>
	<li>populate the reference data, such as general codes.</li>
	<li>Set a validation token so we can determine if the user
		has clicked save twice.</li>
</ol>
	 * @param mapping Struts mapping element from struts-config.xml
	 * @param incomingForm the form associated with this action
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @return ActionForward
	 * @throws Exception Any exception
	 */
	@Override
	public ActionForward read(
		ActionMapping mapping,
		ActionForm incomingForm,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception {
	    logger.debug("read <entry>");
	    try {
	        AccountForm accountForm = (AccountForm) incomingForm;

            // With no account code on the incoming form, it is replaced by the edit form from the
            // form history, which supplies the key for the read. If the history holds no form, the
            // copy fails and the general error forward is taken.
            if (accountForm.getAccountCode() == null) {
                accountForm = (AccountForm) getFormHistory(request, "action.edit.form");
            }

			AccountDO accountDO = new AccountDO();
			BeanUtils.copyProperties(accountDO, accountForm);

			//do a call to get the data out of the database and populate the DO
			accountDO = (new AccountDAO()).getAccountDetails(accountDO);

			// The stored row overwrites every matching form property, so values typed before the
			// read are lost.
			BeanUtils.copyProperties(accountForm, accountDO);
			
	        //populate all the dropdown lists
	        accountForm = (AccountForm)populateReferenceData(request, accountForm, 7);
	        	        
	        // Action type 2 marks the loaded form as an update for the save path.
	        accountForm.setActionType(IFDRActionForm.MODE_UPDATE);
	        saveToken(request);
	        request.setAttribute(
	            "action.edit.form",
	            accountForm);
			return mapping.findForward("view_success");
	    }
		catch (FDRSystemException fse) {
			logger.error(fse);
			populateActionErrors(fse, request, "error.manager.creation");
		    return mapping.findForward("error");
		}
		catch (SDRException eme) {
			logger.error(eme);
			populateActionErrors(eme, request, "error.static.data.general");
		    return mapping.findForward("error");
		}
		catch (Exception e) {
			logger.error(e);
			populateActionErrors(e, request, "error.static.data.general");
		    return mapping.findForward("error");
		}
	    finally {
	        logger.debug("read <exit>");
	    }
	}
	
	/**
	 * Prepares an empty Account form for adding a new Account.
	 * 
	&nbsp;&nbsp;<b>Steps</b>
	&nbsp;<ol>
		<li>Instantiate the form.</li>
		<li>Set the action type to add.</li>
        <li>Populate the reference data for the dropdowns.</li>
		<li>Set a validation token so we can determine if the user
			has clicked save twice.</li>
	</ol>
	 * @param mapping Struts mapping element from struts-config.xml
	 * @param incomingForm the form associated with this action
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @return ActionForward
	 * @throws Exception Any exception
	 */
	@Override
	public ActionForward add(
		ActionMapping mapping,
		ActionForm incomingForm,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception {
        logger.debug("add <entry>");
	    AccountManager accountMgr = null;
		try {
	        //instantiate the form
            AccountForm accountForm = new AccountForm();

           	accountMgr = getAccountManager(request);

			//set up the action type so we know what type of request has come from the browser
			accountForm.setActionType(IFDRActionForm.MODE_INSERT);

			//populate the ref data for the drop downs
			accountForm = (AccountForm)populateReferenceData(request, accountForm, 7);

			// New accounts default to active flag A. On save this is checked against the general
			// code list 1, like any other value.
			accountForm.setActive("A");
			saveToken(request);

			request.setAttribute("action.edit.form", accountForm);
		}
	    catch (FDRSystemException fse) {
		    populateActionErrors(fse, request, "error.manager.creation");
	        return mapping.findForward("error");
	    }
		catch (Exception e) {
		    populateActionErrors(e, request, "error.static.data.general");
	        return mapping.findForward("error");
	    }
		finally {
			AccountManager.close(accountMgr);
	        logger.debug("add <exit>");
		}
		// This is reached only when no exception was caught. Every failure returns the error
		// forward from inside the catch.
		return mapping.findForward("add_success");
	}

    //----------------------------------------------------------------------------------------

	/** 
	 * Saves a Account (add or update) and stays on the edit screen.
	 * @param mapping Struts mapping element from struts-config.xml
	 * @param incomingForm the form associated with this action
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @return ActionForward
	 * @throws Exception Any exception
	 */
	@Override
	public ActionForward update(
			ActionMapping mapping,
			ActionForm incomingForm,
			HttpServletRequest request,
			HttpServletResponse response)
			throws Exception {
		AccountForm accountForm = (AccountForm) incomingForm;
		return updateAccount(mapping, accountForm, request, response, false);
	}

    //--------------------------------------------------------------------------
    /**
	 * Saves a Account (add or update); a successful add returns to the search screen.
     * @param mapping Struts mapping element from struts-config.xml
     * @param incomingForm the form associated with this action
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @return ActionForward
     * @throws Exception Any exception
     */
    @Override
    public ActionForward updateReturn(
    ActionMapping mapping,
    ActionForm incomingForm,
    HttpServletRequest request,
    HttpServletResponse response)
    throws Exception {
        AccountForm accountForm = (AccountForm)incomingForm;
        return updateAccount(mapping, accountForm, request, response, true);
    }

    //--------------------------------------------------------------------------
    /**
	 * Validates the form and adds or updates the Account.
     * @param mapping Struts mapping element from struts-config.xml
	 * @param accountForm the form associated with this action, this has already been cast to the correct form
     * @param request HttpServletRequest
     * @param response HttpServletResponse
	 * @param returnToSearch whether a successful add returns to the search screen
     * @return ActionForward
     * @throws Exception Any exception
     */
    private ActionForward updateAccount(
    ActionMapping mapping,
    AccountForm accountForm,
    HttpServletRequest request,
    HttpServletResponse response,
	boolean returnToSearch)
    throws Exception {
        logger.debug("updateAccount <entry>");
	
	    AccountManager accountMgr = null;
	    AccountDAO adao = null;
		try {
	        accountMgr = getAccountManager(request);
	
	        adao = new AccountDAO();
			AccountDO pageAccountDO = new AccountDO();
			BeanUtils.copyProperties(pageAccountDO, accountForm);

			// The error collection comes from the request, so it holds any errors already placed
			// there as well as this form's validation errors.
			ActionErrors actionErrors = super.getActionErrors(request);
	        actionErrors.add(accountForm.validate(mapping, request));

			//ensure no other people hit the db at the same type
			synchronized(AccountSQLUtils.synchroAccount) {

				// Reference data is checked only when form validation found nothing, so a field
				// never gets both a format error and a lookup error.
				if ( actionErrors.size() == 0) {
					//checks the selected general codes are valid
					actionErrors.add(validateReferenceData(request, accountForm));
				}

				// Parent checks run only when no earlier errors exist and a parent was entered.
				// The unknown-parent error and the self-parent error can both be added in the same
				// pass.
				if ( (actionErrors.size() == 0) && !(ApplicationUtils.isEmpty(accountForm.getAccountParent())) ) {
					if (!adao.validateID(new AccountDO(accountForm.getAccountParent()))) {
						ActionErrors errors = new ActionErrors();
						errors.add("account.edit.parent.account", new ActionMessage("error.invalid"));
						actionErrors.add(errors);
					}
					if (accountForm.getAccountParent().equals(accountForm.getAccountCode())) {
						ActionErrors errors = new ActionErrors();
						errors.add(
						"account.edit.parent.account", 
						new ActionMessage("error.account.parent.account.equals.to.account.code"));
						actionErrors.add(errors);
					}
				}

				//after all cross field validation occurs for parent account etc
				if (actionErrors.size() > 0) {
					//Add general errors to map
					populateActionErrors(request, actionErrors);

					String title = MessageResourcesHelper.getMessage("header.sdr.account.details");
					ActionErrors errors = new ActionErrors();

					if (accountForm.getActionType() == IFDRActionForm.MODE_INSERT) {
						errors.add(
							"org.apache.struts.action.ACTION_MESSAGE",
							new ActionMessage(
								"error.static.add",
								title));
					}
					else {
						errors.add(
							"org.apache.struts.action.ACTION_MESSAGE",
							new ActionMessage(
								"error.static.update",
								title));
					}
					super.populateActionErrors(request, errors);

					// Errors are keyed by property. An empty iterator for the account code key
					// means the code itself passed, so the alias list can be loaded with mode 7.
					// Otherwise mode 6 leaves the aliases out.
					Iterator it = actionErrors.get("account.edit.account.code"); 
					if (!it.hasNext()) {
						accountForm = (AccountForm)populateReferenceData(
													request, 
													accountForm,
													7
													);
					}
					else {
						// no alias list when the account code itself is in error
						accountForm = (AccountForm)populateReferenceData(
													request, 
													accountForm,
													6
													);
					}

					// A fresh token is issued after a validation failure so the corrected form can
					// be resubmitted without being treated as a double submission.
					resetToken(request);
					saveToken(request);
					accountForm.setActionType(accountForm.getActionType());
					request.setAttribute("action.edit.form", accountForm);
					return mapping.findForward("validation_failure");
				}

				// An update whose page values equal the stored row is rejected with a "no changes"
				// message before anything is written. A compareTo result of 0 means no difference.
				if (accountForm.getActionType() == IFDRActionForm.MODE_UPDATE) {
					AccountDO DbAccountDO = adao.getAccountDetails(pageAccountDO);
					if (pageAccountDO.compareTo(DbAccountDO) == 0) {
				        ActionErrors errors = new ActionErrors();
						errors.add(
		                    "org.apache.struts.action.ERROR",
				        	new ActionMessage("error.no.changes.to.save"));
						populateActionMessages(request, errors);
						accountForm = (AccountForm)
							populateReferenceData(
								request, 
								accountForm,
								7
								);
						accountForm.setActionType(IFDRActionForm.MODE_UPDATE);
					    request.setAttribute("action.edit.form", accountForm);
						return mapping.findForward("validation_failure");
					}
				}

				//check the account code is unique when adding
				if (accountForm.getActionType() == IFDRActionForm.MODE_INSERT) {
	                //check if it's unique or if it already exists
	                if (!adao.checkUniqueAccount(pageAccountDO)) {
						ActionErrors errors = new ActionErrors();
	
						errors.add(
	                    "account.edit.account.code",
	                    new ActionMessage("error.not.unique"));
	
						errors.add(
	                    "org.apache.struts.action.ACTION_MESSAGE",
	                    new ActionMessage("error.already.exists"));
	
						super.populateActionErrors(request, errors);
	
						accountForm = (AccountForm)populateReferenceData(
											request, 
											accountForm,
											7
											);
						accountForm.setActionType(IFDRActionForm.MODE_INSERT);
						request.setAttribute("action.edit.form", accountForm);
	
						return mapping.findForward("validation_failure");
					}
				}

	    		// The token is checked only after all validation has passed, so a form rejected by
	    		// validation does not use up its token.
	    		if (!(isTokenValid(request))) {
		            ActionErrors messages = new ActionErrors();
		            messages.add("GLOBAL_WARNING_MESSAGE", new ActionMessage("error.mutliple.submission"));
		            populateActionMessages(request, messages);

		            accountForm = (AccountForm)populateReferenceData(
									request, 
									accountForm,
									7
									);

		            resetToken(request);
		            saveToken(request);
					accountForm.setActionType(IFDRActionForm.MODE_UPDATE);
		            request.setAttribute("action.edit.form", accountForm);
		            return mapping.findForward("validation_failure");
		        }

		        //set up the inputting user
		        FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
		        // Every add or update records the current user and time, clears the authoriser and
		        // sets status N, so the saved row carries no earlier authorisation.
		        accountForm.setInputBy(user.getUserName());
		        accountForm.setInputTime(new Date());
		        accountForm.setValidFrom(new Date());
				// Set the valid to date to 31-12-2099.
		        accountForm.setValidTo(ApplicationUtils.getDateWithZeroTime(
						String.valueOf(31),
						String.valueOf(12),
						String.valueOf(2099))); 
		        accountForm.setAuthorisedBy(null);
		        accountForm.setStatus("N");
				
				AccountDO accountDO = new AccountDO();
				BeanUtils.copyProperties(accountDO, accountForm);
	
	            // Action type 1 adds and 2 updates. Any other value reaches neither call, and the
	            // success test then reads the copy of the form.
	            if (accountForm.getActionType() == IFDRActionForm.MODE_INSERT) {
	                accountDO = accountMgr.addAccount(accountDO);
	            }
	            else if (accountForm.getActionType() == IFDRActionForm.MODE_UPDATE) {
	                accountDO = accountMgr.updateAccount(accountDO);
	            }

				if (!accountDO.isSuccess()) {
		            ActionMessages errors = new ActionMessages();

	                if (accountForm.getActionType() == IFDRActionForm.MODE_INSERT) {
	                    errors.add(
	                        "org.apache.struts.action.ERROR", 
	                        new ActionMessage("error.static.add", MessageResourcesHelper.getMessage("term.gl.account")));
	                }
	                else if (accountForm.getActionType() == IFDRActionForm.MODE_UPDATE) {
	                    errors.add(
	                        "org.apache.struts.action.ERROR",
	                        new ActionMessage("error.static.update", MessageResourcesHelper.getMessage("term.gl.account")));
	                }

		            populateActionMessages(request, errors);
				}
				else {
		            ActionMessages messages = new ActionMessages();
	
		            if (accountForm.getActionType()==IFDRActionForm.MODE_INSERT) {
		                messages.add(
			                "GLOBAL_INFO_MESSAGE",
			                new ActionMessage("message.static.add", MessageResourcesHelper.getMessage("term.gl.account")));
		            }
		            else if (accountForm.getActionType()==IFDRActionForm.MODE_UPDATE){
		                messages.add(
			                "GLOBAL_INFO_MESSAGE",
			                new ActionMessage("message.static.update", MessageResourcesHelper.getMessage("term.gl.account")));
		            }
	
		            populateActionMessages(request, messages);
		            // Only a successful save bumps the outstanding change count, by exactly one.
		            // The copy back to the form on the next step carries the new count to the
		            // page.
		            accountDO.setOutstandingChanges(accountDO.getOutstandingChanges() + 1);
				}
				
	            BeanUtils.copyProperties(accountForm, accountDO);
	
	            // Only an update reloads the dropdowns here. After an add the form is either left
	            // for the search screen or replaced by the fresh form from add.
	            if (accountForm.getActionType()==IFDRActionForm.MODE_UPDATE){
	                accountForm =
		                (AccountForm)populateReferenceData(
			                request, 
			                accountForm,
							7
							);
	            }

	    		// A new token is issued after every save, successful or not, so the next save from
	    		// the same screen is accepted once.
	    		resetToken(request);
	    		saveToken(request);
			}

		    request.setAttribute("action.edit.form", accountForm);

			// After a successful or failed add, updateReturn goes back to search. update calls add
			// instead, which puts a new empty form with its own token under action.edit.form in
			// place of the saved one. The forward that add returns is not used.
			if (accountForm.getActionType() == IFDRActionForm.MODE_INSERT) {
				if (returnToSearch) {
					return mapping.findForward("add_success_return");
				}
				else
					add(mapping, new AccountForm(), request, response);
			}
			return mapping.findForward("update_success");
		}

		catch (FDRSystemException fse) {
		    populateActionErrors(fse, request, "error.manager.creation");
	        return mapping.findForward("error");
		}
		catch (SDRException eme) {
		    populateActionErrors(eme, request, "error.static.data.general");
	        return mapping.findForward("error");
		}
	    catch (Exception e) {
		    populateActionErrors(e, request, "error.static.data.general");
	        return mapping.findForward("error");
	    }
		finally {
    	    // The manager is closed on every exit path. The validation failure forwards inside the
    	    // lock also pass through here.
    	    AccountManager.close(accountMgr);
			
	        logger.debug("updateAccount <exit>");
		}
	}

    //--------------------------------------------------------------------------
	/**
	 * Delete a Account
	 * Copies the form into a Account DO with the action type set to delete and passes it to the manager.
	 * @param mapping Struts mapping element from struts-config.xml
	 * @param incomingForm the form associated with this action
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @return ActionForward
	 * @throws Exception Any exception
	 */
	@Override
	public ActionForward remove(
		ActionMapping mapping,
		ActionForm incomingForm,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception {
	    logger.debug("remove <entry>");
	
	    AccountManager accountMgr = null;
		try {
			AccountForm accountForm = (AccountForm) incomingForm;
			accountMgr = getAccountManager(request);
	
	    	//check user is not double pressing the delete(submit) button
	    	if (!(isTokenValid(request))) {
                ActionErrors messages = new ActionErrors();
                messages.add(
	                "GLOBAL_WARNING_MESSAGE",
	                new ActionMessage("error.mutliple.submission"));
                populateActionMessages(request, messages);

                accountForm =
	                (AccountForm)populateReferenceData(
		                request, 
		                accountForm,
						7
						);
	
			    request.setAttribute("action.edit.form", accountForm);
				resetToken(request);
            	saveToken(request);

				return mapping.findForward("validation_failure");
            }

	        //set up the inputting user
	        FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
	        accountForm.setInputBy(user.getUserName());
	        accountForm.setInputTime(new Date());
	        // Delete ends the row's validity at the current time, and action type 4 on the DO
	        // marks it as a delete.
	        accountForm.setValidTo(new Date());
	        accountForm.setAuthorisedBy(null);
	        accountForm.setStatus("N");
			
			AccountDO accountDO = new AccountDO();
			BeanUtils.copyProperties(accountDO, accountForm);

		    accountDO.setActionType(IFDRDataObject.MODE_LOGICAL_DELETE);

	        accountDO = accountMgr.deleteAccount(accountDO);
			// Success and failure both lead to the search screen, with the outcome shown as a
			// message.
			if (!accountDO.isSuccess()) {
				ActionMessages errors = new ActionMessages();
	            errors.add(
	                "org.apache.struts.action.ERROR",
	                new ActionMessage("error.static.delete", MessageResourcesHelper.getMessage("term.gl.account")));

	            populateActionMessages(request, errors);
			}
			else {
	            ActionMessages messages = new ActionMessages();
	            messages.add(
	                "GLOBAL_INFO_MESSAGE",
	                new ActionMessage("message.static.delete", MessageResourcesHelper.getMessage("term.gl.account")));
	
	            populateActionMessages(request, messages);
			}

		// The token is only reset, not reissued, because the user leaves the edit screen. A second
		// submit of the same delete then fails the token check.
		resetToken(request);

	        //repopulate the data into the search screen to avoid having to retype the query
	        ActionForm accountSearchForm =
		        (ActionForm)getFormHistory(request, "action.search.form");

			request.setAttribute("action.search.form", accountSearchForm);
	
	    	return mapping.findForward("delete_success");
	
		}
	    catch (FDRSystemException fse) {
		    populateActionErrors(fse, request, "error.manager.creation");
	        return mapping.findForward("error");
	    }
		catch (SDRException eme) {
		    populateActionErrors(eme, request, "error.static.data.general");
	        return mapping.findForward("error");
		}
		catch (Exception e) {
		    populateActionErrors(e, request, "error.static.data.general");
	        return mapping.findForward("error");
	    }
	    finally {
	    	AccountManager.close(accountMgr);

            logger.debug("remove <exit>");
	    }
	}


	/**
	 * Add a Account_Alias for the selected Account
	 * Allows the user to create a Account_Alias record and attach it to the Account.
	 * @param mapping Struts mapping element from struts-config.xml
	 * @param incomingForm the form associated with this action; its alias fields are copied to a Account_Alias DO.
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @return ActionForward
	 * @throws Exception Any exception
	 */
	@Override
	public ActionForward addDetail(
			ActionMapping mapping, 
			ActionForm incomingForm, 
			HttpServletRequest request, 
			HttpServletResponse response) 
			throws Exception {
		logger.debug("addDetail <entry>");
	    AccountManager accountMgr = null;

	    try {
			AccountForm accountForm = (AccountForm)incomingForm;
			accountMgr = getAccountManager(request);

	        FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

	        AccountAliasDO accountAliasDO = new AccountAliasDO();
	        // The alias is written with action type 1 and status N, linked to the account code
	        // currently on the form.
	        accountAliasDO.setActionType(IFDRDataObject.MODE_INSERT);
	        accountAliasDO.setAccountCode(accountForm.getAccountCode());
	        accountAliasDO.setAccountAlias(accountForm.getAccountAlias());
	        accountAliasDO.setAccountAliasDescription(accountForm.getAccountAliasDescription());
	        accountAliasDO.setInputBy(user.getUserName());
	        accountAliasDO.setInputTime(new Date());
	        accountAliasDO.setAuthorisedStatus("N");

	        ActionErrors actionErrors = super.getActionErrors(request);
	        // Cross reference validation errors are merged with any errors already on the request.
	        actionErrors.add(accountForm.validateCrossReference(mapping, request));

			//ensure no other people hit the db at the same type
			synchronized(AccountSQLUtils.synchroAccount) {
				// The alias uniqueness check and the insert both sit under the same lock as
				// account saves, so two adds of one alias cannot both pass the check in this JVM.
				if (!(new AccountDAO()).checkAccountAliasUnique(accountAliasDO)) {
					actionErrors.add(
						"org.apache.struts.action.ACTION_MESSAGE",
						new ActionMessage("error.crossref.add"));

					actionErrors.add(
						"account.alias.code",
						new ActionMessage("error.not.unique"));
				}

		        // Any error, from validation or uniqueness, returns to the edit screen with a
		        // fresh token before the token is checked.
		        if (actionErrors.size() > 0) {
					//Add general errors to map
					populateActionErrors(request, actionErrors);

					accountForm =
						(AccountForm)populateReferenceData(
							request, 
							accountForm,
							7
							);
					resetToken(request);
					saveToken(request);
					accountForm.setActionType(accountForm.getActionType());
					request.setAttribute("action.edit.form", accountForm);
					return mapping.findForward("validation_failure");
		        }

				// The token is checked only after validation passes, and still inside the lock, so
				// a duplicate submission never reaches the insert.
				if (!(isTokenValid(request))) {
					ActionErrors messages = new ActionErrors();
					messages.add(
						"GLOBAL_WARNING_MESSAGE", 
						new ActionMessage("error.mutliple.submission"));
					populateActionMessages(request, messages);

					accountForm =
						(AccountForm)populateReferenceData(
							request, 
							accountForm,
							7
							);

					resetToken(request);
					saveToken(request);
					request.setAttribute("action.edit.form", accountForm);
					accountForm.setActionType(accountForm.getActionType());
					return mapping.findForward("validation_failure");
				} 

				accountAliasDO = accountMgr.addAccountAlias(accountAliasDO);
			}

			if (!accountAliasDO.isSuccess()) {
				ActionMessages errors = new ActionMessages();

				errors.add(
					"org.apache.struts.action.ERROR",
					new ActionMessage("error.static.add", MessageResourcesHelper.getMessage("term.gl.account.alias")));

				populateActionMessages(request, errors);
	        }
	        else {
				ActionMessages messages = new ActionMessages();

	            messages.add(
					"GLOBAL_INFO_MESSAGE",
					new ActionMessage("message.static.add", MessageResourcesHelper.getMessage("term.gl.account.alias")));

				populateActionMessages(request, messages);
				// The page's outstanding change count rises by one only when the alias was added.
				accountForm.setOutstandingChanges(accountForm.getOutstandingChanges() + 1);
	        }

			accountForm =
				(AccountForm)populateReferenceData(
					request, 
					accountForm,
					7
					);
			resetToken(request);
			saveToken(request);
			// After an alias change the account exists, so the form returns as an update.
			accountForm.setActionType(IFDRActionForm.MODE_UPDATE);
			request.setAttribute("action.edit.form", accountForm);
			return mapping.findForward("detail_add_success");
	    }
	    catch (FDRSystemException fse) {
		    populateActionErrors(fse, request, "error.manager.creation");
			return mapping.findForward("error");
	    }
	    catch (SDRException eme) {
		    populateActionErrors(eme, request, "error.static.data.general");
	        return mapping.findForward("error");
	    }
	    catch (Exception e) {
		    populateActionErrors(e, request, "error.static.data.general");
	    	return mapping.findForward("error");
	    }
	    finally {
	    	AccountManager.close(accountMgr);

            logger.debug("addDetail <exit>");
	    }
	}

	//--------------------------------------------------------------------------
	/**
	 * Remove the selected Account_Aliases from the selected Account.
	 * @param mapping Struts mapping element from struts-config.xml
	 * @param incomingForm the form associated with this action; holds the selected aliases.
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @return ActionForward
	 * @throws Exception Any exception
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
	    	AccountForm accountForm = (AccountForm)incomingForm;
			accountMgr = getAccountManager(request);

			// The token is checked before any alias is removed, so a repeated submit deletes
			// nothing.
			if (!(isTokenValid(request))) {
				ActionErrors messages = new ActionErrors();
				messages.add(
					"GLOBAL_WARNING_MESSAGE", 
					new ActionMessage("error.mutliple.submission"));
				populateActionMessages(request, messages);

				accountForm =
					(AccountForm)populateReferenceData(
						request, 
						accountForm,
						7
						);

				request.setAttribute("action.edit.form", accountForm);
				resetToken(request);
				saveToken(request);
				return mapping.findForward("validation_failure");
			} 

	        FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

	        // One DO is reused for every selected alias. Only the alias value changes between
	        // calls.
	        AccountAliasDO accountAliasDO = new AccountAliasDO();
			accountAliasDO.setActionType(IFDRDataObject.MODE_LOGICAL_DELETE);
	        accountAliasDO.setAccountCode(accountForm.getAccountCode());
	        accountAliasDO.setInputBy(user.getUserName());
	        accountAliasDO.setInputTime(new Date());
	        accountAliasDO.setAuthorisedStatus("N");

			boolean successOfAll = true;
			int countOfDeleted = 0;

			// Removal stops at the first failure. Aliases removed before it stay removed, but they
			// are not added to the outstanding change count.
			for (int i = 0; i < accountForm.getSelectedItems().length; i++) {
				accountAliasDO.setAccountAlias(accountForm.getSelectedItems()[i]);

				accountAliasDO = accountMgr.removeAccountAlias(accountAliasDO);
				if (!(accountAliasDO.isSuccess())) {
					successOfAll = false;
					break;
				}
				else {
					//reset success
					accountAliasDO.setSuccess(false);
					countOfDeleted++;
				}
			}

			if (!successOfAll) {
				ActionMessages errors = new ActionMessages();

				errors.add(
					"org.apache.struts.action.ERROR",
					new ActionMessage("error.static.delete", MessageResourcesHelper.getMessage("term.gl.account.alias")));

				populateActionMessages(request, errors);
	        }
	        else {
				ActionMessages messages = new ActionMessages();

	            messages.add(
					"GLOBAL_INFO_MESSAGE",
					new ActionMessage("message.static.delete", MessageResourcesHelper.getMessage("term.gl.account.alias")));

				populateActionMessages(request, messages);
				// On full success the count rises by the number removed, for example 3 for three
				// selected aliases, and the selection is cleared so the list shows nothing ticked.
				accountForm.setOutstandingChanges(accountForm.getOutstandingChanges() + countOfDeleted);
				accountForm.setSelectedItems(null);
	        }

			accountForm =
				(AccountForm)populateReferenceData(
					request, 
					accountForm,
					7
					);

			accountForm.setActionType(IFDRActionForm.MODE_UPDATE);

			resetToken(request);
			saveToken(request);

			request.setAttribute("action.edit.form", accountForm);

			return mapping.findForward("detail_delete_success");
	    }
	    catch (FDRSystemException fse) {
		    populateActionErrors(fse, request, "error.manager.creation");
	        return mapping.findForward("error");
	    }
	    catch (SDRException eme) {
		    populateActionErrors(eme, request, "error.static.data.general");
	        return mapping.findForward("error");
	    }
	    catch (Exception e) {
		    populateActionErrors(e, request, "error.static.data.general");
	    	return mapping.findForward("error");
	    }
	    finally {
	    	AccountManager.close(accountMgr);

            logger.debug("removeDetail <exit>");
	    }
	}


	/**
	* This method will populate the account <ActionForm> with all the reference 
	* data needed to correctly populate the drop down list on the Account edit form.
	* <p>
	&nbsp;&nbsp;&nbsp;<b>Steps</b><br>
	&nbsp;&nbsp;&nbsp;Get the data selected by the mode bits out of the database<br>
	* @param request HttpServletRequest
	* @param form ActionForm
	* @param mode bitwise mode: 1 alias list, 2 audit list, 4 the remaining reference data
	* @exception FDRSystemException
	* @return The <ActionForm> with all the reference data needed to populate the 
	*  drop down list that occurs on the Account edit form.
	*/
	@Override
	public ActionForm populateReferenceData(
			HttpServletRequest request, ActionForm form, int mode)
			throws FDRSystemException {
		logger.debug("populateReferenceData <entry>");
		AccountForm accountForm = null;
		GeneralCodesDAO generalCodesDAO = null;
		try {
    		generalCodesDAO = new GeneralCodesDAO();
			accountForm = (AccountForm) form;
			AccountDO accountDO = new AccountDO();
			// The DO copied from the form carries the account key that the alias and audit queries
			// need.
			BeanUtils.copyProperties(accountDO, accountForm);

			//Populate the Account Alias list
			if ( (mode & 1) == 1 ) {
				List<AccountAliasDO> accountAliasList = 
						(new AccountDAO()).getAccountAliasList(accountDO);

				// Each DO is copied into a view bean, keeping the DAO's order, for display.
				List beanList = new ArrayList();
				Iterator iterator = accountAliasList.iterator();
				while (iterator.hasNext()) {
					AccountAliasDO accountAliasDO = (AccountAliasDO) iterator.next();
					AccountAliasBean bean = new AccountAliasBean();
					BeanUtils.copyProperties(bean, accountAliasDO);
					beanList.add(bean);
				}
				accountForm.setAccountAliasList(beanList);

				if (accountAliasList != null) {
					// The alias row count is stored under aliasCount for the page.
					accountForm.setRowCount("aliasCount", accountAliasList.size());
				}
			}
			else if (accountForm.getAccountAliasList() == null) {
				accountForm.setAccountAliasList(new ArrayList());
			}

			//Populate the Account Audit list
			if ( (mode & 2) == 2 ) {
				List accountAuditList = 
						(new AccountDAO()).getAccountAuditDetails(accountDO);

				List beanList = new ArrayList();
				Iterator iterator = accountAuditList.iterator();
				while (iterator.hasNext()) {
					AccountDO account = (AccountDO) iterator.next();
					AccountBean bean = new AccountBean();
					BeanUtils.copyProperties(bean, account);
					beanList.add(bean);
				}
				accountForm.setAccountAuditList(beanList);

				if (accountAuditList != null) {
					accountForm.setRowCount("auditCount", accountAuditList.size());
				}
			}
			else if (accountForm.getAccountAuditList() == null) {
				accountForm.setAccountAuditList(new ArrayList());
			}
			
			// Loaded for every mode, including 6, so the account type dropdown is always filled
			// even on the error path.
			List<GeneralCodesDO> accountTypeList = generalCodesDAO.getGeneralCodes(GeneralCodesDAO.GL_ACCOUNT_TYPES);
			accountForm.setAccountTypeList(accountTypeList);
			if (accountTypeList != null) {
				accountForm.setRowCount("accountType", accountTypeList.size());
			}
			
			if ( (mode & 4) == 4) {
				//Populate accountClass list.
				List<GeneralCodesDO> accountClassList = generalCodesDAO.getGeneralCodes(GeneralCodesDAO.GL_ACCOUNT_CLASSES);
				accountForm.setAccountClassList(accountClassList);
				if (accountClassList != null) {
					accountForm.setRowCount("accountClass", accountClassList.size());
				}

				//Populate accountGroupingList list.
				List<GeneralCodesDO> accountGroupingList = generalCodesDAO.getGeneralCodes(GeneralCodesDAO.GL_ACCOUNT_GROUPINGS);
				accountForm.setAccountGroupingList(accountGroupingList);
				if (accountGroupingList != null) {
					accountForm.setRowCount("accountGrouping", accountGroupingList.size());
				}

				List<GeneralCodesDO> adjustmentTypeList = generalCodesDAO.getGeneralCodes(GeneralCodesDAO.GL_ACCOUNT_ADJUSTMENT_TYPES);
				accountForm.setAdjustmentTypeList(adjustmentTypeList);
				if (adjustmentTypeList != null) {
					accountForm.setRowCount("adjustmentType", adjustmentTypeList.size());
				}

				List<GeneralCodesDO> profitLossTypeList = generalCodesDAO.getGeneralCodes(GeneralCodesDAO.GL_ACCOUNT_PROFIT_LOSS_TYPES);
				accountForm.setProfitLossTypeList(profitLossTypeList);
				if (profitLossTypeList != null) {
					accountForm.setRowCount("profitLossType", profitLossTypeList.size());
				}

				List<GeneralCodesDO> reportingTypeList = generalCodesDAO.getGeneralCodes(GeneralCodesDAO.GL_ACCOUNT_REPORING_TYPES);
				accountForm.setReportingTypeList(reportingTypeList);
				if (reportingTypeList != null) {
					accountForm.setRowCount("reportingType", reportingTypeList.size());
				}
				
				// Control account and revaluation flag are both filled from general code list 27,
				// fetched separately for each list.
				List<GeneralCodesDO> accountControlFlagList = generalCodesDAO.getGeneralCodes(GeneralCodesDAO.GL_ACCOUNT_CONTROL_FLAG);
				accountForm.setControlAccountList(accountControlFlagList);
				if (accountControlFlagList != null) {
					accountForm.setRowCount("accountControlFlag", accountControlFlagList.size());
				}

				List<GeneralCodesDO> revaluationFlagList = generalCodesDAO.getGeneralCodes(27);
				accountForm.setRevaluationFlagList(revaluationFlagList);
				if (revaluationFlagList != null) {
					accountForm.setRowCount("revaluationFlag", revaluationFlagList.size());
				}

				List<GeneralCodesDO> accountYearEndCleaList = generalCodesDAO.getGeneralCodes(GeneralCodesDAO.GL_ACCOUNT_YEAR_END_CLEARDOWN);
				accountForm.setYearEndCleardownList(accountYearEndCleaList);
				if (accountYearEndCleaList != null) {
					accountForm.setRowCount("yearEndCleardown", accountYearEndCleaList.size());
				}

				List<GeneralCodesDO> accountFAKSegment1List = generalCodesDAO.getGeneralCodes(GeneralCodesDAO.GL_ACCOUNT_FAK_SEGMENT_1);
				accountForm.setFakSegment1List(accountFAKSegment1List);
				if (accountFAKSegment1List != null) {
					accountForm.setRowCount("fakSegment1", accountFAKSegment1List.size());
				}

				List<GeneralCodesDO> accountFAKSegment2List = generalCodesDAO.getGeneralCodes(GeneralCodesDAO.GL_ACCOUNT_FAK_SEGMENT_2);
				accountForm.setFakSegment2List(accountFAKSegment2List);
				if (accountFAKSegment2List != null) {
					accountForm.setRowCount("fakSegment2", accountFAKSegment2List.size());
				}

				List<GeneralCodesDO> accountFAKSegment3List = generalCodesDAO.getGeneralCodes(GeneralCodesDAO.GL_ACCOUNT_FAK_SEGMENT_3);
				accountForm.setFakSegment3List(accountFAKSegment3List);
				if (accountFAKSegment3List != null) {
					accountForm.setRowCount("fakSegment3", accountFAKSegment3List.size());
				}

				List<GeneralCodesDO> accountFAKSegment4List = generalCodesDAO.getGeneralCodes(GeneralCodesDAO.GL_ACCOUNT_FAK_SEGMENT_4);
				accountForm.setFakSegment4List(accountFAKSegment4List);
				if (accountFAKSegment4List != null) {
					accountForm.setRowCount("fakSegment4", accountFAKSegment4List.size());
				}

				List<GeneralCodesDO> accountFAKSegment5List = generalCodesDAO.getGeneralCodes(GeneralCodesDAO.GL_ACCOUNT_FAK_SEGMENT_5);
				accountForm.setFakSegment5List(accountFAKSegment5List);
				if (accountFAKSegment5List != null) {
					accountForm.setRowCount("fakSegment5", accountFAKSegment5List.size());
				}

				List<GeneralCodesDO> accountFAKSegment6List = generalCodesDAO.getGeneralCodes(GeneralCodesDAO.GL_ACCOUNT_FAK_SEGMENT_6);
				accountForm.setFakSegment6List(accountFAKSegment6List);
				if (accountFAKSegment6List != null) {
					accountForm.setRowCount("fakSegment6", accountFAKSegment6List.size());
				}

				List<GeneralCodesDO> accountFAKSegment7List = generalCodesDAO.getGeneralCodes(GeneralCodesDAO.GL_ACCOUNT_FAK_SEGMENT_7);
				accountForm.setFakSegment7List(accountFAKSegment7List);
				if (accountFAKSegment7List != null) {
					accountForm.setRowCount("fakSegment7", accountFAKSegment7List.size());
				}

				List<GeneralCodesDO> accountFAKSegment8List = generalCodesDAO.getGeneralCodes(GeneralCodesDAO.GL_ACCOUNT_FAK_SEGMENT_8);
				accountForm.setFakSegment8List(accountFAKSegment8List);
				if (accountFAKSegment8List != null) {
					accountForm.setRowCount("fakSegment8", accountFAKSegment8List.size());
				}

				List<GeneralCodesDO> accountFAKSegment9List = generalCodesDAO.getGeneralCodes(GeneralCodesDAO.GL_ACCOUNT_FAK_SEGMENT_9);
				accountForm.setFakSegment9List(accountFAKSegment9List);
				if (accountFAKSegment9List != null) {
					accountForm.setRowCount("fakSegment9", accountFAKSegment9List.size());
				}

				List<GeneralCodesDO> accountFAKSegment10List = generalCodesDAO.getGeneralCodes(GeneralCodesDAO.GL_ACCOUNT_FAK_SEGMENT_10);
				accountForm.setFakSegment10List(accountFAKSegment10List);
				if (accountFAKSegment10List != null) {
					accountForm.setRowCount("fakSegment10", accountFAKSegment10List.size());
				}

				List<GeneralCodesDO> accountEbeSegment1List = generalCodesDAO.getGeneralCodes(GeneralCodesDAO.GL_ACCOUNT_EBA_SEGMENT_1);
				accountForm.setEbeSegment1List(accountEbeSegment1List);
				if (accountEbeSegment1List != null) {
					accountForm.setRowCount("ebeSegment1", accountEbeSegment1List.size());
				}

				List<GeneralCodesDO> accountEbeSegment2List = generalCodesDAO.getGeneralCodes(GeneralCodesDAO.GL_ACCOUNT_EBA_SEGMENT_2);
				accountForm.setEbeSegment2List(accountEbeSegment2List);
				if (accountEbeSegment2List != null) {
					accountForm.setRowCount("ebeSegment2", accountEbeSegment2List.size());
				}

				List<GeneralCodesDO> accountEbeSegment3List = generalCodesDAO.getGeneralCodes(GeneralCodesDAO.GL_ACCOUNT_EBA_SEGMENT_3);
				accountForm.setEbeSegment3List(accountEbeSegment3List);
				if (accountEbeSegment3List != null) {
					accountForm.setRowCount("ebeSegment3", accountEbeSegment3List.size());
				}

				List<GeneralCodesDO> accountEbeSegment4List = generalCodesDAO.getGeneralCodes(GeneralCodesDAO.GL_ACCOUNT_EBA_SEGMENT_4);
				accountForm.setEbeSegment4List(accountEbeSegment4List);
				if (accountEbeSegment4List != null) {
					accountForm.setRowCount("ebeSegment4", accountEbeSegment4List.size());
				}

				List<GeneralCodesDO> accountEbeSegment5List = generalCodesDAO.getGeneralCodes(GeneralCodesDAO.GL_ACCOUNT_EBA_SEGMENT_5);
				accountForm.setEbeSegment5List(accountEbeSegment5List);
				if (accountEbeSegment5List != null) {
					accountForm.setRowCount("ebeSegment5", accountEbeSegment5List.size());
				}

				// The active flag list comes from general code list 1, the list the save path
				// validates the active flag against.
				List activeFlagTypeList = generalCodesDAO.getGeneralCodes(GeneralCodesDAO.ACTIVE_FLAG_TYPES);
				accountForm.setActiveFlagList(activeFlagTypeList);
				if (activeFlagTypeList != null) {
					accountForm.setRowCount("activeFlag", activeFlagTypeList.size());
				}

				List<GeneralCodesDO> accountClientIndicator1List = generalCodesDAO.getGeneralCodes(GeneralCodesDAO.GL_ACCOUNT_CLIENT_INDICATOR_1);
				accountForm.setClientIndicator1List(accountClientIndicator1List);
				if (accountClientIndicator1List != null) {
					accountForm.setRowCount("clientIndicator1", accountClientIndicator1List.size());
				}

				List<GeneralCodesDO> accountClientIndicator2List = generalCodesDAO.getGeneralCodes(GeneralCodesDAO.GL_ACCOUNT_CLIENT_INDICATOR_2);
				accountForm.setClientIndicator2List(accountClientIndicator2List);
				if (accountClientIndicator2List != null) {
					accountForm.setRowCount("clientIndicator2", accountClientIndicator2List.size());
				}

				List<GeneralCodesDO> accountClientIndicator3List = generalCodesDAO.getGeneralCodes(GeneralCodesDAO.GL_ACCOUNT_CLIENT_INDICATOR_3);
				accountForm.setClientIndicator3List(accountClientIndicator3List);
				if (accountClientIndicator3List != null) {
					accountForm.setRowCount("clientIndicator3", accountClientIndicator3List.size());
				}

				List<GeneralCodesDO> accountClientIndicator4List = generalCodesDAO.getGeneralCodes(GeneralCodesDAO.GL_ACCOUNT_CLIENT_INDICATOR_4);
				accountForm.setClientIndicator4List(accountClientIndicator4List);
				if (accountClientIndicator4List != null) {
					accountForm.setRowCount("clientIndicator4", accountClientIndicator4List.size());
				}

				List<GeneralCodesDO> accountClientIndicator5List = generalCodesDAO.getGeneralCodes(GeneralCodesDAO.GL_ACCOUNT_CLIENT_INDICATOR_5);
				accountForm.setClientIndicator5List(accountClientIndicator5List);
				if (accountClientIndicator5List != null) {
					accountForm.setRowCount("clientIndicator5", accountClientIndicator5List.size());
				}
			}
			return accountForm;
		}
		catch (IllegalAccessException iae) {
			throw new FDRSystemException(iae);
		}
		catch (InvocationTargetException ite) {
			throw new FDRSystemException(ite);
		}
		catch(SDRException se){
			throw new FDRSystemException(se);
		}
		finally {
			logger.debug("populateReferenceData <exit>");
		}
	}


	/**
	* All the code checking required here on any general codes 
	* that have been selected on the account detials screen.
	* This method is called in the save of the details and
	* error messages are applied to the account edit screen and displayed to the user.
	* <p>
	&nbsp;&nbsp;&nbsp;<b>Steps</b><br>
	&nbsp;&nbsp;&nbsp;Instantiate a <code>GeneralCodesDAO</code> object<br>
	&nbsp;&nbsp;&nbsp;Cast the <ActionForm> to an <code>AccountForm</code><br>
	&nbsp;&nbsp;&nbsp;Check all the fields on the jsp, adding an error for each non-empty code not found<br>
	* @param request HttpServletRequest
	* @param form ActionForm
	* @exception FDRSystemException
	* @return an <code>ActionMessages</code> with all the error messages generated
	*/
	@Override
	public ActionMessages validateReferenceData(
			HttpServletRequest request, ActionForm form)
			throws FDRSystemException {

		logger.debug("validateGeneralCodes <entry>");

		GeneralCodesDAO manager = null;
		ActionErrors returnErrors = new ActionErrors();
		try {
    		AccountForm accountForm = (AccountForm) form;
    		GeneralCodesDO gcdo = new GeneralCodesDO();
			manager = new GeneralCodesDAO();

			gcdo = manager.getGeneralCode(GeneralCodesDAO.GL_ACCOUNT_TYPES, accountForm.getAccountType());
			// An empty value is allowed. An error is added only when a value was entered and no
			// matching general code exists for that list.
			if ((!(gcdo.containsData()))
					&& (!(StringUtils
							.isEmpty(accountForm.getAccountType())))) {
				returnErrors.add("account.edit.account.type",
						new ActionMessage("error.invalid"));
			}

			gcdo = manager.getGeneralCode(GeneralCodesDAO.GL_ACCOUNT_GROUPINGS, accountForm
					.getAccountGrouping());
			if ((!(gcdo.containsData()))
					&& (!(StringUtils.isEmpty(accountForm
							.getAccountGrouping())))) {
				returnErrors.add("account.edit.accounting.group",
						new ActionMessage("error.invalid"));
			}

			gcdo = manager.getGeneralCode(GeneralCodesDAO.GL_ACCOUNT_CLASSES, accountForm.getAccountClass());
			if ((!(gcdo.containsData()))
					&& (!(StringUtils.isEmpty(accountForm.getAccountClass())))) {
				returnErrors.add("account.edit.class", new ActionMessage(
						"error.invalid"));
			}

			// The adjustment type is converted with String.valueOf before the lookup and the
			// emptiness test. A null reference becomes the text null, which counts as non-empty.
			gcdo = manager.getGeneralCode(GeneralCodesDAO.GL_ACCOUNT_ADJUSTMENT_TYPES, String.valueOf(accountForm.getAccountAdjustmentType()));
			if ((!(gcdo.containsData()))
					&& (!StringUtils.isEmpty(String.valueOf(accountForm.getAccountAdjustmentType())))) {
				returnErrors.add("account.edit.adjustment.type",
						new ActionMessage("error.invalid"));
			}

			gcdo = manager.getGeneralCode(GeneralCodesDAO.GL_ACCOUNT_PROFIT_LOSS_TYPES, accountForm.getProfitLossType());
			if ((!(gcdo.containsData()))
					&& (!StringUtils.isEmpty(accountForm.getProfitLossType()))) {
				returnErrors.add("account.edit.profit.loss.type", new ActionMessage("error.invalid"));
			}

			// Both reporting type fields are checked against the same general code list, 23, each
			// reporting under its own field key.
			gcdo = manager.getGeneralCode(GeneralCodesDAO.GL_ACCOUNT_REPORING_TYPES, accountForm.getReportingType1());
			if ((!(gcdo.containsData()))
					&& (!StringUtils.isEmpty(accountForm.getReportingType1()))) {
				returnErrors.add("account.edit.reporting.type.1",
						new ActionMessage("error.invalid"));
			}

			gcdo = manager.getGeneralCode(GeneralCodesDAO.GL_ACCOUNT_REPORING_TYPES, accountForm.getReportingType2());
			if ((!(gcdo.containsData()))
					&& (!StringUtils.isEmpty(accountForm.getReportingType2()))) {
				returnErrors.add("account.edit.reporting.type.2",
						new ActionMessage("error.invalid"));
			}

			// The active flag is checked against list 1, the same list that fills the active
			// dropdown.
			gcdo = manager.getGeneralCode(GeneralCodesDAO.ACTIVE_FLAG_TYPES, accountForm.getActive());
			if ((!(gcdo.containsData()))
					&& (!StringUtils.isEmpty(accountForm.getActive()))) {
				returnErrors.add("account.edit.active", new ActionMessage(
						"error.invalid"));
			}

			// An empty collection means every entered code was found. Lookup failures are not
			// caught here and reach the caller as exceptions.
			return returnErrors;
		}
		finally {
			logger.debug("validateGeneralCodes <exit>");
		}
	}
}
