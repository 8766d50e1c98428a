package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Serializable row bean for the accounting explorer view. It holds balance and journal figures as
 * display strings, builds the grouping keys used to find totals in totalSumBalancesMap, and builds
 * the request parameter maps used for links.
 */
public class SumBalancesBean implements Serializable {

    /** Explicitly defined serial UID number. */
    private static final long serialVersionUID = -4208289891769445703L;

    //Constants

    /** Value to apply to non-available (N/A) account types.*/
    public static final String NA_ACCOUNT_TYPE = "N/A";


    //Attributes


     /** Unique identifier for the entire row */
    private Long fakId;

     /** Balance type per hierarchy dimension record definition. */
    private Long balanceType;

     /** Balance Date per hierarchy dimension record definition. */
    private Date balanceDate;

    //Filter Params
     /** filterBalanceDate */
    private Date filterBalanceDate;

     /** Legal Entity per hierarchy dimension record definition.*/
    private String legalEntity;

    /** Legal Entity display name.*/
    private String legalEntityDisplay;

     /** Account per hierarchy dimension record definition.*/
    private String account;

     /** Account Description.*/
    private String accountDescription;

     /** Account Type per hierarchy dimension record definition.*/
    private String accountType;


     /** Transaction Currency per hierarchy dimension record definition.*/
    private String transactionCurrency;

    /** Transaction Currency display.*/
    private String transactionCurrencyDisplay;


     /** flag to indicate whether to show the base currency.*/
    private boolean showBalBaseCurr;

     /** Base Currency per hierarchy dimension record definition.*/
    private String baseCurrency;

    /** Base Currency display.*/
    private String baseCurrencyDisplay;

     /** flag to indicate whether to show the local currency.*/
    private boolean showBalLocCurr;

     /** Local Currency per hierarchy dimension record definition.*/
    private String localCurrency;

    /** Local Currency display.*/
    private String localCurrencyDisplay;

     /** Fulcrum Analysis Keys per hierarchy dimension record definition.*/
    private String fakSegment1;

     /** Analysis segment 2 per hierarchy dimension record definition.*/
    private String fakSegment2;

     /** Analysis segment 3 per hierarchy dimension record definition.*/
    private String fakSegment3;

     /** Analysis segment 4 per hierarchy dimension record definition.*/
    private String fakSegment4;


    /**
     * Segments 5 to 10 follow the same rules as 1 to 4. Each enters the group key when its
     * useFakSegment flag is true, and each is always sent in getRequestParameters.
     */
    private String fakSegment5;

    private String fakSegment6;

    private String fakSegment7;

    private String fakSegment8;

    private String fakSegment9;

    private String fakSegment10;

    //Display
    /** Fulcrum Analysis Keys per hierarchy dimension record definition.*/
    private String fakSegment1Display;

     /** Analysis segment 2 per hierarchy dimension record definition.*/
    private String fakSegment2Display;

     /** Analysis segment 3 per hierarchy dimension record definition.*/
    private String fakSegment3Display;

     /** Analysis segment 4 per hierarchy dimension record definition.*/
    private String fakSegment4Display;

    private String fakSegment5Display;

    private String fakSegment6Display;

    private String fakSegment7Display;

    private String fakSegment8Display;

    private String fakSegment9Display;

    private String fakSegment10Display;

    //Fulcrum Analysis Key Names

    /** Fulcrum Analysis Keys Names per hierarchy dimension record definition.*/
    private String fakSegment1Name;

     /** Analysis segment 2 Names per hierarchy dimension record definition.*/
    private String fakSegment2Name;

     /** Analysis segment 3 Names per hierarchy dimension record definition.*/
    private String fakSegment3Name;

     /** Analysis segment 4 Names per hierarchy dimension record definition.*/
    private String fakSegment4Name;

    private String fakSegment5Name;

    private String fakSegment6Name;

    private String fakSegment7Name;

    private String fakSegment8Name;

    private String fakSegment9Name;

    private String fakSegment10Name;


    //Portions of the balance date
    /** Day portion of the balance date.*/
    private String balanceDateDay;

     /** Month portion of the balance date.*/
    private String balanceDateMonth;

     /** Year portion of the balance date.*/
    private String balanceDateYear;

    /** Balance Date as a String.*/
    private String balanceDateStr;

    /** Saved copy of the Balance Date String.*/
    private String balanceDateStrSave;

    //Portions of the filter balance date.
    private String filterBalanceDateDay;
    /**
     * Filter date parts are sent in getRequestParameters under the filterBalanceDate keys,
     * together with filterBalanceDateStr.
     */
    private String filterBalanceDateMonth;
    private String filterBalanceDateYear;
    private String filterBalanceDateStr;

    /**
     * Holds totals at three levels, keyed by getCurrentSubGroup, getCurrentGroupEntAccType and
     * getCurrentGroupEntity. Whoever fills it must use the same key builders, or the three lookups
     * find nothing.
     */
    private Map<String, TotalSumBalancesBean> totalSumBalancesMap;


    /**
     * Compared case-insensitively with "AWC" to choose transaction currency as the sub-group key.
     * Any other value, including null, chooses the account. It is also sent as displayOrder in the
     * summary link parameters.
     */
    private String displayOrder;

    /**
     * Copied into getRequestParameters and into the journal details map under "sourceAction".
     */
    private String sourceAction;

    //DAILY|LTD|YTD|MTD
    private String ltdTotal;
    /**
     * Like ltdTotal, these are formatted strings. A leading '(' marks a negative value for the
     * isNegative checks, and each must be non-null before those checks run.
     */
    private String ytdTotal;
    private String mtdTotal;
    private String dailyTotal;

    /**Base Currency balances DAILY|LTD|YTD|MTD.*/
    private String baseLTD;
    /**
     * Same formatting and null rule as the totals above.
     */
    private String baseYTD;
    private String baseMTD;
    private String baseDaily;

    /**Local Currency balances DAILY|LTD|YTD|MTD.*/
    private String localLTD;
    /**
     * Same formatting and null rule as the totals above.
     */
    private String localYTD;
    private String localMTD;
    private String localDaily;

    //Report Date
    private Date reportDate;

    /** Report Date as a String.*/
    private String stringReportDate;

    /** Journal base currency.*/
    private String journalBaseCurr;
    private String journalBaseCurrDisplay;
    /**
     * Formatted like the balances, where a leading '(' marks a negative amount.
     */
    private String journalBaseAmount;

    /** Base rate.*/
    private Double journalBaseRate;

    /** Journal transaction currency.*/
    private String journalTransactionCurr;
    /** Journal transaction currency display.*/
    private String journalTransactionCurrDisplay;
    private String journalTransactionAmount;

    private String journalLocalCurr;
    private String journalLocalCurrDisplay;
    private String journalLocalAmount;

    /** Local rate.*/
    private Double journalLocalRate;

    private String journalDescription;

    private Date effectiveDate;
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

    private boolean journalAttachmentExists;

    //Whether each analysis segment is part of the group key.

    private boolean useFakSegment1=true;
    /**
     * All ten flags default to true, so every segment is part of getCurrentGroup until its flag is
     * switched off.
     */
    private boolean useFakSegment2=true;
    private boolean useFakSegment3=true;
    private boolean useFakSegment4=true;
    private boolean useFakSegment5=true;
    private boolean useFakSegment6=true;
    private boolean useFakSegment7=true;
    private boolean useFakSegment8=true;
    private boolean useFakSegment9=true;
    private boolean useFakSegment10=true;


    private String requestType;

    //Request parameter maps
    private HashMap requestParameters;
    /**
     * These fields are overwritten by every call to their getters, which rebuild them from
     * getRequestParameters.
     */
    private HashMap requestParametersDaily;
    private HashMap requestParametersLTD;
    private HashMap requestParametersYTD;
    private HashMap requestParametersMTD;
    private HashMap requestParametersForJournalDetails;

    //The parameters used by the link to the Accounting Explorer Summary
    private HashMap<String, Object> requestParametersForSummaryLink;




    /**
     * Keys under which getRequestParameters stores each property. Each key equals the property
     * name, e.g. "fakId" holds fakId.
     */
    public static final String PARAMETER_ID_SUMBALANCES_ID1 = "fakId";
    public static final String PARAMETER_ID_SUMBALANCES_ID2 = "legalEntity";
    public static final String PARAMETER_ID_SUMBALANCES_ID3 = "fakSegment1";
    public static final String PARAMETER_ID_SUMBALANCES_ID4 = "fakSegment2";
    public static final String PARAMETER_ID_SUMBALANCES_ID5 = "fakSegment3";
    public static final String PARAMETER_ID_SUMBALANCES_ID6 = "fakSegment4";
    public static final String PARAMETER_ID_SUMBALANCES_ID7 = "fakSegment5";
    public static final String PARAMETER_ID_SUMBALANCES_ID8 = "fakSegment6";
    public static final String PARAMETER_ID_SUMBALANCES_ID9 = "fakSegment7";
    public static final String PARAMETER_ID_SUMBALANCES_ID10 = "fakSegment8";
    public static final String PARAMETER_ID_SUMBALANCES_ID11 = "fakSegment9";
    public static final String PARAMETER_ID_SUMBALANCES_ID12 = "fakSegment10";

