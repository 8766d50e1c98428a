/*
 * Holds a flat set of thirty-three values for one book entry. Each value has a plain get/set pair
 * with no validation, defaulting or derived values. The public no-argument constructor and
 * matching accessor names follow the JavaBeans pattern, so property-based tools can create an
 * empty instance and then fill or read it by name. The fields are independent of one another and
 * there is no required call order. A getter called before its setter returns the Java default:
 * null, or 0 for the one long field.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.book.view;

import java.util.Date;

/**
 * There are no equals, hashCode or toString overrides, so two instances holding identical values
 * compare as unequal and print as the default Object text.
 */
public class BookAuditBean {

  private String bookId;
  /**
   * This is a primitive long, so an instance whose setter was never called reports 0 rather than
   * null, and callers cannot tell an unset id from an explicit 0.
   */
  private long bsBookStatusId;
  private String ipeInternalEntityId;
  private String bookClientCode;
  private String bookName;
  /**
   * Indicator and flag fields such as this one are free-form Strings. The bean accepts any value,
   * including null or empty, and leaves its meaning to callers.
   */
  private String bankingTradingIndicator;
  private String ledgerBookCode;
  private String active;
  private String centralFunding;
  private String inputBy;
  private String associatedFunding;
  private String authBy;
  /**
   * clientText1 to clientText10 are ten parallel free-text slots, all handled the same way. None
   * is required and none is checked.
   */
  private String clientText1;
  private String clientText2;
  private String authStatus;
  /**
   * The four Date fields (inputTime, validFrom, validTo, deleteTime) keep whatever reference their
   * setter was given. java.util.Date is mutable and no copy is made.
   */
  private Date inputTime;
  private String clientText3;
  /**
   * No ordering between validFrom and validTo is enforced, so a validTo earlier than validFrom is
   * stored exactly as given.
   */
  private Date validFrom;
  private String clientText4;
  private Date validTo;
  private String clientText5;
  private Date deleteTime;
  private String repSchemaUpd;
  private String clientText6;
  private String clientText7;
  private String clientText8;
  private String clientText9;
  private String clientText10;
  private String centralRetEarningsInd;
  private String plLedgerEntityCode;
  private String globalBookIndicator;
  private String iasIndicator;
  private String yearEndCleardown;

  /**
   * Leaves every field at its Java default, so a fresh instance has null Strings and Dates and a
   * status id of 0.
   */
  public BookAuditBean() {}

  public String getBookId() {
    return bookId;
  }

  public void setBookId(String bookId) {
    this.bookId = bookId;
  }

  public long getBsBookStatusId() {
    return bsBookStatusId;
  }

  public void setBsBookStatusId(long bsBookStatusId) {
    this.bsBookStatusId = bsBookStatusId;
  }

  public String getIpeInternalEntityId() {
    return ipeInternalEntityId;
  }

  public void setIpeInternalEntityId(String ipeInternalEntityId) {
    this.ipeInternalEntityId = ipeInternalEntityId;
  }

  public String getBookClientCode() {
    return bookClientCode;
  }

  public void setBookClientCode(String bookClientCode) {
    this.bookClientCode = bookClientCode;
  }

  public String getBookName() {
    return bookName;
  }

  public void setBookName(String bookName) {
    this.bookName = bookName;
  }

  public String getBankingTradingIndicator() {
    return bankingTradingIndicator;
  }

  public void setBankingTradingIndicator(String bankingTradingIndicator) {
    this.bankingTradingIndicator = bankingTradingIndicator;
  }

  public String getLedgerBookCode() {
    return ledgerBookCode;
  }

  public void setLedgerBookCode(String ledgerBookCode) {
    this.ledgerBookCode = ledgerBookCode;
  }

  public String getActive() {
    return active;
  }

  public void setActive(String active) {
    this.active = active;
  }

  public String getCentralFunding() {
    return centralFunding;
  }

  public void setCentralFunding(String centralFunding) {
    this.centralFunding = centralFunding;
  }

  public String getInputBy() {
    return inputBy;
  }

  public void setInputBy(String inputBy) {
    this.inputBy = inputBy;
  }

  public String getAssociatedFunding() {
    return associatedFunding;
  }

  public void setAssociatedFunding(String associatedFunding) {
    this.associatedFunding = associatedFunding;
  }

  public String getAuthBy() {
    return authBy;
  }

  public void setAuthBy(String authBy) {
    this.authBy = authBy;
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

  public String getAuthStatus() {
    return authStatus;
  }

  public void setAuthStatus(String authStatus) {
    this.authStatus = authStatus;
  }

  /**
   * Returns the stored Date object itself, so changing it through the returned reference also
   * changes the value held by this bean.
   */
  public Date getInputTime() {
    return inputTime;
  }

  /**
   * Stores the caller's reference, so mutating that Date afterwards changes what this bean
   * reports.
   */
  public void setInputTime(Date inputTime) {
    this.inputTime = inputTime;
  }

  public String getClientText3() {
    return clientText3;
  }

  public void setClientText3(String clientText3) {
    this.clientText3 = clientText3;
  }

  public Date getValidFrom() {
    return validFrom;
  }

  public void setValidFrom(Date validFrom) {
    this.validFrom = validFrom;
  }

  public String getClientText4() {
    return clientText4;
  }

  public void setClientText4(String clientText4) {
    this.clientText4 = clientText4;
  }

  public Date getValidTo() {
    return validTo;
  }

  public void setValidTo(Date validTo) {
    this.validTo = validTo;
  }

  public String getClientText5() {
    return clientText5;
  }

  public void setClientText5(String clientText5) {
    this.clientText5 = clientText5;
  }

  public Date getDeleteTime() {
    return deleteTime;
  }

  public void setDeleteTime(Date deleteTime) {
    this.deleteTime = deleteTime;
  }

  public String getRepSchemaUpd() {
    return repSchemaUpd;
  }

  public void setRepSchemaUpd(String repSchemaUpd) {
    this.repSchemaUpd = repSchemaUpd;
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

  public String getCentralRetEarningsInd() {
    return centralRetEarningsInd;
  }

  public void setCentralRetEarningsInd(String centralRetEarningsInd) {
    this.centralRetEarningsInd = centralRetEarningsInd;
  }

  public String getPlLedgerEntityCode() {
    return plLedgerEntityCode;
  }

  public void setPlLedgerEntityCode(String plLedgerEntityCode) {
    this.plLedgerEntityCode = plLedgerEntityCode;
  }

  /**
   * From here on the accessors are declared setter-first. The order has no effect on behaviour or
   * on bean property discovery.
   */
  public void setGlobalBookIndicator(String globalBookIndicator) {
    this.globalBookIndicator = globalBookIndicator;
  }

  public String getGlobalBookIndicator() {
    return globalBookIndicator;
  }

  public void setIasIndicator(String iasIndicator) {
    this.iasIndicator = iasIndicator;
  }

  public String getIasIndicator() {
    return iasIndicator;
  }

  /**
   * @param yearEndCleardown The yearEndCleardown to set.
   */
  public void setYearEndCleardown(String yearEndCleardown) {
    this.yearEndCleardown = yearEndCleardown;
  }

  /**
   * @return Returns the yearEndCleardown.
   */
  public String getYearEndCleardown() {
    return yearEndCleardown;
  }
}
