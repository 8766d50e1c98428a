/*
 * A mutable data holder that carries one row of account balance and journal-line values between
 * other layers, as private fields each paired with a getter and setter. Every accessor only reads
 * or overwrites its own field: nothing here checks, converts, derives or links values, so related
 * fields (a date and its text parts, a value and its display text, a field and its "Save" twin)
 * agree only when callers set each of them. Numbers such as totals and amounts are kept as text,
 * ids as nullable Long, rates as nullable Double, and flags and zero-markers as primitives with
 * fixed starting values. No call order is needed; any setter may be called any number of times,
 * and the last value written wins.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

/**
 * Extends FDRBaseDO, so each instance also carries whatever that class declares; nothing in this
 * class calls or overrides any of it. The class names no constructor, so it has only the implicit
 * no-argument one, and every field starts at its initializer or the Java default.
 */
public class DetBalancesDO extends FDRBaseDO {

    /**
     * Kept as a String, not a number, so if it is ever compared as text "10" comes before "9";
     * callers that need numeric order must parse it themselves.
     */
    private String displayOrder;

    private String accountType;

    /**
     * A boxed Long that stays null until setFakId is called; unboxing it into a primitive long
     * while null throws NullPointerException.
     */
    private Long fakId;

    /**
     * Also a nullable Long with no range check: any value, negatives included, is stored as given,
     * and null until set.
     */
    private Long balanceType;

    /**
     * The setter stores the caller's Date reference itself, so later changes to that Date object,
     * made through any reference, show through getBalanceDate.
     */
    private java.util.Date balanceDate;

    /**
     * Independent of balanceDate: nothing here copies one into the other, so the two hold the same
     * date only if callers set both.
     */
    private java.util.Date balanceDateSave;

    /**
     * A third date field with no link to balanceDate or balanceDateSave; setting one never changes
     * the others.
     */
    private java.util.Date filterBalanceDate;

    /**
     * Paired with legalEntityDisplay; the two strings are set separately, so changing one leaves
     * the other at its old value.
     */
    private String legalEntity;

    private String legalEntityDisplay;

    /**
     * Each plain value below that has a matching "Display" field follows the same rule as
     * legalEntity: the pair is never synchronised here.
     */
    private String account;

    private String accountDescription;

    private String transactionCurrency;

    private String transactionCurrencyDisplay;

    /**
     * Starts as true, unlike showBalLocCurr, so a fresh instance reports the base-currency flag on
     * and the local-currency flag off until a setter changes either.
     */
    private boolean showBalBaseCurr = true;

    private String baseCurrency;

    private String baseCurrencyDisplay;

    /**
     * Starts as false; as a primitive boolean it can never be null, so "not set" and "set to
     * false" look the same to callers.
     */
    private boolean showBalLocCurr = false;

    private String localCurrency;

    private String localCurrencyDisplay;

    /**
     * Index n from 1 to 10 has four parallel fields: fakSegmentN, fakSegmentNDisplay,
     * fakSegmentNName and useFakSegmentN. They are separate named fields, not arrays, so an
     * eleventh segment would need four new fields and eight accessors, and loops over segments
     * must name each accessor.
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
     * Display texts for the ten segments; like the values they start null and are set
     * independently of them.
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
     * Name texts for the ten segments; each starts null and nothing here fills it from the value
     * or display field.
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
     * All ten use-flags start as true, so a fresh instance marks every segment as in use until a
     * caller clears one.
     */
    private boolean useFakSegment1 = true;

    private boolean useFakSegment2 = true;

    private boolean useFakSegment3 = true;

    private boolean useFakSegment4 = true;

    private boolean useFakSegment5 = true;

    private boolean useFakSegment6 = true;

    private boolean useFakSegment7 = true;

    private boolean useFakSegment8 = true;

    private boolean useFakSegment9 = true;

    private boolean useFakSegment10 = true;

    /**
     * Index n from 1 to 5 has five parallel fields: ebaAttributeN, its Display and Name texts, its
     * useEbaAttributeN flag and its LinkType string; all but the flag start null.
     */
    private String ebaAttribute1;

    private String ebaAttribute2;

    private String ebaAttribute3;

    private String ebaAttribute4;

    private String ebaAttribute5;

    private String ebaAttribute1Display;

    private String ebaAttribute2Display;

    private String ebaAttribute3Display;

    private String ebaAttribute4Display;

    private String ebaAttribute5Display;

    private String ebaAttribute1Name;

    private String ebaAttribute2Name;

    private String ebaAttribute3Name;

    private String ebaAttribute4Name;

