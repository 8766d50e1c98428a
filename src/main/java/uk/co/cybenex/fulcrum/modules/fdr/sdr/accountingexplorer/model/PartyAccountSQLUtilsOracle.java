package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * Holds the SQL text for the party bank account screens and builds the filtered account search.
 * Placeholders are positional (:1, :2, ...), so each statement must be bound with values in
 * exactly that order.
 */
public class PartyAccountSQLUtilsOracle 
{	
	/**
	 * AND_TOKEN and WHERE_TOKEN carry their own surrounding spaces, so fragments can be
	 * concatenated without extra padding. The filter builder trims them by exact match, so any
	 * change to their spacing must also hold for the strings that end in them.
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
	 * Used only for the entry and exit debug lines of the filter builder.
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
	 * The base statement already ends with a space, so WHERE can follow directly. :1 is the value
	 * compared with PBA_ACTIVE.
	 */
	public static final String
	SELECT_PARTY_BANK_ACCOUNTS = SELECT_PARTY_BANK_ACCOUNTS_BASE + "WHERE PBA_ACTIVE = :1 ";

	/*
	 * Elements of the select statement common to the Party Account select criteria mechanism
	 */
	public static final String
	SELECT_FILTERED_PARTY_BANK_ACCOUNTS = SELECT_PARTY_BANK_ACCOUNTS_BASE +" WHERE ";
	
	/**
	 * Looks up one account by PBA_ACCOUNT_ID bound to :1. SELECT_PARTY_BANK_ACCOUNTS_COLUMNS ends
	 * with ", ", so the constant AUTH_COUNT column closes the list. Every row then has the same
	 * columns as SELECT_PARTY_BANK_ACCOUNTS_BASE. The LEFT JOINs keep the account even when a
	 * reference column is null; the joined descriptive columns are then null. Oracle treats a null
	 * operand of || as empty, so a missing currency gives 'N/A - ' plus the currency name, or just
	 * 'N/A - ' if the name is null too.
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
	
	SELECT_COUNT_INSTR_ID = "SELECT COUNT(*) INSTRUMENT_COUNT FROM "+TABLE_NAME+" WHERE I_PARTY_BANK_ACCOUNT_ID = :1 ",
	
	SELECT_INSTRUMENT_TYPES_DRPDOWN = "SELECT IT_INSTR_TYPE_ID, IT_INSTR_TYPE_NAME FROM FR_INSTRUMENT_TYPE WHERE IT_ACTIVE = 'A' ORDER BY IT_INSTR_TYPE_NAME",
	
	SELECT_ACCOUNT_CLASSIFICATIONS_DRPDOWN = "SELECT AC_ACCOUNT_CLASS_ID, AC_ACCOUNT_CLASS_CODE, AC_ACCOUNT_CLASS_DESC FROM FR_ACCOUNT_CLASSIFICATION WHERE AC_ACTIVE = 'A' ORDER BY AC_ACCOUNT_CLASS_CODE";
	/*
	 * Turns an empty filter into a match-all wildcard and replaces any asterisks with the SQL wildcard.
	 */
	private static String prepareFilterForOracleDB(String filter) {
		// The callers only reject null and "". A whitespace-only value still reaches this method
		// and becomes "%", which under LIKE matches every non-null value. Rows where the column is
		// null are still excluded.
		if(filter==null || "".equals(filter.trim()))
			filter = "%";
		// Only '*' is converted. A '%' or '_' typed by the user is already an SQL wildcard and
		// passes through as one. For example, "AB*1" becomes "AB%1" and "A_1" still matches "AXY"
		// only if it is three characters starting with A and ending in 1.
		return filter.replace("*","%");
	}
	
	/*
	 * Authorisation check statements
	 */
	public static final String
	CHECK_UNIQUE_PARTY_BANK_ACCOUNT =
		"select top 1 id from ( " +
		"select i_instrument_id as ID " +
		"from " + DatabaseUserName.getFdr() + ".fr_instrument " +
		"where i_instrument_id = :1 " +
		"union " +
		"select ia_instrument_id as ID " +
		"from " + DatabaseUserName.getFdr() + ".fr_auth_instrument " +
		"where ia_instrument_id = :2 " +
		"  and ia_ins_upd_del_flag = 'I' " +
		"  and ia_auth_status = 'U' " +
		") sel1 ",
	
