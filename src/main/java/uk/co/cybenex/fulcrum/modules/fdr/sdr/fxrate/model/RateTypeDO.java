package uk.co.cybenex.fulcrum.modules.fdr.sdr.fxrate.model;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

/**
 * Holds a rate type id and its description as loaded by RateTypeDAO. The id is always kept as a
 * String, whatever the database dialect.
 */
public class RateTypeDO extends FDRBaseDO
{
    private String rateTypeId;

    /**
     * The name associated to the Rate Type
     */
    private String rateTypeName;

    /**
     * @return Returns the rateTypeId.
     */
    public String getRateTypeId()
    {
        return rateTypeId;
    }

    /**
     * @param gaapId
     *            The rateTypeId to set.
     */
    public void setRateTypeId(String gaapId)
    {
        this.rateTypeId = gaapId;
    }

    /**
     * @return Returns the rateTypeName.
     */
    public String getRateTypeName()
    {
        return rateTypeName;
    }

    /**
     * @param rateTypeName
     *            The rateTypeName to set.
     */
    public void setRateTypeName(String rateTypeName)
    {
        this.rateTypeName = rateTypeName;
    }
}
