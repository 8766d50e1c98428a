/*
 * Holds SQL text fragments and a large set of label strings for building prepared statements over
 * trades, trade status, accounting event types, persons and instrument legs, plus one helper that
 * turns a user filter into a SQL pattern. Nothing here runs a query. The labels are plain static
 * strings whose text mostly repeats the field name, grouped by prefix: T_ for trade fields and IL_
 * for instrument leg fields. The only shared state is these static fields, and no method depends
 * on calls being made in any order.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;

/**
 * This class contains static labels and methods for prepared statements.
 * 
 */
public class TradesSQLUtils
{
    /**
     * Padded with a space on both sides so it can be concatenated directly between a table
     * expression and a condition without the words running together. Being protected, it is
     * visible only within this package and to subclasses.
     */
    protected static String WHERE_TOKEN = " WHERE ";

    /**
     * Uses the same padding as WHERE_TOKEN and goes between two conditions. For example, "A = ?" +
     * AND_TOKEN + "B = ?" gives "A = ? AND B = ?".
     */
    protected static String AND_TOKEN = " AND ";

    /**
     * Has only a trailing space because it starts a statement. SELECT_KEYWORD + "X" yields "SELECT
     * X".
     */
    protected static String SELECT_KEYWORD = "SELECT ";

    // TS_TRADE_STATUS TTS
    public static String TS_TRADE_STATUS_CLICODE = "TS_TRADE_STATUS_CLICODE";

    /**
     * Like the other public labels in this class, this is static but not final. Any code can
     * reassign it at run time, and every later reader of the field in the same loaded class then
     * sees the new text.
     */
    public static String TS_TRADE_STATUS_ID = "TS_TRADE_STATUS_ID";

    /**
     * Has no table prefix, unlike the other labels in this group, so its text is just DESCRIPTION.
     */
    public static String DESCRIPTION = "DESCRIPTION";

    // ACC_EVENT_TYPE AET
    public static String AET_ACC_EVENT_TYPE_ID = "AET_ACC_EVENT_TYPE_ID";

    /**
     * The id label and the name label are separate strings, and neither is derived from the other.
     */
    public static String AET_ACC_EVENT_TYPE_NAME = "AET_ACC_EVENT_TYPE_NAME";

    // Person
    public static String PE_PERSON_ID = "PE_PERSON_ID";

    public static String PE_FIRST_NAME = "PE_FIRST_NAME";

    /**
     * The first and last name are kept as two labels. Anything combining them into one value must
     * concatenate the two itself.
     */
    public static String PE_LAST_NAME = "PE_LAST_NAME";

    // ////////////////////////////
    // Accounting Trade T_***
    // ////////////////////////////

    public static String T_FDR_TRAN_NO = "T_FDR_TRAN_NO";
    

    // Trade status
    public static String T_TS_TRADE_STATUS_ID = "T_TS_TRADE_STATUS_ID";

    /**
     * From here the trade labels mostly carry text identical to their field name, so the constant
     * and the literal string are interchangeable unless the field is reassigned.
     */
    public static String T_TRADE_ID = "T_TRADE_ID";

    public static String T_TRADE_DATE = "T_TRADE_DATE";

    // Internal PartyBusiness
    public static String T_PBU_INT_PARTY_BUS_ID = "T_PBU_INT_PARTY_BUS_ID";

    public static String T_BUY_OR_SELL = "T_BUY_OR_SELL";

    // Instrument
    public static String T_I_INSTRUMENT_ID = "T_I_INSTRUMENT_ID";
    
    /**
     * Its text is I_INSTR_CLICODE, without the T_ prefix its field name carries. Code that needs
     * this exact text should use the constant rather than rebuild it from the name.
     */
    public static String T_I_INSTR_CLICODE = "I_INSTR_CLICODE";

    // CounterPartyBusiness
    public static String T_PBU_EXT_PARTY_BUS_ID = "T_PBU_EXT_PARTY_BUS_ID";

    /**
     * The book id label is independent of T_BO_REPO_UNDER_BOOK_ID further down. The two strings
     * differ and are not interchangeable.
     */
    public static String T_BO_BOOK_ID = "T_BO_BOOK_ID";

