package uk.co.cybenex.fulcrum.core.security.util;

/**
 * Maps access control paths to the task lists that guard them.
 */
public interface AccessControlTaskDefinitions {

    /**
     * Interface fields are implicitly public, static and final, but only the array reference is
     * final. Any code can reassign an element and change the guard for every user of the constant.
     * Each path has its own array literal even where the contents match, so editing one entry
     * never changes another path's list. Task names are plain strings with no compile-time check,
     * so a misspelt name is not caught here.
     */
    static final String[] TASK_LIST_FOR_PATH_PARTY_CREDIT_RATINGS_RELOAD_PARTY_CREDIT_RATING_FWD = {"task.static.data.party.credit.ratings.update"};
    static final String[] TASK_LIST_FOR_PATH_PARTY_CREDIT_RATINGS_RELOAD_PARTY_CREDIT_RATING_SEARCH_FWD = {"task.static.data.party.credit.ratings.view"};
    static final String[] TASK_LIST_FOR_PATH_PARTY_CREDIT_RATINGS_ADD_PARTY_CREDIT_RATING_FWD = {"task.static.data.party.credit.ratings.add"};
    static final String[] TASK_LIST_FOR_PATH_PARTY_CREDIT_RATINGS_DELETE_PARTY_CREDIT_RATINGS_FWD = {"task.static.data.party.credit.ratings.delete"};
    /**
     * Deleting a cross reference needs the same delete task as deleting the entity itself, so
     * granting delete covers both.
     */
    static final String[] TASK_LIST_FOR_PATH_PARTY_CREDIT_RATINGS_DELETE_CROSS_REF_FWD = {"task.static.data.party.credit.ratings.delete"};
    static final String[] TASK_LIST_FOR_PATH_PARTY_CREDIT_RATINGS_PARTY_CREDIT_RATING_BACK_FWD = {"task.static.data.party.credit.ratings.view"};

    static final String[] TASK_LIST_FOR_PATH_INSTRUMENTS_VIEW_INSTRUMENTS_FWD = {"task.static.data.instruments.view"};
    /**
     * In each section the display path is open to every user, while the forward paths that load
     * its data require the view, add, update or delete task. Changing one side of that pairing
     * alters who reaches the page.
     */
    static final String[] TASK_LIST_FOR_PATH_INSTRUMENTS_VIEW_INSTRUMENTS_DSP = {"allow.all.users.access"};
    static final String[] TASK_LIST_FOR_PATH_INSTRUMENTS_VIEW_INSTRUMENTS_FILTERED_FWD = {"task.static.data.instruments.view"};
    static final String[] TASK_LIST_FOR_PATH_INSTRUMENTS_VIEW_INSTRUMENT_FWD = {"task.static.data.instruments.view"};
    static final String[] TASK_LIST_FOR_PATH_INSTRUMENTS_VIEW_INSTRUMENT_DSP = {"allow.all.users.access"};
    static final String[] TASK_LIST_FOR_PATH_INSTRUMENTS_UPDATE_INSTRUMENT_FWD = {"task.static.data.instruments.update"};
    static final String[] TASK_LIST_FOR_PATH_INSTRUMENTS_ADD_CROSS_REFERENCE_FWD = {"task.static.data.instruments.update"};
    static final String[] TASK_LIST_FOR_PATH_INSTRUMENTS_SHOW_ADD_INSTRUMENT_FWD = {"task.static.data.instruments.add"};
    static final String[] TASK_LIST_FOR_PATH_INSTRUMENTS_ADD_INSTRUMENT_FWD = {"task.static.data.instruments.add"};
    static final String[] TASK_LIST_FOR_PATH_INSTRUMENTS_DELETE_INSTRUMENTS_FWD = {"task.static.data.instruments.delete"};
    static final String[] TASK_LIST_FOR_PATH_INSTRUMENTS_DELETE_CROSS_REF_FWD = {"task.static.data.instruments.delete"};
    static final String[] TASK_LIST_FOR_PATH_INSTRUMENTS_INSTRUMENT_BACK_FWD = {"task.static.data.instruments.view"};

