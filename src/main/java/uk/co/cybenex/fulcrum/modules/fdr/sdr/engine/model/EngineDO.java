package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model;

import java.util.Date;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

/**
 * Data Object for one FR_ENGINE row.
 */
public class EngineDO extends FDRBaseDO {

    private String engineId;
    private String engineName;
    private Date validFrom;
    private Date validTo;
    private String active;
    private Date deleteTime;
    private String authBy;
    private String authStatus;
    private String inputBy;
    private Date inputTime;

    /**
     * @return the engineId
     */
    public String getEngineId() {
        return engineId;
    }

    /**
     * @param engineId the engineId to set
     */
    public void setEngineId(String engineId) {
        this.engineId = engineId;
    }

    /**
     * @return the engineName
     */
    public String getEngineName() {
        return engineName;
    }

    /**
     * @param engineName the engineName to set
     */
    public void setEngineName(String engineName) {
        this.engineName = engineName;
    }

    /**
     * @return the validFrom
     */
    public Date getValidFrom() {
        return validFrom;
    }

    /**
     * @param validFrom the validFrom to set
     */
    public void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    /**
     * @return the validTo
     */
    public Date getValidTo() {
        return validTo;
    }

    /**
     * @param validTo the validTo to set
     */
    public void setValidTo(Date validTo) {
        this.validTo = validTo;
    }

    /**
     * @return the active
     */
    public String getActive() {
        return active;
    }

    /**
     * @param active the active to set
     */
    public void setActive(String active) {
        this.active = active;
    }

    /**
     * @return the deleteTime
     */
    public Date getDeleteTime() {
        return deleteTime;
    }

    /**
     * @param deleteTime the deleteTime to set
     */
    public void setDeleteTime(Date deleteTime) {
        this.deleteTime = deleteTime;
    }

    /**
     * @return the authBy
     */
    public String getAuthBy() {
        return authBy;
    }

    /**
     * @param authBy the authBy to set
     */
    public void setAuthBy(String authBy) {
        this.authBy = authBy;
    }

    /**
     * @return the authStatus
     */
    public String getAuthStatus() {
        return authStatus;
    }

    /**
     * @param authStatus the authStatus to set
     */
    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    /**
     * @return the inputBy
     */
    public String getInputBy() {
        return inputBy;
    }

    /**
     * @param inputBy the inputBy to set
     */
    public void setInputBy(String inputBy) {
        this.inputBy = inputBy;
    }

    /**
     * @return the inputTime
     */
    public Date getInputTime() {
        return inputTime;
    }

    /**
     * @param inputTime the inputTime to set
     */
    public void setInputTime(Date inputTime) {
        this.inputTime = inputTime;
    }
}
