package uk.co.cybenex.fulcrum.util;

/**
 *
 *         This file contains all of the keys required to reference message content within the message properties files,
 *         e.g. LOGON_USER_NAME maps to "logon.user.name" within the properties file
 */
public interface MessageKeys {
    // Logon====================
    final String LOGON_USER_NAME = "logon.user.name";
    /**
     * Each value is a compile-time constant, so the compiler copies the string into every class
     * that reads it. After changing a value, recompile those classes too, or they keep looking up
     * the old key.
     */
    final String LOGON_PASSWORD = "logon.password";
    /**
     * The value, not the constant name, is what the properties file must contain, letter for
     * letter. Renaming a constant is harmless; changing its value needs the same change in every
     * properties file.
     */
    final String LOGON_CONTROL_LOGON = "logon.control.logon";
    final String LOGON_USAGE_NOTES = "logon.usage.notes";

    /**
     * Writing public static final here changes nothing. Every field of an interface is implicitly
     * public, static and final, so these keys behave exactly like the bare final String keys
     * around them.
     */
    public static final String PARAMETER_LIST_BUILD_NUMBER = "parameter.list.build.number";
    /**
     * The trailing .1 is part of the key. A second client date would need its own constant and a
     * properties entry ending in .2.
     */
    public static final String PARAMETER_LIST_CLIENT_DATE_1 = "parameter.list.client.date.1";
    public static final String PARAMETER_LIST_DEFAULT_ACC_FLAG = "parameter.list.default.acc.flag";
    public static final String PARAMETER_LIST_ENVIROMENT_DESC = "parameter.list.enviroment.desc";
    public static final String PARAMETER_LIST_ENVIROMENT_NAME = "parameter.list.enviroment.name";
    public static final String PARAMETER_LIST_FX_RATE_DAILY_VAR_ALARM = "parameter.list.fx.rate.daily.var.alarm";
    public static final String PARAMETER_LIST_ID = "parameter.list.id";
    public static final String PARAMETER_LIST_LAST_MONTH_END_BUS_DATE = "parameter.list.last.month.end.bus.date";
    public static final String PARAMETER_LIST_LAST_MONTH_END_DATE = "parameter.list.last.month.end.date";
    public static final String PARAMETER_LIST_LA_SYS_MESSAGE_LANG = "parameter.list.la.sys.message.lang";
    public static final String PARAMETER_LIST_LPG_DESC = "parameter.list.lpg.desc";
    public static final String PARAMETER_LIST_LPG_ID = "parameter.list.lpg.id";
    public static final String PARAMETER_LIST_LPG_NAME = "parameter.list.lpg.name";
    public static final String PARAMETER_LIST_MAX_ADJ_DAYS_BACK = "parameter.list.max.adj.days.back";
    public static final String PARAMETER_LIST_MAX_RETRIES = "parameter.list.max.retries";
    public static final String PARAMETER_LIST_ONITE_MTM_SYSTEM_INSTANCE = "parameter.list.onite.mtm.system.instance";
    public static final String PARAMETER_LIST_PE_SUPERUSER = "parameter.list.pe.superuser";
    public static final String PARAMETER_LIST_PREVS_MONTHS_END_BUS_DATE = "parameter.list.prevs.months.end.bus.date";
    public static final String PARAMETER_LIST_PROCESSING_CALENDAR = "parameter.list.processing.calendar";
    public static final String PARAMETER_LIST_PROCESSING_STATUS = "parameter.list.processing.status";
    public static final String PARAMETER_LIST_REC_DB_LINK = "parameter.list.rec.db.link";
    public static final String PARAMETER_LIST_SETTLE_TOLERANCE_AMOUNT = "parameter.list.settle.tolerance.amount";
    public static final String PARAMETER_LIST_SOFTWARE_VERSION = "parameter.list.software.version";
    public static final String PARAMETER_LIST_SYSTEM_INSTANCE = "parameter.list.system.instance";
    public static final String PARAMETER_LIST_THIS_MONTH_END_BUS_DATE = "parameter.list.this.month.end.bus.date";
    public static final String PARAMETER_LIST_THIS_MONTH_END_DATE = "parameter.list.this.month.end.date";
    public static final String PARAMETER_LIST_THIS_MONTH_START_BUS_DATE = "parameter.list.this.month.start.bus.date";
    public static final String PARAMETER_LIST_THIS_MONTH_START_DATE = "parameter.list.this.month.start.date";
    public static final String PARAMETER_LIST_TODAYS_BUS_DATE = "parameter.list.todays.bus.date";
    public static final String PARAMETER_LIST_TOMORROWS_BUS_DATE = "parameter.list.tomorrows.bus.date";
    public static final String PARAMETER_LIST_YESTERDAY_BUS_DATE = "parameter.list.yesterday.bus.date";
    /**
     * This key sits at the end rather than in alphabetical order with the others. Order has no
     * effect on lookup, so new keys can go anywhere in the block.
     */
    public static final String PARAMETER_LIST_CHECK_BACK_DATES = "parameter.list.check.back.dates";

    // Error Summary Screen Messages====================
    final String ERR_SUMMARY_DATE = "err.summary.date";
    final String ERR_SUMMARY_DISTINCT_ERRORS = "err.summary.distinct.errors";
    final String ERR_SUMMARY_TRADE_ERRORS = "err.summary.trade.errors";
    final String ERR_SUMMARY_WARNINGS = "err.summary.warnings";
    final String ERR_SUMMARY_TOTAL_ERRORS = "err.summary.total.errors";
    final String ERR_SUMMARY_TECHNICAL_ERRORS = "err.summary.technical.errors";
    final String ERR_SUMMARY_VALIDATION_ERRORS = "err.summary.validation.errors";
    final String ERR_SUMMARY_LIFECYCLE_ERRORS = "err.summary.lifecycle.errors";
    final String ERR_SUMMARY_OTHER_ERRORS = "err.summary.other.errors";
    final String ERR_SUMMARY_WAITING_REPAIR = "err.summary.waiting.repair";
    final String ERR_SUMMARY_UNDER_INVESTIGATION = "err.summary.under.investigation";
    final String ERR_SUMMARY_FIXED = "err.summary.fixed";
    final String ERR_SUMMARY_RESUBMITTED = "err.summary.resubmitted";
    final String ERR_SUMMARY_NOT_FOR_RESUBMISSION = "err.summary.not.for.resubmission";
    final String ERR_SUMMARY_SUCCESSFULLY_REPROCESSED = "err.summary.successfully.reprocessed";
    final String ERR_SUMMARY_COMPLETE = "err.summary.complete";
    final String ERR_SUMMARY_TOTAL = "err.summary.total";
    final String ERR_SUMMARY_NA = "err.summary.na";
    /**
     * The control keys are separate entries from the plain keys of the same words. For example,
     * err.summary.control.distinct.errors and err.summary.distinct.errors can carry different
     * text, and both must exist.
     */
    final String ERR_SUMMARY_CONTROL_DISTINCT_ERRORS = "err.summary.control.distinct.errors";
    final String ERR_SUMMARY_CONTROL_TRADE_ERRORS = "err.summary.control.trade.errors";
    final String ERR_SUMMARY_CONTROL_TOTAL_ERRORS = "err.summary.control.total.errors";
    final String ERR_SUMMARY_FILTER = "err.summary.filter";
    /**
     * ERR_SUMMARY_CONTROL_GO_TO_DATE and ERR_SUMMARY_GO_TO_DATE below are two distinct keys.
     * Dropping either leaves a lookup with no entry.
     */
    final String ERR_SUMMARY_CONTROL_GO_TO_DATE = "err.summary.control.go.to.date";
    final String ERR_SUMMARY_GO_TO_DATE = "err.summary.go.to.date";

    // Error Common Causes Screen====================
    final String ERR_CC_FILTER = "err.common.cause.filter";
    final String ERR_CC_GO_TO_DATE = "err.common.cause.go.to.date";
    final String ERR_CC_CONTROL_GO_TO_DATE = "err.common.cause.control.go.to.date";
    final String ERR_CC_AWAITING_REPAIR = "err.common.cause.awaiting.repair";
    final String ERR_CC_UNDER_INVESTIGATION = "err.common.cause.unser.investigation";
    final String ERR_CC_FIXED = "err.common.cause.fixed";
    final String ERR_CC_NOT_FOR_RESUBMISSION = "err.common.cause.not.for.resubmission";
    final String ERR_CC_RESUBMITTED = "err.common.cause.resubmitted";
    final String ERR_CC_SUCCESSFULLY_REPROCESSED = "err.common.cause.successfully.processed";
    final String ERR_CC_STATUS_OPTIONS = "err.common.cause.status.options";
    final String ERR_CC_CONTROL_UPDATE = "err.common.cause.control.update";
    final String ERR_CC_LIST_ERROR_TYPE = "err.common.cause.list.error.type";
    final String ERR_CC_LIST_ERROR_VALUE = "err.common.cause.list.error.value";
    final String ERR_CC_LIST_AWAITING_REPAIR = "err.common.cause.list.awaiting.repair";
    final String ERR_CC_LIST_UNDER_INVESTIGATION = "err.common.cause.list.under.investigation";
    final String ERR_CC_LIST_FIXED = "err.common.cause.list.fixed";
    final String ERR_CC_LIST_RESUBMITTED = "err.common.cause.list.resubmitted";
    final String ERR_CC_LIST_NOT_FOR_RESUBMISSION = "err.common.cause.list.not.for.resubmission";
    final String ERR_CC_LIST_SUCCESSFULLY_REPROCESSED = "err.common.cause.list.successfully.reprocessed";
    final String ERR_CC_LIST_TOTAL_ERRORS = "err.common.cause.list.total.errors";
    final String ERR_CC_LIST_CONTROL_VIEW = "err.common.cause.list.control.view";

    // Error Trade Screen Messages====================
    final String ERR_TRADE_STATUS_CODE = "err.trade.status.code";
    final String ERR_TRADE_CONTROL_UPDATE = "err.trade.control.update";
    final String ERR_TRADE_TRANSACTION_ID = "err.trade.transaction.id";
    final String ERR_TRADE_TABLE_IN_ERROR = "err.trade.table.in.error";
    final String ERR_TRADE_LEGAL_ENTITY = "err.trade.legal.entity";
    final String ERR_TRADE_BOOK = "err.trade.book";
    final String ERR_TRADE_SOURCE_SYSTEM = "err.trade.source.system";
    final String ERR_TRADE_TECHNOLOGY = "err.trade.technology";
    final String ERR_TRADE_RESUBMITTED_ERRORS = "err.trade.resubmitted.errors";
    final String ERR_TRADE_FIXED_ERRORS = "err.trade.fixed.errors";
    final String ERR_TRADE_TOTAL_ERRORS = "err.trade.total.errors";
    final String ERR_TRADE_CONTROL_VIEW = "err.trade.control.view";
    final String ERR_TRADE_FILTER = "err.trade.filter";
    final String ERR_TRADE_CONTROL_GO_TO_DATE = "err.trade.control.go.to.date";
    final String ERR_TRADE_GO_TO_DATE = "err.trade.go.to.date";

    // Error Details Screen Messages====================
    final String ERR_DETAILS_SEARCH_ID = "err.details.search.id";
    final String ERR_DETAILS_SEARCH_DATE = "err.details.search.date";
    final String ERR_DETAILS_SEARCH_EVENT_TYPE = "err.details.search.event.type";
    final String ERR_DETAILS_SEARCH_CATEGORY_ID = "err.details.search.category.id";
    final String ERR_DETAILS_SEARCH_STATUS = "err.details.search.status";
    final String ERR_DETAILS_SEARCH_EVENT_TEXT = "err.details.search.event.text";
    final String ERR_DETAILS_SEARCH_TABLE_IN_ERROR = "err.details.search.table.in.error";
    final String ERR_DETAILS_SEARCH_TRANSACTION_ID = "err.details.search.transaction.id";
    final String ERR_DETAILS_SEARCH_BOOK = "err.details.search.book";
    final String ERR_DETAILS_SEARCH_ERROR_VALUE = "err.details.search.error.value";
    final String ERR_DETAILS_SEARCH_CLIENT_SPARE_1 = "err.details.search.client.spare.1";
    final String ERR_DETAILS_SEARCH_SOURCE_SYSTEM = "err.details.search.source.system";
    final String ERR_DETAILS_SEARCH_LEGAL_ENTITY = "err.details.search.legal.entity";
    final String ERR_DETAILS_SEARCH_PROCESSING_STAGE = "err.details.search.processing.stage";
    final String ERR_DETAILS_SEARCH_CONTROL_SUBMIT = "err.details.search.control.submit";

    final String ERR_DETAILS_LIST_STATUS_OPTIONS = "err.details.list.status.options";
    final String ERR_DETAILS_LIST_CONTROL_UPDATE = "err.details.list.control.update";
    /**
     * The constant names here say ERROR_ID and ERROR_DATE, but the keys are err.details.list.id
     * and err.details.list.date. Match on the value when adding or renaming entries.
     */
    final String ERR_DETAILS_LIST_ERROR_ID = "err.details.list.id";
    final String ERR_DETAILS_LIST_ERROR_DATE = "err.details.list.date";
    final String ERR_DETAILS_LIST_EVENT_TYPE = "err.details.list.event.type";
    final String ERR_DETAILS_LIST_CATEGORY_ID = "err.details.list.category.id";
    final String ERR_DETAILS_LIST_STATUS = "err.details.list.status";
    final String ERR_DETAILS_LIST_EVENT_TEXT = "err.details.list.event.text";
    final String ERR_DETAILS_LIST_TABLE_IN_ERROR = "err.details.list.table.in.error";
    final String ERR_DETAILS_LIST_TRANSACTION_ID = "err.details.list.transaction.id";
    final String ERR_DETAILS_LIST_BOOK = "err.details.list.book";
    final String ERR_DETAILS_LIST_ERROR_VALUE = "err.details.list.error.value";
    final String ERR_DETAILS_LIST_CLIENT_SPARE_1 = "err.details.list.client.spare.1";
    /**
     * This key ends in error.source, while the matching search-screen key ends in
     * search.source.system. The two screens therefore read separate entries.
     */
    final String ERR_DETAILS_LIST_SOURCE_SYSTEM = "err.details.list.error.source";
    final String ERR_DETAILS_LIST_LEGAL_ENTITY = "err.details.list.legal.entity";
    final String ERR_DETAILS_LIST_COMMENTS = "err.details.list.comments";
    final String ERR_DETAILS_LIST_PROCESSING_POINT = "err.details.list.processing.point";

    // Account Search Screen Messages====================
    final String ACCOUNT_SEARCH_ACCOUNT_CODE = "account.search.account.code";
    final String ACCOUNT_SEARCH_NAME = "account.search.name";
    final String ACCOUNT_SEARCH_ACCOUNT_TYPE = "account.search.account.type";
    final String ACCOUNT_SEARCH_ACCOUNT_CLASS = "account.search.account.class";
    final String ACCOUNT_SEARCH_ACCOUNT_GROUP = "account.search.account.group";
    final String ACCOUNT_SEARCH_PARENT_ACCOUNT = "account.search.parent.account";
    final String ACCOUNT_SEARCH_ACTIVE = "account.search.active";
    /**
     * The constant says SEARCH, but the key ends in control.submit, the same suffix used by the
     * book and error-detail search keys.
     */
    final String ACCOUNT_SEARCH_CONTROL_SEARCH = "account.search.control.submit";

    final String ACCOUNT_LIST_ACCOUNT_CODE = "account.list.account.code";
    final String ACCOUNT_LIST_NAME = "account.list.name";
    final String ACCOUNT_LIST_ACCOUNT_TYPE = "account.list.account.type";
    /**
     * The add, delete, edit and view control keys are per screen. The list screen's
     * account.list.control.delete is a different entry from the edit screen's
     * account.edit.control.delete.
     */
    final String ACCOUNT_LIST_CONTROL_ADD = "account.list.control.add";

    final String ACCOUNT_LIST_CONTROL_DELETE = "account.list.control.delete";
    final String ACCOUNT_LIST_CONTROL_EDIT = "account.list.control.edit";
    final String ACCOUNT_LIST_CONTROL_VIEW = "account.list.control.view";

    // Account Edit Screen Messages====================
    final String ACCOUNT_EDIT_ACCOUNT_CODE = "account.edit.account.code";
    final String ACCOUNT_EDIT_NAME = "account.edit.name";
    final String ACCOUNT_EDIT_ACCOUNT_TYPE = "account.edit.account.type";
    final String ACCOUNT_EDIT_ACTIVE = "account.edit.active";
    final String ACCOUNT_EDIT_EVENT = "account.edit.event";
    final String ACCOUNT_EDIT_REVALUATION_FLAG = "account.edit.revaluation.flag";
    final String ACCOUNT_EDIT_PROFIT_LOSS_TYPE = "account.edit.profit.loss.type";
    final String ACCOUNT_EDIT_ADJUSTMENT_TYPE = "account.edit.adjustment.type";
    /**
     * ACCOUNT_EDIT_ACCOUNT_PARENT reads account.edit.account.parent, and
     * ACCOUNT_EDIT_PARENT_ACCOUNT further down reads account.edit.parent.account. They are two
     * keys, and each needs its own entry.
     */
    final String ACCOUNT_EDIT_ACCOUNT_PARENT = "account.edit.account.parent";
    final String ACCOUNT_EDIT_YEAR_END_CLEARDOWN = "account.edit.year.end.cleardown";
    final String ACCOUNT_EDIT_ACCOUNT_ID = "account.edit.account.id";
    final String ACCOUNT_EDIT_INPUT_BY = "account.edit.input.by";
    final String ACCOUNT_EDIT_INPUT_TIME = "account.edit.input.time";
    final String ACCOUNT_EDIT_CONTROL_FLAG = "account.edit.control.flag";
    final String ACCOUNT_EDIT_REPORTING_TYPE_2 = "account.edit.reporting.type.2";
    final String ACCOUNT_EDIT_OWNER = "account.edit.owner";
    final String ACCOUNT_EDIT_REPORTING_TYPE_1 = "account.edit.reporting.type.1";
    /**
     * The key reads accounting.group, not account.grouping as the constant name suggests.
     */
    final String ACCOUNT_EDIT_ACCOUNT_GROUPING = "account.edit.accounting.group";
    final String ACCOUNT_EDIT_CLASS = "account.edit.class";
    final String ACCOUNT_EDIT_PARENT_ACCOUNT = "account.edit.parent.account";
    /**
     * The number is part of the key, so CLIENT_TEXT_10 looks up account.edit.client.text.10. An
     * eleventh field needs both a constant here and an entry ending in .11.
     */
    final String ACCOUNT_EDIT_CLIENT_TEXT_1 = "account.edit.client.text.1";
    final String ACCOUNT_EDIT_CLIENT_TEXT_2 = "account.edit.client.text.2";
    final String ACCOUNT_EDIT_CLIENT_TEXT_3 = "account.edit.client.text.3";
    final String ACCOUNT_EDIT_CLIENT_TEXT_4 = "account.edit.client.text.4";
    final String ACCOUNT_EDIT_CLIENT_TEXT_5 = "account.edit.client.text.5";
    final String ACCOUNT_EDIT_CLIENT_TEXT_6 = "account.edit.client.text.6";
    final String ACCOUNT_EDIT_CLIENT_TEXT_7 = "account.edit.client.text.7";
    final String ACCOUNT_EDIT_CLIENT_TEXT_8 = "account.edit.client.text.8";
    final String ACCOUNT_EDIT_CLIENT_TEXT_9 = "account.edit.client.text.9";
    final String ACCOUNT_EDIT_CLIENT_TEXT_10 = "account.edit.client.text.10";
    final String ACCOUNT_EDIT_VALID_FROM = "account.edit.valid.from";
    final String ACCOUNT_EDIT_VALID_TO = "account.edit.valid.to";
    final String ACCOUNT_EDIT_DELETED_TIME = "account.edit.deleted.time";
    final String ACCOUNT_EDIT_AUTHORISED_BY = "account.edit.authorised.by";
    final String ACCOUNT_EDIT_AUTHORISE_STATUS = "account.edit.authorise.status";

    final String ACCOUNT_EDIT_CONTROL_DELETE = "account.edit.control.delete";
    final String ACCOUNT_EDIT_CONTROL_ADD = "account.edit.control.add";
    final String ACCOUNT_EDIT_CONTROL_ADD_RETURN = "account.edit.control.add.return";
    final String ACCOUNT_EDIT_CONTROL_UPDATE = "account.edit.control.update";
    /**
     * These keys start with account.slr rather than account.edit, although they sit among the
     * edit-screen keys. Keep the slr prefix when adding flags.
     */
    final String ACCOUNT_SLR_FAK_SEGMENT_FLAG_1 = "account.slr.fak.segment.flag.1";
    final String ACCOUNT_SLR_FAK_SEGMENT_FLAG_2 = "account.slr.fak.segment.flag.2";
    final String ACCOUNT_SLR_FAK_SEGMENT_FLAG_3 = "account.slr.fak.segment.flag.3";
    final String ACCOUNT_SLR_FAK_SEGMENT_FLAG_4 = "account.slr.fak.segment.flag.4";
    final String ACCOUNT_SLR_FAK_SEGMENT_FLAG_5 = "account.slr.fak.segment.flag.5";
    final String ACCOUNT_SLR_FAK_SEGMENT_FLAG_6 = "account.slr.fak.segment.flag.6";
    final String ACCOUNT_SLR_FAK_SEGMENT_FLAG_7 = "account.slr.fak.segment.flag.7";
    final String ACCOUNT_SLR_FAK_SEGMENT_FLAG_8 = "account.slr.fak.segment.flag.8";
    final String ACCOUNT_SLR_FAK_SEGMENT_FLAG_9 = "account.slr.fak.segment.flag.9";
    final String ACCOUNT_SLR_FAK_SEGMENT_FLAG_10 = "account.slr.fak.segment.flag.10";

    final String ACCOUNT_SLR_EBA_SEGMENT_FLAG_1 = "account.slr.ebe.segment.flag.1";
    final String ACCOUNT_SLR_EBA_SEGMENT_FLAG_2 = "account.slr.ebe.segment.flag.2";
    final String ACCOUNT_SLR_EBA_SEGMENT_FLAG_3 = "account.slr.ebe.segment.flag.3";
    final String ACCOUNT_SLR_EBA_SEGMENT_FLAG_4 = "account.slr.ebe.segment.flag.4";
    final String ACCOUNT_SLR_EBA_SEGMENT_FLAG_5 = "account.slr.ebe.segment.flag.5";

    /**
     * The client indicator keys go back to the account.edit prefix and run from 1 to 5. The client
     * text keys above run from 1 to 10.
     */
    final String ACCOUNT_EDIT_CLIENT_INDICATOR_1 = "account.edit.client.indicator.1";
    final String ACCOUNT_EDIT_CLIENT_INDICATOR_2 = "account.edit.client.indicator.2";
    final String ACCOUNT_EDIT_CLIENT_INDICATOR_3 = "account.edit.client.indicator.3";
    final String ACCOUNT_EDIT_CLIENT_INDICATOR_4 = "account.edit.client.indicator.4";
    final String ACCOUNT_EDIT_CLIENT_INDICATOR_5 = "account.edit.client.indicator.5";
    final String ACCOUNT_EDIT_SHORT_NAME = "account.edit.short.name";

    /**
     * Add and update controls for the slr keys are kept apart from ACCOUNT_EDIT_CONTROL_ADD and
     * ACCOUNT_EDIT_CONTROL_UPDATE. Each label needs its own entry.
     */
    final String ACCOUNT_SLR_CONTROL_ADD = "account.slr.control.add";
    final String ACCOUNT_SLR_CONTROL_UPDATE = "account.slr.control.update";
    /**
     * Alias entry fields and alias list columns use different keys: account.alias.code versus
     * account.alias.list.code. Changing one label does not change the other.
     */
    final String ACCOUNT_ALIAS_CODE = "account.alias.code";
    final String ACCOUNT_ALIAS_DESCRIPTION = "account.alias.description";
    final String ACCOUNT_ALIAS_CONTROL_ADD = "account.alias.control.add";
    final String ACCOUNT_ALIAS_LIST_CODE = "account.alias.list.code";
    final String ACCOUNT_ALIAS_LIST_DESCRIPTION = "account.alias.list.description";
    final String ACCOUNT_ALIAS_LIST_CONTROL_DELETE = "account.alias.list.control.delete";

    // Book Search Screen
    final String BOOK_SEARCH_ID = "books.search.book.id";
    final String BOOK_SEARCH_NAME = "books.search.book.name";
    final String BOOK_SEARCH_STATUS = "books.search.status";
    final String BOOK_SEARCH_CLIENT_CODE = "books.search.client.code";
    /**
     * The constant ends in BANKING_TRADING, but the key adds .indicator. The list-screen key below
     * follows the same pattern.
     */
    final String BOOK_SEARCH_BANKING_TRADING = "books.search.banking.trading.indicator";
    final String BOOK_SEARCH_ASSOCIATED_FUNDING = "books.search.associated.funding";
    final String BOOK_SEARCH_ACTIVE = "books.search.active";
    /**
     * Like the account search key, this control maps to control.submit rather than control.search.
     */
    final String BOOK_SEARCH_CONTROL_SEARCH = "books.search.control.submit";

    // Book List Screen
    final String BOOK_LIST_ID = "books.list.book.id";
    final String BOOK_LIST_NAME = "books.list.book.name";
    final String BOOK_LIST_STATUS = "books.list.status";
    final String BOOK_LIST_CLIENT_CODE = "books.list.client.code";
    final String BOOK_LIST_BANKING_TRADING = "books.list.banking.trading.indicator";
    final String BOOK_LIST_ASSOCIATED_FUNDING = "books.list.associated.funding";
    final String BOOK_LIST_ACTIVE = "books.list.active";
    final String BOOK_LIST_CONTROL_DELETE = "books.list.control.delete";
    final String BOOK_LIST_CONTROL_ADD = "books.list.control.add";
    final String BOOK_LIST_CONTROL_DETAILS = "books.list.control.details";
    final String BOOK_LIST_CONTROL_EDIT = "books.list.control.edit";

    // Book Edit Screen
    final String BOOK_EDIT_ID = "book.edit.book.id";
    final String BOOK_EDIT_NAME = "book.edit.book.name";
    final String BOOK_EDIT_ACTIVE = "book.edit.active";
    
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

  // ----------------------------------------------------------------------------------
  //                     -   J O U R N A L   H E A D E R S   -
  // ----------------------------------------------------------------------------------

  public static final String JRNL_HEADER_CONTROL_REVALIDATE                = "jrnl.header.control.revalidate";
  public static final String JRNL_HEADER_CONTROL_UPDATE                    = "jrnl.header.control.update";
  public static final String JRNL_HEADER_CONTROL_DELETE                    = "jrnl.header.control.delete";
  public static final String JRNL_HEADER_CONTROL_POST                      = "jrnl.header.control.post";
  public static final String JRNL_HEADER_JOURNAL_ID                        = "jrnl.header.journal.id";
  public static final String JRNL_HEADER_SOURCE_TYPE                       = "jrnl.header.source.type";
  public static final String JRNL_HEADER_STATUS                            = "jrnl.header.status";
  public static final String JRNL_HEADER_ENTITY                            = "jrnl.header.entity";
  public static final String JRNL_HEADER_EFFECTIVE_DATE                    = "jrnl.header.effective.date";
  public static final String JRNL_HEADER_SOURCE_SYSTEM                     = "jrnl.header.source.system";
  public static final String JRNL_HEADER_JOURNAL_TYPE                      = "jrnl.header.journal.type";
  public static final String JRNL_HEADER_DESCRIPTION                       = "jrnl.header.description";
  public static final String JRNL_HEADER_ATTACHMENT_NAME                   = "jrnl.header.attachment.name";
  public static final String JRNL_HEADER_ATTACHMENT_COMMENT                = "jrnl.header.attachment.comment";
  public static final String JRNL_HEADER_ATTACHMENT_FILE_NO                = "jrnl.header.attachment.file.no";
  public static final String JRNL_HEADER_CONTROL_UPLOAD                    = "jrnl.header.control.upload";
  public static final String JRNL_HEADER_CONTROL_DOWNLOAD                  = "jrnl.header.control.download";
  public static final String JRNL_HEADER_CONTROL_ADD_ATTACHMENT            = "jrnl.header.control.add.attachment";
  public static final String JRNL_HEADER_CONTROL_UPDATE_ATTACHMENT         = "jrnl.header.control.update.attachment";
  public static final String JRNL_HEADER_CONTROL_EDIT_ATTACHMENT           = "jrnl.header.control.edit.attachment";
  public static final String JRNL_HEADER_CONTROL_CLEAR_ATTACHMENT          = "jrnl.header.control.clear.attachment";
  public static final String JRNL_HEADER_CONTROL_DELETE_ATTACHMENT         = "jrnl.header.control.delete.attachment";
  /**
   * These keys sit under the header prefix but act on journal lines ("jrnl.header.line.control.").
   * Keep them distinct from the "jrnl.line.control." keys, which belong to the line form.
   */
  public static final String JRNL_HEADER_LINE_CONTROL_ADD                  = "jrnl.header.line.control.add";
  public static final String JRNL_HEADER_LINE_CONTROL_COPY                 = "jrnl.header.line.control.copy";
  public static final String JRNL_HEADER_LINE_CONTROL_DELETE               = "jrnl.header.line.control.delete";
  /**
   * These constants abbreviate to ATTACH_LIST, but their values spell out "attachment.list". Match
   * entries against the value, not the name.
   */
  public static final String JRNL_HEADER_ATTACH_LIST_FILE_NO               = "jrnl.header.attachment.list.file.no";
  public static final String JRNL_HEADER_ATTACH_LIST_FILE_NAME             = "jrnl.header.attachment.list.file.name";
  public static final String JRNL_HEADER_ATTACH_LIST_FILE_COMMENT          = "jrnl.header.attachment.list.file.comment";
  public static final String JRNL_HEADER_ATTACH_LIST_FILE_CREATED_ON       = "jrnl.header.attachment.list.file.created.on";
  public static final String JRNL_HEADER_ATTACH_LIST_FILE_AMENDED_ON       = "jrnl.header.attachment.list.file.amended.on";
  /**
   * The key omits the word "line" that the constant name repeats: the value is
   * "jrnl.header.line.list.number". Any entry for it must use that exact text.
   */
  public static final String JRNL_HEADER_LINE_LIST_LINE_NUMBER             = "jrnl.header.line.list.number";  
  public static final String JRNL_HEADER_LINE_LIST_EFFECTIVE_DATE          = "jrnl.header.line.list.effective.date";
  public static final String JRNL_HEADER_LINE_LIST_VALUE_DATE              = "jrnl.header.line.list.value.date";
  public static final String JRNL_HEADER_LINE_LIST_TRANS_CURRENCY          = "jrnl.header.line.list.trans.currency";
  public static final String JRNL_HEADER_LINE_LIST_TRANS_AMOUNT            = "jrnl.header.line.list.trans.amount";
  public static final String JRNL_HEADER_LINE_LIST_CREDIT_DEBIT            = "jrnl.header.line.list.credit.debit";
  public static final String JRNL_HEADER_LINE_LIST_BASE_CURRENCY           = "jrnl.header.line.list.base.currency";
  public static final String JRNL_HEADER_LINE_LIST_BASE_AMOUNT             = "jrnl.header.line.list.base.amount";
  public static final String JRNL_HEADER_LINE_LIST_LOCAL_CURRENCY          = "jrnl.header.line.list.local.currency";
  public static final String JRNL_HEADER_LINE_LIST_LOCAL_AMOUNT            = "jrnl.header.line.list.local.amount";
  public static final String JRNL_HEADER_LINE_LIST_ENTITY                  = "jrnl.header.line.list.entity";
  public static final String JRNL_HEADER_LINE_LIST_ACCOUNT                 = "jrnl.header.line.list.account";
  public static final String JRNL_HEADER_LINE_LIST_UPDATED_BY              = "jrnl.header.line.list.updated.by";
  public static final String JRNL_HEADER_LINE_LIST_UPDATED_ON              = "jrnl.header.line.list.updated.on";
  /**
   * View and edit controls for each row of the line list are keyed separately from the line-level
   * add, copy and delete controls above.
   */
  public static final String JRNL_HEADER_LINE_LIST_CONTROL_VIEW            = "jrnl.header.line.list.control.view";
  public static final String JRNL_HEADER_LINE_LIST_CONTROL_EDIT            = "jrnl.header.line.list.control.edit";
  /**
   * The header audit group has created, updated, validated, posted and authorised entries. The
   * line audit group further down has only created and updated, so the two groups are not
   * interchangeable.
   */
  public static final String JRNL_HEADER_AUDIT_TASK                        = "jrnl.header.audit.task";     
  public static final String JRNL_HEADER_AUDIT_COMPLETED_BY                = "jrnl.header.audit.completed.by";    
  public static final String JRNL_HEADER_AUDIT_COMPLETED_ON                = "jrnl.header.audit.completed.on";    
  public static final String JRNL_HEADER_AUDIT_CREATED                     = "jrnl.header.audit.created";
  public static final String JRNL_HEADER_AUDIT_UPDATED                     = "jrnl.header.audit.updated";
  public static final String JRNL_HEADER_AUDIT_VALIDATED                   = "jrnl.header.audit.validated";
  public static final String JRNL_HEADER_AUDIT_POSTED                      = "jrnl.header.audit.posted";
  public static final String JRNL_HEADER_AUDIT_AUTHORISED                  = "jrnl.header.audit.authorised";

  
  /**
   * The succeed and failed keys in this group share the "jrnl.header.attachment." prefix with the
   * field labels above. A new outcome key should keep that prefix so it stays with the attachment
   * entries.
   */
  public static final String JRNL_HEADER_ATTACHMENT_UPLOAD_SUCCEED         = "jrnl.header.attachment.upload.succeed";
  public static final String JRNL_HEADER_ATTACHMENT_ADD_SUCCEED            = "jrnl.header.attachment.add.succeed";
  public static final String JRNL_HEADER_ATTACHMENT_UPDATE_SUCCEED         = "jrnl.header.attachment.update.succeed";
  public static final String JRNL_HEADER_ATTACHMENT_SAVE_FAILED            = "jrnl.header.attachment.save.failed";
  public static final String JRNL_HEADER_ATTACHMENT_UPLOAD_FAILED          = "jrnl.header.attachment.upload.failed";
  public static final String JRNL_HEADER_ATTACHMENT_DELETE_FAILED          = "jrnl.header.attachment.delete.suucceed";

  
  // ----------------------------------------------------------------------------------
  //                     -   J O U R N A L   L I N E S   -
  // ----------------------------------------------------------------------------------

