package uk.co.cybenex.fulcrum.util;

/**
 * Holds message key constants for the application's screens.
 */
public interface MessageKeys {

    // CONTRACT EDIT SCREEN
    // Royalty fees
    public static final String CONTRACT_EDIT_ROYALTY_USER_TRIGGER_VALUE3  = "contract.edit.royalty.user.trigger.value3";
    /**
     * Each field in an interface is implicitly public, static and final, and a String constant
     * like this is inlined into every class that reads it. Changing a key's value means
     * recompiling those classes, or they keep looking up the old key. The matching entry in the
     * message resources must change with it, because lookups go by this string and not by the
     * constant's name.
     */
    public static final String CONTRACT_EDIT_ROYALTY_ACCOUNT_EVENT_CODE  = "contract.edit.royalty.account.event.code";
    public static final String CONTRACT_EDIT_ROYALTY_ACCOUNT_SUBEVENT  = "contract.edit.royalty.account.subevent";
    public static final String CONTRACT_EDIT_ROYALTY_ACCOUNT_AMOUNT_TYPE  = "contract.edit.royalty.account.amount.type";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_PER  = "contract.edit.royalty.unit.per";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_OF_MEASURE  = "contract.edit.royalty.unit.of.measure";
    public static final String CONTRACT_EDIT_ROYALTY_VOLUME_FROM  = "contract.edit.royalty.volume.from";
    public static final String CONTRACT_EDIT_ROYALTY_VOLUME_TO  = "contract.edit.royalty.volume.to";
    public static final String CONTRACT_EDIT_ROYALTY_DATE_FROM  = "contract.edit.royalty.date.from";
    public static final String CONTRACT_EDIT_ROYALTY_DATE_TO  = "contract.edit.royalty.date.to";
    public static final String CONTRACT_EDIT_ROYALTY_CONTRACT_CAP_AMOUNT  = "contract.edit.royalty.contract.cap.amount";
    public static final String CONTRACT_EDIT_ROYALTY_FEE  = "contract.edit.royalty.fee";
    public static final String CONTRACT_EDIT_ROYALTY_COMMENT  = "contract.edit.royalty.comment";
    // Minimum Guarantees
    public static final String CONTRACT_EDIT_MIN_GUAR_DATE_FROM  = "contract.edit.min.guarantee.date.from";
    public static final String CONTRACT_EDIT_MIN_GUAR_DATE_TO  = "contract.edit.min.guarantee.date.to";
    public static final String CONTRACT_EDIT_MIN_GUAR_VOLUME_FROM  = "contract.edit.min.guarantee.volume.from";
    public static final String CONTRACT_EDIT_MIN_GUAR_VOLUME_TO  = "contract.edit.min.guarantee.volume.to";
    /**
     * The key ends in "min.guarantee.value", not in the wording of the constant's name. Use the
     * string when looking for its resource entry.
     */
    public static final String CONTRACT_EDIT_MIN_GUAR_MINUMUM_GUARANTEE  = "contract.edit.min.guarantee.value";
    /**
     * This key is worded as the negative, "no.cross.collateral", while the unit minimum guarantee
     * block uses the positive "cross.collateral". They are distinct keys with separate resource
     * entries.
     */
    public static final String CONTRACT_EDIT_MIN_GUAR_NO_CROSS_COLLATERAL  = "contract.edit.min.guarantee.no.cross.collateral";
    // Parties
    public static final String CONTRACT_EDIT_PARTIES_PARTY  = "contract.edit.parties.party";
    public static final String CONTRACT_EDIT_PARTIES_PARTY_TYPE  = "contract.edit.parties.party.type";
    public static final String CONTRACT_EDIT_PARTIES_PAY_FEE_TO_PARTY  = "contract.edit.parties.pay.fee.to.party";
    public static final String CONTRACT_EDIT_PARTIES_PAY_TO_PARTY_PERCENT  = "contract.edit.parties.pay.to.party.percent";
    // Rights
    public static final String CONTRACT_EDIT_RIGHTS_ID  = "contract.edit.rights.id";
    public static final String CONTRACT_EDIT_RIGHTS_NAME  = "contract.edit.rights.name";
    public static final String CONTRACT_EDIT_RIGHTS_BRAND_ID  = "contract.edit.rights.brand.id";
    public static final String CONTRACT_EDIT_RIGHTS_PRODUCT_PART_ID  = "contract.edit.rights.product.part.id";
    // Right Royalty fees
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_ID  = "contract.edit.right.royalty.id";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_REGION_ID  = "contract.edit.right.royalty.region.id";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_RIGHTS_CATEG_ID  = "contract.edit.right.royalty.rights.categ.id";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_RIGHTS_SUBCATEG_ID  = "contract.edit.right.royalty.rights.subcateg.id";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_FORMAT_ID  = "contract.edit.right.royalty.format.id";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_CHANNEL_ID  = "contract.edit.right.royalty.channel.id";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_TAX_CATEG_ID  = "contract.edit.right.royalty.tax.categ.id";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_CURRENCY_ID  = "contract.edit.right.royalty.currency.id";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_LUMP_SUM_FEE_IND  = "contract.edit.right.royalty.lump.sum.fee.ind";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_RECURRING_FEE_IND  = "contract.edit.right.royalty.recurring.fee.ind";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_RECURRING_TIME_TYPE  = "contract.edit.right.royalty.recurring.time.type";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_RECURRING_TIME_PERIOD  = "contract.edit.right.royalty.recurring.time.period";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_FOC_IND  = "contract.edit.right.royalty.foc.ind";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_TRY_AND_BUY_IND  = "contract.edit.right.royalty.try.and.buy.ind";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_REVENUE_SHARE_FEE_IND  = "contract.edit.right.royalty.revenue.share.fee.ind";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_NRE_FEE_IND  = "contract.edit.right.royalty.nre.fee.ind";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_PREPAY_FEE_IND  = "contract.edit.right.royalty.prepay.fee.ind";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_UNIT_FEE_IND  = "contract.edit.right.royalty.unit.fee.ind";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_RULE_IND  = "contract.edit.right.royalty.rule.ind";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_RULE_NAME  = "contract.edit.right.royalty.rule.name";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_REVENUE_SHARE_FEE_TYPE  = "contract.edit.right.royalty.revenue.share.fee.type";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_MAINT_AND_SUPP_IND  = "contract.edit.right.royalty.maint.and.supp.ind";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_LUMP_SUM_FEE  = "contract.edit.right.royalty.lump.sum.fee";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_ANNUAL_FEE  = "contract.edit.right.royalty.annual.fee";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_PAY_OR_REC_SUPP  = "contract.edit.right.royalty.pay.or.rec.supp";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_REVENUE_FEE_PERCENT  = "contract.edit.right.royalty.revenue.fee.percent";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_FEE_CALC_TYPE  = "contract.edit.right.royalty.fee.calc.type";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_CAP_IND  = "contract.edit.right.royalty.cap.ind";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_LEDGER_CODE_BLOCK  = "contract.edit.right.royalty.ledger.code.block";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_MINIMUM_GUARANTEE  = "contract.edit.right.royalty.minimum.guarantee";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_FEE_CALC_SUB_TYPE  = "contract.edit.right.royalty.fee.calc.sub.type";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_FEE_VARIES_BY_DATE  = "contract.edit.right.royalty.fee.varies.by.date";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_FEE_VARIES_BY_VOL  = "contract.edit.right.royalty.fee.varies.by.vol";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_TRIGGER_DATE  = "contract.edit.right.royalty.trigger.date";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_TRIGGER_VOLUME  = "contract.edit.right.royalty.trigger.volume";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_USER_TRIGGER_DESC1  = "contract.edit.right.royalty.user.trigger.desc1";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_USER_TRIGGER_VALUE1  = "contract.edit.right.royalty.user.trigger.value1";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_USER_TRIGGER_DESC2  = "contract.edit.right.royalty.user.trigger.desc2";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_USER_TRIGGER_VALUE2  = "contract.edit.right.royalty.user.trigger.value2";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_USER_TRIGGER_DESC3  = "contract.edit.right.royalty.user.trigger.desc3";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_USER_TRIGGER_VALUE3  = "contract.edit.right.royalty.user.trigger.value3";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_ACCOUNT_EVENT_CODE  = "contract.edit.right.royalty.account.event.code";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_ACCOUNT_SUBEVENT  = "contract.edit.right.royalty.account.subevent";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_ACCOUNT_AMOUNT_TYPE  = "contract.edit.right.royalty.account.amount.type";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_UNIT_PER  = "contract.edit.right.royalty.unit.per";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_UNIT_OF_MEASURE  = "contract.edit.right.royalty.unit.of.measure";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_VOLUME_FROM  = "contract.edit.right.royalty.volume.from";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_VOLUME_TO  = "contract.edit.right.royalty.volume.to";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_DATE_FROM  = "contract.edit.right.royalty.date.from";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_DATE_TO  = "contract.edit.right.royalty.date.to";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_CONTRACT_CAP_AMOUNT  = "contract.edit.right.royalty.contract.cap.amount";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_FEE  = "contract.edit.right.royalty.fee";
    public static final String CONTRACT_EDIT_RIGHT_ROYALTY_COMMENT  = "contract.edit.right.royalty.comment";
    // Unit Fees
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_FEE_DATE_FROM  = "contract.edit.royalty.unit.fee.date.from";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_FEE_DATE_TO  = "contract.edit.royalty.unit.fee.date.to";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_FEE_VOLUME_FROM  = "contract.edit.royalty.unit.fee.volume.from";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_FEE_VOLUME_TO  = "contract.edit.royalty.unit.fee.volume.to";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_FEE  = "contract.edit.royalty.unit.fee";
    /**
     * Percent keys run beside the amount keys: fee and percent, min and percent.min, max and
     * percent.max. Each pair needs two resource entries.
     */
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_FEE_PERCENT  = "contract.edit.royalty.unit.fee.percent";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_FEE_MIN  = "contract.edit.royalty.unit.fee.min";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_FEE_PERCENT_MIN  = "contract.edit.royalty.unit.fee.percent.min";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_FEE_MAX  = "contract.edit.royalty.unit.fee.max";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_FEE_PERCENT_MAX  = "contract.edit.royalty.unit.fee.percent.max";
    /**
     * Price keys for the unit fee: price, list, min, max and net, plus dealer discount below.
     */
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_FEE_PRICE  = "contract.edit.royalty.unit.fee.price";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_FEE_LIST_PRICE  = "contract.edit.royalty.unit.fee.list.price";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_FEE_MIN_PRICE  = "contract.edit.royalty.unit.fee.min.price";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_FEE_MAX_PRICE  = "contract.edit.royalty.unit.fee.max.price";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_FEE_NET_PRICE  = "contract.edit.royalty.unit.fee.net.price";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_FEE_DEALER_DISCOUNT  = "contract.edit.royalty.unit.fee.dealer.discount";
    // Unit Minimum Guarantees
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_MIN_GUAR_DATE_FROM  = "contract.edit.royalty.unit.min.guar.date.from";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_MIN_GUAR_DATE_TO  = "contract.edit.royalty.unit.min.guar.date.to";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_MIN_GUAR_VOLUME_FROM  = "contract.edit.royalty.unit.min.guar.volume.from";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_MIN_GUAR_VOLUME_TO  = "contract.edit.royalty.unit.min.guar.volume.to";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_MIN_GUAR_TYPE  = "contract.edit.royalty.unit.min.guar.type";
    /**
     * A single date key, separate from the date.from and date.to range keys above it in this
     * block.
     */
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_MIN_GUAR_DATE  = "contract.edit.royalty.unit.min.guar.date";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_MIN_GUAR_UNIT_MIN_GUARANTEE  = "contract.edit.royalty.unit.min.guar.unit.min.guarantee";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_MIN_GUAR_LUMP_MIN_GUARANTEE  = "contract.edit.royalty.unit.min.guar.lump.min.guarantee";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_MIN_GUAR_MIN_LICENSES_PER_YEAR  = "contract.edit.royalty.unit.min.guar.min.licenses.per.year";
    /**
     * Minimum guarantee that does not depend on volume. It sits beside the volume.from and
     * volume.to keys but is a separate entry.
     */
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_MIN_GUAR_MIN_NOT_DEPEND_ON_VOL  = "contract.edit.royalty.unit.min.guar.min.not.depend.on.vol";
    /**
     * This is the positive form; compare the "no.cross.collateral" key in the minimum guarantees
     * block.
     */
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_MIN_GUAR_CROSS_COLLATERAL  = "contract.edit.royalty.unit.min.guar.cross.collateral";
    // Unit Caps
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_CAPS_DATE_FROM  = "contract.edit.royalty.unit.caps.date.from";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_CAPS_DATE_TO  = "contract.edit.royalty.unit.caps.date.to";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_CAPS_VOLUME_FROM  = "contract.edit.royalty.unit.caps.volume.from";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_CAPS_VOLUME_TO  = "contract.edit.royalty.unit.caps.volume.to";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_CAPS_TYPE  = "contract.edit.royalty.unit.caps.type";
    /**
     * A single date key, separate from the caps date range keys above it.
     */
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_CAPS_DATE  = "contract.edit.royalty.unit.caps.date";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_CAPS_UNIT_MAX_CAP  = "contract.edit.royalty.unit.caps.unit.max.cap";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_CAPS_LUMP_MAX_CAP  = "contract.edit.royalty.unit.caps.lump.max.cap";
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_CAPS_MAX_LICENSES_PER_YEAR  = "contract.edit.royalty.unit.caps.max.licenses.per.year";
    /**
     * The key sits under "contract.edit.royalty.unit" with no "caps" part, even though the
     * constant is declared among the unit cap keys. Its resource entry is not grouped with the
     * caps entries.
     */
    public static final String CONTRACT_EDIT_ROYALTY_UNIT_TYPE  = "contract.edit.royalty.unit.type";
    // Auditing and Control
    public static final String CONTRACT_EDIT_ACTIVE  = "contract.edit.active";
    public static final String CONTRACT_EDIT_REP_SCHEMA_UPDATE  = "contract.edit.rep.schema.update";
    public static final String CONTRACT_EDIT_DELETE_TIME  = "contract.edit.delete.time";
    public static final String CONTRACT_EDIT_INPUT_BY  = "contract.edit.input.by";
    public static final String CONTRACT_EDIT_INPUT_TIME  = "contract.edit.input.time";
    public static final String CONTRACT_EDIT_AUTHORISED_BY  = "contract.edit.authorised.by";
    public static final String CONTRACT_EDIT_AUTHORISE_STATUS  = "contract.edit.authorise.status";
    /**
     * valid.from and valid.to form a pair; both need resource entries.
     */
    public static final String CONTRACT_EDIT_VALID_FROM  = "contract.edit.valid.from";
    public static final String CONTRACT_EDIT_VALID_TO  = "contract.edit.valid.to";
    public static final String CONTRACT_EDIT_AUDIT_ID  = "contract.edit.audit.id";
    // Button/Image Text
    public static final String CONTRACT_EDIT_CONTROL_UPLOAD  = "contract.edit.control.upload";
    public static final String CONTRACT_EDIT_CONTROL_DOWNLOAD  = "contract.edit.control.download";
    public static final String CONTRACT_EDIT_CONTROL_UPDATE  = "contract.edit.control.update";
    public static final String CONTRACT_EDIT_CONTROL_ADD  = "contract.edit.control.add";
    /**
     * Grid control keys cover display and delete as well as update and add. Form controls above
     * have no display or delete key.
     */
    public static final String CONTRACT_EDIT_GRID_CONTROL_DISPLAY  = "contract.edit.grid.control.display";
    public static final String CONTRACT_EDIT_GRID_CONTROL_DELETE  = "contract.edit.grid.control.delete";
    public static final String CONTRACT_EDIT_GRID_CONTROL_UPDATE  = "contract.edit.grid.control.update";
    public static final String CONTRACT_EDIT_GRID_CONTROL_ADD  = "contract.edit.grid.control.add";
    
