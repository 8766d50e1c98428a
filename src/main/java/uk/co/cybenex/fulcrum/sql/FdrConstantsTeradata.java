package uk.co.cybenex.fulcrum.sql;

/**
 * Teradata SQL statements used by the error management and GL accounts features.
 */
public interface FdrConstantsTeradata {

	// SQL STATEMENT - COMMON CAUSE ERRORS TOTAL
	public static final String ERR_MGT_SELECT_COMMON_CAUSE_ERRORS_TOTAL = "SELECT COUNT(*) "
			+ "FROM "
			+ "(SELECT LO_EVENT_TEXT, LO_ERROR_VALUE, COUNT(LO_EVENT_TEXT) COUNT_LO_EVENT_TEXT "
			+ "FROM FR_LOG "
			+ "WHERE "
			+ "CAST( LO_TODAYS_BUS_DATE AS DATE) = CAST('{0}' AS DATE) "
			+ "AND LO_EVENT_TYPE_ID <> 0 "
			+ "AND LO_CATEGORY_ID <> 0 "
			+ "AND LO_ERROR_STATUS IN (''E'',''I'',''F'',''N'',''R'',''S'') "
			+ "GROUP BY LO_EVENT_TEXT,LO_ERROR_VALUE) sel1";

	// SQL STATEMENT FOR TOTAL TRADES COUNT
	public static final String ERR_MGT_SELECT_TOTAL_TRADES = "SELECT COUNT(*) FROM ( "
			+ "SELECT COUNT(*) COUNT_ALL "
			+ "FROM FR_LOG "
			+ "WHERE "
			+ "CAST( LO_TODAYS_BUS_DATE AS DATE) = CAST('{0}' AS DATE) "
			+ "AND LO_EVENT_TYPE_ID <> 0 "
			+ "AND LO_CATEGORY_ID IN (1,2,9) "
			+ "AND LO_ERROR_STATUS IN (''E'',''I'',''F'',''N'',''R'',''S'') "
			+ "AND LO_ERROR_CLIENT_KEY_NO IS NOT NULL "
			+ "GROUP BY "
			+ "LO_ERROR_CLIENT_KEY_NO, "
			+ "LO_TABLE_IN_ERROR_NAME, "
			+ "LO_ENTITY, "
			+ "LO_BOOK, "
			+ "LO_SOURCE_SYSTEM, "
			+ "LO_ERROR_TECHNOLOGY) sel1";

	// TOTAL NUMBER OF WARNINGS
	public static final String ERR_MGT_SELECT_WARNINGS = "SELECT COUNT(*) COUNT_ALL "
			+ "FROM FR_LOG "
			+ "WHERE "
			+ "CAST( LO_TODAYS_BUS_DATE AS DATE) = CAST('{0}' AS DATE) "
			+ "AND LO_EVENT_TYPE_ID = 0 "
			+ "AND LO_ERROR_STATUS IN (''E'',''I'',''F'',''N'',''R'',''S'',''C'') ";

	// SQL STATEMENT FOR TOTAL ERRORS COUNT
	public static final String ERR_MGT_SELECT_TOTAL_ERRORS = "SELECT COUNT(*) FROM FR_LOG "
			+ "WHERE "
			+ "CAST( LO_TODAYS_BUS_DATE AS DATE) = CAST('{0}' AS DATE) "
			+ "AND LO_ERROR_STATUS IN (''E'',''I'',''F'',''N'',''R'',''S'',''C'')";

