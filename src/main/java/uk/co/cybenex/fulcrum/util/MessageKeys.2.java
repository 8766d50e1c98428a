package uk.co.cybenex.fulcrum.util;

/**
 * This interface holds only string constants, and each value is a dot-separated key made of an
 * area, a screen or section, and a field. Fields declared in an interface are implicitly public,
 * static and final, so every entry here is a compile-time constant. Java copies such constants
 * into the class files of code that uses them. After changing a value, recompile every class that
 * refers to it, or that class keeps the old text. Values do not always mirror their constant
 * names, so copy the string as written rather than rebuilding it from the name. No two constants
 * here share a value, and a new entry should keep it that way.
 */
public interface MessageKeys {
    
    /**
     * Keys for the book edit screen all begin with "book.edit.".
     */
    public final static String BOOK_EDIT_CENTRAL_FUNDING = "book.edit.central.funding";
    public final static String BOOK_EDIT_STATUS = "book.edit.status";
    public final static String BOOK_EDIT_CLIENT_CODE = "book.edit.client.code";
    /**
     * This value contains "banking", which the constant name does not.
     */
    public final static String BOOK_EDIT_TRADING_INDICATOR = "book.edit.banking.trading.indicator";
    public final static String BOOK_EDIT_ASSOCIATE_FUNDING = "book.edit.associate.funding";
    public final static String BOOK_EDIT_LEDGER_BOOK_CODE = "book.edit.ledger.book.code";
    public final static String BOOK_EDIT_GLOBAL_INDICATOR = "book.edit.global.indicator";
    public final static String BOOK_EDIT_IAS_INDICATOR = "book.edit.ias.indicator";
    public final static String BOOK_EDIT_YEAR_END_CLEARDOWN = "book.edit.year.end.cleardown";
    public final static String BOOK_EDIT_PARTY_LEGAL_CODE = "book.edit.party.legal.code";
    /**
     * The ten client text keys form a numbered series from 1 to 10. Each number has its own
     * constant, so adding an eleventh needs a new constant and a new key.
     */
    public final static String BOOK_EDIT_CLIENT_TEXT_1 = "book.edit.client.text.1";
    public final static String BOOK_EDIT_CLIENT_TEXT_2 = "book.edit.client.text.2";
    public final static String BOOK_EDIT_CLIENT_TEXT_3 = "book.edit.client.text.3";
    public final static String BOOK_EDIT_CLIENT_TEXT_4 = "book.edit.client.text.4";
    public final static String BOOK_EDIT_CLIENT_TEXT_5 = "book.edit.client.text.5";
    public final static String BOOK_EDIT_CLIENT_TEXT_6 = "book.edit.client.text.6";
    public final static String BOOK_EDIT_CLIENT_TEXT_7 = "book.edit.client.text.7";
    public final static String BOOK_EDIT_CLIENT_TEXT_8 = "book.edit.client.text.8";
    public final static String BOOK_EDIT_CLIENT_TEXT_9 = "book.edit.client.text.9";
    public final static String BOOK_EDIT_CLIENT_TEXT_10 = "book.edit.client.text.10";
    
    /**
     * These three keys sit apart from the field group above but keep the same "book.edit." prefix.
     */
    public final static String BOOK_EDIT_CENTRAL_RET_EARNINGS_IND = "book.edit.central.ret.earnings.ind";
    public final static String BOOK_EDIT_IPE_INTERNAL_ENTITY_ID = "book.edit.ipe.internal.entity.id";
    public final static String BOOK_EDIT_REP_SCHEMA_UPDATE = "book.edit.rep.schema.update";
    
    /**
     * These keys are the record's input, validity, authorisation and deletion fields, still under
     * "book.edit.".
     */
    public final static String BOOK_EDIT_INPUT_BY = "book.edit.input.by";
    public final static String BOOK_EDIT_INPUT_TIME = "book.edit.input.time";
    public final static String BOOK_EDIT_VALID_FROM = "book.edit.valid.from";
    public final static String BOOK_EDIT_VALID_TO = "book.edit.valid.to";
    public final static String BOOK_EDIT_AUTHORISED_BY = "book.edit.authorised.by";
    public final static String BOOK_EDIT_AUTHORISE_STATUS = "book.edit.authorise.status";
    public final static String BOOK_EDIT_DELETED_ON = "book.edit.deleted.on";
    