	GET_PARTY_BANK_ACCOUNT_CLIENT_CODE = 
		"select top 1 i_instr_clicode " +
		"from " + DatabaseUserName.getFdr() + ".fr_instrument " +
		"where i_instrument_id = :1 ",
		
		CHECK_UNIQUE_PARTY_BANK_ACCOUNT_CLIENT_CODE = 
		"select top 1 id from ( " +
		"select i_instrument_id as ID " +
		"from " + DatabaseUserName.getFdr() + ".fr_instrument " +
		"where UPPER(i_instr_clicode) = UPPER(:1) " +
		"  and i_instrument_id <> :2 " +
		"union " +
		"select ia_instrument_id as ID " +
		"from " + DatabaseUserName.getFdr() + ".fr_auth_instrument " +
		"where UPPER(ia_instr_clicode) = UPPER(:3) " +
		"  and ia_ins_upd_del_flag = 'I' " +
		"  and ia_auth_status = 'U' " +
		") sel1 ",
			
		CHECK_UNIQUE_PARTY_BANK_ACCOUNT_LOOKUP =
			"SELECT TOP 1 ID FROM ( " +
			"SELECT ILO_I_INSTR_ID AS ID FROM " +
			DatabaseUserName.getFdr() +
			"." + CROSS_REF_TABLE_NAME + " WHERE ILO_INSTR_LOOKUP_CODE = :1 " +
			"\tAND ILO_SIL_SYS_INST_CLICODE = :2 " +
			"\tAND ILO_IAT_INST_ALIAS_TYPE_CLICOD = :3 " +
			"UNION " +
			"SELECT ILA_I_INSTR_ID AS ID " +
			"FROM " +
			"\t" + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " +
			"\t" + DatabaseUserName.getFdr() + "." + AUTHORISATION_CROSS_REF_TABLE_NAME + " " +
			"WHERE " +
			"\tsac_auth_table_name = '" + AUTHORISATION_CROSS_REF_TABLE_NAME + "' " +
			"\tAND SAC_AUTH_TABLE_ROW_ID = ILA_AUTH_ID " +
			"\tAND SAC_STATUS = 'N' " +
			"\tAND ILA_INSTR_LOOKUP_CODE = :4 " +
			"\tAND ILA_SIL_SYS_INST_CLICODE = :5 " +
			"\tAND ILA_IAT_INST_ALIAS_TYPE_CLICOD = :6 ) sel1 ",
	/* Counts the number of Client Static instances of an Instrument */
	COUNT_PARTY_BANK_ACCOUNT_CLIENT_STATIC_INSTANCES = 
		 "SELECT COUNT(*) INSTRUMENT_COUNT FROM(SELECT ILO_INSTR_LOOKUP_CODE AS LOOKUP_KEY  FROM "+DatabaseUserName.getFdr()+"."+CROSS_REF_TABLE_NAME+" "+
		" WHERE ILO_SIL_SYS_INST_CLICODE = 'Client Static' " +
		"\tAND ILO_I_INSTR_ID = :1 " +
		"\tAND ILO_IAT_INST_ALIAS_TYPE_CLICOD = :2 " +
		"UNION " +
		"SELECT ILA_INSTR_LOOKUP_CODE AS CODE " +
		"FROM " +
		"\t" + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " +
		"\t" + DatabaseUserName.getFdr() + "." + AUTHORISATION_CROSS_REF_TABLE_NAME + " " +
		"WHERE " +
		"\tsac_auth_table_name = '" + AUTHORISATION_CROSS_REF_TABLE_NAME + "' " +
		"\tAND SAC_AUTH_TABLE_ROW_ID = ILA_AUTH_ID " +
		"\tAND SAC_STATUS = 'N' " +
		"   AND ILA_SIL_SYS_INST_CLICODE = 'Client Static' "+
		"\tAND ILA_I_INSTR_ID = :3 " +
		"\tAND ILA_IAT_INST_ALIAS_TYPE_CLICOD = :4 ) sel1 ",
	
