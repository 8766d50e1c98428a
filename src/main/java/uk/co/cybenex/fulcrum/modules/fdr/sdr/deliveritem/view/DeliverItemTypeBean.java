package uk.co.cybenex.fulcrum.modules.fdr.sdr.deliveritem.view;

import org.apache.struts.util.LabelValueBean;

import uk.co.cybenex.fulcrum.modules.fdr.sdr.FDRLabelValueBean;

/**
 * Option bean for the deliverable item type select lists (FR_DELIVER_ITEM_TYPE).
 */
public class DeliverItemTypeBean implements FDRLabelValueBean {

    private String itemTypeId;

    private String itemTypeName;

    public String getItemTypeId() {
        return itemTypeId;
    }

    public void setItemTypeId(String itemTypeId) {
        this.itemTypeId = itemTypeId;
    }

    public String getItemTypeName() {
        return itemTypeName;
    }

    public void setItemTypeName(String itemTypeName) {
        this.itemTypeName = itemTypeName;
    }

    /**
     * Shows the type name and submits the type id.
     */
    @Override
    public LabelValueBean toLabelValueBean() {
        return new LabelValueBean(itemTypeName, itemTypeId);
    }
}
