package uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.action.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import org.apache.commons.lang.StringUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model.ContractDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model.ContractRoyaltyUnitCapDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model.ContractRoyaltyUnitMinGuarDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractRightRoyaltyBean;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

public class ContractDispatchAction extends SDRBaseDispatchAction {
  private static FdrLogger logger = (FdrLogger)FdrLogger.getLogger(ContractDispatchAction.class);

  /**
   * Builds one unit minimum guarantee entry from the form and appends it to contractDO. The entry
   * is tied to the right royalty in the selected product royalties item. A second call with the
   * same form values appends a second entry, since nothing here checks for duplicates.
   */
  private void addContractRoyaltyUnitMinGuarToList(ContractForm form, ContractDO contractDO) throws IllegalAccessException, InvocationTargetException, SDRException {
    // Make new ContractRoyaltyUnitMinGuarDO object
    ContractRoyaltyUnitMinGuarDO contractRoyaltyUnitMinGuarDO = new ContractRoyaltyUnitMinGuarDO();

    // Copy form values to ContractRoyaltyUnitMinGuarDO object to be added on list
    String rightRoyaltyId = ContractRightRoyaltyBean.getKeyPartRoyaltyId(form.getSelectedProductRoyaltiesItem());
    // The royalty id is one key part of the selected product royalties item. The same item is
    // split again below to get the right id for the status update, so both must come from one
    // unchanged selection.
    contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarRightRoyaltyId(rightRoyaltyId);
    copyRoyaltyUnitMinGuarDateFromToDO(form, contractRoyaltyUnitMinGuarDO);
    copyRoyaltyUnitMinGuarDateToToDO(form, contractRoyaltyUnitMinGuarDO);
    contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarVolumeFrom(form.getRoyaltyUnitMinGuarVolumeFrom());
    contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarVolumeTo(form.getRoyaltyUnitMinGuarVolumeTo());
    contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarType(form.getRoyaltyUnitMinGuarType());
    contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarUnitMinGuarantee(form.getRoyaltyUnitMinGuarUnitMinGuarantee());
    // This copies the guarantee's own date, separate from the from/to range copied above. Each
    // date has its own copier and form controls.
    copyRoyaltyUnitMinGuarDateToDO(form, contractRoyaltyUnitMinGuarDO);
    contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarLumpMinGuarantee(form.getRoyaltyUnitMinGuarLumpMinGuarantee());
    contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarMinLicensesPerYear(form.getRoyaltyUnitMinGuarMinLicensesPerYear());
    contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarMinNotDependOnVol(form.getRoyaltyUnitMinGuarMinNotDependOnVol());
    contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarCrossCollateral(form.getRoyaltyUnitMinGuarCrossCollateral());
    // New entries are always marked with action type 1, the same value the unit cap path uses.
    contractRoyaltyUnitMinGuarDO.setActionType(1);
    
    // Add ContractRoyaltyUnitMinGuarDO object to the list
    contractDO.getRoyaltyUnitMinGuaranteesDO().add(contractRoyaltyUnitMinGuarDO);
    
    // Update the statuses of the right royalties on the list
    actualizeContractRightRoyaltyStatusesOnList(ContractRightRoyaltyBean.getKeyPartRoyaltyRightId(form.getSelectedProductRoyaltiesItem()),
                                                ContractRightRoyaltyBean.getKeyPartRoyaltyId(form.getSelectedProductRoyaltiesItem()),
                                                contractDO);
    
    // Clear the selected royalty items
    form.setSelectedRoyaltyUnitFeeItem("");
    // All three selected royalty item fields are cleared, not only the min guarantee one. The
    // selected product royalties item is kept, so the next add still targets the same right
    // royalty.
    form.setSelectedRoyaltyUnitMinGuarItem("");
    form.setSelectedRoyaltyUnitCapsItem("");
    
    // Reset UnitMinGuar form controls
    clearRoyaltyUnitMinGuarFormControls(form);
  } //addContractRoyaltyUnitMinGuarToList() 

