/*
 * Carries one format record as plain get/set properties: its id and name, a text active flag, the
 * action, input and authorisation columns, validity and delete times, and a count of pending
 * changes. Nothing is derived, validated or defaulted, and every getter returns the stored field,
 * which is null until set.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.format.model;

import java.util.Date;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

/**
 * One row of FR_FORMAT (FOR_* columns), with the number of its changes waiting for
 * authorisation in FR_AUTH_FORMAT. Also the format option of a deliverable item.
 */
public class FormatDO extends FDRBaseDO {

    /**
     * formatId, formatName, active and outstandingChanges have the same names and types as
     * FormatBean's properties, so a copy by property name fills a list row or select option from
     * this object.
     */
    private String formatId;

    private String formatName;

    private String active;

    private String action;

    private String authBy;

    private String authStatus;

    /**
     * Held by reference like the other Date fields: getDeleteTime returns this same Date, so
     * changing it in place changes the record.
     */
    private Date deleteTime;

    private String inputBy;

    private Date inputTime;

    private Date validFrom;

    private Date validTo;

    /**
     * An Integer, so it stays null when no count is set, unlike the int count of the general codes
     * list row, which starts at 0.
     */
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

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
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

    public Date getDeleteTime() {
        return deleteTime;
    }

    public void setDeleteTime(Date deleteTime) {
        this.deleteTime = deleteTime;
    }

    public String getInputBy() {
        return inputBy;
    }

    public void setInputBy(String inputBy) {
        this.inputBy = inputBy;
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

    public Integer getOutstandingChanges() {
        return outstandingChanges;
    }

    public void setOutstandingChanges(Integer outstandingChanges) {
        this.outstandingChanges = outstandingChanges;
    }
}