    /**
     * The add and update controls share the edit screen's prefix but end in "control.", which
     * keeps them apart from the field keys.
     */
    public final static String BOOK_EDIT_CONTROL_ADD = "book.edit.control.add";
    public final static String BOOK_EDIT_CONTROL_UPDATE = "book.edit.control.update";
    
    /**
     * The xref keys use the "book.xref." prefix. The lookup key and source system entries have no
     * "list" segment, while the column keys below do.
     */
    public final static String BOOK_XREF_LOOKUP_KEY = "book.xref.lookup.key";
    public final static String BOOK_XREF_SOURCE_SYSTEM = "book.xref.source.system";
    public final static String BOOK_XREF_LIST_SOURCE = "book.xref.list.source";
    public final static String BOOK_XREF_LIST_LOOKUP = "book.xref.list.lookup";
    public final static String BOOK_XREF_LIST_INPUT_BY = "book.xref.list.input.by";
    public final static String BOOK_XREF_LIST_INPUT_TIME = "book.xref.list.input.time";
    public final static String BOOK_XREF_CONTROL_ADD = "book.xref.control.add";
    public final static String BOOK_XREF_CONTROL_DELETE = "book.xref.control.delete";
    
    /**
     * The cost lookup domain keys are split into search, list, edit and aud blocks. Each block
     * repeats the same dimension, value and domain fields under its own section segment.
     */
    public final static String COSTLOOKUPDOMAIN_SEARCH_DIMENSION_ID = "costlookupdomain.search.dimension.id";
    public final static String COSTLOOKUPDOMAIN_SEARCH_VALUE_ID = "costlookupdomain.search.value.id";
    public final static String COSTLOOKUPDOMAIN_SEARCH_DOMAIN_ID = "costlookupdomain.search.domain.id";
    /**
     * This value starts with "costlookupdomains", plural, and ends in "submit", not "search". The
     * list control keys on lines 59 to 61 also use the plural prefix, while the field keys use the
     * singular one.
     */
    public final static String COSTLOOKUPDOMAIN_SEARCH_CONTROL_SEARCH = "costlookupdomains.search.control.submit";
    
    public final static String COSTLOOKUPDOMAIN_LIST_DIMENSION_ID = "costlookupdomain.list.dimension.id";
    public final static String COSTLOOKUPDOMAIN_LIST_VALUE_ID = "costlookupdomain.list.value.id";
    public final static String COSTLOOKUPDOMAIN_LIST_DOMAIN_ID = "costlookupdomain.list.domain.id";
    public final static String COSTLOOKUPDOMAIN_LIST_CONTROL_EDIT = "costlookupdomains.list.control.edit";
    public final static String COSTLOOKUPDOMAIN_LIST_CONTROL_ADD = "costlookupdomains.list.control.add";
    public final static String COSTLOOKUPDOMAIN_LIST_CONTROL_DELETE = "costlookupdomains.list.control.delete";
    
    public final static String COSTLOOKUPDOMAIN_EDIT_DIMENSION_ID = "costlookupdomain.edit.dimension.id";
    public final static String COSTLOOKUPDOMAIN_EDIT_VALUE_ID = "costlookupdomain.edit.value.id";
    public final static String COSTLOOKUPDOMAIN_EDIT_DOMAIN_ID = "costlookupdomain.edit.domain.id";
    public final static String COSTLOOKUPDOMAIN_EDIT_ACTIVE = "costlookupdomain.edit.active";
    public final static String COSTLOOKUPDOMAIN_EDIT_CONTROL_ADD = "costlookupdomain.edit.control.add";
    public final static String COSTLOOKUPDOMAIN_EDIT_CONTROL_UPDATE = "costlookupdomain.edit.control.update";
    
