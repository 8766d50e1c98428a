/*
 * Saves a new Struts transaction token before forwarding to the mapping's "success" target, so
 * that a later add-format submission can be checked against that token.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.format.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;

/**
 * This class is used to forward to the Add Page
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ShowAddFormatForwardAction extends FDRBaseAction {

	private FdrLogger logger = (FdrLogger)FdrLogger.getLogger(ShowAddFormatForwardAction.class);

	@Override
	public ActionForward execute( ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response ) throws Exception {		
		logger.debug("execute <entry>");
		
	    // Save the token in the request
	    saveToken(request);
		logger.debug("execute <exit>");		
		// The "success" forward must be declared for this action in the Struts configuration, or
		// findForward returns null.
		return mapping.findForward( "success" );
	}
}
