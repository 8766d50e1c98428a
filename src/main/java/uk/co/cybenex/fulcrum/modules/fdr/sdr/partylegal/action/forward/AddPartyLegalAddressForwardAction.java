/*
 * Struts action that does no work of its own: execute ignores the form, request and response,
 * writes debug entry and exit lines, and returns the forward its mapping configures under the name
 * "success".
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;

public class AddPartyLegalAddressForwardAction extends FDRBaseAction {

	private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(AddPartyLegalAddressForwardAction.class);

	public ActionForward execute(
		ActionMapping mapping,
		ActionForm incomingForm,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception {

		logger.debug("execute <entry>");
		logger.debug("execute <exit>");
		// The page that follows depends only on the mapping's "success" entry in the Struts
		// configuration.
		return mapping.findForward("success");
	
	}

}
