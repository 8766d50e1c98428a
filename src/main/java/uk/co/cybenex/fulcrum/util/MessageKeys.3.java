package uk.co.cybenex.fulcrum.util;

/**
 * Each field here is implicitly public, static and final, and each is set from a string literal.
 * That makes it a compile-time constant, which the compiler copies into every class that reads it.
 * A changed value reaches a caller only once that caller is recompiled as well. The Java name and
 * the string are independent: renaming a constant leaves the key as it was, while editing the
 * string changes the key every caller passes on.
 */
public interface MessageKeys {

    // IPE
    public static final String IPE_EDIT_ACTIVE = "ipe.edit.active";
    /**
     * The audit-list keys share the "ipe.list.audit" prefix, and AUD_ID and ID are two distinct
     * keys with different text.
     */
    public static final String IPE_LIST_AUDIT_AUD_ID = "ipe.list.audit.aud.id";
    public static final String IPE_LIST_AUDIT_ID = "ipe.list.audit.id";
    public static final String IPE_LIST_AUDIT_RELATED_LEGAL_ENTITY = "ipe.list.audit.related.legal.entity";
    public static final String IPE_LIST_AUDIT_ENTITY_TYPE = "ipe.list.audit.entity.type";
    public static final String IPE_LIST_AUDIT_ENTITY_CC = "ipe.list.audit.entity.cc";
    public static final String IPE_LIST_AUDIT_ACTIVE = "ipe.list.audit.active";
    public static final String IPE_LIST_AUDIT_BASE_CURRENCY = "ipe.list.audit.base.currency";
    public static final String IPE_LIST_AUDIT_REPORT_NAME = "ipe.list.audit.report.name";
    public static final String IPE_LIST_AUDIT_LEDGER_CODE = "ipe.list.audit.ledger.code";
    public static final String IPE_LIST_AUDIT_REP_SCHEMA_UPD = "ipe.list.audit.rep.schema.upd";
    public static final String IPE_LIST_AUDIT_INPUT_BY = "ipe.list.audit.input.by";
    public static final String IPE_LIST_AUDIT_INPUT_TIME = "ipe.list.audit.input.time";
    public static final String IPE_LIST_AUDIT_AUTH_BY = "ipe.list.audit.auth.by";
    public static final String IPE_LIST_AUDIT_AUTH_STATUS = "ipe.list.audit.auth.status";
    public static final String IPE_LIST_AUDIT_DELETED_ON = "ipe.list.audit.deleted.on";
    public static final String IPE_LIST_AUDIT_VALID_FROM = "ipe.list.audit.valid.from";
    public static final String IPE_LIST_AUDIT_VALID_TO = "ipe.list.audit.valid.to";

    /**
     * The cross-reference keys use "ipe.xref" with no "list" segment for the lookup key and source
     * system. The list-column and control keys add "list" or "control", so
     * "ipe.xref.source.system" and "ipe.xref.list.source" are separate entries.
     */
    public static final String IPE_XREF_LOOKUP_KEY = "ipe.xref.lookup.key";
    public static final String IPE_XREF_SOURCE_SYSTEM = "ipe.xref.source.system";
    public static final String IPE_XREF_LIST_SOURCE = "ipe.xref.list.source";
    public static final String IPE_XREF_LIST_LOOKUP = "ipe.xref.list.lookup";
    public static final String IPE_XREF_LIST_INPUT_BY = "ipe.xref.list.input.by";
    public static final String IPE_XREF_LIST_INPUT_TIME = "ipe.xref.list.input.time";
    public static final String IPE_XREF_CONTROL_ADD = "ipe.xref.control.add";
    public static final String IPE_XREF_CONTROL_DELETE = "ipe.xref.control.delete";

