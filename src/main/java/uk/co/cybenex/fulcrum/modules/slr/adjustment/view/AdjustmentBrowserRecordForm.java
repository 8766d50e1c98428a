package uk.co.cybenex.fulcrum.modules.slr.adjustment.view;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

public class AdjustmentBrowserRecordForm extends AdjustmentBaseForm {
    private static final long serialVersionUID = 100000007L;

    private String[] selectedItems;
    private List adjustmentBrowserRecordDetails;
    private List adjustmentTypes;
    private String typeId;
    private String groupId;
    private String recordPkId;

    private String adjustmentExistingBatchId;
    private boolean userAuthToCreateAdj =false;
    private boolean userAuthToEditAdj = false;

    private String recSource;
    private String adjustmentId;
    private String adjustmentTargetTable;
    private String adjustmentTargetTablePK;
    private String adjustmentArchiveTable;


    /**
     * Set the selectedItems property.
     *
     * @param selectedItems The selectedItems to set.
     */
    public void setSelectedItems(String[] selectedItems) {
        this.selectedItems = selectedItems;
    }

    /**
     * Get the selectedItems property.
     *
     * @return Returns the selectedItems of type String[].
     */
    public String[] getSelectedItems() {
        return selectedItems;
    }


    /**
     * Set the adjustmentBrowserRecordDetails property.
     *
     * @param adjustmentBrowserRecordDetails List of adjustmentBrowserRecordDetails to set.
     */
    public void setAdjustmentBrowserRecordDetails(List adjustmentBrowserRecordDetails) {
        this.adjustmentBrowserRecordDetails = adjustmentBrowserRecordDetails;
    }

    /**
     * Get the adjustmentBrowserRecordDetails property.
     *
     * @return Returns the adjustmentBrowserRecordDetails of type java.util.List.
     */
    public List getAdjustmentBrowserRecordDetails() {
        return adjustmentBrowserRecordDetails;
    }

    /**
     * Set the adjustmentTypes property.
     *
     * @param adjustmentTypes List of adjustmentTypes to set.
     */
    public void setAdjustmentTypes(List adjustmentTypes) {
        this.adjustmentTypes = adjustmentTypes;
    }

    /**
     * Get the adjustmentTypes property.
     *
     * @return Returns the adjustmentTypes of type java.util.List.
     */
    public List getAdjustmentTypes() {
        return adjustmentTypes;
    }

    /**
     * Set the groupId property.
     *
     * @param groupId The groupId to set.
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Get the groupId property.
     *
     * @return Returns the groupId of type java.lang.String.
     */
    public String getGroupId() {
        return groupId;
    }

    /**
     * Set the recordPkId property.
     *
     * @param recordPkId The recordPkId to set.
     */
    public void setRecordPkId(String recordPkId) {
        this.recordPkId = recordPkId;
    }

    /**
     * Get the recordPkId property.
     *
     * @return Returns the recordPkId of type java.lang.String.
     */
    public String getRecordPkId() {
        return recordPkId;
    }

    /**
     * Set the typeId property.
     *
     * @param typeId The typeId to set.
     */
    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    /**
     * Get the typeId property.
     *
     * @return Returns the typeId of type String.
     */
    public String getTypeId() {
        return typeId;
    }

    /**
     * Get the adjustmentId property.
     *
     * @return Returns the adjustmentId of type String.
     */
    public String getAdjustmentId() {
        return adjustmentId;
    }

    /**
     * Set the adjustmentId property.
     *
     * @param adjustmentId The adjustmentId to set.
     */
    public void setAdjustmentId(String adjustmentId) {
        this.adjustmentId = adjustmentId;
    }

    /**
     * Get the adjustmentTargetTable property.
     *
     * @return Returns the adjustmentTargetTable of type String.
     */
    public String getAdjustmentTargetTable() {
        return adjustmentTargetTable;
    }

