/*
 * A mutable data holder for one journal line that implements IJournalLine: identifiers, status,
 * audit stamps, dates, entity and account, and amounts in three currencies (trans, base and
 * local), each with a rate, currency code, decimal places, a BigDecimal value and two string
 * forms. Almost every member is a plain accessor. The logic that matters sits in the three amount
 * setters and the matching *Db getters. Together they keep a plain-string copy of the first
 * non-null amount set, and fall back to the live amount while no copy exists. The class also
 * carries per-line processing state (an error list, a success flag, a session id, a validation
 * marker) and 25 coded slots, each with a value, a description and a related value.
 */
package uk.co.cybenex.fulcrum.modules.slr.journals.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import uk.co.cybenex.fulcrum.modules.slr.journals.IJournalLine;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * A line made with the no-argument constructor starts from Java defaults plus the initializers
 * below: null strings, dates and amounts, zero ids, rates and decimal places, false flags,
 * inDatabaseInd 0 and an empty error list.
 */
public class JournalLineDO implements IJournalLine {
	private Calendar calendar = Calendar.getInstance();
	
	/**
	 * Starts at 0 and changes only through setInDatabaseInd; this class gives no meaning to any
	 * other value, so callers define what the numbers signify.
	 */
	private int inDatabaseInd = 0;
	/**
	 * Held as a String rather than a boolean, and never read or tested inside this class, so any
	 * non-null value, including an empty string, is passed on unchanged for callers to interpret.
	 */
	private String noValidation;
	private String sessionId = null;
	/**
	 * These three flags start false and are only ever changed through their setters; nothing in
	 * this class sets them as a side effect of other updates.
	 */
	private boolean success = false;
	private boolean entityDisabled = false;
	private boolean crDrDropdownUsedFlag = false;

	/**
	 * Stored exactly as given; no method here checks it against the sign of the amounts or against
	 * crDrDropdownUsedFlag, so keeping the two consistent is up to callers.
	 */
	private String creditDebitIndicator;

	private String lineType;

	private String createdBy;
	private java.util.Date createdOn;
	private String updatedBy;
	private java.util.Date updatedOn;

	/**
	 * journalId is a long while journalLine is an int; sourceJournalId is a separate String, so it
	 * is not tied to journalId by any conversion here.
	 */
	private long journalId;
	private int journalLine;
	private String fakId;
	private String status;
	private String statusText;
	private String processId;
	private String description;
	private String sourceJournalId;
	/**
	 * The date getters return the stored Date instance itself, so a caller that mutates the
	 * returned Date also changes this line's value.
	 */
	private Date effectiveDate;
	private Date valueDate;
	private String entity;
	private String entityDisplay;
	private String account;
	private String transCurrency;
	/**
	 * The three decimal-place counts are stored only; no method in this class rounds or rescales
	 * any amount with them, so a BigDecimal keeps whatever scale it was given.
	 */
	private long transCurrencyDecimalPlaces;
	/**
	 * Each currency has three amount forms: the BigDecimal value, a *Db string captured from the
	 * first non-null value set through the setter, and a *Display string that is set independently
	 * and never derived here.
	 */
	private BigDecimal transAmount;
	private String transAmountDb;
	private String transAmountDisplay;
	/**
	 * Rates are float, which holds about seven significant decimal digits, so a rate such as
	 * 1.23456789 is stored only approximately; no amount in this class is computed from a rate.
	 */
	private float baseRate;
	private String baseCurrency;
	private long baseCurrencyDecimalPlaces;
	private BigDecimal baseAmount;
	private String baseAmountDb;
	private String baseAmountDisplay;
	private float localRate;
	private String localCurrency;
	private long localCurrencyDecimalPlaces;
	private BigDecimal localAmount;
	private String localAmountDb;
	private String localAmountDisplay;
	private String journalSourceType;
	private String journalType;

	/**
	 * Raw, untyped list that starts empty. getErrors hands out this same list, so callers that add
	 * to it change this line's error state directly, and setErrors replaces the reference rather
	 * than copying.
	 */
	private List errors = new ArrayList();



