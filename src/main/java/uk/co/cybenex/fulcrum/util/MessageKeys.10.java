package uk.co.cybenex.fulcrum.util;

public interface MessageKeys {

	/**
	 * Context: deliver.item.edit.client.text.value33.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_TEXT_VALUE33 = "deliver.item.edit.client.text.value33";

	/**
	 * Context: deliver.item.edit.client.text.name34.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_TEXT_NAME34 = "deliver.item.edit.client.text.name34";

	/**
	 * Context: deliver.item.edit.client.text.value34.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_TEXT_VALUE34 = "deliver.item.edit.client.text.value34";

	/**
	 * Context: deliver.item.edit.client.text.name35.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_TEXT_NAME35 = "deliver.item.edit.client.text.name35";

	/**
	 * Context: deliver.item.edit.client.text.value35.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_TEXT_VALUE35 = "deliver.item.edit.client.text.value35";

	/**
	 * Context: deliver.item.edit.client.text.name36.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_TEXT_NAME36 = "deliver.item.edit.client.text.name36";

	/**
	 * Context: deliver.item.edit.client.text.value36.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_TEXT_VALUE36 = "deliver.item.edit.client.text.value36";

	/**
	 * Context: deliver.item.edit.client.text.name37.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_TEXT_NAME37 = "deliver.item.edit.client.text.name37";

	/**
	 * Context: deliver.item.edit.client.text.value37.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_TEXT_VALUE37 = "deliver.item.edit.client.text.value37";

	/**
	 * Context: deliver.item.edit.client.text.name38.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_TEXT_NAME38 = "deliver.item.edit.client.text.name38";

	/**
	 * Context: deliver.item.edit.client.text.value38.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_TEXT_VALUE38 = "deliver.item.edit.client.text.value38";

	/**
	 * Context: deliver.item.edit.client.text.name39.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_TEXT_NAME39 = "deliver.item.edit.client.text.name39";

	/**
	 * Context: deliver.item.edit.client.text.value39.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_TEXT_VALUE39 = "deliver.item.edit.client.text.value39";

	/**
	 * Context: deliver.item.edit.client.text.name40.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_TEXT_NAME40 = "deliver.item.edit.client.text.name40";

	/**
	 * Context: deliver.item.edit.client.text.value40.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_TEXT_VALUE40 = "deliver.item.edit.client.text.value40";

	/**
	 * Context: deliver.item.edit.client.date.name1.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_DATE_NAME1 = "deliver.item.edit.client.date.name1";

	/**
	 * Context: deliver.item.edit.client.date.value1.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_DATE_VALUE1 = "deliver.item.edit.client.date.value1";

	/**
	 * Context: deliver.item.edit.client.date.name2.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_DATE_NAME2 = "deliver.item.edit.client.date.name2";

	/**
	 * Context: deliver.item.edit.client.date.value2.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_DATE_VALUE2 = "deliver.item.edit.client.date.value2";

	/**
	 * Context: deliver.item.edit.client.date.name3.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_DATE_NAME3 = "deliver.item.edit.client.date.name3";

	/**
	 * Context: deliver.item.edit.client.date.value3.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_DATE_VALUE3 = "deliver.item.edit.client.date.value3";

	/**
	 * Context: deliver.item.edit.client.date.name4.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_DATE_NAME4 = "deliver.item.edit.client.date.name4";

	/**
	 * Context: deliver.item.edit.client.date.value4.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_DATE_VALUE4 = "deliver.item.edit.client.date.value4";

	/**
	 * Context: deliver.item.edit.client.date.name5.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_DATE_NAME5 = "deliver.item.edit.client.date.name5";

	/**
	 * Context: deliver.item.edit.client.date.value5.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_DATE_VALUE5 = "deliver.item.edit.client.date.value5";

	/**
	 * Context: deliver.item.edit.client.date.name6.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_DATE_NAME6 = "deliver.item.edit.client.date.name6";

	/**
	 * Context: deliver.item.edit.client.date.value6.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_DATE_VALUE6 = "deliver.item.edit.client.date.value6";

	/**
	 * Context: deliver.item.edit.client.date.name7.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_DATE_NAME7 = "deliver.item.edit.client.date.name7";

	/**
	 * Context: deliver.item.edit.client.date.value7.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_DATE_VALUE7 = "deliver.item.edit.client.date.value7";

	/**
	 * Context: deliver.item.edit.client.date.name8.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_DATE_NAME8 = "deliver.item.edit.client.date.name8";

	/**
	 * Context: deliver.item.edit.client.date.value8.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_DATE_VALUE8 = "deliver.item.edit.client.date.value8";

	/**
	 * Context: deliver.item.edit.client.date.name9.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_DATE_NAME9 = "deliver.item.edit.client.date.name9";

	/**
	 * Context: deliver.item.edit.client.date.value9.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_DATE_VALUE9 = "deliver.item.edit.client.date.value9";

	/**
	 * Context: deliver.item.edit.client.date.name10.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_DATE_NAME10 = "deliver.item.edit.client.date.name10";

	/**
	 * Context: deliver.item.edit.client.date.value10.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_DATE_VALUE10 = "deliver.item.edit.client.date.value10";

	/**
	 * Context: deliver.item.edit.client.amount.name1.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_AMOUNT_NAME1 = "deliver.item.edit.client.amount.name1";

	/**
	 * Context: deliver.item.edit.client.amount.value1.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_AMOUNT_VALUE1 = "deliver.item.edit.client.amount.value1";

	/**
	 * Context: deliver.item.edit.client.amount.name2.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_AMOUNT_NAME2 = "deliver.item.edit.client.amount.name2";

	/**
	 * Context: deliver.item.edit.client.amount.value2.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_AMOUNT_VALUE2 = "deliver.item.edit.client.amount.value2";

	/**
	 * Context: deliver.item.edit.client.amount.name3.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_AMOUNT_NAME3 = "deliver.item.edit.client.amount.name3";

	/**
	 * Context: deliver.item.edit.client.amount.value3.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_AMOUNT_VALUE3 = "deliver.item.edit.client.amount.value3";

	/**
	 * Context: deliver.item.edit.client.amount.name4.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_AMOUNT_NAME4 = "deliver.item.edit.client.amount.name4";

	/**
	 * Context: deliver.item.edit.client.amount.value4.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_AMOUNT_VALUE4 = "deliver.item.edit.client.amount.value4";

	/**
	 * Context: deliver.item.edit.client.amount.name5.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_AMOUNT_NAME5 = "deliver.item.edit.client.amount.name5";

	/**
	 * Context: deliver.item.edit.client.amount.value5.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_AMOUNT_VALUE5 = "deliver.item.edit.client.amount.value5";

	/**
	 * Context: deliver.item.edit.client.amount.name6.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_AMOUNT_NAME6 = "deliver.item.edit.client.amount.name6";

	/**
	 * Context: deliver.item.edit.client.amount.value6.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_AMOUNT_VALUE6 = "deliver.item.edit.client.amount.value6";

	/**
	 * Context: deliver.item.edit.client.amount.name7.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_AMOUNT_NAME7 = "deliver.item.edit.client.amount.name7";

	/**
	 * Context: deliver.item.edit.client.amount.value7.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_AMOUNT_VALUE7 = "deliver.item.edit.client.amount.value7";

	/**
	 * Context: deliver.item.edit.client.amount.name8.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_AMOUNT_NAME8 = "deliver.item.edit.client.amount.name8";

	/**
	 * Context: deliver.item.edit.client.amount.value8.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_AMOUNT_VALUE8 = "deliver.item.edit.client.amount.value8";

	/**
	 * Context: deliver.item.edit.client.amount.name9.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_AMOUNT_NAME9 = "deliver.item.edit.client.amount.name9";

	/**
	 * Context: deliver.item.edit.client.amount.value9.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_AMOUNT_VALUE9 = "deliver.item.edit.client.amount.value9";

	/**
	 * Context: deliver.item.edit.client.amount.name10.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_AMOUNT_NAME10 = "deliver.item.edit.client.amount.name10";

	/**
	 * Context: deliver.item.edit.client.amount.value10.
	 */
	public final static String DELIVER_ITEM_EDIT_CLIENT_AMOUNT_VALUE10 = "deliver.item.edit.client.amount.value10";

