/*
 * Holds the SSO settings shared by the wrapper filters: whether SSO is on, which protocol is
 * configured, and the parameter set each protocol's library filter is initialised with. Each of
 * the three protocol checks calls getAuthProtocol, which, while SSO is on, re-reads the property
 * and stores it upper-cased in a static field that the check then compares. getFilterConfig also
 * stores the decoded "sso.fdruser" value that getFdruser returns, so the order of these calls
 * matters. getUser strips a principal name down to a bare user name in the form the active
 * protocol produces.
 */
package uk.co.cybenex.fulcrum.core.sso;

import java.security.Principal;

import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;
import uk.co.cybenex.tomcat.EncryptedDataSourceFactory;

public class SSOUtil {

    /**
     * The SSO configuration parameter.
     */
    public static final String SSO_CONFIG_PARAM = "sso.enabled";
    public static final String SSO_CONFIG_AUTH_PROTOCOL = "sso.auth.protocol";
    public static final String SSO_CONFIG_NTLMV1 = "NTLMV1";
    public static final String SSO_CONFIG_KERBEROS = "KERBEROS";
    public static final String SSO_CONFIG_APTITUDE = "APTITUDE_SSO";

    /**
     * Null until the first isEnabled call, which reads "sso.enabled" once; later property changes
     * are not seen.
     */
    private static Boolean enabled = null;

    private static String fdruser = "";

    private static  String authProtocol = null;

    public static boolean isEnabled () {
        if (enabled == null) {
            String ssoEnabledProperty = MessageResourcesHelper.getProperty(SSOUtil.SSO_CONFIG_PARAM);
            // Only "Y", in any case, turns SSO on.
            if (ssoEnabledProperty != null && "Y".equals(ssoEnabledProperty.toUpperCase())) {
                enabled = true;
            } else {
                enabled = false;
            }
        }

        return (enabled).booleanValue();
    }

    public static String getAuthProtocol () {
        // The protocol is re-read on every call while SSO is on; with SSO off authProtocol stays
        // null, so isNTLMV1Enabled reports true and callers must check isEnabled first, as the
        // filters do.
        if (isEnabled()) {
            String ssoAuthProtocolProperty = MessageResourcesHelper.getProperty(SSOUtil.SSO_CONFIG_AUTH_PROTOCOL);
            if (ssoAuthProtocolProperty != null) {
                authProtocol = ssoAuthProtocolProperty.toUpperCase();
            }
            else {
                authProtocol = null;
            }
        }
        return authProtocol;
    }

    public static boolean isNTLMV1Enabled() {

        if (getAuthProtocol() != null) {
            // authProtocol was just set by getAuthProtocol, so the comparison is on the
            // upper-cased value and "ntlmv1" in the property also matches.
            if (SSO_CONFIG_NTLMV1.equals(authProtocol)) {
                return true;
            }
            else {
                return false;
            }
        }
        // NTLMV1 is the default when no protocol is configured
        return true;
    }

    /**
     * Unlike NTLMV1, Kerberos must be named explicitly; a missing protocol gives false.
     */
    public static boolean isKERBEROSEnabled() {
        if (getAuthProtocol() != null) {
            if (SSO_CONFIG_KERBEROS.equals(authProtocol)) {
                return true;
            }
            else {
                return false;
            }
        }
        return false;
    }

    public static boolean isAPTITUDE_SSOEnabled() {
        if (getAuthProtocol() != null) {
            if (SSO_CONFIG_APTITUDE.equals(authProtocol)) {
                return true;
            }
            else {
                return false;
            }
        }
        return false;
    }