    /**
     * The aud block has the edit block's fields plus action, input, delete and authorisation
     * fields.
     */
    public final static String COSTLOOKUPDOMAIN_AUD_DIMENSION_ID = "costlookupdomain.aud.dimension.id";
    public final static String COSTLOOKUPDOMAIN_AUD_VALUE_ID = "costlookupdomain.aud.value.id";
    public final static String COSTLOOKUPDOMAIN_AUD_DOMAIN_ID = "costlookupdomain.aud.domain.id";
    public final static String COSTLOOKUPDOMAIN_AUD_ACTIVE = "costlookupdomain.aud.active";
    public final static String COSTLOOKUPDOMAIN_AUD_ACTION = "costlookupdomain.aud.action";
    public final static String COSTLOOKUPDOMAIN_AUD_INPUT_BY = "costlookupdomain.aud.input.by";
    public final static String COSTLOOKUPDOMAIN_AUD_INPUT_TIME = "costlookupdomain.aud.input.time";
    public final static String COSTLOOKUPDOMAIN_AUD_DELETE_TIME = "costlookupdomain.aud.delete.time";
    public final static String COSTLOOKUPDOMAIN_AUD_AUTH_BY = "costlookupdomain.aud.auth.by";
    public final static String COSTLOOKUPDOMAIN_AUD_AUTH_STATUS = "costlookupdomain.aud.auth.status";
        
