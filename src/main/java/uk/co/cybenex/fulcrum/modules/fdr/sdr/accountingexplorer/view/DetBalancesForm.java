/*
 * Holds the criteria, results and labels for a detailed balances search as a Struts form. The
 * search criteria are a balance date string, a legal entity, ten segment values and five eba
 * attributes. Each has a matching display string, and segments and attributes also have a use
 * flag. validate checks the balance date string first and compares it with the default date only
 * if that check passed. It then checks every text criterion against a 100 limit. validateSaveAll
 * checks only the separate save date. The two Date getters parse their string counterparts when
 * present, and the export labels come from message resources rather than stored fields.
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
 * Struts fills these properties from request parameters whose names match the setters, so renaming
 * a getter or setter pair changes the parameter name the page must send. The form holds
 * per-request state in plain mutable fields, and most setters store exactly what they receive.
 */
public class DetBalancesForm extends FDRBaseActionForm implements MessageKeys{

	/**
	 * Because the field is transient, deserialization does not restore it and does not rerun this
	 * initializer. It stays null until setLogger supplies one, and getDailySum would then fail on
	 * its first line.
	 */
	private transient FdrLogger logger = (FdrLogger) FdrLogger.getInstance(DetBalancesForm.class);

	/**
	 * Fixing the serial version keeps existing serialized instances readable. Changing it makes
	 * them incompatible with this class.
	 */
	private static final long  serialVersionUID = 1000000017L;

	/**
	 * Maps a string key to a totals bean that getDailySum reads. It has no default, so it is null
	 * until setTotalValuesMap is called.
	 */
	private HashMap<String, TotalSumBalancesBean> totalValuesMap;
	// details
	private List currencies;
	/**
	 * Starts null, as do the account and entity lists below, so page code reading them before a
	 * setter runs sees null.
	 */
	private List detBalancesBeansList = null;
	private List accountsList = null;
	private List slrEntitiesList = null;
	/**
	 * The only list that starts non-null. Its setter also ignores null, so getAccountTypeList
	 * cannot return null.
	 */
	private List accountTypeList = new ArrayList();
	
	private String displayOrder;
	private String accountType;
	/**
	 * Boxed Long, so an absent id stays null instead of becoming zero.
	 */
	private Long fakId;
	/**
	 * Returned by getBalanceDate only when balanceDateStr is null or empty. Otherwise the string
	 * wins.
	 */
	private Date balanceDate;
	/**
	 * Returned by getBalanceDateSave only when balanceDateStrSave is null or empty.
	 */
	private Date balanceDateSave;
	private String balanceType;
	private String legalEntity;
	private String legalEntityDisplay;
	//account, slr description
	private String account;
	private String accountDescription;
	private String transactionCurrency;
	private String transactionCurrencyDisplay;
	/**
	 * Defaults to false, as does showBalLocCurr, until a setter turns it on.
	 */
	private boolean showBalBaseCurr;
	private String baseCurrency;
	private String baseCurrencyDisplay;
	private boolean showBalLocCurr;
	private String localCurrency;
	private String localCurrencyDisplay;
	
	// segment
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
	 * The ten segment flags start true, so every segment counts as in use until a setter turns it
	 * off. validate checks all ten segment values whatever these flags say.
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

	// ebas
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
	
	/**
	 * Like the segment flags, these start true and are not consulted by validate.
	 */
	private boolean useEbaAttribute1 = true;
	private boolean useEbaAttribute2 = true;
	private boolean useEbaAttribute3 = true;
	private boolean useEbaAttribute4 = true;
	private boolean useEbaAttribute5 = true;
	
	// totals
	private String ltdTotal;
	private String ytdTotal;
	private String mtdTotal;
	private String dailyTotal;
	
	/**
	 * The same four periods again, in base currency.
	 */
	private String baseLTD;
	private String baseYTD;
	private String baseMTD;
	private String baseDaily;
	
	/**
	 * The same four periods in local currency.
	 */
	private String localLTD;
	private String localYTD;
	private String localMTD;
	private String localDaily;

