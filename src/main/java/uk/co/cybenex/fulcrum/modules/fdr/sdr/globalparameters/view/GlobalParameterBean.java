/*
 * Holds one set of global parameter values as plain properties with no logic of its own. Each
 * private field has a public getter that returns it and a public setter that replaces it, with no
 * validation, defaulting or derived values. No method reads any other field, so callers may fill
 * and read the properties in any order. Object-typed fields start as null and stay null until set,
 * while maxAdjDaysBack, the only primitive, starts at 0.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.globalparameters.view;

import java.math.BigDecimal;
import java.util.Date;

/**
 * No constructor is declared, so the implicit no-argument constructor creates every instance and
 * leaves every field at its default until a setter runs.
 */
public class GlobalParameterBean {

    /**
     * Boxed, so an unset identifier is null rather than 0. The detail form holds its id as a
     * primitive long, so moving this value there needs a null check, or unboxing throws
     * NullPointerException.
     */
    private Long id;

    private String systemInstanceId;

    private String processingCalendarName;

    /**
     * This Date field and each one below stores the caller's own mutable Date instance, and the
     * getter hands out that same instance. Calling setTime on a returned Date therefore changes
     * this bean's state without any setter call.
     */
    private Date yestedayBusDate;

    /**
     * No ordering between the yesterday, today and tomorrow dates is checked. Each is set on its
     * own, so the bean can hold any combination, including nulls or a tomorrow earlier than today.
     */
    private Date tomorrowsBusDate;

    private Date todaysBusDate;

    private Date lastMonthEndDate;

    private Date lastMonthEndBusDate;

    /**
     * The month start and end values come in plain and Bus variants kept in separate fields.
     * Setting one never updates its pair, so a caller that needs both must set both.
     */
    private Date thisMonthStartDate;

    private Date thisMonthEndDate;

    private Date thisMonthStartBusDate;

    private Date thisMonthEndBusDate;

    private Date prevsMonthEndBusDate;

    private String softwareVersion;

    private String buildNumber;

    private Date clientDate1;

    /**
     * Held as free text rather than a boolean, so no set of allowed values is enforced here. Any
     * string, empty or null, is accepted and returned unchanged.
     */
    private String defaultAccFlag;

    private String enviromentDesc;

    private String enviromentName;

    /**
     * BigDecimal keeps the exact value set, scale included. For example, equals treats 1.0 and
     * 1.00 as different while compareTo treats them as equal, so comparisons of this field should
     * use compareTo.
     */
    private BigDecimal fxRateFailyVarAlarm;

    private Long sysMessageLangId;

    /**
     * Primitive long, so it cannot hold null. A bean never given a value reports 0, which a reader
     * cannot tell apart from an explicit 0. No range check is made, so negative values are kept as
     * given.
     */
    private long maxAdjDaysBack;

    /**
     * Boxed, unlike maxAdjDaysBack, so null here means not set. Reading it into a long without a
     * null check throws NullPointerException.
     */
    private Long maxRetries;

    private String superuserId;

    /**
     * Held as a raw Long code that this class does not interpret or limit to any set of values.
     */
    private Long processingStatus;

    private String reconciliationBaseLink;

    /**
     * Stored with whatever scale the caller gives; nothing here rounds it or rejects negative
     * amounts.
     */
    private BigDecimal settleToleranceAmount;

    private String overnightMTMSystemInstanceId;

    private String logicalProcessingGroupDescription;

    private String logicalProcessingGroupName;

    private Long logicalProcessingGroupId;

    private String systemInstanceName;

    private String overnighSystemInstanceName;

    /**
     * The detail form has no field of this name, so this value has no counterpart there.
     */
    private String checkForBackDatedInAccEng;

    public String getSystemInstanceName() {
        return systemInstanceName;
    }

    public void setSystemInstanceName(String systemInstanceName) {
        this.systemInstanceName = systemInstanceName;
    }

    public String getOvernighSystemInstanceName() {
        return overnighSystemInstanceName;
    }

