/*
 * Backs the Struts create and edit screens for a party credit rating. It holds the submitted
 * fields, the lookup lists for agency and rate-and-rank choices, and the audit rows shown with the
 * record. setViewType must be called before validate, because it sets action to the add or update
 * path and validate reads viewType without a null check. validate gathers errors into one
 * ActionErrors by appending the result of each ValidationHelper check, and the database dialect
 * decides which checks run. On edits it adds an active-flag check that compares the submitted flag
 * with originalActive.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.partycreditrating.view;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partycreditrating.model.CreditRateAndRankDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partycreditrating.model.CreditRatingAgencyDO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageKeys;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

public class PartyCreditRatingForm extends FDRBaseActionForm implements MessageKeys {

  private static final long serialVersionUID = 100000338L;
  /**
   * Shared across instances and used only for debug tracing in validate.
   */
  private static FdrLogger logger = (FdrLogger)FdrLogger.getLogger(PartyCreditRatingForm.class);

  // Instance variables

  private String viewType;
  /**
   * Derived by setViewType but can be overwritten afterwards through setAction; whichever call
   * comes later wins.
   */
  private String action;

  private String partyLegalId;
  private String partyLegalClientCode;
  private String creditRatingId;
  private String active;

  private String creditAgencyId;
  private String creditRatingClientCode;

  private String inputBy;
  private String creditCategory;
  private String authBy;
  private String authStatus;
  private Date inputTime;
  private Date validFrom;
  private Date validTo;
  private Date deleteTime;
  /**
   * The active flag as it was before editing; validateOfActiveFlag compares it with active to
   * detect a non-active flag left unchanged.
   */
  private String originalActive;
  /**
   * Dates kept as submitted text; under Teradata, validate checks that each parses and that
   * effective from and to form a valid range.
   */
  private String effectiveFromStr;
  private String effectiveToStr;
  private String ratingDateStr;

  private List creditRateAndRanks;
  private List creditRatingAgencies;

  private List audits;

  private String partyLegalName;
  private String creditAgencyName;
  
  private Integer outstandingChanges;

  /**
   * Starts as an empty array, so reading it before any submission gives zero items rather than
   * null.
   */
  private String[] selectedItems = {};
  private CreditRateAndRankDO creditRateAndRank;
  private CreditRatingAgencyDO creditRatingAgency;

  
  public Integer getOutstandingChanges(){
	  return outstandingChanges;
  }
  
  public void setOutstandingChanges(Integer outstandingChanges) {
	  this.outstandingChanges=outstandingChanges;
  }
  
  
  public String[] getSelectedItems() {
    return selectedItems;
  }
  public void setSelectedItems(String[] selectedItems) {
    this.selectedItems = selectedItems;
  }

  public String getViewType() {
    return viewType;
  }

  public void setViewType(String viewType) {
    this.viewType = viewType;

    // Any value other than "create" maps to the update path; a null viewType throws
    // NullPointerException here because equals is called on it.
    if (viewType.equals("create")) {
      action = "addPartyCreditRating.do";
    } else {
      action = "updatePartyCreditRating.do";
    }
  }

  public String getAction() {
    return action;
  }

  public void setAction(String action) {
    this.action = action;
  }

  // Reports an error when a non-active record is saved with its active flag unchanged
  public ActionErrors validateOfActiveFlag(ActionMapping actionMapping, HttpServletRequest httpServletRequest){
	  ActionErrors returnErrors = new ActionErrors();
	  
	  // Both flags must be present; if either is null, no error is reported.
	  if(active!=null && originalActive!=null){
		  if (!active.equals("A") && (originalActive.equals(active))){
			
				
				// One global message goes under the Struts ACTION_MESSAGE key, and a second is
				// tied to the active field so the page can mark that field.
				returnErrors.add("org.apache.struts.action.ACTION_MESSAGE",new ActionMessage("error.not.active"));
				returnErrors.add("party.credit.rating.edit.active",
						new ActionMessage("error.value.requires.attention"));
	
		  }
	  }
	  
	  return returnErrors;
  }
   
  
  
  
  /**
   * Full object validation
   *
   * @param actionMapping struts mapping
   * @param httpServletRequest request
   * @return error messages
   */
  public ActionErrors validate(ActionMapping actionMapping,
                               HttpServletRequest httpServletRequest) {

    logger.debug("validate <entry>");

    ActionErrors returnErrors = new ActionErrors();
    
    // Create skips the active-flag check because there is no prior flag to compare; viewType must
    // already be set or this line throws NullPointerException.
    if(!viewType.equals("create")){
    	ApplicationUtils.appendErrors(returnErrors, validateOfActiveFlag(actionMapping, httpServletRequest));
    }
    

    logger.debug("validate partyLegalId=" + partyLegalId);
    // The party legal id is checked as a string with limit 20 under every dialect.
    ApplicationUtils.appendErrors(returnErrors,
                                  ValidationHelper.validate(
      "type.string",
      "party.credit.rating.edit.party.legal.id",
      partyLegalId,
      20));

    // Oracle: the agency and rate-and-rank ids are both checked as strings with limit 20.
    if (  DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ) {
      logger.debug("validate creditAgencyId=" + creditAgencyId);
      ApplicationUtils.appendErrors(returnErrors,
                                    ValidationHelper.validate(
        "type.string",
        "party.credit.rating.edit.credit.rating.agency.id",
        creditAgencyId,
        20));

      ApplicationUtils.appendErrors(returnErrors,
                                    ValidationHelper.validate(
        "type.string",
        "party.credit.rating.edit.credit.rate.and.rank.id",
        creditRatingId,
        20));
    } else if (  DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ) {
      // Teradata: both ids must pass integer checks with limit 12, then the client code, effective
      // dates and rating date are checked, none of which the Oracle branch checks.
      logger.debug("validate creditAgencyId=" + creditAgencyId);
      ApplicationUtils.appendErrors(returnErrors,
                                    ValidationHelper.validate(
        "type.integer",
        "party.credit.rating.edit.credit.rating.agency.id",
        creditAgencyId,
        12));

      ApplicationUtils.appendErrors(returnErrors,
                                    ValidationHelper.validate(
        "type.integer",
        "party.credit.rating.edit.credit.rate.and.rank.id",
        creditRatingId,
        12));
        ApplicationUtils.appendErrors(returnErrors,
                                      ValidationHelper.validate(
                                        "type.code.alphanumeric",
                                        "party.credit.rating.edit.credit.rating.client.code",
                                        creditRatingClientCode,
                                        80));
        ApplicationUtils.appendErrors(returnErrors,
                                      ValidationHelper.validateStringDate(
                                        "party.credit.rating.edit.effective.from",
                                        effectiveFromStr
                                        ));
        ApplicationUtils.appendErrors(returnErrors,
                                      ValidationHelper.validateStringDate(
                                        "party.credit.rating.edit.effective.to",
                                        effectiveToStr
                                        ));
        // The range is checked only when no earlier error exists, including errors from unrelated
        // fields such as the party id, so an unparseable date never reaches the range comparison.
        // The same message is passed for both ends.
        if ( returnErrors.isEmpty() ) {
          ApplicationUtils.appendErrors(returnErrors,
                                        ValidationHelper.
                                        validateNonMandatoryDateRange(
                                          "party.credit.rating.edit.effective.from",
                                          "party.credit.rating.edit.effective.to",
                                          effectiveFromStr,
                                          effectiveToStr,
                                          new ActionMessage(
                                          "error.static.invalid.date.range"),
                                          new ActionMessage(
                                          "error.static.invalid.date.range")));
        }
        // The rating date is checked after the range step, so its own errors cannot suppress the
        // range check.
        ApplicationUtils.appendErrors(returnErrors,
              ValidationHelper.validateStringDate(
                                        "party.credit.rating.edit.rating.date",
                                        ratingDateStr
                                        ));

    }

    // The category is checked under every dialect, including dialects that match neither branch
    // above.
    ApplicationUtils.appendErrors(returnErrors,
                                  ValidationHelper.validate(
      "type.string",
      "party.credit.rating.edit.credit.category",
      creditCategory,
      20));

    logger.debug("validate <exit>");

    return returnErrors;
  }

  /**
   * Returns 0 when no audit list has been set, so views can size their tables without a null
   * check.
   */
  public int getAuditRowCount() {
    if (audits != null) {
      return audits.size();
    }

    return 0;
  }

  public List getAudits() {
    return audits;
  }

  public void setAudits(List audits) {
    this.audits = audits;
  }

  public String getPartyLegalId() {
    return partyLegalId;
  }

  public void setPartyLegalId(String partyLegalId) {
    this.partyLegalId = partyLegalId;
  }

  public String getCreditRatingId() {
    return creditRatingId;
  }

  public void setCreditRatingId(String creditRatingId) {
    this.creditRatingId = creditRatingId;
  }

  public String getActive() {
    return active;
  }

  public void setActive(String active) {
    this.active = active;
  }

  public String getCreditAgencyId() {
    return creditAgencyId;
  }

  public void setCreditAgencyId(String creditAgencyId) {
    this.creditAgencyId = creditAgencyId;
  }

  public String getInputBy() {
    return inputBy;
  }

  public void setInputBy(String inputBy) {
    this.inputBy = inputBy;
  }

  public String getCreditCategory() {
    return creditCategory;
  }

  public void setCreditCategory(String creditCategory) {
    this.creditCategory = creditCategory;
  }

  public String getAuthBy() {
    return authBy;
  }

  public void setAuthBy(String authBy) {
    this.authBy = authBy;
  }

  public String getAuthStatus() {
    return authStatus;
  }

  public void setAuthStatus(String authStatus) {
    this.authStatus = authStatus;
  }

  public java.util.Date getInputTime() {
    return inputTime;
  }

  public void setInputTime(java.util.Date inputTime) {
    this.inputTime = inputTime;
  }

  public java.util.Date getValidFrom() {
    return validFrom;
  }

  public void setValidFrom(java.util.Date validFrom) {
    this.validFrom = validFrom;
  }

  public java.util.Date getValidTo() {
    return validTo;
  }

  public void setValidTo(java.util.Date validTo) {
    this.validTo = validTo;
  }

  public java.util.Date getDeleteTime() {
    return deleteTime;
  }

  public void setDeleteTime(java.util.Date deleteTime) {
    this.deleteTime = deleteTime;
  }

  public List getCreditRateAndRanks() {
    return creditRateAndRanks;
  }

  public void setCreditRateAndRanks(List creditRateAndRanks) {
    this.creditRateAndRanks = creditRateAndRanks;
  }

  public List getCreditRatingAgencies() {
    return creditRatingAgencies;
  }

  public void setCreditRatingAgencies(List creditRatingAgencies) {
    this.creditRatingAgencies = creditRatingAgencies;
  }

  public CreditRateAndRankDO getCreditRateAndRank() {
    return creditRateAndRank;
  }

  public void setCreditRateAndRank(CreditRateAndRankDO creditRateAndRank) {
    this.creditRateAndRank = creditRateAndRank;
  }

  public CreditRatingAgencyDO getCreditRatingAgency() {
    return creditRatingAgency;
  }

  public void setCreditRatingAgency(CreditRatingAgencyDO creditRatingAgency) {
    this.creditRatingAgency = creditRatingAgency;
  }

  public String getPartyLegalName() {
    return partyLegalName;
  }

  public void setPartyLegalName(String partyLegalName) {
    this.partyLegalName = partyLegalName;
  }

  public String getCreditAgencyName() {
    return creditAgencyName;
  }

  public void setCreditAgencyName(String creditAgencyName) {
    this.creditAgencyName = creditAgencyName;
  }

  public String getPartyLegalClientCode() {
    return partyLegalClientCode;
  }

  public void setPartyLegalClientCode(String partyLegalClientCode) {
    this.partyLegalClientCode = partyLegalClientCode;
  }


  /**
   * Returns the original active flag
   * @return originalActive
   */
  public String getOriginalActive() {
	return originalActive;
  }

  /**
   * Used for setting original active flag
   * @param originalActive
   */
  public void setOriginalActive(String originalActive) {
	this.originalActive = originalActive;
  }
  
  
    public void setCreditRatingClientCode(String creditRatingClientCode) {
        this.creditRatingClientCode = creditRatingClientCode;
    }

    public String  getCreditRatingClientCode() {
        return creditRatingClientCode;
    }

  public String getEffectiveFromStr() {
    return effectiveFromStr;
  }
  public void setEffectiveFromStr(String effectiveFrom) {
    this.effectiveFromStr = effectiveFrom;
  }
  public String  getEffectiveToStr() {
    return effectiveToStr;
  }
  public void setEffectiveToStr(String effectiveTo) {
    this.effectiveToStr = effectiveTo;
  }
  public String getRatingDateStr() {
    return ratingDateStr;
  }
  public void setRatingDateStr(String ratingDate) {
    this.ratingDateStr = ratingDate;
  }

}