	// balance date input
	private String balanceDateStr;
	/**
	 * The day, month and year parts are stored separately and are never combined into
	 * balanceDateStr by this class.
	 */
	private String balanceDateDay;
	private String balanceDateMonth;
	private String balanceDateYear;
	/**
	 * Date text used by the save path. validateSaveAll checks it, and getBalanceDateSave parses
	 * it.
	 */
	private String balanceDateStrSave;
	
	/**
	 * The default date parts are stored only. The default string below is what validate uses.
	 */
	private String defaultBalanceDateDay;
	private String defaultBalanceDateMonth;
	private String defaultBalanceDateYear;
	/**
	 * Passed as the reference date when validate compares the typed balance date.
	 */
	private String defaultBalanceDateStr;
	
	/**
	 * A primitive int, so it reads 0 until set.
	 */
	private int rowsReturned;

	/**
	 * Written by setReportDate but never read, because getReportDate returns the current time.
	 */
	private Date reportDate;
	private String pageOffSet;

	/**
	 * These two fields are written by their setters but never read. The getters go to message
	 * resources directly.
	 */
	private String exportXLS;
	private String exportCSV;
	private String sourceAction;
	
	/**
	 * Returns the base daily sum of the bean mapped to key. If key is unmapped or mapped to null,
	 * the result is null. For example, with a map holding only "A", getDailySum("A") returns that
	 * bean's sumBaseDaily and getDailySum("B") returns null. totalValuesMap must have been set
	 * first, otherwise the lookup throws NullPointerException. Every call writes the key to the
	 * debug log.
	 */
	public String getDailySum(String key){
		logger.debug("CURRENT KEY!!!:"+key);
		// The map is read twice, once to test and once to fetch. Both reads see the same entry
		// unless another thread changes the map in between.
		if(totalValuesMap.get(key) != null){
			return totalValuesMap.get(key).getSumBaseDaily();
		}
		return null;
	}
	
	/**
	 * Returns the stored map itself, so changes made by a caller show up in later getDailySum
	 * results.
	 */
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
	 * @param reportDate the reportDate to set
	 */
	public void setReportDate(Date reportDate) {
		// The stored value is never read back. getReportDate ignores it.
		this.reportDate = reportDate;
	}	
	
	/**
	 * @return the currencies
	 */
	public List getCurrencies() {
		return currencies;
	}

	/**
	 * @param currencies the currencies to set
	 */
	public void setCurrencies(List currencies) {
		this.currencies = currencies;
	}

	/**
	 * @return the detBalancesBeansList
	 */
	public List getDetBalancesBeansList() {
		// Returns the stored list itself, not a copy.
		return detBalancesBeansList;
	}

	
	public void setDetBalancesBeansList(List detBalancesBeansList) {
		this.detBalancesBeansList = detBalancesBeansList;
	}

	/**
	 * @return the accountsList
	 */
	public List getAccountsList() {
		return accountsList;
	}

	/**
	 * @param accountsList the accountsList to set
	 */
	public void setAccountsList(List accountsList) {
		this.accountsList = accountsList;
	}

	/**
	 * @return the slrEntitiesList
	 */
	public List getSlrEntitiesList() {
		return slrEntitiesList;
	}

	/**
	 * @param slrEntitiesList the slrEntitiesList to set
	 */
	public void setSlrEntitiesList(List slrEntitiesList) {
		this.slrEntitiesList = slrEntitiesList;
	}

	/**
	 * @return the accountTypeList
	 */
	public List getAccountTypeList() {
		// Cannot be null, because of the field initializer and the null guard in the setter.
		return accountTypeList;
	}

	/**
	 * @param accountTypeList the accountTypeList to set
	 */
	public void setAccountTypeList(List accountTypeList) {
		// A null argument is ignored and the previous list is kept, so callers cannot clear the
		// list by passing null.
		if(accountTypeList != null)
			this.accountTypeList = accountTypeList;
	}

	/**
	 * @return the accountType
	 */
	public String getAccountType() {
		return accountType;
	}

