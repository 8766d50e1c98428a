/*
 * Holds one sub-ledger period row for display or editing: entity and its short name, business year
 * and period, open/close status, calendar and business period bounds, audit fields, plus derived
 * values such as the entity business date, status name, calendar name, day difference and a count
 * of outstanding changes. Period bounds are kept both as Date fields and as String fields, and the
 * getNice getters convert only the String copies via ApplicationUtils.getDateNew.
 * getRequestParameters builds a fresh map of up to five keyed values identifying this period,
 * choosing which of entity and entityShortName goes under each entity key from
 * DatabaseDialectUtil.getDialect(). The bean performs no validation, and a null field goes into
 * the map as a null value.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.subledgerperiod.view;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

public class SubLedgerPeriodBean {
    private long statusId;
    private String entity;
    private String entityShortName;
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
     * Stored as set by the caller; no method here derives it from the period dates.
     */
    private Date entityBusDate;
    /**
     * Rebuilt from calPeriodStartStr on each call; calPeriodStart is not used. This bean has no
     * getNice variants for createdOn or amendedOn.
     */
    public Date getNiceCalPeriodStartDate(){
    	return ApplicationUtils.getDateNew(calPeriodStartStr);
    }
    public Date getNiceCalPeriodEndDate(){
    	return ApplicationUtils.getDateNew(calPeriodEndStr);
    }
    public Date getNiceBusPeriodStartDate(){
    	return ApplicationUtils.getDateNew(busPeriodStartStr);
    }
    public Date getNiceBusPeriodEndDate(){
    	return ApplicationUtils.getDateNew(busPeriodEndStr);
    }
    private String calPeriodStartStr;
    private String calPeriodEndStr;
    private String busPeriodStartStr;
    private String busPeriodEndStr;
    private String calendarName;
    /**
     * Boxed Long, so it stays null until set, unlike the primitive statusId and
     * outstandingChanges, which default to 0.
     */
    private Long daysDifference;
    /**
     * Raw HashMap; its contents are replaced by getRequestParameters, so a map passed to
     * setRequestParameters survives only until the next call to that getter.
     */
    private HashMap requestParameters;
    

    private String statusName;
    
    /**
     * Defaults to 0 when never set.
     */
    private int outstandingChanges;
    
    // Entity and short name keys are filled from different fields depending on the database dialect
    public Map getRequestParameters() {
        // A new map is created on every call, so earlier callers keep their own map and later
        // field changes are not reflected in it.
        requestParameters=new HashMap();
        // The dialect is looked up separately for each branch; with any dialect other than ORACLE
        // or TERADATA neither entity key is written and the map holds only the three keys below.
        if(DatabaseDialectUtil.getDialect()==DatabaseDialect.ORACLE){
        	requestParameters.put(PARAMETER_ID_SUBLEDGERPERIOD_ID1, entity);
        }else if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA){
        	// Teradata swaps the fields: with entity "E1" and entityShortName "S1",
        	// subLedgerEntity gets "S1" here and subLedgerEntityShortName gets "E1" below.
        	requestParameters.put(PARAMETER_ID_SUBLEDGERPERIOD_ID1, entityShortName);
        }        
        // These three keys are written for every dialect, even when the fields are null.
        requestParameters.put(PARAMETER_ID_SUBLEDGERPERIOD_ID2, busYear);
        requestParameters.put(PARAMETER_ID_SUBLEDGERPERIOD_ID3, busPeriod);
        requestParameters.put(PARAMETER_ID_SUBLEDGERPERIOD_ID4, openCloseStatus);
        // Must stay the mirror of the first dialect check so that each entity key receives the
        // field not used by the other.
        if(DatabaseDialectUtil.getDialect()==DatabaseDialect.ORACLE){
        	requestParameters.put(PARAMETER_ID_SUBLEDGERPERIOD_ID5, entityShortName);
        }else if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA){
        	requestParameters.put(PARAMETER_ID_SUBLEDGERPERIOD_ID5, entity);
        }        
        
        // Returns the same map instance just stored in the field.
        return requestParameters;
            }

    
    
    
    /**
     * Map keys used by getRequestParameters; changing a value changes the keys every consumer of
     * that map must look up.
     */
    public static final String PARAMETER_ID_SUBLEDGERPERIOD_ID1 = "subLedgerEntity";
    public static final String PARAMETER_ID_SUBLEDGERPERIOD_ID2 = "subLedgerBusYear";
    public static final String PARAMETER_ID_SUBLEDGERPERIOD_ID3 = "subLedgerBusPeriod";
    public static final String PARAMETER_ID_SUBLEDGERPERIOD_ID4 = "subLedgerStatus";
    public static final String PARAMETER_ID_SUBLEDGERPERIOD_ID5 = "subLedgerEntityShortName";
    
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
    /**
     * Overwritten on the next getRequestParameters call, so a value set here is not returned by
     * that getter.
     */
    public void setRequestParameters(HashMap requestParameters) {
        this.requestParameters = requestParameters;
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
	public Date getEntityBusDate() {
		return entityBusDate;
	}
	public void setEntityBusDate(Date entityBusDate) {
		this.entityBusDate = entityBusDate;
	}
	public String getStatusName() {
		return statusName;
	}
	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}
	
	public int getOutstandingChanges() {
		return outstandingChanges;
	}
	public void setOutstandingChanges(int outstandingChanges) {
		this.outstandingChanges = outstandingChanges;
	}
	public String getCalendarName() {
		return calendarName;
	}
	public void setCalendarName(String calendarName) {
		this.calendarName = calendarName;
	}
	/**
	 * May return null when never set; callers unboxing it to long must check first.
	 */
	public Long getDaysDifference() {
		return daysDifference;
	}
	public void setDaysDifference(Long daysDifference) {
		this.daysDifference = daysDifference;
	}
	/**
	 * The short name is placed under one of the two entity keys in getRequestParameters, which one
	 * depending on the database dialect.
	 */
	public String getEntityShortName() {
		return entityShortName;
	}
	public void setEntityShortName(String entityShortName) {
		this.entityShortName = entityShortName;
	}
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
	/**
	 * Source for getNiceBusPeriodEndDate; busPeriodEnd is not updated when this changes.
	 */
	public String getBusPeriodEndStr() {
		return busPeriodEndStr;
	}
	public void setBusPeriodEndStr(String busPeriodEndStr) {
		this.busPeriodEndStr = busPeriodEndStr;
	}
    
    
}
