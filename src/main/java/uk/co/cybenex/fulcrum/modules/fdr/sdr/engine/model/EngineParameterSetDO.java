package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

/**
 * Data Object for Engine Parameter Set, an FR_ENGINE_PARAMETER_SET row. Also used as the
 * search filter of the parameter sets list.
 */
public class EngineParameterSetDO extends FDRBaseDO {

    private String parameterSetID;
    private String parameterSetName;
    private String active;
    private String originalActive;
    private Integer outstandingChanges;

    /**
     * @return the parameterSetID
     */
    public String getParameterSetID() {
        return parameterSetID;
    }

    /**
     * @param parameterSetID the parameterSetID to set
     */
    public void setParameterSetID(String parameterSetID) {
        this.parameterSetID = parameterSetID;
    }

    /**
     * @return the parameterSetName
     */
    public String getParameterSetName() {
        return parameterSetName;
    }

    /**
     * @param parameterSetName the parameterSetName to set
     */
    public void setParameterSetName(String parameterSetName) {
        this.parameterSetName = parameterSetName;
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
}
