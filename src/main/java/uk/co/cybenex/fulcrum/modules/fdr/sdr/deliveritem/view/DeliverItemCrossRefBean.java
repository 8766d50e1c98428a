package uk.co.cybenex.fulcrum.modules.fdr.sdr.deliveritem.view;

import java.util.Date;

/**
 * Plain holder tying a lookup key and client code to an item id. All fields start null, and
 * inputTime keeps the Date instance passed in without copying it.
 */
public class DeliverItemCrossRefBean {

	private String lookupKey;
	private String itemId;
	private String clientCode;
	private Date inputTime;
	private String inputBy;
	private String key;


	/**
	 * Gets the lookupKey
	 * @return Returns a String
	 */
	public String getLookupKey() {
		return lookupKey;
	}

	/**
	 * Sets the lookupKey
	 * @param lookupKey The lookupKey to set
	 */
	public void setLookupKey(String lookupKey) {
		this.lookupKey = lookupKey;
	}

	/**
	 * Gets the itemId
	 * @return Returns a String
	 */
	public String getItemId() {
		return itemId;
	}

	/**
	 * Sets the itemId
	 * @param itemId The itemId to set
	 */
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	/**
	 * Gets the clientCode
	 * @return Returns a String
	 */
	public String getClientCode() {
		return clientCode;
	}

	/**
	 * Sets the clientCode
	 * @param clientCode The clientCode to set
	 */
	public void setClientCode(String clientCode) {
		this.clientCode = clientCode;
	}

	/**
	 * Gets the inputTime
	 * @return Returns a Date
	 */
	public Date getInputTime() {
		return inputTime;
	}

	/**
	 * Sets the inputTime
	 * @param inputTime The inputTime to set
	 */
	public void setInputTime(Date inputTime) {
		this.inputTime = inputTime;
	}

	/**
	 * Gets the inputBy
	 * @return Returns a String
	 */
	public String getInputBy() {
		return inputBy;
	}

	/**
	 * Sets the inputBy
	 * @param inputBy The inputBy to set
	 */
	public void setInputBy(String inputBy) {
		this.inputBy = inputBy;
	}

	/**
	 * Gets the key, built from the lookupKey and clientCode
	 * @return Returns a String
	 */
	public String getKey() {
		// For lookupKey "A1" and clientCode "C9" this gives "LKUP|A1|CC|C9". A null part becomes
		// the text "null". Keys stay distinct only while neither part contains "|".
		return "LKUP|"+lookupKey+"|CC|"+clientCode;
	}


}
