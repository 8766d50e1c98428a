package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.view;

import java.util.Date;

/**
 * Flat holder for one instrument row plus the display descriptions of its coded columns. There is
 * no constructor and no field initialiser, so every field starts as null and every getter returns
 * null until its setter has run. No accessor validates, converts or copies anything, and no
 * accessor writes any field but its own. equals and hashCode are not overridden, so two beans
 * holding the same values still compare unequal and count as distinct set or map keys.
 */
public class InstrumentAuditBean {

	/**
	 * instrumentId, instrClientCode and sysInstId are independent fields here. Setting one never
	 * fills or checks the others, so keeping them consistent is up to whoever fills the bean.
	 */
	private String instrumentId;
	private String instrClientCode;
	/**
	 * active is free text. No set of allowed values is enforced, so any string, an empty string or
	 * null is stored exactly as passed.
	 */
	private String active;
	private String inputBy;
	private String authBy;
	private String authStatus;
	/**
	 * Each Date field holds whatever reference the setter received, and the getter hands back that
	 * same reference. Calling setTime on a Date after passing it in, or on one obtained from a
	 * getter, changes the value this bean reports.
	 */
	private Date inputTime;
	/**
	 * validFrom and validTo are not checked against each other. A validTo earlier than validFrom,
	 * or either one null, is stored without complaint.
	 */
	private Date validFrom;
	private Date validTo;
	/**
	 * deleteTime is not tied to active or validTo. Setting it changes no other field of this bean.
	 */
	private Date deleteTime;
	private String repSchemaUpd;
	/**
	 * The ten text slots are separate fields with their own accessors and no indexed access. Code
	 * that walks them must name each of clientText1 to clientText10, and an added slot needs its
	 * own field, getter and setter.
	 */
	private String clientText1;
	private String clientText2;
	private String clientText3;
	private String clientText4;
	private String clientText5;
	private String clientText6;
	private String clientText7;
	private String clientText8;
	private String clientText9;
	private String clientText10;
	/**
	 * The five date slots follow the same rule as the text slots: one field and one accessor pair
	 * each, with nothing that iterates over them.
	 */
	private Date clientDate1;
	private Date clientDate2;
	private Date clientDate3;
	private Date clientDate4;
	private Date clientDate5;
	/**
	 * Amounts are kept as text, exactly as given, with no parsing or rounding. Text comparison
	 * differs from numeric comparison: "10" sorts before "9", and "1000.5" and "1000.50" are not
	 * equal as strings. Convert before comparing or doing arithmetic.
	 */
	private String clientAmount1;
	private String clientAmount2;
	private String clientAmount3;
	private String clientAmount4;
	private String clientAmount5;
	private String countryOfOriginId;
	private String currencyId;
	private String daycountBasisId;
	private String instrAliasTypeClicode;
	/**
	 * seniorityTypeId and sharePriceTypeId are the only numeric fields, and they are boxed Longs.
	 * Null here means "not set" and is different from 0L. Assigning the getter result to a
	 * primitive long throws NullPointerException when the field is null.
	 */
	private Long seniorityTypeId;
	private String issuerId;
	private String guarantorId;
	private Long sharePriceTypeId;
	private String exchangeId;
	private String sysInstId;
	private String countryOfRiskId;
	private String instrTypeId;
	/**
	 * days is held as a String like most numeric-looking fields here. Callers parse it themselves
	 * and must allow for null or non-numeric text.
	 */
	private String days;
	private Date expirationDate;
	private String exDividendDays;
	private Date firstDeliveryDate;
	/**
	 * tickValue and tickSize are separate strings. Neither is derived from the other in this
	 * class.
	 */
	private String tickValue;
	private String isinCode;
	private String underlyingInstrId;
	private String tickSize;
	private String capFactor;
	private String minimumDenom;
	private String bradyGrowthFactor;
	private String tranche;
	private String bloombergTicker;
	private String lastCouponDateIncluded;
	private String managed;
	private Date sourceInputTime;
	private String equalCouponPayments;
	private Date issueDate;
	private String issuePrice;
	private String leadManaged;
	private String couponStructure;
	private Date lastDeliveryDate;
	private Date spotDate;
	private String exchPutOrCall;
	private String underwrittenAmount;
	private Date fixingDate;
	private String exchStrikePrice;
	private String valueBasisPoint;
	private String ruleIdent;
	/**
	 * coupon, lastCouponRate, contractRate and indexSpread are all stored as text. No scale or
	 * percentage convention is applied or checked here.
	 */
	private String coupon;
	private Date primaryPaymentDate;
	private String govtGuaranteed;
	private String callNoticePeriod;
	private String indexSpread;
	private String referenceRate;
	private String poolFactor;
	private String ticker;
	private String convertible;
	private String callable;
	private String lastCouponRate;
	private String maturityPrice;
	private Date greyMarketStartDate;
	private Date exDividendDate;
	private String lastTradingDay;
	/**
	 * couponsPerYear is a String, so "2" has to be parsed to 2 before any period arithmetic. A
	 * null or blank value reaches the caller unchanged.
	 */
	private String couponsPerYear;
	private String contractRate;
	private Date firstAccrueDate;
	private String instrDescLine1;
	private String instrDescLine2;
	private String newIssue;
	private String calOrBusdaysExdiv;
	private String totalIssueSize;
	private String redemptionPrice;
	private String sharedFlag;
	private String noOfCaplets;
	private String sedolCode;
	private String fungibleRateType;
	private Date lastCouponDate;
	private String rollOverIndicator;
	private String marketType;
	/**
	 * nextCouponDate and lastCouponDate are independent. The bean does not derive one from the
	 * other or from couponsPerYear.
	 */
	private Date nextCouponDate;

