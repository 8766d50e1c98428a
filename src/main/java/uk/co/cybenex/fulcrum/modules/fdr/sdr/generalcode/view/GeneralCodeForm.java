package uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcode.view;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * This form bean holds the data of a single general code.
 * It is used in web forms to transfer data from
 * View to the Action objects.
 */
public class GeneralCodeForm extends FDRBaseActionForm {

	/** Logger for this class */
	private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(GeneralCodeForm.class);

	/** Serial Version ID for this class */
	private static final long serialVersionUID = 4524831934190058204L;  

	/** Field to hold general code id */
	private String genaralCodeId = null;

	/** Field to hold code type id */
	private String codeTypeId = null;
	
	/** Field to hold code type description (the codeTypeId field's description) */
	private String codeTypeDesc = null;

	/** Field to hold client code */
	private String clientCode = null;

	/** Field to hold client text 1 */
	private String clientText1 = null;

	/** Field to hold client text 2 */
	private String clientText2 = null;

	/** Field to hold client text 3 */
	private String clientText3 = null;

	/** Field to hold client text 4 */
	private String clientText4 = null;

	/** Field to hold client text 5 */
	private String clientText5 = null;

	/** Field to hold client text 6 */
	private String clientText6 = null;

	/** Field to hold client text 7 */
	private String clientText7 = null;

	/** Field to hold client text 8 */
	private String clientText8 = null;

	/** Field to hold client text 9 */
	private String clientText9 = null;

	/** Field to hold client text 10 */
	private String clientText10 = null;

	/** Field to hold description */
	private String description = null;

	/** Field to hold flag of the active or inactive status of the code (this alse will be used to pass information about what to do with the code) */
	private String active = null;

	/** Field to hold list of code type ids */
	private List codeTypeIdList = null;

	/** Field to hold list of selected items */
	private String[] selectedItems = new String[0];

	/** Field to hold page offset */
	private String pageOffSet = null;
	
	/** Number of pending changes */
	private int outstandingChanges = 0;

    /** Audit trail data */
    private List audits = null;
    
	/** Field to hold view mode */
	private String viewType;
	
	/** Action performed on this code (save new or update) */
	private String action;

	/** Active status of original code */
	private String oryginalActive = null;
	
	/** Getter method for the pageOffSet property */
	public String getPageOffSet() {return pageOffSet;}

	/** Setter method for the pageOffSet property */
	public void setPageOffSet(String pageOffSet) {this.pageOffSet = pageOffSet;}

	/**
	 * Method to get the general code id
	 * @return the general code id set
	 */
	public String getGenaralCodeId() {
		return genaralCodeId;
	}

	/**
	 * Method to set the general code id
	 * @param genaralCodeId general code id
	 */
	public void setGenaralCodeId(String genaralCodeId) {
		this.genaralCodeId = genaralCodeId;
	}

	/**
	 * Method to get code type id
	 * @return String
	 */
	public String getCodeTypeId() {
		return codeTypeId;
	}

	/**
	 * Method to set code type id
	 * @param codeTypeId type id
	 */
	public void setCodeTypeId(String codeTypeId) {
		this.codeTypeId = codeTypeId;
	}

	/**
	 * Method to get client code
	 * @return String
	 */
	public String getClientCode() {
		return clientCode;
	}

	/**
	 * Method to set client code
	 * @param clientCode
	 */
	public void setClientCode(String clientCode) {
		this.clientCode = clientCode;
	}

	/**
	 * Method to get client text 1
	 * @return String
	 */
	public String getClientText1() {
		return clientText1;
	}

	/**
	 * Method to set client text 1
	 * @param clientText1
	 */
	public void setClientText1(String clientText1) {
		this.clientText1 = clientText1;
	}

	/**
	 * Method to get client text 2
	 * @return String
	 */
	public String getClientText2() {
		return clientText2;
	}

	/**
	 * Method to set client text 2
	 * @param clientText2
	 */
	public void setClientText2(String clientText2) {
		this.clientText2 = clientText2;
	}

