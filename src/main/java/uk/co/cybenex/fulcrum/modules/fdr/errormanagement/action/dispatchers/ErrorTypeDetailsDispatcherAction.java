package uk.co.cybenex.fulcrum.modules.fdr.errormanagement.action.dispatchers;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;

/***********************************************************************************************************************
 * Routes the error type details form to the forward matching the selected action.
 ******************************************************************************/
public class ErrorTypeDetailsDispatcherAction extends FDRBaseAction 
{

	/**
	 * Each value is used both as the request parameter name of a button and as the forward name in
	 * the mapping.
	 */
	public static final String MARK_AS_FIXED = "markFixed";
	public static final String NO_ACTION = "noAction";
	public static final String UNDER_INVESTIGATION = "underInvestigation";
		
	 // logger instance
	private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(ErrorTypeDetailsDispatcherAction.class);
	
	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response)throws Exception
	{
	             
    	logger.debug("execute <entry>");
		// if mark as under investigation was selected
    	
		if (request.getParameter(UNDER_INVESTIGATION) != null) 
		{
    		logger.debug("execute <exit>");
    		// return "underInvestigation" forward
    		return mapping.findForward(UNDER_INVESTIGATION);
		}
		// else if marks as fixed was selected
		else if (request.getParameter(MARK_AS_FIXED) != null)
		{
    		logger.debug("execute <exit>");
    		// return "markFixed" forward
    		return mapping.findForward(MARK_AS_FIXED);
		}
		// else if no action was selected
		else if (request.getParameter(NO_ACTION) != null)
		{
    		logger.debug("execute <exit>");
    		// return "noAction"forward
    		return mapping.findForward(NO_ACTION);
		}
		// otherwise no known action was selected
		else  
		{
            // No known button parameter was present, so a general error message is added before
            // forwarding to "error".
            this.populateActionErrors(request, "error.errormanagement.general");
    		logger.debug("execute <exit>");
    		// return "error" forward
    		return mapping.findForward("error");
		}
    } 	
}
