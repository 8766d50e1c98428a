package uk.co.cybenex.fulcrum.modules.fdr.sdr.branch.model;

/**
 * Holds one branch row. BranchDAO fills only the id and the full name, which it loads as
 * "ID - name" display text.
 */
public class BranchDO {

    private String branchId;
    private String fullName;

    public BranchDO() {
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
}
