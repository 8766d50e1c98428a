/*
 * Holds one journal header row for display as a serializable bean of private fields, each with a
 * getter and setter and no checks. The debit and credit totals and the line count are stored
 * values, not computed from any lines. Every field type is String, Date, BigDecimal or a
 * primitive, so the whole bean serializes. Unset object fields read as null and totalLines as 0.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the journal search results, copied from a JournalDO. currentUser is the user who ran
 * the search.
 */
public class JournalBean implements Serializable {

	/**
	 * A fixed version id keeps serialized beans readable after compatible changes such as adding a
	 * field; removing or retyping a field can still break reading.
	 */
	private static final long serialVersionUID = 1L;

	private String journalId;
	private String sourceJournalId;
	private String journalType;
	/**
	 * journalType and journalTypeName are set separately; nothing keeps the name matched to the
	 * type.
	 */
	private String journalTypeName;
	private Date effectiveDate;
	/**
	 * postingDate and effectiveDate are independent; neither is derived from the other.
	 */
	private Date postingDate;
	private String entity;
	private String entityDisplay;
	private String status;
	private String statusText;
	private String processId;
	private String description;
	private String sourceSystem;
	private String journalSourceType;
	/**
	 * totalDebits and totalCredits are independent BigDecimals, and nothing checks that they
	 * balance; for example, 100.00 and 99.99 are both accepted together.
	 */
	private BigDecimal totalDebits;
	private BigDecimal totalCredits;
	/**
	 * This is an int count that reads 0 until set, and it is not checked against any list of
	 * lines.
	 */
	private int totalLines;
	private String createdBy;
	private Date createdOn;
	private String updatedBy;
	private Date updatedOn;
	private String authorisedBy;
	private Date authorisedOn;
	/**
	 * currentUser is set row by row; nothing here ties it to the other fields.
	 */
	private String currentUser;

	public String getJournalId() {
		return journalId;
	}

	public void setJournalId(String journalId) {
		this.journalId = journalId;
	}

	public String getSourceJournalId() {
		return sourceJournalId;
	}

	public void setSourceJournalId(String sourceJournalId) {
		this.sourceJournalId = sourceJournalId;
	}

	public String getJournalType() {
		return journalType;
	}

	public void setJournalType(String journalType) {
		this.journalType = journalType;
	}

	public String getJournalTypeName() {
		return journalTypeName;
	}

	public void setJournalTypeName(String journalTypeName) {
		this.journalTypeName = journalTypeName;
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public Date getPostingDate() {
		return postingDate;
	}

	public void setPostingDate(Date postingDate) {
		this.postingDate = postingDate;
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

	public String getSourceSystem() {
		return sourceSystem;
	}

	public void setSourceSystem(String sourceSystem) {
		this.sourceSystem = sourceSystem;
	}

	public String getJournalSourceType() {
		return journalSourceType;
	}

	public void setJournalSourceType(String journalSourceType) {
		this.journalSourceType = journalSourceType;
	}

	public BigDecimal getTotalDebits() {
		return totalDebits;
	}

	public void setTotalDebits(BigDecimal totalDebits) {
		// null is accepted and read back as null, not as zero.
		this.totalDebits = totalDebits;
	}

	public BigDecimal getTotalCredits() {
		return totalCredits;
	}

	public void setTotalCredits(BigDecimal totalCredits) {
		this.totalCredits = totalCredits;
	}

	public int getTotalLines() {
		return totalLines;
	}

	public void setTotalLines(int totalLines) {
		this.totalLines = totalLines;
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

	public String getAuthorisedBy() {
		return authorisedBy;
	}

	public void setAuthorisedBy(String authorisedBy) {
		this.authorisedBy = authorisedBy;
	}

	public Date getAuthorisedOn() {
		return authorisedOn;
	}

	/**
	 * Keeps the caller's Date object, so a later change to that Date shows here as well.
	 */
	public void setAuthorisedOn(Date authorisedOn) {
		this.authorisedOn = authorisedOn;
	}

	public String getCurrentUser() {
		return currentUser;
	}

	/**
	 * Stored like any other field; nothing here compares it with createdBy or updatedBy.
	 */
	public void setCurrentUser(String currentUser) {
		this.currentUser = currentUser;
	}
}
