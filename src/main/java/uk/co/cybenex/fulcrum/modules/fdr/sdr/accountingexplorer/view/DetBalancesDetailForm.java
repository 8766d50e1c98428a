/*
 * Holds the state of an accounting balance detail screen and of one journal line, as plain
 * properties that callers fill through setters and read back through getters. Almost every method
 * reads or writes a single field with no conversion, so dates, amounts and currency codes come in
 * already formatted and stay exactly as set. Only the is-methods for negative journal totals and
 * for the request type compute anything: each inspects a string field and throws if that field is
 * still null, so the matching setter must run first. The lTD, yTD and mTD totals each have two
 * accessor pairs that share one field. The ten FAK segment slots and the five EBA attribute slots
 * each carry a raw value, a display text, a name and a use flag.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view;

import java.util.Date;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.MessageKeys;

/**
 * Extends FDRBaseActionForm, so whatever the base class does on construction or elsewhere applies
 * as well. The state added here is a flat set of independent fields. Apart from the lTD, yTD and
 * mTD total pairs, no field is read or written by more than one accessor pair, so changing one
 * property never changes another.
 */
public class DetBalancesDetailForm extends FDRBaseActionForm implements MessageKeys {//NOPMD

    /**
     * Marked transient, so it is left out of the serialized form of the form object. It is
     * assigned from FdrLogger.getInstance when an instance is constructed and can be replaced
     * through setLogger; nothing else in this class writes to it.
     */
    private transient FdrLogger logger = (FdrLogger) FdrLogger.getInstance(DetBalancesDetailForm.class);//NOPMD

    /**
     * Java serialization compares this number with the one recorded in a serialized stream and
     * rejects the stream on a mismatch. Keep it unchanged for as long as stored or transferred
     * instances must still be readable.
     */
    private static final long serialVersionUID = 1000000019L; //NOPMD

    /**
     * Raw, untyped list of balance rows, null until setDetBalancesBeansList runs. The setter
     * stores the caller's list reference itself, so later changes the caller makes to that list
     * are seen through this form.
     */
    private List detBalancesBeansList = null;//NOPMD

    private String accountType;

    /**
     * Boxed Long, so it can be null when no key id has been set. Unboxing it to a primitive long
     * in that state throws NullPointerException.
     */
    private Long fakId;

    /**
     * The balance date and the filter balance date below are separate fields. Setting one never
     * updates the other, nor the day, month, year or string fields that go with each.
     */
    private Date balanceDate;

    private Date filterBalanceDate;

    private String legalEntity;

    /**
     * Display texts are kept apart from the raw codes, such as legalEntity beside
     * legalEntityDisplay. No method derives one from the other, so both must be set if both are
     * shown.
     */
    private String legalEntityDisplay;

    private String account;

    private String accountDescription;

    private String transactionCurrency;

    private String transactionCurrencyDisplay;

    /**
     * A primitive boolean, so it starts false. The base currency balances therefore stay hidden
     * until setShowBalBaseCurr(true) is called.
     */
    private boolean showBalBaseCurr;

    private String baseCurrency;

    private String baseCurrencyDisplay;

    /**
     * Also starts false, so the local currency balances stay hidden until setShowBalLocCurr(true)
     * is called.
     */
    private boolean showBalLocCurr;

    private String localCurrency;

    private String localCurrencyDisplay;

    /**
     * Raw values of the ten FAK segments, one field per slot. Each slot has a Display and a Name
     * field and a useFakSegmentN flag with the same number. The number is the only link between
     * them.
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
     * Display texts for the ten FAK segments, set independently of the raw segment values above.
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
     * Per-slot names for the ten FAK segments, held as plain strings and set independently of the
     * value and display fields.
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
     * The four transaction totals are held as already formatted strings and are never parsed or
     * added up here. The first three each have two accessor pairs that share this storage, for
     * example getLTDTotal and getlTDTotal.
     */
    private String lTDTotal;

    private String yTDTotal;

    private String mTDTotal;

    private String dailyTotal;

    /**
     * Base currency equivalents of the four totals, held as formatted strings with one plain
     * accessor pair each.
     */
    private String baseLTD;

    private String baseYTD;

    private String baseMTD;

    private String baseDaily;

    /**
     * Local currency equivalents of the four totals, held in the same way as the base ones.
     */
    private String localLTD;

    private String localYTD;

    private String localMTD;

    private String localDaily;

    /**
     * Day, month and year parts of the balance date, plus a whole-date string. They are plain text
     * that the class never checks against balanceDate or against each other.
     */
    private String balanceDateDay;

    private String balanceDateMonth;

    private String balanceDateYear;

    private String balanceDateStr;

    /**
     * The same four-part split for the filter balance date. Keeping the parts consistent is up to
     * the caller.
     */
    private String filterBalanceDateDay;

