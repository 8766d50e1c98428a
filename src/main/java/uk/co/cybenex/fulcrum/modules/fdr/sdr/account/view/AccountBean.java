/*
 * Holds every column of one account record for the presentation layer as a serializable set of
 * properties: identity and naming fields, type and classification codes, authorisation and
 * validity dates, numbered client text and indicator slots, the fakSegmentFlag and ebeSegmentFlag
 * series, and two values tracking edits, outstandingChanges and dataState. Each property is a
 * private field reached only through its getter and setter, with no validation or derivation
 * between them, so the bean holds exactly what callers put in. Nothing here ties one field to
 * another; for instance setActive leaves originalActive unchanged.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.account.view;

import java.io.Serializable;
import java.util.Date;

/**
 * No equals or hashCode is defined, so two beans with identical property values are still distinct
 * under equals and in hash-based collections.
 */
public class AccountBean implements Serializable {

  /**
   * Kept fixed so instances serialized before a compatible field change still deserialize; fields
   * missing from such a stream come back null or 0, which match the initializers here.
   */
  private static final long serialVersionUID = 102893029L;

  /**
   * Null until set, like every String and Date field here; the bean has only the implicit
   * no-argument constructor, so a new instance has every property empty and outstandingChanges at
   * 0.
   */
  private String accountCode = null;
  private String name = null;
  private String accountType = null;
  private String event = null;
  private String profitLossType = null;
  private String accountAdjustmentType = null;
  private String accountParent = null;
  /**
   * The id is a String here, unlike the int aliasId in AccountAliasBean, so it needs no sentinel
   * and reads null until set.
   */
  private String accountId = null;
  private String authorisedBy = null;
  private String status = null;
  /**
   * The four dates are stored by reference, so a caller that mutates a Date it passed in, or one
   * it got back, changes this bean too.
   */
  private Date inputTime = null;
  private Date validFrom = null;
  private Date validTo = null;
  private Date deleteTime = null;
  private String inputBy = null;
  /**
   * Flags and types in this class are strings rather than booleans or enums, so any value,
   * including null, is stored as given and callers must agree on the encoding.
   */
  private String controlAccountFlag = null;
  private String reportingType2 = null;
  /**
   * clientText1 to clientText10 are ten independent slots; adding or removing one means a new
   * field plus its getter and setter, since nothing indexes them.
   */
  private String clientText1 = null;
  private String clientText2 = null;
  private String clientText3 = null;
  private String clientText4 = null;
  private String clientText5 = null;
  private String clientText6 = null;
  private String clientText7 = null;
  private String clientText8 = null;
  private String clientText9 = null;
  private String clientText10 = null;
  private String accountOwner = null;
  private String accountGrouping = null;
  private String accountClass = null;
  private String yearEndCleardown = null;
  private String reportingType1 = null;
  private String revaluationFlag = null;
  private String active = null;
  /**
   * Held separately from active; setActive never writes it, so after a change the two can differ
   * until a caller sets this one too.
   */
  private String originalActive = null;
  /**
   * Ten numbered flags, each an independent string property with no link to the others or to the
   * ebeSegmentFlag series below.
   */
  private String fakSegmentFlag1 = null;
  private String fakSegmentFlag2 = null;
  private String fakSegmentFlag3 = null;
  private String fakSegmentFlag4 = null;
  private String fakSegmentFlag5 = null;
  private String fakSegmentFlag6 = null;
  private String fakSegmentFlag7 = null;
  private String fakSegmentFlag8 = null;
  private String fakSegmentFlag9 = null;
  private String fakSegmentFlag10 = null;
  /**
   * Five numbered flags, set and read one by one like the series above.
   */
  private String ebeSegmentFlag1 = null;
  private String ebeSegmentFlag2 = null;
  private String ebeSegmentFlag3 = null;
  private String ebeSegmentFlag4 = null;
  private String ebeSegmentFlag5 = null;
  /**
   * Five numbered client indicator slots, each stored exactly as set.
   */
  private String clientIndicator1 = null;
  private String clientIndicator2 = null;
  private String clientIndicator3 = null;
  private String clientIndicator4 = null;
  private String clientIndicator5 = null;
  private String shortName = null;
  /**
   * Starts at 0 and is never computed here; only setOutstandingChanges changes it, and that setter
   * accepts any int, including negatives.
   */
  private int outstandingChanges = 0;
  /**
   * Null until setDataState is called; the bean assigns no meaning to its values.
   */
  private String dataState = null;