  public static final String JRNL_LINE_CONTROL_RETURN                      = "jrnl.line.control.return";
  /**
   * These error keys identify one failed line by journal id and line number, plus an error code
   * and description. They are separate from the field labels that follow, which reuse similar
   * words under "jrnl.line.".
   */
  public static final String JRNL_LINE_ERROR_JOURNAL_ID                    = "jrnl.line.error.journal.id";
  public static final String JRNL_LINE_ERROR_LINE_NUMBER                   = "jrnl.line.error.line.number";
  public static final String JRNL_LINE_ERROR_CODE                          = "jrnl.line.error.code";
  public static final String JRNL_LINE_ERROR_DESCRIPTION                   = "jrnl.line.error.description";
  public static final String JRNL_LINE_CONTROL_CLEAR                       = "jrnl.line.control.clear";
  public static final String JRNL_LINE_CONTROL_UPDATE                      = "jrnl.line.control.update";    
  /**
   * The line form repeats header fields (journal id, entity, source type, effective date) under
   * its own "jrnl.line." prefix. The header and line forms can therefore be labelled independently
   * even where the field is the same.
   */
  public static final String JRNL_LINE_JOURNAL_ID                          = "jrnl.line.journal.id";
  public static final String JRNL_LINE_ENTITY                              = "jrnl.line.entity";
  public static final String JRNL_LINE_SOURCE_TYPE                         = "jrnl.line.source.type";
  public static final String JRNL_LINE_EFFECTIVE_DATE                      = "jrnl.line.effective.date";
  public static final String JRNL_LINE_NUMBER                              = "jrnl.line.number";
  public static final String JRNL_LINE_VALUE_DATE                          = "jrnl.line.value.date";
  public static final String JRNL_LINE_ACCOUNT                             = "jrnl.line.account";
  public static final String JRNL_LINE_TRANS_CURRENCY                      = "jrnl.line.trans.currency";
  public static final String JRNL_LINE_CREDIT_DEBIT_INDICATOR              = "jrnl.line.credit.debit.indicator";
  public static final String JRNL_LINE_TRANS_AMOUNT                        = "jrnl.line.trans.amount";
  public static final String JRNL_LINE_BASE_CURRENCY                       = "jrnl.line.base.currency";
  public static final String JRNL_LINE_BASE_AMOUNT                         = "jrnl.line.base.amount";
  public static final String JRNL_LINE_LOCAL_CURRENCY                      = "jrnl.line.local.currency";
  public static final String JRNL_LINE_LOCAL_AMOUNT                        = "jrnl.line.local.amount";
  public static final String JRNL_LINE_DESCRIPTION                         = "jrnl.line.description";
  /**
   * Segments are numbered 1 to 10, attributes 1 to 5 and references 1 to 10, each a value ending
   * in its number. Code that builds or walks these keys by index relies on that numbering staying
   * contiguous, so an extra one should take the next number in its series.
   */
  public static final String JRNL_LINE_SEGMENT_1                           = "jrnl.line.segment.1";
  public static final String JRNL_LINE_SEGMENT_2                           = "jrnl.line.segment.2";
  public static final String JRNL_LINE_SEGMENT_3                           = "jrnl.line.segment.3";
  public static final String JRNL_LINE_SEGMENT_4                           = "jrnl.line.segment.4";
  public static final String JRNL_LINE_SEGMENT_5                           = "jrnl.line.segment.5";
  public static final String JRNL_LINE_SEGMENT_6                           = "jrnl.line.segment.6";
  public static final String JRNL_LINE_SEGMENT_7                           = "jrnl.line.segment.7";
  public static final String JRNL_LINE_SEGMENT_8                           = "jrnl.line.segment.8";
  public static final String JRNL_LINE_SEGMENT_9                           = "jrnl.line.segment.9";
  public static final String JRNL_LINE_SEGMENT_10                          = "jrnl.line.segment.10";
  public static final String JRNL_LINE_ATTRIBUTE_1                         = "jrnl.line.attribute.1";
  public static final String JRNL_LINE_ATTRIBUTE_2                         = "jrnl.line.attribute.2";
  public static final String JRNL_LINE_ATTRIBUTE_3                         = "jrnl.line.attribute.3";
  public static final String JRNL_LINE_ATTRIBUTE_4                         = "jrnl.line.attribute.4";
  public static final String JRNL_LINE_ATTRIBUTE_5                         = "jrnl.line.attribute.5";
  public static final String JRNL_LINE_REFERENCE_1                         = "jrnl.line.reference.1";
  public static final String JRNL_LINE_REFERENCE_2                         = "jrnl.line.reference.2";
  public static final String JRNL_LINE_REFERENCE_3                         = "jrnl.line.reference.3";
  public static final String JRNL_LINE_REFERENCE_4                         = "jrnl.line.reference.4";
  public static final String JRNL_LINE_REFERENCE_5                         = "jrnl.line.reference.5";
  public static final String JRNL_LINE_REFERENCE_6                         = "jrnl.line.reference.6";
  public static final String JRNL_LINE_REFERENCE_7                         = "jrnl.line.reference.7";
  public static final String JRNL_LINE_REFERENCE_8                         = "jrnl.line.reference.8";
  public static final String JRNL_LINE_REFERENCE_9                         = "jrnl.line.reference.9";
  public static final String JRNL_LINE_REFERENCE_10                        = "jrnl.line.reference.10";
  /**
   * The line audit keys mirror the first five header audit keys under the "jrnl.line.audit."
   * prefix.
   */
  public static final String JRNL_LINE_AUDIT_TASK                          = "jrnl.line.audit.task";     
  public static final String JRNL_LINE_AUDIT_COMPLETED_BY                  = "jrnl.line.audit.completed.by";    
  public static final String JRNL_LINE_AUDIT_COMPLETED_ON                  = "jrnl.line.audit.completed.on";    
  public static final String JRNL_LINE_AUDIT_CREATED                       = "jrnl.line.audit.created";
  public static final String JRNL_LINE_AUDIT_UPDATED                       = "jrnl.line.audit.updated";


  // ----------------------------------------------------------------------------------
  //                     -   J O U R N A L   L O V s   -
  // ----------------------------------------------------------------------------------


  public static final String JRNL_LOV_CONTROL_CLOSE                        = "jrnl.lov.control.close";

  public static final String JRNL_LOV_SEARCH_FOR                           = "jrnl.lov.search.for";
  public static final String JRNL_LOV_SEARCH_IN                            = "jrnl.lov.search.in";
  /**
   * Unlike the other search keys, these three values have no "search" segment ("jrnl.lov.fdr.id",
   * "jrnl.lov.fdr.description", "jrnl.lov.source.id"). Entries must follow the values as written.
   */
  public static final String JRNL_LOV_SEARCH_FDR_ID                        = "jrnl.lov.fdr.id";
  public static final String JRNL_LOV_SEARCH_FDR_DESCRIPTION               = "jrnl.lov.fdr.description";  
  public static final String JRNL_LOV_SEARCH_SOURCE_ID                     = "jrnl.lov.source.id";
  public static final String JRNL_LOV_CONTROL_SEARCH                       = "jrnl.lov.control.search";  
  public static final String JRNL_LOV_LIST_FDR_ID                          = "jrnl.lov.list.fdr.id";
  public static final String JRNL_LOV_LIST_FDR_DESCRIPTION                 = "jrnl.lov.list.fdr.description";  
  /**
   * The value is "jrnl.lov.list.source.id", without the "fdr" segment that the constant name
   * carries.
   */
  public static final String JRNL_LOV_LIST_FDR_SOURCE_ID                   = "jrnl.lov.list.source.id";
  public static final String JRNL_LOV_LIST_CONTROL_SELECT                  = "jrnl.lov.list.control.select"; 


//----------------------------------------------------------------------------------
  //                            - CONTRACT SEARCH FORM -
  //----------------------------------------------------------------------------------
  public static final String CONTRACT_SEARCH_CONTRACT_GROUP_ID             = "contracts.search.contract.group.id";
  /**
   * Keys in this search block, like the list block below, start with the plural prefix
   * "contracts.". The edit block uses the singular "contract.", so the same field can have
   * different keys depending on the form.
   */
  public static final String CONTRACT_SEARCH_CONTRACT_NO                   = "contracts.search.contract.no";
  public static final String CONTRACT_SEARCH_CONTRACT_VERSION              = "contracts.search.contract.version";
  public static final String CONTRACT_SEARCH_CONTRACT_STATUS_ID            = "contracts.search.contract.status.id";
  public static final String CONTRACT_SEARCH_CONTRACT_NAME                 = "contracts.search.contract.name";
  public static final String CONTRACT_SEARCH_CONTRACT_PARTY1               = "contracts.search.contract.party1";
  public static final String CONTRACT_SEARCH_CONTRACT_PARTY2               = "contracts.search.contract.party2";
  public static final String CONTRACT_SEARCH_CONTRACT_ROYALTY_CURRENCY_ID  = "contracts.search.contract.royalty.currency.id";
  public static final String CONTRACT_SEARCH_CONTRACT_AUTHORISE_STATUS     = "contracts.search.contract.authorise.status";
  public static final String CONTRACT_SEARCH_ACTIVE                        = "contracts.search.active";
  /**
   * The constant is named for searching, but its value ends in "control.submit".
   */
  public static final String CONTRACT_SEARCH_CONTROL_SEARCH                = "contracts.search.control.submit";

  //----------------------------------------------------------------------------------
  //                            - CONTRACT LIST FORM -
  //----------------------------------------------------------------------------------
  public static final String CONTRACT_LIST_CONTRACT_ID                     = "contracts.list.contract.id";
  public static final String CONTRACT_LIST_CONTRACT_NO                     = "contracts.list.contract.no";
  public static final String CONTRACT_LIST_CONTRACT_GROUP_ID               = "contracts.list.contract.group.id";
  public static final String CONTRACT_LIST_CONTRACT_VERSION                = "contracts.list.contract.version";
  public static final String CONTRACT_LIST_CONTRACT_STATUS_ID              = "contracts.list.contract.status.id";
  public static final String CONTRACT_LIST_CONTRACT_NAME                   = "contracts.list.contract.name";
  public static final String CONTRACT_LIST_CONTRACT_START_DATE             = "contracts.list.contract.start.date";
  public static final String CONTRACT_LIST_CONTRACT_END_DATE               = "contracts.list.contract.end.date";
  public static final String CONTRACT_LIST_CONTRACT_PARTY1                 = "contracts.list.contract.party1";
  public static final String CONTRACT_LIST_CONTRACT_PARTY2                 = "contracts.list.contract.party2";
  public static final String CONTRACT_LIST_CONTRACT_ROYALTY_CURRENCY_ID    = "contracts.list.contract.royalty.currency.id";
  public static final String CONTRACT_LIST_CONTROL_DELETE                  = "contracts.list.control.delete";
  public static final String CONTRACT_LIST_CONTROL_ADD                     = "contracts.list.control.add";
  public static final String CONTRACT_LIST_CONTROL_DETAILS                 = "contracts.list.control.details";
  public static final String CONTRACT_LIST_CONTROL_EDIT                    = "contracts.list.control.edit";
  public static final String CONTRACT_LIST_CONTROL_COPY                    = "contracts.list.control.copy";

  //----------------------------------------------------------------------------------
  //                            - CONTRACT EDIT FORM - 
  //----------------------------------------------------------------------------------
  public static final String CONTRACT_EDIT_GROUP_ID                        = "contract.edit.group.id";
  /**
   * Keys in the edit block start with "contract." rather than the "contracts." used by the search
   * and list blocks. An entry placed under the plural prefix will not match any constant here.
   */
  public static final String CONTRACT_EDIT_GROUP_NAME                      = "contract.edit.group.name";
  public static final String CONTRACT_EDIT_GROUP_START_DATE                = "contract.edit.group.start.date";
  public static final String CONTRACT_EDIT_GROUP_END_DATE                  = "contract.edit.group.end.date";
  public static final String CONTRACT_EDIT_GROUP_STATUS_ID                 = "contract.edit.group.status.id";
  public static final String CONTRACT_EDIT_GROUP_TYPE_ID                   = "contract.edit.group.type.id";
  public static final String CONTRACT_EDIT_CONTRACT_NO                     = "contract.edit.contract.no";
  public static final String CONTRACT_EDIT_VERSION                         = "contract.edit.version";
  public static final String CONTRACT_EDIT_STATUS_ID                       = "contract.edit.status.id";
  public static final String CONTRACT_EDIT_TYPE_ID                         = "contract.edit.type.id";
  public static final String CONTRACT_EDIT_CONTRACT_NAME                   = "contract.edit.contract.name";
  public static final String CONTRACT_EDIT_CONTRACT_DESCRIPTION            = "contract.edit.contract.description";
  public static final String CONTRACT_EDIT_CONTRACT_PURCH_OR_SALE_AGREEMENT= "contract.edit.contract.purch.or.sale.agreement";
  public static final String CONTRACT_EDIT_REPORTING_REGION                = "contract.edit.reporting.region";
  public static final String CONTRACT_EDIT_TERRITORY_ID                    = "contract.edit.territory.id";
  public static final String CONTRACT_EDIT_COUNTRY_ID                      = "contract.edit.country.id";
  public static final String CONTRACT_EDIT_START_DATE                      = "contract.edit.start.date";
  public static final String CONTRACT_EDIT_END_DATE                        = "contract.edit.end.date";
  public static final String CONTRACT_EDIT_OPTION_TERM_PERIOD              = "contract.edit.option.term.period";
  /**
   * The constant abbreviates to DISTRIB, but its value spells out "distribution.channel".
   */
  public static final String CONTRACT_EDIT_DISTRIB_CHANNEL_ID              = "contract.edit.distribution.channel.id";
  public static final String CONTRACT_EDIT_RIGHTS_CATEGORY_ID              = "contract.edit.rights.category.id";
  public static final String CONTRACT_EDIT_LEGAL_JURIS_ID                  = "contract.edit.legal.juris.id";
  public static final String CONTRACT_EDIT_CONTRACT_CONTENT_NAME           = "contract.edit.contract.content.name";
  public static final String CONTRACT_EDIT_LETTER_OF_CREDIT_CONTENT_NAME   = "contract.edit.letter.of.credit.content.name";
  public static final String CONTRACT_EDIT_LETTER_OF_CREDIT_AMOUNT         = "contract.edit.letter.of.credit.amount";
  public static final String CONTRACT_EDIT_LETTER_OF_CREDIT_VALID_TO_DATE  = "contract.edit.letter.of.credit.valid.to.date";
  public static final String CONTRACT_EDIT_LETTER_OF_CREDIT_BANK_ID        = "contract.edit.letter.of.credit.bank.id";
  /**
   * The key text is "contract.edit.contract.extention" exactly as written. The entry must use the
   * same spelling or it will not be found.
   */
  public static final String CONTRACT_EDIT_CONTRACT_EXTENTION              = "contract.edit.contract.extention";
  public static final String CONTRACT_EDIT_INTEREST_PAYMENT_CALCULATION    = "contract.edit.interest.payment.calculation";
  public static final String CONTRACT_EDIT_MARKETING_COSTS                 = "contract.edit.marketing.costs";
  public static final String CONTRACT_EDIT_ROYALTY_ID                      = "contract.edit.royalty.id";
  public static final String CONTRACT_EDIT_ROYALTY_REGION_ID               = "contract.edit.royalty.region.id";
  public static final String CONTRACT_EDIT_ROYALTY_RIGHTS_CATEG_ID         = "contract.edit.royalty.rights.categ.id";
  public static final String CONTRACT_EDIT_ROYALTY_RIGHTS_SUBCATEG_ID      = "contract.edit.royalty.rights.subcateg.id";
  public static final String CONTRACT_EDIT_ROYALTY_TAX_CATEG_ID            = "contract.edit.royalty.tax.categ.id";
  public static final String CONTRACT_EDIT_ROYALTY_CURRENCY_ID             = "contract.edit.royalty.currency.id";
  /**
   * Indicator keys end in ".ind". The amount and description keys that follow use the same
   * "contract.edit.royalty." prefix without that suffix.
   */
  public static final String CONTRACT_EDIT_ROYALTY_LUMP_SUM_IND            = "contract.edit.royalty.lump.sum.ind";
  public static final String CONTRACT_EDIT_ROYALTY_RECURRING_FEE_IND       = "contract.edit.royalty.recurring.fee.ind";
  public static final String CONTRACT_EDIT_ROYALTY_RECURRING_TIME_TYPE     = "contract.edit.royalty.recurring.time.type";
  public static final String CONTRACT_EDIT_ROYALTY_RECURRING_TIME_PERIOD   = "contract.edit.royalty.recurring.time.period";
  public static final String CONTRACT_EDIT_ROYALTY_FOC_IND                 = "contract.edit.royalty.foc.ind";
  public static final String CONTRACT_EDIT_ROYALTY_TRY_AND_BUY_IND         = "contract.edit.royalty.try.and.buy.ind";
  public static final String CONTRACT_EDIT_ROYALTY_REVENUE_SHARE_IND       = "contract.edit.royalty.revenue.share.ind";
  public static final String CONTRACT_EDIT_ROYALTY_NRE_IND                 = "contract.edit.royalty.nre.ind";
  public static final String CONTRACT_EDIT_ROYALTY_PREPAY_IND              = "contract.edit.royalty.prepay.ind";
  public static final String CONTRACT_EDIT_ROYALTY_UNIT_PRICE_IND          = "contract.edit.royalty.unit.price.ind";
  public static final String CONTRACT_EDIT_ROYALTY_RULE_IND                = "contract.edit.royalty.rule.ind"; 
  public static final String CONTRACT_EDIT_ROYALTY_RULE_NAME               = "contract.edit.royalty.rule.name"; 
  public static final String CONTRACT_EDIT_ROYALTY_REVENUE_SHARE_TYPE      = "contract.edit.royalty.revenue.share.type";   
  public static final String CONTRACT_EDIT_ROYALTY_MAINT_AND_SUPP_IND      = "contract.edit.royalty.maint.and.supp.ind";
  public static final String CONTRACT_EDIT_ROYALTY_LUMP_SUM                = "contract.edit.royalty.lump.sum";
  public static final String CONTRACT_EDIT_ROYALTY_ANNUAL_FEE              = "contract.edit.royalty.annual.fee";
  public static final String CONTRACT_EDIT_ROYALTY_PAY_OR_REC_SUPP         = "contract.edit.royalty.pay.or.rec.supp";
  public static final String CONTRACT_EDIT_ROYALTY_REVENUE_PERCENT         = "contract.edit.royalty.revenue.percent";
  public static final String CONTRACT_EDIT_ROYALTY_PRICE                   = "contract.edit.royalty.price";
  /**
   * The user trigger keys come as description and value pairs numbered from 1. A new pair should
   * take the next number for both its desc and value keys.
   */
  public static final String CONTRACT_EDIT_ROYALTY_USER_TRIGGER_DESC1      = "contract.edit.royalty.user.trigger.desc1";
  public static final String CONTRACT_EDIT_ROYALTY_USER_TRIGGER_VALUE1     = "contract.edit.royalty.user.trigger.value1";
  public static final String CONTRACT_EDIT_ROYALTY_USER_TRIGGER_DESC2      = "contract.edit.royalty.user.trigger.desc2";
  public static final String CONTRACT_EDIT_ROYALTY_USER_TRIGGER_VALUE2     = "contract.edit.royalty.user.trigger.value2";
  public static final String CONTRACT_EDIT_ROYALTY_USER_TRIGGER_DESC3      = "contract.edit.royalty.user.trigger.desc3";

    // CONTRACT EDIT SCREEN
    // Royalty fees
    public static final String CONTRACT_EDIT_ROYALTY_USER_TRIGGER_VALUE3  = "contract.edit.royalty.user.trigger.value3";
    /**
     * Each field in an interface is implicitly public, static and final, and a String constant
     * like this is inlined into every class that reads it. Changing a key's value means
     * recompiling those classes, or they keep looking up the old key. The matching entry in the
     * message resources must change with it, because lookups go by this string and not by the
     * constant's name.
     */
    public static final String CONTRACT_EDIT_ROYALTY_ACCOUNT_EVENT_CODE  = "contract.edit.royalty.account.event.code";
    public static final String CONTRACT_EDIT_ROYALTY_ACCOUNT_SUBEVENT  = "contract.edit.royalty.account.subevent";
    public static final String CONTRACT_EDIT_ROYALTY_ACCOUNT_AMOUNT_TYPE  = "contract.edit.royalty.account.amount.type";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_PER  = "contract.edit.royalty.unit.per";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_OF_MEASURE  = "contract.edit.royalty.unit.of.measure";
    public static final String CONTRACT_EDIT_ROYALTY_VOLUME_FROM  = "contract.edit.royalty.volume.from";
    public static final String CONTRACT_EDIT_ROYALTY_VOLUME_TO  = "contract.edit.royalty.volume.to";
    public static final String CONTRACT_EDIT_ROYALTY_DATE_FROM  = "contract.edit.royalty.date.from";
    public static final String CONTRACT_EDIT_ROYALTY_DATE_TO  = "contract.edit.royalty.date.to";
    public static final String CONTRACT_EDIT_ROYALTY_CONTRACT_CAP_AMOUNT  = "contract.edit.royalty.contract.cap.amount";
    public static final String CONTRACT_EDIT_ROYALTY_FEE  = "contract.edit.royalty.fee";
    public static final String CONTRACT_EDIT_ROYALTY_COMMENT  = "contract.edit.royalty.comment";
    // Minimum Guarantees
    public static final String CONTRACT_EDIT_MIN_GUAR_DATE_FROM  = "contract.edit.min.guarantee.date.from";
    public static final String CONTRACT_EDIT_MIN_GUAR_DATE_TO  = "contract.edit.min.guarantee.date.to";
    public static final String CONTRACT_EDIT_MIN_GUAR_VOLUME_FROM  = "contract.edit.min.guarantee.volume.from";
    public static final String CONTRACT_EDIT_MIN_GUAR_VOLUME_TO  = "contract.edit.min.guarantee.volume.to";
    /**
     * The key ends in "min.guarantee.value", not in the wording of the constant's name. Use the
     * string when looking for its resource entry.
     */
    public static final String CONTRACT_EDIT_MIN_GUAR_MINUMUM_GUARANTEE  = "contract.edit.min.guarantee.value";
    /**
     * This key is worded as the negative, "no.cross.collateral", while the unit minimum guarantee
     * block uses the positive "cross.collateral". They are distinct keys with separate resource
     * entries.
     */
    public static final String CONTRACT_EDIT_MIN_GUAR_NO_CROSS_COLLATERAL  = "contract.edit.min.guarantee.no.cross.collateral";
    // Parties
    public static final String CONTRACT_EDIT_PARTIES_PARTY  = "contract.edit.parties.party";
    public static final String CONTRACT_EDIT_PARTIES_PARTY_TYPE  = "contract.edit.parties.party.type";
    public static final String CONTRACT_EDIT_PARTIES_PAY_FEE_TO_PARTY  = "contract.edit.parties.pay.fee.to.party";
    public static final String CONTRACT_EDIT_PARTIES_PAY_TO_PARTY_PERCENT  = "contract.edit.parties.pay.to.party.percent";
    // Rights
    public static final String CONTRACT_EDIT_RIGHTS_ID  = "contract.edit.rights.id";
    public static final String CONTRACT_EDIT_RIGHTS_NAME  = "contract.edit.rights.name";
    public static final String CONTRACT_EDIT_RIGHTS_BRAND_ID  = "contract.edit.rights.brand.id";
    public static final String CONTRACT_EDIT_RIGHTS_PRODUCT_PART_ID  = "contract.edit.rights.product.part.id";
    // Right Royalty fees
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_ID  = "contract.edit.right.royalty.id";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_REGION_ID  = "contract.edit.right.royalty.region.id";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_RIGHTS_CATEG_ID  = "contract.edit.right.royalty.rights.categ.id";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_RIGHTS_SUBCATEG_ID  = "contract.edit.right.royalty.rights.subcateg.id";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_FORMAT_ID  = "contract.edit.right.royalty.format.id";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_CHANNEL_ID  = "contract.edit.right.royalty.channel.id";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_TAX_CATEG_ID  = "contract.edit.right.royalty.tax.categ.id";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_CURRENCY_ID  = "contract.edit.right.royalty.currency.id";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_LUMP_SUM_FEE_IND  = "contract.edit.right.royalty.lump.sum.fee.ind";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_RECURRING_FEE_IND  = "contract.edit.right.royalty.recurring.fee.ind";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_RECURRING_TIME_TYPE  = "contract.edit.right.royalty.recurring.time.type";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_RECURRING_TIME_PERIOD  = "contract.edit.right.royalty.recurring.time.period";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_FOC_IND  = "contract.edit.right.royalty.foc.ind";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_TRY_AND_BUY_IND  = "contract.edit.right.royalty.try.and.buy.ind";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_REVENUE_SHARE_FEE_IND  = "contract.edit.right.royalty.revenue.share.fee.ind";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_NRE_FEE_IND  = "contract.edit.right.royalty.nre.fee.ind";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_PREPAY_FEE_IND  = "contract.edit.right.royalty.prepay.fee.ind";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_UNIT_FEE_IND  = "contract.edit.right.royalty.unit.fee.ind";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_RULE_IND  = "contract.edit.right.royalty.rule.ind";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_RULE_NAME  = "contract.edit.right.royalty.rule.name";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_REVENUE_SHARE_FEE_TYPE  = "contract.edit.right.royalty.revenue.share.fee.type";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_MAINT_AND_SUPP_IND  = "contract.edit.right.royalty.maint.and.supp.ind";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_LUMP_SUM_FEE  = "contract.edit.right.royalty.lump.sum.fee";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_ANNUAL_FEE  = "contract.edit.right.royalty.annual.fee";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_PAY_OR_REC_SUPP  = "contract.edit.right.royalty.pay.or.rec.supp";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_REVENUE_FEE_PERCENT  = "contract.edit.right.royalty.revenue.fee.percent";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_FEE_CALC_TYPE  = "contract.edit.right.royalty.fee.calc.type";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_CAP_IND  = "contract.edit.right.royalty.cap.ind";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_LEDGER_CODE_BLOCK  = "contract.edit.right.royalty.ledger.code.block";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_MINIMUM_GUARANTEE  = "contract.edit.right.royalty.minimum.guarantee";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_FEE_CALC_SUB_TYPE  = "contract.edit.right.royalty.fee.calc.sub.type";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_FEE_VARIES_BY_DATE  = "contract.edit.right.royalty.fee.varies.by.date";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_FEE_VARIES_BY_VOL  = "contract.edit.right.royalty.fee.varies.by.vol";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_TRIGGER_DATE  = "contract.edit.right.royalty.trigger.date";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_TRIGGER_VOLUME  = "contract.edit.right.royalty.trigger.volume";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_USER_TRIGGER_DESC1  = "contract.edit.right.royalty.user.trigger.desc1";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_USER_TRIGGER_VALUE1  = "contract.edit.right.royalty.user.trigger.value1";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_USER_TRIGGER_DESC2  = "contract.edit.right.royalty.user.trigger.desc2";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_USER_TRIGGER_VALUE2  = "contract.edit.right.royalty.user.trigger.value2";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_USER_TRIGGER_DESC3  = "contract.edit.right.royalty.user.trigger.desc3";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_USER_TRIGGER_VALUE3  = "contract.edit.right.royalty.user.trigger.value3";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_ACCOUNT_EVENT_CODE  = "contract.edit.right.royalty.account.event.code";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_ACCOUNT_SUBEVENT  = "contract.edit.right.royalty.account.subevent";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_ACCOUNT_AMOUNT_TYPE  = "contract.edit.right.royalty.account.amount.type";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_UNIT_PER  = "contract.edit.right.royalty.unit.per";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_UNIT_OF_MEASURE  = "contract.edit.right.royalty.unit.of.measure";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_VOLUME_FROM  = "contract.edit.right.royalty.volume.from";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_VOLUME_TO  = "contract.edit.right.royalty.volume.to";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_DATE_FROM  = "contract.edit.right.royalty.date.from";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_DATE_TO  = "contract.edit.right.royalty.date.to";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_CONTRACT_CAP_AMOUNT  = "contract.edit.right.royalty.contract.cap.amount";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_FEE  = "contract.edit.right.royalty.fee";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_COMMENT  = "contract.edit.right.royalty.comment";
    // Unit Fees
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_FEE_DATE_FROM  = "contract.edit.royalty.unit.fee.date.from";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_FEE_DATE_TO  = "contract.edit.royalty.unit.fee.date.to";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_FEE_VOLUME_FROM  = "contract.edit.royalty.unit.fee.volume.from";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_FEE_VOLUME_TO  = "contract.edit.royalty.unit.fee.volume.to";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_FEE  = "contract.edit.royalty.unit.fee";
    /**
     * Percent keys run beside the amount keys: fee and percent, min and percent.min, max and
     * percent.max. Each pair needs two resource entries.
     */
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_FEE_PERCENT  = "contract.edit.royalty.unit.fee.percent";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_FEE_MIN  = "contract.edit.royalty.unit.fee.min";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_FEE_PERCENT_MIN  = "contract.edit.royalty.unit.fee.percent.min";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_FEE_MAX  = "contract.edit.royalty.unit.fee.max";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_FEE_PERCENT_MAX  = "contract.edit.royalty.unit.fee.percent.max";
    /**
     * Price keys for the unit fee: price, list, min, max and net, plus dealer discount below.
     */
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_FEE_PRICE  = "contract.edit.royalty.unit.fee.price";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_FEE_LIST_PRICE  = "contract.edit.royalty.unit.fee.list.price";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_FEE_MIN_PRICE  = "contract.edit.royalty.unit.fee.min.price";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_FEE_MAX_PRICE  = "contract.edit.royalty.unit.fee.max.price";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_FEE_NET_PRICE  = "contract.edit.royalty.unit.fee.net.price";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_FEE_DEALER_DISCOUNT  = "contract.edit.royalty.unit.fee.dealer.discount";
    // Unit Minimum Guarantees
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_MIN_GUAR_DATE_FROM  = "contract.edit.royalty.unit.min.guar.date.from";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_MIN_GUAR_DATE_TO  = "contract.edit.royalty.unit.min.guar.date.to";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_MIN_GUAR_VOLUME_FROM  = "contract.edit.royalty.unit.min.guar.volume.from";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_MIN_GUAR_VOLUME_TO  = "contract.edit.royalty.unit.min.guar.volume.to";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_MIN_GUAR_TYPE  = "contract.edit.royalty.unit.min.guar.type";
    /**
     * A single date key, separate from the date.from and date.to range keys above it in this
     * block.
     */
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_MIN_GUAR_DATE  = "contract.edit.royalty.unit.min.guar.date";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_MIN_GUAR_UNIT_MIN_GUARANTEE  = "contract.edit.royalty.unit.min.guar.unit.min.guarantee";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_MIN_GUAR_LUMP_MIN_GUARANTEE  = "contract.edit.royalty.unit.min.guar.lump.min.guarantee";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_MIN_GUAR_MIN_LICENSES_PER_YEAR  = "contract.edit.royalty.unit.min.guar.min.licenses.per.year";
    /**
     * Minimum guarantee that does not depend on volume. It sits beside the volume.from and
     * volume.to keys but is a separate entry.
     */
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_MIN_GUAR_MIN_NOT_DEPEND_ON_VOL  = "contract.edit.royalty.unit.min.guar.min.not.depend.on.vol";
    /**
     * This is the positive form; compare the "no.cross.collateral" key in the minimum guarantees
     * block.
     */
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_MIN_GUAR_CROSS_COLLATERAL  = "contract.edit.royalty.unit.min.guar.cross.collateral";
    // Unit Caps
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_CAPS_DATE_FROM  = "contract.edit.royalty.unit.caps.date.from";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_CAPS_DATE_TO  = "contract.edit.royalty.unit.caps.date.to";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_CAPS_VOLUME_FROM  = "contract.edit.royalty.unit.caps.volume.from";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_CAPS_VOLUME_TO  = "contract.edit.royalty.unit.caps.volume.to";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_CAPS_TYPE  = "contract.edit.royalty.unit.caps.type";
    /**
     * A single date key, separate from the caps date range keys above it.
     */
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_CAPS_DATE  = "contract.edit.royalty.unit.caps.date";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_CAPS_UNIT_MAX_CAP  = "contract.edit.royalty.unit.caps.unit.max.cap";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_CAPS_LUMP_MAX_CAP  = "contract.edit.royalty.unit.caps.lump.max.cap";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_CAPS_MAX_LICENSES_PER_YEAR  = "contract.edit.royalty.unit.caps.max.licenses.per.year";
    /**
     * The key sits under "contract.edit.royalty.unit" with no "caps" part, even though the
     * constant is declared among the unit cap keys. Its resource entry is not grouped with the
     * caps entries.
     */
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_TYPE  = "contract.edit.royalty.unit.type";
    // Auditing and Control
    public static final String CONTRACT_EDIT_ACTIVE  = "contract.edit.active";
    public static final String CONTRACT_EDIT_REP_SCHEMA_UPDATE  = "contract.edit.rep.schema.update";
    public static final String CONTRACT_EDIT_DELETE_TIME  = "contract.edit.delete.time";
    public static final String CONTRACT_EDIT_INPUT_BY  = "contract.edit.input.by";
    public static final String CONTRACT_EDIT_INPUT_TIME  = "contract.edit.input.time";
    public static final String CONTRACT_EDIT_AUTHORISED_BY  = "contract.edit.authorised.by";
    public static final String CONTRACT_EDIT_AUTHORISE_STATUS  = "contract.edit.authorise.status";
    /**
     * valid.from and valid.to form a pair; both need resource entries.
     */
    public static final String CONTRACT_EDIT_VALID_FROM  = "contract.edit.valid.from";
    public static final String CONTRACT_EDIT_VALID_TO  = "contract.edit.valid.to";
    public static final String CONTRACT_EDIT_AUDIT_ID  = "contract.edit.audit.id";
    // Button/Image Text
    public static final String CONTRACT_EDIT_CONTROL_UPLOAD  = "contract.edit.control.upload";
    public static final String CONTRACT_EDIT_CONTROL_DOWNLOAD  = "contract.edit.control.download";
    public static final String CONTRACT_EDIT_CONTROL_UPDATE  = "contract.edit.control.update";
    public static final String CONTRACT_EDIT_CONTROL_ADD  = "contract.edit.control.add";
    /**
     * Grid control keys cover display and delete as well as update and add. Form controls above
     * have no display or delete key.
     */
    public static final String CONTRACT_EDIT_GRID_CONTROL_DISPLAY  = "contract.edit.grid.control.display";
    public static final String CONTRACT_EDIT_GRID_CONTROL_DELETE  = "contract.edit.grid.control.delete";
    public static final String CONTRACT_EDIT_GRID_CONTROL_UPDATE  = "contract.edit.grid.control.update";
    public static final String CONTRACT_EDIT_GRID_CONTROL_ADD  = "contract.edit.grid.control.add";
    
