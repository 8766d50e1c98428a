/*
 * Forwards to the access group edit view without touching the request, session or form: execute
 * only logs entry and exit and returns the mapping's "success" forward.
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;

/**
 * Class to forward to AdjustmentAccessgroup edit.
 */
public class AdjustmentAccessgroupEditForwardAction extends AdjustmentBaseForwardAction {
    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(AdjustmentAccessgroupEditForwardAction.class);

    /**
     * Executes the forward action for fetching the AdjustmentAccessgroup edit form.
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
        // Which page is shown is set entirely by the "success" forward in the Struts configuration
        // for this mapping; findForward returns null if no such forward, local or global, is
        // defined.
        return mapping.findForward("success");
    }
}
