/*
 * Holds one instrument record as a flat set of private fields, each read and written through a
 * plain getter and setter that does no validation, conversion or cross-field work. Most values are
 * stored as strings, including ones that look numeric such as amounts, prices, rates, factors and
 * counts, so any parsing, rounding or formatting belongs to the code that fills or reads the
 * object. Several facts appear more than once, as an identifier, a code, a name or a description,
 * and the class never keeps those copies consistent, so whoever fills the object sets each one. Of
 * the fields declared here, only guiUpdater and readOnlyMode start with non-null values; every
 * other field starts as null.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.model;

import java.util.Date;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

/**
 * No constructor is declared, so instances come from the implicit no-argument constructor, which
 * calls the no-argument constructor of FDRBaseDO, and are then populated one setter at a time in
 * whatever order the caller chooses.
 */
public class InstrumentDO extends FDRBaseDO {

	/**
	 * Kept as text and may be null; nothing here requires it to be set before other fields, checks
	 * its format or checks that it is unique among instruments.
	 */
	private String instrumentId;

	private String instrClientCode;

	private String inputBy;

	private String authBy;

	/**
	 * Status text is stored as given, so the class does not limit which status values appear, and
	 * it does not tie the status to whether inputBy or authBy has been filled.
	 */
	private String authStatus;

	/**
	 * Each Date field in this class holds a java.util.Date reference; the getters return that same
	 * object, so changing a returned Date through its setters also changes this record.
	 */
	private Date inputTime;

	/**
	 * validFrom and validTo are set independently; nothing here checks that validFrom falls before
	 * validTo, that either one is present, or that they bracket inputTime.
	 */
	private Date validFrom;

	private Date validTo;

	/**
	 * Separate from active: setActive never touches originalActive and setOriginalActive never
	 * touches active, so the two differ only when a caller sets them to different values, and
	 * comparing them is how a caller can tell whether active moved away from the recorded value.
	 */
	private String originalActive;

	private String active;

	/**
	 * The ten client text slots are separate fields rather than an array or list, so nothing can
	 * loop over them; adding an eleventh slot means adding a field, a getter and a setter by hand.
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
	 * Five free client date slots, kept as separate fields with the same shared-reference
	 * behaviour as the other Date fields.
	 */
	private Date clientDate1;

	private Date clientDate2;

	private Date clientDate3;

	private Date clientDate4;

	private Date clientDate5;

	/**
	 * Client amounts are strings, so a value such as "1,000.50" is kept exactly as given, with no
	 * rounding, locale handling or numeric check here; callers must parse it before doing
	 * arithmetic.
	 */
	private String clientAmount1;

	private String clientAmount2;

	private String clientAmount3;

	private String clientAmount4;

	private String clientAmount5;

	/**
	 * Identifier for the country of origin; its description sits in countryOfOriginDesc and is set
	 * on its own, so changing this id leaves the old description in place until that field is also
	 * set.
	 */
	private String countryOfOriginId;

	private String currencyId;

	private String daycountBasisId;

	private String instrAliasTypeClicode;

	/**
	 * Boxed Long, so null means not set; a caller that unboxes it into a primitive long throws
	 * NullPointerException when it is null. Its paired code is seniorityTypeCliCode.
	 */
	private Long seniorityTypeId;

	private String issuerId;

	private String guarantorId;

	/**
	 * Also a boxed Long that may be null; its text form is held separately in sharePriceTypeDesc.
	 */
	private Long sharePriceTypeId;

	private String exchangeId;

	/**
	 * Kept as text alongside instrumentId; the class sets no relation between the two identifiers.
	 */
	private String sysInstId;

	private String countryOfRiskId;

	/**
	 * One of three independent views of the instrument type, next to instrTypeName and the
	 * instrumentType object; setting any one of them leaves the other two unchanged.
	 */
	private String instrTypeId;

	/**
	 * Stored as a string, so "30" stays the text "30" and is never converted to a number here.
	 */
	private String days;

	private Date expirationDate;

	/**
	 * Held as text separately from calOrBusdaysExdiv and from the Date exDividendDate; nothing
	 * here computes one from the others.
	 */
	private String exDividendDays;

	private Date firstDeliveryDate;

	/**
	 * tickValue and tickSize are both strings with no relation enforced between them or to any
	 * price field.
	 */
	private String tickValue;

	/**
	 * isinCode and sedolCode are stored without length, character or check-digit validation, so a
	 * malformed code is kept as given.
	 */
	private String isinCode;

	/**
	 * Points to another instrument only by identifier rather than holding an InstrumentDO, so no
	 * object graph is built and nothing here checks that the referenced instrument exists.
	 */
	private String underlyingInstrId;

