package uk.co.cybenex.fulcrum.core.usermanagement.dispatch;

import java.util.ArrayList;
import java.util.Arrays;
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
import org.apache.struts.util.LabelValueBean;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.UserManagementException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.core.usermanagement.model.UserDO;
import uk.co.cybenex.fulcrum.core.usermanagement.model.UserManager;
import uk.co.cybenex.fulcrum.core.usermanagement.view.UserForm;
import uk.co.cybenex.fulcrum.sql.CoreConstantsOracle;
import uk.co.cybenex.fulcrum.sql.CoreConstantsTeradata;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * Form Id:  user.do
 */
public class UserDispatchAction extends UserManagementBaseDispatchAction {

	/** Class logger */
	private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(UserDispatchAction.class);

	/** Forward name used when server side validation fails */
	private static final String VALIDATION_FAILURE = "validation_failure";

	/** Forward name used to return to the user list */
	private static final String RETURN_TO_LIST = "return_to_list";

	/** Define which tasks are 'Full Access' */
	private static String[] fullAccessTasks = {
		"task.usermgt.users.add",
		"task.usermgt.users.update",
		"task.usermgt.users.change.password"
	};

  /**
	 * Constructor
	 */
	public UserDispatchAction() {
		// These tasks go to the base constructor as the ones the end user needs full access to
		// before any method here can be used.
		super(fullAccessTasks);
	}

	/**
	 * View user details.
	 *
	 * @param mapping Struts ActionMapping
	 * @param incomingForm User input
	 * @param request Servlet request
	 * @param response Servlet response
	 * @return Action Forward
	 * @throws Exception
	 */
	public ActionForward viewUser(
	  ActionMapping mapping,
	  ActionForm incomingForm,
	  HttpServletRequest request,
	  HttpServletResponse response)
		throws Exception {

		logger.debug("viewUser <entry>");

	    UserManager userMgr = null;
	    String userId;
	    UserDO input, output;

	    try {

				//like the sliding nav bar we need to determine
				//which user was clicked on in order to view it
				//we grab it's user ID here
	    	  UserForm userForm = (UserForm) incomingForm;

		      userId = null;
		      // A selected list row wins over the userId request parameter, and only the first
		      // selected row is used. The request attribute is set only on this branch.
		      if (userForm.getSelectedItems().length > 0) {
        		userId = userForm.getSelectedItems()[0];
        		request.setAttribute("userId", userId);
        	} else {
        		userId = ApplicationUtils.getRequestParameter(request, "userId");
        	}

			logger.debug("Getting details for user id=" + userId);

	    	//Grab a connection the User Manager
			userMgr = this.getUserManager(request);

			//Indicate which user to get the details for
			input = new UserDO();
			// If there is no selection and no userId parameter, userId is null. parseLong then
			// throws NumberFormatException, which neither catch below handles, so it leaves the
			// method; the finally block still runs.
			input.setUserId(Long.parseLong(userId));

			//Get a copy of the user details
			output = userMgr.getUser(input);

			//Prepare the user properties for display in the view form
			BeanUtils.copyProperties(userForm, output);

			// Override the account locked status with a nice string value
			if ( output.isUserAccountLocked() ) {
		        // Locked accounts are shown as "DISABLED" and all others as "ENABLED", replacing
		        // whatever copyProperties put in accountStatus.
		        userForm.setAccountStatus("DISABLED");
			}
			else {
				userForm.setAccountStatus("ENABLED");
		    }

			// This must run after copyProperties, because getUserRoles() reads the user's roles
			// that were just copied onto the form.
			List roles = userMgr.getAllRoles();
			userMgr.synchronizeLists(roles,userForm.getUserRoles());
			userForm.setAllRoles(roles);

			List entities = userMgr.getAllEntities();
			userMgr.synchronizeLists(entities, userForm.getUserEntities());
			userForm.setAllEntities(entities);

			List departments = userMgr.getAllDepartments();
			userMgr.synchronizeLists(departments, userForm.getUserDepartments());
			userForm.setAllDepartments(departments);

			// Departments are fetched again rather than reusing the list handed to
			// synchronizeLists above.
			userForm.setAllDepartmentsDrpDwn(userMgr.getAllDepartments());

			userForm.setAllGroups(userMgr.getAllGroups());
			
			//<---Generate the back Link path from back forms
			String sBackFormsPath = userForm.getBackFormsPath();
			
			// The path is only extended when it already holds something. An empty path is left
			// empty and the previous form is not set.
			if(sBackFormsPath!=null && !sBackFormsPath.equals("") ){
				/* Get the previous form name from user History
				 * sBackFormsPath = user.do~business_user.do~user.do~business_user.do......~groups.do
				 * groups.do - lies at the latest index and it is the previous form
				 */
				String[] formArray = sBackFormsPath.split("~");	

				/* PREVIOUS FORM
				 * Set the last form name in the path as AdjustmentPreviousForm to back menu item.
				 */
				userForm.setAdjustmentPreviousForm(formArray[formArray.length-1]);
				
				/* BACK FORMS PATH
				 * Append the current form name to Back Forms Path
				 * Set the backFormsPath for back navigation
				 * sBackFormsPath = user.do~business_user.do~user.do~business_user.do......~groups.do~user.do
				 */
				userForm.setBackFormsPath(userForm.getBackFormsPath()+"~"+"user.do");
			}
			//--->
			
			request.setAttribute("user.details.form", userForm);

	    } catch (FDRSystemException fse) {
	    	logger.error("unable to get User Manager", fse);
	    	return mapping.findForward("error");
		} catch (UserManagementException ume) {
			logger.error("failed to get user",ume);
	    	return mapping.findForward("error");
		} finally {
			// This runs on every exit, including when userMgr is still null because getUserManager
			// threw.
			UserManager.close(userMgr);
	    }

		logger.debug("viewUser <exit>");
	    return mapping.findForward("success");

	}

