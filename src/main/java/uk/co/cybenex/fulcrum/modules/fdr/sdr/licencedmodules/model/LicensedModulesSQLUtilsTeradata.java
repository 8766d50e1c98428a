/*
 * Holds Teradata SQL text for process-volume and licence-statistics reads, plus a builder that
 * turns a LicensedModulesDO filter into a process-volume query with numbered :n placeholders. The
 * builder appends bind values to the caller's list in the same order as the placeholders, so the
 * caller must bind that list together with the returned text. A condition is added only for each
 * filter field that is set.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.licencedmodules.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * Contains SQL commands for the licensed modules data on Teradata.
 * 
 */
public class LicensedModulesSQLUtilsTeradata {
	
	public static final String SELECT_KEYWORD = "SELECT ";
	public static final String AND_TOKEN = " AND ";
	public static final String WHERE_TOKEN = " WHERE ";
	
	// SQL commands						


	private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(LicensedModulesSQLUtilsTeradata.class);
	
	/**
	 * Column list and FROM for the builder, ending in WHERE so conditions can be appended
	 * directly.
	 */
	public static final String SELECT_FILTERED_PROCESS_VOLUME =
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
	 * Groups statistics by module and calendar day, with sum, count and latest timestamp per day,
	 * then joins each group to a running per-module total ordered by timestamp. Because the join
	 * matches the group's latest timestamp, LTD_SUM is the cumulative event count up to the end of
	 * that day; daily counts 5 then 3 give LTD_SUM 5 and 8.
	 */
	public static final String SELECT_FILTERED_CMPLX_LICENSE_STATISTICS =  
					"   LS_MODULE_NAME, " +
					"\tLS_DATE_OF_PROCESSING, " +
					"\tLS_PROCESSED_EVENTS_SUM, " +
					"\tLS_PROCESSED_EVENTS_COUNT, " +
					"   LS_ENCODED_DATA, " +
					"   a.LTD_SUM "
					+ "FROM "
					+ "( "
					+ "SELECT "
					+ "   LS_MODULE_NAME, " +
					"\tmax(LS_DATE_OF_PROCESSING ) LS_DATE_OF_PROCESSING, " +
					"\tsum(LS_COUNT_OF_PROCESSED_EVENTS) LS_PROCESSED_EVENTS_SUM, " +
					"\tcount(*) LS_PROCESSED_EVENTS_COUNT, " +
					"   max(LS_ENCODED_DATA) LS_ENCODED_DATA " +
					" FROM FR_LICENSE_STATISTICS "
					+ " GROUP BY LS_MODULE_NAME, CAST(LS_DATE_OF_PROCESSING AS DATE) "
					+ ") g , ( "
					+ "SELECT "
					+ "   LS_MODULE_NAME MODULE_NAME, "
					+ "   LS_DATE_OF_PROCESSING DATE_OF_PROCESSING , "
					+ "\tsum(LS_COUNT_OF_PROCESSED_EVENTS) " 
					+ "\t\tover(partition by LS_MODULE_NAME order by LS_DATE_OF_PROCESSING ROWS BETWEEN UNBOUNDED PRECEDING AND CURRENT ROW) LTD_SUM "
					+ " FROM FR_LICENSE_STATISTICS "
					+") a "
					+ "WHERE "
					+ "   G.LS_MODULE_NAME = A.MODULE_NAME AND G.LS_DATE_OF_PROCESSING = A.DATE_OF_PROCESSING ";
	
	/**
	 * Reads FR_PROCESS_VOLUME and collapses it to one row per technical name; each column takes
	 * its own max, so a row may mix values from different source rows.
	 */
	public static final String SELECT_LICENSE_STATISTICS_BY_MODULE =  
					"SELECT " +
					"   PV_OBJECT_TECHNICAL_NAME, " +
					"   max(PV_RIGHTS_CONDITION_ID) PV_RIGHTS_CONDITION_ID, " +
					"    max(PV_CATEGORY_ID) PV_CATEGORY_ID, " +
					"\tmax(PV_DATE) PV_DATE , " +
					"\tmax(PV_DAILY_VOLUME) PV_DAILY_VOLUME , " +
					"\tmax(PV_ABS_LTD_VOLUME) PV_ABS_LTD_VOLUME, " +
					"   max(PV_STATUS) PV_STATUS, " +
					"   max(PV_CHECKSUM) PV_CHECKSUM"
					+ " FROM FR_PROCESS_VOLUME "
					+ " GROUP BY PV_OBJECT_TECHNICAL_NAME "
					+" ORDER BY PV_OBJECT_TECHNICAL_NAME";	
					