    public static final String PARAMETER_ID_SUMBALANCES_ID13 = "account";
    public static final String PARAMETER_ID_SUMBALANCES_ID14 = "transactionCurrency";
    public static final String PARAMETER_ID_SUMBALANCES_ID15 = "baseCurrency";
    public static final String PARAMETER_ID_SUMBALANCES_ID16 = "localCurrency";

    public static final String PARAMETER_ID_SUMBALANCES_ID17 = "balanceDateDay";
    public static final String PARAMETER_ID_SUMBALANCES_ID18 = "balanceDateMonth";
    public static final String PARAMETER_ID_SUMBALANCES_ID19 = "balanceDateYear";
    public static final String PARAMETER_ID_SUMBALANCES_ID20 = "stringReportDate";

    /**
     * The per-period parameter getters put LTD, YTD, MTD or DAILY under this key; they do not take
     * it from the requestType field.
     */
    public static final String PARAMETER_ID_SUMBALANCES_ID21= "requestType";

    public static final String PARAMETER_ID_SUMBALANCES_ID22 = "accountType";

    public static final String PARAMETER_ID_SUMBALANCES_ID23 = "useFakSegment1";
    public static final String PARAMETER_ID_SUMBALANCES_ID24 = "useFakSegment2";
    public static final String PARAMETER_ID_SUMBALANCES_ID25 = "useFakSegment3";
    public static final String PARAMETER_ID_SUMBALANCES_ID26 = "useFakSegment4";
    public static final String PARAMETER_ID_SUMBALANCES_ID27 = "useFakSegment5";
    public static final String PARAMETER_ID_SUMBALANCES_ID28 = "useFakSegment6";
    public static final String PARAMETER_ID_SUMBALANCES_ID29 = "useFakSegment7";
    public static final String PARAMETER_ID_SUMBALANCES_ID30 = "useFakSegment8";
    public static final String PARAMETER_ID_SUMBALANCES_ID31 = "useFakSegment9";
    public static final String PARAMETER_ID_SUMBALANCES_ID32 = "useFakSegment10";
    //Names of the Fulcrum Analysis Key segments.
    public static final String PARAMETER_ID_SUMBALANCES_ID33 = "fakSegment1Name";
    public static final String PARAMETER_ID_SUMBALANCES_ID34 = "fakSegment2Name";
    public static final String PARAMETER_ID_SUMBALANCES_ID35 = "fakSegment3Name";
    public static final String PARAMETER_ID_SUMBALANCES_ID36 = "fakSegment4Name";
    public static final String PARAMETER_ID_SUMBALANCES_ID37 = "fakSegment5Name";
    public static final String PARAMETER_ID_SUMBALANCES_ID38 = "fakSegment6Name";
    public static final String PARAMETER_ID_SUMBALANCES_ID39 = "fakSegment7Name";
    public static final String PARAMETER_ID_SUMBALANCES_ID40 = "fakSegment8Name";
    public static final String PARAMETER_ID_SUMBALANCES_ID41 = "fakSegment9Name";
    public static final String PARAMETER_ID_SUMBALANCES_ID42 = "fakSegment10Name";

    //Filter Balance date
    public static final String PARAMETER_ID_SUMBALANCES_ID43 = "filterBalanceDateDay";
    public static final String PARAMETER_ID_SUMBALANCES_ID44 = "filterBalanceDateMonth";
    public static final String PARAMETER_ID_SUMBALANCES_ID45 = "filterBalanceDateYear";

    public static final String PARAMETER_ID_SUMBALANCES_ID46 = "legalEntityDisplay";
    public static final String PARAMETER_ID_SUMBALANCES_ID47 = "fakSegment1Display";
    public static final String PARAMETER_ID_SUMBALANCES_ID48 = "fakSegment2Display";
    public static final String PARAMETER_ID_SUMBALANCES_ID49 = "fakSegment3Display";
    public static final String PARAMETER_ID_SUMBALANCES_ID50 = "fakSegment4Display";
    public static final String PARAMETER_ID_SUMBALANCES_ID51 = "fakSegment5Display";
    public static final String PARAMETER_ID_SUMBALANCES_ID52 = "fakSegment6Display";
    public static final String PARAMETER_ID_SUMBALANCES_ID53 = "fakSegment7Display";
    public static final String PARAMETER_ID_SUMBALANCES_ID54 = "fakSegment8Display";
    public static final String PARAMETER_ID_SUMBALANCES_ID55 = "fakSegment9Display";
    public static final String PARAMETER_ID_SUMBALANCES_ID56 = "fakSegment10Display";
    public static final String PARAMETER_ID_SUMBALANCES_ID57 = "journalTransactionCurrDisplay";
    public static final String PARAMETER_ID_SUMBALANCES_ID58 = "journalBaseCurrDisplay";
    public static final String PARAMETER_ID_SUMBALANCES_ID59 = "journalLocalCurrDisplay";


    public static final String PARAMETER_ID_SUMBALANCES_ID80 = "balanceType";

    //AWC|CWA
    public static final String PARAMETER_ID_SUMBALANCES_ID81 = "displayOrder";
    public static final String PARAMETER_ID_SUMBALANCES_ID82 = "sourceAction";

    /**
     * Key that carries journalHeaderId as text in the journal details map.
     */
    public static final String PARAMETER_ID_FOR_JOURNAL_DETAILS_ID1 = "journalDetailsReference";


    public static final String PARAMETER_ID_SUMBALANCES_ID83 = "balanceDateStr";

    public static final String PARAMETER_ID_SUMBALANCES_ID84 = "filterBalanceDateStr";

    //Saved copy of the balance date string
    public static final String PARAMETER_ID_SUMBALANCES_ID85 = "balanceDateStrSave";


    /** Sum of the journal amounts in base currency to be shown at the end of the list.*/
    private String journalBaseAmountTotal;

    /** Sum of the journal amounts in  transaction currency to be shown at the end of the list.*/
    private String journalTransactionAmountTotal;

    /** Sum of the journal amounts in local currency to be shown at the end of the list.*/
    private String journalLocalAmountTotal;

    /** Sum of the journal amounts for a record type (base currency) amount group.*/
    private String journalBaseAmountGroup;

    /** Sum of the journal amounts for a record type (transation currency)  group.*/
    private String journalTransactionAmountGroup;

    /** Sum of the journal amounts for a record type (local currency) amount group.*/
    private String journalLocalAmountGroup;

    /** Header flag.*/
    private boolean header;

    /** last in group flag.*/
    private boolean lastInGroup;

    /** flag to set if any daily figures has come out as zeros.**/
    private int zeroDaily;

    /** flag to set if any mtd figures has come out as zeros.**/
    private int zeroMTD;

    /** flag to set if any ytd figures has come out as zeros.**/
    private int zeroYTD;

    /** flag to set if any ltd figures has come out as zeros.**/
    private int zeroLTD;


    //Methods

    /**
     * @return the displayOrder
     */
    public String getDisplayOrder(){
        return displayOrder;
    }

    /**
     * @param displayOrder the displayOrder to set
     */
    public void setDisplayOrder(String displayOrder){
        this.displayOrder = displayOrder;
    }

    /**
     * @return the single totals bean
     */
    public TotalSumBalancesBean getSumBalancesBean(){
        // Looks up totals by the full sub-group key. It returns null when no totals were stored
        // under that key, and throws NullPointerException if totalSumBalancesMap has not been set.
        return totalSumBalancesMap.get(getCurrentSubGroup());
    }

    public TotalSumBalancesBean getSumBalancesBeanByEntAccType(){
        // Same lookup, at entity and account type level.
        return totalSumBalancesMap.get(getCurrentGroupEntAccType());
    }
    public TotalSumBalancesBean getSumBalancesBeanByEntity(){
        // Same lookup, at entity level only.
        return totalSumBalancesMap.get(getCurrentGroupEntity());
    }

    /**
     * @return the ltdTotal
     */
    public String getLtdTotal(){
        return ltdTotal;
    }

    /**
     * @param ltdTotal the ltdTotal to set
     */
    public void setLtdTotal(String ltdTotal){
        this.ltdTotal = ltdTotal;
    }

    /**
     * @return the ytdTotal
     */
    public String getYtdTotal(){
        return ytdTotal;
    }

    /**
     * @param ytdTotal the ytdTotal to set
     */
    public void setYtdTotal(String ytdTotal){
        this.ytdTotal = ytdTotal;
    }

