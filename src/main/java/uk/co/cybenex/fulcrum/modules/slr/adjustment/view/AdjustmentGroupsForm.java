package uk.co.cybenex.fulcrum.modules.slr.adjustment.view;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.LabelValueBean;

import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * Form for Adjustment Groups
 */

public class AdjustmentGroupsForm extends AdjustmentBaseForm {

   /**
    * Used by Java serialization. Changing it makes earlier serialized forms of this class
    * unreadable.
    */
   private static final long serialVersionUID = 100000007L;

   public static final String FORM_NAME = "AdjustmentGroupsForm";

   private List adjustmentGroupsBeansList = null;
   /**
    * Starts as an empty array, so the getter returns a non-null array until the setter is given
    * null.
    */
   private String[] selectedItems = new String[0];

   /**
    * A primitive, so it reads 0 until set, and there is no null to signal that no group was
    * chosen.
    */
   private int    groupId;
   private String groupType;
   private String groupDesc;
   private String targetTable;
   private Date   validFrom;
   private Date   validTo;
   private char   flatHierFlag;
   private char   active;
   private String inputBy;
   private Date   inputTime;
   private Date   deleteTime;
   private String authBy;
   private char   authStatus;
   private Date   authTime;
   private String authAction;
   private String adjustmentPortalFormClass;
   private String searchStatus;

   // hidden field attribute that stores the page offset, if any, to access
   // a specific page of results of a search
   private String pageOffSet;

   public void setAdjustmentGroupsBeansList(List adjustmentGroupsBeansList) {
      this.adjustmentGroupsBeansList = adjustmentGroupsBeansList;
   }
   
   public List getAdjustmentGroupsBeansList() {
      return this.adjustmentGroupsBeansList;
   }

   /**
    * @param groupId The groupId to set.
    */
   public void setGroupId(int groupId) {
      this.groupId = groupId;
   }
   
   /**
    * @return Returns the groupId.
    */
   public int getGroupId() {
      return this.groupId;
   }

   /**
    * @param groupType The groupType to set.
    */
   public void setGroupType(String groupType) {
      this.groupType = groupType;
   }
   
   /**
    * @return Returns the groupType.
    */
   public String getGroupType() {
      return this.groupType;
   }

   /**
    * @param groupDesc The groupDesc to set.
    */
   public void setGroupDesc(String groupDesc) {
      this.groupDesc = groupDesc;
   }
   
   /**
    * @return Returns the groupDesc.
    */
   public String getGroupDesc() {
      return this.groupDesc;
   }

   /**
    * @param targetTable The targetTable to set.
    */
   public void setTargetTable(String targetTable) {
      this.targetTable = targetTable;
   }
   
   /**
    * @return Returns the targetTable.
    */
   public String getTargetTable() {
      return this.targetTable;
   }

   /**
    * @param validFrom The validFrom to set.
    */
   public void setValidFrom(Date validFrom) {
      this.validFrom = validFrom;
   }
   
   /**
    * @return Returns the validFrom.
    */
   public Date getValidFrom() {
      return this.validFrom;
   }

   /**
    * @param validTo The validTo to set.
    */
   public void setValidTo(Date validTo) {
      this.validTo = validTo;
   }
   
   /**
    * @return Returns the validTo.
    */
   public Date getValidTo() {
      return this.validTo;
   }

   /**
    * @param flatHierFlag The flatHierFlag to set.
    */
   public void setFlatHierFlag(char flatHierFlag) {
      this.flatHierFlag = flatHierFlag;
   }
   
   /**
    * @return Returns the flatHierFlag.
    */
   public char getFlatHierFlag() {
      return this.flatHierFlag;
   }

   /**
    * @param active The active to set.
    */
   public void setActive(char active) {
      this.active = active;
   }
   
   /**
    * @return Returns the active.
    */
   public char getActive() {
      return this.active;
   }

   /**
    * @param inputBy The inputBy to set.
    */
   public void setInputBy(String inputBy) {
      this.inputBy = inputBy;
   }
   
   /**
    * @return Returns the inputBy.
    */
   public String getInputBy() {
      return this.inputBy;
   }

   /**
    * @param inputTime The inputTime to set.
    */
   public void setInputTime(Date inputTime) {
      this.inputTime = inputTime;
   }
   
