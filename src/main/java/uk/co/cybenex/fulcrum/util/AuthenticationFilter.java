/*
 * Servlet filter that decides, for each request, whether to pass it down the chain or redirect it.
 * When SiteMinder is enabled, it first checks that the session user matches the SM_USER header. It
 * then lets the logon and account-locked paths and the configured excluded paths through. Requests
 * with no user id in the session go to the logon page. Finally, the system status from
 * ApplicationUtils.isSystemDown can send the request to the system-down or database-unavailable
 * page. init sets logonURL, excludes and delimeter, which doFilter then reads on every request.
 */
package uk.co.cybenex.fulcrum.util;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.core.siteminder.SiteMinderUtil;

/**
 * This  is the filter that redirects users that are not logged on
 * to the logon page.
 *
 */
public class AuthenticationFilter implements Filter
{
	public static final String SYSTEM_DOWN_URL = "/systemdown.jsp";
	public static final String DATABASE_UNAVAILABLE = "/databaseunavailable.jsp";
	public static final String TAG_LIB_TEST = "/taglibtest.jsp";
	public static final String DEFAULT_LOGON_URL = "/logon.do";
	public static final String DEFAULT_WELCOME_URL = "/welcome.do";
	public static final String ACCOUNT_LOCKED_URL = "/accountLocked.do";

	public static final String CONFIG_URL_PARAM = "logonURL";
	public static final String EXCLUDE_LIST = "excludes";
	public static final String DELIMETER = "delimeter";

	/**
	 * Used both to let the logon page through unchecked and as the redirect target for users who
	 * are not logged on.
	 */
	private String logonURL = DEFAULT_LOGON_URL;
	private String excludes;
	private String delimeter;

	private FdrLogger logger = (FdrLogger)FdrLogger.getLogger( AuthenticationFilter.class );

	public void init(FilterConfig filterConfig) throws ServletException
	{
		logger.debug("init <entry>");

		String url = filterConfig.getInitParameter( CONFIG_URL_PARAM );

		if(url == null)
		{
			logonURL = DEFAULT_LOGON_URL;
		}
		else
		{
			logonURL = url;
		}

		delimeter = filterConfig.getInitParameter( DELIMETER );
		excludes = filterConfig.getInitParameter( EXCLUDE_LIST );

		// Both values must be set for exclusions to apply. Wrapping the list lets the first and
		// last entries match too: delimiter "," and excludes "/a.do,/b.do" become ",/a.do,/b.do,",
		// so "/b.do" matches ",/b.do," but "/b" does not.
		if ( delimeter != null && excludes != null )
		{
			excludes = delimeter + excludes + delimeter;
		}

		logger.debug("init <exit>");
	}