	// Descriptions and client codes of the coded fields
	private String instrTypeName;
	/**
	 * Each description or client-code field below is set on its own and is never computed from the
	 * coded field it belongs with. Calling setSharedFlag, for example, leaves sharedFlagDesc
	 * holding its old value until setSharedFlagDesc is also called.
	 */
	private String sharedFlagDesc;
	/**
	 * Pairs with daycountBasisId. Both are Strings, and nothing here checks that they refer to the
	 * same entry.
	 */
	private String daycountBasisCliCode;
	private String exchPutOrCallDesc;
	private String fungibleRateTypeDesc;
	private String convertibleDesc;
	private String callableDesc;
	private String newIssueDesc;
	/**
	 * Pairs with seniorityTypeId, which is a Long, while this client code is a String. The two are
	 * set separately, and either can be null while the other is not.
	 */
	private String seniorityTypeCliCode;
	/**
	 * Pairs with exchangeId. Like the other client codes, it is not filled in when exchangeId is
	 * set.
	 */
	private String exchangeCliCode;
	/**
	 * currencyDesc, countryOfOriginDesc and countryOfRiskDesc go with currencyId,
	 * countryOfOriginId and countryOfRiskId. Each description needs its own setter call.
	 */
	private String currencyDesc;
	private String countryOfOriginDesc;
	private String countryOfRiskDesc;
	private String govtGuaranteedDesc;
	/**
	 * Pairs with the Long sharePriceTypeId. A description can be present while the id is null,
	 * because the two fields are independent.
	 */
	private String sharePriceTypeDesc;
	private String rollOverIndicatorDesc;
	private String calOrBusdaysExdivDesc;
	private String equalCouponPaymentsDesc;
	private String lastCouponDateIncludedDesc;
	private String couponStructureDesc;
	private String marketTypeDesc;
	private String leadManagedDesc;
	private String managedDesc;
    
    /**
     * nonPerforming and loanLossCalcReq are plain strings, and overdueDate is a Date shared by
     * reference. None of the three is read by any other accessor.
     */
    private String nonPerforming;
    private Date overdueDate;
    private String loanLossCalcReq;
    
    /**
     * cfeRoundingDigits is held as text, so "2" must be parsed to the int 2 before use. Null means
     * the value was never set.
     */
    private String cfeRoundingDigits;
    
	/**
	 * @return the nextCouponDate
	 */
	public Date getNextCouponDate() {
		// Returns the stored reference itself, not a copy. A change made to the result through
		// setTime is seen by every later call.
		return this.nextCouponDate;
	}

	/**
	 * @param nextCouponDate the nextCouponDate to set
	 */
	public void setNextCouponDate(Date nextCouponDate) {
		// Stores the caller's Date reference. Later changes to that object by the caller show up
		// in this bean. Passing null clears the field.
		this.nextCouponDate = nextCouponDate;
	}

	/**
	 * @return the instrumentId
	 */
	public String getInstrumentId() {
		return this.instrumentId;
	}

	/**
	 * @param instrumentId the instrumentId to set
	 */
	public void setInstrumentId(String instrumentId) {
		this.instrumentId = instrumentId;
	}

	/**
	 * @return the active
	 */
	public String getActive() {
		return this.active;
	}

	/**
	 * @param active the active to set
	 */
	public void setActive(String active) {
		this.active = active;
	}

	/**
	 * @return the inputBy
	 */
	public String getInputBy() {
		return this.inputBy;
	}

	/**
	 * @param inputBy the inputBy to set
	 */
	public void setInputBy(String inputBy) {
		this.inputBy = inputBy;
	}

	/**
	 * @return the authBy
	 */
	public String getAuthBy() {
		return this.authBy;
	}

	/**
	 * @param authBy the authBy to set
	 */
	public void setAuthBy(String authBy) {
		this.authBy = authBy;
	}

	/**
	 * @return the authStatus
	 */
	public String getAuthStatus() {
		return this.authStatus;
	}

	/**
	 * @param authStatus the authStatus to set
	 */
	public void setAuthStatus(String authStatus) {
		this.authStatus = authStatus;
	}

	/**
	 * @return the inputTime
	 */
	public Date getInputTime() {
		return this.inputTime;
	}

	/**
	 * @param inputTime the inputTime to set
	 */
	public void setInputTime(Date inputTime) {
		this.inputTime = inputTime;
	}

	/**
	 * @return the validFrom
	 */
	public Date getValidFrom() {
		return this.validFrom;
	}

	/**
	 * @param validFrom the validFrom to set
	 */
	public void setValidFrom(Date validFrom) {
		this.validFrom = validFrom;
	}

	/**
	 * @return the validTo
	 */
	public Date getValidTo() {
		return this.validTo;
	}

	/**
	 * @param validTo the validTo to set
	 */
	public void setValidTo(Date validTo) {
		this.validTo = validTo;
	}

	/**
	 * @return the deleteTime
	 */
	public Date getDeleteTime() {
		return this.deleteTime;
	}

	/**
	 * @param deleteTime the deleteTime to set
	 */
	public void setDeleteTime(Date deleteTime) {
		this.deleteTime = deleteTime;
	}

	/**
	 * @return the repSchemaUpd
	 */
	public String getRepSchemaUpd() {
		return this.repSchemaUpd;
	}

	/**
	 * @param repSchemaUpd the repSchemaUpd to set
	 */
	public void setRepSchemaUpd(String repSchemaUpd) {
		this.repSchemaUpd = repSchemaUpd;
	}

	/**
	 * @return the clientText1
	 */
	public String getClientText1() {
		return this.clientText1;
	}

	/**
	 * @param clientText1 the clientText1 to set
	 */
	public void setClientText1(String clientText1) {
		this.clientText1 = clientText1;
	}

	/**
	 * @return the clientText2
	 */
	public String getClientText2() {
		return this.clientText2;
	}

	/**
	 * @param clientText2 the clientText2 to set
	 */
	public void setClientText2(String clientText2) {
		this.clientText2 = clientText2;
	}

	/**
	 * @return the clientText3
	 */
	public String getClientText3() {
		return this.clientText3;
	}

	/**
	 * @param clientText3 the clientText3 to set
	 */
	public void setClientText3(String clientText3) {
		this.clientText3 = clientText3;
	}

	/**
	 * @return the clientText4
	 */
	public String getClientText4() {
		return this.clientText4;
	}

	/**
	 * @param clientText4 the clientText4 to set
	 */
	public void setClientText4(String clientText4) {
		this.clientText4 = clientText4;
	}

	/**
	 * @return the clientText5
	 */
	public String getClientText5() {
		return this.clientText5;
	}

	/**
	 * @param clientText5 the clientText5 to set
	 */
	public void setClientText5(String clientText5) {
		this.clientText5 = clientText5;
	}

	/**
	 * @return the clientText6
	 */
	public String getClientText6() {
		return this.clientText6;
	}

