/*
 * Holds one audit row of a hierarchy type as a plain bean. It takes every hierarchy type field and
 * accessor from HierarchyTypeDO and adds the audit columns, each with a getter and setter that do
 * no checks or conversion.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.hierarchytype.model;

import java.util.Date;

/**
 * One audit record of a hierarchy type (FR_ORG_HIERARCHY_TYPE_AUD): the hierarchy type fields
 * plus the audit id, the input and authorisation details and the validity dates.
 */
public class HierarchyTypeAuditDO extends HierarchyTypeDO {

    /**
     * A primitive long, so an audit record whose id was never set reads as 0, not null.
     */
    private long audId;

    /**
     * These accessors override the parent's inputBy getter and setter and use this field, so on an
     * audit record the parent's private inputBy stays unset and only this copy is read or written.
     */
    private String inputBy;

    private String authBy;

    private String authStatus;

    /**
     * Each Date setter keeps the object it is given, and the getter returns that same object, so
     * changing a returned Date changes this record.
     */
    private Date inputTime;

    private String repSchemaUpd;

    private Date deleteTime;

    private Date validFrom;

    private Date validTo;

    public long getAudId() {
        return audId;
    }

    public void setAudId(long audId) {
        this.audId = audId;
    }

    public String getInputBy() {
        return inputBy;
    }

    public void setInputBy(String inputBy) {
        this.inputBy = inputBy;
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

    public Date getInputTime() {
        return inputTime;
    }

    public void setInputTime(Date inputTime) {
        this.inputTime = inputTime;
    }

    public String getRepSchemaUpd() {
        return repSchemaUpd;
    }

    public void setRepSchemaUpd(String repSchemaUpd) {
        this.repSchemaUpd = repSchemaUpd;
    }

    public Date getDeleteTime() {
        return deleteTime;
    }

    public void setDeleteTime(Date deleteTime) {
        this.deleteTime = deleteTime;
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
