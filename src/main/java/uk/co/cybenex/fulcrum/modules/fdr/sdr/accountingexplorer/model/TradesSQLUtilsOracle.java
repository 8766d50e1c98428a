/*
 * Builds Oracle SQL text for browsing trades and the lookup lists around them. Fixed SELECT
 * strings serve trade statuses, accounting event types, persons and instrument legs, plus two full
 * trade-column reads that take positional bind parameters: :1 for the accounting event, or :1 and
 * :2 for transaction number then status. Five of the seven constants cap their rows through a
 * parameter function in the schema returned by DatabaseUserName.getGui(), and that prefix is
 * joined into the strings once, when the class is initialized. The one method starts from the
 * short trade list and appends one AND condition for each filled-in field of a TradesShortListDO,
 * returning the finished string. Values go into that string as literals, not binds, so apart from
 * the date each one is either passed through prepareFilterForOracleDB or has its quotes doubled
 * first.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * This class builds the Oracle SQL statements used to retrieve Trades.
 *
 */
public class TradesSQLUtilsOracle extends  TradesSQLUtils {
    /**
     * Debug-level logger for the entry, statement and exit traces written by the filter method.
     */
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(TradesSQLUtils.class);

    /**
     * Keyword fragments padded with a space on each side, so they can be concatenated straight
     * onto other SQL text without running words together.
     */
    private static String WHERE_TOKEN = " WHERE ";
    private static String AND_TOKEN = " AND ";
    /**
     * Written in MessageFormat pattern syntax: {0} takes a column and {1} a date string, and each
     * '' becomes one quote. TRUNC on both sides compares whole days, so a column value holding
     * 14:30 on a given day still equals that day.
     */
    private static String WHERE_EQUALS_DATE_STATEMENT = " TRUNC( {0} ) = TRUNC(TO_DATE(''{1}'')) ";
    /**
     * Same MessageFormat syntax: {0} is the column and {1} the pattern, and the doubled quotes
     * come out as single quotes around the pattern.
     */
    private static String WHERE_LIKE_VARCHAR2_STATEMENT = " {0} LIKE ''{1}'' ";

    private static String SELECT_KEYWORD = "SELECT ";

    /**
     * this query retrieves list of Trade Statuses.
     */
    public static final String SELECT_TRADES_TYPE = "SELECT "+
                                       " TS_TRADE_STATUS_CLICODE, "+
                                       " TS_TRADE_STATUS_ID, "+
                                       " TS_TRADE_STATUS_ID ||' - '|| TS_TRADE_STATUS_CLICODE DESCRIPTION"+
                                       " FROM FR_TRADE_STATUS" +
                                       " WHERE TS_ACTIVE = 'A'" +
                                       " AND  ROWNUM <= TO_NUMBER(" + DatabaseUserName.getGui() +
                                       ".FNUI_GET_PARAMETER('data.max.rows.returned')) + 1 " +
                                       "ORDER BY TS_TRADE_STATUS_ID";

    /**
     * this query retrieves list of Accounting Event Types.
     */
    public static final String SELECT_ACC_EVENT_TYPE = "SELECT "+
                                       " AET_ACC_EVENT_TYPE_ID, "+
                                       " AET_ACC_EVENT_TYPE_NAME, "+
                                       " AET_ACC_EVENT_TYPE_ID||' - '||AET_ACC_EVENT_TYPE_NAME DESCRIPTION"+
                                       " FROM FR_ACC_EVENT_TYPE" +
                                       " WHERE AET_ACTIVE = 'A'" +
                                       " AND  ROWNUM <= TO_NUMBER(" + DatabaseUserName.getGui() +
                                       ".FNUI_GET_PARAMETER('data.max.rows.returned')) + 1 " +
                                       "ORDER BY AET_ACC_EVENT_TYPE_NAME";

    /**
     * this query retrieves list of Persons.
     */
    public static final String SELECT_PERSON = "SELECT "+
                                       " PE_PERSON_ID, "+
                                       " PE_FIRST_NAME, "+
                                       " PE_LAST_NAME, "+
                                       " PE_PERSON_ID||' - '||PE_LAST_NAME DESCRIPTION"+
                                       " FROM FR_PERSON" +
                                       " WHERE PE_ACTIVE = 'A'" +
                                       " AND  ROWNUM <= TO_NUMBER(" + DatabaseUserName.getGui() +
                                       ".FNUI_GET_PARAMETER('data.max.rows.returned')) + 1 " +
                                       "ORDER BY PE_LAST_NAME";

    /**
     * this query retrieves the short list of trades, limited to the maximum number of rows.
     */
    public static final String TRADES_SHORT_LIST = "select "+

