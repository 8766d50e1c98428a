/*
 * Struts form bean for one address edit screen. The request fills the String properties through
 * the setters, and validate then checks the address fields in one pass. validateCrossReferences
 * checks only the two cross reference inputs, apart from validate. The two lists supply the
 * drop-downs, and selectedCrossRefs carries the rows ticked for removal. All state is in the
 * instance fields: each setter changes only its own field, and both validation methods read fields
 * and return errors without changing anything.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.address.view;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * FormBean for the address screen. It holds one address of a parent object, the drop-down lists
 * and the cross reference being added or removed.
 */
public class AddressForm extends FDRBaseActionForm {

    /**
     * Kept fixed so that serialized instances of this form stay readable; changing it makes
     * earlier serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 100000202L;

    /**
     * Static, so one logger is shared by every form instance and is not part of the serialized
     * state.
     */
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(AddressForm.class);

    /**
     * Each address value is kept as a String exactly as submitted, so validate can report a bad
     * format or length instead of the value being converted first.
     */
    private String addressId;
    private String addressClicode;
    private String addressTypeId;
    private String addressLine1;
    private String addressLine2;
    private String addressLine3;
    private String addressLine4;
    private String addressLine5;
    private String postcode;
    private String mainPhone;
    private String mainFax;
    private String mainEmail;
    private String wwwUrl;
    private String notesText;
    private String active;
    private String bankId;
    private String cityId;
    /**
     * The party ids and the three name fields below are not checked by either validation method.
     */
    private String partyBusinessId;
    private String partyLegalId;
    private String countryName;
    private String stateName;
    private String cityName;
    /**
     * The clicode as it was when the address was loaded for edit; empty for a new address.
     */
    private String originalClicode;
    /**
     * Name of the parent form in the form history ("entity" for a party legal entity).
     */
    private String parentForm;
    /**
     * Cities for the city drop-down.
     */
    private List cities;
    /**
     * Address types for the type drop-down.
     */
    private List addressTypes;
    /**
     * Lookup key of the cross reference being added.
     */
    private String lookupKey;
    /**
     * Source system of the cross reference being added.
     */
    private String sourceSystem;
    /**
     * Cross references selected for deletion, each as lookupKey~LKP~sourceSystem.
     */
    private String[] selectedCrossRefs = new String[] {};

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getAddressClicode() {
        return addressClicode;
    }

    public void setAddressClicode(String addressClicode) {
        this.addressClicode = addressClicode;
    }

    public String getAddressTypeId() {
        return addressTypeId;
    }

