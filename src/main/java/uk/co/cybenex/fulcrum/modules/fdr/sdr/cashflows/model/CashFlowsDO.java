package uk.co.cybenex.fulcrum.modules.fdr.sdr.cashflows.model;

import java.util.Date;

/**
 * 
 * Data Object holding a cash flow header.
 *         
 */
public class CashFlowsDO {

	/**
	 * The instrument Id part of the primary key.
	 */
	private String instrumentId;
	/**
	 * The book Id part of the primary key.
	 */
	private String bookId;
	/**
	 * The clicode for the instrument
	 */
	private String instrumentClicode;
	/**
	 * The clicode for the book
	 */
	private String bookClicode;
	/**
	 * The category type.
	 */
	private String categoryType;
	/**
	 * The partyBankAccount Id.
	 */
	private String partyBankAccountId;
	/**
	 * The partyBankAccount clicode.
	 */
	private String partyBankAccountClicode;
	/**
	 * The Cash Flow Version number part of Primary Key
	 */
	private String cashFlowVersion;
	/**
	 * The contractual / estimated / actual flag
	 */
	private String contEstActFlag;
	/**
	 * The ERH Run ID
	 */
	private String erhRunId;
	/**
	 * The run status
	 */
	private String runStatus;
	/**
	 * The Instrument Category Type
	 */
	private String dicInstrCatType;
	/**
	 * The start as at date
	 */
	private Date startAsAtDate;
	/**
	 * The end as at date.
	 */
	private Date endAsAtDate;
	/**
	 * Input by
	 */
	private String inputBy;
	/**
	 *  Auth by
	 */
	private String authBy;
	/**
	 * Auth status
	 */
	private String authStatus;
	/**
	 * Input time
	 */
	private Date inputTime;
	/**
	 * Valid From
	 */
	private Date validFrom;
	/**
	 * Valid To
	 */
	private Date validTo;
	/**
	 * active
	 */
	private String active;
	
	/**
	 * Number of changes to be authorised for this object
	 */
	private Integer outstandingChanges;
	/**
	 * @return the outstandingChanges
	 */
	public Integer getOutstandingChanges() {
		// Integer rather than int, so this is null until a value is set.
		return outstandingChanges;
	}
	/**
	 * @param outstandingChanges the outstandingChanges to set
	 */
	public void setOutstandingChanges(Integer outstandingChanges) {
		this.outstandingChanges = outstandingChanges;
	}
	/**
	 * @return the inputBy
	 */
	public String getInputBy() {
		return inputBy;
	}
	/**
	 * @param inputBy the inputBy to set
	 */
	public void setInputBy(String inputBy) {
		this.inputBy = inputBy;
	}
	
	/**
	 * @return the active
	 */
	public String getActive() {
		return active;
	}
	/**
	 * @param active the active to set
	 */
	public void setActive(String active) {
		// No check is made on the value; any string, including null, is stored.
		this.active = active;
	
	}
	/**
	 * @return the authBy
	 */
	public String getAuthBy() {
		return authBy;
	}
	/**
	 * @param authBy the authBy to set
	 */
	public void setAuthBy(String authBy) {
		this.authBy = authBy;
	}
	/**
	 * @return the authStatus
	 */
	public String getAuthStatus() {
		return authStatus;
	}
	/**
	 * @param authStatus the authStatus to set
	 */
	public void setAuthStatus(String authStatus) {
		this.authStatus = authStatus;
	}
	/**
	 * @return the inputTime
	 */
	public Date getInputTime() {
		return inputTime;
	}
	/**
	 * @param inputTime the inputTime to set
	 */
	public void setInputTime(Date inputTime) {
		this.inputTime = inputTime;
	}
	/**
	 * @return the validFrom
	 */
	public Date getValidFrom() {
		return validFrom;
	}
	/**
	 * @param validFrom the validFrom to set
	 */
	public void setValidFrom(Date validFrom) {
		this.validFrom = validFrom;
	}
	/**
	 * @return the validTo
	 */
	public Date getValidTo() {
		return validTo;
	}
	/**
	 * @param validTo the validTo to set
	 */
	public void setValidTo(Date validTo) {
		this.validTo = validTo;
	}
	/**
	 * Set the instrument Id
	 * @param instrumentId
	 */
	public void setInstrumentId(final String instrumentId) {
		// Instrument id, book id and cash flow version are the three values getCashFlowLines binds
		// as :1, :2 and :3, so a filter passed there should carry all three.
		this.instrumentId = instrumentId;
	}
	/**
	 * Get the instrument Id
	 * @return
	 */
	public String getInstrumentId() {
		return this.instrumentId;
	}
	/**
	 * Set the book Id
	 * @param bookId
	 */
	public void setBookId(final String bookId) {
		// Held as text; processCashFlowsRows fills it from the numeric ICFV_BO_BOOK_ID column
		// through getLongString.
		this.bookId = bookId;
	}

