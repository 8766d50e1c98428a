package uk.co.cybenex.fulcrum.modules.slr.adjustment.model;

/**
 * Holds one adjustment target table. The schema and the table id together give its qualified name.
 */
public class AdjustmentTargetTablesDO {

	/** 
	 * Field tableId
	 */
	private String tableId;
	/** 
	 * Field tableDesc
	 */
	private String tableDesc;
	/** 
	 * Field tableSchema
	 */
	private String tableSchema;
	/** 
	 * Field tableSchemaAndId
	 */
	private String tableSchemaAndId;

	public void setTableId(String tableId) {
		this.tableId = tableId;
	}
	
	public String getTableId() {
		return tableId;
	}
	
	public void setTableDesc(String tableDesc) {
		this.tableDesc = tableDesc;
	}
	
	public String getTableDesc() {
		return tableDesc;
	}
	
	/** 
	 * Sets the value of tableSchema
	 */
	public void setTableSchema(String tableSchema) {
		this.tableSchema = tableSchema;
	}
	
	public String getTableSchema() {
		return tableSchema;
	}
	
	/**
	 * Sets the value of tableSchemaAndId
	 */
	public void setTableSchemaAndId(String tableSchemaAndId) {
		// The value stored here is never read back, because getTableSchemaAndId builds its result
		// from the schema and the table id.
		this.tableSchemaAndId = tableSchemaAndId;
	}
	
	/**
	 * Built from the schema and table id; the stored tableSchemaAndId is not used.
	 */
	public String getTableSchemaAndId() {
		// Schema "SLR" and id "ACCT" give "SLR.ACCT". A null part is printed as the text null.
		return this.tableSchema+"."+ this.tableId;
	}
}
