package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model;

import java.util.Date;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

/**
 * Data Object for Engine Run Control, an FR_ENGINE_RUN_CONTROL row. Also used as the search
 * filter of the run control list.
 */
public class EngineRunControlDO extends FDRBaseDO {

    private String engineRunControlId;
    private String engineId;
    private String engineName;
    private String processId;
    private Date dateFrom;
    private Date dateTo;
    private Long filterSetId;
    private Long parameterSetId;
    private Date validFrom;
    private Date validTo;
    private String active;
    private String originalActive;
    private Date deleteTime;
    private String authBy;
    private String authStatus;
    private String inputBy;
    private Date inputTime;
    private Integer outstandingChanges;
    /**
     * Key a row is selected by. Unless set, it is the run control id.
     */
    private String uniqueId;

    /**
     * @return the engineRunControlId
     */
    public String getEngineRunControlId() {
        return engineRunControlId;
    }

    /**
     * @param engineRunControlId the engineRunControlId to set
     */
    public void setEngineRunControlId(String engineRunControlId) {
        this.engineRunControlId = engineRunControlId;
    }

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
     * @return the processId
     */
    public String getProcessId() {
        return processId;
    }

    /**
     * @param processId the processId to set
     */
    public void setProcessId(String processId) {
        this.processId = processId;
    }

    /**
     * @return the dateFrom
     */
    public Date getDateFrom() {
        return dateFrom;
    }

    /**
     * @param dateFrom the dateFrom to set
     */
    public void setDateFrom(Date dateFrom) {
        this.dateFrom = dateFrom;
    }

    /**
     * @return the dateTo
     */
    public Date getDateTo() {
        return dateTo;
    }

    /**
     * @param dateTo the dateTo to set
     */
    public void setDateTo(Date dateTo) {
        this.dateTo = dateTo;
    }

    /**
     * @return the filterSetId
     */
    public Long getFilterSetId() {
        return filterSetId;
    }

    /**
     * @param filterSetId the filterSetId to set
     */
    public void setFilterSetId(Long filterSetId) {
        this.filterSetId = filterSetId;
    }

    /**
     * @return the parameterSetId
     */
    public Long getParameterSetId() {
        return parameterSetId;
    }

    /**
     * @param parameterSetId the parameterSetId to set
     */
    public void setParameterSetId(Long parameterSetId) {
        this.parameterSetId = parameterSetId;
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
     * @return the originalActive
     */
    public String getOriginalActive() {
        return originalActive;
    }

    /**
     * @param originalActive the originalActive to set
     */
    public void setOriginalActive(String originalActive) {
        this.originalActive = originalActive;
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

    /**
     * @return the outstandingChanges
     */
    public Integer getOutstandingChanges() {
        return outstandingChanges;
    }

    /**
     * @param outstandingChanges the outstandingChanges to set
     */
    public void setOutstandingChanges(Integer outstandingChanges) {
        this.outstandingChanges = outstandingChanges;
    }

    /**
     * @return the uniqueId, or the engineRunControlId when none is set
     */
    public String getUniqueId() {
        return uniqueId != null ? uniqueId : engineRunControlId;
    }

    /**
     * @param uniqueId the uniqueId to set
     */
    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
