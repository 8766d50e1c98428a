package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.view;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * Form holding the details of a single instrument type.
 */
public class InstrumentTypeForm extends FDRBaseActionForm {

	/**
	 * Kept fixed so that serialized instances of this form stay compatible; changing it makes
	 * previously serialized copies unreadable.
	 */
	private static final long serialVersionUID = 100000035L;

	/**
     * The id of the instrument type.
     */
    private String instrumentTypeId;
    
    /**
     * Name of the instrument type.
     */
    private String instrumentTypeName;
    
    /**
     * The instrument type class bean representing the id of the instrument class
     */
    private InstrumentTypeClassBean instrumentTypeClassBean = new InstrumentTypeClassBean();

    /**
     * The instrument type price type bean representing the id of the price type
     */
    private InstrumentTypePriceTypeBean instrumentTypePriceTypeBean = new InstrumentTypePriceTypeBean();
    
    /**
     * The client code of the instrument type.
     */
    private String instrumentTypeClientCode;
    
    /**
     * The instrument type pattern bean representing the pattern id.
     */
    private InstrumentTypePatternBean instrumentTypePatternBean = new InstrumentTypePatternBean();
    
    /**
     * Valid to report flag.
     */
    private String validToReportFlag;
    
    /**
     * The ledger code of the instrument.
     */
    private String ledgerCode;
    
    /**
     * The on balance indicator of the instrument.
     */
    private String onBalInd;
    
    /**
     * The complexity type id defining how complex this instrument type is.
     */
    private String complexityTypeId;
    
    /**
     * The user important and editable text field.
     */
    private String clientText1;
    
    /**
     * The user important and editable text field.
     */
    private String clientText2;
    
    /**
     * The user important and editable text field.
     */
    private String clientText3;
    
    /**
     * The user important and editable text field.
     */
    private String clientText4;
    
    /**
     * The user important and editable text field.
     */
    private String clientText5;
    
    /**
     * Whether the instrument type is active.
     */
    private String active = "A";

    /**
     * The value from the database for the active flag.
     */
    private String originalActive;
    
    /**
     * Used to populate the cross reference panel.
     */
    private List crossReferences;
    
    /**
     * Used to populate the audit history panel.
     */
    private List audits;
    
    /**
     * The value for the lookup key cross reference.
     */
    private String lookupKey;
    
    /**
     * The client code.
     */
    private String crossRefClientCode;
    
    /**
     * Starts as an empty array so that getSelectedItems returns an array, not null, until a caller
     * passes null to the setter.
     */
    private String[] selectedItems = new String[0];

    /**
     * true if this form is readonly
     */
    private boolean isReadOnly;
    
    /**
     * Contains the number of outstanding changes in the user cart
     */
    private int outstandingChanges;
    
    /**
     * The view type, create, view or edit.
     */
    private String viewType;
    
    /**
     * The url to invoke when submitting the form.
     */
    private String action;

    /**
     * Indicates whether this form readonly
     */
    public boolean isReadOnly(){
        return this.isReadOnly;
    }

    /// Indicates whether this form readonly
    public void setReadOnly(boolean isReadOnly){
        this.isReadOnly = isReadOnly;
    }

    /**
     * Also sets the submit action. Only the exact value "create" gives addInstrumentType.do;
     * "view", "edit" and any other value give updateInstrumentType.do. A null viewType throws
     * NullPointerException. Because this overwrites action, call setAction after this method if a
     * different target is wanted.
     */
    public void setViewType(String viewType){
        this.viewType = viewType;
        if (viewType.equals("create")){
            this.action = "addInstrumentType.do";
        }else{
            this.action = "updateInstrumentType.do";
        }

    }

    /**
     * @return Returns the outstandingChanges.
     */
    public int getOutstandingChanges() {
        return outstandingChanges;
    }

    /**
     * @param outstandingChanges The outstandingChanges to set.
     */
    public void setOutstandingChanges(int outstandingChanges) {
        this.outstandingChanges = outstandingChanges;
    }
    
