/*
 * Builds the SQL text used by the accounting explorer: fixed statements for party bank accounts
 * and their lookups, flags, audit history, drop-downs and pending-authorisation inserts, plus two
 * journal searches assembled from a filter object. The older search splices escaped filter values
 * straight into the text through MessageFormat fragments, branching on DatabaseDialectUtil between
 * Oracle and Teradata forms. The newer search writes numbered bind markers and collects their
 * values, in marker order, into a list the caller supplies and later binds. Schema prefixes come
 * from DatabaseUserName and are fixed into the static strings when the class is initialised. Every
 * member is static, so the only state across calls is these constants and the logger.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;

import java.text.MessageFormat;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.core.usermanagement.model.DepartmentDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.counterparty.model.EntityDO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.sql.SlrConstantsOracle;
import uk.co.cybenex.fulcrum.sql.SlrConstantsTeradata;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * Holder of SQL constants and static builders only; it is used through its static members rather
 * than through instances.
 */
public class JournalSQLUtilsOracle {

	/**
	 * Padded with a space on each side so it can sit between two conditions without extra spacing;
	 * the older journal search also appends it after every condition and later trims or absorbs
	 * the last one.
	 */
	public static final String AND_TOKEN = " AND ";

	/**
	 * Padded on both sides so a condition can follow it directly.
	 */
	public static final String WHERE_TOKEN = " WHERE ";

	/**
	 * Ends in a space so a column list such as the party bank account fragments, which start at
	 * the first column with no keyword, can be appended straight after it.
	 */
	public static final String SELECT_KEYWORD = "SELECT ";

	// journal header columns used by the search filter
	private static String JHU_JRNL_ID = "JHU_JRNL_ID";
	/**
	 * Matched with LIKE, after '*' is turned into '%', when the filter names an entity.
	 */
	private static String JHU_JRNL_ENTITY = "JHU_JRNL_ENTITY";

	/**
	 * Matched by exact equality against the filter's journal type; no wildcard conversion is
	 * applied to that value.
	 */
	private static String JHU_JNRL_TYPE = "JHU_JRNL_TYPE";
	/**
	 * Matched with a case-sensitive LIKE after '*' becomes '%'.
	 */
	private static String JHU_JNRL_SOURCE = "JHU_JRNL_SOURCE";
	/**
	 * Compared by calendar day only, through the dialect's date fragment.
	 */
	private static String JHU_JRNL_DATE = "JHU_JRNL_DATE";
	/**
	 * Matched case-insensitively with the UPPER LIKE fragment.
	 */
	private static String JHU_CREATED_BY = "JHU_CREATED_BY";

	/**
	 * Compared by calendar day, as the effective date is.
	 */
	private static String JHU_CREATED_ON = "JHU_CREATED_ON";
	/**
	 * The filter's "updated by" value is compared against the amended-by column this constant
	 * holds, case-insensitively.
	 */
	private static String JHU_UPDATED_BY = "JHU_AMENDED_BY";

	/**
	 * The filter's "updated on" date is compared by day against the amended-on column.
	 */
	private static String JHU_UPDATED_ON = "JHU_AMENDED_ON";

	/**
	 * Compared for equality when the filter gives a status; when it does not, compared with
	 * not-equal against 'A' instead.
	 */
	private static String JHU_JRNL_STATUS = "JHU_JRNL_STATUS";

	// generic SQL query fragments
	private static String WHERE_NOT_EQUALS_VARCHAR2_STATEMENT_ORACLE = " {0} != ''{1}'' ";

	/**
	 * Teradata form of the not-equal fragment; MessageFormat turns the doubled quotes into single
	 * ones, giving for example JHU_JRNL_STATUS <> 'A'.
	 */
	private static String WHERE_NOT_EQUALS_VARCHAR2_STATEMENT_TERADATA = " {0} <> ''{1}'' ";

	/**
	 * In a MessageFormat pattern two single quotes produce one literal quote, so formatting with
	 * column JHU_JRNL_TYPE and value XY yields " JHU_JRNL_TYPE = 'XY' "; the value is inserted
	 * verbatim, so it must already have its own quotes doubled.
	 */
	private static String WHERE_EQUALS_VARCHAR2_STATEMENT = " {0} = ''{1}'' ";

	/**
	 * TRUNC drops the time of day from the column, so a row stamped at any time on the chosen day
	 * equals the to_date value; the string passed as {1} must follow the dd-MM-yyyy pattern or
	 * to_date fails at run time.
	 */
	private static String WHERE_EQUALS_DATE_STATEMENT_ORACLE = " TRUNC( {0} ) = to_date(''{1}'', ''dd-MM-yyyy'') ";

	/**
	 * Teradata equivalent of the day comparison: casting the column to DATE discards its time, and
	 * the literal is parsed with the dd-MM-yyyy format.
	 */
	private static String WHERE_EQUALS_DATE_STATEMENT_TERADATA = " CAST( {0} AS DATE ) = CAST(''{1}'' AS DATE FORMAT ''dd-MM-yyyy'') ";

	/**
	 * No quotes around {1}, so it suits numeric columns; because the journal id reaches it as a
	 * String, MessageFormat inserts the digits unchanged rather than applying locale grouping as
	 * it would to a number such as 1234 formatted as 1,234.
	 */
	private static String WHERE_EQUALS_NUMBER_STATEMENT = " {0} = {1} ";

	/**
	 * Plain LIKE, so matching keeps the column's case; '%' in {1} acts as the wildcard.
	 */
	private static String WHERE_LIKE_VARCHAR2_STATEMENT = " {0} LIKE ''{1}'' ";

	/**
	 * Both sides are upper-cased, so a filter of ab% matches stored values AB1, ab2 or Ab3 alike.
	 */
	private static String WHERE_UPPER_LIKE_VARCHAR2_STATEMENT = " UPPER({0}) LIKE UPPER(''{1}'') ";

	// class logger
	private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(JournalSQLUtilsOracle.class);

	/**
	 * Turns a user filter into a LIKE pattern: a null or blank filter becomes "%", matching
	 * everything, and each '*' becomes '%'; for example "AB*" gives "AB%". Quotes in the value are
	 * not doubled here.
	 */
	private static String prepareFilterForOracleDB(String filter) {
		// Trimming first means a filter made only of spaces counts as blank and is widened to "%".
		if ((filter == null) || ("".equals(filter.trim()))) {
			filter = "%";
		}
		// String.replace swaps every occurrence, so "*A*" becomes "%A%".
		filter = filter.replace("*", "%");
		return filter;
	}

	/**
	 * Select-list fragment for party bank accounts with no SELECT keyword and no FROM clause; it
	 * ends with a comma, so whatever follows must start with another select item. It names the
	 * joined columns of the business party, branch, instrument type, cost centre, bank, book,
	 * person, classification, calendar and currency, and two aliases of FR_PARTY_LEGAL.
	 * CURRENCY_DESC joins ISO code and name, e.g. GBP and Pound Sterling give "GBP - Pound
	 * Sterling"; a null ISO code shows as "N/A", and under Oracle a null name concatenates as
	 * empty text.
	 */
	public static final String SELECT_PARTY_BANK_ACCOUNTS_COLUMNS = " PBA_ACCOUNT_ID   " + "	, PBA_ACCOUNT_CLASSIFICATION    " + "	, PBA_ACCOUNT_CLICODE           " + "	, PBA_ACCOUNT_CLOSED_DATE       "
			+ "	, PBA_ACCOUNT_ID                " + "	, PBA_ACCOUNT_NAME              " + "	, PBA_ACCOUNT_NUMBER            "
			+ "	, PBA_ACCOUNT_OPENED_DATE       " + "	, PBA_ACTIVE                    " + "	, PBA_AUTH_BY                   " + "	, PBA_AUTH_STATUS               "
			+ "	, PBA_BD_BANK_ID                " + "	, PBA_BO_BOOK_ID                " + "	, PBA_BR_BRANCH_HOLDER_ID       " + "	, PBA_CA_CALENDAR_NAME          "
			+ "	, PBA_CLIENT_DATE1              " + "	, PBA_CLIENT_DATE2              " + "	, PBA_CLIENT_DATE3              " + "	, PBA_CLIENT_DATE4              "
			+ "	, PBA_CLIENT_DATE5              " + "	, PBA_CLIENT_TEXT1              " + "	, PBA_CLIENT_TEXT2              " + "	, PBA_CLIENT_TEXT3              "
			+ "	, PBA_CLIENT_TEXT4              " + "	, PBA_CLIENT_TEXT5              " + "	, PBA_COC_COST_CENTRE_ID        " + "	, PBA_COLLATERALISED            "
			+ "	, PBA_CU_ACCOUNT_CURRENCY_ID    " + "	, PBA_DELETE_TIME               " + "	, PBA_DEPOSIT_INSUR_SCHEME      " + "	, PBA_DEPOSIT_WITHDRAW_UNLIKELY "
			+ "	, PBA_DOUBTFUL                  " + "	, PBA_DOUBTFUL_DATE             " + "	, PBA_FOREIGNCURR_ACCOUNT       " + "	, PBA_HIGHNETWORTH_ACCOUNT      "
			+ "	, PBA_IBAN_CODE                 " + "	, PBA_INPUT_BY                  " + "	, PBA_INPUT_TIME                " + "	, PBA_IT_PRODUCT_ID             "
			+ "	, PBA_LC_LIQUIDITY_CLASS_ID     " + "	, PBA_LESS_STABLE_DEPOSIT       " + "	, PBA_OPERATIONAL_ACCOUNT       " + "	, PBA_OVERDRAFT_LIMIT           "
			+ "	, PBA_OVERDRAWN                 " + "	, PBA_OVERDRAWN_DATE            " + "	, PBA_PBU_INTERNAL_PARTY_ID     " + "	, PBA_PE_OFFICER_ID             "
			+ "	, PBA_PL_CO_OWNER1              " + "	, PBA_PL_PARTY_LEGAL_ID         " + "	, PBA_ROLL_NO                   " + "	, PBA_SIGNIFICANT_BORROWER      "
			+ "	, PBA_SORT_CODE                 " + "	, PBA_STOP_ACCOUNT              " + "	, PBA_STOP_ACCOUNT_DATE         " + "	, PBA_TRANSACTIONAL_ACCOUNT     "
			+ "	, PBA_UNKNOWN_MATURITY_DATE     " + "	, PBA_VALID_FROM                " + "	, PBA_VALID_TO                  " + "	, PBA_WDRAWQUICKLY_ACCOUNT      " + "	, PBU_NAME "
			+ ", PBU_PARTY_BUS_CLIENT_CODE, BR_BRANCH_CLICODE  , BR_BRANCH_FULL_NAME  , IT_INSTR_TYPE_CLIENT_CODE  , IT_INSTR_TYPE_NAME  , " + "COC_COST_CENTRE_CLICODE	, COC_COST_CENTRE_NAME	, "
			+ "BD_BANK_NAME , BO_BOOK_CLICODE , BO_BOOK_NAME , PE_FIRST_NAME, PE_LAST_NAME, PE_PERSON_CLIENT_CODE, AC_ACCOUNT_CLASS_CODE , AC_ACCOUNT_CLASS_DESC , CA_CALENDAR_CLICODE , "
			+ "coalesce(CU_CURRENCY_ISO_CODE, 'N/A')||' - '||CU_CURRENCY_NAME AS CURRENCY_DESC, "
			+ "F_P_L_1.PL_FULL_LEGAL_NAME CO_OWNER_FULL_LEGAL_NAME, F_P_L_1.PL_PARTY_LEGAL_CLICODE CO_OWNER_PARTY_LEGAL_CLICODE, "
			+ "F_P_L_2.PL_FULL_LEGAL_NAME ENTITY_FULL_LEGAL_NAME, F_P_L_2.PL_PARTY_LEGAL_CLICODE ENTITY_PARTY_LEGAL_CLICODE, ";

