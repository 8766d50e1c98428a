/*
 * Holds one audit entry of a format as plain properties: the format's id, name and active flag,
 * the recorded action with its input and authorisation users and status, the input, validity and
 * delete times, and a repSchemaUpd text value. No conversion or checking happens, and each getter
 * returns the stored field.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.format.view;

import java.util.Date;

/**
 * One audit record of a format (FR_FORMAT_AUD), as shown on the format's audit screen.
 */
public class FormatAuditBean {

    /**
     * formatId through deleteTime have the same names and types as FormatDO's properties, so a
     * copy by property name fills them all; outstandingChanges is not here and repSchemaUpd has no
     * FormatDO counterpart.
     */
    private String formatId;

    private String formatName;

    private String active;

    private String action;

    private String inputBy;

    private String authBy;

    private String authStatus;

    /**
     * The Date fields are held by reference, so a caller that changes a returned Date changes this
     * entry too.
     */
    private Date inputTime;

    private Date validFrom;

    private Date validTo;

    private Date deleteTime;

    private String repSchemaUpd;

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

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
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