	// SQL STATEMENT - COMMON CAUSES
	public static final String ERR_MGT_SELECT_COMMON_CAUSE_ERRORS = " * FROM ("
			+ "SELECT "
			+ "LO_EVENT_TEXT,"
			+ "LO_ERROR_VALUE,"
			+ "COUNT(*) COUNT_ALL ,"
			// SUM column names are: LO_ERROR_STATUS_E,LO_ERROR_STATUS_I,LO_ERROR_STATUS_F,LO_ERROR_STATUS_N,LO_ERROR_STATUS_R,LO_ERROR_STATUS_S
			+ "SUM(CASE LO_ERROR_STATUS WHEN ''E'' THEN 1 ELSE 0 END) LO_ERROR_STATUS_E,"
			+ "SUM(CASE LO_ERROR_STATUS WHEN ''I'' THEN 1 ELSE 0 END) LO_ERROR_STATUS_I,"
			+ "SUM(CASE LO_ERROR_STATUS WHEN ''F'' THEN 1 ELSE 0 END) LO_ERROR_STATUS_F,"
			+ "SUM(CASE LO_ERROR_STATUS WHEN ''N'' THEN 1 ELSE 0 END) LO_ERROR_STATUS_N,"
			+ "SUM(CASE LO_ERROR_STATUS WHEN ''R'' THEN 1 ELSE 0 END) LO_ERROR_STATUS_R,"
			+ "SUM(CASE LO_ERROR_STATUS WHEN ''S'' THEN 1 ELSE 0 END) LO_ERROR_STATUS_S "
			+ "FROM FR_LOG " + "WHERE "
			+ "CAST( LO_TODAYS_BUS_DATE AS DATE) = CAST('{1}' AS DATE) "
			+ "AND LO_EVENT_TYPE_ID <> 0 "
			+ "AND LO_CATEGORY_ID <> 0 "
			+ "AND LO_ERROR_STATUS IN (''E'',''I'',''F'',''N'',''R'',''S'') "
			+ "GROUP BY " + "LO_EVENT_TEXT," + "LO_ERROR_VALUE " + ") sel1 "
			+ "ORDER BY " + "LO_EVENT_TEXT, " + "LO_ERROR_VALUE ";

	// SQL STATEMENT - GET ERROR TOTALS GROUPED BY LO_ERROR_STATUS, LO_CATEGORY_ID
	public static final String ERR_MGT_SELECT_ERROR_TOTALS_GROUP_BY_STATUS_CATEGORY = "SELECT "
			+ "LO_ERROR_STATUS, "
			+ "COALESCE(LO_CATEGORY_ID,9), "
			+ "COUNT(*) "
			+ "FROM FR_LOG "
			+ "WHERE "
			+ "CAST( LO_TODAYS_BUS_DATE AS DATE) = CAST('{1}' AS DATE) "
			+ "AND LO_ERROR_STATUS IN (''E'',''I'',''F'',''N'',''R'',''S'',''C'')"
			+ "GROUP BY LO_ERROR_STATUS, LO_CATEGORY_ID";

	// SQL STATEMENT - TRADE ERRORS
	public static final String ERR_MGT_SELECT_TRADE_ERRORS = " * FROM ("
			+ "SELECT "
			+ "LO_ERROR_CLIENT_KEY_NO, "
			+ "LO_TABLE_IN_ERROR_NAME, "
			+ "LO_ENTITY, "
			+ "LO_BOOK, "
			+ "LO_SOURCE_SYSTEM, "
			+ "SUM(CASE LO_ERROR_STATUS WHEN ''R'' THEN 1 ELSE " 
			+ "\tCASE LO_ERROR_STATUS WHEN ''S'' THEN 1 ELSE 0 END  END) AS RESUBMITTED,"
			+ "SUM(CASE LO_ERROR_STATUS WHEN ''F'' THEN 1 ELSE 0 END) AS FIXED, "
			+ "COUNT(*) AS ERROR_COUNT, "
			+ "SUM(CASE LO_ERROR_STATUS WHEN ''N'' THEN 1 ELSE 0 END) AS NOT_FOR_RESUBMISSION, "
			+ "LO_ERROR_TECHNOLOGY " + "FROM "
			+ DatabaseUserName.getFdr()
			+ ".FR_LOG " + "WHERE "
			+ "CAST( LO_TODAYS_BUS_DATE AS DATE) = CAST('{2}' AS DATE) "
			+ "AND LO_EVENT_TYPE_ID <> 0 "
			+ "AND LO_CATEGORY_ID IN (1,2,9) "
			+ "AND LO_ERROR_STATUS IN (''E'',''I'',''F'',''N'',''R'',''S'') "
			+ "AND LO_ERROR_CLIENT_KEY_NO IS NOT NULL " + "GROUP BY "
			+ "LO_ERROR_CLIENT_KEY_NO, " + "LO_TABLE_IN_ERROR_NAME, "
			+ "LO_ENTITY, " + "LO_BOOK, " + "LO_SOURCE_SYSTEM, "
			+ "LO_ERROR_TECHNOLOGY) sel1 " + "ORDER BY "
			+ "CASE WHEN UPPER(LO_ERROR_TECHNOLOGY) IN ( ''APTITUDE'' , ''SQL PROCEDURE'') THEN 1 ELSE 2 END,"
			+ "CASE RESUBMITTED WHEN 0 THEN ( CASE FIXED WHEN ERROR_COUNT THEN 1 ELSE 3 END) ELSE 2 END, "
			+ "LO_ERROR_CLIENT_KEY_NO, " + "LO_TABLE_IN_ERROR_NAME";