    // PRODUCTS SEARCH SCREEN
    public static final String PRODUCTS_SEARCH_ID  = "products.search.instrument.id";
    public static final String PRODUCTS_SEARCH_INSTRUMENT_TYPE  = "products.search.instrument.type";
    public static final String PRODUCTS_SEARCH_CLIENT_CODE  = "products.search.client.code";
    public static final String PRODUCTS_SEARCH_ISSUE_DATE  = "products.search.issue.date";
    public static final String PRODUCTS_SEARCH_EXPIRATION_DATE  = "products.search.expiration.date";
    public static final String PRODUCTS_SEARCH_DESCRIPTION_LINE1  = "products.search.description.line1";
    public static final String PRODUCTS_SEARCH_DESCRIPTION_LINE2  = "products.search.description.line2";
    public static final String PRODUCTS_SEARCH_ACTIVE  = "products.search.active";
    /**
     * The key ends in "control.submit", not "control.search", so the resource entry is filed under
     * submit.
     */
    public static final String PRODUCTS_SEARCH_CONTROL_SEARCH  = "products.search.control.submit";
    
    // PRODUCTS LIST SCREEN
    public static final String PRODUCTS_LIST_CONTROL_STRUCTURE  = "products.list.control.structure";
    public static final String PRODUCTS_LIST_CONTROL_EDIT  = "products.list.control.edit";
    public static final String PRODUCTS_LIST_CONTROL_DELETE  = "products.list.control.delete";
    public static final String PRODUCTS_LIST_CONTROL_ADD  = "products.list.control.add";
    public static final String PRODUCTS_LIST_ID  = "products.list.instrument.id";
    public static final String PRODUCTS_LIST_INSTRUMENT_TYPE  = "products.list.instrument.type";
    public static final String PRODUCTS_LIST_ISSUE_DATE  = "products.list.issue.date";
    public static final String PRODUCTS_LIST_EXPIRATION_DATE  = "products.search.expiration.date";
    public static final String PRODUCTS_LIST_CLIENT_CODE  = "products.list.client.code";
    public static final String PRODUCTS_LIST_DESCRIPTION_LINE1  = "products.list.description.line1";
    public static final String PRODUCTS_LIST_DESCRIPTION_LINE2  = "products.list.description.line2";
    public static final String PRODUCTS_LIST_ACTIVE  = "products.list.active";
    
    // PRODUCTS EDIT SCREEN
    public static final String PRODUCTS_EDIT_CONTROL_ADD = "products.edit.control.add";
    public static final String PRODUCTS_EDIT_CONTROL_UPDATE = "products.edit.control.update";
    public static final String PRODUCTS_EDIT_CONTROL_STRUCTURE_UPDATE = "products.edit.control.structure.update";
    public static final String PRODUCTS_EDIT_LABEL  = "products.edit.label";
    public static final String PRODUCTS_EDIT_ID  = "products.edit.instrument.id";
    public static final String PRODUCTS_EDIT_INSTRUMENT_TYPE  = "products.edit.instrument.type";
    public static final String PRODUCTS_EDIT_CLIENT_CODE  = "products.edit.client.code";
    public static final String PRODUCTS_EDIT_ACTIVE  = "products.edit.active";
    public static final String PRODUCTS_EDIT_DESCRIPTION_LINE1  = "products.edit.description.line1";
    public static final String PRODUCTS_EDIT_DESCRIPTION_LINE2  = "products.edit.description.line2";
    public static final String PRODUCTS_EDIT_ISSUE_DATE  = "products.edit.issue.date";
    public static final String PRODUCTS_EDIT_EXPIRATION_DATE  = "products.edit.expiration.date";
    /**
     * This revenue recognition type key has no counterpart on the search or list screens.
     */
    public static final String PRODUCTS_EDIT_REVENUE_RECOG_TYPE  = "products.edit.revenue.recog.type";
    
    // STRUCTURE EDIT SCREEN
    public static final String STRUCTURE_EDIT_CONTROL_ADD_VOUCHER = "structure.edit.control.add.voucher";

	/** Structure control button add device key in message file */
	public static final String STRUCTURE_EDIT_CONTROL_ADD_DEVICE =
		"structure.edit.control.add.device";

	/** Structure control button add map key in message file */
	public static final String STRUCTURE_EDIT_CONTROL_ADD_MAP =
		"structure.edit.control.add.map";

	/** Structure control button add music key in message file */
	public static final String STRUCTURE_EDIT_CONTROL_ADD_MUSIC =
		"structure.edit.control.add.music";

	/** Structure control button add video key in message file */
	public static final String STRUCTURE_EDIT_CONTROL_ADD_VIDEO =
		"structure.edit.control.add.video";

	/** Structure control button add game key in message file */
	public static final String STRUCTURE_EDIT_CONTROL_ADD_GAME =
		"structure.edit.control.add.game";

	/** Structure control button add email soft key in message file*/
	public static final String STRUCTURE_EDIT_CONTROL_ADD_EMAIL_SOFT =
		"structure.edit.control.add.email.soft";

	/** Structure control button add advert key in message file */
	public static final String STRUCTURE_EDIT_CONTROL_ADD_ADVERT =
		"structure.edit.control.add.advert";

	/** Structure control button add other key in message file*/
	public static final String STRUCTURE_EDIT_CONTROL_ADD_OTHER =
		"structure.edit.control.add.other";

	/** Structure control button add product part key in message file*/
	public static final String STRUCTURE_EDIT_CONTROL_ADD_PRODUCT_PART =
		"structure.edit.control.add.product.part";

	/** Structure control button save structure key in message file*/
	public static final String STRUCTURE_EDIT_CONTROL_SAVE_STRUCTURE =
		"structure.edit.control.save.structure";

	/** Structure control button delete node key in message file*/
	public static final String STRUCTURE_EDIT_CONTROL_DELETE_NODE =
		"structure.edit.control.delete.node";

	/** Structure edit instrument id key in message file*/
	public static final String STRUCTURE_EDIT_ID =
		"structure.edit.instrument.id";

	/** Structure edit product id key in message file*/
	public static final String STRUCTURE_EDIT_PRODUCT_ID =
		"structure.edit.product.id";

	/** Structure edit product code key in message file*/
	public static final String STRUCTURE_EDIT_PRODUCT_CODE =
		"structure.edit.product.code";

	/** Structure edit product external code key in message file*/
	public static final String STRUCTURE_EDIT_PRODUCT_EXTERNAL_CODE =
		"structure.edit.product.external.code";

	/** Structure edit product short desc key in message file*/
	public static final String STRUCTURE_EDIT_PRODUCT_SHORT_DESC =
		"structure.edit.product.short.desc";

	/** Structure edit product long desc key in message file*/
	public static final String STRUCTURE_EDIT_PRODUCT_LONG_DESC =
		"structure.edit.product.long.desc";

	/** Structure edit product version key in message file*/
	public static final String STRUCTURE_EDIT_PRODUCT_VERSION =
		"structure.edit.product.version";

	/** Structure edit product combo flag key in message file*/
	public static final String STRUCTURE_EDIT_PRODUCT_COMBO_FLAG =
		"structure.edit.product.combo.flag";

	/** Structure edit product third party component key in message file*/
	public static final String STRUCTURE_EDIT_PRODUCT_THIRD_PARTY_COMPONENT =
		"structure.edit.product.third.party.component";

	/** Structure edit product screen heading key in message file*/
	public static final String STRUCTURE_EDIT_PRODUCT_SCREEN_HEADING =
		"structure.edit.product.screen.heading";

	/** Structure edit product cost recognition type in message file */
	public static final String STRUCTURE_EDIT_PRODUCT_COST_RECOGNITION_TYPE =
		"structure.edit.product.cost.recognition.type";

	/** Structure edit product revenue recognition type in message file */
	public static final String STRUCTURE_EDIT_PRODUCT_REVENUE_RECOGNITION_TYPE =
		"structure.edit.product.revenue.recognition.type";

	/** Structure edit product cost centre id in message file */
	public static final String STRUCTURE_EDIT_PRODUCT_COST_CENTRE_ID =
		"structure.edit.product.cost.centre.id";

	/** Structure edit product product centre id in message file */
	public static final String STRUCTURE_EDIT_PRODUCT_PRODUCT_CENTRE_ID =
		"structure.edit.product.product.centre.id";

	/** Structure edit product market key in message file */
	public static final String STRUCTURE_EDIT_PRODUCT_MARKET =
		"structure.edit.product.market";

	/** Structure edit product cost abs or prcnt key in message file */
	public static final String STRUCTURE_EDIT_PRODUCT_COST_ABS_OR_PRCNT =
		"structure.edit.product.cost.abs.or.prcnt";

	/** Structure edit product cost key in message file */
	public static final String STRUCTURE_EDIT_PRODUCT_COST =
		"structure.edit.product.cost";

	/** Structure edit product cost level key in message file */
	public static final String STRUCTURE_EDIT_PRODUCT_COST_LEVEL =
		"structure.edit.product.cost.level";

	/** Structure edit deliver item id in message file */
	public static final String STRUCTURE_EDIT_DELIV_ITEM_ID =
		"structure.edit.deliv.item.id";

	/** Structure edit deliver item format key in message file */
	public static final String STRUCTURE_EDIT_DELIV_ITEM_FORMAT =
		"structure.edit.deliv.item.format";

	/** Structure edit deliver item product code key in message file */
	public static final String STRUCTURE_EDIT_DELIV_ITEM_PRODUCT_CODE =
		"structure.edit.deliv.item.product.code";

	/** Structure edit deliver item short desc key in message file */
	public static final String STRUCTURE_EDIT_DELIV_ITEM_SHORT_DESC =
		"structure.edit.deliv.item.short.desc";

	/** Structure edit deliver item long desc key in message file */
	public static final String STRUCTURE_EDIT_DELIV_ITEM_LONG_DESC =
		"structure.edit.deliv.item.long.desc";

	/** Structure edit deliver item activation period key in message file */
	public static final String STRUCTURE_EDIT_DELIV_ITEM_ACTIVATION_PERIOD =
		"structure.edit.deliv.item.activation.period";

	/** Structure edit deliver item manufacturer key in message file */
	public static final String STRUCTURE_EDIT_DELIV_ITEM_MANUFACTURER =
		"structure.edit.deliv.item.manufacturer";

	/** Structure edit deliver item specification in message file */
	public static final String STRUCTURE_EDIT_DELIV_ITEM_SPECIFICATION =
		"structure.edit.deliv.item.specification";

	/** Structure edit deliver item disclaimer in message file */
	public static final String STRUCTURE_EDIT_DELIV_ITEM_DISCLAIMER =
		"structure.edit.deliv.item.disclaimer";

	/** Structure edit dummy product id key in message file */
	public static final String STRUCTURE_EDIT_PRODUCT_DUMMY_PRODUCT_ID =
		"structure.edit.dummy.product.id";

	// Deliver Items
	/** Deliver Item type for Voucher */
	public static final String DELIVER_ITEM_TYPE_VOUCHER = "deliver.item.type.voucher";
	/** Deliver Item type for Device */
	public static final String DELIVER_ITEM_TYPE_DEVICE = "deliver.item.type.device";
	/** Deliver Item type for Music */
	public static final String DELIVER_ITEM_TYPE_MUSIC = "deliver.item.type.music";
	/** Deliver Item type for Video */
	public static final String DELIVER_ITEM_TYPE_VIDEO = "deliver.item.type.video";
	/** Deliver Item type for Email */
	public static final String DELIVER_ITEM_TYPE_EMAIL = "deliver.item.type.email";
	/** Deliver Item type for Advertisements */
	public static final String DELIVER_ITEM_TYPE_ADVERTISEMENTS = "deliver.item.type.advertisements";
	/** Deliver Item type for Maps */
	public static final String DELIVER_ITEM_TYPE_MAPS = "deliver.item.type.maps";
	/** Deliver Item type for Games */
	public static final String DELIVER_ITEM_TYPE_GAMES = "deliver.item.type.games";
	/** Deliver Item type for Navigation */
	public static final String DELIVER_ITEM_TYPE_NAVIGATION = "deliver.item.type.navigation";
	/** Deliver Item type for product */
	public static final String DELIVER_ITEM_TYPE_PRODUCT = "deliver.item.type.product";
	/** Deliver Item type for Software */
	public static final String DELIVER_ITEM_TYPE_SOFTWARE = "deliver.item.type.software";
	/** Deliver Item type for Download */
	public static final String DELIVER_ITEM_TYPE_DOWNLOAD = "deliver.item.type.download";
	/** Deliver Item type for Other */
	public static final String DELIVER_ITEM_TYPE_OTHER = "deliver.item.type.other";

	// Contract right
	/** Contract Rights no right row selected key in message file*/
	public static final String CONTRACT_MESSAGE_NO_RIGHT_ROW_SELECTED =
		"contract.message.no.right.row.selected";
	/** Contract Rights right row selected key in message file */
	public static final String CONTRACT_MESSAGE_RIGHT_ROW_SELECTED =
		"contract.message.right.row.selected";
	/** Contract Royalty no product royalty row selected key in message file*/
	public static final String CONTRACT_MESSAGE_NO_PRODUCT_ROYALTY_ROW_SELECTED =
		"contract.message.no.product.royalty.row.selected";
	/** Contract Royalty product royalty row selected key in message file */
	public static final String CONTRACT_MESSAGE_PRODUCT_ROYALTY_ROW_SELECTED =
		"contract.message.product.royalty.row.selected";
	/** Contract upload was successful*/
	public static final String CONTRACT_MESSAGE_UPLOAD_SUCCEED =
			"contract.message.upload.succeed";
	/** Contract uploaded was authorised or rejected*/
	public static final String CONTRACT_MESSAGE_WAS_AUTHORISED_OR_REJECTED =
			"contract.message.was.authorised.or.rejected";

	// Deliver Item Search
	/** Deliver Item search item id key in message file */
	public static final String DELIVER_ITEM_SEARCH_ITEM_ID = "deliver.items.search.item.id";
	/** Deliver Item search deliver item type key in message file */
	public static final String DELIVER_ITEM_SEARCH_DELIVER_ITEM_TYPE = "deliver.items.search.deliver.item.type";
	/** Deliver Item search format id key in message file */
	public static final String DELIVER_ITEM_SEARCH_FORMAT_ID = "deliver.items.search.format.id";
	/** Deliver Item search product code key in message file */
	public static final String DELIVER_ITEM_SEARCH_PRODUCT_CODE = "deliver.items.search.product.code";
	/** Deliver Item search activation period key in message file */
	public static final String DELIVER_ITEM_SEARCH_ACTIVATION_PERIOD = "deliver.items.search.activation.period";
	/** Deliver Item search manufacturer key in message file */
	public static final String DELIVER_ITEM_SEARCH_MANUFACTURER_ID = "deliver.items.search.manufacturer.id";
	/** Deliver Item search submit button key in message file */
	public static final String DELIVER_ITEM_SEARCH_CONTROL_SEARCH = "deliver.items.search.control.submit";

	// Deliver Item List
	/** Deliver Item list item id key in message file */
	public static final String DELIVER_ITEM_LIST_ITEM_ID = "deliver.items.list.deliver.item.id";
	/** Deliver Item list item type id key in message file */
	public static final String DELIVER_ITEM_LIST_ITEM_TYPE = "deliver.items.list.deliver.item.type";
	/** Deliver Item list format id key in message file */
	public static final String DELIVER_ITEM_LIST_FORMAT_ID = "deliver.items.list.format.id";
	/** Deliver Item list product code key in message file */
	public static final String DELIVER_ITEM_LIST_PRODUCT_CODE = "deliver.items.list.product.code";
	/** Deliver Item list short desc key in message file */
	public static final String DELIVER_ITEM_LIST_SHORT_DESC = "deliver.items.list.short.desc";
	/** Deliver Item list activation period key in message file */
	public static final String DELIVER_ITEM_LIST_ACTIVATION_PERIOD = "deliver.items.list.activation.period";
	/** Deliver Item list manufacturer id key in message file */
	public static final String DELIVER_ITEM_LIST_MANUFACTURER_ID = "deliver.items.list.manufacturer.id";
	/** Deliver Item list client text one name in message file key */
	public static final String DELIVER_ITEM_LIST_CLIENT_TEXT_NAME1 = "deliver.items.list.client.text.name1";
	/** Deliver Item list client text one value in message file key */
	public static final String DELIVER_ITEM_LIST_CLIENT_TEXT_VALUE1 = "deliver.items.list.client.text.value1";
	/** Deliver Item list client text two name in message file key */
	public static final String DELIVER_ITEM_LIST_CLIENT_TEXT_NAME2 = "deliver.items.list.client.text.name2";
	/** Deliver Item list client text two value in message file key */
	public static final String DELIVER_ITEM_LIST_CLIENT_TEXT_VALUE2 = "deliver.items.list.client.text.value2";
	/** Deliver Item list client text three name in message file key */
	public static final String DELIVER_ITEM_LIST_CLIENT_TEXT_NAME3 = "deliver.items.list.client.text.name3";
	/** Deliver Item list client text three value in message file key */
	public static final String DELIVER_ITEM_LIST_CLIENT_TEXT_VALUE3 = "deliver.items.list.client.text.value3";
	/** Deliver Item list client text four name in message file key */
	public static final String DELIVER_ITEM_LIST_CLIENT_TEXT_NAME4 = "deliver.items.list.client.text.name4";
	/** Deliver Item list client text four value in message file key */
	public static final String DELIVER_ITEM_LIST_CLIENT_TEXT_VALUE4 = "deliver.items.list.client.text.value4";
	/** Deliver Item list client text five name in message file key */
	public static final String DELIVER_ITEM_LIST_CLIENT_TEXT_NAME5 = "deliver.items.list.client.text.name5";
	/** Deliver Item list client text five value in message file key */
	public static final String DELIVER_ITEM_LIST_CLIENT_TEXT_VALUE5 = "deliver.items.list.client.text.value5";
	/** Deliver Item list client date one name in message file key */
	public static final String DELIVER_ITEM_LIST_CLIENT_DATE_NAME1 = "deliver.items.list.client.date.name1";
	/** Deliver Item list client date one value in message file key */
	public static final String DELIVER_ITEM_LIST_CLIENT_DATE_VALUE1 = "deliver.items.list.client.date.value1";
	/** Deliver Item list client date two name in message file key */
	public static final String DELIVER_ITEM_LIST_CLIENT_DATE_NAME2 = "deliver.items.list.client.date.name2";
	/** Deliver Item list client date two value in message file key */
	public static final String DELIVER_ITEM_LIST_CLIENT_DATE_VALUE2 = "deliver.items.list.client.date.value2";
	/** Deliver Item list client date three name in message file key */
	public static final String DELIVER_ITEM_LIST_CLIENT_DATE_NAME3 = "deliver.items.list.client.date.name3";
	/** Deliver Item list client date three value in message file key */
	public static final String DELIVER_ITEM_LIST_CLIENT_DATE_VALUE3 = "deliver.items.list.client.date.value3";
	/** Deliver Item list client date four name in message file key */
	public static final String DELIVER_ITEM_LIST_CLIENT_DATE_NAME4 = "deliver.items.list.client.date.name4";
	/** Deliver Item list client date four value in message file key */
	public static final String DELIVER_ITEM_LIST_CLIENT_DATE_VALUE4 = "deliver.items.list.client.date.value4";
	/** Deliver Item list client date five name in message file key */
	public static final String DELIVER_ITEM_LIST_CLIENT_DATE_NAME5 = "deliver.items.list.client.date.name5";
	/** Deliver Item list client date five value in message file key */
	public static final String DELIVER_ITEM_LIST_CLIENT_DATE_VALUE5 = "deliver.items.list.client.date.value5";
	/** Deliver Item list client amount one name in message file key */
	public static final String DELIVER_ITEM_LIST_CLIENT_AMOUNT_NAME1 = "deliver.items.list.client.amount.name1";
	/** Deliver Item list client amount one value in message file key */
	public static final String DELIVER_ITEM_LIST_CLIENT_AMOUNT_VALUE1 = "deliver.items.list.client.amount.value1";
	/** Deliver Item list client amount two name in message file key */
	public static final String DELIVER_ITEM_LIST_CLIENT_AMOUNT_NAME2 = "deliver.items.list.client.amount.name2";
	/** Deliver Item list client amount two value in message file key */
	public static final String DELIVER_ITEM_LIST_CLIENT_AMOUNT_VALUE2 = "deliver.items.list.client.amount.value2";
	/** Deliver Item list client amount three name in message file key */
	public static final String DELIVER_ITEM_LIST_CLIENT_AMOUNT_NAME3 = "deliver.items.list.client.amount.name3";
	/** Deliver Item list client amount three value in message file key */
	public static final String DELIVER_ITEM_LIST_CLIENT_AMOUNT_VALUE3 = "deliver.items.list.client.amount.value3";
	/** Deliver Item list client amount four name in message file key */
	public static final String DELIVER_ITEM_LIST_CLIENT_AMOUNT_NAME4 = "deliver.items.list.client.amount.name4";
	/** Deliver Item list client amount four value in message file key */
	public static final String DELIVER_ITEM_LIST_CLIENT_AMOUNT_VALUE4 = "deliver.items.list.client.amount.value4";
	/** Deliver Item list client amount five name in message file key */
	public static final String DELIVER_ITEM_LIST_CLIENT_AMOUNT_NAME5 = "deliver.items.list.client.amount.name5";
	/** Deliver Item list client amount five value in message file key */
	public static final String DELIVER_ITEM_LIST_CLIENT_AMOUNT_VALUE5 = "deliver.items.list.client.amount.value5";
	/** Deliver Item list delete button for items list */
	public static final String DELIVER_ITEM_LIST_CONTROL_DELETE = "deliver.items.list.control.delete";
	/** Deliver Item list add button for items list */
	public static final String DELIVER_ITEM_LIST_CONTROL_ADD = "deliver.items.list.control.add";
	/** Deliver Item list for details button for items list */
	public static final String DELIVER_ITEM_LIST_LIST_CONTROL_DETAILS = "deliver.items.list.control.details";
	/** Deliver Item list edit button for item list */
	public static final String DELIVER_ITEM_LIST_LIST_CONTROL_EDIT = "deliver.items.list.control.edit";

	// Deliver Item edit
	/** Deliver Item edit item id key in message file */
	public static final String DELIVER_ITEM_EDIT_ID = "deliver.item.edit.deliver.item.id";
	/** Deliver Item edit item type key in message file */
	public static final String DELIVER_ITEM_EDIT_ITEM_TYPE = "deliver.item.edit.deliver.item.type";
	/** Deliver Item edit format id key in message file */
	public static final String DELIVER_ITEM_EDIT_FORMAT_ID = "deliver.item.edit.format.id";
	/** Deliver Item edit product code key in message file */
	public static final String DELIVER_ITEM_EDIT_PRODUCT_CODE = "deliver.item.edit.product.code";
	/** Deliver Item edit short description key in message file */
	public static final String DELIVER_ITEM_EDIT_SHORT_DESCRIPTION = "deliver.item.edit.short.description";
	/** Deliver Item edit long description key in message file */
	public static final String DELIVER_ITEM_EDIT_LONG_DESCRIPTION = "deliver.item.edit.long.description";
	/** Deliver Item edit activation period key in message file */
	public static final String DELIVER_ITEM_EDIT_ACTIVATION_PERIOD = "deliver.item.edit.activation.period";
	/** Deliver Item edit specification key in message file */
	public static final String DELIVER_ITEM_EDIT_SPECIFICATION = "deliver.item.edit.specification";
	/** Deliver Item edit manufacturer key in message file */
	public static final String DELIVER_ITEM_EDIT_MANUFACTURER_ID = "deliver.item.edit.manufacturer.id";
	/** Deliver Item edit disclaimer key in message file */
	public static final String DELIVER_ITEM_EDIT_DISCLAIMER = "deliver.item.edit.disclaimer";
	/** Deliver Item edit client text1 name key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_NAME1 = "deliver.item.edit.client.text.name1";
	/** Deliver Item edit client text1 value key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_VALUE1 = "deliver.item.edit.client.text.value1";
	/** Deliver Item edit client text2 name key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_NAME2 = "deliver.item.edit.client.text.name2";
	/** Deliver Item edit client text2 value key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_VALUE2 = "deliver.item.edit.client.text.value2";
	/** Deliver Item edit client text3 name key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_NAME3 = "deliver.item.edit.client.text.name3";
	/** Deliver Item edit client text3 value key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_VALUE3 = "deliver.item.edit.client.text.value3";
	/** Deliver Item edit client text4 name key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_NAME4 = "deliver.item.edit.client.text.name4";
	/** Deliver Item edit client text4 value key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_VALUE4 = "deliver.item.edit.client.text.value4";
	/** Deliver Item edit client text5 name key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_NAME5 = "deliver.item.edit.client.text.name5";
	/** Deliver Item edit client text5 value key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_VALUE5 = "deliver.item.edit.client.text.value5";
	/** Deliver Item edit client text6 name key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_NAME6 = "deliver.item.edit.client.text.name6";
	/** Deliver Item edit client text6 value key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_VALUE6 = "deliver.item.edit.client.text.value6";
	/** Deliver Item edit client text7 name key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_NAME7 = "deliver.item.edit.client.text.name7";
	/** Deliver Item edit client text7 value key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_VALUE7 = "deliver.item.edit.client.text.value7";
	/** Deliver Item edit client text8 name key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_NAME8 = "deliver.item.edit.client.text.name8";
	/** Deliver Item edit client text8 value key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_VALUE8 = "deliver.item.edit.client.text.value8";
	/** Deliver Item edit client text9 name key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_NAME9 = "deliver.item.edit.client.text.name9";
	/** Deliver Item edit client text9 value key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_VALUE9 = "deliver.item.edit.client.text.value9";
	/** Deliver Item edit client text10 name key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_NAME10 = "deliver.item.edit.client.text.name10";
	/** Deliver Item edit client text10 value key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_VALUE10 = "deliver.item.edit.client.text.value10";
	/** Deliver Item edit client text11 name key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_NAME11 = "deliver.item.edit.client.text.name11";
	/** Deliver Item edit client text11 value key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_VALUE11 = "deliver.item.edit.client.text.value11";
	/** Deliver Item edit client text12 name key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_NAME12 = "deliver.item.edit.client.text.name12";
	/** Deliver Item edit client text12 value key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_VALUE12 = "deliver.item.edit.client.text.value12";
	/** Deliver Item edit client text13 name key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_NAME13 = "deliver.item.edit.client.text.name13";
	/** Deliver Item edit client text13 value key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_VALUE13 = "deliver.item.edit.client.text.value13";
	/** Deliver Item edit client text14 name key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_NAME14 = "deliver.item.edit.client.text.name14";
	/** Deliver Item edit client text14 value key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_VALUE14 = "deliver.item.edit.client.text.value14";
	/** Deliver Item edit client text15 name key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_NAME15 = "deliver.item.edit.client.text.name15";
	/** Deliver Item edit client text15 value key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_VALUE15 = "deliver.item.edit.client.text.value15";
	/** Deliver Item edit client text16 name key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_NAME16 = "deliver.item.edit.client.text.name16";
	/** Deliver Item edit client text16 value key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_VALUE16 = "deliver.item.edit.client.text.value16";
	/** Deliver Item edit client text17 name key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_NAME17 = "deliver.item.edit.client.text.name17";
	/** Deliver Item edit client text17 value key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_VALUE17 = "deliver.item.edit.client.text.value17";
	/** Deliver Item edit client text18 name key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_NAME18 = "deliver.item.edit.client.text.name18";
	/** Deliver Item edit client text18 value key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_VALUE18 = "deliver.item.edit.client.text.value18";
	/** Deliver Item edit client text19 name key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_NAME19 = "deliver.item.edit.client.text.name19";
	/** Deliver Item edit client text19 value key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_VALUE19 = "deliver.item.edit.client.text.value19";
	/** Deliver Item edit client text20 name key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_NAME20 = "deliver.item.edit.client.text.name20";
	/** Deliver Item edit client text20 value key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_VALUE20 = "deliver.item.edit.client.text.value20";
	/** Deliver Item edit client text21 name key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_NAME21 = "deliver.item.edit.client.text.name21";
	/** Deliver Item edit client text21 value key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_VALUE21 = "deliver.item.edit.client.text.value21";
	/** Deliver Item edit client text22 name key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_NAME22 = "deliver.item.edit.client.text.name22";
	/** Deliver Item edit client text22 value key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_VALUE22 = "deliver.item.edit.client.text.value22";
	/** Deliver Item edit client text23 name key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_NAME23 = "deliver.item.edit.client.text.name23";
	/** Deliver Item edit client text23 value key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_VALUE23 = "deliver.item.edit.client.text.value23";
	/** Deliver Item edit client text24 name key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_NAME24 = "deliver.item.edit.client.text.name24";
	/** Deliver Item edit client text24 value key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_VALUE24 = "deliver.item.edit.client.text.value24";
	/** Deliver Item edit client text25 name key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_NAME25 = "deliver.item.edit.client.text.name25";
	/** Deliver Item edit client text25 value key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_VALUE25 = "deliver.item.edit.client.text.value25";
	/** Deliver Item edit client text26 name key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_NAME26 = "deliver.item.edit.client.text.name26";
	/** Deliver Item edit client text26 value key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_VALUE26 = "deliver.item.edit.client.text.value26";
	/** Deliver Item edit client text27 name key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_NAME27 = "deliver.item.edit.client.text.name27";
	/** Deliver Item edit client text27 value key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_VALUE27 = "deliver.item.edit.client.text.value27";
	/** Deliver Item edit client text28 name key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_NAME28 = "deliver.item.edit.client.text.name28";
	/** Deliver Item edit client text28 value key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_VALUE28 = "deliver.item.edit.client.text.value28";
	/** Deliver Item edit client text29 name key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_NAME29 = "deliver.item.edit.client.text.name29";
	/** Deliver Item edit client text29 value key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_VALUE29 = "deliver.item.edit.client.text.value29";
	/** Deliver Item edit client text30 name key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_NAME30 = "deliver.item.edit.client.text.name30";
	/** Deliver Item edit client text30 value key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_VALUE30 = "deliver.item.edit.client.text.value30";
	/** Deliver Item edit client text31 name key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_NAME31 = "deliver.item.edit.client.text.name31";
	/** Deliver Item edit client text31 value key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_VALUE31 = "deliver.item.edit.client.text.value31";
	/** Deliver Item edit client text32 name key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_NAME32 = "deliver.item.edit.client.text.name32";
	/** Deliver Item edit client text32 value key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_VALUE32 = "deliver.item.edit.client.text.value32";
	/** Deliver Item edit client text33 name key in message file */
	public static final String DELIVER_ITEM_EDIT_CLIENT_TEXT_NAME33 = "deliver.item.edit.client.text.name33";

