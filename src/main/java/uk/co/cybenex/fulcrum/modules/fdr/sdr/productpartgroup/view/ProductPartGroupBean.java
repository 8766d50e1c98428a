/*
 * Carries the four group fields plus a count of outstanding changes for display, with setters that
 * store values unchanged and getters that return them as stored.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.productpartgroup.view;

/**
 * One row of the product part groups list, copied from a ProductPartGroupDO by property name.
 */
public class ProductPartGroupBean {

    private String productGroupId;

    private String productGroupCode;

    private String productGroupName;

    /**
     * Stored as text; the group edit form treats "A" as active.
     */
    private String active;

    /**
     * An Integer, unlike the int in AdjustmentGroupsDO, so it stays null until set and a page
     * reading it must cope with null rather than 0.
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

    public Integer getOutstandingChanges() {
        return outstandingChanges;
    }

    public void setOutstandingChanges(Integer outstandingChanges) {
        this.outstandingChanges = outstandingChanges;
    }
}
