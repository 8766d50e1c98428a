package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountlookup.model;

/**
 * The AccountLookupAuditDO is the DO representation of an account lookup audit record<br>
 * 
 */
public class AccountLookupAuditDO extends AccountLookupDO 
{

	/**
	 * Adds lookupIda and repStatusUpd to the lookup fields. lookupIda is a primitive long, so it
	 * reads 0 until set.
	 */
	private long lookupIda;
	private String repStatusUpd;
	

	public AccountLookupAuditDO() 
	{
		super();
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
	public void setRepStatusUpd(String repStatusUpd) {
		this.repStatusUpd = repStatusUpd;
	}
	/**
	 * @return Returns the lookupIda.
	 */
	public long getLookupIda() {
		return lookupIda;
	}
	/**
	 * @param lookupIda The lookupIda to set.
	 */
	public void setLookupIda(long lookupIda) {
		this.lookupIda = lookupIda;
	}
}
