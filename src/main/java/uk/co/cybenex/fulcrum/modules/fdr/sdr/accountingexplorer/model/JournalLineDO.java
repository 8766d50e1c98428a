/*
 * Holds one journal line as a plain mutable bean: private fields with a getter and setter each, no
 * constructor logic, no checks and no derived values. The fields fall into header data, ten
 * account segments, five attribute slots each with a description and a link type, ten references,
 * and three currency groups. Each currency group has a code, decimal places and an amount, and the
 * base and local groups also carry a rate. Setters store the given reference, so a Date handed in
 * still reflects later changes the caller makes to it. Unset object fields read as null, while
 * primitive fields read as zero.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A class that represents data relating to one line of a journal, as read for the accounting
 * explorer. date is the journal header date; the ebaAttributeNLinkType fields say which screen
 * each attribute value links to.
 */
public class JournalLineDO {

	private String journalId;
	/**
	 * Because this is an int, it reads 0 until set, and a stored 0 looks the same as a missing
	 * value.
	 */
	private int journalLine;
	private String journalSourceType;
	private String journalType;
	private String lineType;
	/**
	 * status and statusText are set separately; no setter derives one from the other.
	 */
	private String status;
	private String statusText;
	private String processId;
	private String description;
	private String sourceJournalId;
	private String sourceSystem;
	/**
	 * The three dates are independent; nothing derives one from another or keeps them in order.
	 */
	private Date date;
	private Date effectiveDate;
	private Date valueDate;
	/**
	 * entity and entityDisplay are set independently, so nothing keeps the display text consistent
	 * with the value.
	 */
	private String entity;
	private String entityDisplay;
	private String accountingEvent;
	private String account;
	/**
	 * These are ten numbered segment slots with no fixed meaning in this class; any slot left
	 * unset stays null.
	 */
	private String segment1;
	private String segment2;
	private String segment3;
	private String segment4;
	private String segment5;
	private String segment6;
	private String segment7;
	private String segment8;
	private String segment9;
	private String segment10;
	/**
	 * Attribute slot N, its attributeNDesc and its ebaAttributeNLinkType match by the number N,
	 * from 1 to 5. A caller filling one slot must set the others itself, because no setter touches
	 * another field.
	 */
	private String attribute1;
	private String attribute2;
	private String attribute3;
	private String attribute4;
	private String attribute5;
	private String attribute1Desc;
	private String attribute2Desc;
	private String attribute3Desc;
	private String attribute4Desc;
	private String attribute5Desc;
	/**
	 * These are ten free reference slots, each stored exactly as given, null included.
	 */
	private String reference1;
	private String reference2;
	private String reference3;
	private String reference4;
	private String reference5;
	private String reference6;
	private String reference7;
	private String reference8;
	private String reference9;
	private String reference10;
	private String transCurrency;
	/**
	 * This reads 0 until set, and nothing here scales transAmount by it, so an amount of 12.5 with
	 * 2 places stays 12.5.
	 */
	private long transCurrencyDecimalPlaces;
	/**
	 * This holds an exact decimal amount that is null until set, unlike the primitive fields next
	 * to it, so a missing amount shows as null rather than zero.
	 */
	private BigDecimal transAmount;
	/**
	 * A float keeps about seven significant digits, so a rate of 1.23456789 is held as 1.2345679.
	 */
	private float baseRate;
	private String baseCurrency;
	private long baseCurrencyDecimalPlaces;
	/**
	 * baseAmount is not derived from transAmount and baseRate: with 10 and 2.0 set, baseAmount
	 * stays null until it is set itself.
	 */
	private BigDecimal baseAmount;
	/**
	 * localRate has the same float precision limit as baseRate, and localAmount is likewise never
	 * derived from it.
	 */
	private float localRate;
	private String localCurrency;
	private long localCurrencyDecimalPlaces;
	private BigDecimal localAmount;
	private String ebaAttribute1LinkType;
	private String ebaAttribute2LinkType;
	private String ebaAttribute3LinkType;
	private String ebaAttribute4LinkType;
	private String ebaAttribute5LinkType;
	/**
	 * These audit fields are set by whoever fills the object; nothing here stamps the user or the
	 * time.
	 */
	private String createdBy;
	private Date createdOn;
	/**
	 * Setting the update pair leaves createdBy and createdOn unchanged.
	 */
	private String updatedBy;
	private Date updatedOn;

