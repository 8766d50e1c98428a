/*
 * Declares the application's request paths as string constants and, for most of them, a
 * TASK_LIST_FOR_ array naming the task keys that guard that path. A list is tied to its path only
 * by its name: TASK_LIST_FOR_ followed by the path constant's name. The interface declares no
 * methods and holds no state besides these constants. In most modules the display paths ending in
 * DSP carry allow.all.users.access, while the forwards ending in FWD name one of the module's
 * view, add, update or delete tasks. The path strings are compile-time constants, so Java copies
 * their values into every class that uses them, and a changed value only takes effect once those
 * classes are recompiled.
 */
package uk.co.cybenex.fulcrum.core.security.util;

/**
 * Access path constants and the task lists that guard each path.
 */
public interface AccessControlTaskDefinitions {

    /**
     * These three deliver-item paths are declared here, away from the rest of their module further
     * down. Their lists sit with the other deliver-item lists under the same suffixes: back names
     * the deliver items view task, adding a cross reference names the add task and deleting one
     * names the delete task. Nothing but the shared name joins a path to its list, so renaming
     * either one means finding the other by hand.
     */
    String PATH_DELIVER_ITEMS_DELIVER_ITEM_BACK_FWD = "/deliverItemBack";
    String PATH_DELIVER_ITEMS_ADD_CROSS_REFERENCE_FWD = "/deliverItemCrossRefAdd";
    String PATH_DELIVER_ITEMS_DELETE_CROSS_REF_FWD = "/deliverItemCrossRefDelete";

    /**
     * Product part group paths come in pairs. A VIEW_..._FWD forward is matched by a VIEW_..._DSP
     * page, first for the whole list (plural GROUPS) and then for a single group (singular GROUP).
     * Their task lists are declared much later, after the product structure entries. There, the
     * plural and singular view forwards both name the groups view task, and both display pages are
     * open to all users.
     */
    String PATH_PRODUCT_PART_GROUPS_VIEW_PRODUCT_GROUPS_FWD = "/viewProductPartGroups";
    String PATH_PRODUCT_PART_GROUPS_VIEW_PRODUCT_GROUPS_DSP = "/productPartGroups";
    /**
     * The filtered-criteria forward names the same groups view task as the plain list forward. A
     * user listed for one is therefore listed for the other, so change the two together.
     */
    String PATH_PRODUCT_PART_GROUPS_VIEW_PRODUCT_GROUPS_FILTERED_FWD = "/viewProductPartGroupsByFilteredCriteria";
    String PATH_PRODUCT_PART_GROUPS_VIEW_PRODUCT_GROUP_FWD = "/viewProductPartGroup";
    String PATH_PRODUCT_PART_GROUPS_VIEW_PRODUCT_GROUP_DSP = "/productPartGroup";
    /**
     * Updating a group is the only entry in this module that names the groups update task.
     * Show-add and add name the add task, and adding or removing parts and cross references reuse
     * the add and delete tasks.
     */
    String PATH_PRODUCT_PART_GROUPS_UPDATE_PRODUCT_GROUP_FWD = "/updateProductPartGroup";
    String PATH_PRODUCT_PART_GROUPS_SHOW_ADD_PRODUCT_GROUP_FWD = "/showAddProductPartGroup";
    String PATH_PRODUCT_PART_GROUPS_ADD_PRODUCT_GROUP_FWD = "/addProductPartGroup";
    String PATH_PRODUCT_PART_GROUPS_DELETE_PRODUCT_GROUPS_FWD = "/deleteProductPartGroup";
    String PATH_PRODUCT_PART_GROUPS_PRODUCT_GROUP_BACK_FWD  = "/productPartGroupBack";
    String PATH_PRODUCT_PART_GROUPS_ADD_PRODUCT_PART_TO_GROUP_FWD = "/addProductPartToGroup";
    /**
     * The constant says TO_GROUP, but its value is /deleteProductPartFromGroup, so search by value
     * when tracing where it is used. Its list names the groups delete task, the same task that
     * guards deleting whole groups.
     */
    String PATH_PRODUCT_PART_GROUPS_DELETE_PRODUCT_PART_TO_GROUP_FWD = "/deleteProductPartFromGroup";
    /**
     * Group cross references use the groups add and delete tasks. The books, INTERNAL_PROC_ENTITY,
     * party legal and party business cross-reference paths name the update task for both adding
     * and deleting.
     */
    String PATH_PRODUCT_PART_GROUPS_ADD_CROSS_REFERENCE_FWD = "/productPartGroupCrossRefAdd";
    String PATH_PRODUCT_PART_GROUPS_DELETE_CROSS_REF_FWD = "/productPartGroupCrossRefDelete";
    
    /**
     * Distribution channel paths. Their lists are declared after the product part group lists.
     * View, filtered and back forwards share the channels view task, while update, show-add, add
     * and delete each name a task of their own, and both display pages are open to all users.
     */
    String PATH_DISTRIBUTION_CHANNELS_VIEW_DISTRIBUTION_CHANNELS_FWD = "/viewDistributionChannels";
    String PATH_DISTRIBUTION_CHANNELS_VIEW_DISTRIBUTION_CHANNELS_DSP = "/distributionChannels";
    String PATH_DISTRIBUTION_CHANNELS_VIEW_DISTRIBUTION_CHANNELS_FILTERED_FWD = "/viewDistributionChannelsByFilteredCriteria";
    String PATH_DISTRIBUTION_CHANNELS_VIEW_DISTRIBUTION_CHANNEL_FWD = "/viewDistributionChannel";
    String PATH_DISTRIBUTION_CHANNELS_VIEW_DISTRIBUTION_CHANNEL_DSP = "/distributionChannel";
    String PATH_DISTRIBUTION_CHANNELS_UPDATE_DISTRIBUTION_CHANNEL_FWD = "/updateDistributionChannel";
    String PATH_DISTRIBUTION_CHANNELS_SHOW_ADD_DISTRIBUTION_CHANNEL_FWD = "/showAddDistributionChannel";
    String PATH_DISTRIBUTION_CHANNELS_ADD_DISTRIBUTION_CHANNEL_FWD = "/addDistributionChannel";
    /**
     * The constant's name is plural, but the value, /deleteDistributionChannel, is singular. Use
     * the value when searching configuration or page links.
     */
    String PATH_DISTRIBUTION_CHANNELS_DELETE_DISTRIBUTION_CHANNELS_FWD = "/deleteDistributionChannel";
    String PATH_DISTRIBUTION_CHANNELS_DISTRIBUTION_CHANNEL_BACK_FWD  = "/distributionChannelBack";
    
    /**
     * General lookup paths; their task lists follow further down. Besides the usual list, single
     * view, update and add paths, this module has two deletes: one for saved lookups and one for
     * the user's temporary lookups, and the two are guarded by different tasks.
     */
    String PATH_GENERAL_LOOKUP_VIEW_GENERAL_LOOKUPS_FWD = "/viewGeneralLookups";
    String PATH_GENERAL_LOOKUP_VIEW_GENERAL_LOOKUPS_DSP = "/generalLookups";
    String PATH_GENERAL_LOOKUP_VIEW_GENERAL_LOOKUPS_FILTERED_FWD = "/viewGeneralLookupsByFilteredCriteria";
    String PATH_GENERAL_LOOKUP_DELETE_GENERAL_LOOKUPS_FWD = "/deleteGeneralLookups";
    String PATH_GENERAL_LOOKUP_DELETE_TEMP_GENERAL_LOOKUPS_FWD = "/deleteUserTempGeneralLookups";
    String PATH_GENERAL_LOOKUP_VIEW_GENERAL_LOOKUP_FWD = "/viewGeneralLookup";
    String PATH_GENERAL_LOOKUP_VIEW_GENERAL_LOOKUP_DSP = "/generalLookup";
    String PATH_GENERAL_LOOKUP_UPDATE_GENERAL_LOOKUP_FWD = "/updateGeneralLookup";
    String PATH_GENERAL_LOOKUP_SHOW_ADD_GENERAL_LOOKUP_FWD = "/showAddGeneralLookup";
    String PATH_GENERAL_LOOKUP_ADD_GENERAL_LOOKUP_FWD = "/addGeneralLookup";
    /**
     * Going back to the lookup list names the lookups view task, the same task as the list
     * forward, so a user listed for opening the list is also listed for returning to it.
     */
    String PATH_GENERAL_LOOKUP_GENERAL_LOOKUPS_BACK_FWD  = "/generalLookupsBack";

    /**
     * General code paths. Several names drop CODE, such as GENERAL_SAVE_NEW_FWD and
     * GENERAL_VIEW_FWD, so look these up by value. Their lists further down use the same shortened
     * names, so the TASK_LIST_FOR_ prefix still lines up.
     */
    String PATH_STATIC_DATA_GENERAL_CODES_DSP = "/generalCodes";
    String PATH_STATIC_DATA_GENERAL_CODE_DSP = "/generalCode";
    String PATH_STATIC_DATA_VIEW_GENERAL_CODES_FWD = "/viewGeneralCodes";
    String PATH_STATIC_DATA_SEARCH_GENERAL_CODES_FWD = "/searchGeneralCodes";
    String PATH_STATIC_DATA_GENERAL_CODE_ADD_FWD = "/addGeneralCode";
    String PATH_STATIC_DATA_GENERAL_CODE_BACK_FWD  = "/backGeneralCodes";
    String PATH_STATIC_DATA_GENERAL_SAVE_NEW_FWD  = "/saveNewGeneralCode";
    String PATH_STATIC_DATA_GENERAL_VIEW_FWD  = "/viewGeneralCode";
    String PATH_STATIC_DATA_GENERAL_CODES_DELETE_FWD  = "/deleteGeneralCodes";
    /**
     * Updating a code names only the update task, while the view path before it names both view
     * and update. A user given update without view is still listed here.
     */
    String PATH_STATIC_DATA_GENERAL_CODE_UPDATE_FWD  = "/updateGeneralCode";

    /**
     * Each of these nine paths, from welcome through accessNotPermitted, carries only
     * allow.all.users.access. No user task is needed to reach welcome, logon, logonFailed,
     * accountLocked, home, logout, error, jspError or accessNotPermitted. Giving any of them a
     * module task would shut out users who lack it, including from the logon and error pages.
     */
    String PATH_WELCOME = "/welcome";
    String TASK_LIST_FOR_PATH_WELCOME[] = { "allow.all.users.access" };
    String PATH_LOGON = "/logon";
    String TASK_LIST_FOR_PATH_LOGON[] = { "allow.all.users.access" };
    String PATH_LOGON_FAILED = "/logonFailed";
    String TASK_LIST_FOR_PATH_LOGON_FAILED[] = {"allow.all.users.access"};
    String PATH_ACCOUNT_LOCKED = "/accountLocked";
    String TASK_LIST_FOR_PATH_ACCOUNT_LOCKED[] = {"allow.all.users.access"};
    String PATH_HOME = "/home";
    String TASK_LIST_FOR_PATH_HOME[] = { "allow.all.users.access" };
    String PATH_LOGOUT = "/logout";
    String TASK_LIST_FOR_PATH_LOGOUT[] = { "allow.all.users.access" };
    String PATH_ERROR = "/error";
    String TASK_LIST_FOR_PATH_ERROR[] = { "allow.all.users.access" };
    String PATH_JSP_ERROR = "/jspError";
    String TASK_LIST_FOR_PATH_JSP_ERROR[] = {"allow.all.users.access"};
    String PATH_ACCESS_NOT_PERMITTED = "/accessNotPermitted";
    String TASK_LIST_FOR_PATH_ACCESS_NOT_PERMITTED[] = { "allow.all.users.access" };
    /**
     * Each error view forward lists its own view task together with task.errors.update. The
     * all-single-errors view uses task.error.details.view, spelt with a singular error, while the
     * others use task.errors.* names. Keep each spelling exactly as written, since a lookup by
     * task name matches whole strings.
     */
    String PATH_ERR_MGT_VIEW_ALL_SINGLE_ERRORS_FWD = "/viewAllSingleErrors";
    String TASK_LIST_FOR_PATH_ERR_MGT_VIEW_ALL_SINGLE_ERRORS_FWD[] = { "task.error.details.view", "task.errors.update" };
    String PATH_ERR_MGT_VIEW_COMMON_CAUSE_ERRORS_FWD = "/viewCommonCauseErrors";
    String TASK_LIST_FOR_PATH_ERR_MGT_VIEW_COMMON_CAUSE_ERRORS_FWD[] = { "task.errors.common.cause.view", "task.errors.update" };
    String PATH_ERR_MGT_VIEW_ERROR_SUMMARY_FWD = "/viewErrorSummary";
    String TASK_LIST_FOR_PATH_ERR_MGT_VIEW_ERROR_SUMMARY_FWD[] = { "task.errors.view", "task.errors.update" };
    String PATH_ERR_MGT_VIEW_TRADE_ERRORS_FWD = "/viewTradeErrors";
    String TASK_LIST_FOR_PATH_ERR_MGT_VIEW_TRADE_ERRORS_FWD[] = { "task.errors.transactions.view", "task.errors.update" };
    /**
     * The four error page paths without the FWD suffix carry allow.all.users.access, while their
     * FWD counterparts above name the error view tasks. A user without those tasks is listed for
     * the page path only.
     */
    String PATH_ERR_MGT_VIEW_ALL_SINGLE_ERRORS = "/allSingleErrors";
    String TASK_LIST_FOR_PATH_ERR_MGT_VIEW_ALL_SINGLE_ERRORS[] = { "allow.all.users.access" };
    String PATH_ERR_MGT_VIEW_COMMON_CAUSE_ERRORS = "/commonCauseErrors";
    String TASK_LIST_FOR_PATH_ERR_MGT_VIEW_COMMON_CAUSE_ERRORS[] = { "allow.all.users.access" };
    String PATH_ERR_MGT_VIEW_ERROR_SUMMARY = "/errorSummary";
    String TASK_LIST_FOR_PATH_ERR_MGT_VIEW_ERROR_SUMMARY[] = { "allow.all.users.access" };
    String PATH_ERR_MGT_VIEW_TRADE_ERRORS = "/tradeErrors";
    String TASK_LIST_FOR_PATH_ERR_MGT_VIEW_TRADE_ERRORS[] = { "allow.all.users.access" };
    
    /**
     * Drilling into single errors by common cause, by trade or by filtered criteria names the same
     * pair as the all-single-errors forward: task.error.details.view and task.errors.update.
     */
    String PATH_ERR_MGT_VIEW_SINGLE_ERRORS_BY_COMMON_CAUSE_FWD = "/viewSingleErrorsByCommonCause";
    String TASK_LIST_FOR_PATH_ERR_MGT_VIEW_SINGLE_ERRORS_BY_COMMON_CAUSE_FWD[] = { "task.error.details.view", "task.errors.update" };
    String PATH_ERR_MGT_VIEW_SINGLE_ERRORS_BY_TRADE_FWD = "/viewSingleErrorsByTrade";
    String TASK_LIST_FOR_PATH_ERR_MGT_VIEW_SINGLE_ERRORS_BY_TRADE_FWD[] = { "task.error.details.view", "task.errors.update" };
    String PATH_ERR_MGT_VIEW_SINGLE_ERRORS_BY_FILTERED_CRITERIA_FWD = "/viewSingleErrorsByFilteredCriteria";
    String TASK_LIST_FOR_PATH_ERR_MGT_VIEW_SINGLE_ERRORS_BY_FILTERED_CRITERIA_FWD[] = { "task.error.details.view", "task.errors.update" };
    /**
     * Updating single or common-cause errors and resubmitting trade errors name task.errors.update
     * alone. No view task appears in these lists, so a user holding only a view task is not listed
     * here.
     */
    String PATH_ERR_MGT_UPDATE_SINGLE_ERRORS_FWD = "/updateSingleErrors";
    String TASK_LIST_FOR_PATH_ERR_MGT_UPDATE_SINGLE_ERRORS_FWD[] = { "task.errors.update" };
    String PATH_ERR_MGT_UPDATE_COMMON_CAUSE_ERRORS_FWD = "/updateCommonCauseErrors";
    String TASK_LIST_FOR_PATH_ERR_MGT_UPDATE_COMMON_CAUSE_ERRORS_FWD[] = { "task.errors.update" };
    String PATH_ERR_MGT_RESUBMIT_TRADE_ERRORS_FWD = "/resubmitTradeErrors";
    String TASK_LIST_FOR_PATH_ERR_MGT_RESUBMIT_TRADE_ERRORS_FWD[] = { "task.errors.update" };
    /**
     * Unlike the view forwards, the error-type details dispatcher names only task.errors.update.
     */
    String PATH_ERR_MGT_ERROR_TYPE_DETAILS_DISPATCHER = "/errorTypeDetailsDispatcher";
    String TASK_LIST_FOR_PATH_ERR_MGT_ERROR_TYPE_DETAILS_DISPATCHER[] = { "task.errors.update" };

    /**
     * Journal paths under the MADJ prefix. The display paths journalList, journalHeader,
     * journalLine and journalLov carry allow.all.users.access. Each MADJ forward names a journal
     * or journal-line task: search, search.view, authorisation.view, failures.view, add, update,
     * delete, authorise, reject, view, or one of the line tasks.
     */
    String PATH_MADJ_VIEW_JOURNAL_LIST = "/journalList";
    String TASK_LIST_FOR_PATH_MADJ_VIEW_JOURNAL_LIST[] = { "allow.all.users.access" };
    /**
     * The journal list forward and the existing-list forward both name
     * task.madj.journal.search.view, while the search forward names task.madj.journal.search.
     * These are separate task names, so granting one does not put a user on the other's list.
     */
    String PATH_MADJ_VIEW_JOURNAL_LIST_FWD = "/viewJournalList";
    String TASK_LIST_FOR_PATH_MADJ_VIEW_JOURNAL_LIST_FWD[] = { "task.madj.journal.search.view" };
    String PATH_MADJ_JOURNALS_SEARCH_FWD = "/searchJournals";
    String TASK_LIST_FOR_PATH_MADJ_JOURNALS_SEARCH_FWD[] = { "task.madj.journal.search" };
    /**
     * Pending-journal and failed-journal views each have a task of their own, authorisation.view
     * and failures.view, separate from the search tasks and from journal view.
     */
    String PATH_MADJ_AUTHORISATION_VIEW_FWD = "/viewPendingJournals";
    String TASK_LIST_FOR_PATH_MADJ_AUTHORISATION_VIEW_FWD[] = { "task.madj.authorisation.view" };
    String PATH_MADJ_FAILURES_VIEW_FWD = "/viewFailedJournals";
    String TASK_LIST_FOR_PATH_MADJ_FAILURES_VIEW_FWD[] = { "task.madj.failures.view" };
    /**
     * Authorising and rejecting are separate paths with separate tasks, so a user can be listed
     * for one and not the other.
     */
    String PATH_MADJ_JOURNAL_AUTHORISE_FWD = "/authoriseJournals";
    String TASK_LIST_FOR_PATH_MADJ_JOURNAL_AUTHORISE_FWD[] = { "task.madj.journal.authorise" };
    String PATH_MADJ_JOURNAL_REJECT_FWD = "/rejectJournals";
    String TASK_LIST_FOR_PATH_MADJ_JOURNAL_REJECT_FWD[] = { "task.madj.journal.reject" };
    String PATH_MADJ_EXISTING_LIST_FWD = "/viewExistingJournalList";
    String TASK_LIST_FOR_PATH_MADJ_EXISTING_LIST_FWD[] = { "task.madj.journal.search.view" };
    /**
     * The bulk /deleteJournals path and the single /deleteJournal path both name
     * task.madj.journal.delete. Posting has no task of its own: it names task.madj.journal.update,
     * both here and for /postJournal below.
     */
    String PATH_MADJ_DELETE_JOURNALS_FWD = "/deleteJournals";
    String TASK_LIST_FOR_PATH_MADJ_DELETE_JOURNALS_FWD[] = { "task.madj.journal.delete" };
    String PATH_MADJ_POST_JOURNALS_FWD = "/postJournals";
    String TASK_LIST_FOR_PATH_MADJ_POST_JOURNALS_FWD[] = { "task.madj.journal.update" };
    String PATH_MADJ_DELETE_JOURNAL_FWD = "/deleteJournal";
    String TASK_LIST_FOR_PATH_MADJ_DELETE_JOURNAL_FWD[] = { "task.madj.journal.delete" };
    /**
     * Uploading, adding, updating and editing an attachment, and clearing the attachment
     * selection, all name the journal update task. Deleting attachments names the journal delete
     * task, and downloading has a wider list.
     */
    String PATH_MADJ_ATTACHMENT_UPLOAD_FWD = "/uploadJournalAttachment";
    String TASK_LIST_FOR_PATH_MADJ_ATTACHMENT_UPLOAD_FWD[] = { "task.madj.journal.update" };
    /**
     * The download list is the only MADJ list that reaches beyond the journal tasks: besides
     * task.madj.journal.view, it names the detailed and summary balance view tasks used by the
     * accounting explorer paths. Keep those two names spelt exactly as they are in that module.
     */
    String PATH_MADJ_ATTACHMENT_DOWNLOAD_FWD = "/downloadJournalAttachment";
    String TASK_LIST_FOR_PATH_MADJ_ATTACHMENT_DOWNLOAD_FWD[] = { "task.madj.journal.view", "task.static.data.det.balaces.view", "task.static.data.sum.balaces.view" };
    String PATH_MADJ_ADD_ATTACHMENT_FWD = "/addJournalAttachment";
    String TASK_LIST_FOR_PATH_MADJ_ADD_ATTACHMENT_FWD[] = { "task.madj.journal.update" };
    String PATH_MADJ_UPDATE_ATTACHMENT_FWD = "/updateJournalAttachment";
    String TASK_LIST_FOR_PATH_MADJ_UPDATE_ATTACHMENT_FWD[] = { "task.madj.journal.update" };
    String PATH_MADJ_EDIT_ATTACHMENT_FWD = "/editJournalAttachment";
    String TASK_LIST_FOR_PATH_MADJ_EDIT_ATTACHMENT_FWD[] = { "task.madj.journal.update" };
    String PATH_MADJ_DELETE_ATTACHMENT_FWD = "/deleteJournalAttachments";
    String TASK_LIST_FOR_PATH_MADJ_DELETE_ATTACHMENT_FWD[] = { "task.madj.journal.delete" };
    String PATH_MADJ_CLEAR_ATTACHMENT_SELECTION_FWD = "/clearJournalAttachmentSelection";
    String TASK_LIST_FOR_PATH_MADJ_CLEAR_ATTACHMENT_SELECTION_FWD[] = { "task.madj.journal.update" };
    /**
     * The header display path is open to all users. Viewing a journal names journal view, and
     * validating it names add and update, so both the create and the edit flows are covered.
     */
    String PATH_MADJ_JOURNAL_HEADER = "/journalHeader";
    String TASK_LIST_FOR_PATH_MADJ_JOURNAL_HEADER[] = { "allow.all.users.access" };
    String PATH_MADJ_JOURNAL_VIEW_FWD = "/viewJournal";
    String TASK_LIST_FOR_PATH_MADJ_JOURNAL_VIEW_FWD[] = { "task.madj.journal.view" };
    /**
     * Validating names both journal add and journal update, so it appears in the lists of users
     * who create journals and of users who edit them.
     */
    String PATH_MADJ_JOURNAL_FORCE_VALIDATE_FWD = "/validateJournal";
    String TASK_LIST_FOR_PATH_MADJ_JOURNAL_FORCE_VALIDATE_FWD[] = { "task.madj.journal.add", "task.madj.journal.update" };
    String PATH_MADJ_JOURNAL_ADD_FWD = "/addJournal";
    String TASK_LIST_FOR_PATH_MADJ_JOURNAL_ADD_FWD[] = { "task.madj.journal.add" };
    String PATH_MADJ_JOURNAL_UPDATE_FWD = "/updateJournal";
    String TASK_LIST_FOR_PATH_MADJ_JOURNAL_UPDATE_FWD[] = { "task.madj.journal.update" };
    /**
     * The constant name is spelt FOWARD; refer to it exactly so, since the value
     * /journalLineForward is what a request carries. It names the journal line view task.
     */
    String PATH_MADJ_LINE_FOWARD_FWD = "/journalLineForward";
    String TASK_LIST_FOR_PATH_MADJ_LINE_FOWARD_FWD[] = { "task.madj.journal.line.view" };
    /**
     * This path differs from /postJournals only by the final s, and both name
     * task.madj.journal.update. Keep the two lists in step when either changes.
     */
    String PATH_MADJ_JOURNAL_POST = "/postJournal";
    String TASK_LIST_FOR_PATH_MADJ_JOURNAL_POST[] = { "task.madj.journal.update" };
    /**
     * Refreshing the header names add and update, matching the validate path above rather than the
     * view path.
     */
    String PATH_MADJ_HEADER_REFRESH = "/refreshJournalHeader";
    String TASK_LIST_FOR_PATH_MADJ_HEADER_REFRESH[] = { "task.madj.journal.add", "task.madj.journal.update" };
    String PATH_MADJ_JOURNAL_LINE = "/journalLine";
    String TASK_LIST_FOR_PATH_MADJ_JOURNAL_LINE[] = { "allow.all.users.access" };
    String PATH_MADJ_JOURNAL_LOV = "/journalLov";
    String TASK_LIST_FOR_PATH_MADJ_JOURNAL_LOV[] = { "allow.all.users.access" };
    /**
     * Journal lines have their own tasks (line.add, line.update, line.view, line.delete), separate
     * from the header tasks. A user holding only task.madj.journal.update is not named in any line
     * list.
     */
    String PATH_MADJ_LINE_REFRESH_FWD = "/refreshJournalLine";
    String TASK_LIST_FOR_PATH_MADJ_LINE_REFRESH_FWD[] = { "task.madj.journal.line.add", "task.madj.journal.line.update" };
    String PATH_MADJ_LINE_VIEW_FWD = "/viewJournalLine";
    String TASK_LIST_FOR_PATH_MADJ_LINE_VIEW_FWD[] = { "task.madj.journal.line.view" };
    /**
     * Reloading an existing line names line.view, while reloading a new line names line.add; the
     * two paths split by whether the line already exists.
     */
    String PATH_MADJ_LINE_RELOAD_FWD = "/reloadJournalLine";
    String TASK_LIST_FOR_PATH_MADJ_LINE_RELOAD_FWD[] = { "task.madj.journal.line.view" };
    String PATH_MADJ_LINE_RELOAD_NEW_FWD = "/reloadNewJournalLine";
    String TASK_LIST_FOR_PATH_MADJ_LINE_RELOAD_NEW_FWD[] = { "task.madj.journal.line.add" };
    String PATH_MADJ_LINE_ADD_FWD = "/addJournalLine";
    String TASK_LIST_FOR_PATH_MADJ_LINE_ADD_FWD[] = { "task.madj.journal.line.add" };
    /**
     * Copying lines names line.add, the same task as adding a single line, since copying creates
     * new lines.
     */
    String PATH_MADJ_LINE_COPY_FWD = "/copyJournalLines";
    String TASK_LIST_FOR_PATH_MADJ_LINE_COPY_FWD[] = { "task.madj.journal.line.add" };
    String PATH_MADJ_LINE_UPDATE_FWD = "/updateJournalLine";
    String TASK_LIST_FOR_PATH_MADJ_LINE_UPDATE_FWD[] = { "task.madj.journal.line.update" };
    /**
     * Deleting lines is the only line path that names line.delete.
     */
    String PATH_MADJ_LINE_DELETE_FWD = "/deleteJournalLines";
    String TASK_LIST_FOR_PATH_MADJ_LINE_DELETE_FWD[] = { "task.madj.journal.line.delete" };
    /**
     * The four list-of-values forwards (view, select, close, search) each name line.add and
     * line.update, while the journalLov display path carries allow.all.users.access.
     */
    String PATH_MADJ_VIEW_LOV_FWD = "/viewJournalLov";
    String TASK_LIST_FOR_PATH_MADJ_VIEW_LOV_FWD[] = { "task.madj.journal.line.add", "task.madj.journal.line.update" };
    String PATH_MADJ_LOV_SELECT_FWD = "/selectJournalLov";
    String TASK_LIST_FOR_PATH_MADJ_LOV_SELECT_FWD[] = { "task.madj.journal.line.add", "task.madj.journal.line.update" };
    String PATH_MADJ_LOV_CLOSE_FWD = "/closeJournalLov";
    String TASK_LIST_FOR_PATH_MADJ_LOV_CLOSE_FWD[] = { "task.madj.journal.line.add", "task.madj.journal.line.update" };
    String PATH_MADJ_LOV_SEARCH_FWD = "/searchJournalLov";
    String TASK_LIST_FOR_PATH_MADJ_LOV_SEARCH_FWD[] = { "task.madj.journal.line.add", "task.madj.journal.line.update" };

