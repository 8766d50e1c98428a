/*
 * Backs the instrument price edit screen as a Struts ActionForm: request parameters land in string
 * fields, validate checks them, and other code reads the fields afterwards. The price date is held
 * only as text in priceDateStr, with getPriceDateTime and setPriceDateTime converting through
 * ApplicationUtils. The input time is parsed on entry by setInputTimeString, which records a
 * failure in inputTimeInvalid for validate to report. On an insert, validate first checks the
 * instrument id and price date, then looks the instrument up in the database by dialect, and on
 * Teradata copies the found id into instrumentClientCode; on every action it then checks the
 * format of each numeric field. Three LabelValueBean lists for currency, valuation type and price
 * type are carried alongside with plain accessors.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumentprice.view;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.util.LabelValueBean;

import uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.model.InstrumentDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.model.InstrumentDO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.Globals;
import uk.co.cybenex.fulcrum.util.ResultsHelper;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * This class represents the form required to update/insert the instrument
 * price.
 */
public class InstrumentPriceForm extends FDRBaseActionForm {

    private static final long serialVersionUID = 1344536547567L;
    
    /**
     * The only store for the price date. getPriceDateTime, setPriceDateTime, getPriceDateStr and
     * setPriceDateStr all read or write this one string, and validate checks it with
     * validateStringDate on insert.
     */
    private String priceDateStr;

    /**
     * instrument price fields
     */
    private String instrumentId;

    /**
     * Filled by validate after a successful Teradata insert lookup, and cleared to the empty
     * string on an insert whose database check is skipped; otherwise it keeps whatever was last
     * set on it.
     */
    private String instrumentClientCode;

    private String clientCliCode;

    private String valuationType;

    private String bidPrice;

    private String midPrice;

    private String offerPrice;

    private String intOrExtFlag;

    private String bidYield;

    /**
     * Set only through setInputTime or setInputTimeString; a failed parse leaves it null.
     */
    private Date inputTime;

    /**
     * Written only by setInputTimeString and read by validate, so the parse outcome of the last
     * input time string decides whether validate adds an input time error.
     */
    private boolean inputTimeInvalid;

    private String offerYield;

    private String currencyId;

    private String priceTypeId;

    private String accrual;

    private String clientAmount1;

    private String clientAmount2;

    private String clientAmount3;

    private String clientAmount4;

    private String clientAmount5;

    private String convexity;

    private String delta;

    private String duration;

    /**
     * Integer-valued properties are held as text here and checked as type.integer in validate;
     * InstrumentPriceBean holds the same values as Integer.
     */
    private String fractionDenominator;

    private String fractionNumerator;

    private String inputBy;

    private String marketCapitalisation;

    private String midYield;

    private String modifiedDuration;

    private String peRatio;

    private String pricingConvention;

    private String quotationSize;

    private String yieldToMaturity;

    private String viewType;

    /**
     * Compared with Globals.ACTION_TYPE_INSERT at the start of validate, which calls equals on it,
     * so it must be non-null whenever validate runs.
     */
    private String action;

    public InstrumentPriceForm() {
        super();
    }

    public String getInstrumentId() {
        return instrumentId;
    }

    public void setInstrumentId(String instrumentId) {
        this.instrumentId = instrumentId;
    }

    public String getClientCliCode() {
        return clientCliCode;
    }

    public void setClientCliCode(String clientCliCode) {
        this.clientCliCode = clientCliCode;
    }

    public String getValuationType() {
        return valuationType;
    }

    public void setValuationType(String valuationType) {
        this.valuationType = valuationType;
    }

    public String getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(String bidPrice) {
        this.bidPrice = bidPrice;
    }

    public String getMidPrice() {
        return midPrice;
    }