    /**
     * @return the mtdTotal
     */
    public String getMtdTotal(){
        return mtdTotal;
    }

    /**
     * @param mtdTotal the mtdTotal to set
     */
    public void setMtdTotal(String mtdTotal){
        this.mtdTotal = mtdTotal;
    }

    /**
     * @return the dailyTotal
     */
    public String getDailyTotal(){
        return dailyTotal;
    }

    /**
     * @param dailyTotal the dailyTotal to set
     */
    public void setDailyTotal(String dailyTotal){
        this.dailyTotal = dailyTotal;
    }

    /**
     * @return the baseLTD
     */
    public String getBaseLTD(){
        return baseLTD;
    }

    /**
     * @param baseLTD the baseLTD to set
     */
    public void setBaseLTD(String baseLTD){
        this.baseLTD = baseLTD;
    }

    /**
     * @return the baseYTD
     */
    public String getBaseYTD(){
        return baseYTD;
    }

    /**
     * @param baseYTD the baseYTD to set
     */
    public void setBaseYTD(String baseYTD){
        this.baseYTD = baseYTD;
    }

    /**
     * @return the baseMTD
     */
    public String getBaseMTD(){
        return baseMTD;
    }

    /**
     * @param baseMTD the baseMTD to set
     */
    public void setBaseMTD(String baseMTD){
        this.baseMTD = baseMTD;
    }

    /**
     * @return the baseDaily
     */
    public String getBaseDaily(){
        return baseDaily;
    }

    /**
     * @param baseDaily the baseDaily to set
     */
    public void setBaseDaily(String baseDaily){
        this.baseDaily = baseDaily;
    }

    /**
     * @return the localLTD
     */
    public String getLocalLTD(){
        return localLTD;
    }

    /**
     * @param localLTD the localLTD to set
     */
    public void setLocalLTD(String localLTD){
        this.localLTD = localLTD;
    }

    /**
     * @return the localYTD
     */
    public String getLocalYTD(){
        return localYTD;
    }

    /**
     * @param localYTD the localYTD to set
     */
    public void setLocalYTD(String localYTD){
        this.localYTD = localYTD;
    }

    /**
     * @return the localMTD
     */
    public String getLocalMTD(){
        return localMTD;
    }

    /**
     * @param localMTD the localMTD to set
     */
    public void setLocalMTD(String localMTD){
        this.localMTD = localMTD;
    }

    /**
     * @return the localDaily
     */
    public String getLocalDaily(){
        return localDaily;
    }

    /**
     * @param localDaily the localDaily to set
     */
    public void setLocalDaily(String localDaily){
        this.localDaily = localDaily;
    }

     /**
     * @return the CurrentGroup using Ent,AccType,Analysis Codes and Currency.
     */
    public String getCurrentGroup(){
        // Key order is entity, account type, each enabled segment, base currency and local
        // currency, joined by '-'. Example: entity E1, type A, only segments 1 and 3 enabled with
        // values S1 and S3, base GBP, local USD gives "E1-A-S1-S3-GBP-USD". A disabled segment
        // drops out together with its dash. A null field is appended as the text "null".
        // Transaction currency and account are not part of this key. Keys in totalSumBalancesMap
        // must be built the same way, or lookups return null.
        StringBuffer currGroup = new StringBuffer();
        currGroup.append(legalEntity).append("-");
        currGroup.append(accountType).append("-");
        if (isUseFakSegment1()){currGroup.append(fakSegment1).append("-");}
        if (isUseFakSegment2()){currGroup.append(fakSegment2).append("-");}
        if (isUseFakSegment3()){currGroup.append(fakSegment3).append("-");}
        if (isUseFakSegment4()){currGroup.append(fakSegment4).append("-");}
        if (isUseFakSegment5()){currGroup.append(fakSegment5).append("-");}
        if (isUseFakSegment6()){currGroup.append(fakSegment6).append("-");}
        if (isUseFakSegment7()){currGroup.append(fakSegment7).append("-");}
        if (isUseFakSegment8()){currGroup.append(fakSegment8).append("-");}
        if (isUseFakSegment9()){currGroup.append(fakSegment9).append("-");}
        if (isUseFakSegment10()){currGroup.append(fakSegment10).append("-");}
        currGroup.append(baseCurrency).append("-");
        currGroup.append(localCurrency);

        return currGroup.toString();

    }

    /**
     * @return the CurrentSubGroup using CurrentGroup and CwaAwcKey.
     */
    public String getCurrentSubGroup(){
        // Adds the CWA/AWC key to the group key. With the group above and account 4000 in CWA
        // order, this gives "E1-A-S1-S3-GBP-USD-4000".
        return getCurrentGroup()+"-"+getCwaAwcKey();
    }

    /**
     * @return the CwaAwcKey using CWA(Transaction Currency) or AWC(Account).
     */
    public String getCwaAwcKey(){
        // equalsIgnoreCase is false for a null argument, so a null or unrecognised displayOrder
        // takes the account branch. "AWC" in any letter case selects the transaction currency.
        if ("AWC".equalsIgnoreCase(this.getDisplayOrder())) {
            return getTransactionCurrency();
        }else{
           return getAccount();
        }
    }

    public boolean isAwc(){
        // Uses the same case-insensitive test as getCwaAwcKey, so the two always agree.
        return "AWC".equalsIgnoreCase(this.getDisplayOrder());
    }

    /**
     * @return the CurrentGroupEntAccType using Legal Entity and Account Type.
     */
    public String getCurrentGroupEntAccType(){
        // Example: entity E1 and account type A give "E1-A". A null part is appended as "null".
        StringBuffer currGroup = new StringBuffer();
        currGroup.append(legalEntity);
        currGroup.append("-").append(accountType);
        return currGroup.toString();
    }

    /**
     * @return the CurrentGroupEntity using Legal Entity.
     */
    public String getCurrentGroupEntity(){
        // Only the entity, e.g. "E1". A null entity yields the text "null" rather than a null key.
        StringBuffer currGroup = new StringBuffer();
        currGroup.append(legalEntity);
        return currGroup.toString();
    }

    /**
     * @return the fakId
     */
    public Long getFakId() {
        return fakId;
    }
    /**
     * @param fakId the Unique identifier for the entire row to set
     */
    public void setFakId(Long fakId) {
        this.fakId = fakId;
    }

    /**
     * @return the Balance type per hierarchy dimension record definition
     */
    public Long getBalanceType() {
        return balanceType;
    }
    /**
     * @param balanceType the Balance type per hierarchy dimension record definition to set
     */
    public void setBalanceType(Long balanceType) {
        this.balanceType = balanceType;
    }

     /**
     * @return the Account Description
     */
    public String getAccountDescription() {
        return accountDescription;
    }
    /**
     * @param accountDescription the Account Description to set
     */
    public void setAccountDescription(String accountDescription) {
        this.accountDescription = accountDescription;
    }

     /**
     * @return the accountType
     */
    public String getAccountType() {
        return accountType;
    }
    /**
     * @param accountType the Account Type per hierarchy dimension record definition to set
     */
    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

     /**
     * @return the balanceDate
     */
    public Date getBalanceDate() {
        return balanceDate;
    }
    /**
     * @param balanceDate the balanceDate per hierarchy dimension record definition to set
     */
    public void setBalanceDate(Date balanceDate) {
        this.balanceDate = balanceDate;
    }


     /**
     * @return the Legal Entity per hierarchy dimension record definition
     */
    public String getLegalEntity() {
        return legalEntity;
    }
    /**
     * @param legalEntity the Legal Entity per hierarchy dimension record definition to set
     */
    public void setLegalEntity(String legalEntity) {
        this.legalEntity = legalEntity;
    }


     /**
     * @return the Account per hierarchy dimension record definition
     */
    public String getAccount() {
        return account;
    }
    /**
     * @param account the Account per hierarchy dimension record definition to set
     */
    public void setAccount(String account) {
        this.account = account;
    }


     /**
     * @return the transactionCurrency per hierarchy dimension record definition
     */
    public String getTransactionCurrency() {
        return transactionCurrency;
    }
    /**
     * @param transactionCurrency the transactionCurrency per hierarchy dimension record definition to set
     */
    public void setTransactionCurrency(String transactionCurrency) {
        this.transactionCurrency = transactionCurrency;
    }


     /**
     * @return showBalBaseCurr
     */
    public boolean isShowBalBaseCurr(){
        return showBalBaseCurr;
    }

     /**
     * @param showBalBaseCurr the switch
     */
    public void setShowBalBaseCurr(boolean showBalBaseCurr){
        this.showBalBaseCurr = showBalBaseCurr;
    }

     /**
     * @return the Base Currency per hierarchy dimension record definition
     */
    public String getBaseCurrency() {
        return baseCurrency;
    }
    /**
     * @param baseCurrency the Base Currency per hierarchy dimension record definition to set
     */
    public void setBaseCurrency(String baseCurrency) {
        this.baseCurrency = baseCurrency;
    }


