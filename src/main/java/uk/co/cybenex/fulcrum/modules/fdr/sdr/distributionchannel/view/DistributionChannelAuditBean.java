/*
 * Plain data holder for one audit record of a distribution channel. It carries the channel's own
 * fields plus who entered and authorised the change, its authorisation status and its validity and
 * deletion times. There is no logic: each getter returns the stored value and each setter replaces
 * it.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.distributionchannel.view;

import java.util.Date;

public class DistributionChannelAuditBean {

	/**
	 * The channel fields mirror those of DistributionChannelBean; the two extra String fields are
	 * kept under their own names and are set and read only through their accessors.
	 */
	private String channelIda;
	private String repSchemaUpd;
	private String channelId;
	private String channelClicode;
	private String channelTypeId;
	private String channelName;
	/**
	 * Held as a String flag; the edit form's validation treats "A" as active.
	 */
	private String active;

	/**
	 * Audit trail fields: who entered the change, who authorised it, and the authorisation status,
	 * all stored as given with no checks.
	 */
	private String inputBy;
	private String authBy;
	private String authStatus;
	/**
	 * The Date fields store and return the caller's own instance, so changing a returned Date
	 * changes the bean's state too.
	 */
	private Date inputTime;
	private Date validFrom;
	private Date validTo;
	private Date deleteTime;
	private String key;

	public String getChannelId() {
		return channelId;
	}
	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}
	public String getActive() {
		return active;
	}
	public void setActive(String active) {
		this.active = active;
	}
	public String getChannelIda() {
		return channelIda;
	}
	public void setChannelIda(String channelIda) {
		this.channelIda = channelIda;
	}
	public String getRepSchemaUpd() {
		return repSchemaUpd;
	}
	public void setRepSchemaUpd(String repSchemaUpd) {
		this.repSchemaUpd = repSchemaUpd;
	}
	public String getInputBy() {
		return inputBy;
	}
	public void setInputBy(String inputBy) {
		this.inputBy = inputBy;
	}
	public String getAuthBy() {
		return authBy;
	}
	public void setAuthBy(String authBy) {
		this.authBy = authBy;
	}
	public String getAuthStatus() {
		return authStatus;
	}
	public void setAuthStatus(String authStatus) {
		this.authStatus = authStatus;
	}
	public Date getInputTime() {
		return inputTime;
	}
	public void setInputTime(Date inputTime) {
		this.inputTime = inputTime;
	}
	public Date getValidFrom() {
		return validFrom;
	}
	public void setValidFrom(Date validFrom) {
		this.validFrom = validFrom;
	}
	public Date getValidTo() {
		return validTo;
	}
	public void setValidTo(Date validTo) {
		this.validTo = validTo;
	}
	public Date getDeleteTime() {
		return deleteTime;
	}
	public void setDeleteTime(Date deleteTime) {
		this.deleteTime = deleteTime;
	}
	public String getChannelClicode() {
		return channelClicode;
	}
	public void setChannelClicode(String channelClicode) {
		this.channelClicode = channelClicode;
	}
	public String getChannelTypeId() {
		return channelTypeId;
	}
	public void setChannelTypeId(String channelTypeId) {
		this.channelTypeId = channelTypeId;
	}
	public String getChannelName() {
		return channelName;
	}
	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

}
