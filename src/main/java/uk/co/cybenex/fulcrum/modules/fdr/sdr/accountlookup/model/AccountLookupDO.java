package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountlookup.model;

import java.util.Date;
import java.util.GregorianCalendar;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

/**
 * The AccountLookupDO is the DO representation of an account lookup<br>
 * 
 */
public class AccountLookupDO extends FDRBaseDO
{
		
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
	private Date validFrom;
	private Date validTo;	
	private String active;
	private String action;
	private String inputBy;
	private Date inputTime;
	private String authBy;
	private String authStatus;
	
	/**
	 * Delete and purge fill only lookupID and inputBy, from the selected item strings and the
	 * session user.
	 */
	private String lookupID;
	private Date deleteTime;
	
	/**
	 * The day, month and year strings are read only by makeDates, which overwrites validFrom and
	 * validTo from them.
	 */
	private String validFromDay;
	private String validFromMonth;
	private String validFromYear;
	
	private String validToDay;
	private String validToMonth;
	private String validToYear;
	private String originalActive;
	
	/**
	 * Primitive int, so it reads 0 until set.
	 */
	private int outstandingChanges;
	
	private LookupStatusDO status;

	
	

	public int getOutstandingChanges() 
	{
		return outstandingChanges;
	}
	
	public void setOutstandingChanges(int outstandingChanges)
	{
		this.outstandingChanges = outstandingChanges;
	}
	
	/**
	 * @return Returns the lookupPostingCode.
	 */
	public String getLookupPostingCode() {
		return lookupPostingCode;
	}
	/**
	 * @param lookupPostingCode The lookupPostingCode to set.
	 */
	public void setLookupPostingCode(String lookupPostingCode) {
		this.lookupPostingCode = lookupPostingCode;
	}
	/**
	 * @return Returns the currency.
	 */
	public String getLookupCurrency() {
		return lookupCurrency;
	}
	/**
	 * @param lookupCurrency The currency to set.
	 */
	public void setLookupCurrency(String lookupCurrency) {
		this.lookupCurrency = lookupCurrency;
	}

	/**
	 * @return Returns the inputBy.
	 */
	public String getInputBy() {
		return inputBy;
	}
	/**
	 * @param inputBy The inputBy to set.
	 */
	public void setInputBy(String inputBy) {
		this.inputBy = inputBy;
	}
	
	/**
	 * @return Returns the active.
	 */
	public String getActive() {
		return active;
	}
	/**
	 * @param active The active to set.
	 */
	public void setActive(String active) {
		this.active = active;
	}

	/**
	 * @return	Returns the status.
	 */
	public LookupStatusDO getStatus() {
		return status;
	}
	/**
	 * @param status The status to set.
	 */
	public void setStatus(LookupStatusDO status) {
		this.status = status;
	}	
	
	/**
	 * @return Returns the authBy.
	 */
	public String getAuthBy() {
		return authBy;
	}
	/**
	 * @param authBy The authBy to set.
	 */
	public void setAuthBy(String authBy) {
		this.authBy = authBy;
	}
	/**
	 * @return Returns the authStatus.
	 */
	public String getAuthStatus() {
		return authStatus;
	}
	/**
	 * @param authStatus The authStatus to set.
	 */
	public void setAuthStatus(String authStatus) {
		this.authStatus = authStatus;
	}
	/**
	 * @return Returns the inputTime.
	 */
	public Date getInputTime() {
		return inputTime;
	}
	/**
	 * @param inputTime The inputTime to set.
	 */
	public void setInputTime(Date inputTime) {
		this.inputTime = inputTime;
	}
	

	/**
	 * @return Returns the validFrom.
	 */
	public Date getValidFrom() {
		return validFrom;
	}
	/**
	 * @param validFrom The validFrom to set.
	 */
	public void setValidFrom(Date validFrom) {
		this.validFrom = validFrom;
	}
	
	/**
	 * @return Returns the validTo.
	 */
	public Date getValidTo() {
		return validTo;
	}
	/**
	 * @param validTo The validTo to set.
	 */
	public void setValidTo(Date validTo) {
		this.validTo = validTo;
	}
	/**
	 * @return Returns the originalActive.
	 */
	public String getOriginalActive() {
		return originalActive;
	}
	/**
	 * @param originalActive The originalActive to set.
	 */
	public void setOriginalActive(String originalActive) {
		this.originalActive = originalActive;
	}
	/**
	 * @return Returns the action.
	 */
	public String getAction() {
		return action;
	}
	/**
	 * @param action The action to set.
	 */
	public void setAction(String action) {
		this.action = action;
	}
	/**
	 * @return Returns the lookupAccountCode.
	 */
	public String getLookupAccountCode() {
		return lookupAccountCode;
	}
	/**
	 * @param lookupAccountCode The lookupAccountCode to set.
	 */
	public void setLookupAccountCode(String lookupAccountCode) {
		this.lookupAccountCode = lookupAccountCode;
	}	

 
	