	/**
	 * The same column list completed with a constant AUTH_COUNT of 0.0 and the FROM clause with
	 * all its joins, but with no WHERE, so conditions must be appended with a WHERE of their own.
	 * Every join is a LEFT JOIN, so an account with a missing or unmatched reference still returns
	 * a row, with nulls in that reference's columns. FR_PARTY_LEGAL is joined twice, as F_P_L_1
	 * for the co-owner and F_P_L_2 for the account's legal party, and the aliases keep the two
	 * sets of names apart in the output.
	 */
	public static final String SELECT_PARTY_BANK_ACCOUNTS_BASE = " PBA_ACCOUNT_ID   " + "	, PBA_ACCOUNT_CLASSIFICATION    " + "	, PBA_ACCOUNT_CLICODE           " + "	, PBA_ACCOUNT_CLOSED_DATE       "
			+ "	, PBA_ACCOUNT_ID                " + "	, PBA_ACCOUNT_NAME              " + "	, PBA_ACCOUNT_NUMBER            "
			+ "	, PBA_ACCOUNT_OPENED_DATE       " + "	, PBA_ACTIVE                    " + "	, PBA_AUTH_BY                   " + "	, PBA_AUTH_STATUS               "
			+ "	, PBA_BD_BANK_ID                " + "	, PBA_BO_BOOK_ID                " + "	, PBA_BR_BRANCH_HOLDER_ID       " + "	, PBA_CA_CALENDAR_NAME          "
			+ "	, PBA_CLIENT_DATE1              " + "	, PBA_CLIENT_DATE2              " + "	, PBA_CLIENT_DATE3              " + "	, PBA_CLIENT_DATE4              "
			+ "	, PBA_CLIENT_DATE5              " + "	, PBA_CLIENT_TEXT1              " + "	, PBA_CLIENT_TEXT2              " + "	, PBA_CLIENT_TEXT3              "
			+ "	, PBA_CLIENT_TEXT4              " + "	, PBA_CLIENT_TEXT5              " + "	, PBA_COC_COST_CENTRE_ID        " + "	, PBA_COLLATERALISED            "
			+ "	, PBA_CU_ACCOUNT_CURRENCY_ID    " + "	, PBA_DELETE_TIME               " + "	, PBA_DEPOSIT_INSUR_SCHEME      " + "	, PBA_DEPOSIT_WITHDRAW_UNLIKELY "
			+ "	, PBA_DOUBTFUL                  " + "	, PBA_DOUBTFUL_DATE             " + "	, PBA_FOREIGNCURR_ACCOUNT       " + "	, PBA_HIGHNETWORTH_ACCOUNT      "
			+ "	, PBA_IBAN_CODE                 " + "	, PBA_INPUT_BY                  " + "	, PBA_INPUT_TIME                " + "	, PBA_IT_PRODUCT_ID             "
			+ "	, PBA_LC_LIQUIDITY_CLASS_ID     " + "	, PBA_LESS_STABLE_DEPOSIT       " + "	, PBA_OPERATIONAL_ACCOUNT       " + "	, PBA_OVERDRAFT_LIMIT           "
			+ "	, PBA_OVERDRAWN                 " + "	, PBA_OVERDRAWN_DATE            " + "	, PBA_PBU_INTERNAL_PARTY_ID     " + "	, PBA_PE_OFFICER_ID             "
			+ "	, PBA_PL_CO_OWNER1              " + "	, PBA_PL_PARTY_LEGAL_ID         " + "	, PBA_ROLL_NO                   " + "	, PBA_SIGNIFICANT_BORROWER      "
			+ "	, PBA_SORT_CODE                 " + "	, PBA_STOP_ACCOUNT              " + "	, PBA_STOP_ACCOUNT_DATE         " + "	, PBA_TRANSACTIONAL_ACCOUNT     "
			+ "	, PBA_UNKNOWN_MATURITY_DATE     " + "	, PBA_VALID_FROM                " + "	, PBA_VALID_TO                  " + "	, PBA_WDRAWQUICKLY_ACCOUNT      " + "	, PBU_NAME "
			+ ", PBU_PARTY_BUS_CLIENT_CODE, BR_BRANCH_CLICODE  , BR_BRANCH_FULL_NAME  , IT_INSTR_TYPE_CLIENT_CODE  , IT_INSTR_TYPE_NAME  , " + "COC_COST_CENTRE_CLICODE	, COC_COST_CENTRE_NAME	, "
			+ "BD_BANK_NAME , BO_BOOK_CLICODE , BO_BOOK_NAME , PE_FIRST_NAME, PE_LAST_NAME, PE_PERSON_CLIENT_CODE, AC_ACCOUNT_CLASS_CODE , AC_ACCOUNT_CLASS_DESC , CA_CALENDAR_CLICODE , "
			+ "coalesce(CU_CURRENCY_ISO_CODE, 'N/A')||' - '||CU_CURRENCY_NAME AS CURRENCY_DESC, "
			+ "F_P_L_1.PL_FULL_LEGAL_NAME CO_OWNER_FULL_LEGAL_NAME, F_P_L_1.PL_PARTY_LEGAL_CLICODE CO_OWNER_PARTY_LEGAL_CLICODE, "
			+ "F_P_L_2.PL_FULL_LEGAL_NAME ENTITY_FULL_LEGAL_NAME, F_P_L_2.PL_PARTY_LEGAL_CLICODE ENTITY_PARTY_LEGAL_CLICODE, " + "0.0 " + "AUTH_COUNT" + " FROM FR_PARTY_BANK_ACCOUNT "
			+ "LEFT JOIN FR_PARTY_BUSINESS ON FR_PARTY_BANK_ACCOUNT.PBA_PBU_INTERNAL_PARTY_ID = FR_PARTY_BUSINESS.PBU_PARTY_BUSINESS_ID "
			+ "LEFT JOIN FR_PARTY_LEGAL F_P_L_1 ON FR_PARTY_BANK_ACCOUNT.PBA_PL_CO_OWNER1 = F_P_L_1.PL_PARTY_LEGAL_ID "
			+ "LEFT JOIN FR_PARTY_LEGAL F_P_L_2 ON FR_PARTY_BANK_ACCOUNT.PBA_PL_PARTY_LEGAL_ID = F_P_L_2.PL_PARTY_LEGAL_ID "
			+ "LEFT JOIN FR_BRANCH ON FR_PARTY_BANK_ACCOUNT.PBA_BR_BRANCH_HOLDER_ID = FR_BRANCH.BR_BRANCH_ID "
			+ "LEFT JOIN FR_INSTRUMENT_TYPE ON FR_PARTY_BANK_ACCOUNT.PBA_IT_PRODUCT_ID = FR_INSTRUMENT_TYPE.IT_INSTR_TYPE_ID "
			+ "LEFT JOIN FR_COST_CENTRE ON FR_PARTY_BANK_ACCOUNT.PBA_COC_COST_CENTRE_ID = FR_COST_CENTRE.COC_COST_CENTRE_ID "
			+ "LEFT JOIN FR_BANK_DETAIL ON FR_PARTY_BANK_ACCOUNT.PBA_BD_BANK_ID = FR_BANK_DETAIL.BD_BANK_ID "
			+ "LEFT JOIN FR_BOOK ON FR_PARTY_BANK_ACCOUNT.PBA_BO_BOOK_ID = FR_BOOK.BO_BOOK_ID "
			+ "LEFT JOIN FR_PERSON ON FR_PARTY_BANK_ACCOUNT.PBA_PE_OFFICER_ID = FR_PERSON.PE_PERSON_ID "
			+ "LEFT JOIN FR_ACCOUNT_CLASSIFICATION ON FR_PARTY_BANK_ACCOUNT.PBA_ACCOUNT_CLASSIFICATION = FR_ACCOUNT_CLASSIFICATION.AC_ACCOUNT_CLASS_ID "
			+ "LEFT JOIN FR_CURRENCY ON FR_PARTY_BANK_ACCOUNT.PBA_CU_ACCOUNT_CURRENCY_ID = FR_CURRENCY.CU_CURRENCY_ID "
			+ "LEFT JOIN FR_CALENDAR ON FR_PARTY_BANK_ACCOUNT.PBA_CA_CALENDAR_NAME = FR_CALENDAR.CA_CALENDAR_NAME ";

	/**
	 * The base query restricted to PBA_ACTIVE equal to bind marker :1; it has no SELECT keyword,
	 * so it needs one in front before it can run.
	 */
	public static final String SELECT_PARTY_BANK_ACCOUNTS = " PBA_ACCOUNT_ID   " + "	, PBA_ACCOUNT_CLASSIFICATION    " + "	, PBA_ACCOUNT_CLICODE           " + "	, PBA_ACCOUNT_CLOSED_DATE       "
			+ "	, PBA_ACCOUNT_ID                " + "	, PBA_ACCOUNT_NAME              " + "	, PBA_ACCOUNT_NUMBER            "
			+ "	, PBA_ACCOUNT_OPENED_DATE       " + "	, PBA_ACTIVE                    " + "	, PBA_AUTH_BY                   " + "	, PBA_AUTH_STATUS               "
			+ "	, PBA_BD_BANK_ID                " + "	, PBA_BO_BOOK_ID                " + "	, PBA_BR_BRANCH_HOLDER_ID       " + "	, PBA_CA_CALENDAR_NAME          "
			+ "	, PBA_CLIENT_DATE1              " + "	, PBA_CLIENT_DATE2              " + "	, PBA_CLIENT_DATE3              " + "	, PBA_CLIENT_DATE4              "
			+ "	, PBA_CLIENT_DATE5              " + "	, PBA_CLIENT_TEXT1              " + "	, PBA_CLIENT_TEXT2              " + "	, PBA_CLIENT_TEXT3              "
			+ "	, PBA_CLIENT_TEXT4              " + "	, PBA_CLIENT_TEXT5              " + "	, PBA_COC_COST_CENTRE_ID        " + "	, PBA_COLLATERALISED            "
			+ "	, PBA_CU_ACCOUNT_CURRENCY_ID    " + "	, PBA_DELETE_TIME               " + "	, PBA_DEPOSIT_INSUR_SCHEME      " + "	, PBA_DEPOSIT_WITHDRAW_UNLIKELY "
			+ "	, PBA_DOUBTFUL                  " + "	, PBA_DOUBTFUL_DATE             " + "	, PBA_FOREIGNCURR_ACCOUNT       " + "	, PBA_HIGHNETWORTH_ACCOUNT      "
			+ "	, PBA_IBAN_CODE                 " + "	, PBA_INPUT_BY                  " + "	, PBA_INPUT_TIME                " + "	, PBA_IT_PRODUCT_ID             "
			+ "	, PBA_LC_LIQUIDITY_CLASS_ID     " + "	, PBA_LESS_STABLE_DEPOSIT       " + "	, PBA_OPERATIONAL_ACCOUNT       " + "	, PBA_OVERDRAFT_LIMIT           "
			+ "	, PBA_OVERDRAWN                 " + "	, PBA_OVERDRAWN_DATE            " + "	, PBA_PBU_INTERNAL_PARTY_ID     " + "	, PBA_PE_OFFICER_ID             "
			+ "	, PBA_PL_CO_OWNER1              " + "	, PBA_PL_PARTY_LEGAL_ID         " + "	, PBA_ROLL_NO                   " + "	, PBA_SIGNIFICANT_BORROWER      "
			+ "	, PBA_SORT_CODE                 " + "	, PBA_STOP_ACCOUNT              " + "	, PBA_STOP_ACCOUNT_DATE         " + "	, PBA_TRANSACTIONAL_ACCOUNT     "
			+ "	, PBA_UNKNOWN_MATURITY_DATE     " + "	, PBA_VALID_FROM                " + "	, PBA_VALID_TO                  " + "	, PBA_WDRAWQUICKLY_ACCOUNT      " + "	, PBU_NAME "
			+ ", PBU_PARTY_BUS_CLIENT_CODE, BR_BRANCH_CLICODE  , BR_BRANCH_FULL_NAME  , IT_INSTR_TYPE_CLIENT_CODE  , IT_INSTR_TYPE_NAME  , " + "COC_COST_CENTRE_CLICODE	, COC_COST_CENTRE_NAME	, "
			+ "BD_BANK_NAME , BO_BOOK_CLICODE , BO_BOOK_NAME , PE_FIRST_NAME, PE_LAST_NAME, PE_PERSON_CLIENT_CODE, AC_ACCOUNT_CLASS_CODE , AC_ACCOUNT_CLASS_DESC , CA_CALENDAR_CLICODE , "
			+ "coalesce(CU_CURRENCY_ISO_CODE, 'N/A')||' - '||CU_CURRENCY_NAME AS CURRENCY_DESC, "
			+ "F_P_L_1.PL_FULL_LEGAL_NAME CO_OWNER_FULL_LEGAL_NAME, F_P_L_1.PL_PARTY_LEGAL_CLICODE CO_OWNER_PARTY_LEGAL_CLICODE, "
			+ "F_P_L_2.PL_FULL_LEGAL_NAME ENTITY_FULL_LEGAL_NAME, F_P_L_2.PL_PARTY_LEGAL_CLICODE ENTITY_PARTY_LEGAL_CLICODE, " + "0.0 " + "AUTH_COUNT" + " FROM FR_PARTY_BANK_ACCOUNT "
			+ "LEFT JOIN FR_PARTY_BUSINESS ON FR_PARTY_BANK_ACCOUNT.PBA_PBU_INTERNAL_PARTY_ID = FR_PARTY_BUSINESS.PBU_PARTY_BUSINESS_ID "
			+ "LEFT JOIN FR_PARTY_LEGAL F_P_L_1 ON FR_PARTY_BANK_ACCOUNT.PBA_PL_CO_OWNER1 = F_P_L_1.PL_PARTY_LEGAL_ID "
			+ "LEFT JOIN FR_PARTY_LEGAL F_P_L_2 ON FR_PARTY_BANK_ACCOUNT.PBA_PL_PARTY_LEGAL_ID = F_P_L_2.PL_PARTY_LEGAL_ID "
			+ "LEFT JOIN FR_BRANCH ON FR_PARTY_BANK_ACCOUNT.PBA_BR_BRANCH_HOLDER_ID = FR_BRANCH.BR_BRANCH_ID "
			+ "LEFT JOIN FR_INSTRUMENT_TYPE ON FR_PARTY_BANK_ACCOUNT.PBA_IT_PRODUCT_ID = FR_INSTRUMENT_TYPE.IT_INSTR_TYPE_ID "
			+ "LEFT JOIN FR_COST_CENTRE ON FR_PARTY_BANK_ACCOUNT.PBA_COC_COST_CENTRE_ID = FR_COST_CENTRE.COC_COST_CENTRE_ID "
			+ "LEFT JOIN FR_BANK_DETAIL ON FR_PARTY_BANK_ACCOUNT.PBA_BD_BANK_ID = FR_BANK_DETAIL.BD_BANK_ID "
			+ "LEFT JOIN FR_BOOK ON FR_PARTY_BANK_ACCOUNT.PBA_BO_BOOK_ID = FR_BOOK.BO_BOOK_ID "
			+ "LEFT JOIN FR_PERSON ON FR_PARTY_BANK_ACCOUNT.PBA_PE_OFFICER_ID = FR_PERSON.PE_PERSON_ID "
			+ "LEFT JOIN FR_ACCOUNT_CLASSIFICATION ON FR_PARTY_BANK_ACCOUNT.PBA_ACCOUNT_CLASSIFICATION = FR_ACCOUNT_CLASSIFICATION.AC_ACCOUNT_CLASS_ID "
			+ "LEFT JOIN FR_CURRENCY ON FR_PARTY_BANK_ACCOUNT.PBA_CU_ACCOUNT_CURRENCY_ID = FR_CURRENCY.CU_CURRENCY_ID "
			+ "LEFT JOIN FR_CALENDAR ON FR_PARTY_BANK_ACCOUNT.PBA_CA_CALENDAR_NAME = FR_CALENDAR.CA_CALENDAR_NAME " + "WHERE PBA_ACTIVE = :1 ";

