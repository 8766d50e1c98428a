package uk.co.cybenex.fulcrum.util;

/**
 * Holds the string keys used by the screens, grouped one block per screen. Lookups match the
 * string value, not the constant name, and the names and values do not always follow the same
 * pattern, so copy the value rather than deriving it from the name. These fields are implicitly
 * public static final compile-time constants, so Java copies each value into every class that uses
 * it. After changing a value, recompile all of its users, or they will keep looking up the old
 * key. Every value is distinct. Giving two constants the same value would make them share one
 * entry wherever keys are resolved.
 */
public interface MessageKeys {

	// Trades List.  

	public static final String TRADES_LONG_LIST_INDICATOR8 = "trade.long.list.indicator8";
	public static final String TRADES_LONG_LIST_INDICATOR9 = "trade.long.list.indicator9";
	public static final String TRADES_LONG_LIST_INDICATOR10 = "trade.long.list.indicator10";
	public static final String TRADES_LONG_LIST_STRATEGY_DESCRIPTION = "trade.long.list.strategy.description";
	/**
	 * The numbered suffix is joined straight onto the last word, as in "id1" and "amount10".
	 * Numbered keys in this block are interleaved with unrelated ones, so the order of declaration
	 * carries no meaning.
	 */
	public static final String TRADES_LONG_LIST_CT_CHARGE_TYPE_ID1 = "trade.long.list.ct.charge.type.id1";
	public static final String TRADES_LONG_LIST_SOURCE_ENTITY_CODE = "trade.long.list.source.entity.code";
	public static final String TRADES_LONG_LIST_CT_CHARGE_TYPE_ID2 = "trade.long.list.ct.charge.type.id2";
	public static final String TRADES_LONG_LIST_CT_CHARGE_TYPE_ID3 = "trade.long.list.ct.charge.type.id3";
	public static final String TRADES_LONG_LIST_CT_CHARGE_TYPE_ID4 = "trade.long.list.ct.charge.type.id4";
	public static final String TRADES_LONG_LIST_CT_CHARGE_TYPE_ID5 = "trade.long.list.ct.charge.type.id5";
	public static final String TRADES_LONG_LIST_CT_CHARGE_TYPE_ID6 = "trade.long.list.ct.charge.type.id6";
	public static final String TRADES_LONG_LIST_CT_CHARGE_TYPE_ID7 = "trade.long.list.ct.charge.type.id7";
	public static final String TRADES_LONG_LIST_SWAP_POINTS = "trade.long.list.swap.points";
	public static final String TRADES_LONG_LIST_CT_CHARGE_TYPE_ID8 = "trade.long.list.ct.charge.type.id8";
	public static final String TRADES_LONG_LIST_CT_CHARGE_TYPE_ID9 = "trade.long.list.ct.charge.type.id9";
	public static final String TRADES_LONG_LIST_SWAP_POINTS_BASIS1 = "trade.long.list.swap.points.basis1";
	public static final String TRADES_LONG_LIST_CT_CHARGE_TYPE_ID10 = "trade.long.list.ct.charge.type.id10";
	public static final String TRADES_LONG_LIST_SWAP_POINTS_BASIS2 = "trade.long.list.swap.points.basis2";
	public static final String TRADES_LONG_LIST_CHARGE_AMOUNT1 = "trade.long.list.charge.amount1";
	public static final String TRADES_LONG_LIST_CHARGE_AMOUNT2 = "trade.long.list.charge.amount2";
	public static final String TRADES_LONG_LIST_CHARGE_AMOUNT3 = "trade.long.list.charge.amount3";
	public static final String TRADES_LONG_LIST_CHARGE_AMOUNT4 = "trade.long.list.charge.amount4";
	public static final String TRADES_LONG_LIST_CHARGE_AMOUNT5 = "trade.long.list.charge.amount5";
	public static final String TRADES_LONG_LIST_CHARGE_AMOUNT6 = "trade.long.list.charge.amount6";
	public static final String TRADES_LONG_LIST_CHARGE_AMOUNT7 = "trade.long.list.charge.amount7";
	public static final String TRADES_LONG_LIST_CHARGE_AMOUNT8 = "trade.long.list.charge.amount8";
	public static final String TRADES_LONG_LIST_CHARGE_AMOUNT9 = "trade.long.list.charge.amount9";
	public static final String TRADES_LONG_LIST_CHARGE_AMOUNT10 = "trade.long.list.charge.amount10";
	public static final String TRADES_LONG_LIST_REBATE_AMOUNT = "trade.long.list.rebate.amount";
	public static final String TRADES_LONG_LIST_SETTLE_STATUS = "trade.long.list.settle.status";
	public static final String TRADES_LONG_LIST_LPG_ID = "trade.long.list.lpg.id";
	public static final String TRADES_LONG_LIST_CX_COMPLEXITY_TYPE_ID = "trade.long.list.cx.complexity.type.id";
	public static final String TRADES_LONG_LIST_EVENT_CANCEL_DATE = "trade.long.list.event.cancel.date";


