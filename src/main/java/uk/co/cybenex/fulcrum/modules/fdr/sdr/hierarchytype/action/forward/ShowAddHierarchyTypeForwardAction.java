/*
 * Opens the add-hierarchy-type page by saving a Struts transaction token in the session, then
 * forwarding to the mapping's "success" forward; addHierarchyType in StructureDispatchAction later
 * checks that token before it adds anything.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.hierarchytype.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;

public class ShowAddHierarchyTypeForwardAction extends FDRBaseAction {

	private FdrLogger logger = (FdrLogger)FdrLogger.getLogger(ShowAddHierarchyTypeForwardAction.class);

	/**
	 * Saves a transaction token and forwards to the add hierarchy type page
	 */
	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		logger.debug("execute <entry>");

		// Without a saved token, isTokenValid in addHierarchyType fails and the submit is sent
		// back to the create view without adding.
		this.saveToken(request);

		logger.debug("execute <exit>");
		return mapping.findForward("success");
	}
}
