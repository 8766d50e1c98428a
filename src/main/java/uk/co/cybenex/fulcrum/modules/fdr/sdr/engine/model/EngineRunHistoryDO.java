/*
 * Holds one engine run history row, filled by EngineRunHistoryDAO. It also serves as the filter
 * whose set fields the history SQL builders turn into conditions. Counts such as writes, errors
 * and warnings are kept as strings. Processing time in seconds and in hours is computed lazily
 * from the start and end times and cached in its own fields.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model;

import java.util.Date;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

public class EngineRunHistoryDO extends FDRBaseDO {

    /**
     * A Long, so that a filter without a run id can leave it null, in which case the Oracle
     * builder adds no run-id condition.
     */
    private Long engineRunId;
    private String engineId;
    private String engineName;
    private String processId;
    private String runBy;
    private Date businessDate;
    private String filterSetId;
    private String parameterSetId;
    private Date startDateTime;
    private Date endDateTime;
    /**
     * Null means not yet computed. The getter fills it on the first call that finds an end time
     * and then keeps it, so changing the start or end afterwards has no effect unless the setter
     * resets it to null.
     */
    private Double processingTimeSeconds = null;
    private Double processingTimeHours = null;
    private String lpgId;
    private String writes;
    private String errors;
    private String warnings;

    public Long getEngineRunId() {
        return engineRunId;
    }

    public void setEngineRunId(Long engineRunId) {
        this.engineRunId = engineRunId;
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

    public String getRunBy() {
        return runBy;
    }

    public void setRunBy(String runBy) {
        this.runBy = runBy;
    }

    public Date getBusinessDate() {
        return businessDate;
    }

    public void setBusinessDate(Date businessDate) {
        this.businessDate = businessDate;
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

    public Date getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(Date startDateTime) {
        this.startDateTime = startDateTime;
    }

    public Date getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(Date endDateTime) {
        this.endDateTime = endDateTime;
    }

    public String getLpgId() {
        return lpgId;
    }

    public void setLpgId(String lpgId) {
        this.lpgId = lpgId;
    }

    public String getWrites() {
        return writes;
    }

    public void setWrites(String writes) {
        this.writes = writes;
    }

    public String getErrors() {
        return errors;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }

    public String getWarnings() {
        return warnings;
    }

    public void setWarnings(String warnings) {
        this.warnings = warnings;
    }

    public Double getProcessingTimeSeconds() {
        // startDateTime must be set whenever endDateTime is, since both are read here. With no end
        // time the result stays null.
        if (processingTimeSeconds == null && getEndDateTime() != null) {

            Long startTime = getStartDateTime().getTime();
            Long endTime = getEndDateTime().getTime();

            Long delta = endTime - startTime;

            // Converts milliseconds to seconds: a start of 10:00:00.000 and an end of 10:01:30.000
            // give a delta of 90000 and a result of 90.0.
            processingTimeSeconds = (double) delta / 1000;
        }

        return processingTimeSeconds;
    }

    public void setProcessingTimeSeconds(Double processingTimeSeconds) {
        this.processingTimeSeconds = processingTimeSeconds;
    }

    public Double getProcessingTimeHours() {
        if (processingTimeHours == null && getEndDateTime() != null) {

            Long startTime = getStartDateTime().getTime();
            Long endTime = getEndDateTime().getTime();

            Long delta = endTime - startTime;

            // There are 3600000 ms in an hour, so the same 90000 ms run gives 0.025 hours. An end
            // before the start gives a negative value.
            processingTimeHours = (double) delta / 3600000;
        }

        return processingTimeHours;
    }

    public void setProcessingTimeHours(Double processingTimeHours) {
        this.processingTimeHours = processingTimeHours;
    }

    public void setEngineName(String engineName) {
        this.engineName = engineName;
    }

    public String getEngineName() {
        return engineName;
    }
}