	private String tickSize;

	private String capFactor;

	private String minimumDenom;

	private String bradyGrowthFactor;

	private String tranche;

	private String bloombergTicker;

	/**
	 * A string flag, unrelated in type to the Date lastCouponDate; each has its own setter and
	 * neither is derived from the other.
	 */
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

	/**
	 * Flag text for put or call, with its description kept separately in exchPutOrCallDesc.
	 */
	private String exchPutOrCall;

	private String underwrittenAmount;

	private Date fixingDate;

	/**
	 * Strike price kept as a string, so "101.25" is stored as text and compared or calculated only
	 * after a caller parses it.
	 */
	private String exchStrikePrice;

	private String valueBasisPoint;

	private String ruleIdent;

	private String coupon;

	private Date primaryPaymentDate;

	private String govtGuaranteed;

	private String callNoticePeriod;

	/**
	 * Set independently of active and originalActive; nothing here clears or fills it when either
	 * flag changes.
	 */
	private Date deleteTime;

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
	 * A count stored as text, so "2" stays "2"; a blank or non-numeric string is accepted as
	 * readily as a valid one.
	 */
	private String couponsPerYear;

	private String contractRate;

	private Date firstAccrueDate;

	/**
	 * Two description lines are separate strings with no length limit or joining logic here.
	 */
	private String instrDescLine1;

	private String instrDescLine2;

	private String newIssue;

	private String calOrBusdaysExdiv;

	/**
	 * Stored as text like the other size and amount fields, with no numeric range enforced.
	 */
	private String totalIssueSize;

	private String redemptionPrice;

	private String sharedFlag;

	private String noOfCaplets;

	private String sedolCode;

	private String fungibleRateType;

	private Date lastCouponDate;

	private String rollOverIndicator;

	private String marketType;

	private Date nextCouponDate;

	/**
	 * Guarantor name and code sit beside guarantorId as three fields for the same party, each set
	 * on its own, so changing guarantorId does not refresh the name or code.
	 */
	private String guarantorName;

	private String guarantorCode;

	/**
	 * Issuer name and code follow the same pattern as the guarantor fields, independent of
	 * issuerId.
	 */
	private String issuerName;

	private String issuerCode;

	/**
	 * The name differs in capitalisation from daycountBasisId, so the bean property names derived
	 * from the getters are daycountBasisId and dayCountBasisClicode.
	 */
	private String dayCountBasisClicode;

	private String instrTypeName;

	/**
	 * Each Desc field from here on holds description text paired by name with a code or flag field
	 * above; none is computed from its partner, so a record can carry a code with a stale or
	 * missing description.
	 */
	private String sharedFlagDesc;

	private String exchPutOrCallDesc;

	private String fungibleRateTypeDesc;

	private String convertibleDesc;

	private String callableDesc;

	private String newIssueDesc;

	private String seniorityTypeCliCode;

	private String exchangeCliCode;

	private String currencyDesc;

	private String countryOfOriginDesc;

	private String countryOfRiskDesc;

	private String govtGuaranteedDesc;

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
	 * Plain text; the class accepts any value, including null or empty.
	 */
	private String revenueRecogType;

	private String sourceAction;

	/**
	 * nonPerforming, overdueDate and loanLossCalcReq are independent; setting nonPerforming does
	 * not require or fill overdueDate or loanLossCalcReq.
	 */
	private String nonPerforming;

	private Date overdueDate;

	private String loanLossCalcReq;

	/**
	 * A digit count held as a string, so "2" is text and nothing here checks that it parses as a
	 * number or lies within any range.
	 */
	private String cfeRoundingDigits;

	/**
	 * Starts as "I" on every new instance; getGuiUpdater returns that value until setGuiUpdater is
	 * called, and passing null to the setter replaces the default with null rather than restoring
	 * it.
	 */
	private String guiUpdater = "I";

	/**
	 * A nested object reference; the getter returns the same instance, so changes made through it
	 * are visible through this record.
	 */
	private InstrumentTypeDO instrumentType;

	/**
	 * Boxed Integer, so null (not yet set) is distinct from 0 (set to none); callers that unbox it
	 * must handle null.
	 */
	private Integer outstandingChanges;

	/**
	 * A primitive boolean, so it can never be null and starts false on every new instance.
	 */
	private boolean readOnlyMode = false;


	/**
	 * Returns null, not 0, when setOutstandingChanges has not been called or was given null.
	 */
	public Integer getOutstandingChanges() {
		return outstandingChanges;
	}


	public void setOutstandingChanges(final Integer outstandingChanges) {
		this.outstandingChanges = outstandingChanges;
	}


