/*
 * Ends a user's web session on logout and, when both single sign-on flags are set, also ends the
 * Aptitude bus session named in a sign-on cookie. execute logs the user out through LoginManager
 * and invalidates the HTTP session only if an established session exists, then calls
 * logoutFromAptBusServer. That method reads the bus host, port and cookie name from message
 * resources, parses the cookie, connects to the bus, logs out and resets the cookie. Exceptions
 * reaching execute are logged, recorded as action errors and forwarded to "error".
 */
package uk.co.cybenex.fulcrum.core.security.action;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.aptitude.bus.DataFormatRegistry;
import uk.co.cybenex.aptitude.bus.ExecutorBusSession;
import uk.co.cybenex.aptitude.jsf.session.SessionManagementCookie;
import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.core.security.model.LoginManager;
import uk.co.cybenex.fulcrum.core.sso.AptitudeHttpFilter;
import uk.co.cybenex.fulcrum.core.sso.SSOUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * Action to handle logouts
 */

public class LogoutAction extends FDRBaseAction
{
    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(LogoutAction.class);

	/**
	 * Default constructor
	 */
	public LogoutAction()
	{
		super();
	}

	/**
	 * @see FDRBaseAction#execute(ActionMapping, ActionForm,
	 *      HttpServletRequest, HttpServletResponse)
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
		HttpServletRequest request, HttpServletResponse response) throws Exception
	{
        LoginManager manager = null;
        
        try
        {
        	// getSession(false) returns null rather than creating a session, and a new session has
        	// not yet been joined by the client, so logout and invalidation only happen for an
        	// established session.
        	if (request.getSession(false) != null && request.getSession(false).isNew() == false)
        	{     
            	manager = new LoginManager();
            	
                FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            	manager.logout(user);

                //invalidate session
                HttpSession session = request.getSession(false);        
                // Invalidation comes after the user is read and logged out, because reading
                // attributes from an invalidated session throws IllegalStateException.
                session.invalidate();
        	}
        	// This sits outside the session check, so the bus logout is attempted even when there
        	// was no established session.
        	if (SSOUtil.isEnabled() && SSOUtil.isAPTITUDE_SSOEnabled()) 
        		logoutFromAptBusServer(request, response);
        }
        catch (FDRSystemException fse)
        {
        	logger.error("Logout failed", fse);
            populateActionErrors(fse, request, "error.logout.failure");
            return (mapping.findForward("error"));
        }
        catch (Exception e)
        {
        	logger.error(e);
        	populateActionErrors(e, request, "error.logout.failure");
        	return (mapping.findForward("error"));
        }
        finally
        {
        	// Runs on every path, including the error forwards; manager is still null when the
        	// session branch was skipped.
        	LoginManager.close(manager);
        }

        return (mapping.findForward("success"));
	}

	private void logoutFromAptBusServer(HttpServletRequest request, HttpServletResponse response) {
		String busHost = MessageResourcesHelper.getMessagex( "sso.aptitude.bus.host", "");
		int busPort = Integer.parseInt(MessageResourcesHelper.getMessagex( "sso.aptitude.bus.port", ""));
		String cookieName = MessageResourcesHelper.getMessagex( "sso.aptitude.cookie.name", "");
		HttpServletRequest req = request;

		Cookie[] cookies = req.getCookies();
		
		String projectAndFolderName = null;
		String sessionID = null;
		
		// The loop does not stop at a match, so if several cookies share the configured name, the
		// last one supplies the project/folder name and session id.
		for (int i=0; cookies != null && i < cookies.length; i++) {
			if (cookies[i].getName().equals(cookieName)) {
				SessionManagementCookie manager = new SessionManagementCookie(cookies[i].getValue());
				projectAndFolderName = manager.getProjectAndFolderName();
				sessionID = manager.getSessionId();
			}
		}

		// Both values come only from a matching cookie; without one, no bus connection is made and
		// the cookie is not reset.
		if (projectAndFolderName != null && sessionID != null) {
			ExecutorBusSession connection = null;
			try {
				connection = ExecutorBusSession.connect(new DataFormatRegistry(),
		            projectAndFolderName, sessionID,
		            req.getLocalAddr(),
		            busHost, busPort,60000,
		            30, 1, false);
				connection.logout();
			}
			catch (Exception e) {
				// Connect or logout failures are only logged, so execute still goes on to its
				// "success" forward.
				logger.error("Single sign-on logout failed", e);
			}
		    finally
		    {
		        // The cookie is reset whether or not the bus logout succeeds, so the browser no
		        // longer carries the sign-on.
		        AptitudeHttpFilter.setAptitudeSSOCookie(request, response, cookieName, false, null);
		        // Disconnect only when connect returned a session; a failed connect leaves
		        // connection null.
		        if (connection != null) connection.disconnect();
		    }
		}
	}
	
}
