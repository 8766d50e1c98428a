/*
 * Holds one flat record of an item plus its audit fields as plain JavaBean properties, which other
 * code fills through setters and reads through getters. Each private field has exactly one get and
 * set pair, and no method reads or changes any field but its own, so the calls can come in any
 * order and none depends on another having run first. Besides the fixed item fields, it carries
 * forty numbered text name/value slots, ten date slots and ten amount slots, paired only by a
 * shared number suffix. Nothing is validated, trimmed or converted: strings and dates go in and
 * come back out as the same references the caller passed.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.deliveritem.view;

/**
 * A new instance has every field null, because no field has an initialiser and the constructor
 * assigns nothing, so any reader must handle null for each property that nobody set. The class
 * overrides neither equals nor hashCode. Two beans holding identical values are therefore unequal
 * under equals and count as different keys in a HashMap or HashSet.
 */
public class DeliverItemAuditBean {
	
	/**
	 * Stored as a String and never parsed, so an identifier such as "007" keeps its leading zeros.
	 * An empty string and null stay two distinct values, and nothing here turns one into the
	 * other.
	 */
	private String itemId;
	
	/**
	 * Free text with no fixed set of allowed values checked in this class. Any string, including
	 * one that other code would not recognise, is stored and returned unchanged.
	 */
	private String itemType;
	
	private String format;
	
	/**
	 * Any length and any characters are accepted. A limit imposed wherever the value is later
	 * written or shown has to be met by the caller before it calls the setter.
	 */
	private String productCode;
	
	/**
	 * Independent of longDesc: setting one never fills, truncates or copies into the other, so a
	 * reader that wants a fallback from one to the other must code it.
	 */
	private String shortDesc;
	
	private String longDesc;
	
	/**
	 * Held as a String, not as a number or a date range. A value such as "12" is kept as two
	 * characters, so any arithmetic on it needs the caller to parse it first and to handle text
	 * that does not parse.
	 */
	private String activationPeriod;
	
	private String manufacturer;
	
	private String specification;
	
	private String disclaimer;
	
	/**
	 * Start of forty numbered text slots. The only link between clientTextNameN and
	 * clientTextValueN is the shared suffix N. Nothing stops a value being set while its name
	 * stays null, or the reverse, so a reader should check both halves of a slot before using it.
	 */
	private String clientTextName1;
	
	/**
	 * Setting the value of slot 1 leaves clientTextName1 untouched, and clearing the name does not
	 * clear the value. The two are separate fields that only a caller keeps in step.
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
	
	/**
	 * Slots run contiguously from 1 to 40 with no gaps. A caller can therefore build each accessor
	 * name from a counter, for example "getClientTextValue" + n, and rely on it existing for any n
	 * from 1 through 40.
	 */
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
	 * From slot 28 through 40, the value field is declared before its name field, the reverse of
	 * slots 1 to 27. Declaration order has no effect on pairing, which still goes by the number
	 * suffix. The accessors below follow the same value-first order for these slots.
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
	 * This is the last text slot. No field exists for a forty-first pair, so a loop over numbered
	 * slots must stop at 40, and adding a slot means adding both fields and all four accessors.
	 */
	private String clientTextName40;
	
	/**
	 * Ten date slots, each pairing a String name with a java.util.Date value. A Date is mutable
	 * and is kept by reference, so the object the caller passed in stays shared with this bean
	 * after the setter returns.
	 */
	private String clientDateName1;
	
	/**
	 * Can be null while clientDateName1 is set, and the reverse. A slot with a name but no date is
	 * an ordinary state for this class, not an error it detects.
	 */
	private java.util.Date clientDateValue1;
	
	private String clientDateName2;
	
	private java.util.Date clientDateValue2;
	
	private String clientDateName3;
	
	private java.util.Date clientDateValue3;
	
	private String clientDateName4;
	
	private java.util.Date clientDateValue4;
	
	private String clientDateName5;
	
	private java.util.Date clientDateValue5;
	
	private String clientDateName6;
	
	private java.util.Date clientDateValue6;
	
	private String clientDateName7;
	
	private java.util.Date clientDateValue7;
	
	private String clientDateName8;
	
	private java.util.Date clientDateValue8;
	
	private String clientDateName9;
	
	private java.util.Date clientDateValue9;
	
	private String clientDateName10;
	
	private java.util.Date clientDateValue10;
	
	/**
	 * Ten amount slots whose values are Strings, not numbers. Comparing them as text goes
	 * character by character: "9".compareTo("10") is positive because '9' sorts after '1'. Numeric
	 * order therefore needs parsing first, for example with new java.math.BigDecimal(value), which
	 * also keeps "10.50" and "10.5" at different scales.
	 */
	private String clientAmountName1;
	
