/*
 * Holds one audit record of a sub-ledger period as a mutable bean with no validation: entity,
 * business year and period, period type, open/close status, the calendar and business period
 * bounds, and who created or amended the record and when. Each period date and the two audit
 * timestamps are kept twice, once as a Date and once as a String. The getNice getters read only
 * the String copies and convert them through ApplicationUtils.getDateNew, so calling the Date
 * setters never changes what those getters return.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.subledgerperiod.view;

import java.util.Date;

import uk.co.cybenex.fulcrum.util.ApplicationUtils;

public class SubLedgerPeriodAuditBean {
    /**
     * Primitive long, so an unset status id reads as 0 rather than null.
     */
    private long statusId;
    private String entity;
    private String busYear;
    private String busPeriod;
    private String periodType;
    private String openCloseStatus;
    private Date calPeriodStart;
    private Date calPeriodEnd;
    private Date busPeriodStart;
    private Date busPeriodEnd;
    private String busPeriodEndId;
    private String createdBy;
    private Date createdOn;
    private String amendedBy;
    private Date amendedOn;
    /**
     * Converts calPeriodStartStr to a Date on every call; nothing is cached, so a later
     * setCalPeriodStartStr is reflected at once, and calPeriodStart is never consulted.
     */
    public Date getNiceCalPeriodStartDate(){
    	return ApplicationUtils.getDateNew(calPeriodStartStr);
    }
    public Date getNiceCalPeriodEndDate(){
    	return ApplicationUtils.getDateNew(calPeriodEndStr);
    }
    /**
     * Uses busPeriodStartStr, not busPeriodStart; the two are set independently and can disagree.
     */
    public Date getNiceBusPeriodStartDate(){
    	return ApplicationUtils.getDateNew(busPeriodStartStr);
    }
    public Date getNiceBusPeriodEndDate(){
    	return ApplicationUtils.getDateNew(busPeriodEndStr);
    }
    /**
     * Unlike the period dates, the audit timestamps also have getNice variants here; this one
     * reads createdOnStr and ignores createdOn.
     */
    public Date getNiceCreatedOn(){
    	return ApplicationUtils.getDateNew(createdOnStr);
    }
    /**
     * Reads amendedOnStr only, so a record whose amendedOn Date was set but whose string was left
     * unset is handed to getDateNew with a null argument.
     */
    public Date getNiceAmendedOn(){
    	return ApplicationUtils.getDateNew(amendedOnStr);
    }
    
    
    /**
     * String forms of the dates above; these, not the Date fields, are the only input to the
     * getNice getters.
     */
    private String calPeriodStartStr;
    private String calPeriodEndStr;
    private String busPeriodStartStr;
    private String busPeriodEndStr;
    private String createdOnStr;
    private String amendedOnStr;
    

    
    public long getStatusId() {
        return statusId;
    }
    public void setStatusId(long statusId) {
        this.statusId = statusId;
    }
    
    public String getEntity() {
        return entity;
    }
    public void setEntity(String entity) {
        this.entity = entity;
    }
    
    public String getBusYear() {
        return busYear;
    }
    public void setBusYear(String busYear) {
        this.busYear = busYear;
    }
    
    public String getBusPeriod() {
        return busPeriod;
    }
    public void setBusPeriod(String busPeriod) {
        this.busPeriod = busPeriod;
    }
    
    public String getPeriodType() {
        return periodType;
    }
    public void setPeriodType(String periodType) {
        this.periodType = periodType;
    }
    
    public String getOpenCloseStatus() {
        return openCloseStatus;
    }
    public void setOpenCloseStatus(String openCloseStatus) {
        this.openCloseStatus = openCloseStatus;
    }
    
    public Date getCalPeriodStart() {
        return calPeriodStart;
    }
    public void setCalPeriodStart(Date calPeriodStart) {
        this.calPeriodStart = calPeriodStart;
    }
    
    public Date getCalPeriodEnd() {
        return calPeriodEnd;
    }
    public void setCalPeriodEnd(Date calPeriodEnd) {
        this.calPeriodEnd = calPeriodEnd;
    }
    
    public Date getBusPeriodStart() {
        return busPeriodStart;
    }
    public void setBusPeriodStart(Date busPeriodStart) {
        this.busPeriodStart = busPeriodStart;
    }
    
    public Date getBusPeriodEnd() {
        return busPeriodEnd;
    }
    public void setBusPeriodEnd(Date busPeriodEnd) {
        this.busPeriodEnd = busPeriodEnd;
    }
    
    public String getBusPeriodEndId() {
        return busPeriodEndId;
    }
    public void setBusPeriodEndId(String busPeriodEndId) {
        this.busPeriodEndId = busPeriodEndId;
    }
    
    public String getCreatedBy() {
        return createdBy;
    }
    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }
    
    public Date getCreatedOn() {
        return createdOn;
    }
    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }
    
    public String getAmendedBy() {
        return amendedBy;
    }
    public void setAmendedBy(String amendedBy) {
        this.amendedBy = amendedBy;
    }
    
    public Date getAmendedOn() {
        return amendedOn;
    }
    public void setAmendedOn(Date amendedOn) {
        this.amendedOn = amendedOn;
    }
	/**
	 * Plain accessors for the string forms; changing one of them changes the matching getNice
	 * result on the next call.
	 */
	public String getCalPeriodStartStr() {
		return calPeriodStartStr;
	}
	public void setCalPeriodStartStr(String calPeriodStartStr) {
		this.calPeriodStartStr = calPeriodStartStr;
	}
	public String getCalPeriodEndStr() {
		return calPeriodEndStr;
	}
	public void setCalPeriodEndStr(String calPeriodEndStr) {
		this.calPeriodEndStr = calPeriodEndStr;
	}
	public String getBusPeriodStartStr() {
		return busPeriodStartStr;
	}
	public void setBusPeriodStartStr(String busPeriodStartStr) {
		this.busPeriodStartStr = busPeriodStartStr;
	}
	public String getBusPeriodEndStr() {
		return busPeriodEndStr;
	}
	public void setBusPeriodEndStr(String busPeriodEndStr) {
		this.busPeriodEndStr = busPeriodEndStr;
	}
	public String getCreatedOnStr() {
		return createdOnStr;
	}
	public void setCreatedOnStr(String createdOnStr) {
		this.createdOnStr = createdOnStr;
	}
	public String getAmendedOnStr() {
		return amendedOnStr;
	}
	public void setAmendedOnStr(String amendedOnStr) {
		this.amendedOnStr = amendedOnStr;
	}
    
    
}