    public void setMidPrice(String midPrice) {
        this.midPrice = midPrice;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public void setOfferPrice(String offerPrice) {
        this.offerPrice = offerPrice;
    }

    public String getIntOrExtFlag() {
        return intOrExtFlag;
    }

    public void setIntOrExtFlag(String intOrExtFlag) {
        this.intOrExtFlag = intOrExtFlag;
    }

    public String getBidYield() {
        return bidYield;
    }

    public void setBidYield(String bidYield) {
        this.bidYield = bidYield;
    }

    public Date getInputTime() {
        return inputTime;
    }

    public void setInputTime(Date inputTime) {
        this.inputTime = inputTime;
    }

    public String getOfferYield() {
        return offerYield;
    }

    public void setOfferYield(String offerYield) {
        this.offerYield = offerYield;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public String getPriceTypeId() {
        return priceTypeId;
    }

    public void setPriceTypeId(String priceTypeId) {
        this.priceTypeId = priceTypeId;
    }

    public String getAccrual() {
        return accrual;
    }

    public void setAccrual(String accrual) {
        this.accrual = accrual;
    }

    public String getClientAmount1() {
        return clientAmount1;
    }

    public void setClientAmount1(String clientAmount1) {
        this.clientAmount1 = clientAmount1;
    }

    public String getClientAmount2() {
        return clientAmount2;
    }

    public void setClientAmount2(String clientAmount2) {
        this.clientAmount2 = clientAmount2;
    }

    public String getClientAmount3() {
        return clientAmount3;
    }

    public void setClientAmount3(String clientAmount3) {
        this.clientAmount3 = clientAmount3;
    }

    public String getClientAmount4() {
        return clientAmount4;
    }

    public void setClientAmount4(String clientAmount4) {
        this.clientAmount4 = clientAmount4;
    }

    public String getClientAmount5() {
        return clientAmount5;
    }

    public void setClientAmount5(String clientAmount5) {
        this.clientAmount5 = clientAmount5;
    }

    public String getConvexity() {
        return convexity;
    }

    public void setConvexity(String convexity) {
        this.convexity = convexity;
    }

    public String getDelta() {
        return delta;
    }

    public void setDelta(String delta) {
        this.delta = delta;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getFractionDenominator() {
        return fractionDenominator;
    }

    public void setFractionDenominator(String fractionDenominator) {
        this.fractionDenominator = fractionDenominator;
    }

    public String getFractionNumerator() {
        return fractionNumerator;
    }

    public void setFractionNumerator(String fractionNumerator) {
        this.fractionNumerator = fractionNumerator;
    }

    public String getInputBy() {
        return inputBy;
    }

    public void setInputBy(String inputBy) {
        this.inputBy = inputBy;
    }

    public String getMarketCapitalisation() {
        return marketCapitalisation;
    }

    public void setMarketCapitalisation(String marketCapitalisation) {
        this.marketCapitalisation = marketCapitalisation;
    }

    public String getMidYield() {
        return midYield;
    }

    public void setMidYield(String midYield) {
        this.midYield = midYield;
    }

    public String getModifiedDuration() {
        return modifiedDuration;
    }

    public void setModifiedDuration(String modifiedDuration) {
        this.modifiedDuration = modifiedDuration;
    }

    public String getPeRatio() {
        return peRatio;
    }

    public void setPeRatio(String peRatio) {
        this.peRatio = peRatio;
    }

    public String getPricingConvention() {
        return pricingConvention;
    }

    public void setPricingConvention(String pricingConvention) {
        this.pricingConvention = pricingConvention;
    }

    public String getQuotationSize() {
        return quotationSize;
    }

    public void setQuotationSize(String quotationSize) {
        this.quotationSize = quotationSize;
    }

    public String getYieldToMaturity() {
        return yieldToMaturity;
    }

    public void setYieldToMaturity(String yieldToMaturity) {
        this.yieldToMaturity = yieldToMaturity;
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public List<LabelValueBean> getCurrencyList() {
        return currencyList;
    }

    public void setCurrencyList(List<LabelValueBean> currencyList) {
        this.currencyList = currencyList;
    }

    public List<LabelValueBean> getValuationTypeList() {
        return valuationTypeList;
    }

    public void setValuationTypeList(List<LabelValueBean> valuationTypeList) {
        this.valuationTypeList = valuationTypeList;
    }

    public List<LabelValueBean> getPriceTypeList() {
        return priceTypeList;
    }

    public void setPriceTypeList(List<LabelValueBean> priceTypeList) {
        this.priceTypeList = priceTypeList;
    }

    /**
     * These lists start as null and stay null until a caller sets them; nothing in this form fills
     * them.
     */
    private List<LabelValueBean> currencyList = null;

    private List<LabelValueBean> valuationTypeList = null;

    private List<LabelValueBean> priceTypeList = null;

    /**
     * Parses priceDateStr on every call, so the result reflects the latest text;
     * ApplicationUtils.getDateNew decides what is returned for empty or unparseable text.
     */
    public Date getPriceDateTime() {
        return ApplicationUtils.getDateNew(priceDateStr);
    }

    /**
     * Formats the date into priceDateStr, so after setting a Date, getPriceDateStr returns the
     * standard-format text and the Date object itself is not kept.
     */
    public void setPriceDateTime(Date priceDateTime) {
        this.priceDateStr = ApplicationUtils.dateToStringWithStandardFormatNew(priceDateTime);
    }

    /**
     * Renders inputTime as year-month-day, dropping any time of day held in the Date.
     */
    public String getInputTimeString() {
        return ApplicationUtils.formatDate(inputTime, "yyyy-MM-dd");
    }

    /**
     * The flag is reset before parsing, so a good value submitted after a bad one clears the
     * earlier error. A parse failure is printed and turned into the flag, not thrown to the
     * caller.
     */
    public void setInputTimeString(String inputTime) {
        // A parse failure clears inputTime and is reported as a validation error on non-empty
        // input.
        this.inputTimeInvalid = false;
        try {
            this.inputTime = ResultsHelper.parseDate(inputTime, "yyyy-MM-dd");
        }
        catch (FDRParsingException e) {
            e.printStackTrace();
            this.inputTime = null;
            this.inputTimeInvalid = !ApplicationUtils.isEmpty(inputTime);
        }
    }

    /**
     * Validates the record being inserted in the database. Will check that if
     * this is an insert, then we have a valid instrument id
     * 
     */
    @Override
    public ActionErrors validate(ActionMapping actionMapping,
            HttpServletRequest httpServletRequest) {
        // Every check appends to this one collection rather than returning early, so a single
        // submission reports all failing fields together.
        ActionErrors returnErrors = new ActionErrors();

       
        // The instrument id and price date are checked only for inserts; any other action goes
        // straight to the field format checks below.
        if (getAction().equals(Globals.ACTION_TYPE_INSERT)) {
            // validate the instrument id
            ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string",
                    "instrument.price.edit.instrument.id", instrumentId, 40));

            // validate the dates
            ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateStringDate(
                    "instrument.price.edit.price.date", this.getPriceDateStr()));
            // if we have a valid instrument id then check with the database
            if (instrumentId != null && (returnErrors.size() == 0)
                    && !ApplicationUtils.isEmpty(this.instrumentId)) {
                // The database is consulted only when the instrument id and price date checks
                // above added no errors. Those are the only checks made before this point, so the
                // numeric field checks further down never block the lookup; moving this block
                // after them would skip the lookup whenever any numeric field failed.
                InstrumentDAO idao = new InstrumentDAO();
                // Each dialect validates a different identifier: Oracle checks the value as an
                // instrument id, Teradata as an instrument client code. Under any other dialect no
                // database check is made and instrumentClientCode is left as it was.
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    // check if the instrument code exists
                    if (!idao.validateInstrumentId(instrumentId)) {
                        // A failed lookup is reported against the instrument id property with the
                        // error.invalid message.
                        ActionErrors newErrors = new ActionErrors();
                        newErrors.add("instrument.price.edit.instrument.id",
                                new ActionMessage("error.invalid"));
                        ApplicationUtils.appendErrors(returnErrors, newErrors);
                    }
                }
                else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                    // check if the instrument client code exists
                    InstrumentDO instrumentDO = new InstrumentDO();
                    // Under Teradata the user's entry in instrumentId is treated as a client code
                    // and passed in through the data object.
                    instrumentDO.setInstrClientCode(instrumentId);
                    if (!idao.validateInstrumentClientCode(instrumentDO)) {
                        ActionErrors newErrors = new ActionErrors();
                        newErrors.add("instrument.price.edit.instrument.id",
                                new ActionMessage("error.invalid"));
                        ApplicationUtils.appendErrors(returnErrors, newErrors);
                    }
                    else
                    {
                        // Copies the instrument id read from instrumentDO after the lookup into
                        // instrumentClientCode.
                        setInstrumentClientCode(instrumentDO.getInstrumentId());
                    }
                        
                }
            }
            else {
                // Reached on insert when instrumentId is null or empty, or when the id or date
                // checks have already failed; instrumentClientCode is then cleared so it holds no
                // previously resolved identifier.
                setInstrumentClientCode("");
            }
        }
        