    static final String[] TASK_LIST_FOR_PATH_CASH_COUPON_EVENTS_VIEW_CASH_COUPON_EVENTS_FWD = {"task.static.data.cash.coupon.events.view"};
    static final String[] TASK_LIST_FOR_PATH_CASH_COUPON_EVENTS_VIEW_CASH_COUPON_EVENTS_DSP = {"allow.all.users.access"};
    static final String[] TASK_LIST_FOR_PATH_CASH_COUPON_EVENTS_VIEW_CASH_COUPON_EVENTS_FILTERED_FWD = {"task.static.data.cash.coupon.events.view"};
    static final String[] TASK_LIST_FOR_PATH_CASH_COUPON_EVENTS_VIEW_CASH_COUPON_EVENTS_BY_INSTR_FWD = {"task.static.data.cash.coupon.events.view"};
    static final String[] TASK_LIST_FOR_PATH_CASH_COUPON_EVENTS_VIEW_CASH_COUPON_EVENT_FWD = {"task.static.data.cash.coupon.events.view"};
    static final String[] TASK_LIST_FOR_PATH_CASH_COUPON_EVENTS_VIEW_CASH_COUPON_EVENT_DSP = {"allow.all.users.access"};
    static final String[] TASK_LIST_FOR_PATH_CASH_COUPON_EVENTS_UPDATE_CASH_COUPON_EVENT_FWD = {"task.static.data.cash.coupon.events.update"};
    static final String[] TASK_LIST_FOR_PATH_CASH_COUPON_EVENTS_RELOAD_CASH_COUPON_EVENT_FWD = {"task.static.data.cash.coupon.events.update"};
    static final String[] TASK_LIST_FOR_PATH_CASH_COUPON_EVENTS_ADD_CROSS_REFERENCE_FWD = {"task.static.data.cash.coupon.events.update"};
    static final String[] TASK_LIST_FOR_PATH_CASH_COUPON_EVENTS_SHOW_ADD_CASH_COUPON_EVENT_FWD = {"task.static.data.cash.coupon.events.add"};
    static final String[] TASK_LIST_FOR_PATH_CASH_COUPON_EVENTS_ADD_CASH_COUPON_EVENT_FWD = {"task.static.data.cash.coupon.events.add"};
    static final String[] TASK_LIST_FOR_PATH_CASH_COUPON_EVENTS_DELETE_CASH_COUPON_EVENTS_FWD = {"task.static.data.cash.coupon.events.delete"};
    static final String[] TASK_LIST_FOR_PATH_CASH_COUPON_EVENTS_DELETE_CROSS_REF_FWD = {"task.static.data.cash.coupon.events.delete"};
    static final String[] TASK_LIST_FOR_PATH_CASH_COUPON_EVENTS_CASH_COUPON_EVENT_BACK_FWD = {"task.static.data.cash.coupon.events.view"};

    static final String[] TASK_LIST_FOR_PATH_INSTR_TYPES_VIEW_INSTRUMENT_TYPES_FWD = {"task.static.data.instr.types.view"};
    static final String[] TASK_LIST_FOR_PATH_INSTR_TYPES_VIEW_INSTRUMENT_TYPES_DSP = {"allow.all.users.access"};
    static final String[] TASK_LIST_FOR_PATH_INSTR_TYPES_VIEW_INSTRUMENT_TYPES_FILTERED_FWD = {"task.static.data.instr.types.view"};
    static final String[] TASK_LIST_FOR_PATH_INSTR_TYPES_VIEW_INSTRUMENT_TYPE_FWD = {"task.static.data.instr.types.view"};
    static final String[] TASK_LIST_FOR_PATH_INSTR_TYPES_VIEW_INSTRUMENT_TYPE_DSP = {"allow.all.users.access"};
    static final String[] TASK_LIST_FOR_PATH_INSTR_TYPES_UPDATE_INSTRUMENT_TYPE_FWD = {"task.static.data.instr.types.update"};
    /**
     * In this section the cross-reference forward needs the add task, while the instrument and
     * cash coupon sections use the update task for theirs.
     */
    static final String[] TASK_LIST_FOR_PATH_INSTR_TYPES_ADD_CROSS_REFERENCE_FWD = {"task.static.data.instr.types.add"};
    static final String[] TASK_LIST_FOR_PATH_INSTR_TYPES_SHOW_ADD_INSTRUMENT_TYPE_FWD = {"task.static.data.instr.types.add"};
    static final String[] TASK_LIST_FOR_PATH_INSTR_TYPES_ADD_INSTRUMENT_TYPE_FWD = {"task.static.data.instr.types.add"};
    static final String[] TASK_LIST_FOR_PATH_INSTR_TYPES_DELETE_INSTRUMENT_TYPES_FWD = {"task.static.data.instr.types.delete"};
    static final String[] TASK_LIST_FOR_PATH_INSTR_TYPES_DELETE_CROSS_REF_FWD = {"task.static.data.instr.types.delete"};
    static final String[] TASK_LIST_FOR_PATH_INSTR_TYPES_BACK_FWD = {"task.static.data.instr.types.view"};

