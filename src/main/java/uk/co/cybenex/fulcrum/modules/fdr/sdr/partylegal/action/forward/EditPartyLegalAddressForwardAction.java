/*
 * Forward-only Struts action: execute leaves the form and request untouched, emits debug entry and
 * exit messages, and sends control to whatever target the action mapping binds to "success".
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;

public class EditPartyLegalAddressForwardAction extends FDRBaseAction {

	private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(EditPartyLegalAddressForwardAction.class);

	public ActionForward execute(
		ActionMapping mapping,
		ActionForm incomingForm,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception {

		logger.debug("execute <entry>");
		logger.debug("execute <exit>");
		// The literal must match a forward name defined for this mapping; otherwise findForward
		// has nothing to return.
		return mapping.findForward("success");
	
	}

}