	/**
	 * @param accountType the accountType to set
	 */
	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	/**
	 * @return the logger
	 */
	public FdrLogger getLogger() {
		// setLogger below is the only way to replace the logger, including after deserialization
		// has left it null.
		return logger;
	}

	/**
	 * @param logger the logger to set
	 */
	public void setLogger(FdrLogger logger) {
		this.logger = logger;
	}

	/**
	 * @return the fakId
	 */
	public Long getFakId() {
		return fakId;
	}

	/**
	 * @param fakId the fakId to set
	 */
	public void setFakId(Long fakId) {
		this.fakId = fakId;
	}

	/**
	 * @return the balanceDate
	 */
	public Date getBalanceDate() {
		// StringUtils.isNotEmpty is true for any non-null, non-zero-length text, whitespace
		// included, so a string of spaces is still handed to ApplicationUtils.getDateNew. The
		// string is parsed again on every call, and the balanceDate field is returned only when
		// the text is null or empty. For example, with balanceDateStr "" and a stored Date, the
		// stored Date comes back.
		if(StringUtils.isNotEmpty(getBalanceDateStr()))
			return ApplicationUtils.getDateNew(getBalanceDateStr());
		else
		return balanceDate;
	}

	/**
	 * @param balanceDate the balanceDate to set
	 */
	public void setBalanceDate(Date balanceDate) {
		this.balanceDate = balanceDate;
	}

	/**
	 * @return the legalEntity
	 */
	public String getLegalEntity() {
		return legalEntity;
	}

	/**
	 * @param legalEntity the legalEntity to set
	 */
	public void setLegalEntity(String legalEntity) {
		this.legalEntity = legalEntity;
	}
	
	public Date getBalanceDateSave() {
		// Mirrors getBalanceDate for the save path. A non-empty balanceDateStrSave is parsed on
		// each call, and the stored balanceDateSave is returned only otherwise.
		if(StringUtils.isNotEmpty(getBalanceDateStrSave()))
			return ApplicationUtils.getDateNew(getBalanceDateStrSave());
		else
			return balanceDateSave;
	}

	public void setBalanceDateSave(Date balanceDateSave) {
		this.balanceDateSave = balanceDateSave;
	}

	/**
	 * Neither account nor accountDescription is checked by validate.
	 */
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

	/**
	 * The transaction and currency codes are likewise not validated here.
	 */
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

	/**
	 * Each segment value is checked by validate under its own sum.balances.search.fak.segment key
	 * with a limit of 100.
	 */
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
	 * The use flags are plain booleans. No code in this class links them to the segment values.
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
	 * These parts are independent of balanceDateStr. Setting them does not change getBalanceDate
	 * or validate.
	 */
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

	/**
	 * The default parts are stored only. validate compares against defaultBalanceDateStr instead.
	 */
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

	public String getPageOffSet() {
		return pageOffSet;
	}

	/**
	 * Builds a new Date on each call and ignores setReportDate. Two calls during one page render
	 * can therefore return slightly different instants.
	 */
	public Date getReportDate() {
		return new Date(); 
	}

	public void setPageOffSet(String pageOffSet) {
		this.pageOffSet = pageOffSet;
	}


	/**
	 * A static accessor for the fixed serial version constant.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	/**
	 * Defaults to 0 when no setter has run.
	 */
	public int getRowsReturned() {
		return rowsReturned;
	}

	public void setRowsReturned(int rowsReturned) {
		this.rowsReturned = rowsReturned;
	}

	/**
	 * Stored as given. This class neither checks nor parses it.
	 */
	public String getDisplayOrder() {
		return displayOrder;
	}

	public void setDisplayOrder(String displayOrder) {
		this.displayOrder = displayOrder;
	}
	/**
	 * Each eba attribute is checked in validate under a det.balances.search.ec.attribute key,
	 * unlike the segments, which use sum.balances keys.
	 */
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

	/**
	 * These attribute flags, like the segment flags, are not read by validate.
	 */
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
	 * The balance type is not validated here.
	 */
	public String getBalanceType() {
		return balanceType;
	}

