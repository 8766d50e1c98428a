/*
 * Holds one row of balance and journal-line data for an explorer view. The row has key parts
 * (legal entity, account type, account, three currencies, ten segments and five attributes),
 * formatted period totals in transaction, base and local currency, and journal line details.
 * Dash-joined group keys built from those parts look up aggregate TotalSumBalancesBean entries in
 * a map that must be supplied through the setter first. Each link getter builds a fresh parameter
 * map whose keys are the PARAMETER_ID constants. The negative-amount predicates read the formatted
 * strings, so those strings must be set before the view calls them.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

public class DetBalancesBean implements Serializable {

    private static final long serialVersionUID = -1750476986214842397L;
    public static final String NA_ACCOUNT_TYPE = "N/A";

    /**
     * Sent as the first key of getRequestParameters; it is never part of any group key.
     */
    private Long fakId;
    /**
     * Numeric balance type. getDescriptiveBalanceType turns it into a short label and the summary
     * link sends it as text; the label getter needs it non-null.
     */
    private Long balanceType;
    /**
     * The Date fields here are never put into a link map; the maps carry the separate day, month,
     * year and Str string fields instead.
     */
    private Date balanceDate;
    private Date filterBalanceDate;
    /**
     * First part of every group key, and the whole of the entity-level key used by
     * getSumBalancesBeanByEntity.
     */
    private String legalEntity;
    /**
     * Display variants are for showing only: they are not group key parts or getRequestParameters
     * entries, except that an attribute's display value feeds its link type getter.
     */
    private String legalEntityDisplay;
    private String account;
    private String accountDescription;
    /**
     * Second part of both the full group key and the entity plus account type key.
     */
    private String accountType;
    /**
     * Becomes the last part of the sub-group key when the display order is AWC; otherwise the
     * account takes that place.
     */
    private String transactionCurrency;
    private String transactionCurrencyDisplay;
    private boolean showBalBaseCurr;
    /**
     * Base and local currency close every full group key, in that order.
     */
    private String baseCurrency;
    private String baseCurrencyDisplay;
    private boolean showBalLocCurr;
    private String localCurrency;
    private String localCurrencyDisplay;
    /**
     * Segments 1 to 10 enter getCurrentGroup only when the matching useFakSegment flag is true,
     * but getRequestParameters sends all of them whatever the flags say.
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
     * Day, month and year are kept as separate strings and sent as separate link parameters, next
     * to balanceDateStr and balanceDateStrSave.
     */
    private String balanceDateDay;
    private String balanceDateMonth;
    private String balanceDateYear;
    private String balanceDateStr;
    private String balanceDateStrSave;
    /**
     * The filter date parts travel the same way as the balance date parts, under their own keys.
     */
    private String filterBalanceDateDay;
    private String filterBalanceDateMonth;
    private String filterBalanceDateYear;
    private String filterBalanceDateStr;
    // Accounting explorer totals Map 
    private Map<String, TotalSumBalancesBean> totalSumBalancesMap;

    /**
     * Compared case-insensitively with "AWC". That value makes the transaction currency the last
     * sub-group key part; any other value, null included, makes it the account.
     */
    private String displayOrder;
    /**
     * Added to every link map this class builds, under the key sourceAction, so each target
     * receives it whatever link is followed.
     */
    private String sourceAction;

    // Deterministic & accounting explorer
    private String ltdTotal;
    /**
     * The period totals are formatted strings, not numbers. A leading "(" marks a negative for the
     * isNegative predicates, so each total must be non-null before its predicate is called.
     */
    private String ytdTotal;
    private String mtdTotal;
    private String dailyTotal;
    /**
     * Base-currency and, further down, local-currency copies of the four period totals. They
     * follow the same formatting and null rule as the transaction-currency totals.
     */
    private String baseLTD;
    private String baseYTD;
    private String baseMTD;
    private String baseDaily;
    private String localLTD;
    private String localYTD;
    private String localMTD;
    private String localDaily;
    private Date reportDate;
    /**
     * Sent as the stringReportDate link parameter; the Date form above is not sent.
     */
    private String stringReportDate;

    // Journal attributes
    private String journalBaseCurr;
    private String journalBaseCurrDisplay;
    /**
     * Formatted journal amounts. The isNegativeJournal predicates test them for a leading "(", so
     * they need a value first.
     */
    private String journalBaseAmount;
    /**
     * Rates are held as Double and only passed through the plain accessors; nothing here combines
     * them with the amounts.
     */
    private Double journalBaseRate;

    private String journalTransactionCurr;
    private String journalTransactionCurrDisplay;
    private String journalTransactionAmount;

    private String journalLocalCurr;
    private String journalLocalCurrDisplay;
    private String journalLocalAmount;
    private Double journalLocalRate;

    // Journal header details
    private String journalDescription;
    private Date effectiveDate;
    // Following attributes used to identify journal lines
    private Long journalHeaderId;
    /**
     * Together with the header id these identify a journal line. Only the header id is sent, by
     * getRequestParametersForJournalDetails.
     */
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
    // FAK segment and EBA attributes
    private boolean useFakSegment1;
    /**
     * Each use flag decides whether its segment or attribute appears in getCurrentGroup. Every
     * flag starts false, so a bean with no flags set groups on entity, account type and the two
     * currencies only.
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
    /**
     * The five attribute values are group key parts when flagged, always getRequestParameters
     * entries, and the candidates for the trade or party account reference.
     */
    private String ebaAttribute1;
    private String ebaAttribute2;
    private String ebaAttribute3;
    private String ebaAttribute4;
    private String ebaAttribute5;
    /**
     * An attribute display equal to "NVS" makes the matching link type getter report "N".
     */
    private String ebaAttribute1Display;
    private String ebaAttribute2Display;
    private String ebaAttribute3Display;
    private String ebaAttribute4Display;
    private String ebaAttribute5Display;
    private boolean useEbaAttribute1;
    private boolean useEbaAttribute2;
    private boolean useEbaAttribute3;
    private boolean useEbaAttribute4;
    private boolean useEbaAttribute5;
    /**
     * Stored link types; each getter can report "N" in place of the stored value, depending on the
     * matching display value.
     */
    private String ebaAttribute1LinkType;
    private String ebaAttribute2LinkType;
    private String ebaAttribute3LinkType;
    private String ebaAttribute4LinkType;
    private String ebaAttribute5LinkType;
    private String ebaAttribute1Name;
    private String ebaAttribute2Name;
    private String ebaAttribute3Name;
    private String ebaAttribute4Name;
    private String ebaAttribute5Name;

    /**
     * These counts are only compared with 0 by the isZeroed predicates. Because an int field
     * starts at 0, a bean whose counts were never set reports every period as zeroed.
     */
    private int zeroDaily;
    private int zeroMTD;
    private int zeroYTD;
    private int zeroLTD;

    private String requestType;
    /**
     * Each of these map fields is overwritten by its getter on every call, so a map handed to the
     * matching setter is replaced the next time that getter runs.
     */
    private HashMap requestParametersForTrades;
    private HashMap requestParametersForPartyAccounts;
    private HashMap requestParametersForJournalDetails;
    private HashMap requestParameters;
    private HashMap<String, Object> requestParametersForSummaryLink;
    private HashMap requestParametersDaily;
    private HashMap requestParametersLTD;
    private HashMap requestParametersYTD;
    private HashMap requestParametersMTD;

    /**
     * Every SUMBALANCES value is the name of a field of this class. The numbering does not follow
     * field order, for example 83 to 85 carry the date strings. The map builders use a subset of
     * them as keys.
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
     * Key that the four period getters set to LTD, YTD, MTD or DAILY on top of the base parameter
     * map.
     */
    public static final String PARAMETER_ID_SUMBALANCES_ID21 = "requestType";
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
    public static final String PARAMETER_ID_SUMBALANCES_ID33 = "ebaAttribute1";
    public static final String PARAMETER_ID_SUMBALANCES_ID34 = "ebaAttribute2";
    public static final String PARAMETER_ID_SUMBALANCES_ID35 = "ebaAttribute3";
    public static final String PARAMETER_ID_SUMBALANCES_ID36 = "ebaAttribute4";
    public static final String PARAMETER_ID_SUMBALANCES_ID37 = "ebaAttribute5";
    public static final String PARAMETER_ID_SUMBALANCES_ID38 = "useEbaAttribute1";
    public static final String PARAMETER_ID_SUMBALANCES_ID39 = "useEbaAttribute2";
    public static final String PARAMETER_ID_SUMBALANCES_ID40 = "useEbaAttribute3";
    public static final String PARAMETER_ID_SUMBALANCES_ID41 = "useEbaAttribute4";
    public static final String PARAMETER_ID_SUMBALANCES_ID42 = "useEbaAttribute5";
    public static final String PARAMETER_ID_SUMBALANCES_ID43 = "fakSegment1Name";
    public static final String PARAMETER_ID_SUMBALANCES_ID44 = "fakSegment2Name";
    public static final String PARAMETER_ID_SUMBALANCES_ID45 = "fakSegment3Name";
    public static final String PARAMETER_ID_SUMBALANCES_ID46 = "fakSegment4Name";
    public static final String PARAMETER_ID_SUMBALANCES_ID47 = "fakSegment5Name";
    public static final String PARAMETER_ID_SUMBALANCES_ID48 = "fakSegment6Name";
    public static final String PARAMETER_ID_SUMBALANCES_ID49 = "fakSegment7Name";
    public static final String PARAMETER_ID_SUMBALANCES_ID50 = "fakSegment8Name";
    public static final String PARAMETER_ID_SUMBALANCES_ID51 = "fakSegment9Name";
    public static final String PARAMETER_ID_SUMBALANCES_ID52 = "fakSegment10Name";
    public static final String PARAMETER_ID_SUMBALANCES_ID53 = "ebaAttribute1Name";
    public static final String PARAMETER_ID_SUMBALANCES_ID54 = "ebaAttribute2Name";
    public static final String PARAMETER_ID_SUMBALANCES_ID55 = "ebaAttribute3Name";
    public static final String PARAMETER_ID_SUMBALANCES_ID56 = "ebaAttribute4Name";
    public static final String PARAMETER_ID_SUMBALANCES_ID57 = "ebaAttribute5Name";
    public static final String PARAMETER_ID_SUMBALANCES_ID58 = "filterBalanceDateDay";
    public static final String PARAMETER_ID_SUMBALANCES_ID59 = "filterBalanceDateMonth";
    public static final String PARAMETER_ID_SUMBALANCES_ID60 = "filterBalanceDateYear";
    public static final String PARAMETER_ID_SUMBALANCES_ID61 = "legalEntityDisplay";
    public static final String PARAMETER_ID_SUMBALANCES_ID62 = "fakSegment1Display";
    public static final String PARAMETER_ID_SUMBALANCES_ID63 = "fakSegment2Display";
    public static final String PARAMETER_ID_SUMBALANCES_ID64 = "fakSegment3Display";
    public static final String PARAMETER_ID_SUMBALANCES_ID65 = "fakSegment4Display";
    public static final String PARAMETER_ID_SUMBALANCES_ID66 = "fakSegment5Display";
    public static final String PARAMETER_ID_SUMBALANCES_ID67 = "fakSegment6Display";
    public static final String PARAMETER_ID_SUMBALANCES_ID68 = "fakSegment7Display";
    public static final String PARAMETER_ID_SUMBALANCES_ID69 = "fakSegment8Display";
    public static final String PARAMETER_ID_SUMBALANCES_ID70 = "fakSegment9Display";
    public static final String PARAMETER_ID_SUMBALANCES_ID71 = "fakSegment10Display";
    public static final String PARAMETER_ID_SUMBALANCES_ID72 = "ebaAttribute1Display";
    public static final String PARAMETER_ID_SUMBALANCES_ID73 = "ebaAttribute2Display";
    public static final String PARAMETER_ID_SUMBALANCES_ID74 = "ebaAttribute3Display";
    public static final String PARAMETER_ID_SUMBALANCES_ID75 = "ebaAttribute4Display";
    public static final String PARAMETER_ID_SUMBALANCES_ID76 = "ebaAttribute5Display";
    public static final String PARAMETER_ID_SUMBALANCES_ID77 = "journalTransactionCurrDisplay";
    public static final String PARAMETER_ID_SUMBALANCES_ID78 = "journalBaseCurrDisplay";
    public static final String PARAMETER_ID_SUMBALANCES_ID79 = "journalLocalCurrDisplay";
    /**
     * Keys added only by getRequestParametersForSummaryLink, on top of the base map.
     */
    public static final String PARAMETER_ID_SUMBALANCES_ID80 = "balanceType";
    public static final String PARAMETER_ID_SUMBALANCES_ID81 = "displayOrder";
    public static final String PARAMETER_ID_SUMBALANCES_ID82 = "sourceAction";
    public static final String PARAMETER_ID_SUMBALANCES_ID83 = "balanceDateStr";
    public static final String PARAMETER_ID_SUMBALANCES_ID84 = "filterBalanceDateStr";
    public static final String PARAMETER_ID_SUMBALANCES_ID85 = "balanceDateStrSave";
    /**
     * Single-reference keys for the trade, party account and journal detail links, each paired
     * only with sourceAction (and readOnly for party accounts).
     */
    public static final String PARAMETER_ID_FOR_TRADES_ID1 = "tradeReference";
    public static final String PARAMETER_ID_FOR_PARTY_ACCOUNT_ID1 = "partyAccountReference";
    public static final String PARAMETER_ID_FOR_JOURNAL_DETAILS_ID1 = "journalDetailsReference";


    public String getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(String displayOrder) {
        this.displayOrder = displayOrder;
    }

    /**
     * Looks up the aggregate for this row's full sub-group key. It returns null when the map holds
     * no such key, and totalSumBalancesMap must be set before the call.
     */
    public TotalSumBalancesBean getSumBalancesBean() {
        return totalSumBalancesMap.get(getCurrentSubGroup());
    }

    /**
     * Same lookup at entity plus account type level, using a key such as "LE1-A" from
     * getCurrentGroupEntAccType.
     */
    public TotalSumBalancesBean getSumBalancesBeanByEntAccType() {
        return totalSumBalancesMap.get(getCurrentGroupEntAccType());
    }

    /**
     * Entity-level lookup; the key is the legal entity alone, such as "LE1".
     */
    public TotalSumBalancesBean getSumBalancesBeanByEntity() {
        return totalSumBalancesMap.get(getCurrentGroupEntity());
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

    /**
     * Joins legal entity, account type, each flagged segment, each flagged attribute, base
     * currency and local currency with "-", in that fixed order. Unflagged parts are left out, not
     * blanked. Example: entity LE1, type A, only useFakSegment1 true with S1, base GBP, local EUR
     * gives "LE1-A-S1-GBP-EUR". A null part is appended as the text null. Keys in
     * totalSumBalancesMap must follow the same order and separator for lookups to match.
     */
    public String getCurrentGroup() {
        StringBuffer currGroup = new StringBuffer();
        currGroup.append(legalEntity).append("-");
        currGroup.append(accountType).append("-");

        // Segments are tested from 1 to 10, so their values appear in the key in that order. Rows
        // that differ only in an unflagged segment share one key.
        if (isUseFakSegment1()) {
            currGroup.append(fakSegment1).append("-");
        }
        if (isUseFakSegment2()) {
            currGroup.append(fakSegment2).append("-");
        }
        if (isUseFakSegment3()) {
            currGroup.append(fakSegment3).append("-");
        }
        if (isUseFakSegment4()) {
            currGroup.append(fakSegment4).append("-");
        }
        if (isUseFakSegment5()) {
            currGroup.append(fakSegment5).append("-");
        }
        if (isUseFakSegment6()) {
            currGroup.append(fakSegment6).append("-");
        }
        // Same pattern as the other segments; only the flag decides, not whether the value is null
        // or empty.
        if (isUseFakSegment7()) {

            currGroup.append(fakSegment7).append("-");
        }
        if (isUseFakSegment8()) {
            currGroup.append(fakSegment8).append("-");
        }
        if (isUseFakSegment9()) {
            currGroup.append(fakSegment9).append("-");
        }
        if (isUseFakSegment10()) {
            currGroup.append(fakSegment10).append("-");
        }
        // Attributes follow all the segments, again in ascending order and only when flagged.
        if (isUseEbaAttribute1()) {
            currGroup.append(ebaAttribute1).append("-");
        }

        if (isUseEbaAttribute2()) {
            currGroup.append(ebaAttribute2).append("-");
        }
        if (isUseEbaAttribute3()) {
            currGroup.append(ebaAttribute3).append("-");
        }
        if (isUseEbaAttribute4()) {
            currGroup.append(ebaAttribute4).append("-");
        }
        if (isUseEbaAttribute5()) {
            currGroup.append(ebaAttribute5).append("-");
        }

        // The currencies close the key. Only the local currency has no trailing dash, so the key
        // never ends in "-".
        currGroup.append(baseCurrency).append("-");
        currGroup.append(localCurrency);

        return currGroup.toString();
    }

    /**
     * Appends one more part chosen by display order. Example: "LE1-A-S1-GBP-EUR-USD" in AWC order
     * with transaction currency USD; in any other order the key ends with the account instead.
     */
    public String getCurrentSubGroup() {
        return getCurrentGroup() + "-" + getCwaAwcKey();
    }

    /**
     * Because the literal is the receiver of equalsIgnoreCase, a null displayOrder takes the
     * account branch without failing. Either returned value may itself be null.
     */
    public String getCwaAwcKey() {
        if ("AWC".equalsIgnoreCase(getDisplayOrder())) {
            return getTransactionCurrency();
        } else {
            return getAccount();
        }

    }

    /**
     * Uses the same case-insensitive test as getCwaAwcKey, so the view's ordering flag and the
     * sub-group key choice always agree.
     */
    public boolean isAwc() {
        // true if the list is displayed in AWC order

        if ("AWC".equalsIgnoreCase(getDisplayOrder())) {
            return true;
        } else {
            return false;
        }
    }

    /* ====================================================== *\
     *                     getter/setters
    \* ====================================================== */


    public Long getFakId() {
        // Plain accessors follow. Only the methods above and the link, predicate and link type
        // getters further down derive anything.
        return fakId;
    }

    public void setFakId(Long fakId) {
        this.fakId = fakId;
    }

    public Long getBalanceType() {
        return balanceType;
    }

    public void setBalanceType(Long balanceType) {
        this.balanceType = balanceType;
    }

    public String getAccountDescription() {
        return accountDescription;
    }

    public void setAccountDescription(String accountDescription) {
        this.accountDescription = accountDescription;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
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

    public void setJournalDescription(String journalDescription) {
        this.journalDescription = journalDescription;
    }

    /**
     * Starts from a new getRequestParameters map, so the HashMap cast holds and the LTD value
     * written here never reaches the YTD, MTD or daily maps. It also replaces the stored
     * requestParametersLTD field.
     */
    public HashMap getRequestParametersLTD() {
        requestParametersLTD = (HashMap) getRequestParameters();
        // Overwrites any requestType key; the base map never sets one, so this is the only source
        // of that key.
        requestParametersLTD.put(PARAMETER_ID_SUMBALANCES_ID21, "LTD");
        return requestParametersLTD;
    }

    /**
     * Same pattern as the LTD variant, with requestType YTD.
     */
    public HashMap getRequestParametersYTD() {
        requestParametersYTD = (HashMap) getRequestParameters();
        requestParametersYTD.put(PARAMETER_ID_SUMBALANCES_ID21, "YTD");
        return requestParametersYTD;
    }

    /**
     * Same pattern, with requestType MTD.
     */
    public HashMap getRequestParametersMTD() {
        requestParametersMTD = (HashMap) getRequestParameters();
        requestParametersMTD.put(PARAMETER_ID_SUMBALANCES_ID21, "MTD");
        return requestParametersMTD;
    }

    /**
     * Same pattern, with the upper-case value DAILY.
     */
    public HashMap getRequestParametersDaily() {
        requestParametersDaily = (HashMap) getRequestParameters();
        requestParametersDaily.put(PARAMETER_ID_SUMBALANCES_ID21, "DAILY");
        return requestParametersDaily;
    }

    public void setRequestParametersDaily(HashMap requestParametersDaily) {
        this.requestParametersDaily = requestParametersDaily;
    }

    /**
     * Builds a new map from the current field values on each call, so later setter calls show up
     * in the next map. Each call also replaces whatever setRequestParameters stored. The map holds
     * the key fields, the balance and filter date strings, the report date string and
     * sourceAction, but no use flags, names or display values. Null fields go in as null values,
     * which HashMap allows.
     */
    public Map getRequestParameters() {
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
        // The balance date is sent both as parts and as the Str and StrSave strings, so a target
        // can read either form.
        requestParameters.put(PARAMETER_ID_SUMBALANCES_ID83, balanceDateStr);
        requestParameters.put(PARAMETER_ID_SUMBALANCES_ID85, balanceDateStrSave);
        requestParameters.put(PARAMETER_ID_SUMBALANCES_ID20, stringReportDate);
        requestParameters.put(PARAMETER_ID_SUMBALANCES_ID22, accountType);
        requestParameters.put(PARAMETER_ID_SUMBALANCES_ID33, ebaAttribute1);
        requestParameters.put(PARAMETER_ID_SUMBALANCES_ID34, ebaAttribute2);
        requestParameters.put(PARAMETER_ID_SUMBALANCES_ID35, ebaAttribute3);
        requestParameters.put(PARAMETER_ID_SUMBALANCES_ID36, ebaAttribute4);
        requestParameters.put(PARAMETER_ID_SUMBALANCES_ID37, ebaAttribute5);
        requestParameters.put(PARAMETER_ID_SUMBALANCES_ID58, filterBalanceDateDay);
        requestParameters.put(PARAMETER_ID_SUMBALANCES_ID59, filterBalanceDateMonth);
        requestParameters.put(PARAMETER_ID_SUMBALANCES_ID60, filterBalanceDateYear);
        requestParameters.put(PARAMETER_ID_SUMBALANCES_ID84, filterBalanceDateStr);
        // sourceAction is the one key that every link builder in this class adds.
        requestParameters.put(PARAMETER_ID_SUMBALANCES_ID82, sourceAction);
        return requestParameters;
    }

    public void setRequestParameters(HashMap requestParameters) {
        this.requestParameters = requestParameters;
    }

    /**
     * Takes the trade reference from the first attribute, checked from 1 to 5, whose message
     * resource det.balances.eba.attrN.link.type equals T ignoring case; later matches are ignored.
     * The bean's own link type fields are not consulted. A missing resource gives no match, since
     * equalsIgnoreCase returns false for null. With no match the map holds only sourceAction.
     */
    public HashMap getRequestParametersForTrades() {
        requestParametersForTrades = new HashMap();
        // Only one ebaAttribute can be used as trade link. Where:
        // ebaAttributeLinkType = T 

        if ("T".equalsIgnoreCase(MessageResourcesHelper.getMessage("det.balances.eba.attr1.link.type"))) {
            requestParametersForTrades.put(PARAMETER_ID_FOR_TRADES_ID1, ebaAttribute1);
        } else if ("T".equalsIgnoreCase(MessageResourcesHelper.getMessage("det.balances.eba.attr2.link.type"))) {
            requestParametersForTrades.put(PARAMETER_ID_FOR_TRADES_ID1, ebaAttribute2);
        } else if ("T".equalsIgnoreCase(MessageResourcesHelper.getMessage("det.balances.eba.attr3.link.type"))) {
            requestParametersForTrades.put(PARAMETER_ID_FOR_TRADES_ID1, ebaAttribute3);
        } else if ("T".equalsIgnoreCase(MessageResourcesHelper.getMessage("det.balances.eba.attr4.link.type"))) {
            requestParametersForTrades.put(PARAMETER_ID_FOR_TRADES_ID1, ebaAttribute4);
        } else if ("T".equalsIgnoreCase(MessageResourcesHelper.getMessage("det.balances.eba.attr5.link.type"))) {
            requestParametersForTrades.put(PARAMETER_ID_FOR_TRADES_ID1, ebaAttribute5);
        }
        // Added after the scan, so it is present whether or not a trade reference was found.
        requestParametersForTrades.put(PARAMETER_ID_SUMBALANCES_ID82, sourceAction);
        return requestParametersForTrades;
    }

    public void setRequestParametersForTrades(HashMap requestParametersForTrades) {
        this.requestParametersForTrades = requestParametersForTrades;
    }

    public void setRequestParametersForPartyAccounts(HashMap requestParametersForPartyAccounts) {
        this.requestParametersForPartyAccounts = requestParametersForPartyAccounts;
    }
 
    /**
     * Same first-match scan as the trade link, but for link type P. The map also gets readOnly set
     * to the string "true".
     */
    public HashMap getRequestParametersForPartyAccounts() {
        requestParametersForPartyAccounts = new HashMap();
        // Only one ebaAttribute can be used as party account link. Where:
        // ebaAttributeLinkType = P 

        if ("P".equalsIgnoreCase(MessageResourcesHelper.getMessage("det.balances.eba.attr1.link.type"))) {
            requestParametersForPartyAccounts.put(PARAMETER_ID_FOR_PARTY_ACCOUNT_ID1, ebaAttribute1);
        } else if ("P".equalsIgnoreCase(MessageResourcesHelper.getMessage("det.balances.eba.attr2.link.type"))) {
            requestParametersForPartyAccounts.put(PARAMETER_ID_FOR_PARTY_ACCOUNT_ID1, ebaAttribute2);
        } else if ("P".equalsIgnoreCase(MessageResourcesHelper.getMessage("det.balances.eba.attr3.link.type"))) {
            requestParametersForPartyAccounts.put(PARAMETER_ID_FOR_PARTY_ACCOUNT_ID1, ebaAttribute3);
        } else if ("P".equalsIgnoreCase(MessageResourcesHelper.getMessage("det.balances.eba.attr4.link.type"))) {
            requestParametersForPartyAccounts.put(PARAMETER_ID_FOR_PARTY_ACCOUNT_ID1, ebaAttribute4);
        } else if ("P".equalsIgnoreCase(MessageResourcesHelper.getMessage("det.balances.eba.attr5.link.type"))) {
            requestParametersForPartyAccounts.put(PARAMETER_ID_FOR_PARTY_ACCOUNT_ID1, ebaAttribute5);
        }
        // The flag is the string "true", not a Boolean, matching the other string-valued
        // parameters.
        requestParametersForPartyAccounts.put("readOnly", "true");
        requestParametersForPartyAccounts.put(PARAMETER_ID_SUMBALANCES_ID82, sourceAction);
        return requestParametersForPartyAccounts;
    }

    public void setRequestParametersForJournalDetails(HashMap requestParametersForJournalDetails) {
        this.requestParametersForJournalDetails = requestParametersForJournalDetails;
    }

    /**
     * journalHeaderId must be non-null, since toString is called on it; the id is sent as text
     * under journalDetailsReference together with sourceAction.
     */
    public HashMap getRequestParametersForJournalDetails() {
        requestParametersForJournalDetails = new HashMap();
        requestParametersForJournalDetails.put(PARAMETER_ID_FOR_JOURNAL_DETAILS_ID1, journalHeaderId.toString());
        requestParametersForJournalDetails.put(PARAMETER_ID_SUMBALANCES_ID82, sourceAction);
        return requestParametersForJournalDetails;
    }

    public void setRequestParametersForSummaryLink(HashMap<String, Object> requestParametersForSummaryLink) {
        this.requestParametersForSummaryLink = requestParametersForSummaryLink;
    }

    /**
     * Extends a fresh base map with balanceType and displayOrder. String.valueOf turns a null
     * balanceType into the text null instead of failing, so this link can be built before a
     * balance type is known.
     */
    public HashMap<String, Object> getRequestParametersForSummaryLink() {
        requestParametersForSummaryLink = (HashMap) getRequestParameters();
        requestParametersForSummaryLink.put(PARAMETER_ID_SUMBALANCES_ID80, String.valueOf(getBalanceType()));
        requestParametersForSummaryLink.put(PARAMETER_ID_SUMBALANCES_ID81, displayOrder);
        return requestParametersForSummaryLink;
    }

    /**
     * A negative is recognised by the accounting-style leading parenthesis: "(1,250.00)" gives
     * true, "1,250.00" and "-1,250.00" give false. The total must be non-null.
     */
    public boolean isNegativeDailyTotal() {
        return dailyTotal.startsWith("(");
    }

    /**
     * Same parenthesis rule for the life-to-date total; the checks run independently per period.
     */
    public boolean isNegativeLTDTotal() {
        return ltdTotal.startsWith("(");
    }

    public boolean isNegativeMTDTotal() {
        return mtdTotal.startsWith("(");
    }

    public boolean isNegativeYTDTotal() {
        return ytdTotal.startsWith("(");
    }

    /**
     * Base-currency predicates; same leading "(" rule and the same non-null need.
     */
    public boolean isNegativeDailyBase() {
        return baseDaily.startsWith("(");
    }

    public boolean isNegativeLTDBase() {
        return baseLTD.startsWith("(");
    }

    public boolean isNegativeMTDBase() {
        return baseMTD.startsWith("(");
    }

    public boolean isNegativeYTDBase() {
        return baseYTD.startsWith("(");
    }

    /**
     * Local-currency predicates; same leading "(" rule and the same non-null need.
     */
    public boolean isNegativeDailyLocal() {
        return localDaily.startsWith("(");
    }

    public boolean isNegativeLTDLocal() {
        return localLTD.startsWith("(");
    }

    public boolean isNegativeMTDLocal() {
        return localMTD.startsWith("(");
    }

    public boolean isNegativeYTDLocal() {
        return localYTD.startsWith("(");
    }

    /**
     * True only when the count equals 0; any other value, negatives included, gives false.
     */
    public boolean isDailyZeroed() {
        return this.zeroDaily == 0;
    }

    public boolean isMTDZeroed() {
        return this.zeroMTD == 0;
    }

    public boolean isYTDZeroed() {
        return this.zeroYTD == 0;
    }

    public boolean isLTDZeroed() {
        return this.zeroLTD == 0;
    }

    /**
     * Journal amount predicates use the same leading "(" rule as the period totals.
     */
    public boolean isNegativeJournalBaseAmount() {
        return journalBaseAmount.startsWith("(");
    }
    public boolean isNegativeJournalLocalAmount() {
        return journalLocalAmount.startsWith("(");
    }
    public boolean isNegativeJournalTransactionAmount() {
        return journalTransactionAmount.startsWith("(");
    }

    /**
     * Maps 50 to "Stan" and 20 to "Madj"; every other value, 0 included, gives "Per 0". A null
     * balanceType fails on longValue, so it must be set first.
     */
    public String getDescriptiveBalanceType() {
        if (balanceType.longValue() == 50L) {
            return "Stan";
        } else if (balanceType.longValue() == 20L) {
            return "Madj";
        }
        return "Per 0";
    }

    public Map<String, TotalSumBalancesBean> getTotalSumBalancesMap() {
        return totalSumBalancesMap;
    }

    /**
     * The map that all three getSumBalancesBean variants read. It is looked up with three key
     * forms: entity alone, entity with account type, and the full sub-group key.
     */
    public void setTotalSumBalancesMap(Map<String, TotalSumBalancesBean> totalSumBalancesMap) {
        this.totalSumBalancesMap = totalSumBalancesMap;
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

    public void setRequestParametersLTD(HashMap requestParametersLTD) {
        this.requestParametersLTD = requestParametersLTD;
    }

    public void setRequestParametersYTD(HashMap requestParametersYTD) {
        this.requestParametersYTD = requestParametersYTD;
    }

    public void setRequestParametersMTD(HashMap requestParametersMTD) {
        this.requestParametersMTD = requestParametersMTD;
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

    /**
     * getCurrentGroup reads the flags through these getters, so overriding one of them changes the
     * group key.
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

    public String getJournalBaseCurr() {
        return journalBaseCurr;
    }

    public void setJournalBaseCurr(String journalBaseCurr) {
        this.journalBaseCurr = journalBaseCurr;
    }

    /**
     * Entity and account type joined by one dash, such as "LE1-A". This is also the start of every
     * getCurrentGroup key.
     */
    public String getCurrentGroupEntAccType() {
        StringBuffer currGroup = new StringBuffer();
        currGroup.append(legalEntity);
        currGroup.append("-").append(accountType);
        return currGroup.toString();
    }

    /**
     * The legal entity alone; a null entity becomes the text null, which would then be the lookup
     * key.
     */
    public String getCurrentGroupEntity() {
        StringBuffer currGroup = new StringBuffer();
        currGroup.append(legalEntity);
        return currGroup.toString();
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

    public Date getFilterBalanceDate() {
        return filterBalanceDate;
    }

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

    public void setJournalTransactionCurrDisplay(String journalTransactionCurrDisplay) {
        this.journalTransactionCurrDisplay = journalTransactionCurrDisplay;
    }

    public String getJournalLocalCurrDisplay() {
        return journalLocalCurrDisplay;
    }

    public void setJournalLocalCurrDisplay(String journalLocalCurrDisplay) {
        this.journalLocalCurrDisplay = journalLocalCurrDisplay;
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

    /**
     * Reports "N" in place of the stored value when the stored value is not "N" and the display
     * equals "NVS". Stored T with display NVS gives N; stored T with any other display gives T. A
     * null stored value with display NVS also gives N, and with any other display stays null.
     */
    public String getEbaAttribute1LinkType() {

        if (!"N".equals(ebaAttribute1LinkType)) {
            if ("NVS".equals(ebaAttribute1Display)) {
                return "N";
            }
        }

        return ebaAttribute1LinkType;
    }

    public void setEbaAttribute1LinkType(String ebaAttribute1LinkType) {
        this.ebaAttribute1LinkType = ebaAttribute1LinkType;
    }

    /**
     * Same rule for attribute 2: display "NVS" turns any stored type other than "N" into "N".
     */
    public String getEbaAttribute2LinkType() {
        if (!"N".equals(ebaAttribute2LinkType)) {
            if ("NVS".equals(ebaAttribute2Display)) {
                return "N";
            }
        }

        return ebaAttribute2LinkType;
    }

    public void setEbaAttribute2LinkType(String ebaAttribute2LinkType) {
        this.ebaAttribute2LinkType = ebaAttribute2LinkType;
    }

    /**
     * Same rule for attribute 3, reading ebaAttribute3Display.
     */
    public String getEbaAttribute3LinkType() {
        if (!"N".equals(ebaAttribute3LinkType)) {
            if ("NVS".equals(ebaAttribute3Display)) {
                return "N";
            }
        }

        return ebaAttribute3LinkType;
    }

    public void setEbaAttribute3LinkType(String ebaAttribute3LinkType) {
        this.ebaAttribute3LinkType = ebaAttribute3LinkType;
    }

    /**
     * Same rule for attribute 4, reading ebaAttribute4Display.
     */
    public String getEbaAttribute4LinkType() {
        if (!"N".equals(ebaAttribute4LinkType)) {
            if ("NVS".equals(ebaAttribute4Display)) {
                return "N";
            }
        }

        return ebaAttribute4LinkType;
    }

    public void setEbaAttribute4LinkType(String ebaAttribute4LinkType) {
        this.ebaAttribute4LinkType = ebaAttribute4LinkType;
    }

    /**
     * Same rule for attribute 5, reading ebaAttribute5Display.
     */
    public String getEbaAttribute5LinkType() {
        if (!"N".equals(ebaAttribute5LinkType)) {
            if ("NVS".equals(ebaAttribute5Display)) {
                return "N";
            }
        }
        return ebaAttribute5LinkType;
    }

    public void setEbaAttribute5LinkType(String ebaAttribute5LinkType) {
        this.ebaAttribute5LinkType = ebaAttribute5LinkType;
    }

    public void setJournalAttachmentExists(boolean journalAttachmentExists) {
        this.journalAttachmentExists = journalAttachmentExists;
    }

    public boolean isJournalAttachmentExists() {
        return journalAttachmentExists;
    }

    public void setSourceAction(String sourceAction) {
        this.sourceAction = sourceAction;
    }

    public String getSourceAction() {
        return sourceAction;
    }

    public void setBalanceDateStr(String balanceDateStr) {
        this.balanceDateStr = balanceDateStr;
    }

    public String getBalanceDateStr() {
        return balanceDateStr;
    }

    public void setFilterBalanceDateStr(String filterBalanceDateStr) {
        this.filterBalanceDateStr = filterBalanceDateStr;
    }

    public String getFilterBalanceDateStr() {
        return filterBalanceDateStr;
    }

    public void setBalanceDateStrSave(String balanceDateStrSave) {
        this.balanceDateStrSave = balanceDateStrSave;
    }

    public String getBalanceDateStrSave() {
        return balanceDateStrSave;
    }

    /**
     * Raw counts behind the isZeroed predicates; only whether each equals 0 affects anything in
     * this class.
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

    public void setZeroLTD(int zeroLTD) {
        this.zeroLTD = zeroLTD;
    }

}
