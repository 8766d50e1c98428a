/*
 * Carries one adjustment batch for listing. It holds the batch's id, the group and type it belongs
 * to, its status and status change time, comments, a count, its creator, run method, target table,
 * an lpgId value and a canEdit flag. Every field is set and read through its own getter and
 * setter, with no checks or derived values.
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.model;

import java.util.Date;

public class AdjustmentBatchesDO
{
	/**
	 * All String fields start as null until set.
	 */
	private String batchId;
	private String groupId;
	private String groupName;
	private String typeId;
	private String typeCode;
	private String typeName;
	private String batchStatus;
	private String comments;
	private String lpgId;
	/**
	 * Held as text; nothing here converts it to a number.
	 */
	private String batchCount;
	private String createdBy;
	/**
	 * The setter keeps the caller's Date object itself, so changing that object later changes this
	 * value too.
	 */
	private Date statusChangeTime;
	private String runMethod;
	/**
	 * isCanEdit returns false until setCanEdit(true) is called.
	 */
	private boolean canEdit;
	private String adjustmentTargetTable;

	public AdjustmentBatchesDO()
	{

	}

	public void setBatchId(String batchId)
	{
		this.batchId = batchId;
	}

	public String getBatchId()
	{
		return batchId;
	}

	public void setGroupId(String groupId)
	{
		this.groupId = groupId;
	}

	public String getGroupId()
	{
		return groupId;
	}

	public void setTypeId(String typeId)
	{
		this.typeId = typeId;
	}

	public void setGroupName(String groupName)
	{
		this.groupName = groupName;
	}

	public String getGroupName()
	{
		return groupName;
	}

	public String getTypeId()
	{
		return typeId;
	}

	public void setBatchStatus(String batchStatus)
	{
		this.batchStatus = batchStatus;
	}

	public void setTypeName(String typeName)
	{
		this.typeName = typeName;
	}

	public String getTypeName()
	{
		return typeName;
	}

	public String getBatchStatus()
	{
		return batchStatus;
	}

	public void setComments(String comments)
	{
		this.comments = comments;
	}

	public String getComments()
	{
		return comments;
	}

	public void setLpgId(String lpgId)
	{
		this.lpgId = lpgId;
	}

	public String getLpgId()
	{
		return lpgId;
	}

	public void setBatchCount(String batchCount)
	{
		this.batchCount = batchCount;
	}

	public String getBatchCount()
	{
		return batchCount;
	}

	public void setAdjustmentTargetTable(String adjustmentTargetTable)
	{
		this.adjustmentTargetTable = adjustmentTargetTable;
	}

	public String getAdjustmentTargetTable()
	{
		return adjustmentTargetTable;
	}

	public void setRunMethod(String runMethod)
	{
		this.runMethod = runMethod;
	}

	public String getRunMethod()
	{
		return runMethod;
	}

	public void setCreatedBy(String createdBy)
	{
		this.createdBy = createdBy;
	}

	public String getCreatedBy()
	{
		return createdBy;
	}

	public void setCanEdit(boolean canEdit)
	{
		this.canEdit = canEdit;
	}

	/**
	 * Named with "is" because the field is a boolean, so the JavaBeans property name is canEdit.
	 */
	public boolean isCanEdit()
	{
		return canEdit;
	}

	public void setStatusChangeTime(Date statusChangeTime)
	{
		this.statusChangeTime = statusChangeTime;
	}

	public Date getStatusChangeTime()
	{
		return statusChangeTime;
	}

	public void setTypeCode(String typeCode)
	{
		this.typeCode = typeCode;
	}

	public String getTypeCode()
	{
		return typeCode;
	}
}