	/**
	 * @return Returns the definedLookups 1.
	 */
	public String getDefinedLookup_1() {
		return definedLookup_1;
	}
	/**
	 * @param definedLookup The definedLookup to set.
	 */
	public void setDefinedLookup_1(String definedLookup) {
		this.definedLookup_1 = definedLookup;
	}	
	
	
	/**
	 * @return Returns the definedLookups 10.
	 */
	public String getDefinedLookup_10() {
		return definedLookup_10;
	}
	/**
	 * @param definedLookup The definedLookup to set.
	 */
	public void setDefinedLookup_10(String definedLookup) {
		this.definedLookup_10 = definedLookup;
	}	
	
	/**
	 * @return Returns the definedLookups 11.
	 */
	public String getDefinedLookup_11() {
		return definedLookup_11;
	}
	/**
	 * @param definedLookup The definedLookup to set.
	 */
	public void setDefinedLookup_11(String definedLookup) {
		this.definedLookup_11 = definedLookup;
	}	
	
	/**
	 * @return Returns the definedLookups 12.
	 */
	public String getDefinedLookup_12() {
		return definedLookup_12;
	}
	/**
	 * @param definedLookup The definedLookup to set.
	 */
	public void setDefinedLookup_12(String definedLookup) {
		this.definedLookup_12 = definedLookup;
	}	
	
	/**
	 * @return Returns the definedLookups 13.
	 */
	public String getDefinedLookup_13() {
		return definedLookup_13;
	}
	/**
	 * @param definedLookup The definedLookup to set.
	 */
	public void setDefinedLookup_13(String definedLookup) {
		this.definedLookup_13 = definedLookup;
	}	
	
	/**
	 * @return Returns the definedLookups 14.
	 */
	public String getDefinedLookup_14() {
		return definedLookup_14;
	}
	/**
	 * @param definedLookup The definedLookup to set.
	 */
	public void setDefinedLookup_14(String definedLookup) {
		this.definedLookup_14 = definedLookup;
	}	
	
	/**
	 * @return Returns the definedLookups 15.
	 */
	public String getDefinedLookup_15() {
		return definedLookup_15;
	}
	/**
	 * @param definedLookup The definedLookup to set.
	 */
	public void setDefinedLookup_15(String definedLookup) {
		this.definedLookup_15 = definedLookup;
	}	
	
	/**
	 * @return Returns the definedLookups 16.
	 */
	public String getDefinedLookup_16() {
		return definedLookup_16;
	}
	/**
	 * @param definedLookup The definedLookup to set.
	 */
	public void setDefinedLookup_16(String definedLookup) {
		this.definedLookup_16 = definedLookup;
	}	
	
	/**
	 * @return Returns the definedLookups 17.
	 */
	public String getDefinedLookup_17() {
		return definedLookup_17;
	}
	/**
	 * @param definedLookup The definedLookup to set.
	 */
	public void setDefinedLookup_17(String definedLookup) {
		this.definedLookup_17 = definedLookup;
	}	
	
	/**
	 * @return Returns the definedLookups 18.
	 */
	public String getDefinedLookup_18() {
		return definedLookup_18;
	}
	/**
	 * @param definedLookup The definedLookup to set.
	 */
	public void setDefinedLookup_18(String definedLookup) {
		this.definedLookup_18 = definedLookup;
	}	
	
	/**
	 * @return Returns the definedLookups 19.
	 */
	public String getDefinedLookup_19() {
		return definedLookup_19;
	}
	/**
	 * @param definedLookup The definedLookup to set.
	 */
	public void setDefinedLookup_19(String definedLookup) {
		this.definedLookup_19 = definedLookup;
	}	
	
	/**
	 * @return Returns the definedLookups 2.
	 */
	public String getDefinedLookup_2() {
		return definedLookup_2;
	}
	/**
	 * @param definedLookup The definedLookup to set.
	 */
	public void setDefinedLookup_2(String definedLookup) {
		this.definedLookup_2 = definedLookup;
	}	
	
	/**
	 * @return Returns the definedLookups 20.
	 */
	public String getDefinedLookup_20() {
		return definedLookup_20;
	}
	/**
	 * @param definedLookup The definedLookup to set.
	 */
	public void setDefinedLookup_20(String definedLookup) {
		this.definedLookup_20 = definedLookup;
	}	
	
	/**
	 * @return Returns the definedLookups 3.
	 */
	public String getDefinedLookup_3() {
		return definedLookup_3;
	}
	
	/**
	 * @param definedLookup The definedLookup to set.
	 */
	public void setDefinedLookup_3(String definedLookup) {
		this.definedLookup_3 = definedLookup;
	}	
	
	/**
	 * @return Returns the definedLookups 4.
	 */
	public String getDefinedLookup_4() {
		return definedLookup_4;
	}
	/**
	 * @param definedLookup The definedLookup to set.
	 */
	public void setDefinedLookup_4(String definedLookup) {
		this.definedLookup_4 = definedLookup;
	}