     /**
     * @return the showBalLocCurr
     */
    public boolean isShowBalLocCurr(){
        return showBalLocCurr;
    }

     /**
     * @param showBalLocCurr the switch
     */
    public void setShowBalLocCurr(boolean showBalLocCurr){
        this.showBalLocCurr = showBalLocCurr;
    }


     /**
     * @return the Local Currency per hierarchy dimension record definition
     */
    public String getLocalCurrency() {
        return localCurrency;
    }
    /**
     * @param localCurrency the Local Currency per hierarchy dimension record definition to set
     */
    public void setLocalCurrency(String localCurrency) {
        this.localCurrency = localCurrency;
    }


     /**
     * @return the Fulcrum Analysis Keys per hierarchy dimension record definition
     */
    public String getFakSegment1() {
        return fakSegment1;
    }
    /**
     * @param fakSegment1 the Fulcrum Analysis Keys per hierarchy dimension record definition to set
     */
    public void setFakSegment1(String fakSegment1) {
        this.fakSegment1 = fakSegment1;
    }


     /**
     * @return the Analysis segment 2 per hierarchy dimension record definition
     */
    public String getFakSegment2() {
        return fakSegment2;
    }
    /**
     * @param fakSegment2 the Analysis segment 2 per hierarchy dimension record definition to set
     */
    public void setFakSegment2(String fakSegment2) {
        this.fakSegment2 = fakSegment2;
    }


     /**
     * @return the Analysis segment 3 per hierarchy dimension record definition
     */
    public String getFakSegment3() {
        return fakSegment3;
    }
    /**
     * @param fakSegment3 the Analysis segment 3 per hierarchy dimension record definition to set
     */
    public void setFakSegment3(String fakSegment3) {
        this.fakSegment3 = fakSegment3;
    }


     /**
     * @return the Analysis segment 4 per hierarchy dimension record definition
     */
    public String getFakSegment4() {
        return fakSegment4;
    }
    /**
     * @param fakSegment4 the Analysis segment 4 per hierarchy dimension record definition to set
     */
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
     * @return the Day portion of the balance date
     */
    public String getBalanceDateDay() {
        return balanceDateDay;
    }
    /**
     * @param balanceDateDay the Day portion of the balance date to set
     */
    public void setBalanceDateDay(String balanceDateDay) {
        this.balanceDateDay = balanceDateDay;
    }


     /**
     * @return the Month portion of the balance date
     */
    public String getBalanceDateMonth() {
        return balanceDateMonth;
    }
    /**
     * @param balanceDateMonth the Month portion of the balance date to set
     */
    public void setBalanceDateMonth(String balanceDateMonth) {
        this.balanceDateMonth = balanceDateMonth;
    }


    /**
     * @return the Year portion of the balance date
     */
    public String getBalanceDateYear() {
        return balanceDateYear;
    }
    /**
     * @param balanceDateYear the Year portion of the balance date to set
     */
    public void setBalanceDateYear(String balanceDateYear) {
        this.balanceDateYear = balanceDateYear;
    }

     /**
     * @return the Report Date
     */
    public Date getReportDate() {
        return reportDate;
    }
    /**
     * @param reportDate the Report Date to set
     */
    public void setReportDate(Date reportDate) {
        this.reportDate = reportDate;
    }


     /**
     * @return the Report Date
     */
    public String getStringReportDate() {
        return stringReportDate;
    }
    /**
     * @param stringReportDate the Report Date to set
     */
    public void setStringReportDate(String stringReportDate) {
        this.stringReportDate = stringReportDate;
    }

     /**
     * @return the journalBaseCurr
     */
    public String getJournalBaseCurr(){
        return journalBaseCurr;
    }

     /**
     * @param journalBaseCurr the Base Currency to set
     */
    public void setJournalBaseCurr(String journalBaseCurr){
        this.journalBaseCurr = journalBaseCurr;
    }

     /**
     * @return the journalTransactionCurr
     */
    public String getJournalTransactionCurr(){
        return journalTransactionCurr;
    }

     /**
     * @param journalTransactionCurr the Transaction Currency to set
     */
    public void setJournalTransactionCurr(String journalTransactionCurr){
        this.journalTransactionCurr = journalTransactionCurr;
    }


     /**
     * @return the journalLocalCurr
     */
    public String getJournalLocalCurr(){
        return journalLocalCurr;
    }

     /**
     * @param journalLocalCurr the Local Currency to set
     */
    public void setJournalLocalCurr(String journalLocalCurr){
        this.journalLocalCurr = journalLocalCurr;
    }


     /**
     * @return the journalBaseRate
     */
    public Double getJournalBaseRate(){
        return journalBaseRate;
    }

     /**
     * @param journalBaseRate the Base Rate to set
     */
    public void setJournalBaseRate(Double journalBaseRate){
        this.journalBaseRate = journalBaseRate;
    }


     /**
     * @return the journalLocalRate
     */
    public Double getJournalLocalRate(){
        return journalLocalRate;
    }

     /**
     * @param journalLocalRate the Local Rate to set
     */
    public void setJournalLocalRate(Double journalLocalRate){
        this.journalLocalRate = journalLocalRate;
    }



     /**
     * @return the journalDescription
     */
    public String getJournalDescription(){
        return journalDescription;
    }

     /**
     * @param journalDescription the journalDescription to set
     */
    public void setJournalDescription(String journalDescription){
        this.journalDescription = journalDescription;
    }


     /**
     * @return the requestParametersLTD
     */
    public HashMap getRequestParametersLTD(){
        // getRequestParameters always creates a HashMap, which is what makes this cast hold. Each
        // call yields a fresh map, so a value given to setRequestParametersLTD is replaced here.
        requestParametersLTD=(HashMap) getRequestParameters();
        // requestType is set only on this fresh map, so the LTD, YTD, MTD and Daily maps never
        // share entries or overwrite each other's requestType.
        requestParametersLTD.put(PARAMETER_ID_SUMBALANCES_ID21, "LTD");
        return requestParametersLTD;
    }


    /**
     * @return the requestParametersYTD
     */
    public HashMap getRequestParametersYTD(){
        // Same as the LTD map, with requestType YTD.
        requestParametersYTD=(HashMap) getRequestParameters();
        requestParametersYTD.put(PARAMETER_ID_SUMBALANCES_ID21, "YTD");
        return requestParametersYTD;
    }




    /**
     * @return the requestParametersMTD
     */
    public HashMap getRequestParametersMTD(){
        // Same as the LTD map, with requestType MTD.
        requestParametersMTD=(HashMap) getRequestParameters();
        requestParametersMTD.put(PARAMETER_ID_SUMBALANCES_ID21, "MTD");
        return requestParametersMTD;
    }


     /**
     * @return the requestParametersDaily
     */
    public HashMap getRequestParametersDaily(){
        // Same as the LTD map, with requestType DAILY.
        requestParametersDaily=(HashMap) getRequestParameters();
        requestParametersDaily.put(PARAMETER_ID_SUMBALANCES_ID21, "DAILY");
        return requestParametersDaily;
    }

    public void setRequestParametersDaily(HashMap requestParametersDaily){
         this.requestParametersDaily = requestParametersDaily;
    }