  /**
   * Same flow as addContractRoyaltyUnitMinGuarToList, but for unit caps. The entry gets a royalty
   * id, a date range, a cap date, volumes and limits, is appended to the caps list, and the right
   * royalty statuses are recomputed.
   */
  private void addContractRoyaltyUnitCapToList(ContractForm form, ContractDO contractDO) throws IllegalAccessException, InvocationTargetException, SDRException {
    // Make new ContractRoyaltyUnitCapDO object
    ContractRoyaltyUnitCapDO contractRoyaltyUnitCapDO = new ContractRoyaltyUnitCapDO();

    // Copy form values to ContractRoyaltyUnitCapDO object to be added on list
    String rightRoyaltyId = ContractRightRoyaltyBean.getKeyPartRoyaltyId(form.getSelectedProductRoyaltiesItem());
    contractRoyaltyUnitCapDO.setRoyaltyUnitCapRightRoyaltyId(rightRoyaltyId);
    copyRoyaltyUnitCapDateFromToDO(form, contractRoyaltyUnitCapDO);
    copyRoyaltyUnitCapDateToToDO(form, contractRoyaltyUnitCapDO);
    // The cap date is separate from the from/to range and is cleared on its own in
    // clearRoyaltyUnitCapFormControls.
    copyRoyaltyUnitCapCapDateToDO(form, contractRoyaltyUnitCapDO);
    contractRoyaltyUnitCapDO.setRoyaltyUnitCapVolumeFrom(form.getRoyaltyUnitCapVolumeFrom());
    contractRoyaltyUnitCapDO.setRoyaltyUnitCapVolumeTo(form.getRoyaltyUnitCapVolumeTo());
    contractRoyaltyUnitCapDO.setRoyaltyUnitCapUnitMaxCap(form.getRoyaltyUnitCapUnitMaxCap());
    contractRoyaltyUnitCapDO.setRoyaltyUnitCapLumpMaxCap(form.getRoyaltyUnitCapLumpMaxCap());
    contractRoyaltyUnitCapDO.setRoyaltyUnitCapCapType(form.getRoyaltyUnitCapCapType());
    contractRoyaltyUnitCapDO.setRoyaltyUnitCapMaxLicensesPerYear(form.getRoyaltyUnitCapMaxLicensesPerYear());
    // Matches the action type set on new min guarantee entries.
    contractRoyaltyUnitCapDO.setActionType(1);
    
    // Add ContractRoyaltyUnitCapDO object to the list
    contractDO.getRoyaltyUnitCapsDO().add(contractRoyaltyUnitCapDO);
    
    // Update the statuses of the right royalties on the list
    actualizeContractRightRoyaltyStatusesOnList(ContractRightRoyaltyBean.getKeyPartRoyaltyRightId(form.getSelectedProductRoyaltiesItem()),
                                                ContractRightRoyaltyBean.getKeyPartRoyaltyId(form.getSelectedProductRoyaltiesItem()),
                                                contractDO);
    
    // Clear the selected royalty items
    form.setSelectedRoyaltyUnitFeeItem("");
    // As in the min guarantee path, every selected royalty item field is reset so no list row
    // stays selected after the add.
    form.setSelectedRoyaltyUnitMinGuarItem("");
    form.setSelectedRoyaltyUnitCapsItem("");
    
    // Reset UnitCap form controls
    clearRoyaltyUnitCapFormControls(form);
  } //addContractRoyaltyUnitCapToList() 

  /**
   * Resets only the text controls of the unit fee section to empty strings. Unlike the min
   * guarantee and cap sections, no Date property is set to null here.
   */
  private void clearRoyaltyUnitFeeFormControls(ContractForm form) {
      // Royalty/Unit Fee section
      form.setRoyaltyUnitFeeDateFromDay("");
      form.setRoyaltyUnitFeeDateFromMonth("");
      form.setRoyaltyUnitFeeDateFromYear("");
      form.setRoyaltyUnitFeeDateToDay("");
      form.setRoyaltyUnitFeeDateToMonth("");
      form.setRoyaltyUnitFeeDateToYear("");
      form.setRoyaltyUnitFeeVolumeFrom("");
      form.setRoyaltyUnitFeeVolumeTo("");
      form.setRoyaltyUnitFeeUnitFee("");
      form.setRoyaltyUnitFeePrice("");
      form.setRoyaltyUnitFeeUnitFeePercent("");
      form.setRoyaltyUnitFeeUnitFeeMin("");
      form.setRoyaltyUnitFeeUnitFeePercentMin("");
      form.setRoyaltyUnitFeeUnitFeeMax("");
      form.setRoyaltyUnitFeeUnitFeePercentMax("");
      form.setRoyaltyUnitFeeListPrice("");
      form.setRoyaltyUnitFeeMinPrice("");
      form.setRoyaltyUnitFeeMaxPrice("");
      form.setRoyaltyUnitFeeNetPrice("");
      form.setRoyaltyUnitFeeDealerDiscount("");
  } //clearRoyaltyUnitFeeFormControls() 

