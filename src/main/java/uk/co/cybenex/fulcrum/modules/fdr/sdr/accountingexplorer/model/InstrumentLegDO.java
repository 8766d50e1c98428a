package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

/**
 * Plain data holder for one instrument leg. No setter validates, trims or converts its input, so
 * each getter returns exactly what was last set, including null. Every field is a wrapper or
 * reference type, so a value that was never set stays null instead of defaulting to zero or false.
 */
public class InstrumentLegDO extends FDRBaseDO {

    private String caCalendarName;
	/**
	 * The Double fields use null for a value that was not supplied. Unboxing a null one into a
	 * double expression throws NullPointerException, so callers doing arithmetic must check for
	 * null first.
	 */
	private Double repoPrice;
	private Double floatSpread;
	private String resetPeriod;
	private String paymentPeriod;
	private String paymentPeriodType;
	private String indexTenor;
	private String indexSource;
    private String clientText1;
    private String clientText2;
    private Double clientAmount1;
    private Double clientAmount2;
    /**
     * The Date fields are stored and returned by reference, not copied. java.util.Date is mutable,
     * so changing the object passed to a setter, or the one a getter returns, also changes this
     * leg's value.
     */
    private java.util.Date inputTime;
    private java.util.Date clientDate1;
    private java.util.Date clientDate2;
    private Double clientAmount3;
    private Double repoDirtyPrice;
    private Double internalRate;
    /**
     * instrLegId is a Long and stays null until set. Comparing two ids with == tests object
     * identity, not value, so use equals.
     */
    private Long instrLegId;
    private String instrumentId;
    /**
     * Currency and day count basis are held as plain identifier strings. No lookup or case
     * normalisation happens here, so "gbp" and "GBP" stay distinct values.
     */
    private String cuCurrencyId;
    private String dcbDaycountBasisId;
    private String rateType;
    /**
     * rateType and payOrReceive accept any string, including empty or null; nothing here restricts
     * them to a fixed set.
     */
    private String payOrReceive;
    /**
     * No order is checked between startDate, the reset dates and maturityDate. A maturity earlier
     * than the start is stored as given.
     */
    private java.util.Date startDate;
    private java.util.Date nextResetDate;
    private java.util.Date lastResetDate;
    private java.util.Date maturityDate;
    private Double principal;
    private java.util.Date firstResetDate;
    private Double rate;
    private Double spotRate;
    private Double repoCash;
	private java.util.Date firstInterestPayDate;
	private java.util.Date firstPrincipalPayDate;
	/**
	 * The period-day and payment-total fields are BigDecimal, while the amounts and rates above
	 * are Double, so combining them needs an explicit conversion. BigDecimal.equals also compares
	 * scale: 2.0 and 2.00 are not equal, though compareTo returns 0 for them.
	 */
	private java.math.BigDecimal intPeriodDay;
	private String interestPeriod;
	private String interestType;
	/**
	 * principalCfType and principalCfTypeDesc are set separately. Nothing here keeps the
	 * description in step with the code.
	 */
	private String principalCfType;
	private String principalCfTypeDesc;
	private java.math.BigDecimal principalPeriodDay;
    private java.math.BigDecimal totalInterestPayments;
    private java.math.BigDecimal totalPrincipalPayments;
	/**
	 * In the same way, nothing here keeps useProfileDesc matching useProfile.
	 */
	private String useProfile;
	private String useProfileDesc;


    /**
     * Returns the caCalendarName.
     * @return String
     */
    public String getCaCalendarName()
    {
        return caCalendarName;
    }

    /**
     * Sets the caCalendarName.
     * @param caCalendarName The caCalendarName to set
     */
    public void setCaCalendarName(String caCalendarName)
    {
        this.caCalendarName = caCalendarName;
    }
    /**
     * Returns the repoPrice.
     * @return Double
     */
    public Double getRepoPrice()
    {
        return repoPrice;
    }

    /**
     * Sets the repoPrice.
     * @param repoPrice The repoPrice to set
     */
    public void setRepoPrice(Double repoPrice)
    {
        this.repoPrice = repoPrice;
    }
    /**
     * Returns the floatSpread.
     * @return Double
     */
    public Double getFloatSpread()
    {
        return floatSpread;
    }

    /**
     * Sets the floatSpread.
     * @param floatSpread The floatSpread to set
     */
    public void setFloatSpread(Double floatSpread)
    {
        this.floatSpread = floatSpread;
    }
    /**
     * Returns the resetPeriod.
     * @return String
     */
    public String getResetPeriod()
    {
        return resetPeriod;
    }

