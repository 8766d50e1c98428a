/*
 * A Struts action that does no work of its own. It logs entry and exit at debug level and returns
 * the mapping's "success" forward, so the page shown next is set by the action mapping
 * configuration.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.partycreditrating.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;

public class ReloadPartyCreditRatingSearchingForwardAction extends FDRBaseAction {

	private FdrLogger logger = (FdrLogger) FdrLogger
			.getLogger(ReloadPartyCreditRatingSearchingForwardAction.class);

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		logger.debug("execute <entry>");

		logger.debug("execute <exit>");
		// The form and request are never read, so nothing submitted with the request changes which
		// forward is chosen.
		return mapping.findForward("success");
	}

}
