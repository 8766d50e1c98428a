/*
 * Stores a new transaction token in the session with saveToken and forwards to the success mapping
 * without reading the form. The token replaces any earlier one, so a form rendered before this
 * call no longer matches when checked with isTokenValid.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.person.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;

public class AddCrossRefPersonForwardAction extends FDRBaseAction {

    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(AddCrossRefPersonForwardAction.class);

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

        logger.debug("execute : AddCommitPersonForwardAction <entry>");
        //--
        logger.debug("execute : AddCommitPersonForwardAction <exit>");
        //--
        saveToken(request);
        // The target is whatever the mapping names success; this class adds no condition of its
        // own.
        return mapping.findForward("success");
    }
}
