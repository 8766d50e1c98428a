package uk.co.cybenex.fulcrum.modules.slr.adjustment.view;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Bean for adjustment pick list data
 *
 */
public class AdjustmentPickListsBean {

   /**
    * Holds the relevant request parameters.
    */
   private HashMap requestParameters;

   /**
    * Stored as a count, and zero is the default until the setter runs.
    */
   private int outstandingChanges;

   /**
    * The key under which getRequestParameters passes pickListId on.
    */
   public static final String PARAMETER_ID = "pickListId";

   private String pickListId;
   private String tableName;
   private String columnName;
   private String columnDesc;
   private String pickListDesc;
   /**
    * A String here, while AdjustmentGroupsBean holds active as a char.
    */
   private String active;
   private String inputBy;
   private Date inputTime;
   private Date deleteTime;

   private String pickListIdInType;


   /**
    * Creates the request parameters.
    */
   public Map getRequestParameters() {
      // A new map is built on every call, holding only pickListId under PARAMETER_ID. A null id is
      // kept as a null value.
      this.requestParameters = new HashMap();
      requestParameters.put(AdjustmentPickListsBean.PARAMETER_ID, pickListId);

      return this.requestParameters;
   }

   /**
    * @param outstandingChanges whether there are outstanding changes for this record
    */
   public void setOutstandingChanges(int outstandingChanges) {
      this.outstandingChanges = outstandingChanges;
   }

   /** returns int determining whether there are outstanding changes for this record **/
   public int getOutstandingChanges() {
      return this.outstandingChanges;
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
   
}
