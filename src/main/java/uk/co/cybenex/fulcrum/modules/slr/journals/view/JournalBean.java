/*
 * Serializable row for the list page whose properties match JournalSummaryDO's one for one in name
 * and type, with currentUser as the only extra, so a copy by property name fills every field
 * except currentUser. It holds no logic: amounts start null, counts at 0 and flags false. Every
 * field type is serializable (String, Date, BigDecimal and primitives), so a whole row can be
 * written out.
 */
package uk.co.cybenex.fulcrum.modules.slr.journals.view;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A view bean for one row of the journal list, copied from a JournalSummaryDO.
 */
public class JournalBean implements Serializable {
	/**
	 * Fixed serial version; Java serialization compares it on reading, so a field change that
	 * breaks the stored form without a new number here can make older serialized rows fail to
	 * read.
	 */
	private static final long serialVersionUID = 100000111L;
	private long journalId;
	private String entity;
	private String entityDisplay;
	private String journalType;
	private String sourceSystem;
	private Date effectiveDate;
	private String description;
	private String status;
	/**
	 * Not derived from status; both values are set separately, so they can disagree if only one is
	 * updated.
	 */
	private String statusText;
	private int totalLines;
	/**
	 * The totals are stored as given, with no check that debits, credits and totalAmount agree.
	 */
	private BigDecimal totalDebits;
	private BigDecimal totalCredits;
	private BigDecimal totalAmount;
	/**
	 * A long like the summary row's errorsCount, so a copy between the two keeps the full value
	 * without narrowing.
	 */
	private long errorsCount;
	private String createdBy;
	private Date createdOn;
	private String updatedBy;
	private Date updatedOn;
	private String authorisedBy;
	private Date authorisedOn;
	private String validatedBy;
	private Date validatedOn;
	private String postedBy;
	private Date postedOn;
	/**
	 * Both flags start false, so a row whose flags are never copied reports false for both.
	 */
	private boolean entityDisabled = false;
	private boolean attachmentExists = false;
	/**
	 * The user viewing the list; set after the copy from the summary row.
	 */
	private String currentUser;

	public long getJournalId() {
		return journalId;
	}

	public void setJournalId(long journalId) {
		this.journalId = journalId;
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

	public String getJournalType() {
		return journalType;
	}

	public void setJournalType(String journalType) {
		this.journalType = journalType;
	}

	public String getSourceSystem() {
		return sourceSystem;
	}

	public void setSourceSystem(String sourceSystem) {
		this.sourceSystem = sourceSystem;
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	/**
	 * Stores the caller's Date object itself; changing that Date later changes the row's effective
	 * date too.
	 */
	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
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

	public int getTotalLines() {
		return totalLines;
	}

	public void setTotalLines(int totalLines) {
		this.totalLines = totalLines;
	}

	public BigDecimal getTotalDebits() {
		return totalDebits;
	}

	public void setTotalDebits(BigDecimal totalDebits) {
		this.totalDebits = totalDebits;
	}

	public BigDecimal getTotalCredits() {
		return totalCredits;
	}

	public void setTotalCredits(BigDecimal totalCredits) {
		this.totalCredits = totalCredits;
	}

	public BigDecimal getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(BigDecimal totalAmount) {
		this.totalAmount = totalAmount;
	}

	public long getErrorsCount() {
		return errorsCount;
	}

	public void setErrorsCount(long errorsCount) {
		this.errorsCount = errorsCount;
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
	 * Each by/on pair is set by separate calls, so a user may be present while its date is null,
	 * or the reverse.
	 */
	public void setAuthorisedOn(Date authorisedOn) {
		this.authorisedOn = authorisedOn;
	}

	public String getValidatedBy() {
		return validatedBy;
	}

	public void setValidatedBy(String validatedBy) {
		this.validatedBy = validatedBy;
	}

	public Date getValidatedOn() {
		return validatedOn;
	}

	public void setValidatedOn(Date validatedOn) {
		this.validatedOn = validatedOn;
	}

	public String getPostedBy() {
		return postedBy;
	}

	public void setPostedBy(String postedBy) {
		this.postedBy = postedBy;
	}

	public Date getPostedOn() {
		return postedOn;
	}

	public void setPostedOn(Date postedOn) {
		this.postedOn = postedOn;
	}

	public boolean isEntityDisabled() {
		return entityDisabled;
	}

	public void setEntityDisabled(boolean entityDisabled) {
		this.entityDisabled = entityDisabled;
	}

	public boolean isAttachmentExists() {
		return attachmentExists;
	}

	public void setAttachmentExists(boolean attachmentExists) {
		this.attachmentExists = attachmentExists;
	}

	public String getCurrentUser() {
		return currentUser;
	}

	/**
	 * The summary row has no currentUser property, so a copy by name leaves this null until it is
	 * set here.
	 */
	public void setCurrentUser(String currentUser) {
		this.currentUser = currentUser;
	}
}
