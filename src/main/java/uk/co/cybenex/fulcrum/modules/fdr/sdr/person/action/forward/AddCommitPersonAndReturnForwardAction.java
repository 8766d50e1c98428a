/*
 * Saves a new Struts transaction token for the user's session and forwards to the mapping's
 * success target. The incoming form is not read, and the two debug lines only mark entry and exit.
 * A later request can check the token with isTokenValid to tell a fresh submission from a repeated
 * one.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.person.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;

public class AddCommitPersonAndReturnForwardAction extends FDRBaseAction {

    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(AddCommitPersonAndReturnForwardAction.class);


    /**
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

        logger.debug("execute : AddCommitPersonAndReturnForwardAction <entry>");

        logger.debug("execute : AddCommitPersonAndReturnForwardAction <exit>");
        //--
        saveToken(request);
        // The forward name is fixed, so where success leads is decided entirely by the action
        // mapping configuration.
        return mapping.findForward("success");
    }
}
