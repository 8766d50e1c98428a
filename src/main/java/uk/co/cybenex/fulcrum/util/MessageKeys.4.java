package uk.co.cybenex.fulcrum.util;

/**
 * Constants in an interface are implicitly public, static and final, and each value here is a
 * compile-time constant string. The Java compiler copies such values into every class that uses
 * them, so after a value changes, each class that refers to it must be recompiled or it keeps the
 * old key. Each value is a dotted key rather than display text, and any lookup by key matches on
 * the value, not on the constant name. No two constants in this interface share a value. The
 * compiler does not check this, so a copied line with only the name changed would make two labels
 * resolve to the same text. Any class that implements this interface can use the names
 * unqualified.
 */
public interface MessageKeys
{
    //
    //Sum Balances Generic
    //
    public static final String SUM_BALANCES_LIST_JRNL_REFERENCE_5 = "sum.balances.list.jrnl.reference5";
    /**
     * Reference keys here run from 5 to 10, while the segment keys below run from 1 to 10. The two
     * runs are numbered separately, so reference6 does not pair with segment6.
     */
    public static final String SUM_BALANCES_LIST_JRNL_REFERENCE_6 = "sum.balances.list.jrnl.reference6";
    public static final String SUM_BALANCES_LIST_JRNL_REFERENCE_7 = "sum.balances.list.jrnl.reference7";
    public static final String SUM_BALANCES_LIST_JRNL_REFERENCE_8 = "sum.balances.list.jrnl.reference8";
    public static final String SUM_BALANCES_LIST_JRNL_REFERENCE_9 = "sum.balances.list.jrnl.reference9";
    public static final String SUM_BALANCES_LIST_JRNL_REFERENCE_10 = "sum.balances.list.jrnl.reference10";
    public static final String SUM_BALANCES_LIST_JRNL_SOURCE_ID = "sum.balances.list.jrnl.source.id";
    public static final String SUM_BALANCES_LIST_JRNL_STATUS = "sum.balances.list.jrnl.status";
    /**
     * In the segment keys 1 to 10, the digit at the end of each name always equals the digit at
     * the end of its value. Keep that true when adding a segment, because a key built by appending
     * an index to the shared prefix only matches if it holds.
     */
    public static final String SUM_BALANCES_USE_FAK_SEGMENT1 = "sum.balances.use.fak.segment1";
    public static final String SUM_BALANCES_USE_FAK_SEGMENT2 = "sum.balances.use.fak.segment2";
    public static final String SUM_BALANCES_USE_FAK_SEGMENT3 = "sum.balances.use.fak.segment3";
    public static final String SUM_BALANCES_USE_FAK_SEGMENT4 = "sum.balances.use.fak.segment4";
    public static final String SUM_BALANCES_USE_FAK_SEGMENT5 = "sum.balances.use.fak.segment5";
    public static final String SUM_BALANCES_USE_FAK_SEGMENT6 = "sum.balances.use.fak.segment6";
    public static final String SUM_BALANCES_USE_FAK_SEGMENT7 = "sum.balances.use.fak.segment7";
    public static final String SUM_BALANCES_USE_FAK_SEGMENT8 = "sum.balances.use.fak.segment8";
    public static final String SUM_BALANCES_USE_FAK_SEGMENT9 = "sum.balances.use.fak.segment9";
    public static final String SUM_BALANCES_USE_FAK_SEGMENT10 = "sum.balances.use.fak.segment10";

