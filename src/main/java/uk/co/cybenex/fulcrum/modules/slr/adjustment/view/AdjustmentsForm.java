package uk.co.cybenex.fulcrum.modules.slr.adjustment.view;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * This is the adjustments main form for the Adjustments action/screens
 */
public class AdjustmentsForm extends AdjustmentBaseForm {

    /**
     * Constant defining the version.
     */
    private static final long serialVersionUID = 100000007L;

    /**
     * Constant defining the name that this form uses in the request or
     * session.
     */
    public static final String FORM_NAME = "AdjustmentsForm";

    /**
     * to hold the selected item to be acted on
     */
    private String[] selectedItems = new String[0];

    /**
     * the list of adjustments retrieved from the backend search is stored in this list
     */
    private List adjustmentsBeanList = null;

    /**
     * All four lists start as null and are held by reference as given to their setters.
     */
    private List currencies;
    private List adjustmentGroups;
    private List adjustmentTypes;
    private List adjustmentTargetTables;

    /**
     * These search criteria are held as text exactly as set. Of all the criteria, validate()
     * checks only amountFrom, amountTo, inputBy and the two time strings.
     */
    private String adjustmentGroup;
    private String adjustmentType;
    private String accessgroupId;
    private String adjustmentTargetTable;
    private String workflowStatus;

    private String adjustmentCurrency;

    private String amountFrom;
    private String amountTo;
    private String inputBy;
    /**
     * Each input time bound is held three ways: a Date, a single String and separate day, month
     * and year Strings. Nothing in this class keeps these in step, and validate() reads only the
     * single String form.
     */
    private Date inputTimeFrom;
    private String inputTimeFromString;
    private String inputTimeFromDay;
    private String inputTimeFromMonth;
    private String inputTimeFromYear;
    private Date inputTimeTo;
    private String inputTimeToString;
    private String inputTimeToDay;
    private String inputTimeToMonth;
    private String inputTimeToYear;

    /**
     * Only the class name text is held. Nothing here loads the class or checks that it exists.
     */
    private String adjustmentPortalFormClass;

    private boolean backFormAvailable;
    private String authAction;
    /**
     * The page offset is kept as text and never parsed here, so no numeric check happens in this
     * class.
     */
    private String pageOffSet;

    /**
     * These prev* fields are plain holders. Nothing in this class copies the current criteria into
     * them or reads them.
     */
    private String prevAdjustmentGroup;
    private String prevAdjustmentType;
    private String prevWorkflowStatus;
    private String prevAdjustmentCurrency;
    private String prevInputBy;
    private String prevAmountFrom;
    private String prevAmountTo;
    private String prevInputTimeFromDay;
    private String prevInputTimeFromMonth;
    private String prevInputTimeFromYear;
    private String prevInputTimeToDay;
    private String prevInputTimeToMonth;
    private String prevInputTimeToYear;

    private String prevInputTimeFromStr;
    private String prevInputTimeToStr;

    private String searched;

    /**
     * Constructor
     */
    public AdjustmentsForm() {
        super();
    }

    /**
     * Set the array of selected items to be acted upon.
     *
     * @param selectedItems the array of selected items to be acted upon.
     */
    public void setSelectedItems(String[] selectedItems) {
        // The array is stored as given, without a copy. A null argument replaces the empty-array
        // default, after which the getter returns null.
        this.selectedItems = selectedItems;
    }

    /**
     * To hold the selected items to be acted on
     *
     * @return String[] - the selected items to be acted on
     */
    public String[] getSelectedItems() {
        // This returns the stored array itself, so changes the caller makes alter this form's
        // selection. It is an empty array, not null, until the setter is called.
        return selectedItems;
    }

    /**
     * set the page offset
     *
     * @param pageOffSet - the current page offset
     */
    public void setPageOffSet(String pageOffSet) {
        this.pageOffSet = pageOffSet;
    }

    /*
     * get the page offset
     */
    public String getPageOffSet() {
        return pageOffSet;
    }

    /*
     * set the adjustment bean list that holds the list of adjustments retrieved from the back-end
     */
    public void setAdjustmentsBeanList(List adjustmentsBeanList) {
        // The list is kept by reference, so later changes to it by the caller show through this
        // form.
        this.adjustmentsBeanList = adjustmentsBeanList;
    }