    // Lookups
    public static final String LOOKUP_SEARCH_VALID_FROM = "lookup.search.valid.from";
    public static final String LOOKUP_SEARCH_VALID_TO = "lookup.search.valid.to";
    public static final String LOOKUP_SEARCH_POSTING_CODE = "lookup.search.posting.code";
    public static final String LOOKUP_SEARCH_CURRENCY = "lookup.search.currency";
    public static final String LOOKUP_SEARCH_ACCOUNT = "lookup.search.account";
    public static final String LOOKUP_SEARCH_SUBMIT_SEARCH = "lookup.search.submit.search";
    public static final String LOOKUP_LIST_CONTROL_ADD_NEW = "lookup.list.control.add.new";
    public static final String LOOKUP_LIST_CONTROL_PHYSICAL_REMOVE = "lookup.list.control.physical.remove";
    public static final String LOOKUP_LIST_CONTROL_DELETE = "lookup.list.control.delete";
    public static final String LOOKUP_LIST_CONTROL_EDIT = "lookup.list.control.edit";
    public static final String LOOKUP_LIST_CONTROL_VIEW = "lookup.list.control.view";
    public static final String LOOKUP_LIST_POSTING_CODE = "lookup.list.posting.code";
    /**
     * The list view has defined-lookup keys only for indices 1 to 4, against 1 to 20 for the edit
     * view. A list key built by index from 5 upwards matches no constant here. Index 3 gives
     * "lookup.list.defined.lookup.3", with a dot before the number.
     */
    public static final String LOOKUP_LIST_DEFINED_LOOKUP_1 = "lookup.list.defined.lookup.1";
    public static final String LOOKUP_LIST_DEFINED_LOOKUP_2 = "lookup.list.defined.lookup.2";
    public static final String LOOKUP_LIST_DEFINED_LOOKUP_3 = "lookup.list.defined.lookup.3";
    public static final String LOOKUP_LIST_DEFINED_LOOKUP_4 = "lookup.list.defined.lookup.4";
    public static final String LOOKUP_LIST_CURRENCY = "lookup.list.currency";
    /**
     * The key ends in "account" and carries no ".code", though the constant is named ACCOUNT_CODE.
     * Anything that looks the key up by its text must use "lookup.list.account".
     */
    public static final String LOOKUP_LIST_ACCOUNT_CODE = "lookup.list.account";
    public static final String LOOKUP_LIST_VALID_FROM = "lookup.list.valid.from";
    public static final String LOOKUP_LIST_VALID_TO = "lookup.list.valid.to";

