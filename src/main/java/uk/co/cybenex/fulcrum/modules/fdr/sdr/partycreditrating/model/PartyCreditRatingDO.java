/*
 * A mutable bean for one party credit rating that flows between forms and the SQL layer. Key,
 * rating, status, validity and authorisation fields mirror columns in the party credit rating
 * table. It also holds nested rating and agency beans and a count of outstanding authorisations.
 * Each of the effective and rating dates is kept twice: once as a Date and once as separate day,
 * month and year strings. No method here converts one form to the other, so the caller must keep
 * them consistent.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.partycreditrating.model;

import java.util.Date;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

public class PartyCreditRatingDO extends FDRBaseDO {

	/**
	 * Together with creditAgencyId, this identifies a single rating row. Both the single-row
	 * select and the insert-duplicate count bind these two values as :1 and :2.
	 */
	private String partyLegalId;
	private String partyLegalClientCode;
	/**
	 * In a search, this is matched exactly against PCR_CRR_CREDIT_RATING_ID, and "*" gets no
	 * wildcard conversion.
	 */
	private String creditRatingId;
	/**
	 * In a search, this is compared with LIKE after "*" is turned into "%". A value such as "A*"
	 * therefore matches every status that starts with A.
	 */
	private String active;
	/**
	 * In a search, this is matched exactly against PCR_CRA_CREDIT_AGENCY_ID; it is also the agency
	 * half of the row key.
	 */
	private String creditAgencyId;
	private String creditRatingClientCode;
	private String inputBy;
	private String creditCategory;
	/**
	 * These map to PCR_VALID_FROM and PCR_VALID_TO. The insert statement sets these columns
	 * itself, so values held here are not bound on insert.
	 */
	private Date validFrom;
	private Date validTo;

	/**
	 * Authorisation fields. The insert statement binds authBy but always writes 'U' for the status
	 * and SYSDATE for the input time.
	 */
	private String authBy;
	private String authStatus;
	private Date inputTime;

	/**
	 * originalActive is a second copy of the active flag, separate from active. Nothing in this
	 * class keeps the two in step.
	 */
	private Date deleteTime;
	private String originalActive;

	// foreign key info
	private CreditRateAndRankDO creditRateAndRank;
	/**
	 * Nested lookup beans for the rating and the agency. They stay null until a caller sets them,
	 * so readers of their names must check for null.
	 */
	private CreditRatingAgencyDO creditRatingAgency;

	// One-O-One View fields
	private Date effectiveFrom;
	/**
	 * These three Date fields have string day, month and year counterparts below that are stored
	 * independently.
	 */
	private Date effectiveTo;
	private Date ratingDate;
	private String effectiveFromDay;

	private String effectiveFromMonth;
	private String effectiveFromYear;
	private String effectiveToDay;
	private String effectiveToMonth;
	private String effectiveToYear;
	private String ratingDateDay;
	private String ratingDateMonth;
	private String ratingDateYear;
	
	// extra field to hold number of outstanding authorisations
	private Integer outstandingChanges;
	/**
	 * Defaults to "create", so a newly constructed bean reports the create view until setViewType
	 * changes it.
	 */
	private String viewType = "create";

	/**
	 * The filtered search adds a party predicate only when this is neither null nor empty.
	 */
	public String getPartyLegalId() {
		return partyLegalId;
	}

	public void setPartyLegalId(String partyLegalId) {
		this.partyLegalId = partyLegalId;
	}

	/**
	 * A null or empty value leaves the rating out of the filtered search's WHERE clause.
	 */
	public String getCreditRatingId() {
		return creditRatingId;
	}

	public void setCreditRatingId(String creditRatingId) {
		this.creditRatingId = creditRatingId;
	}

	/**
	 * A null or empty value leaves status out of the filtered search.
	 */
	public String getActive() {
		return active;
	}

	public void setActive(String active) {
		this.active = active;
	}

	/**
	 * A null or empty value leaves the agency out of the filtered search.
	 */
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

	public Date getValidFrom() {
		return validFrom;
	}

	public void setValidFrom(Date validFrom) {
		this.validFrom = validFrom;
	}

	public Date getValidTo() {
		return validTo;
	}

	public void setValidTo(Date validTo) {
		this.validTo = validTo;
	}

	public Date getDeleteTime() {
		return deleteTime;
	}

	public void setDeleteTime(Date deleteTime) {
		this.deleteTime = deleteTime;
	}

	public CreditRatingAgencyDO getCreditRatingAgency() {
		return creditRatingAgency;
	}

	public void setCreditRatingAgency(CreditRatingAgencyDO creditRatingAgency) {
		this.creditRatingAgency = creditRatingAgency;
	}

	/**
	 * This is a boxed Integer and stays null until set, so unboxing it without a check can throw a
	 * NullPointerException.
	 */
	public Integer getOutstandingChanges() {
		return outstandingChanges;
	}

	public void setOutstandingChanges(Integer outstandingChanges) {
		this.outstandingChanges = outstandingChanges;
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

	public Date getInputTime() {
		return inputTime;
	}

	public void setInputTime(Date inputTime) {
		this.inputTime = inputTime;
	}

	public CreditRateAndRankDO getCreditRateAndRank() {
		return creditRateAndRank;
	}

	public void setCreditRateAndRank(CreditRateAndRankDO creditRateAndRank) {
		this.creditRateAndRank = creditRateAndRank;
	}

	/**
	 * Returns "create" unless setViewType has been called, including when it was called with null.
	 */
	public String getViewType() {
		return viewType;
	}

	public void setViewType(String viewType) {
		this.viewType = viewType;
	}

	public String getPartyLegalClientCode() {
		return partyLegalClientCode;
	}

	public void setPartyLegalClientCode(String partyLegalClientCode) {
		this.partyLegalClientCode = partyLegalClientCode;
	}

	public String getOriginalActive() {
		return originalActive;
	}

	public void setOriginalActive(String originalActive) {
		this.originalActive = originalActive;
	}

	public void setCreditRatingClientCode(String creditRatingClientCode) {
		this.creditRatingClientCode = creditRatingClientCode;
	}

	public String getCreditRatingClientCode() {
		return creditRatingClientCode;
	}

	/**
	 * @return Returns the effectiveFrom.
	 */
	public Date getEffectiveFrom() {
		return effectiveFrom;
	}

	/**
	 * @param effectiveFrom
	 *            The effectiveFrom to set.
	 */
	public void setEffectiveFrom(Date effectiveFrom) {
		this.effectiveFrom = effectiveFrom;
	}

	/**
	 * @return Returns the effectiveTo.
	 */
	public Date getEffectiveTo() {
		return effectiveTo;
	}

	/**
	 * @param effectiveTo
	 *            The effectiveTo to set.
	 */
	public void setEffectiveTo(Date effectiveTo) {
		this.effectiveTo = effectiveTo;
	}

	/**
	 * @return Returns the ratingDate.
	 */
	public Date getRatingDate() {
		return ratingDate;
	}

	public void setRatingDate(Date ratingDate) {
		this.ratingDate = ratingDate;
	}

	/**
	 * The day, month and year strings are stored as given, with no format or range check, so
	 * invalid parts such as "31" for February are accepted here.
	 */
	public String getEffectiveFromDay() {
		return effectiveFromDay;
	}

	public void setEffectiveFromDay(String effectiveFromDay) {
		this.effectiveFromDay = effectiveFromDay;
	}

	public String getEffectiveFromMonth() {
		return effectiveFromMonth;
	}

	public void setEffectiveFromMonth(String effectiveFromMonth) {
		this.effectiveFromMonth = effectiveFromMonth;
	}

	public String getEffectiveFromYear() {
		return effectiveFromYear;
	}

	public void setEffectiveFromYear(String effectiveFromYear) {
		this.effectiveFromYear = effectiveFromYear;
	}

	public String getEffectiveToDay() {
		return effectiveToDay;
	}

	public void setEffectiveToDay(String effectiveToDay) {
		this.effectiveToDay = effectiveToDay;
	}

	public String getEffectiveToMonth() {
		return effectiveToMonth;
	}

	public void setEffectiveToMonth(String effectiveToMonth) {
		this.effectiveToMonth = effectiveToMonth;
	}

	public String getEffectiveToYear() {
		return effectiveToYear;
	}

	public void setEffectiveToYear(String effectiveToYear) {
		this.effectiveToYear = effectiveToYear;
	}

	public String getRatingDateDay() {
		return ratingDateDay;
	}

	public void setRatingDateDay(String ratingDateDay) {
		this.ratingDateDay = ratingDateDay;
	}

	public String getRatingDateMonth() {
		return ratingDateMonth;
	}

	public void setRatingDateMonth(String ratingDateMonth) {
		this.ratingDateMonth = ratingDateMonth;
	}

	public String getRatingDateYear() {
		return ratingDateYear;
	}

	public void setRatingDateYear(String ratingDateYear) {
		this.ratingDateYear = ratingDateYear;
	}

}
