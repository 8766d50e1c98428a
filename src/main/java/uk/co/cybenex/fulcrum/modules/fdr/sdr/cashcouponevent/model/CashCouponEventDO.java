package uk.co.cybenex.fulcrum.modules.fdr.sdr.cashcouponevent.model;

import java.math.BigDecimal;
import java.util.Date;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * Holds one cash/coupon event, and the same type serves as a search filter. Amount, rate,
 * principal and interest are kept as the entered String plus a BigDecimal copy. Local tax, foreign
 * tax, fee and the client amounts have only the String.
 */
public class CashCouponEventDO extends FDRBaseDO {

    private String     cashCouponEventId;
    private String     authBy;

    private String     authStatus;
    private Date       inputTime;
    private String     instrumentId;
    private String     instrumentClientCode;
    private String     instrumentLegId;
    private String     systemInstanceId;
    private String     cashFlowTypeId;
    private Date       eventDate;
    private String     currencyId;
    private String     currencyISOCode;
    private String     localTax;
    private String     rate;
    private String     foreigntaxOffOrRec;
    private String     amount;
    private String     principal;
    private String     interest;

    private BigDecimal amountBD;
    private BigDecimal rateBD;
    private BigDecimal principalBD;
    private BigDecimal interestBD;

    private String     foreignTax;
    private Date       exDividendDate;
    private String     divOrCouponType;
    private String     divOrCouponStatus;
    private String     fee;
    private String     ruleIdent;
    private Date       sourceInputTime;
    private String     sourceTranNo;
    private String     clientText1;
    private String     clientText2;
    private String     clientAmount1;
    private String     clientAmount2;
    
    /**
     * Kept apart from cashFlowTypeId. Setting one never updates the other, so callers must keep
     * them consistent.
     */
    private CashFlowTypeDO cashFlowType;
    
    /**
     * An Integer rather than an int, so it is null until set.
     */
    private Integer outstandingChanges;
    
    public Integer getOutstandingChanges() {
		return outstandingChanges;
	}

	public void setOutstandingChanges(Integer outstandingChanges) {
		this.outstandingChanges = outstandingChanges;
	}
	
    public String getCashCouponEventId() {
        return cashCouponEventId;
    }

    public void setCashCouponEventId(String cashCouponEventId) {
        this.cashCouponEventId = cashCouponEventId;
    }

    public String getClientText1() {
        return clientText1;
    }

    public void setClientText1(String clientText1) {
        this.clientText1 = clientText1;
    }

    public String getClientText2() {
        return clientText2;
    }

    public void setClientText2(String clientText2) {
        this.clientText2 = clientText2;
    }

    public String getAuthBy() {
        return authBy;
    }

