/*
 * Carries one person row plus three values absent from PersonAuditDO: a count of outstanding
 * changes, a lookup key and a cross reference client code. Each of its twenty-eight private fields
 * sits behind a getter that returns it and a setter that assigns it as given, with no validation
 * or copying. Object fields start as null. The one primitive, outstandingChanges, starts at zero.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.person.model;

import java.util.Date;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

/**
 * Persistence object for a person (FR_PERSON), with the cross reference being added or removed.
 */
public class PersonDO extends FDRBaseDO {

    private String id;
    /**
     * roleId is a String here but a Long in PersonAuditDO. Moving a value across needs a
     * conversion: Long.valueOf("42") gives 42, and String.valueOf on a null Long object gives the
     * four-letter text "null" rather than a null reference.
     */
    private String roleId;
    private String partyLegalEntityId;
    private String partyLegalEntityClientCode;
    private String title;
    private String clientCode;
    private String firstName;
    private String middleName;
    private String initial;
    private String lastName;
    private String personalMobile;
    private String personnelSystemKey;
    private String personalBleeper;
    private String deskId;
    private String interests;
    private String locationId;
    private String cityId;
    /**
     * active is held as text, so any string is accepted and no boolean meaning is enforced by this
     * class.
     */
    private String active;
    private String inputBy;
    private String authBy;
    private String authStatus;
    private Date inputTime;
    private Date validFrom;
    private Date validTo;
    private Date deleteTime;
    /**
     * As a primitive int, outstandingChanges can never be null and reads 0 when never set. This
     * value alone cannot tell "none outstanding" apart from "not filled in".
     */
    private int outstandingChanges;
    /**
     * lookupKey and crossRefClientCode are independent; setting one leaves the other unchanged,
     * and nothing here checks that they belong together.
     */
    private String lookupKey;
    private String crossRefClientCode;

    public String getId() {
        return id;
    }

    /**
     * Accepts any string, including null or empty, because the class keeps no identity rules of
     * its own.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getPartyLegalEntityId() {
        return partyLegalEntityId;
    }

    public void setPartyLegalEntityId(String partyLegalEntityId) {
        this.partyLegalEntityId = partyLegalEntityId;
    }

    public String getPartyLegalEntityClientCode() {
        return partyLegalEntityClientCode;
    }

    public void setPartyLegalEntityClientCode(String partyLegalEntityClientCode) {
        this.partyLegalEntityClientCode = partyLegalEntityClientCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getClientCode() {
        return clientCode;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPersonalMobile() {
        return personalMobile;
    }

    public void setPersonalMobile(String personalMobile) {
        this.personalMobile = personalMobile;
    }

    public String getPersonnelSystemKey() {
        return personnelSystemKey;
    }

    public void setPersonnelSystemKey(String personnelSystemKey) {
        this.personnelSystemKey = personnelSystemKey;
    }

    public String getPersonalBleeper() {
        return personalBleeper;
    }

    public void setPersonalBleeper(String personalBleeper) {
        this.personalBleeper = personalBleeper;
    }

    public String getDeskId() {
        return deskId;
    }

    public void setDeskId(String deskId) {
        this.deskId = deskId;
    }

    public String getInterests() {
        return interests;
    }

    public void setInterests(String interests) {
        this.interests = interests;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getActive() {
        return active;
    }

    /**
     * Stores the text unchanged; values are not normalised, so "Y" and "y" stay distinct.
     */
    public void setActive(String active) {
        this.active = active;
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

    /**
     * Keeps the given Date reference, not a copy, so later changes to that object show through
     * getInputTime.
     */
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

    /**
     * deleteTime remains null until set, and getDeleteTime returns that null as is.
     */
    public void setDeleteTime(Date deleteTime) {
        this.deleteTime = deleteTime;
    }

    public int getOutstandingChanges() {
        return outstandingChanges;
    }

    /**
     * Stores any int, including negative values; nothing here bounds the count.
     */
    public void setOutstandingChanges(int outstandingChanges) {
        this.outstandingChanges = outstandingChanges;
    }

    public String getLookupKey() {
        return lookupKey;
    }

    public void setLookupKey(String lookupKey) {
        this.lookupKey = lookupKey;
    }

    public String getCrossRefClientCode() {
        return crossRefClientCode;
    }

    /**
     * Stores the client code as given, with no link to clientCode or partyLegalEntityClientCode.
     */
    public void setCrossRefClientCode(String crossRefClientCode) {
        this.crossRefClientCode = crossRefClientCode;
    }
}
