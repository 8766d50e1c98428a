/*
 * Holds the search criteria and the editable fields of one adjustment type for a Struts form,
 * together with the list of result beans, the selected row ids and the access groups offered for
 * selection. Struts fills the fields through the setters from request parameters and reads them
 * through the getters when rendering, while validate runs on submit and inspects only typeCode and
 * groupDesc. Whether a back link is available comes from the inherited previous-form tracking
 * rather than from the local field.
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.view;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentAccessgroupDO;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

public class AdjustmentTypesForm extends AdjustmentBaseForm {

	/**
	 * Fixed version id for Java serialization; changing it stops previously serialized instances
	 * of this form from being read back.
	 */
	private static final long serialVersionUID = 100000007L;

	public AdjustmentTypesForm() {
		super();
	}

	/**
	 * Raw list with no element type, so callers must cast what they take out of it; it is null
	 * until an action sets it.
	 */
	private List adjustmentTypesBeansList = null;
	/**
	 * Starts as an empty array, so code looping over the selection sees zero items rather than a
	 * null before any selection is posted.
	 */
	private String[] selectedItems = new String[0];
	/**
	 * Kept as a String, so any paging arithmetic must parse it first.
	 */
	private String pageOffSet;
	private String typeId;
	private String groupId;
	private String groupDesc;
	private String typeDesc;
	private String typeCode;
	private String accessgroupId;
	private String accessgroupName;
	private Date validFrom;
	private Date validTo;
	private String colName;
	private String colLabel;
	private String colOptionality;
	private String colHelpTxt;
	private String colFormat;
	/**
	 * Primitive int fields such as this one, colPrecision, autoEscalPeriod and amountLimitField
	 * read 0 until set, so 0 cannot be told apart from an unset value.
	 */
	private int colLength;
	private int colPrecision;
	private String colDefaultValue;
	private String docAttachFlag;
	private int autoEscalPeriod;
	private String autoEscalFlag;
	private String createMethod;
	private int amountLimitField;
	private String active;
	private String inputBy;
	private Date inputTime;
	private Date deleteTime;
	private String authBy;
	private String authStatus;
	private Date authTime;
	
	private String authAction;
	
	/**
	 * Typed list of AdjustmentAccessgroupDO, unlike the raw result list above; it is null until
	 * setAccessgroupList is called.
	 */
	private List<AdjustmentAccessgroupDO> accessgroupList;
	
	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupDesc(String groupDesc) {
		this.groupDesc = groupDesc;
	}

	public String getGroupDesc() {
		return groupDesc;
	}

	public void setTypeDesc(String typeDesc) {
		this.typeDesc = typeDesc;
	}

	public String getTypeDesc() {
		return typeDesc;
	}

	public void setAccessgroupId(String accessgroupId) {
		this.accessgroupId = accessgroupId;
	}

	public String getAccessgroupId() {
		return accessgroupId;
	}

	public void setAccessgroupName(String accessgroupName) {
		this.accessgroupName = accessgroupName;
	}

	public String getAccessgroupName() {
		return accessgroupName;
	}

	public void setValidFrom(Date validFrom) {
		this.validFrom = validFrom;
	}

	public Date getValidFrom() {
		return validFrom;
	}

	public void setValidTo(Date validTo) {
		this.validTo = validTo;
	}

	public Date getValidTo() {
		return validTo;
	}

	public void setColName(String colName) {
		this.colName = colName;
	}

	public String getColName() {
		return colName;
	}

	public void setColLabel(String colLabel) {
		this.colLabel = colLabel;
	}

	public String getColLabel() {
		return colLabel;
	}

	public void setColOptionality(String colOptionality) {
		this.colOptionality = colOptionality;
	}

	public String getColOptionality() {
		return colOptionality;
	}

	public void setColHelpTxt(String colHelpTxt) {
		this.colHelpTxt = colHelpTxt;
	}

	public String getColHelpTxt() {
		return colHelpTxt;
	}

	public void setColFormat(String colFormat) {
		this.colFormat = colFormat;
	}

	public String getColFormat() {
		return colFormat;
	}

	public void setColLength(int colLength) {
		this.colLength = colLength;
	}

	public int getColLength() {
		return colLength;
	}

	public void setColPrecision(int colPrecision) {
		this.colPrecision = colPrecision;
	}

	public int getColPrecision() {
		return colPrecision;
	}

	public void setColDefaultValue(String colDefaultValue) {
		this.colDefaultValue = colDefaultValue;
	}

	public String getColDefaultValue() {
		return colDefaultValue;
	}

	public void setDocAttachFlag(String docAttachFlag) {
		this.docAttachFlag = docAttachFlag;
	}

	public String getDocAttachFlag() {
		return docAttachFlag;
	}

	public void setAutoEscalPeriod(int autoEscalPeriod) {
		this.autoEscalPeriod = autoEscalPeriod;
	}

	public int getAutoEscalPeriod() {
		return autoEscalPeriod;
	}

	public void setAutoEscalFlag(String autoEscalFlag) {
		this.autoEscalFlag = autoEscalFlag;
	}

	public String getAutoEscalFlag() {
		return autoEscalFlag;
	}

	public void setCreateMethod(String createMethod) {
		this.createMethod = createMethod;
	}

	public String getCreateMethod() {
		return createMethod;
	}

	public void setAmountLimitField(int amountLimitField) {
		this.amountLimitField = amountLimitField;
	}

	public int getAmountLimitField() {
		return amountLimitField;
	}

	public void setActive(String active) {
		this.active = active;
	}

	public String getActive() {
		return active;
	}

	public void setInputBy(String inputBy) {
		this.inputBy = inputBy;
	}

	public String getInputBy() {
		return inputBy;
	}

	public void setInputTime(Date inputTime) {
		this.inputTime = inputTime;
	}

	public Date getInputTime() {
		return inputTime;
	}

	public void setDeleteTime(Date deleteTime) {
		this.deleteTime = deleteTime;
	}

	public Date getDeleteTime() {
		return deleteTime;
	}

	public void setAuthBy(String authBy) {
		this.authBy = authBy;
	}

	public String getAuthBy() {
		return authBy;
	}

	public void setAuthStatus(String authStatus) {
		this.authStatus = authStatus;
	}

	public String getAuthStatus() {
		return authStatus;
	}

	public void setAuthTime(Date authTime) {
		this.authTime = authTime;
	}

	public Date getAuthTime() {
		return authTime;
	}

	@Override
	public ActionErrors validate(ActionMapping actionMapping,
			HttpServletRequest httpServletRequest) {

		// Errors from both checks are gathered into this one object, so every failing field is
		// reported together; if both checks pass it stays empty, which Struts treats as a
		// successful validation.
		ActionErrors returnErrors = new ActionErrors();

		// typeCode is checked under the string rule with a limit of 20 and the true flag passed to
		// ValidationHelper; the message key names the field in any error raised.
		ApplicationUtils.appendErrors(returnErrors,
				ValidationHelper.validate("type.string",
						"adjustment.types.search.type.code",
						typeCode, 20, true));

		// groupDesc gets the same check with a limit of 80; no other field, such as validFrom,
		// validTo or colLength, is validated here.
		ApplicationUtils.appendErrors(returnErrors,
				ValidationHelper.validate("type.string",
						"adjustment.types.search.group.name",
						groupDesc, 80, true));

		return returnErrors;
	}

	/**
	 * @param adjustmentTypesBeansList The adjustmentTypesBeansList to set.
	 */
	public void setAdjustmentTypesBeansList(List adjustmentTypesBeansList) {
		this.adjustmentTypesBeansList = adjustmentTypesBeansList;
	}

	/**
	 * @return Returns the adjustmentTypesBeansList.
	 */
	public List getAdjustmentTypesBeansList() {
		return adjustmentTypesBeansList;
	}

	/**
	 * @param selectedItems The selectedItems to set.
	 */
	public void setSelectedItems(String[] selectedItems) {
		// Stores the caller's array itself, so passing null replaces the empty default, and later
		// changes made to that array are seen through this form.
		this.selectedItems = selectedItems;
	}

	/**
	 * @return Returns the selectedItems.
	 */
	public String[] getSelectedItems() {
		return selectedItems;
	}

	public void setPageOffSet(String pageOffSet) {
		this.pageOffSet = pageOffSet;
	}

	public String getPageOffSet() {
		return pageOffSet;
	}

	public void setAuthAction(String authAction) {
		this.authAction = authAction;
	}

	public String getAuthAction() {
		return authAction;
	}

	public void setAccessgroupList(List<AdjustmentAccessgroupDO> accessgroupList) {
		this.accessgroupList = accessgroupList;
	}

	public List<AdjustmentAccessgroupDO> getAccessgroupList() {
		return accessgroupList;
	}
	
	// Back link functionality
	public boolean backFormAvailable;
	
	/**
	 * @return the backFormAvailable
	 */
	public boolean isBackFormAvailable() {
		// The answer comes from the inherited isPreviousFormSpecified, not from the
		// backFormAvailable field, so a value given to setBackFormAvailable is stored but does not
		// change what this method returns.
		return isPreviousFormSpecified();
	}
	/**
	 * @param backFormAvailable the backFormAvailable to set
	 */
	public void setBackFormAvailable(boolean backFormAvailable) {
		// Only writes the field, which is public and so can also be read or written directly by
		// other code.
		this.backFormAvailable = backFormAvailable;
	}
	/**
	 * @param typeCode the typeCode to set
	 */
	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}
	/**
	 * @return the typeCode
	 */
	public String getTypeCode() {
		return typeCode;
	}

}
