/*
 * Serves the user list screen: it shows an empty search form, replays a remembered search,
 * filters, deletes, disables or enables selected users in bulk, and copies one user into a
 * prefilled new-user form. Each handler that obtains a UserManager from the request closes it in a
 * finally block, so the manager is released on success, on early return and on exception. List
 * results reach the page through the "user.details.list.form" request attribute, built by
 * getUserDetails, which turns the form's criteria into a UserDO and each matching UserDO into a
 * UserBean. getUsersByFilterCriteria saves the submitted form in form history so that
 * existingSearch can run it again later, and viewUsers clears that history.
 */
package uk.co.cybenex.fulcrum.core.usermanagement.dispatch;

import java.util.ArrayList;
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
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.UserManagementException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.core.usermanagement.model.UserDO;
import uk.co.cybenex.fulcrum.core.usermanagement.model.UserManager;
import uk.co.cybenex.fulcrum.core.usermanagement.view.UserBean;
import uk.co.cybenex.fulcrum.core.usermanagement.view.UserForm;
import uk.co.cybenex.fulcrum.core.usermanagement.view.UsersForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

public class UsersDispatchAction extends UserManagementBaseDispatchAction {

    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(UsersDispatchAction.class);
    /**
     * Forward name used only by copyUser, which sends the prefilled copy to the add-user page
     * instead of back to the list.
     */
    private static final String NEW_USER = "new_user";
    /**
     * Forward taken when input checks fail, for example when nothing is selected; the list is
     * refreshed before it is used so the page can still show results.
     */
    private static final String VALIDATION_FAILURE = "validation_failure";
    /**
     * Task keys handed to the base dispatch action when this action is constructed.
     */
    private static String[] fullAccessTasks = { "task.usermgt.users.view", "task.usermgt.users.add", "task.usermgt.users.update", "task.usermgt.users.change.password" };

    public UsersDispatchAction() {
        super(fullAccessTasks);
    }

    /**
     * Opens the screen with a fresh, empty form and runs no query. Clearing the form history here
     * means a later existingSearch finds no stored criteria and also shows an empty form, instead
     * of replaying an older search.
     */
    public ActionForward viewUsers(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("viewUsers <entry>");
        try {
            this.clearFormHistory(request);
            UsersForm form = new UsersForm();
            request.setAttribute("user.details.list.form", form);
        } catch (Exception e) {
            logger.error(e);
            populateActionErrors(e, request, "error.usermanagement.general");
            return mapping.findForward("error");
        }
        logger.debug("viewUsers <exit>");
        return mapping.findForward("success");
    }

    /**
     * Redisplays the list using the criteria saved by the last successful filter, so a return to
     * the screen shows current data for that same search.
     */
    public ActionForward existingSearch(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("existingSearch <entry>");
        UserManager userMgr = null;
        try {
            userMgr = getUserManager(request);
            // Messages kept in the session are passed to populateActionMessages so that they
            // appear on the list page built here.
            ActionMessages messages = getMessagesFromSession(request);
            super.populateActionMessages(request, messages);
            Object form = getFormHistory(request, "user.details.list.form");
            UsersForm usersForm = null;
            // With no stored form, which is the case after viewUsers, an empty form is shown and
            // no query is made.
            if (form != null) {
                usersForm = (UsersForm) form;
                usersForm = getUserDetails(userMgr, usersForm);
            } else {
                usersForm = new UsersForm();
            }
            request.setAttribute("user.details.list.form", usersForm);
        } catch (UserManagementException ume) {
            logger.error(ume);
            populateActionErrors(ume, request, "error.usermanagement.general");
            return mapping.findForward("error");
        } finally {
            UserManager.close(userMgr);
        }
        logger.debug("existingSearch <exit>");
        return mapping.findForward("success");
    }

