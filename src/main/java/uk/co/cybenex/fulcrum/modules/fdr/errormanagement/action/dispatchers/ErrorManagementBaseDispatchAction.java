/*
 * Shared base for the error management dispatch actions. It passes the allowed task names to
 * FDRBaseDispatchAction and builds an ErrorManager for the user in the session. Callers own the
 * manager they get back and close it themselves, as the subclasses do in their finally blocks.
 */
package uk.co.cybenex.fulcrum.modules.fdr.errormanagement.action.dispatchers;

import javax.servlet.http.HttpServletRequest;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.dispatch.FDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.errormanagement.model.ErrorManager;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * Base class to be extended by Dispatch actions that exist in the
 * errormanagement package.
 */
public class ErrorManagementBaseDispatchAction extends FDRBaseDispatchAction
{
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(ErrorManagementBaseDispatchAction.class);
    
    public ErrorManagementBaseDispatchAction(String[] allowedTasks)
    {
        super(allowedTasks);
    }
    
	/**
	 * Creates an ErrorManager for the user held in the session.
	 */
	protected ErrorManager getErrorManager(final HttpServletRequest request)
	throws FDRSystemException
	{
        logger.debug("getErrorManager <entry>");
		FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
		ErrorManager mgr = null;
		try
		{
			// A new manager is built on each call; nothing is cached between requests.
			mgr = new ErrorManager(user);	
		}
		catch(FDRSystemException fse)
		{
			logger.error("Unable to create the ErrorManager", fse);
			throw fse;
		}
        catch(Exception e)
        {
            logger.error(e);
            throw new FDRSystemException(e);
        }
		logger.debug("getErrorManager <exit>");
		return mgr;
	}
	
}
