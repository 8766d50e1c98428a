/*
 * Holds one cross reference row as five plain properties with matching getters and setters, so a
 * copier working by property name can fill it and a page can read it back.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.view;

import java.util.Date;

/**
 * One cross reference row of the instrument type screen, copied from an InstrumentTypeCrossRefDO
 * by property name.
 */
public class InstrumentTypeCrossRefBean {
    private String lookupKey;

    private String instrumentTypeId;

    private String clientCode;

    /**
     * The Date is stored and returned by reference, so a caller who changes the returned object
     * also changes this bean's value.
     */
    private Date inputTime;

    private String inputBy;

    public String getLookupKey() {
        return lookupKey;
    }

    public void setLookupKey(String lookupKey) {
        this.lookupKey = lookupKey;
    }

    public String getInstrumentTypeId() {
        return instrumentTypeId;
    }

    public void setInstrumentTypeId(String instrumentTypeId) {
        this.instrumentTypeId = instrumentTypeId;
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
}