  /**
   * Each date is held both as a Date property, reset to null, and as day/month/year strings, reset
   * to empty. Both forms are cleared so no part of an old date remains.
   */
  private void clearRoyaltyUnitMinGuarFormControls(ContractForm form) {
      // Unit Min Guarantee section
      form.setRoyaltyUnitMinGuarDateFrom(null);
      form.setRoyaltyUnitMinGuarDateFromDay("");
      form.setRoyaltyUnitMinGuarDateFromMonth("");
      form.setRoyaltyUnitMinGuarDateFromYear("");
      form.setRoyaltyUnitMinGuarDateTo(null);
      form.setRoyaltyUnitMinGuarDateToDay("");
      form.setRoyaltyUnitMinGuarDateToMonth("");
      form.setRoyaltyUnitMinGuarDateToYear("");
      form.setRoyaltyUnitMinGuarVolumeFrom("");
      form.setRoyaltyUnitMinGuarVolumeTo("");
      form.setRoyaltyUnitMinGuarType("");
      form.setRoyaltyUnitMinGuarUnitMinGuarantee("");
      form.setRoyaltyUnitMinGuarDate(null);
      form.setRoyaltyUnitMinGuarDateDay("");
      form.setRoyaltyUnitMinGuarDateMonth("");
      form.setRoyaltyUnitMinGuarDateYear("");
      form.setRoyaltyUnitMinGuarLumpMinGuarantee("");
      form.setRoyaltyUnitMinGuarMinLicensesPerYear("");
      form.setRoyaltyUnitMinGuarMinNotDependOnVol("");
      form.setRoyaltyUnitMinGuarCrossCollateral("");
  } //clearRoyaltyUnitMinGuarFormControls() 

  /**
   * Resets the cap section, including all three of its dates, in the same Date-plus-strings form
   * as the min guarantee section.
   */
  private void clearRoyaltyUnitCapFormControls(ContractForm form) {
      // Unit Cap section
      form.setRoyaltyUnitCapDateFrom(null);
      form.setRoyaltyUnitCapDateFromDay("");
      form.setRoyaltyUnitCapDateFromMonth("");
      form.setRoyaltyUnitCapDateFromYear("");
      form.setRoyaltyUnitCapDateTo(null);
      form.setRoyaltyUnitCapDateToDay("");
      form.setRoyaltyUnitCapDateToMonth("");
      form.setRoyaltyUnitCapDateToYear("");
      form.setRoyaltyUnitCapCapDate(null);
      form.setRoyaltyUnitCapCapDateDay("");
      form.setRoyaltyUnitCapCapDateMonth("");
      form.setRoyaltyUnitCapCapDateYear("");
      form.setRoyaltyUnitCapVolumeFrom("");
      form.setRoyaltyUnitCapVolumeTo("");
      form.setRoyaltyUnitCapUnitMaxCap("");
      form.setRoyaltyUnitCapLumpMaxCap("");
      form.setRoyaltyUnitCapCapType("");
      form.setRoyaltyUnitCapMaxLicensesPerYear("");
  } //clearRoyaltyUnitCapFormControls() 

