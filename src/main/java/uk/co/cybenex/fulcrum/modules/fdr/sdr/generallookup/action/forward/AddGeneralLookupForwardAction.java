/*
 * Prepares for the add screen without reading the submitted form: it records a fresh Struts
 * transaction token against the session, then hands control to whatever view the action mapping
 * configures under the name "success".
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.generallookup.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;

public class AddGeneralLookupForwardAction extends FDRBaseAction {

    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(AddGeneralLookupForwardAction.class);

    public org.apache.struts.action.ActionForward execute( ActionMapping mapping, ActionForm incomingForm,
            HttpServletRequest request, HttpServletResponse response ) throws Exception {
        logger.debug("execute <entry>");
        // Saving the token before forwarding lets the next page carry it for a later
        // duplicate-submit check.
        saveToken( request );
        logger.debug("execute <exit>");
        return mapping.findForward( "success" );
    }


}
