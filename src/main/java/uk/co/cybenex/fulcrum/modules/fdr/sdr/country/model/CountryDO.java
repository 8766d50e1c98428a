package uk.co.cybenex.fulcrum.modules.fdr.sdr.country.model;

/**
 * Holds one country row. Each constructor sets only the values it is given, so the other fields
 * stay null.
 */
public class CountryDO {

    private String countryId;
    private String countryName;

    public CountryDO() {
    }

    public CountryDO(String countryId) {
        this.countryId = countryId;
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
}
