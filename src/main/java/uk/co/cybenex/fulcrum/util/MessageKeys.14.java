package uk.co.cybenex.fulcrum.util;

/**
 * Each constant is implicitly public, static and final. Its value is a key string that is looked
 * up as written, so the value rather than the constant name has to agree with the stored text. Any
 * class implementing this interface inherits every constant unqualified. A local field with the
 * same name in such a class hides the constant here.
 */
public interface MessageKeys {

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
	
}