   /**
    * @return Returns the inputTime.
    */
   public Date getInputTime() {
      return this.inputTime;
   }

   /**
    * @param deleteTime The deleteTime to set.
    */
   public void setDeleteTime(Date deleteTime) {
      this.deleteTime = deleteTime;
   }
   
   /**
    * @return Returns the deleteTime.
    */
   public Date getDeleteTime() {
      return this.deleteTime;
   }

   /**
    * @param authBy The authBy to set.
    */
   public void setAuthBy(String authBy) {
      this.authBy = authBy;
   }
   
   /**
    * @return Returns the authBy.
    */
   public String getAuthBy() {
      return this.authBy;
   }

   /**
    * @param authStatus The authStatus to set.
    */
   public void setAuthStatus(char authStatus) {
      this.authStatus = authStatus;
   }
   
   /**
    * @return Returns the authStatus.
    */
   public char getAuthStatus() {
      return this.authStatus;
   }

   /**
    * @param authTime The authTime to set.
    */
   public void setAuthTime(Date authTime) {
      this.authTime = authTime;
   }
   
   /**
    * @return Returns the authTime.
    */
   public Date getAuthTime() {
      return this.authTime;
   }

   /**
    * Both checks always run and their errors are added to one collection, so the user sees every
    * problem in a single pass. An empty result lets Struts go on to the action.
    */
   @Override
   public ActionErrors validate(ActionMapping mapping,HttpServletRequest request) {

      ActionErrors returnErrors = new ActionErrors();

      // targetTable is limited to 60 characters.
      ApplicationUtils.appendErrors(
            returnErrors,
            ValidationHelper.validate(
                  "type.string",
                  "adjustment.groups.search.table.name",
                  this.targetTable,
                  60,
                  true
            )
      );

      // groupDesc is limited to 80 characters, which is a different limit from targetTable.
      ApplicationUtils.appendErrors(
            returnErrors,
            ValidationHelper.validate(
                  "type.string",
                  "adjustment.groups.search.group.name",
                  this.groupDesc,
                  80,
                  true
            )
      );

      return returnErrors;

   }

   /**
    * @param selectedItems the selectedItems to set
    */
   public void setSelectedItems(String[] selectedItems) {
      this.selectedItems = selectedItems;
   }

   /**
    * @return the selectedItems
    */
   public String[] getSelectedItems() {
      return this.selectedItems;
   }

   /**
    * @param pageOffSet The pageOffSet to set.
    */
   public void setPageOffSet(String pageOffSet) {
      this.pageOffSet = pageOffSet;
   }
   
   /**
    * @return Returns the pageOffSet.
    */
   public String getPageOffSet() {
      return this.pageOffSet;
   }
   
   /**
    * Sets the authorisation action
    * 
    * @param authAction
    *           The authorisation action.
    */
   public void setAuthAction(String authAction) {
      this.authAction = authAction;
   }

   /**
    * Gets the authorisation action
    * 
    * @return The authorisation action.
    */
   public String getAuthAction() {
      return this.authAction;
   }

   /**
    * Sets the adjustment Portal form class name.
    * 
    * @param adjustmentPortalFormClass form class name
    */
   public void setAdjustmentPortalFormClass(String adjustmentPortalFormClass) {
      this.adjustmentPortalFormClass = adjustmentPortalFormClass;
   }
   
   /**
    * Gets the adjustment Portal form class name.
    * 
    * @return        The form class name
    */
   public String getAdjustmentPortalFormClass() {
      // Always returns FORM_NAME. Any value given to setAdjustmentPortalFormClass is overwritten
      // here on every read.
      this.adjustmentPortalFormClass = FORM_NAME;
      return this.adjustmentPortalFormClass;
   }


   public void setSearchStatus(String searchStatus) {
      this.searchStatus = searchStatus;
   }

   public String getSearchStatus() {
       return this.searchStatus;
   }

    /**
     * A new list is built on each call, and its order is the order the options are shown. The
     * values "N", "A" and "F" are what gets submitted as the chosen status.
     */
    public List getStatusOptions() {
        List statusOptions = new LinkedList();

        statusOptions.add(new LabelValueBean("Unauthorised", "N"));
        statusOptions.add(new LabelValueBean("Authorised", "A"));
        statusOptions.add(new LabelValueBean("Rejected", "F"));

        return statusOptions;
    }
}
