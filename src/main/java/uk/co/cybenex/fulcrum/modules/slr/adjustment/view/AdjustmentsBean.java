package uk.co.cybenex.fulcrum.modules.slr.adjustment.view;

import java.util.Date;

import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * Display row for one adjustment. Besides plain properties, it builds a composite key and a
 * labelled workflow status for the view.
 */
public class AdjustmentsBean {

    private String adjustmentGroup;
    private String adjustmentGroupDesc;
    private String adjustmentType;
    private String adjustmentTypeDesc;
    private String adjustmentTargetTable;
    private String workflowStatus;
    private String adjustmentCurrency;
    private String adjustmentAmount;
    private String adjustmentUniqueId;
    private String adjustmentTargetId;
    private String inputBy;
    private String authBy;
    private String adjustmentPkColumnName;
    private String active;
    private String adjustmentBatchId;
    private Date inputTime;
    private String inputTimeStr;
    
    /**
     * Joins the key fields in getAdjustmentUniqueId. If a field's own text contains this marker,
     * the field boundaries in the joined key can no longer be told apart.
     */
    public static final String SEPARATOR = "~ADJUSTMENT_SEPARATOR~";

    public AdjustmentsBean() {
        super();
    }

    /**
     * @param adjustmentGroup The adjustmentGroup to set.
     */
    public void setAdjustmentGroup(String adjustmentGroup) {
        this.adjustmentGroup = adjustmentGroup;
    }

    /**
     * @return Returns the adjustmentGroup.
     */
    public String getAdjustmentGroup() {
        return adjustmentGroup;
    }

    /**
     * @param adjustmentType The adjustmentType to set.
     */
    public void setAdjustmentType(String adjustmentType) {
        this.adjustmentType = adjustmentType;
    }

    /**
     * @return Returns the adjustmentType.
     */
    public String getAdjustmentType() {
        return adjustmentType;
    }

    /**
     * @param adjustmentTargetTable The adjustmentTargetTable to set.
     */
    public void setAdjustmentTargetTable(String adjustmentTargetTable) {
        this.adjustmentTargetTable = adjustmentTargetTable;
    }

    /**
     * @return Returns the adjustmentTargetTable.
     */
    public String getAdjustmentTargetTable() {
        return adjustmentTargetTable;
    }

    /**
     * @param workflowStatus The workflowStatus to set.
     */
    public void setWorkflowStatus(String workflowStatus) {
        this.workflowStatus = workflowStatus;
    }

    /**
     * @return Returns the workflowStatus.
     */
    public String getWorkflowStatus() {
        return workflowStatus;
    }

    /**
     * @param adjustmentCurrency The adjustmentCurrency to set.
     */
    public void setAdjustmentCurrency(String adjustmentCurrency) {
        this.adjustmentCurrency = adjustmentCurrency;
    }

    /**
     * @return Returns the adjustmentCurrency.
     */
    public String getAdjustmentCurrency() {
        return adjustmentCurrency;
    }

    /**
     * @param adjustmentUniqueId The adjustmentUniqueId to set.
     */
    public void setAdjustmentUniqueId(String adjustmentUniqueId) {
        this.adjustmentUniqueId = adjustmentUniqueId;
    }

    /**
     * @return Returns the adjustmentUniqueId, rebuilt from the key fields joined by SEPARATOR.
     */
    public String getAdjustmentUniqueId() {
        // Rebuilt on every call, which overwrites anything passed to setAdjustmentUniqueId. The
        // eight fields always appear in this order: type, target id, target table, pk column,
        // workflow status, amount, group, batch id. Anything that splits the key depends on that
        // order. Null fields appear as the text "null", so type "T1" with target "42" starts
        // "T1~ADJUSTMENT_SEPARATOR~42~ADJUSTMENT_SEPARATOR~...".
        adjustmentUniqueId = adjustmentType + SEPARATOR + adjustmentTargetId + SEPARATOR + adjustmentTargetTable
                + SEPARATOR + adjustmentPkColumnName + SEPARATOR + workflowStatus + SEPARATOR + adjustmentAmount
                + SEPARATOR + adjustmentGroup + SEPARATOR + adjustmentBatchId;

        return adjustmentUniqueId;
    }

    /**
     * @param adjustmentAmount The adjustmentAmount to set.
     */
    public void setAdjustmentAmount(String adjustmentAmount) {
        this.adjustmentAmount = adjustmentAmount;
    }

    /**
     * @return Returns the adjustmentAmount.
     */
    public String getAdjustmentAmount() {
        return adjustmentAmount;
    }