	/**
	 * The base query ending in " WHERE ", so at least one condition must be appended after it or
	 * the statement will not parse; like the others in this family it starts at the column list
	 * without SELECT.
	 */
	public static final String SELECT_FILTERED_PARTY_BANK_ACCOUNTS = " PBA_ACCOUNT_ID   " + "	, PBA_ACCOUNT_CLASSIFICATION    " + "	, PBA_ACCOUNT_CLICODE           " + "	, PBA_ACCOUNT_CLOSED_DATE       "
			+ "	, PBA_ACCOUNT_ID                " + "	, PBA_ACCOUNT_NAME              " + "	, PBA_ACCOUNT_NUMBER            "
			+ "	, PBA_ACCOUNT_OPENED_DATE       " + "	, PBA_ACTIVE                    " + "	, PBA_AUTH_BY                   " + "	, PBA_AUTH_STATUS               "
			+ "	, PBA_BD_BANK_ID                " + "	, PBA_BO_BOOK_ID                " + "	, PBA_BR_BRANCH_HOLDER_ID       " + "	, PBA_CA_CALENDAR_NAME          "
			+ "	, PBA_CLIENT_DATE1              " + "	, PBA_CLIENT_DATE2              " + "	, PBA_CLIENT_DATE3              " + "	, PBA_CLIENT_DATE4              "
			+ "	, PBA_CLIENT_DATE5              " + "	, PBA_CLIENT_TEXT1              " + "	, PBA_CLIENT_TEXT2              " + "	, PBA_CLIENT_TEXT3              "
			+ "	, PBA_CLIENT_TEXT4              " + "	, PBA_CLIENT_TEXT5              " + "	, PBA_COC_COST_CENTRE_ID        " + "	, PBA_COLLATERALISED            "
			+ "	, PBA_CU_ACCOUNT_CURRENCY_ID    " + "	, PBA_DELETE_TIME               " + "	, PBA_DEPOSIT_INSUR_SCHEME      " + "	, PBA_DEPOSIT_WITHDRAW_UNLIKELY "
			+ "	, PBA_DOUBTFUL                  " + "	, PBA_DOUBTFUL_DATE             " + "	, PBA_FOREIGNCURR_ACCOUNT       " + "	, PBA_HIGHNETWORTH_ACCOUNT      "
			+ "	, PBA_IBAN_CODE                 " + "	, PBA_INPUT_BY                  " + "	, PBA_INPUT_TIME                " + "	, PBA_IT_PRODUCT_ID             "
			+ "	, PBA_LC_LIQUIDITY_CLASS_ID     " + "	, PBA_LESS_STABLE_DEPOSIT       " + "	, PBA_OPERATIONAL_ACCOUNT       " + "	, PBA_OVERDRAFT_LIMIT           "
			+ "	, PBA_OVERDRAWN                 " + "	, PBA_OVERDRAWN_DATE            " + "	, PBA_PBU_INTERNAL_PARTY_ID     " + "	, PBA_PE_OFFICER_ID             "
			+ "	, PBA_PL_CO_OWNER1              " + "	, PBA_PL_PARTY_LEGAL_ID         " + "	, PBA_ROLL_NO                   " + "	, PBA_SIGNIFICANT_BORROWER      "
			+ "	, PBA_SORT_CODE                 " + "	, PBA_STOP_ACCOUNT              " + "	, PBA_STOP_ACCOUNT_DATE         " + "	, PBA_TRANSACTIONAL_ACCOUNT     "
			+ "	, PBA_UNKNOWN_MATURITY_DATE     " + "	, PBA_VALID_FROM                " + "	, PBA_VALID_TO                  " + "	, PBA_WDRAWQUICKLY_ACCOUNT      " + "	, PBU_NAME "
			+ ", PBU_PARTY_BUS_CLIENT_CODE, BR_BRANCH_CLICODE  , BR_BRANCH_FULL_NAME  , IT_INSTR_TYPE_CLIENT_CODE  , IT_INSTR_TYPE_NAME  , " + "COC_COST_CENTRE_CLICODE	, COC_COST_CENTRE_NAME	, "
			+ "BD_BANK_NAME , BO_BOOK_CLICODE , BO_BOOK_NAME , PE_FIRST_NAME, PE_LAST_NAME, PE_PERSON_CLIENT_CODE, AC_ACCOUNT_CLASS_CODE , AC_ACCOUNT_CLASS_DESC , CA_CALENDAR_CLICODE , "
			+ "coalesce(CU_CURRENCY_ISO_CODE, 'N/A')||' - '||CU_CURRENCY_NAME AS CURRENCY_DESC, "
			+ "F_P_L_1.PL_FULL_LEGAL_NAME CO_OWNER_FULL_LEGAL_NAME, F_P_L_1.PL_PARTY_LEGAL_CLICODE CO_OWNER_PARTY_LEGAL_CLICODE, "
			+ "F_P_L_2.PL_FULL_LEGAL_NAME ENTITY_FULL_LEGAL_NAME, F_P_L_2.PL_PARTY_LEGAL_CLICODE ENTITY_PARTY_LEGAL_CLICODE, " + "0.0 " + "AUTH_COUNT" + " FROM FR_PARTY_BANK_ACCOUNT "
			+ "LEFT JOIN FR_PARTY_BUSINESS ON FR_PARTY_BANK_ACCOUNT.PBA_PBU_INTERNAL_PARTY_ID = FR_PARTY_BUSINESS.PBU_PARTY_BUSINESS_ID "
			+ "LEFT JOIN FR_PARTY_LEGAL F_P_L_1 ON FR_PARTY_BANK_ACCOUNT.PBA_PL_CO_OWNER1 = F_P_L_1.PL_PARTY_LEGAL_ID "
			+ "LEFT JOIN FR_PARTY_LEGAL F_P_L_2 ON FR_PARTY_BANK_ACCOUNT.PBA_PL_PARTY_LEGAL_ID = F_P_L_2.PL_PARTY_LEGAL_ID "
			+ "LEFT JOIN FR_BRANCH ON FR_PARTY_BANK_ACCOUNT.PBA_BR_BRANCH_HOLDER_ID = FR_BRANCH.BR_BRANCH_ID "
			+ "LEFT JOIN FR_INSTRUMENT_TYPE ON FR_PARTY_BANK_ACCOUNT.PBA_IT_PRODUCT_ID = FR_INSTRUMENT_TYPE.IT_INSTR_TYPE_ID "
			+ "LEFT JOIN FR_COST_CENTRE ON FR_PARTY_BANK_ACCOUNT.PBA_COC_COST_CENTRE_ID = FR_COST_CENTRE.COC_COST_CENTRE_ID "
			+ "LEFT JOIN FR_BANK_DETAIL ON FR_PARTY_BANK_ACCOUNT.PBA_BD_BANK_ID = FR_BANK_DETAIL.BD_BANK_ID "
			+ "LEFT JOIN FR_BOOK ON FR_PARTY_BANK_ACCOUNT.PBA_BO_BOOK_ID = FR_BOOK.BO_BOOK_ID "
			+ "LEFT JOIN FR_PERSON ON FR_PARTY_BANK_ACCOUNT.PBA_PE_OFFICER_ID = FR_PERSON.PE_PERSON_ID "
			+ "LEFT JOIN FR_ACCOUNT_CLASSIFICATION ON FR_PARTY_BANK_ACCOUNT.PBA_ACCOUNT_CLASSIFICATION = FR_ACCOUNT_CLASSIFICATION.AC_ACCOUNT_CLASS_ID "
			+ "LEFT JOIN FR_CURRENCY ON FR_PARTY_BANK_ACCOUNT.PBA_CU_ACCOUNT_CURRENCY_ID = FR_CURRENCY.CU_CURRENCY_ID "
			+ "LEFT JOIN FR_CALENDAR ON FR_PARTY_BANK_ACCOUNT.PBA_CA_CALENDAR_NAME = FR_CALENDAR.CA_CALENDAR_NAME " + " WHERE ";

