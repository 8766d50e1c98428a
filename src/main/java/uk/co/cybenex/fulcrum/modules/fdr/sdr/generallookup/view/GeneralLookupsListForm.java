package uk.co.cybenex.fulcrum.modules.fdr.sdr.generallookup.view;

import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generallookup.model.GeneralLookupSQLUtilsTeradata;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * Struts form behind the general lookup list and search page. It holds the search criteria, the
 * result and metadata lists, and the flags that disable the add, edit and delete buttons.
 */
public class GeneralLookupsListForm extends FDRBaseActionForm {

    /**
     * Keep this value fixed unless the serialized shape of the form changes incompatibly, so that
     * stored instances can still be deserialized.
     */
    private static final long serialVersionUID = 100000337L;

    /**
     * These lists start as null, not empty, and stay null until an action sets them, so every
     * reader must handle null.
     */
    private List generalLookupsBeansList = null;

    private List generalLookupTypes = null;

    private List statusInputFieldValues = null;

    private List userTempGeneralLookupsBeansList = null;

    private List generalLookupMetadataList = null;

    private List userTempGeneralLookupMetadataList = null;

    private List generalLookupFilterMetadataList = null;

    private List errorList = null;

    /**
     * Starts as an empty array, so the getter returns a non-null array when nothing has been
     * selected. A setter call with null overrides this.
     */
    private String[] selectedItems = new String[0];

    private HashMap<String, String> columnPropertyMapping;

    /**
     * Of these three, only lookupTypeCode is checked in validate. The name and the active flag
     * pass through unchecked.
     */
    private String lookupTypeCode;
    private String lookupTypeName;
    private String active;

    /**
     * The date is held twice, as one string and as separate day, month and year parts. validate
     * checks only the string form, so the parts are not validated here.
     */
    private String effectiveFromStr;
    private String effectiveFromDay;
    private String effectiveFromMonth;
    private String effectiveFromYear;

    private String effectiveToStr;
    private String effectiveToDay;
    private String effectiveToMonth;
    private String effectiveToYear;

    /**
     * The ten match keys and ten lookup values below are numbered from 1 and are filled by
     * property name from the submitted form. validate checks none of them.
     */
    private String matchKey1;
    private String matchKey2;
    private String matchKey3;
    private String matchKey4;
    private String matchKey5;
    private String matchKey6;
    private String matchKey7;
    private String matchKey8;
    private String matchKey9;
    private String matchKey10;

    private String lookupValue1;
    private String lookupValue2;
    private String lookupValue3;
    private String lookupValue4;
    private String lookupValue5;
    private String lookupValue6;
    private String lookupValue7;
    private String lookupValue8;
    private String lookupValue9;
    private String lookupValue10;

    private String lpgId;

    /**
     * All three default to false, so the add, edit and delete buttons stay enabled until an action
     * sets these flags.
     */
    private boolean addDisabled = false;
    private boolean editDisabled = false;
    private boolean deleteDisabled = false;

    private String searchOrderExp;
    private String userOrderExp;

    /*
     * Stores the pager offset of the general lookup list.
     */
    private String pageOffSet;

    /**
     * @return Returns the selectedItems.
     */
    public String[] getSelectedItems() {
        // Returns the form's own array rather than a copy, so callers that change its elements
        // change the form.
        return selectedItems;
    }

    /**
     * @param selectedItems
     *            The selectedItems to set.
     */
    public void setSelectedItems(String[] selectedItems) {
        // Stores whatever is passed, including null. After a null, the getter returns null instead
        // of the empty-array default.
        this.selectedItems = selectedItems;
    }

    /**
     * @return Returns the pageOffSet.
     */
    public String getPageOffSet() {
        return pageOffSet;
    }

    /**
     * @param pageOffSet
     *            The pageOffSet to set.
     */
    public void setPageOffSet(String pageOffSet) {
        this.pageOffSet = pageOffSet;
    }