    /**
     * Builds a new HashMap on every call and stores it in requestParameters, so a map given to
     * setRequestParameters is replaced the next time this runs. Only the row's identity, segment,
     * account, currency, balance date, report date, filter date and sourceAction values go in.
     * requestType, the useFakSegment flags, segment names, display values, balanceType and
     * displayOrder are not included. Null fields are stored as null values under their keys.
     */
    public Map getRequestParameters(){
        requestParameters = new HashMap();
        requestParameters.put(PARAMETER_ID_SUMBALANCES_ID1, fakId);
        requestParameters.put(PARAMETER_ID_SUMBALANCES_ID2, legalEntity);
        requestParameters.put(PARAMETER_ID_SUMBALANCES_ID3, fakSegment1);
        requestParameters.put(PARAMETER_ID_SUMBALANCES_ID4, fakSegment2);
        requestParameters.put(PARAMETER_ID_SUMBALANCES_ID5, fakSegment3);
        requestParameters.put(PARAMETER_ID_SUMBALANCES_ID6, fakSegment4);
        requestParameters.put(PARAMETER_ID_SUMBALANCES_ID7, fakSegment5);
        requestParameters.put(PARAMETER_ID_SUMBALANCES_ID8, fakSegment6);
        requestParameters.put(PARAMETER_ID_SUMBALANCES_ID9, fakSegment7);
        requestParameters.put(PARAMETER_ID_SUMBALANCES_ID10, fakSegment8);
        requestParameters.put(PARAMETER_ID_SUMBALANCES_ID11, fakSegment9);
        requestParameters.put(PARAMETER_ID_SUMBALANCES_ID12, fakSegment10);
        requestParameters.put(PARAMETER_ID_SUMBALANCES_ID13, account);
        requestParameters.put(PARAMETER_ID_SUMBALANCES_ID14, transactionCurrency);
        requestParameters.put(PARAMETER_ID_SUMBALANCES_ID15, baseCurrency);
        requestParameters.put(PARAMETER_ID_SUMBALANCES_ID16, localCurrency);
        requestParameters.put(PARAMETER_ID_SUMBALANCES_ID17, balanceDateDay);
        requestParameters.put(PARAMETER_ID_SUMBALANCES_ID18, balanceDateMonth);
        requestParameters.put(PARAMETER_ID_SUMBALANCES_ID19, balanceDateYear);
        requestParameters.put(PARAMETER_ID_SUMBALANCES_ID83, balanceDateStr);

        requestParameters.put(PARAMETER_ID_SUMBALANCES_ID20, stringReportDate);
        requestParameters.put(PARAMETER_ID_SUMBALANCES_ID22, accountType);
        requestParameters.put(PARAMETER_ID_SUMBALANCES_ID43, filterBalanceDateDay);
        requestParameters.put(PARAMETER_ID_SUMBALANCES_ID44, filterBalanceDateMonth);
        requestParameters.put(PARAMETER_ID_SUMBALANCES_ID45, filterBalanceDateYear);
        requestParameters.put(PARAMETER_ID_SUMBALANCES_ID84, filterBalanceDateStr);
        requestParameters.put(PARAMETER_ID_SUMBALANCES_ID85, balanceDateStrSave);
        requestParameters.put(PARAMETER_ID_SUMBALANCES_ID82, sourceAction);


        return requestParameters;
    }


    /**
     * @param requestParametersForJournalDetails the journal details parameters to set
     */
    public void setRequestParametersForJournalDetails(HashMap requestParametersForJournalDetails){
        this.requestParametersForJournalDetails = requestParametersForJournalDetails;
    }

    /**
     * @return the requestParametersForJournalDetails
     */
    public HashMap getRequestParametersForJournalDetails(){
        // Rebuilt on each call, so a map given to setRequestParametersForJournalDetails is
        // replaced. It holds only the journal header id and sourceAction.
        requestParametersForJournalDetails = new HashMap();
        // journalHeaderId must be set before this getter is used, because toString on a null Long
        // throws NullPointerException. The id is sent as text, e.g. 4711L becomes "4711".
        requestParametersForJournalDetails.put(PARAMETER_ID_FOR_JOURNAL_DETAILS_ID1, journalHeaderId.toString());
        requestParametersForJournalDetails.put(PARAMETER_ID_SUMBALANCES_ID82, sourceAction);
        return requestParametersForJournalDetails;
    }


    /**
     * @param requestParameters the request parameters to set
     */
    public void setRequestParameters(HashMap requestParameters){
        this.requestParameters = requestParameters;
    }

    /**
     * @param requestParametersForSummaryLink the summary link parameters to set
     */
    public void setRequestParametersForSummaryLink(HashMap<String, Object> requestParametersForSummaryLink){
        this.requestParametersForSummaryLink = requestParametersForSummaryLink;
    }

    /**
     * @return the requestParametersForSummaryLink
     */
    public HashMap<String, Object> getRequestParametersForSummaryLink(){
        // Starts from a fresh getRequestParameters map. The summary link therefore carries the
        // same row values plus balanceType and displayOrder, and a map given to
        // setRequestParametersForSummaryLink is replaced.
        requestParametersForSummaryLink=(HashMap) getRequestParameters();
        // String.valueOf on a null Long gives the text "null", not a null entry. For example,
        // balanceType 50L is sent as "50".
        requestParametersForSummaryLink.put(PARAMETER_ID_SUMBALANCES_ID80, String.valueOf(this.getBalanceType()));
        requestParametersForSummaryLink.put(PARAMETER_ID_SUMBALANCES_ID81, displayOrder);
        return requestParametersForSummaryLink;
    }


    /**
     * Checks whether the daily total is a negative number
     * @return true if the total is negative and false if otherwise
     */
    public boolean isNegativeDailyTotal(){
        // A negative amount is recognised only by a leading '(' as in accounting format.
        // "(150.00)" counts as negative, while "-150.00" and "150.00" do not. dailyTotal must be
        // set, since a null value throws NullPointerException.
        return dailyTotal.startsWith("(");
    }
    /**
     * Checks whether the LTD total is a negative number
     * @return true if the total is negative and false if otherwise
     */
    public boolean isNegativeLTDTotal(){
        return ltdTotal.startsWith("(");
    }
    /**
     * Checks whether the MTD total is a negative number
     * @return true if the total is negative and false if otherwise
     */
    public boolean isNegativeMTDTotal(){
        return mtdTotal.startsWith("(");
    }
    /**
     * Checks whether the YTD total is a negative number
     * @return true if the total is negative and false if otherwise
     */
    public boolean isNegativeYTDTotal(){
        return ytdTotal.startsWith("(");
    }

    /**
     * Checks whether the daily base balance is a negative number
     * @return true if the total is negative and false if otherwise
     */
    public boolean isNegativeDailyBase(){
        // Same '(' rule; baseDaily must be set before this is called.
        return baseDaily.startsWith("(");
    }
    /**
     * Checks whether the LTD base balance is a negative number
     * @return true if the total is negative and false if otherwise
     */
    public boolean isNegativeLTDBase(){
        return baseLTD.startsWith("(");
    }
    /**
     * Checks whether the MTD base balance is a negative number
     * @return true if the total is negative and false if otherwise
     */
    public boolean isNegativeMTDBase(){
        return baseMTD.startsWith("(");
    }
    /**
     * Checks whether the YTD base balance is a negative number
     * @return true if the total is negative and false if otherwise
     */
    public boolean isNegativeYTDBase(){
        return baseYTD.startsWith("(");
    }


    /**
     * Checks whether the daily local balance is a negative number
     * @return true if the total is negative and false if otherwise
     */
    public boolean isNegativeDailyLocal(){
        // Same '(' rule; localDaily must be set before this is called.
        return localDaily.startsWith("(");
    }
    /**
     * Checks whether the LTD local balance is a negative number
     * @return true if the total is negative and false if otherwise
     */
    public boolean isNegativeLTDLocal(){
        return localLTD.startsWith("(");
    }
    /**
     * Checks whether the MTD local balance is a negative number
     * @return true if the total is negative and false if otherwise
     */
    public boolean isNegativeMTDLocal(){
        return localMTD.startsWith("(");
    }
    /**
     * Checks whether the YTD local balance is a negative number
     * @return true if the total is negative and false if otherwise
     */
    public boolean isNegativeYTDLocal(){
        return localYTD.startsWith("(");
    }


    /**
     * @return the journalBaseAmount
     */
    public String getJournalBaseAmount(){
        return journalBaseAmount;
    }

    /**
     * @param journalBaseAmount the journalBaseAmount to set
     */
    public void setJournalBaseAmount(String journalBaseAmount){
        this.journalBaseAmount = journalBaseAmount;
    }

    /**
     * Checks whether the journal base amount is a negative number
     * @return true if the total is negative and false if otherwise
     */
    public boolean isNegativeJournalBaseAmount(){
        // Same '(' rule, applied to a single journal line amount; the field must be non-null.
        return journalBaseAmount.startsWith("(");
    }

    /**
     * Checks whether the journal local amount is a negative number
     * @return true if the total is negative and false if otherwise
     */
    public boolean isNegativeJournalLocalAmount(){
        return journalLocalAmount.startsWith("(");
    }


    /**
     * Checks whether the journal transaction amount is a negative number
     * @return true if the total is negative and false if otherwise
     */
    public boolean isNegativeJournalTransactionAmount(){
        return journalTransactionAmount.startsWith("(");
    }

    /**
     * Checks whether the total of the journal amounts in base is a negative number
     * @return true if the total is negative and false if otherwise
     */
    public boolean isNegativeJournalBaseAmountTotal(){
        // Unlike the other negative checks, a null total counts as not negative instead of
        // throwing.
        return journalBaseAmountTotal != null && journalBaseAmountTotal.startsWith("(");
    }

    /**
     * Checks whether the total of the journal amounts in local is a negative number
     * @return true if the total is negative and false if otherwise
     */
    public boolean isNegativeJournalLocalAmountTotal(){
        // No null guard here, so journalLocalAmountTotal must be set before this check runs.
        return journalLocalAmountTotal.startsWith("(");
    }


    /**
     * Checks whether the total of the journal amounts in transaction currency is a negative number
     * @return true if the total is negative and false if otherwise
     */
    public boolean isNegativeJournalTransactionAmountTotal(){
        return journalTransactionAmountTotal.startsWith("(");
    }


