/*
 * Struts action that reads nothing from the form or request and only logs entry and exit before
 * forwarding to the "success" mapping, so the mapping alone decides which page is shown.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.product.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;

public class ShowAddProductForwardAction extends FDRBaseAction {
    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(ShowAddProductForwardAction.class);

    /**
     * Forwards to the add product page.
     */
    @Override
    public ActionForward execute(ActionMapping mapping,
                                 ActionForm incomingForm,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
    throws Exception {
        logger.debug("execute <entry>");
        logger.debug("execute <exit>");
        return mapping.findForward("success");
    }
}