        " TS_TRADE_STATUS_CLICODE  ,"+

        "T_FDR_TRAN_NO  , "+
        "T_TS_TRADE_STATUS_ID  , "+
        "T_TRADE_ID  , "+
        "T_TRADE_DATE  , "+
        "T_PBU_INT_PARTY_BUS_ID  , "+
        "T_BUY_OR_SELL  , "+
        "T_I_INSTRUMENT_ID  , "+
        "T_PBU_EXT_PARTY_BUS_ID  , "+
        "T_BO_BOOK_ID  , "+
        "T_ACC_EVENT_TYPE_CODE  , "+
        "T_PE_TRADER_ID  , "+
        "T_ACC_EVENT_ID  , "+

        " CASE      WHEN I_SHARED_FLAG = '1'"+
        "      THEN T_QUANTITY"+
        "      ELSE IL_PRINCIPAL  END QUANTIY"+
        "  ,"+
        "  CASE "+
        "     WHEN I_SHARED_FLAG = '1'"+
        "      THEN T_PRICE"+
        "      ELSE IL_RATE  END PRICE_RATE "+

        " FROM  FR_TRADE"+
        "       " +
        "LEFT JOIN FR_INSTRUMENT"+
        "      ON T_I_INSTRUMENT_ID = I_INSTRUMENT_ID"+

        "          "+
        "LEFT JOIN FR_INSTRUMENT_LEG"+
        "          ON IL_I_INSTRUMENT_ID= I_INSTRUMENT_ID AND"+
        "          IL_INSTR_LEG_ID =1 "+

        "\t\tLEFT JOIN FR_TRADE_STATUS "+

        "\t\tON T_TS_TRADE_STATUS_ID\t= TS_TRADE_STATUS_ID"+
        " where ROWNUM <= TO_NUMBER(" + DatabaseUserName.getGui() +
        ".FNUI_GET_PARAMETER('data.max.rows.returned')) + 1 ";

    /**
     * this query retrieves the trades of an accounting event.
     */
    public static final String TRADES_LONG_LIST_BY_ACC_EVENT="select     "+

