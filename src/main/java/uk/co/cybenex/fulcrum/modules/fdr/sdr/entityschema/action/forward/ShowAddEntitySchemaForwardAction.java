/*
 * Struts action that prepares the add-entity-schema screen. It stores a new transaction token
 * through the base action's saveToken, then forwards to the mapping's "success" target, so a later
 * submit can be checked against that token.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.entityschema.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;

public class ShowAddEntitySchemaForwardAction extends FDRBaseAction {

	private FdrLogger logger =
		(FdrLogger) FdrLogger.getLogger(
			ShowAddEntitySchemaForwardAction.class);

	public ShowAddEntitySchemaForwardAction() {
		super();
	}

	@Override
	public ActionForward execute(
		ActionMapping mapping,
		ActionForm incomingForm,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception {
		logger.debug("execute <entry>");

		//	generate a token for transaction
		saveToken(request);

		logger.debug("execute <exit>");
		// Struts returns null from findForward when no forward named success is configured for
		// this mapping.
		return mapping.findForward("success");
	}
}