	// BASE SQL STATEMENT - ERROR DETAILS
	public static final String ERR_MGT_BASE_SELECT_COLUMNS = "LO_EVENT_ID, "
			+ "LO_EVENT_DATETIME, "
			+ "LO_CATEGORY_ID, "
			+ "LO_EVENT_TYPE_ID, "
			+ "LO_ERROR_STATUS, "
			+ "LO_EVENT_TEXT, "
			+ "LO_TABLE_IN_ERROR_NAME, "
			+ "LO_ERROR_CLIENT_KEY_NO, "
			+ "LO_ENTITY, "
			+ "LO_BOOK, "
			+ "LO_SOURCE_SYSTEM, "
			+ "LO_PROCESSING_STAGE, "
			+ "LO_ERROR_VALUE, "
			+ "LO_CLIENT_SPARE01, "
			+ "LO_TODAYS_BUS_DATE, LO_COMMENT ";

	// SQL STATEMENT - GET ERROR DETAILS BY SPECIFIC LO_ERROR_CLIENT_KEY_NO
	public static final String ERR_MGT_SELECT_ERROR_DETAILS_BY_TRADEID = "SELECT "
			+ ERR_MGT_BASE_SELECT_COLUMNS
			+ ", Coalesce(LC_CATEGORY_NAME, CAST((LO_CATEGORY_ID (BIGINT)) AS VARCHAR(30))) FROM  ((SELECT FL.LO_EVENT_ID, " 
			+ "LO_EVENT_DATETIME, "
			+ "LO_CATEGORY_ID, "
			+ "LO_EVENT_TYPE_ID, "
			+ "LO_ERROR_STATUS, "
			+ "LO_EVENT_TEXT, "
			+ "LO_TABLE_IN_ERROR_NAME, "
			+ "LO_ERROR_CLIENT_KEY_NO, "
			+ "LO_ENTITY, "
			+ "LO_BOOK, "
			+ "LO_SOURCE_SYSTEM, "
			+ "LO_PROCESSING_STAGE, "
			+ "LO_ERROR_VALUE, "
			+ "LO_CLIENT_SPARE01, "
			+ "LO_TODAYS_BUS_DATE , "
			+ "LC_CATEGORY_NAME, LO_COMMENT  "
			+ "FROM "
			+ DatabaseUserName.getFdr()
			+ ".FR_LOG FL"
			+ " LEFT JOIN "
			+ DatabaseUserName.getFdr()
			+ ".FR_LOG_CATEGORY"
			+ " ON "
			+ " FL.LO_CATEGORY_ID = LC_CATEGORY_ID "
			+ " LEFT JOIN "
			+ "(SELECT * FROM "
			+ DatabaseUserName.getGui()
			+ ".T_UI_ERROR_AUDIT "
			+ " WHERE (LO_EVENT_ID,LO_TIME_CHANGE)"
			+ " IN ( "
			+ " SELECT LO_EVENT_ID,MAX(lo_time_change)"
			+ " FROM "
			+ DatabaseUserName.getGui()
			+ ".T_UI_ERROR_AUDIT"
			+ " GROUP BY LO_EVENT_ID"
			+ ")) SEL1"
			+ " ON  FL.LO_EVENT_ID = SEL1.LO_EVENT_ID"
			+ ") SEL2 )"
			+ " WHERE "
			+ "CAST( LO_TODAYS_BUS_DATE AS DATE) "
			+ "BETWEEN  CAST('{1}' AS DATE) AND CAST('{2}' AS DATE) "
			+ "AND LO_ERROR_CLIENT_KEY_NO=''{3}'' "
			+ "AND LO_CATEGORY_ID IN (1,2,9) "
			+ "AND LO_ERROR_STATUS IN (''E'',''I'',''F'',''N'',''R'',''S'') "
			+ "AND LO_ERROR_CLIENT_KEY_NO IS NOT NULL "
			+ "ORDER BY " + "LO_EVENT_DATETIME DESC";

