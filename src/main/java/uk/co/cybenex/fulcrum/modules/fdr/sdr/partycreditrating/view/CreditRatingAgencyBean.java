/*
 * Holds one credit rating agency as an id and name pair for the view layer, and turns that pair
 * into a Struts LabelValueBean for option lists.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.partycreditrating.view;

import org.apache.struts.util.LabelValueBean;

import uk.co.cybenex.fulcrum.modules.fdr.sdr.FDRLabelValueBean;

public class CreditRatingAgencyBean implements FDRLabelValueBean {
    /**
     * The name is the label and the id is the value, in the same argument order as the
     * rate-and-rank bean, so both lists submit ids.
     */
    public LabelValueBean toLabelValueBean() {
        return new LabelValueBean(creditRatingAgencyName, creditRatingAgencyId);
    }

    public String getCreditRatingAgencyId() {
        return creditRatingAgencyId;
    }

    public void setCreditRatingAgencyId(String creditRatingAgencyId) {
        this.creditRatingAgencyId = creditRatingAgencyId;
    }

    public String getCreditRatingAgencyName() {
        return creditRatingAgencyName;
    }

    public void setCreditRatingAgencyName(String creditRatingAgencyName) {
        this.creditRatingAgencyName = creditRatingAgencyName;
    }

    private String creditRatingAgencyId;
    private String creditRatingAgencyName;
}