	public String getInstrumentId() {
		return instrumentId;
	}


	/**
	 * Accepts any string, including null or empty, and overwrites the previous identifier without
	 * further checks.
	 */
	public void setInstrumentId(final String instrumentId) {
		this.instrumentId = instrumentId;
	}


	public String getInputBy() {
		return inputBy;
	}


	public void setInputBy(final String inputBy) {
		this.inputBy = inputBy;
	}


	public String getActive() {
		return active;
	}


	/**
	 * Changes only active; originalActive keeps whatever value it held.
	 */
	public void setActive(final String active) {
		this.active = active;
	}


	public String getClientText1() {
		return clientText1;
	}


	public void setClientText1(final String clientText1) {
		this.clientText1 = clientText1;
	}


	public String getClientText2() {
		return clientText2;
	}


	public void setClientText2(final String clientText2) {
		this.clientText2 = clientText2;
	}


	public String getClientText3() {
		return clientText3;
	}


	public void setClientText3(final String clientText3) {
		this.clientText3 = clientText3;
	}


	public String getClientText4() {
		return clientText4;
	}


	public void setClientText4(final String clientText4) {
		this.clientText4 = clientText4;
	}


	public String getClientText5() {
		return clientText5;
	}


	public void setClientText5(final String clientText5) {
		this.clientText5 = clientText5;
	}


	public String getClientText6() {
		return clientText6;
	}


	public void setClientText6(final String clientText6) {
		this.clientText6 = clientText6;
	}


	public String getClientText7() {
		return clientText7;
	}


	public void setClientText7(final String clientText7) {
		this.clientText7 = clientText7;
	}


	public String getClientText8() {
		return clientText8;
	}


	public void setClientText8(final String clientText8) {
		this.clientText8 = clientText8;
	}


	public String getClientText9() {
		return clientText9;
	}


	public void setClientText9(final String clientText9) {
		this.clientText9 = clientText9;
	}


	public String getClientText10() {
		return clientText10;
	}


	public void setClientText10(final String clientText10) {
		this.clientText10 = clientText10;
	}


	public String getAuthBy() {
		return authBy;
	}


	public void setAuthBy(final String authBy) {
		this.authBy = authBy;
	}


	public String getAuthStatus() {
		return authStatus;
	}


	public void setAuthStatus(final String authStatus) {
		this.authStatus = authStatus;
	}


	/**
	 * Returns the stored Date object itself, so a caller that calls setTime on it alters this
	 * record's inputTime.
	 */
	public Date getInputTime() {
		return inputTime;
	}


	public void setInputTime(final Date inputTime) {
		this.inputTime = inputTime;
	}


	public Date getValidFrom() {
		return validFrom;
	}


	/**
	 * Stores the caller's Date reference as is, so later changes to that object through its
	 * setters show up here.
	 */
	public void setValidFrom(final Date validFrom) {
		this.validFrom = validFrom;
	}


	public Date getValidTo() {
		return validTo;
	}


	public void setValidTo(final Date validTo) {
		this.validTo = validTo;
	}


	public String getInstrClientCode() {
		return instrClientCode;
	}


	public void setInstrClientCode(final String instrClientCode) {
		this.instrClientCode = instrClientCode;
	}


	public Date getClientDate1() {
		return clientDate1;
	}


	public void setClientDate1(final Date clientDate1) {
		this.clientDate1 = clientDate1;
	}


	public Date getClientDate2() {
		return clientDate2;
	}


	public void setClientDate2(final Date clientDate2) {
		this.clientDate2 = clientDate2;
	}


	public Date getClientDate3() {
		return clientDate3;
	}


	public void setClientDate3(final Date clientDate3) {
		this.clientDate3 = clientDate3;
	}


	public Date getClientDate4() {
		return clientDate4;
	}


	public void setClientDate4(final Date clientDate4) {
		this.clientDate4 = clientDate4;
	}


	public Date getClientDate5() {
		return clientDate5;
	}


	public void setClientDate5(final Date clientDate5) {
		this.clientDate5 = clientDate5;
	}


	public String getClientAmount1() {
		return clientAmount1;
	}


	public void setClientAmount1(final String clientAmount1) {
		this.clientAmount1 = clientAmount1;
	}


	public String getClientAmount2() {
		return clientAmount2;
	}


	public void setClientAmount2(final String clientAmount2) {
		this.clientAmount2 = clientAmount2;
	}


	public String getClientAmount3() {
		return clientAmount3;
	}


	public void setClientAmount3(final String clientAmount3) {
		this.clientAmount3 = clientAmount3;
	}


