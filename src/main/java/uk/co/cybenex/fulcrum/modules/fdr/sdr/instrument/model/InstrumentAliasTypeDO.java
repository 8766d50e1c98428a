package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.model;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

/**
 * DO for an instrument alias type.
 */
public class InstrumentAliasTypeDO extends FDRBaseDO {

	/**
	 * The only field declared in this class. The getter returns null until the setter has been
	 * called.
	 */
	private String instrumentAliasTypeClicode;

	/**
	 * @return Returns the instrumentAliasTypeClicode.
	 */
	public String getInstrumentAliasTypeClicode() {
		return instrumentAliasTypeClicode;
	}
	/**
	 * @param instrumentAliasTypeClicode The instrumentAliasTypeClicode to set.
	 */
	public void setInstrumentAliasTypeClicode(String instrumentAliasTypeClicode) {
		this.instrumentAliasTypeClicode = instrumentAliasTypeClicode;
	}
}
