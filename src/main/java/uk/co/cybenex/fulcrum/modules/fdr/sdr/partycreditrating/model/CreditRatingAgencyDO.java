/*
 * A bean that holds a credit rating agency's identifier and name. These are the two columns
 * returned by the agency dropdown query. PartyCreditRatingDO keeps one as its agency detail.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.partycreditrating.model;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

public class CreditRatingAgencyDO extends FDRBaseDO {

	private String creditRatingAgencyId;
	private String creditRatingAgencyName;
	
	public String getCreditRatingAgencyId() {
		return creditRatingAgencyId;
	}
	public void setCreditRatingAgencyId(String CreditRatingAgencyId) {
		this.creditRatingAgencyId = CreditRatingAgencyId;
	}
	public String getCreditRatingAgencyName() {
		return creditRatingAgencyName;
	}
	public void setCreditRatingAgencyName(String CreditRatingAgencyName) {
		this.creditRatingAgencyName = CreditRatingAgencyName;
	}
}