	public String getClientAmount4() {
		return clientAmount4;
	}


	public void setClientAmount4(final String clientAmount4) {
		this.clientAmount4 = clientAmount4;
	}


	public String getClientAmount5() {
		return clientAmount5;
	}


	public void setClientAmount5(final String clientAmount5) {
		this.clientAmount5 = clientAmount5;
	}


	public String getCountryOfOriginId() {
		return countryOfOriginId;
	}


	public void setCountryOfOriginId(final String countryOfOriginId) {
		this.countryOfOriginId = countryOfOriginId;
	}


	public String getCurrencyId() {
		return currencyId;
	}


	public void setCurrencyId(final String currencyId) {
		this.currencyId = currencyId;
	}


	public String getDaycountBasisId() {
		return daycountBasisId;
	}


	public void setDaycountBasisId(final String daycountBasisId) {
		this.daycountBasisId = daycountBasisId;
	}


	public String getInstrAliasTypeClicode() {
		return instrAliasTypeClicode;
	}


	public void setInstrAliasTypeClicode(final String instrAliasTypeClicode) {
		this.instrAliasTypeClicode = instrAliasTypeClicode;
	}


	/**
	 * May return null; see the seniorityTypeId field for the unboxing rule.
	 */
	public Long getSeniorityTypeId() {
		return seniorityTypeId;
	}


	public void setSeniorityTypeId(final Long seniorityTypeId) {
		this.seniorityTypeId = seniorityTypeId;
	}


	public String getIssuerId() {
		return issuerId;
	}


	public void setIssuerId(final String issuerId) {
		this.issuerId = issuerId;
	}


	public String getGuarantorId() {
		return guarantorId;
	}


	public void setGuarantorId(final String guarantorId) {
		this.guarantorId = guarantorId;
	}


	public Long getSharePriceTypeId() {
		return sharePriceTypeId;
	}


	public void setSharePriceTypeId(final Long sharePriceTypeId) {
		this.sharePriceTypeId = sharePriceTypeId;
	}


	public String getExchangeId() {
		return exchangeId;
	}


	public void setExchangeId(final String exchangeId) {
		this.exchangeId = exchangeId;
	}


	public String getSysInstId() {
		return sysInstId;
	}


	public void setSysInstId(final String sysInstId) {
		this.sysInstId = sysInstId;
	}


	public String getCountryOfRiskId() {
		return countryOfRiskId;
	}


	public void setCountryOfRiskId(final String countryOfRiskId) {
		this.countryOfRiskId = countryOfRiskId;
	}


	public String getInstrTypeId() {
		return instrTypeId;
	}


	public void setInstrTypeId(final String instrTypeId) {
		this.instrTypeId = instrTypeId;
	}


	public String getDays() {
		return days;
	}


	public void setDays(final String days) {
		this.days = days;
	}


	public Date getExpirationDate() {
		return expirationDate;
	}


	public void setExpirationDate(final Date expirationDate) {
		this.expirationDate = expirationDate;
	}


	public String getExDividendDays() {
		return exDividendDays;
	}


	public void setExDividendDays(final String exDividendDays) {
		this.exDividendDays = exDividendDays;
	}


	public Date getFirstDeliveryDate() {
		return firstDeliveryDate;
	}


	public void setFirstDeliveryDate(final Date firstDeliveryDate) {
		this.firstDeliveryDate = firstDeliveryDate;
	}


	public String getTickValue() {
		return tickValue;
	}


	public void setTickValue(final String tickValue) {
		this.tickValue = tickValue;
	}


	public String getIsinCode() {
		return isinCode;
	}


	public void setIsinCode(final String isinCode) {
		this.isinCode = isinCode;
	}


	public String getUnderlyingInstrId() {
		return underlyingInstrId;
	}


	public void setUnderlyingInstrId(final String underlyingInstrId) {
		this.underlyingInstrId = underlyingInstrId;
	}


	public String getTickSize() {
		return tickSize;
	}


	public void setTickSize(final String tickSize) {
		this.tickSize = tickSize;
	}


	public String getCapFactor() {
		return capFactor;
	}


	public void setCapFactor(final String capFactor) {
		this.capFactor = capFactor;
	}


	public String getMinimumDenom() {
		return minimumDenom;
	}


	public void setMinimumDenom(final String minimumDenom) {
		this.minimumDenom = minimumDenom;
	}


	public String getBradyGrowthFactor() {
		return bradyGrowthFactor;
	}


	public void setBradyGrowthFactor(final String bradyGrowthFactor) {
		this.bradyGrowthFactor = bradyGrowthFactor;
	}


	public String getTranche() {
		return tranche;
	}