  /**
   * Form to DO. A null or empty string stores a null date, overwriting any date the DO already
   * held. A string of only spaces is not empty, so it goes to convertDateTimeStringToDate. That
   * call can throw SDRException, and the DO is then left unchanged.
   */
  public void copyContractGroupStartDateToDO(ContractForm form, ContractDO contractDO) throws SDRException {
    logger.debug("copyContractGroupStartDateToDO <entry> Date: " + form.getContractGroupStartDateStr());
    
    // StringUtils.isNotEmpty is false for both null and "", so both take the else branch.
    if (StringUtils.isNotEmpty(form.getContractGroupStartDateStr())) {
      java.util.Date utilDate = convertDateTimeStringToDate(form.getContractGroupStartDateStr());
      contractDO.setContractGroupStartDate(utilDate);
    } else {
      java.util.Date utilDate = null;
      contractDO.setContractGroupStartDate(utilDate);
    } //if
    
    logger.debug("copyContractGroupStartDateToDO <exit>");
  } //copyContractGroupStartDateToDO()

  /**
   * DO to form. The string is formatted with the global date-time format. The DO → form → DO round
   * trip only holds if convertDateTimeStringToDate accepts that format.
   */
  public void copyContractGroupStartDateToForm(ContractDO contractDO, ContractForm form) {
    logger.debug("copyContractGroupStartDateToForm <entry> ");

    // When the date is null, the form string is not cleared, so whatever the form already held is
    // kept.
    if (contractDO.getContractGroupStartDate() != null) {
      form.setContractGroupStartDateStr(ApplicationUtils.dateToStringWithGlobalDateTimeFormat(contractDO.getContractGroupStartDate()));
    } //if
    
    logger.debug("copyContractGroupStartDateToForm <exit>");
  } //copyContractGroupStartDateToForm()

  /**
   * Same null and empty rules as copyContractGroupStartDateToDO.
   */
  public void copyContractGroupEndDateToDO(ContractForm form, ContractDO contractDO) throws SDRException {
    logger.debug("copyContractGroupEndDateToDO <entry> Date: " + form.getContractGroupEndDateStr());
    
    if (StringUtils.isNotEmpty(form.getContractGroupEndDateStr())) {
      java.util.Date utilDate = convertDateTimeStringToDate(form.getContractGroupEndDateStr());
      contractDO.setContractGroupEndDate(utilDate);
    } else {
      java.util.Date utilDate = null;
      contractDO.setContractGroupEndDate(utilDate);
    } //if
    
    logger.debug("copyContractGroupEndDateToDO <exit>");
  } //copyContractGroupEndDateToDO()

  /**
   * A null end date leaves the form's existing string in place.
   */
  public void copyContractGroupEndDateToForm(ContractDO contractDO, ContractForm form) {
    logger.debug("copyContractGroupEndDateToForm <entry> ");

    if (contractDO.getContractGroupEndDate() != null) {
      form.setContractGroupEndDateStr(ApplicationUtils.dateToStringWithGlobalDateTimeFormat(contractDO.getContractGroupEndDate()));
    } //if
    
    logger.debug("copyContractGroupEndDateToForm <exit>");
  } //copyContractGroupEndDateToForm()

  /**
   * An empty start date string clears the DO's start date.
   */
  public void copyContractStartDateToDO(ContractForm form, ContractDO contractDO) throws SDRException {
    logger.debug("copyContractStartDateToDO <entry> Date: " + form.getContractStartDateStr());

    if (StringUtils.isNotEmpty(form.getContractStartDateStr())) {
      java.util.Date utilDate = convertDateTimeStringToDate(form.getContractStartDateStr());
      contractDO.setContractStartDate(utilDate);
    } else {
      java.util.Date utilDate = null;
      contractDO.setContractStartDate(utilDate);
    } //if
      
    logger.debug("copyContractStartDateToDO <exit>");
  } //copyContractStartDateToDO()

  /**
   * Formats with the same global date-time format as the other ...ToForm copiers.
   */
  public void copyContractStartDateToForm(ContractDO contractDO, ContractForm form) {
    logger.debug("copyContractStartDateToForm <entry> ");

    if (contractDO.getContractStartDate() != null) {
      form.setContractStartDateStr(ApplicationUtils.dateToStringWithGlobalDateTimeFormat(contractDO.getContractStartDate()));
    } //if
    
    logger.debug("copyContractStartDateToForm <exit>");
  } //copyContractStartDateToForm()

