/*
 * Copies the form's back-navigation path unchanged into the session under
 * "AdjustmentBackFormsPath" before forwarding to "success", so the next page finds the path in the
 * session.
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
 * Class to forward to AdjustmentClonToCurrentBatch .
 */
public class AdjustmentClonToCurrentBatchForwardAction extends AdjustmentBaseForwardAction {
    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(AdjustmentClonToCurrentBatchForwardAction.class);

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
        // The mapping must supply an AdjustmentForm; a different form bean throws
        // ClassCastException and a missing one throws NullPointerException on the getter.
        AdjustmentForm form = (AdjustmentForm)incomingForm;

        String path = form.getBackFormsPath();
        // The session is created if absent; a null path removes the attribute instead of storing
        // null.
        setKeyValueInSession(request,"AdjustmentBackFormsPath",path);
        logger.debug("execute <exit>");
        return mapping.findForward("success");
    }
}
