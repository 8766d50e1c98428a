package uk.co.cybenex.fulcrum.modules.fdr.sdr.productpartgroup.model;

import java.util.Date;

/**
 * This DO holds the product part group cross reference information
 */
public class ProductPartGroupCrossRefDO {

    /**
     * Plain holder with no validation; every field stays null until set.
     */
    private String lookupKey;
    private String productPartGroupId;
    private String clientCode;
    private Date inputTime;
    private String inputBy;
    
    //Getters and setters
    /** Get the identifier used on the interface file to look up the client */    
    public String getLookupKey() {
        return lookupKey;
    }
    /** Set the identifier used on the interface file to look up the client */
    public void setLookupKey(String lookupKey) {
        this.lookupKey = lookupKey;
    }
    /** Get the product part group ID */
    public String getProductPartGroupId() {
        return productPartGroupId;
    }
    /** Set the product part group ID */
    public void setProductPartGroupId(String productPartGroupId) {
        this.productPartGroupId = productPartGroupId;
    }
    /** Get the client code for this lookup key */
    public String getClientCode() {
        return clientCode;
    }
    /** Set the client code for this lookup key */
    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }
    /** Get the time this record was input */
    public Date getInputTime() {
        return inputTime;
    }
    /** Set the time this record was input */
    public void setInputTime(Date inputTime) {
        // The Date is stored by reference, so the caller and this record share one instance and a
        // later change to it changes this record's input time.
        this.inputTime = inputTime;
    }
    /** Get the user who input this record */
    public String getInputBy() {
        return inputBy;
    }
    /** Set the user who input this record */
    public void setInputBy(String inputBy) {
        this.inputBy = inputBy;
    }



}