    /**
     * Sets the resetPeriod.
     * @param resetPeriod The resetPeriod to set
     */
    public void setResetPeriod(String resetPeriod)
    {
        this.resetPeriod = resetPeriod;
    }
    /**
     * Returns the paymentPeriod.
     * @return String
     */
    public String getPaymentPeriod()
    {
        return paymentPeriod;
    }

    /**
     * Sets the paymentPeriod.
     * @param paymentPeriod The paymentPeriod to set
     */
    public void setPaymentPeriod(String paymentPeriod)
    {
        this.paymentPeriod = paymentPeriod;
    }
    /**
     * Returns the paymentPeriodType.
     * @return String
     */
    public String getPaymentPeriodType()
    {
        return paymentPeriodType;
    }

    /**
     * Sets the paymentPeriodType.
     * @param paymentPeriodType The paymentPeriodType to set
     */
    public void setPaymentPeriodType(String paymentPeriodType)
    {
        this.paymentPeriodType = paymentPeriodType;
    }
    /**
     * Returns the indexTenor.
     * @return String
     */
    public String getIndexTenor()
    {
        return indexTenor;
    }

    /**
     * Sets the indexTenor.
     * @param indexTenor The indexTenor to set
     */
    public void setIndexTenor(String indexTenor)
    {
        this.indexTenor = indexTenor;
    }
    /**
     * Returns the indexSource.
     * @return String
     */
    public String getIndexSource()
    {
        return indexSource;
    }

    /**
     * Sets the indexSource.
     * @param indexSource The indexSource to set
     */
    public void setIndexSource(String indexSource)
    {
        this.indexSource = indexSource;
    }
    /**
     * Returns the clientText1.
     * @return String
     */
    public String getClientText1()
    {
        return clientText1;
    }

    /**
     * Sets the clientText1.
     * @param clientText1 The clientText1 to set
     */
    public void setClientText1(String clientText1)
    {
        this.clientText1 = clientText1;
    }
    /**
     * Returns the clientText2.
     * @return String
     */
    public String getClientText2()
    {
        return clientText2;
    }

    /**
     * Sets the clientText2.
     * @param clientText2 The clientText2 to set
     */
    public void setClientText2(String clientText2)
    {
        this.clientText2 = clientText2;
    }
    /**
     * Returns the clientAmount1.
     * @return Double
     */
    public Double getClientAmount1()
    {
        return clientAmount1;
    }

    /**
     * Sets the clientAmount1.
     * @param clientAmount1 The clientAmount1 to set
     */
    public void setClientAmount1(Double clientAmount1)
    {
        this.clientAmount1 = clientAmount1;
    }
    /**
     * Returns the clientAmount2.
     * @return Double
     */
    public Double getClientAmount2()
    {
        return clientAmount2;
    }

    /**
     * Sets the clientAmount2.
     * @param clientAmount2 The clientAmount2 to set
     */
    public void setClientAmount2(Double clientAmount2)
    {
        this.clientAmount2 = clientAmount2;
    }
    /**
     * Returns the inputTime.
     * @return java.util.Date
     */
    public java.util.Date getInputTime()
    {
        return inputTime;
    }

    /**
     * Sets the inputTime.
     * @param inputTime The inputTime to set
     */
    public void setInputTime(java.util.Date inputTime)
    {
        this.inputTime = inputTime;
    }
    /**
     * Returns the clientDate1.
     * @return java.util.Date
     */
    public java.util.Date getClientDate1()
    {
        return clientDate1;
    }

    /**
     * Sets the clientDate1.
     * @param clientDate1 The clientDate1 to set
     */
    public void setClientDate1(java.util.Date clientDate1)
    {
        this.clientDate1 = clientDate1;
    }
    /**
     * Returns the clientDate2.
     * @return java.util.Date
     */
    public java.util.Date getClientDate2()
    {
        return clientDate2;
    }

    /**
     * Sets the clientDate2.
     * @param clientDate2 The clientDate2 to set
     */
    public void setClientDate2(java.util.Date clientDate2)
    {
        this.clientDate2 = clientDate2;
    }
    /**
     * Returns the clientAmount3.
     * @return Double
     */
    public Double getClientAmount3()
    {
        return clientAmount3;
    }

    /**
     * Sets the clientAmount3.
     * @param clientAmount3 The clientAmount3 to set
     */
    public void setClientAmount3(Double clientAmount3)
    {
        this.clientAmount3 = clientAmount3;
    }
    /**
     * Returns the repoDirtyPrice.
     * @return Double
     */
    public Double getRepoDirtyPrice()
    {
        return repoDirtyPrice;
    }

