package uk.co.cybenex.fulcrum.core.sso;

import java.security.Principal;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

/**
 * This wrapper is to allow SSO to set the user name (principal) in our code.
 */
public class UserPrincipalRequestWrapper extends HttpServletRequestWrapper {

	String userName;
	HttpServletRequest originalRequest;

	public UserPrincipalRequestWrapper (HttpServletRequest request, String userName) {
		super(request);
		this.userName = userName;
		this.originalRequest = request;
	}

	public Principal getUserPrincipal () {
		if (userName != null) {
			return new Principal () {
				public String getName () {
					return userName;
					}
				};
			}
		else {
			return originalRequest.getUserPrincipal();
				}
	}
	
}
