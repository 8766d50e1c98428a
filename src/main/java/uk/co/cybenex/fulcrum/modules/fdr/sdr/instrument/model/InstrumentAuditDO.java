package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.model;

import java.util.Date;

/**
 * This DO represents an instance of audit instrument.<br>
 * The instrument id, is an unique identifier for an instance of this entry.
 */
public class InstrumentAuditDO extends InstrumentDO 
{
	/**
	 * An audit row holds everything inherited from InstrumentDO plus these fields. Nothing here
	 * fills or checks them, so each one stays null until its setter runs. The Desc and CliCode
	 * fields are plain strings, separate from whatever the inherited fields hold, and nothing here
	 * keeps the two in step when one side changes.
	 */
	private Date deleteTime;
	private String repSchemaUpd;
	private String sharedFlagDesc;
	private String daycountBasisCliCode;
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
	 * @return Returns the deleteTime.
	 */
	public Date getDeleteTime() {
		// Returns the same Date object that was stored, not a copy. A caller that changes the
		// returned Date also changes this row's delete time.
		return this.deleteTime;
	}
	/**
	 * @param deleteTime The deleteTime to set.
	 */
	public void setDeleteTime(Date deleteTime) {
		// Stores the caller's Date object itself, so later changes made through that reference
		// show up here.
		this.deleteTime = deleteTime;
	}
	/**
	 * @return Returns the newIssueDesc.
	 */
	public String getNewIssueDesc() {
		return this.newIssueDesc;
	}
	/**
	 * @param newIssueDesc The newIssueDesc to set.
	 */
	public void setNewIssueDesc(String newIssueDesc) {
		this.newIssueDesc = newIssueDesc;
	}
	/**
	 * @return Returns the repSchemaUpd.
	 */
	public String getRepSchemaUpd() {
		return this.repSchemaUpd;
	}
	/**
	 * @param repSchemaUpd The repSchemaUpd to set.
	 */
	public void setRepSchemaUpd(String repSchemaUpd) {
		this.repSchemaUpd = repSchemaUpd;
	}
	/**
	 * @return Returns the sharedFlagDesc.
	 */
	public String getSharedFlagDesc() {
		return this.sharedFlagDesc;
	}
	/**
	 * @param sharedFlagDesc The sharedFlagDesc to set.
	 */
	public void setSharedFlagDesc(String sharedFlagDesc) {
		this.sharedFlagDesc = sharedFlagDesc;
	}
	/**
	 * @return Returns the daycountBasisCliCode.
	 */
	public String getDaycountBasisCliCode() {
		return this.daycountBasisCliCode;
	}
	/**
	 * @param daycountBasisCliCode The daycountBasisCliCode to set.
	 */
	public void setDaycountBasisCliCode(String daycountBasisCliCode) {
		this.daycountBasisCliCode = daycountBasisCliCode;
	}
	/**
	 * @return Returns the exchPutOrCallDesc.
	 */
	public String getExchPutOrCallDesc() {
		return this.exchPutOrCallDesc;
	}
	/**
	 * @param exchPutOrCallDesc The exchPutOrCallDesc to set.
	 */
	public void setExchPutOrCallDesc(String exchPutOrCallDesc) {
		this.exchPutOrCallDesc = exchPutOrCallDesc;
	}
	/**
	 * @return Returns the fungibleRateTypeDesc.
	 */
	public String getFungibleRateTypeDesc() {
		return this.fungibleRateTypeDesc;
	}
	/**
	 * @param fungibleRateTypeDesc The fungibleRateTypeDesc to set.
	 */
	public void setFungibleRateTypeDesc(String fungibleRateTypeDesc) {
		this.fungibleRateTypeDesc = fungibleRateTypeDesc;
	}
	/**
	 * @return Returns the convertibleDesc.
	 */
	public String getConvertibleDesc() {
		return this.convertibleDesc;
	}
	/**
	 * @param convertibleDesc The convertibleDesc to set.
	 */
	public void setConvertibleDesc(String convertibleDesc) {
		this.convertibleDesc = convertibleDesc;
	}
	/**
	 * @return Returns the callableDesc.
	 */
	public String getCallableDesc() {
		return this.callableDesc;
	}
	/**
	 * @param callableDesc The callableDesc to set.
	 */
	public void setCallableDesc(String callableDesc) {
		this.callableDesc = callableDesc;
	}
	/**
	 * A derived, read-only value with no field and no setter behind it. With no instrument type
	 * set it returns null instead of throwing, for example when the audit row was built without a
	 * type. With a type set it returns that type's name, which may itself be null. Because it has
	 * only a getter, BeanUtils.copyProperties can read it from this object but can never write it
	 * back.
	 */
	public String getInstrTypeName()
	{
		return (getInstrumentType() != null ? getInstrumentType().getInstrumentTypeName() : null);
	}
	/**
	 * @return Returns the seniorityTypeCliCode.
	 */
	public String getSeniorityTypeCliCode() {
		return this.seniorityTypeCliCode;
	}
	/**
	 * @param seniorityTypeCliCode The seniorityTypeCliCode to set.
	 */
	public void setSeniorityTypeCliCode(String seniorityTypeCliCode) {
		this.seniorityTypeCliCode = seniorityTypeCliCode;
	}
	/**
	 * @return Returns the exchangeCliCode.
	 */
	public String getExchangeCliCode() {
		return this.exchangeCliCode;
	}
	/**
	 * @param exchangeCliCode The exchangeCliCode to set.
	 */
	public void setExchangeCliCode(String exchangeCliCode) {
		this.exchangeCliCode = exchangeCliCode;
	}
	/**
	 * A plain holder with no javadoc, behaving like the other getters here. It returns null until
	 * setCurrencyDesc has been called.
	 */
	public String getCurrencyDesc() {
		return currencyDesc;
	}
	public void setCurrencyDesc(String currencyDesc) {
		this.currencyDesc = currencyDesc;
	}
	/**
	 * @return Returns the countryOfOriginDesc.
	 */
	public String getCountryOfOriginDesc() {
		return this.countryOfOriginDesc;
	}
	/**
	 * @param countryOfOriginDesc The countryOfOriginDesc to set.
	 */
	public void setCountryOfOriginDesc(String countryOfOriginDesc) {
		this.countryOfOriginDesc = countryOfOriginDesc;
	}
	/**
	 * @return Returns the countryOfRiskDesc.
	 */
	public String getCountryOfRiskDesc() {
		return this.countryOfRiskDesc;
	}
	/**
	 * @param countryOfRiskDesc The countryOfRiskDesc to set.
	 */
	public void setCountryOfRiskDesc(String countryOfRiskDesc) {
		this.countryOfRiskDesc = countryOfRiskDesc;
	}
	/**
	 * @return Returns the govtGuaranteedDesc.
	 */
	public String getGovtGuaranteedDesc() {
		return this.govtGuaranteedDesc;
	}
	/**
	 * @param govtGuaranteedDesc The govtGuaranteedDesc to set.
	 */
	public void setGovtGuaranteedDesc(String govtGuaranteedDesc) {
		this.govtGuaranteedDesc = govtGuaranteedDesc;
	}
	/**
	 * @return Returns the sharePriceTypeDesc.
	 */
	public String getSharePriceTypeDesc() {
		return this.sharePriceTypeDesc;
	}
	/**
	 * @param sharePriceTypeDesc The sharePriceTypeDesc to set.
	 */
	public void setSharePriceTypeDesc(String sharePriceTypeDesc) {
		this.sharePriceTypeDesc = sharePriceTypeDesc;
	}
	/**
	 * @return Returns the rollOverIndicatorDesc.
	 */
	public String getRollOverIndicatorDesc() {
		return this.rollOverIndicatorDesc;
	}
	/**
	 * @param rollOverIndicatorDesc The rollOverIndicatorDesc to set.
	 */
	public void setRollOverIndicatorDesc(String rollOverIndicatorDesc) {
		this.rollOverIndicatorDesc = rollOverIndicatorDesc;
	}
	/**
	 * @return Returns the calOrBusdaysExdivDesc.
	 */
	public String getCalOrBusdaysExdivDesc() {
		return this.calOrBusdaysExdivDesc;
	}
	/**
	 * @param calOrBusdaysExdivDesc The calOrBusdaysExdivDesc to set.
	 */
	public void setCalOrBusdaysExdivDesc(String calOrBusdaysExdivDesc) {
		this.calOrBusdaysExdivDesc = calOrBusdaysExdivDesc;
	}
	/**
	 * @return Returns the equalCouponPaymentsDesc.
	 */
	public String getEqualCouponPaymentsDesc() {
		return this.equalCouponPaymentsDesc;
	}
	/**
	 * @param equalCouponPaymentsDesc The equalCouponPaymentsDesc to set.
	 */
	public void setEqualCouponPaymentsDesc(String equalCouponPaymentsDesc) {
		this.equalCouponPaymentsDesc = equalCouponPaymentsDesc;
	}
	/**
	 * @return Returns the lastCouponDateIncludedDesc.
	 */
	public String getLastCouponDateIncludedDesc() {
		return this.lastCouponDateIncludedDesc;
	}
	/**
	 * @param lastCouponDateIncludedDesc The lastCouponDateIncludedDesc to set.
	 */
	public void setLastCouponDateIncludedDesc(String lastCouponDateIncludedDesc) {
		this.lastCouponDateIncludedDesc = lastCouponDateIncludedDesc;
	}
	/**
	 * @return Returns the couponStructureDesc.
	 */
	public String getCouponStructureDesc() {
		return this.couponStructureDesc;
	}
	/**
	 * @param couponStructureDesc The couponStructureDesc to set.
	 */
	public void setCouponStructureDesc(String couponStructureDesc) {
		this.couponStructureDesc = couponStructureDesc;
	}
	/**
	 * @return Returns the marketTypeDesc.
	 */
	public String getMarketTypeDesc() {
		return this.marketTypeDesc;
	}
	/**
	 * @param marketTypeDesc The marketTypeDesc to set.
	 */
	public void setMarketTypeDesc(String marketTypeDesc) {
		this.marketTypeDesc = marketTypeDesc;
	}
	/**
	 * @return Returns the leadManagedDesc.
	 */
	public String getLeadManagedDesc() {
		return this.leadManagedDesc;
	}
	/**
	 * @param leadManagedDesc The leadManagedDesc to set.
	 */
	public void setLeadManagedDesc(String leadManagedDesc) {
		this.leadManagedDesc = leadManagedDesc;
	}
	/**
	 * @return Returns the managedDesc.
	 */
	public String getManagedDesc() {
		return this.managedDesc;
	}
	/**
	 * @param managedDesc The managedDesc to set.
	 */
	public void setManagedDesc(String managedDesc) {
		this.managedDesc = managedDesc;
	}
	
}
