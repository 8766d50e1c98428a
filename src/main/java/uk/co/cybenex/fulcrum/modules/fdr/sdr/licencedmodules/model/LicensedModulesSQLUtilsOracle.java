package uk.co.cybenex.fulcrum.modules.fdr.sdr.licencedmodules.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

public class LicensedModulesSQLUtilsOracle {
	
	public static final String AND_TOKEN = " AND ";
	public static final String WHERE_TOKEN = " WHERE ";
	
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
	 * Binds :1 to the module name and :2 to the date. Both sides are compared as dd-MM-yyyy dates, so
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
					"\tAND TRUNC(LS_DATE_OF_PROCESSING) = TO_DATE( :2, 'dd-MM-yyyy')";
	
	/**
	 * The Oracle twin of the Teradata SELECT_FILTERED_PROCESS_VOLUME. This ends in WHERE, which the
	 * builder removes when no condition is added.
	 */
	public static final String SELECT_FILTERED_PROCESS_VOLUME =
					"SELECT " +
					"   PV_OBJECT_TECHNICAL_NAME, " +
					"   PV_RIGHTS_CONDITION_ID, " +
					"    PV_CATEGORY_ID, " +
					"\tPV_DATE, " +
					"\tPV_DAILY_VOLUME, " +
					"\tPV_ABS_LTD_VOLUME, " +
					"   PV_STATUS, " +
					"   PV_CHECKSUM"
					+ " FROM FR_PROCESS_VOLUME "
					+ " WHERE ";

	/**
	 * Builds the filtered process-volume query as the Teradata builder does, with ? placeholders:
	 * bind values are appended to parameters in placeholder order. A null or empty name or category
	 * adds no condition; the name is a LIKE pattern matched case-insensitively. The dates are
	 * compared by day, as dd-MM-yyyy strings.
	 */
	public static String getFilteredProcessVolumeSQLStatement(LicensedModulesDO filter,
			List<Object> parameters) {
		logger.debug("getFilteredProcessVolumeSQLStatement <entry>");
		StringBuffer whereClause = new StringBuffer();
		StringBuffer sqlStatementString = new StringBuffer(SELECT_FILTERED_PROCESS_VOLUME);

		if (filter.getModuleName()!= null && !"".equals(filter.getModuleName())) {
			parameters.add(filter.getModuleName());
			whereClause.append(" UPPER(PV_OBJECT_TECHNICAL_NAME) LIKE UPPER(?) AND ");
		}
		if (filter.getCategory()!= null && !"".equals(filter.getCategory())) {
			parameters.add(filter.getCategory());
			whereClause.append(" PV_CATEGORY_ID = ? AND ");
		}
		if (filter.getDateGeneration() != null) {
			parameters.add(ApplicationUtils.dateToStringWithOracleFormat(filter.getDateGeneration()));
			whereClause.append(" TRUNC(PV_DATE) >= TO_DATE(?, 'dd-MM-yyyy') AND ");
		}
		if (filter.getDateValidTo() != null) {
			parameters.add(ApplicationUtils.dateToStringWithOracleFormat(filter.getDateValidTo()));
			whereClause.append(" TRUNC(PV_DATE) <= TO_DATE(?, 'dd-MM-yyyy') AND ");
		}

		whereClause = ApplicationUtils.trimTrailingExpression(whereClause, AND_TOKEN);
		sqlStatementString.append(whereClause.toString());
		sqlStatementString = ApplicationUtils.trimTrailingExpression(sqlStatementString, WHERE_TOKEN);

		sqlStatementString.append("\tORDER BY PV_DATE DESC, PV_CATEGORY_ID DESC, PV_OBJECT_TECHNICAL_NAME ");
		logger.debug("getFilteredProcessVolumeSQLStatement <exit>");
		return sqlStatementString.toString();
	}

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
