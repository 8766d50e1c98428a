/*
 * Carries one posting driver's values as plain properties for the list, with no behaviour beyond
 * get and set. Each field has one getter and one setter that read or write it directly, so values
 * pass through exactly as the copy supplies them, nulls, empty strings and Date objects included.
 * Nothing here checks or converts a value. The property names are the only link between this class
 * and its source during the by-name copy, so every getter and setter name must match a property of
 * the source for that field to be filled.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.postingdriver.view;

import java.util.Date;

/**
 * One row of the posting drivers list, copied from a PostingDriverDO by property name.
 */
public class PostingDriverBean {

    /**
     * Primitive long, so an id that was never set reads as 0 rather than null; code that must tell
     * a missing id from id 0 cannot do it from this field alone.
     */
    private long id;

    private String schema;

    private String eventType;

    private String eventTypeName;

    private String eventTypeDesc;

    private String instrumentType;

    private String postingGroup;

    private String subEvent;

    private String amountType;

    private String postingCode;

    /**
     * The accessors getDrORcr and setDrORcr give the JavaBeans property name drORcr: the first
     * letter is lowered because the second letter, r, is already lower case, so the source must
     * expose exactly drORcr for the copy to fill this field.
     */
    private String drORcr;

    private String hopper;

    private String field1;

    private String field2;

    private String transactionNo;

    /**
     * Integer rather than int, so a missing value stays null instead of becoming 0; a caller that
     * unboxes it to int gets a NullPointerException when it is null.
     */
    private Integer negateFlag1;

    private Integer negateFlag2;

    private String journalType;

    private String reverseFlag;

    /**
     * Kept as a String like the other flag fields, so the bean does not restrict its values;
     * whatever the source holds, including null, is returned unchanged.
     */
    private String revDateTypeFlag;

    private String reverseCalendar;

    private String revCalendarName;

    private String reverseIncrement;

    private String baseConvertFlag;

    private String localConvertFlag;

    private String comment;

    private String accountType;

    /**
     * Stored as a Date object, and the getter and setter pass the same reference through with no
     * copy, so changing the returned Date also changes this bean.
     */
    private Date validFrom;

    /**
     * No order against validFrom is kept here; a validTo earlier than validFrom is stored without
     * complaint.
     */
    private Date validTo;

    /**
     * A String, not a boolean: the bean does not interpret it, and any value, including null, is
     * kept as given.
     */
    private String active;

    /**
     * The underscore stays in the property name clientType_1, so the by-name copy fills it only
     * from a source property spelt the same way, underscore and digit included; the same holds for
     * the _2 and _3 fields and for the clientMapping fields.
     */
    private String clientType_1;

    private String clientType_2;

    private String clientType_3;

    private String dateType;

    private String currencyType;

    private String bookType;

    private String clientMapping_1;

    private String clientMapping_2;

    private String clientMapping_3;

    private String keepSignage;

    /**
     * Null when the source supplies no count, so null and 0 are separate states here, unlike the
     * primitive id.
     */
    private Integer unauthorizedChanges;

    public long getId() {
        return id;
    }