	// Instrument leg field labels
	
	public static final String INSTRUMENT_LEG_L_CA_CALENDAR_NAME = "instrument.leg.ca.calendar.name";
	public static final String INSTRUMENT_LEG_L_REPO_PRICE = "instrument.leg.repo.price";
	public static final String INSTRUMENT_LEG_L_FLOAT_SPREAD = "instrument.leg.float.spread";
	public static final String INSTRUMENT_LEG_L_RESET_PERIOD = "instrument.leg.reset.period";
	public static final String INSTRUMENT_LEG_L_PAYMENT_PERIOD = "instrument.leg.payment.period";
	public static final String INSTRUMENT_LEG_L_PAYMENT_PERIOD_TYPE = "instrument.leg.payment.period.type";
	public static final String INSTRUMENT_LEG_L_INDEX_TENOR = "instrument.leg.index.tenor";
	public static final String INSTRUMENT_LEG_L_INDEX_SOURCE = "instrument.leg.index.source";
	public static final String INSTRUMENT_LEG_L_CLIENT_TEXT1 = "instrument.leg.client.text1";
	public static final String INSTRUMENT_LEG_L_CLIENT_TEXT2 = "instrument.leg.client.text2";
	public static final String INSTRUMENT_LEG_L_CLIENT_AMOUNT1 = "instrument.leg.client.amount1";
	public static final String INSTRUMENT_LEG_L_CLIENT_AMOUNT2 = "instrument.leg.client.amount2";
	public static final String INSTRUMENT_LEG_L_INPUT_TIME = "instrument.leg.input.time";
	public static final String INSTRUMENT_LEG_L_CLIENT_DATE1 = "instrument.leg.client.date1";
	public static final String INSTRUMENT_LEG_L_CLIENT_DATE2 = "instrument.leg.client.date2";
	public static final String INSTRUMENT_LEG_L_CLIENT_AMOUNT3 = "instrument.leg.client.amount3";
	public static final String INSTRUMENT_LEG_L_REPO_DIRTY_PRICE = "instrument.leg.repo.dirty.price";
	public static final String INSTRUMENT_LEG_L_INTERNAL_RATE = "instrument.leg.internal.rate";
	public static final String INSTRUMENT_LEG_L_INSTR_LEG_ID = "instrument.leg.instr.leg.id";
	public static final String INSTRUMENT_LEG_L_I_INSTRUMENT_ID = "instrument.leg.i.instrument.id";
	public static final String INSTRUMENT_LEG_L_CU_CURRENCY_ID = "instrument.leg.cu.currency.id";
	public static final String INSTRUMENT_LEG_L_DCB_DAYCOUNT_BASIS_ID = "instrument.leg.dcb.daycount.basis.id";
	public static final String INSTRUMENT_LEG_L_RATE_TYPE = "instrument.leg.rate.type";
	public static final String INSTRUMENT_LEG_L_PAY_OR_RECEIVE = "instrument.leg.pay.or.receive";
	public static final String INSTRUMENT_LEG_L_START_DATE = "instrument.leg.start.date";
	public static final String INSTRUMENT_LEG_L_NEXT_RESET_DATE = "instrument.leg.next.reset.date";
	public static final String INSTRUMENT_LEG_L_LAST_RESET_DATE = "instrument.leg.last.reset.date";
	public static final String INSTRUMENT_LEG_L_MATURITY_DATE = "instrument.leg.maturity.date";
	public static final String INSTRUMENT_LEG_L_PRINCIPAL = "instrument.leg.principal";
	public static final String INSTRUMENT_LEG_L_FIRST_RESET_DATE = "instrument.leg.first.reset.date";
	public static final String INSTRUMENT_LEG_L_RATE = "instrument.leg.rate";
	public static final String INSTRUMENT_LEG_L_SPOT_RATE = "instrument.leg.spot.rate";
	public static final String INSTRUMENT_LEG_L_REPO_CASH = "instrument.leg.repo.cash";
	public static final String INSTRUMENT_LEG_L_FIRST_INTEREST_PAY_DATE = "instrument.leg.first.interest.pay.date";
	public static final String INSTRUMENT_LEG_L_FIRST_PRINCIPAL_PAY_DATE = "instrument.leg.first.principal.pay.date";
	public static final String INSTRUMENT_LEG_L_INT_PERIOD_DAY = "instrument.leg.int.period.day";
	public static final String INSTRUMENT_LEG_L_INTEREST_PERIOD = "instrument.leg.interest.period";
	public static final String INSTRUMENT_LEG_L_INTEREST_TYPE = "instrument.leg.interest.type";
	public static final String INSTRUMENT_LEG_L_PRINCIPAL_CF_TYPE = "instrument.leg.principal.cf.type";
	public static final String INSTRUMENT_LEG_L_PRINCIPAL_PERIOD_DAY = "instrument.leg.principal.period.day";
	public static final String INSTRUMENT_LEG_L_TOTAL_INTEREST_PAYMENTS = "instrument.leg.total.interest.payments";
	public static final String INSTRUMENT_LEG_L_TOTAL_PRINCIPAL_PAYMENTS = "instrument.leg.total.principal.payments";
	public static final String INSTRUMENT_LEG_L_USE_PROFILE = "instrument.leg.use.profile";
	
	
	