  /**
   * Returns whatever was last set, or null on a fresh bean.
   */
  public String getDataState() {
    return dataState;
  }

  public void setDataState(String dataState) {
    this.dataState = dataState;
  }

  /**
   * Gets the outstandingChanges value
   * 
   * @return the number of outstanding changes against this data item
   */
  public int getOutstandingChanges() {
    // Reads back the stored count; a fresh bean returns 0, which cannot be told apart from an
    // explicit setOutstandingChanges(0).
    return outstandingChanges;
  }

  /**
   * Sets the outstandingChanges value
   * 
   * @param outstandingChanges
   *          the number of outstanding changes against this data item
   */
  public void setOutstandingChanges(int outstandingChanges) {
    // Overwrites the count rather than adding to it, so callers tracking several changes must
    // compute the total themselves, e.g. 2 pending then one more needs setOutstandingChanges(3).
    this.outstandingChanges = outstandingChanges;
  }

  /**
   * Gets the account code
   * 
   * @return the account code for the data item
   */
  public String getAccountCode() {
    return accountCode;
  }

  /**
   * Sets the account code
   * 
   * @param accountCode
   *          the account code to set
   */
  public void setAccountCode(String accountCode) {
    // Stored as given with no trimming, case change or null check, so two beans whose codes differ
    // only by spaces hold distinct values.
    this.accountCode = accountCode;
  }

  public String getName() {
    return name;
  }

  /**
   * name and shortName are separate properties; setting one never fills in the other.
   */
  public void setName(String name) {
    this.name = name;
  }

  public String getAccountType() {
    return accountType;
  }

  public void setAccountType(String accountType) {
    this.accountType = accountType;
  }

  public String getEvent() {
    return event;
  }

  public void setEvent(String event) {
    this.event = event;
  }

  public String getProfitLossType() {
    return profitLossType;
  }

  public void setProfitLossType(String profitLossType) {
    this.profitLossType = profitLossType;
  }

  public String getAccountAdjustmentType() {
    return accountAdjustmentType;
  }

  public void setAccountAdjustmentType(String accountAdjustmentType) {
    this.accountAdjustmentType = accountAdjustmentType;
  }

  public String getAccountParent() {
    return accountParent;
  }

  public void setAccountParent(String accountParent) {
    this.accountParent = accountParent;
  }

  /**
   * Returns the String id as set; no numeric parsing happens here.
   */
  public String getAccountId() {
    return accountId;
  }

  public void setAccountId(String accountId) {
    this.accountId = accountId;
  }

  public String getAuthorisedBy() {
    return authorisedBy;
  }

