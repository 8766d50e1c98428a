package uk.co.cybenex.fulcrum.modules.fdr.sdr.format.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * This class contains all the SQL Statements and other query details which relate to the
 * Format feature. All these query details are maintained from within this single Java source
 * file in order to both simplify and make most explicit query maintenance.
 */
public class FormatSQLUtilsTeradata {

	/**
	 * SELECT_FORMATS_BASE and the statement built by getFilteredFormatsSQLStatement start at the
	 * column list with no SELECT keyword, which must be put in front before execution; only
	 * SELECT_FORMAT adds it here. The derived tables are named sel1 and sel2 because Teradata
	 * requires a name for each. AUTH_COUNT is null for a format with no pending rows.
	 */
	private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(FormatSQLUtilsTeradata.class);
	
	/**
	 * Method prepares filter value for LIKE statement because the database does not support '*' symbol as a wildcard
	 * @param filter - a filter value from a form bean
	 * @return the formatted string
	 */
	private static String prepareFilterForOracleDB(String filter) {
		
		// if the filter is empty string, null or contains only white spaces, then it will return '%' as a wildcard
		// if the filter is a string with '*' symbols, then it will replace all occurences of the symbols with '%'
		
		if (filter == null || "".equals(filter.trim())) {
			// Only an all-whitespace filter reaches here, since both callers skip null and ""; it
			// becomes "%" and matches everything.
			filter = "%";
		}
		// For example "FMT*" gives "FMT%"; a '%' or '_' already present passes through and keeps
		// its LIKE meaning.
		return filter.replace("*", "%");
		
	}
	
	// This query returns all the records from Format table (without the leading SELECT keyword)
	public static final String SELECT_FORMATS_BASE = 
		" FOR_FORMAT_ID, FOR_FORMAT_NAME, FOR_ACTIVE, FOR_ACTION, FOR_AUTH_BY, FOR_AUTH_STATUS, " +
		"FOR_DELETE_TIME, FOR_INPUT_BY, FOR_INPUT_TIME, FOR_VALID_FROM, FOR_VALID_TO, " +
		"AUTH_COUNT " +
		"FROM FR_FORMAT LEFT OUTER JOIN " +
		"(SELECT format_id, count(*) as auth_count FROM " +
		"( SELECT FORA_FORMAT_ID as format_id FROM " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " + DatabaseUserName.getFdr() + ".FR_AUTH_FORMAT " + 
		"WHERE sac_auth_table_name = 'FR_AUTH_FORMAT' " +
		"AND SAC_AUTH_TABLE_ROW_ID = FORA_AUTH_ID " +
		"AND SAC_STATUS = 'N' ) sel1 " +
		"GROUP BY format_id) sel2 " + 
		"ON format_id = FR_FORMAT.FOR_FORMAT_ID ";