    /**
     * Sets the repoDirtyPrice.
     * @param repoDirtyPrice The repoDirtyPrice to set
     */
    public void setRepoDirtyPrice(Double repoDirtyPrice)
    {
        this.repoDirtyPrice = repoDirtyPrice;
    }
    /**
     * Returns the internalRate.
     * @return Double
     */
    public Double getInternalRate()
    {
        return internalRate;
    }

    /**
     * Sets the internalRate.
     * @param internalRate The internalRate to set
     */
    public void setInternalRate(Double internalRate)
    {
        this.internalRate = internalRate;
    }
    /**
     * Returns the instrLegId.
     * @return Long
     */
    public Long getInstrLegId()
    {
        return instrLegId;
    }

    /**
     * Sets the instrLegId.
     * @param instrLegId The instrLegId to set
     */
    public void setInstrLegId(Long instrLegId)
    {
        this.instrLegId = instrLegId;
    }
    /**
     * Returns the instrumentId.
     * @return String
     */
    public String getInstrumentId()
    {
        return instrumentId;
    }

    /**
     * Sets the instrumentId.
     * @param instrumentId The instrumentId to set
     */
    public void setInstrumentId(String instrumentId)
    {
        this.instrumentId = instrumentId;
    }
    /**
     * Returns the cuCurrencyId.
     * @return String
     */
    public String getCuCurrencyId()
    {
        return cuCurrencyId;
    }

    /**
     * Sets the cuCurrencyId.
     * @param cuCurrencyId The cuCurrencyId to set
     */
    public void setCuCurrencyId(String cuCurrencyId)
    {
        this.cuCurrencyId = cuCurrencyId;
    }
    /**
     * Returns the dcbDaycountBasisId.
     * @return String
     */
    public String getDcbDaycountBasisId()
    {
        return dcbDaycountBasisId;
    }

    /**
     * Sets the dcbDaycountBasisId.
     * @param dcbDaycountBasisId The dcbDaycountBasisId to set
     */
    public void setDcbDaycountBasisId(String dcbDaycountBasisId)
    {
        this.dcbDaycountBasisId = dcbDaycountBasisId;
    }
    /**
     * Returns the rateType.
     * @return String
     */
    public String getRateType()
    {
        return rateType;
    }

    /**
     * Sets the rateType.
     * @param rateType The rateType to set
     */
    public void setRateType(String rateType)
    {
        this.rateType = rateType;
    }
    /**
     * Returns the payOrReceive.
     * @return String
     */
    public String getPayOrReceive()
    {
        return payOrReceive;
    }

    /**
     * Sets the payOrReceive.
     * @param payOrReceive The payOrReceive to set
     */
    public void setPayOrReceive(String payOrReceive)
    {
        this.payOrReceive = payOrReceive;
    }
    /**
     * Returns the startDate.
     * @return java.util.Date
     */
    public java.util.Date getStartDate()
    {
        return startDate;
    }

    /**
     * Sets the startDate.
     * @param startDate The startDate to set
     */
    public void setStartDate(java.util.Date startDate)
    {
        this.startDate = startDate;
    }
    /**
     * Returns the nextResetDate.
     * @return java.util.Date
     */
    public java.util.Date getNextResetDate()
    {
        return nextResetDate;
    }

    /**
     * Sets the nextResetDate.
     * @param nextResetDate The nextResetDate to set
     */
    public void setNextResetDate(java.util.Date nextResetDate)
    {
        this.nextResetDate = nextResetDate;
    }
    /**
     * Returns the lastResetDate.
     * @return java.util.Date
     */
    public java.util.Date getLastResetDate()
    {
        return lastResetDate;
    }

    /**
     * Sets the lastResetDate.
     * @param lastResetDate The lastResetDate to set
     */
    public void setLastResetDate(java.util.Date lastResetDate)
    {
        this.lastResetDate = lastResetDate;
    }
    /**
     * Returns the maturityDate.
     * @return java.util.Date
     */
    public java.util.Date getMaturityDate()
    {
        return maturityDate;
    }

    /**
     * Sets the maturityDate.
     * @param maturityDate The maturityDate to set
     */
    public void setMaturityDate(java.util.Date maturityDate)
    {
        this.maturityDate = maturityDate;
    }
    /**
     * Returns the principal.
     * @return Double
     */
    public Double getPrincipal()
    {
        return principal;
    }

    /**
     * Sets the principal.
     * @param principal The principal to set
     */
    public void setPrincipal(Double principal)
    {
        this.principal = principal;
    }
    /**
     * Returns the firstResetDate.
     * @return java.util.Date
     */
    public java.util.Date getFirstResetDate()
    {
        return firstResetDate;
    }

