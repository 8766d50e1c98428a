package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.model;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

/**
 * This DO represents an instance of StockExchange.<br>
 * The StockExchangeId, is an unique identifier for an instance of this entry.
 */
public class StockExchangeDO extends FDRBaseDO 
{
	/**
	 * A unique identifier, which represents the stock exchange id, pk on some stock exchange table.
	 * This is used for updating and retrieving a stock exchange record.
	 */
	private String stockExchangeId;
	
	/**
	 * the clicode for the stock exchange.
	 */
	private String stockExchangeClicode;

	/**
	 * @return Returns the stockExchangeId.
	 */
	public String getStockExchangeId() {
		// Nothing in this class checks, trims or defaults either field. Both getters return null
		// until their setter has run, and the id is not checked for uniqueness here.
		return this.stockExchangeId;
	}
	/**
	 * @param stockExchangeId The stockExchangeId to set.
	 */
	public void setStockExchangeId(String stockExchangeId) {
		this.stockExchangeId = stockExchangeId;
	}
	/**
	 * @return Returns the stockExchangeClicode.
	 */
	public String getStockExchangeClicode() {
		return this.stockExchangeClicode;
	}
	/**
	 * @param stockExchangeClicode The stockExchangeClicode to set.
	 */
	public void setStockExchangeClicode(String stockExchangeClicode) {
		this.stockExchangeClicode = stockExchangeClicode;
	}
}