    /**
     * @return Returns the generalLookupsBeansList.
     */
    public List getGeneralLookupsBeansList() {
        return generalLookupsBeansList;
    }

    /**
     * @param generalLookupsBeansList
     *            The generalLookupsBeansList to set.
     */
    public void setGeneralLookupsBeansList(List generalLookupsBeansList) {
        this.generalLookupsBeansList = generalLookupsBeansList;
    }

    /**
     * @return Returns the generalLookupTypes.
     */
    public List getGeneralLookupTypes() {
        return generalLookupTypes;
    }

    /**
     * @param generalLookupTypes
     *            The generalLookupTypes to set.
     */
    public void setGeneralLookupTypes(List generalLookupTypes) {
        this.generalLookupTypes = generalLookupTypes;
    }

    /**
     * @return Returns the statusInputFieldValues.
     */
    public List getStatusInputFieldValues() {
        return statusInputFieldValues;
    }

    /**
     * @param statusInputFieldValues
     *            The statusInputFieldValues to set.
     */
    public void setStatusInputFieldValues(List statusInputFieldValues) {
        this.statusInputFieldValues = statusInputFieldValues;
    }

    /**
     * @return Returns the lookupTypeCode.
     */
    public String getLookupTypeCode() {
        return lookupTypeCode;
    }

    /**
     * @param lookupTypeCode
     *            The lookupTypeCode to set.
     */
    public void setLookupTypeCode(String lookupTypeCode) {
        this.lookupTypeCode = lookupTypeCode;
    }

    /**
     * @return Returns the active.
     */
    public String getActive() {
        return active;
    }

    /**
     * @param active
     *            The active to set.
     */
    public void setActive(String active) {
        this.active = active;
    }

    /**
     * @return Returns the generalLookupMetadataList.
     */
    public List getGeneralLookupMetadataList() {
        return generalLookupMetadataList;
    }

    /**
     * @param generalLookupMetadataList
     *            The generalLookupMetadataList to set.
     */
    public void setGeneralLookupMetadataList(List generalLookupMetadataList) {
        this.generalLookupMetadataList = generalLookupMetadataList;
    }

    /**
     * 
     * @return Returns the columnPropertyMapping.
     */
    public HashMap<String, String> getColumnPropertyMapping() {
        // Returns the shared static mapping from GeneralLookupSQLUtilsTeradata, not the field
        // stored by setColumnPropertyMapping. Every form therefore gets the same map object, and a
        // change made through it is seen by all of them.
        return GeneralLookupSQLUtilsTeradata.GENERAL_LOOKUP_COLUMN_PROPERTY_MAPPING;
    }

    /**
     * @param columnPropertyMapping
     *            The columnPropertyMapping to set.
     */
    public void setColumnPropertyMapping(HashMap<String, String> columnPropertyMapping) {
        this.columnPropertyMapping = columnPropertyMapping;
    }

    /**
     * 
     * @return Returns the userTempGeneralLookupsBeansList.
     */
    public List getUserTempGeneralLookupsBeansList() {
        return userTempGeneralLookupsBeansList;
    }

    /**
     * @param userTempGeneralLookupsBeansList
     *            The userTempGeneralLookupsBeansList to set.
     */
    public void setUserTempGeneralLookupsBeansList(List userTempGeneralLookupsBeansList) {
        this.userTempGeneralLookupsBeansList = userTempGeneralLookupsBeansList;
    }

    /**
     * @return Returns the userTempGeneralLookupMetadataList.
     */
    public List getUserTempGeneralLookupMetadataList() {
        return userTempGeneralLookupMetadataList;
    }

    /**
     * @param userTempGeneralLookupMetadataList
     *            The userTempGeneralLookupMetadataList to set.
     */
    public void setUserTempGeneralLookupMetadataList(List userTempGeneralLookupMetadataList) {
        this.userTempGeneralLookupMetadataList = userTempGeneralLookupMetadataList;
    }