    private String filterBalanceDateMonth;

    private String filterBalanceDateYear;

    private String filterBalanceDateStr;

    /**
     * Compared case-sensitively by isLTDTotal, isMTDTotal, isYTDTotal and isDAILYTotal. It must be
     * non-null before any of them is called, or that call throws NullPointerException.
     */
    private String requestType;

    /**
     * The report date as a string, stored and returned as given. It has no link to reportDate or
     * to what getReportDate returns.
     */
    private String stringReportDate;

    private Date reportDate;

    /**
     * Page offset kept as a string, exactly as received. No parsing or range check happens here.
     */
    private String pageOffSet;

    //Journal
    private String journalBaseCurr;

    /**
     * Display text for the journal base currency. The journal transaction and local currencies
     * follow the same pattern: a code field plus a display field, each set separately.
     */
    private String journalBaseCurrDisplay;

    /**
     * Journal amounts are formatted strings, while the rates below are boxed Doubles. An amount is
     * therefore never recomputed from a rate inside this class.
     */
    private String journalBaseAmount;

    /**
     * Boxed Double, so it is null until it is set. Unboxing a null rate to a primitive double
     * throws NullPointerException.
     */
    private Double journalBaseRate;

    private String journalTransactionCurr;

    private String journalTransactionCurrDisplay;

    private String journalTransactionAmount;

    private String journalLocalCurr;

    private String journalLocalCurrDisplay;

    private String journalLocalAmount;

    private Double journalLocalRate;

    private String journalDescription;

    /**
     * Effective date of the journal line. The getter returns the stored Date object itself, so
     * changes made to it by a caller alter this form's value.
     */
    private Date effectiveDate;

    /**
     * The journal header id and the line number are boxed Longs and may be null when no journal
     * line has been loaded.
     */
    private Long journalHeaderId;

    private Long journalLineNumber;

    /**
     * Ten free-text journal reference slots with one accessor pair each and no relation to one
     * another.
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
     * Formatted journal totals. The isNegative methods read them and throw if they are still null,
     * so these must be set before those methods are used.
     */
    private String journalBaseAmountTotal;

    private String journalTransactionAmountTotal;

    private String journalLocalAmountTotal;

    // fak attributes
    private boolean useFakSegment1;

    /**
     * The FAK use flags are primitive booleans with no initialiser, so all ten start false and
     * every segment is hidden until it is switched on. This is the opposite default to the EBA
     * flags below.
     */
    private boolean useFakSegment2;

    private boolean useFakSegment3;

    private boolean useFakSegment4;

    private boolean useFakSegment5;

    private boolean useFakSegment6;

    private boolean useFakSegment7;

    private boolean useFakSegment8;

    private boolean useFakSegment9;

    private boolean useFakSegment10;

    // eba attribute fields
    private String ebaAttribute1;

    /**
     * Raw values of the five EBA attributes. Each has a Display field, a Name field and a
     * useEbaAttributeN flag with the same number.
     */
    private String ebaAttribute2;

    private String ebaAttribute3;

    private String ebaAttribute4;

    private String ebaAttribute5;

    private String ebaAttribute1Display;

    private String ebaAttribute2Display;

    private String ebaAttribute3Display;

    private String ebaAttribute4Display;

    private String ebaAttribute5Display;

    /**
     * The five EBA use flags start true, so every EBA attribute is shown unless a caller switches
     * it off. The FAK flags start false.
     */
    private boolean useEbaAttribute1 = true;

    private boolean useEbaAttribute2 = true;

    private boolean useEbaAttribute3 = true;

    private boolean useEbaAttribute4 = true;

    private boolean useEbaAttribute5 = true;

    // eba attribute fields description
    private String ebaAttribute1Name;

    /**
     * Per-attribute names for the five EBA slots, set independently of the value and display
     * fields.
     */
    private String ebaAttribute2Name;

    private String ebaAttribute3Name;

    private String ebaAttribute4Name;

    private String ebaAttribute5Name;

    /**
     * The source action name is stored and returned as given, with no checking in this class.
     */
    private String sourceAction;

    /** default constructor */
    public DetBalancesDetailForm() {
        // In Java, field initialisers run after super() returns. The logger lookup and the true
        // defaults of the EBA flags are therefore applied after the base class constructor has
        // finished.
        super();
    }

    public String getLTDTotal() {
        // Shares the lTDTotal field with getlTDTotal, so a value set through either setter is
        // returned by both getters.
        return lTDTotal;
    }

    /**
     * Writes the same field as setlTDTotal. If both are called, the last call wins.
     */
    public void setLTDTotal(String total) {
        lTDTotal = total;
    }

    /**
     * Shares the yTDTotal field with getyTDTotal, so a value set through either pair is visible
     * through the other.
     */
    public String getYTDTotal() {
        return yTDTotal;
    }

