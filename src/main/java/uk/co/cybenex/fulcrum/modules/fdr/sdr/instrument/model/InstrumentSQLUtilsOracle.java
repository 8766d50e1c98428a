/*
 * Builds and holds the Oracle SQL text used to read, list, validate and stage instruments and
 * their lookup (cross-reference) rows. Every statement is a static final String composed when the
 * class initialises, so the schema prefixes from DatabaseUserName and the table-name constants are
 * fixed into the text at that moment. The read statements share one column list and set of joins
 * through SELECT_INSTRUMENTS_BASE, which derived statements extend with their own WHERE clause.
 * The insert statements write to the authorisation tables rather than the live ones.
 * getFilteredInstrumentsSQLStatement appends a WHERE clause to the base query and fills a
 * caller-supplied list with the bind values in placeholder order.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * Instrument SQL Utilities class.
 * Class "holds" SQL String for all external clients who access Instrument managed entity.
 * Intended for ORACLE DB.
 */

public class InstrumentSQLUtilsOracle {

  // name of the authorisation table
  public static final String AUTHORISATION_TABLE_NAME = "FR_AUTH_INSTRUMENT";
  
  // id of the authorisation table
  public static final String AUTHORISATION_ROW_ID = "IA_AUTH_ID";
  
  // name of the main table
  public static final String TABLE_NAME = "FR_INSTRUMENT";
  
  // name of the authorisation lookup table
  public static final String AUTHORISATION_CROSS_REF_TABLE_NAME = "FR_AUTH_INSTRUMENT_LOOKUP";
  /**
   * Generated key of the lookup authorisation table; the pending-authorisation queries convert it
   * with TO_CHAR so it can be compared with SAC_AUTH_TABLE_ROW_ID in the authorisation control
   * table.
   */
  public static final String AUTHORISATION_CROSS_REF_ROW_ID = "ILA_AUTH_ID";  
  
  /**
   * Live lookup table read by SELECT_INSTRUMENT_CROSS_REFERENCE; each row ties a lookup code,
   * alias type and system instance code to an instrument ID.
   */
  public static final String CROSS_REF_TABLE_NAME = "FR_INSTRUMENT_LOOKUP";
  
  /**
   * Shared logger, used only to trace entry to and exit from getFilteredInstrumentsSQLStatement.
   */
  private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(InstrumentSQLUtilsOracle.class);  
  
  /**
   * Turns a user filter into a LIKE pattern: null or whitespace-only input becomes "%", which
   * matches any non-null value, and each "*" becomes "%", so "GB*" becomes "GB%". Whitespace is
   * trimmed only for the emptiness test; a non-blank value keeps its spaces.
   */
  private static String prepareFilterForOracleDB(String filter) {
    if (filter == null || "".equals(filter.trim())) {
      filter = "%";
    }
    filter = filter.replace("*", "%");
    
    return filter;
  }
  
