/*
 * Holds one cross reference tying a lookup key and client code to a party business id, plus who
 * entered it and when. getKey joins the lookup key and client code into one string.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.partybusiness.model;

import java.util.Date;

public class PartyBusinessCrossRefDO {
	
	private String lookupKey;
	private String partyBusinessId;
	private String clientCode;
	private Date inputTime;
	private String inputBy;
	
	public String getLookupKey() {
		return lookupKey;
	}
	public void setLookupKey(String lookupKey) {
		this.lookupKey = lookupKey;
	}
	public String getPartyBusinessId() {
		return partyBusinessId;
	}
	public void setPartyBusinessId(String partyBusinessId) {
		this.partyBusinessId = partyBusinessId;
	}
	public String getClientCode() {
		return clientCode;
	}
	public void setClientCode(String clientCode) {
		this.clientCode = clientCode;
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
	
	/* Includes a delimiter of | between the parts of the key */
	public String getKey() {
		// For lookupKey ABC and clientCode X1 this returns LOOKUP|ABC|CC|X1. A null part shows up
		// as the text null, because that is how string concatenation renders null.
		return "LOOKUP" + "|" + lookupKey + "|CC|" + clientCode;
	}
	
}