	public static final String SELECT_DISTINCT_PROCESS_VOLUMES =  
					"SELECT "
					+ "DISTINCT " +
					"  PV_OBJECT_TECHNICAL_NAME "
					+ "FROM FR_PROCESS_VOLUME "
					+ "\tORDER BY PV_OBJECT_TECHNICAL_NAME ";			

	private static String prepareFilterForOracleDB(String filter) {
		if(filter==null || "".equals(filter.trim()))
			filter = "%";
		return filter.replace("*", "%");
		
	}
	
	
	public static String getFilteredProcessVolumeSQLStatement(LicensedModulesDO filter,
			List<Object> parameters) {
		logger.debug("getFilteredLicenceStatisticsSQLStatement <entry>");
		
		
		
		StringBuffer whereClause = new StringBuffer();
		StringBuffer sqlStatementString = new StringBuffer(); 
		
		
		// SELECT part
		sqlStatementString.append(SELECT_FILTERED_PROCESS_VOLUME);
		
		// WHERE part
		// Module Name
		if (filter.getModuleName()!= null && !"".equals(filter.getModuleName())) {					
			parameters.add(filter.getModuleName());
			// The placeholder number is the list size just after the add, so it counts any values
			// the caller put in first; with an empty list the name is :1.
			whereClause.append(" UPPER(PV_OBJECT_TECHNICAL_NAME) " + "LIKE UPPER(:"+ parameters.size() + ") AND ");			
		}
		
		
		// CATEGORY
		if (filter.getCategory()!= null && !"".equals(filter.getCategory())) {					
			parameters.add(filter.getCategory());
			// With a name set and an empty starting list, category becomes :2, otherwise :1.
			whereClause.append(" PV_CATEGORY_ID" + " = :"+ parameters.size() + " AND ");			
		}
		
		// FROM-TO dates
		if(filter.getDateGeneration()!=null && filter.getDateValidTo() != null ) {
			parameters.add(ApplicationUtils.dateToStringWithOracleFormat(filter.getDateGeneration()));
			parameters.add(ApplicationUtils.dateToStringWithOracleFormat(filter.getDateValidTo()));			
			whereClause.append(
					" CAST(PV_DATE AS DATE FORMAT 'dd-MM-yyyy') BETWEEN CAST( :"+ (parameters.size() - 1)+ " AS DATE FORMAT '")
					.append("dd-MM-yyyy")
					.append("')  AND CAST( :"+ parameters.size()+ " AS DATE FORMAT '")
					.append("dd-MM-yyyy")
					.append("') AND ");
			
		}else if(filter.getDateGeneration() !=null ) {
			parameters.add(ApplicationUtils.dateToStringWithOracleFormat(filter.getDateGeneration()));
			whereClause.append(" CAST(PV_DATE AS DATE FORMAT 'dd-MM-yyyy') >= CAST( :"+ parameters.size()+ " AS DATE FORMAT '")
					.append("dd-MM-yyyy")
					.append("') AND ");
		}else if(filter.getDateValidTo() !=null ) {
				parameters.add(ApplicationUtils.dateToStringWithOracleFormat(filter.getDateValidTo()));
				whereClause.append(" CAST(PV_DATE AS DATE FORMAT 'dd-MM-yyyy') <= CAST( :"+ parameters.size()+ " AS DATE FORMAT '")
						.append("dd-MM-yyyy")
						.append("') AND ");			
		}
		
		// Every condition ends in AND, so the last one's is trimmed; with no condition the text
		// ends in WHERE, which is trimmed next, leaving an unfiltered query before ORDER BY.
		whereClause = ApplicationUtils.trimTrailingExpression(whereClause, AND_TOKEN);
		
		sqlStatementString.append(whereClause.toString());		
		sqlStatementString = ApplicationUtils.trimTrailingExpression(sqlStatementString, WHERE_TOKEN);		
		
		
		// ORDER BY
		sqlStatementString.append("\tORDER BY PV_DATE DESC, PV_CATEGORY_ID DESC, PV_OBJECT_TECHNICAL_NAME "); 
				
		logger.debug("getFilteredLicenceStatisticsSQLStatement <exit>");		
		return sqlStatementString.toString();		
	}			
}