    public static final String LOOKUP_EDIT_POSTING_CODE = "lookup.edit.posting.code";
    /**
     * The index follows a dot and runs from 1 to 20; index 12 gives
     * "lookup.edit.defined.lookup.12". Because 1 and 10 to 19 share a leading digit, a prefix
     * match on "lookup.edit.defined.lookup.1" also catches indices 10 to 19.
     */
    public static final String LOOKUP_EDIT_DEFINED_LOOKUP_1 = "lookup.edit.defined.lookup.1";
    public static final String LOOKUP_EDIT_DEFINED_LOOKUP_2 = "lookup.edit.defined.lookup.2";
    public static final String LOOKUP_EDIT_DEFINED_LOOKUP_3 = "lookup.edit.defined.lookup.3";
    public static final String LOOKUP_EDIT_DEFINED_LOOKUP_4 = "lookup.edit.defined.lookup.4";
    public static final String LOOKUP_EDIT_DEFINED_LOOKUP_5 = "lookup.edit.defined.lookup.5";
    public static final String LOOKUP_EDIT_DEFINED_LOOKUP_6 = "lookup.edit.defined.lookup.6";
    public static final String LOOKUP_EDIT_DEFINED_LOOKUP_7 = "lookup.edit.defined.lookup.7";
    public static final String LOOKUP_EDIT_DEFINED_LOOKUP_8 = "lookup.edit.defined.lookup.8";
    public static final String LOOKUP_EDIT_DEFINED_LOOKUP_9 = "lookup.edit.defined.lookup.9";
    public static final String LOOKUP_EDIT_DEFINED_LOOKUP_10 = "lookup.edit.defined.lookup.10";
    public static final String LOOKUP_EDIT_DEFINED_LOOKUP_11 = "lookup.edit.defined.lookup.11";
    public static final String LOOKUP_EDIT_DEFINED_LOOKUP_12 = "lookup.edit.defined.lookup.12";
    public static final String LOOKUP_EDIT_DEFINED_LOOKUP_13 = "lookup.edit.defined.lookup.13";
    public static final String LOOKUP_EDIT_DEFINED_LOOKUP_14 = "lookup.edit.defined.lookup.14";
    public static final String LOOKUP_EDIT_DEFINED_LOOKUP_15 = "lookup.edit.defined.lookup.15";
    public static final String LOOKUP_EDIT_DEFINED_LOOKUP_16 = "lookup.edit.defined.lookup.16";
    public static final String LOOKUP_EDIT_DEFINED_LOOKUP_17 = "lookup.edit.defined.lookup.17";
    public static final String LOOKUP_EDIT_DEFINED_LOOKUP_18 = "lookup.edit.defined.lookup.18";
    public static final String LOOKUP_EDIT_DEFINED_LOOKUP_19 = "lookup.edit.defined.lookup.19";
    public static final String LOOKUP_EDIT_DEFINED_LOOKUP_20 = "lookup.edit.defined.lookup.20";
    public static final String LOOKUP_EDIT_ACTIVE = "lookup.edit.active";
    public static final String LOOKUP_EDIT_CURRENCY = "lookup.edit.currency";
    /**
     * As with the list key, the text is "lookup.edit.account" with no ".code" suffix.
     */
    public static final String LOOKUP_EDIT_ACCOUNT_CODE = "lookup.edit.account";
    /**
     * Search, list and edit each have their own valid-from and valid-to keys. The same field can
     * therefore carry a different label on each screen, and changing one leaves the other two as
     * they were.
     */
    public static final String LOOKUP_EDIT_VALID_FROM = "lookup.edit.valid.from";
    public static final String LOOKUP_EDIT_VALID_TO = "lookup.edit.valid.to";
    /**
     * The key carries a ".new.lookup" tail that the constant name does not show. The full text is
     * "lookup.edit.add.new.lookup".
     */
    public static final String LOOKUP_EDIT_ADD = "lookup.edit.add.new.lookup";
    public static final String LOOKUP_EDIT_UPDATE = "lookup.edit.update";
    public static final String LOOKUP_EDIT_IDA = "lookup.edit.ida";
    public static final String LOOKUP_EDIT_INPUT_BY = "lookup.edit.input.by";
    public static final String LOOKUP_EDIT_INPUT_TIME = "lookup.edit.input.time";
    public static final String LOOKUP_EDIT_DELETE_TIME = "lookup.edit.delete.time";
    public static final String LOOKUP_EDIT_AUTH_BY = "lookup.edit.auth.by";
    public static final String LOOKUP_EDIT_AUTH_STATUS = "lookup.edit.auth.status";

