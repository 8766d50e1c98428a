/*
 * Carries the journal search filters, the name and department of the user who searched, and the
 * result list, as fields each with a plain getter and setter. Nothing here checks the filters or
 * runs the search, and each field reads as null until it is set.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;

import java.util.Date;
import java.util.List;

import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.JournalBean;

/**
 * The journal search criteria copied from JournalListForm, with the searching user's name and
 * department, and the journals the search found.
 */
public class JournalListDO {

	private String journalId;
	private String entity;
	private String sourceSystem;
	private String journalSourceType;
	/**
	 * This is a single date filter; no range or time-of-day handling happens here.
	 */
	private Date effectiveDate;
	private String journalType;
	private String createdBy;
	private Date createdOn;
	private String updatedBy;
	private Date updatedOn;
	/**
	 * authorisedBy and authorisedOn are stored like the other audit filters; nothing pairs or
	 * compares them.
	 */
	private String authorisedBy;
	private Date authorisedOn;
	/**
	 * Holds the caller's list itself, so changes made to that list after setJournals show through
	 * getJournals; it is null until set.
	 */
	private List<JournalBean> journals;
	/**
	 * department and currentUser are stored beside the filters; this class does not apply them to
	 * the journals.
	 */
	private String department;
	private String currentUser;

	public String getJournalId() {
		return journalId;
	}

	public void setJournalId(String journalId) {
		this.journalId = journalId;
	}

	public String getEntity() {
		return entity;
	}

	public void setEntity(String entity) {
		this.entity = entity;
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

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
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

	public String getAuthorisedBy() {
		return authorisedBy;
	}

	public void setAuthorisedBy(String authorisedBy) {
		this.authorisedBy = authorisedBy;
	}

	public Date getAuthorisedOn() {
		return authorisedOn;
	}

	public void setAuthorisedOn(Date authorisedOn) {
		this.authorisedOn = authorisedOn;
	}

	public List<JournalBean> getJournals() {
		return journals;
	}

	public void setJournals(List<JournalBean> journals) {
		// An empty list and null are both accepted and read back unchanged.
		this.journals = journals;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getCurrentUser() {
		return currentUser;
	}

	public void setCurrentUser(String currentUser) {
		this.currentUser = currentUser;
	}
}
