package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

/**
 *
 * Data Object for Engine Parameter and Engine Parameter Set. 
 */
public class EngineParameterDO extends FDRBaseDO {
    
    private String parameterSetID;  
    private String parameterTypeID;  
    private String parameterValue;   
    private String parameterValueType;
    private String parameterValueTypeDesc;
    private String locked;
    private String inputBy;
    /**
     * @return the parameterSetID
     */
    public String getParameterSetID() {
        return parameterSetID;
    }
    /**
     * @param parameterSetID
     *            the parameterSetID to set
     */
    public void setParameterSetID(String parameterSetID) {
        this.parameterSetID = parameterSetID;
    }
    /**
     * @return the parameterTypeID
     */
    public String getParameterTypeID() {
        return parameterTypeID;
    }
    /**
     * @param parameterTypeID the parameterTypeID to set
     */
    public void setParameterTypeID(String parameterTypeID) {
        this.parameterTypeID = parameterTypeID;
    }
    /**
     * @return the parameterValue
     */
    public String getParameterValue() {
        return parameterValue;
    }
    /**
     * @param parameterValue the parameterValue to set
     */
    public void setParameterValue(String parameterValue) {
        this.parameterValue = parameterValue;
    }
    /**
     * @return the parameterValueType
     */
    public String getParameterValueType() {
        return parameterValueType;
    }
    /**
     * @param parameterValueType the parameterValueType to set
     */
    public void setParameterValueType(String parameterValueType) {
        this.parameterValueType = parameterValueType;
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
     * @return the locked
     */
    public String getLocked() {
        return locked;
    }
    /**
     * @param locked the locked to set
     */
    public void setLocked(String locked) {
        this.locked = locked;
    }
    /**
     * @param parameterValueTypeDesc the parameterValueTypeDesc to set
     */
    public void setParameterValueTypeDesc(String parameterValueTypeDesc) {
        this.parameterValueTypeDesc = parameterValueTypeDesc;
    }
    /**
     * @return the parameterValueTypeDesc
     */
    public String getParameterValueTypeDesc() {
        return parameterValueTypeDesc;
    }
}