	/**
	 * Context: deliver.item.edit.client.text.value33.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_TEXT_VALUE33 = "deliver.item.edit.client.text.value33";

	/**
	 * Context: deliver.item.edit.client.text.name34.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_TEXT_NAME34 = "deliver.item.edit.client.text.name34";

	/**
	 * Context: deliver.item.edit.client.text.value34.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_TEXT_VALUE34 = "deliver.item.edit.client.text.value34";

	/**
	 * Context: deliver.item.edit.client.text.name35.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_TEXT_NAME35 = "deliver.item.edit.client.text.name35";

	/**
	 * Context: deliver.item.edit.client.text.value35.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_TEXT_VALUE35 = "deliver.item.edit.client.text.value35";

	/**
	 * Context: deliver.item.edit.client.text.name36.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_TEXT_NAME36 = "deliver.item.edit.client.text.name36";

	/**
	 * Context: deliver.item.edit.client.text.value36.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_TEXT_VALUE36 = "deliver.item.edit.client.text.value36";

	/**
	 * Context: deliver.item.edit.client.text.name37.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_TEXT_NAME37 = "deliver.item.edit.client.text.name37";

	/**
	 * Context: deliver.item.edit.client.text.value37.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_TEXT_VALUE37 = "deliver.item.edit.client.text.value37";

	/**
	 * Context: deliver.item.edit.client.text.name38.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_TEXT_NAME38 = "deliver.item.edit.client.text.name38";

	/**
	 * Context: deliver.item.edit.client.text.value38.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_TEXT_VALUE38 = "deliver.item.edit.client.text.value38";

	/**
	 * Context: deliver.item.edit.client.text.name39.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_TEXT_NAME39 = "deliver.item.edit.client.text.name39";

	/**
	 * Context: deliver.item.edit.client.text.value39.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_TEXT_VALUE39 = "deliver.item.edit.client.text.value39";

	/**
	 * Context: deliver.item.edit.client.text.name40.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_TEXT_NAME40 = "deliver.item.edit.client.text.name40";

	/**
	 * Context: deliver.item.edit.client.text.value40.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_TEXT_VALUE40 = "deliver.item.edit.client.text.value40";

	/**
	 * Context: deliver.item.edit.client.date.name1.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_DATE_NAME1 = "deliver.item.edit.client.date.name1";

	/**
	 * Context: deliver.item.edit.client.date.value1.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_DATE_VALUE1 = "deliver.item.edit.client.date.value1";

	/**
	 * Context: deliver.item.edit.client.date.name2.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_DATE_NAME2 = "deliver.item.edit.client.date.name2";

	/**
	 * Context: deliver.item.edit.client.date.value2.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_DATE_VALUE2 = "deliver.item.edit.client.date.value2";

	/**
	 * Context: deliver.item.edit.client.date.name3.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_DATE_NAME3 = "deliver.item.edit.client.date.name3";

	/**
	 * Context: deliver.item.edit.client.date.value3.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_DATE_VALUE3 = "deliver.item.edit.client.date.value3";

	/**
	 * Context: deliver.item.edit.client.date.name4.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_DATE_NAME4 = "deliver.item.edit.client.date.name4";

	/**
	 * Context: deliver.item.edit.client.date.value4.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_DATE_VALUE4 = "deliver.item.edit.client.date.value4";

	/**
	 * Context: deliver.item.edit.client.date.name5.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_DATE_NAME5 = "deliver.item.edit.client.date.name5";

	/**
	 * Context: deliver.item.edit.client.date.value5.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_DATE_VALUE5 = "deliver.item.edit.client.date.value5";

	/**
	 * Context: deliver.item.edit.client.date.name6.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_DATE_NAME6 = "deliver.item.edit.client.date.name6";

	/**
	 * Context: deliver.item.edit.client.date.value6.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_DATE_VALUE6 = "deliver.item.edit.client.date.value6";

	/**
	 * Context: deliver.item.edit.client.date.name7.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_DATE_NAME7 = "deliver.item.edit.client.date.name7";

	/**
	 * Context: deliver.item.edit.client.date.value7.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_DATE_VALUE7 = "deliver.item.edit.client.date.value7";

	/**
	 * Context: deliver.item.edit.client.date.name8.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_DATE_NAME8 = "deliver.item.edit.client.date.name8";

	/**
	 * Context: deliver.item.edit.client.date.value8.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_DATE_VALUE8 = "deliver.item.edit.client.date.value8";

	/**
	 * Context: deliver.item.edit.client.date.name9.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_DATE_NAME9 = "deliver.item.edit.client.date.name9";

	/**
	 * Context: deliver.item.edit.client.date.value9.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_DATE_VALUE9 = "deliver.item.edit.client.date.value9";

	/**
	 * Context: deliver.item.edit.client.date.name10.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_DATE_NAME10 = "deliver.item.edit.client.date.name10";

	/**
	 * Context: deliver.item.edit.client.date.value10.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_DATE_VALUE10 = "deliver.item.edit.client.date.value10";

	/**
	 * Context: deliver.item.edit.client.amount.name1.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_AMOUNT_NAME1 = "deliver.item.edit.client.amount.name1";

	/**
	 * Context: deliver.item.edit.client.amount.value1.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_AMOUNT_VALUE1 = "deliver.item.edit.client.amount.value1";

	/**
	 * Context: deliver.item.edit.client.amount.name2.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_AMOUNT_NAME2 = "deliver.item.edit.client.amount.name2";

	/**
	 * Context: deliver.item.edit.client.amount.value2.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_AMOUNT_VALUE2 = "deliver.item.edit.client.amount.value2";

	/**
	 * Context: deliver.item.edit.client.amount.name3.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_AMOUNT_NAME3 = "deliver.item.edit.client.amount.name3";

	/**
	 * Context: deliver.item.edit.client.amount.value3.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_AMOUNT_VALUE3 = "deliver.item.edit.client.amount.value3";

	/**
	 * Context: deliver.item.edit.client.amount.name4.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_AMOUNT_NAME4 = "deliver.item.edit.client.amount.name4";

	/**
	 * Context: deliver.item.edit.client.amount.value4.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_AMOUNT_VALUE4 = "deliver.item.edit.client.amount.value4";

	/**
	 * Context: deliver.item.edit.client.amount.name5.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_AMOUNT_NAME5 = "deliver.item.edit.client.amount.name5";

	/**
	 * Context: deliver.item.edit.client.amount.value5.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_AMOUNT_VALUE5 = "deliver.item.edit.client.amount.value5";

	/**
	 * Context: deliver.item.edit.client.amount.name6.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_AMOUNT_NAME6 = "deliver.item.edit.client.amount.name6";

	/**
	 * Context: deliver.item.edit.client.amount.value6.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_AMOUNT_VALUE6 = "deliver.item.edit.client.amount.value6";

	/**
	 * Context: deliver.item.edit.client.amount.name7.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_AMOUNT_NAME7 = "deliver.item.edit.client.amount.name7";

	/**
	 * Context: deliver.item.edit.client.amount.value7.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_AMOUNT_VALUE7 = "deliver.item.edit.client.amount.value7";

	/**
	 * Context: deliver.item.edit.client.amount.name8.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_AMOUNT_NAME8 = "deliver.item.edit.client.amount.name8";

	/**
	 * Context: deliver.item.edit.client.amount.value8.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_AMOUNT_VALUE8 = "deliver.item.edit.client.amount.value8";

	/**
	 * Context: deliver.item.edit.client.amount.name9.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_AMOUNT_NAME9 = "deliver.item.edit.client.amount.name9";

	/**
	 * Context: deliver.item.edit.client.amount.value9.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_AMOUNT_VALUE9 = "deliver.item.edit.client.amount.value9";

	/**
	 * Context: deliver.item.edit.client.amount.name10.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_AMOUNT_NAME10 = "deliver.item.edit.client.amount.name10";

	/**
	 * Context: deliver.item.edit.client.amount.value10.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_AMOUNT_VALUE10 = "deliver.item.edit.client.amount.value10";

	/**
	 * Context: deliver.item.edit.cost.abs.or.pct.
	 */
	public final static String DELIVER_ITEM_EDIT_COST_ABS_OR_PCT = "deliver.item.edit.cost.abs.or.pct";

	/**
	 * Context: deliver.item.edit.cost.
	 */
	public final static String DELIVER_ITEM_EDIT_COST = "deliver.item.edit.cost";

	/**
	 * Context: deliver.item.edit.cost.level.
	 */
	public final static String DELIVER_ITEM_EDIT_COST_LEVEL = "deliver.item.edit.cost.level";

	/**
	 * Context: deliver.item.edit.active.
	 */
	public final static String DELIVER_ITEM_EDIT_ACTIVE = "deliver.item.edit.active";

	/**
	 * Context: deliver.item.edit.control.add.
	 */
	public final static String DELIVER_ITEM_EDIT_CONTROL_ADD = "deliver.item.edit.control.add";

	/**
	 * Context: deliver.item.edit.control.update.
	 */
	public final static String DELIVER_ITEM_EDIT_CONTROL_UPDATE = "deliver.item.edit.control.update";

	/**
	 * Context: deliver.item.audit.list.deliver.item.id.
	 */
	public final static String DELIVER_ITEM_AUDIT_LIST_ID = "deliver.item.audit.list.deliver.item.id";

	/**
	 * Context: deliver.item.audit.list.deliver.item.type.
	 */
	public final static String DELIVER_ITEM_AUDIT_LIST_ITEM_TYPE = "deliver.item.audit.list.deliver.item.type";

	/**
	 * Context: deliver.item.audit.list.format.id.
	 */
	public final static String DELIVER_ITEM_AUDIT_LIST_FORMAT_ID = "deliver.item.audit.list.format.id";

	/**
	 * Context: deliver.item.audit.list.product.code.
	 */
	public final static String DELIVER_ITEM_AUDIT_LIST_PRODUCT_CODE = "deliver.item.audit.list.product.code";

	/**
	 * Context: deliver.item.audit.list.short.description.
	 */
	public final static String DELIVER_ITEM_AUDIT_LIST_SHORT_DESCRIPTION = "deliver.item.audit.list.short.description";

	/**
	 * Context: deliver.item.audit.list.long.description.
	 */
	public final static String DELIVER_ITEM_AUDIT_LIST_LONG_DESCRIPTION = "deliver.item.audit.list.long.description";

	/**
	 * Context: deliver.item.audit.list.activation.period.
	 */
	public final static String DELIVER_ITEM_AUDIT_LIST_ACTIVATION_PERIOD = "deliver.item.audit.list.activation.period";

	/**
	 * Context: deliver.item.audit.list.specification.
	 */
	public final static String DELIVER_ITEM_AUDIT_LIST_SPECIFICATION = "deliver.item.audit.list.specification";

	/**
	 * Context: deliver.item.audit.list.manufacturer.id.
	 */
	public final static String DELIVER_ITEM_AUDIT_LIST_MANUFACTURER_ID = "deliver.item.audit.list.manufacturer.id";

	/**
	 * Context: deliver.item.audit.list.disclaimer.
	 */
	public final static String DELIVER_ITEM_AUDIT_LIST_DISCLAIMER = "deliver.item.audit.list.disclaimer";

	/**
	 * Context: deliver.item.audit.list.active.
	 */
	public final static String DELIVER_ITEM_AUDIT_LIST_ACTIVE = "deliver.item.audit.list.active";

	/**
	 * Context: deliver.item.audit.list.action.
	 */
	public final static String DELIVER_ITEM_AUDIT_LIST_ACTION = "deliver.item.audit.list.action";

	/**
	 * Context: deliver.item.audit.list.auth.by.
	 */
	public final static String DELIVER_ITEM_AUDIT_LIST_AUTH_BY = "deliver.item.audit.list.auth.by";

	/**
	 * Context: deliver.item.audit.list.auth.status.
	 */
	public final static String DELIVER_ITEM_AUDIT_LIST_AUTH_STATUS = "deliver.item.audit.list.auth.status";

	/**
	 * Context: deliver.item.audit.list.delete.time.
	 */
	public final static String DELIVER_ITEM_AUDIT_LIST_DELETE_TIME = "deliver.item.audit.list.delete.time";

	/**
	 * Context: deliver.item.audit.list.input.by.
	 */
	public final static String DELIVER_ITEM_AUDIT_LIST_INPUT_BY = "deliver.item.audit.list.input.by";

	/**
	 * Context: deliver.item.audit.list.input.time.
	 */
	public final static String DELIVER_ITEM_AUDIT_LIST_INPUT_TIME = "deliver.item.audit.list.input.time";

	/**
	 * Context: deliver.item.audit.list.valid.from.
	 */
	public final static String DELIVER_ITEM_AUDIT_LIST_VALID_FROM = "deliver.item.audit.list.valid.from";

	/**
	 * Context: deliver.item.audit.list.valid.to.
	 */
	public final static String DELIVER_ITEM_AUDIT_LIST_VALID_TO = "deliver.item.audit.list.valid.to";

	/**
	 * Context: deliver.item.xref.lookup.key.
	 */
	public final static String DELIVER_ITEM_XREF_LOOKUP_KEY = "deliver.item.xref.lookup.key";

	/**
	 * Context: deliver.item.xref.source.system.
	 */
	public final static String DELIVER_ITEM_XREF_SOURCE_SYSTEM = "deliver.item.xref.source.system";

	/**
	 * Context: deliver.item.xref.list.source.
	 */
	public final static String DELIVER_ITEM_XREF_LIST_SOURCE = "deliver.item.xref.list.source";

	/**
	 * Context: deliver.item.xref.list.lookup.
	 */
	public final static String DELIVER_ITEM_XREF_LIST_LOOKUP = "deliver.item.xref.list.lookup";

	/**
	 * Context: deliver.item.xref.list.input.by.
	 */
	public final static String DELIVER_ITEM_XREF_LIST_INPUT_BY = "deliver.item.xref.list.input.by";

	/**
	 * Context: deliver.item.xref.list.input.time.
	 */
	public final static String DELIVER_ITEM_XREF_LIST_INPUT_TIME = "deliver.item.xref.list.input.time";

	/**
	 * Context: deliver.item.xref.control.add.
	 */
	public final static String DELIVER_ITEM_XREF_CONTROL_ADD = "deliver.item.xref.control.add";

	/**
	 * Context: deliver.item.xref.control.delete.
	 */
	public final static String DELIVER_ITEM_XREF_CONTROL_DELETE = "deliver.item.xref.control.delete";

	/**
	 * Context: formats.search.format.id.
	 */
	public final static String FORMAT_SEARCH_FORMAT_ID = "formats.search.format.id";

	/**
	 * Context: formats.search.format.name.
	 */
	public final static String FORMAT_SEARCH_FORMAT_NAME = "formats.search.format.name";

	/**
	 * Context: formats.search.active.
	 */
	public final static String FORMAT_SEARCH_ACTIVE = "formats.search.active";

	/**
	 * Context: formats.search.control.submit.
	 */
	public final static String FORMAT_SEARCH_CONTROL_SEARCH = "formats.search.control.submit";

	/**
	 * Context: formats.list.control.edit.
	 */
	public final static String FORMAT_LIST_CONTROL_EDIT = "formats.list.control.edit";

	/**
	 * Context: formats.list.control.delete.
	 */
	public final static String FORMAT_LIST_CONTROL_DELETE = "formats.list.control.delete";

	/**
	 * Context: formats.list.control.add.
	 */
	public final static String FORMAT_LIST_CONTROL_ADD = "formats.list.control.add";

	/**
	 * Context: formats.list.format.id.
	 */
	public final static String FORMAT_LIST_FORMAT_ID = "formats.list.format.id";

	/**
	 * Context: formats.list.format.name.
	 */
	public final static String FORMAT_LIST_FORMAT_NAME = "formats.list.format.name";

	/**
	 * Context: format.edit.control.add.
	 */
	public final static String FORMAT_EDIT_CONTROL_ADD = "format.edit.control.add";

	/**
	 * Context: format.edit.control.update.
	 */
	public final static String FORMAT_EDIT_CONTROL_UPDATE = "format.edit.control.update";

	/**
	 * Context: format.edit.format.id.
	 */
	public final static String FORMAT_EDIT_FORMAT_ID = "format.edit.format.id";

	/**
	 * Context: format.edit.format.name.
	 */
	public final static String FORMAT_EDIT_FORMAT_NAME = "format.edit.format.name";

	/**
	 * Context: format.edit.format.active.
	 */
	public final static String FORMAT_EDIT_FORMAT_ACTIVE = "format.edit.format.active";

	/**
	 * Context: format.audit.list.format.id.
	 */
	public final static String FORMAT_AUDIT_LIST_FORMAT_ID = "format.audit.list.format.id";

	/**
	 * Context: format.audit.list.format.name.
	 */
	public final static String FORMAT_AUDIT_LIST_FORMAT_NAME = "format.audit.list.format.name";

	/**
	 * Context: format.audit.list.active.
	 */
	public final static String FORMAT_AUDIT_LIST_ACTIVE = "format.audit.list.active";

	/**
	 * Context: format.audit.list.action.
	 */
	public final static String FORMAT_AUDIT_LIST_ACTION = "format.audit.list.action";

	/**
	 * Context: format.audit.list.auth.by.
	 */
	public final static String FORMAT_AUDIT_LIST_AUTH_BY = "format.audit.list.auth.by";

	/**
	 * Context: format.audit.list.auth.status.
	 */
	public final static String FORMAT_AUDIT_LIST_AUTH_STATUS = "format.audit.list.auth.status";

	/**
	 * Context: format.audit.list.delete.time.
	 */
	public final static String FORMAT_AUDIT_LIST_DELETE_TIME = "format.audit.list.delete.time";

	/**
	 * Context: format.audit.list.input.by.
	 */
	public final static String FORMAT_AUDIT_LIST_INPUT_BY = "format.audit.list.input.by";

	/**
	 * Context: format.audit.list.input.time.
	 */
	public final static String FORMAT_AUDIT_LIST_INPUT_TIME = "format.audit.list.input.time";

	/**
	 * Context: format.audit.list.valid.from.
	 */
	public final static String FORMAT_AUDIT_LIST_VALID_FROM = "format.audit.list.valid.from";

	/**
	 * Context: format.audit.list.valid.to.
	 */
	public final static String FORMAT_AUDIT_LIST_VALID_TO = "format.audit.list.valid.to";

	/**
	 * Context: format.audit.list.rep.schema.update.
	 */
	public final static String FORMAT_AUDIT_LIST_REP_SCHEMA_UPDATE = "format.audit.list.rep.schema.update";

	/**
	 * Context: product.part.groups.search.product.group.id.
	 */
	public final static String PRODUCT_PART_GROUP_SEARCH_PRODUCT_GROUP_ID = "product.part.groups.search.product.group.id";

	/**
	 * Context: product.part.groups.search.product.group.code.
	 */
	public final static String PRODUCT_PART_GROUP_SEARCH_PRODUCT_GROUP_CODE = "product.part.groups.search.product.group.code";

	/**
	 * Context: product.part.groups.search.product.group.name.
	 */
	public final static String PRODUCT_PART_GROUP_SEARCH_PRODUCT_GROUP_NAME = "product.part.groups.search.product.group.name";

	/**
	 * Context: product.part.groups.search.active.
	 */
	public final static String PRODUCT_PART_GROUP_SEARCH_ACTIVE = "product.part.groups.search.active";

	/**
	 * Context: product.part.groups.search.control.submit.
	 */
	public final static String PRODUCT_PART_GROUP_SEARCH_CONTROL_SEARCH = "product.part.groups.search.control.submit";

	/**
	 * Context: product.part.groups.list.control.delete.
	 */
	public final static String PRODUCT_PART_GROUP_LIST_CONTROL_DELETE = "product.part.groups.list.control.delete";

	/**
	 * Context: product.part.groups.list.control.add.
	 */
	public final static String PRODUCT_PART_GROUP_LIST_CONTROL_ADD = "product.part.groups.list.control.add";

	/**
	 * Context: product.part.groups.list.control.edit.
	 */
	public final static String PRODUCT_PART_GROUP_LIST_CONTROL_EDIT = "product.part.groups.list.control.edit";

	/**
	 * Context: product.part.groups.list.product.group.id.
	 */
	public final static String PRODUCT_PART_GROUP_LIST_PRODUCT_GROUP_ID = "product.part.groups.list.product.group.id";

	/**
	 * Context: product.part.groups.list.product.group.code.
	 */
	public final static String PRODUCT_PART_GROUP_LIST_PRODUCT_GROUP_CODE = "product.part.groups.list.product.group.code";

	/**
	 * Context: product.part.groups.list.product.group.name.
	 */
	public final static String PRODUCT_PART_GROUP_LIST_PRODUCT_GROUP_NAME = "product.part.groups.list.product.group.name";

	/**
	 * Context: product.part.group.edit.product.group.id.
	 */
	public final static String PRODUCT_PART_GROUP_EDIT_PRODUCT_GROUP_ID = "product.part.group.edit.product.group.id";

	/**
	 * Context: product.part.group.edit.product.group.name.
	 */
	public final static String PRODUCT_PART_GROUP_EDIT_PRODUCT_GROUP_NAME = "product.part.group.edit.product.group.name";

	/**
	 * Context: product.part.group.edit.product.group.code.
	 */
	public final static String PRODUCT_PART_GROUP_EDIT_PRODUCT_GROUP_CODE = "product.part.group.edit.product.group.code";

	/**
	 * Context: product.part.group.edit.product.group.active.
	 */
	public final static String PRODUCT_PART_GROUP_EDIT_PRODUCT_GROUP_ACTIVE = "product.part.group.edit.product.group.active";

	/**
	 * Context: product.part.group.edit.control.add.
	 */
	public final static String PRODUCT_PART_GROUP_EDIT_CONTROL_ADD = "product.part.group.edit.control.add";

	/**
	 * Context: product.part.group.edit.control.update.
	 */
	public final static String PRODUCT_PART_GROUP_EDIT_CONTROL_UPDATE = "product.part.group.edit.control.update";

	/**
	 * Context: product.part.group.edit.control.add.product.part.
	 */
	public final static String PRODUCT_PART_GROUP_EDIT_CONTROL_ADD_PRODUCT_PART = "product.part.group.edit.control.add.product.part";

	/**
	 * Context: product.part.group.edit.control.delete.product.part.
	 */
	public final static String PRODUCT_PART_GROUP_EDIT_CONTROL_DELETE_PRODUCT_PART = "product.part.group.edit.control.delete.product.part";

	/**
	 * Context: product.part.group.xref.lookup.key.
	 */
	public final static String PRODUCT_PART_GROUP_XREF_LOOKUP_KEY = "product.part.group.xref.lookup.key";

	/**
	 * Context: product.part.group.xref.source.system.
	 */
	public final static String PRODUCT_PART_GROUP_XREF_SOURCE_SYSTEM = "product.part.group.xref.source.system";

	/**
	 * Context: product.part.group.xref.list.source.
	 */
	public final static String PRODUCT_PART_GROUP_XREF_LIST_SOURCE = "product.part.group.xref.list.source";

	/**
	 * Context: product.part.group.xref.list.lookup.
	 */
	public final static String PRODUCT_PART_GROUP_XREF_LIST_LOOKUP = "product.part.group.xref.list.lookup";

	/**
	 * Context: product.part.group.xref.list.input.by.
	 */
	public final static String PRODUCT_PART_GROUP_XREF_LIST_INPUT_BY = "product.part.group.xref.list.input.by";

	/**
	 * Context: product.part.group.xref.list.input.time.
	 */
	public final static String PRODUCT_PART_GROUP_XREF_LIST_INPUT_TIME = "product.part.group.xref.list.input.time";

	/**
	 * Context: product.part.group.xref.control.add.
	 */
	public final static String PRODUCT_PART_GROUP_XREF_CONTROL_ADD = "product.part.group.xref.control.add";

	/**
	 * Context: product.part.group.xref.control.delete.
	 */
	public final static String PRODUCT_PART_GROUP_XREF_CONTROL_DELETE = "product.part.group.xref.control.delete";

	/**
	 * Context: product.part.group.product.part.list.product.part.id.
	 */
	public final static String PRODUCT_PART_GROUP_PRODUCT_PART_LIST_PRODUCT_PART_ID = "product.part.group.product.part.list.product.part.id";

	/**
	 * Context: product.part.group.product.part.list.product.code.
	 */
	public final static String PRODUCT_PART_GROUP_PRODUCT_PART_LIST_PRODUCT_CODE = "product.part.group.product.part.list.product.code";

	/**
	 * Context: product.part.group.product.part.list.product.short.desc.
	 */
	public final static String PRODUCT_PART_GROUP_PRODUCT_PART_LIST_PRODUCT_SHORT_DESC = "product.part.group.product.part.list.product.short.desc";

	/**
	 * Context: product.part.group.audit.list.product.group.id.
	 */
	public static final String PRODUCT_PART_GROUP_AUDIT_LIST_PRODUCT_GROUP_ID = "product.part.group.audit.list.product.group.id";

	/**
	 * Context: product.part.group.audit.list.product.group.code.
	 */
	public static final String PRODUCT_PART_GROUP_AUDIT_LIST_PRODUCT_GROUP_CODE = "product.part.group.audit.list.product.group.code";

	/**
	 * Context: product.part.group.audit.list.product.group.name.
	 */
	public static final String PRODUCT_PART_GROUP_AUDIT_LIST_PRODUCT_GROUP_NAME = "product.part.group.audit.list.product.group.name";

	/**
	 * Context: product.part.group.audit.list.product.group.active.
	 */
	public static final String PRODUCT_PART_GROUP_AUDIT_LIST_PRODUCT_GROUP_ACTIVE = "product.part.group.audit.list.product.group.active";

	/**
	 * Context: product.part.group.audit.list.product.group.action.
	 */
	public static final String PRODUCT_PART_GROUP_AUDIT_LIST_PRODUCT_GROUP_ACTION = "product.part.group.audit.list.product.group.action";

	/**
	 * Context: product.part.group.audit.list.product.group.auth.by.
	 */
	public static final String PRODUCT_PART_GROUP_AUDIT_LIST_PRODUCT_GROUP_AUTH_BY = "product.part.group.audit.list.product.group.auth.by";

	/**
	 * Context: product.part.group.audit.list.product.group.auth.status.
	 */
	public static final String PRODUCT_PART_GROUP_AUDIT_LIST_PRODUCT_GROUP_AUTH_STATUS = "product.part.group.audit.list.product.group.auth.status";

	/**
	 * Context: product.part.group.audit.list.product.group.delete.time.
	 */
	public static final String PRODUCT_PART_GROUP_AUDIT_LIST_PRODUCT_GROUP_DELETE_TIME = "product.part.group.audit.list.product.group.delete.time";

	/**
	 * Context: product.part.group.audit.list.product.group.input.by.
	 */
	public static final String PRODUCT_PART_GROUP_AUDIT_LIST_PRODUCT_GROUP_INPUT_BY = "product.part.group.audit.list.product.group.input.by";

	/**
	 * Context: product.part.group.audit.list.product.group.input.time.
	 */
	public static final String PRODUCT_PART_GROUP_AUDIT_LIST_PRODUCT_GROUP_INPUT_TIME = "product.part.group.audit.list.product.group.input.time";

	/**
	 * Context: product.part.group.audit.list.product.group.valid.from.
	 */
	public static final String PRODUCT_PART_GROUP_AUDIT_LIST_PRODUCT_GROUP_VALID_FROM = "product.part.group.audit.list.product.group.valid.from";

	/**
	 * Context: product.part.group.audit.list.product.group.valid.to.
	 */
	public static final String PRODUCT_PART_GROUP_AUDIT_LIST_PRODUCT_GROUP_VALID_TO = "product.part.group.audit.list.product.group.valid.to";

	/**
	 * Context: product.part.group.audit.list.product.group.rep.schema.update.
	 */
	public static final String PRODUCT_PART_GROUP_AUDIT_LIST_PRODUCT_GROUP_REP_SCHEMA_UPDATE = "product.part.group.audit.list.product.group.rep.schema.update";

	/**
	 * Context: distribution.channels.search.channel.clicode.
	 */
	public final static String DISTRIBUTION_CHANNEL_SEARCH_CHANNEL_CLICODE = "distribution.channels.search.channel.clicode";

	/**
	 * Context: distribution.channels.search.channel.type.id.
	 */
	public final static String DISTRIBUTION_CHANNEL_SEARCH_CHANNEL_TYPE_ID = "distribution.channels.search.channel.type.id";

	/**
	 * Context: distribution.channels.search.channel.name.
	 */
	public final static String DISTRIBUTION_CHANNEL_SEARCH_CHANNEL_NAME = "distribution.channels.search.channel.name";

	/**
	 * Context: distribution.channels.search.active.
	 */
	public final static String DISTRIBUTION_CHANNEL_SEARCH_ACTIVE = "distribution.channels.search.active";

	/**
	 * Context: distribution.channels.search.control.submit.
	 */
	public final static String DISTRIBUTION_CHANNEL_SEARCH_CONTROL_SEARCH = "distribution.channels.search.control.submit";

	/**
	 * Context: distribution.channels.list.channel.clicode.
	 */
	public final static String DISTRIBUTION_CHANNEL_LIST_CHANNEL_CLICODE = "distribution.channels.list.channel.clicode";

	/**
	 * Context: distribution.channels.list.channel.type.id.
	 */
	public final static String DISTRIBUTION_CHANNEL_LIST_CHANNEL_TYPE_ID = "distribution.channels.list.channel.type.id";

	/**
	 * Context: distribution.channels.list.channel.name.
	 */
	public final static String DISTRIBUTION_CHANNEL_LIST_CHANNEL_NAME = "distribution.channels.list.channel.name";

	/**
	 * Context: distribution.channels.list.control.delete.
	 */
	public final static String DISTRIBUTION_CHANNEL_LIST_CONTROL_DELETE = "distribution.channels.list.control.delete";

	/**
	 * Context: distribution.channels.list.control.add.
	 */
	public final static String DISTRIBUTION_CHANNEL_LIST_CONTROL_ADD = "distribution.channels.list.control.add";

	/**
	 * Context: distribution.channels.list.control.details.
	 */
	public final static String DISTRIBUTION_CHANNEL_LIST_CONTROL_DETAILS = "distribution.channels.list.control.details";

	/**
	 * Context: distribution.channels.list.control.edit.
	 */
	public final static String DISTRIBUTION_CHANNEL_LIST_CONTROL_EDIT = "distribution.channels.list.control.edit";

	/**
	 * Context: distribution.channel.edit.channel.id.
	 */
	public final static String DISTRIBUTION_CHANNEL_EDIT_CHANNEL_ID = "distribution.channel.edit.channel.id";

	/**
	 * Context: distribution.channel.edit.channel.clicode.
	 */
	public final static String DISTRIBUTION_CHANNEL_EDIT_CHANNEL_CLICODE = "distribution.channel.edit.channel.clicode";

	/**
	 * Context: distribution.channel.edit.channel.type.id.
	 */
	public final static String DISTRIBUTION_CHANNEL_EDIT_CHANNEL_TYPE_ID = "distribution.channel.edit.channel.type.id";

	/**
	 * Context: distribution.channel.edit.channel.name.
	 */
	public final static String DISTRIBUTION_CHANNEL_EDIT_CHANNEL_NAME = "distribution.channel.edit.channel.name";

	/**
	 * Context: distribution.channel.edit.active.
	 */
	public final static String DISTRIBUTION_CHANNEL_EDIT_ACTIVE = "distribution.channel.edit.active";

	/**
	 * Context: distribution.channel.edit.rep.schema.update.
	 */
	public final static String DISTRIBUTION_CHANNEL_EDIT_REP_SCHEMA_UPDATE = "distribution.channel.edit.rep.schema.update";

	/**
	 * Context: distribution.channel.edit.delete.time.
	 */
	public final static String DISTRIBUTION_CHANNEL_EDIT_DELETE_TIME = "distribution.channel.edit.delete.time";

