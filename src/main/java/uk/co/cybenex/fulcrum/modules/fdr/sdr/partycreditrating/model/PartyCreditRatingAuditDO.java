/*
 * Extends the party credit rating bean with one extra string, repSchemaUpd, for audit rows.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.partycreditrating.model;

public class PartyCreditRatingAuditDO extends PartyCreditRatingDO {

	private String repSchemaUpd;
	
	public String getRepSchemaUpd() {
		return repSchemaUpd;
	}
	public void setRepSchemaUpd(String repSchemaUpd) {
		this.repSchemaUpd = repSchemaUpd;
	}
	
}