	// P&L Summary search / criteria entry.
	
	public static final String PL_SUMMARY_SEARCH_LEGAL_ENTITY = "pl.summary.search.legal.entity";
	public static final String PL_SUMMARY_SEARCH_ACCOUNT_CODE = "pl.summary.search.account.code";
	public static final String PL_SUMMARY_SEARCH_BALANCE_DATE= "pl.summary.search.balance.date";
	public static final String PL_SUMMARY_SEARCH_TYPE= "pl.summary.search.type";
	public static final String PL_SUMMARY_SEARCH_BOOK= "pl.summary.search.book";
	public static final String PL_SUMMARY_SEARCH_SCALE_DAYS= "pl.summary.search.scale.days";
	public static final String PL_SUMMARY_SEARCH_PL_SCALE= "pl.summary.search.pl.scale";
	public static final String PL_SUMMARY_SEARCH_VOL_SCALE= "pl.summary.search.vol.scale";
	
	
	// Ticket audit summmary search / criteria entry.
	
	public static final String TICKET_AUDIT_SEARCH_ENTITY = "ticket.audit.search.entity";
	public static final String TICKET_AUDIT_SEARCH_BUS_DATE_FROM = "ticket.audit.search.bus.date.from";
	public static final String TICKET_AUDIT_SEARCH_BUS_DATE_TO = "ticket.audit.search.bus.date.to";
	public static final String TICKET_AUDIT_SEARCH_HOPPER = "ticket.audit.search.hopper";
	public static final String TICKET_AUDIT_SEARCH_RECORD_TYPE = "ticket.audit.search.record.type";
	
	
	// Ticket audit summmary list
	
	public static final String TICKET_AUDIT_LIST_BUS_DATE = "ticket.audit.list.bus.date";
	public static final String TICKET_AUDIT_LIST_REC_FAILS = "ticket.audit.list.rec.fails";
	public static final String TICKET_AUDIT_LIST_TRANS_IN = "ticket.audit.list.trans.in";
	public static final String TICKET_AUDIT_LIST_TRANS_FDR = "ticket.audit.list.trans.fdr";
	public static final String TICKET_AUDIT_LIST_TRANS_RDR = "ticket.audit.list.trans.rdr";
	public static final String TICKET_AUDIT_LIST_FIXED = "ticket.audit.list.fixed";
	public static final String TICKET_AUDIT_LIST_UNRESOLVED = "ticket.audit.list.unresolved";
	

	// Ticket audit detail search
	
