/*
 * Carries one distribution channel as plain fields, each with a getter and setter, on top of what
 * FDRBaseDO supplies. None of its methods checks, converts or derives a value. Every field starts
 * null, including the change count, so an unset count reads null rather than 0.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.distributionchannel.model;

import java.util.Date;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

/**
 * One row of FR_CHANNEL (CH_* columns), with the number of its changes waiting for authorisation
 * in FR_AUTH_CHANNEL.
 */
public class DistributionChannelDO extends FDRBaseDO {

    private String channelId;

    private String channelClicode;

    private String channelTypeId;

    private String channelName;

    private String active;

    /**
     * This field is separate from active. Setting either one leaves the other unchanged, so any
     * comparison between the two is up to the caller.
     */
    private String originalActive;

    private String inputBy;

    private String authBy;

    private String authStatus;

    /**
     * As with the other Date fields, the getter returns the very object the setter stored, so a
     * change made through either reference shows in this object.
     */
    private Date inputTime;

    private Date validFrom;

    private Date validTo;

    private Date deleteTime;

    /**
     * This is an Integer, so it stays null until set. That lets a caller tell a row whose count
     * was never loaded from one with 0 changes, but unboxing it while it is null throws a
     * NullPointerException.
     */
    private Integer outstandingChanges;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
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

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getOriginalActive() {
        return originalActive;
    }

    public void setOriginalActive(String originalActive) {
        this.originalActive = originalActive;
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

    public Integer getOutstandingChanges() {
        return outstandingChanges;
    }

    public void setOutstandingChanges(Integer outstandingChanges) {
        this.outstandingChanges = outstandingChanges;
    }
}
