/*
 * Holds one industry category assignment for a party legal entity: the category class and category
 * ids and names, two client codes, an active flag and a validity period. Apart from getKey, which
 * builds a composite identifier from the class id, category id and industry client code, each
 * member only reads or writes its own field.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.view;

import java.util.Date;

public class PartyLegalIndustryCategoryBean {
  private String partyLegalId;
  private String categoryClassId;
  private String categoryClassName;
  private String categoryId;
  private String categoryName;
  private String categoryClientCode;
  /**
   * Kept separately from categoryClientCode. Only this field, not categoryClientCode, takes part
   * in getKey.
   */
  private String industryCategoryClientCode; 
  private String active;
  /**
   * The setters store the given Date references as they are. Nothing here checks that validFrom
   * comes before validTo.
   */
  private Date validFrom;
  private Date validTo;

  public String getActive() {
    return active;
  }

  public void setActive(String active) {
    this.active = active;
  }

  public String getCategoryClassId() {
    return categoryClassId;
  }

  public void setCategoryClassId(String categoryClassId) {
    this.categoryClassId = categoryClassId;
  }

  public String getCategoryClassName() {
    return categoryClassName;
  }

  public void setCategoryClassName(String categoryClassName) {
    this.categoryClassName = categoryClassName;
  }

  public String getCategoryClientCode() {
    return categoryClientCode;
  }

  public void setCategoryClientCode(String categoryClientCode) {
    this.categoryClientCode = categoryClientCode;
  }

  public String getCategoryId() {
    return categoryId;
  }

  public void setCategoryId(String categoryId) {
    this.categoryId = categoryId;
  }

  public String getCategoryName() {
    return categoryName;
  }

  public void setCategoryName(String categoryName) {
    this.categoryName = categoryName;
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

  /**
   * Gets the validFrom
   *
   * @return Returns a Date
   */
  public Date getValidFrom() {
    return (validFrom);
  }

  /**
   * Sets the validFrom
   *
   * @param validFrom The validFrom to set
   */
  public void setValidFrom(Date validFrom) {
    this.validFrom = validFrom;
  }

  /**
   * Gets the validTo
   *
   * @return Returns a Date
   */
  public Date getValidTo() {
    return (validTo);
  }

  /**
   * Sets the validTo
   *
   * @param validTo The validTo to set
   */
  public void setValidTo(Date validTo) {
    this.validTo = validTo;
  }

  /**
   * Built from categoryClassId, categoryId and industryCategoryClientCode only. For example, "C1",
   * "7" and "IC" give "|CATEGORY_CODE_ID|C1|CATEGORY_ID|7|CATEGORY_CLIENT_CODE|IC". A null field
   * appears as "null", so an unset client code still yields a key.
   */
  public String getKey() {
    return "|CATEGORY_CODE_ID|" + categoryClassId + "|CATEGORY_ID|" + categoryId + "|CATEGORY_CLIENT_CODE|" + industryCategoryClientCode;
  }
  public void setIndustryCategoryClientCode(String industryCategoryClientCode){
	  this.industryCategoryClientCode =industryCategoryClientCode;
  }
  public String getIndustryCategoryClientCode(){
	  return industryCategoryClientCode;
  }
}
