/*
 * Carries the same global parameter values as the view bean, plus a list selection and a page
 * offset, as properties of a form that extends FDRBaseActionForm. Every accessor is a plain get or
 * set of one field with no checks or conversion, so whatever is bound in comes back unchanged. The
 * form differs from the bean in two ways: id is a primitive long, and there is no
 * checkForBackDatedInAccEng field. The primitives id and maxAdjDaysBack start at 0 and
 * selectedItems starts as an empty array; every other field starts as null.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.globalparameters.view;

import java.math.BigDecimal;
import java.util.Date;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;

public class GlobalParameterDetailsForm extends FDRBaseActionForm{

    /**
     * Starts as an empty array, so reading it before any selection gives length 0 rather than
     * null. The setter stores the given array itself, so passing null removes that guarantee, and
     * later changes to the caller's array show through here.
     */
    private String[] selectedItems = new String[0];
    /**
     * Kept as raw text. Nothing here parses or range-checks it, so it may be null, empty or
     * non-numeric.
     */
    private String pageOffSet;

    /**
     * Primitive, so a form never given an id reports 0 and cannot express a missing id as null.
     * Assigning a null Long, such as the bean's id, to this field throws NullPointerException on
     * unboxing.
     */
    private long id;

    private String systemInstanceId;

    private String processingCalendarName;

    /**
     * This Date field and each one below holds the same mutable instance that was passed in. The
     * getters return that instance, so changing it from outside changes the form's value.
     */
    private Date yestedayBusDate;

    private Date tomorrowsBusDate;

    private Date todaysBusDate;

    /**
     * The plain and Bus month-end and month-start dates are independent fields. Nothing keeps them
     * consistent, and none of the dates are checked against one another.
     */
    private Date lastMonthEndDate;

    private Date lastMonthEndBusDate;

    private Date thisMonthStartDate;

    private Date thisMonthEndDate;

    private Date thisMonthStartBusDate;

    private Date thisMonthEndBusDate;

    private Date prevsMonthEndBusDate;

    private String softwareVersion;

    private String buildNumber;

    private Date clientDate1;

    /**
     * Free text with no allowed values enforced; empty and null strings are stored as given.
     */
    private String defaultAccFlag;

    private String enviromentDesc;

    private String enviromentName;

    /**
     * Stored as given, with no rounding, rescaling or sign check. Use compareTo rather than equals
     * to compare values, because equals also compares scale.
     */
    private BigDecimal fxRateFailyVarAlarm;

    private Long sysMessageLangId;

    /**
     * Primitive like id, so an unset value reads as 0, and negative values pass through unchecked.
     */
    private long maxAdjDaysBack;

    /**
     * Boxed, so null means not set, and unboxing it without a check throws.
     */
    private Long maxRetries;

    private String superuserId;

    /**
     * Kept as a raw Long code with no interpretation or range check in this form.
     */
    private Long processingStatus;

    private String reconciliationBaseLink;

    private BigDecimal settleToleranceAmount;

    private String overnightMTMSystemInstanceId;

    private String logicalProcessingGroupDescription;

    private String logicalProcessingGroupName;

    private Long logicalProcessingGroupId;

    private String systemInstanceName;

    private String overnighSystemInstanceName;

    /**
     * Returns the primitive, so callers get 0 for an id that was never set.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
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
     * The property name follows the field spelling, so binding by property name must use
     * yestedayBusDate.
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

    public String getSystemInstanceName() {
        return systemInstanceName;
    }

    public void setSystemInstanceName(String systemInstanceName) {
        this.systemInstanceName = systemInstanceName;
    }

    public String getOvernighSystemInstanceName() {
        return overnighSystemInstanceName;
    }

    public void setOvernighSystemInstanceName(String overnighSystemInstanceName) {
        this.overnighSystemInstanceName = overnighSystemInstanceName;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into the returned array changes the
     * form's selection.
     */
    public String[] getSelectedItems() {
        return selectedItems;
    }

    /**
     * Stores the reference as given, with no copy and no null check, so the empty-array default is
     * lost if null is passed.
     */
    public void setSelectedItems(String[] selectedItems) {
        this.selectedItems = selectedItems;
    }

    public String getPageOffSet() {
        return pageOffSet;
    }

    /**
     * Accepts any string, including null or non-numeric text, with no conversion.
     */
    public void setPageOffSet(String pageOffSet) {
        this.pageOffSet = pageOffSet;
    }

}
