/*
 * Saves a new Struts transaction token in the user's session, then forwards to the mapping's
 * "success" forward so the next page can carry that token.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;

public class ShowAddInstrumentForwardAction extends FDRBaseAction
{
	private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(ShowAddInstrumentForwardAction.class);
	/**
	 * @see uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction#execute(ActionMapping, ActionForm, HttpServletRequest, HttpServletResponse)
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm incomingForm,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception
	{
		logger.debug("execute <entry>");
		// This must run before the forward so the rendered page sees the token; each call replaces
		// any token already held in the session.
		saveToken(request);
		logger.debug("execute <exit>");
		return mapping.findForward("success");

	}
}
