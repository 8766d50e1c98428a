package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.model;

import java.util.Date;

/**
 * The InstrumentCrossRefDO represents an instrument cross reference
 */
public class InstrumentCrossRefDO
{
	/**
	 * Unlike the other DOs in this package this class extends no base class, so it declares its
	 * own inputTime and inputBy. Nothing here checks that instrumentId refers to an existing
	 * instrument, or that lookupKey and clientCode are set.
	 */
	private String lookupKey;
	private String instrumentId;
	private String clientCode;
	private String instAliasTypeClicode;
	private Date inputTime;
	private String inputBy;
	
	/**
	 * @return Returns the lookupKey.
	 */
	public String getLookupKey() {
		return this.lookupKey;
	}
	/**
	 * @param lookupKey The lookupKey to set.
	 */
	public void setLookupKey(String lookupKey) {
		this.lookupKey = lookupKey;
	}
	/**
	 * @return Returns the instrumentId.
	 */
	public String getInstrumentId() {
		return this.instrumentId;
	}
	/**
	 * @param instrumentId The instrumentId to set.
	 */
	public void setInstrumentId(String instrumentId) {
		this.instrumentId = instrumentId;
	}
	/**
	 * @return Returns the clientCode.
	 */
	public String getClientCode() {
		return this.clientCode;
	}
	/**
	 * @param clientCode The clientCode to set.
	 */
	public void setClientCode(String clientCode) {
		this.clientCode = clientCode;
	}
	/**
	 * @return Returns the inputTime.
	 */
	public Date getInputTime() {
		return this.inputTime;
	}
	/**
	 * @param inputTime The inputTime to set.
	 */
	public void setInputTime(Date inputTime) {
		// Stores the caller's Date object itself, so changing that Date later also changes this
		// cross reference's input time.
		this.inputTime = inputTime;
	}
	/**
	 * @return Returns the inputBy.
	 */
	public String getInputBy() {
		return this.inputBy;
	}
	/**
	 * @param inputBy The inputBy to set.
	 */
	public void setInputBy(String inputBy) {
		this.inputBy = inputBy;
	}
	/**
	 * @return Returns the instAliasTypeClicode.
	 */
	public String getInstAliasTypeClicode() {
		return instAliasTypeClicode;
	}
	/**
	 * @param instAliasTypeClicode The instAliasTypeClicode to set.
	 */
	public void setInstAliasTypeClicode(String instAliasTypeClicode) {
		this.instAliasTypeClicode = instAliasTypeClicode;
	}
}
