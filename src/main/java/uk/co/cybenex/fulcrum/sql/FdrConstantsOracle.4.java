package uk.co.cybenex.fulcrum.sql;

public interface FdrConstantsOracle
{

	String SELECT_LOOKUP_AUDIT =
		"SELECT AL_ACCOUNT_LOOKUP_IDA, AL_POSTING_CODE, AL_LOOKUP_1, AL_LOOKUP_2, AL_LOOKUP_3, AL_LOOKUP_4, "
			+ "AL_LOOKUP_5, AL_LOOKUP_6, AL_LOOKUP_7, AL_LOOKUP_8, AL_LOOKUP_9, AL_LOOKUP_10, AL_LOOKUP_11, AL_LOOKUP_12, "
			+ "AL_LOOKUP_13, AL_LOOKUP_14, AL_LOOKUP_15, AL_LOOKUP_16, AL_LOOKUP_17, AL_LOOKUP_18, AL_LOOKUP_19, "
			+ "AL_LOOKUP_20, AL_CCY, AL_ACCOUNT, AL_VALID_FROM, AL_VALID_TO, AL_ACTIVE, AL_ACTION, AL_INPUT_BY, "
			+ "AL_INPUT_TIME, AL_DELETE_TIME, AL_AUTH_BY, AL_AUTH_STATUS AL_REP_STATUS_UPD, AL_ID "
			+ "FROM FR_ACCOUNT_LOOKUP_AUD WHERE AL_ID = ''{0}'' AND " + "ROWNUM <= TO_NUMBER("
			+ DatabaseUserName.getGui() + ".FNUI_GET_PARAMETER(''"
			+ "data.max.rows.returned" + "'')) + 1 ";

	String VALIDATE_LOOKUP_TIME_RANGE =
		  "SELECT count(*) FROM FR_ACCOUNT_LOOKUP WHERE "
		+ "AL_POSTING_CODE = ''{0}'' AND "
		+ "AL_LOOKUP_1 = ''{1}'' AND "
		+ "AL_LOOKUP_2 = ''{2}'' AND "
		+ "AL_LOOKUP_3 = ''{3}'' AND "
		+ "AL_LOOKUP_4 = ''{4}'' AND "
		+ "AL_LOOKUP_5 = ''{5}'' AND "
		+ "AL_LOOKUP_6 = ''{6}'' AND "
		+ "AL_LOOKUP_7 = ''{7}'' AND "
		+ "AL_LOOKUP_8 = ''{8}'' AND "
		+ "AL_LOOKUP_9 = ''{9}'' AND "
		+ "AL_LOOKUP_10 = ''{10}'' AND "
		+ "AL_LOOKUP_11 = ''{11}'' AND "
		+ "AL_LOOKUP_12 = ''{12}'' AND "
		+ "AL_LOOKUP_13 = ''{13}'' AND "
		+ "AL_LOOKUP_14 = ''{14}'' AND "
		+ "AL_LOOKUP_15 = ''{15}'' AND "
		+ "AL_LOOKUP_16 = ''{16}'' AND "
		+ "AL_LOOKUP_17 = ''{17}'' AND "
		+ "AL_LOOKUP_18 = ''{18}'' AND "
		+ "AL_LOOKUP_19 = ''{19}'' AND "
		+ "AL_LOOKUP_20 = ''{20}'' AND "
		+ "AL_CCY = ''{21}'' AND "
		+ "(to_date(''{22}'','yyyymmdd') < AL_VALID_TO AND "
		+ "to_date(''{24}'','yyyymmdd') > AL_VALID_FROM)";