	public static final String TICKET_AUDIT_DETAIL_SEARCH_ENTITY = "ticket.audit.detail.search.entity";
	public static final String TICKET_AUDIT_DETAIL_SEARCH_BUS_DATE_FROM = "ticket.audit.detail.search.bus.date.from";
	public static final String TICKET_AUDIT_DETAIL_SEARCH_BUS_DATE_TO = "ticket.audit.detail.search.bus.date.to";
	public static final String TICKET_AUDIT_DETAIL_SEARCH_HOPPER = "ticket.audit.detail.search.hopper";
	public static final String TICKET_AUDIT_DETAIL_SEARCH_SOURCE_TRAN_NO = "ticket.audit.detail.search.source.tran.no";
	public static final String TICKET_AUDIT_DETAIL_SEARCH_EXCEPTIONS_ONLY = "ticket.audit.detail.search.exceptions.only";
	public static final String TICKET_AUDIT_DETAIL_SEARCH_RECORD_TYPE = "ticket.audit.detail.search.record.type";
	public static final String TICKET_AUDIT_DETAIL_SEARCH_ADJUSTMENT_TYPE_ID = "ticket.audit.detail.search.adjustment.type.id";
	public static final String TICKET_AUDIT_DETAIL_SEARCH_ADJUSTMENT_BATCH_ID = "ticket.audit.detail.search.adjustment.batch.id";
	
	// Ticket audit detail list
	
	public static final String TICKET_AUDIT_DETAIL_LIST_BUS_DATE = "ticket.audit.detail.list.bus.date";
	public static final String TICKET_AUDIT_DETAIL_LIST_ENTITY = "ticket.audit.detail.list.entity";
	public static final String TICKET_AUDIT_DETAIL_LIST_HOPPER_NAME = "ticket.audit.detail.list.hopper.name";
	public static final String TICKET_AUDIT_DETAIL_LIST_ADJUSTMENT_TYPE_ID = "ticket.audit.detail.list.adjustment.type.id";
	public static final String TICKET_AUDIT_DETAIL_LIST_ADJUSTMENT_BATCH_ID = "ticket.audit.detail.list.adjustment.batch.id";
	public static final String TICKET_AUDIT_DETAIL_LIST_EVENT_AUDIT_ID = "ticket.audit.detail.list.event.audit.id";
	public static final String TICKET_AUDIT_DETAIL_LIST_SOURCE_SYSTEM = "ticket.audit.detail.list.source.system";
	public static final String TICKET_AUDIT_DETAIL_LIST_SOURCE_TRAN_NO = "ticket.audit.detail.list.source.tran.no";
	public static final String TICKET_AUDIT_DETAIL_LIST_DSR = "ticket.audit.detail.list.dsr";
	public static final String TICKET_AUDIT_DETAIL_LIST_INPUT_TIME = "ticket.audit.detail.list.input.time";
	public static final String TICKET_AUDIT_DETAIL_LIST_BUSINESS_EVENT = "ticket.audit.detail.list.business.event";
	public static final String TICKET_AUDIT_DETAIL_LIST_INSTRUMENT_TYPE = "ticket.audit.detail.list.instrument.type";
	public static final String TICKET_AUDIT_DETAIL_LIST_STANDARDISATION_IN = "ticket.audit.detail.list.standardisation.in";
	public static final String TICKET_AUDIT_DETAIL_LIST_PRESENT_IN_HOPPER = "ticket.audit.detail.list.present.in.hopper";
	public static final String TICKET_AUDIT_DETAIL_LIST_FDR = "ticket.audit.detail.list.fdr";
	public static final String TICKET_AUDIT_DETAIL_LIST_RDR = "ticket.audit.detail.list.rdr";
	public static final String TICKET_AUDIT_DETAIL_LIST_SLR_JRNL_LINES = "ticket.audit.detail.list.slr.jrnl.lines";
	public static final String TICKET_AUDIT_DETAIL_LIST_STANDARDISATION_OUT = "ticket.audit.detail.list.standardisation.out";
	public static final String TICKET_AUDIT_DETAIL_LIST_RECONCILIATION_NOTES = "ticket.audit.detail.list.reconciliation.notes";
	public static final String TICKET_AUDIT_DETAIL_LIST_FAILURE_DEALT_WITH = "ticket.audit.detail.list.failure.dealt.with";

	// Legal party search
	
