/*
 * Copies the back-navigation path from the AdjustmentForm into the session key
 * "AdjustmentBackFormsPath", unchanged, then hands control to the "success" forward.
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentForm;

/**
 * Class to forward to AdjustmentLoadTypeColumns .
 */
public class AdjustmentLoadTypeColumnsForwardAction extends AdjustmentBaseForwardAction {
    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(AdjustmentLoadTypeColumnsForwardAction.class);

    /**
     * Executes the forward action for fetching the AdjustmentBatches form.
     *
     * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping,
     * org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest,
     * javax.servlet.http.HttpServletResponse)
     */
    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm incomingForm,
            HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("execute <entry>");
        // The mapping must bind an AdjustmentForm; otherwise ClassCastException.
        AdjustmentForm form = (AdjustmentForm)incomingForm;

        // Overwrites the value any earlier action stored under the same key; a null path removes
        // it.
        setKeyValueInSession(request, "AdjustmentBackFormsPath", form.getBackFormsPath());
        logger.debug("execute <exit>");
        // findForward returns null if no "success" forward, local or global, is configured.
        return mapping.findForward("success");
    }
}
