/*
 * Carries one flag's type, its owning account, its value, its timestamp and its business date
 * range as plain properties, with no checks between them.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view;

import java.util.Date;

/**
 * Page holder for one flag of a party account, copied from PartyAccountFlagDO.
 */
public class PartyAccountFlagBean {

	/**
	 * This is the only constructor and it does nothing, so every field starts null until its
	 * setter is called.
	 */
	public PartyAccountFlagBean() {

	}

	private String flagTypeId;

	private String flagTypeCliCode;

	private String accountId;

	private String value;

	private Date flagDateTime;

	/**
	 * Nothing here checks that startBusinessDate comes before endBusinessDate, or that either is
	 * set; both getters return the stored Date object itself.
	 */
	private Date startBusinessDate;

	private Date endBusinessDate;

	public String getFlagTypeId() {
		return flagTypeId;
	}

	public void setFlagTypeId(String flagTypeId) {
		this.flagTypeId = flagTypeId;
	}

	public String getFlagTypeCliCode() {
		return flagTypeCliCode;
	}

	public void setFlagTypeCliCode(String flagTypeCliCode) {
		this.flagTypeCliCode = flagTypeCliCode;
	}

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public Date getFlagDateTime() {
		return flagDateTime;
	}

	public void setFlagDateTime(Date flagDateTime) {
		this.flagDateTime = flagDateTime;
	}

	public Date getStartBusinessDate() {
		return startBusinessDate;
	}

	public void setStartBusinessDate(Date startBusinessDate) {
		this.startBusinessDate = startBusinessDate;
	}

	public Date getEndBusinessDate() {
		return endBusinessDate;
	}

	public void setEndBusinessDate(Date endBusinessDate) {
		this.endBusinessDate = endBusinessDate;
	}
}
