/*
 * Holds one cross-reference row that links a lookup key and a system instance code to an account
 * ID, along with who input it and when. getKey does not return a stored field; it builds a
 * composite string from the lookup key and the system instance code.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view;

import java.util.Date;

public class PartyAccountCrossRefBean {

	public PartyAccountCrossRefBean() {

	}

	private String lookupKey;

	private String accountId;

	private String systemInstanceClicode;
	
	private Date inputTime;
	
	private String inputBy;
	
	private String key;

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

	public String getSystemInstanceClicode() {
		return systemInstanceClicode;
	}

	public void setSystemInstanceClicode(String systemInstanceClicode) {
		this.systemInstanceClicode = systemInstanceClicode;
	}

	public Date getInputTime() {
		return inputTime;
	}

	public void setInputTime(Date inputTime) {
		this.inputTime = inputTime;
	}

	public String getInputBy() {
		return inputBy;
	}

	public void setInputBy(String inputBy) {
		this.inputBy = inputBy;
	}
	
	public String getKey(){
		// For example, lookupKey "A1" and systemInstanceClicode "S2" give "LKUP|A1|CC|S2", and an
		// unset part appears as "null". The account ID and input details play no part in the key.
		return "LKUP|" + lookupKey + "|CC|" + systemInstanceClicode; 
	}
}
