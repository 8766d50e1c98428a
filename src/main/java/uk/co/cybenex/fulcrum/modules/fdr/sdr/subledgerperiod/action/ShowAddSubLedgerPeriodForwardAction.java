package uk.co.cybenex.fulcrum.modules.fdr.sdr.subledgerperiod.action;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;

/**
 * Shows the add page for a sub ledger period. It saves a transaction token that addSubLedgerPeriod
 * checks before it adds anything.
 */
public class ShowAddSubLedgerPeriodForwardAction extends FDRBaseAction
{
    /**
     * A wrapper class for the Logger.
     */
    private FdrLogger logger = ( FdrLogger ) FdrLogger.getLogger( ShowAddSubLedgerPeriodForwardAction.class );

    /**
     * Process the specified HTTP request, and create the corresponding HTTP
     * response (or forward to another web component that will create it).
     * Return a default ActionForward.
     *
     * @param mapping      The ActionMapping used to select this instance
     * @param incomingForm The ActionForm bean for this request (if any)
     * @param request      The HTTP request we are processing
     * @param response     The HTTP response we are creating
     * @return The default ActionForward
     */
    @Override
    public ActionForward execute(
        ActionMapping mapping,
        ActionForm incomingForm,
        HttpServletRequest request,
        HttpServletResponse response)
        throws Exception
    {
        logger.debug( "execute <entry>" );
        // Without this token, addSubLedgerPeriod fails isTokenValid and sends the user back to the
        // add view without adding.
        saveToken( request );
        logger.debug( "execute <exit>" );
        return ( mapping.findForward( "success" ) );
    }

}
