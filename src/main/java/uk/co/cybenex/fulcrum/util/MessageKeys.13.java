package uk.co.cybenex.fulcrum.util;

/**
 * Holds only string constants. As interface fields each one is implicitly public, static and
 * final, and each is a compile-time constant, so javac copies the value into every class that
 * reads it. If a value changes but those classes are not recompiled, they keep the old string.
 */
public interface MessageKeys {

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
	
}
