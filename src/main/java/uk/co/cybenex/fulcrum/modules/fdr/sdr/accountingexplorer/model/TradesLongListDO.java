/*
 * Holds one trade record as a flat set of nullable values (strings, boxed longs, BigDecimal
 * amounts and java.util.Date values) on top of FDRBaseDO. Callers fill it through the setters in
 * any order and read it back through the matching getters. No method reads or changes any field
 * other than its own, so there is no required call order and no derived state to keep in step. The
 * no-argument constructor leaves each field of this class null, and no setter validates, converts
 * or copies its argument.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;

import java.math.BigDecimal;
import java.util.Date;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

/**
 * Data object holding the long-list fields of a trade.
 */
public class TradesLongListDO extends FDRBaseDO {

    /**
     * Fields are private and reached only through their own get/set pair. Because they are
     * reference types, an unset field reads back as null rather than as zero, false or an empty
     * string.
     */
    private String subEvent;
    /**
     * Identifier-like fields are split between Long and String. Code that joins or compares them
     * must convert one way or the other, since Long.valueOf(5).equals("5") is false.
     */
    private Long adAddressId;
    private String taxCodeId;
    /**
     * tradeId is a Long while parentTrade further down is a String, so linking a trade to its
     * parent needs an explicit conversion. For example, Long.valueOf(42).toString() gives "42"
     * before comparing.
     */
    private Long tradeId;
    /**
     * fdrVerNo is numeric, but sourceVerNo and altSourceVerNo are Strings, so ordering versions
     * gives different results by type. As Longs 9 is less than 10, but as Strings "10" sorts
     * before "9".
     */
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
     * Monetary and rate values use BigDecimal, so scale takes part in equals. new
     * BigDecimal("1.0").equals(new BigDecimal("1.00")) is false, while compareTo returns 0. Use
     * compareTo when checking two prices or amounts for the same value.
     */
    private BigDecimal price;
    private String pbuExtPartyBusId;
    private String pbuIntPartyBusId;
    private BigDecimal quantity;
    private Long strStrategyId;
    private String reRegionId;
    private String cuBrokerageCurrId;
    private Long chChannelId;
    /**
     * Date fields hold java.util.Date objects, which are mutable. The setters keep the caller's
     * instance and the getters hand the same instance back.
     */
    private Date tradeDate;
    /**
     * Flag-like values such as isNettable, buyOrSell and the *Ind fields are Strings, not
     * booleans. This class accepts any text, including null or an empty string, and interprets
     * none of them.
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
    /**
     * daysAccrued is a Long, so unboxing an unset value into a long throws NullPointerException.
     * Check for null before doing arithmetic with it.
     */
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
    /**
     * sequenceNo is stored as text, so sorting by it is lexicographic: "10" comes before "2".
     * Parse it to a number first if numeric order is needed.
     */
    private String sequenceNo;
    private String matchFundInd;
    /**
     * indicator1 to indicator10 are ten independent fields, not an array. Looping over them means
     * calling each accessor by name, and adding an eleventh needs a new field plus its own getter
     * and setter.
     */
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
    /**
     * ctChargeTypeId1 to ctChargeTypeId10 are declared interleaved with other fields, so their
     * position in the source says nothing about grouping. No code here ties each one to the
     * chargeAmount field with the same number.
     */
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
    /**
     * chargeAmount1 to chargeAmount10 are kept separately, and nothing here totals them. A caller
     * summing them must skip or default the nulls, because BigDecimal.add(null) throws
     * NullPointerException.
     */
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
    /**
     * settleStatus is separate from settleStatus1 to settleStatus4. Setting one never changes the
     * others, so they can hold conflicting values.
     */
    private String settleStatus;
    private Long lpgId;
    private String cxComplexityTypeId;
    private Date eventCancelDate;

    /**
     * Leaves every field declared here null and only runs the implicit no-argument super
     * constructor of FDRBaseDO. A new instance therefore carries no trade data until setters are
     * called.
     */
    public TradesLongListDO() {
    }

    /**
     * Getters return the stored field as-is, with no defaulting. A value never set comes back as
     * null.
     */
    public String getSubEvent() {
        return subEvent;
    }

    /**
     * Setters overwrite the field unconditionally. Passing null clears a previously set value, and
     * calling a setter twice keeps only the second value.
     */
    public void setSubEvent(String value) {
        this.subEvent = value;
    }

    /**
     * Returns a boxed Long. Assigning it to a primitive long while it is null throws
     * NullPointerException at the point of unboxing.
     */
    public Long getAdAddressId() {
        return adAddressId;
    }

    public void setAdAddressId(Long value) {
        this.adAddressId = value;
    }

    public String getTaxCodeId() {
        return taxCodeId;
    }

    public void setTaxCodeId(String value) {
        this.taxCodeId = value;
    }