	// SQL STATEMENT - GET ERROR DETAILS BY COMMON CAUSE; THE CONDITION GOES BETWEEN HEADER AND FOOTER
	public static final String ERR_MGT_SELECT_ERROR_DETAILS_BY_COMMON_CAUSE_HEADER = "SELECT "
			+ ERR_MGT_BASE_SELECT_COLUMNS
			+ ", Coalesce(LC_CATEGORY_NAME, CAST((LO_CATEGORY_ID (BIGINT)) AS VARCHAR(30))) FROM  ((SELECT FL.LO_EVENT_ID, " 
			+ "LO_EVENT_DATETIME, "
			+ "LO_CATEGORY_ID, "
			+ "LO_EVENT_TYPE_ID, "
			+ "LO_ERROR_STATUS, "
			+ "LO_EVENT_TEXT, "
			+ "LO_TABLE_IN_ERROR_NAME, "
			+ "LO_ERROR_CLIENT_KEY_NO, "
			+ "LO_ENTITY, "
			+ "LO_BOOK, "
			+ "LO_SOURCE_SYSTEM, "
			+ "LO_PROCESSING_STAGE, "
			+ "LO_ERROR_VALUE, "
			+ "LO_CLIENT_SPARE01, "
			+ "LO_TODAYS_BUS_DATE , "
			+ "LC_CATEGORY_NAME, LO_COMMENT  "
			+ "FROM "
			+ DatabaseUserName.getFdr()
			+ ".FR_LOG FL"
			+ " LEFT JOIN "
			+ DatabaseUserName.getFdr()
			+ ".FR_LOG_CATEGORY"
			+ " ON "
			+ " FL.LO_CATEGORY_ID = LC_CATEGORY_ID "
			+ " LEFT JOIN "
			+ "(SELECT * FROM "
			+ DatabaseUserName.getGui()
			+ ".T_UI_ERROR_AUDIT "
			+ " WHERE (LO_EVENT_ID,LO_TIME_CHANGE)"
			+ " IN ( "
			+ " SELECT LO_EVENT_ID,MAX(lo_time_change)"
			+ " FROM "
			+ DatabaseUserName.getGui()
			+ ".T_UI_ERROR_AUDIT"
			+ " GROUP BY LO_EVENT_ID"
			+ ")) SEL1"
			+ " ON  FL.LO_EVENT_ID = SEL1.LO_EVENT_ID"
			+ ") SEL2 )"
			+ " WHERE "
			+ "CAST( LO_TODAYS_BUS_DATE AS DATE) "
			+ "BETWEEN  CAST('{1}' AS DATE) AND CAST('{2}' AS DATE) "
			+ "AND ";
	public static final String ERR_MGT_SELECT_ERROR_DETAILS_BY_COMMON_CAUSE_FOOTER = " AND LO_ERROR_STATUS IN (''E'',''I'',''F'',''N'',''R'',''S'') "
			+ "ORDER BY " + "LO_EVENT_DATETIME DESC";

