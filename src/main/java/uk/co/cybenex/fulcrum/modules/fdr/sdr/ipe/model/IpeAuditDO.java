/*
 * Extends IpeDO with the columns of an audit row, so one object carries both the entity's values
 * and the record of how that version was entered, authorised and bounded in time. Each added
 * column is a plain property with a getter and setter. The Date fields are stored and returned by
 * reference.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.ipe.model;

import java.util.Date;

/**
 * One audit record of an internal processing entity (FR_INTERNAL_PROC_ENTITY_AUD): the entity
 * fields plus the input and authorisation details and the validity dates.
 */
public class IpeAuditDO extends IpeDO {

    /**
     * A fixed serialization version; changing it makes instances serialized under the old value
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String repSchemaUpd;

    private Date inputTime;

    private Date deleteTime;

    private String authBy;

    private String authStatus;

    /**
     * validFrom and validTo are two separate values, and nothing here checks that one comes before
     * the other.
     */
    private Date validFrom;

    private Date validTo;

    public String getRepSchemaUpd() {
        return repSchemaUpd;
    }

    public void setRepSchemaUpd(String repSchemaUpd) {
        this.repSchemaUpd = repSchemaUpd;
    }

    public Date getInputTime() {
        return inputTime;
    }

    public void setInputTime(Date inputTime) {
        this.inputTime = inputTime;
    }

    public Date getDeleteTime() {
        return deleteTime;
    }

    public void setDeleteTime(Date deleteTime) {
        this.deleteTime = deleteTime;
    }

    public String getAuthBy() {
        return authBy;
    }

    public void setAuthBy(String authBy) {
        this.authBy = authBy;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public Date getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    public Date getValidTo() {
        return validTo;
    }

    public void setValidTo(Date validTo) {
        this.validTo = validTo;
    }
}
