/*
 * Holds the state of an adjustment browser screen as a Struts action form: a chosen group id, up
 * to ten search columns, the group list, result rows, selected rows, a page offset and a set of
 * record-source codes. Each column carries a label, a name, a value, a type and separate day,
 * month and year parts. validate checks only the group id. validateSearch runs the same group id
 * check first and, only when that passes, checks each column value by its type and requires at
 * least one record source. The recordSource array is shared by its own accessors and the
 * archive/target accessors, which test for and append the codes "A" and "T" in it.
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.view;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.sql.AdjustmentDatabaseTypes;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * Form for adjustment browser.
 *
 */
public class AdjustmentBrowserForm extends FDRBaseActionForm {

    /**
     * Fixed id for Java serialization of this form class, since Struts action forms are
     * Serializable; changing it stops previously serialized instances from deserializing.
     */
    private static final long serialVersionUID = 100000007L;

    /**
     * List of adjustment groups; it starts as null and stays null until setAdjustmentGroupList is
     * called, so readers must allow for null.
     */
    private List adjustmentGroupList = null;

    /**
     * Result rows for the browser; there is no default value, so it is null until
     * setAdjustmentBrowserRecordBeanList is called.
     */
    private List adjustmentBrowserRecordBeanList;

    /**
     * Starts as an empty array rather than null, so getSelectedItems returns a non-null array
     * until a setter replaces it.
     */
    private String[] selectedItems = new String[0];

    /**
     * The group id is the one field checked by both validate and validateSearch; an error on it
     * stops all column and record-source checks in validateSearch.
     */
    private String groupId;

    /**
     * Display labels for columns 1 to 10; no method in this form reads them, they are only stored
     * and returned.
     */
    private String col1Label;

    private String col2Label;

    private String col3Label;

    private String col4Label;

    private String col5Label;

    private String col6Label;

    private String col7Label;

    private String col8Label;

    private String col9Label;

    private String col10Label;

    /**
     * Column names for columns 1 to 10; like the labels, they are only stored and returned and
     * play no part in validation.
     */
    private String col1Name;

    private String col2Name;

    private String col3Name;

    private String col4Name;

    private String col5Name;

    private String col6Name;

    private String col7Name;

    private String col8Name;

    private String col9Name;

    private String col10Name;

    /**
     * Search values for columns 1 to 10; validateSearch checks each one against the rules picked
     * by the matching colNType.
     */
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
     * Column types for columns 1 to 10; a null type makes validateSearch skip that column, and a
     * type that matches none of its branches also leaves the value unchecked.
     */
    private String col1Type;

    private String col2Type;

    private String col3Type;

    private String col4Type;

    private String col5Type;

    private String col6Type;

    private String col7Type;

    private String col8Type;

    private String col9Type;

    private String col10Type;

    /**
     * Day, month and year parts for each column's date; validateSearch never reads them and checks
     * colNValue instead, even for DATE columns.
     */
    private String col1ValueDay;

    private String col1ValueMonth;

    private String col1ValueYear;

    private String col2ValueDay;

    private String col2ValueMonth;

    private String col2ValueYear;

    private String col3ValueDay;

    private String col3ValueMonth;

    private String col3ValueYear;

    private String col4ValueDay;

    private String col4ValueMonth;

    private String col4ValueYear;

    private String col5ValueDay;

    private String col5ValueMonth;

    private String col5ValueYear;

    private String col6ValueDay;

    private String col6ValueMonth;

    private String col6ValueYear;

    private String col7ValueDay;

    private String col7ValueMonth;

    private String col7ValueYear;

    private String col8ValueDay;

    private String col8ValueMonth;

    private String col8ValueYear;

    private String col9ValueDay;

    private String col9ValueMonth;

    private String col9ValueYear;

    private String col10ValueDay;

    private String col10ValueMonth;

    private String col10ValueYear;
  
    /**
     * Record-source codes; it starts as an empty array so the archive/target getters and setters
     * work before any setter has run, since a null array would make them throw
     * NullPointerException.
     */
    private String[] recordSource = new String[0];
  
    /**
     * Page offset held as a string and only stored and returned here.
     */
    private String pageOffSet;

