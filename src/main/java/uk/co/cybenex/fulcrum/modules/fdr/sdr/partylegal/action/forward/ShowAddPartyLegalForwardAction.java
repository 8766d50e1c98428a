/*
 * Struts action that only routes: execute ignores its form, request and response, logs debug entry
 * and exit lines, and returns the "success" forward named in its mapping configuration.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;

public class ShowAddPartyLegalForwardAction extends FDRBaseAction {

	private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(ShowAddPartyLegalForwardAction.class);

	public ActionForward execute(
		ActionMapping mapping,
		ActionForm incomingForm,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception {

		logger.debug("execute <entry>");
		logger.debug("execute <exit>");
		// Only the mapping's "success" entry decides the next view; this method has no other
		// outcome.
		return mapping.findForward("success");
	}

}
