package uk.co.cybenex.fulcrum.modules.fdr.sdr.format.model;

/**
 * This is a format row plus the FOR_REP_SCHEMA_UPD column, filled by
 * FormatDAO.populateFormatAuditDO.
 */
public class FormatAuditDO extends FormatDO {
  private String repSchemaUpd;
  
	public FormatAuditDO() {
		super();
	}	
	
	/**
	 * @return Returns the repSchemaUpd.
	 */
	public String getRepSchemaUpd() {
		return repSchemaUpd;
	}
	/**
	 * @param repSchemaUpd The repSchemaUpd to set.
	 */
	public void setRepSchemaUpd(String repSchemaUpd) {
		this.repSchemaUpd = repSchemaUpd;
	}
  
}
