/*
 * Stores the AdjustmentForm's back-navigation path in the session as "AdjustmentBackFormsPath" and
 * forwards to "success"; the form's other fields are not read.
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
 * Class to forward to AdjustmentNewAdjustment .
 */
public class AdjustmentNewAdjustmentForwardAction extends AdjustmentBaseForwardAction {
    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(AdjustmentNewAdjustmentForwardAction.class);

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
        // Throws ClassCastException if the mapping supplies a form bean other than AdjustmentForm.
        AdjustmentForm form = (AdjustmentForm)incomingForm;

        // The helper creates the session if absent; a null path removes the key instead of storing
        // null.
        setKeyValueInSession(request, "AdjustmentBackFormsPath", form.getBackFormsPath());
        logger.debug("execute <exit>");
        // No token is saved, so this forward leaves the session's current transaction token as it
        // was.
        return mapping.findForward("success");
    }
}
