package uk.co.cybenex.fulcrum.util;

/**
 * Each value is a key string, not message text. Fields of an interface are implicitly public,
 * static and final. Each initializer here is a compile-time constant, so the compiler copies the
 * string into every class that reads it. After changing a value, recompile every user, or it keeps
 * the old key.
 */
public interface MessageKeys {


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
  public static final String ERROR_JOURNAL_LINE_INVALID_COLUMN = "error.journal.upload.invalid.journal.column";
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
}
