/*
 * Sets up the view page the same way as the other forward actions in this package: a fresh
 * transaction token goes into the session, then the mapping's "success" forward is returned.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.generallookup.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;

public class ViewGeneralLookupForwardAction extends FDRBaseAction {

    /**
     * One logger per action instance, obtained through FdrLogger and cast back to that type; it
     * only records entry and exit.
     */
    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(ViewGeneralLookupForwardAction.class);

    public org.apache.struts.action.ActionForward execute( ActionMapping mapping, ActionForm incomingForm,
            HttpServletRequest request, HttpServletResponse response ) throws Exception {
        logger.debug("execute <entry>");
        saveToken( request );
        logger.debug("execute <exit>");
        return mapping.findForward( "success" );
    }


}