    /**
     * Validates the submitted criteria, remembers them, then loads the matching users into the
     * same form object.
     */
    public ActionForward getUsersByFilterCriteria(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("getUsersByFilterCriteria <entry>");
        UserManager userMgr = null;
        try {
            UsersForm form = (UsersForm) incomingForm;
            userMgr = getUserManager(request);
            ActionErrors errors = form.validate(mapping, request);
            // On validation errors the submitted form is returned unchanged so the user can
            // correct it, and form history is left as it was, so existingSearch still replays the
            // last valid search.
            if (errors != null && errors.size() > 0) {
                super.populateActionErrors(request, errors);
                request.setAttribute("user.details.list.form", form);
                return mapping.findForward(VALIDATION_FAILURE);
            }
            // Clear the Form History as we can now begin populating afresh
            this.clearFormHistory(request);
            // Clearing first leaves this search as the only history entry, which is the one
            // existingSearch reads back under the same key.
            this.setFormHistory(request, "user.details.list.form", form);
            form = getUserDetails(userMgr, form);
            // Set up request attributes and forward to users list page
            request.setAttribute("user.details.list.form", form);
        } catch (FDRSystemException fse) {
            logger.error("unable to get User Manager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        } catch (UserManagementException ume) {
            logger.error(ume);
            populateActionErrors(ume, request, "error.usermanagement.general");
            return mapping.findForward("error");
        } finally {
            UserManager.close(userMgr);
        }
        logger.debug("getUsersByFilterCriteria <exit>");
        return mapping.findForward("success");
    }

    /**
     * Builds the result list for a form. BeanUtils.copyProperties(dest, orig) copies every
     * same-named readable property from the form onto a new UserDO, so only fields whose names
     * match UserDO properties act as filters. Each returned UserDO is then copied into a new
     * UserBean. An empty result gives an empty list. Any failure, including reflection errors from
     * BeanUtils, is wrapped in UserManagementException so callers need only one catch for it.
     */
    private UsersForm getUserDetails(UserManager userMgr, UsersForm form) throws UserManagementException {
        // Get the list of all the users that match the criteria
        // Do this by converting the UsersForm to a UserDO
        try {
            UserDO input = new UserDO();
            BeanUtils.copyProperties(input, form);
            List returnedUsers = userMgr.getUsers(input);
            // Now convert the returned UserDOs to UserBeans so we can display them etc in the UsersForm
            Iterator iterator = returnedUsers.iterator();
            List outputUsers = new ArrayList();
            while (iterator.hasNext()) {
                UserBean bean = new UserBean();
                UserDO userDO = (UserDO) iterator.next();
                BeanUtils.copyProperties(bean, userDO);
                outputUsers.add(bean);
            }
            form.setUsersList(outputUsers);
            // Selections are reset after every refresh so a redisplayed list starts with nothing
            // ticked.
            form.setSelectedItems(null);
        } catch (Exception e) {
            throw new UserManagementException(e);
        }
        return form;
    }

    /**
     * Deletes each selected user in order, but never the signed-in user. Meeting that user's id
     * stops the loop, so ids before it are deleted and ids after it are not. With selection ["7",
     * "3", "9"] and signed-in user 3, user 7 is deleted, the loop stops at "3", user 9 is kept,
     * and an error is queued.
     */
    public ActionForward deleteUsers(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("deleteUsers <entry>");
        UserManager userMgr = null;
        ActionErrors errors = new ActionErrors();
        try {
            UsersForm form = (UsersForm) incomingForm;
            userMgr = getUserManager(request);
            // An empty selection redisplays the refreshed list with an error through the
            // validation_failure forward, and nothing is deleted.
            if (form.getSelectedItems().length == 0) {
                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.list.empty"));
                super.populateActionErrors(request, errors);
                form = getUserDetails(userMgr, form);
                request.setAttribute("user.details.list.form", form);
                return mapping.findForward(VALIDATION_FAILURE);
            } else {
                String[] items = form.getSelectedItems();
                for (int i = 0; i < items.length; i++) {
                    String userId = items[i];
                    FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
                    // The comparison is between strings, so the session user's numeric id is
                    // turned into text (3 becomes "3") before being matched against the submitted
                    // value.
                    if (userId.equals(Long.toString(user.getUserId()))) {
                        errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.user.cannot.amend.self"));
                        break;
                    } else {
                        userMgr.deleteUser(userId);
                    }
                }
            }
            // Refresh the users screen showing the results
            form = getUserDetails(userMgr, form);
            request.setAttribute("user.details.list.form", form);
        } catch (FDRSystemException fse) {
            logger.error("unable to get User Manager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        } catch (UserManagementException ume) {
            logger.error(ume);
            populateActionErrors(ume, request, "error.usermanagement.general");
            return mapping.findForward("error");
        } finally {
            UserManager.close(userMgr);
        }
        // Runs after the finally block, so the manager is already closed. The self-amend error
        // replaces the success message, which appears only when every selected user was processed.
        if (errors.size() > 0) {
            super.populateActionErrors(request, errors);
        } else {
            ActionMessages messages = this.getActionMessages(request);
            messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.physical.delete.no.auth", MessageResourcesHelper.getMessage("term.user.details")));
            super.populateActionMessages(request, messages);
        }
        logger.debug("deleteUsers <exit>");
        return mapping.findForward("success");
    }

    /**
     * Handles selected users the same way as deleteUsers, except that accounts are disabled by
     * numeric id. The loop likewise stops at the signed-in user's id, so later selections are left
     * enabled and an error is shown instead of the success message.
     */
    public ActionForward disableUsers(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("disableUsers <entry>");
        UserManager userMgr = null;
        ActionErrors errors = new ActionErrors();
        try {
            UsersForm form = (UsersForm) incomingForm;
            userMgr = getUserManager(request);
            if (form.getSelectedItems().length == 0) {
                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.list.empty"));
                super.populateActionErrors(request, errors);
                form = getUserDetails(userMgr, form);
                request.setAttribute("user.details.list.form", form);
                return mapping.findForward(VALIDATION_FAILURE);
            } else {
                String[] items = form.getSelectedItems();
                for (int i = 0; i < items.length; i++) {
                    String userId = items[i];
                    FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
                    if (userId.equals(Long.toString(user.getUserId()))) {
                        errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.user.cannot.amend.self"));
                        break;
                    } else {
                        // Long.parseLong throws NumberFormatException for a non-numeric id.
                        // Neither catch below handles it, so it leaves the method, although the
                        // finally block still closes the manager.
                        userMgr.disableAccount(Long.parseLong(userId));
                    }
                }
            }
            // Refresh the users screen showing the results
            form = getUserDetails(userMgr, form);
            request.setAttribute("user.details.list.form", form);
        } catch (FDRSystemException fse) {
            logger.error("unable to get User Manager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        } catch (UserManagementException ume) {
            logger.error(ume);
            populateActionErrors(ume, request, "error.usermanagement.general");
            return mapping.findForward("error");
        } finally {
            UserManager.close(userMgr);
        }
        // As in deleteUsers, the outcome message is chosen after the manager is closed: the error
        // if the loop stopped at the signed-in user, otherwise the disabled-successfully notice.
        if (errors.size() > 0) {
            super.populateActionErrors(request, errors);
        } else {
            ActionMessages messages = this.getActionMessages(request);
            messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.disabled.successfully", MessageResourcesHelper.getMessage("term.user.details")));
            super.populateActionMessages(request, messages);
        }
        logger.debug("disableUsers <exit>");
        return mapping.findForward("success");
    }

    /**
     * Enables every selected account except the signed-in user's. Unlike delete and disable, that
     * id is skipped silently and the loop goes on, so ["5", "3", "8"] with signed-in user 3
     * enables 5 and 8. No error and no success message are added on this path.
     */
    public ActionForward enableUsers(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("enableUsers <entry>");
        UserManager userMgr = null;
        try {
            UsersForm form = (UsersForm) incomingForm;
            userMgr = getUserManager(request);
            if (form.getSelectedItems().length == 0) {
                ActionErrors errors = new ActionErrors();
                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.list.empty"));
                super.populateActionErrors(request, errors);
                form = getUserDetails(userMgr, form);
                request.setAttribute("user.details.list.form", form);
                return mapping.findForward(VALIDATION_FAILURE);
            } else {
                String[] items = form.getSelectedItems();
                for (int i = 0; i < items.length; i++) {
                    String userId = items[i];
                    FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
                    if (!userId.equals(Long.toString(user.getUserId()))) {
                        userMgr.enableAccount(Long.parseLong(userId));
                    }
                }
            }
            // Refresh the users screen showing the results
            form = getUserDetails(userMgr, form);
            request.setAttribute("user.details.list.form", form);
        } catch (FDRSystemException fse) {
            logger.error("unable to get User Manager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        } catch (UserManagementException ume) {
            logger.error(ume);
            populateActionErrors(ume, request, "error.usermanagement.general");
            return mapping.findForward("error");
        } finally {
            UserManager.close(userMgr);
        }
        logger.debug("enableUsers <exit>");
        return mapping.findForward("success");
    }

    /**
     * Turns one selected existing user into the starting point for a new user. It loads that
     * user's details, blanks the identifying fields and fills the role, entity, department and
     * group choices, then forwards to the add-user page with "user.details.form".
     */
    public ActionForward copyUser(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("copyUser <entry>");
        UserManager userMgr = null;
        try {
            UsersForm form = (UsersForm) incomingForm;
            userMgr = getUserManager(request);
            // First check that there is at least one item selected
            if (form.getSelectedItems().length == 0) {
                ActionErrors errors = new ActionErrors();
                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.list.empty"));
                super.populateActionErrors(request, errors);
                // We come here from the list page so go back to it
                form = getUserDetails(userMgr, form);
                request.setAttribute("user.details.list.form", form);
                return mapping.findForward(VALIDATION_FAILURE);
            }
            // Now check that there is only one item selected
            if (form.getSelectedItems().length > 1) {
                ActionErrors errors = new ActionErrors();
                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.list.too.many"));
                super.populateActionErrors(request, errors);
                // We come here from the list page so go back to it
                form = getUserDetails(userMgr, form);
                request.setAttribute("user.details.list.form", form);
                return mapping.findForward(VALIDATION_FAILURE);
            }
            // Now check that the id isn't just blank
            String userId = form.getSelectedItems()[0];
            if (StringUtils.isEmpty(userId)) {
                ActionErrors errors = new ActionErrors();
                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.list.empty"));
                super.populateActionErrors(request, errors);
                // We come here from the list page so go back to it
                form = getUserDetails(userMgr, form);
                request.setAttribute("user.details.list.form", form);
                return mapping.findForward(VALIDATION_FAILURE);
            }
            // Use the UserDO to retrieve all the current users details
            UserDO input = new UserDO();
            // A non-numeric id makes parseLong throw NumberFormatException, which is not caught
            // here.
            input.setUserId(Long.parseLong(userId));
            UserDO output = userMgr.getUser(input);
            UserForm userForm = new UserForm();
            // Copy the bean from the database into the user form
            BeanUtils.copyProperties(userForm, output);
            // Now clear the identifying fields and zero the user id so that the admin can add a new user
            userForm.setUserId(0L);
            userForm.setUserName(null);
            userForm.setClientUserName(null);
            userForm.setFirstName(null);
            userForm.setLastName(null);
            // The status shown on the form comes from the lock flag: a locked account is copied as
            // "DISABLED" and an unlocked one as "ENABLED".
            if (output.isUserAccountLocked()) {
                userForm.setAccountStatus("DISABLED");
            } else {
                userForm.setAccountStatus("ENABLED");
            }
            // Now process the lists in the form by synchronizing them with all the possible objects
            // Process the roles
            List roles = userMgr.getAllRoles();
            userMgr.synchronizeLists(roles, userForm.getUserRoles());
            userForm.setAllRoles(roles);
            // Process the entities
            List entities = userMgr.getAllEntities();
            userMgr.synchronizeLists(entities, userForm.getUserEntities());
            userForm.setAllEntities(entities);
            // Process the departments
            List departments = userMgr.getAllDepartments();
            userMgr.synchronizeLists(departments, userForm.getUserDepartments());
            userForm.setAllDepartments(departments);
            // The dropdown gets the result of a second getAllDepartments call rather than the list
            // just passed through synchronizeLists.
            userForm.setAllDepartmentsDrpDwn(userMgr.getAllDepartments());
            // Populate all the groups
            userForm.setAllGroups(userMgr.getAllGroups());
            // When adjustments are available on the copied user, the adjustment access groups are
            // marked as changed on the new form.
            if (userForm.isAdjustmentsAvailable()) {
                userForm.setAdjustmentAccessgroupsChanged(true);
            }
            // Stored under the single-user form key instead of the list key, because the NEW_USER
            // forward leads to the add-user page rather than back to the list.
            request.setAttribute("user.details.form", userForm);
        } catch (FDRSystemException fse) {
            logger.error("unable to get User Manager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        } catch (UserManagementException ume) {
            logger.error(ume);
            populateActionErrors(ume, request, "error.usermanagement.general");
            return mapping.findForward("error");
        } finally {
            UserManager.close(userMgr);
        }
        logger.debug("copyUser <exit>");
        return mapping.findForward(NEW_USER);
    }
}