    /**
     * tradeId starts as null and is changed only by setTradeId. Code that keys maps or lookups on
     * it must handle the null case for a fresh instance.
     */
    public Long getTradeId() {
        return tradeId;
    }

    /**
     * The Long passed in is stored as given. A null value is accepted and there is no check for
     * negative or zero values.
     */
    public void setTradeId(Long value) {
        this.tradeId = value;
    }

    public Long getFdrVerNo() {
        return fdrVerNo;
    }

    public void setFdrVerNo(Long value) {
        this.fdrVerNo = value;
    }

    /**
     * The transaction number is text here, so leading zeros are preserved: "007" and "7" are
     * different values.
     */
    public String getFdrTranNo() {
        return fdrTranNo;
    }

    public void setFdrTranNo(String value) {
        this.fdrTranNo = value;
    }

    public String getAccEventTypeCode() {
        return accEventTypeCode;
    }

    public void setAccEventTypeCode(String value) {
        this.accEventTypeCode = value;
    }

    public String getInstrumentId() {
        return instrumentId;
    }

    public void setInstrumentId(String value) {
        this.instrumentId = value;
    }

    public String getAccEventId() {
        return accEventId;
    }

    public void setAccEventId(String value) {
        this.accEventId = value;
    }

    /**
     * Source, alternate-source and router system IDs are independent Strings, and setting one does
     * not fill in any of the others.
     */
    public String getSiSourceSysInstId() {
        return siSourceSysInstId;
    }

    public void setSiSourceSysInstId(String value) {
        this.siSourceSysInstId = value;
    }

    public String getAgAgreementId() {
        return agAgreementId;
    }

    public void setAgAgreementId(String value) {
        this.agAgreementId = value;
    }

    public String getPeTraderId() {
        return peTraderId;
    }

    public void setPeTraderId(String value) {
        this.peTraderId = value;
    }

    public String getSiAltSourceSysInstId() {
        return siAltSourceSysInstId;
    }

    public void setSiAltSourceSysInstId(String value) {
        this.siAltSourceSysInstId = value;
    }

    /**
     * The status ID is stored as a raw Long code. Nothing in this class checks it against a set of
     * allowed values.
     */
    public Long getTsTradeStatusId() {
        return tsTradeStatusId;
    }

    public void setTsTradeStatusId(Long value) {
        this.tsTradeStatusId = value;
    }

    public String getSiRouterSysInstId() {
        return siRouterSysInstId;
    }

    public void setSiRouterSysInstId(String value) {
        this.siRouterSysInstId = value;
    }

    public String getBoBookId() {
        return boBookId;
    }

    public void setBoBookId(String value) {
        this.boBookId = value;
    }

    public Long getTatAssetTypeId() {
        return tatAssetTypeId;
    }

    public void setTatAssetTypeId(Long value) {
        this.tatAssetTypeId = value;
    }

    public String getRouterTranNo() {
        return routerTranNo;
    }

    public void setRouterTranNo(String value) {
        this.routerTranNo = value;
    }

    public String getPeSalesmanId() {
        return peSalesmanId;
    }

    public void setPeSalesmanId(String value) {
        this.peSalesmanId = value;
    }

    public String getCuSettleCurrencyId() {
        return cuSettleCurrencyId;
    }

    public void setCuSettleCurrencyId(String value) {
        this.cuSettleCurrencyId = value;
    }

    public String getRolledTranNo() {
        return rolledTranNo;
    }

    public void setRolledTranNo(String value) {
        this.rolledTranNo = value;
    }

    public String getPrevSourceTranNo() {
        return prevSourceTranNo;
    }

    public void setPrevSourceTranNo(String value) {
        this.prevSourceTranNo = value;
    }

    public Long getCapletId() {
        return capletId;
    }

    public void setCapletId(Long value) {
        this.capletId = value;
    }

    public Long getTcCapacityId() {
        return tcCapacityId;
    }

    public void setTcCapacityId(Long value) {
        this.tcCapacityId = value;
    }

    /**
     * altSourceTranNo1 and altSourceTranNo2 are separate from sourceTranNo and prevSourceTranNo.
     * Nothing here keeps them consistent with one another.
     */
    public String getAltSourceTranNo1() {
        return altSourceTranNo1;
    }

    public void setAltSourceTranNo1(String value) {
        this.altSourceTranNo1 = value;
    }

    public String getSourceTranNo() {
        return sourceTranNo;
    }

    public void setSourceTranNo(String value) {
        this.sourceTranNo = value;
    }

    public String getAltSourceTranNo2() {
        return altSourceTranNo2;
    }

    public void setAltSourceTranNo2(String value) {
        this.altSourceTranNo2 = value;
    }

    public String getPbuBrokerPartyBusId() {
        return pbuBrokerPartyBusId;
    }

    public void setPbuBrokerPartyBusId(String value) {
        this.pbuBrokerPartyBusId = value;
    }