	/**
	 * A complete statement, SELECT included, returning the one account whose PBA_ACCOUNT_ID equals
	 * :1, with the same columns and joins as the list queries; zero rows come back when no account
	 * has that id.
	 */
	public static final String SELECT_PARTY_BANK_ACCOUNT = "SELECT " + " PBA_ACCOUNT_ID   " + "	, PBA_ACCOUNT_CLASSIFICATION    " + "	, PBA_ACCOUNT_CLICODE           "
			+ "	, PBA_ACCOUNT_CLOSED_DATE       " + "	, PBA_ACCOUNT_ID                " + "	, PBA_ACCOUNT_NAME              " + "	, PBA_ACCOUNT_NUMBER            "
			+ "	, PBA_ACCOUNT_OPENED_DATE       " + "	, PBA_ACTIVE                    " + "	, PBA_AUTH_BY                   " + "	, PBA_AUTH_STATUS               "
			+ "	, PBA_BD_BANK_ID                " + "	, PBA_BO_BOOK_ID                " + "	, PBA_BR_BRANCH_HOLDER_ID       " + "	, PBA_CA_CALENDAR_NAME          "
			+ "	, PBA_CLIENT_DATE1              " + "	, PBA_CLIENT_DATE2              " + "	, PBA_CLIENT_DATE3              " + "	, PBA_CLIENT_DATE4              "
			+ "	, PBA_CLIENT_DATE5              " + "	, PBA_CLIENT_TEXT1              " + "	, PBA_CLIENT_TEXT2              " + "	, PBA_CLIENT_TEXT3              "
			+ "	, PBA_CLIENT_TEXT4              " + "	, PBA_CLIENT_TEXT5              " + "	, PBA_COC_COST_CENTRE_ID        " + "	, PBA_COLLATERALISED            "
			+ "	, PBA_CU_ACCOUNT_CURRENCY_ID    " + "	, PBA_DELETE_TIME               " + "	, PBA_DEPOSIT_INSUR_SCHEME      " + "	, PBA_DEPOSIT_WITHDRAW_UNLIKELY "
			+ "	, PBA_DOUBTFUL                  " + "	, PBA_DOUBTFUL_DATE             " + "	, PBA_FOREIGNCURR_ACCOUNT       " + "	, PBA_HIGHNETWORTH_ACCOUNT      "
			+ "	, PBA_IBAN_CODE                 " + "	, PBA_INPUT_BY                  " + "	, PBA_INPUT_TIME                " + "	, PBA_IT_PRODUCT_ID             "
			+ "	, PBA_LC_LIQUIDITY_CLASS_ID     " + "	, PBA_LESS_STABLE_DEPOSIT       " + "	, PBA_OPERATIONAL_ACCOUNT       " + "	, PBA_OVERDRAFT_LIMIT           "
			+ "	, PBA_OVERDRAWN                 " + "	, PBA_OVERDRAWN_DATE            " + "	, PBA_PBU_INTERNAL_PARTY_ID     " + "	, PBA_PE_OFFICER_ID             "
			+ "	, PBA_PL_CO_OWNER1              " + "	, PBA_PL_PARTY_LEGAL_ID         " + "	, PBA_ROLL_NO                   " + "	, PBA_SIGNIFICANT_BORROWER      "
			+ "	, PBA_SORT_CODE                 " + "	, PBA_STOP_ACCOUNT              " + "	, PBA_STOP_ACCOUNT_DATE         " + "	, PBA_TRANSACTIONAL_ACCOUNT     "
			+ "	, PBA_UNKNOWN_MATURITY_DATE     " + "	, PBA_VALID_FROM                " + "	, PBA_VALID_TO                  " + "	, PBA_WDRAWQUICKLY_ACCOUNT      " + "	, PBU_NAME "
			+ ", PBU_PARTY_BUS_CLIENT_CODE, BR_BRANCH_CLICODE  , BR_BRANCH_FULL_NAME  , IT_INSTR_TYPE_CLIENT_CODE  , IT_INSTR_TYPE_NAME  , " + "COC_COST_CENTRE_CLICODE	, COC_COST_CENTRE_NAME	, "
			+ "BD_BANK_NAME , BO_BOOK_CLICODE , BO_BOOK_NAME , PE_FIRST_NAME, PE_LAST_NAME, PE_PERSON_CLIENT_CODE, AC_ACCOUNT_CLASS_CODE , AC_ACCOUNT_CLASS_DESC , CA_CALENDAR_CLICODE , "
			+ "coalesce(CU_CURRENCY_ISO_CODE, 'N/A')||' - '||CU_CURRENCY_NAME AS CURRENCY_DESC, "
			+ "F_P_L_1.PL_FULL_LEGAL_NAME CO_OWNER_FULL_LEGAL_NAME, F_P_L_1.PL_PARTY_LEGAL_CLICODE CO_OWNER_PARTY_LEGAL_CLICODE, "
			+ "F_P_L_2.PL_FULL_LEGAL_NAME ENTITY_FULL_LEGAL_NAME, F_P_L_2.PL_PARTY_LEGAL_CLICODE ENTITY_PARTY_LEGAL_CLICODE, " + "0.0 " + "AUTH_COUNT" + " FROM FR_PARTY_BANK_ACCOUNT "
			+ "LEFT JOIN FR_PARTY_BUSINESS ON FR_PARTY_BANK_ACCOUNT.PBA_PBU_INTERNAL_PARTY_ID = FR_PARTY_BUSINESS.PBU_PARTY_BUSINESS_ID "
			+ "LEFT JOIN FR_PARTY_LEGAL F_P_L_1 ON FR_PARTY_BANK_ACCOUNT.PBA_PL_CO_OWNER1 = F_P_L_1.PL_PARTY_LEGAL_ID "
			+ "LEFT JOIN FR_PARTY_LEGAL F_P_L_2 ON FR_PARTY_BANK_ACCOUNT.PBA_PL_PARTY_LEGAL_ID = F_P_L_2.PL_PARTY_LEGAL_ID "
			+ "LEFT JOIN FR_BRANCH ON FR_PARTY_BANK_ACCOUNT.PBA_BR_BRANCH_HOLDER_ID = FR_BRANCH.BR_BRANCH_ID "
			+ "LEFT JOIN FR_INSTRUMENT_TYPE ON FR_PARTY_BANK_ACCOUNT.PBA_IT_PRODUCT_ID = FR_INSTRUMENT_TYPE.IT_INSTR_TYPE_ID "
			+ "LEFT JOIN FR_COST_CENTRE ON FR_PARTY_BANK_ACCOUNT.PBA_COC_COST_CENTRE_ID = FR_COST_CENTRE.COC_COST_CENTRE_ID "
			+ "LEFT JOIN FR_BANK_DETAIL ON FR_PARTY_BANK_ACCOUNT.PBA_BD_BANK_ID = FR_BANK_DETAIL.BD_BANK_ID "
			+ "LEFT JOIN FR_BOOK ON FR_PARTY_BANK_ACCOUNT.PBA_BO_BOOK_ID = FR_BOOK.BO_BOOK_ID "
			+ "LEFT JOIN FR_PERSON ON FR_PARTY_BANK_ACCOUNT.PBA_PE_OFFICER_ID = FR_PERSON.PE_PERSON_ID "
			+ "LEFT JOIN FR_ACCOUNT_CLASSIFICATION ON FR_PARTY_BANK_ACCOUNT.PBA_ACCOUNT_CLASSIFICATION = FR_ACCOUNT_CLASSIFICATION.AC_ACCOUNT_CLASS_ID "
			+ "LEFT JOIN FR_CURRENCY ON FR_PARTY_BANK_ACCOUNT.PBA_CU_ACCOUNT_CURRENCY_ID = FR_CURRENCY.CU_CURRENCY_ID "
			+ "LEFT JOIN FR_CALENDAR ON FR_PARTY_BANK_ACCOUNT.PBA_CA_CALENDAR_NAME = FR_CALENDAR.CA_CALENDAR_NAME " + "WHERE PBA_ACCOUNT_ID = :1";

	/**
	 * Cross-reference (lookup) rows for the account bound to :1, with key, source system code and
	 * input details; it begins at the column list, so SELECT must be put in front.
	 */
	public static final String SELECT_PARTY_BANK_ACCOUNT_CROSS_REFERENCE = " PBAL_LOOKUP_KEY, PBAL_PBA_ACCOUNT_ID, PBAL_SIL_SYS_INST_CLICODE, PBAL_INPUT_TIME, PBAL_INPUT_BY "
			+ "FROM FR_PARTY_BANK_ACCOUNT_LOOKUP " + "WHERE PBAL_PBA_ACCOUNT_ID = :1 ";

	/**
	 * Flags of the account bound to :1 with the code of each flag's type from the left-joined type
	 * table; the ORDER BY on the flag timestamp returns them oldest first, and a flag whose type
	 * id has no match still appears with a null code.
	 */
	public static final String SELECT_PARTY_BANK_ACCOUNT_FLAG = " PBAF_PBA_ACCOUNT_ID, PBAF_FLAG_DATETIME, PBAF_START_BUSINESS_DATE, PBAF_END_BUSINESS_DATE, PBAF_PBAFT_FLAG_TYPE_ID, PBAF_FLAG_VALUE, PBAFT_FLAG_TYPE_CODE "
			+ "FROM FR_PARTY_BANK_ACCT_FLAG " + "LEFT JOIN FR_PBA_FLAG_TYPE ON PBAF_PBAFT_FLAG_TYPE_ID = PBAFT_FLAG_TYPE_ID " + "WHERE PBAF_PBA_ACCOUNT_ID = :1 "
			+ "ORDER BY PBAF_FLAG_DATETIME";