	public void doFilter(ServletRequest request, ServletResponse response, FilterChain filterChain) throws java.io.IOException, ServletException
	{
		Object uidObject = null;
		// Set before each chain call, so the generic catch rethrows errors raised further down the
		// chain instead of trying to redirect.
		boolean chained = false;

		logger.debug("doFilter <entry>");

		try
		{
			HttpServletRequest req = (HttpServletRequest) request;
			uidObject = req.getSession().getAttribute( AuthenticationUtils.HTTP_SESSION_UID_KEY );
			String url = ((HttpServletRequest)request).getRequestURL().toString() ;

			HttpSession session=((HttpServletRequest)request).getSession();

			FDRUser fdrUser = ApplicationUtils.getUserDetailsFromSession((HttpServletRequest)request);

			// The check is skipped for new sessions, when no user is stored, and for URLs
			// containing /welcome.do, which is this check's own redirect target.
			if(!session.isNew() && SiteMinderUtil.isEnabled() && url.indexOf(DEFAULT_WELCOME_URL) == -1 && fdrUser != null)
			{
				String fdrUserName = fdrUser.getUserName();
				String siteminderHeader = req.getHeader("SM_USER");
				String siteminderUser = siteminderHeader == null ? null : siteminderHeader.toUpperCase();

				//map the generic user to the configured SiteMinder user
				if ( fdrUserName.equals("FDR_USER") )
				{
					fdrUserName = SiteMinderUtil.getFdruser();
				}

				// Only the header value is upper-cased before the comparison. A missing header
				// gives null, which never equals the user name, so the request is redirected to
				// the welcome page.
				if( ! fdrUserName.equals(siteminderUser) )
				{
					HttpServletResponse resp = (HttpServletResponse) response;
					String redirectURL = req.getContextPath() + DEFAULT_WELCOME_URL;
					resp.sendRedirect( redirectURL );
					logger.debug("doFilter <exit>");
					return;
				}
			}

			// The logon and account-locked pages must pass before the login check, or a logged-out
			// user could not reach them. Only the path within the application counts.
			String path = req.getServletPath() + ( req.getPathInfo() == null ? "" : req.getPathInfo() );
			// The comparison is exact against the servlet path plus path info, which carry no
			// context path or query string.
			if ( path.equals( logonURL ) || path.equals( ACCOUNT_LOCKED_URL ) )
			{
				chained = true;
				filterChain.doFilter( request, response );
				logger.debug("doFilter <exit>");
				return;
			}

			if( excludes != null && delimeter != null )
			{
				String URI = req.getRequestURI();
				String Context = req.getContextPath();
				String endOfURL = "";
				// The path after the context path is used. If the URI does not start with the
				// context, the path stays empty.
				int context = URI.startsWith( Context ) ? 0 : -1;

				if ( context >= 0 )
				{
					context+=Context.length();
					endOfURL=URI.substring( context );
				}

				if (endOfURL.indexOf('?') >= 0)
				{
					endOfURL = endOfURL.substring(0, endOfURL.indexOf('?'));
				}

				//check whether the path is in the exclude list
				if ( excludes.indexOf(delimeter + endOfURL + delimeter) >= 0 )
				{
					chained = true;
					filterChain.doFilter( request, response );
					logger.debug("doFilter <exit>");
					return;
				}
			}

			if( uidObject == null || uidObject.toString() == null )
			{
				// Example: context "/app" with the default logon URL redirects to "/app/logon.do".
				HttpServletResponse resp = (HttpServletResponse) response;
				String redirectURL = req.getContextPath() + logonURL;
				resp.sendRedirect( redirectURL );
				logger.debug("doFilter <exit>");
				return;
			}

			String status = ApplicationUtils.isSystemDown(req);

			// Only "N" and "E" cause a redirect; any other status lets the request continue to the
			// chain.
			if( "N".equals(status))
			{
				HttpServletResponse resp = (HttpServletResponse) response;
				String redirectURL = req.getContextPath() + SYSTEM_DOWN_URL;
				resp.sendRedirect( redirectURL );
				logger.debug("doFilter <system down exit>");
				return;
			}

			if( "E".equals(status))
			{
				HttpServletResponse resp = (HttpServletResponse) response;
				String redirectURL = req.getContextPath() + DATABASE_UNAVAILABLE;
				resp.sendRedirect( redirectURL );
				logger.debug("doFilter <database problem exit>");
				return;
			}
		}
		catch( ServletException sle )
		{
			logger.error( sle );
			throw sle;
		}
		catch( IOException ioe )
		{
			logger.error( ioe );
			throw ioe;
		}
		catch( Exception e )
		{
			logger.error( e );

			if ( chained )
			{
				if ( e instanceof RuntimeException )
				{
					throw (RuntimeException) e;
				}
				throw new ServletException( e );
			}

			// Applies to exceptions thrown before any chain call. If a user id was found, the
			// exception is only logged and control reaches the chain call below.
			if( uidObject == null )
			{
				HttpServletResponse resp = (HttpServletResponse) response;
				String redirectURL = ((HttpServletRequest) request).getContextPath() + logonURL;
				resp.sendRedirect( redirectURL );
				logger.debug("doFilter <exit>");
				return;
			}
		}

		// Reached when every check passes, or after a logged exception for a request that has a
		// user id.
		filterChain.doFilter( request, response );
		logger.debug("doFilter <exit>");
	}

	public void destroy()
	{

	}

}
