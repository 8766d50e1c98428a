package uk.co.cybenex.fulcrum.modules.fdr.sdr.globalparameters.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Holds one global parameter row. Setters store the given reference as is, with no checks, so Date
 * and BigDecimal values are shared with the caller.
 */
public class GlobalParameterDO {

	/**
	 * Mirrors GP_ONE_ID. When passed to the DAO as a filter, only a positive value restricts the
	 * query; null or a value of 0 or less returns every row.
	 */
	private Long id;

	/**
	 * Matches systemInstanceName through the join on FR_SYSTEM_INSTANCE.
	 */
	private String systemInstanceId;
	private String processingCalendarName;
	/**
	 * The accessor names follow these field spellings, and the DAO calls them by those names.
	 * Renaming one therefore means changing both files.
	 */
	private Date yestedayBusDate;
	private Date tomorrowsBusDate;
	private Date todaysBusDate;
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
	 * Flags are kept as the raw String from the column. No meaning is given to their values here.
	 */
	private String defaultAccFlag;
	private String enviromentDesc;
	private String enviromentName;
	/**
	 * BigDecimal keeps the exact database value, with no rounding through double.
	 */
	private BigDecimal fxRateFailyVarAlarm;
	/**
	 * Wrapper Long fields keep a null column as null.
	 */
	private Long sysMessageLangId;
	/**
	 * Primitive, so this field is never null and defaults to 0. The DAO stores a null column as 0,
	 * which looks the same as a stored zero.
	 */
	private long maxAdjDaysBack;
	private Long maxRetries;	
	private String superuserId;
	private Long processingStatus;
	private String reconciliationBaseLink;
	private BigDecimal settleToleranceAmount;
	/**
	 * Holds the id whose instance name goes into overnighSystemInstanceName.
	 */
	private String overnightMTMSystemInstanceId;
	private String logicalProcessingGroupDescription;
	private String logicalProcessingGroupName;
	private Long   logicalProcessingGroupId;
	/**
	 * Not a column of the parameter table. It is filled from the joined system instance row, and
	 * is null when no instance matched.
	 */
	private String systemInstanceName;
	private String overnighSystemInstanceName;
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
	public void setOvernighSystemInstanceName(String ovenighSystemInstanceName) {
		this.overnighSystemInstanceName = ovenighSystemInstanceName;
	}
	/**
	 * @return the id
	 */
	public Long getId() {
		// Null on a new object. Such an object used as a DAO filter selects all rows.
		return id;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(Long id) {
		// A value of 0 or less acts like null when the object is used as a DAO filter.
		this.id = id;
	}
	/**
	 * @return the systemInstanceId
	 */
	public String getSystemInstanceId() {
		return systemInstanceId;
	}
	/**
	 * @param systemInstanceId the systemInstanceId to set
	 */
	public void setSystemInstanceId(String systemInstanceId) {
		this.systemInstanceId = systemInstanceId;
	}
	/**
	 * @return the processingCalendarName
	 */
	public String getProcessingCalendarName() {
		return processingCalendarName;
	}
	/**
	 * @param processingCalendarName the processingCalendarName to set
	 */
	public void setProcessingCalendarName(String processingCalendarName) {
		this.processingCalendarName = processingCalendarName;
	}
	/**
	 * @return the yestedayBusDate
	 */
	public Date getYestedayBusDate() {
		return yestedayBusDate;
	}
	/**
	 * @param yestedayBusDate the yestedayBusDate to set
	 */
	public void setYestedayBusDate(Date yestedayBusDate) {
		this.yestedayBusDate = yestedayBusDate;
	}
	/**
	 * @return the tomorrowsBusDate
	 */
	public Date getTomorrowsBusDate() {
		return tomorrowsBusDate;
	}
	/**
	 * @param tomorrowsBusDate the tomorrowsBusDate to set
	 */
	public void setTomorrowsBusDate(Date tomorrowsBusDate) {
		this.tomorrowsBusDate = tomorrowsBusDate;
	}
	/**
	 * @return the todaysBusDate
	 */
	public Date getTodaysBusDate() {
		return todaysBusDate;
	}
	/**
	 * @param todaysBusDate the todaysBusDate to set
	 */
	public void setTodaysBusDate(Date todaysBusDate) {
		this.todaysBusDate = todaysBusDate;
	}
	/**
	 * @return the lastMonthEndDate
	 */
	public Date getLastMonthEndDate() {
		return lastMonthEndDate;
	}
	/**
	 * @param lastMonthEndDate the lastMonthEndDate to set
	 */
	public void setLastMonthEndDate(Date lastMonthEndDate) {
		this.lastMonthEndDate = lastMonthEndDate;
	}
	/**
	 * @return the lastMonthEndBusDate
	 */
	public Date getLastMonthEndBusDate() {
		return lastMonthEndBusDate;
	}
	/**
	 * @param lastMonthEndBusDate the lastMonthEndBusDate to set
	 */
	public void setLastMonthEndBusDate(Date lastMonthEndBusDate) {
		this.lastMonthEndBusDate = lastMonthEndBusDate;
	}
	/**
	 * @return the thisMonthStartDate
	 */
	public Date getThisMonthStartDate() {
		return thisMonthStartDate;
	}
	/**
	 * @param thisMonthStartDate the thisMonthStartDate to set
	 */
	public void setThisMonthStartDate(Date thisMonthStartDate) {
		this.thisMonthStartDate = thisMonthStartDate;
	}
	/**
	 * @return the thisMonthEndDate
	 */
	public Date getThisMonthEndDate() {
		return thisMonthEndDate;
	}
	/**
	 * @param thisMonthEndDate the thisMonthEndDate to set
	 */
	public void setThisMonthEndDate(Date thisMonthEndDate) {
		this.thisMonthEndDate = thisMonthEndDate;
	}
	/**
	 * @return the thisMonthStartBusDate
	 */
	public Date getThisMonthStartBusDate() {
		return thisMonthStartBusDate;
	}
	/**
	 * @param thisMonthStartBusDate the thisMonthStartBusDate to set
	 */
	public void setThisMonthStartBusDate(Date thisMonthStartBusDate) {
		this.thisMonthStartBusDate = thisMonthStartBusDate;
	}
	/**
	 * @return the thisMonthEndBusDate
	 */
	public Date getThisMonthEndBusDate() {
		return thisMonthEndBusDate;
	}
	/**
	 * @param thisMonthEndBusDate the thisMonthEndBusDate to set
	 */
	public void setThisMonthEndBusDate(Date thisMonthEndBusDate) {
		this.thisMonthEndBusDate = thisMonthEndBusDate;
	}
	/**
	 * @return the prevsMonthEndBusDate
	 */
	public Date getPrevsMonthEndBusDate() {
		return prevsMonthEndBusDate;
	}
	/**
	 * @param prevsMonthEndBusDate the prevsMonthEndBusDate to set
	 */
	public void setPrevsMonthEndBusDate(Date prevsMonthEndBusDate) {
		this.prevsMonthEndBusDate = prevsMonthEndBusDate;
	}
	/**
	 * @return the softwareVersion
	 */
	public String getSoftwareVersion() {
		return softwareVersion;
	}
	/**
	 * @param softwareVersion the softwareVersion to set
	 */
	public void setSoftwareVersion(String softwareVersion) {
		this.softwareVersion = softwareVersion;
	}
	/**
	 * @return the buildNumber
	 */
	public String getBuildNumber() {
		return buildNumber;
	}
	/**
	 * @param buildNumber the buildNumber to set
	 */
	public void setBuildNumber(String buildNumber) {
		this.buildNumber = buildNumber;
	}
	/**
	 * @return the clientDate1
	 */
	public Date getClientDate1() {
		return clientDate1;
	}
	/**
	 * @param clientDate1 the clientDate1 to set
	 */
	public void setClientDate1(Date clientDate1) {
		this.clientDate1 = clientDate1;
	}
	/**
	 * @return the defaultAccFlag
	 */
	public String getDefaultAccFlag() {
		return defaultAccFlag;
	}
	/**
	 * @param defaultAccFlag the defaultAccFlag to set
	 */
	public void setDefaultAccFlag(String defaultAccFlag) {
		this.defaultAccFlag = defaultAccFlag;
	}
	/**
	 * @return the enviromentDesc
	 */
	public String getEnviromentDesc() {
		return enviromentDesc;
	}
	/**
	 * @param enviromentDesc the enviromentDesc to set
	 */
	public void setEnviromentDesc(String enviromentDesc) {
		this.enviromentDesc = enviromentDesc;
	}
	/**
	 * @return the enviromentName
	 */
	public String getEnviromentName() {
		return enviromentName;
	}
	/**
	 * @param enviromentName the enviromentName to set
	 */
	public void setEnviromentName(String enviromentName) {
		this.enviromentName = enviromentName;
	}
	/**
	 * @return the fxRateFailyVarAlarm
	 */
	public BigDecimal getFxRateFailyVarAlarm() {
		return fxRateFailyVarAlarm;
	}
	/**
	 * @param fxRateFailyVarAlarm the fxRateFailyVarAlarm to set
	 */
	public void setFxRateFailyVarAlarm(BigDecimal fxRateFailyVarAlarm) {
		this.fxRateFailyVarAlarm = fxRateFailyVarAlarm;
	}
	/**
	 * @return the sysMessageLangId
	 */
	public Long getSysMessageLangId() {
		return sysMessageLangId;
	}
	/**
	 * @param sysMessageLangId the sysMessageLangId to set
	 */
	public void setSysMessageLangId(Long sysMessageLangId) {
		this.sysMessageLangId = sysMessageLangId;
	}
	/**
	 * @return the maxAdjDaysBack
	 */
	public long getMaxAdjDaysBack() {
		// Returns 0 both for a stored zero and for a null column.
		return maxAdjDaysBack;
	}
	/**
	 * @param maxAdjDaysBack the maxAdjDaysBack to set
	 */
	public void setMaxAdjDaysBack(long maxAdjDaysBack) {
		this.maxAdjDaysBack = maxAdjDaysBack;
	}
	/**
	 * @return the maxRetries
	 */
	public Long getMaxRetries() {
		return maxRetries;
	}
	/**
	 * @param maxRetries the maxRetries to set
	 */
	public void setMaxRetries(Long maxRetries) {
		this.maxRetries = maxRetries;
	}
	/**
	 * @return the superuserId
	 */
	public String getSuperuserId() {
		return superuserId;
	}
	/**
	 * @param superuserId the superuserId to set
	 */
	public void setSuperuserId(String superuserId) {
		this.superuserId = superuserId;
	}
	/**
	 * @return the processingStatus
	 */
	public Long getProcessingStatus() {
		return processingStatus;
	}
	/**
	 * @param processingStatus the processingStatus to set
	 */
	public void setProcessingStatus(Long processingStatus) {
		this.processingStatus = processingStatus;
	}
	/**
	 * @return the reconciliationBaseLink
	 */
	public String getReconciliationBaseLink() {
		return reconciliationBaseLink;
	}
	/**
	 * @param reconciliationBaseLink the reconciliationBaseLink to set
	 */
	public void setReconciliationBaseLink(String reconciliationBaseLink) {
		this.reconciliationBaseLink = reconciliationBaseLink;
	}
	/**
	 * @return the settleToleranceAmount
	 */
	public BigDecimal getSettleToleranceAmount() {
		return settleToleranceAmount;
	}
	/**
	 * @param settleToleranceAmount the settleToleranceAmount to set
	 */
	public void setSettleToleranceAmount(BigDecimal settleToleranceAmount) {
		this.settleToleranceAmount = settleToleranceAmount;
	}
	/**
	 * @return the overnightMTMSystemInstanceId
	 */
	public String getOvernightMTMSystemInstanceId() {
		return overnightMTMSystemInstanceId;
	}
	/**
	 * @param overnightMTMSystemInstanceId the overnightMTMSystemInstanceId to set
	 */
	public void setOvernightMTMSystemInstanceId(String overnightMTMSystemInstanceId) {
		this.overnightMTMSystemInstanceId = overnightMTMSystemInstanceId;
	}
	public String getLogicalProcessingGroupDescription() {
		return logicalProcessingGroupDescription;
	}
	public void setLogicalProcessingGroupDescription(
			String logicalProcessingGroupDescription) {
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