	public void setTranche(final String tranche) {
		this.tranche = tranche;
	}


	public String getBloombergTicker() {
		return bloombergTicker;
	}


	public void setBloombergTicker(final String bloombergTicker) {
		this.bloombergTicker = bloombergTicker;
	}


	public String getLastCouponDateIncluded() {
		return lastCouponDateIncluded;
	}


	public void setLastCouponDateIncluded(final String lastCouponDateIncluded) {
		this.lastCouponDateIncluded = lastCouponDateIncluded;
	}


	public String getManaged() {
		return managed;
	}


	public void setManaged(final String managed) {
		this.managed = managed;
	}


	public Date getSourceInputTime() {
		return sourceInputTime;
	}


	public void setSourceInputTime(final Date sourceInputTime) {
		this.sourceInputTime = sourceInputTime;
	}


	public String getEqualCouponPayments() {
		return equalCouponPayments;
	}


	public void setEqualCouponPayments(final String equalCouponPayments) {
		this.equalCouponPayments = equalCouponPayments;
	}


	public Date getIssueDate() {
		return issueDate;
	}


	public void setIssueDate(final Date issueDate) {
		this.issueDate = issueDate;
	}


	public String getIssuePrice() {
		return issuePrice;
	}


	public void setIssuePrice(final String issuePrice) {
		this.issuePrice = issuePrice;
	}


	public String getLeadManaged() {
		return leadManaged;
	}


	public void setLeadManaged(final String leadManaged) {
		this.leadManaged = leadManaged;
	}


	public String getCouponStructure() {
		return couponStructure;
	}


	public void setCouponStructure(final String couponStructure) {
		this.couponStructure = couponStructure;
	}


	public Date getLastDeliveryDate() {
		return lastDeliveryDate;
	}


	public void setLastDeliveryDate(final Date lastDeliveryDate) {
		this.lastDeliveryDate = lastDeliveryDate;
	}


	public Date getSpotDate() {
		return spotDate;
	}


	public void setSpotDate(final Date spotDate) {
		this.spotDate = spotDate;
	}


	public String getExchPutOrCall() {
		return exchPutOrCall;
	}


	public void setExchPutOrCall(final String exchPutOrCall) {
		this.exchPutOrCall = exchPutOrCall;
	}


	public String getUnderwrittenAmount() {
		return underwrittenAmount;
	}


	public void setUnderwrittenAmount(final String underwrittenAmount) {
		this.underwrittenAmount = underwrittenAmount;
	}


	public Date getFixingDate() {
		return fixingDate;
	}


	public void setFixingDate(final Date fixingDate) {
		this.fixingDate = fixingDate;
	}


	public String getExchStrikePrice() {
		return exchStrikePrice;
	}


	public void setExchStrikePrice(final String exchStrikePrice) {
		this.exchStrikePrice = exchStrikePrice;
	}


	public String getValueBasisPoint() {
		return valueBasisPoint;
	}


	public void setValueBasisPoint(final String valueBasisPoint) {
		this.valueBasisPoint = valueBasisPoint;
	}


	public String getRuleIdent() {
		return ruleIdent;
	}


	public void setRuleIdent(final String ruleIdent) {
		this.ruleIdent = ruleIdent;
	}


	public String getCoupon() {
		return coupon;
	}


	public void setCoupon(final String coupon) {
		this.coupon = coupon;
	}


	/**
	 * Returns the shared Date reference like the other Date getters, or null when no payment date
	 * was set.
	 */
	public Date getPrimaryPaymentDate() {
		return primaryPaymentDate;
	}


	public void setPrimaryPaymentDate(final Date primaryPaymentDate) {
		this.primaryPaymentDate = primaryPaymentDate;
	}


	public String getGovtGuaranteed() {
		return govtGuaranteed;
	}


	public void setGovtGuaranteed(final String govtGuaranteed) {
		this.govtGuaranteed = govtGuaranteed;
	}


	public String getCallNoticePeriod() {
		return callNoticePeriod;
	}


	public void setCallNoticePeriod(final String callNoticePeriod) {
		this.callNoticePeriod = callNoticePeriod;
	}


	public Date getDeleteTime() {
		return deleteTime;
	}


	public void setDeleteTime(final Date deleteTime) {
		this.deleteTime = deleteTime;
	}


	public String getIndexSpread() {
		return indexSpread;
	}


	public void setIndexSpread(final String indexSpread) {
		this.indexSpread = indexSpread;
	}


	public String getReferenceRate() {
		return referenceRate;
	}


	public void setReferenceRate(final String referenceRate) {
		this.referenceRate = referenceRate;
	}


