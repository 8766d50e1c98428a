/*
 * Holds the attributes of one instrument leg as a plain data carrier: private fields, each with a
 * matching getter and setter, and no other behaviour. Values go in only through the setters and
 * come out only through the getters, and no method reads or changes any field but its own. Nothing
 * is computed, defaulted or validated, so each field starts as null and returns exactly what was
 * last set. Numbers are split between Double and BigDecimal fields, and dates use the mutable
 * java.util.Date.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view;

import java.math.BigDecimal;
import java.util.Date;

/**
 * With no constructor declared, Java supplies a public no-argument one, and the get/set pairs
 * follow JavaBeans naming, so code that reads properties by name sees one property per field.
 * equals and hashCode are inherited from Object, so two beans with identical values are not equal,
 * and each instance counts separately in a HashSet.
 */
public class InstrumentLegBean {
	/**
	 * Every field uses a reference type rather than a primitive, so null can mean not supplied. A
	 * caller that unboxes, as in double p = bean.getRepoPrice(), gets a NullPointerException if
	 * the field was never set.
	 */
	private String caCalendarName;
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
	 * Date fields hold the caller's object itself, and Date is mutable, so a later setTime on that
	 * object also changes what this bean returns.
	 */
	private Date inputTime;
	private Date clientDate1;
	private Date clientDate2;
	private Double clientAmount3;
	private Double repoDirtyPrice;
	private Double internalRate;

	/**
	 * The id is a Long, so comparing two ids with == tests reference identity. Use equals, since
	 * boxed values above 127 are not guaranteed to be cached.
	 */
	private Long instrLegId;
	private String instrumentId;
	private String cuCurrencyId;
	private String dcbDaycountBasisId;
	private String rateType;
	private String payOrReceive;
	/**
	 * No setter relates these dates to each other, so nothing here ensures that startDate precedes
	 * maturityDate or that reset dates fall between them.
	 */
	private Date startDate;
	private Date nextResetDate;
	private Date lastResetDate;
	private Date maturityDate;
	private Double principal;
	private Date firstResetDate;	
	private Double rate;
	private Double spotRate;
	private Double repoCash;
	
	private Date firstInterestPayDate;
	private Date firstPrincipalPayDate;
	/**
	 * These day counts and totals are BigDecimal while the amounts above are Double, so mixing
	 * them needs an explicit conversion such as BigDecimal.valueOf(getPrincipal()), which throws
	 * when principal is null.
	 */
	private BigDecimal intPeriodDay;
	private String interestPeriod;
	private String interestType;
	
	
	/**
	 * The code and its description are separate fields, so changing principalCfType leaves
	 * principalCfTypeDesc as it was; callers must set both together.
	 */
	private String principalCfType;
	private String principalCfTypeDesc; // description of principalCfType
	private BigDecimal principalPeriodDay;
	private BigDecimal totalInterestPayments;
	private BigDecimal totalPrincipalPayments;

	/**
	 * useProfileDesc is likewise independent; setUseProfile does not touch it.
	 */
	private String useProfile;
	private String useProfileDesc;
	
	
	public String getCaCalendarName() {
		return caCalendarName;
	}

	public void setCaCalendarName(String caCalendarName) {
		this.caCalendarName = caCalendarName;
	}

	public Double getRepoPrice() {
		return this.repoPrice;
	}

	public void setRepoPrice(Double repoPrice) {
		this.repoPrice = repoPrice;
	}

	public Double getFloatSpread() {
		return floatSpread;
	}

	public void setFloatSpread(Double floatSpread) {
		this.floatSpread = floatSpread;
	}

	public String getResetPeriod() {
		return resetPeriod;
	}

	public void setResetPeriod(String resetPeriod) {
		this.resetPeriod = resetPeriod;
	}

	public String getPaymentPeriod() {
		return paymentPeriod;
	}

	public void setPaymentPeriod(String paymentPeriod) {
		this.paymentPeriod = paymentPeriod;
	}