	public static final String PARTY_LEGAL_SEARCH_ID = "party.legal.search.id";
	/**
	 * This value is "party.legal.cli.code", with no "search" segment, unlike the rest of this
	 * block. A resource entry must use exactly this string to be found.
	 */
	public static final String PARTY_LEGAL_SEARCH_CLI_CODE = "party.legal.cli.code";
	public static final String PARTY_LEGAL_SEARCH_GLOBAL_SA = "party.legal.search.global.sa";
	public static final String PARTY_LEGAL_SEARCH_LEI = "party.legal.search.lei";
	/**
	 * The constant names are shortened but the values are not. COUNTRY_RES holds
	 * "country.residence" and FULL_NAME holds "full.legal.name".
	 */
	public static final String PARTY_LEGAL_SEARCH_COUNTRY_RES  = "party.legal.search.country.residence";
	public static final String PARTY_LEGAL_SEARCH_FULL_NAME  = "party.legal.search.full.legal.name";
	public static final String PARTY_LEGAL_SEARCH_PARTY_TYPE = "party.legal.search.party.type";
	public static final String PARTY_LEGAL_SEARCH_INT_EXT_FLAG  = "party.legal.search.int.ext.flag";
	public static final String PARTY_LEGAL_SEARCH_ACTIVE   = "party.legal.search.active";
	/**
	 * Control keys share the field keys' namespace and are told apart only by the "control."
	 * segment.
	 */
	public static final String PARTY_LEGAL_SEARCH_CONTROL_SUBMIT   = "party.legal.search.control.submit";

	
	// Legal party List
	
	public static final String PARTY_LEGAL_LIST_ID = "party.legal.list.id";
	public static final String PARTY_LEGAL_LIST_CLI_CODE = "party.legal.list.cli.code";
	public static final String PARTY_LEGAL_LIST_FULL_NAME = "party.legal.list.full.legal.name";
	public static final String PARTY_LEGAL_LIST_GLOBAL_SA = "party.legal.list.global.sa";
	public static final String PARTY_LEGAL_LIST_LEI = "party.legal.list.lei";
	public static final String PARTY_LEGAL_LIST_COUNTRY_RES = "party.legal.list.country.residence";
	public static final String PARTY_LEGAL_LIST_PARTY_TYPE  = "party.legal.list.party.type";
	/**
	 * The value reads "ext.int.flag", while the search and edit blocks use "int.ext.flag". Each
	 * form is a separate key and needs its own entry.
	 */
	public static final String PARTY_LEGAL_LIST_INT_EXT_FLAG   = "party.legal.list.ext.int.flag";
	/**
	 * One key per list action, all following the "party.legal.list.control." pattern.
	 */
	public static final String PARTY_LEGAL_LIST_CONTROL_EDIT= "party.legal.list.control.edit";
	public static final String PARTY_LEGAL_LIST_CONTROL_VIEW= "party.legal.list.control.view";
	public static final String PARTY_LEGAL_LIST_CONTROL_ADD= "party.legal.list.control.add";
	public static final String PARTY_LEGAL_LIST_CONTROL_DELETE= "party.legal.list.control.delete";

	
	// Legal party Edit
	