    // Accounting Event Type
    public static String T_ACC_EVENT_TYPE_CODE = "T_ACC_EVENT_TYPE_CODE";

    // Trader
    public static String T_PE_TRADER_ID = "T_PE_TRADER_ID";

    /**
     * Sits outside the T_ prefix and has different text from T_QUANTITY. Swapping one for the
     * other changes which label a statement refers to.
     */
    public static String QUANTIY = "QUANTIY";

    /**
     * Distinct from both T_PRICE and T_PRICE2. These are three separate strings with no link
     * between them.
     */
    public static String PRICE_RATE = "PRICE_RATE";

    /**
     * The version number label is separate from T_SOURCE_VER_NO and T_ALT_SOURCE_VER_NO. Each has
     * its own text.
     */
    public static String T_FDR_VER_NO = "T_FDR_VER_NO";

    public static String T_ACC_EVENT_ID = "T_ACC_EVENT_ID";

    public static String T_SI_SOURCE_SYS_INST_ID = "T_SI_SOURCE_SYS_INST_ID";

    public static String T_AG_AGREEMENT_ID = "T_AG_AGREEMENT_ID";

    public static String T_SI_ALT_SOURCE_SYS_INST_ID = "T_SI_ALT_SOURCE_SYS_INST_ID";

    public static String T_SI_ROUTER_SYS_INST_ID = "T_SI_ROUTER_SYS_INST_ID";

    public static String T_TAT_ASSET_TYPE_ID = "T_TAT_ASSET_TYPE_ID";

    public static String T_ROUTER_TRAN_NO = "T_ROUTER_TRAN_NO";

    public static String T_PE_SALESMAN_ID = "T_PE_SALESMAN_ID";

    public static String T_CU_SETTLE_CURRENCY_ID = "T_CU_SETTLE_CURRENCY_ID";

    public static String T_ROLLED_TRAN_NO = "T_ROLLED_TRAN_NO";

    public static String T_PREV_SOURCE_TRAN_NO = "T_PREV_SOURCE_TRAN_NO";

    public static String T_CAPLET_ID = "T_CAPLET_ID";

    public static String T_TC_CAPACITY_ID = "T_TC_CAPACITY_ID";

    public static String T_ALT_SOURCE_TRAN_NO1 = "T_ALT_SOURCE_TRAN_NO1";

    /**
     * T_SOURCE_TRAN_NO, T_ALT_SOURCE_TRAN_NO1, T_ALT_SOURCE_TRAN_NO2, T_ROUTER_TRAN_NO and
     * T_ROLLED_TRAN_NO are five separate labels. Their numeric suffixes are part of the string
     * itself.
     */
    public static String T_SOURCE_TRAN_NO = "T_SOURCE_TRAN_NO";

    public static String T_ALT_SOURCE_TRAN_NO2 = "T_ALT_SOURCE_TRAN_NO2";

    public static String T_PBU_BROKER_PARTY_BUS_ID = "T_PBU_BROKER_PARTY_BUS_ID";

    public static String T_PBA_ACCOUNT_ID = "T_PBA_ACCOUNT_ID";

    public static String T_ALT_SOURCE_VER_NO = "T_ALT_SOURCE_VER_NO";

    public static String T_CU_COUPON_CURRENCY_ID = "T_CU_COUPON_CURRENCY_ID";

    public static String T_CU_COUPON_SETTLE_CURR_ID = "T_CU_COUPON_SETTLE_CURR_ID";

    public static String T_PRICE = "T_PRICE";

    public static String T_QUANTITY = "T_QUANTITY";

    public static String T_STR_STRATEGY_ID = "T_STR_STRATEGY_ID";

    public static String T_RE_REGION_ID = "T_RE_REGION_ID";

    public static String T_CU_BROKERAGE_CURR_ID = "T_CU_BROKERAGE_CURR_ID";

    public static String T_CH_CHANNEL_ID = "T_CH_CHANNEL_ID";