    /**
     * gets the adjustment bean list that holds the list of adjustments retrieved from the backend search
     *
     * @return the adjustments list retrieved from the backend search
     */
    public List getAdjustmentsBeanList() {
        // This is null until setAdjustmentsBeanList is called, so callers must allow for null
        // before any result is set.
        return adjustmentsBeanList;
    }

    /**
     * @param currencies the currencies to set
     */
    public void setCurrencies(List currencies) {
        this.currencies = currencies;
    }

    /**
     * @return the currencies
     */
    public List getCurrencies() {
        return currencies;
    }


    /**
     * @param adjustmentGroups The adjustmentGroups to set.
     */
    public void setAdjustmentGroups(List adjustmentGroups) {
        this.adjustmentGroups = adjustmentGroups;
    }

    /**
     * @return Returns the adjustmentGroups.
     */
    public List getAdjustmentGroups() {
        return adjustmentGroups;
    }

    /**
     * @param adjustmentTypes The adjustmentTypes to set.
     */
    public void setAdjustmentTypes(List adjustmentTypes) {
        this.adjustmentTypes = adjustmentTypes;
    }

    /**
     * @return Returns the adjustmentTypes.
     */
    public List getAdjustmentTypes() {
        return adjustmentTypes;
    }

    /**
     * @param adjustmentTargetTables The adjustmentTargetTables to set.
     */
    public void setAdjustmentTargetTables(List adjustmentTargetTables) {
        this.adjustmentTargetTables = adjustmentTargetTables;
    }

    /**
     * @return Returns the adjustmentTargetTables.
     */
    public List getAdjustmentTargetTables() {
        return adjustmentTargetTables;
    }

    /**
     * @param adjustmentGroup The adjustmentGroup to set.
     */
    public void setAdjustmentGroup(String adjustmentGroup) {
        this.adjustmentGroup = adjustmentGroup;
    }

    /**
     * @return Returns the adjustmentGroup.
     */
    public String getAdjustmentGroup() {
        return adjustmentGroup;
    }

    /**
     * @param adjustmentType The adjustmentType to set.
     */
    public void setAdjustmentType(String adjustmentType) {
        this.adjustmentType = adjustmentType;
    }

    /**
     * @return Returns the adjustmentType.
     */
    public String getAdjustmentType() {
        return adjustmentType;
    }

    /**
     * @param accessgroupId The accessgroupId to set.
     */
    public void setAccessgroupId(String accessgroupId) {
        this.accessgroupId = accessgroupId;
    }

    /**
     * @return Returns the accessgroupId.
     */
    public String getAccessgroupId() {
        return accessgroupId;
    }


    /**
     * @param adjustmentTargetTable The adjustmentTargetTable to set.
     */
    public void setAdjustmentTargetTable(String adjustmentTargetTable) {
        this.adjustmentTargetTable = adjustmentTargetTable;
    }

    /**
     * @return Returns the adjustmentTargetTable.
     */
    public String getAdjustmentTargetTable() {
        return adjustmentTargetTable;
    }

    /**
     * @param workflowStatus The workflowStatus to set.
     */
    public void setWorkflowStatus(String workflowStatus) {
        this.workflowStatus = workflowStatus;
    }

    /**
     * @return Returns the workflowStatus.
     */
    public String getWorkflowStatus() {
        return workflowStatus;
    }

    /**
     * @param adjustmentCurrency The adjustmentCurrency to set.
     */
    public void setAdjustmentCurrency(String adjustmentCurrency) {
        this.adjustmentCurrency = adjustmentCurrency;
    }

    /**
     * @return Returns the adjustmentCurrency.
     */
    public String getAdjustmentCurrency() {
        return adjustmentCurrency;
    }

    /**
     * @param amountFrom The amountFrom to set.
     */
    public void setAmountFrom(String amountFrom) {
        this.amountFrom = amountFrom;
    }

    /**
     * @return Returns the amountFrom.
     */
    public String getAmountFrom() {
        return amountFrom;
    }

    /**
     * @param amountTo The amountTo to set.
     */
    public void setAmountTo(String amountTo) {
        this.amountTo = amountTo;
    }

    /**
     * @return Returns the amountTo.
     */
    public String getAmountTo() {
        return amountTo;
    }

    /**
     * @param adjustmentPortalFormClass the fully qualified class name to use
     *                                  for auto population of the adjustments reference tecnical form
     */
    public void setAdjustmentPortalFormClass(String adjustmentPortalFormClass) {
        this.adjustmentPortalFormClass = adjustmentPortalFormClass;
    }