    /**
     * For debugging purposes
     */
    @Override
    public String toString(){
        // Covers only the id, name, the three nested beans, the report flag, ledger code and
        // balance indicator. It throws NullPointerException if a nested bean was replaced with
        // null through its setter.
        StringBuffer sb = new StringBuffer("InstrumentTypeForm:\n");
        sb.append("instrumentTypeId = " + instrumentTypeId + ",\n");
        sb.append("instrumentTypeName = " + instrumentTypeName + ",\n");
        sb.append("\t\t " + instrumentTypePatternBean.toString() + ",\n");
        sb.append("\t\t " + instrumentTypeClassBean.toString() + ",\n");
        sb.append("\t\t " + instrumentTypePriceTypeBean.toString() + ",\n");
        sb.append("validToReportFlag = " + validToReportFlag + ",\n");
        sb.append("ledgerCode = " + ledgerCode + ",\n");
        sb.append("onBalInd = " + onBalInd + "!\n");
        return sb.toString();
    }

    /**
     * Validate the properties that have been sent from the HTTP request,
     * and return an <code>ActionErrors</code> object that encapsulates any
     * validation errors that have been found. If no errors are found, return
     * an <code>ActionErrors</code> object with no recorded error messages.
     */
    public ActionErrors validateInstrumentType(ActionMapping mapping, HttpServletRequest request) {
        // Not the Struts validate override, so the framework does not run it; callers must invoke
        // it themselves. It also changes the form: once field validation has run, blank fields are
        // filled with defaults.
        ActionErrors returnErrors = new ActionErrors();
        
        // The inactive check is skipped when either flag is null, and validation goes on as
        // normal.
        if (this.active != null && this.originalActive != null){
	        // Rejects saving a record that was inactive in the database and is still inactive. Any
	        // change to the flag, including reactivating to "A", lets validation continue. On
	        // rejection no field checks run and no defaults are applied.
	        if (! this.active.equals("A") && this.originalActive.equals(this.active)){
		        returnErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.not.active"));
	            returnErrors.add("instrument.type.edit.active", new ActionMessage("error.value.requires.attention"));
		        return returnErrors;
	        }
        }
        
        //The id is not required, as default value will be added on later
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphanumeric", "instrument.type.edit.id", instrumentTypeId, 100));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "instrument.type.edit.name", instrumentTypeName, 80));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphanumeric", "instrument.type.edit.class", instrumentTypeClassBean.getInstrumentTypeClassId(), 80));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.yes.no", "instrument.type.edit.balance.indicator", onBalInd));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphanumeric", "instrument.type.edit.client.code", instrumentTypeClientCode, 100));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.yes.no", "instrument.type.edit.valid.for.report", validToReportFlag));
        // Complexity type is limited to one character, which the default "2" below fits.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "instrument.type.edit.complexity.type", complexityTypeId, 1));
        // Price type and pattern ids are Long values, validated as integers of up to 12 digits.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.integer", "instrument.type.edit.price.type", instrumentTypePriceTypeBean.getPriceTypeId(), 12));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.integer", "instrument.type.edit.pattern", instrumentTypePatternBean.getPatternId(), 12));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphanumeric", "instrument.type.edit.ledger.code", ledgerCode, 20));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "instrument.type.edit.client.text.1", clientText1, 80));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "instrument.type.edit.client.text.2", clientText2, 80));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "instrument.type.edit.client.text.3", clientText3, 80));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "instrument.type.edit.client.text.4", clientText4, 80));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "instrument.type.edit.client.text.5", clientText5, 80));
        
        //this must be done last!
        String now = ApplicationUtils.formatDate(new Date(), "yyyyMMddHHmmss");
        String classId = instrumentTypeClassBean.getInstrumentTypeClassId();
        this.active = ValidationHelper.defaultValue("instrument.type.edit.active", this.active, "A");
        this.instrumentTypeId = ValidationHelper.defaultValueForInvisible("instrument.type.edit.id", this.instrumentTypeId, "IT" + now);
        // Client code and name fall back to the id, so these two lines must stay after the id
        // default, which may have just been generated.
        this.instrumentTypeClientCode = ValidationHelper.defaultValueForInvisible("instrument.type.edit.client.code", this.instrumentTypeClientCode, this.instrumentTypeId);
        this.instrumentTypeName = ValidationHelper.defaultValueForInvisible("instrument.type.edit.name", this.instrumentTypeName, this.instrumentTypeId);
        // The class id is read from the bean into a local, then written back only if non-empty. An
        // empty result leaves the bean's current value in place.
        classId = ValidationHelper.defaultValueForInvisible("instrument.type.edit.class", classId, "1");
        if (classId.length() > 0){
            instrumentTypeClassBean.setInstrumentTypeClassId(classId);
        }
        // Complexity type falls back to "2" and the valid-to-report flag to "Y".
        this.complexityTypeId = ValidationHelper.defaultValueForInvisible("instrument.type.edit.complexity.type", this.complexityTypeId, "2");
        this.validToReportFlag = ValidationHelper.defaultValueForInvisible("instrument.type.edit.valid.for.report", this.validToReportFlag, "Y");
        
        
        // The defaults above have already been written to the form even when errors are returned.
        return returnErrors;
    }
    
    /**
     * Validate the properties that have been sent from the HTTP request,
     * and return an <code>ActionErrors</code> object that encapsulates any
     * validation errors that have been found. If no errors are found, return
     * an <code>ActionErrors</code> object with no recorded error messages.
     */
    public ActionErrors validateCrossReferences(ActionMapping mapping, HttpServletRequest request) {
        // Unlike validateInstrumentType, this checks only the current flag: any value other than
        // "A" blocks cross-reference changes, whatever originalActive holds. A null active throws
        // NullPointerException.
        ActionErrors returnErrors = new ActionErrors();
        
        if (! this.active.equals("A")){
            returnErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.not.active"));
            returnErrors.add("instrument.type.edit.active", new ActionMessage("error.value.requires.attention"));
            return returnErrors;
        }
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphanumeric", "instrument.type.xref.lookup.key", lookupKey, 100));
        // The source code uses "type.alphanumeric", not the "type.code.alphanumeric" used for the
        // lookup key, and is limited to 20 characters.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.alphanumeric", "instrument.type.xref.source.code", crossRefClientCode, 20));
        
        return returnErrors;
    }
    /**
     * @return Returns the originalActive.
     */
    public String getOriginalActive() {
        return originalActive;
    }
    /**
     * @param originalActive The originalActive to set.
     */
    public void setOriginalActive(String originalActive) {
        this.originalActive = originalActive;
    }
    
    /**
     * The value set here is replaced whenever setViewType is called afterwards.
     */
    public String getAction() {
		return action;
	}
	public void setAction(String action) {
		this.action = action;
	}
	public String getActive() {
        return active;
    }
    public void setActive(String active) {
        this.active = active;
    }
    public List getAudits() {
        return audits;
    }
    public void setAudits(List audits) {
        this.audits = audits;
    }
    public String getCrossRefClientCode() {
        return crossRefClientCode;
    }
    public void setCrossRefClientCode(String crossRefClientCode) {
        this.crossRefClientCode = crossRefClientCode;
    }
    public List getCrossReferences() {
        return crossReferences;
    }
    public void setCrossReferences(List crossReferences) {
        this.crossReferences = crossReferences;
    }

    /**
     * @return Returns the instrumentTypeClassBean.
     */
    public InstrumentTypeClassBean getInstrumentTypeClassBean() {
        return instrumentTypeClassBean;
    }
    
    /**
     * @param instrumentTypeClassBean The instrumentTypeClassBean to set.
     */
    public void setInstrumentTypeClassBean(InstrumentTypeClassBean instrumentTypeClassBean) {
        this.instrumentTypeClassBean = instrumentTypeClassBean;
    }
    /**
     * @return Returns the instrumentTypeClientCode.
     */
    public String getInstrumentTypeClientCode() {
        return instrumentTypeClientCode;
    }
    /**
     * @param instrumentTypeClientCode The instrumentTypeClientCode to set.
     */
    public void setInstrumentTypeClientCode(String instrumentTypeClientCode) {
        this.instrumentTypeClientCode = instrumentTypeClientCode;
    }
    /**
     * @return Returns the instrumentTypeId.
     */
    public String getInstrumentTypeId() {
        return instrumentTypeId;
    }
    /**
     * @param instrumentTypeId The instrumentTypeId to set.
     */
    public void setInstrumentTypeId(String instrumentTypeId) {
        this.instrumentTypeId = instrumentTypeId;
    }
    /**
     * @return Returns the instrumentTypeName.
     */
    public String getInstrumentTypeName() {
        return instrumentTypeName;
    }
    /**
     * @param instrumentTypeName The instrumentTypeName to set.
     */
    public void setInstrumentTypeName(String instrumentTypeName) {
        this.instrumentTypeName = instrumentTypeName;
    }
    
    /**
     * @return Returns the instrumentTypePatternBean.
     */
    public InstrumentTypePatternBean getInstrumentTypePatternBean() {
        return instrumentTypePatternBean;
    }
    
    /**
     * @param instrumentTypePatternBean The instrumentTypePatternBean to set.
     */
    public void setInstrumentTypePatternBean(InstrumentTypePatternBean instrumentTypePatternBean) {
        this.instrumentTypePatternBean = instrumentTypePatternBean;
    }
    
    /**
     * @return Returns the instrumentTypePriceTypeBean.
     */
    public InstrumentTypePriceTypeBean getInstrumentTypePriceTypeBean() {
        return instrumentTypePriceTypeBean;
    }
    
    /**
     * @param instrumentTypePriceTypeBean The instrumentTypePriceTypeBean to set.
     */
    public void setInstrumentTypePriceTypeBean(InstrumentTypePriceTypeBean instrumentTypePriceTypeBean) {
        this.instrumentTypePriceTypeBean = instrumentTypePriceTypeBean;
    }
    /**
     * @return Returns the ledgerCode.
     */
    public String getLedgerCode() {
        return ledgerCode;
    }
    /**
     * @param ledgerCode The ledgerCode to set.
     */
    public void setLedgerCode(String ledgerCode) {
        this.ledgerCode = ledgerCode;
    }
    /**
     * @return Returns the lookupKey.
     */
    public String getLookupKey() {
        return lookupKey;
    }
    /**
     * @param lookupKey The lookupKey to set.
     */
    public void setLookupKey(String lookupKey) {
        this.lookupKey = lookupKey;
    }
    /**
     * @return Returns the onBalInd.
     */
    public String getOnBalInd() {
        return onBalInd;
    }
    /**
     * @param onBalInd The onBalInd to set.
     */
    public void setOnBalInd(String onBalInd) {
        this.onBalInd = onBalInd;
    }
    
    /**
     * @return Returns the selectedItems.
     */
    public String[] getSelectedItems() {
        return selectedItems;
    }
    /**
     * @param selectedItems The selectedItems to set.
     */
    public void setSelectedItems(String[] selectedItems) {
        this.selectedItems = selectedItems;
    }
    /**
     * @return Returns the validToReportFlag.
     */
    public String getValidToReportFlag() {
        return validToReportFlag;
    }
    /**
     * @param validToReportFlag The validToReportFlag to set.
     */
    public void setValidToReportFlag(String validToReportFlag) {
        this.validToReportFlag = validToReportFlag;
    }
    
    public String getViewType(){
        return viewType;
    }

    /**
     * @return Returns the complexityTypeId.
     */
    public String getComplexityTypeId() {
        return complexityTypeId;
    }
    /**
     * @param complexityTypeId The complexityTypeId to set.
     */
    public void setComplexityTypeId(String complexityTypeId) {
        this.complexityTypeId = complexityTypeId;
    }

    /**
     * Display text for the active flag. Only the exact value "A" gives "Yes", any other value
     * gives "No", and null also gives "Yes", matching the field's default of "A".
     */
    public String getActiveName(){
        if (active != null && active.equals("A")){
            return "Yes";
        }else if (active != null && !active.equals("A")){
            return "No";
        }
        return "Yes";
    }

	public String getClientText1() {
		return clientText1;
	}

	public void setClientText1(String clientText1) {
		this.clientText1 = clientText1;
	}

	public String getClientText2() {
		return clientText2;
	}

	public void setClientText2(String clientText2) {
		this.clientText2 = clientText2;
	}

	public String getClientText3() {
		return clientText3;
	}

	public void setClientText3(String clientText3) {
		this.clientText3 = clientText3;
	}

	public String getClientText4() {
		return clientText4;
	}

	public void setClientText4(String clientText4) {
		this.clientText4 = clientText4;
	}

	public String getClientText5() {
		return clientText5;
	}

	public void setClientText5(String clientText5) {
		this.clientText5 = clientText5;
	}

}
