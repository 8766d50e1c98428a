package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.view;

import java.util.Date;

/**
 * Audit view of an Instrument Type. It repeats the descriptive fields of InstrumentTypeBean, keeps
 * the pattern only as a numeric id, and adds input, authorisation, validity and delete details.
 */
public class InstrumentTypeAuditBean {

	private String instrumentTypeId;
	
	private String instrumentTypeName;
	
	/**
	 * This is a primitive, so it reads 0 until set. An unset pattern cannot be told apart from a
	 * pattern id of 0.
	 */
	private long patternId;
	
	private String instrumentTypeClientCode;
	
	private InstrumentTypeClassBean instrumentTypeClassBean;
	
	private InstrumentTypePriceTypeBean instrumentTypePriceTypeBean;
	
	private String ledgerCode;
	
	private String complexityTypeId;
	
	/**
	 * The Date fields are stored and returned by reference. Changing a Date after passing it in,
	 * or after getting it, changes this bean as well.
	 */
	private Date inputTime;

	private Date validFrom;

	private Date validTo;

	private String authBy;

	private String inputBy;

	private Date deleteTime;

	private String authStatus;
	
	private String active;
	
	private String clientText1;
	
	private String clientText2;
	
	private String clientText3;
	
	private String clientText4;
	
	private String clientText5;
	
	/**
	 * InstrumentTypeBean names its counterpart validToReportFlag, and uses onBalInd where this
	 * class uses onBalanceSheet. Copying properties by name will not carry these fields across.
	 */
	private String validToReport;	
	
	private String onBalanceSheet;

	
    /**
     * Both nested beans start empty rather than null, so toString and callers can read their
     * fields straight after construction.
     */
    public InstrumentTypeAuditBean(){
    	instrumentTypeClassBean = new InstrumentTypeClassBean();
    	instrumentTypePriceTypeBean = new InstrumentTypePriceTypeBean();
    }
	
	/**
	 * Only the id, name, pattern id, nested beans, client code and ledger code are printed. The
	 * audit users, dates, flags and client texts are left out.
	 */
	public String toString(){
		StringBuffer sb = new StringBuffer("InstrumentTypeAuditBean:\n");
		
		sb.append( "instrumentTypeId = " + instrumentTypeId + ",\n");		
		sb.append( "instrumentTypeName = " + instrumentTypeName + ",\n");
		sb.append( "patternId = " + patternId + ",\n");
			
		// There is no null check here, so both nested beans must be non-null whenever toString is
		// called. The constructor guarantees this, but the setters accept null.
		sb.append( "\t\tinstrumentTypeClassBean = " + instrumentTypeClassBean.toString() + ",\n");
		sb.append( "\t\tinstrumentTypePriceTypeBean = " + instrumentTypePriceTypeBean.toString() + ",\n");
		  
		sb.append( "instrumentTypeClientCode = " + instrumentTypeClientCode + ",\n");
		sb.append( "ledgerCode = " + ledgerCode + ",\n");
		
		
			
		return sb.toString();
	}
	
