/*
 * Steps one level back in a "~"-separated trail of form paths: it drops the last segment of the
 * form's back path, stores the result in the session as "AdjustmentBackFormsPath", saves a new
 * transaction token and returns "success".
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
 * Class to fetch a Adjustments Back FORWARD. A cancel action for forwarding back to the
 * Adjustment page.
 */
public class AdjustmentEditBackForwardAction extends AdjustmentBaseForwardAction {
    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(AdjustmentEditBackForwardAction.class);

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
        AdjustmentForm incomingForm = (AdjustmentForm)form;

        String path = incomingForm.getBackFormsPath();
        // Only the last "~" counts: "a~b~c" becomes "a~b", "a~" becomes "a", "~a" becomes the
        // empty string, and a path without "~", such as "a", is stored unchanged; a null path
        // throws NullPointerException.
        if  (path.lastIndexOf("~") != -1 ) {
               setKeyValueInSession(request, "AdjustmentBackFormsPath", path.substring(0, path.lastIndexOf("~")));
        }
        else
        {
            setKeyValueInSession(request, "AdjustmentBackFormsPath", path);
        }
        logger.debug("execute <exit>");
        // Saving a new token replaces the previous one held in the session.
        saveToken(request);
        return mapping.findForward("success");

    }
}
