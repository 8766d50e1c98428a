/*
 * Plain data holder that links a lookup key to a party legal id and client code, with who entered
 * it and when; each setter stores its argument as given and the matching getter returns it
 * unchanged.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model;

import java.util.Date;

public class PartyLegalCrossRefDO {

	private String lookupKey;
	private String partyLegalId;
	private String clientCode;

	private Date inputTime;
	private String inputBy;

	public String getLookupKey() {
		return lookupKey;
	}

	public void setLookupKey(String string) {
		lookupKey = string;
	}

	public String getPartyLegalId() {
		return partyLegalId;
	}

	public void setPartyLegalId(String string) {
		partyLegalId = string;
	}

	public String getClientCode() {
		return clientCode;
	}

	public void setClientCode(String string) {
		clientCode = string;
	}

	public Date getInputTime() {
		return inputTime;
	}

	/**
	 * The Date is kept by reference, so a caller that mutates it afterwards changes this record's
	 * input time too.
	 */
	public void setInputTime(Date date) {
		inputTime = date;
	}

	public String getInputBy() {
		return inputBy;
	}

	public void setInputBy(String string) {
		inputBy = string;
	}

}