    @Override
    public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
        // A fresh error collection each call, so errors from earlier requests never carry over.
        ActionErrors returnErrors = new ActionErrors();
        // Only the group id is checked here; the column values and record sources are checked by
        // validateSearch, which the caller must invoke separately.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "adjustment.browser.adjustment.group.id", groupId, 12));
        return returnErrors;
    }


    /**
     * Search validation, separate from validate. Errors are keyed per field, for example
     * "adjustment.browser.search.col3", so each message can be shown next to its column.
     */
    public ActionErrors validateSearch(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
        ActionErrors returnErrors = new ActionErrors();
        // Limits passed to ValidationHelper: strLength for CHAR and varchar values, numLength and
        // numPrecision for number values.
        final int strLength=1000;
        final int numLength=38;
        final int numPrecision=8;

        // The same group id check as in validate is repeated here, because the block below is
        // guarded by its result.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "adjustment.browser.adjustment.group.id", groupId, 12));
      
        // Column and record-source checks run only when the group id has no error. For example, a
        // group id that fails its check yields just that one error, even if the record source list
        // is empty or a date value is malformed.
        if (!ApplicationUtils.containsError(returnErrors, "adjustment.browser.adjustment.group.id")) {
            // The type picks the check: "DATE" goes through validateStringDate, "CHAR" or the
            // adjustment varchar type goes through a string check with strLength, and the
            // adjustment number type goes through a decimal check with numLength and numPrecision.
            // Any other type adds no error, and a null type skips the column.
            if (col1Type != null) {
                  
                // "DATE" is compared as a literal, while the varchar and number types come from
                // AdjustmentDatabaseTypes, so changing those lookups affects only the latter two
                // branches.
                if (col1Type.equals("DATE")) {
                  ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateStringDate("adjustment.browser.search.col1", col1Value));
                } else if ((col1Type.equals("CHAR")) || (col1Type.equals(AdjustmentDatabaseTypes.getAdjustmentVarchar()))) {
                  // CHAR and varchar share one branch and use the "type.string.search" rule, not
                  // "type.string", which is used for the group id.
                  ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string.search", "adjustment.browser.search.col1", col1Value, strLength));
                } else if (col1Type.equals(AdjustmentDatabaseTypes.getAdjustmentNumber())) {
                  // The number check passes both numLength (38) and numPrecision (8) to the
                  // "type.decimal" rule.
                  ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.decimal", "adjustment.browser.search.col1", col1Value, numLength, numPrecision));
                }
            }
            // Column 2 follows the same type dispatch as column 1; each column is checked on its
            // own, so several columns can each add an error in one call.
            if (col2Type != null) {
                  
              if (col2Type.equals("DATE")) {
                  ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateStringDate("adjustment.browser.search.col2", col2Value));
              } else if ((col2Type.equals("CHAR")) || (col2Type.equals(AdjustmentDatabaseTypes.getAdjustmentVarchar()))) {
                  ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string.search", "adjustment.browser.search.col2", col2Value, strLength));
              } else if (col2Type.equals(AdjustmentDatabaseTypes.getAdjustmentNumber())) {
                  ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.decimal", "adjustment.browser.search.col2", col2Value, numLength, numPrecision));
              }
            }
            // Column 3 uses the same dispatch. For example, a col3Type of "DATE" with a malformed
            // col3Value adds an error under "adjustment.browser.search.col3", and a null col4Type
            // then skips column 4 entirely.
            if (col3Type != null) {
            
                if (col3Type.equals("DATE")) {
                    ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateStringDate("adjustment.browser.search.col3", col3Value));
                } else if ((col3Type.equals("CHAR")) || (col3Type.equals(AdjustmentDatabaseTypes.getAdjustmentVarchar()))) {
                    ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string.search", "adjustment.browser.search.col3", col3Value, strLength));
                } else if (col3Type.equals(AdjustmentDatabaseTypes.getAdjustmentNumber())) {
                    ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.decimal", "adjustment.browser.search.col3", col3Value, numLength, numPrecision));
            }
          }
            if (col4Type != null) {
            
                if (col4Type.equals("DATE")) {
                    ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateStringDate("adjustment.browser.search.col4", col4Value));
                } else if ((col4Type.equals("CHAR")) || (col4Type.equals(AdjustmentDatabaseTypes.getAdjustmentVarchar()))) {
                    ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string.search", "adjustment.browser.search.col4", col4Value, strLength));
                } else if (col4Type.equals(AdjustmentDatabaseTypes.getAdjustmentNumber())) {
                    ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.decimal", "adjustment.browser.search.col4", col4Value, numLength, numPrecision));
                }
            }
            if (col5Type != null) {
            
                if (col5Type.equals("DATE")) {
                    ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateStringDate("adjustment.browser.search.col5", col5Value));
                } else if ((col5Type.equals("CHAR")) || (col5Type.equals(AdjustmentDatabaseTypes.getAdjustmentVarchar()))) {
                    ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string.search", "adjustment.browser.search.col5", col5Value, strLength));
                } else if (col5Type.equals(AdjustmentDatabaseTypes.getAdjustmentNumber())) {
                    ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.decimal", "adjustment.browser.search.col5", col5Value, numLength, numPrecision));
                }
            }
            // Columns 6 to 10 repeat the same pattern; adding an eleventh column would need a new
            // field set, accessors and a block like this one.
            if (col6Type != null) {
              
                if (col6Type.equals("DATE")) {
                    ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateStringDate("adjustment.browser.search.col6", col6Value));
                } else if ((col6Type.equals("CHAR")) || (col6Type.equals(AdjustmentDatabaseTypes.getAdjustmentVarchar()))) {
                    ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string.search", "adjustment.browser.search.col6", col6Value, strLength));
                } else if (col6Type.equals(AdjustmentDatabaseTypes.getAdjustmentNumber())) {
                    ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.decimal", "adjustment.browser.search.col6", col6Value, numLength, numPrecision));
                }
            }
            if (col7Type != null) {
              
                if (col7Type.equals("DATE")) {
                    ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateStringDate("adjustment.browser.search.col7", col7Value));
                } else if ((col7Type.equals("CHAR")) || (col7Type.equals(AdjustmentDatabaseTypes.getAdjustmentVarchar()))) {
                    ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string.search", "adjustment.browser.search.col7", col7Value, strLength));
                } else if (col7Type.equals(AdjustmentDatabaseTypes.getAdjustmentNumber())) {
                    ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.decimal", "adjustment.browser.search.col7", col7Value, numLength, numPrecision));
                }
            }
            if (col8Type != null) {
              
                if (col8Type.equals("DATE")) {
                    ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateStringDate("adjustment.browser.search.col8", col8Value));
                } else if ((col8Type.equals("CHAR")) || (col8Type.equals(AdjustmentDatabaseTypes.getAdjustmentVarchar()))) {
                    ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string.search", "adjustment.browser.search.col8", col8Value, strLength));
                } else if (col8Type.equals(AdjustmentDatabaseTypes.getAdjustmentNumber())) {
                    ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.decimal", "adjustment.browser.search.col8", col8Value, numLength, numPrecision));
                }
            }
            if (col9Type != null) {
              
                if (col9Type.equals("DATE")) {
                    ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateStringDate("adjustment.browser.search.col9", col9Value));
                } else if ((col9Type.equals("CHAR")) || (col9Type.equals(AdjustmentDatabaseTypes.getAdjustmentVarchar()))) {
                    ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string.search", "adjustment.browser.search.col9", col9Value, strLength));
                } else if (col9Type.equals(AdjustmentDatabaseTypes.getAdjustmentNumber())) {
                    ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.decimal", "adjustment.browser.search.col9", col9Value, numLength, numPrecision));
                }
            }
            // Last column; its result joins the same returnErrors collection as all the earlier
            // columns.
            if (col10Type != null) {
                
                if (col10Type.equals("DATE")) {
                    ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateStringDate("adjustment.browser.search.col10", col10Value));
                } else if ((col10Type.equals("CHAR")) || (col10Type.equals(AdjustmentDatabaseTypes.getAdjustmentVarchar()))) {
                    ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string.search", "adjustment.browser.search.col10", col10Value, strLength));
                } else if (col10Type.equals(AdjustmentDatabaseTypes.getAdjustmentNumber())) {
                    ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.decimal", "adjustment.browser.search.col10", col10Value, numLength, numPrecision));
                }
            }

              // At least one record-source code is required. An empty array, or a null one set
              // through setRecordSource, adds "error.required" under the record-source key. This
              // check also sits inside the group id guard.
              if((recordSource==null)||(recordSource.length==0)) {
                  returnErrors.add("adjustment.browser.search.record.source", new ActionMessage("error.required"));
              }
          }
        // An empty collection here means every check passed; callers can test it for emptiness.
        return returnErrors;
    }

    //**************************************************
    //********** Standard getter/setter methods for forms **********
