/*
 * Builds the SQL text used to read, validate and stage instrument records: fixed statements for
 * lists, single-record detail, audit history, drop-down lookups and uniqueness checks, plus
 * inserts into the authorisation staging tables. The SQL uses Teradata syntax (TOP 1, CAST ...
 * FORMAT), and placeholders are written as :n, with the caller binding values in matching order.
 * Several statements qualify table names with schema prefixes from DatabaseUserName, and those
 * prefixes are read once, when the class is initialised. The only runtime builder,
 * getFilteredInstrumentsSQLStatement, appends conditions to SELECT_FILTERED_INSTRUMENTS and fills
 * the caller's parameter list in step with the placeholder numbers it writes.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * Holds only static members, so callers use the constants and the builder method directly and
 * never need an instance.
 */
public class InstrumentSQLUtilsTeradata
{

	/**
	 * Staging table for instrument changes awaiting authorisation; the pending-count subquery and
	 * the uniqueness checks read it alongside the live table.
	 */
	public final static String AUTHORISATION_TABLE_NAME = "FR_AUTH_INSTRUMENT";
	public final static String AUTHORISATION_PRODUCT_TABLE_NAME = "FR_AUTH_INSTRUMENT_PRODUCT";
	/**
	 * Row key of FR_AUTH_INSTRUMENT; the auth-control table links to it through
	 * SAC_AUTH_TABLE_ROW_ID = IA_AUTH_ID in the queries below.
	 */
	public final static String AUTHORISATION_ROW_ID = "IA_AUTH_ID";
	public final static String TABLE_NAME = "FR_INSTRUMENT";

	/*
	 * Cross reference
	 */
	public final static String AUTHORISATION_CROSS_REF_TABLE_NAME = "FR_AUTH_INSTRUMENT_LOOKUP";
	/**
	 * Row key of FR_AUTH_INSTRUMENT_LOOKUP, joined the same way through SAC_AUTH_TABLE_ROW_ID =
	 * ILA_AUTH_ID.
	 */
	public final static String AUTHORISATION_CROSS_REF_ROW_ID = "ILA_AUTH_ID";
	public final static String CROSS_REF_TABLE_NAME = "FR_INSTRUMENT_LOOKUP";

	/**
	 * The keyword carries a trailing space so that a column list can follow it directly;
	 * SELECT_INSTRUMENT builds its statement this way.
	 */
	public final static String SELECT_KEYWORD = "SELECT ";
	/**
	 * Leading and trailing spaces let these tokens be placed between fragments without merging
	 * words; WHERE_TOKEN is also the text trimmed off when a filtered query ends up with no
	 * conditions.
	 */
	public final static String AND_TOKEN = " AND ";
	public final static String WHERE_TOKEN = " WHERE ";

	/**
	 * Shared logger for the class, used only for entry and exit tracing in the filter builder.
	 */
	private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(InstrumentSQLUtilsTeradata.class);

	/**
	 * Prepares a filter value for a LIKE comparison (changing "*"s to "%"s
	 * and using "%" for empty values).
	 */
	private static String prepareFilterForOracleDB(String filter) {
		// Null, empty and whitespace-only filters all become "%", which makes the LIKE match any
		// non-null value; a non-blank value keeps its surrounding spaces because only the test
		// trims.
		if (filter == null || "".equals(filter.trim())) {
			filter = "%";
		}
		// Turns the user-facing "*" wildcard into SQL's "%": for example "AB*C*" becomes "AB%C%".
		// A value with no "*" is returned unchanged, so LIKE then behaves as an exact match.
		return filter.replace("*", "%");
	}

	/*
	 * SQL statements
	 */
	// Select Products sql
	public final static String SELECT_INSTRUMENTS_BASE = " I_INSTRUMENT_ID, I_INSTR_CLICODE, "
		+ "I_CO_COUNTRY_OF_ORIGIN_ID, I_CU_CURRENCY_ID, I_DCB_DAYCOUNT_BASIS_ID, "
		+ "I_IAT_INSTR_ALIAS_TYPE_CLICODE, I_STD_SENIORITY_TYPE_ID, I_PL_ISSUER_ID, "
		+ "I_PL_GUARANTOR_ID, I_PRT_SHARE_PRICE_TYPE_ID, I_SE_EXCHANGE_ID, "
		+ "I_SI_SYS_INST_ID, I_CO_COUNTRY_OF_RISK_ID, I_IT_INSTR_TYPE_ID, I_DAYS, "
		+ "I_CLIENT_AMOUNT4, I_CLIENT_TEXT4, I_EXPIRATION_DATE, "
		+ "I_EX_DIVIDEND_DAYS, I_CLIENT_TEXT6, "
		+ "I_FIRST_DELIVERY_DATE, I_TICK_VALUE, I_CLIENT_TEXT9, I_ISIN_CODE, "
		+ "I_CLIENT_DATE5, I_UNDERLYING_INSTR_ID, I_TICK_SIZE, I_CAP_FACTOR, I_MINIMUM_DENOM, "
		+ "I_BRADY_GROWTH_FACTOR, "
		+ "I_ACTIVE, I_CLIENT_AMOUNT5, I_TRANCHE, I_CLIENT_AMOUNT3, I_BLOOMBERG_TICKER, "
		+ "I_LAST_COUPON_DATE_INCLUDED, I_CO_MANAGED, I_SOURCE_INPUT_TIME, I_CLIENT_DATE1, "
		+ "I_CLIENT_TEXT5, I_EQUAL_COUPON_PAYMENTS, I_ISSUE_DATE, I_INPUT_BY, "
		+ "I_ISSUE_PRICE, I_LEAD_MANAGED, I_COUPON_STRUCTURE, I_LAST_DELIVERY_DATE, I_CLIENT_AMOUNT1, "
		+ "I_SPOT_DATE, I_EXCH_PUT_OR_CALL, "
		+ "I_VALID_TO, I_UNDERWRITTEN_AMOUNT, I_AUTH_STATUS, I_CLIENT_TEXT8, I_CLIENT_AMOUNT2, "
		+ "I_FIXING_DATE, I_EXCH_STRIKE_PRICE, "
		+ "I_VALUE_BASIS_POINT, I_VALID_FROM, I_CLIENT_DATE3, I_RULE_IDENT, I_CLIENT_DATE4, "
		+ "I_COUPON, I_PRIMARY_PAYMENT_DATE, I_GOVT_GUARANTEED, I_CALL_NOTICE_PERIOD, "
		+ "I_DELETE_TIME, "
		+ "I_INDEX_SPREAD, I_INPUT_TIME, I_REFERENCE_RATE, I_POOL_FACTOR, I_TICKER, I_CLIENT_TEXT1, "
		+ "I_CONVERTIBLE, I_CALLABLE, I_LAST_COUPON_RATE, I_MATURITY_PRICE, I_GREY_MARKET_START_DATE, "
		+ "I_EX_DIVIDEND_DATE, I_LAST_TRADING_DAY, I_CLIENT_TEXT10, I_CLIENT_TEXT3, I_COUPONS_PER_YEAR, "
		+ "I_CONTRACT_RATE, I_FIRST_ACCRUE_DATE, I_CLIENT_TEXT7, I_INSTR_DESC_LINE2, I_NEW_ISSUE, "
		+ "I_AUTH_BY, I_CAL_OR_BUSDAYS_EXDIV, I_TOTAL_ISSUE_SIZE, I_INSTR_DESC_LINE1, "
		+ "I_REDEMPTION_PRICE, I_CLIENT_TEXT2, I_SHARED_FLAG, I_NO_OF_CAPLETS, "
		+ "I_SEDOL_CODE, I_FUNGIBLE_RATE_TYPE, I_LAST_COUPON_DATE, I_ROLL_OVER_INDICATOR, "
		+ "I_CLIENT_DATE2, I_MARKET_TYPE, I_NEXT_COUPON_DATE, IT_INSTR_TYPE_NAME, "
		+ "I_NON_PERFORMING, I_OVERDUE_DATE, I_LOAN_LOSS_CALC_REQ, I_CASHFLOENG_ROUNDING_DIGITS, "
		+ "F_P_L_1.PL_FULL_LEGAL_NAME ISSUER_FULL_LEGAL_NAME, "
		+ "F_P_L_1.PL_PARTY_LEGAL_CLICODE ISSUER_PARTY_LEGAL_CLICODE, "
		+ "F_P_L_2.PL_FULL_LEGAL_NAME GUARANTOR_FULL_LEGAL_NAME, "
		+ "F_P_L_2.PL_PARTY_LEGAL_CLICODE GUARANTOR_PARTY_LEGAL_CLICODE, AUTH_COUNT, "
		+ "I_RET_REVENUE_RECOG_TYPE_ID "

