package uk.co.cybenex.fulcrum.util;

/**
 * Key strings shared by the screens. Each value must match its entry in the message source
 * character for character, including dots, digits and the singular or plural prefix. The fields
 * are compile-time constants, so Java copies each value into every class that reads it. After
 * changing a value, recompile those classes too, or they keep the old string. The modifiers on
 * each field are what an interface field gets anyway.
 */
public interface MessageKeys {
    public static final String ENGINE_PROCESS_DATE_FROM = "engine.process.date.from";
    public static final String ENGINE_PROCESS_DATE_TO = "engine.process.date.to";
    public static final String ENGINE_PROCESS_PROCESS_TYPE = "engine.process.process.type";
    public static final String ENGINE_PROCESS_STORED_PROCEDURE = "engine.process.stored.procedure";
    public static final String ENGINE_PROCESS_PROCESS_DESC = "engine.process.process.desc";
    public static final String ENGINE_PROCESS_MAJOR_VERSION = "engine.process.major.version";
    public static final String ENGINE_PROCESS_MINOR_VERSION = "engine.process.minor.version";
    public static final String ENGINE_PROCESS_LOCKED = "engine.process.locked";
    public static final String ENGINE_PROCESS_STATUS = "engine.process.status";
    public static final String ENGINE_PROCESS_PARENT_PROCESS = "engine.process.parent.process";
    public static final String ENGINE_PROCESS_ACCOUNTING_REQD = "engine.process.accounting.reqd";
    public static final String ENGINE_PROCESS_ACCOUNT_EVENT_CODE = "engine.process.account.event.code";
    public static final String ENGINE_PROCESS_ACCOUNT_SUB_EVENT = "engine.process.account.sub.event";
    public static final String ENGINE_PROCESS_ACCOUNT_AMOUNT_TYPE = "engine.process.account.amount.type";
    public static final String ENGINE_MAPPINGS_SEARCH_FROM_ATTRIBUTE_ID = "engine.mappings.search.from.attribute.id";
    public static final String ENGINE_MAPPINGS_SEARCH_TO_ATTRIBUTE_ID = "engine.mappings.search.to.attribute.id";
    public static final String ENGINE_MAPPINGS_SEARCH_DATE_FROM = "engine.mappings.search.date.from";
    public static final String ENGINE_MAPPINGS_SEARCH_DATE_TO = "engine.mappings.search.date.to";
    public static final String ENGINE_MAPPINGS_SEARCH_PROCESS_ID = "engine.mappings.search.process.id";
    public static final String ENGINE_MAPPINGS_SEARCH_CONTROL_SEARCH = "engine.mappings.search.control.search";
    public static final String ENGINE_MAPPINGS_CONTROL_VIEW = "engine.mappings.control.view";
    /**
     * This is the only mapping list key with a "list" string of its own. The five constants below
     * reuse the search screen's key strings.
     */
    public static final String ENGINE_MAPPINGS_LIST_MAPPING_ID = "engine.mappings.list.mapping.id";
    /**
     * Same string as ENGINE_MAPPINGS_SEARCH_DATE_FROM, so both screens resolve to one entry and
     * editing that entry changes both. To give the list its own text, change the value here and
     * add a matching entry rather than editing the shared one. The next four constants pair with
     * their search counterparts the same way.
     */
    public static final String ENGINE_MAPPINGS_LIST_DATE_FROM = "engine.mappings.search.date.from";
    public static final String ENGINE_MAPPINGS_LIST_DATE_TO = "engine.mappings.search.date.to";
    public static final String ENGINE_MAPPINGS_LIST_FROM_ATTRIBUTE_ID = "engine.mappings.search.from.attribute.id";
    public static final String ENGINE_MAPPINGS_LIST_TO_ATTRIBUTE_ID = "engine.mappings.search.to.attribute.id";
    public static final String ENGINE_MAPPINGS_LIST_PROCESS_ID = "engine.mappings.search.process.id";
    /**
     * Detail-form keys use the singular "engine.mapping." prefix and stay distinct from the plural
     * "engine.mappings." search and list keys, even where the suffix matches. For example,
     * "engine.mapping.date.from" and "engine.mappings.search.date.from" are two separate entries.
     */
    public static final String ENGINE_MAPPING_DATE_FROM = "engine.mapping.date.from";
    public static final String ENGINE_MAPPING_DATE_TO = "engine.mapping.date.to";
    public static final String ENGINE_MAPPING_PROCESS_ID = "engine.mapping.process.id";
    public static final String ENGINE_MAPPING_FROM_ATTRIBUTE = "engine.mapping.from.attribute";
    public static final String ENGINE_MAPPING_TO_ATTRIBUTE = "engine.mapping.to.attribute";
    public static final String ENGINE_MAPPING_FORMULA = "engine.mapping.formula";
    public static final String ENGINE_MAPPING_MAJOR_VERSION = "engine.mapping.major.version";
    public static final String ENGINE_MAPPING_MINOR_VERSION = "engine.mapping.minor.version";
    public static final String ENGINE_MAPPING_LOCKED = "engine.mapping.locked";
    public static final String ENGINE_MAPPING_STATUS = "engine.mapping.status";
    public static final String ENGINE_TABLES_SEARCH_ENTITY_ID = "engine.tables.search.entity.id";
    public static final String ENGINE_TABLES_SEARCH_ENTITY_NAME = "engine.tables.search.entity.name";
    public static final String ENGINE_TABLES_SEARCH_ENTITY_SCHEMA = "engine.tables.search.entity.schema";
    public static final String ENGINE_TABLES_SEARCH_CONTROL_SEARCH = "engine.tables.search.control.search";
    public static final String ENGINE_TABLES_CONTROL_VIEW = "engine.tables.control.view";
    /**
     * All three table list keys hold the same strings as the matching search keys, so one message
     * entry serves both screens.
     */
    public static final String ENGINE_TABLES_LIST_ENTITY_ID = "engine.tables.search.entity.id";
    public static final String ENGINE_TABLES_LIST_ENTITY_NAME = "engine.tables.search.entity.name";
    public static final String ENGINE_TABLES_LIST_ENTITY_SCHEMA = "engine.tables.search.entity.schema";
    /**
     * The singular "engine.table." prefix keeps these detail keys apart from the plural
     * "engine.tables." search and list keys.
     */
    public static final String ENGINE_TABLE_ENTITY_ID = "engine.table.entity.id";
    public static final String ENGINE_TABLE_ENTITY_NAME = "engine.table.entity.name";
    public static final String ENGINE_TABLE_ENTITY_SCHEMA = "engine.table.entity.schema";
    public static final String ENGINE_TABLE_ENTITY_DESC = "engine.table.entity.desc";
    public static final String ENGINE_TABLE_ENTITY_AVAIL_TO_ENGINE = "engine.table.entity.avail.to.engine";
    public static final String ENGINE_FIELDS_SEARCH_ATTRIBUTE_NAME = "engine.fields.search.attribute.name";
    public static final String ENGINE_FIELDS_SEARCH_ENTITY_ID = "engine.fields.search.entity.id";
    public static final String ENGINE_FIELDS_SEARCH_CONTROL_SEARCH = "engine.fields.search.control.search";
    public static final String ENGINE_FIELDS_CONTROL_VIEW = "engine.fields.control.view";
    /**
     * Attribute id, description and type have list keys of their own. Entity id and attribute name
     * reuse the search keys, so check which kind a constant is before editing its entry.
     */
    public static final String ENGINE_FIELDS_LIST_ATTRIBUTE_ID = "engine.fields.list.attribute.id";
    /**
     * Equal to ENGINE_FIELDS_SEARCH_ENTITY_ID. The next constant likewise equals
     * ENGINE_FIELDS_SEARCH_ATTRIBUTE_NAME, so a change to either entry shows on both screens.
     */
    public static final String ENGINE_FIELDS_LIST_ENTITY_ID = "engine.fields.search.entity.id";
    public static final String ENGINE_FIELDS_LIST_ATTRIBUTE_NAME = "engine.fields.search.attribute.name";
    public static final String ENGINE_FIELDS_LIST_ATTRIBUTE_DESC = "engine.fields.list.attribute.desc";
    public static final String ENGINE_FIELDS_LIST_ATTRIBUTE_TYPE = "engine.fields.list.attribute.type";
    /**
     * Detail keys use the singular "engine.field." prefix, separate from the plural
     * "engine.fields." keys above.
     */
    public static final String ENGINE_FIELD_ATTRIBUTE_ID = "engine.field.attribute.id";
    public static final String ENGINE_FIELD_ENTITY_ID = "engine.field.entity.id";
    public static final String ENGINE_FIELD_ATTRIBUTE_NAME = "engine.field.attribute.name";
    public static final String ENGINE_FIELD_ATTRIBUTE_TYPE = "engine.field.attribute.type";
    public static final String ENGINE_FIELD_ATTRIBUTE_DESC = "engine.field.attribute.desc";
    /**
     * Instrument search and list keys start with "instruments." in the plural, while edit and
     * cross-reference keys start with "instrument.". The prefix is part of the key, so the two
     * never share an entry.
     */
    public static final String INSTRUMENT_SEARCH_ID = "instruments.search.instrument.id";
    public static final String INSTRUMENT_SEARCH_INSTRUMENT_TYPE = "instruments.search.instrument.type";
    public static final String INSTRUMENT_SEARCH_CLIENT_CODE = "instruments.search.client.code";
    public static final String INSTRUMENT_SEARCH_ISSUE_DATE = "instruments.search.issue.date";
    public static final String INSTRUMENT_SEARCH_DESCRIPTION_LINE1 = "instruments.search.description.line1";
    public static final String INSTRUMENT_SEARCH_DESCRIPTION_LINE2 = "instruments.search.description.line2";
    public static final String INSTRUMENT_SEARCH_ACTIVE = "instruments.search.active";
    /**
     * The value ends in "control.submit" although the constant's name ends in SEARCH. The message
     * entry has to use the value, "instruments.search.control.submit".
     */
    public static final String INSTRUMENT_SEARCH_CONTROL_SEARCH = "instruments.search.control.submit";
    public static final String INSTRUMENT_LIST_ID = "instruments.list.instrument.id";
    public static final String INSTRUMENT_LIST_INSTRUMENT_TYPE = "instruments.list.instrument.type";
    public static final String INSTRUMENT_LIST_ISSUE_DATE = "instruments.list.issue.date";
    public static final String INSTRUMENT_LIST_CLIENT_CODE = "instruments.list.client.code";
    public static final String INSTRUMENT_LIST_DESCRIPTION_LINE1 = "instruments.list.description.line1";
    public static final String INSTRUMENT_LIST_DESCRIPTION_LINE2 = "instruments.list.description.line2";
    public static final String INSTRUMENT_LIST_ISIN_CODE = "instruments.list.isin.code";
    public static final String INSTRUMENT_LIST_COUPON = "instruments.list.coupon";
    public static final String INSTRUMENT_LIST_ACTIVE = "instruments.list.active";
    public static final String INSTRUMENT_LIST_CONTROL_DELETE = "instruments.list.control.delete";
    public static final String INSTRUMENT_LIST_CONTROL_ADD = "instruments.list.control.add";
    public static final String INSTRUMENT_LIST_CONTROL_DETAILS = "instruments.list.control.details";
    public static final String INSTRUMENT_LIST_CONTROL_EDIT = "instruments.list.control.edit";
    public static final String INSTRUMENT_LIST_CONTROL_VIEW = "instruments.list.control.view";
    public static final String INSTRUMENT_LIST_CONTROL_CASH_COUPONS_VIEW = "instruments.list.control.cash.coupons.view";
    /**
     * Edit keys use the singular prefix with an "instrument.id" suffix, giving
     * "instrument.edit.instrument.id" here. The list key for the same column is
     * "instruments.list.instrument.id".
     */
    public static final String INSTRUMENT_EDIT_ID = "instrument.edit.instrument.id";
    public static final String INSTRUMENT_EDIT_ACTIVE = "instrument.edit.active";
    public static final String INSTRUMENT_EDIT_CLIENT_CODE = "instrument.edit.client.code";
    /**
     * The ten client text keys differ only in the trailing number, 1 to 10, written after a dot. A
     * new slot needs both a constant and an entry in the same form.
     */
    public static final String INSTRUMENT_EDIT_CLIENT_TEXT_1 = "instrument.edit.client.text.1";
    public static final String INSTRUMENT_EDIT_CLIENT_TEXT_2 = "instrument.edit.client.text.2";
    public static final String INSTRUMENT_EDIT_CLIENT_TEXT_3 = "instrument.edit.client.text.3";
    public static final String INSTRUMENT_EDIT_CLIENT_TEXT_4 = "instrument.edit.client.text.4";
    public static final String INSTRUMENT_EDIT_CLIENT_TEXT_5 = "instrument.edit.client.text.5";
    public static final String INSTRUMENT_EDIT_CLIENT_TEXT_6 = "instrument.edit.client.text.6";
    public static final String INSTRUMENT_EDIT_CLIENT_TEXT_7 = "instrument.edit.client.text.7";
    public static final String INSTRUMENT_EDIT_CLIENT_TEXT_8 = "instrument.edit.client.text.8";
    public static final String INSTRUMENT_EDIT_CLIENT_TEXT_9 = "instrument.edit.client.text.9";
    public static final String INSTRUMENT_EDIT_CLIENT_TEXT_10 = "instrument.edit.client.text.10";
    public static final String INSTRUMENT_EDIT_REP_SCHEMA_UPDATE = "instrument.edit.rep.schema.update";
    public static final String INSTRUMENT_EDIT_INPUT_BY = "instrument.edit.input.by";
    public static final String INSTRUMENT_EDIT_INPUT_TIME = "instrument.edit.input.time";
    public static final String INSTRUMENT_EDIT_VALID_FROM = "instrument.edit.valid.from";
    public static final String INSTRUMENT_EDIT_VALID_TO = "instrument.edit.valid.to";
    public static final String INSTRUMENT_EDIT_AUTHORISED_BY = "instrument.edit.authorised.by";
    public static final String INSTRUMENT_EDIT_AUTHORISE_STATUS = "instrument.edit.authorise.status";
    public static final String INSTRUMENT_EDIT_DELETED_ON = "instrument.edit.deleted.on";
    public static final String INSTRUMENT_EDIT_CONTROL_ADD = "instrument.edit.control.add";
    public static final String INSTRUMENT_EDIT_CONTROL_UPDATE = "instrument.edit.control.update";
    /**
     * These constant names have no underscore before the digit, but the values put a dot before
     * it. CLIENT_DATE1 maps to "instrument.edit.client.date.1", and the amount keys below follow
     * the same pattern, as in "instrument.edit.client.amount.1".
     */
    public static final String INSTRUMENT_EDIT_CLIENT_DATE1 = "instrument.edit.client.date.1";
    public static final String INSTRUMENT_EDIT_CLIENT_DATE2 = "instrument.edit.client.date.2";
    public static final String INSTRUMENT_EDIT_CLIENT_DATE3 = "instrument.edit.client.date.3";
    public static final String INSTRUMENT_EDIT_CLIENT_DATE4 = "instrument.edit.client.date.4";
    public static final String INSTRUMENT_EDIT_CLIENT_DATE5 = "instrument.edit.client.date.5";
    public static final String INSTRUMENT_EDIT_CLIENT_AMOUNT1 = "instrument.edit.client.amount.1";
    public static final String INSTRUMENT_EDIT_CLIENT_AMOUNT2 = "instrument.edit.client.amount.2";
    public static final String INSTRUMENT_EDIT_CLIENT_AMOUNT3 = "instrument.edit.client.amount.3";
    public static final String INSTRUMENT_EDIT_CLIENT_AMOUNT4 = "instrument.edit.client.amount.4";
    public static final String INSTRUMENT_EDIT_CLIENT_AMOUNT5 = "instrument.edit.client.amount.5";
    public static final String INSTRUMENT_EDIT_COUNTRY_OF_ORIGIN_ID = "instrument.edit.country.of.origin.id";
    public static final String INSTRUMENT_EDIT_CURRENCY_ID = "instrument.edit.currency.id";
    public static final String INSTRUMENT_EDIT_DAYCOUNT_BASIS_ID = "instrument.edit.daycount.basis.id";
    public static final String INSTRUMENT_EDIT_INSTR_ALIAS_TYPE_CLICODE = "instrument.edit.instr.alias.type.clicode";
    public static final String INSTRUMENT_EDIT_SENIORITY_TYPE_ID = "instrument.edit.seniority.type.id";
    public static final String INSTRUMENT_EDIT_ISSUER_ID = "instrument.edit.issuer.id";
    public static final String INSTRUMENT_EDIT_GUARANTOR_ID = "instrument.edit.guarantor.id";
    public static final String INSTRUMENT_EDIT_SHARE_PRICE_TYPE_ID = "instrument.edit.share.price.type.id";
    public static final String INSTRUMENT_EDIT_EXCHANGE_ID = "instrument.edit.exchange.id";
    public static final String INSTRUMENT_EDIT_SYS_INST_ID = "instrument.edit.sys.inst.id";
    public static final String INSTRUMENT_EDIT_COUNTRY_OF_RISK_ID = "instrument.edit.country.of.risk.id";
    public static final String INSTRUMENT_EDIT_INSTR_TYPE_ID = "instrument.edit.instr.type.id";
    public static final String INSTRUMENT_EDIT_DAYS = "instrument.edit.days";
    public static final String INSTRUMENT_EDIT_EXPIRATION_DATE = "instrument.edit.expiration.date";
    public static final String INSTRUMENT_EDIT_EX_DIVIDEND_DAYS = "instrument.edit.ex.dividend.days";
    public static final String INSTRUMENT_EDIT_FIRST_DELIVERY_DATE = "instrument.edit.first.delivery.date";
    public static final String INSTRUMENT_EDIT_TICK_VALUE = "instrument.edit.tick.value";
    public static final String INSTRUMENT_EDIT_ISIN_CODE = "instrument.edit.isin.code";
    public static final String INSTRUMENT_EDIT_UNDERLYING_INSTR_ID = "instrument.edit.underlying.instr.id";
    public static final String INSTRUMENT_EDIT_TICK_SIZE = "instrument.edit.tick.size";
    public static final String INSTRUMENT_EDIT_CAP_FACTOR = "instrument.edit.cap.factor";
    public static final String INSTRUMENT_EDIT_MINIMUM_DENOM = "instrument.edit.minimum.denom";
    public static final String INSTRUMENT_EDIT_BRADY_GROWTH_FACTOR = "instrument.edit.brady.growth.factor";
    public static final String INSTRUMENT_EDIT_TRANCHE = "instrument.edit.tranche";
    public static final String INSTRUMENT_EDIT_BLOOMBERG_TICKER = "instrument.edit.bloomberg.ticker";
    public static final String INSTRUMENT_EDIT_LAST_COUPON_DATE_INCLUDED = "instrument.edit.last.coupon.date.included";
    public static final String INSTRUMENT_EDIT_MANAGED = "instrument.edit.managed";
    public static final String INSTRUMENT_EDIT_SOURCE_INPUT_TIME = "instrument.edit.source.input.time";
    public static final String INSTRUMENT_EDIT_EQUAL_COUPON_PAYMENTS = "instrument.edit.equal.coupon.payments";
    public static final String INSTRUMENT_EDIT_ISSUE_DATE = "instrument.edit.issue.date";
    public static final String INSTRUMENT_EDIT_ISSUE_PRICE = "instrument.edit.issue.price";
    public static final String INSTRUMENT_EDIT_LEAD_MANAGED = "instrument.edit.lead.managed";
    public static final String INSTRUMENT_EDIT_COUPON_STRUCTURE = "instrument.edit.coupon.structure";
    public static final String INSTRUMENT_EDIT_LAST_DELIVERY_DATE = "instrument.edit.last.delivery.date";
    public static final String INSTRUMENT_EDIT_SPOT_DATE = "instrument.edit.spot.date";
    public static final String INSTRUMENT_EDIT_EXCH_PUT_OR_CALL = "instrument.edit.exch.put.or.call";
    public static final String INSTRUMENT_EDIT_UNDERWRITTEN_AMOUNT = "instrument.edit.underwritten.amount";
    public static final String INSTRUMENT_EDIT_FIXING_DATE = "instrument.edit.fixing.date";
    public static final String INSTRUMENT_EDIT_EXCH_STRIKE_PRICE = "instrument.edit.exch.strike.price";
    public static final String INSTRUMENT_EDIT_VALUE_BASIS_POINT = "instrument.edit.value.basis.point";
    public static final String INSTRUMENT_EDIT_RULE_IDENT = "instrument.edit.rule.ident";
    public static final String INSTRUMENT_EDIT_COUPON = "instrument.edit.coupon";
    public static final String INSTRUMENT_EDIT_PRIMARY_PAYMENT_DATE = "instrument.edit.primary.payment.date";
    public static final String INSTRUMENT_EDIT_GOVT_GUARANTEED = "instrument.edit.govt.guaranteed";
    public static final String INSTRUMENT_EDIT_CALL_NOTICE_PERIOD = "instrument.edit.call.notice.period";
    public static final String INSTRUMENT_EDIT_INDEX_SPREAD = "instrument.edit.index.spread";
    public static final String INSTRUMENT_EDIT_REFERENCE_RATE = "instrument.edit.reference.rate";
    public static final String INSTRUMENT_EDIT_POOL_FACTOR = "instrument.edit.pool.factor";
    public static final String INSTRUMENT_EDIT_TICKER = "instrument.edit.ticker";
    public static final String INSTRUMENT_EDIT_CONVERTIBLE = "instrument.edit.convertible";
    public static final String INSTRUMENT_EDIT_CALLABLE = "instrument.edit.callable";
    public static final String INSTRUMENT_EDIT_LAST_COUPON_RATE = "instrument.edit.last.coupon.rate";
    public static final String INSTRUMENT_EDIT_MATURITY_PRICE = "instrument.edit.maturity.price";
    public static final String INSTRUMENT_EDIT_GREY_MARKET_START_DATE = "instrument.edit.grey.market.start.date";
    public static final String INSTRUMENT_EDIT_EX_DIVIDEND_DATE = "instrument.edit.ex.dividend.date";
    public static final String INSTRUMENT_EDIT_LAST_TRADING_DAY = "instrument.edit.last.trading.day";
    public static final String INSTRUMENT_EDIT_COUPONS_PER_YEAR = "instrument.edit.coupons.per.year";
    public static final String INSTRUMENT_EDIT_CONTRACT_RATE = "instrument.edit.contract.rate";
    public static final String INSTRUMENT_EDIT_FIRST_ACCRUE_DATE = "instrument.edit.first.accrue.date";
    /**
     * Here the line number follows a dot, as in "line.1". The instrument search and list
     * description keys end in "line1" with no dot, so the two forms are distinct keys with
     * separate entries.
     */
    public static final String INSTRUMENT_EDIT_INSTR_DESC_LINE1 = "instrument.edit.instr.desc.line.1";
    public static final String INSTRUMENT_EDIT_INSTR_DESC_LINE2 = "instrument.edit.instr.desc.line.2";
    public static final String INSTRUMENT_EDIT_NEW_ISSUE = "instrument.edit.new.issue";
    public static final String INSTRUMENT_EDIT_CAL_OR_BUSDAYS_EXDIV = "instrument.edit.cal.or.busdays.exdiv";
    public static final String INSTRUMENT_EDIT_TOTAL_ISSUE_SIZE = "instrument.edit.total.issue.size";
    public static final String INSTRUMENT_EDIT_REDEMPTION_PRICE = "instrument.edit.redemption.price";
    public static final String INSTRUMENT_EDIT_SHARED_FLAG = "instrument.edit.shared.flag";
    public static final String INSTRUMENT_EDIT_NO_OF_CAPLETS = "instrument.edit.no.of.caplets";
    public static final String INSTRUMENT_EDIT_SEDOL_CODE = "instrument.edit.sedol.code";
    public static final String INSTRUMENT_EDIT_FUNGIBLE_RATE_TYPE = "instrument.edit.fungible.rate.type";
    public static final String INSTRUMENT_EDIT_LAST_COUPON_DATE = "instrument.edit.last.coupon.date";
    public static final String INSTRUMENT_EDIT_ROLL_OVER_INDICATOR = "instrument.edit.roll.over.indicator";
    public static final String INSTRUMENT_EDIT_MARKET_TYPE = "instrument.edit.market.type";
    public static final String INSTRUMENT_EDIT_NEXT_COUPON_DATE = "instrument.edit.next.coupon.date";
    public static final String INSTRUMENT_EDIT_NON_PERFORMING = "instrument.edit.non.performing";
    public static final String INSTRUMENT_EDIT_OVERDUE_DATE = "instrument.edit.overdue.date";
    public static final String INSTRUMENT_EDIT_LOAN_LOSS_CALC_REQ = "instrument.edit.loan.loss.calc.req";
    public static final String INSTRUMENT_EDIT_CASHFLOENG_ROUNDING_DIGITS = "instrument.edit.cashfloeng.rounding.digits";
    public static final String INSTRUMENT_EDIT_REVENUE_RECOGNITION_TYPE = "instrument.edit.revenue.recognition.type";
    /**
     * The list column keys below are shortened forms. They use "list.source" and "list.lookup"
     * rather than "source.system" and "lookup.key", so form labels and list headings come from
     * separate entries.
     */
    public static final String INSTRUMENT_XREF_LOOKUP_KEY = "instrument.xref.lookup.key";
    public static final String INSTRUMENT_XREF_SOURCE_SYSTEM = "instrument.xref.source.system";
    public static final String INSTRUMENT_XREF_INSTR_ALIAS_TYPE_CLICODE = "instrument.xref.instr.alias.type.clicode";
    public static final String INSTRUMENT_XREF_LIST_SOURCE = "instrument.xref.list.source";
    public static final String INSTRUMENT_XREF_LIST_INSTR_ALIAS_TYPE_CLICODE = "instrument.xref.list.instr.alias.type.clicode";
    public static final String INSTRUMENT_XREF_LIST_LOOKUP = "instrument.xref.list.lookup";
    public static final String INSTRUMENT_XREF_LIST_INPUT_BY = "instrument.xref.list.input.by";
    public static final String INSTRUMENT_XREF_LIST_INPUT_TIME = "instrument.xref.list.input.time";
    public static final String INSTRUMENT_XREF_CONTROL_ADD = "instrument.xref.control.add";
    public static final String INSTRUMENT_XREF_CONTROL_DELETE = "instrument.xref.control.delete";
    /**
     * The value reads "credit.ratings" in the plural although the constant says RATING. The entry
     * must use the plural form, "party.credit.ratings.search.party.legal.id".
     */
    public static final String PARTY_CREDIT_RATING_SEARCH_PARTY_LEGAL_ID = "party.credit.ratings.search.party.legal.id";
}
