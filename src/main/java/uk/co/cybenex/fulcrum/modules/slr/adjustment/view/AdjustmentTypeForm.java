/*
 * Struts form bean behind the adjustment type edit page, holding the type's fields, the group pick
 * lists and the on-screen state flags. The framework fills it from request parameters, including
 * indexed rows through getAdjustmentTypeItem, which grows the column list on demand. validate
 * checks the active status first and only then the field values, collecting every error it finds.
 * Some getters derive their result rather than returning the stored value: getColumnsLoaded,
 * getAutoEscFlag and the two attachment "disabled" flags.
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.view;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentTypeDO;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageKeys;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

public class AdjustmentTypeForm extends AdjustmentBaseForm implements MessageKeys {
	
	/*
	 * Declare serial version Id
	 */
    private static final long serialVersionUID = 100000336L;
	
    /**
     * Shared by all instances; used only for entry and exit tracing in the two validation methods.
     */
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(AdjustmentTypeForm.class);
    private boolean detailsSectionVisible = false; //flag to say whether we need to display
                                                   //rules details section

    private List<AdjustmentTypeDO> adjustmentGroupColumnList;
    /**
     * Raw-typed lists: the element type is set by whoever fills them, and this form only stores
     * and returns them.
     */
    private List adjustmentGroupList;
    private List adjustmentPickList;
    private List adjustmentGroupNumericColumnList;
    private List adjustmentGroupStringColumnList;
    private List adjustmentGroupBlobColumnList;
    /**
     * Zero means no group has been chosen, and both validation methods report that as a
     * required-field error.
     */
    private int groupId;
    private String groupDesc;
    private String typeCode;
    private String typeDescription;
    private String docAttachment;
    private String docAttachmentGranularity;
    private String docAttachmentColumn;
    private String autoEscFlag;
    private int autoEscPeriod;
    private String active;
    private String adjustmentAmountColumn;
    private String adjustmentCurrencyColumn;
    /**
     * Whatever is stored here is overwritten when getColumnsLoaded is read, so the setter has no
     * lasting effect.
     */
    private Boolean columnsLoaded;
    private Boolean loadDefaults = Boolean.FALSE;
    /**
     * Defaults to TRUE, so both attachment controls report as disabled until this is set to FALSE.
     */
    private Boolean noBlobInGroup = Boolean.TRUE;
    private Boolean attGranDisabled = Boolean.TRUE;
    private Boolean attColDisabled = Boolean.TRUE;
    private String prevSelectedAmount;
    private String prevSelectedCurrency;
	private String prevSelectedAttachment;
    private String adjustmentTypeId;
	private String groupStructure;
	/**
	 * Starts as an empty array, so getSelectedItems returns a non-null array unless null is set
	 * explicitly.
	 */
	private String selectedItems[] = new String[0];
	private String viewType;
	private String pageOffSet;
	/**
	 * Holds the active status as it was when the record was loaded; validate compares it with
	 * active to tell a kept status from a changed one.
	 */
	private String originalActive;
	private String pagerUrl;
	private String changeId;
	private Boolean isLimitedEdit = Boolean.FALSE;
	private Boolean templateAvailable = Boolean.TRUE;
	
	public String getViewType() {
		return viewType;
	}
	
	public void setViewType(String viewType) {
		this.viewType = viewType;
	}
	
	public void setAdjustmentGroupColumnList (List<AdjustmentTypeDO> adjustmentGroupColumnList) {
		this.adjustmentGroupColumnList = adjustmentGroupColumnList;
	}

	public List<AdjustmentTypeDO> getAdjustmentGroupColumnList() {
		return adjustmentGroupColumnList;
	}
	
	public void setSelectedItems(String[] selectedItems) {
		this.selectedItems = selectedItems;
	}

	public String[] getSelectedItems() {
		return this.selectedItems;
	}
	
	/**
	 * Indexed-property accessor used while the request is bound. It creates the list if absent and
	 * pads it with blank AdjustmentTypeDO rows so the index exists. For example, index 3 with a
	 * one-element list adds three rows (size 4) and returns element 3, which the framework then
	 * populates.
	 */
	public AdjustmentTypeDO getAdjustmentTypeItem(int index) {
		if (adjustmentGroupColumnList == null) {
			adjustmentGroupColumnList = new ArrayList();
		}
		// Called with the size as it is before padding, so it sees the list as the request found
		// it.
		FDRBaseActionForm.checkRowIndex(index, adjustmentGroupColumnList.size());
		while (index >= adjustmentGroupColumnList.size()) {
			adjustmentGroupColumnList.add(new AdjustmentTypeDO());
		}
		
		return adjustmentGroupColumnList.get(index);
	}
	
	/**
	 * Despite the getter-style name, this replaces the element at index. The list must already be
	 * non-null and hold that index, which a prior call to the one-argument overload guarantees.
	 */
	public void getAdjustmentTypeItem(int index, AdjustmentTypeDO o) {
		adjustmentGroupColumnList.set(index, o);
	}
	
	/**
     * Validate the ActionForm Bean
     * @return ActionErrors
     */
    @Override
    public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
        logger.debug("validate <entry>");
        ActionErrors returnErrors = new ActionErrors();
        // An unchanged non-"A" status is refused. Original "I" with submitted "I" yields two
        // errors. Submitted "A" passes this rule. Original "A" with submitted "I" is a change and
        // passes too. If either value is null, the rule is skipped.
        if (active!=null && originalActive!=null && !active.equals("A") && originalActive.equals(active)) {
        
        	// One message goes to the page-level key and one to the field key, so both a general
        	// banner and a field marker can be shown.
        	returnErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.not.active"));
        	returnErrors.add("adjustment.type.active",new ActionMessage("error.value.requires.attention"));
        	return returnErrors;
        }
		
        // The integer check runs only for a non-zero group; zero gets the required error instead.
        if (groupId != 0)
            ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.integer",
                "adjustment.type.group.id", groupId, 28));
        else
            returnErrors.add("adjustment.type.group.id", new ActionMessage("error.required"));
        
		// Each ValidationHelper result is merged into returnErrors, so every field's errors
		// accumulate rather than stopping at the first.
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string",
                "adjustment.type.code", typeCode, 20));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string",
                "adjustment.type.description", typeDescription, 80));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validatePositiveInteger("adjustment.type.auto.escalation.period",
                autoEscPeriod, 12));
       
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string",
                "adjustment.type.cloumn.adjustment.amount", adjustmentAmountColumn, 30));
 
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string",
                "adjustment.type.cloumn.adjustment.currency", adjustmentCurrencyColumn, 30));
        logger.debug("validate <exit>");
        return returnErrors;
    }
	
    /**
     * Lighter check used before the group's columns can be fetched; it only requires a non-zero
     * groupId.
     */
    public ActionErrors
		validateTargetTable(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
        logger.debug("validateTargetTable <entry>");
        ActionErrors returnErrors = new ActionErrors();
        
        if (groupId == 0)
            returnErrors.add("adjustment.type.group.id", new ActionMessage("error.required"));
        
        logger.debug("validateTargetTable <exit>");
        return returnErrors;
    }

    public void setColumnsLoaded(Boolean columnsLoaded) {
        this.columnsLoaded = columnsLoaded;
    }

    /**
     * Derived from the column list: TRUE once adjustmentGroupColumnList is non-null, even if it is
     * empty, and FALSE otherwise.
     */
    public Boolean getColumnsLoaded() {
        if (adjustmentGroupColumnList != null)
            columnsLoaded = Boolean.TRUE;
        else
            columnsLoaded = Boolean.FALSE;
        return columnsLoaded;
    }

    public void setAdjustmentGroupList(List adjustmentGroupList) {
        this.adjustmentGroupList = adjustmentGroupList;
    }

    public List getAdjustmentGroupList() {
        return adjustmentGroupList;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setTypeDescription(String typeDescription) {
        this.typeDescription = typeDescription;
    }

    public String getTypeDescription() {
        return typeDescription;
    }

    public void setDocAttachment(String docAttachment) {
        this.docAttachment = docAttachment;
    }

    public String getDocAttachment() {
        return docAttachment;
    }

    public void setAutoEscFlag(String autoEscFlag) {
        this.autoEscFlag = autoEscFlag;
    }

    public String getAutoEscFlag() {
        // A null or empty flag reads as "N", so the page always receives a value.
        return (autoEscFlag == null || autoEscFlag.equals(""))? "N":autoEscFlag;
    }

    public void setAutoEscPeriod(int autoEscPeriod) {
        this.autoEscPeriod = autoEscPeriod;
    }

    public int getAutoEscPeriod() {
        return autoEscPeriod;
    }

    public void setAdjustmentPickList(List adjustmentPickList) {
        this.adjustmentPickList = adjustmentPickList;
    }

    public List getAdjustmentPickList() {
        return adjustmentPickList;
    }

    public void setLoadDefaults(Boolean loadDefaults) {
        this.loadDefaults = loadDefaults;
    }

    public Boolean getLoadDefaults() {
        return loadDefaults;
    }

    public void setAdjustmentAmountColumn(String adjustmentAmountColumn) {
        this.adjustmentAmountColumn = adjustmentAmountColumn;
    }

    public String getAdjustmentAmountColumn() {
        return adjustmentAmountColumn;
    }

    public void setAdjustmentCurrencyColumn(String adjustmentCurrencyColumn) {
        this.adjustmentCurrencyColumn = adjustmentCurrencyColumn;
    }

    public String getAdjustmentCurrencyColumn() {
        return adjustmentCurrencyColumn;
    }

    public void setAdjustmentGroupNumericColumnList(List adjustmentGroupNumericColumnList) {
        this.adjustmentGroupNumericColumnList = adjustmentGroupNumericColumnList;
    }

    public List getAdjustmentGroupNumericColumnList() {
        return adjustmentGroupNumericColumnList;
    }

    public void setAdjustmentGroupStringColumnList(List adjustmentGroupStringColumnList) {
        this.adjustmentGroupStringColumnList = adjustmentGroupStringColumnList;
    }

    public List getAdjustmentGroupStringColumnList() {
        return adjustmentGroupStringColumnList;
    }

    public void setPrevSelectedAmount(String prevSelectedAmount) {
        this.prevSelectedAmount = prevSelectedAmount;
    }

    public String getPrevSelectedAmount() {
        return prevSelectedAmount;
    }
    
    public void setPrevSelectedCurrency(String prevSelectedCurrency) {
        this.prevSelectedCurrency = prevSelectedCurrency;
    }

    public String getPrevSelectedCurrency() {
        return prevSelectedCurrency;
    }
    
    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    public String getGroupDesc() {
        return groupDesc;
    }

    public void setAdjustmentTypeId(String adjustmentTypeId) {
        this.adjustmentTypeId = adjustmentTypeId;
    }

    public String getAdjustmentTypeId() {
        return adjustmentTypeId;
    }

    public void setDocAttachmentGranularity(String docAttachmentGranularity) {
        this.docAttachmentGranularity = docAttachmentGranularity;
    }

    public String getDocAttachmentGranularity() {
        return docAttachmentGranularity;
    }

    public void setAdjustmentGroupBlobColumnList(List adjustmentGroupBlobColumnList) {
        this.adjustmentGroupBlobColumnList = adjustmentGroupBlobColumnList;
    }

    public List getAdjustmentGroupBlobColumnList() {
        return adjustmentGroupBlobColumnList;
    }

    public void setDocAttachmentColumn(String docAttachmentColumn) {
        this.docAttachmentColumn = docAttachmentColumn;
    }

    public String getDocAttachmentColumn() {
        return docAttachmentColumn;
    }

    public void setNoBlobInGroup(Boolean noBlobInGroup) {
        this.noBlobInGroup = noBlobInGroup;
    }

    public Boolean getNoBlobInGroup() {
        return noBlobInGroup;
    }
    
    public void setPrevSelectedAttachment(String prevSelectedAttachment) {
        this.prevSelectedAttachment = prevSelectedAttachment;
    }

    public String getPrevSelectedAttachment() {
        return prevSelectedAttachment;
    }

    public Boolean getAttGranDisabled() {
        // When the group has no blob column, TRUE is returned regardless of the stored flag.
        // Otherwise the stored attGranDisabled is unboxed and returned.
        return (noBlobInGroup.booleanValue()) ? Boolean.TRUE : attGranDisabled.booleanValue();
    }

    public void setAttGranDisabled(Boolean attGranDisabled) {
        this.attGranDisabled = attGranDisabled;
    }

    public Boolean getAttColDisabled() {
        // Same rule as getAttGranDisabled, applied to attColDisabled.
        return (noBlobInGroup.booleanValue()) ? Boolean.TRUE : attColDisabled.booleanValue();
    }

    public void setAttColDisabled(Boolean attColDisabled) {
        this.attColDisabled = attColDisabled;
    }

	public void setGroupStructure(String groupStructure) {
		this.groupStructure = groupStructure;
	}

	public String getGroupStructure() {
		return groupStructure;
	}

	public void setPageOffSet(String pageOffSet) {
		this.pageOffSet = pageOffSet;
	}

	public String getPageOffSet() {
		return this.pageOffSet;
	}

	public void setActive(String active) {
		this.active = active;
	}

	public String getActive() {
		return active;
	}
	
	/**
	 * Paired with getActive in validate's unchanged-status rule.
	 */
	public String getOriginalActive() {
		return originalActive;
	}

	public void setOriginalActive(String originalActive) {
		this.originalActive = originalActive;
	}

	public void setPagerUrl(String pagerUrl) {
		this.pagerUrl = pagerUrl;
	}

	public String getPagerUrl() {
		return pagerUrl;
	}

	public void setChangeId(String changeId) {
		this.changeId = changeId;
	}

	public String getChangeId() {
		return changeId;
	}

	public void setIsLimitedEdit(Boolean isLimitedEdit) {
		this.isLimitedEdit = isLimitedEdit;
	}

	public Boolean getIsLimitedEdit() {
		return isLimitedEdit;
	}

	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}

	public String getTypeCode() {
		return this.typeCode;
	}

	public Boolean getTemplateAvailable() {
		return templateAvailable;
	}

	public void setTemplateAvailable(Boolean templateAvailable) {
		this.templateAvailable = templateAvailable;
	}
}
