/*
 * Shows a page without loading any data: execute saves a new transaction token and returns the
 * mapping's "success" forward. The incoming form and the response are not touched.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;

public class EngineFieldViewForwardAction extends FDRBaseAction {
	
	// Logger
  	private FdrLogger logger = (FdrLogger) FdrLogger.getLogger (EngineFieldViewForwardAction.class);

	public EngineFieldViewForwardAction () { super(); }

	@Override
	public ActionForward execute (ActionMapping mapping,
								  ActionForm   incomingForm,
								  HttpServletRequest   request,
								  HttpServletResponse  response)
						throws Exception {
		logger.debug ("execute <entry>");

		// The token is saved before the forward is looked up, so it is in the session by the time
		// the target page is built.
		saveToken(request);
		
		logger.debug ("execute <exit>");
		return (mapping.findForward("success"));
	}
}
