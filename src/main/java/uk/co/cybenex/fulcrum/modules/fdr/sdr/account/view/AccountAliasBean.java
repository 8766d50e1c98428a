/*
 * Carries one account alias record for the presentation layer: the alias and its account code,
 * description, numeric id, authorisation details, input and validity dates and an active flag,
 * each held as a plain property. getRequestParameters turns the alias into a one-entry map keyed
 * by SELECTED_ALIAS_CODE so it can be passed on as a request parameter.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.account.view;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AccountAliasBean implements Serializable {

  /**
   * Kept fixed so serialized instances stay readable after compatible field changes; field
   * initializers do not run on deserialization, so a field absent from the stream gets the JVM
   * default, for example aliasId would read 0 rather than -1.
   */
  private static final long serialVersionUID = 102893023L;
  public final static String SELECTED_ALIAS_CODE = "selectAliasCode";

  private String accountAlias = null;
  private String accountCode = null;
  private String accountAliasDescription = null;
  /**
   * Starts at -1, so until setAliasId is called the id reads -1 rather than the int default 0.
   */
  private int aliasId = -1;
  private String authorisedBy = null;
  private String authorisedStatus = null;
  private Date inputTime = null;
  private Date validFrom = null;
  private Date validTo = null;
  private Date deleteTime = null;
  private String inputBy = null;
  private String active = null;

  /**
   * Creates an AccountAlias bean thats used with the presentation layer
   * 
   * 
   */
  public AccountAliasBean() {
  }

  /**
   * Gets the currently selected alias code as a map of request parameters
   * 
   * @return map of parameters
   */
  public Map getRequestParameters() {
    // A new map is built on each call, so changes a caller makes to it do not touch this bean; the
    // value is null if no alias has been set, which HashMap accepts.
    HashMap requestParameters = new HashMap();
    requestParameters.put(SELECTED_ALIAS_CODE, this.accountAlias);
    return requestParameters;
  }

  public String getAccountAlias() {
    return accountAlias;
  }

  public void setAccountAlias(String accountAlias) {
    this.accountAlias = accountAlias;
  }

  public String getAccountCode() {
    return accountCode;
  }

  public void setAccountCode(String accountCode) {
    this.accountCode = accountCode;
  }

  public String getAccountAliasDescription() {
    return accountAliasDescription;
  }

  public void setAccountAliasDescription(String accountAliasDescription) {
    this.accountAliasDescription = accountAliasDescription;
  }

  public int getAliasId() {
    return aliasId;
  }

  public void setAliasId(int aliasId) {
    this.aliasId = aliasId;
  }

  public String getAuthorisedBy() {
    return authorisedBy;
  }

  public void setAuthorisedBy(String authorisedBy) {
    this.authorisedBy = authorisedBy;
  }

  public String getAuthorisedStatus() {
    return authorisedStatus;
  }

  public void setAuthorisedStatus(String authorisedStatus) {
    this.authorisedStatus = authorisedStatus;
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

  public void setDeleteTime(Date deleteTime) {
    this.deleteTime = deleteTime;
  }

  public String getInputBy() {
    return inputBy;
  }

  public void setInputBy(String inputBy) {
    this.inputBy = inputBy;
  }

  public String getActive() {
    return active;
  }

  public void setActive(String active) {
    this.active = active;
  }
}