    //
    //Detailed Balances Generic
    //
    public static final String DET_BALANCES_LIST_EBA_ATTRIBUTE1 = "det.balances.list.eba.attribute1";
    /**
     * List keys spell the suffix out as attribute, while the use and link type keys below shorten
     * it to attr. For index 2 the value is therefore det.balances.list.eba.attribute2 here but
     * det.balances.use.eba.attr2 in the use key. A lookup that swaps one prefix for the other
     * without changing the suffix finds nothing.
     */
    public static final String DET_BALANCES_LIST_EBA_ATTRIBUTE2 = "det.balances.list.eba.attribute2";
    public static final String DET_BALANCES_LIST_EBA_ATTRIBUTE3 = "det.balances.list.eba.attribute3";
    public static final String DET_BALANCES_LIST_EBA_ATTRIBUTE4 = "det.balances.list.eba.attribute4";
    public static final String DET_BALANCES_LIST_EBA_ATTRIBUTE5 = "det.balances.list.eba.attribute5";
    /**
     * Each index from 1 to 5 has three keys: a list key above, this use key, and a link type key
     * below. Give a new index all three, with the same digit in each, so the three runs stay
     * aligned.
     */
    public static final String DET_BALANCES_USE_EBA_ATTR1 = "det.balances.use.eba.attr1";
    public static final String DET_BALANCES_USE_EBA_ATTR2 = "det.balances.use.eba.attr2";
    public static final String DET_BALANCES_USE_EBA_ATTR3 = "det.balances.use.eba.attr3";
    public static final String DET_BALANCES_USE_EBA_ATTR4 = "det.balances.use.eba.attr4";
    public static final String DET_BALANCES_USE_EBA_ATTR5 = "det.balances.use.eba.attr5";
    public static final String DET_BALANCES_EBA_ATTR1_LINK_TYPE = "det.balances.eba.attr1.link.type";
    public static final String DET_BALANCES_EBA_ATTR2_LINK_TYPE = "det.balances.eba.attr2.link.type";
    public static final String DET_BALANCES_EBA_ATTR3_LINK_TYPE = "det.balances.eba.attr3.link.type";
    public static final String DET_BALANCES_EBA_ATTR4_LINK_TYPE = "det.balances.eba.attr4.link.type";
    public static final String DET_BALANCES_EBA_ATTR5_LINK_TYPE = "det.balances.eba.attr5.link.type";

    //
    //Trades Search
    //
    public static final String TRADES_SEARCH_TRAN_NUMBER = "trades.search.tran.number";
    /**
     * Search keys repeat most list suffixes under the trades.search. prefix. The same field can
     * therefore carry different text on the search form and in the list, and changing one key
     * leaves the other untouched.
     */
    public static final String TRADES_SEARCH_TRADE_STATUS = "trades.search.trade.status";
    public static final String TRADES_SEARCH_TRADE_ID = "trades.search.trade.id";
    public static final String TRADES_SEARCH_TRADE_DATE = "trades.search.trade.date";
    public static final String TRADES_SEARCH_INTERNAL_PARTY = "trades.search.internal.party";
    public static final String TRADES_SEARCH_BUY_OR_SELL = "trades.search.buy.or.sell";
    public static final String TRADES_SEARCH_INSTRUMENT = "trades.search.instrument";
    public static final String TRADES_SEARCH_COUNTERPARTY = "trades.search.counterparty";
    public static final String TRADES_SEARCH_BOOK_ID = "trades.search.book.id";
    public static final String TRADES_SEARCH_EVENT_CODE = "trades.search.event.code";
    public static final String TRADES_SEARCH_TRADER = "trades.search.trader";
    /**
     * Only the search group has this key; no list or long list key pairs with it.
     */
    public static final String TRADES_SEARCH_SUBMIT_SEARCH = "trades.search.submit.search";

