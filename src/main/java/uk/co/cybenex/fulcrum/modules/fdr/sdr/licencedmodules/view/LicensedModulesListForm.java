/*
 * Struts form backing the licensed-modules list screen. It carries the row list and the selected
 * items, the module name, area and from-date filters, and the licence header details: contract,
 * product system, licensee, licensor, generation-date string and description. It also holds the
 * absolute-count status, a licence-exists flag, the module names offered for selection and the
 * page offset. validate always returns an empty ActionErrors, so submitted values reach the action
 * unchecked. The other members are plain accessors.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.licencedmodules.view;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;

/**
 * LicensedModulesListForm Action Form
 */
public class LicensedModulesListForm extends FDRBaseActionForm {
  private static final long serialVersionUID = 100000390L;

  /**
   * Stays null until a list is set. Callers reading it before that must handle null.
   */
  private List licensedModulesBeansList = null;
  /**
   * Starts as an empty array rather than null, so code iterating the selection works before
   * anything is submitted.
   */
  private String[] selectedItems = new String[0];
  private String moduleName;
  private String moduleArea;
  private Date fromDate;

  private String contractName;
  private String productSystem;
  private String licensee;
  private String licensor;
  private String dateGenerationStr;
  private String description;

  private String statusForAbsoluteCount;

  /**
   * Defaults to false until an action sets it.
   */
  private boolean licenceExists = false;

  private List licenceModuleNames;

	/**
	 * The page offset is held as a string exactly as submitted; it is not parsed here.
	 */
	private String pageOffSet;

  public List getLicensedModulesBeansList() {
    return licensedModulesBeansList;
  }

  public void setLicensedModulesBeansList(List licensedModulesBeansList) {
    this.licensedModulesBeansList = licensedModulesBeansList;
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

  /** Validate method to be used for validating FDR forms
   *
   * @param actionMapping Mapping
   * @param httpServletRequest Request
   * @return empty errors
   */
  @Override
  public ActionErrors validate(ActionMapping actionMapping,
                               HttpServletRequest httpServletRequest) {
    // No checks are added, so the returned collection is always empty.
    ActionErrors returnErrors = new ActionErrors();

    return returnErrors;
  }

  public String getPageOffSet() {
    return pageOffSet;
  }

  public void setPageOffSet(String pageOffSet) {
    this.pageOffSet = pageOffSet;
  }

  public String getModuleArea() {
    return moduleArea;
  }

  public void setModuleArea(String moduleArea) {
    this.moduleArea = moduleArea;
  }

  public Date getFromDate() {
    return fromDate;
  }

  public void setFromDate(Date fromDate) {
    this.fromDate = fromDate;
  }

  public List getLicenceModuleNames() {
    return licenceModuleNames;
  }

  public void setLicenceModuleNames(List licenceModuleNames) {
    this.licenceModuleNames = licenceModuleNames;
  }


  public String getContractName() {
    return contractName;
  }

  public void setContractName(String contractName) {
    this.contractName = contractName;
  }

  public String getProductSystem() {
    return productSystem;
  }

  public void setProductSystem(String productSystem) {
    this.productSystem = productSystem;
  }

  public String getLicensee() {
    return licensee;
  }

  public void setLicensee(String licensee) {
    this.licensee = licensee;
  }

  public String getLicensor() {
    return licensor;
  }

  public void setLicensor(String licensor) {
    this.licensor = licensor;
  }

  public String getDateGenerationStr() {
    return dateGenerationStr;
  }

  /**
   * The argument is stored as dateGenerationStr and read back by getDateGenerationStr.
   */
  public void setDateGenerationStr(String dateValidFromStr) {
    this.dateGenerationStr = dateValidFromStr;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getStatusForAbsoluteCount() {
    return statusForAbsoluteCount;
  }

  public void setStatusForAbsoluteCount(String statusForAbsoluteCount) {
    this.statusForAbsoluteCount = statusForAbsoluteCount;
  }

  public void setLicenceExists(boolean licenceExists) {
    this.licenceExists = licenceExists;
  }

  public boolean isLicenceExists() {
    return licenceExists;
  }
}
