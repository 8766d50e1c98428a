/*
 * Data holder for one industry category assigned to a party legal record: the party id, the
 * category class and category ids with their names and client codes, an active value, a validity
 * window and who entered it. Setters store values unchanged and getters return them, with no
 * checks that validFrom precedes validTo. toString joins most fields with colons to give a compact
 * log line.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model;

import java.util.Date;

public class PartyLegalIndustryCategoryDO {

	private String partyLegalId;
	private String categoryClassId;
	private String categoryClassName;
	private String categoryId;
	private String categoryName;
	private String categoryClientCode;
	private String industryCategoryClientCode;

	private String active;
	private Date validFrom;
	private Date validTo;

	private String inputBy;

	public String getActive() {
		return active;
	}

	public void setActive(String active) {
		this.active = active;
	}

	/**
	 * @return categoryClassId
	 */
	public String getCategoryClassId() {
		return categoryClassId;
	}

	/**
	 * @param string
	 */
	public void setCategoryClassId(String string) {
		categoryClassId = string;
	}

	/**
	 * @return categoryClassName
	 */
	public String getCategoryClassName() {
		return categoryClassName;
	}

	/**
	 * @param string
	 */
	public void setCategoryClassName(String string) {
		categoryClassName = string;
	}

	/**
	 * @return categoryClientCode
	 */
	public String getCategoryClientCode() {
		return categoryClientCode;
	}

	/**
	 * @param string
	 */
	public void setCategoryClientCode(String string) {
		categoryClientCode = string;
	}

	/**
	 * @return categoryId
	 */
	public String getCategoryId() {
		return categoryId;
	}

	/**
	 * @param string
	 */
	public void setCategoryId(String string) {
		categoryId = string;
	}

	/**
	 * @return categoryName
	 */
	public String getCategoryName() {
		return categoryName;
	}

	/**
	 * @param string
	 */
	public void setCategoryName(String string) {
		categoryName = string;
	}

	public String getPartyLegalId() {
		return partyLegalId;
	}

	/**
	 * @param string
	 */
	public void setPartyLegalId(String string) {
		partyLegalId = string;
	}

	public Date getValidFrom() {
		return validFrom;
	}

	/**
	 * @param date
	 */
	public void setValidFrom(Date date) {
		// The Date is held by reference, so changes made to it later by the caller show up here.
		validFrom = date;
	}

	public Date getValidTo() {
		return validTo;
	}

	/**
	 * @param date
	 */
	public void setValidTo(Date date) {
		// Not compared with validFrom; any pair of dates, or null for either, is accepted.
		validTo = date;
	}

	public String getInputBy() {
		return inputBy;
	}

	/**
	 * @param string
	 */
	public void setInputBy(String string) {
		inputBy = string;
	}

	/**
	 * Joins ten fields with ":" separators; null fields print as "null", so with partyLegalId
	 * "P1", categoryClassId "C1", categoryClassName "Class", categoryId "K1", categoryName "Name",
	 * categoryClientCode "CC", active "Y", both dates null and inputBy "u" the result is
	 * "P1:C1:Class:K1:Name:CC:Y:null:null:u".
	 */
	public String toString() {
		StringBuffer buff = new StringBuffer();
		buff.append(partyLegalId + ":");
		buff.append(categoryClassId + ":");
		buff.append(categoryClassName + ":");
		buff.append(categoryId + ":");
		buff.append(categoryName + ":");
		buff.append(categoryClientCode + ":");
		buff.append(active + ":");
		// Dates print in Date.toString form, which depends on the default time zone.
		buff.append(validFrom + ":");
		buff.append(validTo + ":");
		buff.append(inputBy);
		return buff.toString();
	}

	/**
	 * This value is not among the fields that toString joins, so it does not appear in that
	 * output.
	 */
	public void setIndustryCategoryClientCode(String industryCategoryClientCode) {
		this.industryCategoryClientCode = industryCategoryClientCode;
	}

	public String getIndustryCategoryClientCode() {
		return industryCategoryClientCode;
	}

}
