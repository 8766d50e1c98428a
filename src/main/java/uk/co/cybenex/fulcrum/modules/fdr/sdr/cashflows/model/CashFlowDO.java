/*
 * Holds one cash flow line, extending CashFlowsDO so a line also carries the fields of that header
 * and filter type. Amounts, the discount factor and the closing principal are kept as strings, and
 * the event date as a Date, each behind a plain getter and setter. CashFlowDispatchAction receives
 * a list of these from getCashFlowLines and hands it to its form unchanged.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.cashflows.model;

import java.util.Date;

public class CashFlowDO extends CashFlowsDO {

	private String cashFlowCounter;

	private String instrumentLegId;

	private String latestCashFlowVersion;

	private String cashFlowType;

	/**
	 * Currency id and currency code are separate fields with separate setters, so setting one does
	 * not fill in the other.
	 */
	private String currencyId;
	
	private String currencyCode;

	private Date eventDate;

	/**
	 * Principal, interest and other amounts are strings, so no numeric parsing, formatting or
	 * rounding happens in this class.
	 */
	private String principalCashFlow;

	private String interestCashFlow;

	private String otherAmountCashFlow;

	private String otherAmtFinTypeId;

	private String discountFactor;

	private String closingPrincipal;
	
	public void setCashFlowCounter(String cashFlowCounter) {
		this.cashFlowCounter = cashFlowCounter;
	}	

	public String getCashFlowCounter() {
		return cashFlowCounter;
	}	

	public void setInstrumentLegId(String instrumentLegId) {
		this.instrumentLegId = instrumentLegId;
	}	

	public String getInstrumentLegId() {
		return instrumentLegId;
	}	

	public void setLatestCashFlowVersion(String latestCashFlowVersion) {
		this.latestCashFlowVersion = latestCashFlowVersion;
	}	

	public String getLatestCashFlowVersion() {
		return latestCashFlowVersion;
	}	

	public void setCashFlowType(String cashFlowType) {
		this.cashFlowType = cashFlowType;
	}	

	public String getCashFlowType() {
		return cashFlowType;
	}	

	public void setCurrencyId(String currencyId) {
		this.currencyId = currencyId;
	}	

	public String getCurrencyId() {
		return currencyId;
	}	

	/**
	 * Stores the caller's Date object itself. Because Date is mutable, later changes made by the
	 * caller show through getEventDate.
	 */
	public void setEventDate(Date eventDate) {
		this.eventDate = eventDate;
	}	

	public Date getEventDate() {
		return eventDate;
	}	

	public void setPrincipalCashFlow(String principalCashFlow) {
		this.principalCashFlow = principalCashFlow;
	}	

	public String getPrincipalCashFlow() {
		return principalCashFlow;
	}	

	public void setInterestCashFlow(String interestCashFlow) {
		this.interestCashFlow = interestCashFlow;
	}	

	public String getInterestCashFlow() {
		return interestCashFlow;
	}	

	public void setOtherAmountCashFlow(String otherAmountCashFlow) {
		this.otherAmountCashFlow = otherAmountCashFlow;
	}	

	public String getOtherAmountCashFlow() {
		return otherAmountCashFlow;
	}	

	public void setOtherAmtFinTypeId(String otherAmtFinTypeId) {
		this.otherAmtFinTypeId = otherAmtFinTypeId;
	}	

	public String getOtherAmtFinTypeId() {
		return otherAmtFinTypeId;
	}	

	public void setDiscountFactor(String discountFactor) {
		this.discountFactor = discountFactor;
	}	

	public String getDiscountFactor() {
		return discountFactor;
	}	

	public void setClosingPrincipal(String closingPrincipal) {
		this.closingPrincipal = closingPrincipal;
	}	

	public String getClosingPrincipal() {
		return closingPrincipal;
	}	

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}	

	public String getCurrencyCode() {
		return currencyCode;
	}	

}