	public void setBalanceType(String balanceType) {
		this.balanceType = balanceType;
	}
	
	
	/**
	 * Struts calls this validate after populating the form when validation is enabled for the
	 * mapping. A non-empty result stops the action from running. Neither argument is used. Errors
	 * from every check are appended to one ActionErrors, so a single submission can report
	 * problems with several fields at once. Account, account type, currency and balance type are
	 * not checked.
	 */
	@Override
	public ActionErrors validate(ActionMapping actionMapping,
			HttpServletRequest httpServletRequest) {
		// One collection gathers every error for this request. An empty collection means the
		// search criteria passed.
		ActionErrors returnErrors = new ActionErrors();

		// Balance date - must be a valid date string
		ApplicationUtils.appendErrors(returnErrors,
				ValidationHelper.validateStringDate("sum.balances.search.balance.date", balanceDateStr));
		
		// At this point the collection can only hold errors from the date format check. A size of
		// zero therefore means balanceDateStr passed, and only then is it compared with
		// defaultBalanceDateStr, so an unreadable date is never compared.
		if (returnErrors.size() == 0) {
		// check the balance date against the default balance date
			ApplicationUtils.appendErrors(returnErrors,
					ValidationHelper.validateTwoDate("sum.balances.search.balance.date", balanceDateStr, 
																					defaultBalanceDateStr, "error.static.invalid.balance.date"));

		}

		
		// Legal Entity - string - chars 100
		ApplicationUtils.appendErrors(returnErrors,
				ValidationHelper.validate("type.string.search", 
						"sum.balances.search.legal.entity", legalEntity, 100));

		// Fak Segment1 - string - chars 100
		ApplicationUtils.appendErrors(returnErrors,
				ValidationHelper.validate("type.string.search", 
						"sum.balances.search.fak.segment1", fakSegment1, 100));	
		
		// Fak Segment2 - string - chars 100
		ApplicationUtils.appendErrors(returnErrors,
				ValidationHelper.validate("type.string.search", 
						"sum.balances.search.fak.segment2", fakSegment2, 100));	

		// Fak Segment3 - string - chars 100
		ApplicationUtils.appendErrors(returnErrors,
				ValidationHelper.validate("type.string.search", 
						"sum.balances.search.fak.segment3", fakSegment3, 100));			
		
		// Fak Segment4 - string - chars 100
		ApplicationUtils.appendErrors(returnErrors,
				ValidationHelper.validate("type.string.search", 
						"sum.balances.search.fak.segment4", fakSegment4, 100));
		
		// Fak Segment5 - string - chars 100
		ApplicationUtils.appendErrors(returnErrors,
				ValidationHelper.validate("type.string.search", 
						"sum.balances.search.fak.segment5", fakSegment5, 100));
		
		// Fak Segment6 - string - chars 100
		ApplicationUtils.appendErrors(returnErrors,
				ValidationHelper.validate("type.string.search", 
						"sum.balances.search.fak.segment6", fakSegment6, 100));
		
		// Fak Segment7 - string - chars 100
		ApplicationUtils.appendErrors(returnErrors,
				ValidationHelper.validate("type.string.search", 
						"sum.balances.search.fak.segment7", fakSegment7, 100));
		
		// Fak Segment8 - string - chars 100
		ApplicationUtils.appendErrors(returnErrors,
				ValidationHelper.validate("type.string.search", 
						"sum.balances.search.fak.segment8", fakSegment8, 100));
		
		// Fak Segment9 - string - chars 100
		ApplicationUtils.appendErrors(returnErrors,
				ValidationHelper.validate("type.string.search", 
						"sum.balances.search.fak.segment9", fakSegment9, 100));
		
		// Fak Segment10 - string - chars 100
		ApplicationUtils.appendErrors(returnErrors,
				ValidationHelper.validate("type.string.search", 
						"sum.balances.search.fak.segment10", fakSegment10, 100));
		
		// Eba Attribute 1 - string - chars 100
		ApplicationUtils.appendErrors(returnErrors,
				ValidationHelper.validate("type.string.search", 
								"det.balances.search.ec.attribute1", ebaAttribute1, 100));
		
		// Eba Attribute 2 - string - chars 100
		ApplicationUtils.appendErrors(returnErrors,
				ValidationHelper.validate("type.string.search", 
							"det.balances.search.ec.attribute2", ebaAttribute2, 100));
		
		// Eba Attribute 3 - string - chars 100
		ApplicationUtils.appendErrors(returnErrors,
				ValidationHelper.validate("type.string.search", 
						"det.balances.search.ec.attribute3", ebaAttribute3, 100));

		// Eba Attribute 4 - string - chars 100
		ApplicationUtils.appendErrors(returnErrors,
				ValidationHelper.validate("type.string.search", 
						"det.balances.search.ec.attribute4", ebaAttribute4, 100));

		// Eba Attribute 5 - string - chars 100
		ApplicationUtils.appendErrors(returnErrors,
				ValidationHelper.validate("type.string.search", 
						"det.balances.search.ec.attribute5", ebaAttribute5, 100));	
	
		// The result is empty when every check passed. The text field checks run whatever the date
		// outcome was.
		return returnErrors;
	}
	