    /**
     * The parameter name differs from the field, but the assignment targets the field, so the
     * matching getter returns exactly what was passed.
     */
    public void setOvernighSystemInstanceName(String ovenighSystemInstanceName) {
        this.overnighSystemInstanceName = ovenighSystemInstanceName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSystemInstanceId() {
        return systemInstanceId;
    }

    public void setSystemInstanceId(String systemInstanceId) {
        this.systemInstanceId = systemInstanceId;
    }

    public String getProcessingCalendarName() {
        return processingCalendarName;
    }

    public void setProcessingCalendarName(String processingCalendarName) {
        this.processingCalendarName = processingCalendarName;
    }

    /**
     * The property name follows the field spelling, so anything that binds by JavaBeans property
     * name must use yestedayBusDate.
     */
    public Date getYestedayBusDate() {
        return yestedayBusDate;
    }

    public void setYestedayBusDate(Date yestedayBusDate) {
        this.yestedayBusDate = yestedayBusDate;
    }

    public Date getTomorrowsBusDate() {
        return tomorrowsBusDate;
    }

    public void setTomorrowsBusDate(Date tomorrowsBusDate) {
        this.tomorrowsBusDate = tomorrowsBusDate;
    }

    public Date getTodaysBusDate() {
        return todaysBusDate;
    }

    public void setTodaysBusDate(Date todaysBusDate) {
        this.todaysBusDate = todaysBusDate;
    }

    public Date getLastMonthEndDate() {
        return lastMonthEndDate;
    }

    public void setLastMonthEndDate(Date lastMonthEndDate) {
        this.lastMonthEndDate = lastMonthEndDate;
    }

    public Date getLastMonthEndBusDate() {
        return lastMonthEndBusDate;
    }

    public void setLastMonthEndBusDate(Date lastMonthEndBusDate) {
        this.lastMonthEndBusDate = lastMonthEndBusDate;
    }

    public Date getThisMonthStartDate() {
        return thisMonthStartDate;
    }

    public void setThisMonthStartDate(Date thisMonthStartDate) {
        this.thisMonthStartDate = thisMonthStartDate;
    }

    public Date getThisMonthEndDate() {
        return thisMonthEndDate;
    }

    public void setThisMonthEndDate(Date thisMonthEndDate) {
        this.thisMonthEndDate = thisMonthEndDate;
    }

    public Date getThisMonthStartBusDate() {
        return thisMonthStartBusDate;
    }

    public void setThisMonthStartBusDate(Date thisMonthStartBusDate) {
        this.thisMonthStartBusDate = thisMonthStartBusDate;
    }

    public Date getThisMonthEndBusDate() {
        return thisMonthEndBusDate;
    }

    public void setThisMonthEndBusDate(Date thisMonthEndBusDate) {
        this.thisMonthEndBusDate = thisMonthEndBusDate;
    }

    public Date getPrevsMonthEndBusDate() {
        return prevsMonthEndBusDate;
    }

    public void setPrevsMonthEndBusDate(Date prevsMonthEndBusDate) {
        this.prevsMonthEndBusDate = prevsMonthEndBusDate;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public String getBuildNumber() {
        return buildNumber;
    }

    public void setBuildNumber(String buildNumber) {
        this.buildNumber = buildNumber;
    }

    public Date getClientDate1() {
        return clientDate1;
    }

    public void setClientDate1(Date clientDate1) {
        this.clientDate1 = clientDate1;
    }

    public String getDefaultAccFlag() {
        return defaultAccFlag;
    }

    public void setDefaultAccFlag(String defaultAccFlag) {
        this.defaultAccFlag = defaultAccFlag;
    }

    public String getEnviromentDesc() {
        return enviromentDesc;
    }

    public void setEnviromentDesc(String enviromentDesc) {
        this.enviromentDesc = enviromentDesc;
    }

    public String getEnviromentName() {
        return enviromentName;
    }

    public void setEnviromentName(String enviromentName) {
        this.enviromentName = enviromentName;
    }

    public BigDecimal getFxRateFailyVarAlarm() {
        return fxRateFailyVarAlarm;
    }

    public void setFxRateFailyVarAlarm(BigDecimal fxRateFailyVarAlarm) {
        this.fxRateFailyVarAlarm = fxRateFailyVarAlarm;
    }

    public Long getSysMessageLangId() {
        return sysMessageLangId;
    }

    public void setSysMessageLangId(Long sysMessageLangId) {
        this.sysMessageLangId = sysMessageLangId;
    }

    /**
     * Returns the primitive, so callers receive 0 rather than null when nothing was set.
     */
    public long getMaxAdjDaysBack() {
        return maxAdjDaysBack;
    }

    public void setMaxAdjDaysBack(long maxAdjDaysBack) {
        this.maxAdjDaysBack = maxAdjDaysBack;
    }

    public Long getMaxRetries() {
        return maxRetries;
    }

    public void setMaxRetries(Long maxRetries) {
        this.maxRetries = maxRetries;
    }

    public String getSuperuserId() {
        return superuserId;
    }

    public void setSuperuserId(String superuserId) {
        this.superuserId = superuserId;
    }

    public Long getProcessingStatus() {
        return processingStatus;
    }

    public void setProcessingStatus(Long processingStatus) {
        this.processingStatus = processingStatus;
    }

    public String getReconciliationBaseLink() {
        return reconciliationBaseLink;
    }

    public void setReconciliationBaseLink(String reconciliationBaseLink) {
        this.reconciliationBaseLink = reconciliationBaseLink;
    }

    public BigDecimal getSettleToleranceAmount() {
        return settleToleranceAmount;
    }

    public void setSettleToleranceAmount(BigDecimal settleToleranceAmount) {
        this.settleToleranceAmount = settleToleranceAmount;
    }

    public String getOvernightMTMSystemInstanceId() {
        return overnightMTMSystemInstanceId;
    }

    public void setOvernightMTMSystemInstanceId(String overnightMTMSystemInstanceId) {
        this.overnightMTMSystemInstanceId = overnightMTMSystemInstanceId;
    }

    public String getLogicalProcessingGroupDescription() {
        return logicalProcessingGroupDescription;
    }

    public void setLogicalProcessingGroupDescription(String logicalProcessingGroupDescription) {
        this.logicalProcessingGroupDescription = logicalProcessingGroupDescription;
    }

    public String getLogicalProcessingGroupName() {
        return logicalProcessingGroupName;
    }

    public void setLogicalProcessingGroupName(String logicalProcessingGroupName) {
        this.logicalProcessingGroupName = logicalProcessingGroupName;
    }

    public Long getLogicalProcessingGroupId() {
        return logicalProcessingGroupId;
    }

    public void setLogicalProcessingGroupId(Long logicalProcessingGroupId) {
        this.logicalProcessingGroupId = logicalProcessingGroupId;
    }

    public String getCheckForBackDatedInAccEng() {
        return checkForBackDatedInAccEng;
    }

    public void setCheckForBackDatedInAccEng(String checkForBackDatedInAccEng) {
        this.checkForBackDatedInAccEng = checkForBackDatedInAccEng;
    }
}