	/**
	 * Method to get client text 3
	 * @return String
	 */
	public String getClientText3() {
		return clientText3;
	}

	/**
	 * Method to set client text 3
	 * @param clientText3
	 */
	public void setClientText3(String clientText3) {
		this.clientText3 = clientText3;
	}

	/**
	 * Method to get client text 4
	 * @return String
	 */
	public String getClientText4() {
		return clientText4;
	}

	/**
	 * Method to set client text 4
	 * @param clientText4
	 */
	public void setClientText4(String clientText4) {
		this.clientText4 = clientText4;
	}

	/**
	 * Method to get client text 5
	 * @return String
	 */
	public String getClientText5() {
		return clientText5;
	}

	/**
	 * Method to set client text 5
	 * @param clientText5
	 */
	public void setClientText5(String clientText5) {
		this.clientText5 = clientText5;
	}

	/**
	 * Method to get client text 6
	 * @return String
	 */
	public String getClientText6() {
		return clientText6;
	}

	/**
	 * Method to set client text 6
	 * @param clientText6
	 */
	public void setClientText6(String clientText6) {
		this.clientText6 = clientText6;
	}

	/**
	 * Method to get client text 7
	 * @return String
	 */
	public String getClientText7() {
		return clientText7;
	}

	/**
	 * Method to set client text 7
	 * @param clientText7
	 */
	public void setClientText7(String clientText7) {
		this.clientText7 = clientText7;
	}

	/**
	 * Method to get client text 8
	 * @return String
	 */
	public String getClientText8() {
		return clientText8;
	}

	/**
	 * Method to set client text 8
	 * @param clientText8
	 */
	public void setClientText8(String clientText8) {
		this.clientText8 = clientText8;
	}

	/**
	 * Method to get client text 9
	 * @return String
	 */
	public String getClientText9() {
		return clientText9;
	}

	/**
	 * Method to set client text 9
	 * @param clientText9
	 */
	public void setClientText9(String clientText9) {
		this.clientText9 = clientText9;
	}

	/**
	 * Method to get client text 10
	 * @return String
	 */
	public String getClientText10() {
		return clientText10;
	}

	/**
	 * Method to set client text 10
	 * @param clientText10
	 */
	public void setClientText10(String clientText10) {
		this.clientText10 = clientText10;
	}

	/**
	 * Method to get client description
	 * @return String
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Method to set client description
	 * @param description
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Method to get client active
	 * @return String
	 */
	public String getActive() {
		return active;
	}

	/**
	 * Method to set client active
	 * @param active
	 */
	public void setActive(String active) {
		this.active = active;
	}

	/**
	 * Method to get codeTypeIdList
	 * @return codeTypeIdList
	 */
	public List getCodeTypeIdList() {
		return codeTypeIdList;
	}

	/**
	 * Method to set codeTypeIdList
	 * @param codeTypeIdList
	 */
	public void setCodeTypeIdList(List codeTypeIdList) {
		this.codeTypeIdList = codeTypeIdList;
	}

	/**
	 * Getter method for the selectes items property
	 * @return selected list
	 */
	public String[] getSelectedItems() {
		// The field starts as an empty array, so this returns non-null unless a caller has
		// explicitly set null.
		return selectedItems;
	}

	/**
	 * Setter method for the selected items
	 * @param selectedItems items to be selected
	 */
	public void setSelectedItems(String[] selectedItems) {
		// The caller's array itself is stored, so later changes to that array show through this
		// form.
		this.selectedItems = selectedItems;
	}

	/**
	 * Getter method for serialVersionUID
	 * @return serialVersionUID
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/** Sets the view mode and the matching form action */
	public void setViewType(String viewType) {
		// Setting the view type overwrites any action set before it. A caller that wants a
		// different action must call setAction after this.
		this.viewType = viewType;
		// viewType must not be null, because equals is called on it. Only the exact value "create"
		// selects the save-new action. Any other value, including "Create" or an empty string,
		// selects the update action.
		if (viewType.equals("create")) {
			setAction("saveNewGeneralCode.do");
		} else {
			setAction("updateGeneralCode.do");
		}
	}