	/**
	 * Context: deliver.item.edit.cost.abs.or.pct.
	 */
	public final static String DELIVER_ITEM_EDIT_COST_ABS_OR_PCT = "deliver.item.edit.cost.abs.or.pct";

	/**
	 * Context: deliver.item.edit.cost.
	 */
	public final static String DELIVER_ITEM_EDIT_COST = "deliver.item.edit.cost";

	/**
	 * Context: deliver.item.edit.cost.level.
	 */
	public final static String DELIVER_ITEM_EDIT_COST_LEVEL = "deliver.item.edit.cost.level";

	/**
	 * Context: deliver.item.edit.active.
	 */
	public final static String DELIVER_ITEM_EDIT_ACTIVE = "deliver.item.edit.active";

	/**
	 * Context: deliver.item.edit.control.add.
	 */
	public final static String DELIVER_ITEM_EDIT_CONTROL_ADD = "deliver.item.edit.control.add";

	/**
	 * Context: deliver.item.edit.control.update.
	 */
	public final static String DELIVER_ITEM_EDIT_CONTROL_UPDATE = "deliver.item.edit.control.update";

	/**
	 * Context: deliver.item.audit.list.deliver.item.id.
	 */
	public final static String DELIVER_ITEM_AUDIT_LIST_ID = "deliver.item.audit.list.deliver.item.id";