		+ "FROM " + TABLE_NAME + " "
		+ "LEFT JOIN FR_INSTRUMENT_TYPE ON FR_INSTRUMENT.I_IT_INSTR_TYPE_ID = FR_INSTRUMENT_TYPE.IT_INSTR_TYPE_ID "
		+ "LEFT JOIN FR_PARTY_LEGAL F_P_L_1 ON FR_INSTRUMENT.I_PL_ISSUER_ID = F_P_L_1.PL_PARTY_LEGAL_ID "
		+ "LEFT JOIN FR_PARTY_LEGAL F_P_L_2 ON FR_INSTRUMENT.I_PL_GUARANTOR_ID = F_P_L_2.PL_PARTY_LEGAL_ID "
		+ "LEFT OUTER JOIN ("
				+ "SELECT instrument_id, count(*) as auth_count FROM ( "
				+ "SELECT ia_instrument_id as instrument_id FROM " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " + DatabaseUserName.getFdr() +".FR_AUTH_INSTRUMENT " +
				"WHERE " +
				"sac_auth_table_name in ( 'FR_AUTH_INSTRUMENT', 'FR_AUTH_INSTRUMENT_PRODUCT' ) " +
				"AND SAC_AUTH_TABLE_ROW_ID = IA_AUTH_ID " +
				"AND SAC_STATUS = 'N' " +
				"UNION ALL " +
				"SELECT " +
				"ILA_I_INSTR_ID as instrument_id " +
				"FROM " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " + DatabaseUserName.getFdr() +".FR_AUTH_INSTRUMENT_LOOKUP " +
				"WHERE " +
				"sac_auth_table_name = 'FR_AUTH_INSTRUMENT_LOOKUP' " +
				"AND SAC_AUTH_TABLE_ROW_ID = ILA_AUTH_ID " +
				"AND SAC_STATUS = 'N'" +
				") sel1 " +
				"GROUP BY " +
				"instrument_id" +
			") sel2 " +
			"ON INSTRUMENT_ID = FR_INSTRUMENT.I_INSTRUMENT_ID ";