    /**
     * Checks whether the group sum of the journal amounts in base is a negative number
     * @return true if the total is negative and false if otherwise
     */
    public boolean isNegativeJournalBaseAmountGroup(){
        // Same '(' rule for the group sums; each group field must be set before its check runs.
        return journalBaseAmountGroup.startsWith("(");
    }

    /**
     * Checks whether the group sum of the journal amounts in local is a negative number
     * @return true if the total is negative and false if otherwise
     */
    public boolean isNegativeJournalLocalAmountGroup(){
        return journalLocalAmountGroup.startsWith("(");
    }


    /**
     * Checks whether the group sum of the journal amounts in transaction currency is a negative number
     * @return true if the total is negative and false if otherwise
     */
    public boolean isNegativeJournalTransactionAmountGroup(){
        return journalTransactionAmountGroup.startsWith("(");
    }


    /**
     * Checks whether the daily figures are zero or null
     * @return true if the figures are zero and false if otherwise
     */
    public boolean isDailyZeroed(){

        // True only when the counter is exactly 0. That is also the int default, so a bean whose
        // setZeroDaily was never called reports its daily figures as zeroed. Any other value,
        // including a negative one, gives false.
        return (zeroDaily == 0);
    }

    /**
     * Checks whether the mtd figures are zero or null
     * @return true if the figures are zero and false if otherwise
     */
    public boolean isMTDZeroed(){

        // Same rule, for the MTD counter.
        return (zeroMTD == 0);
    }
    /**
     * Checks whether the ytd figures are zero or null
     * @return true if the figures are zero and false if otherwise
     */
    public boolean isYTDZeroed(){

        // Same rule, for the YTD counter.
        return (zeroYTD == 0);
    }

    /**
     * Checks whether the ltd figures are zero or null
     * @return true if the figures are zero and false if otherwise
     */
    public boolean isLTDZeroed(){

        // Same rule, for the LTD counter.
        return (zeroLTD == 0);
    }

    /**
     * Returns a descriptive name associated with the balance type: 50 gives Stan, 20 gives Madj, anything else Per 0.
     * @return a descriptive name associated with the balance type
     */
    public String getDescriptiveBalanceType(){

        // balanceType is unboxed for these comparisons, so values compare numerically rather than
        // by object identity. A null balanceType throws NullPointerException.
        if (balanceType == 50){
            return "Stan";
        }else if (balanceType == 20){
            return "Madj";
        }else{
            return "Per 0";
        }

    }


    /**
     * @return the totalSumBalancesMap
     */
    public Map<String, TotalSumBalancesBean> getTotalSumBalancesMap(){
        return totalSumBalancesMap;
    }

    /**
     * @param totalSumBalancesMap the totalSumBalancesMap to set
     */
    public void setTotalSumBalancesMap(Map<String, TotalSumBalancesBean> totalSumBalancesMap){
        this.totalSumBalancesMap = totalSumBalancesMap;
    }

    /**
     * @return the effectiveDate
     */
    public Date getEffectiveDate(){
        return effectiveDate;
    }
    /**
     * @param effectiveDate the effectiveDate to set
     */
    public void setEffectiveDate(Date effectiveDate){
        this.effectiveDate = effectiveDate;
    }

     /**
     * @return the journalHeaderId
     */
    public Long getJournalHeaderId(){
        return journalHeaderId;
    }

     /**
     * @param journalHeaderId the journalHeaderId to set
     */
    public void setJournalHeaderId(Long journalHeaderId){
        this.journalHeaderId = journalHeaderId;
    }

    /**
     * @return the journalLineNumber
     */
    public Long getJournalLineNumber(){
        return journalLineNumber;
    }

     /**
     * @param journalLineNumber the journalLineNumber to set
     */
    public void setJournalLineNumber(Long journalLineNumber){
        this.journalLineNumber = journalLineNumber;
    }

    /**
     * @return the journalReference1
     */
    public String getJournalReference1(){
        return journalReference1;
    }

     /**
     * @param journalReference1 the journalReference1 to set
     */
    public void setJournalReference1(String journalReference1){
        this.journalReference1 = journalReference1;
    }

     /**
     * @return the journalReference2
     */
    public String getJournalReference2(){
        return journalReference2;
    }

     /**
     * @param journalReference2 the journalReference2 to set
     */
    public void setJournalReference2(String journalReference2){
        this.journalReference2 = journalReference2;
    }

     /**
     * @return the journalReference3
     */
    public String getJournalReference3(){
        return journalReference3;
    }

     /**
     * @param journalReference3 the journalReference3 to set
     */
    public void setJournalReference3(String journalReference3){
        this.journalReference3 = journalReference3;
    }

     /**
     * @return the journalReference4
     */
    public String getJournalReference4(){
        return journalReference4;
    }

     /**
     * @param journalReference4 the journalReference4 to set
     */
    public void setJournalReference4(String journalReference4){
        this.journalReference4 = journalReference4;
    }

     /**
     * @return the journalReference5
     */
    public String getJournalReference5(){
        return journalReference5;
    }

     /**
     * @param journalReference5 the journalReference5 to set
     */
    public void setJournalReference5(String journalReference5){
        this.journalReference5 = journalReference5;
    }

     /**
     * @return the journalReference6
     */
    public String getJournalReference6(){
        return journalReference6;
    }

     /**
     * @param journalReference6 the journalReference6 to set
     */
    public void setJournalReference6(String journalReference6){
        this.journalReference6 = journalReference6;
    }

     /**
     * @return the journalReference7
     */
    public String getJournalReference7(){
        return journalReference7;
    }

     /**
     * @param journalReference7 the journalReference7 to set
     */
    public void setJournalReference7(String journalReference7){
        this.journalReference7 = journalReference7;
    }

     /**
     * @return the journalReference8
     */
    public String getJournalReference8(){
        return journalReference8;
    }

     /**
     * @param journalReference8 the journalReference8 to set
     */
    public void setJournalReference8(String journalReference8){
        this.journalReference8 = journalReference8;
    }

     /**
     * @return the journalReference9
     */
    public String getJournalReference9(){
        return journalReference9;
    }

     /**
     * @param journalReference9 the journalReference9 to set
     */
    public void setJournalReference9(String journalReference9){
        this.journalReference9 = journalReference9;
    }

     /**
     * @return the journalReference10
     */
    public String getJournalReference10(){
        return journalReference10;
    }

     /**
     * @param journalReference10 the journalReference10 to set
     */
    public void setJournalReference10(String journalReference10){
        this.journalReference10 = journalReference10;
    }


     /**
     * @return the journalSourceId
     */
    public String getJournalSourceId(){
        return journalSourceId;
    }

     /**
     * @param journalSourceId the journalSourceId to set
     */
    public void setJournalSourceId(String journalSourceId){
        this.journalSourceId = journalSourceId;
    }

     /**
     * @return the journalStatus
     */
    public String getJournalStatus(){
        return journalStatus;
    }

     /**
     * @param journalStatus the journalStatus to set
     */
    public void setJournalStatus(String journalStatus){
        this.journalStatus = journalStatus;
    }

    /**
     * @param requestParametersLTD the requestParametersLTD to set
     */
    public void setRequestParametersLTD(HashMap requestParametersLTD){
        this.requestParametersLTD = requestParametersLTD;
    }

    /**
     * @param requestParametersYTD the requestParametersYTD to set
     */
    public void setRequestParametersYTD(HashMap requestParametersYTD){
        this.requestParametersYTD = requestParametersYTD;
    }

    /**
     * @param requestParametersMTD the requestParametersMTD to set
     */
    public void setRequestParametersMTD(HashMap requestParametersMTD){
        this.requestParametersMTD = requestParametersMTD;
    }


    /**
     * @return the journalTransactionAmount
     */
    public String getJournalTransactionAmount(){
        return journalTransactionAmount;
    }

    /**
     * @param journalTransactionAmount the journalTransactionAmount to set
     */
    public void setJournalTransactionAmount(String journalTransactionAmount){
        this.journalTransactionAmount = journalTransactionAmount;
    }

    /**
     * @return the journalLocalAmount
     */
    public String getJournalLocalAmount(){
        return journalLocalAmount;
    }

    /**
     * @param journalLocalAmount the journalLocalAmount to set
     */
    public void setJournalLocalAmount(String journalLocalAmount){
        this.journalLocalAmount = journalLocalAmount;
    }

    /**
     * @return the legalEntityDisplay
     */
    public String getLegalEntityDisplay(){
        return legalEntityDisplay;
    }

    /**
     * @param legalEntityDisplay the legalEntityDisplay to set
     */
    public void setLegalEntityDisplay(String legalEntityDisplay){
        this.legalEntityDisplay = legalEntityDisplay;
    }


