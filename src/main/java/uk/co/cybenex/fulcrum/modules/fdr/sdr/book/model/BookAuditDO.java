/*
 * Book data object that adds two fields, deleteTime and repSchemaUpd, with plain getters and
 * setters, on top of everything BookDO holds.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.book.model;

import java.util.Date;

public class BookAuditDO extends BookDO {

    private Date deleteTime;
    private String repSchemaUpd;
    
    public Date getDeleteTime() {
        return deleteTime;
    }

    public void setDeleteTime(Date deleteTime) {
        this.deleteTime = deleteTime;
    }

    public String getRepSchemaUpd() {
        return repSchemaUpd;
    }

    public void setRepSchemaUpd(String repSchemaUpd) {
        this.repSchemaUpd = repSchemaUpd;
    }
}
