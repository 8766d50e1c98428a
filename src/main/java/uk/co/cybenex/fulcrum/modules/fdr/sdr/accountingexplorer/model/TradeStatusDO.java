/*
 * Describes one trade status by client code, numeric id and description, adding these fields to
 * FDRBaseDO. The accessors store and return the values unchanged.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

public class TradeStatusDO extends FDRBaseDO {
	private String tradeStatusClicode;

	/**
	 * The id is a boxed Long, so an unset id reads as null. Unboxing that null into a long throws
	 * NullPointerException.
	 */
	private Long tradeStatusId;

	/** Human-readable description of this trade status */
	private String tradeStatusDescription;

	public String getTradeStatusClicode() {
		return tradeStatusClicode;
	}

	public void setTradeStatusClicode(String tradeStatusClicode) {
		this.tradeStatusClicode = tradeStatusClicode;
	}

	public Long getTradeStatusId() {
		return tradeStatusId;
	}

	public void setTradeStatusId(Long tradeStatusId) {
		this.tradeStatusId = tradeStatusId;
	}

	public String getTradeStatusDescription() {
		return tradeStatusDescription;
	}

	public void setTradeStatusDescription(String tradeStatusDescription) {
		this.tradeStatusDescription = tradeStatusDescription;
	}
}
