/*
 * Prepares the add-item page by saving a fresh Struts transaction token in the session and then
 * forwarding to "success". A later add submission can be checked against that token so the same
 * form is not processed twice.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.deliveritem.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;

public class ShowAddDeliverItemForwardAction extends FDRBaseAction {

	private FdrLogger logger = (FdrLogger)
	FdrLogger.getLogger(ShowAddDeliverItemForwardAction.class);
    

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm incomingForm,
		HttpServletRequest request, HttpServletResponse response)
		throws Exception {
		
		logger.debug("execute <entry>");
		
		
		// Must run before the forward so the rendered page carries the new token.
		saveToken(request);
		
		logger.debug("execute <exit>");
		
		return (mapping.findForward("success"));
	}
}
