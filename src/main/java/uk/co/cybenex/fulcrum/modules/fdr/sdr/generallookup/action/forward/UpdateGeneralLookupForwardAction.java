/*
 * Runs before the update page: it saves a new Struts transaction token in the user's session and
 * forwards to the view mapped as "success"; the form and response are not used.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.generallookup.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;

public class UpdateGeneralLookupForwardAction extends FDRBaseAction {

    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(UpdateGeneralLookupForwardAction.class);

    public org.apache.struts.action.ActionForward execute( ActionMapping mapping, ActionForm incomingForm,
            HttpServletRequest request, HttpServletResponse response ) throws Exception {
        logger.debug("execute <entry>");
        // The token is set here so a later handler can test the update post with isTokenValid.
        saveToken( request );
        logger.debug("execute <exit>");
        return mapping.findForward( "success" );
    }


}
