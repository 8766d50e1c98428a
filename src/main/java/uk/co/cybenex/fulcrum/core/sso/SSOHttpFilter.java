/*
 * Runs the jcifs NtlmHttpFilter for NTLM sign-on when SSO is on and SSOUtil reports NTLMV1, which
 * it also does when no protocol is configured; excluded URLs and all other cases go straight along
 * the chain.
 */
package uk.co.cybenex.fulcrum.core.sso;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import jcifs.http.NtlmHttpFilter;

public class SSOHttpFilter extends SSOFilter implements Filter {

    private Filter filter;

    public SSOHttpFilter() {
        filter = new NtlmHttpFilter();
    }
    public void destroy() {
        filter.destroy();
    }

    public void init(FilterConfig config) throws ServletException {

        if (SSOUtil.isEnabled() && SSOUtil.isNTLMV1Enabled()) {
            // The NTLM filter gets the jcifs parameters built by SSOUtil, not this filter's own
            // parameters, which super.init reads for the exclude list instead.
            SSOFilterConfig newConfig = SSOUtil.getFilterConfig();
            super.init(config);
            newConfig.setFilterName(config.getFilterName());
            newConfig.setServletContext(config.getServletContext());
            filter.init(newConfig);
        }
    }

    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
                    throws IOException, ServletException {
        if (SSOUtil.isEnabled() && SSOUtil.isNTLMV1Enabled()) {
            if (isURLExcluded(request)) {
                chain.doFilter(request, response);
                return;
            }
            filter.doFilter(request, response, chain);
        }
        else {
            chain.doFilter(request, response);
                }
    }
}
