/*
 * Holds one row of account data (code, name, type, parent, grouping, class and active flag)
 * together with an optional list of accounts and a success flag, reached only through plain
 * getters and setters. AccountManager.deleteAccounts returns an instance of this type obtained
 * from its data access object, so callers read the list and the flag once that call has returned.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.account.model;

import java.util.List;

public class AccountListDO {

  private String accountCode = null;
  private String name = null;
  private String accountType = null;
  private String accountParent = null;
  private String accountGrouping = null;
  private String accountClass = null;
  private String active = null;
  /**
   * Raw List, so nothing checks the element type and callers must cast what they read; it stays
   * null until setAccountsList is called.
   */
  private List accountsList = null;
  /**
   * Starts false, so an instance reads as unsuccessful unless setSuccess marks it otherwise.
   */
  private boolean success = false;

  /**
   * Creates an account list DO
   * 
   */
  public AccountListDO() {
  }

  public String getAccountCode() {
    return accountCode;
  }

  public void setAccountCode(String accountCode) {
    this.accountCode = accountCode;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getAccountType() {
    return accountType;
  }

  public void setAccountType(String accountType) {
    this.accountType = accountType;
  }

  public String getAccountParent() {
    return accountParent;
  }

  public void setAccountParent(String accountParent) {
    this.accountParent = accountParent;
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

  public List getAccountsList() {
    return accountsList;
  }

  public void setAccountsList(List accountsList) {
    this.accountsList = accountsList;
  }

  public boolean isSuccess() {
    return success;
  }

  public void setSuccess(boolean success) {
    this.success = success;
  }

  public void setActive(String active) {
    this.active = active;
  }

  public String getActive() {
    return active;
  }
}