	/**
	 * Also counts overlapping lookups held in FR_AUTH_ACCOUNT_LOOKUP with auth status 'U'.
	 */
	String VALIDATE_LOOKUP_TIME_RANGE_WITH_AUTH =
		"SELECT count(*) FROM (\n"
			+
			"SELECT AL_ID FROM\n"
			+ "FR_ACCOUNT_LOOKUP\n"
			+ "WHERE\n"
			+ "\tAL_POSTING_CODE = ''{0}''\n"
			+ "\tAND AL_LOOKUP_1 = ''{1}''\n"
			+ "\tAND AL_LOOKUP_2 = ''{2}''\n"
			+ "\tAND AL_LOOKUP_3 = ''{3}''\n"
			+ "\tAND AL_LOOKUP_4 = ''{4}''\n"
			+ "\tAND AL_LOOKUP_5 = ''{5}''\n"
			+ "\tAND AL_LOOKUP_6 = ''{6}''\n"
			+ "\tAND AL_LOOKUP_7 = ''{7}''\n"
			+ "\tAND AL_LOOKUP_8 = ''{8}''\n"
			+ "\tAND AL_LOOKUP_9 = ''{9}''\n"
			+ "\tAND AL_LOOKUP_10 = ''{10}''\n"
			+ "\tAND AL_LOOKUP_11 = ''{11}''\n"
			+ "\tAND AL_LOOKUP_12 = ''{12}''\n"
			+ "\tAND AL_LOOKUP_13 = ''{13}''\n"
			+ "\tAND AL_LOOKUP_14 = ''{14}''\n"
			+ "\tAND AL_LOOKUP_15 = ''{15}''\n"
			+ "\tAND AL_LOOKUP_16 = ''{16}''\n"
			+ "\tAND AL_LOOKUP_17 = ''{17}''\n"
			+ "\tAND AL_LOOKUP_18 = ''{18}''\n"
			+ "\tAND AL_LOOKUP_19 = ''{19}''\n"
			+ "\tAND AL_LOOKUP_20 = ''{20}''\n"
			+ "\tAND AL_CCY = ''{21}''\n"
			+ "\tAND (to_date(''{22}'','yyyymmdd') <= AL_VALID_TO AND to_date(''{23}'','yyyymmdd') >= AL_VALID_FROM)\n"
			+ "\tAND AL_ID != ''{24}''\n"
			+ "UNION\n"
			+ "\tSELECT ALA_ID AS AL_ID\n"
			+ "\tFROM\n"
			+ "\tFR_AUTH_ACCOUNT_LOOKUP\n"
			+ "\tWHERE\n"
			+ "\tALA_POSTING_CODE = ''{25}''\n"
			+ "\tAND ALA_LOOKUP_1 = ''{26}''\n"
			+ "\tAND ALA_LOOKUP_2 = ''{27}''\n"
			+ "\tAND ALA_LOOKUP_3 = ''{28}''\n"
			+ "\tAND ALA_LOOKUP_4 = ''{29}''\n"
			+ "\tAND ALA_LOOKUP_5 = ''{30}''\n"
			+ "\tAND ALA_LOOKUP_6 = ''{31}''\n"
			+ "\tAND ALA_LOOKUP_7 = ''{32}''\n"
			+ "\tAND ALA_LOOKUP_8 = ''{33}''\n"
			+ "\tAND ALA_LOOKUP_9 = ''{34}''\n"
			+ "\tAND ALA_LOOKUP_10 = ''{35}''\n"
			+ "\tAND ALA_LOOKUP_11 = ''{36}''\n"
			+ "\tAND ALA_LOOKUP_12 = ''{37}''\n"
			+ "\tAND ALA_LOOKUP_13 = ''{38}''\n"
			+ "\tAND ALA_LOOKUP_14 = ''{39}''\n"
			+ "\tAND ALA_LOOKUP_15 = ''{40}''\n"
			+ "\tAND ALA_LOOKUP_16 = ''{41}''\n"
			+ "\tAND ALA_LOOKUP_17 = ''{42}''\n"
			+ "\tAND ALA_LOOKUP_18 = ''{43}''\n"
			+ "\tAND ALA_LOOKUP_19 = ''{44}''\n"
			+ "\tAND ALA_LOOKUP_20 = ''{45}''\n"
			+ "\tAND ALA_CCY = ''{46}''\n"
			+ "\tAND (to_date(''{47}'','yyyymmdd') <= ALA_VALID_TO AND to_date(''{48}'','yyyymmdd') >= ALA_VALID_FROM)\n"
			+ "\tAND (\n"
			+ "\tALA_ID <> ''{49}''\n"
			+ "\t\tOR\n"
			+ "\tALA_ID IS NULL\t\n"
			+ "\t\t)\n"
			+ "\tAND ALA_AUTH_STATUS = 'U'\n"
			+ ")";

	// Stored procedure names
	String ADD_LOOKUP_PROC_NAME = DatabaseUserName.getGui()
		+ ".pg_ui_stat_account_lookup.pr_ui_insert_acc_lkp_dates";

