/*
 * Builds Teradata SQL text for trade, lookup and instrument-leg queries, and turns a
 * TradesShortListDO filter into a row-limited short-list query. Several constants hold only a
 * column list plus FROM and ORDER BY, with no SELECT keyword, so a caller must put SELECT (and any
 * row limit) in front. The long-list and leg queries carry positional markers (:1, :2) that a
 * caller binds before running them. The filter builder starts from SELECT TOP n and
 * TRADES_SHORT_LIST, adds one condition per non-empty filter field, trims the dangling AND and
 * WHERE, then orders by trade id.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;

import java.math.BigDecimal;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * Extends TradesSQLUtils, from which it takes SELECT_KEYWORD, WHERE_TOKEN, AND_TOKEN, the
 * column-name constants and prepareFilterForOracleDB. The Teradata-specific row limit (TOP) and
 * date casts are added here.
 */
public class TradesSQLUtilsTeradata extends TradesSQLUtils {

	  private static FdrLogger logger = (FdrLogger) FdrLogger
		      .getLogger(TradesSQLUtilsTeradata.class);

	 /**
	  * Pattern with {0} for the column and {1} for the value; under java.text.MessageFormat each
	  * doubled quote renders as one literal quote, so the value ends up single-quoted inside
	  * TO_DATE.
	  */
	 private static String WHERE_EQUALS_DATE_STATEMENT = " TRUNC( {0} ) = TRUNC(TO_DATE(''{1}'')) ";
	 /**
	  * Same placeholder scheme as the date pattern: {0} is the column and {1} the quoted LIKE
	  * pattern.
	  */
	 private static String WHERE_LIKE_VARCHAR2_STATEMENT = " {0} LIKE ''{1}'' ";
	 
	 /**
	  * Lookup of active trade statuses (TS_ACTIVE = 'A'); DESCRIPTION joins id and client code
	  * with ' - ', so status 3 with code X reads "3 - X". The leading space lets it follow a
	  * SELECT keyword directly.
	  */
	 public static final String SELECT_TRADES_TYPE = " TS_TRADE_STATUS_CLICODE,  TS_TRADE_STATUS_ID,  " +
	 		"TS_TRADE_STATUS_ID ||' - '|| TS_TRADE_STATUS_CLICODE DESCRIPTION FROM FR_TRADE_STATUS WHERE " +
	 		"TS_ACTIVE = 'A' ORDER BY TS_TRADE_STATUS_ID";
	 
	  /**
	   * Active accounting event types, with DESCRIPTION built as id ' - ' name and rows sorted by
	   * name rather than by id.
	   */
	  public static final String SELECT_ACC_EVENT_TYPE = " AET_ACC_EVENT_TYPE_ID, " +
	  		" AET_ACC_EVENT_TYPE_NAME, " +
	  		" AET_ACC_EVENT_TYPE_ID||' - '||AET_ACC_EVENT_TYPE_NAME DESCRIPTION FROM FR_ACC_EVENT_TYPE WHERE " +
	  		"AET_ACTIVE = 'A' ORDER BY AET_ACC_EVENT_TYPE_NAME";
	  
	  /**
	   * Active persons; DESCRIPTION pairs the id with the last name only, and rows are sorted by
	   * last name.
	   */
	  public static final String SELECT_PERSON = " PE_PERSON_ID, " +
	  		" PE_FIRST_NAME, " +
	  		" PE_LAST_NAME, " +
	  		" PE_PERSON_ID||' - '||PE_LAST_NAME DESCRIPTION FROM FR_PERSON WHERE " +
	  		"PE_ACTIVE = 'A' ORDER BY PE_LAST_NAME";
	  
	  /**
	   * Column list and joins for the short list, with no WHERE so the builder can append one. All
	   * joins are LEFT, so a trade missing its party, book, instrument or status still appears
	   * with nulls in those columns. The quantity and price columns come from the trade when
	   * I_SHARED_FLAG is '1' and otherwise from the instrument's leg 1 principal and rate; the leg
	   * join is limited to IL_INSTR_LEG_ID = 1 so only that leg supplies them.
	   */
	  public static final String TRADES_SHORT_LIST = " TS_TRADE_STATUS_CLICODE  ,T_FDR_TRAN_NO  , T_TS_TRADE_STATUS_ID  , T_TRADE_ID  , T_TRADE_DATE  , T_PBU_INT_PARTY_BUS_ID  , T_BUY_OR_SELL  , T_I_INSTRUMENT_ID  , T_PBU_EXT_PARTY_BUS_ID  , T_BO_BOOK_ID  , T_ACC_EVENT_TYPE_CODE  , T_PE_TRADER_ID  , T_ACC_EVENT_ID  ,  CASE      WHEN I_SHARED_FLAG = '1'      THEN T_QUANTITY      ELSE IL_PRINCIPAL  END QUANTIY  ,  CASE      WHEN I_SHARED_FLAG = '1'      THEN T_PRICE      ELSE IL_RATE  END PRICE_RATE  , I_INSTR_CLICODE  , F_P_B_INT.PBU_PARTY_BUS_CLIENT_CODE INT_PARTY_BUSINESS_CLICODE  , F_P_B_EXT.PBU_PARTY_BUS_CLIENT_CODE EXT_PARTY_BUSINESS_CLICODE  , BO_BOOK_CLICODE  FROM  FR_TRADE  \t  LEFT JOIN FR_PARTY_BUSINESS F_P_B_INT \t\tON T_PBU_INT_PARTY_BUS_ID = F_P_B_INT.PBU_PARTY_BUSINESS_ID \t  LEFT JOIN FR_PARTY_BUSINESS F_P_B_EXT \t\tON T_PBU_EXT_PARTY_BUS_ID = F_P_B_EXT.PBU_PARTY_BUSINESS_ID \t  LEFT JOIN FR_BOOK        ON T_BO_BOOK_ID = BO_BOOK_ID      LEFT JOIN FR_INSTRUMENT      ON T_I_INSTRUMENT_ID = I_INSTRUMENT_ID          LEFT JOIN FR_INSTRUMENT_LEG          ON IL_I_INSTRUMENT_ID= I_INSTRUMENT_ID AND          IL_INSTR_LEG_ID =1 \t\tLEFT JOIN FR_TRADE_STATUS \t\tON T_TS_TRADE_STATUS_ID\t= TS_TRADE_STATUS_ID ";

