/*
 * Holds one lookup record in text form: identifiers, twenty defined-lookup slots, currency,
 * account code and change details like LookupAuditBean, but with every date kept as a String. The
 * validity dates are also split into separate day, month and year strings. getNiceValidFromDate
 * and getNiceValidToDate rebuild a Calendar from those three parts and pass it to ApplicationUtils
 * for formatting, so the matching day, month and year setters must be given numeric text before
 * either getter is called. getRequestParameters packages lookupID into a fresh map keyed by
 * PARAMETER_ID_LOOKUP_ID. A status id and name and a count of outstanding changes are carried
 * alongside.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountlookup.view;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import uk.co.cybenex.fulcrum.util.ApplicationUtils;

public class LookupBean {

  /**
   * A primitive long, so it reads 0 until setStatusId is called, and it can never be null.
   */
  private long statusId;

  private String lookupPostingCode;

  private String definedLookup_1;

  private String definedLookup_2;

  private String definedLookup_3;

  private String definedLookup_4;

  private String definedLookup_5;

  private String definedLookup_6;

  private String definedLookup_7;

  private String definedLookup_8;

  private String definedLookup_9;

  private String definedLookup_10;

  private String definedLookup_11;

  private String definedLookup_12;

  private String definedLookup_13;

  private String definedLookup_14;

  private String definedLookup_15;

  private String definedLookup_16;

  private String definedLookup_17;

  private String definedLookup_18;

  private String definedLookup_19;

  private String definedLookup_20;

  private String lookupCurrency;

  private String lookupAccountCode;

  /**
   * validFrom and validTo are whole-date strings. Nothing in this class keeps them in step with
   * the separate day, month and year fields, so the two forms can disagree.
   */
  private String validFrom;

  private String validTo;

  private String active;

  private String lookupAction;

  private String inputBy;

  private String inputTime;

  private String deleteTime;

  private String authBy;

  private String authStatus;

  private String lookupID;

  /**
   * The day, month and year parts are parsed with Integer.parseInt by the nice-date getters, so
   * each must hold a plain base-10 integer with no spaces. The month is 1-based, where "1" means
   * January.
   */
  private String validFromDay;
  
  private String validFromMonth;
  
  private String validFromYear;
  
  private String validToDay;
  
  private String validToMonth;
  
  private String validToYear;

  /**
   * Raw HashMap that getRequestParameters replaces with a new map on every call. No other code
   * here reads it.
   */
  private HashMap requestParameters;

  private String statusName;

  /**
   * Primitive int that defaults to 0. It is only stored and returned here.
   */
  private int outstandingChanges;

  public int getOutstandingChanges() {
    return outstandingChanges;
  }

  public void setOutstandingChanges(int outstandingChanges) {
    this.outstandingChanges = outstandingChanges;
  }

  /**
   * The key under which getRequestParameters puts lookupID. Readers of that map should use this
   * constant rather than repeating the text.
   */
  public static final String PARAMETER_ID_LOOKUP_ID = "lookupID";

  public String getLookupPostingCode() {
    return lookupPostingCode;
  }

  public void setLookupPostingCode(String postingCode) {
    this.lookupPostingCode = postingCode;
  }

  public String getLookupCurrency() {
    return lookupCurrency;
  }

  /**
   * The parameter is named lookupName but is stored as the currency.
   */
  public void setLookupCurrency(String lookupName) {
    this.lookupCurrency = lookupName;
  }

  public String getLookupAccountCode() {
    return this.lookupAccountCode;
  }

  public void setLookupAccountCode(String lookupAccountCode) {
    this.lookupAccountCode = lookupAccountCode;
  }

  public String getLookupAction() {
    return lookupAction;
  }

  public void setLookupAction(String lookupAction) {
    this.lookupAction = lookupAction;
  }

  public String getActive() {
    return active;
  }

  public void setActive(String lookupActive) {
    this.active = lookupActive;
  }

  public String getAuthBy() {
    return authBy;
  }

  public void setAuthBy(String lookupAuthBy) {
    this.authBy = lookupAuthBy;
  }

  public String getAuthStatus() {
    return authStatus;
  }

  public void setAuthStatus(String lookupAuthStatus) {
    this.authStatus = lookupAuthStatus;
  }

  public String getDefinedLookup_1() {
    return definedLookup_1;
  }

  public void setDefinedLookup_1(String lookupDefinedLookup_1) {
    this.definedLookup_1 = lookupDefinedLookup_1;
  }

  public String getDefinedLookup_10() {
    return definedLookup_10;
  }

  public void setDefinedLookup_10(String lookupDefinedLookup_10) {
    this.definedLookup_10 = lookupDefinedLookup_10;
  }

  public String getDefinedLookup_11() {
    return definedLookup_11;
  }

  public void setDefinedLookup_11(String lookupDefinedLookup_11) {
    this.definedLookup_11 = lookupDefinedLookup_11;
  }

  public String getDefinedLookup_12() {
    return definedLookup_12;
  }

  public void setDefinedLookup_12(String lookupDefinedLookup_12) {
    this.definedLookup_12 = lookupDefinedLookup_12;
  }

  public String getDefinedLookup_13() {
    return definedLookup_13;
  }

  public void setDefinedLookup_13(String lookupDefinedLookup_13) {
    this.definedLookup_13 = lookupDefinedLookup_13;
  }

  public String getDefinedLookup_14() {
    return definedLookup_14;
  }

  public void setDefinedLookup_14(String lookupDefinedLookup_14) {
    this.definedLookup_14 = lookupDefinedLookup_14;
  }

  public String getDefinedLookup_15() {
    return definedLookup_15;
  }

  public void setDefinedLookup_15(String lookupDefinedLookup_15) {
    this.definedLookup_15 = lookupDefinedLookup_15;
  }

  public String getDefinedLookup_16() {
    return definedLookup_16;
  }

  public void setDefinedLookup_16(String lookupDefinedLookup_16) {
    this.definedLookup_16 = lookupDefinedLookup_16;
  }

  public String getDefinedLookup_17() {
    return definedLookup_17;
  }

  public void setDefinedLookup_17(String lookupDefinedLookup_17) {
    this.definedLookup_17 = lookupDefinedLookup_17;
  }

  public String getDefinedLookup_18() {
    return definedLookup_18;
  }

  public void setDefinedLookup_18(String lookupDefinedLookup_18) {
    this.definedLookup_18 = lookupDefinedLookup_18;
  }

  public String getDefinedLookup_19() {
    return definedLookup_19;
  }

  public void setDefinedLookup_19(String lookupDefinedLookup_19) {
    this.definedLookup_19 = lookupDefinedLookup_19;
  }

  public String getDefinedLookup_2() {
    return definedLookup_2;
  }

  public void setDefinedLookup_2(String lookupDefinedLookup_2) {
    this.definedLookup_2 = lookupDefinedLookup_2;
  }

  public String getDefinedLookup_20() {
    return definedLookup_20;
  }

  public void setDefinedLookup_20(String lookupDefinedLookup_20) {
    this.definedLookup_20 = lookupDefinedLookup_20;
  }

  public String getDefinedLookup_3() {
    return definedLookup_3;
  }

  public void setDefinedLookup_3(String lookupDefinedLookup_3) {
    this.definedLookup_3 = lookupDefinedLookup_3;
  }

  public String getDefinedLookup_4() {
    return definedLookup_4;
  }

  public void setDefinedLookup_4(String lookupDefinedLookup_4) {
    this.definedLookup_4 = lookupDefinedLookup_4;
  }

  public String getDefinedLookup_5() {
    return definedLookup_5;
  }

  public void setDefinedLookup_5(String lookupDefinedLookup_5) {
    this.definedLookup_5 = lookupDefinedLookup_5;
  }

  public String getDefinedLookup_6() {
    return definedLookup_6;
  }

  public void setDefinedLookup_6(String lookupDefinedLookup_6) {
    this.definedLookup_6 = lookupDefinedLookup_6;
  }

  public String getDefinedLookup_7() {
    return definedLookup_7;
  }

  public void setDefinedLookup_7(String lookupDefinedLookup_7) {
    this.definedLookup_7 = lookupDefinedLookup_7;
  }

  public String getDefinedLookup_8() {
    return definedLookup_8;
  }

  public void setDefinedLookup_8(String lookupDefinedLookup_8) {
    this.definedLookup_8 = lookupDefinedLookup_8;
  }

  public String getDefinedLookup_9() {
    return definedLookup_9;
  }

  public void setDefinedLookup_9(String lookupDefinedLookup_9) {
    this.definedLookup_9 = lookupDefinedLookup_9;
  }

  public String getDeleteTime() {
    return this.deleteTime;
  }

  public void setDeleteTime(String lookupDeleteTime) {
    this.deleteTime = lookupDeleteTime;
  }

  public String getInputBy() {
    return this.inputBy;
  }

  public void setInputBy(String lookupInputBy) {
    this.inputBy = lookupInputBy;
  }

  public String getInputTime() {
    return this.inputTime;
  }

  public void setInputTime(String lookupInputTime) {
    this.inputTime = lookupInputTime;
  }

  public String getValidFrom() {
    return validFrom;
  }

  public void setValidFrom(String lookupValidFrom) {
    this.validFrom = lookupValidFrom;
  }

  public String getValidTo() {
    return validTo;
  }

  public void setValidTo(String lookupValidTo) {
    this.validTo = lookupValidTo;
  }

  public Map getRequestParameters() {
    // A new map is built on each call, so changes a caller makes to an earlier returned map do not
    // carry into the next one.
    requestParameters = new HashMap();
    // If lookupID was never set, the single entry maps the key to null. HashMap accepts null
    // values, so the map still has exactly one entry.
    requestParameters.put(PARAMETER_ID_LOOKUP_ID, lookupID);
    return requestParameters;
  }

  public String getStatusName() {
    return statusName;
  }

  public void setStatusName(String statusName) {
    this.statusName = statusName;
  }

  public long getStatusId() {
    return statusId;
  }

  public void setStatusId(long statusId) {
    this.statusId = statusId;
  }

  public String getLookupID() {
    return this.lookupID;
  }

  public void setLookupID(String lookupID) {
    this.lookupID = lookupID;
  }

	public String getValidFromDay() {
		return validFromDay;
	}

	public void setValidFromDay(String validFromDay) {
		this.validFromDay = validFromDay;
	}

	public String getValidFromMonth() {
		return validFromMonth;
	}
	
	public String getNiceValidFromDate() {
		// getInstance starts from the current moment, and set(year, month, day) replaces only
		// those three parts. The hour, minute, second and millisecond of the current time
		// therefore remain in the result.
		Calendar cal = Calendar.getInstance();
		// The month is reduced by 1 because Calendar months are 0-based: "1" becomes 0 (January)
		// and "12" becomes 11 (December). Any null, empty or non-numeric part makes parseInt throw
		// NumberFormatException. Calendar is lenient by default, so day "31" with month "4" rolls
		// over to day 1 of month 5.
		cal.set(Integer.parseInt(validFromYear), Integer.parseInt(validFromMonth)-1, Integer.parseInt(validFromDay));
		return ApplicationUtils.dateToStringWithStandardFormatNew(cal.getTime());
	}
	
	
	public void setValidFromMonth(String validFromMonth) {
		this.validFromMonth = validFromMonth;
	}

	public String getValidFromYear() {
		return validFromYear;
	}

	public void setValidFromYear(String validFromYear) {
		this.validFromYear = validFromYear;
	}

	/**
	 * Same steps as getNiceValidFromDate but reads the validTo day, month and year parts. The same
	 * month offset, parse failures and rollover apply.
	 */
	public String getNiceValidToDate() {
		Calendar cal = Calendar.getInstance();
		// Subtracting 1 maps the 1-based month text onto Calendar's 0-based months; for example,
		// "6" becomes 5, which Calendar reads as June.
		cal.set(Integer.parseInt(validToYear), Integer.parseInt(validToMonth)-1, Integer.parseInt(validToDay));
		return ApplicationUtils.dateToStringWithStandardFormatNew(cal.getTime());
	}
	
	
	public String getValidToDay() {
		return validToDay;
	}

	public void setValidToDay(String validToDay) {
		this.validToDay = validToDay;
	}

	public String getValidToMonth() {
		return validToMonth;
	}

	public void setValidToMonth(String validToMonth) {
		this.validToMonth = validToMonth;
	}

	public String getValidToYear() {
		return validToYear;
	}

	public void setValidToYear(String validToYear) {
		this.validToYear = validToYear;
	}
}