    /**
     * Search keys for the posting driver start with "postingdriver.search.".
     */
    public final static String POSTINGDRIVER_SEARCH_POSTING_ID = "postingdriver.search.posting.id";
    public final static String POSTINGDRIVER_SEARCH_POSTING_SCHEMA = "postingdriver.search.posting.schema";
    public final static String POSTINGDRIVER_SEARCH_EVENT_TYPES = "postingdriver.search.event.types";
    public final static String POSTINGDRIVER_SEARCH_SUB_EVENT = "postingdriver.search.sub.event";
    public final static String POSTINGDRIVER_SEARCH_AMOUNT_TYPE = "postingdriver.search.amount.type";
    public final static String POSTINGDRIVER_SEARCH_POSTING_CODE = "postingdriver.search.posting.code";
    public final static String POSTINGDRIVER_SEARCH_WIDE_GRID = "postingdriver.search.wide.grid";
    public final static String POSTINGDRIVER_SEARCH_VALID_FROM = "postingdriver.search.valid.from";
    public final static String POSTINGDRIVER_SEARCH_VALID_TO = "postingdriver.search.valid.to";
    
    
    /**
     * The constants from here on have shorter names, but their values still begin with
     * "postingdriver.".
     */
    public final static String PD_EDIT_ID = "postingdriver.edit.postingdriver.id";
    public final static String PD_EDIT_SCHEMA = "postingdriver.edit.posting.schema";
    public final static String PD_EDIT_EVENT_TYPE = "postingdriver.edit.event.type";
    public final static String PD_EDIT_SUB_EVENT = "postingdriver.edit.sub.event";
    public final static String PD_EDIT_AMOUNT_TYPE = "postingdriver.edit.amount.type";
    public final static String PD_EDIT_POSTING_CODE = "postingdriver.edit.posting.code";
    public final static String PD_EDIT_DR_OR_CR = "postingdriver.edit.dr.or.cr";
    public final static String PD_EDIT_HOPPER = "postingdriver.edit.hopper";
    /**
     * The numbered entries come in fixed pairs and triples. Field and negate flag go up to 2, and
     * client type and client mapping go up to 3. Each extra slot needs its own constant.
     */
    public final static String PD_EDIT_FIELD1 = "postingdriver.edit.field.1";
    public final static String PD_EDIT_FIELD2 = "postingdriver.edit.field.2";
    public final static String PD_EDIT_TRANSACTION_NO = "postingdriver.edit.transaction.no";
    public final static String PD_EDIT_NEGATE_FLAG1 = "postingdriver.edit.negate.flag.1";
    public final static String PD_EDIT_NEGATE_FLAG2 = "postingdriver.edit.negate.flag.2";
    public final static String PD_EDIT_JOURNAL_TYPE = "postingdriver.edit.journal.type";
    public final static String PD_EDIT_REVERSAL_FLAG = "postingdriver.edit.reversal.flag";
    public final static String PD_EDIT_REVERSAL_DATE_TYPE_FLAG = "postingdriver.edit.reversal.date.type.flag";
    public final static String PD_EDIT_REVERSE_CALENDAR  = "postingdriver.edit.reverse.calendar";
    public final static String PD_EDIT_REVERSE_INCREMENT = "postingdriver.edit.reverse.increment";
    public final static String PD_EDIT_BASE_CONVERT_FLAG = "postingdriver.edit.base.convert.flag";
    public final static String PD_EDIT_LOCAL_CONVERT_FLAG = "postingdriver.edit.local.convert.flag";
    public final static String PD_EDIT_COMMENT = "postingdriver.edit.comment";
    public final static String PD_EDIT_ACCOUNT_TYPE = "postingdriver.edit.account.type";
    public final static String PD_EDIT_VALID_FROM = "postingdriver.edit.valid.from";
    public final static String PD_EDIT_VALID_TO  = "postingdriver.edit.valid.to";
    public final static String PD_EDIT_ACTIVE  = "postingdriver.edit.active";
    public final static String PD_EDIT_CLIENT_TYPE_1  = "postingdriver.edit.client.type.1";
    public final static String PD_EDIT_CLIENT_TYPE_2  = "postingdriver.edit.client.type.2";
    public final static String PD_EDIT_CLIENT_TYPE_3  = "postingdriver.edit.client.type.3";
    public final static String PD_EDIT_DATE_TYPE  = "postingdriver.edit.date.type";
    public final static String PD_EDIT_CURRENCY_TYPE  = "postingdriver.edit.currency.type";
    public final static String PD_EDIT_BOOK_TYPE  = "postingdriver.edit.book.type";
    public final static String PD_EDIT_CLIENT_MAPPING_1  = "postingdriver.edit.client.mapping.1";
    public final static String PD_EDIT_CLIENT_MAPPING_2  = "postingdriver.edit.client.mapping.2";
    public final static String PD_EDIT_CLIENT_MAPPING_3  = "postingdriver.edit.client.mapping.3";
    public final static String PD_EDIT_KEEP_SIGNAGE = "postingdriver.edit.keep.signage";
    