    /**
     * Takes a primitive long, so this property can never hold null.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getSchema() {
        return schema;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventTypeName() {
        return eventTypeName;
    }

    public void setEventTypeName(String eventTypeName) {
        this.eventTypeName = eventTypeName;
    }

    public String getEventTypeDesc() {
        return eventTypeDesc;
    }

    public void setEventTypeDesc(String eventTypeDesc) {
        this.eventTypeDesc = eventTypeDesc;
    }

    public String getInstrumentType() {
        return instrumentType;
    }

    public void setInstrumentType(String instrumentType) {
        this.instrumentType = instrumentType;
    }

    public String getPostingGroup() {
        return postingGroup;
    }

    public void setPostingGroup(String postingGroup) {
        this.postingGroup = postingGroup;
    }

    public String getSubEvent() {
        return subEvent;
    }

    public void setSubEvent(String subEvent) {
        this.subEvent = subEvent;
    }

    public String getAmountType() {
        return amountType;
    }

    public void setAmountType(String amountType) {
        this.amountType = amountType;
    }

    public String getPostingCode() {
        return postingCode;
    }

    public void setPostingCode(String postingCode) {
        this.postingCode = postingCode;
    }

    public String getDrORcr() {
        return drORcr;
    }

    public void setDrORcr(String drORcr) {
        this.drORcr = drORcr;
    }

    public String getHopper() {
        return hopper;
    }

    public void setHopper(String hopper) {
        this.hopper = hopper;
    }

    public String getField1() {
        return field1;
    }

    public void setField1(String field1) {
        this.field1 = field1;
    }

    public String getField2() {
        return field2;
    }

    public void setField2(String field2) {
        this.field2 = field2;
    }

    public String getTransactionNo() {
        return transactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    public Integer getNegateFlag1() {
        return negateFlag1;
    }

    public void setNegateFlag1(Integer negateFlag1) {
        this.negateFlag1 = negateFlag1;
    }

    public Integer getNegateFlag2() {
        return negateFlag2;
    }

    public void setNegateFlag2(Integer negateFlag2) {
        this.negateFlag2 = negateFlag2;
    }

    public String getJournalType() {
        return journalType;
    }

    public void setJournalType(String journalType) {
        this.journalType = journalType;
    }

    public String getReverseFlag() {
        return reverseFlag;
    }

    public void setReverseFlag(String reverseFlag) {
        this.reverseFlag = reverseFlag;
    }

    public String getRevDateTypeFlag() {
        return revDateTypeFlag;
    }

    public void setRevDateTypeFlag(String revDateTypeFlag) {
        this.revDateTypeFlag = revDateTypeFlag;
    }

    public String getReverseCalendar() {
        return reverseCalendar;
    }

    public void setReverseCalendar(String reverseCalendar) {
        this.reverseCalendar = reverseCalendar;
    }

    public String getRevCalendarName() {
        return revCalendarName;
    }

    public void setRevCalendarName(String revCalendarName) {
        this.revCalendarName = revCalendarName;
    }

    public String getReverseIncrement() {
        return reverseIncrement;
    }

    public void setReverseIncrement(String reverseIncrement) {
        this.reverseIncrement = reverseIncrement;
    }

    public String getBaseConvertFlag() {
        return baseConvertFlag;
    }

    public void setBaseConvertFlag(String baseConvertFlag) {
        this.baseConvertFlag = baseConvertFlag;
    }

    public String getLocalConvertFlag() {
        return localConvertFlag;
    }

    public void setLocalConvertFlag(String localConvertFlag) {
        this.localConvertFlag = localConvertFlag;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public Date getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    public Date getValidTo() {
        return validTo;
    }

    public void setValidTo(Date validTo) {
        this.validTo = validTo;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getClientType_1() {
        return clientType_1;
    }

    public void setClientType_1(String clientType_1) {
        this.clientType_1 = clientType_1;
    }

    public String getClientType_2() {
        return clientType_2;
    }

    public void setClientType_2(String clientType_2) {
        this.clientType_2 = clientType_2;
    }

    public String getClientType_3() {
        return clientType_3;
    }

    public void setClientType_3(String clientType_3) {
        this.clientType_3 = clientType_3;
    }

    public String getDateType() {
        return dateType;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public String getBookType() {
        return bookType;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    public String getClientMapping_1() {
        return clientMapping_1;
    }

    public void setClientMapping_1(String clientMapping_1) {
        this.clientMapping_1 = clientMapping_1;
    }

    public String getClientMapping_2() {
        return clientMapping_2;
    }

    public void setClientMapping_2(String clientMapping_2) {
        this.clientMapping_2 = clientMapping_2;
    }

    public String getClientMapping_3() {
        return clientMapping_3;
    }

    public void setClientMapping_3(String clientMapping_3) {
        this.clientMapping_3 = clientMapping_3;
    }

    public String getKeepSignage() {
        return keepSignage;
    }

    public void setKeepSignage(String keepSignage) {
        this.keepSignage = keepSignage;
    }

    /**
     * Returns the boxed value as stored, so a null passes straight to the caller or to the view.
     */
    public Integer getUnauthorizedChanges() {
        return unauthorizedChanges;
    }

    public void setUnauthorizedChanges(Integer unauthorizedChanges) {
        this.unauthorizedChanges = unauthorizedChanges;
    }
}