  /**
   * Shared SELECT and joins for instrument reads. It ends after the joins with a trailing space
   * and no WHERE, so every derived statement must append its own WHERE. Type name and issuer and
   * guarantor legal names come from left joins, so an instrument with no matching type or party
   * still appears, with nulls in those columns. The outer join adds AUTH_COUNT, the number of
   * pending ('N') control rows across both the instrument and lookup authorisation tables. UNION
   * ALL keeps every pending row, so one pending instrument change and two lookup changes give 3,
   * and an instrument with none gets a null count.
   */
  public static final String SELECT_INSTRUMENTS_BASE = 
    "SELECT I_INSTRUMENT_ID, "+
    "I_INSTR_CLICODE, "+
    "I_CO_COUNTRY_OF_ORIGIN_ID, "+
    "I_CU_CURRENCY_ID, "+
    "I_DCB_DAYCOUNT_BASIS_ID, "+
    "I_IAT_INSTR_ALIAS_TYPE_CLICODE, "+
    "I_STD_SENIORITY_TYPE_ID, "+
    "I_PL_ISSUER_ID, "+
    "I_PL_GUARANTOR_ID, "+
    "I_PRT_SHARE_PRICE_TYPE_ID, "+
    "I_SE_EXCHANGE_ID, "+
    "I_SI_SYS_INST_ID, "+
    "I_CO_COUNTRY_OF_RISK_ID, "+
    "I_IT_INSTR_TYPE_ID, "+
    "I_DAYS, "+
    "I_CLIENT_AMOUNT4, "+
    "I_CLIENT_TEXT4, "+
    "I_EXPIRATION_DATE, "+
    "I_EX_DIVIDEND_DAYS, "+
    "I_CLIENT_TEXT6, "+
    "I_FIRST_DELIVERY_DATE, "+
    "I_TICK_VALUE, "+
    "I_CLIENT_TEXT9, "+
    "I_ISIN_CODE, "+
    "I_CLIENT_DATE5, "+
    "I_UNDERLYING_INSTR_ID, "+
    "I_TICK_SIZE, "+
    "I_CAP_FACTOR, "+
    "I_MINIMUM_DENOM, "+
    "I_BRADY_GROWTH_FACTOR, "+
    "I_ACTIVE, "+
    "I_CLIENT_AMOUNT5, "+
    "I_TRANCHE, "+
    "I_CLIENT_AMOUNT3, "+
    "I_BLOOMBERG_TICKER, "+
    "I_LAST_COUPON_DATE_INCLUDED, "+
    "I_CO_MANAGED, "+
    "I_SOURCE_INPUT_TIME, "+
    "I_CLIENT_DATE1, "+
    "I_CLIENT_TEXT5, "+
    "I_EQUAL_COUPON_PAYMENTS, "+
    "I_ISSUE_DATE, "+
    "I_INPUT_BY, "+
    "I_ISSUE_PRICE, "+
    "I_LEAD_MANAGED, "+
    "I_COUPON_STRUCTURE, "+
    "I_LAST_DELIVERY_DATE, "+
    "I_CLIENT_AMOUNT1, "+
    "I_SPOT_DATE, "+
    "I_EXCH_PUT_OR_CALL, "+
    "I_VALID_TO, "+
    "I_UNDERWRITTEN_AMOUNT, "+
    "I_AUTH_STATUS, "+
    "I_CLIENT_TEXT8, "+
    "I_CLIENT_AMOUNT2, "+
    "I_FIXING_DATE, "+
    "I_EXCH_STRIKE_PRICE, "+
    "I_VALUE_BASIS_POINT, "+
    "I_VALID_FROM, "+
    "I_CLIENT_DATE3, "+
    "I_RULE_IDENT, "+
    "I_CLIENT_DATE4, "+
    "I_COUPON, "+
    "I_PRIMARY_PAYMENT_DATE, "+
    "I_GOVT_GUARANTEED, "+
    "I_CALL_NOTICE_PERIOD, "+
    "I_DELETE_TIME, "+
    "I_INDEX_SPREAD, "+
    "I_INPUT_TIME, "+
    "I_REFERENCE_RATE, "+
    "I_POOL_FACTOR, "+
    "I_TICKER, "+
    "I_CLIENT_TEXT1, "+
    "I_CONVERTIBLE, "+
    "I_CALLABLE, "+
    "I_LAST_COUPON_RATE, "+
    "I_MATURITY_PRICE, "+
    "I_GREY_MARKET_START_DATE, "+
    "I_EX_DIVIDEND_DATE, "+
    "I_LAST_TRADING_DAY, "+
    "I_CLIENT_TEXT10, "+
    "I_CLIENT_TEXT3, "+
    "I_COUPONS_PER_YEAR, "+
    "I_CONTRACT_RATE, "+
    "I_FIRST_ACCRUE_DATE, "+
    "I_CLIENT_TEXT7, "+
    "I_INSTR_DESC_LINE2, "+
    "I_NEW_ISSUE, "+
    "I_AUTH_BY, "+
    "I_CAL_OR_BUSDAYS_EXDIV, "+
    "I_TOTAL_ISSUE_SIZE, "+
    "I_INSTR_DESC_LINE1, "+
    "I_REDEMPTION_PRICE, "+
    "I_CLIENT_TEXT2, "+
    "I_SHARED_FLAG, "+
    "I_NO_OF_CAPLETS, "+
    "I_SEDOL_CODE, "+
    "I_FUNGIBLE_RATE_TYPE, "+
    "I_LAST_COUPON_DATE, "+
    "I_ROLL_OVER_INDICATOR, "+
    "I_CLIENT_DATE2, "+
    "I_MARKET_TYPE, "+
    "I_NEXT_COUPON_DATE, "+
    "IT_INSTR_TYPE_NAME, "+
    "F_P_L_1.PL_FULL_LEGAL_NAME ISSUER_FULL_LEGAL_NAME, "+ 
    "F_P_L_2.PL_FULL_LEGAL_NAME GUARANTOR_FULL_LEGAL_NAME, "+
    "AUTH_COUNT, "+
    "I_RET_REVENUE_RECOG_TYPE_ID "+
    "FROM "+TABLE_NAME+" "+
    "LEFT JOIN FR_INSTRUMENT_TYPE ON FR_INSTRUMENT.I_IT_INSTR_TYPE_ID = FR_INSTRUMENT_TYPE.IT_INSTR_TYPE_ID "+
    "LEFT JOIN FR_PARTY_LEGAL F_P_L_1 ON FR_INSTRUMENT.I_PL_ISSUER_ID = F_P_L_1.PL_PARTY_LEGAL_ID "+
    "LEFT JOIN FR_PARTY_LEGAL F_P_L_2 ON FR_INSTRUMENT.I_PL_GUARANTOR_ID = F_P_L_2.PL_PARTY_LEGAL_ID "+
    // sub select adds the count of pending authorisations
    "LEFT OUTER JOIN "+
    "(SELECT instrument_id, count(*) as auth_count FROM "+
    "( "+
    "SELECT ia_instrument_id as instrument_id "+
    "FROM "+DatabaseUserName.getGui()+".T_UI_STATIC_AUTH_CTL, "+""+DatabaseUserName.getFdr()+".FR_AUTH_INSTRUMENT "+
    "WHERE "+
    "sac_auth_table_name = '"+AUTHORISATION_TABLE_NAME+"' "+
    "AND SAC_AUTH_TABLE_ROW_ID = TO_CHAR(IA_AUTH_ID) "+
    "AND SAC_STATUS = 'N' "+
    "UNION ALL "+
    "SELECT "+
    "ILA_I_INSTR_ID as instrument_id "+
    "FROM "+""+DatabaseUserName.getGui()+".T_UI_STATIC_AUTH_CTL, "+""+DatabaseUserName.getFdr()+"."+AUTHORISATION_CROSS_REF_TABLE_NAME+" "+
    "WHERE "+
    "sac_auth_table_name = '"+AUTHORISATION_CROSS_REF_TABLE_NAME+"' "+
    "AND SAC_AUTH_TABLE_ROW_ID = TO_CHAR("+AUTHORISATION_CROSS_REF_ROW_ID+") "+
    "AND SAC_STATUS = 'N') "+
    "GROUP BY "+
    "instrument_id) ON INSTRUMENT_ID = "+TABLE_NAME+".I_INSTRUMENT_ID "; 