    /**
     * The list control keys follow, then the list column keys from line 134.
     */
    public final static String PD_LIST_CONTROL_ADD_NEW = "postingdriver.list.control.add.new";
    public final static String PD_LIST_CONTROL_DELETE = "postingdriver.list.control.delete";
    public final static String PD_LIST_CONTROL_PHYSICAL_REMOVE = "postingdriver.list.control.physical.remove";
    public final static String PD_LIST_CONTROL_DETAILS = "postingdriver.list.control.details";
    public final static String PD_LIST_CONTROL_VIEW = "postingdriver.list.control.view";
    /**
     * This constant sits among the list entries, but its value uses the "postingdriver.search."
     * prefix.
     */
    public final static String PD_LIST_CONTROL_SUBMIT_SEARCH = "postingdriver.search.control.submit.search";
    public final static String PD_LIST_POSTING_ID = "postingdriver.list.posting.id";
    public final static String PD_LIST_POSTING_GROUP  = "postingdriver.list.posting.group";
    public final static String PD_LIST_POSTING_SCHEMA  = "postingdriver.list.posting.schema";
    public final static String PD_LIST_BUSINESS_EVENT  = "postingdriver.list.business.event";
    public final static String PD_LIST_INSTRUMENT_TYPE  = "postingdriver.list.instrument.type";
    public final static String PD_LIST_SUB_EVENT  = "postingdriver.list.sub.event";
    public final static String PD_LIST_AMOUNT_TYPE  = "postingdriver.list.amount.type";
    public final static String PD_LIST_POSTING_DATE  = "postingdriver.list.posting.date";
    public final static String PD_LIST_TRANSACTION_ID  = "postingdriver.list.transaction.id";
    public final static String PD_LIST_POSTING_CODE  = "postingdriver.list.posting.code";
    public final static String PD_LIST_ACCOUNT_TYPE  = "postingdriver.list.account.type";
    public final static String PD_LIST_HOPPER  = "postingdriver.list.hopper";
    public final static String PD_LIST_SGN_1  = "postingdriver.list.sgn.1";
    public final static String PD_LIST_SGN_2  = "postingdriver.list.sgn.2";
    public final static String PD_LIST_FIELD_1  = "postingdriver.list.field.1";
    public final static String PD_LIST_FIELD_2  = "postingdriver.list.field.2";
    public final static String PD_LIST_DEBIT  = "postingdriver.list.debit";
    public final static String PD_LIST_CREDIT  = "postingdriver.list.credit";
    public final static String PD_LIST_NOTES  = "postingdriver.list.notes";
    public final static String PD_LIST_VALID_FROM  = "postingdriver.list.valid.from";
    public final static String PD_LIST_VALID_TO  = "postingdriver.list.valid.to";
    public final static String PD_LIST_JOURNAL_TYPE = "postingdriver.list.journal.type";
    public final static String PD_LIST_REV_DATE_TYPE_FLAG = "postingdriver.list.rev.date.type.flag";
    public final static String PD_LIST_REV_CALENDAR  = "postingdriver.list.rev.calendar";
    public final static String PD_LIST_BASE_CONV_FLAG = "postingdriver.list.base.conv.flag";
    public final static String PD_LIST_LOCAL_CONV_FLAG = "postingdriver.list.local.conv.flag";
    /**
     * From here the audit list keys repeat most edit fields under "postingdriver.list.audit.".
     * Some are shortened, such as "v.from", "trans.no" and "sgn".
     */
    public final static String PD_LIST_AUDIT_ID = "postingdriver.list.audit.id";
    public final static String PD_LIST_AUDIT_SCHEMA = "postingdriver.list.audit.schema";
    public final static String PD_LIST_AUDIT_EVENT_TYPE = "postingdriver.list.audit.event.type";
    public final static String PD_LIST_AUDIT_SUB_EVENT = "postingdriver.list.audit.sub.event";
    public final static String PD_LIST_AUDIT_AMOUNT_TYPE = "postingdriver.list.audit.amount.type";
    public final static String PD_LIST_AUDIT_POSTING_CODE = "postingdriver.list.audit.posting.code";
    public final static String PD_LIST_AUDIT_DR_OR_CR = "postingdriver.list.audit.dr.or.cr";
    public final static String PD_LIST_AUDIT_TRANS_NO = "postingdriver.list.audit.trans.no";
    public final static String PD_LIST_AUDIT_HOPPER = "postingdriver.list.audit.hopper";
    public final static String PD_LIST_AUDIT_SGN_1 = "postingdriver.list.audit.sgn.1";
    public final static String PD_LIST_AUDIT_SGN_2 = "postingdriver.list.audit.sgn.2";
    public final static String PD_LIST_AUDIT_FIELD_1 = "postingdriver.list.audit.field.1";
    public final static String PD_LIST_AUDIT_FIELD_2 = "postingdriver.list.audit.field.2";
    public final static String PD_LIST_AUDIT_JOURNAL_TYPE = "postingdriver.list.audit.journal.type";
    public final static String PD_LIST_AUDIT_REVERSE_FLAG = "postingdriver.list.audit.reverse.flag";
    public final static String PD_LIST_AUDIT_REV_DATE_TYPE = "postingdriver.list.audit.rev.date.type";
    public final static String PD_LIST_AUDIT_CALENDAR_ID = "postingdriver.list.audit.calendar.id";
    public final static String PD_LIST_AUDIT_REVERSE_INCREMENT = "postingdriver.list.audit.reverse.increment";
    public final static String PD_LIST_AUDIT_BASE_CONV = "postingdriver.list.audit.base.conv";
    public final static String PD_LIST_AUDIT_LOCAL_CONV = "postingdriver.list.audit.local.conv";
    public final static String PD_LIST_AUDIT_COMMENT = "postingdriver.list.audit.comment";
    public final static String PD_LIST_AUDIT_ACCOUNT_TYPE = "postingdriver.list.audit.account.type";
    public final static String PD_LIST_AUDIT_V_FROM = "postingdriver.list.audit.v.from";
    public final static String PD_LIST_AUDIT_V_TO = "postingdriver.list.audit.v.to";
    public final static String PD_LIST_AUDIT_ACTIVE = "postingdriver.list.audit.active";
    public final static String PD_LIST_AUDIT_INPUT_BY = "postingdriver.list.audit.input.by";
    public final static String PD_LIST_AUDIT_INPUT_TIME = "postingdriver.list.audit.input.time";
    public final static String PD_LIST_AUDIT_DELETE_TIME = "postingdriver.list.audit.delete.time";
    public final static String PD_LIST_AUDIT_AUTH_BY = "postingdriver.list.audit.auth.by";
    public final static String PD_LIST_AUDIT_AUTH_STATUS = "postingdriver.list.audit.auth.status";
    /**
     * This key and line 160 both contain "audit" and "id" but are different strings, so they do
     * not clash.
     */
    public final static String PD_LIST_AUDIT_AUDIT_ID = "postingdriver.list.audit.audit.id";
    public final static String PD_LIST_AUDIT_REP_SCHEMA_UPD = "postingdriver.list.audit.rep.schema.upd";
    
    
    /**
     * Values under these constants begin with "entityschema.", which the constant names do not
     * spell out.
     */
    public final static String ES_SEARCH_PARTY_LEGAL = "entityschema.search.party.legal";
    public final static String ES_SEARCH_ID = "entityschema.search.entiy.id";
    public final static String ES_SEARCH_LEDGER = "entityschema.search.ledger";
    public final static String ES_SEARCH_POSTING_SCHEMA = "entityschema.search.posting.schema";
    
