/*
 * Handles a logon request. The user name comes from SSO, from SiteMinder, or from the submitted
 * form after it passes validation, and LoginManager authenticates it inside a fresh HTTP session.
 * On success, loadConfiguration puts the business date in the session, filters the user's tasks by
 * licence, builds the menu HTML and sets the static row limits on FDRBaseActionForm. The last
 * successful login date is published under logon.form. Each exception type raised by the logon
 * maps to a forward; SSO and SiteMinder failures also invalidate the session, and Aptitude SSO can
 * redirect to an external login page through redirectToMap. LoginManager is closed in a finally
 * block whatever the outcome.
 */
package uk.co.cybenex.fulcrum.core.security.action;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;
import uk.co.cybenex.fulcrum.core.exceptions.AccountLockedException;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.LogonFailedException;
import uk.co.cybenex.fulcrum.core.exceptions.PasswordExpiredException;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.core.licencing.Licence;
import uk.co.cybenex.fulcrum.core.licencing.LicenceUtil;
import uk.co.cybenex.fulcrum.core.menu.MenuBar;
import uk.co.cybenex.fulcrum.core.menu.MenuBarBuilder;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.core.security.model.LoginManager;
import uk.co.cybenex.fulcrum.core.security.view.LogonForm;
import uk.co.cybenex.fulcrum.core.siteminder.SiteMinderUtil;
import uk.co.cybenex.fulcrum.core.sso.SSOUtil;
import uk.co.cybenex.fulcrum.core.system.model.SystemManager;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MenuBarHtmlEncoder;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

public class LogonAction extends FDRBaseAction {
    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(LogonAction.class);

    /**
     * Forward returned when a form-based logon hits an expired password; the user object then has
     * forcePasswordChange set.
     */
    private static String FORWARD_STR_SUCCESS_REQUIRES_PASSWORD_CHANGE = "success_requires_password_change";
    private static String SSOERROR = "ssoerror";

    /**
     * Request attribute key for a LogonForm that carries only the last successful login date to
     * the next view.
     */
    public static final String REQUEST_PARAM_LOGON_FORM = "logon.form";

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // The form used depends on whether we're logging on through SSO,
        // SiteMinder or the DB.
        LogonForm incomingForm = null;

        // SSO is checked first, so when SSO and SiteMinder are both enabled only this branch runs,
        // and the form built here holds no password.
        if (SSOUtil.isEnabled()) {

            // Only the user name is set on this form.
            incomingForm = new LogonForm();

            String username = SSOUtil.getUser(request.getUserPrincipal());

            // An empty SSO user name short-circuits to redirectToMap only when Aptitude SSO is on;
            // otherwise execution continues to the uppercase call.
            if (ApplicationUtils.isEmpty(username)
                    && SSOUtil.isAPTITUDE_SSOEnabled()) {
                return redirectToMap(mapping, request, response);

            } else {
                incomingForm.setUsername(username.toUpperCase()); // uppercase to aid comparison
            }

        } else if (SiteMinderUtil.isEnabled()) {

            // Only the user name is set on this form.
            incomingForm = new LogonForm();

            String username = SiteMinderUtil.getUser(request);

            // The name is uppercased here like the SSO name, and again after the FDRUser is built,
            // so all three sources reach login in upper case.
            incomingForm.setUsername(username.toUpperCase());

        } else {
            // ...otherwise as normal
            incomingForm = (LogonForm) form;

            // validate the incoming form.
            ActionErrors errors = incomingForm.validate(mapping, request);

            // On validation errors the errors are saved for the view and no logon is attempted; no
            // session is created or replaced on this path.
            if ((errors != null) && (errors.size() > 0)) {
                this.saveErrors(request, errors);

                return mapping.findForward("failure");
            }
        }

        FDRUser user = null;
        LoginManager loginManager = null;