	/**
	 * Single-instrument detail query for the account explorer, bound with the instrument id as :1.
	 * Each CASE turns a one-letter code into a label and falls back to the raw code in its ELSE
	 * branch. The LEFT JOINs keep the instrument row even when a lookup row is missing. The ||
	 * concatenations (for example currency id ' - ' name) return NULL when either side is NULL,
	 * under standard SQL null rules.
	 */
	public final static String SELECT_INSTRUMENT_FOR_ACC_EXPLORER = "SELECT STD_SENIORITY_CLIENT_CODE "+
	",IT_INSTR_TYPE_NAME "+
	",DCB_DAYCOUNT_BASIS_CLICODE "+
	",CASE I_EXCH_PUT_OR_CALL WHEN 'C' THEN 'Call' "+
	"WHEN 'P' THEN 'Put' "+
	"ELSE  I_EXCH_PUT_OR_CALL END EXCH_PUT_OR_CALL_DESC, "+
	"CASE I_CONVERTIBLE WHEN 'Y' THEN 'Yes' "+
	"WHEN 'N' THEN 'No' "+
	"ELSE I_CONVERTIBLE END CONVERTIBLE_DESC, "+
	"CASE I_FUNGIBLE_RATE_TYPE WHEN 'F' THEN 'Fixed' "+
	"WHEN 'V' THEN 'Variable' "+
	"WHEN 'N' THEN 'Neither' "+
	"ELSE I_FUNGIBLE_RATE_TYPE END FUNGIBLE_RATE_TYPE_DESC, "+
	"CASE I_CALLABLE WHEN 'Y' THEN 'Yes' "+
	"WHEN 'N' THEN 'No' "+
	"ELSE I_CALLABLE END CALLABLE_DESC, "+
	"CASE I_SHARED_FLAG WHEN '1' THEN 'Fungible' "+
	"WHEN '0' THEN 'Derivative' "+
	"ELSE I_SHARED_FLAG END SHARED_FLAG_DESC, "+
	"CASE I_NEW_ISSUE WHEN 'Y' THEN 'Yes' "+
	"WHEN 'N' THEN 'No' "+
	"ELSE I_NEW_ISSUE END NEW_ISSUE_DESC "+
	",SE_EXCHANGE_CLIENT_CODE, "+
	"CU_CURRENCY_ID||' - '||CU_CURRENCY_NAME AS CURRENCY_DESC, "+
	"F_C_O.CO_COUNTRY_ID||' - '||F_C_O.CO_COUNTRY_NAME AS COUNTRY_ORIGIN_DESC, "+
	"F_C_R.CO_COUNTRY_ID||' - '||F_C_R.CO_COUNTRY_NAME AS COUNTRY_RISK_DESC, "+
	"CASE I_GOVT_GUARANTEED WHEN 'I' THEN 'Inapplicable' "+
	"WHEN 'N' THEN 'No' "+
	"WHEN 'Y' THEN 'Yes' "+
	"ELSE I_GOVT_GUARANTEED END GOVT_GUARANTEED_DESC, "+
	"PRT_PRICE_TYPE_ID||' - '||PRT_PRICE_TYPE_CLICODE AS PRICE_TYPE_DESC, "+
	"CASE I_ROLL_OVER_INDICATOR WHEN 'Y' THEN 'Yes' "+
	"WHEN 'N' THEN 'No' "+
	"ELSE I_ROLL_OVER_INDICATOR END ROLL_OVER_INDICATOR_DESC, "+
	"CASE I_CAL_OR_BUSDAYS_EXDIV WHEN 'C' THEN 'Calendar Days' "+
	"WHEN 'B' THEN 'Business Days' "+
	"ELSE I_CAL_OR_BUSDAYS_EXDIV END CAL_OR_BUSDAYS_EXDIV_DESC, "+
	"CASE I_EQUAL_COUPON_PAYMENTS WHEN 'Y' THEN 'Yes' "+
	"WHEN 'N' THEN 'No' "+
	"ELSE I_EQUAL_COUPON_PAYMENTS END EQUAL_COUPON_PAYMENTS_DESC, "+
	"CASE I_LAST_COUPON_DATE_INCLUDED WHEN 'Y' THEN 'Yes' "+
	"WHEN 'N' THEN 'No' "+
	"ELSE I_LAST_COUPON_DATE_INCLUDED END LAST_COUPON_DATE_INCLUDED_DESC, "+
	"CASE I_COUPON_STRUCTURE WHEN 'F' THEN 'Fixed' "+
	"WHEN 'V' THEN 'Variable' "+
	"WHEN 'Z' THEN 'Zero' "+
	"ELSE I_COUPON_STRUCTURE END COUPON_STRUCTURE_DESC, "+
	"CASE I_MARKET_TYPE WHEN 'L' THEN 'Listed' "+
	"WHEN 'O' THEN 'OTC' "+
	"WHEN 'S' THEN 'Synthetic' "+
	"ELSE I_MARKET_TYPE END MARKET_TYPE_DESC, "+
	"CASE I_LEAD_MANAGED WHEN 'Y' THEN 'Yes' "+
	"WHEN 'N' THEN 'No' "+
	"ELSE I_LEAD_MANAGED END LEAD_MANAGED_DESC, "+
	"CASE I_CO_MANAGED WHEN 'Y' THEN 'Yes' "+
	"WHEN 'N' THEN 'No' "+
	"ELSE I_CO_MANAGED END CO_MANAGED_DESC "+
	"FROM FR_INSTRUMENT "+
	"LEFT JOIN FR_INSTRUMENT_TYPE ON FR_INSTRUMENT.I_IT_INSTR_TYPE_ID = FR_INSTRUMENT_TYPE.IT_INSTR_TYPE_ID "+
	"LEFT JOIN FR_DAYCOUNT_BASIS ON DCB_DAYCOUNT_BASIS_ID = I_DCB_DAYCOUNT_BASIS_ID "+
	"LEFT JOIN FR_SENIORITY_TYPE ON FR_INSTRUMENT.I_STD_SENIORITY_TYPE_ID = FR_SENIORITY_TYPE.STD_SENIORITY_TYPE_ID "+
	"LEFT JOIN FR_STOCK_EXCHANGE ON FR_INSTRUMENT.I_SE_EXCHANGE_ID = FR_STOCK_EXCHANGE.SE_EXCHANGE_ID "+
	"LEFT JOIN FR_CURRENCY ON FR_INSTRUMENT.I_CU_CURRENCY_ID = FR_CURRENCY.CU_CURRENCY_ID "+
	"LEFT JOIN FR_COUNTRY F_C_O ON FR_INSTRUMENT.I_CO_COUNTRY_OF_ORIGIN_ID = F_C_O.CO_COUNTRY_ID "+
	"LEFT JOIN FR_COUNTRY F_C_R ON FR_INSTRUMENT.I_CO_COUNTRY_OF_RISK_ID = F_C_R.CO_COUNTRY_ID "+
	"LEFT JOIN FR_PRICE_TYPE ON FR_INSTRUMENT.I_PRT_SHARE_PRICE_TYPE_ID = FR_PRICE_TYPE.PRT_PRICE_TYPE_ID "+
	"WHERE I_INSTRUMENT_ID = :1";

	/**
	 * Appends the active-flag condition, with :1 as the only parameter. The text starts with
	 * SELECT_INSTRUMENTS_BASE, which begins with the column list and contains no SELECT keyword.
	 */
	public final static String SELECT_INSTRUMENTS =
		SELECT_INSTRUMENTS_BASE
		+ "WHERE "
		+ "I_ACTIVE = :1 ";

	/**
	 * Base text for the filter builder, ending in " WHERE " so that conditions can be appended
	 * directly. The builder trims this token again when no condition is added.
	 */
	public final static String SELECT_FILTERED_INSTRUMENTS =
		SELECT_INSTRUMENTS_BASE + WHERE_TOKEN;

	/**
	 * Single-instrument read over the same columns and joins as the list queries, including the
	 * pending AUTH_COUNT. SELECT_KEYWORD is placed in front of the base column list here, and :1
	 * is the instrument id.
	 */
	public final static String SELECT_INSTRUMENT =
		SELECT_KEYWORD + SELECT_INSTRUMENTS_BASE
		+ "WHERE I_INSTRUMENT_ID = :1";

	/**
	 * Cross-reference (lookup code) rows for one instrument, with :1 as the instrument id. The
	 * text starts with the column list and contains no SELECT keyword.
	 */
	public final static String SELECT_INSTRUMENT_CROSS_REFERENCE =
			" ILO_INSTR_LOOKUP_CODE, " +
					"ILO_IAT_INST_ALIAS_TYPE_CLICOD, " +
					"ILO_I_INSTR_ID, " +
					"ILO_SIL_SYS_INST_CLICODE, " +
					"ILO_INPUT_TIME, " +
					"ILO_INPUT_BY " +
					"FROM FR_INSTRUMENT_LOOKUP " +
	"WHERE ILO_I_INSTR_ID = :1 ";