	/**
	 * Complete SELECT of every FR_TRADE column listed for all trades in one accounting event; :1
	 * is the accounting event id to bind. Its column list matches TRADES_LONG_LIST, so a reader
	 * that maps columns can serve both.
	 */
	public static final String TRADES_LONG_LIST_BY_ACC_EVENT = 
	"select " + 
		"     T_SUB_EVENT " + 
		"    ,T_AD_ADDRESS_ID " + 
		"    ,T_TAX_CODE_ID " + 
		"    ,T_TRADE_ID " + 
		"    ,T_FDR_VER_NO " + 
		"    ,T_FDR_TRAN_NO " + 
		"    ,T_ACC_EVENT_TYPE_CODE " + 
		"    ,T_I_INSTRUMENT_ID " + 
		"    ,T_ACC_EVENT_ID " + 
		"    ,T_SI_SOURCE_SYS_INST_ID " + 
		"    ,T_AG_AGREEMENT_ID " + 
		"    ,T_PE_TRADER_ID " + 
		"    ,T_SI_ALT_SOURCE_SYS_INST_ID " + 
		"    ,T_TS_TRADE_STATUS_ID " + 
		"    ,T_SI_ROUTER_SYS_INST_ID " + 
		"    ,T_BO_BOOK_ID " + 
		"    ,T_TAT_ASSET_TYPE_ID " + 
		"    ,T_ROUTER_TRAN_NO " + 
		"    ,T_PE_SALESMAN_ID " + 
		"    ,T_CU_SETTLE_CURRENCY_ID " + 
		"    ,T_ROLLED_TRAN_NO " + 
		"    ,T_PREV_SOURCE_TRAN_NO " + 
		"    ,T_CAPLET_ID " + 
		"    ,T_TC_CAPACITY_ID " + 
		"    ,T_ALT_SOURCE_TRAN_NO1 " + 
		"    ,T_SOURCE_TRAN_NO " + 
		"    ,T_ALT_SOURCE_TRAN_NO2 " + 
		"    ,T_PBU_BROKER_PARTY_BUS_ID " + 
		"    ,T_PBA_ACCOUNT_ID " + 
		"    ,T_ALT_SOURCE_VER_NO " + 
		"    ,T_CU_COUPON_CURRENCY_ID " + 
		"    ,T_CU_COUPON_SETTLE_CURR_ID " + 
		"    ,T_PRICE " + 
		"    ,T_PBU_EXT_PARTY_BUS_ID " + 
		"    ,T_PBU_INT_PARTY_BUS_ID " + 
		"    ,T_QUANTITY " + 
		"    ,T_STR_STRATEGY_ID " + 
		"    ,T_RE_REGION_ID " + 
		"    ,T_CU_BROKERAGE_CURR_ID " + 
		"    ,T_CH_CHANNEL_ID " + 
		"    ,T_TRADE_DATE " + 
		"    ,T_IS_NETTABLE " + 
		"    ,T_HISTORIC_COST " + 
		"    ,T_PRICE2 " + 
		"    ,T_TICKET_REFERENCE " + 
		"    ,T_SETTLE_DATE " + 
		"    ,T_VALUE_DATE " + 
		"    ,T_BUY_OR_SELL " + 
		"    ,T_ACCOUNTING_DATE " + 
		"    ,T_FIRST_VALUATION_DATE " + 
		"    ,T_FREE_DELIVERY_OR_DVP " + 
		"    ,T_BO_REPO_UNDER_BOOK_ID " + 
		"    ,T_IBT_INTERBOOK_TYPE_ID " + 
		"    ,T_SETTLE_EXCHANGE_RATE " + 
		"    ,T_INITIAL_CASH_ACCRUED " + 
		"    ,T_DAY1_NPV " + 
		"    ,T_CU_ALT_CURR_ID " + 
		"    ,T_MATCHING_TICKET_REF " + 
		"    ,T_CU_ALT_CURR_EXCH_RATE " + 
		"    ,T_POSITION_AFFECTED " + 
		"    ,T_DATE_POSITION_AFFECTED " + 
		"    ,T_BROKER_COMMISSION_RATE " + 
		"    ,T_DAYS_ACCRUED " + 
		"    ,T_TICKET_REFERENCE_TYPE " + 
		"    ,T_FEE " + 
		"    ,T_NOSTRO_US " + 
		"    ,T_ORIGINAL_FACE " + 
		"    ,T_POOL_NUMBER " + 
		"    ,T_SETTLE_EXCH_RATE_CONV " + 
		"    ,T_POOL_COUPON " + 
		"    ,T_BROKERAGE_AMOUNT " + 
		"    ,T_HAIRCUT " + 
		"    ,T_ERROR_FLAG " + 
		"    ,T_INPUT_BY " + 
		"    ,T_DEPOT_US " + 
		"    ,T_NOSTRO_CPTY " + 
		"    ,T_AUTH_BY " + 
		"    ,T_STAMP_DUTY " + 
		"    ,T_ROLLED_INTEREST_AMT " + 
		"    ,T_DEPOT_CPTY " + 
		"    ,T_REINVESTED_COUPON_AMT " + 
		"    ,T_EXP_TOTAL_SETTLE_AMOUNT " + 
		"    ,T_REINVEST_COUPON_RATE " + 
		"    ,T_AUTH_STATUS " + 
		"    ,T_NOSTRO_US2 " + 
		"    ,T_INPUT_TIME " + 
		"    ,T_TRADERS_NOTES " + 
		"    ,T_NOSTRO_US_ACCOUNT_NO " + 
		"    ,T_RULE_IDENT " + 
		"    ,T_NOSTRO_US_ACCOUNT_NO2 " + 
		"    ,T_YIELD " + 
		"    ,T_DEPOT_US2 " + 
		"    ,T_PURC_COUPON_CAPITAL_AMT " + 
		"    ,T_DEPOT_US_ACCOUNT_NO " + 
		"    ,T_SOURCE_INPUT_TIME " + 
		"    ,T_CLIENT_TEXT1 " + 
		"    ,T_DEPOT_US_ACCOUNT_NO2 " + 
		"    ,T_CLIENT_TEXT2 " + 
		"    ,T_CLIENT_TEXT3 " + 
		"    ,T_SETTLE_STATUS3 " + 
		"    ,T_SETTLE_STATUS4 " + 
		"    ,T_CLIENT_AMOUNT1 " + 
		"    ,T_CLIENT_AMOUNT2 " + 
		"    ,T_CLIENT_AMOUNT3 " + 
		"    ,T_INTERIM_INTEREST " + 
		"    ,T_CLIENT_DATE1 " + 
		"    ,T_CLIENT_DATE2 " + 
		"    ,T_CLIENT_DATE3 " + 
		"    ,T_SOURCE_VER_NO " + 
		"    ,T_TRADE_CLASS_CODE " + 
		"    ,T_MARGIN_RENDER " + 
		"    ,T_HEDGE_TICKET " + 
		"    ,T_EXP_COUPON_SETTLE_AMOUNT " + 
		"    ,T_PARENT_TRADE " + 
		"    ,T_EXP_COUPON_CAP_SETTLE_AMT " + 
		"    ,T_HEDGE_IND " + 
		"    ,T_BACK_TO_BACK_IND " + 
		"    ,T_EXP_CLEAN_SETTLE_AMOUNT " + 
		"    ,T_SETTLE_STATUS1 " + 
		"    ,T_TREUHAND_IND " + 
		"    ,T_SETTLE_STATUS2 " + 
		"    ,T_TRADE_EVENT_IND " + 
		"    ,T_SECURED_IND " + 
		"    ,T_FREE_FORMAT_ADJ " + 
		"    ,T_COVER_RATE " + 
		"    ,T_ACCT_1_ADJ_CLASS " + 
		"    ,T_ACCT_2_ADJ_CLASS " + 
		"    ,T_CLEAN_CONSID " + 
		"    ,T_CAPITALISED_IND " + 
		"    ,T_TOTAL_CONSID " + 
		"    ,T_INTERNAL_FUNDING_IND " + 
		"    ,T_DISC_PREMIUM_AMOUNT " + 
		"    ,T_PURPOSE " + 
		"    ,T_REPO_OPEN_IND " + 
		"    ,T_SOURCE_CANCEL_TIME " + 
		"    ,T_COUPON_PAYBACK_IND " + 
		"    ,T_SEQUENCE_NO " + 
		"    ,T_MATCH_FUND_IND " + 
		"    ,T_INDICATOR1 " + 
		"    ,T_SALES_CREDIT_AMOUNT " + 
		"    ,T_FEE_CALC_METHOD " + 
		"    ,T_INDICATOR2 " + 
		"    ,T_INDICATOR3 " + 
		"    ,T_INDICATOR4 " + 
		"    ,T_INDICATOR5 " + 
		"    ,T_INDICATOR6 " + 
		"    ,T_INDICATOR7 " + 
		"    ,T_INDICATOR8 " + 
		"    ,T_INDICATOR9 " + 
		"    ,T_INDICATOR10 " + 
		"    ,T_STRATEGY_DESCRIPTION " + 
		"    ,T_CT_CHARGE_TYPE_ID1 " + 
		"    ,T_SOURCE_ENTITY_CODE " + 
		"    ,T_CT_CHARGE_TYPE_ID2 " + 
		"    ,T_CT_CHARGE_TYPE_ID3 " + 
		"    ,T_CT_CHARGE_TYPE_ID4 " + 
		"    ,T_CT_CHARGE_TYPE_ID5 " + 
		"    ,T_CT_CHARGE_TYPE_ID6 " + 
		"    ,T_CT_CHARGE_TYPE_ID7 " + 
		"    ,T_SWAP_POINTS " + 
		"    ,T_CT_CHARGE_TYPE_ID8 " + 
		"    ,T_CT_CHARGE_TYPE_ID9 " + 
		"    ,T_SWAP_POINTS_BASIS1 " + 
		"    ,T_CT_CHARGE_TYPE_ID10 " + 
		"    ,T_SWAP_POINTS_BASIS2 " + 
		"    ,T_CHARGE_AMOUNT1 " + 
		"    ,T_CHARGE_AMOUNT2 " + 
		"    ,T_CHARGE_AMOUNT3 " + 
		"    ,T_CHARGE_AMOUNT4 " + 
		"    ,T_CHARGE_AMOUNT5 " + 
		"    ,T_CHARGE_AMOUNT6 " + 
		"    ,T_CHARGE_AMOUNT7 " + 
		"    ,T_CHARGE_AMOUNT8 " + 
		"    ,T_CHARGE_AMOUNT9 " + 
		"    ,T_CHARGE_AMOUNT10 " + 
		"    ,T_REBATE_AMOUNT " + 
		"    ,T_SETTLE_STATUS " + 
		"    ,LPG_ID " + 
		"    ,T_CX_COMPLEXITY_TYPE_ID " + 
		"    ,T_EVENT_CANCEL_DATE " + 
		"FROM FR_TRADE " +
		"WHERE T_ACC_EVENT_ID = :1 ";
	  