    public static String T_IS_NETTABLE = "T_IS_NETTABLE";

    public static String T_HISTORIC_COST = "T_HISTORIC_COST";

    public static String T_PRICE2 = "T_PRICE2";

    public static String T_TICKET_REFERENCE = "T_TICKET_REFERENCE";

    /**
     * The settle, value and accounting date labels that follow are independent strings. Their
     * order of declaration has no effect on their text.
     */
    public static String T_SETTLE_DATE = "T_SETTLE_DATE";

    public static String T_VALUE_DATE = "T_VALUE_DATE";

    public static String T_ACCOUNTING_DATE = "T_ACCOUNTING_DATE";

    public static String T_FIRST_VALUATION_DATE = "T_FIRST_VALUATION_DATE";

    public static String T_FREE_DELIVERY_OR_DVP = "T_FREE_DELIVERY_OR_DVP";

    public static String T_BO_REPO_UNDER_BOOK_ID = "T_BO_REPO_UNDER_BOOK_ID";

    public static String T_IBT_INTERBOOK_TYPE_ID = "T_IBT_INTERBOOK_TYPE_ID";

    public static String T_SETTLE_EXCHANGE_RATE = "T_SETTLE_EXCHANGE_RATE";

    public static String T_INITIAL_CASH_ACCRUED = "T_INITIAL_CASH_ACCRUED";

    public static String T_DAY1_NPV = "T_DAY1_NPV";

    public static String T_CU_ALT_CURR_ID = "T_CU_ALT_CURR_ID";

    public static String T_MATCHING_TICKET_REF = "T_MATCHING_TICKET_REF";

    public static String T_CU_ALT_CURR_EXCH_RATE = "T_CU_ALT_CURR_EXCH_RATE";

    public static String T_POSITION_AFFECTED = "T_POSITION_AFFECTED";

    public static String T_DATE_POSITION_AFFECTED = "T_DATE_POSITION_AFFECTED";

    public static String T_BROKER_COMMISSION_RATE = "T_BROKER_COMMISSION_RATE";

    public static String T_DAYS_ACCRUED = "T_DAYS_ACCRUED";

    public static String T_TICKET_REFERENCE_TYPE = "T_TICKET_REFERENCE_TYPE";

    public static String T_FEE = "T_FEE";

    public static String T_NOSTRO_US = "T_NOSTRO_US";

    public static String T_ORIGINAL_FACE = "T_ORIGINAL_FACE";

    public static String T_POOL_NUMBER = "T_POOL_NUMBER";

    public static String T_SETTLE_EXCH_RATE_CONV = "T_SETTLE_EXCH_RATE_CONV";

    public static String T_POOL_COUPON = "T_POOL_COUPON";

    public static String T_BROKERAGE_AMOUNT = "T_BROKERAGE_AMOUNT";

    public static String T_HAIRCUT = "T_HAIRCUT";

    public static String T_ERROR_FLAG = "T_ERROR_FLAG";

    public static String T_INPUT_BY = "T_INPUT_BY";

    public static String T_DEPOT_US = "T_DEPOT_US";

    public static String T_NOSTRO_CPTY = "T_NOSTRO_CPTY";

    public static String T_AUTH_BY = "T_AUTH_BY";

    public static String T_STAMP_DUTY = "T_STAMP_DUTY";

    public static String T_ROLLED_INTEREST_AMT = "T_ROLLED_INTEREST_AMT";

    public static String T_DEPOT_CPTY = "T_DEPOT_CPTY";

    public static String T_REINVESTED_COUPON_AMT = "T_REINVESTED_COUPON_AMT";

    /**
     * The EXP_ settle amount labels come in four variants: total, coupon, coupon cap and clean.
     * Each variant is its own string.
     */
    public static String T_EXP_TOTAL_SETTLE_AMOUNT = "T_EXP_TOTAL_SETTLE_AMOUNT";

    public static String T_REINVEST_COUPON_RATE = "T_REINVEST_COUPON_RATE";

    public static String T_AUTH_STATUS = "T_AUTH_STATUS";

    public static String T_NOSTRO_US2 = "T_NOSTRO_US2";