	/**
	 * Context: distribution.channel.edit.input.by.
	 */
	public final static String DISTRIBUTION_CHANNEL_EDIT_INPUT_BY = "distribution.channel.edit.input.by";
    /**
     * Fields of an interface are always public, static and final, so the modifiers written here
     * change nothing. Any class that implements MessageKeys can use these names without qualifying
     * them. Each string is the key looked up verbatim in the message resources, so renaming a
     * constant is harmless, but changing a string needs the matching resource entry changed too.
     * Each value is also a compile-time constant that javac copies into every class reading it, so
     * after editing a string, recompile all users or they keep the old key.
     */
    public static final String  TITLE_SEGMENT_2                         = "header.segment.2";
    public static final String  TITLE_SEGMENT_3                         = "header.segment.3";
    public static final String  TITLE_SEGMENT_4                         = "header.segment.4";
    public static final String  TITLE_SEGMENT_5                         = "header.segment.5";
    public static final String  TITLE_SEGMENT_6                         = "header.segment.6";
    public static final String  TITLE_SEGMENT_7                         = "header.segment.7";
    public static final String  TITLE_SEGMENT_8                         = "header.segment.8";
    public static final String  TITLE_SEGMENT_9                         = "header.segment.9";
    public static final String  TITLE_SEGMENT_10                        = "header.segment.10";
    public static final String  TITLE_ATTRIBUTE_1                       = "header.attribute.1";
    public static final String  TITLE_ATTRIBUTE_2                       = "header.attribute.2";
    public static final String  TITLE_ATTRIBUTE_3                       = "header.attribute.3";
    public static final String  TITLE_ATTRIBUTE_4                       = "header.attribute.4";
    public static final String  TITLE_ATTRIBUTE_5                       = "header.attribute.5";
    public static final String  TITLE_REFERENCE_1                       = "header.reference.1";
    public static final String  TITLE_REFERENCE_2                       = "header.reference.2";
    public static final String  TITLE_REFERENCE_3                       = "header.reference.3";
    public static final String  TITLE_REFERENCE_4                       = "header.reference.4";
    public static final String  TITLE_REFERENCE_5                       = "header.reference.5";
    public static final String  TITLE_REFERENCE_6                       = "header.reference.6";
    public static final String  TITLE_REFERENCE_7                       = "header.reference.7";
    public static final String  TITLE_REFERENCE_8                       = "header.reference.8";
    public static final String  TITLE_REFERENCE_9                       = "header.reference.9";
    public static final String  TITLE_REFERENCE_10                      = "header.reference.10";
    public static final String  TITLE_ERROR_SUMMARY                     = "header.error.summary";
    public static final String  TITLE_ERROR_BY_TYLE                     = "header.error.type.details";
    public static final String  TITLE_ERROR_DETAILS                     = "header.error.details";
    public static final String  TITLE_ERROR_BY_TRADE                    = "header.transaction.error.details";
    public static final String  TITLE_BOOK                              = "header.sdr.book";
    public static final String  TITLE_BOOKS                             = "header.sdr.books";
    public static final String  TITLE_POSTINGDRIVER                     = "header.sdr.postingdriver";
    public static final String  TITLE_POSTINGDRIVERS                    = "header.sdr.postingdrivers";
    public static final String  TITLE_ENTITY_SCHEMA                     = "header.sdr.entityschema";
    public static final String  TITLE_ENTITY_SCHEMAS                    = "header.sdr.entityschemas";
    public static final String  TITLE_FX_RATE                           = "header.sdr.fxrate";
    public static final String  TITLE_FX_RATES                          = "header.sdr.fxrates";
    public static final String  TITLE_LOOKUP                            = "header.sdr.lookup";
    public static final String  TITLE_LOOKUPS                           = "header.sdr.lookups";
    public static final String  TITLE_SUB_LEDGER_PERIOD                 = "header.sdr.sub.ledger.period";
    public static final String  TITLE_PARTY_LEGAL_ENTITY                = "header.sdr.party.legal.entity";
    public static final String  TITLE_PARTY_LEGAL_ENTITIES              = "header.sdr.party.legal.entities";
    public static final String  TITLE_PARTY_BUSINESS_ENTITY             = "header.sdr.party.business.entity";
    public static final String  TITLE_PARTY_BUSINESS_ENTITIES           = "header.sdr.party.business.entities";
    public static final String  TITLE_PARTY_CREDIT_RATING               = "header.sdr.party.credit.rating";
    public static final String  TITLE_PARTY_CREDIT_RATINGS              = "header.sdr.party.credit.ratings";
    public static final String  TITLE_INSTRUMENT_TYPE                   = "header.sdr.instrumenttype";
    public static final String  TITLE_INSTRUMENT_TYPES                  = "header.sdr.instrumenttypes";
    public static final String  TITLE_INSTRUMENT                        = "header.sdr.instrument";
    public static final String  TITLE_INSTRUMENTS                       = "header.sdr.instruments";
    public static final String  TITLE_CASH_COUPON_EVENT                 = "header.sdr.cash.coupon.event";
    public static final String  TITLE_CASH_COUPON_EVENTS                = "header.sdr.cash.coupon.events";
    public static final String  TITLE_ACCOUNT_DETAILS                   = "header.sdr.account.details";
    public static final String  TITLE_ACCOUNTS                          = "header.sdr.accounts";
    public static final String  TITLE_INTERNAL_PROC_ENTITIES            = "header.sdr.internal.processing.entities";
    public static final String  TITLE_INTERNAL_PROC_ENTITY              = "header.sdr.internal.processing.entity.details";
    public static final String  TITLE_AUTHORISATIONS                    = "header.sdr.authorisations";
    public static final String  TITLE_JOURNAL_LIST                      = "header.madj.list";
    public static final String  TITLE_JOURNAL_HEADER                    = "header.madj.header";
    public static final String  TITLE_JOURNAL_LINE                      = "header.madj.line";
    public static final String  TITLE_JOURNAL_LOV                       = "header.madj.lov";
    public static final String  TITLE_USERS                             = "header.users.details";
    public static final String  TITLE_USER                              = "header.user.details";
    public static final String  TITLE_CHANGE_PASSWORD                   = "header.change.password";
    public static final String  TITLE_CONTRACT                          = "header.digital.media.contract";
    public static final String  TITLE_CONTRACTS                         = "header.digital.media.contracts";
    public static final String  TITLE_PRODUCT                           = "header.digital.media.product";
    public static final String  TITLE_DELIVER_ITEM                      = "header.digital.media.deliver.item";
    public static final String  TITLE_FORMAT                            = "header.sdr.format";
    public static final String  TITLE_DISTRIBUTION_CHANNEL              = "header.sdr.distribution.channel";
    public static final String  TITLE_DISTRIBUTION_CHANNELS             = "header.sdr.distribution.channels";    
    public static final String  TITLE_ADJUSTMENT_TYPE     				= "header.sdr.adjustment.type";
    public static final String  TITLE_ADJUSTMENTS      					= "header.sdr.adjustments";
    public static final String  TITLE_ADJUSTMENT_TYPES				    = "header.sdr.adjustment.types.list";
    /**
     * These two keys begin with "title." while the other page titles use "header.". The lookup
     * uses the whole string, so the resource entries must carry the same prefix.
     */
    public static final String  TITLE_ADJUSTMENT_GROUPS     			= "title.sdr.adjustment.groups";
    public static final String  TITLE_ADJUSTMENT_ACCESSGROUPS			= "title.sdr.adjustment.accessgroups";
    public static final String  TITLE_PARTY_ACCOUNT          	        = "header.sdr.party.account";
    public static final String  TITLE_PARTY_ACCOUNTS           			= "header.sdr.party.accounts";
    /**
     * This one statement declares five keys, all sharing the public static final String modifiers.
     * A sixth can be added to the comma list or as a separate statement with the same effect.
     */
    public static final String  INSTALLATION_ERROR_KEY = "error.installation.invalid",
                                ORACLE_ERROR_KEY = "error.general.oracle",
                                JAVA_ERROR_KEY = "error.general.java",
                                NULL_MESSAGE_KEY = "message.does.not.exist",
                                MULTIPLE_SUBMISSION_KEY = "error.mutliple.submission";

//error messages
    public static final String ERROR_GENERAL                           = "error.general";
    public static final String ERROR_NOT_ACTIVE                        = "error.not.active";
    public static final String ERROR_ZERO_AMOUNT                       = "error.zero.amount";
    public static final String ERROR_DUPLICATE_ROW                     = "error.duplicate.row";
    public static final String ERROR_DUPLICATE_MULTIKEY                = "error.duplicate.multikey";
    public static final String ERROR_NOT_UNIQUE                        = "error.not.unique";
    public static final String ERROR_LOGIN_FAILURE                     = "error.login.failure";
    public static final String ERROR_ACCOUNT_LOCKED                    = "error.login.account.locked";    
    public static final String ERROR_LOGOUT_FAILURE                    = "error.logout.failure";
    public static final String ERROR_ALREADY_EXISTS                    = "error.already.exists";
    public static final String ERROR_ALREADY_ADDED                     = "error.already.added";
    public static final String ERROR_MAXLENGTH                         = "error.maximum.length";
    public static final String ERROR_PASSWORD_INVALID                  = "error.password.invalid";
    public static final String ERROR_PASSWORD_NOTMATCH                 = "error.password.notmatch";
    public static final String ERROR_CONFIRM_PASSWORD_NOTMATCH         = "error.confirm.password.notmatch";
    public static final String ERROR_PASSWORD_LENGTH                   = "error.password.length";
    public static final String ERROR_PASSWORD_CONTENT                  = "error.password.content";
    public static final String ERROR_USERID_LENGTH                     = "error.user.id.length";
    public static final String ERROR_PWD_EQUAL_USERNAME                = "error.password.equal.user";
    public static final String ERROR_INCORRECT_OLD_PASSWORD            = "error.incorrect.old.password";
    public static final String ERROR_MATCHING_PREVIOUS_PASSWORD        = "error.matching.previous.password";
    public static final String ERROR_PASSWORD_CHANGED_WITHIN_24HRS     = "error.password.changed.within.24hrs";
    public static final String ERROR_USER_CANNOT_AMEND_SELF            = "error.user.cannot.amend.self";
    public static final String ERROR_CANNOT_DETERMINE_USER             = "error.user.cannot.determine.user";
    public static final String ERROR_USER_DOES_NOT_EXIST               = "error.user.does.not.exist";
    /**
     * ERROR_ERROR_LIST_EMPTY and ERROR_LIST_EMPTY hold the same key, so both names show one
     * message. Giving either a new string splits them, and the other keeps the old text.
     */
    public static final String ERROR_ERROR_LIST_EMPTY                  = "error.list.empty";
    public static final String ERROR_LIST_EMPTY                        = "error.list.empty";
    public static final String ERROR_LIST_TOO_MANY                     = "error.list.too.many";
    public static final String ERROR_NO_REASON                         = "error.journal.failure.reason";

//Form Buttons
    public static final String FORM_BUTTON_BACK                        = "form.button.back";
    public static final String FORM_BUTTON_CANCEL                      = "form.button.cancel";
    public static final String FORM_BUTTON_CONTINUE                    = "form.button.continue";
    public static final String FORM_BUTTON_NO                          = "form.button.no";
    public static final String FORM_BUTTON_OK                          = "form.button.ok";
    public static final String FORM_BUTTON_YES                         = "form.button.yes";
        
//Specific Error Messages
    public static final String ERROR_ENABLE_ITEM                                 = "error.enable.item";
    public static final String ERROR_MANAGER_CREATION                            = "error.manager.creation";
    public static final String ERROR_ERROR_MGT_GENERAL                           = "error.errormanagement.general";
    public static final String ERROR_USER_MGT_GENERAL                            = "error.usermanagement.general";
    public static final String ERROR_ERROR_MGT_RESUBMIT                          = "error.errormanagement.resubmit";
    public static final String ERROR_ERROR_MGT_UPDATE_ERROR_CAUSE                = "error.errormanagement.update.error.cause";
    public static final String ERROR_ERROR_MGT_UPDATE_SINGLE_ERRORS              = "error.errormanagement.update.single.errors";
    public static final String ERROR_ERROR_MGT_UPDATE_TRADE_ERROR_STATUSES       = "error.errormanagement.update.trade.error.statuses";
    public static final String ERROR_STATIC_DATA_GENERAL                         = "error.static.data.general";
    public static final String ERROR_SYSTEM_GENERAL                              = "error.system.general";
    public static final String ERROR_AMEND_USER                                  = "error.amend.user";
    public static final String ERROR_NO_ENTITIES_ASSIGNED                        = "error.no.entities.assigned";

//----------------------------------------------
//  Authorisations Specific Error & Message Messages 
//----------------------------------------------
    public static final String ERROR_AUTHORISATIONS_GET                          = "error.authorisations.get";
    public static final String ERROR_AUTHORISATION_UPDATE_STATUS                 = "error.authorisations.update.status";
    /**
     * This group mixes ERROR_ keys with MESSAGE_ keys. Only the names and the "error." or
     * "message." prefixes tell failures from status messages, since all are plain Strings.
     */
    public static final String MESSAGE_AUTHORISATIONS_UPDATE_STATUS              ="message.authorisations.update.status";
    public static final String MESSAGE_AUTHORISATIONS_AUTHORISE_STATUS           ="message.authorisations.authorise.status";
    public static final String MESSAGE_AUTHORISATIONS_REJECT_STATUS              ="message.authorisations.reject.status";
    public static final String MESSAGE_AUTHORISATIONS_NO_DIFFERENCES_FOUND       ="message.authorisations.no.differences.found";
    public static final String MESSAGE_AUTHORISATIONS_OTHER_AUTHORISE_STATUS     ="message.authorisations.other.authorise.status";
    public static final String MESSAGE_AUTHORISATIONS_SOME_RECORDS_ALREADY_AUTHORISED_REJECTED="message.authorisations.some.records.already.authorised.rejected";

//----------------------------------------------
//  Books Specific Error Messages 
//----------------------------------------------
    public static final String ERROR_BOOKS_GET                              = "error.books.get";
    public static final String ERROR_BOOK_ADD                               = "error.book.add";
    public static final String ERROR_BOOK_DELETE                            = "error.book.delete";
    public static final String ERROR_BOOK_GENERAL                           = "error.book.general";
    public static final String ERROR_BOOK_GET                               = "error.book.get";
    public static final String ERROR_BOOK_UPDATE                            = "error.book.update";
 	/**
 	 * Party bank account and posting driver keys sit under the Books heading. Look them up by name
 	 * rather than by heading.
 	 */
 	public static final String ERROR_PARTY_BANK_ACCOUNTS_GET                	= "error.party.bank.accounts.get";
	public static final String ERROR_PARTY_BANK_ACCOUNT_ADD                     = "error.party.bank.account.add";
	public static final String ERROR_PARTY_BANK_ACCOUNT_DELETE                  = "error.party.bank.account.delete";
	public static final String ERROR_PARTY_BANK_ACCOUNT_GENERAL                 = "error.party.bank.account.general";
	public static final String ERROR_PARTY_BANK_ACCOUNT_GET                     = "error.party.bank.account.get";
	public static final String ERROR_PARTY_BANK_ACCOUNT_UPDATE                  = "error.party.bank.account.update";
 	public static final String ERROR_POSTINGDRIVERS_GET                = "error.postingdrivers.get";
	public static final String ERROR_POSTINGDRIVER_ADD                     = "error.postingdriver.add";
	public static final String ERROR_POSTINGDRIVER_DELETE                  = "error.postingdriver.delete";
	public static final String ERROR_POSTINGDRIVER_GENERAL                 = "error.postingdriver.general";
	public static final String ERROR_POSTINGDRIVER_GET                     = "error.postingdriver.get";
	public static final String ERROR_POSTINGDRIVER_UPDATE                  = "error.postingdriver.update";

//----------------------------------------------
//  Entity Schema Specific Error Messages 
//----------------------------------------------
    public static final String ERROR_ENTITY_SCHEMAS_GET                     = "error.entityschemas.get";
    public static final String ERROR_ENTITY_SCHEMA_ADD                      = "error.entityschema.add";
    public static final String ERROR_ENTITY_SCHEMA_DELETE                   = "error.entityschema.delete";
    public static final String ERROR_ENTITY_SCHEMA_GENERAL                  = "error.entityschema.general";
    public static final String ERROR_ENTITY_SCHEMA_GET                      = "error.entityschema.get";
    public static final String ERROR_ENTITY_SCHEMA_UPDATE                   = "error.entityschema.update";

//----------------------------------------------
//  FX Rate Specific Error Messages 
//----------------------------------------------
    public static final String ERROR_FXRATES_GET                             = "error.fxrates.get";
    public static final String ERROR_FXRATE_ADD                              = "error.fxrate.add";
    public static final String ERROR_FXRATE_GENERAL                          = "error.fxrate.general";
    public static final String ERROR_FXRATE_GET                              = "error.fxrate.get";
    public static final String ERROR_FXRATE_UPDATE                           = "error.fxrate.update";
    public static final String ERROR_FXRATE_TOLERANCE_EXCEEDED               = "error.fxrate.edit.tolerance.exceeded";
    public static final String ERROR_FXRATE_NUM_EQUAL_DENOM                  = "error.fxrate.edit.num.equal.denom";
//----------------------------------------------
//  IPE Error Messages 
//----------------------------------------------
    public static final String ERROR_IPE_LIST_GET                            = "error.ipe.list.get";
    public static final String ERROR_IPE_ADD                                 = "error.ipe.add";
    public static final String ERROR_IPE_DELETE                              = "error.ipe.delete";
    public static final String ERROR_IPE_GENERAL                             = "error.ipe.general";
    public static final String ERROR_IPE_GET                                 = "error.ipe.get";
    public static final String ERROR_IPE_UPDATE                              = "error.ipe.update";
//----------------------------------------------
//  Lookup Error Messages 
//----------------------------------------------
    public static final String ERROR_LOOKUPS_GET                             = "error.lookups.get";
    public static final String ERROR_LOOKUP_ADD                              = "error.lookup.add";
    public static final String ERROR_LOOKUP_DELETE                           = "error.lookup.delete";
    public static final String ERROR_LOOKUP_GENERAL                          = "error.lookup.general";
    public static final String ERROR_LOOKUP_GET                              = "error.lookup.get";
    public static final String ERROR_LOOKUP_UPDATE                           = "error.lookup.update";
//----------------------------------------------
//  Sub-Ledger Period Specific Error Messages 
//----------------------------------------------
    public static final String ERROR_SUBLEDGERPERIOD_GET                     = "error.subledgerperiod.get";
    public static final String ERROR_SUBLEDGERPERIOD_ADD                     = "error.subledgerperiod.add";
    public static final String ERROR_SUBLEDGERPERIODS_GET                    = "error.subledgerperiods.get";
//----------------------------------------------
//  Trade Specific Error Messages 
//----------------------------------------------
    public static final String ERROR_TRADE_GET                               = "error.trade.get";

//----------------------------------------------
//  Account Explorer Error Messages 
//----------------------------------------------
    public static final String ERROR_ACC_EXPLORER_GET                               = "error.acc.explorer.get";

//----------------------------------------------
//  Engine Error Messages 
//----------------------------------------------
    public static final String ERROR_ENGINES_GET                                    = "error.engines.get";
    public static final String ERROR_FILTER_SETS_GET                                = "error.filter.sets.get";
    public static final String ERROR_PARAMETER_SETS_GET                             = "error.parameter.sets.get";
    public static final String ERROR_ENGINE_RUN_CONTROL_GET                         = "error.engine.run.control.get";
    public static final String ERROR_ENGINE_RUN_CONTROL_DELETE                      = "error.engine.run.control.delete";
    public static final String ERROR_ENGINE_RUN_CONTROL_UPDATE                      = "error.engine.run.control.update";

//----------------------------------------------
//  User Error Messages 
//----------------------------------------------

    public static final String ERROR_CHANGE_PASSWORD                                = "error.change.password";
    public static final String ERROR_CREATE_USER                                    = "error.create.user";

//----------------------------------------------
//  Hierarchy Error Messages 
//----------------------------------------------

    public static final String ERROR_CROSSREF_ADD                            = "error.crossref.add";                                                            
    public static final String ERROR_CROSSREF_DELETE                         = "error.crossref.delete";                                                    
    public static final String ERROR_DELETE_USER                             = "error.delete.user";                                            
    /**
     * Holds the same key as ERROR_ERROR_MGT_GENERAL, so both names resolve to a single resource
     * entry.
     */
    public static final String ERROR_ERRORMANAGEMENT_GENERAL                 = "error.errormanagement.general";                                
    public static final String ERROR_HIERARCHIES_ADD                         = "error.hierarchies.add";                                        
    public static final String ERROR_HIERARCHIES_GENERAL                     = "error.hierarchies.general";                                    
    public static final String ERROR_HIERARCHIES_GET                         = "error.hierarchies.get";                                        
    public static final String ERROR_HIERARCHIES_UPDATE                      = "error.hierarchies.update";                                        
    public static final String ERROR_INSTR_TYPE_DELETE                       = "error.instr.type.delete";                         
    public static final String ERROR_INSTR_TYPE_GET                          = "error.instr.type.get";                                        
    public static final String ERROR_PARTY_BUSINESS_ADD                      = "error.party.business.add";                                                            
    public static final String ERROR_PARTY_BUSINESS_GET                      = "error.party.business.get";                                    
    public static final String ERROR_PARTY_BUSINESS_DELETE                   = "error.party.business.delete";                                                            
    public static final String ERROR_PARTY_BUSINESS_UPDATE                   = "error.party.business.update";                                                            
    public static final String ERROR_PARTY_BUSINESS_GENERAL                  = "error.party.business.general";                                                        
    public static final String ERROR_PARTY_LEGAL_GET                         = "error.party.legal.get";                                    
    public static final String ERROR_PARTY_LEGAL_DELETE                      = "error.party.legal.delete";                                                            
    public static final String ERROR_PARTY_LEGAL_ADD                         = "error.party.legal.add";                                                        
    public static final String ERROR_PARTY_LEGAL_UPDATE                      = "error.party.legal.update";                                            
    public static final String ERROR_PARTY_LEGAL_GENERAL                     = "error.party.legal.general";                                                    
    public static final String ERROR_PARTY_LEGAL_PARTY_TYPE_INDIVIDUAL       = "error.party.legal.party.type.individual";                                                            
    public static final String ERROR_INDUSTRY_CAT_ADD                        = "error.industry.category.add";                                                                
    public static final String ERROR_INDUSTRY_CAT_DELETE                     = "error.industry.category.delete";               
    public static final String STATIC_DATA_ROW_LIMIT                         = "static.data.row.limit";               
    public static final String ERROR_TOO_MANY_RECORDS_RETURNED               = "error.pick.list.too.many.records";

//General Error Messages

    public static final String ERROR_INVALID_FIELD    = "error.invalid.field";
    public static final String ERROR_EMPTY_FIELD      = "error.empty.field";

//----------------------------------------------
// Journal for MADJ Error Messages 
//----------------------------------------------
	public static final String ERROR_JOURNAL_GENERAL = "error.journal.general";

//----------------------------------------------
// Instrument Error Messages 
//----------------------------------------------

	public static final String ERROR_INSTRUMENTS_GET = "error.instruments.get";
	public static final String ERROR_INSTRUMENT_ADD = "error.instrument.add";
	public static final String ERROR_INSTRUMENT_DELETE = "error.instrument.delete";
	public static final String ERROR_INSTRUMENT_GENERAL = "error.instrument.general";
	public static final String ERROR_INSTRUMENT_GET = "error.instrument.get";
	public static final String ERROR_INSTRUMENT_UPDATE = "error.instrument.update";

//----------------------------------------------
// Cash Coupon Event Error Messages 
//----------------------------------------------

	public static final String ERROR_CASH_COUPON_EVENTS_GET = "error.cash.coupon.events.get";
	public static final String ERROR_CASH_COUPON_EVENT_GET = "error.cash.coupon.event.get";
	public static final String ERROR_CASH_COUPON_EVENT_ADD = "error.cash.coupon.event.add";
	public static final String ERROR_CASH_COUPON_EVENT_DELETE = "error.cash.coupon.event.delete";
	public static final String ERROR_CASH_COUPON_EVENT_GENERAL = "error.cash.coupon.event.general";
	public static final String ERROR_CASH_COUPON_EVENT_UPDATE = "error.cash.coupon.event.update";

//----------------------------------------------
// Party Credit Rating Error Messages 
//----------------------------------------------

	public static final String ERROR_PARTY_CREDIT_RATINGS_GET = "error.party.credit.ratings.get";
	public static final String ERROR_PARTY_CREDIT_RATING_GET = "error.party.credit.rating.get";
	public static final String ERROR_PARTY_CREDIT_RATING_ADD = "error.party.credit.rating.add";
	public static final String ERROR_PARTY_CREDIT_RATING_DELETE = "error.party.credit.rating.delete";
	public static final String ERROR_PARTY_CREDIT_RATING_GENERAL = "error.party.credit.rating.general";
	public static final String ERROR_PARTY_CREDIT_RATING_UPDATE = "error.party.credit.rating.update";
	
//----------------------------------------------
// Deliver Item Error Messages 
//----------------------------------------------

	public static final String ERROR_DELIVER_ITEMS_GET = "error.deliver.items.get";
	public static final String ERROR_DELIVER_ITEM_GET = "error.deliver.item.get";
	public static final String ERROR_DELIVER_ITEM_DELETE = "error.deliver.item.delete";
	
//----------------------------------------------
// Format Error Messages 
//----------------------------------------------

	public static final String ERROR_FORMATS_GET = "error.formats.get";
	public static final String ERROR_FORMAT_DELETE = "error.format.delete";
	public static final String ERROR_FORMAT_GET = "error.format.get";
	public static final String ERROR_FORMAT_UPDATE = "error.format.update";

//----------------------------------------------
// Distribution Channel Error Messages 
//----------------------------------------------

	public static final String ERROR_DISTRIBUTION_CHANNELS_GET = "error.distribution.channels.get";
	public static final String ERROR_DISTRIBUTION_CHANNEL_GET = "error.distribution.channel.get";
	public static final String ERROR_DISTRIBUTION_CHANNEL_ADD = "error.distribution.channel.add";
	public static final String ERROR_DISTRIBUTION_CHANNEL_DELETE = "error.distribution.channel.delete";
	public static final String ERROR_DISTRIBUTION_CHANNEL_GENERAL = "error.distribution.channel.general";
	public static final String ERROR_DISTRIBUTION_CHANNEL_UPDATE = "error.distribution.channel.update";
	
//----------------------------------------------
// General Lookup Error Messages
//----------------------------------------------
	
	public static final String ERROR_GENERAL_LOOKUPS_GET = "error.general.lookups.get";
	public static final String ERROR_GENERAL_LOOKUP_GET = "error.general.lookup.get";
	public static final String ERROR_GENERAL_LOOKUP_NO_METADATA = "error.general.lookup.no.metadata";
	public static final String ERROR_GENERAL_LOOKUP_METEDATA_COMPONENTS = "error.general.lookup.metadata.components";
	public static final String ERROR_GENERAL_LOOKUP_VALIDATION_PROCEDURE_FAILURE = "error.general.lookup.validation.procedure.failure";
	public static final String ERROR_GENERAL_LOOKUP_CUSTOM_VALIDATION_PROCEDURE_FAILURE = "error.general.lookup.custom.validation.procedure.failure";
	public static final String ERROR_GENERAL_LOOKUP_CORE_OR_CUSTOM_VALIDATION_PROCEDURE_FAILURE = "error.general.lookup.core.or.custom.validation.procedure.failure";
	public static final String ERROR_GENERAL_LOOKUP_DELETE = "error.general.lookup.delete";
	/**
	 * Warning keys share the String type with the error keys around them. Only the "warning."
	 * prefix and the WARNING_ name mark them as warnings.
	 */
	public static final String WARNING_GENERAL_LOOKUP_NO_AUDIT_METADATA = "warning.general.lookup.no.audit.metadata";
	public static final String ERROR_GENERAL_LOOKUP_NO_EDIT_SECTION_METADATA = "error.general.lookup.no.edit.section.metadata";
	public static final String ERROR_GENERAL_LOOKUP_FORM_VALIDATION_METHOD_ERROR = "error.general.lookup.form.validation.method.error";
	public static final String WARNING_GENERAL_LOOKUP_METADATA_MODIFIED = "warning.general.lookup.metadata.modified";
	public static final String ERROR_GENERAL_LOOKUP_INVALID_ORDER_BY_EXPRESSION_SEARCH = "error.general.lookup.invalid.order.by.expression.search";


  // ==================================
  // General Lookup Messages
  // ==================================
  public static final String ERROR_GENERAL_LOOKUP_INVALID_ORDER_BY_EXPRESSION_USER = "error.general.lookup.invalid.order.by.expression.user";
  public static final String ERROR_GENERAL_LOOKUP_INVALID_COMPONENT_DEFINITION = "error.general.lookup.invalid.component.definition";

  // ==================================
  // Cost Lookup Messages
  // ==================================
  public static final String ERROR_COST_LOOKUP_DEFINITIONS_GET = "error.cost.lookup.definitions.get";
  public static final String ERROR_COST_LOOKUP_DEFINITION_ADD = "error.cost.lookup.definition.add";
  public static final String ERROR_COST_LOOKUP_DEFINITION_DELETE = "error.cost.lookup.definition.delete";
  public static final String ERROR_COST_LOOKUP_DEFINITION_GENERAL = "error.cost.lookup.definition.general";
  public static final String ERROR_COST_LOOKUP_DEFINITION_GET = "error.cost.lookup.definition.get";
  public static final String ERROR_COST_LOOKUP_DEFINITION_UPDATE = "error.cost.lookup.definition.update";
  public static final String ERROR_COST_LOOKUP_DOMAINS_GET = "error.cost.lookup.domains.get";
  public static final String ERROR_COST_LOOKUP_DOMAINS_DELETE = "error.cost.lookup.domains.delete";
  public static final String ERROR_COST_LOOKUP_DOMAIN_GET = "error.cost.lookup.domain.get";
  public static final String ERROR_COST_LOOKUP_DOMAIN_DELETE = "error.cost.lookup.domain.delete";

  // ==================================
  // Address Messages
  // ==================================
  public static final String ERROR_ADDRESS_CLICODE_NOT_UNIQUE = "error.address.clicode.not.unique";
  public static final String ERROR_ADDRESS_DUPLICATE_LEI_REGISTERED = "error.address.duplicate.lei.registered";
  public static final String ERROR_ADDRESS_DUPLICATE_LEI_REGISTERED_IN_AUTH = "error.address.duplicate.lei.registered.in.auth";

  // ==================================
  // Party Account Messages
  // ==================================
  public static final String ERROR_PARTY_ACCOUNTS_GET = "error.party.accounts.get";
  public static final String ERROR_PARTY_ACCOUNT_ADD = "error.party.account.add";
  public static final String ERROR_PARTY_ACCOUNT_DELETE = "error.party.account.delete";
  public static final String ERROR_PARTY_ACCOUNT_GENERAL = "error.party.account.general";
  public static final String ERROR_PARTY_ACCOUNT_GET = "error.party.account.get";
  public static final String ERROR_PARTY_ACCOUNT_UPDATE = "error.party.account.update";

  // ==================================
  // Static Data Messages
  // ==================================
  public static final String ERROR_STATIC_LOOKUP_DUPLICATE = "error.static.duplicate.lookup";
  /**
   * This key and the next one abbreviate their words differently from the constant names. Copy the
   * string exactly rather than rebuilding it from the name.
   */
  public static final String ERROR_PL_INDUSTRY_CATEGORY_DUP = "error.static.dup.pl.ind.category";
  public static final String ERROR_PL_INDUSTRY_CATEGORY_DUP_CLICODE = "error.static.dup.pl.ind.category.clicode";

  // ==================================
  // Engine Root Messages
  // ==================================
  public static final String ERROR_ENGINE_FILTER_SET_EMPTY = "error.engine.filter.set.empty";
  /**
   * The name and key both leave out "engine", although the constant sits among the engine keys.
   */
  public static final String ERROR_CASH_FLOWS_GET = "error.cash.flows.get";
  public static final String ERROR_ENGINE_PROCESSES_GET = "error.engine.processes.get";
  public static final String ERROR_ENGINE_MAPPINGS_GET = "error.engine.mappings.get";
  public static final String ERROR_ENGINE_TABLES_GET = "error.engine.tables.get";
  public static final String ERROR_ENGINE_FIELDS_GET = "error.engine.fields.get";
  public static final String ERROR_ENGINE_PARAMETER_SET_EMPTY = "error.engine.parameter.set.empty";
  public static final String ERROR_ENGINE_PARAMETER_SETS_DELETE = "error.engine.parameter.sets.delete";

  // ==================================
  // Adjustment Messages
  // ==================================
  public static final String ERROR_ADJUSTMENT_GROUP_GET = "error.adjustment.group.get";
  public static final String ERROR_ADJUSTMENT_GET = "error.adjustment.get";
  public static final String ERROR_ADJUSTMENT_TYPE_EDIT_NOT_ALLOWED = "error.adjustment.type.edit.not.allowed";
  /**
   * This one uses the "message." prefix, unlike the error keys around it.
   */
  public static final String MESSAGE_ADJ_TYPE_ACCESS = "message.adj.type.access";

  // ==================================
  // Log Management Messages
  // ==================================
  public static final String ERROR_LOG_MANAGEMENT_NOT_AUTHORIZED_RECORDS = "error.log.management.not.authorized.records";
  public static final String ERROR_LOG_MANAGEMENT_NOT_ALL_AUTHORIZED_RECORDS = "error.log.management.not.all.authorized.records";
  public static final String ERROR_LOG_MANAGEMENT_NOT_PERMITTED_AUTHORIZE_PERSON = "error.log.management.not.permitted.authorize.person";