    public static SSOFilterConfig getFilterConfig() {
        SSOFilterConfig filterConfig = new SSOFilterConfig();
        // Only the first matching branch fills parameters, and an unrecognised protocol name gives
        // an empty config.
        if (isNTLMV1Enabled()) {
        filterConfig.addParameter("jcifs.encoding", MessageResourcesHelper.getProperty("sso.encoding"));
        filterConfig.addParameter("jcifs.http.domainController", MessageResourcesHelper
                                .getProperty("sso.http.domainController"));
        filterConfig.addParameter("jcifs.smb.client.domain", MessageResourcesHelper
                                .getProperty("sso.smb.client.domain"));
        filterConfig.addParameter("jcifs.smb.lmCompatibility", MessageResourcesHelper
                                .getProperty("sso.smb.lmCompatibility"));
        filterConfig.addParameter("jcifs.util.loglevel", MessageResourcesHelper.getProperty("sso.util.loglevel"));
        // Credentials go through decode, so a value that fails to decode is passed on as null.
        filterConfig
                        .addParameter("jcifs.smb.client.username", decode(MessageResourcesHelper.getProperty("sso.smb.client.username")));
        filterConfig
        .addParameter("jcifs.smb.client.password", decode(MessageResourcesHelper.getProperty("sso.smb.client.password")));
        filterConfig.addParameter("jcifs.netbios.wins", MessageResourcesHelper.getProperty("sso.netbios.wins"));
        filterConfig.addParameter("jcifs.smb.client.useExtendedSecurity", "false");
        }
        else if (isKERBEROSEnabled()) {
        filterConfig.addParameter("spnego.allow.basic", MessageResourcesHelper.getProperty("sso.spnego.allow.basic"));
        filterConfig.addParameter("spnego.allow.localhost", MessageResourcesHelper.getProperty("sso.spnego.allow.localhost"));
        filterConfig.addParameter("spnego.allow.unsecure.basic", MessageResourcesHelper.getProperty("sso.spnego.allow.unsecure.basic"));
        filterConfig.addParameter("spnego.prompt.ntlm", MessageResourcesHelper.getProperty("sso.spnego.prompt.ntlm"));
        filterConfig.addParameter("spnego.login.client.module", MessageResourcesHelper.getProperty("sso.spnego.login.client.module"));
        filterConfig.addParameter("spnego.login.server.module", MessageResourcesHelper.getProperty("sso.spnego.login.server.module"));
        filterConfig.addParameter("spnego.krb5.conf", MessageResourcesHelper.getProperty("sso.spnego.krb5.conf"));
        filterConfig.addParameter("spnego.login.conf", MessageResourcesHelper.getProperty("sso.spnego.login.conf"));
        filterConfig.addParameter("spnego.preauth.username", decode(MessageResourcesHelper.getProperty("sso.spnego.preauth.username")));
        filterConfig.addParameter("spnego.preauth.password", decode(MessageResourcesHelper.getProperty("sso.spnego.preauth.password")));
        // The SPNEGO log level reuses the same "sso.util.loglevel" property as jcifs.
        filterConfig.addParameter("spnego.logger.level", MessageResourcesHelper.getProperty("sso.util.loglevel"));
        }
        else if (isAPTITUDE_SSOEnabled()) {

            filterConfig.addParameter("sso.aptitude.bus.host", MessageResourcesHelper.getProperty("sso.aptitude.bus.host"));
            filterConfig.addParameter("sso.aptitude.bus.port", MessageResourcesHelper.getProperty("sso.aptitude.bus.port"));
            filterConfig.addParameter("sso.aptitude.cookie.name", MessageResourcesHelper.getProperty("sso.aptitude.cookie.name"));
        }
        // fdruser is refreshed only outside APTITUDE_SSO mode and only when this method runs, so
        // getFdruser returns "" until then.
        if (!isAPTITUDE_SSOEnabled()) {
            fdruser = decode(MessageResourcesHelper.getProperty("sso.fdruser"));
        }
        return filterConfig;
    }

    /**
     * Any exception from the factory is printed and turned into a null result.
     */
    public static String decode (String string) {
        try {
            return EncryptedDataSourceFactory.decode(string);
        }catch(Exception e) {
        e.printStackTrace();
        }
        return null;
    }


    public static String getUser(Principal p) {
        if (p != null) {
            if (isKERBEROSEnabled()) {
                String[] pieces = p.getName().split("@");
                return pieces[0];
            }
            else if (isAPTITUDE_SSOEnabled()) {
                return p.getName();
            }
            else {
                String[] pieces = p.getName().split("\\\\");
                return pieces[pieces.length-1];
            }
        }
        else {
            return "";
        }
    }


    public static String getFdruser() {
        // A null fdruser, as decode can leave it, becomes "".
        return fdruser == null ? "" : fdruser.toUpperCase();
    }
}