	/*
	 * Insert statement for authorisation/audit process.
	 */
	INSERT_AUTH_PARTY_BANK_ACCOUNT =
		"INSERT INTO " + DatabaseUserName.getFdr() + "." + AUTHORISATION_TABLE_NAME + " " +
		"( " +
		"IA_INS_UPD_DEL_FLAG, IA_PARTY_BANK_ACCOUNT_ID, IA_IT_INSTR_TYPE_ID, IA_SHARED_FLAG, IA_CO_COUNTRY_OF_ORIGIN_ID, IA_CU_CURRENCY_ID, " +
		"IA_DCB_DAYCOUNT_BASIS_ID, IA_IAT_INSTR_ALIAS_TYPE_CLICOD, IA_STD_SENIORITY_TYPE_ID, IA_PL_ISSUER_ID, IA_PL_GUARANTOR_ID, IA_PRT_SHARE_PRICE_TYPE_ID, " +
		"IA_SE_EXCHANGE_ID, IA_SI_SYS_INST_ID, IA_CO_COUNTRY_OF_RISK_ID, IA_UNDERLYING_INSTR_ID, IA_DAYS, " +
		"IA_EXPIRATION_DATE, IA_EX_DIVIDEND_DAYS, IA_INSTR_CLICODE, IA_FIRST_DELIVERY_DATE, IA_TICK_VALUE, " +
		"IA_TICK_SIZE, IA_ISIN_CODE, " +
		"IA_MINIMUM_DENOM, IA_BRADY_GROWTH_FACTOR, " +
		"IA_TRANCHE, IA_BLOOMBERG_TICKER, IA_CO_MANAGED, IA_SOURCE_INPUT_TIME, " +
		"IA_EQUAL_COUPON_PAYMENTS, IA_ISSUE_DATE, IA_CLIENT_TEXT1, IA_CLIENT_TEXT2, IA_CLIENT_TEXT3, " +
		"IA_CLIENT_TEXT4, IA_CLIENT_TEXT5, IA_CLIENT_TEXT6, IA_CLIENT_TEXT7, IA_CLIENT_TEXT8, " +
		"IA_CLIENT_TEXT9, IA_CLIENT_TEXT10, IA_CLIENT_DATE1, IA_CLIENT_DATE2, IA_CLIENT_DATE3, " +
		"IA_CLIENT_DATE4, IA_CLIENT_DATE5, IA_CLIENT_AMOUNT1, IA_CLIENT_AMOUNT2, IA_CLIENT_AMOUNT3, " +
		"IA_CLIENT_AMOUNT4, IA_CLIENT_AMOUNT5, IA_INSTR_DESC_LINE1, IA_INSTR_DESC_LINE2, IA_ISSUE_PRICE, " +
		"IA_LEAD_MANAGED, IA_COUPON_STRUCTURE, IA_LAST_COUPON_DATE_INCLUDED, IA_LAST_DELIVERY_DATE, IA_SPOT_DATE, " +
		"IA_EXCH_PUT_OR_CALL, IA_UNDERWRITTEN_AMOUNT, IA_FIXING_DATE, IA_EXCH_STRIKE_PRICE, IA_VALUE_BASIS_POINT, " +
		"IA_RULE_IDENT, IA_COUPON, IA_PRIMARY_PAYMENT_DATE, IA_GOVT_GUARANTEED, IA_CALL_NOTICE_PERIOD, " +
		"IA_INDEX_SPREAD, IA_REFERENCE_RATE, IA_POOL_FACTOR, IA_TICKER, IA_CONVERTIBLE, " +
		"IA_CALLABLE, IA_LAST_COUPON_RATE, IA_LAST_COUPON_DATE, IA_LAST_TRADING_DAY, IA_MATURITY_PRICE, " +
		"IA_GREY_MARKET_START_DATE, IA_EX_DIVIDEND_DATE, IA_COUPONS_PER_YEAR, IA_CONTRACT_RATE, IA_FIRST_ACCRUE_DATE, " +
		"IA_NEW_ISSUE, IA_CAL_OR_BUSDAYS_EXDIV, IA_TOTAL_ISSUE_SIZE, IA_REDEMPTION_PRICE, IA_NO_OF_CAPLETS, " +
		"IA_SEDOL_CODE, IA_FUNGIBLE_RATE_TYPE, IA_ROLL_OVER_INDICATOR, IA_MARKET_TYPE, IA_NEXT_COUPON_DATE, " +
		"IA_CAP_FACTOR, IA_ACTIVE, IA_AUTH_STATUS, IA_AUTH_BY, IA_INPUT_BY, " +
		"IA_INPUT_TIME, IA_VALID_FROM , IA_VALID_TO, IA_DELETE_TIME, IA_RET_REVENUE_RECOG_TYPE_ID," +
		"IA_NON_PERFORMING, IA_OVERDUE_DATE, IA_LOAN_LOSS_CALC_REQ, IA_CASHFLOENG_ROUNDING_DIGITS, IA_GUI_UPDATER"+
		" ) " +
		"VALUES " +
		"( :1,:2,:3,:4,:5,:6," +
		"  :7,:8,:9,:10,:11,:12," +
		"  :13,:14,:15,:16,:17," +
		"  :18,:19,:20,:21,:22," +
		"  :23,:24," +
		"  :26,:27," +
		"  :28,:29,:30," +
		"  CASE WHEN (CAST(:31 AS VARCHAR(4)) = 'I') THEN CAST(current_timestamp AS TIMESTAMP ) ELSE CAST(:32 AS TIMESTAMP ) END," +
		"  :34,:35,:36,:37," +
		"  :38,:39,:40,:41,:42," +
		"  :43,:44,:45,:46,:47," +
		"  :48,:49,:50,:51,:52," +
		"  :53,:54,:55,:56,:57," +
		"  :58,:59,:60,:61,:62," +
		"  :63,:64,:65,:66,:67," +
		"  :68,:69,:70,:71,:72," +
		"  :73,:74,:75,:76,:77," +
		"  :78,:79,:80,:81,:82," +
		"  :83,:84,:85,:86,:87," +
		"  :88,:89,:90,:91,:92," +
		"  :93,:94,:95,:96,:97," +
		"  :98,:99, :100, 'U', NULL," +
		"  :101, current_timestamp, current_timestamp, CAST("+
		" CAST(CAST('31-12-2099' AS DATE FORMAT 'DD-MM-YYYY') AS TIMESTAMP)"+
		" AS TIMESTAMP), NULL, :102," +
		"  :103, :104, :105, :106, :107"+
		") ",
	
