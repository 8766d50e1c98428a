/*
 * Holds the Oracle SQL text for reading, auditing and authorising party bank accounts, and builds
 * the text of the filtered account search. Most constants are assembled once at class
 * initialisation from a shared column list and a shared set of LEFT JOINs, with schema prefixes
 * taken from DatabaseUserName at that time. The uniqueness checks union the live table with
 * pending staging rows and keep at most one row through ROWNUM < 2, so any returned row means the
 * value is taken. The staging inserts are PL/SQL blocks that take a sequence value and hand it
 * back through a final out parameter. The search method writes numbered placeholders and appends
 * the matching bind values to the caller's list, so the returned text and that list must be
 * executed together.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * Has no instance state: every member is static, and the only method that builds SQL at run time
 * takes all its input as arguments, so callers never need an instance.
 */
public class PartyAccountSQLUtilsOracle 
{	
	/**
	 * Names of the live and staging tables and their id columns, plus the keyword and separator
	 * tokens. AUTHORISATION_CROSS_REF_TABLE_NAME is used both as a table name and as the quoted
	 * SAC_AUTH_TABLE_NAME literal in the lookup checks, so changing it changes both. AND_TOKEN and
	 * WHERE_TOKEN carry a space on each side, and the search method relies on these exact strings
	 * when it trims the end of the text it built.
	 */
	public static final String
	AUTHORISATION_TABLE_NAME = "FR_AUTH_PARTY_BANK_ACCOUNT",
	AUTHORISATION_ROW_ID = "PBAA_AUTH_ID",
	TABLE_NAME = "FR_PARTY_BANK_ACCOUNT",
	AUTHORISATION_CROSS_REF_TABLE_NAME = "FR_AUTH_PARTY_BANK_ACCOUNT_LOOKUP",
	AUTHORISATION_CROSS_REF_ROW_ID = "PBALA_AUTH_ID",
	CROSS_REF_TABLE_NAME = "FR_PARTY_BANK_ACCOUNT_LOOKUP",
	SELECT_KEYWORD = "SELECT ",
	AND_TOKEN = " AND ",
	WHERE_TOKEN = " WHERE ";
	
	/**
	 * Shared logger for the class, used here only for the entry and exit debug lines of the search
	 * method.
	 */
	private static FdrLogger
	logger = (FdrLogger) FdrLogger.getInstance(PartyAccountSQLUtilsOracle.class);
	
	/* FR_PARTY_BANK_ACCOUNT columns and the descriptive columns of the joined tables */
	public static final String
	SELECT_PARTY_BANK_ACCOUNTS_COLUMNS = 
		" PBA_ACCOUNT_ID   \t, PBA_ACCOUNT_CLASSIFICATION    \t, PBA_ACCOUNT_CLICODE           \t, PBA_ACCOUNT_CLOSED_DATE       \t, PBA_ACCOUNT_ID                \t, PBA_ACCOUNT_NAME              \t, PBA_ACCOUNT_NUMBER            \t, PBA_ACCOUNT_OPENED_DATE       "+
		"\t, PBA_ACTIVE                    \t, PBA_AUTH_BY                   \t, PBA_AUTH_STATUS               \t, PBA_BD_BANK_ID                \t, PBA_BO_BOOK_ID                \t, PBA_BR_BRANCH_HOLDER_ID       \t, PBA_CA_CALENDAR_NAME          "+
		"\t, PBA_CLIENT_DATE1              \t, PBA_CLIENT_DATE2              \t, PBA_CLIENT_DATE3              \t, PBA_CLIENT_DATE4              \t, PBA_CLIENT_DATE5              \t, PBA_CLIENT_TEXT1              "+
		"\t, PBA_CLIENT_TEXT2              \t, PBA_CLIENT_TEXT3              \t, PBA_CLIENT_TEXT4              \t, PBA_CLIENT_TEXT5              \t, PBA_COC_COST_CENTRE_ID        \t, PBA_COLLATERALISED            "+
		"\t, PBA_CU_ACCOUNT_CURRENCY_ID    \t, PBA_DELETE_TIME               \t, PBA_DEPOSIT_INSUR_SCHEME      \t, PBA_DEPOSIT_WITHDRAW_UNLIKELY \t, PBA_DOUBTFUL                  \t, PBA_DOUBTFUL_DATE             "+
		"\t, PBA_FOREIGNCURR_ACCOUNT       \t, PBA_HIGHNETWORTH_ACCOUNT      \t, PBA_IBAN_CODE                 \t, PBA_INPUT_BY                  \t, PBA_INPUT_TIME                \t, PBA_IT_PRODUCT_ID             "+
		"\t, PBA_LC_LIQUIDITY_CLASS_ID     \t, PBA_LESS_STABLE_DEPOSIT       \t, PBA_OPERATIONAL_ACCOUNT       \t, PBA_OVERDRAFT_LIMIT           \t, PBA_OVERDRAWN                 \t, PBA_OVERDRAWN_DATE            "+
		"\t, PBA_PBU_INTERNAL_PARTY_ID     \t, PBA_PE_OFFICER_ID             \t, PBA_PL_CO_OWNER1              \t, PBA_PL_PARTY_LEGAL_ID         \t, PBA_ROLL_NO                   \t, PBA_SIGNIFICANT_BORROWER      "+
		"\t, PBA_SORT_CODE                 \t, PBA_STOP_ACCOUNT              \t, PBA_STOP_ACCOUNT_DATE         \t, PBA_TRANSACTIONAL_ACCOUNT     \t, PBA_UNKNOWN_MATURITY_DATE     \t, PBA_VALID_FROM                "+
		"\t, PBA_VALID_TO                  \t, PBA_WDRAWQUICKLY_ACCOUNT      \t, PBU_NAME , PBU_PARTY_BUS_CLIENT_CODE, BR_BRANCH_CLICODE  , BR_BRANCH_FULL_NAME  , IT_INSTR_TYPE_CLIENT_CODE  , IT_INSTR_TYPE_NAME  , COC_COST_CENTRE_CLICODE"+
		"\t, COC_COST_CENTRE_NAME\t, BD_BANK_NAME , BO_BOOK_CLICODE , BO_BOOK_NAME , PE_FIRST_NAME, PE_LAST_NAME, PE_PERSON_CLIENT_CODE, AC_ACCOUNT_CLASS_CODE "+
		", AC_ACCOUNT_CLASS_DESC , CA_CALENDAR_CLICODE , coalesce(CU_CURRENCY_ISO_CODE, 'N/A')||' - '||CU_CURRENCY_NAME AS CURRENCY_DESC, F_P_L_1.PL_FULL_LEGAL_NAME CO_OWNER_FULL_LEGAL_NAME, F_P_L_1.PL_PARTY_LEGAL_CLICODE CO_OWNER_PARTY_LEGAL_CLICODE, F_P_L_2.PL_FULL_LEGAL_NAME ENTITY_FULL_LEGAL_NAME, F_P_L_2.PL_PARTY_LEGAL_CLICODE ENTITY_PARTY_LEGAL_CLICODE, "
		;
	
