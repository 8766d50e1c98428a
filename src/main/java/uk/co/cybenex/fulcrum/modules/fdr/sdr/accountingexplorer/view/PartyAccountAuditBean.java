package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view;

/**
 * Page holder for one audit row of a party account.
 */
public class PartyAccountAuditBean extends PartyAccountBean {

	/**
	 * Adds only repSchemaUpd to the fields inherited from PartyAccountBean.
	 */
	private String repSchemaUpd;

	public String getRepSchemaUpd() {
		return repSchemaUpd;
	}

	public void setRepSchemaUpd(String repSchemaUpd) {
		this.repSchemaUpd = repSchemaUpd;
	}
}
