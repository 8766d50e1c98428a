package uk.co.cybenex.fulcrum.core.usermanagement.dispatch;

import javax.servlet.http.HttpServletRequest;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.dispatch.FDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.core.usermanagement.model.UserManager;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

public class UserManagementBaseDispatchAction extends FDRBaseDispatchAction {

	/** Class logger */
	private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(UserManagementBaseDispatchAction.class);
	
	/**
	 * Specific constructor that passes the list of tasks which
	 * the end user must have full access to if they are to be
	 * able to access the functionality contained within this
	 * class.
	 * 
	 * @param allowedTasks List of allowed tasks
	 */
	protected UserManagementBaseDispatchAction(String[] allowedTasks) {
		// The task list is passed up unchanged to FDRBaseDispatchAction.
		super(allowedTasks);
	}

	/**
	 * Creates a User Manager for the user held in the session.
	 * 
	 * @param request Servlet request
	 * @return User Manager
	 * @throws FDRSystemException
	 */
	protected UserManager getUserManager(HttpServletRequest request)
		throws FDRSystemException {

		logger.debug("getUserManager <entry>");
		
		FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
		UserManager mgr = null;
		
		try {			
			// Each call builds a new manager for the session user. The caller owns it and must
			// close it, as every caller does in a finally block.
			mgr = new UserManager(user);
		} catch (FDRSystemException pce) {
			logger.error("Unable to create the UserManager", pce);
			// The exception is rethrown unchanged so that callers' FDRSystemException handlers
			// deal with it.
			throw pce;
		}
		
		logger.debug("getUserManager <exit>");
		return mgr;
		
	}
	
}