	/* FR_PARTY_BANK_ACCOUNT columns with the joins to the referenced tables */
	public static final String
	SELECT_PARTY_BANK_ACCOUNTS_BASE = 
		" PBA_ACCOUNT_ID   \t, PBA_ACCOUNT_CLASSIFICATION    \t, PBA_ACCOUNT_CLICODE           \t, PBA_ACCOUNT_CLOSED_DATE       \t, PBA_ACCOUNT_ID                \t, PBA_ACCOUNT_NAME              \t, PBA_ACCOUNT_NUMBER            \t, PBA_ACCOUNT_OPENED_DATE       "+
		"\t, PBA_ACTIVE                    \t, PBA_AUTH_BY                   \t, PBA_AUTH_STATUS               \t, PBA_BD_BANK_ID                \t, PBA_BO_BOOK_ID                \t, PBA_BR_BRANCH_HOLDER_ID       \t, PBA_CA_CALENDAR_NAME          "+
		"\t, PBA_CLIENT_DATE1              \t, PBA_CLIENT_DATE2              \t, PBA_CLIENT_DATE3              \t, PBA_CLIENT_DATE4              \t, PBA_CLIENT_DATE5              \t, PBA_CLIENT_TEXT1              "+
		"\t, PBA_CLIENT_TEXT2              \t, PBA_CLIENT_TEXT3              \t, PBA_CLIENT_TEXT4              \t, PBA_CLIENT_TEXT5              \t, PBA_COC_COST_CENTRE_ID        \t, PBA_COLLATERALISED            "+
		"\t, PBA_CU_ACCOUNT_CURRENCY_ID    \t, PBA_DELETE_TIME               \t, PBA_DEPOSIT_INSUR_SCHEME      \t, PBA_DEPOSIT_WITHDRAW_UNLIKELY \t, PBA_DOUBTFUL                  \t, PBA_DOUBTFUL_DATE             "+
		"\t, PBA_FOREIGNCURR_ACCOUNT       \t, PBA_HIGHNETWORTH_ACCOUNT      \t, PBA_IBAN_CODE                 \t, PBA_INPUT_BY                  \t, PBA_INPUT_TIME                \t, PBA_IT_PRODUCT_ID             "+
		"\t, PBA_LC_LIQUIDITY_CLASS_ID     \t, PBA_LESS_STABLE_DEPOSIT       \t, PBA_OPERATIONAL_ACCOUNT       \t, PBA_OVERDRAFT_LIMIT           \t, PBA_OVERDRAWN                 \t, PBA_OVERDRAWN_DATE            "+
		"\t, PBA_PBU_INTERNAL_PARTY_ID     \t, PBA_PE_OFFICER_ID             \t, PBA_PL_CO_OWNER1              \t, PBA_PL_PARTY_LEGAL_ID         \t, PBA_ROLL_NO                   \t, PBA_SIGNIFICANT_BORROWER      "+
		"\t, PBA_SORT_CODE                 \t, PBA_STOP_ACCOUNT              \t, PBA_STOP_ACCOUNT_DATE         \t, PBA_TRANSACTIONAL_ACCOUNT     \t, PBA_UNKNOWN_MATURITY_DATE     \t, PBA_VALID_FROM                "+
		"\t, PBA_VALID_TO                  \t, PBA_WDRAWQUICKLY_ACCOUNT      \t, PBU_NAME , PBU_PARTY_BUS_CLIENT_CODE, BR_BRANCH_CLICODE  , BR_BRANCH_FULL_NAME  , IT_INSTR_TYPE_CLIENT_CODE  , IT_INSTR_TYPE_NAME  , COC_COST_CENTRE_CLICODE"+
		"\t, COC_COST_CENTRE_NAME\t, BD_BANK_NAME , BO_BOOK_CLICODE , BO_BOOK_NAME , PE_FIRST_NAME, PE_LAST_NAME, PE_PERSON_CLIENT_CODE, AC_ACCOUNT_CLASS_CODE "+
		", AC_ACCOUNT_CLASS_DESC , CA_CALENDAR_CLICODE , coalesce(CU_CURRENCY_ISO_CODE, 'N/A')||' - '||CU_CURRENCY_NAME AS CURRENCY_DESC, F_P_L_1.PL_FULL_LEGAL_NAME CO_OWNER_FULL_LEGAL_NAME, F_P_L_1.PL_PARTY_LEGAL_CLICODE CO_OWNER_PARTY_LEGAL_CLICODE, F_P_L_2.PL_FULL_LEGAL_NAME ENTITY_FULL_LEGAL_NAME, F_P_L_2.PL_PARTY_LEGAL_CLICODE ENTITY_PARTY_LEGAL_CLICODE, 0.0 AUTH_COUNT"+
		" FROM FR_PARTY_BANK_ACCOUNT"+
		" LEFT JOIN FR_PARTY_BUSINESS ON FR_PARTY_BANK_ACCOUNT.PBA_PBU_INTERNAL_PARTY_ID = FR_PARTY_BUSINESS.PBU_PARTY_BUSINESS_ID"+
		" LEFT JOIN FR_PARTY_LEGAL F_P_L_1 ON FR_PARTY_BANK_ACCOUNT.PBA_PL_CO_OWNER1 = F_P_L_1.PL_PARTY_LEGAL_ID"+
		" LEFT JOIN FR_PARTY_LEGAL F_P_L_2 ON FR_PARTY_BANK_ACCOUNT.PBA_PL_PARTY_LEGAL_ID = F_P_L_2.PL_PARTY_LEGAL_ID"+
		" LEFT JOIN FR_BRANCH ON FR_PARTY_BANK_ACCOUNT.PBA_BR_BRANCH_HOLDER_ID = FR_BRANCH.BR_BRANCH_ID"+
		" LEFT JOIN FR_INSTRUMENT_TYPE ON FR_PARTY_BANK_ACCOUNT.PBA_IT_PRODUCT_ID = FR_INSTRUMENT_TYPE.IT_INSTR_TYPE_ID"+
		" LEFT JOIN FR_COST_CENTRE ON FR_PARTY_BANK_ACCOUNT.PBA_COC_COST_CENTRE_ID = FR_COST_CENTRE.COC_COST_CENTRE_ID"+
		" LEFT JOIN FR_BANK_DETAIL ON FR_PARTY_BANK_ACCOUNT.PBA_BD_BANK_ID = FR_BANK_DETAIL.BD_BANK_ID"+
		" LEFT JOIN FR_BOOK ON FR_PARTY_BANK_ACCOUNT.PBA_BO_BOOK_ID = FR_BOOK.BO_BOOK_ID"+
		" LEFT JOIN FR_PERSON ON FR_PARTY_BANK_ACCOUNT.PBA_PE_OFFICER_ID = FR_PERSON.PE_PERSON_ID"+
		" LEFT JOIN FR_ACCOUNT_CLASSIFICATION ON FR_PARTY_BANK_ACCOUNT.PBA_ACCOUNT_CLASSIFICATION = FR_ACCOUNT_CLASSIFICATION.AC_ACCOUNT_CLASS_ID"+
		" LEFT JOIN FR_CURRENCY ON FR_PARTY_BANK_ACCOUNT.PBA_CU_ACCOUNT_CURRENCY_ID = FR_CURRENCY.CU_CURRENCY_ID"+
		" LEFT JOIN FR_CALENDAR ON FR_PARTY_BANK_ACCOUNT.PBA_CA_CALENDAR_NAME = FR_CALENDAR.CA_CALENDAR_NAME "
		;
	
