/*
 * Holds the state that the sum balances detail view reads and writes. That state is a selected
 * account key with ten fakSegment values, balance and filter dates, preformatted balance totals in
 * transaction, base and local currencies, and the fields of one journal line with its totals.
 * Nearly every member is a plain get/set pair over a private field, so the form keeps no rule
 * between related fields such as a Date and its day/month/year strings; whatever code fills the
 * form must keep them in step. The only derived answers come from seven boolean methods: three
 * test whether a journal total string starts with an opening bracket, and four compare requestType
 * against fixed literals. Those seven read their fields without null checks, so the matching
 * setter must run before they are called.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view;

import java.util.Date;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.MessageKeys;

/**
 * Form used to interact with the view representing detailed sum balances.
 */
public class SumBalancesDetailForm extends FDRBaseActionForm implements MessageKeys{

    /**
     * Marked transient, so Java serialization skips this field; an instance restored that way
     * would hold null here until setLogger is called. Nothing else in this class writes to the
     * logger.
     */
    private transient FdrLogger logger = (FdrLogger) FdrLogger.getInstance(SumBalancesDetailForm.class);
    /**
     * Fixed stream identifier for serialized forms; changing the number makes streams written with
     * the old value fail to read back into this class.
     */
    private static final long serialVersionUID = 1000000019L;

    /**
     * Raw List with no element type, so callers cast each element themselves. It starts as null
     * rather than empty, and the getter returns null until the setter has been called.
     */
    private List sumBalancesBeansList = null;
    private String accountType;
    /**
     * Boxed Long, so an unset key is null rather than zero; callers unboxing it must check for
     * null first.
     */
    private Long fakId;
    /**
     * Held separately from the day/month/year strings and balanceDateStr further down; setting one
     * here never updates the others.
     */
    private Date balanceDate;
    /**
     * A second date kept apart from balanceDate, with its own day/month/year strings and string
     * form; none of them is derived from another inside this class.
     */
    private Date filterBalanceDate;
    private String legalEntity;
    /**
     * Each value field in this block has a matching ...Display field holding its text for the
     * view; the two are set independently, so either can be null while the other is filled.
     */
    private String legalEntityDisplay;
    private String account;
    private String accountDescription;
    private String transactionCurrency;
    private String transactionCurrencyDisplay;
    /**
     * Primitive boolean, so it defaults to false and the getter never returns null; the same holds
     * for showBalLocCurr.
     */
    private boolean showBalBaseCurr;
    private String baseCurrency;
    private String baseCurrencyDisplay;
    private boolean showBalLocCurr;
    private String localCurrency;
    private String localCurrencyDisplay;
    /**
     * Ten numbered slots, one for each index N, line up across four groups: fakSegmentN holds the
     * value, fakSegmentNDisplay its text, useFakSegmentN a flag and fakSegmentNName a name.
     * Changing how many segments exist means touching all four groups and their accessors
     * together.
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
     * Totals are kept as already formatted strings, not numbers, so no arithmetic or rounding
     * happens here. Whatever text the caller supplies is what the view shows.
     */
    private String lTDTotal;
    private String yTDTotal;
    private String mTDTotal;
    private String dailyTotal;
    /**
     * Base currency counterparts of the four totals above, set and read independently of them.
     */
    private String baseLTD;
    private String baseYTD;
    private String baseMTD;
    private String baseDaily;
    /**
     * Local currency counterparts of the totals, again with no link to the base or transaction
     * values.
     */
    private String localLTD;
    private String localYTD;
    private String localMTD;
    private String localDaily;
    /**
     * String parts typed into the view, stored as given; nothing here parses them or checks that,
     * for example, the day is within the month.
     */
    private String balanceDateDay;
    private String balanceDateMonth;
    private String balanceDateYear;
    private String balanceDateStr;
    private String filterBalanceDateDay;
    private String filterBalanceDateMonth;
    private String filterBalanceDateYear;
    private String filterBalanceDateStr;
    /**
     * Drives isLTDTotal, isMTDTotal, isYTDTotal and isDAILYTotal, which compare it by exact,
     * case-sensitive equality. It starts as null, and any of those four calls made before it is
     * set throws NullPointerException.
     */
    private String requestType;
    /**
     * The string and Date forms of the report date are independent fields; setting one leaves the
     * other as it was.
     */
    private String stringReportDate;
    private Date reportDate;
    /**
     * Kept as a String, so any numeric paging offset is parsed by whoever reads it, not by this
     * form.
     */
    private String pageOffSet;

