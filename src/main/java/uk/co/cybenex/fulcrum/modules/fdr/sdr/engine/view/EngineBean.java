/*
 * Holds one engine record as a row of the engines list: an id and name, a validity range, an
 * active flag, a delete time and input and authorisation details. Each property is a plain field
 * whose setter stores, and whose getter returns, the given value with no checks, so every field
 * stays null until it is set.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view;

import java.util.Date;

/**
 * One row of the engines list.
 */
public class EngineBean {

    private String engineId;
    private String engineName;
    /**
     * The dates are stored and returned as the same Date objects that were passed in, so a caller
     * that changes one later also changes this row.
     */
    private Date validFrom;
    private Date validTo;
    /**
     * Kept as a String rather than a boolean, and the class puts no rule on its values.
     */
    private String active;
    private Date deleteTime;
    private String authBy;
    private String authStatus;
    private String inputBy;
    private Date inputTime;

    public String getEngineId() {
        return engineId;
    }

    public void setEngineId(String engineId) {
        this.engineId = engineId;
    }

    public String getEngineName() {
        return engineName;
    }

    public void setEngineName(String engineName) {
        this.engineName = engineName;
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

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public Date getDeleteTime() {
        return deleteTime;
    }

    public void setDeleteTime(Date deleteTime) {
        this.deleteTime = deleteTime;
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
}