        // From here on, the checks apply to every action, not only inserts.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.integer",
                        "instrument.price.edit.valuation.id", valuationType,
                        12));

        // validate the instrument price type
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.integer",
                "instrument.price.edit.price.type", priceTypeId, 12));

        // validate bid price
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.decimal",
                "instrument.price.edit.bid.price", bidPrice, 22, 2));

        // validate mid price
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.decimal",
                "instrument.price.edit.mid.price", midPrice, 22, 2));

        // validate offer price
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.decimal",
                "instrument.price.edit.offer.price", offerPrice, 22, 2));

        // validate the bid yield
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.decimal",
                "instrument.price.edit.bid.yield", bidYield, 22, 2));

        // validate the offer yield
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.decimal",
                "instrument.price.edit.offer.yield", offerYield, 22, 2));

        // validate the accrual
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.decimal",
                "instrument.price.edit.accrual", accrual, 22, 2));

        // Client amounts are checked with limits 28 and 8, larger than the 22 and 2 passed for the
        // other decimal fields.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.decimal",
                "instrument.price.edit.client.amount.1", clientAmount1, 28, 8));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.decimal",
                "instrument.price.edit.client.amount.2", clientAmount2, 28, 8));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.decimal",
                "instrument.price.edit.client.amount.3", clientAmount3, 28, 8));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.decimal",
                "instrument.price.edit.client.amount.4", clientAmount4, 28, 8));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.decimal",
                "instrument.price.edit.client.amount.5", clientAmount5, 28, 8));

        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.decimal",
                "instrument.price.edit.convexity", convexity, 22, 2));

        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.decimal",
                "instrument.price.edit.delta", delta, 22, 2));

        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.decimal",
                "instrument.price.edit.duration", duration, 22, 2));

        // The fraction denominator and numerator are checked as integers like the other
        // whole-number fields; the numerator's message key spells it nominator.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.integer",
                "instrument.price.edit.fraction.denominator",
                fractionDenominator, 12));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.integer",
                "instrument.price.edit.fraction.nominator", fractionNumerator,
                12));

        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.decimal",
                "instrument.price.edit.market.capitalisation",
                marketCapitalisation, 22, 2));

        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.decimal",
                "instrument.price.edit.mid.yield", midYield, 22, 2));

        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.decimal",
                "instrument.price.edit.modified.duration", modifiedDuration,
                22, 2));

        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.decimal",
                "instrument.price.edit.pe.ratio", peRatio, 22, 2));

        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.integer",
                "instrument.price.edit.pricing.convention", pricingConvention,
                12));

        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.integer",
                "instrument.price.edit.quotation.size", quotationSize, 12));

        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.decimal",
                "instrument.price.edit.yield.to.maturity", yieldToMaturity, 22,
                2));

        // Reports the parse failure recorded by setInputTimeString. Struts populates the form
        // before calling validate, so the flag reflects the submitted value.
        if (inputTimeInvalid) {
            ActionErrors newErrors = new ActionErrors();
            newErrors.add("instrument.price.edit.input.time",
                    new ActionMessage("error.invalid"));
            ApplicationUtils.appendErrors(returnErrors, newErrors);
        }

        // An empty collection means the submission passed.
        return (returnErrors);
    }

    public String getInstrumentClientCode() {
        return instrumentClientCode;
    }

    public void setInstrumentClientCode(String instrumentClientCode) {
        this.instrumentClientCode = instrumentClientCode;
    }

    /**
     * Writes the same field that setPriceDateTime writes, so whichever of the two setters runs
     * last wins.
     */
    public void setPriceDateStr(String priceDateStr)
    {
        this.priceDateStr = priceDateStr;
    }

    public String getPriceDateStr()
    {
        return priceDateStr;
    }
}