	public String getPoolFactor() {
		return poolFactor;
	}


	public void setPoolFactor(final String poolFactor) {
		this.poolFactor = poolFactor;
	}


	public String getTicker() {
		return ticker;
	}


	public void setTicker(final String ticker) {
		this.ticker = ticker;
	}


	public String getConvertible() {
		return convertible;
	}


	public void setConvertible(final String convertible) {
		this.convertible = convertible;
	}


	public String getCallable() {
		return callable;
	}


	public void setCallable(final String callable) {
		this.callable = callable;
	}


	public String getLastCouponRate() {
		return lastCouponRate;
	}


	public void setLastCouponRate(final String lastCouponRate) {
		this.lastCouponRate = lastCouponRate;
	}


	public String getMaturityPrice() {
		return maturityPrice;
	}


	public void setMaturityPrice(final String maturityPrice) {
		this.maturityPrice = maturityPrice;
	}


	public Date getGreyMarketStartDate() {
		return greyMarketStartDate;
	}


	public void setGreyMarketStartDate(final Date greyMarketStartDate) {
		this.greyMarketStartDate = greyMarketStartDate;
	}


	public Date getExDividendDate() {
		return exDividendDate;
	}


	public void setExDividendDate(final Date exDividendDate) {
		this.exDividendDate = exDividendDate;
	}


	public String getLastTradingDay() {
		return lastTradingDay;
	}


	public void setLastTradingDay(final String lastTradingDay) {
		this.lastTradingDay = lastTradingDay;
	}


	public String getCouponsPerYear() {
		return couponsPerYear;
	}


	public void setCouponsPerYear(final String couponsPerYear) {
		this.couponsPerYear = couponsPerYear;
	}


	public String getContractRate() {
		return contractRate;
	}


	public void setContractRate(final String contractRate) {
		this.contractRate = contractRate;
	}


	public Date getFirstAccrueDate() {
		return firstAccrueDate;
	}


	public void setFirstAccrueDate(final Date firstAccrueDate) {
		this.firstAccrueDate = firstAccrueDate;
	}


	public String getInstrDescLine1() {
		return instrDescLine1;
	}


	public void setInstrDescLine1(final String instrDescLine1) {
		this.instrDescLine1 = instrDescLine1;
	}


	public String getInstrDescLine2() {
		return instrDescLine2;
	}


	public void setInstrDescLine2(final String instrDescLine2) {
		this.instrDescLine2 = instrDescLine2;
	}


	public String getNewIssue() {
		return newIssue;
	}


	public void setNewIssue(final String newIssue) {
		this.newIssue = newIssue;
	}


	public String getCalOrBusdaysExdiv() {
		return calOrBusdaysExdiv;
	}


	public void setCalOrBusdaysExdiv(final String calOrBusdaysExdiv) {
		this.calOrBusdaysExdiv = calOrBusdaysExdiv;
	}


	public String getTotalIssueSize() {
		return totalIssueSize;
	}


	public void setTotalIssueSize(final String totalIssueSize) {
		this.totalIssueSize = totalIssueSize;
	}


	public String getRedemptionPrice() {
		return redemptionPrice;
	}


	public void setRedemptionPrice(final String redemptionPrice) {
		this.redemptionPrice = redemptionPrice;
	}


	public String getSharedFlag() {
		return sharedFlag;
	}


	public void setSharedFlag(final String sharedFlag) {
		this.sharedFlag = sharedFlag;
	}


	public String getNoOfCaplets() {
		return noOfCaplets;
	}


	public void setNoOfCaplets(final String noOfCaplets) {
		this.noOfCaplets = noOfCaplets;
	}


	public String getSedolCode() {
		return sedolCode;
	}


	public void setSedolCode(final String sedolCode) {
		this.sedolCode = sedolCode;
	}


	public String getFungibleRateType() {
		return fungibleRateType;
	}


	public void setFungibleRateType(final String fungibleRateType) {
		this.fungibleRateType = fungibleRateType;
	}


	public Date getLastCouponDate() {
		return lastCouponDate;
	}


	public void setLastCouponDate(final Date lastCouponDate) {
		this.lastCouponDate = lastCouponDate;
	}


	public String getRollOverIndicator() {
		return rollOverIndicator;
	}


	public void setRollOverIndicator(final String rollOverIndicator) {
		this.rollOverIndicator = rollOverIndicator;
	}


	public String getMarketType() {
		return marketType;
	}


	public void setMarketType(final String marketType) {
		this.marketType = marketType;
	}


	/**
	 * Returns the held instance, or null when setInstrumentType was never called.
	 */
	public InstrumentTypeDO getInstrumentType() {
		return instrumentType;
	}