	/**
	 * Audit history of one account (:1) read from the _AUD table, oldest entry first by input
	 * time. Besides the usual joined names it adds PBA_REP_SCHEMA_UPD and a _DESC column per Y/N
	 * flag: 'Y' shows as 'Yes', 'N' as 'No', and any other value passes through unchanged; a NULL
	 * flag matches no WHEN branch and so comes out as NULL through the ELSE. Unlike the live
	 * queries it has no AUTH_COUNT column.
	 */
	public static final String SELECT_PARTY_BANK_ACCOUNT_AUDIT = "  PBA_ACCOUNT_ID   " + "	, PBA_ACCOUNT_CLASSIFICATION    " + "	, PBA_ACCOUNT_CLICODE           "
			+ "	, PBA_ACCOUNT_CLOSED_DATE       " + "	, PBA_ACCOUNT_ID                " + "	, PBA_ACCOUNT_NAME              " + "	, PBA_ACCOUNT_NUMBER            "
			+ "	, PBA_ACCOUNT_OPENED_DATE       " + "	, PBA_ACTIVE                    " + "	, PBA_AUTH_BY                   " + "	, PBA_AUTH_STATUS               "
			+ "	, PBA_BD_BANK_ID                " + "	, PBA_BO_BOOK_ID                " + "	, PBA_BR_BRANCH_HOLDER_ID       " + "	, PBA_CA_CALENDAR_NAME          "
			+ "	, PBA_CLIENT_DATE1              " + "	, PBA_CLIENT_DATE2              " + "	, PBA_CLIENT_DATE3              " + "	, PBA_CLIENT_DATE4              "
			+ "	, PBA_CLIENT_DATE5              " + "	, PBA_CLIENT_TEXT1              " + "	, PBA_CLIENT_TEXT2              " + "	, PBA_CLIENT_TEXT3              "
			+ "	, PBA_CLIENT_TEXT4              " + "	, PBA_CLIENT_TEXT5              " + "	, PBA_COC_COST_CENTRE_ID        " + "	, PBA_COLLATERALISED            "
			+ "	, PBA_CU_ACCOUNT_CURRENCY_ID    " + "	, PBA_DELETE_TIME               " + "	, PBA_DEPOSIT_INSUR_SCHEME      " + "	, PBA_DEPOSIT_WITHDRAW_UNLIKELY "
			+ "	, PBA_DOUBTFUL                  " + "	, PBA_DOUBTFUL_DATE             " + "	, PBA_FOREIGNCURR_ACCOUNT       " + "	, PBA_HIGHNETWORTH_ACCOUNT      "
			+ "	, PBA_IBAN_CODE                 " + "	, PBA_INPUT_BY                  " + "	, PBA_INPUT_TIME                " + "	, PBA_IT_PRODUCT_ID             "
			+ "	, PBA_LC_LIQUIDITY_CLASS_ID     " + "	, PBA_LESS_STABLE_DEPOSIT       " + "	, PBA_OPERATIONAL_ACCOUNT       " + "	, PBA_OVERDRAFT_LIMIT           "
			+ "	, PBA_OVERDRAWN                 " + "	, PBA_OVERDRAWN_DATE            " + "	, PBA_PBU_INTERNAL_PARTY_ID     " + "	, PBA_PE_OFFICER_ID             "
			+ "	, PBA_PL_CO_OWNER1              " + "	, PBA_PL_PARTY_LEGAL_ID         " + "	, PBA_ROLL_NO                   " + "	, PBA_SIGNIFICANT_BORROWER      "
			+ "	, PBA_SORT_CODE                 " + "	, PBA_STOP_ACCOUNT              " + "	, PBA_STOP_ACCOUNT_DATE         " + "	, PBA_TRANSACTIONAL_ACCOUNT     "
			+ "	, PBA_UNKNOWN_MATURITY_DATE     " + "	, PBA_VALID_FROM                " + "	, PBA_VALID_TO                  " + "	, PBA_WDRAWQUICKLY_ACCOUNT      " + "	, PBU_NAME "
			+ ", PBU_PARTY_BUS_CLIENT_CODE, BR_BRANCH_CLICODE  , BR_BRANCH_FULL_NAME  , IT_INSTR_TYPE_CLIENT_CODE  , IT_INSTR_TYPE_NAME  , " + "COC_COST_CENTRE_CLICODE	, COC_COST_CENTRE_NAME	, "
			+ "BD_BANK_NAME , BO_BOOK_CLICODE , BO_BOOK_NAME , PE_FIRST_NAME, PE_LAST_NAME, PE_PERSON_CLIENT_CODE, AC_ACCOUNT_CLASS_CODE , AC_ACCOUNT_CLASS_DESC , CA_CALENDAR_CLICODE , "
			+ "coalesce(CU_CURRENCY_ISO_CODE, 'N/A')||' - '||CU_CURRENCY_NAME AS CURRENCY_DESC, "
			+ "F_P_L_1.PL_FULL_LEGAL_NAME CO_OWNER_FULL_LEGAL_NAME, F_P_L_1.PL_PARTY_LEGAL_CLICODE CO_OWNER_PARTY_LEGAL_CLICODE, "
			+ "F_P_L_2.PL_FULL_LEGAL_NAME ENTITY_FULL_LEGAL_NAME, F_P_L_2.PL_PARTY_LEGAL_CLICODE ENTITY_PARTY_LEGAL_CLICODE, PBA_REP_SCHEMA_UPD"
			+ ", CASE PBA_COLLATERALISED WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_COLLATERALISED END PBA_COLLATERALISED_DESC"
			+ ", CASE PBA_DEPOSIT_INSUR_SCHEME WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_DEPOSIT_INSUR_SCHEME END PBA_DEPOSIT_INSUR_SCHEME_DESC"
			+ ", CASE PBA_FOREIGNCURR_ACCOUNT WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_FOREIGNCURR_ACCOUNT END PBA_FOREIGNCURR_ACCOUNT_DESC"
			+ ", CASE PBA_WDRAWQUICKLY_ACCOUNT WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_WDRAWQUICKLY_ACCOUNT END PBA_WDRAWQUICKLY_ACCOUNT_DESC"
			+ ", CASE PBA_DEPOSIT_WITHDRAW_UNLIKELY WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_DEPOSIT_WITHDRAW_UNLIKELY END PBA_DEPOSIT_WITHDRAW_UN_DESC"
			+ ", CASE PBA_DOUBTFUL WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_DOUBTFUL END PBA_DOUBTFUL_DESC"
			+ ", CASE PBA_HIGHNETWORTH_ACCOUNT WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_HIGHNETWORTH_ACCOUNT END PBA_HIGHNETWORTH_ACCOUNT_DESC"
			+ ", CASE PBA_LESS_STABLE_DEPOSIT WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_LESS_STABLE_DEPOSIT END PBA_LESS_STABLE_DEPOSIT_DESC"
			+ ", CASE PBA_SIGNIFICANT_BORROWER WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_SIGNIFICANT_BORROWER END PBA_SIGNIFICANT_BORROWER_DESC"
			+ ", CASE PBA_OVERDRAWN WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_OVERDRAWN END PBA_OVERDRAWN_DESC"
			+ ", CASE PBA_STOP_ACCOUNT WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_STOP_ACCOUNT END PBA_STOP_ACCOUNT_DESC"
			+ ", CASE PBA_OPERATIONAL_ACCOUNT WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_OPERATIONAL_ACCOUNT END PBA_OPERATIONAL_ACCOUNT_DESC"
			+ ", CASE PBA_TRANSACTIONAL_ACCOUNT WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_TRANSACTIONAL_ACCOUNT END PBA_TRANSACTIONAL_ACCOUNT_DESC"
			+ ", CASE PBA_UNKNOWN_MATURITY_DATE WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_UNKNOWN_MATURITY_DATE END PBA_UNKNOWN_MATURITY_DATE_DESC "
			+ "FROM FR_PARTY_BANK_ACCOUNT_AUD " + "LEFT JOIN FR_PARTY_BUSINESS ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_PBU_INTERNAL_PARTY_ID = FR_PARTY_BUSINESS.PBU_PARTY_BUSINESS_ID "
			+ "LEFT JOIN FR_PARTY_LEGAL F_P_L_1 ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_PL_CO_OWNER1 = F_P_L_1.PL_PARTY_LEGAL_ID "
			+ "LEFT JOIN FR_PARTY_LEGAL F_P_L_2 ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_PL_PARTY_LEGAL_ID = F_P_L_2.PL_PARTY_LEGAL_ID "
			+ "LEFT JOIN FR_BRANCH ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_BR_BRANCH_HOLDER_ID = FR_BRANCH.BR_BRANCH_ID "
			+ "LEFT JOIN FR_INSTRUMENT_TYPE ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_IT_PRODUCT_ID = FR_INSTRUMENT_TYPE.IT_INSTR_TYPE_ID "
			+ "LEFT JOIN FR_COST_CENTRE ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_COC_COST_CENTRE_ID = FR_COST_CENTRE.COC_COST_CENTRE_ID "
			+ "LEFT JOIN FR_BANK_DETAIL ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_BD_BANK_ID = FR_BANK_DETAIL.BD_BANK_ID "
			+ "LEFT JOIN FR_BOOK ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_BO_BOOK_ID = FR_BOOK.BO_BOOK_ID "
			+ "LEFT JOIN FR_PERSON ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_PE_OFFICER_ID = FR_PERSON.PE_PERSON_ID "
			+ "LEFT JOIN FR_ACCOUNT_CLASSIFICATION ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_ACCOUNT_CLASSIFICATION = FR_ACCOUNT_CLASSIFICATION.AC_ACCOUNT_CLASS_ID "
			+ "LEFT JOIN FR_CALENDAR ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_CA_CALENDAR_NAME = FR_CALENDAR.CA_CALENDAR_NAME "
			+ "LEFT JOIN FR_CURRENCY ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_CU_ACCOUNT_CURRENCY_ID = FR_CURRENCY.CU_CURRENCY_ID " + "WHERE PBA_ACCOUNT_ID = :1 " + ""
			+ " ORDER BY PBA_INPUT_TIME ";

	/**
	 * COUNT(*) under the alias INSTRUMENT_COUNT, so exactly one row comes back, holding 0 when no
	 * row matches :1.
	 */
	public static final String SELECT_COUNT_INSTR_ID = "SELECT COUNT(*) INSTRUMENT_COUNT FROM FR_PARTY_BANK_ACCOUNT WHERE I_PARTY_BANK_ACCOUNT_ID = :1 ";

	/**
	 * Drop-down source limited to instrument types whose active flag is 'A', sorted by name for
	 * display.
	 */
	public static final String SELECT_INSTRUMENT_TYPES_DRPDOWN = "SELECT IT_INSTR_TYPE_ID, IT_INSTR_TYPE_NAME FROM FR_INSTRUMENT_TYPE WHERE IT_ACTIVE = 'A' ORDER BY IT_INSTR_TYPE_NAME";

	/**
	 * Drop-down source limited to classifications whose active flag is 'A', sorted by code.
	 */
	public static final String SELECT_ACCOUNT_CLASSIFICATIONS_DRPDOWN = "SELECT AC_ACCOUNT_CLASS_ID, AC_ACCOUNT_CLASS_CODE, AC_ACCOUNT_CLASS_DESC FROM FR_ACCOUNT_CLASSIFICATION WHERE AC_ACTIVE = 'A' ORDER BY AC_ACCOUNT_CLASS_CODE";

	/**
	 * Uniqueness probe for an id: the UNION merges ids found in the live instrument table with ids
	 * in pending inserts (flag 'I', status 'U') in the authorisation table, and TOP 1 returns at
	 * most one row, so any row means the id is already taken. Markers :1 and :2 must both be bound
	 * to the same id. The schema prefix is read from DatabaseUserName once, when the class
	 * initialises, so a later change there is not reflected in this string.
	 */
	public static final String CHECK_UNIQUE_PARTY_BANK_ACCOUNT = "select top 1 id from ( select i_instrument_id as ID from "
			+ DatabaseUserName.getFdr()
			+ ".fr_instrument "
			+ "where i_instrument_id = :1 "
			+ "union "
			+ "select ia_instrument_id as ID "
			+ "from "
			+ DatabaseUserName.getFdr()
			+ ".fr_auth_instrument "
			+ "where ia_instrument_id = :2 "
			+ "  and ia_ins_upd_del_flag = 'I' " + "  and ia_auth_status = 'U' " + ") sel1 ";

	/**
	 * Reads the client code of the instrument bound to :1; TOP 1 limits the result to a single
	 * row, and no row means no such instrument.
	 */
	public static final String GET_PARTY_BANK_ACCOUNT_CLIENT_CODE = "select top 1 i_instr_clicode from " + DatabaseUserName.getFdr() + ".fr_instrument " + "where i_instrument_id = :1 ";

	/**
	 * Case-insensitive client code clash check: UPPER on both sides makes "abc" collide with
	 * "ABC". In the live branch :2 excludes the instrument being edited, so it does not clash with
	 * its own stored code; :3 repeats the code for the pending-insert branch, which has no such
	 * exclusion.
	 */
	public static final String CHECK_UNIQUE_PARTY_BANK_ACCOUNT_CLIENT_CODE = "select top 1 id from ( select i_instrument_id as ID from "
			+ DatabaseUserName.getFdr() + ".fr_instrument " + "where UPPER(i_instr_clicode) = UPPER(:1) " + "  and i_instrument_id <> :2 " + "union " + "select ia_instrument_id as ID " + "from "
			+ DatabaseUserName.getFdr() + ".fr_auth_instrument " + "where UPPER(ia_instr_clicode) = UPPER(:3) " + "  and ia_ins_upd_del_flag = 'I' " + "  and ia_auth_status = 'U' " + ") sel1 ";

	/**
	 * Lookup-key clash check over live lookup rows and pending ones. A pending row counts only
	 * while its control row in T_UI_STATIC_AUTH_CTL names this auth table, points at the row
	 * through SAC_AUTH_TABLE_ROW_ID = ILA_AUTH_ID and has status 'N'. Markers :4 to :6 take the
	 * same code, system and alias type as :1 to :3.
	 */
	public static final String CHECK_UNIQUE_PARTY_BANK_ACCOUNT_LOOKUP = "SELECT TOP 1 ID FROM ( SELECT ILO_I_INSTR_ID AS ID FROM " + DatabaseUserName.getFdr() + ".FR_PARTY_BANK_ACCOUNT_LOOKUP "
			+ "WHERE ILO_INSTR_LOOKUP_CODE = :1 " + "	AND ILO_SIL_SYS_INST_CLICODE = :2 " + "	AND ILO_IAT_INST_ALIAS_TYPE_CLICOD = :3 " + "UNION " + "SELECT ILA_I_INSTR_ID AS ID " + "FROM "
			+ "	" + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " + "	" + DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_BANK_ACCOUNT_LOOKUP " + "WHERE "
			+ "	sac_auth_table_name = 'FR_AUTH_PARTY_BANK_ACCOUNT_LOOKUP' " + "	AND SAC_AUTH_TABLE_ROW_ID = ILA_AUTH_ID " + "	AND SAC_STATUS = 'N' " + "	AND ILA_INSTR_LOOKUP_CODE = :4 "
			+ "	AND ILA_SIL_SYS_INST_CLICODE = :5 " + "	AND ILA_IAT_INST_ALIAS_TYPE_CLICOD = :6 ) sel1 ";

	/**
	 * Counts the distinct lookup codes under source system 'Client Static' for one instrument and
	 * alias type, across live rows (:1, :2) and pending ones (:3, :4, usually the same values).
	 * UNION removes duplicates, so live codes A and B with pending codes B and C count 3, not 4.
	 */
	public static final String COUNT_PARTY_BANK_ACCOUNT_CLIENT_STATIC_INSTANCES = "SELECT COUNT(*) INSTRUMENT_COUNT FROM"
			+ "(SELECT ILO_INSTR_LOOKUP_CODE AS LOOKUP_KEY  FROM " + DatabaseUserName.getFdr() + ".FR_PARTY_BANK_ACCOUNT_LOOKUP " + " WHERE ILO_SIL_SYS_INST_CLICODE = 'Client Static' "
			+ "	AND ILO_I_INSTR_ID = :1 " + "	AND ILO_IAT_INST_ALIAS_TYPE_CLICOD = :2 " + "UNION " + "SELECT ILA_INSTR_LOOKUP_CODE AS CODE " + "FROM " + "	" + DatabaseUserName.getGui()
			+ ".T_UI_STATIC_AUTH_CTL, " + "	" + DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_BANK_ACCOUNT_LOOKUP " + "WHERE " + "	sac_auth_table_name = 'FR_AUTH_PARTY_BANK_ACCOUNT_LOOKUP' "
			+ "	AND SAC_AUTH_TABLE_ROW_ID = ILA_AUTH_ID " + "	AND SAC_STATUS = 'N' " + "   AND ILA_SIL_SYS_INST_CLICODE = 'Client Static' " + "	AND ILA_I_INSTR_ID = :3 "
			+ "	AND ILA_IAT_INST_ALIAS_TYPE_CLICOD = :4 ) sel1 ";