    private String journalBaseCurr;
    private String journalBaseCurrDisplay;
    private String journalBaseAmount;
    /**
     * Boxed Double rates, null until set; code that multiplies with them must handle null before
     * unboxing.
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
    private Date effectiveDate;
    /**
     * Header id and line number are boxed Longs and may be null together or separately.
     */
    private Long journalHeaderId;
    private Long journalLineNumber;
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
     * These three formatted totals feed the isNegative... checks below, which look only at their
     * first character.
     */
    private String journalBaseAmountTotal;
    private String journalTransactionAmountTotal;
    private String journalLocalAmountTotal;
    /**
     * Primitive flags, false by default, so every segment reads as not in use until its setter is
     * called with true.
     */
    private boolean useFakSegment1;
    private boolean useFakSegment2;
    private boolean useFakSegment3;
    private boolean useFakSegment4;
    private boolean useFakSegment5;
    private boolean useFakSegment6;
    private boolean useFakSegment7;
    private boolean useFakSegment8;
    private boolean useFakSegment9;
    private boolean useFakSegment10;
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
     * Plain string that the form only stores; nothing here checks or branches on its value.
     */
    private String sourceAction;

    /**
     * Returns the formatted amount string; it has nothing to do with isLTDTotal, which tests
     * requestType instead.
     */
    public String getLTDTotal() {
        return lTDTotal;
    }

    /**
     * The parameter is named total, not after the field, so the assignment needs no this
     * qualifier.
     */
    public void setLTDTotal(String total) {
        lTDTotal = total;
    }

    public String getYTDTotal() {
        return yTDTotal;
    }

    public void setYTDTotal( String total ) {
        yTDTotal = total;
    }

    public String getMTDTotal() {
        return mTDTotal;
    }
 