    /**
     * Save and cancel carry no section task, so any user may reach them whichever section they
     * come from.
     */
    static final String[] TASK_LIST_FOR_PATH_SAVE_CHANGES_DSP = {"allow.all.users.access"};
    static final String[] TASK_LIST_FOR_PATH_SAVE_CHANGES_SAVE_FWD = {"allow.all.users.access"};
    static final String[] TASK_LIST_FOR_PATH_SAVE_CHANGES_CANCEL_FWD = {"allow.all.users.access"};

    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_GL_ACCOUNTS_DSP = {"allow.all.users.access"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_ADD_GL_ACCOUNT_FWD = {"task.static.data.gl.account.add"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_DELETE_GL_ACCOUNTS_FWD = {"task.static.data.gl.account.delete"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_SEARCH_GL_ACCOUNTS_FWD = {"task.static.data.gl.account.view"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_REQUERY_GL_ACCOUNTS_FWD = {"task.static.data.gl.account.view"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_ADD_GL_ACCOUNT_RETURN_FWD = {"task.static.data.gl.account.add"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_VIEW_GL_ACCOUNTS_FWD = {"task.static.data.gl.account.view"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_VIEW_GL_ACCOUNT_FWD = {"task.static.data.gl.account.view"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_GL_ACCOUNT_DSP = {"allow.all.users.access"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_UPDATE_GL_ACCOUNT_FWD = {"task.static.data.gl.account.update"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_DELETE_GL_ACCOUNT_FWD = {"task.static.data.gl.account.delete"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_DELETE_GL_ACCOUNT_ALIAS_FWD = {"task.static.data.gl.account.delete"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_ADD_GL_ACCOUNT_ALIAS_FWD = {"task.static.data.gl.account.add"};
    /**
     * The only multi-task lists in this interface are the back paths, the calendar change-date
     * paths and the user update path. Nothing here says whether a user needs one of the entries or
     * all of them, or whether their order matters. Check where the list is read before trimming,
     * reordering or adding to it.
     */
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_BACK_GL_ACCOUNT_FWD = {"task.static.data.gl.account.view",
                                                                                "task.static.data.gl.account.update"};

    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_CALENDARS_DSP = {"allow.all.users.access"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_ADD_CALENDAR_FWD = {"task.static.data.calendar.add"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_DELETE_CALENDARS_FWD = {"task.static.data.calendar.delete"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_SEARCH_CALENDARS_FWD = {"task.static.data.calendar.view"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_REQUERY_CALENDARS_FWD = {"task.static.data.calendar.view"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_ADD_CALENDAR_RETURN_FWD = {"task.static.data.calendar.add"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_VIEW_CALENDARS_FWD = {"task.static.data.calendar.view"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_VIEW_CALENDAR_FWD = {"task.static.data.calendar.view"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_CALENDAR_DSP = {"allow.all.users.access"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_UPDATE_CALENDAR_FWD = {"task.static.data.calendar.update"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_DELETE_CALENDAR_FWD = {"task.static.data.calendar.delete"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_DELETE_CALENDAR_ALIAS_FWD = {"task.static.data.calendar.delete"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_ADD_CALENDAR_ALIAS_FWD = {"task.static.data.calendar.add"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_BACK_CALENDAR_FWD = {"task.static.data.calendar.view",
                                                                               "task.static.data.calendar.update"};
    /**
     * Changing the displayed date needs the same view and update pair as the calendar back path.
     */
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_CHANGE_DATE_CALENDAR_FWD = {"task.static.data.calendar.view",
                                                                                      "task.static.data.calendar.update"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_CHANGE_DATE_BY_MY_CALENDAR_FWD = {"task.static.data.calendar.view",
                                                                                            "task.static.data.calendar.update"};

    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_PERSONS_DSP = {"allow.all.users.access"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_PERSON_DSP = {"allow.all.users.access"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_VIEW_PERSONS_FWD = {"task.static.data.persons.view"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_VIEW_PERSON_FWD = {"task.static.data.persons.view"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_ADD_PERSON_FWD = {"task.static.data.persons.add"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_ADD_COMMIT_PERSON_FWD = {"task.static.data.persons.add"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_ADD_COMMIT_AND_RETURN_PERSON_FWD = {"task.static.data.persons.add"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_DELETE_PERSONS_FWD = {"task.static.data.persons.delete"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_DELETE_PERSON_FWD = {"task.static.data.persons.delete"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_DELETE_PERSON_ALIAS_FWD = {"task.static.data.persons.delete"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_ADD_PERSON_ALIAS_FWD = {"task.static.data.persons.add"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_SEARCH_PERSONS_FWD = {"task.static.data.persons.view"};
    /**
     * This back path is open to every user. In the other sections the back path needs the
     * section's view task.
     */
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_BACK_PERSONS_FWD = {"allow.all.users.access"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_UPDATE_COMMIT_PERSON_FWD = {"task.static.data.persons.update"};
    /**
     * These two entries lack the FWD suffix but carry the same tasks as the alias add and delete
     * forwards above. Keep the two pairs in step when either changes.
     */
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_ADD_ALIAS = {"task.static.data.persons.add"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_DELETE_ALIAS = {"task.static.data.persons.delete"};

    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_INSTRUMENT_PRICES_DSP = {"allow.all.users.access"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_INSTRUMENT_PRICE_DSP = {"allow.all.users.access"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_VIEW_INSTRUMENT_PRICES_FWD = {"task.static.data.instrument.prices.view"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_VIEW_INSTRUMENT_PRICE_FWD = {"task.static.data.instrument.prices.view"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_VIEW_INSTRUMENT_PRICE_ADD = {"task.static.data.instrument.prices.add"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_VIEW_INSTRUMENT_PRICE_ADD_COMMIT = {"task.static.data.instrument.prices.add"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_VIEW_INSTRUMENT_PRICE_UPDATE_COMMIT = {"task.static.data.instrument.prices.update"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_INSTRUMENT_PRICES_DELETE_FWD = {"task.static.data.instrument.prices.delete"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_INSTRUMENT_PRICES_VIEW_FILTERED_FWD = {"task.static.data.instrument.prices.view"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_INSTRUMENT_PRICE_BACK = {"task.static.data.instrument.prices.view"};

    /**
     * Every internal processing entity path is open to all users, including add and update. No
     * task name exists for this group, so granting or withholding a role has no effect on these
     * paths.
     */
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_VIEW_INTERNAL_PROC_ENTITIES = {"allow.all.users.access"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_UPDATE_INTERNAL_PROC_ENTITY_FWD = {"allow.all.users.access"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_ADD_INTERNAL_PROC_ENTITY_FWD = {"allow.all.users.access"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_SHOW_ADD_INTERNAL_PROC_ENTITY_FWD = {"allow.all.users.access"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_VIEW_INTERNAL_PROC_ENTITY_FWD = {"allow.all.users.access"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_VIEW_INTERNAL_PROC_ENTITY = {"allow.all.users.access"};

    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_FORMATS_VIEW_FORMATS_FWD = {"task.static.data.formats.view"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_FORMATS_VIEW_FORMATS_DSP = {"allow.all.users.access"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_FORMATS_VIEW_FORMATS_FILTERED_FWD = {"task.static.data.formats.view"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_FORMATS_VIEW_FORMAT_FWD = {"task.static.data.formats.view"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_FORMATS_VIEW_FORMAT_DSP = {"allow.all.users.access"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_FORMATS_UPDATE_FORMAT_FWD = {"task.static.data.formats.update"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_FORMATS_SHOW_ADD_FORMAT_FWD = {"task.static.data.formats.add"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_FORMATS_ADD_FORMAT_FWD = {"task.static.data.formats.add"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_FORMATS_DELETE_FORMATS_FWD = {"task.static.data.formats.delete"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_FORMATS_FORMAT_BACK_FWD = {"task.static.data.formats.view"};

    /**
     * Uploading a journal file needs the journal add task, while the import path below it is open
     * to every user.
     */
    static final String[] TASK_LIST_FOR_PATH_MADJ_CSV_FILE_UPLOAD_FWD = {"task.madj.journal.add"};
    static final String[] TASK_LIST_FOR_PATH_MADJ_CSV_FILE_IMPORT = {"allow.all.users.access"};

    static final String[] TASK_LIST_FOR_PATH_USR_MGT_VIEW_ALL_USERS_FWD = {"task.usermgt.users.view"};

    /**
     * The amend page itself is open to all users, but requesting and applying an amendment need
     * the update task.
     */
    static final String[] TASK_LIST_FOR_PATH_USR_MGT_USER_AMEND_DSP = {"allow.all.users.access"};
    static final String[] TASK_LIST_FOR_PATH_USR_MGT_USER_AMEND_DO_FWD = {"task.usermgt.users.update"};
    static final String[] TASK_LIST_FOR_PATH_USR_MGT_USER_AMEND_REQ_FWD = {"task.usermgt.users.update"};

    /**
     * Every user may reach the change-password paths; no user management task is needed.
     */
    static final String[] TASK_LIST_FOR_PATH_USR_MGT_USER_CHANGE_PWD_FWD = {"allow.all.users.access"};
    static final String[] TASK_LIST_FOR_PATH_USR_MGT_USER_CHANGE_PWD_REQ_FWD = {"allow.all.users.access"};
    static final String[] TASK_LIST_FOR_PATH_USR_MGT_USER_CHANGE_PWD_DSP = {"allow.all.users.access"};

    /**
     * The create page is open to all users, while both create forwards need the add task.
     */
    static final String[] TASK_LIST_FOR_PATH_USR_MGT_USER_CREATE_DSP = {"allow.all.users.access"};
    static final String[] TASK_LIST_FOR_PATH_USR_MGT_USER_CREATE_FWD = {"task.usermgt.users.add"};
    static final String[] TASK_LIST_FOR_PATH_USR_MGT_USER_CREATE_REQ_FWD = {"task.usermgt.users.add"};

    static final String[] TASK_LIST_FOR_PATH_USR_MGT_SINGLE_USER_DELETE_FWD = {"task.usermgt.users.update"};

    /**
     * These delete, details and dispatch paths carry no task, unlike the view, amend and create
     * forwards in this group.
     */
    static final String[] TASK_LIST_FOR_PATH_USR_MGT_USER_DELETE = {"allow.all.users.access"};
    static final String[] TASK_LIST_FOR_PATH_USR_MGT_USER_DETAILS = {"allow.all.users.access"};
    static final String[] TASK_LIST_FOR_PATH_USR_MGT_USER_DISPATCH = {"allow.all.users.access"};
    static final String[] TASK_LIST_FOR_PATH_USR_MGT_USER_VIEW_FWD = {"task.usermgt.users.view"};
    /**
     * Update and add are both listed here, so the same path serves editing an existing user and
     * creating one. How the two entries combine is decided where the list is read.
     */
    static final String[] TASK_LIST_FOR_PATH_USR_MGT_USER_UPDATE_FWD = {"task.usermgt.users.update", "task.usermgt.users.add"};
}
