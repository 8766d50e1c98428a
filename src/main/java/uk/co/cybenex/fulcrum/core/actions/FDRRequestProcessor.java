/*
 * Runs security checks before Struts dispatches each request and tells Struts whether to continue.
 * It rejects suspicious query strings, lets a fixed set of public paths through and, for every
 * other path, requires a user in the session whose allowed tasks permit the path. Each rejection
 * sends a redirect and makes the method return false.
 */
package uk.co.cybenex.fulcrum.core.actions;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.RequestProcessor;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.AccessNotPermittedException;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.core.security.util.AccessControlTaskDefinitions;
import uk.co.cybenex.fulcrum.core.security.util.AccessController;
import uk.co.cybenex.fulcrum.core.sso.SSOUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * Custom RequestProcessor for the FDR application.
 *
 */
public class FDRRequestProcessor extends RequestProcessor implements AccessControlTaskDefinitions {
	/**
	 * The cast holds only if this logger name was first created through FdrLoggerFactory.
	 */
	private FdrLogger logger = (FdrLogger)FdrLogger.getInstance(FDRRequestProcessor.class);

	/**
	 * This method overrides <code>Struts</code> method.
	 * in order to allow custom processing to be inserted before the <code>Struts</code> processing
	 * is applied to a request. We use this method to do security checks.
	 *
	 * @param request The <code>HttpServletRequest</code> we are processing
	 * @param response The <code>HttpServletResponse</code> we are creating
	 * @return true if processing should continue
	 */
  @SuppressWarnings({"unchecked"})
	protected boolean processPreprocess(HttpServletRequest request,
										HttpServletResponse response) {
		logger.debug("processPreprocess <entry>");

		// Stays true unless a check fails; every branch that sets it false also sends a redirect.
		boolean allowActionToProceed = true;

		String path = null;
		String username = "";
		try {
            // Check for malformed query string which could be an attempted attack
            if (request != null && request.getQueryString() != null) {
                // Upper-casing makes both checks case-insensitive, so "dispatch=view" becomes
                // "DISPATCH=VIEW" and matches "DISPATCH=".
                String queryString = request.getQueryString().toUpperCase();
                // A query string without a dispatch parameter is only logged, not rejected.
                if (queryString.toUpperCase().indexOf("DISPATCH=") < 0) {
                    logger.warn("Query String '" + queryString + "' contains parameters");
                }
                if (!ApplicationUtils.validateQueryString(queryString)) {
                    logger.error("Suspicious query string '" + queryString + "' found");
                    response.sendRedirect(request.getContextPath() + "/" + "accessNotPermitted.do");
                    // Returning false tells Struts the response is handled and stops further
                    // processing.
                    return false;
                }
            }

			path = processPath(request, response);
			logger.debug("REQUEST RECEIVED for path \"" + path + "\"");

			// These public paths need no logged-in user.
			if( path.equals("/welcome") || path.equals("/logon") ||
          path.equals("/error") || path.equals("/accountLocked") ||
          path.equals("/logonFailed") ||
					path.equals("/logout") || path.equals("/timedout") ||
          path.equals("/about") || path.equals("/splash")) {
				logger.debug("REQUEST ACCEPTED for path \"" + path + "\"");
				return true;
			}

			FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
		   //if user is not in session
      if (user == null) {
			  // Missing user: with SSO off the user goes to the timed-out page; with SSO on but
			  // the second SSO flag off, to SSOerror.jsp; with both on, to the configured map.url,
			  // or SSOerror.jsp when that message is empty.
			  allowActionToProceed = false;
        if (SSOUtil.isEnabled()) {
          if (!SSOUtil.isAPTITUDE_SSOEnabled()) {
           response.sendRedirect(request.getContextPath() + "/" + "SSOerror.jsp");
          } else {
            String mapUrl = MessageResourcesHelper.getMessagex("map.url", "");
            if (!mapUrl.equals("")) {
              response.sendRedirect(mapUrl);
            } else {
              response.sendRedirect(request.getContextPath() + "/" + "SSOerror.jsp");
            }
          }
        } else {
          response.sendRedirect(request.getContextPath() + "/" + "/timedout" + ".do");
        }
      } else {
				username = user.getUserName();
				AccessController accessController = AccessController.getInstance();
				// Permission is decided only by whether this call throws; the catch below turns
				// AccessNotPermittedException into a redirect.
				accessController.actionPermitted(user.getAllowedTaskList(), path);

				logger.debug("ACTION PERMITTED for path \"" + path + "\" by user \"" + username + "\"");
			}
		} catch (AccessNotPermittedException anpe) {
			logger.debug("processPreprocess <error>");

			logger.error(anpe);
			logger.error("ACTION REJECTED path \"" + path + "\" + user \"" + username + "\"");

			allowActionToProceed = false;

			try {
        response.sendRedirect(request.getContextPath() + "/" + "accessNotPermitted.do");
			} catch (IOException ioe) {
				logger.error(
					"Failed to redirect to Error Page");
			}
		} catch (FDRSystemException fdse) {
			logger.debug("processPreprocess <error>");
			logger.error(fdse);

			allowActionToProceed = false;

			try {
       response.sendRedirect(request.getContextPath() + "/" + "error.do");
			} catch (IOException ioe) {
				logger.error(
					"Failed to redirect to Error Page");
			}
		} catch (IOException ioe) {
			logger.debug("processPreprocess <error>");
			logger.error(ioe);

			allowActionToProceed = false;

			try {
        response.sendRedirect(request.getContextPath() + "/" + "error.do");
			} catch (IOException ioe1) {
				logger.error(
					"Failed to redirect to Error Page");
			}
			logger.debug(ioe);
		} finally {
			// Runs on the early returns too.
			logger.debug("processPreprocess <exit>");
		}

		// False here always means a redirect was attempted.
		return allowActionToProceed;
	}
}
