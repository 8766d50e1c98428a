/*
 * Struts action used purely for routing: execute does no loading or validation, logs its entry and
 * exit at debug level, and returns the forward registered as "success" for its mapping.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;

public class ReloadPartyLegalForwardAction extends FDRBaseAction {

	private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(ReloadPartyLegalForwardAction.class);

	public ActionForward execute(
		ActionMapping mapping,
		ActionForm incomingForm,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception {

		logger.debug("execute <entry>");
		logger.debug("execute <exit>");
		// Every call returns the same forward, regardless of what the request holds.
		return mapping.findForward("success");
	}

}