	/**
	 * Base text plus a filter on the active flag bound to :1. The base ends in a space after the
	 * last join, so "WHERE" needs no leading space. Neither this nor the base starts with SELECT;
	 * the text begins at the column list, unlike SELECT_PARTY_BANK_ACCOUNT below, which prepends
	 * SELECT_KEYWORD.
	 */
	public static final String
	SELECT_PARTY_BANK_ACCOUNTS = SELECT_PARTY_BANK_ACCOUNTS_BASE + "WHERE PBA_ACTIVE = :1 ";

	/*
	 * Elements of the select statement common to the Party Account select criteria mechanism
	 */
	public static final String
	SELECT_FILTERED_PARTY_BANK_ACCOUNTS = SELECT_PARTY_BANK_ACCOUNTS_BASE +" WHERE ";
	
	/**
	 * Single-account read: the SELECT keyword, the shared column list, which ends in ", " so the
	 * constant 0.0 AUTH_COUNT column completes it, then the same joins as the base and a match on
	 * PBA_ACCOUNT_ID bound to :1. Each join is LEFT, so an account whose book, branch, currency or
	 * other reference is null or missing still returns a row, with null descriptive columns.
	 */
	public static final String
	SELECT_PARTY_BANK_ACCOUNT =
		SELECT_KEYWORD + SELECT_PARTY_BANK_ACCOUNTS_COLUMNS +
		"0.0 AUTH_COUNT FROM " + TABLE_NAME + 
		" LEFT JOIN FR_PARTY_BUSINESS ON FR_PARTY_BANK_ACCOUNT.PBA_PBU_INTERNAL_PARTY_ID = FR_PARTY_BUSINESS.PBU_PARTY_BUSINESS_ID" +
		" LEFT JOIN FR_PARTY_LEGAL F_P_L_1 ON FR_PARTY_BANK_ACCOUNT.PBA_PL_CO_OWNER1 = F_P_L_1.PL_PARTY_LEGAL_ID"+
		" LEFT JOIN FR_PARTY_LEGAL F_P_L_2 ON FR_PARTY_BANK_ACCOUNT.PBA_PL_PARTY_LEGAL_ID = F_P_L_2.PL_PARTY_LEGAL_ID"+
        " LEFT JOIN FR_BRANCH ON FR_PARTY_BANK_ACCOUNT.PBA_BR_BRANCH_HOLDER_ID = FR_BRANCH.BR_BRANCH_ID" +
        " LEFT JOIN FR_INSTRUMENT_TYPE ON FR_PARTY_BANK_ACCOUNT.PBA_IT_PRODUCT_ID = FR_INSTRUMENT_TYPE.IT_INSTR_TYPE_ID" +
        " LEFT JOIN FR_COST_CENTRE ON FR_PARTY_BANK_ACCOUNT.PBA_COC_COST_CENTRE_ID = FR_COST_CENTRE.COC_COST_CENTRE_ID"+
		" LEFT JOIN FR_BANK_DETAIL ON FR_PARTY_BANK_ACCOUNT.PBA_BD_BANK_ID = FR_BANK_DETAIL.BD_BANK_ID" +
		" LEFT JOIN FR_BOOK ON FR_PARTY_BANK_ACCOUNT.PBA_BO_BOOK_ID = FR_BOOK.BO_BOOK_ID" +
		" LEFT JOIN FR_PERSON ON FR_PARTY_BANK_ACCOUNT.PBA_PE_OFFICER_ID = FR_PERSON.PE_PERSON_ID"+
		" LEFT JOIN FR_ACCOUNT_CLASSIFICATION ON FR_PARTY_BANK_ACCOUNT.PBA_ACCOUNT_CLASSIFICATION = FR_ACCOUNT_CLASSIFICATION.AC_ACCOUNT_CLASS_ID"+
		" LEFT JOIN FR_CURRENCY ON FR_PARTY_BANK_ACCOUNT.PBA_CU_ACCOUNT_CURRENCY_ID = FR_CURRENCY.CU_CURRENCY_ID"+
		" LEFT JOIN FR_CALENDAR ON FR_PARTY_BANK_ACCOUNT.PBA_CA_CALENDAR_NAME = FR_CALENDAR.CA_CALENDAR_NAME"+
	    WHERE_TOKEN +
		"PBA_ACCOUNT_ID = :1";
	
