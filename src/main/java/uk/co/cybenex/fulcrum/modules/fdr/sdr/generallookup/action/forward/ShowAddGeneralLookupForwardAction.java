/*
 * Acts as a pass-through before showing the add page: ignoring the incoming form, it stores a new
 * transaction token in the session and returns the mapping's "success" forward, so routing is
 * decided by configuration rather than code.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.generallookup.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;

public class ShowAddGeneralLookupForwardAction extends FDRBaseAction {

    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(ShowAddGeneralLookupForwardAction.class);

    public org.apache.struts.action.ActionForward execute( ActionMapping mapping, ActionForm incomingForm,
            HttpServletRequest request, HttpServletResponse response ) throws Exception {
        logger.debug("execute <entry>");
        // Each call replaces any token already saved, so only the newest page holds the current
        // one.
        saveToken( request );
        logger.debug("execute <exit>");
        return mapping.findForward( "success" );
    }


}