    // Subledger Period
    public static final String SUB_LEDGER_PERIOD_SEARCH_ENTITY = "subledgerperiod.search.entity";
    public static final String SUB_LEDGER_PERIOD_SEARCH_BUS_YEAR = "subledgerperiod.search.bus.year";
    public static final String SUB_LEDGER_PERIOD_SEARCH_CAL_PERIOD_START = "subledgerperiod.search.cal.period.start";
    public static final String SUB_LEDGER_PERIOD_SEARCH_CAL_PERIOD_END = "subledgerperiod.search.cal.period.end";
    public static final String SUB_LEDGER_PERIOD_SEARCH_SUBMIT_SEARCH = "subledgerperiod.search.submit.search";
    public static final String SUB_LEDGER_PERIOD_SEARCH_SUBMIT_REPORT = "det.balances.search.submit.report";
    public static final String SUB_LEDGER_PERIOD_SEARCH_OPEN = "subledgerperiod.search.open";
    public static final String SUB_LEDGER_PERIOD_SEARCH_CLOSE = "subledgerperiod.search.close";
    public static final String SUB_LEDGER_PERIOD_SEARCH_PL_SUMMARY = "subledgerperiod.search.pl.summary";
    public static final String SUB_LEDGER_PERIOD_LIST_ENTITY = "subledgerperiod.list.entity";
    public static final String SUB_LEDGER_PERIOD_LIST_BUS_YEAR = "subledgerperiod.list.bus.year";
    public static final String SUB_LEDGER_PERIOD_LIST_BUS_PERIOD = "subledgerperiod.list.bus.period";
    public static final String SUB_LEDGER_PERIOD_LIST_PERIOD_TYPE = "subledgerperiod.list.period.type";
    public static final String SUB_LEDGER_PERIOD_LIST_STATUS = "subledgerperiod.list.status";
    public static final String SUB_LEDGER_PERIOD_LIST_CAL_PERIOD_START = "subledgerperiod.list.cal.period.start";
    public static final String SUB_LEDGER_PERIOD_LIST_CAL_PERIOD_END = "subledgerperiod.list.cal.period.end";
    public static final String SUB_LEDGER_PERIOD_LIST_BUS_PERIOD_START = "subledgerperiod.list.bus.period.start";
    public static final String SUB_LEDGER_PERIOD_LIST_BUS_PERIOD_END = "subledgerperiod.list.bus.period.end";
    public static final String SUB_LEDGER_PERIOD_LIST_OPEN_CLOSE = "subledgerperiod.list.open.close";
    public static final String SUB_LEDGER_PERIOD_LIST_CONTROL_ADD_NEW = "subledgerperiod.list.control.add.new";
    public static final String SUB_LEDGER_PERIOD_LIST_CONTROL_EDIT = "subledgerperiod.list.control.edit";
    public static final String SUB_LEDGER_PERIOD_LIST_CONTROL_VIEW = "subledgerperiod.list.control.view";
    public static final String SUB_LEDGER_PERIOD_LIST_CONTROL_AUDIT = "subledgerperiod.list.control.audit";
    public static final String SUB_LEDGER_PERIOD_EDIT_PERIOD_DURATION = "subledgerperiod.edit.period.duration";
    public static final String SUB_LEDGER_PERIOD_EDIT_ENTITY = "subledgerperiod.edit.entity";
    public static final String SUB_LEDGER_PERIOD_EDIT_BUS_YEAR = "subledgerperiod.edit.bus.year";
    public static final String SUB_LEDGER_PERIOD_EDIT_BUS_PERIOD = "subledgerperiod.edit.bus.period";
    public static final String SUB_LEDGER_PERIOD_EDIT_CAL_PERIOD_START = "subledgerperiod.edit.cal.period.start";
    public static final String SUB_LEDGER_PERIOD_EDIT_CAL_PERIOD_END = "subledgerperiod.edit.cal.period.end";
    public static final String SUB_LEDGER_PERIOD_EDIT_BUS_PERIOD_START = "subledgerperiod.edit.bus.period.start";
    public static final String SUB_LEDGER_PERIOD_EDIT_BUS_PERIOD_END = "subledgerperiod.edit.bus.period.end";
    public static final String SUB_LEDGER_PERIOD_EDIT_CALENDAR_NAME = "subledgerperiod.edit.calendar.name";
    public static final String SUB_LEDGER_PERIOD_EDIT_PERIOD_TYPE = "subledgerperiod.edit.period.type";
    public static final String SUB_LEDGER_PERIOD_EDIT_PERIOD_STATUS = "subledgerperiod.edit.period.status";
    public static final String SUB_LEDGER_PERIOD_EDIT_PERIOD_NUMBER = "subledgerperiod.edit.period.number";
    public static final String SUB_LEDGER_PERIOD_EDIT_PERIOD_YEAR = "subledgerperiod.edit.period.year";
    public static final String SUB_LEDGER_PERIOD_EDIT_FINAL_PERIOD = "subledgerperiod.edit.final.period";
    public static final String SUB_LEDGER_PERIOD_EDIT_CURR_YEAR_START_DATE = "subledgerperiod.edit.curr.year.start.date";
    public static final String SUB_LEDGER_PERIOD_EDIT_DUMMY_FIELD = "subledgerperiod.edit.dummy.field";
    /**
     * These four audit keys insert "period" after "edit", unlike the other edit keys in this
     * group. Amended-by becomes "subledgerperiod.edit.period.amended.by", so a key built as
     * "subledgerperiod.edit." plus the field name would not match.
     */
    public static final String SUB_LEDGER_PERIOD_EDIT_AMENDED_BY = "subledgerperiod.edit.period.amended.by";
    public static final String SUB_LEDGER_PERIOD_EDIT_AMENDED_ON = "subledgerperiod.edit.period.amended.on";
    public static final String SUB_LEDGER_PERIOD_EDIT_CREATED_BY = "subledgerperiod.edit.period.created.by";
    public static final String SUB_LEDGER_PERIOD_EDIT_CREATED_ON = "subledgerperiod.edit.period.created.on";
    public static final String SUB_LEDGER_PERIOD_EDIT_MAX_DIFFERENCE = "subledgerperiod.edit.max.difference";
    /**
     * As with the lookup add key, the text repeats the group name at the end:
     * "subledgerperiod.edit.add.new.subledgerperiod".
     */
    public static final String SUB_LEDGER_PERIOD_EDIT_ADD = "subledgerperiod.edit.add.new.subledgerperiod";
    public static final String SUB_LEDGER_PERIOD_EDIT_UPDATE = "subledgerperiod.edit.update";