    private String ebaAttribute5Name;

    /**
     * All five use-flags start as true, the same starting state as the segment flags.
     */
    private boolean useEbaAttribute1 = true;

    private boolean useEbaAttribute2 = true;

    private boolean useEbaAttribute3 = true;

    private boolean useEbaAttribute4 = true;

    private boolean useEbaAttribute5 = true;

    /**
     * Free text with no fixed set of allowed values; whatever string the setter gets is returned
     * unchanged.
     */
    private String ebaAttribute1LinkType;

    private String ebaAttribute2LinkType;

    private String ebaAttribute3LinkType;

    private String ebaAttribute4LinkType;

    private String ebaAttribute5LinkType;

    /**
     * Totals are held as text, so no arithmetic or formatting happens here: a setter given
     * "1,234.50" returns exactly "1,234.50", and summing needs parsing by the caller.
     */
    private String ltdTotal;

    private String ytdTotal;

    private String mtdTotal;

    private String dailyTotal;

    /**
     * Together with the four totals, three sets (total, base, local) of four periods (LTD, YTD,
     * MTD, Daily) give twelve separate strings; none is computed from another.
     */
    private String baseLTD;

    private String baseYTD;

    private String baseMTD;

    private String baseDaily;

    private String localLTD;

    private String localYTD;

    private String localMTD;

    private String localDaily;

    /**
     * Day, month and year are separate strings and are not derived from balanceDate; setting
     * balanceDate leaves these three untouched, and the reverse.
     */
    private String balanceDateDay;

    private String balanceDateMonth;

    private String balanceDateYear;

    /**
     * Text forms of the balance date, again with no conversion to or from the Date fields;
     * balanceDateStrSave is only changed by its own setter.
     */
    private String balanceDateStr;

    private String balanceDateStrSave;

    /**
     * Text parts of the filter date, each independent of filterBalanceDate and of
     * filterBalanceDateStr.
     */
    private String filterBalanceDateDay;

    private String filterBalanceDateMonth;

    private String filterBalanceDateYear;

    private String filterBalanceDateStr;

    /**
     * Free text with no check against any list of values.
     */
    private String requestType;

    /**
     * The Date and its text form in stringReportDate are set separately; a caller that changes one
     * must update the other itself.
     */
    private java.util.Date reportDate;

    private String stringReportDate;

    private String journalBaseCurr;

    private String journalBaseCurrDisplay;

    /**
     * Journal amounts are text like the balance totals, while the rates at journalBaseRate and
     * journalLocalRate are Double, so amounts and rates need different handling by callers.
     */
    private String journalBaseAmount;

    /**
     * A boxed Double that is null until set; unboxing null to double throws NullPointerException,
     * and any double, including NaN, is stored as given.
     */
    private Double journalBaseRate;

    private String journalTransactionCurr;

    private String journalTransactionCurrDisplay;

    private String journalTransactionAmount;

    private String journalLocalCurr;

    private String journalLocalCurrDisplay;

    private String journalLocalAmount;

    /**
     * Same rule as journalBaseRate: nullable and stored unchecked.
     */
    private Double journalLocalRate;

    private String journalDescription;

    /**
     * Stored by reference like the other Date fields, so changes to the caller's Date object show
     * through the getter.
     */
    private java.util.Date effectiveDate;

    /**
     * Nullable Long ids; both stay null until set, and no check ties one to the other.
     */
    private Long journalHeaderId;

    private Long journalLineNumber;

    /**
     * Ten plain reference strings with no matching Display, Name or use-flag fields, unlike the
     * segments and attributes.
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
     * A primitive boolean starting false, so a fresh instance reports no attachment until
     * setJournalAttachmentExists(true) is called.
     */
    private boolean journalAttachmentExists;

    /**
     * Journal totals kept as text and set on their own; they are not summed from the per-line
     * amount fields.
     */
    private String journalBaseAmountTotal;

    private String journalTransactionAmountTotal;

    private String journalLocalAmountTotal;

    /**
     * The start and end dates are stored as given; nothing checks that the start is on or before
     * the end, and either may be null.
     */
    private java.util.Date calPeriodStart;

    private java.util.Date calPeriodEnd;
    
    /**
     * Each zero-marker is a primitive int that starts at 0, so it is never null; the setters
     * accept any int, including negatives.
     */
    private int zeroDaily;
    
    private int zeroMTD;

    private int zeroYTD;

    private int zeroLTD;

    /**
     * Free text, null until set.
     */
    private String sourceAction;



