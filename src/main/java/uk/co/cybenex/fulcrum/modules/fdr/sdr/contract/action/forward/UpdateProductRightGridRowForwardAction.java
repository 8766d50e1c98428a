/*
 * Saves a transaction token on the request through the inherited saveToken, then returns the
 * mapping's "success" forward. Debug messages mark entry and exit. The token is stored before the
 * forward is chosen, so whatever the forward leads to can work with that token.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;

public class UpdateProductRightGridRowForwardAction extends FDRBaseAction {

private FdrLogger logger = (FdrLogger) FdrLogger.getLogger( UpdateProductRightGridRowForwardAction.class );

/**
 * Saves a transaction token and forwards to "success".
 */
  public ActionForward execute( ActionMapping mapping,
                                ActionForm incomingForm,
                                HttpServletRequest request,
                                HttpServletResponse response) throws Exception {
    logger.debug("execute <entry>");

    // Must run before the return below; moving it after the forward lookup would leave it
    // unreachable.
    saveToken(request);

      logger.debug("execute <exit>");

    // The name must match a forward declared for this action's mapping in the Struts
    // configuration.
    return mapping.findForward( "success" );
  }


}