	/*
	 * Elements of the select statement common to the Party Account crossreference select criteria mechanism
	 */
	public static final String
	SELECT_PARTY_BANK_ACCOUNT_CROSS_REFERENCE = " PBAL_LOOKUP_KEY, " +
			"PBAL_PBA_ACCOUNT_ID, " +
			"PBAL_SIL_SYS_INST_CLICODE, PBAL_INPUT_TIME, PBAL_INPUT_BY " +
			"FROM " +
			CROSS_REF_TABLE_NAME +
			" WHERE PBAL_PBA_ACCOUNT_ID = :1 ",
			
	/*
	 * Elements of the select statement common to the Party Account flags select criteria mechanism
	 */
	SELECT_PARTY_BANK_ACCOUNT_FLAG = " PBAF_PBA_ACCOUNT_ID, " +
				"PBAF_FLAG_DATETIME, " +
				"PBAF_START_BUSINESS_DATE, " +
				"PBAF_END_BUSINESS_DATE, " +
				"PBAF_PBAFT_FLAG_TYPE_ID, " +
				"PBAF_FLAG_VALUE, " +
				"PBAFT_FLAG_TYPE_CODE " +
				"FROM FR_PARTY_BANK_ACCT_FLAG " +
				"LEFT JOIN FR_PBA_FLAG_TYPE ON PBAF_PBAFT_FLAG_TYPE_ID = PBAFT_FLAG_TYPE_ID " +
				"WHERE PBAF_PBA_ACCOUNT_ID = :1 " +
				"ORDER BY PBAF_FLAG_DATETIME",
			
			
	SELECT_PARTY_BANK_ACCOUNT_AUDIT = "  PBA_ACCOUNT_ID   \t, PBA_ACCOUNT_CLASSIFICATION    \t, PBA_ACCOUNT_CLICODE           \t, PBA_ACCOUNT_CLOSED_DATE       \t, PBA_ACCOUNT_ID                \t, PBA_ACCOUNT_NAME              \t, PBA_ACCOUNT_NUMBER            \t, PBA_ACCOUNT_OPENED_DATE       "+
		"\t, PBA_ACTIVE                    \t, PBA_AUTH_BY                   \t, PBA_AUTH_STATUS               \t, PBA_BD_BANK_ID                \t, PBA_BO_BOOK_ID                \t, PBA_BR_BRANCH_HOLDER_ID       \t, PBA_CA_CALENDAR_NAME          "+
		"\t, PBA_CLIENT_DATE1              \t, PBA_CLIENT_DATE2              \t, PBA_CLIENT_DATE3              \t, PBA_CLIENT_DATE4              \t, PBA_CLIENT_DATE5              \t, PBA_CLIENT_TEXT1              "+
		"\t, PBA_CLIENT_TEXT2              \t, PBA_CLIENT_TEXT3              \t, PBA_CLIENT_TEXT4              \t, PBA_CLIENT_TEXT5              \t, PBA_COC_COST_CENTRE_ID        \t, PBA_COLLATERALISED            "+
		"\t, PBA_CU_ACCOUNT_CURRENCY_ID    \t, PBA_DELETE_TIME               \t, PBA_DEPOSIT_INSUR_SCHEME      \t, PBA_DEPOSIT_WITHDRAW_UNLIKELY \t, PBA_DOUBTFUL                  \t, PBA_DOUBTFUL_DATE             "+
		"\t, PBA_FOREIGNCURR_ACCOUNT       \t, PBA_HIGHNETWORTH_ACCOUNT      \t, PBA_IBAN_CODE                 \t, PBA_INPUT_BY                  \t, PBA_INPUT_TIME                \t, PBA_IT_PRODUCT_ID             "+
		"\t, PBA_LC_LIQUIDITY_CLASS_ID     \t, PBA_LESS_STABLE_DEPOSIT       \t, PBA_OPERATIONAL_ACCOUNT       \t, PBA_OVERDRAFT_LIMIT           \t, PBA_OVERDRAWN                 \t, PBA_OVERDRAWN_DATE            "+
		"\t, PBA_PBU_INTERNAL_PARTY_ID     \t, PBA_PE_OFFICER_ID             \t, PBA_PL_CO_OWNER1              \t, PBA_PL_PARTY_LEGAL_ID         \t, PBA_ROLL_NO                   \t, PBA_SIGNIFICANT_BORROWER      "+
		"\t, PBA_SORT_CODE                 \t, PBA_STOP_ACCOUNT              \t, PBA_STOP_ACCOUNT_DATE         \t, PBA_TRANSACTIONAL_ACCOUNT     \t, PBA_UNKNOWN_MATURITY_DATE     \t, PBA_VALID_FROM                "+
		"\t, PBA_VALID_TO                  \t, PBA_WDRAWQUICKLY_ACCOUNT      \t, PBU_NAME , PBU_PARTY_BUS_CLIENT_CODE, BR_BRANCH_CLICODE  , BR_BRANCH_FULL_NAME  , IT_INSTR_TYPE_CLIENT_CODE  , IT_INSTR_TYPE_NAME  , COC_COST_CENTRE_CLICODE"+
		"\t, COC_COST_CENTRE_NAME\t, BD_BANK_NAME , BO_BOOK_CLICODE , BO_BOOK_NAME , PE_FIRST_NAME, PE_LAST_NAME, PE_PERSON_CLIENT_CODE, AC_ACCOUNT_CLASS_CODE "+
		", AC_ACCOUNT_CLASS_DESC , CA_CALENDAR_CLICODE , coalesce(CU_CURRENCY_ISO_CODE, 'N/A')||' - '||CU_CURRENCY_NAME AS CURRENCY_DESC, F_P_L_1.PL_FULL_LEGAL_NAME CO_OWNER_FULL_LEGAL_NAME, F_P_L_1.PL_PARTY_LEGAL_CLICODE CO_OWNER_PARTY_LEGAL_CLICODE, F_P_L_2.PL_FULL_LEGAL_NAME ENTITY_FULL_LEGAL_NAME, F_P_L_2.PL_PARTY_LEGAL_CLICODE ENTITY_PARTY_LEGAL_CLICODE, PBA_REP_SCHEMA_UPD, " +
		"CASE PBA_COLLATERALISED WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_COLLATERALISED END PBA_COLLATERALISED_DESC, " +
		"CASE PBA_DEPOSIT_INSUR_SCHEME WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_DEPOSIT_INSUR_SCHEME END PBA_DEPOSIT_INSUR_SCHEME_DESC, " +
		"CASE PBA_FOREIGNCURR_ACCOUNT WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_FOREIGNCURR_ACCOUNT END PBA_FOREIGNCURR_ACCOUNT_DESC, " +
		"CASE PBA_WDRAWQUICKLY_ACCOUNT WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_WDRAWQUICKLY_ACCOUNT END PBA_WDRAWQUICKLY_ACCOUNT_DESC, " +
		"CASE PBA_DEPOSIT_WITHDRAW_UNLIKELY WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_DEPOSIT_WITHDRAW_UNLIKELY END PBA_DEPOSIT_WITHDRAW_UN_DESC, " +
		"CASE PBA_DOUBTFUL WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_DOUBTFUL END PBA_DOUBTFUL_DESC, " +
		"CASE PBA_HIGHNETWORTH_ACCOUNT WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_HIGHNETWORTH_ACCOUNT END PBA_HIGHNETWORTH_ACCOUNT_DESC, " +
		"CASE PBA_LESS_STABLE_DEPOSIT WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_LESS_STABLE_DEPOSIT END PBA_LESS_STABLE_DEPOSIT_DESC, " +
		"CASE PBA_SIGNIFICANT_BORROWER WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_SIGNIFICANT_BORROWER END PBA_SIGNIFICANT_BORROWER_DESC, " +
		"CASE PBA_OVERDRAWN WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_OVERDRAWN END PBA_OVERDRAWN_DESC, " +
		"CASE PBA_STOP_ACCOUNT WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_STOP_ACCOUNT END PBA_STOP_ACCOUNT_DESC, " +
		"CASE PBA_OPERATIONAL_ACCOUNT WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_OPERATIONAL_ACCOUNT END PBA_OPERATIONAL_ACCOUNT_DESC, " +
		"CASE PBA_TRANSACTIONAL_ACCOUNT WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_TRANSACTIONAL_ACCOUNT END PBA_TRANSACTIONAL_ACCOUNT_DESC, " +
		"CASE PBA_UNKNOWN_MATURITY_DATE WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_UNKNOWN_MATURITY_DATE END PBA_UNKNOWN_MATURITY_DATE_DESC"+
		