	String VALIDATE_LOOKUP_TIME_RANGE_PROC_NAME = DatabaseUserName.getGui()
		+ ".pg_ui_stat_account_lookup.pr_ui_validate_acc_lkp_range";

	String UPDATE_LOOKUP_PROC_NAME = DatabaseUserName.getGui()
		+ ".pg_ui_stat_account_lookup.pr_ui_update_account_lookup";

	String DELETE_LOOKUP_PROC_NAME = DatabaseUserName.getGui()
		+ ".pg_ui_stat_account_lookup.pr_ui_delete_account_lookup";

	
	String PURGE_LOOKUP_PROC_NAME = DatabaseUserName.getGui() + ".pg_ui_stat_account_lookup.pr_ui_purge_lookups";

	// Books

	String SELECT_BOOKS_BASE = ""
		+ "SELECT BO_BOOK_ID, BO_BOOK_NAME, BO_BOOK_CLICODE, BO_BANKING_OR_TRADING, "
		+ "BO_ASSOCIATED_FUNDING, BO_BS_BOOK_STATUS_ID, BO_ACTIVE, BO_LEDGER_BOOK_CODE, "
		+ "BO_BOOK_USAGE, BO_CLIENT_TEXT1, BO_CLIENT_TEXT2, BO_CLIENT_TEXT3, "
		+ "BO_CLIENT_TEXT4, BO_CLIENT_TEXT5, "
		+ "FR_BOOK_STATUS.BS_BOOK_STATUS_NAME, BO_CLIENT_TEXT6, "
		+ "BO_CLIENT_TEXT7, BO_CLIENT_TEXT8, BO_CLIENT_TEXT9, "
		+ "BO_CLIENT_TEXT10, BO_GLOBAL_BOOK_IND, BO_IAS_IND, BO_YEAR_END_CLEARDOWN, "
		+ "BO_PL_LEDGER_ENTITY_CODE, BO_CENTRAL_RET_EARNINGS_IND, BO_IPE_INTERNAL_ENTITY_ID, "
		+ "PL_FULL_LEGAL_NAME,AUTH_COUNT "
		+ "FROM FR_BOOK "

		+ "INNER JOIN FR_BOOK_STATUS "
		+ "ON FR_BOOK.BO_BS_BOOK_STATUS_ID = FR_BOOK_STATUS.BS_BOOK_STATUS_ID "

		+ "INNER JOIN FR_PARTY_LEGAL "
		+ "ON FR_BOOK.BO_PL_LEDGER_ENTITY_CODE = FR_PARTY_LEGAL.PL_PARTY_LEGAL_ID "

		+ "LEFT OUTER JOIN ("
		// Work out the authorisation counts for books
		+ "SELECT book_id, count(*) as auth_count FROM ( "
		+ "SELECT boa_book_id as book_id FROM "
		+ DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " + DatabaseUserName.getFdr() + ".FR_AUTH_BOOK "
		+ "WHERE "
		+ "sac_auth_table_name = ''FR_AUTH_BOOK'' "
		+ "AND SAC_AUTH_TABLE_ROW_ID = TO_CHAR(BOA_AUTH_ID) "
		+ "AND SAC_STATUS = ''N'' "
		+ "UNION ALL "
		+ "SELECT "
		+ "bola_bo_book_id as book_id "
		+ "FROM "
		+ DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " + DatabaseUserName.getFdr()
		+ ".FR_AUTH_BOOK_LOOKUP "
		+ "WHERE "
		+ "sac_auth_table_name = ''FR_AUTH_BOOK_LOOKUP'' "
		+ "AND SAC_AUTH_TABLE_ROW_ID = TO_CHAR(BOLA_AUTH_ID) "
		+ "AND SAC_STATUS = ''N'') "
		+ "GROUP BY "
		+ "book_id) "
		+ "ON BOOK_ID = FR_BOOK.BO_BOOK_ID ";

	String SELECT_BOOKS =
		SELECT_BOOKS_BASE
			+ "WHERE "
			+ "BO_ACTIVE = ''{0}'' "
			+ "AND ROWNUM < TO_NUMBER(" + DatabaseUserName.getGui() + ".FNUI_GET_PARAMETER(''"
			+ "data.max.rows.returned" + "'')) + 1 ";

	String SELECT_FILTERED_BOOKS = SELECT_BOOKS_BASE.replaceAll("''", "'");

