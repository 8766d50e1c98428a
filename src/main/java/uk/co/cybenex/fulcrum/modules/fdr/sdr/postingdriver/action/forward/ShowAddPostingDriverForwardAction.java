/*
 * Prepares the add posting driver page. It saves a fresh Struts transaction token, which Struts
 * keeps in the session, then forwards to the mapping's "success" target, so a later submit of the
 * add form can be checked for a double submit.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.postingdriver.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;

public class ShowAddPostingDriverForwardAction extends FDRBaseAction
{
	private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(ShowAddPostingDriverForwardAction.class);

	
 	@Override
 	public ActionForward execute( ActionMapping mapping,
								 ActionForm incomingForm,
								 HttpServletRequest request,
								 HttpServletResponse response)
								 throws Exception
	{
		logger.debug("execute <entry>");
		
		//
		// Save a transaction token so that a double submit
		//    can be detected
		//
		saveToken(request);
		
		logger.debug("execute <exit>");
		// "success" must be declared as a forward in this action's mapping.
		return mapping.findForward("success");
	}
 	
}
