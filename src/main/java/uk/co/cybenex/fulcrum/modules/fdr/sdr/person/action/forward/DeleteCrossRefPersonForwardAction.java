/*
 * Saves a new transaction token in the session and forwards to the success mapping. The form and
 * the request parameters are ignored, and the debug lines carry fixed text only. A following
 * request can compare its submitted token with the saved one through isTokenValid.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.person.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;

public class DeleteCrossRefPersonForwardAction extends FDRBaseAction {

    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(DeleteCrossRefPersonForwardAction.class);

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

        logger.debug("execute : DeleteCrossRefPersonForwardAction <entry>");

        logger.debug("execute : DeleteCrossRefPersonForwardAction <exit>");
        //--
        saveToken(request);
        // Where success points is set in the action mapping, not here.
        return mapping.findForward("success");
    }
}
