/*
 * Opens the add product part group screen by storing a new Struts transaction token in the user's
 * session and then forwarding to the mapping's "success" view.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.productpartgroup.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;

/**
 * Forwards user to add product part group screen
 */
public class ShowAddProductPartGroupForwardAction extends FDRBaseAction {
    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(ShowAddProductPartGroupForwardAction.class);

    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("execute <entry>");
        
        //Puts a unique token into the session
        saveToken(request);

        logger.debug("execute <exit>");
        // The forward comes after saveToken, so the add screen is rendered while the new token is
        // in the session and can be carried in its form for a later token check on submit.
        return mapping.findForward("success");
    }
}
