/*
 * Holds one instrument price record as a plain value object. Most measures are kept as strings,
 * the price and input times as Date values, and the fraction, pricing convention and quotation
 * size as Integer. Apart from the accessors, the only logic is getPrimaryKeyString. It joins the
 * calendar day of priceDateTime, an instrument identifier chosen by the active database dialect,
 * the valuation type, the currency id and the price type id into one pipe-separated key. Under
 * Oracle the identifier is instrumentId and under Teradata it is instrumentClientCode, so the
 * field the dialect uses must be populated before the key is requested.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumentprice.view;

import java.util.Calendar;
import java.util.Date;

import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;

/**
 * This is the value object for an instrument price. 
 * 
 */
public class InstrumentPriceBean
{
    /**
     * Must be set before getPrimaryKeyString is called, because Calendar.setTime throws
     * NullPointerException when given a null Date.
     */
    private Date priceDateTime;
    /**
     * Becomes the instrument part of the primary key string when the dialect is Oracle.
     */
    private String instrumentId;
    /**
     * Becomes the instrument part of the primary key string when the dialect is Teradata;
     * instrumentId is then ignored for the key.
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
     * Plays no part in the primary key string; only the day of priceDateTime does.
     */
    private Date inputTime;
    private String offerYield;
    private String currencyId;
    private String currencyISOCode;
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
     * These boxed Integer fields, unlike primitives, can stay null when no value has been set.
     */
    private Integer fractionDenominator;
    private Integer fractionNumerator;
    private String inputBy;
    private String marketCapitalisation;
    private String midYield;
    private String modifiedDuration;
    private String peRatio;
    private Integer pricingConvention;
    private Integer quotationSize;
    private String yieldToMaturity;

    /**
     * Builds a key of the form year-month-day|instrument|valuationType|currencyId|priceTypeId.
     * Only the date part of priceDateTime is used, so two prices on the same day with equal other
     * key fields give equal strings whatever their time of day.
     */
    public String getPrimaryKeyString()
    {
        // Calendar.getInstance uses the JVM default time zone and locale, so the year, month and
        // day read below are those of priceDateTime in that zone.
        Calendar cal = Calendar.getInstance();

        cal.setTime(priceDateTime);

        // Stays empty when the dialect is neither Oracle nor Teradata, leaving an empty segment
        // between two pipes in the key.
        String instrParam = "";

        // The dialect is looked up on every call rather than stored, so the key follows whatever
        // DatabaseDialectUtil reports at that moment.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {

            instrParam = getInstrumentId();
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
            instrParam = getInstrumentClientCode();

        }