        " T_SUB_EVENT"+
        "     ,T_AD_ADDRESS_ID"+
        "     ,T_TAX_CODE_ID"+
        "     ,T_TRADE_ID"+
        "     ,T_FDR_VER_NO"+
        "     ,T_FDR_TRAN_NO"+
        "     ,T_ACC_EVENT_TYPE_CODE"+
        "     ,T_I_INSTRUMENT_ID"+
        "     ,T_ACC_EVENT_ID"+
        "     ,T_SI_SOURCE_SYS_INST_ID"+
        "     ,T_AG_AGREEMENT_ID"+
        "     ,T_PE_TRADER_ID"+
        "     ,T_SI_ALT_SOURCE_SYS_INST_ID"+
        "     ,T_TS_TRADE_STATUS_ID"+
        "     ,T_SI_ROUTER_SYS_INST_ID"+
        "     ,T_BO_BOOK_ID"+
        "     ,T_TAT_ASSET_TYPE_ID"+
        "     ,T_ROUTER_TRAN_NO"+
        "     ,T_PE_SALESMAN_ID"+
        "     ,T_CU_SETTLE_CURRENCY_ID"+
        "     ,T_ROLLED_TRAN_NO"+
        "     ,T_PREV_SOURCE_TRAN_NO"+
        "     ,T_CAPLET_ID"+
        "     ,T_TC_CAPACITY_ID"+
        "     ,T_ALT_SOURCE_TRAN_NO1"+
        "     ,T_SOURCE_TRAN_NO"+
        "     ,T_ALT_SOURCE_TRAN_NO2"+
        "     ,T_PBU_BROKER_PARTY_BUS_ID"+
        "     ,T_ALT_SOURCE_VER_NO"+
        "     ,T_CU_COUPON_CURRENCY_ID"+
        "     ,T_CU_COUPON_SETTLE_CURR_ID"+
        "     ,T_PRICE"+
        "     ,T_PBU_EXT_PARTY_BUS_ID"+
        "     ,T_PBU_INT_PARTY_BUS_ID"+
        "     ,T_QUANTITY"+
        "     ,T_STR_STRATEGY_ID"+
        "     ,T_RE_REGION_ID"+
        "     ,T_CU_BROKERAGE_CURR_ID"+
        "     ,T_CH_CHANNEL_ID"+
        "     ,T_TRADE_DATE"+
        "     ,T_IS_NETTABLE"+
        "     ,T_HISTORIC_COST"+
        "     ,T_PRICE2"+
        "     ,T_TICKET_REFERENCE"+
        "     ,T_SETTLE_DATE"+
        "     ,T_VALUE_DATE"+
        "     ,T_BUY_OR_SELL"+
        "     ,T_ACCOUNTING_DATE"+
        "     ,T_FIRST_VALUATION_DATE"+
        "     ,T_FREE_DELIVERY_OR_DVP"+
        "     ,T_BO_REPO_UNDER_BOOK_ID"+
        "     ,T_IBT_INTERBOOK_TYPE_ID"+
        "     ,T_SETTLE_EXCHANGE_RATE"+
        "     ,T_INITIAL_CASH_ACCRUED"+
        "     ,T_DAY1_NPV"+
        "     ,T_CU_ALT_CURR_ID"+
        "     ,T_MATCHING_TICKET_REF"+
        "     ,T_CU_ALT_CURR_EXCH_RATE"+
        "     ,T_POSITION_AFFECTED"+
        "     ,T_DATE_POSITION_AFFECTED"+
        "     ,T_BROKER_COMMISSION_RATE"+
        "     ,T_DAYS_ACCRUED"+
        "     ,T_TICKET_REFERENCE_TYPE"+
        "     ,T_FEE"+
        "     ,T_NOSTRO_US"+
        "     ,T_ORIGINAL_FACE"+
        "     ,T_POOL_NUMBER"+
        "     ,T_SETTLE_EXCH_RATE_CONV"+
        "     ,T_POOL_COUPON"+
        "     ,T_BROKERAGE_AMOUNT"+
        "     ,T_HAIRCUT"+
        "     ,T_ERROR_FLAG"+
        "     ,T_INPUT_BY"+
        "     ,T_DEPOT_US"+
        "     ,T_NOSTRO_CPTY"+
        "     ,T_AUTH_BY"+
        "     ,T_STAMP_DUTY"+
        "     ,T_ROLLED_INTEREST_AMT"+
        "     ,T_DEPOT_CPTY"+
        "     ,T_REINVESTED_COUPON_AMT"+
        "     ,T_EXP_TOTAL_SETTLE_AMOUNT"+
        "     ,T_REINVEST_COUPON_RATE"+
        "     ,T_AUTH_STATUS"+
        "     ,T_NOSTRO_US2"+
        "     ,T_INPUT_TIME"+
        "     ,T_TRADERS_NOTES"+
        "     ,T_NOSTRO_US_ACCOUNT_NO"+
        "     ,T_RULE_IDENT"+
        "     ,T_NOSTRO_US_ACCOUNT_NO2"+
        "     ,T_YIELD"+
        "     ,T_DEPOT_US2"+
        "     ,T_PURC_COUPON_CAPITAL_AMT"+
        "     ,T_DEPOT_US_ACCOUNT_NO"+
        "     ,T_SOURCE_INPUT_TIME"+
        "     ,T_CLIENT_TEXT1"+
        "     ,T_DEPOT_US_ACCOUNT_NO2"+
        "     ,T_CLIENT_TEXT2"+
        "     ,T_CLIENT_TEXT3"+
        "     ,T_SETTLE_STATUS3"+
        "     ,T_SETTLE_STATUS4"+
        "     ,T_CLIENT_AMOUNT1"+
        "     ,T_CLIENT_AMOUNT2"+
        "     ,T_CLIENT_AMOUNT3"+
        "     ,T_INTERIM_INTEREST"+
        "     ,T_CLIENT_DATE1"+
        "     ,T_CLIENT_DATE2"+
        "     ,T_CLIENT_DATE3"+
        "     ,T_SOURCE_VER_NO"+
        "     ,T_TRADE_CLASS_CODE"+
        "     ,T_MARGIN_RENDER"+
        "     ,T_HEDGE_TICKET"+
        "     ,T_EXP_COUPON_SETTLE_AMOUNT"+
        "     ,T_PARENT_TRADE"+
        "     ,T_EXP_COUPON_CAP_SETTLE_AMT"+
        "     ,T_HEDGE_IND"+
        "     ,T_BACK_TO_BACK_IND"+
        "     ,T_EXP_CLEAN_SETTLE_AMOUNT"+
        "     ,T_SETTLE_STATUS1"+
        "     ,T_TREUHAND_IND"+
        "     ,T_SETTLE_STATUS2"+
        "     ,T_TRADE_EVENT_IND"+
        "     ,T_SECURED_IND"+
        "     ,T_FREE_FORMAT_ADJ"+
        "     ,T_COVER_RATE"+
        "     ,T_ACCT_1_ADJ_CLASS"+
        "     ,T_ACCT_2_ADJ_CLASS"+
        "     ,T_CLEAN_CONSID"+
        "     ,T_CAPITALISED_IND"+
        "     ,T_TOTAL_CONSID"+
        "     ,T_INTERNAL_FUNDING_IND"+
        "     ,T_DISC_PREMIUM_AMOUNT"+
        "     ,T_PURPOSE"+
        "     ,T_REPO_OPEN_IND"+
        "     ,T_SOURCE_CANCEL_TIME"+
        "     ,T_COUPON_PAYBACK_IND"+
        "     ,T_SEQUENCE_NO"+
        "     ,T_MATCH_FUND_IND"+
        "     ,T_INDICATOR1"+
        "     ,T_SALES_CREDIT_AMOUNT"+
        "     ,T_FEE_CALC_METHOD"+
        "     ,T_INDICATOR2"+
        "     ,T_INDICATOR3"+
        "     ,T_INDICATOR4"+
        "     ,T_INDICATOR5"+
        "     ,T_INDICATOR6"+
        "     ,T_INDICATOR7"+
        "     ,T_INDICATOR8"+
        "     ,T_INDICATOR9"+
        "     ,T_INDICATOR10"+
        "     ,T_STRATEGY_DESCRIPTION"+
        "     ,T_CT_CHARGE_TYPE_ID1"+
        "     ,T_SOURCE_ENTITY_CODE"+
        "     ,T_CT_CHARGE_TYPE_ID2"+
        "     ,T_CT_CHARGE_TYPE_ID3"+
        "     ,T_CT_CHARGE_TYPE_ID4"+
        "     ,T_CT_CHARGE_TYPE_ID5"+
        "     ,T_CT_CHARGE_TYPE_ID6"+
        "     ,T_CT_CHARGE_TYPE_ID7"+
        "     ,T_SWAP_POINTS"+
        "     ,T_CT_CHARGE_TYPE_ID8"+
        "     ,T_CT_CHARGE_TYPE_ID9"+
        "     ,T_SWAP_POINTS_BASIS1"+
        "     ,T_CT_CHARGE_TYPE_ID10"+
        "     ,T_SWAP_POINTS_BASIS2"+
        "     ,T_CHARGE_AMOUNT1"+
        "     ,T_CHARGE_AMOUNT2"+
        "     ,T_CHARGE_AMOUNT3"+
        "     ,T_CHARGE_AMOUNT4"+
        "     ,T_CHARGE_AMOUNT5"+
        "     ,T_CHARGE_AMOUNT6"+
        "     ,T_CHARGE_AMOUNT7"+
        "     ,T_CHARGE_AMOUNT8"+
        "     ,T_CHARGE_AMOUNT9"+
        "     ,T_CHARGE_AMOUNT10"+
        "     ,T_REBATE_AMOUNT"+
        "     ,T_SETTLE_STATUS"+
        "     ,LPG_ID"+
        "     ,T_CX_COMPLEXITY_TYPE_ID"+
        "     ,T_EVENT_CANCEL_DATE"+
        " FROM FR_TRADE"+
        " WHERE T_ACC_EVENT_ID  = :1 ";        // ACC_EVENT_ID parameter

