/*
 * Opens a page without querying anything: execute stores a fresh Struts transaction token for the
 * request and then returns the "success" forward of its mapping, ignoring the form and response.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;

public class EngineFilterSetShowAddForwardAction extends FDRBaseAction {
	
	// Logger
  	private FdrLogger logger = (FdrLogger) FdrLogger.getLogger (EngineFilterSetShowAddForwardAction.class);

	public EngineFilterSetShowAddForwardAction () { super (); }

	@Override
	public ActionForward execute (ActionMapping mapping,
								  ActionForm   incomingForm,
				                  HttpServletRequest   request,
				                  HttpServletResponse  response)
						throws Exception {
		logger.debug ("execute <entry>");

		// Saving the token here gives the next submission a value it can be checked against; each
		// call replaces any earlier token.
		saveToken(request);
		
		logger.debug ("execute <exit>");
		return mapping.findForward("success");
	}
}
