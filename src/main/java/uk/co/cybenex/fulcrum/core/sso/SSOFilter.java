/*
 * Base class for the SSO wrapper filters: init reads an exclusion list and its delimiter from
 * filter parameters, and isURLExcluded reports whether a request's path after the context path
 * appears in that list. Subclasses override doFilter and call isURLExcluded before authenticating.
 */
package uk.co.cybenex.fulcrum.core.sso;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import uk.co.cybenex.fulcrum.core.FdrLogger;

public class SSOFilter implements Filter {

    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(SSOFilter.class);
    
    public static final String EXCLUDE_LIST = "excludes";
    public static final String DELIMETER = "delimeter";

    private String excludes;
    private String delimeter;

    
    public boolean isURLExcluded(ServletRequest request) throws IOException, ServletException {
        HttpServletRequest req = (HttpServletRequest)request;

        // Without both parameters, or with SSO off, nothing is excluded.
        if (SSOUtil.isEnabled() && excludes!=null && delimeter!=null) {
           
            // Doubled slashes are collapsed first, so context "/app" and URI "/app//x.do" give
            // "/app/x.do" and then endOfURL "/x.do".
            String URI = req.getRequestURI().replaceAll("//", "/");
           
            String Context = req.getContextPath();
            String endOfURL = "";
            int context = URI.startsWith(Context) ? 0 : -1;
            if (context >= 0) {
                context += Context.length();
                endOfURL = URI.substring(context);
            }

            if (endOfURL.indexOf('?')>=0) {
              endOfURL = endOfURL.substring(0, endOfURL.indexOf('?'));
            }

            if (excludes.indexOf(delimeter+endOfURL+delimeter) >= 0) {
                logger.debug("SSOFilter.isURLExcluded exclude: "+ endOfURL);
                return true;
            }
        }
        return false;
    }

    public void init(FilterConfig config) throws ServletException {
       
        delimeter = config.getInitParameter(DELIMETER);
        excludes = config.getInitParameter(EXCLUDE_LIST);
        if (delimeter !=null && excludes != null) {
            // Wrapping lets the first and last entries match too: "/a.do,/b.do" with delimiter ","
            // becomes ",/a.do,/b.do,", which contains ",/b.do,".
            excludes = delimeter + excludes + delimeter;
        }

    }

    public void destroy() {
    }

    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
    }

}
