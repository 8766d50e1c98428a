package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.view;

import org.apache.struts.util.LabelValueBean;

import uk.co.cybenex.fulcrum.modules.fdr.sdr.FDRLabelValueBean;

/**
 * An instrument type as the instrument screens offer it in their type lists.
 */
public class InstrumentTypeBean implements FDRLabelValueBean {
	private String instrumentTypeId;
	private String instrumentTypeName;

	public String getInstrumentTypeId() {
		return instrumentTypeId;
	}

	public void setInstrumentTypeId(String instrumentTypeId) {
		this.instrumentTypeId = instrumentTypeId;
	}

	public String getInstrumentTypeName() {
		return instrumentTypeName;
	}

	public void setInstrumentTypeName(String instrumentTypeName) {
		this.instrumentTypeName = instrumentTypeName;
	}

	@Override
	public LabelValueBean toLabelValueBean() {
		// The name is the visible label and the id is the submitted value.
		return new LabelValueBean(instrumentTypeName, instrumentTypeId);
	}
}