	/**
	 * Formatting that the setter received, such as grouping commas, a leading sign or surrounding
	 * spaces, comes back unchanged from the getter. BigDecimal would reject such text, so a caller
	 * that parses the value must clean it first.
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
	 * Kept as a String, not a boolean. Bean tools read it through getActive, because the isActive
	 * form of the naming convention applies only to boolean properties. Any text is accepted, with
	 * no fixed set of allowed values.
	 */
	private String active;
	
	private String action;
	
	/**
	 * authBy, authStatus and action are separate fields with no rule binding them. Setting
	 * authStatus does not fill authBy or change action, so any combination, including all null,
	 * can be stored.
	 */
	private String authBy;
	
	private String authStatus;
	
	/**
	 * Nothing in this class relates deleteTime to active. Setting a delete time leaves active
	 * unchanged, and a bean may hold a deleteTime together with any active value.
	 */
	private java.util.Date deleteTime;
	
	private String inputBy;
	
	/**
	 * Not filled automatically. It stays null until setInputTime is called, because the
	 * constructor does not stamp the current time.
	 */
	private java.util.Date inputTime;
	
	/**
	 * validFrom and validTo are independent, and nothing checks that validFrom comes first. A
	 * caller testing whether a moment t falls in range must do it itself: !t.before(validFrom) &&
	 * !t.after(validTo) includes both ends. It must also decide what a null bound means, since
	 * calling before(null) throws NullPointerException.
	 */
	private java.util.Date validFrom;
	
	private java.util.Date validTo;  
	
	/**
	 * This explicit public no-argument constructor lets bean tools and reflection, such as
	 * getDeclaredConstructor().newInstance(), create an instance. Because it is written out, it
	 * stays available even if another constructor is added later, which would otherwise remove the
	 * implicit one.
	 */
	public DeliverItemAuditBean() {
	}
		          	 	 	
	/**
	 * Each getter returns the field itself, with no copy and no default substituted for null.
	 * Under the JavaBeans naming rule, getItemId exposes a property called itemId, so renaming a
	 * getter changes the property name that reflective readers look up.
	 */
	public String getItemId() {
		return itemId;
	}
	 