	/**
	 * Context: deliver.item.audit.list.deliver.item.type.
	 */
	public final static String DELIVER_ITEM_AUDIT_LIST_ITEM_TYPE = "deliver.item.audit.list.deliver.item.type";

	/**
	 * Context: deliver.item.audit.list.format.id.
	 */
	public final static String DELIVER_ITEM_AUDIT_LIST_FORMAT_ID = "deliver.item.audit.list.format.id";

	/**
	 * Context: deliver.item.audit.list.product.code.
	 */
	public final static String DELIVER_ITEM_AUDIT_LIST_PRODUCT_CODE = "deliver.item.audit.list.product.code";

	/**
	 * Context: deliver.item.audit.list.short.description.
	 */
	public final static String DELIVER_ITEM_AUDIT_LIST_SHORT_DESCRIPTION = "deliver.item.audit.list.short.description";

	/**
	 * Context: deliver.item.audit.list.long.description.
	 */
	public final static String DELIVER_ITEM_AUDIT_LIST_LONG_DESCRIPTION = "deliver.item.audit.list.long.description";

	/**
	 * Context: deliver.item.audit.list.activation.period.
	 */
	public final static String DELIVER_ITEM_AUDIT_LIST_ACTIVATION_PERIOD = "deliver.item.audit.list.activation.period";

	/**
	 * Context: deliver.item.audit.list.specification.
	 */
	public final static String DELIVER_ITEM_AUDIT_LIST_SPECIFICATION = "deliver.item.audit.list.specification";

	/**
	 * Context: deliver.item.audit.list.manufacturer.id.
	 */
	public final static String DELIVER_ITEM_AUDIT_LIST_MANUFACTURER_ID = "deliver.item.audit.list.manufacturer.id";

	/**
	 * Context: deliver.item.audit.list.disclaimer.
	 */
	public final static String DELIVER_ITEM_AUDIT_LIST_DISCLAIMER = "deliver.item.audit.list.disclaimer";

	/**
	 * Context: deliver.item.audit.list.active.
	 */
	public final static String DELIVER_ITEM_AUDIT_LIST_ACTIVE = "deliver.item.audit.list.active";

	/**
	 * Context: deliver.item.audit.list.action.
	 */
	public final static String DELIVER_ITEM_AUDIT_LIST_ACTION = "deliver.item.audit.list.action";

	/**
	 * Context: deliver.item.audit.list.auth.by.
	 */
	public final static String DELIVER_ITEM_AUDIT_LIST_AUTH_BY = "deliver.item.audit.list.auth.by";

	/**
	 * Context: deliver.item.audit.list.auth.status.
	 */
	public final static String DELIVER_ITEM_AUDIT_LIST_AUTH_STATUS = "deliver.item.audit.list.auth.status";