  /**
   * Single-instrument query, keyed by :1, that turns coded columns into display labels. Each
   * DECODE maps the listed codes and passes any other value through unchanged, so an I_MARKET_TYPE
   * of 'O' gives 'OTC' while 'X' stays 'X'. The ' - ' concatenations build ID-plus-name labels.
   * Oracle treats a null operand of || as empty, so an instrument with no matching currency row
   * yields just ' - '.
   */
  public static final String SELECT_INSTRUMENT_FOR_ACC_EXPLORER = 
    "SELECT STD_SENIORITY_CLIENT_CODE "+
    ",IT_INSTR_TYPE_NAME "+
    ",DCB_DAYCOUNT_BASIS_CLICODE "+
    ",DECODE( I_EXCH_PUT_OR_CALL, 'C', 'Call', 'P', 'Put', I_EXCH_PUT_OR_CALL) EXCH_PUT_OR_CALL_DESC"+
    ", DECODE( I_CONVERTIBLE, 'Y', 'Yes', 'N', 'No', I_CONVERTIBLE) CONVERTIBLE_DESC"+
    ", DECODE( I_FUNGIBLE_RATE_TYPE, 'F', 'Fixed', 'V', 'Variable', 'N', 'Neither', I_FUNGIBLE_RATE_TYPE) FUNGIBLE_RATE_TYPE_DESC"+
    ", DECODE( I_CALLABLE, 'Y', 'Yes', 'N', 'No', I_CALLABLE) CALLABLE_DESC"+
    ", DECODE( I_SHARED_FLAG, '1', 'Fungible', '0', 'Derivative', I_SHARED_FLAG) SHARED_FLAG_DESC"+
    ", DECODE( I_NEW_ISSUE, 'Y', 'Yes', 'N', 'No', I_NEW_ISSUE) NEW_ISSUE_DESC "+
    ",SE_EXCHANGE_CLIENT_CODE"+
    ", CU_CURRENCY_ID||' - '||CU_CURRENCY_NAME AS CURRENCY_DESC"+
    ", F_C_O.CO_COUNTRY_ID||' - '||F_C_O.CO_COUNTRY_NAME AS COUNTRY_ORIGIN_DESC"+
    ", F_C_R.CO_COUNTRY_ID||' - '||F_C_R.CO_COUNTRY_NAME AS COUNTRY_RISK_DESC"+
    ", DECODE( I_GOVT_GUARANTEED, 'I', 'Inapplicable', 'N', 'No', 'Y', 'Yes', I_GOVT_GUARANTEED) GOVT_GUARANTEED_DESC"+
    ", PRT_PRICE_TYPE_ID||' - '||PRT_PRICE_TYPE_CLICODE AS PRICE_TYPE_DESC"+
    ", DECODE( I_ROLL_OVER_INDICATOR, 'Y', 'Yes', 'N', 'No', I_ROLL_OVER_INDICATOR) ROLL_OVER_INDICATOR_DESC"+
    ", DECODE( I_CAL_OR_BUSDAYS_EXDIV, 'C', 'Calendar Days', 'B', 'Business Days', I_CAL_OR_BUSDAYS_EXDIV) CAL_OR_BUSDAYS_EXDIV_DESC"+
    ", DECODE( I_EQUAL_COUPON_PAYMENTS, 'Y', 'Yes', 'N', 'No', I_EQUAL_COUPON_PAYMENTS) EQUAL_COUPON_PAYMENTS_DESC"+
    ", DECODE( I_LAST_COUPON_DATE_INCLUDED, 'Y', 'Yes', 'N', 'No', I_LAST_COUPON_DATE_INCLUDED) LAST_COUPON_DATE_INCLUDED_DESC"+
    ", DECODE( I_COUPON_STRUCTURE, 'F', 'Fixed', 'V', 'Variable', 'Z', 'Zero', I_COUPON_STRUCTURE) COUPON_STRUCTURE_DESC"+
    ", DECODE( I_MARKET_TYPE, 'L', 'Listed', 'O', 'OTC', 'S', 'Synthetic', I_MARKET_TYPE) MARKET_TYPE_DESC"+
    ", DECODE( I_LEAD_MANAGED, 'Y', 'Yes', 'N', 'No', I_LEAD_MANAGED) LEAD_MANAGED_DESC"+
    ", DECODE( I_CO_MANAGED, 'Y', 'Yes', 'N', 'No', I_CO_MANAGED) CO_MANAGED_DESC "+
    "FROM "+TABLE_NAME+" "+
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
   * Lists instruments by the active flag bound at :1. ROWNUM < limit + 1 caps the result at the
   * limit read through the GUI schema's parameter function; for example, a setting of 500 returns
   * at most 500 rows.
   */
  public static final String SELECT_INSTRUMENTS = SELECT_INSTRUMENTS_BASE + 
    "WHERE "+
    "I_ACTIVE = :1 "+
    "AND ROWNUM < TO_NUMBER("+DatabaseUserName.getGui()+".FNUI_GET_PARAMETER('"+"data.max.rows.returned"+"')) + 1 ";
    
  /**
   * Ends in "WHERE " with nothing after it, so it only becomes valid once a condition is appended.
   * getFilteredInstrumentsSQLStatement always appends at least the ROWNUM condition.
   */
  public static final String SELECT_FILTERED_INSTRUMENTS = SELECT_INSTRUMENTS_BASE+"WHERE ";

  /**
   * Reads one instrument, keyed by :1, with the same columns and AUTH_COUNT as the list queries.
   */
  public static final String SELECT_INSTRUMENT = SELECT_INSTRUMENTS_BASE+ 
    "WHERE I_INSTRUMENT_ID = :1";
    
  /**
   * Lists the lookup rows of the instrument bound at :1. Here the cap is ROWNUM <= limit + 1, so
   * with a limit of 500 up to 501 rows can come back, one more than SELECT_INSTRUMENTS allows.
   */
  public static final String SELECT_INSTRUMENT_CROSS_REFERENCE = "SELECT ILO_INSTR_LOOKUP_CODE, ILO_IAT_INST_ALIAS_TYPE_CLICOD, ILO_I_INSTR_ID, ILO_SIL_SYS_INST_CLICODE, ILO_INPUT_TIME, ILO_INPUT_BY FROM " +
    CROSS_REF_TABLE_NAME +
    " WHERE ILO_I_INSTR_ID = :1 AND ROWNUM <= TO_NUMBER("+DatabaseUserName.getGui()+".FNUI_GET_PARAMETER('"+"data.max.rows.returned"+"')) + 1 ";
    