  // ==================================
  // Journals Messages
  // ==================================
  public static final String ERROR_JOURNAL_ADD = "error.journal.add";
  public static final String ERROR_JOURNAL_DELETE = "error.journal.delete";
  public static final String ERROR_JOURNAL_FAIL = "error.journal.fail";
  public static final String ERROR_JOURNAL_LINE_ADD = "error.journal.line.add";
  public static final String ERROR_JOURNAL_LINE_COPY = "error.journal.line.copy";
  public static final String ERROR_JOURNAL_LINE_DELETE = "error.journal.line.delete";
  public static final String ERROR_JOURNAL_LINE_UPDATE = "error.journal.line.update";
  public static final String ERROR_JOURNAL_LINE_VIEW = "error.journal.line.view";
  /**
   * This plain "error.journal.post" key is a third post key, apart from the ".failure" and
   * ".success" pairs below.
   */
  public static final String ERROR_JOURNAL_POST = "error.journal.post";
  public static final String ERROR_JOURNAL_SEARCH = "error.journal.search";
  public static final String ERROR_JOURNAL_UPDATE = "error.journal.update";
  public static final String ERROR_JOURNAL_VIEW = "error.journal.view";
  /**
   * The key ends in "authorisation", not "authorise" as in the constant name.
   */
  public static final String ERROR_JOURNAL_AUTHORISE = "error.journal.authorisation";
  /**
   * The key is "general.message" although the constant is named GENERIC.
   */
  public static final String ERROR_JOURNAL_GENERIC = "error.journal.general.message";
  public static final String ERROR_JOURNAL_UPLOAD_INVALID_LINES = "error.journal.upload.invalid.lines";
  /**
   * The key ends in "checksum.failure"; BAD_CHECKSUM appears only in the constant name.
   */
  public static final String ERROR_JOURNAL_UPLOAD_BAD_CHECKSUM = "error.journal.upload.checksum.failure";
  public static final String ERROR_JOURNAL_UPLOAD_INVALID_ENTITY = "error.journal.upload.invalid.entity";
  public static final String ERROR_JOURNAL_UPLOAD_PARSE_HEADER = "error.journal.upload.parse.header";
  public static final String ERROR_JOURNAL_UPLOAD_PARSE_LINE = "error.journal.upload.parse.line";
  /**
   * The key ends in "succeed.errors", not "upload.errors". It is a separate key from
   * ERROR_JOURNAL_UPLOAD_SUCCEED and ERROR_JOURNAL_UPLOAD_FAILED, so choose among the three by
   * outcome.
   */
  public static final String ERROR_JOURNAL_UPLOAD_ERRORS = "error.journal.upload.succeed.errors";
  public static final String ERROR_JOURNAL_UPLOAD_FAILED = "error.journal.upload.failed";
  /**
   * The key ends in "parse.error" although the name says PARSE_FAILED. It is a different key from
   * the HEADER and LINE parse keys above.
   */
  public static final String ERROR_JOURNAL_UPLOAD_PARSE_FAILED = "error.journal.upload.parse.error";
  /**
   * The "error." prefix is used even for a successful upload, so a "succeed" key can still live
   * under an ERROR_ name.
   */
  public static final String ERROR_JOURNAL_UPLOAD_SUCCEED = "error.journal.upload.succeed";
  /**
   * The names of these column keys leave out UPLOAD, but their key strings all sit under
   * "error.journal.upload.".
   */
  public static final String ERROR_JOURNAL_MISSING_COLUMN = "error.journal.upload.missing.journal.column";
  public static final String ERROR_JOURNAL_INVALID_COLUMN = "error.journal.upload.invalid.journal.column";
  public static final String ERROR_JOURNAL_LINE_MISSING_COLUMN = "error.journal.upload.missing.line.column";
  public static final String ERROR_JOURNAL_LINE_INVALID_COLUMN = "error.journal.upload.invalid.line.column";
  public static final String ERROR_JOURNAL_UPLOAD_INVALID_FILE = "error.journal.upload.invalid.file.format";
  /**
   * As with the column keys, the key sits under "upload." even though the name leaves out UPLOAD.
   */
  public static final String ERROR_JOURNAL_UKNOWN_FILE_TYPE = "error.journal.upload.unknown.file";
  public static final String ERROR_JOURNAL_UPLOAD_UKNOWN_CLIENT = "error.journal.upload.unknown.client";
  public static final String ERROR_JOURNAL_UPLOAD_TOO_MANY_COLS = "error.journal.upload.too.many.columns";
  public static final String ERROR_JOURNAL_UPLOAD_TOO_FEW_COLS = "error.journal.upload.too.few.columns";
  public static final String ERROR_JOURNAL_UPLOAD_MISSING_NAME = "error.journal.upload.missing.filename";
  public static final String ERROR_JOURNALS_DISABLED_ENTITY_FOUND = "error.journals.disabled.entity.found";
  public static final String ERROR_JOURNALS_POST_FAILURE = "error.journals.post.failure";
  /**
   * The success keys also start with "error.", here and in the upload and save groups. So the
   * prefix does not mark a failure; the last part of the key tells success from failure.
   */
  public static final String ERROR_JOURNALS_POST_SUCCESS = "error.journals.post.success";
  public static final String ERROR_JOURNALS_DELETE_FAILURE = "error.journals.delete.failure";
  public static final String ERROR_JOURNALS_DELETE_SUCCESS = "error.journals.delete.success";
  public static final String ERROR_JOURNALS_AUTHORISE_FAILURE = "error.journals.authorise.failure";
  public static final String ERROR_JOURNALS_AUTHORISE_SUCCESS = "error.journals.authorise.success";
  public static final String ERROR_JOURNALS_REJECT_FAILURE = "error.journals.reject.failure";
  public static final String ERROR_JOURNALS_REJECT_SUCCESS = "error.journals.reject.success";
  public static final String ERROR_JOURNAL_SAVE_LINE_FAILURE = "error.journal.save.line.failure";
  public static final String ERROR_JOURNAL_SAVE_LINE_ERRORS = "error.journal.save.line.success.errors";
  public static final String ERROR_JOURNAL_SAVE_LINE_SUCCESS = "error.journal.save.line.success";
  public static final String ERROR_JOURNAL_GENERIC_WARNING = "error.journal.warning.generic";
  /**
   * These singular "error.journal.post." keys are distinct from the plural "error.journals.post."
   * keys above. The constant names differ only by the S after JOURNAL, so check which one a caller
   * means before swapping them.
   */
  public static final String ERROR_JOURNAL_POST_FAILURE = "error.journal.post.failure";
  public static final String ERROR_JOURNAL_POST_SUCCESS = "error.journal.post.success";
  /**
   * This key ends in "save.failed", while the other save and post keys use "failure". A key built
   * by pattern would not match.
   */
  public static final String ERROR_JOURNAL_SAVE_FAILURE = "error.journal.save.failed";
  public static final String ERROR_JOURNAL_SAVE_ERRORS = "error.journal.save.success.errors";
  public static final String ERROR_JOURNAL_SAVE_SUCCESS = "error.journal.save.success";

  // ==================================
  // Hierarchy Type Messages
  // ==================================
  public static final String TITLE_HIERARCHYTYPE = "header.sdr.hierarchytype";
  public static final String TITLE_HIERARCHYTYPES = "header.sdr.hierarchytypes";
  /**
   * Every HT_LIST_ constant maps to a key under "hierarchytypes.list."; the CONTROL ones add
   * "control." after that.
   */
  public static final String HT_LIST_ID = "hierarchytypes.list.id";
  public static final String HT_LIST_NAME = "hierarchytypes.list.name";
  public static final String HT_LIST_CLASS = "hierarchytypes.list.class";
  public static final String HT_LIST_CLIENT_CODE = "hierarchytypes.list.client.code";
  public static final String HT_LIST_ACTIVE = "hierarchytypes.list.active";
  public static final String HT_LIST_PARTY_LEGAL = "hierarchytypes.list.party.legal";
  public static final String HT_LIST_IPE_BOOK = "hierarchytypes.list.ipe.and.book";
  public static final String HT_LIST_CONTROL_DELETE = "hierarchytypes.list.control.delete";
  public static final String HT_LIST_CONTROL_ADD = "hierarchytypes.list.control.add";
  public static final String HT_LIST_CONTROL_DETAILS = "hierarchytypes.list.control.details";
  public static final String HT_LIST_CONTROL_EDIT = "hierarchytypes.list.control.edit";

  // ==================================
  // Contract Messages
  // ==================================
  public static final String ERROR_CONTRACTS_GET = "error.contracts.get";
  public static final String ERROR_CONTRACT_GET = "error.contract.get";
  public static final String ERROR_CONTRACT_ADD = "error.contract.add";
  public static final String ERROR_CONTRACT_DELETE = "error.contract.delete";
  public static final String ERROR_CONTRACT_GENERAL = "error.contract.general";
  public static final String ERROR_CONTRACT_UPDATE = "error.contract.update";
  public static final String ERROR_CONTRACT_UPLOAD_FAILED = "error.contract.upload.failed";

  /**
   * These three keys are grouped apart from the contract get and update keys above; they name
   * validation rules, not failed operations.
   */
  public static final String ERROR_CONTRACT_CHOOSE_EXACTLY_ONE_METHOD = "error.contract.choose.exactly.one.method";
  public static final String ERROR_CONTRACT_DATE_MUSTBE_BEFORE = "error.contract.date.mustbe.before";
  public static final String ERROR_CONTRACT_DATE_MUSTBE_AFTER = "error.contract.date.mustbe.after";

  // ==================================
  // Product Messages
  // ==================================
  public static final String ERROR_PRODUCTS_GET = "error.products.get";
  public static final String ERROR_PRODUCT_GET = "error.product.get";
  public static final String ERROR_PRODUCT_UPDATE = "error.product.update";
  public static final String ERROR_PRODUCT_DELETE = "error.product.delete";
  public static final String ERROR_STRUCTURE_GET = "error.structure.get";
  public static final String ERROR_STRUCTURE_SAVE = "error.structure.save";
  public static final String ERROR_STRUCTURE_DELETE = "error.structure.delete";
  public static final String ERROR_STRUCTURE_ADD = "error.structure.add";
  public static final String ERROR_DELIVER_ITEM_UPDATE = "error.deliver.item.update";

  // ==================================
  // Product Part Group Messages
  // ==================================
  public static final String ERROR_PRODUCT_PART_GROUPS_GET = "error.product.part.groups.get";
  public static final String ERROR_PRODUCT_PART_GROUP_GET = "error.product.part.group.get";
  public static final String ERROR_PRODUCT_PART_GROUP_UPDATE = "error.product.part.group.update";

  // ==================================
  // Tickets Audit Messages
  // ==================================
  public static final String ERROR_TICKETS_AUDIT_GET = "error.tickets.audit.get";
  public static final String ERROR_TICKETS_AUDIT_DETAIL_GET = "error.tickets.audit.detail.get";

  // =================================
  // Resource terms
  // =================================
  public static final String TERM_CALENDAR = "term.calendar";
  public static final String TERM_HOLIDAY = "term.holiday";

  /**
   * The terms are grouped by blank lines only; nothing in the code depends on that grouping.
   */
  public static final String TERM_GL_ACCOUNT = "term.gl.account";
  public static final String TERM_GL_ACCOUNT_ALIAS = "term.gl.account.alias";
  /**
   * TERM_BOOK's key sits under "term.gl.", next to the account terms, although its constant name
   * has no GL.
   */
  public static final String TERM_BOOK = "term.gl.book";
  public static final String TERM_BOOK_XREF = "term.gl.book.xref";

  public static final String TERM_INSTRUMENT = "term.instrument";
  public static final String TERM_INSTRUMENT_XREF = "term.instrument.xref";
  public static final String TERM_CASH_COUPON_EVENT = "term.cash.coupon.event";
  public static final String TERM_INSTRUMENT_TYPE = "term.instrument.type";
  public static final String TERM_INSTRUMENT_PRICE = "term.instrument.price";

  public static final String TERM_INSTRUMENT_TYPE_XREF = "term.instrument.type.xref";
  public static final String TERM_PARTY_BUSINESS = "term.party.business";
  public static final String TERM_PARTY_BUSINESS_XREF = "term.party.business.xref";
  public static final String TERM_PARTY_LEGAL= "term.party.legal";
  public static final String TERM_PARTY_LEGAL_XREF = "term.party.legal.xref";
  public static final String TERM_PARTY_LEGAL_INDUSTRY_CATEGORY = "term.party.legal.industry.category";
  public static final String TERM_PARTY_CREDIT_RATING = "term.party.credit.rating";

  public static final String TERM_POSTING_DRIVER = "term.posting.driver";
  public static final String TERM_POSTING_DRIVERS = "term.posting.drivers";
  public static final String TERM_ACCOUNT_LOOKUP = "term.account.lookup";
  public static final String TERM_ACCOUNT_LOOKUPS = "term.account.lookups";
  public static final String TERM_SUBLEDGERPERIOD = "term.subledgerperiod";

  public static final String TERM_INTERNAL_PROC_ENTITIES = "term.internal.proc.entities";
  public static final String TERM_INTERNAL_PROC_ENTITY = "term.internal.proc.entity";
  public static final String TERM_INTERNAL_PROC_ENTITY_XREF = "term.internal.proc.entity.xref";
  public static final String TERM_FX_RATE = "term.fx.rate";
  public static final String TERM_FX_RATES = "term.fx.rates";
  public static final String TERM_HIERARCHY_TYPE = "term.hierarchy.type";
  public static final String TERM_HIERARCHY_TYPES = "term.hierarchy.types";
  public static final String TERM_GLOBAL_PARAMETERS = "term.global.parameters";
  public static final String TERM_ENTITY_SCHEMA = "term.entity.schema";
  public static final String TERM_ENTITY_SCHEMAS = "term.entity.schemas";
  public static final String TERM_USER_DETAILS = "term.user.details";
  public static final String TERM_PERSON = "term.person";
  public static final String TERM_PERSONS = "term.persons";
  public static final String TERM_PERSON_XREF = "term.person.xref";
  public static final String TERM_PERSON_LOOKUP = "term.person.lookup";
  public static final String TERM_CONTRACT = "term.contract";
  public static final String TERM_CONTRACT_PARTY = "term.contract.party";
  public static final String TERM_CONTRACT_RIGHT = "term.contract.right";
  public static final String TERM_CONTRACT_RIGHT_ROYALTY = "term.contract.right.royalty";
  public static final String TERM_CONTRACT_ROYALTY_UNIT_FEE = "term.contract.royalty.unit.fee";
  /**
   * The key leaves out the "unit" that appears in the constant name. The same goes for the caps
   * key on the next line.
   */
  public static final String TERM_CONTRACT_ROYALTY_UNIT_MIN_GUAR = "term.contract.royalty.min.guar";
  public static final String TERM_CONTRACT_ROYALTY_UNIT_CAPS = "term.contract.royalty.caps";
  public static final String TERM_PRODUCT = "term.product";
  public static final String TERM_PRODUCT_PART_ID = "term.product.part.id";
  public static final String TERM_PRODUCT_PART_STRUCTURE = "term.product.part.structure";
  public static final String TERM_PRODUCT_PART = "term.product.part";
  public static final String TERM_DELIVER_ITEM = "term.deliver.item";
  public static final String TERM_DELIVER_ITEM_XREF = "term.deliver.item.xref";
  public static final String TERM_FORMAT = "term.format";
  public static final String TERM_PRODUCT_PART_GROUP = "term.product.part.group";
  public static final String TERM_PRODUCT_PART_GROUP_XREF = "term.product.part.group.xref";
  public static final String TERM_DISTRIBUTION_CHANNEL = "term.distribution.channel";
  public static final String TERM_ENGINE_FILTER_SET = "term.engine.filter.set";
  public static final String TERM_ENGINE_PARAMETER_SET = "term.engine.parameter.set";
  public static final String TERM_GENERAL_LOOKUP = "term.general.lookup";
  public static final String TERM_ADJUSTMENT_GROUP = "term.adjustment.group";
  public static final String TERM_ADJUSTMENT_TYPE = "term.adjustment.type";
  public static final String TERM_ADJUSTMENT_PICK_LIST = "term.adjustment.pick.list";
  public static final String TERM_ADJUSTMENT = "term.adjustment";
  public static final String TERM_ADJUSTMENT_BATCH = "term.adjustment.batch";
  public static final String TERM_ADJUSTMENT_HEADER = "term.adjustment.header";
  public static final String TERM_ADJUSTMENT_ACCESSGROUP = "term.adjustment.accessgroup";
  public static final String TERM_COST_LOOKUP_DOMAIN = "term.cost.lookup.domain";
  public static final String TERM_COST_LOOKUP_DEFINITION = "term.cost.lookup.definition";
  public static final String TERM_ADDRESS = "term.address";
  public static final String TERM_ADDRESS_XREF = "term.address.xref";
  public static final String TERM_PARTY_ACCOUNT = "term.party.account";
  public static final String TERM_PARTY_ACCOUNT_XREF = "term.party.account.xref";

  // =================================
  // Query Messages
  // =================================
  public static final String MESSAGE_NO_SEARCH = "message.no.search";
  public static final String MESSAGE_ROWS_RETURNED = "message.rows.returned";
  /**
   * The key says "exceeded" where the name says REACHED. Search for the key string itself, not a
   * form built from the constant name.
   */
  public static final String ERROR_MAX_ROWS_REACHED = "error.max.rows.exceeded";
  public static final String ERROR_NO_DATA_FOUND = "error.no.data.found";
  /**
   * The key reads "no.changes.to.save", while the name says NO_OUTSTANDING_CHANGES. The two do not
   * map word for word.
   */
  public static final String ERROR_NO_OUTSTANDING_CHANGES = "error.no.changes.to.save";
  public static final String MESSAGE_NO_ROWS_DEFINED = "message.no.rows.defined";
  /**
   * The key uses singular "row" ("message.no.row.returned"), unlike the plural in
   * MESSAGE_NO_ROWS_DEFINED above. A key guessed from the constant name would not match.
   */
  public static final String MESSAGE_NO_ROWS_RETURNED = "message.no.row.returned";
  public static final String MESSAGE_NO_JRL_LINES_RETURNED = "message.no.jrl.lines.returned";
  public static final String MESSAGE_VALUE_UNSAVED = "message.value.unsaved";

  // =================================
  // Generic Errors
  // =================================
  public static final String ERROR_MINIMUM_LENGTH = "error.minimum.length";
  public static final String ERROR_MAXIMUM_LENGTH = "error.maximum.length";
  public static final String ERROR_MAXIMUM_LENGTH_BEFORE_DOT = "error.maximum.length.brfore.dot";
  public static final String ERROR_REQUIRED = "error.required";
  public static final String ERROR_REQUIRED_SPECIFIED = "error.required.specified";
  /**
   * From here down, several generic date, range and balance keys use the "error.static." prefix,
   * even though they are grouped as generic.
   */
  public static final String ERROR_INVALID_DATE_RANGE = "error.static.invalid.date.range";
  public static final String ERROR_INVALID_DATE = "error.static.invalid.date";
  public static final String ERROR_INVALID_DATE_INCOMPLETE = "error.static.invalid.date.incomplete";
  public static final String ERROR_OVERLAPPING_DATE_RANGE = "error.static.overlapping.date.range";
  public static final String ERROR_INVALID_VALUE_RANGE = "error.static.invalid.value.range";
  public static final String ERROR_INVALID = "error.invalid";
  public static final String ERROR_INVALID_FOR_ATTRIBUTE = "error.invalid.for.attribute";
  public static final String ERROR_INVALID_SPECIFIED = "error.invalid.specified";
  public static final String ERROR_INVALID_CHARACTERS = "error.invalid.characters";
  public static final String ERROR_INVALID_FORMAT = "error.invalid.format";
  public static final String ERROR_INVALID_CHARACTERS_CORRECT_CHARACTERS = "error.invalid.characters.correct.characters";
  public static final String ERROR_INVALID_EMAIL_ADDRESS = "error.invalid.email.address";
  public static final String ERROR_NOT_ALLOWED_UPDATE_KEY = "error.not.allowed.update.key";
  public static final String ERROR_TOO_MANY_DECIMAL_PLACES = "error.too.many.decimal.places";
  public static final String ERROR_TOO_FEW_DECIMAL_PLACES = "error.too.few.decimal.places";
  public static final String ERROR_DECIMAL_PLACES = "error.decimal.places";
  public static final String ERROR_TOO_MANY_DIGITS_BEFORE_DECIMAL_POINT = "error.too.many.digits.before.decimal.point";
  public static final String ERROR_TOO_MANY_VALUES = "error.too.many.values";
  public static final String ERROR_TOO_FEW_VALUES = "error.too.few.values";
  public static final String ERROR_TOO_MANY_VALUES_SPECIFIED = "error.too.many.values.specified";
  public static final String ERROR_TOO_FEW_VALUES_SPECIFIED = "error.too.few.values.specified";
  public static final String ERROR_VALUE_REQUIRES_ATTENTION = "error.value.requires.attention";
  public static final String ERROR_MUST_BE_UNIQUE = "error.must.be.unique";
  public static final String ERROR_FX_RATE_FORMAT = "error.fxrate.format";
  /**
   * The key is about a balance date, which the generic name DATE_TOO_LATE does not show. Search by
   * the key string when tracing where its text comes from.
   */
  public static final String ERROR_DATE_TOO_LATE = "error.static.invalid.balance.date";
  public static final String ERROR_CALENDAR_START_DATE_TOO_LATE = "error.static.invalid.cal.start.date";
  public static final String ERROR_ENTITY_DISABLED = "error.entity.disabled";
  public static final String ERROR_DEFAULT_VALUE_NOT_ALLOWED = "error.default.value.not.allowed";
  public static final String ERROR_ALL_ENTITIES_DISABLED = "error.all.entities.disabled";
  /**
   * This key is specific to journal lines but is kept in the generic group. Searching only the
   * journal section will miss it.
   */
  public static final String ERROR_JRNL_LINE_NUMBER_CANNOT_BE_ZERO = "error.jrnl.line.number.cannot.be.zero";
  public static final String ERROR_MINIMUM_EMAIL_LENGTH = "error.minimum.email.length";
  public static final String ERROR_INVALID_FIRST_DIGIT = "error.invalid.first.digit";
  /**
   * These adjustment keys are kept in the generic group, not under the adjustment section above.
   * Look in both places when changing adjustment messages.
   */
  public static final String ERROR_ADJUSTMENT_GROUP_LOAD_COLUMNS = "error.adjustment.group.load.columns";
  public static final String ERROR_ADJUSTMENT_TYPE_LOAD_COLUMNS = "error.adjustment.type.load.columns";
  public static final String ERROR_ADJUSTMENT_TYPE_PICK_LIST_DOES_NOT_EXIST = "error.adjustment.type.pick.list.does.not.exist";

	/**
	 * The string value, not the constant name, is what callers get. Two constants are
	 * interchangeable only if their values are equal, and no two values in this interface are
	 * equal.
	 */
	public final static String ERROR_ADJUSTMENT_PICK_LIST_LOAD_COLUMNS = "error.adjustment.pick.list.load.columns";
	public final static String ERROR_ADJUSTMENT_LOAD_TYPES = "error.adjustment.load.types";
	public final static String ERROR_ADJUSTMENT_LOAD_TYPE_COLUMNS = "error.adjustment.load.type.columns";
	public final static String ERROR_ADJUSTMENT_TYPE_CHANGED = "error.adjustment.type.changed";
	/**
	 * The trailing underscore is part of the name. This value adds a load segment to the one
	 * above, so the two constants are separate keys and cannot stand in for each other.
	 */
	public final static String ERROR_ADJUSTMENT_LOAD_TYPE_CHANGED_ = "error.adjustment.load.type.changed";
	public final static String ERROR_ADJUSTMENT_AUTHORISE_LIMIT = "error.adjustment.authorise.limit";
	public final static String ERROR_ADJUSTMENT_REJECT_LIMIT = "error.adjustment.reject.limit";
	public final static String ERROR_ADJUSTMENT_VALIDATION_ERRORS = "error.adjustment.validation.errors";
	public final static String ERROR_ADJUSTMENT_POSTING_ERRORS = "error.adjustment.posting.errors";
	public final static String ERROR_ADJUSTMENT_ACCESSGROUP_GET = "error.adjustment.accessgroup.get";
	public final static String ERROR_ADJUSTMENT_PICK_LIST_GET = "error.adjustment.pick.list.get";
	public final static String ERROR_PICK_LIST_IN_USE = "error.pick.list.in.use";
	public final static String ERROR_ADJUSTMENT_TYPE_GET = "error.adjustment.type.get";
	public final static String ERROR_ADJUSTMENT_INVALID_VALUE_PICK_LIST = "error.adjustment.invalid.value.pick.list";
	public final static String ERROR_ADJUSTMENT_INVALID_VALUE_LIST = "error.adjustment.invalid.value.list";
	/**
	 * The value has no invalid segment, unlike the uppercase and lowercase keys below it. Anything
	 * that refers to this key must use the exact string.
	 */
	public final static String ERROR_ADJUSTMENT_INVALID_CONSTANT_VALUE = "error.adjustment.constant.value";
	public final static String ERROR_ADJUSTMENT_INVALID_UPPERCASE_VALUE = "error.adjustment.invalid.uppercase.value";
	public final static String ERROR_ADJUSTMENT_INVALID_LOWERCASE_VALUE = "error.adjustment.invalid.lowercase.value";
	public final static String ERROR_ADJUSTMENT_TYPE_PICKLIST_NO_VALUE_SELECTED = "error.adjustment.type.picklist.no.value.selected";
	public final static String ERROR_ADJUSTMENT_TYPE_DEFAULT_NOT_IN_VALUE_LIST = "error.adjustment.type.default.not.in.value.list";
	/**
	 * These two values start with warning rather than error. Code that groups keys by their first
	 * segment will sort them apart from the errors around them.
	 */
	public final static String WARNING_ADJUSTMENT_TYPE_CANNOT_GENERATE_TEMPLATE_TOO_MANY_COLS = "warning.adjustment.type.cannot.generate.template.too.many.cols";
	public final static String WARNING_ADJUSTMENT_TYPE_CANNOT_GENERATE_TEMPLATE_MANDATORY_BLOB = "warning.adjustment.type.cannot.generate.template.mandatory.blob";
	public final static String ERROR_ADJUSTMENT_BATCH_ID_INVALID = "error.adjustment.batch.id.invalid";
	public final static String ERROR_ADJUSTMENT_TYPE_ID_INVALID = "error.adjustment.type.id.invalid";
	public final static String ERROR_ADJUSTMENT_BROWSER_COULD_NOT_CLONE  = "error.adjustment.browser.could.not.clone";

	/**
	 * These date keys carry no adjustment segment in the value. Their wording is therefore not
	 * tied to adjustments, even though they sit in this block.
	 */
	public final static String ERROR_DATE_MUSTBE_BEFORE = "error.date.mustbe.before";
	public final static String ERROR_DATE_MUSTBE_AFTER = "error.date.mustbe.after";
	/**
	 * The value starts with message rather than error, although it sits among the load-data
	 * errors.
	 */
	public final static String MESSAGE_ADJUSTMENT_LOAD_DATA_FROM_FILE_SUCCESS = "message.adjustment.load.data.from.file.success";
	public final static String ERROR_ADJUSTMENT_LOAD_DATA_INCORRECT_TYPE = "error.adjustment.load.data.incorrect.type";
	public final static String ERROR_ADJUSTMENT_LOAD_DATA_INCORRECT_DATA = "error.adjustment.load.data.incorrect.data";
	public final static String ERROR_ADJUSTMENT_LOAD_DATA_INCORRECT_DATA_FILE = "error.adjustment.load.data.incorrect.data.file";
	public final static String ERROR_ADJUSTMENT_UNSPECIFIED_ERROR = "error.adjustment.unspecified.error";
	public final static String ERROR_ADJUSTMENT_INVALID_DATE_FORMAT = "error.adjustment.invalid.date.format";
	public final static String ERROR_ADJUSTMENT_INCORRECT_COLUMN_NAME = "error.adjustment.incorrect.column.name";
	public final static String ERROR_ADJUSTMENT_INCORRECT_DATE_RANGE = "error.adjustment.incorrect.date.range";
	public final static String ERROR_ADJUSTMENT_INCORRECT_DATE_RANGE_AFTER = "error.adjustment.incorrect.date.range.after";
	public final static String ERROR_ADJUSTMENT_INCORRECT_FIRST_LETTER_IN_FILE = "error.adjustment.incorrect.first.letter.in.file";
	public final static String ERROR_ADJUSTMENT_EMPTY_FIRST_LETTERS_IN_FLAT_FILE = "error.adjustment.empty.first.letters.in.flat.file";
	/**
	 * These four values are compared exactly as written. Any other copy of them has to match
	 * letter for letter, including the with and without segments.
	 */
	public final static String ERROR_ADJUSTMENT_INCORRECT_FIRST_LETTERS_IN_FLAT_FILE_WITH_DATA = "error.adjustment.incorrect.first.letters.in.flat.file.wiht.data";
	public final static String ERROR_ADJUSTMENT_INCORRECT_FIRST_LETTERS_IN_FLAT_FILE_WITHOUT_DATA = "error.adjustment.incorrect.first.letters.in.flat.file.wihtout.data";
	public final static String ERROR_ADJUSTMENT_EMPTY_FIRST_LETTERS_IN_HIER_FILE = "error.adjustment.empty.first.letters.in.hier.file";
	public final static String ERROR_ADJUSTMENT_INCORRECT_FIRST_LETTERS_IN_HIER_FILE_WITH_DATA = "error.adjustment.incorrect.first.letters.in.hier.file.wiht.data";
	public final static String ERROR_ADJUSTMENT_INCORRECT_FIRST_LETTERS_IN_HIER_FILE_WITHOUT_DATA = "error.adjustment.incorrect.first.letters.in.hier.file.wihtout.data";
	/**
	 * The value is error.adjustment.empty.first. A lookup through this constant uses that string,
	 * not one built from the constant's name.
	 */
	public final static String ERROR_ADJUSTMENT_EMPTY_FILE = "error.adjustment.empty.first";
	public final static String ERROR_ADJUSTMENT_INCORRECT_FILE_TYPE = "error.adjustment.incorrect.file.type";
	public final static String ERROR_ADJUSTMENT_BLOB_COLUMNS_IN_TYPE = "error.adjustment.blob.columns.in.type";


	public final static String MESSAGE_SAVE_CHANGES_NOTIFICATION = "message.save.changes.notification";
	public final static String MESSAGE_SAVE_CHANGES_QUESTION = "message.save.changes.question";

	public final static String MESSAGE_LOGOUT_SUCCESSFUL = "message.logout.successful";
	public final static String MESSAGE_REDIRECT_LOGON = "message.redirect.logon";
	public final static String MESSAGE_SESSION_TIMED_OUT = "message.session.timed.out";

	public final static String MESSAGE_STATIC_ADD = "message.static.add";
	public final static String MESSAGE_STATIC_UPDATE = "message.static.update";
	public final static String MESSAGE_STATIC_DELETE = "message.static.delete";
	public final static String MESSAGE_STATIC_AUDIT_DELETED = "message.static.audit.deleted";
	public final static String MESSAGE_STATIC_ADD_NO_AUTH = "message.static.add.no.auth";
	public final static String MESSAGE_STATIC_UPDATE_NO_AUTH = "message.static.update.no.auth";
	public final static String MESSAGE_STATIC_DELETE_NO_AUTH = "message.static.delete.no.auth";
	public final static String MESSAGE_STATIC_PHYSICAL_DELETE = "message.static.physical.delete";
	public final static String MESSAGE_STATIC_PHYSICAL_DELETE_NO_AUTH = "message.static.physical.delete.no.auth";
	public final static String MESSAGE_STATIC_AUDIT_DELETED_NO_AUTH = "message.static.audit.deleted.no.auth";

	public final static String MESSAGE_STATIC_DISABLED_SUCCESSFULLY = "message.static.disabled.successfully";
	/**
	 * The four values in this group are used exactly as written. Copies of them elsewhere must
	 * keep the same spelling as the strings here.
	 */
	public final static String MESSAGE_STATIC_SUCCESSFULLY_AUTHORIZED = "message.static.succesfully.authorized";
	public final static String MESSAGE_STATIC_SUCCESSFULLY_REJECTED = "message.static.succesfully.rejected";
	public final static String MESSAGE_STATIC_SUCCESSFULLY_VALIDATED = "message.static.succesfully.validated";
	public final static String MESSAGE_STATIC_SUCCESSFULLY_EXECUTED = "message.static.succesfully.executed";

	public final static String MESSAGE_STATIC_ADJUSTMENT_TYPE_DELETE = "message.static.adjustment.type.delete";
	public final static String MESSAGE_STATIC_ADJUSTMENT_DELETE_PHYSICALLY = "message.static.adjustment.delete.physically";


	public final static String ERROR_STATIC_ADD = "error.static.add";
	public final static String ERROR_STATIC_EDIT = "error.static.edit";
	public final static String ERROR_STATIC_UPDATE = "error.static.update";
	public final static String ERROR_STATIC_DELETE = "error.static.delete";
	public final static String ERROR_STATIC_DELETE_ONE_ROW = "error.static.delete.one.row";
	public final static String ERROR_STATIC_DUPLICATE = "error.static.duplicate";
	public final static String ERROR_STATIC_DUPLICATE_LOOKUP = "error.static.duplicate.lookup";
	public final static String ERROR_STATIC_XREF_EXISTS = "error.static.xref.exists";

	public final static String ERROR_DIGITAL_MEDIA_DUPLICATE = "error.digital.media.duplicate";
	public final static String ERROR_DIGITAL_MEDIA_DUPLICATE_IN_DATABASE = "error.digital.media.duplicate.in.database";
	public final static String ERROR_DIGITAL_MEDIA_EMPTY = "error.digital.media.empty";
	public final static String ERROR_DIGITAL_MEDIA_NO_CHANGES = "error.digital.media.no.changes";