    // PRODUCTS SEARCH SCREEN
    public static final String PRODUCTS_SEARCH_ID  = "products.search.instrument.id";
    public static final String PRODUCTS_SEARCH_INSTRUMENT_TYPE  = "products.search.instrument.type";
    public static final String PRODUCTS_SEARCH_CLIENT_CODE  = "products.search.client.code";
    public static final String PRODUCTS_SEARCH_ISSUE_DATE  = "products.search.issue.date";
    public static final String PRODUCTS_SEARCH_EXPIRATION_DATE  = "products.search.expiration.date";
    public static final String PRODUCTS_SEARCH_DESCRIPTION_LINE1  = "products.search.description.line1";
    public static final String PRODUCTS_SEARCH_DESCRIPTION_LINE2  = "products.search.description.line2";
    public static final String PRODUCTS_SEARCH_ACTIVE  = "products.search.active";
    /**
     * The key ends in "control.submit", not "control.search", so the resource entry is filed under
     * submit.
     */
    public static final String PRODUCTS_SEARCH_CONTROL_SEARCH  = "products.search.control.submit";
    
    // PRODUCTS LIST SCREEN
    public static final String PRODUCTS_LIST_CONTROL_STRUCTURE  = "products.list.control.structure";
    public static final String PRODUCTS_LIST_CONTROL_EDIT  = "products.list.control.edit";
    public static final String PRODUCTS_LIST_CONTROL_DELETE  = "products.list.control.delete";
    public static final String PRODUCTS_LIST_CONTROL_ADD  = "products.list.control.add";
    public static final String PRODUCTS_LIST_ID  = "products.list.instrument.id";
    public static final String PRODUCTS_LIST_INSTRUMENT_TYPE  = "products.list.instrument.type";
    public static final String PRODUCTS_LIST_ISSUE_DATE  = "products.list.issue.date";
    public static final String PRODUCTS_LIST_EXPIRATION_DATE  = "products.search.expiration.date";
    public static final String PRODUCTS_LIST_CLIENT_CODE  = "products.list.client.code";
    public static final String PRODUCTS_LIST_DESCRIPTION_LINE1  = "products.list.description.line1";
    public static final String PRODUCTS_LIST_DESCRIPTION_LINE2  = "products.list.description.line2";
    public static final String PRODUCTS_LIST_ACTIVE  = "products.list.active";
    
