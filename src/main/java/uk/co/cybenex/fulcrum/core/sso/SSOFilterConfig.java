package uk.co.cybenex.fulcrum.core.sso;

import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;

/**
 * The FilterConfig handed to the wrapped SSO filter (NTLM, Kerberos or Aptitude). Its init
 * parameters are the ones SSOUtil.getFilterConfig reads from the settings, not the ones in web.xml.
 */
public class SSOFilterConfig implements FilterConfig {

    private String filterName = null;
    private ServletContext servletContext = null;
    private Map<String, String> parameters = new LinkedHashMap<String, String>();

    /**
     * Adds an init parameter. A setting that is not there (null value) is not added.
     */
    public void addParameter(String name, String value) {
        if (value != null) {
            parameters.put(name, value);
        }
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public ServletContext getServletContext() {
        return servletContext;
    }

    public void setServletContext(ServletContext servletContext) {
        this.servletContext = servletContext;
    }

    public String getInitParameter(String name) {
        return parameters.get(name);
    }

    public Enumeration<String> getInitParameterNames() {
        return Collections.enumeration(parameters.keySet());
    }
}