	/**
	 * Context: deliver.item.audit.list.delete.time.
	 */
	public final static String DELIVER_ITEM_AUDIT_LIST_DELETE_TIME = "deliver.item.audit.list.delete.time";

	/**
	 * Context: deliver.item.audit.list.input.by.
	 */
	public final static String DELIVER_ITEM_AUDIT_LIST_INPUT_BY = "deliver.item.audit.list.input.by";

	/**
	 * Context: deliver.item.audit.list.input.time.
	 */
	public final static String DELIVER_ITEM_AUDIT_LIST_INPUT_TIME = "deliver.item.audit.list.input.time";

	/**
	 * Context: deliver.item.audit.list.valid.from.
	 */
	public final static String DELIVER_ITEM_AUDIT_LIST_VALID_FROM = "deliver.item.audit.list.valid.from";

	/**
	 * Context: deliver.item.audit.list.valid.to.
	 */
	public final static String DELIVER_ITEM_AUDIT_LIST_VALID_TO = "deliver.item.audit.list.valid.to";

	/**
	 * Context: deliver.item.xref.lookup.key.
	 */
	public final static String DELIVER_ITEM_XREF_LOOKUP_KEY = "deliver.item.xref.lookup.key";

	/**
	 * Context: deliver.item.xref.source.system.
	 */
	public final static String DELIVER_ITEM_XREF_SOURCE_SYSTEM = "deliver.item.xref.source.system";

	/**
	 * Context: deliver.item.xref.list.source.
	 */
	public final static String DELIVER_ITEM_XREF_LIST_SOURCE = "deliver.item.xref.list.source";

	/**
	 * Context: deliver.item.xref.list.lookup.
	 */
	public final static String DELIVER_ITEM_XREF_LIST_LOOKUP = "deliver.item.xref.list.lookup";

	/**
	 * Context: deliver.item.xref.list.input.by.
	 */
	public final static String DELIVER_ITEM_XREF_LIST_INPUT_BY = "deliver.item.xref.list.input.by";

	/**
	 * Context: deliver.item.xref.list.input.time.
	 */
	public final static String DELIVER_ITEM_XREF_LIST_INPUT_TIME = "deliver.item.xref.list.input.time";

	/**
	 * Context: deliver.item.xref.control.add.
	 */
	public final static String DELIVER_ITEM_XREF_CONTROL_ADD = "deliver.item.xref.control.add";

	/**
	 * Context: deliver.item.xref.control.delete.
	 */
	public final static String DELIVER_ITEM_XREF_CONTROL_DELETE = "deliver.item.xref.control.delete";

	/**
	 * Context: formats.search.format.id.
	 */
	public final static String FORMAT_SEARCH_FORMAT_ID = "formats.search.format.id";

	/**
	 * Context: formats.search.format.name.
	 */
	public final static String FORMAT_SEARCH_FORMAT_NAME = "formats.search.format.name";

	/**
	 * Context: formats.search.active.
	 */
	public final static String FORMAT_SEARCH_ACTIVE = "formats.search.active";

	/**
	 * Context: formats.search.control.submit.
	 */
	public final static String FORMAT_SEARCH_CONTROL_SEARCH = "formats.search.control.submit";

	/**
	 * Context: formats.list.control.edit.
	 */
	public final static String FORMAT_LIST_CONTROL_EDIT = "formats.list.control.edit";

	/**
	 * Context: formats.list.control.delete.
	 */
	public final static String FORMAT_LIST_CONTROL_DELETE = "formats.list.control.delete";

	/**
	 * Context: formats.list.control.add.
	 */
	public final static String FORMAT_LIST_CONTROL_ADD = "formats.list.control.add";

	/**
	 * Context: formats.list.format.id.
	 */
	public final static String FORMAT_LIST_FORMAT_ID = "formats.list.format.id";

	/**
	 * Context: formats.list.format.name.
	 */
	public final static String FORMAT_LIST_FORMAT_NAME = "formats.list.format.name";

	/**
	 * Context: format.edit.control.add.
	 */
	public final static String FORMAT_EDIT_CONTROL_ADD = "format.edit.control.add";

	/**
	 * Context: format.edit.control.update.
	 */
	public final static String FORMAT_EDIT_CONTROL_UPDATE = "format.edit.control.update";

