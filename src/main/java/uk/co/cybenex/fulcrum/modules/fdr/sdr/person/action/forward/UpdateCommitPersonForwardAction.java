/*
 * Replaces the session's transaction token with a new one via saveToken and forwards to success,
 * leaving the form untouched. Because the old token is replaced, a page rendered before this call
 * no longer passes an isTokenValid check afterwards.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.person.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;

public class UpdateCommitPersonForwardAction extends FDRBaseAction {

    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(UpdateCommitPersonForwardAction.class);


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

        logger.debug("execute : UpdateCommitPersonForwardAction <entry>");

        logger.debug("execute : UpdateCommitPersonForwardAction <exit>");
        //--
        saveToken(request);
        // Every call returns this same forward; the mapping alone decides the next page.
        return mapping.findForward("success");
    }
}