	/**
	 * @param clientText6 the clientText6 to set
	 */
	public void setClientText6(String clientText6) {
		this.clientText6 = clientText6;
	}

	/**
	 * @return the clientText7
	 */
	public String getClientText7() {
		return this.clientText7;
	}

	/**
	 * @param clientText7 the clientText7 to set
	 */
	public void setClientText7(String clientText7) {
		this.clientText7 = clientText7;
	}

	/**
	 * @return the clientText8
	 */
	public String getClientText8() {
		return this.clientText8;
	}

	/**
	 * @param clientText8 the clientText8 to set
	 */
	public void setClientText8(String clientText8) {
		this.clientText8 = clientText8;
	}

	/**
	 * @return the clientText9
	 */
	public String getClientText9() {
		return this.clientText9;
	}

	/**
	 * @param clientText9 the clientText9 to set
	 */
	public void setClientText9(String clientText9) {
		this.clientText9 = clientText9;
	}

	/**
	 * @return the clientText10
	 */
	public String getClientText10() {
		return this.clientText10;
	}

	/**
	 * @param clientText10 the clientText10 to set
	 */
	public void setClientText10(String clientText10) {
		this.clientText10 = clientText10;
	}

	/**
	 * @return the clientDate1
	 */
	public Date getClientDate1() {
		return this.clientDate1;
	}

	/**
	 * @param clientDate1 the clientDate1 to set
	 */
	public void setClientDate1(Date clientDate1) {
		this.clientDate1 = clientDate1;
	}

	/**
	 * @return the clientDate2
	 */
	public Date getClientDate2() {
		return this.clientDate2;
	}

	/**
	 * @param clientDate2 the clientDate2 to set
	 */
	public void setClientDate2(Date clientDate2) {
		this.clientDate2 = clientDate2;
	}

	/**
	 * @return the clientDate3
	 */
	public Date getClientDate3() {
		return this.clientDate3;
	}

	/**
	 * @param clientDate3 the clientDate3 to set
	 */
	public void setClientDate3(Date clientDate3) {
		this.clientDate3 = clientDate3;
	}

	/**
	 * @return the clientDate4
	 */
	public Date getClientDate4() {
		return this.clientDate4;
	}

	/**
	 * @param clientDate4 the clientDate4 to set
	 */
	public void setClientDate4(Date clientDate4) {
		this.clientDate4 = clientDate4;
	}

	/**
	 * @return the clientDate5
	 */
	public Date getClientDate5() {
		return this.clientDate5;
	}

	/**
	 * @param clientDate5 the clientDate5 to set
	 */
	public void setClientDate5(Date clientDate5) {
		this.clientDate5 = clientDate5;
	}

	/**
	 * @return the clientAmount1
	 */
	public String getClientAmount1() {
		return this.clientAmount1;
	}

	/**
	 * @param clientAmount1 the clientAmount1 to set
	 */
	public void setClientAmount1(String clientAmount1) {
		this.clientAmount1 = clientAmount1;
	}

	/**
	 * @return the clientAmount2
	 */
	public String getClientAmount2() {
		return this.clientAmount2;
	}

	/**
	 * @param clientAmount2 the clientAmount2 to set
	 */
	public void setClientAmount2(String clientAmount2) {
		this.clientAmount2 = clientAmount2;
	}

	/**
	 * @return the clientAmount3
	 */
	public String getClientAmount3() {
		return this.clientAmount3;
	}

	/**
	 * @param clientAmount3 the clientAmount3 to set
	 */
	public void setClientAmount3(String clientAmount3) {
		this.clientAmount3 = clientAmount3;
	}

	/**
	 * @return the clientAmount4
	 */
	public String getClientAmount4() {
		return this.clientAmount4;
	}

	/**
	 * @param clientAmount4 the clientAmount4 to set
	 */
	public void setClientAmount4(String clientAmount4) {
		this.clientAmount4 = clientAmount4;
	}

	/**
	 * @return the clientAmount5
	 */
	public String getClientAmount5() {
		return this.clientAmount5;
	}

	/**
	 * @param clientAmount5 the clientAmount5 to set
	 */
	public void setClientAmount5(String clientAmount5) {
		this.clientAmount5 = clientAmount5;
	}

	/**
	 * @return the countryOfOriginId
	 */
	public String getCountryOfOriginId() {
		return this.countryOfOriginId;
	}

	/**
	 * @param countryOfOriginId the countryOfOriginId to set
	 */
	public void setCountryOfOriginId(String countryOfOriginId) {
		this.countryOfOriginId = countryOfOriginId;
	}

	/**
	 * @return the currencyId
	 */
	public String getCurrencyId() {
		return this.currencyId;
	}

	/**
	 * @param currencyId the currencyId to set
	 */
	public void setCurrencyId(String currencyId) {
		this.currencyId = currencyId;
	}

	/**
	 * @return the daycountBasisId
	 */
	public String getDaycountBasisId() {
		return this.daycountBasisId;
	}

	/**
	 * @param daycountBasisId the daycountBasisId to set
	 */
	public void setDaycountBasisId(String daycountBasisId) {
		this.daycountBasisId = daycountBasisId;
	}

	/**
	 * @return the instrAliasTypeClicode
	 */
	public String getInstrAliasTypeClicode() {
		// Property tooling derives a name by dropping "get" and lower-casing the first letter, so
		// this getter yields "instrAliasTypeClicode", with a lower-case "c" in "code". Any lookup
		// by property name must use that exact spelling, which differs from the "CliCode" spelling
		// used by other fields.
		return this.instrAliasTypeClicode;
	}

	/**
	 * @param instrAliasTypeClicode the instrAliasTypeClicode to set
	 */
	public void setInstrAliasTypeClicode(String instrAliasTypeClicode) {
		this.instrAliasTypeClicode = instrAliasTypeClicode;
	}

	/**
	 * @return the seniorityTypeId
	 */
	public Long getSeniorityTypeId() {
		// Returns the boxed value. Callers that unbox it into a long must check for null first.
		return this.seniorityTypeId;
	}

	/**
	 * @param seniorityTypeId the seniorityTypeId to set
	 */
	public void setSeniorityTypeId(Long seniorityTypeId) {
		// Accepts null, which clears the id. The matching seniorityTypeCliCode is not touched.
		this.seniorityTypeId = seniorityTypeId;
	}

