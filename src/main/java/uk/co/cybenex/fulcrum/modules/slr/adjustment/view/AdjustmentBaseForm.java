package uk.co.cybenex.fulcrum.modules.slr.adjustment.view;

import org.apache.commons.lang.StringUtils;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;

/**
 * This class is base form for forms in Adjustments module.
 *
 */
public class AdjustmentBaseForm extends FDRBaseActionForm {

   private static final long serialVersionUID = 1404728840202769963L;

   public final static String ADJ_PATH_SEPARATOR = "~";

   // hidden field for storing forms path
   private String backFormsPath;

   // hidden field for storing previous form
   private String adjustmentPreviousForm;

   // field that should be presented as hidden
   private Boolean inVisible = Boolean.FALSE;

   public AdjustmentBaseForm() {
      super();
   }

   public boolean isSpecifiedFormLast(String checkedForm) {
      boolean result;

      if (backFormsPath == null) {
         return false;
      }

      String[] backFormsPathArray = StringUtils.splitByWholeSeparator(backFormsPath, ADJ_PATH_SEPARATOR);

      if (backFormsPathArray.length > 0) {
         if (checkedForm.equals(backFormsPathArray[backFormsPathArray.length - 1])) {
            result = true;
         } else {
            result = false;
         }
      } else {
         result = false;
      }
      return result;
   }

   // Returns true if form will go back
   public boolean isPreviousFormSpecified() {
      return (adjustmentPreviousForm != null);
   }

   public void setBackFormsPath(String backFormsPath) {
      this.backFormsPath = backFormsPath;
   }

   public String getBackFormsPath() {
      return this.backFormsPath;
   }

   public void setAdjustmentPreviousForm(String adjustmentPreviousForm) {
      this.adjustmentPreviousForm = adjustmentPreviousForm;
   }

   public String getAdjustmentPreviousForm() {
      return this.adjustmentPreviousForm;
   }

   public void setInVisible(Boolean inVisible) {
      this.inVisible = inVisible;
   }

   public Boolean getInVisible() {
      return this.inVisible;
   }

}
