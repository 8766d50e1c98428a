package uk.co.cybenex.fulcrum.modules.fdr.sdr.country.view;

import org.apache.struts.util.LabelValueBean;

import uk.co.cybenex.fulcrum.modules.fdr.sdr.FDRLabelValueBean;

/**
 * <P> View object (Bean) to hold an individual country and
 * to render it to LabelValue bean </P>
 */
public class CountryBean implements FDRLabelValueBean {
    private String countryId;
    private String countryName;

    public CountryBean() {
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    /**
     * The label is the country name and the value is the country id.
     */
    public LabelValueBean toLabelValueBean() {
        return new LabelValueBean(countryName, countryId);
    }
}
