package uk.co.cybenex.fulcrum.modules.fdr.sdr.subledgerperiod.model;

import java.util.Date;

/**
 * Class to represent an Accounting Period.
 */
public class SubLedgerPeriodAuditDO extends SubLedgerPeriodDO {


    /**
     * A primitive long, so it reads 0 until set. The parent class holds status as an object
     * instead.
     */
    private long statusId;

    /**
     * These fields share their names with private fields of SubLedgerPeriodDO. The accessors below
     * override the parent's, so values set through an audit object live only here and the parent's
     * copies stay null.
     */
    private String entity;

    private String busYear;

    private String busPeriod;

    private String periodType;

    private String openCloseStatus;

    /**
     * The Date setters store the caller's object itself, so changing that Date afterwards changes
     * this object too.
     */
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
     * The string forms are stored apart from the Date fields. Setting one never updates the other,
     * so each must be filled where it is needed.
     */
    private String calPeriodStartStr;
	private String calPeriodEndStr;
    private String busPeriodStartStr;
	private String busPeriodEndStr;

	/**
	 * These two string forms exist only on the audit class. SubLedgerPeriodDO has no such
	 * properties.
	 */
	private String createdOnStr;
	private String amendedOnStr;


    /**
     * @return Returns the statusId.
     */
    public long getStatusId() {
        return statusId;
    }

    /**
     * @param statusId The statusId to set.
     */
    public void setStatusId(long statusId) {
        this.statusId = statusId;
    }

    /**
     * @return Returns the entity.
     */
    public String getEntity() {
        return entity;
    }

    /**
     * @param entity The entity to set.
     */
    public void setEntity(String entity) {
        this.entity = entity;
    }

    /**
     * @return Returns the busYear.
     */
    public String getBusYear() {
        return busYear;
    }

    /**
     * @param busYear The busYear to set.
     */
    public void setBusYear(String busYear) {
        this.busYear = busYear;
    }

    /**
     * @return Returns the busPeriod.
     */
    public String getBusPeriod() {
        return busPeriod;
    }

    /**
     * @param busPeriod The busPeriod to set.
     */
    public void setBusPeriod(String busPeriod) {
        this.busPeriod = busPeriod;
    }

    /**
     * @return Returns the periodType.
     */
    public String getPeriodType() {
        return periodType;
    }

    /**
     * @param periodType The periodType to set.
     */
    public void setPeriodType(String periodType) {
        this.periodType = periodType;
    }

    /**
     * @return Returns the openCloseStatus.
     */
    public String getOpenCloseStatus() {
        return openCloseStatus;
    }

    /**
     * @param openCloseStatus The openCloseStatus to set.
     */
    public void setOpenCloseStatus(String openCloseStatus) {
        this.openCloseStatus = openCloseStatus;
    }

    /**
     * @return Returns the calPeriodStart.
     */
    public Date getCalPeriodStart() {
        return calPeriodStart;
    }

    /**
     * @param calPeriodStart The calPeriodStart to set.
     */
    public void setCalPeriodStart(Date calPeriodStart) {
        this.calPeriodStart = calPeriodStart;
    }

    /**
     * @return Returns the calPeriodEnd.
     */
    public Date getCalPeriodEnd() {
        return calPeriodEnd;
    }

    /**
     * @param calPeriodEnd The calPeriodEnd to set.
     */
    public void setCalPeriodEnd(Date calPeriodEnd) {
        this.calPeriodEnd = calPeriodEnd;
    }

    /**
     * @return Returns the busPeriodStart.
     */
    public Date getBusPeriodStart() {
        return busPeriodStart;
    }

    /**
     * @param busPeriodStart The busPeriodStart to set.
     */
    public void setBusPeriodStart(Date busPeriodStart) {
        this.busPeriodStart = busPeriodStart;
    }

    /**
     * @return Returns the busPeriodEnd.
     */
    public Date getBusPeriodEnd() {
        return busPeriodEnd;
    }

    /**
     * @param busPeriodEnd The busPeriodEnd to set.
     */
    public void setBusPeriodEnd(Date busPeriodEnd) {
        this.busPeriodEnd = busPeriodEnd;
    }

    /**
     * @return Returns the busPeriodEndId.
     */
    public String getBusPeriodEndId() {
        return busPeriodEndId;
    }

    /**
     * @param busPeriodEndId The busPeriodEndId to set.
     */
    public void setBusPeriodEndId(String busPeriodEndId) {
        this.busPeriodEndId = busPeriodEndId;
    }

    /**
     * @return Returns the createdBy.
     */
    public String getCreatedBy() {
        return createdBy;
    }

    /**
     * @param createdBy The createdBy to set.
     */
    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * @return Returns the createdOn.
     */
    public Date getCreatedOn() {
        return createdOn;
    }

    /**
     * @param createdOn The createdOn to set.
     */
    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }

    /**
     * @return Returns the amendedBy.
     */
    public String getAmendedBy() {
        return amendedBy;
    }

    /**
     * @param amendedBy The amendedBy to set.
     */
    public void setAmendedBy(String amendedBy) {
        this.amendedBy = amendedBy;
    }

    /**
     * @return Returns the amendedOn.
     */
    public Date getAmendedOn() {
        return amendedOn;
    }

    /**
     * @param amendedOn The amendedOn to set.
     */
    public void setAmendedOn(Date amendedOn) {
        this.amendedOn = amendedOn;
    }

	

	
	/**
	 * @return Returns the calPeriodStartStr.
	 */
	public String getCalPeriodStartStr() {
		return calPeriodStartStr;
	}
	/**
	 * @param calPeriodStartStr The calPeriodStartStr to set.
	 */
	public void setCalPeriodStartStr(final String calPeriodStartStr) {
		this.calPeriodStartStr = calPeriodStartStr;
	}
	/**
	 * @return Returns the calPeriodEndStr.
	 */
	public String getCalPeriodEndStr() {
		return calPeriodEndStr;
	}
	/**
	 * @param calPeriodEndStr The calPeriodEndStr to set.
	 */
	public void setCalPeriodEndStr(final String calPeriodEndStr) {
		this.calPeriodEndStr = calPeriodEndStr;
	}
	/**
	 * @return Returns the busPeriodStartStr.
	 */
	public String getBusPeriodStartStr() {
		return busPeriodStartStr;
	}
	/**
	 * @param busPeriodStartStr The busPeriodStartStr to set.
	 */
	public void setBusPeriodStartStr(final String busPeriodStartStr) {
		this.busPeriodStartStr = busPeriodStartStr;
	}
	/**
	 * @return Returns the busPeriodEndStr.
	 */
	public String getBusPeriodEndStr() {
		return busPeriodEndStr;
	}
	/**
	 * @param busPeriodEndStr The busPeriodEndStr to set.
	 */
	public void setBusPeriodEndStr(final String busPeriodEndStr) {
		this.busPeriodEndStr = busPeriodEndStr;
	}

	public String getCreatedOnStr() {
		return createdOnStr;
	}

	public void setCreatedOnStr(final String createdOnStr) {
		this.createdOnStr = createdOnStr;
	}

	public String getAmendedOnStr() {
		return amendedOnStr;
	}

	public void setAmendedOnStr(final String amendedOnStr) {
		this.amendedOnStr = amendedOnStr;
	}

}