    /**
     * PATH_TASK_ADJUSTMENT_GROUP_VIEW_FWD holds /showAddAdjustmentGroup, so the VIEW in its name
     * refers to the show-add page. Its list names only groups.view, not an add task.
     */
    String PATH_TASK_ADJUSTMENT_GROUP_VIEW_FWD = "/showAddAdjustmentGroup";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_GROUP_VIEW_FWD[] = { "task.adjustment.groups.view"};
    String PATH_TASK_ADJUSTMENT_GROUP_DSP = "/adjustmentGroup";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_GROUP_DSP[] = { "allow.all.users.access"};
    String PATH_TASK_ADJUSTMENT_GROUP_BY_FILTER_CRITERIA_FWD = "/viewAdjustmentGroupByFilteredCriteria";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_GROUP_BY_FILTER_CRITERIA_FWD[] = { "task.adjustment.groups.view"};
    /**
     * Saving a group names view and add, while updating and saving after an update name view and
     * update. groups.view appears in every adjustment group list that is not open to all users.
     */
    String PATH_TASK_ADJUSTMENT_GROUP_SAVE_FWD = "/saveAdjustmentGroup";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_GROUP_SAVE_FWD[] = { "task.adjustment.groups.view", "task.adjustment.groups.add"};
    String PATH_TASK_ADJUSTMENT_GROUP_UPDATE_FWD = "/updateAdjustmentGroup";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_GROUP_UPDATE_FWD[] = { "task.adjustment.groups.view", "task.adjustment.groups.update"};
    /**
     * Saving after an update lists the same view and update pair as the update path, so the two
     * are listed together; change them as a pair.
     */
    String PATH_TASK_ADJUSTMENT_GROUP_SAVE_AFTER_UPDATE_FWD = "/saveAdjustmentGroupForUpdate";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_GROUP_SAVE_AFTER_UPDATE_FWD[] = { "task.adjustment.groups.view", "task.adjustment.groups.update"};

    /**
     * Adjustment group list paths. The display path is open to all users, while the view,
     * filtered, back and delete forwards all name groups.view.
     */
    String PATH_TASK_ADJUSTMENT_GROUPS_VIEW_FWD = "/viewAdjustmentGroups";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_GROUPS_VIEW_FWD[] = { "task.adjustment.groups.view"};
    String PATH_TASK_ADJUSTMENT_GROUPS_DSP = "/adjustmentGroups";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_GROUPS_DSP[] = { "allow.all.users.access"};
    String PATH_TASK_ADJUSTMENT_GROUPS_BY_FILTER_CRITERIA_FWD = "/viewAdjustmentGroupsByFilteredCriteria";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_GROUPS_BY_FILTER_CRITERIA_FWD[] = { "task.adjustment.groups.view"};
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_GROUPS_SAVE_FWD[] = { "task.adjustment.groups.view", "task.adjustment.groups.add"};
    /**
     * The constant name is singular (GROUP_BACK), but the value, /adjustmentGroupsBack, is plural
     * and returns to the group list. Its list names groups.view.
     */
    String PATH_TASK_ADJUSTMENT_GROUP_BACK_FWD = "/adjustmentGroupsBack";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_GROUP_BACK_FWD[] = { "task.adjustment.groups.view"};
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_GROUPS_AUTH_REJECT_FWD[] = { "task.adjustment.groups.view"};
    /**
     * Deleting groups names groups.view, the same task as the list pages; no groups delete task
     * name appears in this interface.
     */
    String PATH_TASK_ADJUSTMENT_GROUPS_DELETE_FWD = "/deleteAdjustmentGroups";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_GROUPS_DELETE_FWD[] = { "task.adjustment.groups.view"};

    /**
     * As with groups, TYPE_VIEW_FWD holds the show-add value /showAddAdjustmentType. Its list
     * names types.view.
     */
    String PATH_TASK_ADJUSTMENT_TYPE_VIEW_FWD = "/showAddAdjustmentType";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_TYPE_VIEW_FWD[] = { "task.adjustment.types.view"};
    /**
     * The columns, column defaults, details, details-back and auth-details forwards all name
     * types.view.
     */
    String PATH_TASK_ADJUSTMENT_TYPE_VIEW_COLUMNS_FWD = "/viewAdjustmentTypeColumns";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_TYPE_VIEW_COLUMNS_FWD[] = { "task.adjustment.types.view"};
    String PATH_TASK_ADJUSTMENT_TYPE_DSP = "/adjustmentType";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_TYPE_DSP[] = { "allow.all.users.access"};
    /**
     * Saving a type names both types.add and types.update, so one path serves new and edited
     * types. types.update appears nowhere else in this interface.
     */
    String PATH_TASK_ADJUSTMENT_TYPE_SAVE_FWD = "/saveAdjustmentType";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_TYPE_SAVE_FWD[] = { "task.adjustment.types.add", "task.adjustment.types.update"};
    String PATH_TASK_ADJUSTMENT_TYPE_VIEW_COLUMNS_DEFAULTS_FWD = "/viewAdjustmentTypeColumnsDefaults";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_TYPE_VIEW_COLUMNS_DEFAULTS_FWD[] = { "task.adjustment.types.view"};
    String PATH_TASK_ADJUSTMENT_TYPE_VIEW_DETAILS_FWD = "/viewAdjustmentTypeDetails";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_TYPE_VIEW_DETAILS_FWD[] = { "task.adjustment.types.view"};
    /**
     * Generating a template has a task of its own, types.generate.template, which is not implied
     * by any view, add or update task.
     */
    String PATH_TASK_ADJUSTMENT_TYPE_GENERATE_TEMPLATE_FWD = "/generateAdjustmentTemplate";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_TYPE_GENERATE_TEMPLATE_FWD[] = { "task.adjustment.types.generate.template"};
    /**
     * Despite its name, the update path names only types.view; the update task appears only in the
     * save list.
     */
    String PATH_TASK_ADJUSTMENT_TYPE_UPDATE_FWD = "/updateAdjustmentType";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_TYPE_UPDATE_FWD[] = { "task.adjustment.types.view"};
    String PATH_TASK_ADJUSTMENT_TYPE_DETAILS_BACK_FWD = "/adjustmentTypeDetailsBack";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_TYPE_DETAILS_BACK_FWD[] = { "task.adjustment.types.view"};
    String PATH_TASK_ADJUSTMENT_TYPE_AUTH_VIEW_DETAILS_FWD = "/viewAdjustmentTypeAuthDetails";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_TYPE_AUTH_VIEW_DETAILS_FWD[] = { "task.adjustment.types.view"};

    /**
     * Adjustment type list paths. The list, by-group-id and filtered forwards name types.view, and
     * the display path is open to all users.
     */
    String PATH_TASK_ADJUSTMENT_TYPES_VIEW_FWD = "/viewAdjustmentTypes";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_TYPES_VIEW_FWD[] = { "task.adjustment.types.view"};
    String PATH_TASK_ADJUSTMENT_TYPES_VIEW_BY_GROUP_ID_FWD = "/viewAdjustmentTypesByGroupId";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_TYPES_VIEW_BY_GROUP_ID_FWD[] = { "task.adjustment.types.view"};
    String PATH_TASK_ADJUSTMENT_TYPES_DSP = "/adjustmentTypes";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_TYPES_DSP[] = { "allow.all.users.access"};
    String PATH_TASK_ADJUSTMENT_TYPES_BY_FILTER_CRITERIA_FWD = "/viewAdjustmentTypesByFilteredCriteria";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_TYPES_BY_FILTER_CRITERIA_FWD[] = { "task.adjustment.types.view"};
    /**
     * Going back to the type list carries allow.all.users.access, while the group back path names
     * groups.view.
     */
    String PATH_TASK_ADJUSTMENT_TYPES_BACK_FWD = "/adjustmentTypesBack";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_TYPES_BACK_FWD[] = { "allow.all.users.access"};
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_TYPES_AUTH_REJECT_FWD[] = { "allow.all.users.access"};
    /**
     * Unlike groups, deleting types names a delete task of its own, types.delete.
     */
    String PATH_TASK_ADJUSTMENT_TYPES_DELETE_FWD = "/deleteAdjustmentTypes";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_TYPES_DELETE_FWD[] = { "task.adjustment.types.delete"};

    /**
     * Adjustment batch paths. View, filtered and back name batches.view, and the display path is
     * open to all users.
     */
    String PATH_TASK_ADJUSTMENT_BATCHES_VIEW_FWD = "/viewAdjustmentBatches";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_BATCHES_VIEW_FWD[] = { "task.adjustment.batches.view"};
    String PATH_TASK_ADJUSTMENT_BATCHES_BY_FILTER_CRITERIA_FWD = "/viewAdjustmentBatchesByFilteredCriteria";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_BATCHES_BY_FILTER_CRITERIA_FWD[] = { "task.adjustment.batches.view"};
    String PATH_TASK_ADJUSTMENT_BATCHES_BACK_FWD = "/adjustmentBatchesBack";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_BATCHES_BACK_FWD[] = { "task.adjustment.batches.view"};
    /**
     * Delete, validate and execute each name their own batches task (delete, validate, execute),
     * so each action can be granted on its own.
     */
    String PATH_TASK_ADJUSTMENT_BATCHES_DELETE_FWD = "/deleteAdjustmentBatches";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_BATCHES_DELETE_FWD[] = { "task.adjustment.batches.delete"};
    String PATH_TASK_ADJUSTMENT_BATCHES_VALIDATE_FWD = "/validateAdjustmentBatches";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_BATCHES_VALIDATE_FWD[] = { "task.adjustment.batches.validate"};
    String PATH_TASK_ADJUSTMENT_BATCHES_EXECUTE_FWD = "/executeAdjustmentBatches";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_BATCHES_EXECUTE_FWD[] = { "task.adjustment.batches.execute"};
    /**
     * One path serves both authorising and rejecting batches, so its list names both
     * batches.authorise and batches.reject.
     */
    String PATH_TASK_ADJUSTMENT_BATCHES_AUTH_REJECT_FWD = "/authoriseAdjustmentBatches";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_BATCHES_AUTH_REJECT_FWD[] = { "task.adjustment.batches.authorise", "task.adjustment.batches.reject"};
    String PATH_TASK_ADJUSTMENT_BATCHES_DSP = "/adjustmentBatches";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_BATCHES_DSP[] = { "allow.all.users.access"};

    /**
     * Pick list paths. View, filtered and back name pick.lists.view, and delete names
     * pick.lists.delete.
     */
    String PATH_TASK_ADJUSTMENT_PICK_LISTS_VIEW_FWD = "/viewAdjustmentPickLists";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_PICK_LISTS_VIEW_FWD[] = { "task.adjustment.pick.lists.view"};
    String PATH_TASK_ADJUSTMENT_PICK_LISTS_DSP = "/adjustmentPickLists";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_PICK_LISTS_DSP[] = { "allow.all.users.access"};
    String PATH_TASK_ADJUSTMENT_PICK_LISTS_BY_FILTER_CRITERIA_FWD = "/viewAdjustmentPickListsByFilteredCriteria";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_PICK_LISTS_BY_FILTER_CRITERIA_FWD[] = { "task.adjustment.pick.lists.view"};
    String PATH_TASK_ADJUSTMENT_PICK_LISTS_BACK_FWD = "/adjustmentPickListsBack";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_PICK_LISTS_BACK_FWD[] = { "task.adjustment.pick.lists.view"};
    String PATH_TASK_ADJUSTMENT_PICK_LISTS_DELETE_FWD = "/deleteAdjustmentPickLists";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_PICK_LISTS_DELETE_FWD[] = { "task.adjustment.pick.lists.delete"};
    /**
     * Show-add, view-columns and add all name pick.lists.add, so choosing columns is part of the
     * add flow in this list.
     */
    String PATH_TASK_ADJUSTMENT_PICK_LIST_SHOW_ADD_FWD = "/showAddAdjustmentPickList";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_PICK_LIST_SHOW_ADD_FWD[] = { "task.adjustment.pick.lists.add"};
    String PATH_TASK_ADJUSTMENT_PICK_LIST_VIEW_COLUMNS_FWD = "/viewAdjustmentPickListColumns";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_PICK_LIST_VIEW_COLUMNS_FWD[] = { "task.adjustment.pick.lists.add"};
    String PATH_TASK_ADJUSTMENT_PICK_LIST_ADD_FWD = "/addPickList";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_PICK_LIST_ADD_FWD[] = { "task.adjustment.pick.lists.add"};
    /**
     * Viewing one pick list names view and update, so the same page serves reading and editing;
     * the update forward itself names only pick.lists.update.
     */
    String PATH_TASK_ADJUSTMENT_PICK_LIST_VIEW_FWD = "/viewAdjustmentPickList";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_PICK_LIST_VIEW_FWD[] = { "task.adjustment.pick.lists.view", "task.adjustment.pick.lists.update"};
    String PATH_TASK_ADJUSTMENT_PICK_LIST_UPDATE_FWD = "/updatePickList";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_PICK_LIST_UPDATE_FWD[] = { "task.adjustment.pick.lists.update"};
    String PATH_TASK_ADJUSTMENT_PICK_LIST_DSP = "/adjustmentPickList";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_PICK_LIST_DSP[] = { "allow.all.users.access"};

    /**
     * The single-adjustment screens use the batches tasks, not an adjustments task. Only the
     * adjustments list forwards further down name task.adjustment.adjustments.view.
     */
    String PATH_TASK_ADJUSTMENT_VIEW_FWD = "/viewAdjustment";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_VIEW_FWD[] = { "task.adjustment.batches.view"};
    String PATH_TASK_ADJUSTMENT_DSP = "/adjustment";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_DSP[] = { "allow.all.users.access"};
    String PATH_TASK_ADJUSTMENT_LOAD_TYPE_COLUMNS_FWD = "/adjustmentLoadTypeColumns";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_LOAD_TYPE_COLUMNS_FWD[] = { "task.adjustment.batches.view"};
    String PATH_TASK_ADJUSTMENT_LOAD_BATCH_FWD = "/adjustmentLoadBatch";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_LOAD_BATCH_FWD[] = { "task.adjustment.batches.view"};
    /**
     * CLON is spelt as the names have it. Cloning to a new batch names batches.add, to the current
     * batch names update and add, and to an existing batch names update only.
     */
    String PATH_TASK_ADJUSTMENT_CLON_TO_NEW_BATCH_FWD = "/adjustmentClonToNewBatch";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_CLON_TO_NEW_BATCH_FWD[] = { "task.adjustment.batches.add"};
    String PATH_TASK_ADJUSTMENT_CLON_TO_CURRENT_BATCH_FWD = "/adjustmentClonToCurrentBatch";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_CLON_TO_CURRENT_BATCH_FWD[] = { "task.adjustment.batches.update", "task.adjustment.batches.add"};
    String PATH_TASK_ADJUSTMENT_CLON_TO_EXISTING_BATCH_FWD = "/adjustmentClonToExistingBatch";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_CLON_TO_EXISTING_BATCH_FWD[] = { "task.adjustment.batches.update"};
    /**
     * Starting a new adjustment or adjustment header names batches.update and batches.add, so both
     * new and existing batches are covered.
     */
    String PATH_TASK_ADJUSTMENT_NEW_ADJUSTMENT_FWD = "/adjustmentNewAdjustment";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_NEW_ADJUSTMENT_FWD[] = { "task.adjustment.batches.update", "task.adjustment.batches.add"};
    String PATH_TASK_ADJUSTMENT_NEW_ADJUSTMENT_HEADER_FWD = "/adjustmentNewAdjustmentHeader";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_NEW_ADJUSTMENT_HEADER_FWD[] = { "task.adjustment.batches.update", "task.adjustment.batches.add"};
    String PATH_TASK_ADJUSTMENT_LOAD_TYPES_FWD = "/adjustmentLoadTypes";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_LOAD_TYPES_FWD[] = { "task.adjustment.batches.view"};
    /**
     * Creating a new batch names only batches.add, while loading types, type columns and a batch
     * name batches.view.
     */
    String PATH_TASK_ADJUSTMENT_NEW_BATCH_FWD = "/adjustmentNewBatch";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_NEW_BATCH_FWD[] = { "task.adjustment.batches.add"};
    /**
     * Saving names batches.update and batches.add, and validating names batches.validate, the same
     * task as the batch-list validate path.
     */
    String PATH_TASK_ADJUSTMENT_SAVE_FWD = "/saveAdjustment";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_SAVE_FWD[] = { "task.adjustment.batches.update", "task.adjustment.batches.add"};
    String PATH_TASK_ADJUSTMENT_VALIDATE_FWD = "/validateAdjustmentBatch";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_VALIDATE_FWD[] = { "task.adjustment.batches.validate"};
    /**
     * Deleting a line or a header names batches.delete and batches.update, while deleting the
     * whole batch names batches.delete alone.
     */
    String PATH_TASK_ADJUSTMENT_DELETE_LINE_FWD = "/deleteAdjustmentLine";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_DELETE_LINE_FWD[] = { "task.adjustment.batches.delete", "task.adjustment.batches.update"};
    String PATH_TASK_ADJUSTMENT_DELETE_HEADER_FWD = "/deleteAdjustmentHeader";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_DELETE_HEADER_FWD[] = { "task.adjustment.batches.delete", "task.adjustment.batches.update"};
    String PATH_TASK_ADJUSTMENT_DELETE_BATCH_FWD = "/deleteAdjustmentBatch";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_DELETE_BATCH_FWD[] = { "task.adjustment.batches.delete"};
    String PATH_TASK_ADJUSTMENT_VIEW_HEADER_LINES_FWD = "/viewAdjustmentHeaderLines";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_VIEW_HEADER_LINES_FWD[] = { "task.adjustment.batches.view"};
    /**
     * Uploading a file names update and add, and importing one names add only, so a user with
     * update alone is listed for uploading but not for importing.
     */
    String PATH_TASK_ADJUSTMENT_UPLOAD_FILE_FWD = "/uploadAdjustmentFile";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_UPLOAD_FILE_FWD[] = { "task.adjustment.batches.update", "task.adjustment.batches.add"};
    String PATH_TASK_ADJUSTMENT_BACK_FWD = "/adjustmentBack";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_BACK_FWD[] = { "task.adjustment.batches.view"};
    String PATH_TASK_ADJUSTMENT_IMPORT_FILE_FWD = "/importAdjustmentFile";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_IMPORT_FILE_FWD[] = { "task.adjustment.batches.add"};
    /**
     * Downloading a file and viewing header lines name batches.view, so read-only users are listed
     * for both.
     */
    String PATH_TASK_ADJUSTMENT_DOWNLOAD_FILE_FWD = "/downloadAdjustmentFile";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_DOWNLOAD_FILE_FWD[] = { "task.adjustment.batches.view"};
    /**
     * Opening a line for editing names batches.view. The changes themselves go through the
     * update-item and edit-upload paths, which name batches.update.
     */
    String PATH_TASK_ADJUSTMENT_EDIT_LINE_FWD = "/adjustmentEditLine";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_EDIT_LINE_FWD[] = { "task.adjustment.batches.view"};
    String PATH_TASK_ADJUSTMENT_EDIT_DSP = "/adjustmentEdit";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_EDIT_DSP[] = { "allow.all.users.access"};
    String PATH_TASK_ADJUSTMENT_EDIT_UPDATE_FWD = "/updateAdjustmentItem";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_EDIT_UPDATE_FWD[] = { "task.adjustment.batches.update"};
    /**
     * The edit screen's upload names batches.update only, while the main upload path names update
     * and add.
     */
    String PATH_TASK_ADJUSTMENT_EDIT_UPLOAD_FILE_FWD = "/uploadAdjustmentEditFile";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_EDIT_UPLOAD_FILE_FWD[] = { "task.adjustment.batches.update"};
    String PATH_TASK_ADJUSTMENT_EDIT_BACK_FWD = "/adjustmentEditBack";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_EDIT_BACK_FWD[] = { "task.adjustment.batches.view"};
    /**
     * Adjustment list paths. View, filtered and back name adjustments.view, and the display path
     * is open to all users.
     */
    String PATH_TASK_ADJUSTMENTS_VIEW_FWD = "/viewAdjustments";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENTS_VIEW_FWD[] = { "task.adjustment.adjustments.view"};
    String PATH_TASK_ADJUSTMENTS_BY_FILTER_CRITERIA_FWD = "/viewAdjustmentsByFilteredCriteria";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENTS_BY_FILTER_CRITERIA_FWD[] = { "task.adjustment.adjustments.view"};
    String PATH_TASK_ADJUSTMENTS_BACK_FWD = "/adjustmentsBack";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENTS_BACK_FWD[] = { "task.adjustment.adjustments.view"};
    /**
     * Authorising adjustments reuses the batch tasks batches.authorise and batches.reject; the
     * adjustments module has no authorise task of its own.
     */
    String PATH_TASK_ADJUSTMENTS_AUTH_REJECT_FWD = "/authoriseAdjustments";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENTS_AUTH_REJECT_FWD[] = { "task.adjustment.batches.authorise", "task.adjustment.batches.reject"};
    String PATH_TASK_ADJUSTMENTS_DSP = "/adjustments";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENTS_DSP[] = { "allow.all.users.access"};
    /**
     * The summary view and its filtered forward name adjustment.summary.view, and the summary
     * display path is open to all users.
     */
    String PATH_TASK_ADJUSTMENT_SUMMARY_VIEW_FWD = "/viewAdjustmentSummary";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_SUMMARY_VIEW_FWD[] = { "task.adjustment.summary.view"};
    String PATH_TASK_ADJUSTMENT_SUMMARY_BY_FILTER_CRITERIA_FWD = "/viewAdjustmentSummaryByFilterCriteria";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_SUMMARY_BY_FILTER_CRITERIA_FWD[] = { "task.adjustment.summary.view"};
    String PATH_TASK_ADJUSTMENT_SUMMARY_DSP = "/adjustmentSummary";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_SUMMARY_DSP[] = { "allow.all.users.access"};
    /**
     * Browser paths. The view, load-filter, filtered, back, record-details and by-type forwards
     * all name adjustment.browser.view.
     */
    String PATH_TASK_ADJUSTMENT_BROWSER_VIEW_FWD = "/viewAdjustmentBrowser";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_BROWSER_VIEW_FWD[] = { "task.adjustment.browser.view"};
    String PATH_TASK_ADJUSTMENT_BROWSER_LOAD_FILTER_FWD = "/viewAdjustmentBrowserLoadFilter";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_BROWSER_LOAD_FILTER_FWD[] = { "task.adjustment.browser.view"};
    String PATH_TASK_ADJUSTMENT_BROWSER_BY_FILTER_CRITERIA_FWD = "/viewAdjustmentBrowserByFilteredCriteria";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_BROWSER_BY_FILTER_CRITERIA_FWD[] = { "task.adjustment.browser.view"};
    String PATH_TASK_ADJUSTMENT_BROWSER_BACK_FWD = "/adjustmentBrowserBack";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_BROWSER_BACK_FWD[] = { "task.adjustment.browser.view"};
    String PATH_TASK_ADJUSTMENT_BROWSER_DSP = "/adjustmentBrowser";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_BROWSER_DSP[] = { "allow.all.users.access"};
    String PATH_TASK_ADJUSTMENT_BROWSER_RECORD_DETAILS_FWD = "/viewAdjustmentBrowserRecordDetails";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_BROWSER_RECORD_DETAILS_FWD[] = { "task.adjustment.browser.view"};
    String PATH_TASK_ADJUSTMENT_BROWSER_RECORD_DETAILS_BY_TYPE_FWD = "/viewAdjustmentBrowserRecordDetailsByType";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_BROWSER_RECORD_DETAILS_BY_TYPE_FWD[] = { "task.adjustment.browser.view"};
    /**
     * This value starts with an upper-case A, as does the record-details display path, unlike the
     * other values in this interface; code that builds or compares these paths has to use the same
     * spelling.
     */
    String PATH_TASK_ADJUSTMENT_BROWSER_RECORD_DETAILS_BACK_FWD = "/AdjustmentBrowserRecordDetailsBack";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_BROWSER_RECORD_DETAILS_BACK_FWD[] = { "task.adjustment.browser.view"};
    /**
     * Cloning from the browser names batches.update, not a browser task, so a user needs batch
     * rights to clone into an existing batch.
     */
    String PATH_TASK_ADJUSTMENT_BROWSER_RECORD_CLONE_FWD = "/cloneToExistingAdjustmentBatch";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_BROWSER_RECORD_CLONE_FWD[] = { "task.adjustment.batches.update"};
    String PATH_TASK_ADJUSTMENT_BROWSER_RECORD_DETAILS_DSP = "/AdjustmentBrowserRecordDetails";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_BROWSER_RECORD_DETAILS_DSP[] = { "allow.all.users.access"};
    /**
     * Access group paths. View, filtered and back name accessgroups.view, and delete names
     * accessgroups.delete.
     */
    String PATH_TASK_ADJUSTMENT_ACCESSGROUPS_VIEW_FWD = "/viewAdjustmentAccessgroups";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_ACCESSGROUPS_VIEW_FWD[] = { "task.adjustment.accessgroups.view"};
    String PATH_TASK_ADJUSTMENT_ACCESSGROUPS_BY_FILTER_CRITERIA_FWD = "/viewAdjustmentAccessgroupsByFilteredCriteria";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_ACCESSGROUPS_BY_FILTER_CRITERIA_FWD[] = { "task.adjustment.accessgroups.view"};
    String PATH_TASK_ADJUSTMENT_ACCESSGROUPS_BACK_FWD = "/adjustmentAccessgroupsBack";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_ACCESSGROUPS_BACK_FWD[] = { "task.adjustment.accessgroups.view"};
    String PATH_TASK_ADJUSTMENT_ACCESSGROUPS_DELETE_FWD = "/deleteAdjustmentAccessgroups";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_ACCESSGROUPS_DELETE_FWD[] = { "task.adjustment.accessgroups.delete"};
    String PATH_TASK_ADJUSTMENT_ACCESSGROUPS_DSP = "/adjustmentAccessgroups";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_ACCESSGROUPS_DSP[] = { "allow.all.users.access"};
    String PATH_TASK_ADJUSTMENT_ACCESSGROUP_SHOW_ADD_FWD = "/showAddAdjustmentAccessgroup";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_ACCESSGROUP_SHOW_ADD_FWD[] = { "task.adjustment.accessgroups.add"};
    /**
     * Viewing one access group names only accessgroups.view. Add and update each name their own
     * task, unlike the pick list view, which also names update.
     */
    String PATH_TASK_ADJUSTMENT_ACCESSGROUP_VIEW_FWD = "/viewAdjustmentAccessgroup";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_ACCESSGROUP_VIEW_FWD[] = { "task.adjustment.accessgroups.view"};
    String PATH_TASK_ADJUSTMENT_ACCESSGROUP_ADD_FWD = "/addAccessgroup";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_ACCESSGROUP_ADD_FWD[] = { "task.adjustment.accessgroups.add"};
    String PATH_TASK_ADJUSTMENT_ACCESSGROUP_UPDATE_FWD = "/updateAccessgroup";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_ACCESSGROUP_UPDATE_FWD[] = { "task.adjustment.accessgroups.update"};
    String PATH_TASK_ADJUSTMENT_ACCESSGROUP_BACK_FWD = "/adjustmentAccessgroupBack";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_ACCESSGROUP_BACK_FWD[] = { "task.adjustment.accessgroups.view"};
    String PATH_TASK_ADJUSTMENT_ACCESSGROUP_DSP = "/adjustmentAccessgroup";
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_ACCESSGROUP_DSP[] = { "allow.all.users.access"};

