/*
 * Carries one engine process summary: id, date range, type, stored procedure, description, active
 * flag and a count of outstanding changes. Values go in and out unchanged through paired
 * accessors, with no base class, constructor logic or checks.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view;

import java.util.Date;

public class EngineProcessesBean {

    private String processId;
    /**
     * Written fully qualified though Date is also imported; both name java.util.Date, so the
     * setters and getters match.
     */
    private java.util.Date dateFrom;
    private java.util.Date dateTo;
    private String processType;
    private String storedProcedure;
    private String processDesc;
    private String active;
    /**
     * An Integer rather than an int, so it can be null when no count was supplied; unboxing a null
     * value into an int throws a NullPointerException.
     */
    private Integer outstandingChanges;

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public String getProcessId() {
        return this.processId;
    }

    public void setDateFrom(Date dateFrom) {
        this.dateFrom = dateFrom;
    }

    public java.util.Date getDateFrom() {
        return this.dateFrom;
    }

    public void setDateTo(Date dateTo) {
        this.dateTo = dateTo;
    }

    public java.util.Date getDateTo() {
        return this.dateTo;
    }

    public void setProcessType(String processType) {
        this.processType = processType;
    }

    public String getProcessType() {
        return this.processType;
    }

    public void setStoredProcedure(String storedProcedure) {
        this.storedProcedure = storedProcedure;
    }

    public String getStoredProcedure() {
        return this.storedProcedure;
    }

    public void setProcessDesc(String processDesc) {
        this.processDesc = processDesc;
    }

    public String getProcessDesc() {
        return this.processDesc;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getActive() {
        return this.active;
    }

    /**
     * Stores the count as given; zero, negative or null values are all accepted.
     */
    public void setOutstandingChanges(Integer outstandingChanges) {
        this.outstandingChanges = outstandingChanges;
    }

    public Integer getOutstandingChanges() {
        return this.outstandingChanges;
    }

}
