/*
 * Adds one string field, repSchemaUpd, with a plain getter and setter, to the inherited party
 * business data object.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.partybusiness.model;

public class PartyBusinessAuditDO extends PartyBusinessDO {
	
	private String repSchemaUpd;
	
	public String getRepSchemaUpd() {
		return repSchemaUpd;
	}
	
	public void setRepSchemaUpd(String repSchemaUpd) {
		this.repSchemaUpd = repSchemaUpd;
	}
}
