/*
 * Holds one address as plain properties: the address text and contact details, links to its bank,
 * city and party records, display-only place names, and audit and validity fields. Each getter
 * returns exactly what its setter stored, with no validation, defaulting or derivation, so call
 * order does not matter. Date fields are kept by reference. addressModified starts false, so a new
 * instance counts as unchanged until a caller marks it.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.address.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A Value object that contains an address (FR_ADDRESS) or one audit record of it. Addresses are
 * held in the list of their parent (party legal entity) form until the parent is saved.
 */
public class AddressDO implements Serializable {

    /**
     * Explicit, so instances serialized with this value keep deserializing while it is unchanged;
     * altering it makes old streams fail with an InvalidClassException.
     */
    private static final long serialVersionUID = 100000201L;

    /**
     * AD_ADDRESS_ID
     */
    private String addressId;
    /**
     * AD_ADDRESS_CLICODE
     */
    private String addressClicode;
    /**
     * AD_AT_ADDRESS_TYPE_ID
     */
    private String addressTypeId;
    /**
     * addressLine1 to addressLine5 are stored as given. No line is required, and nothing here
     * joins the lines or the postcode into a single address string.
     */
    private String addressLine1;
    private String addressLine2;
    private String addressLine3;
    private String addressLine4;
    private String addressLine5;
    private String postcode;
    /**
     * The contact fields are free strings: this class makes no format check on the phone, fax,
     * email or web address.
     */
    private String mainPhone;
    private String mainFax;
    private String mainEmail;
    private String wwwUrl;
    private String notesText;
    /**
     * A String, not a boolean, so whatever value the caller passes is kept; null, empty and any
     * other text are all possible here.
     */
    private String active;
    /**
     * AD_BD_BANK_ID
     */
    private String bankId;
    /**
     * AD_CI_CITY_ID
     */
    private String cityId;
    /**
     * AD_PBU_PARTY_BUSINESS_ID
     */
    private String partyBusinessId;
    /**
     * AD_PL_PARTY_LEGAL_ID
     */
    private String partyLegalId;
    /**
     * Display only: country of the city
     */
    private String countryName;
    /**
     * Display only: state or county of the city
     */
    private String stateName;
    /**
     * Display only: name of the city
     */
    private String cityName;
    /**
     * Audit fields recording who entered and who authorised the record, its authorisation state
     * and its input time. This class only stores them, so filling them for a new or changed
     * address is left to the code that saves it.
     */
    private String inputBy;
    private String authBy;
    private String authStatus;
    private Date inputTime;
    /**
     * validFrom and validTo bound the period the record applies to; nothing checks that validFrom
     * precedes validTo or that either is set.
     */
    private Date validFrom;
    private Date validTo;
    /**
     * Only stored: a non-null deleteTime does not change what any other getter here returns.
     */
    private Date deleteTime;
    /**
     * Set when the address was added or edited on the address screen, so that only changed addresses are written with their parent.
     */
    private boolean addressModified;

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

    /**
     * Does not refresh cityName, stateName or countryName. Those display names must be set
     * separately and can disagree with cityId until they are.
     */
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

    public String getInputBy() {
        return inputBy;
    }

    public void setInputBy(String inputBy) {
        this.inputBy = inputBy;
    }

    public String getAuthBy() {
        return authBy;
    }

    public void setAuthBy(String authBy) {
        this.authBy = authBy;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public Date getInputTime() {
        return inputTime;
    }

    public void setInputTime(Date inputTime) {
        this.inputTime = inputTime;
    }

    public Date getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    public Date getValidTo() {
        return validTo;
    }

    public void setValidTo(Date validTo) {
        this.validTo = validTo;
    }

    public Date getDeleteTime() {
        return deleteTime;
    }

    public void setDeleteTime(Date deleteTime) {
        this.deleteTime = deleteTime;
    }

    /**
     * Uses the is prefix, the JavaBeans form for a boolean property, so tools and pages refer to
     * it as addressModified.
     */
    public boolean isAddressModified() {
        return addressModified;
    }

    /**
     * Nothing else in the class calls this, so editing a field through its setter does not mark
     * the address modified; the caller must set it.
     */
    public void setAddressModified(boolean addressModified) {
        this.addressModified = addressModified;
    }
}
