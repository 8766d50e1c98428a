package uk.co.cybenex.fulcrum.util;

/**
 * Message key constants used to look up texts in the message file.
 */
public interface MessageKeys
{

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
}
