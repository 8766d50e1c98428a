/*
 * Navigation-only step in the Struts flow: execute reads nothing from the incoming form or
 * request, logs entry and exit at debug level, then passes control to the mapping's "success"
 * forward.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;

public class DeletePartyLegalAddressForwardAction extends FDRBaseAction {

	private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(DeletePartyLegalAddressForwardAction.class);

	public ActionForward execute(
		ActionMapping mapping,
		ActionForm incomingForm,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception {

		logger.debug("execute <entry>");
		logger.debug("execute <exit>");
		// There is no other branch, so every call returns the same forward name whatever the
		// request contains.
		return mapping.findForward("success");
	
	}

}