  /**
   * An empty end date string clears the DO's end date. Parse failures surface as SDRException.
   */
  public void copyContractEndDateToDO(ContractForm form, ContractDO contractDO) throws SDRException {
    logger.debug("copyContractEndDateToDO <entry> Date:" +  form.getContractEndDateStr());

    if (StringUtils.isNotEmpty(form.getContractEndDateStr())) {
      java.util.Date utilDate = convertDateTimeStringToDate(form.getContractEndDateStr());
      contractDO.setContractEndDate(utilDate);
    } else {
      java.util.Date utilDate = null;
      contractDO.setContractEndDate(utilDate);
    } //if
      
    logger.debug("copyContractEndDateToDO <exit>");
  } //copyContractEndDateToDO()

  /**
   * A null end date leaves the form string untouched.
   */
  public void copyContractEndDateToForm(ContractDO contractDO, ContractForm form) {
    logger.debug("copyContractEndDateToForm <entry> ");

    if (contractDO.getContractEndDate() != null) {
      form.setContractEndDateStr(ApplicationUtils.dateToStringWithGlobalDateTimeFormat(contractDO.getContractEndDate()));
    } //if
    
    logger.debug("copyContractEndDateToForm <exit>");
  } //copyContractEndDateToForm()


  /**
   * An empty string stores a null valid-to date on the DO.
   */
  public void copyLetterOfCreditValidToDateToDO(ContractForm form, ContractDO contractDO) throws SDRException {
    logger.debug("copyLetterOfCreditValidToDateToDO <entry> Date:" +  form.getLetterOfCreditValidToDateStr());

    if (StringUtils.isNotEmpty(form.getLetterOfCreditValidToDateStr())) {
      java.util.Date utilDate = convertDateTimeStringToDate(form.getLetterOfCreditValidToDateStr());
      contractDO.setLetterOfCreditValidToDate(utilDate);
    } else {
      java.util.Date utilDate = null;
      contractDO.setLetterOfCreditValidToDate(utilDate);
    } //if
      
    logger.debug("copyLetterOfCreditValidToDateToDO <exit>");
  } //copyLetterOfCreditValidToDateToDO()

  /**
   * A null valid-to date leaves the form string as it was.
   */
  public void copyLetterOfCreditValidToDateToForm(ContractDO contractDO, ContractForm form) {
    logger.debug("copyLetterOfCreditValidToDateToForm <entry> ");

    if (contractDO.getLetterOfCreditValidToDate() != null) {
      form.setLetterOfCreditValidToDateStr(ApplicationUtils.dateToStringWithGlobalDateTimeFormat(contractDO.getLetterOfCreditValidToDate()));
    } //if
    
    logger.debug("copyLetterOfCreditValidToDateToForm <exit>");
  } //copyLetterOfCreditValidToDateToForm()

  /**
   * An empty string clears the royalty from date on the DO.
   */
  public void copyRoyaltyDateFromToDO(ContractForm form, ContractDO contractDO) throws SDRException {
    logger.debug("copyRoyaltyDateFromToDO <entry> Date: " +  form.getRoyaltyDateFromStr());

    if (StringUtils.isNotEmpty(form.getRoyaltyDateFromStr())) {
      java.util.Date utilDate = convertDateTimeStringToDate(form.getRoyaltyDateFromStr());
      contractDO.setRoyaltyDateFrom(utilDate);
    } else {
      java.util.Date utilDate = null;
      contractDO.setRoyaltyDateFrom(utilDate);
    } //if
      
    logger.debug("copyRoyaltyDateFromToDO <exit>");
  } //copyRoyaltyDateFromToDO()

  /**
   * The form string is only written when the DO holds a from date.
   */
  public void copyRoyaltyDateFromToForm(ContractDO contractDO, ContractForm form) {
    logger.debug("copyRoyaltyDateFromToForm <entry> ");

    if (contractDO.getRoyaltyDateFrom() != null) {
      form.setRoyaltyDateFromStr(ApplicationUtils.dateToStringWithGlobalDateTimeFormat(contractDO.getRoyaltyDateFrom()));
    } //if
    
    logger.debug("copyRoyaltyDateFromToForm <exit>");
  } //copyRoyaltyDateFromToForm()