        try {
            // actually login to the system
            loginManager = new LoginManager();

            // start a fresh session, replacing any existing one
            HttpSession session = request.getSession(false);
            // With no session, one is created. A session that already existed before this request
            // is invalidated and replaced, so its attributes are dropped and the id changes. A
            // session that is still new is reused as it is.
            if (session == null) {
                session = request.getSession(true);
            } else if (!session.isNew()) {
                session.invalidate();
                session = request.getSession(true);
            }

            // set the unique session id then add this user object to
            // the session.
            user = new FDRUser(incomingForm.getUsername(), incomingForm.getPassword());

            // ensure usernames are treated case-insensitively
            user.setUserName(user.getUserName().toUpperCase());

            // The session id is recorded on the user, and the user is stored under
            // uk.co.cybenex.security.userId before login is called. That attribute therefore
            // exists while LoginManager runs and on each failure path until the session is
            // invalidated.
            user.setSessionId(session.getId());
            session.setAttribute("uk.co.cybenex.security.userId", user);

            logger.debug("Attempting to logon");

            // now login...
            user = loginManager.login(user);

            // ...if we get here, we have successfully logged on.

            logger.debug("Successfully logged on");

            // if we get here, its OK to go in to the system and
            // do any due constructing.
            loadConfiguration(user, request);

            // set date of last successful logon
            LogonForm logonForm = new LogonForm();
            // A new LogonForm is used only to carry the date taken from the user object that login
            // returned.
            logonForm.setLastSuccessfulLogin(user.getLastSuccessfulLogin());
            request.setAttribute(REQUEST_PARAM_LOGON_FORM, logonForm);

            return mapping.findForward("success");
        } catch (PasswordExpiredException pee) {
            // In this catch, user is still the object built before login, because the assignment
            // from login never completed; configuration is loaded onto that object.
            logger.info("execute.PasswordExpiredException: " + pee.getMessage());

            // An exception thrown here is not handled by the later catch clauses of the same try;
            // it leaves execute once the finally block has run.
            loadConfiguration(user, request);

            // Only form-based logons get a forced password change; SSO and SiteMinder logons
            // continue as a normal success without the expiry being shown.
            if (!SSOUtil.isEnabled()
                    && !SiteMinderUtil.isEnabled()) {
                user.setForcePasswordChange(true);
                // The user is stored again under the same session key once the flag has been set.
                request.getSession(false).setAttribute(
                        "uk.co.cybenex.security.userId",
                        user);

                return mapping
                        .findForward(FORWARD_STR_SUCCESS_REQUIRES_PASSWORD_CHANGE);
            } else {
                // we dont pass on this to the end user in SSO or SiteMinder
                LogonForm logonForm = new LogonForm();
                logonForm.setLastSuccessfulLogin(user.getLastSuccessfulLogin());
                request.setAttribute(REQUEST_PARAM_LOGON_FORM, logonForm);
                return mapping.findForward("success");
            }
        } catch (AccountLockedException ale) {
            // Form logons go to the account_locked forward. SSO and SiteMinder logons get a queued
            // message and lose the session that holds the user, then go to error, or to the
            // external login redirect when Aptitude SSO is on.
            logger.error("execute.AccountLockedException: " + ale.getMessage());

            if (!SSOUtil.isEnabled()
                    && !SiteMinderUtil.isEnabled()) {
                return mapping.findForward("account_locked");
            } else if (SSOUtil.isEnabled()) {
                populateActionErrors(request, "sso.error.account.locked");

                // getSession(false) returns the session created earlier in this request, so
                // invalidating it discards the stored user object.
                HttpSession session = request.getSession(false);
                session.invalidate();

                if (!SSOUtil.isAPTITUDE_SSOEnabled())
                    return mapping.findForward("error");
                else
                    return redirectToMap(mapping, request, response);

            } else {
                populateActionErrors(request, "siteminder.error.account.locked");

                HttpSession session = request.getSession(false);
                session.invalidate();

                return mapping.findForward("error");
            }
        } catch (LogonFailedException lfe) {
            // The same routing as for a locked account, but with the access-denied message keys
            // and the failure forward for form logons.
            logger.error("execute.LogonFailedException: " + lfe.getMessage());

            if (!SSOUtil.isEnabled()
                    && !SiteMinderUtil.isEnabled()) {
                return mapping.findForward("failure");
            } else if (SSOUtil.isEnabled()) {
                populateActionErrors(request, "sso.error.account.access.denied");

                HttpSession session = request.getSession(false);
                session.invalidate();

                if (!SSOUtil.isAPTITUDE_SSOEnabled())
                    return mapping.findForward("error");
                else
                    return redirectToMap(mapping, request, response);

            } else {
                populateActionErrors(request, "siteminder.error.account.access.denied");

                HttpSession session = request.getSession(false);
                session.invalidate();

                return mapping.findForward("error");
            }
        } catch (FDRSystemException fse) {
            // System errors reuse the access-denied keys for SSO and SiteMinder, so those users
            // see the same message as for a rejected logon.
            logger.error("execute.FDRSystemException: " + fse);

            if (!SSOUtil.isEnabled()
                    && !SiteMinderUtil.isEnabled()) {
                return mapping.findForward("failure");
            } else if (SSOUtil.isEnabled()) {
                populateActionErrors(request, "sso.error.account.access.denied");
                HttpSession session = request.getSession(false);
                session.invalidate();

                if (!SSOUtil.isAPTITUDE_SSOEnabled())
                    return mapping.findForward("error");
                else
                    return redirectToMap(mapping, request, response);

            } else {
                populateActionErrors(request, "siteminder.error.account.access.denied");
                HttpSession session = request.getSession(false);
                session.invalidate();
                return mapping.findForward("error");
            }
        } catch (Exception e) {
            // Any other exception from the try block goes to the error forward whatever the logon
            // mode, without invalidating the session. This includes a NumberFormatException from a
            // non-numeric row limit rethrown by loadConfiguration.
            logger.error("execute.Exception: " + e);

            populateActionErrors(e, request, "error");

            return mapping.findForward("error");
        } finally {
            // Runs after every return and exception, including those from the catch blocks; close
            // receives null if the LoginManager constructor threw.
            LoginManager.close(loginManager);
        }
    }

    /**
     * Redirects the browser to the Aptitude login page and passes the current request URL,
     * URL-encoded, as the return address. The URL is built as loginUrl?referrer=encodedURL, so a
     * request URL containing a/b:c is sent as a%2Fb%3Ac.
     */
    private ActionForward redirectToMap(ActionMapping mapping,
                                        HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        String ssoAptLoginUrl = MessageResourcesHelper.getMessagex(
                "sso.aptitude.login.url", "");
        String ssoAptReferrer = MessageResourcesHelper.getMessagex(
                "sso.aptitude.referrer", "");

        // Both message keys must resolve to non-empty text. If either one yields the empty default
        // passed in, the error forward is used instead of a redirect.
        if (!ssoAptLoginUrl.isEmpty() && !ssoAptReferrer.isEmpty()) {

            String returnPath = URLEncoder.encode(request.getRequestURL()
                    .toString(), "UTF-8");
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append(ssoAptLoginUrl).append("?")
                    .append(ssoAptReferrer).append("=").append(returnPath);
            response.sendRedirect(urlBuilder.toString());
            // Returning null tells Struts that the response is already complete, so no forward is
            // processed after sendRedirect.
            return null;

        } else {

            return mapping.findForward("error");

        }
    }

    /**
     * Prepares the logged-on user and the session. It stores the business date string, filters
     * allowed tasks by licence, sets the menu HTML and sets the static row limits. It requires a
     * current session, since getSession(false) is dereferenced. Failures other than the
     * business-date lookup are logged and rethrown to execute, and the SystemManager is closed in
     * finally, even when its constructor threw.
     */
    private void loadConfiguration(FDRUser user, HttpServletRequest request)
            throws FDRSystemException, Exception {
        SystemManager systemManager = null;
        try {
            systemManager = new SystemManager(user);

            logger.debug("Fetching current business date");

            // Load default business date for user to session
            try {
                // A null date and any exception both fall back to the current date, so a failed
                // lookup does not stop the logon.
                Date businessDate = systemManager.getCurrentBusinessDate();

                if (businessDate != null) {
                    request.getSession(false).setAttribute(
                            "businessDate",
                            ApplicationUtils.dateToStringWithStandardFormatNew(businessDate));
                } else {
                    // No business date data found
                    request.getSession(false).setAttribute(
                            "businessDate",
                            ApplicationUtils.dateToStringWithStandardFormatNew(new Date()));
                }
            } catch (Exception e) {
                request.getSession(false).setAttribute(
                        "businessDate",
                        ApplicationUtils.dateToStringWithStandardFormatNew(new Date()));
            }

            // Filter user allowed task list based on license
            Licence license = LicenceUtil.getLicence(user);
            // The licence filter replaces the allowed task list before the menu is built, so the
            // builder receives the user with the filtered list.
            user.setAllowedTaskList(license.filterTaskList(user
                    .getAllowedTaskList()));

            logger.debug("Constructing menus. User: " + user);
            // construct main menu
            MenuBarBuilder builder = new MenuBarBuilder();
            MenuBar menuBar = builder.createMenuBar(user);
            user.setMenuBarHtml(MenuBarHtmlEncoder.encodeMenuBar(menuBar));

            // set the QUERY limit (i.e. maximum number
            // of rows that can be returned from db)
            // from the parameter table
            String paramValue = systemManager
                    .getParameter("data.max.rows.returned");
            // Null and empty both fall back to the message resource, because "".equals(null) is
            // false and the null test still runs. For example, an empty parameter and a resource
            // value of 500 give maxRows 500; a non-numeric value makes parseInt throw.
            if ("".equals(paramValue) || paramValue == null) {
                paramValue = MessageResourcesHelper
                        .getMessage("max.rows.returned");
            }
            // maxRows is static, so each logon sets the limit for every FDRBaseActionForm in the
            // JVM, not only for this user.
            FDRBaseActionForm.maxRows = Integer.parseInt(paramValue);

            // set the number of rows that are displayed on the current page,
            // once the first query limit is reached ( paging facility)
            // from
            // the parameter table
            paramValue = systemManager.getParameter("data.max.rows.per.page");
            if ("".equals(paramValue) || paramValue == null) {
                paramValue = MessageResourcesHelper.getMessage("page.max.rows.per.page");
            }
            // This is static as well, so the latest logon's per-page value applies to all users.
            FDRBaseActionForm.maxRowsPerPage = Integer.parseInt(paramValue);
            logger.debug("Parameters loaded");
        } catch (FDRSystemException fse) {
            logger.error("loadConfiguration.FDRSystemException: " + fse);

            throw fse;
        } catch (Exception e) {
            logger.error("loadConfiguration.Exception: " + e);

            throw e;
        } finally {
            SystemManager.close(systemManager);
        }
    }
}
