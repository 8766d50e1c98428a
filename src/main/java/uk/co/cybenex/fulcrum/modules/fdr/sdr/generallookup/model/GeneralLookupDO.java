/*
 * Carries one general lookup record between layers as a plain bean: key and type, an active flag,
 * ten match keys and ten lookup values, effective and valid date ranges, fields named for input
 * and authorisation, and two order expressions. Every accessor reads or writes its field directly
 * with no checks, conversion or copying, so each property starts as null and holds exactly what
 * the last caller set. Nothing enforces an order of calls or ties one field to another; any such
 * rules live with the callers.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.generallookup.model;

import java.util.Date;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

/**
 * Inherits from FDRBaseDO, so whatever that base holds travels with each lookup record too.
 */
public class GeneralLookupDO extends FDRBaseDO {
    /**
     * No format is imposed on the key; an empty string and null are both accepted and stay
     * distinct.
     */
    private String lookupKeyId;
    private String lookupTypeCode;
    private String lookupTypeName;
    /**
     * The active flag is a String, not a boolean, so any text and null are accepted; nothing here
     * maps it to true or false.
     */
    private String active;
    /**
     * Ten match-key slots mirror ten value slots below with the same numbering; the class does not
     * link matchKeyN to lookupValueN, so any pairing comes from callers.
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
    /**
     * Unused slots simply stay null; there is no count of how many of the ten are filled.
     */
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
    /**
     * The date fields are mutable java.util.Date objects stored by reference: after
     * setEffectiveFrom(d), changing d also changes what getEffectiveFrom returns, because neither
     * accessor copies.
     */
    private Date effectiveFrom;
    private Date effectiveTo;
    /**
     * No check relates the valid range to the effective range, or a from date to its to date; a to
     * date earlier than its from date is stored as given.
     */
    private Date validFrom;
    private Date validTo;
    private String lpgId;
    /**
     * A second key field, separate from lookupKeyId; setting one never updates the other.
     */
    private String tempLookupKeyId;
    /**
     * Boxed Integer, so it is null until set; unboxing a fresh object's value to int throws
     * NullPointerException.
     */
    private Integer outstandingChanges;
    /**
     * The input and authorisation fields are independent; setting authStatus does not fill authBy
     * or any time field.
     */
    private String inputBy;
    private Date inputTime;
    private String authBy;
    private String authStatus;
    private Date deleteTime;
    /**
     * Held next to active so a caller can keep an earlier value; nothing here copies active into
     * it or compares the two.
     */
    private String originalActive;
    /**
     * Both order expressions are opaque Strings here; their syntax is neither parsed nor checked
     * by this class.
     */
    private String searchOrderExp;
    private String userOrderExp;

    public String getLookupKeyId() {
        return lookupKeyId;
    }

    public void setLookupKeyId(String lookupKeyId) {
        this.lookupKeyId = lookupKeyId;
    }

    public String getLookupTypeCode() {
        return lookupTypeCode;
    }

    public void setLookupTypeCode(String lookupTypeCode) {
        this.lookupTypeCode = lookupTypeCode;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getMatchKey1() {
        return matchKey1;
    }

    public void setMatchKey1(String matchKey1) {
        this.matchKey1 = matchKey1;
    }

    public String getMatchKey2() {
        return matchKey2;
    }

    public void setMatchKey2(String matchKey2) {
        this.matchKey2 = matchKey2;
    }

    public String getMatchKey3() {
        return matchKey3;
    }

    public void setMatchKey3(String matchKey3) {
        this.matchKey3 = matchKey3;
    }

    public String getMatchKey4() {
        return matchKey4;
    }

    public void setMatchKey4(String matchKey4) {
        this.matchKey4 = matchKey4;
    }

    public String getMatchKey5() {
        return matchKey5;
    }

    public void setMatchKey5(String matchKey5) {
        this.matchKey5 = matchKey5;
    }

    public String getMatchKey6() {
        return matchKey6;
    }

    public void setMatchKey6(String matchKey6) {
        this.matchKey6 = matchKey6;
    }

    public String getMatchKey7() {
        return matchKey7;
    }

    public void setMatchKey7(String matchKey7) {
        this.matchKey7 = matchKey7;
    }

    public String getMatchKey8() {
        return matchKey8;
    }

    public void setMatchKey8(String matchKey8) {
        this.matchKey8 = matchKey8;
    }

    public String getMatchKey9() {
        return matchKey9;
    }

    public void setMatchKey9(String matchKey9) {
        this.matchKey9 = matchKey9;
    }

    public String getMatchKey10() {
        return matchKey10;
    }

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

    public Date getEffectiveFrom() {
        return effectiveFrom;
    }

    /**
     * Stores the caller's Date itself; pass a copy if the caller will go on changing its own
     * instance.
     */
    public void setEffectiveFrom(Date effectiveFrom) {
        this.effectiveFrom = effectiveFrom;
    }

    public Date getEffectiveTo() {
        return effectiveTo;
    }

    public void setEffectiveTo(Date effectiveTo) {
        this.effectiveTo = effectiveTo;
    }

    public String getLpgId() {
        return lpgId;
    }

    public void setLpgId(String lpgId) {
        this.lpgId = lpgId;
    }

    public String getTempLookupKeyId() {
        return tempLookupKeyId;
    }

    public void setTempLookupKeyId(String tempLookupKeyId) {
        this.tempLookupKeyId = tempLookupKeyId;
    }

    /**
     * May return null; callers doing arithmetic must test for it first.
     */
    public Integer getOutstandingChanges() {
        return outstandingChanges;
    }

    public void setOutstandingChanges(Integer outstandingChanges) {
        this.outstandingChanges = outstandingChanges;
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

    public String getInputBy() {
        return inputBy;
    }

    public void setInputBy(String inputBy) {
        this.inputBy = inputBy;
    }

    public Date getInputTime() {
        return inputTime;
    }

    public void setInputTime(Date inputTime) {
        this.inputTime = inputTime;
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

    public Date getDeleteTime() {
        return deleteTime;
    }

    public void setDeleteTime(Date deleteTime) {
        this.deleteTime = deleteTime;
    }

    public String getOriginalActive() {
        return originalActive;
    }

    public void setOriginalActive(String originalActive) {
        this.originalActive = originalActive;
    }

    public String getLookupTypeName() {
        return lookupTypeName;
    }

    /**
     * The type name is set independently of lookupTypeCode; updating one leaves the other
     * unchanged, so the two can differ.
     */
    public void setLookupTypeName(String lookupTypeName) {
        this.lookupTypeName = lookupTypeName;
    }

    /**
     * <p>Returns the value of searchOrderExp.</p>
     */
    public String getSearchOrderExp() {
        return searchOrderExp;
    }

    /**
     * <p>Sets the value of searchOrderExp.</p>
     *
     * @param pSearchOrderExp The value for searchOrderExp.
     */
    public void setSearchOrderExp(String pSearchOrderExp) {
        this.searchOrderExp = pSearchOrderExp;
    }

    /**
     * <p>Returns the value of userOrderExp.</p>
     */
    public String getUserOrderExp() {
        return userOrderExp;
    }

    /**
     * <p>Sets the value of userOrderExp.</p>
     *
     * @param pUserOrderExp The value for userOrderExp.
     */
    public void setUserOrderExp(String pUserOrderExp) {
        this.userOrderExp = pUserOrderExp;
    }
}