	public String getJournalId() {
		return journalId;
	}

	public void setJournalId(String journalId) {
		this.journalId = journalId;
	}

	public int getJournalLine() {
		return journalLine;
	}

	/**
	 * Any int is accepted, including negatives.
	 */
	public void setJournalLine(int journalLine) {
		this.journalLine = journalLine;
	}

	public String getJournalSourceType() {
		return journalSourceType;
	}

	public void setJournalSourceType(String journalSourceType) {
		this.journalSourceType = journalSourceType;
	}

	public String getJournalType() {
		return journalType;
	}

	public void setJournalType(String journalType) {
		this.journalType = journalType;
	}

	public String getLineType() {
		return lineType;
	}

	public void setLineType(String lineType) {
		this.lineType = lineType;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatusText() {
		return statusText;
	}

	public void setStatusText(String statusText) {
		this.statusText = statusText;
	}

	public String getProcessId() {
		return processId;
	}

	public void setProcessId(String processId) {
		this.processId = processId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getSourceJournalId() {
		return sourceJournalId;
	}

	public void setSourceJournalId(String sourceJournalId) {
		this.sourceJournalId = sourceJournalId;
	}

	public String getSourceSystem() {
		return sourceSystem;
	}

	public void setSourceSystem(String sourceSystem) {
		this.sourceSystem = sourceSystem;
	}

	/**
	 * Returns the stored Date itself, so a caller who changes it changes this line's date too.
	 */
	public Date getDate() {
		return date;
	}

	/**
	 * Keeps the caller's Date object rather than a copy.
	 */
	public void setDate(Date date) {
		this.date = date;
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public Date getValueDate() {
		return valueDate;
	}

	public void setValueDate(Date valueDate) {
		this.valueDate = valueDate;
	}

	public String getEntity() {
		return entity;
	}

	public void setEntity(String entity) {
		this.entity = entity;
	}

	public String getEntityDisplay() {
		return entityDisplay;
	}

	public void setEntityDisplay(String entityDisplay) {
		this.entityDisplay = entityDisplay;
	}

	public String getAccountingEvent() {
		return accountingEvent;
	}

	public void setAccountingEvent(String accountingEvent) {
		this.accountingEvent = accountingEvent;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	/**
	 * Segment slots are read and written one at a time; there is no indexed access across the ten.
	 */
	public String getSegment1() {
		return segment1;
	}

	public void setSegment1(String segment1) {
		this.segment1 = segment1;
	}

	public String getSegment2() {
		return segment2;
	}

	public void setSegment2(String segment2) {
		this.segment2 = segment2;
	}

	public String getSegment3() {
		return segment3;
	}

	public void setSegment3(String segment3) {
		this.segment3 = segment3;
	}

	public String getSegment4() {
		return segment4;
	}

	public void setSegment4(String segment4) {
		this.segment4 = segment4;
	}

	public String getSegment5() {
		return segment5;
	}

	public void setSegment5(String segment5) {
		this.segment5 = segment5;
	}

	public String getSegment6() {
		return segment6;
	}

	public void setSegment6(String segment6) {
		this.segment6 = segment6;
	}

	public String getSegment7() {
		return segment7;
	}

	public void setSegment7(String segment7) {
		this.segment7 = segment7;
	}

	public String getSegment8() {
		return segment8;
	}

	public void setSegment8(String segment8) {
		this.segment8 = segment8;
	}

	public String getSegment9() {
		return segment9;
	}

	public void setSegment9(String segment9) {
		this.segment9 = segment9;
	}

	public String getSegment10() {
		return segment10;
	}

	public void setSegment10(String segment10) {
		this.segment10 = segment10;
	}

	public String getAttribute1() {
		return attribute1;
	}

	/**
	 * Replaces attribute1 only; attribute1Desc and ebaAttribute1LinkType keep their old values.
	 */
	public void setAttribute1(String attribute1) {
		this.attribute1 = attribute1;
	}

	public String getAttribute2() {
		return attribute2;
	}

	public void setAttribute2(String attribute2) {
		this.attribute2 = attribute2;
	}

	public String getAttribute3() {
		return attribute3;
	}

	public void setAttribute3(String attribute3) {
		this.attribute3 = attribute3;
	}

	public String getAttribute4() {
		return attribute4;
	}

	public void setAttribute4(String attribute4) {
		this.attribute4 = attribute4;
	}

	public String getAttribute5() {
		return attribute5;
	}

	public void setAttribute5(String attribute5) {
		this.attribute5 = attribute5;
	}

	public String getAttribute1Desc() {
		return attribute1Desc;
	}

	public void setAttribute1Desc(String attribute1Desc) {
		this.attribute1Desc = attribute1Desc;
	}

	public String getAttribute2Desc() {
		return attribute2Desc;
	}

	public void setAttribute2Desc(String attribute2Desc) {
		this.attribute2Desc = attribute2Desc;
	}

	public String getAttribute3Desc() {
		return attribute3Desc;
	}

	public void setAttribute3Desc(String attribute3Desc) {
		this.attribute3Desc = attribute3Desc;
	}

	public String getAttribute4Desc() {
		return attribute4Desc;
	}

	public void setAttribute4Desc(String attribute4Desc) {
		this.attribute4Desc = attribute4Desc;
	}

	public String getAttribute5Desc() {
		return attribute5Desc;
	}

	public void setAttribute5Desc(String attribute5Desc) {
		this.attribute5Desc = attribute5Desc;
	}

	/**
	 * Reference slots, like segments, have one accessor pair each and no indexed form.
	 */
	public String getReference1() {
		return reference1;
	}

	public void setReference1(String reference1) {
		this.reference1 = reference1;
	}

	public String getReference2() {
		return reference2;
	}

	public void setReference2(String reference2) {
		this.reference2 = reference2;
	}

	public String getReference3() {
		return reference3;
	}

	public void setReference3(String reference3) {
		this.reference3 = reference3;
	}

	public String getReference4() {
		return reference4;
	}

	public void setReference4(String reference4) {
		this.reference4 = reference4;
	}

	public String getReference5() {
		return reference5;
	}

	public void setReference5(String reference5) {
		this.reference5 = reference5;
	}

	public String getReference6() {
		return reference6;
	}

	public void setReference6(String reference6) {
		this.reference6 = reference6;
	}

	public String getReference7() {
		return reference7;
	}

	public void setReference7(String reference7) {
		this.reference7 = reference7;
	}

	public String getReference8() {
		return reference8;
	}

	public void setReference8(String reference8) {
		this.reference8 = reference8;
	}

	public String getReference9() {
		return reference9;
	}

	public void setReference9(String reference9) {
		this.reference9 = reference9;
	}

	public String getReference10() {
		return reference10;
	}

	public void setReference10(String reference10) {
		this.reference10 = reference10;
	}

	/**
	 * The currency code is stored as given; no check ties it to the amounts or decimal places
	 * below.
	 */
	public String getTransCurrency() {
		return transCurrency;
	}

	public void setTransCurrency(String transCurrency) {
		this.transCurrency = transCurrency;
	}

	public long getTransCurrencyDecimalPlaces() {
		return transCurrencyDecimalPlaces;
	}

	/**
	 * Any long is accepted, negatives included, and it is not checked against transCurrency.
	 */
	public void setTransCurrencyDecimalPlaces(long transCurrencyDecimalPlaces) {
		this.transCurrencyDecimalPlaces = transCurrencyDecimalPlaces;
	}

	public BigDecimal getTransAmount() {
		return transAmount;
	}

	/**
	 * null is accepted and is what getTransAmount then returns.
	 */
	public void setTransAmount(BigDecimal transAmount) {
		this.transAmount = transAmount;
	}

	public float getBaseRate() {
		return baseRate;
	}

	/**
	 * Any float is accepted, including NaN and negative values.
	 */
	public void setBaseRate(float baseRate) {
		this.baseRate = baseRate;
	}

	public String getBaseCurrency() {
		return baseCurrency;
	}

	public void setBaseCurrency(String baseCurrency) {
		this.baseCurrency = baseCurrency;
	}

	/**
	 * Reads 0 until set, like the other decimal places fields.
	 */
	public long getBaseCurrencyDecimalPlaces() {
		return baseCurrencyDecimalPlaces;
	}

	public void setBaseCurrencyDecimalPlaces(long baseCurrencyDecimalPlaces) {
		this.baseCurrencyDecimalPlaces = baseCurrencyDecimalPlaces;
	}

	public BigDecimal getBaseAmount() {
		return baseAmount;
	}

	/**
	 * The amount is stored as given; BigDecimal is immutable, so the caller cannot change the
	 * amount afterwards.
	 */
	public void setBaseAmount(BigDecimal baseAmount) {
		this.baseAmount = baseAmount;
	}

	public float getLocalRate() {
		return localRate;
	}

	public void setLocalRate(float localRate) {
		this.localRate = localRate;
	}

	/**
	 * localCurrency, baseCurrency and transCurrency may hold the same code; nothing here compares
	 * them.
	 */
	public String getLocalCurrency() {
		return localCurrency;
	}

	public void setLocalCurrency(String localCurrency) {
		this.localCurrency = localCurrency;
	}

	public long getLocalCurrencyDecimalPlaces() {
		return localCurrencyDecimalPlaces;
	}

	public void setLocalCurrencyDecimalPlaces(long localCurrencyDecimalPlaces) {
		this.localCurrencyDecimalPlaces = localCurrencyDecimalPlaces;
	}

	/**
	 * null until set; not derived from transAmount and localRate.
	 */
	public BigDecimal getLocalAmount() {
		return localAmount;
	}

	public void setLocalAmount(BigDecimal localAmount) {
		this.localAmount = localAmount;
	}

	public String getEbaAttribute1LinkType() {
		return ebaAttribute1LinkType;
	}

	/**
	 * Stored as given, with no check against a known set of link types.
	 */
	public void setEbaAttribute1LinkType(String ebaAttribute1LinkType) {
		this.ebaAttribute1LinkType = ebaAttribute1LinkType;
	}

	public String getEbaAttribute2LinkType() {
		return ebaAttribute2LinkType;
	}

	public void setEbaAttribute2LinkType(String ebaAttribute2LinkType) {
		this.ebaAttribute2LinkType = ebaAttribute2LinkType;
	}

	public String getEbaAttribute3LinkType() {
		return ebaAttribute3LinkType;
	}

	public void setEbaAttribute3LinkType(String ebaAttribute3LinkType) {
		this.ebaAttribute3LinkType = ebaAttribute3LinkType;
	}

	public String getEbaAttribute4LinkType() {
		return ebaAttribute4LinkType;
	}

	public void setEbaAttribute4LinkType(String ebaAttribute4LinkType) {
		this.ebaAttribute4LinkType = ebaAttribute4LinkType;
	}

	public String getEbaAttribute5LinkType() {
		return ebaAttribute5LinkType;
	}

	public void setEbaAttribute5LinkType(String ebaAttribute5LinkType) {
		this.ebaAttribute5LinkType = ebaAttribute5LinkType;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	/**
	 * createdOn and updatedOn are never compared, so updatedOn may fall before createdOn.
	 */
	public Date getCreatedOn() {
		return createdOn;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	public String getUpdatedBy() {
		return updatedBy;
	}

	public void setUpdatedBy(String updatedBy) {
		this.updatedBy = updatedBy;
	}

	public Date getUpdatedOn() {
		return updatedOn;
	}

	/**
	 * Keeps the caller's Date object, as setDate does.
	 */
	public void setUpdatedOn(Date updatedOn) {
		this.updatedOn = updatedOn;
	}
}
