/*
 * Holds one delivery item's data as a mutable bean: identity and descriptive strings, cost
 * settings, audit and validity fields, and two linked objects. It also holds 40 numbered client
 * text name/value pairs, 10 client date slots and 10 client amount name/value pairs. Each field is
 * private and has one getter that returns the stored reference and one setter that assigns it as
 * given, with no validation, conversion or cross-field update. Related fields are independent: a
 * code string and its linked object, or a date slot's Date and its String form, change only when
 * their own setter is called. No constructor is declared, so a new instance starts with every
 * field null.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.deliveritem.model;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.format.model.FormatDO;

/**
 * DeliverItem
 * 
 *
 */
public class DeliverItemDO extends FDRBaseDO
{

    /**
     * Item identifier kept as a plain String. Nothing here checks its format or uniqueness, and it
     * stays null until setItemId is called.
     */
    private String itemId;

    /**
     * Item type as a string code. It is separate from deliverItemTypeDO: setting one leaves the
     * other unchanged, so callers that need both must set both.
     */
    private String itemType;

    /**
     * Format as a string code, held apart from formatDO. As with itemType, neither setter changes
     * the other field, so they can disagree if only one is updated.
     */
    private String format;

    /**
     * Product code string, stored exactly as passed in, including null or empty values.
     */
    private String productCode;

    /**
     * Short description. No length limit is enforced here, so any bound has to be checked by the
     * code that fills or stores it.
     */
    private String shortDesc;

    /**
     * Long description, handled like shortDesc: any String, including null, is accepted unchanged.
     */
    private String longDesc;

    /**
     * Activation period kept as text rather than a number or duration. The class never parses it,
     * so a value such as "12" or "twelve" is stored and returned as it was given.
     */
    private String activationPeriod;

    /**
     * Manufacturer text. It is independent of manufacturerClientCode, and neither setter changes
     * the other.
     */
    private String manufacturer;

    /**
     * Manufacturer client code. Its getter and setter sit lower in the class, after the audit
     * accessors, but they work like every other accessor.
     */
    private String manufacturerClientCode;

    /**
     * Specification text, stored as given without parsing.
     */
    private String specification;

    /**
     * Disclaimer text, stored as given without parsing.
     */
    private String disclaimer;

    /**
     * First of 40 client text slots. Each slot is a name field and a value field that share a
     * numeric suffix, 1 to 40. That suffix is the only link between them: the class never checks
     * that a value has a name or that a name has a value.
     */
    private String clientTextName1;

    /**
     * Value for client text slot 1. It is a String with no type or length check, and it stays null
     * until its setter is called, even when clientTextName1 is set.
     */
    private String clientTextValue1;

    private String clientTextName2;

    private String clientTextValue2;

    private String clientTextName3;

    private String clientTextValue3;

    private String clientTextName4;

    private String clientTextValue4;

    private String clientTextName5;

    private String clientTextValue5;

    private String clientTextName6;

    private String clientTextValue6;

    private String clientTextName7;

    private String clientTextValue7;

    private String clientTextName8;

    private String clientTextValue8;

    private String clientTextName9;

    private String clientTextValue9;

    private String clientTextName10;

    private String clientTextValue10;

    private String clientTextName11;

    private String clientTextValue11;

    private String clientTextName12;

    private String clientTextValue12;

    private String clientTextName13;

    private String clientTextValue13;

    private String clientTextName14;

    private String clientTextValue14;

    private String clientTextName15;

    private String clientTextValue15;

    private String clientTextName16;

    private String clientTextValue16;

    private String clientTextName17;

    private String clientTextValue17;

    private String clientTextName18;

    private String clientTextValue18;

    private String clientTextName19;

    private String clientTextValue19;

    private String clientTextName20;

    private String clientTextValue20;

    private String clientTextName21;

    private String clientTextValue21;

    private String clientTextName22;

    private String clientTextValue22;

    private String clientTextName23;

    private String clientTextValue23;

    private String clientTextName24;

    private String clientTextValue24;

    private String clientTextName25;

    private String clientTextValue25;

    private String clientTextName26;

    private String clientTextValue26;

    private String clientTextName27;

    private String clientTextValue27;

    /**
     * From slot 28 to slot 40 the value field is declared before the name field. This ordering
     * does not affect behaviour, because callers reach each field only through its own getter and
     * setter, and slots still pair by suffix.
     */
    private String clientTextValue28;

    private String clientTextName28;

    private String clientTextValue29;

    private String clientTextName29;

    private String clientTextValue30;

    private String clientTextName30;

    private String clientTextValue31;

    private String clientTextName31;

    private String clientTextValue32;

    private String clientTextName32;

    private String clientTextValue33;

    private String clientTextName33;

    private String clientTextValue34;

    private String clientTextName34;

    private String clientTextValue35;

    private String clientTextName35;

    private String clientTextValue36;

    private String clientTextName36;

    private String clientTextValue37;

    private String clientTextName37;

    private String clientTextValue38;

    private String clientTextName38;

    private String clientTextValue39;

    private String clientTextName39;

    private String clientTextValue40;

    /**
     * Last client text slot. The class has no slot 41, so a new slot needs its own field pair plus
     * a getter and setter for each field, following the same pattern.
     */
    private String clientTextName40;

    /**
     * First of 10 client date slots. Each slot has three fields with the same suffix: a name, a
     * java.util.Date value and a String form of the date.
     */
    private String clientDateName1;