    /**
     * Each getter from here on returns its field as stored and each setter overwrites it with no
     * check, so null is accepted for every object field.
     */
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

    /**
     * The property name a JavaBeans tool derives from getBaseLTD is "baseLTD", matching the field;
     * renaming an accessor changes the property name such tools see.
     */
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

    public Long getBalanceType() {
        return balanceType;
    }

    public void setBalanceType(Long balanceType) {
        this.balanceType = balanceType;
    }

    public Long getFakId() {
        return fakId;
    }

    public void setFakId(Long fakId) {
        this.fakId = fakId;
    }

    /**
     * Returns the stored Date object itself, so a caller that changes it also changes what this
     * object holds.
     */
    public java.util.Date getBalanceDate() {
        return balanceDate;
    }

    /**
     * Keeps the caller's reference; passing null clears the date.
     */
    public void setBalanceDate(java.util.Date balanceDate) {
        this.balanceDate = balanceDate;
    }

    public java.util.Date getBalanceDateSave() {
        return balanceDateSave;
    }

    public void setBalanceDateSave(java.util.Date balanceDateSave) {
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

    public void setTransactionCurrency(String transactionCurrency) {
        this.transactionCurrency = transactionCurrency;
    }

    /**
     * The "is" prefix on a boolean getter gives the JavaBeans property name showBalBaseCurr.
     */
    public boolean isShowBalBaseCurr() {
        return showBalBaseCurr;
    }

    public void setShowBalBaseCurr(boolean showBalBaseCurr) {
        this.showBalBaseCurr = showBalBaseCurr;
    }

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
     * The ten segment-flag getters and setters below all follow one pattern and act only on their
     * own flag.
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

    public java.util.Date getReportDate() {
        return reportDate;
    }

    public void setReportDate(java.util.Date reportDate) {
        this.reportDate = reportDate;
    }

    public String getStringReportDate() {
        return stringReportDate;
    }

    public void setStringReportDate(String stringReportDate) {
        this.stringReportDate = stringReportDate;
    }

    public String getJournalBaseCurr() {
        return journalBaseCurr;
    }

    public void setJournalBaseCurr(String journalBaseCurr) {
        this.journalBaseCurr = journalBaseCurr;
    }

    public String getJournalTransactionCurr() {
        return journalTransactionCurr;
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

    /**
     * The description getter and its setter are separated by the rate accessors; method order in
     * the class has no effect on behaviour.
     */
    public String getJournalDescription() {
        return journalDescription;
    }

    public Double getJournalBaseRate() {
        return journalBaseRate;
    }

    public void setJournalBaseRate(Double journalBaseRate) {
        this.journalBaseRate = journalBaseRate;
    }

    public Double getJournalLocalRate() {
        return journalLocalRate;
    }

    public void setJournalLocalRate(Double journalLocalRate) {
        this.journalLocalRate = journalLocalRate;
    }

    /**
     * Overwrites the description with the given text, null included.
     */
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

    public java.util.Date getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(java.util.Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public Long getJournalHeaderId() {
        return journalHeaderId;
    }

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

    public void setJournalBaseAmountTotal(String journalBaseAmountTotal) {
        this.journalBaseAmountTotal = journalBaseAmountTotal;
    }

    public String getJournalTransactionAmountTotal() {
        return journalTransactionAmountTotal;
    }

    public void setJournalTransactionAmountTotal(String journalTransactionAmountTotal) {
        this.journalTransactionAmountTotal = journalTransactionAmountTotal;
    }

    public String getJournalLocalAmountTotal() {
        return journalLocalAmountTotal;
    }

    public void setJournalLocalAmountTotal(String journalLocalAmountTotal) {
        this.journalLocalAmountTotal = journalLocalAmountTotal;
    }

    public String getEbaAttribute1() {
        return ebaAttribute1;
    }

    public void setEbaAttribute1(String ebaAttribute1) {
        this.ebaAttribute1 = ebaAttribute1;
    }

    public String getEbaAttribute2() {
        return ebaAttribute2;
    }

    public void setEbaAttribute2(String ebaAttribute2) {
        this.ebaAttribute2 = ebaAttribute2;
    }

    public String getEbaAttribute3() {
        return ebaAttribute3;
    }

    public void setEbaAttribute3(String ebaAttribute3) {
        this.ebaAttribute3 = ebaAttribute3;
    }

    public String getEbaAttribute4() {
        return ebaAttribute4;
    }

    public void setEbaAttribute4(String ebaAttribute4) {
        this.ebaAttribute4 = ebaAttribute4;
    }

    public String getEbaAttribute5() {
        return ebaAttribute5;
    }

    public void setEbaAttribute5(String ebaAttribute5) {
        this.ebaAttribute5 = ebaAttribute5;
    }

    public boolean isUseEbaAttribute1() {
        return useEbaAttribute1;
    }

    public void setUseEbaAttribute1(boolean useEbaAttribute1) {
        this.useEbaAttribute1 = useEbaAttribute1;
    }

    public boolean isUseEbaAttribute2() {
        return useEbaAttribute2;
    }

    public void setUseEbaAttribute2(boolean useEbaAttribute2) {
        this.useEbaAttribute2 = useEbaAttribute2;
    }

    public boolean isUseEbaAttribute3() {
        return useEbaAttribute3;
    }

    public void setUseEbaAttribute3(boolean useEbaAttribute3) {
        this.useEbaAttribute3 = useEbaAttribute3;
    }

    public boolean isUseEbaAttribute4() {
        return useEbaAttribute4;
    }

    public void setUseEbaAttribute4(boolean useEbaAttribute4) {
        this.useEbaAttribute4 = useEbaAttribute4;
    }

    public boolean isUseEbaAttribute5() {
        return useEbaAttribute5;
    }

    public void setUseEbaAttribute5(boolean useEbaAttribute5) {
        this.useEbaAttribute5 = useEbaAttribute5;
    }

    /**
     * Name fields for segments and attributes are set here apart from their values and flags;
     * setting a name does not turn on its use-flag.
     */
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

    public String getEbaAttribute1Name() {
        return ebaAttribute1Name;
    }

    public void setEbaAttribute1Name(String ebaAttribute1Name) {
        this.ebaAttribute1Name = ebaAttribute1Name;
    }

    public String getEbaAttribute2Name() {
        return ebaAttribute2Name;
    }

    public void setEbaAttribute2Name(String ebaAttribute2Name) {
        this.ebaAttribute2Name = ebaAttribute2Name;
    }

    public String getEbaAttribute3Name() {
        return ebaAttribute3Name;
    }

    public void setEbaAttribute3Name(String ebaAttribute3Name) {
        this.ebaAttribute3Name = ebaAttribute3Name;
    }

    public String getEbaAttribute4Name() {
        return ebaAttribute4Name;
    }

    public void setEbaAttribute4Name(String ebaAttribute4Name) {
        this.ebaAttribute4Name = ebaAttribute4Name;
    }

    public String getEbaAttribute5Name() {
        return ebaAttribute5Name;
    }

    public void setEbaAttribute5Name(String ebaAttribute5Name) {
        this.ebaAttribute5Name = ebaAttribute5Name;
    }

    /**
     * Only this setter changes filterBalanceDate; the day, month, year and text forms of the
     * filter date do not follow it.
     */
    public java.util.Date getFilterBalanceDate() {
        return filterBalanceDate;
    }

    public void setFilterBalanceDate(java.util.Date filterBalanceDate) {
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

    public java.util.Date getCalPeriodStart() {
        return calPeriodStart;
    }

    public void setCalPeriodStart(java.util.Date calPeriodStart) {
        this.calPeriodStart = calPeriodStart;
    }

    public java.util.Date getCalPeriodEnd() {
        return calPeriodEnd;
    }

    public void setCalPeriodEnd(java.util.Date calPeriodEnd) {
        this.calPeriodEnd = calPeriodEnd;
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

    public String getEbaAttribute1Display() {
        return ebaAttribute1Display;
    }

    public void setEbaAttribute1Display(String ebaAttribute1Display) {
        this.ebaAttribute1Display = ebaAttribute1Display;
    }

    public String getEbaAttribute2Display() {
        return ebaAttribute2Display;
    }

    public void setEbaAttribute2Display(String ebaAttribute2Display) {
        this.ebaAttribute2Display = ebaAttribute2Display;
    }

    public String getEbaAttribute3Display() {
        return ebaAttribute3Display;
    }

    public void setEbaAttribute3Display(String ebaAttribute3Display) {
        this.ebaAttribute3Display = ebaAttribute3Display;
    }

    public String getEbaAttribute4Display() {
        return ebaAttribute4Display;
    }

    public void setEbaAttribute4Display(String ebaAttribute4Display) {
        this.ebaAttribute4Display = ebaAttribute4Display;
    }

    public String getEbaAttribute5Display() {
        return ebaAttribute5Display;
    }

    public void setEbaAttribute5Display(String ebaAttribute5Display) {
        this.ebaAttribute5Display = ebaAttribute5Display;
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

    public void setJournalTransactionCurrDisplay(String journalTransactionCurrDisplay) {
        this.journalTransactionCurrDisplay = journalTransactionCurrDisplay;
    }

    public String getJournalLocalCurrDisplay() {
        return journalLocalCurrDisplay;
    }

    public void setJournalLocalCurrDisplay(String journalLocalCurrDisplay) {
        this.journalLocalCurrDisplay = journalLocalCurrDisplay;
    }

    public String getEbaAttribute1LinkType() {
        return ebaAttribute1LinkType;
    }

    public void setEbaAttribute1LinkType(String ebaAttribute1LinkType) {
        this.ebaAttribute1LinkType = ebaAttribute1LinkType;
    }

    public String getEbaAttribute2LinkType() {
        return ebaAttribute2LinkType;
    }

    public void setEbaAttribute2LinkType(String ebaAttribute2LinkType) {
        this.ebaAttribute2LinkType = ebaAttribute2LinkType;
    }

    public String getEbaAttribute3LinkType() {
        return ebaAttribute3LinkType;
    }

    public void setEbaAttribute3LinkType(String ebaAttribute3LinkType) {
        this.ebaAttribute3LinkType = ebaAttribute3LinkType;
    }

    public String getEbaAttribute4LinkType() {
        return ebaAttribute4LinkType;
    }

    public void setEbaAttribute4LinkType(String ebaAttribute4LinkType) {
        this.ebaAttribute4LinkType = ebaAttribute4LinkType;
    }

    public String getEbaAttribute5LinkType() {
        return ebaAttribute5LinkType;
    }

    public void setEbaAttribute5LinkType(String ebaAttribute5LinkType) {
        this.ebaAttribute5LinkType = ebaAttribute5LinkType;
    }

	/**
	 * Setter listed before its getter; the flag is a primitive, so it holds only true or false and
	 * never an unknown state.
	 */
	public void setJournalAttachmentExists(boolean journalAttachmentExists) {
		this.journalAttachmentExists = journalAttachmentExists;		
	}

	/**
	 * Uses the "is" prefix, so the JavaBeans property is journalAttachmentExists.
	 */
	public boolean isJournalAttachmentExists() {		
		return journalAttachmentExists;
	}

	public void setSourceAction(String sourceAction) {
		this.sourceAction = sourceAction;		
	}

	public String getSourceAction() {		
		return sourceAction;
	}

	/**
	 * Sets only the text form; balanceDate and the day, month and year strings keep their values.
	 */
	public void setBalanceDateStr(String balanceDateStr) {
		this.balanceDateStr = balanceDateStr;
	}

	public String getBalanceDateStr() {
		return balanceDateStr;
	}

	/**
	 * Sets only the text form of the filter date, leaving filterBalanceDate and its parts
	 * unchanged.
	 */
	public void setFilterBalanceDateStr(String filterBalanceDateStr) {
		this.filterBalanceDateStr = filterBalanceDateStr;
	}

	public String getFilterBalanceDateStr() {
		return filterBalanceDateStr;
	}
	
	/**
	 * Only this call changes balanceDateStrSave; setting balanceDateStr never copies into it.
	 */
	public void setBalanceDateStrSave(String balanceDateStrSave) {
		this.balanceDateStrSave = balanceDateStrSave;
	}

	public String getBalanceDateStrSave() {
		return balanceDateStrSave;
	}

	/**
	 * Returns 0 on a fresh instance, since the field is a primitive int with no initializer.
	 */
	public int getZeroMTD() {
		return zeroMTD;
	}

	/**
	 * Any int is stored as given, with no check that it is 0 or 1.
	 */
	public void setZeroMTD(int zeroMTD) {
		this.zeroMTD = zeroMTD;
	}

	public int getZeroYTD() {
		return zeroYTD;
	}

	public void setZeroYTD(int zeroYTD) {
		this.zeroYTD = zeroYTD;
	}

	/**
	 * Returns 0 until setZeroDaily is called; the value is never derived from the daily amount
	 * fields.
	 */
	public int getZeroDaily() {
		return zeroDaily;
	}

	public void setZeroDaily(int zeroDaily) {
		this.zeroDaily = zeroDaily;
	}
	

	/**
	 * Like the other zero-markers, starts at 0 and changes only through its own setter.
	 */
	public int getZeroLTD() {
		return zeroLTD;
	}

	/**
	 * Stores any int given; no relation to baseLTD, localLTD or ltdTotal is kept here.
	 */
	public void setZeroLTD(int zeroLTD) {
		this.zeroLTD = zeroLTD;
	}

	

	


}