	/**
	 * Each setter overwrites without condition. Calling setItemId("A") then setItemId("B") leaves
	 * "B", and setItemId(null) clears an earlier value rather than being ignored.
	 */
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}
	          	 	 	
	/**
	 * Returns whatever the most recent setItemType stored, or null on a fresh bean. No lookup or
	 * normalisation is applied on the way out.
	 */
	public String getItemType() {
		return itemType;
	}
	 
	public void setItemType(String itemType) {
		this.itemType = itemType;
	}
	          	 	 	
	public String getFormat() {
		return format;
	}
	 
	public void setFormat(String format) {
		this.format = format;
	}
	          	 	 	
	public String getProductCode() {
		return productCode;
	}
	 
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	          	 	 	
	/**
	 * Returns shortDesc only. It never falls back to longDesc when shortDesc is null.
	 */
	public String getShortDesc() {
		return shortDesc;
	}
	 
	public void setShortDesc(String shortDesc) {
		this.shortDesc = shortDesc;
	}
	          	 	 	
	/**
	 * Returns longDesc only. An empty string set earlier comes back as an empty string, not as
	 * null.
	 */
	public String getLongDesc() {
		return longDesc;
	}
	 
	public void setLongDesc(String longDesc) {
		this.longDesc = longDesc;
	}
	          	 	 	
	public String getActivationPeriod() {
		return activationPeriod;
	}
	 
	public void setActivationPeriod(String activationPeriod) {
		this.activationPeriod = activationPeriod;
	}
	          	 	 	
	public String getManufacturer() {
		return manufacturer;
	}
	 
	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}
	          	 	 	
	public String getSpecification() {
		return specification;
	}
	 
	public void setSpecification(String specification) {
		this.specification = specification;
	}
	          	 	 	
	public String getDisclaimer() {
		return disclaimer;
	}
	 
	public void setDisclaimer(String disclaimer) {
		this.disclaimer = disclaimer;
	}
	          	 	 	
	/**
	 * The digit is part of the property name: this getter exposes clientTextName1, and a lookup
	 * for clientTextName with no suffix finds nothing.
	 */
	public String getClientTextName1() {
		return clientTextName1;
	}
	 
	/**
	 * Stores the name for slot 1 without touching clientTextValue1. Renaming a slot keeps its
	 * previous value in place.
	 */
	public void setClientTextName1(String clientTextName1) {
		this.clientTextName1 = clientTextName1;
	}
	          	 	 	
	/**
	 * Returns the slot 1 value as stored. It is null if only the name was set, so a reader that
	 * shows name and value together must check each one separately.
	 */
	public String getClientTextValue1() {
		return clientTextValue1;
	}
	 
	public void setClientTextValue1(String clientTextValue1) {
		this.clientTextValue1 = clientTextValue1;
	}
	          	 	 	
	public String getClientTextName2() {
		return clientTextName2;
	}
	 
	public void setClientTextName2(String clientTextName2) {
		this.clientTextName2 = clientTextName2;
	}
	          	 	 	
	public String getClientTextValue2() {
		return clientTextValue2;
	}
	 
	public void setClientTextValue2(String clientTextValue2) {
		this.clientTextValue2 = clientTextValue2;
	}
	          	 	 	
	public String getClientTextName3() {
		return clientTextName3;
	}
	 
	public void setClientTextName3(String clientTextName3) {
		this.clientTextName3 = clientTextName3;
	}
	          	 	 	
	public String getClientTextValue3() {
		return clientTextValue3;
	}
	 
	public void setClientTextValue3(String clientTextValue3) {
		this.clientTextValue3 = clientTextValue3;
	}
	          	 	 	
	public String getClientTextName4() {
		return clientTextName4;
	}
	 
	public void setClientTextName4(String clientTextName4) {
		this.clientTextName4 = clientTextName4;
	}
	          	 	 	
	public String getClientTextValue4() {
		return clientTextValue4;
	}
	 
	public void setClientTextValue4(String clientTextValue4) {
		this.clientTextValue4 = clientTextValue4;
	}
	          	 	 	
	public String getClientTextName5() {
		return clientTextName5;
	}
	 
	public void setClientTextName5(String clientTextName5) {
		this.clientTextName5 = clientTextName5;
	}
	          	 	 	
	public String getClientTextValue5() {
		return clientTextValue5;
	}
	 
	public void setClientTextValue5(String clientTextValue5) {
		this.clientTextValue5 = clientTextValue5;
	}
	          	 	 	
	public String getClientTextName6() {
		return clientTextName6;
	}
	 
	public void setClientTextName6(String clientTextName6) {
		this.clientTextName6 = clientTextName6;
	}
	          	 	 	
	public String getClientTextValue6() {
		return clientTextValue6;
	}
	 
	public void setClientTextValue6(String clientTextValue6) {
		this.clientTextValue6 = clientTextValue6;
	}
	          	 	 	
	public String getClientTextName7() {
		return clientTextName7;
	}
	 
	public void setClientTextName7(String clientTextName7) {
		this.clientTextName7 = clientTextName7;
	}
	          	 	 	
	public String getClientTextValue7() {
		return clientTextValue7;
	}
	 
	public void setClientTextValue7(String clientTextValue7) {
		this.clientTextValue7 = clientTextValue7;
	}
	          	 	 	
	public String getClientTextName8() {
		return clientTextName8;
	}
	 
	public void setClientTextName8(String clientTextName8) {
		this.clientTextName8 = clientTextName8;
	}
	          	 	 	
	public String getClientTextValue8() {
		return clientTextValue8;
	}
	 
	public void setClientTextValue8(String clientTextValue8) {
		this.clientTextValue8 = clientTextValue8;
	}
	          	 	 	
	public String getClientTextName9() {
		return clientTextName9;
	}
	 
	public void setClientTextName9(String clientTextName9) {
		this.clientTextName9 = clientTextName9;
	}
	          	 	 	
	public String getClientTextValue9() {
		return clientTextValue9;
	}
	 
	public void setClientTextValue9(String clientTextValue9) {
		this.clientTextValue9 = clientTextValue9;
	}
	          	 	 	
	public String getClientTextName10() {
		return clientTextName10;
	}
	 
	public void setClientTextName10(String clientTextName10) {
		this.clientTextName10 = clientTextName10;
	}
	          	 	 	
	/**
	 * Slot 10 behaves exactly like every other text slot. Two-digit suffixes are part of the name
	 * too, so the property is clientTextValue10, not clientTextValue1 followed by 0.
	 */
	public String getClientTextValue10() {
		return clientTextValue10;
	}
	 
	public void setClientTextValue10(String clientTextValue10) {
		this.clientTextValue10 = clientTextValue10;
	}
	          	 	 	
	public String getClientTextName11() {
		return clientTextName11;
	}
	 
	public void setClientTextName11(String clientTextName11) {
		this.clientTextName11 = clientTextName11;
	}
	          	 	 	
	public String getClientTextValue11() {
		return clientTextValue11;
	}
	 
	public void setClientTextValue11(String clientTextValue11) {
		this.clientTextValue11 = clientTextValue11;
	}
	          	 	 	
	public String getClientTextName12() {
		return clientTextName12;
	}
	 
	public void setClientTextName12(String clientTextName12) {
		this.clientTextName12 = clientTextName12;
	}
	          	 	 	
	public String getClientTextValue12() {
		return clientTextValue12;
	}
	 
	public void setClientTextValue12(String clientTextValue12) {
		this.clientTextValue12 = clientTextValue12;
	}
	          	 	 	
	public String getClientTextName13() {
		return clientTextName13;
	}
	 
	public void setClientTextName13(String clientTextName13) {
		this.clientTextName13 = clientTextName13;
	}
	          	 	 	
	public String getClientTextValue13() {
		return clientTextValue13;
	}
	 
	public void setClientTextValue13(String clientTextValue13) {
		this.clientTextValue13 = clientTextValue13;
	}
	          	 	 	
	public String getClientTextName14() {
		return clientTextName14;
	}
	 
	public void setClientTextName14(String clientTextName14) {
		this.clientTextName14 = clientTextName14;
	}
	          	 	 	
	public String getClientTextValue14() {
		return clientTextValue14;
	}
	 
	public void setClientTextValue14(String clientTextValue14) {
		this.clientTextValue14 = clientTextValue14;
	}
	          	 	 	
	public String getClientTextName15() {
		return clientTextName15;
	}
	 
	public void setClientTextName15(String clientTextName15) {
		this.clientTextName15 = clientTextName15;
	}
	          	 	 	
	public String getClientTextValue15() {
		return clientTextValue15;
	}
	 
	public void setClientTextValue15(String clientTextValue15) {
		this.clientTextValue15 = clientTextValue15;
	}
	          	 	 	
	public String getClientTextName16() {
		return clientTextName16;
	}
	 
	public void setClientTextName16(String clientTextName16) {
		this.clientTextName16 = clientTextName16;
	}
	          	 	 	
	public String getClientTextValue16() {
		return clientTextValue16;
	}
	 
	public void setClientTextValue16(String clientTextValue16) {
		this.clientTextValue16 = clientTextValue16;
	}
	          	 	 	
	public String getClientTextName17() {
		return clientTextName17;
	}
	 
	public void setClientTextName17(String clientTextName17) {
		this.clientTextName17 = clientTextName17;
	}
	          	 	 	
	public String getClientTextValue17() {
		return clientTextValue17;
	}
	 
	public void setClientTextValue17(String clientTextValue17) {
		this.clientTextValue17 = clientTextValue17;
	}
	          	 	 	
	public String getClientTextName18() {
		return clientTextName18;
	}
	 
	public void setClientTextName18(String clientTextName18) {
		this.clientTextName18 = clientTextName18;
	}
	          	 	 	
	public String getClientTextValue18() {
		return clientTextValue18;
	}
	 
	public void setClientTextValue18(String clientTextValue18) {
		this.clientTextValue18 = clientTextValue18;
	}
	          	 	 	
	public String getClientTextName19() {
		return clientTextName19;
	}
	 
	public void setClientTextName19(String clientTextName19) {
		this.clientTextName19 = clientTextName19;
	}
	          	 	 	
	public String getClientTextValue19() {
		return clientTextValue19;
	}
	 
	public void setClientTextValue19(String clientTextValue19) {
		this.clientTextValue19 = clientTextValue19;
	}
	          	 	 	
	public String getClientTextName20() {
		return clientTextName20;
	}
	 
	public void setClientTextName20(String clientTextName20) {
		this.clientTextName20 = clientTextName20;
	}
	          	 	 	
	public String getClientTextValue20() {
		return clientTextValue20;
	}
	 
	public void setClientTextValue20(String clientTextValue20) {
		this.clientTextValue20 = clientTextValue20;
	}
	          	 	 	
	public String getClientTextName21() {
		return clientTextName21;
	}
	 
	public void setClientTextName21(String clientTextName21) {
		this.clientTextName21 = clientTextName21;
	}
	          	 	 	
	public String getClientTextValue21() {
		return clientTextValue21;
	}
	 
	public void setClientTextValue21(String clientTextValue21) {
		this.clientTextValue21 = clientTextValue21;
	}
	          	 	 	
	public String getClientTextName22() {
		return clientTextName22;
	}
	 
	public void setClientTextName22(String clientTextName22) {
		this.clientTextName22 = clientTextName22;
	}
	          	 	 	
	public String getClientTextValue22() {
		return clientTextValue22;
	}
	 
	public void setClientTextValue22(String clientTextValue22) {
		this.clientTextValue22 = clientTextValue22;
	}
	          	 	 	
	public String getClientTextName23() {
		return clientTextName23;
	}
	 
	public void setClientTextName23(String clientTextName23) {
		this.clientTextName23 = clientTextName23;
	}
	          	 	 	
	public String getClientTextValue23() {
		return clientTextValue23;
	}
	 
	public void setClientTextValue23(String clientTextValue23) {
		this.clientTextValue23 = clientTextValue23;
	}
	          	 	 	
	public String getClientTextName24() {
		return clientTextName24;
	}
	 
	public void setClientTextName24(String clientTextName24) {
		this.clientTextName24 = clientTextName24;
	}
	          	 	 	
	public String getClientTextValue24() {
		return clientTextValue24;
	}
	 
	public void setClientTextValue24(String clientTextValue24) {
		this.clientTextValue24 = clientTextValue24;
	}
	          	 	 	
	public String getClientTextName25() {
		return clientTextName25;
	}
	 
	public void setClientTextName25(String clientTextName25) {
		this.clientTextName25 = clientTextName25;
	}
	          	 	 	
	public String getClientTextValue25() {
		return clientTextValue25;
	}
	 
	public void setClientTextValue25(String clientTextValue25) {
		this.clientTextValue25 = clientTextValue25;
	}
	          	 	 	
	public String getClientTextName26() {
		return clientTextName26;
	}
	 
	public void setClientTextName26(String clientTextName26) {
		this.clientTextName26 = clientTextName26;
	}
	          	 	 	
	public String getClientTextValue26() {
		return clientTextValue26;
	}
	 
	public void setClientTextValue26(String clientTextValue26) {
		this.clientTextValue26 = clientTextValue26;
	}
	          	 	 	
	public String getClientTextName27() {
		return clientTextName27;
	}
	 
	public void setClientTextName27(String clientTextName27) {
		this.clientTextName27 = clientTextName27;
	}
	          	 	 	
	public String getClientTextValue27() {
		return clientTextValue27;
	}
	 
	public void setClientTextValue27(String clientTextValue27) {
		this.clientTextValue27 = clientTextValue27;
	}
	          	 	 	
	/**
	 * From slot 28 onward, the value accessors come before the name accessors, matching the field
	 * order. Source order of methods has no effect on how they are called or on which name goes
	 * with which value.
	 */
	public String getClientTextValue28() {
		return clientTextValue28;
	}
	 
	public void setClientTextValue28(String clientTextValue28) {
		this.clientTextValue28 = clientTextValue28;
	}
	          	 	 	
	/**
	 * Still pairs with getClientTextValue28 through the shared suffix 28, even though it appears
	 * after the value accessors here.
	 */
	public String getClientTextName28() {
		return clientTextName28;
	}
	 
	public void setClientTextName28(String clientTextName28) {
		this.clientTextName28 = clientTextName28;
	}
	          	 	 	
	public String getClientTextValue29() {
		return clientTextValue29;
	}
	 
	public void setClientTextValue29(String clientTextValue29) {
		this.clientTextValue29 = clientTextValue29;
	}
	          	 	 	
	public String getClientTextName29() {
		return clientTextName29;
	}
	 
	public void setClientTextName29(String clientTextName29) {
		this.clientTextName29 = clientTextName29;
	}
	          	 	 	
	public String getClientTextValue30() {
		return clientTextValue30;
	}
	 
	public void setClientTextValue30(String clientTextValue30) {
		this.clientTextValue30 = clientTextValue30;
	}
	          	 	 	
	public String getClientTextName30() {
		return clientTextName30;
	}
	 
	public void setClientTextName30(String clientTextName30) {
		this.clientTextName30 = clientTextName30;
	}
	          	 	 	
	public String getClientTextValue31() {
		return clientTextValue31;
	}
	 
	public void setClientTextValue31(String clientTextValue31) {
		this.clientTextValue31 = clientTextValue31;
	}
	          	 	 	
	public String getClientTextName31() {
		return clientTextName31;
	}
	 
	public void setClientTextName31(String clientTextName31) {
		this.clientTextName31 = clientTextName31;
	}
	          	 	 	
	public String getClientTextValue32() {
		return clientTextValue32;
	}
	 
	public void setClientTextValue32(String clientTextValue32) {
		this.clientTextValue32 = clientTextValue32;
	}
	          	 	 	
	public String getClientTextName32() {
		return clientTextName32;
	}
	 
	public void setClientTextName32(String clientTextName32) {
		this.clientTextName32 = clientTextName32;
	}
	          	 	 	
	public String getClientTextValue33() {
		return clientTextValue33;
	}
	 
	public void setClientTextValue33(String clientTextValue33) {
		this.clientTextValue33 = clientTextValue33;
	}
	          	 	 	
	public String getClientTextName33() {
		return clientTextName33;
	}
	 
	public void setClientTextName33(String clientTextName33) {
		this.clientTextName33 = clientTextName33;
	}
	          	 	 	
	public String getClientTextValue34() {
		return clientTextValue34;
	}
	 
	public void setClientTextValue34(String clientTextValue34) {
		this.clientTextValue34 = clientTextValue34;
	}
	          	 	 	
	public String getClientTextName34() {
		return clientTextName34;
	}
	 
	public void setClientTextName34(String clientTextName34) {
		this.clientTextName34 = clientTextName34;
	}
	          	 	 	
	public String getClientTextValue35() {
		return clientTextValue35;
	}
	 
	public void setClientTextValue35(String clientTextValue35) {
		this.clientTextValue35 = clientTextValue35;
	}
	          	 	 	
	public String getClientTextName35() {
		return clientTextName35;
	}
	 
	public void setClientTextName35(String clientTextName35) {
		this.clientTextName35 = clientTextName35;
	}
	          	 	 	
	public String getClientTextValue36() {
		return clientTextValue36;
	}
	 
	public void setClientTextValue36(String clientTextValue36) {
		this.clientTextValue36 = clientTextValue36;
	}
	          	 	 	
	public String getClientTextName36() {
		return clientTextName36;
	}
	 
	public void setClientTextName36(String clientTextName36) {
		this.clientTextName36 = clientTextName36;
	}
	          	 	 	
	public String getClientTextValue37() {
		return clientTextValue37;
	}
	 
	public void setClientTextValue37(String clientTextValue37) {
		this.clientTextValue37 = clientTextValue37;
	}
	          	 	 	
	public String getClientTextName37() {
		return clientTextName37;
	}
	 
	public void setClientTextName37(String clientTextName37) {
		this.clientTextName37 = clientTextName37;
	}
	          	 	 	
	public String getClientTextValue38() {
		return clientTextValue38;
	}
	 
	public void setClientTextValue38(String clientTextValue38) {
		this.clientTextValue38 = clientTextValue38;
	}
	          	 	 	
	public String getClientTextName38() {
		return clientTextName38;
	}
	 
	public void setClientTextName38(String clientTextName38) {
		this.clientTextName38 = clientTextName38;
	}
	          	 	 	
	public String getClientTextValue39() {
		return clientTextValue39;
	}
	 
	public void setClientTextValue39(String clientTextValue39) {
		this.clientTextValue39 = clientTextValue39;
	}
	          	 	 	
	public String getClientTextName39() {
		return clientTextName39;
	}
	 
	public void setClientTextName39(String clientTextName39) {
		this.clientTextName39 = clientTextName39;
	}
	          	 	 	
	public String getClientTextValue40() {
		return clientTextValue40;
	}
	 
	public void setClientTextValue40(String clientTextValue40) {
		this.clientTextValue40 = clientTextValue40;
	}
	          	 	 	
	public String getClientTextName40() {
		return clientTextName40;
	}
	 
	/**
	 * The last text accessor. A loop calling setClientTextName1 through setClientTextName40
	 * reaches every text name slot, and any index above 40 has no matching method.
	 */
	public void setClientTextName40(String clientTextName40) {
		this.clientTextName40 = clientTextName40;
	}
	          	 	 	
	/**
	 * Date slot names are plain Strings like the text slot names. Only the value half of a date
	 * slot holds a Date.
	 */
	public String getClientDateName1() {
		return clientDateName1;
	}
	 
	public void setClientDateName1(String clientDateName1) {
		this.clientDateName1 = clientDateName1;
	}
	          	 	 	
	/**
	 * Returns the stored Date itself, not a copy. If a reader calls d.setTime(d.getTime() +
	 * 86400000L) on the result, the date held in this bean also moves one day later.
	 */
	public java.util.Date getClientDateValue1() {
		return clientDateValue1;
	}
	 
	/**
	 * Keeps the reference passed in. If the caller later changes that same Date object, the change
	 * shows through getClientDateValue1 without any further setter call.
	 */
	public void setClientDateValue1(java.util.Date clientDateValue1) {
		this.clientDateValue1 = clientDateValue1;
	}
	          	 	 	
	public String getClientDateName2() {
		return clientDateName2;
	}
	 
	public void setClientDateName2(String clientDateName2) {
		this.clientDateName2 = clientDateName2;
	}
	          	 	 	
	public java.util.Date getClientDateValue2() {
		return clientDateValue2;
	}
	 
	public void setClientDateValue2(java.util.Date clientDateValue2) {
		this.clientDateValue2 = clientDateValue2;
	}
	          	 	 	
	public String getClientDateName3() {
		return clientDateName3;
	}
	 
	public void setClientDateName3(String clientDateName3) {
		this.clientDateName3 = clientDateName3;
	}
	          	 	 	
	public java.util.Date getClientDateValue3() {
		return clientDateValue3;
	}
	 
	public void setClientDateValue3(java.util.Date clientDateValue3) {
		this.clientDateValue3 = clientDateValue3;
	}
	          	 	 	
	public String getClientDateName4() {
		return clientDateName4;
	}
	 
	public void setClientDateName4(String clientDateName4) {
		this.clientDateName4 = clientDateName4;
	}
	          	 	 	
	public java.util.Date getClientDateValue4() {
		return clientDateValue4;
	}
	 
	public void setClientDateValue4(java.util.Date clientDateValue4) {
		this.clientDateValue4 = clientDateValue4;
	}
	          	 	 	
	public String getClientDateName5() {
		return clientDateName5;
	}
	 
	public void setClientDateName5(String clientDateName5) {
		this.clientDateName5 = clientDateName5;
	}
	          	 	 	
	public java.util.Date getClientDateValue5() {
		return clientDateValue5;
	}
	 
	public void setClientDateValue5(java.util.Date clientDateValue5) {
		this.clientDateValue5 = clientDateValue5;
	}
	          	 	 	
	public String getClientDateName6() {
		return clientDateName6;
	}
	 
	public void setClientDateName6(String clientDateName6) {
		this.clientDateName6 = clientDateName6;
	}
	          	 	 	
	public java.util.Date getClientDateValue6() {
		return clientDateValue6;
	}
	 
	public void setClientDateValue6(java.util.Date clientDateValue6) {
		this.clientDateValue6 = clientDateValue6;
	}
	          	 	 	
	public String getClientDateName7() {
		return clientDateName7;
	}
	 
	public void setClientDateName7(String clientDateName7) {
		this.clientDateName7 = clientDateName7;
	}
	          	 	 	
	public java.util.Date getClientDateValue7() {
		return clientDateValue7;
	}
	 
	public void setClientDateValue7(java.util.Date clientDateValue7) {
		this.clientDateValue7 = clientDateValue7;
	}
	          	 	 	
	public String getClientDateName8() {
		return clientDateName8;
	}
	 
	public void setClientDateName8(String clientDateName8) {
		this.clientDateName8 = clientDateName8;
	}
	          	 	 	
	public java.util.Date getClientDateValue8() {
		return clientDateValue8;
	}
	 
	public void setClientDateValue8(java.util.Date clientDateValue8) {
		this.clientDateValue8 = clientDateValue8;
	}
	          	 	 	
	public String getClientDateName9() {
		return clientDateName9;
	}
	 
	public void setClientDateName9(String clientDateName9) {
		this.clientDateName9 = clientDateName9;
	}
	          	 	 	
	public java.util.Date getClientDateValue9() {
		return clientDateValue9;
	}
	 
	public void setClientDateValue9(java.util.Date clientDateValue9) {
		this.clientDateValue9 = clientDateValue9;
	}
	          	 	 	
	public String getClientDateName10() {
		return clientDateName10;
	}
	 
	public void setClientDateName10(String clientDateName10) {
		this.clientDateName10 = clientDateName10;
	}
	          	 	 	
	/**
	 * The last date slot. Date slots stop at 10, while text slots go to 40, so code walking all
	 * slots needs a separate bound for each group.
	 */
	public java.util.Date getClientDateValue10() {
		return clientDateValue10;
	}
	 
	public void setClientDateValue10(java.util.Date clientDateValue10) {
		this.clientDateValue10 = clientDateValue10;
	}
	          	 	 	
	/**
	 * Amount slot names are Strings and are independent of the amount values, exactly as in the
	 * text and date slots.
	 */
	public String getClientAmountName1() {
		return clientAmountName1;
	}
	 
	public void setClientAmountName1(String clientAmountName1) {
		this.clientAmountName1 = clientAmountName1;
	}
	          	 	 	
	/**
	 * Returns the raw text or null. On a fresh bean, new
	 * java.math.BigDecimal(getClientAmountValue1()) throws NullPointerException, so check for null
	 * before parsing.
	 */
	public String getClientAmountValue1() {
		return clientAmountValue1;
	}
	 
	/**
	 * Accepts any text, including a value that is not a number. A string such as "abc" is stored
	 * without complaint and causes an error only when some caller later tries to parse it.
	 */
	public void setClientAmountValue1(String clientAmountValue1) {
		this.clientAmountValue1 = clientAmountValue1;
	}
	          	 	 	
	public String getClientAmountName2() {
		return clientAmountName2;
	}
	 
	public void setClientAmountName2(String clientAmountName2) {
		this.clientAmountName2 = clientAmountName2;
	}
	          	 	 	
	public String getClientAmountValue2() {
		return clientAmountValue2;
	}
	 
	public void setClientAmountValue2(String clientAmountValue2) {
		this.clientAmountValue2 = clientAmountValue2;
	}
	          	 	 	
	public String getClientAmountName3() {
		return clientAmountName3;
	}
	 
	public void setClientAmountName3(String clientAmountName3) {
		this.clientAmountName3 = clientAmountName3;
	}
	          	 	 	
	public String getClientAmountValue3() {
		return clientAmountValue3;
	}
	 
	public void setClientAmountValue3(String clientAmountValue3) {
		this.clientAmountValue3 = clientAmountValue3;
	}
	          	 	 	
	public String getClientAmountName4() {
		return clientAmountName4;
	}
	 
	public void setClientAmountName4(String clientAmountName4) {
		this.clientAmountName4 = clientAmountName4;
	}
	          	 	 	
	public String getClientAmountValue4() {
		return clientAmountValue4;
	}
	 
	public void setClientAmountValue4(String clientAmountValue4) {
		this.clientAmountValue4 = clientAmountValue4;
	}
	          	 	 	
	public String getClientAmountName5() {
		return clientAmountName5;
	}
	 
	public void setClientAmountName5(String clientAmountName5) {
		this.clientAmountName5 = clientAmountName5;
	}
	          	 	 	
	public String getClientAmountValue5() {
		return clientAmountValue5;
	}
	 
	public void setClientAmountValue5(String clientAmountValue5) {
		this.clientAmountValue5 = clientAmountValue5;
	}
	          	 	 	
	public String getClientAmountName6() {
		return clientAmountName6;
	}
	 
	public void setClientAmountName6(String clientAmountName6) {
		this.clientAmountName6 = clientAmountName6;
	}
	          	 	 	
	public String getClientAmountValue6() {
		return clientAmountValue6;
	}
	 
	public void setClientAmountValue6(String clientAmountValue6) {
		this.clientAmountValue6 = clientAmountValue6;
	}
	          	 	 	
	public String getClientAmountName7() {
		return clientAmountName7;
	}
	 
	public void setClientAmountName7(String clientAmountName7) {
		this.clientAmountName7 = clientAmountName7;
	}
	          	 	 	
	public String getClientAmountValue7() {
		return clientAmountValue7;
	}
	 
	public void setClientAmountValue7(String clientAmountValue7) {
		this.clientAmountValue7 = clientAmountValue7;
	}
	          	 	 	
	public String getClientAmountName8() {
		return clientAmountName8;
	}
	 
	public void setClientAmountName8(String clientAmountName8) {
		this.clientAmountName8 = clientAmountName8;
	}
	          	 	 	
	public String getClientAmountValue8() {
		return clientAmountValue8;
	}
	 
	public void setClientAmountValue8(String clientAmountValue8) {
		this.clientAmountValue8 = clientAmountValue8;
	}
	          	 	 	
	public String getClientAmountName9() {
		return clientAmountName9;
	}
	 
	public void setClientAmountName9(String clientAmountName9) {
		this.clientAmountName9 = clientAmountName9;
	}
	          	 	 	
	public String getClientAmountValue9() {
		return clientAmountValue9;
	}
	 
	public void setClientAmountValue9(String clientAmountValue9) {
		this.clientAmountValue9 = clientAmountValue9;
	}
	          	 	 	
	public String getClientAmountName10() {
		return clientAmountName10;
	}
	 
	public void setClientAmountName10(String clientAmountName10) {
		this.clientAmountName10 = clientAmountName10;
	}
	          	 	 	
	public String getClientAmountValue10() {
		return clientAmountValue10;
	}
	 
	public void setClientAmountValue10(String clientAmountValue10) {
		this.clientAmountValue10 = clientAmountValue10;
	}
	          	 	 	
	/**
	 * Returns a String that may be null. Writing a comparison with the constant first, as
	 * constant.equals(getActive()), avoids a NullPointerException on a bean where active was never
	 * set.
	 */
	public String getActive() {
		return active;
	}
	 
	public void setActive(String active) {
		this.active = active;
	}
	          	 	 	
	public String getAction() {
		return action;
	}
	 
	/**
	 * Stores action exactly as given. It does not change authStatus, authBy or any time field, so
	 * keeping these consistent with each other is the caller's job.
	 */
	public void setAction(String action) {
		this.action = action;
	}
	          	 	 	
	public String getAuthBy() {
		return authBy;
	}
	 
	public void setAuthBy(String authBy) {
		this.authBy = authBy;
	}
	          	 	 	
	public String getAuthStatus() {
		return authStatus;
	}
	 
	public void setAuthStatus(String authStatus) {
		this.authStatus = authStatus;
	}
	          	 	 	
	/**
	 * Null on a fresh bean and after setDeleteTime(null). A reader has to test for null before
	 * calling any Date method on the result.
	 */
	public java.util.Date getDeleteTime() {
		return deleteTime;
	}
	 
	/**
	 * Keeps the caller's Date reference, so a deleteTime object reused elsewhere and later changed
	 * also changes what this bean reports.
	 */
	public void setDeleteTime(java.util.Date deleteTime) {
		this.deleteTime = deleteTime;
	}
	          	 	 	
	public String getInputBy() {
		return inputBy;
	}
	 
	public void setInputBy(String inputBy) {
		this.inputBy = inputBy;
	}
	          	 	 	
	/**
	 * Returns the same Date object that setInputTime received. Callers that want to change a copy
	 * should clone it before modifying it.
	 */
	public java.util.Date getInputTime() {
		return inputTime;
	}
	 
	public void setInputTime(java.util.Date inputTime) {
		this.inputTime = inputTime;
	}
	          	 	 	
	/**
	 * Returns the lower bound as stored, possibly null. This class draws no meaning from a null
	 * bound, whether open range or missing.
	 */
	public java.util.Date getValidFrom() {
		return validFrom;
	}
	 
	public void setValidFrom(java.util.Date validFrom) {
		this.validFrom = validFrom;
	}
	          	 	 	
	/**
	 * Returns the upper bound as stored. Whether validTo is inclusive or exclusive is decided by
	 * whichever code compares dates against it, not here.
	 */
	public java.util.Date getValidTo() {
		return validTo;
	}
	 
	/**
	 * Accepts a date earlier than validFrom without complaint, and validFrom is not read here. The
	 * pair is only as consistent as the caller makes it.
	 */
	public void setValidTo(java.util.Date validTo) {
		this.validTo = validTo;
	}
	        
	 
}