    // PRODUCTS EDIT SCREEN
    public static final String PRODUCTS_EDIT_CONTROL_ADD = "products.edit.control.add";
    public static final String PRODUCTS_EDIT_CONTROL_UPDATE = "products.edit.control.update";
    public static final String PRODUCTS_EDIT_CONTROL_STRUCTURE_UPDATE = "products.edit.control.structure.update";
    public static final String PRODUCTS_EDIT_LABEL  = "products.edit.label";
    public static final String PRODUCTS_EDIT_ID  = "products.edit.instrument.id";
    public static final String PRODUCTS_EDIT_INSTRUMENT_TYPE  = "products.edit.instrument.type";
    public static final String PRODUCTS_EDIT_CLIENT_CODE  = "products.edit.client.code";
    public static final String PRODUCTS_EDIT_ACTIVE  = "products.edit.active";
    public static final String PRODUCTS_EDIT_DESCRIPTION_LINE1  = "products.edit.description.line1";
    public static final String PRODUCTS_EDIT_DESCRIPTION_LINE2  = "products.edit.description.line2";
    public static final String PRODUCTS_EDIT_ISSUE_DATE  = "products.edit.issue.date";
    public static final String PRODUCTS_EDIT_EXPIRATION_DATE  = "products.edit.expiration.date";
    /**
     * This revenue recognition type key has no counterpart on the search or list screens.
     */
    public static final String PRODUCTS_EDIT_REVENUE_RECOG_TYPE  = "products.edit.revenue.recog.type";
    
    // STRUCTURE EDIT SCREEN
    public static final String STRUCTURE_EDIT_CONTROL_ADD_VOUCHER = "structure.edit.control.add.voucher";
}
