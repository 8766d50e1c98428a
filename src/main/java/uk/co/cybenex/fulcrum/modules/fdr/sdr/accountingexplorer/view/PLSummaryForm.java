package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.MessageKeys;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * P~~~/~~~L Summary form bean
 */
public class PLSummaryForm extends FDRBaseActionForm implements MessageKeys {

	private List slrEntitiesList = null;

	private List books = null;

	private String bookId;

	private String entity;

	private Date balanceDate;

	private String type;

	/**
	 * The scale values are kept as raw strings. Nothing in this form parses or range-checks them.
	 */
	private String scaleDays;
	
	private String pLScale;
	
	private String volScale;

	private List accountsList = null;

	private String account;
	
	private String balanceDateStr;

	private String balanceDateDay;

	private String balanceDateMonth;

	private String balanceDateYear;

	/**
	 * The P/L values and trade volumes are wrapper types, so they stay null until set rather than
	 * defaulting to zero.
	 */
	private Double currentPLValue;

	private Double previousPLValue;

	private Long currentTradeVolmue;

	private Long previousTradeVolmue;

	/**
	 * The gauge stays hidden unless this is set to true.
	 */
	private boolean showPLGauge = false;

	private GaugesBean gaugesBean;

	/** used to store if a user is allowed to view the page */
	private boolean canDisplay = true;

	private HashMap requestParameters;

	/**
	 * Constant that identifies GaugesBean in the request
	 */
	public static final String PARAMETER_ID_PLSUMMARY_ID1 = "gaugesBean";

	/**
	 * Returns the request parameters
	 * 
	 * @return
	 */
	public Map getRequestParameters() {
		// A new map is built on every call, so any map passed to setRequestParameters is replaced
		// here. It holds only the gauges bean under the "gaugesBean" key, and that value is null
		// if no bean has been set.
		requestParameters = new HashMap();
		requestParameters.put(PARAMETER_ID_PLSUMMARY_ID1, gaugesBean);
		return requestParameters;
	}

	/**
	 * @return Returns the slrEntitiesList.
	 */
	public List getSlrEntitiesList() {
		return slrEntitiesList;
	}

	/**
	 * @param slrEntitiesList
	 *            The slrEntitiesList to set.
	 */
	public void setSlrEntitiesList(List slrEntitiesList) {
		this.slrEntitiesList = slrEntitiesList;
	}

	/**
	 * @return Returns the entity.
	 */
	public String getEntity() {
		return entity;
	}

	/**
	 * @param entity
	 *            The entity to set.
	 */
	public void setEntity(String entity) {
		this.entity = entity;
	}

	/**
	 * @return Returns the balanceDate.
	 */
	public Date getBalanceDate() {
		return balanceDate;
	}

	/**
	 * @param balanceDate
	 *            The balanceDate to set.
	 */
	public void setBalanceDate(Date balanceDate) {
		this.balanceDate = balanceDate;
	}

	/**
	 * @return Returns the type.
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type
	 *            The type to set.
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * @return Returns the scaleDays.
	 */
	public String getScaleDays() {
		return scaleDays;
	}

	/**
	 * @param scaleDays
	 *            The scaleDays to set.
	 */
	public void setScaleDays(String scaleDays) {
		this.scaleDays = scaleDays;
	}

	/**
	 * @return Returns the PLScale.
	 */
	public String getPLScale() {
		return pLScale;
	}

	/**
	 * @param scale
	 *            The PLScale to set.
	 */
	public void setPLScale(String scale) {
		this.pLScale = scale;
	}
	
	/**
	 * @return Returns the volScale.
	 */
	public String getVolScale() {
		return volScale;
	}

	/**
	 * @param volScale
	 *            The volScale to set.
	 */
	public void setVolScale(String volScale) {
		this.volScale = volScale;
	}

	/**
	 * @return Returns the balanceDateDay.
	 */
	public String getBalanceDateDay() {
		return balanceDateDay;
	}

	/**
	 * @param balanceDateDay
	 *            The balanceDateDay to set.
	 */
	public void setBalanceDateDay(String balanceDateDay) {
		this.balanceDateDay = balanceDateDay;
	}

	/**
	 * @return Returns the balanceDateMonth.
	 */
	public String getBalanceDateMonth() {
		return balanceDateMonth;
	}

