package uk.co.cybenex.fulcrum.modules.slr.adjustment.view;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Bean for adjustment group data
 *
 */
public class AdjustmentGroupsBean {

   /**
    * Holds the relevant request parameters.
    */
   private HashMap requestParameters;

   /**
    * Joins id and description for display, so the separator shows up in every string that
    * getGroupDisplay returns.
    */
   private static final String ID_NAME_SEPARATOR = " - ";
   public static final String ID_AUTH_STATUS_SEPARATOR = "~ADJUSTMENT_SEPARATOR~";

   /**
    * The key under which getRequestParameters passes groupId on, so a request built from it
    * carries this parameter name.
    */
   public static final String PARAMETER_ID = "groupId";

   /**
    * Held as a String here, while AdjustmentGroupsForm holds groupId as an int.
    */
   private String groupId;
   private String groupType;
   private String groupDesc;
   private String targetTable;
   private Date validFrom;
   private Date validTo;
   private char flatHierFlag;
   private char active;
   private String inputBy;
   private Date inputTime;
   private Date deleteTime;
   private String authBy;
   private String authStatus;
   private Date authTime;
   /**
    * Stored as a count rather than a flag. A caller tests the number itself, and zero is the
    * default until the setter runs.
    */
   private int outstandingChanges;

   /**
    * Creates the request parameters.
    */
   public Map getRequestParameters() {
      // A new map is built on every call, so callers never share or see stale entries. The single
      // entry is keyed by PARAMETER_ID and may hold a null groupId, which HashMap accepts.
      this.requestParameters = new HashMap();
      requestParameters.put(AdjustmentGroupsBean.PARAMETER_ID, groupId);

      return this.requestParameters;
   }

   /**
    * @param groupId The groupId to set.
    */
   public void setGroupId(String groupId) {
      this.groupId = groupId;
   }
   
   /**
    * @return Returns the groupId.
    */
   public String getGroupId() {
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
   public void setAuthStatus(String authStatus) {
      this.authStatus = authStatus;
   }
   
   /**
    * @return Returns the authStatus.
    */
   public String getAuthStatus() {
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

   /** returns group id - group description **/
   public String getGroupDisplay() {
      // For example, groupId "7" and groupDesc "Accruals" give "7 - Accruals". A null field is
      // rendered as the text "null" by string concatenation, not as an empty string.
      return groupId + ID_NAME_SEPARATOR + groupDesc;
   }

   /**
    * sets int whether there are outstanding changes for this record
    */
   public void setOutstandingChanges(int outstandingChanges) {
      this.outstandingChanges = outstandingChanges;
   }
   
   /** returns int determining whether there are outstanding changes for this record */
   public int getOutstandingChanges() {
      return this.outstandingChanges;
   }

}