    /**
     * The setter is declared before its getter here. Declaration order has no effect, because
     * tools that follow the JavaBeans naming pattern pair accessors by the name pbaAccountId.
     */
    public void setPbaAccountId(String value) {
        this.pbaAccountId = value;
    }

    public String getPbaAccountId() {
        return pbaAccountId;
    }

    public String getAltSourceVerNo() {
        return altSourceVerNo;
    }

    public void setAltSourceVerNo(String value) {
        this.altSourceVerNo = value;
    }

    public String getCuCouponCurrencyId() {
        return cuCouponCurrencyId;
    }

    public void setCuCouponCurrencyId(String value) {
        this.cuCouponCurrencyId = value;
    }

    public String getCuCouponSettleCurrId() {
        return cuCouponSettleCurrId;
    }

    public void setCuCouponSettleCurrId(String value) {
        this.cuCouponSettleCurrId = value;
    }

    /**
     * Handing out the stored BigDecimal reference does not expose the field to change, since
     * BigDecimal is immutable. Operations such as add or setScale return new objects and leave
     * this one as it was.
     */
    public BigDecimal getPrice() {
        return price;
    }

    /**
     * The price is stored with whatever scale and precision the caller supplies. No rounding is
     * applied, so 101.5 and 101.500 are stored differently.
     */
    public void setPrice(BigDecimal value) {
        this.price = value;
    }

    public String getPbuExtPartyBusId() {
        return pbuExtPartyBusId;
    }

    public void setPbuExtPartyBusId(String value) {
        this.pbuExtPartyBusId = value;
    }

    public String getPbuIntPartyBusId() {
        return pbuIntPartyBusId;
    }

    public void setPbuIntPartyBusId(String value) {
        this.pbuIntPartyBusId = value;
    }

