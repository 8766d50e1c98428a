/*
 * Shows the add page: it saves a fresh transaction token and then forwards to "success", so the
 * page it leads to is rendered after the token exists.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.partybusiness.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;

/**
 * This class will be the entry point for the add pages 
 */
public class ShowAddPartyBusinessForwardAction extends FDRBaseAction
{
	private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(ShowAddPartyBusinessForwardAction.class);

    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception 
    {
		logger.debug("execute <entry>");
        // Struts saveToken puts a new token in the session, replacing any earlier one; it must run
        // before the forward so the rendered form can carry it.
        saveToken(request);
		logger.debug("execute <exit>");
		return mapping.findForward("success");
    }
}