	public String getPaymentPeriodType() {
		return paymentPeriodType;
	}

	public void setPaymentPeriodType(String paymentPeriodType) {
		this.paymentPeriodType = paymentPeriodType;
	}

	public String getIndexTenor() {
		return indexTenor;
	}

	public void setIndexTenor(String indexTenor) {
		this.indexTenor = indexTenor;
	}

	public String getIndexSource() {
		return indexSource;
	}

	public void setIndexSource(String indexSource) {
		this.indexSource = indexSource;
	}

	public String getClientText1() {
		return this.clientText1;
	}

	public void setClientText1(String clientText1) {
		this.clientText1 = clientText1;
	}

	public String getClientText2() {
		return this.clientText2;
	}

	public void setClientText2(String clientText2) {
		this.clientText2 = clientText2;
	}

	public Double getClientAmount1() {
		return this.clientAmount1;
	}

	public void setClientAmount1(Double clientAmount1) {
		this.clientAmount1 = clientAmount1;
	}

	public Double getClientAmount2() {
		return this.clientAmount2;
	}

	public void setClientAmount2(Double clientAmount2) {
		this.clientAmount2 = clientAmount2;
	}

	/**
	 * Returns the stored Date instance, not a copy, so a caller that modifies the result also
	 * modifies this bean.
	 */
	public Date getInputTime() {
		return this.inputTime;
	}

	public void setInputTime(Date inputTime) {
		this.inputTime = inputTime;
	}

	public Date getClientDate1() {
		return this.clientDate1;
	}

	public void setClientDate1(Date clientDate1) {
		this.clientDate1 = clientDate1;
	}

	public Date getClientDate2() {
		return this.clientDate2;
	}

	public void setClientDate2(Date clientDate2) {
		this.clientDate2 = clientDate2;
	}

	public Double getClientAmount3() {
		return this.clientAmount3;
	}

	public void setClientAmount3(Double clientAmount3) {
		this.clientAmount3 = clientAmount3;
	}

	public Double getRepoDirtyPrice() {
		return this.repoDirtyPrice;
	}

	public void setRepoDirtyPrice(Double repoDirtyPrice) {
		this.repoDirtyPrice = repoDirtyPrice;
	}

	public Double getInternalRate() {
		return this.internalRate;
	}

	public void setInternalRate(Double internalRate) {
		this.internalRate = internalRate;
	}

	public Long getInstrLegId() {
		return this.instrLegId;
	}

	public void setInstrLegId(Long instrLegId) {
		this.instrLegId = instrLegId;
	}

	public String getInstrumentId() {
		return this.instrumentId;
	}

	public void setInstrumentId(String instrumentId) {
		this.instrumentId = instrumentId;
	}

	public String getCuCurrencyId() {
		return cuCurrencyId;
	}

	public void setCuCurrencyId(String cuCurrencyId) {
		this.cuCurrencyId = cuCurrencyId;
	}

	public String getDcbDaycountBasisId() {
		return dcbDaycountBasisId;
	}

	public void setDcbDaycountBasisId(String dcbDaycountBasisId) {
		this.dcbDaycountBasisId = dcbDaycountBasisId;
	}

	public String getRateType() {
		return rateType;
	}

	public void setRateType(String rateType) {
		this.rateType = rateType;
	}

	public String getPayOrReceive() {
		return this.payOrReceive;
	}

