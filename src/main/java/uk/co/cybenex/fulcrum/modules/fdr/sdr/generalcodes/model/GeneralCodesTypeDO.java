package uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model;

/**
 * Structure for holding a general code type and its description.
 */
public class GeneralCodesTypeDO {
  /** Code Type Identifier. */
  private String codeTypeId;

  /** Description. */
  private String description;

  /**
   * Getter for Code Type id.
   * 
   * @return Returns the codeTypeId.
   */
  public String getCodeTypeId() {
    return codeTypeId;
  }

  /**
   * Setter for Code Type id.
   * 
   * @param codeTypeId The codeTypeId to set.
   */
  public void setCodeTypeId(String codeTypeId) {
    // The id is held as text, although getGeneralCodes takes the type as an int; no conversion
    // happens here.
    this.codeTypeId = codeTypeId;
  }

  /**
   * Getter for Description.
   * 
   * @return Returns the description.
   */
  public String getDescription() {
    return description;
  }

  /**
   * Setter for Description.
   * 
   * @param description The description to set.
   */
  public void setDescription(String description) {
    // The DAO sets this to the id and name joined, for example "7 - Foo".
    this.description = description;
  }
}
