/*
 * Carries one instrument cross-reference: a lookup key tied to an instrument id under a client
 * code and an alias type, together with who entered it and when. getKey joins the identifying
 * fields into one composite string.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.view;

import java.util.Date;

public class InstrumentCrossRefBean {
	private String lookupKey;
	private String instrumentId;
	private String clientCode;
	private String instAliasTypeClicode;
	private Date inputTime;
	private String inputBy;
	private String key;

	public String getInstAliasTypeClicode() {
		return instAliasTypeClicode;
	}

	public void setInstAliasTypeClicode(String instAliasTypeClicode) {
		this.instAliasTypeClicode = instAliasTypeClicode;
	}

	public String getLookupKey() {
		return lookupKey;
	}

	public void setLookupKey(String lookupKey) {
		this.lookupKey = lookupKey;
	}

	public String getInstrumentId() {
		return instrumentId;
	}

	public void setInstrumentId(String instrumentId) {
		this.instrumentId = instrumentId;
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

	/**
	 * Builds the string anew from lookupKey, clientCode and instAliasTypeClicode on each call. For
	 * example, "X", "C" and "T" give "LOOKUP|X|CC|C|ALIASTYPECC|T", and string concatenation
	 * writes any null field as the text null.
	 */
	public String getKey() {
		return "LOOKUP|" + lookupKey + "|CC|" + clientCode + "|ALIASTYPECC|" + instAliasTypeClicode;
	}
}