	/**
	 * @return the issuerId
	 */
	public String getIssuerId() {
		return this.issuerId;
	}

	/**
	 * @param issuerId the issuerId to set
	 */
	public void setIssuerId(String issuerId) {
		this.issuerId = issuerId;
	}

	/**
	 * @return the guarantorId
	 */
	public String getGuarantorId() {
		return this.guarantorId;
	}

	/**
	 * @param guarantorId the guarantorId to set
	 */
	public void setGuarantorId(String guarantorId) {
		this.guarantorId = guarantorId;
	}

	/**
	 * @return the sharePriceTypeId
	 */
	public Long getSharePriceTypeId() {
		// Same rule as getSeniorityTypeId: a null Long comes back when the field is unset, and
		// unboxing it throws.
		return this.sharePriceTypeId;
	}

	/**
	 * @param sharePriceTypeId the sharePriceTypeId to set
	 */
	public void setSharePriceTypeId(Long sharePriceTypeId) {
		this.sharePriceTypeId = sharePriceTypeId;
	}

	/**
	 * @return the exchangeId
	 */
	public String getExchangeId() {
		return this.exchangeId;
	}

	/**
	 * @param exchangeId the exchangeId to set
	 */
	public void setExchangeId(String exchangeId) {
		this.exchangeId = exchangeId;
	}

	/**
	 * @return the sysInstId
	 */
	public String getSysInstId() {
		return this.sysInstId;
	}

	/**
	 * @param sysInstId the sysInstId to set
	 */
	public void setSysInstId(String sysInstId) {
		this.sysInstId = sysInstId;
	}

	/**
	 * @return the countryOfRiskId
	 */
	public String getCountryOfRiskId() {
		return this.countryOfRiskId;
	}

	/**
	 * @param countryOfRiskId the countryOfRiskId to set
	 */
	public void setCountryOfRiskId(String countryOfRiskId) {
		this.countryOfRiskId = countryOfRiskId;
	}

	/**
	 * @return the instrTypeId
	 */
	public String getInstrTypeId() {
		return this.instrTypeId;
	}

	/**
	 * @param instrTypeId the instrTypeId to set
	 */
	public void setInstrTypeId(String instrTypeId) {
		this.instrTypeId = instrTypeId;
	}

	/**
	 * @return the days
	 */
	public String getDays() {
		return this.days;
	}

	/**
	 * @param days the days to set
	 */
	public void setDays(String days) {
		this.days = days;
	}

	/**
	 * @return the expirationDate
	 */
	public Date getExpirationDate() {
		return this.expirationDate;
	}

	/**
	 * @param expirationDate the expirationDate to set
	 */
	public void setExpirationDate(Date expirationDate) {
		this.expirationDate = expirationDate;
	}

	/**
	 * @return the exDividendDays
	 */
	public String getExDividendDays() {
		return this.exDividendDays;
	}

	/**
	 * @param exDividendDays the exDividendDays to set
	 */
	public void setExDividendDays(String exDividendDays) {
		this.exDividendDays = exDividendDays;
	}

	/**
	 * @return the firstDeliveryDate
	 */
	public Date getFirstDeliveryDate() {
		return this.firstDeliveryDate;
	}

	/**
	 * @param firstDeliveryDate the firstDeliveryDate to set
	 */
	public void setFirstDeliveryDate(Date firstDeliveryDate) {
		this.firstDeliveryDate = firstDeliveryDate;
	}

	/**
	 * @return the tickValue
	 */
	public String getTickValue() {
		return this.tickValue;
	}

	/**
	 * @param tickValue the tickValue to set
	 */
	public void setTickValue(String tickValue) {
		this.tickValue = tickValue;
	}

	/**
	 * @return the isinCode
	 */
	public String getIsinCode() {
		return this.isinCode;
	}

	/**
	 * @param isinCode the isinCode to set
	 */
	public void setIsinCode(String isinCode) {
		this.isinCode = isinCode;
	}

	/**
	 * @return the underlyingInstrId
	 */
	public String getUnderlyingInstrId() {
		return this.underlyingInstrId;
	}

	/**
	 * @param underlyingInstrId the underlyingInstrId to set
	 */
	public void setUnderlyingInstrId(String underlyingInstrId) {
		this.underlyingInstrId = underlyingInstrId;
	}

	/**
	 * @return the tickSize
	 */
	public String getTickSize() {
		return this.tickSize;
	}

	/**
	 * @param tickSize the tickSize to set
	 */
	public void setTickSize(String tickSize) {
		this.tickSize = tickSize;
	}

	/**
	 * @return the capFactor
	 */
	public String getCapFactor() {
		return this.capFactor;
	}

	/**
	 * @param capFactor the capFactor to set
	 */
	public void setCapFactor(String capFactor) {
		this.capFactor = capFactor;
	}

	/**
	 * @return the minimumDenom
	 */
	public String getMinimumDenom() {
		return this.minimumDenom;
	}

	/**
	 * @param minimumDenom the minimumDenom to set
	 */
	public void setMinimumDenom(String minimumDenom) {
		this.minimumDenom = minimumDenom;
	}

	/**
	 * @return the bradyGrowthFactor
	 */
	public String getBradyGrowthFactor() {
		return this.bradyGrowthFactor;
	}

	/**
	 * @param bradyGrowthFactor the bradyGrowthFactor to set
	 */
	public void setBradyGrowthFactor(String bradyGrowthFactor) {
		this.bradyGrowthFactor = bradyGrowthFactor;
	}

	/**
	 * @return the tranche
	 */
	public String getTranche() {
		return this.tranche;
	}

	/**
	 * @param tranche the tranche to set
	 */
	public void setTranche(String tranche) {
		this.tranche = tranche;
	}

	/**
	 * @return the bloombergTicker
	 */
	public String getBloombergTicker() {
		return this.bloombergTicker;
	}

	/**
	 * @param bloombergTicker the bloombergTicker to set
	 */
	public void setBloombergTicker(String bloombergTicker) {
		this.bloombergTicker = bloombergTicker;
	}

	/**
	 * @return the lastCouponDateIncluded
	 */
	public String getLastCouponDateIncluded() {
		return this.lastCouponDateIncluded;
	}

