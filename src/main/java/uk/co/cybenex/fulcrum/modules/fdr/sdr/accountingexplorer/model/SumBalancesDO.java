/*
 * Holds one row of balance figures, and the journal drill-down detail for that row, as a mutable
 * bean whose private fields each have a plain getter and setter; no method reads or changes any
 * field but its own. Amounts and totals are carried as Strings, so they arrive already formatted
 * and the class does no arithmetic. Dates appear both as Date objects and as separate day, month,
 * year and whole-string fields, and nothing here keeps these forms in step, so a caller must set
 * each form it later reads. Defaults come only from field initializers: the base-currency flag and
 * all ten segment-use flags start true, the other booleans start false, int counters start at zero
 * and object fields at null.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;

import java.util.Date;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

public class SumBalancesDO extends FDRBaseDO {

	/**
	 * Kept as a String, so any comparison of these values as text is character by character: "10"
	 * sorts before "9" unless the values are padded to equal width.
	 */
	private String displayOrder;
	private String accountType;
	/**
	 * Boxed Long, so it is null until set; unboxing it into a primitive long while still null
	 * throws NullPointerException.
	 */
	private Long fakId;
	/**
	 * Boxed like fakId, so null until set, and a caller comparing it with == tests object identity
	 * rather than numeric value.
	 */
	private Long balanceType;	
	/**
	 * balanceDate and balanceDateSave are independent; setting one leaves the other unchanged, so
	 * keeping a saved copy is the caller's job.
	 */
	private Date balanceDate;
	private Date balanceDateSave;
	/**
	 * Separate from balanceDate, so a filter date and a row date can differ on the same instance.
	 */
	private Date filterBalanceDate;
	/**
	 * The raw value and its display text are held apart; setting legalEntity leaves
	 * legalEntityDisplay untouched, and the same holds for every other value/Display pair below.
	 */
	private String legalEntity;
	private String legalEntityDisplay;
	private String account;
	private String accountDescription;
	
	private String transactionCurrency;
	private String transactionCurrencyDisplay;
	/**
	 * Starts true, so a new instance shows base-currency balances until a caller turns them off.
	 */
	private boolean showBalBaseCurr=true;
	private String baseCurrency;
	private String baseCurrencyDisplay;
	/**
	 * No initializer, so this starts false: a new instance has base shown and local hidden.
	 */
	private boolean showBalLocCurr;
	private String localCurrency;
	private String localCurrencyDisplay;
	
	/**
	 * Ten numbered segment values; the fixed count means a caller cannot loop over them and must
	 * use each numbered getter and setter in turn.
	 */
	private String fakSegment1;
	private String fakSegment2;
	private String fakSegment3;
	private String fakSegment4;
	private String fakSegment5;
	private String fakSegment6;
	private String fakSegment7;
	private String fakSegment8;
	private String fakSegment9;
	private String fakSegment10;
	
	/**
	 * Display text for each numbered segment, filled independently of the raw segment value above.
	 */
	private String fakSegment1Display;
	private String fakSegment2Display;
	private String fakSegment3Display;
	private String fakSegment4Display;
	private String fakSegment5Display;
	private String fakSegment6Display;
	private String fakSegment7Display;
	private String fakSegment8Display;
	private String fakSegment9Display;
	private String fakSegment10Display; 
	
	/**
	 * A name per numbered segment, independent of both the value and its display text.
	 */
	private String fakSegment1Name;
	private String fakSegment2Name;
	private String fakSegment3Name;
	private String fakSegment4Name;
	private String fakSegment5Name;
	private String fakSegment6Name;
	private String fakSegment7Name;
	private String fakSegment8Name;
	private String fakSegment9Name;
	private String fakSegment10Name; 
	
	/**
	 * Every flag starts true, so a new instance treats all ten segments as in use until a caller
	 * switches individual ones off.
	 */
	private boolean useFakSegment1=true;
	private boolean useFakSegment2=true;
	private boolean useFakSegment3=true;
	private boolean useFakSegment4=true;
	private boolean useFakSegment5=true;
	private boolean useFakSegment6=true;
	private boolean useFakSegment7=true;
	private boolean useFakSegment8=true;
	private boolean useFakSegment9=true;
	private boolean useFakSegment10=true; 
	
	/**
	 * Totals are Strings, so they carry whatever formatting the producer applied; summing them
	 * would need parsing first, and none is done here.
	 */
	private String ltdTotal;
	private String ytdTotal;
	private String mtdTotal;
	private String dailyTotal;
	
	/**
	 * Base-currency figures in the same four-way split as the totals above, also held as text.
	 */
	private String baseLTD;
	private String baseYTD;
	private String baseMTD;
	private String baseDaily;
	
	/**
	 * Local-currency counterparts of the base figures, again four Strings with no link between
	 * them.
	 */
	private String localLTD;
	private String localYTD;
	private String localMTD;
	private String localDaily;
	
	/**
	 * Date parts stored as Strings, with no range check, so a day of "31" in a 30-day month is
	 * held as given.
	 */
	private String balanceDateDay;
	private String balanceDateMonth;
	private String balanceDateYear;
	/**
	 * Neither string is parsed into, or derived from, the matching Date field; each must be set on
	 * its own.
	 */
	private String balanceDateStr;
	private String balanceDateStrSave;
	
	/**
	 * Filter-date parts, independent of both filterBalanceDate and the balance-date parts above.
	 */
	private String filterBalanceDateDay;
	private String filterBalanceDateMonth;
	private String filterBalanceDateYear;
	private String filterBalanceDateStr;
	
	/**
	 * Any String is accepted; this class applies no check against a fixed set of values.
	 */
	private String requestType;
	/**
	 * Held alongside stringReportDate; setting the Date does not fill the String form, nor the
	 * reverse.
	 */
	private Date reportDate;
	
	private String stringReportDate;
	
	//Balance Drill down Journals stuff
	
	private String journalBaseCurr;
	/**
	 * Each journal currency has a code, display text and an amount as text; only the base and
	 * local groups also carry a rate.
	 */
	private String journalBaseCurrDisplay;
	private String journalBaseAmount;
	/**
	 * The rate is a boxed Double, numeric unlike the amount beside it, and null until set.
	 */
	private Double journalBaseRate;
	
	private String journalTransactionCurr;
	private String journalTransactionCurrDisplay;
	private String journalTransactionAmount;
	
	private String journalLocalCurr;
	private String journalLocalCurrDisplay;
	private String journalLocalAmount;
	/**
	 * Null until set, like journalBaseRate; unboxing to double while null throws
	 * NullPointerException.
	 */
	private Double journalLocalRate;
	
	private String journalDescription;
	
	private Date effectiveDate;
	/**
	 * Boxed Long header id and line number, both null on a new instance.
	 */
	private Long journalHeaderId;
	private Long journalLineNumber;
	
	/**
	 * Ten numbered reference slots, each a plain String with no link to the others.
	 */
	private String journalReference1;
	private String journalReference2;
	private String journalReference3;
	private String journalReference4;
	private String journalReference5;
	private String journalReference6;
	private String journalReference7;
	private String journalReference8;
	private String journalReference9;
	private String journalReference10;
	private String journalSourceId;
	private String journalStatus;
	/**
	 * Primitive boolean, so it is false rather than null before it is set.
	 */
	private boolean journalAttachmentExists;
	
	/**
	 * Journal totals as formatted text, separate from the per-line amounts above and the group
	 * figures below.
	 */
	private String journalBaseAmountTotal;
	private String journalTransactionAmountTotal;
	private String journalLocalAmountTotal;
	
	/**
	 * Group-level amounts, stored apart from both the line amounts and the overall totals.
	 */
	private String journalBaseAmountGroup;
	private String journalTransactionAmountGroup;
	private String journalLocalAmountGroup;
	
	/**
	 * No check that start is on or before end; a caller can store any two dates.
	 */
	private Date calPeriodStart;
	private Date calPeriodEnd;
	
	/**
	 * Both flags start false and are independent, so one row can be marked as both header and last
	 * in group.
	 */
	private boolean header;
	private boolean lastInGroup;
	
	/**
	 * Primitive ints start at zero and cannot be null; any value, negative ones included, is
	 * stored as given.
	 */
	private int zeroDaily;
	private int zeroMTD;
	private int zeroYTD;
	private int zeroLTD;
	
	/**
	 * Held as a String, so no numeric check is made; a caller needing a number must parse it.
	 */
	private String pageOffSet;
	
	/**
	 * Any String is accepted, null included; nothing here reads it.
	 */
	private String sourceAction;
	

	public String getDisplayOrder() {
		return displayOrder;
	}
	
	public void setDisplayOrder(String displayOrder) {
		this.displayOrder = displayOrder;
	}
	
	public String getLtdTotal() {
		return ltdTotal;
	}

	public void setLtdTotal(String ltdTotal) {
		this.ltdTotal = ltdTotal;
	}

	public String getYtdTotal() {
		return ytdTotal;
	}

	public void setYtdTotal(String ytdTotal) {
		this.ytdTotal = ytdTotal;
	}

	public String getMtdTotal() {
		return mtdTotal;
	}

	public void setMtdTotal(String mtdTotal) {
		this.mtdTotal = mtdTotal;
	}

	public String getDailyTotal() {
		return dailyTotal;
	}

	public void setDailyTotal(String dailyTotal) {
		this.dailyTotal = dailyTotal;
	}

	public String getBaseLTD() {
		return baseLTD;
	}

	public void setBaseLTD(String baseLTD) {
		this.baseLTD = baseLTD;
	}

	public String getBaseYTD() {
		return baseYTD;
	}

	public void setBaseYTD(String baseYTD) {
		this.baseYTD = baseYTD;
	}

	public String getBaseMTD() {
		return baseMTD;
	}

	public void setBaseMTD(String baseMTD) {
		this.baseMTD = baseMTD;
	}

	public String getBaseDaily() {
		return baseDaily;
	}

	public void setBaseDaily(String baseDaily) {
		this.baseDaily = baseDaily;
	}

	public String getLocalLTD() {
		return localLTD;
	}

	public void setLocalLTD(String localLTD) {
		this.localLTD = localLTD;
	}

	public String getLocalYTD() {
		return localYTD;
	}

	public void setLocalYTD(String localYTD) {
		this.localYTD = localYTD;
	}

	public String getLocalMTD() {
		return localMTD;
	}

	public void setLocalMTD(String localMTD) {
		this.localMTD = localMTD;
	}

	public String getLocalDaily() {
		return localDaily;
	}

	public void setLocalDaily(String localDaily) {
		this.localDaily = localDaily;
	}

	public String getAccountType() {
		return accountType;
	}
	
	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}
	
	/**
	 * Returns the boxed value, which is null on a new instance.
	 */
	public Long getBalanceType() {
		return balanceType;
	}
	
	public void setBalanceType(Long balanceType) {
		this.balanceType = balanceType;
	}

	/**
	 * May return null; a caller assigning it to a long must check for null first.
	 */
	public Long getFakId() {
		return fakId;
	}

	public void setFakId(Long fakId) {
		this.fakId = fakId;
	}

	/**
	 * Returns the stored Date reference itself, so a caller that mutates the returned object
	 * changes this instance's value too.
	 */
	public Date getBalanceDate() {
		return balanceDate;
	}

	/**
	 * Stores the caller's Date reference without copying it, and does not touch balanceDateSave or
	 * the balance-date strings.
	 */
	public void setBalanceDate(Date balanceDate) {
		this.balanceDate = balanceDate;
	}

	public Date getBalanceDateSave() {
		return balanceDateSave;
	}

	/**
	 * Sets only the saved date; balanceDate keeps its current value.
	 */
	public void setBalanceDateSave(Date balanceDateSave) {
		this.balanceDateSave = balanceDateSave;
	}

	
	public String getLegalEntity() {
		return legalEntity;
	}

	public void setLegalEntity(String legalEntity) {
		this.legalEntity = legalEntity;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getAccountDescription() {
		return accountDescription;
	}

	public void setAccountDescription(String accountDescription) {
		this.accountDescription = accountDescription;
	}

	public String getTransactionCurrency() {
		return transactionCurrency;
	}

	/**
	 * Sets only the raw currency; transactionCurrencyDisplay is left as it was.
	 */
	public void setTransactionCurrency(String transactionCurrency) {
		this.transactionCurrency = transactionCurrency;

	}

	/**
	 * True on a new instance because of the field initializer.
	 */
	public boolean isShowBalBaseCurr() {
		return showBalBaseCurr;
	}

	public void setShowBalBaseCurr(boolean showBalBaseCurr) {
		this.showBalBaseCurr = showBalBaseCurr;
	}

	/**
	 * False on a new instance, since the field has no initializer.
	 */
	public boolean isShowBalLocCurr() {
		return showBalLocCurr;
	}

	public void setShowBalLocCurr(boolean showBalLocCurr) {
		this.showBalLocCurr = showBalLocCurr;
	}

	public String getBaseCurrency() {
		return baseCurrency;
	}

	public void setBaseCurrency(String baseCurrency) {
		this.baseCurrency = baseCurrency;
	}

	public String getLocalCurrency() {
		return localCurrency;
	}

	public void setLocalCurrency(String localCurrency) {
		this.localCurrency = localCurrency;
	}

	public String getFakSegment1() {
		return fakSegment1;
	}

	public void setFakSegment1(String fakSegment1) {
		this.fakSegment1 = fakSegment1;
	}

	public String getFakSegment2() {
		return fakSegment2;
	}

	public void setFakSegment2(String fakSegment2) {
		this.fakSegment2 = fakSegment2;
	}

	public String getFakSegment3() {
		return fakSegment3;
	}

	public void setFakSegment3(String fakSegment3) {
		this.fakSegment3 = fakSegment3;
	}

	public String getFakSegment4() {
		return fakSegment4;
	}

	public void setFakSegment4(String fakSegment4) {
		this.fakSegment4 = fakSegment4;
	}

	public String getFakSegment5() {
		return fakSegment5;
	}

	public void setFakSegment5(String fakSegment5) {
		this.fakSegment5 = fakSegment5;
	}

	public String getFakSegment6() {
		return fakSegment6;
	}

	public void setFakSegment6(String fakSegment6) {
		this.fakSegment6 = fakSegment6;
	}

	public String getFakSegment7() {
		return fakSegment7;
	}

	public void setFakSegment7(String fakSegment7) {
		this.fakSegment7 = fakSegment7;
	}

	public String getFakSegment8() {
		return fakSegment8;
	}

	public void setFakSegment8(String fakSegment8) {
		this.fakSegment8 = fakSegment8;
	}

	public String getFakSegment9() {
		return fakSegment9;
	}

	public void setFakSegment9(String fakSegment9) {
		this.fakSegment9 = fakSegment9;
	}

	public String getFakSegment10() {
		return fakSegment10;
	}

	public void setFakSegment10(String fakSegment10) {
		this.fakSegment10 = fakSegment10;
	}

	/**
	 * True unless a caller has switched segment 1 off; each numbered flag is stored and read on
	 * its own.
	 */
	public boolean isUseFakSegment1() {
		return useFakSegment1;
	}

	public void setUseFakSegment1(boolean useFakSegment1) {
		this.useFakSegment1 = useFakSegment1;
	}

	public boolean isUseFakSegment2() {
		return useFakSegment2;
	}

	public void setUseFakSegment2(boolean useFakSegment2) {
		this.useFakSegment2 = useFakSegment2;
	}

	public boolean isUseFakSegment3() {
		return useFakSegment3;
	}

	public void setUseFakSegment3(boolean useFakSegment3) {
		this.useFakSegment3 = useFakSegment3;
	}

	public boolean isUseFakSegment4() {
		return useFakSegment4;
	}

	public void setUseFakSegment4(boolean useFakSegment4) {
		this.useFakSegment4 = useFakSegment4;
	}

	public boolean isUseFakSegment5() {
		return useFakSegment5;
	}

	public void setUseFakSegment5(boolean useFakSegment5) {
		this.useFakSegment5 = useFakSegment5;
	}

	public boolean isUseFakSegment6() {
		return useFakSegment6;
	}

	public void setUseFakSegment6(boolean useFakSegment6) {
		this.useFakSegment6 = useFakSegment6;
	}

	public boolean isUseFakSegment7() {
		return useFakSegment7;
	}

	public void setUseFakSegment7(boolean useFakSegment7) {
		this.useFakSegment7 = useFakSegment7;
	}

	public boolean isUseFakSegment8() {
		return useFakSegment8;
	}

	public void setUseFakSegment8(boolean useFakSegment8) {
		this.useFakSegment8 = useFakSegment8;
	}

	public boolean isUseFakSegment9() {
		return useFakSegment9;
	}

	public void setUseFakSegment9(boolean useFakSegment9) {
		this.useFakSegment9 = useFakSegment9;
	}

	public boolean isUseFakSegment10() {
		return useFakSegment10;
	}

	public void setUseFakSegment10(boolean useFakSegment10) {
		this.useFakSegment10 = useFakSegment10;
	}

	public String getBalanceDateDay() {
		return balanceDateDay;
	}

	/**
	 * Stores the text as given; balanceDate and balanceDateStr are not updated from it.
	 */
	public void setBalanceDateDay(String balanceDateDay) {
		this.balanceDateDay = balanceDateDay;
	}

	public String getBalanceDateMonth() {
		return balanceDateMonth;
	}

	public void setBalanceDateMonth(String balanceDateMonth) {
		this.balanceDateMonth = balanceDateMonth;
	}

	public String getBalanceDateYear() {
		return balanceDateYear;
	}

	public void setBalanceDateYear(String balanceDateYear) {
		this.balanceDateYear = balanceDateYear;
	}

	public String getRequestType() {
		return requestType;
	}
	
	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}

	public Date getReportDate() {
		return reportDate;
	}

	/**
	 * Stores the Date reference without copying it and leaves stringReportDate unchanged.
	 */
	public void setReportDate(Date reportDate) {
		this.reportDate = reportDate;
	}

	public String getStringReportDate() {
		return stringReportDate;
	}

	/**
	 * Stores the text only; reportDate is not parsed from it.
	 */
	public void setStringReportDate(String stringReportDate) {
		this.stringReportDate = stringReportDate;
	}
	
	//Balance Drill down Journals stuff
	
	public String getJournalBaseCurr() {
		return journalBaseCurr;
	}

	public void setJournalBaseCurr(String journalBaseCurr) {
		this.journalBaseCurr = journalBaseCurr;
	}

	public String getJournalTransactionCurr() {
		return journalTransactionCurr;
	}
	
	/**
	 * Returns the boxed rate, null until set; unboxing a null here throws NullPointerException.
	 */
	public Double getJournalBaseRate() {
		return journalBaseRate;
	}

	public void setJournalBaseRate(Double journalBaseRate) {
		this.journalBaseRate = journalBaseRate;
	}

	public Double getJournalLocalRate() {
		return journalLocalRate;
	}

	/**
	 * Accepts null, which clears a rate set earlier.
	 */
	public void setJournalLocalRate(Double journalLocalRate) {
		this.journalLocalRate = journalLocalRate;
	}

	public void setJournalTransactionCurr(String journalTransactionCurr) {
		this.journalTransactionCurr = journalTransactionCurr;
	}

	public String getJournalLocalCurr() {
		return journalLocalCurr;
	}

	public void setJournalLocalCurr(String journalLocalCurr) {
		this.journalLocalCurr = journalLocalCurr;
	}

	public String getJournalDescription() {
		return journalDescription;
	}

	public void setJournalDescription(String journalDescription) {
		this.journalDescription = journalDescription;
	}

	public String getJournalBaseAmount() {
		return journalBaseAmount;
	}

	public void setJournalBaseAmount(String journalBaseAmount) {
		this.journalBaseAmount = journalBaseAmount;
	}

	public String getJournalTransactionAmount() {
		return journalTransactionAmount;
	}

	public void setJournalTransactionAmount(String journalTransactionAmount) {
		this.journalTransactionAmount = journalTransactionAmount;
	}

	public String getJournalLocalAmount() {
		return journalLocalAmount;
	}

	public void setJournalLocalAmount(String journalLocalAmount) {
		this.journalLocalAmount = journalLocalAmount;
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	/**
	 * Stores the Date reference as passed, with no copy.
	 */
	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public Long getJournalHeaderId() {
		return journalHeaderId;
	}

	/**
	 * Stores the boxed id; passing null clears it.
	 */
	public void setJournalHeaderId(Long journalHeaderId) {
		this.journalHeaderId = journalHeaderId;
	}

	public Long getJournalLineNumber() {
		return journalLineNumber;
	}

	public void setJournalLineNumber(Long journalLineNumber) {
		this.journalLineNumber = journalLineNumber;
	}

	public String getJournalReference1() {
		return journalReference1;
	}

	public void setJournalReference1(String journalReference1) {
		this.journalReference1 = journalReference1;
	}

	public String getJournalReference2() {
		return journalReference2;
	}

	public void setJournalReference2(String journalReference2) {
		this.journalReference2 = journalReference2;
	}

	public String getJournalReference3() {
		return journalReference3;
	}

	public void setJournalReference3(String journalReference3) {
		this.journalReference3 = journalReference3;
	}

	public String getJournalReference4() {
		return journalReference4;
	}

	public void setJournalReference4(String journalReference4) {
		this.journalReference4 = journalReference4;
	}

	public String getJournalReference5() {
		return journalReference5;
	}

	public void setJournalReference5(String journalReference5) {
		this.journalReference5 = journalReference5;
	}

	public String getJournalReference6() {
		return journalReference6;
	}

	public void setJournalReference6(String journalReference6) {
		this.journalReference6 = journalReference6;
	}

	public String getJournalReference7() {
		return journalReference7;
	}

	public void setJournalReference7(String journalReference7) {
		this.journalReference7 = journalReference7;
	}

	public String getJournalReference8() {
		return journalReference8;
	}

	public void setJournalReference8(String journalReference8) {
		this.journalReference8 = journalReference8;
	}

	public String getJournalReference9() {
		return journalReference9;
	}

	public void setJournalReference9(String journalReference9) {
		this.journalReference9 = journalReference9;
	}

	public String getJournalReference10() {
		return journalReference10;
	}

	public void setJournalReference10(String journalReference10) {
		this.journalReference10 = journalReference10;
	}

	
	public String getJournalSourceId() {
		return journalSourceId;
	}

	public void setJournalSourceId(String journalSourceId) {
		this.journalSourceId = journalSourceId;
	}

	public String getJournalStatus() {
		return journalStatus;
	}

	public void setJournalStatus(String journalStatus) {
		this.journalStatus = journalStatus;
	}

	public String getJournalBaseAmountTotal() {
		return journalBaseAmountTotal;
	}

	/**
	 * Sets only the base total; the base group and line amounts are unaffected.
	 */
	public void setJournalBaseAmountTotal(String journalBaseAmountTotal) {
		this.journalBaseAmountTotal = journalBaseAmountTotal;
	}

	public String getJournalTransactionAmountTotal() {
		return journalTransactionAmountTotal;
	}

	public void setJournalTransactionAmountTotal(
			String journalTransactionAmountTotal) {
		this.journalTransactionAmountTotal = journalTransactionAmountTotal;
	}

	public String getJournalLocalAmountTotal() {
		return journalLocalAmountTotal;
	}

	public void setJournalLocalAmountTotal(String journalLocalAmountTotal) {
		this.journalLocalAmountTotal = journalLocalAmountTotal;
	}

	public String getFakSegment1Name() {
		return fakSegment1Name;
	}

	public void setFakSegment1Name(String fakSegment1Name) {
		this.fakSegment1Name = fakSegment1Name;
	}

	public String getFakSegment2Name() {
		return fakSegment2Name;
	}

	public void setFakSegment2Name(String fakSegment2Name) {
		this.fakSegment2Name = fakSegment2Name;
	}

	public String getFakSegment3Name() {
		return fakSegment3Name;
	}

	public void setFakSegment3Name(String fakSegment3Name) {
		this.fakSegment3Name = fakSegment3Name;
	}

	public String getFakSegment4Name() {
		return fakSegment4Name;
	}

	public void setFakSegment4Name(String fakSegment4Name) {
		this.fakSegment4Name = fakSegment4Name;
	}

	public String getFakSegment5Name() {
		return fakSegment5Name;
	}

	public void setFakSegment5Name(String fakSegment5Name) {
		this.fakSegment5Name = fakSegment5Name;
	}

	public String getFakSegment6Name() {
		return fakSegment6Name;
	}

	public void setFakSegment6Name(String fakSegment6Name) {
		this.fakSegment6Name = fakSegment6Name;
	}

	public String getFakSegment7Name() {
		return fakSegment7Name;
	}

	public void setFakSegment7Name(String fakSegment7Name) {
		this.fakSegment7Name = fakSegment7Name;
	}

	public String getFakSegment8Name() {
		return fakSegment8Name;
	}

	public void setFakSegment8Name(String fakSegment8Name) {
		this.fakSegment8Name = fakSegment8Name;
	}

	public String getFakSegment9Name() {
		return fakSegment9Name;
	}

	public void setFakSegment9Name(String fakSegment9Name) {
		this.fakSegment9Name = fakSegment9Name;
	}

	public String getFakSegment10Name() {
		return fakSegment10Name;
	}

	public void setFakSegment10Name(String fakSegment10Name) {
		this.fakSegment10Name = fakSegment10Name;
	}

	public Date getFilterBalanceDate() {
		return filterBalanceDate;
	}

	/**
	 * Stores the filter Date reference; the filter day, month, year and string fields stay as they
	 * were.
	 */
	public void setFilterBalanceDate(Date filterBalanceDate) {
		this.filterBalanceDate = filterBalanceDate;
	}

	public String getFilterBalanceDateDay() {
		return filterBalanceDateDay;
	}

	public void setFilterBalanceDateDay(String filterBalanceDateDay) {
		this.filterBalanceDateDay = filterBalanceDateDay;
	}

	public String getFilterBalanceDateMonth() {
		return filterBalanceDateMonth;
	}

	public void setFilterBalanceDateMonth(String filterBalanceDateMonth) {
		this.filterBalanceDateMonth = filterBalanceDateMonth;
	}

	public String getFilterBalanceDateYear() {
		return filterBalanceDateYear;
	}

	public void setFilterBalanceDateYear(String filterBalanceDateYear) {
		this.filterBalanceDateYear = filterBalanceDateYear;
	}

	public Date getCalPeriodStart() {
		return calPeriodStart;
	}

	/**
	 * No comparison with calPeriodEnd is made here, so start may be set after end.
	 */
	public void setCalPeriodStart(Date calPeriodStart) {
		this.calPeriodStart = calPeriodStart;
	}

	public Date getCalPeriodEnd() {
		return calPeriodEnd;
	}

	/**
	 * Stored as given, with no check against calPeriodStart.
	 */
	public void setCalPeriodEnd(Date calPeriodEnd) {
		this.calPeriodEnd = calPeriodEnd;
	}

	public String getJournalBaseAmountGroup() {
		return journalBaseAmountGroup;
	}

	public void setJournalBaseAmountGroup(String journalBaseAmountGroup) {
		this.journalBaseAmountGroup = journalBaseAmountGroup;
	}

	public String getJournalTransactionAmountGroup() {
		return journalTransactionAmountGroup;
	}

	public void setJournalTransactionAmountGroup(
			String journalTransactionAmountGroup) {
		this.journalTransactionAmountGroup = journalTransactionAmountGroup;
	}

	public String getJournalLocalAmountGroup() {
		return journalLocalAmountGroup;
	}

	public void setJournalLocalAmountGroup(String journalLocalAmountGroup) {
		this.journalLocalAmountGroup = journalLocalAmountGroup;
	}

	public boolean isHeader() {
		return header;
	}

	/**
	 * Setting header leaves lastInGroup as it was; the two flags are not mutually exclusive.
	 */
	public void setHeader(boolean header) {
		this.header = header;
	}

	public boolean isLastInGroup() {
		return lastInGroup;
	}

	public void setLastInGroup(boolean lastInGroup) {
		this.lastInGroup = lastInGroup;
	}

	public String getLegalEntityDisplay() {
		return legalEntityDisplay;
	}

	public void setLegalEntityDisplay(String legalEntityDisplay) {
		this.legalEntityDisplay = legalEntityDisplay;
	}

	public String getTransactionCurrencyDisplay() {
		return transactionCurrencyDisplay;
	}

	public void setTransactionCurrencyDisplay(String transactionCurrencyDisplay) {
		this.transactionCurrencyDisplay = transactionCurrencyDisplay;
	}

	public String getBaseCurrencyDisplay() {
		return baseCurrencyDisplay;
	}

	public void setBaseCurrencyDisplay(String baseCurrencyDisplay) {
		this.baseCurrencyDisplay = baseCurrencyDisplay;
	}

	public String getLocalCurrencyDisplay() {
		return localCurrencyDisplay;
	}

	public void setLocalCurrencyDisplay(String localCurrencyDisplay) {
		this.localCurrencyDisplay = localCurrencyDisplay;
	}

	public String getFakSegment1Display() {
		return fakSegment1Display;
	}

	public void setFakSegment1Display(String fakSegment1Display) {
		this.fakSegment1Display = fakSegment1Display;
	}

	public String getFakSegment2Display() {
		return fakSegment2Display;
	}

	public void setFakSegment2Display(String fakSegment2Display) {
		this.fakSegment2Display = fakSegment2Display;
	}

	public String getFakSegment3Display() {
		return fakSegment3Display;
	}

	public void setFakSegment3Display(String fakSegment3Display) {
		this.fakSegment3Display = fakSegment3Display;
	}

	public String getFakSegment4Display() {
		return fakSegment4Display;
	}

	public void setFakSegment4Display(String fakSegment4Display) {
		this.fakSegment4Display = fakSegment4Display;
	}

	public String getFakSegment5Display() {
		return fakSegment5Display;
	}

	public void setFakSegment5Display(String fakSegment5Display) {
		this.fakSegment5Display = fakSegment5Display;
	}

	public String getFakSegment6Display() {
		return fakSegment6Display;
	}

	public void setFakSegment6Display(String fakSegment6Display) {
		this.fakSegment6Display = fakSegment6Display;
	}

	public String getFakSegment7Display() {
		return fakSegment7Display;
	}

	public void setFakSegment7Display(String fakSegment7Display) {
		this.fakSegment7Display = fakSegment7Display;
	}

	public String getFakSegment8Display() {
		return fakSegment8Display;
	}

	public void setFakSegment8Display(String fakSegment8Display) {
		this.fakSegment8Display = fakSegment8Display;
	}

	public String getFakSegment9Display() {
		return fakSegment9Display;
	}

	public void setFakSegment9Display(String fakSegment9Display) {
		this.fakSegment9Display = fakSegment9Display;
	}

	public String getFakSegment10Display() {
		return fakSegment10Display;
	}

	public void setFakSegment10Display(String fakSegment10Display) {
		this.fakSegment10Display = fakSegment10Display;
	}

	public String getJournalBaseCurrDisplay() {
		return journalBaseCurrDisplay;
	}

	public void setJournalBaseCurrDisplay(String journalBaseCurrDisplay) {
		this.journalBaseCurrDisplay = journalBaseCurrDisplay;
	}

	public String getJournalTransactionCurrDisplay() {
		return journalTransactionCurrDisplay;
	}

	public void setJournalTransactionCurrDisplay(
			String journalTransactionCurrDisplay) {
		this.journalTransactionCurrDisplay = journalTransactionCurrDisplay;
	}

	public String getJournalLocalCurrDisplay() {
		return journalLocalCurrDisplay;
	}

	public void setJournalLocalCurrDisplay(String journalLocalCurrDisplay) {
		this.journalLocalCurrDisplay = journalLocalCurrDisplay;
	}

	/**
	 * Stores the flag as given; the setter precedes its getter in this file but pairs with
	 * isJournalAttachmentExists.
	 */
	public void setJournalAttachmentExists(boolean journalAttachmentExists) {
		this.journalAttachmentExists=journalAttachmentExists;
	}

	public boolean isJournalAttachmentExists() {
		return journalAttachmentExists;
	}

	public void setSourceAction(String sourceAction) {
		this.sourceAction=sourceAction;
	}

	public String getSourceAction() {
		return sourceAction;
	}

	/**
	 * Stores the text only; balanceDate and the day, month and year parts are not derived from it.
	 */
	public void setBalanceDateStr(String balanceDateStr) {
		this.balanceDateStr=balanceDateStr;
	}

	public String getBalanceDateStr() {
		return balanceDateStr;
	}

	/**
	 * Text form of the filter date, set without touching filterBalanceDate.
	 */
	public void setFilterBalanceDateStr(String filterBalanceDateStr) {
		this.filterBalanceDateStr=filterBalanceDateStr;		
	}

	public String getFilterBalanceDateStr() {
		return filterBalanceDateStr;
	}

	/**
	 * Saved text form, independent of balanceDateStr and balanceDateSave alike.
	 */
	public void setBalanceDateStrSave(String balanceDateStrSave) {
		this.balanceDateStrSave=balanceDateStrSave;		
	}

	public String getBalanceDateStrSave() {
		return balanceDateStrSave;
	}

	/**
	 * Returns zero until set, since the field is a primitive int.
	 */
	public int getZeroDaily() {
		return zeroDaily;
	}

	public void setZeroDaily(int zeroDaily) {
		this.zeroDaily = zeroDaily;
	}

	public int getZeroMTD() {
		return zeroMTD;
	}

	public void setZeroMTD(int zeroMTD) {
		this.zeroMTD = zeroMTD;
	}

	public int getZeroYTD() {
		return zeroYTD;
	}

	public void setZeroYTD(int zeroYTD) {
		this.zeroYTD = zeroYTD;
	}

	public int getZeroLTD() {
		return zeroLTD;
	}

	/**
	 * Any int is stored, negative values included.
	 */
	public void setZeroLTD(int zeroLTD) {
		this.zeroLTD = zeroLTD;
	}

	public String getPageOffSet() {
		return pageOffSet;
	}

	/**
	 * Stores the offset text without checking that it is numeric or non-negative.
	 */
	public void setPageOffSet(String pageOffSet) {
		this.pageOffSet = pageOffSet;
	}

}