	public void setPayOrReceive(String payOrReceive) {
		this.payOrReceive = payOrReceive;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getNextResetDate() {
		return nextResetDate;
	}

	public void setNextResetDate(Date nextResetDate) {
		this.nextResetDate = nextResetDate;
	}

	public Date getLastResetDate() {
		return lastResetDate;
	}

	public void setLastResetDate(Date lastResetDate) {
		this.lastResetDate = lastResetDate;
	}

	public Date getMaturityDate() {
		return maturityDate;
	}

	public void setMaturityDate(Date maturityDate) {
		this.maturityDate = maturityDate;
	}

	/**
	 * Double arithmetic is binary floating point, so sums of these amounts can carry rounding
	 * error; for example, 0.1 + 0.2 yields 0.30000000000000004, unlike the BigDecimal totals
	 * further down.
	 */
	public Double getPrincipal() {
		return principal;
	}

	public void setPrincipal(Double principal) {
		this.principal = principal;
	}

	public Date getFirstResetDate() {
		return firstResetDate;
	}

	public void setFirstResetDate(Date firstResetDate) {
		this.firstResetDate = firstResetDate;
	}

	public Double getRate() {
		return rate;
	}

	public void setRate(Double rate) {
		this.rate = rate;
	}

	public Double getSpotRate() {
		return spotRate;
	}

	public void setSpotRate(Double spotRate) {
		this.spotRate = spotRate;
	}

	public Double getRepoCash() {
		return repoCash;
	}

	public void setRepoCash(Double repoCash) {
		this.repoCash = repoCash;
	}

	
	public Date getFirstInterestPayDate() {
		return firstInterestPayDate;
	}

	public void setFirstInterestPayDate(Date firstInterestPayDate) {
		this.firstInterestPayDate = firstInterestPayDate;
	}

	public Date getFirstPrincipalPayDate() {
		return firstPrincipalPayDate;
	}

	public void setFirstPrincipalPayDate(Date firstPrincipalPayDate) {
		this.firstPrincipalPayDate = firstPrincipalPayDate;
	}

	public BigDecimal getIntPeriodDay() {
		return intPeriodDay;
	}

	/**
	 * Stores the given reference. BigDecimal is immutable, so sharing it with the caller cannot
	 * change this field later, unlike the Date setters.
	 */
	public void setIntPeriodDay(BigDecimal intPeriodDay) {
		this.intPeriodDay = intPeriodDay;
	}

	public String getInterestPeriod() {
		return interestPeriod;
	}

	public void setInterestPeriod(String interestPeriod) {
		this.interestPeriod = interestPeriod;
	}

	public String getInterestType() {
		return interestType;
	}

	public void setInterestType(String interestType) {
		this.interestType = interestType;
	}

	
	public String getPrincipalCfType() {
		return principalCfType;
	}

	public void setPrincipalCfType(String principalCfType) {
		this.principalCfType = principalCfType;
	}

	public BigDecimal getPrincipalPeriodDay() {
		return principalPeriodDay;
	}

	public void setPrincipalPeriodDay(BigDecimal principalPeriodDay) {
		this.principalPeriodDay = principalPeriodDay;
	}

	/**
	 * Returned as stored, scale included; BigDecimal.equals treats 2.0 and 2.00 as different, so
	 * compareTo is the check for equal amounts.
	 */
	public BigDecimal getTotalInterestPayments() {
		return totalInterestPayments;
	}

	public void setTotalInterestPayments(BigDecimal totalInterestPayments) {
		this.totalInterestPayments = totalInterestPayments;
	}

	public BigDecimal getTotalPrincipalPayments() {
		return totalPrincipalPayments;
	}

	public void setTotalPrincipalPayments(BigDecimal totalPrincipalPayments) {
		this.totalPrincipalPayments = totalPrincipalPayments;
	}

	public String getUseProfile() {
		return useProfile;
	}

	public void setUseProfile(String useProfile) {
		this.useProfile = useProfile;
	}

	public String getPrincipalCfTypeDesc() {
		return principalCfTypeDesc;
	}

	/**
	 * Accepts any string, including null or text that does not match the current principalCfType;
	 * no check links the two.
	 */
	public void setPrincipalCfTypeDesc(String principalCfTypeDesc) {
		this.principalCfTypeDesc = principalCfTypeDesc;
	}

	public String getUseProfileDesc() {
		return useProfileDesc;
	}

	/**
	 * Like every setter here, it replaces the field outright, so when a value is set twice the
	 * last call wins.
	 */
	public void setUseProfileDesc(String useProfileDesc) {
		this.useProfileDesc = useProfileDesc;
	}


}
