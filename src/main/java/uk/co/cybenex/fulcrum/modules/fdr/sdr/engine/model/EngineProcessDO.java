/*
 * Holds one engine process as plain getter/setter state. Its fields line up with the P_ columns
 * that EngineProcessSQLUtilsTeradata selects from FR_PROCESS, with flags and codes kept as strings
 * and time points as java.util.Date. The same object also serves as a search filter, and
 * getFilteredEngineProcessesSQLStatement reads only processId, dateFrom and dateTo from it. No
 * setter checks or converts its argument, so nulls and empty strings are stored as given.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model;

import java.util.Date;

public class EngineProcessDO
{
    /**
     * Maps to P_PROCESS_ID. As a filter it is matched with LIKE and each "*" in it becomes the SQL
     * wildcard "%", so "ENG*" finds every id starting with ENG. A null or empty value leaves the
     * id out of the filter.
     */
    private String processId;
    /**
     * Maps to P_DATE_FROM. As a filter it keeps processes whose P_DATE_FROM is on or after this
     * value, and null adds no condition.
     */
    private Date dateFrom;
    /**
     * Maps to P_DATE_TO. As a filter it keeps processes whose P_DATE_TO is on or before this
     * value, and null adds no condition.
     */
    private Date dateTo;
    private String processType;
    private String storedProcedure;
    private String processDesc;
    private String majorVersion;
    private String minorVersion;
    /**
     * Held as text, like the other flag fields such as active, accountingReqd and authStatus. The
     * class does not restrict which codes are stored.
     */
    private String locked;
    private String status;
    private String parentProcess;
    private String accountingReqd;
    private String accountEventCode;
    private String accountSubEvent;
    private String accountAmountType;
    private Date inputTime;
    /**
     * validFrom and validTo map to P_VALID_FROM and P_VALID_TO. They are separate from the
     * dateFrom/dateTo pair that the filter compares.
     */
    private Date validFrom;
    private Date validTo;
    private String active;
    private Date deleteTime;
    private String authBy;
    private String authStatus;
    private String inputBy;
    /**
     * Unlike the other fields, this one has no matching column in the FR_PROCESS select lists, so
     * it stays null unless a caller sets it. It is an Integer rather than an int so that null is
     * possible.
     */
    private Integer outstandingChanges;

    public void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    public Date getValidFrom() {
        return validFrom;
    }

    public void setValidTo(Date validTo) {
        this.validTo = validTo;
    }

    public Date getValidTo() {
        return validTo;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getActive() {
        return active;
    }

    public void setDeleteTime(Date deleteTime) {
        this.deleteTime = deleteTime;
    }

    public Date getDeleteTime() {
        return deleteTime;
    }

    public void setAuthBy(String authBy) {
        this.authBy = authBy;
    }

    public String getAuthBy() {
        return authBy;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public void setInputBy(String inputBy) {
        this.inputBy = inputBy;
    }

    public String getInputBy() {
        return inputBy;
    }

    public void setOutstandingChanges(Integer outstandingChanges) {
        this.outstandingChanges = outstandingChanges;
    }

    public Integer getOutstandingChanges() {
        return outstandingChanges;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public String getProcessId() {
        return processId;
    }

    public void setDateFrom(Date dateFrom) {
        this.dateFrom = dateFrom;
    }

    public Date getDateFrom() {
        return dateFrom;
    }

    public void setDateTo(Date dateTo) {
        this.dateTo = dateTo;
    }

    public Date getDateTo() {
        return dateTo;
    }

    public void setProcessType(String processType) {
        this.processType = processType;
    }

    public String getProcessType() {
        return processType;
    }

    public void setStoredProcedure(String storedProcedure) {
        this.storedProcedure = storedProcedure;
    }

    public String getStoredProcedure() {
        return storedProcedure;
    }

    public void setProcessDesc(String processDesc) {
        this.processDesc = processDesc;
    }

    public String getProcessDesc() {
        return processDesc;
    }

    public void setMajorVersion(String majorVersion) {
        this.majorVersion = majorVersion;
    }

    public String getMajorVersion() {
        return majorVersion;
    }

    public void setMinorVersion(String minorVersion) {
        this.minorVersion = minorVersion;
    }

    public String getMinorVersion() {
        return minorVersion;
    }

    public void setLocked(String locked) {
        this.locked = locked;
    }

    public String getLocked() {
        return locked;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setParentProcess(String parentProcess) {
        this.parentProcess = parentProcess;
    }

    public String getParentProcess() {
        return parentProcess;
    }

    public void setAccountingReqd(String accountingReqd) {
        this.accountingReqd = accountingReqd;
    }

    public String getAccountingReqd() {
        return accountingReqd;
    }

    public void setAccountEventCode(String accountEventCode) {
        this.accountEventCode = accountEventCode;
    }

    public String getAccountEventCode() {
        return accountEventCode;
    }

    public void setAccountSubEvent(String accountSubEvent) {
        this.accountSubEvent = accountSubEvent;
    }

    public String getAccountSubEvent() {
        return accountSubEvent;
    }

    public void setAccountAmountType(String accountAmountType) {
        this.accountAmountType = accountAmountType;
    }

    public String getAccountAmountType() {
        return accountAmountType;
    }

    public void setInputTime(Date inputTime) {
        this.inputTime = inputTime;
    }

    public Date getInputTime() {
        return inputTime;
    }

}