	/**
	 * Context: format.edit.format.id.
	 */
	public final static String FORMAT_EDIT_FORMAT_ID = "format.edit.format.id";

	/**
	 * Context: format.edit.format.name.
	 */
	public final static String FORMAT_EDIT_FORMAT_NAME = "format.edit.format.name";

	/**
	 * Context: format.edit.format.active.
	 */
	public final static String FORMAT_EDIT_FORMAT_ACTIVE = "format.edit.format.active";

	/**
	 * Context: format.audit.list.format.id.
	 */
	public final static String FORMAT_AUDIT_LIST_FORMAT_ID = "format.audit.list.format.id";

	/**
	 * Context: format.audit.list.format.name.
	 */
	public final static String FORMAT_AUDIT_LIST_FORMAT_NAME = "format.audit.list.format.name";

	/**
	 * Context: format.audit.list.active.
	 */
	public final static String FORMAT_AUDIT_LIST_ACTIVE = "format.audit.list.active";

	/**
	 * Context: format.audit.list.action.
	 */
	public final static String FORMAT_AUDIT_LIST_ACTION = "format.audit.list.action";

	/**
	 * Context: format.audit.list.auth.by.
	 */
	public final static String FORMAT_AUDIT_LIST_AUTH_BY = "format.audit.list.auth.by";

	/**
	 * Context: format.audit.list.auth.status.
	 */
	public final static String FORMAT_AUDIT_LIST_AUTH_STATUS = "format.audit.list.auth.status";

	/**
	 * Context: format.audit.list.delete.time.
	 */
	public final static String FORMAT_AUDIT_LIST_DELETE_TIME = "format.audit.list.delete.time";

	/**
	 * Context: format.audit.list.input.by.
	 */
	public final static String FORMAT_AUDIT_LIST_INPUT_BY = "format.audit.list.input.by";

	/**
	 * Context: format.audit.list.input.time.
	 */
	public final static String FORMAT_AUDIT_LIST_INPUT_TIME = "format.audit.list.input.time";

	/**
	 * Context: format.audit.list.valid.from.
	 */
	public final static String FORMAT_AUDIT_LIST_VALID_FROM = "format.audit.list.valid.from";

	/**
	 * Context: format.audit.list.valid.to.
	 */
	public final static String FORMAT_AUDIT_LIST_VALID_TO = "format.audit.list.valid.to";

	/**
	 * Context: format.audit.list.rep.schema.update.
	 */
	public final static String FORMAT_AUDIT_LIST_REP_SCHEMA_UPDATE = "format.audit.list.rep.schema.update";

	/**
	 * Context: product.part.groups.search.product.group.id.
	 */
	public final static String PRODUCT_PART_GROUP_SEARCH_PRODUCT_GROUP_ID = "product.part.groups.search.product.group.id";

	/**
	 * Context: product.part.groups.search.product.group.code.
	 */
	public final static String PRODUCT_PART_GROUP_SEARCH_PRODUCT_GROUP_CODE = "product.part.groups.search.product.group.code";

	/**
	 * Context: product.part.groups.search.product.group.name.
	 */
	public final static String PRODUCT_PART_GROUP_SEARCH_PRODUCT_GROUP_NAME = "product.part.groups.search.product.group.name";

	/**
	 * Context: product.part.groups.search.active.
	 */
	public final static String PRODUCT_PART_GROUP_SEARCH_ACTIVE = "product.part.groups.search.active";

	/**
	 * Context: product.part.groups.search.control.submit.
	 */
	public final static String PRODUCT_PART_GROUP_SEARCH_CONTROL_SEARCH = "product.part.groups.search.control.submit";

	/**
	 * Context: product.part.groups.list.control.delete.
	 */
	public final static String PRODUCT_PART_GROUP_LIST_CONTROL_DELETE = "product.part.groups.list.control.delete";

	/**
	 * Context: product.part.groups.list.control.add.
	 */
	public final static String PRODUCT_PART_GROUP_LIST_CONTROL_ADD = "product.part.groups.list.control.add";

	/**
	 * Context: product.part.groups.list.control.edit.
	 */
	public final static String PRODUCT_PART_GROUP_LIST_CONTROL_EDIT = "product.part.groups.list.control.edit";

