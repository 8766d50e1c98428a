package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.view;

import java.util.HashMap;
import java.util.Map;

/**
 * InstrumentTypeBean is the bean view for the Instrument Type entity
 **/
public class InstrumentTypeBean 
{
	/** The Instrument Type Id*/
	private String instrumentTypeId;
	/** The Instrument Type Name*/
	private String instrumentTypeName;
	/** The Instrument Type Class Bean (Class Id/Name)*/
	private InstrumentTypeClassBean instrumentTypeClassBean;
	/** The Instrument Type Price Type Bean (Price type Id/Name)*/
	private InstrumentTypePriceTypeBean instrumentTypePriceTypeBean;
	/** The Instrument Type Client Code*/
	private String instrumentTypeClientCode ;
	/** The Instrument Type Pattern Bean (Pattern Id/Name)*/
	private InstrumentTypePatternBean instrumentTypePatternBean;
	/** The Instrument Type Valid to Report Flag */
	private String validToReportFlag;
	/** The Instrument Type Ledger code*/
	private String ledgerCode;
	/** The Instrument Type On Balance Sheet Indicator*/
	private String onBalInd;
	/** The Instrument Type Complexity Type Id*/
	private String complexityTypeId;
	/** Custom field:  CLIENT_TEXT1 */
	private String clientText1;

	/** Custom field:  CLIENT_TEXT2 */
	private String clientText2;

	/** Custom field:  CLIENT_TEXT3 */
	private String clientText3;

	/** Custom field:  CLIENT_TEXT4 */
	private String clientText4;

	/** Custom field:  CLIENT_TEXT5 */
	private String clientText5;
	
	
	/**
	 * This field is rebuilt by every getRequestParameters call. A map stored through
	 * setRequestParameters is therefore replaced the next time the getter runs.
	 */
	private HashMap requestParameters; 

	//to indicate which view is to be used
	private String viewType;
	
	/* Action to be applied to the Instrument Type */
	private String action;
	
	/**Active flag indicating if Instrument Type is active in system */
	private String active;
	
	/** Outstanding changes still to be actioned*/
	private int    outstandingChanges ;
    //----------------------------------------
    // Miscellaneous methods
    //----------------------------------------      
        /** Parameter Id that relates to Instrument Type Id value*/
    public static final String PARAMETER_ID_INSTRUMENT_TYPE_ID = "instrumentTypeId";       
    /******************************************************************************
     * Constructor - creates empty pattern, class and price type beans and sets
     * no outstanding changes.
     ******************************************************************************/
    public InstrumentTypeBean()
    {
         // Zero means no updates are waiting to be actioned.
         this.outstandingChanges = 0 ;
         // The pattern, class and price type beans start empty, so their getters return non-null
         // until a setter passes null.
         this.instrumentTypePatternBean = new InstrumentTypePatternBean();
         this.instrumentTypeClassBean = new InstrumentTypeClassBean();
         this.instrumentTypePriceTypeBean = new InstrumentTypePriceTypeBean();
        
    }
    /******************************************************************************
     * Return a new Map containing the self's key attribute/value.
     * ******************************************************************************/
    public Map getRequestParameters()
    {
		// A fresh map is built on each call and holds exactly one entry. For an id of "ABC" the
		// result is {instrumentTypeId=ABC}. If no id has been set, the value is null.
		requestParameters = new HashMap();
		requestParameters.put(PARAMETER_ID_INSTRUMENT_TYPE_ID, instrumentTypeId);
		
		return requestParameters;
		
    } 
    /**
     * Only the id, name, nested beans, valid to report flag, ledger code and on balance indicator
     * are printed. The client code, complexity type, client texts, action, view type, active flag
     * and outstanding changes are omitted.
     */
    public String toString(){
		StringBuffer sb = new StringBuffer("InstrumentTypeBean:\n");
		
		sb.append( "instrumentTypeId = " + instrumentTypeId + ",\n");		
		sb.append( "instrumentTypeName = " + instrumentTypeName + ",\n");

		// A null nested bean is reported with a marker instead of throwing, because the setters
		// accept null. The marker has no trailing newline, so the next entry follows on the same
		// line.
		if ( instrumentTypeClassBean ==null){
			sb.append( "instrumentTypeClassDO==null!");
		}else{
			sb.append( "\t\t " + instrumentTypeClassBean.toString() + ",\n");
		}
		   
		if ( instrumentTypePriceTypeBean ==null){
					sb.append( "instrumentTypePriceTypeDO==null!");
		}else{
		   
		sb.append( "\t\t " + instrumentTypePriceTypeBean.toString() + ",\n");
		}
		
		if ( instrumentTypePatternBean ==null){
							sb.append( "instrumentTypePatternDO==null!");
				}else{
				   
		sb.append( "\t\t " + instrumentTypePatternBean.toString() + ",\n");
		}
			  
		sb.append( "validToReportFlag = " + validToReportFlag + ",\n");
		sb.append( "ledgerCode = " + ledgerCode + ",\n");
		// The final entry ends with "!" rather than ",". InstrumentTypeClassBean ends its text the
		// same way.
		sb.append( "onBalInd = " + onBalInd + "!\n");
		
			
		return sb.toString();
	}

