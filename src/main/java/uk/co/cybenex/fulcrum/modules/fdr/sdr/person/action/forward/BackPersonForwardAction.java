/*
 * Saves a new transaction token and forwards to success, so the page reached by going back gets a
 * token that the session now holds. Neither the form nor the request parameters are read; the
 * debug lines only trace entry and exit.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.person.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;

public class BackPersonForwardAction extends FDRBaseAction {

    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(BackPersonForwardAction.class);


    /**
     * *
     * Saves a token and forwards to the success mapping
     *
     * @param mapping
     * @param form
     * @param request
     * @param response
     * @return Action Forward
     * @throws Exception
     */
    @Override
    public ActionForward execute(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
            throws Exception {

        logger.debug("execute : BackPersonForwardAction <entry>");

        logger.debug("execute : BackPersonForwardAction <exit>");
        //--
        saveToken(request);
        // No branching precedes this, so every call ends in the success forward unless saveToken
        // throws.
        return mapping.findForward("success");
    }
}