    /**
     * a fully qualified class name to use for auto population of the adjustments reference tecnical form.
     *
     * @return Returns the adjustmentPortalFormClass.
     */
    public String getAdjustmentPortalFormClass() {
        return adjustmentPortalFormClass;
    }

    /**
     * set whether a back form is available
     *
     * @param backFormAvailable whether a back form is available
     */
    public void setBackFormAvailable(boolean backFormAvailable) {
        // isBackFormAvailable() does not read this field.
        this.backFormAvailable = backFormAvailable;
    }

    /**
     * whether a back form is available, taken from whether a previous form
     * has been specified
     *
     * @return true if a previous form has been specified
     */
    public boolean isBackFormAvailable() {
        // The result is worked out from isPreviousFormSpecified() on every call. It follows
        // whether a previous form is specified, not the value last passed to setBackFormAvailable.
        return isPreviousFormSpecified();
    }

    /**
     * @param authAction the authAction to set
     */
    public void setAuthAction(String authAction) {
        this.authAction = authAction;
    }

    /**
     * @return the authAction
     */
    public String getAuthAction() {
        return authAction;
    }

    /**
     * Validate the properties that have been set from this HTTP request, and
     * return an ActionErrors object that encapsulates any validation errors
     * that have been found.  If no errors are found, an ActionErrors object
     * with no recorded error messages is returned.
     */
    @Override
    public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
        ActionErrors returnErrors = new ActionErrors();

