package uk.co.cybenex.fulcrum.core.security.util;

/**
 * Access path constants and the task lists that guard each path.
 */
public interface AccessControlTaskDefinitions {

    String PATH_DELIVER_ITEMS_DELIVER_ITEM_BACK_FWD = "/deliverItemBack";
    String PATH_DELIVER_ITEMS_ADD_CROSS_REFERENCE_FWD = "/deliverItemCrossRefAdd";
    String PATH_DELIVER_ITEMS_DELETE_CROSS_REF_FWD = "/deliverItemCrossRefDelete";

    String PATH_PRODUCT_PART_GROUPS_VIEW_PRODUCT_GROUPS_FWD = "/viewProductPartGroups";
    String PATH_PRODUCT_PART_GROUPS_VIEW_PRODUCT_GROUPS_DSP = "/productPartGroups";
    String PATH_PRODUCT_PART_GROUPS_VIEW_PRODUCT_GROUPS_FILTERED_FWD = "/viewProductPartGroupsByFilteredCriteria";
    String PATH_PRODUCT_PART_GROUPS_VIEW_PRODUCT_GROUP_FWD = "/viewProductPartGroup";
    String PATH_PRODUCT_PART_GROUPS_VIEW_PRODUCT_GROUP_DSP = "/productPartGroup";
    String PATH_PRODUCT_PART_GROUPS_UPDATE_PRODUCT_GROUP_FWD = "/updateProductPartGroup";
    String PATH_PRODUCT_PART_GROUPS_SHOW_ADD_PRODUCT_GROUP_FWD = "/showAddProductPartGroup";
    String PATH_PRODUCT_PART_GROUPS_ADD_PRODUCT_GROUP_FWD = "/addProductPartGroup";
    String PATH_PRODUCT_PART_GROUPS_DELETE_PRODUCT_GROUPS_FWD = "/deleteProductPartGroup";
    String PATH_PRODUCT_PART_GROUPS_PRODUCT_GROUP_BACK_FWD  = "/productPartGroupBack";
    String PATH_PRODUCT_PART_GROUPS_ADD_PRODUCT_PART_TO_GROUP_FWD = "/addProductPartToGroup";
    String PATH_PRODUCT_PART_GROUPS_DELETE_PRODUCT_PART_TO_GROUP_FWD = "/deleteProductPartFromGroup";
    String PATH_PRODUCT_PART_GROUPS_ADD_CROSS_REFERENCE_FWD = "/productPartGroupCrossRefAdd";
    String PATH_PRODUCT_PART_GROUPS_DELETE_CROSS_REF_FWD = "/productPartGroupCrossRefDelete";
    
    String PATH_DISTRIBUTION_CHANNELS_VIEW_DISTRIBUTION_CHANNELS_FWD = "/viewDistributionChannels";
    String PATH_DISTRIBUTION_CHANNELS_VIEW_DISTRIBUTION_CHANNELS_DSP = "/distributionChannels";
    String PATH_DISTRIBUTION_CHANNELS_VIEW_DISTRIBUTION_CHANNELS_FILTERED_FWD = "/viewDistributionChannelsByFilteredCriteria";
    String PATH_DISTRIBUTION_CHANNELS_VIEW_DISTRIBUTION_CHANNEL_FWD = "/viewDistributionChannel";
    String PATH_DISTRIBUTION_CHANNELS_VIEW_DISTRIBUTION_CHANNEL_DSP = "/distributionChannel";
    String PATH_DISTRIBUTION_CHANNELS_UPDATE_DISTRIBUTION_CHANNEL_FWD = "/updateDistributionChannel";
    String PATH_DISTRIBUTION_CHANNELS_SHOW_ADD_DISTRIBUTION_CHANNEL_FWD = "/showAddDistributionChannel";
    String PATH_DISTRIBUTION_CHANNELS_ADD_DISTRIBUTION_CHANNEL_FWD = "/addDistributionChannel";
    String PATH_DISTRIBUTION_CHANNELS_DELETE_DISTRIBUTION_CHANNELS_FWD = "/deleteDistributionChannel";
    String PATH_DISTRIBUTION_CHANNELS_DISTRIBUTION_CHANNEL_BACK_FWD  = "/distributionChannelBack";
    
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
    String PATH_GENERAL_LOOKUP_GENERAL_LOOKUPS_BACK_FWD  = "/generalLookupsBack";