	/**
	 * Audit history for one instrument, read from FR_INSTRUMENT_AUD with the same label CASEs as
	 * the explorer query. The text starts with the column list and contains no SELECT keyword.
	 * ORDER BY I_INPUT_TIME has no direction, so it sorts ascending and returns the oldest version
	 * first. Unlike the explorer query, CURRENCY_DESC falls back to 'N/A' when the ISO code is
	 * NULL.
	 */
	public final static String SELECT_INSTRUMENT_AUDIT =
		" I_INSTRUMENT_ID, I_INSTR_CLICODE, "
		+ "I_CO_COUNTRY_OF_ORIGIN_ID, I_CU_CURRENCY_ID, I_DCB_DAYCOUNT_BASIS_ID, "
		+ "I_IAT_INSTR_ALIAS_TYPE_CLICODE, I_STD_SENIORITY_TYPE_ID, I_PL_ISSUER_ID, "
		+ "I_PL_GUARANTOR_ID, I_PRT_SHARE_PRICE_TYPE_ID, I_SE_EXCHANGE_ID, "
		+ "I_SI_SYS_INST_ID, I_CO_COUNTRY_OF_RISK_ID, I_IT_INSTR_TYPE_ID, I_DAYS, "
		+ "I_CLIENT_AMOUNT4, I_CLIENT_TEXT4, I_EXPIRATION_DATE, "
		+ "I_EX_DIVIDEND_DAYS, I_INSTR_CLICODE, I_CLIENT_TEXT6, "
		+ "I_FIRST_DELIVERY_DATE, I_TICK_VALUE, I_CLIENT_TEXT9, I_ISIN_CODE, "
		+ "I_CLIENT_DATE5, I_UNDERLYING_INSTR_ID, I_TICK_SIZE, I_CAP_FACTOR, I_MINIMUM_DENOM, "
		+ "I_BRADY_GROWTH_FACTOR, "
		+ "I_ACTIVE, I_CLIENT_AMOUNT5, I_TRANCHE, I_CLIENT_AMOUNT3, I_BLOOMBERG_TICKER, "
		+ "I_LAST_COUPON_DATE_INCLUDED, I_CO_MANAGED, I_SOURCE_INPUT_TIME, I_CLIENT_DATE1, "
		+ "I_CLIENT_TEXT5, I_EQUAL_COUPON_PAYMENTS, I_ISSUE_DATE, I_INPUT_BY, I_ISSUE_PRICE, I_LEAD_MANAGED, "
		+ "I_COUPON_STRUCTURE, I_LAST_DELIVERY_DATE, I_CLIENT_AMOUNT1, "
		+ "I_SPOT_DATE, I_EXCH_PUT_OR_CALL, I_UNDERWRITTEN_AMOUNT, I_AUTH_STATUS, I_CLIENT_TEXT8, I_CLIENT_AMOUNT2, "
		+ "I_FIXING_DATE, I_EXCH_STRIKE_PRICE, I_VALUE_BASIS_POINT, I_CLIENT_DATE3, I_RULE_IDENT, I_CLIENT_DATE4, "
		+ "I_COUPON, I_PRIMARY_PAYMENT_DATE, I_GOVT_GUARANTEED, I_CALL_NOTICE_PERIOD, I_INDEX_SPREAD, "
		+ "I_REFERENCE_RATE, I_POOL_FACTOR, I_TICKER, I_CLIENT_TEXT1, "
		+ "I_CONVERTIBLE, I_CALLABLE, I_LAST_COUPON_RATE, I_MATURITY_PRICE, I_GREY_MARKET_START_DATE, "
		+ "I_EX_DIVIDEND_DATE, I_LAST_TRADING_DAY, I_CLIENT_TEXT10, I_CLIENT_TEXT3, I_COUPONS_PER_YEAR, "
		+ "I_CONTRACT_RATE, I_FIRST_ACCRUE_DATE, I_CLIENT_TEXT7, I_INSTR_DESC_LINE2, I_NEW_ISSUE, "
		+ "I_AUTH_BY, I_CAL_OR_BUSDAYS_EXDIV, I_TOTAL_ISSUE_SIZE, I_INSTR_DESC_LINE1, "
		+ "I_REDEMPTION_PRICE, I_CLIENT_TEXT2, I_SHARED_FLAG, I_NO_OF_CAPLETS, "
		+ "I_SEDOL_CODE, I_FUNGIBLE_RATE_TYPE, I_LAST_COUPON_DATE, I_ROLL_OVER_INDICATOR, "
		+ "I_CLIENT_DATE2, I_MARKET_TYPE, I_NEXT_COUPON_DATE, "
		+ "I_REP_SCHEMA_UPD, I_INPUT_TIME, I_VALID_FROM, I_VALID_TO, "
		+ "I_DELETE_TIME, IT_INSTR_TYPE_NAME, I_NON_PERFORMING, I_OVERDUE_DATE, I_LOAN_LOSS_CALC_REQ, "
		+ "I_CASHFLOENG_ROUNDING_DIGITS, "
		+ "F_P_L_1.PL_FULL_LEGAL_NAME ISSUER_FULL_LEGAL_NAME, "
		+ "F_P_L_1.PL_PARTY_LEGAL_CLICODE ISSUER_PARTY_LEGAL_CLICODE, "
		+ "F_P_L_2.PL_FULL_LEGAL_NAME GUARANTOR_FULL_LEGAL_NAME, "
		+ "F_P_L_2.PL_PARTY_LEGAL_CLICODE GUARANTOR_PARTY_LEGAL_CLICODE, "
		+ "CASE I_SHARED_FLAG WHEN '1' THEN 'Fungible' "
		+ "WHEN '0' THEN 'Derivative' "
		+ "ELSE I_SHARED_FLAG END SHARED_FLAG_DESC"

		+ ", DCB_DAYCOUNT_BASIS_CLICODE"
		+ ", CASE I_EXCH_PUT_OR_CALL WHEN 'C' THEN 'Call' "
		+ "WHEN 'P' THEN 'Put' "
		+ "ELSE I_EXCH_PUT_OR_CALL END EXCH_PUT_OR_CALL_DESC"
		+ ", CASE I_FUNGIBLE_RATE_TYPE WHEN 'F' THEN 'Fixed' "
		+ "WHEN 'V' THEN 'Variable' "
		+ "WHEN 'N' THEN 'Neither' "
		+ "ELSE I_FUNGIBLE_RATE_TYPE END FUNGIBLE_RATE_TYPE_DESC"
		+ ", CASE I_CONVERTIBLE WHEN 'Y' THEN 'Yes' "
		+ "WHEN 'N' THEN 'No' "
		+ "ELSE I_CONVERTIBLE END CONVERTIBLE_DESC"
		+ ", CASE I_CALLABLE WHEN 'Y' THEN 'Yes' "
		+ "WHEN 'N' THEN 'No' "
		+ "ELSE I_CALLABLE END CALLABLE_DESC"
		+ ", CASE I_NEW_ISSUE WHEN 'Y' THEN 'Yes' "
		+ "WHEN 'N' THEN 'No' "
		+ "ELSE I_NEW_ISSUE END NEW_ISSUE_DESC"
		+ ", STD_SENIORITY_CLIENT_CODE"
		+ ", SE_EXCHANGE_CLIENT_CODE"
		+ ", coalesce(CU_CURRENCY_ISO_CODE, 'N/A')||' - '||CU_CURRENCY_NAME AS CURRENCY_DESC"
		+ ", F_C_O.CO_COUNTRY_ID||' - '||F_C_O.CO_COUNTRY_NAME AS COUNTRY_ORIGIN_DESC"
		+ ", F_C_R.CO_COUNTRY_ID||' - '||F_C_R.CO_COUNTRY_NAME AS COUNTRY_RISK_DESC"
		+ ", CASE I_GOVT_GUARANTEED WHEN 'I' THEN 'Inapplicable' "
		+ "WHEN 'N' THEN 'No' "
		+ "WHEN 'Y' THEN 'Yes' "
		+ "ELSE I_GOVT_GUARANTEED END GOVT_GUARANTEED_DESC"
		+ ", PRT_PRICE_TYPE_ID||' - '||PRT_PRICE_TYPE_CLICODE AS PRICE_TYPE_DESC"
		+ ", CASE I_ROLL_OVER_INDICATOR WHEN 'Y' THEN 'Yes' "
		+ "WHEN 'N' THEN 'No' "
		+ "ELSE I_ROLL_OVER_INDICATOR END ROLL_OVER_INDICATOR_DESC"
		+ ", CASE I_CAL_OR_BUSDAYS_EXDIV WHEN 'C' THEN 'Calendar Days' "
		+ "WHEN 'B' THEN 'Business Days' "
		+ "ELSE I_CAL_OR_BUSDAYS_EXDIV END CAL_OR_BUSDAYS_EXDIV_DESC"
		+ ", CASE I_EQUAL_COUPON_PAYMENTS WHEN 'Y' THEN 'Yes' "
		+ "WHEN 'N' THEN 'No' "
		+ "ELSE I_EQUAL_COUPON_PAYMENTS END EQUAL_COUPON_PAYMENTS_DESC"
		+ ", CASE I_LAST_COUPON_DATE_INCLUDED WHEN 'Y' THEN 'Yes' "
		+ "WHEN 'N' THEN 'No' "
		+ "ELSE I_LAST_COUPON_DATE_INCLUDED END LAST_COUPON_DATE_INCLUDED_DESC"
		+ ", CASE I_COUPON_STRUCTURE WHEN 'F' THEN 'Fixed' "
		+ "WHEN 'V' THEN 'Variable' "
		+ "WHEN 'Z' THEN 'Zero' "
		+ "ELSE I_COUPON_STRUCTURE END COUPON_STRUCTURE_DESC"
		+ ", CASE I_MARKET_TYPE WHEN 'L' THEN 'Listed' "
		+ "WHEN 'O' THEN 'OTC' "
		+ "WHEN 'S' THEN 'Synthetic' "
		+ "ELSE I_MARKET_TYPE END MARKET_TYPE_DESC"
		+ ", CASE I_LEAD_MANAGED WHEN 'Y' THEN 'Yes' "
		+ "WHEN 'N' THEN 'No' "
		+ "ELSE I_LEAD_MANAGED END LEAD_MANAGED_DESC"
		+ ", CASE I_CO_MANAGED WHEN 'Y' THEN 'Yes' "
		+ "WHEN 'N' THEN 'No' "
		+ "ELSE I_CO_MANAGED END CO_MANAGED_DESC "

