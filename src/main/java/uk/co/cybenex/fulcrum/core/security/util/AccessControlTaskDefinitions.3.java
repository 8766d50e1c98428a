package uk.co.cybenex.fulcrum.core.security.util;

/**
 * Constant task lists, one per path, named TASK_LIST_FOR_PATH_ plus the path's name. Each array
 * holds one or more task names. "allow.all.users.access" appears as a task name wherever a path is
 * open to every user. Interface fields are already public, static and final, so the modifiers here
 * add nothing.
 */
public interface AccessControlTaskDefinitions {

	// The following static final String arrays are the lists of access
	// controlled tasks associated with the listed path
	public static final String TASK_LIST_FOR_PATH_USR_MGT_USER_DELETE_FWD[] = {"task.usermgt.users.update"};
	public static final String TASK_LIST_FOR_PATH_USR_MGT_USER_ADD_FWD[] = {"task.usermgt.users.add"};
	public static final String TASK_LIST_FOR_PATH_USR_MGT_BACK_FWD[] = {"task.usermgt.users.view"};
	/**
	 * The user-management dispatch path is open to all users. The forwards it reaches carry their
	 * own view, add or update tasks.
	 */
	public static final String TASK_LIST_FOR_PATH_USR_MGT_USERS_DISPATCH[] = {"allow.all.users.access"};
	public static final String TASK_LIST_FOR_PATH_USR_MGT_USERS_EXISTING_SEARCH_FWD[] = {"task.usermgt.users.view"};
	public static final String TASK_LIST_FOR_PATH_USR_MGT_USERS_SEARCH_FWD[] = {"task.usermgt.users.view"};
	public static final String TASK_LIST_FOR_PATH_USR_MGT_USERS_ENABLE_FWD[] = {"task.usermgt.users.update"};
	public static final String TASK_LIST_FOR_PATH_USR_MGT_USERS_DISABLE_FWD[] = {"task.usermgt.users.update"};
	public static final String TASK_LIST_FOR_PATH_USR_MGT_USERS_DELETE_FWD[] = {"task.usermgt.users.update"};
	/**
	 * Copying a user maps to the add task, the same as adding one.
	 */
	public static final String TASK_LIST_FOR_PATH_USR_MGT_USERS_COPY_FWD[] = {"task.usermgt.users.add"};
	public static final String TASK_LIST_FOR_PATH_USR_MGT_DISABLE_USER_ACCOUNT_FWD[] = {"task.usermgt.users.update"};

	/**
	 * Pick-list views carry only the all-users task in both FWD and DSP form.
	 */
	public static final String TASK_LIST_FOR_PATH_STATIC_DATA_PICK_LIST_VIEW_FWD[] = {"allow.all.users.access"};
	public static final String TASK_LIST_FOR_PATH_STATIC_DATA_PICK_LIST_VIEW_DSP[] = {"allow.all.users.access"};
	public static final String TASK_LIST_FOR_PATH_STATIC_DATA_PICK_LIST_FILTERED_VIEW_FWD[] = {"allow.all.users.access"};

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
	public static final String TASK_LIST_FOR_PATH_CONTRACTS_SHOW_ADD_CONTRACT_FWD[] = {"task.digital.media.contracts.add"};
	public static final String TASK_LIST_FOR_PATH_CONTRACTS_COPY_CONTRACT_FWD[] = {"task.digital.media.contracts.add"};
	public static final String TASK_LIST_FOR_PATH_CONTRACTS_EDIT_CONTRACT_FWD[] = {"task.digital.media.contracts.update"};
	/**
	 * Lists two task names, add and update, because reloading is part of both the add and the edit
	 * flows. Removing either name changes who can reach this path.
	 */
	public static final String TASK_LIST_FOR_PATH_CONTRACTS_RELOAD_CONTRACT_FWD[] = {"task.digital.media.contracts.add","task.digital.media.contracts.update"};
	public static final String TASK_LIST_FOR_PATH_CONTRACTS_ADD_CONTRACT_FWD[] = {"task.digital.media.contracts.add"};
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

	public static final String TASK_LIST_FOR_PATH_PRODUCTS_VIEW_PRODUCTS_FWD[] = {"task.digital.media.products.view"};
	public static final String TASK_LIST_FOR_PATH_PRODUCTS_VIEW_PRODUCT_FWD[] = {"task.digital.media.products.view"};
	public static final String TASK_LIST_FOR_PATH_PRODUCTS_DELETE_PRODUCT_FWD[] = {"task.digital.media.products.delete"};
	public static final String TASK_LIST_FOR_PATH_PRODUCTS_VIEW_PRODUCTS_DSP[] = {"allow.all.users.access"};
	public static final String TASK_LIST_FOR_PATH_PRODUCTS_VIEW_PRODUCT_DSP[] = {"allow.all.users.access"};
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
	public static final String TASK_LIST_FOR_PATH_PRODUCTS_EDIT_STRUCTURE_FWD[] = {"task.digital.media.product.structure.update"};

	public static final String TASK_LIST_FOR_PATH_STRUCTURE_ADD_PRODUCT_PART_FWD[] = {"task.digital.media.product.part.add"};
	/**
	 * This display entry is named under PRODUCTS but grouped with the structure paths. It carries
	 * the all-users task.
	 */
	public static final String TASK_LIST_FOR_PATH_PRODUCTS_ADD_PRODUCT_PART_DSP[] = {"allow.all.users.access"};
	/**
	 * Saving a product structure uses the part add task, the same as adding a part. The structure
	 * group has no update task of its own.
	 */
	public static final String TASK_LIST_FOR_PATH_STRUCTURE_SAVE_PRODUCT_STRUCTURE_FWD[] = {"task.digital.media.product.part.add"};
	public static final String TASK_LIST_FOR_PATH_STRUCTURE_DELETE_PRODUCT_PART_FWD[] = {"task.digital.media.product.part.delete"};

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
	public static final String TASK_LIST_FOR_PATH_STATIC_DATA_GENERAL_CODE_UPDATE_FWD[] ={"task.static.data.general.code.update"};

}
