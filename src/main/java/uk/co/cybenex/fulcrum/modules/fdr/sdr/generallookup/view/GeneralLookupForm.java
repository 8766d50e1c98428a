package uk.co.cybenex.fulcrum.modules.fdr.sdr.generallookup.view;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generallookup.model.GeneralLookupMetadataDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generallookup.model.GeneralLookupSQLUtilsTeradata;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * Form backing the general lookup create and edit screens.
 */
public class GeneralLookupForm extends FDRBaseActionForm {

    /**
     Serial version UID
     */
    private static final long serialVersionUID = 100000336;

    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(GeneralLookupForm.class);

    private List statusInputFieldValues = null;

    /**
     * validate iterates this list without a null check. It must be set before validate runs;
     * otherwise validation ends with only the general error.
     */
    private List<GeneralLookupMetadataDO> generalLookupMetadataList = null;

    private List<GeneralLookupMetadataDO> generalLookupAuditMetadataList = null;

    /**
     * Starts empty, so the read-only getter never returns null, unlike the other metadata lists,
     * which stay null until set.
     */
    private List<GeneralLookupMetadataDO> generalLookupReadOnlyMetadataList = new LinkedList<GeneralLookupMetadataDO>();

    private HashMap<String, String> columnPropertyMapping;

    private List errorList = null;

    private List audits = null;

    /**
     * Starts as an empty array rather than null; the setter still accepts null.
     */
    private String[] selectedItems = new String[0];

    private String lookupKeyId;

    private String tempLookupKeyId;

    private String lookupTypeCode;

    private String lookupTypeName;

    private String viewType;

    /**
     * Derived by setViewType but also settable directly through setAction; whichever of the two is
     * called last wins.
     */
    private String action;

    private String effectiveFromStr;

    private String effectiveFromDay;

    private String effectiveFromMonth;

    private String effectiveFromYear;

    private String effectiveToStr;

    private String effectiveToDay;

    private String effectiveToMonth;

    private String effectiveToYear;

    /**
     * validate compares this with "I" in edit mode when a column maps to "active".
     */
    private String active;

    private String lpgId;

    private String matchKey1;

    /**
     * For a column of type A, validate reads the Str property, e.g. matchKey1Str when the mapping
     * gives matchKey1. The Day, Month and Year parts are not read there.
     */
    private String matchKey1Str;

    private String matchKey1Day;

    private String matchKey1Month;

    private String matchKey1Year;

    private String matchKey2;

    private String matchKey2Str;

    private String matchKey2Day;

    private String matchKey2Month;

    private String matchKey2Year;

    private String matchKey3;

    private String matchKey3Str;

    private String matchKey3Day;

    private String matchKey3Month;

    private String matchKey3Year;

    private String matchKey4;

    private String matchKey4Str;

    private String matchKey4Day;

    private String matchKey4Month;

    private String matchKey4Year;

    private String matchKey5;

    private String matchKey5Str;

    private String matchKey5Day;

    private String matchKey5Month;

    private String matchKey5Year;

    private String matchKey6;

    private String matchKey6Str;

    private String matchKey6Day;

    private String matchKey6Month;

    private String matchKey6Year;

    private String matchKey7;

    private String matchKey7Str;

    private String matchKey7Day;

    private String matchKey7Month;

    private String matchKey7Year;

    private String matchKey8;

    private String matchKey8Str;

    private String matchKey8Day;

    private String matchKey8Month;

    private String matchKey8Year;

    private String matchKey9;

    private String matchKey9Str;

    private String matchKey9Day;

    private String matchKey9Month;

    private String matchKey9Year;

    private String matchKey10;

    private String matchKey10Str;

    private String matchKey10Day;

    private String matchKey10Month;

    private String matchKey10Year;

    private String lookupValue1;

    private String lookupValue1Str;

    private String lookupValue1Day;

    private String lookupValue1Month;

    private String lookupValue1Year;

    private String lookupValue2;

    private String lookupValue2Str;

    private String lookupValue2Day;

    private String lookupValue2Month;

    private String lookupValue2Year;

    private String lookupValue3;

    private String lookupValue3Str;

    private String lookupValue3Day;

    private String lookupValue3Month;

    private String lookupValue3Year;

    private String lookupValue4;

    private String lookupValue4Str;

    private String lookupValue4Day;

    private String lookupValue4Month;

    private String lookupValue4Year;

    private String lookupValue5;

    private String lookupValue5Str;

    private String lookupValue5Day;

    private String lookupValue5Month;

    private String lookupValue5Year;

    private String lookupValue6;

    private String lookupValue6Str;

    private String lookupValue6Day;

    private String lookupValue6Month;

    private String lookupValue6Year;

    private String lookupValue7;

    private String lookupValue7Str;

    private String lookupValue7Day;

    private String lookupValue7Month;

    private String lookupValue7Year;

    private String lookupValue8;

    private String lookupValue8Str;

    private String lookupValue8Day;

    private String lookupValue8Month;

    private String lookupValue8Year;

    private String lookupValue9;

    private String lookupValue9Str;

    private String lookupValue9Day;

    private String lookupValue9Month;

    private String lookupValue9Year;

    private String lookupValue10;

    private String lookupValue10Str;

    private String lookupValue10Day;

    private String lookupValue10Month;

    private String lookupValue10Year;

    private String validFromStr;

    private String validFromDay;

    private String validFromMonth;

    private String validFromYear;

    private String validToStr;

    private String validToDay;

    private String validToMonth;

    private String validToYear;

    private String refreshedFieldId;

    private String refreshedPropName;

    private boolean applyDefaults = false;

    /**
     * Compared with active in validate when viewType is "edit" and a column maps to "active". Both
     * values must be non-null at that point.
     */
    private String originalActive;

    /**
     * Constructor
     */
    public GeneralLookupForm() {
    }

    /**
     * The lookupTypeCode accessor method.
     *
     * @return String containing the current value of lookupTypeCode
     */
    public String getLookupTypeCode() {
        return lookupTypeCode;
    }

    /**
     * The lookupTypeCode mutator method.
     *
     * @param lookupTypeCode The String containing the new value of lookupTypeCode
     */
    public void setLookupTypeCode(String lookupTypeCode) {
        this.lookupTypeCode = lookupTypeCode;
    }

    /**
     * The viewType accessor method.
     *
     * @return String containing the current value of viewType
     */
    public String getViewType() {
        return viewType;
    }

    /**
     * The viewType mutator method.  Also sets the form action: "create" posts to the add action, anything
     * else to the update action.
     *
     * @param viewType The String containing the new value of viewType
     */
    public void setViewType(String viewType) {
        // viewType is stored before the comparison, so a null value is kept and then throws
        // NullPointerException with action left unchanged. Only the exact string "create" selects
        // the add action; any other value, including "edit", selects the update action. Calling
        // this after setAction overwrites the action set there.
        this.viewType = viewType;

        if (viewType.equals("create")) {
            this.action = "addGeneralLookup.do";
        } else {
            this.action = "updateGeneralLookup.do";
        }
    }

