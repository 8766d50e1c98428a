/*
 * Looks up the stored batches form in the session's form history, then saves a transaction token
 * and returns the "success" forward. The session is only read here, never created or changed, and
 * the lookup result does not affect which forward is returned.
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.action.forward;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;

/**
 * Class to forward to the AdjustmentBatches delete form.
 */
public class AdjustmentBatchesDeleteForwardAction extends AdjustmentBaseForwardAction {
    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(AdjustmentBatchesDeleteForwardAction.class);

    /**
     * Executes the forward action for fetching the AdjustmentBatches delete form.
     *
     * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping,
     * org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest,
     * javax.servlet.http.HttpServletResponse)
     */
    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("execute <entry>");

        // getSession(false) returns null rather than creating a session when none exists.
        HttpSession session = request.getSession(false);

        // With no session or no "form.history.map" attribute the lookup falls through to a null
        // form; a map that lacks "adjustment.batches.form" also yields null.
        Object object = (session != null) ? session.getAttribute("form.history.map") : null;
        if (object != null) {
            Map map = (HashMap)object;
            form = (ActionForm)map.get("adjustment.batches.form");
        } else {
            form = null;
        }
        logger.debug("execute <exit>");
        saveToken(request);
        return mapping.findForward("success");
    }
}