	public String getViewType() {
		return viewType;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getAction() {
		return action;
	}	

	/**
	 * Setter method for the pending changes property
	 * @param value
	 */
	public void setOutstandingChanges(int value) {
		this.outstandingChanges = value;
	}

	/**
	 * Getter method for the pending changes property
	 * @return outstandingChanges
	 */
	public int getOutstandingChanges() {
		return this.outstandingChanges;
	}

	/** Gets number of audit trail appropriate field changes */
	public int getAuditRowCount() {
		// Returns 0 when no audit data has been set, instead of failing, so the count can be read
		// before setAudits is called.
		if(audits != null) {
			return audits.size();
		}
		else {
			return 0;
		}
	}

	/** gets audit trail data */
	public List getAudits() {
		return audits;
	}

	/** Sets audit trail data set */
	public void setAudits(List audits) {
		// The caller's list itself is stored, so the row count follows any later changes to it.
		this.audits = audits;
	}

	/** 
	 * Local validate function
	 * @param mapping 
	 * @param request
	 * @return ActionErrors
	 */
	@Override
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		logger.debug("validate <entry>");
		
		// Errors are collected here. In Struts an empty ActionErrors lets the request go on to the
		// action, and any entry sends it back to the input page.
		ActionErrors returnErrors = new ActionErrors();
		ActionErrors errors = null;
		
		// The inactive check runs only when both the submitted and the original active flags are
		// present. If either is null, it is skipped and the field checks below run as normal.
		if (active != null && oryginalActive != null) {
			// When the submitted flag and the original flag are both "I", the form rejects the
			// request at once. It adds one message not tied to a field and one against the active
			// field. None of the field checks below run in that case.
			if (active.equals("I") && oryginalActive.equals("I")) {
				returnErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.not.active"));
				// The second message is keyed on the active field so the page can mark that field
				// for attention.
				returnErrors.add("general.code.active", new ActionMessage("error.value.requires.attention"));
				return returnErrors;
			}
		}
		
		// Every field below is always checked and its errors appended, so one submission can
		// report several fields together. The number in each call is the size handed to
		// ValidationHelper: 80 for the id, client code and the ten texts, 20 for the code type id,
		// and 255 for the description.
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string",
			"general.code.id", genaralCodeId, 80));

		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string",
			"general.code.type.id", codeTypeId, 20));

		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string",
			"general.code.client.code", clientCode, 80));

		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string",
			"general.code.description", description, 255));

		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string",
			"general.code.text1", clientText1, 80));

		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string",
			"general.code.text2", clientText2, 80));

		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string",
			"general.code.text3", clientText3, 80));

		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string",
			"general.code.text4", clientText4, 80));

		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string",
			"general.code.text5", clientText5, 80));

		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string",
			"general.code.text6", clientText6, 80));

		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string",
			"general.code.text7", clientText7, 80));
	
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string",
			"general.code.text8", clientText8, 80));

		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string",
			"general.code.text9", clientText9, 80));

		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string",
			"general.code.text10", clientText10, 80));
		
		return returnErrors;
	}

	/**
	 * Setter method to store CodeTypeDesc
	 */
	public void setCodeTypeDesc(String codeTypeDesc) {
		this.codeTypeDesc = codeTypeDesc;
	}

	/**
	 * Getter method to get CodeTypeDesc
	 */
	public String getCodeTypeDesc() {
		return codeTypeDesc;
	}

	/**
	 * Getter method to get the oryginalActive value
	 * @return String
	 */
	public String getOryginalActive() {
		return oryginalActive;
	}

	/**
	 * Setter method to store the oryginalActive value
	 * @param oryginalActive
	 */
	public void setOryginalActive(String oryginalActive) {
		this.oryginalActive = oryginalActive;
	}

}