	/**
	 * @return instrumentTypeClassBean
	 */
	public InstrumentTypeClassBean getInstrumentTypeClassBean() {
		return instrumentTypeClassBean;
	}
	/**
	 * Set the Instrument Type Class Bean.
	 * @param instrumentTypeClassBean The Instrument Type Class Bean to set
	 */
	public void setInstrumentTypeClassBean(
			InstrumentTypeClassBean instrumentTypeClassBean) {
		// A null accepted here makes a later toString call throw NullPointerException.
		this.instrumentTypeClassBean = instrumentTypeClassBean;
	}
	/**
	 * @return instrumentTypeClientCode
	 */
	public String getInstrumentTypeClientCode() {
		return instrumentTypeClientCode;
	}
	/**
	 * Set the Instrument Type Client Code.
	 * @param instrumentTypeClientCode The Instrument Type Client Code to set
	 */
	public void setInstrumentTypeClientCode(String instrumentTypeClientCode) {
		this.instrumentTypeClientCode = instrumentTypeClientCode;
	}
	/**
	 * @return instrumentTypeId
	 */
	public String getInstrumentTypeId() {
		return instrumentTypeId;
	}
	/**
	 * Set the Instrument Type ID.
	 * @param instrumentTypeId The Instrument Type ID to set
	 */
	public void setInstrumentTypeId(String instrumentTypeId) {
		this.instrumentTypeId = instrumentTypeId;
	}
	/**
	 * @return instrumentTypeName
	 */
	public String getInstrumentTypeName() {
		return instrumentTypeName;
	}
	/**
	 * Set the Instrument Type Name.
	 * @param instrumentTypeName The Instrument Type Name to set
	 */
	public void setInstrumentTypeName(String instrumentTypeName) {
		this.instrumentTypeName = instrumentTypeName;
	}
	/**
	 * @return instrumentTypePriceTypeBean
	 */
	public InstrumentTypePriceTypeBean getInstrumentTypePriceTypeBean() {
		return instrumentTypePriceTypeBean;
	}
	/**
	 * Set the Instrument Type Price Type Bean.
	 * @param instrumentTypePriceTypeBean The Instrument Type Price Type Bean to set
	 */
	public void setInstrumentTypePriceTypeBean(
			InstrumentTypePriceTypeBean instrumentTypePriceTypeBean) {
		this.instrumentTypePriceTypeBean = instrumentTypePriceTypeBean;
	}
	/**
	 * @return ledgerCode
	 */
	public String getLedgerCode() {
		return ledgerCode;
	}
	/**
	 * Set the Ledger Code.
	 * @param ledgerCode The Ledger Code to set
	 */
	public void setLedgerCode(String ledgerCode) {
		this.ledgerCode = ledgerCode;
	}
	/**
	 * @return patternId
	 */
	public long getPatternId() {
		return patternId;
	}
	/**
	 * Set the Pattern Id.
	 * @param patternId The Pattern Id to set
	 */
	public void setPatternId(long patternId) {
		this.patternId = patternId;
	}
	/**
	 * @return complexityTypeId.
	 */
	public String getComplexityTypeId() {
		return complexityTypeId;
	}
	/**
	 * @param complexityTypeId The Complexity Type Id to set.
	 */
	public void setComplexityTypeId(String complexityTypeId) {
		this.complexityTypeId = complexityTypeId;
	}
	/**
	 * @return authBy.
	 */
	public String getAuthBy() {
		return authBy;
	}
	/**
	 * @param authBy The Auth by to set.
	 */
	public void setAuthBy(String authBy) {
		this.authBy = authBy;
	}
	/**
	 * @return inputBy.
	 */
	public String getInputBy() {
		return inputBy;
	}
	/**
	 * @param inputBy The Input by to set.
	 */
	public void setInputBy(String inputBy) {
		this.inputBy = inputBy;
	}
	/**
	 * @return inputTime.
	 */
	public Date getInputTime() {
		return inputTime;
	}
	/**
	 * @param inputTime The Input Time to set.
	 */
	public void setInputTime(Date inputTime) {
		this.inputTime = inputTime;
	}
	/**
	 * @return validFrom.
	 */
	public Date getValidFrom() {
		return validFrom;
	}
	/**
	 * @param validFrom The Valid from to set.
	 */
	public void setValidFrom(Date validFrom) {
		this.validFrom = validFrom;
	}
	/**
	 * @return validTo.
	 */
	public Date getValidTo() {
		return validTo;
	}
	/**
	 * @param validTo The Valid to to set.
	 */
	public void setValidTo(Date validTo) {
		this.validTo = validTo;
	}
	/**
	 * @return authStatus
	 */
	public String getAuthStatus() {
		return authStatus;
	}
	/**
	 * @param authStatus The auth status to set.
	 */
	public void setAuthStatus(String authStatus) {
		this.authStatus = authStatus;
	}
	/**
	 * @return deleteTime.
	 */
	public Date getDeleteTime() {
		return deleteTime;
	}
	/**
	 * @param deleteTime The delete time to set.
	 */
	public void setDeleteTime(Date deleteTime) {
		this.deleteTime = deleteTime;
	}

	/**
	 * @return active
	 */
	public String getActive() {
		return active;
	}
	/**
	 * @param active The active flag to set.
	 */
	public void setActive(String active) {
		this.active = active;
	}

	/**
	 * @return clientText1
	 */
	public String getClientText1() {
		return clientText1;
	}
	/**
	 * @param clientText1 The clientText1 to set.
	 */
	public void setClientText1(String clientText1) {
		this.clientText1 = clientText1;
	}

	/**
	 * @return clientText2
	 */
	public String getClientText2() {
		return clientText2;
	}
	/**
	 * @param clientText2 The clientText2 to set.
	 */
	public void setClientText2(String clientText2) {
		this.clientText2 = clientText2;
	}

	/**
	 * @return clientText3
	 */
	public String getClientText3() {
		return clientText3;
	}
	/**
	 * @param clientText3 The clientText3 to set.
	 */
	public void setClientText3(String clientText3) {
		this.clientText3 = clientText3;
	}

	/**
	 * @return clientText4
	 */
	public String getClientText4() {
		return clientText4;
	}
	/**
	 * @param clientText4 The clientText4 to set.
	 */
	public void setClientText4(String clientText4) {
		this.clientText4 = clientText4;
	}

	/**
	 * @return clientText5
	 */
	public String getClientText5() {
		return clientText5;
	}
	/**
	 * @param clientText5 The clientText5 to set.
	 */
	public void setClientText5(String clientText5) {
		this.clientText5 = clientText5;
	}
	
	/**
	 * Set a String representing the valid to report flag
	 * @param validToReport Valid to report flag string to set
	 */
	public void setValidToReport(String validToReport) {
		this.validToReport = validToReport;
	}
	
	/**
	 * @return validToReport
	 */
	public String getValidToReport() {
		return validToReport;
	}
	
	/**
	 * Sets the onBalanceSheet value for the object.
	 * @param onBalanceSheet the value to set
	 */
	public void setOnBalanceSheet(String onBalanceSheet) {
		this.onBalanceSheet = onBalanceSheet;
	}

	/**
	 * Returns the onBalanceSheet value of the object.
	 * @return Returns the onBalanceSheet value.
	 */
	public String getOnBalanceSheet() {
		return this.onBalanceSheet;
	}

	
}
