/*
 * Passes the form's back-navigation path into the session under "AdjustmentBackFormsPath" and
 * returns the "success" forward configured for this mapping.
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
 * Class to forward to AdjustmentNewAdjustmentHeader .
 */
public class AdjustmentNewAdjustmentHeaderForwardAction extends AdjustmentBaseForwardAction {
    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(AdjustmentNewAdjustmentHeaderForwardAction.class);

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
        // Cast to AdjustmentForm; another form bean type throws ClassCastException and a null form
        // throws NullPointerException at the getter.
        AdjustmentForm form = (AdjustmentForm)incomingForm;

        // Stored as is, replacing any earlier value in the session; a null path removes the key.
        setKeyValueInSession(request, "AdjustmentBackFormsPath", form.getBackFormsPath());
        logger.debug("execute <exit>");
        // The path is not trimmed here, unlike the back actions that drop the last "~" segment.
        return mapping.findForward("success");
    }
}