    /**
     * The 'action' accessor method.
     *
     * @return String containing the current value of 'action'.
     */
    public String getAction() {
        return action;
    }

    /**
     * The 'action' mutator method.
     *
     * @param action This String holds the new value of 'action'.
     */
    public void setAction(String action) {
        this.action = action;
    }

    /**
     * The "statusInputFieldValues" accessor method.
     *
     * @return List containing the "statusInputFieldValues"
     */
    public List getStatusInputFieldValues() {
        return statusInputFieldValues;
    }

    /**
     * The "statusInputFieldValues" mutator method.
     *
     * @param statusInputFieldValues List containing the "statusInputFieldValues"
     */
    public void setStatusInputFieldValues(List statusInputFieldValues) {
        this.statusInputFieldValues = statusInputFieldValues;
    }

    /**
     * The "effectiveFromStr" accessor method.
     *
     * @return String containing the "effectiveFromStr"
     */
    public String getEffectiveFromStr() {
        return effectiveFromStr;
    }

    /**
     * The "effectiveFromStr" mutator method
     *
     * @param effectiveFromStr The String containing the "effectiveFromStr"
     */
    public void setEffectiveFromStr(String effectiveFromStr) {
        this.effectiveFromStr = effectiveFromStr;
    }

    /**
     * The "effectiveFromDay" accessor method
     *
     * @return String containing the "effectiveFromDay";
     */
    public String getEffectiveFromDay() {
        return effectiveFromDay;
    }

    /**
     * The "effectiveFromDay" mutator method
     *
     * @param effectiveFromDay The String containing the "effectiveFromDay"
     */
    public void setEffectiveFromDay(String effectiveFromDay) {
        this.effectiveFromDay = effectiveFromDay;
    }

    /**
     * The "effectiveFromMonth" accessor method
     *
     * @return String containing the "effectiveFromMonth"
     */
    public String getEffectiveFromMonth() {
        return effectiveFromMonth;
    }

    /**
     * The "effectiveFromMonth" mutator method
     *
     * @param effectiveFromMonth The String containing the "effectiveFromMonth"
     */
    public void setEffectiveFromMonth(String effectiveFromMonth) {
        this.effectiveFromMonth = effectiveFromMonth;
    }

    /**
     * The "effectiveFromYear" accessor method
     *
     * @return String containing the "effectiveFromYear"
     */
    public String getEffectiveFromYear() {
        return effectiveFromYear;
    }

    /**
     * The "effectiveFromYear" mutator method
     *
     * @param effectiveFromYear The String containing the "effectiveFromYear"
     */
    public void setEffectiveFromYear(String effectiveFromYear) {
        this.effectiveFromYear = effectiveFromYear;
    }

    /**
     * The "effectiveToStr" accessor method.
     *
     * @return String containing the "effectiveToStr"
     */
    public String getEffectiveToStr() {
        return effectiveToStr;
    }

    /**
     * The "effectiveToStr" mutator method
     *
     * @param effectiveToStr The String containing the "effectiveToStr"
     */
    public void setEffectiveToStr(String effectiveToStr) {
        this.effectiveToStr = effectiveToStr;
    }

    /**
     * The "effectiveToDay" accessor method
     *
     * @return String containing the "effectiveToDay";
     */
    public String getEffectiveToDay() {
        return effectiveToDay;
    }

    /**
     * The "effectiveToDay" mutator method
     *
     * @param effectiveToDay The String containing the "effectiveToDay"
     */
    public void setEffectiveToDay(String effectiveToDay) {
        this.effectiveToDay = effectiveToDay;
    }

    /**
     * The "effectiveToMonth" accessor method
     *
     * @return String containing the "effectiveToMonth"
     */
    public String getEffectiveToMonth() {
        return effectiveToMonth;
    }

    /**
     * The "effectiveToMonth" mutator method
     *
     * @param effectiveToMonth The String containing the "effectiveToMonth"
     */
    public void setEffectiveToMonth(String effectiveToMonth) {
        this.effectiveToMonth = effectiveToMonth;
    }

    /**
     * The "effectiveToYear" accessor method
     *
     * @return String containing the "effectiveToYear"
     */
    public String getEffectiveToYear() {
        return effectiveToYear;
    }

    /**
     * The "effectiveToYear" mutator method
     *
     * @param effectiveToYear The String containing the "effectiveToYear"
     */
    public void setEffectiveToYear(String effectiveToYear) {
        this.effectiveToYear = effectiveToYear;
    }

    /**
     * The 'active' accessor method.
     *
     * @return String containing the current value of 'active'.
     */
    public String getActive() {
        return active;
    }

    /**
     * The 'active' mutator method.
     *
     * @param active This String holds the new value of 'active'.
     */
    public void setActive(String active) {
        this.active = active;
    }

    /**
     * The "generalLookupMetadataList" accessor method.
     *
     * @return List containing the "generalLookupMetadataList"
     */
    public List getGeneralLookupMetadataList() {
        return generalLookupMetadataList;
    }

    /**
     * The "generalLookupMetadataList" mutator method
     *
     * @param generalLookupMetadataList The List containing the "generalLookupMetadataList"
     */
    public void setGeneralLookupMetadataList(List<GeneralLookupMetadataDO> generalLookupMetadataList) {
        // The field is assigned before the loop. A null list is stored, the read-only list is
        // replaced by a new empty one, and then the loop throws NullPointerException.
        this.generalLookupMetadataList = generalLookupMetadataList;

        // A new list replaces the old one rather than clearing it, so a caller still holding the
        // previous read-only list keeps its old contents. Read-only columns keep the order they
        // have in the full list.
        generalLookupReadOnlyMetadataList = new LinkedList<GeneralLookupMetadataDO>();

        for (GeneralLookupMetadataDO glm : generalLookupMetadataList) {

            if (glm.isReadOnly()) {
                generalLookupReadOnlyMetadataList.add(glm);
            }
        }
    }

    /**
     * Returns subset of lookup meta data collection containing read only fields.
     *
     * @return List   subset of lookup meta data comprising read only fields.
     */
    public List<GeneralLookupMetadataDO> getGeneralLookupReadOnlyMetadataList() {
        // Empty, never null, until setGeneralLookupMetadataList is first called. After that it
        // reflects only the list passed to the latest call.
        return generalLookupReadOnlyMetadataList;
    }

    /**
     * @return the matchKey1
     */
    public String getMatchKey1() {
        return matchKey1;
    }

    /**
     * @param matchKey1 the matchKey1 to set
     */
    public void setMatchKey1(String matchKey1) {
        this.matchKey1 = matchKey1;
    }

    /**
     * @return the matchKey2
     */
    public String getMatchKey2() {
        return matchKey2;
    }

    /**
     * @param matchKey2 the matchKey2 to set
     */
    public void setMatchKey2(String matchKey2) {
        this.matchKey2 = matchKey2;
    }

    /**
     * @return the matchKey3
     */
    public String getMatchKey3() {
        return matchKey3;
    }

    /**
     * @param matchKey3 the matchKey3 to set
     */
    public void setMatchKey3(String matchKey3) {
        this.matchKey3 = matchKey3;
    }

