/*
 * Prepares the adjustment type view: stores the AdjustmentTypeForm's back-navigation path in the
 * session as "AdjustmentBackFormsPath", saves a new transaction token and returns the "success"
 * forward.
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentTypeForm;

/**
 * Class to forward to AdjustmentType popup..
 */
public class AdjustmentTypeForwardAction extends AdjustmentBaseForwardAction {
    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(AdjustmentTypeForwardAction.class);

    /**
     * Executes the forward action for fetching the AdjustmentType form.
     *
     * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping,
     * org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest,
     * javax.servlet.http.HttpServletResponse)
     */
    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm incomingForm,
            HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("execute <entry>");
        // Unlike the AdjustmentForm actions, the form bean must be an AdjustmentTypeForm; an
        // AdjustmentForm or any other type throws ClassCastException.
        AdjustmentTypeForm form = (AdjustmentTypeForm)incomingForm;

        // Shares the session key with the other adjustment actions, so it replaces whatever path
        // they stored; a null path removes it.
        setKeyValueInSession(request, "AdjustmentBackFormsPath", form.getBackFormsPath());
        logger.debug("execute <exit>");
        saveToken(request);
        return mapping.findForward("success");
    }
}
