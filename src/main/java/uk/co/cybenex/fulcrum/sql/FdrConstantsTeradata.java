/*
 * Holds Teradata SQL text as constants of an interface, so every field is implicitly public,
 * static and final, and its value is computed once during the interface's static initialisation
 * from the schema names returned by DatabaseUserName. Many strings are fragments rather than whole
 * statements: bases that lack the SELECT keyword or a WHERE clause, separate ORDER BY pieces, and
 * header and footer pairs that the caller joins around its own condition. Strings with {n} slots
 * and doubled single quotes are java.text.MessageFormat-style templates, where formatting turns
 * each '' into one quote and fills slot n from argument n. Strings written with single quotes, or
 * passed through replaceAll("''", "'"), are meant to run as they are, and strings with ? or :name
 * slots take bind parameters instead. Pending-change counts for the screens usually come from
 * joining an authorisation table to T_UI_STATIC_AUTH_CTL rows whose SAC_STATUS is 'N'.
 */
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
	/**
	 * Closes the statement opened by ERR_MGT_SELECT_ERROR_DETAILS_BY_COMMON_CAUSE_HEADER, which
	 * ends in "AND ". The caller's condition must therefore sit between the two as one complete
	 * boolean term, with no leading or trailing AND of its own. The leading AND here then adds the
	 * status filter, and rows come back newest event first. The {1} and {2} date slots live in the
	 * header, so they belong to the joined text. If that text is formatted as a MessageFormat
	 * pattern, any quote inside the caller's condition must also be doubled.
	 */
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

	/**
	 * Qualified with the GUI schema like the single-error procedure above, and differing from it
	 * only in the procedure name. The string holds the name alone, so the caller supplies the CALL
	 * syntax and the argument list.
	 */
	public static final String ERR_MGT_UPDATE_COMMON_CAUSE_ERRORS_STATUS_PROC_NAME = DatabaseUserName
			.getGui() + ".update_status_cause";

	/**
	 * Same form as the two names above: GUI schema, a dot, then the procedure name, with no
	 * parameter list.
	 */
	public static final String ERR_MGT_UPDATE_TRADE_ERRORS_STATUS_PROC_NAME = DatabaseUserName
			.getGui() + ".update_status_trans";

	/**
	 * Another GUI-schema procedure name. The two names that follow use the FDR schema instead, so
	 * the owning schema differs within this group.
	 */
	public static final String ERR_MGT_RESUBMIT_TRANSACTION_PROC_NAME = DatabaseUserName
			.getGui() + ".resubmit_transaction";

	/**
	 * Built from DatabaseUserName.getFdr(), so it resolves in the same schema that the detail
	 * queries read FR_LOG from, not in the GUI schema used by the update procedures above.
	 */
	public static final String ERR_MGT_EVENT_AUDIT_ID_UPDATE = DatabaseUserName.getFdr() +
			".pr_lo_event_audit_id_update";
	
	/**
	 * FDR-schema procedure name, like the one above. The string carries no arguments; whatever the
	 * procedure expects is bound by the caller.
	 */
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
    // ======================================================
    // SQL constants

    public static final String GL_ACC_BASE_ACCOUNT_AUTH_DETAILS =
        "SELECT GAA_ACCOUNT_CODE AS GA_ACCOUNT_CODE," +
        "       GAA_ACCOUNT_NAME AS GA_ACCOUNT_NAME," +
        "       GAA_ACCOUNT_TYPE AS GA_ACCOUNT_TYPE," +
        "        GAA_EVENT AS GA_EVENT," +
        "        GAA_PROFIT_LOSS_CLITYPE1 AS GA_PROFIT_LOSS_CLITYPE1," +
        "        GAA_ACCOUNT_ADJUSTMENT_TYPE AS GA_ACCOUNT_ADJUSTMENT_TYPE," +
        "        GAA_ACCOUNT_PARENT AS GA_ACCOUNT_PARENT," +
        "        GAA_ACCOUNT_ID AS GA_ACCOUNT_ID," +
        "        GAA_ACTIVE AS GA_ACTIVE," +
        "        GAA_AUTH_BY AS GA_AUTH_BY," +
        "        GAA_AUTH_STATUS AS GA_AUTH_STATUS," +
        "        GAA_INPUT_TIME AS GA_INPUT_TIME," +
        "        GAA_VALID_FROM AS GA_VALID_FROM," +
        "        GAA_VALID_TO AS GA_VALID_TO," +
        "        GAA_DELETE_TIME AS GA_DELETE_TIME," +
        "        GAA_INPUT_BY AS GA_INPUT_BY," +
        "        GAA_CONTROL_ACCOUNT_FLAG AS GA_CONTROL_ACCOUNT_FLAG," +
        "        GAA_ACCOUNT_REPORTING_TYP2 AS GA_ACCOUNT_REPORTING_TYP2," +
        "        GAA_CLIENT_TEXT1 AS GA_CLIENT_TEXT1," +
        "        GAA_CLIENT_TEXT2 AS GA_CLIENT_TEXT2," +
        "        GAA_CLIENT_TEXT3 AS GA_CLIENT_TEXT3," +
        "        GAA_CLIENT_TEXT4 AS GA_CLIENT_TEXT4," +
        "        GAA_CLIENT_TEXT5 AS GA_CLIENT_TEXT5," +
        "        GAA_CLIENT_TEXT6 AS GA_CLIENT_TEXT6," +
        "        GAA_CLIENT_TEXT7 AS GA_CLIENT_TEXT7," +
        "        GAA_CLIENT_TEXT8 AS GA_CLIENT_TEXT8," +
        "        GAA_CLIENT_TEXT9 AS GA_CLIENT_TEXT9," +
        "        GAA_CLIENT_TEXT10 AS GA_CLIENT_TEXT10," +
        "        GAA_ACCOUNT_OWNER AS GA_ACCOUNT_OWNER," +
        "        GAA_ACCOUNT_GROUPING AS GA_ACCOUNT_GROUPING," +
        "        GAA_ACCOUNT_CLASS AS GA_ACCOUNT_CLASS," +
        "        GAA_YEAR_END_CLEARDOWN_IND AS GA_YEAR_END_CLEARDOWN_IND," +
        "        GAA_ACCOUNT_REPORTING_TYP1 AS GA_ACCOUNT_REPORTING_TYP1," +
        "        GAA_FAK_SEGMENT_FLAG_1 AS GA_FAK_SEGMENT_FLAG_1," +
        "        GAA_FAK_SEGMENT_FLAG_2 AS GA_FAK_SEGMENT_FLAG_2," +
        "        GAA_FAK_SEGMENT_FLAG_3 AS GA_FAK_SEGMENT_FLAG_3," +
        "        GAA_FAK_SEGMENT_FLAG_4 AS GA_FAK_SEGMENT_FLAG_4," +
        "        GAA_FAK_SEGMENT_FLAG_5 AS GA_FAK_SEGMENT_FLAG_5," +
        "        GAA_FAK_SEGMENT_FLAG_6 AS GA_FAK_SEGMENT_FLAG_6," +
        "        GAA_FAK_SEGMENT_FLAG_7 AS GA_FAK_SEGMENT_FLAG_7," +
        "        GAA_FAK_SEGMENT_FLAG_8 AS GA_FAK_SEGMENT_FLAG_8," +
        "        GAA_FAK_SEGMENT_FLAG_9 AS GA_FAK_SEGMENT_FLAG_9," +
        "        GAA_FAK_SEGMENT_FLAG_10 AS GA_FAK_SEGMENT_FLAG_10," +
        "        GAA_EBA_SEGMENT_FLAG_1 AS GA_EBA_SEGMENT_FLAG_1," +
        "        GAA_EBA_SEGMENT_FLAG_2 AS GA_EBA_SEGMENT_FLAG_2," +
        "        GAA_EBA_SEGMENT_FLAG_3 AS GA_EBA_SEGMENT_FLAG_3," +
        "        GAA_EBA_SEGMENT_FLAG_4 AS GA_EBA_SEGMENT_FLAG_4," +
        "        GAA_EBA_SEGMENT_FLAG_5 AS GA_EBA_SEGMENT_FLAG_5," +
        "        GAA_REVALUATION_IND AS GA_REVALUATION_IND," +
        "        GAA_CLIENT_INDICATOR1 AS GA_CLIENT_INDICATOR1," +
        "        GAA_CLIENT_INDICATOR2 AS GA_CLIENT_INDICATOR2," +
        "        GAA_CLIENT_INDICATOR3 AS GA_CLIENT_INDICATOR3," +
        "        GAA_CLIENT_INDICATOR4 AS GA_CLIENT_INDICATOR4," +
        "        GAA_CLIENT_INDICATOR5 AS GA_CLIENT_INDICATOR5 ";

    /**
     * Select list only, with no FROM clause; the caller must append the source table. The trailing
     * space keeps appended text from running into the last column name. Unlike
     * GL_ACC_BASE_ACCOUNT_AUTH_DETAILS, this list ends with GA_ACCOUNT_SHORT_NAME, so the two give
     * 55 and 54 columns and cannot be swapped for each other in a positional union.
     */
    public static final String GL_ACC_BASE_ACCOUNT_AUDIT_DETAILS =
        "SELECT GA_ACCOUNT_CODE," +
                "        GA_ACCOUNT_NAME," +
                "        GA_ACCOUNT_TYPE," +
                "        GA_EVENT," +
                "        GA_PROFIT_LOSS_CLITYPE1," +
                "        GA_ACCOUNT_ADJUSTMENT_TYPE," +
                "        GA_ACCOUNT_PARENT," +
                "        GA_ACCOUNT_ID," +
                "        GA_ACTIVE," +
                "        GA_AUTH_BY," +
                "        GA_AUTH_STATUS," +
                "        GA_INPUT_TIME," +
                "        GA_VALID_FROM," +
                "        GA_VALID_TO," +
                "        GA_DELETE_TIME," +
                "        GA_INPUT_BY," +
                "        GA_CONTROL_ACCOUNT_FLAG," +
                "        GA_ACCOUNT_REPORTING_TYP2," +
                "        GA_CLIENT_TEXT1," +
                "        GA_CLIENT_TEXT2," +
                "        GA_CLIENT_TEXT3," +
                "        GA_CLIENT_TEXT4," +
                "        GA_CLIENT_TEXT5," +
                "        GA_CLIENT_TEXT6," +
                "        GA_CLIENT_TEXT7," +
                "        GA_CLIENT_TEXT8," +
                "        GA_CLIENT_TEXT9," +
                "        GA_CLIENT_TEXT10," +
                "        GA_ACCOUNT_OWNER," +
                "        GA_ACCOUNT_GROUPING," +
                "        GA_ACCOUNT_CLASS," +
                "        GA_YEAR_END_CLEARDOWN_IND," +
                "        GA_ACCOUNT_REPORTING_TYP1," +
                "        GA_FAK_SEGMENT_FLAG_1," +
                "        GA_FAK_SEGMENT_FLAG_2," +
                "        GA_FAK_SEGMENT_FLAG_3," +
                "        GA_FAK_SEGMENT_FLAG_4," +
                "        GA_FAK_SEGMENT_FLAG_5," +
                "        GA_FAK_SEGMENT_FLAG_6," +
                "        GA_FAK_SEGMENT_FLAG_7," +
                "        GA_FAK_SEGMENT_FLAG_8," +
                "        GA_FAK_SEGMENT_FLAG_9," +
                "        GA_FAK_SEGMENT_FLAG_10," +
                "        GA_EBA_SEGMENT_FLAG_1," +
                "        GA_EBA_SEGMENT_FLAG_2," +
                "        GA_EBA_SEGMENT_FLAG_3," +
                "        GA_EBA_SEGMENT_FLAG_4," +
                "        GA_EBA_SEGMENT_FLAG_5," +
                "        GA_REVALUATION_IND," +
                "        GA_CLIENT_INDICATOR1," +
                "        GA_CLIENT_INDICATOR2," +
                "        GA_CLIENT_INDICATOR3," +
                "        GA_CLIENT_INDICATOR4," +
                "        GA_CLIENT_INDICATOR5," +
                "        GA_ACCOUNT_SHORT_NAME ";

    /**
     * Fragment that starts with a comma, so it must follow a select list with no trailing comma.
     * It adds the OUTSTANDING_CHANGES column and the FROM clause for FR_GL_ACCOUNT. It ends after
     * the ON condition so callers can append a WHERE or ORDER BY. The inner query counts rows
     * awaiting authorisation (status 'N') across the account and alias authorisation tables. UNION
     * ALL keeps duplicate codes, so every pending row is counted: one pending account row plus two
     * pending alias rows for the same code gives 3. The outer join still returns accounts with
     * nothing pending, but their OUTSTANDING_CHANGES is NULL rather than 0.
     * DatabaseUserName.getFdr() is a method call, so this is not a compile-time constant. The
     * schema name is read once, when the interface is initialised, and later changes to it are not
     * seen.
     */
    public static final String GL_ACC_OUTSTANDING_CHANGES =
        ",        OUTSTANDING_CHANGES " +
        "  FROM " + DatabaseUserName.getFdr() + ".FR_GL_ACCOUNT " +
        "       LEFT OUTER JOIN " +
        "           (SELECT COUNT(*) AS OUTSTANDING_CHANGES, " +
        "                   ACCOUNT_CODE " +
        "              FROM (SELECT GAA_ACCOUNT_CODE AS ACCOUNT_CODE " +
        "                      FROM " + DatabaseUserName.getFdr() + ".FR_AUTH_GL_ACCOUNT " +
        "                     WHERE GAA_AUTH_STATUS = 'N' " +
        "                    UNION ALL " +
        "                    SELECT GLA_GA_ACCOUNT_CODE AS ACCOUNT_CODE " +
        "                      FROM " + DatabaseUserName.getFdr() + ".FR_AUTH_GL_ACCOUNT_ALIAS " +
        "                     WHERE GLA_AUTH_STATUS = 'N' ) sel1 " +
        "               GROUP BY ACCOUNT_CODE) sel2 " +
        "               ON GA_ACCOUNT_CODE = ACCOUNT_CODE ";

    /**
     * Lists live accounts together with new accounts that are still awaiting authorisation. The
     * first branch takes only pending inserts ('I' with status 'N'), so its TYPE is always 'I' and
     * its OUTSTANDING_CHANGES is fixed at 1. The second branch marks live accounts with TYPE 'X'
     * and takes their count from GL_ACC_OUTSTANDING_CHANGES. UNION ALL matches columns by position
     * and takes output names from the first branch. This is why the GAA_ columns there are aliased
     * to GA_ names, and why any column added to one branch must go in the same place in the other.
     * A pending insert whose code also exists in FR_GL_ACCOUNT is not merged with it; it appears
     * as a separate row.
     */
    public static final String GL_ACC_BASE_SELECT_ACCOUNTS =
        "SELECT * FROM " +
                "(SELECT GAA_ACCOUNT_CODE AS GA_ACCOUNT_CODE," +
                "       GAA_ACCOUNT_NAME AS GA_ACCOUNT_NAME," +
                "       GAA_ACCOUNT_TYPE AS GA_ACCOUNT_TYPE," +
                "        GAA_EVENT AS GA_EVENT," +
                "        GAA_PROFIT_LOSS_CLITYPE1 AS GA_PROFIT_LOSS_CLITYPE1," +
                "        GAA_ACCOUNT_ADJUSTMENT_TYPE AS GA_ACCOUNT_ADJUSTMENT_TYPE," +
                "        GAA_ACCOUNT_PARENT AS GA_ACCOUNT_PARENT," +
                "        GAA_ACCOUNT_ID AS GA_ACCOUNT_ID," +
                "        GAA_ACTIVE AS GA_ACTIVE," +
                "        GAA_AUTH_BY AS GA_AUTH_BY," +
                "        GAA_AUTH_STATUS AS GA_AUTH_STATUS," +
                "        GAA_INPUT_TIME AS GA_INPUT_TIME," +
                "        GAA_VALID_FROM AS GA_VALID_FROM," +
                "        GAA_VALID_TO AS GA_VALID_TO," +
                "        GAA_DELETE_TIME AS GA_DELETE_TIME," +
                "        GAA_INPUT_BY AS GA_INPUT_BY," +
                "        GAA_CONTROL_ACCOUNT_FLAG AS GA_CONTROL_ACCOUNT_FLAG," +
                "        GAA_ACCOUNT_REPORTING_TYP2 AS GA_ACCOUNT_REPORTING_TYP2," +
                "        GAA_CLIENT_TEXT1 AS GA_CLIENT_TEXT1," +
                "        GAA_CLIENT_TEXT2 AS GA_CLIENT_TEXT2," +
                "        GAA_CLIENT_TEXT3 AS GA_CLIENT_TEXT3," +
                "        GAA_CLIENT_TEXT4 AS GA_CLIENT_TEXT4," +
                "        GAA_CLIENT_TEXT5 AS GA_CLIENT_TEXT5," +
                "        GAA_CLIENT_TEXT6 AS GA_CLIENT_TEXT6," +
                "        GAA_CLIENT_TEXT7 AS GA_CLIENT_TEXT7," +
                "        GAA_CLIENT_TEXT8 AS GA_CLIENT_TEXT8," +
                "        GAA_CLIENT_TEXT9 AS GA_CLIENT_TEXT9," +
                "        GAA_CLIENT_TEXT10 AS GA_CLIENT_TEXT10," +
                "        GAA_ACCOUNT_OWNER AS GA_ACCOUNT_OWNER," +
                "        GAA_ACCOUNT_GROUPING AS GA_ACCOUNT_GROUPING," +
                "        GAA_ACCOUNT_CLASS AS GA_ACCOUNT_CLASS," +
                "        GAA_YEAR_END_CLEARDOWN_IND AS GA_YEAR_END_CLEARDOWN_IND," +
                "        GAA_ACCOUNT_REPORTING_TYP1 AS GA_ACCOUNT_REPORTING_TYP1," +
                "        GAA_FAK_SEGMENT_FLAG_1 AS GA_FAK_SEGMENT_FLAG_1," +
                "        GAA_FAK_SEGMENT_FLAG_2 AS GA_FAK_SEGMENT_FLAG_2," +
                "        GAA_FAK_SEGMENT_FLAG_3 AS GA_FAK_SEGMENT_FLAG_3," +
                "        GAA_FAK_SEGMENT_FLAG_4 AS GA_FAK_SEGMENT_FLAG_4," +
                "        GAA_FAK_SEGMENT_FLAG_5 AS GA_FAK_SEGMENT_FLAG_5," +
                "        GAA_FAK_SEGMENT_FLAG_6 AS GA_FAK_SEGMENT_FLAG_6," +
                "        GAA_FAK_SEGMENT_FLAG_7 AS GA_FAK_SEGMENT_FLAG_7," +
                "        GAA_FAK_SEGMENT_FLAG_8 AS GA_FAK_SEGMENT_FLAG_8," +
                "        GAA_FAK_SEGMENT_FLAG_9 AS GA_FAK_SEGMENT_FLAG_9," +
                "        GAA_FAK_SEGMENT_FLAG_10 AS GA_FAK_SEGMENT_FLAG_10," +
                "        GAA_EBA_SEGMENT_FLAG_1 AS GA_EBA_SEGMENT_FLAG_1," +
                "        GAA_EBA_SEGMENT_FLAG_2 AS GA_EBA_SEGMENT_FLAG_2," +
                "        GAA_EBA_SEGMENT_FLAG_3 AS GA_EBA_SEGMENT_FLAG_3," +
                "        GAA_EBA_SEGMENT_FLAG_4 AS GA_EBA_SEGMENT_FLAG_4," +
                "        GAA_EBA_SEGMENT_FLAG_5 AS GA_EBA_SEGMENT_FLAG_5," +
                "        GAA_REVALUATION_IND AS GA_REVALUATION_IND," +
                "        GAA_CLIENT_INDICATOR1 AS GA_CLIENT_INDICATOR1," +
                "        GAA_CLIENT_INDICATOR2 AS GA_CLIENT_INDICATOR2," +
                "        GAA_CLIENT_INDICATOR3 AS GA_CLIENT_INDICATOR3," +
                "        GAA_CLIENT_INDICATOR4 AS GA_CLIENT_INDICATOR4," +
                "        GAA_CLIENT_INDICATOR5 AS GA_CLIENT_INDICATOR5," +
                "        GAA_ACCOUNT_SHORT_NAME AS GA_ACCOUNT_SHORT_NAME " +
                ",       GAA_INS_UPD_DEL_FLAG AS TYPE," +
                "        1 AS OUTSTANDING_CHANGES " +
                "  FROM " + DatabaseUserName.getFdr() + ".FR_AUTH_GL_ACCOUNT " +
                " WHERE GAA_INS_UPD_DEL_FLAG = 'I' " +
                "   AND GAA_AUTH_STATUS = 'N' " +
                "UNION ALL " +
                "SELECT GA_ACCOUNT_CODE," +
                "        GA_ACCOUNT_NAME," +
                "        GA_ACCOUNT_TYPE," +
                "        GA_EVENT," +
                "        GA_PROFIT_LOSS_CLITYPE1," +
                "        GA_ACCOUNT_ADJUSTMENT_TYPE," +
                "        GA_ACCOUNT_PARENT," +
                "        GA_ACCOUNT_ID," +
                "        GA_ACTIVE," +
                "        GA_AUTH_BY," +
                "        GA_AUTH_STATUS," +
                "        GA_INPUT_TIME," +
                "        GA_VALID_FROM," +
                "        GA_VALID_TO," +
                "        GA_DELETE_TIME," +
                "        GA_INPUT_BY," +
                "        GA_CONTROL_ACCOUNT_FLAG," +
                "        GA_ACCOUNT_REPORTING_TYP2," +
                "        GA_CLIENT_TEXT1," +
                "        GA_CLIENT_TEXT2," +
                "        GA_CLIENT_TEXT3," +
                "        GA_CLIENT_TEXT4," +
                "        GA_CLIENT_TEXT5," +
                "        GA_CLIENT_TEXT6," +
                "        GA_CLIENT_TEXT7," +
                "        GA_CLIENT_TEXT8," +
                "        GA_CLIENT_TEXT9," +
                "        GA_CLIENT_TEXT10," +
                "        GA_ACCOUNT_OWNER," +
                "        GA_ACCOUNT_GROUPING," +
                "        GA_ACCOUNT_CLASS," +
                "        GA_YEAR_END_CLEARDOWN_IND," +
                "        GA_ACCOUNT_REPORTING_TYP1," +
                "        GA_FAK_SEGMENT_FLAG_1," +
                "        GA_FAK_SEGMENT_FLAG_2," +
                "        GA_FAK_SEGMENT_FLAG_3," +
                "        GA_FAK_SEGMENT_FLAG_4," +
                "        GA_FAK_SEGMENT_FLAG_5," +
                "        GA_FAK_SEGMENT_FLAG_6," +
                "        GA_FAK_SEGMENT_FLAG_7," +
                "        GA_FAK_SEGMENT_FLAG_8," +
                "        GA_FAK_SEGMENT_FLAG_9," +
                "        GA_FAK_SEGMENT_FLAG_10," +
                "        GA_EBA_SEGMENT_FLAG_1," +
                "        GA_EBA_SEGMENT_FLAG_2," +
                "        GA_EBA_SEGMENT_FLAG_3," +
                "        GA_EBA_SEGMENT_FLAG_4," +
                "        GA_EBA_SEGMENT_FLAG_5," +
                "        GA_REVALUATION_IND," +
                "        GA_CLIENT_INDICATOR1," +
                "        GA_CLIENT_INDICATOR2," +
                "        GA_CLIENT_INDICATOR3," +
                "        GA_CLIENT_INDICATOR4," +
                "        GA_CLIENT_INDICATOR5," +
                "        GA_ACCOUNT_SHORT_NAME " +
                "" +
                ",       'X' AS TYPE " +
                GL_ACC_OUTSTANDING_CHANGES +
                " ORDER BY GA_ACCOUNT_CODE) ";

    /**
     * Fetches one live account with its pending-change count. The single parameter is the account
     * code. The WHERE clause is appended after the join's ON condition, so it filters the joined
     * rows rather than the join itself. Only FR_GL_ACCOUNT is searched, so a code that exists only
     * as a pending insert returns no row. TYPE is always 'X' here. OUTSTANDING_CHANGES is NULL
     * when nothing is pending for the account.
     */
    public static final String GL_ACC_SELECT_ACCOUNT_DETAILS  =
        "SELECT GA_ACCOUNT_CODE," +
                "        GA_ACCOUNT_NAME," +
                "        GA_ACCOUNT_TYPE," +
                "        GA_EVENT," +
                "        GA_PROFIT_LOSS_CLITYPE1," +
                "        GA_ACCOUNT_ADJUSTMENT_TYPE," +
                "        GA_ACCOUNT_PARENT," +
                "        GA_ACCOUNT_ID," +
                "        GA_ACTIVE," +
                "        GA_AUTH_BY," +
                "        GA_AUTH_STATUS," +
                "        GA_INPUT_TIME," +
                "        GA_VALID_FROM," +
                "        GA_VALID_TO," +
                "        GA_DELETE_TIME," +
                "        GA_INPUT_BY," +
                "        GA_CONTROL_ACCOUNT_FLAG," +
                "        GA_ACCOUNT_REPORTING_TYP2," +
                "        GA_CLIENT_TEXT1," +
                "        GA_CLIENT_TEXT2," +
                "        GA_CLIENT_TEXT3," +
                "        GA_CLIENT_TEXT4," +
                "        GA_CLIENT_TEXT5," +
                "        GA_CLIENT_TEXT6," +
                "        GA_CLIENT_TEXT7," +
                "        GA_CLIENT_TEXT8," +
                "        GA_CLIENT_TEXT9," +
                "        GA_CLIENT_TEXT10," +
                "        GA_ACCOUNT_OWNER," +
                "        GA_ACCOUNT_GROUPING," +
                "        GA_ACCOUNT_CLASS," +
                "        GA_YEAR_END_CLEARDOWN_IND," +
                "        GA_ACCOUNT_REPORTING_TYP1," +
                "        GA_FAK_SEGMENT_FLAG_1," +
                "        GA_FAK_SEGMENT_FLAG_2," +
                "        GA_FAK_SEGMENT_FLAG_3," +
                "        GA_FAK_SEGMENT_FLAG_4," +
                "        GA_FAK_SEGMENT_FLAG_5," +
                "        GA_FAK_SEGMENT_FLAG_6," +
                "        GA_FAK_SEGMENT_FLAG_7," +
                "        GA_FAK_SEGMENT_FLAG_8," +
                "        GA_FAK_SEGMENT_FLAG_9," +
                "        GA_FAK_SEGMENT_FLAG_10," +
                "        GA_EBA_SEGMENT_FLAG_1," +
                "        GA_EBA_SEGMENT_FLAG_2," +
                "        GA_EBA_SEGMENT_FLAG_3," +
                "        GA_EBA_SEGMENT_FLAG_4," +
                "        GA_EBA_SEGMENT_FLAG_5," +
                "        GA_REVALUATION_IND," +
                "        GA_CLIENT_INDICATOR1," +
                "        GA_CLIENT_INDICATOR2," +
                "        GA_CLIENT_INDICATOR3," +
                "        GA_CLIENT_INDICATOR4," +
                "        GA_CLIENT_INDICATOR5," +
                "        GA_ACCOUNT_SHORT_NAME " +
                "" +
                ",       'X' AS TYPE " +
                GL_ACC_OUTSTANDING_CHANGES +
                " WHERE GA_ACCOUNT_CODE = ? ";

    /**
     * Reads only FR_GL_ACCOUNT_ALIAS, so aliases that exist only in the authorisation table are
     * not returned. The single parameter is the owning account code. There is no ORDER BY, so the
     * order of the returned rows is not fixed.
     */
    public static final String GL_ACC_SELECT_ACCOUNT_ALIASES =
        "SELECT GL_ACCOUNT_ALIAS," +
        "        GL_GA_ACCOUNT_CODE," +
        "        GL_ACCOUNT_ALIAS_DESC," +
        "        GL_ACC_ALIAS_ID," +
        "        GL_AUTH_BY," +
        "        GL_AUTH_STATUS," +
        "        GL_INPUT_TIME," +
        "        GL_VALID_FROM," +
        "        GL_VALID_TO," +
        "        GL_DELETE_TIME," +
        "        GL_INPUT_BY," +
        "        GL_ACTIVE " +
        "  FROM " + DatabaseUserName.getFdr() + ".FR_GL_ACCOUNT_ALIAS" +
        " WHERE GL_GA_ACCOUNT_CODE = ? ";

        /* ************************************************************
         * General Ledger Accounts
         ************************************************************ */

        String GL_ACC_SELECT_ACCOUNT_AUDIT_ALL = "SELECT * FROM ("
                        + "SELECT GAA_ACCOUNT_CODE AS GA_ACCOUNT_CODE, "
                        + "      GAA_ACCOUNT_NAME AS GA_ACCOUNT_NAME, "
                        + "      GAA_ACCOUNT_TYPE AS GA_ACCOUNT_TYPE,  "
                        + "      GAA_EVENT AS GA_EVENT,  "
                        + "      GAA_PROFIT_LOSS_CLITYPE1 AS GA_PROFIT_LOSS_CLITYPE1,  "
                        + "      GAA_ACCOUNT_ADJUSTMENT_TYPE AS GA_ACCOUNT_ADJUSTMENT_TYPE,  "
                        + "      GAA_ACCOUNT_PARENT AS GA_ACCOUNT_PARENT,  "
                        + "      GAA_ACCOUNT_ID AS GA_ACCOUNT_ID,  "
                        + "      GAA_ACTIVE AS GA_ACTIVE,  "
                        + "      GAA_AUTH_BY AS GA_AUTH_BY,  "
                        + "      GAA_AUTH_STATUS AS GA_AUTH_STATUS,  "
                        + "      GAA_INPUT_TIME AS GA_INPUT_TIME,  "
                        + "      GAA_VALID_FROM AS GA_VALID_FROM,  "
                        + "      GAA_VALID_TO AS GA_VALID_TO,  "
                        + "      GAA_DELETE_TIME AS GA_DELETE_TIME,  "
                        + "      GAA_INPUT_BY AS GA_INPUT_BY,  "
                        + "      GAA_CONTROL_ACCOUNT_FLAG AS GA_CONTROL_ACCOUNT_FLAG,  "
                        + "      GAA_ACCOUNT_REPORTING_TYP2 AS GA_ACCOUNT_REPORTING_TYP2,  "
                        + "      GAA_CLIENT_TEXT1 AS GA_CLIENT_TEXT1,  "
                        + "      GAA_CLIENT_TEXT2 AS GA_CLIENT_TEXT2,  "
                        + "      GAA_CLIENT_TEXT3 AS GA_CLIENT_TEXT3,  "
                        + "      GAA_CLIENT_TEXT4 AS GA_CLIENT_TEXT4,  "
                        + "      GAA_CLIENT_TEXT5 AS GA_CLIENT_TEXT5,  "
                        + "      GAA_CLIENT_TEXT6 AS GA_CLIENT_TEXT6,  "
                        + "      GAA_CLIENT_TEXT7 AS GA_CLIENT_TEXT7,  "
                        + "      GAA_CLIENT_TEXT8 AS GA_CLIENT_TEXT8,  "
                        + "      GAA_CLIENT_TEXT9 AS GA_CLIENT_TEXT9,  "
                        + "      GAA_CLIENT_TEXT10 AS GA_CLIENT_TEXT10,  "
                        + "      GAA_ACCOUNT_OWNER AS GA_ACCOUNT_OWNER,  "
                        + "      GAA_ACCOUNT_GROUPING AS GA_ACCOUNT_GROUPING,  "
                        + "      GAA_ACCOUNT_CLASS AS GA_ACCOUNT_CLASS,  "
                        + "      GAA_YEAR_END_CLEARDOWN_IND AS GA_YEAR_END_CLEARDOWN_IND,  "
                        + "      GAA_ACCOUNT_REPORTING_TYP1 AS GA_ACCOUNT_REPORTING_TYP1,  "
                        + "      GAA_FAK_SEGMENT_FLAG_1 AS GA_FAK_SEGMENT_FLAG_1,  "
                        + "      GAA_FAK_SEGMENT_FLAG_2 AS GA_FAK_SEGMENT_FLAG_2,  "
                        + "      GAA_FAK_SEGMENT_FLAG_3 AS GA_FAK_SEGMENT_FLAG_3,  "
                        + "      GAA_FAK_SEGMENT_FLAG_4 AS GA_FAK_SEGMENT_FLAG_4,  "
                        + "      GAA_FAK_SEGMENT_FLAG_5 AS GA_FAK_SEGMENT_FLAG_5,  "
                        + "      GAA_FAK_SEGMENT_FLAG_6 AS GA_FAK_SEGMENT_FLAG_6,  "
                        + "      GAA_FAK_SEGMENT_FLAG_7 AS GA_FAK_SEGMENT_FLAG_7,  "
                        + "      GAA_FAK_SEGMENT_FLAG_8 AS GA_FAK_SEGMENT_FLAG_8,  "
                        + "      GAA_FAK_SEGMENT_FLAG_9 AS GA_FAK_SEGMENT_FLAG_9,  "
                        + "      GAA_FAK_SEGMENT_FLAG_10 AS GA_FAK_SEGMENT_FLAG_10,  "
                        + "      GAA_EBA_SEGMENT_FLAG_1 AS GA_EBA_SEGMENT_FLAG_1,  "
                        + "      GAA_EBA_SEGMENT_FLAG_2 AS GA_EBA_SEGMENT_FLAG_2,  "
                        + "      GAA_EBA_SEGMENT_FLAG_3 AS GA_EBA_SEGMENT_FLAG_3,  "
                        + "      GAA_EBA_SEGMENT_FLAG_4 AS GA_EBA_SEGMENT_FLAG_4,  "
                        + "      GAA_EBA_SEGMENT_FLAG_5 AS GA_EBA_SEGMENT_FLAG_5,  "
                        + "      GAA_REVALUATION_IND AS GA_REVALUATION_IND,  "
                        + "      GAA_CLIENT_INDICATOR1 AS GA_CLIENT_INDICATOR1,  "
                        + "      GAA_CLIENT_INDICATOR2 AS GA_CLIENT_INDICATOR2,  "
                        + "      GAA_CLIENT_INDICATOR3 AS GA_CLIENT_INDICATOR3,  "
                        + "      GAA_CLIENT_INDICATOR4 AS GA_CLIENT_INDICATOR4,  "
                        + "      GAA_CLIENT_INDICATOR5 AS GA_CLIENT_INDICATOR5 , "
                        + "      GAA_ACCOUNT_SHORT_NAME AS GA_ACCOUNT_SHORT_NAME , "
                        + "      GAA_INS_UPD_DEL_FLAG AS TYPE "
                        + "  FROM " + DatabaseUserName.getFdr() + ".FR_AUTH_GL_ACCOUNT "
                        + " WHERE GAA_ACCOUNT_CODE = ? "
                        + "UNION ALL "
                        + "SELECT GA_ACCOUNT_CODE, "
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
                        + "       GA_ACCOUNT_SHORT_NAME " + ",       'X' AS TYPE "
                        + "  FROM " + DatabaseUserName.getFdr() + ".FR_GL_ACCOUNT_AUD "
                        + " WHERE GA_ACCOUNT_CODE = ? "
                        + ") ORDER BY GA_INPUT_TIME DESC ";

        /**
         * Feeds a dropdown: the first column is the value and the second is the label built as
         * code, " - ", name, so code A1 with name Cash gives "A1 - Cash". Only rows with GA_ACTIVE
         * = 'A' appear. The quotes are single and there is no {n} slot, so the text runs as is.
         * Passing it through MessageFormat would strip the quotes around A.
         */
        String GL_ACC_SELECT_ACCOUNTS =
                "SELECT GA_ACCOUNT_CODE, "
                        + "       GA_ACCOUNT_CODE||' - '||GA_ACCOUNT_NAME "
                        + "  FROM " + DatabaseUserName.getFdr() + ".FR_GL_ACCOUNT "
                        + " WHERE GA_ACTIVE = 'A' "
                        + " ORDER BY GA_ACCOUNT_CODE";
        /**
         * Column order here is not the order of the select lists above: GROUPING comes before
         * REPORTING_TYP1 and CLASS, and REVALUATION_IND comes before YEAR_END_CLEARDOWN_IND, so
         * binders must follow this list. The tenth value is a literal NULL for GAA_ACCOUNT_IDA.
         * From there on, bind index and column position differ by one: the eleventh column,
         * GAA_ACTIVE, takes parameter 10, and GAA_ACCOUNT_SHORT_NAME, the last column, takes the
         * last parameter.
         */
        String GL_ACC_AUTH_INSERT_PART1 =
                "INSERT INTO " + DatabaseUserName.getFdr() + ".FR_AUTH_GL_ACCOUNT "
                        + "("
                        + " GAA_INS_UPD_DEL_FLAG, GAA_ACCOUNT_CODE, GAA_ACCOUNT_NAME, GAA_ACCOUNT_TYPE, GAA_EVENT, GAA_PROFIT_LOSS_CLITYPE1,"
                        + " GAA_ACCOUNT_ADJUSTMENT_TYPE, GAA_ACCOUNT_PARENT, GAA_ACCOUNT_ID,GAA_ACCOUNT_IDA, GAA_ACTIVE, GAA_AUTH_BY,"
                        + " GAA_AUTH_STATUS, GAA_INPUT_TIME, GAA_VALID_FROM, GAA_VALID_TO, GAA_DELETE_TIME, GAA_INPUT_BY, "
                        + " GAA_CONTROL_ACCOUNT_FLAG, GAA_ACCOUNT_GROUPING, GAA_ACCOUNT_REPORTING_TYP1,GAA_ACCOUNT_CLASS, GAA_ACCOUNT_REPORTING_TYP2,"
                        + " GAA_CLIENT_TEXT1, GAA_CLIENT_TEXT2, GAA_CLIENT_TEXT3, GAA_CLIENT_TEXT4, GAA_CLIENT_TEXT5,"
                        + " GAA_CLIENT_TEXT6, GAA_CLIENT_TEXT7, GAA_CLIENT_TEXT8, GAA_CLIENT_TEXT9, GAA_CLIENT_TEXT10,"
                        + " GAA_ACCOUNT_OWNER,"
                        + " GAA_REVALUATION_IND, GAA_YEAR_END_CLEARDOWN_IND, GAA_FAK_SEGMENT_FLAG_1, GAA_FAK_SEGMENT_FLAG_2,"
                        + " GAA_FAK_SEGMENT_FLAG_3, GAA_FAK_SEGMENT_FLAG_4, GAA_FAK_SEGMENT_FLAG_5, GAA_FAK_SEGMENT_FLAG_6,"
                        + " GAA_FAK_SEGMENT_FLAG_7, GAA_FAK_SEGMENT_FLAG_8, GAA_FAK_SEGMENT_FLAG_9, GAA_FAK_SEGMENT_FLAG_10,"
                        + " GAA_EBA_SEGMENT_FLAG_1, GAA_EBA_SEGMENT_FLAG_2, GAA_EBA_SEGMENT_FLAG_3, GAA_EBA_SEGMENT_FLAG_4,"
                        + " GAA_EBA_SEGMENT_FLAG_5, "
                        + " GAA_CLIENT_INDICATOR1, GAA_CLIENT_INDICATOR2, GAA_CLIENT_INDICATOR3, GAA_CLIENT_INDICATOR4, GAA_CLIENT_INDICATOR5,"
                        + " GAA_ACCOUNT_SHORT_NAME "
                        + ") "
                        + "VALUES "
                        + "(?,?,?,?,?,?,?,?,?, NULL ,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?) ";

        /**
         * Reads the counter held in the NEXTVAL column of the SQFR_AUTH_GL_ACCOUNT table. It does
         * not change that value. The trailing semicolon is part of the text sent to the database.
         */
        String GL_SQFR_AUTH_GL_ACCOUNT_NEXTVAL = "SELECT SQFR_AUTH_GL_ACCOUNT.NEXTVAL FROM SQFR_AUTH_GL_ACCOUNT;";
        /**
         * Advances the counter that the read above returns, by exactly one per execution. If the
         * read returns 41, running this once makes the next read return 42. Reading first and
         * updating second therefore hands out the read value and moves the counter past it.
         */
        String GL_SQFR_AUTH_GL_ACCOUNT_NEXTVAL_UPDATE = "UPDATE SQFR_AUTH_GL_ACCOUNT SET NEXTVAL = NEXTVAL + 1;";

        /**
         * Writes one control row for a pending GL account change. The timestamp comes from the
         * database clock. The table name and key column name are fixed literals, and SAC_STATUS
         * starts at 'N', the state the pending-count queries in this interface look for. Six
         * parameters are bound: user id, action type, row id, the two description parts and the
         * business date. The description is joined as first part, ": ", second part, "."; for
         * example, parts A and B give "A: B.".
         */
        String GL_ACC_AUTH_INSERT_PART2 =
                "INSERT INTO " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL "
                        + "(SAC_TIMESTAMP,SAC_USER_ID,SAC_ACTION_TYPE,"
                        + " SAC_AUTH_TABLE_NAME, SAC_AUTH_TABLE_PK_COL_NAME, SAC_AUTH_TABLE_ROW_ID,"
                        + " SAC_CHANGE_DESCRIPTION,SAC_CURRENT_BUSINESS_DATE,SAC_STATUS) "
                        + "VALUES (current_timestamp,?,?,'FR_AUTH_GL_ACCOUNT','GAA_AUTH_ID',?,?||': '||?||'.',?,'N'); ";
        /**
         * Thirteen columns and thirteen placeholders map one to one in the order listed, starting
         * with the insert/update/delete flag and ending with GLA_ACTIVE. Unlike the account insert
         * above, no column is filled with a literal.
         */
        String GL_ACC_ALIAS_AUTH_INSERT_PART1 =
                "INSERT INTO " + DatabaseUserName.getFdr() + ".FR_AUTH_GL_ACCOUNT_ALIAS "
                        + "("
                        + " GLA_INS_UPD_DEL_FLAG, GLA_ACCOUNT_ALIAS, GLA_GA_ACCOUNT_CODE, GLA_ACCOUNT_ALIAS_DESC, GLA_ACC_ALIAS_ID,"
                        + " GLA_AUTH_BY, GLA_AUTH_STATUS, GLA_INPUT_TIME, GLA_VALID_FROM, GLA_VALID_TO,"
                        + " GLA_DELETE_TIME, GLA_INPUT_BY, GLA_ACTIVE"
                        + ") "
                        + "VALUES "
                        + "(?,?,?,?,?,?,?,?,?,?,?,?,?) ";
        /**
         * Same control-row shape as GL_ACC_AUTH_INSERT_PART2, but it names the alias authorisation
         * table and key column GLA_AUTH_ID. The description joins three bound parts, so seven
         * parameters are needed in all. Parts A, B and C give "A: B.C.".
         */
        String GL_ACC_ALIAS_AUTH_INSERT_PART2 =
                "INSERT INTO " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL "
                        + "(SAC_TIMESTAMP,SAC_USER_ID,SAC_ACTION_TYPE,"
                        + " SAC_AUTH_TABLE_NAME, SAC_AUTH_TABLE_PK_COL_NAME, SAC_AUTH_TABLE_ROW_ID,"
                        + " SAC_CHANGE_DESCRIPTION,SAC_CURRENT_BUSINESS_DATE,SAC_STATUS) "
                        + "VALUES (current_timestamp,?,?,'FR_AUTH_GL_ACCOUNT_ALIAS','GLA_AUTH_ID',?,?||': '||?||'.'||?||'.',?,'N'); ";

        /**
         * Finds the GAA_AUTH_ID of an authorisation row by account code and exact input time. This
         * is the key column that GL_ACC_AUTH_INSERT_PART2 names, so the input time bound here must
         * equal the one written by GL_ACC_AUTH_INSERT_PART1 for the row to be found. Two rows with
         * the same code and time would both be returned.
         */
        String GL_ACC_GET_AUTH_ID = "SELECT GAA_AUTH_ID "
                + "  FROM " + DatabaseUserName.getFdr() + ".FR_AUTH_GL_ACCOUNT "
                + " WHERE GAA_ACCOUNT_CODE = ? "
                + "   AND GAA_INPUT_TIME = ? ";

        /**
         * Alias counterpart of GL_ACC_GET_AUTH_ID. It needs the account code, the alias and the
         * exact input time, in that bind order, and returns GLA_AUTH_ID, the key column named by
         * GL_ACC_ALIAS_AUTH_INSERT_PART2.
         */
        String GL_ACC_ALIAS_AUTH_ID = "SELECT GLA_AUTH_ID "
                + "  FROM " + DatabaseUserName.getFdr() + ".FR_AUTH_GL_ACCOUNT_ALIAS "
                + " WHERE GLA_GA_ACCOUNT_CODE = ? "
                + "   AND GLA_ACCOUNT_ALIAS = ? "
                + "   AND GLA_INPUT_TIME = ? ";

        // The two constants below represent the select book query, base on its content one or many books can be selected
        String SELECT_BOOKS_BASE =
                " BO_BOOK_ID, BO_BOOK_NAME, BO_BOOK_CLICODE, BO_BANKING_OR_TRADING, BO_ASSOCIATED_FUNDING, BO_BS_BOOK_STATUS_ID, BO_ACTIVE, BO_LEDGER_BOOK_CODE, BO_BOOK_USAGE, BO_CLIENT_TEXT1, BO_CLIENT_TEXT2, BO_CLIENT_TEXT3, BO_CLIENT_TEXT4, BO_CLIENT_TEXT5, FR_BOOK_STATUS.BS_BOOK_STATUS_NAME, BO_CLIENT_TEXT6, BO_CLIENT_TEXT7, BO_CLIENT_TEXT8, BO_CLIENT_TEXT9, BO_CLIENT_TEXT10, BO_GLOBAL_BOOK_IND, BO_IAS_IND, BO_YEAR_END_CLEARDOWN, BO_PL_LEDGER_ENTITY_CODE, BO_CENTRAL_RET_EARNINGS_IND, BO_IPE_INTERNAL_ENTITY_ID, PL_FULL_LEGAL_NAME, AUTH_COUNT, PL_PARTY_LEGAL_CLICODE, ASSOCIATED_FUNDING_CLICODE "
                        + "FROM FR_BOOK "
                        + "INNER JOIN FR_BOOK_STATUS "
                        + "ON FR_BOOK.BO_BS_BOOK_STATUS_ID = FR_BOOK_STATUS.BS_BOOK_STATUS_ID "
                        + "INNER JOIN FR_PARTY_LEGAL "
                        + "ON FR_BOOK.BO_PL_LEDGER_ENTITY_CODE = FR_PARTY_LEGAL.PL_PARTY_LEGAL_ID "
                        + "LEFT JOIN ( SELECT BO_BOOK_ID AS ASSOCIATED_FUNDING_ID, BO_BOOK_CLICODE AS ASSOCIATED_FUNDING_CLICODE FROM FR_BOOK ) sel3 ON BO_ASSOCIATED_FUNDING = ASSOCIATED_FUNDING_ID "
                        + "LEFT OUTER JOIN ("
                        + "SELECT book_id, count(*) as auth_count FROM ( "
                        + "SELECT boa_book_id as book_id "
                        + "FROM " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " + DatabaseUserName.getFdr()
                        + ".FR_AUTH_BOOK "
                        + "WHERE sac_auth_table_name = ''FR_AUTH_BOOK'' "
                        + "AND SAC_AUTH_TABLE_ROW_ID = BOA_AUTH_ID "
                        + "AND SAC_STATUS = ''N'' "
                        + "UNION ALL "
                        + "SELECT bola_bo_book_id as book_id "
                        + "FROM " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " + DatabaseUserName.getFdr()
                        + ".FR_AUTH_BOOK_LOOKUP "
                        + "WHERE sac_auth_table_name = ''FR_AUTH_BOOK_LOOKUP'' "
                        + "AND SAC_AUTH_TABLE_ROW_ID = BOLA_AUTH_ID "
                        + "AND SAC_STATUS = ''N''"
                        + ") sel1 "
                        + "GROUP BY book_id) sel2 "
                        + "ON BOOK_ID = FR_BOOK.BO_BOOK_ID ";
        /**
         * SELECT_BOOKS_BASE starts at the column list, so the caller adds the SELECT keyword. Its
         * inner joins to FR_BOOK_STATUS and FR_PARTY_LEGAL drop books without a matching status or
         * legal entity. AUTH_COUNT is NULL, not 0, for a book with nothing pending. The active
         * flag fills slot {1}. Slot {0} is not used in this text, so the argument list must still
         * reserve position 0.
         */
        String SELECT_BOOKS = SELECT_BOOKS_BASE
                + "WHERE "
                + "BO_ACTIVE = ''{1}'' ";
        // Same query with each doubled single quote collapsed to one
        String SELECT_FILTERED_BOOKS = SELECT_BOOKS_BASE.replaceAll("''", "'");
        /**
         * Adds the SELECT keyword and filters on one book id. The id sits unquoted in slot {0}, so
         * it is compared as a number. The base still holds doubled quotes, so this text is only
         * valid SQL after MessageFormat-style formatting.
         */
        String SELECT_BOOK = "SELECT " + SELECT_BOOKS_BASE + "WHERE BO_BOOK_ID = {0}";

        /**
         * Fragment without SELECT listing the cross-reference rows of one book. The book id goes
         * unquoted into slot {1}, and there is no ORDER BY.
         */
        String SELECT_BOOK_CROSS_REFERENCE = " BOL_LOOKUP_KEY, BOL_BO_BOOK_ID, BOL_SIL_SYS_INST_CLICODE, BOL_INPUT_TIME, BOL_INPUT_BY"
                        + " FROM FR_BOOK_LOOKUP"
                        + " WHERE BOL_BO_BOOK_ID = {1} ";

        /**
         * Fragment without SELECT that lists every audit row of one book, oldest input first. Both
         * joins are left joins, so an audit row with no matching party or funding book is still
         * returned, with NULL in those columns. ASSOCIATED_FUNDING_CLICODE is read from the
         * current FR_BOOK, not from the audit snapshot.
         */
        String SELECT_BOOK_AUDIT = "BO_BOOK_ID, BO_BS_BOOK_STATUS_ID, BO_IPE_INTERNAL_ENTITY_ID, "
                        + "BO_BOOK_CLICODE, BO_BOOK_NAME, BO_BANKING_OR_TRADING, BO_LEDGER_BOOK_CODE, BO_ACTIVE, "
                        + "BO_BOOK_USAGE, BO_INPUT_BY, BO_ASSOCIATED_FUNDING, BO_AUTH_BY, BO_CLIENT_TEXT1, "
                        + "BO_CLIENT_TEXT2, BO_AUTH_STATUS, BO_INPUT_TIME, BO_CLIENT_TEXT3, BO_VALID_FROM, "
                        + "BO_CLIENT_TEXT4, BO_VALID_TO, BO_CLIENT_TEXT5, BO_DELETE_TIME, BO_REP_SCHEMA_UPD, "
                        + "BO_CLIENT_TEXT6, BO_CLIENT_TEXT7, BO_CLIENT_TEXT8, BO_CLIENT_TEXT9, BO_CLIENT_TEXT10, "
                        + "BO_GLOBAL_BOOK_IND, BO_IAS_IND, BO_YEAR_END_CLEARDOWN, BO_PL_LEDGER_ENTITY_CODE, "
                        + "BO_CENTRAL_RET_EARNINGS_IND, PL_PARTY_LEGAL_CLICODE, ASSOCIATED_FUNDING_CLICODE "
                        + "FROM FR_BOOK_AUD "
                        + "LEFT JOIN FR_PARTY_LEGAL "
                        + "ON FR_BOOK_AUD.BO_PL_LEDGER_ENTITY_CODE = FR_PARTY_LEGAL.PL_PARTY_LEGAL_ID "
                        + "LEFT JOIN ("
                        + " SELECT BO_BOOK_ID AS ASSOCIATED_FUNDING_ID, BO_BOOK_CLICODE AS ASSOCIATED_FUNDING_CLICODE"
                        + " FROM FR_BOOK ) sel3 ON BO_ASSOCIATED_FUNDING = ASSOCIATED_FUNDING_ID "
                        + "WHERE BO_BOOK_ID = {1} "
                        + "ORDER BY BO_INPUT_TIME";

        /**
         * Returns one count for the book id in slot {0}. A result of 0 means no live book has that
         * id. Pending books in the authorisation table are not counted.
         */
        String SELECT_COUNT_BO_ID = "SELECT COUNT(*) FROM FR_BOOK " + "WHERE BO_BOOK_ID = {0} ";

        /**
         * Dropdown list of active book statuses, with value id and label id, " - ", name, ordered
         * by name. The single quotes mean the text is run without formatting.
         */
        String SELECT_BOOK_STATUSES = "SELECT BS_BOOK_STATUS_ID, BS_BOOK_STATUS_ID||' - '||BS_BOOK_STATUS_NAME FROM FR_BOOK_STATUS "
                        + "WHERE BS_ACTIVE = 'A' ORDER BY BS_BOOK_STATUS_NAME";

	//
	// Book
	//
	String CHECK_UNIQUE_BOOK =
			  "select top 1 id from ( "
			+ "select bo_book_id as ID "
			+ "from " + DatabaseUserName.getFdr() + ".fr_book "
			+ "where UPPER(bo_book_name) = UPPER(''{0}'') "
			+ "union "
			+ "select boa_book_id as ID "
			+ "from " + DatabaseUserName.getFdr() + ".fr_auth_book "
			+ "where UPPER(boa_book_name) = UPPER(''{1}'') "
			+ ") sel1 ";

    /**
     * A returned id means the client code is taken, and no row means it is free. Slot {1} excludes
     * the book being edited, so saving a book under its own code does not clash with itself.
     * Pending rows count only for insert or update actions with auth status NULL or 'U'. The
     * comparison ignores case through UPPER, so "ab1" clashes with "AB1". UNION merges duplicate
     * ids, and TOP 1 keeps at most one.
     */
    String CHECK_UNIQUE_BOOK_CLIENT_CODE =
              "select top 1 id from ( "
            + "select bo_book_id as ID from " + DatabaseUserName.getFdr() + ".fr_book "
            + "where UPPER(bo_book_clicode) = UPPER(''{0}'') "
            + "  and bo_book_id <> {1} "
            + "union "
            + "select boa_book_id as ID "
            + "from " + DatabaseUserName.getFdr() + ".fr_auth_book "
            + "where UPPER(boa_book_clicode) = UPPER(''{2}'') "
            + "  and boa_ins_upd_del_flag in (''I'',''U'') "
            + "  and (boa_auth_status is null or boa_auth_status = ''U'')"
            + ") sel1";

    /**
     * Looks up active books by client code, ignoring case. Codes that differ only in case would
     * all match, so the caller can receive more than one row.
     */
    String GET_BOOK_ID_BY_CLIENT_CODE =
              "select bo_book_id as ID "
            + "from " + DatabaseUserName.getFdr() + ".fr_book "
            + "where UPPER(bo_book_clicode) = UPPER(''{0}'') "
            + "  and bo_active = ''A'' ";

	/**
	 * Check that the given Lookup Key and System and Instance Client Code combination are unique
	 * {0} - Lookup Key
     * {1} - System and Instance Client Code
     * {2} - Edited Lookup Key
     * {3} - Edited System and Instance Client Code
	 */
    String CHECK_UNIQUE_BOOK_LOOKUP =
          "SELECT TOP 1 ID FROM ( "
        + "SELECT BOL_BO_BOOK_ID AS ID "
        + "FROM " + DatabaseUserName.getFdr() + ".FR_BOOK_LOOKUP "
        + "WHERE BOL_LOOKUP_KEY = ''{0}'' "
        + "AND BOL_SIL_SYS_INST_CLICODE = ''{1}'' "
        + "UNION "
        + "SELECT BOLA_BO_BOOK_ID AS ID "
        + "FROM "
        + "\t" + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, "
        + "\t" + DatabaseUserName.getFdr() + ".FR_AUTH_BOOK_LOOKUP "
        + "WHERE "
        + "\tsac_auth_table_name = ''FR_AUTH_BOOK_LOOKUP'' "
        + "\tAND SAC_AUTH_TABLE_ROW_ID = BOLA_AUTH_ID "
        + "\tAND SAC_STATUS = ''N'' "
        + "\tAND BOLA_LOOKUP_KEY = ''{2}'' "
        + "\tAND BOLA_SIL_SYS_INST_CLICODE = ''{3}'') sel1 ";

  	/**
	 * Counts the number of instance of a Client Static Book Cross References exists for a given Book ID
	 * Counts both active records and pending records
	 * {0} - The Book ID
	 * {1} - The Book ID
	 */
    String COUNT_BOOK_CLIENT_STATIC_INSTANCES = 
    		  "SELECT COUNT(*) FROM (SELECT BOL_LOOKUP_KEY AS LOOKUP_KEY FROM " + DatabaseUserName.getFdr() + ".FR_BOOK_LOOKUP "
    		+ "WHERE BOL_SIL_SYS_INST_CLICODE = ''Client Static'' "
	        + "AND BOL_BO_BOOK_ID = {0} "
	        + "UNION "
	    	+ "SELECT  BOLA_LOOKUP_KEY AS LOOKUP_KEY "
        	+ "FROM "
	        + "\t" + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, "
       	 	+ "\t" + DatabaseUserName.getFdr() + ".FR_AUTH_BOOK_LOOKUP "
        	+ "WHERE "
        	+ "\tsac_auth_table_name = ''FR_AUTH_BOOK_LOOKUP'' "
        	+ "\tAND SAC_AUTH_TABLE_ROW_ID = BOLA_AUTH_ID "
        	+ "\tAND SAC_STATUS = ''N'' "
	        + "\tAND BOLA_BO_BOOK_ID = {1} "
	        + "\tAND BOLA_SIL_SYS_INST_CLICODE = ''Client Static'') Sel1 ";

	/**
	 * Both cross-reference procedure names sit in the GUI schema. The empty string in front has no
	 * effect on the result.
	 */
	String DELETE_BOOK_CROSS_REFERENCES_PROC_NAME = "" + DatabaseUserName.getGui() + ".pr_ui_delete_book_lookup";
	/**
	 * Pairs with the delete procedure above. Each holds the name only, and the caller supplies the
	 * arguments.
	 */
	String ADD_BOOK_CROSS_REFERENCE_PROC_NAME = "" + DatabaseUserName.getGui() + ".pr_ui_insert_book_lookup";


	/**
	 * Book maintenance goes through these three GUI-schema procedures rather than through direct
	 * INSERT or UPDATE statements built here.
	 */
	String ADD_BOOK_PROC_NAME = "" + DatabaseUserName.getGui() + ".pr_ui_insert_book";
	/**
	 * Procedure name only. The leading "" concatenation leaves the value equal to the schema, a
	 * dot and the name.
	 */
	String UPDATE_BOOK_PROC_NAME = "" + DatabaseUserName.getGui() + ".pr_ui_update_book";
	/**
	 * Same form as the insert and update names above.
	 */
	String DELETE_BOOK_PROC_NAME = "" + DatabaseUserName.getGui() + ".pr_ui_delete_book";

	// FX RATES
	String FXRATES_FIELD_DATE = "FR_FXRATE_DATE";
	/**
	 * The FXRATES_FIELD constants hold bare FR_FX_RATE column names for callers that build filter
	 * terms. SELECT_FXRATES_BASE aliases that table as FX, and no joined table uses the FR_
	 * prefix, so these unqualified names still resolve to FX.
	 */
	String FXRATES_FIELD_CURRENCY_NUMER_ID = "FR_CU_CURRENCY_NUMER_ID";
	String FXRATES_FIELD_CURRENCY_DENOM_NUMER_ID = "FR_CU_CURRENCY_DENOM_ID";
	String FXRATES_FIELD_SYS_INST_ID = "FR_SI_SYS_INST_ID";
	String FXRATES_FIELD_RATE_TYPE_ID = "FR_RTY_RATE_TYPE_ID";
	String FXRATES_FIELD_PARTY_LEGAL_ID = "FR_PL_PARTY_LEGAL_ID";
	String FXRATES_FIELD_FXRATE_DATE_FWD = "FR_FXRATE_DATE_FWD";

	/**
	 * Column list without SELECT for FX rates. Both rate dates are rendered as text through a
	 * Teradata FORMAT cast, so they arrive as strings, not date values. Every join is a left join,
	 * so a rate whose system instance, rate type, party or currency is missing still appears, with
	 * NULL names. FR_CURRENCY is joined twice, as CU1 for the numerator and CU2 for the
	 * denominator, so each side gets its own ISO code.
	 */
	String SELECT_FXRATES_BASE = ""
		+ "FX.FR_FXRATE_ID, "
		+ "CAST(FX.FR_FXRATE_DATE AS FORMAT ''dd/MM/yyyy''), "
		+ "FX.FR_CU_CURRENCY_NUMER_ID, "
		+ "FX.FR_CU_CURRENCY_DENOM_ID, "
		+ "SI.SI_SYS_INST_NAME FR_SI_SYS_INST_NAME, "
		+ "FX.FR_FX_RATE, "
		+ "FX.FR_RTY_RATE_TYPE_ID FR_RTY_RATE_TYPE_ID, "
		+ "RT.RTY_RATE_TYPE_DESCRIPTION FR_RTY_RATE_TYPE_DESCRIPTION, "
		+ "FX.FR_PL_PARTY_LEGAL_ID, "
		+ "PL.PL_FULL_LEGAL_NAME FR_PL_FULL_LEGAL_NAME, "
		+ "FX.FR_ACTIVE, "
		+ "CAST(FX.FR_FXRATE_DATE_FWD AS FORMAT ''dd/MM/yyyy''), "
		+ "FX.FR_INPUT_TIME, "
		+ "FX.FR_INPUT_BY, "
		+ "FX.FR_SI_SYS_INST_ID FR_SI_SYS_INST_ID, "
		+ "CU1.CU_CURRENCY_ISO_CODE CURR_NUMER_ISO_CODE, "
		+ "CU2.CU_CURRENCY_ISO_CODE CURR_DENOM_ISO_CODE, "
		+ "PL.PL_PARTY_LEGAL_CLICODE FR_PL_PARTY_LEGAL_CLICODE "
		+ "FROM FR_FX_RATE FX "
		+ "LEFT JOIN FR_SYSTEM_INSTANCE SI ON SI.SI_SYS_INST_ID = FX.FR_SI_SYS_INST_ID "
		+ "LEFT JOIN FR_RATE_TYPE RT ON RT.RTY_RATE_TYPE_ID = FX.FR_RTY_RATE_TYPE_ID "
		+ "LEFT JOIN FR_PARTY_LEGAL PL ON PL.PL_PARTY_LEGAL_ID = FX.FR_PL_PARTY_LEGAL_ID "
		+ "LEFT JOIN FR_CURRENCY CU1 ON FX.FR_CU_CURRENCY_NUMER_ID  = CU1.CU_CURRENCY_ID "
		+ "LEFT JOIN FR_CURRENCY CU2 ON FX.FR_CU_CURRENCY_DENOM_ID  = CU2.CU_CURRENCY_ID ";

	/**
	 * Filters the base on the active flag in slot {1}. The base carries doubled quotes around its
	 * date format, so this text needs formatting before it is run.
	 */
	String SELECT_FXRATES =
		SELECT_FXRATES_BASE
		+ "WHERE FR_ACTIVE = ''{1}'' ";

	/**
	 * Turns every doubled quote in the base into a single one and adds the SELECT keyword, so the
	 * result is runnable SQL without any formatting step. Any quote later placed in a filter
	 * appended to it should then be single as well.
	 */
	String SELECT_FILTERED_FXRATES =
		"SELECT "
		+ SELECT_FXRATES_BASE.replaceAll("''", "'");

	/**
	 * Single rate by FR_FXRATE_ID, taken unquoted from slot {0}. The newline after WHERE only
	 * affects layout. The base's doubled quotes mean this must be formatted before it is run.
	 */
	String SELECT_FXRATE =
			"SELECT "
			+ SELECT_FXRATES_BASE
			+ " WHERE \n"
			+ " FR_FXRATE_ID = {0} ";

	/**
	 * Starts with a newline and a space, so it can be appended straight after a WHERE clause
	 * without running into its last token.
	 */
	String FXRATES_ORDERBY = "\n ORDER BY FR_FXRATE_DATE, FR_CU_CURRENCY_NUMER_ID, FR_CU_CURRENCY_DENOM_ID\n";
	/**
	 * Lists active rate types as id and description. The single quotes mean the text runs without
	 * formatting.
	 */
	String SELECT_RATE_TYPES = "SELECT RTY_RATE_TYPE_ID, RTY_RATE_TYPE_DESCRIPTION \n" +
			  					 "FROM FR_RATE_TYPE \n" +
			  					 "WHERE RTY_ACTIVE = 'A'";

	/**
	 * A count above 0 means a rate already exists with the same date, currency pair, system
	 * instance, rate type, party and forward date. Slot {3} is quoted as text. Slots {1}, {2}, {4}
	 * and {5} go in unquoted as numbers. Both dates are passed as strings and converted with the
	 * dd/MM/yyyy format given in the CAST.
	 */
	String CHECK_UNIQUE_FXRATE =
			"SELECT \n"
			+ "\tcount(*) \n"
			+ "FROM FR_FX_RATE \n"
			+ "WHERE \n"
			+ "\tCAST(FR_FXRATE_DATE AS DATE) = CAST(''{0}'' AS DATE FORMAT '' dd/MM/yyyy'' ) \n"
			+ "\tAND FR_CU_CURRENCY_NUMER_ID = {1} \n"
			+ " \tAND FR_CU_CURRENCY_DENOM_ID = {2} \n"
			+ "\tAND FR_SI_SYS_INST_ID = ''{3}'' \n"
			+ "\tAND FR_RTY_RATE_TYPE_ID = {4} \n"
			+ "\tAND FR_PL_PARTY_LEGAL_ID = {5} \n"
			+ "\tAND CAST(FR_FXRATE_DATE_FWD AS DATE) = CAST(''{6}'' AS DATE FORMAT '' dd/MM/yyyy'')";

	/**
	 * Returns the tolerance for one party and currency pair. All three slots are quoted, so the
	 * values are compared as text literals. No row means no tolerance is set for that combination.
	 */
	String SELECT_TOLERANCE =
			"SELECT FTR_RATE_TOLERANCE \n"
			+ "FROM FR_FX_TOLERANCE_RATE \n"
			+ "WHERE \n"
			+ "    FTR_PL_PARTY_LEGAL_ID = ''{0}'' \n"
			+ "    AND FTR_CU_CURRENCY_NUMER_ID = ''{1}'' \n"
			+ "    AND FTR_CU_CURRENCY_DENOM_ID = ''{2}''";

	/**
	 * The inner query keeps rates for the given key dated on or before slot {0}. The outer filter
	 * keeps, for each calendar day, only the row whose timestamp equals that day's latest. If one
	 * day holds entries at 09:00 and 17:00, only the 17:00 entry survives. Rows come newest first,
	 * so the first row is the latest rate on or before the date.
	 */
	String SELECT_PREVIOUS_FXRATE =
			  "SELECT FR_FX_RATE \n"
		    + "FROM ( \n"
		    + "    SELECT * \n"
		    + "    FROM FR_FX_RATE \n"
		    + "    WHERE \n"
			+ "        CAST(FR_FXRATE_DATE AS DATE) <= CAST(''{0}'' AS DATE FORMAT '' dd/MM/yyyy'') \n"
		    + "        AND FR_CU_CURRENCY_NUMER_ID = {1} \n"
		    + "        AND FR_CU_CURRENCY_DENOM_ID = {2} \n"
		    + "        AND FR_SI_SYS_INST_ID = ''{3}'' \n"
		    + "        AND FR_RTY_RATE_TYPE_ID = {4} \n"
		    + "        AND FR_PL_PARTY_LEGAL_ID = {5} ) FX \n"
		    + "WHERE  \n"
		    + "    FR_FXRATE_DATE = ( \n"
		    + "        SELECT max(FR_FXRATE_DATE) \n"
		    + "        FROM FR_FX_RATE \n"
		    + "        WHERE \n"
			+ "\t\t\t CAST(FR_FXRATE_DATE AS DATE) = CAST( FX.FR_FXRATE_DATE AS DATE) \n"
		    + "            AND FR_CU_CURRENCY_NUMER_ID = FX.FR_CU_CURRENCY_NUMER_ID \n"
		    + "            AND FR_CU_CURRENCY_DENOM_ID = FX.FR_CU_CURRENCY_DENOM_ID \n"
		    + "            AND FR_SI_SYS_INST_ID = FX.FR_SI_SYS_INST_ID \n"
		    + "            AND FR_RTY_RATE_TYPE_ID = FX.FR_RTY_RATE_TYPE_ID \n"
		    + "            AND FR_PL_PARTY_LEGAL_ID = FX.FR_PL_PARTY_LEGAL_ID \n"
		    + "    )"
		    + "ORDER BY FR_FXRATE_DATE DESC";

	/**
	 * Runnable as is, since it uses single quotes and has no slots. UNION, not UNION ALL, merges
	 * identical pairs of control row and type id before counting. The second branch's
	 * ONSA_HIER_TYPE_ID values appear under the first branch's OHTA_ORG_HIER_TYPE_ID name, which
	 * is why the GROUP BY can use that one name. COALESCE turns a missing count into 0.
	 */
	String SELECT_HIERARCHYTYPES_BASE = 
			"SELECT OHT_ORG_HIER_TYPE_ID,OHT_ORG_HIER_TYPE_NAME,OHT_ORG_HIER_CLIENT_CODE,OHT_ORG_HIER_CLASS,OHT_ACTIVE,COALESCE(AUTH_COUNT,0) " +
			"FROM   " +
			"FR_ORG_HIERARCHY_TYPE LEFT OUTER JOIN ( " +
			"SELECT   " +
			"COUNT(SAC_AUTH_TABLE_ROW_ID) AS AUTH_COUNT,OHTA_ORG_HIER_TYPE_ID AS ID " +
			"FROM     " +
			"( " +
			// Get all the pending new,updates and deletes from the auth hierarchy type table
			"SELECT SAC_AUTH_TABLE_ROW_ID,OHTA_ORG_HIER_TYPE_ID " +
			"FROM   " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL," +
			DatabaseUserName.getFdr() + ".FR_AUTH_ORG_HIERARCHY_TYPE " +
			"WHERE  SAC_STATUS = 'N' " +
			"AND SAC_AUTH_TABLE_NAME = 'FR_AUTH_ORG_HIERARCHY_TYPE' " +
			"AND OHTA_AUTH_ID = SAC_AUTH_TABLE_ROW_ID " +
			"UNION  " +
			// Get all the pending changes from the auth node structure table
			"SELECT SAC_AUTH_TABLE_ROW_ID,ONSA_HIER_TYPE_ID " +
			"FROM   " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL," +
			DatabaseUserName.getFdr() + ".FR_AUTH_ORG_NODE_STRUCT " +
			"WHERE  SAC_STATUS = 'N' " +
			"AND SAC_AUTH_TABLE_NAME = 'FR_AUTH_ORG_NODE_STRUCT_BATCH' " +
			"AND ONSA_AUTH_ID = SAC_AUTH_TABLE_ROW_ID " +
			") sel1 " +
		    "GROUP BY OHTA_ORG_HIER_TYPE_ID) " +
	        "sel2 " +
            "ON ID = OHT_ORG_HIER_TYPE_ID ";

	// HIERARCHYTYPES
	String HIERARCHYTYPES_FIELD_ID = "OHT_ORG_HIER_TYPE_ID";
	/**
	 * These hold FR_ORG_HIERARCHY_TYPE column names, which are also output columns of
	 * SELECT_HIERARCHYTYPES_BASE, so filters built from them apply to its result directly.
	 */
	String HIERARCHYTYPES_FIELD_NAME = "OHT_ORG_HIER_TYPE_NAME";
	/**
	 * Client code column of the hierarchy type, under the same OHT_ prefix as the other field
	 * names here.
	 */
	String HIERARCHYTYPES_FIELD_CODE = "OHT_ORG_HIER_CLIENT_CODE";
	/**
	 * Class column; it is selected by the base query and can be used in filters.
	 */
	String HIERARCHYTYPES_FIELD_CLASS = "OHT_ORG_HIER_CLASS";
	/**
	 * Active flag column, used where callers filter the type list by state.
	 */
	String HIERARCHYTYPES_FIELD_ACTIVE = "OHT_ACTIVE";

	/**
	 * Leading space, so it can follow a WHERE term or the base's final ON condition directly.
	 */
	String HIERARCHYTYPES_ORDERBY = " ORDER BY OHT_ORG_HIER_TYPE_ID";

	/**
	 * Generic GUI-schema deletion procedure name with no table-specific part. The caller's
	 * arguments decide what it acts on.
	 */
	String DELETE_HIERARCHYTYPE_PROC_NAME = "" + DatabaseUserName.getGui() + ".pr_ui_delete";


	/**
	 * Binds the id through the named parameter :Id rather than a MessageFormat slot or a
	 * positional ?, so the caller must use named-parameter binding.
	 */
	String SELECT_HIERARCHYTYPE = SELECT_HIERARCHYTYPES_BASE +	" WHERE " + HIERARCHYTYPES_FIELD_ID + " = :Id";

    /**
     * Returns every audit row for every hierarchy type. There is no WHERE or ORDER BY, so the
     * caller appends any filter and ordering it needs.
     */
    String SELECT_HIERARCHYTYPES_AUDIT =
            "SELECT "
		        + " OHT_ORG_HIER_TYPE_ID, OHT_ORG_HIER_TYPE_IDA, OHT_ORG_HIER_TYPE_NAME, OHT_ORG_HIER_CLIENT_CODE, OHT_ACTIVE, "
		        + "OHT_INPUT_BY, OHT_AUTH_BY, OHT_AUTH_STATUS, OHT_INPUT_TIME, OHT_REP_SCHEMA_UPD, OHT_DELETE_TIME, "
		        + "OHT_ORG_HIER_CLASS, OHT_VALID_FROM, OHT_VALID_TO "
     			+ "FROM " + DatabaseUserName.getFdr() + ".FR_ORG_HIERARCHY_TYPE_AUD ";


	// ENTITY SCHEMAS
	String SELECT_ENTITY_SCHEMAS_BASE = "SELECT \n"
		+ "ES_ENTITY_SCHEMA_ID, \n"
		+ "ES_PL_GL_ENTITY, \n"
		+ "PL_FULL_LEGAL_NAME, \n"
		+ "ES_LEDGER, \n"
		+ "ES_FGA_GAAP, \n"
		+ "FGA_GAAP_NAME, \n"
		+ "ES_PS_POSTING_SCHEMA, \n"
		+ "ES_VALID_FROM, \n"
		+ "ES_VALID_TO, \n"
		+ "ES_ACTIVE, \n"
		+ "ES_ACTION, \n"
		+ "ES_INPUT_BY, \n"
		+ "ES_INPUT_TIME, \n"
		+ "ES_DELETE_TIME, \n"
		+ "ES_AUTH_BY, \n"
		+ "ES_AUTH_STATUS, \n"
		// -- this field can be NULL when no pending
		// authorisations. Therefore need to
		// convert to zero using COALESCE
		+ "COALESCE(AUTH_COUNT,0), \n"
		+ "PL_PARTY_LEGAL_CLICODE \n"
		+ "FROM \n"
		+ "FR_ENTITY_SCHEMA \n"
		+ "LEFT JOIN FR_PARTY_LEGAL ON \n"
		+ "ES_PL_GL_ENTITY = PL_PARTY_LEGAL_ID \n"
		+ "LEFT JOIN FR_GAAP ON \n"
		+ "ES_FGA_GAAP = FGA_GAAP_ID \n"
		+ "LEFT OUTER JOIN \n"
		+ "(SELECT COUNT(SAC_AUTH_TABLE_ROW_ID)  AS AUTH_COUNT, \n"
		+ "ESA_ENTITY_SCHEMA_ID AS ENTITY_ID \n"
		+ "FROM (SELECT SAC_AUTH_TABLE_ROW_ID, \n"
		+ "ESA_ENTITY_SCHEMA_ID \n"
		+ "FROM   " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, \n"
		+ "" + DatabaseUserName.getFdr() + ".FR_AUTH_ENTITY_SCHEMA \n"
		+ "WHERE  SAC_STATUS = 'N' \n"
		+ "AND SAC_AUTH_TABLE_NAME = 'FR_AUTH_ENTITY_SCHEMA' \n"
		+ "AND ESA_AUTH_ID = SAC_AUTH_TABLE_ROW_ID) sel1 \n"
		+ "GROUP BY ESA_ENTITY_SCHEMA_ID) sel2\n"
		+ "ON ENTITY_ID = ES_ENTITY_SCHEMA_ID \n";

	/**
	 * The newline prefix lets it follow the last line of a WHERE clause without joining tokens.
	 * Sorting by id first means the later keys only break ties between rows with equal ids.
	 */
	String ENTITYSCHEMAS_ORDERBY = "\n" +
		" ORDER BY ES_ENTITY_SCHEMA_ID, ES_PL_GL_ENTITY, ES_LEDGER, ES_PS_POSTING_SCHEMA\n";

	/**
	 * Keeps active schemas only. The text uses single quotes and no slots, so it runs without
	 * formatting.
	 */
	String SELECT_ENTITY_SCHEMAS = SELECT_ENTITY_SCHEMAS_BASE +
		"WHERE \n"
			+ "ES_ACTIVE = 'A' \n";

	/**
	 * The base uses only single quotes, so replaceAll finds nothing to change and the result
	 * equals SELECT_ENTITY_SCHEMAS_BASE. No WHERE is added, so the caller appends its own filter.
	 */
	String SELECT_FILTERED_ENTITY_SCHEMAS = SELECT_ENTITY_SCHEMAS_BASE.replaceAll("''", "'");

	/**
	 * Single schema by the named parameter :entitySchemaId. The base ends in a newline, so WHERE
	 * does not run into the join condition.
	 */
	String SELECT_ENTITY_SCHEMA = SELECT_ENTITY_SCHEMAS_BASE +
		"WHERE ES_ENTITY_SCHEMA_ID = :entitySchemaId";

	// ENTITY SCHEMAS AUDIT
	String SELECT_ENTITY_SCHEMAS_AUD = "SELECT \n"
			+ "ES_ENTITY_SCHEMA_IDA, \n"
			+ "ES_ENTITY_SCHEMA_ID, \n"
			+ "ES_PL_GL_ENTITY, \n"
			+ "PL_FULL_LEGAL_NAME, \n"
			+ "ES_LEDGER, \n"
			+ "ES_FGA_GAAP, \n"
			+ "FGA_GAAP_NAME, \n"
			+ "ES_PS_POSTING_SCHEMA, \n"
			+ "ES_VALID_FROM, \n"
			+ "ES_VALID_TO, \n"
			+ "ES_ACTIVE, \n"
			+ "ES_ACTION, \n"
			+ "ES_INPUT_BY, \n"
			+ "ES_INPUT_TIME, \n"
			+ "ES_DELETE_TIME, \n"
			+ "ES_AUTH_BY, \n"
			+ "ES_AUTH_STATUS, \n"
			+ "ES_REP_SCHEMA_UPD, \n"
			+ "PL_PARTY_LEGAL_CLICODE \n"
			+ "FROM \n"
			+ "FR_ENTITY_SCHEMA_AUD \n"
			+ "LEFT JOIN FR_PARTY_LEGAL ON \n"
			+ "ES_PL_GL_ENTITY = PL_PARTY_LEGAL_ID \n"
			+ "LEFT JOIN FR_GAAP ON \n"
			+ "ES_FGA_GAAP = FGA_GAAP_ID \n" ;
	
	// Entity Schemas Table Field Names
	String ENTITYSCHEMAS_FIELD_ID = "ES_ENTITY_SCHEMA_ID";
	/**
	 * These hold FR_ENTITY_SCHEMA column names, plus the party client code taken from the
	 * FR_PARTY_LEGAL join, for callers that build filter terms on the schema list.
	 */
	String ENTITYSCHEMAS_FIELD_PARTY_LEGAL = "ES_PL_GL_ENTITY";
	/**
	 * Ledger column of FR_ENTITY_SCHEMA, selected by the base query.
	 */
	String ENTITYSCHEMAS_FIELD_LEDGER = "ES_LEDGER";
	/**
	 * Posting schema column, also one of the sort keys in ENTITYSCHEMAS_ORDERBY.
	 */
	String ENTITYSCHEMAS_FIELD_POSTING_SCHEMA = "ES_PS_POSTING_SCHEMA";
	/**
	 * This column comes from the joined FR_PARTY_LEGAL table, not FR_ENTITY_SCHEMA. It is NULL for
	 * a schema whose party has no match, because that join is a left join.
	 */
	String ENTITYSCHEMAS_FIELD_PARTY_LEGAL_CLICODE = "PL_PARTY_LEGAL_CLICODE";
	
	// Entity Schemas Stored Procedures
	String DELETE_ENTITYSCHEMAS_PROC_NAME =  DatabaseUserName.getGui() + ".pr_ui_delete_entities";
	
	/**
	 * The purge, insert and update procedure names share the GUI schema with the delete procedure
	 * above.
	 */
	String PURGE_ENTITYSCHEMAS_PROC_NAME = DatabaseUserName.getGui() + ".pr_ui_purge_entities";
	/**
	 * Procedure name only, with no argument list.
	 */
	String INSERT_ENTITYSCHEMAS_PROC_NAME = DatabaseUserName.getGui() + ".pr_ui_insert_entity";
	/**
	 * Same form as the insert name.
	 */
	String UPDATE_ENTITYSCHEMAS_PROC_NAME = DatabaseUserName.getGui() + ".pr_ui_update_entity";

	// Entity Schemas Combo Boxes
	String SELECT_LEDGERS_LIST = "SELECT SL_LEDGER_NAME, SL_LEDGER_DESCRIPTION \n" +
		"FROM " + DatabaseUserName.getSlr() + ".SLR_LEDGERS \n" +
		"ORDER BY 1 ASC\n";

	/**
	 * Orders by the first selected column, the GAAP id, in ascending order.
	 */
	String SELECT_GAAPS_LIST = "SELECT FGA_GAAP_ID, FGA_GAAP_NAME \n" +
		"FROM FR_GAAP \n" +
		"ORDER BY 1 ASC \n";

	// To check that the combination of Party Legal, Ledger, Posting Schema and GAAP is unique.
	String CHECK_UNIQUE_ENTITY_SCHEMA = "SELECT sum(COUNT_ALL) AS COUNT_ALL FROM\n"
			+ "(SELECT COUNT(*) COUNT_ALL FROM FR_ENTITY_SCHEMA \n"
			+ "WHERE ES_PL_GL_ENTITY = {0} \n"
			+ "AND ES_LEDGER = ''{1}'' \n"
			+ "AND ES_PS_POSTING_SCHEMA = ''{2}'' \n"
			+ "AND ES_FGA_GAAP = ''{3}'' \n"
			+ "AND ES_ENTITY_SCHEMA_ID <> ''{4}''\n"
			+ "UNION \n"
			+ "SELECT COUNT(*) COUNT_ALL FROM FR_AUTH_ENTITY_SCHEMA \n"
			+ "WHERE ESA_PL_GL_ENTITY = {5} \n"
			+ "AND ESA_LEDGER = ''{6}'' \n"
			+ "AND ESA_PS_POSTING_SCHEMA = ''{7}'' \n"
			+ "AND ESA_FGA_GAAP = ''{8}'' \n"
			+ "AND ESA_ACTION = ''I'' \n"
			+ "AND ESA_AUTH_STATUS = ''U'') sel1\n";