    /**
     * @return the matchKey4
     */
    public String getMatchKey4() {
        return matchKey4;
    }

    /**
     * @param matchKey4 the matchKey4 to set
     */
    public void setMatchKey4(String matchKey4) {
        this.matchKey4 = matchKey4;
    }

    /**
     * @return the matchKey5
     */
    public String getMatchKey5() {
        return matchKey5;
    }

    /**
     * @param matchKey5 the matchKey5 to set
     */
    public void setMatchKey5(String matchKey5) {
        this.matchKey5 = matchKey5;
    }

    /**
     * @return the matchKey6
     */
    public String getMatchKey6() {
        return matchKey6;
    }

    /**
     * @param matchKey6 the matchKey6 to set
     */
    public void setMatchKey6(String matchKey6) {
        this.matchKey6 = matchKey6;
    }

    /**
     * @return the matchKey7
     */
    public String getMatchKey7() {
        return matchKey7;
    }

    /**
     * @param matchKey7 the matchKey7 to set
     */
    public void setMatchKey7(String matchKey7) {
        this.matchKey7 = matchKey7;
    }

    /**
     * @return the matchKey8
     */
    public String getMatchKey8() {
        return matchKey8;
    }

    /**
     * @param matchKey8 the matchKey8 to set
     */
    public void setMatchKey8(String matchKey8) {
        this.matchKey8 = matchKey8;
    }

    /**
     * @return the matchKey9
     */
    public String getMatchKey9() {
        return matchKey9;
    }

    /**
     * @param matchKey9 the matchKey9 to set
     */
    public void setMatchKey9(String matchKey9) {
        this.matchKey9 = matchKey9;
    }

    /**
     * @return the matchKey10
     */
    public String getMatchKey10() {
        return matchKey10;
    }

    /**
     * @param matchKey10 the matchKey10 to set
     */
    public void setMatchKey10(String matchKey10) {
        this.matchKey10 = matchKey10;
    }

    public String getLookupValue1() {
        return lookupValue1;
    }

    public void setLookupValue1(String lookupValue1) {
        this.lookupValue1 = lookupValue1;
    }

    public String getLookupValue2() {
        return lookupValue2;
    }

    public void setLookupValue2(String lookupValue2) {
        this.lookupValue2 = lookupValue2;
    }

    public String getLookupValue3() {
        return lookupValue3;
    }

    public void setLookupValue3(String lookupValue3) {
        this.lookupValue3 = lookupValue3;
    }

    public String getLookupValue4() {
        return lookupValue4;
    }

    public void setLookupValue4(String lookupValue4) {
        this.lookupValue4 = lookupValue4;
    }

    public String getLookupValue5() {
        return lookupValue5;
    }

    public void setLookupValue5(String lookupValue5) {
        this.lookupValue5 = lookupValue5;
    }

    public String getLookupValue6() {
        return lookupValue6;
    }

    public void setLookupValue6(String lookupValue6) {
        this.lookupValue6 = lookupValue6;
    }

    public String getLookupValue7() {
        return lookupValue7;
    }

    public void setLookupValue7(String lookupValue7) {
        this.lookupValue7 = lookupValue7;
    }

    public String getLookupValue8() {
        return lookupValue8;
    }

    public void setLookupValue8(String lookupValue8) {
        this.lookupValue8 = lookupValue8;
    }

    public String getLookupValue9() {
        return lookupValue9;
    }

    public void setLookupValue9(String lookupValue9) {
        this.lookupValue9 = lookupValue9;
    }

    public String getLookupValue10() {
        return lookupValue10;
    }

    public void setLookupValue10(String lookupValue10) {
        this.lookupValue10 = lookupValue10;
    }

    public HashMap<String, String> getColumnPropertyMapping() {
        // Returns the shared static map itself, so a change made through the returned map is seen
        // by every instance. Keys are mapped column names and values are property names of this
        // form.
        return GeneralLookupSQLUtilsTeradata.GENERAL_LOOKUP_COLUMN_PROPERTY_MAPPING;
    }

    public void setColumnPropertyMapping(HashMap<String, String> columnPropertyMapping) {
        this.columnPropertyMapping = columnPropertyMapping;
    }

    /**
     * Validate the properties that have been set from this HTTP request, and return an <code>ActionErrors</code>
     * object that encapsulates any validation errors that have been found.  If no errors are found, an
     * <code>ActionErrors</code> object with no recorded error messages is returned.
     *
     * @param mapping  The mapping used to select this instance
     * @param request  The servlet request we are processing
     * @return ActionErrors
     */
    @Override
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        // Validation is driven entirely by generalLookupMetadataList. Each column's mapped name is
        // turned into a form property name through the column property mapping and read
        // reflectively with BeanUtils. A column can therefore only be checked if this form has a
        // public getter of that name.
        ActionErrors returnErrors = new ActionErrors();

        // This is the static mapping held by GeneralLookupSQLUtilsTeradata, not a value passed to
        // setColumnPropertyMapping.
        HashMap<String, String> colPropMap = getColumnPropertyMapping();

        String propertyValue = "";

        String[] datePropertyValues = new String[0];

        boolean reqEmpty = false;

