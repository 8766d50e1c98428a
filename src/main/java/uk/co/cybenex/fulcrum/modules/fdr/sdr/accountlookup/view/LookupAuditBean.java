/*
 * Holds one lookup record's values: identifiers, a posting code, twenty numbered defined-lookup
 * slots, currency, account code and a validity window. It also holds fields describing a change to
 * the record: the action, input, delete and authorisation details, plus a replication status
 * string. Its timestamps are java.util.Date values, whereas LookupBean holds the same kinds of
 * values as strings. Every accessor reads or writes a single field with no validation, so null,
 * empty or inconsistent values pass through unchanged.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountlookup.view;

import java.util.Date;

public class LookupAuditBean {

  /**
   * Stored only. LookupBean is the class that places its own lookupID into a request-parameter
   * map.
   */
  private String lookupID;

  /**
   * Filled through setLookupIda, whose parameter is named lookupPostingCode_IDA. No code here
   * links this field to lookupPostingCode.
   */
  private String lookupIda;

  private String lookupPostingCode;

  /**
   * This is the first of twenty independent string slots, definedLookup_1 to definedLookup_20,
   * each with its own getter and setter. Their accessors further down run in text order (1, 10 to
   * 19, 2, 20, 3 to 9), so find a slot by its name rather than by its position in the file.
   */
  private String definedLookup_1;

  private String definedLookup_2;

  private String definedLookup_3;

  private String definedLookup_4;

  private String definedLookup_5;

  private String definedLookup_6;

  private String definedLookup_7;

  private String definedLookup_8;

  private String definedLookup_9;

  private String definedLookup_10;

  private String definedLookup_11;

  private String definedLookup_12;

  private String definedLookup_13;

  private String definedLookup_14;

  private String definedLookup_15;

  private String definedLookup_16;

  private String definedLookup_17;

  private String definedLookup_18;

  private String definedLookup_19;

  private String definedLookup_20;

  private String lookupCurrency;

  private String lookupAccountCode;

  /**
   * validFrom and validTo are not checked against each other. Either may be null, and validFrom
   * may fall after validTo.
   */
  private Date validFrom;

  private Date validTo;

  /**
   * The active flag is a String, not a boolean, so whatever text the caller supplies is kept as
   * given, including null.
   */
  private String active;

  /**
   * Free-text action value. It is only stored here and has no bearing on the other fields.
   */
  private String lookupAction;

  private String inputBy;

  private Date inputTime;

  private Date deleteTime;

  private String authBy;

  private String authStatus;

  /**
   * Stored and returned as given. Nothing in this class reads or derives it.
   */
  private String repStatusUpd;

  public String getLookupAccountCode() {
    return this.lookupAccountCode;
  }

  public void setLookupAccountCode(String lookupAccountCode) {
    this.lookupAccountCode = lookupAccountCode;
  }

  public String getLookupAction() {
    return lookupAction;
  }

  public void setLookupAction(String lookupAction) {
    this.lookupAction = lookupAction;
  }

  public String getActive() {
    return active;
  }

  /**
   * The parameter is named lookupActive but lands in the field active. The setters for authBy,
   * authStatus, deleteTime, inputBy, inputTime, validFrom and validTo drop the lookup prefix in
   * the same way.
   */
  public void setActive(String lookupActive) {
    this.active = lookupActive;
  }

  public String getAuthBy() {
    return authBy;
  }

  public void setAuthBy(String lookupAuthBy) {
    this.authBy = lookupAuthBy;
  }

  public String getAuthStatus() {
    return authStatus;
  }

  public void setAuthStatus(String lookupAuthStatus) {
    this.authStatus = lookupAuthStatus;
  }

  public String getLookupCurrency() {
    return lookupCurrency;
  }

  public void setLookupCurrency(String lookupCurrency) {
    this.lookupCurrency = lookupCurrency;
  }

  /**
   * Returns the stored Date reference itself, so a caller that changes the returned Date also
   * changes this bean. The same holds for inputTime, validFrom and validTo.
   */
  public Date getDeleteTime() {
    return deleteTime;
  }

  /**
   * Keeps the caller's Date reference, so later changes the caller makes to that object show up
   * here.
   */
  public void setDeleteTime(Date lookupDeleteTime) {
    this.deleteTime = lookupDeleteTime;
  }

  public String getLookupID() {
    return lookupID;
  }

  public void setLookupID(String lookupID) {
    this.lookupID = lookupID;
  }

  public String getInputBy() {
    return inputBy;
  }

  public void setInputBy(String lookupInputBy) {
    this.inputBy = lookupInputBy;
  }

  public Date getInputTime() {
    return inputTime;
  }

  public void setInputTime(Date lookupInputTime) {
    this.inputTime = lookupInputTime;
  }

  public String getLookupPostingCode() {
    return lookupPostingCode;
  }

  public void setLookupPostingCode(String lookupPostingCode) {
    this.lookupPostingCode = lookupPostingCode;
  }

  /**
   * @return the lookupIda
   */
  public String getLookupIda() {
    return lookupIda;
  }

  /**
   * @param lookupPostingCode_IDA
   *            the lookupIda to set
   */
  public void setLookupIda(String lookupPostingCode_IDA) {
    // The value goes into lookupIda, not lookupPostingCode, despite the parameter's name.
    this.lookupIda = lookupPostingCode_IDA;
  }

  public Date getValidFrom() {
    return validFrom;
  }

  public void setValidFrom(Date lookupValidFrom) {
    this.validFrom = lookupValidFrom;
  }

  public Date getValidTo() {
    return validTo;
  }

  public void setValidTo(Date lookupValidTo) {
    this.validTo = lookupValidTo;
  }

  /**
   * @return the repStatusUpd
   */
  public String getRepStatusUpd() {
    return repStatusUpd;
  }

  /**
   * @param repStatusUpd
   *            the repStatusUpd to set
   */
  public void setRepStatusUpd(String repStatusUpd) {
    this.repStatusUpd = repStatusUpd;
  }

  /**
   * Each definedLookup accessor is a plain field read or write. Slots are never shifted or
   * renumbered, so slot 1 stays slot 1 however many slots are filled.
   */
  public String getDefinedLookup_1() {
    return definedLookup_1;
  }

  public void setDefinedLookup_1(String definedLookup_1) {
    this.definedLookup_1 = definedLookup_1;
  }

  /**
   * After slot 1 the order jumps to slot 10; slots 2 to 9 appear after slot 20.
   */
  public String getDefinedLookup_10() {
    return definedLookup_10;
  }

  public void setDefinedLookup_10(String definedLookup_10) {
    this.definedLookup_10 = definedLookup_10;
  }

  public String getDefinedLookup_11() {
    return definedLookup_11;
  }

  public void setDefinedLookup_11(String definedLookup_11) {
    this.definedLookup_11 = definedLookup_11;
  }

  public String getDefinedLookup_12() {
    return definedLookup_12;
  }

  public void setDefinedLookup_12(String definedLookup_12) {
    this.definedLookup_12 = definedLookup_12;
  }

  public String getDefinedLookup_13() {
    return definedLookup_13;
  }

  public void setDefinedLookup_13(String definedLookup_13) {
    this.definedLookup_13 = definedLookup_13;
  }

  public String getDefinedLookup_14() {
    return definedLookup_14;
  }

  public void setDefinedLookup_14(String definedLookup_14) {
    this.definedLookup_14 = definedLookup_14;
  }

  public String getDefinedLookup_15() {
    return definedLookup_15;
  }

  public void setDefinedLookup_15(String definedLookup_15) {
    this.definedLookup_15 = definedLookup_15;
  }

  public String getDefinedLookup_16() {
    return definedLookup_16;
  }

  public void setDefinedLookup_16(String definedLookup_16) {
    this.definedLookup_16 = definedLookup_16;
  }

  public String getDefinedLookup_17() {
    return definedLookup_17;
  }

  public void setDefinedLookup_17(String definedLookup_17) {
    this.definedLookup_17 = definedLookup_17;
  }

  public String getDefinedLookup_18() {
    return definedLookup_18;
  }

  public void setDefinedLookup_18(String definedLookup_18) {
    this.definedLookup_18 = definedLookup_18;
  }

  public String getDefinedLookup_19() {
    return definedLookup_19;
  }

  public void setDefinedLookup_19(String definedLookup_19) {
    this.definedLookup_19 = definedLookup_19;
  }

  public String getDefinedLookup_2() {
    return definedLookup_2;
  }

  public void setDefinedLookup_2(String definedLookup_2) {
    this.definedLookup_2 = definedLookup_2;
  }

  public String getDefinedLookup_20() {
    return definedLookup_20;
  }

  public void setDefinedLookup_20(String definedLookup_20) {
    this.definedLookup_20 = definedLookup_20;
  }

  public String getDefinedLookup_3() {
    return definedLookup_3;
  }

  public void setDefinedLookup_3(String definedLookup_3) {
    this.definedLookup_3 = definedLookup_3;
  }

  public String getDefinedLookup_4() {
    return definedLookup_4;
  }

  public void setDefinedLookup_4(String definedLookup_4) {
    this.definedLookup_4 = definedLookup_4;
  }

  public String getDefinedLookup_5() {
    return definedLookup_5;
  }

  public void setDefinedLookup_5(String definedLookup_5) {
    this.definedLookup_5 = definedLookup_5;
  }

  public String getDefinedLookup_6() {
    return definedLookup_6;
  }

  public void setDefinedLookup_6(String definedLookup_6) {
    this.definedLookup_6 = definedLookup_6;
  }

  public String getDefinedLookup_7() {
    return definedLookup_7;
  }

  public void setDefinedLookup_7(String definedLookup_7) {
    this.definedLookup_7 = definedLookup_7;
  }

  public String getDefinedLookup_8() {
    return definedLookup_8;
  }

  public void setDefinedLookup_8(String definedLookup_8) {
    this.definedLookup_8 = definedLookup_8;
  }

  public String getDefinedLookup_9() {
    return definedLookup_9;
  }

  public void setDefinedLookup_9(String definedLookup_9) {
    this.definedLookup_9 = definedLookup_9;
  }

}
