/*
 * Carries one parameter of an engine parameter set for a page row. It holds the set and type ids,
 * the value with its value type code and description, who entered it, a lock flag, and whether the
 * row is new. Apart from the accessors, the one derived getter joins the value type code and its
 * description for display.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view;

public class EngineParameterBean {

    private static final String ID_NAME_SEPARATOR = " - ";

    private String          parameterSetID;
    private String          parameterTypeID;
    private String          parameterValue;
    private String          parameterValueType;
    private String          parameterValueTypeDesc;
    private String          inputBy;
    private String          locked;
    /**
     * Defaults to false, so a bean made with the no-argument constructor counts as an existing
     * parameter until a caller sets otherwise.
     */
    private Boolean         newParameter = false;
    
    public EngineParameterBean() 
    {
        
    }
    
    public String getParameterSetID()
    {
        return parameterSetID;
    }

    public void setParameterSetID(String parameterSetID)
    {
        this.parameterSetID = parameterSetID;
    }

    public String getParameterTypeID()
    {
        return parameterTypeID;
    }

    public void setParameterTypeID(String parameterTypeID)
    {
        this.parameterTypeID = parameterTypeID;
    }

    public String getParameterValue()
    {
        return parameterValue;
    }

    public void setParameterValue(String parameterValue)
    {
        this.parameterValue = parameterValue;
    }

    public String getParameterValueType()
    {
        return parameterValueType;
    }

    public void setParameterValueType(String parameterValueType)
    {
        this.parameterValueType = parameterValueType;
    }

    public String getInputBy()
    {
        return inputBy;
    }

    public void setInputBy(String inputBy)
    {
        this.inputBy = inputBy;
    }

    public String getLocked()
    {
        return locked;
    }

    public void setLocked(String locked)
    {
        this.locked = locked;
    }

    public void setParameterValueTypeDesc(String parameterValueTypeDesc) {
        this.parameterValueTypeDesc = parameterValueTypeDesc;
    }

    public String getParameterValueTypeDesc() {
        return parameterValueTypeDesc;
    }

    public String getParameterValueTypeDisplay() {
        // Returns null when the value type code is null or empty. Otherwise the code and
        // description are joined; e.g. "T1" and "Text" give "T1 - Text", and a null description
        // prints as "null".
        String resoult = null;
        if (parameterValueType != null && !parameterValueType.equals("")) {
            resoult = parameterValueType + ID_NAME_SEPARATOR + parameterValueTypeDesc;
        }
        return resoult;
    }

    public Boolean getNewParameter() {
        return newParameter;
    }

    public void setNewParameter(Boolean newParameter) {
        this.newParameter = newParameter;
    }
}