	/**
	 * @return Returns the definedLookups 5.
	 */
	public String getDefinedLookup_5() {
		return definedLookup_5;
	}
	/**
	 * @param definedLookup The definedLookup to set.
	 */
	public void setDefinedLookup_5(String definedLookup) {
		this.definedLookup_5 = definedLookup;
	}
	/**
	 * @return Returns the definedLookups 6.
	 */
	public String getDefinedLookup_6() {
		return definedLookup_6;
	}
	/**
	 * @param definedLookup The definedLookup to set.
	 */
	public void setDefinedLookup_6(String definedLookup) {
		this.definedLookup_6 = definedLookup;
	}
	/**
	 * @return Returns the definedLookups 7.
	 */
	public String getDefinedLookup_7() {
		return definedLookup_7;
	}
	/**
	 * @param definedLookup The definedLookup to set.
	 */
	public void setDefinedLookup_7(String definedLookup) {
		this.definedLookup_7 = definedLookup;
	}
	/**
	 * @return Returns the definedLookups 8.
	 */
	public String getDefinedLookup_8() {
		return definedLookup_8;
	}
	/**
	 * @param definedLookup The definedLookup to set.
	 */
	public void setDefinedLookup_8(String definedLookup) {
		this.definedLookup_8 = definedLookup;
	}
	/**
	 * @return Returns the definedLookups 9.
	 */
	public String getDefinedLookup_9() {
		return definedLookup_9;
	}
	/**
	 * @param definedLookup The definedLookup to set.
	 */
	public void setDefinedLookup_9(String definedLookup) {
		this.definedLookup_9 = definedLookup;
	}
	/**
	 * @return Returns the deleteTime.
	 */
	public Date getDeleteTime() {
		return deleteTime;
	}
	/**
	 * @param deleteTime The deleteTime to set.
	 */
	public void setDeleteTime(Date deleteTime) {
		this.deleteTime = deleteTime;
	}
	/**
	 * @return Returns the lookupID.
	 */
	public String getLookupID() {
		return lookupID;
	}
	/**
	 * @param lookupID The lookupID to set.
	 */
	public void setLookupID(String lookupID) {
		this.lookupID = lookupID;
	}
	/**
	 * @return Returns the validFromDay.
	 */
	public String getValidFromDay() {
		return validFromDay;
	}
	/**
	 * @param validFromDay The validFromDay to set.
	 */
	public void setValidFromDay(String validFromDay) {
		this.validFromDay = validFromDay;
	}
	/**
	 * @return Returns the validFromMonth.
	 */
	public String getValidFromMonth() {
		return validFromMonth;
	}
	/**
	 * @param validFromMonth The validFromMonth to set.
	 */
	public void setValidFromMonth(String validFromMonth) {
		this.validFromMonth = validFromMonth;
	}
	/**
	 * @return Returns the validFromYear.
	 */
	public String getValidFromYear() {
		return validFromYear;
	}
	/**
	 * @param validFromYear The validFromYear to set.
	 */
	public void setValidFromYear(String validFromYear) {
		this.validFromYear = validFromYear;
	}
	/**
	 * @return Returns the validToDay.
	 */
	public String getValidToDay() {
		return validToDay;
	}
	/**
	 * @param validToDay The validToDay to set.
	 */
	public void setValidToDay(String validToDay) {
		this.validToDay = validToDay;
	}
	/**
	 * @return Returns the validToMonth.
	 */
	public String getValidToMonth() {
		return validToMonth;
	}
	/**
	 * @param validToMonth The validToMonth to set.
	 */
	public void setValidToMonth(String validToMonth) {
		this.validToMonth = validToMonth;
	}
	/**
	 * @return Returns the validToYear.
	 */
	public String getValidToYear() {
		return validToYear;
	}
	/**
	 * @param validToYear The validToYear to set.
	 */
	public void setValidToYear(String validToYear) {
		this.validToYear = validToYear;
	}
	
	/**
	 * Builds validFrom and validTo from their day, month and year string parts.
	 */
	public void makeDates()
	{
		// The calendar starts at the current instant and no time-of-day field is set. Both dates
		// therefore carry the current hours, minutes, seconds and milliseconds.
		GregorianCalendar c = new GregorianCalendar();        
        // Integer.valueOf throws NumberFormatException on a null, empty or non-numeric part. If
        // only a validTo part is bad, validFrom has already been replaced.
        c.set(GregorianCalendar.DAY_OF_MONTH, Integer.valueOf(validFromDay).intValue());
        // Calendar months count from 0. After subtracting 1, a month string of "3" gives field
        // value 2, which is March. "12" gives 11, which is December.
        c.set(GregorianCalendar.MONTH, Integer.valueOf(validFromMonth).intValue()-1);
        // The calendar is lenient by default, so an out-of-range day rolls into the following
        // month instead of failing. Fields are only resolved at getTime.
        c.set(GregorianCalendar.YEAR, Integer.valueOf(validFromYear).intValue());        
        validFrom = c.getTime();
        
        // The same calendar is reused. Day, month and year are all overwritten, so only the time
        // of day carries over from the first date.
        c.set(GregorianCalendar.DAY_OF_MONTH, Integer.valueOf(validToDay).intValue());
        c.set(GregorianCalendar.MONTH, Integer.valueOf(validToMonth).intValue()-1);
        c.set(GregorianCalendar.YEAR, Integer.valueOf(validToYear).intValue());        
        validTo = c.getTime();
	}

}