	INSERT_AUTH_PARTY_BANK_ACCOUNT_LOOKUP =
		"INSERT INTO " + DatabaseUserName.getFdr() + "." + AUTHORISATION_CROSS_REF_TABLE_NAME + " " +
		"( " +
		"ILA_INS_DEL_FLAG, " +
		"ILA_IAT_INST_ALIAS_TYPE_CLICOD, " +
		"ILA_INSTR_LOOKUP_CODE, " +
		"ILA_SIL_SYS_INST_CLICODE, " +
		"ILA_I_INSTR_ID, " +
		"ILA_INPUT_BY, " +
		"ILA_INPUT_TIME " +
		") " +
		"VALUES " +
		"( " +
		":1, " +
		":2, " +
		":3, " +
		":4, " +
		":5, " +
		":6, " +
		"current_timestamp " +
		")";
	
	/**
	 * Builds the search statement from the non-empty fields of filter and appends one bind value
	 * to parameters per criterion. The caller must execute the returned SQL with that same list,
	 * in order. filter must not be null. An empty string or null field adds no criterion. With no
	 * criteria at all, every row is returned. Rows always come back ordered by
	 * PBA_ACCOUNT_CLICODE.
	 */
	public static String getFilteredPartyAccountsSQLStatement(PartyAccountDO filter, List<Object> parameters) {
		// The entry and exit debug lines bracket the build; no SQL or bind values are logged.
		logger.debug("getFilteredPartyAccountsSQLStatement <entry>");
		// The criteria are collected in a separate buffer so the trailing AND can be cut before
		// they are joined to the SELECT.
		StringBuffer
			whereClause = new StringBuffer(),
			sqlStatementString = new StringBuffer();
		// SELECT_FILTERED_PARTY_BANK_ACCOUNTS ends with exactly WHERE_TOKEN. The later trim of a
		// criteria-free statement depends on that suffix staying identical.
		sqlStatementString.append(SELECT_FILTERED_PARTY_BANK_ACCOUNTS);
		if(filter.getClientCode()!=null && !"".equals(filter.getClientCode())) {
			// The value is added before the placeholder is written, so parameters.size() is this
			// value's 1-based position. If the list already holds n values on entry, numbering
			// starts at n+1. For example, with only client code and sort code set on an empty
			// list, the SQL gets ":1" and ":2" and the list holds [clientCode, sortCode].
			parameters.add(prepareFilterForOracleDB(filter.getClientCode()));
			// Each criterion ends with AND_TOKEN. Only the last one is trimmed, after all the
			// criteria have been appended.
			whereClause.append(" PBA_ACCOUNT_CLICODE LIKE :"+parameters.size()+AND_TOKEN);
		}
		if(filter.getBookID()!=null && !"".equals(filter.getBookID())) {
			// Book filtering uses the book client code from the joined FR_BOOK table, not
			// PBA_BO_BOOK_ID.
			parameters.add(prepareFilterForOracleDB(filter.getBookID()));
			whereClause.append(" BO_BOOK_CLICODE LIKE :"+parameters.size()+AND_TOKEN);
		}
		if(filter.getPartyLegalEntityID()!=null && !"".equals(filter.getPartyLegalEntityID())) {
			// Matches against the ENTITY_PARTY_LEGAL_CLICODE alias from the select list, which
			// comes from the FR_PARTY_LEGAL join on PBA_PL_PARTY_LEGAL_ID.
			parameters.add(prepareFilterForOracleDB(filter.getPartyLegalEntityID()));
			whereClause.append(" ENTITY_PARTY_LEGAL_CLICODE LIKE :"+parameters.size()+AND_TOKEN);
		}
		if(filter.getBankID()!=null && !"".equals(filter.getBankID())) {
			// The bank ID is matched with LIKE, so the prepared value may hold '%' wildcards.
			parameters.add(prepareFilterForOracleDB(filter.getBankID()));
			whereClause.append(" PBA_BD_BANK_ID LIKE :"+parameters.size()+AND_TOKEN);
		}
		if(filter.getSortCode()!=null && !"".equals(filter.getSortCode())) {
			parameters.add(prepareFilterForOracleDB(filter.getSortCode()));
			whereClause.append(" PBA_SORT_CODE LIKE :"+parameters.size()+AND_TOKEN);
		}
		if(filter.getAccountNumber()!=null && !"".equals(filter.getAccountNumber())) {
			parameters.add(prepareFilterForOracleDB(filter.getAccountNumber()));
			whereClause.append(" PBA_ACCOUNT_NUMBER = :"+parameters.size()+AND_TOKEN);
		}
		if(filter.getAccountName()!=null && !"".equals(filter.getAccountName())) {
			parameters.add(prepareFilterForOracleDB(filter.getAccountName()));
			whereClause.append(" PBA_ACCOUNT_NAME LIKE :"+parameters.size()+AND_TOKEN);
		}
		if(filter.getAccountCurrencyID()!=null && !"".equals(filter.getAccountCurrencyID())) {
			// The currency ID is bound unchanged. It does not go through prepareFilterForOracleDB,
			// so an asterisk is not turned into a wildcard here, and the column is compared with
			// "=".
			parameters.add(filter.getAccountCurrencyID());
			whereClause.append(" PBA_CU_ACCOUNT_CURRENCY_ID = :"+parameters.size()+AND_TOKEN);
		}
		if(filter.getActive()!=null && !"".equals(filter.getActive())) {
			// The active flag is compared with "=" after the same wildcard preparation as the LIKE
			// criteria.
			parameters.add(prepareFilterForOracleDB(filter.getActive()));
			whereClause.append(" PBA_ACTIVE = :"+parameters.size()+AND_TOKEN);
		}
		if(!filter.isReadOnlyMode()) {
		}
		// Cuts the AND_TOKEN left after the last criterion. For example, " PBA_SORT_CODE LIKE :1
		// AND " becomes " PBA_SORT_CODE LIKE :1".
		whereClause = ApplicationUtils.
			trimTrailingExpression(whereClause,AND_TOKEN);
		// Appended only after the trailing AND is removed, so the AND trim never has to look past
		// the WHERE.
		sqlStatementString.append(whereClause.toString());
		// When no criterion was added, whereClause is empty and the statement still ends in
		// WHERE_TOKEN; this call is given that suffix to strip. When criteria exist, the statement
		// ends in a criterion, not in WHERE_TOKEN.
		sqlStatementString = ApplicationUtils.
			trimTrailingExpression(sqlStatementString,WHERE_TOKEN);
		
		// Appended only after the WHERE trim. Added earlier, ORDER BY would sit after the dangling
		// WHERE, and the suffix would no longer match WHERE_TOKEN.
		sqlStatementString.append(" ORDER BY PBA_ACCOUNT_CLICODE");
		logger.debug("getFilteredPartyAccountsSQLStatement <exit>");
		return sqlStatementString.toString();
	}

}
