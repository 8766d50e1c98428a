package uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.view;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * This class is the search party entities form for the Party screen
 *
 */
public class PartyLegalEntitiesForm extends FDRBaseActionForm {
  private static final long serialVersionUID = 100000057L;
  /**
   * Stays null until results are set; getRowCount reports 0 in that case rather than failing.
   */
  private List partyLegalBeansList = null;
  /**
   * Starts as an empty array, so reading it before anything is set gives length 0 instead of null.
   */
  private String[] selectedItems = new String[0];
  /**
   * Search criteria start as empty strings, so a field never set reaches validate as "" rather
   * than null. lei and selected start as null.
   */
  private String partyLegalClientCode = "";
  private String partyLegalId = "";
  private String cityId = "";
  private String fullLegalName = "";
  private String countryResidenceId = "";
  private String intExtFlag = "";
  private String partyTypeId = "";
  private String globalId = "";
  private String active = "";
  private String lei;
  private String selected;

  private boolean tooManyRows;

  public boolean isTooManyRows() {
    return tooManyRows;
  }

  public void setTooManyRows(boolean b) {
    tooManyRows = b;
  }

  /**
   * Number of result rows currently held, or 0 when no list has been set.
   */
  public int getRowCount() {
    if (partyLegalBeansList != null) {
      return partyLegalBeansList.size();
    } else {
      return 0;
    }
  }

  /**
   * Gets the partyLegalBeansList
   *
   * @return Returns a List
   */
  public List getPartyLegalBeansList() {
    return (partyLegalBeansList);
  }

  /**
   * Sets the partyLegalBeansList
   *
   * @param partyLegalBeansList The partyLegalBeansList to set
   */
  public void setPartyLegalBeansList(List partyLegalBeansList) {
    this.partyLegalBeansList = partyLegalBeansList;
  }

  /**
   * Gets the selectedItems
   *
   * @return Returns a String[]
   */
  public String[] getSelectedItems() {
    return (selectedItems);
  }

  /**
   * Sets the selectedItems
   *
   * @param selectedItems The selectedItems to set
   */
  public void setSelectedItems(String[] selectedItems) {
    this.selectedItems = selectedItems;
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
   * Gets the cityId
   *
   * @return Returns a String
   */
  public String getCityId() {
    return (cityId);
  }

  /**
   * Sets the cityId
   *
   * @param cityId The cityId to set
   */
  public void setCityId(String cityId) {
    this.cityId = cityId;
  }

  /**
   * Gets the fullLegalName
   *
   * @return Returns a String
   */
  public String getFullLegalName() {
    return (fullLegalName);
  }

  /**
   * Sets the fullLegalName
   *
   * @param fullLegalName The fullLegalName to set
   */
  public void setFullLegalName(String fullLegalName) {
    this.fullLegalName = fullLegalName;
  }

  /**
   * Gets the countryResidenceId
   *
   * @return Returns a String
   */
  public String getCountryResidenceId() {
    return (countryResidenceId);
  }

  /**
   * Sets the countryResidenceId
   *
   * @param countryResidenceId The countryResidenceId to set
   */
  public void setCountryResidenceId(String countryResidenceId) {
    this.countryResidenceId = countryResidenceId;
  }

  /**
   * Gets the intExtFlag
   *
   * @return Returns a String
   */
  public String getIntExtFlag() {
    return (intExtFlag);
  }

  /**
   * Sets the intExtFlag
   *
   * @param intExtFlag The intExtFlag to set
   */
  public void setIntExtFlag(String intExtFlag) {
    this.intExtFlag = intExtFlag;
  }

  /**
   * Gets the partyTypeId
   *
   * @return Returns a String
   */
  public String getPartyTypeId() {
    return (partyTypeId);
  }

  /**
   * Sets the partyTypeId
   *
   * @param partyTypeId The partyTypeId to set
   */
  public void setPartyTypeId(String partyTypeId) {
    this.partyTypeId = partyTypeId;
  }

  public String getActive() {
    return active;
  }

  public void setActive(String active) {
    this.active = active;
  }

  public String getGlobalId() {
    return globalId;
  }

  public void setGlobalId(String globalId) {
    this.globalId = globalId;
  }

  /**
   * This method performs all of the validations for the form
   *
   * @param actionMapping     The <code>ActionMapping</code> used to select this instance
   * @param httpServletRequest     The servlet request we are processing
   * @return The collected validation errors, empty if all validations pass.
   */
  @Override
  public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
    // Every check runs and its errors are appended, so one invalid field does not hide errors in
    // the others. The messages come out in the order of the calls below, and a new search field
    // needs its own validate and append pair here.
    ActionErrors returnErrors = new ActionErrors();
    ActionErrors validationErrors;

    validationErrors = ValidationHelper.validate("type.code.alphanumeric", "party.legal.search.id", partyLegalId, 20, true);
    ApplicationUtils.appendErrors(returnErrors, validationErrors);

    validationErrors = ValidationHelper.validate("type.string", "party.legal.cli.code", partyLegalClientCode, 20, true);
    ApplicationUtils.appendErrors(returnErrors, validationErrors);

    validationErrors = ValidationHelper.validate("type.code.alphanumeric", "party.legal.search.global.sa", globalId, 20, true);
    ApplicationUtils.appendErrors(returnErrors, validationErrors);

    validationErrors = ValidationHelper.validate("type.code.alphanumeric", "party.legal.search.country.residence", countryResidenceId, 2, true);
    ApplicationUtils.appendErrors(returnErrors, validationErrors);

    validationErrors = ValidationHelper.validate("type.string", "party.legal.search.full.legal.name", fullLegalName, 80, true);
    ApplicationUtils.appendErrors(returnErrors, validationErrors);

    validationErrors = ValidationHelper.validate("type.code.alphabetic", "party.legal.search.int.ext.flag", intExtFlag, 1, true);
    ApplicationUtils.appendErrors(returnErrors, validationErrors);

    // The party type is held as a String but checked as an integer.
    validationErrors = ValidationHelper.validate("type.integer", "party.legal.search.party.type", partyTypeId, 12, true);
    ApplicationUtils.appendErrors(returnErrors, validationErrors);

    validationErrors = ValidationHelper.validate("type.code.alphanumeric", "party.legal.search.active", active, 2, true);
    ApplicationUtils.appendErrors(returnErrors, validationErrors);

    return returnErrors;
  }

  public String getLei() {
    return lei;
  }

  public void setLei(String lei) {
    this.lei = lei;
  }

  public void setPartyLegalClientCode(String partyLegalClientCode) {
    this.partyLegalClientCode = partyLegalClientCode;
  }

  public String getPartyLegalClientCode() {
    return partyLegalClientCode;
  }

  // The argument is ignored; the value is built from the id and client code.
  public void setSelected(String selected) {
    // Captured at call time. For id "P001" and client code "C9" this stores "P001separatorC9", and
    // later changes to either field are not reflected until this is called again. This separator
    // differs from the one PartyLegalBean uses.
    this.selected = partyLegalId + "separator" + partyLegalClientCode;
  }

  /**
   * Null until setSelected has been called.
   */
  public String getSelected() {
    return selected;
  }


}
