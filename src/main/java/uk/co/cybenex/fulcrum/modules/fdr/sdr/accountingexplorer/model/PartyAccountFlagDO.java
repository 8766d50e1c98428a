/*
 * Holds one flag on an account: the flag type as an id and a code, a string value, a flag
 * timestamp, and a start and end business date. Accessors only store and return fields, which all
 * start as null.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;

import java.util.Date;

public class PartyAccountFlagDO {

	private String flagTypeId;
	private String flagTypeCliCode;
	private String accountId;
	private String value;
	private Date flagDateTime;
	/**
	 * Nothing links the start and end dates, so a null end date, or an end before the start, is
	 * kept exactly as set.
	 */
	private Date startBusinessDate;
	private Date endBusinessDate;
	
	public String getFlagTypeId() {
		return flagTypeId;
	}
	public void setFlagTypeId(String flagTypeId) {
		this.flagTypeId = flagTypeId;
	}
	
	public String getAccountId() {
		return accountId;
	}
	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}
	public Date getStartBusinessDate() {
		return startBusinessDate;
	}
	public void setStartBusinessDate(Date startBusinessDate) {
		this.startBusinessDate = startBusinessDate;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public void setFlagTypeCliCode(String flagTypeCliCode) {
		this.flagTypeCliCode = flagTypeCliCode;
	}
	public String getFlagTypeCliCode() {
		return flagTypeCliCode;
	}
	
	public void setEndBusinessDate(Date endBusinessDate) {
		this.endBusinessDate = endBusinessDate;
	}
	public Date getEndBusinessDate() {
		return endBusinessDate;
	}
	
	/**
	 * The three Date fields are kept by reference with no copy, so changing a Date passed in also
	 * changes this flag.
	 */
	public void setFlagDateTime(Date flagDateTime) {
		this.flagDateTime = flagDateTime;
	}
	public Date getFlagDateTime() {
		return flagDateTime;
	}
}