	/**
	 * @param balanceDateMonth
	 *            The balanceDateMonth to set.
	 */
	public void setBalanceDateMonth(String balanceDateMonth) {
		this.balanceDateMonth = balanceDateMonth;
	}

	/**
	 * @return Returns the balanceDateYear.
	 */
	public String getBalanceDateYear() {
		return balanceDateYear;
	}

	/**
	 * @param balanceDateYear
	 *            The balanceDateYear to set.
	 */
	public void setBalanceDateYear(String balanceDateYear) {
		this.balanceDateYear = balanceDateYear;
	}

	/**
	 * @return Returns the accountsList.
	 */
	public List getAccountsList() {
		return accountsList;
	}

	/**
	 * @param accountsList
	 *            The accountsList to set.
	 */
	public void setAccountsList(List accountsList) {
		this.accountsList = accountsList;
	}

	/**
	 * @return Returns the account.
	 */
	public String getAccount() {
		return account;
	}

	/**
	 * @param account
	 *            The account to set.
	 */
	public void setAccount(String account) {
		this.account = account;
	}

	public Double getCurrentPLValue() {
		return currentPLValue;
	}

	public void setCurrentPLValue(Double currentPLValue) {
		this.currentPLValue = currentPLValue;
	}

	public Double getPreviousPLValue() {
		return previousPLValue;
	}

	public void setPreviousPLValue(Double previousPLValue) {
		this.previousPLValue = previousPLValue;
	}

	public Long getCurrentTradeVolmue() {
		return currentTradeVolmue;
	}

	public void setCurrentTradeVolmue(Long currentTradeVolmue) {
		this.currentTradeVolmue = currentTradeVolmue;
	}

	public Long getPreviousTradeVolmue() {
		return previousTradeVolmue;
	}

	public void setPreviousTradeVolmue(Long previousTradeVolmue) {
		this.previousTradeVolmue = previousTradeVolmue;
	}

	/**
	 * The map stored here lasts only until the next getRequestParameters call, which replaces it
	 * with a fresh one.
	 */
	public void setRequestParameters(HashMap requestParameters) {
		this.requestParameters = requestParameters;
	}

	public boolean isShowPLGauge() {
		return showPLGauge;
	}

	public void setShowPLGauge(boolean showPLGauge) {
		this.showPLGauge = showPLGauge;
	}

	public GaugesBean getGaugesBean() {
		return gaugesBean;
	}

	public void setGaugesBean(GaugesBean gaugesBean) {
		this.gaugesBean = gaugesBean;
	}

	/**
	 * @return Returns the books.
	 */
	public List getBooks() {
		return books;
	}

	/**
	 * @param books
	 *            The books to set.
	 */
	public void setBooks(List books) {
		this.books = books;
	}

	/**
	 * @return Returns the bookId.
	 */
	public String getBookId() {
		return bookId;
	}

	/**
	 * @param bookId
	 *            The bookId to set.
	 */
	public void setBookId(String bookId) {
		this.bookId = bookId;
	}

	/**
	 * @return Returns the canDisplay.
	 */
	public boolean isCanDisplay() {
		return this.canDisplay;
	}

	/**
	 * @param canDisplay
	 *            The canDisplay to set.
	 */
	public void setCanDisplay(boolean canDisplay) {
		this.canDisplay = canDisplay;
	}

	/**
	 * @param balanceDateStr
	 *            The balanceDateStr to set.
	 */
	public void setBalanceDateStr(String balanceDateStr) {
		this.balanceDateStr = balanceDateStr;
	}

	/**
	 * @return Returns the balanceDateStr.
	 */
	public String getBalanceDateStr() {
		return balanceDateStr;
	}

	/**
	 * Only balanceDateStr is checked here. balanceDate and the separate day, month and year fields
	 * are not validated by this form.
	 */
	@Override
	public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
		// The result is never null. It is empty when the date string passes, so callers can test
		// isEmpty without a null check.
		ActionErrors returnErrors = new ActionErrors();
		ActionErrors errors = null;

		errors = ValidationHelper.validateStringDate("pl.summary.search.balance.date", balanceDateStr);
		// The helper result is merged only when it is non-null and holds at least one error.
		if (errors != null && !errors.isEmpty()) {
			returnErrors.add(errors);
		}

		return returnErrors;

	}

}
