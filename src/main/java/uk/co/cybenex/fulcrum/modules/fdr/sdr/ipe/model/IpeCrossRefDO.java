/*
 * Holds one association between an IPE id and a client code, keyed by a lookup key and stamped
 * with an input time and user. It only stores and returns values, with no validation or defaults.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.ipe.model;

import java.util.Date;

/**
 * Data Object holding Crossreference information (associations between IPE & client code)
 */
public class IpeCrossRefDO {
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

    /**
     * The Date is stored and returned as the same object, so later changes to it show through this
     * record.
     */
    public void setInputTime(Date inputTime) {
        this.inputTime = inputTime;
    }

    public String getInputBy() {
        return inputBy;
    }

    public void setInputBy(String inputBy) {
        this.inputBy = inputBy;
    }
}