    String PATH_STATIC_DATA_GENERAL_CODES_DSP = "/generalCodes";
    String PATH_STATIC_DATA_GENERAL_CODE_DSP = "/generalCode";
    String PATH_STATIC_DATA_VIEW_GENERAL_CODES_FWD = "/viewGeneralCodes";
    String PATH_STATIC_DATA_SEARCH_GENERAL_CODES_FWD = "/searchGeneralCodes";
    String PATH_STATIC_DATA_GENERAL_CODE_ADD_FWD = "/addGeneralCode";
    String PATH_STATIC_DATA_GENERAL_CODE_BACK_FWD  = "/backGeneralCodes";
    String PATH_STATIC_DATA_GENERAL_SAVE_NEW_FWD  = "/saveNewGeneralCode";
    String PATH_STATIC_DATA_GENERAL_VIEW_FWD  = "/viewGeneralCode";
    String PATH_STATIC_DATA_GENERAL_CODES_DELETE_FWD  = "/deleteGeneralCodes";
    String PATH_STATIC_DATA_GENERAL_CODE_UPDATE_FWD  = "/updateGeneralCode";

    String TASK_LIST_FOR_PATH_WELCOME[] = { "allow.all.users.access" };
    String TASK_LIST_FOR_PATH_LOGON[] = { "allow.all.users.access" };
    String TASK_LIST_FOR_PATH_LOGON_FAILED[] = {"allow.all.users.access"};
    String TASK_LIST_FOR_PATH_ACCOUNT_LOCKED[] = {"allow.all.users.access"};
    String TASK_LIST_FOR_PATH_HOME[] = { "allow.all.users.access" };
    String TASK_LIST_FOR_PATH_LOGOUT[] = { "allow.all.users.access" };
    String TASK_LIST_FOR_PATH_ERROR[] = { "allow.all.users.access" };
    String TASK_LIST_FOR_PATH_JSP_ERROR[] = {"allow.all.users.access"};
    String TASK_LIST_FOR_PATH_ACCESS_NOT_PERMITTED[] = { "allow.all.users.access" };
    String TASK_LIST_FOR_PATH_ERR_MGT_VIEW_ALL_SINGLE_ERRORS_FWD[] = { "task.error.details.view", "task.errors.update" };
    String TASK_LIST_FOR_PATH_ERR_MGT_VIEW_COMMON_CAUSE_ERRORS_FWD[] = { "task.errors.common.cause.view", "task.errors.update" };
    String TASK_LIST_FOR_PATH_ERR_MGT_VIEW_ERROR_SUMMARY_FWD[] = { "task.errors.view", "task.errors.update" };
    String TASK_LIST_FOR_PATH_ERR_MGT_VIEW_TRADE_ERRORS_FWD[] = { "task.errors.transactions.view", "task.errors.update" };
    String TASK_LIST_FOR_PATH_ERR_MGT_VIEW_ALL_SINGLE_ERRORS[] = { "allow.all.users.access" };
    String TASK_LIST_FOR_PATH_ERR_MGT_VIEW_COMMON_CAUSE_ERRORS[] = { "allow.all.users.access" };
    String TASK_LIST_FOR_PATH_ERR_MGT_VIEW_ERROR_SUMMARY[] = { "allow.all.users.access" };
    String TASK_LIST_FOR_PATH_ERR_MGT_VIEW_TRADE_ERRORS[] = { "allow.all.users.access" };
    
    String TASK_LIST_FOR_PATH_ERR_MGT_VIEW_SINGLE_ERRORS_BY_COMMON_CAUSE_FWD[] = { "task.error.details.view", "task.errors.update" };
    String TASK_LIST_FOR_PATH_ERR_MGT_VIEW_SINGLE_ERRORS_BY_TRADE_FWD[] = { "task.error.details.view", "task.errors.update" };
    String TASK_LIST_FOR_PATH_ERR_MGT_VIEW_SINGLE_ERRORS_BY_FILTERED_CRITERIA_FWD[] = { "task.error.details.view", "task.errors.update" };
    String TASK_LIST_FOR_PATH_ERR_MGT_UPDATE_SINGLE_ERRORS_FWD[] = { "task.errors.update" };
    String TASK_LIST_FOR_PATH_ERR_MGT_UPDATE_COMMON_CAUSE_ERRORS_FWD[] = { "task.errors.update" };
    String TASK_LIST_FOR_PATH_ERR_MGT_RESUBMIT_TRADE_ERRORS_FWD[] = { "task.errors.update" };

