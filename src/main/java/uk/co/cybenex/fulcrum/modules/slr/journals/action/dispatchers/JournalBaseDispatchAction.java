/*
 * Gives the journal dispatch actions helpers that build JournalManager and SystemManager objects
 * for the user held in the session. It also answers the base class's requests for the entity list,
 * user name and session id. Every helper looks up the user through ApplicationUtils again on each
 * call, so nothing per request is kept on the instance. When a manager can't be built, the failure
 * is logged, recorded as an action error and rethrown. The overridden getters wrap any exception
 * in FDRSystemException.
 */
package uk.co.cybenex.fulcrum.modules.slr.journals.action.dispatchers;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.dispatch.FDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.core.system.model.SystemManager;
import uk.co.cybenex.fulcrum.core.usermanagement.model.UserManager;
import uk.co.cybenex.fulcrum.modules.fdr.errormanagement.action.dispatchers.ErrorManagementBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.slr.journals.model.JournalManager;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.FDRActionForwards;
import uk.co.cybenex.fulcrum.util.Globals;
import uk.co.cybenex.fulcrum.util.MessageKeys;

/**
 * Base action from which all journal actions should be derived
 */
public class JournalBaseDispatchAction extends FDRBaseDispatchAction implements
        Globals, MessageKeys, FDRActionForwards {

	private static FdrLogger logger = (FdrLogger) FdrLogger
			.getLogger(ErrorManagementBaseDispatchAction.class);

	
	/**
	 * Constructor - Setup the relevant details for the journal
	 * dispatch actions
	 */
	protected JournalBaseDispatchAction(String[] fullAccessTasks) {
		// Subclasses pass in their own task names, and they go to FDRBaseDispatchAction unchanged.
		super(fullAccessTasks);

	}

	
	/**
	 * Returns the appropriate JournalManager implementation for creating the
	 * objects.
	 */
	protected JournalManager getJournalManager(HttpServletRequest request)
			throws FDRSystemException {

		// A new manager is built for each call and bound to the current session user, so callers
		// must not share it between requests.
		JournalManager manager = null;
		try {

			FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

			manager = new JournalManager(user);

			return manager;

		} catch (FDRSystemException fse) {
			logger.error("Unable to create the JournalManager", fse);
			// The error is stored under the key "error.manager.creation" for the page and then
			// rethrown, so the caller still stops. Only FDRSystemException is handled here; any
			// other exception passes through without being logged.
			populateActionErrors(fse, request, "error.manager.creation");
			throw fse;
		}// end catch

	}

	

	
	/**
	 * Returns the appropriate SystemManager implementation for creating the
	 * objects.
	 */
	protected SystemManager getSystemManager(HttpServletRequest request)
			throws FDRSystemException {

		SystemManager sysManager = null;
		try {

			FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

			sysManager = new SystemManager(user);

			return sysManager;

		} catch (FDRSystemException fse) {
			logger.error("Unable to create the SystemManager", fse);
			populateActionErrors(fse, request, "error.manager.creation");
			throw fse;
		}// end catch

	}


	/**
	 * Pull the entity list from the Forms security system
	 */
    @Override
	protected List getEntityList(HttpServletRequest request)
			throws FDRSystemException {

		UserManager userMgr = null;

		List output = null;
		try {

			FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

			userMgr = new UserManager(user);

			// The entities are reloaded before they are read, so the list returned reflects the
			// current data rather than the copy cached on the user.
			userMgr.reloadEntities(user);

			output = user.getEntities();

		} catch (Exception e) {
			logger.error("Unhandled exception " + e.toString(), e);

			throw new FDRSystemException("Unhandled exception "
					+ e.toString(), e);
		}finally {
			
			// This runs whether the reload succeeds or fails. If the UserManager constructor
			// threw, userMgr is still null when it is passed here.
			uk.co.cybenex.fulcrum.core.usermanagement.model.UserManager.close(userMgr);
		}

		return output;
	}

	
	/**
	 * Pull the user name from the Forms security system
	 */
    @Override
	protected String getUserName(HttpServletRequest request)
			throws FDRSystemException {
		String output = null;
		try {

			FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

			output = user.getUserName();
		} catch (Exception e) {
			logger.error("Unhandled exception " + e.toString(), e);

			throw new FDRSystemException("Unhandled exception "
					+ e.toString(), e);
		}

		return output;
	}
	
	
	/**
	 * Returns the id of the current http session
	 */
    @Override
	protected String getSessionId(HttpServletRequest request)
			throws FDRSystemException {
		String output = null;
		try {

			HttpSession session = request.getSession(false);

			// getSession(false) does not create a session, so with no session present this throws
			// NullPointerException, which is wrapped below as FDRSystemException.
			output = session.getId();
		} catch (Exception e) {
			logger.error("Unhandled exception " + e.toString(), e);

			throw new FDRSystemException("Unhandled exception "
					+ e.toString(), e);
		}

		return output;
	}
	
}
