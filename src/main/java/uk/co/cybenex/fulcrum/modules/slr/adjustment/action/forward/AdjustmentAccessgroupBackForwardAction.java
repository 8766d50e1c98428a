package uk.co.cybenex.fulcrum.modules.slr.adjustment.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentAccessgroupForm;

/**
 * Class to fetch a AdjustmentAccessgroups Back FORWARD. A cancel action for forwarding back to the
 * AdjustmentAccessgroup page.
 */
public class AdjustmentAccessgroupBackForwardAction extends AdjustmentBaseForwardAction {
    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(AdjustmentAccessgroupBackForwardAction.class);

    /**
     * Executes the forward action for fetching a AdjustmentAccessgroups back form.
     *
     * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping,
     * org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest,
     * javax.servlet.http.HttpServletResponse)
     */
    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm incomingForm,
            HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Copies the back path from the submitted form into the session under
        // AdjustmentBackFormsPath. That key is shared with every other forward action in this
        // package, so the last action run decides its value.
        logger.debug("execute <entry>");
        // The mapping must bind an AdjustmentAccessgroupForm. Any other form type throws
        // ClassCastException, and a missing form throws NullPointerException on the next line.
        AdjustmentAccessgroupForm form = (AdjustmentAccessgroupForm)incomingForm;

        // The path is stored as given, with no entry trimmed. A null path removes the attribute,
        // per the servlet session contract.
        setKeyValueInSession(request, "AdjustmentBackFormsPath", form.getBackFormsPath());

        logger.debug("execute <exit>");
        return mapping.findForward("success");

    }
}
