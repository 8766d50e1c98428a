package uk.co.cybenex.fulcrum.modules.slr.adjustment.model;

import java.util.Date;

/**
 * Holder for a pick list definition with audit fields. It has no equals or hashCode and no link to
 * AdjustmentPickListDO; nothing here converts between them.
 */
public class AdjustmentPickListsDO {

	private String pickListId;
	private String tableName;
	private String columnName;
	private String columnDesc;
	private String pickListDesc;
	/**
	 * Kept as text; no value is checked here.
	 */
	private String active;
	private String inputBy;
	/**
	 * The Date setters store, and the getters return, the caller's own object, so changing that
	 * Date later changes this record.
	 */
	private Date inputTime;
	/**
	 * Null until set; nothing here ties it to active.
	 */
	private Date deleteTime;
	/**
	 * Separate from pickListId; nothing here keeps the two equal.
	 */
	private String pickListIdInType;
	
	
	
	/**
	 * @param pickListId The pickListId to set.
	 */
	public void setPickListId(String pickListId) {
		this.pickListId = pickListId;
	}
	/**
	 * @return Returns the pickListId.
	 */
	public String getPickListId() {
		return pickListId;
	}
	/**
	 * @param tableName The tableName to set.
	 */
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
	/**
	 * @return Returns the tableName.
	 */
	public String getTableName() {
		return tableName;
	}
	/**
	 * @param columnName The columnName to set.
	 */
	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}
	/**
	 * @return Returns the columnName.
	 */
	public String getColumnName() {
		return columnName;
	}
	/**
	 * @param columnDesc The columnDesc to set.
	 */
	public void setColumnDesc(String columnDesc) {
		this.columnDesc = columnDesc;
	}
	/**
	 * @return Returns the columnDesc.
	 */
	public String getColumnDesc() {
		return columnDesc;
	}
	/**
	 * @param pickListDesc The pickListDesc to set.
	 */
	public void setPickListDesc(String pickListDesc) {
		this.pickListDesc = pickListDesc;
	}
	/**
	 * @return Returns the pickListDesc.
	 */
	public String getPickListDesc() {
		return pickListDesc;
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
	 * @param inputTime The inputTime to set.
	 */
	public void setInputTime(Date inputTime) {
		this.inputTime = inputTime;
	}
	/**
	 * @return Returns the inputTime.
	 */
	public Date getInputTime() {
		return inputTime;
	}
	/**
	 * @param deleteTime The deleteTime to set.
	 */
	public void setDeleteTime(Date deleteTime) {
		this.deleteTime = deleteTime;
	}
	/**
	 * @return Returns the deleteTime.
	 */
	public Date getDeleteTime() {
		return deleteTime;
	}
	
	/**
	 * @param pickListIdInType The pickListIdInType to set.
	 */
	public void setPickListIdInType(String pickListIdInType) {
		this.pickListIdInType = pickListIdInType;
	}
	/**
	 * @return Returns the pickListIdInType.
	 */
	public String getPickListIdInType() {
		return pickListIdInType;
	}
	
	
}