	public final static String ERROR_STATIC_ITEM_CANNOT_BE_CHANGED = "error.static.item.cannot.be.changed";
	public final static String ERROR_INVALID_CHARACTERS_STRING_CORRECT_SET = "error.invalid.characters.string.correct.set";
	public final static String ERROR_INVALID_CHARACTERS_STRING_SEARCH_CORRECT_SET = "error.invalid.characters.string.search.correct.set";
	public final static String ERROR_INVALID_CHARACTERS_STRING_UTF8_CORRECT_SET = "error.invalid.characters.string.utf8.correct.set";
	public final static String ERROR_INVALID_CHARACTERS_INTEGER_CORRECT_SET = "error.invalid.characters.integer.correct.set";
	public final static String ERROR_INVALID_CHARACTERS_POSITIVE_INTEGER_CORRECT_SET = "error.invalid.characters.positive.integer.correct.set";
	public final static String ERROR_INVALID_CHARACTERS_NEGATIVE_INTEGER_CORRECT_SET = "error.invalid.characters.negative.integer.correct.set";
	public final static String ERROR_INVALID_CHARACTERS_NEGATIVE_DECIMAL_CORRECT_SET = "error.invalid.characters.negative.decimal.correct.set";
	public final static String ERROR_INVALID_CHARACTERS_NEGATIVE_DECIMAL = "error.invalid.characters.negative.decimal";
	public final static String ERROR_INVALID_CHARACTERS_POSITIVE_DECIMAL = "error.invalid.characters.positive.decimal";
	public final static String ERROR_INVALID_CHARACTERS_DECIMAL_CORRECT_SET = "error.invalid.characters.decimal.correct.set";
	public final static String ERROR_INVALID_CHARACTERS_POSITIVE_DECIMAL_CORRECT_SET = "error.invalid.characters.positive.decimal.correct.set";
	public final static String ERROR_INVALID_CHARACTERS_NO_SPACES_CORRECT_SET = "error.invalid.characters.no.spaces.correct.set";
	/**
	 * In this value and the next, the value contains a spaces segment that the constant names do
	 * not have.
	 */
	public final static String ERROR_INVALID_CHARACTERS_ALPHANUMERIC_CORRECT_SET = "error.invalid.characters.alphanumeric.spaces.correct.set";
	public final static String ERROR_INVALID_CHARACTERS_ALPHANUMERIC_CODE_CORRECT_SET = "error.invalid.characters.alphanumeric.code.spaces.correct.set";
	public final static String ERROR_INVALID_CHARACTERS_ALPHABETIC_CORRECT_SET = "error.invalid.characters.alphabetic.correct.set";
	public final static String ERROR_INVALID_CHARACTERS_ALPHABETIC_CODE_CORRECT_SET = "error.invalid.characters.alphabetic.code.correct.set";
	public final static String ERROR_INVALID_CHARACTERS_YES_NO_CORRECT_SET = "error.invalid.characters.yes.no.correct.set";
	public final static String ERROR_INVALID_CHARACTERS_EMAIL_CORRECT_SET = "error.invalid.characters.email.correct.set";
	public final static String ERROR_INVALID_CHARACTERS_SEARCH_STRING_CORRECT_SET = "error.invalid.characters.search.string.correct.set";
	public final static String ERROR_INVALID_CHARACTERS_FILE_NAME_CORRECT_SET = "error.invalid.characters.file.name.correct.set";
	public final static String ERROR_INVALID_CHARACTERS_SEARCH_ALPHANUMERIC_CODE_CORRECT_SET = "error.invalid.characters.search.alphanumeric.code.correct.set";
	public final static String ERROR_INVALID_CHARACTERS_STRING_LABEL_CORRECT_SET = "error.invalid.characters.string.label.correct.set";


	public final static String ERROR_INVALID_CHARACTERS_UPPERCASE = "error.invalid.characters.uppercase";
	public final static String ERROR_INVALID_CHARACTERS_LOWERCASE = "error.invalid.characters.lowercase";

	/**
	 * The value repeats an account segment that the constant name does not contain.
	 */
	public final static String ERROR_ACCOUNT_PARENT_EQUALS_TO_ACCOUNT_CODE = "error.account.parent.account.equals.to.account.code";



	// general codes search
	public final static String GENERAL_CODES_SEARCH_ID = "general.codes.search.id";
	public final static String GENERAL_CODES_SEARCH_TYPE_ID = "general.codes.search.type.id";
	public final static String GENERAL_CODES_SEARCH_CLIENT_CODE = "general.codes.search.client.code";
	public final static String GENERAL_CODES_SEARCH_ACTIVE_FLAG = "general.codes.search.active.flag";
	
	// general codes control
	public final static String GENERAL_CODES_CONTROL_SEARCH = "general.codes.control.search";
	public final static String GENERAL_CODES_CONTROL_EDIT = "general.codes.control.edit";
	public final static String GENERAL_CODES_CONTROL_DELETE = "general.codes.control.delete";
	public final static String GENERAL_CODES_CONTROL_ADD = "general.codes.control.add";
	
	// general codes table
	public final static String GENERAL_CODES_ID = "general.codes.id";
	public final static String GENERAL_CODES_TYPE_ID = "general.codes.type.id";
	public final static String GENERAL_CODES_CLIENT_CODE = "general.codes.client.code";
	public final static String GENERAL_CODES_DESCRIPTION = "general.codes.description";

	
	// general code crud screen
	public final static String GENERAL_CODE_ID = "general.code.id";
	public final static String GENERAL_CODE_TYPE_ID = "general.code.type.id";
	public final static String GENERAL_CODE_CLIENT_CODE = "general.code.client.code";
	public final static String GENERAL_CODE_DESCRIPTION = "general.code.description";
	public final static String GENERAL_CODE_ACTIVE = "general.code.active";
	/**
	 * There are ten numbered text keys, text1 through text10, each with its own constant. A new
	 * slot needs a new constant.
	 */
	public final static String GENERAL_CODE_TEXT1 = "general.code.text1";
	public final static String GENERAL_CODE_TEXT2 = "general.code.text2";
	public final static String GENERAL_CODE_TEXT3 = "general.code.text3";
	public final static String GENERAL_CODE_TEXT4 = "general.code.text4";
	public final static String GENERAL_CODE_TEXT5 = "general.code.text5";
	public final static String GENERAL_CODE_TEXT6 = "general.code.text6";
	public final static String GENERAL_CODE_TEXT7 = "general.code.text7";
	public final static String GENERAL_CODE_TEXT8 = "general.code.text8";
	public final static String GENERAL_CODE_TEXT9 = "general.code.text9";
	public final static String GENERAL_CODE_TEXT10 = "general.code.text10";
	public final static String GENERAL_CODE_SAVE = "general.code.save";
	public final static String GENERAL_CODE_INPUT_BY = "general.code.input.by";
	public final static String GENERAL_CODE_AUTH_BY = "general.code.auth.by";
	public final static String GENERAL_CODE_AUTH_STATUS = "general.code.auth.status";
	public final static String GENERAL_CODE_INPUT_TIME = "general.code.input.time";
	public final static String GENERAL_CODE_VALID_FROM = "general.code.valid.from";
	public final static String GENERAL_CODE_VALID_TO = "general.code.valid.to";
	public final static String GENERAL_CODE_DELETE_TIME = "general.code.delete.time";
	
	public final static String TERM_GENERAL_CODE = "term.general.code";
	public final static String TERM_AUDIT_ID = "term.audit.id";
	
	// adjustment group search
	public final static String ADJUSTMENT_GROUP_SEARCH_TABLE_NAME = "adjustment.group.search.table.name";
 
	// Adjustment Groups Search Form
	public final static String ADJUSTMENT_GROUPS_SEARCH_CONTROL_SEARCH = "adjustment.groups.search.control.search";

	// ADJUSTMENT GROUP SEARCH TABLE HEADER
	public final static String ADJUSTMENT_GROUPS_SEARCH_TABLE_NAME = "adjustment.groups.search.table.name";
	public final static String ADJUSTMENT_GROUPS_SEARCH_GROUP_NAME = "adjustment.groups.search.group.name";
	public final static String ADJUSTMENT_GROUPS_SEARCH_GROUP_TYPE = "adjustment.groups.search.group.type";
	/**
	 * These list keys put an adg segment in the value after list. The search keys above do not
	 * have it.
	 */
	public final static String ADJUSTMENT_GROUPS_LIST_ADG_GROUP_ID = "adjustment.groups.list.adg.group.id";
	public final static String ADJUSTMENT_GROUPS_LIST_ADG_GROUP = "adjustment.groups.list.adg.group";
	public final static String ADJUSTMENT_GROUPS_LIST_ADG_TARGET_TABLE = "adjustment.groups.list.adg.target.table";
	public final static String ADJUSTMENT_GROUPS_LIST_ADG_GROUP_DESC = "adjustment.groups.list.adg.group.desc";
	public final static String ADJUSTMENT_GROUPS_LIST_ADG_GROUP_TYPE = "adjustment.groups.list.adg.group.type";
	public final static String ADJUSTMENT_GROUPS_LIST_ADG_FLAT_HIER_FLAG = "adjustment.groups.list.adg.flat.hier.flag";

	// ADJUSTMENT GROUP SEARCH CONTROLS
	public final static String ADJUSTMENT_GROUPS_CONTROL_DELETE = "adjustment.groups.search.control.delete";
	public final static String ADJUSTMENT_GROUPS_CONTROL_ADD = "adjustment.groups.search.control.add";
	public final static String ADJUSTMENT_GROUPS_CONTROL_EDIT = "adjustment.groups.search.control.edit";
	public final static String ADJUSTMENT_GROUPS_CONTROL_VIEW = "adjustment.groups.search.control.view";
	/**
	 * Auth status has both a search-header key here and a list-column key below. Which one applies
	 * depends on the caller.
	 */
	public final static String ADJUSTMENT_GROUPS_SEARCH_AUTH_STATUS = "adjustment.groups.search.auth.status";
	public final static String ADJUSTMENT_GROUPS_LIST_ADG_INPUT_BY = "adjustment.groups.list.adg.input.by";
	public final static String ADJUSTMENT_GROUPS_LIST_ADG_AUTH_BY = "adjustment.groups.list.adg.auth.by";
	public final static String ADJUSTMENT_GROUPS_LIST_ADG_AUTH_STATUS = "adjustment.groups.list.adg.auth.status";

	/**
	 * Auth and reject have no search segment in the value. View adjustments below does have one.
	 */
	public final static String ADJUSTMENT_GROUPS_CONTROL_AUTH_ACTION = "adjustment.groups.control.auth.action";
	public final static String ADJUSTMENT_GROUPS_CONTROL_REJECT_ACTION = "adjustment.groups.control.reject.action";
	/**
	 * The value contains search, unlike the two action keys just above it.
	 */
	public final static String ADJUSTMENT_GROUPS_CONTROL_VIEW_ADJUSTMENTS = "adjustment.groups.search.control.view.adjustments";

	// adjustment group record screen
	public final static String ADJUSTMENT_GROUP_TABLE_NAME = "adjustment.group.table.name";
	public final static String ADJUSTMENT_GROUP_DESCRIPTION = "adjustment.group.description";
	public final static String ADJUSTMENT_GROUP_TYPE = "adjustment.group.type";
	public final static String ADJUSTMENT_GROUP_STRUCTURE = "adjustment.group.structure";
	public final static String ADJUSTMENT_GROUP_ACTIVE = "adjustment.group.active";

	// adjustment group search
	public static final String ADJUSTMENT_GROUP_SEARCH_CONTROL_SEARCH = "adjustment.group.search.control.search";

	// controls on adjustment group crud screen
	public static final String ADJUSTMENT_GROUP_CONTROL_SAVE = "adjustment.group.control.save";
	public static final String ADJUSTMENT_GROUP_CONTROL_RESET = "adjustment.group.control.reset";
	public static final String ADJUSTMENT_GROUP_COLUMN_FILTER = "adjustment.group.column.filter";
	/**
	 * The column keys describe per-column properties of the group's table: name, type, size,
	 * precision, optionality and label.
	 */
	public final static String ADJUSTMENT_GROUP_COLUMN_NAME = "adjustment.group.column.name";
	public final static String ADJUSTMENT_GROUP_COLUMN_TYPE = "adjustment.group.column.type";
	public final static String ADJUSTMENT_GROUP_COLUMN_SIZE = "adjustment.group.column.size";
	public final static String ADJUSTMENT_GROUP_COLUMN_PRECISION = "adjustment.group.column.precision";
	public final static String ADJUSTMENT_GROUP_COLUMN_OPTIONALITY = "adjustment.group.column.optionality";
	public final static String ADJUSTMENT_GROUP_COLUMN_LABEL = "adjustment.group.column.label";

	/**
	 * This is the base authorise-failure key. The two keys that follow extend its value with a
	 * suffix for a more specific cause.
	 */
	public static final String ADJUSTMENT_GROUP_COULD_NOT_AUTHORIZE_MESSAGE = "adjustment.group.could.not.authorize.message";
	public static final String ADJUSTMENT_GROUP_COULD_NOT_AUTHORIZE_MESSAGE_UNAUTH_TYPES = "adjustment.group.could.not.authorize.message.unauth.types";
	public static final String ADJUSTMENT_GROUP_COULD_NOT_AUTHORIZE_MESSAGE_UNAUTH_GROUP_CHANGES = "adjustment.group.could.not.authorize.message.unauth.group.changes";

	/**
	 * These four keys use both the adjustment.group and the adjustment.groups prefixes. Each must
	 * be referenced exactly.
	 */
	public static final String ERROR_ADJUSTMENT_GROUP_TABLE_NOT_EXIST = "error.adjustment.group.table.not.exist";
	public static final String ERROR_ADJUSTMENT_GROUPS_GET = "error.adjustment.groups.get";
	public static final String ERROR_ADJUSTMENT_TYPES_GET = "error.adjustment.types.get";
	public static final String ERROR_ADJUSTMENT_PICK_LISTS_GET = "error.adjustment.pick.lists.get";
	
	
	/**
	 * Unlike the error constants around it, this value has no error prefix. A filter that selects
	 * keys starting with error will not include it.
	 */
	public static final String ERROR_ADJUSTMENT_GROUP_TABLE_HAS_UNSUPPORTED_COLUMNS = "adjustment.group.table.has.unsupported.columns";
	/**
	 * Negative precision and precision larger than size are reported under separate keys, so a
	 * check can raise each condition on its own.
	 */
	public static final String ERROR_ADJUSTMENT_GROUP_TABLE_HAS_COLUMNS_WITH_NEGATIVE_PRECISION = "error.adjustment.group.table.has.columns.with.negative.precision";
	public static final String ERROR_ADJUSTMENT_GROUP_TABLE_HAS_COLUMNS_WITH_PRECISION_GRATER_THAN_SIZE= "error.adjustment.group.table.has.columns.with.precision.grater.than.size";
	/**
	 * Separate key for a group table that has no primary key, apart from the column-shape checks
	 * above.
	 */
	public static final String ERROR_ADJUSTMENT_GROUP_TABLE_NO_PRIMARY_KEY = "error.adjustment.group.table.no.primary.key";

	public static final String ERROR_ADJUSTMENT_GROUP_TABLE_COMPLEX_PRIMARY_KEY = "error.adjustment.group.table.complex.primary.key";
	public static final String ERROR_ADJUSTMENT_GROUP_TABLE_NOT_ALL_TECHNICAL_COLS = "error.adjustment.group.table.not.all.technical.cols";
	public static final String ERROR_ADJUSTMENT_GROUP_TABLE_PRIMARY_KEY_NOT_NUMBER = "error.adjustment.group.table.primary.key.not.number";

	/**
	 * The values of these two constants sit under "adjustment.search." although the names do not
	 * say so.
	 */
	public static final String ADJUSTMENT_LOAD_TYPES = "adjustment.search.load.types";
	public static final String ADJUSTMENT_LOAD_TYPE_ID = "adjustment.search.type.id";
	/**
	 * As with the type-column keys further down, the value spells "cloumn". Any entry resolved
	 * through this constant must use that exact spelling.
	 */
	public static final String ADJUSTMENT_COLUMN_VALUE = "adjustment.cloumn.value";
	public static final String ADJUSTMENT_COLUMN_DEFAULT_VALUE = "adjustment.cloumn.default.value";
	public static final String ADJUSTMENT_NEW_ADJUSTMENT = "adjustment.new.adjustment";
	public static final String ADJUSTMENT_NEW_HEADER = "adjustment.new.header";
	public static final String ADJUSTMENT_EDIT_HEADER = "adjustment.edit.header";
	public static final String ADJUSTMENT_DELETE_HEADER = "adjustment.delete.header";
	public static final String ADJUSTMENT_NEW_LINE = "adjustment.new.line";
	public static final String ADJUSTMENT_EDIT_LINE = "adjustment.edit.line";
	public static final String ADJUSTMENT_VIEW_LINE = "adjustment.view.line";
	public static final String ADJUSTMENT_DELETE_LINE = "adjustment.delete.line";
	public static final String ADJUSTMENT_HEADER_LIST = "adjustment.header.list";
	public static final String ADJUSTMENT_LINE_LIST = "adjustment.line.list";
	public static final String ADJUSTMENT_BATCH_AND_NEW_ADJUSTMENT = "adjustment.new.batch.and.adjustment";
	public static final String ADJUSTMENT_BATCH_UPLOAD_FROM_FILE = "adjustment.batch.upload.from.file";
	public static final String ADJUSTMENT_BATCH_ADD_FROM_FILE = "adjustment.batch.add.from.file";
	public static final String ADJUSTMENT_BATCH_VALIDATE = "adjustment.batch.validate";
	public static final String ADJUSTMENT_BATCH_DELETE = "adjustment.batch.delete";
	public static final String ADJUSTMENT_ERROR_VALUE = "adjustment.error.value";
	public static final String ADJUSTMENT_SEARCH_STATUS = "adjustment.search.status";
	public static final String ADJUSTMENT_MESSAGE_UPLOAD_SUCCEED = "adjustment.message.upload.succeed";
	
	public static final String ADJUSTMENT_CLONE_ADJUSTMENT_CURRENT_BATCH = "adjustment.clone.current.batch";
	public static final String ADJUSTMENT_CLONE_ADJUSTMENT_NEW_BATCH = "adjustment.clone.new.batch";
	
	public static final String ADJUSTMENT_LIST_ADJUSTMENT_ID = "adjustment.list.adjustment.id";
	public static final String ADJUSTMENT_LIST_ADJUSTMENT_CURRENCY = "adjustment.list.adjustment.currency";
	public static final String ADJUSTMENT_LIST_ADJUSTMENT_STATUS = "adjustment.list.adjustment.status";
	public static final String ADJUSTMENT_LIST_ADJUSTMENT_AMOUNT = "adjustment.list.adjustment.amount";
	public static final String ADJUSTMENT_LIST_ADJUSTMENT_INPUT_BY = "adjustment.list.adjustment.input.by";
	
	public static final String ERROR_ADJUSTMENT_SAVE_ADJUSTMENT = "error.adjustment.save.adjustment";
	public static final String ERROR_ADJUSTMENT_SAVE_CONSTRAINT = "error.adjustment.save.constraint";
	public static final String ERROR_ADJUSTMENT_SAVE_CONSTRAINT_UPLOAD_FILE = "error.adjustment.save.constraint.upload.file";
	public static final String ERROR_ADJUSTMENT_BATCH_DELETE = "error.adjustment.batch.delete";
	public static final String ERROR_ADJUSTMENT_HEADER_DELETE = "error.adjustment.header.delete";
	public static final String ERROR_ADJUSTMENT_LINE_DELETE = "error.adjustment.line.delete";
	public static final String ERROR_ADJUSTMENT_HEADER_VIEW = "error.adjustment.header.view";
	public static final String ERROR_ADJUSTMENT_BATCH_VALIDATE = "error.adjustment.batch.validate";
	/**
	 * The constant name and its value are spelled differently. Callers use the name, while
	 * resolution uses the value "error.adjustment.batch.id.invalid.could.not.clone".
	 */
	public static final String ERROR_ADJUSTMENT_BATCH_ID_INVALID_COULD_NOT_COLONE = "error.adjustment.batch.id.invalid.could.not.clone";
	/**
	 * These two upload constants carry "batch" in their values but not in their names. Search for
	 * the value, not the name, when locating the matching text.
	 */
	public static final String ERROR_ADJUSTMENT_UPLOAD_INVALID_FILE = "error.adjustment.batch.invalid.file.format";
	public static final String ERROR_ADJUSTMENT_UPLOAD_MISSING_NAME = "error.adjustment.batch.upload.missing.filename";
	
	public static final String ADJUSTMENT_LIST_ERROR_ROW_ID = "adjustment.list.error.row.id";
	public static final String ADJUSTMENT_LIST_ERROR_COLUMN_NAME = "adjustment.list.error.column.name";
	/**
	 * The value repeats "error" ("error.error.text"), and lookups need that exact form.
	 */
	public static final String ADJUSTMENT_LIST_ERROR_TEXT = "adjustment.list.error.error.text";
	
	/**
	 * These two values use a "header.sdr." prefix rather than "adjustment.". A search by prefix
	 * for adjustment keys will miss them.
	 */
	public static final String ADJUSTMENT_HEADER_BATCH_TITLE = "header.sdr.adjustment.batch";
	public static final String ADJUSTMENT_HEADER_ADJUSTMENT_TITLE = "header.sdr.adjustment.edit.details";
	public static final String ADJUSTMENT_HEADER_COMMENT= "adjustment.header.comment";
	public static final String ADJUSTMENT_HEADER_LINE_COUNT = "adjustment.header.line.count";
	public static final String ADJUSTMENT_HEADER_AMOUNT_COUNT = "adjustment.header.amount.count";
	public static final String ADJUSTMENT_HEADER_ADD_FILE = "adjustment.header.add.file";
	public static final String ADJUSTMENT_BATCH_COMMENT= "adjustment.batch.comment";
	public static final String ADJUSTMENT_BATCH_LINE_COUNT = "adjustment.batch.line.count";
	public static final String ADJUSTMENT_BATCH_LPG_ID = "adjustment.batch.lpg.id";
	
	public static final String ADJUSTMENT_EXISTING_BATCH_ID = "adjustment.existing.batch.id";
	
	
	public static final String ADJUSTMENT_TYPE_GROUP_ID = "adjustment.type.group.id";
	public static final String ADJUSTMENT_TYPE_CODE = "adjustment.type.code";
	public static final String ADJUSTMENT_TYPE_GROUP_DESCRIPTION = "adjustment.type.group.description";
	public static final String ADJUSTMENT_TYPE_DESCRIPTION = "adjustment.type.description";
	public static final String ADJUSTMENT_TYPE_DOC_ATTACHMENT = "adjustment.type.doc.attachment";
	public static final String ADJUSTMENT_TYPE_DOC_ATTACHMENT_GRANULARITY = "adjustment.type.doc.attachment.granularity";
	public static final String ADJUSTMENT_TYPE_DOC_ATTACHMENT_COLUMN = "adjustment.type.doc.attachment.column";
	public static final String ADJUSTMENT_TYPE_AUTO_ESCALATION_PERIOD = "adjustment.type.auto.escalation.period";
	public static final String ADJUSTMENT_TYPE_AUTO_ESCALATION_FLAG = "adjustment.type.auto.escalation.flag";
	public static final String ADJUSTMENT_TYPE_ACTIVE = "adjustment.type.active";
	
	public static final String ADJUSTMENT_TYPE_SEARCH_CONTROL_SEARCH = "adjustment.type.search.control.search";
	public static final String ADJUSTMENT_TYPE_CONTROL_SAVE = "adjustment.type.control.save";
	public static final String ADJUSTMENT_TYPE_CONTROL_WIZARD = "adjustment.type.control.wizard";

	//create adjustment type
	public static final String ADJUSTMENT_TYPE_COLUMN_ORDER = "adjustment.type.cloumn.order";
	/**
	 * The values from here to ADJUSTMENT_TYPE_COLUMN_DEFAULT_VALUE_SYSDATE spell "cloumn", while
	 * the constant names spell "COLUMN". The string is what lookups match on, so renaming a
	 * constant is harmless but retyping a value is not.
	 */
	public static final String ADJUSTMENT_TYPE_COLUMN_NAME = "adjustment.type.cloumn.name";
	public static final String ADJUSTMENT_TYPE_COLUMN_TYPE = "adjustment.type.cloumn.type";
	public static final String ADJUSTMENT_TYPE_COLUMN_SIZE = "adjustment.type.cloumn.size";
	public static final String ADJUSTMENT_TYPE_COLUMN_PRECISION = "adjustment.type.cloumn.precision";
	public static final String ADJUSTMENT_TYPE_COLUMN_OPTIONALITY = "adjustment.type.cloumn.optionality";
	public static final String ADJUSTMENT_TYPE_COLUMN_LABEL = "adjustment.type.cloumn.label";
	public static final String ADJUSTMENT_TYPE_COLUMN_FORMAT = "adjustment.type.cloumn.format";
	public static final String ADJUSTMENT_TYPE_COLUMN_DEFAULT = "adjustment.type.cloumn.default";
	public static final String ADJUSTMENT_TYPE_COLUMN_HELP_TEXT = "adjustment.type.cloumn.help.text";
	public static final String ADJUSTMENT_TYPE_COLUMN_PICK_LIST = "adjustment.type.cloumn.pick.list";
	public static final String ADJUSTMENT_TYPE_COLUMN_MASK = "adjustment.type.cloumn.mask";
	public static final String ADJUSTMENT_TYPE_COLUMN_ADJUSTMENT_AMOUNT = "adjustment.type.cloumn.adjustment.amount";
	public static final String ADJUSTMENT_TYPE_COLUMN_ADJUSTMENT_CURRENCY = "adjustment.type.cloumn.adjustment.currency";
	public static final String ADJUSTMENT_TYPE_COLUMN_VALUE_LIST = "adjustment.type.cloumn.value.list";
	public static final String ADJUSTMENT_TYPE_COLUMN_CONSTANT = "adjustment.type.cloumn.constant";
	public static final String ADJUSTMENT_TYPE_COLUMN_FREE_INPUT = "adjustment.type.cloumn.free.input";
	public static final String ADJUSTMENT_TYPE_COLUMN_VALUE_DEFINITION_TYPE = "adjustment.type.cloumn.value.definition.type";
	
	public static final String ADJUSTMENT_TYPE_COLUMN_VALUE_FREE_FORMAT = "adjustment.type.cloumn.value.free.format";
	public static final String ADJUSTMENT_TYPE_COLUMN_VALUE_UPPERCASE = "adjustment.type.cloumn.value.uppercase";
	public static final String ADJUSTMENT_TYPE_COLUMN_VALUE_LOWERCASE = "adjustment.type.cloumn.value.lowercase";
	
	public static final String ADJUSTMENT_TYPE_COLUMN_DEFAULT_VALUE_SYSDATE = "adjustment.type.cloumn.default.value.sysdate";	
	
	public static final String ADJUSTMENT_TYPE_CONTROL_GENERATE_XLS = "adjustment.type.control.generate.xls";
	public static final String ADJUSTMENT_TYPE_CONTROL_EDIT = "adjustment.type.control.edit";
	public static final String ADJUSTMENT_TYPE_HINT_MESSAGE = "adjustment.type.hint.message"; 
	public static final String ADJUSTMENT_TYPE_CONTROL_CLONE = "adjustment.type.control.clone"; 

//edit adjustment types
	public static final String ADJUSTMENT_TYPES_SEARCH_CONTROL_SEARCH = "adjustment.types.search.control.search";
	public static final String ADJUSTMENT_TYPES_SEARCH_GROUP_NAME = "adjustment.types.search.group.name";
	public static final String ADJUSTMENT_TYPES_SEARCH_TYPE_NAME = "adjustment.types.search.type.name";
	public static final String ADJUSTMENT_TYPES_SEARCH_TYPE_CODE = "adjustment.types.search.type.code";
	public static final String ADJUSTMENT_TYPES_SEARCH_ACCESSGROUP_ID = "adjustment.types.search.accessgroup.id";
	
	public static final String ADJUSTMENT_TYPES_LIST_ADT_TYPE_DESC = "adjustment.types.list.adt.type.desc";
	public static final String ADJUSTMENT_TYPES_LIST_ADT_TYPE_ID = "adjustment.types.list.adt.type.id";
	public static final String ADJUSTMENT_TYPES_LIST_ADT_TYPE = "adjustment.types.list.adt.type";
	public static final String ADJUSTMENT_TYPES_LIST_ADT_TYPE_CODE = "adjustment.types.list.adt.type.code";
	public static final String ADJUSTMENT_TYPES_LIST_ADG_GROUP_DESC = "adjustment.types.list.adg.group.desc";
	public static final String ADJUSTMENT_TYPES_LIST_ADT_GROUP_ID = "adjustment.types.list.adt.group.id";
	public static final String ADJUSTMENT_TYPES_LIST_ADT_GROUP = "adjustment.types.list.adt.group";
	public static final String ADJUSTMENT_TYPES_LIST_ADT_EXT_TYPE_CODE = "adjustment.types.list.adt.ext.type.code";
	public static final String ADJUSTMENT_TYPES_LIST_ADT_INT_TYPE_CODE = "adjustment.types.list.adt.int.type.code";
	public static final String ADJUSTMENT_TYPES_LIST_ADT_VALID_FROM = "adjustment.types.list.adt.valid.from";
	public static final String ADJUSTMENT_TYPES_LIST_ADT_VALID_TO = "adjustment.types.list.adt.valid.to";
	public static final String ADJUSTMENT_TYPES_LIST_ADT_HEADER_LINE_FLAG = "adjustment.types.list.adt.header.line.flag";
	public static final String ADJUSTMENT_TYPES_LIST_ADT_DOC_ATTACH_FLAG = "adjustment.types.list.adt.doc.attach.flag";
	
	public static final String ADJUSTMENT_TYPES_LIST_ADT_AUTO_ESCAL_PERIOD = "adjustment.types.list.adt.auto.escal.period";
	public static final String ADJUSTMENT_TYPES_LIST_ADT_AUTO_ESCAL_FLAG = "adjustment.types.list.adt.auto.escal.flag";
	public static final String ADJUSTMENT_TYPES_LIST_ADT_AMOUNT_LIMIT_FIELD = "adjustment.types.list.adt.amount.limit.field";
	public static final String ADJUSTMENT_TYPES_LIST_ADT_ACTIVE = "adjustment.types.list.adt.active";
	public static final String ADJUSTMENT_TYPES_LIST_ADT_INPUT_BY = "adjustment.types.list.adt.input.by";
	public static final String ADJUSTMENT_TYPES_LIST_ADT_INPUT_TIME = "adjustment.types.list.adt.input.time";
	public static final String ADJUSTMENT_TYPES_LIST_ADT_DELETE_TIME = "adjustment.types.list.adt.delete.time";
	public static final String ADJUSTMENT_TYPES_LIST_ADT_AUTH_BY = "adjustment.types.list.adt.auth.by";
	public static final String ADJUSTMENT_TYPES_LIST_ADT_AUTH_STATUS = "adjustment.types.list.adt.auth.status";
	public static final String ADJUSTMENT_TYPES_LIST_ADT_AUTH_TIME = "adjustment.types.list.adt.auth.time";
	public static final String ADJUSTMENT_TYPES_LIST_LPG_ID = "adjustment.types.list.lpg.id";
	public static final String ADJUSTMENT_TYPES_LIST_ADT_AA_GROUP_ID = "adjustment.types.list.adt.aa.group.id";
	
	/**
	 * The values for delete, add, edit and view-adjustments include ".search."; the auth, reject
	 * and view-details values below do not. Each value must be matched exactly as written.
	 */
	public static final String ADJUSTMENT_TYPES_CONTROL_DELETE = "adjustment.types.search.control.delete";	
	public static final String ADJUSTMENT_TYPES_CONTROL_ADD = "adjustment.types.search.control.add";
	public static final String ADJUSTMENT_TYPES_CONTROL_EDIT = "adjustment.types.search.control.edit";
	public static final String ADJUSTMENT_TYPES_CONTROL_AUTH_ACTION = "adjustment.types.control.auth.action";
	public static final String ADJUSTMENT_TYPES_CONTROL_REJECT_ACTION = "adjustment.types.control.reject.action";
	public static final String ADJUSTMENT_TYPES_CONTROL_VIEW_ADJUSTMENTS  = "adjustment.types.search.control.view.adjustments";
	public static final String ADJUSTMENT_TYPES_CONTROL_VIEW_DETAILS = "adjustment.types.control.view.details";
	public static final String ADJUSTMENT_TYPE_COULD_NOT_AUTHORIZE_MESSAGE = "adjustment.type.could.not.authorize.message";
	public static final String ADJUSTMENT_TYPE_COULD_NOT_AUTHORIZE_MESSAGE_INACTIVE_GROUP_GROUP = "adjustment.type.could.not.authorize.message.inactive.group.group";
	public static final String ADJUSTMENT_TYPE_COULD_NOT_AUTHORIZE_MESSAGE_INACTIVE_GROUP_TYPE = "adjustment.type.could.not.authorize.message.inactive.group.type";

//adjustment pick list
	public static final String ADJUSTMENT_PICK_LIST_TABLE_NAME = "adjustment.pick.list.table.name";
	public static final String ADJUSTMENT_PICK_LIST_COLUMN_NAME = "adjustment.pick.list.column.name";
	public static final String ADJUSTMENT_PICK_LIST_COLUMN_DESCRIPTION = "adjustment.pick.list.column.description";
	public static final String ADJUSTMENT_PICK_LIST_NAME = "adjustment.pick.list.name";
	public static final String ADJUSTMENT_PICK_LIST_DESCRIPTION = "adjustment.pick.list.description";
	
