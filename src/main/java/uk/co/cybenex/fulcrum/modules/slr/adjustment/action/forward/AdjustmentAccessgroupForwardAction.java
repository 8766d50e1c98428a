/*
 * Forwards to the access group view after saving a fresh transaction token, so the page it leads
 * to can carry a token that a later submit is checked against; the incoming form is not read.
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;

/**
 * Class to forward to AdjustmentAccessgroup popup..
 */
public class AdjustmentAccessgroupForwardAction extends AdjustmentBaseForwardAction {
    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(AdjustmentAccessgroupForwardAction.class);

    /**
     * Executes the forward action for fetching the AdjustmentAccessgroup form.
     *
     * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping,
     * org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest,
     * javax.servlet.http.HttpServletResponse)
     */
    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm incomingForm,
            HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("execute <entry>");
        logger.debug("execute <exit>");
        // In Struts, saveToken stores a new token in the session and replaces any earlier one, so
        // a form rendered from an older page will no longer match.
        saveToken(request);
        return mapping.findForward("success");
    }
}