	/**
	 * Get the user details
	 * @param userMgr User Manager
	 * @param form form identifying the user
	 * @return UserForm newForm
	 * @throws UserManagementException
	 */
	private UserForm getUserDetails(UserManager userMgr, UserForm form) throws UserManagementException {

		UserForm userForm;

		try {
			//Get the User object
			UserDO userDO = new UserDO();
			// The incoming form's properties become the lookup key for getUser.
			BeanUtils.copyProperties(userDO, form);

			//Pass the User object to the User Mamnager to retrieve the details
			UserDO output = userMgr.getUser(userDO);

			//Transfer the result back to the form
			userForm = new UserForm();
			BeanUtils.copyProperties(userForm,output);

			// Override the account locked status with a nice string value
			if ( output.isUserAccountLocked() ) {
				userForm.setAccountStatus("DISABLED");
			}
			else {
				userForm.setAccountStatus("ENABLED");
			}

			List roles = userMgr.getAllRoles();
			userMgr.synchronizeLists(roles,userForm.getUserRoles());
			userForm.setAllRoles(roles);

			List entities = userMgr.getAllEntities();
			userMgr.synchronizeLists(entities, userForm.getUserEntities());
			userForm.setAllEntities(entities);

			List departments = userMgr.getAllDepartments();
			userMgr.synchronizeLists(departments, userForm.getUserDepartments());
			userForm.setAllDepartments(departments);

			userForm.setAllDepartmentsDrpDwn(userMgr.getAllDepartments());
			
			userForm.setAllGroups(userMgr.getAllGroups());

		}catch(Exception e){
			// Every failure, including bean-copy errors, is rethrown as UserManagementException,
			// which updateUser's catch handles.
			logger.error(e);
			throw new UserManagementException(e);
		}

		return userForm;
	}