	String SELECT_BOOK = SELECT_BOOKS_BASE + "WHERE BO_BOOK_ID = ''{0}''";

	String SELECT_BOOK_CROSS_REFERENCE =
		"SELECT BOL_LOOKUP_KEY, BOL_BO_BOOK_ID, BOL_SIL_SYS_INST_CLICODE, BOL_INPUT_TIME, BOL_INPUT_BY "
			+ "FROM FR_BOOK_LOOKUP WHERE BOL_BO_BOOK_ID = ''{0}''" + " AND ROWNUM <= TO_NUMBER("
			+ DatabaseUserName.getGui() + ".FNUI_GET_PARAMETER(''"
			+ "data.max.rows.returned" + "'')) + 1 ";

	String SELECT_BOOK_AUDIT =
		"SELECT BO_BOOK_ID, BO_BOOK_IDA, BO_BS_BOOK_STATUS_ID, BO_IPE_INTERNAL_ENTITY_ID, "
			+ "BO_BOOK_CLICODE, BO_BOOK_NAME, BO_BANKING_OR_TRADING, BO_LEDGER_BOOK_CODE, BO_ACTIVE, "
			+ "BO_BOOK_USAGE, BO_INPUT_BY, BO_ASSOCIATED_FUNDING, BO_AUTH_BY, BO_CLIENT_TEXT1, "
			+ "BO_CLIENT_TEXT2, BO_AUTH_STATUS, BO_INPUT_TIME, BO_CLIENT_TEXT3, BO_VALID_FROM, "
			+ "BO_CLIENT_TEXT4, BO_VALID_TO, BO_CLIENT_TEXT5, BO_DELETE_TIME, "
			+ "BO_REP_SCHEMA_UPD, BO_CLIENT_TEXT6, BO_CLIENT_TEXT7, BO_CLIENT_TEXT8, "
			+ "BO_CLIENT_TEXT9, BO_CLIENT_TEXT10, BO_GLOBAL_BOOK_IND, BO_IAS_IND, "
			+ "BO_YEAR_END_CLEARDOWN, BO_PL_LEDGER_ENTITY_CODE, BO_CENTRAL_RET_EARNINGS_IND "
			+ "FROM FR_BOOK_AUD WHERE BO_BOOK_ID = ''{0}'' AND ROWNUM <= TO_NUMBER("
			+ DatabaseUserName.getGui() + ".FNUI_GET_PARAMETER(''"
			+ "data.max.rows.returned" + "'')) + 1 ";

	String SELECT_COUNT_BO_ID =
		"SELECT COUNT(*) FROM FR_BOOK WHERE BO_BOOK_ID = ''{0}'' ";

	String SELECT_BOOK_STATUSES =
		"SELECT BS_BOOK_STATUS_ID, BS_BOOK_STATUS_ID||' - '||BS_BOOK_STATUS_NAME FROM FR_BOOK_STATUS WHERE BS_ACTIVE = 'A' ORDER BY BS_BOOK_STATUS_NAME";

	String CHECK_UNIQUE_BOOK = "select id from ( "
		// Check book master table
		+ "select bo_book_id as ID from "
		+ DatabaseUserName.getFdr() + ".fr_book "
		+ "where UPPER(bo_book_name) = UPPER(''{0}'') "
		+ "union "
		// Check book txn table
		+ "select boa_book_id as ID "
		+ "from " + DatabaseUserName.getFdr() + ".fr_auth_book "
		+ "where UPPER(boa_book_name) = UPPER(''{1}'') "
		+ ") "
		+ "where rownum < 2";

	String CHECK_UNIQUE_BOOK_CLIENT_CODE = "select id from ( "
		// check book master table
		+ "select bo_book_id as ID from "
		+ DatabaseUserName.getFdr() + ".fr_book "
		+ "where UPPER(bo_book_clicode) = UPPER(''{0}'') "
		+ "  and UPPER(bo_book_id) != UPPER(''{1}'') "
		+ "union "
		// check book txn table
		+ "select boa_book_id as ID "
		+ "from " + DatabaseUserName.getFdr() + ".fr_auth_book "
		+ "where UPPER(boa_book_clicode) = UPPER(''{2}'') "
		+ "  and boa_ins_upd_del_flag = ''I'' "
		+ "  and (boa_auth_status is null or boa_auth_status = ''U'')"
		+ ") "
		+ "where rownum < 2";

