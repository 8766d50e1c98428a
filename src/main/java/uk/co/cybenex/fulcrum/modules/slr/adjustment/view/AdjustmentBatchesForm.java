/*
 * Struts form that carries batch search criteria (batchId, groupId, typeId, batchStatus, comments,
 * lpgId), a parallel set of prev-prefixed criteria, the group and type code lists, the result list
 * and the ticked row keys. Struts fills the fields through the setters and then calls validate,
 * which checks only batchId, lpgId and comments. Every other field is stored and returned
 * unchanged, with no parsing or defaulting, so numeric-looking values such as batchCount and
 * pageOffSet stay strings. The portal form class getter ignores its setter and always reports this
 * form's own name.
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.view;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

public class AdjustmentBatchesForm extends AdjustmentBaseForm {
    private static final long serialVersionUID = 100000007L;

    /**
     * The only value getAdjustmentPortalFormClass ever returns, whatever was passed to its setter.
     */
    public static final String FORM_NAME = "AdjustmentBatchesForm";

    /**
     * Raw List that starts null, so its getter returns null until the setter runs; nothing here
     * checks the element type.
     */
    private List adjustmentBatchesBeansList = null;
    /**
     * Starts as an empty array rather than null, so callers can loop over the getter's result when
     * no setter call has happened; a null passed to the setter is stored as is.
     */
    private String[] selectedItems = new String[0];

    private List<GeneralCodesDO> adjustmentGroups;
    private List<GeneralCodesDO> adjustmentTypes;
    private String batchId;
    private String groupId;
    private String typeId;
    private String batchStatus;
    private String comments;
    private String lpgId;
    private String batchCount;
    private String runMethod;
    private String adjustmentTargetTable;
    private String authAction;
    private String adjustmentPortalFormClass;
    private String pageOffSet;

    /**
     * Kept apart from the current criteria: nothing in this class copies between the two sets, so
     * callers must fill and compare them themselves.
     */
    private String prevBatchId;
    private String prevGroupId;
    private String prevTypeId;
    private String prevBatchStatus;
    private String prevComments;
    private String prevLpgId;

    /**
     * A free String rather than a boolean; the form stores whatever text the caller sets.
     */
    private String searched;


    /**
     * Builds a fresh ActionErrors on each call and merges in the results of three ValidationHelper
     * checks, in order batchId, lpgId, then comments. The two id checks use the "type.integer" key
     * with limit 12, and comments uses "type.string" with limit 150, all with a trailing true
     * flag. groupId, typeId, batchStatus and the prev-prefixed fields are never checked.
     */
    public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
        ActionErrors returnErrors = new ActionErrors();

        //validate on all fields
        //batchId
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.integer","adjustment.batches.search.batch.id", batchId,12,true));

        //lpgId
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.integer","adjustment.batches.search.lpg.id", lpgId,12,true));

        //comments
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string","adjustment.batches.search.comments", comments,150,true));

        // Returned even when empty; Struts treats an empty ActionErrors as passed validation.
        return returnErrors;
    }


    public void setAdjustmentPortalFormClass(String adjustmentPortalFormClass) {
        this.adjustmentPortalFormClass = adjustmentPortalFormClass;
    }
    public String getAdjustmentPortalFormClass() {
        // Overwrites the field before reading it, so a value given to the setter is lost on the
        // next get; for example, after set("X") the getter still returns "AdjustmentBatchesForm".
        this.adjustmentPortalFormClass= FORM_NAME;
        return adjustmentPortalFormClass;
    }

    public void setSelectedItems(String[] selectedItems) {
        this.selectedItems = selectedItems;
    }

    public String[] getSelectedItems() {
        return selectedItems;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setBatchStatus(String batchStatus) {
        this.batchStatus = batchStatus;
    }

    public String getBatchStatus() {
        return batchStatus;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getComments() {
        return comments;
    }

    public void setLpgId(String lpgId) {
        this.lpgId = lpgId;
    }

    public String getLpgId() {
        return lpgId;
    }

    public void setBatchCount(String batchCount) {
        this.batchCount = batchCount;
    }

    public String getBatchCount() {
        return batchCount;
    }

    public void setPageOffSet(String pageOffSet) {
        this.pageOffSet = pageOffSet;
    }

    public String getPageOffSet() {
        return pageOffSet;
    }


    /**
     * Set the adjustmentBatchesBeansList property.
     *
     * @param adjustmentBatchesBeansList List of adjustment batch beans to set.
     */
    public void setAdjustmentBatchesBeansList(List adjustmentBatchesBeansList) {
        this.adjustmentBatchesBeansList = adjustmentBatchesBeansList;
    }

    /**
     * Get the adjustmentBatchesBeansList property.
     *
     * @return Returns the adjustmentBatchesBeansList of type java.util.List.
     */
    public List getAdjustmentBatchesBeansList() {
        return adjustmentBatchesBeansList;
    }


    public void setAuthAction(String authAction) {
        this.authAction = authAction;
    }

    public String getAuthAction() {
        return authAction;
    }


    public void setAdjustmentGroups(List<GeneralCodesDO> adjustmentGroups) {
        this.adjustmentGroups = adjustmentGroups;
    }

    public List<GeneralCodesDO> getAdjustmentGroups() {
        return adjustmentGroups;
    }

    public void setAdjustmentTypes(List<GeneralCodesDO> adjustmentTypes) {
        this.adjustmentTypes = adjustmentTypes;
    }

    public List<GeneralCodesDO> getAdjustmentTypes() {
        return adjustmentTypes;
    }

    public void setAdjustmentTargetTable(String adjustmentTargetTable) {
        this.adjustmentTargetTable = adjustmentTargetTable;
    }

    public String getAdjustmentTargetTable() {
        return adjustmentTargetTable;
    }

    public void setRunMethod(String runMethod) {
        this.runMethod = runMethod;
    }

    public String getRunMethod() {
        return runMethod;
    }


    public void setPrevBatchId(String prevBatchId) {
        this.prevBatchId = prevBatchId;
    }

    public String getPrevBatchId() {
        return prevBatchId;
    }

    public void setPrevGroupId(String prevGroupId) {
        this.prevGroupId = prevGroupId;
    }

    public String getPrevGroupId() {
        return prevGroupId;
    }

    public void setPrevTypeId(String prevTypeId) {
        this.prevTypeId = prevTypeId;
    }

    public String getPrevTypeId() {
        return prevTypeId;
    }

    public void setPrevBatchStatus(String prevBatchStatus) {
        this.prevBatchStatus = prevBatchStatus;
    }

    public String getPrevBatchStatus() {
        return prevBatchStatus;
    }

    public void setPrevComments(String prevComments) {
        this.prevComments = prevComments;
    }

    public String getPrevComments() {
        return prevComments;
    }

    public void setPrevLpgId(String prevLpgId) {
        this.prevLpgId = prevLpgId;
    }

    public String getPrevLpgId() {
        return prevLpgId;
    }

    public void setSearched(String searched) {
        this.searched = searched;
    }

    public String getSearched() {
        return searched;
    }
}