	/**
	 * Catches the click on the new User menu item.
	 * Forwards to JSP to allow user to input details.
	 *
	 * @param mapping Struts ActionMapping
	 * @param incomingForm User input
	 * @param request Servlet request
	 * @param response Servlet response
	 * @return Action Forward
	 * @throws Exception
	 */
	public ActionForward addUser(
	  ActionMapping mapping,
	  ActionForm incomingForm,
	  HttpServletRequest request,
	  HttpServletResponse response
	) throws Exception {

		logger.debug("addUser <entry>");

		UserForm form;
	    UserManager userMgr = null;

	    try {

			form = new UserForm();

	    	//Grab a connection to the User Manager

			userMgr = this.getUserManager(request);

			//Fields that are visible to the end user with dropdown values etc
			//these cannot be fetched from the form bean and must be set manually
			//the way Struts works.

			form.setDefaultEntity("DEFAULT");
			// The user lists start empty and are not passed to synchronizeLists, because a new
			// user has nothing selected yet.
			form.setDepartment("DEFAULT");
			form.setUserEntities(new ArrayList());
			form.setUserRoles(new ArrayList());
			form.setUserDepartments(new ArrayList());

			List roles = userMgr.getAllRoles();
			form.setAllRoles(roles);

			List entities = userMgr.getAllEntities();
			form.setAllEntities(entities);

			List departments = userMgr.getAllDepartments();
			form.setAllDepartments(departments);

			form.setAllDepartmentsDrpDwn(userMgr.getAllDepartments());

			form.setAllGroups(userMgr.getAllGroups());
			
			//Fetches access groups for group dropdown item
	        form.setUserAdjustmentAccessgroups(userMgr.getAllAdjustmentAccessgroups(null));
			
			request.setAttribute("user.details.form", form);

	    } catch(FDRSystemException fse) {

	    	logger.error("unable to get User Manager", fse);
	    	return mapping.findForward("error");

	    } catch (UserManagementException ume) {

			logger.error("failed to add user",ume);
	    	return mapping.findForward("error");

		}finally {

			UserManager.close(userMgr);

	    }

		logger.debug("addUser <exit>");
	    return mapping.findForward("success");

	}