    public void setMTDTotal(String total) {
        mTDTotal = total;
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

    public void setBaseMTD( String baseMTD ){
        this.baseMTD = baseMTD;
    }

    public String getBaseDaily(){
        return baseDaily;
    }

    public void setBaseDaily( String baseDaily ){
        this.baseDaily = baseDaily;
    }

    public String getLocalLTD(){
        return localLTD;
    }

    public void setLocalLTD( String localLTD ){
        this.localLTD = localLTD;
    }

    public String getLocalYTD(){
        return localYTD;
    }

    public void setLocalYTD( String localYTD ){
        this.localYTD = localYTD;
    }

    public String getLocalMTD(){
        return localMTD;
    }

    public void setLocalMTD( String localMTD ){
        this.localMTD = localMTD;
    }

    public String getLocalDaily(){
        return localDaily;
    }

    public void setLocalDaily( String localDaily ){
        this.localDaily = localDaily;
    }

    /**
     * Exposes the per-instance logger created at construction, or whatever setLogger last stored.
     */
    public FdrLogger getLogger() {
        return logger;
    }

    /**
     * Replaces the logger for this instance only; other forms keep their own.
     */
    public void setLogger(FdrLogger logger) {
        this.logger = logger;
    }

    /**
     * Returns the stored reference itself, so changes made through it by the caller show up in
     * this form.
     */
    public List getSumBalancesBeansList() {
        return sumBalancesBeansList;
    }

    public void setSumBalancesBeansList(List sumBalancesBeansList) {
        this.sumBalancesBeansList = sumBalancesBeansList;
    }

    public String getAccountType() {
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

    public Date getBalanceDate() {
        return balanceDate;
    }

    public void setBalanceDate(Date balanceDate) {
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

    public boolean isShowBalBaseCurr() {
        return showBalBaseCurr;
    }

    public void setShowBalBaseCurr(boolean showBalBaseCurr) {
        this.showBalBaseCurr = showBalBaseCurr;
    }

    public String getBaseCurrency() {
        return baseCurrency;
    }

    public void setBaseCurrency(String baseCurrency) {
        this.baseCurrency = baseCurrency;
    }

    public boolean isShowBalLocCurr() {
        return showBalLocCurr;
    }

    public void setShowBalLocCurr(boolean showBalLocCurr) {
        this.showBalLocCurr = showBalLocCurr;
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

    public String getPageOffSet() {
        return pageOffSet;
    }

    public void setPageOffSet( String pageOffSet ) {
        this.pageOffSet = pageOffSet; 
    }

    /**
     * Static, so it can be called without an instance; it returns the same constant as the field
     * declared near the top.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

     public String getJournalBaseCurr() {
        return this.journalBaseCurr;
    }

    public void setJournalBaseCurr( String journalBaseCurr ) {
        this.journalBaseCurr = journalBaseCurr;
    }

    public String getJournalTransactionCurr() {
        return this.journalTransactionCurr;
    }

    /**
     * Returns the boxed value as stored, which is null if no rate has been set.
     */
    public Double getJournalBaseRate() {
        return this.journalBaseRate;
    }

    public void setJournalBaseRate( Double journalBaseRate ) {
        this.journalBaseRate = journalBaseRate;
    }

    public Double getJournalLocalRate() {
        return this.journalLocalRate;
    }

    public void setJournalLocalRate( Double journalLocalRate ) {
        this.journalLocalRate = journalLocalRate;
    }
    
    public void setJournalTransactionCurr( String journalTransactionCurr ) {
        this.journalTransactionCurr = journalTransactionCurr;
    }

    public String getJournalLocalCurr() {
        return this.journalLocalCurr;
    }

    public void setJournalLocalCurr( String journalLocalCurr ) {
        this.journalLocalCurr = journalLocalCurr;
    }

    public String getJournalDescription() {
        return this.journalDescription;
    }

    public void setJournalDescription( String journalDescription ) {
        this.journalDescription = journalDescription;
    }

    /**
     * Returns only the string form; getReportDate is independent and may hold a different or null
     * value.
     */
    public String getStringReportDate() {
        return this.stringReportDate;
    }
    
    public void setStringReportDate( String stringReportDate ) {
        this.stringReportDate = stringReportDate;
    }

    public Date getReportDate() {
        return this.reportDate;
    }

    public void setReportDate( Date reportDate ) {
        this.reportDate = reportDate;
    }

    /**
     * Returns the raw value, including null when unset, unlike the isXXXTotal checks, which fail
     * on null.
     */
    public String getRequestType() {
        return this.requestType;
    }

    public void setRequestType( String requestType ) {
        this.requestType = requestType ;    
    }         

    public Date getEffectiveDate() {
        return this.effectiveDate;
    }

    public void setEffectiveDate( Date effectiveDate ) {
        this.effectiveDate = effectiveDate;
    }

    /**
     * May return null, since the field is a boxed Long with no default.
     */
    public Long getJournalHeaderId() {
        return this.journalHeaderId;            
    }

    public void setJournalHeaderId( Long journalHeaderId ){
        this.journalHeaderId = journalHeaderId;
    }

    public Long getJournalLineNumber() {
        return this.journalLineNumber;
    }

    public void setJournalLineNumber(Long journalLineNumber) {
        this.journalLineNumber = journalLineNumber;
    }

    public String getJournalReference1() {
        return this.journalReference1;
    }

    public void setJournalReference1(String journalReference1) {
        this.journalReference1 = journalReference1;
    }

    public String getJournalReference2() {
        return this.journalReference2;
    }

    public void setJournalReference2(String journalReference2) {
        this.journalReference2 = journalReference2;
    }

    public String getJournalReference3() {
        return this.journalReference3;
    }

    public void setJournalReference3(String journalReference3) {
        this.journalReference3 = journalReference3;
    }

    public String getJournalReference4() {
        return this.journalReference4;
    }

    public void setJournalReference4(String journalReference4) {
        this.journalReference4 = journalReference4;
    }

    public String getJournalReference5() {
        return this.journalReference5;
    }

    public void setJournalReference5(String journalReference5) {
        this.journalReference5 = journalReference5;
    }

    public String getJournalReference6() {
        return this.journalReference6;
    }

    public void setJournalReference6(String journalReference6) {
        this.journalReference6 = journalReference6;
    }

    public String getJournalReference7() {
        return this.journalReference7;
    }

    public void setJournalReference7(String journalReference7) {
        this.journalReference7 = journalReference7;
    }

    public String getJournalReference8() {
        return this.journalReference8;
    }

    public void setJournalReference8(String journalReference8) {
        this.journalReference8 = journalReference8;
    }

    public String getJournalReference9() {
        return this.journalReference9;
    }

    public void setJournalReference9(String journalReference9) {
        this.journalReference9 = journalReference9;
    }

    public String getJournalReference10() {
        return this.journalReference10;
    }

    public void setJournalReference10(String journalReference10) {
        this.journalReference10 = journalReference10;
    }

    public String getJournalSourceId() {
        return this.journalSourceId;
    }

    public void setJournalSourceId(String journalSourceId) {
        this.journalSourceId = journalSourceId;
    }

    public String getJournalStatus() {
        return this.journalStatus;
    }

    public void setJournalStatus(String journalStatus) {
        this.journalStatus = journalStatus;
    }

    public String getJournalBaseAmount() {
        return this.journalBaseAmount;
    }

    public void setJournalBaseAmount(String journalBaseAmount) {
        this.journalBaseAmount = journalBaseAmount;
    }

    public String getJournalTransactionAmount() {
        return this.journalTransactionAmount;
    }

    public void setJournalTransactionAmount(String journalTransactionAmount) {
        this.journalTransactionAmount = journalTransactionAmount;
    }

    public String getJournalLocalAmount() {
        return this.journalLocalAmount;
    }

    public void setJournalLocalAmount(String journalLocalAmount) {
        this.journalLocalAmount = journalLocalAmount;
    }

    public String getJournalBaseAmountTotal() {
        return this.journalBaseAmountTotal;
    }

    public void setJournalBaseAmountTotal(String journalBaseAmountTotal) {
        this.journalBaseAmountTotal = journalBaseAmountTotal;
    }

    public String getJournalTransactionAmountTotal() {
        return this.journalTransactionAmountTotal;
    }

    public void setJournalTransactionAmountTotal(String journalTransactionAmountTotal) {
        this.journalTransactionAmountTotal = journalTransactionAmountTotal;
    }

    public String getJournalLocalAmountTotal() {
        return this.journalLocalAmountTotal;
    }

    public void setJournalLocalAmountTotal(String journalLocalAmountTotal) {
        this.journalLocalAmountTotal = journalLocalAmountTotal;
    }

    /**
     * Returns true when the stored base total starts with an opening bracket, which is how these
     * strings mark a negative amount. For example "(1,250.00)" gives true, while "1,250.00" and
     * "-1,250.00" both give false, because only the first character is tested. The field must be
     * set first; if it is null, startsWith throws NullPointerException.
     */
    public boolean isNegativeJournalBaseAmountTotal(){
        return journalBaseAmountTotal.startsWith("(");
    }

    /**
     * Same bracket test applied to the local currency total: "(30.10)" gives true and "30.10"
     * gives false. The total must be non-null when this is called.
     */
    public boolean isNegativeJournalLocalAmountTotal(){
        return journalLocalAmountTotal.startsWith("(");
    }

    /**
     * Same bracket test applied to the transaction currency total; a null total makes the call
     * throw, so the setter must run first.
     */
    public boolean isNegativeJournalTransactionAmountTotal(){
        return journalTransactionAmountTotal.startsWith("(");
    }

    /**
     * Compares requestType with "LTD" using equals, so "ltd" or " LTD" gives false. Calling it on
     * the literal would tolerate a null, but here requestType is the receiver, so a null value
     * throws NullPointerException.
     */
    public boolean isLTDTotal(){
        return requestType.equals( "LTD" );
    }

    /**
     * True only for exactly "MTD". At most one of the four request type checks can be true for a
     * given value, and none is for any other string.
     */
    public boolean isMTDTotal() {
        return requestType.equals("MTD");
    }

    /**
     * True only for exactly "YTD"; like the other request checks, it requires requestType to be
     * non-null.
     */
    public boolean isYTDTotal(){
        return requestType.equals("YTD");
    }

    /**
     * Matches the literal "DAILY" in upper case; a value such as "Daily" makes all four request
     * checks return false.
     */
    public boolean isDAILYTotal(){
        return requestType.equals("DAILY");
    }

    /**
     * Reports the primitive flag directly, so it is false until setUseFakSegment1(true) is called;
     * the other nine flags behave the same way.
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

    /**
     * Returns the name stored for segment 1, set independently of that segment's value, display
     * text and use flag.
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

    /**
     * Returns only the Date form; the filterBalanceDate day, month, year and string fields are not
     * consulted.
     */
    public Date getFilterBalanceDate() {
        return filterBalanceDate;
    }

    public void setFilterBalanceDate(Date filterBalanceDate) {
        this.filterBalanceDate = filterBalanceDate;
    }

    /**
     * Returns the day part exactly as stored, with no parsing or padding applied.
     */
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

    /**
     * Display text is kept apart from legalEntity, so the view can show text that differs from the
     * stored value.
     */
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

    /**
     * Display text for segment 1, paired by index with fakSegment1 but never derived from it.
     */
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

    /**
     * Display text for the journal base currency, set separately from journalBaseCurr.
     */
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

    /**
     * Setter placed before its getter here; both simply store and return the same field.
     */
    public void setSourceAction(String sourceAction) {
        this.sourceAction = sourceAction;
    }
    public String getSourceAction() {
        return this.sourceAction;
    }

    /**
     * String form of the balance date, kept separately from balanceDate and its day/month/year
     * parts; setting it does not parse it into them.
     */
    public void setBalanceDateStr( String balanceDateStr ) {
        this.balanceDateStr = balanceDateStr;
    }

    public String getBalanceDateStr() {
        return this.balanceDateStr;
    }

    /**
     * String form of the filter date, independent of filterBalanceDate and its three part fields.
     */
    public void setFilterBalanceDateStr( String filterBalanceDateStr ) {
        this.filterBalanceDateStr = filterBalanceDateStr;
    }

    public String getFilterBalanceDateStr() {
        return this.filterBalanceDateStr;
    }



}
