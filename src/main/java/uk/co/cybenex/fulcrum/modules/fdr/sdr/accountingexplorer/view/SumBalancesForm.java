/*
 * Struts form bean that carries the criteria, result lists and totals for a summed-balances search
 * screen, and the paging and export state around them. Struts fills the fields from request
 * parameters through the setters, and the view reads them back through the getters. validate
 * checks the search date string and, only if it parses, checks it against the default date string;
 * it then caps the legal entity and ten segment filters at 100 characters. validateSaveAll checks
 * only the save date string. The balance date getters prefer their string fields, parsed by
 * ApplicationUtils.getDateNew, over the stored Date values.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageKeys;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * Plain bean state with no synchronisation; Struts keeps a form instance per request or session
 * according to the mapping, and the getters expose the stored lists and map directly rather than
 * copies.
 */
public class SumBalancesForm extends FDRBaseActionForm implements MessageKeys{
	/**
	 * Marked transient, so it is not written when the form is serialised; setLogger can swap it
	 * for another instance.
	 */
	transient private FdrLogger logger = (FdrLogger)FdrLogger.getInstance(SumBalancesForm.class);

    private static final long serialVersionUID = 1000000117L;

    /**
     * Result rows for the grid; null until the action supplies them through
     * setSumBalancesBeansList.
     */
    private List sumBalancesBeansList = null;
    /**
     * Totals keyed by a string, read back one key at a time by getDailySum; null until
     * setTotalValuesMap is called.
     */
    private HashMap<String, TotalSumBalancesBean> totalValuesMap;
    private String ltdTotal, ytdTotal, mtdTotal, dailyTotal;
    private String baseLTD, baseYTD, baseMTD, baseDaily;
    private String localLTD, localYTD, localMTD, localDaily;
    private List accountsList = null;
    private List slrEntitiesList = null;
    /**
     * Starts as an empty list and setAccountTypeList ignores null, so getAccountTypeList never
     * returns null.
     */
    private List accountTypeList = new ArrayList();
    private String displayOrder;
    private String accountType;
    private Long fakId;
    private Date balanceDate, balanceDateSave, reportDate;
    private String balanceType, legalEntity, legalEntityDisplay;
    private String account, accountDescription;
    private String transactionCurrency, transactionCurrencyDisplay;
    private boolean showBalBaseCurr;
    private String baseCurrency, baseCurrencyDisplay;
    private boolean showBalLocCurr;
    private String localCurrency, localCurrencyDisplay;
    private String fakSegment1, fakSegment2, fakSegment3, fakSegment4, fakSegment5,
                    fakSegment6, fakSegment7, fakSegment8, fakSegment9, fakSegment10,
                    fakSegment1Display, fakSegment2Display, fakSegment3Display, fakSegment4Display, fakSegment5Display,
                    fakSegment6Display, fakSegment7Display, fakSegment8Display, fakSegment9Display, fakSegment10Display;
    /**
     * Every segment flag starts true, so each segment counts as used until a setter turns it off;
     * validate checks all ten segment filters whatever these flags hold.
     */
    private boolean useFakSegment1 = true, useFakSegment2 = true, useFakSegment3 = true, useFakSegment4 = true,
                    useFakSegment5 = true, useFakSegment6 = true, useFakSegment7 = true, useFakSegment8 = true,
                    useFakSegment9 = true, useFakSegment10 = true;
    private List currencies;


    /**
     * The search date as typed; when non-empty it takes precedence over balanceDate in
     * getBalanceDate and is the value validate checks.
     */
    private String balanceDateStr, balanceDateDay, balanceDateMonth, balanceDateYear;
    /**
     * The save date as typed; validateSaveAll checks it, and when non-empty it takes precedence
     * over balanceDateSave.
     */
    private String balanceDateStrSave;
    /**
     * defaultBalanceDateStr is the second date that validate passes to
     * ValidationHelper.validateTwoDate with the search date string.
     */
    private String defaultBalanceDateStr, defaultBalanceDateDay, defaultBalanceDateMonth, defaultBalanceDateYear;
    private Date defaultBalanceDate;
    private int rowsReturned;
    private String pageOffSet;

    /**
     * These two fields are written by their setters but never read, because the getters go
     * straight to the message bundle.
     */
    private String exportXLS;
    private String exportCSV;

    private String sourceAction;

    /**
     * Returns the base daily sum of the TotalSumBalancesBean stored under key, or null when the
     * key is absent or maps to null. totalValuesMap must be set first, since a lookup on a null
     * map throws NullPointerException. Example: with a map holding only "A", getDailySum("B") logs
     * the key and returns null.
     */
    public String getDailySum(String key)
    {
    	// Logged on every call at debug level, so a page that renders many rows writes one line
    	// per lookup.
    	logger.debug("CURRENT KEY!!!:" + key);
    	// The map is read twice, once here and once below; the null test stops getSumBaseDaily
    	// being called on a missing entry.
    	if(totalValuesMap.get(key) != null)
    	{
    		return totalValuesMap.get(key).getSumBaseDaily();
    	}

    	return null;
    }

