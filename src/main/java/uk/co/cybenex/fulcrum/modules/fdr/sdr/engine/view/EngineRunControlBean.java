/*
 * Holds one engine run control record and derives two views of its identity from it: a map of
 * request parameters and a composite unique id. Both are built from engineId, processId, dateFrom
 * and dateTo. getRequestParameters builds a new map on each call, while getUniqueId joins the same
 * four values with a tilde unless an id was set explicitly. Because both read the current field
 * values, setting any of the four changes both views, as long as no explicit id has been stored.
 * The other fields are plain values with paired accessors.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import uk.co.cybenex.fulcrum.util.ApplicationUtils;

public class EngineRunControlBean {

    /**
     * Separates the parts of the built unique id; it has no setter, so it stays "~" for the life
     * of the object.
     */
    private String SEPARATOR = "~";

    
    private String engineRunControlId;
    private String engineId;
    private String processId;
    private Date dateFrom;
    private Date dateTo;
    private String filterSetId;
    private String parameterSetId;
    private Date validFrom;
    private Date validTo;
    private String active;
    private Date deleteTime;
    private String authBy;
    private String authStatus;
    private String inputBy;
    private Date inputTime;

    /**
     * Starts null, so getUniqueId builds the id from the key fields. Once any non-null value is
     * set here, it is returned as is, and later changes to the key fields no longer affect the id.
     */
    private String uniqueId = null;

    private String lpgId;
    private String showEngineName;

    /**
     * Replaced with a new map on every getRequestParameters call; it holds no state between calls.
     */
    private HashMap requestParameters;
    
    /**
     * An Integer, so it may be null; unboxing a null value to an int throws a
     * NullPointerException.
     */
    private Integer outstandingChanges; 

    public Integer getOutstandingChanges() {
        return outstandingChanges;
    }

    public void setOutstandingChanges(Integer outstandingChanges) {
        this.outstandingChanges = outstandingChanges;
    }
    
    /**
     * Public map keys, so callers can read entries from getRequestParameters without repeating the
     * literal strings.
     */
    static final public String PARAMETER_ID_UNIQUE_ID = "uniqueId";
    static final public String PARAMETER_ID_ENGINE_ID = "engineId";
    static final public String PARAMETER_ID_PROCESS_ID = "processId";
    static final public String PARAMETER_ID_DATE_FROM = "dateFrom";
    static final public String PARAMETER_ID_DATE_TO = "dateTo";

    /**
     * Builds a fresh HashMap on each call, so a map returned earlier is not changed by later
     * calls. The dates go in as Date objects, not formatted text, and null fields go in as null
     * values, which HashMap accepts.
     */
    public Map getRequestParameters() {
        requestParameters = new HashMap();

        requestParameters.put(PARAMETER_ID_ENGINE_ID, engineId);
        requestParameters.put(PARAMETER_ID_PROCESS_ID, processId);
        requestParameters.put(PARAMETER_ID_DATE_FROM, dateFrom);
        requestParameters.put(PARAMETER_ID_DATE_TO, dateTo);
        return requestParameters;
    }

    public String getEngineId() {
        return engineId;
    }

    public void setEngineId(String engineId) {
        this.engineId = engineId;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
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

    public String getFilterSetId() {
        return filterSetId;
    }

    public void setFilterSetId(String filterSetId) {
        this.filterSetId = filterSetId;
    }

    public String getParameterSetId() {
        return parameterSetId;
    }

    public void setParameterSetId(String parameterSetId) {
        this.parameterSetId = parameterSetId;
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

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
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

    /**
     * Example: with no stored id, engineId "E1" and processId "P7" give "E1~P7~" followed by the
     * from date, "~" and the to date, each date formatted by ApplicationUtils. A null engineId or
     * processId becomes the text "null" through string concatenation.
     */
    public String getUniqueId() {
        if (uniqueId != null) {
            return uniqueId;
        } else {
            return engineId + this.SEPARATOR + processId + this.SEPARATOR + ApplicationUtils.dateToStringWithOracleFormat(dateFrom)
                    + this.SEPARATOR + ApplicationUtils.dateToStringWithOracleFormat(dateTo);
        }
    }

    /**
     * Setting null here brings back the derived id built from the key fields.
     */
    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setLpgId(String lpgId) {
        this.lpgId = lpgId;
    }

    public String getLpgId() {
        return lpgId;
    }

    public void setShowEngineName(String showEngineName) {
        this.showEngineName = showEngineName;
    }

    public String getShowEngineName() {
        return showEngineName;
    }

    /**
     * Kept separate from the unique id and from the request parameters; neither of them reads it.
     */
    public String getEngineRunControlId() {
        return engineRunControlId;
    }

    public void setEngineRunControlId(String engineRunControlId) {
        this.engineRunControlId = engineRunControlId;
    }

}
