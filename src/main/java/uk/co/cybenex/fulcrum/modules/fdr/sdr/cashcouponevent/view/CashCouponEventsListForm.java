package uk.co.cybenex.fulcrum.modules.fdr.sdr.cashcouponevent.view;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * ValueObject to be used for CashCouponEvents.
 */
public class CashCouponEventsListForm extends FDRBaseActionForm
{
    /**
     * This must equal the value returned by getSerialVersionUID, which repeats it as a literal
     * instead of reading this field.
     */
    private static final long serialVersionUID = 100000339;
    /**
     * This is null until a result list is set, so readers see null rather than an empty list
     * before then.
     */
    private List cashCouponEventBeansList = null;
    /**
     * It starts empty, so a list with nothing ticked yields a zero-length array. The setter stores
     * the caller's array as is, null included.
     */
    private String[] selectedItems = new String[0];
    private String cashCouponEventId;
    private String instrumentId;
    private String instrumentClientCode;
    private String instrumentLegId;
    /**
     * This holds the cash flow type filter. Validate checks it under a search message key,
     * separate from the edit form's cashFlowTypeId.
     */
    private String filtrCashFlowTypeId;
    private Date eventDate;
    private List cashFlowTypes;
    private String eventDateStr;
    private String eventDateDay;
    private String eventDateMonth;
    private String eventDateYear;
    private String forwardedInstrumentId;
    private boolean forwardedFromInstruments = false;

    /**
     * This is kept as raw submitted text. Validate does not check it, so it may hold any string or
     * null.
     */
    private String pageOffSet;


    public CashCouponEventsListForm()
    {     
    }

    /**
     * Returns the cashCouponEventBeansList
     *
     * @return List
     */
    
    public List getCashCouponEventBeansList()
    {
        return cashCouponEventBeansList;
    }

    /**
     * Sets the cashCouponEventBeansList
     *
     * @param cashCouponEventBeansList The cashCouponEventBeansList to set
     */
    
    public void setCashCouponEventBeansList(List cashCouponEventBeansList)
    {
        this.cashCouponEventBeansList = cashCouponEventBeansList;
    }

    /**
     * Returns the selectedItems
     *
     * @return String[]
     */
    
    public String[] getSelectedItems()
    {
        return selectedItems;
    }
    /**
     * Sets the selectedItems
     *
     * @param selectedItems The selectedItems to set
     */
    
    public void setSelectedItems(String[] selectedItems)
    {
        this.selectedItems = selectedItems;
    }

    /**
     * Returns the cashCouponEventId
     *
     * @return String
     */
    
    public String getCashCouponEventId()
    {
        return cashCouponEventId;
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

    
    @Override
    public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) 
    {
    	// Unlike the edit form, each call passes a trailing true, and the instrument id uses the
    	// "type.string.search" type. The rules for a search field can therefore differ from the
    	// edit rules for the same field. Currency is not a criterion here, so there is no dialect
    	// branch. An empty result lets the search go ahead.
    	ActionErrors returnErrors = new ActionErrors(); // a list of errors

		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string.search", "cash.coupon.events.search.instrument.id", instrumentId, 40, true));

		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.integer", "cash.coupon.events.search.instrument.leg.id", instrumentLegId, 12, true));

		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.integer", "cash.coupon.events.search.cash.flow.type.id", filtrCashFlowTypeId, 12, true));

        // Only the string form of the date is checked. eventDate and the day, month and year parts
        // are not.
        ApplicationUtils.appendErrors(returnErrors,ValidationHelper.validateStringDate("cash.coupon.events.search.event.date", eventDateStr));
        
		return returnErrors;
	}

    /**
     * Returns the pageOffSet
     *
     * @return String
     */
    
    public String getPageOffSet()
    {
        return pageOffSet;
    }

    /**
     * Sets the pageOffSet
     *
     * @param pageOffSet The pageOffSet to set
     */
    
    public void setPageOffSet(String pageOffSet)
    {
        this.pageOffSet = pageOffSet;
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
    
    public void setInstrumentId(String instrumentId)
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
    
    public void setInstrumentLegId(String instrumentLegId)
    {
        this.instrumentLegId = instrumentLegId;
    }

    /**
     * Returns the filtrCashFlowTypeId
     *
     * @return String
     */
    
    public String getFiltrCashFlowTypeId()
    {
        return filtrCashFlowTypeId;
    }

    /**
     * Sets the filtrCashFlowTypeId
     *
     * @param filtrCashFlowTypeId The filtrCashFlowTypeId to set
     */
    
    public void setFiltrCashFlowTypeId(String filtrCashFlowTypeId)
    {
        this.filtrCashFlowTypeId = filtrCashFlowTypeId;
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
    
    public void setEventDate(Date eventDate)
    {
        this.eventDate = eventDate;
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
    
    public void setCashFlowTypes(List cashFlowTypes)
    {
        this.cashFlowTypes = cashFlowTypes;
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
    
    public void setEventDateDay(String eventDateDay)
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
    
    public void setEventDateMonth(String eventDateMonth)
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
    
    public void setEventDateYear(String eventDateYear)
    {
        this.eventDateYear = eventDateYear;
    }

    /**
     * Returns the serialVersionUID
     *
     * @return long
     */
    
    public static long getSerialVersionUID()
    {
        // This duplicates serialVersionUID as the literal 100000339L. If one is changed, the other
        // must be changed to match.
        return 100000339L;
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
    
    public void setForwardedInstrumentId(String forwardedInstrumentId)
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
    
    public void setInstrumentClientCode(String instrumentClientCode)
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
}