    /**
     * Interface fields are implicitly public, static and final, but only the array reference is
     * final. Any code can reassign an element and change the guard for every user of the constant.
     * Each path has its own array literal even where the contents match, so editing one entry
     * never changes another path's list. Task names are plain strings with no compile-time check,
     * so a misspelt name is not caught here.
     */
    String PATH_PARTY_CREDIT_RATINGS_VIEW_PARTY_CREDIT_RATINGS_FWD = "/viewPartyCreditRatings";
    /**
     * Party credit rating paths come first, then their lists under the same names with
     * TASK_LIST_FOR_ in front, in roughly the same order.
     */
    String PATH_PARTY_CREDIT_RATINGS_VIEW_PARTY_CREDIT_RATINGS_DSP = "/partyCreditRatings";
    String PATH_PARTY_CREDIT_RATINGS_VIEW_PARTY_CREDIT_RATINGS_FILTERED_FWD = "/viewPartyCreditRatingsByFilteredCriteria";
    String PATH_PARTY_CREDIT_RATINGS_VIEW_PARTY_CREDIT_RATING_FWD = "/viewPartyCreditRating";
    String PATH_PARTY_CREDIT_RATINGS_VIEW_PARTY_CREDIT_RATING_DSP = "/partyCreditRating";
    String PATH_PARTY_CREDIT_RATINGS_SHOW_ADD_PARTY_CREDIT_RATING_FWD = "/showAddPartyCreditRating";
    String PATH_PARTY_CREDIT_RATINGS_UPDATE_PARTY_CREDIT_RATING_FWD = "/updatePartyCreditRating";
    /**
     * Reloading a rating names the update task, while reloading during a search names the view
     * task; the two values differ by their Searching suffix.
     */
    String PATH_PARTY_CREDIT_RATINGS_RELOAD_PARTY_CREDIT_RATING_FWD = "/reloadPartyCreditRating";
    String PATH_PARTY_CREDIT_RATINGS_RELOAD_PARTY_CREDIT_RATING_SEARCH_FWD = "/reloadPartyCreditRatingSearching";
    String PATH_PARTY_CREDIT_RATINGS_ADD_PARTY_CREDIT_RATING_FWD = "/addPartyCreditRating";
    String PATH_PARTY_CREDIT_RATINGS_DELETE_PARTY_CREDIT_RATINGS_FWD = "/deletePartyCreditRatings";
    String PATH_PARTY_CREDIT_RATINGS_PARTY_CREDIT_RATING_BACK_FWD = "/partyCreditRatingsBack";
    /**
     * In an interface, static final and public static final add nothing to the modifiers fields
     * already have, and String X[] and String[] X declare the same array type. All of these forms
     * produce the same kind of constant.
     */
    static final String[] TASK_LIST_FOR_PATH_PARTY_CREDIT_RATINGS_VIEW_PARTY_CREDIT_RATINGS_FWD = {"task.static.data.party.credit.ratings.view"};
    static final String[] TASK_LIST_FOR_PATH_PARTY_CREDIT_RATINGS_VIEW_PARTY_CREDIT_RATINGS_DSP = {"allow.all.users.access"};
    static final String[] TASK_LIST_FOR_PATH_PARTY_CREDIT_RATINGS_VIEW_PARTY_CREDIT_RATINGS_FILTERED_FWD = {"task.static.data.party.credit.ratings.view"};
    /**
     * Viewing one rating names view and update, so the same page is listed for readers and for
     * editors.
     */
    static final String[] TASK_LIST_FOR_PATH_PARTY_CREDIT_RATINGS_VIEW_PARTY_CREDIT_RATING_FWD = {"task.static.data.party.credit.ratings.view", "task.static.data.party.credit.ratings.update"};
    static final String[] TASK_LIST_FOR_PATH_PARTY_CREDIT_RATINGS_VIEW_PARTY_CREDIT_RATING_DSP = {"allow.all.users.access"};
    static final String[] TASK_LIST_FOR_PATH_PARTY_CREDIT_RATINGS_SHOW_ADD_PARTY_CREDIT_RATING_FWD = {"task.static.data.party.credit.ratings.add"};
    static final String[] TASK_LIST_FOR_PATH_PARTY_CREDIT_RATINGS_UPDATE_PARTY_CREDIT_RATING_FWD = {"task.static.data.party.credit.ratings.update"};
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

    /**
     * Instrument paths and lists are interleaved, each path directly above its list.
     */
    static final String PATH_INSTRUMENTS_VIEW_INSTRUMENTS_FWD = "/viewInstruments";
    static final String[] TASK_LIST_FOR_PATH_INSTRUMENTS_VIEW_INSTRUMENTS_FWD = {"task.static.data.instruments.view"};
    /**
     * In each section the display path is open to every user, while the forward paths that load
     * its data require the view, add, update or delete task. Changing one side of that pairing
     * alters who reaches the page.
     */
    static final String PATH_INSTRUMENTS_VIEW_INSTRUMENTS_DSP = "/instruments";
    static final String[] TASK_LIST_FOR_PATH_INSTRUMENTS_VIEW_INSTRUMENTS_DSP = {"allow.all.users.access"};
    static final String PATH_INSTRUMENTS_VIEW_INSTRUMENTS_FILTERED_FWD = "/viewInstrumentsByFilteredCriteria";
    static final String[] TASK_LIST_FOR_PATH_INSTRUMENTS_VIEW_INSTRUMENTS_FILTERED_FWD = {"task.static.data.instruments.view"};
    static final String PATH_INSTRUMENTS_VIEW_INSTRUMENT_FWD = "/viewInstrument";
    /**
     * Viewing one instrument names only the view task, while the party credit rating view also
     * names update.
     */
    static final String[] TASK_LIST_FOR_PATH_INSTRUMENTS_VIEW_INSTRUMENT_FWD = {"task.static.data.instruments.view"};
    static final String PATH_INSTRUMENTS_VIEW_INSTRUMENT_DSP = "/instrument";
    static final String[] TASK_LIST_FOR_PATH_INSTRUMENTS_VIEW_INSTRUMENT_DSP = {"allow.all.users.access"};
    static final String PATH_INSTRUMENTS_UPDATE_INSTRUMENT_FWD = "/updateInstrument";
    static final String[] TASK_LIST_FOR_PATH_INSTRUMENTS_UPDATE_INSTRUMENT_FWD = {"task.static.data.instruments.update"};
    /**
     * Adding an instrument cross reference names the update task, while deleting one names the
     * delete task.
     */
    static final String PATH_INSTRUMENTS_ADD_CROSS_REFERENCE_FWD = "/instrumentCrossRefAdd";
    static final String[] TASK_LIST_FOR_PATH_INSTRUMENTS_ADD_CROSS_REFERENCE_FWD = {"task.static.data.instruments.update"};
    static final String PATH_INSTRUMENTS_SHOW_ADD_INSTRUMENT_FWD = "/showAddInstrument";
    static final String[] TASK_LIST_FOR_PATH_INSTRUMENTS_SHOW_ADD_INSTRUMENT_FWD = {"task.static.data.instruments.add"};
    static final String PATH_INSTRUMENTS_ADD_INSTRUMENT_FWD = "/addInstrument";
    static final String[] TASK_LIST_FOR_PATH_INSTRUMENTS_ADD_INSTRUMENT_FWD = {"task.static.data.instruments.add"};
    static final String PATH_INSTRUMENTS_DELETE_INSTRUMENTS_FWD = "/deleteInstruments";
    static final String[] TASK_LIST_FOR_PATH_INSTRUMENTS_DELETE_INSTRUMENTS_FWD = {"task.static.data.instruments.delete"};
    static final String PATH_INSTRUMENTS_DELETE_CROSS_REF_FWD = "/instrumentCrossRefDelete";
    static final String[] TASK_LIST_FOR_PATH_INSTRUMENTS_DELETE_CROSS_REF_FWD = {"task.static.data.instruments.delete"};
    static final String PATH_INSTRUMENTS_INSTRUMENT_BACK_FWD = "/instrumentBack";
    static final String[] TASK_LIST_FOR_PATH_INSTRUMENTS_INSTRUMENT_BACK_FWD = {"task.static.data.instruments.view"};

    // Cash coupon events: the paths of the task lists below (struts-config-cashcouponevents.xml);
    // the cross reference lists have no action
    String PATH_CASH_COUPON_EVENTS_VIEW_CASH_COUPON_EVENTS_FWD = "/viewCashCouponEvents";
    /**
     * Cash coupon event paths first, then their lists. Alongside the usual view, update, add and
     * delete paths, there is a by-instrument list view.
     */
    String PATH_CASH_COUPON_EVENTS_VIEW_CASH_COUPON_EVENTS_DSP = "/cashCouponEvents";
    String PATH_CASH_COUPON_EVENTS_VIEW_CASH_COUPON_EVENTS_FILTERED_FWD = "/viewCashCouponEventsByFilteredCriteria";
    /**
     * The by-instrument list names the same view task as the main list and the filtered list.
     */
    String PATH_CASH_COUPON_EVENTS_VIEW_CASH_COUPON_EVENTS_BY_INSTR_FWD = "/viewCashCouponEventsByInstrument";
    String PATH_CASH_COUPON_EVENTS_VIEW_CASH_COUPON_EVENT_FWD = "/viewCashCouponEvent";
    String PATH_CASH_COUPON_EVENTS_VIEW_CASH_COUPON_EVENT_DSP = "/cashCouponEvent";
    String PATH_CASH_COUPON_EVENTS_UPDATE_CASH_COUPON_EVENT_FWD = "/updateCashCouponEvent";
    /**
     * Reloading an event names the update task, the same as the update forward.
     */
    String PATH_CASH_COUPON_EVENTS_RELOAD_CASH_COUPON_EVENT_FWD = "/reloadCashCouponEvent";
    String PATH_CASH_COUPON_EVENTS_SHOW_ADD_CASH_COUPON_EVENT_FWD = "/showAddCashCouponEvent";
    String PATH_CASH_COUPON_EVENTS_ADD_CASH_COUPON_EVENT_FWD = "/addCashCouponEvent";
    String PATH_CASH_COUPON_EVENTS_DELETE_CASH_COUPON_EVENTS_FWD = "/deleteCashCouponEvents";
    String PATH_CASH_COUPON_EVENTS_CASH_COUPON_EVENT_BACK_FWD = "/cashCouponEventsBack";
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

    /**
     * Instrument type paths and lists, interleaved. View, filtered and back name instr.types.view,
     * and the display paths are open to all users.
     */
    static final String PATH_INSTR_TYPES_VIEW_INSTRUMENT_TYPES_FWD = "/viewInstrumentTypes";
    static final String[] TASK_LIST_FOR_PATH_INSTR_TYPES_VIEW_INSTRUMENT_TYPES_FWD = {"task.static.data.instr.types.view"};
    static final String PATH_INSTR_TYPES_VIEW_INSTRUMENT_TYPES_DSP = "/instrumentTypes";
    static final String[] TASK_LIST_FOR_PATH_INSTR_TYPES_VIEW_INSTRUMENT_TYPES_DSP = {"allow.all.users.access"};
    static final String PATH_INSTR_TYPES_VIEW_INSTRUMENT_TYPES_FILTERED_FWD = "/viewInstrumentTypesByFilteredCriteria";
    static final String[] TASK_LIST_FOR_PATH_INSTR_TYPES_VIEW_INSTRUMENT_TYPES_FILTERED_FWD = {"task.static.data.instr.types.view"};
    static final String PATH_INSTR_TYPES_VIEW_INSTRUMENT_TYPE_FWD = "/viewInstrumentType";
    static final String[] TASK_LIST_FOR_PATH_INSTR_TYPES_VIEW_INSTRUMENT_TYPE_FWD = {"task.static.data.instr.types.view"};
    static final String PATH_INSTR_TYPES_VIEW_INSTRUMENT_TYPE_DSP = "/instrumentType";
    static final String[] TASK_LIST_FOR_PATH_INSTR_TYPES_VIEW_INSTRUMENT_TYPE_DSP = {"allow.all.users.access"};
    static final String PATH_INSTR_TYPES_UPDATE_INSTRUMENT_TYPE_FWD = "/updateInstrumentType";
    static final String[] TASK_LIST_FOR_PATH_INSTR_TYPES_UPDATE_INSTRUMENT_TYPE_FWD = {"task.static.data.instr.types.update"};
    /**
     * In this section the cross-reference forward needs the add task, while the instrument and
     * cash coupon sections use the update task for theirs.
     */
    static final String PATH_INSTR_TYPES_ADD_CROSS_REFERENCE_FWD = "/instrumentTypeCrossRefAdd";
    static final String[] TASK_LIST_FOR_PATH_INSTR_TYPES_ADD_CROSS_REFERENCE_FWD = {"task.static.data.instr.types.add"};
    static final String PATH_INSTR_TYPES_SHOW_ADD_INSTRUMENT_TYPE_FWD = "/showAddInstrumentType";
    static final String[] TASK_LIST_FOR_PATH_INSTR_TYPES_SHOW_ADD_INSTRUMENT_TYPE_FWD = {"task.static.data.instr.types.add"};
    static final String PATH_INSTR_TYPES_ADD_INSTRUMENT_TYPE_FWD = "/addInstrumentType";
    static final String[] TASK_LIST_FOR_PATH_INSTR_TYPES_ADD_INSTRUMENT_TYPE_FWD = {"task.static.data.instr.types.add"};
    static final String PATH_INSTR_TYPES_DELETE_INSTRUMENT_TYPES_FWD = "/deleteInstrumentTypes";
    static final String[] TASK_LIST_FOR_PATH_INSTR_TYPES_DELETE_INSTRUMENT_TYPES_FWD = {"task.static.data.instr.types.delete"};
    static final String PATH_INSTR_TYPES_DELETE_CROSS_REF_FWD = "/instrumentTypeCrossRefDelete";
    static final String[] TASK_LIST_FOR_PATH_INSTR_TYPES_DELETE_CROSS_REF_FWD = {"task.static.data.instr.types.delete"};
    /**
     * The back constant drops the VIEW_INSTRUMENT_TYPE part its neighbours carry; its value is
     * /instrumentTypesBack and its list names the view task.
     */
    static final String PATH_INSTR_TYPES_BACK_FWD = "/instrumentTypesBack";
    static final String[] TASK_LIST_FOR_PATH_INSTR_TYPES_BACK_FWD = {"task.static.data.instr.types.view"};

    /**
     * Save and cancel carry no section task, so any user may reach them whichever section they
     * come from.
     */
    static final String PATH_SAVE_CHANGES_DSP = "/saveChanges";
    static final String[] TASK_LIST_FOR_PATH_SAVE_CHANGES_DSP = {"allow.all.users.access"};
    /**
     * The values are /saveChangesUpdate and /saveChangesCancel, both reached beside the
     * /saveChanges display path.
     */
    static final String PATH_SAVE_CHANGES_SAVE_FWD = "/saveChangesUpdate";
    static final String[] TASK_LIST_FOR_PATH_SAVE_CHANGES_SAVE_FWD = {"allow.all.users.access"};
    static final String PATH_SAVE_CHANGES_CANCEL_FWD = "/saveChangesCancel";
    static final String[] TASK_LIST_FOR_PATH_SAVE_CHANGES_CANCEL_FWD = {"allow.all.users.access"};

    // GL accounts: the paths of the task lists below (struts-config-accounts.xml)
    String PATH_STATIC_DATA_GL_ACCOUNTS_DSP = "/accounts";
    /**
     * GL account paths. The constants say GL, while the values use plain account names such as
     * /accounts and /addAccount.
     */
    String PATH_STATIC_DATA_ADD_GL_ACCOUNT_FWD = "/addAccount";
    String PATH_STATIC_DATA_DELETE_GL_ACCOUNTS_FWD = "/deleteAccounts";
    String PATH_STATIC_DATA_SEARCH_GL_ACCOUNTS_FWD = "/searchAccounts";
    /**
     * Searching and requerying accounts both name the account view task, the same as the list and
     * single view.
     */
    String PATH_STATIC_DATA_REQUERY_GL_ACCOUNTS_FWD = "/requeryAccounts";
    /**
     * The add-return path names the add task, like the add path itself.
     */
    String PATH_STATIC_DATA_ADD_GL_ACCOUNT_RETURN_FWD = "/addAccountReturn";
    String PATH_STATIC_DATA_VIEW_GL_ACCOUNTS_FWD = "/viewAccounts";
    String PATH_STATIC_DATA_VIEW_GL_ACCOUNT_FWD = "/viewAccount";
    String PATH_STATIC_DATA_GL_ACCOUNT_DSP = "/account";
    String PATH_STATIC_DATA_UPDATE_GL_ACCOUNT_FWD = "/updateAccount";
    String PATH_STATIC_DATA_DELETE_GL_ACCOUNT_FWD = "/deleteAccount";
    /**
     * Deleting an account alias names the account delete task, and adding one names the add task,
     * not update.
     */
    String PATH_STATIC_DATA_DELETE_GL_ACCOUNT_ALIAS_FWD = "/deleteAccountAlias";
    String PATH_STATIC_DATA_ADD_GL_ACCOUNT_ALIAS_FWD = "/addAccountAlias";
    String PATH_STATIC_DATA_BACK_GL_ACCOUNT_FWD = "/backAccount";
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

