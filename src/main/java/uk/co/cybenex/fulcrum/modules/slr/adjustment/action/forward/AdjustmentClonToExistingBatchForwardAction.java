/*
 * Stores the AdjustmentForm's back-navigation path, as is, in the session key
 * "AdjustmentBackFormsPath" and returns the "success" forward; no token is saved and nothing else
 * on the form is read.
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
 * Class to forward to AdjustmentClonToExistingBatch .
 */
public class AdjustmentClonToExistingBatchForwardAction extends AdjustmentBaseForwardAction {
    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(AdjustmentClonToExistingBatchForwardAction.class);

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
        // Requires the mapping's form bean to be an AdjustmentForm, otherwise ClassCastException;
        // a null form fails on getBackFormsPath.
        AdjustmentForm form = (AdjustmentForm)incomingForm;

        String path = form.getBackFormsPath();
        // Overwrites any path left by an earlier action in the same session; a null path removes
        // the key, following HttpSession.setAttribute.
        setKeyValueInSession(request, "AdjustmentBackFormsPath", path);
        logger.debug("execute <exit>");

        return mapping.findForward("success");
    }
}
