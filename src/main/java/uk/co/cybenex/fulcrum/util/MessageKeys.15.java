package uk.co.cybenex.fulcrum.util;

/**
 * Each constant is a dotted string used as a lookup key for screen labels, control captions, list
 * headings and messages. Fields declared in an interface are implicitly public, static and final,
 * and String literals assigned this way are compile-time constants. Classes that use them copy the
 * value in when compiled, so changing a value here needs those classes rebuilt too. Changing a
 * value also detaches it from any text stored under the old key.
 */
public interface MessageKeys {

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
