/*
 * Stand-in for uk.co.cybenex.aptitude.jsf.session.SessionManagementCookie, the Aptitude single
 * sign-on cookie of the maker's Aptitude server, which can't be had here. Only the members the code
 * calls. The stand-in's cookie value is "<projectAndFolderName>|<sessionId>", URL-encoded when
 * asked for an encoded value.
 */
package uk.co.cybenex.aptitude.jsf.session;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class SessionManagementCookie {

    private static final String SEPARATOR = "|";

    private String projectAndFolderName;
    private String sessionId;

    /**
     * Reads a cookie value; a value without the separator gives no project and no session.
     */
    public SessionManagementCookie(String cookieValue) {
        String value = cookieValue;
        try {
            value = URLDecoder.decode(cookieValue, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always there
        } catch (IllegalArgumentException e) {
            // not encoded: use it as it is
        }
        int separator = (value == null) ? -1 : value.lastIndexOf(SEPARATOR);
        if (separator >= 0) {
            projectAndFolderName = value.substring(0, separator);
            sessionId = value.substring(separator + 1);
        }
    }

    public String getProjectAndFolderName() {
        return projectAndFolderName;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * The cookie value, URL-encoded when encoded is true.
     */
    public String toCookieValue(boolean encoded) {
        String value = projectAndFolderName + SEPARATOR + sessionId;
        if (encoded) {
            try {
                return URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is always there
            }
        }
        return value;
    }
}