    /**
     * quantity is a BigDecimal, so fractional amounts are kept exactly. A caller that needs a
     * whole number must call intValueExact or longValueExact and handle the ArithmeticException
     * raised for a fraction.
     */
    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal value) {
        this.quantity = value;
    }

    public Long getStrStrategyId() {
        return strStrategyId;
    }

    public void setStrStrategyId(Long value) {
        this.strStrategyId = value;
    }

    public String getReRegionId() {
        return reRegionId;
    }

    public void setReRegionId(String value) {
        this.reRegionId = value;
    }

    public String getCuBrokerageCurrId() {
        return cuBrokerageCurrId;
    }

    public void setCuBrokerageCurrId(String value) {
        this.cuBrokerageCurrId = value;
    }

    public Long getChChannelId() {
        return chChannelId;
    }

    public void setChChannelId(Long value) {
        this.chChannelId = value;
    }

    /**
     * Returns the same Date object that was stored. Calling setTime on the result changes this
     * object's tradeDate as well.
     */
    public Date getTradeDate() {
        return tradeDate;
    }

    /**
     * Stores the caller's Date reference without copying it. If the caller later changes that
     * Date, getTradeDate reflects the change.
     */
    public void setTradeDate(Date value) {
        this.tradeDate = value;
    }

    /**
     * The getter is named getIsNettable because the value is a String. Under the JavaBeans pattern
     * the property name is therefore isNettable, not nettable.
     */
    public String getIsNettable() {
        return isNettable;
    }

    public void setIsNettable(String value) {
        this.isNettable = value;
    }

    public BigDecimal getHistoricCost() {
        return historicCost;
    }

    public void setHistoricCost(BigDecimal value) {
        this.historicCost = value;
    }

    public BigDecimal getPrice2() {
        return price2;
    }

    public void setPrice2(BigDecimal value) {
        this.price2 = value;
    }

    public String getTicketReference() {
        return ticketReference;
    }

    public void setTicketReference(String value) {
        this.ticketReference = value;
    }

    public Date getSettleDate() {
        return settleDate;
    }

    public void setSettleDate(Date value) {
        this.settleDate = value;
    }

    public Date getValueDate() {
        return valueDate;
    }

    public void setValueDate(Date value) {
        this.valueDate = value;
    }

    /**
     * Any string is accepted for buyOrSell. Code that branches on it must handle null and any
     * unexpected text itself.
     */
    public String getBuyOrSell() {
        return buyOrSell;
    }

    public void setBuyOrSell(String value) {
        this.buyOrSell = value;
    }

    public Date getAccountingDate() {
        return accountingDate;
    }

    public void setAccountingDate(Date value) {
        this.accountingDate = value;
    }

    public Date getFirstValuationDate() {
        return firstValuationDate;
    }

    public void setFirstValuationDate(Date value) {
        this.firstValuationDate = value;
    }

    public String getFreeDeliveryOrDvp() {
        return freeDeliveryOrDvp;
    }

    public void setFreeDeliveryOrDvp(String value) {
        this.freeDeliveryOrDvp = value;
    }

    public String getBoRepoUnderBookId() {
        return boRepoUnderBookId;
    }

    public void setBoRepoUnderBookId(String value) {
        this.boRepoUnderBookId = value;
    }

    public Long getIbtInterbookTypeId() {
        return ibtInterbookTypeId;
    }

    public void setIbtInterbookTypeId(Long value) {
        this.ibtInterbookTypeId = value;
    }

    /**
     * Exchange rates are stored only, never applied. Converting an amount, for example 100
     * multiplied by 1.25 to give 125.00, is left to the caller.
     */
    public BigDecimal getSettleExchangeRate() {
        return settleExchangeRate;
    }

    public void setSettleExchangeRate(BigDecimal value) {
        this.settleExchangeRate = value;
    }

    public BigDecimal getInitialCashAccrued() {
        return initialCashAccrued;
    }

    public void setInitialCashAccrued(BigDecimal value) {
        this.initialCashAccrued = value;
    }

    public BigDecimal getDay1Npv() {
        return day1Npv;
    }

    public void setDay1Npv(BigDecimal value) {
        this.day1Npv = value;
    }

    public String getCuAltCurrId() {
        return cuAltCurrId;
    }

    public void setCuAltCurrId(String value) {
        this.cuAltCurrId = value;
    }

    public String getMatchingTicketRef() {
        return matchingTicketRef;
    }

    public void setMatchingTicketRef(String value) {
        this.matchingTicketRef = value;
    }

    /**
     * cuAltCurrExchRate is independent of settleExchangeRate, and setting one leaves the other
     * unchanged.
     */
    public BigDecimal getCuAltCurrExchRate() {
        return cuAltCurrExchRate;
    }

    public void setCuAltCurrExchRate(BigDecimal value) {
        this.cuAltCurrExchRate = value;
    }

    public String getPositionAffected() {
        return positionAffected;
    }

    public void setPositionAffected(String value) {
        this.positionAffected = value;
    }

    public Date getDatePositionAffected() {
        return datePositionAffected;
    }

    public void setDatePositionAffected(Date value) {
        this.datePositionAffected = value;
    }

    public BigDecimal getBrokerCommissionRate() {
        return brokerCommissionRate;
    }

    public void setBrokerCommissionRate(BigDecimal value) {
        this.brokerCommissionRate = value;
    }

    /**
     * The Long can be null even when dates are set, because it is never derived from tradeDate,
     * settleDate or valueDate here.
     */
    public Long getDaysAccrued() {
        return daysAccrued;
    }

    public void setDaysAccrued(Long value) {
        this.daysAccrued = value;
    }

    public String getTicketReferenceType() {
        return ticketReferenceType;
    }

    public void setTicketReferenceType(String value) {
        this.ticketReferenceType = value;
    }

    public BigDecimal getFee() {
        return fee;
    }

    public void setFee(BigDecimal value) {
        this.fee = value;
    }

    public String getNostroUs() {
        return nostroUs;
    }

    public void setNostroUs(String value) {
        this.nostroUs = value;
    }

    public BigDecimal getOriginalFace() {
        return originalFace;
    }

    public void setOriginalFace(BigDecimal value) {
        this.originalFace = value;
    }

    public String getPoolNumber() {
        return poolNumber;
    }

    public void setPoolNumber(String value) {
        this.poolNumber = value;
    }

    public String getSettleExchRateConv() {
        return settleExchRateConv;
    }

    public void setSettleExchRateConv(String value) {
        this.settleExchRateConv = value;
    }

    public BigDecimal getPoolCoupon() {
        return poolCoupon;
    }

    public void setPoolCoupon(BigDecimal value) {
        this.poolCoupon = value;
    }

    public BigDecimal getBrokerageAmount() {
        return brokerageAmount;
    }

    public void setBrokerageAmount(BigDecimal value) {
        this.brokerageAmount = value;
    }

    /**
     * haircut is a plain BigDecimal with no range check. Values such as -1 or 150 are stored as
     * given.
     */
    public BigDecimal getHaircut() {
        return haircut;
    }

    public void setHaircut(BigDecimal value) {
        this.haircut = value;
    }

    public String getErrorFlag() {
        return errorFlag;
    }

    public void setErrorFlag(String value) {
        this.errorFlag = value;
    }

    public String getInputBy() {
        return inputBy;
    }

    public void setInputBy(String value) {
        this.inputBy = value;
    }

    public String getDepotUs() {
        return depotUs;
    }

    public void setDepotUs(String value) {
        this.depotUs = value;
    }

    public String getNostroCpty() {
        return nostroCpty;
    }

    public void setNostroCpty(String value) {
        this.nostroCpty = value;
    }

    public String getAuthBy() {
        return authBy;
    }

    public void setAuthBy(String value) {
        this.authBy = value;
    }

    public BigDecimal getStampDuty() {
        return stampDuty;
    }

    public void setStampDuty(BigDecimal value) {
        this.stampDuty = value;
    }

    public BigDecimal getRolledInterestAmt() {
        return rolledInterestAmt;
    }

    public void setRolledInterestAmt(BigDecimal value) {
        this.rolledInterestAmt = value;
    }

    public String getDepotCpty() {
        return depotCpty;
    }

    public void setDepotCpty(String value) {
        this.depotCpty = value;
    }

    public BigDecimal getReinvestedCouponAmt() {
        return reinvestedCouponAmt;
    }

    public void setReinvestedCouponAmt(BigDecimal value) {
        this.reinvestedCouponAmt = value;
    }

    public BigDecimal getExpTotalSettleAmount() {
        return expTotalSettleAmount;
    }

    public void setExpTotalSettleAmount(BigDecimal value) {
        this.expTotalSettleAmount = value;
    }

    public BigDecimal getReinvestCouponRate() {
        return reinvestCouponRate;
    }

    public void setReinvestCouponRate(BigDecimal value) {
        this.reinvestCouponRate = value;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(String value) {
        this.authStatus = value;
    }

    public String getNostroUs2() {
        return nostroUs2;
    }

    public void setNostroUs2(String value) {
        this.nostroUs2 = value;
    }

    /**
     * inputTime is a java.util.Date, which holds milliseconds since the epoch, so it carries a
     * time of day as well as a date. Formatting it depends on the time zone the caller chooses.
     */
    public Date getInputTime() {
        return inputTime;
    }

    public void setInputTime(Date value) {
        this.inputTime = value;
    }

    public String getTradersNotes() {
        return tradersNotes;
    }

    public void setTradersNotes(String value) {
        this.tradersNotes = value;
    }

    public String getNostroUsAccountNo() {
        return nostroUsAccountNo;
    }

    public void setNostroUsAccountNo(String value) {
        this.nostroUsAccountNo = value;
    }

    public String getRuleIdent() {
        return ruleIdent;
    }

    public void setRuleIdent(String value) {
        this.ruleIdent = value;
    }

    public String getNostroUsAccountNo2() {
        return nostroUsAccountNo2;
    }

    public void setNostroUsAccountNo2(String value) {
        this.nostroUsAccountNo2 = value;
    }

    public BigDecimal getYield() {
        return yield;
    }

    public void setYield(BigDecimal value) {
        this.yield = value;
    }

    public String getDepotUs2() {
        return depotUs2;
    }

    public void setDepotUs2(String value) {
        this.depotUs2 = value;
    }

    public BigDecimal getPurcCouponCapitalAmt() {
        return purcCouponCapitalAmt;
    }

    public void setPurcCouponCapitalAmt(BigDecimal value) {
        this.purcCouponCapitalAmt = value;
    }

    public String getDepotUsAccountNo() {
        return depotUsAccountNo;
    }

    public void setDepotUsAccountNo(String value) {
        this.depotUsAccountNo = value;
    }

    /**
     * sourceInputTime is independent of inputTime, and no ordering between the two is enforced.
     */
    public Date getSourceInputTime() {
        return sourceInputTime;
    }

    public void setSourceInputTime(Date value) {
        this.sourceInputTime = value;
    }

    public String getClientText1() {
        return clientText1;
    }

    public void setClientText1(String value) {
        this.clientText1 = value;
    }

    public String getDepotUsAccountNo2() {
        return depotUsAccountNo2;
    }

    public void setDepotUsAccountNo2(String value) {
        this.depotUsAccountNo2 = value;
    }

    public String getClientText2() {
        return clientText2;
    }

    public void setClientText2(String value) {
        this.clientText2 = value;
    }

    public String getClientText3() {
        return clientText3;
    }

    public void setClientText3(String value) {
        this.clientText3 = value;
    }

    public String getSettleStatus3() {
        return settleStatus3;
    }

    public void setSettleStatus3(String value) {
        this.settleStatus3 = value;
    }

    public String getSettleStatus4() {
        return settleStatus4;
    }

    public void setSettleStatus4(String value) {
        this.settleStatus4 = value;
    }

    /**
     * clientAmount1 to clientAmount3, clientText1 to clientText3 and clientDate1 to clientDate3
     * are separate numbered fields with no shared storage. Each is read and written only through
     * its own accessor.
     */
    public BigDecimal getClientAmount1() {
        return clientAmount1;
    }

    public void setClientAmount1(BigDecimal value) {
        this.clientAmount1 = value;
    }

    public BigDecimal getClientAmount2() {
        return clientAmount2;
    }

    public void setClientAmount2(BigDecimal value) {
        this.clientAmount2 = value;
    }

    public BigDecimal getClientAmount3() {
        return clientAmount3;
    }

    public void setClientAmount3(BigDecimal value) {
        this.clientAmount3 = value;
    }

    public BigDecimal getInterimInterest() {
        return interimInterest;
    }

    public void setInterimInterest(BigDecimal value) {
        this.interimInterest = value;
    }

    public Date getClientDate1() {
        return clientDate1;
    }

    public void setClientDate1(Date value) {
        this.clientDate1 = value;
    }

    public Date getClientDate2() {
        return clientDate2;
    }

    public void setClientDate2(Date value) {
        this.clientDate2 = value;
    }

    public Date getClientDate3() {
        return clientDate3;
    }

    public void setClientDate3(Date value) {
        this.clientDate3 = value;
    }

    /**
     * Returns the version as text. Compare it with the Long returned by getFdrVerNo only after
     * converting one side, for example Long.parseLong(getSourceVerNo()), which throws
     * NumberFormatException for non-numeric text.
     */
    public String getSourceVerNo() {
        return sourceVerNo;
    }

    public void setSourceVerNo(String value) {
        this.sourceVerNo = value;
    }

    public String getTradeClassCode() {
        return tradeClassCode;
    }

    public void setTradeClassCode(String value) {
        this.tradeClassCode = value;
    }

    public BigDecimal getMarginRender() {
        return marginRender;
    }

    public void setMarginRender(BigDecimal value) {
        this.marginRender = value;
    }

    public String getHedgeTicket() {
        return hedgeTicket;
    }

    public void setHedgeTicket(String value) {
        this.hedgeTicket = value;
    }

    public BigDecimal getExpCouponSettleAmount() {
        return expCouponSettleAmount;
    }

    public void setExpCouponSettleAmount(BigDecimal value) {
        this.expCouponSettleAmount = value;
    }

    public String getParentTrade() {
        return parentTrade;
    }

    public void setParentTrade(String value) {
        this.parentTrade = value;
    }

    public BigDecimal getExpCouponCapSettleAmt() {
        return expCouponCapSettleAmt;
    }

    public void setExpCouponCapSettleAmt(BigDecimal value) {
        this.expCouponCapSettleAmt = value;
    }

    public String getHedgeInd() {
        return hedgeInd;
    }

    public void setHedgeInd(String value) {
        this.hedgeInd = value;
    }

    public String getBackToBackInd() {
        return backToBackInd;
    }

    public void setBackToBackInd(String value) {
        this.backToBackInd = value;
    }

    public BigDecimal getExpCleanSettleAmount() {
        return expCleanSettleAmount;
    }

    public void setExpCleanSettleAmount(BigDecimal value) {
        this.expCleanSettleAmount = value;
    }

    public String getSettleStatus1() {
        return settleStatus1;
    }

    public void setSettleStatus1(String value) {
        this.settleStatus1 = value;
    }

    public String getTreuhandInd() {
        return treuhandInd;
    }

    public void setTreuhandInd(String value) {
        this.treuhandInd = value;
    }

    public String getSettleStatus2() {
        return settleStatus2;
    }

    public void setSettleStatus2(String value) {
        this.settleStatus2 = value;
    }

    public String getTradeEventInd() {
        return tradeEventInd;
    }

    public void setTradeEventInd(String value) {
        this.tradeEventInd = value;
    }

    public String getSecuredInd() {
        return securedInd;
    }

    public void setSecuredInd(String value) {
        this.securedInd = value;
    }

    public String getFreeFormatAdj() {
        return freeFormatAdj;
    }

    public void setFreeFormatAdj(String value) {
        this.freeFormatAdj = value;
    }

    public BigDecimal getCoverRate() {
        return coverRate;
    }

    public void setCoverRate(BigDecimal value) {
        this.coverRate = value;
    }

    /**
     * acct1AdjClass and acct2AdjClass are boxed Longs. Comparing them with == checks object
     * identity, so use equals or unbox them after a null check.
     */
    public Long getAcct1AdjClass() {
        return acct1AdjClass;
    }

    public void setAcct1AdjClass(Long value) {
        this.acct1AdjClass = value;
    }

    public Long getAcct2AdjClass() {
        return acct2AdjClass;
    }

    public void setAcct2AdjClass(Long value) {
        this.acct2AdjClass = value;
    }

    public BigDecimal getCleanConsid() {
        return cleanConsid;
    }

    public void setCleanConsid(BigDecimal value) {
        this.cleanConsid = value;
    }

    public String getCapitalisedInd() {
        return capitalisedInd;
    }

    public void setCapitalisedInd(String value) {
        this.capitalisedInd = value;
    }

    /**
     * totalConsid is not computed from cleanConsid or any other amount in this class. Each of
     * these amounts holds only what its setter was given.
     */
    public BigDecimal getTotalConsid() {
        return totalConsid;
    }

    public void setTotalConsid(BigDecimal value) {
        this.totalConsid = value;
    }

    public String getInternalFundingInd() {
        return internalFundingInd;
    }

    public void setInternalFundingInd(String value) {
        this.internalFundingInd = value;
    }

    public BigDecimal getDiscPremiumAmount() {
        return discPremiumAmount;
    }

    public void setDiscPremiumAmount(BigDecimal value) {
        this.discPremiumAmount = value;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String value) {
        this.purpose = value;
    }

    public String getRepoOpenInd() {
        return repoOpenInd;
    }

    public void setRepoOpenInd(String value) {
        this.repoOpenInd = value;
    }

    /**
     * A cancel time can be set independently of eventCancelDate, and nothing here checks that the
     * two agree.
     */
    public Date getSourceCancelTime() {
        return sourceCancelTime;
    }

    public void setSourceCancelTime(Date value) {
        this.sourceCancelTime = value;
    }

    public String getCouponPaybackInd() {
        return couponPaybackInd;
    }

    public void setCouponPaybackInd(String value) {
        this.couponPaybackInd = value;
    }

    /**
     * Returns the sequence as text, so numeric order needs parsing. For example,
     * Long.parseLong("10") is greater than Long.parseLong("9") even though "10" sorts first as a
     * String.
     */
    public String getSequenceNo() {
        return sequenceNo;
    }

    public void setSequenceNo(String value) {
        this.sequenceNo = value;
    }

    public String getMatchFundInd() {
        return matchFundInd;
    }

    public void setMatchFundInd(String value) {
        this.matchFundInd = value;
    }

    /**
     * indicator1 is read through its own getter. The numbered indicator accessors share no code,
     * so a change to one does not affect the others.
     */
    public String getIndicator1() {
        return indicator1;
    }

    public void setIndicator1(String value) {
        this.indicator1 = value;
    }

    public BigDecimal getSalesCreditAmount() {
        return salesCreditAmount;
    }

    public void setSalesCreditAmount(BigDecimal value) {
        this.salesCreditAmount = value;
    }

    public String getFeeCalcMethod() {
        return feeCalcMethod;
    }

    public void setFeeCalcMethod(String value) {
        this.feeCalcMethod = value;
    }

    public String getIndicator2() {
        return indicator2;
    }

    public void setIndicator2(String value) {
        this.indicator2 = value;
    }

    public String getIndicator3() {
        return indicator3;
    }

    public void setIndicator3(String value) {
        this.indicator3 = value;
    }

    public String getIndicator4() {
        return indicator4;
    }

    public void setIndicator4(String value) {
        this.indicator4 = value;
    }

    public String getIndicator5() {
        return indicator5;
    }

    public void setIndicator5(String value) {
        this.indicator5 = value;
    }

    public String getIndicator6() {
        return indicator6;
    }

    public void setIndicator6(String value) {
        this.indicator6 = value;
    }

    public String getIndicator7() {
        return indicator7;
    }

    public void setIndicator7(String value) {
        this.indicator7 = value;
    }

    public String getIndicator8() {
        return indicator8;
    }

    public void setIndicator8(String value) {
        this.indicator8 = value;
    }

    public String getIndicator9() {
        return indicator9;
    }

    public void setIndicator9(String value) {
        this.indicator9 = value;
    }

    public String getIndicator10() {
        return indicator10;
    }

    public void setIndicator10(String value) {
        this.indicator10 = value;
    }

    public String getStrategyDescription() {
        return strategyDescription;
    }

    public void setStrategyDescription(String value) {
        this.strategyDescription = value;
    }

    /**
     * Each numbered charge-type getter returns only its own field. There is no lookup by index, so
     * selecting "the nth charge type" means a switch or a chain of calls.
     */
    public String getCtChargeTypeId1() {
        return ctChargeTypeId1;
    }

    public void setCtChargeTypeId1(String value) {
        this.ctChargeTypeId1 = value;
    }

    public String getSourceEntityCode() {
        return sourceEntityCode;
    }

    public void setSourceEntityCode(String value) {
        this.sourceEntityCode = value;
    }

    public String getCtChargeTypeId2() {
        return ctChargeTypeId2;
    }

    public void setCtChargeTypeId2(String value) {
        this.ctChargeTypeId2 = value;
    }

    public String getCtChargeTypeId3() {
        return ctChargeTypeId3;
    }

    public void setCtChargeTypeId3(String value) {
        this.ctChargeTypeId3 = value;
    }

    public String getCtChargeTypeId4() {
        return ctChargeTypeId4;
    }

    public void setCtChargeTypeId4(String value) {
        this.ctChargeTypeId4 = value;
    }

    public String getCtChargeTypeId5() {
        return ctChargeTypeId5;
    }

    public void setCtChargeTypeId5(String value) {
        this.ctChargeTypeId5 = value;
    }

    public String getCtChargeTypeId6() {
        return ctChargeTypeId6;
    }

    public void setCtChargeTypeId6(String value) {
        this.ctChargeTypeId6 = value;
    }

    public String getCtChargeTypeId7() {
        return ctChargeTypeId7;
    }

    public void setCtChargeTypeId7(String value) {
        this.ctChargeTypeId7 = value;
    }

    /**
     * swapPoints, swapPointsBasis1 and swapPointsBasis2 are stored independently. No basis is
     * applied to the points here.
     */
    public BigDecimal getSwapPoints() {
        return swapPoints;
    }

    public void setSwapPoints(BigDecimal value) {
        this.swapPoints = value;
    }

    public String getCtChargeTypeId8() {
        return ctChargeTypeId8;
    }

    public void setCtChargeTypeId8(String value) {
        this.ctChargeTypeId8 = value;
    }

    public String getCtChargeTypeId9() {
        return ctChargeTypeId9;
    }

    public void setCtChargeTypeId9(String value) {
        this.ctChargeTypeId9 = value;
    }

    public BigDecimal getSwapPointsBasis1() {
        return swapPointsBasis1;
    }

    public void setSwapPointsBasis1(BigDecimal value) {
        this.swapPointsBasis1 = value;
    }

    public String getCtChargeTypeId10() {
        return ctChargeTypeId10;
    }

    public void setCtChargeTypeId10(String value) {
        this.ctChargeTypeId10 = value;
    }

    public BigDecimal getSwapPointsBasis2() {
        return swapPointsBasis2;
    }

    public void setSwapPointsBasis2(BigDecimal value) {
        this.swapPointsBasis2 = value;
    }

    /**
     * chargeAmount1 may be null while ctChargeTypeId1 is set, or the other way round, because no
     * setter checks the matching field.
     */
    public BigDecimal getChargeAmount1() {
        return chargeAmount1;
    }

    public void setChargeAmount1(BigDecimal value) {
        this.chargeAmount1 = value;
    }

    public BigDecimal getChargeAmount2() {
        return chargeAmount2;
    }

    public void setChargeAmount2(BigDecimal value) {
        this.chargeAmount2 = value;
    }

    public BigDecimal getChargeAmount3() {
        return chargeAmount3;
    }

    public void setChargeAmount3(BigDecimal value) {
        this.chargeAmount3 = value;
    }

    public BigDecimal getChargeAmount4() {
        return chargeAmount4;
    }

    public void setChargeAmount4(BigDecimal value) {
        this.chargeAmount4 = value;
    }

    public BigDecimal getChargeAmount5() {
        return chargeAmount5;
    }

    public void setChargeAmount5(BigDecimal value) {
        this.chargeAmount5 = value;
    }

    public BigDecimal getChargeAmount6() {
        return chargeAmount6;
    }

    public void setChargeAmount6(BigDecimal value) {
        this.chargeAmount6 = value;
    }

    public BigDecimal getChargeAmount7() {
        return chargeAmount7;
    }

    public void setChargeAmount7(BigDecimal value) {
        this.chargeAmount7 = value;
    }

    public BigDecimal getChargeAmount8() {
        return chargeAmount8;
    }

    public void setChargeAmount8(BigDecimal value) {
        this.chargeAmount8 = value;
    }

    public BigDecimal getChargeAmount9() {
        return chargeAmount9;
    }

    public void setChargeAmount9(BigDecimal value) {
        this.chargeAmount9 = value;
    }

    /**
     * chargeAmount10 is the last numbered amount. Adding more slots means adding further fields
     * and accessor pairs, because this class has no collection to grow.
     */
    public BigDecimal getChargeAmount10() {
        return chargeAmount10;
    }

    public void setChargeAmount10(BigDecimal value) {
        this.chargeAmount10 = value;
    }

    /**
     * rebateAmount is kept apart from the charge amounts and the fee. It is not subtracted from
     * any of them here.
     */
    public BigDecimal getRebateAmount() {
        return rebateAmount;
    }

    public void setRebateAmount(BigDecimal value) {
        this.rebateAmount = value;
    }

    public String getSettleStatus() {
        return settleStatus;
    }

    public void setSettleStatus(String value) {
        this.settleStatus = value;
    }

    /**
     * Returns a boxed Long that stays null until setLpgId is called.
     */
    public Long getLpgId() {
        return lpgId;
    }

    public void setLpgId(Long value) {
        this.lpgId = value;
    }

    /**
     * cxComplexityTypeId is a String even though several other *Id fields are Longs. Keep that
     * type in mind when mapping it to or from numeric columns.
     */
    public String getCxComplexityTypeId() {
        return cxComplexityTypeId;
    }

    public void setCxComplexityTypeId(String value) {
        this.cxComplexityTypeId = value;
    }

    /**
     * Returns the stored Date instance itself, so changes the caller makes to it are visible
     * through this object.
     */
    public Date getEventCancelDate() {
        return eventCancelDate;
    }

    /**
     * Stores the reference passed in. Passing null clears any earlier cancel date.
     */
    public void setEventCancelDate(Date value) {
        this.eventCancelDate = value;
    }
}
