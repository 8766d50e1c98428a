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

}
