/*
 * A Struts action that prepares the add screen for a party credit rating. It stores a fresh
 * transaction token in the session and then returns the mapping's "success" forward.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.partycreditrating.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;

public class ShowAddPartyCreditRatingForwardAction extends FDRBaseAction {

	
	private FdrLogger logger = (FdrLogger) FdrLogger
			.getLogger(ShowAddPartyCreditRatingForwardAction.class);

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// saveToken replaces any token already in the session. Showing this screen again makes a
		// token issued to an earlier add form stop matching, if a later save action checks it.
		logger.debug("execute <entry>");

		// saving a synctoken to be used when saving PartyCreditRating
		saveToken(request);

		logger.debug("execute <exit>");
		return mapping.findForward("success");
	}
}
