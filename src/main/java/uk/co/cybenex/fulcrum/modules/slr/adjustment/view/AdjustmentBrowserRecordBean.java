package uk.co.cybenex.fulcrum.modules.slr.adjustment.view;

/**
 * Bean for one row of the adjustment browser list. The row is copied from an AdjustmentBrowserDO,
 * and uniqueId ("recordPkId~groupId~recSource") is what the page posts back as the selected item.
 */
public class AdjustmentBrowserRecordBean {

   private String groupId;
   private String uniqueId;
   private String col1Value;
   private String col2Value;
   private String col3Value;
   private String col4Value;
   private String col5Value;
   private String col6Value;
   private String col7Value;
   private String col8Value;
   private String col9Value;
   private String col10Value;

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
    * @param uniqueId The uniqueId to set.
    */
   public void setUniqueId(String uniqueId) {
      this.uniqueId = uniqueId;
   }

   /**
    * @return Returns the uniqueId.
    */
   public String getUniqueId() {
      return this.uniqueId;
   }

   /**
    * @param col1Value The col1Value to set.
    */
   public void setCol1Value(String col1Value) {
      this.col1Value = col1Value;
   }

   /**
    * @return Returns the col1Value.
    */
   public String getCol1Value() {
      return this.col1Value;
   }

   /**
    * @param col2Value The col2Value to set.
    */
   public void setCol2Value(String col2Value) {
      this.col2Value = col2Value;
   }

   /**
    * @return Returns the col2Value.
    */
   public String getCol2Value() {
      return this.col2Value;
   }

   /**
    * @param col3Value The col3Value to set.
    */
   public void setCol3Value(String col3Value) {
      this.col3Value = col3Value;
   }

   /**
    * @return Returns the col3Value.
    */
   public String getCol3Value() {
      return this.col3Value;
   }

   /**
    * @param col4Value The col4Value to set.
    */
   public void setCol4Value(String col4Value) {
      this.col4Value = col4Value;
   }

   /**
    * @return Returns the col4Value.
    */
   public String getCol4Value() {
      return this.col4Value;
   }

   /**
    * @param col5Value The col5Value to set.
    */
   public void setCol5Value(String col5Value) {
      this.col5Value = col5Value;
   }

   /**
    * @return Returns the col5Value.
    */
   public String getCol5Value() {
      return this.col5Value;
   }

   /**
    * @param col6Value The col6Value to set.
    */
   public void setCol6Value(String col6Value) {
      this.col6Value = col6Value;
   }

   /**
    * @return Returns the col6Value.
    */
   public String getCol6Value() {
      return this.col6Value;
   }

   /**
    * @param col7Value The col7Value to set.
    */
   public void setCol7Value(String col7Value) {
      this.col7Value = col7Value;
   }

   /**
    * @return Returns the col7Value.
    */
   public String getCol7Value() {
      return this.col7Value;
   }

   /**
    * @param col8Value The col8Value to set.
    */
   public void setCol8Value(String col8Value) {
      this.col8Value = col8Value;
   }

   /**
    * @return Returns the col8Value.
    */
   public String getCol8Value() {
      return this.col8Value;
   }

   /**
    * @param col9Value The col9Value to set.
    */
   public void setCol9Value(String col9Value) {
      this.col9Value = col9Value;
   }

   /**
    * @return Returns the col9Value.
    */
   public String getCol9Value() {
      return this.col9Value;
   }

   /**
    * @param col10Value The col10Value to set.
    */
   public void setCol10Value(String col10Value) {
      this.col10Value = col10Value;
   }

   /**
    * @return Returns the col10Value.
    */
   public String getCol10Value() {
      return this.col10Value;
   }

}