	// This query returns a set of records filtered on:
	//   a) FormatId
	//   b) Format Name
	//   c) Active?
	public static final String SELECT_FILTERED_FORMATS = SELECT_FORMATS_BASE + 
		" WHERE ";

	
	/**
	 * getFilteredFormatsSQLStatement Returns an SQL statement to be used in the search/filter functionality of the application.
	 * The values for the search/filter are given using the supplied formatVO parameter.
	 * Wildcards '*' and '%' entered in the search/filter functionality of the application bring the same result.
	 * @param formatVO - containing all the necessary details to be filtered
	 * @param parameters - an output array of filter parameters. It is very important to have the prepared statement arguments be built IN THE EXACT SEQUENCE.
	 * @return A filter SQL statement.
	 */
	public static String getFilteredFormatsSQLStatement(FormatDO formatVO, List<Object> parameters) {		
		logger.debug("getFilteredFormatsSQLStatement <entry>");
		
		// to make the further processing easier, the WHERE clause of the created SQL statement
		// is kept separately in a buffer, whose content will be used to build the full sql statement 
		StringBuffer whereClause = new StringBuffer(); 
		
		// Holds entire SQL statement to be executed.
		StringBuffer sqlStatementString = new StringBuffer();
		
		sqlStatementString.append(SELECT_FILTERED_FORMATS);
		
		// Ensure all searchable values are used in the query
		if (formatVO.getFormatId() != null && ! "".equals(formatVO.getFormatId())) {
			// Placeholders take the list size after each add, so :n binds to element n of
			// parameters, counting from 1. With only name and active set, name is :1 and active
			// :2. The list must be empty on entry for numbering to start at :1.
			parameters.add(prepareFilterForOracleDB(formatVO.getFormatId()));
			whereClause.append(" FOR_FORMAT_ID LIKE :" + parameters.size() + " AND ");
		}

		if (formatVO.getFormatName() != null && ! "".equals(formatVO.getFormatName())) {
			parameters.add(prepareFilterForOracleDB(formatVO.getFormatName()));
			whereClause.append(" FOR_FORMAT_NAME LIKE :" + parameters.size() + " AND ");
		}

		if (formatVO.getActive() != null && ! "".equals(formatVO.getActive())) {
			// Compared with '=' and bound as given, with no wildcard handling.
			parameters.add(formatVO.getActive());
			whereClause.append(" FOR_ACTIVE = :" + parameters.size() + " AND ");
		}
		
		// Remove the trailing AND keyword (if any criteria added)
		whereClause = ApplicationUtils.trimTrailingExpression(whereClause, " AND ");
	
		// append the where clause
		sqlStatementString.append(whereClause.toString());
		// examine if the whole where clause should be cut off (if no filter was defined then there is no need for keyword "where" in the sql statement)
		sqlStatementString = ApplicationUtils.trimTrailingExpression(sqlStatementString, " WHERE ");
		// append the order by clause 
		sqlStatementString.append(" ORDER BY FOR_FORMAT_ID");
		
		// At this point the trailing " AND " has been cut. When no filter was set, " WHERE " was
		// cut too, so ORDER BY follows the ON clause directly. No row limit is applied: every
		// matching format is returned.
		logger.debug("getFilteredFormatsSQLStatement <exit>");
		return sqlStatementString.toString();
	}
	
	
	/*
	 * INSERT
	 * 
	 */
		public static final String INSERT_AUTH_FORMAT =
			"INSERT INTO " + DatabaseUserName.getFdr() + ".FR_AUTH_FORMAT " +
			"( " + 
			"FORA_INS_UPD_DEL_FLAG, " +  
			"FORA_FORMAT_ID, " +
			"FORA_FORMAT_NAME, " + 
			"FORA_ACTIVE, " +
			"FORA_ACTION, " +	
			"FORA_AUTH_BY, " + 
			"FORA_AUTH_STATUS, " +
			"FORA_DELETE_TIME, " + 
			"FORA_INPUT_BY, " +
			"FORA_INPUT_TIME, " + 
			"FORA_VALID_FROM, " + 
			"FORA_VALID_TO " +
			" ) " +
			"VALUES " +
			"( :1,:2,:3,:4,:5,:6,:7,:8,:9,:10,:11,:12)";
		
		
	/*
	 * SELECTS
	 * 
	 */

	// Selects one specific Format record matching a supplied formatId, as identified by index 1
	public final static String  SELECT_FORMAT =
		"SELECT " + SELECT_FORMATS_BASE + "WHERE FOR_FORMAT_ID = :1";
	
	// This query returns the records of one format from Audit Format table	
	public final static String  SELECT_FORMAT_AUDIT =
		"SELECT FOR_FORMAT_ID, FOR_FORMAT_IDA, FOR_FORMAT_NAME, FOR_ACTIVE, " + 
		"FOR_ACTION, FOR_AUTH_BY, FOR_AUTH_STATUS, FOR_DELETE_TIME, FOR_INPUT_BY, " +
		"FOR_INPUT_TIME, FOR_VALID_FROM, FOR_VALID_TO, FOR_REP_SCHEMA_UPD FROM " + DatabaseUserName.getFdr() + ".FR_FORMAT_AUD " +
		"WHERE " + 
		"FOR_FORMAT_ID = :1";
		
	// SQL to check for FormatId uniqueness in Format table
	public final static String CHECK_FORMAT_ID_UNIQUENESS =
		"SELECT FOR_FORMAT_ID FROM FR_FORMAT " +
		"WHERE FOR_FORMAT_ID = :1 "; // args are: [1]-> formatId 

	// SQL to check for FormatId uniqueness in Auth Format table
	public final static String CHECK_FORMAT_ID_UNIQUENESS_IN_AUTH =
		"SELECT FORA_FORMAT_ID FROM FR_AUTH_FORMAT " +
		"WHERE FORA_FORMAT_ID = :1 " +  // args are: [1]-> formatId 
		"AND FORA_AUTH_STATUS <> 'A' "; // only non-authorised records are taken into account
}