    // Calendars: the paths of the task lists below (struts-config-calendars.xml); the "alias"
    // paths add and remove holidays
    String PATH_STATIC_DATA_CALENDARS_DSP = "/calendars";
    /**
     * Calendar paths, in the same shape as the GL accounts: list and single display, add,
     * add-return, search, requery, view, update, delete and back.
     */
    String PATH_STATIC_DATA_ADD_CALENDAR_FWD = "/addCalendar";
    String PATH_STATIC_DATA_DELETE_CALENDARS_FWD = "/deleteCalendars";
    String PATH_STATIC_DATA_SEARCH_CALENDARS_FWD = "/searchCalendars";
    String PATH_STATIC_DATA_REQUERY_CALENDARS_FWD = "/requeryCalendars";
    /**
     * The add-return path names calendar.add, like the add path.
     */
    String PATH_STATIC_DATA_ADD_CALENDAR_RETURN_FWD = "/addCalendarReturn";
    String PATH_STATIC_DATA_VIEW_CALENDARS_FWD = "/viewCalendars";
    String PATH_STATIC_DATA_VIEW_CALENDAR_FWD = "/viewCalendar";
    String PATH_STATIC_DATA_CALENDAR_DSP = "/calendar";
    String PATH_STATIC_DATA_UPDATE_CALENDAR_FWD = "/updateCalendar";
    String PATH_STATIC_DATA_DELETE_CALENDAR_FWD = "/deleteCalendar";
    String PATH_STATIC_DATA_DELETE_CALENDAR_ALIAS_FWD = "/deleteCalendarHolidays";
    String PATH_STATIC_DATA_ADD_CALENDAR_ALIAS_FWD = "/addCalendarHolidays";
    String PATH_STATIC_DATA_BACK_CALENDAR_FWD = "/backCalendar";
    String PATH_STATIC_DATA_CHANGE_DATE_CALENDAR_FWD = "/changeCalendarMonth";
    String PATH_STATIC_DATA_CHANGE_DATE_BY_MY_CALENDAR_FWD = "/changeCalendarMonthYear";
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

    /**
     * Person paths. Adding uses three paths (add, add-commit and add-commit-and-return), and each
     * names persons.add.
     */
    String PATH_STATIC_DATA_PERSONS_DSP = "/persons";
    String PATH_STATIC_DATA_PERSON_DSP = "/person";
    String PATH_STATIC_DATA_VIEW_PERSONS_FWD = "/viewPersons";
    String PATH_STATIC_DATA_VIEW_PERSON_FWD = "/viewPerson";
    String PATH_STATIC_DATA_ADD_PERSON_FWD = "/addPerson";
    String PATH_STATIC_DATA_ADD_COMMIT_PERSON_FWD = "/addCommitPerson";
    String PATH_STATIC_DATA_ADD_COMMIT_AND_RETURN_PERSON_FWD = "/addCommitAndReturnPerson";
    String PATH_STATIC_DATA_DELETE_PERSONS_FWD = "/deletePersons";
    String PATH_STATIC_DATA_DELETE_PERSON_FWD = "/deletePerson";
    String PATH_STATIC_DATA_DELETE_PERSON_ALIAS_FWD = "/deletePersonAlias";
    String PATH_STATIC_DATA_ADD_PERSON_ALIAS_FWD = "/addPersonAlias";
    String PATH_STATIC_DATA_SEARCH_PERSONS_FWD = "/searchPersons";
    String PATH_STATIC_DATA_BACK_PERSONS_FWD = "/backPersons";
    /**
     * Updating a person goes only through the commit path, which names persons.update; there is no
     * separate update forward.
     */
    String PATH_STATIC_DATA_UPDATE_COMMIT_PERSON_FWD = "/updateCommitPerson";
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

