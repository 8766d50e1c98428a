package uk.co.cybenex.fulcrum.modules.fdr.sdr.productpartgroup.model;

/**
 * This DO extends ProductPartGroupDO by including the rep schema upd field.
 */
public class ProductPartGroupAuditDO extends ProductPartGroupDO {

    /** The rep schema upd flag of this data */
    private String repSchemaUpd;

    /** Get the rep schema upd flag of this data */
    public String getRepSchemaUpd() {
        // Holds the PPG_REP_SCHEMA_UPD column as read by SELECT_PRODUCT_PART_GROUP_AUDIT, kept as
        // text without interpretation.
        return repSchemaUpd;
    }
    /** Set the rep schema upd flag of this data */
    public void setRepSchemaUpd(String repSchemaUpd) {
        this.repSchemaUpd = repSchemaUpd;
    }
}