	public HashMap<String, TotalSumBalancesBean> getTotalValuesMap() {
		return totalValuesMap;
	}

	public void setTotalValuesMap(HashMap<String, TotalSumBalancesBean> totalValuesMap) {
		this.totalValuesMap = totalValuesMap;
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
	 * The stored value is never read back, because getReportDate builds its own Date.
	 */
	public void setReportDate(Date reportDate) {
		this.reportDate = reportDate;
	}

	public List getCurrencies() {
        return currencies;
    }

    public void setCurrencies(List currencies) {
        this.currencies = currencies;
    }

    public List getSumBalancesBeansList() {
        return sumBalancesBeansList;
    }

    public void setSumBalancesBeansList(List sumBalancesBeansList) {
        this.sumBalancesBeansList = sumBalancesBeansList;
    }

    public List getAccountsList() {
        return accountsList;
    }

    public void setAccountsList(List accountsList) {
        this.accountsList = accountsList;
    }

    public List getSlrEntitiesList() {
        return slrEntitiesList;
    }

    public void setSlrEntitiesList(List slrEntitiesList) {
        this.slrEntitiesList = slrEntitiesList;
    }

    public List getAccountTypeList() {
        return accountTypeList;
    }

    public void setAccountTypeList(List accountTypeList) {
    	// A null argument is ignored and the previous list is kept, which preserves the never-null
    	// rule of the field.
    	if(accountTypeList != null)
    	{
        this.accountTypeList = accountTypeList;
    	}
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public FdrLogger getLogger() {
        return logger;
    }

    public void setLogger(FdrLogger logger) {
        this.logger = logger;
    }

    public Long getFakId() {
        return fakId;
    }

    public void setFakId(Long fakId) {
        this.fakId = fakId;
    }

    public String getBalanceType() {
        return balanceType;
    }

    public void setBalanceType(String balanceType) {
        this.balanceType = balanceType;
    }

    /**
     * Returns the parsed balanceDateStr when it is non-empty, otherwise the stored balanceDate.
     * Example: with balanceDateStr null or "", a Date set through setBalanceDate comes back
     * unchanged; once balanceDateStr holds text, setBalanceDate has no effect on the result.
     * Parsing is left to ApplicationUtils.getDateNew, so its handling of bad text applies here.
     */
    public Date getBalanceDate() {
    	if(StringUtils.isNotEmpty(this.getBalanceDateStr()))
    	{
            return ApplicationUtils.getDateNew(this.getBalanceDateStr());
    	}
    	else
    	{
    		return balanceDate;
    	}
    }

    public void setBalanceDate(Date balanceDate) {
        this.balanceDate = balanceDate;
    }

    /**
     * Same precedence as getBalanceDate, applied to the save pair: non-empty balanceDateStrSave is
     * parsed, otherwise balanceDateSave is returned.
     */
    public Date getBalanceDateSave() {
    	if(StringUtils.isNotEmpty(this.getBalanceDateStrSave()))
    	{
            return ApplicationUtils.getDateNew(this.getBalanceDateStrSave());
    	}
    	else
    	{
    		return balanceDateSave;
    	}
    }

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

    public String getDefaultBalanceDateDay() {
        return defaultBalanceDateDay;
    }

    public void setDefaultBalanceDateDay(String defaultBalanceDateDay) {
        this.defaultBalanceDateDay = defaultBalanceDateDay;
    }

    public String getDefaultBalanceDateMonth() {
        return defaultBalanceDateMonth;
    }

    public void setDefaultBalanceDateMonth(String defaultBalanceDateMonth) {
        this.defaultBalanceDateMonth = defaultBalanceDateMonth;
    }

    public String getDefaultBalanceDateYear() {
        return defaultBalanceDateYear;
    }

    public void setDefaultBalanceDateYear(String defaultBalanceDateYear) {
        this.defaultBalanceDateYear = defaultBalanceDateYear;
    }

    public Date getDefaultBalanceDate() {
        return defaultBalanceDate;
    }

    public void setDefaultBalanceDate(Date defaultBalanceDate) {
        this.defaultBalanceDate = defaultBalanceDate;
    }


    public String getPageOffSet() {
        return pageOffSet;
    }

    /**
     * Ignores reportDate and builds a new Date on each call, so the value is the time of the call
     * and two reads in one render can differ slightly.
     */
    public Date getReportDate() {
        return new Date();
    }


    public void setPageOffSet(String pageOffSet) {
        this.pageOffSet = pageOffSet;
    }

    /**
     * Static accessor for the serialisation constant; it has no link to any instance state.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public int getRowsReturned() {
        return rowsReturned;
    }

    public void setRowsReturned(int rowsReturned) {
        this.rowsReturned = rowsReturned;
    }

	public String getDisplayOrder() {
		return displayOrder;
	}

	public void setDisplayOrder(String displayOrder) {
		this.displayOrder = displayOrder;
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

	/**
	 * Called by Struts before the action when validation is enabled for the mapping; an empty
	 * result lets the request through, and any entry sends it back to the input page. Errors from
	 * every check build up in one collection, so the user sees all failures at once rather than
	 * only the first.
	 */
	@Override
	public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
        ActionErrors returnErrors = new ActionErrors();

        // First check: the search date string must be a valid date; the first argument is the
        // message key used to label the field in any error.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateStringDate("sum.balances.search.balance.date", balanceDateStr));
        // The collection is new, so a size of zero here means the date string passed the check
        // above. If another check were moved in front of this one, its errors would wrongly
        // suppress the date comparison.
        if (returnErrors.size() == 0)
        {
        	// only do date validation if it validates as a string
        	ApplicationUtils.appendErrors(returnErrors,
                    ValidationHelper.validateTwoDate("sum.balances.search.balance.date", balanceDateStr, this.defaultBalanceDateStr,"error.static.invalid.balance.date"));
        }


        // Each text filter is checked as a search string of at most 100 characters; these checks
        // always run, whether or not the date checks failed, and the useFakSegment flags do not
        // skip any of them.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string.search","sum.balances.search.legal.entity", legalEntity, 100));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string.search","sum.balances.search.fak.segment1", fakSegment1, 100));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string.search","sum.balances.search.fak.segment2", fakSegment2, 100));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string.search","sum.balances.search.fak.segment3", fakSegment3, 100));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string.search","sum.balances.search.fak.segment4", fakSegment4, 100));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string.search","sum.balances.search.fak.segment5", fakSegment5, 100));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string.search","sum.balances.search.fak.segment6", fakSegment6, 100));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string.search","sum.balances.search.fak.segment7", fakSegment7, 100));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string.search","sum.balances.search.fak.segment8", fakSegment8, 100));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string.search","sum.balances.search.fak.segment9", fakSegment9, 100));
        // Segment ten closes the list; a new filter field gets no length limit unless a matching
        // line is added here.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string.search","sum.balances.search.fak.segment10", fakSegment10, 100));
        return returnErrors;
    }

    /**
     * Checks only balanceDateStrSave for a valid date. Struts calls validate, not this method, so
     * the action handling the save must call it and act on the result; the mapping and request
     * arguments are not read.
     */
    public ActionErrors validateSaveAll(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
        ActionErrors returnErrors = new ActionErrors();

        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateStringDate("sum.balances.save.balance.date", balanceDateStrSave));

        return returnErrors;
    }