    /**
     * this query retrieves list of trades by transaction number and trade status
     */
    public static final String TRADES_LONG_LIST = "select     "   +
        " T_SUB_EVENT" +
        "     ,T_AD_ADDRESS_ID" +
        "     ,T_TAX_CODE_ID" +
        "     ,T_TRADE_ID" +
        "     ,T_FDR_VER_NO" +
        "     ,T_FDR_TRAN_NO" +
        "     ,T_ACC_EVENT_TYPE_CODE" +
        "     ,T_I_INSTRUMENT_ID" +
        "     ,T_ACC_EVENT_ID" +
        "     ,T_SI_SOURCE_SYS_INST_ID" +
        "     ,T_AG_AGREEMENT_ID" +
        "     ,T_PE_TRADER_ID" +
        "     ,T_SI_ALT_SOURCE_SYS_INST_ID" +
        "     ,T_TS_TRADE_STATUS_ID" +
        "     ,T_SI_ROUTER_SYS_INST_ID" +
        "     ,T_BO_BOOK_ID" +
        "     ,T_TAT_ASSET_TYPE_ID" +
        "     ,T_ROUTER_TRAN_NO" +
        "     ,T_PE_SALESMAN_ID" +
        "     ,T_CU_SETTLE_CURRENCY_ID" +
        "     ,T_ROLLED_TRAN_NO" +
        "     ,T_PREV_SOURCE_TRAN_NO" +
        "     ,T_CAPLET_ID" +
        "     ,T_TC_CAPACITY_ID" +
        "     ,T_ALT_SOURCE_TRAN_NO1" +
        "     ,T_SOURCE_TRAN_NO" +
        "     ,T_ALT_SOURCE_TRAN_NO2" +
        "     ,T_PBU_BROKER_PARTY_BUS_ID" +
        "     ,T_ALT_SOURCE_VER_NO" +
        "     ,T_CU_COUPON_CURRENCY_ID" +
        "     ,T_CU_COUPON_SETTLE_CURR_ID" +
        "     ,T_PRICE" +
        "     ,T_PBU_EXT_PARTY_BUS_ID" +
        "     ,T_PBU_INT_PARTY_BUS_ID" +
        "     ,T_QUANTITY" +
        "     ,T_STR_STRATEGY_ID" +
        "     ,T_RE_REGION_ID" +
        "     ,T_CU_BROKERAGE_CURR_ID" +
        "     ,T_CH_CHANNEL_ID" +
        "     ,T_TRADE_DATE" +
        "     ,T_IS_NETTABLE" +
        "     ,T_HISTORIC_COST" +
        "     ,T_PRICE2" +
        "     ,T_TICKET_REFERENCE" +
        "     ,T_SETTLE_DATE" +
        "     ,T_VALUE_DATE" +
        "     ,T_BUY_OR_SELL" +
        "     ,T_ACCOUNTING_DATE" +
        "     ,T_FIRST_VALUATION_DATE" +
        "     ,T_FREE_DELIVERY_OR_DVP" +
        "     ,T_BO_REPO_UNDER_BOOK_ID" +
        "     ,T_IBT_INTERBOOK_TYPE_ID" +
        "     ,T_SETTLE_EXCHANGE_RATE" +
        "     ,T_INITIAL_CASH_ACCRUED" +
        "     ,T_DAY1_NPV" +
        "     ,T_CU_ALT_CURR_ID" +
        "     ,T_MATCHING_TICKET_REF" +
        "     ,T_CU_ALT_CURR_EXCH_RATE" +
        "     ,T_POSITION_AFFECTED" +
        "     ,T_DATE_POSITION_AFFECTED" +
        "     ,T_BROKER_COMMISSION_RATE" +
        "     ,T_DAYS_ACCRUED" +
        "     ,T_TICKET_REFERENCE_TYPE" +
        "     ,T_FEE" +
        "     ,T_NOSTRO_US" +
        "     ,T_ORIGINAL_FACE" +
        "     ,T_POOL_NUMBER" +
        "     ,T_SETTLE_EXCH_RATE_CONV" +
        "     ,T_POOL_COUPON" +
        "     ,T_BROKERAGE_AMOUNT" +
        "     ,T_HAIRCUT" +
        "     ,T_ERROR_FLAG" +
        "     ,T_INPUT_BY" +
        "     ,T_DEPOT_US" +
        "     ,T_NOSTRO_CPTY" +
        "     ,T_AUTH_BY" +
        "     ,T_STAMP_DUTY" +
        "     ,T_ROLLED_INTEREST_AMT" +
        "     ,T_DEPOT_CPTY" +
        "     ,T_REINVESTED_COUPON_AMT" +
        "     ,T_EXP_TOTAL_SETTLE_AMOUNT" +
        "     ,T_REINVEST_COUPON_RATE" +
        "     ,T_AUTH_STATUS" +
        "     ,T_NOSTRO_US2" +
        "     ,T_INPUT_TIME" +
        "     ,T_TRADERS_NOTES" +
        "     ,T_NOSTRO_US_ACCOUNT_NO" +
        "     ,T_RULE_IDENT" +
        "     ,T_NOSTRO_US_ACCOUNT_NO2" +
        "     ,T_YIELD" +
        "     ,T_DEPOT_US2" +
        "     ,T_PURC_COUPON_CAPITAL_AMT" +
        "     ,T_DEPOT_US_ACCOUNT_NO" +
        "     ,T_SOURCE_INPUT_TIME" +
        "     ,T_CLIENT_TEXT1" +
        "     ,T_DEPOT_US_ACCOUNT_NO2" +
        "     ,T_CLIENT_TEXT2" +
        "     ,T_CLIENT_TEXT3" +
        "     ,T_SETTLE_STATUS3" +
        "     ,T_SETTLE_STATUS4" +
        "     ,T_CLIENT_AMOUNT1" +
        "     ,T_CLIENT_AMOUNT2" +
        "     ,T_CLIENT_AMOUNT3" +
        "     ,T_INTERIM_INTEREST" +
        "     ,T_CLIENT_DATE1" +
        "     ,T_CLIENT_DATE2" +
        "     ,T_CLIENT_DATE3" +
        "     ,T_SOURCE_VER_NO" +
        "     ,T_TRADE_CLASS_CODE" +
        "     ,T_MARGIN_RENDER" +
        "     ,T_HEDGE_TICKET" +
        "     ,T_EXP_COUPON_SETTLE_AMOUNT" +
        "     ,T_PARENT_TRADE" +
        "     ,T_EXP_COUPON_CAP_SETTLE_AMT" +
        "     ,T_HEDGE_IND" +
        "     ,T_BACK_TO_BACK_IND" +
        "     ,T_EXP_CLEAN_SETTLE_AMOUNT" +
        "     ,T_SETTLE_STATUS1" +
        "     ,T_TREUHAND_IND" +
        "     ,T_SETTLE_STATUS2" +
        "     ,T_TRADE_EVENT_IND" +
        "     ,T_SECURED_IND" +
        "     ,T_FREE_FORMAT_ADJ" +
        "     ,T_COVER_RATE" +
        "     ,T_ACCT_1_ADJ_CLASS" +
        "     ,T_ACCT_2_ADJ_CLASS" +
        "     ,T_CLEAN_CONSID" +
        "     ,T_CAPITALISED_IND" +
        "     ,T_TOTAL_CONSID" +
        "     ,T_INTERNAL_FUNDING_IND" +
        "     ,T_DISC_PREMIUM_AMOUNT" +
        "     ,T_PURPOSE" +
        "     ,T_REPO_OPEN_IND" +
        "     ,T_SOURCE_CANCEL_TIME" +
        "     ,T_COUPON_PAYBACK_IND" +
        "     ,T_SEQUENCE_NO" +
        "     ,T_MATCH_FUND_IND" +
        "     ,T_INDICATOR1" +
        "     ,T_SALES_CREDIT_AMOUNT" +
        "     ,T_FEE_CALC_METHOD" +
        "     ,T_INDICATOR2" +
        "     ,T_INDICATOR3" +
        "     ,T_INDICATOR4" +
        "     ,T_INDICATOR5" +
        "     ,T_INDICATOR6" +
        "     ,T_INDICATOR7" +
        "     ,T_INDICATOR8" +
        "     ,T_INDICATOR9" +
        "     ,T_INDICATOR10" +
        "     ,T_STRATEGY_DESCRIPTION" +
        "     ,T_CT_CHARGE_TYPE_ID1" +
        "     ,T_SOURCE_ENTITY_CODE" +
        "     ,T_CT_CHARGE_TYPE_ID2" +
        "     ,T_CT_CHARGE_TYPE_ID3" +
        "     ,T_CT_CHARGE_TYPE_ID4" +
        "     ,T_CT_CHARGE_TYPE_ID5" +
        "     ,T_CT_CHARGE_TYPE_ID6" +
        "     ,T_CT_CHARGE_TYPE_ID7" +
        "     ,T_SWAP_POINTS" +
        "     ,T_CT_CHARGE_TYPE_ID8" +
        "     ,T_CT_CHARGE_TYPE_ID9" +
        "     ,T_SWAP_POINTS_BASIS1" +
        "     ,T_CT_CHARGE_TYPE_ID10" +
        "     ,T_SWAP_POINTS_BASIS2" +
        "     ,T_CHARGE_AMOUNT1" +
        "     ,T_CHARGE_AMOUNT2" +
        "     ,T_CHARGE_AMOUNT3" +
        "     ,T_CHARGE_AMOUNT4" +
        "     ,T_CHARGE_AMOUNT5" +
        "     ,T_CHARGE_AMOUNT6" +
        "     ,T_CHARGE_AMOUNT7" +
        "     ,T_CHARGE_AMOUNT8" +
        "     ,T_CHARGE_AMOUNT9" +
        "     ,T_CHARGE_AMOUNT10" +
        "     ,T_REBATE_AMOUNT" +
        "     ,T_SETTLE_STATUS" +
        "     ,LPG_ID" +
        "     ,T_CX_COMPLEXITY_TYPE_ID" +
        "     ,T_EVENT_CANCEL_DATE" +
        " FROM FR_TRADE" +
        " WHERE T_FDR_TRAN_NO = :1" +
        " AND T_TS_TRADE_STATUS_ID = :2";

