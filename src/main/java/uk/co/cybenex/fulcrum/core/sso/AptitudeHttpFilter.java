/*
 * Authenticates each request from a session cookie: doFilter finds the cookie named in init, opens
 * a bus session with the cookie's project, folder and session id, and reads the user name from the
 * refreshed security context. A found name re-issues the cookie for the session's timeout; no name
 * invalidates the HTTP session and sends the cookie back with max age zero so the browser drops
 * it. Either way the request continues down the chain, wrapped so getUserPrincipal reports the
 * found name. init must run before doFilter, which relies on the host, port and cookie name it
 * stores.
 */
package uk.co.cybenex.fulcrum.core.sso;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import uk.co.cybenex.aptitude.bus.DataFormatRegistry;
import uk.co.cybenex.aptitude.bus.ExecutorBusSession;
import uk.co.cybenex.aptitude.bus.protocol.SecurityContext;
import uk.co.cybenex.aptitude.jsf.session.SessionManagementCookie;

/**
 * This filter authenticates HTTP requests.
 */
public class AptitudeHttpFilter implements Filter 
{
	private String busHost;
	private int busPort;
	private String cookieName;

	public void destroy() {
		
	}

	public void init(FilterConfig config) throws ServletException {
		this.busHost = config.getInitParameter("sso.aptitude.bus.host");
		// parseInt throws NumberFormatException if the port parameter is missing or not numeric,
		// so filter start-up fails.
		this.busPort = Integer.parseInt(config.getInitParameter("sso.aptitude.bus.port"));
		this.cookieName = config.getInitParameter("sso.aptitude.cookie.name");
	}

	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
			throws IOException, ServletException 
			{
		
		HttpServletRequest req = (HttpServletRequest)request;
		Cookie[] cookies = req.getCookies();
		SessionManagementCookie ssoCookie = null;
		if (cookies != null) {
			// The loop does not stop at a match, so with several cookies of that name the last one
			// is used.
			for (int i=0; i< cookies.length; i++) {
				if (cookies[i].getName().equals(cookieName)) {
					ssoCookie = new SessionManagementCookie(cookies[i].getValue());
				}
			}
		}
		String userName = null;
		if (ssoCookie != null) {
			ExecutorBusSession connection = null;
			try {
			    // attempt to connect
				connection = ExecutorBusSession.connect(
						new DataFormatRegistry(),
						ssoCookie.getProjectAndFolderName(), 
						ssoCookie.getSessionId(), 
						req.getLocalAddr(), 
						busHost, 
						busPort, 
						60000L, 
						30, 
						1L, 
						false);
				
				SecurityContext sc = connection.refreshSecurityContext();
				userName = sc.getUserName();
			}
			catch(Exception e) {
				e.printStackTrace();
			}
			finally {
				if (connection != null) {
					connection.disconnect();
				}
			}
		}
		
		if (userName == null || userName.isEmpty()) {
			// the cookie was no good, invalidate 
			HttpSession session = req.getSession(false);
			if (session != null) {
				session.setAttribute("uk.co.cybenex.security.userId",null);
				session.invalidate();
			}
			setAptitudeSSOCookie((HttpServletRequest)request, (HttpServletResponse)response, cookieName, false, null);
		}
		else {
			setAptitudeSSOCookie((HttpServletRequest)request, (HttpServletResponse)response, cookieName, true, ssoCookie);
		}
		// A null userName makes the wrapper return the container's own principal instead.
		chain.doFilter(new UserPrincipalRequestWrapper(req, userName), response);
			}



	public static void setAptitudeSSOCookie(
			HttpServletRequest request, 
			HttpServletResponse response, 
			String cookieName,
			boolean add, 
			SessionManagementCookie cookieValue) {
		
		if ( request == null || response == null ) {
			return;
		}
		
		String domainName = null;
		String srvName = request.getServerName();
		int dotInSrvName = -1;
	
		// For server name "app.example.com" the domain is "example.com"; "localhost" has no dot,
		// so no domain is set.
		if ( ( dotInSrvName = srvName.indexOf(".") ) != -1 ) {
			domainName = srvName.substring( dotInSrvName + 1 ).trim();
		} 
	
		Cookie   cookie = new Cookie(cookieName, (cookieValue == null) ? null : cookieValue.toCookieValue( true ));
		int timeout = 0;
		
		if ( add ) {
			HttpSession session = request.getSession(false);
			if (session != null) {
				// Without a session the cookie lives 600 seconds; when add is false timeout stays
				// 0, which deletes the cookie.
				timeout = session.getMaxInactiveInterval();
			}
			else {
				timeout = 600;
			}
		}
		
		// Default to whole of the domain.
		cookie.setPath( "/" );
		cookie.setMaxAge(timeout);
		if ( domainName != null ){
			cookie.setDomain( domainName );
		}
		
		response.addCookie( cookie );
	}
	
}
