/*
 * Prepares the adjustment view: the form's back-navigation path is stored in the session as
 * "AdjustmentBackFormsPath", a new transaction token is saved, and the "success" forward is
 * returned.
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
 * Class to forward to Adjustment popup..
 */
public class AdjustmentForwardAction extends AdjustmentBaseForwardAction {
    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(AdjustmentForwardAction.class);

    /**
     * Executes the forward action for fetching the Adjustment form.
     *
     * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping,
     * org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest,
     * javax.servlet.http.HttpServletResponse)
     */
    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("execute <entry>");
        // Needs an AdjustmentForm from the mapping; another type throws ClassCastException.
        AdjustmentForm incomingForm = (AdjustmentForm)form;

        // Stored unchanged, replacing any earlier value; a null path removes the key.
        setKeyValueInSession(request,"AdjustmentBackFormsPath",incomingForm.getBackFormsPath());
        logger.debug("execute <exit>");
        // The token lets a later submit from the resulting page be checked against the session,
        // which guards against the same form being posted twice.
        saveToken(request);
        return mapping.findForward("success");
    }
}
