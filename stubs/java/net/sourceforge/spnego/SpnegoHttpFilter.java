/*
 * Stand-in for net.sourceforge.spnego.SpnegoHttpFilter, the SPNEGO (Kerberos) sign-in filter,
 * which is not served. Only the members the code calls. No KDC is here to check a Kerberos
 * ticket, so the stand-in takes the token of "Authorization: Negotiate <token>" as the base64 of
 * the principal's name (user@REALM) and passes the request on with that principal, as the real
 * filter does with a valid ticket. A request without a (readable) token gets 401 with
 * "WWW-Authenticate: Negotiate", as from the real filter.
 */
package net.sourceforge.spnego;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.Principal;
import java.util.Base64;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;

public class SpnegoHttpFilter implements Filter {

    public SpnegoHttpFilter() {
    }

    public void init(FilterConfig config) throws ServletException {
    }

    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
            throws IOException, ServletException {
        String header = ((HttpServletRequest) request).getHeader("Authorization");
        String name = null;
        if (header != null && header.startsWith("Negotiate ")) {
            try {
                name = new String(Base64.getDecoder().decode(header.substring(10).trim()), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                // not base64: no token
            }
        }
        if (name == null || name.isEmpty()) {
            HttpServletResponse httpResponse = (HttpServletResponse) response;
            httpResponse.setHeader("WWW-Authenticate", "Negotiate");
            httpResponse.sendError(HttpServletResponse.SC_UNAUTHORIZED);
            return;
        }
        final String user = name;
        chain.doFilter(new HttpServletRequestWrapper((HttpServletRequest) request) {
            public Principal getUserPrincipal() {
                return () -> user;
            }
        }, response);
    }

    public void destroy() {
    }
}
