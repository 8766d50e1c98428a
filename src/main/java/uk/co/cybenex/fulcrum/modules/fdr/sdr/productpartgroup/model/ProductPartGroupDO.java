/*
 * Carries thirteen properties of one product part group on top of FDRBaseDO, each behind a getter
 * and setter that read or write the field directly. Nothing here checks or converts a value, so
 * nulls, empty strings and Date objects pass through exactly as they were set. Whatever fills the
 * object, a stored row or a set of search criteria, decides which fields are set and which stay
 * null.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.productpartgroup.model;

import java.util.Date;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

/**
 * One product part group (FR_PRODUCT_PART_GROUP, PPG_* columns), with the number of its changes
 * waiting for authorisation. Also carries the search criteria of the product part groups list.
 */
public class ProductPartGroupDO extends FDRBaseDO {

    /**
     * Held as a String, and nothing here checks its format or whether it is empty.
     */
    private String productGroupId;

    private String productGroupCode;

    private String productGroupName;

    /**
     * Kept as a String rather than a boolean, so the object does not interpret it and stores any
     * value, null included.
     */
    private String active;

    private String action;

    private String authBy;

    private String authStatus;

    private Date deleteTime;

    private String inputBy;

    private Date inputTime;

    /**
     * The Date fields are stored and returned by reference with no copy, and no order between
     * validFrom and validTo is kept here.
     */
    private Date validFrom;

    private Date validTo;

    /**
     * Integer, so null and 0 are distinct: an unset count stays null rather than reading as 0, and
     * a caller that unboxes it must handle null.
     */
    private Integer outstandingChanges;

    public String getProductGroupId() {
        return productGroupId;
    }

    public void setProductGroupId(String productGroupId) {
        this.productGroupId = productGroupId;
    }

    public String getProductGroupCode() {
        return productGroupCode;
    }

    public void setProductGroupCode(String productGroupCode) {
        this.productGroupCode = productGroupCode;
    }

    public String getProductGroupName() {
        return productGroupName;
    }

    public void setProductGroupName(String productGroupName) {
        this.productGroupName = productGroupName;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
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

    public Date getDeleteTime() {
        return deleteTime;
    }

    public void setDeleteTime(Date deleteTime) {
        this.deleteTime = deleteTime;
    }

    public String getInputBy() {
        return inputBy;
    }

    public void setInputBy(String inputBy) {
        this.inputBy = inputBy;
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

    public Integer getOutstandingChanges() {
        return outstandingChanges;
    }

    public void setOutstandingChanges(Integer outstandingChanges) {
        this.outstandingChanges = outstandingChanges;
    }
}