    public void setAuthBy(String authBy) {
        this.authBy = authBy;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public Date getInputTime() {
        return inputTime;
    }

    public void setInputTime(Date inputTime) {
        this.inputTime = inputTime;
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

    public String getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public String getCashFlowTypeId() {
        return cashFlowTypeId;
    }

    public void setCashFlowTypeId(String cashFlowTypeId) {
        this.cashFlowTypeId = cashFlowTypeId;
    }

    public Date getSourceInputTime() {
        return sourceInputTime;
    }

    public void setSourceInputTime(Date sourceInputTime) {
        this.sourceInputTime = sourceInputTime;
    }

    public String getRuleIdent() {
        return ruleIdent;
    }

    public void setRuleIdent(String ruleIdent) {
        this.ruleIdent = ruleIdent;
    }

    public Date getExDividendDate() {
        return exDividendDate;
    }

    public void setExDividendDate(Date exDividendDate) {
        this.exDividendDate = exDividendDate;
    }

    public CashFlowTypeDO getCashFlowType() {
		return cashFlowType;
	}

    /**
     * @return the instrumentId
     */
    public String getInstrumentId() {
        return instrumentId;
    }

    /**
     * @param instrumentId the instrumentId to set
     */
    public void setInstrumentId(String instrumentId) {
        this.instrumentId = instrumentId;
    }

    /**
     * @return the instrumentLegId
     */
    public String getInstrumentLegId() {
        return instrumentLegId;
    }

    /**
     * @param instrumentLegId the instrumentLegId to set
     */
    public void setInstrumentLegId(String instrumentLegId) {
        this.instrumentLegId = instrumentLegId;
    }

    /**
     * @return the systemInstanceId
     */
    public String getSystemInstanceId() {
        return systemInstanceId;
    }

    /**
     * @param systemInstanceId the systemInstanceId to set
     */
    public void setSystemInstanceId(String systemInstanceId) {
        this.systemInstanceId = systemInstanceId;
    }

    /**
     * @return the eventDate
     */
    public Date getEventDate() {
        return eventDate;
    }

    /**
     * @param eventDate the eventDate to set
     */
    public void setEventDate(Date eventDate) {
        this.eventDate = eventDate;
    }

    /**
     * @return the localTax
     */
    public String getLocalTax() {
        return localTax;
    }

    /**
     * @param localTax the localTax to set
     */
    public void setLocalTax(String localTax) {
        this.localTax = localTax;
    }

    /**
     * @return the rate
     */
    public String getRate() {
        return rate;
    }

    /**
     * @param rate the rate to set
     */
    public void setRate(String rate) {
        // Keep the raw text even when it is not a number, so a filter value can be shown back as
        // typed.
        this.rate = rate;
        //if the supplied value is a real decimal, then convert
        //it to a BigDecimal, otherwise don't...
        //...it may be a nasty criteria like '123abc'
        if (rate != null && !"".equals(rate) &&
            ApplicationUtils.isDecimal(rate)) {
            // rateBD changes only when the text parses. Null, empty or non-decimal input leaves
            // the earlier rateBD in place. For example, setRate("2.5") then setRate("abc") gives
            // rate "abc" but rateBD 2.5.
            this.rateBD = new BigDecimal(rate);
        }
    }

    /**
     * @return the foreigntaxOffOrRec
     */
    public String getForeigntaxOffOrRec() {
        return foreigntaxOffOrRec;
    }

    /**
     * @param foreigntaxOffOrRec the foreigntaxOffOrRec to set
     */
    public void setForeigntaxOffOrRec(String foreigntaxOffOrRec) {
        this.foreigntaxOffOrRec = foreigntaxOffOrRec;
    }

    /**
     * @return the amount
     */
    public String getAmount() {
        return amount;
    }

    /**
     * @return returns the BigDecimal equivalent of the String filter
     */
    public BigDecimal getAmountBD() {
        return amountBD;
    }

    /**
     * Sets only the BigDecimal. The amount String is left as it was, so the two can differ.
     */
    public void setAmountBD(BigDecimal amountBD){
        this.amountBD = amountBD;
    }

    /**
     * @param amount the amount to set
     */
    public void setAmount(String amount) {
        this.amount = amount;
        //if the supplied value is a real decimal, then convert
        //it to a BigDecimal, otherwise don't...
        //...it may be a nasty criteria like '123abc'
        if (amount != null && !"".equals(amount) &&
            ApplicationUtils.isDecimal(amount)) {
            // As with rate, a null, empty or non-decimal amount keeps any earlier amountBD rather
            // than clearing it.
            this.amountBD = new BigDecimal(amount);
        }
    }

    /**
     * @return the principal
     */
    public String getPrincipal() {
        return principal;
    }

    /**
     * @param principal the principal to set
     */
    public void setPrincipal(String principal) {
        this.principal = principal;
        //if the supplied value is a real decimal, then convert
        //it to a BigDecimal, otherwise don't...
        //...it may be a nasty criteria like '123abc'
        if (principal != null && !"".equals(principal) &&
            ApplicationUtils.isDecimal(principal)) {
            // As with rate, a null, empty or non-decimal principal keeps any earlier principalBD
            // rather than clearing it.
            this.principalBD = new BigDecimal(principal);
        }
    }

    /**
     * @return the interest
     */
    public String getInterest() {
        return interest;
    }

    /**
     * @param interest the interest to set
     */
    public void setInterest(String interest) {
        this.interest = interest;
        //if the supplied value is a real decimal, then convert
        //it to a BigDecimal, otherwise don't...
        //...it may be a nasty criteria like '123abc'
        if (interest != null && !"".equals(interest) &&
            ApplicationUtils.isDecimal(interest)) {
            // As with rate, a null, empty or non-decimal interest keeps any earlier interestBD
            // rather than clearing it.
            this.interestBD = new BigDecimal(interest);
        }
    }

    /**
     * @return the foreignTax
     */
    public String getForeignTax() {
        return foreignTax;
    }

    /**
     * @param foreignTax the foreignTax to set
     */
    public void setForeignTax(String foreignTax) {
        this.foreignTax = foreignTax;
    }

    /**
     * @return the divOrCouponType
     */
    public String getDivOrCouponType() {
        return divOrCouponType;
    }

    /**
     * @param divOrCouponType the divOrCouponType to set
     */
    public void setDivOrCouponType(String divOrCouponType) {
        this.divOrCouponType = divOrCouponType;
    }

    /**
     * @return the divOrCouponStatus
     */
    public String getDivOrCouponStatus() {
        return divOrCouponStatus;
    }

    /**
     * @param divOrCouponStatus the divOrCouponStatus to set
     */
    public void setDivOrCouponStatus(String divOrCouponStatus) {
        this.divOrCouponStatus = divOrCouponStatus;
    }

    /**
     * @return the fee
     */
    public String getFee() {
        return fee;
    }

    /**
     * @param fee the fee to set
     */
    public void setFee(String fee) {
        this.fee = fee;
    }

    /**
     * @return the sourceTranNo
     */
    public String getSourceTranNo() {
        return sourceTranNo;
    }

    /**
     * @param sourceTranNo the sourceTranNo to set
     */
    public void setSourceTranNo(String sourceTranNo) {
        this.sourceTranNo = sourceTranNo;
    }

    /**
     * @param cashFlowType the cashFlowType to set
     */
    public void setCashFlowType(CashFlowTypeDO cashFlowType) {
        this.cashFlowType = cashFlowType;
    }

	public BigDecimal getRateBD() {
		return rateBD;
	}

	/**
	 * Sets only rateBD. The rate String is not touched.
	 */
	public void setRateBD(BigDecimal rateBD) {
		this.rateBD = rateBD;
	}

    public BigDecimal getPrincipalBD() {
        return principalBD;
    }

    /**
     * Sets only principalBD. The principal String is not touched.
     */
    public void setPrincipalBD(BigDecimal principalBD) {
        this.principalBD = principalBD;
    }

    public BigDecimal getInterestBD() {
        return interestBD;
    }

    /**
     * Sets only interestBD. The interest String is not touched.
     */
    public void setInterestBD(BigDecimal interestBD) {
        this.interestBD = interestBD;
    }

	public String getInstrumentClientCode() {
		return instrumentClientCode;
	}

	public void setInstrumentClientCode(String instrumentClientCode) {
		this.instrumentClientCode = instrumentClientCode;
	}

	public String getCurrencyISOCode() {
		return currencyISOCode;
	}

	/**
	 * Not tied to currencyId. Each must be set on its own.
	 */
	public void setCurrencyISOCode(String currencyISOCode) {
		this.currencyISOCode = currencyISOCode;
	}

}
