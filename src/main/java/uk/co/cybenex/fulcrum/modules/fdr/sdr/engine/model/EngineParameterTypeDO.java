package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

/**
 * Data Object holding Engine Parameter Type details.
 */
public class EngineParameterTypeDO
        extends FDRBaseDO {

    private String engineID;
    private String mandatory;
    private String parameterTypeID;
    private String dataType;

    /** Initialise a new instance of the {@link EngineParameterTypeDO} object. */
    public EngineParameterTypeDO() {
        super();
    }

    /**
     * Returns the Engine ID.
     *
     * @return Engine ID.
     */
    public String getEngineID() {
        return engineID;
    }

    /**
     * Sets the Engine ID.
     *
     * @param engineID Engine ID.
     */
    public void setEngineID( String engineID ) {
        this.engineID = engineID;
    }

    /**
     * Returns the M (mandatory)/O (optional) flag.
     *
     * @return Mandatory flag.
     */
    public String getMandatory() {
        return mandatory;
    }

    /**
     * Sets the M (mandatory)/O (optional) flag.
     *
     * @param mandatory Mandatory flag.
     */
    public void setMandatory( String mandatory ) {
        this.mandatory = mandatory;
    }

    /**
     * Returns the Parameter Type ID.
     *
     * @return Parameter Type ID.
     */
    public String getParameterTypeID() {
        return parameterTypeID;
    }

    /**
     * Sets the Parameter Type ID.
     *
     * @param parameterType Parameter Type ID.
     */
    public void setParameterTypeID( String parameterType ) {
        this.parameterTypeID = parameterType;
    }

    /**
     * Returns the Data Type.
     *
     * @return Data Type.
     */
    public String getDataType() {
        return dataType;
    }

    /**
     * Sets the Data Type.
     *
     * @param dataType Data Type.
     */
    public void setDataType( String dataType ) {
        this.dataType = dataType;
    }
}