    /**
     * Sets the firstResetDate.
     * @param firstResetDate The firstResetDate to set
     */
    public void setFirstResetDate(java.util.Date firstResetDate)
    {
        this.firstResetDate = firstResetDate;
    }
    /**
     * Returns the rate.
     * @return Double
     */
    public Double getRate()
    {
        return rate;
    }

    /**
     * Sets the rate.
     * @param rate The rate to set
     */
    public void setRate(Double rate)
    {
        this.rate = rate;
    }
    /**
     * Returns the spotRate.
     * @return Double
     */
    public Double getSpotRate()
    {
        return spotRate;
    }

    /**
     * Sets the spotRate.
     * @param spotRate The spotRate to set
     */
    public void setSpotRate(Double spotRate)
    {
        this.spotRate = spotRate;
    }
    /**
     * Returns the repoCash.
     * @return Double
     */
    public Double getRepoCash()
    {
        return repoCash;
    }

    /**
     * Sets the repoCash.
     * @param repoCash The repoCash to set
     */
    public void setRepoCash(Double repoCash)
    {
        this.repoCash = repoCash;
    }

    /**
     * @return Returns the firstInterestPayDate.
     */
    public java.util.Date getFirstInterestPayDate() {
        return firstInterestPayDate;
    }

    /**
     * @param firstInterestPayDate The firstInterestPayDate to set.
     */
    public void setFirstInterestPayDate(java.util.Date firstInterestPayDate) {
        this.firstInterestPayDate = firstInterestPayDate;
    }

    /**
     * @return Returns the firstPrincipalPayDate.
     */
    public java.util.Date getFirstPrincipalPayDate() {
        return firstPrincipalPayDate;
    }

    /**
     * @param firstPrincipalPayDate The firstPrincipalPayDate to set.
     */
    public void setFirstPrincipalPayDate(java.util.Date firstPrincipalPayDate) {
        this.firstPrincipalPayDate = firstPrincipalPayDate;
    }

    /**
     * @return Returns the intPeriodDay.
     */
    public java.math.BigDecimal getIntPeriodDay() {
        return intPeriodDay;
    }

    /**
     * @param intPeriodDay The intPeriodDay to set.
     */
    public void setIntPeriodDay(java.math.BigDecimal intPeriodDay) {
        this.intPeriodDay = intPeriodDay;
    }

    /**
     * @return Returns the interestPeriod.
     */
    public String getInterestPeriod() {
        return interestPeriod;
    }

    /**
     * @param interestPeriod The interestPeriod to set.
     */
    public void setInterestPeriod(String interestPeriod) {
        this.interestPeriod = interestPeriod;
    }
    /**
	 * @return Returns the interestType.
	 */
	public String getInterestType()
	{
	    return interestType;
	}

	/**
	 * @param interestType The interestType to set.
	 */
	public void setInterestType(String interestType)
	{
	    this.interestType = interestType;
	}

    public String getPrincipalCfType() {
        return principalCfType;
    }

    /**
     * The parameter is named string, but the value is always stored in principalCfType.
     */
    public void setPrincipalCfType(String string) {
        principalCfType = string;
    }

    public java.math.BigDecimal getPrincipalPeriodDay() {
        return principalPeriodDay;
    }

    /**
     * BigDecimal is immutable, so unlike the Date fields, no caller can change this value after it
     * is set.
     */
    public void setPrincipalPeriodDay(java.math.BigDecimal bigDecimal) {
        principalPeriodDay = bigDecimal;
    }

    public java.math.BigDecimal getTotalInterestPayments() {
        return totalInterestPayments;
    }

    public void setTotalInterestPayments(java.math.BigDecimal bigDecimal) {
        totalInterestPayments = bigDecimal;
    }

    public java.math.BigDecimal getTotalPrincipalPayments() {
        return totalPrincipalPayments;
    }

    public void setTotalPrincipalPayments(java.math.BigDecimal bigDecimal) {
        totalPrincipalPayments = bigDecimal;
    }

     /**
     * @return Returns the useProfile.
     */
    public String getUseProfile() {
        return useProfile;
    }

    /**
     * @param useProfile The useProfile to set.
     */
    public void setUseProfile(String useProfile) {
        this.useProfile = useProfile;
    }

    /**
     * The parameter name differs from the field, but the value is stored in principalCfTypeDesc
     * and returned by getPrincipalCfTypeDesc.
     */
    public void setPrincipalCfTypeDesc(String principalFlowTypeDesc) {
		this.principalCfTypeDesc = principalFlowTypeDesc;
	}

	public String getPrincipalCfTypeDesc() {
		return principalCfTypeDesc;
	}


	public void setUseProfileDesc(String useProfileDesc) {
		this.useProfileDesc = useProfileDesc;
	}


	public String getUseProfileDesc() {
		return useProfileDesc;
	}

}
