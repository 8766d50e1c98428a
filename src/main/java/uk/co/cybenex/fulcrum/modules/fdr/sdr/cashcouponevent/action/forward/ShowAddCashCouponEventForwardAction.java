/*
 * Prepares the add-event screen by issuing a fresh Struts transaction token for the session, then
 * forwards to the mapping's success target.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.cashcouponevent.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;

public class ShowAddCashCouponEventForwardAction extends FDRBaseAction{

    private FdrLogger logger;

    public ShowAddCashCouponEventForwardAction() {
        super();
        logger = (FdrLogger) FdrLogger.getLogger(
                         ShowAddCashCouponEventForwardAction.class);
    }

    @Override
    public ActionForward execute(ActionMapping mapping,
                                 ActionForm incomingForm,
                                 HttpServletRequest request,
                                 HttpServletResponse response) throws Exception {
        logger.debug("execute <entry>");

        // saveToken stores a new token in the session for the page to embed, so a later submit
        // action can check it with isTokenValid and reject a duplicate or stale submission;
        // without this line such a check fails.
        saveToken(request);

        logger.debug("execute <exit>");
        return mapping.findForward( "success" );
    }
}
