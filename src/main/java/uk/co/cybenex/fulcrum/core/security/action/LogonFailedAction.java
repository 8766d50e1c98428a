/*
 * Handles the request sent here after a failed logon. It queues the error.login.failure message
 * through the inherited helper and returns the mapping's failure forward, where the view can show
 * that message.
 */
package uk.co.cybenex.fulcrum.core.security.action;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;

/**
 *  Action to forward client to when failed to login
 */
public class LogonFailedAction extends FDRBaseAction {
    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(LogonFailedAction.class);

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("execute <entry>");

        populateActionErrors(request, "error.login.failure");

        logger.debug("execute <exit>");

        // The failure forward must exist in this action's mapping, or findForward returns null.
        return mapping.findForward("failure");
    }
}
