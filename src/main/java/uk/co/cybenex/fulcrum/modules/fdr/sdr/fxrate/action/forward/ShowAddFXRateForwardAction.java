package uk.co.cybenex.fulcrum.modules.fdr.sdr.fxrate.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;

/**
 * Action class to forward to the add screen for FX Rate.
 */
public class ShowAddFXRateForwardAction extends FDRBaseAction
{
    private FdrLogger logger = (FdrLogger)FdrLogger.getLogger( ShowAddFXRateForwardAction.class );


    /**
     * Method execute.
     * 
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return ActionForward
     * @throws Exception
     */
    @Override
    public ActionForward execute( ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response ) throws Exception
    {
        // log incoming
        logger.debug( "execute <entry>" );

        // Save a transaction token for the add form
        saveToken( request );

        // Carry out the forward
        logger.debug( "execute <exit>" );
        // A transaction token is saved in the session before forwarding. The add form carries it,
        // so a repeated or stale submission of that form can be detected.
        return mapping.findForward( "success" );
    }
}