// Internal Processing Entity SQL Queries
	
	// IPEs Stored Procedures
	String DELETE_IPES_PROC_NAME =  DatabaseUserName.getGui() + ".pr_ui_delete_ipes";
	
	/**
	 * The IPE maintenance procedures live in the GUI schema, like the delete procedure above.
	 */
	String INSERT_IPES_PROC_NAME = DatabaseUserName.getGui() + ".pr_ui_insert_ipe";
	/**
	 * Procedure name only. The caller supplies the arguments.
	 */
	String UPDATE_IPES_PROC_NAME = DatabaseUserName.getGui() + ".pr_ui_update_ipe";
		
	/**
	 * Column list without SELECT. UNION ALL keeps every pending control row from the entity and
	 * lookup authorisation tables. For example, one pending entity change plus two pending lookup
	 * changes gives AUTH_COUNT 3, and COALESCE shows 0 when there are none. All joins are left
	 * outer joins, so an entity with no currency, type or party still appears.
	 */
	String SELECT_IPE_BASE = "    IPE_INTERNAL_ENTITY_ID,\n" +
		"    IPE_CU_BASE_CURRENCY_ID,\n" +
		"    IPE_ENTITY_REPORT_NAME,\n" +
		"    IPE_PL_PARTY_LEGAL_ID,\n\t" +
		" PL_FULL_LEGAL_NAME,\n" +
		"    IPE_IPET_ENTITY_TYPE_ID,\n" +
		"    IPET_INTERNAL_PROC_ENTITY_DESC,\n" +
		"    IPE_ENTITY_CLIENT_CODE,\n" +
		"    IPE_ENTITY_LEDGER_CODE,\n" +
		"    IPE_ACTIVE,\n" +
		"    COALESCE(AUTH_COUNT,0),\n" +
		"\t PL_PARTY_LEGAL_CLICODE,\n" +
		"    CU_CURRENCY_ISO_CODE \n" +
		"FROM\n" +
		"    FR_INTERNAL_PROC_ENTITY\n" +
		"LEFT OUTER JOIN\n" +
		"    FR_CURRENCY\n" +
		"ON\n" +
		"    IPE_CU_BASE_CURRENCY_ID = CU_CURRENCY_ID\n" +
		"LEFT OUTER JOIN\n" +
		"    FR_INTERNAL_PROC_ENTITY_TYPE\n" +
		"ON\n" +
		"    IPET_INTERNAL_PROC_ENT_TYPE_ID = IPE_IPET_ENTITY_TYPE_ID\n" +
		"LEFT OUTER JOIN\n" +
		"\t FR_PARTY_LEGAL\n" +
		"ON\n" +
		"\t IPE_PL_PARTY_LEGAL_ID = PL_PARTY_LEGAL_ID\n" +
		"LEFT OUTER JOIN\n" +
		"    (SELECT COUNT(SAC_AUTH_TABLE_ROW_ID)  AS AUTH_COUNT,\n" +
		"            IPEA_INTERNAL_ENTITY_ID AS IPE_ID\n" +
		"     FROM (SELECT SAC_AUTH_TABLE_ROW_ID,\n" +
		"                  IPEA_INTERNAL_ENTITY_ID\n" +
		"           FROM   " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL,\n" +
		"                  " + DatabaseUserName.getFdr() + ".FR_AUTH_INT_ENTITY\n" +
		"           WHERE  SAC_STATUS = 'N'\n" +
		"                  AND SAC_AUTH_TABLE_NAME = 'FR_AUTH_INT_ENTITY'\n" +
		"                  AND IPEA_AUTH_ID = SAC_AUTH_TABLE_ROW_ID\n" +
		"			UNION ALL \n" +
		"			SELECT SAC_AUTH_TABLE_ROW_ID, \n" +
		"				IPELA_IPE_INTERNAL_ENTITY_ID AS IPEA_INTERNAL_ENTITY_ID \n" +
		"			FROM \n" +
		"				" + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, \n" +
		"				" + DatabaseUserName.getFdr() + ".FR_AUTH_INT_ENTITY_LOOKUP \n" +
		"			WHERE SAC_STATUS = 'N'\n" +
		"				AND SAC_AUTH_TABLE_NAME = 'FR_AUTH_INT_ENTITY_LOOKUP'\n" +
		"				AND IPELA_AUTH_ID = SAC_AUTH_TABLE_ROW_ID) sel1\n" +
		"           GROUP BY IPEA_INTERNAL_ENTITY_ID) sel2\n" +
		"ON IPE_ID = IPE_INTERNAL_ENTITY_ID\n";

	/**
	 * Adds the SELECT keyword and a newline to the base. With no WHERE, every entity is returned.
	 */
	String SELECT_IPES = "SELECT\n" + SELECT_IPE_BASE;

	/**
	 * Sorting on UPPER of the client code makes the order ignore case, so "abc" and "ABC" sort
	 * together.
	 */
	String IPES_ORDERBY = "\n" +
		" ORDER BY UPPER(IPE_ENTITY_CLIENT_CODE) \n";

	/**
	 * Returns the audit rows of every entity, with no WHERE or ORDER BY. The tab after
	 * IPE_VALID_TO is the only separator before FROM, so removing it would run the two words
	 * together.
	 */
	String SELECT_IPES_AUD = "SELECT \n" +
		"    IPE_INTERNAL_ENTITY_ID, \n" +
		"    IPE_CU_BASE_CURRENCY_ID, \n" +
		"    IPE_ENTITY_REPORT_NAME, \n" +
		"    IPE_PL_PARTY_LEGAL_ID, \n" +
		"	 PL_PARTY_LEGAL_CLICODE, \n" +
		"    IPE_IPET_ENTITY_TYPE_ID, \n" +
		"    IPET_INTERNAL_PROC_ENTITY_DESC, \n" +
		"    IPE_ENTITY_CLIENT_CODE, \n" +
		"    IPE_ENTITY_LEDGER_CODE, \n" +
		"    IPE_ACTIVE, \n" +
		"    IPE_REP_SCHEMA_UPD, \n" +
		"    IPE_INPUT_TIME, \n" +
		"    IPE_DELETE_TIME, \n" +
		"    IPE_AUTH_BY, \n" +
		"    IPE_AUTH_STATUS, \n" +
		"    IPE_INPUT_BY, \n" +
		"    CU_CURRENCY_ISO_CODE, \n" +
		"\t IPE_VALID_FROM, " +
		"\t IPE_VALID_TO\t" +
		"FROM \n" +
		"    FR_INTERNAL_PROC_ENTITY_AUD \n" +
		"LEFT OUTER JOIN \n" +
		"    FR_INTERNAL_PROC_ENTITY_TYPE \n" +
		"ON \n" +
		"    IPET_INTERNAL_PROC_ENT_TYPE_ID = IPE_IPET_ENTITY_TYPE_ID \n" +
		"LEFT OUTER JOIN\n" +
		"    FR_CURRENCY\n" +
		"ON\n" +
		"    IPE_CU_BASE_CURRENCY_ID = CU_CURRENCY_ID\n" +
		"LEFT OUTER JOIN \n" +
		"	 FR_PARTY_LEGAL \n" +
		"ON \n" +
		"	 IPE_PL_PARTY_LEGAL_ID = PL_PARTY_LEGAL_ID \n";

	/**
	 * Single entity by the named parameter :ipeId. The base ends in a newline, so the appended
	 * WHERE stays separate.
	 */
	String SELECT_IPE = "SELECT\n" + SELECT_IPE_BASE +
		" WHERE IPE_INTERNAL_ENTITY_ID = :ipeId";

	// Entity Types
	String SELECT_ENTITY_TYPES_LIST =  "SELECT IPET_INTERNAL_PROC_ENT_TYPE_ID, IPET_INTERNAL_PROC_ENTITY_DESC \n" +
		"FROM FR_INTERNAL_PROC_ENTITY_TYPE \n" +
		"ORDER BY 1 ASC \n";