		+ "FROM FR_INSTRUMENT_AUD "
		+ "LEFT JOIN FR_INSTRUMENT_TYPE ON FR_INSTRUMENT_AUD.I_IT_INSTR_TYPE_ID = FR_INSTRUMENT_TYPE.IT_INSTR_TYPE_ID "
		+ "LEFT JOIN FR_DAYCOUNT_BASIS ON FR_INSTRUMENT_AUD.I_DCB_DAYCOUNT_BASIS_ID = FR_DAYCOUNT_BASIS.DCB_DAYCOUNT_BASIS_ID "
		+ "LEFT JOIN FR_PARTY_LEGAL F_P_L_1 ON FR_INSTRUMENT_AUD.I_PL_ISSUER_ID = F_P_L_1.PL_PARTY_LEGAL_ID "
		+ "LEFT JOIN FR_PARTY_LEGAL F_P_L_2 ON FR_INSTRUMENT_AUD.I_PL_GUARANTOR_ID = F_P_L_2.PL_PARTY_LEGAL_ID "

		+ "LEFT JOIN FR_SENIORITY_TYPE ON FR_INSTRUMENT_AUD.I_STD_SENIORITY_TYPE_ID = FR_SENIORITY_TYPE.STD_SENIORITY_TYPE_ID "
		+ "LEFT JOIN FR_STOCK_EXCHANGE ON FR_INSTRUMENT_AUD.I_SE_EXCHANGE_ID = FR_STOCK_EXCHANGE.SE_EXCHANGE_ID "
		+ "LEFT JOIN FR_CURRENCY ON FR_INSTRUMENT_AUD.I_CU_CURRENCY_ID = FR_CURRENCY.CU_CURRENCY_ID "
		+ "LEFT JOIN FR_COUNTRY F_C_O ON FR_INSTRUMENT_AUD.I_CO_COUNTRY_OF_ORIGIN_ID = F_C_O.CO_COUNTRY_ID "
		+ "LEFT JOIN FR_COUNTRY F_C_R ON FR_INSTRUMENT_AUD.I_CO_COUNTRY_OF_RISK_ID = F_C_R.CO_COUNTRY_ID "
		+ "LEFT JOIN FR_PRICE_TYPE ON FR_INSTRUMENT_AUD.I_PRT_SHARE_PRICE_TYPE_ID = FR_PRICE_TYPE.PRT_PRICE_TYPE_ID "

		+ "WHERE I_INSTRUMENT_ID = :1 "
		+ " ORDER BY I_INPUT_TIME ";

	/**
	 * Returns one row whose INSTRUMENT_COUNT is 0 when no live instrument has id :1. This checks
	 * the live table only and ignores pending authorisations.
	 */
	public final static String SELECT_COUNT_INSTR_ID =
		"SELECT COUNT(*) INSTRUMENT_COUNT FROM " + TABLE_NAME + " WHERE I_INSTRUMENT_ID = :1 ";

	/**
	 * This and the following drop-down queries return only rows whose active flag is 'A', sorted
	 * by the displayed code or name, so inactive reference data never appears as a choice.
	 */
	public final static String SELECT_INSTRUMENT_TYPES_DRPDOWN =
		"SELECT IT_INSTR_TYPE_ID, IT_INSTR_TYPE_NAME FROM FR_INSTRUMENT_TYPE "
		+ "WHERE IT_ACTIVE = 'A' ORDER BY IT_INSTR_TYPE_NAME";

	public final static String SELECT_INSTRUMENT_ALIAS_TYPES_DRPDOWN =
			"SELECT IAT_INSTR_ALIAS_TYPE_CLICODE FROM FR_INSTR_ALIAS_TYPE "
			+ "WHERE IAT_ACTIVE = 'A' ORDER BY IAT_INSTR_ALIAS_TYPE_CLICODE";

	public final static String SELECT_DAYCOUNT_BASISES_DRPDOWN =
		"SELECT DCB_DAYCOUNT_BASIS_ID, DCB_DAYCOUNT_BASIS_CLICODE FROM FR_DAYCOUNT_BASIS "
		+ "WHERE DCB_ACTIVE = 'A' ORDER BY DCB_DAYCOUNT_BASIS_CLICODE";

	public final static String SELECT_SENIORITY_TYPE_DRPDOWN =
		"SELECT STD_SENIORITY_TYPE_ID, STD_SENIORITY_CLIENT_CODE FROM FR_SENIORITY_TYPE "
		+ "WHERE STD_ACTIVE = 'A' ORDER BY STD_SENIORITY_CLIENT_CODE";