        try {

            // Any exception thrown inside this loop ends it early. This includes a
            // NullPointerException from a null metadata list, viewType, active or originalActive,
            // and a NoSuchMethodException for a property name that has no getter. Errors already
            // added for earlier columns are kept, and the catch below adds one general error.
            for (GeneralLookupMetadataDO glm : generalLookupMetadataList) {

                reqEmpty = false;

                // For columns of type "A", both branches read the same property: the mapped name
                // plus "Str". The split only decides whether the value later gets a date-format
                // check. Read-only columns skip that check unless the view is "create".
                if (glm.getColumnType().equals("A")) {

                    if (!viewType.equals("create") && glm.isReadOnly()) {
                        // If the mapping has no entry for this column, string concatenation yields
                        // "nullStr". BeanUtils then throws, and the catch turns that into the
                        // general error.
                        propertyValue = BeanUtils.getProperty(this, colPropMap.get(glm.getMappedColName()) + "Str");

                        // StringUtils.isEmpty counts null and "" as empty but not whitespace, so a
                        // mandatory field holding only spaces passes this check.
                        if (glm.isMandatory() && StringUtils.isEmpty(propertyValue)) {
                            reqEmpty = true;
                        }
                    } else {
                        // datePropertyValues is only refreshed here. The date check further down
                        // runs under the inverse of the condition above, so it never sees a value
                        // left over from a previous column.
                        datePropertyValues = getDatePropertyValues(colPropMap.get(glm.getMappedColName()));

                        if (glm.isMandatory() && StringUtils.isEmpty(datePropertyValues[0])) {
                            reqEmpty = true;
                        }
                    }
                } else {
                    // BeanUtils.getProperty returns the property converted to a String. A null
                    // property gives null, which isEmpty treats as empty.
                    propertyValue = BeanUtils.getProperty(this, colPropMap.get(glm.getMappedColName()));

                    if (glm.isMandatory() && StringUtils.isEmpty(propertyValue)) {
                        reqEmpty = true;
                    }
                }

                // A mandatory empty field gets only "error.required" under its property key, and
                // its type check is skipped. An optional empty field still goes through the type
                // check for T, N, D and P, while an empty A value is not checked.
                if (reqEmpty) {
                    returnErrors.add(glm.getPropertyKey(), new ActionMessage("error.required"));
                } else {
                    // T, D and P share the "type.string" check against the column length. N gets a
                    // "type.decimal" check using both length and precision. A column type outside
                    // T, N, D, A and P gets the mandatory check only.
                    if (glm.getColumnType().equals("T")) {
                        ApplicationUtils.appendErrors(returnErrors,
                                                      ValidationHelper.validate("type.string",
                                                                                glm.getPropertyKey(),
                                                                                propertyValue,
                                                                                glm.getColumnLength()));
                    } else if (glm.getColumnType().equals("N")) {
                        ApplicationUtils.appendErrors(returnErrors,
                                                      ValidationHelper.validate("type.decimal",
                                                                                glm.getPropertyKey(),
                                                                                propertyValue,
                                                                                glm.getColumnLength(),
                                                                                glm.getColumnPrecision()));
                    } else if (glm.getColumnType().equals("D")) {
                        ApplicationUtils.appendErrors(returnErrors,
                                                      ValidationHelper.validate("type.string",
                                                                                glm.getPropertyKey(),
                                                                                propertyValue,
                                                                                glm.getColumnLength()));
                    } else if (glm.getColumnType().equals("A")) {
                        if (viewType.equals("create") || !glm.isReadOnly()) {
                            // A blank date is not format-checked here. Blankness of a mandatory
                            // date was already handled above.
                            if (!StringUtils.isEmpty(datePropertyValues[0])) {
                                ApplicationUtils.appendErrors(returnErrors,
                                                              ValidationHelper.validateStringDate(glm.getPropertyKey(),
                                                                                                  datePropertyValues[0]));
                            }
                        }
                    } else if (glm.getColumnType().equals("P")) {
                        ApplicationUtils.appendErrors(returnErrors,
                                                      ValidationHelper.validate("type.string",
                                                                                glm.getPropertyKey(),
                                                                                propertyValue,
                                                                                glm.getColumnLength()));
                    }
                }

                // An edit that leaves an already inactive record inactive is rejected
                if (colPropMap.get(glm.getMappedColName()).equals("active")) {
                    if (viewType.equals("edit") && active.equals("I") &&
                        originalActive.equals("I")) {
                        // The same condition adds two messages: a global one under the Struts
                        // global message key, and one against this column's property key.
                        returnErrors.add("org.apache.struts.action.ACTION_MESSAGE",
                                         new ActionMessage("error.not.active"));
                        returnErrors.add(glm.getPropertyKey(), new ActionMessage("error.value.requires.attention"));
                    }
                }
            }
        } catch (Exception e) {
            // e.getMessage() is passed as the message argument and may be null for exceptions
            // raised without a message.
            logger.error(e);

            returnErrors.add("org.apache.struts.action.ACTION_MESSAGE",
                             new ActionMessage("error.general.lookup.form.validation.method.error", e.getMessage()));
        }

