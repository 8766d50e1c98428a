/*
 * Holds one stock exchange as an id and a client code, and turns it into a Struts LabelValueBean
 * so it can fill an option list.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.view;

import org.apache.struts.util.LabelValueBean;

import uk.co.cybenex.fulcrum.modules.fdr.sdr.FDRLabelValueBean;

public class StockExchangeBean implements FDRLabelValueBean {
	private String stockExchangeId;
	private String stockExchangeClicode;

	/**
	 * Uses the client code as the label the user sees and the id as the submitted value, so a
	 * chosen option posts back the id rather than the code.
	 */
	@Override
	public LabelValueBean toLabelValueBean() {
		return new LabelValueBean(stockExchangeClicode, stockExchangeId);
	}

	public String getStockExchangeId() {
		return stockExchangeId;
	}

	public void setStockExchangeId(String stockExchangeId) {
		this.stockExchangeId = stockExchangeId;
	}

	public String getStockExchangeClicode() {
		return stockExchangeClicode;
	}

	public void setStockExchangeClicode(String stockExchangeClicode) {
		this.stockExchangeClicode = stockExchangeClicode;
	}
}