        // Calendar.MONTH counts from zero, hence the + 1, and no field is zero-padded. For
        // example, day 5 of month index 2 with instrument X, valuation type 1, currency 7 and
        // price type 2 gives <year>-3-5|X|1|7|2. A null valuationType, currencyId or priceTypeId
        // is concatenated as the text null.
        return cal.get(Calendar.YEAR) + "-" + (cal.get(Calendar.MONTH) + 1) + "-"
                + cal.get(Calendar.DAY_OF_MONTH) + "|" + instrParam + "|"
                + valuationType + "|" + currencyId + "|" + priceTypeId;
    }

    public Date getPriceDateTime()
    {
        return priceDateTime;
    }

    public void setPriceDateTime(Date priceDateTime)
    {
        this.priceDateTime = priceDateTime;
    }

    public String getInstrumentId()
    {
        return instrumentId;
    }

    public void setInstrumentId(String instrumentID)
    {
        this.instrumentId = instrumentID;
    }

    public String getClientCliCode()
    {
        return clientCliCode;
    }

    public void setClientCliCode(String clientCliCode)
    {
        this.clientCliCode = clientCliCode;
    }

    public String getValuationType()
    {
        return valuationType;
    }

    public void setValuationType(String valuationType)
    {
        this.valuationType = valuationType;
    }

    public String getBidPrice()
    {
        return bidPrice;
    }

    public void setBidPrice(String bidPrice)
    {
        this.bidPrice = bidPrice;
    }

    public String getMidPrice()
    {
        return midPrice;
    }

    public void setMidPrice(String midPrice)
    {
        this.midPrice = midPrice;
    }

    public String getOfferPrice()
    {
        return offerPrice;
    }

    public void setOfferPrice(String offerPrice)
    {
        this.offerPrice = offerPrice;
    }

    public String getIntOrExtFlag()
    {
        return intOrExtFlag;
    }

    public void setIntOrExtFlag(String intOrExtFlag)
    {
        this.intOrExtFlag = intOrExtFlag;
    }

    public String getBidYield()
    {
        return bidYield;
    }

    public void setBidYield(String bidYield)
    {
        this.bidYield = bidYield;
    }

    public Date getInputTime()
    {
        return inputTime;
    }

    public void setInputTime(Date inputTime)
    {
        this.inputTime = inputTime;
    }
    
    public String getOfferYield()
    {
        return offerYield;
    }

    public void setOfferYield(String offerYield)
    {
        this.offerYield = offerYield;
    }

    public String getCurrencyId()
    {
        return currencyId;
    }

    public void setCurrencyId(String currencyId)
    {
        this.currencyId = currencyId;
    }

    public String getPriceTypeId()
    {
        return priceTypeId;
    }

    public void setPriceTypeId(String priceTypeId)
    {
        this.priceTypeId = priceTypeId;
    }

    public String getAccrual()
    {
        return accrual;
    }

    public void setAccrual(String accrual)
    {
        this.accrual = accrual;
    }

    public String getClientAmount1()
    {
        return clientAmount1;
    }

    public void setClientAmount1(String clientAmount1)
    {
        this.clientAmount1 = clientAmount1;
    }

    public String getClientAmount2()
    {
        return clientAmount2;
    }

    public void setClientAmount2(String clientAmount2)
    {
        this.clientAmount2 = clientAmount2;
    }

    public String getClientAmount3()
    {
        return clientAmount3;
    }

    public void setClientAmount3(String clientAmount3)
    {
        this.clientAmount3 = clientAmount3;
    }

    public String getClientAmount4()
    {
        return clientAmount4;
    }

    public void setClientAmount4(String clientAmount4)
    {
        this.clientAmount4 = clientAmount4;
    }

    public String getClientAmount5()
    {
        return clientAmount5;
    }

    public void setClientAmount5(String clientAmount5)
    {
        this.clientAmount5 = clientAmount5;
    }

    public String getConvexity()
    {
        return convexity;
    }

    public void setConvexity(String convexity)
    {
        this.convexity = convexity;
    }

    public String getDelta()
    {
        return delta;
    }

    public void setDelta(String delta)
    {
        this.delta = delta;
    }

    public String getDuration()
    {
        return duration;
    }

    public void setDuration(String duration)
    {
        this.duration = duration;
    }

    public Integer getFractionDenominator()
    {
        return fractionDenominator;
    }

    public void setFractionDenominator(Integer fractionDenominnator)
    {
        this.fractionDenominator = fractionDenominnator;
    }

    public Integer getFractionNumerator()
    {
        return fractionNumerator;
    }

    public void setFractionNumerator(Integer fractionNumerator)
    {
        this.fractionNumerator = fractionNumerator;
    }

    public String getInputBy()
    {
        return inputBy;
    }

    public void setInputBy(String inputBy)
    {
        this.inputBy = inputBy;
    }

    public String getMarketCapitalisation()
    {
        return marketCapitalisation;
    }

    public void setMarketCapitalisation(String marketCapitalisation)
    {
        this.marketCapitalisation = marketCapitalisation;
    }

    public String getMidYield()
    {
        return midYield;
    }

    public void setMidYield(String midYield)
    {
        this.midYield = midYield;
    }

    public String getModifiedDuration()
    {
        return modifiedDuration;
    }

    public void setModifiedDuration(String modifiedDuration)
    {
        this.modifiedDuration = modifiedDuration;
    }

    public String getPeRatio()
    {
        return peRatio;
    }

    public void setPeRatio(String peRatio)
    {
        this.peRatio = peRatio;
    }

    public Integer getPricingConvention()
    {
        return pricingConvention;
    }

    public void setPricingConvention(Integer pricingConvention)
    {
        this.pricingConvention = pricingConvention;
    }

    public Integer getQuotationSize()
    {
        return quotationSize;
    }

    public void setQuotationSize(Integer quotationSize)
    {
        this.quotationSize = quotationSize;
    }

    public String getYieldToMaturity()
    {
        return yieldToMaturity;
    }

    public void setYieldToMaturity(String yieldToMaturity)
    {
        this.yieldToMaturity = yieldToMaturity;
    }

    public String getCurrencyISOCode()
    {
        return currencyISOCode;
    }

    public void setCurrencyISOCode(String currencyISOCode)
    {
        this.currencyISOCode = currencyISOCode;
    }

    /**
     * Read by getPrimaryKeyString in place of getInstrumentId under the Teradata dialect.
     */
    public String getInstrumentClientCode()
    {
        return instrumentClientCode;
    }

    public void setInstrumentClientCode(String instrumentClientCode)
    {
        this.instrumentClientCode = instrumentClientCode;
    }

}