    //
    //Trades List
    //
    public static final String TRADES_LIST_TRAN_NUMBER = "trades.list.tran.number";
    public static final String TRADES_LIST_TRADE_STATUS = "trades.list.trade.status";
    public static final String TRADES_LIST_TRADE_ID = "trades.list.trade.id";
    public static final String TRADES_LIST_TRADE_DATE = "trades.list.trade.date";
    public static final String TRADES_LIST_INTERNAL_PARTY = "trades.list.internal.party";
    public static final String TRADES_LIST_BUY_OR_SELL = "trades.list.buy.or.sell";
    /**
     * Quantity and the price rate key below exist only in the list group, not in the search group
     * above.
     */
    public static final String TRADES_LIST_QUANTITY = "trades.list.quantity";
    public static final String TRADES_LIST_INSTRUMENT = "trades.list.instrument";
    /**
     * Lookup goes by the value, which reads price.rate. Callers compile against the constant name,
     * so renaming the constant changes the callers but not the key.
     */
    public static final String TRADES_LIST_PRAICE_RATE = "trades.list.price.rate";
    public static final String TRADES_LIST_COUNTERPARTY = "trades.list.counterparty";
    public static final String TRADES_LIST_BOOK_ID = "trades.list.book.id";
    public static final String TRADES_LIST_EVENT_CODE = "trades.list.event.code";
    public static final String TRADES_LIST_TRADER = "trades.list.trader";