    public static String T_INPUT_TIME = "T_INPUT_TIME";

    public static String T_TRADERS_NOTES = "T_TRADERS_NOTES";

    public static String T_NOSTRO_US_ACCOUNT_NO = "T_NOSTRO_US_ACCOUNT_NO";

    public static String T_RULE_IDENT = "T_RULE_IDENT";

    public static String T_NOSTRO_US_ACCOUNT_NO2 = "T_NOSTRO_US_ACCOUNT_NO2";

    public static String T_YIELD = "T_YIELD";

    public static String T_DEPOT_US2 = "T_DEPOT_US2";

    public static String T_PURC_COUPON_CAPITAL_AMT = "T_PURC_COUPON_CAPITAL_AMT";

    public static String T_DEPOT_US_ACCOUNT_NO = "T_DEPOT_US_ACCOUNT_NO";

    public static String T_SOURCE_INPUT_TIME = "T_SOURCE_INPUT_TIME";

    public static String T_CLIENT_TEXT1 = "T_CLIENT_TEXT1";

    public static String T_DEPOT_US_ACCOUNT_NO2 = "T_DEPOT_US_ACCOUNT_NO2";

    public static String T_CLIENT_TEXT2 = "T_CLIENT_TEXT2";

    public static String T_CLIENT_TEXT3 = "T_CLIENT_TEXT3";

    public static String T_SETTLE_STATUS3 = "T_SETTLE_STATUS3";

    public static String T_SETTLE_STATUS4 = "T_SETTLE_STATUS4";

    /**
     * The client amount labels are numbered 1 to 3, and the number is part of the text. For
     * example, T_CLIENT_AMOUNT2 holds "T_CLIENT_AMOUNT2".
     */
    public static String T_CLIENT_AMOUNT1 = "T_CLIENT_AMOUNT1";

    public static String T_CLIENT_AMOUNT2 = "T_CLIENT_AMOUNT2";

    public static String T_CLIENT_AMOUNT3 = "T_CLIENT_AMOUNT3";

    public static String T_INTERIM_INTEREST = "T_INTERIM_INTEREST";

    /**
     * The client date labels follow the same numbering, 1 to 3, as the client text and client
     * amount labels.
     */
    public static String T_CLIENT_DATE1 = "T_CLIENT_DATE1";

    public static String T_CLIENT_DATE2 = "T_CLIENT_DATE2";

    public static String T_CLIENT_DATE3 = "T_CLIENT_DATE3";

    public static String T_SOURCE_VER_NO = "T_SOURCE_VER_NO";

    public static String T_TRADE_CLASS_CODE = "T_TRADE_CLASS_CODE";

    public static String T_MARGIN_RENDER = "T_MARGIN_RENDER";

    public static String T_HEDGE_TICKET = "T_HEDGE_TICKET";

    public static String T_EXP_COUPON_SETTLE_AMOUNT = "T_EXP_COUPON_SETTLE_AMOUNT";

    public static String T_PARENT_TRADE = "T_PARENT_TRADE";

    public static String T_EXP_COUPON_CAP_SETTLE_AMT = "T_EXP_COUPON_CAP_SETTLE_AMT";

    public static String T_HEDGE_IND = "T_HEDGE_IND";

    public static String T_BACK_TO_BACK_IND = "T_BACK_TO_BACK_IND";

    public static String T_EXP_CLEAN_SETTLE_AMOUNT = "T_EXP_CLEAN_SETTLE_AMOUNT";

    /**
     * The settle status labels run from 1 to 4, and a separate unnumbered T_SETTLE_STATUS appears
     * further down. Declaring them out of order does not affect their values.
     */
    public static String T_SETTLE_STATUS1 = "T_SETTLE_STATUS1";

    public static String T_TREUHAND_IND = "T_TREUHAND_IND";

    public static String T_SETTLE_STATUS2 = "T_SETTLE_STATUS2";

    public static String T_TRADE_EVENT_IND = "T_TRADE_EVENT_IND";

    public static String T_SECURED_IND = "T_SECURED_IND";