     /**
     * @return useFakSegment1
     */
    public boolean isUseFakSegment1(){
        return useFakSegment1;
    }

     /**
     * @param useFakSegment1 the flag
     */
    public void setUseFakSegment1(boolean useFakSegment1){
        this.useFakSegment1 = useFakSegment1;
    }


    /**
     * @return useFakSegment2
     */
    public boolean isUseFakSegment2(){
        return useFakSegment2;
    }

     /**
     * @param useFakSegment2 the flag
     */
    public void setUseFakSegment2(boolean useFakSegment2){
        this.useFakSegment2 = useFakSegment2;
    }


    /**
     * @return isUseFakSegment3
     */
    public boolean isUseFakSegment3(){
        return useFakSegment3;
    }

     /**
     * @param useFakSegment3 the flag
     */
    public void setUseFakSegment3(boolean useFakSegment3){
        this.useFakSegment3 = useFakSegment3;
    }


    /**
     * @return isUseFakSegment4
     */
    public boolean isUseFakSegment4(){
        return useFakSegment4;
    }

     /**
     * @param useFakSegment4 the flag
     */
    public void setUseFakSegment4(boolean useFakSegment4){
        this.useFakSegment4 = useFakSegment4;
    }


    public boolean isUseFakSegment5(){
        return useFakSegment5;
    }
    public void setUseFakSegment5(boolean useFakSegment5){
        this.useFakSegment5 = useFakSegment5;
    }

    public boolean isUseFakSegment6(){
        return useFakSegment6;
    }
    public void setUseFakSegment6(boolean useFakSegment6){
        this.useFakSegment6 = useFakSegment6;
    }

    public boolean isUseFakSegment7(){
        return useFakSegment7;
    }
    public void setUseFakSegment7(boolean useFakSegment7){
        this.useFakSegment7 = useFakSegment7;
    }

    public boolean isUseFakSegment8(){
        return useFakSegment8;
    }
    public void setUseFakSegment8(boolean useFakSegment8){
        this.useFakSegment8 = useFakSegment8;
    }

    public boolean isUseFakSegment9(){
        return useFakSegment9;
    }
    public void setUseFakSegment9(boolean useFakSegment9){
        this.useFakSegment9 = useFakSegment9;
    }

    public boolean isUseFakSegment10(){
        return useFakSegment10;
    }
    public void setUseFakSegment10(boolean useFakSegment10){
        this.useFakSegment10 = useFakSegment10;
    }



     /**
     * @return the Fulcrum Analysis Keys per hierarchy dimension record definition
     */
    public String getFakSegment1Name() {
        return fakSegment1Name;
    }
    /**
     * @param fakSegment1Name the Fulcrum Analysis Keys per hierarchy dimension record definition to set
     */
    public void setFakSegment1Name(String fakSegment1Name) {
        this.fakSegment1Name = fakSegment1Name;
    }


     /**
     * @return the Analysis segment 2 per hierarchy dimension record definition
     */
    public String getFakSegment2Name() {
        return fakSegment2Name;
    }
    /**
     * @param fakSegment2Name the Analysis segment 2 per hierarchy dimension record definition to set
     */
    public void setFakSegment2Name(String fakSegment2Name) {
        this.fakSegment2Name = fakSegment2Name;
    }


     /**
     * @return the Analysis segment 3 per hierarchy dimension record definition
     */
    public String getFakSegment3Name() {
        return fakSegment3Name;
    }
    /**
     * @param fakSegment3Name the Analysis segment 3 per hierarchy dimension record definition to set
     */
    public void setFakSegment3Name(String fakSegment3Name) {
        this.fakSegment3Name = fakSegment3Name;
    }


     /**
     * @return the Analysis segment 4 per hierarchy dimension record definition
     */
    public String getFakSegment4Name() {
        return fakSegment4Name;
    }
    /**
     * @param fakSegment4Name the Analysis segment 4 per hierarchy dimension record definition to set
     */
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


    //Filter Balance date

    /**
     * @return the filterBalanceDate
     */
    public Date getFilterBalanceDate() {
        return filterBalanceDate;
    }
    /**
     * @param filterBalanceDate the filterBalanceDate per hierarchy dimension record definition to set
     */
    public void setFilterBalanceDate(Date filterBalanceDate) {
        this.filterBalanceDate = filterBalanceDate;
    }


    /**
     * @return the Day portion of the filterBalanceDate
     */
    public String getFilterBalanceDateDay() {
        return filterBalanceDateDay;
    }
    /**
     * @param filterBalanceDateDay the Day portion of the filterBalanceDate to set
     */
    public void setFilterBalanceDateDay(String filterBalanceDateDay) {
        this.filterBalanceDateDay = filterBalanceDateDay;
    }

     /**
     * @return the Month portion of the filterBalanceDate
     */
    public String getFilterBalanceDateMonth() {
        return filterBalanceDateMonth;
    }
    /**
     * @param filterBalanceDateMonth the Month portion of the filterBalanceDate to set
     */
    public void setFilterBalanceDateMonth(String filterBalanceDateMonth) {
        this.filterBalanceDateMonth = filterBalanceDateMonth;
    }


    /**
     * @return the Year portion of the filterBalanceDate
     */
    public String getFilterBalanceDateYear() {
        return filterBalanceDateYear;
    }
    /**
     * @param filterBalanceDateYear the Year portion of the filterBalanceDate to set
     */
    public void setFilterBalanceDateYear(String filterBalanceDateYear) {
        this.filterBalanceDateYear = filterBalanceDateYear;
    }


    /**
     * @return the journalBaseAmountTotal
     */
    public String getJournalBaseAmountTotal(){
        return journalBaseAmountTotal;
    }

    /**
     * @param journalBaseAmountTotal the journalBaseAmount Total to set
     */
    public void setJournalBaseAmountTotal(String journalBaseAmountTotal){
        this.journalBaseAmountTotal = journalBaseAmountTotal;
    }

    /**
     * @return the journalTransactionAmountTotal
     */
    public String getJournalTransactionAmountTotal(){
        return journalTransactionAmountTotal;
    }

    /**
     * @param journalTransactionAmountTotal the journalTransactionAmountTotal to set
     */
    public void setJournalTransactionAmountTotal(String journalTransactionAmountTotal){
        this.journalTransactionAmountTotal = journalTransactionAmountTotal;
    }

    /**
     * @return the journalLocalAmountTotal
     */
    public String getJournalLocalAmountTotal(){
        return journalLocalAmountTotal;
    }

    /**
     * @param journalLocalAmountTotal the journalLocalAmountTotal to set
     */
    public void setJournalLocalAmountTotal(String journalLocalAmountTotal){
        this.journalLocalAmountTotal = journalLocalAmountTotal;
    }


    /**
     * @return the journalBaseAmountGroup
     */
    public String getJournalBaseAmountGroup(){
        return journalBaseAmountGroup;
    }

    /**
     * @param journalBaseAmountGroup the journalBaseAmountGroup to set
     */
    public void setJournalBaseAmountGroup(String journalBaseAmountGroup){
        this.journalBaseAmountGroup = journalBaseAmountGroup;
    }

    /**
     * @return the journalTransactionAmountGroup
     */
    public String getJournalTransactionAmountGroup(){
        return journalTransactionAmountGroup;
    }

    /**
     * @param journalTransactionAmountGroup the journalTransactionAmountGroup to set
     */
    public void setJournalTransactionAmountGroup(String journalTransactionAmountGroup){
        this.journalTransactionAmountGroup = journalTransactionAmountGroup;
    }

    /**
     * @return the journalLocalAmountGroup
     */
    public String getJournalLocalAmountGroup(){
        return journalLocalAmountGroup;
    }

    /**
     * @param journalLocalAmountGroup the journalLocalAmountGroup to set
     */
    public void setJournalLocalAmountGroup(String journalLocalAmountGroup){
        this.journalLocalAmountGroup = journalLocalAmountGroup;
    }


     /**
     * @return the Header switch
     */
    public boolean isHeader(){
        return header;
    }

     /**
     * @param header the flag
     */
    public void setHeader(boolean header){
        this.header = header;
    }

    /**
     * @return the Last in Group switch
     */
    public boolean isLastInGroup(){
        return lastInGroup;
    }

     /**
     * @param lastInGroup the flag
     */
    public void setLastInGroup(boolean lastInGroup){
        this.lastInGroup = lastInGroup;
    }


    /**
     * @return the transactionCurrencyDisplay
     */
    public String getTransactionCurrencyDisplay(){
        return transactionCurrencyDisplay;
    }

    /**
     * @param transactionCurrencyDisplay the transactionCurrencyDisplay to set
     */
    public void setTransactionCurrencyDisplay(String transactionCurrencyDisplay){
        this.transactionCurrencyDisplay = transactionCurrencyDisplay;
    }

