/*
 * Mutable carrier of list criteria, results and bulk-call input, with no logic of its own. Getters
 * hand back the stored array, lists and Dates themselves, so a caller that changes a returned
 * object changes this one's state. Unset fields stay null, except selectedItems and errors, which
 * start empty, and journalId, which starts at 0.
 */
package uk.co.cybenex.fulcrum.modules.slr.journals.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Search criteria for the journal list, and the journals found. It also carries the selected journal ids
 * and the acting user for the bulk post, delete, authorise and reject calls. Copied to and from
 * JournalListForm by matching property names.
 */
public class JournalListDO {
	private String sessionId;
	private String currentUser;
	/**
	 * A long that starts at 0, so this class alone cannot tell an unset id from an id of 0.
	 */
	private long journalId;
	private String entity;
	private String sourceSystem;
	private String journalSourceType;
	/**
	 * Stored by reference and not copied, so changing the Date object passed to setEffectiveDate
	 * also changes this criterion.
	 */
	private Date effectiveDate;
	private String journalType;
	private String status;
	private String createdBy;
	private Date createdOn;
	private String updatedBy;
	private Date updatedOn;
	private String authorisedBy;
	/**
	 * Only stored here; nothing in this class fills it from the errors list.
	 */
	private String failureReason;
	/**
	 * The journal ids chosen on the list page.
	 */
	private String[] selectedItems = new String[0];
	private String department;
	/**
	 * The user's entities (EntityDO); the search is limited to these.
	 */
	private List entities;
	/**
	 * The user's departments (DepartmentDO); the search is limited to these.
	 */
	private List departmentsList;
	/**
	 * Errors (JournalErrorDO) reported by a bulk call.
	 */
	private List errors = new ArrayList();
	/**
	 * The journals found (JournalBean).
	 */
	private List journals;

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getCurrentUser() {
		return currentUser;
	}

	public void setCurrentUser(String currentUser) {
		this.currentUser = currentUser;
	}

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

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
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

	public String getFailureReason() {
		return failureReason;
	}

	public void setFailureReason(String failureReason) {
		this.failureReason = failureReason;
	}

	public String[] getSelectedItems() {
		return selectedItems;
	}

	/**
	 * Accepts null, which replaces the empty starting array, so getSelectedItems then returns null
	 * rather than an empty array.
	 */
	public void setSelectedItems(String[] selectedItems) {
		this.selectedItems = selectedItems;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public List getEntities() {
		return entities;
	}

	/**
	 * The entities list starts null, so getEntities returns null until a list is set; the list is
	 * kept as given, not copied.
	 */
	public void setEntities(List entities) {
		this.entities = entities;
	}

	public List getDepartmentsList() {
		return departmentsList;
	}

	/**
	 * Like entities, the departments list starts null and is stored as given.
	 */
	public void setDepartmentsList(List departmentsList) {
		this.departmentsList = departmentsList;
	}

	public List getErrors() {
		return errors;
	}

	/**
	 * Passing null replaces the empty starting list, so getErrors can then return null instead of
	 * an empty list.
	 */
	public void setErrors(List errors) {
		this.errors = errors;
	}

	/**
	 * There is no starting list, so this returns null until results are set with setJournals.
	 */
	public List getJournals() {
		return journals;
	}

	public void setJournals(List journals) {
		this.journals = journals;
	}
}
