package uk.co.cybenex.fulcrum.modules.slr.adjustment.model;

/**
 * Holder for one column's metadata within an adjustment group. It has no equals or hashCode, so
 * instances compare by identity. String fields start null and int fields start 0.
 */
public class AdjustmentGroupDO {
	
	private String groupId;
	private String tableName;
	private String groupDescription;
	private String groupType;
	private String groupStructure;
	
	private String columnName;
	private String columnType;
	/**
	 * Kept as text, like isFilter and active; this class does not interpret or check the value.
	 */
	private String isMandatory;
	/**
	 * Separate from columnDefault; nothing here keeps the two in step.
	 */
	private String defaultValue;
	/**
	 * Also drives getSizeColumnToShow; with the default of 0 the shown size is 3.
	 */
	private int columnSize;
	/**
	 * Independent of columnSize; it does not affect getSizeColumnToShow.
	 */
	private int groupColumnSize;
	/**
	 * Starts at 0 when unset; no range is enforced.
	 */
	private int columnPrecision;
	private String columnLabel;
	private String pickListType;
	private String columnDefault;
	private String columnComment;
	/**
	 * Column name only, stored apart from tableName; nothing here checks that it belongs to that
	 * table.
	 */
	private String ttPrimaryKeyColumn;
	
	/**
	 * These four typeCol fields are independent strings; none is derived from another here.
	 */
	private String typeColValueList;
	private String typeColConstantValue;
	private String typeColValueDefinition;
	private String typeColValueCase;
	private String isFilter;
	private String active;
	private int sizeColumnToShow;
	
	
	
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
	 * @param columnType The columnType to set.
	 */
	public void setColumnType(String columnType) {
		this.columnType = columnType;
	}
	/**
	 * @return Returns the columnType.
	 */
	public String getColumnType() {
		return columnType;
	}
	/**
	 * @param isMandatory The isMandatory to set.
	 */
	public void setIsMandatory(String isMandatory) {
		this.isMandatory = isMandatory;
	}
	/**
	 * @return Returns the isMandatory.
	 */
	public String getIsMandatory() {
		return isMandatory;
	}
	/**
	 * @param defaultValue The defaultValue to set.
	 */
	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}
	/**
	 * @return Returns the defaultValue.
	 */
	public String getDefaultValue() {
		return defaultValue;
	}
	/**
	 * @param columnSize The columnSize to set.
	 */
	public void setColumnSize(int columnSize) {
		this.columnSize = columnSize;
	}
	/**
	 * @return Returns the columnSize.
	 */
	public int getColumnSize() {
		return columnSize;
	}
	/**
	 * @param columnPrecision The columnPrecision to set.
	 */
	public void setColumnPrecision(int columnPrecision) {
		this.columnPrecision = columnPrecision;
	}
	/**
	 * @return Returns the columnPrecision.
	 */
	public int getColumnPrecision() {
		return columnPrecision;
	}
	/**
	 * @param columnLabel The columnLabel to set.
	 */
	public void setColumnLabel(String columnLabel) {
		this.columnLabel = columnLabel;
	}
	/**
	 * @return Returns the columnLabel.
	 */
	public String getColumnLabel() {
		return columnLabel;
	}
	/**
	 * @param groupDescription The groupDescription to set.
	 */
	public void setGroupDescription(String groupDescription) {
		this.groupDescription = groupDescription;
	}
	/**
	 * @return Returns the groupDescription.
	 */
	public String getGroupDescription() {
		return groupDescription;
	}
	/**
	 * @param groupType The groupType to set.
	 */
	public void setGroupType(String groupType) {
		this.groupType = groupType;
	}
	/**
	 * @return Returns the groupType.
	 */
	public String getGroupType() {
		return groupType;
	}
	/**
	 * @param groupStructure The groupStructure to set.
	 */
	public void setGroupStructure(String groupStructure) {
		this.groupStructure = groupStructure;
	}
	/**
	 * @return Returns the groupStructure.
	 */
	public String getGroupStructure() {
		return groupStructure;
	}
	/**
	 * @param groupId The groupId to set.
	 */
	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
	/**
	 * @return Returns the groupId.
	 */
	public String getGroupId() {
		return groupId;
	}
	
	/**
	 * @param pickListType The pickListType to set.
	 */
	public void setPickListType(String pickListType) {
		this.pickListType = pickListType;
	}
	
	
	/**
	 * @param columnDefault The columnDefault to set.
	 */
	public void setColumnDefault(String columnDefault) {
		this.columnDefault = columnDefault;
	}
	/**
	 * @return Returns the columnDefault.
	 */
	public String getColumnDefault() {
		return columnDefault;
	}
	/**
	 * @param columnComment The columnComment to set.
	 */
	public void setColumnComment(String columnComment) {
		this.columnComment = columnComment;
	}
	/**
	 * @return Returns the columnComment.
	 */
	public String getColumnComment() {
		return columnComment;
	}
	/**
	 * @param ttPrimaryKeyColumn The ttPrimaryKeyColumn to set.
	 */
	public void setTtPrimaryKeyColumn(String ttPrimaryKeyColumn) {
		this.ttPrimaryKeyColumn = ttPrimaryKeyColumn;
	}
	/**
	 * @return Returns the ttPrimaryKeyColumn.
	 */
	public String getTtPrimaryKeyColumn() {
		return ttPrimaryKeyColumn;
	}
	/**
	 * @param typeColValueList The typeColValueList to set.
	 */
	public void setTypeColValueList(String typeColValueList) {
		this.typeColValueList = typeColValueList;
	}
	/**
	 * @return Returns the typeColValueList.
	 */
	public String getTypeColValueList() {
		return typeColValueList;
	}
	/**
	 * @param typeColConstantValue The typeColConstantValue to set.
	 */
	public void setTypeColConstantValue(String typeColConstantValue) {
		this.typeColConstantValue = typeColConstantValue;
	}
	/**
	 * @return Returns the typeColConstantValue.
	 */
	public String getTypeColConstantValue() {
		return typeColConstantValue;
	}
	/**
	 * @param typeColValueDefinition The typeColValueDefinition to set.
	 */
	public void setTypeColValueDefinition(String typeColValueDefinition) {
		this.typeColValueDefinition = typeColValueDefinition;
	}
	/**
	 * @return Returns the typeColValueDefinition.
	 */
	public String getTypeColValueDefinition() {
		return typeColValueDefinition;
	}
	/**
	 * @param typeColValueCase The typeColValueCase to set.
	 */
	public void setTypeColValueCase(String typeColValueCase) {
		this.typeColValueCase = typeColValueCase;
	}
	/**
	 * @return Returns the typeColValueCase.
	 */
	public String getTypeColValueCase() {
		return typeColValueCase;
	}
	/**
	 * @param isFilter The isFilter to set.
	 */
	public void setIsFilter(String isFilter) {
		this.isFilter = isFilter;
	}
	/**
	 * @return Returns the isFilter.
	 */
	public String getIsFilter() {
		return isFilter;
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
	 * @param groupColumnSize The groupColumnSize to set.
	 */
	public void setGroupColumnSize(int groupColumnSize) {
		this.groupColumnSize = groupColumnSize;
	}
	/**
	 * @return Returns the groupColumnSize.
	 */
	public int getGroupColumnSize() {
		return groupColumnSize;
	}
	/**
	 * @param sizeColumnToShow The sizeColumnToShow to set.
	 */
	public void setSizeColumnToShow(int sizeColumnToShow) {
		// The value stored here is never read back. getSizeColumnToShow returns columnSize plus 3,
		// so a columnSize of 10 shows as 13; change columnSize to change the displayed size.
		this.sizeColumnToShow = sizeColumnToShow;
	}
	/**
	 * @return Returns the sizeColumnToShow.
	 */
	public int getSizeColumnToShow() {
		// derived from columnSize; the stored sizeColumnToShow is not used
		return (columnSize+3); 
	}
	
	
		
	
}