    public final static String ES_EDIT_ID = "entityschema.edit.entityschema.id";
    public final static String ES_EDIT_POSTING_SCHEMA = "entityschema.edit.posting.schema";
    public final static String ES_EDIT_LEDGER = "entityschema.edit.leder";
    public final static String ES_EDIT_GAAP = "entityschema.edit.gaap";
    public final static String ES_EDIT_PARTY_LEGAL = "entityschema.edit.party.legal";
    public final static String ES_EDIT_ACTIVE = "entityschema.edit.active";
    
    /**
     * The audit list for entity schema starts with two id keys, "aud.id" and "id", which are
     * separate values.
     */
    public final static String ES_LIST_AUDIT_AUD_ID = "entityschema.list.audit.aud.id";
    public final static String ES_LIST_AUDIT_ID= "entityschema.list.audit.id";
    public final static String ES_LIST_AUDIT_POSTING_SCHEMA= "entityschema.list.audit.posting.schema";
    public final static String ES_LIST_AUDIT_LEDGER= "entityschema.list.audit.ledger";
    public final static String ES_LIST_AUDIT_GAAP= "entityschema.list.audit.gaap";
    public final static String ES_LIST_AUDIT_PARTY_LEGAL= "entityschema.list.audit.party.legal";
    public final static String ES_LIST_AUDIT_REP_SCHEMA_UPD= "entityschema.list.audit.rep.schema.upd";
    public final static String ES_LIST_AUDIT_INPUT_BY= "entityschema.list.audit.input.by";
    public final static String ES_LIST_AUDIT_INPUT_TIME= "entityschema.list.audit.input.time";
    public final static String ES_LIST_AUDIT_AUTH_BY= "entityschema.list.audit.auth.by";
    public final static String ES_LIST_AUDIT_ACTIVE= "entityschema.list.audit.active";
    public final static String ES_LIST_AUDIT_AUTH_STATUS= "entityschema.list.audit.auth.status";
    public final static String ES_LIST_AUDIT_DELETED_ON= "entityschema.list.audit.deleted.on";
    public final static String ES_LIST_AUDIT_VALID_FROM= "entityschema.list.audit.valid.from";
    public final static String ES_LIST_AUDIT_VALID_TO= "entityschema.list.audit.valid.to";
    