    /**
     * Date value for slot 1. java.util.Date is mutable, and the getter returns this same instance,
     * so a caller that calls setTime on the returned object changes what this bean holds.
     */
    private java.util.Date clientDateValue1;

    /**
     * String form for date slot 1. It is not derived from clientDateValue1. For example, after
     * setClientDateValue1(d), getClientDateString1() still returns its earlier value, or null if
     * it was never set.
     */
    private String clientDateString1;

    private String clientDateName2;

    private java.util.Date clientDateValue2;

    private String clientDateString2;

    private String clientDateName3;

    private java.util.Date clientDateValue3;

    private String clientDateString3;

    private String clientDateName4;

    private java.util.Date clientDateValue4;

    private String clientDateString4;

    private String clientDateName5;

    private java.util.Date clientDateValue5;

    private String clientDateString5;

    private String clientDateName6;

    private java.util.Date clientDateValue6;

    private String clientDateString6;

    private String clientDateName7;

    private java.util.Date clientDateValue7;

    private String clientDateString7;

    private String clientDateName8;

    private java.util.Date clientDateValue8;

    private String clientDateString8;

    private String clientDateName9;

    private java.util.Date clientDateValue9;

    private String clientDateString9;

    private String clientDateName10;

    private java.util.Date clientDateValue10;

    private String clientDateString10;

    /**
     * First of 10 client amount slots, each a name and a value sharing a suffix. Both are Strings,
     * so this class does no numeric parsing or rounding for amounts.
     */
    private String clientAmountName1;

    /**
     * Amount value for slot 1, kept as text. Input such as "10.50", "1,000" or "" is stored
     * unchanged, and any code that calculates with it must parse it and handle failures itself.
     */
    private String clientAmountValue1;

    private String clientAmountName2;

    private String clientAmountValue2;

    private String clientAmountName3;

    private String clientAmountValue3;

    private String clientAmountName4;

    private String clientAmountValue4;

    private String clientAmountName5;

    private String clientAmountValue5;

    private String clientAmountName6;

    private String clientAmountValue6;

    private String clientAmountName7;

    private String clientAmountValue7;

    private String clientAmountName8;

    private String clientAmountValue8;

    private String clientAmountName9;

    private String clientAmountValue9;

    private String clientAmountName10;

    private String clientAmountValue10;

    /**
     * Cost mode flag, kept as a String that this class never interprets. Code that uses cost
     * together with this flag decides what each value means.
     */
    private String costAbsOrPrc;

    /**
     * Cost kept as a String, not a numeric type. No arithmetic or validation happens here, so an
     * empty or non-numeric value passes straight through to whatever reads it.
     */
    private String cost;

    /**
     * Cost level string, stored as given. No relationship to cost or costAbsOrPrc is enforced.
     */
    private String costLevel;

    /**
     * Active marker held as a String, not a boolean. Callers compare its text themselves, and null
     * is a possible state for a new instance.
     */
    private String active;

    /**
     * Action code string. This bean only stores it and applies no rule based on its value.
     */
    private String action;

    /**
     * Name or identifier of whoever authorised the record. It is independent of authStatus.
     */
    private String authBy;

    /**
     * Authorisation status string. Setting it does not change authBy, inputBy or any timestamp.
     */
    private String authStatus;

    /**
     * Deletion time as a mutable java.util.Date. Its getter returns the stored instance and its
     * setter keeps the caller's instance.
     */
    private java.util.Date deleteTime;

    /**
     * Identifier of whoever entered the record. It is paired with inputTime only by convention,
     * since each has its own setter.
     */
    private String inputBy;

    /**
     * Entry time as a mutable Date, shared by reference in the same way as the other Date fields.
     */
    private java.util.Date inputTime;

    /**
     * Start of the validity window. Nothing here checks that validFrom is before validTo, and
     * either one may be null.
     */
    private java.util.Date validFrom;

    /**
     * End of the validity window. Setting it does not compare it with validFrom, so an end earlier
     * than the start is stored without complaint.
     */
    private java.util.Date validTo;

    /**
     * Count held as a boxed Integer, so it can be null. Reading it into an int, for example int n
     * = getOutstandingChanges(), throws NullPointerException when it was never set.
     */
    private java.lang.Integer outstandingChanges;

    /**
     * Linked item-type object, held by reference. It is separate from the itemType string and is
     * not loaded or checked by this class.
     */
    private DeliverItemTypeDO deliverItemTypeDO;

    /**
     * Linked format object, held by reference and independent of the format string field.
     */
    private FormatDO formatDO;

    /**
     * Returns the cost mode flag exactly as stored, possibly null.
     */
    public String getCostAbsOrPrc() {
        return this.costAbsOrPrc;
    }

    /**
     * Stores the flag as given. It does not recompute or check cost.
     */
    public void setCostAbsOrPrc(String costAbsOrPrc) {
        this.costAbsOrPrc = costAbsOrPrc;
    }

    /**
     * Returns cost as text. Callers that need a number have to parse it and deal with null or
     * malformed input.
     */
    public String getCost() {
        return this.cost;
    }

    /**
     * Assigns cost without trimming or parsing, so a blank string stays blank.
     */
    public void setCost(String cost) {
        this.cost = cost;
    }

    /**
     * Returns the stored cost level, null until set.
     */
    public String getCostLevel() {
        return this.costLevel;
    }

    /**
     * Assigns the cost level as given, with no check against the other cost fields.
     */
    public void setCostLevel(String costLevel) {
        this.costLevel = costLevel;
    }