	/**
	 * Inserts a pending-authorisation row. IA_SOURCE_INPUT_TIME takes the current timestamp when
	 * :31, cast to text, equals 'I', and :32 as a timestamp otherwise. Fixed values fill the
	 * authorisation columns: status 'U', authorised-by NULL, input time and valid-from the current
	 * timestamp, valid-to a far-future date built from the text 31-12-2099 in DD-MM-YYYY form, and
	 * delete time NULL. Reading the value list from its end, :101 is the input user and :102 to
	 * :107 fill the columns from revenue recognition type to GUI updater.
	 */
	public static final String INSERT_AUTH_PARTY_BANK_ACCOUNT = "INSERT INTO "
			+ DatabaseUserName.getFdr()
			+ ".FR_AUTH_PARTY_BANK_ACCOUNT "
			+ "( "
			+ "IA_INS_UPD_DEL_FLAG, IA_PARTY_BANK_ACCOUNT_ID, IA_IT_INSTR_TYPE_ID, IA_SHARED_FLAG, IA_CO_COUNTRY_OF_ORIGIN_ID, IA_CU_CURRENCY_ID, "
			+ "IA_DCB_DAYCOUNT_BASIS_ID, IA_IAT_INSTR_ALIAS_TYPE_CLICOD, IA_STD_SENIORITY_TYPE_ID, IA_PL_ISSUER_ID, IA_PL_GUARANTOR_ID, IA_PRT_SHARE_PRICE_TYPE_ID, "
			+ "IA_SE_EXCHANGE_ID, IA_SI_SYS_INST_ID, IA_CO_COUNTRY_OF_RISK_ID, IA_UNDERLYING_INSTR_ID, IA_DAYS, "
			+ "IA_EXPIRATION_DATE, IA_EX_DIVIDEND_DAYS, IA_INSTR_CLICODE, IA_FIRST_DELIVERY_DATE, IA_TICK_VALUE, "
			+ "IA_TICK_SIZE, IA_ISIN_CODE, "
			+ "IA_MINIMUM_DENOM, IA_BRADY_GROWTH_FACTOR, "
			+ "IA_TRANCHE, IA_BLOOMBERG_TICKER, IA_CO_MANAGED, IA_SOURCE_INPUT_TIME, "
			+ "IA_EQUAL_COUPON_PAYMENTS, IA_ISSUE_DATE, IA_CLIENT_TEXT1, IA_CLIENT_TEXT2, IA_CLIENT_TEXT3, "
			+ "IA_CLIENT_TEXT4, IA_CLIENT_TEXT5, IA_CLIENT_TEXT6, IA_CLIENT_TEXT7, IA_CLIENT_TEXT8, "
			+ "IA_CLIENT_TEXT9, IA_CLIENT_TEXT10, IA_CLIENT_DATE1, IA_CLIENT_DATE2, IA_CLIENT_DATE3, "
			+ "IA_CLIENT_DATE4, IA_CLIENT_DATE5, IA_CLIENT_AMOUNT1, IA_CLIENT_AMOUNT2, IA_CLIENT_AMOUNT3, "
			+ "IA_CLIENT_AMOUNT4, IA_CLIENT_AMOUNT5, IA_INSTR_DESC_LINE1, IA_INSTR_DESC_LINE2, IA_ISSUE_PRICE, "
			+ "IA_LEAD_MANAGED, IA_COUPON_STRUCTURE, IA_LAST_COUPON_DATE_INCLUDED, IA_LAST_DELIVERY_DATE, IA_SPOT_DATE, "
			+ "IA_EXCH_PUT_OR_CALL, IA_UNDERWRITTEN_AMOUNT, IA_FIXING_DATE, IA_EXCH_STRIKE_PRICE, IA_VALUE_BASIS_POINT, "
			+ "IA_RULE_IDENT, IA_COUPON, IA_PRIMARY_PAYMENT_DATE, IA_GOVT_GUARANTEED, IA_CALL_NOTICE_PERIOD, "
			+ "IA_INDEX_SPREAD, IA_REFERENCE_RATE, IA_POOL_FACTOR, IA_TICKER, IA_CONVERTIBLE, "
			+ "IA_CALLABLE, IA_LAST_COUPON_RATE, IA_LAST_COUPON_DATE, IA_LAST_TRADING_DAY, IA_MATURITY_PRICE, "
			+ "IA_GREY_MARKET_START_DATE, IA_EX_DIVIDEND_DATE, IA_COUPONS_PER_YEAR, IA_CONTRACT_RATE, IA_FIRST_ACCRUE_DATE, "
			+ "IA_NEW_ISSUE, IA_CAL_OR_BUSDAYS_EXDIV, IA_TOTAL_ISSUE_SIZE, IA_REDEMPTION_PRICE, IA_NO_OF_CAPLETS, "
			+ "IA_SEDOL_CODE, IA_FUNGIBLE_RATE_TYPE, IA_ROLL_OVER_INDICATOR, IA_MARKET_TYPE, IA_NEXT_COUPON_DATE, "
			+ "IA_CAP_FACTOR, IA_ACTIVE, IA_AUTH_STATUS, IA_AUTH_BY, IA_INPUT_BY, "
			+ "IA_INPUT_TIME, IA_VALID_FROM , IA_VALID_TO, IA_DELETE_TIME, IA_RET_REVENUE_RECOG_TYPE_ID,"
			+ "IA_NON_PERFORMING, IA_OVERDUE_DATE, IA_LOAN_LOSS_CALC_REQ, IA_CASHFLOENG_ROUNDING_DIGITS, IA_GUI_UPDATER"
			+ " ) " + "VALUES " + "( :1,:2,:3,:4,:5,:6," + "  :7,:8,:9,:10,:11,:12," + "  :13,:14,:15,:16,:17," + "  :18,:19,:20,:21,:22," + "  :23,:24," + "  :26,:27," + "  :28,:29,:30,"
			+ "  CASE WHEN (CAST(:31 AS VARCHAR(4)) = 'I') THEN CAST(current_timestamp AS TIMESTAMP ) ELSE CAST(:32 AS TIMESTAMP ) END," + "  :34,:35,:36,:37," + "  :38,:39,:40,:41,:42,"
			+ "  :43,:44,:45,:46,:47," + "  :48,:49,:50,:51,:52," + "  :53,:54,:55,:56,:57," + "  :58,:59,:60,:61,:62," + "  :63,:64,:65,:66,:67," + "  :68,:69,:70,:71,:72," + "  :73,:74,:75,:76,:77,"
			+ "  :78,:79,:80,:81,:82," + "  :83,:84,:85,:86,:87," + "  :88,:89,:90,:91,:92," + "  :93,:94,:95,:96,:97," + "  :98,:99, :100, 'U', NULL," + "  :101, current_timestamp, current_timestamp, CAST("
			+ " CAST(CAST('31-12-2099' AS DATE FORMAT 'DD-MM-YYYY') AS TIMESTAMP)"
			+ " AS TIMESTAMP), NULL, :102," + "  :103, :104, :105, :106, :107" + ") " + "";

	/**
	 * Inserts a pending lookup row: :1 the insert/delete flag, :2 alias type, :3 lookup code, :4
	 * source system code, :5 instrument id, :6 input user; the input time is taken from the
	 * database clock.
	 */
	public static final String INSERT_AUTH_PARTY_BANK_ACCOUNT_LOOKUP = "INSERT INTO " + DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_BANK_ACCOUNT_LOOKUP " + "( " + "ILA_INS_DEL_FLAG, "
			+ "ILA_IAT_INST_ALIAS_TYPE_CLICOD, " + "ILA_INSTR_LOOKUP_CODE, " + "ILA_SIL_SYS_INST_CLICODE, " + "ILA_I_INSTR_ID, " + "ILA_INPUT_BY, " + "ILA_INPUT_TIME " + ") " + "VALUES "
			+ "( " + ":1, " + ":2, " + ":3, " + ":4, " + ":5, " + ":6, " + "current_timestamp " + ")";

	/**
	 * Builds the whole journal-header search as literal SQL from a journal list bean. Entity codes
	 * and department ids become quoted IN lists, each filled criterion becomes a condition
	 * followed by AND_TOKEN, and the dialect then picks how the trailing AND is closed and which
	 * header, footer or GROUP BY frames the text. Throws FDRSystemException when the bean is null;
	 * no bind parameters are produced.
	 */
	public static String getFilteredJournalListSQLStatement(uk.co.cybenex.fulcrum.modules.slr.journals.model.JournalListDO javabean) throws FDRSystemException {
		logger.debug(".getFilteredJournalListSQLStatement() <entry>");

		// Collects the optional conditions; every piece added ends with AND_TOKEN, and the dialect
		// branch near the end deals with the final one.
		StringBuffer whereClauseStrBuff = new StringBuffer();

		// Checked before any getter is used, so a null bean fails with FDRSystemException rather
		// than a NullPointerException.
		if (javabean == null) {
			throw new FDRSystemException(".getFilteredJournalListSQLStatement() - null parameter");
		}
		// The entity list must be non-null, since size() is called on it unguarded.
		List entityList = javabean.getEntities();
		StringBuffer sb = new StringBuffer();
		if (entityList.size() > 0) {
			for (int i = 0; i < entityList.size(); i++) {
				// Each code is single-quoted with its own quotes doubled, and a comma goes between
				// items but not after the last: codes A1 and B2 give 'A1','B2'. A null code
				// becomes the text 'null' through string concatenation.
				sb.append("'" + escapeSqlLiteral(((EntityDO) entityList.get(i)).getEntityCode()) + "'");
				if (entityList.size() > i + 1) {
					sb.append(",");
				}
			}
		} else {
			// An empty entity list still yields one item, keeping the IN list that follows the
			// header syntactically valid; under Oracle the empty literal is NULL, so that list
			// matches no journal.
			sb.append("''");
		}
		String entities = sb.toString();

		// The department list, like the entity list, must be non-null.
		List departmentList = javabean.getDepartmentsList();
		sb = new StringBuffer();
		if (departmentList.size() > 0) {
			for (int i = 0; i < departmentList.size(); i++) {
				// Every department id is followed by a comma here, which stays valid because one
				// more item, the bean's own department, is always appended after the loop.
				sb.append("'" + escapeSqlLiteral(String.valueOf(((DepartmentDO) departmentList.get(i)).getDepartmentId())) + "'");
				sb.append(",");
			}
		}
		// Ids 3 and 7 with the bean's department 5 give '3','7','5'; with no listed departments
		// the list is just '5', so this IN list is never empty.
		sb.append("'" + escapeSqlLiteral(String.valueOf(javabean.getDepartment())) + "'");

		String departments = sb.toString();

		// check if the Id is being used in the search
		if (javabean.getJournalId() > 0) {
			// Zero or a negative id means no id filter. The id is a number turned into text, so
			// the wildcard and quote handling leave it as plain digits for the unquoted numeric
			// fragment, e.g. JHU_JRNL_ID = 42.
			String searchStr = prepareSearchStringForOracleDB(String.valueOf(javabean.getJournalId()));
			Object[] paramArray = { JHU_JRNL_ID, searchStr };
			String tmpString = MessageFormat.format(WHERE_EQUALS_NUMBER_STATEMENT, paramArray);
			logger.debug("sql statement snippet generated: [" + tmpString + "]");
			whereClauseStrBuff.append(tmpString);
			whereClauseStrBuff.append(AND_TOKEN);
		}

		// check the effective date
		if (javabean.getEffectiveDate() != null) {

			// The date is turned into text that must match the dd-MM-yyyy pattern used by both
			// dialects' date fragments.
			String dateString = ApplicationUtils.dateToStringWithOracleFormat(javabean.getEffectiveDate());
			logger.debug("dateString generated: [" + dateString + "]");
			Object[] paramArray = { JHU_JRNL_DATE, dateString };
			String tmpString = "";

			// Oracle compares TRUNC of the column with to_date; Teradata casts both sides to DATE;
			// either way the time of day is ignored.
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				tmpString = MessageFormat.format(WHERE_EQUALS_DATE_STATEMENT_ORACLE, paramArray);
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				tmpString = MessageFormat.format(WHERE_EQUALS_DATE_STATEMENT_TERADATA, paramArray);
			}

			logger.debug("sql statement snippet generated: [" + tmpString + "]");
			whereClauseStrBuff.append(tmpString);
			whereClauseStrBuff.append(AND_TOKEN);
		}

		// check the created date
		if (javabean.getCreatedOn() != null) {

			// Same day-only comparison as the effective date, against the creation column.
			String dateString = ApplicationUtils.dateToStringWithOracleFormat(javabean.getCreatedOn());
			logger.debug("dateString generated: [" + dateString + "]");
			Object[] paramArray = { JHU_CREATED_ON, dateString };
			String tmpString = "";

			// The same dialect choice as for the effective date is made again for each date
			// criterion.
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				tmpString = MessageFormat.format(WHERE_EQUALS_DATE_STATEMENT_ORACLE, paramArray);
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				tmpString = MessageFormat.format(WHERE_EQUALS_DATE_STATEMENT_TERADATA, paramArray);
			}

			logger.debug("sql statement snippet generated: [" + tmpString + "]");
			whereClauseStrBuff.append(tmpString);
			whereClauseStrBuff.append(AND_TOKEN);
		}