    /**
     * The fx rate search has spot and forward date ranges. Each range has separate from and to
     * keys.
     */
    public final static String FXRATE_SEARCH_DATE_FROM = "fxrate.search.fx.rate.date.from";
    public final static String FXRATE_SEARCH_DATE_TO = "fxrate.search.fx.rate.date.to";
    public final static String FXRATE_SEARCH_CURRENCY_NUMERATOR = "fxrate.search.currency.numerator";
    public final static String FXRATE_SEARCH_CURRENCY_DENOMINATOR = "fxrate.search.currency.denominator";
    public final static String FXRATE_SEARCH_RATE_TYPE = "fxrate.search.rate.type";
    public final static String FXRATE_SEARCH_PARTY_LEGAL = "fxrate.search.party.legal";
    public final static String FXRATE_SEARCH_FORWARD_DATE_FROM = "fxrate.search.forward.rate.date.from";
    public final static String FXRATE_SEARCH_FORWARD_DATE_TO = "fxrate.search.forward.rate.date.to";
    
    public final static String FXRATE_EDIT_DATE = "fxrate.edit.date";
    public final static String FXRATE_EDIT_CURRENCY_NUMERATOR  = "fxrate.edit.currency.numerator";
    public final static String FXRATE_EDIT_CURRENCY_DENOMINATOR = "fxrate.edit.currency.denominator";
    public final static String FXRATE_EDIT_SOURCE_SYSTEM = "fxrate.edit.source.system";
    public final static String FXRATE_EDIT_RATE_TYPE = "fxrate.edit.rate.type";
    public final static String FXRATE_EDIT_PARTY_LEGAL = "fxrate.edit.party.legal";
    public final static String FXRATE_EDIT_FORWARD_DATE = "fxrate.edit.forward.date";
    public final static String FXRATE_EDIT_FX_RATE = "fxrate.edit.fx.rate";
    public final static String FXRATE_EDIT_TOLERANCE_EXCEEDED = "fxrate.edit.tolerance.exceeded";
    
    /**
     * This key has no search or edit segment, unlike the rest of the fx rate group, so it does not
     * follow the area, screen and field pattern.
     */
    public final static String FXRATE_CONFIG_DECIMAL_PLACES = "fxrate.decimal.places";
    
    /**
     * These keys use the "ipe." prefix, with a search block and an edit block.
     */
    public final static String IPE_SEARCH_ID = "ipe.search.id";
        public final static String IPE_SEARCH_PARTY_LEGAL_ID = "ipe.search.party.legal.id";
        public final static String IPE_SEARCH_ENTITY_TYPE_ID = "ipe.search.entity.type.id";
        public final static String IPE_SEARCH_ENTITY_CC = "ipe.search.entity.cc";
    
    public final static String IPE_EDIT_ID = "ipe.edit.id";
        public final static String IPE_EDIT_BASE_CURRENCY = "ipe.edit.base.currency";
        public final static String IPE_EDIT_REPORTING_UNIT = "ipe.edit.reporting.unit";
        /**
         * The constant name and its value spell this field differently. Use the value as written.
         */
        public final static String IPE_EDIT_RLATED_LEGAL_ENTITY = "ipe.edit.related.legal.entity";
        public final static String IPE_EDIT_ENTITY_TYPE = "ipe.edit.entity.type";
        public final static String IPE_EDIT_CC = "ipe.edit.cc";
        public final static String IPE_EDIT_LEDGER_CODE = "ipe.edit.ledger.code";
   
}
