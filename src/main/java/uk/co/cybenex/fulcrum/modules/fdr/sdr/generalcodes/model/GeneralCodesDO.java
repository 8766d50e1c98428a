package uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model;

/**
 * Structure for holding a general code (or any other id / description pair
 * used to fill a pick list). Two general codes are equal when their ids are
 * equal, and they sort by id.
 */
public class GeneralCodesDO implements Comparable<GeneralCodesDO> {
  /** General Code Identifier. */
  private String generalCodeId;

  /** Description. */
  private String description;

  /**
   * Getter for General Code id.
   * 
   * @return Returns the generalCodeId.
   */
  public String getGeneralCodeId() {
    return generalCodeId;
  }

  /**
   * Setter for General Code id.
   * 
   * @param generalCodeId The generalCodeId to set.
   */
  public void setGeneralCodeId(String generalCodeId) {
    this.generalCodeId = generalCodeId;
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
    this.description = description;
  }

  /**
   * Tells whether a general code was found: GeneralCodesDAO.getGeneralCode returns a DO with
   * empty fields when none matches.
   * 
   * @return true when the general code id is set.
   */
  public boolean containsData() {
    return generalCodeId != null;
  }

  /**
   * Orders by general code id; a null id sorts first.
   */
  public int compareTo(GeneralCodesDO other) {
    if (generalCodeId == null) {
      return other.generalCodeId == null ? 0 : -1;
    }
    return other.generalCodeId == null ? 1 : generalCodeId.compareTo(other.generalCodeId);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof GeneralCodesDO)) {
      return false;
    }
    String otherId = ((GeneralCodesDO) obj).generalCodeId;
    return generalCodeId == null ? otherId == null : generalCodeId.equals(otherId);
  }

  @Override
  public int hashCode() {
    return generalCodeId == null ? 0 : generalCodeId.hashCode();
  }
}