	public final static String SELECT_STOCK_EXCHANGE_DRPDOWN =
		"SELECT SE_EXCHANGE_ID, SE_EXCHANGE_CLIENT_CODE FROM FR_STOCK_EXCHANGE "
		+ "WHERE SE_ACTIVE = 'A' ORDER BY SE_EXCHANGE_CLIENT_CODE";

	/**
	 * Uses the recognition type id as both the value and the DESCRIPTION column and leaves out id
	 * '1'; unlike the other drop-downs, it has no ORDER BY.
	 */
	public final static String SELECT_REVENUE_RECOG_TYPE_DRPDWN =
		"SELECT RET_RECOG_TYPE_ID, RET_RECOG_TYPE_ID DESCRIPTION FROM FR_RECOG_TYPE "
		+ "WHERE RET_ACTIVE = 'A' AND RET_RECOG_TYPE_ID <> '1'";

	/**
	 * Returns at most one row, and an empty result means the id is free. The id is checked against
	 * live instruments and against pending staged inserts (flag 'I', status 'U'), and it must be
	 * bound twice, as :1 and :2. UNION removes duplicates, and TOP 1 stops after the first match.
	 */
	public final static String CHECK_UNIQUE_INSTRUMENT =
		"select top 1 id from ( select i_instrument_id as ID from " + DatabaseUserName.getFdr() + ".fr_instrument "
		+ "where i_instrument_id = :1 "
		+ "union "
		+ "select ia_instrument_id as ID "
		+ "from " + DatabaseUserName.getFdr() + ".fr_auth_instrument "
		+ "where ia_instrument_id = :2 "
		+ "  and ia_ins_upd_del_flag = 'I' "
		+ "  and ia_auth_status = 'U' "
		+ ") sel1 ";

	/**
	 * Reads the client code of the live instrument with id :1. TOP 1 keeps the result to at most
	 * one row.
	 */
	public final static String GET_INSTRUMENT_CLIENT_CODE =
		"select top 1 i_instr_clicode from " + DatabaseUserName.getFdr() + ".fr_instrument " +
		"where i_instrument_id = :1 ";

	/**
	 * Case-insensitive duplicate check on the client code, with UPPER applied to both sides. Bind
	 * the code as :1, the instrument's own id as :2 and the code again as :3. Because :2 is
	 * excluded from the live-table branch, an instrument being edited is not reported as clashing
	 * with its own code.
	 */
	public final static String CHECK_UNIQUE_INSTRUMENT_CLIENT_CODE =
		"select top 1 id from ( select i_instrument_id as ID from " + DatabaseUserName.getFdr() + ".fr_instrument " +
		"where UPPER(i_instr_clicode) = UPPER(:1) "+
		"  and i_instrument_id <> :2 " +
		"union " +
		"select ia_instrument_id as ID " +
		"from "+ DatabaseUserName.getFdr() +".fr_auth_instrument "+
		"where UPPER(ia_instr_clicode) = UPPER(:3) " +
		"  and ia_ins_upd_del_flag = 'I' "+
		"  and ia_auth_status = 'U' "+
		") sel1 ";

	/**
	 * A lookup counts as taken when the same code, system instance and alias type exist in the
	 * live lookup table or in a staged lookup whose auth-control row has SAC_STATUS 'N'. Bind the
	 * triple twice, as :1–:3 and then :4–:6, in the same order.
	 */
	public final static String CHECK_UNIQUE_INSTRUMENT_LOOKUP =
		"SELECT TOP 1 ID FROM ( SELECT ILO_I_INSTR_ID AS ID FROM " + DatabaseUserName.getFdr() + ".FR_INSTRUMENT_LOOKUP " +
		"WHERE ILO_INSTR_LOOKUP_CODE = :1 " +
		"\tAND ILO_SIL_SYS_INST_CLICODE = :2 " +
		"\tAND ILO_IAT_INST_ALIAS_TYPE_CLICOD = :3 " +
		"UNION " +
		"SELECT ILA_I_INSTR_ID AS ID "+
		"FROM \t" + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, "+
		"\t"+ DatabaseUserName.getFdr() +".FR_AUTH_INSTRUMENT_LOOKUP "+
		"WHERE "+
		"\tsac_auth_table_name = 'FR_AUTH_INSTRUMENT_LOOKUP' " +
		"\tAND SAC_AUTH_TABLE_ROW_ID = ILA_AUTH_ID "+
		"\tAND SAC_STATUS = 'N' " +
		"\tAND ILA_INSTR_LOOKUP_CODE = :4 " +
		"\tAND ILA_SIL_SYS_INST_CLICODE = :5 " +
		"\tAND ILA_IAT_INST_ALIAS_TYPE_CLICOD = :6 ) sel1 ";


	/**
	 * Counts the 'Client Static' lookup codes for one instrument and alias type across live and
	 * staged rows (id and alias type are :1/:2 and again :3/:4). UNION removes duplicates, so a
	 * code that is both live and staged counts once: for example, live {A,B} plus staged {B,C}
	 * gives 3.
	 */
	public final static String COUNT_INSTRUMENT_CLIENT_STATIC_INSTANCES =
		"SELECT COUNT(*) INSTRUMENT_COUNT FROM("+
		"SELECT ILO_INSTR_LOOKUP_CODE AS LOOKUP_KEY "+
		" FROM " + DatabaseUserName.getFdr() + ".FR_INSTRUMENT_LOOKUP " +
		" WHERE ILO_SIL_SYS_INST_CLICODE = 'Client Static' " +
		"\tAND ILO_I_INSTR_ID = :1 " +
		"\tAND ILO_IAT_INST_ALIAS_TYPE_CLICOD = :2 " +
		"UNION " +
		"SELECT ILA_INSTR_LOOKUP_CODE AS CODE "+
		"FROM \t" + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, "+
		"\t"+ DatabaseUserName.getFdr() +".FR_AUTH_INSTRUMENT_LOOKUP "+
		"WHERE "+
		"\tsac_auth_table_name = 'FR_AUTH_INSTRUMENT_LOOKUP' " +
		"\tAND SAC_AUTH_TABLE_ROW_ID = ILA_AUTH_ID "+
		"\tAND SAC_STATUS = 'N' " +
		"   AND ILA_SIL_SYS_INST_CLICODE = 'Client Static' "+
		"\tAND ILA_I_INSTR_ID = :3 " +
		"\tAND ILA_IAT_INST_ALIAS_TYPE_CLICOD = :4 ) sel1 ";


