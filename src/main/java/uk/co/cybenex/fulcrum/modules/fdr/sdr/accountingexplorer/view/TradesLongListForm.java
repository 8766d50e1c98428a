package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;

	/**
	 * Form bean holding the fields of one trade as plain properties for FDRBaseActionForm. Every
	 * getter returns the stored field as it is, and every setter stores its argument as it is.
	 * None of them validates, trims, converts or range-checks, so null, empty strings, negative
	 * amounts and arbitrary flag text all pass straight through. The only derived value is the
	 * party account parameter map built in getRequestParametersForPartyAccounts.
	 */
	public class TradesLongListForm extends FDRBaseActionForm {
	
	    /**
	     * Fixed serialization id. As long as it stays the same, Java serialization treats this
	     * class as compatible when fields are added or removed. Changing it makes previously
	     * serialized instances fail to deserialize with InvalidClassException.
	     */
	    private static final long serialVersionUID = 1000000028;
	    /**
	     * All fields use reference types (String, Long, BigDecimal, Date, HashMap) and start as
	     * null. An unset numeric value therefore reads as null rather than 0, and callers that
	     * unbox a Long field without checking it throw NullPointerException.
	     */
	    private String subEvent;
	    private Long adAddressId;
	    private String taxCodeId;
	    private Long tradeId;
	    private Long fdrVerNo;
	    private String fdrTranNo;
	    private String accEventTypeCode;
	    private String instrumentId;
	    private String accEventId;
	    private String siSourceSysInstId;
	    private String agAgreementId;
	    private String peTraderId;
	    private String siAltSourceSysInstId;
	    private Long tsTradeStatusId;
	    private String siRouterSysInstId;
	    private String boBookId;
	    private Long tatAssetTypeId;
	    private String routerTranNo;
	    private String peSalesmanId;
	    private String cuSettleCurrencyId;
	    private String rolledTranNo;
	    private String prevSourceTranNo;
	    private Long capletId;
	    private Long tcCapacityId;
	    private String altSourceTranNo1;
	    private String sourceTranNo;
	    private String altSourceTranNo2;
	    private String pbuBrokerPartyBusId;
	    private String pbaAccountId;
	    private String altSourceVerNo;
	    private String cuCouponCurrencyId;
	    private String cuCouponSettleCurrId;
	    /**
	     * BigDecimal is immutable, so sharing the stored instance with callers cannot change the
	     * form's value. Setting null clears it, and scale is kept as given, so 1.50 and 1.5 remain
	     * distinct values with equals returning false.
	     */
	    private BigDecimal price;
	    private String pbuExtPartyBusId;
	    private String pbuIntPartyBusId;
	    /**
	     * quantity has no sign or range check. Zero, negative values and null are all stored
	     * unchanged.
	     */
	    private BigDecimal quantity;
	    private Long strStrategyId;
	    private String reRegionId;
	    private String cuBrokerageCurrId;
	    private Long chChannelId;
	    private Date tradeDate;
	    /**
	     * isNettable is a String, not a boolean, so any text or null is accepted. Because its
	     * getter is getIsNettable, JavaBeans introspection names the property "isNettable", which
	     * is the name any binding by property name has to use.
	     */
	    private String isNettable;
	    private BigDecimal historicCost;
	    private BigDecimal price2;
	    private String ticketReference;
	    private Date settleDate;
	    private Date valueDate;
	    private String buyOrSell;
	    private Date accountingDate;
	    private Date firstValuationDate;
	    private String freeDeliveryOrDvp;
	    private String boRepoUnderBookId;
	    private Long ibtInterbookTypeId;
	    private BigDecimal settleExchangeRate;
	    private BigDecimal initialCashAccrued;
	    private BigDecimal day1Npv;
	    private String cuAltCurrId;
	    private String matchingTicketRef;
	    private BigDecimal cuAltCurrExchRate;
	    private String positionAffected;
	    private Date datePositionAffected;
	    private BigDecimal brokerCommissionRate;
	    private Long daysAccrued;
	    private String ticketReferenceType;
	    private BigDecimal fee;
	    private String nostroUs;
	    private BigDecimal originalFace;
	    private String poolNumber;
	    private String settleExchRateConv;
	    private BigDecimal poolCoupon;
	    private BigDecimal brokerageAmount;
	    private BigDecimal haircut;
	    private String errorFlag;
	    private String inputBy;
	    private String depotUs;
	    private String nostroCpty;
	    private String authBy;
	    private BigDecimal stampDuty;
	    private BigDecimal rolledInterestAmt;
	    private String depotCpty;
	    private BigDecimal reinvestedCouponAmt;
	    private BigDecimal expTotalSettleAmount;
	    private BigDecimal reinvestCouponRate;
	    private String authStatus;
	    private String nostroUs2;
	    private Date inputTime;
	    private String tradersNotes;
	    private String nostroUsAccountNo;
	    private String ruleIdent;
	    private String nostroUsAccountNo2;
	    private BigDecimal yield;
	    private String depotUs2;
	    private BigDecimal purcCouponCapitalAmt;
	    private String depotUsAccountNo;
	    private Date sourceInputTime;
	    private String clientText1;
	    private String depotUsAccountNo2;
	    private String clientText2;
	    private String clientText3;
	    private String settleStatus3;
	    private String settleStatus4;
	    private BigDecimal clientAmount1;
	    private BigDecimal clientAmount2;
	    private BigDecimal clientAmount3;
	    private BigDecimal interimInterest;
	    private Date clientDate1;
	    private Date clientDate2;
	    private Date clientDate3;
	    private String sourceVerNo;
	    private String tradeClassCode;
	    private BigDecimal marginRender;
	    private String hedgeTicket;
	    private BigDecimal expCouponSettleAmount;
	    private String parentTrade;
	    private BigDecimal expCouponCapSettleAmt;
	    private String hedgeInd;
	    private String backToBackInd;
	    private BigDecimal expCleanSettleAmount;
	    private String settleStatus1;
	    private String treuhandInd;
	    private String settleStatus2;
	    private String tradeEventInd;
	    private String securedInd;
	    private String freeFormatAdj;
	    private BigDecimal coverRate;
	    private Long acct1AdjClass;
	    private Long acct2AdjClass;
	    private BigDecimal cleanConsid;
	    private String capitalisedInd;
	    private BigDecimal totalConsid;
	    private String internalFundingInd;
	    private BigDecimal discPremiumAmount;
	    private String purpose;
	    private String repoOpenInd;
	    private Date sourceCancelTime;
	    private String couponPaybackInd;
	    private String sequenceNo;
	    private String matchFundInd;
	    private String indicator1;
	    private BigDecimal salesCreditAmount;
	    private String feeCalcMethod;
	    private String indicator2;
	    private String indicator3;
	    private String indicator4;
	    private String indicator5;
	    private String indicator6;
	    private String indicator7;
	    private String indicator8;
	    private String indicator9;
	    private String indicator10;
	    private String strategyDescription;
	    private String ctChargeTypeId1;
	    private String sourceEntityCode;
	    private String ctChargeTypeId2;
	    private String ctChargeTypeId3;
	    private String ctChargeTypeId4;
	    private String ctChargeTypeId5;
	    private String ctChargeTypeId6;
	    private String ctChargeTypeId7;
	    private BigDecimal swapPoints;
	    private String ctChargeTypeId8;
	    private String ctChargeTypeId9;
	    private BigDecimal swapPointsBasis1;
	    private String ctChargeTypeId10;
	    private BigDecimal swapPointsBasis2;
	    private BigDecimal chargeAmount1;
	    private BigDecimal chargeAmount2;
	    private BigDecimal chargeAmount3;
	    private BigDecimal chargeAmount4;
	    private BigDecimal chargeAmount5;
	    private BigDecimal chargeAmount6;
	    private BigDecimal chargeAmount7;
	    private BigDecimal chargeAmount8;
	    private BigDecimal chargeAmount9;
	    private BigDecimal chargeAmount10;
	    private BigDecimal rebateAmount;
	    private String settleStatus;
	    private Long lpgId;
	    private String cxComplexityTypeId;
	    private Date eventCancelDate;
	    /**
	     * Raw HashMap with no type parameters, so the compiler does not check what keys or values
	     * are put in. Its contents are set either by the setter or by
	     * getRequestParametersForPartyAccounts, and the getter's rebuild always wins.
	     */
	    private HashMap requestParametersForPartyAccounts;    
	
	    /**
	     * @return the subEvent
	     */
	    public String getSubEvent() {
	        return subEvent;
	    }
	
	    /**
	     * @param subEvent the subEvent to set
	     */
	    public void setSubEvent(String subEvent) {
	        this.subEvent = subEvent;
	    }
	    
	    /**
		 * @return the adAddressId
		 */
		public Long getAdAddressId() {
			return adAddressId;
		}
	
		/**
		 * @param adAddressId the adAddressId to set
		 */
		public void setAdAddressId(Long adAddressId) {
			this.adAddressId = adAddressId;
		}
		
	    /**
	     * @return the taxCodeId
	     */
	    public String getTaxCodeId() {
	        return taxCodeId;
	    }
	
	    /**
	     * @param taxCodeId the taxCodeId to set
	     */
	    public void setTaxCodeId(String taxCodeId) {
	        this.taxCodeId = taxCodeId;
	    }
	    
	    /**
		 * @return the tradeId
		 */
		public Long getTradeId() {
			return tradeId;
		}
	
		/**
		 * @param tradeId the tradeId to set
		 */
		public void setTradeId(Long tradeId) {
			this.tradeId = tradeId;
		}
	
		/**
		 * @return the fdrVerNo
		 */
		public Long getFdrVerNo() {
			return fdrVerNo;
		}
	
		/**
		 * @param fdrVerNo the fdrVerNo to set
		 */
		public void setFdrVerNo(Long fdrVerNo) {
			this.fdrVerNo = fdrVerNo;
		}
	
		/**
		 * @return the fdrTranNo
		 */
		public String getFdrTranNo() {
			return fdrTranNo;
		}
	
		/**
		 * @param fdrTranNo the fdrTranNo to set
		 */
		public void setFdrTranNo(String fdrTranNo) {
			this.fdrTranNo = fdrTranNo;
		}
	
		/**
		 * @return the accEventTypeCode
		 */
		public String getAccEventTypeCode() {
			return accEventTypeCode;
		}
	
		/**
		 * @param accEventTypeCode the accEventTypeCode to set
		 */
		public void setAccEventTypeCode(String accEventTypeCode) {
			this.accEventTypeCode = accEventTypeCode;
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
		 * @return the accEventId
		 */
		public String getAccEventId() {
			return accEventId;
		}
	
		/**
		 * @param accEventId the accEventId to set
		 */
		public void setAccEventId(String accEventId) {
			this.accEventId = accEventId;
		}
	
		/**
		 * @return the siSourceSysInstId
		 */
		public String getSiSourceSysInstId() {
			return siSourceSysInstId;
		}
	
		/**
		 * @param siSourceSysInstId the siSourceSysInstId to set
		 */
		public void setSiSourceSysInstId(String siSourceSysInstId) {
			this.siSourceSysInstId = siSourceSysInstId;
		}
	
		/**
		 * @return the agAgreementId
		 */
		public String getAgAgreementId() {
			return agAgreementId;
		}
	
		/**
		 * @param agAgreementId the agAgreementId to set
		 */
		public void setAgAgreementId(String agAgreementId) {
			this.agAgreementId = agAgreementId;
		}
	
		/**
		 * @return the peTraderId
		 */
		public String getPeTraderId() {
			return peTraderId;
		}
	
		/**
		 * @param peTraderId the peTraderId to set
		 */
		public void setPeTraderId(String peTraderId) {
			this.peTraderId = peTraderId;
		}
	
		/**
		 * @return the siAltSourceSysInstId
		 */
		public String getSiAltSourceSysInstId() {
			return siAltSourceSysInstId;
		}
	
		/**
		 * @param siAltSourceSysInstId the siAltSourceSysInstId to set
		 */
		public void setSiAltSourceSysInstId(String siAltSourceSysInstId) {
			this.siAltSourceSysInstId = siAltSourceSysInstId;
		}
	
		/**
		 * @return the tsTradeStatusId
		 */
		public Long getTsTradeStatusId() {
			return tsTradeStatusId;
		}
	
		/**
		 * @param tsTradeStatusId the tsTradeStatusId to set
		 */
		public void setTsTradeStatusId(Long tsTradeStatusId) {
			this.tsTradeStatusId = tsTradeStatusId;
		}
	
		/**
		 * @return the siRouterSysInstId
		 */
		public String getSiRouterSysInstId() {
			return siRouterSysInstId;
		}
	
		/**
		 * @param siRouterSysInstId the siRouterSysInstId to set
		 */
		public void setSiRouterSysInstId(String siRouterSysInstId) {
			this.siRouterSysInstId = siRouterSysInstId;
		}
	
		/**
		 * @return the boBookId
		 */
		public String getBoBookId() {
			return boBookId;
		}
	
		/**
		 * @param boBookId the boBookId to set
		 */
		public void setBoBookId(String boBookId) {
			this.boBookId = boBookId;
		}
	
		/**
		 * @return the tatAssetTypeId
		 */
		public Long getTatAssetTypeId() {
			return tatAssetTypeId;
		}
	
		/**
		 * @param tatAssetTypeId the tatAssetTypeId to set
		 */
		public void setTatAssetTypeId(Long tatAssetTypeId) {
			this.tatAssetTypeId = tatAssetTypeId;
		}
	
		/**
		 * @return the routerTranNo
		 */
		public String getRouterTranNo() {
			return routerTranNo;
		}
	
		/**
		 * @param routerTranNo the routerTranNo to set
		 */
		public void setRouterTranNo(String routerTranNo) {
			this.routerTranNo = routerTranNo;
		}
	
		/**
		 * @return the peSalesmanId
		 */
		public String getPeSalesmanId() {
			return peSalesmanId;
		}
	
		/**
		 * @param peSalesmanId the peSalesmanId to set
		 */
		public void setPeSalesmanId(String peSalesmanId) {
			this.peSalesmanId = peSalesmanId;
		}
	
		/**
		 * @return the cuSettleCurrencyId
		 */
		public String getCuSettleCurrencyId() {
			return cuSettleCurrencyId;
		}
	
		/**
		 * @param cuSettleCurrencyId the cuSettleCurrencyId to set
		 */
		public void setCuSettleCurrencyId(String cuSettleCurrencyId) {
			this.cuSettleCurrencyId = cuSettleCurrencyId;
		}
	
		/**
		 * @return the rolledTranNo
		 */
		public String getRolledTranNo() {
			return rolledTranNo;
		}
	
		/**
		 * @param rolledTranNo the rolledTranNo to set
		 */
		public void setRolledTranNo(String rolledTranNo) {
			this.rolledTranNo = rolledTranNo;
		}
	
		/**
		 * @return the prevSourceTranNo
		 */
		public String getPrevSourceTranNo() {
			return prevSourceTranNo;
		}
	
		/**
		 * @param prevSourceTranNo the prevSourceTranNo to set
		 */
		public void setPrevSourceTranNo(String prevSourceTranNo) {
			this.prevSourceTranNo = prevSourceTranNo;
		}
	
		/**
		 * @return the capletId
		 */
		public Long getCapletId() {
			return capletId;
		}
	
		/**
		 * @param capletId the capletId to set
		 */
		public void setCapletId(Long capletId) {
			this.capletId = capletId;
		}
	
		/**
		 * @return the tcCapacityId
		 */
		public Long getTcCapacityId() {
			return tcCapacityId;
		}
	
		/**
		 * @param tcCapacityId the tcCapacityId to set
		 */
		public void setTcCapacityId(Long tcCapacityId) {
			this.tcCapacityId = tcCapacityId;
		}
	
		/**
		 * @return the altSourceTranNo1
		 */
		public String getAltSourceTranNo1() {
			return altSourceTranNo1;
		}
	
		/**
		 * @param altSourceTranNo1 the altSourceTranNo1 to set
		 */
		public void setAltSourceTranNo1(String altSourceTranNo1) {
			this.altSourceTranNo1 = altSourceTranNo1;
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
		 * @return the altSourceTranNo2
		 */
		public String getAltSourceTranNo2() {
			return altSourceTranNo2;
		}
	
		/**
		 * @param altSourceTranNo2 the altSourceTranNo2 to set
		 */
		public void setAltSourceTranNo2(String altSourceTranNo2) {
			this.altSourceTranNo2 = altSourceTranNo2;
		}
	
		/**
		 * @return the pbuBrokerPartyBusId
		 */
		public String getPbuBrokerPartyBusId() {
			return pbuBrokerPartyBusId;
		}
	
		/**
		 * @param pbuBrokerPartyBusId the pbuBrokerPartyBusId to set
		 */
		public void setPbuBrokerPartyBusId(String pbuBrokerPartyBusId) {
			this.pbuBrokerPartyBusId = pbuBrokerPartyBusId;
		}
	
		/**
		 * @param pbaAccountId the pbaAccountId to set
		 */
		public void setPbaAccountId(String pbaAccountId) {
			// pbaAccountId also feeds the partyAccountReference entry of the party account
			// parameters. That entry is read when getRequestParametersForPartyAccounts runs. A map
			// returned before this setter is called keeps the old value, so callers need to fetch
			// the map again after changing the account id.
			this.pbaAccountId = pbaAccountId;
		}
	
		/**
		 * @return the pbaAccountId
		 */
		public String getPbaAccountId() {
			// The getter and setter for pbaAccountId appear in reverse order compared with the
			// other properties. Property binding does not depend on declaration order, so moving
			// them changes nothing.
			return pbaAccountId;
		}
	
		/**
		 * @return the altSourceVerNo
		 */
		public String getAltSourceVerNo() {
			return altSourceVerNo;
		}
	
		/**
		 * @param altSourceVerNo the altSourceVerNo to set
		 */
		public void setAltSourceVerNo(String altSourceVerNo) {
			this.altSourceVerNo = altSourceVerNo;
		}
	
		/**
		 * @return the cuCouponCurrencyId
		 */
		public String getCuCouponCurrencyId() {
			return cuCouponCurrencyId;
		}
	
		/**
		 * @param cuCouponCurrencyId the cuCouponCurrencyId to set
		 */
		public void setCuCouponCurrencyId(String cuCouponCurrencyId) {
			this.cuCouponCurrencyId = cuCouponCurrencyId;
		}
	
		/**
		 * @return the cuCouponSettleCurrId
		 */
		public String getCuCouponSettleCurrId() {
			return cuCouponSettleCurrId;
		}
	
		/**
		 * @param cuCouponSettleCurrId the cuCouponSettleCurrId to set
		 */
		public void setCuCouponSettleCurrId(String cuCouponSettleCurrId) {
			this.cuCouponSettleCurrId = cuCouponSettleCurrId;
		}
	
		/**
		 * @return the price
		 */
		public BigDecimal getPrice() {
			return price;
		}
	
		/**
		 * @param price the price to set
		 */
		public void setPrice(BigDecimal price) {
			this.price = price;
		}
	
		/**
		 * @return the pbuExtPartyBusId
		 */
		public String getPbuExtPartyBusId() {
			return pbuExtPartyBusId;
		}
	
		/**
		 * @param pbuExtPartyBusId the pbuExtPartyBusId to set
		 */
		public void setPbuExtPartyBusId(String pbuExtPartyBusId) {
			this.pbuExtPartyBusId = pbuExtPartyBusId;
		}
	
		/**
		 * @return the pbuIntPartyBusId
		 */
		public String getPbuIntPartyBusId() {
			return pbuIntPartyBusId;
		}
	
		/**
		 * @param pbuIntPartyBusId the pbuIntPartyBusId to set
		 */
		public void setPbuIntPartyBusId(String pbuIntPartyBusId) {
			this.pbuIntPartyBusId = pbuIntPartyBusId;
		}
	
		/**
		 * @return the quantity
		 */
		public BigDecimal getQuantity() {
			return quantity;
		}
	
		/**
		 * @param quantity the quantity to set
		 */
		public void setQuantity(BigDecimal quantity) {
			this.quantity = quantity;
		}
	
		/**
		 * @return the strStrategyId
		 */
		public Long getStrStrategyId() {
			return strStrategyId;
		}
	
		/**
		 * @param strStrategyId the strStrategyId to set
		 */
		public void setStrStrategyId(Long strStrategyId) {
			this.strStrategyId = strStrategyId;
		}
	
		/**
		 * @return the reRegionId
		 */
		public String getReRegionId() {
			return reRegionId;
		}
	
		/**
		 * @param reRegionId the reRegionId to set
		 */
		public void setReRegionId(String reRegionId) {
			this.reRegionId = reRegionId;
		}
	
		/**
		 * @return the cuBrokerageCurrId
		 */
		public String getCuBrokerageCurrId() {
			return cuBrokerageCurrId;
		}
	
		/**
		 * @param cuBrokerageCurrId the cuBrokerageCurrId to set
		 */
		public void setCuBrokerageCurrId(String cuBrokerageCurrId) {
			this.cuBrokerageCurrId = cuBrokerageCurrId;
		}
	
		/**
		 * @return the chChannelId
		 */
		public Long getChChannelId() {
			return chChannelId;
		}
	
		/**
		 * @param chChannelId the chChannelId to set
		 */
		public void setChChannelId(Long chChannelId) {
			this.chChannelId = chChannelId;
		}
	
		/**
		 * @return the tradeDate
		 */
		public Date getTradeDate() {
			// Date is mutable and this returns the stored instance, not a copy. Calling setTime on
			// the result changes the form's tradeDate. The same holds for every Date getter in
			// this class.
			return tradeDate;
		}
	
		/**
		 * @param tradeDate the tradeDate to set
		 */
		public void setTradeDate(Date tradeDate) {
			// This stores the caller's Date instance itself. Later changes the caller makes to
			// that object show up in the form, as they do for every Date setter here.
			this.tradeDate = tradeDate;
		}
	
		/**
		 * @return the isNettable
		 */
		public String getIsNettable() {
			// The return type is String, so this is an ordinary getter named getIsNettable rather
			// than a boolean-style accessor. Renaming it to isIsNettable or isNettable would
			// change the property name seen by introspection.
			return isNettable;
		}
	
		/**
		 * @param isNettable the isNettable to set
		 */
		public void setIsNettable(String isNettable) {
			this.isNettable = isNettable;
		}
	
		/**
		 * @return the historicCost
		 */
		public BigDecimal getHistoricCost() {
			return historicCost;
		}
	
		/**
		 * @param historicCost the historicCost to set
		 */
		public void setHistoricCost(BigDecimal historicCost) {
			this.historicCost = historicCost;
		}
	
		/**
		 * @return the price2
		 */
		public BigDecimal getPrice2() {
			return price2;
		}
	
		/**
		 * @param price2 the price2 to set
		 */
		public void setPrice2(BigDecimal price2) {
			this.price2 = price2;
		}
	
		/**
		 * @return the ticketReference
		 */
		public String getTicketReference() {
			return ticketReference;
		}
	
		/**
		 * @param ticketReference the ticketReference to set
		 */
		public void setTicketReference(String ticketReference) {
			this.ticketReference = ticketReference;
		}
	
		/**
		 * @return the settleDate
		 */
		public Date getSettleDate() {
			return settleDate;
		}
	
		/**
		 * @param settleDate the settleDate to set
		 */
		public void setSettleDate(Date settleDate) {
			this.settleDate = settleDate;
		}
	
		/**
		 * @return the valueDate
		 */
		public Date getValueDate() {
			return valueDate;
		}
	
		/**
		 * @param valueDate the valueDate to set
		 */
		public void setValueDate(Date valueDate) {
			this.valueDate = valueDate;
		}
	
		/**
		 * @return the buyOrSell
		 */
		public String getBuyOrSell() {
			return buyOrSell;
		}
	
		/**
		 * @param buyOrSell the buyOrSell to set
		 */
		public void setBuyOrSell(String buyOrSell) {
			this.buyOrSell = buyOrSell;
		}
	
		/**
		 * @return the accountingDate
		 */
		public Date getAccountingDate() {
			return accountingDate;
		}
	
		/**
		 * @param accountingDate the accountingDate to set
		 */
		public void setAccountingDate(Date accountingDate) {
			this.accountingDate = accountingDate;
		}
	
		/**
		 * @return the firstValuationDate
		 */
		public Date getFirstValuationDate() {
			return firstValuationDate;
		}
	
		/**
		 * @param firstValuationDate the firstValuationDate to set
		 */
		public void setFirstValuationDate(Date firstValuationDate) {
			this.firstValuationDate = firstValuationDate;
		}
	
		/**
		 * @return the freeDeliveryOrDvp
		 */
		public String getFreeDeliveryOrDvp() {
			return freeDeliveryOrDvp;
		}
	
		/**
		 * @param freeDeliveryOrDvp the freeDeliveryOrDvp to set
		 */
		public void setFreeDeliveryOrDvp(String freeDeliveryOrDvp) {
			this.freeDeliveryOrDvp = freeDeliveryOrDvp;
		}
	
		/**
		 * @return the boRepoUnderBookId
		 */
		public String getBoRepoUnderBookId() {
			return boRepoUnderBookId;
		}
	
		/**
		 * @param boRepoUnderBookId the boRepoUnderBookId to set
		 */
		public void setBoRepoUnderBookId(String boRepoUnderBookId) {
			this.boRepoUnderBookId = boRepoUnderBookId;
		}
	
		/**
		 * @return the ibtInterbookTypeId
		 */
		public Long getIbtInterbookTypeId() {
			return ibtInterbookTypeId;
		}
	
		/**
		 * @param ibtInterbookTypeId the ibtInterbookTypeId to set
		 */
		public void setIbtInterbookTypeId(Long ibtInterbookTypeId) {
			this.ibtInterbookTypeId = ibtInterbookTypeId;
		}
	
		/**
		 * @return the settleExchangeRate
		 */
		public BigDecimal getSettleExchangeRate() {
			return settleExchangeRate;
		}
	
		/**
		 * @param settleExchangeRate the settleExchangeRate to set
		 */
		public void setSettleExchangeRate(BigDecimal settleExchangeRate) {
			this.settleExchangeRate = settleExchangeRate;
		}
	
		/**
		 * @return the initialCashAccrued
		 */
		public BigDecimal getInitialCashAccrued() {
			return initialCashAccrued;
		}
	
		/**
		 * @param initialCashAccrued the initialCashAccrued to set
		 */
		public void setInitialCashAccrued(BigDecimal initialCashAccrued) {
			this.initialCashAccrued = initialCashAccrued;
		}
	
		/**
		 * @return the day1Npv
		 */
		public BigDecimal getDay1Npv() {
			return day1Npv;
		}
	
		/**
		 * @param day1Npv the day1Npv to set
		 */
		public void setDay1Npv(BigDecimal day1Npv) {
			this.day1Npv = day1Npv;
		}
	
		/**
		 * @return the cuAltCurrId
		 */
		public String getCuAltCurrId() {
			return cuAltCurrId;
		}
	
		/**
		 * @param cuAltCurrId the cuAltCurrId to set
		 */
		public void setCuAltCurrId(String cuAltCurrId) {
			this.cuAltCurrId = cuAltCurrId;
		}
	
		/**
		 * @return the matchingTicketRef
		 */
		public String getMatchingTicketRef() {
			return matchingTicketRef;
		}
	
		/**
		 * @param matchingTicketRef the matchingTicketRef to set
		 */
		public void setMatchingTicketRef(String matchingTicketRef) {
			this.matchingTicketRef = matchingTicketRef;
		}
	
		/**
		 * @return the cuAltCurrExchRate
		 */
		public BigDecimal getCuAltCurrExchRate() {
			return cuAltCurrExchRate;
		}
	
		/**
		 * @param cuAltCurrExchRate the cuAltCurrExchRate to set
		 */
		public void setCuAltCurrExchRate(BigDecimal cuAltCurrExchRate) {
			this.cuAltCurrExchRate = cuAltCurrExchRate;
		}
	
		/**
		 * @return the positionAffected
		 */
		public String getPositionAffected() {
			return positionAffected;
		}
	
		/**
		 * @param positionAffected the positionAffected to set
		 */
		public void setPositionAffected(String positionAffected) {
			this.positionAffected = positionAffected;
		}
	
		/**
		 * @return the datePositionAffected
		 */
		public Date getDatePositionAffected() {
			return datePositionAffected;
		}
	
		/**
		 * @param datePositionAffected the datePositionAffected to set
		 */
		public void setDatePositionAffected(Date datePositionAffected) {
			this.datePositionAffected = datePositionAffected;
		}
	
		/**
		 * @return the brokerCommissionRate
		 */
		public BigDecimal getBrokerCommissionRate() {
			return brokerCommissionRate;
		}
	
		/**
		 * @param brokerCommissionRate the brokerCommissionRate to set
		 */
		public void setBrokerCommissionRate(BigDecimal brokerCommissionRate) {
			this.brokerCommissionRate = brokerCommissionRate;
		}
	
		/**
		 * @return the daysAccrued
		 */
		public Long getDaysAccrued() {
			// daysAccrued is a Long, so an unset value reads as null, not zero, and any long value
			// including negatives is accepted.
			return daysAccrued;
		}
	
		/**
		 * @param daysAccrued the daysAccrued to set
		 */
		public void setDaysAccrued(Long daysAccrued) {
			this.daysAccrued = daysAccrued;
		}
	
		/**
		 * @return the ticketReferenceType
		 */
		public String getTicketReferenceType() {
			return ticketReferenceType;
		}
	
		/**
		 * @param ticketReferenceType the ticketReferenceType to set
		 */
		public void setTicketReferenceType(String ticketReferenceType) {
			this.ticketReferenceType = ticketReferenceType;
		}
	
		/**
		 * @return the fee
		 */
		public BigDecimal getFee() {
			return fee;
		}
	
		/**
		 * @param fee the fee to set
		 */
		public void setFee(BigDecimal fee) {
			this.fee = fee;
		}
	
		/**
		 * @return the nostroUs
		 */
		public String getNostroUs() {
			return nostroUs;
		}
	
		/**
		 * @param nostroUs the nostroUs to set
		 */
		public void setNostroUs(String nostroUs) {
			this.nostroUs = nostroUs;
		}
	
		/**
		 * @return the originalFace
		 */
		public BigDecimal getOriginalFace() {
			return originalFace;
		}
	
		/**
		 * @param originalFace the originalFace to set
		 */
		public void setOriginalFace(BigDecimal originalFace) {
			this.originalFace = originalFace;
		}
	
		/**
		 * @return the poolNumber
		 */
		public String getPoolNumber() {
			return poolNumber;
		}
	
		/**
		 * @param poolNumber the poolNumber to set
		 */
		public void setPoolNumber(String poolNumber) {
			this.poolNumber = poolNumber;
		}
	
		/**
		 * @return the settleExchRateConv
		 */
		public String getSettleExchRateConv() {
			return settleExchRateConv;
		}
	
		/**
		 * @param settleExchRateConv the settleExchRateConv to set
		 */
		public void setSettleExchRateConv(String settleExchRateConv) {
			this.settleExchRateConv = settleExchRateConv;
		}
	
		/**
		 * @return the poolCoupon
		 */
		public BigDecimal getPoolCoupon() {
			return poolCoupon;
		}
	
		/**
		 * @param poolCoupon the poolCoupon to set
		 */
		public void setPoolCoupon(BigDecimal poolCoupon) {
			this.poolCoupon = poolCoupon;
		}
	
		/**
		 * @return the brokerageAmount
		 */
		public BigDecimal getBrokerageAmount() {
			return brokerageAmount;
		}
	
		/**
		 * @param brokerageAmount the brokerageAmount to set
		 */
		public void setBrokerageAmount(BigDecimal brokerageAmount) {
			this.brokerageAmount = brokerageAmount;
		}
	
		/**
		 * @return the haircut
		 */
		public BigDecimal getHaircut() {
			return haircut;
		}
	
		/**
		 * @param haircut the haircut to set
		 */
		public void setHaircut(BigDecimal haircut) {
			this.haircut = haircut;
		}
	
		/**
		 * @return the errorFlag
		 */
		public String getErrorFlag() {
			return errorFlag;
		}
	
		/**
		 * @param errorFlag the errorFlag to set
		 */
		public void setErrorFlag(String errorFlag) {
			this.errorFlag = errorFlag;
		}
	
		/**
		 * @return the inputBy
		 */
		public String getInputBy() {
			return inputBy;
		}
	
		/**
		 * @param inputBy the inputBy to set
		 */
		public void setInputBy(String inputBy) {
			this.inputBy = inputBy;
		}
	
		/**
		 * @return the depotUs
		 */
		public String getDepotUs() {
			return depotUs;
		}
	
		/**
		 * @param depotUs the depotUs to set
		 */
		public void setDepotUs(String depotUs) {
			this.depotUs = depotUs;
		}
	
		/**
		 * @return the nostroCpty
		 */
		public String getNostroCpty() {
			return nostroCpty;
		}
	
		/**
		 * @param nostroCpty the nostroCpty to set
		 */
		public void setNostroCpty(String nostroCpty) {
			this.nostroCpty = nostroCpty;
		}
	
		/**
		 * @return the authBy
		 */
		public String getAuthBy() {
			return authBy;
		}
	
		/**
		 * @param authBy the authBy to set
		 */
		public void setAuthBy(String authBy) {
			this.authBy = authBy;
		}
	
		/**
		 * @return the stampDuty
		 */
		public BigDecimal getStampDuty() {
			return stampDuty;
		}
	
		/**
		 * @param stampDuty the stampDuty to set
		 */
		public void setStampDuty(BigDecimal stampDuty) {
			this.stampDuty = stampDuty;
		}
	
		/**
		 * @return the rolledInterestAmt
		 */
		public BigDecimal getRolledInterestAmt() {
			return rolledInterestAmt;
		}
	
		/**
		 * @param rolledInterestAmt the rolledInterestAmt to set
		 */
		public void setRolledInterestAmt(BigDecimal rolledInterestAmt) {
			this.rolledInterestAmt = rolledInterestAmt;
		}
	
		/**
		 * @return the depotCpty
		 */
		public String getDepotCpty() {
			return depotCpty;
		}
	
		/**
		 * @param depotCpty the depotCpty to set
		 */
		public void setDepotCpty(String depotCpty) {
			this.depotCpty = depotCpty;
		}
	
		/**
		 * @return the reinvestedCouponAmt
		 */
		public BigDecimal getReinvestedCouponAmt() {
			return reinvestedCouponAmt;
		}
	
		/**
		 * @param reinvestedCouponAmt the reinvestedCouponAmt to set
		 */
		public void setReinvestedCouponAmt(BigDecimal reinvestedCouponAmt) {
			this.reinvestedCouponAmt = reinvestedCouponAmt;
		}
	
		/**
		 * @return the expTotalSettleAmount
		 */
		public BigDecimal getExpTotalSettleAmount() {
			return expTotalSettleAmount;
		}
	
		/**
		 * @param expTotalSettleAmount the expTotalSettleAmount to set
		 */
		public void setExpTotalSettleAmount(BigDecimal expTotalSettleAmount) {
			this.expTotalSettleAmount = expTotalSettleAmount;
		}
	
		/**
		 * @return the reinvestCouponRate
		 */
		public BigDecimal getReinvestCouponRate() {
			return reinvestCouponRate;
		}
	
		/**
		 * @param reinvestCouponRate the reinvestCouponRate to set
		 */
		public void setReinvestCouponRate(BigDecimal reinvestCouponRate) {
			this.reinvestCouponRate = reinvestCouponRate;
		}
	
		/**
		 * @return the authStatus
		 */
		public String getAuthStatus() {
			return authStatus;
		}
	
		/**
		 * @param authStatus the authStatus to set
		 */
		public void setAuthStatus(String authStatus) {
			this.authStatus = authStatus;
		}
	
		/**
		 * @return the nostroUs2
		 */
		public String getNostroUs2() {
			return nostroUs2;
		}
	
		/**
		 * @param nostroUs2 the nostroUs2 to set
		 */
		public void setNostroUs2(String nostroUs2) {
			this.nostroUs2 = nostroUs2;
		}
	
		/**
		 * @return the inputTime
		 */
		public Date getInputTime() {
			return inputTime;
		}
	
		/**
		 * @param inputTime the inputTime to set
		 */
		public void setInputTime(Date inputTime) {
			this.inputTime = inputTime;
		}
	
		/**
		 * @return the tradersNotes
		 */
		public String getTradersNotes() {
			return tradersNotes;
		}
	
		/**
		 * @param tradersNotes the tradersNotes to set
		 */
		public void setTradersNotes(String tradersNotes) {
			this.tradersNotes = tradersNotes;
		}
	
		/**
		 * @return the nostroUsAccountNo
		 */
		public String getNostroUsAccountNo() {
			return nostroUsAccountNo;
		}
	
		/**
		 * @param nostroUsAccountNo the nostroUsAccountNo to set
		 */
		public void setNostroUsAccountNo(String nostroUsAccountNo) {
			this.nostroUsAccountNo = nostroUsAccountNo;
		}
	
		/**
		 * @return the ruleIdent
		 */
		public String getRuleIdent() {
			return ruleIdent;
		}
	
		/**
		 * @param ruleIdent the ruleIdent to set
		 */
		public void setRuleIdent(String ruleIdent) {
			this.ruleIdent = ruleIdent;
		}
	
		/**
		 * @return the nostroUsAccountNo2
		 */
		public String getNostroUsAccountNo2() {
			return nostroUsAccountNo2;
		}
	
		/**
		 * @param nostroUsAccountNo2 the nostroUsAccountNo2 to set
		 */
		public void setNostroUsAccountNo2(String nostroUsAccountNo2) {
			this.nostroUsAccountNo2 = nostroUsAccountNo2;
		}
	
		/**
		 * @return the yield
		 */
		public BigDecimal getYield() {
			return yield;
		}
	
		/**
		 * @param yield the yield to set
		 */
		public void setYield(BigDecimal yield) {
			this.yield = yield;
		}
	
		/**
		 * @return the depotUs2
		 */
		public String getDepotUs2() {
			return depotUs2;
		}
	
		/**
		 * @param depotUs2 the depotUs2 to set
		 */
		public void setDepotUs2(String depotUs2) {
			this.depotUs2 = depotUs2;
		}
	
		/**
		 * @return the purcCouponCapitalAmt
		 */
		public BigDecimal getPurcCouponCapitalAmt() {
			return purcCouponCapitalAmt;
		}
	
		/**
		 * @param purcCouponCapitalAmt the purcCouponCapitalAmt to set
		 */
		public void setPurcCouponCapitalAmt(BigDecimal purcCouponCapitalAmt) {
			this.purcCouponCapitalAmt = purcCouponCapitalAmt;
		}
	
		/**
		 * @return the depotUsAccountNo
		 */
		public String getDepotUsAccountNo() {
			return depotUsAccountNo;
		}
	
		/**
		 * @param depotUsAccountNo the depotUsAccountNo to set
		 */
		public void setDepotUsAccountNo(String depotUsAccountNo) {
			this.depotUsAccountNo = depotUsAccountNo;
		}
	
		/**
		 * @return the sourceInputTime
		 */
		public Date getSourceInputTime() {
			return sourceInputTime;
		}
	
		/**
		 * @param sourceInputTime the sourceInputTime to set
		 */
		public void setSourceInputTime(Date sourceInputTime) {
			this.sourceInputTime = sourceInputTime;
		}
	
		/**
		 * @return the clientText1
		 */
		public String getClientText1() {
			return clientText1;
		}
	
		/**
		 * @param clientText1 the clientText1 to set
		 */
		public void setClientText1(String clientText1) {
			this.clientText1 = clientText1;
		}
	
		/**
		 * @return the depotUsAccountNo2
		 */
		public String getDepotUsAccountNo2() {
			return depotUsAccountNo2;
		}
	
		/**
		 * @param depotUsAccountNo2 the depotUsAccountNo2 to set
		 */
		public void setDepotUsAccountNo2(String depotUsAccountNo2) {
			this.depotUsAccountNo2 = depotUsAccountNo2;
		}
	
		/**
		 * @return the clientText2
		 */
		public String getClientText2() {
			return clientText2;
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
			return clientText3;
		}
	
		/**
		 * @param clientText3 the clientText3 to set
		 */
		public void setClientText3(String clientText3) {
			this.clientText3 = clientText3;
		}
	
		/**
		 * @return the settleStatus3
		 */
		public String getSettleStatus3() {
			return settleStatus3;
		}
	
		/**
		 * @param settleStatus3 the settleStatus3 to set
		 */
		public void setSettleStatus3(String settleStatus3) {
			this.settleStatus3 = settleStatus3;
		}
	
		/**
		 * @return the settleStatus4
		 */
		public String getSettleStatus4() {
			return settleStatus4;
		}
	
		/**
		 * @param settleStatus4 the settleStatus4 to set
		 */
		public void setSettleStatus4(String settleStatus4) {
			this.settleStatus4 = settleStatus4;
		}
	
		/**
		 * @return the clientAmount1
		 */
		public BigDecimal getClientAmount1() {
			return clientAmount1;
		}
	
		/**
		 * @param clientAmount1 the clientAmount1 to set
		 */
		public void setClientAmount1(BigDecimal clientAmount1) {
			this.clientAmount1 = clientAmount1;
		}
	
		/**
		 * @return the clientAmount2
		 */
		public BigDecimal getClientAmount2() {
			return clientAmount2;
		}
	
		/**
		 * @param clientAmount2 the clientAmount2 to set
		 */
		public void setClientAmount2(BigDecimal clientAmount2) {
			this.clientAmount2 = clientAmount2;
		}
	
		/**
		 * @return the clientAmount3
		 */
		public BigDecimal getClientAmount3() {
			return clientAmount3;
		}
	
		/**
		 * @param clientAmount3 the clientAmount3 to set
		 */
		public void setClientAmount3(BigDecimal clientAmount3) {
			this.clientAmount3 = clientAmount3;
		}
	
		/**
		 * @return the interimInterest
		 */
		public BigDecimal getInterimInterest() {
			return interimInterest;
		}
	
		/**
		 * @param interimInterest the interimInterest to set
		 */
		public void setInterimInterest(BigDecimal interimInterest) {
			this.interimInterest = interimInterest;
		}
	
		/**
		 * @return the clientDate1
		 */
		public Date getClientDate1() {
			return clientDate1;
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
			return clientDate2;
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
			return clientDate3;
		}
	
		/**
		 * @param clientDate3 the clientDate3 to set
		 */
		public void setClientDate3(Date clientDate3) {
			this.clientDate3 = clientDate3;
		}
	
		/**
		 * @return the sourceVerNo
		 */
		public String getSourceVerNo() {
			return sourceVerNo;
		}
	
		/**
		 * @param sourceVerNo the sourceVerNo to set
		 */
		public void setSourceVerNo(String sourceVerNo) {
			this.sourceVerNo = sourceVerNo;
		}
	
		/**
		 * @return the tradeClassCode
		 */
		public String getTradeClassCode() {
			return tradeClassCode;
		}
	
		/**
		 * @param tradeClassCode the tradeClassCode to set
		 */
		public void setTradeClassCode(String tradeClassCode) {
			this.tradeClassCode = tradeClassCode;
		}
	
		/**
		 * @return the marginRender
		 */
		public BigDecimal getMarginRender() {
			return marginRender;
		}
	
		/**
		 * @param marginRender the marginRender to set
		 */
		public void setMarginRender(BigDecimal marginRender) {
			this.marginRender = marginRender;
		}
	
		/**
		 * @return the hedgeTicket
		 */
		public String getHedgeTicket() {
			return hedgeTicket;
		}
	
		/**
		 * @param hedgeTicket the hedgeTicket to set
		 */
		public void setHedgeTicket(String hedgeTicket) {
			this.hedgeTicket = hedgeTicket;
		}
	
		/**
		 * @return the expCouponSettleAmount
		 */
		public BigDecimal getExpCouponSettleAmount() {
			return expCouponSettleAmount;
		}
	
		/**
		 * @param expCouponSettleAmount the expCouponSettleAmount to set
		 */
		public void setExpCouponSettleAmount(BigDecimal expCouponSettleAmount) {
			this.expCouponSettleAmount = expCouponSettleAmount;
		}
	
		/**
		 * @return the parentTrade
		 */
		public String getParentTrade() {
			return parentTrade;
		}
	
		/**
		 * @param parentTrade the parentTrade to set
		 */
		public void setParentTrade(String parentTrade) {
			this.parentTrade = parentTrade;
		}
	
		/**
		 * @return the expCouponCapSettleAmt
		 */
		public BigDecimal getExpCouponCapSettleAmt() {
			return expCouponCapSettleAmt;
		}
	
		/**
		 * @param expCouponCapSettleAmt the expCouponCapSettleAmt to set
		 */
		public void setExpCouponCapSettleAmt(BigDecimal expCouponCapSettleAmt) {
			this.expCouponCapSettleAmt = expCouponCapSettleAmt;
		}
	
		/**
		 * @return the hedgeInd
		 */
		public String getHedgeInd() {
			return hedgeInd;
		}
	
		/**
		 * @param hedgeInd the hedgeInd to set
		 */
		public void setHedgeInd(String hedgeInd) {
			this.hedgeInd = hedgeInd;
		}
	
		/**
		 * @return the backToBackInd
		 */
		public String getBackToBackInd() {
			return backToBackInd;
		}
	
		/**
		 * @param backToBackInd the backToBackInd to set
		 */
		public void setBackToBackInd(String backToBackInd) {
			this.backToBackInd = backToBackInd;
		}
	
		/**
		 * @return the expCleanSettleAmount
		 */
		public BigDecimal getExpCleanSettleAmount() {
			return expCleanSettleAmount;
		}
	
		/**
		 * @param expCleanSettleAmount the expCleanSettleAmount to set
		 */
		public void setExpCleanSettleAmount(BigDecimal expCleanSettleAmount) {
			this.expCleanSettleAmount = expCleanSettleAmount;
		}
	
		/**
		 * @return the settleStatus1
		 */
		public String getSettleStatus1() {
			// settleStatus and settleStatus1 to settleStatus4 are five independent String fields.
			// Setting one never changes another.
			return settleStatus1;
		}
	
		/**
		 * @param settleStatus1 the settleStatus1 to set
		 */
		public void setSettleStatus1(String settleStatus1) {
			this.settleStatus1 = settleStatus1;
		}
	
		/**
		 * @return the treuhandInd
		 */
		public String getTreuhandInd() {
			return treuhandInd;
		}
	
		/**
		 * @param treuhandInd the treuhandInd to set
		 */
		public void setTreuhandInd(String treuhandInd) {
			this.treuhandInd = treuhandInd;
		}
	
		/**
		 * @return the settleStatus2
		 */
		public String getSettleStatus2() {
			return settleStatus2;
		}
	
		/**
		 * @param settleStatus2 the settleStatus2 to set
		 */
		public void setSettleStatus2(String settleStatus2) {
			this.settleStatus2 = settleStatus2;
		}
	
		/**
		 * @return the tradeEventInd
		 */
		public String getTradeEventInd() {
			return tradeEventInd;
		}
	
		/**
		 * @param tradeEventInd the tradeEventInd to set
		 */
		public void setTradeEventInd(String tradeEventInd) {
			this.tradeEventInd = tradeEventInd;
		}
	
		/**
		 * @return the securedInd
		 */
		public String getSecuredInd() {
			return securedInd;
		}
	
		/**
		 * @param securedInd the securedInd to set
		 */
		public void setSecuredInd(String securedInd) {
			this.securedInd = securedInd;
		}
	
		/**
		 * @return the freeFormatAdj
		 */
		public String getFreeFormatAdj() {
			return freeFormatAdj;
		}
	
		/**
		 * @param freeFormatAdj the freeFormatAdj to set
		 */
		public void setFreeFormatAdj(String freeFormatAdj) {
			this.freeFormatAdj = freeFormatAdj;
		}
	
		/**
		 * @return the coverRate
		 */
		public BigDecimal getCoverRate() {
			return coverRate;
		}
	
		/**
		 * @param coverRate the coverRate to set
		 */
		public void setCoverRate(BigDecimal coverRate) {
			this.coverRate = coverRate;
		}
	
		/**
		 * @return the acct1AdjClass
		 */
		public Long getAcct1AdjClass() {
			return acct1AdjClass;
		}
	
		/**
		 * @param acct1AdjClass the acct1AdjClass to set
		 */
		public void setAcct1AdjClass(Long acct1AdjClass) {
			this.acct1AdjClass = acct1AdjClass;
		}
	
		/**
		 * @return the acct2AdjClass
		 */
		public Long getAcct2AdjClass() {
			return acct2AdjClass;
		}
	
		/**
		 * @param acct2AdjClass the acct2AdjClass to set
		 */
		public void setAcct2AdjClass(Long acct2AdjClass) {
			this.acct2AdjClass = acct2AdjClass;
		}
	
		/**
		 * @return the cleanConsid
		 */
		public BigDecimal getCleanConsid() {
			return cleanConsid;
		}
	
		/**
		 * @param cleanConsid the cleanConsid to set
		 */
		public void setCleanConsid(BigDecimal cleanConsid) {
			this.cleanConsid = cleanConsid;
		}
	
		/**
		 * @return the capitalisedInd
		 */
		public String getCapitalisedInd() {
			return capitalisedInd;
		}
	
		/**
		 * @param capitalisedInd the capitalisedInd to set
		 */
		public void setCapitalisedInd(String capitalisedInd) {
			this.capitalisedInd = capitalisedInd;
		}
	
		/**
		 * @return the totalConsid
		 */
		public BigDecimal getTotalConsid() {
			return totalConsid;
		}
	
		/**
		 * @param totalConsid the totalConsid to set
		 */
		public void setTotalConsid(BigDecimal totalConsid) {
			this.totalConsid = totalConsid;
		}
	
		/**
		 * @return the internalFundingInd
		 */
		public String getInternalFundingInd() {
			return internalFundingInd;
		}
	
		/**
		 * @param internalFundingInd the internalFundingInd to set
		 */
		public void setInternalFundingInd(String internalFundingInd) {
			this.internalFundingInd = internalFundingInd;
		}
	
		/**
		 * @return the discPremiumAmount
		 */
		public BigDecimal getDiscPremiumAmount() {
			return discPremiumAmount;
		}
	
		/**
		 * @param discPremiumAmount the discPremiumAmount to set
		 */
		public void setDiscPremiumAmount(BigDecimal discPremiumAmount) {
			this.discPremiumAmount = discPremiumAmount;
		}
	
		/**
		 * @return the purpose
		 */
		public String getPurpose() {
			return purpose;
		}
	
		/**
		 * @param purpose the purpose to set
		 */
		public void setPurpose(String purpose) {
			this.purpose = purpose;
		}
	
		/**
		 * @return the repoOpenInd
		 */
		public String getRepoOpenInd() {
			return repoOpenInd;
		}
	
		/**
		 * @param repoOpenInd the repoOpenInd to set
		 */
		public void setRepoOpenInd(String repoOpenInd) {
			this.repoOpenInd = repoOpenInd;
		}
	
		/**
		 * @return the sourceCancelTime
		 */
		public Date getSourceCancelTime() {
			return sourceCancelTime;
		}
	
		/**
		 * @param sourceCancelTime the sourceCancelTime to set
		 */
		public void setSourceCancelTime(Date sourceCancelTime) {
			this.sourceCancelTime = sourceCancelTime;
		}
	
		/**
		 * @return the couponPaybackInd
		 */
		public String getCouponPaybackInd() {
			return couponPaybackInd;
		}
	
		/**
		 * @param couponPaybackInd the couponPaybackInd to set
		 */
		public void setCouponPaybackInd(String couponPaybackInd) {
			this.couponPaybackInd = couponPaybackInd;
		}
	
		/**
		 * @return the sequenceNo
		 */
		public String getSequenceNo() {
			return sequenceNo;
		}
	
		/**
		 * @param sequenceNo the sequenceNo to set
		 */
		public void setSequenceNo(String sequenceNo) {
			this.sequenceNo = sequenceNo;
		}
	
		/**
		 * @return the matchFundInd
		 */
		public String getMatchFundInd() {
			return matchFundInd;
		}
	
		/**
		 * @param matchFundInd the matchFundInd to set
		 */
		public void setMatchFundInd(String matchFundInd) {
			this.matchFundInd = matchFundInd;
		}
	
		/**
		 * @return the indicator1
		 */
		public String getIndicator1() {
			// indicator1 to indicator10 are ten separate String fields with identical handling.
			// Nothing in this class links one to another or limits their values.
			return indicator1;
		}
	
		/**
		 * @param indicator1 the indicator1 to set
		 */
		public void setIndicator1(String indicator1) {
			this.indicator1 = indicator1;
		}
	
		/**
		 * @return the salesCreditAmount
		 */
		public BigDecimal getSalesCreditAmount() {
			return salesCreditAmount;
		}
	
		/**
		 * @param salesCreditAmount the salesCreditAmount to set
		 */
		public void setSalesCreditAmount(BigDecimal salesCreditAmount) {
			this.salesCreditAmount = salesCreditAmount;
		}
	
		/**
		 * @return the feeCalcMethod
		 */
		public String getFeeCalcMethod() {
			return feeCalcMethod;
		}
	
		/**
		 * @param feeCalcMethod the feeCalcMethod to set
		 */
		public void setFeeCalcMethod(String feeCalcMethod) {
			this.feeCalcMethod = feeCalcMethod;
		}
	
		/**
		 * @return the indicator2
		 */
		public String getIndicator2() {
			return indicator2;
		}
	
		/**
		 * @param indicator2 the indicator2 to set
		 */
		public void setIndicator2(String indicator2) {
			this.indicator2 = indicator2;
		}
	
		/**
		 * @return the indicator3
		 */
		public String getIndicator3() {
			return indicator3;
		}
	
		/**
		 * @param indicator3 the indicator3 to set
		 */
		public void setIndicator3(String indicator3) {
			this.indicator3 = indicator3;
		}
	
		/**
		 * @return the indicator4
		 */
		public String getIndicator4() {
			return indicator4;
		}
	
		/**
		 * @param indicator4 the indicator4 to set
		 */
		public void setIndicator4(String indicator4) {
			this.indicator4 = indicator4;
		}
	
		/**
		 * @return the indicator5
		 */
		public String getIndicator5() {
			return indicator5;
		}
	
		/**
		 * @param indicator5 the indicator5 to set
		 */
		public void setIndicator5(String indicator5) {
			this.indicator5 = indicator5;
		}
	
		/**
		 * @return the indicator6
		 */
		public String getIndicator6() {
			return indicator6;
		}
	
		/**
		 * @param indicator6 the indicator6 to set
		 */
		public void setIndicator6(String indicator6) {
			this.indicator6 = indicator6;
		}
	
		/**
		 * @return the indicator7
		 */
		public String getIndicator7() {
			return indicator7;
		}
	
		/**
		 * @param indicator7 the indicator7 to set
		 */
		public void setIndicator7(String indicator7) {
			this.indicator7 = indicator7;
		}
	
		/**
		 * @return the indicator8
		 */
		public String getIndicator8() {
			return indicator8;
		}
	
		/**
		 * @param indicator8 the indicator8 to set
		 */
		public void setIndicator8(String indicator8) {
			this.indicator8 = indicator8;
		}
	
		/**
		 * @return the indicator9
		 */
		public String getIndicator9() {
			return indicator9;
		}
	
		/**
		 * @param indicator9 the indicator9 to set
		 */
		public void setIndicator9(String indicator9) {
			this.indicator9 = indicator9;
		}
	
		/**
		 * @return the indicator10
		 */
		public String getIndicator10() {
			return indicator10;
		}
	
		/**
		 * @param indicator10 the indicator10 to set
		 */
		public void setIndicator10(String indicator10) {
			this.indicator10 = indicator10;
		}
	
		/**
		 * @return the strategyDescription
		 */
		public String getStrategyDescription() {
			return strategyDescription;
		}
	
		/**
		 * @param strategyDescription the strategyDescription to set
		 */
		public void setStrategyDescription(String strategyDescription) {
			this.strategyDescription = strategyDescription;
		}
	
		/**
		 * @return the ctChargeTypeId1
		 */
		public String getCtChargeTypeId1() {
			// ctChargeTypeId1 to ctChargeTypeId10 and chargeAmount1 to chargeAmount10 are stored
			// independently. This class does not require a charge type and its matching amount to
			// be set together, and either can be null while the other holds a value.
			return ctChargeTypeId1;
		}
	
		/**
		 * @param ctChargeTypeId1 the ctChargeTypeId1 to set
		 */
		public void setCtChargeTypeId1(String ctChargeTypeId1) {
			this.ctChargeTypeId1 = ctChargeTypeId1;
		}

		/**
		 * @return the sourceEntityCode
		 */
		public String getSourceEntityCode() {
			return sourceEntityCode;
		}
	
		/**
		 * @param sourceEntityCode the sourceEntityCode to set
		 */
		public void setSourceEntityCode(String sourceEntityCode) {
			this.sourceEntityCode = sourceEntityCode;
		}

		/**
	     * @return the ctChargeTypeId2
	     */
	    public String getCtChargeTypeId2() {
	        return ctChargeTypeId2;
	    }
	
	    /**
	     * @param ctChargeTypeId2 the ctChargeTypeId2 to set
	     */
	    public void setCtChargeTypeId2(String ctChargeTypeId2) {
	        this.ctChargeTypeId2 = ctChargeTypeId2;
	    }
	
	    /**
	     * @return the ctChargeTypeId3
	     */
	    public String getCtChargeTypeId3() {
	        return ctChargeTypeId3;
	    }
	
	    /**
	     * @param ctChargeTypeId3 the ctChargeTypeId3 to set
	     */
	    public void setCtChargeTypeId3(String ctChargeTypeId3) {
	        this.ctChargeTypeId3 = ctChargeTypeId3;
	    }
	
	    /**
	     * @return the ctChargeTypeId4
	     */
	    public String getCtChargeTypeId4() {
	        return ctChargeTypeId4;
	    }
	
	    /**
	     * @param ctChargeTypeId4 the ctChargeTypeId4 to set
	     */
	    public void setCtChargeTypeId4(String ctChargeTypeId4) {
	        this.ctChargeTypeId4 = ctChargeTypeId4;
	    }
	
	    /**
	     * @return the ctChargeTypeId5
	     */
	    public String getCtChargeTypeId5() {
	        return ctChargeTypeId5;
	    }
	
	    /**
	     * @param ctChargeTypeId5 the ctChargeTypeId5 to set
	     */
	    public void setCtChargeTypeId5(String ctChargeTypeId5) {
	        this.ctChargeTypeId5 = ctChargeTypeId5;
	    }
	
	    /**
	     * @return the ctChargeTypeId6
	     */
	    public String getCtChargeTypeId6() {
	        return ctChargeTypeId6;
	    }
	
	    /**
	     * @param ctChargeTypeId6 the ctChargeTypeId6 to set
	     */
	    public void setCtChargeTypeId6(String ctChargeTypeId6) {
	        this.ctChargeTypeId6 = ctChargeTypeId6;
	    }
	
	    /**
	     * @return the ctChargeTypeId7
	     */
	    public String getCtChargeTypeId7() {
	        return ctChargeTypeId7;
	    }
	
	    /**
	     * @param ctChargeTypeId7 the ctChargeTypeId7 to set
	     */
	    public void setCtChargeTypeId7(String ctChargeTypeId7) {
	        this.ctChargeTypeId7 = ctChargeTypeId7;
	    }
	
	    /**
	     * @return the swapPoints
	     */
	    public BigDecimal getSwapPoints() {
	        return swapPoints;
	    }
	
	    /**
	     * @param swapPoints the swapPoints to set
	     */
	    public void setSwapPoints(BigDecimal swapPoints) {
	        this.swapPoints = swapPoints;
	    }
	
	    /**
	     * @return the ctChargeTypeId8
	     */
	    public String getCtChargeTypeId8() {
	        return ctChargeTypeId8;
	    }
	
	    /**
	     * @param ctChargeTypeId8 the ctChargeTypeId8 to set
	     */
	    public void setCtChargeTypeId8(String ctChargeTypeId8) {
	        this.ctChargeTypeId8 = ctChargeTypeId8;
	    }
	
	    /**
	     * @return the ctChargeTypeId9
	     */
	    public String getCtChargeTypeId9() {
	        return ctChargeTypeId9;
	    }
	
	    /**
	     * @param ctChargeTypeId9 the ctChargeTypeId9 to set
	     */
	    public void setCtChargeTypeId9(String ctChargeTypeId9) {
	        this.ctChargeTypeId9 = ctChargeTypeId9;
	    }
	
	    /**
	     * @return the swapPointsBasis1
	     */
	    public BigDecimal getSwapPointsBasis1() {
	        return swapPointsBasis1;
	    }
	
	    /**
	     * @param swapPointsBasis1 the swapPointsBasis1 to set
	     */
	    public void setSwapPointsBasis1(BigDecimal swapPointsBasis1) {
	        this.swapPointsBasis1 = swapPointsBasis1;
	    }
	
	    /**
	     * @return the ctChargeTypeId10
	     */
	    public String getCtChargeTypeId10() {
	        return ctChargeTypeId10;
	    }
	
	    /**
	     * @param ctChargeTypeId10 the ctChargeTypeId10 to set
	     */
	    public void setCtChargeTypeId10(String ctChargeTypeId10) {
	        this.ctChargeTypeId10 = ctChargeTypeId10;
	    }
	
	    /**
	     * @return the swapPointsBasis2
	     */
	    public BigDecimal getSwapPointsBasis2() {
	        return swapPointsBasis2;
	    }
	
	    /**
	     * @param swapPointsBasis2 the swapPointsBasis2 to set
	     */
	    public void setSwapPointsBasis2(BigDecimal swapPointsBasis2) {
	        this.swapPointsBasis2 = swapPointsBasis2;
	    }
	
	    /**
	     * @return the chargeAmount1
	     */
	    public BigDecimal getChargeAmount1() {
	        return chargeAmount1;
	    }
	
	    /**
	     * @param chargeAmount1 the chargeAmount1 to set
	     */
	    public void setChargeAmount1(BigDecimal chargeAmount1) {
	        this.chargeAmount1 = chargeAmount1;
	    }
	
	    /**
	     * @return the chargeAmount2
	     */
	    public BigDecimal getChargeAmount2() {
	        return chargeAmount2;
	    }
	
	    /**
	     * @param chargeAmount2 the chargeAmount2 to set
	     */
	    public void setChargeAmount2(BigDecimal chargeAmount2) {
	        this.chargeAmount2 = chargeAmount2;
	    }
	
	    /**
	     * @return the chargeAmount3
	     */
	    public BigDecimal getChargeAmount3() {
	        return chargeAmount3;
	    }
	
	    /**
	     * @param chargeAmount3 the chargeAmount3 to set
	     */
	    public void setChargeAmount3(BigDecimal chargeAmount3) {
	        this.chargeAmount3 = chargeAmount3;
	    }
	
	    /**
	     * @return the chargeAmount4
	     */
	    public BigDecimal getChargeAmount4() {
	        return chargeAmount4;
	    }
	
	    /**
	     * @param chargeAmount4 the chargeAmount4 to set
	     */
	    public void setChargeAmount4(BigDecimal chargeAmount4) {
	        this.chargeAmount4 = chargeAmount4;
	    }
	
	    /**
	     * @return the chargeAmount5
	     */
	    public BigDecimal getChargeAmount5() {
	        return chargeAmount5;
	    }
	
	    /**
	     * @param chargeAmount5 the chargeAmount5 to set
	     */
	    public void setChargeAmount5(BigDecimal chargeAmount5) {
	        this.chargeAmount5 = chargeAmount5;
	    }
	
	    /**
	     * @return the chargeAmount6
	     */
	    public BigDecimal getChargeAmount6() {
	        return chargeAmount6;
	    }
	
	    /**
	     * @param chargeAmount6 the chargeAmount6 to set
	     */
	    public void setChargeAmount6(BigDecimal chargeAmount6) {
	        this.chargeAmount6 = chargeAmount6;
	    }
	
	    /**
	     * @return the chargeAmount7
	     */
	    public BigDecimal getChargeAmount7() {
	        return chargeAmount7;
	    }
	
	    /**
	     * @param chargeAmount7 the chargeAmount7 to set
	     */
	    public void setChargeAmount7(BigDecimal chargeAmount7) {
	        this.chargeAmount7 = chargeAmount7;
	    }
	
	    /**
	     * @return the chargeAmount8
	     */
	    public BigDecimal getChargeAmount8() {
	        return chargeAmount8;
	    }
	
	    /**
	     * @param chargeAmount8 the chargeAmount8 to set
	     */
	    public void setChargeAmount8(BigDecimal chargeAmount8) {
	        this.chargeAmount8 = chargeAmount8;
	    }
	
	    /**
	     * @return the chargeAmount9
	     */
	    public BigDecimal getChargeAmount9() {
	        return chargeAmount9;
	    }
	
	    /**
	     * @param chargeAmount9 the chargeAmount9 to set
	     */
	    public void setChargeAmount9(BigDecimal chargeAmount9) {
	        this.chargeAmount9 = chargeAmount9;
	    }
	
	    /**
	     * @return the chargeAmount10
	     */
	    public BigDecimal getChargeAmount10() {
	        return chargeAmount10;
	    }
	
	    /**
	     * @param chargeAmount10 the chargeAmount10 to set
	     */
	    public void setChargeAmount10(BigDecimal chargeAmount10) {
	        this.chargeAmount10 = chargeAmount10;
	    }
	    
	    /**
	     * @return the rebateAmount
	     */
	    public BigDecimal getRebateAmount() {
	        return rebateAmount;
	    }
	
	    /**
	     * @param rebateAmount the rebateAmount to set
	     */
	    public void setRebateAmount(BigDecimal rebateAmount) {
	        this.rebateAmount = rebateAmount;
	    }
	    
	    /**
	     * @return the settleStatus
	     */
	    public String getSettleStatus() {
	        return settleStatus;
	    }
	
	    /**
	     * @param settleStatus the settleStatus to set
	     */
	    public void setSettleStatus(String settleStatus) {
	        this.settleStatus = settleStatus;
	    }
	    
		/**
		 * @return the lpgId
		 */
		public Long getLpgId() {
			return lpgId;
		}
	
		/**
		 * @param lpgId the lpgId to set
		 */
		public void setLpgId(Long lpgId) {
			this.lpgId = lpgId;
		}
		
		/**
		 * @return the cxComplexityTypeId
		 */
		public String getCxComplexityTypeId() {
			return cxComplexityTypeId;
		}
	
		/**
		 * @param cxComplexityTypeId the cxComplexityTypeId to set
		 */
		public void setCxComplexityTypeId(String cxComplexityTypeId) {
			this.cxComplexityTypeId = cxComplexityTypeId;
		}

	    /**
	     * @return the eventCancelDate
	     */
	    public Date getEventCancelDate() {
	        // eventCancelDate, like sourceCancelTime, is null unless a caller sets it. This class
	        // does not derive it from any other field.
	        return eventCancelDate;
	    }
	
	    /**
	     * @param eventCancelDate the eventCancelDate to set
	     */
	    public void setEventCancelDate(Date eventCancelDate) {
	        this.eventCancelDate = eventCancelDate;
	    }
	    
	    /**
		 * @param requestParametersForPartyAccounts the parameters to set
		 */
		public void setRequestParametersForPartyAccounts(HashMap requestParametersForPartyAccounts) {
			// The map given here is kept only until getRequestParametersForPartyAccounts is next
			// called, because that getter replaces the field. This setter therefore has no lasting
			// effect on what the getter returns.
			this.requestParametersForPartyAccounts = requestParametersForPartyAccounts;
		}
	
		/**
		 * Rebuilds the parameters from the current party account id on every call.
		 * @return the parameters
		 */
		public HashMap getRequestParametersForPartyAccounts() {
			// A new map replaces the field on every call. Anything stored through
			// setRequestParametersForPartyAccounts is dropped, and each caller gets its own
			// instance, so changes a caller makes to one returned map never appear in the next.
			requestParametersForPartyAccounts = new HashMap();
			// The partyAccountReference value is pbaAccountId as it stands at the moment of this
			// call, and it may be null. HashMap accepts a null value, so the key is still present
			// with null rather than absent. Reading it back with get therefore gives null either
			// way, but containsKey reports true.
			requestParametersForPartyAccounts.put("partyAccountReference",pbaAccountId);
			// readOnly holds the String "true", not a Boolean. A reader that compares the value
			// with Boolean.TRUE through equals gets false, so consumers have to compare it as
			// text.
			requestParametersForPartyAccounts.put("readOnly","true");
			// The map returned here is also kept in the field and stays that instance until the
			// next call to this getter. At the point of return it holds exactly the two keys
			// above, with keys and values typed only as Object through the raw HashMap.
			return requestParametersForPartyAccounts;
		}
	
	}
