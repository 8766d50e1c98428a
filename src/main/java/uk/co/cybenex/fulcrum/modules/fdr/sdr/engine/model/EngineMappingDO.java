/*
 * A plain holder for one engine mapping. It keeps numeric ids and versions as strings, dates as
 * Date, and a nullable count of changes awaiting authorisation.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model;

import java.util.Date;

public class EngineMappingDO {

    /**
     * The ids are strings; EngineMappingDAO fills them from BigDecimal columns through
     * getLongString.
     */
    private String fromAttributeId;
    private String toAttributeId;

    /**
     * Date, unlike inputDate. The Oracle search compares these by day and formats them into bind
     * strings.
     */
    private Date dateFrom;
    private Date dateTo;

    private String processId;

    /**
     * The key that getEngineMapping looks up; the search results are ordered by it.
     */
    private String mappingId;
    private String formula;
    private String locked;

    /**
     * Kept as a string and not set by EngineMappingDAO in this document.
     */
    private String inputDate;
    /**
     * The versions are strings, converted from numeric columns by the DAO.
     */
    private String majorVersion;
    private String minorVersion;
    private String status;
    
    /** Number of outstanding changes awaiting authorisation. */
    private Integer outstandingChanges;

    /**
     * Sets the number of outstanding changes that may require authorisation on
     * this Engine Mapping.
     */
    public void setOutstandingChanges(Integer outstandingChanges) {
       // An Integer, so null remains distinct from a count of zero.
       this.outstandingChanges = outstandingChanges;
    }

    /**
     * Returns the number of outstanding changes that require authorisation on
     * this Engine Mapping.
     */
    public Integer getOutstandingChanges() {
       return outstandingChanges;
    }

    public String getFromAttributeId() {
        return fromAttributeId;
    }

    public void setFromAttributeId(String fromAttributeId) {
        this.fromAttributeId = fromAttributeId;
    }

    public String getToAttributeId() {
        return toAttributeId;
    }

    public void setToAttributeId(String toAttributeId) {
        this.toAttributeId = toAttributeId;
    }

    public Date getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(Date dateFrom) {
        this.dateFrom = dateFrom;
    }

    public Date getDateTo() {
        return dateTo;
    }

    public void setDateTo(Date dateTo) {
        this.dateTo = dateTo;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public String getMappingId() {
        return mappingId;
    }

    public void setMappingId(String mappingId) {
        this.mappingId = mappingId;
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public String getLocked() {
        return locked;
    }

    public void setLocked(String locked) {
        this.locked = locked;
    }

    public String getInputDate() {
        return inputDate;
    }
    
    public String getMajorVersion() {
        return majorVersion;
    }

    public void setMajorVersion(String majorVersion) {
        this.majorVersion = majorVersion;
    }

    public String getMinorVersion() {
        return minorVersion;
    }

    public void setMinorVersion(String minorVersion) {
        this.minorVersion = minorVersion;
    }

    public void setInputDate(String inputDate) {
        this.inputDate = inputDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
