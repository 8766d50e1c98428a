package uk.co.cybenex.fulcrum.modules.fdr.sdr.format.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;

/**
 * This class contains all the SQL Statements and other query details which relate to the
 * Format feature. All these query details are maintained from within this single Java source
 * file in order to both simplify and make most explicit query maintenance.
 */
public class FormatSQLUtilsOracle {

	/**
	 * SELECT_FORMATS_BASE counts, per format, the FR_AUTH_FORMAT rows whose T_UI_STATIC_AUTH_CTL
	 * entry has status 'N'. The control row id is matched against FORA_AUTH_ID converted to text.
	 * Because of the outer join, a format with no such rows still appears, with AUTH_COUNT null
	 * rather than 0. Any WHERE must come after the ON clause.
	 */
	private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(FormatSQLUtilsOracle.class);
	
	/**
	 * Method prepares filter value for LIKE statement in oracle DB because oracle database does not support '*' symbol as a wildcard
	 * @param filter - a filter value from a form bean
	 * @return the formatted string
	 */
	private static String prepareFilterForOracleDB(String filter) {
		
		// if the filter is empty string, null or contains only white spaces, then it will return '%' as a wildcard
		// if the filter is a string with '*' symbols, then it will replace all occurences of the symbols with '%'
		
		if (filter == null || "".equals(filter.trim())) {
			// Both callers skip null and "", so only an all-whitespace filter reaches this branch;
			// it becomes "%" and matches every value.
			filter = "%";
		}
		// Each '*' becomes '%', e.g. "FMT*" gives "FMT%". A '%' or '_' typed by the user passes
		// through and keeps its LIKE meaning.
		return filter.replace("*", "%");
		
	}
	
	// This query returns all the records from Format table
	public static final String SELECT_FORMATS_BASE = 
		"SELECT FOR_FORMAT_ID, FOR_FORMAT_NAME, FOR_ACTIVE, FOR_ACTION, FOR_AUTH_BY, FOR_AUTH_STATUS, " +
		"FOR_DELETE_TIME, FOR_INPUT_BY, FOR_INPUT_TIME, FOR_VALID_FROM, FOR_VALID_TO, " +
		"AUTH_COUNT " +
		"FROM FR_FORMAT LEFT OUTER JOIN " +
		"(SELECT format_id, count(*) as auth_count FROM " +
		"( SELECT FORA_FORMAT_ID as format_id FROM " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " + DatabaseUserName.getFdr() + ".FR_AUTH_FORMAT " + 
		"WHERE sac_auth_table_name = 'FR_AUTH_FORMAT' " +
		"AND SAC_AUTH_TABLE_ROW_ID = TO_CHAR(FORA_AUTH_ID) " +
		"AND SAC_STATUS = 'N' ) "+
		"GROUP BY format_id) " + // if more criteria are required within the SQL statement, then all of them must be positioned after the close of bracket
		"ON format_id = FR_FORMAT.FOR_FORMAT_ID ";

	// This query returns a set of records filtered on:
	//   a) FormatId
	//   b) Format Name
	//   c) Active?
	public static final String SELECT_FILTERED_FORMATS = SELECT_FORMATS_BASE + 
		"WHERE ";

	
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
			// Placeholders are numbered by the list size after each add, so :n binds to element n
			// of parameters, counting from 1. With only name and active set, name is :1 and active
			// :2. The list must be empty on entry, or numbering starts higher.
			parameters.add(prepareFilterForOracleDB(formatVO.getFormatId()));
			whereClause.append(" FOR_FORMAT_ID LIKE :" + parameters.size() + " AND ");
		}

		if (formatVO.getFormatName() != null && ! "".equals(formatVO.getFormatName())) {
			parameters.add(prepareFilterForOracleDB(formatVO.getFormatName()));
			whereClause.append(" FOR_FORMAT_NAME LIKE :" + parameters.size() + " AND ");
		}

		if (formatVO.getActive() != null && ! "".equals(formatVO.getActive())) {
			// Bound unchanged and compared with '=', so '*' is not a wildcard for this field.
			parameters.add(formatVO.getActive());
			whereClause.append(" FOR_ACTIVE = :" + parameters.size() + " AND ");
		}
				
		//Limit the number of rows returned to the configured number
		whereClause.append(" ROWNUM <= TO_NUMBER(" + DatabaseUserName.getGui() + ".FNUI_GET_PARAMETER('" + "data.max.rows.returned" + "')) + 1 ");
	
		// Each condition ends in " AND ", and the unconditional ROWNUM test closes the chain, so
		// nothing needs trimming and the WHERE is never left empty. The limit admits one row more
		// than data.max.rows.returned: a setting of 100 allows 101 rows.
		sqlStatementString.append(whereClause.toString() + " ORDER BY FOR_FORMAT_ID");
		
		logger.debug("getFilteredFormatsSQLStatement <exit>");
		return sqlStatementString.toString();
	}
	
	
	/*
	 * INSERT
	 * 
	 */
		public static final String INSERT_AUTH_FORMAT =
			"BEGIN INSERT INTO " + DatabaseUserName.getFdr() + ".FR_AUTH_FORMAT " +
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
			"( :1,:2,:3,:4,:5,:6,:7,:8,:9,:10,:11,:12)" +
			" RETURNING FORA_AUTH_ID INTO :13; END; ";
		
		
	/*
	 * SELECTS
	 * 
	 */

	// Selects one specific Format record matching a supplied formatId, as identified by index 1
	public final static String  SELECT_FORMAT =
		SELECT_FORMATS_BASE + "WHERE FOR_FORMAT_ID = :1";
	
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
		"AND FORA_AUTH_STATUS != 'A' "; // only non-authorised records are taken into account
}