	/**
	 * Returns the localised label from the message bundle on each call, so the exportXLS field
	 * never affects what the view shows.
	 */
	public String getExportXLS() {
		return MessageResourcesHelper.getMessage("sum.balances.export.xls");
	}

	/**
	 * Same as getExportXLS for the CSV label; the exportCSV field is never read.
	 */
	public String getExportCSV() {
		return MessageResourcesHelper.getMessage("sum.balances.export.csv");
	}

	/**
	 * The argument is ignored and the bundle text is stored instead, so a request parameter cannot
	 * change the label.
	 */
	public void setExportXLS(String exportXLS) {
		this.exportXLS = MessageResourcesHelper.getMessage("sum.balances.export.xls");
	}

	/**
	 * The argument is ignored and the CSV label is stored instead, as in setExportXLS.
	 */
	public void setExportCSV(String exportCSV) {
		this.exportCSV = MessageResourcesHelper.getMessage("sum.balances.export.csv");
	}

	public void setSourceAction(String sourceAction) {
		this.sourceAction = sourceAction;
	}

	public String getSourceAction() {
		return sourceAction;
	}

	/**
	 * A non-empty value here hides any Date given to setBalanceDate, because getBalanceDate parses
	 * this string first.
	 */
	public void setBalanceDateStr(String balanceDateStr) {
		this.balanceDateStr = balanceDateStr;
	}

	public String getBalanceDateStr() {
		return balanceDateStr;
	}

	/**
	 * Supplies the reference date string that validate passes to validateTwoDate with the search
	 * date.
	 */
	public void setDefaultBalanceDateStr(String defaultBalanceDateStr) {
		this.defaultBalanceDateStr = defaultBalanceDateStr;
	}

	public String getDefaultBalanceDateStr() {
		return defaultBalanceDateStr;
	}

	/**
	 * A non-empty value here hides balanceDateSave in getBalanceDateSave and is the only field
	 * validateSaveAll checks.
	 */
	public void setBalanceDateStrSave(String balanceDateStrSave) {
		this.balanceDateStrSave = balanceDateStrSave;
	}

	public String getBalanceDateStrSave() {
		return balanceDateStrSave;
	}

}