		" FROM FR_PARTY_BANK_ACCOUNT_AUD"+
		" LEFT JOIN FR_PARTY_BUSINESS ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_PBU_INTERNAL_PARTY_ID = FR_PARTY_BUSINESS.PBU_PARTY_BUSINESS_ID"+
		" LEFT JOIN FR_PARTY_LEGAL F_P_L_1 ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_PL_CO_OWNER1 = F_P_L_1.PL_PARTY_LEGAL_ID"+
		" LEFT JOIN FR_PARTY_LEGAL F_P_L_2 ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_PL_PARTY_LEGAL_ID = F_P_L_2.PL_PARTY_LEGAL_ID"+
		" LEFT JOIN FR_BRANCH ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_BR_BRANCH_HOLDER_ID = FR_BRANCH.BR_BRANCH_ID"+
		" LEFT JOIN FR_INSTRUMENT_TYPE ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_IT_PRODUCT_ID = FR_INSTRUMENT_TYPE.IT_INSTR_TYPE_ID"+
		" LEFT JOIN FR_COST_CENTRE ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_COC_COST_CENTRE_ID = FR_COST_CENTRE.COC_COST_CENTRE_ID"+
		" LEFT JOIN FR_BANK_DETAIL ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_BD_BANK_ID = FR_BANK_DETAIL.BD_BANK_ID"+
		" LEFT JOIN FR_BOOK ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_BO_BOOK_ID = FR_BOOK.BO_BOOK_ID"+
		" LEFT JOIN FR_PERSON ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_PE_OFFICER_ID = FR_PERSON.PE_PERSON_ID"+
		" LEFT JOIN FR_ACCOUNT_CLASSIFICATION ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_ACCOUNT_CLASSIFICATION = FR_ACCOUNT_CLASSIFICATION.AC_ACCOUNT_CLASS_ID"+
		" LEFT JOIN FR_CALENDAR ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_CA_CALENDAR_NAME = FR_CALENDAR.CA_CALENDAR_NAME"+
		" LEFT JOIN FR_CURRENCY ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_CU_ACCOUNT_CURRENCY_ID = FR_CURRENCY.CU_CURRENCY_ID"+
	    WHERE_TOKEN +
		"PBA_ACCOUNT_ID = :1 " +
		" ORDER BY PBA_INPUT_TIME ",
	
	SELECT_COUNT_INSTR_ID = "SELECT COUNT(*) INSTRUMENT_COUNT FROM "+TABLE_NAME+" WHERE PBA_ACCOUNT_ID = :1 ",
	
