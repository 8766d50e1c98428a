package uk.co.cybenex.fulcrum.modules.fdr.sdr.cashcouponevent.view;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.cashcouponevent.model.CashFlowTypeDO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageKeys;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * ValueObject to be used for CashCouponEvents.
 */
public class CashCouponEventForm extends FDRBaseActionForm implements MessageKeys
{
    /**
     * This is a fixed serial number for a Struts form, which is Serializable through ActionForm.
     * Change it only when older serialized instances should stop being readable.
     */
    private static final long serialVersionUID = 100000338;

    /**
     * One logger is shared by all instances. Validate uses it only at debug level, to trace entry,
     * exit and a few submitted values.
     */
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(CashCouponEventForm.class);

    /**
     * Submitted values are held as Strings, even numeric ones, so malformed text is still stored
     * and can be reported by validate.
     */
    private String cashCouponEventId;
    private String viewType;
    private String action;

    private String instrumentId;
    private String instrumentClientCode;
    private String instrumentLegId;
    private String systemInstanceId;
    private String cashFlowTypeId;
    /**
     * The Date fields sit alongside the String date fields. Validate checks only eventDateStr and
     * exDividendDateStr, never these.
     */
    private Date eventDate;
    private String currencyId;
    private String localTax;
    private String rate;
    private String foreigntaxOffOrRec;
    private String amount;
    private String principal;
    private String interest;
    private String foreignTax;
    private Date exDividendDate;
    private String divOrCouponType;
    private String divOrCouponStatus;
    private String fee;
    private String ruleIdent;
    private Date sourceInputTime;
    private String sourceTranNo;
    private String sourceInputTimeString;
    private String clientText1;
    private String clientText2;
    private String clientAmount1;
    private String clientAmount2;
    /**
     * The day, month and year parts are stored separately from eventDateStr. Nothing in this class
     * combines them or keeps the two forms in step.
     */
    private String eventDateDay;
    private String eventDateMonth;
    private String eventDateYear;
    private String eventDateStr;

    private String exDividendDateDay;
    private String exDividendDateMonth;
    private String exDividendDateYear;
    private String exDividendDateStr;

    /**
     * Validate does not check any source input time field, whether Date, String or parts.
     */
    private String sourceInputTimeDay;
    private String sourceInputTimeMonth;
    private String sourceInputTimeYear;
    private String sourceInputTimeStr;

    /**
     * These lists are plain references set by the caller and stay null until set.
     */
    private List cashFlowTypes;
    private List instrumentLegs;
    private List currencies;
    private List sourceSystems;
    /**
     * This is null until set, so callers must handle a null Integer rather than assume zero.
     */
    private Integer outstandingChanges;

    /**
     * It starts as an empty array, so a form with no selection yields a zero-length array rather
     * than null. The setter can still store null.
     */
    private String[] selectedItems = new String[0];

    private CashFlowTypeDO cashFlowType;

    private String forwardedInstrumentId;
    /**
     * It defaults to false, and only setForwardedFromInstruments changes it.
     */
    private boolean forwardedFromInstruments = false;

    public CashCouponEventForm() {}

    /**
     * Returns the outstandingChanges
     *
     * @return Integer
     */
    
    public Integer getOutstandingChanges() {
        return outstandingChanges;
    }

    /**
     * Sets the outstandingChanges
     *
     * @param outstandingChanges The outstandingChanges to set
     */
    
    public void setOutstandingChanges(Integer outstandingChanges)
    { 
        this.outstandingChanges = outstandingChanges;
    }
    
    /**
     * Returns the selectedItems
     *
     * @return String[]
     */
    
    public String[] getSelectedItems()
    {
        // This returns the stored array itself, so changes made by the caller show up in the form.
        return selectedItems;
    }

    /**
     * Sets the selectedItems
     *
     * @param selectedItems The selectedItems to set
     */
    
    public void setSelectedItems(String[] selectedItems)
    {
        // The caller's array is kept as is, with no copy, and null is accepted.
        this.selectedItems = selectedItems;
    }

