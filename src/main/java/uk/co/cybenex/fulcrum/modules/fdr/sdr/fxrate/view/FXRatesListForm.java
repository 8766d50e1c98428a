/*
 * Holds the search criteria and page data for a list of FX rates as a Struts form bean. Struts
 * fills it through the setters from request parameters and then calls validate. validate runs one
 * check per criterion through ApplicationUtils and ValidationHelper and gathers every message into
 * a single ActionErrors. Each date bound is kept in three shapes: day/month/year ints, a Date and
 * a String. Only the String shapes are validated, and the from/to range checks run only when no
 * earlier check has failed.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.fxrate.view;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

public class FXRatesListForm extends FDRBaseActionForm {

    private static final long serialVersionUID = 8814997850513179265L;

    /**
     * Used only in validate, to log debug traces of its progress and the rate type value.
     */
    private static FdrLogger logger = (FdrLogger) FdrLogger
            .getLogger(FXRatesListForm.class);

    /**
     * Not read or checked by validate; it is carried only through its getter and setter.
     */
    private Long id;

    /**
     * Single-value search criteria. The String ones are checked by validate against a length
     * limit, while date, forwardDate, sourceSystemId and inputTime have no check.
     */
    private Date date;
    private String currencyNumeratorId;
    private String currencyDenominatorId;
    private String sourceSystem;
    private String sourceSystemId;
    private String rateTypeId;
    private String partyLegalId;
    private Date forwardDate;
    private String fxRate;
    private String active;
    private String inputBy;
    private Date inputTime;

    /**
     * Day, month and year parts for the four date bounds. validate never reads any of these twelve
     * ints, so changing them has no effect on validation.
     */
    private int dateFromDays;

    private int dateFromMonths;

    /**
     * The year parts alone start at -1 rather than the int default of 0, which day and month keep.
     * The same holds for all four bounds.
     */
    private int dateFromYears = -1;

    private int dateToDays;

    private int dateToMonths;

    private int dateToYears = -1;

    private int forwardDateFromDays;

    private int forwardDateFromMonths;

    private int forwardDateFromYears = -1;

    private int forwardDateToDays;

    private int forwardDateToMonths;

    private int forwardDateToYears = -1;

    /**
     * Date forms of the four bounds. Nothing in this class fills them from the String forms, and
     * validate does not look at them.
     */
    private Date dateFrom;

    private Date dateTo;

    private Date forwardDateFrom;

    private Date forwardDateTo;

    /**
     * String forms of the bounds, which validate checks for format and then for range order via
     * their getters.
     */
    private String forwardDateFromStr;

    private String forwardDateToStr;

    private String dateFromStr;

    private String dateToStr;

    /**
     * Stays null until the setter is called; the getter returns whatever was set, with no copy.
     */
    private List fxRatesBeansList = null;
    /**
     * Starts as an empty array, so getSelectedItems returns an array and not null before any
     * binding has happened.
     */
    private String[] selectedItems = new String[0];
    private String pageOffSet;
    /**
     * Plain holders for lists set from outside; validate does not use them.
     */
    private List currencies;
    private List rateTypeList;

    public String getCurrencyNumeratorId() {
        return currencyNumeratorId;
    }

    /**
     * @param currencyNumerator
     *            The currencyNumerator to set.
     */
    public void setCurrencyNumeratorId(String currencyNumerator) {
        this.currencyNumeratorId = currencyNumerator;
    }

    /**
     * @return Returns the currencyDenominator.
     */
    public String getCurrencyDenominatorId() {
        return currencyDenominatorId;
    }

    /**
     * @param currencyDenominator
     *            The currencyDenominator to set.
     */
    public void setCurrencyDenominatorId(String currencyDenominator) {
        this.currencyDenominatorId = currencyDenominator;
    }

    /**
     * @return Returns the fxRatesBeansList.
     */
    public List getFxRatesBeansList() {
        return fxRatesBeansList;
    }

    /**
     * @param fxRatesBeansList
     *            The fxRatesBeansList to set.
     */
    public void setFxRatesBeansList(List fxRatesBeansList) {
        this.fxRatesBeansList = fxRatesBeansList;
    }

    /**
     * @return Returns the selectedItems.
     */
    public String[] getSelectedItems() {
        return selectedItems;
    }

    /**
     * @param selectedItems
     *            The selectedItems to set.
     */
    public void setSelectedItems(String[] selectedItems) {
        this.selectedItems = selectedItems;
    }

    /**
     * @return Returns the pageOffSet.
     */
    public String getPageOffSet() {
        return pageOffSet;
    }

    /**
     * @param pageOffSet
     *            The pageOffSet to set.
     */
    public void setPageOffSet(String pageOffSet) {
        this.pageOffSet = pageOffSet;
    }

    /**
     * @return Returns the currencies
     */
    public List getCurrencies() {
        return currencies;
    }

    /**
     * @param currencies
     *            the currencies to set for Fx Rate List
     */
    public void setCurrencies(List currencies) {
        this.currencies = currencies;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date fxRateDate) {
        this.date = fxRateDate;
    }

    public String getSourceSystem() {
        return sourceSystem;
    }

    public void setSourceSystem(String sourceSystem) {
        this.sourceSystem = sourceSystem;
    }

    public String getRateTypeId() {
        return rateTypeId;
    }

    public void setRateTypeId(String rateType) {
        this.rateTypeId = rateType;
    }

    public String getPartyLegalId() {
        return partyLegalId;
    }

    public void setPartyLegalId(String partyLegal) {
        this.partyLegalId = partyLegal;
    }

    public Date getForwardDate() {
        return forwardDate;
    }

    public void setForwardDate(Date fxForwardDate) {
        this.forwardDate = fxForwardDate;
    }

    public String getFxRate() {
        return fxRate;
    }

    public void setFxRate(String fxRate) {
        this.fxRate = fxRate;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    /**
     * @return Returns the inputBy.
     */
    public String getInputBy() {
        return inputBy;
    }

    /**
     * @param inputBy
     *            The inputBy to set.
     */
    public void setInputBy(String inputBy) {
        this.inputBy = inputBy;
    }

    /**
     * @return Returns the inputTime.
     */
    public Date getInputTime() {
        return inputTime;
    }

    /**
     * @param inputTime
     *            The inputTime to set.
     */
    public void setInputTime(Date inputTime) {
        this.inputTime = inputTime;
    }

    /**
     * Builds the result by running each check in turn. A check's errors are merged only when it
     * returned a non-null, non-empty ActionErrors. The checks are not stopped by earlier failures,
     * so one submit reports every field problem together, except that the two range checks depend
     * on all checks before them.
     */
    @Override
    public ActionErrors validate(ActionMapping actionMapping,
            HttpServletRequest httpServletRequest) {

        // returnErrors collects everything returned; errors is reused as a scratch holder for each
        // single check's result.
        ActionErrors returnErrors = new ActionErrors();
        ActionErrors errors = null;
        // The last argument is the maximum length handed to the helper: 3 for both currency ids,
        // 20 for source system and rate type.
        errors = ApplicationUtils.validateSearchAlphaNumeric(
                "numeratorCurrency", this.currencyNumeratorId,
                3);
        if (errors != null && !errors.isEmpty()) {
            returnErrors.add(errors);
        }
        errors = ApplicationUtils.validateSearchAlphaNumeric(
                "denominatorCurrency", this.currencyDenominatorId,
                3);
        if (errors != null && !errors.isEmpty()) {
            returnErrors.add(errors);
        }
        errors = ApplicationUtils
                .validateSearchAlphaNumeric("sourceSystem", this.sourceSystem,
                        20);
        if (errors != null && !errors.isEmpty()) {
            returnErrors.add(errors);
        }
        logger
                .debug("FXRATES_LIST_FORM: rateType: "
                        + this.rateTypeId);
        errors = ApplicationUtils
                .validateSearchAlphaNumeric("rateTypeId", this.rateTypeId,
                        20);
        if (errors != null && !errors.isEmpty()) {
            returnErrors.add(errors);
        }

        // The party legal id check depends on the database dialect. Under ORACLE it uses the same
        // alphanumeric search check with a limit of 20. Under TERADATA it uses ValidationHelper's
        // "type.string" check with a limit of 30, and the result is passed to
        // ApplicationUtils.appendErrors together with errors. For any other dialect no party check
        // runs.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {

            errors = ApplicationUtils
                    .validateSearchAlphaNumeric("partyLegalId",
                            this.partyLegalId, 20);
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            ApplicationUtils
                    .appendErrors(
                            errors,
                            ValidationHelper
                                    .validate(
                                            "type.string",
                                            "fxrate.search.party.legal",
                                            this.partyLegalId,
                                            30,
                                            true));

        }
        // This guard sees whatever errors refers to after the dialect branch, which is the party
        // result under ORACLE.
        if (errors != null && !errors.isEmpty()) {
            returnErrors.add(errors);
        }

        logger.debug("FXRATES_LIST_FORM_20");
        // fxRate is a String here, so its numeric form and a limit of 37 are left to the helper.
        errors = ApplicationUtils.validateDecimal("fxRate", this.fxRate, 37);
        if (errors != null && !errors.isEmpty()) {
            returnErrors.add(errors);
        }

        logger.debug("FXRATES_LIST_FORM_25");
        // active may hold at most one alphabetic character.
        errors = ApplicationUtils.validateSearchAlphabetic("active",
                this.active, 1);
        if (errors != null && !errors.isEmpty()) {
            returnErrors.add(errors);
        }

        logger.debug("FXRATES_LIST_FORM_30");
        // inputBy uses the alphanumeric code variant of the search check, limit 20.
        errors = ApplicationUtils.validateSearchAlphaNumericCode("inputBy",
                this.inputBy, 20);
        if (errors != null && !errors.isEmpty()) {
            returnErrors.add(errors);
        }
        logger.debug("FXRATES_LIST_FORM_35");
        // Each bound string is format-checked on its own first, using its message key. From and to
        // are checked separately, so both bad bounds are reported.
        errors = ValidationHelper.validateStringDate(
                "fxrate.search.fx.rate.date.from", this.getDateFromStr());
        if (errors != null && !errors.isEmpty()) {
            returnErrors.add(errors);
        }
        errors = ValidationHelper.validateStringDate(
                "fxrate.search.fx.rate.date.to", this.getDateToStr());
        if (errors != null && !errors.isEmpty()) {
            returnErrors.add(errors);
        }
        // returnErrors.size() counts every error collected so far, not just date ones. For
        // example, a three-letter-limit breach on the numerator currency alone means the from/to
        // order is not checked on that submit. This guard also keeps validateNonMandatoryDateRange
        // from comparing strings that failed the format check.
        if (returnErrors.size() == 0) {
            errors = ValidationHelper.validateNonMandatoryDateRange(
                    "fxrate.search.fx.rate.date.from",
                    "fxrate.search.fx.rate.date.to", this.getDateFromStr(),
                    this.getDateToStr());
            if (errors != null && !errors.isEmpty()) {
                returnErrors.add(errors);
            }
        }

        logger.debug("FXRATES_LIST_FORM_40");
        // Same pattern as the rate dates, for the forward date bounds.
        errors = ValidationHelper.validateStringDate(
                "fxrate.search.forward.rate.date.from",
                this.getForwardDateFromStr());
        if (errors != null && !errors.isEmpty()) {
            returnErrors.add(errors);
        }
        errors = ValidationHelper.validateStringDate(
                "fxrate.search.forward.rate.date.to", this.getForwardDateToStr());
        if (errors != null && !errors.isEmpty()) {
            returnErrors.add(errors);
        }
        // The guard again counts all errors so far, including any from the rate date range check.
        // So a reversed rate date range skips the forward range check until it is corrected.
        if (returnErrors.size() == 0) {
            errors = ValidationHelper.validateNonMandatoryDateRange(
                    "fxrate.search.forward.rate.date.from",
                    "fxrate.search.forward.rate.date.to",
                    this.getForwardDateFromStr(), this.getForwardDateToStr());
            if (errors != null && !errors.isEmpty()) {
                returnErrors.add(errors);
            }
        }

        logger.debug("FXRATES_LIST_FORM_50");
        // An empty ActionErrors is what Struts treats as a passed validation; any entry sends the
        // request back to the input page.
        return returnErrors;
    }

    public List getRateTypeList() {
        return rateTypeList;
    }

    public void setRateTypeList(List rateTypeList) {
        this.rateTypeList = rateTypeList;
    }

    public int getDateFromDays() {
        return dateFromDays;
    }

    public void setDateFromDays(int dateFromDays) {
        this.dateFromDays = dateFromDays;
    }

    public int getDateFromMonths() {
        return dateFromMonths;
    }

    public void setDateFromMonths(int dateFromMonths) {
        this.dateFromMonths = dateFromMonths;
    }

    public int getDateFromYears() {
        return dateFromYears;
    }

    public void setDateFromYears(int dateFromYears) {
        this.dateFromYears = dateFromYears;
    }

    public int getDateToDays() {
        return dateToDays;
    }

    public void setDateToDays(int dateToDays) {
        this.dateToDays = dateToDays;
    }

    public int getDateToMonths() {
        return dateToMonths;
    }

    public void setDateToMonths(int dateToMonths) {
        this.dateToMonths = dateToMonths;
    }

    public int getDateToYears() {
        return dateToYears;
    }

    public void setDateToYears(int dateToYears) {
        this.dateToYears = dateToYears;
    }

    public int getForwardDateFromDays() {
        return forwardDateFromDays;
    }

    public void setForwardDateFromDays(int forwardDateFromDays) {
        this.forwardDateFromDays = forwardDateFromDays;
    }

    public int getForwardDateFromMonths() {
        return forwardDateFromMonths;
    }

    public void setForwardDateFromMonths(int forwardDateFromMonths) {
        this.forwardDateFromMonths = forwardDateFromMonths;
    }

    public int getForwardDateFromYears() {
        return forwardDateFromYears;
    }

    public void setForwardDateFromYears(int forwardDateFromYears) {
        this.forwardDateFromYears = forwardDateFromYears;
    }

    public int getForwardDateToDays() {
        return forwardDateToDays;
    }

    public void setForwardDateToDays(int forwardDateToDays) {
        this.forwardDateToDays = forwardDateToDays;
    }

    public int getForwardDateToMonths() {
        return forwardDateToMonths;
    }

    public void setForwardDateToMonths(int forwardDateToMonths) {
        this.forwardDateToMonths = forwardDateToMonths;
    }

    public int getForwardDateToYears() {
        return forwardDateToYears;
    }

    public void setForwardDateToYears(int forwardDateToYears) {
        this.forwardDateToYears = forwardDateToYears;
    }

    public Date getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(Date dateFrom) {
        this.dateFrom = dateFrom;
    }

    public Date getDateTo() {
        return dateTo;
    }

    public void setDateTo(Date dateTo) {
        this.dateTo = dateTo;
    }

    public Date getForwardDateFrom() {
        return forwardDateFrom;
    }

    public void setForwardDateFrom(Date forwardDateFrom) {
        this.forwardDateFrom = forwardDateFrom;
    }

    public Date getForwardDateTo() {
        return forwardDateTo;
    }

    public void setForwardDateTo(Date forwardDateTo) {
        this.forwardDateTo = forwardDateTo;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSourceSystemId() {
        return sourceSystemId;
    }

    public void setSourceSystemId(String sourceSystemId) {
        this.sourceSystemId = sourceSystemId;
    }

    /**
     * validate reads the four String bounds through these getters rather than the fields, so
     * overriding a getter changes what gets validated.
     */
    public String getForwardDateFromStr() {
        return forwardDateFromStr;
    }

    public void setForwardDateFromStr(String forwardDateFromStr) {
        this.forwardDateFromStr = forwardDateFromStr;
    }

    public String getForwardDateToStr() {
        return forwardDateToStr;
    }

    public void setForwardDateToStr(String forwardDateToStr) {
        this.forwardDateToStr = forwardDateToStr;
    }

    public String getDateFromStr() {
        return dateFromStr;
    }

    public void setDateFromStr(String dateFromStr) {
        this.dateFromStr = dateFromStr;
    }

    public String getDateToStr() {
        return dateToStr;
    }

    public void setDateToStr(String dateToStr) {
        this.dateToStr = dateToStr;
    }
}
