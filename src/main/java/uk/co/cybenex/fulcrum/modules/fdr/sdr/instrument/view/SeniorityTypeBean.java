/*
 * Holds one seniority type as an id and a client code, and turns it into a Struts LabelValueBean
 * so it can fill an option list.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.view;

import org.apache.struts.util.LabelValueBean;

import uk.co.cybenex.fulcrum.modules.fdr.sdr.FDRLabelValueBean;

public class SeniorityTypeBean implements FDRLabelValueBean {
	private String seniorityTypeId;
	private String seniorityTypeClicode;

	/**
	 * Uses the client code as the label the user sees and the id as the submitted value, so a
	 * chosen option posts back the id rather than the code.
	 */
	@Override
	public LabelValueBean toLabelValueBean() {
		return new LabelValueBean(seniorityTypeClicode, seniorityTypeId);
	}

	public String getSeniorityTypeId() {
		return seniorityTypeId;
	}

	public void setSeniorityTypeId(String seniorityTypeId) {
		this.seniorityTypeId = seniorityTypeId;
	}

	public String getSeniorityTypeClicode() {
		return seniorityTypeClicode;
	}

	public void setSeniorityTypeClicode(String seniorityTypeClicode) {
		this.seniorityTypeClicode = seniorityTypeClicode;
	}
}
