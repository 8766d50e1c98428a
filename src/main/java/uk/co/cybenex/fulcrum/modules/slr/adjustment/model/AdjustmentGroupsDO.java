/*
 * Holds one group's definition, validity window and authorisation trail as plain properties: each
 * setter stores its argument unchanged and each getter returns it. Used as a filter, any field
 * left unset reads null for objects and 0 for outstandingChanges, so a reader cannot tell an unset
 * count from a real zero.
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.model;

import java.util.Date;

/**
 * A flat record of an adjustment group with its authorisation details, used both as the search
 * filter and as one row of the groups list. No setter checks or converts its input.
 */
public class AdjustmentGroupsDO  {

	private String groupId;
	private String groupType;
	private String groupDesc;
	private String targetTable;
	/**
	 * No setter relates validFrom to validTo; either may be null and they may be in any order.
	 */
	private Date validFrom;
	private Date validTo;
	/**
	 * Stored as text, and the values it may take are not checked here.
	 */
	private String flatHierFlag;
	/**
	 * A text flag, not a boolean, so null is possible and is distinct from any value that has been
	 * set.
	 */
	private String active;
	private String inputBy;
	private Date inputTime;
	private Date deleteTime;
	private String authBy;
	private String authStatus;
	private Date authTime;
	/**
	 * An int, so it reads 0 until set.
	 */
	private int outstandingChanges;



	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getGroupId() {
		return this.groupId;
	}

	public void setGroupType(String groupType) {
		this.groupType = groupType;
	}

	public String getGroupType() {
		return this.groupType;
	}

	public void setGroupDesc(String groupDesc) {
		this.groupDesc = groupDesc;
	}

	public String getGroupDesc() {
		return this.groupDesc;
	}

	public void setTargetTable(String targetTable) {
		this.targetTable = targetTable;
	}

	public String getTargetTable() {
		return this.targetTable;
	}

	public void setValidFrom(Date validFrom) {
		this.validFrom = validFrom;
	}

	/**
	 * Returns the stored Date reference itself, so changing the returned object changes this
	 * record; the same holds for the other Date getters.
	 */
	public Date getValidFrom() {
		return this.validFrom;
	}

	public void setValidTo(Date validTo) {
		this.validTo = validTo;
	}

	public Date getValidTo() {
		return this.validTo;
	}

	public void setFlatHierFlag(String flatHierFlag) {
		this.flatHierFlag = flatHierFlag;
	}

	public String getFlatHierFlag() {
		return this.flatHierFlag;
	}

	public void setActive(String active) {
		this.active = active;
	}

	public String getActive() {
		return this.active;
	}

	public void setInputBy(String inputBy) {
		this.inputBy = inputBy;
	}

	public String getInputBy() {
		return this.inputBy;
	}

	public void setInputTime(Date inputTime) {
		this.inputTime = inputTime;
	}

	public Date getInputTime() {
		return this.inputTime;
	}

	public void setDeleteTime(Date deleteTime) {
		this.deleteTime = deleteTime;
	}

	public Date getDeleteTime() {
		return this.deleteTime;
	}

	public void setAuthBy(String authBy) {
		this.authBy = authBy;
	}

	public String getAuthBy() {
		return this.authBy;
	}

	public void setAuthStatus(String authStatus) {
		this.authStatus = authStatus;
	}

	public String getAuthStatus() {
		return this.authStatus;
	}

	public void setAuthTime(Date authTime) {
		this.authTime = authTime;
	}

	public Date getAuthTime() {
		return this.authTime;
	}

	/**
	 * Takes a primitive, so a null count cannot be stored, whereas ProductPartGroupBean's
	 * outstandingChanges is an Integer and can be null.
	 */
	public void setOutstandingChanges(int outstandingChanges) {
		this.outstandingChanges = outstandingChanges;
	}

	public int getOutstandingChanges() {
		return this.outstandingChanges;
	}
}
