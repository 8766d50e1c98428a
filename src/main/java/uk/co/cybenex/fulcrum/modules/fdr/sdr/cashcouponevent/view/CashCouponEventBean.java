package uk.co.cybenex.fulcrum.modules.fdr.sdr.cashcouponevent.view;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * View bean for one cash coupon event. Unset fields stay null, including the Integer and
 * BigDecimal ones, so callers must check before unboxing or doing arithmetic.
 */
public class CashCouponEventBean
{
    // integer containing the number of changes that need to be authorised
    private Integer outstandingChanges;




    /**
     *
     * @param outstandingChanges the number of changes that need to be authorised
     */
    public void setOutstandingChanges(Integer outstandingChanges)
    {
        // Null is accepted and means no count was set.
        this.outstandingChanges = outstandingChanges;
    }


    /**
   * The unique id of the Cash Coupon Event
   */
  private String cashCouponEventId;

  /** The unique id of the instrument */
  private String instrumentId;

  /** The unique id of the instrument LEG*/
  private String instrumentLegId;

  /** The unique id of the Cash Flow Type*/
  private String cashFlowTypeId;

  /**
   * event date
   */
  private Date eventDate;

  /**
   * The currency id
   */
  private String currencyId;

  /**
   * Rate
   */
  private BigDecimal rateBD;

  /**
   * single amount
   */
   private BigDecimal amountBD;
   /**
    * principal amount
    */
   private BigDecimal principalBD;

   /**
    * interest amount
    */
   private BigDecimal interestBD;

   /** The cash flow name*/
  private String cashFlowName;

  /** this will hold all parameters required for a new instance*/
  private HashMap requestParameters;


  /**
   * Static final String for generating requestparameters for a selected object
   */
  public static final String PARAMETER_ID_CASH_COUPON_EVENT_ID="cashCouponEventId";

  /**
   * Static final String for generating requestparameters for a selected object
   */
  public static final String PARAMETER_ID_CASH_COUPON_EVENT_INSTRUMENT_ID="cashCouponEventInstrumentId";

  /**
   *
   * @return the outstandingChanges
   */
  public Integer getOutstandingChanges()
  {
      // May be null. Unboxing to int without a check throws NullPointerException.
      return outstandingChanges;
  }


  /**
   *
   * @return the cash Coupon Event Id
   */
  public String getCashCouponEventId()
  {
      return cashCouponEventId;
  }

  public void setCashCouponEventId( String cashCouponEventId )
  {
      this.cashCouponEventId = cashCouponEventId;
  }


  /**
   *method will return a map containing the request parameters for this instance
   */
  public Map getRequestParameters()
  {
      // A fresh map is built on every call. It replaces any map passed to setRequestParameters and
      // holds only the event id under PARAMETER_ID_CASH_COUPON_EVENT_ID. The instrument id key is
      // never put here. A null event id is stored as a null value.
      requestParameters = new HashMap();
      requestParameters.put( PARAMETER_ID_CASH_COUPON_EVENT_ID, cashCouponEventId );
      return requestParameters;
  }

  /**
   * @return Returns the instrumentId.
   */
  public String getInstrumentId()
  {
      return instrumentId;
  }

  /**
   * @param instrumentId The instrumentId to set.
   */
  public void setInstrumentId(String instrumentId)
  {
      this.instrumentId = instrumentId;
  }

  /**
   * @return Returns the instrumentLegId.
   */
  public String getInstrumentLegId()
  {
      return instrumentLegId;
  }

  /**
   * @param instrumentLegId The instrumentLegId to set.
   */
  public void setInstrumentLegId(String instrumentLegId)
  {
      this.instrumentLegId = instrumentLegId;
  }

  /**
   * @return Returns the cashFlowTypeId.
   */
  public String getCashFlowTypeId()
  {
      return cashFlowTypeId;
  }

  /**
   * @param cashFlowTypeId The cashFlowTypeId to set.
   */
  public void setCashFlowTypeId(String cashFlowTypeId)
  {
      this.cashFlowTypeId = cashFlowTypeId;
  }

  /**
   * @return Returns the eventDate.
   */
  public Date getEventDate()
  {
      return eventDate;
  }

  /**
   * @param eventDate The eventDate to set.
   */
  public void setEventDate(Date eventDate)
  {
      this.eventDate = eventDate;
  }

  /**
   * @return Returns the currencyId.
   */
  public String getCurrencyId()
  {
      return currencyId;
  }

  /**
   * @param currencyId The currencyId to set.
   */
  public void setCurrencyId(String currencyId)
  {
      this.currencyId = currencyId;
  }

  /**
   * @return Returns the rate.
   */
  public BigDecimal getRateBD()
  {
      return rateBD;
  }

  /**
   * @param rateBD The rate to set.
   */
  public void setRateBD(BigDecimal rateBD)
  {
      this.rateBD = rateBD;
  }

  /**
   * @return Returns the principal.
   */
  public BigDecimal getPrincipalBD()
  {
      return principalBD;
  }

  /**
   * @param principalBD The principal to set.
   */
  public void setPrincipalBD(BigDecimal principalBD)
  {
      this.principalBD = principalBD;
  }

  /**
   * @return Returns the interest.
   */
  public BigDecimal getInterestBD()
  {
      return interestBD;
  }

  /**
   * @param interestBD The interest to set.
   */
  public void setInterestBD(BigDecimal interestBD)
  {
      this.interestBD = interestBD;
  }

  /**
   * @return Returns the amount.
   */
  public BigDecimal getAmountBD()
  {
      return amountBD;
  }

  /**
   * @param amountBD The amount to set.
   */
  public void setAmountBD(BigDecimal amountBD)
  {
      this.amountBD = amountBD;
  }

  /**
  * Method getPARAMETER_ID_CASH_COUPON_EVENT_ID.
  * @return String
  */
 public static String getPARAMETER_ID_CASH_COUPON_EVENT_ID()
 {
     // Static accessor that returns the same constant as the public field.
     return PARAMETER_ID_CASH_COUPON_EVENT_ID;
 }

 /**
  * Method setRequestParameters
  * @param requestParameters
  */
 public void setRequestParameters(HashMap requestParameters)
 {
     // This map only lasts until the next getRequestParameters call, which overwrites it.
     this.requestParameters = requestParameters;
 }

 /**
   * @return Returns the cashflow Name.
   */
  public String getCashFlowName()
  {
      return cashFlowName;
  }

  /**
   * @param cashFlowName The cash flow name to set.
   */
  public void setCashFlowName( String cashFlowName )
  {
      this.cashFlowName = cashFlowName;
  }
}
