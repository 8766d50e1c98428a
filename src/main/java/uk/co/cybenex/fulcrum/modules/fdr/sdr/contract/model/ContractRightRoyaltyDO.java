/*
 * Holds one royalty entry of a contract right as a flat set of values, each reached through a
 * matching getter and setter with no logic between them. It extends FDRBaseDO and implements
 * IFDRDataObject, and only the action-type accessors are marked as overriding a method declared by
 * one of those supertypes. Every setter overwrites its field directly, so values may be set in any
 * order and any number of times, and the last call wins. No field is checked, converted or copied:
 * a getter returns exactly what was last passed to its setter, or the field's initial value if
 * nothing was. Amounts, percentages, volumes and indicator flags are all kept as String, while
 * audit, validity and range timestamps are java.util.Date.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model;

import java.util.Date;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;
import uk.co.cybenex.fulcrum.core.dataaccessobjects.IFDRDataObject;

/**
 * A fresh instance starts with every String and Date field null, actionType at 0 and active as the
 * empty string; no constructor is declared, so callers create it empty and fill it through
 * setters.
 */
public class ContractRightRoyaltyDO extends FDRBaseDO implements IFDRDataObject {

  /**
   * Audit values for who entered and authorised the entry and its authorisation state are plain
   * strings with no allowed set enforced, so any text, an empty string or null is stored as
   * passed.
   */
  private String inputBy;
  private String authBy;
  private String authStatus;
  /**
   * This and every other Date field here hold a mutable java.util.Date by reference, so changing a
   * Date after passing it to a setter, or changing one returned by a getter, changes what this
   * object reports.
   */
  private Date inputTime;
  /**
   * validFrom and validTo have independent setters and are never compared, so a validTo earlier
   * than validFrom, or either one left null, is kept exactly as given.
   */
  private Date validFrom;
  private Date validTo;
  private Date deleteTime;
  /**
   * Identifier fields are strings, so keys such as "007" and "7" stay distinct and leading zeros
   * survive; no format, length or presence check is made on any of them.
   */
  private String rightRoyaltyRightId;
  private String rightRoyaltyId;
  private String rightRoyaltyRegionId;
  private String rightRoyaltyRightsCategId;
  private String rightRoyaltyRightsSubcategId;
  private String rightRoyaltyFormatId;
  private String rightRoyaltyChannelId;
  private String rightRoyaltyTaxCategId;
  private String rightRoyaltyCurrencyId;
  /**
   * Each indicator is a String rather than a boolean, so it may be null, empty or any text;
   * nothing here ties one flag to another or to a related value, for example this indicator to
   * rightRoyaltyLumpSumFee.
   */
  private String rightRoyaltyLumpSumInd;
  private String rightRoyaltyRecurringFeeInd;
  /**
   * The recurring time type and period are stored separately and are never combined with each
   * other or checked against rightRoyaltyRecurringFeeInd.
   */
  private String rightRoyaltyRecurringTimeType;
  private String rightRoyaltyRecurringTimePeriod;
  private String rightRoyaltyFocInd;
  private String rightRoyaltyTryAndBuyInd;
  private String rightRoyaltyRevenueShareFeeInd;
  private String rightRoyaltyNreFeeInd;
  private String rightRoyaltyPrepayFeeInd;
  private String rightRoyaltyUnitFeeInd;
  private String rightRoyaltyRuleInd;
  private String rightRoyaltyRuleName;
  private String rightRoyaltyRevenueShareFeeType;
  private String rightRoyaltyMaintAndSuppInd;
  /**
   * Monetary and percentage values such as this fee and rightRoyaltyRevenueFeePercent are kept as
   * text, so no rounding or scale change happens here: "10.50" comes back as "10.50", not 10.5,
   * and any arithmetic needs the value parsed first.
   */
  private String rightRoyaltyLumpSumFee;
  private String rightRoyaltyPayOrRecSupp;
  private String rightRoyaltyRevenueFeePercent;
  private String rightRoyaltyFeeCalcType;
  private String rightRoyaltyCapInd;
  private String rightRoyaltyMinimumGuarantee;
  private String rightRoyaltyFeeCalcSubType;
  /**
   * These two strings are independent of the date and volume bound fields further down, which have
   * their own setters; no consistency between a flag and those bounds is enforced.
   */
  private String rightRoyaltyFeeVariesByDate;
  private String rightRoyaltyFeeVariesByVol;
  /**
   * The trigger date is a Date while the trigger volume beside it is a String, so only the date is
   * held as a typed value.
   */
  private Date rightRoyaltyTriggerDate;
  private String rightRoyaltyTriggerVolume;
  /**
   * Three description and value pairs numbered 1 to 3; each half has its own setter, so a
   * description can be stored without its value or the other way round, and pairs are never
   * reordered or merged.
   */
  private String rightRoyaltyUserTriggerDesc1;
  private String rightRoyaltyUserTriggerValue1;
  private String rightRoyaltyUserTriggerDesc2;
  private String rightRoyaltyUserTriggerValue2;
  private String rightRoyaltyUserTriggerDesc3;
  private String rightRoyaltyUserTriggerValue3;
  private String rightRoyaltyAccountEventCode;
  private String rightRoyaltyAccountSubevent;
  private String rightRoyaltyAccountAmountType;
  private String rightRoyaltyUnitPer;
  private String rightRoyaltyUnitOfMeasure;
  /**
   * Volume bounds are strings, so comparing them as text would put "100" before "20"; a numeric
   * range check has to parse both, and nothing here ensures rightRoyaltyVolumeFrom is not above
   * rightRoyaltyVolumeTo.
   */
  private String rightRoyaltyVolumeFrom;
  private String rightRoyaltyVolumeTo;
  /**
   * The date bounds are set one at a time with no check that rightRoyaltyDateFrom precedes
   * rightRoyaltyDateTo.
   */
  private Date rightRoyaltyDateFrom;
  private Date rightRoyaltyDateTo;
  private String rightRoyaltyContractCapAmount;
  private String rightRoyaltyFee;
  private String rightRoyaltyComment;
  private String rightRoyaltyUseProdPartId;
  private String rightRoyaltyLedgerCodeBlock;
  private String rightRoyaltyAccounts;