// -- ****************************************************************
// ***
// -- IPE Cross References and auth enabled versions
// ***
// -- ****************************************************************
	
//IPE_Cross_Reference SQL Queries
	
	// IPE Lookup
	String SELECT_IPE_CROSS_REFERENCE = "\n" +
		"IPEL_LOOKUP_KEY, \n" +
		"IPEL_IPE_INTERNAL_ENTITY_ID, \n" +
		"IPEL_SIL_SYS_INST_CLICODE, \n" +
		"IPEL_INPUT_TIME, \n" +
		"IPEL_INPUT_BY \n" +
		"FROM \n" +
		"FR_INT_PROC_ENTITY_LOOKUP \n" +
		"WHERE \n" +
		"IPEL_IPE_INTERNAL_ENTITY_ID = {1} \n";

	// Check for unique xref values
	String CHECK_UNIQUE_IPE_LOOKUP = "SELECT TOP 1 ID FROM ( SELECT IPEL_IPE_INTERNAL_ENTITY_ID AS ID FROM " + DatabaseUserName.getFdr() + ".FR_INT_PROC_ENTITY_LOOKUP " +
			"WHERE IPEL_LOOKUP_KEY = ''{0}'' " +
			"	AND IPEL_SIL_SYS_INST_CLICODE = ''{1}'' " +
			"UNION " +
			"SELECT IPELA_IPE_INTERNAL_ENTITY_ID AS ID " +
			"FROM \n" +
			"	" + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, \n" +
			"	" + DatabaseUserName.getFdr() + ".FR_AUTH_INT_ENTITY_LOOKUP \n" +
			"WHERE SAC_STATUS = ''N''\n" +
			"	AND SAC_AUTH_TABLE_NAME = ''FR_AUTH_INT_ENTITY_LOOKUP''\n" +
			"	AND IPELA_AUTH_ID = SAC_AUTH_TABLE_ROW_ID\n" +
			"	AND IPELA_LOOKUP_KEY = ''{2}'' " +
			"	AND IPELA_SIL_SYS_INST_CLICODE = ''{3}'') sel1";

	// Check for unique IPE Client Code values
	String CHECK_UNIQUE_IPE_CLIENT_CODE =  "select top 1 id from (select IPE_INTERNAL_ENTITY_ID as ID from " + DatabaseUserName.getFdr() + ".FR_INTERNAL_PROC_ENTITY " +
	"where UPPER(IPE_ENTITY_CLIENT_CODE) = UPPER(''{0}'') " +
	"and IPE_INTERNAL_ENTITY_ID <> {1} " +
	"union " +
	"select IPEA_INTERNAL_ENTITY_ID as ID " +
	"from " + DatabaseUserName.getFdr() + ".FR_AUTH_INT_ENTITY " +
	"where (UPPER(IPEA_ENTITY_CLIENT_CODE) = UPPER(''{2}'') " +
	"and ipea_ins_upd_del_flag in (''I'',''U'') " +
	"and IPEA_INTERNAL_ENTITY_ID <> {3} " +
	"and (ipea_auth_status is null or ipea_auth_status = ''U'') ) " +
	"or" +
	"(UPPER(IPEA_ENTITY_CLIENT_CODE) = UPPER(''{4}'') " +
	"and ipea_ins_upd_del_flag in (''I'') " +
	"and IPEA_INTERNAL_ENTITY_ID = {5} " +
	"and (ipea_auth_status is null or ipea_auth_status = ''U'')) " +
	") sel1";

	/**
	 * A returned id means the entity id is already in use, either live or as a pending insert or
	 * update with auth status NULL or 'U'. No row means the id is free. Slots {0} and {1} both
	 * take the id, and both are compared unquoted as numbers.
	 */
	String CHECK_UNIQUE_IPE_ID = "select top 1 id from (select IPE_INTERNAL_ENTITY_ID as ID from " + DatabaseUserName.getFdr() + ".FR_INTERNAL_PROC_ENTITY " +
	"where IPE_INTERNAL_ENTITY_ID = {0} " +
	"union " +
	"select IPEA_INTERNAL_ENTITY_ID as ID " +
	"from " + DatabaseUserName.getFdr() + ".FR_AUTH_INT_ENTITY " +
	"where IPEA_INTERNAL_ENTITY_ID = {1} " +
	"and ipea_ins_upd_del_flag in (''I'',''U'') " +
	"and (ipea_auth_status is null or ipea_auth_status = ''U'') " +
	") sel1";

	// Count static instances on an IPE
	String COUNT_IPE_CLIENT_STATIC_INSTANCES = "SELECT COUNT(*) FROM (SELECT IPEL_LOOKUP_KEY AS LOOKUP_KEY FROM " + DatabaseUserName.getFdr() + ".FR_INT_PROC_ENTITY_LOOKUP " +
	"WHERE IPEL_SIL_SYS_INST_CLICODE = ''Client Static'' " +
	"AND IPEL_IPE_INTERNAL_ENTITY_ID = {0} " +
	"UNION " +
	"SELECT  IPELA_LOOKUP_KEY AS LOOKUP_KEY " +
	"FROM \n" +
	"	" + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, \n" +
	"	" + DatabaseUserName.getFdr() + ".FR_AUTH_INT_ENTITY_LOOKUP \n" +
	"WHERE SAC_STATUS = ''N''\n" +
	"	AND SAC_AUTH_TABLE_NAME = ''FR_AUTH_INT_ENTITY_LOOKUP''\n" +
	"	AND IPELA_AUTH_ID = SAC_AUTH_TABLE_ROW_ID\n" +
	"	AND IPELA_SIL_SYS_INST_CLICODE = ''Client Static'' " +
	"	AND IPELA_IPE_INTERNAL_ENTITY_ID = {1} ) sel1";

	// IPE Cross Reference Stored Procedures
	String DELETE_IPE_CROSS_REFERENCES_PROC_NAME = DatabaseUserName.getGui() + ".pr_ui_delete_ipe_lookup";
	
	/**
	 * GUI-schema procedure name paired with the delete name above.
	 */
	String ADD_IPE_CROSS_REFERENCE_PROC_NAME = DatabaseUserName.getGui() + ".pr_ui_insert_ipe_lookup";

	// -- ****************************************************************
	// ***
	// -- Posting Driver tab and auth enabled versions
	// ***
	// -- ****************************************************************
	
	String SELECT_POSTINGDRIVERS_BASE = "SELECT PD_POSTING_DRIVER_ID, \n" +
		"        PD_POSTING_SCHEMA, \n" +
		"        PD_AET_EVENT_TYPE, \n" +
		"        PD_SUB_EVENT, \n" +
		"        PD_AMOUNT_TYPE, \n" +
		"        PD_POSTING_CODE, \n" +
		"        PD_DR_OR_CR, \n" +
		"        PD_HOPPER, \n" +
		"        PD_FIELD1, \n" +
		"        PD_FIELD2, \n" +
		"        PD_TRANSACTION_NO, \n" +
		"        PD_NEGATE_FLAG1, \n" +
		"        PD_NEGATE_FLAG2, \n" +
		"        PD_JOURNAL_TYPE, \n" +
		"        PD_REVERSE_FLAG, \n" +
		"        PD_REV_DATE_TYPE_FLAG, \n" +
		"        PD_REVERSE_CALENDAR, \n" +
		"        PD_REVERSE_INCREMENT, \n" +
		"        PD_BASE_CONVERT_FLAG, \n" +
		"        PD_LOCAL_CONVERT_FLAG, \n" +
		"        PD_COMMENT, \n" +
		"        PD_ACCOUNT_TYPE, \n" +
		"        PD_VALID_FROM, \n" +
		"        PD_VALID_TO, \n" +
		"        PD_ACTIVE, \n" +
		"        PD_ACTION, \n" +
		"        PD_INPUT_BY, \n" +
		"        PD_INPUT_TIME, \n" +
		"        PD_DELETE_TIME, \n" +
		"        PD_AUTH_BY, \n" +
		"        PD_AUTH_STATUS, \n" +
		"        PD_CLIENT_TYPE_1, \n" +
		"        PD_CLIENT_TYPE_2, \n" +
		"        PD_CLIENT_TYPE_3, \n" +
		"        PD_DATE_TYPE, \n" +
		"        PD_CURRENCY_TYPE, \n" +
		"        PD_BOOK_TYPE, \n" +
		"        PD_CLIENT_MAPPING_1, \n" +
		"        PD_CLIENT_MAPPING_2, \n" +
		"        PD_CLIENT_MAPPING_3, \n" +
		"\t\t PD_KEEP_SIGNAGE, \n" +
		"        AET_ACC_EVENT_LONG_DESC, \n" +
		"        AET_INSTRUMENT_TYPE, \n" +
		"        AET_ACC_EVENT_TYPE_NAME, \n" +
		"        COALESCE(AUTH_COUNT,0), \n" +
		"        CA_CALENDAR_NAME, \n" +
		"         PS_POSTING_SCHEMA_GROUP \n" +
		" FROM   " + DatabaseUserName.getFdr() + ".FR_POSTING_DRIVER \n" +
		"        LEFT JOIN FR_ACC_EVENT_TYPE \n" +
		"          ON (PD_AET_EVENT_TYPE = AET_ACC_EVENT_TYPE_ID) \n" +
		"        LEFT OUTER JOIN (SELECT   COUNT(SAC_AUTH_TABLE_ROW_ID)  AS AUTH_COUNT, \n" +
		"                                  APD_POSTING_DRIVER_ID         AS DRIVER_ID \n" +
		"                         FROM     (SELECT SAC_AUTH_TABLE_ROW_ID, \n" +
		"                                          APD_POSTING_DRIVER_ID \n" +
		"                                   FROM   " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, \n" +
		"                                          " + DatabaseUserName.getFdr() + ".FR_AUTH_POSTING_DRIVER \n" +
		"                                   WHERE  SAC_STATUS = 'N' \n" +
		"                                          AND SAC_AUTH_TABLE_NAME = 'FR_AUTH_POSTING_DRIVER' \n" +
		"                                          AND APD_AUTH_ID = SAC_AUTH_TABLE_ROW_ID) sel1 \n" +
		"                         GROUP BY APD_POSTING_DRIVER_ID) sel2 \n" +
		"          ON DRIVER_ID = PD_POSTING_DRIVER_ID \n" +
		"        LEFT JOIN FR_CALENDAR on CA_CALENDAR_NAME = PD_REVERSE_CALENDAR\n" +
		"        LEFT JOIN FR_POSTING_SCHEMA on PD_POSTING_SCHEMA = PS_POSTING_SCHEMA\n";

    //Order By Constants
    String POSTINGDRIVERS_ORDERBY = "\n ORDER BY PD_POSTING_SCHEMA, PD_AET_EVENT_TYPE, PD_SUB_EVENT, PD_TRANSACTION_NO, PD_AMOUNT_TYPE \n";
    //Posting Driver Field Constants
    String POSTINGDRIVERS_FIELD_POSTING_SCHEMA = "PD_POSTING_SCHEMA";
    /**
     * These name FR_POSTING_DRIVER columns that are also output columns of
     * SELECT_POSTINGDRIVERS_BASE, so filter terms built from them apply to its result.
     */
    String POSTINGDRIVERS_FIELD_SUB_EVENT = "PD_SUB_EVENT";
    /**
     * Posting code column of the driver.
     */
    String POSTINGDRIVERS_FIELD_POSTING_CODE = "PD_POSTING_CODE";
    /**
     * Event type column. It is also the join key to FR_ACC_EVENT_TYPE in the base query.
     */
    String POSTINGDRIVERS_FIELD_EVENT_TYPE = "PD_AET_EVENT_TYPE";
    /**
     * Amount type column, the last of the sort keys in POSTINGDRIVERS_ORDERBY.
     */
    String POSTINGDRIVERS_FIELD_AMOUNT_TYPE = "PD_AMOUNT_TYPE";
    /**
     * Driver key. SELECT_POSTINGDRIVER compares it with :postingDriverId.
     */
    String POSTINGDRIVERS_FIELD_ID = "PD_POSTING_DRIVER_ID";
    //SELECT ENTITY SCHEMA TABLE
    String SELECT_ENTITY_SCHEMA_LIST = "SELECT ES_POSTING_SCHEMA \n" +
            "FROM " + DatabaseUserName.getFdr() + ".FR_ENTITY_SCHEMA \n" +
            "WHERE ES_ACTIVE = 'A'";
    //Select postingdriver
    String SELECT_POSTINGDRIVER = FdrConstantsTeradata.SELECT_POSTINGDRIVERS_BASE + " WHERE " + POSTINGDRIVERS_FIELD_ID + " = :postingDriverId";
    //Select postingdrivers
    String SELECT_POSTINGDRIVERS = FdrConstantsTeradata.SELECT_POSTINGDRIVERS_BASE + " WHERE PD_ACTIVE = 'A'";
    //Select posting schema table
    String SELECT_POSTING_SCHEMA_LIST = "SELECT PS_POSTING_SCHEMA, PS_POSTING_SCHEMA_GROUP \n" +
            "FROM " + DatabaseUserName.getFdr() + ".FR_POSTING_SCHEMA \n" +
            "ORDER BY 1 ASC\n";
    //Select Event type table
    String SELECT_EVENT_TYPE_LIST = "SELECT AET_ACC_EVENT_TYPE_ID, \n" +
            "        AET_ACC_EVENT_TYPE_NAME, \n" +
            "        AET_INSTRUMENT_TYPE, \n" +
            "        AET_ACC_EVENT_LONG_DESC \n" +
            " FROM   FR_ACC_EVENT_TYPE \n" +
            " WHERE  AET_ACTIVE = 'A' \n" +
            "ORDER BY 1 ASC\n";
    //Select Financial Amounts Table
    String SELECT_FINANCIAL_AMOUNT_LIST = "SELECT   FA_TABLE_NAME, \n" +
            "          FA_ROW_NAME \n" +
            " FROM     FR_FINANCIAL_AMOUNT \n" +
            " ORDER BY FA_TABLE_NAME, \n" +
            "          FA_ROW_NAME \n";
    //Select FDR calendar table
    String SELECT_FDR_CALENDAR_LIST = "SELECT CA_CALENDAR_NAME FROM FR_CALENDAR ORDER BY CA_CALENDAR_NAME";

    //Select Posting driver audit table
    String SELECT_POSTING_DRIVERS_AUD = "SELECT         PD_POSTING_DRIVER_ID, \n" +
            "        PD_POSTING_SCHEMA, \n" +
            "        PD_AET_EVENT_TYPE, \n" +
            "        PD_SUB_EVENT, \n" +
            "        PD_AMOUNT_TYPE, \n" +
            "        PD_POSTING_CODE, \n" +
            "        PD_DR_OR_CR, \n" +
            "        PD_HOPPER, \n" +
            "        PD_FIELD1, \n" +
            "        PD_FIELD2, \n" +
            "        PD_TRANSACTION_NO, \n" +
            "        PD_NEGATE_FLAG1, \n" +
            "        PD_NEGATE_FLAG2, \n" +
            "        PD_JOURNAL_TYPE, \n" +
            "        PD_REVERSE_FLAG, \n" +
            "        PD_REV_DATE_TYPE_FLAG, \n" +
            "        PD_REVERSE_CALENDAR, \n" +
            "        PD_REVERSE_INCREMENT, \n" +
            "        PD_BASE_CONVERT_FLAG, \n" +
            "        PD_LOCAL_CONVERT_FLAG, \n" +
            "        PD_COMMENT, \n" +
            "        PD_ACCOUNT_TYPE, \n" +
            "        PD_VALID_FROM, \n" +
            "        PD_VALID_TO, \n" +
            "        PD_ACTIVE, \n" +
            "        PD_ACTION, \n" +
            "        PD_INPUT_BY, \n" +
            "        PD_INPUT_TIME, \n" +
            "        PD_DELETE_TIME, \n" +
            "        PD_AUTH_BY, \n" +
            "        PD_AUTH_STATUS, \n" +
            "        PD_AUD_ID, \n" +
            "        PD_REP_SCHEMA_UPD \n" +
            " FROM   "+DatabaseUserName.getFdr()+".FR_POSTING_DRIVER_AUD \n";

    //Posting driver id column
    String SELECT_POSTINGDRIVERS_DRIVER_ID = "PD_POSTING_DRIVER_ID";
    //Check for overlapping posting driver validity periods
    String CHECK_POSTING_DRIVERS_VALID_FROM_TO = " SELECT COUNT(*) \n" +
            " FROM   (SELECT PD_POSTING_DRIVER_ID, \n" +
            "                PD_VALID_FROM, \n" +
            "                PD_VALID_TO, \n" +
            "                PD_POSTING_SCHEMA, \n" +
            "                PD_AET_EVENT_TYPE, \n" +
            "                PD_SUB_EVENT, \n" +
            "                PD_AMOUNT_TYPE, \n" +
            "                PD_DR_OR_CR, \n" +
            "                PD_POSTING_CODE \n" +
            "         FROM   FR_POSTING_DRIVER \n" +
            "         UNION  \n" +
            "         SELECT APD_POSTING_DRIVER_ID, \n" +
            "                APD_VALID_FROM, \n" +
            "                APD_VALID_TO, \n" +
            "                APD_POSTING_SCHEMA, \n" +
            "                APD_AET_EVENT_TYPE, \n" +
            "                APD_SUB_EVENT, \n" +
            "                APD_AMOUNT_TYPE, \n" +
            "                APD_DR_OR_CR, \n" +
            "                APD_POSTING_CODE \n" +
            "         FROM   FR_AUTH_POSTING_DRIVER) sel1 \n" +
            " WHERE  PD_POSTING_SCHEMA = ''{0}'' \n" +
            "        AND PD_AET_EVENT_TYPE = ''{1}'' \n" +
            "        AND PD_SUB_EVENT = ''{2}'' \n" +
            "        AND PD_AMOUNT_TYPE = ''{3}'' \n" +
            "        AND PD_DR_OR_CR = ''{4}'' \n" +
            "        AND PD_POSTING_CODE = ''{5}'' \n" +
            "        AND (PD_POSTING_DRIVER_ID = 0 or PD_POSTING_DRIVER_ID <> {6})\n" +
            "        AND ((PD_VALID_FROM <= CAST(''{7}'' AS DATE FORMAT ''YYYYMMDD'') AND PD_VALID_TO > CAST(''{8}'' AS DATE FORMAT ''YYYYMMDD'') ) \n" +
            "          OR (CAST(''{9}'' AS DATE FORMAT ''YYYYMMDD'') <= PD_VALID_FROM  AND CAST(''{10}'' AS DATE FORMAT ''YYYYMMDD'') > PD_VALID_FROM )) \n";

    //posting driver stored procedures
    String DELETE_POSTINGDRIVER_PROC_NAME = DatabaseUserName.getGui()+".pr_ui_delete_drivers";
    /**
     * The purge, insert and update procedure names follow the GUI-schema pattern of the delete
     * name above.
     */
    String PURGE_POSTINGDRIVER_PROC_NAME = DatabaseUserName.getGui()+".pr_ui_purge_drivers";
    /**
     * Procedure name only, with no arguments.
     */
    String INSERT_POSTINGDRIVER_PROC_NAME = DatabaseUserName.getGui()+".pr_ui_insert_driver";
    /**
     * Same form as the insert name.
     */
    String UPDATE_POSTINGDRIVER_PROC_NAME = DatabaseUserName.getGui()+".pr_ui_update_driver";

    /**
     * FR_SYSTEM_INSTANCE is joined twice: MAH_SI matches GP_SI_SYS_INST_ID and MTM_SI matches
     * GP_SI_ONITE_MTM_SYSTEM_ID. Both output columns are named SI_SYS_INST_NAME, so the caller
     * must read them by position, not by name. The joins are left joins, so unmatched ids give
     * NULL names.
     */
    String SELECT_GLOBAL_PARAMETER_BASE = "SELECT GP_SI_SYS_INST_ID, \n" +
            "        GP_ONE_ID, \n" +
            "        GP_CA_PROCESSING_CAL_NAME, \n" +
            "        GP_TOMORROWS_BUS_DATE, \n" +
            "        GP_PE_SUPERUSER_ID, \n" +
            "        GP_YESTERDAY_BUS_DATE, \n" +
            "        GP_TODAYS_BUS_DATE, \n" +
            "        GP_SOFTWARE_VERSION, \n" +
            "        GP_LA_SYS_MESSAGE_LANG_ID, \n" +
            "        GP_SI_ONITE_MTM_SYSTEM_ID, \n" +
            "        GP_FX_RATE_DAILY_VAR_ALARM, \n" +
            "        GP_MAX_ADJ_DAYS_BACK, \n" +
            "        GP_REC_DB_LINK, \n" +
            "        GP_LAST_MONTH_END_DATE, \n" +
            "        GP_ENVIRONMENT_NAME, \n" +
            "        GP_ENVIRONMENT_DESC, \n" +
            "        GP_THIS_MONTH_START_DATE, \n" +
            "        GP_THIS_MONTH_END_DATE, \n" +
            "        GP_SETTLE_TOLERANCE_AMOUNT, \n" +
            "        GP_CLIENT_DATE_1, \n" +
            "        GP_MAX_RETRIES, \n" +
            "        GP_BUILD_NUMBER, \n" +
            "        GP_LAST_MONTH_END_BUS_DATE, \n" +
            "        GP_THIS_MONTH_START_BUS_DATE, \n" +
            "        GP_THIS_MONTH_END_BUS_DATE, \n" +
            "        GP_DEFAULT_ACC_FLAG, \n" +
            "        GP_PREVS_MONTHS_END_BUS_DATE, \n" +
            "        GP_PROCESSING_STATUS, \n" +
            "        GP_LPG_NAME, \n" +
            "        GP_LPG_DESC, \n" +
            "        LPG_ID, \n" +
            "\t\t GP_CHECK_BACK_DATED_IN_AE, \n" +
            "        MAH_SI.SI_SYS_INST_NAME, \n" +
            "        MTM_SI.SI_SYS_INST_NAME \n" +
            " FROM   " + DatabaseUserName.getFdr() + ".FR_GLOBAL_PARAMETER \n" +
            "        LEFT JOIN FR_SYSTEM_INSTANCE MAH_SI \n" +
            "          ON MAH_SI.SI_SYS_INST_ID = GP_SI_SYS_INST_ID \n" +
            "        LEFT JOIN FR_SYSTEM_INSTANCE MTM_SI \n" +
            "          ON MTM_SI.SI_SYS_INST_ID = GP_SI_ONITE_MTM_SYSTEM_ID \n";

    /**
     * Leading space, so it can be appended to the base or to a WHERE clause without a separator.
     */
    String SELECT_GLOBAL_PARAMETERS_ORDER = " ORDER BY GP_ONE_ID";

    /**
     * Column list without SELECT. Inner joins to the class and pattern tables drop types that lack
     * either. The price type join is outer, so that name may be NULL. AUTH_COUNT is not wrapped in
     * COALESCE, so it is NULL when nothing is pending. UNION ALL counts type and lookup changes
     * separately.
     */
    String SELECT_INSTRUMENT_TYPES_BASE =
            "IT_INSTR_TYPE_ID, IT_INSTR_TYPE_NAME, IT_PRT_DEF_PRICE_TYPE_ID, PRICE_TYPE.PRT_PRICE_TYPE_CLICODE, " +
                    "IT_ITC_INSTR_TYPE_CLASS_ID, TYPE_CLASS.ITC_INSTR_TYPE_CLASS_NAME, IT_INSTR_TYPE_CLIENT_CODE, " +
                    "IT_IP_PATTERN_ID, PATTERN.IPA_PATTERN_NAME, IT_INSTR_TYPE_LEDGER_CODE, IT_ON_BALANCE_IND, " +
                    "IT_COMPLEXITY_TYPE_ID, IT_ACTIVE, IT_VALID_TO_REPORT_FLAG, IT_CLIENT_TEXT1, IT_CLIENT_TEXT2, " +
                    "IT_CLIENT_TEXT3, IT_CLIENT_TEXT4, IT_CLIENT_TEXT5, AUTH_COUNT " +
                    "FROM FR_INSTRUMENT_TYPE INSTRUMENT_TYPE " +
                    "INNER JOIN FR_INSTR_TYPE_CLASS TYPE_CLASS ON INSTRUMENT_TYPE.IT_ITC_INSTR_TYPE_CLASS_ID = TYPE_CLASS.ITC_INSTR_TYPE_CLASS_ID " +
                    "LEFT OUTER JOIN FR_PRICE_TYPE PRICE_TYPE ON INSTRUMENT_TYPE.IT_PRT_DEF_PRICE_TYPE_ID = PRICE_TYPE.PRT_PRICE_TYPE_ID " +
                    "INNER JOIN FR_INSTRUMENT_PATTERN PATTERN ON INSTRUMENT_TYPE.IT_IP_PATTERN_ID = PATTERN.IPA_PATTERN_ID " +
                    "LEFT OUTER JOIN (SELECT id, count(*) as auth_count FROM ( " +
                    "SELECT ita_instr_type_id as id  " +
                    "FROM " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " + DatabaseUserName.getFdr() + ".FR_AUTH_INSTR_TYPE  " +
                    "WHERE sac_auth_table_name = ''FR_AUTH_INSTR_TYPE''  " +
                    "AND SAC_AUTH_TABLE_ROW_ID = ITA_AUTH_ID  " +
                    "AND SAC_STATUS = ''N''  " +
                    "UNION ALL  " +
                    "SELECT " +
                    "itla_it_instr_type_id as id " +
                    "FROM " +
                    DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " +
                    DatabaseUserName.getFdr() + ".FR_AUTH_INSTR_TYPE_LOOKUP " +
                    "WHERE sac_auth_table_name = ''FR_AUTH_INSTR_TYPE_LOOKUP''  " +
                    "AND SAC_AUTH_TABLE_ROW_ID = ITLA_AUTH_ID " +
                    "AND SAC_STATUS = ''N'') sel1 " +
                    "GROUP BY " +
                    "id) sel2 " +
                    "ON ID = INSTRUMENT_TYPE.IT_INSTR_TYPE_ID ";
    /**
     * replaceAll makes the base runnable without formatting. The appended filter hides type '1'.
     * The text still has no SELECT keyword, so the caller adds it.
     */
    String SELECT_INSTRUMENT_TYPES = SELECT_INSTRUMENT_TYPES_BASE.replaceAll("''", "'") + "WHERE IT_INSTR_TYPE_ID <> '1' ";

    //LOOKUP TABLES
    String SELECT_INSTRUMENT_TYPE_PRICE_TYPES = "SELECT PRT_PRICE_TYPE_ID, PRT_PRICE_TYPE_ID||' - '||PRT_PRICE_TYPE_CLICODE FROM FR_PRICE_TYPE ORDER BY PRT_PRICE_TYPE_ID";
    /**
     * Class dropdown, with value id and label id, " - ", name, ordered by id. Single quotes, so no
     * formatting step.
     */
    String SELECT_INSTRUMENT_TYPE_CLASSES = "SELECT ITC_INSTR_TYPE_CLASS_ID, ITC_INSTR_TYPE_CLASS_ID||' - '||ITC_INSTR_TYPE_CLASS_NAME FROM FR_INSTR_TYPE_CLASS ORDER BY ITC_INSTR_TYPE_CLASS_ID";
    /**
     * Pattern dropdown built the same way as the class list above, ordered by pattern id.
     */
    String SELECT_INSTRUMENT_TYPE_PATTERNS = "SELECT IPA_PATTERN_ID, IPA_PATTERN_ID||' - '||IPA_PATTERN_NAME FROM FR_INSTRUMENT_PATTERN ORDER BY IPA_PATTERN_ID";
    /**
     * Keeps the doubled quotes, so it must be formatted. The id in slot {0} is quoted. Because
     * type '1' is excluded, asking for id 1 returns no row.
     */
    String SELECT_INSTRUMENT_TYPE = "SELECT " +
            SELECT_INSTRUMENT_TYPES_BASE +
            "WHERE IT_INSTR_TYPE_ID <> ''1'' " +
            "AND IT_INSTR_TYPE_ID = ''{0}''";
    //CROSS REFERENCE TABLE
    String SELECT_INSTRUMENT_TYPE_CROSS_REFERENCE =
            " ITL_LOOKUP_KEY, ITL_IT_INSTR_TYPE_ID, ITL_SIL_SYS_INST_CLICODE, ITL_INPUT_TIME, ITL_INPUT_BY FROM FR_INSTR_TYPE_LOOKUP " +
                    "WHERE ITL_IT_INSTR_TYPE_ID = ''{1}'' " +
                    "ORDER BY ITL_LOOKUP_KEY";
    /**
     * Fragment without SELECT returning one type's audit history, oldest first, with the id in
     * slot {1}. The inner join to the class table drops audit rows whose class no longer exists,
     * while the price type join is outer.
     */
    String SELECT_INSTRUMENT_TYPE_AUDIT = " " +
            "IT_INSTR_TYPE_ID, " +
            "IT_INSTR_TYPE_NAME, " +
            "IT_IP_PATTERN_ID, " +
            "TYPE_CLASS.ITC_INSTR_TYPE_CLASS_NAME ," +
            "PRICE_TYPE.PRT_PRICE_TYPE_CLICODE, " +
            "IT_INSTR_TYPE_CLIENT_CODE, " +
            "IT_INSTR_TYPE_LEDGER_CODE, " +
            "IT_COMPLEXITY_TYPE_ID, " +
            "IT_AUTH_BY, " +
            "IT_INPUT_BY, " +
            "IT_INPUT_TIME, " +
            "IT_VALID_FROM, " +
            "IT_VALID_TO, " +
            "IT_DELETE_TIME, " +
            "IT_AUTH_STATUS, " +
            "IT_ACTIVE, " +
            "IT_CLIENT_TEXT1, " +
            "IT_CLIENT_TEXT2, " +
            "IT_CLIENT_TEXT3, " +
            "IT_CLIENT_TEXT4, " +
            "IT_CLIENT_TEXT5, " +
            "IT_VALID_TO_REPORT_FLAG, " +
            "IT_ON_BALANCE_IND " +
            "FROM FR_INSTRUMENT_TYPE_AUD INSTRUMENT_TYPE_AUDIT " +
            "INNER JOIN FR_INSTR_TYPE_CLASS TYPE_CLASS ON INSTRUMENT_TYPE_AUDIT.IT_ITC_INSTR_TYPE_CLASS_ID = TYPE_CLASS.ITC_INSTR_TYPE_CLASS_ID " +
            "LEFT OUTER JOIN FR_PRICE_TYPE PRICE_TYPE ON INSTRUMENT_TYPE_AUDIT.IT_PRT_DEF_PRICE_TYPE_ID = PRICE_TYPE.PRT_PRICE_TYPE_ID " +
            "WHERE IT_INSTR_TYPE_ID = ''{1}'' " +
            "AND IT_INSTR_TYPE_ID <> ''1''  " +
            "ORDER BY IT_INPUT_TIME";
    //CHECK UNIQUE
    String CHECK_UNIQUE_INSTR_TYPE =
            "select top 1 id from ( " +
                    "select it_instr_type_id as ID from " + DatabaseUserName.getFdr() + ".fr_instrument_type " +
                    "where UPPER(it_instr_type_id) = UPPER(''{0}'') " +
                    "union " +
                    "select ita_instr_type_id as ID " +
                    "from " + DatabaseUserName.getFdr() + ".fr_auth_instr_type " +
                    "where UPPER(ita_instr_type_id) = UPPER(''{1}'') " +
                    ") sel1";
    /**
     * A returned id means the client code is taken. Slot {1} excludes the type being edited,
     * ignoring case. Pending rows count only for inserts with auth status NULL or 'U', so a
     * pending update does not block the code. No row means the code is free.
     */
    String CHECK_UNIQUE_INSTR_TYPE_CLIENT_CODE =
            "SELECT TOP 1 ID " +
                    "FROM ( " +
                    "SELECT IT_INSTR_TYPE_ID AS ID " +
                    "FROM " + DatabaseUserName.getFdr() + ".FR_INSTRUMENT_TYPE " +
                    "WHERE UPPER(IT_INSTR_TYPE_CLIENT_CODE) = UPPER(''{0}'')" +
                    "  AND UPPER(IT_INSTR_TYPE_ID) <> UPPER(''{1}'') " +
                    "UNION " +
                    "SELECT ITA_INSTR_TYPE_ID AS ID " +
                    "FROM " + DatabaseUserName.getFdr() + ".FR_AUTH_INSTR_TYPE " +
                    "WHERE UPPER(ITA_INSTR_TYPE_CLIENT_CODE) = UPPER(''{2}'') " +
                    "  AND ITA_INS_UPD_DEL_FLAG = ''I'' " +
                    "  AND (ITA_AUTH_STATUS IS NULL OR ITA_AUTH_STATUS = ''U'') " +
                    ") SEL1 ";
    /**
     * A row means the lookup key and system pair is already used, either live (slots {0}, {1}) or
     * in a pending control row (slots {2}, {3}). TOP 1 returns at most one id. The comparison is
     * exact, with no UPPER.
     */
    String CHECK_UNIQUE_INSTR_TYPE_LOOKUP =
            "SELECT TOP 1 ID " +
                    "FROM ( " +
                    "SELECT ITL_IT_INSTR_TYPE_ID AS ID " +
                    "FROM " + DatabaseUserName.getFdr() + ".FR_INSTR_TYPE_LOOKUP " +
                    "WHERE ITL_LOOKUP_KEY = ''{0}'' " +
                    "AND ITL_SIL_SYS_INST_CLICODE = ''{1}'' " +
                    "UNION " +
                    "SELECT ITLA_IT_INSTR_TYPE_ID AS ID " +
                    "FROM " +
                    "\t" + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " +
                    "\t" + DatabaseUserName.getFdr() + ".FR_AUTH_INSTR_TYPE_LOOKUP " +
                    "WHERE " +
                    "\tsac_auth_table_name = ''FR_AUTH_INSTR_TYPE_LOOKUP''  " +
                    "\tAND SAC_AUTH_TABLE_ROW_ID = ITLA_AUTH_ID  " +
                    "\tAND SAC_STATUS = ''N''  " +
                    "\tAND ITLA_LOOKUP_KEY = ''{2}'' " +
                    "\tAND ITLA_SIL_SYS_INST_CLICODE = ''{3}'') SEL1";
    /**
     * UNION merges equal lookup keys, so a key that is both live and pending counts once. Live K1
     * and K2 plus pending K2 and K3 give 3. Slots {0} and {1} both take the type id, quoted as
     * text.
     */
    String COUNT_INSTR_TYPE_CLIENT_STATIC_INSTANCES =
            "SELECT COUNT(*) FROM (" +
                    "SELECT ITL_LOOKUP_KEY AS LOOKUP_KEY " +
                    "FROM " + DatabaseUserName.getFdr() + ".FR_INSTR_TYPE_LOOKUP " +
                    "WHERE ITL_SIL_SYS_INST_CLICODE = ''Client Static'' " +
                    "\tAND ITL_IT_INSTR_TYPE_ID = ''{0}'' " +
                    "UNION " +
                    "SELECT  ITLA_LOOKUP_KEY AS LOOKUP_KEY " +
                    "FROM " +
                    "\t" + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " +
                    "\t" + DatabaseUserName.getFdr() + ".FR_AUTH_INSTR_TYPE_LOOKUP " +
                    "WHERE " +
                    "\tsac_auth_table_name = ''FR_AUTH_INSTR_TYPE_LOOKUP''  " +
                    "\tAND SAC_AUTH_TABLE_ROW_ID = ITLA_AUTH_ID  " +
                    "\tAND SAC_STATUS = ''N''  " +
                    "\tAND ITLA_SIL_SYS_INST_CLICODE = ''Client Static'' " +
                    "\tAND ITLA_IT_INSTR_TYPE_ID = ''{1}'' ) SEL1";
    //STORED PROCEDURES
    String DELETE_INSTR_TYPE_CROSS_REFERENCES_PROC_NAME = DatabaseUserName.getGui() + ".pr_ui_delete_instr_type_lookup";
    /**
     * The remaining instrument type procedure names all sit in the GUI schema, like the delete
     * name above.
     */
    String ADD_INSTR_TYPE_CROSS_REFERENCE_PROC_NAME = DatabaseUserName.getGui() + ".pr_ui_insert_instr_type_lookup";
    /**
     * Procedure name only.
     */
    String ADD_INSTR_TYPE_PROC_NAME = DatabaseUserName.getGui() + ".pr_ui_insert_instr_type";
    /**
     * Procedure name only, with no argument list.
     */
    String UPDATE_INSTR_TYPE_PROC_NAME = DatabaseUserName.getGui() + ".pr_ui_update_instr_type";
    /**
     * Same form as the names above.
     */
    String DELETE_INSTR_TYPE_PROC_NAME = DatabaseUserName.getGui() + ".pr_ui_delete_instr_type";

    /**
     * Fragment without SELECT. Its doubled quotes, around the active flag in slot {1} and around
     * the " - " separator, become single only after formatting. The label is id, " - ", full name,
     * and rows are ordered by name.
     */
    String SELECT_PARTY_LEGAL_ENTITIES_LIST = " PL_PARTY_LEGAL_ID, PL_PARTY_LEGAL_ID||'' - ''||PL_FULL_LEGAL_NAME FROM FR_PARTY_LEGAL WHERE PL_ACTIVE = ''{1}'' ORDER BY PL_FULL_LEGAL_NAME";

    /**
     * Needs formatting: slot {0} is the active flag and slot {1} the party type. Both are quoted,
     * and the label separator is doubled as in the list above.
     */
    String SELECT_PARTY_LEGAL_COUNTERPARTIES_LIST = "SELECT PL_PARTY_LEGAL_ID, PL_PARTY_LEGAL_ID||'' - ''||PL_FULL_LEGAL_NAME FROM FR_PARTY_LEGAL WHERE PL_ACTIVE = ''{0}'' AND PL_PT_PARTY_TYPE_ID = ''{1}'' ORDER BY PL_FULL_LEGAL_NAME";

    /**
     * Select list only, without SELECT or FROM, ending after PL_GLOBAL_ID and a space with no
     * comma. The next fragment must therefore begin with a comma, as both FROM fragments below do.
     * PL_MAIN_PHONE and PL_MAIN_FAX are literal NULLs kept under their names, so later columns
     * keep their positions.
     */
    public static final String SELECT_PARTY_LEGAL_ENTITY_BASE =
            "PL_ACTIVE, " +
            "PL_PARTY_LEGAL_ID, " +
            "PL_CU_BASE_CURRENCY_ID, " +
            "PL_SI_SYS_INST_ID, " +
            "PL_ANGLICISED_NAME, " +
            "PL_CO_COUNTRY_INCORP_ID, " +
            "PL_DTY_NETTING_DOC_TYPE_ID,  " +
            "PL_TX_TAX_CATEGORY_TYPE_ID,  " +
            "PL_CO_COUNTRY_RESID_ID, " +
            "PL_FULL_LEGAL_NAME, " +
            "PL_PT_PARTY_TYPE_ID, " +
            "PL_PARTY_LEGAL_CLICODE, " +
            "PL_HUMAN_SHORT_NAME, " +
            "PL_GUARANTOR_LEGAL_ID, " +
            "PL_MARKET_SECTOR, " +
            "PL_LEDGER_CODE, " +
            "PL_INT_EXT_FLAG, " +
            "PL_FINANCE_CLASSIFICATION1, " +
            "PL_FINANCE_CLASSIFICATION2, " +
            "PL_GROUP_CLASSIFICATION, " +
            "PL_GROUP_SECTOR, " +
            "PL_COLLATERALISED, " +
            "PL_NETTABLE, " +
            "PL_RESIDENT_FLAG, " +
            "PL_EQUITY_STOCK_CODE, " +
            "PL_DEPOT_POSITION, " +
            "PL_STOCK_MARKET_CAP, " +
            "PL_LEI_REQUEST_DATE, " +
            "PL_LEI_ASSIGN_DATE, " +
            "PL_LEI_CERTIFIED_DATE, " +
            "PL_CLIENT_TEXT1, " +
            "PL_LEI_UPDATE_DATE, " +
            "PL_CLIENT_TEXT2, " +
            "PL_CLIENT_TEXT3, " +
            "PL_LEI_EXPIRY_DATE, " +
            "PL_CLIENT_TEXT4, " +
            "PL_CLIENT_TEXT5, " +
            "PL_CLIENT_TEXT6, " +
            "null as PL_MAIN_PHONE, " +
            "PL_CLIENT_TEXT7, " +
            "null as PL_MAIN_FAX, " +
            "PL_CLIENT_TEXT8, " +
            "PL_CLIENT_TEXT9, " +
            "PL_CLIENT_TEXT10, " +
            "PL_PRIMARY_ACCOUNT_MAN, " +
            "PL_LOCAL_ACCOUNT_MAN, " +
            "PL_LOCAL_ACCOUNT_MAN_BACKUP, " +
            "PL_CRED_RATE_CLICODE, " +
            "PL_CO_COUNTRY_OF_RISK_ID, " +
            "PL_LEI, " +
            "COUNTRY_INCORP.CO_COUNTRY_NAME AS PL_CO_COUNTRY_INCORP_NAME, " +
            "COUNTRY_RESID.CO_COUNTRY_NAME  AS PL_CO_COUNTRY_RESID_NAME, " +
            "COUNTRY_RISK.CO_COUNTRY_NAME   AS PL_CO_COUNTRY_OF_RISK_NAME, " +
            " BASE_CURRENCY.CU_CURRENCY_NAME AS PL_CU_BASE_CURRENCY_NAME, " +
            " PL_CU_LOCAL_CURRENCY_ID, LOCAL_CURRENCY.CU_CURRENCY_NAME AS PL_CU_LOCAL_CURRENCY_NAME, " +
            " PL_GLOBAL_ID ";

    /**
     * Opens with the AUTH_COUNT column, then the FROM clause. The inner join on country of risk
     * drops parties without a matching risk country, while the other lookups are outer joins.
     * FR_CITY is joined, but none of its columns are in the base list. Three UNION ALL branches
     * count pending legal, lookup and industry category changes, and the count is NULL when there
     * are none.
     */
    public static final String SELECT_PARTY_LEGAL_ENTITY_FROM =
            ", AUTH_COUNT" +
                    " FROM FR_PARTY_LEGAL" +
                    " LEFT OUTER JOIN FR_CITY  ON FR_PARTY_LEGAL.PL_CI_CITY_ID = FR_CITY.CI_CITY_ID" +
                    " LEFT OUTER JOIN FR_COUNTRY COUNTRY_INCORP  ON FR_PARTY_LEGAL.PL_CO_COUNTRY_INCORP_ID = COUNTRY_INCORP.CO_COUNTRY_ID" +
                    " LEFT OUTER JOIN FR_COUNTRY COUNTRY_RESID   ON FR_PARTY_LEGAL.PL_CO_COUNTRY_RESID_ID = COUNTRY_RESID.CO_COUNTRY_ID" +
                    " INNER JOIN FR_COUNTRY COUNTRY_RISK   ON FR_PARTY_LEGAL.PL_CO_COUNTRY_OF_RISK_ID = COUNTRY_RISK.CO_COUNTRY_ID" +
                    " LEFT OUTER JOIN FR_CURRENCY BASE_CURRENCY ON FR_PARTY_LEGAL.PL_CU_BASE_CURRENCY_ID = BASE_CURRENCY.CU_CURRENCY_ID" +
                    " LEFT OUTER JOIN FR_CURRENCY LOCAL_CURRENCY ON FR_PARTY_LEGAL.PL_CU_LOCAL_CURRENCY_ID = LOCAL_CURRENCY.CU_CURRENCY_ID" +
                    " LEFT OUTER JOIN (select id, count(*) as auth_count from (" +
                    "  select pla_party_legal_id as id " +
                    "  from " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " + DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_LEGAL  " +
                    "where sac_auth_table_name = ''FR_AUTH_PARTY_LEGAL''  " +
                    "and SAC_AUTH_TABLE_ROW_ID = PLA_AUTH_ID  " +
                    "and SAC_STATUS = ''N''   " +
                    "UNION ALL   " +
                    "select plla_pl_party_legal_id as id   " +
                    "from " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " + DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_LEGAL_LOOKUP   " +
                    "where sac_auth_table_name = ''FR_AUTH_PARTY_LEGAL_LOOKUP''  " +
                    "and SAC_AUTH_TABLE_ROW_ID = PLLA_AUTH_ID  " +
                    "and SAC_STATUS = ''N'' " +
                    "UNION ALL " +
                    "select pic_pl_party_legal_id as id " +
                    "from " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " + DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_IND_CAT " +
                    "where sac_auth_table_name = ''FR_AUTH_PARTY_IND_CAT'' " +
                    "and SAC_AUTH_TABLE_ROW_ID = PIC_AUTH_ID " +
                    "and SAC_STATUS = ''N'' " +
                    ") sel1 group by id) sel2 ON ID = FR_PARTY_LEGAL.PL_PARTY_LEGAL_ID ";

    /**
     * The leading NULL stands where AUTH_COUNT sits in the live query, so audit rows line up with
     * SELECT_PARTY_LEGAL_ENTITY_BASE column for column before the audit-only columns. Every join
     * here is outer, including country of risk, so audit rows are never dropped by it.
     * GUARANTOR_CLICODE comes from the current FR_PARTY_LEGAL, not from the audit snapshot.
     */
    public static final String SELECT_PARTY_LEGAL_ENTITY_AUDIT_FROM =
            ",null, " +
            "PL_REP_SCHEMA_UPD, " +
            "PL_INPUT_TIME, " +
            "PL_VALID_FROM, " +
            "PL_VALID_TO, " +
            "PL_AUTH_BY, " +
            "PL_AUTH_STATUS, " +
            "PL_DELETE_TIME, " +
            "PL_INPUT_BY, " +
            " BASE_CURRENCY.CU_CURRENCY_ISO_CODE BASE_CURR_ISO_CODE, " +
            "LOCAL_CURRENCY.CU_CURRENCY_ISO_CODE LOCAL_CURR_ISO_CODE, GUARANTOR_CLICODE, PL_STATUS"
                    + " FROM FR_PARTY_LEGAL_AUD" +
                    " LEFT OUTER JOIN FR_COUNTRY COUNTRY_INCORP ON FR_PARTY_LEGAL_AUD.PL_CO_COUNTRY_INCORP_ID = COUNTRY_INCORP.CO_COUNTRY_ID" +
                    " LEFT OUTER JOIN FR_COUNTRY COUNTRY_RESID ON FR_PARTY_LEGAL_AUD.PL_CO_COUNTRY_RESID_ID = COUNTRY_RESID.CO_COUNTRY_ID" +
                    " LEFT OUTER JOIN FR_COUNTRY COUNTRY_RISK ON FR_PARTY_LEGAL_AUD.PL_CO_COUNTRY_OF_RISK_ID = COUNTRY_RISK.CO_COUNTRY_ID" +
                    "   LEFT OUTER JOIN FR_CURRENCY BASE_CURRENCY " +
                    "  ON FR_PARTY_LEGAL_AUD.PL_CU_BASE_CURRENCY_ID = BASE_CURRENCY.CU_CURRENCY_ID" +
                    "  LEFT OUTER JOIN FR_CURRENCY LOCAL_CURRENCY ON FR_PARTY_LEGAL_AUD.PL_CU_LOCAL_CURRENCY_ID = LOCAL_CURRENCY.CU_CURRENCY_ID" +

                    " LEFT OUTER JOIN ( SELECT " +
                    "PL_PARTY_LEGAL_ID AS GUARANTOR_ID, PL_PARTY_LEGAL_CLICODE AS GUARANTOR_CLICODE" +
                    " FROM FR_PARTY_LEGAL" +
                    "  ) sel3 ON\tFR_PARTY_LEGAL_AUD.PL_GUARANTOR_LEGAL_ID = GUARANTOR_ID ";

    /**
     * Single party by id, taken unquoted from slot {0}. The FROM fragment ends in a space, so
     * WHERE joins cleanly. The result must be formatted to collapse its doubled quotes.
     */
    public static final String SELECT_PARTY_LEGAL_ENTITY =
            "SELECT " + SELECT_PARTY_LEGAL_ENTITY_BASE + SELECT_PARTY_LEGAL_ENTITY_FROM + "WHERE " +
            "PL_PARTY_LEGAL_ID = {0}";

    /**
     * Fragment without SELECT returning one party's audit rows, oldest first, with the id in slot
     * {1}.
     */
    public static final String SELECT_PARTY_LEGAL_ENTITY_AUDIT =
            SELECT_PARTY_LEGAL_ENTITY_BASE + SELECT_PARTY_LEGAL_ENTITY_AUDIT_FROM + "WHERE " +
                    "PL_PARTY_LEGAL_ID = {1} ORDER BY PL_INPUT_TIME";

    /**
     * Fragment without SELECT listing one party's cross references, with the party id in slot {0}.
     * There is no ORDER BY.
     */
    public static final String SELECT_PARTY_LEGAL_CROSS_REFERENCE =
            " PLL_LOOKUP_KEY, " +
                    "PLL_PL_PARTY_LEGAL_ID, " +
                    "PLL_SIL_SYS_INST_CLICODE, " +
                    "PLL_INPUT_TIME, " +
                    "PLL_INPUT_BY" +
                    " FROM FR_PARTY_LEGAL_LOOKUP" +
                    " WHERE PLL_PL_PARTY_LEGAL_ID = {0} ";

    /**
     * The category join matches on both category id and class id, so a party row finds its name
     * only when its class matches the category's class as well. Both joins are inner, so rows
     * without a match are dropped.
     */
    public static final String SELECT_PARTY_LEGAL_INDUSTRY_CATEGORIES =
            " pic.PIC_PL_PARTY_LEGAL_ID, " +
                    "pic.PIC_IC_CC_CATEGORY_CLASS_ID, " +
                    "catclass.CC_CAT_CLASS_NAME, " +
                    "pic.PIC_IC_CATEGORY_ID, " +
                    "icat.IC_CATEGORY_NAME, " +
                    "icat.IC_CATEGORY_CLIENT_CODE, " +
                    "pic.PIC_ACTIVE, " +
                    "pic.PIC_VALID_FROM, " +
                    "pic.PIC_VALID_TO, " +
                    "pic.PIC_PARTY_IND_CAT_CLICODE" +
                    " FROM FR_PARTY_IND_CATEGORY pic " +
                    "INNER JOIN FR_CATEGORY_CLASS catclass ON pic.PIC_IC_CC_CATEGORY_CLASS_ID = catclass.CC_CAT_CLASS_ID " +
                    "INNER JOIN FR_INDUSTRY_CATEGORY icat ON icat.IC_CATEGORY_ID = pic.PIC_IC_CATEGORY_ID" +
                    " AND pic.PIC_IC_CC_CATEGORY_CLASS_ID = icat.IC_CC_CATEGORY_CLASS_ID " +
                    "WHERE PIC_PL_PARTY_LEGAL_ID = {0} ";

    /**
     * Column list without SELECT. Only country and party type are joined, both as outer joins.
     * AUTH_COUNT is not coalesced, so it is NULL when a party has nothing pending. Its three UNION
     * ALL branches count pending changes per party id.
     */
    public static final String SELECT_PARTY_LEGAL_ENTITIES_BASE =
                    " PL_PARTY_LEGAL_ID," +
                    "PL_CO_COUNTRY_RESID_ID, " +
                    "PL_FULL_LEGAL_NAME, " +
                    "PL_PT_PARTY_TYPE_ID, " +
                    "PL_INT_EXT_FLAG, " +
                    "COUNTRY_RESID.CO_COUNTRY_NAME AS PL_CO_COUNTRY_RESID_NAME, " +
                    "PARTY_TYPE.PT_PARTY_TYPE_NAME, " +
                    "PL_ACTIVE, " +
                    "AUTH_COUNT, " +
                    "PL_LEI, " +
                    " PL_PARTY_LEGAL_CLICODE" +
                    " FROM FR_PARTY_LEGAL" +
                    " LEFT OUTER JOIN FR_PARTY_TYPE PARTY_TYPE " +
                    "ON FR_PARTY_LEGAL.PL_PT_PARTY_TYPE_ID = PARTY_TYPE.PT_PARTY_TYPE_ID" +
                    " LEFT OUTER JOIN FR_COUNTRY COUNTRY_RESID " +
                    "ON FR_PARTY_LEGAL.PL_CO_COUNTRY_RESID_ID = COUNTRY_RESID.CO_COUNTRY_ID" +
                    " LEFT OUTER JOIN (select id, count(*) as auth_count from (" +
                    "  select pla_party_legal_id as id " +
                    "  from " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " + DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_LEGAL  " +
                    "where sac_auth_table_name = ''FR_AUTH_PARTY_LEGAL''  " +
                    "and SAC_AUTH_TABLE_ROW_ID = PLA_AUTH_ID   " +
                    "and SAC_STATUS = ''N''   " +
                    "UNION ALL   " +
                    "select plla_pl_party_legal_id as id   " +
                    "from " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " + DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_LEGAL_LOOKUP   " +
                    "where sac_auth_table_name = ''FR_AUTH_PARTY_LEGAL_LOOKUP''  " +
                    "and SAC_AUTH_TABLE_ROW_ID = PLLA_AUTH_ID  " +
                    "and SAC_STATUS = ''N''" +
                    "UNION ALL   " +
                    "select PIC_PL_PARTY_LEGAL_ID AS id   " +
                    "from " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " + DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_IND_CAT   " +
                    "where sac_auth_table_name = ''FR_AUTH_PARTY_IND_CAT''  " +
                    "and SAC_AUTH_TABLE_ROW_ID = PIC_AUTH_ID  " +
                    "and SAC_STATUS = ''N'' " +
                    ") sel1 group by id) sel2 ON ID = FR_PARTY_LEGAL.PL_PARTY_LEGAL_ID ";

    /**
     * The active flag goes into slot {1}, quoted. Party 1 is always excluded from the list.
     */
    public static final String SELECT_PARTY_LEGAL_ENTITIES =
            SELECT_PARTY_LEGAL_ENTITIES_BASE +
                    "WHERE PL_ACTIVE = ''{1}'' " +
                    "AND PL_PARTY_LEGAL_ID <> 1 ";

    // Same columns and joins with the doubled quotes reduced to single ones
    public static final String SELECT_FILTERED_PARTY_LEGAL_ENTITIES = SELECT_PARTY_LEGAL_ENTITIES_BASE.replaceAll("''", "'");

    /**
     * Returns how many live parties have the id in slot {0}. The id is unquoted, so it is compared
     * as a number.
     */
    public static final String SELECT_COUNT_PL_ID =
            "SELECT COUNT(*) " +
                    "FROM FR_PARTY_LEGAL " +
                    "WHERE " + "PL_PARTY_LEGAL_ID" + " = " + "{0} ";

    /**
     * Complexity type dropdown that excludes type '1'. Single quotes, so it runs without
     * formatting.
     */
    public static final String SELECT_COMPLEXITY_TYPES =
            "SELECT cx_complexity_type_id, " +
                    "cx_complexity_type_id||' - '||" +
                    "cx_complexity_type_name " +
                    "FROM " + DatabaseUserName.getFdr() + "." +
                    "fr_complexity_type " +
                    "WHERE cx_complexity_type_id <> '1' " +
                    "ORDER BY cx_complexity_type_id";

    /**
     * The label is class id, ": ", then id, " - ", name cut to 60 characters. The cut applies only
     * to the part after the colon, so the class prefix adds to that length. Casting the class id
     * to NUMERIC sorts class 10 after class 9, not after class 1.
     */
    public static final String SELECT_INDUSTRY_CATEGORIES =
            "SELECT ic_category_id, " +
                    "ic_cc_category_class_id" +
                    "||': '||SUBSTR(" +
                    "ic_category_id||' - '||" +
                    "ic_category_name,1,60) " +
                    "FROM " + DatabaseUserName.getFdr() +
                    ".fr_industry_category " +
                    "ORDER BY CAST(ic_cc_category_class_id AS NUMERIC), ic_category_name";

    /**
     * Category list for one class, taken unquoted from slot {0}. The label is id, " - ", name, cut
     * to 60 characters. The doubled quotes around the separator require formatting.
     */
    public static final String SELECT_INDUSTRY_CATEGORIES_FOR_CLASS
            = "SELECT ic_category_id, SUBSTR(ic_category_id||'' - ''||ic_category_name,1,60) FROM "+DatabaseUserName.getFdr()+".fr_industry_category " +
            "WHERE ic_cc_category_class_id = {0} " +
            "ORDER BY ic_category_name";

    /**
     * Returns a single 1 when category {1} exists in class {0}, and no row otherwise. The caller
     * tests for a row, not a value.
     */
    public static final String VALIDATE_INDUSTRY_CATEGORY
            = "SELECT 1 FROM "+DatabaseUserName.getFdr()+".fr_industry_category " +
            "WHERE ic_cc_category_class_id = {0} " +
            "AND ic_category_id = ''{1}'' ";

    /**
     * Category class dropdown with value id and label id, " - ", name, ordered by id. Single
     * quotes, no slots.
     */
    public static final String SELECT_CATEGORY_CLASSES
            = "SELECT cc_cat_class_id, cc_cat_class_id||' - '||cc_cat_class_name FROM "+DatabaseUserName.getFdr()+".fr_category_class " +
            "ORDER BY cc_cat_class_id";

    /**
     * Three-part name: GUI schema, then pg_ui_stat_party_legal, then the procedure, unlike the
     * two-part names elsewhere in this file.
     */
    public static final String DELETE_PARTY_LEGAL_CROSS_REFERENCES_PROC_NAME
            = DatabaseUserName.getGui()+".pg_ui_stat_party_legal"+".pr_ui_delete_party_legal_lkup";

    /**
     * Same three-part form as the delete name above.
     */
    public static final String ADD_PARTY_LEGAL_CROSS_REFERENCE_PROC_NAME
            = DatabaseUserName.getGui()+".pg_ui_stat_party_legal"+".pr_ui_insert_party_legal_lkup";

    /**
     * Two-part GUI-schema name, without the middle part that the two cross-reference names carry.
     */
    public static final String UPDATE_PARTY_LEGAL_PROC_NAME
            = DatabaseUserName.getGui()+".pr_ui_update_party_legal";

    /**
     * Two-part GUI-schema procedure name, like the update name above.
     */
    public static final String DELETE_PARTY_LEGAL_PROC_NAME
            = DatabaseUserName.getGui()+".pr_ui_delete_party_legal";

    /**
     * Name only. The caller binds the party and category arguments.
     */
    public static final String ADD_PARTY_LEGAL_INDUSTRY_CATEGORY_PROC_NAME
            = DatabaseUserName.getGui()+".pr_ui_insert_industry_category";

    /**
     * Same two-part form as the insert name above.
     */
    public static final String DELETE_PARTY_LEGAL_INDUSTRY_CATEGORIES_PROC_NAME
            = DatabaseUserName.getGui()+".pr_ui_delete_industry_category";

    /**
     * Column list without SELECT. Inner joins to party type and party legal drop businesses
     * lacking either. AUTH_COUNT is NULL when nothing is pending, because the count is not
     * coalesced. UNION ALL counts business and lookup changes separately, so one of each gives 2.
     */
    public static final String SELECT_PARTY_BUSINESS_ENTITIES_BASE =
            // Auth View Columns
            "PBU_PARTY_BUSINESS_ID, " +
                    "PBU_NAME, " +
                    "PBU_PARTY_BUS_CLIENT_CODE, " +
                    "PARTY_TYPE.PT_PARTY_TYPE_NAME, " +
                    "PBU_ACTIVE, " +
                    "PARTY_LEGAL.PL_PARTY_LEGAL_CLICODE, " +  // caution do not move
                    "PBU_GLOBAL_SA_ID,"+
                    "AUTH_COUNT "+

                    "FROM FR_PARTY_BUSINESS " +
                    "INNER JOIN FR_PARTY_TYPE PARTY_TYPE " +
                    "ON FR_PARTY_BUSINESS.PBU_PT_PARTY_TYPE_ID = PARTY_TYPE.PT_PARTY_TYPE_ID " +
                    "INNER JOIN FR_PARTY_LEGAL PARTY_LEGAL " +
                    "ON FR_PARTY_BUSINESS.PBU_PL_PARTY_LEGAL_ID = PARTY_LEGAL.PL_PARTY_LEGAL_ID "+

                    "LEFT OUTER JOIN "+
                    //sel2
                    "(select id, count(*) as auth_count from ( "+
                    //sel1
                    "select pbua_party_business_id as id  " +
                    "from "+DatabaseUserName.getGui()+".T_UI_STATIC_AUTH_CTL, "+DatabaseUserName.getFdr()+".FR_AUTH_PARTY_BUSINESS "+
                    "where sac_auth_table_name = ''FR_AUTH_PARTY_BUSINESS''  " +
                    "and SAC_AUTH_TABLE_ROW_ID = PBUA_AUTH_ID " +
                    "and SAC_STATUS = ''N''  " +

                    "UNION ALL  " +

                    "select pbla_pbu_party_business_id as id  " +
                    "from "+DatabaseUserName.getGui()+".T_UI_STATIC_AUTH_CTL, "+DatabaseUserName.getFdr()+".FR_AUTH_PARTY_BUSINESS_LOOKUP  " +
                    "where sac_auth_table_name = ''FR_AUTH_PARTY_BUSINESS_LOOKUP''  " +
                    "and SAC_AUTH_TABLE_ROW_ID = PBLA_AUTH_ID " +
                    "and SAC_STATUS = ''N'') sel1 "+

                    "group by id) sel2 "+
                    //end sel2

                    "ON ID = FR_PARTY_BUSINESS.PBU_PARTY_BUSINESS_ID ";




    /**
     * Only adds a leading space to the base, so the caller still supplies SELECT and any WHERE
     * clause.
     */
    public static final String SELECT_PARTY_BUSINESS_ENTITIES =
            " " + SELECT_PARTY_BUSINESS_ENTITIES_BASE;


    /**
     * Collapses the doubled quotes so the base runs without formatting. Quotes in any appended
     * filter must then be single.
     */
    public static final String SELECT_FILTERED_PARTY_BUSINESS_ENTITIES =
            SELECT_PARTY_BUSINESS_ENTITIES_BASE.replaceAll("''","'");

    /**
     * Ends after the party client code with no trailing comma. Either FROM fragment below must
     * follow it, and each begins with a comma.
     */
    public static final String SELECT_PARTY_BUSINESS_ENTITY_BASE =
            // Party Business Table
            "PBU_PARTY_BUSINESS_ID, " +
                    "PBU_PT_PARTY_TYPE_ID, " +
                    "PBU_BR_BRANCH_ID, " +
                    "PBU_PL_PARTY_LEGAL_ID," +
                    "PARTY_LEGAL.PL_FULL_LEGAL_NAME, " +
                    "PBU_NAME, " +
                    "PBU_PARTY_BUS_CLIENT_CODE, " +
                    "PBU_HUMAN_SHORT_NAME, " +
                    "PBU_DESC, " +
                    "PBU_ACTIVE, " +
                    "PBU_CLIENT_TEXT1, " +
                    "PBU_CLIENT_TEXT2, " +
                    "PBU_INPUT_BY, " +
                    "PBU_CLIENT_TEXT4, " +
                    "PBU_AUTH_BY, " +
                    "PBU_CLIENT_TEXT5, " +
                    "PBU_CLIENT_TEXT3, " +
                    "PBU_AUTH_STATUS, " +
                    "PBU_INPUT_TIME, " +
                    "PBU_VALID_FROM, " +
                    "PBU_VALID_TO, " +
                    "PBU_DELETE_TIME, " +
                    "PBU_GLOBAL_SA_ID, "+

                    // Auth Columns
                    "PARTY_LEGAL.PL_PARTY_LEGAL_CLICODE "; // Causion do not move

    // Trailing column and FROM clause that follow SELECT_PARTY_BUSINESS_ENTITY_BASE
    public static final String SELECT_PARTY_BUSINESS_ENTITY_FROM =
            ", AUTH_COUNT FROM "+DatabaseUserName.getFdr()+".FR_PARTY_BUSINESS " +
                    "INNER JOIN FR_PARTY_LEGAL PARTY_LEGAL " +
                    "ON FR_PARTY_BUSINESS.PBU_PL_PARTY_LEGAL_ID = PARTY_LEGAL.PL_PARTY_LEGAL_ID " +

                    "LEFT OUTER JOIN " +
                    // sel 2
                    "(select id, count(*) as auth_count from ( " +
                    // sel 1
                    "select pbua_party_business_id as id  " +
                    "from "+DatabaseUserName.getGui()+".T_UI_STATIC_AUTH_CTL, "+DatabaseUserName.getFdr()+".FR_AUTH_PARTY_BUSINESS " +
                    "where sac_auth_table_name = ''FR_AUTH_PARTY_BUSINESS''  " +
                    "and SAC_AUTH_TABLE_ROW_ID = PBUA_AUTH_ID  " +
                    "and SAC_STATUS = ''N''  " +

                    "UNION ALL  " +

                    "select pbla_pbu_party_business_id as id  " +
                    "from "+DatabaseUserName.getGui()+".T_UI_STATIC_AUTH_CTL, "+DatabaseUserName.getFdr()+".FR_AUTH_PARTY_BUSINESS_LOOKUP  " +
                    "where sac_auth_table_name = ''FR_AUTH_PARTY_BUSINESS_LOOKUP''  " +
                    "and SAC_AUTH_TABLE_ROW_ID = PBLA_AUTH_ID " +
                    "and SAC_STATUS = ''N'') sel1 "+
                    "group by id) sel1 "+
                    "ON ID = FR_PARTY_BUSINESS.PBU_PARTY_BUSINESS_ID ";






    /**
     * The NULL stands in the AUTH_COUNT position of the live query, so the shared columns line up
     * before the audit-only ones. Inner joins to type, branch and party legal drop audit rows
     * whose references no longer resolve. The text ends without a trailing space, so the next
     * fragment must start with one.
     */
    public static final String SELECT_PARTY_BUSINESS_ENTITY_AUDIT_FROM = ", NULL, PBU_REP_SCHEMA_UPD, " +
            "PARTY_TYPE.PT_PARTY_TYPE_NAME, " +
            "BRANCH.BR_BRANCH_FULL_NAME " +
            "FROM FR_PARTY_BUSINESS_AUD " +
            "INNER JOIN FR_PARTY_TYPE PARTY_TYPE " +
            "ON FR_PARTY_BUSINESS_AUD.PBU_PT_PARTY_TYPE_ID = PARTY_TYPE.PT_PARTY_TYPE_ID " +
            "INNER JOIN FR_BRANCH BRANCH " +
            "ON FR_PARTY_BUSINESS_AUD.PBU_BR_BRANCH_ID = BRANCH.BR_BRANCH_ID " +
            "INNER JOIN FR_PARTY_LEGAL PARTY_LEGAL " +
            "ON FR_PARTY_BUSINESS_AUD.PBU_PL_PARTY_LEGAL_ID = PARTY_LEGAL.PL_PARTY_LEGAL_ID";

    /**
     * Full statement for one business, with the id unquoted in slot {0}. The FROM fragment's
     * doubled quotes mean it must be formatted before it is run.
     */
    public static final String SELECT_PARTY_BUSINESS_ENTITY =
            "SELECT  " + SELECT_PARTY_BUSINESS_ENTITY_BASE +
                    SELECT_PARTY_BUSINESS_ENTITY_FROM +
                    " WHERE PBU_PARTY_BUSINESS_ID = {0}";

    /**
     * Fragment without SELECT returning one business's audit rows, oldest first, with the id in
     * slot {1}.
     */
    public static final String SELECT_PARTY_BUSINESS_ENTITY_AUDIT =
            " " + SELECT_PARTY_BUSINESS_ENTITY_BASE +
                    SELECT_PARTY_BUSINESS_ENTITY_AUDIT_FROM +
                    " WHERE PBU_PARTY_BUSINESS_ID = {1} ORDER BY PBU_INPUT_TIME";

    /**
     * Fragment without SELECT listing one business's cross references, with the id in slot {1}.
     * There is no ORDER BY.
     */
    public static final String SELECT_PARTY_BUSINESS_CROSS_REFERENCE =
            " PBL_LOOKUP_KEY, PBL_PBU_PARTY_BUSINESS_ID, PBL_SIL_SYS_INST_CLICODE, " +
                    "PBL_INPUT_TIME, PBL_INPUT_BY FROM FR_PARTY_BUSINESS_LOOKUP " +
                    "WHERE PBL_PBU_PARTY_BUSINESS_ID = {1}";

    /**
     * Will check unique values for:
     * FR_PARTY_BUSINESS
     * FR_AUTH_PARTY_BUSINESS
     */
    public static final String CHECK_UNIQUE_PARTY_BUSINESS =
            "select top 1 id from ( " +
                    "select pbu_party_business_id as ID from "+DatabaseUserName.getFdr()+".fr_party_business " +
                    "where UPPER(pbu_name) = UPPER(''{0}'') " +

                    "union " +

                    "select pbua_party_business_id as ID " +
                    "from "+DatabaseUserName.getFdr()+".fr_auth_party_business " +
                    "where UPPER(pbua_name) = UPPER(''{1}'') " +
                    "  and pbua_ins_upd_del_flag = ''I''" +
                    "  and ( pbua_auth_status is null or pbua_auth_status = ''U'')) sel1";

    /**
     * Will check unique values for:
     * FR_PARTY_BUSINESS
     * FR_AUTH_PARTY_BUSINESS
     * {1} excludes the use of this ID makes it possible to update without getting
     * a unique error
     */
    public static final String CHECK_UNIQUE_PARTY_BUSINESS_CLIENT_CODE =
            "select top 1 id from ( " +
                    "select pbu_party_business_id as ID from "+DatabaseUserName.getFdr()+".fr_party_business " +
                    "where pbu_party_bus_client_code = ''{0}'' " +
                    "  and pbu_party_business_id <> {1} " +

                    "union " +

                    "select pbua_party_business_id as ID " +
                    "from "+DatabaseUserName.getFdr()+".fr_auth_party_business " +
                    "where pbua_party_bus_client_code = ''{2}'' " +
                    "  and pbua_ins_upd_del_flag = ''I''" +
                    "  and ( pbua_auth_status is null or pbua_auth_status = ''U'')) sel1";

    /**
     * Will check unique values for:
     * * FR_PARTY_BUSINESS_LOOKUP
     * * T_UI_STATIC_AUTH_CTL
     * * FR_AUTH_PARTY_BUSINESS_LOOKUP
     */
    public static final String CHECK_UNIQUE_PARTY_BUSINESS_LOOKUP =
            "SELECT TOP 1 ID FROM " +
                    "( SELECT PBL_PBU_PARTY_BUSINESS_ID AS ID " +
                    "FROM "+DatabaseUserName.getFdr()+".FR_PARTY_BUSINESS_LOOKUP " +
                    "WHERE PBL_LOOKUP_KEY = ''{0}'' " +
                    "   AND PBL_SIL_SYS_INST_CLICODE = ''{1}'' " +
                    "UNION " +
                    "SELECT PBLA_PBU_PARTY_BUSINESS_ID AS ID " +
                    "FROM "+DatabaseUserName.getGui()+".T_UI_STATIC_AUTH_CTL, "+DatabaseUserName.getFdr()+".FR_AUTH_PARTY_BUSINESS_LOOKUP " +
                    "WHERE sac_auth_table_name = ''FR_AUTH_PARTY_BUSINESS_LOOKUP'' " +
                    "\tAND SAC_AUTH_TABLE_ROW_ID = PBLA_AUTH_ID " +
                    "\tAND SAC_STATUS = ''N'' " +
                    "   AND PBLA_LOOKUP_KEY = ''{2}'' " +
                    "   AND PBLA_SIL_SYS_INST_CLICODE = ''{3}'') sel1 ";


    /**
     * UNION merges lookup keys that appear both live and pending, so each key counts once. Slots
     * {0} and {1} both take the business id, unquoted.
     */
    public static final String COUNT_PARTY_BUSINESS_CLIENT_STATIC_INSTANCES =
            "SELECT COUNT(*) FROM " +
                    "(SELECT PBL_LOOKUP_KEY AS LOOKUP_KEY FROM "+DatabaseUserName.getFdr()+".FR_PARTY_BUSINESS_LOOKUP " +
                    "WHERE PBL_SIL_SYS_INST_CLICODE = ''Client Static'' " +
                    "\tAND PBL_PBU_PARTY_BUSINESS_ID = {0} " +

                    "UNION " +

                    "SELECT  PBLA_LOOKUP_KEY AS LOOKUP_KEY " +
                    "FROM "+DatabaseUserName.getGui()+".T_UI_STATIC_AUTH_CTL, "+DatabaseUserName.getFdr()+".FR_AUTH_PARTY_BUSINESS_LOOKUP " +
                    "\tWHERE sac_auth_table_name = ''FR_AUTH_PARTY_BUSINESS_LOOKUP'' " +
                    "\tAND SAC_AUTH_TABLE_ROW_ID = PBLA_AUTH_ID  " +
                    "\tAND SAC_STATUS = ''N'' " +
                    "\tAND PBLA_PBU_PARTY_BUSINESS_ID = {1} " +
                    "\tAND PBLA_SIL_SYS_INST_CLICODE = ''Client Static'' ) sel1 ";


    /**
     * Slot {0} is quoted, so the id is passed as a text literal. Only live businesses are counted.
     */
    public static final String SELECT_COUNT_PARTY_BUSINESS_ID =
            "SELECT COUNT(*) FROM FR_PARTY_BUSINESS WHERE PBU_PARTY_BUSINESS_ID = ''{0}'' ";

    /**
     * Case-insensitive match on active businesses. Codes that differ only in case can return
     * several ids.
     */
    public static final String GET_PARTY_BUSINESS_ID_BY_CLIENT_CODE = "select PBU_PARTY_BUSINESS_ID as ID from "+DatabaseUserName.getFdr()+".FR_PARTY_BUSINESS "+
            "where UPPER(PBU_PARTY_BUS_CLIENT_CODE) = UPPER(''{0}'') "+
            "  and PBU_ACTIVE = ''A'' ";


    // Procedure Names//////////////////////////////////////////////////////////////////////////////////////


    public static final String DELETE_PARTY_BUSINESS_CROSS_REFERENCES_PROC_NAME = DatabaseUserName.getGui()+".pr_ui_delete_party_bus_lkup";

    /**
     * The business maintenance procedures, including this one, sit in the GUI schema.
     */
    public static final String ADD_PARTY_BUSINESS_CROSS_REFERENCE_PROC_NAME = DatabaseUserName.getGui()+".pr_ui_insert_party_bus_lkup";

    /**
     * Procedure name only.
     */
    public static final String ADD_PARTY_BUSINESS_PROC_NAME = DatabaseUserName.getGui()+".pr_ui_insert_party_bus";

    /**
     * Procedure name only, with no argument list.
     */
    public static final String UPDATE_PARTY_BUSINESS_PROC_NAME = DatabaseUserName.getGui()+".pr_ui_update_party_bus";

    /**
     * Same form as the names above.
     */
    public static final String DELETE_PARTY_BUSINESS_PROC_NAME = DatabaseUserName.getGui()+".pr_ui_delete_party_bus";

    //  CALENDAR INFORMATION  ///////
    public static final String SELECT_CALENDAR_BASE =
            "SELECT " +
                    "CA_CALENDAR_NAME, " +
                    "       CA_CALENDAR_CLICODE, " +
                    "       CA_CALENDAR_DESC, " +
                    "       CA_ACTIVE, " +
                    "       CA_INPUT_BY, " +
                    "       CA_AUTH_BY, " +
                    "       CA_AUTH_STATUS, " +
                    "       CA_INPUT_TIME, " +
                    "       CA_VALID_FROM, " +
                    "       CA_VALID_TO, " +
                    "       CA_DELETE_TIME, " +
                    "       CA_CACHED_FIRST_DAY, " +
                    "       CA_CACHED_LAST_DAY, " +
                    "       CA_CACHED_WORK_DAY_FRST_DAY, " +
                    "       CA_CACHED_WORK_DAY_PERIOD, " +
                    "       CA_CACHED_WORK_DAY_PER_LEN, " +
                    "       CASE WHEN CAW_SATURDAY = 1 AND CAW_SUNDAY = 1 THEN 1 ELSE 0 END " +
                    "  FROM "+DatabaseUserName.getFdr()+".FR_CALENDAR " +
                    "    LEFT OUTER JOIN "+DatabaseUserName.getFdr()+".FR_CALENDAR_WEEK " +
                    "      ON CAW_CA_CALENDAR_NAME = CA_CALENDAR_NAME ";

    /**
     * Leading space lets it follow the base or a WHERE clause. Kept separate so filters can be
     * placed before it.
     */
    public static final String CALENDAR_ORDER_BY =
            " ORDER BY CA_CALENDAR_NAME ";

    /**
     * Returns every calendar without a filter. The last column is 1 only when both weekend flags
     * equal 1. If a calendar has no FR_CALENDAR_WEEK row, both flags are NULL, the comparison
     * fails and the value is 0. The ordering is not included here; CALENDAR_ORDER_BY supplies it.
     */
    public static final String SELECT_CALENDARS =
            SELECT_CALENDAR_BASE;

    /**
     * One positional ? for the calendar name. The left join keeps a calendar that has no week row.
     */
    public static final String GET_CALENDAR =
            SELECT_CALENDAR_BASE +
                    " WHERE CA_CALENDAR_NAME = ?";

    //  HOLIDAY INFORMATION  ///////
    public static final String SELECT_HOLIDAY_BASE =
            "SELECT " +
                    "HD_CA_CALENDAR_NAME, " +
                    "       HD_HOLIDAY_DATE, " +
                    "       HD_ACTIVE, " +
                    "       HD_INPUT_BY, " +
                    "       HD_AUTH_BY, " +
                    "       HD_AUTH_STATUS, " +
                    "       HD_INPUT_TIME, " +
                    "       HD_VALID_FROM, " +
                    "       HD_VALID_TO, " +
                    "       HD_DELETE_TIME, " +
                    "       HD_DAY_TYPE, " +
                    "       HD_COMMENT " +
                    "  FROM "+DatabaseUserName.getFdr()+".FR_HOLIDAY_DATE ";

    /**
     * Three ? parameters in order: calendar name, month and year as integers. Each date part is
     * formatted to text and then cast to INTEGER, so month 3 matches text '03'. The single quotes
     * inside FORMAT show this runs without MessageFormat.
     */
    public static final String SELECT_HOLIDAYS =
            SELECT_HOLIDAY_BASE +
                    " WHERE HD_CA_CALENDAR_NAME = ?" +
                    "   AND CAST(CAST(CAST(HD_HOLIDAY_DATE AS FORMAT 'MM') AS CHAR(2)) AS INTEGER)= ? " +
                    "   AND CAST(CAST(CAST(HD_HOLIDAY_DATE AS FORMAT 'YYYY') AS CHAR(4)) AS INTEGER) = ? " +
                    " ORDER BY HD_CA_CALENDAR_NAME, HD_HOLIDAY_DATE ";

    /**
     * Matches one day. The bound value is cast to DATE, so the second ? may be any value Teradata
     * can cast to a date.
     */
    public static final String GET_HOLIDAY =
            SELECT_HOLIDAY_BASE +
                    " WHERE HD_CA_CALENDAR_NAME = ?" +
                    "   AND CAST(HD_HOLIDAY_DATE AS DATE) = CAST(? AS DATE)";

    /**
     * Fifteen ? parameters: fourteen SET values, then the current name for the WHERE clause. Only
     * the first is guarded: binding NULL there keeps the existing name. Every other column takes
     * the bound value even when it is NULL.
     */
    public static final String UPDATE_CALENDAR =
            "UPDATE "+DatabaseUserName.getFdr()+".FR_CALENDAR "+
                    "   SET CA_CALENDAR_NAME = COALESCE(?,CA_CALENDAR_NAME), " +
                    "       CA_CALENDAR_CLICODE = ?," +
                    "       CA_CALENDAR_DESC = ?," +
                    "       CA_ACTIVE = ?," +
                    "       CA_AUTH_BY = ?," +
                    "       CA_AUTH_STATUS = ?," +
                    "       CA_VALID_FROM = ?," +
                    "       CA_VALID_TO = ?," +
                    "       CA_DELETE_TIME = ?," +
                    "       CA_CACHED_FIRST_DAY = ?," +
                    "       CA_CACHED_LAST_DAY = ?," +
                    "       CA_CACHED_WORK_DAY_FRST_DAY = ?," +
                    "       CA_CACHED_WORK_DAY_PERIOD = ?," +
                    "       CA_CACHED_WORK_DAY_PER_LEN = ?" +
                    " WHERE CA_CALENDAR_NAME = ?";

    /**
     * Three named parameters: :active, :deleteTime and :calName. Only those two columns change.
     */
    public static final String UPDATE_CALENDAR_AFTER_DELETE =
            "UPDATE "+DatabaseUserName.getFdr()+".FR_CALENDAR SET " +
                    "   CA_ACTIVE = :active," +
                    "   CA_DELETE_TIME = :deleteTime " +
                    " WHERE CA_CALENDAR_NAME = :calName";

    /**
     * Nine ? parameters: the comment, seven day flags from Monday to Sunday, then the calendar
     * name. The weekend flags set here feed the last column of SELECT_CALENDAR_BASE.
     */
    public static final String UPDATE_WEEK =
            "UPDATE " + DatabaseUserName.getFdr() + ".FR_CALENDAR_WEEK "
                    + "SET CAW_COMMENT = ?,"
                    + "    CAW_MONDAY = ?,"
                    + "    CAW_TUESDAY = ?,"
                    + "    CAW_WEDNESDAY = ?,"
                    + "    CAW_THURSDAY = ?,"
                    + "    CAW_FRIDAY = ?,"
                    + "    CAW_SATURDAY = ?,"
                    + "    CAW_SUNDAY = ? "
                    + "WHERE CAW_CA_CALENDAR_NAME = ?";

    /**
     * Twelve columns and twelve ? parameters map one to one in the order listed. No value is
     * defaulted by the SQL.
     */
    public static final String INSERT_HOLIDAY =
            "INSERT INTO " + DatabaseUserName.getFdr() + ".FR_HOLIDAY_DATE "
                    + "(HD_CA_CALENDAR_NAME,HD_HOLIDAY_DATE,HD_ACTIVE,HD_INPUT_BY,HD_AUTH_BY,"
                    + " HD_AUTH_STATUS,HD_INPUT_TIME,HD_VALID_FROM,HD_VALID_TO,HD_DELETE_TIME,"
                    + " HD_DAY_TYPE,HD_COMMENT) "
                    + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";

    /**
     * Ten ? parameters. The eight SET values come first, then the calendar name and holiday date,
     * which together pick the row. The date is compared directly, without the CAST used in
     * GET_HOLIDAY.
     */
    public static final String UPDATE_HOLIDAY =
            "UPDATE " + DatabaseUserName.getFdr() + ".FR_HOLIDAY_DATE "
                    + "   SET HD_ACTIVE = ?,"
                    + "       HD_AUTH_BY = ?,"
                    + "       HD_AUTH_STATUS = ?,"
                    + "       HD_VALID_FROM = ?,"
                    + "       HD_VALID_TO = ?,"
                    + "       HD_DELETE_TIME = ?,"
                    + "       HD_DAY_TYPE = ?,"
                    + "       HD_COMMENT = ?"
                    + " WHERE HD_CA_CALENDAR_NAME = ?"
                    + "   AND HD_HOLIDAY_DATE = ?";

    /**
     * Lists party businesses whose party type id is '9', with value id and label id, " - ", name.
     * There is no ORDER BY.
     */
    public static final String SELECT_ENTITIES =
            "select pbu_party_business_id, pbu_party_business_id||' - '||pbu_name from " + DatabaseUserName.getFdr() + ".fr_party_business "
                    + "where pbu_pt_party_type_id = '9'";

    /**
     * Sorts 'Client Static' first, then the other systems by id, through a CASE that gives it key
     * 1 and every other id key 2.
     */
    public static final String SELECT_SOURCE_SYSTEM =
            "SELECT SI_SYS_INST_ID, SI_SYS_INST_NAME FROM " + DatabaseUserName.getGui() + ".vw_ui_source_system "
                    + "ORDER BY case si_sys_inst_id when 'Client Static' then 1 else 2 end, si_sys_inst_id";

    /**
     * Reads a GUI-schema view with no ORDER BY, so row order is not fixed.
     */
    public static final String SELECT_MADJ_SOURCE_SYSTEM =
            "SELECT SI_SYS_INST_ID, SI_SYS_INST_NAME "
            + "FROM " + DatabaseUserName.getGui() + ".vw_ui_madj_source_system";

    /**
     * Dropdown with value id and label id, " - ", full name, ordered by name.
     */
    public static final String SELECT_BRANCHES_LIST =
            "SELECT BR_BRANCH_ID, BR_BRANCH_ID||' - '||BR_BRANCH_FULL_NAME FROM FR_BRANCH " +
            "ORDER BY BR_BRANCH_FULL_NAME";

    /**
     * The branch id in slot {0} is quoted and compared as text. A result of 0 means no such
     * branch.
     */
    public static final String SELECT_COUNT_BR_ID =
            "SELECT COUNT(*) FROM FR_BRANCH WHERE BR_BRANCH_ID = ''{0}'' ";

    /**
     * Currency dropdown ordered by id. Single quotes, so no formatting step.
     */
    public static final String SELECT_CURRENCIES =
            "SELECT CU_CURRENCY_ID, CU_CURRENCY_ID||' - '||CU_CURRENCY_NAME FROM " + DatabaseUserName.getFdr() + ".FR_CURRENCY " +
                    "ORDER BY CU_CURRENCY_ID";

    /**
     * The third column is the currency's digit count, defaulting to 2 when CU_DIGITS_AFTER_POINT
     * is NULL. The doubled quotes need formatting, and slot {0} takes the currency id.
     */
    public static final String GET_CURRENCY =
            "SELECT CU_CURRENCY_ID, CU_CURRENCY_ID||'' - ''||CU_CURRENCY_NAME, CASE WHEN CU_DIGITS_AFTER_POINT IS NULL THEN 2 ELSE CU_DIGITS_AFTER_POINT END FROM " + DatabaseUserName.getFdr() + ".FR_CURRENCY " +
                    "WHERE CU_CURRENCY_ID = ''{0}''";

    /**
     * Countries ordered by name, with the id as the value column.
     */
    public static final String SELECT_COUNTRIES =
            "SELECT CO_COUNTRY_ID, CO_COUNTRY_NAME " +
                    "FROM FR_COUNTRY " +
                    "ORDER BY CO_COUNTRY_NAME";

    /**
     * Cities with label id, " - ", name, ordered by name.
     */
    public static final String SELECT_CITIES =
            "SELECT CI_CITY_ID, CI_CITY_ID||' - '||CI_CITY_NAME " +
                    "FROM FR_CITY " +
                    "ORDER BY CI_CITY_NAME";

    /**
     * Codes of the type in slot {0}, quoted, ordered by id and then description. The separator
     * quotes are doubled, so formatting is needed.
     */
    public static final String SELECT_GENERAL_CODES =
            "SELECT GC_GENERAL_CODE_ID, GC_GENERAL_CODE_ID||'' - ''||GC_DESCRIPTION FROM " + DatabaseUserName.getFdr() + ".FR_GENERAL_CODES " +
                    "WHERE GC_GCT_CODE_TYPE_ID = ''{0}'' " +
                    "ORDER BY GC_GENERAL_CODE_ID,GC_DESCRIPTION";

    /**
     * One code by type {0} and id {1}. Both are quoted, and both are needed to single out the row.
     */
    public static final String GET_GENERAL_CODE =
            "SELECT GC_GENERAL_CODE_ID, GC_DESCRIPTION " +
                    "  FROM " + DatabaseUserName.getFdr() + ".FR_GENERAL_CODES " +
                    " WHERE GC_GCT_CODE_TYPE_ID = ''{0}'' " +
                    "   AND GC_GENERAL_CODE_ID = ''{1}'' ";

    /**
     * Code type dropdown ordered by id. Single quotes, so it runs as is.
     */
    public static final String SELECT_GENERAL_CODE_TYPES =
            "SELECT GCT_CODE_TYPE_ID, GCT_CODE_TYPE_ID||' - '||GCT_CODE_TYPE_NAME FROM " + DatabaseUserName.getFdr() + ".FR_GENERAL_CODE_TYPES " +
                    "ORDER BY GCT_CODE_TYPE_ID,GCT_CODE_TYPE_NAME";

    /**
     * Excludes the party in slot {0} itself, so a party is never offered as its own guarantor.
     */
    public static final String SELECT_PARTY_LEGAL_GUARANTORS =
            "SELECT PL_PARTY_LEGAL_ID, PL_PARTY_LEGAL_ID||'' - ''||PL_FULL_LEGAL_NAME " +
                    "FROM FR_PARTY_LEGAL " +
                    "WHERE PL_PARTY_LEGAL_ID <> {0} " +
                    "ORDER BY PL_FULL_LEGAL_NAME";

    /**
     * Active party types. The third column carries the type's client code beside the value and
     * label.
     */
    public static final String SELECT_PARTY_TYPES =
            "SELECT PT_PARTY_TYPE_ID, PT_PARTY_TYPE_ID||' - '||PT_PARTY_TYPE_NAME, PT_PARTY_TYPE_CLIENT_CODE " +
                    " FROM FR_PARTY_TYPE " +
                    "WHERE PT_ACTIVE = 'A' " +
                    "ORDER BY PT_PARTY_TYPE_NAME";

    /**
     * Active tax categories with label id, " - ", name, ordered by id.
     */
    public static final String SELECT_TAX_CATEGORIES =
            "SELECT TX_TAX_CATEGORY_TYPE_ID, TX_TAX_CATEGORY_TYPE_ID||' - '||TX_TAX_CATEGORY_TYPE_NAME " +
                    "FROM FR_TAX_CATEGORY " +
                    "WHERE TX_ACTIVE = 'A' " +
                    "ORDER BY TX_TAX_CATEGORY_TYPE_ID";

    /**
     * Case-insensitive name check. The live table is searched without excluding any id. The
     * authorisation side counts only rows with status 'U', so rows with a NULL status are not
     * matched here, unlike the client code check below.
     */
    public static final String CHECK_UNIQUE_PARTY_LEGAL =
            "select top 1 id from ( select pl_party_legal_id as ID from " + DatabaseUserName.getFdr() + ".fr_party_legal " +
                    "where UPPER(pl_full_legal_name) = UPPER(''{0}'') " +
                    "union " +
                    "select pla_party_legal_id as ID " +
                    "from " + DatabaseUserName.getFdr() + ".fr_auth_party_legal " +
                    "where UPPER(pla_full_legal_name) = UPPER(''{1}'') " +
                    "and pla_auth_status = ''U''" +
                    ") sel1";

    /**
     * Slot {1} excludes the party being edited. Pending rows count only for inserts with status
     * NULL or 'U'. The match is exact, with no UPPER. No row means the code is free.
     */
    public static final String CHECK_UNIQUE_PARTY_LEGAL_CLIENT_CODE =
            "select top 1 id from ( select pl_party_legal_id as ID from " + DatabaseUserName.getFdr() + ".fr_party_legal " +
                    "where pl_party_legal_clicode = ''{0}'' " +
                    "  and pl_party_legal_id <> {1} " +
                    "union " +
                    "select pla_party_legal_id as ID " +
                    "from " + DatabaseUserName.getFdr() + ".fr_auth_party_legal " +
                    "where pla_party_legal_clicode = ''{2}'' " +
                    "  and pla_ins_upd_del_flag = ''I''" +
                    "  and (pla_auth_status is null or pla_auth_status = ''U'')" +
                    ") sel1";

    /**
     * Case-insensitive match on active parties. Codes that differ only in case may return several
     * ids.
     */
    public static final String GET_PARTY_LEGAL_ID_BY_CLIENT_CODE =
            "select pl_party_legal_id as ID from " + DatabaseUserName.getFdr() + ".fr_party_legal " +
                    "where UPPER(pl_party_legal_clicode) = UPPER(''{0}'') " +
                    "  and PL_ACTIVE = ''A'' ";

    /**
     * A row means the lookup key and system pair is already used, either live (slots {0}, {1}) or
     * as a pending control row (slots {2}, {3}). TOP 1 keeps one id.
     */
    public static final String CHECK_UNIQUE_PARTY_LEGAL_LOOKUP =
            "SELECT TOP 1 ID FROM ( SELECT PLL_PL_PARTY_LEGAL_ID AS ID FROM " + DatabaseUserName.getFdr() + ".FR_PARTY_LEGAL_LOOKUP " +
                    "WHERE PLL_LOOKUP_KEY = ''{0}'' " +
                    "\tAND PLL_SIL_SYS_INST_CLICODE = ''{1}'' " +
                    "UNION " +
                    "SELECT PLLA_PL_PARTY_LEGAL_ID AS ID " +
                    "FROM " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " + DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_LEGAL_LOOKUP " +
                    "\tWHERE sac_auth_table_name = ''FR_AUTH_PARTY_LEGAL_LOOKUP'' " +
                    "\tAND SAC_AUTH_TABLE_ROW_ID = PLLA_AUTH_ID  " +
                    "\tAND SAC_STATUS = ''N'' " +
                    "\tAND PLLA_LOOKUP_KEY = ''{2}'' " +
                    "\tAND PLLA_SIL_SYS_INST_CLICODE = ''{3}'') sel1";

    /**
     * UNION merges keys found both live and pending before the count. Slots {0} and {1} take the
     * party id, quoted.
     */
    public static final String COUNT_PARTY_LEGAL_CLIENT_STATIC_INSTANCES =
            "SELECT COUNT(*) FROM (SELECT PLL_LOOKUP_KEY AS LOOKUP_KEY FROM " + DatabaseUserName.getFdr() + ".FR_PARTY_LEGAL_LOOKUP " +
                    "WHERE PLL_SIL_SYS_INST_CLICODE = ''Client Static'' " +
                    "\tAND PLL_PL_PARTY_LEGAL_ID = ''{0}'' " +
                    "UNION " +
                    "SELECT  PLLA_LOOKUP_KEY AS LOOKUP_KEY " +
                    "FROM " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " + DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_LEGAL_LOOKUP " +
                    "\tWHERE sac_auth_table_name = ''FR_AUTH_PARTY_LEGAL_LOOKUP'' " +
                    "\tAND SAC_AUTH_TABLE_ROW_ID = PLLA_AUTH_ID  " +
                    "\tAND SAC_STATUS = ''N'' " +
                    "\tAND PLLA_PL_PARTY_LEGAL_ID = ''{1}'' " +
                    "\tAND PLLA_SIL_SYS_INST_CLICODE = ''Client Static'' ) sel1";

    /**
     * A row means the party already holds an active category in that class, or has one pending.
     * The pair is party {0}, class {1} for the live table and {2}, {3} for the pending side, so
     * each party holds at most one category per class.
     */
    public static final String CHECK_UNIQUE_INDUSTRY_CATEGORY =
            "SELECT TOP 1 ID FROM ( SELECT PIC_PL_PARTY_LEGAL_ID AS ID  FROM " + DatabaseUserName.getFdr() + ".FR_PARTY_IND_CATEGORY " +
                    "WHERE PIC_PL_PARTY_LEGAL_ID = ''{0}'' " +
                    "AND PIC_IC_CC_CATEGORY_CLASS_ID = ''{1}'' " +
                    "AND PIC_ACTIVE = ''A'' " +
                    "UNION " +
                    "SELECT PIC_PL_PARTY_LEGAL_ID AS ID " +
                    "FROM\t" + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " +
                    "       " + DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_IND_CAT " +
                    "WHERE " +
                    "\tsac_auth_table_name = ''FR_AUTH_PARTY_IND_CAT'' " +
                    "\tAND SAC_AUTH_TABLE_ROW_ID = PIC_AUTH_ID " +
                    "\tAND SAC_STATUS = ''N'' " +
                    "   AND PIC_PL_PARTY_LEGAL_ID = ''{2}'' " +
                    "\tAND PIC_IC_CC_CATEGORY_CLASS_ID = ''{3}'' " +
                    ") sel1";

    /**
     * The category client code in slot {0} is checked against active live rows, and slot {1}
     * against pending ones. The party is not part of the match, so the code must be unique across
     * all parties.
     */
    public static final String CHECK_UNIQUE_INDUSTRY_CATEGORY_CLICODE =
            "SELECT TOP 1 ID FROM ( SELECT PIC_PL_PARTY_LEGAL_ID AS ID  FROM " + DatabaseUserName.getFdr() + ".FR_PARTY_IND_CATEGORY " +
                    "WHERE PIC_PARTY_IND_CAT_CLICODE = ''{0}'' " +
                    "AND PIC_ACTIVE = ''A'' " +
                    "UNION " +
                    "SELECT PIC_PL_PARTY_LEGAL_ID AS ID " +
                    "FROM\t" + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " +
                    "       " + DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_IND_CAT " +
                    "WHERE " +
                    "\tsac_auth_table_name = ''FR_AUTH_PARTY_IND_CAT'' " +
                    "\tAND SAC_AUTH_TABLE_ROW_ID = PIC_AUTH_ID " +
                    "\tAND SAC_STATUS = ''N'' " +
                    "   AND PIC_PARTY_IND_CAT_CLICODE = ''{1}'' " +
                    ") sel1";

    /**
     * Same shape as CHECK_UNIQUE_INDUSTRY_CATEGORY except that the live branch looks for
     * PIC_ACTIVE = 'I'. A row therefore means an inactive or pending category exists for that
     * party and class.
     */
    public static final String CHECK_INDUSTRY_CATEGORY_EXIST =
        "SELECT TOP 1 ID FROM ( SELECT PIC_PL_PARTY_LEGAL_ID AS ID  FROM " + DatabaseUserName.getFdr() + ".FR_PARTY_IND_CATEGORY " +
                "WHERE PIC_PL_PARTY_LEGAL_ID = ''{0}'' " +
                "AND PIC_IC_CC_CATEGORY_CLASS_ID = ''{1}'' " +
                "AND PIC_ACTIVE = ''I'' " +
                "UNION " +
                "SELECT PIC_PL_PARTY_LEGAL_ID AS ID " +
                "FROM\t" + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " +
                "       " + DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_IND_CAT " +
                "WHERE " +
                "\tsac_auth_table_name = ''FR_AUTH_PARTY_IND_CAT'' " +
                "\tAND SAC_AUTH_TABLE_ROW_ID = PIC_AUTH_ID " +
                "\tAND SAC_STATUS = ''N'' " +
                "   AND PIC_PL_PARTY_LEGAL_ID = ''{2}'' " +
                "\tAND PIC_IC_CC_CATEGORY_CLASS_ID = ''{3}'' " +
                ") sel1";

    /**
     * Twelve ? parameters fill every column, including the timestamp, status and authoriser
     * fields. This differs from the GL control inserts, which take the time from current_timestamp
     * and fix the status at 'N'.
     */
    public static final String INSERT_AUTHORISATIONS_HEADER =
            "INSERT INTO " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL "
                    + "(SAC_TIMESTAMP,SAC_USER_ID,SAC_ACTION_TYPE,"
                    + " SAC_AUTH_TABLE_NAME, SAC_AUTH_TABLE_PK_COL_NAME, SAC_AUTH_TABLE_ROW_ID,"
                    + " SAC_CHANGE_DESCRIPTION,SAC_CURRENT_BUSINESS_DATE,SAC_STATUS,SAC_FAILURE_REASON,"
                    + " SAC_AUTHORISER_ID,SAC_AUTHORISED_TIME) "
                    + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";

    /**
     * Fragment without SELECT over the FDR authorisation view. TABLE_NAME_KEY repeats the table
     * name in lower case, giving a case-free key beside the original.
     */
    public static final String SELECT_AUTHORISATIONS_HEADER =
            " SAC_AUTH_ID,        "
                    + "SAC_TABLE_NAME, "
                    + "\tlower(SAC_TABLE_NAME) TABLE_NAME_KEY,        "
                    + "SAC_PK_COL_NAME,        "
                    + "SAC_TABLE_ID,        "
                    + "SAC_DESCRIPTION,        "
                    + "SAC_CHANGED_VALUES,        "
                    + "SAC_ACTION_TYPE,        "
                    + "SAC_STATUS,        "
                    + "SAC_BUSINESS_DATE,        "
                    + "SAC_FAILURE_REASON,        "
                    + "SAC_CREATED_ON,        "
                    + "SAC_CREATED_BY,        "
                    + "SAC_AUTHORISED_BY,        "
                    + "SAC_AUTHORISE_ON "
                    + "  FROM " + DatabaseUserName.getFdr() + ".FRV_STATIC_DATA_AUTH ";

    /**
     * Pending rows ('N') sort first, then 'A', then any other status, each group ordered by
     * creation time. Ties are broken by table name and then action, with 'I' before 'U' before the
     * rest. Two rows with the same status and time therefore order by table.
     */
    public static final String SELECT_AUTHORISATIONS_FOOTER =
            " ORDER BY CASE SAC_STATUS WHEN 'N' THEN 1 WHEN 'A' THEN 2 ELSE 3 END, "
                    + "SAC_CREATED_ON, "
                    + "SAC_TABLE_NAME, "
                    + "CASE SAC_ACTION_TYPE WHEN 'I' THEN 1 WHEN 'U' THEN 2 ELSE 3 END ";

    /**
     * Slot {0} is the group code, quoted. The left join means a group with no matching global
     * parameter row returns a NULL date.
     */
    public static final String SELECT_CURRENT_BUSINESS_DATE_FOR_ENTITY =
            "SELECT GP_TODAYS_BUS_DATE FROM FR_LPG_CONFIG "
                    + "LEFT JOIN FR_GLOBAL_PARAMETER "
                    + "\tON LC_LPG_ID=LPG_ID WHERE LC_GRP_CODE=''{0}''";

    /**
     * Any row returned means the hierarchy client code is taken. Slot {1} excludes the type being
     * edited, and pending rows count only with status 'U'. UNION ALL with no TOP 1 can return
     * several rows, so the caller checks for any row, not a count.
     */
    public static final String CHECK_HIERARCHY_TYPE_CLIENT_CODE =
            "SELECT OHT_ORG_HIER_CLIENT_CODE FROM " + DatabaseUserName.getFdr() + ".FR_ORG_HIERARCHY_TYPE " +
                    "WHERE OHT_ORG_HIER_CLIENT_CODE = ''{0}'' and OHT_ORG_HIER_TYPE_ID <> {1} " +
                    "union all " +
                    "select OHTA_ORG_HIER_CLIENT_CODE " +
                    "from " + DatabaseUserName.getFdr() + ".FR_AUTH_ORG_HIERARCHY_TYPE " +
                    "where OHTA_ORG_HIER_CLIENT_CODE = ''{2}'' " +
                    "and OHTA_AUTH_STATUS = ''U''";


    /**
     * A row means the party already has another active address of type '5', live or pending with
     * status 'U'. The address code in slots {1} and {3} is excluded. UNION returns at most one row
     * of 1. Slots {0} and {2} both take the party id.
     */
    public static final String CHECK_DUPLICATE_LEI_REGISTERED_ADDRESS =
            "select 1 AS AD from fr_auth_address where ADA_PL_PARTY_LEGAL_ID = ''{0}'' and ADA_AUTH_STATUS = ''U'' and ADA_ADDRESS_CLICODE <> ''{1}'' and ADA_AT_ADDRESS_TYPE_ID = ''5'' and ADA_ACTIVE = ''A'' union select 1 AS AD from fr_address where AD_PL_PARTY_LEGAL_ID = ''{2}'' and AD_ADDRESS_CLICODE <> ''{3}'' and AD_AT_ADDRESS_TYPE_ID = ''5'' and AD_ACTIVE = ''A'' ";


    /**
     * Active document types with value id and label client code, " - ", name. There is no ORDER
     * BY, so row order is not fixed.
     */
    public static final String SELECT_DOCUMENT_TYPES =
            "SELECT dty_document_type_id, dty_doc_type_clicode||' - '||dty_document_type_name FROM fr_document_type WHERE dty_active = 'A'";

}