    /**
     * Validation call when the form fields are submitted.
     */
    @Override
    public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {

        // Errors from every check build up in this one collection, so the user sees all field
        // messages at once instead of only the first.
        ActionErrors returnErrors = new ActionErrors();

        ApplicationUtils
                .appendErrors(
                        returnErrors,
                        ValidationHelper.validate("type.string", "general.lookup.search.lookup.type.code",
                                lookupTypeCode, 100));

        // Both dates are checked as single strings. An error on one date does not stop the other
        // from being checked.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateStringDate(
                "general.lookup.search.effective.from", effectiveFromStr));

        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateStringDate(
                "general.lookup.search.effective.to", effectiveToStr));

        // Runs only when no earlier check failed. This way the range is compared only between two
        // dates that each passed their own validation.
        if (returnErrors.size() == 0) {
            ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateNonMandatoryDateRange(
                    "general.lookup.search.effective.from", "general.lookup.search.effective.to",
                    effectiveFromStr, effectiveToStr));
        }

        // Never null. An empty collection means the submitted criteria passed.
        return returnErrors;
    }

    public List getErrorList() {
        return errorList;
    }

    public void setErrorList(List errorList) {
        this.errorList = errorList;
    }

    public String getEffectiveFromStr() {
        return effectiveFromStr;
    }

    public void setEffectiveFromStr(String effectiveFromStr) {
        this.effectiveFromStr = effectiveFromStr;
    }

    public String getEffectiveToStr() {
        return effectiveToStr;
    }

    public void setEffectiveToStr(String effectiveToStr) {
        this.effectiveToStr = effectiveToStr;
    }

    public String getEffectiveFromDay() {
        return effectiveFromDay;
    }

    public void setEffectiveFromDay(String effectiveFromDay) {
        this.effectiveFromDay = effectiveFromDay;
    }

    public String getEffectiveFromMonth() {
        return effectiveFromMonth;
    }

    public void setEffectiveFromMonth(String effectiveFromMonth) {
        this.effectiveFromMonth = effectiveFromMonth;
    }

    public String getEffectiveFromYear() {
        return effectiveFromYear;
    }

    public void setEffectiveFromYear(String effectiveFromYear) {
        this.effectiveFromYear = effectiveFromYear;
    }

    public String getEffectiveToDay() {
        return effectiveToDay;
    }

    public void setEffectiveToDay(String effectiveToDay) {
        this.effectiveToDay = effectiveToDay;
    }

    public String getEffectiveToMonth() {
        return effectiveToMonth;
    }

    public void setEffectiveToMonth(String effectiveToMonth) {
        this.effectiveToMonth = effectiveToMonth;
    }

    public String getEffectiveToYear() {
        return effectiveToYear;
    }

    public void setEffectiveToYear(String effectiveToYear) {
        this.effectiveToYear = effectiveToYear;
    }

    /**
     * @return Returns the lookupTypeName.
     */
    public String getLookupTypeName() {
        return lookupTypeName;
    }

    /**
     * @param lookupTypeName
     *            The lookupTypeName to set.
     */
    public void setLookupTypeName(String lookupTypeName) {
        this.lookupTypeName = lookupTypeName;
    }

    /**
     * @return Returns the addDisabled.
     */
    public boolean isAddDisabled() {
        return addDisabled;
    }

    /**
     * @param addDisabled
     *            The addDisabled to set.
     */
    public void setAddDisabled(boolean addDisabled) {
        this.addDisabled = addDisabled;
    }

    /**
     * @return Returns the editDisabled.
     */
    public boolean isEditDisabled() {
        return editDisabled;
    }

    /**
     * @param editDisabled
     *            The editDisabled to set.
     */
    public void setEditDisabled(boolean editDisabled) {
        this.editDisabled = editDisabled;
    }

    /**
     * @return Returns the deleteDisabled.
     */
    public boolean isDeleteDisabled() {
        return deleteDisabled;
    }

    /**
     * @param deleteDisabled
     *            The deleteDisabled to set.
     */
    public void setDeleteDisabled(boolean deleteDisabled) {
        this.deleteDisabled = deleteDisabled;
    }

    /**
     * @return Returns the searchOrderExp.
     */
    public String getSearchOrderExp() {
        return searchOrderExp;
    }

    /**
     * @param searchOrderExp
     *            The searchOrderExp to set.
     */
    public void setSearchOrderExp(String searchOrderExp) {
        this.searchOrderExp = searchOrderExp;
    }

    /**
     * @return Returns the userOrderExp.
     */
    public String getUserOrderExp() {
        return userOrderExp;
    }

    /**
     * @param userOrderExp
     *            The userOrderExp to set.
     */
    public void setUserOrderExp(String userOrderExp) {
        this.userOrderExp = userOrderExp;
    }

    /**
     * @return Returns the generalLookupFilterMetadataList.
     */
    public List getGeneralLookupFilterMetadataList() {
        return generalLookupFilterMetadataList;
    }

    /**
     * @param generalLookupFilterMetadataList
     *            The generalLookupFilterMetadataList to set.
     */
    public void setGeneralLookupFilterMetadataList(List generalLookupFilterMetadataList) {
        this.generalLookupFilterMetadataList = generalLookupFilterMetadataList;
    }

    /**
     * @return Returns the matchKey1.
     */
    public String getMatchKey1() {
        return matchKey1;
    }

    /**
     * @param matchKey1
     *            The matchKey1 to set.
     */
    public void setMatchKey1(String matchKey1) {
        this.matchKey1 = matchKey1;
    }

    /**
     * @return Returns the matchKey2.
     */
    public String getMatchKey2() {
        return matchKey2;
    }

    /**
     * @param matchKey2
     *            The matchKey2 to set.
     */
    public void setMatchKey2(String matchKey2) {
        this.matchKey2 = matchKey2;
    }

    /**
     * @return Returns the matchKey3.
     */
    public String getMatchKey3() {
        return matchKey3;
    }

    /**
     * @param matchKey3
     *            The matchKey3 to set.
     */
    public void setMatchKey3(String matchKey3) {
        this.matchKey3 = matchKey3;
    }

    /**
     * @return Returns the matchKey4.
     */
    public String getMatchKey4() {
        return matchKey4;
    }

    /**
     * @param matchKey4
     *            The matchKey4 to set.
     */
    public void setMatchKey4(String matchKey4) {
        this.matchKey4 = matchKey4;
    }

    /**
     * @return Returns the matchKey5.
     */
    public String getMatchKey5() {
        return matchKey5;
    }

    /**
     * @param matchKey5
     *            The matchKey5 to set.
     */
    public void setMatchKey5(String matchKey5) {
        this.matchKey5 = matchKey5;
    }

    /**
     * @return Returns the matchKey6.
     */
    public String getMatchKey6() {
        return matchKey6;
    }

    /**
     * @param matchKey6
     *            The matchKey6 to set.
     */
    public void setMatchKey6(String matchKey6) {
        this.matchKey6 = matchKey6;
    }

    /**
     * @return Returns the matchKey7.
     */
    public String getMatchKey7() {
        return matchKey7;
    }

    /**
     * @param matchKey7
     *            The matchKey7 to set.
     */
    public void setMatchKey7(String matchKey7) {
        this.matchKey7 = matchKey7;
    }

    /**
     * @return Returns the matchKey8.
     */
    public String getMatchKey8() {
        return matchKey8;
    }

    /**
     * @param matchKey8
     *            The matchKey8 to set.
     */
    public void setMatchKey8(String matchKey8) {
        this.matchKey8 = matchKey8;
    }

    /**
     * @return Returns the matchKey9.
     */
    public String getMatchKey9() {
        return matchKey9;
    }

    /**
     * @param matchKey9
     *            The matchKey9 to set.
     */
    public void setMatchKey9(String matchKey9) {
        this.matchKey9 = matchKey9;
    }

    /**
     * @return Returns the matchKey10.
     */
    public String getMatchKey10() {
        return matchKey10;
    }

    /**
     * @param matchKey10
     *            The matchKey10 to set.
     */
    public void setMatchKey10(String matchKey10) {
        this.matchKey10 = matchKey10;
    }

    /**
     * @return Returns the lookupValue1.
     */
    public String getLookupValue1() {
        return lookupValue1;
    }

    /**
     * @param lookupValue1
     *            The lookupValue1 to set.
     */
    public void setLookupValue1(String lookupValue1) {
        this.lookupValue1 = lookupValue1;
    }

    /**
     * @return Returns the lookupValue2.
     */
    public String getLookupValue2() {
        return lookupValue2;
    }

    /**
     * @param lookupValue2
     *            The lookupValue2 to set.
     */
    public void setLookupValue2(String lookupValue2) {
        this.lookupValue2 = lookupValue2;
    }

    /**
     * @return Returns the lookupValue3.
     */
    public String getLookupValue3() {
        return lookupValue3;
    }

    /**
     * @param lookupValue3
     *            The lookupValue3 to set.
     */
    public void setLookupValue3(String lookupValue3) {
        this.lookupValue3 = lookupValue3;
    }

    /**
     * @return Returns the lookupValue4.
     */
    public String getLookupValue4() {
        return lookupValue4;
    }

    /**
     * @param lookupValue4
     *            The lookupValue4 to set.
     */
    public void setLookupValue4(String lookupValue4) {
        this.lookupValue4 = lookupValue4;
    }

    /**
     * @return Returns the lookupValue5.
     */
    public String getLookupValue5() {
        return lookupValue5;
    }

    /**
     * @param lookupValue5
     *            The lookupValue5 to set.
     */
    public void setLookupValue5(String lookupValue5) {
        this.lookupValue5 = lookupValue5;
    }

    /**
     * @return Returns the lookupValue6.
     */
    public String getLookupValue6() {
        return lookupValue6;
    }

    /**
     * @param lookupValue6
     *            The lookupValue6 to set.
     */
    public void setLookupValue6(String lookupValue6) {
        this.lookupValue6 = lookupValue6;
    }

    /**
     * @return Returns the lookupValue7.
     */
    public String getLookupValue7() {
        return lookupValue7;
    }

    /**
     * @param lookupValue7
     *            The lookupValue7 to set.
     */
    public void setLookupValue7(String lookupValue7) {
        this.lookupValue7 = lookupValue7;
    }

    /**
     * @return Returns the lookupValue8.
     */
    public String getLookupValue8() {
        return lookupValue8;
    }

    /**
     * @param lookupValue8
     *            The lookupValue8 to set.
     */
    public void setLookupValue8(String lookupValue8) {
        this.lookupValue8 = lookupValue8;
    }

    /**
     * @return Returns the lookupValue9.
     */
    public String getLookupValue9() {
        return lookupValue9;
    }

    /**
     * @param lookupValue9
     *            The lookupValue9 to set.
     */
    public void setLookupValue9(String lookupValue9) {
        this.lookupValue9 = lookupValue9;
    }

    /**
     * @return Returns the lookupValue10.
     */
    public String getLookupValue10() {
        return lookupValue10;
    }

    /**
     * @param lookupValue10
     *            The lookupValue10 to set.
     */
    public void setLookupValue10(String lookupValue10) {
        this.lookupValue10 = lookupValue10;
    }

    /**
     * @return Returns the lpgId.
     */
    public String getLpgId() {
        return lpgId;
    }

    /**
     * @param lpgId
     *            The lpgId to set.
     */
    public void setLpgId(String lpgId) {
        this.lpgId = lpgId;
    }
}