  public void setAuthorisedBy(String authorisedBy) {
    this.authorisedBy = authorisedBy;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public Date getInputTime() {
    return inputTime;
  }

  /**
   * Keeps the caller's Date object, so later changes to it show through getInputTime.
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

  public void setDeleteTime(Date deleteTime) {
    this.deleteTime = deleteTime;
  }

  public String getInputBy() {
    return inputBy;
  }

  public void setInputBy(String inputBy) {
    this.inputBy = inputBy;
  }

  public String getControlAccountFlag() {
    return controlAccountFlag;
  }

  public void setControlAccountFlag(String controlAccountFlag) {
    this.controlAccountFlag = controlAccountFlag;
  }

  public String getReportingType2() {
    return reportingType2;
  }

  public void setReportingType2(String reportingType2) {
    this.reportingType2 = reportingType2;
  }

  public String getClientText1() {
    return clientText1;
  }

  public void setClientText1(String clientText1) {
    this.clientText1 = clientText1;
  }

  public String getClientText2() {
    return clientText2;
  }

  public void setClientText2(String clientText2) {
    this.clientText2 = clientText2;
  }

  public String getClientText3() {
    return clientText3;
  }

  public void setClientText3(String clientText3) {
    this.clientText3 = clientText3;
  }

  public String getClientText4() {
    return clientText4;
  }

  public void setClientText4(String clientText4) {
    this.clientText4 = clientText4;
  }

  public String getClientText5() {
    return clientText5;
  }

  public void setClientText5(String clientText5) {
    this.clientText5 = clientText5;
  }

  public String getClientText6() {
    return clientText6;
  }

  public void setClientText6(String clientText6) {
    this.clientText6 = clientText6;
  }

  public String getClientText7() {
    return clientText7;
  }

  public void setClientText7(String clientText7) {
    this.clientText7 = clientText7;
  }

  public String getClientText8() {
    return clientText8;
  }

  public void setClientText8(String clientText8) {
    this.clientText8 = clientText8;
  }

  public String getClientText9() {
    return clientText9;
  }

  public void setClientText9(String clientText9) {
    this.clientText9 = clientText9;
  }

  public String getClientText10() {
    return clientText10;
  }

  public void setClientText10(String clientText10) {
    this.clientText10 = clientText10;
  }

  public String getAccountOwner() {
    return accountOwner;
  }

  public void setAccountOwner(String accountOwner) {
    this.accountOwner = accountOwner;
  }

  public String getAccountGrouping() {
    return accountGrouping;
  }

  public void setAccountGrouping(String accountGrouping) {
    this.accountGrouping = accountGrouping;
  }

  public String getAccountClass() {
    return accountClass;
  }

  public void setAccountClass(String accountClass) {
    this.accountClass = accountClass;
  }

  public String getYearEndCleardown() {
    return yearEndCleardown;
  }

  public void setYearEndCleardown(String yearEndCleardown) {
    this.yearEndCleardown = yearEndCleardown;
  }

  /**
   * reportingType1 and reportingType2 are declared apart but are two independent string
   * properties; neither getter falls back on the other.
   */
  public String getReportingType1() {
    return reportingType1;
  }

  public void setReportingType1(String reportingType1) {
    this.reportingType1 = reportingType1;
  }

  public String getRevaluationFlag() {
    return revaluationFlag;
  }

  public void setRevaluationFlag(String revaluationFlag) {
    this.revaluationFlag = revaluationFlag;
  }

  public String getActive() {
    return active;
  }

  /**
   * Only replaces active; originalActive keeps its previous value.
   */
  public void setActive(String active) {
    this.active = active;
  }

  public String getOriginalActive() {
    return originalActive;
  }

  /**
   * Sets the companion value independently; nothing here copies active into it automatically.
   */
  public void setOriginalActive(String originalActive) {
    this.originalActive = originalActive;
  }

  public String getFakSegmentFlag1() {
    return fakSegmentFlag1;
  }

  public void setFakSegmentFlag1(String fakSegmentFlag1) {
    this.fakSegmentFlag1 = fakSegmentFlag1;
  }

  public String getFakSegmentFlag2() {
    return fakSegmentFlag2;
  }

  public void setFakSegmentFlag2(String fakSegmentFlag2) {
    this.fakSegmentFlag2 = fakSegmentFlag2;
  }

  public String getFakSegmentFlag3() {
    return fakSegmentFlag3;
  }

  public void setFakSegmentFlag3(String fakSegmentFlag3) {
    this.fakSegmentFlag3 = fakSegmentFlag3;
  }

  public String getFakSegmentFlag4() {
    return fakSegmentFlag4;
  }

  public void setFakSegmentFlag4(String fakSegmentFlag4) {
    this.fakSegmentFlag4 = fakSegmentFlag4;
  }

  public String getFakSegmentFlag5() {
    return fakSegmentFlag5;
  }

  public void setFakSegmentFlag5(String fakSegmentFlag5) {
    this.fakSegmentFlag5 = fakSegmentFlag5;
  }

  public String getFakSegmentFlag6() {
    return fakSegmentFlag6;
  }

  public void setFakSegmentFlag6(String fakSegmentFlag6) {
    this.fakSegmentFlag6 = fakSegmentFlag6;
  }

  public String getFakSegmentFlag7() {
    return fakSegmentFlag7;
  }

  public void setFakSegmentFlag7(String fakSegmentFlag7) {
    this.fakSegmentFlag7 = fakSegmentFlag7;
  }

  public String getFakSegmentFlag8() {
    return fakSegmentFlag8;
  }

  public void setFakSegmentFlag8(String fakSegmentFlag8) {
    this.fakSegmentFlag8 = fakSegmentFlag8;
  }

  public String getFakSegmentFlag9() {
    return fakSegmentFlag9;
  }

  public void setFakSegmentFlag9(String fakSegmentFlag9) {
    this.fakSegmentFlag9 = fakSegmentFlag9;
  }

  public String getFakSegmentFlag10() {
    return fakSegmentFlag10;
  }

  public void setFakSegmentFlag10(String fakSegmentFlag10) {
    this.fakSegmentFlag10 = fakSegmentFlag10;
  }

  public String getEbeSegmentFlag1() {
    return ebeSegmentFlag1;
  }

  public void setEbeSegmentFlag1(String ebeSegmentFlag1) {
    this.ebeSegmentFlag1 = ebeSegmentFlag1;
  }

  public String getEbeSegmentFlag2() {
    return ebeSegmentFlag2;
  }

  public void setEbeSegmentFlag2(String ebeSegmentFlag2) {
    this.ebeSegmentFlag2 = ebeSegmentFlag2;
  }

  public String getEbeSegmentFlag3() {
    return ebeSegmentFlag3;
  }

  public void setEbeSegmentFlag3(String ebeSegmentFlag3) {
    this.ebeSegmentFlag3 = ebeSegmentFlag3;
  }

  public String getEbeSegmentFlag4() {
    return ebeSegmentFlag4;
  }

  public void setEbeSegmentFlag4(String ebeSegmentFlag4) {
    this.ebeSegmentFlag4 = ebeSegmentFlag4;
  }

  public String getEbeSegmentFlag5() {
    return ebeSegmentFlag5;
  }

  public void setEbeSegmentFlag5(String ebeSegmentFlag5) {
    this.ebeSegmentFlag5 = ebeSegmentFlag5;
  }

  public String getClientIndicator1() {
    return clientIndicator1;
  }

  public void setClientIndicator1(String clientIndicator1) {
    this.clientIndicator1 = clientIndicator1;
  }

  public String getClientIndicator2() {
    return clientIndicator2;
  }

  public void setClientIndicator2(String clientIndicator2) {
    this.clientIndicator2 = clientIndicator2;
  }

  public String getClientIndicator3() {
    return clientIndicator3;
  }

  public void setClientIndicator3(String clientIndicator3) {
    this.clientIndicator3 = clientIndicator3;
  }

  public String getClientIndicator4() {
    return clientIndicator4;
  }

  public void setClientIndicator4(String clientIndicator4) {
    this.clientIndicator4 = clientIndicator4;
  }

  public String getClientIndicator5() {
    return clientIndicator5;
  }

  public void setClientIndicator5(String clientIndicator5) {
    this.clientIndicator5 = clientIndicator5;
  }

  public String getShortName() {
    return shortName;
  }

  /**
   * Last property of the bean; like the rest it is stored unvalidated and reads null until set.
   */
  public void setShortName(String shortName) {
    this.shortName = shortName;
  }
}