    /**
     * Returns the same item-type object that was last passed to the setter, not a copy.
     */
    public DeliverItemTypeDO getDeliverItemTypeDO() {
        return this.deliverItemTypeDO;
    }

    /**
     * Keeps the caller's object reference. It leaves itemType unchanged, so set that field too if
     * both must agree.
     */
    public void setDeliverItemTypeDO(DeliverItemTypeDO deliverItemTypeDO) {
        this.deliverItemTypeDO = deliverItemTypeDO;
    }

    /**
     * Returns the stored format object reference, or null if none was set.
     */
    public FormatDO getFormatDO() {
        return this.formatDO;
    }

    /**
     * Keeps the given format object. It does not update the format string field.
     */
    public void setFormatDO(FormatDO formatDO) {
        this.formatDO = formatDO;
    }

    /**
     * Returns the boxed count, which may be null. Check for null before unboxing it.
     */
    public java.lang.Integer getOutstandingChanges() {
        return this.outstandingChanges;
    }

    /**
     * Stores the Integer as given. Null is accepted and clears the count.
     */
    public void setOutstandingChanges(java.lang.Integer outstandingChanges) {
        this.outstandingChanges = outstandingChanges;
    }

    /**
     * Returns the item identifier, null on a new instance.
     */
    public String getItemId() {
        return this.itemId;
    }

    /**
     * Assigns the identifier with no uniqueness or format check. Calling it again simply replaces
     * the old value.
     */
    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    /**
     * Returns the item type code, which is not derived from deliverItemTypeDO.
     */
    public String getItemType() {
        return this.itemType;
    }

    /**
     * Sets only the type code field, not the linked type object.
     */
    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    /**
     * Returns the format code, independent of formatDO.
     */
    public String getFormat() {
        return this.format;
    }

    /**
     * Sets only the format code field.
     */
    public void setFormat(String format) {
        this.format = format;
    }