	/**
	 * Context: product.part.groups.list.product.group.id.
	 */
	public final static String PRODUCT_PART_GROUP_LIST_PRODUCT_GROUP_ID = "product.part.groups.list.product.group.id";

	/**
	 * Context: product.part.groups.list.product.group.code.
	 */
	public final static String PRODUCT_PART_GROUP_LIST_PRODUCT_GROUP_CODE = "product.part.groups.list.product.group.code";

	/**
	 * Context: product.part.groups.list.product.group.name.
	 */
	public final static String PRODUCT_PART_GROUP_LIST_PRODUCT_GROUP_NAME = "product.part.groups.list.product.group.name";

	/**
	 * Context: product.part.group.edit.product.group.id.
	 */
	public final static String PRODUCT_PART_GROUP_EDIT_PRODUCT_GROUP_ID = "product.part.group.edit.product.group.id";

	/**
	 * Context: product.part.group.edit.product.group.name.
	 */
	public final static String PRODUCT_PART_GROUP_EDIT_PRODUCT_GROUP_NAME = "product.part.group.edit.product.group.name";

	/**
	 * Context: product.part.group.edit.product.group.code.
	 */
	public final static String PRODUCT_PART_GROUP_EDIT_PRODUCT_GROUP_CODE = "product.part.group.edit.product.group.code";

	/**
	 * Context: product.part.group.edit.product.group.active.
	 */
	public final static String PRODUCT_PART_GROUP_EDIT_PRODUCT_GROUP_ACTIVE = "product.part.group.edit.product.group.active";

	/**
	 * Context: product.part.group.edit.control.add.
	 */
	public final static String PRODUCT_PART_GROUP_EDIT_CONTROL_ADD = "product.part.group.edit.control.add";

	/**
	 * Context: product.part.group.edit.control.update.
	 */
	public final static String PRODUCT_PART_GROUP_EDIT_CONTROL_UPDATE = "product.part.group.edit.control.update";

	/**
	 * Context: product.part.group.edit.control.add.product.part.
	 */
	public final static String PRODUCT_PART_GROUP_EDIT_CONTROL_ADD_PRODUCT_PART = "product.part.group.edit.control.add.product.part";

	/**
	 * Context: product.part.group.edit.control.delete.product.part.
	 */
	public final static String PRODUCT_PART_GROUP_EDIT_CONTROL_DELETE_PRODUCT_PART = "product.part.group.edit.control.delete.product.part";

	/**
	 * Context: product.part.group.xref.lookup.key.
	 */
	public final static String PRODUCT_PART_GROUP_XREF_LOOKUP_KEY = "product.part.group.xref.lookup.key";

	/**
	 * Context: product.part.group.xref.source.system.
	 */
	public final static String PRODUCT_PART_GROUP_XREF_SOURCE_SYSTEM = "product.part.group.xref.source.system";

	/**
	 * Context: product.part.group.xref.list.source.
	 */
	public final static String PRODUCT_PART_GROUP_XREF_LIST_SOURCE = "product.part.group.xref.list.source";

	/**
	 * Context: product.part.group.xref.list.lookup.
	 */
	public final static String PRODUCT_PART_GROUP_XREF_LIST_LOOKUP = "product.part.group.xref.list.lookup";

	/**
	 * Context: product.part.group.xref.list.input.by.
	 */
	public final static String PRODUCT_PART_GROUP_XREF_LIST_INPUT_BY = "product.part.group.xref.list.input.by";

	/**
	 * Context: product.part.group.xref.list.input.time.
	 */
	public final static String PRODUCT_PART_GROUP_XREF_LIST_INPUT_TIME = "product.part.group.xref.list.input.time";

	/**
	 * Context: product.part.group.xref.control.add.
	 */
	public final static String PRODUCT_PART_GROUP_XREF_CONTROL_ADD = "product.part.group.xref.control.add";

	/**
	 * Context: product.part.group.xref.control.delete.
	 */
	public final static String PRODUCT_PART_GROUP_XREF_CONTROL_DELETE = "product.part.group.xref.control.delete";

