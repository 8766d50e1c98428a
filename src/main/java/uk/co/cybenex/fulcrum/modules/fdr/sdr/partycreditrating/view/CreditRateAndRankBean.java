/*
 * Holds one credit rate-and-rank choice as an id and a display name. It converts the pair into a
 * Struts LabelValueBean so the choice can populate a select list.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.partycreditrating.view;

import org.apache.struts.util.LabelValueBean;

import uk.co.cybenex.fulcrum.modules.fdr.sdr.FDRLabelValueBean;

public class CreditRateAndRankBean implements FDRLabelValueBean {
    public String getCreditRateAndRankId() {
        return creditRateAndRankId;
    }

    public String getCreditRateAndRankName() {
        return creditRateAndRankName;
    }

    public void setCreditRateAndRankName(String creditRateAndRankName) {
        this.creditRateAndRankName = creditRateAndRankName;
    }

    public void setCreditRateAndRankId(String creditRateAndRankId) {
        this.creditRateAndRankId = creditRateAndRankId;
    }

    private String creditRateAndRankId;
    private String creditRateAndRankName;

    /**
     * The name becomes the label the user sees and the id becomes the submitted value, so a bean
     * named "AA" with id "12" yields label "AA" and value "12".
     */
    public LabelValueBean toLabelValueBean() {
        return new LabelValueBean(creditRateAndRankName,
                                  creditRateAndRankId);
    }

}
