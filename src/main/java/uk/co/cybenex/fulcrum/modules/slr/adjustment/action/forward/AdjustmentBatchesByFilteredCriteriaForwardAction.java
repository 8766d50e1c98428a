/*
 * Carries the back-navigation path from a batches form into the session under
 * "AdjustmentBackFormsPath", where later adjustment actions and pages can read it, then returns
 * the "success" forward.
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentBatchesForm;

/**
 * Class to forward to AdjustmentBatches by FilteredCriteria .
 */
public class AdjustmentBatchesByFilteredCriteriaForwardAction extends AdjustmentBaseForwardAction {
    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(AdjustmentBatchesByFilteredCriteriaForwardAction.class);

    /**
     * Executes the forward action for fetching the AdjustmentBatches form.
     *
     * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping,
     * org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest,
     * javax.servlet.http.HttpServletResponse)
     */
    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("execute <entry>");
        // The cast requires the mapping's form bean to be an AdjustmentBatchesForm; any other type
        // throws ClassCastException, and a null form fails on the getter below.
        AdjustmentBatchesForm incomform = (AdjustmentBatchesForm)form;
        // setKeyValueInSession creates the session if needed; a null path removes the attribute,
        // as HttpSession.setAttribute does for null values.
        setKeyValueInSession(request,"AdjustmentBackFormsPath",incomform.getBackFormsPath());
        logger.debug("execute <exit>");
        return mapping.findForward("success");
    }
}
