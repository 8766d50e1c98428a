/*
 * Holds one instrument price record as a plain mutable bean: private fields, a getter and setter
 * for each, and no logic of its own. Prices, yields, ratios and amounts are kept as String, so
 * nothing here parses, rounds or validates them. Only the two timestamps are Date and the change
 * counter is an int. No equals or hashCode is defined, so two instances holding the same values
 * still compare by identity.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumentprice.model;

import java.util.Date;

public class InstrumentPriceDO {

	/**
	 * Held as a Date, so it carries a time of day as well as the day. Like every object field it
	 * is null until its setter is called.
	 */
	private Date 	priceDateTime;
	private String 	instrumentId;
	private String 	instrumentClientCode;
	private String 	clientCliCode;
	private String	valuationType;
	/**
	 * Kept as text rather than a number, so a value such as "101.25" is stored exactly as given.
	 * An empty string and null also stay distinct.
	 */
	private String	bidPrice;
	private String	midPrice;
	private String	offerPrice;
	private String	intOrExtFlag;
	private String	bidYield;
	/**
	 * Set independently of priceDateTime, and nothing in this class keeps the two in any order.
	 */
	private Date	inputTime;
	private String	offerYield;
	private String	currencyId;
	private String 	currencyISOCode;
	private String	priceTypeId;
	private String	accrual;
	private String	clientAmount1;
	private String	clientAmount2;
	private String	clientAmount3;
	private String	clientAmount4;
	private String	clientAmount5;
	private String	convexity;
	private String	delta;
	private String	duration;
	private String	fractionDenominator;
	private String	fractionNumerator;
	private String	inputBy;
	private String	marketCapitalisation;
	private String	midYield;
	private String	modifiedDuration;
	private String	peRatio;
	private String	pricingConvention;
	private String	quotationSize;
	private String	yieldToMaturity;
	/**
	 * Text rather than a boolean, so whatever marker the caller supplies is stored unchanged and
	 * no value is rejected.
	 */
	private String	active;

	public Date getPriceDateTime() {
		return priceDateTime;
	}
	/**
	 * Stores the caller's Date reference without copying it. If the caller mutates that Date
	 * afterwards, getPriceDateTime returns the changed value. setInputTime behaves the same way.
	 */
	public void setPriceDateTime(Date priceDateTime) {
		this.priceDateTime = priceDateTime;
	}
	public String getInstrumentId() {
		return instrumentId;
	}
	public void setInstrumentId(String instrumentID) {
		this.instrumentId = instrumentID;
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
	/**
	 * Only the identifier is held here, and no lookup or check against known price types happens
	 * in this class.
	 */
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
	/**
	 * Numerator and denominator are separate strings with no check that they are numeric. A caller
	 * dividing by the denominator must guard against "0", empty text and null itself.
	 */
	public String getFractionDenominator() {
		return fractionDenominator;
	}
	public void setFractionDenominator(String fractionDenominnator) {
		this.fractionDenominator = fractionDenominnator;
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
	public String getActive() {
		return active;
	}
	public void setActive(String active) {
		this.active = active;
	}
	/**
	 * The only primitive field, so it starts at 0 rather than null and has no null state to mean
	 * unset. Negative values are accepted as given.
	 */
	private int outstandingChanges;

	public int getOutstandingChanges() {
		return outstandingChanges;
	}
	public void setOutstandingChanges(int outstandingChanges) {
		this.outstandingChanges = outstandingChanges;
	}
	/**
	 * Set independently of currencyId, and nothing here keeps the identifier and the code
	 * consistent.
	 */
	public String getCurrencyISOCode() {
		return currencyISOCode;
	}
	public void setCurrencyISOCode(String currencyISOCode) {
		this.currencyISOCode = currencyISOCode;
	}
	/**
	 * Set independently of instrumentId, and nothing in this class ties the two together.
	 */
	public String getInstrumentClientCode() {
		return instrumentClientCode;
	}
	public void setInstrumentClientCode(String instrumentClientCode) {
		this.instrumentClientCode = instrumentClientCode;
	}
	
	
}