    /******************************************************************************
     * Return the number of outstanding updates to be actioned for the object.
     ******************************************************************************/
    public int getOutstandingChanges()
    {
        return this.outstandingChanges;
    }

    /******************************************************************************
     * Method to set the outstanding changes of the object.
     * @param outstandingChanges a numeric indication of whether there are any changes outstanding.
     ******************************************************************************/
    public void setOutstandingChanges(int outstandingChanges)
    {
        // Any int is stored as given, including negatives. Only zero is set by the constructor.
        this.outstandingChanges = outstandingChanges;
    }
	/**
	 * @return Returns the parameterIdInstrumentTypeId.
	 */
	public static String getPARAMETER_ID_INSTRUMENT_TYPE_ID() {
		// This returns the same key that getRequestParameters uses for the id entry.
		return PARAMETER_ID_INSTRUMENT_TYPE_ID;
	}
	/**
	 * @return the action
	 */
	public String getAction() {
		return action;
	}
	/**
	 * @param action the action to set
	 */
	public void setAction(String action) {
		this.action = action;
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
	 * @return instrumentTypePatternBean
	 */
	public InstrumentTypePatternBean getInstrumentTypePatternBean() {
		return instrumentTypePatternBean;
	}
	/**
	 * Set the Instrument Type Pattern Bean.
	 * @param instrumentTypePatternBean The Instrument Type Pattern Bean to set
	 */
	public void setInstrumentTypePatternBean(
			InstrumentTypePatternBean instrumentTypePatternBean) {
		this.instrumentTypePatternBean = instrumentTypePatternBean;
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
	 * @return onBalInd
	 */
	public String getOnBalInd() {
		return onBalInd;
	}
	/**
	 * Set the On Balance Sheet Ind.
	 * @param onBalInd The On Balance Sheet Ind to set
	 */
	public void setOnBalInd(String onBalInd) {
		this.onBalInd = onBalInd;
	}
	/**
	 * @return validToReportFlag
	 */
	public String getValidToReportFlag() {
		return validToReportFlag;
	}
	/**
	 * Set the Valid to Report Flag.
	 * @param validToReportFlag The Valid to Report Flag to set
	 */
	public void setValidToReportFlag(String validToReportFlag) {
		this.validToReportFlag = validToReportFlag;
	}
	/**
	 * @return viewType
	 */
	public String getViewType() {
		return viewType;
	}
	/**
	 * Set the View Type.
	 * @param viewType The View Type to set
	 */
	public void setViewType(String viewType) {
		this.viewType = viewType;
	}
	/**
	 * @param requestParameters The requestParameters to set.
	 */
	public void setRequestParameters(HashMap requestParameters) {
		this.requestParameters = requestParameters;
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
}
