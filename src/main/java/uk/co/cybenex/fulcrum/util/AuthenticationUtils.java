package uk.co.cybenex.fulcrum.util;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

/**
 * This class has a number of static methods that support setting and reading
 * details of a user so that they can be verified as logged on prior to viewing
 * a protected page.
 *
 * Note: This implementation will only support a single security zone. Supporting
 * multiple zones would need a security zone key as one of the methods parameters.
 *
 */
public class AuthenticationUtils
{
	/**
	 * The authentication filter reads this same key. A session counts as logged on only while the
	 * attribute is non-null.
	 */
	public static final String HTTP_SESSION_UID_KEY = "uk.co.cybenex.security.userId";

	/**
	 * This method is used to verify if the request is from a logged on user.
	 *
	 * Note: This method only supports a single authenticated zone.
	 *
	 * @param request The servlet request
	 * @return An OBJECT representation of the user id that is allowed to make this request.
	 *         This object may be accessed by the application. If the user is
	 *         not logged in, this method will return a null;
	 */
	public static final Object getUserPrincipal( ServletRequest request )
	{
		HttpServletRequest req = (HttpServletRequest)request;
		// getSession() creates a session when none exists, so even reading the principal starts
		// one.
		Object userObject = req.getSession().getAttribute( AuthenticationUtils.HTTP_SESSION_UID_KEY );

		return  userObject;
	}

	/**
	 * This method is used to grant a user access to all requests made in this session.
	 *
	 * Note: This method only supports a single authenticated zone.
	 *
	 * @param request The servlet request
	 * @param userObject The user id to store in the session
	 */
	public static final void setUserPrincipal( ServletRequest request, Object userObject )
	{
		HttpServletRequest req = (HttpServletRequest)request;
		// Under the Servlet API, a null userObject removes the attribute and so logs the session
		// out.
		req.getSession().setAttribute( AuthenticationUtils.HTTP_SESSION_UID_KEY, userObject );
	}

}