		// check the updated date
		if (javabean.getUpdatedOn() != null) {

			// Day-only comparison against the amended-on column held in JHU_UPDATED_ON.
			String dateString = ApplicationUtils.dateToStringWithOracleFormat(javabean.getUpdatedOn());
			logger.debug("dateString generated: [" + dateString + "]");
			Object[] paramArray = { JHU_UPDATED_ON, dateString };
			String tmpString = "";

			// Dialect choice for the amended-on comparison.
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				tmpString = MessageFormat.format(WHERE_EQUALS_DATE_STATEMENT_ORACLE, paramArray);
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				tmpString = MessageFormat.format(WHERE_EQUALS_DATE_STATEMENT_TERADATA, paramArray);
			}

			logger.debug("sql statement snippet generated: [" + tmpString + "]");
			whereClauseStrBuff.append(tmpString);
			whereClauseStrBuff.append(AND_TOKEN);
		}

		// check if the entity is being used in the search
		if ((javabean.getEntity() != null) && (!"".equals(javabean.getEntity()))) {
			// '*' in the entity text becomes '%' and quotes are doubled, so "UK*" yields
			// JHU_JRNL_ENTITY LIKE 'UK%'.
			String searchStr = prepareSearchStringForOracleDB(javabean.getEntity());
			Object[] paramArray = { JHU_JRNL_ENTITY, searchStr };
			String tmpString = MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
			logger.debug("sql statement snippet generated: [" + tmpString + "]");
			whereClauseStrBuff.append(tmpString);
			whereClauseStrBuff.append(AND_TOKEN);
		}

		// check if the journal type is being used in the search
		if ((javabean.getJournalType() != null) && (!"".equals(javabean.getJournalType()))) {
			// Exact match; quotes are doubled but a '*' here stays a literal character rather than
			// a wildcard.
			Object[] paramArray = { JHU_JNRL_TYPE, escapeSqlLiteral(javabean.getJournalType()) };
			String tmpString = MessageFormat.format(WHERE_EQUALS_VARCHAR2_STATEMENT, paramArray);
			logger.debug("sql statement snippet generated: [" + tmpString + "]");
			whereClauseStrBuff.append(tmpString);
			whereClauseStrBuff.append(AND_TOKEN);
		}

		// check if the status is being used in the search
		if ((javabean.getStatus() != null) && (!"".equals(javabean.getStatus()))) {
			// Exact match on the given status; this check and the one below test opposite
			// conditions, so exactly one status condition is always added.
			Object[] paramArray = { JHU_JRNL_STATUS, escapeSqlLiteral(javabean.getStatus()) };
			String tmpString = MessageFormat.format(WHERE_EQUALS_VARCHAR2_STATEMENT, paramArray);
			logger.debug("sql statement snippet generated: [" + tmpString + "]");
			whereClauseStrBuff.append(tmpString);
			whereClauseStrBuff.append(AND_TOKEN);
		}

		// no status given: exclude journals with status 'A'
		if ((javabean.getStatus() == null) || ("".equals(javabean.getStatus()))) {
			// Without a status the search leaves out status 'A'; because this branch or the one
			// above always runs, the condition buffer is never empty when the statement is
			// assembled.
			Object[] paramArray = { JHU_JRNL_STATUS, "A" };
			String tmpString = "";

			// Oracle uses != and Teradata <>; both mean not equal, and each pattern quotes the
			// status.
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				tmpString = MessageFormat.format(WHERE_NOT_EQUALS_VARCHAR2_STATEMENT_ORACLE, paramArray);
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				tmpString = MessageFormat.format(WHERE_NOT_EQUALS_VARCHAR2_STATEMENT_TERADATA, paramArray);
			}

			logger.debug("sql statement snippet generated: [" + tmpString + "]");
			whereClauseStrBuff.append(tmpString);
			whereClauseStrBuff.append(AND_TOKEN);
		}

		// check if the source system is being used in the search
		if ((javabean.getSourceSystem() != null) && (!"".equals(javabean.getSourceSystem()))) {
			// Source system is a case-sensitive LIKE, with '*' widened to '%' and quotes doubled.
			String searchStr = prepareSearchStringForOracleDB(javabean.getSourceSystem());
			Object[] paramArray = { JHU_JNRL_SOURCE, searchStr };
			String tmpString = MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
			logger.debug("sql statement snippet generated: [" + tmpString + "]");
			whereClauseStrBuff.append(tmpString);
			whereClauseStrBuff.append(AND_TOKEN);
		}

		// check if the created by is being used in the search
		if ((javabean.getCreatedBy() != null) && (!"".equals(javabean.getCreatedBy()))) {
			// Creator match ignores case: "ab*" yields UPPER(JHU_CREATED_BY) LIKE UPPER('ab%').
			String searchStr = prepareSearchStringForOracleDB(javabean.getCreatedBy());
			Object[] paramArray = { JHU_CREATED_BY, searchStr };
			String tmpString = MessageFormat.format(WHERE_UPPER_LIKE_VARCHAR2_STATEMENT, paramArray);
			logger.debug("sql statement snippet generated: [" + tmpString + "]");
			whereClauseStrBuff.append(tmpString);
			whereClauseStrBuff.append(AND_TOKEN);
		}

		// check if the updated by is being used in the search
		if ((javabean.getUpdatedBy() != null) && (!"".equals(javabean.getUpdatedBy()))) {
			// Same case-insensitive LIKE, applied to the amended-by column held in JHU_UPDATED_BY.
			String searchStr = prepareSearchStringForOracleDB(javabean.getUpdatedBy());
			Object[] paramArray = { JHU_UPDATED_BY, searchStr };
			String tmpString = MessageFormat.format(WHERE_UPPER_LIKE_VARCHAR2_STATEMENT, paramArray);
			logger.debug("sql statement snippet generated: [" + tmpString + "]");
			whereClauseStrBuff.append(tmpString);
			whereClauseStrBuff.append(AND_TOKEN);
		}

		// Stays empty unless the dialect is Oracle or Teradata.
		String completedSQLStatement = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			// close the trailing AND and start from the Oracle journal header query
			whereClauseStrBuff.append(" 1=1 ");
			// The trailing " 1=1 " turns the last dangling " AND " into a condition that is always
			// true; the Oracle header must end where the entity list can follow directly.
			completedSQLStatement = SlrConstantsOracle.SELECT_JOURNALS_HEADER;
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			// fetch one row more than the form's maximum
			String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
			// With a maximum of, say, 500 rows this gives SELECT TOP 501; the Teradata header
			// constant follows the TOP count without a space of its own here, so it must begin
			// with one.
			completedSQLStatement = "SELECT TOP " + maxRowNo + SlrConstantsTeradata.SELECT_JOURNALS_HEADER;
		}

		// The header ends just before the entity list, and this closes that list's parenthesis
		// before the next condition.
		completedSQLStatement = completedSQLStatement + entities + ") AND ";
		// Keeps only journals whose creator, compared in upper case, is a user in one of the
		// listed departments; upper() on both sides makes the user-name match ignore case.
		completedSQLStatement = completedSQLStatement + " upper(JHU_CREATED_BY) IN (select distinct upper(USER_NAME) from " + DatabaseUserName.getGui()
				+ ".T_UI_USER_DETAILS where USER_DEPARTMENT IN (";
		// Closes the department IN list and the sub-select, then leaves an AND for the optional
		// conditions, which always hold at least the status condition.
		completedSQLStatement = completedSQLStatement + departments + ")) AND ";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			// On Oracle the conditions already end with 1=1, and the footer constant completes the
			// statement.
			completedSQLStatement = completedSQLStatement + whereClauseStrBuff.toString() + SlrConstantsOracle.SELECT_JOURNALS_FOOTER;
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			// On Teradata the final " AND " is cut off instead; the buffer always holds at least
			// the status condition, so a valid condition remains after the trim.
			whereClauseStrBuff = ApplicationUtils.trimTrailingExpression(whereClauseStrBuff, AND_TOKEN);
			// The GROUP BY lists every selected header column and the entity short code, closes
			// the derived table opened by the Teradata header under the alias sel1, and sorts
			// newest amendment first.
			completedSQLStatement = completedSQLStatement
					+ whereClauseStrBuff.toString()
					+ " GROUP BY sjhu.jhu_jrnl_id,sjhu.jhu_jrnl_entity,slr_ent.ENT_ENTITY_SHORT_CODE,sjhu.jhu_jrnl_type,sjhu.jhu_jrnl_source,sjhu.jhu_jrnl_date,sjhu.jhu_created_by,sjhu.jhu_created_on,sjhu.jhu_amended_by,sjhu.jhu_amended_on,sjhu.jhu_jrnl_authorised_by,sjhu.jhu_jrnl_authorised_on,sjhu.jhu_jrnl_total_lines,sjhu.jhu_jrnl_total_hash_debit,sjhu.jhu_jrnl_total_hash_credit,sjhu.jhu_jrnl_status, sjhu.jhu_jrnl_status_text, sjhu.jhu_jrnl_validated_by, sjhu.jhu_jrnl_validated_on, sjhu.jhu_jrnl_posted_by, sjhu.jhu_jrnl_posted_on, sjhu.jhu_jrnl_description) sel1 ORDER BY jhu_amended_on DESC";
		}

		// The full SQL, with the spliced filter values, is written at debug level.
		logger.debug(".getFilteredJournalListSQLStatement() completed sql statement: [" + completedSQLStatement + "]");

		logger.debug(".getFilteredJournalListSQLStatement() <exit>");

		// Empty when the dialect is neither Oracle nor Teradata, since neither branch then sets
		// the statement.
		return completedSQLStatement;
	}

	/**
	 * Turns every '*' into the LIKE wildcard '%' and then doubles quotes, so "it's*" becomes
	 * "it''s%"; a null argument would fail in replace, which is why every caller checks for null
	 * first.
	 */
	private static String prepareSearchStringForOracleDB(String searchStr) {
		// Wildcards are replaced before escaping; the order does not change the result because the
		// two steps touch different characters.
		return escapeSqlLiteral(searchStr.replace('*', '%'));
	}

	// doubles single quotes so a value cannot break out of a quoted SQL literal
	private static String escapeSqlLiteral(String value) {
		// Doubling keeps a value such as it's inside its quotes as it''s; null is returned as
		// null, and concatenation then prints it as the text null.
		return value == null ? null : value.replace("'", "''");
	}


	// The explorer's posted journals (JournalDAO) on Oracle: the Teradata statements' columns, with
	// ANSI joins, the values bound as parameters and the row cap taken with ROWNUM.

	private static final String JOURNAL_STATUS_DESC = "CASE sjh.jh_jrnl_status WHEN 'M' THEN 'In Progress' WHEN 'U' THEN 'Unposted' "
			+ "WHEN 'P' THEN 'Posted' WHEN 'R' THEN 'Awaiting Authorisation' WHEN 'E' THEN 'In Error' WHEN 'I' THEN 'In Error' "
			+ "WHEN 'F' THEN 'Rejected' ELSE 'Unknown' END status_desc, ";

	/** The journals of the user's entities (:1 the user id); the search's conditions follow. */
	private static final String SELECT_POSTED_JOURNALS = "SELECT sjh.jh_jrnl_id, sjh.jh_jrnl_entity, sjh.jh_jrnl_type, sjh.jh_jrnl_source, "
			+ "sjh.jh_jrnl_date, sjh.jh_jrnl_status, " + JOURNAL_STATUS_DESC
			+ "sjh.jh_created_by, sjh.jh_created_on, sjh.jh_amended_by, sjh.jh_amended_on, sjh.jh_jrnl_authorised_by, "
			+ "sjh.jh_jrnl_authorised_on, sjh.jh_jrnl_total_lines, sjh.jh_jrnl_total_hash_debit, sjh.jh_jrnl_total_hash_credit, "
			+ "sjh.jh_jrnl_validated_by, sjh.jh_jrnl_validated_on, sjh.jh_jrnl_posted_by, sjh.jh_jrnl_posted_on, "
			+ "sjh.jh_bus_posting_date, sjh.jh_jrnl_description, slr_ent.ent_entity_short_code ent_entity_short_code "
			+ "FROM " + DatabaseUserName.getSlr() + ".slr_jrnl_headers sjh "
			+ "LEFT JOIN " + DatabaseUserName.getSlr() + ".slr_entities slr_ent ON slr_ent.ent_entity = sjh.jh_jrnl_entity "
			+ "WHERE sjh.jh_jrnl_entity IN (SELECT tuue.entity_id FROM " + DatabaseUserName.getGui()
			+ ".T_UI_USER_ENTITIES tuue WHERE tuue.user_id = :1) ";

	/** One journal header (:1 the journal id) with its journal type. */
	public static final String GET_JOURNAL = "SELECT sjh.jh_jrnl_id, sjh.jh_jrnl_type, sjh.jh_jrnl_date, sjh.jh_jrnl_entity, "
			+ "sjh.jh_jrnl_status, " + JOURNAL_STATUS_DESC
			+ "sjh.jh_jrnl_process_id, sjh.jh_jrnl_description, sjh.jh_jrnl_source, sjh.jh_jrnl_source_jrnl_id, "
			+ "sjh.jh_jrnl_authorised_by, sjh.jh_jrnl_authorised_on, sjh.jh_jrnl_validated_by, sjh.jh_jrnl_validated_on, "
			+ "sjh.jh_jrnl_posted_by, sjh.jh_jrnl_posted_on, sjh.jh_jrnl_total_lines, sjh.jh_jrnl_total_hash_debit, "
			+ "sjh.jh_jrnl_total_hash_credit, sjh.jh_created_by, sjh.jh_created_on, sjh.jh_amended_by, sjh.jh_amended_on, "
			+ "sjh.jh_jrnl_pref_static_src, sjh.jh_bus_posting_date, ujt.jt_madj_ind, ujt.jt_name, "
			+ "slr_ent.ent_entity_short_code ent_entity_short_code "
			+ "FROM " + DatabaseUserName.getSlr() + ".slr_jrnl_headers sjh "
			+ "LEFT JOIN " + DatabaseUserName.getGui() + ".uiv_journal_types ujt ON ujt.jt_type = sjh.jh_jrnl_type "
			+ "LEFT JOIN " + DatabaseUserName.getSlr() + ".slr_entities slr_ent ON slr_ent.ent_entity = sjh.jh_jrnl_entity "
			+ "WHERE sjh.jh_jrnl_id = :1 ";

	/** Journal lines with their currencies (ISO codes and decimal places) and header columns. */
	private static final String SELECT_POSTED_JOURNAL_LINES = "SELECT sjl.jl_jrnl_hdr_id, sjl.jl_jrnl_line_number, sjl.jl_fak_id, "
			+ "sjl.jl_jrnl_status, sjl.jl_jrnl_status_text, sjl.jl_jrnl_process_id, sjl.jl_ae_acc_event_id, sjl.jl_description, "
			+ "sjl.jl_source_jrnl_id, sjl.jl_effective_date, sjl.jl_value_date, sjl.jl_entity, NVL(sjl.jl_account, '0') jl_account, "
			+ "sjl.jl_segment_1, sjl.jl_segment_2, sjl.jl_segment_3, sjl.jl_segment_4, sjl.jl_segment_5, sjl.jl_segment_6, "
			+ "sjl.jl_segment_7, sjl.jl_segment_8, sjl.jl_segment_9, sjl.jl_segment_10, sjl.jl_attribute_1, sjl.jl_attribute_2, "
			+ "sjl.jl_attribute_3, sjl.jl_attribute_4, sjl.jl_attribute_5, sjl.jl_reference_1, sjl.jl_reference_2, "
			+ "sjl.jl_reference_3, sjl.jl_reference_4, sjl.jl_reference_5, sjl.jl_reference_6, sjl.jl_reference_7, "
			+ "sjl.jl_reference_8, sjl.jl_reference_9, sjl.jl_reference_10, sjl.jl_tran_ccy, sjl.jl_base_ccy, sjl.jl_local_ccy, "
			+ "syuct.cu_currency_iso_code tran_curr_iso_code, NVL(syuct.cu_digits_after_point, 2) tran_decimal_places, "
			+ "syucb.cu_currency_iso_code base_curr_iso_code, NVL(syucb.cu_digits_after_point, 2) base_decimal_places, "
			+ "syucl.cu_currency_iso_code local_curr_iso_code, NVL(syucl.cu_digits_after_point, 2) local_decimal_places, "
			+ "NVL(sjl.jl_tran_amount, 0) tran_amount, NVL(sjl.jl_base_rate, 0) base_rate, NVL(sjl.jl_base_amount, 0) base_amount, "
			+ "NVL(sjl.jl_local_rate, 0) local_rate, NVL(sjl.jl_local_amount, 0) local_amount, "
			+ "CASE WHEN sjl.jl_tran_amount < 0 THEN 'D' ELSE 'C' END linetype, "
			+ "sjl.jl_created_by, sjl.jl_created_on, sjl.jl_amended_by, sjl.jl_amended_on, sjh.jh_jrnl_pref_static_src, "
			+ "sjh.jh_jrnl_type, sjh.jh_jrnl_source, sjh.jh_jrnl_date, slr_ent.ent_entity_short_code entity_short_code "
			+ "FROM " + DatabaseUserName.getSlr() + ".slr_jrnl_headers sjh "
			+ "INNER JOIN " + DatabaseUserName.getSlr() + ".slr_jrnl_lines sjl ON sjl.jl_jrnl_hdr_id = sjh.jh_jrnl_id "
			+ "LEFT JOIN " + DatabaseUserName.getFdr() + ".fr_currency syuct ON syuct.cu_currency_id = sjl.jl_tran_ccy "
			+ "LEFT JOIN " + DatabaseUserName.getFdr() + ".fr_currency syucb ON syucb.cu_currency_id = sjl.jl_base_ccy "
			+ "LEFT JOIN " + DatabaseUserName.getFdr() + ".fr_currency syucl ON syucl.cu_currency_id = sjl.jl_local_ccy "
			+ "LEFT JOIN " + DatabaseUserName.getSlr() + ".slr_entities slr_ent ON slr_ent.ent_entity = sjl.jl_entity "
			+ "WHERE sjl.jl_jrnl_hdr_id = :1 ";

	/** The lines of a journal (:1 the journal id), in line order. */
	public static final String SELECT_JOURNAL_LINES = SELECT_POSTED_JOURNAL_LINES + "ORDER BY sjl.jl_jrnl_line_number";

	/** One line of a journal (:1 the journal id, :2 the line number). */
	public static final String GET_JOURNAL_LINE = SELECT_POSTED_JOURNAL_LINES + "AND sjl.jl_jrnl_line_number = :2 ";

	/**
	 * The explorer's journal search: each criterion the filter holds adds a condition and its value
	 * to the parameters, which hold the user id first ('*' is a wildcard in the texts, dates match
	 * the day). At most the row cap plus one rows come back, so that the caller can tell the cap was passed.
	 */
	public static String getFilteredJournalListSQLStatement(JournalListDO filter, List<Object> parameters) throws FDRSystemException {
		// Same null check and message as the literal-SQL search above.
		if (filter == null)
			throw new FDRSystemException(".getFilteredJournalListSQLStatement() - null parameter");
		// Each condition is prefixed with AND_TOKEN, so the text joins the user-entity condition
		// that ends SELECT_POSTED_JOURNALS without any trailing token to trim.
		StringBuilder where = new StringBuilder();
		// The id is bound as a BigDecimal so the comparison with jh_jrnl_id is numeric. With the
		// user id already first in the list, this value becomes marker :2.
		if (!ApplicationUtils.isEmpty(filter.getJournalId()))
			where.append(AND_TOKEN).append("sjh.jh_jrnl_id = :").append(add(parameters, new java.math.BigDecimal(filter.getJournalId())));
		// Each pair is a column and the filter's date for it; the array order fixes the order in
		// which markers are numbered when several dates are set.
		Object[][] days = { { "sjh.jh_jrnl_date", filter.getEffectiveDate() }, { "sjh.jh_created_on", filter.getCreatedOn() },
				{ "sjh.jh_amended_on", filter.getUpdatedOn() }, { "sjh.jh_jrnl_authorised_on", filter.getAuthorisedOn() } };
		// TRUNC drops the time from the column, and the bound text in dd-MM-yyyy form is parsed by
		// TO_DATE, so any time on the chosen day matches; dates left null add nothing.
		for (Object[] day : days)
			if (day[1] != null)
				where.append(AND_TOKEN).append("TRUNC(").append(day[0]).append(") = TO_DATE(:")
						.append(add(parameters, ApplicationUtils.dateToStringWithOracleFormat((java.util.Date) day[1]))).append(", 'dd-MM-yyyy')");
		// Exact match on the journal type through a bind marker, so quotes in the value need no
		// doubling.
		if (!ApplicationUtils.isEmpty(filter.getJournalType()))
			where.append(AND_TOKEN).append("sjh.jh_jrnl_type = :").append(add(parameters, filter.getJournalType()));
		// Entity and source are plain LIKE matches, case kept.
		String[][] likes = { { "sjh.jh_jrnl_entity", filter.getEntity() }, { "sjh.jh_jrnl_source", filter.getSourceSystem() } };
		// A '*' becomes '%' before binding: entity "UK*" with the user id already at :1 and no
		// earlier criterion gives sjh.jh_jrnl_entity LIKE :2 with UK% bound.
		for (String[] like : likes)
			if (!ApplicationUtils.isEmpty(like[1]))
				where.append(AND_TOKEN).append(like[0]).append(" LIKE :").append(add(parameters, like[1].replace('*', '%')));
		// Creator, amender and authoriser are matched ignoring case.
		String[][] upperLikes = { { "sjh.jh_created_by", filter.getCreatedBy() }, { "sjh.jh_amended_by", filter.getUpdatedBy() },
				{ "sjh.jh_jrnl_authorised_by", filter.getAuthorisedBy() } };
		// UPPER on both the column and the bound value makes "ab*" match stored AB1 and ab2 alike.
		for (String[] like : upperLikes)
			if (!ApplicationUtils.isEmpty(like[1]))
				where.append(AND_TOKEN).append("UPPER(").append(like[0]).append(") LIKE UPPER(:")
						.append(add(parameters, like[1].replace('*', '%'))).append(")");
		// ROWNUM is assigned before ORDER BY within one query block, so the sort runs inside the
		// sub-query and the outer query cuts the sorted rows at the maximum plus one. With a
		// maximum of 500, up to 501 rows return, sorted by entity short code, source, type, date
		// and id.
		String statement = "SELECT * FROM (" + SELECT_POSTED_JOURNALS + where
				+ " ORDER BY ent_entity_short_code, jh_jrnl_source, jh_jrnl_type, jh_jrnl_date, jh_jrnl_id) WHERE ROWNUM <= "
				+ (FDRBaseActionForm.maxRows + 1);
		// Only the SQL text is logged; the bound values stay in the parameters list.
		logger.debug(".getFilteredJournalListSQLStatement() completed sql statement: [" + statement + "]");
		// The parameters list now holds one value per marker, in marker order, ready to be bound
		// by position.
		return statement;
	}

	/** Adds the value to the parameters and gives its marker's number. */
	private static int add(List<Object> parameters, Object value) {
		// The list's size after the add is the 1-based marker number, so markers and list
		// positions stay in step as long as nothing else is added in between.
		parameters.add(value);
		// With the user id alone in the list, the first condition added gets 2 and the next 3.
		return parameters.size();
	}

}
