package uk.co.cybenex.fulcrum.modules.fdr.sdr.address.model;

import java.util.Date;

/**
 * A Value object that contains a supporting data address cross reference (ADL_).
 */
public class AddressCrossRefDO
{

    /**
     * Composite keys stay distinct only while neither the lookup key nor the source system
     * contains this text. For example, key "A~LKP~" with system "B" and key "A" with system
     * "~LKP~B" give the same result.
     */
    public final static String LOOKUP_KEY_SEPARATOR = "~LKP~";
    
    // Column names as described in the SDR schema
    
    /**
     * Id of the address this cross reference belongs to (ADL_AD_ADDRESS_ID).
     */
    private String addressId;
    
    /**
     * The combination of the ADL_LOOKUP_KEY and SIL_SYS_INST_CLICODE are the primary key and are used to uniquely identify
     * the Address.
     */
    private String lookupKey;

    /**
     * The ADL_SIL_SYS_INST_CLICODE column identifies the system that originally input the data as unique and are used to identify the Address.
     */
    private String sourceSystem;

    /**
     * The setter and getter pass the same Date instance through, so changing that Date elsewhere
     * changes this object too.
     */
    private Date inputTime;

    /**
     * The user code for the person or system id that entered this entity into the database
     */
    private String inputBy;

    /**
     * @return the lookupKey
     */
    public String getLookupKey()
    {
        return lookupKey;
    }

    /**
     * @param lookupKey
     *            the lookupKey to set
     */
    public void setLookupKey(String lookupKey)
    {
        this.lookupKey = lookupKey;
    }

    /**
     * @return the sourceSystem
     */
    public String getSourceSystem()
    {
        return sourceSystem;
    }

    /**
     * @param sourceSystem
     *            the sourceSystem to set
     */
    public void setSourceSystem(String sourceSystem)
    {
        this.sourceSystem = sourceSystem;
    }

    /**
     * @return the inputTime
     */
    public Date getInputTime()
    {
        return inputTime;
    }

    /**
     * @param inputTime
     *            the inputTime to set
     */
    public void setInputTime(Date inputTime)
    {
        this.inputTime = inputTime;
    }

    /**
     * @return the inputBy
     */
    public String getInputBy()
    {
        return inputBy;
    }

    /**
     * @param inputBy
     *            the inputBy to set
     */
    public void setInputBy(String inputBy)
    {
        this.inputBy = inputBy;
    }

    /**
     * @return the addressId
     */
    public String getAddressId()
    {
        return addressId;
    }

    /**
     * @param addressId
     *            the addressId to set
     */
    public void setAddressId(String addressId)
    {
        this.addressId = addressId;
    }

    /**
     * Builds the identity used by the primary key, lookup key plus source system. For example,
     * "ABC" and "SYS1" give "ABC~LKP~SYS1". A null part is rendered as the text "null".
     */
    public String getKey()
    {
        return lookupKey + LOOKUP_KEY_SEPARATOR + sourceSystem;
    }

}
