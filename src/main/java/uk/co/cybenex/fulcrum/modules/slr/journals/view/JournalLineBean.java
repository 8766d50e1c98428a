/*
 * Serializable view row for one journal line that holds each amount twice, as a BigDecimal and as
 * display text, for the transaction, base and local currencies, with a float rate for base and
 * local. Nothing here derives one value from another: display strings, statusText and
 * entityDisplay are set apart from the values they describe, so a caller changing an amount must
 * also set its display text. Unset amounts and strings are null, rates and numbers 0, and
 * entityDisabled false.
 */
package uk.co.cybenex.fulcrum.modules.slr.journals.view;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A view bean for one row of a journal's line list, copied from a JournalLineDO.
 */
public class JournalLineBean implements Serializable {
	/**
	 * Fixed serial version, one above JournalBean's; Java serialization checks it on reading, so
	 * an incompatible field change without a new number can break reading of stored rows.
	 */
	private static final long serialVersionUID = 100000112L;
	private long journalId;
	private int journalLine;
	private String fakId;
	private String lineType;
	private String status;
	private String statusText;
	private String processId;
	private String description;
	private String sourceJournalId;
	private Date effectiveDate;
	private Date valueDate;
	private String entity;
	private String entityDisplay;
	private boolean entityDisabled = false;
	private String account;
	private String transCurrency;
	private BigDecimal transAmount;
	/**
	 * Text set independently of transAmount; the class does not format the amount, so the two
	 * agree only if the caller keeps them so.
	 */
	private String transAmountDisplay;
	/**
	 * A float, so a rate keeps only about seven significant digits while the amounts beside it are
	 * exact BigDecimal values; a rate set here may read back slightly off a decimal source, for
	 * example 1.1 is held as about 1.10000002.
	 */
	private float baseRate;
	private String baseCurrency;
	private BigDecimal baseAmount;
	private String baseAmountDisplay;
	/**
	 * Same float precision as baseRate; no amount here is computed from either rate, so
	 * localAmount stays whatever was set.
	 */
	private float localRate;
	private String localCurrency;
	private BigDecimal localAmount;
	private String localAmountDisplay;
	/**
	 * Copied onto each line; nothing here keeps these in step with the journal's own values.
	 */
	private String journalSourceType;
	private String journalType;
	private String createdBy;
	private Date createdOn;
	private String updatedBy;
	private Date updatedOn;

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

	public String getFakId() {
		return fakId;
	}

	public void setFakId(String fakId) {
		this.fakId = fakId;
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

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(Date effectiveDate) {
		// Stores the caller's Date object itself, as do the other date setters, so later changes
		// to that Date show through this bean.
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

	public boolean isEntityDisabled() {
		return entityDisabled;
	}

	public void setEntityDisabled(boolean entityDisabled) {
		this.entityDisabled = entityDisabled;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getTransCurrency() {
		return transCurrency;
	}

	public void setTransCurrency(String transCurrency) {
		this.transCurrency = transCurrency;
	}

	public BigDecimal getTransAmount() {
		return transAmount;
	}

	/**
	 * Accepts null; the display text may then still hold the old amount's text unless it is also
	 * reset.
	 */
	public void setTransAmount(BigDecimal transAmount) {
		this.transAmount = transAmount;
	}

	public String getTransAmountDisplay() {
		return transAmountDisplay;
	}

	public void setTransAmountDisplay(String transAmountDisplay) {
		this.transAmountDisplay = transAmountDisplay;
	}

	public float getBaseRate() {
		return baseRate;
	}

	public void setBaseRate(float baseRate) {
		this.baseRate = baseRate;
	}

	public String getBaseCurrency() {
		return baseCurrency;
	}

	public void setBaseCurrency(String baseCurrency) {
		this.baseCurrency = baseCurrency;
	}

	public BigDecimal getBaseAmount() {
		return baseAmount;
	}

	public void setBaseAmount(BigDecimal baseAmount) {
		this.baseAmount = baseAmount;
	}

	public String getBaseAmountDisplay() {
		return baseAmountDisplay;
	}

	public void setBaseAmountDisplay(String baseAmountDisplay) {
		this.baseAmountDisplay = baseAmountDisplay;
	}

	public float getLocalRate() {
		return localRate;
	}

	public void setLocalRate(float localRate) {
		this.localRate = localRate;
	}

	public String getLocalCurrency() {
		return localCurrency;
	}

	public void setLocalCurrency(String localCurrency) {
		this.localCurrency = localCurrency;
	}

	public BigDecimal getLocalAmount() {
		return localAmount;
	}

	public void setLocalAmount(BigDecimal localAmount) {
		this.localAmount = localAmount;
	}

	public String getLocalAmountDisplay() {
		return localAmountDisplay;
	}

	public void setLocalAmountDisplay(String localAmountDisplay) {
		this.localAmountDisplay = localAmountDisplay;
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

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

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

	public void setUpdatedOn(Date updatedOn) {
		this.updatedOn = updatedOn;
	}
}