    public static String T_FREE_FORMAT_ADJ = "T_FREE_FORMAT_ADJ";

    public static String T_COVER_RATE = "T_COVER_RATE";

    public static String T_ACCT_1_ADJ_CLASS = "T_ACCT_1_ADJ_CLASS";

    public static String T_ACCT_2_ADJ_CLASS = "T_ACCT_2_ADJ_CLASS";

    public static String T_CLEAN_CONSID = "T_CLEAN_CONSID";

    public static String T_CAPITALISED_IND = "T_CAPITALISED_IND";

    public static String T_TOTAL_CONSID = "T_TOTAL_CONSID";

    public static String T_INTERNAL_FUNDING_IND = "T_INTERNAL_FUNDING_IND";

    public static String T_DISC_PREMIUM_AMOUNT = "T_DISC_PREMIUM_AMOUNT";

    public static String T_PURPOSE = "T_PURPOSE";

    public static String T_REPO_OPEN_IND = "T_REPO_OPEN_IND";

    public static String T_SOURCE_CANCEL_TIME = "T_SOURCE_CANCEL_TIME";

    public static String T_COUPON_PAYBACK_IND = "T_COUPON_PAYBACK_IND";

    public static String T_SEQUENCE_NO = "T_SEQUENCE_NO";

    public static String T_MATCH_FUND_IND = "T_MATCH_FUND_IND";

    /**
     * The indicator labels run from 1 to 10. Each suffix is spelled out in its string, so
     * T_INDICATOR10 holds "T_INDICATOR10", not "T_INDICATOR1" followed by "0".
     */
    public static String T_INDICATOR1 = "T_INDICATOR1";

    public static String T_SALES_CREDIT_AMOUNT = "T_SALES_CREDIT_AMOUNT";

    public static String T_FEE_CALC_METHOD = "T_FEE_CALC_METHOD";

    public static String T_INDICATOR2 = "T_INDICATOR2";

    public static String T_INDICATOR3 = "T_INDICATOR3";

    public static String T_INDICATOR4 = "T_INDICATOR4";

    public static String T_INDICATOR5 = "T_INDICATOR5";

    public static String T_INDICATOR6 = "T_INDICATOR6";

    public static String T_INDICATOR7 = "T_INDICATOR7";

    public static String T_INDICATOR8 = "T_INDICATOR8";

    public static String T_INDICATOR9 = "T_INDICATOR9";

    public static String T_INDICATOR10 = "T_INDICATOR10";

    public static String T_STRATEGY_DESCRIPTION = "T_STRATEGY_DESCRIPTION";

    /**
     * The charge type id labels, numbered 1 to 10, are interleaved with other fields in
     * declaration order. Each one pairs by number with a T_CHARGE_AMOUNT label below.
     */
    public static String T_CT_CHARGE_TYPE_ID1 = "T_CT_CHARGE_TYPE_ID1";

    public static String T_SOURCE_ENTITY_CODE = "T_SOURCE_ENTITY_CODE";

    public static String T_CT_CHARGE_TYPE_ID2 = "T_CT_CHARGE_TYPE_ID2";

    public static String T_CT_CHARGE_TYPE_ID3 = "T_CT_CHARGE_TYPE_ID3";

    public static String T_CT_CHARGE_TYPE_ID4 = "T_CT_CHARGE_TYPE_ID4";

    public static String T_CT_CHARGE_TYPE_ID5 = "T_CT_CHARGE_TYPE_ID5";

    public static String T_CT_CHARGE_TYPE_ID6 = "T_CT_CHARGE_TYPE_ID6";

    public static String T_CT_CHARGE_TYPE_ID7 = "T_CT_CHARGE_TYPE_ID7";

    public static String T_SWAP_POINTS = "T_SWAP_POINTS";

    public static String T_CT_CHARGE_TYPE_ID8 = "T_CT_CHARGE_TYPE_ID8";

    public static String T_CT_CHARGE_TYPE_ID9 = "T_CT_CHARGE_TYPE_ID9";