	/**
	 * Creates a new User in the database and then returns the user back to
	 * the list page.  This method may also be used to edit the details
	 * of an existing user.
	 *
	 * @param mapping Struts ActionMapping
	 * @param incomingForm User input
	 * @param request Servlet request
	 * @param response Servlet response
	 * @return Action Forward
	 * @throws Exception
	 */
	public ActionForward updateUser(
	  ActionMapping mapping,
	  ActionForm incomingForm,
	  HttpServletRequest request,
	  HttpServletResponse response)
		throws Exception {

		logger.debug("updateUser <entry>");

	    UserManager userMgr = null;
        // A userId above 0 means an existing user is being edited; otherwise a user is created.
        String viewType = "create";

	    try {

			UserForm form = (UserForm) incomingForm;

		    userMgr = this.getUserManager(request);

		    if ( form.getUserId() > 0 )
		       viewType = "edit";

		    // Errors already on the request are combined with the form's own validation.
		    ActionErrors errors = super.getActionErrors(request);
		    errors.add(form.validate(mapping, request));

			// Is the user name unique?
		    if (form.getUserId() < 1L) {
		    	// The user name is only checked for uniqueness on create; renames during an edit
		    	// are not checked here.
		    	if (!userMgr.isUserUnique(form.getUserName())) {
		    		errors.add("user.edit.user.name", new ActionMessage("error.already.exists"));
		    	}
		    }

		     /**
					 * THIS 'IF' IS USED TO DO SERVER SIDE VALIDATION
					 */
					if (errors.size() > 0) {

						String title = MessageResourcesHelper.getMessage("header.user.details");

						if ("create".equals(viewType))
							errors.add("org.apache.struts.action.ACTION_MESSAGE",new ActionMessage("error.static.add", title));
						else
							errors.add("org.apache.struts.action.ACTION_MESSAGE",new ActionMessage("error.static.update", title));

						super.populateActionErrors(request, errors);

						// repopulate user roles
						List roles = userMgr.getAllRoles();
						// The roles are fetched a second time so this copy can be cut down to the
						// selected ones while roles stays complete.
						List selectedRoleList = userMgr.getAllRoles();

						// selectedUserRoles holds values separated by ";". For example, "3;7"
						// keeps only the beans whose value is "3" or "7". An empty string splits
						// to [""], which matches only a bean with an empty value.
						String[] selectedRoles = form.getSelectedUserRoles().split(";");
						Iterator roleIter = selectedRoleList.iterator();

						while(roleIter.hasNext())
						{
							LabelValueBean bean = (LabelValueBean)roleIter.next();

							boolean bFound=false;
							for(int i=0; i<selectedRoles.length; i++)
							{
								if(bean.getValue().equals(selectedRoles[i]))
									bFound=true;
							}

							if (!bFound)
								roleIter.remove();
						}

						form.setUserRoles(selectedRoleList);
						userMgr.synchronizeLists(roles,form.getUserRoles());
						form.setAllRoles(roles);

			    		//repopulate user entities
						List entities = userMgr.getAllEntities();
						List selectedEntityList = userMgr.getAllEntities();

						String[] selectedEntities = form.getSelectedUserEntities().split(";");
						logger.debug("entity select:"+Arrays.toString(selectedEntities));
						Iterator entityIter = selectedEntityList.iterator();

						while(entityIter.hasNext())
						{
							LabelValueBean bean = (LabelValueBean)entityIter.next();

							boolean bFound=false;
							for(int i=0; i<selectedEntities.length; i++)
							{
								if(bean.getValue().equals(selectedEntities[i]))
									bFound=true;
							}

							if (!bFound)
								entityIter.remove();
						}
						 form.setUserEntities(selectedEntityList);
						 userMgr.synchronizeLists(entities,form.getUserEntities());
						 form.setAllEntities(entities);


						//repopulate user departments
						List departments = userMgr.getAllDepartments();
						List selectedDepartmentsList = userMgr.getAllDepartments();

						String[] selectedDepartments = form.getSelectedUserDepartments().split(";");
						logger.debug("department select:"+Arrays.toString(selectedDepartments));
						Iterator depIter = selectedDepartmentsList.iterator();

						while(depIter.hasNext())
						{
							LabelValueBean bean = (LabelValueBean)depIter.next();

							boolean bFound=false;
							for(int i=0; i<selectedDepartments.length; i++)
							{
								if(bean.getValue().equals(selectedDepartments[i]))
									bFound=true;
							}

							if (!bFound)
								depIter.remove();
						}
						 form.setUserDepartments(selectedDepartmentsList);
						 userMgr.synchronizeLists(departments, form.getUserDepartments());
						 form.setAllDepartments(departments);


						 //departments used when dept not selected, dep drop down list used instead
						form.setAllDepartmentsDrpDwn(userMgr.getAllDepartments());

						form.setAllGroups(userMgr.getAllGroups());						
						request.setAttribute("user.details.form", form);
						// This returns before anything is written; the finally block still closes
						// the manager.
						return mapping.findForward(VALIDATION_FAILURE);
                        
					}

				//create object to edit in DB
				UserDO userDO = new UserDO();
				// Copying into the UserDO happens only once validation has passed.
				BeanUtils.copyProperties(userDO,form);

				/**
				 * CREATE A NEW USER OR AMEND THE EXISTING ONE
				 */
				if ("create".equals(viewType)) {
					userMgr.createUser(userDO);
					// The audit, password, status and access-group steps below all use
					// form.getUserId(), so a newly created user's id must be copied back from
					// userDO first.
					form.setUserId(userDO.getUserId());
				} else {
					userMgr.amendUser(userDO);
				}
				
				// The audit entry is written only for the ORACLE and TERADATA dialects; for any
				// other dialect nothing is logged.
				if(DatabaseDialectUtil.getDialect()==DatabaseDialect.ORACLE ){
					ApplicationUtils.userActionAuditLog(request, form.getUserId(), CoreConstantsOracle.USR_MGT_ACTION_TYPE_ACCOUNT_CHANGED);
				}else if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA){
					ApplicationUtils.userActionAuditLog(request, form.getUserId(), CoreConstantsTeradata.USR_MGT_ACTION_TYPE_ACCOUNT_CHANGED);
				}
				
			


						logger.debug("Password changed="+form.isUpdatePassword());
						if (form.isUpdatePassword())
						{
							// The password is changed in a separate call after the create or
							// amend, and only when the form flags it.
							userMgr.adminChangePasswd(form.getUserId(), form.getPassword());
							if(DatabaseDialectUtil.getDialect()==DatabaseDialect.ORACLE ){
								ApplicationUtils.userActionAuditLog(request, form.getUserId(), CoreConstantsOracle.USR_MGT_ACTION_TYPE_CHANGE_PWD);
							}else if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA){
								ApplicationUtils.userActionAuditLog(request, form.getUserId(), CoreConstantsTeradata.USR_MGT_ACTION_TYPE_CHANGE_PWD);
							}
						}

