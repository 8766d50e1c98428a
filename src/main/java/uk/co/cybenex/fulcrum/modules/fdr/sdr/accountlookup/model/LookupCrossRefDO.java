/*
 * Holds one cross-reference row that pairs a lookup key with a lookup id and a client code, along
 * with the input time and the user who entered it. Each accessor stores or returns its field
 * without any check.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountlookup.model;

import java.util.Date;

public class LookupCrossRefDO {

  private String lookupKey;

  private String lookupId;

  private String clientCode;

  private Date inputTime;

  private String inputBy;

  public String getLookupKey() {
    return this.lookupKey;
  }

  public void setLookupKey(String lookupKey) {
    this.lookupKey = lookupKey;
  }

  public String getLookupId() {
    return this.lookupId;
  }

  /**
   * The argument is named bookId, but it is stored in lookupId, which is the value getLookupId
   * returns.
   */
  public void setLookupId(String bookId) {
    this.lookupId = bookId;
  }

  public String getClientCode() {
    return this.clientCode;
  }

  public void setClientCode(String clientCode) {
    this.clientCode = clientCode;
  }

  public Date getInputTime() {
    return this.inputTime;
  }

  public void setInputTime(Date inputTime) {
    this.inputTime = inputTime;
  }

  public String getInputBy() {
    return this.inputBy;
  }

  public void setInputBy(String inputBy) {
    this.inputBy = inputBy;
  }

}