    //
    //Long Trades List
    //
    public static final String TRADES_LONG_LIST_SUB_EVENT = "trade.long.list.sub.event";
    /**
     * Long list values begin with trade.long.list., in the singular, although the constant names
     * begin TRADES_LONG_LIST and the other trade groups use trades. as their prefix. A search for
     * keys by the trades. prefix will not find this group. New entries here should keep the
     * singular prefix so they sit beside the rest.
     */
    public static final String TRADES_LONG_LIST_AD_ADDRESS_ID = "trade.long.list.ad.address.id";
    public static final String TRADES_LONG_LIST_TAX_CODE_ID = "trade.long.list.tax.code.id";
    public static final String TRADES_LONG_LIST_TRADE_ID = "trade.long.list.trade.id";
    public static final String TRADES_LONG_LIST_FDR_VER_NO = "trade.long.list.fdr.ver.no";
    public static final String TRADES_LONG_LIST_FDR_TRAN_NO = "trade.long.list.fdr.tran.no";
    public static final String TRADES_LONG_LIST_ACC_EVENT_TYPE_CODE = "trade.long.list.acc.event.type.code";
    public static final String TRADES_LONG_LIST_I_INSTRUMENT_ID = "trade.long.list.i.instrument.id";
    public static final String TRADES_LONG_LIST_ACC_EVENT_ID = "trade.long.list.acc.event.id";
    public static final String TRADES_LONG_LIST_SI_SOURCE_SYS_INST_ID = "trade.long.list.si.source.sys.inst.id";
    public static final String TRADES_LONG_LIST_AG_AGREEMENT_ID = "trade.long.list.ag.agreement.id";
    public static final String TRADES_LONG_LIST_PE_TRADER_ID = "trade.long.list.pe.trader.id";
    public static final String TRADES_LONG_LIST_SI_ALT_SOURCE_SYS_INST_ID = "trade.long.list.si.alt.source.sys.inst.id";
    public static final String TRADES_LONG_LIST_TS_TRADE_STATUS_ID = "trade.long.list.ts.trade.status.id";
    public static final String TRADES_LONG_LIST_SI_ROUTER_SYS_INST_ID = "trade.long.list.si.router.sys.inst.id";
    public static final String TRADES_LONG_LIST_BO_BOOK_ID = "trade.long.list.bo.book.id";
    public static final String TRADES_LONG_LIST_TAT_ASSET_TYPE_ID = "trade.long.list.tat.asset.type.id";
    public static final String TRADES_LONG_LIST_ROUTER_TRAN_NO = "trade.long.list.router.tran.no";
    public static final String TRADES_LONG_LIST_PE_SALESMAN_ID = "trade.long.list.pe.salesman.id";
    public static final String TRADES_LONG_LIST_CU_SETTLE_CURRENCY_ID = "trade.long.list.cu.settle.currency.id";
    public static final String TRADES_LONG_LIST_ROLLED_TRAN_NO = "trade.long.list.rolled.tran.no";
    public static final String TRADES_LONG_LIST_PREV_SOURCE_TRAN_NO = "trade.long.list.prev.source.tran.no";
    public static final String TRADES_LONG_LIST_CAPLET_ID = "trade.long.list.caplet.id";
    public static final String TRADES_LONG_LIST_TC_CAPACITY_ID = "trade.long.list.tc.capacity.id";
    /**
     * The plain source key sits between the numbered alternative source keys 1 and 2. The order of
     * constants has no effect, since each one is read by name.
     */
    public static final String TRADES_LONG_LIST_ALT_SOURCE_TRAN_NO1 = "trade.long.list.alt.source.tran.no1";
    public static final String TRADES_LONG_LIST_SOURCE_TRAN_NO = "trade.long.list.source.tran.no";
    public static final String TRADES_LONG_LIST_ALT_SOURCE_TRAN_NO2 = "trade.long.list.alt.source.tran.no2";
    public static final String TRADES_LONG_LIST_PBU_BROKER_PARTY_BUS_ID = "trade.long.list.pbu.broker.party.bus.id";
    public static final String TRADES_LONG_LIST_PBA_ACCOUNT_ID = "trade.long.list.pba.account.id";
    public static final String TRADES_LONG_LIST_ALT_SOURCE_VER_NO = "trade.long.list.alt.source.ver.no";
    public static final String TRADES_LONG_LIST_CU_COUPON_CURRENCY_ID = "trade.long.list.cu.coupon.currency.id";
    public static final String TRADES_LONG_LIST_CU_COUPON_SETTLE_CURR_ID = "trade.long.list.cu.coupon.settle.curr.id";
    public static final String TRADES_LONG_LIST_PRICE = "trade.long.list.price";
    public static final String TRADES_LONG_LIST_PBU_EXT_PARTY_BUS_ID = "trade.long.list.pbu.ext.party.bus.id";
    public static final String TRADES_LONG_LIST_PBU_INT_PARTY_BUS_ID = "trade.long.list.pbu.int.party.bus.id";
    public static final String TRADES_LONG_LIST_QUANTITY = "trade.long.list.quantity";
    public static final String TRADES_LONG_LIST_STR_STRATEGY_ID = "trade.long.list.str.strategy.id";
    public static final String TRADES_LONG_LIST_RE_REGION_ID = "trade.long.list.re.region.id";
    public static final String TRADES_LONG_LIST_CU_BROKERAGE_CURR_ID = "trade.long.list.cu.brokerage.curr.id";
    public static final String TRADES_LONG_LIST_CH_CHANNEL_ID = "trade.long.list.ch.channel.id";
    public static final String TRADES_LONG_LIST_TRADE_DATE = "trade.long.list.trade.date";
    public static final String TRADES_LONG_LIST_IS_NETTABLE = "trade.long.list.is.nettable";
    public static final String TRADES_LONG_LIST_HISTORIC_COST = "trade.long.list.historic.cost";
    public static final String TRADES_LONG_LIST_PRICE2 = "trade.long.list.price2";
    public static final String TRADES_LONG_LIST_TICKET_REFERENCE = "trade.long.list.ticket.reference";
    public static final String TRADES_LONG_LIST_SETTLE_DATE = "trade.long.list.settle.date";
    public static final String TRADES_LONG_LIST_VALUE_DATE = "trade.long.list.value.date";
    public static final String TRADES_LONG_LIST_BUY_OR_SELL = "trade.long.list.buy.or.sell";
    public static final String TRADES_LONG_LIST_ACCOUNTING_DATE = "trade.long.list.accounting.date";
    public static final String TRADES_LONG_LIST_FIRST_VALUATION_DATE = "trade.long.list.first.valuation.date";
    public static final String TRADES_LONG_LIST_FREE_DELIVERY_OR_DVP = "trade.long.list.free.delivery.or.dvp";
    public static final String TRADES_LONG_LIST_BO_REPO_UNDER_BOOK_ID = "trade.long.list.bo.repo.under.book.id";
    public static final String TRADES_LONG_LIST_IBT_INTERBOOK_TYPE_ID = "trade.long.list.ibt.interbook.type.id";
    public static final String TRADES_LONG_LIST_SETTLE_EXCHANGE_RATE = "trade.long.list.settle.exchange.rate";
    public static final String TRADES_LONG_LIST_INITIAL_CASH_ACCRUED = "trade.long.list.initial.cash.accrued";
    public static final String TRADES_LONG_LIST_DAY1_NPV = "trade.long.list.day1.npv";
    public static final String TRADES_LONG_LIST_CU_ALT_CURR_ID = "trade.long.list.cu.alt.curr.id";
    public static final String TRADES_LONG_LIST_MATCHING_TICKET_REF = "trade.long.list.matching.ticket.ref";
    public static final String TRADES_LONG_LIST_CU_ALT_CURR_EXCH_RATE = "trade.long.list.cu.alt.curr.exch.rate";
    public static final String TRADES_LONG_LIST_POSITION_AFFECTED = "trade.long.list.position.affected";
    public static final String TRADES_LONG_LIST_DATE_POSITION_AFFECTED = "trade.long.list.date.position.affected";
    public static final String TRADES_LONG_LIST_BROKER_COMMISSION_RATE = "trade.long.list.broker.commission.rate";
    public static final String TRADES_LONG_LIST_DAYS_ACCRUED = "trade.long.list.days.accrued";
    public static final String TRADES_LONG_LIST_TICKET_REFERENCE_TYPE = "trade.long.list.ticket.reference.type";
    public static final String TRADES_LONG_LIST_FEE = "trade.long.list.fee";
    public static final String TRADES_LONG_LIST_NOSTRO_US = "trade.long.list.nostro.us";
    public static final String TRADES_LONG_LIST_ORIGINAL_FACE = "trade.long.list.original.face";
    public static final String TRADES_LONG_LIST_POOL_NUMBER = "trade.long.list.pool.number";
    public static final String TRADES_LONG_LIST_SETTLE_EXCH_RATE_CONV = "trade.long.list.settle.exch.rate.conv";
    public static final String TRADES_LONG_LIST_POOL_COUPON = "trade.long.list.pool.coupon";
    public static final String TRADES_LONG_LIST_BROKERAGE_AMOUNT = "trade.long.list.brokerage.amount";
    public static final String TRADES_LONG_LIST_HAIRCUT = "trade.long.list.haircut";
    public static final String TRADES_LONG_LIST_ERROR_FLAG = "trade.long.list.error.flag";
    public static final String TRADES_LONG_LIST_INPUT_BY = "trade.long.list.input.by";
    public static final String TRADES_LONG_LIST_DEPOT_US = "trade.long.list.depot.us";
    public static final String TRADES_LONG_LIST_NOSTRO_CPTY = "trade.long.list.nostro.cpty";
    public static final String TRADES_LONG_LIST_AUTH_BY = "trade.long.list.auth.by";
    public static final String TRADES_LONG_LIST_STAMP_DUTY = "trade.long.list.stamp.duty";
    public static final String TRADES_LONG_LIST_ROLLED_INTEREST_AMT = "trade.long.list.rolled.interest.amt";
    public static final String TRADES_LONG_LIST_DEPOT_CPTY = "trade.long.list.depot.cpty";
    public static final String TRADES_LONG_LIST_REINVESTED_COUPON_AMT = "trade.long.list.reinvested.coupon.amt";
    public static final String TRADES_LONG_LIST_EXP_TOTAL_SETTLE_AMOUNT = "trade.long.list.exp.total.settle.amount";
    public static final String TRADES_LONG_LIST_REINVEST_COUPON_RATE = "trade.long.list.reinvest.coupon.rate";
    public static final String TRADES_LONG_LIST_AUTH_STATUS = "trade.long.list.auth.status";
    /**
     * The second nostro, depot and account number keys append 2 to the first key's value, as with
     * nostro.us and nostro.us2. The first key of each pair carries no 1.
     */
    public static final String TRADES_LONG_LIST_NOSTRO_US2 = "trade.long.list.nostro.us2";
    public static final String TRADES_LONG_LIST_INPUT_TIME = "trade.long.list.input.time";
    public static final String TRADES_LONG_LIST_TRADERS_NOTES = "trade.long.list.traders.notes";
    public static final String TRADES_LONG_LIST_NOSTRO_US_ACCOUNT_NO = "trade.long.list.nostro.us.account.no";
    public static final String TRADES_LONG_LIST_RULE_IDENT = "trade.long.list.rule.ident";
    public static final String TRADES_LONG_LIST_NOSTRO_US_ACCOUNT_NO2 = "trade.long.list.nostro.us.account.no2";
    public static final String TRADES_LONG_LIST_YIELD = "trade.long.list.yield";
    public static final String TRADES_LONG_LIST_DEPOT_US2 = "trade.long.list.depot.us2";
    public static final String TRADES_LONG_LIST_PURC_COUPON_CAPITAL_AMT = "trade.long.list.purc.coupon.capital.amt";
    public static final String TRADES_LONG_LIST_DEPOT_US_ACCOUNT_NO = "trade.long.list.depot.us.account.no";
    public static final String TRADES_LONG_LIST_SOURCE_INPUT_TIME = "trade.long.list.source.input.time";
    public static final String TRADES_LONG_LIST_CLIENT_TEXT1 = "trade.long.list.client.text1";
    public static final String TRADES_LONG_LIST_DEPOT_US_ACCOUNT_NO2 = "trade.long.list.depot.us.account.no2";
    public static final String TRADES_LONG_LIST_CLIENT_TEXT2 = "trade.long.list.client.text2";
    public static final String TRADES_LONG_LIST_CLIENT_TEXT3 = "trade.long.list.client.text3";
    /**
     * Settle status 3 and 4 appear here, before 1 and 2 further down. Position in the interface
     * has no bearing on lookup.
     */
    public static final String TRADES_LONG_LIST_SETTLE_STATUS3 = "trade.long.list.settle.status3";
    public static final String TRADES_LONG_LIST_SETTLE_STATUS4 = "trade.long.list.settle.status4";
    public static final String TRADES_LONG_LIST_CLIENT_AMOUNT1 = "trade.long.list.client.amount1";
    public static final String TRADES_LONG_LIST_CLIENT_AMOUNT2 = "trade.long.list.client.amount2";
    public static final String TRADES_LONG_LIST_CLIENT_AMOUNT3 = "trade.long.list.client.amount3";
    public static final String TRADES_LONG_LIST_INTERIM_INTEREST = "trade.long.list.interim.interest";
    public static final String TRADES_LONG_LIST_CLIENT_DATE1 = "trade.long.list.client.date1";
    public static final String TRADES_LONG_LIST_CLIENT_DATE2 = "trade.long.list.client.date2";
    public static final String TRADES_LONG_LIST_CLIENT_DATE3 = "trade.long.list.client.date3";
    public static final String TRADES_LONG_LIST_SOURCE_VER_NO = "trade.long.list.source.ver.no";
    public static final String TRADES_LONG_LIST_TRADE_CLASS_CODE = "trade.long.list.trade.class.code";
    public static final String TRADES_LONG_LIST_MARGIN_RENDER = "trade.long.list.margin.render";
    public static final String TRADES_LONG_LIST_HEDGE_TICKET = "trade.long.list.hedge.ticket";
    public static final String TRADES_LONG_LIST_EXP_COUPON_SETTLE_AMOUNT = "trade.long.list.exp.coupon.settle.amount";
    public static final String TRADES_LONG_LIST_PARENT_TRADE = "trade.long.list.parent.trade";
    public static final String TRADES_LONG_LIST_EXP_COUPON_CAP_SETTLE_AMT = "trade.long.list.exp.coupon.cap.settle.amt";
    public static final String TRADES_LONG_LIST_HEDGE_IND = "trade.long.list.hedge.ind";
    public static final String TRADES_LONG_LIST_BACK_TO_BACK_IND = "trade.long.list.back.to.back.ind";
    public static final String TRADES_LONG_LIST_EXP_CLEAN_SETTLE_AMOUNT = "trade.long.list.exp.clean.settle.amount";
    public static final String TRADES_LONG_LIST_SETTLE_STATUS1 = "trade.long.list.settle.status1";
    public static final String TRADES_LONG_LIST_TREUHAND_IND = "trade.long.list.treuhand.ind";
    public static final String TRADES_LONG_LIST_SETTLE_STATUS2 = "trade.long.list.settle.status2";
    public static final String TRADES_LONG_LIST_TRADE_EVENT_IND = "trade.long.list.trade.event.ind";
    public static final String TRADES_LONG_LIST_SECURED_IND = "trade.long.list.secured.ind";
    public static final String TRADES_LONG_LIST_FREE_FORMAT_ADJ = "trade.long.list.free.format.adj";
    public static final String TRADES_LONG_LIST_COVER_RATE = "trade.long.list.cover.rate";
    /**
     * Here the digit sits between dots, as in acct.1 and acct.2. In client.text1 or indicator1 it
     * ends the word instead. A key built from an index only matches if it follows the form its own
     * group uses.
     */
    public static final String TRADES_LONG_LIST_ACCT_1_ADJ_CLASS = "trade.long.list.acct.1.adj.class";
    public static final String TRADES_LONG_LIST_ACCT_2_ADJ_CLASS = "trade.long.list.acct.2.adj.class";
    public static final String TRADES_LONG_LIST_CLEAN_CONSID = "trade.long.list.clean.consid";
    public static final String TRADES_LONG_LIST_CAPITALISED_IND = "trade.long.list.capitalised.ind";
    public static final String TRADES_LONG_LIST_TOTAL_CONSID = "trade.long.list.total.consid";
    public static final String TRADES_LONG_LIST_INTERNAL_FUNDING_IND = "trade.long.list.internal.funding.ind";
    public static final String TRADES_LONG_LIST_DISC_PREMIUM_AMOUNT = "trade.long.list.disc.premium.amount";
    public static final String TRADES_LONG_LIST_PURPOSE = "trade.long.list.purpose";
    public static final String TRADES_LONG_LIST_REPO_OPEN_IND = "trade.long.list.repo.open.ind";
    public static final String TRADES_LONG_LIST_SOURCE_CANCEL_TIME = "trade.long.list.source.cancel.time";
    public static final String TRADES_LONG_LIST_COUPON_PAYBACK_IND = "trade.long.list.coupon.payback.ind";
    public static final String TRADES_LONG_LIST_SEQUENCE_NO = "trade.long.list.sequence.no";
    public static final String TRADES_LONG_LIST_MATCH_FUND_IND = "trade.long.list.match.fund.ind";
    /**
     * Indicator keys run from 1 to 7, with the sales credit and fee method keys placed between 1
     * and 2. Each value ends in its own digit, so a new indicator needs a new digit rather than a
     * reused one.
     */
    public static final String TRADES_LONG_LIST_INDICATOR1 = "trade.long.list.indicator1";
    public static final String TRADES_LONG_LIST_SALES_CREDIT_AMOUNT = "trade.long.list.sales.credit.amount";
    public static final String TRADES_LONG_LIST_FEE_CALC_METHOD = "trade.long.list.fee.calc.method";
    public static final String TRADES_LONG_LIST_INDICATOR2 = "trade.long.list.indicator2";
    public static final String TRADES_LONG_LIST_INDICATOR3 = "trade.long.list.indicator3";
    public static final String TRADES_LONG_LIST_INDICATOR4 = "trade.long.list.indicator4";
    public static final String TRADES_LONG_LIST_INDICATOR5 = "trade.long.list.indicator5";
    public static final String TRADES_LONG_LIST_INDICATOR6 = "trade.long.list.indicator6";
    public static final String TRADES_LONG_LIST_INDICATOR7 = "trade.long.list.indicator7";
}
