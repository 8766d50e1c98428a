/*
 * Keeps the back-navigation trail by writing the form's path into the session as
 * "AdjustmentBackFormsPath", then forwards to "success"; unlike the back actions, the path is not
 * shortened.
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
 * Class to forward to AdjustmentClonToNewBatch .
 */
public class AdjustmentClonToNewBatchForwardAction extends AdjustmentBaseForwardAction {
    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(AdjustmentClonToNewBatchForwardAction.class);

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
        // Cast to AdjustmentForm; a form bean of another type throws ClassCastException.
        AdjustmentForm form = (AdjustmentForm)incomingForm;

        String path = form.getBackFormsPath();
        // Creates the session when absent and replaces any earlier value; null removes the key.
        setKeyValueInSession(request, "AdjustmentBackFormsPath", path);
        logger.debug("execute <exit>");
        // The target page comes solely from the "success" forward configured for this mapping.
        return mapping.findForward("success");
    }
}
