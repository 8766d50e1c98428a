/*
 * Adds one string field, repSchemaUpd, with a plain getter and setter, to the inherited
 * PartyBusinessBean.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.partybusiness.view;

public class PartyBusinessAuditBean extends PartyBusinessBean{
	
	private String repSchemaUpd;
	
	public String getRepSchemaUpd() {
		return repSchemaUpd;
	}
	
	public void setRepSchemaUpd(String repSchemaUpd) {
		this.repSchemaUpd = repSchemaUpd;
	}
}