  /**
   * Reads audit rows for the instrument at :1 from FR_INSTRUMENT_AUD. It combines the raw columns
   * of the base query (without AUTH_COUNT) with the decoded labels of the explorer query and the
   * audit-only columns I_INSTRUMENT_IDA and I_REP_SCHEMA_UPD. There is no ORDER BY, so when one
   * instrument has more audit rows than limit + 1, the cap keeps whichever rows Oracle produces
   * first.
   */
  public static final String SELECT_INSTRUMENT_AUDIT = 
    "SELECT I_INSTRUMENT_ID, " +
    "I_INSTRUMENT_IDA, " +
    "I_INSTR_CLICODE, " +
    "I_CO_COUNTRY_OF_ORIGIN_ID, " +
    "I_CU_CURRENCY_ID, " +
    "I_DCB_DAYCOUNT_BASIS_ID, " +
    "I_IAT_INSTR_ALIAS_TYPE_CLICODE, " +
    "I_STD_SENIORITY_TYPE_ID, " +
    "I_PL_ISSUER_ID, " +
    "I_PL_GUARANTOR_ID, " +
    "I_PRT_SHARE_PRICE_TYPE_ID, " +
    "I_SE_EXCHANGE_ID, " +
    "I_SI_SYS_INST_ID, " +
    "I_CO_COUNTRY_OF_RISK_ID, " +
    "I_IT_INSTR_TYPE_ID, " +
    "I_DAYS, " +
    "I_CLIENT_AMOUNT4, " +
    "I_CLIENT_TEXT4, " +
    "I_EXPIRATION_DATE, " +
    "I_EX_DIVIDEND_DAYS, " +
    "I_INSTR_CLICODE, " +
    "I_CLIENT_TEXT6, " +
    "I_FIRST_DELIVERY_DATE, " +
    "I_TICK_VALUE, " +
    "I_CLIENT_TEXT9, " +
    "I_ISIN_CODE, " +
    "I_CLIENT_DATE5, " +
    "I_UNDERLYING_INSTR_ID, " +
    "I_TICK_SIZE, " +
    "I_CAP_FACTOR, " +
    "I_MINIMUM_DENOM, " +
    "I_BRADY_GROWTH_FACTOR, " +
    "I_ACTIVE, " +
    "I_CLIENT_AMOUNT5, " +
    "I_TRANCHE, " +
    "I_CLIENT_AMOUNT3, " +
    "I_BLOOMBERG_TICKER, " +
    "I_LAST_COUPON_DATE_INCLUDED, " +
    "I_CO_MANAGED, " +
    "I_SOURCE_INPUT_TIME, " +
    "I_CLIENT_DATE1, " +
    "I_CLIENT_TEXT5, " +
    "I_EQUAL_COUPON_PAYMENTS, " +
    "I_ISSUE_DATE, " +
    "I_INPUT_BY, " +
    "I_ISSUE_PRICE, " +
    "I_LEAD_MANAGED, " +
    "I_COUPON_STRUCTURE, " +
    "I_LAST_DELIVERY_DATE, " +
    "I_CLIENT_AMOUNT1, " +
    "I_SPOT_DATE, " +
    "I_EXCH_PUT_OR_CALL, " +
    "I_UNDERWRITTEN_AMOUNT, " +
    "I_AUTH_STATUS, " +
    "I_CLIENT_TEXT8, " +
    "I_CLIENT_AMOUNT2, " +
    "I_FIXING_DATE, " +
    "I_EXCH_STRIKE_PRICE, " +
    "I_VALUE_BASIS_POINT, " +
    "I_CLIENT_DATE3, " +
    "I_RULE_IDENT, " +
    "I_CLIENT_DATE4, " +
    "I_COUPON, " +
    "I_PRIMARY_PAYMENT_DATE, " +
    "I_GOVT_GUARANTEED, " +
    "I_CALL_NOTICE_PERIOD, " +
    "I_INDEX_SPREAD, " +
    "I_REFERENCE_RATE, " +
    "I_POOL_FACTOR, " +
    "I_TICKER, " +
    "I_CLIENT_TEXT1, " +
    "I_CONVERTIBLE, " +
    "I_CALLABLE, " +
    "I_LAST_COUPON_RATE, " +
    "I_MATURITY_PRICE, " +
    "I_GREY_MARKET_START_DATE, " +
    "I_EX_DIVIDEND_DATE, " +
    "I_LAST_TRADING_DAY, " +
    "I_CLIENT_TEXT10, " +
    "I_CLIENT_TEXT3, " +
    "I_COUPONS_PER_YEAR, " +
    "I_CONTRACT_RATE, " +
    "I_FIRST_ACCRUE_DATE, " +
    "I_CLIENT_TEXT7, " +
    "I_INSTR_DESC_LINE2, " +
    "I_NEW_ISSUE, " +
    "I_AUTH_BY, " +
    "I_CAL_OR_BUSDAYS_EXDIV, " +
    "I_TOTAL_ISSUE_SIZE, " +
    "I_INSTR_DESC_LINE1, " +
    "I_REDEMPTION_PRICE, " +
    "I_CLIENT_TEXT2, " +
    "I_SHARED_FLAG, " +
    "I_NO_OF_CAPLETS, " +
    "I_SEDOL_CODE, " +
    "I_FUNGIBLE_RATE_TYPE, " +
    "I_LAST_COUPON_DATE, " +
    "I_ROLL_OVER_INDICATOR, " +
    "I_CLIENT_DATE2, " +
    "I_MARKET_TYPE, " +
    "I_NEXT_COUPON_DATE, " +
    "I_REP_SCHEMA_UPD, " +
    "I_INPUT_TIME, " +
    "I_VALID_FROM, " +
    "I_VALID_TO, " +
    "I_DELETE_TIME, " +
    "IT_INSTR_TYPE_NAME, " +
    "F_P_L_1.PL_FULL_LEGAL_NAME ISSUER_FULL_LEGAL_NAME, " +
    "F_P_L_2.PL_FULL_LEGAL_NAME GUARANTOR_FULL_LEGAL_NAME, " +
    "DECODE( I_SHARED_FLAG, '1', 'Fungible', '0', 'Derivative', I_SHARED_FLAG) SHARED_FLAG_DESC, " +
    "DCB_DAYCOUNT_BASIS_CLICODE, " +
    "DECODE( I_EXCH_PUT_OR_CALL, 'C', 'Call', 'P', 'Put', I_EXCH_PUT_OR_CALL) EXCH_PUT_OR_CALL_DESC, " +
    "DECODE( I_FUNGIBLE_RATE_TYPE, 'F', 'Fixed', 'V', 'Variable', 'N', 'Neither', I_FUNGIBLE_RATE_TYPE) FUNGIBLE_RATE_TYPE_DESC, " +
    "DECODE( I_CONVERTIBLE, 'Y', 'Yes', 'N', 'No', I_CONVERTIBLE) CONVERTIBLE_DESC, " +
    "DECODE( I_CALLABLE, 'Y', 'Yes', 'N', 'No', I_CALLABLE) CALLABLE_DESC, " +
    "DECODE( I_NEW_ISSUE, 'Y', 'Yes', 'N', 'No', I_NEW_ISSUE) NEW_ISSUE_DESC, " +
    "STD_SENIORITY_CLIENT_CODE, " +
    "SE_EXCHANGE_CLIENT_CODE, " +
    "CU_CURRENCY_ID||' - '||CU_CURRENCY_NAME AS CURRENCY_DESC, " +
    "F_C_O.CO_COUNTRY_ID||' - '||F_C_O.CO_COUNTRY_NAME AS COUNTRY_ORIGIN_DESC, " +
    "F_C_R.CO_COUNTRY_ID||' - '||F_C_R.CO_COUNTRY_NAME AS COUNTRY_RISK_DESC, " +
    "DECODE( I_GOVT_GUARANTEED, 'I', 'Inapplicable', 'N', 'No', 'Y', 'Yes', I_GOVT_GUARANTEED) GOVT_GUARANTEED_DESC, " +
    "PRT_PRICE_TYPE_ID||' - '||PRT_PRICE_TYPE_CLICODE AS PRICE_TYPE_DESC, " +
    "DECODE( I_ROLL_OVER_INDICATOR, 'Y', 'Yes', 'N', 'No', I_ROLL_OVER_INDICATOR) ROLL_OVER_INDICATOR_DESC, " +
    "DECODE( I_CAL_OR_BUSDAYS_EXDIV, 'C', 'Calendar Days', 'B', 'Business Days', I_CAL_OR_BUSDAYS_EXDIV) CAL_OR_BUSDAYS_EXDIV_DESC, " +
    "DECODE( I_EQUAL_COUPON_PAYMENTS, 'Y', 'Yes', 'N', 'No', I_EQUAL_COUPON_PAYMENTS) EQUAL_COUPON_PAYMENTS_DESC, " +
    "DECODE( I_LAST_COUPON_DATE_INCLUDED, 'Y', 'Yes', 'N', 'No', I_LAST_COUPON_DATE_INCLUDED) LAST_COUPON_DATE_INCLUDED_DESC, " +
    "DECODE( I_COUPON_STRUCTURE, 'F', 'Fixed', 'V', 'Variable', 'Z', 'Zero', I_COUPON_STRUCTURE) COUPON_STRUCTURE_DESC, " +
    "DECODE( I_MARKET_TYPE, 'L', 'Listed', 'O', 'OTC', 'S', 'Synthetic', I_MARKET_TYPE) MARKET_TYPE_DESC, " +
    "DECODE( I_LEAD_MANAGED, 'Y', 'Yes', 'N', 'No', I_LEAD_MANAGED) LEAD_MANAGED_DESC, " +
    "DECODE( I_CO_MANAGED, 'Y', 'Yes', 'N', 'No', I_CO_MANAGED) CO_MANAGED_DESC " +
    "FROM FR_INSTRUMENT_AUD " +
    "LEFT JOIN FR_INSTRUMENT_TYPE ON FR_INSTRUMENT_AUD.I_IT_INSTR_TYPE_ID = FR_INSTRUMENT_TYPE.IT_INSTR_TYPE_ID " +
    "LEFT JOIN FR_DAYCOUNT_BASIS ON FR_INSTRUMENT_AUD.I_DCB_DAYCOUNT_BASIS_ID = FR_DAYCOUNT_BASIS.DCB_DAYCOUNT_BASIS_ID " +
    "LEFT JOIN FR_PARTY_LEGAL F_P_L_1 ON FR_INSTRUMENT_AUD.I_PL_ISSUER_ID = F_P_L_1.PL_PARTY_LEGAL_ID " +
    "LEFT JOIN FR_PARTY_LEGAL F_P_L_2 ON FR_INSTRUMENT_AUD.I_PL_GUARANTOR_ID = F_P_L_2.PL_PARTY_LEGAL_ID " +
    "LEFT JOIN FR_SENIORITY_TYPE ON FR_INSTRUMENT_AUD.I_STD_SENIORITY_TYPE_ID = FR_SENIORITY_TYPE.STD_SENIORITY_TYPE_ID " +
    "LEFT JOIN FR_STOCK_EXCHANGE ON FR_INSTRUMENT_AUD.I_SE_EXCHANGE_ID = FR_STOCK_EXCHANGE.SE_EXCHANGE_ID " +
    "LEFT JOIN FR_CURRENCY ON FR_INSTRUMENT_AUD.I_CU_CURRENCY_ID = FR_CURRENCY.CU_CURRENCY_ID " +
    "LEFT JOIN FR_COUNTRY F_C_O ON FR_INSTRUMENT_AUD.I_CO_COUNTRY_OF_ORIGIN_ID = F_C_O.CO_COUNTRY_ID " +
    "LEFT JOIN FR_COUNTRY F_C_R ON FR_INSTRUMENT_AUD.I_CO_COUNTRY_OF_RISK_ID = F_C_R.CO_COUNTRY_ID " +
    "LEFT JOIN FR_PRICE_TYPE ON FR_INSTRUMENT_AUD.I_PRT_SHARE_PRICE_TYPE_ID = FR_PRICE_TYPE.PRT_PRICE_TYPE_ID " +    
    "WHERE I_INSTRUMENT_ID = :1 AND ROWNUM <= TO_NUMBER("+DatabaseUserName.getGui()+".FNUI_GET_PARAMETER('"+"data.max.rows.returned"+"')) + 1 ";
    
