/*
 * Struts action form behind the pick-list create/edit page. It holds the chosen table and schema,
 * the column and pick-list names and descriptions, the table choices and the selected row ids.
 * setViewType picks the URL the page posts to. validate checks the column and description fields,
 * and validateLookupTable separately checks that a table name was entered. The IFDRActionForm
 * hooks are fixed: no data, action type 0, force-save false, and their setters ignore input.
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.view;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.core.forms.IFDRActionForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageKeys;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * This is the action form class for the view layer
 */
public class AdjustmentPickListForm extends FDRBaseActionForm implements MessageKeys, IFDRActionForm {

   private static final long serialVersionUID = 100000336L;
   
   /**
    * Shared by all instances; only the two validation methods use it, to trace their entry and
    * exit at debug level.
    */
   private static FdrLogger logger = (FdrLogger)FdrLogger.getLogger(AdjustmentPickListForm.class);

   private List adjustmentPickListCols;
   private String tableName;
   private String tableSchema;
   private String columnName;
   private String columnDescription;
   private String pickListName;
   private String pickListDescription;
   private String pickListId;
   private List<GeneralCodesDO> tableNameList;
   private String viewType;
   /**
    * Usually derived by setViewType, but setAction can overwrite it, so whichever setter runs last
    * decides the posted URL.
    */
   private String action;
   /**
    * Starts as null, so getSelectedItems returns null until the setter has been called.
    */
   private String[] selectedItems;


   /**
    * Always false, whatever the fields hold.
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
    * Discards its argument, so getActionType keeps returning 0.
    */
   @Override
   public void setActionType(int actionType) {
   }

   /**
    * Discards its argument, so isForceSave keeps returning false.
    */
   @Override
   public void setForceSave(boolean forceSave) {
   }

   @Override
   public boolean isForceSave() {
      return false;
   }
   
   /**
    * Sets the adjustment pick list columns list
    * @param adjustmentPickListCols   The pick list columns
    */
   public void setAdjustmentPickListCols(List adjustmentPickListCols) {
      this.adjustmentPickListCols = adjustmentPickListCols;
   }

   /**
    * Gets the adjustment pick list columns list
    * @return the picklist columns
    */
   public List getAdjustmentPickListCols() {
      return this.adjustmentPickListCols;
   }
   
   /**
    * Sets the table name value
    * @param tableName   the table name
    */
   public void setTableName(String tableName) {
      this.tableName = tableName;
   }

   /**
    * Gets the table name value
    * @return   the table name
    */
   public String getTableName() {
      return this.tableName;
   }
   
   /**
    * Sets the column name value
    * @param columnName   the column name
    */
   public void setColumnName(String columnName) {
      this.columnName = columnName;
   }

   /**
    * Gets the column name value
    * @return the column name
    */
   public String getColumnName() {
      return this.columnName;
   }

   public void setColumnDescription(String columnDescription) {
      this.columnDescription = columnDescription;
   }

   public String getColumnDescription() {
      return this.columnDescription;
   }
   
   public void setPickListName(String pickListName) {
      this.pickListName = pickListName;
   }

   public String getPickListName() {
      return this.pickListName;
   }

   public void setPickListDescription(String pickListDescription) {
      this.pickListDescription = pickListDescription;
   }

   public String getPickListDescription() {
      return this.pickListDescription;
   }
   
   public void setPickListId(String pickListId) {
      this.pickListId = pickListId;
   }

   public String getPickListId() {
      return this.pickListId;
   }
   

   /**
    * Sets the view type and derives the form action from it.
    */
   public void setViewType(String viewType) {
      // Also overwrites any action set earlier.
      this.viewType = viewType;
      // Only the exact, case-sensitive value "create" selects the add action. For example,
      // "Create" or "edit" both give updatePickList.do. A null view type throws
      // NullPointerException.
      if (viewType.equals("create")){
         this.action = "addPickList.do";
      } else{
         this.action = "updatePickList.do";
      }
   }

   public String getViewType() {
      return this.viewType;
   }

   public void setAction(String action) {
      this.action = action;
   }

   public String getAction() {
      return this.action;
   }

   @Override
   public ActionErrors validate(ActionMapping mapping,HttpServletRequest request) {
      logger.debug("validate <entry>");
      
      ActionErrors returnErrors = new ActionErrors();

      // Only an exactly empty string counts as missing. A blank value such as " " passes, unlike
      // the trimmed table-name check, and a null column name throws NullPointerException.
      if (this.columnName.equals(""))
         returnErrors.add("adjustment.pick.list.column.name",
         new ActionMessage("error.required"));
      
      // Same rule as the column name: empty fails, whitespace passes, null throws.
      if (this.columnDescription.equals(""))
         returnErrors.add("adjustment.pick.list.column.description",
         new ActionMessage("error.required"));

      // Adds the description's type and length-30 errors to the same collection, so one submit can
      // report all three problems together. This call passes no required flag.
      ApplicationUtils.appendErrors(
            returnErrors,
            ValidationHelper.validate(
                  "type.string",
                  "adjustment.pick.list.description",
                  this.pickListDescription,
                  30
            )
      );

      logger.debug("validate <exit>");
      return returnErrors;

   }

   /**
    * Not an override of validate, so Struts does not call it during normal form validation; a
    * caller must invoke it explicitly. It checks only the table name.
    */
   public ActionErrors validateLookupTable(ActionMapping mapping,HttpServletRequest request) {
      logger.debug("validateLookupTable <entry>");
      
      ActionErrors returnErrors = new ActionErrors();

      // Trimming first means a value of only spaces also counts as missing. A null table name
      // throws NullPointerException.
      if (this.tableName.trim().equals(""))
         returnErrors.add("adjustment.pick.list.table.name",
               new ActionMessage("error.required"));

      logger.debug("validateLookupTable <exit>");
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
    * @param tableNameList the tableNameList to set
    */
   public void setTableNameList(List<GeneralCodesDO> tableNameList) {
      this.tableNameList = tableNameList;
   }

   /**
    * @return the tableNameList
    */
   public List<GeneralCodesDO> getTableNameList() {
      return this.tableNameList;
   }

   /**
    * Joins schema and table with a dot: schema "REF" and table "CODES" give "REF.CODES". String
    * concatenation turns a null part into the text "null", so a missing schema gives "null.CODES".
    */
   public String getTableNameDisplay() {
      return this.tableSchema+ "." + this.tableName;
   }
   
   /**
    * @return the tableSchema
    */
   public String getTableSchema() {
      return this.tableSchema;
   }

   /**
    * @param tableSchema The tableSchema to set.
    */
   public void setTableSchema(String tableSchema) {
      this.tableSchema = tableSchema;
   }   

}