    public void setAddressTypeId(String addressTypeId) {
        this.addressTypeId = addressTypeId;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public String getAddressLine3() {
        return addressLine3;
    }

    public void setAddressLine3(String addressLine3) {
        this.addressLine3 = addressLine3;
    }

    public String getAddressLine4() {
        return addressLine4;
    }

    public void setAddressLine4(String addressLine4) {
        this.addressLine4 = addressLine4;
    }

    public String getAddressLine5() {
        return addressLine5;
    }

    public void setAddressLine5(String addressLine5) {
        this.addressLine5 = addressLine5;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getMainPhone() {
        return mainPhone;
    }

    public void setMainPhone(String mainPhone) {
        this.mainPhone = mainPhone;
    }

    public String getMainFax() {
        return mainFax;
    }

    public void setMainFax(String mainFax) {
        this.mainFax = mainFax;
    }

    public String getMainEmail() {
        return mainEmail;
    }

    public void setMainEmail(String mainEmail) {
        this.mainEmail = mainEmail;
    }

    public String getWwwUrl() {
        return wwwUrl;
    }

    public void setWwwUrl(String wwwUrl) {
        this.wwwUrl = wwwUrl;
    }

    public String getNotesText() {
        return notesText;
    }

    public void setNotesText(String notesText) {
        this.notesText = notesText;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getPartyBusinessId() {
        return partyBusinessId;
    }

    public void setPartyBusinessId(String partyBusinessId) {
        this.partyBusinessId = partyBusinessId;
    }

    public String getPartyLegalId() {
        return partyLegalId;
    }

    public void setPartyLegalId(String partyLegalId) {
        this.partyLegalId = partyLegalId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getOriginalClicode() {
        return originalClicode;
    }

    public void setOriginalClicode(String originalClicode) {
        this.originalClicode = originalClicode;
    }

    public String getParentForm() {
        return parentForm;
    }

    public void setParentForm(String parentForm) {
        this.parentForm = parentForm;
    }

    /**
     * Both lists are stored and returned as given, without a copy, and stay null until their
     * setter is called. The raw List type leaves the element type to the code that fills them.
     */
    public List getCities() {
        return cities;
    }

    public void setCities(List cities) {
        this.cities = cities;
    }

    public List getAddressTypes() {
        return addressTypes;
    }

    public void setAddressTypes(List addressTypes) {
        this.addressTypes = addressTypes;
    }

    public String getLookupKey() {
        return lookupKey;
    }

    public void setLookupKey(String lookupKey) {
        this.lookupKey = lookupKey;
    }

    public String getSourceSystem() {
        return sourceSystem;
    }

    public void setSourceSystem(String sourceSystem) {
        this.sourceSystem = sourceSystem;
    }

    /**
     * Returns the same array that was set. The initial empty array means this gives a non-null,
     * zero-length result until the setter is called.
     */
    public String[] getSelectedCrossRefs() {
        return selectedCrossRefs;
    }

    /**
     * Stores the reference as given, so a null argument replaces the empty default with null.
     */
    public void setSelectedCrossRefs(String[] selectedCrossRefs) {
        this.selectedCrossRefs = selectedCrossRefs;
    }

    /**
     * Checks the address fields. Which of them are required is set by the field configuration
     * that ValidationHelper reads.
     */
    @Override
    public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
        logger.debug("validate <entry>");
        // A fresh container is built on each call. Every check below runs no matter what earlier
        // ones found, so the result gathers all failures at once. An empty result means the
        // address passed.
        ActionErrors returnErrors = new ActionErrors();
        // Each call passes a type key, the message key naming the field, the value and a maximum
        // length. For example, a clicode of 21 characters exceeds the limit of 20 set here.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "address.edit.address.clicode", addressClicode, 20));
        // The type id is checked as an integer held in text, at most 12 characters long.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.integer", "address.edit.address.type", addressTypeId, 12));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "address.edit.address.line1", addressLine1, 80));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "address.edit.address.line2", addressLine2, 80));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "address.edit.address.line3", addressLine3, 80));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "address.edit.address.line4", addressLine4, 80));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "address.edit.address.line5", addressLine5, 80));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "address.edit.postcode", postcode, 20));
        // The city is checked through cityId, as an alphanumeric code of up to 20 characters;
        // cityName is not checked.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphanumeric", "address.edit.city", cityId, 20));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "address.edit.main.phone", mainPhone, 20));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "address.edit.main.fax", mainFax, 20));
        // Only the email has a format type of its own. Phone, fax and URL are plain strings
        // bounded only by length.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.email.address", "address.edit.main.email", mainEmail, 80));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "address.edit.www.url", wwwUrl, 80));
        // The notes allow the longest text of any field, 255 characters.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "address.edit.notes.text", notesText, 255));
        logger.debug("validate <exit>");
        return returnErrors;
    }

    /**
     * Checks only the cross reference fields, lookupKey and sourceSystem. Struts calls only
     * validate, so this runs only where it is called explicitly.
     */
    public ActionErrors validateCrossReferences(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
        logger.debug("validateCrossReferences <entry>");
        // This is separate from validate, so adding a cross reference can be checked without the
        // address fields, and the address can be checked without the cross reference fields.
        ActionErrors returnErrors = new ActionErrors();
        // Both values are plain strings of at most 20 characters, and the errors for both are
        // collected before returning.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "address.xref.lookup.key", lookupKey, 20));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "address.xref.source.system", sourceSystem, 20));
        logger.debug("validateCrossReferences <exit>");
        return returnErrors;
    }
}
