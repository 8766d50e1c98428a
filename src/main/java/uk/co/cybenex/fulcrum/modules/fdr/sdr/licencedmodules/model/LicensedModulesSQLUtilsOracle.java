package uk.co.cybenex.fulcrum.modules.fdr.sdr.licencedmodules.model;

import uk.co.cybenex.fulcrum.core.FdrLogger;

public class LicensedModulesSQLUtilsOracle {
	
	// SQL commands						
	
	public static final String AUTHORISATION_TABLE_NAME = "FR_AUTH_INSTRUMENT";
	public static final String AUTHORISATION_ROW_ID = "IA_AUTH_ID";
	
	public static final String TABLE_NAME =	"FR_INSTRUMENT";
	public static final String AUTHORISATION_CROSS_REF_TABLE_NAME = "FR_AUTH_INSTRUMENT_LOOKUP";
	public static final String AUTHORISATION_CROSS_REF_ROW_ID = "ILA_AUTH_ID";
	public static final String CROSS_REF_TABLE_NAME = "FR_INSTRUMENT_LOOKUP";
	
	private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(LicensedModulesSQLUtilsOracle.class);
	
	public static final String SELECT_DISTINCT_LICENSE_STATISTICS =  
					"SELECT "
					+ "DISTINCT " +
					"  LS_MODULE_NAME "
					+ "FROM FR_STATISTICS "
					+ "\tORDER BY LS_MODULE_NAME ";
					
	/**
	 * Binds :1 to the module name and :2 to the date. Both sides are cast to dd-MM-yyyy dates, so
	 * any time on that day matches.
	 */
	public static final String SELECT_LICENSE_STATISTICS_BY_MODULE =  
					"SELECT " +
					"   LS_MODULE_NAME, " +
					"\tLS_DATE_OF_PROCESSING, " +
					"\tLS_COUNT_OF_PROCESSED_EVENTS, " +
					"   LS_ENCODED_DATA "
					+ "FROM FR_STATISTICS "
					+ " WHERE " +
					"   LS_MODULE_NAME = :1 " +
					"\tAND CAST(LS_DATE_OF_PROCESSING AS DATE FORMAT 'dd-MM-yyyy') = CAST( :2 AS DATE FORMAT 'dd-MM-yyyy')";
	
	/**
	 * Converts a user filter to a LIKE pattern. A null or blank filter matches everything, and "*"
	 * becomes "%", so "FX*" becomes "FX%".
	 */
	private static String prepareFilterForOracleDB(String filter) {
		if(filter==null || "".equals(filter.trim()))
			filter = "%";
		return filter.replace("*", "%");
		
	}

}