  /**
   * Returns one row holding INSTRUMENT_COUNT for the exact, case-sensitive ID at :1. Only the live
   * table is counted, not pending authorisations.
   */
  public static final String SELECT_COUNT_INSTR_ID = 
    "SELECT COUNT(*) INSTRUMENT_COUNT "+ 
    "FROM FR_INSTRUMENT WHERE I_INSTRUMENT_ID = :1 ";

  /**
   * Each dropdown query returns only rows whose active flag is 'A', ordered by the displayed code
   * or name. They return ID and label pairs, except the alias-type query, which returns the code
   * alone.
   */
  public static final String SELECT_INSTRUMENT_TYPES_DRPDOWN = 
    "SELECT IT_INSTR_TYPE_ID, IT_INSTR_TYPE_NAME FROM FR_INSTRUMENT_TYPE WHERE IT_ACTIVE = 'A' ORDER BY IT_INSTR_TYPE_NAME";
    
  public static final String SELECT_INSTRUMENT_ALIAS_TYPES_DRPDOWN = "SELECT IAT_INSTR_ALIAS_TYPE_CLICODE"+
  " FROM FR_INSTR_ALIAS_TYPE WHERE IAT_ACTIVE = 'A' ORDER BY IAT_INSTR_ALIAS_TYPE_CLICODE";
  
  public static final String SELECT_DAYCOUNT_BASISES_DRPDOWN = 
    "SELECT DCB_DAYCOUNT_BASIS_ID, DCB_DAYCOUNT_BASIS_CLICODE FROM FR_DAYCOUNT_BASIS WHERE DCB_ACTIVE = 'A' ORDER BY DCB_DAYCOUNT_BASIS_CLICODE";

  public static final String SELECT_SENIORITY_TYPE_DRPDOWN = "SELECT STD_SENIORITY_TYPE_ID, STD_SENIORITY_CLIENT_CODE FROM FR_SENIORITY_TYPE WHERE STD_ACTIVE = 'A' ORDER BY STD_SENIORITY_CLIENT_CODE"; 

  public static final String SELECT_STOCK_EXCHANGE_DRPDOWN = "SELECT SE_EXCHANGE_ID, SE_EXCHANGE_CLIENT_CODE FROM FR_STOCK_EXCHANGE WHERE SE_ACTIVE = 'A' ORDER BY SE_EXCHANGE_CLIENT_CODE"; 
  
