/*
 * Holds one adjustment type row as plain values for listing or editing: its group, access group,
 * validity window, escalation and document flags, and audit fields for input, deletion and
 * authorisation. Every member is a private field with a matching setter and getter that stores or
 * returns the value as given, with no checks and no derived values. Date fields are kept and
 * returned by reference, so a caller that changes a Date it passed in or got back changes this
 * object too.
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.model;

import java.util.Date;

public class AdjustmentTypesDO  {

	private String typeId;
	private String groupId;
	private String groupDesc;
	private String typeDesc;
	private String typeCode;
	private String accessgroupId;
	private String accessgroupName;
	/**
	 * No check ties validFrom to validTo; either may be null or the two may be out of order, so
	 * callers must enforce the window themselves.
	 */
	private Date validFrom;
	private Date validTo;
	private String docAttachFlag;
	/**
	 * Kept as text here, unlike the int autoEscPeriod on AdjustmentTypeDO, so any conversion
	 * between the two is done by whoever copies values across.
	 */
	private String autoEscalPeriod;
	private String autoEscalFlag;
	private String amountLimitField;
	private String active;
	private String inputBy;
	private Date inputTime;
	private Date deleteTime;
	private String authBy;
	private String authStatus;
	private Date authTime;
	/**
	 * A primitive int, so an object whose setter was never called reports 0 rather than null.
	 */
	private int outstandingChanges;



	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getTypeId() {
		return this.typeId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getGroupId() {
		return this.groupId;
	}

	public void setGroupDesc(String groupDesc) {
		this.groupDesc = groupDesc;
	}

	public String getGroupDesc() {
		return this.groupDesc;
	}

	public void setTypeDesc(String typeDesc) {
		this.typeDesc = typeDesc;
	}

	public String getTypeDesc() {
		return this.typeDesc;
	}


	public void setAccessgroupId(String accessgroupId) {
		this.accessgroupId = accessgroupId;
	}

	public String getAccessgroupId() {
		return this.accessgroupId;
	}

	public void setAccessgroupName(String accessgroupName) {
		this.accessgroupName = accessgroupName;
	}

	public String getAccessgroupName() {
		return this.accessgroupName;
	}

	public void setValidFrom(Date validFrom) {
		this.validFrom = validFrom;
	}

	public Date getValidFrom() {
		return this.validFrom;
	}

	public void setValidTo(Date validTo) {
		this.validTo = validTo;
	}

	public Date getValidTo() {
		return this.validTo;
	}

	public void setDocAttachFlag(String docAttachFlag) {
		this.docAttachFlag = docAttachFlag;
	}

	public String getDocAttachFlag() {
		return this.docAttachFlag;
	}

	public void setAutoEscalPeriod(String autoEscalPeriod) {
		this.autoEscalPeriod = autoEscalPeriod;
	}

	public String getAutoEscalPeriod() {
		return this.autoEscalPeriod;
	}

	public void setAutoEscalFlag(String autoEscalFlag) {
		this.autoEscalFlag = autoEscalFlag;
	}

	public String getAutoEscalFlag() {
		return this.autoEscalFlag;
	}

	public void setAmountLimitField(String amountLimitField) {
		this.amountLimitField = amountLimitField;
	}

	public String getAmountLimitField() {
		return this.amountLimitField;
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

	public void setOutstandingChanges(int outstandingChanges) {
		this.outstandingChanges = outstandingChanges;
	}

	public int getOutstandingChanges() {
		return this.outstandingChanges;
	}

	/**
	 * @param typeCode the typeCode to set
	 */
	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}

	/**
	 * @return the typeCode
	 */
	public String getTypeCode() {
		// typeCode is set apart from typeId; neither getter falls back to the other when one is
		// null.
		return typeCode;
	}
}
