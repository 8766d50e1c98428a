/*
 * Carries one party credit rating row for display in audit views, through plain getters and
 * setters with no validation or cross-field logic. The fields fall into two groups. The first is
 * the record's own values plus its audit trail: who input and authorised it, its authorisation
 * status, its validity window and its delete time. The second is looked-up descriptive values such
 * as agency and rating names, client code, and the effective and rating dates. getKey is the only
 * derived value. It ignores the key field and builds a string from the party legal id and the
 * credit agency id, so audit rows for the same party and agency share one key.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.partycreditrating.view;

import java.util.Date;

/**
 * Contains the data that is to be displayed in the views.
 */
public class PartyCreditRatingAuditBean {

  /**
   * Record values and audit columns; each is set and read independently and stays null when the
   * caller does not fill it.
   */
  private String partyLegalId;
  private String creditRatingId;
  private String creditAgencyId;
  private String repSchemaUpd;
  private String active;
  private Date inputTime;
  private String authStatus;
  private Date validFrom;
  private Date validTo;
  private Date deleteTime;
  private String inputBy;
  private String authBy;

  private String key;
  /**
   * Descriptive values shown alongside the audited record; nothing in this class derives them from
   * the ids above.
   */
  private String creditCategory;
  private String creditRatingName;
  private String creditAgencyName;
  private String creditRatingClientCode;
  /**
   * The effective window and rating date are held as Date values here, unlike the edit form, which
   * keeps them as strings.
   */
  private Date effectiveFrom;
  private Date effectiveTo;
  private Date ratingDate;

  // Constructors
  public PartyCreditRatingAuditBean() {}

  public String getPartyLegalId() {
    return partyLegalId;
  }

  public void setPartyLegalId(String partyLegalId) {
    this.partyLegalId = partyLegalId;
  }

  public String getCreditRatingId() {
    return creditRatingId;
  }

  public void setCreditRatingId(String creditRatingId) {
    this.creditRatingId = creditRatingId;
  }

  public String getCreditAgencyId() {
    return creditAgencyId;
  }

  public void setCreditAgencyId(String creditAgencyId) {
    this.creditAgencyId = creditAgencyId;
  }

  public String getCreditCategory() {
    return creditCategory;
  }

  public void setCreditCategory(String creditCategory) {
    this.creditCategory = creditCategory;
  }

  public String getCreditRatingName() {
    return creditRatingName;
  }

  public void setCreditRatingName(String creditRatingName) {
    this.creditRatingName = creditRatingName;
  }

  public String getCreditAgencyName() {
    return creditAgencyName;
  }

  public void setCreditAgencyName(String creditAgencyName) {
    this.creditAgencyName = creditAgencyName;
  }

  /**
   * Concatenates fixed tags with partyLegalId and creditAgencyId, so party P1 and agency 7 give
   * PARTY_CREDIT_RATING|P1|CREDIT_AGENCY|7; a null id appears as the text null because of string
   * concatenation.
   */
  public String getKey() {
    return "PARTY_CREDIT_RATING|" + partyLegalId + "|CREDIT_AGENCY|" + creditAgencyId;
  }

  public String getActive() {
    return active;
  }

  public void setActive(String active) {
    this.active = active;
  }

  public String getRepSchemaUpd() {
    return repSchemaUpd;
  }

  public void setRepSchemaUpd(String repSchemaUpd) {
    this.repSchemaUpd = repSchemaUpd;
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

  public void setDeleteTime(java.util.Date deleteTime) {
    this.deleteTime = deleteTime;
  }

  public void setCreditRatingClientCode(String creditRatingClientCode) {
    this.creditRatingClientCode = creditRatingClientCode;
  }

  public String getCreditRatingClientCode() {
    return creditRatingClientCode;
  }

  public Date getEffectiveFrom() {
    return effectiveFrom;
  }

  public void setEffectiveFrom(Date effectiveFrom) {
    this.effectiveFrom = effectiveFrom;
  }

  public Date getEffectiveTo() {
    return effectiveTo;
  }

  public void setEffectiveTo(Date effectiveTo) {
    this.effectiveTo = effectiveTo;
  }

  public Date getRatingDate() {
    return ratingDate;
  }

  public void setRatingDate(Date ratingDate) {
    this.ratingDate = ratingDate;
  }


}