	String CHECK_UNIQUE_BOOK_LOOKUP = "SELECT ID FROM "
		+ "( "
		+ "SELECT BOL_BO_BOOK_ID AS ID FROM "
		+ DatabaseUserName.getFdr() + ".FR_BOOK_LOOKUP "
		+ "WHERE BOL_LOOKUP_KEY = ''{0}'' "
		+ "AND BOL_SIL_SYS_INST_CLICODE = ''{1}'' "
		+ "UNION "
		+ "SELECT BOLA_BO_BOOK_ID AS ID FROM "
		+ "\t" + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, "
		+ "\t" + DatabaseUserName.getFdr() + ".FR_AUTH_BOOK_LOOKUP WHERE "
		+ "\tsac_auth_table_name = ''FR_AUTH_BOOK_LOOKUP'' "
		+ "\tAND SAC_AUTH_TABLE_ROW_ID = TO_CHAR(BOLA_AUTH_ID) "
		+ "\tAND SAC_STATUS = ''N'' "
		+ "\tAND BOLA_LOOKUP_KEY = ''{2}'' "
		+ "\tAND BOLA_SIL_SYS_INST_CLICODE = ''{3}''"
		+ ") "
		+ "WHERE ROWNUM < 2";

	String COUNT_BOOK_CLIENT_STATIC_INSTANCES = ""
		+ "SELECT COUNT(*) FROM "
		+ "("
		+ "SELECT BOL_LOOKUP_KEY AS LOOKUP_KEY FROM "
		+ DatabaseUserName.getFdr() + ".FR_BOOK_LOOKUP "
		+ "WHERE BOL_SIL_SYS_INST_CLICODE = ''Client Static'' "
		+ "AND BOL_BO_BOOK_ID = ''{0}'' "
		+ "UNION "
		+ "SELECT  BOLA_LOOKUP_KEY AS LOOKUP_KEY "
		+ "FROM "
		+ "\t" + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, "
		+ "\t" + DatabaseUserName.getFdr() + ".FR_AUTH_BOOK_LOOKUP WHERE "
		+ "\tsac_auth_table_name = ''FR_AUTH_BOOK_LOOKUP'' "
		+ "\tAND SAC_AUTH_TABLE_ROW_ID = TO_CHAR(BOLA_AUTH_ID) "
		+ "\tAND SAC_STATUS = ''N'' "
		+ "\tAND BOLA_BO_BOOK_ID = ''{1}'' "
		+ "\tAND BOLA_SIL_SYS_INST_CLICODE = ''Client Static'') ";

	// Stored procedure names
	String DELETE_BOOK_CROSS_REFERENCES_PROC_NAME = DatabaseUserName.getGui()
		+ ".pg_ui_stat_book.pr_ui_delete_book_lookup";

	String ADD_BOOK_CROSS_REFERENCE_PROC_NAME = DatabaseUserName.getGui()
		+ ".pg_ui_stat_book.pr_ui_insert_book_lookup";

	String ADD_BOOK_PROC_NAME = DatabaseUserName.getGui() + ".pg_ui_stat_book.pr_ui_insert_book";

	String UPDATE_BOOK_PROC_NAME = DatabaseUserName.getGui() + ".pg_ui_stat_book.pr_ui_update_book";

	String DELETE_BOOK_PROC_NAME = DatabaseUserName.getGui() + ".pg_ui_stat_book.pr_ui_delete_book";

	/*
		FX rate database fields
	*/
	String FXRATES_FIELD_DATE = "FR_FXRATE_DATE";
	String FXRATES_FIELD_CURRENCY_NUMER_ID = "FR_CU_CURRENCY_NUMER_ID";
	String FXRATES_FIELD_CURRENCY_DENOM_NUMER_ID = "FR_CU_CURRENCY_DENOM_ID";
	String FXRATES_FIELD_SYS_INST_ID = "FR_SI_SYS_INST_ID";
	String FXRATES_FIELD_RATE_TYPE_ID = "FR_RTY_RATE_TYPE_ID";
	String FXRATES_FIELD_PARTY_LEGAL_ID = "FR_PL_PARTY_LEGAL_ID";
	String FXRATES_FIELD_FXRATE_DATE_FWD = "FR_FXRATE_DATE_FWD";
}
