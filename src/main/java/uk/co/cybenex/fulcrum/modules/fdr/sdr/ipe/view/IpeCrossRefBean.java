/*
 * Holds one cross-reference row, an IPE id with its lookup key and client code plus input
 * metadata, and derives a combined text key from the lookup key and client code.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.ipe.view;

import java.util.Date;

public class IpeCrossRefBean {
    private String lookupKey;
    private String ipeId;
    private String clientCode;
    private Date inputTime;
    private String inputBy;
    
    public String getLookupKey() {
        return lookupKey;
    }
    
    public void setLookupKey(String lookupKey) {
        this.lookupKey = lookupKey;
    }
    
    public String getIpeId() {
        return ipeId;
    }
    
    public void setIpeId(String ipeId) {
        this.ipeId = ipeId;
    }
    
    public String getClientCode() {
        return clientCode;
    }
    
    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }
    
    public Date getInputTime() {
        return inputTime;
    }
    
    public void setInputTime(Date inputTime) {
        this.inputTime = inputTime;
    }
    
    public String getInputBy() {
        return inputBy;
    }
    
    public void setInputBy(String inputBy) {
        this.inputBy = inputBy;
    }
    
    /** 
     * Returns a combination of lookupKey/clientCode
     * @return String
     */
    public String getKey() {
        // For example, lookupKey "A" and clientCode "B" give "LOOKUP|A|CC|B". A null part appears
        // as the text "null", and ipeId plays no part in the key.
        return "LOOKUP|" + lookupKey + "|CC|" + clientCode;
    }
}
