package uk.co.cybenex.fulcrum.core.actions.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.util.FDRActionForwards;
import uk.co.cybenex.fulcrum.util.Globals;
import uk.co.cybenex.fulcrum.util.MessageKeys;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * FDRBaseAction.java
 * This class is the base action for all other actions within FULCRUM.
 * This class provides methods to handle error objects as well as setting
 * cache headers on all web pages.
 */
public class FDRBaseAction extends Action implements Globals, MessageKeys, FDRActionForwards
{
	private static final String INSTALLATION_ERROR_KEY = "error.installation.error"; 
	private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(FDRBaseAction.class);

	/**
	 * Process the requested action. This sets cache parameters and also
	 * extracts any ActionErrors objects stored in the request.
	 * 
	 * @param mapping			the action mapping
	 * @param form				the action form
	 * @param request			the servlet request
	 * @param response			the servlet response
	 * @return ActionForward	the struts action to forward to
	 * @throws Exception		if an error occurs
	 */
	public ActionForward execute(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception
	{

		// Set the cache headers.
		response.setHeader("Cache-Control", "no-cache");
		response.setHeader("Cache-Control", "no-store");
		response.setHeader("Pragma", "no-cache");
		// A date of -1 is just before the epoch, so the page counts as already expired.
		response.setDateHeader("Expires", -1);

		// Retrieve any existing errors.
		ActionErrors actionErrors = getPreviousMessages(request);
		// Saves the errors already on the request again so the view still shows them. The returned
		// forward is empty.
		saveErrors(request, actionErrors);
		return new ActionForward();
	}

	/**
	 * Reads in an ActionErrors object from the request.
	 * 
	 * @param request	the servlet request
	 * @return ActionErrors 	existing ActionErrors object.
	 */
	protected ActionErrors getPreviousMessages(HttpServletRequest request)
	{
		ActionErrors actionErrors = new ActionErrors();
		// This is the request attribute Struts uses for saved ActionErrors. When it is absent, an
		// empty set is returned.
		Object obj = request.getAttribute("org.apache.struts.action.ERROR");
		if (obj != null)
		{
			actionErrors = (ActionErrors) obj;
		}
		return actionErrors;
	}

	/**
	 * Populates action errors object
	 * 
	 * @param request	the servlet request
	 * @param messageKey key to be added
	 */
	protected void populateActionErrors(HttpServletRequest request, String messageKey)
	{
		// Replaces any previously saved errors with this single global message.
		ActionErrors actionErrors = new ActionErrors();
		actionErrors.add(
			ActionErrors.GLOBAL_MESSAGE,
			new ActionMessage(messageKey));
		saveErrors(request, actionErrors);
	}

	/**
	 * Populates action errors object with installation error - this might occur when a package has got invalid
	 * 
	 * @param ex	the exception whose cause is inspected
	 * @param request	the servlet request
	 * @param messageKey key to be added
	 */
	protected void populateActionErrors(Exception ex, HttpServletRequest request, String messageKey)
	{
		boolean isInstallationError = false;
		boolean isOracleError = false;
		
		// A null exception, a missing cause or a cause with no message saves an empty error set,
		// which clears earlier errors.
		if( ex!=null && ex.getCause() != null && ex.getCause().getMessage() != null )
		{
			String errorMessage = ex.getCause().getMessage();
			logger.info("causeMessage: " + errorMessage);
			
			// These three codes are reported as an installation error; any other "ORA-" text is
			// reported as a general Oracle error.
			if( errorMessage.indexOf("ORA-06508") >= 0 || errorMessage.indexOf("ORA-04062") >= 0 || errorMessage.indexOf("ORA-04068") >= 0 )
			{
				isInstallationError = true;
			}
			else if( errorMessage.indexOf("ORA-") >= 0 )
			{
				isOracleError = true;
			}

			ActionErrors actionErrors = new ActionErrors();

			if( isInstallationError )
			{
				// Start of the oracle error message.
				int index = errorMessage.indexOf("ORA-");
				// Drops the text before the first code. For example "java.sql.SQLException:
				// ORA-04068: ..." becomes "ORA-04068: ...".
				errorMessage = errorMessage.substring(index);

				// replace new lines with line breaks
				errorMessage = errorMessage.replaceAll("\n", "<BR>");

				// The first argument is the resolved text for messageKey. The second is the Oracle
				// text, with newlines turned into <BR> so it can be shown as HTML.
				String[] args = {MessageResourcesHelper.getMessage(messageKey), errorMessage};
				actionErrors.add(
					ActionErrors.GLOBAL_MESSAGE,
					new ActionMessage(INSTALLATION_ERROR_KEY, args));
					
			}
			else if( isOracleError )
			{
				String[] args = {MessageResourcesHelper.getMessage(messageKey)};
				actionErrors.add(
					ActionErrors.GLOBAL_MESSAGE,
					new ActionMessage("error.general.oracle", args));
			}
			else
			{
				// The class name reported is that of the outer exception, not its cause.
				String actionName = ex.getClass().getName();
				String[] args = {MessageResourcesHelper.getMessage(messageKey), actionName};
				actionErrors.add(
					ActionErrors.GLOBAL_MESSAGE,
					new ActionMessage("error.general.java", args));
			}
			
			saveErrors(request, actionErrors);
			return;
		}

		saveErrors(request, new ActionErrors());
	}	
}