	public static final String ADJUSTMENT_PICK_LIST_SEARCH_CONTROL_SEARCH = "adjustment.pick.list.search.control.search";
	/**
	 * The value has a capital L in "List". String keys match case-sensitively, so it will not find
	 * an entry written as "adjustment.pick.list.control.save".
	 */
	public static final String ADJUSTMENT_PICK_LIST_CONTROL_SAVE = "adjustment.pick.List.control.save";
	
	public static final String ADJUSTMENT_PICK_LISTS_SEARCH_CONTROL_SEARCH = "adjustment.pick.lists.search.control.search";
	public static final String ADJUSTMENT_PICK_LISTS_SEARCH_CONTROL_DELETE = "adjustment.pick.lists.search.control.delete";
	public static final String ADJUSTMENT_PICK_LISTS_SEARCH_CONTROL_EDIT = "adjustment.pick.lists.search.control.edit";
	public static final String ADJUSTMENT_PICK_LISTS_SEARCH_CONTROL_ADD = "adjustment.pick.lists.search.control.add";
	
	public static final String ADJUSTMENT_PICK_LISTS_SEARCH_PICK_LIST_ID = "adjustment.pick.lists.search.pick.list.id";
	public static final String ADJUSTMENT_PICK_LISTS_SEARCH_TABLE_NAME = "adjustment.pick.lists.search.table.name";
	public static final String ADJUSTMENT_PICK_LISTS_SEARCH_COLUMN_NAME = "adjustment.pick.lists.search.column.name";
	public static final String ADJUSTMENT_PICK_LISTS_SEARCH_COLUMN_DESC = "adjustment.pick.lists.search.column.desc";
	public static final String ADJUSTMENT_PICK_LISTS_SEARCH_PICK_LIST_DESC	= "adjustment.pick.lists.search.pick.list.desc";
	
	public static final String ADJUSTMENT_PICK_LISTS_LIST_APL_PICK_LIST_ID = "adjustment.pick.lists.list.apl.pick.list.id";
	public static final String ADJUSTMENT_PICK_LISTS_LIST_APL_TABLE_NAME = "adjustment.pick.lists.list.apl.table.name";
	/**
	 * The value ends in "colum.name", unlike the sibling keys around it. Only that exact string
	 * will match.
	 */
	public static final String ADJUSTMENT_PICK_LISTS_LIST_APL_COLUMN_NAME = "adjustment.pick.lists.list.apl.colum.name";
	public static final String ADJUSTMENT_PICK_LISTS_LIST_APL_COLUMN_DESC = "adjustment.pick.lists.list.apl.column.desc";
	public static final String ADJUSTMENT_PICK_LISTS_LIST_APL_PICK_LIST_DESC = "adjustment.pick.lists.list.apl.pick.list.desc";
	
//adjustment search
	public static final String ADJUSTMENTS_SEARCH_ADJUSTMENT_GROUP = "adjustments.search.adjustment.group";
	public static final String ADJUSTMENTS_SEARCH_ADJUSTMENT_TYPE = "adjustments.search.adjustment.type";
	public static final String ADJUSTMENTS_SEARCH_ADJUSTMENT_TARGET_TABLE = "adjustments.search.adjustment.target.table";
	public static final String ADJUSTMENTS_SEARCH_ADJUSTMENT_CURRENCY = "adjustments.search.adjustment.currency";
	public static final String ADJUSTMENTS_SEARCH_ADJUSTMENT_WORKFLOW_STATUS = "adjustments.search.adjustment.workflow.status";
	public static final String ADJUSTMENTS_SEARCH_ADJUSTMENT_INPUT_BY = "adjustments.search.adjustment.input.by";
	public static final String ADJUSTMENTS_SEARCH_ADJUSTMENT_AMOUNT_FROM = "adjustments.search.adjustment.amount.from";
	public static final String ADJUSTMENTS_SEARCH_ADJUSTMENT_AMOUNT_TO = "adjustments.search.adjustment.amount.to";
	public static final String ADJUSTMENTS_SEARCH_ADJUSTMENT_INPUT_TIME_FROM = "adjustments.search.adjustment.input.time.from";
	public static final String ADJUSTMENTS_SEARCH_ADJUSTMENT_INPUT_TIME_TO = "adjustments.search.adjustment.input.time.to";
	/**
	 * ADJUSTMENTS_LIST_ADJUSTMENT_GROUP holds the same string as
	 * ADJUSTMENTS_SEARCH_ADJUSTMENT_GROUP, so the list and search labels always resolve to one
	 * entry. Changing either value splits them, and the new value then needs its own entry
	 * wherever these keys are resolved.
	 */
	public static final String ADJUSTMENTS_LIST_ADJUSTMENT_GROUP = "adjustments.search.adjustment.group";
	/**
	 * ADJUSTMENTS_LIST_ADJUSTMENT_TYPE shares its string with ADJUSTMENTS_SEARCH_ADJUSTMENT_TYPE
	 * in the same way. Editing one value changes only the lookups made through that constant.
	 */
	public static final String ADJUSTMENTS_LIST_ADJUSTMENT_TYPE = "adjustments.search.adjustment.type";
	public static final String ADJUSTMENTS_LIST_ADJUSTMENT_TARGET_TABLE = "adjustments.list.adjustment.target.table";
	public static final String ADJUSTMENTS_LIST_ADJUSTMENT_CURRENCY = "adjustments.list.adjustment.currency";
	public static final String ADJUSTMENTS_LIST_ADJUSTMENT_WORKFLOW_STATUS = "adjustments.list.adjustment.workflow.status";
	public static final String ADJUSTMENTS_LIST_ADJUSTMENT_AMOUNT = "adjustments.list.adjustment.amount";
	public static final String ADJUSTMENTS_LIST_ADJUSTMENT_INPUT_BY = "adjustments.list.adjustment.input.by";
	public static final String ADJUSTMENTS_LIST_ADJUSTMENT_INPUT_TIME = "adjustments.list.adjustment.input.time";
	public static final String ADJUSTMENTS_LIST_ADJUSTMENT_AUTH_BY = "adjustments.list.adjustment.auth.by";
	
	public static final String ADJUSTMENTS_SEARCH_CONTROL_SEARCH = "adjustments.search.control.search";
	public static final String ADJUSTMENTS_SEARCH_CONTROL_ADD = "adjustments.search.control.add";
	public static final String ADJUSTMENTS_SEARCH_CONTROL_AUTHORIZE_REJECT = "adjustments.search.control.authorize.reject";
	public static final String ADJUSTMENTS_SEARCH_CONTROL_VIEW_DETAILS = "adjustments.search.control.view.details";
	
	//adjustment summary
	public static final String ADJUSTMENT_SUMMARY_SEARCH_GROUP = "adjustment.summary.search.group";
	public static final String ADJUSTMENT_SUMMARY_SEARCH_TYPE = "adjustment.summary.search.type";

	public static final String ADJUSTMENT_SUMMARY_SEARCH_STATUS = "adjustment.summary.search.status";
	public static final String ADJUSTMENT_SUMMARY_LIST_GROUP_DESC = "adjustment.summary.list.group.desc";
	public static final String ADJUSTMENT_SUMMARY_LIST_TYPE_DESC = "adjustment.summary.list.type.desc";
	public static final String ADJUSTMENT_SUMMARY_LIST_TYPE_CODE = "adjustment.summary.list.type.code";
	public static final String ADJUSTMENT_SUMMARY_LIST_STATUS = "adjustment.summary.list.status";
	public static final String ADJUSTMENT_SUMMARY_LIST_COUNT = "adjustment.summary.list.count";

	public static final String ADJUSTMENT_ACCESSGROUPS_SEARCH_ACCESSGROUP_NAME = "adjustment.accessgroups.search.accessgroup.name";
	public static final String ADJUSTMENT_ACCESSGROUPS_SEARCH_ACCESSGROUP_ID = "adjustment.accessgroups.search.accessgroup.id";
	public static final String ADJUSTMENT_ACCESSGROUPS_LIST_ACCESSGROUP_ID = "adjustment.accessgroups.list.accessgroup.id";
	public static final String ADJUSTMENT_ACCESSGROUPS_LIST_ACCESSGROUP_NAME = "adjustment.accessgroups.list.accessgroup.name";
	public static final String ADJUSTMENT_ACCESSGROUPS_LIST_INPUT_BY = "adjustment.accessgroups.list.input.by";
	public static final String ADJUSTMENT_ACCESSGROUPS_LIST_AUTH_BY = "adjustment.accessgroups.list.auth.by";
	public static final String ADJUSTMENT_ACCESSGROUPS_LIST_MAX_ADJ_AMOUNT_AUTHORISE = "adjustment.accessgroups.list.max.adj.amount.authorise";
	public static final String ADJUSTMENT_ACCESSGROUPS_LIST_SELF_AUTHORISE = "adjustment.accessgroups.list.self.authorise";
	public static final String ADJUSTMENT_ACCESSGROUPS_LIST_ADJ_TYPES_COUNT = "adjustment.accessgroups.list.adj.types.count";

	/**
	 * The key strings for these six controls include a ".search." segment that the constant names
	 * leave out, e.g. "adjustment.accessgroups.search.control.add". Any text entry for them must
	 * use the full value, not one built from the constant name.
	 */
	public static final String ADJUSTMENT_ACCESSGROUPS_CONTROL_DELETE = "adjustment.accessgroups.search.control.delete";
	public static final String ADJUSTMENT_ACCESSGROUPS_CONTROL_ADD = "adjustment.accessgroups.search.control.add";
	public static final String ADJUSTMENT_ACCESSGROUPS_CONTROL_EDIT = "adjustment.accessgroups.search.control.edit";
	public static final String ADJUSTMENT_ACCESSGROUPS_CONTROL_VIEW_TYPES = "adjustment.accessgroups.search.control.view.types";
	public static final String ADJUSTMENT_ACCESSGROUPS_CONTROL_VIEW_ADJUSTMENTS = "adjustment.accessgroups.search.control.view.adjustments";
	public static final String ADJUSTMENT_ACCESSGROUPS_CONTROL_AUTHORIZE_REJECT = "adjustment.accessgroups.search.control.authorize.reject";

	/**
	 * These singular "accessgroup" keys differ from the plural "accessgroups" keys above only by
	 * one letter. For example, "adjustment.accessgroup.list.accessgroup.id" and
	 * "adjustment.accessgroups.list.accessgroup.id" are separate keys and need separate text.
	 */
	public static final String ADJUSTMENT_ACCESSGROUP_LIST_ACCESSGROUP_ID = "adjustment.accessgroup.list.accessgroup.id";
	public static final String ADJUSTMENT_ACCESSGROUP_LIST_ACCESSGROUP_NAME = "adjustment.accessgroup.list.accessgroup.name";
	public static final String ADJUSTMENT_ACCESSGROUP_LIST_ACTIVE = "adjustment.accessgroup.list.active";

	public static final String ADJUSTMENT_ACCESSGROUP_CONTROL_SAVE = "adjustment.accessgroup.control.save";
	public static final String ADJUSTMENT_ACCESSGROUP_CONTROL_VIEW_USER = "adjustment.accessgroup.control.view.user";

	/**
	 * Field-level keys for one access group have no "list", "search" or "edit" segment. The
	 * exceptions are the three "edit" keys that end the block.
	 */
	public static final String ADJUSTMENT_ACCESSGROUP_ID = "adjustment.accessgroup.id";
	public static final String ADJUSTMENT_ACCESSGROUP_NAME = "adjustment.accessgroup.name";
	public static final String ADJUSTMENT_ACCESSGROUP_MAX_ADJ_AMOUNT_AUTHORISE = "adjustment.accessgroup.max.adj.amount.authorise";
	public static final String ADJUSTMENT_ACCESSGROUP_SELF_AUTHORISE = "adjustment.accessgroup.self.authorise";
	public static final String ADJUSTMENT_ACCESSGROUP_MAX_AUTH_VALID_FROM = "adjustment.accessgroup.max.auth.valid.from";
	public static final String ADJUSTMENT_ACCESSGROUP_MAX_AUTH_VALID_TO = "adjustment.accessgroup.max.auth.valid.to";
	public static final String ADJUSTMENT_ACCESSGROUP_EDIT_TYPES_WITHIN_GROUP = "adjustment.accessgroup.edit.types.within.group";
	public static final String ADJUSTMENT_ACCESSGROUP_EDIT_TYPES_WITHOUT_GROUP = "adjustment.accessgroup.edit.types.without.group";
	public static final String ADJUSTMENT_ACCESSGROUP_EDIT_USER_NAME = "adjustment.accessgroup.edit.user.name";

	/**
	 * Error keys take an "error." prefix in front of the screen path they belong to, e.g.
	 * "error.adjustment.accessgroups.delete" pairs with the delete control above.
	 */
	public static final String ERROR_ADJUSTMENT_ACCESSGROUPS_DELETE = "error.adjustment.accessgroups.delete";
	public static final String ERROR_ADJUSTMENT_ACCESSGROUPS_GET = "error.adjustment.accessgroups.get";

	public static final String ADJUSTMENT_BATCHES_CONTROL_SEARCH = "adjustment.batches.control.search";
	public static final String ADJUSTMENT_BATCHES_CONTROL_DELETE = "adjustment.batches.control.delete";
	public static final String ADJUSTMENT_BATCHES_CONTROL_EDIT = "adjustment.batches.control.edit";
	public static final String ADJUSTMENT_BATCHES_CONTROL_ADD = "adjustment.batches.control.add";
	public static final String ADJUSTMENT_BATCHES_CONTROL_AUTH_ACTION = "adjustment.batches.control.auth.action";
	public static final String ADJUSTMENT_BATCHES_CONTROL_REJECT_ACTION = "adjustment.batches.control.reject.action";
	public static final String ADJUSTMENT_BATCHES_CONTROL_VALIDATE = "adjustment.batches.control.validate";
	public static final String ADJUSTMENT_BATCHES_CONTROL_EXECUTE = "adjustment.batches.control.execute";

	/**
	 * The search keys and the list keys below share field names, with only "search" or "list"
	 * differing. A field shown in both places needs an entry under each key.
	 */
	public static final String ADJUSTMENT_BATCHES_SEARCH_BATCH_ID = "adjustment.batches.search.batch.id";
	public static final String ADJUSTMENT_BATCHES_SEARCH_GROUP_ID = "adjustment.batches.search.group.id";
	public static final String ADJUSTMENT_BATCHES_SEARCH_TYPE_ID = "adjustment.batches.search.type.id";
	public static final String ADJUSTMENT_BATCHES_SEARCH_BATCH_STATUS = "adjustment.batches.search.batch.status";
	public static final String ADJUSTMENT_BATCHES_SEARCH_COMMENTS = "adjustment.batches.search.comments";
	public static final String ADJUSTMENT_BATCHES_SEARCH_LPG_ID = "adjustment.batches.search.lpg.id";

	public static final String ADJUSTMENT_BATCHES_LIST_BATCH_ID = "adjustment.batches.list.batch.id";
	public static final String ADJUSTMENT_BATCHES_LIST_GROUP_ID = "adjustment.batches.list.group.id";
	public static final String ADJUSTMENT_BATCHES_LIST_TYPE_ID = "adjustment.batches.list.type.id";
	public static final String ADJUSTMENT_BATCHES_LIST_BATCH_STATUS = "adjustment.batches.list.batch.status";
	public static final String ADJUSTMENT_BATCHES_LIST_COMMENTS = "adjustment.batches.list.comments";
	public static final String ADJUSTMENT_BATCHES_LIST_LPG_ID = "adjustment.batches.list.lpg.id";
	public static final String ADJUSTMENT_BATCHES_LIST_RUN_METHOD = "adjustment.batches.list.run.method";
	public static final String ADJUSTMENT_BATCHES_LIST_BATCH_COUNT = "adjustment.batches.list.batch.count";
	public static final String ADJUSTMENT_BATCHES_LIST_TARGET_TABLE = "adjustment.batches.list.target.table";
	public static final String ADJUSTMENT_BATCHES_LIST_STATUS_CHANGE_TIME = "adjustment.batches.list.status.change.time";

	public static final String ERROR_ADJUSTMENT_BATCHES_DELETE = "error.adjustment.batches.delete";
	public static final String ERROR_ADJUSTMENT_BATCHES_GET = "error.adjustment.batches.get";
	public static final String ERROR_ADJUSTMENT_BATCHES_VALIDATE = "error.adjustment.batches.validate";
	public static final String ERROR_ADJUSTMENT_BATCHES_EXECUTE = "error.adjustment.batches.execute";
	/**
	 * Each "not.allowed" key pairs with a batch control above: delete, authorise, reject, validate
	 * and execute. The authorise one is spelt "authorise" here, while the control value says
	 * "auth.action".
	 */
	public static final String ERROR_ADJUSTMENT_BATCHES_DELETE_NOT_ALLOWED = "error.adjustment.batches.delete.not.allowed";
	public static final String ERROR_ADJUSTMENT_BATCHES_AUTHORISE_NOT_ALLOWED = "error.adjustment.batches.authorise.not.allowed";
	public static final String ERROR_ADJUSTMENT_BATCHES_REJECT_NOT_ALLOWED = "error.adjustment.batches.reject.not.allowed";
	public static final String ERROR_ADJUSTMENT_BATCHES_VALIDATE_NOT_ALLOWED = "error.adjustment.batches.validate.not.allowed";
	public static final String ERROR_ADJUSTMENT_BATCHES_EXECUTE_NOT_ALLOWED = "error.adjustment.batches.execute.not.allowed";
	public static final String ERROR_ADJUSTMENT_BATCHES_EXECUTE_NO_BS_RECORD = "error.adjustment.batches.execute.no.bs.record";

	/**
	 * The value has no ".search." segment ("adjustment.browser.adjustment.group.id"), unlike the
	 * other browser search keys. It also differs from the list and batch group keys.
	 */
	public static final String ADJUSTMENT_BROWSER_SEARCH_ADJUSTMENT_GROUP_ID = "adjustment.browser.adjustment.group.id";

	public static final String ADJUSTMENT_BROWSER_SEARCH_CONTROL_LOAD_FILTER = "adjustment.browser.search.control.load.filter";

	/**
	 * Ten numbered column keys, col1 to col10. A search form offering more columns would need
	 * further keys in the same pattern.
	 */
	public static final String ADJUSTMENT_BROWSER_SEARCH_COL1 = "adjustment.browser.search.col1";
	public static final String ADJUSTMENT_BROWSER_SEARCH_COL2 = "adjustment.browser.search.col2";
	public static final String ADJUSTMENT_BROWSER_SEARCH_COL3 = "adjustment.browser.search.col3";
	public static final String ADJUSTMENT_BROWSER_SEARCH_COL4 = "adjustment.browser.search.col4";
	public static final String ADJUSTMENT_BROWSER_SEARCH_COL5 = "adjustment.browser.search.col5";
	public static final String ADJUSTMENT_BROWSER_SEARCH_COL6 = "adjustment.browser.search.col6";
	public static final String ADJUSTMENT_BROWSER_SEARCH_COL7 = "adjustment.browser.search.col7";
	public static final String ADJUSTMENT_BROWSER_SEARCH_COL8 = "adjustment.browser.search.col8";
	public static final String ADJUSTMENT_BROWSER_SEARCH_COL9 = "adjustment.browser.search.col9";
	public static final String ADJUSTMENT_BROWSER_SEARCH_COL10 = "adjustment.browser.search.col10";

	public static final String ADJUSTMENT_BROWSER_SEARCH_RECORD_SOURCE = "adjustment.browser.search.record.source";

	public static final String ADJUSTMENT_BROWSER_SEARCH_CONTROL_SEARCH = "adjustment.browser.search.control.search";

	public static final String ADJUSTMENT_BROWSER_CONTROL_VIEW = "adjustment.browser.control.view";

	/**
	 * The mixed-case "All" occurs only in the Java name. The value is all lower case
	 * ("adjustment.browser.all.group.columns"), so renaming the constant does not touch the lookup
	 * key.
	 */
	public static final String ADJUSTMENT_BROWSER_All_GROUP_COLUMNS = "adjustment.browser.all.group.columns";

	public static final String ERROR_ADJUSTMENT_BROWSER_NO_FILTER_SPECIFIED = "error.adjustment.browser.no.filter.specified";
	/**
	 * These two archive table keys sit among the error keys but have no "error." prefix. Any code
	 * or text file that groups messages by that prefix will not find them there.
	 */
	public static final String ADJUSTMENT_ARCHIVE_TABLE_NOT_SPECIFIED = "adjustment.archive.table.not.specified";
	public static final String ADJUSTMENT_ARCHIVE_TABLE_DOES_NOT_EXIST = "adjustment.archive.table.does.not.exist";

	/**
	 * The constant name begins ADJUSTMENTS (plural), but the value begins "adjustment.browser",
	 * the same prefix as the neighbouring browser record keys.
	 */
	public static final String ADJUSTMENTS_BROWSER_RECORD_ADJUSTMENT_TYPE = "adjustment.browser.record.adjustment.type";

	public static final String ADJUSTMENT_BROWSER_RECORD_BATCH_ID = "adjustment.browser.record.batch.id";
	public static final String ADJUSTMENT_BROWSER_RECORD_CONTROL_NARROW_DOWN = "adjustment.browser.record.control.narrow.down";
	public static final String ADJUSTMENT_BROWSER_RECORD_CONTROL_ALL_COLUMNS = "adjustment.browser.record.control.all.columns";
	public static final String ADJUSTMENT_BROWSER_RECORD_CONTROL_COLUMNS_BY_TYPE = "adjustment.browser.record.control.columns.by.type";
	public static final String ADJUSTMENT_BROWSER_RECORD_CONTROL_CLONE_AS_ADJUSTMENT = "adjustment.browser.record.control.clone.as.adjustment";
	public static final String ADJUSTMENT_BROWSER_RECORD_CONTROL_CLONE_TO_EXISTING_BATCH = "adjustment.browser.record.control.clone.to.existing.batch";

	/**
	 * Licence header keys have no "list" segment, unlike the per-module row keys further down.
	 */
	public static final String LICENSED_MODULES_LICENCE_TEXT = "licensed.modules.licence.text";
	public static final String LICENSED_MODULES_CONTRACT_NAME = "licensed.modules.contract.name";
	public static final String LICENSED_MODULES_PRODUCT_SYSTEM = "licensed.modules.product.system";
	public static final String LICENSED_MODULES_LICENSEE = "licensed.modules.licensee";
	public static final String LICENSED_MODULES_LICENSOR = "licensed.modules.licensor";
	public static final String LICENSED_MODULES_LICENCE_GENERATION_DATE = "licensed.modules.licence.generation.date";
	public static final String LICENSED_MODULES_DESCRIPTION = "licensed.modules.description";

	/**
	 * The value swaps the order of the name's words: it reads
	 * "licensed.modules.volume.history.control.submit". It keeps the "licensed.modules" prefix
	 * rather than starting with "volume.history" like the other volume history keys below.
	 */
	public static final String LICENSED_MODULES_CONTROL_VOLUME_HISTORY = "licensed.modules.volume.history.control.submit";

	public static final String LICENSED_MODULES_LIST_MODULE_NAME = "licensed.modules.list.module.name";
	public static final String LICENSED_MODULES_LIST_MODULE_CATEGORY = "licensed.modules.list.module.category";
	public static final String LICENSED_MODULES_LIST_ACTIVE = "licensed.modules.list.active";
	public static final String LICENSED_MODULES_LIST_STATUS = "licensed.modules.list.status";
	public static final String LICENSED_MODULES_LIST_CLAUSE = "licensed.modules.list.clause";
	public static final String LICENSED_MODULES_LIST_DATE_OF_CHECKING = "licensed.modules.list.date.of.checking";
	public static final String LICENSED_MODULES_LIST_LICENSED_NUMBER_OF_EVENTS = "licensed.modules.list.licensed.number.of.events";
	public static final String LICENSED_MODULES_LIST_COUNTED_NUMBER_OF_EVENTS = "licensed.modules.list.counted.number.of.events";
	public static final String LICENSED_MODULES_LIST_LTD_NUMBER_OF_EVENTS = "licensed.modules.list.ltd.number.of.events";

	/**
	 * Three colour keys exist for licensed module rows: warning, info and error. The volume
	 * history list below has only error and info.
	 */
	public static final String LICENSED_MODULES_LIST_COLOR_WARNING = "licensed.modules.list.color.warning";
	public static final String LICENSED_MODULES_LIST_COLOR_INFO = "licensed.modules.list.color.info";
	public static final String LICENSED_MODULES_LIST_COLOR_ERROR = "licensed.modules.list.color.error";

	public static final String VOLUME_HISTORY_LIST_COLOR_ERROR = "volume.history.list.color.error";
	public static final String VOLUME_HISTORY_LIST_COLOR_INFO = "volume.history.list.color.info";

	/**
	 * Licence check outcomes use a "message." prefix rather than "error.", including broken or
	 * corrupted states.
	 */
	public static final String MESSAGE_LICENSED_MODULES_DATA_ARE_CORRUPTED = "message.licensed.modules.data.are.corrupted";
	public static final String MESSAGE_LICENSED_MODULES_PROCESSED_COUNT_IS_OVER_DAILY_LIMIT = "message.licensed.modules.processed.count.is.over.daily.limit";
	public static final String MESSAGE_LICENSED_MODULES_NOT_LICENSED = "message.licensed.modules.not.licensed";
	public static final String MESSAGE_LICENSED_MODULES_LICENSED = "message.licensed.modules.licensed";
	public static final String MESSAGE_LICENSED_MODULES_PROCESSING_DATE_IS_OUT_OF_LICENSE_PERIOD = "message.licensed.modules.processing.date.is.out.of.license.period";
	public static final String MESSAGE_LICENSED_MODULES_NOT_PROCESSED = "message.licensed.modules.not.processed";
	public static final String MESSAGE_LICENSED_MODULES_LICENCE_CONDITIONS_FULFILLED = "message.licensed.modules.licence.conditions.fulfilled";
	public static final String MESSAGE_LICENSED_MODULES_LICENCE_CONDITIONS_BROKEN = "message.licensed.modules.licence.conditions.broken";
	public static final String MESSAGE_LICENSED_MODULES_NO_LICENCE_LOADED = "message.licensed.modules.no.licence.loaded";
	public static final String MESSAGE_LICENSED_MODULES_CONDITION_ACCEPTABLE = "message.licensed.modules.condition.acceptable";
	public static final String MESSAGE_LICENSED_MODULES_CONDITION_BROKEN = "message.licensed.modules.condition.broken";

	public static final String VOLUME_HISTORY_SEARCH_MODULE_NAME = "volume.history.search.module.name";
	public static final String VOLUME_HISTORY_SEARCH_MODULE_CATEGORY = "volume.history.search.module.category";
	public static final String VOLUME_HISTORY_SEARCH_FROM_DATE = "volume.history.search.from.date";
	public static final String VOLUME_HISTORY_SEARCH_TO_DATE = "volume.history.search.to.date";
	/**
	 * Like the party account search button, this constant's value ends in "control.submit" rather
	 * than "control.search". Text entries must be keyed on the value.
	 */
	public static final String VOLUME_HISTORY_SEARCH_CONTROL_SEARCH = "volume.history.search.control.submit";

	public static final String VOLUME_HISTORY_LIST_MODULE_NAME = "volume.history.list.module.name";
	public static final String VOLUME_HISTORY_LIST_MODULE_CATEGORY = "volume.history.list.module.category";
	public static final String VOLUME_HISTORY_LIST_STATUS = "volume.history.list.status";
	public static final String VOLUME_HISTORY_LIST_DATE_OF_CHECKING = "volume.history.list.date.of.checking";
	public static final String VOLUME_HISTORY_LIST_LICENSED_NUMBER_OF_EVENTS = "volume.history.list.licensed.number.of.events";
	public static final String VOLUME_HISTORY_LIST_COUNTED_NUMBER_OF_EVENTS = "volume.history.list.counted.number.of.events";
	public static final String VOLUME_HISTORY_LIST_LTD_NUMBER_OF_EVENTS = "volume.history.list.ltd.number.of.events";

	public static final String ADDRESS_EDIT_ADDRESS_TYPE_ID = "address.edit.address.type.id";
	public static final String ADDRESS_EDIT_ADDRESS_CLICODE = "address.edit.address.clicode";

	public static final String ADDRESS_EDIT_ADDRESS_LINE1 = "address.edit.address.line1";
	public static final String ADDRESS_EDIT_ADDRESS_LINE2 = "address.edit.address.line2";
	public static final String ADDRESS_EDIT_ADDRESS_LINE3 = "address.edit.address.line3";
	public static final String ADDRESS_EDIT_ADDRESS_LINE4 = "address.edit.address.line4";
	public static final String ADDRESS_EDIT_ADDRESS_LINE5 = "address.edit.address.line5";
	public static final String ADDRESS_EDIT_POSTCODE = "address.edit.postcode";
	public static final String ADDRESS_EDIT_CITY_ID = "address.edit.city.id";
	public static final String ADDRESS_EDIT_STATE_NAME = "address.edit.state.name";
	public static final String ADDRESS_EDIT_COUNTRY_NAME = "address.edit.country.name";
	public static final String ADDRESS_EDIT_MAIN_PHONE = "address.edit.main.phone";
	public static final String ADDRESS_EDIT_MAIN_FAX = "address.edit.main.fax";
	public static final String ADDRESS_EDIT_MAIN_EMAIL = "address.edit.main.email";
	public static final String ADDRESS_EDIT_WWW_URL = "address.edit.www.url";
	public static final String ADDRESS_EDIT_NOTES_TEXT = "address.edit.notes.text";

	/**
	 * The audit and validity keys (input, auth, delete and the valid period) sit in the same
	 * "address.edit" space as the editable fields above.
	 */
	public static final String ADDRESS_EDIT_ACTIVE = "address.edit.active";
	public static final String ADDRESS_EDIT_INPUT_BY = "address.edit.input.by";
	public static final String ADDRESS_EDIT_INPUT_TIME = "address.edit.input.time";
	public static final String ADDRESS_EDIT_VALID_FROM = "address.edit.valid.from";
	public static final String ADDRESS_EDIT_VALID_TO = "address.edit.valid.to";
	public static final String ADDRESS_EDIT_AUTH_BY = "address.edit.auth.by";
	public static final String ADDRESS_EDIT_AUTH_STATUS = "address.edit.auth.status";
	public static final String ADDRESS_EDIT_DELETE_TIME = "address.edit.delete.time";

	public static final String ADDRESS_EDIT_CONTROL_ADD = "address.edit.control.add";
	public static final String ADDRESS_EDIT_CONTROL_UPDATE = "address.edit.control.update";

	/**
	 * Cross-reference keys start with "address.xref" and are separate from the "address.edit" keys
	 * above.
	 */
	public static final String ADDRESS_XREF_LOOKUP_KEY = "address.xref.lookup.key";
	public static final String ADDRESS_XREF_SOURCE_SYSTEM = "address.xref.source.system";
	public static final String ADDRESS_XREF_CONTROL_ADD = "address.xref.control.add";
	public static final String ADDRESS_XREF_CONTROL_DELETE = "address.xref.control.delete";

	public static final String ADDRESS_XREF_LIST_LOOKUP = "address.xref.list.lookup";
	public static final String ADDRESS_XREF_LIST_SOURCE = "address.xref.list.source";
	public static final String ADDRESS_XREF_LIST_INPUT_ON = "address.xref.list.input.on";
	public static final String ADDRESS_XREF_LIST_INPUT_BY = "address.xref.list.input.by";

	public static final String PARTY_ACCOUNT_SEARCH_PRODUCT = "party.account.search.product";
	/**
	 * The value spells out "client.code" while the constant says CLICODE. The address key above
	 * keeps the short "clicode" form, so the two screens use different spellings for the same
	 * term.
	 */
	public static final String PARTY_ACCOUNT_SEARCH_CLICODE = "party.account.search.client.code";
	public static final String PARTY_ACCOUNT_SEARCH_BOOK_ID = "party.account.search.book.id";
	public static final String PARTY_ACCOUNT_SEARCH_PARTY_LEGAL_ID = "party.account.search.party.legal.id";
	public static final String PARTY_ACCOUNT_SEARCH_BANK_ID = "party.account.search.bank.id";
	public static final String PARTY_ACCOUNT_SEARCH_SORT_CODE = "party.account.search.sort.code";
	public static final String PARTY_ACCOUNT_SEARCH_ACCOUNT_NUMBER = "party.account.search.account.number";
	public static final String PARTY_ACCOUNT_SEARCH_ACCOUNT_NAME = "party.account.search.account.name";
	public static final String PARTY_ACCOUNT_SEARCH_ACCOUNT_CURRENCY = "party.account.search.account.currency";
	public static final String PARTY_ACCOUNT_SEARCH_ACTIVE = "party.account.search.active";

	/**
	 * The value ends in "control.submit", not "control.search" as the constant name suggests. The
	 * search button's text is looked up under "party.account.search.control.submit".
	 */
	public static final String PARTY_ACCOUNT_SEARCH_CONTROL_SEARCH = "party.account.search.control.submit";

	public static final String PARTY_ACCOUNT_LIST_PRODUCT = "party.account.list.product";
	/**
	 * Matches the search key above in spelling out "client.code" in the value. Keep the two in
	 * step if either changes.
	 */
	public static final String PARTY_ACCOUNT_LIST_CLICODE = "party.account.list.client.code";

}