	public static final String PARTY_LEGAL_EDIT_ID = "party.legal.edit.id";
	public static final String PARTY_LEGAL_EDIT_ACTIVE = "party.legal.edit.active";
	public static final String PARTY_LEGAL_EDIT_MARKET_SECTOR = "party.legal.edit.market.sector";
	public static final String PARTY_LEGAL_EDIT_FULL_LEGAL_NAME = "party.legal.edit.full.legal.name";
	public static final String PARTY_LEGAL_EDIT_GUARANTOR = "party.legal.edit.guarantor";
	public static final String PARTY_LEGAL_EDIT_CLIENT_CODE= "party.legal.edit.client.code";
	/**
	 * In this block the number follows a dot, as in "finance.class.1" and "client.text.10", unlike
	 * the trades block, where it is joined directly. An entry written in the other style will not
	 * match.
	 */
	public static final String PARTY_LEGAL_EDIT_FINANCE_CLASS_1 = "party.legal.edit.finance.class.1";
	public static final String PARTY_LEGAL_EDIT_RISK_COUNTRY  = "party.legal.edit.risk.country";
	public static final String PARTY_LEGAL_EDIT_FINANCE_CLASS_2 = "party.legal.edit.finance.class.2";
	public static final String PARTY_LEGAL_EDIT_COUNTRY_RESIDENCE = "party.legal.edit.country.residence";
	public static final String PARTY_LEGAL_EDIT_COLLATERALISED  = "party.legal.edit.collateralised";
	public static final String PARTY_LEGAL_EDIT_TYPE_ID   = "party.legal.edit.type.id";
	public static final String PARTY_LEGAL_EDIT_RESIDENT_FLAG  = "party.legal.edit.resident.flag";
	/**
	 * The constant name has no FLAG part, but the value ends in ".flag".
	 */
	public static final String PARTY_LEGAL_EDIT_INT_EXT  = "party.legal.edit.int.ext.flag";
	public static final String PARTY_LEGAL_EDIT_LEDGER_CODE = "party.legal.edit.ledger.code";
	public static final String PARTY_LEGAL_EDIT_CITY = "party.legal.edit.city";
	public static final String PARTY_LEGAL_EDIT_GROUP_CLASS =  "party.legal.edit.group.class";
	public static final String PARTY_LEGAL_EDIT_COUNTRY_INCORPORAT  = "party.legal.edit.country.incorporated";
	public static final String PARTY_LEGAL_EDIT_GROUP_SECTOR =  "party.legal.edit.group.sector";
	public static final String PARTY_LEGAL_EDIT_TAX_CATEGORY  = "party.legal.edit.tax.category";
	public static final String PARTY_LEGAL_EDIT_DEPOT_POSITION =  "party.legal.edit.depot.position";
	public static final String PARTY_LEGAL_EDIT_BASE_CURRENCY   = "party.legal.edit.base.currency";
	public static final String PARTY_LEGAL_EDIT_EQUITY_STOCK_CODE =  "party.legal.edit.equity.stock.code";
	public static final String PARTY_LEGAL_EDIT_LOCAL_CURRENCY   = "party.legal.edit.local.currency";
	public static final String PARTY_LEGAL_EDIT_STOCK_MARKET_CAP = "party.legal.edit.stock.market.cap";
	public static final String PARTY_LEGAL_EDIT_HUMAN_NAME = "party.legal.edit.human.name";
	public static final String PARTY_LEGAL_EDIT_NETTABLE = "party.legal.edit.nettable";
	public static final String PARTY_LEGAL_EDIT_GLOBAL_ID = "party.legal.edit.global.id";
	public static final String PARTY_LEGAL_EDIT_ADDRESS_1 = "party.legal.edit.address.1";
	public static final String PARTY_LEGAL_EDIT_ADDRESS_2 = "party.legal.edit.address.2";
	public static final String PARTY_LEGAL_EDIT_ADDRESS_3 = "party.legal.edit.address.3";
	public static final String PARTY_LEGAL_EDIT_ADDRESS_4 = "party.legal.edit.address.4";
	public static final String PARTY_LEGAL_EDIT_ADDRESS_5 = "party.legal.edit.address.5";
	public static final String PARTY_LEGAL_EDIT_MAIN_PHONE = "party.legal.edit.main.phone";
	public static final String PARTY_LEGAL_EDIT_MAIN_FAX = "party.legal.edit.main.fax";
	public static final String PARTY_LEGAL_EDIT_CLIENT_TEXT_1 = "party.legal.edit.client.text.1";
	public static final String PARTY_LEGAL_EDIT_CLIENT_TEXT_2 = "party.legal.edit.client.text.2";
	public static final String PARTY_LEGAL_EDIT_CLIENT_TEXT_3 = "party.legal.edit.client.text.3";
	public static final String PARTY_LEGAL_EDIT_CLIENT_TEXT_4 = "party.legal.edit.client.text.4";
	public static final String PARTY_LEGAL_EDIT_CLIENT_TEXT_5 = "party.legal.edit.client.text.5";
	public static final String PARTY_LEGAL_EDIT_CLIENT_TEXT_6 = "party.legal.edit.client.text.6";
	public static final String PARTY_LEGAL_EDIT_CLIENT_TEXT_7 = "party.legal.edit.client.text.7";
	public static final String PARTY_LEGAL_EDIT_CLIENT_TEXT_8 = "party.legal.edit.client.text.8";
	public static final String PARTY_LEGAL_EDIT_CLIENT_TEXT_9 = "party.legal.edit.client.text.9";
	public static final String PARTY_LEGAL_EDIT_CLIENT_TEXT_10 = "party.legal.edit.client.text.10";
	/**
	 * MAN in these names stands for the value's "account.manager".
	 */
	public static final String PARTY_LEGAL_EDIT_PRIMARY_ACCOUNT_MAN = "party.legal.edit.primary.account.manager";
	public static final String PARTY_LEGAL_EDIT_LOCAL_ACCOUNT_MAN = "party.legal.edit.local.account.manager";


}