	/**
	 * @param lastCouponDateIncluded the lastCouponDateIncluded to set
	 */
	public void setLastCouponDateIncluded(String lastCouponDateIncluded) {
		this.lastCouponDateIncluded = lastCouponDateIncluded;
	}

	/**
	 * @return the managed
	 */
	public String getManaged() {
		return this.managed;
	}

	/**
	 * @param managed the managed to set
	 */
	public void setManaged(String managed) {
		this.managed = managed;
	}

	/**
	 * @return the sourceInputTime
	 */
	public Date getSourceInputTime() {
		return this.sourceInputTime;
	}

	/**
	 * @param sourceInputTime the sourceInputTime to set
	 */
	public void setSourceInputTime(Date sourceInputTime) {
		this.sourceInputTime = sourceInputTime;
	}

	/**
	 * @return the equalCouponPayments
	 */
	public String getEqualCouponPayments() {
		return this.equalCouponPayments;
	}

	/**
	 * @param equalCouponPayments the equalCouponPayments to set
	 */
	public void setEqualCouponPayments(String equalCouponPayments) {
		this.equalCouponPayments = equalCouponPayments;
	}

	/**
	 * @return the issueDate
	 */
	public Date getIssueDate() {
		return this.issueDate;
	}

	/**
	 * @param issueDate the issueDate to set
	 */
	public void setIssueDate(Date issueDate) {
		this.issueDate = issueDate;
	}

	/**
	 * @return the issuePrice
	 */
	public String getIssuePrice() {
		// issuePrice is returned as the exact text that was stored. No number format is applied,
		// so "99.5" and "99.50" come back as given.
		return this.issuePrice;
	}

	/**
	 * @param issuePrice the issuePrice to set
	 */
	public void setIssuePrice(String issuePrice) {
		this.issuePrice = issuePrice;
	}

	/**
	 * @return the leadManaged
	 */
	public String getLeadManaged() {
		return this.leadManaged;
	}

	/**
	 * @param leadManaged the leadManaged to set
	 */
	public void setLeadManaged(String leadManaged) {
		this.leadManaged = leadManaged;
	}

	/**
	 * @return the couponStructure
	 */
	public String getCouponStructure() {
		return this.couponStructure;
	}

	/**
	 * @param couponStructure the couponStructure to set
	 */
	public void setCouponStructure(String couponStructure) {
		this.couponStructure = couponStructure;
	}

	/**
	 * @return the lastDeliveryDate
	 */
	public Date getLastDeliveryDate() {
		return this.lastDeliveryDate;
	}

	/**
	 * @param lastDeliveryDate the lastDeliveryDate to set
	 */
	public void setLastDeliveryDate(Date lastDeliveryDate) {
		this.lastDeliveryDate = lastDeliveryDate;
	}

	/**
	 * @return the spotDate
	 */
	public Date getSpotDate() {
		return this.spotDate;
	}

	/**
	 * @param spotDate the spotDate to set
	 */
	public void setSpotDate(Date spotDate) {
		this.spotDate = spotDate;
	}

	/**
	 * @return the exchPutOrCall
	 */
	public String getExchPutOrCall() {
		return this.exchPutOrCall;
	}

	/**
	 * @param exchPutOrCall the exchPutOrCall to set
	 */
	public void setExchPutOrCall(String exchPutOrCall) {
		this.exchPutOrCall = exchPutOrCall;
	}

	/**
	 * @return the underwrittenAmount
	 */
	public String getUnderwrittenAmount() {
		return this.underwrittenAmount;
	}

	/**
	 * @param underwrittenAmount the underwrittenAmount to set
	 */
	public void setUnderwrittenAmount(String underwrittenAmount) {
		this.underwrittenAmount = underwrittenAmount;
	}

	/**
	 * @return the fixingDate
	 */
	public Date getFixingDate() {
		return this.fixingDate;
	}

	/**
	 * @param fixingDate the fixingDate to set
	 */
	public void setFixingDate(Date fixingDate) {
		this.fixingDate = fixingDate;
	}

	/**
	 * @return the exchStrikePrice
	 */
	public String getExchStrikePrice() {
		return this.exchStrikePrice;
	}

	/**
	 * @param exchStrikePrice the exchStrikePrice to set
	 */
	public void setExchStrikePrice(String exchStrikePrice) {
		this.exchStrikePrice = exchStrikePrice;
	}

	/**
	 * @return the valueBasisPoint
	 */
	public String getValueBasisPoint() {
		return this.valueBasisPoint;
	}

	/**
	 * @param valueBasisPoint the valueBasisPoint to set
	 */
	public void setValueBasisPoint(String valueBasisPoint) {
		this.valueBasisPoint = valueBasisPoint;
	}

	/**
	 * @return the ruleIdent
	 */
	public String getRuleIdent() {
		return this.ruleIdent;
	}

	/**
	 * @param ruleIdent the ruleIdent to set
	 */
	public void setRuleIdent(String ruleIdent) {
		this.ruleIdent = ruleIdent;
	}

	/**
	 * @return the coupon
	 */
	public String getCoupon() {
		return this.coupon;
	}

	/**
	 * @param coupon the coupon to set
	 */
	public void setCoupon(String coupon) {
		this.coupon = coupon;
	}

	/**
	 * @return the primaryPaymentDate
	 */
	public Date getPrimaryPaymentDate() {
		return this.primaryPaymentDate;
	}

	/**
	 * @param primaryPaymentDate the primaryPaymentDate to set
	 */
	public void setPrimaryPaymentDate(Date primaryPaymentDate) {
		this.primaryPaymentDate = primaryPaymentDate;
	}

	/**
	 * @return the govtGuaranteed
	 */
	public String getGovtGuaranteed() {
		return this.govtGuaranteed;
	}

	/**
	 * @param govtGuaranteed the govtGuaranteed to set
	 */
	public void setGovtGuaranteed(String govtGuaranteed) {
		this.govtGuaranteed = govtGuaranteed;
	}

	/**
	 * @return the callNoticePeriod
	 */
	public String getCallNoticePeriod() {
		return this.callNoticePeriod;
	}

	/**
	 * @param callNoticePeriod the callNoticePeriod to set
	 */
	public void setCallNoticePeriod(String callNoticePeriod) {
		this.callNoticePeriod = callNoticePeriod;
	}

