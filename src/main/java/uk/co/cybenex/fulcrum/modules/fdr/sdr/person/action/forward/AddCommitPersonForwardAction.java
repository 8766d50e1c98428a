/*
 * Issues a fresh transaction token through Struts saveToken before forwarding to success, so the
 * next form posted from the target page can be checked against it. Nothing from the form or the
 * request parameters is used.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.person.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;

public class AddCommitPersonForwardAction extends FDRBaseAction {

    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(AddCommitPersonForwardAction.class);

    @Override
    public ActionForward execute(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
            throws Exception {

        logger.debug("execute : AddCommitPersonForwardAction <entry>");

        logger.debug("execute : AddCommitPersonForwardAction <exit>");
        //--
        saveToken(request);
        // Only the success forward is returned; the sole other outcome is an exception.
        return mapping.findForward("success");
    }
}
