/*
 * A Struts action that does nothing beyond entry and exit debug logging. It always asks the
 * mapping for its "success" forward, so the page shown next is decided by the action mapping
 * configuration, not by this class.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.partycreditrating.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;

public class ReloadPartyCreditRatingForwardAction extends FDRBaseAction {

	private FdrLogger logger = (FdrLogger) FdrLogger
			.getLogger(ReloadPartyCreditRatingForwardAction.class);

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		logger.debug("execute <entry>");

		logger.debug("execute <exit>");
		// Struts returns null from findForward when the mapping declares no "success" forward, so
		// that forward must be configured for this action.
		return mapping.findForward("success");
	}
}
