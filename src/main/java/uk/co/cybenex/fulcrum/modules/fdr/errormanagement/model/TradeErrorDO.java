package uk.co.cybenex.fulcrum.modules.fdr.errormanagement.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one trade in error, identified by trade id and table in error, with its status, comments
 * and counts. The counts are only stored here and are never checked against each other.
 */
public class TradeErrorDO extends CollectiveErrorDO {

	private String tradeId = null;
	private String tableInError = null;
	
	private String entity = null; 
	private String book = null; 
	private String sourceSystem = null; 
	private int resubmittedCount = 0;
	
	private int fixedCount = 0;
	private int sumFixedCount = 0;
	private int totalErrorCount = 0;
	private int notForResubmissionCount= 0;
	private String technology = null;
	private String updatedBy = null;
	private String status = null;
	private HashMap requestParameter;
	private String errorComment = null;
	public static final String PARAMETER_ID_TRADE_ID = "tradeId";

	/**
	 * Empty constructor.
	 */
	public TradeErrorDO() {

	}

	/**
	 * Constructor taking the trade id.
	 * 
	 * @param tradeid
	 */
	public TradeErrorDO(String tradeid) {
		this.tradeId = tradeid;
	}

	/**
	 * Gets the fixedCount.
	 * 
	 * @return Returns a int
	 */
	public int getFixedCount() {
		return fixedCount;
	}

	/**
	 * Sets the fixedCount.
	 * 
	 * @param fixedCount
	 *            The fixedCount to set
	 */
	public void setFixedCount(int fixedCount) {
		this.fixedCount = fixedCount;
	}

	/**
	 * Gets the table in error.
	 * 
	 * @return Returns a String
	 */
	public String getTableInError() {
		return tableInError;
	}

	/**
	 * Sets the table in error.
	 * 
	 * @param fdrRawTableName
	 *            The table in error to set
	 */
	public void setTableInError(String fdrRawTableName) {
		this.tableInError = fdrRawTableName;
	}

	/**
	 * Gets the trade id.
	 * 
	 * @return Returns String
	 */
	public String getTradeId() {
		return tradeId;
	}

	/**
	 * Sets the trade id.
	 * 
	 * @param transactionId
	 *            The trade id to set
	 */
	public void setTradeId(String transactionId) {
		this.tradeId = transactionId;
	}

	/**
	 * Gets the status.
	 * 
	 * @return Returns a String
	 */
	public String getStatus() {
		return status;
	}
	/**
	 * Sets the status.
	 * 
	 * @param status
	 *            The status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	public String getBook() {
		return book;
	}

	public void setBook(String book) {
		this.book = book;
	}

	public String getEntity() {
		return entity;
	}

	public void setEntity(String entity) {
		this.entity = entity;
	}

	public String getSourceSystem() {
		return sourceSystem;
	}

	public void setSourceSystem(String sourceSystem) {
		this.sourceSystem = sourceSystem;
	}

	public int getTotalErrorCount() {
		return totalErrorCount;
	}

	public void setTotalErrorCount(int totalErrorCount) {
		this.totalErrorCount = totalErrorCount;
	}

	public int getNotForResubmissionCount() {
		return notForResubmissionCount;
	}

	public void setNotForResubmissionCount(int notForResubmissionCount) {
		this.notForResubmissionCount = notForResubmissionCount;
	}

	
	public Map getRequestParameter(){
		// A new map replaces the field on every call, so earlier callers keep their own map. It
		// holds one entry under PARAMETER_ID_TRADE_ID, and a null trade id is stored as a null
		// value.
		requestParameter = new HashMap();
		requestParameter.put(PARAMETER_ID_TRADE_ID, tradeId);
		return requestParameter;
	}

	public String getTradeIDTableNamePair()
	{
		// Keys always appear in this fixed order, and a null field is written as the text "null".
		// Example: trade T1, table X, entity E, book B, source S gives
		// "|TRADEID|T1|TABLEINERROR|X|ENTITY_CODE|E|BOOK_CODE|B|SOURCESYSTEM|S".
		return "|TRADEID|" +  this.getTradeId() + "|TABLEINERROR|" + this.getTableInError()
		+  "|ENTITY_CODE|"+ this.getEntity()  + "|BOOK_CODE|" + this.getBook()
		+ "|SOURCESYSTEM|"+ this.getSourceSystem();	
	}

	public String getUpdatedBy() {
		return updatedBy;
	}

	public void setUpdatedBy(String updatedBy) {
		this.updatedBy = updatedBy;
	}

	public int getResubmittedCount() {
		return resubmittedCount;
	}

	public void setResubmittedCount(int resubmittedCount) {
		this.resubmittedCount = resubmittedCount;
	}

	/**
	 * @return the sumFixedCount
	 */
	public int getSumFixedCount() {
		return sumFixedCount;
	}

	/**
	 * @param fixedAndResubmittedCount the sumFixedCount to set
	 */
	public void setSumFixedCount(int fixedAndResubmittedCount) {
		this.sumFixedCount = fixedAndResubmittedCount;
	}
	/**
	 * @return the technology
	 */
	public String getTechnology() {
		return technology;
	}

	/**
	 * @param technology the technology to set
	 */
	public void setTechnology(String technology) {
		this.technology = technology;
	}

	public boolean getTechnologyResubmitable(){
		boolean result = false;
		// The null checks come first so neither field can throw. The technology match ignores
		// case, but the FR_STAN_RAW_ prefix match does not. A null technology or table gives
		// false.
		if ((this.technology != null)&&(this.tableInError != null)&& (this.technology.equalsIgnoreCase("APTITUDE")||this.technology.equalsIgnoreCase("SQL PROCEDURE")) && (getTableInError().startsWith("FR_STAN_RAW_")))
		{
			result = true;
		} 
		return result; 
	}
	
	public void setErrorComment(String errorComment) {
		this.errorComment = errorComment;
	}

	public String getErrorComment() {
		return errorComment;
	}
}
