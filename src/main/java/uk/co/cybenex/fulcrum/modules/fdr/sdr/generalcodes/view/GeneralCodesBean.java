package uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.view;

import org.apache.struts.util.LabelValueBean;

import uk.co.cybenex.fulcrum.modules.fdr.sdr.FDRLabelValueBean;

/**
 * <P> View object (Bean) to hold an individual general code and
 * to render it to LabelValue bean </P>
 */
public class GeneralCodesBean implements FDRLabelValueBean {
  /** General Code Identifier. */
  private String generalCodeId;

  /** Description. */
  private String description;

  public String getGeneralCodeId() {
    return generalCodeId;
  }

  public void setGeneralCodeId(String generalCodeId) {
    this.generalCodeId = generalCodeId;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * The label is the description and the value is the general code id.
   */
  public LabelValueBean toLabelValueBean() {
    return new LabelValueBean(description, generalCodeId);
  }
}
