/*
 * Describes one adjustment target table: its name, its primary-key column, and the name and schema
 * of its archive table, each kept as a plain property with no checks.
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.model;

public class AdjustmentTargetTableDO {
	
	private String tableName;
	private String primaryKeyColumnName;
	/**
	 * The archive name and schema are stored apart from tableName, so the code that uses them
	 * decides how to join them into a qualified table name.
	 */
	private String archiveTableName;
	private String archiveTableSchema;
	
	public String getTableName() {
		return tableName;
	}
	
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
	
	public String getPrimaryKeyColumnName() {
		return primaryKeyColumnName;
	}
	
	public void setPrimaryKeyColumnName(String primaryKeyColumnName) {
		this.primaryKeyColumnName = primaryKeyColumnName;
	}
	
	
	/**
	 * @param archiveTableName The archiveTableName to set.
	 */
	public void setArchiveTableName(String archiveTableName) {
		this.archiveTableName = archiveTableName;
	}
	/**
	 * @return Returns the archiveTableName.
	 */
	public String getArchiveTableName() {
		return archiveTableName;
	}
	/**
	 * @param archiveTableSchema The archiveTableSchema to set.
	 */
	public void setArchiveTableSchema(String archiveTableSchema) {
		this.archiveTableSchema = archiveTableSchema;
	}
	/**
	 * @return Returns the archiveTableSchema.
	 */
	public String getArchiveTableSchema() {
		return archiveTableSchema;
	}
	
	
}