  /**
   * Returns the revenue recognition type ID twice, the second copy aliased DESCRIPTION to serve as
   * the label. It leaves out ID '1' and, unlike the other dropdowns, has no ORDER BY.
   */
  public static final String SELECT_REVENUE_RECOG_TYPE_DRPDWN =
    "SELECT RET_RECOG_TYPE_ID, RET_RECOG_TYPE_ID DESCRIPTION FROM FR_RECOG_TYPE WHERE RET_ACTIVE = 'A' AND RET_RECOG_TYPE_ID <> '1'"; 

  /**
   * Tests whether an instrument ID is taken, ignoring case, either in the live table or in a
   * pending insert in the authorisation table (flag 'I', status 'U'). The candidate ID must be
   * bound to both :1 and :2. The outer ROWNUM < 2 returns at most one row: any row means the ID is
   * in use and no row means it is free. For example, 'abc1' clashes with a live 'ABC1'.
   */
  public static final String CHECK_UNIQUE_INSTRUMENT = 
    "select id from ( " +
          "select i_instrument_id as ID " +
          "from "+DatabaseUserName.getFdr()+".fr_instrument " +
          "where UPPER(i_instrument_id) = UPPER(:1) " +
          "union " +
          "select ia_instrument_id as ID " +
          "from "+DatabaseUserName.getFdr()+".fr_auth_instrument " +
          "where UPPER(ia_instrument_id) = UPPER(:2) "+
          "  and ia_ins_upd_del_flag = 'I' "+
          "  and ia_auth_status = 'U' "+
          ") " +
          "where rownum < 2";

  /**
   * Same case-insensitive check for the client code, bound at :1 and :3. :2 takes the instrument's
   * own ID, so its existing live row does not count as a clash when it is edited; the
   * pending-insert branch has no such exclusion.
   */
  public static final String CHECK_UNIQUE_INSTRUMENT_CLIENT_CODE = 
    "select id from ( " +
          "select i_instrument_id as ID " +
          "from "+DatabaseUserName.getFdr()+".fr_instrument " +
          "where UPPER(i_instr_clicode) = UPPER(:1) " +
          "  and UPPER(i_instrument_id) != UPPER(:2) " +
          "union " +
          "select ia_instrument_id as ID " +
          "from "+DatabaseUserName.getFdr()+".fr_auth_instrument " +
          "where UPPER(ia_instr_clicode) = UPPER(:3) "+
          "  and ia_ins_upd_del_flag = 'I' "+
          "  and ia_auth_status = 'U' "+
          ") " +
          "where rownum < 2";
  
  /**
   * Tests whether the combination of lookup code, system instance code and alias type already
   * exists. It matches exactly and case-sensitively, in the live lookup table (:1 to :3) or in a
   * lookup authorisation row still pending ('N') in the control table (:4 to :6). Both triples
   * take the same values. At most one row comes back, and any row means the combination is taken.
   */
  public static final String CHECK_UNIQUE_INSTRUMENT_LOOKUP = 
    "SELECT ID FROM ( " +
        "SELECT ILO_I_INSTR_ID AS ID " +
        "FROM "+DatabaseUserName.getFdr()+".FR_INSTRUMENT_LOOKUP " +
        "WHERE ILO_INSTR_LOOKUP_CODE = :1 " +
        "	AND ILO_SIL_SYS_INST_CLICODE = :2 " +
        "	AND ILO_IAT_INST_ALIAS_TYPE_CLICOD = :3 " +
        "UNION " +
        "SELECT ILA_I_INSTR_ID AS ID " +
        "FROM "+"	"+DatabaseUserName.getGui()+".T_UI_STATIC_AUTH_CTL, " +
        "	"+DatabaseUserName.getFdr()+".FR_AUTH_INSTRUMENT_LOOKUP " +
        "WHERE " +
        "	sac_auth_table_name = '"+AUTHORISATION_CROSS_REF_TABLE_NAME+"' "+
        "	AND SAC_AUTH_TABLE_ROW_ID = TO_CHAR(ILA_AUTH_ID) "+
        "	AND SAC_STATUS = 'N' " +
        "	AND ILA_INSTR_LOOKUP_CODE = :4 " +
        "	AND ILA_SIL_SYS_INST_CLICODE = :5 " +
        "	AND ILA_IAT_INST_ALIAS_TYPE_CLICOD = :6 ) " +
        "WHERE ROWNUM < 2";
  
  /**
   * Used to query how many instances there are of InstrumentClientCode for the supplied instrument in Client static
   */
  public static final String COUNT_INSTRUMENT_CLIENT_STATIC_INSTANCES = 
    "SELECT COUNT(*) INSTRUMENT_COUNT FROM(" +
    "SELECT ILO_INSTR_LOOKUP_CODE AS LOOKUP_KEY " +
    " FROM "+DatabaseUserName.getFdr()+".FR_INSTRUMENT_LOOKUP " +
    " WHERE ILO_SIL_SYS_INST_CLICODE = 'Client Static' " +
    "	AND ILO_I_INSTR_ID = :1 " +
    "	AND ILO_IAT_INST_ALIAS_TYPE_CLICOD = :2 " +
    "UNION " +
    "SELECT ILA_INSTR_LOOKUP_CODE AS LOOKUP_KEY " +
    "FROM "+"	"+DatabaseUserName.getGui()+".T_UI_STATIC_AUTH_CTL, " +
    "	"+DatabaseUserName.getFdr()+".FR_AUTH_INSTRUMENT_LOOKUP " +
    "WHERE " +
    "	sac_auth_table_name = '"+AUTHORISATION_CROSS_REF_TABLE_NAME+"' "+
    "	AND SAC_AUTH_TABLE_ROW_ID = TO_CHAR(ILA_AUTH_ID) "+
    "	AND SAC_STATUS = 'N' " +
    "   AND ILA_SIL_SYS_INST_CLICODE = 'Client Static' " +
    "	AND ILA_I_INSTR_ID = :3 " +
    "	AND ILA_IAT_INST_ALIAS_TYPE_CLICOD = :4 ) ";