	// BASE SQL STATEMENT - SINGLE ERRORS
	public static final String ERR_MGT_BASE_SELECT_SINGLE_ERRORS = " "
			+ ERR_MGT_BASE_SELECT_COLUMNS
			+ ", Coalesce(LC_CATEGORY_NAME, CAST((LO_CATEGORY_ID (BIGINT)) AS VARCHAR(30))) FROM  (SELECT FL.LO_EVENT_ID, "
			+ "LO_EVENT_DATETIME, " + "LO_CATEGORY_ID, "
			+ "LO_EVENT_TYPE_ID, " + "LO_ERROR_STATUS, " + "LO_EVENT_TEXT, "
			+ "LO_TABLE_IN_ERROR_NAME, " + "LO_ERROR_CLIENT_KEY_NO, "
			+ "LO_ENTITY, " + "LO_BOOK, " + "LO_SOURCE_SYSTEM, "
			+ "LO_PROCESSING_STAGE, " + "LO_ERROR_VALUE, "
			+ "LO_CLIENT_SPARE01, " + "LO_TODAYS_BUS_DATE , "
			+ "LC_CATEGORY_NAME, LO_COMMENT  "
			+ "FROM "
			+ DatabaseUserName.getFdr()
			+ ".FR_LOG FL"
			+ " LEFT JOIN "
			+ DatabaseUserName.getFdr()
			+ ".FR_LOG_CATEGORY"
			+ " ON "
			+ " FL.LO_CATEGORY_ID = LC_CATEGORY_ID "
			+ " LEFT JOIN "
			+ "(SELECT * FROM "
			+ DatabaseUserName.getGui()
			+ ".T_UI_ERROR_AUDIT "
			+ " WHERE (LO_EVENT_ID,LO_TIME_CHANGE)"
			+ " IN ( "
			+ " SELECT LO_EVENT_ID,MAX(lo_time_change)"
			+ " FROM "
			+ DatabaseUserName.getGui()
			+ ".T_UI_ERROR_AUDIT"
			+ " GROUP BY LO_EVENT_ID"
			+ ")) SEL1"
			+ " ON  FL.LO_EVENT_ID = SEL1.LO_EVENT_ID"
			+ ")" + "SEL2";

	// SQL STATEMENT - ALL ERROR DETAILS
	public static final String ERR_MGT_SELECT_ALL_ERROR_DETAILS_SQL = " "
			+ "* FROM (SELECT " + ERR_MGT_BASE_SELECT_COLUMNS + "FROM "
			+ DatabaseUserName.getFdr() + ".FR_LOG " + "WHERE "
			+ "CAST( LO_TODAYS_BUS_DATE AS DATE) "
			+ "BETWEEN  CAST('{1}' AS DATE) AND CAST('{2}' AS DATE) "
			+ "AND LO_EVENT_TYPE_ID <> 0 " + "ORDER BY "
			+ "LO_EVENT_DATETIME DESC) sel1 ";

	// SQL STATEMENT - TO GET LOG CATEGORY IDs AND THEIR NAMES TO SHOW IN A DROPDOWN LIST
	public static final String ERR_MGT_SELECT_LOG_CATEGORY_DRPDOWN = "SELECT CAST((LC_CATEGORY_ID (BIGINT)) AS VARCHAR(15)), CAST((LC_CATEGORY_ID (BIGINT)) AS VARCHAR(15)) || ' - ' ||LC_CATEGORY_NAME FROM "
			+ DatabaseUserName.getFdr() + ".FR_LOG_CATEGORY " + "ORDER BY "
			+ "LC_CATEGORY_ID";

	// STORED PROCEDURE NAMES
	public static final String ERR_MGT_UPDATE_SINGLE_ERRORS_STATUS_PROC_NAME = DatabaseUserName
			.getGui() + ".update_status";

	public static final String ERR_MGT_UPDATE_COMMON_CAUSE_ERRORS_STATUS_PROC_NAME = DatabaseUserName
			.getGui() + ".update_status_cause";

	public static final String ERR_MGT_UPDATE_TRADE_ERRORS_STATUS_PROC_NAME = DatabaseUserName
			.getGui() + ".update_status_trans";