	/**
	 * Replaces only the object reference; instrTypeId and instrTypeName stay as they were, so
	 * callers that need them to match set them as well.
	 */
	public void setInstrumentType(final InstrumentTypeDO instrumentType) {
		this.instrumentType = instrumentType;
	}


	public Date getNextCouponDate() {
		return nextCouponDate;
	}


	public void setNextCouponDate(final Date nextCouponDate) {
		this.nextCouponDate = nextCouponDate;
	}


	public String getGuarantorName() {
		return guarantorName;
	}


	public void setGuarantorName(final String guarantorName) {
		this.guarantorName = guarantorName;
	}


	public String getIssuerName() {
		return issuerName;
	}


	public void setIssuerName(final String issuerName) {
		this.issuerName = issuerName;
	}


	/**
	 * Note the capital C in DayCount here against getDaycountBasisId; code that reaches these
	 * fields by property name must use each spelling as it stands.
	 */
	public String getDayCountBasisClicode() {
		return dayCountBasisClicode;
	}


	public void setDayCountBasisClicode(final String dayCountBasisClicode) {
		this.dayCountBasisClicode = dayCountBasisClicode;
	}


	public String getInstrTypeName() {
		return instrTypeName;
	}


	public void setInstrTypeName(final String instrTypeName) {
		this.instrTypeName = instrTypeName;
	}


	public String getSharedFlagDesc() {
		return sharedFlagDesc;
	}


	public void setSharedFlagDesc(final String sharedFlagDesc) {
		this.sharedFlagDesc = sharedFlagDesc;
	}


	public String getExchPutOrCallDesc() {
		return exchPutOrCallDesc;
	}


	public void setExchPutOrCallDesc(final String exchPutOrCallDesc) {
		this.exchPutOrCallDesc = exchPutOrCallDesc;
	}


	public String getFungibleRateTypeDesc() {
		return fungibleRateTypeDesc;
	}


	public void setFungibleRateTypeDesc(final String fungibleRateTypeDesc) {
		this.fungibleRateTypeDesc = fungibleRateTypeDesc;
	}


	public String getConvertibleDesc() {
		return convertibleDesc;
	}


	public void setConvertibleDesc(final String convertibleDesc) {
		this.convertibleDesc = convertibleDesc;
	}


	public String getCallableDesc() {
		return callableDesc;
	}


	public void setCallableDesc(final String callableDesc) {
		this.callableDesc = callableDesc;
	}


	public String getNewIssueDesc() {
		return newIssueDesc;
	}


	public void setNewIssueDesc(final String newIssueDesc) {
		this.newIssueDesc = newIssueDesc;
	}


	public String getSeniorityTypeCliCode() {
		return seniorityTypeCliCode;
	}


	public void setSeniorityTypeCliCode(final String seniorityTypeCliCode) {
		this.seniorityTypeCliCode = seniorityTypeCliCode;
	}


	public String getExchangeCliCode() {
		return exchangeCliCode;
	}


	public void setExchangeCliCode(final String exchangeCliCode) {
		this.exchangeCliCode = exchangeCliCode;
	}


	public String getCurrencyDesc() {
		return currencyDesc;
	}


	public void setCurrencyDesc(final String currencyDesc) {
		this.currencyDesc = currencyDesc;
	}


	public String getCountryOfOriginDesc() {
		return countryOfOriginDesc;
	}


	public void setCountryOfOriginDesc(final String countryOfOriginDesc) {
		this.countryOfOriginDesc = countryOfOriginDesc;
	}


	public String getCountryOfRiskDesc() {
		return countryOfRiskDesc;
	}


	public void setCountryOfRiskDesc(final String countryOfRiskDesc) {
		this.countryOfRiskDesc = countryOfRiskDesc;
	}


	public String getGovtGuaranteedDesc() {
		return govtGuaranteedDesc;
	}


	public void setGovtGuaranteedDesc(final String govtGuaranteedDesc) {
		this.govtGuaranteedDesc = govtGuaranteedDesc;
	}


	public String getSharePriceTypeDesc() {
		return sharePriceTypeDesc;
	}


	public void setSharePriceTypeDesc(final String sharePriceTypeDesc) {
		this.sharePriceTypeDesc = sharePriceTypeDesc;
	}


	public String getRollOverIndicatorDesc() {
		return rollOverIndicatorDesc;
	}


	public void setRollOverIndicatorDesc(final String rollOverIndicatorDesc) {
		this.rollOverIndicatorDesc = rollOverIndicatorDesc;
	}


	public String getCalOrBusdaysExdivDesc() {
		return calOrBusdaysExdivDesc;
	}


