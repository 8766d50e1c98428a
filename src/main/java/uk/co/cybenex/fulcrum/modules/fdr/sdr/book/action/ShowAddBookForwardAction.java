/*
 * Prepares the add-book screen: execute saves a Struts transaction token and forwards to
 * "success", with no form handling.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.book.action;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;

public class ShowAddBookForwardAction extends FDRBaseAction {
    
    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(ShowAddBookForwardAction.class);

    @Override
    public ActionForward execute( ActionMapping      mapping,
                                  ActionForm         incomingForm,
                                  HttpServletRequest request,
                                  HttpServletResponse response)
                                  throws Exception {

        logger.debug("execute <entry>");
        // saveToken stores a fresh token in the session. A later submit handler can check it with
        // isTokenValid to reject a form posted twice or out of order.
        saveToken(request);

        logger.debug("execute <exit>");
        return mapping.findForward( "success" );
    }
    
}