    /**
     * this query retrieves the legs of an instrument, limited to the maximum number of rows.
     */
    public static final String SELECT_INSTRUMENT_LEGS = "SELECT " +
        " IL_INSTR_LEG_ID" +
        "  ,IL_I_INSTRUMENT_ID" +
        "  ,IL_CU_CURRENCY_ID" +
        "  ,IL_DCB_DAYCOUNT_BASIS_ID" +
        "  ,IL_RATE_TYPE" +
        "  ,IL_PAY_OR_RECEIVE" +
        "  ,IL_START_DATE" +
        "  ,IL_FIRST_RESET_DATE" +
        "  ,IL_NEXT_RESET_DATE" +
        "  ,IL_LAST_RESET_DATE" +
        "  ,IL_MATURITY_DATE" +
        "  ,IL_PRINCIPAL" +
        "  ,IL_RATE" +
        "  ,IL_SPOT_RATE" +
        "  ,IL_REPO_CASH" +
        "  ,IL_REPO_PRICE" +
        "  ,IL_REPO_DIRTY_PRICE" +
        "  ,IL_FLOAT_SPREAD" +
        "  ,IL_RESET_PERIOD" +
        "  ,IL_PAYMENT_PERIOD" +
        "  ,IL_PAYMENT_PERIOD_TYPE" +
        "  ,IL_INDEX_TENOR" +
        "  ,IL_INDEX_SOURCE" +
        "  ,IL_CLIENT_TEXT1" +
        "  ,IL_CLIENT_TEXT2" +
        "  ,IL_CLIENT_AMOUNT1" +
        "  ,IL_CLIENT_AMOUNT2" +
        "  ,IL_CLIENT_AMOUNT3" +
        "  ,IL_CLIENT_DATE1" +
        "  ,IL_CLIENT_DATE2" +
        "  ,IL_INTERNAL_RATE" +
        "  ,IL_CA_CALENDAR_NAME" +
        "  ,IL_INPUT_TIME" +
        " FROM FR_INSTRUMENT_LEG" +
        "    WHERE IL_I_INSTRUMENT_ID = :1" +
        "    AND ROWNUM <= TO_NUMBER(" + DatabaseUserName.getGui() +
        ".FNUI_GET_PARAMETER('data.max.rows.returned')) + 1 ";

