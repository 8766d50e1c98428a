package uk.co.cybenex.fulcrum.modules.slr.adjustment.model;

/**
 * Holder for one pick list row. It has no equals or hashCode, so two instances with the same
 * pickListId are different keys in sets and maps. Every field starts null.
 */
public class AdjustmentPickListDO {

	private String tableName;
	private String columnName;
	/**
	 * Held as text, the same type as pickListId in AdjustmentDO and AdjustmentPickListsDO.
	 */
	private String pickListId;
	private String columnDescription;
	private String pickListName;
	private String pickListDescription;
	/**
	 * Stored apart from tableName; nothing here joins them into a qualified name.
	 */
	private String tableSchema;
	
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
	 * @param pickListName The pickListName to set.
	 */
	public void setPickListName(String pickListName) {
		this.pickListName = pickListName;
	}
	/**
	 * @return Returns the pickListName.
	 */
	public String getPickListName() {
		return pickListName;
	}
	/**
	 * @param pickListDescription The pickListDescription to set.
	 */
	public void setPickListDescription(String pickListDescription) {
		this.pickListDescription = pickListDescription;
	}
	/**
	 * @return Returns the pickListDescription.
	 */
	public String getPickListDescription() {
		return pickListDescription;
	}
	/**
	 * @param columnDescription The columnDescription to set.
	 */
	public void setColumnDescription(String columnDescription) {
		this.columnDescription = columnDescription;
	}
	/**
	 * @return Returns the columnDescription.
	 */
	public String getColumnDescription() {
		return columnDescription;
	}
	/**
	 * @param tableSchema The tableSchema to set.
	 */
	public void setTableSchema(String tableSchema) {
		this.tableSchema = tableSchema;
	}
	/**
	 * @return Returns the tableSchema.
	 */
	public String getTableSchema() {
		return tableSchema;
	}
	
	
	
}