    /**
     * Set the adjustmentTargetTable property.
     *
     * @param adjustmentTargetTable The adjustmentTargetTable to set.
     */
    public void setAdjustmentTargetTable(String adjustmentTargetTable) {
        this.adjustmentTargetTable = adjustmentTargetTable;
    }

    /**
     * Get the adjustmentTargetTablePK property.
     *
     * @return Returns the adjustmentTargetTablePK of type String.
     */
    public String getAdjustmentTargetTablePK() {
        return adjustmentTargetTablePK;
    }

    /**
     * Set the adjustmentTargetTablePK property.
     *
     * @param adjustmentTargetTablePK The adjustmentTargetTablePK to set.
     */
    public void setAdjustmentTargetTablePK(String adjustmentTargetTablePK) {
        this.adjustmentTargetTablePK = adjustmentTargetTablePK;
    }

    /**
     * Set the userAuthToCreateAdj property.
     * Whether the logged on user has authority to create adjustments
     *
     * @param userAuthToCreateAdj The userAuthToCreateAdj to set.
     */
    public void setUserAuthToCreateAdj(boolean userAuthToCreateAdj) {
        this.userAuthToCreateAdj = userAuthToCreateAdj;
    }

    /**
     * Get the userAuthToCreateAdj property.
     * Whether the logged on user has authority to create adjustments
     *
     * @return Returns the userAuthToCreateAdj of type bool
     */
    public boolean getUserAuthToCreateAdj() {
        return userAuthToCreateAdj;
    }

    /**
     * Set the adjustment Existing Batch Id property.
     * The id of an existing adjustment batch
     *
     * @param batchId The ExistingBatchId to set.
     */
    public void setAdjustmentExistingBatchId(String batchId) {
        adjustmentExistingBatchId = batchId;
    }

    /**
     * Get the adjustment Existing Batch Id propety
     * The id of an existing adjustment batch
     *
     * @return Returns the adjustmentExistingBatchId of type String
     */
    public String getAdjustmentExistingBatchId() {
        return adjustmentExistingBatchId;
    }

    /**
     * Get the pickListType for the user defined search fields in the bottom section of the screen
     *
     * @return a String used to contain the type of 'picklist' fieldfor the user defined search fields in the bottom section of the screen
     */
    public String getPickListType() {
        return String.valueOf(31) + "TYPE_SEPARATOR" + typeId;
    }
    

    /**
     * Set the source property
     *
     * @param recSource The source to set.
     */
    public void setRecSource(String recSource) {
        this.recSource = recSource;
    }

    /**
     * Get the source property
     *
     * @return Returns the source of type String
     */
    public String getRecSource() {
        return recSource;
    }
    /**
     * Validate the properties that have been set from this http request and return an 
     * <code>ActionErrors</code> object encapsulating any errors that have been found.  
     *
     * @param actionMapping The instance of <code>ActionMapping</code> used.
     * @param request The current HTTP request being processed.
     *
     * @return ActionErrors
     */
    public ActionErrors validate(ActionMapping actionMapping,
            HttpServletRequest request) {
        ActionErrors returnErrors = new ActionErrors();

		// Batch id
		if (ApplicationUtils.isEmpty(adjustmentExistingBatchId)) {
			returnErrors.add("adjustment.browser.record.batch.id", new ActionMessage("error.required"));
		}
		else
		{
	        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate(
	                "type.integer", "adjustment.browser.record.batch.id", adjustmentExistingBatchId, 12));
		}
		
		return returnErrors;
    }
    
    public void setAdjustmentArchiveTable(String adjustmentArchiveTable) {
        this.adjustmentArchiveTable = adjustmentArchiveTable;
    }

    public String getAdjustmentArchiveTable() {
        return adjustmentArchiveTable;
    }
    
    public void setUserAuthToEditAdj(boolean userAuthToEditAdj) {
        this.userAuthToEditAdj = userAuthToEditAdj;
    }

    public boolean isUserAuthToEditAdj() {
        return userAuthToEditAdj;
    }
}