    public String getProductCode() {
        return this.productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getShortDesc() {
        return this.shortDesc;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public String getLongDesc() {
        return this.longDesc;
    }

    public void setLongDesc(String longDesc) {
        this.longDesc = longDesc;
    }

    /**
     * Returns the activation period text as stored, never converted to a number.
     */
    public String getActivationPeriod() {
        return this.activationPeriod;
    }

    /**
     * Stores the activation period unparsed, so invalid text is not rejected here.
     */
    public void setActivationPeriod(String activationPeriod) {
        this.activationPeriod = activationPeriod;
    }

    public String getManufacturer() {
        return this.manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getSpecification() {
        return this.specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getDisclaimer() {
        return this.disclaimer;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    /**
     * The client text accessors start here. Every getter returns its own field and every setter
     * assigns only its own field, so a slot's name and value are read and written separately.
     */
    public String getClientTextName1() {
        return this.clientTextName1;
    }

    /**
     * Stores the label for slot 1. It does not clear or check clientTextValue1.
     */
    public void setClientTextName1(String clientTextName1) {
        this.clientTextName1 = clientTextName1;
    }

    /**
     * Returns the slot 1 value, which can be non-null even when the slot's name is null.
     */
    public String getClientTextValue1() {
        return this.clientTextValue1;
    }

    /**
     * Stores the slot 1 value as given, with no length check.
     */
    public void setClientTextValue1(String clientTextValue1) {
        this.clientTextValue1 = clientTextValue1;
    }

    public String getClientTextName2() {
        return this.clientTextName2;
    }

    public void setClientTextName2(String clientTextName2) {
        this.clientTextName2 = clientTextName2;
    }

    public String getClientTextValue2() {
        return this.clientTextValue2;
    }

    public void setClientTextValue2(String clientTextValue2) {
        this.clientTextValue2 = clientTextValue2;
    }

    public String getClientTextName3() {
        return this.clientTextName3;
    }

    public void setClientTextName3(String clientTextName3) {
        this.clientTextName3 = clientTextName3;
    }

    public String getClientTextValue3() {
        return this.clientTextValue3;
    }

    public void setClientTextValue3(String clientTextValue3) {
        this.clientTextValue3 = clientTextValue3;
    }

    public String getClientTextName4() {
        return this.clientTextName4;
    }

    public void setClientTextName4(String clientTextName4) {
        this.clientTextName4 = clientTextName4;
    }

    public String getClientTextValue4() {
        return this.clientTextValue4;
    }

    public void setClientTextValue4(String clientTextValue4) {
        this.clientTextValue4 = clientTextValue4;
    }

    public String getClientTextName5() {
        return this.clientTextName5;
    }

    public void setClientTextName5(String clientTextName5) {
        this.clientTextName5 = clientTextName5;
    }

    public String getClientTextValue5() {
        return this.clientTextValue5;
    }

    public void setClientTextValue5(String clientTextValue5) {
        this.clientTextValue5 = clientTextValue5;
    }

    public String getClientTextName6() {
        return this.clientTextName6;
    }

    public void setClientTextName6(String clientTextName6) {
        this.clientTextName6 = clientTextName6;
    }

    public String getClientTextValue6() {
        return this.clientTextValue6;
    }

    public void setClientTextValue6(String clientTextValue6) {
        this.clientTextValue6 = clientTextValue6;
    }

    public String getClientTextName7() {
        return this.clientTextName7;
    }

    public void setClientTextName7(String clientTextName7) {
        this.clientTextName7 = clientTextName7;
    }

    public String getClientTextValue7() {
        return this.clientTextValue7;
    }

    public void setClientTextValue7(String clientTextValue7) {
        this.clientTextValue7 = clientTextValue7;
    }

    public String getClientTextName8() {
        return this.clientTextName8;
    }

    public void setClientTextName8(String clientTextName8) {
        this.clientTextName8 = clientTextName8;
    }

    public String getClientTextValue8() {
        return this.clientTextValue8;
    }

    public void setClientTextValue8(String clientTextValue8) {
        this.clientTextValue8 = clientTextValue8;
    }

    public String getClientTextName9() {
        return this.clientTextName9;
    }

    public void setClientTextName9(String clientTextName9) {
        this.clientTextName9 = clientTextName9;
    }

    public String getClientTextValue9() {
        return this.clientTextValue9;
    }

    public void setClientTextValue9(String clientTextValue9) {
        this.clientTextValue9 = clientTextValue9;
    }

    public String getClientTextName10() {
        return this.clientTextName10;
    }

    public void setClientTextName10(String clientTextName10) {
        this.clientTextName10 = clientTextName10;
    }

    public String getClientTextValue10() {
        return this.clientTextValue10;
    }

    public void setClientTextValue10(String clientTextValue10) {
        this.clientTextValue10 = clientTextValue10;
    }

    public String getClientTextName11() {
        return this.clientTextName11;
    }

    public void setClientTextName11(String clientTextName11) {
        this.clientTextName11 = clientTextName11;
    }

    public String getClientTextValue11() {
        return this.clientTextValue11;
    }

    public void setClientTextValue11(String clientTextValue11) {
        this.clientTextValue11 = clientTextValue11;
    }

    public String getClientTextName12() {
        return this.clientTextName12;
    }

    public void setClientTextName12(String clientTextName12) {
        this.clientTextName12 = clientTextName12;
    }

    public String getClientTextValue12() {
        return this.clientTextValue12;
    }

    public void setClientTextValue12(String clientTextValue12) {
        this.clientTextValue12 = clientTextValue12;
    }

    public String getClientTextName13() {
        return this.clientTextName13;
    }

    public void setClientTextName13(String clientTextName13) {
        this.clientTextName13 = clientTextName13;
    }

    public String getClientTextValue13() {
        return this.clientTextValue13;
    }

    public void setClientTextValue13(String clientTextValue13) {
        this.clientTextValue13 = clientTextValue13;
    }

    public String getClientTextName14() {
        return this.clientTextName14;
    }

    public void setClientTextName14(String clientTextName14) {
        this.clientTextName14 = clientTextName14;
    }

    public String getClientTextValue14() {
        return this.clientTextValue14;
    }

    public void setClientTextValue14(String clientTextValue14) {
        this.clientTextValue14 = clientTextValue14;
    }

    public String getClientTextName15() {
        return this.clientTextName15;
    }

    public void setClientTextName15(String clientTextName15) {
        this.clientTextName15 = clientTextName15;
    }

    public String getClientTextValue15() {
        return this.clientTextValue15;
    }

    public void setClientTextValue15(String clientTextValue15) {
        this.clientTextValue15 = clientTextValue15;
    }

    public String getClientTextName16() {
        return this.clientTextName16;
    }

    public void setClientTextName16(String clientTextName16) {
        this.clientTextName16 = clientTextName16;
    }

    public String getClientTextValue16() {
        return this.clientTextValue16;
    }

    public void setClientTextValue16(String clientTextValue16) {
        this.clientTextValue16 = clientTextValue16;
    }

    public String getClientTextName17() {
        return this.clientTextName17;
    }

    public void setClientTextName17(String clientTextName17) {
        this.clientTextName17 = clientTextName17;
    }

    public String getClientTextValue17() {
        return this.clientTextValue17;
    }

    public void setClientTextValue17(String clientTextValue17) {
        this.clientTextValue17 = clientTextValue17;
    }

    public String getClientTextName18() {
        return this.clientTextName18;
    }

    public void setClientTextName18(String clientTextName18) {
        this.clientTextName18 = clientTextName18;
    }

    public String getClientTextValue18() {
        return this.clientTextValue18;
    }

    public void setClientTextValue18(String clientTextValue18) {
        this.clientTextValue18 = clientTextValue18;
    }

    public String getClientTextName19() {
        return this.clientTextName19;
    }

    public void setClientTextName19(String clientTextName19) {
        this.clientTextName19 = clientTextName19;
    }

    public String getClientTextValue19() {
        return this.clientTextValue19;
    }

    public void setClientTextValue19(String clientTextValue19) {
        this.clientTextValue19 = clientTextValue19;
    }

    public String getClientTextName20() {
        return this.clientTextName20;
    }

    public void setClientTextName20(String clientTextName20) {
        this.clientTextName20 = clientTextName20;
    }

    public String getClientTextValue20() {
        return this.clientTextValue20;
    }

    public void setClientTextValue20(String clientTextValue20) {
        this.clientTextValue20 = clientTextValue20;
    }

    public String getClientTextName21() {
        return this.clientTextName21;
    }

    public void setClientTextName21(String clientTextName21) {
        this.clientTextName21 = clientTextName21;
    }

    public String getClientTextValue21() {
        return this.clientTextValue21;
    }

    public void setClientTextValue21(String clientTextValue21) {
        this.clientTextValue21 = clientTextValue21;
    }

    public String getClientTextName22() {
        return this.clientTextName22;
    }

    public void setClientTextName22(String clientTextName22) {
        this.clientTextName22 = clientTextName22;
    }

    public String getClientTextValue22() {
        return this.clientTextValue22;
    }

    public void setClientTextValue22(String clientTextValue22) {
        this.clientTextValue22 = clientTextValue22;
    }

    public String getClientTextName23() {
        return this.clientTextName23;
    }

    public void setClientTextName23(String clientTextName23) {
        this.clientTextName23 = clientTextName23;
    }

    public String getClientTextValue23() {
        return this.clientTextValue23;
    }

    public void setClientTextValue23(String clientTextValue23) {
        this.clientTextValue23 = clientTextValue23;
    }

    public String getClientTextName24() {
        return this.clientTextName24;
    }

    public void setClientTextName24(String clientTextName24) {
        this.clientTextName24 = clientTextName24;
    }

    public String getClientTextValue24() {
        return this.clientTextValue24;
    }

    public void setClientTextValue24(String clientTextValue24) {
        this.clientTextValue24 = clientTextValue24;
    }

    public String getClientTextName25() {
        return this.clientTextName25;
    }

    public void setClientTextName25(String clientTextName25) {
        this.clientTextName25 = clientTextName25;
    }

    public String getClientTextValue25() {
        return this.clientTextValue25;
    }

    public void setClientTextValue25(String clientTextValue25) {
        this.clientTextValue25 = clientTextValue25;
    }

    public String getClientTextName26() {
        return this.clientTextName26;
    }

    public void setClientTextName26(String clientTextName26) {
        this.clientTextName26 = clientTextName26;
    }

    public String getClientTextValue26() {
        return this.clientTextValue26;
    }

    public void setClientTextValue26(String clientTextValue26) {
        this.clientTextValue26 = clientTextValue26;
    }

    public String getClientTextName27() {
        return this.clientTextName27;
    }

    public void setClientTextName27(String clientTextName27) {
        this.clientTextName27 = clientTextName27;
    }

    public String getClientTextValue27() {
        return this.clientTextValue27;
    }

    public void setClientTextValue27(String clientTextValue27) {
        this.clientTextValue27 = clientTextValue27;
    }

    /**
     * From slot 28 onward each value accessor pair comes before its name accessor pair. This
     * affects only reading order, because every method still touches just its own field.
     */
    public String getClientTextValue28() {
        return this.clientTextValue28;
    }

    /**
     * Sets only the slot 28 value. clientTextName28 keeps whatever it held before.
     */
    public void setClientTextValue28(String clientTextValue28) {
        this.clientTextValue28 = clientTextValue28;
    }

    /**
     * Returns the slot 28 label, matched to clientTextValue28 by suffix alone.
     */
    public String getClientTextName28() {
        return this.clientTextName28;
    }

    public void setClientTextName28(String clientTextName28) {
        this.clientTextName28 = clientTextName28;
    }

    public String getClientTextValue29() {
        return this.clientTextValue29;
    }

    public void setClientTextValue29(String clientTextValue29) {
        this.clientTextValue29 = clientTextValue29;
    }

    public String getClientTextName29() {
        return this.clientTextName29;
    }

    public void setClientTextName29(String clientTextName29) {
        this.clientTextName29 = clientTextName29;
    }

    public String getClientTextValue30() {
        return this.clientTextValue30;
    }

    public void setClientTextValue30(String clientTextValue30) {
        this.clientTextValue30 = clientTextValue30;
    }

    public String getClientTextName30() {
        return this.clientTextName30;
    }

    public void setClientTextName30(String clientTextName30) {
        this.clientTextName30 = clientTextName30;
    }

    public String getClientTextValue31() {
        return this.clientTextValue31;
    }

    public void setClientTextValue31(String clientTextValue31) {
        this.clientTextValue31 = clientTextValue31;
    }

    public String getClientTextName31() {
        return this.clientTextName31;
    }

    public void setClientTextName31(String clientTextName31) {
        this.clientTextName31 = clientTextName31;
    }

    public String getClientTextValue32() {
        return this.clientTextValue32;
    }

    public void setClientTextValue32(String clientTextValue32) {
        this.clientTextValue32 = clientTextValue32;
    }

    public String getClientTextName32() {
        return this.clientTextName32;
    }

    public void setClientTextName32(String clientTextName32) {
        this.clientTextName32 = clientTextName32;
    }

    public String getClientTextValue33() {
        return this.clientTextValue33;
    }

    public void setClientTextValue33(String clientTextValue33) {
        this.clientTextValue33 = clientTextValue33;
    }

    public String getClientTextName33() {
        return this.clientTextName33;
    }

    public void setClientTextName33(String clientTextName33) {
        this.clientTextName33 = clientTextName33;
    }

    public String getClientTextValue34() {
        return this.clientTextValue34;
    }

    public void setClientTextValue34(String clientTextValue34) {
        this.clientTextValue34 = clientTextValue34;
    }

    public String getClientTextName34() {
        return this.clientTextName34;
    }

    public void setClientTextName34(String clientTextName34) {
        this.clientTextName34 = clientTextName34;
    }

    public String getClientTextValue35() {
        return this.clientTextValue35;
    }

    public void setClientTextValue35(String clientTextValue35) {
        this.clientTextValue35 = clientTextValue35;
    }

    public String getClientTextName35() {
        return this.clientTextName35;
    }

    public void setClientTextName35(String clientTextName35) {
        this.clientTextName35 = clientTextName35;
    }

    public String getClientTextValue36() {
        return this.clientTextValue36;
    }

    public void setClientTextValue36(String clientTextValue36) {
        this.clientTextValue36 = clientTextValue36;
    }

    public String getClientTextName36() {
        return this.clientTextName36;
    }

    public void setClientTextName36(String clientTextName36) {
        this.clientTextName36 = clientTextName36;
    }

    public String getClientTextValue37() {
        return this.clientTextValue37;
    }

    public void setClientTextValue37(String clientTextValue37) {
        this.clientTextValue37 = clientTextValue37;
    }

    public String getClientTextName37() {
        return this.clientTextName37;
    }

    public void setClientTextName37(String clientTextName37) {
        this.clientTextName37 = clientTextName37;
    }

    public String getClientTextValue38() {
        return this.clientTextValue38;
    }

    public void setClientTextValue38(String clientTextValue38) {
        this.clientTextValue38 = clientTextValue38;
    }

    public String getClientTextName38() {
        return this.clientTextName38;
    }

    public void setClientTextName38(String clientTextName38) {
        this.clientTextName38 = clientTextName38;
    }

    public String getClientTextValue39() {
        return this.clientTextValue39;
    }

    public void setClientTextValue39(String clientTextValue39) {
        this.clientTextValue39 = clientTextValue39;
    }

    public String getClientTextName39() {
        return this.clientTextName39;
    }

    public void setClientTextName39(String clientTextName39) {
        this.clientTextName39 = clientTextName39;
    }

    /**
     * Last value accessor in the text slots. It returns clientTextValue40 as stored.
     */
    public String getClientTextValue40() {
        return this.clientTextValue40;
    }

    public void setClientTextValue40(String clientTextValue40) {
        this.clientTextValue40 = clientTextValue40;
    }

    /**
     * Returns the label of slot 40, the highest client text slot.
     */
    public String getClientTextName40() {
        return this.clientTextName40;
    }

    /**
     * Sets the slot 40 label. No accessor exists beyond this slot.
     */
    public void setClientTextName40(String clientTextName40) {
        this.clientTextName40 = clientTextName40;
    }

    /**
     * The date slot accessors start here. They cover the name and Date value of each slot, while
     * the matching String-form accessors are grouped at the end of the class.
     */
    public String getClientDateName1() {
        return this.clientDateName1;
    }

    public void setClientDateName1(String clientDateName1) {
        this.clientDateName1 = clientDateName1;
    }

    /**
     * Returns the stored Date instance itself. Mutating the returned object changes this bean's
     * slot 1 value with no setter call.
     */
    public java.util.Date getClientDateValue1() {
        return this.clientDateValue1;
    }

    /**
     * Keeps the caller's Date instance, so later changes the caller makes to that object show up
     * here. It does not update clientDateString1.
     */
    public void setClientDateValue1(java.util.Date clientDateValue1) {
        this.clientDateValue1 = clientDateValue1;
    }

    public String getClientDateName2() {
        return this.clientDateName2;
    }

    public void setClientDateName2(String clientDateName2) {
        this.clientDateName2 = clientDateName2;
    }

    /**
     * Returns the shared Date reference for slot 2, null until set.
     */
    public java.util.Date getClientDateValue2() {
        return this.clientDateValue2;
    }

    /**
     * Stores the Date reference for slot 2. The String form of slot 2 keeps its old value.
     */
    public void setClientDateValue2(java.util.Date clientDateValue2) {
        this.clientDateValue2 = clientDateValue2;
    }

    public String getClientDateName3() {
        return this.clientDateName3;
    }

    public void setClientDateName3(String clientDateName3) {
        this.clientDateName3 = clientDateName3;
    }

    public java.util.Date getClientDateValue3() {
        return this.clientDateValue3;
    }

    public void setClientDateValue3(java.util.Date clientDateValue3) {
        this.clientDateValue3 = clientDateValue3;
    }

    public String getClientDateName4() {
        return this.clientDateName4;
    }

    public void setClientDateName4(String clientDateName4) {
        this.clientDateName4 = clientDateName4;
    }

    public java.util.Date getClientDateValue4() {
        return this.clientDateValue4;
    }

    public void setClientDateValue4(java.util.Date clientDateValue4) {
        this.clientDateValue4 = clientDateValue4;
    }

    public String getClientDateName5() {
        return this.clientDateName5;
    }

    public void setClientDateName5(String clientDateName5) {
        this.clientDateName5 = clientDateName5;
    }

    public java.util.Date getClientDateValue5() {
        return this.clientDateValue5;
    }

    public void setClientDateValue5(java.util.Date clientDateValue5) {
        this.clientDateValue5 = clientDateValue5;
    }

    public String getClientDateName6() {
        return this.clientDateName6;
    }

    public void setClientDateName6(String clientDateName6) {
        this.clientDateName6 = clientDateName6;
    }

    public java.util.Date getClientDateValue6() {
        return this.clientDateValue6;
    }

    public void setClientDateValue6(java.util.Date clientDateValue6) {
        this.clientDateValue6 = clientDateValue6;
    }

    public String getClientDateName7() {
        return this.clientDateName7;
    }

    public void setClientDateName7(String clientDateName7) {
        this.clientDateName7 = clientDateName7;
    }

    public java.util.Date getClientDateValue7() {
        return this.clientDateValue7;
    }

    public void setClientDateValue7(java.util.Date clientDateValue7) {
        this.clientDateValue7 = clientDateValue7;
    }

    public String getClientDateName8() {
        return this.clientDateName8;
    }

    public void setClientDateName8(String clientDateName8) {
        this.clientDateName8 = clientDateName8;
    }

    public java.util.Date getClientDateValue8() {
        return this.clientDateValue8;
    }

    public void setClientDateValue8(java.util.Date clientDateValue8) {
        this.clientDateValue8 = clientDateValue8;
    }

    public String getClientDateName9() {
        return this.clientDateName9;
    }

    public void setClientDateName9(String clientDateName9) {
        this.clientDateName9 = clientDateName9;
    }

    public java.util.Date getClientDateValue9() {
        return this.clientDateValue9;
    }

    public void setClientDateValue9(java.util.Date clientDateValue9) {
        this.clientDateValue9 = clientDateValue9;
    }

    public String getClientDateName10() {
        return this.clientDateName10;
    }

    public void setClientDateName10(String clientDateName10) {
        this.clientDateName10 = clientDateName10;
    }

    /**
     * Returns the Date for slot 10, the highest date slot, by reference.
     */
    public java.util.Date getClientDateValue10() {
        return this.clientDateValue10;
    }

    /**
     * Stores the slot 10 Date reference without touching clientDateString10.
     */
    public void setClientDateValue10(java.util.Date clientDateValue10) {
        this.clientDateValue10 = clientDateValue10;
    }

    /**
     * The amount slot accessors start here. Names and values are both Strings, and each accessor
     * reads or writes only its own field.
     */
    public String getClientAmountName1() {
        return this.clientAmountName1;
    }

    public void setClientAmountName1(String clientAmountName1) {
        this.clientAmountName1 = clientAmountName1;
    }

    /**
     * Returns the slot 1 amount as text. A caller that needs a number must parse it and handle
     * null, blank or malformed input.
     */
    public String getClientAmountValue1() {
        return this.clientAmountValue1;
    }

    /**
     * Stores the slot 1 amount text unparsed, so no range or format check happens here.
     */
    public void setClientAmountValue1(String clientAmountValue1) {
        this.clientAmountValue1 = clientAmountValue1;
    }

    public String getClientAmountName2() {
        return this.clientAmountName2;
    }

    public void setClientAmountName2(String clientAmountName2) {
        this.clientAmountName2 = clientAmountName2;
    }

    public String getClientAmountValue2() {
        return this.clientAmountValue2;
    }

    public void setClientAmountValue2(String clientAmountValue2) {
        this.clientAmountValue2 = clientAmountValue2;
    }

    public String getClientAmountName3() {
        return this.clientAmountName3;
    }

    public void setClientAmountName3(String clientAmountName3) {
        this.clientAmountName3 = clientAmountName3;
    }

    public String getClientAmountValue3() {
        return this.clientAmountValue3;
    }

    public void setClientAmountValue3(String clientAmountValue3) {
        this.clientAmountValue3 = clientAmountValue3;
    }

    public String getClientAmountName4() {
        return this.clientAmountName4;
    }

    public void setClientAmountName4(String clientAmountName4) {
        this.clientAmountName4 = clientAmountName4;
    }

    public String getClientAmountValue4() {
        return this.clientAmountValue4;
    }

    public void setClientAmountValue4(String clientAmountValue4) {
        this.clientAmountValue4 = clientAmountValue4;
    }

    public String getClientAmountName5() {
        return this.clientAmountName5;
    }

    public void setClientAmountName5(String clientAmountName5) {
        this.clientAmountName5 = clientAmountName5;
    }

    public String getClientAmountValue5() {
        return this.clientAmountValue5;
    }

    public void setClientAmountValue5(String clientAmountValue5) {
        this.clientAmountValue5 = clientAmountValue5;
    }

    public String getClientAmountName6() {
        return this.clientAmountName6;
    }

    public void setClientAmountName6(String clientAmountName6) {
        this.clientAmountName6 = clientAmountName6;
    }

    public String getClientAmountValue6() {
        return this.clientAmountValue6;
    }

    public void setClientAmountValue6(String clientAmountValue6) {
        this.clientAmountValue6 = clientAmountValue6;
    }

    public String getClientAmountName7() {
        return this.clientAmountName7;
    }

    public void setClientAmountName7(String clientAmountName7) {
        this.clientAmountName7 = clientAmountName7;
    }

    public String getClientAmountValue7() {
        return this.clientAmountValue7;
    }

    public void setClientAmountValue7(String clientAmountValue7) {
        this.clientAmountValue7 = clientAmountValue7;
    }

    public String getClientAmountName8() {
        return this.clientAmountName8;
    }

    public void setClientAmountName8(String clientAmountName8) {
        this.clientAmountName8 = clientAmountName8;
    }

    public String getClientAmountValue8() {
        return this.clientAmountValue8;
    }

    public void setClientAmountValue8(String clientAmountValue8) {
        this.clientAmountValue8 = clientAmountValue8;
    }

    public String getClientAmountName9() {
        return this.clientAmountName9;
    }

    public void setClientAmountName9(String clientAmountName9) {
        this.clientAmountName9 = clientAmountName9;
    }

    public String getClientAmountValue9() {
        return this.clientAmountValue9;
    }

    public void setClientAmountValue9(String clientAmountValue9) {
        this.clientAmountValue9 = clientAmountValue9;
    }

    public String getClientAmountName10() {
        return this.clientAmountName10;
    }

    public void setClientAmountName10(String clientAmountName10) {
        this.clientAmountName10 = clientAmountName10;
    }

    /**
     * Returns the slot 10 amount, the last amount slot, as text.
     */
    public String getClientAmountValue10() {
        return this.clientAmountValue10;
    }

    /**
     * Stores the slot 10 amount text as given.
     */
    public void setClientAmountValue10(String clientAmountValue10) {
        this.clientAmountValue10 = clientAmountValue10;
    }

    /**
     * Returns the active marker as a String, possibly null.
     */
    public String getActive() {
        return this.active;
    }

    /**
     * Stores the active marker unchanged. Values such as "Y" and "true" are not normalised.
     */
    public void setActive(String active) {
        this.active = active;
    }

    /**
     * Returns the stored action code.
     */
    public String getAction() {
        return this.action;
    }

    /**
     * Sets the action code with no check against authStatus or any other field.
     */
    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Returns who authorised the record, independent of authStatus.
     */
    public String getAuthBy() {
        return this.authBy;
    }

    /**
     * Sets the authoriser only. The status and timestamps stay as they were.
     */
    public void setAuthBy(String authBy) {
        this.authBy = authBy;
    }

    /**
     * Returns the authorisation status string.
     */
    public String getAuthStatus() {
        return this.authStatus;
    }

    /**
     * Sets the status. No transition rules are enforced in this class.
     */
    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    /**
     * Returns the deletion Date instance itself, null until set.
     */
    public java.util.Date getDeleteTime() {
        return this.deleteTime;
    }

    /**
     * Keeps the caller's Date reference as the deletion time.
     */
    public void setDeleteTime(java.util.Date deleteTime) {
        this.deleteTime = deleteTime;
    }

    /**
     * Returns the recorded entry user.
     */
    public String getInputBy() {
        return this.inputBy;
    }

    /**
     * Sets the entry user. inputTime is not stamped automatically.
     */
    public void setInputBy(String inputBy) {
        this.inputBy = inputBy;
    }

    /**
     * Returns the entry Date instance by reference.
     */
    public java.util.Date getInputTime() {
        return this.inputTime;
    }

    /**
     * Stores the entry time reference as given.
     */
    public void setInputTime(java.util.Date inputTime) {
        this.inputTime = inputTime;
    }

    /**
     * Returns the validity start by reference, possibly null.
     */
    public java.util.Date getValidFrom() {
        return this.validFrom;
    }

    /**
     * Stores the validity start with no comparison to validTo.
     */
    public void setValidFrom(java.util.Date validFrom) {
        this.validFrom = validFrom;
    }

    /**
     * Returns the validity end Date instance, possibly null.
     */
    public java.util.Date getValidTo() {
        return this.validTo;
    }

    /**
     * Stores the validity end. An end earlier than validFrom is accepted as given.
     */
    public void setValidTo(java.util.Date validTo) {
        this.validTo = validTo;
    }

    /**
     * Returns the manufacturer client code, independent of manufacturer.
     */
    public String getManufacturerClientCode() {
        return this.manufacturerClientCode;
    }

    /**
     * Sets the manufacturer client code only.
     */
    public void setManufacturerClientCode(String manufacturerClientCode) {
        this.manufacturerClientCode = manufacturerClientCode;
    }

    /**
     * The String-form accessors for the ten date slots are grouped here. Each reads or writes only
     * its text field and never the matching Date.
     */
    public String getClientDateString1() {
        return this.clientDateString1;
    }

    /**
     * Stores the text for date slot 1. clientDateValue1 is neither parsed from nor compared with
     * it, so the two can disagree.
     */
    public void setClientDateString1(String clientDateString1) {
        this.clientDateString1 = clientDateString1;
    }

    /**
     * Returns the slot 2 date text, which is independent of clientDateValue2.
     */
    public String getClientDateString2() {
        return this.clientDateString2;
    }

    /**
     * Sets the slot 2 date text only.
     */
    public void setClientDateString2(String clientDateString2) {
        this.clientDateString2 = clientDateString2;
    }

    public String getClientDateString3() {
        return this.clientDateString3;
    }

    public void setClientDateString3(String clientDateString3) {
        this.clientDateString3 = clientDateString3;
    }

    public String getClientDateString4() {
        return this.clientDateString4;
    }

    public void setClientDateString4(String clientDateString4) {
        this.clientDateString4 = clientDateString4;
    }

    public String getClientDateString5() {
        return this.clientDateString5;
    }

    public void setClientDateString5(String clientDateString5) {
        this.clientDateString5 = clientDateString5;
    }

    public String getClientDateString6() {
        return this.clientDateString6;
    }

    public void setClientDateString6(String clientDateString6) {
        this.clientDateString6 = clientDateString6;
    }

    public String getClientDateString7() {
        return this.clientDateString7;
    }

    public void setClientDateString7(String clientDateString7) {
        this.clientDateString7 = clientDateString7;
    }

    public String getClientDateString8() {
        return this.clientDateString8;
    }

    public void setClientDateString8(String clientDateString8) {
        this.clientDateString8 = clientDateString8;
    }

    public String getClientDateString9() {
        return this.clientDateString9;
    }

    public void setClientDateString9(String clientDateString9) {
        this.clientDateString9 = clientDateString9;
    }

    /**
     * Returns the text for date slot 10, the last slot.
     */
    public String getClientDateString10() {
        return this.clientDateString10;
    }

    /**
     * Sets the slot 10 date text. clientDateValue10 keeps its current value.
     */
    public void setClientDateString10(String clientDateString10) {
        this.clientDateString10 = clientDateString10;
    }
}
