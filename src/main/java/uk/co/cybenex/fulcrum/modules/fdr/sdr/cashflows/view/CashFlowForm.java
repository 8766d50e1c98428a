package uk.co.cybenex.fulcrum.modules.fdr.sdr.cashflows.view;

import java.util.Date;
import java.util.List;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;

/**
 * Form for a single cash flow version: its key fields, run details and its list of cash flow
 * lines. It adds no validation of its own.
 */
public class CashFlowForm extends FDRBaseActionForm {

	/**
	 * Same value as CashFlowsForm. Changing it stops earlier serialized instances of this class
	 * from deserializing.
	 */
	private static final long serialVersionUID = 100000337L;
	
	/**
	 * Stays null until setCashFlowLineList is called, so readers must allow for null rather than
	 * an empty list.
	 */
	private List cashFlowLineList = null;

	/**
	 * Starts as an empty array so it can be iterated before any selection is bound. The setter
	 * still accepts null.
	 */
	private String[] selectedItems = new String[0];	
	
	/**
	 * An identifier to identify instruments
	 */
	private String instrumentId;
	
	/**
	 * An identifier to identify books
	 */
	private String bookId;
	
	/**
	 * An external identifier for an instrument
	 */
    private String instrumentClicode; 

	/**
	 * An external identifier for a book
	 */
    private String bookClicode;
    
    /**
     * Held as text, like the ids. Any numeric check has to happen elsewhere.
     */
    private String cashFlowVersion;
    
	/**
     * Identifies the level of trust of the event details that have been used to produce the cash flow.
     */
    private String contEstActFlag;
	
	/**
     * Used to record the id of the run that most recently created the cash flow version.
     */
    private String erhRunId;
    
	/**
     * A flag indicating whether or not the cash flow 
     * version is in the process of being created.
     */
    private String runStatus;
    
	/**
     * Category represented by this row
     */
    private String dicInstrCatType;

    /**
     * ISO currency code
     */
    private String currencyCode;
    
	/**
	 * Date range to find records between 
	 */
	private Date startAsAtDate;
	/**
	 * Both dates are stored and returned by reference, so a caller that changes a returned Date
	 * also changes the form.
	 */
	private Date endAsAtDate;
	
	private String active;
	
    /**
     * Used by the paging logic, records the offset that a certain paged result set is at
     */
	private String pageOffSet;
	
    public CashFlowForm() {
        super();
    }
    
	public String[] getSelectedItems() {
		return selectedItems;
	}

	public void setSelectedItems(String[] selectedItems) {
		this.selectedItems = selectedItems;
	}
	
	public String getActive() {
		return active;
	}

	public void setActive(String active) {
		this.active = active;
	}
	
    public String getPageOffSet() {
		return pageOffSet;
	}

	public void setPageOffSet(String pageOffSet) {
		this.pageOffSet = pageOffSet;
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
	
	/**
	 * @param cashFlowVersion
	 */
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
	 * @param cashFlowLineList
	 */
	public void setCashFlowLineList(List cashFlowLineList) {
		this.cashFlowLineList = cashFlowLineList;
	}
	/**
	 * @return Returns the cashFlowLineList.
	 */
	public List getCashFlowLineList() {
		return cashFlowLineList;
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

	/**
	 * @param startAsAtDate
	 */
	public void setStartAsAtDate(Date startAsAtDate) {
		this.startAsAtDate = startAsAtDate;
	}
	/**
	 * @return Returns the startAsAtDate.
	 */
	public Date getStartAsAtDate() {
		return startAsAtDate;
	}

	/**
	 * @param endAsAtDate
	 */
	public void setEndAsAtDate(Date endAsAtDate) {
		this.endAsAtDate = endAsAtDate;
	}
	/**
	 * @return Returns the endAsAtDate.
	 */
	public Date getEndAsAtDate() {
		return endAsAtDate;
	}
	
	public String getInstrumentClicode() {
		return instrumentClicode;
	}

	public void setInstrumentClicode(String instrumentClicode) {
		this.instrumentClicode = instrumentClicode;
	}
	
	public String getBookClicode() {
		return bookClicode;
	}

	public void setBookClicode(String bookClicode) {
		this.bookClicode = bookClicode;
	}

	public void setCurrencyCode(String currencyCode){
		this.currencyCode = currencyCode;
	}
	
	public String getCurrencyCode(){
		return this.currencyCode;
	}

}
