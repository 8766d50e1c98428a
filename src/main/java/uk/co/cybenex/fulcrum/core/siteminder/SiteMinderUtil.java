/*
 * Caches whether "siteminder.enabled" is set, reads the user name from the SM_USER request header,
 * and turns the "siteminder.fdruser" property into an upper-cased name through decode.
 */
package uk.co.cybenex.fulcrum.core.siteminder;

import javax.servlet.http.HttpServletRequest;

import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;
import uk.co.cybenex.tomcat.EncryptedDataSourceFactory;

public class SiteMinderUtil {
	public static final String SITEMINDER_CONFIG_PARAM = "siteminder.enabled";
	
	private static Boolean enabled = null;
	private static String smfdruser = "";
	
	public static boolean isEnabled () {
		// Null means not yet read; the first call fixes the result for the life of the class.
		if (enabled == null) {
			String siteMinderEnabledProperty = MessageResourcesHelper.getProperty(SiteMinderUtil.SITEMINDER_CONFIG_PARAM);
			// Only "Y", in any case, enables it.
			if (siteMinderEnabledProperty != null && "Y".equals(siteMinderEnabledProperty.toUpperCase())) {
				enabled = true;
			} else {
				enabled = false;
			}
		}
		
		return (enabled).booleanValue();
	}
	
	public static String getUser(HttpServletRequest req) {
		if (req != null) {
			return req.getHeader("SM_USER");
		}
		else {
			return "";
		}
	}
	
	public static String decode (String string) {
		try {
			return EncryptedDataSourceFactory.decode(string);
		}catch(Exception e) {
		e.printStackTrace();
		}
		return null;
	}
	
	public static String getFdruser() {
		String siteminderuser = MessageResourcesHelper.getProperty("siteminder.fdruser");
		smfdruser = decode(siteminderuser); 
		// A null from decode becomes "", so callers never see null.
		return smfdruser == null ? "" : smfdruser.toUpperCase();
	}
}
