/*
 * Shows the add IPE page after Struts saveToken stores a new transaction token in the session, so
 * a handler that checks the token can spot a duplicate or stale submission. Always forwards to
 * success.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.ipe.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;

/**
 * Forward Action class that saves a transaction token and shows the add IPE page
 */
public class ShowAddIpeForwardAction extends FDRBaseAction {
    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(ShowAddIpeForwardAction.class);

    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("execute <entry>");
        // Runs before the forward so the page rendered next can include the token.
        saveToken(request);
        logger.debug("execute <exit>");
        return (mapping.findForward("success"));
    }
}
