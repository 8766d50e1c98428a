/*
 * Holds one cash flow version row for display, together with the search fields that accompany it.
 * getUniqueCashFlowId derives a composite key from the instrument id, book id and version, joined
 * by SEPARATOR.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.cashflows.view;

public class CashFlowsBean {

	/**
	 * Joins the parts of the unique cash flow id.
	 */
	public static final String SEPARATOR = "~";
	
	private String instrumentId;
	private String bookId;
	private String instrumentClicode;
	private String categoryType;
	private String partyBankAccountId;
	private String partyBankAccountClicode;
	private String bookClicode;
	private String cashFlowVersion;
	private String contEstActFlag;
	private String erhRunId; 
	private String runStatus;
	private String dicInstrCatType;
	/**
	 * Overwritten on every call to getUniqueCashFlowId, so a value passed to the setter is never
	 * returned.
	 */
	private String uniqueCashFlowId;
	private String active;
	/**
	 * An Integer, so it may be null when no count was set.
	 */
	private Integer outstandingChanges;
	
	public Integer getOutstandingChanges() {
		return outstandingChanges;
	}
	public void setOutstandingChanges(Integer outstandingChanges) {
		this.outstandingChanges = outstandingChanges;
	}
	public String getActive() {
		return active;
	}
	public void setActive(String active) {
		this.active = active;
	}
	public void setUniqueCashFlowId(String uniqueCashFlowId){
		this.uniqueCashFlowId = uniqueCashFlowId;
	}
	
	public String getUniqueCashFlowId(){
		// Example: instrument "12", book "7", version "3" gives "12~7~3". String concatenation
		// turns a null part into "null", as in "12~null~3".
		uniqueCashFlowId = this.instrumentId + SEPARATOR + this.bookId + SEPARATOR + this.cashFlowVersion;
		return uniqueCashFlowId;
	}

	/**
	 * @param instrumentId
	 */
	public void setInstrumentId(String instrumentId) {
		this.instrumentId = instrumentId;
	}
	/**
	 * @return Returns the instrumentId.
	 */
	public String getInstrumentId() {
		return instrumentId;
	}
	
	/**
	 * @param bookId
	 */
	public void setBookId(String bookId) {
		this.bookId = bookId;
	}
	/**
	 * @return Returns the bookId.
	 */
	public String getBookId() {
		return bookId;
	}	

	public void setCashFlowVersion(String cashFlowVersion) {
		this.cashFlowVersion = cashFlowVersion;
	}
	/**
	 * @return Returns the cashFlowVersion.
	 */
	public String getCashFlowVersion() {
		return cashFlowVersion;
	}

	/**
	 * @param contEstActFlag
	 */
	public void setContEstActFlag(String contEstActFlag) {
		this.contEstActFlag = contEstActFlag;
	}
	/**
	 * @return Returns the contEstActFlag.
	 */
	public String getContEstActFlag() {
		return contEstActFlag;
	}	
	
	/**
	 * @param erhRunId
	 */
	public void setErhRunId(String erhRunId) {
		this.erhRunId = erhRunId;
	}
	/**
	 * @return Returns the erhRunId.
	 */
	public String getErhRunId() {
		return erhRunId;
	}	
	
	/**
	 * @param runStatus
	 */
	public void setRunStatus(String runStatus) {
		this.runStatus = runStatus;
	}
	/**
	 * @return Returns the runStatus.
	 */
	public String getRunStatus() {
		return runStatus;
	}		
	
	/**
	 * @param dicInstrCatType
	 */
	public void setDicInstrCatType(String dicInstrCatType) {
		this.dicInstrCatType = dicInstrCatType;
	}
	/**
	 * @return Returns the dicInstrCatType.
	 */
	public String getDicInstrCatType() {
		return dicInstrCatType;
	}	
	
	public void setInstrumentClicode(String instrumentClicode){
		this.instrumentClicode = instrumentClicode;
	}
	
	public String getInstrumentClicode(){
		return this.instrumentClicode;
	}
	
	public void setBookClicode(String bookClicode){
		this.bookClicode = bookClicode;
	}
	
	public String getBookClicode(){
		return this.bookClicode;
	}
	
	public String getPartyBankAccountId() {
		return partyBankAccountId;
	}

	public void setPartyBankAccountId(String partyBankAccountId) {
		this.partyBankAccountId = partyBankAccountId;
	}

	public String getPartyBankAccountClicode() {
		return partyBankAccountClicode;
	}

	public void setPartyBankAccountClicode(String partyBankAccountClicode) {
		this.partyBankAccountClicode = partyBankAccountClicode;
	}

	public String getCategoryType() {
		return categoryType;
	}
	
	public void setCategoryType(String categoryType) {
		this.categoryType = categoryType;
	}	
}