//**************************************************
    /**
     * Method setSelectedItems
     *
     * @param selectedItems
     */
    public void setSelectedItems(String[] selectedItems) {
        // Stores the caller's array as given, with no copy; passing null replaces the empty-array
        // default.
        this.selectedItems = selectedItems;
    }

    /**
     * Method getSelectedItems
     *
     * @return String[]
     */
    public String[] getSelectedItems() {
        return selectedItems;
    }

    /**
     * Method setPageOffSet
     *
     * @param pageOffSet
     */
    public void setPageOffSet(String pageOffSet) {
        // The offset is kept as a raw string; this form neither parses nor range-checks it.
        this.pageOffSet = pageOffSet;
    }

    /**
     * Method getPageOffSet
     *
     * @return String
     */
    public String getPageOffSet() {
        return pageOffSet;
    }

    /**
     * Method setAdjustmentGroupList
     *
     * @param adjustmentGroupList
     */
    public void setAdjustmentGroupList(List adjustmentGroupList) {
        // Stores the list reference as given; validation does not look at it.
        this.adjustmentGroupList = adjustmentGroupList;
    }

    /**
     * Method getAdjustmentGroupList
     *
     * @return List
     */
    public List getAdjustmentGroupList() {
        return adjustmentGroupList;
    }

    /**
     * Method setAdjustmentBrowserRecordBeanList
     *
     * @param adjustmentBrowserRecordBeanList
     */
    public void setAdjustmentBrowserRecordBeanList(List adjustmentBrowserRecordBeanList) {
        // Stores the result rows as given; validation does not look at them.
        this.adjustmentBrowserRecordBeanList = adjustmentBrowserRecordBeanList;
    }

    /**
     * Method getAdjustmentBrowserRecordBeanList
     *
     * @return List
     */
    public List getAdjustmentBrowserRecordBeanList() {
        return adjustmentBrowserRecordBeanList;
    }

    /**
     * Method getCol1Label
     *
     * @return String
     */
    public String getCol1Label() {
        return col1Label;
    }

    /**
     * Method setCol1Label
     *
     * @param col1Label
     */
    public void setCol1Label(String col1Label) {
        // Label setter; the value is not validated and is only stored for display.
        this.col1Label = col1Label;
    }

    /**
     * Method getCol2Label
     *
     * @return String
     */
    public String getCol2Label() {
        return col2Label;
    }

    /**
     * Method setCol2Label
     *
     * @param col2Label
     */
    public void setCol2Label(String col2Label) {
        this.col2Label = col2Label;
    }

    /**
     * Method getCol3Label
     *
     * @return String
     */
    public String getCol3Label() {
        return col3Label;
    }

    /**
     * Method setCol3Label
     *
     * @param col3Label
     */
    public void setCol3Label(String col3Label) {
        this.col3Label = col3Label;
    }

    /**
     * Method getCol4Label
     *
     * @return String
     */
    public String getCol4Label() {
        return col4Label;
    }

    /**
     * Method setCol4Label
     *
     * @param col4Label
     */
    public void setCol4Label(String col4Label) {
        this.col4Label = col4Label;
    }

    /**
     * Method getCol5Label
     *
     * @return String
     */
    public String getCol5Label() {
        return col5Label;
    }

    /**
     * Method setCol5Label
     *
     * @param col5Label
     */
    public void setCol5Label(String col5Label) {
        this.col5Label = col5Label;
    }

    /**
     * Method getCol6Label
     *
     * @return String
     */
    public String getCol6Label() {
        return col6Label;
    }

    /**
     * Method setCol6Label
     *
     * @param col6Label
     */
    public void setCol6Label(String col6Label) {
        this.col6Label = col6Label;
    }

    /**
     * Method getCol7Label
     *
     * @return String
     */
    public String getCol7Label() {
        return col7Label;
    }

    /**
     * Method setCol7Label
     *
     * @param col7Label
     */
    public void setCol7Label(String col7Label) {
        this.col7Label = col7Label;
    }

    /**
     * Method getCol8Label
     *
     * @return String
     */
    public String getCol8Label() {
        return col8Label;
    }

    /**
     * Method setCol8Label
     *
     * @param col8Label
     */
    public void setCol8Label(String col8Label) {
        this.col8Label = col8Label;
    }

    /**
     * Method getCol9Label
     *
     * @return String
     */
    public String getCol9Label() {
        return col9Label;
    }

    /**
     * Method setCol9Label
     *
     * @param col9Label
     */
    public void setCol9Label(String col9Label) {
        this.col9Label = col9Label;
    }

    /**
     * Method getCol10Label
     *
     * @return String
     */
    public String getCol10Label() {
        return col10Label;
    }

    /**
     * Method setCol10Label
     *
     * @param col10Label
     */
    public void setCol10Label(String col10Label) {
        this.col10Label = col10Label;
    }

    /**
     * Method setGroupId
     *
     * @param groupId
     */
    public void setGroupId(String groupId) {
        // The group id stored here is checked by validate and validateSearch when they are called,
        // not at assignment.
        this.groupId = groupId;
    }

    /**
     * Method getGroupId
     *
     * @return String
     */
    public String getGroupId() {
        return groupId;
    }

    /**
     * Method getCol1Name
     *
     * @return String
     */
    public String getCol1Name() {
        return col1Name;
    }

    /**
     * Method setCol1Name
     *
     * @param col1Name
     */
    public void setCol1Name(String col1Name) {
        // Name setter; no validation is tied to column names.
        this.col1Name = col1Name;
    }

    /**
     * Method getCol2Name
     *
     * @return String
     */
    public String getCol2Name() {
        return col2Name;
    }

    /**
     * Method setCol2Name
     *
     * @param col2Name
     */
    public void setCol2Name(String col2Name) {
        this.col2Name = col2Name;
    }

    /**
     * Method getCol3Name
     *
     * @return String
     */
    public String getCol3Name() {
        return col3Name;
    }

    /**
     * Method setCol3Name
     *
     * @param col3Name
     */
    public void setCol3Name(String col3Name) {
        this.col3Name = col3Name;
    }

    /**
     * Method getCol4Name
     *
     * @return String
     */
    public String getCol4Name() {
        return col4Name;
    }

    /**
     * Method setCol4Name
     *
     * @param col4Name
     */
    public void setCol4Name(String col4Name) {
        this.col4Name = col4Name;
    }

    /**
     * Method getCol5Name
     *
     * @return String
     */
    public String getCol5Name() {
        return col5Name;
    }

    /**
     * Method setCol5Name
     *
     * @param col5Name
     */
    public void setCol5Name(String col5Name) {
        this.col5Name = col5Name;
    }

    /**
     * Method getCol6Name
     *
     * @return String
     */
    public String getCol6Name() {
        return col6Name;
    }

    /**
     * Method setCol6Name
     *
     * @param col6Name
     */
    public void setCol6Name(String col6Name) {
        this.col6Name = col6Name;
    }

    /**
     * Method getCol7Name
     *
     * @return String
     */
    public String getCol7Name() {
        return col7Name;
    }

    /**
     * Method setCol7Name
     *
     * @param col7Name
     */
    public void setCol7Name(String col7Name) {
        this.col7Name = col7Name;
    }

    /**
     * Method getCol8Name
     *
     * @return String
     */
    public String getCol8Name() {
        return col8Name;
    }

    /**
     * Method setCol8Name
     *
     * @param col8Name
     */
    public void setCol8Name(String col8Name) {
        this.col8Name = col8Name;
    }

    /**
     * Method getCol9Name
     *
     * @return String
     */
    public String getCol9Name() {
        return col9Name;
    }

    /**
     * Method setCol9Name
     *
     * @param col9Name
     */
    public void setCol9Name(String col9Name) {
        this.col9Name = col9Name;
    }

    /**
     * Method getCol10Name
     *
     * @return String
     */
    public String getCol10Name() {
        return col10Name;
    }

    /**
     * Method setCol10Name
     *
     * @param col10Name
     */
    public void setCol10Name(String col10Name) {
        this.col10Name = col10Name;
    }

    /**
     * Method getCol1Value
     *
     * @return String
     */
    public String getCol1Value() {
        return col1Value;
    }

    /**
     * Method setCol1Value
     *
     * @param col1Value
     */
    public void setCol1Value(String col1Value) {
        // The stored value is checked only when validateSearch runs, using the rule chosen by
        // col1Type at that time.
        this.col1Value = col1Value;
    }

    /**
     * Method getCol2Value
     *
     * @return String
     */
    public String getCol2Value() {
        return col2Value;
    }

    /**
     * Method setCol2Value
     *
     * @param col2Value
     */
    public void setCol2Value(String col2Value) {
        this.col2Value = col2Value;
    }

    /**
     * Method getCol3Value
     *
     * @return String
     */
    public String getCol3Value() {
        return col3Value;
    }

    /**
     * Method setCol3Value
     *
     * @param col3Value
     */
    public void setCol3Value(String col3Value) {
        this.col3Value = col3Value;
    }

    /**
     * Method getCol4Value
     *
     * @return String
     */
    public String getCol4Value() {
        return col4Value;
    }

    /**
     * Method setCol4Value
     *
     * @param col4Value
     */
    public void setCol4Value(String col4Value) {
        this.col4Value = col4Value;
    }

    /**
     * Method getCol5Value
     *
     * @return String
     */
    public String getCol5Value() {
        return col5Value;
    }

    /**
     * Method setCol5Value
     *
     * @param col5Value
     */
    public void setCol5Value(String col5Value) {
        this.col5Value = col5Value;
    }

    /**
     * Method getCol6Value
     *
     * @return String
     */
    public String getCol6Value() {
        return col6Value;
    }

    /**
     * Method setCol6Value
     *
     * @param col6Value
     */
    public void setCol6Value(String col6Value) {
        this.col6Value = col6Value;
    }

    /**
     * Method getCol7Value
     *
     * @return String
     */
    public String getCol7Value() {
        return col7Value;
    }

    /**
     * Method setCol7Value
     *
     * @param col7Value
     */
    public void setCol7Value(String col7Value) {
        this.col7Value = col7Value;
    }

    /**
     * Method getCol8Value
     *
     * @return String
     */
    public String getCol8Value() {
        return col8Value;
    }

    /**
     * Method setCol8Value
     *
     * @param col8Value
     */
    public void setCol8Value(String col8Value) {
        this.col8Value = col8Value;
    }

    /**
     * Method getCol9Value
     *
     * @return String
     */
    public String getCol9Value() {
        return col9Value;
    }

    /**
     * Method setCol9Value
     *
     * @param col9Value
     */
    public void setCol9Value(String col9Value) {
        this.col9Value = col9Value;
    }

    /**
     * Method getCol10Value
     *
     * @return String
     */
    public String getCol10Value() {
        return col10Value;
    }

    /**
     * Method setCol10Value
     *
     * @param col10Value
     */
    public void setCol10Value(String col10Value) {
        this.col10Value = col10Value;
    }

    /**
     * Method getCol1Type
     *
     * @return String
     */
    public String getCol1Type() {
        return col1Type;
    }

    /**
     * Method setCol1Type
     *
     * @param col1Type
     */
    public void setCol1Type(String col1Type) {
        // Setting col1Type to null turns off validation of col1Value; setting it to "DATE" makes
        // validateSearch check col1Value as a string date.
        this.col1Type = col1Type;
    }

    /**
     * Method getCol2Type
     *
     * @return String
     */
    public String getCol2Type() {
        return col2Type;
    }

    /**
     * Method setCol2Type
     *
     * @param col2Type
     */
    public void setCol2Type(String col2Type) {
        // The same rule applies to column 2: the type stored here decides which check
        // validateSearch applies to col2Value.
        this.col2Type = col2Type;
    }

    /**
     * Method getCol3Type
     *
     * @return String
     */
    public String getCol3Type() {
        return col3Type;
    }

    /**
     * Method setCol3Type
     *
     * @param col3Type
     */
    public void setCol3Type(String col3Type) {
        this.col3Type = col3Type;
    }

    /**
     * Method getCol4Type
     *
     * @return String
     */
    public String getCol4Type() {
        return col4Type;
    }

    /**
     * Method setCol4Type
     *
     * @param col4Type
     */
    public void setCol4Type(String col4Type) {
        this.col4Type = col4Type;
    }

    /**
     * Method getCol5Type
     *
     * @return String
     */
    public String getCol5Type() {
        return col5Type;
    }

    /**
     * Method setCol5Type
     *
     * @param col5Type
     */
    public void setCol5Type(String col5Type) {
        this.col5Type = col5Type;
    }

    /**
     * Method getCol6Type
     *
     * @return String
     */
    public String getCol6Type() {
        return col6Type;
    }

    /**
     * Method setCol6Type
     *
     * @param col6Type
     */
    public void setCol6Type(String col6Type) {
        this.col6Type = col6Type;
    }

    /**
     * Method getCol7Type
     *
     * @return String
     */
    public String getCol7Type() {
        return col7Type;
    }

    /**
     * Method setCol7Type
     *
     * @param col7Type
     */
    public void setCol7Type(String col7Type) {
        this.col7Type = col7Type;
    }

    /**
     * Method getCol8Type
     *
     * @return String
     */
    public String getCol8Type() {
        return col8Type;
    }

    /**
     * Method setCol8Type
     *
     * @param col8Type
     */
    public void setCol8Type(String col8Type) {
        this.col8Type = col8Type;
    }

    /**
     * Method getCol9Type
     *
     * @return String
     */
    public String getCol9Type() {
        return col9Type;
    }

    /**
     * Method setCol9Type
     *
     * @param col9Type
     */
    public void setCol9Type(String col9Type) {
        this.col9Type = col9Type;
    }

    /**
     * Method getCol10Type
     *
     * @return String
     */
    public String getCol10Type() {
        return col10Type;
    }

    /**
     * Method setCol10Type
     *
     * @param col10Type
     */
    public void setCol10Type(String col10Type) {
        // The last column type; like the others, a value outside DATE, CHAR, varchar and number
        // leaves col10Value unchecked.
        this.col10Type = col10Type;
    }

    /**
     * Method getCol1ValueDay
     *
     * @return String
     */
    public String getCol1ValueDay() {
        return col1ValueDay;
    }

    /**
     * Method setCol1ValueDay
     *
     * @param col1ValueDay
     */
    public void setCol1ValueDay(String col1ValueDay) {
        // Date parts are stored apart from col1Value and are not combined into it anywhere in this
        // form.
        this.col1ValueDay = col1ValueDay;
    }

    /**
     * Method getCol1ValueMonth
     *
     * @return String
     */
    public String getCol1ValueMonth() {
        return col1ValueMonth;
    }

    /**
     * Method setCol1ValueMonth
     *
     * @param col1ValueMonth
     */
    public void setCol1ValueMonth(String col1ValueMonth) {
        this.col1ValueMonth = col1ValueMonth;
    }

    /**
     * Method getCol1ValueYear
     *
     * @return String
     */
    public String getCol1ValueYear() {
        return col1ValueYear;
    }

    /**
     * Method setCol1ValueYear
     *
     * @param col1ValueYear
     */
    public void setCol1ValueYear(String col1ValueYear) {
        this.col1ValueYear = col1ValueYear;
    }

    /**
     * Method getCol2ValueDay
     *
     * @return String
     */
    public String getCol2ValueDay() {
        return col2ValueDay;
    }

    /**
     * Method setCol2ValueDay
     *
     * @param col2ValueDay
     */
    public void setCol2ValueDay(String col2ValueDay) {
        this.col2ValueDay = col2ValueDay;
    }

    /**
     * Method getCol2ValueMonth
     *
     * @return String
     */
    public String getCol2ValueMonth() {
        return col2ValueMonth;
    }

    /**
     * Method setCol2ValueMonth
     *
     * @param col2ValueMonth
     */
    public void setCol2ValueMonth(String col2ValueMonth) {
        this.col2ValueMonth = col2ValueMonth;
    }

    /**
     * Method getCol2ValueYear
     *
     * @return String
     */
    public String getCol2ValueYear() {
        return col2ValueYear;
    }

    /**
     * Method setCol2ValueYear
     *
     * @param col2ValueYear
     */
    public void setCol2ValueYear(String col2ValueYear) {
        this.col2ValueYear = col2ValueYear;
    }

    /**
     * Method getCol3ValueDay
     *
     * @return String
     */
    public String getCol3ValueDay() {
        return col3ValueDay;
    }

    /**
     * Method setCol3ValueDay
     *
     * @param col3ValueDay
     */
    public void setCol3ValueDay(String col3ValueDay) {
        this.col3ValueDay = col3ValueDay;
    }

    /**
     * Method getCol3ValueMonth
     *
     * @return String
     */
    public String getCol3ValueMonth() {
        return col3ValueMonth;
    }

    /**
     * Method setCol3ValueMonth
     *
     * @param col3ValueMonth
     */
    public void setCol3ValueMonth(String col3ValueMonth) {
        this.col3ValueMonth = col3ValueMonth;
    }

    /**
     * Method getCol3ValueYear
     *
     * @return String
     */
    public String getCol3ValueYear() {
        return col3ValueYear;
    }

    /**
     * Method setCol3ValueYear
     *
     * @param col3ValueYear
     */
    public void setCol3ValueYear(String col3ValueYear) {
        this.col3ValueYear = col3ValueYear;
    }

    /**
     * Method getCol4ValueDay
     *
     * @return String
     */
    public String getCol4ValueDay() {
        return col4ValueDay;
    }

    /**
     * Method setCol4ValueDay
     *
     * @param col4ValueDay
     */
    public void setCol4ValueDay(String col4ValueDay) {
        this.col4ValueDay = col4ValueDay;
    }

    /**
     * Method getCol4ValueMonth
     *
     * @return String
     */
    public String getCol4ValueMonth() {
        return col4ValueMonth;
    }

    /**
     * Method setCol4ValueMonth
     *
     * @param col4ValueMonth
     */
    public void setCol4ValueMonth(String col4ValueMonth) {
        this.col4ValueMonth = col4ValueMonth;
    }

    /**
     * Method getCol4ValueYear
     *
     * @return String
     */
    public String getCol4ValueYear() {
        return col4ValueYear;
    }

    /**
     * Method setCol4ValueYear
     *
     * @param col4ValueYear
     */
    public void setCol4ValueYear(String col4ValueYear) {
        this.col4ValueYear = col4ValueYear;
    }

    /**
     * Method getCol5ValueDay
     *
     * @return String
     */
    public String getCol5ValueDay() {
        return col5ValueDay;
    }

    /**
     * Method setCol5ValueDay
     *
     * @param col5ValueDay
     */
    public void setCol5ValueDay(String col5ValueDay) {
        this.col5ValueDay = col5ValueDay;
    }

    /**
     * Method getCol5ValueMonth
     *
     * @return String
     */
    public String getCol5ValueMonth() {
        return col5ValueMonth;
    }

    /**
     * Method setCol5ValueMonth
     *
     * @param col5ValueMonth
     */
    public void setCol5ValueMonth(String col5ValueMonth) {
        this.col5ValueMonth = col5ValueMonth;
    }

    /**
     * Method getCol5ValueYear
     *
     * @return String
     */
    public String getCol5ValueYear() {
        return col5ValueYear;
    }

    /**
     * Method setCol5ValueYear
     *
     * @param col5ValueYear
     */
    public void setCol5ValueYear(String col5ValueYear) {
        this.col5ValueYear = col5ValueYear;
    }

    /**
     * Method getCol6ValueDay
     *
     * @return String
     */
    public String getCol6ValueDay() {
        return col6ValueDay;
    }

    /**
     * Method setCol6ValueDay
     *
     * @param col6ValueDay
     */
    public void setCol6ValueDay(String col6ValueDay) {
        this.col6ValueDay = col6ValueDay;
    }

    /**
     * Method getCol6ValueMonth
     *
     * @return String
     */
    public String getCol6ValueMonth() {
        return col6ValueMonth;
    }

    /**
     * Method setCol6ValueMonth
     *
     * @param col6ValueMonth
     */
    public void setCol6ValueMonth(String col6ValueMonth) {
        this.col6ValueMonth = col6ValueMonth;
    }

    /**
     * Method getCol6ValueYear
     *
     * @return String
     */
    public String getCol6ValueYear() {
        return col6ValueYear;
    }

    /**
     * Method setCol6ValueYear
     *
     * @param col6ValueYear
     */
    public void setCol6ValueYear(String col6ValueYear) {
        this.col6ValueYear = col6ValueYear;
    }

    /**
     * Method getCol7ValueDay
     *
     * @return String
     */
    public String getCol7ValueDay() {
        return col7ValueDay;
    }

    /**
     * Method setCol7ValueDay
     *
     * @param col7ValueDay
     */
    public void setCol7ValueDay(String col7ValueDay) {
        this.col7ValueDay = col7ValueDay;
    }

    /**
     * Method getCol7ValueMonth
     *
     * @return String
     */
    public String getCol7ValueMonth() {
        return col7ValueMonth;
    }

    /**
     * Method setCol7ValueMonth
     *
     * @param col7ValueMonth
     */
    public void setCol7ValueMonth(String col7ValueMonth) {
        this.col7ValueMonth = col7ValueMonth;
    }

    /**
     * Method getCol7ValueYear
     *
     * @return String
     */
    public String getCol7ValueYear() {
        return col7ValueYear;
    }

    /**
     * Method setCol7ValueYear
     *
     * @param col7ValueYear
     */
    public void setCol7ValueYear(String col7ValueYear) {
        this.col7ValueYear = col7ValueYear;
    }

    /**
     * Method getCol8ValueDay
     *
     * @return String
     */
    public String getCol8ValueDay() {
        return col8ValueDay;
    }

    /**
     * Method setCol8ValueDay
     *
     * @param col8ValueDay
     */
    public void setCol8ValueDay(String col8ValueDay) {
        this.col8ValueDay = col8ValueDay;
    }

    /**
     * Method getCol8ValueMonth
     *
     * @return String
     */
    public String getCol8ValueMonth() {
        return col8ValueMonth;
    }

    /**
     * Method setCol8ValueMonth
     *
     * @param col8ValueMonth
     */
    public void setCol8ValueMonth(String col8ValueMonth) {
        this.col8ValueMonth = col8ValueMonth;
    }

    /**
     * Method getCol8ValueYear
     *
     * @return String
     */
    public String getCol8ValueYear() {
        return col8ValueYear;
    }

    /**
     * Method setCol8ValueYear
     *
     * @param col8ValueYear
     */
    public void setCol8ValueYear(String col8ValueYear) {
        this.col8ValueYear = col8ValueYear;
    }

    /**
     * Method getCol9ValueDay
     *
     * @return String
     */
    public String getCol9ValueDay() {
        return col9ValueDay;
    }

    /**
     * Method setCol9ValueDay
     *
     * @param col9ValueDay
     */
    public void setCol9ValueDay(String col9ValueDay) {
        this.col9ValueDay = col9ValueDay;
    }

    /**
     * Method getCol9ValueMonth
     *
     * @return String
     */
    public String getCol9ValueMonth() {
        return col9ValueMonth;
    }

    /**
     * Method setCol9ValueMonth
     *
     * @param col9ValueMonth
     */
    public void setCol9ValueMonth(String col9ValueMonth) {
        this.col9ValueMonth = col9ValueMonth;
    }

    /**
     * Method getCol9ValueYear
     *
     * @return String
     */
    public String getCol9ValueYear() {
        return col9ValueYear;
    }

    /**
     * Method setCol9ValueYear
     *
     * @param col9ValueYear
     */
    public void setCol9ValueYear(String col9ValueYear) {
        this.col9ValueYear = col9ValueYear;
    }

    /**
     * Method getCol10ValueDay
     *
     * @return String
     */
    public String getCol10ValueDay() {
        return col10ValueDay;
    }

    /**
     * Method setCol10ValueDay
     *
     * @param col10ValueDay
     */
    public void setCol10ValueDay(String col10ValueDay) {
        this.col10ValueDay = col10ValueDay;
    }

    /**
     * Method getCol10ValueMonth
     *
     * @return String
     */
    public String getCol10ValueMonth() {
        return col10ValueMonth;
    }

    /**
     * Method setCol10ValueMonth
     *
     * @param col10ValueMonth
     */
    public void setCol10ValueMonth(String col10ValueMonth) {
        this.col10ValueMonth = col10ValueMonth;
    }

    /**
     * Method getCol10ValueYear
     *
     * @return String
     */
    public String getCol10ValueYear() {
        return col10ValueYear;
    }

    /**
     * Method setCol10ValueYear
     *
     * @param col10ValueYear
     */
    public void setCol10ValueYear(String col10ValueYear) {
        // The last date-part setter; validateSearch does not read it.
        this.col10ValueYear = col10ValueYear;
    }

	/**
	 * Method setRecordSource
	 * @param recordSource
	 */
	public void setRecordSource(String[] recordSource) {
		// Replaces the whole code array; an archive/target setter called earlier has its appended
		// code discarded, while one called later appends to this new array.
		this.recordSource = recordSource;
	}

	/**
	 * Method getRecordSource
	 * @return String[]
	 */
	public String[] getRecordSource() {
		// Returns the live array, not a copy, so changes made through it affect what
		// validateSearch and the archive/target getters see.
		return recordSource;
	}

  /**
   * Linear scan that returns "Y" as soon as an element equals the code, else "N"; an empty array
   * gives "N". For example, with ["T"], the code "A" gives "N" and "T" gives "Y". A null array or
   * a null element throws NullPointerException.
   */
  private String getRecordSourceSpecified(String[] recordSource, String sRecordSource) {
      for(int i=0; i<recordSource.length; i++) {
        if(recordSource[i].equals(sRecordSource))
            return "Y";
      }
      return "N";
  }

  /**
   * Copies the array into an ArrayList, because the list from Arrays.asList has a fixed size and
   * cannot grow, then appends the code only when the flag is exactly "Y". A null or "N" flag
   * returns an equal copy, and nothing is ever removed. For example, ["A"] with code "T" and flag
   * "Y" gives ["A","T"]. Repeated "Y" calls append the code again each time.
   */
  private String[] setRecordSourceSpecified(String[] recordSource, String sRecordSource, String sRecordSourceValue) {
      List<String> recordSourceList = new ArrayList<>(Arrays.asList(recordSource));
      if("Y".equals(sRecordSourceValue))
         recordSourceList.add(sRecordSource);
      // Returns a new array, so the caller must assign it back for the change to take effect, as
      // both public setters do.
      return recordSourceList.toArray(new String[0]);
  }

  /**
   * Method getRecordSourceArchive
   * @return String
   */
  public String getRecordSourceArchive() {
      // Presents the "A" code as a "Y"/"N" flag, for example for a checkbox-style field.
      return getRecordSourceSpecified(recordSource, "A");
  }

  /**
   * Method setRecordSourceArchive
   * @param sRecordSource
   */
  public void setRecordSourceArchive(String sRecordSource) {
      // A "Y" appends "A" to the current codes. Any other value leaves the existing codes
      // unchanged, so an "A" already present stays.
      recordSource = this.setRecordSourceSpecified(recordSource, "A", sRecordSource);
  }

  /**
   * Method getRecordSourceTarget
   * @return String
   */
  public String getRecordSourceTarget() {
      // Presents the "T" code as a "Y"/"N" flag, using the same scan as the archive getter.
      return getRecordSourceSpecified(recordSource, "T");
  }

  /**
   * Method setRecordSourceTarget
   * @param sRecordSource
   */
  public void setRecordSourceTarget(String sRecordSource) {
      // A "Y" appends "T" to the current codes, keeping any "A" already there. For example, []
      // then archive "Y" and target "Y" gives ["A","T"], which satisfies the record-source check
      // in validateSearch.
      recordSource =  this.setRecordSourceSpecified(recordSource, "T", sRecordSource);
  }

}
