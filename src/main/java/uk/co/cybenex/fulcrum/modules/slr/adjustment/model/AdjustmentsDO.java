/*
 * Carries the values of one adjustment record or search: group, type, access group, target table
 * and id, workflow status, currency, amount and amount range, input time with its from and to
 * bounds, and batch, key column and status fields. Each field has a setter that stores the value
 * unchanged and a getter that returns it, with no validation or conversion. The from and to input
 * times are each held three ways, as a Date, a whole string and separate day, month and year
 * strings, and nothing here keeps these in step, so whoever fills the object decides which form
 * counts.
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.model;

import java.util.Date;

public class AdjustmentsDO  {

	private String adjustmentGroup;

	private String adjustmentType;

	private String accessgroupId;

	private String adjustmentTargetTable;

	private String workflowStatus;

	private String adjustmentCurrency;

	/**
	 * The amount bounds and adjustmentAmount are strings, so no numeric range check happens here;
	 * parsing them and comparing amountFrom with amountTo fall to the caller.
	 */
	private String amountFrom;

	private String amountTo;

	private Date inputTimeFrom;

	private String inputTimeFromString;

	/**
	 * Unlike the default date day and month setters on AdjustmentTypeDO, these part setters keep a
	 * leading zero, so "05" stays "05" rather than becoming "5".
	 */
	private String inputTimeFromDay;

	private String inputTimeFromMonth;

	private String inputTimeFromYear;

	private Date inputTimeTo;

	private String inputTimeToString;

	private String inputTimeToDay;

	private String inputTimeToMonth;

	private String inputTimeToYear;



	/**
	 * adjustmentTargetId and adjustmentPkColumnName are independent strings; nothing here checks
	 * that the id belongs to that column or to adjustmentTargetTable.
	 */
	private String adjustmentTargetId;

	private String adjustmentAmount;

	private String inputBy;

	/**
	 * inputTime and inputTimeStr are stored apart; setting one neither formats nor parses the
	 * other, so a caller that sets only the Date leaves inputTimeStr null.
	 */
	private Date inputTime;

	private String inputTimeStr;

	private String authBy;

	private String adjustmentPkColumnName;

	private String active;

	private String adjustmentBatchId;

	/**
	 * The underscore in the field carries into the accessors getEvent_Status and setEvent_Status,
	 * so under JavaBeans naming the property is event_Status, and renaming the field or accessors
	 * changes that property name.
	 */
	private String event_Status;

	public void setAdjustmentGroup(String adjustmentGroup) {
		this.adjustmentGroup = adjustmentGroup;
	}

	public String getAdjustmentGroup() {
		return this.adjustmentGroup;
	}

	public void setAdjustmentType(String adjustmentType) {
		this.adjustmentType = adjustmentType;
	}

	public String getAdjustmentType() {
		return this.adjustmentType;
	}

	public void setAccessgroupId(String accessgroupId) {
		this.accessgroupId = accessgroupId;
	}

	public String getAccessgroupId() {
		return this.accessgroupId;
	}

	public void setAdjustmentTargetTable(String adjustmentTargetTable) {
		this.adjustmentTargetTable = adjustmentTargetTable;
	}

	public String getAdjustmentTargetTable() {
		return this.adjustmentTargetTable;
	}

	public void setWorkflowStatus(String workflowStatus) {
		this.workflowStatus = workflowStatus;
	}

	public String getWorkflowStatus() {
		return this.workflowStatus;
	}

	public void setAdjustmentCurrency(String adjustmentCurrency) {
		this.adjustmentCurrency = adjustmentCurrency;
	}

	public String getAdjustmentCurrency() {
		return this.adjustmentCurrency;
	}

	public void setAmountFrom(String amountFrom) {
		this.amountFrom = amountFrom;
	}

	public String getAmountFrom() {
		return this.amountFrom;
	}

	public void setAmountTo(String amountTo) {
		this.amountTo = amountTo;
	}

	public String getAmountTo() {
		return this.amountTo;
	}



	public void setAdjustmentTargetId(String adjustmentTargetId) {
		this.adjustmentTargetId = adjustmentTargetId;
	}

	public String getAdjustmentTargetId() {
		return this.adjustmentTargetId;
	}

	public void setAdjustmentAmount(String adjustmentAmount) {
		this.adjustmentAmount = adjustmentAmount;
	}

	public String getAdjustmentAmount() {
		return this.adjustmentAmount;
	}

	public void setInputBy(String inputBy) {
		this.inputBy = inputBy;
	}

	public String getInputBy() {
		return this.inputBy;
	}

	public void setAuthBy(String authBy) {
		this.authBy = authBy;
	}

	public String getAuthBy() {
		return this.authBy;
	}

	public void setAdjustmentPkColumnName(String adjustmentPkColumnName) {
		this.adjustmentPkColumnName = adjustmentPkColumnName;
	}

	public String getAdjustmentPkColumnName() {
		return this.adjustmentPkColumnName;
	}

	public void setActive(String active) {
		this.active = active;
	}

	/**
	 * active is a free-form string; no allowed values are enforced here.
	 */
	public String getActive() {
		return this.active;
	}

	public void setAdjustmentBatchId(String adjustmentBatchId) {
		this.adjustmentBatchId = adjustmentBatchId;
	}

	public String getAdjustmentBatchId() {
		return this.adjustmentBatchId;
	}

	public void setEvent_Status(String event_Status) {
		this.event_Status = event_Status;
	}

	public String getEvent_Status() {
		return this.event_Status;
	}

	public void setInputTime(Date inputTime) {
		this.inputTime = inputTime;
	}

	/**
	 * Returns the stored Date object itself, so changing it changes this object; the same holds
	 * for inputTimeFrom and inputTimeTo.
	 */
	public Date getInputTime() {
		return inputTime;
	}

	public void setInputTimeStr(String inputTimeStr) {
		this.inputTimeStr = inputTimeStr;
	}

	public String getInputTimeStr() {
		return inputTimeStr;
	}

	public void setInputTimeFrom(Date inputTimeFrom) {
		this.inputTimeFrom = inputTimeFrom;
	}

	public Date getInputTimeFrom() {
		return this.inputTimeFrom;
	}

	public void setInputTimeFromString(String inputTimeFromString) {
		this.inputTimeFromString = inputTimeFromString;
	}

	public String getInputTimeFromString() {
		return this.inputTimeFromString;
	}

	public void setInputTimeFromDay(String inputTimeFromDay) {
		this.inputTimeFromDay = inputTimeFromDay;
	}

	public String getInputTimeFromDay() {
		return this.inputTimeFromDay;
	}

	public void setInputTimeFromMonth(String inputTimeFromMonth) {
		this.inputTimeFromMonth = inputTimeFromMonth;
	}

	public String getInputTimeFromMonth() {
		return this.inputTimeFromMonth;
	}

	public void setInputTimeFromYear(String inputTimeFromYear) {
		this.inputTimeFromYear = inputTimeFromYear;
	}

	public String getInputTimeFromYear() {
		return this.inputTimeFromYear;
	}

	public void setInputTimeTo(Date inputTimeTo) {
		this.inputTimeTo = inputTimeTo;
	}

	public Date getInputTimeTo() {
		return this.inputTimeTo;
	}

	public void setInputTimeToString(String inputTimeToString) {
		this.inputTimeToString = inputTimeToString;
	}

	public String getInputTimeToString() {
		return this.inputTimeToString;
	}

	public void setInputTimeToDay(String inputTimeToDay) {
		this.inputTimeToDay = inputTimeToDay;
	}

	public String getInputTimeToDay() {
		return this.inputTimeToDay;
	}

	public void setInputTimeToMonth(String inputTimeToMonth) {
		this.inputTimeToMonth = inputTimeToMonth;
	}

	public String getInputTimeToMonth() {
		return this.inputTimeToMonth;
	}

	public void setInputTimeToYear(String inputTimeToYear) {
		this.inputTimeToYear = inputTimeToYear;
	}

	public String getInputTimeToYear() {
		return this.inputTimeToYear;
	}
}
