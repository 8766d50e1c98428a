/*
 * Holds one instrument alias type code and turns it into a Struts LabelValueBean so it can fill an
 * option list.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.view;

import org.apache.struts.util.LabelValueBean;

import uk.co.cybenex.fulcrum.modules.fdr.sdr.FDRLabelValueBean;

public class InstrumentAliasTypeBean implements FDRLabelValueBean {
	private String instrumentAliasTypeClicode;

	/**
	 * Label and value are both the client code, because this bean holds no separate id.
	 */
	@Override
	public LabelValueBean toLabelValueBean() {
		return new LabelValueBean(instrumentAliasTypeClicode, instrumentAliasTypeClicode);
	}

	public String getInstrumentAliasTypeClicode() {
		return instrumentAliasTypeClicode;
	}

	public void setInstrumentAliasTypeClicode(String instrumentAliasTypeClicode) {
		this.instrumentAliasTypeClicode = instrumentAliasTypeClicode;
	}
}
