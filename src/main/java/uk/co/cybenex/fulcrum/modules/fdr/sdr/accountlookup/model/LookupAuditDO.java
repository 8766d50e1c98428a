package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountlookup.model;

import java.util.Date;

/**
 * Adds the audit-table fields to AccountLookupDO.
 */
public class LookupAuditDO extends AccountLookupDO {

	// added for _AUD table
	private long lookupIda;

	// hides the inherited deleteTime field
	private Date deleteTime;

	// added for _AUD table
	private String repStatusUpd;

	/**
	 * @return the lookupIda
	 */
	public long getLookupIda() {
		return lookupIda;
	}

	/**
	 * @param lookupIda the lookupIda to set
	 */
	public void setLookupIda(long lookupIda) {
		this.lookupIda = lookupIda;
	}

	/**
	 * @return the deleteTime
	 */
	@Override
	public Date getDeleteTime() {
		// Reads this class's own deleteTime, not the inherited one, so a value that
		// AccountLookupDO stores directly in its own field is not seen here.
		return deleteTime;
	}

	/**
	 * @param deleteTime the deleteTime to set
	 */
	@Override
	public void setDeleteTime(Date deleteTime) {
		this.deleteTime = deleteTime;
	}

	/**
	 * @return the repStatusUpd
	 */
	public String getRepStatusUpd() {
		return repStatusUpd;
	}

	/**
	 * @param repStatusUpd the repStatusUpd to set
	 */
	public void setRepStatusUpd(String repStatusUpd) {
		this.repStatusUpd = repStatusUpd;
	}

}