    /**
     * Returns the cashCouponEventId
     *
     * @return String
     */
    
    public String getCashCouponEventId()
    {
        return this.cashCouponEventId;
    }

    /**
     * Sets the cashCouponEventId
     *
     * @param cashCouponEventId The cashCouponEventId to set
     */
    
    public void setCashCouponEventId(String cashCouponEventId)
    {
        this.cashCouponEventId = cashCouponEventId;
    }

    /**
     * Returns the viewType
     *
     * @return String
     */
    
    public String getViewType()
    {
        return viewType;
    }

    /**
     * Sets the viewType and the matching form action
     *
     * @param viewType The viewType to set
     */
    
    public void setViewType(String viewType)
    {
        // viewType must not be null, because equals is called on it and a null throws
        // NullPointerException. Only the exact, case-sensitive "create" selects the add action.
        // Any other value, for example "edit" or "Create", gives updateCashCouponEvent.do.
        this.viewType = viewType;
        if (viewType.equals("create"))
        {
            action = "addCashCouponEvent.do";
        }
        else
        {
            action = "updateCashCouponEvent.do";
        }
    }

    /**
     * Returns the action
     *
     * @return String
     */
    
    public String getAction()
    {
        return action;
    }

    /**
     * Sets the action
     *
     * @param action The action to set
     */
    
    public void setAction(String action)
    {
        // This overwrites the action that setViewType derived, so whichever of the two setters
        // runs last decides the target.
        this.action = action;
    }

    /**
     * Returns the clientText1
     *
     * @return String
     */
    
    public String getClientText1()
    {
        return clientText1;
    }

    /**
     * Sets the clientText1
     *
     * @param clientText1 The clientText1 to set
     */
    
    public void setClientText1(String clientText1)
    {
        this.clientText1 = clientText1;
    }

    /**
     * Returns the clientText2
     *
     * @return String
     */
    
    public String getClientText2()
    {
        return clientText2;
    }

    /**
     * Sets the clientText2
     *
     * @param clientText2 The clientText2 to set
     */
    
    public void setClientText2(String clientText2)
    {
        this.clientText2 = clientText2;
    }
    /**
     * Validates the state.
     *
     * @param actionMapping The action mapping
     * @param httpServletRequest The current request
     * @return ActionErrors
     */
    