  /**
   * PL/SQL block that stages an instrument in the authorisation table. Wrapping the INSERT in
   * BEGIN and END lets RETURNING hand the generated IA_AUTH_ID back through output bind :105. Some
   * values are fixed in the text rather than bound: status 'U', NULL for IA_AUTH_BY, SYSDATE for
   * input time and valid-from, a constant far-future valid-to, and a null delete time. The source
   * input time is SYSDATE when the value at :31 equals 'I'. Otherwise it is the value at :32
   * converted to text and back at second precision, which drops fractional seconds.
   */
  public static final String INSERT_AUTH_INSTRUMENT = 
    "BEGIN "+
    "INSERT INTO "+DatabaseUserName.getFdr()+"."+AUTHORISATION_TABLE_NAME+" "+
    "( "+
    "IA_INS_UPD_DEL_FLAG, "+
    "IA_INSTRUMENT_ID, "+
    "IA_IT_INSTR_TYPE_ID, "+
    "IA_SHARED_FLAG, "+
    "IA_CO_COUNTRY_OF_ORIGIN_ID, "+
    "IA_CU_CURRENCY_ID, "+
    "IA_DCB_DAYCOUNT_BASIS_ID, "+
    "IA_IAT_INSTR_ALIAS_TYPE_CLICOD, "+
    "IA_STD_SENIORITY_TYPE_ID, "+
    "IA_PL_ISSUER_ID, "+
    "IA_PL_GUARANTOR_ID, "+
    "IA_PRT_SHARE_PRICE_TYPE_ID, "+
    "IA_SE_EXCHANGE_ID, "+
    "IA_SI_SYS_INST_ID, "+
    "IA_CO_COUNTRY_OF_RISK_ID, "+
    "IA_UNDERLYING_INSTR_ID, "+
    "IA_DAYS, "+
    "IA_EXPIRATION_DATE, "+
    "IA_EX_DIVIDEND_DAYS, "+
    "IA_INSTR_CLICODE, "+
    "IA_FIRST_DELIVERY_DATE, "+
    "IA_TICK_VALUE, "+
    "IA_TICK_SIZE, "+
    "IA_ISIN_CODE, "+
    "IA_MINIMUM_DENOM, "+
    "IA_BRADY_GROWTH_FACTOR, "+
    "IA_TRANCHE, "+
    "IA_BLOOMBERG_TICKER, "+
    "IA_CO_MANAGED, "+
    "IA_SOURCE_INPUT_TIME, "+
    "IA_EQUAL_COUPON_PAYMENTS, "+
    "IA_ISSUE_DATE, "+
    "IA_CLIENT_TEXT1, "+
    "IA_CLIENT_TEXT2, "+
    "IA_CLIENT_TEXT3, "+
    "IA_CLIENT_TEXT4, "+
    "IA_CLIENT_TEXT5, "+
    "IA_CLIENT_TEXT6, "+
    "IA_CLIENT_TEXT7, "+
    "IA_CLIENT_TEXT8, "+
    "IA_CLIENT_TEXT9, "+
    "IA_CLIENT_TEXT10, "+
    "IA_CLIENT_DATE1, "+
    "IA_CLIENT_DATE2, "+
    "IA_CLIENT_DATE3, "+
    "IA_CLIENT_DATE4, "+
    "IA_CLIENT_DATE5, "+
    "IA_CLIENT_AMOUNT1, "+
    "IA_CLIENT_AMOUNT2, "+
    "IA_CLIENT_AMOUNT3, "+
    "IA_CLIENT_AMOUNT4, "+
    "IA_CLIENT_AMOUNT5, "+
    "IA_INSTR_DESC_LINE1, "+
    "IA_INSTR_DESC_LINE2, "+
    "IA_ISSUE_PRICE, "+
    "IA_LEAD_MANAGED, "+
    "IA_COUPON_STRUCTURE, "+
    "IA_LAST_COUPON_DATE_INCLUDED, "+
    "IA_LAST_DELIVERY_DATE, "+
    "IA_SPOT_DATE, "+
    "IA_EXCH_PUT_OR_CALL, "+
    "IA_UNDERWRITTEN_AMOUNT, "+
    "IA_FIXING_DATE, "+
    "IA_EXCH_STRIKE_PRICE, "+
    "IA_VALUE_BASIS_POINT, "+
    "IA_RULE_IDENT, "+
    "IA_COUPON, "+
    "IA_PRIMARY_PAYMENT_DATE, "+
    "IA_GOVT_GUARANTEED, "+
    "IA_CALL_NOTICE_PERIOD, "+
    "IA_INDEX_SPREAD, "+
    "IA_REFERENCE_RATE, "+
    "IA_POOL_FACTOR, "+
    "IA_TICKER, "+
    "IA_CONVERTIBLE, "+
    "IA_CALLABLE, "+
    "IA_LAST_COUPON_RATE, "+
    "IA_LAST_COUPON_DATE, "+
    "IA_LAST_TRADING_DAY, "+
    "IA_MATURITY_PRICE, "+
    "IA_GREY_MARKET_START_DATE, "+
    "IA_EX_DIVIDEND_DATE, "+
    "IA_COUPONS_PER_YEAR, "+
    "IA_CONTRACT_RATE, "+
    "IA_FIRST_ACCRUE_DATE, "+
    "IA_NEW_ISSUE, "+
    "IA_CAL_OR_BUSDAYS_EXDIV, "+
    "IA_TOTAL_ISSUE_SIZE, "+
    "IA_REDEMPTION_PRICE, "+
    "IA_NO_OF_CAPLETS, "+
    "IA_SEDOL_CODE, "+
    "IA_FUNGIBLE_RATE_TYPE, "+
    "IA_ROLL_OVER_INDICATOR, "+
    "IA_MARKET_TYPE, "+
    "IA_NEXT_COUPON_DATE, "+
    "IA_CAP_FACTOR, "+
    "IA_ACTIVE, "+
    "IA_AUTH_STATUS, "+    
    "IA_AUTH_BY, "+
    "IA_INPUT_BY, "+
    "IA_INPUT_TIME, "+
    "IA_VALID_FROM , "+    
    "IA_VALID_TO, "+
    "IA_DELETE_TIME, "+
    "IA_RET_REVENUE_RECOG_TYPE_ID, "+
    "IA_GUI_UPDATER"+
    " ) "+
    "VALUES "+
    "( :1,:2,:3,:4,:5,:6,"+
    "  :7,:8,:9,:10,:11,:12,"+
    "  :13,:14,:15,:16,:17,"+
    "  :18,:19,:20,:21,:22,"+
    "  :23,:24,"+
    "  :26,:27,"+
    "  :28,:29,:30,"+
    "  CASE WHEN (:31 = 'I') THEN SYSDATE ELSE TO_DATE( TO_CHAR(:32, '"+"dd-MM-yyyy HH24:mi:ss"+
    "'), '"+"dd-MM-yyyy HH24:mi:ss"+"') END,"+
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
    "  :98,:99,:100,'U', NULL,"+
    "  :101, SYSDATE, SYSDATE, "+
    " TO_DATE('31/12/2099','DD/MM/YYYY') "+
    ", NULL,"+
    "  :102, :103 "+
    ") RETURNING IA_AUTH_ID INTO :105; END; "; 