    /**
     * this method returns the select statement for the trades short list query,
     * restricted by the criteria set in the given filter.
     *
     * @param filter the filter criteria
     * @return the SQL statement
     * @throws FDRSystemException if the filter is null
     */
    public static String getFilteredTradesShortListQuerySqlStatement(TradesShortListDO filter)
            throws FDRSystemException {
        // Collects the SQL as it is built. The base query goes in first, and each non-empty
        // criterion then adds one condition, in the order of the checks below.
        StringBuffer statement = new StringBuffer();
        logger.debug("getFilteredTradesShortListQuerySqlStatement <entry>");

        // A null filter throws before any SQL text is produced, so a caller gets either a full
        // statement or the exception, never a partial one.
        if (filter == null) {
            throw new FDRSystemException("getFilteredTradesShortListQuerySqlStatement - null parameter");
        }

        // The base text already ends inside its WHERE clause with the row cap of the configured
        // maximum plus one, so a parameter value of 500 lets at most 501 rows through. That is why
        // every condition below must begin with AND_TOKEN. Its select list takes T_QUANTITY and
        // T_PRICE when the joined instrument's I_SHARED_FLAG is '1', and otherwise the principal
        // and rate of leg 1. A trade with no matching instrument gets a null flag, so it falls to
        // the leg values, which are then null as well.
        statement.append(TRADES_SHORT_LIST);

        // Only a set trade date adds a condition; when it is unset, trades on any date qualify.
        if (filter.getTradeDate() != null) {
            // The placeholder is replaced afterwards rather than concatenated in. The \Q...\E
            // quoting makes replaceAll treat ':dateTradeStr' as literal text instead of a regular
            // expression.
            String timePeriod = AND_TOKEN + " " + T_TRADE_DATE + " = TO_DATE(':dateTradeStr','YYYY-MM-DD')";
            // The Java pattern yyyy-MM-dd lines up with Oracle's YYYY-MM-DD mask, giving a
            // four-digit year and two-digit month and day. Its output holds only digits and
            // hyphens, with no $ or backslash that replaceAll would read as a group reference.
            // TO_DATE with this mask yields midnight of that day, and the equality applies no
            // TRUNC.
            timePeriod = timePeriod.replaceAll("\\Q:dateTradeStr\\E", ApplicationUtils.formatDate(filter.getTradeDate(),
                "yyyy-MM-dd"));
            statement.append(timePeriod);
        }
        // Null and the empty string both count as no criterion, a test each field check below
        // repeats. The transaction number is compared with LIKE, so the text produced by
        // prepareFilterForOracleDB is read as a pattern.
        if (filter.getTranNumber() != null && !"".equals(filter.getTranNumber())) {
            statement.append(AND_TOKEN + T_FDR_TRAN_NO + " LIKE '" + prepareFilterForOracleDB(filter.getTranNumber()) + "' ");
        }

        // quotes in values put directly into the statement are doubled so they stay inside the literal
        if (filter.getTradeStatus() != null && !"".equals(filter.getTradeStatus())) {
            // Status is matched exactly, not by pattern. For instance, a status text AB'C becomes
            // 'AB''C', which Oracle reads back as AB'C. String.valueOf lets the same code take a
            // value whose getter does not return a String.
            statement.append(AND_TOKEN + T_TS_TRADE_STATUS_ID + " = '"
                + String.valueOf(filter.getTradeStatus()).replace("'", "''") + "' ");
        }

        // A null id is skipped here, and that check must come first because Long.toString below
        // unboxes the value.
        if (filter.getTradeId() != null && !"".equals(filter.getTradeId())) {
            // Long.toString renders the id as plain decimal digits, so 42 becomes "42", and a
            // numeric id can then be matched with LIKE in the same way as the text fields.
            statement.append(AND_TOKEN + T_TRADE_ID + " LIKE '" +
                prepareFilterForOracleDB(Long.toString(filter.getTradeId())) + "' ");
        }

        // The party, direction, instrument and book filters all follow one shape: a LIKE against
        // the column, with the value first passed through prepareFilterForOracleDB. Each one adds
        // at most one condition.
        if (filter.getInternalParty() != null && !"".equals(filter.getInternalParty())) {
            statement.append(AND_TOKEN + T_PBU_INT_PARTY_BUS_ID + " LIKE '" + prepareFilterForOracleDB(filter.getInternalParty()) + "' ");
        }
        // These checks are independent, so several filled-in fields are combined with AND. For
        // example, an internal party plus a book gives two conditions, and a row must satisfy
        // both.
        if (filter.getBuyOrSell() != null && !"".equals(filter.getBuyOrSell())) {
            statement.append(AND_TOKEN + T_BUY_OR_SELL + " LIKE '" + prepareFilterForOracleDB(filter.getBuyOrSell()) + "' ");
        }
        if (filter.getInstrument() != null && !"".equals(filter.getInstrument())) {
            // The trailing space after the closing quote keeps this condition apart from whatever
            // AND_TOKEN condition is appended next.
            statement.append(AND_TOKEN + T_I_INSTRUMENT_ID + " LIKE '" + prepareFilterForOracleDB(filter.getInstrument()) + "' ");
        }

        // Counterparty goes through the same preparation as the internal party above, so both
        // party filters take their input in the same form.
        if (filter.getCounterparty() != null && !"".equals(filter.getCounterparty())) {
            statement.append(AND_TOKEN + T_PBU_EXT_PARTY_BUS_ID + " LIKE '" + prepareFilterForOracleDB(filter.getCounterparty()) + "' ");
        }
        // The book filter is the last of the LIKE comparisons; the checks after it switch to exact
        // equality.
        if (filter.getBookId() != null && !"".equals(filter.getBookId())) {
            statement.append(AND_TOKEN + T_BO_BOOK_ID + " LIKE '" + prepareFilterForOracleDB(filter.getBookId()) + "' ");
        }
        // From here on, columns are compared with = and values are quoted by doubling their quotes
        // rather than prepared. The input must therefore equal the stored value in full, and a
        // partial code matches nothing.
        if (filter.getEventCode() != null && !"".equals(filter.getEventCode())) {
            statement.append(AND_TOKEN + T_ACC_EVENT_TYPE_CODE + " = '"
                + String.valueOf(filter.getEventCode()).replace("'", "''") + "' ");
        }
        // A trader id goes in as a quoted literal even when its getter returns a number, because
        // String.valueOf renders it as text first.
        if (filter.getTrader() != null && !"".equals(filter.getTrader())) {
            statement.append(AND_TOKEN + T_PE_TRADER_ID + " = '"
                + String.valueOf(filter.getTrader()).replace("'", "''") + "' ");
        }
        // This is the last condition appended. Because every check joins with AND, the order of
        // the checks changes only the text of the statement, not the rows it returns.
        if (filter.getAccEventId() != null && !"".equals(filter.getAccEventId())) {
            statement.append(AND_TOKEN + T_ACC_EVENT_ID + " = '"
                + String.valueOf(filter.getAccEventId()).replace("'", "''") + "' ");
        }

        // The complete statement, with its literal values included, is written to the debug log
        // before it is returned.
        logger.debug("getFilteredSumBalancesQuerySqlStatement statement: " + statement);
        // The exit trace is written only after the full statement has been logged, so both lines
        // appear together for each call.
        logger.debug("getFilteredSumBalancesQuerySqlStatement <exit>");

        // we return the string representation of the statement.
        return statement.toString();
    }

}