    // Balances
    public static final String SUM_BALANCES_SEARCH_SUBMIT_SEARCH = "sum.balances.search.submit.search";
    public static final String SUM_BALANCES_SEARCH_LEGAL_ENTITY = "sum.balances.search.legal.entity";
    public static final String SUM_BALANCES_SEARCH_MAX_BALANCE_DATE = "sum.balances.search.max.balance.date";
    public static final String SUM_BALANCES_SEARCH_BALANCE_DATE = "sum.balances.search.balance.date";
    /**
     * This key sits under "sum.balances.save" rather than "sum.balances.search". It is a separate
     * entry from SUM_BALANCES_SEARCH_BALANCE_DATE, and the two resolve independently.
     */
    public static final String SUM_BALANCES_SAVE_BALANCE_DATE = "sum.balances.save.balance.date";
    public static final String SUM_BALANCES_SEARCH_ACCOUNT = "sum.balances.search.account";
    public static final String SUM_BALANCES_SEARCH_TRANSACTION_CURRENCY = "sum.balances.search.transaction.currency";
    public static final String SUM_BALANCES_SEARCH_BASE_CURRENCY = "sum.balances.search.base.currency";
    public static final String SUM_BALANCES_SEARCH_LOCAL_CURRENCY = "sum.balances.search.local.currency";
    public static final String SUM_BALANCES_SEARCH_SHOW_BASE_CURRENCY = "sum.balances.search.show.base.currency";
    public static final String SUM_BALANCES_SEARCH_SHOW_LOCAL_CURRENCY = "sum.balances.search.show.local.currency";
    /**
     * The segment number is appended with no dot before it, unlike the defined-lookup keys:
     * segment 3 gives "sum.balances.search.fak.segment3". Segments run from 1 to 10.
     * "fak.segment1" is also a prefix of "fak.segment10", so prefix matching cannot tell them
     * apart.
     */
    public static final String SUM_BALANCES_SEARCH_FAK_SEGMENT_1 = "sum.balances.search.fak.segment1";
    public static final String SUM_BALANCES_SEARCH_FAK_SEGMENT_2 = "sum.balances.search.fak.segment2";
    public static final String SUM_BALANCES_SEARCH_FAK_SEGMENT_3 = "sum.balances.search.fak.segment3";
    public static final String SUM_BALANCES_SEARCH_FAK_SEGMENT_4 = "sum.balances.search.fak.segment4";
    public static final String SUM_BALANCES_SEARCH_FAK_SEGMENT_5 = "sum.balances.search.fak.segment5";
    public static final String SUM_BALANCES_SEARCH_FAK_SEGMENT_6 = "sum.balances.search.fak.segment6";
    public static final String SUM_BALANCES_SEARCH_FAK_SEGMENT_7 = "sum.balances.search.fak.segment7";
    public static final String SUM_BALANCES_SEARCH_FAK_SEGMENT_8 = "sum.balances.search.fak.segment8";
    public static final String SUM_BALANCES_SEARCH_FAK_SEGMENT_9 = "sum.balances.search.fak.segment9";
    public static final String SUM_BALANCES_SEARCH_FAK_SEGMENT_10 = "sum.balances.search.fak.segment10";
    public static final String SUM_BALANCES_SEARCH_DISPLAY_ORDER = "sum.balances.search.display.order";
    public static final String SUM_BALANCES_SEARCH_BALANCE_TYPE = "sum.balances.search.balance.type";

