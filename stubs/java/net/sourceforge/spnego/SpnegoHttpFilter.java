/*
 * Stand-in for net.sourceforge.spnego.SpnegoHttpFilter, the SPNEGO (Kerberos) sign-in filter,
 * which is not served. Only the members the code calls. Kerberos can't be checked here, so the
 * filter lets no request through: it answers 401 with "WWW-Authenticate: Negotiate", as the real
 * filter does to a client that sends no Kerberos token.
 */
package net.sourceforge.spnego;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;

public class SpnegoHttpFilter implements Filter {

    public SpnegoHttpFilter() {
    }

    public void init(FilterConfig config) throws ServletException {
    }

    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
            throws IOException, ServletException {
        HttpServletResponse httpResponse = (HttpServletResponse) response;
        httpResponse.setHeader("WWW-Authenticate", "Negotiate");
        httpResponse.sendError(HttpServletResponse.SC_UNAUTHORIZED);
    }

    public void destroy() {
    }
}