	SELECT_INSTRUMENT_TYPES_DRPDOWN = "SELECT IT_INSTR_TYPE_ID, IT_INSTR_TYPE_NAME FROM FR_INSTRUMENT_TYPE WHERE IT_ACTIVE = 'A' ORDER BY IT_INSTR_TYPE_NAME",
	
	SELECT_ACCOUNT_CLASSIFICATIONS_DRPDOWN = "SELECT AC_ACCOUNT_CLASS_ID, AC_ACCOUNT_CLASS_CODE, AC_ACCOUNT_CLASS_DESC FROM FR_ACCOUNT_CLASSIFICATION WHERE AC_ACTIVE = 'A' ORDER BY AC_ACCOUNT_CLASS_CODE";
	/*
	 * Turns an empty filter into a match-all wildcard and replaces any asterisks with the SQL wildcard.
	 */
	private static String prepareFilterForOracleDB(String filter) {
		// A null filter, an empty one and one holding only spaces all become "%", which under LIKE
		// matches every non-null value. Example: null gives "%" and "   " gives "%". Any other
		// value keeps its spaces, so " AB*" becomes " AB%", not "AB%".
		if(filter==null || "".equals(filter.trim()))
			filter = "%";
		// Each "*" becomes "%": "AB*12*" gives "AB%12%". A "%" or "_" typed by the user passes
		// through unchanged and keeps its LIKE meaning.
		return filter.replace("*","%");
	}
	
	/*
	 * Authorisation check statements
	 */
	public static final String
	/* The account id is taken: a live account, or one pending authorisation as a new account. */
	CHECK_UNIQUE_PARTY_BANK_ACCOUNT =
		"select ID from ( " +
		"select PBA_ACCOUNT_ID as ID from " + DatabaseUserName.getFdr() + ".FR_PARTY_BANK_ACCOUNT " +
		"where PBA_ACCOUNT_ID = :1 " +
		"union " +
		"select PBAA_ACCOUNT_ID as ID from " + DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_BANK_ACCOUNT " +
		"where PBAA_ACCOUNT_ID = :2 " +
		"  and PBAA_INS_UPD_DEL_FLAG = 'I' " +
		"  and PBAA_AUTH_STATUS = 'U' " +
		") where ROWNUM < 2",
	
	GET_PARTY_BANK_ACCOUNT_CLIENT_CODE = 
		"select i_instr_clicode " +
		"from " + DatabaseUserName.getFdr() + ".fr_instrument " +
		"where i_instrument_id = :1 and ROWNUM < 2 ",
		
	/* The client code (:1, :3) is used by another live account than :2, or by a pending new account. */
	CHECK_UNIQUE_PARTY_BANK_ACCOUNT_CLIENT_CODE = 
		"select ID from ( " +
		"select PBA_ACCOUNT_ID as ID from " + DatabaseUserName.getFdr() + ".FR_PARTY_BANK_ACCOUNT " +
		"where UPPER(PBA_ACCOUNT_CLICODE) = UPPER(:1) " +
		"  and PBA_ACCOUNT_ID <> :2 " +
		"union " +
		"select PBAA_ACCOUNT_ID as ID from " + DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_BANK_ACCOUNT " +
		"where UPPER(PBAA_ACCOUNT_CLICODE) = UPPER(:3) " +
		"  and PBAA_INS_UPD_DEL_FLAG = 'I' " +
		"  and PBAA_AUTH_STATUS = 'U' " +
		") where ROWNUM < 2",
			
	/* The lookup key of the source system (:1, :2 live; :3, :4 pending) is taken. */
	CHECK_UNIQUE_PARTY_BANK_ACCOUNT_LOOKUP =
		"SELECT ID FROM ( " +
		"SELECT PBAL_PBA_ACCOUNT_ID AS ID FROM " + DatabaseUserName.getFdr() + "." + CROSS_REF_TABLE_NAME + " " +
		"WHERE PBAL_LOOKUP_KEY = :1 " +
		"\tAND PBAL_SIL_SYS_INST_CLICODE = :2 " +
		"UNION " +
		"SELECT PBALA_PBA_ACCOUNT_ID AS ID " +
		"FROM " +
		"\t" + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " +
		"\t" + DatabaseUserName.getFdr() + "." + AUTHORISATION_CROSS_REF_TABLE_NAME + " " +
		"WHERE " +
		"\tSAC_AUTH_TABLE_NAME = '" + AUTHORISATION_CROSS_REF_TABLE_NAME + "' " +
		"\tAND SAC_AUTH_TABLE_ROW_ID = PBALA_AUTH_ID " +
		"\tAND SAC_STATUS = 'N' " +
		"\tAND PBALA_LOOKUP_KEY = :3 " +
		"\tAND PBALA_SIL_SYS_INST_CLICODE = :4 ) WHERE ROWNUM < 2",
	/* Counts the Client Static lookups of a party account, live (:1) and pending (:2) */
	COUNT_PARTY_BANK_ACCOUNT_CLIENT_STATIC_INSTANCES = 
		 "SELECT COUNT(*) INSTRUMENT_COUNT FROM (SELECT PBAL_LOOKUP_KEY AS LOOKUP_KEY FROM " + DatabaseUserName.getFdr() + "." + CROSS_REF_TABLE_NAME + " " +
		"WHERE PBAL_SIL_SYS_INST_CLICODE = 'Client Static' " +
		"\tAND PBAL_PBA_ACCOUNT_ID = :1 " +
		"UNION " +
		"SELECT PBALA_LOOKUP_KEY AS LOOKUP_KEY " +
		"FROM " +
		"\t" + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " +
		"\t" + DatabaseUserName.getFdr() + "." + AUTHORISATION_CROSS_REF_TABLE_NAME + " " +
		"WHERE " +
		"\tSAC_AUTH_TABLE_NAME = '" + AUTHORISATION_CROSS_REF_TABLE_NAME + "' " +
		"\tAND SAC_AUTH_TABLE_ROW_ID = PBALA_AUTH_ID " +
		"\tAND SAC_STATUS = 'N' " +
		"\tAND PBALA_SIL_SYS_INST_CLICODE = 'Client Static' " +
		"\tAND PBALA_PBA_ACCOUNT_ID = :2 ) sel1 ",
	