	/**
	 * Stages a new or changed instrument for authorisation. The CASE fills the source-input-time
	 * slot with the current timestamp when :31 is 'I' and otherwise casts :32 to a timestamp.
	 * Fixed values close the list: auth status 'U', auth-by NULL, input time and valid-from set to
	 * the current timestamp, valid-to 31-12-2099 and delete time NULL. A new row therefore matches
	 * the pending-insert branch of the uniqueness checks when the flag is 'I'.
	 */
	public final static String INSERT_AUTH_INSTRUMENT =
		"INSERT INTO " + DatabaseUserName.getFdr() + ".FR_AUTH_INSTRUMENT " +
		"( "+
		"IA_INS_UPD_DEL_FLAG, IA_INSTRUMENT_ID, IA_IT_INSTR_TYPE_ID, IA_SHARED_FLAG, IA_CO_COUNTRY_OF_ORIGIN_ID, IA_CU_CURRENCY_ID, "+
		"IA_DCB_DAYCOUNT_BASIS_ID, IA_IAT_INSTR_ALIAS_TYPE_CLICOD, IA_STD_SENIORITY_TYPE_ID, IA_PL_ISSUER_ID, IA_PL_GUARANTOR_ID, IA_PRT_SHARE_PRICE_TYPE_ID, "+
		"IA_SE_EXCHANGE_ID, IA_SI_SYS_INST_ID, IA_CO_COUNTRY_OF_RISK_ID, IA_UNDERLYING_INSTR_ID, IA_DAYS, "+
		"IA_EXPIRATION_DATE, IA_EX_DIVIDEND_DAYS, IA_INSTR_CLICODE, IA_FIRST_DELIVERY_DATE, IA_TICK_VALUE, "+
		"IA_TICK_SIZE, IA_ISIN_CODE, "+
		"IA_MINIMUM_DENOM, IA_BRADY_GROWTH_FACTOR, "+
		"IA_TRANCHE, IA_BLOOMBERG_TICKER, IA_CO_MANAGED, IA_SOURCE_INPUT_TIME, "+
		"IA_EQUAL_COUPON_PAYMENTS, IA_ISSUE_DATE, IA_CLIENT_TEXT1, IA_CLIENT_TEXT2, IA_CLIENT_TEXT3, "+
		"IA_CLIENT_TEXT4, IA_CLIENT_TEXT5, IA_CLIENT_TEXT6, IA_CLIENT_TEXT7, IA_CLIENT_TEXT8, "+
		"IA_CLIENT_TEXT9, IA_CLIENT_TEXT10, IA_CLIENT_DATE1, IA_CLIENT_DATE2, IA_CLIENT_DATE3, "+
		"IA_CLIENT_DATE4, IA_CLIENT_DATE5, IA_CLIENT_AMOUNT1, IA_CLIENT_AMOUNT2, IA_CLIENT_AMOUNT3, "+
		"IA_CLIENT_AMOUNT4, IA_CLIENT_AMOUNT5, IA_INSTR_DESC_LINE1, IA_INSTR_DESC_LINE2, IA_ISSUE_PRICE, "+
		"IA_LEAD_MANAGED, IA_COUPON_STRUCTURE, IA_LAST_COUPON_DATE_INCLUDED, IA_LAST_DELIVERY_DATE, IA_SPOT_DATE, "+
		"IA_EXCH_PUT_OR_CALL, IA_UNDERWRITTEN_AMOUNT, IA_FIXING_DATE, IA_EXCH_STRIKE_PRICE, IA_VALUE_BASIS_POINT, "+
		"IA_RULE_IDENT, IA_COUPON, IA_PRIMARY_PAYMENT_DATE, IA_GOVT_GUARANTEED, IA_CALL_NOTICE_PERIOD, "+
		"IA_INDEX_SPREAD, IA_REFERENCE_RATE, IA_POOL_FACTOR, IA_TICKER, IA_CONVERTIBLE, "+
		"IA_CALLABLE, IA_LAST_COUPON_RATE, IA_LAST_COUPON_DATE, IA_LAST_TRADING_DAY, IA_MATURITY_PRICE, "+
		"IA_GREY_MARKET_START_DATE, IA_EX_DIVIDEND_DATE, IA_COUPONS_PER_YEAR, IA_CONTRACT_RATE, IA_FIRST_ACCRUE_DATE, "+
		"IA_NEW_ISSUE, IA_CAL_OR_BUSDAYS_EXDIV, IA_TOTAL_ISSUE_SIZE, IA_REDEMPTION_PRICE, IA_NO_OF_CAPLETS, "+
		"IA_SEDOL_CODE, IA_FUNGIBLE_RATE_TYPE, IA_ROLL_OVER_INDICATOR, IA_MARKET_TYPE, IA_NEXT_COUPON_DATE, "+
		"IA_CAP_FACTOR, IA_ACTIVE, IA_AUTH_STATUS, IA_AUTH_BY, IA_INPUT_BY, "+
		"IA_INPUT_TIME, IA_VALID_FROM , IA_VALID_TO, IA_DELETE_TIME, IA_RET_REVENUE_RECOG_TYPE_ID," +
		"IA_NON_PERFORMING, IA_OVERDUE_DATE, IA_LOAN_LOSS_CALC_REQ, IA_CASHFLOENG_ROUNDING_DIGITS, IA_GUI_UPDATER"+
		" ) "+
		"VALUES "+
		"( :1,:2,:3,:4,:5,:6,"+
		"  :7,:8,:9,:10,:11,:12,"+
		"  :13,:14,:15,:16,:17,"+
		"  :18,:19,:20,:21,:22,"+
		"  :23,:24,"+
		"  :26,:27,"+
		"  :28,:29,:30,"+
		"  CASE WHEN (CAST(:31 AS VARCHAR(4)) = 'I') THEN CAST(current_timestamp AS TIMESTAMP ) ELSE CAST(:32 AS TIMESTAMP ) END,"+
		"  :34,:35,:36,:37,"+
		"  :38,:39,:40,:41,:42,"+
		"  :43,:44,:45,:46,:47,"+
		"  :48,:49,:50,:51,:52,"+
		"  :53,:54,:55,:56,:57,"+
		"  :58,:59,:60,:61,:62,"+
		"  :63,:64,:65,:66,:67,"+
		"  :68,:69,:70,:71,:72,"+
		"  :73,:74,:75,:76,:77,"+
		"  :78,:79,:80,:81,:82,"+
		"  :83,:84,:85,:86,:87,"+
		"  :88,:89,:90,:91,:92,"+
		"  :93,:94,:95,:96,:97,"+
		"  :98,:99, :100, 'U', NULL,"+
		"  :101, current_timestamp, current_timestamp, CAST("+
		" CAST(CAST('31-12-2099' AS DATE FORMAT 'DD-MM-YYYY') AS TIMESTAMP)"+
		" AS TIMESTAMP), NULL, :102,"+
		"  :103, :104, :105, :106, :107"+
		") ";

	/**
	 * Stages one cross-reference change with six bound values in column order. The database sets
	 * ILA_INPUT_TIME, so the caller does not bind a time.
	 */
	public final static String INSERT_AUTH_INSTRUMENT_LOOKUP =
		"INSERT INTO " + DatabaseUserName.getFdr() + ".FR_AUTH_INSTRUMENT_LOOKUP " +
		"( "+
		"ILA_INS_DEL_FLAG, "+
		"ILA_IAT_INST_ALIAS_TYPE_CLICOD, "+
		"ILA_INSTR_LOOKUP_CODE, "+
		"ILA_SIL_SYS_INST_CLICODE, "+
		"ILA_I_INSTR_ID, "+
		"ILA_INPUT_BY, "+
		"ILA_INPUT_TIME "+
		") "+
		"VALUES "+
		"( "+
		":1, " +
		":2, " +
		":3, " +
		":4, " +
		":5, " +
		":6, " +
		"current_timestamp " +
		")";