    String TASK_LIST_FOR_PATH_MADJ_VIEW_JOURNAL_LIST[] = { "allow.all.users.access" };
    String TASK_LIST_FOR_PATH_MADJ_VIEW_JOURNAL_LIST_FWD[] = { "task.madj.journal.search.view" };
    String TASK_LIST_FOR_PATH_MADJ_JOURNALS_SEARCH_FWD[] = { "task.madj.journal.search" };
    String TASK_LIST_FOR_PATH_MADJ_AUTHORISATION_VIEW_FWD[] = { "task.madj.authorisation.view" };
    String TASK_LIST_FOR_PATH_MADJ_FAILURES_VIEW_FWD[] = { "task.madj.failures.view" };
    String TASK_LIST_FOR_PATH_MADJ_JOURNAL_AUTHORISE_FWD[] = { "task.madj.journal.authorise" };
    String TASK_LIST_FOR_PATH_MADJ_JOURNAL_REJECT_FWD[] = { "task.madj.journal.reject" };
    String TASK_LIST_FOR_PATH_MADJ_EXISTING_LIST_FWD[] = { "task.madj.journal.search.view" };
    String TASK_LIST_FOR_PATH_MADJ_DELETE_JOURNALS_FWD[] = { "task.madj.journal.delete" };
    String TASK_LIST_FOR_PATH_MADJ_POST_JOURNALS_FWD[] = { "task.madj.journal.update" };
    String TASK_LIST_FOR_PATH_MADJ_DELETE_JOURNAL_FWD[] = { "task.madj.journal.delete" };
    String TASK_LIST_FOR_PATH_MADJ_ATTACHMENT_UPLOAD_FWD[] = { "task.madj.journal.update" };
    String TASK_LIST_FOR_PATH_MADJ_ATTACHMENT_DOWNLOAD_FWD[] = { "task.madj.journal.view", "task.static.data.det.balaces.view", "task.static.data.sum.balaces.view" };
    String TASK_LIST_FOR_PATH_MADJ_ADD_ATTACHMENT_FWD[] = { "task.madj.journal.update" };
    String TASK_LIST_FOR_PATH_MADJ_UPDATE_ATTACHMENT_FWD[] = { "task.madj.journal.update" };
    String TASK_LIST_FOR_PATH_MADJ_EDIT_ATTACHMENT_FWD[] = { "task.madj.journal.update" };
    String TASK_LIST_FOR_PATH_MADJ_DELETE_ATTACHMENT_FWD[] = { "task.madj.journal.delete" };
    String TASK_LIST_FOR_PATH_MADJ_CLEAR_ATTACHMENT_SELECTION_FWD[] = { "task.madj.journal.update" };
    String TASK_LIST_FOR_PATH_MADJ_JOURNAL_HEADER[] = { "allow.all.users.access" };
    String TASK_LIST_FOR_PATH_MADJ_JOURNAL_VIEW_FWD[] = { "task.madj.journal.view" };
    String TASK_LIST_FOR_PATH_MADJ_JOURNAL_FORCE_VALIDATE_FWD[] = { "task.madj.journal.add", "task.madj.journal.update" };
    String TASK_LIST_FOR_PATH_MADJ_JOURNAL_ADD_FWD[] = { "task.madj.journal.add" };
    String TASK_LIST_FOR_PATH_MADJ_JOURNAL_UPDATE_FWD[] = { "task.madj.journal.update" };
    String TASK_LIST_FOR_PATH_MADJ_LINE_FOWARD_FWD[] = { "task.madj.journal.line.view" };
    String TASK_LIST_FOR_PATH_MADJ_JOURNAL_POST[] = { "task.madj.journal.update" };
    String TASK_LIST_FOR_PATH_MADJ_HEADER_REFRESH[] = { "task.madj.journal.add", "task.madj.journal.update" };
    String TASK_LIST_FOR_PATH_MADJ_JOURNAL_LINE[] = { "allow.all.users.access" };
    String TASK_LIST_FOR_PATH_MADJ_JOURNAL_LOV[] = { "allow.all.users.access" };
    String TASK_LIST_FOR_PATH_MADJ_LINE_REFRESH_FWD[] = { "task.madj.journal.line.add", "task.madj.journal.line.update" };
    String TASK_LIST_FOR_PATH_MADJ_LINE_VIEW_FWD[] = { "task.madj.journal.line.view" };
    String TASK_LIST_FOR_PATH_MADJ_LINE_RELOAD_FWD[] = { "task.madj.journal.line.view" };
    String TASK_LIST_FOR_PATH_MADJ_LINE_RELOAD_NEW_FWD[] = { "task.madj.journal.line.add" };
    String TASK_LIST_FOR_PATH_MADJ_LINE_ADD_FWD[] = { "task.madj.journal.line.add" };
    String TASK_LIST_FOR_PATH_MADJ_LINE_COPY_FWD[] = { "task.madj.journal.line.add" };
    String TASK_LIST_FOR_PATH_MADJ_LINE_UPDATE_FWD[] = { "task.madj.journal.line.update" };
    String TASK_LIST_FOR_PATH_MADJ_LINE_DELETE_FWD[] = { "task.madj.journal.line.delete" };
    String TASK_LIST_FOR_PATH_MADJ_VIEW_LOV_FWD[] = { "task.madj.journal.line.add", "task.madj.journal.line.update" };
    String TASK_LIST_FOR_PATH_MADJ_LOV_SELECT_FWD[] = { "task.madj.journal.line.add", "task.madj.journal.line.update" };
    String TASK_LIST_FOR_PATH_MADJ_LOV_CLOSE_FWD[] = { "task.madj.journal.line.add", "task.madj.journal.line.update" };
    String TASK_LIST_FOR_PATH_MADJ_LOV_SEARCH_FWD[] = { "task.madj.journal.line.add", "task.madj.journal.line.update" };

    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_GROUP_VIEW_FWD[] = { "task.adjustment.groups.view"};
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_GROUP_DSP[] = { "allow.all.users.access"};
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_GROUP_BY_FILTER_CRITERIA_FWD[] = { "task.adjustment.groups.view"};
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_GROUP_SAVE_FWD[] = { "task.adjustment.groups.view", "task.adjustment.groups.add"};
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_GROUP_UPDATE_FWD[] = { "task.adjustment.groups.view", "task.adjustment.groups.update"};
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_GROUP_SAVE_AFTER_UPDATE_FWD[] = { "task.adjustment.groups.view", "task.adjustment.groups.update"};

    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_GROUPS_VIEW_FWD[] = { "task.adjustment.groups.view"};
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_GROUPS_DSP[] = { "allow.all.users.access"};
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_GROUPS_BY_FILTER_CRITERIA_FWD[] = { "task.adjustment.groups.view"};
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_GROUPS_SAVE_FWD[] = { "task.adjustment.groups.view", "task.adjustment.groups.add"};
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_GROUP_BACK_FWD[] = { "task.adjustment.groups.view"};
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_GROUPS_AUTH_REJECT_FWD[] = { "task.adjustment.groups.view"};
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_GROUPS_DELETE_FWD[] = { "task.adjustment.groups.view"};

    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_TYPE_VIEW_FWD[] = { "task.adjustment.types.view"};
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_TYPE_VIEW_COLUMNS_FWD[] = { "task.adjustment.types.view"};
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_TYPE_DSP[] = { "allow.all.users.access"};
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_TYPE_SAVE_FWD[] = { "task.adjustment.types.add", "task.adjustment.types.update"};
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_TYPE_VIEW_COLUMNS_DEFAULTS_FWD[] = { "task.adjustment.types.view"};
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_TYPE_VIEW_DETAILS_FWD[] = { "task.adjustment.types.view"};
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_TYPE_GENERATE_TEMPLATE_FWD[] = { "task.adjustment.types.generate.template"};
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_TYPE_UPDATE_FWD[] = { "task.adjustment.types.view"};
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_TYPE_DETAILS_BACK_FWD[] = { "task.adjustment.types.view"};
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_TYPE_AUTH_VIEW_DETAILS_FWD[] = { "task.adjustment.types.view"};

    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_TYPES_VIEW_FWD[] = { "task.adjustment.types.view"};
    String TASK_LIST_PATH_TASK_ADJUSTMENT_TYPES_VIEW_BY_GROUP_ID_FWD[] = { };
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_TYPES_DSP[] = { "allow.all.users.access"};
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_TYPES_BY_FILTER_CRITERIA_FWD[] = { "task.adjustment.types.view"};
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_TYPES_BACK_FWD[] = { "allow.all.users.access"};
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_TYPES_AUTH_REJECT_FWD[] = { "allow.all.users.access"};
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_TYPES_DELETE_FWD[] = { "allow.all.users.access"};

    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_VIEW_FWD[] = { "task.adjustment.batches.view"};
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_DSP[] = { "allow.all.users.access"};
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_LOAD_TYPE_COLUMNS_FWD[] = { "task.adjustment.batches.view"};
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_LOAD_BATCH_FWD[] = { "task.adjustment.batches.view"};
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_CLON_TO_NEW_BATCH_FWD[] = { "task.adjustment.batches.add"};
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_CLON_TO_CURRENT_BATCH_FWD[] = { "task.adjustment.batches.update", "task.adjustment.batches.add"};
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_CLON_TO_EXISTING_BATCH_FWD[] = { "task.adjustment.batches.update"};
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_NEW_ADJUSTMENT_FWD[] = { "task.adjustment.batches.update", "task.adjustment.batches.add"};
    String TASK_LIST_FOR_PATH_TASK_ADJUSTMENT_NEW_ADJUSTMENT_HEADER_FWD[] = { "task.adjustment.batches.update", "task.adjustment.batches.add"};

}