        // Never null. An empty ActionErrors means the form passed.
        return returnErrors;
    }

    /**
     * Utility method that retrieves the date property value for the assigned property name.  e.g. if "propertyName"
     * is myDate, the returned array holds the value of myDateStr at index 0; the other entries are left empty.
     */
    public String[] getDatePropertyValues(String propertyName) throws IllegalAccessException,
                                                                       java.lang.reflect.InvocationTargetException,
                                                                       NoSuchMethodException {

        // Slots 1 and 2 are never assigned and hold null. Callers in this class read only slot 0.
        String[] datePropertyValues = new String[3];

        // For example, "lookupValue3" reads getLookupValue3Str(). A name with no matching getter
        // makes BeanUtils throw NoSuchMethodException, which propagates to the caller.
        datePropertyValues[0] = BeanUtils.getProperty(this, propertyName + "Str");

        return datePropertyValues;
    }

    /**
     * @return the errorList
     */
    public List getErrorList() {
        return errorList;
    }

    /**
     * @param errorList the errorList to set
     */
    public void setErrorList(List errorList) {
        this.errorList = errorList;
    }

    /**
     * @return the selectedItems
     */
    public String[] getSelectedItems() {
        return selectedItems;
    }

    /**
     * @param selectedItems the selectedItems to set
     */
    public void setSelectedItems(String[] selectedItems) {
        this.selectedItems = selectedItems;
    }

    /**
     * @return the audits
     */
    public List getAudits() {
        return audits;
    }

    /**
     * @param audits the audits to set
     */
    public void setAudits(List audits) {
        this.audits = audits;
    }

    /**
     * @return a List of GeneralLookupMetadataDO describing audit attributes
     */
    public List<GeneralLookupMetadataDO> getGeneralLookupAuditMetadataList() {
        return generalLookupAuditMetadataList;
    }

    /**
     * @param generalLookupAuditMetadataList - the List of GeneralLookupMetadataDO describing audit attributes
     */
    public void setGeneralLookupAuditMetadataList(List<GeneralLookupMetadataDO> generalLookupAuditMetadataList) {
        this.generalLookupAuditMetadataList = generalLookupAuditMetadataList;
    }

    /**
     * @return the lookupKeyId
     */
    public String getLookupKeyId() {
        return lookupKeyId;
    }

    /**
     * @param lookupKeyId the lookupKeyId to set
     */
    public void setLookupKeyId(String lookupKeyId) {
        this.lookupKeyId = lookupKeyId;
    }

    /**
     * @return the tempLookupKeyId
     */
    public String getTempLookupKeyId() {
        return tempLookupKeyId;
    }

    /**
     * @param tempLookupKeyId the tempLookupKeyId to set
     */
    public void setTempLookupKeyId(String tempLookupKeyId) {
        this.tempLookupKeyId = tempLookupKeyId;
    }

    /**
     * @return the validFromStr
     */
    public String getValidFromStr() {
        return validFromStr;
    }

    /**
     * @param validFromStr the validFromStr to set
     */
    public void setValidFromStr(String validFromStr) {
        this.validFromStr = validFromStr;
    }

    /**
     * @return the validFromDay
     */
    public String getValidFromDay() {
        return validFromDay;
    }

    /**
     * @param validFromDay the validFromDay to set
     */
    public void setValidFromDay(String validFromDay) {
        this.validFromDay = validFromDay;
    }

    /**
     * @return the validFromMonth
     */
    public String getValidFromMonth() {
        return validFromMonth;
    }

    /**
     * @param validFromMonth the validFromMonth to set
     */
    public void setValidFromMonth(String validFromMonth) {
        this.validFromMonth = validFromMonth;
    }

    /**
     * @return the validFromYear
     */
    public String getValidFromYear() {
        return validFromYear;
    }

    /**
     * @param validFromYear the validFromYear to set
     */
    public void setValidFromYear(String validFromYear) {
        this.validFromYear = validFromYear;
    }

    /**
     * @return the validToStr
     */
    public String getValidToStr() {
        return validToStr;
    }

    /**
     * @param validToStr the validToStr to set
     */
    public void setValidToStr(String validToStr) {
        this.validToStr = validToStr;
    }

    /**
     * @return the validToDay
     */
    public String getValidToDay() {
        return validToDay;
    }

    /**
     * @param validToDay the validToDay to set
     */
    public void setValidToDay(String validToDay) {
        this.validToDay = validToDay;
    }

    /**
     * @return the validToMonth
     */
    public String getValidToMonth() {
        return validToMonth;
    }

    /**
     * @param validToMonth the validToMonth to set
     */
    public void setValidToMonth(String validToMonth) {
        this.validToMonth = validToMonth;
    }

    /**
     * @return the validToYear
     */
    public String getValidToYear() {
        return validToYear;
    }

    /**
     * @param validToYear the validToYear to set
     */
    public void setValidToYear(String validToYear) {
        this.validToYear = validToYear;
    }

    /**
     * @return the refreshedFieldId
     */
    public String getRefreshedFieldId() {
        return refreshedFieldId;
    }

    /**
     * @param refreshedFieldId the refreshedFieldId to set
     */
    public void setRefreshedFieldId(String refreshedFieldId) {
        this.refreshedFieldId = refreshedFieldId;
    }

    /**
     * @return the refreshedPropName
     */
    public String getRefreshedPropName() {
        return refreshedPropName;
    }

    /**
     * @param refreshedPropName the refreshedPropName to set
     */
    public void setRefreshedPropName(String refreshedPropName) {
        this.refreshedPropName = refreshedPropName;
    }

    /**
     * @return the matchKey1Str
     */
    public String getMatchKey1Str() {
        return matchKey1Str;
    }

    /**
     * @param matchKey1Str the matchKey1Str to set
     */
    public void setMatchKey1Str(String matchKey1Str) {
        this.matchKey1Str = matchKey1Str;
    }

    /**
     * @return the matchKey1Day
     */
    public String getMatchKey1Day() {
        return matchKey1Day;
    }

    /**
     * @param matchKey1Day the matchKey1Day to set
     */
    public void setMatchKey1Day(String matchKey1Day) {
        this.matchKey1Day = matchKey1Day;
    }

    /**
     * @return the matchKey1Month
     */
    public String getMatchKey1Month() {
        return matchKey1Month;
    }

    /**
     * @param matchKey1Month the matchKey1Month to set
     */
    public void setMatchKey1Month(String matchKey1Month) {
        this.matchKey1Month = matchKey1Month;
    }

    /**
     * @return the matchKey1Year
     */
    public String getMatchKey1Year() {
        return matchKey1Year;
    }

    /**
     * @param matchKey1Year the matchKey1Year to set
     */
    public void setMatchKey1Year(String matchKey1Year) {
        this.matchKey1Year = matchKey1Year;
    }

    /**
     * @return the matchKey2Str
     */
    public String getMatchKey2Str() {
        return matchKey2Str;
    }

    /**
     * @param matchKey2Str the matchKey2Str to set
     */
    public void setMatchKey2Str(String matchKey2Str) {
        this.matchKey2Str = matchKey2Str;
    }

    /**
     * @return the matchKey2Day
     */
    public String getMatchKey2Day() {
        return matchKey2Day;
    }

    /**
     * @param matchKey2Day the matchKey2Day to set
     */
    public void setMatchKey2Day(String matchKey2Day) {
        this.matchKey2Day = matchKey2Day;
    }

    /**
     * @return the matchKey2Month
     */
    public String getMatchKey2Month() {
        return matchKey2Month;
    }

    /**
     * @param matchKey2Month the matchKey2Month to set
     */
    public void setMatchKey2Month(String matchKey2Month) {
        this.matchKey2Month = matchKey2Month;
    }

    /**
     * @return the matchKey2Year
     */
    public String getMatchKey2Year() {
        return matchKey2Year;
    }

    /**
     * @param matchKey2Year the matchKey2Year to set
     */
    public void setMatchKey2Year(String matchKey2Year) {
        this.matchKey2Year = matchKey2Year;
    }

    /**
     * @return the matchKey3Str
     */
    public String getMatchKey3Str() {
        return matchKey3Str;
    }

    /**
     * @param matchKey3Str the matchKey3Str to set
     */
    public void setMatchKey3Str(String matchKey3Str) {
        this.matchKey3Str = matchKey3Str;
    }

    /**
     * @return the matchKey3Day
     */
    public String getMatchKey3Day() {
        return matchKey3Day;
    }

    /**
     * @param matchKey3Day the matchKey3Day to set
     */
    public void setMatchKey3Day(String matchKey3Day) {
        this.matchKey3Day = matchKey3Day;
    }

    /**
     * @return the matchKey3Month
     */
    public String getMatchKey3Month() {
        return matchKey3Month;
    }

    /**
     * @param matchKey3Month the matchKey3Month to set
     */
    public void setMatchKey3Month(String matchKey3Month) {
        this.matchKey3Month = matchKey3Month;
    }

    /**
     * @return the matchKey3Year
     */
    public String getMatchKey3Year() {
        return matchKey3Year;
    }

    /**
     * @param matchKey3Year the matchKey3Year to set
     */
    public void setMatchKey3Year(String matchKey3Year) {
        this.matchKey3Year = matchKey3Year;
    }

    /**
     * @return the matchKey4Str
     */
    public String getMatchKey4Str() {
        return matchKey4Str;
    }

    /**
     * @param matchKey4Str the matchKey4Str to set
     */
    public void setMatchKey4Str(String matchKey4Str) {
        this.matchKey4Str = matchKey4Str;
    }

    /**
     * @return the matchKey4Day
     */
    public String getMatchKey4Day() {
        return matchKey4Day;
    }

    /**
     * @param matchKey4Day the matchKey4Day to set
     */
    public void setMatchKey4Day(String matchKey4Day) {
        this.matchKey4Day = matchKey4Day;
    }

    /**
     * @return the matchKey4Month
     */
    public String getMatchKey4Month() {
        return matchKey4Month;
    }

    /**
     * @param matchKey4Month the matchKey4Month to set
     */
    public void setMatchKey4Month(String matchKey4Month) {
        this.matchKey4Month = matchKey4Month;
    }

    /**
     * @return the matchKey4Year
     */
    public String getMatchKey4Year() {
        return matchKey4Year;
    }

    /**
     * @param matchKey4Year the matchKey4Year to set
     */
    public void setMatchKey4Year(String matchKey4Year) {
        this.matchKey4Year = matchKey4Year;
    }

    /**
     * @return the matchKey5Str
     */
    public String getMatchKey5Str() {
        return matchKey5Str;
    }

    /**
     * @param matchKey5Str the matchKey5Str to set
     */
    public void setMatchKey5Str(String matchKey5Str) {
        this.matchKey5Str = matchKey5Str;
    }

    /**
     * @return the matchKey5Day
     */
    public String getMatchKey5Day() {
        return matchKey5Day;
    }

    /**
     * @param matchKey5Day the matchKey5Day to set
     */
    public void setMatchKey5Day(String matchKey5Day) {
        this.matchKey5Day = matchKey5Day;
    }

    /**
     * @return the matchKey5Month
     */
    public String getMatchKey5Month() {
        return matchKey5Month;
    }

    /**
     * @param matchKey5Month the matchKey5Month to set
     */
    public void setMatchKey5Month(String matchKey5Month) {
        this.matchKey5Month = matchKey5Month;
    }

    /**
     * @return the matchKey5Year
     */
    public String getMatchKey5Year() {
        return matchKey5Year;
    }

    /**
     * @param matchKey5Year the matchKey5Year to set
     */
    public void setMatchKey5Year(String matchKey5Year) {
        this.matchKey5Year = matchKey5Year;
    }

    /**
     * @return the matchKey6Str
     */
    public String getMatchKey6Str() {
        return matchKey6Str;
    }

    /**
     * @param matchKey6Str the matchKey6Str to set
     */
    public void setMatchKey6Str(String matchKey6Str) {
        this.matchKey6Str = matchKey6Str;
    }

    /**
     * @return the matchKey6Day
     */
    public String getMatchKey6Day() {
        return matchKey6Day;
    }

    /**
     * @param matchKey6Day the matchKey6Day to set
     */
    public void setMatchKey6Day(String matchKey6Day) {
        this.matchKey6Day = matchKey6Day;
    }

    /**
     * @return the matchKey6Month
     */
    public String getMatchKey6Month() {
        return matchKey6Month;
    }

    /**
     * @param matchKey6Month the matchKey6Month to set
     */
    public void setMatchKey6Month(String matchKey6Month) {
        this.matchKey6Month = matchKey6Month;
    }

    /**
     * @return the matchKey6Year
     */
    public String getMatchKey6Year() {
        return matchKey6Year;
    }

    /**
     * @param matchKey6Year the matchKey6Year to set
     */
    public void setMatchKey6Year(String matchKey6Year) {
        this.matchKey6Year = matchKey6Year;
    }

    /**
     * @return the matchKey7Str
     */
    public String getMatchKey7Str() {
        return matchKey7Str;
    }

    /**
     * @param matchKey7Str the matchKey7Str to set
     */
    public void setMatchKey7Str(String matchKey7Str) {
        this.matchKey7Str = matchKey7Str;
    }

    /**
     * @return the matchKey7Day
     */
    public String getMatchKey7Day() {
        return matchKey7Day;
    }

    /**
     * @param matchKey7Day the matchKey7Day to set
     */
    public void setMatchKey7Day(String matchKey7Day) {
        this.matchKey7Day = matchKey7Day;
    }

    /**
     * @return the matchKey7Month
     */
    public String getMatchKey7Month() {
        return matchKey7Month;
    }

    /**
     * @param matchKey7Month the matchKey7Month to set
     */
    public void setMatchKey7Month(String matchKey7Month) {
        this.matchKey7Month = matchKey7Month;
    }

    /**
     * @return the matchKey7Year
     */
    public String getMatchKey7Year() {
        return matchKey7Year;
    }

    /**
     * @param matchKey7Year the matchKey7Year to set
     */
    public void setMatchKey7Year(String matchKey7Year) {
        this.matchKey7Year = matchKey7Year;
    }

    /**
     * @return the matchKey8Str
     */
    public String getMatchKey8Str() {
        return matchKey8Str;
    }

    /**
     * @param matchKey8Str the matchKey8Str to set
     */
    public void setMatchKey8Str(String matchKey8Str) {
        this.matchKey8Str = matchKey8Str;
    }

    /**
     * @return the matchKey8Day
     */
    public String getMatchKey8Day() {
        return matchKey8Day;
    }

    /**
     * @param matchKey8Day the matchKey8Day to set
     */
    public void setMatchKey8Day(String matchKey8Day) {
        this.matchKey8Day = matchKey8Day;
    }

    /**
     * @return the matchKey8Month
     */
    public String getMatchKey8Month() {
        return matchKey8Month;
    }

    /**
     * @param matchKey8Month the matchKey8Month to set
     */
    public void setMatchKey8Month(String matchKey8Month) {
        this.matchKey8Month = matchKey8Month;
    }

    /**
     * @return the matchKey8Year
     */
    public String getMatchKey8Year() {
        return matchKey8Year;
    }

    /**
     * @param matchKey8Year the matchKey8Year to set
     */
    public void setMatchKey8Year(String matchKey8Year) {
        this.matchKey8Year = matchKey8Year;
    }

    /**
     * @return the matchKey9Str
     */
    public String getMatchKey9Str() {
        return matchKey9Str;
    }

    /**
     * @param matchKey9Str the matchKey9Str to set
     */
    public void setMatchKey9Str(String matchKey9Str) {
        this.matchKey9Str = matchKey9Str;
    }

    /**
     * @return the matchKey9Day
     */
    public String getMatchKey9Day() {
        return matchKey9Day;
    }

    /**
     * @param matchKey9Day the matchKey9Day to set
     */
    public void setMatchKey9Day(String matchKey9Day) {
        this.matchKey9Day = matchKey9Day;
    }

    /**
     * @return the matchKey9Month
     */
    public String getMatchKey9Month() {
        return matchKey9Month;
    }

    /**
     * @param matchKey9Month the matchKey9Month to set
     */
    public void setMatchKey9Month(String matchKey9Month) {
        this.matchKey9Month = matchKey9Month;
    }

    /**
     * @return the matchKey9Year
     */
    public String getMatchKey9Year() {
        return matchKey9Year;
    }

    /**
     * @param matchKey9Year the matchKey9Year to set
     */
    public void setMatchKey9Year(String matchKey9Year) {
        this.matchKey9Year = matchKey9Year;
    }

    /**
     * @return the matchKey10Str
     */
    public String getMatchKey10Str() {
        return matchKey10Str;
    }

    /**
     * @param matchKey10Str the matchKey10Str to set
     */
    public void setMatchKey10Str(String matchKey10Str) {
        this.matchKey10Str = matchKey10Str;
    }

    /**
     * @return the matchKey10Day
     */
    public String getMatchKey10Day() {
        return matchKey10Day;
    }

    /**
     * @param matchKey10Day the matchKey10Day to set
     */
    public void setMatchKey10Day(String matchKey10Day) {
        this.matchKey10Day = matchKey10Day;
    }

    /**
     * @return the matchKey10Month
     */
    public String getMatchKey10Month() {
        return matchKey10Month;
    }

    /**
     * @param matchKey10Month the matchKey10Month to set
     */
    public void setMatchKey10Month(String matchKey10Month) {
        this.matchKey10Month = matchKey10Month;
    }

    /**
     * @return the matchKey10Year
     */
    public String getMatchKey10Year() {
        return matchKey10Year;
    }

    /**
     * @param matchKey10Year the matchKey10Year to set
     */
    public void setMatchKey10Year(String matchKey10Year) {
        this.matchKey10Year = matchKey10Year;
    }

    /**
     * @return the lookupValue1Str
     */
    public String getLookupValue1Str() {
        return lookupValue1Str;
    }

    /**
     * @param lookupValue1Str the lookupValue1Str to set
     */
    public void setLookupValue1Str(String lookupValue1Str) {
        this.lookupValue1Str = lookupValue1Str;
    }

    /**
     * @return the lookupValue1Day
     */
    public String getLookupValue1Day() {
        return lookupValue1Day;
    }

    /**
     * @param lookupValue1Day the lookupValue1Day to set
     */
    public void setLookupValue1Day(String lookupValue1Day) {
        this.lookupValue1Day = lookupValue1Day;
    }

    /**
     * @return the lookupValue1Month
     */
    public String getLookupValue1Month() {
        return lookupValue1Month;
    }

    /**
     * @param lookupValue1Month the lookupValue1Month to set
     */
    public void setLookupValue1Month(String lookupValue1Month) {
        this.lookupValue1Month = lookupValue1Month;
    }

    /**
     * @return the lookupValue1Year
     */
    public String getLookupValue1Year() {
        return lookupValue1Year;
    }

    /**
     * @param lookupValue1Year the lookupValue1Year to set
     */
    public void setLookupValue1Year(String lookupValue1Year) {
        this.lookupValue1Year = lookupValue1Year;
    }

    /**
     * @return the lookupValue2Str
     */
    public String getLookupValue2Str() {
        return lookupValue2Str;
    }

    /**
     * @param lookupValue2Str the lookupValue2Str to set
     */
    public void setLookupValue2Str(String lookupValue2Str) {
        this.lookupValue2Str = lookupValue2Str;
    }

    /**
     * @return the lookupValue2Day
     */
    public String getLookupValue2Day() {
        return lookupValue2Day;
    }

    /**
     * @param lookupValue2Day the lookupValue2Day to set
     */
    public void setLookupValue2Day(String lookupValue2Day) {
        this.lookupValue2Day = lookupValue2Day;
    }

    /**
     * @return the lookupValue2Month
     */
    public String getLookupValue2Month() {
        return lookupValue2Month;
    }

    /**
     * @param lookupValue2Month the lookupValue2Month to set
     */
    public void setLookupValue2Month(String lookupValue2Month) {
        this.lookupValue2Month = lookupValue2Month;
    }

    /**
     * @return the lookupValue2Year
     */
    public String getLookupValue2Year() {
        return lookupValue2Year;
    }

    /**
     * @param lookupValue2Year the lookupValue2Year to set
     */
    public void setLookupValue2Year(String lookupValue2Year) {
        this.lookupValue2Year = lookupValue2Year;
    }

    /**
     * @return the lookupValue3Str
     */
    public String getLookupValue3Str() {
        return lookupValue3Str;
    }

    /**
     * @param lookupValue3Str the lookupValue3Str to set
     */
    public void setLookupValue3Str(String lookupValue3Str) {
        this.lookupValue3Str = lookupValue3Str;
    }

    /**
     * @return the lookupValue3Day
     */
    public String getLookupValue3Day() {
        return lookupValue3Day;
    }

    /**
     * @param lookupValue3Day the lookupValue3Day to set
     */
    public void setLookupValue3Day(String lookupValue3Day) {
        this.lookupValue3Day = lookupValue3Day;
    }

    /**
     * @return the lookupValue3Month
     */
    public String getLookupValue3Month() {
        return lookupValue3Month;
    }

    /**
     * @param lookupValue3Month the lookupValue3Month to set
     */
    public void setLookupValue3Month(String lookupValue3Month) {
        this.lookupValue3Month = lookupValue3Month;
    }

    /**
     * @return the lookupValue3Year
     */
    public String getLookupValue3Year() {
        return lookupValue3Year;
    }

    /**
     * @param lookupValue3Year the lookupValue3Year to set
     */
    public void setLookupValue3Year(String lookupValue3Year) {
        this.lookupValue3Year = lookupValue3Year;
    }

    /**
     * @return the lookupValue4Str
     */
    public String getLookupValue4Str() {
        return lookupValue4Str;
    }

    /**
     * @param lookupValue4Str the lookupValue4Str to set
     */
    public void setLookupValue4Str(String lookupValue4Str) {
        this.lookupValue4Str = lookupValue4Str;
    }

    /**
     * @return the lookupValue4Day
     */
    public String getLookupValue4Day() {
        return lookupValue4Day;
    }

    /**
     * @param lookupValue4Day the lookupValue4Day to set
     */
    public void setLookupValue4Day(String lookupValue4Day) {
        this.lookupValue4Day = lookupValue4Day;
    }

    /**
     * @return the lookupValue4Month
     */
    public String getLookupValue4Month() {
        return lookupValue4Month;
    }

    /**
     * @param lookupValue4Month the lookupValue4Month to set
     */
    public void setLookupValue4Month(String lookupValue4Month) {
        this.lookupValue4Month = lookupValue4Month;
    }

    /**
     * @return the lookupValue4Year
     */
    public String getLookupValue4Year() {
        return lookupValue4Year;
    }

    /**
     * @param lookupValue4Year the lookupValue4Year to set
     */
    public void setLookupValue4Year(String lookupValue4Year) {
        this.lookupValue4Year = lookupValue4Year;
    }

    /**
     * @return the lookupValue5Str
     */
    public String getLookupValue5Str() {
        return lookupValue5Str;
    }

    /**
     * @param lookupValue5Str the lookupValue5Str to set
     */
    public void setLookupValue5Str(String lookupValue5Str) {
        this.lookupValue5Str = lookupValue5Str;
    }

    /**
     * @return the lookupValue5Day
     */
    public String getLookupValue5Day() {
        return lookupValue5Day;
    }

    /**
     * @param lookupValue5Day the lookupValue5Day to set
     */
    public void setLookupValue5Day(String lookupValue5Day) {
        this.lookupValue5Day = lookupValue5Day;
    }

    /**
     * @return the lookupValue5Month
     */
    public String getLookupValue5Month() {
        return lookupValue5Month;
    }

    /**
     * @param lookupValue5Month the lookupValue5Month to set
     */
    public void setLookupValue5Month(String lookupValue5Month) {
        this.lookupValue5Month = lookupValue5Month;
    }

    /**
     * @return the lookupValue5Year
     */
    public String getLookupValue5Year() {
        return lookupValue5Year;
    }

    /**
     * @param lookupValue5Year the lookupValue5Year to set
     */
    public void setLookupValue5Year(String lookupValue5Year) {
        this.lookupValue5Year = lookupValue5Year;
    }

    /**
     * @return the lookupValue6Str
     */
    public String getLookupValue6Str() {
        return lookupValue6Str;
    }

    /**
     * @param lookupValue6Str the lookupValue6Str to set
     */
    public void setLookupValue6Str(String lookupValue6Str) {
        this.lookupValue6Str = lookupValue6Str;
    }

    /**
     * @return the lookupValue6Day
     */
    public String getLookupValue6Day() {
        return lookupValue6Day;
    }

    /**
     * @param lookupValue6Day the lookupValue6Day to set
     */
    public void setLookupValue6Day(String lookupValue6Day) {
        this.lookupValue6Day = lookupValue6Day;
    }

    /**
     * @return the lookupValue6Month
     */
    public String getLookupValue6Month() {
        return lookupValue6Month;
    }

    /**
     * @param lookupValue6Month the lookupValue6Month to set
     */
    public void setLookupValue6Month(String lookupValue6Month) {
        this.lookupValue6Month = lookupValue6Month;
    }

    /**
     * @return the lookupValue6Year
     */
    public String getLookupValue6Year() {
        return lookupValue6Year;
    }

    /**
     * @param lookupValue6Year the lookupValue6Year to set
     */
    public void setLookupValue6Year(String lookupValue6Year) {
        this.lookupValue6Year = lookupValue6Year;
    }

    /**
     * @return the lookupValue7Str
     */
    public String getLookupValue7Str() {
        return lookupValue7Str;
    }

    /**
     * @param lookupValue7Str the lookupValue7Str to set
     */
    public void setLookupValue7Str(String lookupValue7Str) {
        this.lookupValue7Str = lookupValue7Str;
    }

    /**
     * @return the lookupValue7Day
     */
    public String getLookupValue7Day() {
        return lookupValue7Day;
    }

    /**
     * @param lookupValue7Day the lookupValue7Day to set
     */
    public void setLookupValue7Day(String lookupValue7Day) {
        this.lookupValue7Day = lookupValue7Day;
    }

    /**
     * @return the lookupValue7Month
     */
    public String getLookupValue7Month() {
        return lookupValue7Month;
    }

    /**
     * @param lookupValue7Month the lookupValue7Month to set
     */
    public void setLookupValue7Month(String lookupValue7Month) {
        this.lookupValue7Month = lookupValue7Month;
    }

    /**
     * @return the lookupValue7Year
     */
    public String getLookupValue7Year() {
        return lookupValue7Year;
    }

    /**
     * @param lookupValue7Year the lookupValue7Year to set
     */
    public void setLookupValue7Year(String lookupValue7Year) {
        this.lookupValue7Year = lookupValue7Year;
    }

    /**
     * @return the lookupValue8Str
     */
    public String getLookupValue8Str() {
        return lookupValue8Str;
    }

    /**
     * @param lookupValue8Str the lookupValue8Str to set
     */
    public void setLookupValue8Str(String lookupValue8Str) {
        this.lookupValue8Str = lookupValue8Str;
    }

    /**
     * @return the lookupValue8Day
     */
    public String getLookupValue8Day() {
        return lookupValue8Day;
    }

    /**
     * @param lookupValue8Day the lookupValue8Day to set
     */
    public void setLookupValue8Day(String lookupValue8Day) {
        this.lookupValue8Day = lookupValue8Day;
    }

    /**
     * @return the lookupValue8Month
     */
    public String getLookupValue8Month() {
        return lookupValue8Month;
    }

    /**
     * @param lookupValue8Month the lookupValue8Month to set
     */
    public void setLookupValue8Month(String lookupValue8Month) {
        this.lookupValue8Month = lookupValue8Month;
    }

    /**
     * @return the lookupValue8Year
     */
    public String getLookupValue8Year() {
        return lookupValue8Year;
    }

    /**
     * @param lookupValue8Year the lookupValue8Year to set
     */
    public void setLookupValue8Year(String lookupValue8Year) {
        this.lookupValue8Year = lookupValue8Year;
    }

    /**
     * @return the lookupValue9Str
     */
    public String getLookupValue9Str() {
        return lookupValue9Str;
    }

    /**
     * @param lookupValue9Str the lookupValue9Str to set
     */
    public void setLookupValue9Str(String lookupValue9Str) {
        this.lookupValue9Str = lookupValue9Str;
    }

    /**
     * @return the lookupValue9Day
     */
    public String getLookupValue9Day() {
        return lookupValue9Day;
    }

    /**
     * @param lookupValue9Day the lookupValue9Day to set
     */
    public void setLookupValue9Day(String lookupValue9Day) {
        this.lookupValue9Day = lookupValue9Day;
    }

    /**
     * @return the lookupValue9Month
     */
    public String getLookupValue9Month() {
        return lookupValue9Month;
    }

    /**
     * @param lookupValue9Month the lookupValue9Month to set
     */
    public void setLookupValue9Month(String lookupValue9Month) {
        this.lookupValue9Month = lookupValue9Month;
    }

    /**
     * @return the lookupValue9Year
     */
    public String getLookupValue9Year() {
        return lookupValue9Year;
    }

    /**
     * @param lookupValue9Year the lookupValue9Year to set
     */
    public void setLookupValue9Year(String lookupValue9Year) {
        this.lookupValue9Year = lookupValue9Year;
    }

    /**
     * @return the lookupValue10Str
     */
    public String getLookupValue10Str() {
        return lookupValue10Str;
    }

    /**
     * @param lookupValue10Str the lookupValue10Str to set
     */
    public void setLookupValue10Str(String lookupValue10Str) {
        this.lookupValue10Str = lookupValue10Str;
    }

    /**
     * @return the lookupValue10Day
     */
    public String getLookupValue10Day() {
        return lookupValue10Day;
    }

    /**
     * @param lookupValue10Day the lookupValue10Day to set
     */
    public void setLookupValue10Day(String lookupValue10Day) {
        this.lookupValue10Day = lookupValue10Day;
    }

    /**
     * @return the lookupValue10Month
     */
    public String getLookupValue10Month() {
        return lookupValue10Month;
    }

    /**
     * @param lookupValue10Month the lookupValue10Month to set
     */
    public void setLookupValue10Month(String lookupValue10Month) {
        this.lookupValue10Month = lookupValue10Month;
    }

    /**
     * @return the lookupValue10Year
     */
    public String getLookupValue10Year() {
        return lookupValue10Year;
    }

    /**
     * @param lookupValue10Year the lookupValue10Year to set
     */
    public void setLookupValue10Year(String lookupValue10Year) {
        this.lookupValue10Year = lookupValue10Year;
    }

    /**
     * @return the lpgId
     */
    public String getLpgId() {
        return lpgId;
    }

    /**
     * @param lpgId the lpgId to set
     */
    public void setLpgId(String lpgId) {
        this.lpgId = lpgId;
    }

    /**
     * @return the applyDefaults
     */
    public boolean isApplyDefaults() {
        return applyDefaults;
    }

    /**
     * @param applyDefaults the applyDefaults to set
     */
    public void setApplyDefaults(boolean applyDefaults) {
        this.applyDefaults = applyDefaults;
    }

    /**
     * @return the originalActive
     */
    public String getOriginalActive() {
        return originalActive;
    }

    /**
     * @param originalActive the originalActive to set
     */
    public void setOriginalActive(String originalActive) {
        this.originalActive = originalActive;
    }

    /**
     * @return the lookupTypeName
     */
    public String getLookupTypeName() {
        return lookupTypeName;
    }

    /**
     * @param lookupTypeName the lookupTypeName to set
     */
    public void setLookupTypeName(String lookupTypeName) {
        this.lookupTypeName = lookupTypeName;
    }
}