	/*
	 * Stages a party account change for authorisation: the action (I, U or D), then the columns
	 * the account page holds, in the order of getOracleParametersForInsert, then the user; the
	 * out parameter receives the new PBAA_AUTH_ID.
	 */
	INSERT_AUTH_PARTY_BANK_ACCOUNT =
		"BEGIN INSERT INTO " + DatabaseUserName.getFdr() + "." + AUTHORISATION_TABLE_NAME + " (" +
		"PBAA_AUTH_ID, PBAA_INS_UPD_DEL_FLAG, PBAA_ACCOUNT_ID, PBAA_ACCOUNT_CLICODE, PBAA_ACCOUNT_NAME, " +
		"PBAA_ACCOUNT_NUMBER, PBAA_SORT_CODE, PBAA_ROLL_NO, PBAA_IBAN_CODE, PBAA_ACCOUNT_CLASSIFICATION, " +
		"PBAA_BD_BANK_ID, PBAA_BO_BOOK_ID, PBAA_BR_BRANCH_HOLDER_ID, PBAA_CA_CALENDAR_NAME, PBAA_COC_COST_CENTRE_ID, " +
		"PBAA_CU_ACCOUNT_CURRENCY_ID, PBAA_IT_PRODUCT_ID, PBAA_LC_LIQUIDITY_CLASS_ID, PBAA_PBU_INTERNAL_PARTY_ID, PBAA_PE_OFFICER_ID, " +
		"PBAA_PL_CO_OWNER1, PBAA_PL_PARTY_LEGAL_ID, PBAA_ACCOUNT_OPENED_DATE, PBAA_ACCOUNT_CLOSED_DATE, PBAA_OVERDRAFT_LIMIT, " +
		"PBAA_COLLATERALISED, PBAA_DEPOSIT_INSUR_SCHEME, PBAA_DEPOSIT_WITHDRAW_UNLIKELY, PBAA_DOUBTFUL, PBAA_DOUBTFUL_DATE, " +
		"PBAA_FOREIGNCURR_ACCOUNT, PBAA_HIGHNETWORTH_ACCOUNT, PBAA_LESS_STABLE_DEPOSIT, PBAA_OPERATIONAL_ACCOUNT, PBAA_OVERDRAWN, " +
		"PBAA_OVERDRAWN_DATE, PBAA_SIGNIFICANT_BORROWER, PBAA_STOP_ACCOUNT, PBAA_STOP_ACCOUNT_DATE, PBAA_TRANSACTIONAL_ACCOUNT, " +
		"PBAA_UNKNOWN_MATURITY_DATE, PBAA_WDRAWQUICKLY_ACCOUNT, PBAA_CLIENT_TEXT1, PBAA_CLIENT_TEXT2, PBAA_CLIENT_TEXT3, " +
		"PBAA_CLIENT_TEXT4, PBAA_CLIENT_TEXT5, PBAA_CLIENT_DATE1, PBAA_CLIENT_DATE2, PBAA_CLIENT_DATE3, " +
		"PBAA_CLIENT_DATE4, PBAA_CLIENT_DATE5, PBAA_ACTIVE, PBAA_AUTH_STATUS, PBAA_INPUT_BY, " +
		"PBAA_INPUT_TIME " +
		") VALUES (" +
		"" + DatabaseUserName.getFdr() + ".SQFR_AUTH_PARTY_BANK_ACCOUNT.NEXTVAL, ?, ?, ?, ?, ?, ?, ?, ?, ?, " +
		"?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " +
		"?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " +
		"?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " +
		"?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " +
		"?, ?, ?, 'U', ?, SYSDATE " +
		"); SELECT " + DatabaseUserName.getFdr() + ".SQFR_AUTH_PARTY_BANK_ACCOUNT.CURRVAL INTO ? FROM DUAL; END;",
	
	/*
	 * Stages a party account cross reference for authorisation: the action (I or D), the source
	 * system, the lookup key, the account and the user; the out parameter receives PBALA_AUTH_ID.
	 */
	INSERT_AUTH_PARTY_BANK_ACCOUNT_LOOKUP =
		"BEGIN INSERT INTO " + DatabaseUserName.getFdr() + "." + AUTHORISATION_CROSS_REF_TABLE_NAME + " " +
		"(PBALA_AUTH_ID, PBALA_INS_DEL_FLAG, PBALA_SIL_SYS_INST_CLICODE, PBALA_LOOKUP_KEY, PBALA_PBA_ACCOUNT_ID, PBALA_INPUT_BY, PBALA_INPUT_TIME) " +
		"VALUES (" + DatabaseUserName.getFdr() + ".SQFR_AUTH_PBA_LOOKUP.NEXTVAL, ?, ?, ?, ?, ?, SYSDATE); " +
		"SELECT " + DatabaseUserName.getFdr() + ".SQFR_AUTH_PBA_LOOKUP.CURRVAL INTO ? FROM DUAL; END;";
	
