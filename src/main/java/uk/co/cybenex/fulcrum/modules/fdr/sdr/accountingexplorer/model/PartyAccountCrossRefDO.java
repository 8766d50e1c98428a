/*
 * Holds one cross-reference row that links a lookup key to an account id. The row also carries a
 * system instance code and the time and user of input. It is a plain mutable bean with no checks,
 * and every field starts as null.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;

import java.util.Date;

public class PartyAccountCrossRefDO {

	private String lookupKey;
	private String accountId;
	private String systemInstanceClicode;
	private Date inputTime;
	private String inputBy;
	
	public String getLookupKey() {
		return lookupKey;
	}

	public void setLookupKey(String lookupKey) {
		this.lookupKey = lookupKey;
	}

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public Date getInputTime() {
		return inputTime;
	}

	/**
	 * The Date is stored and returned by reference, so a caller that changes it later also changes
	 * this object's input time.
	 */
	public void setInputTime(Date inputTime) {
		this.inputTime = inputTime;
	}

	public String getInputBy() {
		return inputBy;
	}

	public void setInputBy(String inputBy) {
		this.inputBy = inputBy;
	}

	public String getSystemInstanceClicode() {
		return systemInstanceClicode;
	}

	public void setSystemInstanceClicode(String systemInstanceClicode) {
		this.systemInstanceClicode = systemInstanceClicode;
	}
}