    /**
     * Writes the same field as setyTDTotal. If both are called, the last call wins.
     */
    public void setYTDTotal(String total) {
        yTDTotal = total;
    }

    /**
     * Shares the mTDTotal field with getmTDTotal, so a value set through either pair is visible
     * through the other.
     */
    public String getMTDTotal() {
        return mTDTotal;
    }

    /**
     * Writes the same field as setmTDTotal. If both are called, the last call wins.
     */
    public void setMTDTotal(String total) {
        mTDTotal = total;
    }

    /**
     * The daily total has only this one accessor pair. isDAILYTotal does not read it; that method
     * reads requestType instead.
     */
    public String getDailyTotal() {
        return dailyTotal;
    }

    public void setDailyTotal(String dailyTotal) {
        this.dailyTotal = dailyTotal;
    }

    /**
     * Returns the formatted base LTD string as set, or null if it was never set. Nothing here
     * fills it from the transaction total.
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

    /**
     * The local equivalents are independent of the base ones. Setting one currency's figures
     * leaves the others as they were.
     */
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

     public FdrLogger getLogger() {//NOPMD
         // May return null if setLogger(null) was called, because the setter stores whatever it is
         // given.
         return logger;
     }

    public void setLogger(FdrLogger logger) {//NOPMD
        this.logger = logger;
    }

    public List getDetBalancesBeansList() {//NOPMD
        // Returns the stored list reference itself, not a copy. A caller that adds or removes rows
        // changes this form's list.
        return detBalancesBeansList;
    }

    public void setDetBalancesBeansList(List detBalancesBeansList) {//NOPMD
        this.detBalancesBeansList = detBalancesBeansList;
    }