	/**
	 * Builds the search SQL from the non-empty fields of the filter object. Each field that is
	 * used adds one bind value to parameters and one condition ending in AND_TOKEN, with a
	 * placeholder number equal to the list size just after the add. Numbering therefore continues
	 * from whatever the list already holds: if the caller passes a list with two values, the first
	 * condition here uses :3. Example: client code "AB*" and account name "Main" give parameters
	 * ["AB%", "Main"] and conditions on :1 and :2, joined by AND, followed by ORDER BY
	 * PBA_ACCOUNT_CLICODE. The list is changed in place, and the returned string is only valid
	 * with it.
	 */
	public static String getFilteredPartyAccountsSQLStatement(PartyAccountDO filter, List<Object> parameters) {
		// Debug trace on entry; it logs neither the filter nor the parameters.
		logger.debug("getFilteredPartyAccountsSQLStatement <entry>");
		StringBuffer
			whereClause = new StringBuffer(),
			sqlStatementString = new StringBuffer();
		// Begins with the base column list and joins, then " WHERE ", which is the exact text of
		// WHERE_TOKEN. With no criteria the statement still ends in that token, and the later trim
		// call is given it.
		sqlStatementString.append(SELECT_FILTERED_PARTY_BANK_ACCOUNTS);
		// Each check skips null and the empty string only; a value of spaces passes the check and
		// is then turned into "%" by prepareFilterForOracleDB.
		if(filter.getClientCode()!=null && !"".equals(filter.getClientCode())) {
			parameters.add(prepareFilterForOracleDB(filter.getClientCode()));
			// The size is read after the add, so it equals the new value's 1-based position and
			// the placeholder points at it. Reversing these two lines would shift every
			// placeholder by one.
			whereClause.append(" PBA_ACCOUNT_CLICODE LIKE :"+parameters.size()+AND_TOKEN);
		}
		// Book filter, matched with LIKE against the client code of the joined FR_BOOK row, not
		// against PBA_BO_BOOK_ID.
		if(filter.getBookID()!=null && !"".equals(filter.getBookID())) {
			parameters.add(prepareFilterForOracleDB(filter.getBookID()));
			whereClause.append(" BO_BOOK_CLICODE LIKE :"+parameters.size()+AND_TOKEN);
		}
		// The entity filter takes a client code pattern, although the getter name suggests an id.
		if(filter.getPartyLegalEntityID()!=null && !"".equals(filter.getPartyLegalEntityID())) {
			// Matches the entity's client code from the FR_PARTY_LEGAL join on
			// PBA_PL_PARTY_LEGAL_ID (F_P_L_2, shown as ENTITY_PARTY_LEGAL_CLICODE).
			parameters.add(prepareFilterForOracleDB(filter.getPartyLegalEntityID()));
			// The column must carry the F_P_L_2 alias because both joined FR_PARTY_LEGAL copies
			// have PL_PARTY_LEGAL_CLICODE; F_P_L_1 is the co-owner join.
			whereClause.append(" F_P_L_2.PL_PARTY_LEGAL_CLICODE LIKE :"+parameters.size()+AND_TOKEN);
		}
		// Bank filter, matched with LIKE directly on the account's bank id column, so "*" in the
		// input works as a wildcard here too.
		if(filter.getBankID()!=null && !"".equals(filter.getBankID())) {
			parameters.add(prepareFilterForOracleDB(filter.getBankID()));
			whereClause.append(" PBA_BD_BANK_ID LIKE :"+parameters.size()+AND_TOKEN);
		}
		// Sort code pattern. Oracle LIKE compares with case, so these text filters match only the
		// case typed, unlike the uniqueness checks, which use UPPER.
		if(filter.getSortCode()!=null && !"".equals(filter.getSortCode())) {
			parameters.add(prepareFilterForOracleDB(filter.getSortCode()));
			whereClause.append(" PBA_SORT_CODE LIKE :"+parameters.size()+AND_TOKEN);
		}
		// Account number pattern, with the same wildcard handling as the other text filters.
		if(filter.getAccountNumber()!=null && !"".equals(filter.getAccountNumber())) {
			parameters.add(prepareFilterForOracleDB(filter.getAccountNumber()));
			whereClause.append(" PBA_ACCOUNT_NUMBER LIKE :"+parameters.size()+AND_TOKEN);
		}
		// Account name pattern. Because the value goes through prepareFilterForOracleDB, "Main*"
		// matches every name starting with "Main".
		if(filter.getAccountName()!=null && !"".equals(filter.getAccountName())) {
			parameters.add(prepareFilterForOracleDB(filter.getAccountName()));
			whereClause.append(" PBA_ACCOUNT_NAME LIKE :"+parameters.size()+AND_TOKEN);
		}
		// Currency is bound as given and compared with "=": it does not go through
		// prepareFilterForOracleDB, so "*" is not expanded and a value of spaces is not turned
		// into "%".
		if(filter.getAccountCurrencyID()!=null && !"".equals(filter.getAccountCurrencyID())) {
			parameters.add(filter.getAccountCurrencyID());
			whereClause.append(" PBA_CU_ACCOUNT_CURRENCY_ID = :"+parameters.size()+AND_TOKEN);
		}
		// Active-flag filter, compared with "=" and added as the next numbered placeholder.
		if(filter.getActive()!=null && !"".equals(filter.getActive())) {
			parameters.add(prepareFilterForOracleDB(filter.getActive()));
			whereClause.append(" PBA_ACTIVE = :"+parameters.size()+AND_TOKEN);
		}
		if(!filter.isReadOnlyMode()) {
		}
		// The conditions end in AND_TOKEN, and that same token is passed here. Example: "
		// PBA_SORT_CODE LIKE :1 AND " ends with " AND ".
		whereClause = ApplicationUtils.
			trimTrailingExpression(whereClause,AND_TOKEN);
		// The where text is appended after the base and " WHERE ". Conditions start with a space,
		// so the join holds two spaces, which the SQL parser ignores.
		sqlStatementString.append(whereClause.toString());
		// With no criteria the text ends in " WHERE " from SELECT_FILTERED_PARTY_BANK_ACCOUNTS,
		// which is why WHERE_TOKEN is passed here.
		sqlStatementString = ApplicationUtils.
			trimTrailingExpression(sqlStatementString,WHERE_TOKEN);
		
		// Appended only after both trim calls, so that the trailing AND or WHERE token is still at
		// the end of the text when each trim is made. Appending the ORDER BY earlier would leave
		// the token in the middle of the text.
		sqlStatementString.append(" ORDER BY PBA_ACCOUNT_CLICODE");
		// Debug trace on exit; the statement itself is not logged.
		logger.debug("getFilteredPartyAccountsSQLStatement <exit>");
		// Returns the statement text; its bind values are already in the caller's parameters list,
		// in placeholder order.
		return sqlStatementString.toString();
	}

}
