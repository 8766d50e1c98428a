/*
 * Holds a cross-reference between a lookup key, a book id and a client code, with its input time
 * and user, and derives a composite string key from the lookup key and client code.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountlookup.view;

import java.util.Date;

public class LookupCrossRefBean {

  private String lookupKey;

  private String bookId;

  private String clientCode;

  private Date inputTime;

  private String inputBy;

  private String key;

  public String getLookupKey() {
    return this.lookupKey;
  }

  public void setLookupKey(String lookupKey) {
    this.lookupKey = lookupKey;
  }

  public String getBookId() {
    return this.bookId;
  }

  public void setBookId(String bookId) {
    this.bookId = bookId;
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

  /**
   * Composite key built from the lookup key and the client code.
   */
  public String getKey() {
    // String concatenation turns a null part into the text "null": lookupKey "K1" with clientCode
    // "C2" gives "LOOKUP|K1|CC|C2", and with no client code set it gives "LOOKUP|K1|CC|null". The
    // result is built from those two fields, not from the key field.
    return "LOOKUP|" + this.lookupKey + "|CC|" + this.clientCode;
  }

}
