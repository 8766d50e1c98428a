package uk.co.cybenex.fulcrum.modules.slr.adjustment.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentForm;

/**
 * Class to fetch a Adjustments Back FORWARD. A cancel action for forwarding back to the
 * Adjustment page.
 */
public class AdjustmentBackForwardAction extends AdjustmentBaseForwardAction {
    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(AdjustmentBackForwardAction.class);

    /**
     * Executes the forward action for fetching a Adjustments back form.
     *
     * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping,
     * org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest,
     * javax.servlet.http.HttpServletResponse)
     */
    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("execute <entry>");
        // The mapping must bind an AdjustmentForm. Any other form type throws ClassCastException.
        AdjustmentForm incomingForm = (AdjustmentForm)form;

        // Must not be null, because lastIndexOf below would throw NullPointerException.
        String path = incomingForm.getBackFormsPath();
        // drop the last "~"-separated entry of the path, if there is one
        if  (path.lastIndexOf("~") != -1 ) {
            // Example: "list~batch~edit" is stored as "list~batch", and "list~" becomes "list".
            // Each back step removes exactly one level.
            setKeyValueInSession(request, "AdjustmentBackFormsPath", path.substring(0, path.lastIndexOf("~")));
        } else {
            // With no separator the whole path is kept. Backing out of the first level therefore
            // leaves the path as it was rather than emptying it.
            setKeyValueInSession(request, "AdjustmentBackFormsPath", path);
        }
        logger.debug("execute <exit>");
        return mapping.findForward("success");

    }
}