	/**
	 * Context: product.part.group.product.part.list.product.part.id.
	 */
	public final static String PRODUCT_PART_GROUP_PRODUCT_PART_LIST_PRODUCT_PART_ID = "product.part.group.product.part.list.product.part.id";

	/**
	 * Context: product.part.group.product.part.list.product.code.
	 */
	public final static String PRODUCT_PART_GROUP_PRODUCT_PART_LIST_PRODUCT_CODE = "product.part.group.product.part.list.product.code";

	/**
	 * Context: product.part.group.product.part.list.product.short.desc.
	 */
	public final static String PRODUCT_PART_GROUP_PRODUCT_PART_LIST_PRODUCT_SHORT_DESC = "product.part.group.product.part.list.product.short.desc";

	/**
	 * Context: product.part.group.audit.list.product.group.id.
	 */
	public static final String PRODUCT_PART_GROUP_AUDIT_LIST_PRODUCT_GROUP_ID = "product.part.group.audit.list.product.group.id";

	/**
	 * Context: product.part.group.audit.list.product.group.code.
	 */
	public static final String PRODUCT_PART_GROUP_AUDIT_LIST_PRODUCT_GROUP_CODE = "product.part.group.audit.list.product.group.code";

	/**
	 * Context: product.part.group.audit.list.product.group.name.
	 */
	public static final String PRODUCT_PART_GROUP_AUDIT_LIST_PRODUCT_GROUP_NAME = "product.part.group.audit.list.product.group.name";

	/**
	 * Context: product.part.group.audit.list.product.group.active.
	 */
	public static final String PRODUCT_PART_GROUP_AUDIT_LIST_PRODUCT_GROUP_ACTIVE = "product.part.group.audit.list.product.group.active";

	/**
	 * Context: product.part.group.audit.list.product.group.action.
	 */
	public static final String PRODUCT_PART_GROUP_AUDIT_LIST_PRODUCT_GROUP_ACTION = "product.part.group.audit.list.product.group.action";

	/**
	 * Context: product.part.group.audit.list.product.group.auth.by.
	 */
	public static final String PRODUCT_PART_GROUP_AUDIT_LIST_PRODUCT_GROUP_AUTH_BY = "product.part.group.audit.list.product.group.auth.by";

	/**
	 * Context: product.part.group.audit.list.product.group.auth.status.
	 */
	public static final String PRODUCT_PART_GROUP_AUDIT_LIST_PRODUCT_GROUP_AUTH_STATUS = "product.part.group.audit.list.product.group.auth.status";

	/**
	 * Context: product.part.group.audit.list.product.group.delete.time.
	 */
	public static final String PRODUCT_PART_GROUP_AUDIT_LIST_PRODUCT_GROUP_DELETE_TIME = "product.part.group.audit.list.product.group.delete.time";

	/**
	 * Context: product.part.group.audit.list.product.group.input.by.
	 */
	public static final String PRODUCT_PART_GROUP_AUDIT_LIST_PRODUCT_GROUP_INPUT_BY = "product.part.group.audit.list.product.group.input.by";

	/**
	 * Context: product.part.group.audit.list.product.group.input.time.
	 */
	public static final String PRODUCT_PART_GROUP_AUDIT_LIST_PRODUCT_GROUP_INPUT_TIME = "product.part.group.audit.list.product.group.input.time";

	/**
	 * Context: product.part.group.audit.list.product.group.valid.from.
	 */
	public static final String PRODUCT_PART_GROUP_AUDIT_LIST_PRODUCT_GROUP_VALID_FROM = "product.part.group.audit.list.product.group.valid.from";

	/**
	 * Context: product.part.group.audit.list.product.group.valid.to.
	 */
	public static final String PRODUCT_PART_GROUP_AUDIT_LIST_PRODUCT_GROUP_VALID_TO = "product.part.group.audit.list.product.group.valid.to";

	/**
	 * Context: product.part.group.audit.list.product.group.rep.schema.update.
	 */
	public static final String PRODUCT_PART_GROUP_AUDIT_LIST_PRODUCT_GROUP_REP_SCHEMA_UPDATE = "product.part.group.audit.list.product.group.rep.schema.update";