    @Override
    public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest)
    {
        // All failures are collected rather than stopping at the first. An empty ActionErrors
        // means the form passed; a non-empty one makes Struts return to the input page.
        logger.debug("validate <entry>");
        
    	ActionErrors returnErrors = new ActionErrors(); // a list of errors
        logger.debug("validate instrumentId="+instrumentId);
        
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "cash.coupon.event.edit.instrument.id", instrumentId, 40));
        
        logger.debug("validate instrumentLegId="+instrumentLegId);
        
        // The leg and cash flow type identifiers are checked as integers, while the instrument id
        // is checked as text with limit 40.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.integer", "cash.coupon.event.edit.instrument.leg.id", instrumentLegId, 12));

        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.integer", "cash.coupon.event.edit.cash.flow.type.id", cashFlowTypeId, 12));

        // Currency is validated differently for each database dialect. Under Oracle it is checked
        // as text with limit 3, under Teradata as an integer with limit 12, and under any other
        // dialect it is not checked at all.
        if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
        	ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "cash.coupon.event.edit.currency.id", currencyId, 3));
        }
        else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
        	ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.integer", "cash.coupon.event.edit.currency.id", currencyId, 12));
        }

        // Every decimal field passes the same 28, 8 arguments, so changing the limits for one
        // amount means changing its own call here as well.
        ApplicationUtils.appendErrors(returnErrors,ValidationHelper.validate("type.decimal", "cash.coupon.event.edit.rate", rate,28,8));

        ApplicationUtils.appendErrors(returnErrors,ValidationHelper.validate("type.decimal", "cash.coupon.event.edit.amount", amount,28,8));

        ApplicationUtils.appendErrors(returnErrors,ValidationHelper.validate("type.decimal", "cash.coupon.event.edit.principal", principal,28,8));

        ApplicationUtils.appendErrors(returnErrors,ValidationHelper.validate("type.decimal", "cash.coupon.event.edit.interest", interest,28,8));

        ApplicationUtils.appendErrors(returnErrors,ValidationHelper.validate("type.decimal", "cash.coupon.event.edit.local.tax", localTax,28,8));

        ApplicationUtils.appendErrors(returnErrors,ValidationHelper.validate("type.string", "cash.coupon.event.edit.foreign.tax.off.or.rec", foreigntaxOffOrRec,1));

        ApplicationUtils.appendErrors(returnErrors,ValidationHelper.validate("type.decimal", "cash.coupon.event.edit.foreign.tax", foreignTax,28,8));

        ApplicationUtils.appendErrors(returnErrors,ValidationHelper.validate("type.string", "cash.coupon.event.edit.div.or.coupon.type", divOrCouponType,20));

        ApplicationUtils.appendErrors(returnErrors,ValidationHelper.validate("type.string", "cash.coupon.event.edit.div.or.coupon.status", divOrCouponStatus,20));

        ApplicationUtils.appendErrors(returnErrors,ValidationHelper.validate("type.decimal", "cash.coupon.event.edit.fee", fee,28,8));

        ApplicationUtils.appendErrors(returnErrors,ValidationHelper.validate("type.string", "cash.coupon.event.edit.source.tran.no", sourceTranNo,20));

        ApplicationUtils.appendErrors(returnErrors,ValidationHelper.validate("type.string", "cash.coupon.event.edit.client.text.1", clientText1,80));
        // This logs after the check, so the submitted text is logged whether or not it passed.
        logger.debug("validate clientText1="+clientText1);

        ApplicationUtils.appendErrors(returnErrors,ValidationHelper.validate("type.string", "cash.coupon.event.edit.client.text.2", clientText2,80));

        ApplicationUtils.appendErrors(returnErrors,ValidationHelper.validate("type.decimal", "cash.coupon.event.edit.client.amount.1", clientAmount1,28,8));

        ApplicationUtils.appendErrors(returnErrors,ValidationHelper.validate("type.decimal", "cash.coupon.event.edit.client.amount.2", clientAmount2,28,8));

        // Dates are validated from their string forms only. The Date fields and the day, month and
        // year parts are never consulted here.
        ApplicationUtils.appendErrors(returnErrors,ValidationHelper.validateStringDate("cash.coupon.event.edit.event.date", eventDateStr));

        ApplicationUtils.appendErrors(returnErrors,ValidationHelper.validateStringDate("cash.coupon.event.edit.ex.dividend.date", exDividendDateStr));

        logger.debug("validate <exit>");
        
        return returnErrors;
    }

    /**
     * Returns the clientAmount1
     *
     * @return String
     */
    
    public String getClientAmount1()
    {
        return clientAmount1;
    }

    /**
     * Sets the clientAmount1
     *
     * @param clientAmount1 The clientAmount1 to set
     */
    
    public void setClientAmount1(String clientAmount1)
    {
        this.clientAmount1 = clientAmount1;
    }

    /**
     * Returns the clientAmount2
     *
     * @return String
     */
    
    public String getClientAmount2()
    {
        return clientAmount2;
    }

    /**
     * Sets the clientAmount2
     *
     * @param clientAmount2 The clientAmount2 to set
     */
    
    public void setClientAmount2(final String clientAmount2)
    {
        this.clientAmount2 = clientAmount2;
    }

    /**
     * Returns the currencyId
     *
     * @return String
     */
    
    public String getCurrencyId()
    {
        return currencyId;
    }

    /**
     * Sets the currencyId
     *
     * @param currencyId The currencyId to set
     */
    
    public void setCurrencyId(final String currencyId)
    {
        this.currencyId = currencyId;
    }

    /**
     * Returns the sourceInputTime
     *
     * @return Date
     */
    
    public Date getSourceInputTime()
    {
        return sourceInputTime;
    }

    /**
     * Sets the sourceInputTime
     *
     * @param sourceInputTime The sourceInputTime to set
     */
    
    public void setSourceInputTime(final Date sourceInputTime)
    {
        this.sourceInputTime = sourceInputTime;
    }

    /**
     * Returns the ruleIdent
     *
     * @return String
     */
    
    public String getRuleIdent()
    {
        return ruleIdent;
    }

    /**
     * Sets the ruleIdent
     *
     * @param ruleIdent The ruleIdent to set
     */
    
    public void setRuleIdent(final String ruleIdent)
    {
        this.ruleIdent = ruleIdent;
    }

    /**
     * Returns the exDividendDate
     *
     * @return Date
     */
    
    public Date getExDividendDate()
    {
        return exDividendDate;
    }

    /**
     * Sets the exDividendDate
     *
     * @param exDividendDate The exDividendDate to set
     */
    
    public void setExDividendDate(final Date exDividendDate)
    {
        this.exDividendDate = exDividendDate;
    }

    /**
     * Returns the cashFlowTypes
     *
     * @return List
     */
    
    public List getCashFlowTypes()
    {
        return cashFlowTypes;
    }
    /**
     * Sets the cashFlowTypes
     *
     * @param cashFlowTypes The cashFlowTypes to set
     */
    
    public void setCashFlowTypes(final List cashFlowTypes)
    {
        this.cashFlowTypes = cashFlowTypes;
    }

    /**
     * Returns the currencies
     *
     * @return List
     */
   
    public List getCurrencies()
    {
        return currencies;
    }

    /**
     * Sets the currencies
     *
     * @param currencies The currencies to set
     */
    
    public void setCurrencies(final List currencies)
    {
        this.currencies = currencies;
    }

    /**
     * Returns the exDividendDateDay
     *
     * @return String
     */
    
    public String getExDividendDateDay()
    {
        return exDividendDateDay;
    }

    /**
     * Sets the exDividendDateDay
     *
     * @param exDividendDateDay The exDividendDateDay to set
     */
    
    public void setExDividendDateDay(final String exDividendDateDay)
    {
        this.exDividendDateDay = exDividendDateDay;
    }

    /**
     * Returns the exDividendDateMonth
     *
     * @return String
     */
    
    public String getExDividendDateMonth()
    {
        return exDividendDateMonth;
    }

    /**
     * Sets the exDividendDateMonth
     *
     * @param exDividendDateMonth The exDividendDateMonth to set
     */
    
    public void setExDividendDateMonth(final String exDividendDateMonth)
    {
        this.exDividendDateMonth = exDividendDateMonth;
    }

    /**
     * Returns the exDividendDateYear
     *
     * @return String
     */
    
    public String getExDividendDateYear()
    {
        return exDividendDateYear;
    }

    /**
     * Sets the exDividendDateYear
     *
     * @param exDividendDateYear The exDividendDateYear to set
     */
    
    public void setExDividendDateYear(final String exDividendDateYear)
    {
        this.exDividendDateYear = exDividendDateYear;
    }

    /**
     * Returns the instrumentId
     *
     * @return String
     */
    
    public String getInstrumentId()
    {
        return instrumentId;
    }

    /**
     * Sets the instrumentId
     *
     * @param instrumentId The instrumentId to set
     */
    
    public void setInstrumentId(final String instrumentId)
    {
        this.instrumentId = instrumentId;
    }

    /**
     * Returns the instrumentLegId
     *
     * @return String
     */
    
    public String getInstrumentLegId()
    {
        return instrumentLegId;
    }

    /**
     * Sets the instrumentLegId
     *
     * @param instrumentLegId The instrumentLegId to set
     */
    
    public void setInstrumentLegId(final String instrumentLegId)
    {
        this.instrumentLegId = instrumentLegId;
    }

    /**
     * Returns the systemInstanceId
     *
     * @return String
     */
    
    public String getSystemInstanceId()
    {
        return systemInstanceId;
    }

    /**
     * Sets the systemInstanceId
     *
     * @param systemInstanceId The systemInstanceId to set
     */
    
    public void setSystemInstanceId(final String systemInstanceId)
    {
        this.systemInstanceId = systemInstanceId;
    }

    /**
     * Returns the cashFlowTypeId
     *
     * @return String
     */
    
    public String getCashFlowTypeId()
    {
        return cashFlowTypeId;
    }

    /**
     * Sets the cashFlowTypeId
     *
     * @param cashFlowTypeId The cashFlowTypeId to set
     */
    
    public void setCashFlowTypeId(final String cashFlowTypeId)
    {
        this.cashFlowTypeId = cashFlowTypeId;
    }

    /**
     * Returns the eventDate
     *
     * @return Date
     */
    
    public Date getEventDate()
    {
        return eventDate;
    }

    /**
     * Sets the eventDate
     *
     * @param eventDate The eventDate to set
     */
    
    public void setEventDate(final Date eventDate)
    {
        this.eventDate = eventDate;
    }

    /**
     * Returns the localTax
     *
     * @return String
     */
    
    public String getLocalTax()
    {
        return localTax;
    }

    /**
     * Sets the localTax
     *
     * @param localTax The localTax to set
     */
    
    public void setLocalTax(final String localTax)
    {
        this.localTax = localTax;
    }

    /**
     * Returns the rate
     *
     * @return String
     */
    
    public String getRate()
    {
        return rate;
    }

    /**
     * Sets the rate
     *
     * @param rate The rate to set
     */
    
    public void setRate(final String rate)
    {
        this.rate = rate;
    }

    /**
     * Returns the foreigntaxOffOrRec
     *
     * @return String
     */
    
    public String getForeigntaxOffOrRec()
    {
        return foreigntaxOffOrRec;
    }

    /**
     * Sets the foreigntaxOffOrRec
     *
     * @param foreigntaxOffOrRec The foreigntaxOffOrRec to set
     */
    
    public void setForeigntaxOffOrRec(final String foreigntaxOffOrRec)
    {
        this.foreigntaxOffOrRec = foreigntaxOffOrRec;
    }

    /**
     * Returns the amount
     *
     * @return String
     */
    
    public String getAmount()
    {
        return amount;
    }

    /**
     * Sets the amount
     *
     * @param amount The amount to set
     */
    
    public void setAmount(final String amount)
    {
        this.amount = amount;
    }

    /**
     * Returns the principal
     *
     * @return String
     */
    
    public String getPrincipal()
    {
        return principal;
    }

    /**
     * Sets the principal
     *
     * @param principal The principal to set
     */
    
    public void setPrincipal(final String principal)
    {
        this.principal = principal;
    }

    /**
     * Returns the interest
     *
     * @return String
     */
    
    public String getInterest()
    {
        return interest;
    }

    /**
     * Sets the interest
     *
     * @param interest The interest to set
     */
    
    public void setInterest(final String interest)
    {
        this.interest = interest;
    }

    /**
     * Returns the foreignTax
     *
     * @return String
     */
    
    public String getForeignTax()
    {
        return foreignTax;
    }

    /**
     * Sets the foreignTax
     *
     * @param foreignTax The foreignTax to set
     */
    
    public void setForeignTax(final String foreignTax)
    {
        this.foreignTax = foreignTax;
    }

    /**
     * Returns the divOrCouponType
     *
     * @return String
     */
    
    public String getDivOrCouponType()
    {
        return divOrCouponType;
    }

    /**
     * Sets the divOrCouponType
     *
     * @param divOrCouponType The divOrCouponType to set
     */
    
    public void setDivOrCouponType(final String divOrCouponType)
    {
        this.divOrCouponType = divOrCouponType;
    }

    /**
     * Returns the divOrCouponStatus
     *
     * @return String
     */
    
    public String getDivOrCouponStatus()
    {
        return divOrCouponStatus;
    }

    /**
     * Sets the divOrCouponStatus
     *
     * @param divOrCouponStatus The divOrCouponStatus to set
     */
    
    public void setDivOrCouponStatus(final String divOrCouponStatus)
    {
        this.divOrCouponStatus = divOrCouponStatus;
    }

    /**
     * Returns the fee
     *
     * @return String
     */
    
    public String getFee()
    {
        return fee;
    }

    /**
     * Sets the fee
     *
     * @param fee The fee to set
     */
    
    public void setFee(final String fee)
    {
        this.fee = fee;
    }

    /**
     * Returns the sourceTranNo
     *
     * @return String
     */
    
    public String getSourceTranNo()
    {
        return sourceTranNo;
    }

    /**
     * Sets the sourceTranNo
     *
     * @param sourceTranNo The sourceTranNo to set
     */
    
    public void setSourceTranNo(final String sourceTranNo)
    {
        this.sourceTranNo = sourceTranNo;
    }

    /**
     * Returns the eventDateDay
     *
     * @return String
     */
    
    public String getEventDateDay()
    {
        return eventDateDay;
    }

    /**
     * Sets the eventDateDay
     *
     * @param eventDateDay The eventDateDay to set
     */
    
    public void setEventDateDay(final String eventDateDay)
    {
        this.eventDateDay = eventDateDay;
    }

    /**
     * Returns the eventDateMonth
     *
     * @return String
     */
    
    public String getEventDateMonth()
    {
        return eventDateMonth;
    }

    /**
     * Sets the eventDateMonth
     *
     * @param eventDateMonth The eventDateMonth to set
     */
    
    public void setEventDateMonth(final String eventDateMonth)
    {
        this.eventDateMonth = eventDateMonth;
    }

    /**
     * Returns the eventDateYear
     *
     * @return String
     */
    
    public String getEventDateYear()
    {
        return eventDateYear;
    }

    /**
     * Sets the eventDateYear
     *
     * @param eventDateYear The eventDateYear to set
     */
    
    public void setEventDateYear(final String eventDateYear)
    {
        this.eventDateYear = eventDateYear;
    }

    /**
     * Returns the sourceInputTimeDay
     *
     * @return String
     */
    
    public String getSourceInputTimeDay()
    {
        return sourceInputTimeDay;
    }

    /**
     * Sets the sourceInputTimeDay
     *
     * @param sourceInputTimeDay The sourceInputTimeDay to set
     */
    
    public void setSourceInputTimeDay(final String sourceInputTimeDay)
    {
        this.sourceInputTimeDay = sourceInputTimeDay;
    }

    /**
     * Returns the sourceInputTimeMonth
     *
     * @return String
     */
    
    public String getSourceInputTimeMonth()
    {
        return sourceInputTimeMonth;
    }

    /**
     * Sets the sourceInputTimeMonth
     *
     * @param sourceInputTimeMonth The sourceInputTimeMonth to set
     */
    
    public void setSourceInputTimeMonth(final String sourceInputTimeMonth)
    {
        this.sourceInputTimeMonth = sourceInputTimeMonth;
    }

    /**
     * Returns the sourceInputTimeYear
     *
     * @return String
     */
    
    public String getSourceInputTimeYear()
    {
        return sourceInputTimeYear;
    }

    /**
     * Sets the sourceInputTimeYear
     *
     * @param sourceInputTimeYear The sourceInputTimeYear to set
     */
    
    public void setSourceInputTimeYear(final String sourceInputTimeYear)
    {
        this.sourceInputTimeYear = sourceInputTimeYear;
    }

    /**
     * Returns the instrumentLegs
     *
     * @return List
     */
    
    public List getInstrumentLegs()
    {
        return instrumentLegs;
    }

    /**
     * Sets the instrumentLegs
     *
     * @param instrumentLegs The instrumentLegs to set
     */
    
    public void setInstrumentLegs(final List instrumentLegs)
    {
        this.instrumentLegs = instrumentLegs;
    }

    /**
     * Returns the cashFlowType
     *
     * @return CashFlowTypeDO
     */
    
    public CashFlowTypeDO getCashFlowType()
    {
        return cashFlowType;
    }

    /**
     * Sets the cashFlowType
     *
     * @param cashFlowType The cashFlowType to set
     */
    
    public void setCashFlowType(final CashFlowTypeDO cashFlowType)
    {
        this.cashFlowType = cashFlowType;
    }

    /**
     * Returns the sourceSystems
     *
     * @return List
     */
    
    public List getSourceSystems()
    {
        return sourceSystems;
    }

    /**
     * Sets the sourceSystems
     *
     * @param sourceSystems The sourceSystems to set
     */
    
    public void setSourceSystems(final List sourceSystems)
    {
        this.sourceSystems = sourceSystems;
    }

    /**
     * Returns the sourceInputTimeString
     *
     * @return String
     */
    
    public String getSourceInputTimeString()
    {
        return sourceInputTimeString;
    }

    /**
     * Sets the sourceInputTimeString
     *
     * @param sourceInputTimeString The sourceInputTimeString to set
     */
    
    public void setSourceInputTimeString(final String sourceInputTimeString)
    {
        this.sourceInputTimeString = sourceInputTimeString;
    }

    /**
     * Returns the forwardedInstrumentId
     *
     * @return String
     */
    
    public String getForwardedInstrumentId()
    {
        return forwardedInstrumentId;
    }

    /**
     * Sets the forwardedInstrumentId
     *
     * @param forwardedInstrumentId The forwardedInstrumentId to set
     */
    
    public void setForwardedInstrumentId(final String forwardedInstrumentId)
    {
        this.forwardedInstrumentId = forwardedInstrumentId;
    }

    /**
     * Returns the forwardedFromInstruments
     *
     * @return boolean
     */
    
    public boolean isForwardedFromInstruments()
    {
        return forwardedFromInstruments;
    }

    /**
     * Sets the forwardedFromInstruments
     *
     * @param forwardedFromInstruments The forwardedFromInstruments to set
     */
    
    public void setForwardedFromInstruments(boolean forwardedFromInstruments)
    {
        this.forwardedFromInstruments = forwardedFromInstruments;
    }

    /**
     * Returns the instrumentClientCode
     *
     * @return String
     */
    
    public String getInstrumentClientCode()
    {
        return instrumentClientCode;
    }

    /**
     * Sets the instrumentClientCode
     *
     * @param instrumentClientCode The instrumentClientCode to set
     */
    
    public void setInstrumentClientCode(final String instrumentClientCode)
    {
        this.instrumentClientCode = instrumentClientCode;
    }

    /**
     * Sets the eventDateStr
     *
     * @param eventDateStr The eventDateStr to set
     */
    
    public void setEventDateStr(String eventDateStr)
    {
        this.eventDateStr = eventDateStr;
    }

    /**
     * Returns the eventDateStr
     *
     * @return The eventDateStr
     */
    
    public String getEventDateStr()
    {
        return eventDateStr;
    }

    /**
     * Sets the exDividendDateStr
     *
     * @param exDividendDateStr The exDividendDateStr to set
     */
    
    public void setExDividendDateStr(String exDividendDateStr)
    {
        this.exDividendDateStr = exDividendDateStr;
    }

    /**
     * Returns the exDividendDateStr
     *
     * @return The exDividendDateStr
     */
    
    public String getExDividendDateStr()
    {
        return exDividendDateStr;
    }

    /**
     * Sets the sourceInputTimeStr
     *
     * @param sourceInputTimeStr The sourceInputTimeStr to set
     */
    
    public void setSourceInputTimeStr(String sourceInputTimeStr)
    {
        this.sourceInputTimeStr = sourceInputTimeStr;
    }

    /**
     * Returns the sourceInputTimeStr
     *
     * @return The sourceInputTimeStr
     */
    
    public String getSourceInputTimeStr()
    {
        return sourceInputTimeStr;
    }
}
