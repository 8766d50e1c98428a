package uk.co.cybenex.fulcrum.modules.fdr.sdr.entityschema.model;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

/**
 * Holder for one ledger row. LedgerManager copies it into LedgerBean by property name, so renaming
 * these accessors changes which values reach the bean.
 */
public class LedgerDO extends FDRBaseDO {

	private String ledgerName;
	private String ledgerDescription;

	/**
	 * Constructor for LedgerDO.
	 */
	public LedgerDO() {
		super();
	}

	/**
	 * Returns the ledgerName.
	 * @return String
	 */
	public String getLedgerName() {
		return ledgerName;
	}

	/**
	 * Returns the ledgerDescription.
	 * @return String
	 */
	public String getLedgerDescription() {
		return ledgerDescription;
	}

	/**
	 * Sets the ledgerName.
	 * @param ledgerName The LedgerName to set
	 */
	public void setLedgerName(String ledgerName) {
		this.ledgerName = ledgerName;
	}

	/**
	 * Sets the ledgerDescription.
	 * @param ledgerDescription The LedgerDescription to set
	 */
	public void setLedgerDescription(String ledgerDescription) {
		this.ledgerDescription = ledgerDescription;
	}

}
