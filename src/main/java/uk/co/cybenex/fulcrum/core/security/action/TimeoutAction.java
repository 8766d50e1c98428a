/*
 * Logs out the session's user on an idle timeout, using the same LoginManager and forward pattern
 * as logout but with no single sign-on step. Only an established, not-new session that holds a
 * user is logged out, emptied of attributes and invalidated. Exceptions are logged, recorded as
 * action errors and forwarded to "error"; otherwise the result is "success".
 */
package uk.co.cybenex.fulcrum.core.security.action;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.core.security.model.LoginManager;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * Action to handle logouts on idle timeout
 */

public class TimeoutAction extends FDRBaseAction
{
    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(LogoutAction.class);

	/**
	 * Default constructor
	 */
	public TimeoutAction()
	{
		super();
	}

	/**
	 * @see FDRBaseAction#execute(ActionMapping, ActionForm,
	 *      HttpServletRequest, HttpServletResponse)
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
		HttpServletRequest request, HttpServletResponse response) throws Exception
	{
        LoginManager manager = null;

        try
        {
        	if (request.getSession(false) != null && request.getSession(false).isNew() == false)
        	{
            	manager = new LoginManager();

                FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

                // A missing user skips both logout and invalidation, leaving the session alive,
                // whereas LogoutAction invalidates it regardless.
                if (user != null) {

                	manager.logout(user);

                    //invalidate session
                    HttpSession session = request.getSession(false);
                    
                    // The enumeration is fetched fresh on each pass and only its first name is
                    // removed, so no enumeration is reused after the session has changed; the loop
                    // ends once no attributes remain.
                    while (session.getAttributeNames().hasMoreElements()){
                    	String name = session.getAttributeNames().nextElement();
                    	session.removeAttribute(name);
                    }
                    
                    session.invalidate();
                }

        	}
        }
        catch (FDRSystemException fse)
        {
        	logger.error("Logout failed", fse);
            populateActionErrors(fse, request, "error.logout.failure");
            return (mapping.findForward("error"));
        }
        catch (Exception e)
        {
        	logger.error(e);
        	populateActionErrors(e, request, "error.logout.failure");
        	return (mapping.findForward("error"));
        }
        finally
        {
        	// Runs on every return, with manager still null if no established session was found.
        	LoginManager.close(manager);
        }

        return (mapping.findForward("success"));
	}
}