    /**
     * @param adjustmentTargetId The adjustmentTargetId to set.
     */
    public void setAdjustmentTargetId(String adjustmentTargetId) {
        this.adjustmentTargetId = adjustmentTargetId;
    }

    /**
     * @return Returns the adjustmentTargetId.
     */
    public String getAdjustmentTargetId() {
        return adjustmentTargetId;
    }

    /**
     * @param inputBy The inputBy to set.
     */
    public void setInputBy(String inputBy) {
        this.inputBy = inputBy;
    }

    /**
     * @return Returns the inputBy.
     */
    public String getInputBy() {
        return inputBy;
    }

    /**
     * @param authBy The authBy to set.
     */
    public void setAuthBy(String authBy) {
        this.authBy = authBy;
    }

    /**
     * @return Returns the authBy.
     */
    public String getAuthBy() {
        return authBy;
    }

    /**
     * @param adjustmentPkColumnName The adjustmentPkColumnName to set.
     */
    public void setAdjustmentPkColumnName(String adjustmentPkColumnName) {
        this.adjustmentPkColumnName = adjustmentPkColumnName;
    }

    /**
     * @return Returns the adjustmentPkColumnName.
     */
    public String getAdjustmentPkColumnName() {
        return adjustmentPkColumnName;
    }

    /**
     * @param active The active to set.
     */
    public void setActive(String active) {
        this.active = active;
    }

    /**
     * @return Returns the active.
     */
    public String getActive() {
        return active;
    }

    /**
     * @param adjustmentGroupDesc The adjustmentGroupDesc to set.
     */
    public void setAdjustmentGroupDesc(String adjustmentGroupDesc) {
        this.adjustmentGroupDesc = adjustmentGroupDesc;
    }

    /**
     * @return Returns the adjustmentGroupDesc.
     */
    public String getAdjustmentGroupDesc() {
        return adjustmentGroupDesc;
    }

    /**
     * @param adjustmentTypeDesc The adjustmentTypeDesc to set.
     */
    public void setAdjustmentTypeDesc(String adjustmentTypeDesc) {
        this.adjustmentTypeDesc = adjustmentTypeDesc;
    }

    /**
     * @return Returns the adjustmentTypeDesc.
     */
    public String getAdjustmentTypeDesc() {
        return adjustmentTypeDesc;
    }

    /**
     * @param adjustmentBatchId The adjustmentBatchId to set.
     */
    public void setAdjustmentBatchId(String adjustmentBatchId) {
        this.adjustmentBatchId = adjustmentBatchId;
    }

    /**
     * @return Returns the adjustmentBatchId.
     */
    public String getAdjustmentBatchId() {
        return adjustmentBatchId;
    }

    /**
     * Combines the raw code with its label. For example, "A" gives "A - Authorised".
     */
    public String getWorkflowStatusDisplay() {

        // Codes outside the eight listed, including null, keep this empty label. So "X" gives "X -
        // " and null gives "null - ".
        String statusDisplay = "";
        if ("N".equals(workflowStatus)) {
            statusDisplay = "New";
        }
        else if ("V".equals(workflowStatus)) {
            statusDisplay = "Valid";
        }
        else if ("I".equals(workflowStatus)) {
            statusDisplay = "Invalid";
        }
        else if ("A".equals(workflowStatus)) {
            statusDisplay = "Authorised";
        }
        else if ("R".equals(workflowStatus)) {
            statusDisplay = "Rejected";
        }
        else if ("U".equals(workflowStatus)) {
            statusDisplay = "Unprocessed";
        }
        else if ("P".equals(workflowStatus)) {
            statusDisplay = "Processed";
        }
        else if ("E".equals(workflowStatus)) {
            statusDisplay = "Errored";
        }

        return workflowStatus + " - " + statusDisplay;
    }

    /**
     * @param inputTime the inputTime to set
     */
    public void setInputTime(Date inputTime) {
        this.inputTime = inputTime;
    }

    /**
     * @return the inputTime
     */
    public Date getInputTime() {
        return inputTime;
    }
	/**
	 * @param inputTimeStr the inputTimeStr to set
	 */
	public void setInputTimeStr(String inputTimeStr) {
		this.inputTimeStr = inputTimeStr;
	}
	/**
	 * @return the inputTime formatted as a string, or null if no inputTime is set
	 */
	public String getInputTimeStr() {
		// Always derived from inputTime. A value passed to setInputTimeStr is stored but never
		// returned here.
		if (null != inputTime) {
			// The format comes entirely from ApplicationUtils, so this view text changes whenever
			// that helper's standard format changes.
			return ApplicationUtils.dateToStringWithStandardFormatNew(inputTime);
		}
		return null;
	}
}