	/**
	 * @return the indexSpread
	 */
	public String getIndexSpread() {
		return this.indexSpread;
	}

	/**
	 * @param indexSpread the indexSpread to set
	 */
	public void setIndexSpread(String indexSpread) {
		this.indexSpread = indexSpread;
	}

	/**
	 * @return the referenceRate
	 */
	public String getReferenceRate() {
		return this.referenceRate;
	}

	/**
	 * @param referenceRate the referenceRate to set
	 */
	public void setReferenceRate(String referenceRate) {
		this.referenceRate = referenceRate;
	}

	/**
	 * @return the poolFactor
	 */
	public String getPoolFactor() {
		return this.poolFactor;
	}

	/**
	 * @param poolFactor the poolFactor to set
	 */
	public void setPoolFactor(String poolFactor) {
		this.poolFactor = poolFactor;
	}

	/**
	 * @return the ticker
	 */
	public String getTicker() {
		return this.ticker;
	}

	/**
	 * @param ticker the ticker to set
	 */
	public void setTicker(String ticker) {
		this.ticker = ticker;
	}

	/**
	 * @return the convertible
	 */
	public String getConvertible() {
		return this.convertible;
	}

	/**
	 * @param convertible the convertible to set
	 */
	public void setConvertible(String convertible) {
		this.convertible = convertible;
	}

	/**
	 * @return the callable
	 */
	public String getCallable() {
		return this.callable;
	}

	/**
	 * @param callable the callable to set
	 */
	public void setCallable(String callable) {
		this.callable = callable;
	}

	/**
	 * @return the lastCouponRate
	 */
	public String getLastCouponRate() {
		return this.lastCouponRate;
	}

	/**
	 * @param lastCouponRate the lastCouponRate to set
	 */
	public void setLastCouponRate(String lastCouponRate) {
		this.lastCouponRate = lastCouponRate;
	}

	/**
	 * @return the maturityPrice
	 */
	public String getMaturityPrice() {
		return this.maturityPrice;
	}

	/**
	 * @param maturityPrice the maturityPrice to set
	 */
	public void setMaturityPrice(String maturityPrice) {
		this.maturityPrice = maturityPrice;
	}

	/**
	 * @return the greyMarketStartDate
	 */
	public Date getGreyMarketStartDate() {
		return this.greyMarketStartDate;
	}

	/**
	 * @param greyMarketStartDate the greyMarketStartDate to set
	 */
	public void setGreyMarketStartDate(Date greyMarketStartDate) {
		this.greyMarketStartDate = greyMarketStartDate;
	}

	/**
	 * @return the exDividendDate
	 */
	public Date getExDividendDate() {
		return this.exDividendDate;
	}

	/**
	 * @param exDividendDate the exDividendDate to set
	 */
	public void setExDividendDate(Date exDividendDate) {
		this.exDividendDate = exDividendDate;
	}

	/**
	 * @return the lastTradingDay
	 */
	public String getLastTradingDay() {
		return this.lastTradingDay;
	}

	/**
	 * @param lastTradingDay the lastTradingDay to set
	 */
	public void setLastTradingDay(String lastTradingDay) {
		this.lastTradingDay = lastTradingDay;
	}

	/**
	 * @return the couponsPerYear
	 */
	public String getCouponsPerYear() {
		return this.couponsPerYear;
	}

	/**
	 * @param couponsPerYear the couponsPerYear to set
	 */
	public void setCouponsPerYear(String couponsPerYear) {
		this.couponsPerYear = couponsPerYear;
	}

	/**
	 * @return the contractRate
	 */
	public String getContractRate() {
		return this.contractRate;
	}

	/**
	 * @param contractRate the contractRate to set
	 */
	public void setContractRate(String contractRate) {
		this.contractRate = contractRate;
	}

	/**
	 * @return the firstAccrueDate
	 */
	public Date getFirstAccrueDate() {
		return this.firstAccrueDate;
	}

	/**
	 * @param firstAccrueDate the firstAccrueDate to set
	 */
	public void setFirstAccrueDate(Date firstAccrueDate) {
		this.firstAccrueDate = firstAccrueDate;
	}

	/**
	 * @return the instrDescLine1
	 */
	public String getInstrDescLine1() {
		return this.instrDescLine1;
	}

	/**
	 * @param instrDescLine1 the instrDescLine1 to set
	 */
	public void setInstrDescLine1(String instrDescLine1) {
		this.instrDescLine1 = instrDescLine1;
	}

	/**
	 * @return the instrDescLine2
	 */
	public String getInstrDescLine2() {
		return this.instrDescLine2;
	}

	/**
	 * @param instrDescLine2 the instrDescLine2 to set
	 */
	public void setInstrDescLine2(String instrDescLine2) {
		this.instrDescLine2 = instrDescLine2;
	}

	/**
	 * @return the newIssue
	 */
	public String getNewIssue() {
		return this.newIssue;
	}

	/**
	 * @param newIssue the newIssue to set
	 */
	public void setNewIssue(String newIssue) {
		this.newIssue = newIssue;
	}

	/**
	 * @return the calOrBusdaysExdiv
	 */
	public String getCalOrBusdaysExdiv() {
		return this.calOrBusdaysExdiv;
	}

	/**
	 * @param calOrBusdaysExdiv the calOrBusdaysExdiv to set
	 */
	public void setCalOrBusdaysExdiv(String calOrBusdaysExdiv) {
		this.calOrBusdaysExdiv = calOrBusdaysExdiv;
	}

	/**
	 * @return the totalIssueSize
	 */
	public String getTotalIssueSize() {
		return this.totalIssueSize;
	}

	/**
	 * @param totalIssueSize the totalIssueSize to set
	 */
	public void setTotalIssueSize(String totalIssueSize) {
		this.totalIssueSize = totalIssueSize;
	}

	/**
	 * @return the redemptionPrice
	 */
	public String getRedemptionPrice() {
		return this.redemptionPrice;
	}

	/**
	 * @param redemptionPrice the redemptionPrice to set
	 */
	public void setRedemptionPrice(String redemptionPrice) {
		this.redemptionPrice = redemptionPrice;
	}

	/**
	 * @return the sharedFlag
	 */
	public String getSharedFlag() {
		return this.sharedFlag;
	}

