/*
 * Holds the Teradata SQL text for engine run history, engine, run control and lookup queries, plus
 * two builders that turn a filter object into a parameterised query body. Several constants begin
 * at the column list rather than at SELECT, so the caller must put SELECT_KEYWORD in front before
 * running them. Each builder adds one clause per non-empty filter field. It also appends the bind
 * value to the caller's list and numbers the placeholder from that list's size, so the returned
 * SQL and the list must be used together. Schema names from DatabaseUserName are fixed into the
 * static strings once, when the class initialises.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

public class EngineSQLUtilsTeradata {
	

	/**
	 * Authorisation table and row-ID column for engine run history, the counterpart of the
	 * run-control pair declared further down.
	 */
	public static final String AUTHORISATION_TABLE_NAME_ENGINE_RUN_HISTORY = "FR_AUTH_ENGINE_RUN_HISTORY";

	public static final String AUTHORISATION_ROW_ID_ENGINE_RUN_HISTORY = "ERCA_ENG_ENGINE_ID";
	
	public static final String TABLE_NAME_ENGINE_RUN_HISTORY ="FR_ENGINE_RUN_HISTORY";
	
	/**
	 * Used both as a table in the pending-authorisation subquery and as the quoted value matched
	 * against sac_auth_table_name, so the two uses must stay identical.
	 */
	public static final String AUTHORISATION_TABLE_NAME_ENGINE_RUN_CONTROL = "FR_AUTH_ENGINE_RUN_CONTROL";

	/**
	 * Compared column-to-column with SAC_AUTH_TABLE_ROW_ID, not bound as a value, so it must name
	 * a real column of the authorisation table.
	 */
	public static final String AUTHORISATION_ROW_ID_ENGINE_RUN_CONTROL = "ERCA_AUTH_ID";
	
	public static final String TABLE_NAME_ENGINE_RUN_CONTROL ="FR_ENGINE_RUN_CONTROL";
	
	/**
	 * Prepended by callers to the constants that start at the column list, such as the engine and
	 * run-control bases.
	 */
	public static final String SELECT_KEYWORD = "SELECT ";
	/**
	 * Padded with spaces on both sides so the trailing-expression trims match exactly the text the
	 * builders append.
	 */
	public static final String AND_TOKEN = " AND ";
	/**
	 * The run-control builder trims this exact text when no filter condition follows the base
	 * query's WHERE.
	 */
	public static final String WHERE_TOKEN = " WHERE ";
	
	/**
	 * Shared static logger; the builders use it only for debug entry and exit messages.
	 */
	private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(EngineSQLUtilsTeradata.class);
	
	/*
	 * SQL script for retrieving all engine run history records.
	 */
	public static final String SELECT_ENGINE_RUN_HISTORY_BASE =
	" SELECT"
		+" ERH_RUN_ID"
		+" ,ERH_ENG_ENGINE_ID"
		+" ,ERH_P_PROCESS_ID"
		+" ,ERH_RUN_BY"
		+" ,ERH_BUSINESS_DATE"
		+" ,ERH_EFS_FILTER_SET_ID"
		+" ,ERH_EPS_PARAMETER_SET_ID"
		+" ,ERH_START_DATETIME"
		+" ,ERH_END_DATETIME"
		+" ,LPG_ID"
		+" ,ERH_WRITES"
		+" ,ERH_ERRORS"
		+" ,ERH_WARNINGS"
	+" FROM "+TABLE_NAME_ENGINE_RUN_HISTORY;
	
	/*
	 * SQL script for retrieving all history records - less columns.
	 */
	public static final String SELECT_ENGINE_RUN_HISTORY_COLUMNS_ONLY =
		" ERH_RUN_ID"
		+" ,ERH_ENG_ENGINE_ID"
		+" ,ENG_ENGINE_NAME"
		+" ,ERH_P_PROCESS_ID"
		+" ,ERH_RUN_BY"
		+" ,Coalesce(ERH_BUSINESS_DATE,ERH_END_DATETIME) ERH_BUSINESS_DATE"
		+" ,ERH_EFS_FILTER_SET_ID"
		+" ,ERH_EPS_PARAMETER_SET_ID"
		+" ,ERH_START_DATETIME"
		+" ,ERH_END_DATETIME"
		+" ,LPG_ID"
		+" ,ERH_WRITES"
		+" ,ERH_ERRORS"
		+" ,ERH_WARNINGS"
	+" FROM "+TABLE_NAME_ENGINE_RUN_HISTORY + ", FR_ENGINE WHERE ERH_ENG_ENGINE_ID = ENG_ENGINE_ID";
		

	/*
	 * SQL script for retrieving engine history records by active flag.
	 */
	public static final String SELECT_ENGINE_RUN_HISTORY =
			" SELECT"
			+" ERH_RUN_ID"
			+" ,ERH_ENG_ENGINE_ID"
			+" ,ERH_P_PROCESS_ID"
			+" ,ERH_RUN_BY"
			+" ,ERH_BUSINESS_DATE"
			+" ,ERH_EFS_FILTER_SET_ID"
			+" ,ERH_EPS_PARAMETER_SET_ID"
			+" ,ERH_START_DATETIME"
			+" ,ERH_END_DATETIME"
			+" ,LPG_ID"
			+" ,ERH_WRITES"
			+" ,ERH_ERRORS"
			+" ,ERH_WARNINGS"
		+" FROM "+TABLE_NAME_ENGINE_RUN_HISTORY
		+ " WHERE"+" I_ACTIVE = :1 ";
	
	/*
	 * SQL script for retrieving all engine history records for specified criteria
	 * filter at runtime.
	 */
	public static final String SELECT_FILTERED_ENGINE_RUN_HISTORY =
			" ERH_RUN_ID"
			+" ,ERH_ENG_ENGINE_ID"
			+" ,ENG_ENGINE_NAME"
			+" ,ERH_P_PROCESS_ID"
			+" ,ERH_RUN_BY"
			+" ,Coalesce(ERH_BUSINESS_DATE,ERH_END_DATETIME) ERH_BUSINESS_DATE"
			+" ,ERH_EFS_FILTER_SET_ID"
			+" ,ERH_EPS_PARAMETER_SET_ID"
			+" ,ERH_START_DATETIME"
			+" ,ERH_END_DATETIME"
			+" ,LPG_ID"
			+" ,ERH_WRITES"
			+" ,ERH_ERRORS"
			+" ,ERH_WARNINGS"
		+" FROM "+TABLE_NAME_ENGINE_RUN_HISTORY + ", FR_ENGINE WHERE ERH_ENG_ENGINE_ID = ENG_ENGINE_ID"
		+ " AND ERH_END_DATETIME IS NOT NULL ";
	
	/*
	 * SQL script for retrieving the LPG configuration. 
	 */
	public static final String SELECT_LPG_CONFIG = 
		" SELECT LPG_ID, GP_LPG_NAME"
		+" FROM FR_GLOBAL_PARAMETER ORDER BY LPG_ID ";	

	
	/*
	 * SQL script for retrieving engine process Id configuration. 
	 */
	public static final String SELECT_PROCESS_ID = 
		" SELECT P_PROCESS_ID, P_PROCESS_ID"
		+" FROM FR_PROCESS ORDER BY P_PROCESS_ID ASC ";	
	
	/*
	 * SQL script for retrieving filter configuration.
	 */
	public static final String SELECT_FILTER_SET_ID = 
		" SELECT EFS_FILTER_SET_ID, EFS_FILTER_SET_NAME"
		+" FROM FR_ENGINE_FILTER_SET ORDER BY EFS_FILTER_SET_ID ASC ";

	/*
	 * SQL script for retrieving parameters configuration. 
	 */
	public static final String SELECT_PARAMETER_SET_ID = 
		" SELECT EPS_PARAMETER_SET_ID, EPS_PARAMETER_SET_NAME"
		+" FROM FR_ENGINE_PARAMETER_SET ORDER BY EPS_PARAMETER_SET_ID ASC ";
	
	/*
	 * SQL script for retrieving all engine id. 
	 */
	
	public static final String SELECT_ENGINE_ID = 
		" SELECT ENG_ENGINE_ID, ENG_ENGINE_NAME"
		+" FROM FR_ENGINE ORDER BY ENG_ENGINE_ID ";	
		
	
	/*
	 * Base SQL (without the SELECT keyword) for retrieving engine records.
	 */
	public static final String SELECT_ENGINE_BASE = 
		" ENG_ENGINE_ID ,ENG_ENGINE_NAME ,ENG_VALID_FROM ,ENG_VALID_TO ,ENG_ACTIVE ,ENG_DELETE_TIME ,ENG_AUTH_BY ,ENG_AUTH_STATUS ,ENG_INPUT_BY ,ENG_INPUT_TIME"
		+" FROM FR_ENGINE";
	
	
	/*
	 * SQL script for retrieving all engine records with the given active flag.
	 */
	public static final String SELECT_ENGINE = 
		" ENG_ENGINE_ID ,ENG_ENGINE_NAME ,ENG_VALID_FROM ,ENG_VALID_TO ,ENG_ACTIVE ,ENG_DELETE_TIME ,ENG_AUTH_BY ,ENG_AUTH_STATUS ,ENG_INPUT_BY ,ENG_INPUT_TIME"
		+" FROM FR_ENGINE WHERE ENG_ACTIVE = :1 ORDER BY ENG_ENGINE_ID";


	/*
	 * Reformats the specified filter string for use with Oracle if needed to.
	 * 
	 * @param filter arbitrary string
	 * @return database adjusted string 
	 */
	private static String prepareFilterForOracleDB(String filter) {
		// A null or blank filter becomes "%" so that a LIKE comparison matches every row instead
		// of none.
		if (filter == null || "".equals(filter.trim())) {
			filter = "%";
		}
		// Maps the user wildcard '*' to the SQL wildcard '%', for example "ENG*" becomes "ENG%"; a
		// value with no '*' is returned unchanged.
		return filter.replace("*", "%");
	}
	
	/*
	 * Base SQL (without the SELECT keyword) for retrieving engine run control records
	 * together with the number of their work items pending authorisation.
	 */
	public static final String SELECT_ENGINE_RUN_CONTROL_BASE = 
		" ERC_ENGINE_RUN_CONTROL_ID, ERC_ENG_ENGINE_ID"
		+" ,ENG_ENGINE_NAME"
		+" ,ERC_P_PROCESS_ID"
		+" ,ERC_P_DATE_FROM"
		+" ,ERC_P_DATE_TO"
		+" ,ERC_EFS_FILTER_SET_ID"
		+" ,ERC_EPS_PARAMETER_SET_ID"
		+" ,ERC_VALID_FROM"
		+" ,ERC_VALID_TO"
		+" ,ERC_ACTIVE"
		+" ,ERC_DELETE_TIME"
		+" ,ERC_AUTH_BY"
		+" ,ERC_AUTH_STATUS"
		+" ,ERC_INPUT_BY"
		+" ,ERC_INPUT_TIME"
		+" ,AUTH_COUNT "				
		+" FROM "+TABLE_NAME_ENGINE_RUN_CONTROL + " LEFT JOIN FR_ENGINE ON ERC_ENG_ENGINE_ID = ENG_ENGINE_ID"
					
				+" LEFT OUTER JOIN"
				
				+"(SELECT \tENGINE_RUN_CONTROL_ID, COUNT(*) AS auth_count"
				+" FROM (SELECT  ERCA_ENGINE_RUN_CONTROL_ID AS ENGINE_RUN_CONTROL_ID"
				
				+" FROM "+ DatabaseUserName.getGui() +".T_UI_STATIC_AUTH_CTL,"+DatabaseUserName.getFdr()+"."+AUTHORISATION_TABLE_NAME_ENGINE_RUN_CONTROL + " "
				+"WHERE "
				+" sac_auth_table_name = '"+AUTHORISATION_TABLE_NAME_ENGINE_RUN_CONTROL+"'"
				+" AND SAC_AUTH_TABLE_ROW_ID = "+AUTHORISATION_ROW_ID_ENGINE_RUN_CONTROL + " "
				+" AND SAC_STATUS = 'N'"
				+")" + "   sel1" + " GROUP BY " + " ENGINE_RUN_CONTROL_ID ) sel2 " + " ON ENGINE_RUN_CONTROL_ID = "+TABLE_NAME_ENGINE_RUN_CONTROL+"."+"ERC_ENGINE_RUN_CONTROL_ID ";

	
	/**
	 * Binds :1 to the run-control ID; AUTH_COUNT comes back null rather than zero when the row has
	 * no pending authorisations, because of the left outer join.
	 */
	public static final String SELECT_ENGINE_RUN_CONTROL_BY_PK = SELECT_ENGINE_RUN_CONTROL_BASE
		+" WHERE ERC_ENGINE_RUN_CONTROL_ID = :1";				

	/*
	 * SQL script for retrieving engine run control records with the given active flag,
	 * together with the number of their work items pending authorisation.
	 */
	public static final String SELECT_ENGINE_RUN_CONTROL = SELECT_ENGINE_RUN_CONTROL_BASE
		+" WHERE 1=1"
		+" AND ERC_ACTIVE = :1";
	
	/**
	 * Ends with a bare " WHERE ", so getFilteredEngineRunControlSQLStatement must either append
	 * conditions or trim that token before the statement can run.
	 */
	public static final String SELECT_FILTERED_ENGINE_RUN_CONTROL = SELECT_ENGINE_RUN_CONTROL_BASE
		+" WHERE ";
	
	/*
	 * Returns an ID if a live or pending (unauthorised insert) run control for the same
	 * engine and process overlaps the given date range.
	 */
	public static final String CHECK_UNIQUE_ENGINE_RUN_CONTROL=
		"SELECT TOP 1 id "
		+"FROM (  "
		+"SELECT erc_eng_engine_id || ', ' || erc_p_process_id || ', '" 
		+" || " +" CAST(CAST(erc_p_date_from AS TIMESTAMP FORMAT'" + "yyyy-MM-ddBHH:MI:SS" + "') AS VARCHAR(32)) || ', '" 
		+" || " +" CAST(CAST(erc_p_date_to AS TIMESTAMP FORMAT'" + "yyyy-MM-ddBHH:MI:SS" + "') AS VARCHAR(32)) AS ID "

		 + " FROM "+ DatabaseUserName.getFdr() +".fr_engine_run_control"
		 + " WHERE erc_eng_engine_id = :1"
				+" AND erc_p_process_id = :2"
			+"\tAND (CAST(':3' AS TIMESTAMP FORMAT ' " + "yyyy-MM-ddBHH:MI:SS" +"') between CAST(erc_p_date_from AS TIMESTAMP) "
				+" and CAST(erc_p_date_to AS TIMESTAMP)  or "

			+"\tCAST(':4' AS TIMESTAMP FORMAT ' " + "yyyy-MM-ddBHH:MI:SS" +"') between CAST(erc_p_date_from AS TIMESTAMP) "
				+" and CAST(erc_p_date_to AS TIMESTAMP)  or "

				+" (CAST(':5' AS TIMESTAMP FORMAT ' " + "yyyy-MM-ddBHH:MI:SS" +"') < CAST(erc_p_date_from AS TIMESTAMP) and "
				+" CAST(':6' AS TIMESTAMP FORMAT ' " + "yyyy-MM-ddBHH:MI:SS" +"') > CAST(erc_p_date_to AS TIMESTAMP))) "

		 +" UNION" 
		 +" SELECT erca_eng_engine_id || ', ' || erca_p_process_id || ', ' || " 
		 +" CAST(CAST(erca_p_date_from AS TIMESTAMP FORMAT'" + "yyyy-MM-ddBHH:MI:SS" + "') AS VARCHAR(32)) || ', ' || " 
		 +" CAST(CAST(erca_p_date_to AS TIMESTAMP FORMAT'" + "yyyy-MM-ddBHH:MI:SS" + "') AS VARCHAR(32)) AS ID "
		
		 + " FROM "+ DatabaseUserName.getFdr() +".fr_auth_engine_run_control"
		 + " WHERE UPPER(erca_eng_engine_id) = UPPER(:7)"
			+" AND erca_p_process_id = :8"
		+"\tAND (CAST(':9' AS TIMESTAMP FORMAT ' " + "yyyy-MM-ddBHH:MI:SS" +"') between CAST(erca_p_date_from AS TIMESTAMP) "
			+" and CAST(erca_p_date_to AS TIMESTAMP)  or "
		 
		+"\tCAST(':10' AS TIMESTAMP FORMAT ' " + "yyyy-MM-ddBHH:MI:SS" +"') between CAST(erca_p_date_from AS TIMESTAMP) "
			+" and CAST(erca_p_date_to AS TIMESTAMP)  or "
		
			+" (CAST(':11' AS TIMESTAMP FORMAT ' " + "yyyy-MM-ddBHH:MI:SS" +"') < CAST(erca_p_date_from AS TIMESTAMP) and "
			+" CAST(':12' AS TIMESTAMP FORMAT ' " + "yyyy-MM-ddBHH:MI:SS" +"') > CAST(erca_p_date_to AS TIMESTAMP))) "		 
			+ " AND erca_ins_upd_del_flag = 'I'"
			+ " AND erca_auth_status = 'U' "
		
		 +	") ID";

	/*
	 * Returns an ID if a live or pending (unauthorised insert) run control with exactly
	 * the same engine, process, date range, filter set and parameter set exists.
	 */
	public static final String CHECK_UNIQUE_ENGINE_RUN_CONTROL_ADB=
		"SELECT TOP 1 id "
		+"FROM (  "
		+"SELECT erc_eng_engine_id || ', ' || erc_p_process_id || ', '" 
		+" || " +" CAST(CAST(erc_p_date_from AS TIMESTAMP FORMAT'" + "yyyy-MM-ddBHH:MI:SS" + "') AS VARCHAR(32)) || ', '" 
		+" || " +" CAST(CAST(erc_p_date_to AS TIMESTAMP FORMAT'" + "yyyy-MM-ddBHH:MI:SS" + "') AS VARCHAR(32)) AS ID "

		 + " FROM "+ DatabaseUserName.getFdr() +".fr_engine_run_control"
		 + " WHERE erc_eng_engine_id = :1"
				+" AND erc_p_process_id = :2"

			+"\tAND CAST(':3' AS TIMESTAMP FORMAT ' " + "yyyy-MM-ddBHH:MI:SS" +"') = CAST(erc_p_date_from AS TIMESTAMP) "
				+"\tAND CAST(':4' AS TIMESTAMP FORMAT ' " + "yyyy-MM-ddBHH:MI:SS" +"') = CAST(erc_p_date_to AS TIMESTAMP) "
				+" and ERC_EFS_FILTER_SET_ID = :5 and "
				+" ERC_EPS_PARAMETER_SET_ID = :6 and "
				+" ERC_ENGINE_RUN_CONTROL_ID <> coalesce(:7,'') "
		 +" UNION" 
		 +" SELECT erca_eng_engine_id || ', ' || erca_p_process_id || ', ' || " 
		 +" CAST(CAST(erca_p_date_from AS TIMESTAMP FORMAT'" + "yyyy-MM-ddBHH:MI:SS" + "') AS VARCHAR(32)) || ', ' || " 
		 +" CAST(CAST(erca_p_date_to AS TIMESTAMP FORMAT'" + "yyyy-MM-ddBHH:MI:SS" + "') AS VARCHAR(32)) AS ID "
		
		 + " FROM "+ DatabaseUserName.getFdr() +".fr_auth_engine_run_control"
		 + " WHERE UPPER(erca_eng_engine_id) = UPPER(:8)"
			+" AND erca_p_process_id = :9"

		+"\tAND CAST(':10' AS TIMESTAMP FORMAT ' " + "yyyy-MM-ddBHH:MI:SS" +"') = CAST(erca_p_date_from AS TIMESTAMP) "
			+"\tand CAST(':11' AS TIMESTAMP FORMAT ' " + "yyyy-MM-ddBHH:MI:SS" +"') = CAST(erca_p_date_to AS TIMESTAMP) "
				+" and ERCA_EFS_FILTER_SET_ID = :12 and "
				+" ERCA_EPS_PARAMETER_SET_ID = :13 "
			+ " AND erca_ins_upd_del_flag = 'I'"
			+ " AND erca_auth_status = 'U' "
		
		 +	") ID";
		 
	/**
	 * The sixteen placeholders follow the column order listed, with the run-control ID bound last
	 * as :16, so the caller's value list must use the same order.
	 */
	public static final String INSERT_AUTH_ENGINE_RUN_CONTROL ="INSERT INTO FR_AUTH_ENGINE_RUN_CONTROL "
		+"( ERCA_ENG_ENGINE_ID "
		+",ERCA_P_PROCESS_ID "
		+",ERCA_P_DATE_FROM "
		+",ERCA_P_DATE_TO "
		+",ERCA_EFS_FILTER_SET_ID "
		+",ERCA_EPS_PARAMETER_SET_ID "
		+",ERCA_VALID_FROM "
		+",ERCA_VALID_TO "
		+",ERCA_ACTIVE "
		+",ERCA_INS_UPD_DEL_FLAG "
		+",ERCA_DELETE_TIME "
		+",ERCA_AUTH_BY "
		+",ERCA_AUTH_STATUS "
		+",ERCA_INPUT_BY "
		+",ERCA_INPUT_TIME"
		+"\t,ERCA_ENGINE_RUN_CONTROL_ID"
		+") VALUES (:1,:2,:3,:4,:5,:6,:7,:8,:9,:10,:11,:12,:13,:14,:15,:16)" ;
	
		
	/**
	 * Builds the filtered history query body, without SELECT, and adds one bind value to
	 * parameters for each filter field that is neither null nor empty. Placeholders are numbered
	 * from the list's size after each add, so a list that already holds values continues their
	 * numbering. The rows are ordered by business date.
	 */
	public static String getFilteredEngineRunHistorySQLStatement(EngineRunHistoryDO filter, List<Object> parameters) {
		logger.debug("getFilteredEngineRunHistorySQLStatement <entry>");
		// Conditions are gathered in their own buffer so that the trailing-AND trim touches only
		// them, never the base query.
		StringBuffer whereClause = new StringBuffer();
		StringBuffer sqlStatementString = new StringBuffer();
		// The base text already ends inside a WHERE (the engine join plus the end-time-not-null
		// test), so every added condition opens with " AND ".
		sqlStatementString.append(SELECT_FILTERED_ENGINE_RUN_HISTORY);
		if (filter.getEngineRunId() != null && !"".equals(filter.getEngineRunId())) {
			parameters.add(filter.getEngineRunId());
			// For example, with only the run ID and engine ID set on an empty list, this yields
			// ":1" and the engine test yields ":2".
			whereClause.append(" AND ERH_RUN_ID = :" + parameters.size());
		}
		if (filter.getLpgId() != null && !"".equals(filter.getLpgId())) {
			parameters.add(filter.getLpgId());
			whereClause.append(" AND LPG_ID = :" + parameters.size());
		}		
		if (filter.getEngineId() != null && !"".equals(filter.getEngineId())) {
			parameters.add(filter.getEngineId());
			whereClause.append(" AND ERH_ENG_ENGINE_ID = :" + parameters.size());
		}
		if (filter.getProcessId() != null && !"".equals(filter.getProcessId())) {
			parameters.add(filter.getProcessId());
			whereClause.append(" AND ERH_P_PROCESS_ID = :" + parameters.size());
		}
		if (filter.getBusinessDate() != null && !"".equals(filter.getBusinessDate())) {
			// The business date is bound as a string produced by ApplicationUtils, not as a date
			// object, and the SQL casts it back.
			parameters.add(ApplicationUtils.dateToStringWithOracleFormat(filter.getBusinessDate()));
			// Both sides are cast to dates in dd-MM-yyyy form, so any time of day on
			// ERH_BUSINESS_DATE is ignored in the match. This is the only clause that also ends in
			// " AND ", and it is the last one added, so it is the only source of a trailing AND.
			whereClause.append(" AND CAST(ERH_BUSINESS_DATE AS DATE FORMAT 'dd-MM-yyyy') = CAST( :" + parameters.size()+" AS DATE FORMAT '" + "dd-MM-yyyy" + "')  AND ");
		}
		// Drops the " AND " left by the business-date clause so that ORDER BY does not follow a
		// dangling operator.
		whereClause = ApplicationUtils.trimTrailingExpression(whereClause, AND_TOKEN);
		
		// ORDER BY is added after the trim; added earlier, it would sit between the trailing AND
		// and the trim, and the AND would no longer be removed.
		whereClause.append(" ORDER BY ERH_BUSINESS_DATE");
		
		sqlStatementString.append(whereClause.toString());
		sqlStatementString = ApplicationUtils.trimTrailingExpression(sqlStatementString, WHERE_TOKEN);
		return sqlStatementString.toString();
	}
		
	/**
	 * Builds the filtered run-control query body, without SELECT, from the engine and process IDs,
	 * adding each bind value to parameters and numbering its placeholder from the list size. The
	 * rows are sorted by engine, process, start date, filter set and parameter set.
	 */
	public static String getFilteredEngineRunControlSQLStatement(EngineRunControlDO filter, List<Object> parameters) {
		logger.debug("getFilteredEngineRunControlSQLStatement <entry>");
		StringBuffer whereClause = new StringBuffer();
		StringBuffer sqlStatementString = new StringBuffer();

		// This base ends in " WHERE ", so the conditions here have no leading AND; instead each
		// one carries a trailing AND_TOKEN.
		sqlStatementString.append(SELECT_FILTERED_ENGINE_RUN_CONTROL);
		if (filter.getEngineId() != null && !"".equals(filter.getEngineId())) {
			// Values are trimmed before binding, so surrounding spaces typed into the filter do
			// not stop a match; the history builder does not trim its values.
			parameters.add(filter.getEngineId().trim());
			whereClause.append(" ERC_ENG_ENGINE_ID = :" + parameters.size() + AND_TOKEN);
		}
		if (filter.getProcessId() != null && !"".equals(filter.getProcessId())) {
			parameters.add(filter.getProcessId().trim());
			whereClause.append(" ERC_P_PROCESS_ID = :" + parameters.size() + AND_TOKEN);
		}
		// Removes the last " AND ". For example, engine "E1" and process "P1" on an empty list
		// give " ERC_ENG_ENGINE_ID = :1 AND  ERC_P_PROCESS_ID = :2".
		whereClause = ApplicationUtils.trimTrailingExpression(whereClause, AND_TOKEN);
		sqlStatementString.append(whereClause.toString());
		// When neither filter is set, the statement still ends in the base's " WHERE ", and this
		// trim leaves the unfiltered joined query.
		sqlStatementString = ApplicationUtils.trimTrailingExpression(sqlStatementString, WHERE_TOKEN);
		// Appended only after the WHERE trim, because the trim works only on text at the very end
		// of the buffer.
		sqlStatementString.append(" ORDER BY ERC_ENG_ENGINE_ID, ERC_P_PROCESS_ID, ERC_P_DATE_FROM, ERC_EFS_FILTER_SET_ID, ERC_EPS_PARAMETER_SET_ID");

		logger.debug("getFilteredEngineRunControlSQLStatement <exit>");
		return sqlStatementString.toString();
	}
}
