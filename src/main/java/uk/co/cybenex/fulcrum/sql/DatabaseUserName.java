/*
 * Returns the database user name for each of six schemas, each read from its own database.user
 * property on every call with no caching. A property that is missing or empty falls back to the
 * hard-coded default in the matching static field, so configuration only needs to list the names
 * that differ.
 */
package uk.co.cybenex.fulcrum.sql;

import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

public class DatabaseUserName {
	
	// Defaults used when no user name property is set
	private static String fdr = "FDR";
	private static String gui = "GUI";
	private static String stn = "STN";
	private static String rdr = "RDR";
	private static String slr = "SLR";
	private static String sla = "SLA";
	
	public static String getFdr() {
		String userName = MessageResourcesHelper.getProperty("database.user.fdr");
		// Only null and zero length count as unset, so a value of spaces is returned as is; for
		// example, database.user.fdr=FDR_UAT gives FDR_UAT, and no entry gives FDR.
		if (userName == null || userName.length() == 0)
			userName = fdr;
		return userName;
	}
	
	public static String getGui() {
		String userName = MessageResourcesHelper.getProperty("database.user.gui");
		if (userName == null || userName.length() == 0)
			userName = gui;
		return userName;
	}

	public static String getStn() {
		String userName = MessageResourcesHelper.getProperty("database.user.stn");
		if (userName == null || userName.length() == 0)
			userName = stn;
		return userName;
	}

	public static String getRdr() {
		String userName = MessageResourcesHelper.getProperty("database.user.rdr");
		if (userName == null || userName.length() == 0)
			userName = rdr;
		return userName;
	}

	public static String getSlr() {
		String userName = MessageResourcesHelper.getProperty("database.user.slr");
		if (userName == null || userName.length() == 0)
			userName = slr;
		return userName;
	}

	public static String getSla() {
		String userName = MessageResourcesHelper.getProperty("database.user.sla");
		if (userName == null || userName.length() == 0)
			userName = sla;
		return userName;
	}
}