    /**
     * Instrument price paths and lists, interleaved. Both display paths are open to all users.
     */
    static final String PATH_STATIC_DATA_INSTRUMENT_PRICES_DSP = "/instrumentPrices";
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_INSTRUMENT_PRICES_DSP = {"allow.all.users.access"};
    static final String PATH_STATIC_DATA_INSTRUMENT_PRICE_DSP = "/instrumentPrice";
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_INSTRUMENT_PRICE_DSP = {"allow.all.users.access"};
    static final String PATH_STATIC_DATA_VIEW_INSTRUMENT_PRICES_FWD = "/viewInstrumentPrices";
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_VIEW_INSTRUMENT_PRICES_FWD = {"task.static.data.instrument.prices.view"};
    static final String PATH_STATIC_DATA_VIEW_INSTRUMENT_PRICE_FWD = "/viewInstrumentPrice";
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_VIEW_INSTRUMENT_PRICE_FWD = {"task.static.data.instrument.prices.view"};
    /**
     * The constant names read VIEW_INSTRUMENT_PRICE_ADD and _ADD_COMMIT, but the values are
     * /addInstrumentPrice and /addCommitInstrumentPrice, and both lists name the add task.
     */
    static final String PATH_STATIC_DATA_VIEW_INSTRUMENT_PRICE_ADD = "/addInstrumentPrice";
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_VIEW_INSTRUMENT_PRICE_ADD = {"task.static.data.instrument.prices.add"};
    static final String PATH_STATIC_DATA_VIEW_INSTRUMENT_PRICE_ADD_COMMIT = "/addCommitInstrumentPrice";
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_VIEW_INSTRUMENT_PRICE_ADD_COMMIT = {"task.static.data.instrument.prices.add"};
    /**
     * Updating goes through the commit path and names the price update task.
     */
    static final String PATH_STATIC_DATA_VIEW_INSTRUMENT_PRICE_UPDATE_COMMIT = "/updateCommitInstrumentPrice";
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_VIEW_INSTRUMENT_PRICE_UPDATE_COMMIT = {"task.static.data.instrument.prices.update"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_INSTRUMENT_PRICES_DELETE_FWD = {"task.static.data.instrument.prices.delete"};
    /**
     * The filtered forward names the price view task, the same as the list forward.
     */
    static final String PATH_STATIC_DATA_INSTRUMENT_PRICES_VIEW_FILTERED_FWD = "/viewInstrumentPricesByFilteredCriteria";
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_INSTRUMENT_PRICES_VIEW_FILTERED_FWD = {"task.static.data.instrument.prices.view"};
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_INSTRUMENT_PRICE_BACK = {"task.static.data.instrument.prices.view"};

    /**
     * The internal processing entity display, show-add and view paths are open to all users, while
     * update and add need the group's update and add tasks.
     */
    static final String PATH_STATIC_DATA_VIEW_INTERNAL_PROC_ENTITIES = "/ipes";
    /**
     * IPE appears only in the values, for example /ipes and /ipe, while the constants spell out
     * INTERNAL_PROC_ENTITIES. This first list path has no DSP or FWD suffix.
     */
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_VIEW_INTERNAL_PROC_ENTITIES = {"allow.all.users.access"};
    static final String PATH_STATIC_DATA_UPDATE_INTERNAL_PROC_ENTITY_FWD = "/updateIpe";
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_UPDATE_INTERNAL_PROC_ENTITY_FWD = {"task.static.data.internal.proc.entities.update"};
    static final String PATH_STATIC_DATA_ADD_INTERNAL_PROC_ENTITY_FWD = "/addIpe";
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_ADD_INTERNAL_PROC_ENTITY_FWD = {"task.static.data.internal.proc.entities.add"};
    static final String PATH_STATIC_DATA_SHOW_ADD_INTERNAL_PROC_ENTITY_FWD = "/showAddIpe";
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_SHOW_ADD_INTERNAL_PROC_ENTITY_FWD = {"allow.all.users.access"};
    static final String PATH_STATIC_DATA_VIEW_INTERNAL_PROC_ENTITY_FWD = "/viewIpe";
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_VIEW_INTERNAL_PROC_ENTITY_FWD = {"allow.all.users.access"};
    static final String PATH_STATIC_DATA_VIEW_INTERNAL_PROC_ENTITY = "/ipe";
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_VIEW_INTERNAL_PROC_ENTITY = {"allow.all.users.access"};
    // The internal processing entity paths the list, its menu item and the cross references need
    static final String PATH_STATIC_DATA_VIEW_INTERNAL_PROC_ENTITIES_FWD = "/viewIpes";
    /**
     * /viewIpes, its filtered form and /ipesBack name the view task, so the list data needs that
     * task even though the /ipes page itself is open.
     */
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_VIEW_INTERNAL_PROC_ENTITIES_FWD = {"task.static.data.internal.proc.entities.view"};
    static final String PATH_STATIC_DATA_VIEW_INTERNAL_PROC_ENTITIES_FILTERED_FWD = "/viewIpesByFilteredCriteria";
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_VIEW_INTERNAL_PROC_ENTITIES_FILTERED_FWD = {"task.static.data.internal.proc.entities.view"};
    static final String PATH_STATIC_DATA_INTERNAL_PROC_ENTITIES_BACK_FWD = "/ipesBack";
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_INTERNAL_PROC_ENTITIES_BACK_FWD = {"task.static.data.internal.proc.entities.view"};
    static final String PATH_STATIC_DATA_DELETE_INTERNAL_PROC_ENTITIES_FWD = "/deleteIpes";
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_DELETE_INTERNAL_PROC_ENTITIES_FWD = {"task.static.data.internal.proc.entities.delete"};
    /**
     * Both the add and the delete cross-reference paths here name the update task.
     */
    static final String PATH_STATIC_DATA_INTERNAL_PROC_ENTITY_ADD_CROSS_REFERENCE_FWD = "/ipeCrossRefAdd";
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_INTERNAL_PROC_ENTITY_ADD_CROSS_REFERENCE_FWD = {"task.static.data.internal.proc.entities.update"};
    static final String PATH_STATIC_DATA_INTERNAL_PROC_ENTITY_DELETE_CROSS_REF_FWD = "/ipeCrossRefDelete";
    static final String[] TASK_LIST_FOR_PATH_STATIC_DATA_INTERNAL_PROC_ENTITY_DELETE_CROSS_REF_FWD = {"task.static.data.internal.proc.entities.update"};

    /**
     * Format paths first, then their lists.
     */
    String PATH_STATIC_DATA_FORMATS_VIEW_FORMATS_FWD = "/viewFormats";
    String PATH_STATIC_DATA_FORMATS_VIEW_FORMATS_DSP = "/formats";
    String PATH_STATIC_DATA_FORMATS_VIEW_FORMATS_FILTERED_FWD = "/viewFormatsByFilteredCriteria";
    String PATH_STATIC_DATA_FORMATS_VIEW_FORMAT_FWD = "/viewFormat";
    String PATH_STATIC_DATA_FORMATS_VIEW_FORMAT_DSP = "/format";
    String PATH_STATIC_DATA_FORMATS_UPDATE_FORMAT_FWD = "/updateFormat";
    String PATH_STATIC_DATA_FORMATS_SHOW_ADD_FORMAT_FWD = "/showAddFormat";
    String PATH_STATIC_DATA_FORMATS_ADD_FORMAT_FWD = "/addFormat";
    /**
     * The constant says FORMATS, but the value, /deleteFormat, is singular; its list names the
     * formats delete task.
     */
    String PATH_STATIC_DATA_FORMATS_DELETE_FORMATS_FWD = "/deleteFormat";
    String PATH_STATIC_DATA_FORMATS_FORMAT_BACK_FWD = "/formatBack";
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
    static final String PATH_MADJ_CSV_FILE_UPLOAD_FWD = "/uploadJournalFile";
    static final String[] TASK_LIST_FOR_PATH_MADJ_CSV_FILE_UPLOAD_FWD = {"task.madj.journal.add"};
    static final String PATH_MADJ_CSV_FILE_IMPORT = "/journalFileImport";
    static final String[] TASK_LIST_FOR_PATH_MADJ_CSV_FILE_IMPORT = {"allow.all.users.access"};

    /**
     * Viewing all users names task.usermgt.users.view, the same task as the single-user view,
     * search and back paths below.
     */
    static final String PATH_USR_MGT_VIEW_ALL_USERS_FWD = "/viewAllUsers";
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
    static final String PATH_USR_MGT_USER_CHANGE_PWD_FWD = "/changePasswd";
    static final String[] TASK_LIST_FOR_PATH_USR_MGT_USER_CHANGE_PWD_FWD = {"allow.all.users.access"};
    static final String PATH_USR_MGT_USER_CHANGE_PWD_REQ_FWD = "/changePasswdReq";
    static final String[] TASK_LIST_FOR_PATH_USR_MGT_USER_CHANGE_PWD_REQ_FWD = {"allow.all.users.access"};
    static final String PATH_USR_MGT_USER_CHANGE_PWD_DSP = "/changePassword";
    static final String[] TASK_LIST_FOR_PATH_USR_MGT_USER_CHANGE_PWD_DSP = {"allow.all.users.access"};

    /**
     * The create page is open to all users, while both create forwards need the add task.
     */
    static final String[] TASK_LIST_FOR_PATH_USR_MGT_USER_CREATE_DSP = {"allow.all.users.access"};
    static final String[] TASK_LIST_FOR_PATH_USR_MGT_USER_CREATE_FWD = {"task.usermgt.users.add"};
    static final String[] TASK_LIST_FOR_PATH_USR_MGT_USER_CREATE_REQ_FWD = {"task.usermgt.users.add"};

    /**
     * Deleting a single user names the update task, not a delete task; no users delete task name
     * appears in this interface.
     */
    static final String[] TASK_LIST_FOR_PATH_USR_MGT_SINGLE_USER_DELETE_FWD = {"task.usermgt.users.update"};

    /**
     * These delete, details and dispatch paths carry no task, unlike the view, amend and create
     * forwards in this group.
     */
    static final String[] TASK_LIST_FOR_PATH_USR_MGT_USER_DELETE = {"allow.all.users.access"};
    static final String[] TASK_LIST_FOR_PATH_USR_MGT_USER_DETAILS = {"allow.all.users.access"};
    /**
     * /user and /users are separate dispatch paths, the singular one here and the plural one
     * below, and both are open to all users.
     */
    static final String PATH_USR_MGT_USER_DISPATCH = "/user";
    static final String[] TASK_LIST_FOR_PATH_USR_MGT_USER_DISPATCH = {"allow.all.users.access"};
    /**
     * Viewing one user names the users view task.
     */
    static final String PATH_USR_MGT_USER_VIEW_FWD = "/viewUser";
    static final String[] TASK_LIST_FOR_PATH_USR_MGT_USER_VIEW_FWD = {"task.usermgt.users.view"};
    /**
     * Update and add are both listed here, so the same path serves editing an existing user and
     * creating one. How the two entries combine is decided where the list is read.
     */
    static final String PATH_USR_MGT_USER_UPDATE_FWD = "/updateUser";
    static final String[] TASK_LIST_FOR_PATH_USR_MGT_USER_UPDATE_FWD = {"task.usermgt.users.update", "task.usermgt.users.add"};

	// The following static final String arrays are the lists of access
	// controlled tasks associated with the listed path
	public static final String PATH_USR_MGT_USER_DELETE_FWD = "/deleteUser";
	/**
	 * The /deleteUser path names the update task, as do the bulk delete, enable and disable paths.
	 */
	public static final String TASK_LIST_FOR_PATH_USR_MGT_USER_DELETE_FWD[] = {"task.usermgt.users.update"};
	public static final String PATH_USR_MGT_USER_ADD_FWD = "/addUser";
	/**
	 * Adding a user names users.add, the same task as the two create forwards and copying.
	 */
	public static final String TASK_LIST_FOR_PATH_USR_MGT_USER_ADD_FWD[] = {"task.usermgt.users.add"};
	public static final String PATH_USR_MGT_BACK_FWD = "/usersBack";
	/**
	 * Going back to the user list names the view task.
	 */
	public static final String TASK_LIST_FOR_PATH_USR_MGT_BACK_FWD[] = {"task.usermgt.users.view"};
	/**
	 * The user-management dispatch path is open to all users. The forwards it reaches carry their
	 * own view, add or update tasks.
	 */
	public static final String PATH_USR_MGT_USERS_DISPATCH = "/users";
	public static final String TASK_LIST_FOR_PATH_USR_MGT_USERS_DISPATCH[] = {"allow.all.users.access"};
	public static final String PATH_USR_MGT_USERS_EXISTING_SEARCH_FWD = "/existingSearchUsers";
	/**
	 * The existing-user search and the search both name the view task.
	 */
	public static final String TASK_LIST_FOR_PATH_USR_MGT_USERS_EXISTING_SEARCH_FWD[] = {"task.usermgt.users.view"};
	public static final String PATH_USR_MGT_USERS_SEARCH_FWD = "/searchUsers";
	public static final String TASK_LIST_FOR_PATH_USR_MGT_USERS_SEARCH_FWD[] = {"task.usermgt.users.view"};
	public static final String PATH_USR_MGT_USERS_ENABLE_FWD = "/enableUsers";
	/**
	 * Enabling and disabling users name the update task, so one grant covers both.
	 */
	public static final String TASK_LIST_FOR_PATH_USR_MGT_USERS_ENABLE_FWD[] = {"task.usermgt.users.update"};
	public static final String PATH_USR_MGT_USERS_DISABLE_FWD = "/disableUsers";
	public static final String TASK_LIST_FOR_PATH_USR_MGT_USERS_DISABLE_FWD[] = {"task.usermgt.users.update"};
	public static final String PATH_USR_MGT_USERS_DELETE_FWD = "/deleteUsers";
	public static final String TASK_LIST_FOR_PATH_USR_MGT_USERS_DELETE_FWD[] = {"task.usermgt.users.update"};
	/**
	 * Copying a user maps to the add task, the same as adding one.
	 */
	public static final String PATH_USR_MGT_USERS_COPY_FWD = "/copyUser";
	public static final String TASK_LIST_FOR_PATH_USR_MGT_USERS_COPY_FWD[] = {"task.usermgt.users.add"};
	/**
	 * Disabling a user account names the update task, matching the enable and disable user paths.
	 */
	public static final String TASK_LIST_FOR_PATH_USR_MGT_DISABLE_USER_ACCOUNT_FWD[] = {"task.usermgt.users.update"};

	/**
	 * Pick-list views carry only the all-users task in both FWD and DSP form.
	 */
	public static final String PATH_STATIC_DATA_PICK_LIST_VIEW_FWD = "/viewPickList";
	public static final String PATH_STATIC_DATA_PICK_LIST_VIEW_DSP = "/pickList";
	public static final String PATH_STATIC_DATA_PICK_LIST_FILTERED_VIEW_FWD = "/viewPickListByFilteredCriteria";
	public static final String TASK_LIST_FOR_PATH_STATIC_DATA_PICK_LIST_VIEW_FWD[] = {"allow.all.users.access"};
	public static final String TASK_LIST_FOR_PATH_STATIC_DATA_PICK_LIST_VIEW_DSP[] = {"allow.all.users.access"};
	public static final String TASK_LIST_FOR_PATH_STATIC_DATA_PICK_LIST_FILTERED_VIEW_FWD[] = {"allow.all.users.access"};

	// Contracts: the menu item and the contract page's buttons, guarded by the contracts tasks
	public static final String PATH_CONTRACTS_VIEW_CONTRACTS_FWD = "/viewContracts";
	/**
	 * Contract paths, then their lists. The view, filtered, single view and back forwards name
	 * contracts.view, and the display paths are open to all users.
	 */
	public static final String PATH_CONTRACTS_VIEW_CONTRACTS_DSP = "/contracts";
	public static final String PATH_CONTRACTS_VIEW_CONTRACTS_FILTERED_FWD = "/viewContractsByFilteredCriteria";
	public static final String PATH_CONTRACTS_VIEW_CONTRACT_FWD = "/viewContract";
	public static final String PATH_CONTRACTS_VIEW_CONTRACT_DSP = "/contract";
	public static final String PATH_CONTRACTS_UPDATE_CONTRACT_FWD = "/updateContract";
	/**
	 * Six grids (party, product right, right royalty, unit fee, unit minimum guarantee, unit cap)
	 * each have display, delete, update and add row paths.
	 */
	public static final String PATH_CONTRACTS_DISPLAY_PARTY_GRID_ROW_FWD = "/displayPartyGridRow";
	public static final String PATH_CONTRACTS_DISPLAY_PRODUCT_RIGHT_GRID_ROW_FWD = "/displayProductRightGridRow";
	public static final String PATH_CONTRACTS_DISPLAY_RIGHT_ROYALTY_GRID_ROW_FWD = "/displayRightRoyaltyGridRow";
	public static final String PATH_CONTRACTS_DISPLAY_UNIT_FEE_GRID_ROW_FWD = "/displayUnitFeeGridRow";
	public static final String PATH_CONTRACTS_DISPLAY_UNIT_MIN_GUARANTEE_GRID_ROW_FWD = "/displayUnitMinGuaranteeGridRow";
	public static final String PATH_CONTRACTS_DISPLAY_UNIT_CAP_GRID_ROW_FWD = "/displayUnitCapGridRow";
	public static final String PATH_CONTRACTS_DELETE_PARTY_GRID_ROW_FWD = "/deletePartyGridRow";
	public static final String PATH_CONTRACTS_DELETE_PRODUCT_RIGHT_GRID_ROW_FWD = "/deleteProductRightGridRow";
	public static final String PATH_CONTRACTS_DELETE_RIGHT_ROYALTY_GRID_ROW_FWD = "/deleteRightRoyaltyGridRow";
	public static final String PATH_CONTRACTS_DELETE_UNIT_FEE_GRID_ROW_FWD = "/deleteUnitFeeGridRow";
	public static final String PATH_CONTRACTS_DELETE_UNIT_MIN_GUARANTEE_GRID_ROW_FWD = "/deleteUnitMinGuaranteeGridRow";
	public static final String PATH_CONTRACTS_DELETE_UNIT_CAP_GRID_ROW_FWD = "/deleteUnitCapGridRow";
	public static final String PATH_CONTRACTS_UPDATE_PARTY_GRID_ROW_FWD = "/updatePartyGridRow";
	public static final String PATH_CONTRACTS_UPDATE_PRODUCT_RIGHT_GRID_ROW_FWD = "/updateProductRightGridRow";
	public static final String PATH_CONTRACTS_UPDATE_RIGHT_ROYALTY_GRID_ROW_FWD = "/updateRightRoyaltyGridRow";
	public static final String PATH_CONTRACTS_UPDATE_UNIT_FEE_GRID_ROW_FWD = "/updateUnitFeeGridRow";
	public static final String PATH_CONTRACTS_UPDATE_UNIT_MIN_GUARANTEE_GRID_ROW_FWD = "/updateUnitMinGuaranteeGridRow";
	public static final String PATH_CONTRACTS_UPDATE_UNIT_CAP_GRID_ROW_FWD = "/updateUnitCapGridRow";
	public static final String PATH_CONTRACTS_ADD_PARTY_GRID_ROW_FWD = "/addPartyGridRow";
	public static final String PATH_CONTRACTS_ADD_PRODUCT_RIGHT_GRID_ROW_FWD = "/addProductRightGridRow";
	public static final String PATH_CONTRACTS_ADD_RIGHT_ROYALTY_GRID_ROW_FWD = "/addRightRoyaltyGridRow";
	public static final String PATH_CONTRACTS_ADD_UNIT_FEE_GRID_ROW_FWD = "/addUnitFeeGridRow";
	public static final String PATH_CONTRACTS_ADD_UNIT_MIN_GUARANTEE_GRID_ROW_FWD = "/addUnitMinGuaranteeGridRow";
	public static final String PATH_CONTRACTS_ADD_UNIT_CAP_GRID_ROW_FWD = "/addUnitCapGridRow";
	public static final String PATH_CONTRACTS_SELECT_UNIT_TYPE_FWD = "/selectUnitType";
	public static final String PATH_CONTRACTS_SHOW_ADD_CONTRACT_FWD = "/showAddContract";
	/**
	 * Copying a contract names the add task, like show-add and add, since the copy becomes a new
	 * contract.
	 */
	public static final String PATH_CONTRACTS_COPY_CONTRACT_FWD = "/copyContract";
	public static final String PATH_CONTRACTS_EDIT_CONTRACT_FWD = "/editContract";
	public static final String PATH_CONTRACTS_RELOAD_CONTRACT_FWD = "/reloadContract";
	public static final String PATH_CONTRACTS_ADD_CONTRACT_FWD = "/addContract";
	public static final String PATH_CONTRACTS_DELETE_CONTRACTS_FWD = "/deleteContracts";
	public static final String PATH_CONTRACTS_CONTRACT_BACK_FWD = "/contractBack";
	/**
	 * LOC is spelt as the names have it. The plain and LOC file pairs match: each upload names add
	 * and update, and each download is open to all users.
	 */
	public static final String PATH_CONTRACTS_FILE_UPLOAD_FWD = "/contractFileUpload";
	public static final String PATH_CONTRACTS_FILE_DOWNLOAD_FWD = "/contractFileDownload";
	public static final String PATH_CONTRACTS_LOC_FILE_UPLOAD_FWD = "/contractLocFileUpload";
	public static final String PATH_CONTRACTS_LOC_FILE_DOWNLOAD_FWD = "/contractLocFileDownload";
	/**
	 * Each list below is named TASK_LIST_FOR_ plus one of the path names above, in the same order.
	 */
	public static final String TASK_LIST_FOR_PATH_CONTRACTS_VIEW_CONTRACTS_FWD[] = {"task.digital.media.contracts.view"};
	/**
	 * Each DSP entry carries the all-users task while the matching FWD entry carries the module's
	 * view task. This pairing repeats in every group below.
	 */
	public static final String TASK_LIST_FOR_PATH_CONTRACTS_VIEW_CONTRACTS_DSP[] = {"allow.all.users.access"};
	public static final String TASK_LIST_FOR_PATH_CONTRACTS_VIEW_CONTRACTS_FILTERED_FWD[] = {"task.digital.media.contracts.view"};
	public static final String TASK_LIST_FOR_PATH_CONTRACTS_VIEW_CONTRACT_FWD[] = {"task.digital.media.contracts.view"};
	public static final String TASK_LIST_FOR_PATH_CONTRACTS_VIEW_CONTRACT_DSP[] = {"allow.all.users.access"};
	public static final String TASK_LIST_FOR_PATH_CONTRACTS_UPDATE_CONTRACT_FWD[] = {"task.digital.media.contracts.update"};
	public static final String TASK_LIST_FOR_PATH_CONTRACTS_DISPLAY_PARTY_GRID_ROW_FWD[] = {"task.digital.media.contracts.view"};
	public static final String TASK_LIST_FOR_PATH_CONTRACTS_DISPLAY_PRODUCT_RIGHT_GRID_ROW_FWD[] = {"task.digital.media.contracts.view"};
	public static final String TASK_LIST_FOR_PATH_CONTRACTS_DISPLAY_RIGHT_ROYALTY_GRID_ROW_FWD[] = {"task.digital.media.contracts.view"};
	public static final String TASK_LIST_FOR_PATH_CONTRACTS_DISPLAY_UNIT_FEE_GRID_ROW_FWD[] = {"task.digital.media.contracts.view"};
	public static final String TASK_LIST_FOR_PATH_CONTRACTS_DISPLAY_UNIT_MIN_GUARANTEE_GRID_ROW_FWD[] = {"task.digital.media.contracts.view"};
	public static final String TASK_LIST_FOR_PATH_CONTRACTS_DISPLAY_UNIT_CAP_GRID_ROW_FWD[] = {"task.digital.media.contracts.view"};
	/**
	 * Removing a grid row names contracts.update, not contracts.delete; the delete task guards
	 * only the /deleteContracts path.
	 */
	public static final String TASK_LIST_FOR_PATH_CONTRACTS_DELETE_PARTY_GRID_ROW_FWD[] = {"task.digital.media.contracts.update"};
	public static final String TASK_LIST_FOR_PATH_CONTRACTS_DELETE_PRODUCT_RIGHT_GRID_ROW_FWD[] = {"task.digital.media.contracts.update"};
	public static final String TASK_LIST_FOR_PATH_CONTRACTS_DELETE_RIGHT_ROYALTY_GRID_ROW_FWD[] = {"task.digital.media.contracts.update"};
	public static final String TASK_LIST_FOR_PATH_CONTRACTS_DELETE_UNIT_FEE_GRID_ROW_FWD[] = {"task.digital.media.contracts.update"};
	public static final String TASK_LIST_FOR_PATH_CONTRACTS_DELETE_UNIT_MIN_GUARANTEE_GRID_ROW_FWD[] = {"task.digital.media.contracts.update"};
	public static final String TASK_LIST_FOR_PATH_CONTRACTS_DELETE_UNIT_CAP_GRID_ROW_FWD[] = {"task.digital.media.contracts.update"};
	public static final String TASK_LIST_FOR_PATH_CONTRACTS_UPDATE_PARTY_GRID_ROW_FWD[] = {"task.digital.media.contracts.update"};
	public static final String TASK_LIST_FOR_PATH_CONTRACTS_UPDATE_PRODUCT_RIGHT_GRID_ROW_FWD[] = {"task.digital.media.contracts.update"};
	public static final String TASK_LIST_FOR_PATH_CONTRACTS_UPDATE_RIGHT_ROYALTY_GRID_ROW_FWD[] = {"task.digital.media.contracts.update"};
	public static final String TASK_LIST_FOR_PATH_CONTRACTS_UPDATE_UNIT_FEE_GRID_ROW_FWD[] = {"task.digital.media.contracts.update"};
	public static final String TASK_LIST_FOR_PATH_CONTRACTS_UPDATE_UNIT_MIN_GUARANTEE_GRID_ROW_FWD[] = {"task.digital.media.contracts.update"};
	public static final String TASK_LIST_FOR_PATH_CONTRACTS_UPDATE_UNIT_CAP_GRID_ROW_FWD[] = {"task.digital.media.contracts.update"};
	/**
	 * Adding a grid row names contracts.add, while updating one names contracts.update. A user
	 * with only update is listed for changing rows but not for adding them.
	 */
	public static final String TASK_LIST_FOR_PATH_CONTRACTS_ADD_PARTY_GRID_ROW_FWD[] = {"task.digital.media.contracts.add"};
	public static final String TASK_LIST_FOR_PATH_CONTRACTS_ADD_PRODUCT_RIGHT_GRID_ROW_FWD[] = {"task.digital.media.contracts.add"};
	public static final String TASK_LIST_FOR_PATH_CONTRACTS_ADD_RIGHT_ROYALTY_GRID_ROW_FWD[] = {"task.digital.media.contracts.add"};
	public static final String TASK_LIST_FOR_PATH_CONTRACTS_ADD_UNIT_FEE_GRID_ROW_FWD[] = {"task.digital.media.contracts.add"};
	public static final String TASK_LIST_FOR_PATH_CONTRACTS_ADD_UNIT_MIN_GUARANTEE_GRID_ROW_FWD[] = {"task.digital.media.contracts.add"};
	public static final String TASK_LIST_FOR_PATH_CONTRACTS_ADD_UNIT_CAP_GRID_ROW_FWD[] = {"task.digital.media.contracts.add"};
	/**
	 * Selecting a unit type needs only the view task, even though it happens while editing grid
	 * rows.
	 */
	public static final String TASK_LIST_FOR_PATH_CONTRACTS_SELECT_UNIT_TYPE_FWD[] = {"task.digital.media.contracts.view"};
	/**
	 * Showing the add screen names the add task, and editing names the update task.
	 */
	public static final String TASK_LIST_FOR_PATH_CONTRACTS_SHOW_ADD_CONTRACT_FWD[] = {"task.digital.media.contracts.add"};
	public static final String TASK_LIST_FOR_PATH_CONTRACTS_COPY_CONTRACT_FWD[] = {"task.digital.media.contracts.add"};
	public static final String TASK_LIST_FOR_PATH_CONTRACTS_EDIT_CONTRACT_FWD[] = {"task.digital.media.contracts.update"};
	/**
	 * Lists two task names, add and update, because reloading is part of both the add and the edit
	 * flows. Removing either name changes who can reach this path.
	 */
	public static final String TASK_LIST_FOR_PATH_CONTRACTS_RELOAD_CONTRACT_FWD[] = {"task.digital.media.contracts.add","task.digital.media.contracts.update"};
	public static final String TASK_LIST_FOR_PATH_CONTRACTS_ADD_CONTRACT_FWD[] = {"task.digital.media.contracts.add"};
	/**
	 * Deleting contracts is the only path in this module that names contracts.delete.
	 */
	public static final String TASK_LIST_FOR_PATH_CONTRACTS_DELETE_CONTRACTS_FWD[] = {"task.digital.media.contracts.delete"};
	public static final String TASK_LIST_FOR_PATH_CONTRACTS_CONTRACT_BACK_FWD[] = {"task.digital.media.contracts.view"};
	/**
	 * Upload is tied to both add and update. The matching download entry below carries only the
	 * all-users task.
	 */
	public static final String TASK_LIST_FOR_PATH_CONTRACTS_FILE_UPLOAD_FWD[] = {"task.digital.media.contracts.add","task.digital.media.contracts.update"};
	public static final String TASK_LIST_FOR_PATH_CONTRACTS_FILE_DOWNLOAD_FWD[] = {"allow.all.users.access"};
	public static final String TASK_LIST_FOR_PATH_CONTRACTS_LOC_FILE_UPLOAD_FWD[] = {"task.digital.media.contracts.add","task.digital.media.contracts.update"};
	public static final String TASK_LIST_FOR_PATH_CONTRACTS_LOC_FILE_DOWNLOAD_FWD[] = {"allow.all.users.access"};

	/**
	 * Deliver item paths first, then their lists. The back and cross-reference paths of this
	 * module are declared near the top of the interface.
	 */
	String PATH_DELIVER_ITEMS_VIEW_DELIVER_ITEMS_FWD = "/viewDeliverItems";
	String PATH_DELIVER_ITEMS_VIEW_DELIVER_ITEMS_DSP = "/deliverItems";
	String PATH_DELIVER_ITEMS_VIEW_DELIVER_ITEMS_FILTERED_FWD = "/viewDeliverItemsByFilteredCriteria";
	String PATH_DELIVER_ITEMS_VIEW_DELIVER_ITEM_FWD = "/viewDeliverItem";
	String PATH_DELIVER_ITEMS_VIEW_DELIVER_ITEM_DSP = "/deliverItem";
	String PATH_DELIVER_ITEMS_UPDATE_DELIVER_ITEM_FWD = "/updateDeliverItem";
	String PATH_DELIVER_ITEMS_SHOW_ADD_DELIVER_ITEM_FWD = "/showAddDeliverItem";
	String PATH_DELIVER_ITEMS_REFRESH_DELIVER_ITEM_FWD = "/refreshDeliverItem";
	String PATH_DELIVER_ITEMS_ADD_DELIVER_ITEM_FWD = "/addDeliverItem";
	/**
	 * The constant says DELIVER_ITEMS, but the value, /deleteDeliverItem, is singular; its list
	 * names the delete task.
	 */
	String PATH_DELIVER_ITEMS_DELETE_DELIVER_ITEMS_FWD = "/deleteDeliverItem";
	public static final String TASK_LIST_FOR_PATH_DELIVER_ITEMS_VIEW_DELIVER_ITEMS_FWD[] = {"task.digital.media.deliver.items.view"};
	public static final String TASK_LIST_FOR_PATH_DELIVER_ITEMS_VIEW_DELIVER_ITEMS_DSP[] = {"allow.all.users.access"};
	public static final String TASK_LIST_FOR_PATH_DELIVER_ITEMS_VIEW_DELIVER_ITEMS_FILTERED_FWD[] = {"task.digital.media.deliver.items.view"};
	public static final String TASK_LIST_FOR_PATH_DELIVER_ITEMS_VIEW_DELIVER_ITEM_FWD[] = {"task.digital.media.deliver.items.view"};
	public static final String TASK_LIST_FOR_PATH_DELIVER_ITEMS_VIEW_DELIVER_ITEM_DSP[] = {"allow.all.users.access"};
	public static final String TASK_LIST_FOR_PATH_DELIVER_ITEMS_UPDATE_DELIVER_ITEM_FWD[] = {"task.digital.media.deliver.items.update"};
	public static final String TASK_LIST_FOR_PATH_DELIVER_ITEMS_SHOW_ADD_DELIVER_ITEM_FWD[] = {"task.digital.media.deliver.items.add"};
	/**
	 * Refreshing a deliver item needs only the view task.
	 */
	public static final String TASK_LIST_FOR_PATH_DELIVER_ITEMS_REFRESH_DELIVER_ITEM_FWD[] = {"task.digital.media.deliver.items.view"};
	public static final String TASK_LIST_FOR_PATH_DELIVER_ITEMS_ADD_DELIVER_ITEM_FWD[] = {"task.digital.media.deliver.items.add"};
	public static final String TASK_LIST_FOR_PATH_DELIVER_ITEMS_DELETE_DELIVER_ITEMS_FWD[] = {"task.digital.media.deliver.items.delete"};
	public static final String TASK_LIST_FOR_PATH_DELIVER_ITEMS_DELIVER_ITEM_BACK_FWD[] = {"task.digital.media.deliver.items.view"};
	/**
	 * Cross references follow the owning module: adding one uses that module's add task, deleting
	 * one its delete task.
	 */
	public static final String TASK_LIST_FOR_PATH_DELIVER_ITEMS_ADD_CROSS_REFERENCE_FWD[] = {"task.digital.media.deliver.items.add"};
	public static final String TASK_LIST_FOR_PATH_DELIVER_ITEMS_DELETE_CROSS_REF_FWD[] = {"task.digital.media.deliver.items.delete"};

	/**
	 * Product paths, then their lists; the structure and part paths follow further down.
	 */
	String PATH_PRODUCTS_VIEW_PRODUCTS_FWD = "/viewProducts";
	String PATH_PRODUCTS_VIEW_PRODUCT_FWD = "/viewProduct";
	/**
	 * Deleting a product names the products delete task; the value /deleteProduct is singular,
	 * like its constant.
	 */
	String PATH_PRODUCTS_DELETE_PRODUCT_FWD = "/deleteProduct";
	String PATH_PRODUCTS_VIEW_PRODUCTS_DSP = "/products";
	String PATH_PRODUCTS_VIEW_PRODUCT_DSP = "/product";
	String PATH_PRODUCTS_VIEW_PRODUCTS_FILTERED_FWD = "/viewProductsByFilteredCriteria";
	String PATH_PRODUCTS_SHOW_ADD_PRODUCT_FWD = "/showAddProduct";
	String PATH_PRODUCTS_ADD_PRODUCT_FWD = "/addProduct";
	String PATH_PRODUCTS_UPDATE_PRODUCT_FWD = "/updateProduct";
	String PATH_PRODUCTS_PRODUCT_BACK_FWD = "/productBack";
	public static final String TASK_LIST_FOR_PATH_PRODUCTS_VIEW_PRODUCTS_FWD[] = {"task.digital.media.products.view"};
	public static final String TASK_LIST_FOR_PATH_PRODUCTS_VIEW_PRODUCT_FWD[] = {"task.digital.media.products.view"};
	public static final String TASK_LIST_FOR_PATH_PRODUCTS_DELETE_PRODUCT_FWD[] = {"task.digital.media.products.delete"};
	public static final String TASK_LIST_FOR_PATH_PRODUCTS_VIEW_PRODUCTS_DSP[] = {"allow.all.users.access"};
	public static final String TASK_LIST_FOR_PATH_PRODUCTS_VIEW_PRODUCT_DSP[] = {"allow.all.users.access"};
	/**
	 * This list's path constant, PATH_PRODUCTS_VIEW_PRODUCT_STRUCTURE_DSP, is declared further
	 * down with the structure paths. Declaration order does not matter here, since no initializer
	 * reads another field.
	 */
	public static final String TASK_LIST_FOR_PATH_PRODUCTS_VIEW_PRODUCT_STRUCTURE_DSP[] = {"allow.all.users.access"};
	public static final String TASK_LIST_FOR_PATH_PRODUCTS_VIEW_PRODUCTS_FILTERED_FWD[] = {"task.digital.media.products.view"};
	public static final String TASK_LIST_FOR_PATH_PRODUCTS_SHOW_ADD_PRODUCT_FWD[] = {"task.digital.media.products.add"};
	public static final String TASK_LIST_FOR_PATH_PRODUCTS_ADD_PRODUCT_FWD[] = {"task.digital.media.products.add"};
	public static final String TASK_LIST_FOR_PATH_PRODUCTS_UPDATE_PRODUCT_FWD[] = {"task.digital.media.products.update"};
	public static final String TASK_LIST_FOR_PATH_PRODUCTS_PRODUCT_BACK_FWD[] = {"task.digital.media.products.view"};
	/**
	 * Editing a product structure uses product.structure.update. No other entry in this file uses
	 * that task name.
	 */
	String PATH_PRODUCTS_VIEW_PRODUCT_STRUCTURE_DSP = "/productStructure";
	String PATH_PRODUCTS_EDIT_STRUCTURE_FWD = "/editProductStructure";
	public static final String TASK_LIST_FOR_PATH_PRODUCTS_EDIT_STRUCTURE_FWD[] = {"task.digital.media.product.structure.update"};

	/**
	 * Adding a part names product.part.add, a task separate from the products tasks.
	 */
	String PATH_STRUCTURE_ADD_PRODUCT_PART_FWD = "/addProductPart";
	public static final String TASK_LIST_FOR_PATH_STRUCTURE_ADD_PRODUCT_PART_FWD[] = {"task.digital.media.product.part.add"};
	/**
	 * This display entry is named under PRODUCTS but grouped with the structure paths. It carries
	 * the all-users task.
	 */
	String PATH_PRODUCTS_ADD_PRODUCT_PART_DSP = "/productPart";
	public static final String TASK_LIST_FOR_PATH_PRODUCTS_ADD_PRODUCT_PART_DSP[] = {"allow.all.users.access"};
	/**
	 * Saving a product structure uses the part add task, the same as adding a part. The structure
	 * group has no update task of its own.
	 */
	String PATH_STRUCTURE_SAVE_PRODUCT_STRUCTURE_FWD = "/saveProductStructure";
	public static final String TASK_LIST_FOR_PATH_STRUCTURE_SAVE_PRODUCT_STRUCTURE_FWD[] = {"task.digital.media.product.part.add"};
	/**
	 * Deleting a part names product.part.delete.
	 */
	String PATH_STRUCTURE_DELETE_PRODUCT_PART_FWD = "/deleteProductPart";
	public static final String TASK_LIST_FOR_PATH_STRUCTURE_DELETE_PRODUCT_PART_FWD[] = {"task.digital.media.product.part.delete"};

	/**
	 * Lists for the product part group paths declared near the top of the interface, in the same
	 * order as those paths.
	 */
	public static final String TASK_LIST_FOR_PATH_PRODUCT_PART_GROUPS_VIEW_PRODUCT_GROUPS_FWD[] = {"task.digital.media.product.part.groups.view"};
	public static final String TASK_LIST_FOR_PATH_PRODUCT_PART_GROUPS_VIEW_PRODUCT_GROUPS_DSP[] = {"allow.all.users.access"};
	public static final String TASK_LIST_FOR_PATH_PRODUCT_PART_GROUPS_VIEW_PRODUCT_GROUPS_FILTERED_FWD[] = {"task.digital.media.product.part.groups.view"};
	public static final String TASK_LIST_FOR_PATH_PRODUCT_PART_GROUPS_VIEW_PRODUCT_GROUP_FWD[] = {"task.digital.media.product.part.groups.view"};
	public static final String TASK_LIST_FOR_PATH_PRODUCT_PART_GROUPS_VIEW_PRODUCT_GROUP_DSP[] = {"allow.all.users.access"};
	public static final String TASK_LIST_FOR_PATH_PRODUCT_PART_GROUPS_UPDATE_PRODUCT_GROUP_FWD[] = {"task.digital.media.product.part.groups.update"};
	public static final String TASK_LIST_FOR_PATH_PRODUCT_PART_GROUPS_SHOW_ADD_PRODUCT_GROUP_FWD[] = {"task.digital.media.product.part.groups.add"};
	public static final String TASK_LIST_FOR_PATH_PRODUCT_PART_GROUPS_ADD_PRODUCT_GROUP_FWD[] = {"task.digital.media.product.part.groups.add"};
	public static final String TASK_LIST_FOR_PATH_PRODUCT_PART_GROUPS_DELETE_PRODUCT_GROUPS_FWD[] = {"task.digital.media.product.part.groups.delete"};
	public static final String TASK_LIST_FOR_PATH_PRODUCT_PART_GROUPS_PRODUCT_GROUP_BACK_FWD[] = {"task.digital.media.product.part.groups.view"};
	/**
	 * Adding a part to a group uses the groups add task, and removing one uses the groups delete
	 * task, not update.
	 */
	public static final String TASK_LIST_FOR_PATH_PRODUCT_PART_GROUPS_ADD_PRODUCT_PART_TO_GROUP_FWD[] = {"task.digital.media.product.part.groups.add"};
	public static final String TASK_LIST_FOR_PATH_PRODUCT_PART_GROUPS_DELETE_PRODUCT_PART_TO_GROUP_FWD[] = {"task.digital.media.product.part.groups.delete"};
	public static final String TASK_LIST_FOR_PATH_PRODUCT_PART_GROUPS_ADD_CROSS_REFERENCE_FWD[] = {"task.digital.media.product.part.groups.add"};
	public static final String TASK_LIST_FOR_PATH_PRODUCT_PART_GROUPS_DELETE_CROSS_REF_FWD[] = {"task.digital.media.product.part.groups.delete"};

	/**
	 * Lists for the distribution channel paths declared near the top, in the same order as those
	 * paths.
	 */
	public static final String TASK_LIST_FOR_PATH_DISTRIBUTION_CHANNELS_VIEW_DISTRIBUTION_CHANNELS_FWD[] = {"task.static.data.distribution.channels.view"};
	public static final String TASK_LIST_FOR_PATH_DISTRIBUTION_CHANNELS_VIEW_DISTRIBUTION_CHANNELS_DSP[] = {"allow.all.users.access"};
	public static final String TASK_LIST_FOR_PATH_DISTRIBUTION_CHANNELS_VIEW_DISTRIBUTION_CHANNELS_FILTERED_FWD[] = {"task.static.data.distribution.channels.view"};
	public static final String TASK_LIST_FOR_PATH_DISTRIBUTION_CHANNELS_VIEW_DISTRIBUTION_CHANNEL_FWD[] = {"task.static.data.distribution.channels.view"};
	public static final String TASK_LIST_FOR_PATH_DISTRIBUTION_CHANNELS_VIEW_DISTRIBUTION_CHANNEL_DSP[] = {"allow.all.users.access"};
	public static final String TASK_LIST_FOR_PATH_DISTRIBUTION_CHANNELS_UPDATE_DISTRIBUTION_CHANNEL_FWD[] = {"task.static.data.distribution.channels.update"};
	public static final String TASK_LIST_FOR_PATH_DISTRIBUTION_CHANNELS_SHOW_ADD_DISTRIBUTION_CHANNEL_FWD[] = {"task.static.data.distribution.channels.add"};
	public static final String TASK_LIST_FOR_PATH_DISTRIBUTION_CHANNELS_ADD_DISTRIBUTION_CHANNEL_FWD[] = {"task.static.data.distribution.channels.add"};
	public static final String TASK_LIST_FOR_PATH_DISTRIBUTION_CHANNELS_DELETE_DISTRIBUTION_CHANNELS_FWD[] = {"task.static.data.distribution.channels.delete"};
	/**
	 * Distribution channels have a delete-cross-reference entry but no add-cross-reference entry.
	 */
	public static final String TASK_LIST_FOR_PATH_DISTRIBUTION_CHANNELS_DELETE_CROSS_REF_FWD[] = {"task.static.data.distribution.channels.delete"};
	public static final String TASK_LIST_FOR_PATH_DISTRIBUTION_CHANNELS_DISTRIBUTION_CHANNEL_BACK_FWD[] = {"task.static.data.distribution.channels.view"};

	/**
	 * Lists for the general lookup paths declared near the top, mostly in the order of those
	 * paths.
	 */
	public static final String TASK_LIST_FOR_PATH_GENERAL_LOOKUP_VIEW_GENERAL_LOOKUPS_FWD[] = {"task.static.data.general.lookups.view"};
	public static final String TASK_LIST_FOR_PATH_GENERAL_LOOKUP_VIEW_GENERAL_LOOKUPS_DSP[] = {"allow.all.users.access"};
	public static final String TASK_LIST_FOR_PATH_GENERAL_LOOKUP_VIEW_GENERAL_LOOKUPS_FILTERED_FWD[] = {"task.static.data.general.lookups.view"};
	public static final String TASK_LIST_FOR_PATH_GENERAL_LOOKUP_DELETE_GENERAL_LOOKUPS_FWD[] = {"task.static.data.general.lookups.delete"};
	public static final String TASK_LIST_FOR_PATH_GENERAL_LOOKUP_VIEW_GENERAL_LOOKUP_FWD[] = {"task.static.data.general.lookups.view"};
	public static final String TASK_LIST_FOR_PATH_GENERAL_LOOKUP_VIEW_GENERAL_LOOKUP_DSP[] = {"allow.all.users.access"};
	public static final String TASK_LIST_FOR_PATH_GENERAL_LOOKUP_UPDATE_GENERAL_LOOKUP_FWD[] = {"task.static.data.general.lookups.update"};
	public static final String TASK_LIST_FOR_PATH_GENERAL_LOOKUP_SHOW_ADD_GENERAL_LOOKUP_FWD[] = {"task.static.data.general.lookups.add"};
	public static final String TASK_LIST_FOR_PATH_GENERAL_LOOKUP_ADD_GENERAL_LOOKUP_FWD[] = {"task.static.data.general.lookups.add"};
	/**
	 * Deleting temporary lookups needs only the view task, not the delete task. It sits in the
	 * view flow rather than removing saved lookups.
	 */
	public static final String TASK_LIST_FOR_PATH_GENERAL_LOOKUP_DELETE_TEMP_GENERAL_LOOKUPS_FWD[] = {"task.static.data.general.lookups.view"};
	public static final String TASK_LIST_FOR_PATH_GENERAL_LOOKUP_GENERAL_LOOKUPS_BACK_FWD[] = {"task.static.data.general.lookups.view"};

	/**
	 * General-code task names use the singular "general.code", unlike the plural names in the
	 * other static-data groups. Keep that spelling when adding entries.
	 */
	public static final String TASK_LIST_FOR_PATH_STATIC_DATA_GENERAL_CODES_DSP[] ={"allow.all.users.access"};
	public static final String TASK_LIST_FOR_PATH_STATIC_DATA_GENERAL_CODE_DSP[] ={"allow.all.users.access"};
	/**
	 * Viewing and searching codes both name the general code view task.
	 */
	public static final String TASK_LIST_FOR_PATH_STATIC_DATA_VIEW_GENERAL_CODES_FWD[] ={"task.static.data.general.code.view"};
	public static final String TASK_LIST_FOR_PATH_STATIC_DATA_SEARCH_GENERAL_CODES_FWD[] ={"task.static.data.general.code.view"};
	/**
	 * Opening the add screen for general codes lists both the view and add tasks. Saving a new
	 * code lists only add.
	 */
	public static final String TASK_LIST_FOR_PATH_STATIC_DATA_GENERAL_CODE_ADD_FWD[] ={"task.static.data.general.code.view","task.static.data.general.code.add"};
	/**
	 * Going back from a general code carries the all-users task. The back paths in the other
	 * groups carry their module's view task.
	 */
	public static final String TASK_LIST_FOR_PATH_STATIC_DATA_GENERAL_CODE_BACK_FWD[] ={"allow.all.users.access"};
	public static final String TASK_LIST_FOR_PATH_STATIC_DATA_GENERAL_SAVE_NEW_FWD[] ={"task.static.data.general.code.add"};
	/**
	 * Viewing a single general code lists both view and update. The same path serves the edit
	 * screen.
	 */
	public static final String TASK_LIST_FOR_PATH_STATIC_DATA_GENERAL_VIEW_FWD[] ={"task.static.data.general.code.view","task.static.data.general.code.update"};
	public static final String TASK_LIST_FOR_PATH_STATIC_DATA_GENERAL_CODES_DELETE_FWD[] ={"task.static.data.general.code.delete"};
	/**
	 * Updating a code names only the update task.
	 */
	public static final String TASK_LIST_FOR_PATH_STATIC_DATA_GENERAL_CODE_UPDATE_FWD[] ={"task.static.data.general.code.update"};

    // Licensed modules and volume history: the menu item's task guards each path
    String PATH_LICENSED_MODULES_VIEW_LICENSED_MODULES_FWD = "/viewLicensedModules";
    /**
     * Unlike most display paths, both licensed-module display paths name the licensed modules view
     * task instead of allow.all.users.access, so a user without that task is not listed even for
     * the pages.
     */
    String PATH_LICENSED_MODULES_LICENSED_MODULES_DSP = "/licensedModules";
    String PATH_LICENSED_MODULES_VIEW_VOLUME_HISTORY_FWD = "/viewVolumeHistory";
    String PATH_LICENSED_MODULES_VOLUME_HISTORY_DSP = "/volumeHistory";
    String TASK_LIST_FOR_PATH_LICENSED_MODULES_VIEW_LICENSED_MODULES_FWD[] = { "task.static.data.licensed.modules.view" };
    String TASK_LIST_FOR_PATH_LICENSED_MODULES_LICENSED_MODULES_DSP[] = { "task.static.data.licensed.modules.view" };
    String TASK_LIST_FOR_PATH_LICENSED_MODULES_VIEW_VOLUME_HISTORY_FWD[] = { "task.static.data.licensed.modules.view" };
    String TASK_LIST_FOR_PATH_LICENSED_MODULES_VOLUME_HISTORY_DSP[] = { "task.static.data.licensed.modules.view" };

    // Static data authorisation: the menu item's view task guards the list, update the authorise/reject
    String PATH_AUTHORISATIONS_VIEW_AUTHORISATIONS_FWD = "/viewAuthorisations";
    /**
     * The list view, filtered and back forwards each name the auths view and update tasks, and the
     * display path is open to all users.
     */
    String PATH_AUTHORISATIONS_VIEW_AUTHORISATIONS_DSP = "/authorisations";
    String PATH_AUTHORISATIONS_VIEW_AUTHORISATIONS_FILTERED_FWD = "/viewAuthorisationsByFilteredCriteria";
    String PATH_AUTHORISATIONS_AUTHORISATIONS_BACK_FWD = "/authorisationsBack";
    String PATH_AUTHORISATIONS_UPDATE_AUTHORISATIONS_FWD = "/updateAuthorisations";
    String TASK_LIST_FOR_PATH_AUTHORISATIONS_VIEW_AUTHORISATIONS_FWD[] = { "task.static.data.auths.view", "task.static.data.auths.update" };
    String TASK_LIST_FOR_PATH_AUTHORISATIONS_VIEW_AUTHORISATIONS_DSP[] = { "allow.all.users.access" };
    String TASK_LIST_FOR_PATH_AUTHORISATIONS_VIEW_AUTHORISATIONS_FILTERED_FWD[] = { "task.static.data.auths.view", "task.static.data.auths.update" };
    String TASK_LIST_FOR_PATH_AUTHORISATIONS_AUTHORISATIONS_BACK_FWD[] = { "task.static.data.auths.view", "task.static.data.auths.update" };
    /**
     * Authorising or rejecting goes through this update path, which names only the auths update
     * task.
     */
    String TASK_LIST_FOR_PATH_AUTHORISATIONS_UPDATE_AUTHORISATIONS_FWD[] = { "task.static.data.auths.update" };

    // Books: the books tasks of the menu item and the actions guard each path
    String PATH_BOOKS_VIEW_BOOKS_FWD = "/viewBooks";
    /**
     * Book paths first, then their lists.
     */
    String PATH_BOOKS_VIEW_BOOKS_DSP = "/books";
    String PATH_BOOKS_VIEW_BOOKS_FILTERED_FWD = "/viewBooksByFilteredCriteria";
    String PATH_BOOKS_BOOKS_BACK_FWD = "/booksBack";
    String PATH_BOOKS_DELETE_BOOKS_FWD = "/deleteBooks";
    String PATH_BOOKS_VIEW_BOOK_FWD = "/viewBook";
    String PATH_BOOKS_VIEW_BOOK_DSP = "/book";
    String PATH_BOOKS_SHOW_ADD_BOOK_FWD = "/showAddBook";
    String PATH_BOOKS_ADD_BOOK_FWD = "/addBook";
    String PATH_BOOKS_UPDATE_BOOK_FWD = "/updateBook";
    String PATH_BOOKS_ADD_CROSS_REFERENCE_FWD = "/bookCrossRefAdd";
    String PATH_BOOKS_DELETE_CROSS_REF_FWD = "/bookCrossRefDelete";
    String TASK_LIST_FOR_PATH_BOOKS_VIEW_BOOKS_FWD[] = { "task.static.data.books.view" };
    String TASK_LIST_FOR_PATH_BOOKS_VIEW_BOOKS_DSP[] = { "allow.all.users.access" };
    String TASK_LIST_FOR_PATH_BOOKS_VIEW_BOOKS_FILTERED_FWD[] = { "task.static.data.books.view" };
    String TASK_LIST_FOR_PATH_BOOKS_BOOKS_BACK_FWD[] = { "task.static.data.books.view" };
    String TASK_LIST_FOR_PATH_BOOKS_DELETE_BOOKS_FWD[] = { "task.static.data.books.delete" };
    /**
     * Viewing one book names view and update, so the same page serves reading and editing.
     */
    String TASK_LIST_FOR_PATH_BOOKS_VIEW_BOOK_FWD[] = { "task.static.data.books.view", "task.static.data.books.update" };
    String TASK_LIST_FOR_PATH_BOOKS_VIEW_BOOK_DSP[] = { "allow.all.users.access" };
    String TASK_LIST_FOR_PATH_BOOKS_SHOW_ADD_BOOK_FWD[] = { "task.static.data.books.add" };
    String TASK_LIST_FOR_PATH_BOOKS_ADD_BOOK_FWD[] = { "task.static.data.books.add" };
    String TASK_LIST_FOR_PATH_BOOKS_UPDATE_BOOK_FWD[] = { "task.static.data.books.update" };
    /**
     * Both book cross-reference paths name books.update.
     */
    String TASK_LIST_FOR_PATH_BOOKS_ADD_CROSS_REFERENCE_FWD[] = { "task.static.data.books.update" };
    String TASK_LIST_FOR_PATH_BOOKS_DELETE_CROSS_REF_FWD[] = { "task.static.data.books.update" };

    // accounting explorer: each path guarded by the tasks of its menu item or its action's fullAccessTasks
    String PATH_ACC_EXPLORER_VIEW_FWD = "/viewAccExplorer";
    /**
     * In this module every path, display ones included, names a task, and none carries
     * allow.all.users.access. Each page needs the view task of its area.
     */
    String TASK_LIST_FOR_PATH_ACC_EXPLORER_VIEW_FWD[] = { "task.static.data.acc.explorer.view" };
    String PATH_ACC_EXPLORER_DSP = "/accExplorer";
    String TASK_LIST_FOR_PATH_ACC_EXPLORER_DSP[] = { "task.static.data.acc.explorer.view" };
    /**
     * The summary balance paths, including the one reached from detailed balances, all name the
     * summary balance view task.
     */
    String PATH_ACC_EXPLORER_SUM_BALANCES_VIEW_FWD = "/viewSumBalances";
    String TASK_LIST_FOR_PATH_ACC_EXPLORER_SUM_BALANCES_VIEW_FWD[] = { "task.static.data.sum.balaces.view" };
    String PATH_ACC_EXPLORER_SUM_BALANCES_FILTERED_FWD = "/viewSumBalancesByFilteredCriteria";
    String TASK_LIST_FOR_PATH_ACC_EXPLORER_SUM_BALANCES_FILTERED_FWD[] = { "task.static.data.sum.balaces.view" };
    String PATH_ACC_EXPLORER_SUM_BALANCES_DSP = "/sumBalances";
    String TASK_LIST_FOR_PATH_ACC_EXPLORER_SUM_BALANCES_DSP[] = { "task.static.data.sum.balaces.view" };
    String PATH_ACC_EXPLORER_SUM_BALANCES_FROM_DET_DSP = "/sumBalancesFromDetBalances";
    String TASK_LIST_FOR_PATH_ACC_EXPLORER_SUM_BALANCES_FROM_DET_DSP[] = { "task.static.data.sum.balaces.view" };
    String PATH_ACC_EXPLORER_SUM_BALANCE_DSP = "/sumBalance";
    String TASK_LIST_FOR_PATH_ACC_EXPLORER_SUM_BALANCE_DSP[] = { "task.static.data.sum.balaces.view" };
    /**
     * The detailed balance paths, including the one reached from summary balances, all name the
     * detailed balance view task.
     */
    String PATH_ACC_EXPLORER_DET_BALANCES_VIEW_FWD = "/viewDetBalances";
    String TASK_LIST_FOR_PATH_ACC_EXPLORER_DET_BALANCES_VIEW_FWD[] = { "task.static.data.det.balaces.view" };
    String PATH_ACC_EXPLORER_DET_BALANCES_FILTERED_FWD = "/viewDetBalancesByFilteredCriteria";
    String TASK_LIST_FOR_PATH_ACC_EXPLORER_DET_BALANCES_FILTERED_FWD[] = { "task.static.data.det.balaces.view" };
    String PATH_ACC_EXPLORER_DET_BALANCES_DSP = "/detBalances";
    String TASK_LIST_FOR_PATH_ACC_EXPLORER_DET_BALANCES_DSP[] = { "task.static.data.det.balaces.view" };
    String PATH_ACC_EXPLORER_DET_BALANCES_FROM_SUM_DSP = "/detBalancesFromSumBalances";
    String TASK_LIST_FOR_PATH_ACC_EXPLORER_DET_BALANCES_FROM_SUM_DSP[] = { "task.static.data.det.balaces.view" };
    String PATH_ACC_EXPLORER_DET_BALANCE_DSP = "/detBalance";
    String TASK_LIST_FOR_PATH_ACC_EXPLORER_DET_BALANCE_DSP[] = { "task.static.data.det.balaces.view" };
    /**
     * The P&L summary view and its display path reuse the detailed balance view task and have none
     * of their own.
     */
    String PATH_ACC_EXPLORER_PL_SUMMARY_VIEW_FWD = "/viewPlSummary";
    String TASK_LIST_FOR_PATH_ACC_EXPLORER_PL_SUMMARY_VIEW_FWD[] = { "task.static.data.det.balaces.view" };
    String PATH_ACC_EXPLORER_PL_SUMMARY_DSP = "/plSummary";
    String TASK_LIST_FOR_PATH_ACC_EXPLORER_PL_SUMMARY_DSP[] = { "task.static.data.det.balaces.view" };
    /**
     * The party account paths, including those reached from detailed balances, trades and
     * journals, name party.accounts.view.
     */
    String PATH_ACC_EXPLORER_PARTY_ACCOUNTS_VIEW_FWD = "/viewPartyAccounts";
    String TASK_LIST_FOR_PATH_ACC_EXPLORER_PARTY_ACCOUNTS_VIEW_FWD[] = { "task.static.data.party.accounts.view" };
    String PATH_ACC_EXPLORER_PARTY_ACCOUNTS_DSP = "/partyAccounts";
    String TASK_LIST_FOR_PATH_ACC_EXPLORER_PARTY_ACCOUNTS_DSP[] = { "task.static.data.party.accounts.view" };
    String PATH_ACC_EXPLORER_PARTY_ACCOUNT_DSP = "/partyAccount";
    String TASK_LIST_FOR_PATH_ACC_EXPLORER_PARTY_ACCOUNT_DSP[] = { "task.static.data.party.accounts.view" };
    /**
     * Adding and updating a party account also name only party.accounts.view; this module has no
     * add or update task for party accounts.
     */
    String PATH_ACC_EXPLORER_ADD_PARTY_ACCOUNT_FWD = "/addPartyAccount";
    String TASK_LIST_FOR_PATH_ACC_EXPLORER_ADD_PARTY_ACCOUNT_FWD[] = { "task.static.data.party.accounts.view" };
    String PATH_ACC_EXPLORER_UPDATE_PARTY_ACCOUNT_FWD = "/updatePartyAccount";
    String TASK_LIST_FOR_PATH_ACC_EXPLORER_UPDATE_PARTY_ACCOUNT_FWD[] = { "task.static.data.party.accounts.view" };
    String PATH_ACC_EXPLORER_PARTY_ACCOUNT_FROM_DET_DSP = "/partyAccountFromDetBalances";
    String TASK_LIST_FOR_PATH_ACC_EXPLORER_PARTY_ACCOUNT_FROM_DET_DSP[] = { "task.static.data.party.accounts.view" };
    String PATH_ACC_EXPLORER_PARTY_ACCOUNT_FROM_TRADE_DSP = "/partyAccountFromTrade";
    String TASK_LIST_FOR_PATH_ACC_EXPLORER_PARTY_ACCOUNT_FROM_TRADE_DSP[] = { "task.static.data.party.accounts.view" };
    String PATH_ACC_EXPLORER_PARTY_ACCOUNT_FROM_JOURNAL_DSP = "/partyAccountFromJournal";
    String TASK_LIST_FOR_PATH_ACC_EXPLORER_PARTY_ACCOUNT_FROM_JOURNAL_DSP[] = { "task.static.data.party.accounts.view" };
    /**
     * The trade paths, including those reached from detailed balances and journals, name
     * task.static.data.trades.view; the ticket-audit trade path names the same task.
     */
    String PATH_ACC_EXPLORER_TRADES_VIEW_FWD = "/viewTrades";
    String TASK_LIST_FOR_PATH_ACC_EXPLORER_TRADES_VIEW_FWD[] = { "task.static.data.trades.view" };
    String PATH_ACC_EXPLORER_TRADES_DSP = "/tradesShortList";
    String TASK_LIST_FOR_PATH_ACC_EXPLORER_TRADES_DSP[] = { "task.static.data.trades.view" };
    String PATH_ACC_EXPLORER_TRADE_DSP = "/trade";
    String TASK_LIST_FOR_PATH_ACC_EXPLORER_TRADE_DSP[] = { "task.static.data.trades.view" };
    String PATH_ACC_EXPLORER_TRADE_FROM_DET_DSP = "/tradeFromDetBalances";
    String TASK_LIST_FOR_PATH_ACC_EXPLORER_TRADE_FROM_DET_DSP[] = { "task.static.data.trades.view" };
    String PATH_ACC_EXPLORER_TRADE_FROM_JOURNAL_DSP = "/tradeFromJournal";
    String TASK_LIST_FOR_PATH_ACC_EXPLORER_TRADE_FROM_JOURNAL_DSP[] = { "task.static.data.trades.view" };
    /**
     * The explorer journal list names journal.search and journal.view under task.static.data,
     * names separate from the task.madj.journal tasks used by the journal screens.
     */
    String PATH_ACC_EXPLORER_JOURNALS_VIEW_FWD = "/viewExplJournals";
    String TASK_LIST_FOR_PATH_ACC_EXPLORER_JOURNALS_VIEW_FWD[] = { "task.static.data.journal.search", "task.static.data.journal.view" };
    String PATH_ACC_EXPLORER_JOURNAL_LIST_DSP = "/explJournalList";
    String TASK_LIST_FOR_PATH_ACC_EXPLORER_JOURNAL_LIST_DSP[] = { "task.static.data.journal.search", "task.static.data.journal.view" };
    /**
     * The journal header paths, whether reached directly or from a summary or detailed balance,
     * name journal.view and journal.line.view.
     */
    String PATH_ACC_EXPLORER_JOURNAL_HEADER_DSP = "/explJournalHeader";
    String TASK_LIST_FOR_PATH_ACC_EXPLORER_JOURNAL_HEADER_DSP[] = { "task.static.data.journal.view", "task.static.data.journal.line.view" };
    String PATH_ACC_EXPLORER_JOURNAL_FROM_SUM_BALANCE_DSP = "/explJournalHeaderFromSumBalance";
    String TASK_LIST_FOR_PATH_ACC_EXPLORER_JOURNAL_FROM_SUM_BALANCE_DSP[] = { "task.static.data.journal.view", "task.static.data.journal.line.view" };
    String PATH_ACC_EXPLORER_JOURNAL_FROM_DET_BALANCE_DSP = "/explJournalHeaderFromDetBalance";
    String TASK_LIST_FOR_PATH_ACC_EXPLORER_JOURNAL_FROM_DET_BALANCE_DSP[] = { "task.static.data.journal.view", "task.static.data.journal.line.view" };
    /**
     * The journal line display names only journal.line.view.
     */
    String PATH_ACC_EXPLORER_JOURNAL_LINE_DSP = "/explJournalLine";
    String TASK_LIST_FOR_PATH_ACC_EXPLORER_JOURNAL_LINE_DSP[] = { "task.static.data.journal.line.view" };
    // Global parameters: the parameters tasks of the menu item and the actions guard each path
    String PATH_PARAMETERS_VIEW_PARAMETERS_FWD = "/viewParameters";
    /**
     * Parameter paths first, then their lists. There is no update path and no single-parameter
     * view forward, only the /parameter display path, which is open to all users.
     */
    String PATH_PARAMETERS_VIEW_PARAMETERS_DSP = "/parameters";
    String PATH_PARAMETERS_VIEW_PARAMETERS_FILTERED_FWD = "/viewParametersByFilteredCriteria";
    String PATH_PARAMETERS_PARAMETERS_BACK_FWD = "/parametersBack";
    String PATH_PARAMETERS_DELETE_PARAMETERS_FWD = "/deleteParameters";
    String PATH_PARAMETERS_VIEW_PARAMETER_DSP = "/parameter";
    String PATH_PARAMETERS_SHOW_ADD_PARAMETER_FWD = "/showAddParameter";
    String PATH_PARAMETERS_ADD_PARAMETER_FWD = "/addParameter";
    String TASK_LIST_FOR_PATH_PARAMETERS_VIEW_PARAMETERS_FWD[] = { "task.static.data.parameters.view" };
    String TASK_LIST_FOR_PATH_PARAMETERS_VIEW_PARAMETERS_DSP[] = { "allow.all.users.access" };
    String TASK_LIST_FOR_PATH_PARAMETERS_VIEW_PARAMETERS_FILTERED_FWD[] = { "task.static.data.parameters.view" };
    String TASK_LIST_FOR_PATH_PARAMETERS_PARAMETERS_BACK_FWD[] = { "task.static.data.parameters.view" };
    String TASK_LIST_FOR_PATH_PARAMETERS_DELETE_PARAMETERS_FWD[] = { "task.static.data.parameters.delete" };
    String TASK_LIST_FOR_PATH_PARAMETERS_VIEW_PARAMETER_DSP[] = { "allow.all.users.access" };
    String TASK_LIST_FOR_PATH_PARAMETERS_SHOW_ADD_PARAMETER_FWD[] = { "task.static.data.parameters.add" };
    String TASK_LIST_FOR_PATH_PARAMETERS_ADD_PARAMETER_FWD[] = { "task.static.data.parameters.add" };

    // Cash flows (MAH Explorer): the cash flows task of the menu item guards each path
    String PATH_CASH_FLOWS_VIEW_CASH_FLOWS_FWD = "/viewCashFlows";
    /**
     * Cash flow paths first, then their lists. Every forward names the cash flows view task, and
     * both display paths are open to all users.
     */
    String PATH_CASH_FLOWS_VIEW_CASH_FLOWS_DSP = "/cashFlows";
    String PATH_CASH_FLOWS_VIEW_CASH_FLOWS_FILTERED_FWD = "/viewCashFlowsByFilteredCriteria";
    /**
     * Reloading cash flows names the view task, not an update task, as does viewing a single cash
     * flow.
     */
    String PATH_CASH_FLOWS_RELOAD_CASH_FLOWS_FWD = "/reloadCashFlows";
    String PATH_CASH_FLOWS_CASH_FLOWS_BACK_FWD = "/cashFlowsBack";
    String PATH_CASH_FLOWS_VIEW_CASH_FLOW_FWD = "/viewCashFlow";
    String PATH_CASH_FLOWS_VIEW_CASH_FLOW_DSP = "/cashFlow";
    String TASK_LIST_FOR_PATH_CASH_FLOWS_VIEW_CASH_FLOWS_FWD[] = { "task.static.data.cash.flows.view" };
    String TASK_LIST_FOR_PATH_CASH_FLOWS_VIEW_CASH_FLOWS_DSP[] = { "allow.all.users.access" };
    String TASK_LIST_FOR_PATH_CASH_FLOWS_VIEW_CASH_FLOWS_FILTERED_FWD[] = { "task.static.data.cash.flows.view" };
    String TASK_LIST_FOR_PATH_CASH_FLOWS_RELOAD_CASH_FLOWS_FWD[] = { "task.static.data.cash.flows.view" };
    String TASK_LIST_FOR_PATH_CASH_FLOWS_CASH_FLOWS_BACK_FWD[] = { "task.static.data.cash.flows.view" };
    String TASK_LIST_FOR_PATH_CASH_FLOWS_VIEW_CASH_FLOW_FWD[] = { "task.static.data.cash.flows.view" };
    String TASK_LIST_FOR_PATH_CASH_FLOWS_VIEW_CASH_FLOW_DSP[] = { "allow.all.users.access" };

    // Sub-ledger periods (Sub Ledger): the sub-ledger periods tasks of the menu item and the actions
    String PATH_SUBLEDGERPERIODS_VIEW_SUBLEDGERPERIODS_FWD = "/viewSubLedgerPeriods";
    /**
     * Sub-ledger period paths first, then their lists. View, filtered and back name the view task,
     * and show-add and add name the add task.
     */
    String PATH_SUBLEDGERPERIODS_VIEW_SUBLEDGERPERIODS_DSP = "/subLedgerPeriods";
    String PATH_SUBLEDGERPERIODS_VIEW_SUBLEDGERPERIODS_FILTERED_FWD = "/viewSubLedgerPeriodsByFilteredCriteria";
    String PATH_SUBLEDGERPERIODS_SUBLEDGERPERIODS_BACK_FWD = "/subLedgerPeriodsBack";
    String PATH_SUBLEDGERPERIODS_VIEW_SUBLEDGERPERIOD_FWD = "/viewSubLedgerPeriod";
    String PATH_SUBLEDGERPERIODS_VIEW_SUBLEDGERPERIOD_DSP = "/subLedgerPeriod";
    String PATH_SUBLEDGERPERIODS_SHOW_ADD_SUBLEDGERPERIOD_FWD = "/showAddSubLedgerPeriod";
    String PATH_SUBLEDGERPERIODS_ADD_SUBLEDGERPERIOD_FWD = "/addSubLedgerPeriod";
    /**
     * Opening or closing a period names the update task, the only entry in this module that does.
     */
    String PATH_SUBLEDGERPERIODS_OPEN_CLOSE_SUBLEDGERPERIOD_FWD = "/openCloseSubLedgerPeriod";
    String TASK_LIST_FOR_PATH_SUBLEDGERPERIODS_VIEW_SUBLEDGERPERIODS_FWD[] = { "task.static.data.subledgerperiods.view" };
    String TASK_LIST_FOR_PATH_SUBLEDGERPERIODS_VIEW_SUBLEDGERPERIODS_DSP[] = { "allow.all.users.access" };
    String TASK_LIST_FOR_PATH_SUBLEDGERPERIODS_VIEW_SUBLEDGERPERIODS_FILTERED_FWD[] = { "task.static.data.subledgerperiods.view" };
    String TASK_LIST_FOR_PATH_SUBLEDGERPERIODS_SUBLEDGERPERIODS_BACK_FWD[] = { "task.static.data.subledgerperiods.view" };
    String TASK_LIST_FOR_PATH_SUBLEDGERPERIODS_VIEW_SUBLEDGERPERIOD_FWD[] = { "task.static.data.subledgerperiods.view" };
    String TASK_LIST_FOR_PATH_SUBLEDGERPERIODS_VIEW_SUBLEDGERPERIOD_DSP[] = { "allow.all.users.access" };
    String TASK_LIST_FOR_PATH_SUBLEDGERPERIODS_SHOW_ADD_SUBLEDGERPERIOD_FWD[] = { "task.static.data.subledgerperiods.add" };
    String TASK_LIST_FOR_PATH_SUBLEDGERPERIODS_ADD_SUBLEDGERPERIOD_FWD[] = { "task.static.data.subledgerperiods.add" };
    String TASK_LIST_FOR_PATH_SUBLEDGERPERIODS_OPEN_CLOSE_SUBLEDGERPERIOD_FWD[] = { "task.static.data.subledgerperiods.update" };

    // Account lookups (Accounting Engine, licensed): the lookups tasks of the menu item and the actions
    String PATH_LOOKUPS_VIEW_LOOKUPS_FWD = "/viewLookups";
    /**
     * Lookup paths first, then their lists. Unlike most modules, both display paths here name all
     * four lookup tasks (view, add, update and delete) instead of allow.all.users.access.
     */
    String PATH_LOOKUPS_VIEW_LOOKUPS_DSP = "/lookups";
    String PATH_LOOKUPS_VIEW_LOOKUPS_FILTERED_FWD = "/viewLookupsByFilteredCriteria";
    String PATH_LOOKUPS_LOOKUPS_BACK_FWD = "/lookupsBack";
    String PATH_LOOKUPS_DELETE_LOOKUPS_FWD = "/deleteLookups";
    /**
     * Purging lookups names the delete task, the same as deleting them.
     */
    String PATH_LOOKUPS_PURGE_LOOKUPS_FWD = "/purgeLookups";
    String PATH_LOOKUPS_VIEW_LOOKUP_FWD = "/viewLookup";
    String PATH_LOOKUPS_VIEW_LOOKUP_DSP = "/lookup";
    String PATH_LOOKUPS_SHOW_ADD_LOOKUP_FWD = "/showAddLookup";
    String PATH_LOOKUPS_ADD_LOOKUP_FWD = "/addLookup";
    String PATH_LOOKUPS_UPDATE_LOOKUP_FWD = "/updateLookup";
    String TASK_LIST_FOR_PATH_LOOKUPS_VIEW_LOOKUPS_FWD[] = { "task.static.data.lookups.view" };
    /**
     * These two display lists name four tasks each. How the entries combine is decided where the
     * list is read, so adding or removing one may change who reaches the page.
     */
    String TASK_LIST_FOR_PATH_LOOKUPS_VIEW_LOOKUPS_DSP[] = { "task.static.data.lookups.view", "task.static.data.lookups.add", "task.static.data.lookups.update", "task.static.data.lookups.delete" };
    String TASK_LIST_FOR_PATH_LOOKUPS_VIEW_LOOKUPS_FILTERED_FWD[] = { "task.static.data.lookups.view" };
    String TASK_LIST_FOR_PATH_LOOKUPS_LOOKUPS_BACK_FWD[] = { "task.static.data.lookups.view" };
    String TASK_LIST_FOR_PATH_LOOKUPS_DELETE_LOOKUPS_FWD[] = { "task.static.data.lookups.delete" };
    String TASK_LIST_FOR_PATH_LOOKUPS_PURGE_LOOKUPS_FWD[] = { "task.static.data.lookups.delete" };
    String TASK_LIST_FOR_PATH_LOOKUPS_VIEW_LOOKUP_FWD[] = { "task.static.data.lookups.view" };
    String TASK_LIST_FOR_PATH_LOOKUPS_VIEW_LOOKUP_DSP[] = { "task.static.data.lookups.view", "task.static.data.lookups.add", "task.static.data.lookups.update", "task.static.data.lookups.delete" };
    String TASK_LIST_FOR_PATH_LOOKUPS_SHOW_ADD_LOOKUP_FWD[] = { "task.static.data.lookups.add" };
    String TASK_LIST_FOR_PATH_LOOKUPS_ADD_LOOKUP_FWD[] = { "task.static.data.lookups.add" };
    String TASK_LIST_FOR_PATH_LOOKUPS_UPDATE_LOOKUP_FWD[] = { "task.static.data.lookups.update" };

    // FX rates: the list and one rate (add, change the rate; no delete)
    String PATH_FXRATES_VIEW_FXRATES_FWD = "/viewFXRates";
    /**
     * FX rate paths first, then their lists. View, filtered and back name the view task, and
     * show-add and add name the add task.
     */
    String PATH_FXRATES_VIEW_FXRATES_DSP = "/fxRates";
    String PATH_FXRATES_VIEW_FXRATES_FILTERED_FWD = "/viewFXRatesByFilteredCriteria";
    String PATH_FXRATES_FXRATES_BACK_FWD = "/fxRatesBack";
    String PATH_FXRATES_VIEW_FXRATE_FWD = "/viewFXRate";
    String PATH_FXRATES_VIEW_FXRATE_DSP = "/fxRate";
    String PATH_FXRATES_SHOW_ADD_FXRATE_FWD = "/showAddFXRate";
    String PATH_FXRATES_ADD_FXRATE_FWD = "/addFXRate";
    /**
     * Updating a rate names fxrates.update.
     */
    String PATH_FXRATES_UPDATE_FXRATE_FWD = "/updateFXRate";
    String TASK_LIST_FOR_PATH_FXRATES_VIEW_FXRATES_FWD[] = { "task.static.data.fxrates.view" };
    String TASK_LIST_FOR_PATH_FXRATES_VIEW_FXRATES_DSP[] = { "allow.all.users.access" };
    String TASK_LIST_FOR_PATH_FXRATES_VIEW_FXRATES_FILTERED_FWD[] = { "task.static.data.fxrates.view" };
    String TASK_LIST_FOR_PATH_FXRATES_FXRATES_BACK_FWD[] = { "task.static.data.fxrates.view" };
    String TASK_LIST_FOR_PATH_FXRATES_VIEW_FXRATE_FWD[] = { "task.static.data.fxrates.view" };
    String TASK_LIST_FOR_PATH_FXRATES_VIEW_FXRATE_DSP[] = { "allow.all.users.access" };
    String TASK_LIST_FOR_PATH_FXRATES_SHOW_ADD_FXRATE_FWD[] = { "task.static.data.fxrates.add" };
    String TASK_LIST_FOR_PATH_FXRATES_ADD_FXRATE_FWD[] = { "task.static.data.fxrates.add" };
    String TASK_LIST_FOR_PATH_FXRATES_UPDATE_FXRATE_FWD[] = { "task.static.data.fxrates.update" };

    // Hierarchy types: the list (delete, purge), one type and the structure of its hierarchy
    String PATH_HIERARCHYTYPES_VIEW_HIERARCHYTYPES_FWD = "/viewHierarchyTypes";
    /**
     * Hierarchy type paths first, then their lists, with the hierarchy structure paths at the end.
     */
    String PATH_HIERARCHYTYPES_VIEW_HIERARCHYTYPES_DSP = "/hierarchyTypes";
    String PATH_HIERARCHYTYPES_VIEW_HIERARCHYTYPES_FILTERED_FWD = "/viewHierarchyTypesByFilteredCriteria";
    String PATH_HIERARCHYTYPES_HIERARCHYTYPES_BACK_FWD = "/hierarchyTypesBack";
    String PATH_HIERARCHYTYPES_DELETE_HIERARCHYTYPES_FWD = "/deleteHierarchyTypes";
    /**
     * Purging a hierarchy type names the delete task, the same as the bulk delete.
     */
    String PATH_HIERARCHYTYPES_PURGE_HIERARCHYTYPE_FWD = "/purgeHierarchyType";
    String PATH_HIERARCHYTYPES_VIEW_HIERARCHYTYPE_FWD = "/viewHierarchyType";
    String PATH_HIERARCHYTYPES_VIEW_HIERARCHYTYPE_DSP = "/hierarchyType";
    String PATH_HIERARCHYTYPES_SHOW_ADD_HIERARCHYTYPE_FWD = "/showAddHierarchyType";
    String PATH_HIERARCHYTYPES_ADD_HIERARCHYTYPE_FWD = "/addHierarchyType";
    String PATH_HIERARCHYTYPES_UPDATE_HIERARCHYTYPE_FWD = "/updateHierarchyType";
    /**
     * Viewing the structure names the hierarchy types view task, and the /structure display path
     * is open to all users.
     */
    String PATH_HIERARCHYTYPES_VIEW_STRUCTURE_FWD = "/viewStructure";
    String PATH_HIERARCHYTYPES_VIEW_STRUCTURE_DSP = "/structure";
    String TASK_LIST_FOR_PATH_HIERARCHYTYPES_VIEW_HIERARCHYTYPES_FWD[] = { "task.static.data.hierarchytypes.view" };
    String TASK_LIST_FOR_PATH_HIERARCHYTYPES_VIEW_HIERARCHYTYPES_DSP[] = { "allow.all.users.access" };
    String TASK_LIST_FOR_PATH_HIERARCHYTYPES_VIEW_HIERARCHYTYPES_FILTERED_FWD[] = { "task.static.data.hierarchytypes.view" };
    String TASK_LIST_FOR_PATH_HIERARCHYTYPES_HIERARCHYTYPES_BACK_FWD[] = { "task.static.data.hierarchytypes.view" };
    String TASK_LIST_FOR_PATH_HIERARCHYTYPES_DELETE_HIERARCHYTYPES_FWD[] = { "task.static.data.hierarchytypes.delete" };
    String TASK_LIST_FOR_PATH_HIERARCHYTYPES_PURGE_HIERARCHYTYPE_FWD[] = { "task.static.data.hierarchytypes.delete" };
    String TASK_LIST_FOR_PATH_HIERARCHYTYPES_VIEW_HIERARCHYTYPE_FWD[] = { "task.static.data.hierarchytypes.view" };
    String TASK_LIST_FOR_PATH_HIERARCHYTYPES_VIEW_HIERARCHYTYPE_DSP[] = { "allow.all.users.access" };
    String TASK_LIST_FOR_PATH_HIERARCHYTYPES_SHOW_ADD_HIERARCHYTYPE_FWD[] = { "task.static.data.hierarchytypes.add" };
    String TASK_LIST_FOR_PATH_HIERARCHYTYPES_ADD_HIERARCHYTYPE_FWD[] = { "task.static.data.hierarchytypes.add" };
    String TASK_LIST_FOR_PATH_HIERARCHYTYPES_UPDATE_HIERARCHYTYPE_FWD[] = { "task.static.data.hierarchytypes.update" };
    String TASK_LIST_FOR_PATH_HIERARCHYTYPES_VIEW_STRUCTURE_FWD[] = { "task.static.data.hierarchytypes.view" };
    String TASK_LIST_FOR_PATH_HIERARCHYTYPES_VIEW_STRUCTURE_DSP[] = { "allow.all.users.access" };
    // Entity schemas (licensed: the accounting engine tasks)
    String PATH_ENTITYSCHEMAS_VIEW_ENTITYSCHEMAS_FWD = "/viewEntitySchemas";
    /**
     * The task names in this module use entities (task.static.data.entities.*), while the
     * constants and values say ENTITYSCHEMAS; search by the task spelling when tracing grants.
     */
    String PATH_ENTITYSCHEMAS_VIEW_ENTITYSCHEMAS_DSP = "/entitySchemas";
    String PATH_ENTITYSCHEMAS_VIEW_ENTITYSCHEMAS_FILTERED_FWD = "/viewEntitySchemasByFilteredCriteria";
    String PATH_ENTITYSCHEMAS_ENTITYSCHEMAS_BACK_FWD = "/entitySchemasBack";
    String PATH_ENTITYSCHEMAS_DELETE_ENTITYSCHEMAS_FWD = "/deleteEntitySchemas";
    String PATH_ENTITYSCHEMAS_PURGE_ENTITYSCHEMA_FWD = "/purgeEntitySchema";
    String PATH_ENTITYSCHEMAS_VIEW_ENTITYSCHEMA_FWD = "/viewEntitySchema";
    String PATH_ENTITYSCHEMAS_VIEW_ENTITYSCHEMA_DSP = "/entitySchema";
    String PATH_ENTITYSCHEMAS_SHOW_ADD_ENTITYSCHEMA_FWD = "/showAddEntitySchema";
    String PATH_ENTITYSCHEMAS_ADD_ENTITYSCHEMA_FWD = "/addEntitySchema";
    String PATH_ENTITYSCHEMAS_UPDATE_ENTITYSCHEMA_FWD = "/updateEntitySchema";
    String TASK_LIST_FOR_PATH_ENTITYSCHEMAS_VIEW_ENTITYSCHEMAS_FWD[] = { "task.static.data.entities.view" };
    /**
     * As with lookups, both entity schema display paths name all four entities tasks instead of
     * allow.all.users.access. Purge and delete both name the delete task.
     */
    String TASK_LIST_FOR_PATH_ENTITYSCHEMAS_VIEW_ENTITYSCHEMAS_DSP[] = { "task.static.data.entities.view", "task.static.data.entities.add", "task.static.data.entities.update", "task.static.data.entities.delete" };
    String TASK_LIST_FOR_PATH_ENTITYSCHEMAS_VIEW_ENTITYSCHEMAS_FILTERED_FWD[] = { "task.static.data.entities.view" };
    String TASK_LIST_FOR_PATH_ENTITYSCHEMAS_ENTITYSCHEMAS_BACK_FWD[] = { "task.static.data.entities.view" };
    String TASK_LIST_FOR_PATH_ENTITYSCHEMAS_DELETE_ENTITYSCHEMAS_FWD[] = { "task.static.data.entities.delete" };
    String TASK_LIST_FOR_PATH_ENTITYSCHEMAS_PURGE_ENTITYSCHEMA_FWD[] = { "task.static.data.entities.delete" };
    String TASK_LIST_FOR_PATH_ENTITYSCHEMAS_VIEW_ENTITYSCHEMA_FWD[] = { "task.static.data.entities.view" };
    String TASK_LIST_FOR_PATH_ENTITYSCHEMAS_VIEW_ENTITYSCHEMA_DSP[] = { "task.static.data.entities.view", "task.static.data.entities.add", "task.static.data.entities.update", "task.static.data.entities.delete" };
    String TASK_LIST_FOR_PATH_ENTITYSCHEMAS_SHOW_ADD_ENTITYSCHEMA_FWD[] = { "task.static.data.entities.add" };
    String TASK_LIST_FOR_PATH_ENTITYSCHEMAS_ADD_ENTITYSCHEMA_FWD[] = { "task.static.data.entities.add" };
    String TASK_LIST_FOR_PATH_ENTITYSCHEMAS_UPDATE_ENTITYSCHEMA_FWD[] = { "task.static.data.entities.update" };
    // Posting drivers (licensed: the accounting engine tasks)
    String PATH_POSTINGDRIVERS_VIEW_POSTINGDRIVERS_FWD = "/viewPostingDrivers";
    /**
     * Posting driver paths first, then their lists. The task names use drivers
     * (task.static.data.drivers.*), and both display paths name all four driver tasks.
     */
    String PATH_POSTINGDRIVERS_VIEW_POSTINGDRIVERS_DSP = "/postingDrivers";
    String PATH_POSTINGDRIVERS_VIEW_POSTINGDRIVERS_FILTERED_FWD = "/viewPostingDriversByFilteredCriteria";
    String PATH_POSTINGDRIVERS_POSTINGDRIVERS_BACK_FWD = "/postingDriversBack";
    String PATH_POSTINGDRIVERS_DELETE_POSTINGDRIVERS_FWD = "/deletePostingDrivers";
    String PATH_POSTINGDRIVERS_PURGE_POSTINGDRIVER_FWD = "/purgePostingDriver";
    String PATH_POSTINGDRIVERS_VIEW_POSTINGDRIVER_FWD = "/viewPostingDriver";
    String PATH_POSTINGDRIVERS_VIEW_POSTINGDRIVER_DSP = "/postingDriver";
    String PATH_POSTINGDRIVERS_SHOW_ADD_POSTINGDRIVER_FWD = "/showAddPostingDriver";
    String PATH_POSTINGDRIVERS_ADD_POSTINGDRIVER_FWD = "/addPostingDriver";
    String PATH_POSTINGDRIVERS_UPDATE_POSTINGDRIVER_FWD = "/updatePostingDriver";
    String TASK_LIST_FOR_PATH_POSTINGDRIVERS_VIEW_POSTINGDRIVERS_FWD[] = { "task.static.data.drivers.view" };
    String TASK_LIST_FOR_PATH_POSTINGDRIVERS_VIEW_POSTINGDRIVERS_DSP[] = { "task.static.data.drivers.view", "task.static.data.drivers.add", "task.static.data.drivers.update", "task.static.data.drivers.delete" };
    String TASK_LIST_FOR_PATH_POSTINGDRIVERS_VIEW_POSTINGDRIVERS_FILTERED_FWD[] = { "task.static.data.drivers.view" };
    String TASK_LIST_FOR_PATH_POSTINGDRIVERS_POSTINGDRIVERS_BACK_FWD[] = { "task.static.data.drivers.view" };
    String TASK_LIST_FOR_PATH_POSTINGDRIVERS_DELETE_POSTINGDRIVERS_FWD[] = { "task.static.data.drivers.delete" };
    String TASK_LIST_FOR_PATH_POSTINGDRIVERS_PURGE_POSTINGDRIVER_FWD[] = { "task.static.data.drivers.delete" };
    String TASK_LIST_FOR_PATH_POSTINGDRIVERS_VIEW_POSTINGDRIVER_FWD[] = { "task.static.data.drivers.view" };
    String TASK_LIST_FOR_PATH_POSTINGDRIVERS_VIEW_POSTINGDRIVER_DSP[] = { "task.static.data.drivers.view", "task.static.data.drivers.add", "task.static.data.drivers.update", "task.static.data.drivers.delete" };
    String TASK_LIST_FOR_PATH_POSTINGDRIVERS_SHOW_ADD_POSTINGDRIVER_FWD[] = { "task.static.data.drivers.add" };
    String TASK_LIST_FOR_PATH_POSTINGDRIVERS_ADD_POSTINGDRIVER_FWD[] = { "task.static.data.drivers.add" };
    String TASK_LIST_FOR_PATH_POSTINGDRIVERS_UPDATE_POSTINGDRIVER_FWD[] = { "task.static.data.drivers.update" };
    // Party legal (with its cross references, industry categories and addresses, whose screens
    // follow the party legal tasks): the tasks of the menu item and the actions guard each path
    String PATH_PARTY_LEGAL_VIEW_ENTITIES_FWD = "/viewPartyLegalEntities";
    /**
     * Party legal paths first, then their lists. Besides the entity list and single entity, the
     * module holds cross references, industry categories and addresses, all under the party legal
     * tasks.
     */
    String PATH_PARTY_LEGAL_VIEW_ENTITIES_DSP = "/partyLegalEntities";
    String PATH_PARTY_LEGAL_VIEW_ENTITIES_FILTERED_FWD = "/viewPartyLegalEntitiesByFilteredCriteria";
    String PATH_PARTY_LEGAL_ENTITIES_BACK_FWD = "/partyLegalEntitiesBack";
    String PATH_PARTY_LEGAL_DELETE_ENTITIES_FWD = "/deletePartyLegalEntities";
    String PATH_PARTY_LEGAL_VIEW_ENTITY_FWD = "/viewPartyLegalEntity";
    String PATH_PARTY_LEGAL_VIEW_ENTITY_DSP = "/partyLegalEntity";
    String PATH_PARTY_LEGAL_SHOW_ADD_ENTITY_FWD = "/showAddPartyLegalEntity";
    String PATH_PARTY_LEGAL_ADD_ENTITY_FWD = "/addPartyLegalEntity";
    String PATH_PARTY_LEGAL_UPDATE_ENTITY_FWD = "/updatePartyLegalEntity";
    String PATH_PARTY_LEGAL_ADD_CROSS_REFERENCE_FWD = "/partyLegalEntityCrossRefAdd";
    String PATH_PARTY_LEGAL_DELETE_CROSS_REF_FWD = "/partyLegalEntityCrossRefDelete";
    /**
     * Adding and deleting an industry category name the update task, while reloading one names
     * view and update.
     */
    String PATH_PARTY_LEGAL_ADD_INDUSTRY_CATEGORY_FWD = "/addPartyLegalIndustryCategory";
    String PATH_PARTY_LEGAL_RELOAD_INDUSTRY_CATEGORY_FWD = "/reloadPartyLegalIndustryCategory";
    String PATH_PARTY_LEGAL_DELETE_INDUSTRY_CATEGORY_FWD = "/deletePartyLegalIndustryCategory";
    /**
     * Adding, editing and deleting an address each name party legal add and update, so addresses
     * can be changed while creating an entity or while editing one.
     */
    String PATH_PARTY_LEGAL_ADD_ADDRESS_FWD = "/addPartyLegalAddress";
    String PATH_PARTY_LEGAL_EDIT_ADDRESS_FWD = "/editPartyLegalAddress";
    String PATH_PARTY_LEGAL_DELETE_ADDRESS_FWD = "/deletePartyLegalAddress";
    /**
     * The address display value is the bare /address, with no party prefix, and is open to all
     * users.
     */
    String PATH_PARTY_LEGAL_ADDRESS_DSP = "/address";
    String PATH_PARTY_LEGAL_ADDRESS_ADD_TO_PARENT_FWD = "/addAddressToParent";
    String PATH_PARTY_LEGAL_ADDRESS_BACK_TO_PARENT_FWD = "/backToAddressParent";
    /**
     * Looking up city details names add and update, the same as the address edit paths.
     */
    String PATH_PARTY_LEGAL_ADDRESS_CITY_DETAILS_FWD = "/getCityDetails";
    /**
     * Address cross references name only the update task, unlike the address paths themselves,
     * which also list add.
     */
    String PATH_PARTY_LEGAL_ADDRESS_ADD_CROSS_REFERENCE_FWD = "/addressCrossRefAdd";
    String PATH_PARTY_LEGAL_ADDRESS_DELETE_CROSS_REF_FWD = "/addressCrossRefDelete";
    String TASK_LIST_FOR_PATH_PARTY_LEGAL_VIEW_ENTITIES_FWD[] = { "task.static.data.party.legal.view" };
    String TASK_LIST_FOR_PATH_PARTY_LEGAL_VIEW_ENTITIES_DSP[] = { "allow.all.users.access" };
    String TASK_LIST_FOR_PATH_PARTY_LEGAL_VIEW_ENTITIES_FILTERED_FWD[] = { "task.static.data.party.legal.view" };
    String TASK_LIST_FOR_PATH_PARTY_LEGAL_ENTITIES_BACK_FWD[] = { "task.static.data.party.legal.view" };
    String TASK_LIST_FOR_PATH_PARTY_LEGAL_DELETE_ENTITIES_FWD[] = { "task.static.data.party.legal.delete" };
    String TASK_LIST_FOR_PATH_PARTY_LEGAL_VIEW_ENTITY_FWD[] = { "task.static.data.party.legal.view", "task.static.data.party.legal.update" };
    String TASK_LIST_FOR_PATH_PARTY_LEGAL_VIEW_ENTITY_DSP[] = { "allow.all.users.access" };
    String TASK_LIST_FOR_PATH_PARTY_LEGAL_SHOW_ADD_ENTITY_FWD[] = { "task.static.data.party.legal.add" };
    String TASK_LIST_FOR_PATH_PARTY_LEGAL_ADD_ENTITY_FWD[] = { "task.static.data.party.legal.add" };
    String TASK_LIST_FOR_PATH_PARTY_LEGAL_UPDATE_ENTITY_FWD[] = { "task.static.data.party.legal.update" };
    String TASK_LIST_FOR_PATH_PARTY_LEGAL_ADD_CROSS_REFERENCE_FWD[] = { "task.static.data.party.legal.update" };
    String TASK_LIST_FOR_PATH_PARTY_LEGAL_DELETE_CROSS_REF_FWD[] = { "task.static.data.party.legal.update" };
    String TASK_LIST_FOR_PATH_PARTY_LEGAL_ADD_INDUSTRY_CATEGORY_FWD[] = { "task.static.data.party.legal.update" };
    String TASK_LIST_FOR_PATH_PARTY_LEGAL_RELOAD_INDUSTRY_CATEGORY_FWD[] = { "task.static.data.party.legal.view", "task.static.data.party.legal.update" };
    String TASK_LIST_FOR_PATH_PARTY_LEGAL_DELETE_INDUSTRY_CATEGORY_FWD[] = { "task.static.data.party.legal.update" };
    String TASK_LIST_FOR_PATH_PARTY_LEGAL_ADD_ADDRESS_FWD[] = { "task.static.data.party.legal.add", "task.static.data.party.legal.update" };
    String TASK_LIST_FOR_PATH_PARTY_LEGAL_EDIT_ADDRESS_FWD[] = { "task.static.data.party.legal.add", "task.static.data.party.legal.update" };
    String TASK_LIST_FOR_PATH_PARTY_LEGAL_DELETE_ADDRESS_FWD[] = { "task.static.data.party.legal.add", "task.static.data.party.legal.update" };
    String TASK_LIST_FOR_PATH_PARTY_LEGAL_ADDRESS_DSP[] = { "allow.all.users.access" };
    String TASK_LIST_FOR_PATH_PARTY_LEGAL_ADDRESS_ADD_TO_PARENT_FWD[] = { "task.static.data.party.legal.add", "task.static.data.party.legal.update" };
    String TASK_LIST_FOR_PATH_PARTY_LEGAL_ADDRESS_BACK_TO_PARENT_FWD[] = { "task.static.data.party.legal.add", "task.static.data.party.legal.update" };
    String TASK_LIST_FOR_PATH_PARTY_LEGAL_ADDRESS_CITY_DETAILS_FWD[] = { "task.static.data.party.legal.add", "task.static.data.party.legal.update" };
    String TASK_LIST_FOR_PATH_PARTY_LEGAL_ADDRESS_ADD_CROSS_REFERENCE_FWD[] = { "task.static.data.party.legal.update" };
    String TASK_LIST_FOR_PATH_PARTY_LEGAL_ADDRESS_DELETE_CROSS_REF_FWD[] = { "task.static.data.party.legal.update" };

    // Party business: the tasks of the menu item and the actions guard each path
    String PATH_PARTY_BUSINESS_VIEW_ENTITIES_FWD = "/viewPartyBusinessEntities";
    /**
     * Party business paths first, then their lists, in the same shape as the party legal entity
     * paths but without industry categories or addresses.
     */
    String PATH_PARTY_BUSINESS_VIEW_ENTITIES_DSP = "/partyBusinessEntities";
    String PATH_PARTY_BUSINESS_VIEW_ENTITIES_FILTERED_FWD = "/viewPartyBusinessEntitiesByFilteredCriteria";
    String PATH_PARTY_BUSINESS_ENTITIES_BACK_FWD = "/partyBusinessEntitiesBack";
    String PATH_PARTY_BUSINESS_DELETE_ENTITIES_FWD = "/deletePartyBusinessEntities";
    String PATH_PARTY_BUSINESS_VIEW_ENTITY_FWD = "/viewPartyBusinessEntity";
    String PATH_PARTY_BUSINESS_VIEW_ENTITY_DSP = "/partyBusinessEntity";
    String PATH_PARTY_BUSINESS_SHOW_ADD_ENTITY_FWD = "/showAddPartyBusinessEntity";
    String PATH_PARTY_BUSINESS_ADD_ENTITY_FWD = "/addPartyBusinessEntity";
    String PATH_PARTY_BUSINESS_UPDATE_ENTITY_FWD = "/updatePartyBusinessEntity";
    String PATH_PARTY_BUSINESS_ADD_CROSS_REFERENCE_FWD = "/partyBusinessEntityCrossRefAdd";
    String PATH_PARTY_BUSINESS_DELETE_CROSS_REF_FWD = "/partyBusinessEntityCrossRefDelete";
    String TASK_LIST_FOR_PATH_PARTY_BUSINESS_VIEW_ENTITIES_FWD[] = { "task.static.data.party.business.view" };
    String TASK_LIST_FOR_PATH_PARTY_BUSINESS_VIEW_ENTITIES_DSP[] = { "allow.all.users.access" };
    String TASK_LIST_FOR_PATH_PARTY_BUSINESS_VIEW_ENTITIES_FILTERED_FWD[] = { "task.static.data.party.business.view" };
    String TASK_LIST_FOR_PATH_PARTY_BUSINESS_ENTITIES_BACK_FWD[] = { "task.static.data.party.business.view" };
    String TASK_LIST_FOR_PATH_PARTY_BUSINESS_DELETE_ENTITIES_FWD[] = { "task.static.data.party.business.delete" };
    /**
     * Viewing one business entity names view and update, so the same page serves reading and
     * editing.
     */
    String TASK_LIST_FOR_PATH_PARTY_BUSINESS_VIEW_ENTITY_FWD[] = { "task.static.data.party.business.view", "task.static.data.party.business.update" };
    String TASK_LIST_FOR_PATH_PARTY_BUSINESS_VIEW_ENTITY_DSP[] = { "allow.all.users.access" };
    String TASK_LIST_FOR_PATH_PARTY_BUSINESS_SHOW_ADD_ENTITY_FWD[] = { "task.static.data.party.business.add" };
    String TASK_LIST_FOR_PATH_PARTY_BUSINESS_ADD_ENTITY_FWD[] = { "task.static.data.party.business.add" };
    String TASK_LIST_FOR_PATH_PARTY_BUSINESS_UPDATE_ENTITY_FWD[] = { "task.static.data.party.business.update" };
    String TASK_LIST_FOR_PATH_PARTY_BUSINESS_ADD_CROSS_REFERENCE_FWD[] = { "task.static.data.party.business.update" };
    String TASK_LIST_FOR_PATH_PARTY_BUSINESS_DELETE_CROSS_REF_FWD[] = { "task.static.data.party.business.update" };

    // Ticket audit: the audit by day (menu task) and the tickets of a day (detail task)
    String PATH_TICKET_AUDIT_VIEW_FWD = "/viewTicketsAudit";
    /**
     * Ticket audit paths. The daily audit list uses ticket.audit.view, and the tickets of a day
     * use the separate ticket.audit.detail.view, so each level can be granted on its own.
     */
    String PATH_TICKET_AUDIT_VIEW_FILTERED_FWD = "/viewTicketsAuditByFilteredCriteria";
    String PATH_TICKET_AUDIT_BACK_FWD = "/ticketsAuditBack";
    String PATH_TICKET_AUDIT_DSP = "/ticketsAudit";
    /**
     * The detail view, filtered and back forwards all name ticket.audit.detail.view, and the
     * detail display path is open to all users.
     */
    String PATH_TICKET_AUDIT_DETAIL_VIEW_FWD = "/viewTicketsAuditDetail";
    String PATH_TICKET_AUDIT_DETAIL_VIEW_FILTERED_FWD = "/viewTicketsAuditDetailByFilteredCriteria";
    String PATH_TICKET_AUDIT_DETAIL_BACK_FWD = "/ticketsAuditDetailBack";
    String PATH_TICKET_AUDIT_DETAIL_DSP = "/ticketsAuditDetail";
    String TASK_LIST_FOR_PATH_TICKET_AUDIT_VIEW_FWD[] = { "task.static.data.ticket.audit.view" };
    String TASK_LIST_FOR_PATH_TICKET_AUDIT_VIEW_FILTERED_FWD[] = { "task.static.data.ticket.audit.view" };
    String TASK_LIST_FOR_PATH_TICKET_AUDIT_BACK_FWD[] = { "task.static.data.ticket.audit.view" };
    String TASK_LIST_FOR_PATH_TICKET_AUDIT_DSP[] = { "allow.all.users.access" };
    String TASK_LIST_FOR_PATH_TICKET_AUDIT_DETAIL_VIEW_FWD[] = { "task.static.data.ticket.audit.detail.view" };
    String TASK_LIST_FOR_PATH_TICKET_AUDIT_DETAIL_VIEW_FILTERED_FWD[] = { "task.static.data.ticket.audit.detail.view" };
    String TASK_LIST_FOR_PATH_TICKET_AUDIT_DETAIL_BACK_FWD[] = { "task.static.data.ticket.audit.detail.view" };
    String TASK_LIST_FOR_PATH_TICKET_AUDIT_DETAIL_DSP[] = { "allow.all.users.access" };
    /**
     * The trade path reached from the ticket audit names task.static.data.trades.view, the task
     * the accounting explorer trade paths use, not a ticket audit task.
     */
    String PATH_TICKET_AUDIT_TRADE_DSP = "/tradeFromTicketAudit";
    String TASK_LIST_FOR_PATH_TICKET_AUDIT_TRADE_DSP[] = { "task.static.data.trades.view" };

    // Engines: the explorer page's task and the tasks each engine action names guard its paths
    String PATH_ENGINE_MAIN_VIEW_FWD = "/viewEngineMain";
    /**
     * Engine paths first, then their lists. Each engine area (tables, fields, mappings, processes,
     * parameter sets, filter sets, run controls, run history) has its own view task, and most
     * display paths are open to all users.
     */
    String PATH_ENGINE_MAIN_DSP = "/engineMain";
    String PATH_ENGINE_ENGINES_VIEW_FWD = "/viewEngines";
    String PATH_ENGINE_ENGINES_DSP = "/engines";
    String PATH_ENGINE_TABLES_VIEW_FWD = "/viewEngineTables";
    String PATH_ENGINE_TABLES_VIEW_FILTERED_FWD = "/viewEngineTablesByFilteredCriteria";
    String PATH_ENGINE_TABLES_BACK_FWD = "/engineTablesBack";
    String PATH_ENGINE_TABLES_DSP = "/engineTables";
    String PATH_ENGINE_TABLE_VIEW_FWD = "/viewEngineTable";
    String PATH_ENGINE_TABLE_DSP = "/engineTable";
    String PATH_ENGINE_FIELDS_VIEW_FWD = "/viewEngineFields";
    String PATH_ENGINE_FIELDS_VIEW_FILTERED_FWD = "/viewEngineFieldsByFilteredCriteria";
    String PATH_ENGINE_FIELDS_BACK_FWD = "/engineFieldsBack";
    String PATH_ENGINE_FIELDS_DSP = "/engineFields";
    String PATH_ENGINE_FIELD_VIEW_FWD = "/viewEngineField";
    String PATH_ENGINE_FIELD_DSP = "/engineField";
    String PATH_ENGINE_MAPPINGS_VIEW_FWD = "/viewEngineMappings";
    String PATH_ENGINE_MAPPINGS_VIEW_FILTERED_FWD = "/viewEngineMappingsByFilteredCriteria";
    String PATH_ENGINE_MAPPINGS_BACK_FWD = "/engineMappingsBack";
    String PATH_ENGINE_MAPPINGS_DSP = "/engineMappings";
    String PATH_ENGINE_MAPPING_VIEW_FWD = "/viewEngineMapping";
    String PATH_ENGINE_MAPPING_DSP = "/engineMapping";
    String PATH_ENGINE_PROCESSES_VIEW_FWD = "/viewEngineProcesses";
    String PATH_ENGINE_PROCESSES_VIEW_FILTERED_FWD = "/viewEngineProcessesByFilteredCriteria";
    String PATH_ENGINE_PROCESSES_BACK_FWD = "/engineProcessesBack";
    String PATH_ENGINE_PROCESSES_DSP = "/engineProcesses";
    String PATH_ENGINE_PROCESS_VIEW_FWD = "/viewEngineProcess";
    String PATH_ENGINE_PROCESS_DSP = "/engineProcess";
    /**
     * Parameter set paths. Delete names parameter.set.delete, and the two DSP-suffixed paths below
     * carry tasks, unlike the other engine display paths.
     */
    String PATH_ENGINE_PARAMETER_SETS_VIEW_FWD = "/viewEngineParameterSets";
    String PATH_ENGINE_PARAMETER_SETS_VIEW_FILTERED_FWD = "/viewEngineParameterSetsByFilteredCriteria";
    String PATH_ENGINE_PARAMETER_SETS_BACK_FWD = "/engineParameterSetsBack";
    String PATH_ENGINE_PARAMETER_SETS_DELETE_FWD = "/deleteEngineParameterSets";
    String PATH_ENGINE_PARAMETER_SETS_DSP = "/engineParameterSets";
    /**
     * /addEngineParameterSet and /viewEngineParameterSetDetails end in DSP but name tasks: add for
     * the first, and view plus update for the second.
     */
    String PATH_ENGINE_PARAMETER_SET_ADD_DSP = "/addEngineParameterSet";
    String PATH_ENGINE_PARAMETER_SET_VIEW_DSP = "/viewEngineParameterSetDetails";
    /**
     * Filter set paths. Their task names use the plural filter.sets, while parameter sets use the
     * singular parameter.set; keep each spelling as written.
     */
    String PATH_ENGINE_FILTER_SETS_VIEW_FWD = "/viewEngineFilterSets";
    String PATH_ENGINE_FILTER_SETS_VIEW_FILTERED_FWD = "/viewEngineFilterSetsByFilteredCriteria";
    String PATH_ENGINE_FILTER_SETS_BACK_FWD = "/engineFilterSetsBack";
    String PATH_ENGINE_FILTER_SETS_DELETE_FWD = "/deleteEngineFilterSets";
    String PATH_ENGINE_FILTER_SETS_DSP = "/engineFilterSets";
    String PATH_ENGINE_FILTER_SET_SHOW_ADD_FWD = "/showAddEngineFilterSet";
    String PATH_ENGINE_FILTER_SET_VIEW_FWD = "/viewEngineFilterSet";
    /**
     * The filter set add and update paths also end in DSP but name filter.sets.add and
     * filter.sets.update.
     */
    String PATH_ENGINE_FILTER_SET_ADD_DSP = "/addEngineFilterSet";
    String PATH_ENGINE_FILTER_SET_UPDATE_DSP = "/updateEngineFilterSet";
    /**
     * The plural RUN_CONTROLS_VIEW_FWD holds /viewEngineRunControl, while the singular
     * RUN_CONTROL_VIEW_FWD holds /viewEngineRunControlItem, and /engineRunControl belongs to the
     * singular display constant. Match constants to values carefully.
     */
    String PATH_ENGINE_RUN_CONTROLS_VIEW_FWD = "/viewEngineRunControl";
    String PATH_ENGINE_RUN_CONTROLS_VIEW_FILTERED_FWD = "/viewEngineRunControlByFilteredCriteria";
    String PATH_ENGINE_RUN_CONTROLS_BACK_FWD = "/engineRunControlBack";
    String PATH_ENGINE_RUN_CONTROLS_DELETE_FWD = "/deleteEngineRunControl";
    String PATH_ENGINE_RUN_CONTROLS_DSP = "/engineRunControlList";
    String PATH_ENGINE_RUN_CONTROL_SHOW_ADD_FWD = "/showAddEngineRunControl";
    String PATH_ENGINE_RUN_CONTROL_ADD_FWD = "/addEngineRunControl";
    String PATH_ENGINE_RUN_CONTROL_VIEW_FWD = "/viewEngineRunControlItem";
    String PATH_ENGINE_RUN_CONTROL_UPDATE_FWD = "/updateEngineRunControl";
    String PATH_ENGINE_RUN_CONTROL_DSP = "/engineRunControl";
    /**
     * Run history has a view forward, a filtered forward and a display path, but no back or delete
     * path.
     */
    String PATH_ENGINE_RUN_HISTORY_VIEW_FWD = "/viewEngineRunHistory";
    String PATH_ENGINE_RUN_HISTORY_VIEW_FILTERED_FWD = "/viewEngineRunHistoryByFilteredCriteria";
    String PATH_ENGINE_RUN_HISTORY_DSP = "/engineRunHistory";
    /**
     * The engine main view forward names its own main.view task, separate from each area's view
     * task.
     */
    String TASK_LIST_FOR_PATH_ENGINE_MAIN_VIEW_FWD[] = { "task.static.data.engine.main.view" };
    String TASK_LIST_FOR_PATH_ENGINE_MAIN_DSP[] = { "allow.all.users.access" };
    String TASK_LIST_FOR_PATH_ENGINE_ENGINES_VIEW_FWD[] = { "task.static.data.engines..view" };
    String TASK_LIST_FOR_PATH_ENGINE_ENGINES_DSP[] = { "allow.all.users.access" };
    String TASK_LIST_FOR_PATH_ENGINE_TABLES_VIEW_FWD[] = { "task.static.data.engine.table.view" };
    String TASK_LIST_FOR_PATH_ENGINE_TABLES_VIEW_FILTERED_FWD[] = { "task.static.data.engine.table.view" };
    String TASK_LIST_FOR_PATH_ENGINE_TABLES_BACK_FWD[] = { "task.static.data.engine.table.view" };
    String TASK_LIST_FOR_PATH_ENGINE_TABLES_DSP[] = { "allow.all.users.access" };
    String TASK_LIST_FOR_PATH_ENGINE_TABLE_VIEW_FWD[] = { "task.static.data.engine.table.view" };
    String TASK_LIST_FOR_PATH_ENGINE_TABLE_DSP[] = { "allow.all.users.access" };
    String TASK_LIST_FOR_PATH_ENGINE_FIELDS_VIEW_FWD[] = { "task.static.data.engine.field.view" };
    String TASK_LIST_FOR_PATH_ENGINE_FIELDS_VIEW_FILTERED_FWD[] = { "task.static.data.engine.field.view" };
    String TASK_LIST_FOR_PATH_ENGINE_FIELDS_BACK_FWD[] = { "task.static.data.engine.field.view" };
    String TASK_LIST_FOR_PATH_ENGINE_FIELDS_DSP[] = { "allow.all.users.access" };
    String TASK_LIST_FOR_PATH_ENGINE_FIELD_VIEW_FWD[] = { "task.static.data.engine.field.view" };
    String TASK_LIST_FOR_PATH_ENGINE_FIELD_DSP[] = { "allow.all.users.access" };
    String TASK_LIST_FOR_PATH_ENGINE_MAPPINGS_VIEW_FWD[] = { "task.static.data.engine.mapping.view" };
    String TASK_LIST_FOR_PATH_ENGINE_MAPPINGS_VIEW_FILTERED_FWD[] = { "task.static.data.engine.mapping.view" };
    String TASK_LIST_FOR_PATH_ENGINE_MAPPINGS_BACK_FWD[] = { "task.static.data.engine.mapping.view" };
    String TASK_LIST_FOR_PATH_ENGINE_MAPPINGS_DSP[] = { "allow.all.users.access" };
    String TASK_LIST_FOR_PATH_ENGINE_MAPPING_VIEW_FWD[] = { "task.static.data.engine.mapping.view" };
    String TASK_LIST_FOR_PATH_ENGINE_MAPPING_DSP[] = { "allow.all.users.access" };
    String TASK_LIST_FOR_PATH_ENGINE_PROCESSES_VIEW_FWD[] = { "task.static.data.engine.process.view" };
    String TASK_LIST_FOR_PATH_ENGINE_PROCESSES_VIEW_FILTERED_FWD[] = { "task.static.data.engine.process.view" };
    String TASK_LIST_FOR_PATH_ENGINE_PROCESSES_BACK_FWD[] = { "task.static.data.engine.process.view" };
    String TASK_LIST_FOR_PATH_ENGINE_PROCESSES_DSP[] = { "allow.all.users.access" };
    String TASK_LIST_FOR_PATH_ENGINE_PROCESS_VIEW_FWD[] = { "task.static.data.engine.process.view" };
    String TASK_LIST_FOR_PATH_ENGINE_PROCESS_DSP[] = { "allow.all.users.access" };
    String TASK_LIST_FOR_PATH_ENGINE_PARAMETER_SETS_VIEW_FWD[] = { "task.static.data.engine.parameter.set.view" };
    String TASK_LIST_FOR_PATH_ENGINE_PARAMETER_SETS_VIEW_FILTERED_FWD[] = { "task.static.data.engine.parameter.set.view" };
    String TASK_LIST_FOR_PATH_ENGINE_PARAMETER_SETS_BACK_FWD[] = { "task.static.data.engine.parameter.set.view" };
    String TASK_LIST_FOR_PATH_ENGINE_PARAMETER_SETS_DELETE_FWD[] = { "task.static.data.engine.parameter.set.delete" };
    String TASK_LIST_FOR_PATH_ENGINE_PARAMETER_SETS_DSP[] = { "allow.all.users.access" };
    String TASK_LIST_FOR_PATH_ENGINE_PARAMETER_SET_ADD_DSP[] = { "task.static.data.engine.parameter.set.add" };
    /**
     * The parameter set details path names view and update, so the same page serves reading and
     * editing.
     */
    String TASK_LIST_FOR_PATH_ENGINE_PARAMETER_SET_VIEW_DSP[] = { "task.static.data.engine.parameter.set.view", "task.static.data.engine.parameter.set.update" };
    String TASK_LIST_FOR_PATH_ENGINE_FILTER_SETS_VIEW_FWD[] = { "task.static.data.engine.filter.sets.view" };
    String TASK_LIST_FOR_PATH_ENGINE_FILTER_SETS_VIEW_FILTERED_FWD[] = { "task.static.data.engine.filter.sets.view" };
    String TASK_LIST_FOR_PATH_ENGINE_FILTER_SETS_BACK_FWD[] = { "task.static.data.engine.filter.sets.view" };
    String TASK_LIST_FOR_PATH_ENGINE_FILTER_SETS_DELETE_FWD[] = { "task.static.data.engine.filter.sets.delete" };
    String TASK_LIST_FOR_PATH_ENGINE_FILTER_SETS_DSP[] = { "allow.all.users.access" };
    String TASK_LIST_FOR_PATH_ENGINE_FILTER_SET_SHOW_ADD_FWD[] = { "task.static.data.engine.filter.sets.add" };
    /**
     * Viewing one filter set names view and update, like the parameter set details path.
     */
    String TASK_LIST_FOR_PATH_ENGINE_FILTER_SET_VIEW_FWD[] = { "task.static.data.engine.filter.sets.view", "task.static.data.engine.filter.sets.update" };
    String TASK_LIST_FOR_PATH_ENGINE_FILTER_SET_ADD_DSP[] = { "task.static.data.engine.filter.sets.add" };
    String TASK_LIST_FOR_PATH_ENGINE_FILTER_SET_UPDATE_DSP[] = { "task.static.data.engine.filter.sets.update" };
    String TASK_LIST_FOR_PATH_ENGINE_RUN_CONTROLS_VIEW_FWD[] = { "task.static.data.engine.run.control.view" };
    String TASK_LIST_FOR_PATH_ENGINE_RUN_CONTROLS_VIEW_FILTERED_FWD[] = { "task.static.data.engine.run.control.view" };
    String TASK_LIST_FOR_PATH_ENGINE_RUN_CONTROLS_BACK_FWD[] = { "task.static.data.engine.run.control.view" };
    String TASK_LIST_FOR_PATH_ENGINE_RUN_CONTROLS_DELETE_FWD[] = { "task.static.data.engine.run.control.delete" };
    String TASK_LIST_FOR_PATH_ENGINE_RUN_CONTROLS_DSP[] = { "allow.all.users.access" };
    String TASK_LIST_FOR_PATH_ENGINE_RUN_CONTROL_SHOW_ADD_FWD[] = { "task.static.data.engine.run.control.add" };
    String TASK_LIST_FOR_PATH_ENGINE_RUN_CONTROL_ADD_FWD[] = { "task.static.data.engine.run.control.add" };
    /**
     * Viewing one run control names view and update, while the update forward names update alone.
     */
    String TASK_LIST_FOR_PATH_ENGINE_RUN_CONTROL_VIEW_FWD[] = { "task.static.data.engine.run.control.view", "task.static.data.engine.run.control.update" };
    String TASK_LIST_FOR_PATH_ENGINE_RUN_CONTROL_UPDATE_FWD[] = { "task.static.data.engine.run.control.update" };
    String TASK_LIST_FOR_PATH_ENGINE_RUN_CONTROL_DSP[] = { "allow.all.users.access" };
    String TASK_LIST_FOR_PATH_ENGINE_RUN_HISTORY_VIEW_FWD[] = { "task.static.data.engine.run.history.view" };
    String TASK_LIST_FOR_PATH_ENGINE_RUN_HISTORY_VIEW_FILTERED_FWD[] = { "task.static.data.engine.run.history.view" };
    /**
     * The run history display path is open to all users; the data it shows comes through the two
     * forwards above, which name run.history.view.
     */
    String TASK_LIST_FOR_PATH_ENGINE_RUN_HISTORY_DSP[] = { "allow.all.users.access" };
}
