/*
 * Saves a new transaction token for the session and forwards to the success mapping. Nothing from
 * the form or the request is read; the two debug lines only trace entry and exit.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.person.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;

public class ViewPersonsForwardAction extends FDRBaseAction {

    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(ViewPersonsForwardAction.class);

    @Override
    public ActionForward execute(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
            throws Exception {

        logger.debug("execute : ViewPersonsForwardAction <entry>");

        logger.debug("execute : ViewPersonsForwardAction <exit>");
        //--
        saveToken(request);
        // The success forward is the only result this action produces.
        return mapping.findForward("success");
    }
}