						logger.debug("Account status changed="+form.isStatusChanged());
						if (form.isStatusChanged())
						{
							// "1" disables the account and any other value enables it. Nothing
							// happens unless the status was flagged as changed.
							if (form.getAccountLocked().equals("1"))
								userMgr.disableAccount(form.getUserId());
							else
								userMgr.enableAccount(form.getUserId());
						}
						
						//User Access Adjustment access groups
						userMgr.setAdjustmentAccessgroupsChanged(form.isAdjustmentAccessgroupsChanged());
						if (form.isAdjustmentAccessgroupsChanged())
						{
							//Update adjustment access group table
							userMgr.updateUserAdjustmentAccessgroup(userDO);
							
						}

				//Get a fresh copy of the user details to be used in a view
				UserForm newForm = this.getUserDetails(userMgr,form);

				request.setAttribute("user.details.form", newForm);

		   } catch(FDRSystemException fse) {
					logger.error("unable to get User Manager", fse);
					// Only updateUser passes the exception on to the page as an error; the other
					// methods only log and forward.
					populateActionErrors(fse, request, "error.manager.creation");
					return mapping.findForward("error");
			} catch (UserManagementException ume) {
					logger.error("failed to amend User",ume);
					populateActionErrors(ume,request,"error.amend.user");
					return mapping.findForward("error");
			} finally {
					UserManager.close(userMgr);
			}


		/**
		 * IF USER UPDATED SUCCESSFULLY THEN DISPLAY MESSAGE
		 */

		ActionMessages messages = this.getActionMessages(request);
		// The success message is built after the manager is closed and is only reached when no
		// exception was caught.
		String title = MessageResourcesHelper.getMessage("term.user.details");

		if ("create".equals(viewType))
			 messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.add.no.auth", title));
		else
			 messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.update.no.auth", title));

		super.populateActionMessages(request, messages);

		logger.debug("amendUser <exit>");
	    return mapping.findForward("success");

	}

	/**
	 * Deletes a user.
	 *
	 * @param mapping Struts ActionMapping
	 * @param incomingForm User details
	 * @param request Servlet request
	 * @param response Servlet response
	 * @return Action Forward
	 * @throws Exception
	 */
	public ActionForward deleteUser(ActionMapping mapping, ActionForm incomingForm,
		  HttpServletRequest request, HttpServletResponse response)
			throws Exception {

				logger.debug("deleteUser <entry>");

				UserManager userMgr = null;

				try {

					UserForm form = (UserForm) incomingForm;

			      //Grab a connection the User Manager
			      userMgr = this.getUserManager(request);

			      ActionErrors errors = new ActionErrors();

			      // Any failure during these checks, such as a missing session user, becomes a
			      // message instead of an exception, so the delete is skipped.
			      try {

			          //Validate the request
			          //	1. Is the current user attempting to delete themselves
			          FDRUser currentUser = ApplicationUtils.getUserDetailsFromSession(request);
			          // The user-name match ignores case. Both checks can add errors.
			          if (form.getUserName().equalsIgnoreCase(currentUser.getUserName())) {
			          	errors.add("org.apache.struts.action.ACTION_MESSAGE",
			          			new ActionMessage("error.user.cannot.amend.self"));
			          }

			          //	2. Does the user exist
			          if (!userMgr.userExists(form.getUserId())) {
			        	  errors.add("org.apache.struts.action.ACTION_MESSAGE",
			          			new ActionMessage("error.user.does.not.exist"));
			          }


			      } catch (Exception e) {
			      	logger.error(e);
			      	errors.add("org.apache.struts.action.ACTION_MESSAGE",
			      			new ActionMessage("error.user.cannot.determine.user"));
			      }

			      // Nothing is deleted when there are errors. The lists are rebuilt exactly as in
			      // updateUser so the details page can be shown again.
			      if (errors.size() > 0) {
			  		super.populateActionErrors(request, errors);
			  		
			  		//repopulate user roles
					List roles = userMgr.getAllRoles();
					List selectedRoleList = userMgr.getAllRoles();

					String[] selectedRoles = form.getSelectedUserRoles().split(";");
					Iterator roleIter = selectedRoleList.iterator();

					while(roleIter.hasNext())
					{
						LabelValueBean bean = (LabelValueBean)roleIter.next();

						boolean bFound=false;
						for(int i=0; i<selectedRoles.length; i++)
						{
							if(bean.getValue().equals(selectedRoles[i]))
								bFound=true;
						}

						if (!bFound)
							roleIter.remove();
					}

					 form.setUserRoles(selectedRoleList);
					 userMgr.synchronizeLists(roles,form.getUserRoles());
					 form.setAllRoles(roles);

					//repopulate user entities
					List entities = userMgr.getAllEntities();
					List selectedEntityList = userMgr.getAllEntities();

					String[] selectedEntities = form.getSelectedUserEntities().split(";");
					logger.debug("entity select:"+Arrays.toString(selectedEntities));
					Iterator entityIter = selectedEntityList.iterator();

					while(entityIter.hasNext())
					{
						LabelValueBean bean = (LabelValueBean)entityIter.next();

						boolean bFound=false;
						for(int i=0; i<selectedEntities.length; i++)
						{
							if(bean.getValue().equals(selectedEntities[i]))
								bFound=true;
						}

						if (!bFound)
							entityIter.remove();
					}
					 form.setUserEntities(selectedEntityList);
					 userMgr.synchronizeLists(entities, form.getUserEntities());
					 form.setAllEntities(entities);

					//repopulate user departments
					List departments = userMgr.getAllDepartments();
					List selectedDepartmentsList = userMgr.getAllDepartments();

					String[] selectedDepartments = form.getSelectedUserDepartments().split(";");
					logger.debug("department select:"+Arrays.toString(selectedDepartments));
					Iterator depIter = selectedDepartmentsList.iterator();

					while(depIter.hasNext())
					{
						LabelValueBean bean = (LabelValueBean)depIter.next();

						boolean bFound=false;
						for(int i=0; i<selectedDepartments.length; i++)
						{
							if(bean.getValue().equals(selectedDepartments[i]))
								bFound=true;
						}

						if (!bFound)
							depIter.remove();
					}
					 form.setUserDepartments(selectedDepartmentsList);
					 userMgr.synchronizeLists(departments, form.getUserDepartments());
					 form.setAllDepartments(departments);

					//departments used when dept not selected, dep drop down list used instead
					form.setAllDepartmentsDrpDwn(userMgr.getAllDepartments());

					form.setAllGroups(userMgr.getAllGroups());

					request.setAttribute("user.details.form", form);
					return mapping.findForward(VALIDATION_FAILURE);
			  	  }

				  // The id is passed to deleteUser as its decimal string.
				  userMgr.deleteUser(String.valueOf(form.getUserId()));

				} catch(FDRSystemException fse) {
					logger.error("unable to get User Manager", fse);
					return mapping.findForward("error");
				} catch (UserManagementException ume) {
					logger.error("failed to enable user",ume);
					return mapping.findForward("error");
				} finally {
					UserManager.close(userMgr);
				}

				//create success message
				ActionMessages messages = this.getActionMessages(request);
				messages.add("GLOBAL_INFO_MESSAGE",
					new ActionMessage("message.static.physical.delete.no.auth",	MessageResourcesHelper.getMessage("term.user.details")));

				// These messages go into the session, whereas updateUser puts its messages on the
				// request.
				super.setMessagesInSession(request, messages);

				logger.debug("deleteUser <exit>");
				return mapping.findForward(RETURN_TO_LIST);

			}



}
