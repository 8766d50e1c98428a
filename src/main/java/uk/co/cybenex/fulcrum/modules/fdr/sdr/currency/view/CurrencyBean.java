package uk.co.cybenex.fulcrum.modules.fdr.sdr.currency.view;

import org.apache.struts.util.LabelValueBean;

import uk.co.cybenex.fulcrum.modules.fdr.sdr.FDRLabelValueBean;

/**
 * <P> View object (Bean) to hold an individual currency and
 * to render it to LabelValue bean </P>
 */
public class CurrencyBean implements FDRLabelValueBean {
    private String currencyId;
    private String description;
    private String currencyIsoCode;
    private int decimalPlaces;

    public CurrencyBean() {
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCurrencyIsoCode() {
        return currencyIsoCode;
    }

    public void setCurrencyIsoCode(String currencyIsoCode) {
        this.currencyIsoCode = currencyIsoCode;
    }

    public int getDecimalPlaces() {
        return decimalPlaces;
    }

    public void setDecimalPlaces(int decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
    }

    /**
     * The label is the description ("ISO - name") and the value is the currency id.
     */
    public LabelValueBean toLabelValueBean() {
        return new LabelValueBean(description, currencyId);
    }
}