    /**
     * @return the localCurrencyDisplay
     */
    public String getLocalCurrencyDisplay(){
        return localCurrencyDisplay;
    }

    /**
     * @param localCurrencyDisplay the localCurrencyDisplay to set
     */
    public void setLocalCurrencyDisplay(String localCurrencyDisplay){
        this.localCurrencyDisplay = localCurrencyDisplay;
    }


    //fakSegment1Display

     /**
     * @return the Fulcrum Analysis Keys per hierarchy dimension record definition display
     */
    public String getFakSegment1Display() {
        return fakSegment1Display;
    }
    /**
     * @param fakSegment1Display the Fulcrum Analysis Keys per hierarchy dimension record definition to set
     */
    public void setFakSegment1Display(String fakSegment1Display) {
        this.fakSegment1Display = fakSegment1Display;
    }

    /**
     * @return the Fulcrum Analysis Keys per hierarchy dimension record definition display
     */
    public String getFakSegment2Display() {
        return fakSegment2Display;
    }
    /**
     * @param fakSegment2Display the Fulcrum Analysis Keys per hierarchy dimension record definition to set
     */
    public void setFakSegment2Display(String fakSegment2Display) {
        this.fakSegment2Display = fakSegment2Display;
    }


    /**
     * @return the Fulcrum Analysis Keys per hierarchy dimension record definition display
     */
    public String getFakSegment3Display() {
        return fakSegment3Display;
    }
    /**
     * @param fakSegment3Display the Fulcrum Analysis Keys per hierarchy dimension record definition to set
     */
    public void setFakSegment3Display(String fakSegment3Display) {
        this.fakSegment3Display = fakSegment3Display;
    }


    /**
     * @return the Fulcrum Analysis Keys per hierarchy dimension record definition display
     */
    public String getFakSegment4Display() {
        return fakSegment4Display;
    }
    /**
     * @param fakSegment4Display the Fulcrum Analysis Keys per hierarchy dimension record definition to set
     */
    public void setFakSegment4Display(String fakSegment4Display) {
        this.fakSegment4Display = fakSegment4Display;
    }


     /**
     * @return the Fulcrum Analysis Keys per hierarchy dimension record definition display
     */
    public String getFakSegment5Display() {
        return fakSegment5Display;
    }
    /**
     * @param fakSegment5Display the Fulcrum Analysis Keys per hierarchy dimension record definition to set
     */
    public void setFakSegment5Display(String fakSegment5Display) {
        this.fakSegment5Display = fakSegment5Display;
    }

    /**
     * @return the Fulcrum Analysis Keys per hierarchy dimension record definition display
     */
    public String getFakSegment6Display() {
        return fakSegment6Display;
    }
    /**
     * @param fakSegment6Display the Fulcrum Analysis Keys per hierarchy dimension record definition to set
     */
    public void setFakSegment6Display(String fakSegment6Display) {
        this.fakSegment6Display = fakSegment6Display;
    }


    /**
     * @return the Fulcrum Analysis Keys per hierarchy dimension record definition display
     */
    public String getFakSegment7Display() {
        return fakSegment7Display;
    }
    /**
     * @param fakSegment7Display the Fulcrum Analysis Keys per hierarchy dimension record definition to set
     */
    public void setFakSegment7Display(String fakSegment7Display) {
        this.fakSegment7Display = fakSegment7Display;
    }


    /**
     * @return the Fulcrum Analysis Keys per hierarchy dimension record definition display
     */
    public String getFakSegment8Display() {
        return fakSegment8Display;
    }
    /**
     * @param fakSegment8Display the Fulcrum Analysis Keys per hierarchy dimension record definition to set
     */
    public void setFakSegment8Display(String fakSegment8Display) {
        this.fakSegment8Display = fakSegment8Display;
    }


     /**
     * @return the Fulcrum Analysis Keys per hierarchy dimension record definition display
     */
    public String getFakSegment9Display() {
        return fakSegment9Display;
    }
    /**
     * @param fakSegment9Display the Fulcrum Analysis Keys per hierarchy dimension record definition to set
     */
    public void setFakSegment9Display(String fakSegment9Display) {
        this.fakSegment9Display = fakSegment9Display;
    }


     /**
     * @return the Fulcrum Analysis Keys per hierarchy dimension record definition display
     */
    public String getFakSegment10Display() {
        return fakSegment10Display;
    }
    /**
     * @param fakSegment10Display the Fulcrum Analysis Keys per hierarchy dimension record definition to set
     */
    public void setFakSegment10Display(String fakSegment10Display) {
        this.fakSegment10Display = fakSegment10Display;
    }

    /**
     * @return baseCurrencyDisplay
     */
    public String getBaseCurrencyDisplay() {
        return baseCurrencyDisplay;
    }


    /**
     * @param baseCurrencyDisplay the base currency display
     */
    public void setBaseCurrencyDisplay(String baseCurrencyDisplay){
        this.baseCurrencyDisplay = baseCurrencyDisplay;
    }


    /**
     * @return journalBaseCurrDisplay
     */
    public String getJournalBaseCurrDisplay() {
        return journalBaseCurrDisplay;
    }


    /**
     * @param journalBaseCurrDisplay the journal base currency display
     */
    public void setJournalBaseCurrDisplay(String journalBaseCurrDisplay){
        this.journalBaseCurrDisplay = journalBaseCurrDisplay;
    }


    /**
     * @return journalTransactionCurrDisplay
     */
    public String getJournalTransactionCurrDisplay() {
        return journalTransactionCurrDisplay;
    }


    /**
     * @param journalTransactionCurrDisplay the journal transaction currency display
     */
    public void setJournalTransactionCurrDisplay(String journalTransactionCurrDisplay){
        this.journalTransactionCurrDisplay = journalTransactionCurrDisplay;
    }


    /**
     * @return journalLocalCurrDisplay
     */
    public String getJournalLocalCurrDisplay() {
        return journalLocalCurrDisplay;
    }


    /**
     * @param journalLocalCurrDisplay the journal local currency display
     */
    public void setJournalLocalCurrDisplay(String journalLocalCurrDisplay){
        this.journalLocalCurrDisplay = journalLocalCurrDisplay;
    }


    /**
     * @param journalAttachmentExists whether the journal has an attachment
     */
    public void setJournalAttachmentExists(boolean journalAttachmentExists) {
        this.journalAttachmentExists = journalAttachmentExists;
    }

    /**
     * @return the journal journalAttachmentExists
     */
    public boolean isJournalAttachmentExists(){
        return journalAttachmentExists;
    }



    /**
     * @param sourceAction the action from which you come from.
     **/
    public void setSourceAction(String sourceAction){
        this.sourceAction = sourceAction;
    }


    /**
     * @return the action from which you come from.
     */
    public String getSourceAction(){
        return sourceAction;
    }

    /**
     * @param filterBalanceDateStr the filter balance date string
     **/
    public void setFilterBalanceDateStr(String filterBalanceDateStr){
        this.filterBalanceDateStr = filterBalanceDateStr;
    }


    /**
     * @return the balanceDateStr
     */
    public String getBalanceDateStr(){
        return balanceDateStr;
    }

    /**
     * @param balanceDateStr the balance date string
     **/
    public void setBalanceDateStr(String balanceDateStr){
        this.balanceDateStr = balanceDateStr;
    }


    /**
     * @return the filterBalanceDateStr
     */
    public String getFilterBalanceDateStr(){
        return filterBalanceDateStr;
    }


    /**
     * @param balanceDateStrSave the saved balance date string
     **/
    public void setBalanceDateStrSave(String balanceDateStrSave){
        this.balanceDateStrSave = balanceDateStrSave;
    }


    /**
     * @return the balanceDateStrSave
     */
    public String getBalanceDateStrSave(){
        return balanceDateStrSave;
    }




     /**
     * @return zeroDaily
     */
    public int getZeroDaily(){
        return zeroDaily;
    }

    /**
     * @param zeroDaily the flag
     */
    public void setZeroDaily(int zeroDaily){
        this.zeroDaily =  zeroDaily;
    }


    /**
     * @return zeroMTD
     */
    public int getZeroMTD(){
        return this.zeroMTD;
    }
    /**
     * @param zeroMTD the flag
     */
    public void setZeroMTD(int zeroMTD){
        this.zeroMTD = zeroMTD;
    }


    /**
     * @return zeroYTD
     */
    public int getZeroYTD(){
        return this.zeroYTD;
    }

    /**
     * @param zeroYTD the flag
     */
    public void setZeroYTD(int zeroYTD){
        this.zeroYTD =  zeroYTD;
    }
    /**
     * @return zeroLTD
     */
    public int getZeroLTD(){
        return this.zeroLTD;
    }
    /**
     * @param zeroLTD the flag
     */
    public void setZeroLTD(int zeroLTD){
        this.zeroLTD = zeroLTD;
    }
}
