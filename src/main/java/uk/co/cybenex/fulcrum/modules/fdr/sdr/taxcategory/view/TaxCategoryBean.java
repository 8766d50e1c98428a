/*
 * Holds one tax category for the view and turns it into a Struts LabelValueBean for option lists,
 * with the name as the label and the id as the value.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.taxcategory.view;

import org.apache.struts.util.LabelValueBean;

/**
 * <P> View object (Bean) to hold an individual tax category and
 * to render it to LabelValue bean </P>
 */
public class TaxCategoryBean {
    private long taxCategoryId;
    private String taxCategoryName;

    public TaxCategoryBean() {
    }

    public TaxCategoryBean (long taxCategoryId, String taxCategoryName) {
        this.taxCategoryId = taxCategoryId;
        this.taxCategoryName = taxCategoryName;
    }

    public String getTaxCategoryName() {
        return taxCategoryName;
    }

    public void setTaxCategoryName(String taxCategoryName) {
        this.taxCategoryName = taxCategoryName;
    }

    public long getTaxCategoryId() {
        return taxCategoryId;
    }

    public void setTaxCategoryId(long taxCategoryId) {
        this.taxCategoryId = taxCategoryId;
    }

    public LabelValueBean toLabelValueBean() {
        // The id becomes the string value and the name the label, so id 12 and name "12 - VAT"
        // give label "12 - VAT" and value "12".
        return new LabelValueBean(taxCategoryName, String.valueOf(taxCategoryId));
    }
}
