package uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model;

/**
 * Adds two string fields, contractIda and repSchemaUpd, to ContractDO. Both stay null until their
 * setters are called.
 */
public class ContractAuditDO
    extends ContractDO {

	
  /**
   * Method getContractIda.
   * @return String
   */
  public String getContractIda() {
    return contractIda;
  }

	private String contractIda;
  /**
   * Method setContractIda.
   * @param string
   */
  public void setContractIda(String string) {
    contractIda = string;
  }



  /**
   * Method getRepSchemaUpd.
   * @return String
   */
  public String getRepSchemaUpd() {
    return repSchemaUpd;
  }

	private String repSchemaUpd;
  /**
   * Method setRepSchemaUpd.
   * @param string
   */
  public void setRepSchemaUpd(String string) {
    repSchemaUpd = string;
  }

	}
