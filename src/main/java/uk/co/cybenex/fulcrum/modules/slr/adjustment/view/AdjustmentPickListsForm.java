package uk.co.cybenex.fulcrum.modules.slr.adjustment.view;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * Form for Adjustment Pick Lists
 */
public class AdjustmentPickListsForm extends FDRBaseActionForm {

   private static final long serialVersionUID = 100000007L;

   private List adjustmentPickListsBeansList = null;
   /**
    * Starts as an empty array, so the getter returns a non-null array until the setter is given
    * null.
    */
   private String[] selectedItems = new String[0];

   // hidden field attribute that stores the page offset, if any, to access
   // a specific page of results of a search
   private String pageOffSet;

   private String  pickListId;
   private String  tableName;
   private String  columnName;
   private String  columnDesc;
   private String  pickListDesc;
   private String  active;
   private String  inputBy;
   private Date    inputTime;
   private Date    deleteTime;
   private String  pickListIdInType;

   public void setAdjustmentPickListsBeansList(List adjustmentPickListsBeansList) {
      this.adjustmentPickListsBeansList = adjustmentPickListsBeansList;
   }
   
   public List getAdjustmentPickListsBeansList() {
      return this.adjustmentPickListsBeansList;
   }

   /**
    * @param pickListId The pickListId to set.
    */
   public void setPickListId(String pickListId) {
      this.pickListId = pickListId;
   }
   
   /**
    * @return Returns the pickListId.
    */
   public String getPickListId() {
      return this.pickListId;
   }

   /**
    * @param tableName The tableName to set.
    */
   public void setTableName(String tableName) {
      this.tableName = tableName;
   }
   
   /**
    * @return Returns the tableName.
    */
   public String getTableName() {
      return this.tableName;
   }

   /**
    * @param columnName The columnName to set.
    */
   public void setColumnName(String columnName) {
      this.columnName = columnName;
   }
   
   /**
    * @return Returns the columnName.
    */
   public String getColumnName() {
      return this.columnName;
   }

   /**
    * @param columnDesc The columnDesc to set.
    */
   public void setColumnDesc(String columnDesc) {
      this.columnDesc = columnDesc;
   }
   
   /**
    * @return Returns the columnDesc.
    */
   public String getColumnDesc() {
      return this.columnDesc;
   }

   /**
    * @param pickListDesc The pickListDesc to set.
    */
   public void setPickListDesc(String pickListDesc) {
      this.pickListDesc = pickListDesc;
   }
   
   /**
    * @return Returns the pickListDesc.
    */
   public String getPickListDesc() {
      return this.pickListDesc;
   }

   /**
    * @param active The active to set.
    */
   public void setActive(String active) {
      this.active = active;
   }
   
   /**
    * @return Returns the active.
    */
   public String getActive() {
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
    * @param pickListIdInType The pickListIdInType to set.
    */
   public void setPickListIdInType(String pickListIdInType) {
      this.pickListIdInType = pickListIdInType;
   }

   /**
    * 
    * @return the pickListIdInType
    */
   public String getPickListIdInType() {
      return this.pickListIdInType;
   }

   /**
    * All four search fields are checked against a 30-character limit. Errors are accumulated, so
    * every failing field is reported together, and an empty result means the search may run.
    */
   @Override
   public ActionErrors validate(ActionMapping mapping,HttpServletRequest request) {

      ActionErrors returnErrors = new ActionErrors();
      
      // Table name check.
      ApplicationUtils.appendErrors(
            returnErrors,
            ValidationHelper.validate(
                  "type.string",
                  "adjustment.pick.lists.search.table.name",
                  this.tableName,
                  30,
                  true
            )
      );

      // Column name check.
      ApplicationUtils.appendErrors(
            returnErrors,
            ValidationHelper.validate(
                  "type.string",
                  "adjustment.pick.lists.search.column.name",
                  this.columnName,
                  30,
                  true
            )
      );

      // Column description check.
      ApplicationUtils.appendErrors(
            returnErrors,
            ValidationHelper.validate(
                  "type.string",
                  "adjustment.pick.lists.search.column.desc",
                  this.columnDesc,
                  30,
                  true
            )
      );

      // Pick list description check.
      ApplicationUtils.appendErrors(
            returnErrors,
            ValidationHelper.validate(
                  "type.string",
                  "adjustment.pick.lists.search.pick.list.desc",
                  this.pickListDesc,
                  30,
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
   
}
