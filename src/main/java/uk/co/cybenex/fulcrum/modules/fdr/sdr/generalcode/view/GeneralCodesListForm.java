package uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcode.view;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * This form bean holds the search criteria and the resulting list of general codes.
 * It is used in web forms to transfer data from
 * View to the Action objects.
 */
public class GeneralCodesListForm extends FDRBaseActionForm {

	/** Serial Version ID for this class */
	private static final long serialVersionUID = 4524831934190058204L;  

	/** Field to hold general code id */
	private String genaralCodeId = null;

	/** Field to hold code type id */
	private String codeTypeId = null;

	/** Field to hold client code */
	private String clientCode = null;

	/** Field to hold flag of the active or inactive status of the code (this alse will be used to pass information about what to do with the code) */
	private String active = null;

	/** Field to hold code type ids */
	private List codeTypeIdList = null;

	/** Field to hold general codes bean objects */
	private List<GeneralCodesBean> generalCodesBeanList = null;

	/** Field to hold page offset */
	private String pageOffSet = null;

	/** Field to hold list of selected items */
	private String[] selectedItems = new String[0];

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
	 * Getter method for serialVersionUID
	 * @return serialVersionUID
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Setter method to set the generalCodesBean list
	 * @param generalCodesBeanList
	 */
	public void setGeneralCodesBeanList(List<GeneralCodesBean> generalCodesBeanList) {
		// The caller's list itself is stored, not a copy, so later changes to it show through this
		// form.
		this.generalCodesBeanList = generalCodesBeanList;
	}

	/**
	 * Getter method to return generalCodesBean objects
	 * @return List<GeneralCodesBean> objects
	 */
	public List<GeneralCodesBean> getGeneralCodesBeanList() {
		return generalCodesBeanList;
	}

	/**
	 * Method to set pageOffSet
	 * @param pageOffSet
	 */
	public void setPageOffSet(String pageOffSet) {
		this.pageOffSet = pageOffSet;
	}

	/**
	 * Method to get pageOffSet
	 */
	public String getPageOffSet() {
		return pageOffSet;
	}
	
	@Override
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		// All four checks always run and their errors accumulate, so nothing stops at the first
		// failure. The id, type id and client code get the same sizes as the single-code form (80,
		// 20, 80), plus a trailing true that the single-code form does not pass.
		ActionErrors returnErrors = new ActionErrors();
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string",
			"general.codes.search.id", genaralCodeId, 80, true));
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string",
			"general.codes.search.type.id", codeTypeId, 20, true));
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string",
			"general.codes.search.client.code", clientCode, 80, true));
			// The active flag uses the alphabetic code check with size 1, not the string check
			// used for the other criteria.
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphabetic",
			"general.codes.search.active.flag", active, 1, true));
			return returnErrors;
        }
        
	/**
	 * Method to set selected items
	 * @param selectedItems
	 */
	public void setSelectedItems(String[] selectedItems) {
		// This may store null, which replaces the empty array the field starts with. Callers of
		// getSelectedItems should allow for that.
		this.selectedItems = selectedItems;
	}

	/**
	 * Method to get selected items
	 */
	public String[] getSelectedItems() {
		return selectedItems;
	}

}