  /**
   * Stages one lookup row in the lookup authorisation table with six bound values and SYSDATE as
   * input time. Being a PL/SQL block, it returns the generated ILA_AUTH_ID through output bind :7.
   */
  public static final String INSERT_AUTH_INSTRUMENT_LOOKUP = 
    "BEGIN "+
    "INSERT INTO "+DatabaseUserName.getFdr()+"."+AUTHORISATION_CROSS_REF_TABLE_NAME+" "+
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
    ":1, "+
    ":2, "+
    ":3, "+
    ":4, "+
    ":5, "+
    ":6, "+
    "SYSDATE "+
    ")RETURNING ILA_AUTH_ID INTO :7; END; ";
  
  /**
   * Builds the filtered instrument search. Each filter field that is set adds one AND-joined
   * condition and appends its bind value to parameters, whose size then becomes the placeholder
   * number, so placeholders match list positions when the list starts empty. Example: instrument
   * ID 'AB*' and type '7' give parameters ['AB%', '7'] and ' I_INSTRUMENT_ID LIKE :1 AND
   * I_IT_INSTR_TYPE_ID = :2 AND  ROWNUM <= ...', then ORDER BY I_INSTRUMENT_ID. The filter must be
   * non-null and parameters must accept additions.
   */
  public static String getFilteredInstrumentsSQLStatement(InstrumentDO filter, List<Object> parameters) {
    logger.debug("getFilteredInstrumentsSQLStatement <entry>");
    // Every condition ends in ' AND ' and the ROWNUM condition is always appended last, so the
    // clause never ends with a dangling AND, even when no filter field is set.
    StringBuffer whereClause 					= new StringBuffer();
    StringBuffer sqlStatementString 			= new StringBuffer();
    sqlStatementString.append(SELECT_FILTERED_INSTRUMENTS);
    
    // Empty strings are skipped here, so the '%' fallback in prepareFilterForOracleDB is reached
    // only for whitespace-only values, which then match every non-null ID.
    if (filter.getInstrumentId() != null && !"".equals(filter.getInstrumentId())) {
    	parameters.add(prepareFilterForOracleDB(filter.getInstrumentId()));
    	whereClause.append(" I_INSTRUMENT_ID LIKE :"+parameters.size()+" AND ");
   	}
    
    // The type ID is compared with = and not passed through prepareFilterForOracleDB, so a '*' in
    // it is not a wildcard.
    if (filter.getInstrTypeId() != null && !"".equals(filter.getInstrTypeId())) {
    	parameters.add(filter.getInstrTypeId());
    	whereClause.append(" I_IT_INSTR_TYPE_ID = :"+parameters.size()+" AND ");
   	}
    
    if (filter.getInstrClientCode() != null && !"".equals(filter.getInstrClientCode())) {
    	parameters.add(prepareFilterForOracleDB(filter.getInstrClientCode()));
    	whereClause.append(" I_INSTR_CLICODE LIKE :"+parameters.size()+" AND ");
   	}

    // If coming back from product list form need either a date from, a date to or both, instead of a single date
    if( "products.list.form".equals(filter.getSourceAction() ) ){
        // On the products list form, the issue date acts as a lower bound and the expiration date
        // as an upper bound. Either may be null, and then that side of the range is left out.
        if (filter.getIssueDate() != null) {
	    	// The date is bound as text, so ApplicationUtils.dateToStringWithOracleFormat has to
	    	// produce the dd-MM-yyyy form that the to_date call parses.
	    	parameters.add(ApplicationUtils.dateToStringWithOracleFormat(filter.getIssueDate()));
	    	// Formatting the column to dd-MM-yyyy and parsing it back drops the time of day, so an
	    	// instrument issued at 15:30 on the bound day still satisfies >=.
	    	whereClause.append(" to_date(to_char(I_ISSUE_DATE, 'dd-MM-yyyy'), 'dd-MM-yyyy') >= to_date( :"+parameters.size()+", '"+"dd-MM-yyyy"+"')  AND ");
	   	}
        if (filter.getExpirationDate() != null) {
	    	parameters.add(ApplicationUtils.dateToStringWithOracleFormat(filter.getExpirationDate()));
	    	// With the same truncation, an instrument expiring late on the bound day is still
	    	// included by <=.
	    	whereClause.append(" to_date(to_char(I_EXPIRATION_DATE, 'dd-MM-yyyy'), 'dd-MM-yyyy') <= to_date( :"+parameters.size()+", '"+"dd-MM-yyyy"+"')  AND ");
	   	}    	
    }
    else if (filter.getIssueDate() != null) {
    	// From any other source, the issue date must match to the day, and the expiration date is
    	// not used at all.
    	parameters.add(ApplicationUtils.dateToStringWithOracleFormat(filter.getIssueDate()));
    	whereClause.append(" to_date(to_char(I_ISSUE_DATE, 'dd-MM-yyyy'), 'dd-MM-yyyy') = to_date( :"+parameters.size()+", '"+"dd-MM-yyyy"+"')  AND ");
   	}
    
    // The description lines follow the same LIKE pattern rules as the ID and client code.
    if (filter.getInstrDescLine1() != null && !"".equals(filter.getInstrDescLine1())) {
    	parameters.add(prepareFilterForOracleDB(filter.getInstrDescLine1()));
    	whereClause.append(" I_INSTR_DESC_LINE1 LIKE :"+parameters.size()+" AND ");
 	}
    
    if (filter.getInstrDescLine2() != null && !"".equals(filter.getInstrDescLine2())) {
    	parameters.add(prepareFilterForOracleDB(filter.getInstrDescLine2()));
    	whereClause.append(" I_INSTR_DESC_LINE2 LIKE :"+parameters.size()+" AND ");
 	}
    
    // The active flag is compared with =, so after the '*' substitution the value must equal the
    // stored flag exactly.
    if (filter.getActive() != null && !"".equals(filter.getActive())) {
    	parameters.add(prepareFilterForOracleDB(filter.getActive()));
    	whereClause.append(" I_ACTIVE = :"+parameters.size()+" AND ");
 	}
    // limits the result to the configured maximum number of rows
	whereClause.append(" ROWNUM <= TO_NUMBER("+DatabaseUserName.getGui()+".FNUI_GET_PARAMETER('"+"data.max.rows.returned"+"')) + 1 ");
		
    // Oracle applies ROWNUM before ORDER BY, so the row cap first chooses which rows are kept, and
    // only those are then sorted by ID.
    sqlStatementString.append(whereClause.toString()+" ORDER BY I_INSTRUMENT_ID");
    
    logger.debug("getFilteredInstrumentsSQLStatement <exit>"); 
    return sqlStatementString.toString(); 
	    }

}
