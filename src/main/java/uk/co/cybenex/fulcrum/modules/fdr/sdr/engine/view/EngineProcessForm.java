/*
 * Holds the values of one engine process record as a form object: an identifier, a date range, its
 * type, a stored procedure name, a description, version parts, lock and status values, a parent,
 * accounting codes, a validity window and audit details. Each field is written and read only
 * through its own plain accessor. None of them checks, converts or links one field to another, so
 * a reader gets back exactly what was stored, nulls included. The selected-items array is the only
 * instance field given a starting value, so it reads as an empty array until a setter replaces it.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view;

import java.util.Date;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;

/**
 * Adds no validation of its own, so any checks on these values come from the base form class or
 * from the code that fills it.
 */
public class EngineProcessForm extends FDRBaseActionForm {

    /**
     * Java serialization uses this number; changing it stops instances serialized under the old
     * value from being read back into this class.
     */
    private static final long serialVersionUID = 100000337L;

    /**
     * Starts as an empty array rather than null, so code that loops over the selection before any
     * setter call sees zero items instead of failing.
     */
    private String[] selectedItems = new String[] {};

      /**
       * Flags, codes and version parts below are all kept as strings exactly as supplied; nothing
       * here parses them or restricts them to particular values.
       */
      private String processId;
    /**
     * No ordering between dateFrom and dateTo is enforced here; either may be null or later than
     * the other.
     */
    private Date dateFrom;
    private Date dateTo;
    private String processType;
    private String storedProcedure;
    private String processDesc;
    /**
     * Major and minor versions are stored separately, and nothing in this class combines or
     * compares them.
     */
    private String majorVersion;
    private String minorVersion;
    private String locked;
    private String status;
    private String parentProcess;
    private String accountingReqd;
    private String accountEventCode;
    private String accountSubEvent;
    private String accountAmountType;
    /**
     * The validity window is separate from dateFrom and dateTo, and neither pair is checked
     * against the other.
     */
    private Date validFrom;
    private Date validTo;
    private String active;
    /**
     * Audit values (delete time, who authorised and input the record, and when) are held like any
     * other field; nothing here fills them in automatically.
     */
    private Date deleteTime;
    private String authBy;
    private String authStatus;
    private String inputBy;
    private Date inputTime;
    

    /**
     * Only delegates to the base form constructor; every field besides selectedItems starts null.
     */
    public EngineProcessForm() {

        super();
    }
    /**
     * Returns the stored array itself, so changes a caller makes to its elements are seen by this
     * form.
     */
    public String[] getSelectedItems() {
        return selectedItems;
    }

    /**
     * Stores the given reference without copying it, and accepts null, which replaces the
     * empty-array default.
     */
    public void setSelectedItems(String[] selectedItems) {
        this.selectedItems = selectedItems;
    }
    public void setActive(String active) {

        this.active = active;
    }

    public String getActive() {

        return this.active;
    }

    public void setProcessId(String processId) {

        this.processId = processId;
    }

    public String getProcessId() {

        return this.processId;
    }

    public void setDateFrom(Date dateFrom) {

        this.dateFrom = dateFrom;
    }

    public Date getDateFrom() {

        return this.dateFrom;
    }

    public void setDateTo(Date dateTo) {

        this.dateTo = dateTo;
    }

    public Date getDateTo() {

        return this.dateTo;
    }

    public void setProcessType(String processType) {

        this.processType = processType;
    }

    public String getProcessType() {

        return this.processType;
    }

    public void setStoredProcedure(String storedProcedure) {

        this.storedProcedure = storedProcedure;
    }

    public String getStoredProcedure() {

        return this.storedProcedure;
    }

    public void setProcessDesc(String processDesc) {

        this.processDesc = processDesc;
    }

    public String getProcessDesc() {

        return this.processDesc;
    }

    public void setMajorVersion(String majorVersion) {

        this.majorVersion = majorVersion;
    }

    public String getMajorVersion() {

        return this.majorVersion;
    }

    public void setMinorVersion(String minorVersion) {

        this.minorVersion = minorVersion;
    }

    public String getMinorVersion() {

        return this.minorVersion;
    }

    public void setLocked(String locked) {

        this.locked = locked;
    }

    public String getLocked() {

        return this.locked;
    }

    public void setStatus(String status) {

        this.status = status;
    }

    public String getStatus() {

        return this.status;
    }

    public void setParentProcess(String parentProcess) {

        this.parentProcess = parentProcess;
    }

    public String getParentProcess() {

        return this.parentProcess;
    }

    public void setAccountingReqd(String accountingReqd) {

        this.accountingReqd = accountingReqd;
    }

    public String getAccountingReqd() {

        return this.accountingReqd;
    }

    public void setAccountEventCode(String accountEventCode) {

        this.accountEventCode = accountEventCode;
    }

    public String getAccountEventCode() {

        return this.accountEventCode;
    }

    public void setAccountSubEvent(String accountSubEvent) {

        this.accountSubEvent = accountSubEvent;
    }

    public String getAccountSubEvent() {

        return this.accountSubEvent;
    }

    public void setAccountAmountType(String accountAmountType) {

        this.accountAmountType = accountAmountType;
    }

    public String getAccountAmountType() {

        return this.accountAmountType;
    }

    public void setValidFrom(Date validFrom) {

        this.validFrom = validFrom;
    }

    public Date getValidFrom() {

        return this.validFrom;
    }

    public void setValidTo(Date validTo) {

        this.validTo = validTo;
    }

    public Date getValidTo() {

        return this.validTo;
    }

    public void setDeleteTime(Date deleteTime) {
        this.deleteTime = deleteTime;

    }

    public Date getDeleteTime() {

        return this.deleteTime;
    }

    public void setAuthBy(String authBy) {

        this.authBy = authBy;
    }

    public String getAuthBy() {
        return this.authBy;
    }

    public void setAuthStatus(String authStatus) {

        this.authStatus = authStatus;
    }

    public String getAuthStatus() {
        return this.authStatus;
    }

    public void setInputBy(String inputBy) {

        this.inputBy = inputBy;
    }

    public String getInputBy() {

        return this.inputBy;
    }

    public void setInputTime(Date inputTime) {

        this.inputTime = inputTime;
    }

    public Date getInputTime() {

        return this.inputTime;
    }


}