	/**
	 * Get the book Id
	 * @return
	 */
	public String getBookId() {
		return this.bookId ;
	}
	/**
	 * Set the cash flow version
	 * @param cashFlowVersion
	 */
	public void setCashFlowVersion(final String cashFlowVersion) {
		this.cashFlowVersion = cashFlowVersion;
	}
	/**
	 * Get the cash flow version
	 * @return
	 */
	public String getCashFlowVersion() {
		return this.cashFlowVersion;
	}
	/**
	 * Set the cont est act flag
	 * @param contEstActFlag
	 */
	public void setContEstActFlag(final String contEstActFlag) {
		this.contEstActFlag = contEstActFlag;
	}
	/**
	 * Get the cont est act flag
	 * @return
	 */
	public String getContEstActFlag() {
		return this.contEstActFlag;
	}
	/**
	 * Set the erh run id
	 * @param erhRunId
	 */
	public void setErhRunId(final String erhRunId) {
		this.erhRunId = erhRunId;
	}
	/**
	 * Get the erh run id
	 * @return
	 */
	public String getErhRunId() {
		return this.erhRunId;
	}
	/**
	 * Set the run status
	 * @param runStatus
	 */
	public void setRunStatus(final String runStatus) {
		this.runStatus = runStatus;
	}
	/**
	 * Get the run status
	 * @return
	 */
	public String getRunStatus() {
		return this.runStatus;
	}
	/**
	 * Set the dic inst cat type
	 * @param dicInstrCatType
	 */
	public void setDicInstrCatType(final String dicInstrCatType) {
		this.dicInstrCatType = dicInstrCatType;
	}
	/**
	 * Get the dic inst cat type
	 * @return
	 */
	public String getDicInstrCatType() {
		return this.dicInstrCatType;
	}
	/**
	 * Set the start as at date
	 * @param startAsAtDate
	 */
	public void setStartAsAtDate(final Date startAsAtDate) {
		// The Date is stored as given, not copied, so a later change to the caller's Date object
		// also changes this header.
		this.startAsAtDate = startAsAtDate;
	}
	/**
	 * Get the start as at date
	 * @return
	 */
	public Date getStartAsAtDate() {
		// Returns the stored Date itself; changing it changes this object.
		return this.startAsAtDate;
	}
	/**
	 * Set the end as at date
	 * @param endAsAtDate
	 */
	public void setEndAsAtDate(final Date endAsAtDate) {
		// Kept by reference like the start date, so changes made to the passed Date show here.
		this.endAsAtDate = endAsAtDate;
	}
	/**
	 * Get the end as at date
	 * @return
	 */
	public Date getEndAsAtDate() {
		return this.endAsAtDate;
	}
	/**
	 * Set the instrument clicode
	 * @param instrumentClicode
	 */
	public void setInstrumentClicode(final String instrumentClicode) {
		this.instrumentClicode = instrumentClicode;
	}
	/**
	 * Get the instrument clicode
	 * @return
	 */
	public String getInstrumentClicode() {
		return this.instrumentClicode;
	}
	/**
	 * Set the book clicode
	 * @param bookClicode
	 */
	public void setBookClicode(final String bookClicode) {
		this.bookClicode = bookClicode;
	}
	/**
	 * Get the book clicode
	 * @return
	 */
	public String getBookClicode() {
		return this.bookClicode;
	}
	/**
	 * @return the partyBankAccountId
	 */
	public String getPartyBankAccountId() {
		return partyBankAccountId;
	}
	/**
	 * @param partyBankAccountId the partyBankAccountId to set
	 */
	public void setPartyBankAccountId(String partyBankAccountId) {
		// processCashFlowsRows never sets the party bank account fields, so headers loaded there
		// leave them null. getPartyBankAccountIdByClicode returns the id as a separate string.
		this.partyBankAccountId = partyBankAccountId;
	}
	/**
	 * @return the partyBankAccountClicode
	 */
	public String getPartyBankAccountClicode() {
		return partyBankAccountClicode;
	}
	/**
	 * @param partyBankAccountClicode the partyBankAccountClicode to set
	 */
	public void setPartyBankAccountClicode(String partyBankAccountClicode) {
		this.partyBankAccountClicode = partyBankAccountClicode;
	}
	/**
	 * @return the categoryType
	 */
	public String getCategoryType() {
		return categoryType;
	}
	/**
	 * @param categoryType the categoryType to set
	 */
	public void setCategoryType(String categoryType) {
		// getCategoryTypes offers "I" for instrument and "P" for party bank account, but any
		// string is accepted here.
		this.categoryType = categoryType;
	}

}
