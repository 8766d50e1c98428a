package uk.co.cybenex.fulcrum.modules.fdr.sdr.entityschema.model;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

/**
 * Holder for one GAAP row. GaapManager copies it into GaapBean by property name, so renaming these
 * accessors changes what gets copied.
 */
public class GaapDO extends FDRBaseDO {

	private String gaapId;
	private String gaapName;

	/**
	 * Constructor for GaapDO.
	 */
	public GaapDO() {
		super();
	}

	/**
	 * Returns the gaapId.
	 * @return String
	 */
	public String getGaapId() {
		return gaapId;
	}

	/**
	 * Returns the gaapName.
	 * @return String
	 */
	public String getGaapName() {
		return gaapName;
	}

	/**
	 * Sets the gaapId.
	 * @param gaapId TheGaapId to set
	 */
	public void setGaapId(String gaapId) {
		this.gaapId = gaapId;
	}

	/**
	 * Sets the gaapName.
	 * @param gaapName The GaapName to set
	 */
	public void setGaapName(String gaapName) {
		this.gaapName = gaapName;
	}

}
