package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;

/**
* A Data Object which represents the Audit Information of a Party Account
*
*/
public class PartyAccountAuditDO extends PartyAccountDO
{
	  private String repSchemaUpd;

	  public String getRepSchemaUpd()
	  {
		return repSchemaUpd;
	  }

	  public void setRepSchemaUpd( String repSchemaUpd )
	  {
		this.repSchemaUpd = repSchemaUpd;
	  }
}