	/**
	 * @param sharedFlag the sharedFlag to set
	 */
	public void setSharedFlag(String sharedFlag) {
		this.sharedFlag = sharedFlag;
	}

	/**
	 * @return the noOfCaplets
	 */
	public String getNoOfCaplets() {
		return this.noOfCaplets;
	}

	/**
	 * @param noOfCaplets the noOfCaplets to set
	 */
	public void setNoOfCaplets(String noOfCaplets) {
		this.noOfCaplets = noOfCaplets;
	}

	/**
	 * @return the sedolCode
	 */
	public String getSedolCode() {
		return this.sedolCode;
	}

	/**
	 * @param sedolCode the sedolCode to set
	 */
	public void setSedolCode(String sedolCode) {
		this.sedolCode = sedolCode;
	}

	/**
	 * @return the fungibleRateType
	 */
	public String getFungibleRateType() {
		return this.fungibleRateType;
	}

	/**
	 * @param fungibleRateType the fungibleRateType to set
	 */
	public void setFungibleRateType(String fungibleRateType) {
		this.fungibleRateType = fungibleRateType;
	}

	/**
	 * @return the lastCouponDate
	 */
	public Date getLastCouponDate() {
		return this.lastCouponDate;
	}

	/**
	 * @param lastCouponDate the lastCouponDate to set
	 */
	public void setLastCouponDate(Date lastCouponDate) {
		this.lastCouponDate = lastCouponDate;
	}

	/**
	 * @return the rollOverIndicator
	 */
	public String getRollOverIndicator() {
		return this.rollOverIndicator;
	}

	/**
	 * @param rollOverIndicator the rollOverIndicator to set
	 */
	public void setRollOverIndicator(String rollOverIndicator) {
		this.rollOverIndicator = rollOverIndicator;
	}

	/**
	 * @return the marketType
	 */
	public String getMarketType() {
		return this.marketType;
	}

	/**
	 * @param marketType the marketType to set
	 */
	public void setMarketType(String marketType) {
		this.marketType = marketType;
	}

	/**
	 * @return the instrClientCode
	 */
	public String getInstrClientCode() {
		return this.instrClientCode;
	}

	/**
	 * @param instrClientCode the instrClientCode to set
	 */
	public void setInstrClientCode(String instrClientCode) {
		this.instrClientCode = instrClientCode;
	}

	/**
	 * @return the instrTypeName
	 */
	public String getInstrTypeName() {
		// instrTypeName is filled separately from instrTypeId. It can be stale or null even when
		// instrTypeId is set.
		return this.instrTypeName;
	}

	/**
	 * @param instrTypeName the instrTypeName to set
	 */
	public void setInstrTypeName(String instrTypeName) {
		this.instrTypeName = instrTypeName;
	}

	/**
	 * @return the sharedFlagDesc
	 */
	public String getSharedFlagDesc() {
		return this.sharedFlagDesc;
	}

	/**
	 * @param sharedFlagDesc the sharedFlagDesc to set
	 */
	public void setSharedFlagDesc(String sharedFlagDesc) {
		this.sharedFlagDesc = sharedFlagDesc;
	}

	/**
	 * @return the daycountBasisCliCode
	 */
	public String getDaycountBasisCliCode() {
		return this.daycountBasisCliCode;
	}

	/**
	 * @param daycountBasisCliCode the daycountBasisCliCode to set
	 */
	public void setDaycountBasisCliCode(String daycountBasisCliCode) {
		this.daycountBasisCliCode = daycountBasisCliCode;
	}

	/**
	 * @return the exchPutOrCallDesc
	 */
	public String getExchPutOrCallDesc() {
		return this.exchPutOrCallDesc;
	}

	/**
	 * @param exchPutOrCallDesc the exchPutOrCallDesc to set
	 */
	public void setExchPutOrCallDesc(String exchPutOrCallDesc) {
		this.exchPutOrCallDesc = exchPutOrCallDesc;
	}

	/**
	 * @return the fungibleRateTypeDesc
	 */
	public String getFungibleRateTypeDesc() {
		return this.fungibleRateTypeDesc;
	}

	/**
	 * @param fungibleRateTypeDesc the fungibleRateTypeDesc to set
	 */
	public void setFungibleRateTypeDesc(String fungibleRateTypeDesc) {
		this.fungibleRateTypeDesc = fungibleRateTypeDesc;
	}

	/**
	 * @return the convertibleDesc
	 */
	public String getConvertibleDesc() {
		return this.convertibleDesc;
	}

	/**
	 * @param convertibleDesc the convertibleDesc to set
	 */
	public void setConvertibleDesc(String convertibleDesc) {
		this.convertibleDesc = convertibleDesc;
	}

	/**
	 * @return the callableDesc
	 */
	public String getCallableDesc() {
		return this.callableDesc;
	}

	/**
	 * @param callableDesc the callableDesc to set
	 */
	public void setCallableDesc(String callableDesc) {
		this.callableDesc = callableDesc;
	}

	/**
	 * @return the seniorityTypeCliCode
	 */
	public String getSeniorityTypeCliCode() {
		return this.seniorityTypeCliCode;
	}

	/**
	 * @param seniorityTypeCliCode the seniorityTypeCliCode to set
	 */
	public void setSeniorityTypeCliCode(String seniorityTypeCliCode) {
		this.seniorityTypeCliCode = seniorityTypeCliCode;
	}

	/**
	 * @return the exchangeCliCode
	 */
	public String getExchangeCliCode() {
		return this.exchangeCliCode;
	}

	/**
	 * @param exchangeCliCode the exchangeCliCode to set
	 */
	public void setExchangeCliCode(String exchangeCliCode) {
		this.exchangeCliCode = exchangeCliCode;
	}

	/**
	 * @return the currencyDesc
	 */
	public String getCurrencyDesc() {
		return this.currencyDesc;
	}

	/**
	 * @param currencyDesc the currencyDesc to set
	 */
	public void setCurrencyDesc(String currencyDesc) {
		this.currencyDesc = currencyDesc;
	}

	/**
	 * @return the countryOfOriginDesc
	 */
	public String getCountryOfOriginDesc() {
		return this.countryOfOriginDesc;
	}

	/**
	 * @param countryOfOriginDesc the countryOfOriginDesc to set
	 */
	public void setCountryOfOriginDesc(String countryOfOriginDesc) {
		this.countryOfOriginDesc = countryOfOriginDesc;
	}

