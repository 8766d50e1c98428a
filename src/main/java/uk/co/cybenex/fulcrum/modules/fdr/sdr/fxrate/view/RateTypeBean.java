package uk.co.cybenex.fulcrum.modules.fdr.sdr.fxrate.view;

/**
 * Option bean for the rate type select lists, copied from a RateTypeDO by property name.
 */
public class RateTypeBean {

    private String rateTypeId;

    private String rateTypeName;

    public String getRateTypeId() {
        return rateTypeId;
    }

    public void setRateTypeId(String rateTypeId) {
        this.rateTypeId = rateTypeId;
    }

    public String getRateTypeName() {
        return rateTypeName;
    }

    public void setRateTypeName(String rateTypeName) {
        this.rateTypeName = rateTypeName;
    }
}
