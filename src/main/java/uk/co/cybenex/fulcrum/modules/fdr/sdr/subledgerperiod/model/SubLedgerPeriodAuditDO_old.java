package uk.co.cybenex.fulcrum.modules.fdr.sdr.subledgerperiod.model;

import java.util.Date;

/**
 * <p/>Class to represent an Accounting Period.
 */
public class SubLedgerPeriodAuditDO_old  extends SubLedgerPeriodAuditDO{

	/**
	 * Adds lookupIda, deleteTime and repStatusUpd to everything inherited from the audit class.
	 * lookupIda is a primitive long and reads 0 until set.
	 */
	private long lookupIda;

	private Date deleteTime;

	private String repStatusUpd;




	/**
	 * @return Returns the lookupIda.
	 */
	public long getLookupIda() {
		return lookupIda;
	}
	/**
	 * @param lookupIda The lookupIda to set.
	 */
	public void setLookupIda(final long lookupIda) {
		this.lookupIda = lookupIda;
	}
	
	/**
	 * @return Returns the deleteTime.
	 */
	public Date getDeleteTime() {
		return deleteTime;
	}
	/**
	 * @param deleteTime The deleteTime to set.
	 */
	public void setDeleteTime(final Date deleteTime) {
		this.deleteTime = deleteTime;
	}

	/**
	 * @return Returns the repStatusUpd.
	 */
	public String getRepStatusUpd() {
		return repStatusUpd;
	}
	/**
	 * @param repStatusUpd The repStatusUpd to set.
	 */
	public void setRepStatusUpd(final String repStatusUpd) {
		this.repStatusUpd = repStatusUpd;
	}

	
}
