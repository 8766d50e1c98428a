/*
 * One row of the adjustment batch list. It holds a batch's values and derives display text for its
 * status, id, group and type. It treats lpgId "-1" as an immediate run and any other value as
 * scheduled. getBatch packs eight values into one SEPARATOR-joined key, including an edit or read
 * view type decided from canEdit and the status. getRequestParameters gives a one-entry map
 * holding the batch id under "batchId".
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.view;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AdjustmentBatchesBean {

	private HashMap requestParameters;

	public final static String PARAMETER_ID = "batchId";

	/**
	 * Public, static and not final, so assigning it anywhere changes the key that getBatch builds
	 * for every instance.
	 */
	public static String SEPARATOR = "~ADJUSTMENT_SEPARATOR~";

	private static final String ID_NAME_SEPARATOR = " - ";

	public static final String IMMEDIATE = "IMMEDIATE";

	public static final String SCHEDULED = "SCHEDULED";

	private String batchId;

	private String groupId;

	private String groupName;

	private String typeId;

	private String typeName;

	private String typeCode;

	private String batchStatus;

	private String comments;

	private String lpgId;

	private String batchCount;

	private String createdBy;

	private Date statusChangeTime;

	private String adjustmentTargetTable;

	private boolean canEdit;

	public Map getRequestParameters() {
		// A new map is built on each call, so maps returned earlier are not changed by later calls
		// or by a later setBatchId.
		this.requestParameters = new HashMap();
		this.requestParameters.put(PARAMETER_ID, this.batchId);
		return requestParameters;
	}

	public void setBatchId(String batchId) {
		this.batchId = batchId;
	}

	public String getBatchId() {
		return this.batchId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getGroupId() {
		return this.groupId;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getGroupName() {
		return this.groupName;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getTypeId() {
		return this.typeId;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getTypeName() {
		return this.typeName;
	}

	public void setBatchStatus(String batchStatus) {
		this.batchStatus = batchStatus;
	}

	public String getBatchStatus() {
		return this.batchStatus;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getComments() {
		return this.comments;
	}

	public void setLpgId(String lpgId) {
		this.lpgId = lpgId;
	}

	public String getLpgId() {
		return this.lpgId;
	}

	public void setBatchCount(String batchCount) {
		this.batchCount = batchCount;
	}

	public String getBatchCount() {
		return this.batchCount;
	}

	public void setAdjustmentTargetTable(String adjustmentTargetTable) {
		this.adjustmentTargetTable = adjustmentTargetTable;
	}

	public String getAdjustmentTargetTable() {
		return this.adjustmentTargetTable;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public String getCreatedBy() {
		return this.createdBy;
	}

	public void setCanEdit(boolean canEdit) {
		this.canEdit = canEdit;
	}

	public boolean getCanEdit() {
		return this.canEdit;
	}

	public String getRunMethod() {
		// Only the exact string "-1" means immediate; null or any other lpgId gives SCHEDULED.
		if ("-1".equals(this.lpgId)) {
			return IMMEDIATE;
		} else {
			return SCHEDULED;
		}
	}

	public String getBatchStatusDisplay() {
		// An unlisted status keeps this empty text, so status "X" displays as "X - " and a null
		// status as "null - ".
		String statusDisplay = "";
		if ("N".equals(batchStatus)) {
			statusDisplay = "New";
		} else if ("V".equals(batchStatus)) {
			statusDisplay = "Valid";
		} else if ("I".equals(batchStatus)) {
			statusDisplay = "Invalid";
		} else if ("A".equals(batchStatus)) {
			statusDisplay = "Authorised";
		} else if ("R".equals(batchStatus)) {
			statusDisplay = "Rejected";
		} else if ("U".equals(batchStatus)) {
			statusDisplay = "Unprocessed";
		} else if ("P".equals(batchStatus)) {
			statusDisplay = "Processed";
		} else if ("E".equals(batchStatus)) {
			statusDisplay = "Errored";
		}
		return batchStatus + ID_NAME_SEPARATOR + statusDisplay;
	}

	public void setStatusChangeTime(Date statusChangeTime) {
		this.statusChangeTime = statusChangeTime;
	}

	public Date getStatusChangeTime() {
		return this.statusChangeTime;
	}

	// viewType ("edit" or "read"),
	// if status is "I", "A", "R", "N", "V" then "edit"
	// else "read"

	public String getBatch() {
		// Starts as edit and can only be downgraded. For example, canEdit true with status "A"
		// stays edit; canEdit true with status "P" becomes read, and canEdit false is read for any
		// status.
		String viewTypeBatchDetails = "edit";
		// if user cannot edit then always read
		if (!this.canEdit) {
			viewTypeBatchDetails = "read";
		}
		if ("U".equals(this.batchStatus) || "P".equals(this.batchStatus)
				|| "E".equals(this.batchStatus)) {
			viewTypeBatchDetails = "read";
		}
		// The field order is fixed, and anything splitting this key relies on it. With S for
		// SEPARATOR, batch "7", table "T", lpgId "-1", status "N", type "3", creator "u1", canEdit
		// true and group "2" gives 7 S T S IMMEDIATE S N S 3 S u1 S edit S 2.
		return this.batchId + SEPARATOR + this.adjustmentTargetTable + SEPARATOR
				+ this.getRunMethod() + SEPARATOR + this.batchStatus + SEPARATOR
				+ this.typeId + SEPARATOR + this.createdBy + SEPARATOR
				+ viewTypeBatchDetails + SEPARATOR + this.groupId;
	}

	public String getBatchDisplay() {
		return this.batchId + ID_NAME_SEPARATOR + this.comments;
	}

	public String getGroupDisplay() {
		return this.groupId + ID_NAME_SEPARATOR + this.groupName;
	}

	public String getTypeDisplay() {
		// Shows the type code, not the type name, after the id.
		return this.typeId + ID_NAME_SEPARATOR + this.typeCode;
	}

	public String getTypeCode() {
		return this.typeCode;
	}

	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}

}