  /**
   * An empty string clears the royalty to date on the DO.
   */
  public void copyRoyaltyDateToToDO(ContractForm form, ContractDO contractDO) throws SDRException {
    logger.debug("copyRoyaltyDateToToDO <entry> Date: " +  form.getRoyaltyDateToStr());

    if (StringUtils.isNotEmpty(form.getRoyaltyDateToStr())) {
      java.util.Date utilDate = convertDateTimeStringToDate(form.getRoyaltyDateToStr());
      contractDO.setRoyaltyDateTo(utilDate);
    } else {
      java.util.Date utilDate = null;
      contractDO.setRoyaltyDateTo(utilDate);
    } //if
      
    logger.debug("copyRoyaltyDateToToDO <exit>");
  } //copyRoyaltyDateToToDO()

  /**
   * The form string is only written when the DO holds a to date.
   */
  public void copyRoyaltyDateToToForm(ContractDO contractDO, ContractForm form) {
    logger.debug("copyRoyaltyDateToToForm <entry> ");

    if (contractDO.getRoyaltyDateTo() != null) {
      form.setRoyaltyDateToStr(ApplicationUtils.dateToStringWithGlobalDateTimeFormat(contractDO.getRoyaltyDateTo()));
    } //if
    
    logger.debug("copyRoyaltyDateToToForm <exit>");
  } //copyRoyaltyDateToToForm()

  /**
   * An empty string clears the minimum guarantee from date.
   */
  public void copyMinGuaranteeDateFromToDO(ContractForm form, ContractDO contractDO) throws SDRException {
    logger.debug("copyMinGuaranteeDateFromToDO <entry> Date: " +  form.getMinGuaranteeDateFromStr());

    if (StringUtils.isNotEmpty(form.getMinGuaranteeDateFromStr())) {
      java.util.Date utilDate = convertDateTimeStringToDate(form.getMinGuaranteeDateFromStr());
      contractDO.setMinGuaranteeDateFrom(utilDate);
    } else {
      java.util.Date utilDate = null;
      contractDO.setMinGuaranteeDateFrom(utilDate);
    } //if
      
    logger.debug("copyMinGuaranteeDateFromToDO <exit>");
  } //copyMinGuaranteeDateFromToDO()

  /**
   * A null minimum guarantee from date leaves the form string unchanged.
   */
  public void copyMinGuaranteeDateFromToForm(ContractDO contractDO, ContractForm form) {
    logger.debug("copyMinGuaranteeDateFromToForm <entry> ");

    if (contractDO.getMinGuaranteeDateFrom() != null) {
      form.setMinGuaranteeDateFromStr(ApplicationUtils.dateToStringWithGlobalDateTimeFormat(contractDO.getMinGuaranteeDateFrom()));
    } //if
    
    logger.debug("copyMinGuaranteeDateFromToForm <exit>");
  } //copyMinGuaranteeDateFromToForm()

  /**
   * An empty string clears the minimum guarantee to date.
   */
  public void copyMinGuaranteeDateToToDO(ContractForm form, ContractDO contractDO) throws SDRException {
    logger.debug("copyMinGuaranteeDateToToDO <entry> Date: " +  form.getMinGuaranteeDateToStr());

    if (StringUtils.isNotEmpty(form.getMinGuaranteeDateToStr())) {
      java.util.Date utilDate = convertDateTimeStringToDate(form.getMinGuaranteeDateToStr());
      contractDO.setMinGuaranteeDateTo(utilDate);
    } else {
      java.util.Date utilDate = null;
      contractDO.setMinGuaranteeDateTo(utilDate);
    } //if
      
    logger.debug("copyMinGuaranteeDateToToDO <exit>");
  } //copyMinGuaranteeDateToToDO()

  /**
   * A null minimum guarantee to date leaves the form string unchanged.
   */
  public void copyMinGuaranteeDateToToForm(ContractDO contractDO, ContractForm form) {
    logger.debug("copyMinGuaranteeDateToToForm <entry> ");

    if (contractDO.getMinGuaranteeDateTo() != null) {
      form.setMinGuaranteeDateToStr(ApplicationUtils.dateToStringWithGlobalDateTimeFormat(contractDO.getMinGuaranteeDateTo()));
    } //if
    
    logger.debug("copyMinGuaranteeDateToToForm <exit>");
  } //copyMinGuaranteeDateToToForm()
  
}
