/*
 * Holds one day-count basis as an id and a client code, and turns it into a Struts LabelValueBean
 * so it can fill an option list.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.view;

import org.apache.struts.util.LabelValueBean;

import uk.co.cybenex.fulcrum.modules.fdr.sdr.FDRLabelValueBean;

public class DaycountBasisBean implements FDRLabelValueBean {
	private String daycountBasisId;
	private String daycountBasisClicode;

	public String getDaycountBasisId() {
		return daycountBasisId;
	}

	public String getDaycountBasisClicode() {
		return daycountBasisClicode;
	}

	public void setDaycountBasisClicode(String daycountBasisClicode) {
		this.daycountBasisClicode = daycountBasisClicode;
	}

	public void setDaycountBasisId(String daycountBasisId) {
		this.daycountBasisId = daycountBasisId;
	}

	/**
	 * Uses the client code as the label the user sees and the id as the submitted value, so a
	 * chosen option posts back the id rather than the code.
	 */
	@Override
	public LabelValueBean toLabelValueBean() {
		return new LabelValueBean(daycountBasisClicode, daycountBasisId);
	}
}
