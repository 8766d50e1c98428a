/*
 * A bean that pairs a credit rating identifier with its display name. It matches the two columns
 * returned by the rating dropdown query, and PartyCreditRatingDO holds one as its
 * creditRateAndRank detail.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.partycreditrating.model;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

public class CreditRateAndRankDO extends FDRBaseDO {
	
	/**
	 * This corresponds to CRR_CREDIT_RATING_ID, the column that the party credit rating query
	 * joins on from PCR_CRR_CREDIT_RATING_ID.
	 */
	private String creditRateAndRankId;
	private String creditRateAndRankName;
	
	/**
	 * @return Returns the creditRateAndRankId
	 */
	public String getCreditRateAndRankId() {
		return creditRateAndRankId;
	}
	/**
	 * @return Returns the creditRateAndRankName
	 */
	public String getCreditRateAndRankName() {
		return creditRateAndRankName;
	}
	/**
	 * @param creditRateAndRankName The creditRateAndRankName to set.
	 */
	public void setCreditRateAndRankName(String creditRateAndRankName) {
		this.creditRateAndRankName = creditRateAndRankName;
	}
	public void setCreditRateAndRankId(String creditRateAndRankId) {
		this.creditRateAndRankId = creditRateAndRankId;
	}
}
