package uk.co.cybenex.fulcrum.modules.fdr.sdr.format.view;

import org.apache.struts.util.LabelValueBean;

import uk.co.cybenex.fulcrum.modules.fdr.sdr.FDRLabelValueBean;

/**
 * One format row of the formats list, and one option of the format select lists.
 */
public class FormatBean implements FDRLabelValueBean {

    private String formatId;

    private String formatName;

    private String active;

    private Integer outstandingChanges;

    public String getFormatId() {
        return formatId;
    }

    public void setFormatId(String formatId) {
        this.formatId = formatId;
    }

    public String getFormatName() {
        return formatName;
    }

    public void setFormatName(String formatName) {
        this.formatName = formatName;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public Integer getOutstandingChanges() {
        return outstandingChanges;
    }

    public void setOutstandingChanges(Integer outstandingChanges) {
        this.outstandingChanges = outstandingChanges;
    }

    /**
     * Shows the format name and submits the format id.
     */
    @Override
    public LabelValueBean toLabelValueBean() {
        return new LabelValueBean(formatName, formatId);
    }
}