	public void setCalOrBusdaysExdivDesc(final String calOrBusdaysExdivDesc) {
		this.calOrBusdaysExdivDesc = calOrBusdaysExdivDesc;
	}


	public String getEqualCouponPaymentsDesc() {
		return equalCouponPaymentsDesc;
	}


	public void setEqualCouponPaymentsDesc(final String equalCouponPaymentsDesc) {
		this.equalCouponPaymentsDesc = equalCouponPaymentsDesc;
	}


	public String getLastCouponDateIncludedDesc() {
		return lastCouponDateIncludedDesc;
	}


	public void setLastCouponDateIncludedDesc(final String lastCouponDateIncludedDesc) {
		this.lastCouponDateIncludedDesc = lastCouponDateIncludedDesc;
	}


	public String getCouponStructureDesc() {
		return couponStructureDesc;
	}


	public void setCouponStructureDesc(final String couponStructureDesc) {
		this.couponStructureDesc = couponStructureDesc;
	}


	public String getMarketTypeDesc() {
		return marketTypeDesc;
	}


	public void setMarketTypeDesc(final String marketTypeDesc) {
		this.marketTypeDesc = marketTypeDesc;
	}


	public String getLeadManagedDesc() {
		return leadManagedDesc;
	}


	public void setLeadManagedDesc(final String leadManagedDesc) {
		this.leadManagedDesc = leadManagedDesc;
	}


	public String getManagedDesc() {
		return managedDesc;
	}


	public void setManagedDesc(final String managedDesc) {
		this.managedDesc = managedDesc;
	}


	/**
	 * Returns the recorded value for comparison with getActive; null until setOriginalActive is
	 * called.
	 */
	public String getOriginalActive() {
		return originalActive;
	}


	/**
	 * Changes only originalActive; active is not touched.
	 */
	public void setOriginalActive(final String originalActive) {
		this.originalActive = originalActive;
	}


	public String getRevenueRecogType() {
		return revenueRecogType;
	}


	public void setRevenueRecogType(final String revenueRecogType) {
		this.revenueRecogType = revenueRecogType;
	}


	public String getSourceAction() {
		return sourceAction;
	}


	public void setSourceAction(final String sourceAction) {
		this.sourceAction = sourceAction;
	}


	public String getGuarantorCode() {
		return guarantorCode;
	}


	public void setGuarantorCode(final String guarantorCode) {
		this.guarantorCode = guarantorCode;
	}


	public String getIssuerCode() {
		return issuerCode;
	}


	public void setIssuerCode(final String issuerCode) {
		this.issuerCode = issuerCode;
	}


	/**
	 * The setter is declared before its getter here; the order has no effect on behaviour.
	 */
	public void setNonPerforming(final String nonPerforming) {
		this.nonPerforming = nonPerforming;
	}


	public String getNonPerforming() {
		return nonPerforming;
	}


	/**
	 * Stores the caller's Date reference directly, with the same shared-object behaviour as the
	 * other Date setters.
	 */
	public void setOverdueDate(final Date overdueDate) {
		this.overdueDate = overdueDate;
	}


	public Date getOverdueDate() {
		return overdueDate;
	}


	public void setLoanLossCalcReq(final String loanLossCalcReq) {
		this.loanLossCalcReq = loanLossCalcReq;
	}


	public String getLoanLossCalcReq() {
		return loanLossCalcReq;
	}


	/**
	 * Returns the raw string; any caller needing an integer must parse it and decide what to do
	 * with null or non-numeric text.
	 */
	public String getCfeRoundingDigits() {
		return cfeRoundingDigits;
	}


	public void setCfeRoundingDigits(final String cfeRoundingDigits) {
		this.cfeRoundingDigits = cfeRoundingDigits;
	}


	/**
	 * Any string, null included, replaces the default "I" set at field initialisation.
	 */
	public void setGuiUpdater(final String guiUpdater) {
		this.guiUpdater = guiUpdater;
	}


	/**
	 * Yields "I" on a fresh instance and whatever was last passed to setGuiUpdater afterwards.
	 */
	public String getGuiUpdater() {
		return guiUpdater;
	}


	/**
	 * Uses the is prefix because the field is a primitive boolean, which gives the bean property
	 * name readOnlyMode.
	 */
	public boolean isReadOnlyMode() {
		return readOnlyMode;
	}


	/**
	 * Only records the flag: none of the setters in this class check it, so every field stays
	 * writable while it is true.
	 */
	public void setReadOnlyMode(final boolean readOnlyMode) {
		this.readOnlyMode = readOnlyMode;
	}
}