  /**
   * Starts at 0, the same as the int default; getActionType returns 0 until setActionType is
   * called, and any int, including a negative one, is accepted.
   */
  private int actionType = 0;

  /**
   * Initialised to the empty string rather than null, so getActive returns "" on a fresh object;
   * only an explicit setActive(null) makes it null.
   */
  private String active = "";

  public String getInputBy() {
    return inputBy;
  }

  public void setInputBy(String inputBy) {
    this.inputBy = inputBy;
  }

  /**
   * Returns the stored Date itself, not a copy, so a caller that changes it also changes this
   * object's validFrom.
   */
  public Date getValidFrom() {
    return this.validFrom;
  }

  /**
   * Keeps the caller's Date reference, so a later change to that same Date by the caller shows up
   * here too.
   */
  public void setValidFrom(Date validFrom) {
    this.validFrom = validFrom;
  }

  public Date getValidTo() {
    return this.validTo;
  }

  public void setValidTo(Date validTo) {
    this.validTo = validTo;
  }

  public Date getDeleteTime() {
    return this.deleteTime;
  }

  /**
   * Stores whatever is passed, including null, which puts the field back to its initial state.
   */
  public void setDeleteTime(Date deleteTime) {
    this.deleteTime = deleteTime;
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

  public String getActive() {
    return active;
  }

  /**
   * Accepts null, which replaces the empty-string default, so getActive never returning null holds
   * only while no caller passes null.
   */
  public void setActive(String active) {
    this.active = active;
  }

  public String getRightRoyaltyRightId() {
    return rightRoyaltyRightId;
  }

  public void setRightRoyaltyRightId(String rightRoyaltyRightId) {
    this.rightRoyaltyRightId = rightRoyaltyRightId;
  }

  public String getRightRoyaltyId() {
    return rightRoyaltyId;
  }

  public void setRightRoyaltyId(String rightRoyaltyId) {
    this.rightRoyaltyId = rightRoyaltyId;
  }

  public String getRightRoyaltyRegionId() {
    return rightRoyaltyRegionId;
  }

  public void setRightRoyaltyRegionId(String rightRoyaltyRegionId) {
    this.rightRoyaltyRegionId = rightRoyaltyRegionId;
  }

  public String getRightRoyaltyRightsCategId() {
    return rightRoyaltyRightsCategId;
  }

  public void setRightRoyaltyRightsCategId(String rightRoyaltyRightsCategId) {
    this.rightRoyaltyRightsCategId = rightRoyaltyRightsCategId;
  }

  public String getRightRoyaltyRightsSubcategId() {
    return rightRoyaltyRightsSubcategId;
  }

  public void setRightRoyaltyRightsSubcategId(String rightRoyaltyRightsSubcategId) {
    this.rightRoyaltyRightsSubcategId = rightRoyaltyRightsSubcategId;
  }

  public String getRightRoyaltyFormatId() {
    return rightRoyaltyFormatId;
  }

  public void setRightRoyaltyFormatId(String rightRoyaltyFormatId) {
    this.rightRoyaltyFormatId = rightRoyaltyFormatId;
  }

  public String getRightRoyaltyChannelId() {
    return rightRoyaltyChannelId;
  }

  public void setRightRoyaltyChannelId(String rightRoyaltyChannelId) {
    this.rightRoyaltyChannelId = rightRoyaltyChannelId;
  }

  public String getRightRoyaltyTaxCategId() {
    return rightRoyaltyTaxCategId;
  }

  public void setRightRoyaltyTaxCategId(String rightRoyaltyTaxCategId) {
    this.rightRoyaltyTaxCategId = rightRoyaltyTaxCategId;
  }

  public String getRightRoyaltyCurrencyId() {
    return rightRoyaltyCurrencyId;
  }

  public void setRightRoyaltyCurrencyId(String rightRoyaltyCurrencyId) {
    this.rightRoyaltyCurrencyId = rightRoyaltyCurrencyId;
  }

  public String getRightRoyaltyLumpSumInd() {
    return rightRoyaltyLumpSumInd;
  }

  public void setRightRoyaltyLumpSumInd(String rightRoyaltyLumpSumInd) {
    this.rightRoyaltyLumpSumInd = rightRoyaltyLumpSumInd;
  }

  public String getRightRoyaltyFocInd() {
    return rightRoyaltyFocInd;
  }

  public void setRightRoyaltyFocInd(String rightRoyaltyFocInd) {
    this.rightRoyaltyFocInd = rightRoyaltyFocInd;
  }

  public String getRightRoyaltyTryAndBuyInd() {
    return rightRoyaltyTryAndBuyInd;
  }

  public void setRightRoyaltyTryAndBuyInd(String rightRoyaltyTryAndBuyInd) {
    this.rightRoyaltyTryAndBuyInd = rightRoyaltyTryAndBuyInd;
  }

  public String getRightRoyaltyRevenueShareFeeInd() {
    return rightRoyaltyRevenueShareFeeInd;
  }

  public void setRightRoyaltyRevenueShareFeeInd(String rightRoyaltyRevenueShareFeeInd) {
    this.rightRoyaltyRevenueShareFeeInd = rightRoyaltyRevenueShareFeeInd;
  }

  public String getRightRoyaltyNreFeeInd() {
    return rightRoyaltyNreFeeInd;
  }

  public void setRightRoyaltyNreFeeInd(String rightRoyaltyNreFeeInd) {
    this.rightRoyaltyNreFeeInd = rightRoyaltyNreFeeInd;
  }

  public String getRightRoyaltyPrepayFeeInd() {
    return rightRoyaltyPrepayFeeInd;
  }

  public void setRightRoyaltyPrepayFeeInd(String rightRoyaltyPrepayFeeInd) {
    this.rightRoyaltyPrepayFeeInd = rightRoyaltyPrepayFeeInd;
  }

  public String getRightRoyaltyUnitFeeInd() {
    return rightRoyaltyUnitFeeInd;
  }

  public void setRightRoyaltyUnitFeeInd(String rightRoyaltyUnitFeeInd) {
    this.rightRoyaltyUnitFeeInd = rightRoyaltyUnitFeeInd;
  }

  public String getRightRoyaltyRuleInd() {
    return rightRoyaltyRuleInd;
  }

  public void setRightRoyaltyRuleInd(String rightRoyaltyRuleInd) {
    this.rightRoyaltyRuleInd = rightRoyaltyRuleInd;
  }

  public String getRightRoyaltyRuleName() {
    return rightRoyaltyRuleName;
  }

  public void setRightRoyaltyRuleName(String rightRoyaltyRuleName) {
    this.rightRoyaltyRuleName = rightRoyaltyRuleName;
  }

  public String getRightRoyaltyRevenueShareFeeType() {
    return rightRoyaltyRevenueShareFeeType;
  }

  public void setRightRoyaltyRevenueShareFeeType(String rightRoyaltyRevenueShareFeeType) {
    this.rightRoyaltyRevenueShareFeeType = rightRoyaltyRevenueShareFeeType;
  }

  public String getRightRoyaltyMaintAndSuppInd() {
    return rightRoyaltyMaintAndSuppInd;
  }

  public void setRightRoyaltyMaintAndSuppInd(String rightRoyaltyMaintAndSuppInd) {
    this.rightRoyaltyMaintAndSuppInd = rightRoyaltyMaintAndSuppInd;
  }

  public String getRightRoyaltyLumpSumFee() {
    return rightRoyaltyLumpSumFee;
  }

  /**
   * Nothing is trimmed or normalised, so " 10" and "10" are stored and returned as different
   * values.
   */
  public void setRightRoyaltyLumpSumFee(String rightRoyaltyLumpSumFee) {
    this.rightRoyaltyLumpSumFee = rightRoyaltyLumpSumFee;
  }

  public String getRightRoyaltyPayOrRecSupp() {
    return rightRoyaltyPayOrRecSupp;
  }

  public void setRightRoyaltyPayOrRecSupp(String rightRoyaltyPayOrRecSupp) {
    this.rightRoyaltyPayOrRecSupp = rightRoyaltyPayOrRecSupp;
  }

  /**
   * Returned exactly as stored; "15" and "0.15" are both accepted, since nothing here fixes the
   * scale of the percentage.
   */
  public String getRightRoyaltyRevenueFeePercent() {
    return rightRoyaltyRevenueFeePercent;
  }

  public void setRightRoyaltyRevenueFeePercent(String rightRoyaltyRevenueFeePercent) {
    this.rightRoyaltyRevenueFeePercent = rightRoyaltyRevenueFeePercent;
  }

  public String getRightRoyaltyFeeCalcType() {
    return rightRoyaltyFeeCalcType;
  }

  public void setRightRoyaltyFeeCalcType(String rightRoyaltyFeeCalcType) {
    this.rightRoyaltyFeeCalcType = rightRoyaltyFeeCalcType;
  }

  public String getRightRoyaltyCapInd() {
    return rightRoyaltyCapInd;
  }

  public void setRightRoyaltyCapInd(String rightRoyaltyCapInd) {
    this.rightRoyaltyCapInd = rightRoyaltyCapInd;
  }

  public String getRightRoyaltyMinimumGuarantee() {
    return rightRoyaltyMinimumGuarantee;
  }

  public void setRightRoyaltyMinimumGuarantee(String rightRoyaltyMinimumGuarantee) {
    this.rightRoyaltyMinimumGuarantee = rightRoyaltyMinimumGuarantee;
  }

  public String getRightRoyaltyFeeCalcSubType() {
    return rightRoyaltyFeeCalcSubType;
  }

  public void setRightRoyaltyFeeCalcSubType(String rightRoyaltyFeeCalcSubType) {
    this.rightRoyaltyFeeCalcSubType = rightRoyaltyFeeCalcSubType;
  }

  public String getRightRoyaltyFeeVariesByDate() {
    return rightRoyaltyFeeVariesByDate;
  }

  public void setRightRoyaltyFeeVariesByDate(String rightRoyaltyFeeVariesByDate) {
    this.rightRoyaltyFeeVariesByDate = rightRoyaltyFeeVariesByDate;
  }

  public String getRightRoyaltyFeeVariesByVol() {
    return rightRoyaltyFeeVariesByVol;
  }

  public void setRightRoyaltyFeeVariesByVol(String rightRoyaltyFeeVariesByVol) {
    this.rightRoyaltyFeeVariesByVol = rightRoyaltyFeeVariesByVol;
  }

  /**
   * Hands back the stored Date reference, so mutating the result alters the trigger date held by
   * this object.
   */
  public Date getRightRoyaltyTriggerDate() {
    return rightRoyaltyTriggerDate;
  }

  public void setRightRoyaltyTriggerDate(Date rightRoyaltyTriggerDate) {
    this.rightRoyaltyTriggerDate = rightRoyaltyTriggerDate;
  }

  public String getRightRoyaltyTriggerVolume() {
    return rightRoyaltyTriggerVolume;
  }

  public void setRightRoyaltyTriggerVolume(String rightRoyaltyTriggerVolume) {
    this.rightRoyaltyTriggerVolume = rightRoyaltyTriggerVolume;
  }

  public String getRightRoyaltyUserTriggerDesc1() {
    return rightRoyaltyUserTriggerDesc1;
  }

  public void setRightRoyaltyUserTriggerDesc1(String rightRoyaltyUserTriggerDesc1) {
    this.rightRoyaltyUserTriggerDesc1 = rightRoyaltyUserTriggerDesc1;
  }

  public String getRightRoyaltyUserTriggerValue1() {
    return rightRoyaltyUserTriggerValue1;
  }

  public void setRightRoyaltyUserTriggerValue1(String rightRoyaltyUserTriggerValue1) {
    this.rightRoyaltyUserTriggerValue1 = rightRoyaltyUserTriggerValue1;
  }

  public String getRightRoyaltyUserTriggerDesc2() {
    return rightRoyaltyUserTriggerDesc2;
  }

  public void setRightRoyaltyUserTriggerDesc2(String rightRoyaltyUserTriggerDesc2) {
    this.rightRoyaltyUserTriggerDesc2 = rightRoyaltyUserTriggerDesc2;
  }

  public String getRightRoyaltyUserTriggerValue2() {
    return rightRoyaltyUserTriggerValue2;
  }

  public void setRightRoyaltyUserTriggerValue2(String rightRoyaltyUserTriggerValue2) {
    this.rightRoyaltyUserTriggerValue2 = rightRoyaltyUserTriggerValue2;
  }

  public String getRightRoyaltyUserTriggerDesc3() {
    return rightRoyaltyUserTriggerDesc3;
  }

  public void setRightRoyaltyUserTriggerDesc3(String rightRoyaltyUserTriggerDesc3) {
    this.rightRoyaltyUserTriggerDesc3 = rightRoyaltyUserTriggerDesc3;
  }

  public String getRightRoyaltyUserTriggerValue3() {
    return rightRoyaltyUserTriggerValue3;
  }

  public void setRightRoyaltyUserTriggerValue3(String rightRoyaltyUserTriggerValue3) {
    this.rightRoyaltyUserTriggerValue3 = rightRoyaltyUserTriggerValue3;
  }

  public String getRightRoyaltyAccountEventCode() {
    return rightRoyaltyAccountEventCode;
  }

  public void setRightRoyaltyAccountEventCode(String rightRoyaltyAccountEventCode) {
    this.rightRoyaltyAccountEventCode = rightRoyaltyAccountEventCode;
  }

  public String getRightRoyaltyAccountSubevent() {
    return rightRoyaltyAccountSubevent;
  }

  public void setRightRoyaltyAccountSubevent(String rightRoyaltyAccountSubevent) {
    this.rightRoyaltyAccountSubevent = rightRoyaltyAccountSubevent;
  }

  public String getRightRoyaltyAccountAmountType() {
    return rightRoyaltyAccountAmountType;
  }

  public void setRightRoyaltyAccountAmountType(String rightRoyaltyAccountAmountType) {
    this.rightRoyaltyAccountAmountType = rightRoyaltyAccountAmountType;
  }

  @Override
  public int getActionType() {
    return actionType;
  }

  @Override
  public void setActionType(int actionType) {
    this.actionType = actionType;
  }

  public String getRightRoyaltyRecurringFeeInd() {
    return rightRoyaltyRecurringFeeInd;
  }

  public void setRightRoyaltyRecurringFeeInd(String rightRoyaltyRecurringFeeInd) {
    this.rightRoyaltyRecurringFeeInd = rightRoyaltyRecurringFeeInd;
  }

  public String getRightRoyaltyRecurringTimeType() {
    return rightRoyaltyRecurringTimeType;
  }

  public void setRightRoyaltyRecurringTimeType(String rightRoyaltyRecurringTimeType) {
    this.rightRoyaltyRecurringTimeType = rightRoyaltyRecurringTimeType;
  }

  public String getRightRoyaltyRecurringTimePeriod() {
    return rightRoyaltyRecurringTimePeriod;
  }

  public void setRightRoyaltyRecurringTimePeriod(String rightRoyaltyRecurringTimePeriod) {
    this.rightRoyaltyRecurringTimePeriod = rightRoyaltyRecurringTimePeriod;
  }

  public String getRightRoyaltyUnitPer() {
    return rightRoyaltyUnitPer;
  }

  public void setRightRoyaltyUnitPer(String rightRoyaltyUnitPer) {
    this.rightRoyaltyUnitPer = rightRoyaltyUnitPer;
  }

  public String getRightRoyaltyUnitOfMeasure() {
    return rightRoyaltyUnitOfMeasure;
  }

  public void setRightRoyaltyUnitOfMeasure(String rightRoyaltyUnitOfMeasure) {
    this.rightRoyaltyUnitOfMeasure = rightRoyaltyUnitOfMeasure;
  }

  public String getRightRoyaltyVolumeFrom() {
    return rightRoyaltyVolumeFrom;
  }

  /**
   * The lower volume bound is stored as text without comparison to rightRoyaltyVolumeTo, so
   * setting the bounds in either order gives the same final state.
   */
  public void setRightRoyaltyVolumeFrom(String rightRoyaltyVolumeFrom) {
    this.rightRoyaltyVolumeFrom = rightRoyaltyVolumeFrom;
  }

  public String getRightRoyaltyVolumeTo() {
    return rightRoyaltyVolumeTo;
  }

  public void setRightRoyaltyVolumeTo(String rightRoyaltyVolumeTo) {
    this.rightRoyaltyVolumeTo = rightRoyaltyVolumeTo;
  }

  public Date getRightRoyaltyDateFrom() {
    return rightRoyaltyDateFrom;
  }

  /**
   * Keeps the passed Date reference and does not look at rightRoyaltyDateTo, so an inverted date
   * range is stored as given.
   */
  public void setRightRoyaltyDateFrom(Date rightRoyaltyDateFrom) {
    this.rightRoyaltyDateFrom = rightRoyaltyDateFrom;
  }

  public Date getRightRoyaltyDateTo() {
    return rightRoyaltyDateTo;
  }

  /**
   * Like the lower bound, this keeps the caller's Date reference, and null is accepted and stored.
   */
  public void setRightRoyaltyDateTo(Date rightRoyaltyDateTo) {
    this.rightRoyaltyDateTo = rightRoyaltyDateTo;
  }

  public String getRightRoyaltyContractCapAmount() {
    return rightRoyaltyContractCapAmount;
  }

  public void setRightRoyaltyContractCapAmount(String rightRoyaltyContractCapAmount) {
    this.rightRoyaltyContractCapAmount = rightRoyaltyContractCapAmount;
  }

  public String getRightRoyaltyFee() {
    return rightRoyaltyFee;
  }

  public void setRightRoyaltyFee(String rightRoyaltyFee) {
    this.rightRoyaltyFee = rightRoyaltyFee;
  }

  public String getRightRoyaltyComment() {
    return rightRoyaltyComment;
  }

  public void setRightRoyaltyComment(String rightRoyaltyComment) {
    this.rightRoyaltyComment = rightRoyaltyComment;
  }

  public String getRightRoyaltyUseProdPartId() {
    return rightRoyaltyUseProdPartId;
  }

  public void setRightRoyaltyUseProdPartId(String rightRoyaltyUseProdPartId) {
    this.rightRoyaltyUseProdPartId = rightRoyaltyUseProdPartId;
  }

  public String getRightRoyaltyLedgerCodeBlock() {
    return rightRoyaltyLedgerCodeBlock;
  }

  /**
   * The ledger code block is one opaque String; nothing here splits or validates its parts.
   */
  public void setRightRoyaltyLedgerCodeBlock(String rightRoyaltyLedgerCodeBlock) {
    this.rightRoyaltyLedgerCodeBlock = rightRoyaltyLedgerCodeBlock;
  }

  public String getRightRoyaltyAccounts() {
    return rightRoyaltyAccounts;
  }

  /**
   * Held as a single String with no splitting or validation, so whatever format callers use for
   * the accounts value is stored and returned unchanged.
   */
  public void setRightRoyaltyAccounts(String rightRoyaltyAccounts) {
    this.rightRoyaltyAccounts = rightRoyaltyAccounts;
  }
}