	public static final String ERR_MGT_RESUBMIT_TRANSACTION_PROC_NAME = DatabaseUserName
			.getGui() + ".resubmit_transaction";

	public static final String ERR_MGT_EVENT_AUDIT_ID_UPDATE = DatabaseUserName.getFdr() +
			".pr_lo_event_audit_id_update";
	
	public static final String ERR_MGT_TODAYS_BUS_DATE_UPDATE = DatabaseUserName.getFdr() +
			".pr_errorlog_update";

	// ******
	// SQL STATEMENTS FOR THE GL ACCOUNTS FEATURE
	// ******

	public static final String GL_ACC_BASE_GL_ACCOUNTS = "SELECT "
			+ "GA_ACCOUNT_CODE, "
			+ "       GA_ACCOUNT_NAME, "
			+ "       GA_ACCOUNT_TYPE, "
			+ "       GA_EVENT, "
			+ "       GA_PROFIT_LOSS_CLITYPE1, "
			+ "       GA_ACCOUNT_ADJUSTMENT_TYPE, "
			+ "       GA_ACCOUNT_PARENT, "
			+ "       GA_ACCOUNT_ID, "
			+ "       GA_ACTIVE, "
			+ "       GA_AUTH_BY, "
			+ "       GA_AUTH_STATUS, "
			+ "       GA_INPUT_TIME, "
			+ "       GA_VALID_FROM, "
			+ "       GA_VALID_TO, "
			+ "       GA_DELETE_TIME, "
			+ "       GA_INPUT_BY, "
			+ "       GA_CONTROL_ACCOUNT_FLAG, "
			+ "       GA_ACCOUNT_REPORTING_TYP2, "
			+ "       GA_CLIENT_TEXT1, "
			+ "       GA_CLIENT_TEXT2, "
			+ "       GA_CLIENT_TEXT3, "
			+ "       GA_CLIENT_TEXT4, "
			+ "       GA_CLIENT_TEXT5, "
			+ "       GA_CLIENT_TEXT6, "
			+ "       GA_CLIENT_TEXT7, "
			+ "       GA_CLIENT_TEXT8, "
			+ "       GA_CLIENT_TEXT9, "
			+ "       GA_CLIENT_TEXT10, "
			+ "       GA_ACCOUNT_OWNER, "
			+ "       GA_ACCOUNT_GROUPING, "
			+ "       GA_ACCOUNT_CLASS, "
			+ "       GA_YEAR_END_CLEARDOWN_IND, "
			+ "       GA_ACCOUNT_REPORTING_TYP1, "
			+ "       GA_FAK_SEGMENT_FLAG_1, "
			+ "       GA_FAK_SEGMENT_FLAG_2, "
			+ "       GA_FAK_SEGMENT_FLAG_3, "
			+ "       GA_FAK_SEGMENT_FLAG_4, "
			+ "       GA_FAK_SEGMENT_FLAG_5, "
			+ "       GA_FAK_SEGMENT_FLAG_6, "
			+ "       GA_FAK_SEGMENT_FLAG_7, "
			+ "       GA_FAK_SEGMENT_FLAG_8, "
			+ "       GA_FAK_SEGMENT_FLAG_9, "
			+ "       GA_FAK_SEGMENT_FLAG_10, "
			+ "       GA_EBA_SEGMENT_FLAG_1, "
			+ "       GA_EBA_SEGMENT_FLAG_2, "
			+ "       GA_EBA_SEGMENT_FLAG_3, "
			+ "       GA_EBA_SEGMENT_FLAG_4, "
			+ "       GA_EBA_SEGMENT_FLAG_5, "
			+ "       GA_REVALUATION_IND, "
			+ "       GA_CLIENT_INDICATOR1, "
			+ "       GA_CLIENT_INDICATOR2, "
			+ "       GA_CLIENT_INDICATOR3, "
			+ "       GA_CLIENT_INDICATOR4, "
			+ "       GA_CLIENT_INDICATOR5, "
			+ "       GA_ACCOUNT_SHORT_NAME ";

}
