package uk.co.cybenex.fulcrum.modules.fdr.sdr.branch.view;

import org.apache.struts.util.LabelValueBean;

import uk.co.cybenex.fulcrum.modules.fdr.sdr.FDRLabelValueBean;

/**
 * <P> View object (Bean) to hold an individual branch and
 * to render it to LabelValue bean </P>
 */
public class BranchBean implements FDRLabelValueBean {
    private String branchId;
    private String fullName;

    public BranchBean() {
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    /**
     * The label is the full name and the value is the branch id.
     */
    public LabelValueBean toLabelValueBean() {
        return new LabelValueBean(fullName, branchId);
    }
}