	/**
	 * Struts calls only validate(ActionMapping, HttpServletRequest) on its own, so this
	 * differently named method runs only when the caller invokes it directly. Neither argument is
	 * used. It checks balanceDateStrSave alone and makes no comparison with the default date.
	 */
	public ActionErrors validateSaveAll(ActionMapping actionMapping,
			HttpServletRequest httpServletRequest) {
		ActionErrors returnErrors = new ActionErrors();
		
		// Save balance date - must be a valid date string
		ApplicationUtils.appendErrors(returnErrors,
				ValidationHelper.validateStringDate("sum.balances.save.balance.date", balanceDateStrSave));
		
		// The result is empty when the save date string passed its format check.
		return returnErrors;
	}

	/**
	 * The display strings are kept separate from the value fields, and nothing in this class
	 * copies one into the other.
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

	/**
	 * Looks up the label on every call and ignores the exportXLS field, so the page always shows
	 * the current resource text.
	 */
	public String getExportXLS() {
		return MessageResourcesHelper.getMessage("det.balances.export.xls");
	}

	/**
	 * Looks up the CSV label each time and ignores the exportCSV field.
	 */
	public String getExportCSV() {
		return MessageResourcesHelper.getMessage("det.balances.export.csv");
	}

	/**
	 * The argument is ignored. The field receives the resource text, and no getter reads it back.
	 */
	public void setExportXLS(String exportXLS) {
		this.exportXLS = MessageResourcesHelper.getMessage("det.balances.export.xls");
	}

	/**
	 * As with setExportXLS, the argument is discarded and the stored field is never read.
	 */
	public void setExportCSV(String exportCSV) {
		this.exportCSV = MessageResourcesHelper.getMessage("det.balances.export.csv");
	}

	/**
	 * Stored as given. This class never reads it.
	 */
	public void setSourceAction(String sourceAction) {
		this.sourceAction = sourceAction;
	}

	public String getSourceAction() {
		return sourceAction;
	}

	/**
	 * validate uses this as the reference date for balanceDateStr. It is not checked itself.
	 */
	public void setDefaultBalanceDateStr(String defaultBalanceDateStr) {
		this.defaultBalanceDateStr = defaultBalanceDateStr;
	}

	public String getDefaultBalanceDateStr() {
		return defaultBalanceDateStr;
	}


	/**
	 * Changes both what getBalanceDate returns and what validate checks. A non-empty value hides
	 * any Date set with setBalanceDate.
	 */
	public void setBalanceDateStr(String balanceDateStr) {
		this.balanceDateStr = balanceDateStr;
	}

	public String getBalanceDateStr() {
		return balanceDateStr;
	}

	/**
	 * Changes what getBalanceDateSave returns and what validateSaveAll checks. A non-empty value
	 * hides any Date set with setBalanceDateSave.
	 */
	public void setBalanceDateStrSave(String balanceDateStrSave) {
		this.balanceDateStrSave = balanceDateStrSave;
	}

	public String getBalanceDateStrSave() {
		return balanceDateStrSave;
	}

}
