package uk.co.cybenex.fulcrum.modules.slr.adjustment.view;

import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.core.forms.IFDRActionForm;
import uk.co.cybenex.fulcrum.util.MessageKeys;

/**
 * This is the action form class for the view layer
 */
public class AdjustmentSummaryForm extends FDRBaseActionForm implements MessageKeys, IFDRActionForm {

   private static final long serialVersionUID = 100000336L;
   
   private static FdrLogger logger = (FdrLogger)FdrLogger.getLogger(AdjustmentSummaryForm.class);

   private List adjustmentGroupList;
   private List adjustmentTypeList;
   private List adjustmentSummaryList;
   private List adjustmentStatusList;
   
   private String groupId    = null;
   private String typeId;
   /**
    * Starts as an empty string rather than null, while groupId starts as null. Code that reads
    * both before a submit sees different defaults.
    */
   private String status     = "";
   /**
    * Kept as a String, so it holds the value as given, with no numeric parsing or range check.
    */
   private String count;
   private String groupDescription;
   private String typeDescription;
   
   /**
    * The p-prefixed fields are separate from groupId, typeId and status and are set independently
    * of them.
    */
   private String pGroupId = null;
   private String pTypeId;
   private String pStatus;

   private String searched;

   /**
    * Stub implementations of IFDRActionForm. The form never reports data, and it never holds an
    * action type or a force-save flag.
    */
   @Override
   public boolean containsData() {
      return false;
   }

   @Override
   public int getActionType() {
     return 0;
   }

   /**
    * The argument is discarded, so getActionType always returns 0.
    */
   @Override
   public void setActionType(int actionType) {
   }

   @Override
   public void setForceSave(boolean forceSave) {
   }

   @Override
   public boolean isForceSave() {
      return false;
   }
   
   /**
    * @param adjustmentGroupList The adjustmentGroupList to set.
    */
   public void setAdjustmentGroupList(List adjustmentGroupList) {
      this.adjustmentGroupList = adjustmentGroupList;
   }

   /**
    * @return the adjustmentGroupList
    */
   public List getAdjustmentGroupList() {
      return this.adjustmentGroupList;
   }

   /**
    * @param adjustmentTypeList The adjustmentTypeList to set.
    */
   public void setAdjustmentTypeList(List adjustmentTypeList) {
      this.adjustmentTypeList = adjustmentTypeList;
   }

   /**
    * @return the adjustmentTypeList
    */
   public List getAdjustmentTypeList() {
      return this.adjustmentTypeList;
   }

   /**
    * @param groupId The groupId to set.
    */
   public void setGroupId(String groupId) {
      this.groupId = groupId;
   }

   /**
    * @return the groupId
    */
   public String getGroupId() {
      return this.groupId;
   }

   /**
    * @param typeId The typeId to set.
    */
   public void setTypeId(String typeId) {
      this.typeId = typeId;
   }

   /**
    * @return the typeId
    */
   public String getTypeId() {
      return this.typeId;
   }

   /**
    * @param adjustmentStatusList The adjustmentStatusList to set.
    */
   public void setAdjustmentStatusList(List adjustmentStatusList) {
      this.adjustmentStatusList = adjustmentStatusList;
   }

   /**
    * @return the adjustmentStatusList
    */
   public List getAdjustmentStatusList() {
      return this.adjustmentStatusList;
   }

   /**
    * @param status The status to set.
    */
   public void setStatus(String status) {
      this.status = status;
   }

   /**
    * @return the status
    */
   public String getStatus() {
      return this.status;
   }

   /**
    * @param adjustmentSummaryList The adjustmentSummaryList to set.
    */
   public void setAdjustmentSummaryList(List adjustmentSummaryList) {
      this.adjustmentSummaryList = adjustmentSummaryList;
   }

   /**
    * @return the adjustmentSummaryList
    */
   public List getAdjustmentSummaryList() {
      return this.adjustmentSummaryList;
   }

   /**
    * @param count The count to set.
    */
   public void setCount(String count) {
      this.count = count;
   }

   /**
    * @return the count
    */
   public String getCount() {
      return this.count;
   }

   /**
    * @param groupDescription The groupDescription to set.
    */
   public void setGroupDescription(String groupDescription) {
      this.groupDescription = groupDescription;
   }

   /**
    * @return the groupDescription
    */
   public String getGroupDescription() {
      return this.groupDescription;
   }

   /**
    * @param typeDescription The typeDescription to set.
    */
   public void setTypeDescription(String typeDescription) {
      this.typeDescription = typeDescription;
   }

   /**
    * @return the typeDescription
    */
   public String getTypeDescription() {
      return this.typeDescription;
   }

   /**
    * @param pGroupId The pGroupId to set.
    */
   public void setpGroupId(String pGroupId) {
      this.pGroupId = pGroupId;
   }

   /**
    * @return the pGroupId
    */
   public String getpGroupId() {
      return this.pGroupId;
   }

   /**
    * @param pTypeId The pTypeId to set.
    */
   public void setpTypeId(String pTypeId) {
      // Same naming rule as setpGroupId: the property is "pTypeId".
      this.pTypeId = pTypeId;
   }

   /**
    * @return the pTypeId
    */
   public String getpTypeId() {
      return this.pTypeId;
   }

   /**
    * @param pStatus The pStatus to set.
    */
   public void setpStatus(String pStatus) {
      // Same naming rule as setpGroupId: the property is "pStatus".
      this.pStatus = pStatus;
   }

   /**
    * @return the pStatus
    */
   public String getpStatus() {
      return this.pStatus;
   }

   /**
    * @param searched The searched to set.
    */
   public void setSearched(String searched) {
      this.searched = searched;
   }

   /**
    * @return the searched
    */
   public String getSearched() {
      return this.searched;
   }

}