	/**
	 * Creates the SQL statement that allows filtered queries of Instruments
	 */
	public static String getFilteredInstrumentsSQLStatement(InstrumentDO filter, List<Object> parameters) {
		// Each condition adds its value to parameters and then writes ":" + parameters.size(), so
		// a placeholder number always equals the list position of its value. If the caller passes
		// a non-empty list, numbering continues from its size: with two existing entries, the
		// first condition becomes :3.
		logger.debug("getFilteredInstrumentsSQLStatement <entry>");
		final String AND = " AND ";

		// Conditions are collected separately so that the trailing " AND " can be trimmed once
		// after all the optional clauses have been added.
		StringBuffer whereClause = new StringBuffer();
		StringBuffer sqlStatementString = new StringBuffer();
		// Worked example: instrument id "I1" and client code "X*" give parameters ["I1","X%"] and
		// the text "... WHERE  I_INSTRUMENT_ID = :1 AND  I_INSTR_CLICODE LIKE :2 ORDER BY
		// I_INSTRUMENT_ID".
		sqlStatementString.append(SELECT_FILTERED_INSTRUMENTS);

		// The parameter List parameters keeps track of the parameters being added to the
		// query so it is possible to increment the appropriate parameter number in the
		// whereClause StringBuffer

		// Set Instrument ID IS Qualifier
		if ( filter.getInstrumentId() != null && !"".equals(filter.getInstrumentId())) {
			// The id is compared exactly, and "*" is not converted here.
			parameters.add(filter.getInstrumentId());
			whereClause.append(" I_INSTRUMENT_ID = :" + parameters.size() + AND);
		}

		// Set Instrument Product Type
		if ( filter.getInstrTypeId() != null && !"".equals(filter.getInstrTypeId()) ) {
			parameters.add(filter.getInstrTypeId());
			whereClause.append(" I_IT_INSTR_TYPE_ID = :" + parameters.size() + AND);
		}

		// Set Instrument Client Code IS Qualifier
		if ( filter.getInstrClientCode() != null && !"".equals(filter.getInstrClientCode()) ) {
			// The client code is passed through the wildcard helper and compared with LIKE, so "*"
			// inside it works as a wildcard.
			parameters.add(prepareFilterForOracleDB(filter.getInstrClientCode()));
			whereClause.append(" I_INSTR_CLICODE LIKE :" + parameters.size() + AND);
		}

		// Set parameters for IssueDate and ExpirationDate if this query was sent from the Product drop down list.
		if ( "products.list.form".equals(filter.getSourceAction()) ) {

			// Set issue date parameter
			if ( filter.getIssueDate() != null ) {

				// On the product list form, the issue and expiration dates form a range: issue
				// date on or after the first date, expiration on or before the second. The bound
				// string is parsed with 'dd-MM-yyyy', so the helper's output must follow that
				// pattern or the cast fails.
				parameters.add(ApplicationUtils.dateToStringWithOracleFormat(filter.getIssueDate()));
				whereClause.append(" CAST(I_ISSUE_DATE AS DATE FORMAT 'dd-MM-yyyy') >= CAST( :" + parameters.size() + " AS DATE FORMAT '" + "dd-MM-yyyy" + "')  AND ");
			}

			// Set expiration date parameter
			if ( filter.getExpirationDate() != null ) {

				// The expiration bound applies only to the product list form; from any other
				// source, a supplied expiration date is ignored.
				parameters.add(ApplicationUtils.dateToStringWithOracleFormat(filter.getExpirationDate()));
				whereClause.append(" CAST(I_EXPIRATION_DATE AS DATE FORMAT 'dd-MM-yyyy') <= CAST( :" + parameters.size() + " AS DATE FORMAT '" + "dd-MM-yyyy" + "')  AND ");
			}
		} else {

			// Set issue date parameter
			if ( filter.getIssueDate() != null ) {

				// Outside the product list form, the issue date must equal the given date exactly,
				// and no range is applied.
				parameters.add(ApplicationUtils.dateToStringWithOracleFormat(filter.getIssueDate()));
				whereClause.append(" CAST(I_ISSUE_DATE AS DATE FORMAT 'dd-MM-yyyy') = CAST( :" + parameters.size() + " AS DATE FORMAT '" + "dd-MM-yyyy" + "')  AND ");
			}
		}

		// Set Instrument Line1 Text Search Qualifier
		if ( filter.getInstrDescLine1() != null && !"".equals(filter.getInstrDescLine1()) ) {
			parameters.add(prepareFilterForOracleDB(filter.getInstrDescLine1()));
			whereClause.append(" I_INSTR_DESC_LINE1 LIKE :" + parameters.size() + AND);
		}

		// Set Instrument Line2 Text Search Qualifier
		if ( filter.getInstrDescLine2() != null && !"".equals(filter.getInstrDescLine2()) ) {
			parameters.add(prepareFilterForOracleDB(filter.getInstrDescLine2()));
			whereClause.append(" I_INSTR_DESC_LINE2 LIKE :" + parameters.size() + AND);
		}

		// Set Instrument Status
		if ( filter.getActive() != null && !"".equals(filter.getActive()) ) {
			// The status is compared with "=", not LIKE, after the same helper conversion.
			parameters.add(prepareFilterForOracleDB(filter.getActive()));
			whereClause.append(" I_ACTIVE = :" + parameters.size() + AND);
		}

		// Set product shared flag
		if ( !filter.isReadOnlyMode()) {
			// In edit mode this condition is always added, even with no shared flag set: a null or
			// blank flag becomes "%", which matches every non-null I_SHARED_FLAG and still
			// excludes rows where the flag is NULL. In read-only mode the flag does not restrict
			// the result.
			parameters.add(prepareFilterForOracleDB(filter.getSharedFlag()));
			whereClause.append(" I_SHARED_FLAG LIKE :" + parameters.size() + AND);
		}


		// Remove trailing "AND" from the filter expression
		whereClause = ApplicationUtils.trimTrailingExpression(whereClause, AND);

		// Add where clause to SQL statement
		sqlStatementString.append(whereClause.toString());

		// Remove trailing "WHERE" if filter has no search conditions
		sqlStatementString = ApplicationUtils.trimTrailingExpression(sqlStatementString, WHERE_TOKEN);

		// Append order by clause
		sqlStatementString.append(" ORDER BY I_INSTRUMENT_ID");
		
		// The caller must bind the parameters list in order against :1..:n in the returned text,
		// and the text always ends with ORDER BY I_INSTRUMENT_ID.
		logger.debug("getFilteredInstrumentsSQLStatement <exit>");

		// When no condition applies, the trailing WHERE has already been trimmed, so the result is
		// the plain base query with its ordering and the parameter list is unchanged.
		return sqlStatementString.toString();
	}
}
