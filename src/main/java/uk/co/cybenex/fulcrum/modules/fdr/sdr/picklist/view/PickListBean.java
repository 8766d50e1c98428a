/*
 * Holds one pick-list row for the view. It is filled from a PickListDO by property-name copying
 * and can be turned into a Struts LabelValueBean.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.picklist.view;

import org.apache.struts.util.LabelValueBean;

import uk.co.cybenex.fulcrum.modules.fdr.sdr.FDRLabelValueBean;

public class PickListBean implements FDRLabelValueBean {

    private String pickListID;

    private String description;

    private String code;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPickListID() {
        return pickListID;
    }

    public void setPickListID(String pickListID) {
        this.pickListID = pickListID;
    }

    /**
     * The description becomes the label and the pickListID becomes the value; code is not part of
     * the pair.
     */
    @Override
    public LabelValueBean toLabelValueBean() {
        return new LabelValueBean(description, pickListID);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