	/**
	 * Complete SELECT of the same FR_TRADE columns, narrowed by two binds: :1 is the FDR
	 * transaction number and :2 the trade status id.
	 */
	public static final String TRADES_LONG_LIST = 
	"select " + 
		"     T_SUB_EVENT " + 
		"    ,T_AD_ADDRESS_ID " + 
		"    ,T_TAX_CODE_ID " + 
		"    ,T_TRADE_ID " + 
		"    ,T_FDR_VER_NO " + 
		"    ,T_FDR_TRAN_NO " + 
		"    ,T_ACC_EVENT_TYPE_CODE " + 
		"    ,T_I_INSTRUMENT_ID " + 
		"    ,T_ACC_EVENT_ID " + 
		"    ,T_SI_SOURCE_SYS_INST_ID " + 
		"    ,T_AG_AGREEMENT_ID " + 
		"    ,T_PE_TRADER_ID " + 
		"    ,T_SI_ALT_SOURCE_SYS_INST_ID " + 
		"    ,T_TS_TRADE_STATUS_ID " + 
		"    ,T_SI_ROUTER_SYS_INST_ID " + 
		"    ,T_BO_BOOK_ID " + 
		"    ,T_TAT_ASSET_TYPE_ID " + 
		"    ,T_ROUTER_TRAN_NO " + 
		"    ,T_PE_SALESMAN_ID " + 
		"    ,T_CU_SETTLE_CURRENCY_ID " + 
		"    ,T_ROLLED_TRAN_NO " + 
		"    ,T_PREV_SOURCE_TRAN_NO " + 
		"    ,T_CAPLET_ID " + 
		"    ,T_TC_CAPACITY_ID " + 
		"    ,T_ALT_SOURCE_TRAN_NO1 " + 
		"    ,T_SOURCE_TRAN_NO " + 
		"    ,T_ALT_SOURCE_TRAN_NO2 " + 
		"    ,T_PBU_BROKER_PARTY_BUS_ID " + 
		"    ,T_PBA_ACCOUNT_ID " + 
		"    ,T_ALT_SOURCE_VER_NO " + 
		"    ,T_CU_COUPON_CURRENCY_ID " + 
		"    ,T_CU_COUPON_SETTLE_CURR_ID " + 
		"    ,T_PRICE " + 
		"    ,T_PBU_EXT_PARTY_BUS_ID " + 
		"    ,T_PBU_INT_PARTY_BUS_ID " + 
		"    ,T_QUANTITY " + 
		"    ,T_STR_STRATEGY_ID " + 
		"    ,T_RE_REGION_ID " + 
		"    ,T_CU_BROKERAGE_CURR_ID " + 
		"    ,T_CH_CHANNEL_ID " + 
		"    ,T_TRADE_DATE " + 
		"    ,T_IS_NETTABLE " + 
		"    ,T_HISTORIC_COST " + 
		"    ,T_PRICE2 " + 
		"    ,T_TICKET_REFERENCE " + 
		"    ,T_SETTLE_DATE " + 
		"    ,T_VALUE_DATE " + 
		"    ,T_BUY_OR_SELL " + 
		"    ,T_ACCOUNTING_DATE " + 
		"    ,T_FIRST_VALUATION_DATE " + 
		"    ,T_FREE_DELIVERY_OR_DVP " + 
		"    ,T_BO_REPO_UNDER_BOOK_ID " + 
		"    ,T_IBT_INTERBOOK_TYPE_ID " + 
		"    ,T_SETTLE_EXCHANGE_RATE " + 
		"    ,T_INITIAL_CASH_ACCRUED " + 
		"    ,T_DAY1_NPV " + 
		"    ,T_CU_ALT_CURR_ID " + 
		"    ,T_MATCHING_TICKET_REF " + 
		"    ,T_CU_ALT_CURR_EXCH_RATE " + 
		"    ,T_POSITION_AFFECTED " + 
		"    ,T_DATE_POSITION_AFFECTED " + 
		"    ,T_BROKER_COMMISSION_RATE " + 
		"    ,T_DAYS_ACCRUED " + 
		"    ,T_TICKET_REFERENCE_TYPE " + 
		"    ,T_FEE " + 
		"    ,T_NOSTRO_US " + 
		"    ,T_ORIGINAL_FACE " + 
		"    ,T_POOL_NUMBER " + 
		"    ,T_SETTLE_EXCH_RATE_CONV " + 
		"    ,T_POOL_COUPON " + 
		"    ,T_BROKERAGE_AMOUNT " + 
		"    ,T_HAIRCUT " + 
		"    ,T_ERROR_FLAG " + 
		"    ,T_INPUT_BY " + 
		"    ,T_DEPOT_US " + 
		"    ,T_NOSTRO_CPTY " + 
		"    ,T_AUTH_BY " + 
		"    ,T_STAMP_DUTY " + 
		"    ,T_ROLLED_INTEREST_AMT " + 
		"    ,T_DEPOT_CPTY " + 
		"    ,T_REINVESTED_COUPON_AMT " + 
		"    ,T_EXP_TOTAL_SETTLE_AMOUNT " + 
		"    ,T_REINVEST_COUPON_RATE " + 
		"    ,T_AUTH_STATUS " + 
		"    ,T_NOSTRO_US2 " + 
		"    ,T_INPUT_TIME " + 
		"    ,T_TRADERS_NOTES " + 
		"    ,T_NOSTRO_US_ACCOUNT_NO " + 
		"    ,T_RULE_IDENT " + 
		"    ,T_NOSTRO_US_ACCOUNT_NO2 " + 
		"    ,T_YIELD " + 
		"    ,T_DEPOT_US2 " + 
		"    ,T_PURC_COUPON_CAPITAL_AMT " + 
		"    ,T_DEPOT_US_ACCOUNT_NO " + 
		"    ,T_SOURCE_INPUT_TIME " + 
		"    ,T_CLIENT_TEXT1 " + 
		"    ,T_DEPOT_US_ACCOUNT_NO2 " + 
		"    ,T_CLIENT_TEXT2 " + 
		"    ,T_CLIENT_TEXT3 " + 
		"    ,T_SETTLE_STATUS3 " + 
		"    ,T_SETTLE_STATUS4 " + 
		"    ,T_CLIENT_AMOUNT1 " + 
		"    ,T_CLIENT_AMOUNT2 " + 
		"    ,T_CLIENT_AMOUNT3 " + 
		"    ,T_INTERIM_INTEREST " + 
		"    ,T_CLIENT_DATE1 " + 
		"    ,T_CLIENT_DATE2 " + 
		"    ,T_CLIENT_DATE3 " + 
		"    ,T_SOURCE_VER_NO " + 
		"    ,T_TRADE_CLASS_CODE " + 
		"    ,T_MARGIN_RENDER " + 
		"    ,T_HEDGE_TICKET " + 
		"    ,T_EXP_COUPON_SETTLE_AMOUNT " + 
		"    ,T_PARENT_TRADE " + 
		"    ,T_EXP_COUPON_CAP_SETTLE_AMT " + 
		"    ,T_HEDGE_IND " + 
		"    ,T_BACK_TO_BACK_IND " + 
		"    ,T_EXP_CLEAN_SETTLE_AMOUNT " + 
		"    ,T_SETTLE_STATUS1 " + 
		"    ,T_TREUHAND_IND " + 
		"    ,T_SETTLE_STATUS2 " + 
		"    ,T_TRADE_EVENT_IND " + 
		"    ,T_SECURED_IND " + 
		"    ,T_FREE_FORMAT_ADJ " + 
		"    ,T_COVER_RATE " + 
		"    ,T_ACCT_1_ADJ_CLASS " + 
		"    ,T_ACCT_2_ADJ_CLASS " + 
		"    ,T_CLEAN_CONSID " + 
		"    ,T_CAPITALISED_IND " + 
		"    ,T_TOTAL_CONSID " + 
		"    ,T_INTERNAL_FUNDING_IND " + 
		"    ,T_DISC_PREMIUM_AMOUNT " + 
		"    ,T_PURPOSE " + 
		"    ,T_REPO_OPEN_IND " + 
		"    ,T_SOURCE_CANCEL_TIME " + 
		"    ,T_COUPON_PAYBACK_IND " + 
		"    ,T_SEQUENCE_NO " + 
		"    ,T_MATCH_FUND_IND " + 
		"    ,T_INDICATOR1 " + 
		"    ,T_SALES_CREDIT_AMOUNT " + 
		"    ,T_FEE_CALC_METHOD " + 
		"    ,T_INDICATOR2 " + 
		"    ,T_INDICATOR3 " + 
		"    ,T_INDICATOR4 " + 
		"    ,T_INDICATOR5 " + 
		"    ,T_INDICATOR6 " + 
		"    ,T_INDICATOR7 " + 
		"    ,T_INDICATOR8 " + 
		"    ,T_INDICATOR9 " + 
		"    ,T_INDICATOR10 " + 
		"    ,T_STRATEGY_DESCRIPTION " + 
		"    ,T_CT_CHARGE_TYPE_ID1 " + 
		"    ,T_SOURCE_ENTITY_CODE " + 
		"    ,T_CT_CHARGE_TYPE_ID2 " + 
		"    ,T_CT_CHARGE_TYPE_ID3 " + 
		"    ,T_CT_CHARGE_TYPE_ID4 " + 
		"    ,T_CT_CHARGE_TYPE_ID5 " + 
		"    ,T_CT_CHARGE_TYPE_ID6 " + 
		"    ,T_CT_CHARGE_TYPE_ID7 " + 
		"    ,T_SWAP_POINTS " + 
		"    ,T_CT_CHARGE_TYPE_ID8 " + 
		"    ,T_CT_CHARGE_TYPE_ID9 " + 
		"    ,T_SWAP_POINTS_BASIS1 " + 
		"    ,T_CT_CHARGE_TYPE_ID10 " + 
		"    ,T_SWAP_POINTS_BASIS2 " + 
		"    ,T_CHARGE_AMOUNT1 " + 
		"    ,T_CHARGE_AMOUNT2 " + 
		"    ,T_CHARGE_AMOUNT3 " + 
		"    ,T_CHARGE_AMOUNT4 " + 
		"    ,T_CHARGE_AMOUNT5 " + 
		"    ,T_CHARGE_AMOUNT6 " + 
		"    ,T_CHARGE_AMOUNT7 " + 
		"    ,T_CHARGE_AMOUNT8 " + 
		"    ,T_CHARGE_AMOUNT9 " + 
		"    ,T_CHARGE_AMOUNT10 " + 
		"    ,T_REBATE_AMOUNT " + 
		"    ,T_SETTLE_STATUS " + 
		"    ,LPG_ID " + 
		"    ,T_CX_COMPLEXITY_TYPE_ID " + 
		"    ,T_EVENT_CANCEL_DATE " + 
		"FROM FR_TRADE " +
		"WHERE T_FDR_TRAN_NO = :1 AND T_TS_TRADE_STATUS_ID = :2";

	
	/**
	 * Column list for every leg of one instrument, bound by :1 to the instrument id; like the
	 * lookup lists it lacks the SELECT keyword. The CASE columns turn codes into labels (S, B, A
	 * for the principal cash-flow type; Y, N for the profile flag) and pass any other code through
	 * unchanged, beside the raw code columns.
	 */
	public static final String SELECT_INSTRUMENT_LEGS = " IL_INSTR_LEG_ID " +
	" ,IL_I_INSTRUMENT_ID " +
	" ,IL_CU_CURRENCY_ID " +
	" ,IL_DCB_DAYCOUNT_BASIS_ID " +
	" ,IL_RATE_TYPE " +
	" ,IL_PAY_OR_RECEIVE " +
	" ,IL_START_DATE " +
	" ,IL_FIRST_RESET_DATE " +
	" ,IL_NEXT_RESET_DATE " +
	" ,IL_LAST_RESET_DATE " +
	" ,IL_MATURITY_DATE " +
	" ,IL_PRINCIPAL " +
	" ,IL_RATE " +
	" ,IL_SPOT_RATE " +
	" ,IL_REPO_CASH " +
	" ,IL_REPO_PRICE " +
	" ,IL_REPO_DIRTY_PRICE " +
	" ,IL_FLOAT_SPREAD " +
	" ,IL_RESET_PERIOD " +
	" ,IL_PAYMENT_PERIOD " +
	" ,IL_PAYMENT_PERIOD_TYPE " +
	" ,IL_INDEX_TENOR " +
	" ,IL_INDEX_SOURCE " +
	" ,IL_CLIENT_TEXT1 " +
	" ,IL_CLIENT_TEXT2 " +
	" ,IL_CLIENT_AMOUNT1 " +
	" ,IL_CLIENT_AMOUNT2 " +
	" ,IL_CLIENT_AMOUNT3 " +
	" ,IL_CLIENT_DATE1 " +
	" ,IL_CLIENT_DATE2 " +
	" ,IL_INTERNAL_RATE " +
	" ,IL_CA_CALENDAR_NAME " +
	" ,IL_INPUT_TIME" +
	" ,IL_FIRST_INTEREST_PAY_DATE" +
	" ,IL_FIRST_PRINCIPAL_PAY_DATE" +
	" ,IL_INT_PERIOD_DAY" +
	" ,IL_INTEREST_PERIOD" +
	" ,IL_INTEREST_TYPE" +
	" ,IL_PRINCIPAL_CF_TYPE" +
	" ,CASE IL_PRINCIPAL_CF_TYPE WHEN 'S' THEN 'Scheduled' WHEN 'B' THEN 'Bullet' WHEN 'A' THEN 'Annuity' ELSE IL_PRINCIPAL_CF_TYPE   END AS PRINCIPAL_CF_TYPE" +
	" ,IL_PRINCIPAL_PERIOD_DAY" +
	" ,IL_TOTAL_INTEREST_PAYMENTS" +
	" ,IL_TOTAL_PRINCIPAL_PAYMENTS" +
	" ,IL_USE_PROFILE" +
	" , CASE IL_USE_PROFILE WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE IL_USE_PROFILE  END AS USE_PROFILE " +
	" FROM FR_INSTRUMENT_LEG " + 
	"   WHERE IL_I_INSTRUMENT_ID = :1 ";
	
	
	 /**
	   * Builds the SQL statement for the filtered trades short list query,
	   * limited to maxRows + 1 rows and ordered by trade id.
	   */
	public static String getFilteredTradesShortListQuerySqlStatement(TradesShortListDO filter)
	  	throws FDRSystemException {
		// Logs entry, then rejects a null filter before any SQL is built, so callers get
		// FDRSystemException rather than a partial statement.
		logger.debug("getFilteredTradesShortListQuerySqlStatement <entry>");
		if (filter == null) {
			throw new FDRSystemException("getFilteredTradesShortListQuerySqlStatement - null parameter");
		}
		// One more than the configured maximum, so a result longer than maxRows shows that more
		// rows matched; with maxRows 100 the query reads SELECT TOP 101.
		String maxRowNo = String.valueOf( FDRBaseActionForm.maxRows + 1); 
		StringBuffer statement = new StringBuffer(SELECT_KEYWORD + " TOP " + maxRowNo);
		// WHERE_TOKEN is appended at once; if no filter field is set, the trim near the end
		// removes it again.
		statement.append(TradesSQLUtilsTeradata.TRADES_SHORT_LIST + WHERE_TOKEN);
	    
	    // The date filter casts both the trade date column and the literal to DATE in YYYY-MM-DD
	    // form, so the comparison is on the calendar date in that format.
	    if ( filter.getTradeDate() != null) {
	    	String timePeriod = " CAST("+T_TRADE_DATE+" AS DATE FORMAT 'YYYY-MM-DD')"+
	    	" = CAST(':dateTradeStr' AS DATE FORMAT 'YYYY-MM-DD')"+
	    	AND_TOKEN;
		    // \Q and \E make replaceAll treat the placeholder as plain text rather than a regex;
		    // the replacement is the date formatted as yyyy-MM-dd, matching the CAST format above.
		    timePeriod = timePeriod.
		    		replaceAll("\\Q:dateTradeStr\\E", ApplicationUtils.formatDate(filter.getTradeDate(), "yyyy-MM-dd")
		    );
		    statement.append(timePeriod);
	    }	
	    // Each text filter is skipped when null or empty; every appended condition ends with
	    // AND_TOKEN so the next one can follow directly.
	    if (filter.getTranNumber() != null && ! "".equals(filter.getTranNumber()) ) {
	    	// The transaction number is matched with LIKE, after prepareFilterForOracleDB, inside
	    	// single quotes.
	    	statement.append(T_FDR_TRAN_NO + " LIKE '" + 
	    			prepareFilterForOracleDB(filter.getTranNumber()) + "' " + AND_TOKEN);
	    }
	    	
	    if (filter.getTradeStatus() != null && ! "".equals(filter.getTradeStatus())) {
	    	// The status id goes through numericLiteral, so only text that parses as a number
	    	// reaches the SQL unquoted.
	    	statement.append(T_TS_TRADE_STATUS_ID+ " = " + numericLiteral(filter.getTradeStatus()) + " " + AND_TOKEN);
	    }
	    
	    if (filter.getTradeId() != null && ! "".equals(filter.getTradeId()) ) {
	    	// The trade id column is cast to VARCHAR(20), trimmed of spaces and then of a trailing
	    	// period, so a rendering such as 123. compares as 123. The filter value is
	    	// Long.toString of longValue, so any fractional part is dropped before the LIKE.
	    	statement.append(" TRIM(TRAILING '.' FROM TRIM(CAST("+T_TRADE_ID+" AS VARCHAR(20)))) LIKE '" +
	    		prepareFilterForOracleDB( Long.toString(filter.getTradeId().longValue())) + "' " + AND_TOKEN);
	    }
	    if (filter.getInternalParty() != null && ! "".equals(filter.getInternalParty()) ) {
	    	// The guard tests getInternalParty, but the number written comes from
	    	// getInternalPartyClientCode; when that client code is null, numericLiteral writes
	    	// NULL.
	    	statement.append( T_PBU_INT_PARTY_BUS_ID + 
	    			            " = " + numericLiteral(filter.getInternalPartyClientCode()) + " " + AND_TOKEN);
	    }
	    if (filter.getBuyOrSell() != null && ! "".equals(filter.getBuyOrSell())) {
	    	// Buy or sell is matched with LIKE after prepareFilterForOracleDB, like the
	    	// transaction number.
	    	statement.append(T_BUY_OR_SELL + " LIKE '" + 
	    			prepareFilterForOracleDB(filter.getBuyOrSell()) + "' " + AND_TOKEN);
	    }
	    if (filter.getInstrument() != null && ! "".equals(filter.getInstrument())) {
	    	// As with the internal party, the guard checks getInstrument while the value comes
	    	// from getInstrumentClientCode.
	    	statement.append(T_I_INSTRUMENT_ID + " = " + numericLiteral(filter.getInstrumentClientCode()) + " " + AND_TOKEN);
	    }	
	    if (filter.getCounterparty() != null && ! "".equals(filter.getCounterparty())) {
	    	// Counterparty condition: guard on getCounterparty, value from
	    	// getCounterpartyClientCode through numericLiteral.
	    	statement.append( T_PBU_EXT_PARTY_BUS_ID + 
	    			" = " + numericLiteral(filter.getCounterpartyClientCode()) + " " + AND_TOKEN);
	    }	
	    if ( filter.getBookId() != null && ! "".equals(filter.getBookId())) {
	    	// Book condition: guard on getBookId, value from getBookClientCode through
	    	// numericLiteral.
	    	statement.append( T_BO_BOOK_ID + " = " + numericLiteral(filter.getBookClientCode()) + " " + AND_TOKEN);	
	    }
	    // quoted literals are escaped by doubling single quotes
	    if (filter.getEventCode()!= null && ! "".equals(filter.getEventCode())) {
	    	// String.valueOf lets a non-string event code be quoted too; a code O'X becomes
	    	// 'O''X'.
	    	statement.append( T_ACC_EVENT_TYPE_CODE + " = '" + String.valueOf(filter.getEventCode()).replace("'", "''") + "' " + AND_TOKEN);
	    }
	    if (filter.getTrader() != null && ! "".equals(filter.getTrader())) {
	    	// The trader id is written as a quoted text literal, not through numericLiteral.
	    	statement.append( T_PE_TRADER_ID + " = '" + String.valueOf(filter.getTrader()).replace("'", "''") + "' " + AND_TOKEN);
	    }
	    if (filter.getAccEventId() != null && ! "".equals(filter.getAccEventId())) {
	    	// This last condition ends with a plain space instead of AND_TOKEN.
	    	statement.append( T_ACC_EVENT_ID + " = '" + String.valueOf(filter.getAccEventId()).replace("'", "''") + "' ");
	    }
	    // Trailing AND is trimmed first and trailing WHERE second; in the other order, a filtered
	    // query would keep its dangling AND and an unfiltered one its WHERE.
	    statement = ApplicationUtils.trimTrailingExpression(statement, AND_TOKEN);
	    statement = ApplicationUtils.trimTrailingExpression(statement, WHERE_TOKEN);
	    // ORDER BY goes after the trims so it follows the last condition, or the FROM clause when
	    // none was added; with TOP this keeps the first maxRows + 1 trade ids.
	    statement.append( 
	    		" ORDER BY " +  T_TRADE_ID);
	    // Logs the full statement text, filter values included, at debug level.
	    logger.debug("getFilteredTradesShortListQuerySqlStatement statement: " + statement);
	    logger.debug("getFilteredTradesShortListQuerySqlStatement <exit>");
		return statement.toString();
	}

	/**
	 * Renders a filter value as an unquoted SQL number by parsing it as BigDecimal: " 42 " gives
	 * 42 and "1E3" gives 1000, since toPlainString drops the exponent. Null yields the bare
	 * keyword NULL.
	 */
	private static String numericLiteral(Object value) throws FDRSystemException {
		if (value == null) {
			return "NULL";
		}
		try {
			return new BigDecimal(String.valueOf(value).trim()).toPlainString();
		} catch (NumberFormatException e) {
			throw new FDRSystemException("getFilteredTradesShortListQuerySqlStatement - invalid numeric filter value");
		}
	}
	
}
