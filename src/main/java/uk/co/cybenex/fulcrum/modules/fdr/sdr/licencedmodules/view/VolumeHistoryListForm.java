/*
 * Struts form for the volume-history search. It keeps the from and to dates both as entered
 * strings and as Date fields, along with the category and module-name filters, the choice lists
 * for areas and module names, the result rows and the page offset. validate reads only fromDateStr
 * and toDateStr. It checks each one as a date and runs the range check only when both dates
 * passed. The Date fields are not filled from the strings anywhere in this class.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.licencedmodules.view;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * VolumeHistoryListForm Action Form
 */
public class VolumeHistoryListForm extends FDRBaseActionForm {
  private static final long serialVersionUID = 100000390L;

  private List volumeHistoryBeansList = null;
  /**
   * Starts as an empty array rather than null, so the selection can be iterated before any
   * submission.
   */
  private String[] selectedItems = new String[0];
  private String moduleName;
  private String category;
  /**
   * Separate from fromDateStr and toDateStr; validate does not read or set these fields.
   */
  private Date fromDate;
  private Date toDate;

  private List licenceAreas;
  private List licenceModuleNames;

  /**
   * Raw text from the request, validated in validate under the volume.history.search.from.date and
   * to.date keys.
   */
  private String fromDateStr;
  private String toDateStr;

	private String pageOffSet;

  public List getVolumeHistoryBeansList() {
    return volumeHistoryBeansList;
  }

  public void setVolumeHistoryBeansList(List volumeHistoryBeansList) {
    this.volumeHistoryBeansList = volumeHistoryBeansList;
  }

  public String[] getSelectedItems() {
    return selectedItems;
  }

  public void setSelectedItems(String[] selectedItems) {
    this.selectedItems = selectedItems;
  }

  public String getModuleName() {
    return moduleName;
  }

  public void setModuleName(String moduleName) {
    this.moduleName = moduleName;
  }

  public List getLicenceAreas() {
    return licenceAreas;
  }

  public void setLicenceAreas(List licenceAreas) {
    this.licenceAreas = licenceAreas;
  }

  /** Validate method to be used for validating FDR forms
   *
   * @param actionMapping Mapping
   * @param httpServletRequest Request
   * @return errors found in the from/to dates and their range
   */
  @Override
  public ActionErrors validate(ActionMapping actionMapping,
                               HttpServletRequest httpServletRequest) {
    ActionErrors returnErrors = new ActionErrors();

    // Each date string is checked on its own, so both fields can report errors in the same
    // submission.
    ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateStringDate("volume.history.search.from.date", fromDateStr));
    ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateStringDate("volume.history.search.to.date", toDateStr));
    // The range check is skipped when either date already failed. This stops an unparseable date
    // from also producing a range error.
    if(returnErrors.isEmpty()) {
      ApplicationUtils.appendErrors(returnErrors, ValidationHelper.
            validateNonMandatoryDateRange("volume.history.search.from.date", "volume.history.search.to.date",
                                          fromDateStr, toDateStr));
    }

    return returnErrors;
  }

  public String getPageOffSet() {
    return pageOffSet;
  }

  public void setPageOffSet(String pageOffSet) {
    this.pageOffSet = pageOffSet;
  }

  public String getCategory() {
    return category;
  }

  /**
   * The argument is stored as category and returned by getCategory.
   */
  public void setCategory(String moduleArea) {
    this.category = moduleArea;
  }

  public Date getFromDate() {
    return fromDate;
  }

  public void setFromDate(Date fromDate) {
    this.fromDate = fromDate;
  }

  public Date getToDate() {
    return toDate;
  }

  public void setToDate(Date toDate) {
    this.toDate = toDate;
  }

  public List getLicenceModuleNames() {
    return licenceModuleNames;
  }

  public void setLicenceModuleNames(List licenceModuleNames) {
    this.licenceModuleNames = licenceModuleNames;
  }

  public String getFromDateStr() {
    return fromDateStr;
  }

  public void setFromDateStr(String fromDateStr) {
    this.fromDateStr = fromDateStr;
  }

  public String getToDateStr() {
    return toDateStr;
  }

  public void setToDateStr(String toDateStr) {
    this.toDateStr = toDateStr;
  }

}
