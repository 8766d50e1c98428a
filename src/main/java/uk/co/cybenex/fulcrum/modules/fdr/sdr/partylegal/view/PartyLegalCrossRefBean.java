/*
 * Holds one cross-reference row that ties a lookup key and client code to a party legal id, along
 * with who entered it and when. Plain getters and setters expose each field, and getKey derives a
 * composite string from two of them.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.view;

import java.util.Date;

public class PartyLegalCrossRefBean {
  private String lookupKey;
  private String partyLegalId;
  private String clientCode;
  private Date inputTime;
  private String inputBy;

  public String getLookupKey() {
    return lookupKey;
  }

  public void setLookupKey(String lookupKey) {
    this.lookupKey = lookupKey;
  }

  /**
   * Gets the partyLegalId
   *
   * @return Returns a String
   */
  public String getPartyLegalId() {
    return (partyLegalId);
  }

  /**
   * Sets the partyLegalId
   *
   * @param partyLegalId The partyLegalId to set
   */
  public void setPartyLegalId(String partyLegalId) {
    this.partyLegalId = partyLegalId;
  }

  public String getClientCode() {
    return clientCode;
  }

  public void setClientCode(String clientCode) {
    this.clientCode = clientCode;
  }

  public Date getInputTime() {
    return inputTime;
  }

  public void setInputTime(Date inputTime) {
    this.inputTime = inputTime;
  }

  public String getInputBy() {
    return inputBy;
  }

  public void setInputBy(String inputBy) {
    this.inputBy = inputBy;
  }

  /**
   * The key uses only lookupKey and clientCode, so rows that differ only in partyLegalId,
   * inputTime or inputBy share a key. For example, "A" and "X" give "LOOKUP|A|CC|X", and a null
   * field appears as "null".
   */
  public String getKey() {
    return "LOOKUP|" + lookupKey + "|CC|" + clientCode;
  }

}