    public static String T_SWAP_POINTS_BASIS1 = "T_SWAP_POINTS_BASIS1";

    public static String T_CT_CHARGE_TYPE_ID10 = "T_CT_CHARGE_TYPE_ID10";

    public static String T_SWAP_POINTS_BASIS2 = "T_SWAP_POINTS_BASIS2";

    /**
     * The charge amount labels, numbered 1 to 10, match the charge type id labels by suffix.
     */
    public static String T_CHARGE_AMOUNT1 = "T_CHARGE_AMOUNT1";

    public static String T_CHARGE_AMOUNT2 = "T_CHARGE_AMOUNT2";

    public static String T_CHARGE_AMOUNT3 = "T_CHARGE_AMOUNT3";

    public static String T_CHARGE_AMOUNT4 = "T_CHARGE_AMOUNT4";

    public static String T_CHARGE_AMOUNT5 = "T_CHARGE_AMOUNT5";

    public static String T_CHARGE_AMOUNT6 = "T_CHARGE_AMOUNT6";

    public static String T_CHARGE_AMOUNT7 = "T_CHARGE_AMOUNT7";

    public static String T_CHARGE_AMOUNT8 = "T_CHARGE_AMOUNT8";

    public static String T_CHARGE_AMOUNT9 = "T_CHARGE_AMOUNT9";

    public static String T_CHARGE_AMOUNT10 = "T_CHARGE_AMOUNT10";

    public static String T_REBATE_AMOUNT = "T_REBATE_AMOUNT";

    public static String T_SETTLE_STATUS = "T_SETTLE_STATUS";

    /**
     * Carries no T_ prefix although it is declared among the trade labels.
     */
    public static String LPG_ID = "LPG_ID";

    public static String T_CX_COMPLEXITY_TYPE_ID = "T_CX_COMPLEXITY_TYPE_ID";

    public static String T_EVENT_CANCEL_DATE = "T_EVENT_CANCEL_DATE";

    public static String T_SUB_EVENT = "T_SUB_EVENT";

    public static String T_AD_ADDRESS_ID = "T_AD_ADDRESS_ID";

    public static String T_TAX_CODE_ID = "T_TAX_CODE_ID";

    // ////////////////////////////
    // Instrument Leg IL_***
    // ////////////////////////////

    public static String IL_CA_CALENDAR_NAME = "IL_CA_CALENDAR_NAME";

    /**
     * The instrument leg labels from here on carry the IL_ prefix in both their name and their
     * text.
     */
    public static String IL_REPO_PRICE = "IL_REPO_PRICE";

    public static String IL_FLOAT_SPREAD = "IL_FLOAT_SPREAD";

    public static String IL_RESET_PERIOD = "IL_RESET_PERIOD";

    public static String IL_PAYMENT_PERIOD = "IL_PAYMENT_PERIOD";

    public static String IL_PAYMENT_PERIOD_TYPE = "IL_PAYMENT_PERIOD_TYPE";

    public static String IL_INDEX_TENOR = "IL_INDEX_TENOR";

    public static String IL_INDEX_SOURCE = "IL_INDEX_SOURCE";

    public static String IL_CLIENT_TEXT1 = "IL_CLIENT_TEXT1";

    public static String IL_CLIENT_TEXT2 = "IL_CLIENT_TEXT2";

    public static String IL_CLIENT_AMOUNT1 = "IL_CLIENT_AMOUNT1";

    public static String IL_CLIENT_AMOUNT2 = "IL_CLIENT_AMOUNT2";

    public static String IL_INPUT_TIME = "IL_INPUT_TIME";

    public static String IL_CLIENT_DATE1 = "IL_CLIENT_DATE1";

    public static String IL_CLIENT_DATE2 = "IL_CLIENT_DATE2";

    public static String IL_CLIENT_AMOUNT3 = "IL_CLIENT_AMOUNT3";

    public static String IL_REPO_DIRTY_PRICE = "IL_REPO_DIRTY_PRICE";

    public static String IL_INTERNAL_RATE = "IL_INTERNAL_RATE";