	/**
	 * Context: distribution.channels.search.channel.clicode.
	 */
	public final static String DISTRIBUTION_CHANNEL_SEARCH_CHANNEL_CLICODE = "distribution.channels.search.channel.clicode";

	/**
	 * Context: distribution.channels.search.channel.type.id.
	 */
	public final static String DISTRIBUTION_CHANNEL_SEARCH_CHANNEL_TYPE_ID = "distribution.channels.search.channel.type.id";

	/**
	 * Context: distribution.channels.search.channel.name.
	 */
	public final static String DISTRIBUTION_CHANNEL_SEARCH_CHANNEL_NAME = "distribution.channels.search.channel.name";

	/**
	 * Context: distribution.channels.search.active.
	 */
	public final static String DISTRIBUTION_CHANNEL_SEARCH_ACTIVE = "distribution.channels.search.active";

	/**
	 * Context: distribution.channels.search.control.submit.
	 */
	public final static String DISTRIBUTION_CHANNEL_SEARCH_CONTROL_SEARCH = "distribution.channels.search.control.submit";

	/**
	 * Context: distribution.channels.list.channel.clicode.
	 */
	public final static String DISTRIBUTION_CHANNEL_LIST_CHANNEL_CLICODE = "distribution.channels.list.channel.clicode";

	/**
	 * Context: distribution.channels.list.channel.type.id.
	 */
	public final static String DISTRIBUTION_CHANNEL_LIST_CHANNEL_TYPE_ID = "distribution.channels.list.channel.type.id";

	/**
	 * Context: distribution.channels.list.channel.name.
	 */
	public final static String DISTRIBUTION_CHANNEL_LIST_CHANNEL_NAME = "distribution.channels.list.channel.name";

	/**
	 * Context: distribution.channels.list.control.delete.
	 */
	public final static String DISTRIBUTION_CHANNEL_LIST_CONTROL_DELETE = "distribution.channels.list.control.delete";

	/**
	 * Context: distribution.channels.list.control.add.
	 */
	public final static String DISTRIBUTION_CHANNEL_LIST_CONTROL_ADD = "distribution.channels.list.control.add";

	/**
	 * Context: distribution.channels.list.control.details.
	 */
	public final static String DISTRIBUTION_CHANNEL_LIST_CONTROL_DETAILS = "distribution.channels.list.control.details";

	/**
	 * Context: distribution.channels.list.control.edit.
	 */
	public final static String DISTRIBUTION_CHANNEL_LIST_CONTROL_EDIT = "distribution.channels.list.control.edit";

	/**
	 * Context: distribution.channel.edit.channel.id.
	 */
	public final static String DISTRIBUTION_CHANNEL_EDIT_CHANNEL_ID = "distribution.channel.edit.channel.id";

	/**
	 * Context: distribution.channel.edit.channel.clicode.
	 */
	public final static String DISTRIBUTION_CHANNEL_EDIT_CHANNEL_CLICODE = "distribution.channel.edit.channel.clicode";

	/**
	 * Context: distribution.channel.edit.channel.type.id.
	 */
	public final static String DISTRIBUTION_CHANNEL_EDIT_CHANNEL_TYPE_ID = "distribution.channel.edit.channel.type.id";

	/**
	 * Context: distribution.channel.edit.channel.name.
	 */
	public final static String DISTRIBUTION_CHANNEL_EDIT_CHANNEL_NAME = "distribution.channel.edit.channel.name";

	/**
	 * Context: distribution.channel.edit.active.
	 */
	public final static String DISTRIBUTION_CHANNEL_EDIT_ACTIVE = "distribution.channel.edit.active";

	/**
	 * Context: distribution.channel.edit.rep.schema.update.
	 */
	public final static String DISTRIBUTION_CHANNEL_EDIT_REP_SCHEMA_UPDATE = "distribution.channel.edit.rep.schema.update";

	/**
	 * Context: distribution.channel.edit.delete.time.
	 */
	public final static String DISTRIBUTION_CHANNEL_EDIT_DELETE_TIME = "distribution.channel.edit.delete.time";

	/**
	 * Context: distribution.channel.edit.input.by.
	 */
	public final static String DISTRIBUTION_CHANNEL_EDIT_INPUT_BY = "distribution.channel.edit.input.by";
}