	/**
	 * Twenty-five coded slots, attributes 1 to 5, references 1 to 10 and segments 1 to 10. Each
	 * has a value here plus matching Desc and RelatedVal fields declared further down, and all
	 * three are plain pass-through strings.
	 */
	private String attribute1, attribute2, attribute3, attribute4, attribute5, reference1, reference2, reference3,
			reference4, reference5, reference6, reference7, reference8, reference9, reference10;

	private String segment1, segment2, segment3, segment4, segment5, segment6, segment7, segment8, segment9, segment10;

	/**
	 * Value accessors for the attribute, reference and segment slots; they neither validate nor
	 * trim, and a null stays null.
	 */
	public String getAttribute1() {
		return attribute1;
	}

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

	public String getReference1() {
		return reference1;
	}

	public void setReference1(String reference1) {
		this.reference1 = reference1;
	}

	public String getReference10() {
		return reference10;
	}

	public void setReference10(String reference10) {
		this.reference10 = reference10;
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

	public String getSegment1() {
		return segment1;
	}

	public void setSegment1(String segment1) {
		this.segment1 = segment1;
	}

	public String getSegment10() {
		return segment10;
	}

	public void setSegment10(String segment10) {
		this.segment10 = segment10;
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
	
	
	
	/**
	 * Desc and RelatedVal accessors for the same 25 slots; setting a slot's value does not update
	 * its description or related value, so callers fill all three separately.
	 */
	public String getAttribute1Desc() {
		return attribute1Desc;
	}

	public void setAttribute1Desc(String attribute1Desc) {
		this.attribute1Desc = attribute1Desc;
	}

	public String getAttribute1RelatedVal() {
		return attribute1RelatedVal;
	}

	public void setAttribute1RelatedVal(String attribute1RelatedVal) {
		this.attribute1RelatedVal = attribute1RelatedVal;
	}

	public String getAttribute2Desc() {
		return attribute2Desc;
	}

	public void setAttribute2Desc(String attribute2Desc) {
		this.attribute2Desc = attribute2Desc;
	}

	public String getAttribute2RelatedVal() {
		return attribute2RelatedVal;
	}

	public void setAttribute2RelatedVal(String attribute2RelatedVal) {
		this.attribute2RelatedVal = attribute2RelatedVal;
	}

	public String getAttribute3Desc() {
		return attribute3Desc;
	}

	public void setAttribute3Desc(String attribute3Desc) {
		this.attribute3Desc = attribute3Desc;
	}

	public String getAttribute3RelatedVal() {
		return attribute3RelatedVal;
	}

	public void setAttribute3RelatedVal(String attribute3RelatedVal) {
		this.attribute3RelatedVal = attribute3RelatedVal;
	}

	public String getAttribute4Desc() {
		return attribute4Desc;
	}

	public void setAttribute4Desc(String attribute4Desc) {
		this.attribute4Desc = attribute4Desc;
	}

	public String getAttribute4RelatedVal() {
		return attribute4RelatedVal;
	}

	public void setAttribute4RelatedVal(String attribute4RelatedVal) {
		this.attribute4RelatedVal = attribute4RelatedVal;
	}

	public String getAttribute5Desc() {
		return attribute5Desc;
	}

	public void setAttribute5Desc(String attribute5Desc) {
		this.attribute5Desc = attribute5Desc;
	}

	public String getAttribute5RelatedVal() {
		return attribute5RelatedVal;
	}

	public void setAttribute5RelatedVal(String attribute5RelatedVal) {
		this.attribute5RelatedVal = attribute5RelatedVal;
	}

	public String getSegment10Desc() {
		return segment10Desc;
	}

	public void setSegment10Desc(String segment10Desc) {
		this.segment10Desc = segment10Desc;
	}

	public String getSegment10RelatedVal() {
		return segment10RelatedVal;
	}

	public void setSegment10RelatedVal(String segment10RelatedVal) {
		this.segment10RelatedVal = segment10RelatedVal;
	}

	public String getSegment1Desc() {
		return segment1Desc;
	}

	public void setSegment1Desc(String segment1Desc) {
		this.segment1Desc = segment1Desc;
	}

	public String getSegment1RelatedVal() {
		return segment1RelatedVal;
	}

	public void setSegment1RelatedVal(String segment1RelatedVal) {
		this.segment1RelatedVal = segment1RelatedVal;
	}

	public String getSegment2Desc() {
		return segment2Desc;
	}

	public void setSegment2Desc(String segment2Desc) {
		this.segment2Desc = segment2Desc;
	}

	public String getSegment2RelatedVal() {
		return segment2RelatedVal;
	}

	public void setSegment2RelatedVal(String segment2RelatedVal) {
		this.segment2RelatedVal = segment2RelatedVal;
	}

	public String getSegment3Desc() {
		return segment3Desc;
	}

	public void setSegment3Desc(String segment3Desc) {
		this.segment3Desc = segment3Desc;
	}

	public String getSegment3RelatedVal() {
		return segment3RelatedVal;
	}

	public void setSegment3RelatedVal(String segment3RelatedVal) {
		this.segment3RelatedVal = segment3RelatedVal;
	}

	public String getSegment4Desc() {
		return segment4Desc;
	}

	public void setSegment4Desc(String segment4Desc) {
		this.segment4Desc = segment4Desc;
	}

	public String getSegment4RelatedVal() {
		return segment4RelatedVal;
	}

	public void setSegment4RelatedVal(String segment4RelatedVal) {
		this.segment4RelatedVal = segment4RelatedVal;
	}

	public String getSegment5Desc() {
		return segment5Desc;
	}

	public void setSegment5Desc(String segment5Desc) {
		this.segment5Desc = segment5Desc;
	}

	public String getSegment5RelatedVal() {
		return segment5RelatedVal;
	}

	public void setSegment5RelatedVal(String segment5RelatedVal) {
		this.segment5RelatedVal = segment5RelatedVal;
	}

	public String getSegment6Desc() {
		return segment6Desc;
	}

	public void setSegment6Desc(String segment6Desc) {
		this.segment6Desc = segment6Desc;
	}

	public String getSegment6RelatedVal() {
		return segment6RelatedVal;
	}

	public void setSegment6RelatedVal(String segment6RelatedVal) {
		this.segment6RelatedVal = segment6RelatedVal;
	}

	public String getSegment7Desc() {
		return segment7Desc;
	}

	public void setSegment7Desc(String segment7Desc) {
		this.segment7Desc = segment7Desc;
	}

	public String getSegment7RelatedVal() {
		return segment7RelatedVal;
	}

	public void setSegment7RelatedVal(String segment7RelatedVal) {
		this.segment7RelatedVal = segment7RelatedVal;
	}

	public String getSegment8Desc() {
		return segment8Desc;
	}

	public void setSegment8Desc(String segment8Desc) {
		this.segment8Desc = segment8Desc;
	}

	public String getSegment8RelatedVal() {
		return segment8RelatedVal;
	}

	public void setSegment8RelatedVal(String segment8RelatedVal) {
		this.segment8RelatedVal = segment8RelatedVal;
	}

	public String getSegment9Desc() {
		return segment9Desc;
	}

	public void setSegment9Desc(String segment9Desc) {
		this.segment9Desc = segment9Desc;
	}

	public String getSegment9RelatedVal() {
		return segment9RelatedVal;
	}

	public void setSegment9RelatedVal(String segment9RelatedVal) {
		this.segment9RelatedVal = segment9RelatedVal;
	}

	public String getReference1Desc() {
		return reference1Desc;
	}

	public void setReference1Desc(String reference1Desc) {
		this.reference1Desc = reference1Desc;
	}

	public String getReference2Desc() {
		return reference2Desc;
	}

	public void setReference2Desc(String reference2Desc) {
		this.reference2Desc = reference2Desc;
	}

	public String getReference3Desc() {
		return reference3Desc;
	}

	public void setReference3Desc(String reference3Desc) {
		this.reference3Desc = reference3Desc;
	}

	public String getReference4Desc() {
		return reference4Desc;
	}

	public void setReference4Desc(String reference4Desc) {
		this.reference4Desc = reference4Desc;
	}

	public String getReference5Desc() {
		return reference5Desc;
	}

	public void setReference5Desc(String reference5Desc) {
		this.reference5Desc = reference5Desc;
	}

	public String getReference6Desc() {
		return reference6Desc;
	}

	public void setReference6Desc(String reference6Desc) {
		this.reference6Desc = reference6Desc;
	}

	public String getReference7Desc() {
		return reference7Desc;
	}

	public void setReference7Desc(String reference7Desc) {
		this.reference7Desc = reference7Desc;
	}

	public String getReference8Desc() {
		return reference8Desc;
	}

	public void setReference8Desc(String reference8Desc) {
		this.reference8Desc = reference8Desc;
	}

	public String getReference9Desc() {
		return reference9Desc;
	}

	public void setReference9Desc(String reference9Desc) {
		this.reference9Desc = reference9Desc;
	}

	public String getReference10Desc() {
		return reference10Desc;
	}

	public void setReference10Desc(String reference10Desc) {
		this.reference10Desc = reference10Desc;
	}

	public String getReference1RelatedVal() {
		return reference1RelatedVal;
	}

	public void setReference1RelatedVal(String reference1RelatedVal) {
		this.reference1RelatedVal = reference1RelatedVal;
	}

	public String getReference2RelatedVal() {
		return reference2RelatedVal;
	}

	public void setReference2RelatedVal(String reference2RelatedVal) {
		this.reference2RelatedVal = reference2RelatedVal;
	}

	public String getReference3RelatedVal() {
		return reference3RelatedVal;
	}

	public void setReference3RelatedVal(String reference3RelatedVal) {
		this.reference3RelatedVal = reference3RelatedVal;
	}

	public String getReference4RelatedVal() {
		return reference4RelatedVal;
	}

	public void setReference4RelatedVal(String reference4RelatedVal) {
		this.reference4RelatedVal = reference4RelatedVal;
	}

	public String getReference5RelatedVal() {
		return reference5RelatedVal;
	}

	public void setReference5RelatedVal(String reference5RelatedVal) {
		this.reference5RelatedVal = reference5RelatedVal;
	}

	public String getReference6RelatedVal() {
		return reference6RelatedVal;
	}

	public void setReference6RelatedVal(String reference6RelatedVal) {
		this.reference6RelatedVal = reference6RelatedVal;
	}

	public String getReference7RelatedVal() {
		return reference7RelatedVal;
	}

	public void setReference7RelatedVal(String reference7RelatedVal) {
		this.reference7RelatedVal = reference7RelatedVal;
	}

	public String getReference8RelatedVal() {
		return reference8RelatedVal;
	}

	public void setReference8RelatedVal(String reference8RelatedVal) {
		this.reference8RelatedVal = reference8RelatedVal;
	}

	public String getReference9RelatedVal() {
		return reference9RelatedVal;
	}

	public void setReference9RelatedVal(String reference9RelatedVal) {
		this.reference9RelatedVal = reference9RelatedVal;
	}

	public String getReference10RelatedVal() {
		return reference10RelatedVal;
	}

	public void setReference10RelatedVal(String reference10RelatedVal) {
		this.reference10RelatedVal = reference10RelatedVal;
	}

	/**
	 * Declared after the accessors that use them, which Java allows; the position of a field
	 * declaration has no effect on access from methods.
	 */
	private String segment1Desc, segment2Desc, segment3Desc, segment4Desc, segment5Desc, segment6Desc,
			segment7Desc, segment8Desc, segment9Desc, segment10Desc;

	private String attribute1Desc, attribute2Desc, attribute3Desc, attribute4Desc, attribute5Desc, reference1Desc,
			reference2Desc, reference3Desc, reference4Desc, reference5Desc, reference6Desc, reference7Desc,
			reference8Desc, reference9Desc, reference10Desc;

	/**
	 * Companion related values for each slot, held as strings with no link to the slot value
	 * enforced here.
	 */
	private String segment1RelatedVal, segment2RelatedVal, segment3RelatedVal, segment4RelatedVal, segment5RelatedVal,
			segment6RelatedVal, segment7RelatedVal, segment8RelatedVal, segment9RelatedVal, segment10RelatedVal;

	private String attribute1RelatedVal, attribute2RelatedVal, attribute3RelatedVal, attribute4RelatedVal,
			attribute5RelatedVal, reference1RelatedVal, reference2RelatedVal, reference3RelatedVal,
			reference4RelatedVal, reference5RelatedVal, reference6RelatedVal, reference7RelatedVal,
			reference8RelatedVal, reference9RelatedVal, reference10RelatedVal;

	/**
	 * Leaves every field at the defaults described on the class; amounts, strings and dates stay
	 * null until set.
	 */
	public JournalLineDO() {
		super();
	}

	/**
	 * Parameters are positional and start with lineType, localCurrency and localAmount rather than
	 * following the field order. Many adjacent parameters share a type (Strings, Dates,
	 * BigDecimals, the two float rates), so a swapped argument still compiles. Fields not listed
	 * here, such as decimal places, display strings, slots and journal types, stay at their
	 * defaults.
	 */
	public JournalLineDO(String lineType, String localCurrency, BigDecimal localAmount, String createdBy,
			Date createdOn, String updatedBy, Date updatedOn, long journalId, int journalLine, String fakId,
			String status, String statusText, String processId, String description, String sourceJournalId,
			Date effectiveDate, Date valueDate, String entity, String account, String transCurrency,
			BigDecimal transAmount, float baseRate, String baseCurrency, BigDecimal baseAmount, float localRate) {
		super();
		this.lineType = lineType;
		this.localCurrency = localCurrency;
		// Amounts are assigned directly rather than through their setters, so all three *Db
		// strings stay null after construction and each *Db getter derives its result from the
		// live amount until a setter stores a copy.
		this.localAmount = localAmount;
		this.createdBy = createdBy;
		this.createdOn = createdOn;
		this.updatedBy = updatedBy;
		this.updatedOn = updatedOn;
		this.journalId = journalId;
		this.journalLine = journalLine;
		this.fakId = fakId;
		this.status = status;
		this.statusText = statusText;
		this.processId = processId;
		this.description = description;
		this.sourceJournalId = sourceJournalId;
		this.effectiveDate = effectiveDate;
		this.valueDate = valueDate;
		this.entity = entity;
		this.account = account;
		this.transCurrency = transCurrency;
		this.transAmount = transAmount;
		this.baseRate = baseRate;
		this.baseCurrency = baseCurrency;
		this.baseAmount = baseAmount;
		this.localRate = localRate;

	}

	/**
	 * Starts null and is only stored and returned; nothing in this class reads it.
	 */
	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getNoValidation() {
		return noValidation;
	}

	public void setNoValidation(String noValidation) {
		this.noValidation = noValidation;
	}
	
	public String getLineType() {
		return lineType;
	}

	public void setLineType(String lineType) {
		this.lineType = lineType;
	}

	public int getInDatabaseInd() {
		return inDatabaseInd;
	}

	public void setInDatabaseInd(int inDatabaseInd) {
		this.inDatabaseInd = inDatabaseInd;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public BigDecimal getBaseAmount() {
		return baseAmount;
	}

	/**
	 * Captures baseAmountDb only when no string is held yet and the new amount is non-null. For
	 * example, setBaseAmount(new BigDecimal("1.5E+3")) on a fresh line stores "1500"; a later
	 * setBaseAmount(new BigDecimal("20.00")) changes baseAmount but leaves baseAmountDb at "1500".
	 * Passing null sets the amount to null and captures nothing.
	 */
	public void setBaseAmount(BigDecimal baseAmount) {
		if (baseAmountDb == null && baseAmount != null) {
			baseAmountDb = baseAmount.toPlainString();
		}
		this.baseAmount = baseAmount;
	}

	public String getBaseCurrency() {
		return baseCurrency;
	}

	public void setBaseCurrency(String baseCurrency) {
		this.baseCurrency = baseCurrency;
	}

	public float getBaseRate() {
		return baseRate;
	}

	public void setBaseRate(float baseRate) {
		this.baseRate = baseRate;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public java.util.Date getCreatedOn() {
		return createdOn;
	}

	public void setCreatedOn(java.util.Date createdOn) {
		this.createdOn = createdOn;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public String getEntity() {
		return entity;
	}

	public void setEntity(String entity) {
		this.entity = entity;
	}

	public String getFakId() {
		return fakId;
	}

	public void setFakId(String fakId) {
		this.fakId = fakId;
	}

	public long getJournalId() {
		return journalId;
	}

	public void setJournalId(long journalId) {
		this.journalId = journalId;
	}

	public int getJournalLine() {
		return journalLine;
	}

	public void setJournalLine(int journalLine) {
		this.journalLine = journalLine;
	}

	public BigDecimal getLocalAmount() {
		return localAmount;
	}

	/**
	 * Same capture-once rule as setBaseAmount: localAmountDb takes the plain string of the first
	 * non-null amount, and later calls replace only localAmount. Calling setLocalAmountDb first
	 * keeps that explicit string, because capture is skipped once a string exists.
	 */
	public void setLocalAmount(BigDecimal localAmount) {
		if (localAmountDb == null && localAmount != null) {
			localAmountDb = localAmount.toPlainString();
		}
		this.localAmount = localAmount;
	}

	public String getLocalCurrency() {
		return localCurrency;
	}

	public void setLocalCurrency(String localCurrency) {
		this.localCurrency = localCurrency;
	}

	public float getLocalRate() {
		return localRate;
	}

	public void setLocalRate(float localRate) {
		this.localRate = localRate;
	}

	public String getProcessId() {
		return processId;
	}

	public void setProcessId(String processId) {
		this.processId = processId;
	}

	public String getSourceJournalId() {
		return sourceJournalId;
	}

	public void setSourceJournalId(String sourceJournalId) {
		this.sourceJournalId = sourceJournalId;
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

	public BigDecimal getTransAmount() {
		return transAmount;
	}

	/**
	 * Same capture-once rule: with transAmountDb null, setTransAmount(new BigDecimal("12.50"))
	 * stores "12.50", with scale kept and no exponent. A later setTransAmount(null) clears
	 * transAmount while transAmountDb still reads "12.50".
	 */
	public void setTransAmount(BigDecimal transAmount) {
		if (transAmountDb == null && transAmount != null) {
			transAmountDb = transAmount.toPlainString();
		}
		this.transAmount = transAmount;
	}

	public String getTransCurrency() {
		return transCurrency;
	}

	public void setTransCurrency(String transCurrency) {
		this.transCurrency = transCurrency;
	}

	public long getTransCurrencyDecimalPlaces() {
		return transCurrencyDecimalPlaces;
	}

	public void setTransCurrencyDecimalPlaces(long transCurrencyDecimalPlaces) {
		this.transCurrencyDecimalPlaces = transCurrencyDecimalPlaces;
	}

	public String getUpdatedBy() {
		return updatedBy;
	}

	public void setUpdatedBy(String updatedBy) {
		this.updatedBy = updatedBy;
	}

	public java.util.Date getUpdatedOn() {
		return updatedOn;
	}

	public void setUpdatedOn(java.util.Date updatedOn) {
		this.updatedOn = updatedOn;
	}

	public Date getValueDate() {
		return valueDate;
	}

	public void setValueDate(Date valueDate) {
		this.valueDate = valueDate;
	}

	/**
	 * Returns an empty string rather than null when no value date is set, so callers can use the
	 * result without a null check; otherwise formatting is delegated to ApplicationUtils.
	 */
	public String getValueDateStr() {
		if (valueDate != null) {
			return ApplicationUtils.dateToStringWithStandardFormatNew(valueDate);
		}
		return "";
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

	/**
	 * Returns the live list, not a copy; after setErrors(null) this returns null.
	 */
	public List getErrors() {
		return errors;
	}

	public void setErrors(List errors) {
		this.errors = errors;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public long getBaseCurrencyDecimalPlaces() {
		return baseCurrencyDecimalPlaces;
	}

	public void setBaseCurrencyDecimalPlaces(long baseCurrencyDecimalPlaces) {
		this.baseCurrencyDecimalPlaces = baseCurrencyDecimalPlaces;
	}

	public long getLocalCurrencyDecimalPlaces() {
		return localCurrencyDecimalPlaces;
	}

	public void setLocalCurrencyDecimalPlaces(long localCurrencyDecimalPlaces) {
		this.localCurrencyDecimalPlaces = localCurrencyDecimalPlaces;
	}

	public String getCreditDebitIndicator() {
		return creditDebitIndicator;
	}

	public void setCreditDebitIndicator(String creditDebitIndicator) {
		this.creditDebitIndicator = creditDebitIndicator;
	}

	public boolean isCrDrDropdownUsedFlag() {
		return crDrDropdownUsedFlag;
	}

	public void setCrDrDropdownUsedFlag(boolean crDrDropdownUsedFlag) {
		this.crDrDropdownUsedFlag = crDrDropdownUsedFlag;
	}

	public boolean isEntityDisabled() {
		return entityDisabled;
	}

	public void setEntityDisabled(boolean entityDisabled) {
		this.entityDisabled = entityDisabled;
	}

	/**
	 * Prefers the captured string; when none is held it converts the current transAmount on each
	 * call without storing the result, and returns null when both are null. For a line built with
	 * the constructor and transAmount 1E+2, this returns "100".
	 */
	public String getTransAmountDb() {
		if (transAmountDb == null && transAmount != null) {
			return transAmount.toPlainString();
		}
		return transAmountDb;
	}

	/**
	 * Overrides any captured string. Passing null reopens capture, so the next non-null
	 * setTransAmount stores its value again.
	 */
	public void setTransAmountDb(String transAmountDb) {
		this.transAmountDb = transAmountDb;
	}

	/**
	 * Same fallback as getTransAmountDb: the stored baseAmountDb, else baseAmount as a plain
	 * string, else null.
	 */
	public String getBaseAmountDb() {
		if (baseAmountDb == null && baseAmount != null) {
			return baseAmount.toPlainString();
		}
		return baseAmountDb;
	}

	/**
	 * Setting null here lets the next non-null setBaseAmount capture its value again.
	 */
	public void setBaseAmountDb(String baseAmountDb) {
		this.baseAmountDb = baseAmountDb;
	}

	/**
	 * Same fallback for the local amount: the stored string, else localAmount as a plain string,
	 * else null.
	 */
	public String getLocalAmountDb() {
		if (localAmountDb == null && localAmount != null) {
			return localAmount.toPlainString();
		}
		return localAmountDb;
	}

	/**
	 * Setting null here lets the next non-null setLocalAmount capture its value again.
	 */
	public void setLocalAmountDb(String localAmountDb) {
		this.localAmountDb = localAmountDb;
	}

	/**
	 * The display strings are never derived from the amounts, so changing transAmount, baseAmount
	 * or localAmount leaves these unchanged until they are set explicitly.
	 */
	public String getTransAmountDisplay() {
		return transAmountDisplay;
	}

	public void setTransAmountDisplay(String transAmountDisplay) {
		this.transAmountDisplay = transAmountDisplay;
	}

	public String getBaseAmountDisplay() {
		return baseAmountDisplay;
	}

	public void setBaseAmountDisplay(String baseAmountDisplay) {
		this.baseAmountDisplay = baseAmountDisplay;
	}

	public String getLocalAmountDisplay() {
		return localAmountDisplay;
	}

	public void setLocalAmountDisplay(String localAmountDisplay) {
		this.localAmountDisplay = localAmountDisplay;
	}
	
	/**
	 * Held separately from entity; setting one never updates the other.
	 */
	public String getEntityDisplay() {
		return entityDisplay;
	}
	
	public void setEntityDisplay(String entityDisplay) {
		this.entityDisplay = entityDisplay;
	}

}