    /**
     * The leg id and the leg instrument id are separate labels. IL_I_INSTRUMENT_ID is also
     * distinct from the trade's T_I_INSTRUMENT_ID.
     */
    public static String IL_INSTR_LEG_ID = "IL_INSTR_LEG_ID";

    public static String IL_I_INSTRUMENT_ID = "IL_I_INSTRUMENT_ID";

    public static String IL_CU_CURRENCY_ID = "IL_CU_CURRENCY_ID";

    public static String IL_DCB_DAYCOUNT_BASIS_ID = "IL_DCB_DAYCOUNT_BASIS_ID";

    public static String IL_RATE_TYPE = "IL_RATE_TYPE";

    public static String IL_PAY_OR_RECEIVE = "IL_PAY_OR_RECEIVE";

    public static String IL_START_DATE = "IL_START_DATE";

    public static String IL_NEXT_RESET_DATE = "IL_NEXT_RESET_DATE";

    public static String IL_LAST_RESET_DATE = "IL_LAST_RESET_DATE";

    public static String IL_MATURITY_DATE = "IL_MATURITY_DATE";

    public static String IL_PRINCIPAL = "IL_PRINCIPAL";

    public static String IL_FIRST_RESET_DATE = "IL_FIRST_RESET_DATE";

    public static String IL_RATE = "IL_RATE";

    public static String IL_SPOT_RATE = "IL_SPOT_RATE";

    public static String IL_REPO_CASH = "IL_REPO_CASH";

    public static String IL_FIRST_INTEREST_PAY_DATE = "IL_FIRST_INTEREST_PAY_DATE";

    public static String IL_FIRST_PRINCIPAL_PAY_DATE = "IL_FIRST_PRINCIPAL_PAY_DATE";

    public static String IL_INT_PERIOD_DAY = "IL_INT_PERIOD_DAY";

    public static String IL_INTEREST_PERIOD = "IL_INTEREST_PERIOD";

    public static String IL_INTEREST_TYPE = "IL_INTEREST_TYPE";

    public static String IL_PRINCIPAL_CF_TYPE = "IL_PRINCIPAL_CF_TYPE";

    /**
     * Declared next to IL_PRINCIPAL_CF_TYPE but without the IL_ prefix, so the two constants hold
     * different text.
     */
    public static String PRINCIPAL_CF_TYPE = "PRINCIPAL_CF_TYPE";

    public static String IL_PRINCIPAL_PERIOD_DAY = "IL_PRINCIPAL_PERIOD_DAY";

    public static String IL_TOTAL_INTEREST_PAYMENTS = "IL_TOTAL_INTEREST_PAYMENTS";

    public static String IL_TOTAL_PRINCIPAL_PAYMENTS = "IL_TOTAL_PRINCIPAL_PAYMENTS";

    public static String IL_USE_PROFILE = "IL_USE_PROFILE";

    /**
     * Without the IL_ prefix, this differs from IL_USE_PROFILE, which is declared just above it.
     */
    public static String USE_PROFILE = "USE_PROFILE";

    public static String IL_AMORTISATION_AMOUNT = "IL_AMORTISATION_AMOUNT";

    /**
     * Turns a user-entered filter into a pattern that uses "%", the multi-character wildcard of
     * SQL LIKE. Null, empty or whitespace-only input becomes "%". Otherwise every "*" becomes "%",
     * and all other characters, including any "%" or "_" already present, pass through untouched.
     * Only the emptiness check trims; the returned text keeps the caller's original spacing.
     */
    protected static String prepareFilterForOracleDB(String filter)
    {
        // an empty filter matches everything
        if (filter == null || "".equals(filter.trim()))
        {
            // Examples: null, "" or "   " all become "%". The blank check runs before the
            // replacement, so a lone "*" does not count as blank; it reaches the replace step and
            // also ends up as "%".
            filter = "%";
        }
        // replace the '*' with '%'
        filter = filter.replace("*", "%");
        // String.replace swaps every literal occurrence, not just the first, and does not use
        // regular expressions. For example, "AB*C*" becomes "AB%C%", and " x " stays " x ".
        return filter;
    }

}