    /**
     * These attribute numbers are also appended without a dot and run from 1 to 5. Attribute 2
     * gives "det.balances.search.ec.attribute2".
     */
    public static final String DET_BALANCES_SEARCH_EC_ATTRIBUTE1 = "det.balances.search.ec.attribute1";
    public static final String DET_BALANCES_SEARCH_EC_ATTRIBUTE2 = "det.balances.search.ec.attribute2";
    public static final String DET_BALANCES_SEARCH_EC_ATTRIBUTE3 = "det.balances.search.ec.attribute3";
    public static final String DET_BALANCES_SEARCH_EC_ATTRIBUTE4 = "det.balances.search.ec.attribute4";
    public static final String DET_BALANCES_SEARCH_EC_ATTRIBUTE5 = "det.balances.search.ec.attribute5";

    public static final String SUM_BALANCES_LIST_LEGAL_ENTITY = "sum.balances.list.legal.entity";
    public static final String SUM_BALANCES_LIST_ACCOUNT_TYPE = "sum.balances.list.account.type";
    /**
     * The list keys follow the same pattern as the search keys, with no dot before the number,
     * from segment1 to segment10. The last is "sum.balances.list.fak.segment10".
     */
    public static final String SUM_BALANCES_LIST_FAK_SEGMENT_1 = "sum.balances.list.fak.segment1";
    public static final String SUM_BALANCES_LIST_FAK_SEGMENT_2 = "sum.balances.list.fak.segment2";
    public static final String SUM_BALANCES_LIST_FAK_SEGMENT_3 = "sum.balances.list.fak.segment3";
    public static final String SUM_BALANCES_LIST_FAK_SEGMENT_4 = "sum.balances.list.fak.segment4";
    public static final String SUM_BALANCES_LIST_FAK_SEGMENT_5 = "sum.balances.list.fak.segment5";
    public static final String SUM_BALANCES_LIST_FAK_SEGMENT_6 = "sum.balances.list.fak.segment6";
    public static final String SUM_BALANCES_LIST_FAK_SEGMENT_7 = "sum.balances.list.fak.segment7";
    public static final String SUM_BALANCES_LIST_FAK_SEGMENT_8 = "sum.balances.list.fak.segment8";
    public static final String SUM_BALANCES_LIST_FAK_SEGMENT_9 = "sum.balances.list.fak.segment9";
    public static final String SUM_BALANCES_LIST_FAK_SEGMENT_10 = "sum.balances.list.fak.segment10";
    /**
     * The list has its own base- and local-currency keys, separate from the search and
     * show-currency keys above. A label change on the search form does not carry over to the list.
     */
    public static final String SUM_BALANCES_LIST_BASE_CURRENCY = "sum.balances.list.base.currency";
    public static final String SUM_BALANCES_LIST_LOCAL_CURRENCY = "sum.balances.list.local.currency";
    public static final String SUM_BALANCES_LIST_ACCOUNT_CODE = "sum.balances.list.account.code";
    public static final String SUM_BALANCES_LIST_ACCOUNT_DESCRIPTION = "sum.balances.list.account.description";
    public static final String SUM_BALANCES_LIST_TRANSACTION_CURRENCY = "sum.balances.list.transaction.currency";
    public static final String SUM_BALANCES_LIST_BALANCE_TYPE = "sum.balances.list.balance.type";
    /**
     * There are three sets of four period totals: unprefixed, BASE_ and LOCAL_. Each set covers
     * LTD, YTD, MTD and daily. The base and local keys insert their currency word before the
     * period, as in "sum.balances.list.base.ytd.total".
     */
    public static final String SUM_BALANCES_LIST_LTD_TOTAL = "sum.balances.list.ltd.total";
    public static final String SUM_BALANCES_LIST_YTD_TOTAL = "sum.balances.list.ytd.total";
    public static final String SUM_BALANCES_LIST_MTD_TOTAL = "sum.balances.list.mtd.total";
    public static final String SUM_BALANCES_LIST_DAILY_TOTAL = "sum.balances.list.daily.total";
    public static final String SUM_BALANCES_LIST_BALANCE_DATE = "sum.balances.list.balance.date";
    public static final String SUM_BALANCES_LIST_REPORT_DATE = "sum.balances.list.report.date";
    public static final String SUM_BALANCES_LIST_BASE_LTD_TOTAL = "sum.balances.list.base.ltd.total";
    public static final String SUM_BALANCES_LIST_BASE_YTD_TOTAL = "sum.balances.list.base.ytd.total";
    public static final String SUM_BALANCES_LIST_BASE_MTD_TOTAL = "sum.balances.list.base.mtd.total";
    public static final String SUM_BALANCES_LIST_BASE_DAILY_TOTAL = "sum.balances.list.base.daily.total";
    public static final String SUM_BALANCES_LIST_LOCAL_LTD_TOTAL = "sum.balances.list.local.ltd.total";
    public static final String SUM_BALANCES_LIST_LOCAL_YTD_TOTAL = "sum.balances.list.local.ytd.total";
    public static final String SUM_BALANCES_LIST_LOCAL_MTD_TOTAL = "sum.balances.list.local.mtd.total";
    public static final String SUM_BALANCES_LIST_LOCAL_DAILY_TOTAL = "sum.balances.list.local.daily.total";
    public static final String SUM_BALANCES_LIST_VALUE_DATE = "sum.balances.list.value.date";
    public static final String SUM_BALANCES_LIST_BASE_AMOUNT = "sum.balances.list.base.amount";
    public static final String SUM_BALANCES_LIST_BASE_RATE = "sum.balances.list.base.rate";
    public static final String SUM_BALANCES_LIST_TRANSACTION_AMOUNT = "sum.balances.list.transaction.amount";
    public static final String SUM_BALANCES_LIST_LOCAL_AMOUNT = "sum.balances.list.local.amount";
    public static final String SUM_BALANCES_LIST_LOCAL_RATE = "sum.balances.list.local.rate";
    public static final String SUM_BALANCES_LIST_DESCRIPTION = "sum.balances.list.description";
    public static final String SUM_BALANCES_LIST_EFFECTIVE_DATE = "sum.balances.list.effective.date";
    public static final String SUM_BALANCES_LIST_JRNL_HEADER_ID = "sum.balances.list.jrnl.header.id";
    public static final String SUM_BALANCES_LIST_JRNL_LINE_NUMBER = "sum.balances.list.jrnl.line.number";
    /**
     * Reference numbers 1 to 4 are appended with no dot, for example
     * "sum.balances.list.jrnl.reference4".
     */
    public static final String SUM_BALANCES_LIST_JRNL_REFERENCE_1 = "sum.balances.list.jrnl.reference1";
    public static final String SUM_BALANCES_LIST_JRNL_REFERENCE_2 = "sum.balances.list.jrnl.reference2";
    public static final String SUM_BALANCES_LIST_JRNL_REFERENCE_3 = "sum.balances.list.jrnl.reference3";
    public static final String SUM_BALANCES_LIST_JRNL_REFERENCE_4 = "sum.balances.list.jrnl.reference4";
}
