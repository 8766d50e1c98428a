/*
 * Carries one common-cause error group, keyed by a text and value pair, together with its status,
 * who updated it, a comment, a search date and per-status error counts. The pair drives both
 * derived outputs: getRequestParameters builds an encoded map under the keys "text" and "value",
 * and getErrorTypeKey joins the pair into a single string key. Through CollectiveErrorDO it
 * inherits the FDRErrorDO status codes, though status here is held as a String.
 */
package uk.co.cybenex.fulcrum.modules.fdr.errormanagement.model;

import java.util.HashMap;
import java.util.Map;

import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**<p>Defines the Common Cause error types<p>
  * @usecase</B>
  * 
  * <UL>
  * <LI>Defines the Common Cause error types
  * </UL>
  *  
  * @levelstructure</B>
  * <UL>
  * <LI>Getters and setters, request parameters and error type key
  * </UL>
  * 
  * @returns na
  
  */
public class CommonCauseErrorDO extends CollectiveErrorDO
{
	//Just gave it a default value, you never know!
	private String commonCauseText = null; 
	/**
	 * Text and value together identify the common cause; both start null and only the two-argument
	 * constructor or the setters fill them.
	 */
	private String commonCauseValue = null; 
	private String status = null;
	private String updatedBy = null;
	/**
	 * The int counts default to 0 until set, so an unfilled object reports zero in every status
	 * rather than failing.
	 */
	private int totalErrorCount;
	private int awaitingRepairCount;
	private int underInvestigationCount;
	private int fixedCount;
	private int resubmittedCount;
	private int successfullyReprocessedCount;
	private int notForResubmissionCount;
	/**
	 * Overwritten by each getRequestParameters call, so it only ever holds the map from the latest
	 * call.
	 */
	private HashMap requestParameters;	
	private String errorComment = null;
	private String searchDate;
	
	/**
	 * Map keys used by getRequestParameters for the encoded text and value.
	 */
	public static final String PARAMETER_ID_COMMON_CAUSE_TEXT = "text";
	public static final String PARAMETER_ID_COMMON_CAUSE_VALUE = "value";
	
	public CommonCauseErrorDO(){
	}
	
	public CommonCauseErrorDO(String text, String value){
		this.commonCauseText = text;
		this.commonCauseValue = value;	
	}
	
	public String getCommonCauseText()
	{
		return commonCauseText;
	}
	
	public void setCommonCauseText(String commonCauseText)
	{
		this.commonCauseText = commonCauseText;
	}
	
	public String getCommonCauseValue()
	{
		return commonCauseValue;
	}
	
	public void setCommonCauseValue(String commonCauseValue)
	{
		this.commonCauseValue = commonCauseValue;
	}
	
	public String getStatus()
	{
		return status;
	}
	
	public void setStatus(String status)
	{
		this.status = status;
	}
	
	public Map getRequestParameters()
	{	
		// A new map per call means a map handed out earlier is not altered when this method is
		// called again after the text or value changes.
		this.requestParameters = new HashMap();
		requestParameters.put(PARAMETER_ID_COMMON_CAUSE_TEXT, ApplicationUtils.encodeString(this.commonCauseText));
		requestParameters.put(PARAMETER_ID_COMMON_CAUSE_VALUE, ApplicationUtils.encodeString(this.commonCauseValue));
		
		return requestParameters;
	}
	
	public int getAwaitingRepairCount()
	{
		return awaitingRepairCount;
	}
	
	public void setAwaitingRepairCount(int awaitingRepairCount)
	{
		this.awaitingRepairCount = awaitingRepairCount;
	}
	
	public int getFixedCount()
	{
		return fixedCount;
	}
	
	public void setFixedCount(int fixedCount)
	{
		this.fixedCount = fixedCount;
	}
	
	public int getNotForResubmissionCount()
	{
		return notForResubmissionCount;
	}
	
	public void setNotForResubmissionCount(int notForResubmissionCount)
	{
		this.notForResubmissionCount = notForResubmissionCount;
	}
	
	public int getResubmittedCount()
	{
		return resubmittedCount;
	}
	
	public void setResubmittedCount(int resubmittedCount)
	{
		this.resubmittedCount = resubmittedCount;
	}
	
	public int getSuccessfullyReprocessedCount()
	{
		return successfullyReprocessedCount;
	}
	
	public void setSuccessfullyReprocessedCount(int successfullyReprocessedCount)
	{
		this.successfullyReprocessedCount = successfullyReprocessedCount;
	}
	
	public int getTotalErrorCount()
	{
		return totalErrorCount;
	}
	
	public void setTotalErrorCount(int totalErrorCount)
	{
		this.totalErrorCount = totalErrorCount;
	}
	
	public int getUnderInvestigationCount()
	{
		return underInvestigationCount;
	}
	
	public void setUnderInvestigationCount(int underInvestigationCount)
	{
		this.underInvestigationCount = underInvestigationCount;
	}
	
	/**
	 * Method that gets the Error key
	 * @return
	 */
	public String getErrorTypeKey()
	{ 
		// Plain concatenation: text "A" and value "B" give "COMMONCAUSETEXTACOMMONCAUSEVALUEB",
		// and an unset part appears as "null".
		return "COMMONCAUSETEXT"+getCommonCauseText()+"COMMONCAUSEVALUE"+getCommonCauseValue();
	}

	public String getUpdatedBy() {
		return updatedBy;
	}

	public void setUpdatedBy(String updatedBy) {
		this.updatedBy = updatedBy;
	}

	/**
	 * errorComment and searchDate are plain holders with no checks, and neither is used when
	 * building the request parameters or the key.
	 */
	public void setErrorComment(String errorComment) {
		this.errorComment = errorComment;
	}

	public String getErrorComment() {
		return errorComment;
	}

	public void setSearchDate(String searchDate) {
		this.searchDate = searchDate;
	}

	public String getSearchDate() {
		return searchDate;
	}
}
