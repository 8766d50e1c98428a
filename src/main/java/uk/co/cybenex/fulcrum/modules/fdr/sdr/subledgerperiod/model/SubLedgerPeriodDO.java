package uk.co.cybenex.fulcrum.modules.fdr.sdr.subledgerperiod.model;

import java.util.Date;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

/**
 * This object serves both as search criteria, filled from the list form, and as a result row,
 * copied into SubLedgerPeriodBean. Both copies match by property name, so renaming a getter or
 * setter silently stops that property from being copied.
 */
public class SubLedgerPeriodDO extends FDRBaseDO {

    /**
     * SubLedgerPeriodAuditDO redeclares most of these fields and overrides their accessors, so on
     * an audit object these private fields stay unset.
     */
    private String entity;
    private String entityShortName;
    private String busYear;
    private String busPeriod;
    private String periodType;
    private String openCloseStatus;
    /**
     * Each date has a separate string form, and nothing here keeps the two in step.
     */
    private Date calPeriodStart;
    private Date calPeriodEnd;
    private Date busPeriodStart;
    private Date busPeriodEnd;
    private String calPeriodStartStr;
    private String calPeriodEndStr;
    private String busPeriodStartStr;
    private String busPeriodEndStr;
    private String busPeriodEndId;
    private String createdBy;
    private Date createdOn;
    private String amendedBy;
    private Date amendedOn;
    private Date entityBusDate;
    /**
     * Status is held as an object here, while the audit subclass adds a primitive statusId.
     */
    private SubLedgerPeriodStatusDO status;
    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int outstandingChanges;
    /**
     * The property name is "periodfound" with a lowercase f. A property on another bean must use
     * that exact spelling to be copied to or from this one.
     */
    private String periodfound;
    private String calendarName;
    /**
     * Held as a String, while entityCurrYearFirstBusDate below is a Date.
     */
    private String currYearFirstBusDate;
    private String entitySet;
    /**
     * These are Long wrappers, so null means not set and stays distinct from 0.
     */
    private Long daysDifference;
    private Long periodNo;
    private Long businessYear;
    private Date entityCurrYearFirstBusDate;
    /**
     * A primitive boolean, false until set. It is exposed through isFinalPeriod, which bean tools
     * accept as the getter for a primitive boolean property.
     */
    private boolean finalPeriod;
    private String periodDuration;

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
     * @param busPeriodEndId The busPeriodEndId to set.
     */
    public void setBusPeriodEndId(String busPeriodEndId) {
        this.busPeriodEndId = busPeriodEndId;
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

    public SubLedgerPeriodStatusDO getStatus() {
        return status;
    }

    public void setStatus(SubLedgerPeriodStatusDO status) {
        this.status = status;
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

    public Date getEntityBusDate() {
        return entityBusDate;
    }

    public void setEntityBusDate(Date entityBusDate) {
        this.entityBusDate = entityBusDate;
    }

    public int getOutstandingChanges() {
        return outstandingChanges;
    }

    public void setOutstandingChanges(int outstandingChanges) {
        this.outstandingChanges = outstandingChanges;
    }

    public String getPeriodfound() {
        return periodfound;
    }

    public void setPeriodfound(String periodfound) {
        this.periodfound = periodfound;
    }

    public String getCalendarName() {
        return calendarName;
    }

    public void setCalendarName(String calendarName) {
        this.calendarName = calendarName;
    }

    public String getCurrYearFirstBusDate() {
        return currYearFirstBusDate;
    }

    public void setCurrYearFirstBusDate(String currYearFirstBusDate) {
        this.currYearFirstBusDate = currYearFirstBusDate;
    }

    public String getEntitySet() {
        return entitySet;
    }

    public void setEntitySet(String entitySet) {
        this.entitySet = entitySet;
    }

    public Long getDaysDifference() {
        return daysDifference;
    }

    public void setDaysDifference(Long daysDifference) {
        this.daysDifference = daysDifference;
    }

    public String getPeriodDuration() {
        return periodDuration;
    }

    public void setPeriodDuration(String periodDuration) {
        this.periodDuration = periodDuration;
    }

    /**
     * @return Returns the periodNo.
     */
    public Long getPeriodNo() {
        return periodNo;
    }

    /**
     * @param periodNo The periodNo to set.
     */
    public void setPeriodNo(Long periodNo) {
        this.periodNo = periodNo;
    }
    
    /**
     * @return Returns the finalPeriod.
     */
    public boolean isFinalPeriod() {
        return finalPeriod;
    }

    /**
     * @param finalPeriod The finalPeriod to set.
     */
    public void setFinalPeriod(boolean finalPeriod) {
        this.finalPeriod = finalPeriod;
    }
    
    public Long getBusinessYear() {
        return businessYear;
    }

    public void setBusinessYear(Long businessYear) {
        this.businessYear = businessYear;
    }

    /**
     * @return Returns the entityCurrYearFirstBusDate.
     */
    public Date getEntityCurrYearFirstBusDate() {
        return entityCurrYearFirstBusDate;
    }

    /**
     * @param entityCurrYearFirstBusDate The entityCurrYearFirstBusDate to set.
     */
    public void setEntityCurrYearFirstBusDate(Date entityCurrYearFirstBusDate) {
        this.entityCurrYearFirstBusDate = entityCurrYearFirstBusDate;
    }

    /**
     * @return Returns the entityShortName.
     */
    public String getEntityShortName() {
        return entityShortName;
    }

    /**
     * @param entityShortName The entityShortName to set.
     */
    public void setEntityShortName(String entityShortName) {
        this.entityShortName = entityShortName;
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
    public void setCalPeriodStartStr(String calPeriodStartStr) {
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
    public void setCalPeriodEndStr(String calPeriodEndStr) {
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
    public void setBusPeriodStartStr(String busPeriodStartStr) {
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
    public void setBusPeriodEndStr(String busPeriodEndStr) {
        this.busPeriodEndStr = busPeriodEndStr;
    }
}