        // Each check appends to returnErrors instead of returning early, so one submit reports
        // every bad field at once. Order matters only for the two range checks below, which look
        // up these keys.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate(
                "type.decimal"
                , "adjustments.search.adjustment.amount.from"
                , amountFrom, 28, 8));

        // This passes the same 28, 8 arguments as amountFrom. Keep both bounds' arguments
        // identical, or a value accepted for one bound could be rejected for the other.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate(
                "type.decimal"
                , "adjustments.search.adjustment.amount.to"
                , amountTo, 28, 8));

        // inputBy is checked on its own with a 32 argument. It takes part in no range check, so
        // its errors never block the later checks.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate(
                "type.string"
                , "adjustments.search.adjustment.input.by"
                , inputBy, 32));

        // The range check runs only when both amount bounds passed their decimal check above. A
        // malformed bound then yields one format error instead of also being compared as a number.
        // The three appendErrors calls must stay before this test, because containsError only sees
        // errors already added.
        if (!ApplicationUtils.containsError(returnErrors, "adjustments.search.adjustment.amount.from") &&
            !ApplicationUtils.containsError(returnErrors, "adjustments.search.adjustment.amount.to")) {

            ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateValueRange(
                    "adjustments.search.adjustment.amount.from"
                    , "adjustments.search.adjustment.amount.to"
                    , amountFrom, amountTo));
        }

        // Dates are checked in their single String form only. The inputTimeFrom/inputTimeTo Date
        // fields and the day, month and year fields are not validated here, so code that builds a
        // search from them cannot rely on this method having checked them.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateStringDate(
                "adjustments.search.adjustment.input.time.from"
                , inputTimeFromString));

        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateStringDate(
                "adjustments.search.adjustment.input.time.to"
                , inputTimeToString));

        // The same gating as the amount range applies here. The two dates are compared only when
        // neither failed its own date check, so a bad date gives one error, not two.
        if (!ApplicationUtils.containsError(returnErrors, "adjustments.search.adjustment.input.time.from") &&
            !ApplicationUtils.containsError(returnErrors, "adjustments.search.adjustment.input.time.to")) {

            // The error keys passed here are the same ones tested in the condition above. If a
            // key's text changes, change it in every call in this method, or the gating stops
            // matching and the range check runs on bad input.
            ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateNonMandatoryDateRange(
                    "adjustments.search.adjustment.input.time.from"
                    , "adjustments.search.adjustment.input.time.to"
                    , inputTimeFromString, inputTimeToString));
        }

        // This is never null. An ActionErrors with no messages means every check passed.
        return returnErrors;
    }


    /**
     * @param prevAdjustmentGroup the prevAdjustmentGroup to set
     */
    public void setPrevAdjustmentGroup(String prevAdjustmentGroup) {
        this.prevAdjustmentGroup = prevAdjustmentGroup;
    }

    /**
     * @return the prevAdjustmentGroup
     */
    public String getPrevAdjustmentGroup() {
        return prevAdjustmentGroup;
    }

    /**
     * @param prevAdjustmentType the prevAdjustmentType to set
     */
    public void setPrevAdjustmentType(String prevAdjustmentType) {
        this.prevAdjustmentType = prevAdjustmentType;
    }

    /**
     * @return the prevAdjustmentType
     */
    public String getPrevAdjustmentType() {
        return prevAdjustmentType;
    }

    /**
     * @param prevWorkflowStatus the prevWorkflowStatus to set
     */
    public void setPrevWorkflowStatus(String prevWorkflowStatus) {
        this.prevWorkflowStatus = prevWorkflowStatus;
    }

    /**
     * @return the prevWorkflowStatus
     */
    public String getPrevWorkflowStatus() {
        return prevWorkflowStatus;
    }

    /**
     * @param prevAdjustmentCurrency the prevAdjustmentCurrency to set
     */
    public void setPrevAdjustmentCurrency(String prevAdjustmentCurrency) {
        this.prevAdjustmentCurrency = prevAdjustmentCurrency;
    }

    /**
     * @return the prevAdjustmentCurrency
     */
    public String getPrevAdjustmentCurrency() {
        return prevAdjustmentCurrency;
    }

    /**
     * @param prevAmountFrom the prevAmountFrom to set
     */
    public void setPrevAmountFrom(String prevAmountFrom) {
        this.prevAmountFrom = prevAmountFrom;
    }

    /**
     * @return the prevAmountFrom
     */
    public String getPrevAmountFrom() {
        return prevAmountFrom;
    }

    /**
     * @param prevAmountTo the prevAmountTo to set
     */
    public void setPrevAmountTo(String prevAmountTo) {
        this.prevAmountTo = prevAmountTo;
    }

    /**
     * @return the prevAmountTo
     */
    public String getPrevAmountTo() {
        return prevAmountTo;
    }

    /**
     * @param searched the searched to set
     */
    public void setSearched(String searched) {
        this.searched = searched;
    }

    /**
     * @return the searched
     */
    public String getSearched() {
        return searched;
    }


    /**
     * @param inputTimeFrom the inputTimeFrom to set
     */
    public void setInputTimeFrom(Date inputTimeFrom) {
        this.inputTimeFrom = inputTimeFrom;
    }

    /**
     * @return the inputTimeFrom
     */
    public Date getInputTimeFrom() {
        return inputTimeFrom;
    }

    /**
     * @param inputTimeFromString the inputTimeFromString to set
     */
    public void setInputTimeFromString(String inputTimeFromString) {
        this.inputTimeFromString = inputTimeFromString;
    }

    /**
     * @return the inputTimeFromString
     */
    public String getInputTimeFromString() {
        return inputTimeFromString;
    }

    /**
     * @param inputTimeFromDay the inputTimeFromDay to set
     */
    public void setInputTimeFromDay(String inputTimeFromDay) {
        this.inputTimeFromDay = inputTimeFromDay;
    }

    /**
     * @return the inputTimeFromDay
     */
    public String getInputTimeFromDay() {
        return inputTimeFromDay;
    }

    /**
     * @param inputTimeFromMonth the inputTimeFromMonth to set
     */
    public void setInputTimeFromMonth(String inputTimeFromMonth) {
        this.inputTimeFromMonth = inputTimeFromMonth;
    }

    /**
     * @return the inputTimeFromMonth
     */
    public String getInputTimeFromMonth() {
        return inputTimeFromMonth;
    }

    /**
     * @param inputTimeFromYear the inputTimeFromYear to set
     */
    public void setInputTimeFromYear(String inputTimeFromYear) {
        this.inputTimeFromYear = inputTimeFromYear;
    }

    /**
     * @return the inputTimeFromYear
     */
    public String getInputTimeFromYear() {
        return inputTimeFromYear;
    }

    /**
     * @param inputTimeTo the inputTimeTo to set
     */
    public void setInputTimeTo(Date inputTimeTo) {
        this.inputTimeTo = inputTimeTo;
    }

    /**
     * @return the inputTimeTo
     */
    public Date getInputTimeTo() {
        return inputTimeTo;
    }

    /**
     * @param inputTimeToString the inputTimeToString to set
     */
    public void setInputTimeToString(String inputTimeToString) {
        this.inputTimeToString = inputTimeToString;
    }

    /**
     * @return the inputTimeToString
     */
    public String getInputTimeToString() {
        return inputTimeToString;
    }

    /**
     * @param inputTimeToDay the inputTimeToDay to set
     */
    public void setInputTimeToDay(String inputTimeToDay) {
        this.inputTimeToDay = inputTimeToDay;
    }

    /**
     * @return the inputTimeToDay
     */
    public String getInputTimeToDay() {
        return inputTimeToDay;
    }

    /**
     * @param inputTimeToMonth the inputTimeToMonth to set
     */
    public void setInputTimeToMonth(String inputTimeToMonth) {
        this.inputTimeToMonth = inputTimeToMonth;
    }

    /**
     * @return the inputTimeToMonth
     */
    public String getInputTimeToMonth() {
        return inputTimeToMonth;
    }

    /**
     * @param inputTimeToYear the inputTimeToYear to set
     */
    public void setInputTimeToYear(String inputTimeToYear) {
        this.inputTimeToYear = inputTimeToYear;
    }

    /**
     * @return the inputTimeToYear
     */
    public String getInputTimeToYear() {
        return inputTimeToYear;
    }


    /**
     * @param inputBy the inputBy to set
     */
    public void setInputBy(String inputBy) {
        this.inputBy = inputBy;
    }

    /**
     * @return the inputBy
     */
    public String getInputBy() {
        return inputBy;
    }

    /**
     * @param prevInputBy the prevInputBy to set
     */
    public void setPrevInputBy(String prevInputBy) {
        this.prevInputBy = prevInputBy;
    }

    /**
     * @return the prevInputBy
     */
    public String getPrevInputBy() {
        return prevInputBy;
    }

    /**
     * @param prevInputTimeFromDay the prevInputTimeFromDay to set
     */
    public void setPrevInputTimeFromDay(String prevInputTimeFromDay) {
        this.prevInputTimeFromDay = prevInputTimeFromDay;
    }

    /**
     * @return the prevInputTimeFromDay
     */
    public String getPrevInputTimeFromDay() {
        return prevInputTimeFromDay;
    }

    /**
     * @param prevInputTimeFromMonth the prevInputTimeFromMonth to set
     */
    public void setPrevInputTimeFromMonth(String prevInputTimeFromMonth) {
        this.prevInputTimeFromMonth = prevInputTimeFromMonth;
    }

    /**
     * @return the prevInputTimeFromMonth
     */
    public String getPrevInputTimeFromMonth() {
        return prevInputTimeFromMonth;
    }

    /**
     * @param prevInputTimeFromYear the prevInputTimeFromYear to set
     */
    public void setPrevInputTimeFromYear(String prevInputTimeFromYear) {
        this.prevInputTimeFromYear = prevInputTimeFromYear;
    }

    /**
     * @return the prevInputTimeFromYear
     */
    public String getPrevInputTimeFromYear() {
        return prevInputTimeFromYear;
    }

    /**
     * @param prevInputTimeToDay the prevInputTimeToDay to set
     */
    public void setPrevInputTimeToDay(String prevInputTimeToDay) {
        this.prevInputTimeToDay = prevInputTimeToDay;
    }

    /**
     * @return the prevInputTimeToDay
     */
    public String getPrevInputTimeToDay() {
        return prevInputTimeToDay;
    }

    /**
     * @param prevInputTimeToMonth the prevInputTimeToMonth to set
     */
    public void setPrevInputTimeToMonth(String prevInputTimeToMonth) {
        this.prevInputTimeToMonth = prevInputTimeToMonth;
    }

    /**
     * @return the prevInputTimeToMonth
     */
    public String getPrevInputTimeToMonth() {
        return prevInputTimeToMonth;
    }

    /**
     * @param prevInputTimeToYear the prevInputTimeToYear to set
     */
    public void setPrevInputTimeToYear(String prevInputTimeToYear) {
        this.prevInputTimeToYear = prevInputTimeToYear;
    }

    /**
     * @return the prevInputTimeToYear
     */
    public String getPrevInputTimeToYear() {
        return prevInputTimeToYear;
    }

    /**
     * The Str pair is separate from the prevInputTime day, month and year fields. Setting one form
     * does not update the other.
     */
    public String getPrevInputTimeToStr() {
        return prevInputTimeToStr;
    }

    public void setPrevInputTimeToStr(String prevInputTimeToStr) {
        this.prevInputTimeToStr = prevInputTimeToStr;
    }

    public void setPrevInputTimeFromStr(String prevInputTimeFromStr) {
        this.prevInputTimeFromStr = prevInputTimeFromStr;
    }

    public String getPrevInputTimeFromStr() {
        return prevInputTimeFromStr;
    }
}
