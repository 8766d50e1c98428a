package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountlookup.action;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;

/**
 * Only saves a fresh Struts token and forwards to "success". LookupDispatchAction.addLookup
 * rejects a submission whose token does not match the one saved here.
 */
public class ShowAddLookupForwardAction extends FDRBaseAction {
    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(ShowAddLookupForwardAction.class);
   
    /**
     * Set a new token for each call of the <i>Add Lookup</i> action.
     * This is to prevent duplicate additions of lookups. 
     */
    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        logger.debug("execute <entry>");       
        // set a token to prevent duplicate additions of lookups
        saveToken(request);
        logger.debug("execute <exit>");
        return mapping.findForward("success");
    }
    
}