    public String getAccountType() {
        // Account type as given, with no check against any fixed set of values in this class.
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public Long getFakId() {
        return fakId;
    }

    public void setFakId(Long fakId) {
        this.fakId = fakId;
    }

    /**
     * @return balance date
     */
    public Date getBalanceDate() {
        // Returns the stored Date instance, not a copy, so mutating the result changes this form's
        // balance date.
        return balanceDate;
    }

    public void setBalanceDate(Date balanceDate) {
        // Stores the caller's Date reference. Later changes the caller makes to that object show
        // through getBalanceDate.
        this.balanceDate = balanceDate;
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
     * @return true if the base currency equivalent balances should be shown
     */
    public boolean isShowBalBaseCurr() {
        return showBalBaseCurr;
    }

    public void setShowBalBaseCurr(boolean showBalBaseCurr) {
        // Only switches the flag. The base currency figures themselves come from setBaseLTD,
        // setBaseYTD and the other base setters.
        this.showBalBaseCurr = showBalBaseCurr;
    }

    public String getBaseCurrency() {
        return baseCurrency;
    }

    public void setBaseCurrency(String baseCurrency) {
        this.baseCurrency = baseCurrency;
    }

    /**
     * @return true if the local currency equivalent balances should be shown
     */
    public boolean isShowBalLocCurr() {
        return showBalLocCurr;
    }

    public void setShowBalLocCurr(boolean showBalLocCurr) {
        // Only switches the flag. The local currency figures come from the setLocal setters.
        this.showBalLocCurr = showBalLocCurr;
    }

    public String getLocalCurrency() {
        return localCurrency;
    }

    public void setLocalCurrency(String localCurrency) {
        this.localCurrency = localCurrency;
    }

    public String getFakSegment1() {
        // Returns the raw segment 1 value. Whether it is shown is decided separately by
        // isUseFakSegment1, which starts false.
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

    public String getBalanceDateDay() {
        // Day part as text. Nothing checks that it is numeric or within the month's range.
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

    public String getPageOffSet() {
        // Offset returned as the raw string. Callers must parse it themselves and handle null or
        // non-numeric text.
        return pageOffSet;
    }

    public void setPageOffSet(String pageOffSet) {
        this.pageOffSet = pageOffSet;
    }

    public static long getSerialVersionUID() {
        // Static, so it gives the constant without needing an instance. It always returns the
        // value declared in the field above.
        return serialVersionUID;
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

    public Double getJournalBaseRate() {
        // May return null. Use it as a Double, or check it first, before any arithmetic that
        // unboxes it.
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

    public String getStringReportDate() {
        return stringReportDate;
    }

    public void setStringReportDate(String stringReportDate) {
        this.stringReportDate = stringReportDate;
    }

    /**
     * @return the current date; the stored report date is not used
     */
    public Date getReportDate() {
        // Builds a fresh Date at the moment of each call, so two reads while one page renders can
        // differ by a few milliseconds.
        return new Date();
    }

    public void setReportDate(Date reportDate) {
        this.reportDate = reportDate;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public Date getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(Date effectiveDate) {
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

    /**
     * @return true if the formatted total is shown in brackets
     */
    public boolean isNegativeJournalBaseAmountTotal() {
        // Only a leading "(" counts as negative. For example, "(1,250.00)" gives true, while
        // "-1,250.00" and "1,250.00" both give false. A null total throws NullPointerException.
        return journalBaseAmountTotal.startsWith("(");
    }

    public boolean isNegativeJournalLocalAmountTotal() {
        // Same bracket test on the local total. "(0.00)" gives true even though the amount is
        // zero.
        return journalLocalAmountTotal.startsWith("(");
    }

    public boolean isNegativeJournalTransactionAmountTotal() {
        // Same bracket test on the transaction total, so it relies on negatives having been
        // formatted with brackets before being set.
        return journalTransactionAmountTotal.startsWith("(");
    }

    public boolean isLTDTotal() {
        // Exact, case-sensitive match. A requestType of "LTD" gives true, while "ltd" or "LTD "
        // gives false. A null requestType throws NullPointerException.
        return requestType.equals("LTD");
    }

    public boolean isMTDTotal() {
        // True only for the exact string "MTD". It throws if requestType is null.
        return requestType.equals("MTD");
    }

    public boolean isYTDTotal() {
        // True only for the exact string "YTD". At most one of the four request type checks can be
        // true for any value.
        return requestType.equals("YTD");
    }

    public boolean isDAILYTotal() {
        // True only for the exact string "DAILY". For a requestType such as "WEEKLY", all four
        // checks give false.
        return requestType.equals("DAILY");
    }

    /**
     * @return true if the balances should show fak segment 1
     */
    public boolean isUseFakSegment1() {
        return useFakSegment1;
    }

    /**
     * Stores the flag for slot 1. The segment value, display text and name must be set through
     * their own setters.
     */
    public void setUseFakSegment1(boolean useFakSegment1) {
        this.useFakSegment1 = useFakSegment1;
    }

    /**
     * @return true if the balances should show fak segment 2
     */
    public boolean isUseFakSegment2() {
        return useFakSegment2;
    }

    public void setUseFakSegment2(boolean useFakSegment2) {
        this.useFakSegment2 = useFakSegment2;
    }

    /**
     * @return true if the balances should show fak segment 3
     */
    public boolean isUseFakSegment3() {
        return useFakSegment3;
    }

    public void setUseFakSegment3(boolean useFakSegment3) {
        this.useFakSegment3 = useFakSegment3;
    }

    /**
     * @return true if the balances should show fak segment 4
     */
    public boolean isUseFakSegment4() {
        return useFakSegment4;
    }

    public void setUseFakSegment4(boolean useFakSegment4) {
        this.useFakSegment4 = useFakSegment4;
    }

    /**
     * @return true if the balances should show fak segment 5
     */
    public boolean isUseFakSegment5() {
        return useFakSegment5;
    }

    public void setUseFakSegment5(boolean useFakSegment5) {
        this.useFakSegment5 = useFakSegment5;
    }

    /**
     * @return true if the balances should show fak segment 6
     */
    public boolean isUseFakSegment6() {
        return useFakSegment6;
    }

    public void setUseFakSegment6(boolean useFakSegment6) {
        this.useFakSegment6 = useFakSegment6;
    }

    /**
     * @return true if the balances should show fak segment 7
     */
    public boolean isUseFakSegment7() {
        return useFakSegment7;
    }

    public void setUseFakSegment7(boolean useFakSegment7) {
        this.useFakSegment7 = useFakSegment7;
    }

    /**
     * @return true if the balances should show fak segment 8
     */
    public boolean isUseFakSegment8() {
        return useFakSegment8;
    }

    public void setUseFakSegment8(boolean useFakSegment8) {
        this.useFakSegment8 = useFakSegment8;
    }

    /**
     * @return true if the balances should show fak segment 9
     */
    public boolean isUseFakSegment9() {
        return useFakSegment9;
    }

    public void setUseFakSegment9(boolean useFakSegment9) {
        this.useFakSegment9 = useFakSegment9;
    }

    /**
     * @return true if the balances should show fak segment 10
     */
    public boolean isUseFakSegment10() {
        return useFakSegment10;
    }

    public void setUseFakSegment10(boolean useFakSegment10) {
        this.useFakSegment10 = useFakSegment10;
    }

    public String getEbaAttribute1() {
        // Returns the raw EBA attribute 1 value. Whether it is shown is decided by
        // isUseEbaAttribute1, which starts true.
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

    /**
     * @return true if the balances should show EBA attribute 1
     */
    public boolean isUseEbaAttribute1() {
        return useEbaAttribute1;
    }

    public void setUseEbaAttribute1(boolean useEbaAttribute1) {
        // Passing false is the only way to hide EBA attribute 1, because the flag starts true.
        this.useEbaAttribute1 = useEbaAttribute1;
    }

    /**
     * @return true if the balances should show EBA attribute 2
     */
    public boolean isUseEbaAttribute2() {
        return useEbaAttribute2;
    }

    public void setUseEbaAttribute2(boolean useEbaAttribute2) {
        this.useEbaAttribute2 = useEbaAttribute2;
    }

    /**
     * @return true if the balances should show EBA attribute 3
     */
    public boolean isUseEbaAttribute3() {
        return useEbaAttribute3;
    }

    public void setUseEbaAttribute3(boolean useEbaAttribute3) {
        this.useEbaAttribute3 = useEbaAttribute3;
    }

    /**
     * @return true if the balances should show EBA attribute 4
     */
    public boolean isUseEbaAttribute4() {
        return useEbaAttribute4;
    }

    public void setUseEbaAttribute4(boolean useEbaAttribute4) {
        this.useEbaAttribute4 = useEbaAttribute4;
    }

    /**
     * @return true if the balances should show EBA attribute 5
     */
    public boolean isUseEbaAttribute5() {
        return useEbaAttribute5;
    }

    public void setUseEbaAttribute5(boolean useEbaAttribute5) {
        this.useEbaAttribute5 = useEbaAttribute5;
    }

    /**
     * @return the fakSegment1Name
     */
    public String getFakSegment1Name() {
        // The name is held apart from the value and the display text, and nothing in this class
        // fills it automatically.
        return fakSegment1Name;
    }

    /**
     * @param fakSegment1Name the fakSegment1Name to set
     */
    public void setFakSegment1Name(String fakSegment1Name) {
        this.fakSegment1Name = fakSegment1Name;
    }

    /**
     * @return the fakSegment2Name
     */
    public String getFakSegment2Name() {
        return fakSegment2Name;
    }

    /**
     * @param fakSegment2Name the fakSegment2Name to set
     */
    public void setFakSegment2Name(String fakSegment2Name) {
        this.fakSegment2Name = fakSegment2Name;
    }

    /**
     * @return the fakSegment3Name
     */
    public String getFakSegment3Name() {
        return fakSegment3Name;
    }

    /**
     * @param fakSegment3Name the fakSegment3Name to set
     */
    public void setFakSegment3Name(String fakSegment3Name) {
        this.fakSegment3Name = fakSegment3Name;
    }

    /**
     * @return the fakSegment4Name
     */
    public String getFakSegment4Name() {
        return fakSegment4Name;
    }

    /**
     * @param fakSegment4Name the fakSegment4Name to set
     */
    public void setFakSegment4Name(String fakSegment4Name) {
        this.fakSegment4Name = fakSegment4Name;
    }

    /**
     * @return the fakSegment5Name
     */
    public String getFakSegment5Name() {
        return fakSegment5Name;
    }

    /**
     * @param fakSegment5Name the fakSegment5Name to set
     */
    public void setFakSegment5Name(String fakSegment5Name) {
        this.fakSegment5Name = fakSegment5Name;
    }

    /**
     * @return the fakSegment6Name
     */
    public String getFakSegment6Name() {
        return fakSegment6Name;
    }

    /**
     * @param fakSegment6Name the fakSegment6Name to set
     */
    public void setFakSegment6Name(String fakSegment6Name) {
        this.fakSegment6Name = fakSegment6Name;
    }

    /**
     * @return the fakSegment7Name
     */
    public String getFakSegment7Name() {
        return fakSegment7Name;
    }

    /**
     * @param fakSegment7Name the fakSegment7Name to set
     */
    public void setFakSegment7Name(String fakSegment7Name) {
        this.fakSegment7Name = fakSegment7Name;
    }

    /**
     * @return the fakSegment8Name
     */
    public String getFakSegment8Name() {
        return fakSegment8Name;
    }

    /**
     * @param fakSegment8Name the fakSegment8Name to set
     */
    public void setFakSegment8Name(String fakSegment8Name) {
        this.fakSegment8Name = fakSegment8Name;
    }

    /**
     * @return the fakSegment9Name
     */
    public String getFakSegment9Name() {
        return fakSegment9Name;
    }

    /**
     * @param fakSegment9Name the fakSegment9Name to set
     */
    public void setFakSegment9Name(String fakSegment9Name) {
        this.fakSegment9Name = fakSegment9Name;
    }

    /**
     * @return the fakSegment10Name
     */
    public String getFakSegment10Name() {
        return fakSegment10Name;
    }

    /**
     * @param fakSegment10Name the fakSegment10Name to set
     */
    public void setFakSegment10Name(String fakSegment10Name) {
        this.fakSegment10Name = fakSegment10Name;
    }

    /**
     * @return the ebaAttribute1Name
     */
    public String getEbaAttribute1Name() {
        return ebaAttribute1Name;
    }

    /**
     * @param ebaAttribute1Name the ebaAttribute1Name to set
     */
    public void setEbaAttribute1Name(String ebaAttribute1Name) {
        this.ebaAttribute1Name = ebaAttribute1Name;
    }

    /**
     * @return the ebaAttribute2Name
     */
    public String getEbaAttribute2Name() {
        return ebaAttribute2Name;
    }

    /**
     * @param ebaAttribute2Name the ebaAttribute2Name to set
     */
    public void setEbaAttribute2Name(String ebaAttribute2Name) {
        this.ebaAttribute2Name = ebaAttribute2Name;
    }

    /**
     * @return the ebaAttribute3Name
     */
    public String getEbaAttribute3Name() {
        return ebaAttribute3Name;
    }

    /**
     * @param ebaAttribute3Name the ebaAttribute3Name to set
     */
    public void setEbaAttribute3Name(String ebaAttribute3Name) {
        this.ebaAttribute3Name = ebaAttribute3Name;
    }

    /**
     * @return the ebaAttribute4Name
     */
    public String getEbaAttribute4Name() {
        return ebaAttribute4Name;
    }

    /**
     * @param ebaAttribute4Name the ebaAttribute4Name to set
     */
    public void setEbaAttribute4Name(String ebaAttribute4Name) {
        this.ebaAttribute4Name = ebaAttribute4Name;
    }

    /**
     * @return the ebaAttribute5Name
     */
    public String getEbaAttribute5Name() {
        return ebaAttribute5Name;
    }

    /**
     * @param ebaAttribute5Name the ebaAttribute5Name to set
     */
    public void setEbaAttribute5Name(String ebaAttribute5Name) {
        this.ebaAttribute5Name = ebaAttribute5Name;
    }

    /**
     * @return the filterBalanceDate
     */
    public Date getFilterBalanceDate() {
        // Returns the stored filter Date reference itself. Its parts are kept in separate string
        // fields that this class does not sync with it.
        return filterBalanceDate;
    }

    /**
     * @param filterBalanceDate the filterBalanceDate to set
     */
    public void setFilterBalanceDate(Date filterBalanceDate) {
        this.filterBalanceDate = filterBalanceDate;
    }

    /**
     * @return the filterBalanceDateDay
     */
    public String getFilterBalanceDateDay() {
        // Day part of the filter date as free text. It is not checked against
        // getFilterBalanceDate.
        return filterBalanceDateDay;
    }

    /**
     * @param filterBalanceDateDay the filterBalanceDateDay to set
     */
    public void setFilterBalanceDateDay(String filterBalanceDateDay) {
        this.filterBalanceDateDay = filterBalanceDateDay;
    }

    /**
     * @return the filterBalanceDateMonth
     */
    public String getFilterBalanceDateMonth() {
        return filterBalanceDateMonth;
    }

    /**
     * @param filterBalanceDateMonth the filterBalanceDateMonth to set
     */
    public void setFilterBalanceDateMonth(String filterBalanceDateMonth) {
        this.filterBalanceDateMonth = filterBalanceDateMonth;
    }

    /**
     * @return the filterBalanceDateYear
     */
    public String getFilterBalanceDateYear() {
        return filterBalanceDateYear;
    }

    /**
     * @param filterBalanceDateYear the filterBalanceDateYear to set
     */
    public void setFilterBalanceDateYear(String filterBalanceDateYear) {
        this.filterBalanceDateYear = filterBalanceDateYear;
    }

    /**
     * @return the legalEntityDisplay
     */
    public String getLegalEntityDisplay() {
        // Display text for the legal entity. Setting legalEntity does not change it.
        return legalEntityDisplay;
    }

    /**
     * @param legalEntityDisplay the legalEntityDisplay to set
     */
    public void setLegalEntityDisplay(String legalEntityDisplay) {
        this.legalEntityDisplay = legalEntityDisplay;
    }

    /**
     * @return the transactionCurrencyDisplay
     */
    public String getTransactionCurrencyDisplay() {
        return transactionCurrencyDisplay;
    }

    /**
     * @param transactionCurrencyDisplay the transactionCurrencyDisplay to set
     */
    public void setTransactionCurrencyDisplay(String transactionCurrencyDisplay) {
        this.transactionCurrencyDisplay = transactionCurrencyDisplay;
    }

    /**
     * @return the baseCurrencyDisplay
     */
    public String getBaseCurrencyDisplay() {
        return baseCurrencyDisplay;
    }

    /**
     * @param baseCurrencyDisplay the baseCurrencyDisplay to set
     */
    public void setBaseCurrencyDisplay(String baseCurrencyDisplay) {
        this.baseCurrencyDisplay = baseCurrencyDisplay;
    }

    /**
     * @return the localCurrencyDisplay
     */
    public String getLocalCurrencyDisplay() {
        return localCurrencyDisplay;
    }

    /**
     * @param localCurrencyDisplay the localCurrencyDisplay to set
     */
    public void setLocalCurrencyDisplay(String localCurrencyDisplay) {
        this.localCurrencyDisplay = localCurrencyDisplay;
    }

    /**
     * @return the fakSegment1Display
     */
    public String getFakSegment1Display() {
        return fakSegment1Display;
    }

    /**
     * @param fakSegment1Display the fakSegment1Display to set
     */
    public void setFakSegment1Display(String fakSegment1Display) {
        this.fakSegment1Display = fakSegment1Display;
    }

    /**
     * @return the fakSegment2Display
     */
    public String getFakSegment2Display() {
        return fakSegment2Display;
    }

    /**
     * @param fakSegment2Display the fakSegment2Display to set
     */
    public void setFakSegment2Display(String fakSegment2Display) {
        this.fakSegment2Display = fakSegment2Display;
    }

    /**
     * @return the fakSegment3Display
     */
    public String getFakSegment3Display() {
        return fakSegment3Display;
    }

    /**
     * @param fakSegment3Display the fakSegment3Display to set
     */
    public void setFakSegment3Display(String fakSegment3Display) {
        this.fakSegment3Display = fakSegment3Display;
    }

    /**
     * @return the fakSegment4Display
     */
    public String getFakSegment4Display() {
        return fakSegment4Display;
    }

    /**
     * @param fakSegment4Display the fakSegment4Display to set
     */
    public void setFakSegment4Display(String fakSegment4Display) {
        this.fakSegment4Display = fakSegment4Display;
    }

    /**
     * @return the fakSegment5Display
     */
    public String getFakSegment5Display() {
        return fakSegment5Display;
    }

    /**
     * @param fakSegment5Display the fakSegment5Display to set
     */
    public void setFakSegment5Display(String fakSegment5Display) {
        this.fakSegment5Display = fakSegment5Display;
    }

    /**
     * @return the fakSegment6Display
     */
    public String getFakSegment6Display() {
        return fakSegment6Display;
    }

    /**
     * @param fakSegment6Display the fakSegment6Display to set
     */
    public void setFakSegment6Display(String fakSegment6Display) {
        this.fakSegment6Display = fakSegment6Display;
    }

    /**
     * @return the fakSegment7Display
     */
    public String getFakSegment7Display() {
        return fakSegment7Display;
    }

    /**
     * @param fakSegment7Display the fakSegment7Display to set
     */
    public void setFakSegment7Display(String fakSegment7Display) {
        this.fakSegment7Display = fakSegment7Display;
    }

    /**
     * @return the fakSegment8Display
     */
    public String getFakSegment8Display() {
        return fakSegment8Display;
    }

    /**
     * @param fakSegment8Display the fakSegment8Display to set
     */
    public void setFakSegment8Display(String fakSegment8Display) {
        this.fakSegment8Display = fakSegment8Display;
    }

    /**
     * @return the fakSegment9Display
     */
    public String getFakSegment9Display() {
        return fakSegment9Display;
    }

    /**
     * @param fakSegment9Display the fakSegment9Display to set
     */
    public void setFakSegment9Display(String fakSegment9Display) {
        this.fakSegment9Display = fakSegment9Display;
    }

    /**
     * @return the fakSegment10Display
     */
    public String getFakSegment10Display() {
        return fakSegment10Display;
    }

    /**
     * @param fakSegment10Display the fakSegment10Display to set
     */
    public void setFakSegment10Display(String fakSegment10Display) {
        this.fakSegment10Display = fakSegment10Display;
    }

    /**
     * @return the lTDTotal
     */
    public String getlTDTotal() {
        // Second accessor for the same lTDTotal field as getLTDTotal, so both return the same
        // value.
        return lTDTotal;
    }

    /**
     * @param lTDTotal the lTDTotal to set
     */
    public void setlTDTotal(String lTDTotal) {
        // Writes the field that getLTDTotal also reads. Calling either setter replaces the value
        // seen by both getters.
        this.lTDTotal = lTDTotal;
    }

    /**
     * @return the yTDTotal
     */
    public String getyTDTotal() {
        // Shares storage with getYTDTotal, so both getters always return the same value.
        return yTDTotal;
    }

    /**
     * @param yTDTotal the yTDTotal to set
     */
    public void setyTDTotal(String yTDTotal) {
        this.yTDTotal = yTDTotal;
    }

    /**
     * @return the mTDTotal
     */
    public String getmTDTotal() {
        // Shares storage with getMTDTotal, so both getters always return the same value.
        return mTDTotal;
    }

    /**
     * @param mTDTotal the mTDTotal to set
     */
    public void setmTDTotal(String mTDTotal) {
        this.mTDTotal = mTDTotal;
    }

    /**
     * @return the journalBaseCurrDisplay
     */
    public String getJournalBaseCurrDisplay() {
        // Journal currency display text, set independently of the journal currency code returned
        // by getJournalBaseCurr.
        return journalBaseCurrDisplay;
    }

    /**
     * @param journalBaseCurrDisplay the journalBaseCurrDisplay to set
     */
    public void setJournalBaseCurrDisplay(String journalBaseCurrDisplay) {
        this.journalBaseCurrDisplay = journalBaseCurrDisplay;
    }

    /**
     * @return the journalTransactionCurrDisplay
     */
    public String getJournalTransactionCurrDisplay() {
        return journalTransactionCurrDisplay;
    }

    /**
     * @param journalTransactionCurrDisplay the journalTransactionCurrDisplay to set
     */
    public void setJournalTransactionCurrDisplay(String journalTransactionCurrDisplay) {
        this.journalTransactionCurrDisplay = journalTransactionCurrDisplay;
    }

    /**
     * @return the journalLocalCurrDisplay
     */
    public String getJournalLocalCurrDisplay() {
        return journalLocalCurrDisplay;
    }

    /**
     * @param journalLocalCurrDisplay the journalLocalCurrDisplay to set
     */
    public void setJournalLocalCurrDisplay(String journalLocalCurrDisplay) {
        this.journalLocalCurrDisplay = journalLocalCurrDisplay;
    }

    /**
     * @return the ebaAttribute1Display
     */
    public String getEbaAttribute1Display() {
        // EBA display text for slot 1, independent of the raw value and of the name.
        return ebaAttribute1Display;
    }

    /**
     * @param ebaAttribute1Display the ebaAttribute1Display to set
     */
    public void setEbaAttribute1Display(String ebaAttribute1Display) {
        this.ebaAttribute1Display = ebaAttribute1Display;
    }

    /**
     * @return the ebaAttribute2Display
     */
    public String getEbaAttribute2Display() {
        return ebaAttribute2Display;
    }

    /**
     * @param ebaAttribute2Display the ebaAttribute2Display to set
     */
    public void setEbaAttribute2Display(String ebaAttribute2Display) {
        this.ebaAttribute2Display = ebaAttribute2Display;
    }

    /**
     * @return the ebaAttribute3Display
     */
    public String getEbaAttribute3Display() {
        return ebaAttribute3Display;
    }

    /**
     * @param ebaAttribute3Display the ebaAttribute3Display to set
     */
    public void setEbaAttribute3Display(String ebaAttribute3Display) {
        this.ebaAttribute3Display = ebaAttribute3Display;
    }

    /**
     * @return the ebaAttribute4Display
     */
    public String getEbaAttribute4Display() {
        return ebaAttribute4Display;
    }

    /**
     * @param ebaAttribute4Display the ebaAttribute4Display to set
     */
    public void setEbaAttribute4Display(String ebaAttribute4Display) {
        this.ebaAttribute4Display = ebaAttribute4Display;
    }

    /**
     * @return the ebaAttribute5Display
     */
    public String getEbaAttribute5Display() {
        return ebaAttribute5Display;
    }

    /**
     * @param ebaAttribute5Display the ebaAttribute5Display to set
     */
    public void setEbaAttribute5Display(String ebaAttribute5Display) {
        this.ebaAttribute5Display = ebaAttribute5Display;
    }

    /**
     * @param sourceAction
     *            The sourceAction to set.
     */
    public void setSourceAction(String sourceAction) {
        // Stores the text as given. No method in this class reads sourceAction to choose its
        // behaviour.
        this.sourceAction = sourceAction;
    }

    /**
     * @return the sourceAction
     */
    public String getSourceAction() {
        return sourceAction;
    }

    /**
     * @param balanceDateStr
     *            the balanceDateStr to set
     */
    public void setBalanceDateStr(String balanceDateStr) {
        // The whole-date string is not parsed into balanceDate or split into the day, month and
        // year fields.
        this.balanceDateStr = balanceDateStr;
    }

    /**
     * @return the balanceDateStr
     */
    public String getBalanceDateStr() {
        return balanceDateStr;
    }

    /**
     * @param filterBalanceDateStr
     *            the filterBalanceDateStr to set
     */
    public void setFilterBalanceDateStr(String filterBalanceDateStr) {
        // The filter date string is stored as given and is not kept in step with filterBalanceDate
        // or its parts.
        this.filterBalanceDateStr = filterBalanceDateStr;
    }

    /**
     * @return the filterBalanceDateStr
     */
    public String getFilterBalanceDateStr() {
        return filterBalanceDateStr;
    }
}
