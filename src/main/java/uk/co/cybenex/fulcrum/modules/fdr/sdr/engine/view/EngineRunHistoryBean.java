package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Class that acts as a lighter weight alternative to the engineRun entity.
 * Also some useful additional methods associated with the functionality of the entity.
 */
public class EngineRunHistoryBean {

	private static final String ID_NAME_SEPARATOR = " - ";

	// Entity values. 
	private Long engineRunId;
	private String engineId;
	private String engineName;
	private String processId;
	private String runBy;
	private java.util.Date businessDate;
	private Long filterSetId;
	private Long parameterSetId;
	private java.util.Date startDateTime;
	private java.util.Date endDateTime;	
	private Double processingTimeSeconds = null;
	private Double processingTimeHours = null;	
	private Long lpgId;
	private Long writes;
	private Long errors;
	private Long warnings;
	private HashMap requestParameters;
	private Integer outstandingChanges;
	
	
	/**
	 * @return the outstandingChanges
	 */
	public Integer getOutstandingChanges() {
		return outstandingChanges;
	}
	/**
	 * @param outstandingChanges the outstandingChanges to set
	 */
	public void setOutstandingChanges(Integer outstandingChanges) {
		this.outstandingChanges = outstandingChanges;
	}
	
	/**
	 * Builds a new single-entry map on each call, keyed by PARAMETER_ID_ENGINE_RUN_ID, and
	 * replaces the stored map with it. The value is null when engineRunId is unset.
	 */
	public Map getRequestParameters() {
		requestParameters = new HashMap();
        requestParameters.put(PARAMETER_ID_ENGINE_RUN_ID, engineRunId);
		return requestParameters;
	}
	
    /**
     * Parameter id in request scope for engine run id 
     */
    public static final String PARAMETER_ID_ENGINE_RUN_ID = "engineRunId";
 	

	/**
	 * @return Returns the engineRunId.
	 */
	public Long getEngineRunId() {
		return engineRunId;
	}
	/**
	 * @param engineRunId The engineRunId to set.
	 */
	public void setEngineRunId(Long engineRunId) {
		this.engineRunId = engineRunId;
	}
	/**
	 * @return Returns the engineId.
	 */
	public String getEngineId() {
		return engineId;
	}
	/**
	 * @param engineId The engineId to set.
	 */
	public void setEngineId(String engineId) {
		this.engineId = engineId;
	}
	/**
	 * @return Returns the runBy.
	 */
	public String getRunBy() {
		return runBy;
	}
	/**
	 * @param runBy The runBy to set.
	 */
	public void setRunBy(String runBy) {
		this.runBy = runBy;
	}
	/**
	 * @return Returns the businessDate.
	 */
	public java.util.Date getBusinessDate() {
		return businessDate;
	}
	/**
	 * @param businessDate The businessDate to set.
	 */
	public void setBusinessDate(java.util.Date businessDate) {
		this.businessDate = businessDate;
	}
	/**
	 * @return Returns the filterSetId.
	 */
	public Long getFilterSetId() {
		return filterSetId;
	}
	/**
	 * @param filterSetId The filterSetId to set.
	 */
	public void setFilterSetId(Long filterSetId) {
		this.filterSetId = filterSetId;
	}
	/**
	 * @return Returns the parameterSetId.
	 */
	public Long getParameterSetId() {
		return parameterSetId;
	}
	/**
	 * @param parameterSetId The parameterSetId to set.
	 */
	public void setParameterSetId(Long parameterSetId) {
		this.parameterSetId = parameterSetId;
	}
	/**
	 * @return Returns the startDateTime.
	 */
	public java.util.Date getStartDateTime() {
		return startDateTime;
	}
	/**
	 * @param startDateTime The startDateTime to set.
	 */
	public void setStartDateTime(java.util.Date startDateTime) {
		this.startDateTime = startDateTime;
	}
	/**
	 * @return Returns the endDateTime.
	 */
	public java.util.Date getEndDateTime() {
		return endDateTime;
	}
	/**
	 * @param endDateTime The endDateTime to set.
	 */
	public void setEndDateTime(java.util.Date endDateTime) {
		this.endDateTime = endDateTime;
	}
	/**
	 * @return Returns the lpgId.
	 */
	public Long getLpgId() {
		return lpgId;
	}
	/**
	 * @param lpgId The lpgId to set.
	 */
	public void setLpgId(Long lpgId) {
		this.lpgId = lpgId;
	}
	/**
	 * @return Returns the writes.
	 */
	public Long getWrites() {
		return writes;
	}
	/**
	 * @param writes The writes to set.
	 */
	public void setWrites(Long writes) {
		this.writes = writes;
	}
	/**
	 * @return Returns the errors.
	 */
	public Long getErrors() {
		return errors;
	}
	/**
	 * @param errors The errors to set.
	 */
	public void setErrors(Long errors) {
		this.errors = errors;
	}
	/**
	 * @return Returns the warnings.
	 */
	public Long getWarnings() {
		return warnings;
	}
	/**
	 * @param warnings The warnings to set.
	 */
	public void setWarnings(Long warnings) {
		this.warnings = warnings;
	}
	/**
	 * @return Returns the processingTimeSeconds.
	 */
	public Double getProcessingTimeSeconds() {
		// When not set, the value is computed once from the start and end times and then cached.
		// Later changes to either date do not update it. Both dates must be set, or calling
		// getTime on a null date throws NullPointerException.
		if(processingTimeSeconds == null && this.getEndDateTime() != null) {
			// Calculate from dates
			Long startTime = this.getStartDateTime().getTime();
			Long endTime = this.getEndDateTime().getTime();
			Long delta = endTime - startTime;
			// Casting to double before dividing keeps the fraction: a delta of 90,500 ms gives
			// 90.5 seconds. An end time before the start time gives a negative value.
			processingTimeSeconds = (Double) (((double) delta.longValue()) / 1000);
		}
		return processingTimeSeconds;
	}
	
	/**
	 * @param processingTimeSeconds The processingTimeSeconds to set.
	 */
	public void setProcessingTimeSeconds(Double processingTimeSeconds) {
		this.processingTimeSeconds = processingTimeSeconds;
	}
	
	/**
	 * @return Returns the processingTimeHours.
	 */
	public Double getProcessingTimeHours() {
		// Cached in the same way as processingTimeSeconds but independently of it, so setting one
		// does not affect the other.
		if(processingTimeHours == null && this.getEndDateTime() != null) {
			// Calculate from dates
			Long startTime = this.getStartDateTime().getTime();
			Long endTime = this.getEndDateTime().getTime();
			Long delta = endTime - startTime;
			// There are 3,600,000 ms per hour, so a delta of 5,400,000 ms gives 1.5. The double
			// cast keeps the fraction.
			processingTimeHours = (((double) delta.longValue()) / 3600000);
		}
		return processingTimeHours;
	}
	/**
	 * @param processingTimeHours The processingTimeHours to set.
	 */
	public void setProcessingTimeHours(Double processingTimeHours) {
		this.processingTimeHours = processingTimeHours;
	}

	/**
	 * @return the engineName
	 */
	public String getEngineName() {
		return engineName;
	}

	/**
	 * @param engineName the engineName to set
	 */
	public void setEngineName(String engineName) {
		this.engineName = engineName;
	}

	
	public String getEngineDisplay() {
		// Joins id and name with " - ", e.g. "E1 - Daily". A null part appears as the text "null".
		return this.engineId + ID_NAME_SEPARATOR + this.engineName;
	}
	
	public void setProcessId(String processId) {
		this.processId = processId;
	}
	
	public String getProcessId() {
		return processId;
	}
}