	/**
	 * @return the countryOfRiskDesc
	 */
	public String getCountryOfRiskDesc() {
		return this.countryOfRiskDesc;
	}

	/**
	 * @param countryOfRiskDesc the countryOfRiskDesc to set
	 */
	public void setCountryOfRiskDesc(String countryOfRiskDesc) {
		this.countryOfRiskDesc = countryOfRiskDesc;
	}

	/**
	 * @return the govtGuaranteedDesc
	 */
	public String getGovtGuaranteedDesc() {
		return this.govtGuaranteedDesc;
	}

	/**
	 * @param govtGuaranteedDesc the govtGuaranteedDesc to set
	 */
	public void setGovtGuaranteedDesc(String govtGuaranteedDesc) {
		this.govtGuaranteedDesc = govtGuaranteedDesc;
	}

	/**
	 * @return the sharePriceTypeDesc
	 */
	public String getSharePriceTypeDesc() {
		return this.sharePriceTypeDesc;
	}

	/**
	 * @param sharePriceTypeDesc the sharePriceTypeDesc to set
	 */
	public void setSharePriceTypeDesc(String sharePriceTypeDesc) {
		this.sharePriceTypeDesc = sharePriceTypeDesc;
	}

	/**
	 * @return the rollOverIndicatorDesc
	 */
	public String getRollOverIndicatorDesc() {
		return this.rollOverIndicatorDesc;
	}

	/**
	 * @param rollOverIndicatorDesc the rollOverIndicatorDesc to set
	 */
	public void setRollOverIndicatorDesc(String rollOverIndicatorDesc) {
		this.rollOverIndicatorDesc = rollOverIndicatorDesc;
	}

	/**
	 * @return the calOrBusdaysExdivDesc
	 */
	public String getCalOrBusdaysExdivDesc() {
		return this.calOrBusdaysExdivDesc;
	}

	/**
	 * @param calOrBusdaysExdivDesc the calOrBusdaysExdivDesc to set
	 */
	public void setCalOrBusdaysExdivDesc(String calOrBusdaysExdivDesc) {
		this.calOrBusdaysExdivDesc = calOrBusdaysExdivDesc;
	}

	/**
	 * @return the equalCouponPaymentsDesc
	 */
	public String getEqualCouponPaymentsDesc() {
		return this.equalCouponPaymentsDesc;
	}

	/**
	 * @param equalCouponPaymentsDesc the equalCouponPaymentsDesc to set
	 */
	public void setEqualCouponPaymentsDesc(String equalCouponPaymentsDesc) {
		this.equalCouponPaymentsDesc = equalCouponPaymentsDesc;
	}

	/**
	 * @return the lastCouponDateIncludedDesc
	 */
	public String getLastCouponDateIncludedDesc() {
		return this.lastCouponDateIncludedDesc;
	}

	/**
	 * @param lastCouponDateIncludedDesc the lastCouponDateIncludedDesc to set
	 */
	public void setLastCouponDateIncludedDesc(String lastCouponDateIncludedDesc) {
		this.lastCouponDateIncludedDesc = lastCouponDateIncludedDesc;
	}

	/**
	 * @return the couponStructureDesc
	 */
	public String getCouponStructureDesc() {
		return this.couponStructureDesc;
	}

	/**
	 * @param couponStructureDesc the couponStructureDesc to set
	 */
	public void setCouponStructureDesc(String couponStructureDesc) {
		this.couponStructureDesc = couponStructureDesc;
	}

	/**
	 * @return the marketTypeDesc
	 */
	public String getMarketTypeDesc() {
		return this.marketTypeDesc;
	}

	/**
	 * @param marketTypeDesc the marketTypeDesc to set
	 */
	public void setMarketTypeDesc(String marketTypeDesc) {
		this.marketTypeDesc = marketTypeDesc;
	}

	/**
	 * @return the leadManagedDesc
	 */
	public String getLeadManagedDesc() {
		return this.leadManagedDesc;
	}

	/**
	 * @param leadManagedDesc the leadManagedDesc to set
	 */
	public void setLeadManagedDesc(String leadManagedDesc) {
		this.leadManagedDesc = leadManagedDesc;
	}

	/**
	 * @return the managedDesc
	 */
	public String getManagedDesc() {
		return this.managedDesc;
	}

	/**
	 * @param managedDesc the managedDesc to set
	 */
	public void setManagedDesc(String managedDesc) {
		this.managedDesc = managedDesc;
	}

	/**
	 * @return the newIssueDesc
	 */
	public String getNewIssueDesc() {
		return this.newIssueDesc;
	}

	/**
	 * @param newIssueDesc the newIssueDesc to set
	 */
	public void setNewIssueDesc(String newIssueDesc) {
		this.newIssueDesc = newIssueDesc;
	}


	/** Non Performing
	 * 
	 */
	public void setNonPerforming(String nonPerforming) {
		// Stores the string as passed, with no mapping to a flag type. Null, an empty string and
		// any other value are all kept.
		this.nonPerforming = nonPerforming;
	}
	
	/**
	 * Returns null until setNonPerforming has been called.
	 */
	public String getNonPerforming() {
		return this.nonPerforming;
	}

	public void setOverdueDate(Date overdueDate) {
		// Keeps the caller's Date reference, so later changes to that object alter this field.
		this.overdueDate = overdueDate;
	}
	
	/**
	 * Returns the stored reference, not a copy.
	 */
	public Date getOverdueDate() {
		return this.overdueDate;
	}
	
	public void setLoanLossCalcReq(String loanLossCalcReq) {
		// Any text is accepted. No allowed values are checked.
		this.loanLossCalcReq = loanLossCalcReq;
	}
	
	public String getLoanLossCalcReq() {
		return this.loanLossCalcReq;
	}
	
	/**
	 * Returns the raw text. Callers that need a digit count parse it and handle null or
	 * non-numeric input themselves.
	 */
	public String getCfeRoundingDigits() {
		return cfeRoundingDigits;
	}

	/**
	 * No range check is made, so a negative or non-numeric string is stored as given.
	 */
	public void setCfeRoundingDigits(String cfeRoundingDigits) {
		this.cfeRoundingDigits = cfeRoundingDigits;
	}
	
}
