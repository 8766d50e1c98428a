/*
 * Carries one contract record as a mutable, serializable bean. It holds contract-group and
 * contract header fields, a flat set of contract-level royalty and minimum-guarantee terms, the
 * fields of a single party, right and product royalty, and six lists of child records. Within this
 * class each setter only writes its own field and each getter only reads it. The empty and blank
 * checks read fields and write none. Nothing here derives one field from another, so a Date and
 * its matching String, or a royalty term and its rightRoyalty counterpart, agree only if callers
 * set both. No call order matters, and unset fields stay null or at their declared default.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;
import uk.co.cybenex.fulcrum.core.dataaccessobjects.IFDRDataObject;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractPartyBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractRightBean;

public class ContractDO extends FDRBaseDO implements IFDRDataObject, Serializable {
    /**
     * Fixed stream version for this class. Java compares it with the value recorded in a
     * serialized instance and rejects a mismatch with InvalidClassException, so changing it makes
     * previously written instances unreadable.
     */
    private static final long serialVersionUID = 100000342L;
    // Filter variables 
    private String contractGroupId;
    private String contractGroupName;
    /**
     * The group start and end dates each exist twice, as a Date and as the String beside it. No
     * method converts between them, so a bean filled only through setContractGroupStartDateStr
     * still returns null from getContractGroupStartDate until that setter is called as well.
     */
    private Date contractGroupStartDate;
    private String contractGroupStartDateStr;
    private Date contractGroupEndDate;
    private String contractGroupEndDateStr;
    /**
     * Wrapper Long, so an unset status reads as null rather than 0. A caller that unboxes
     * getContractGroupStatusId() into a long before it has been set gets a NullPointerException.
     */
    private Long contractGroupStatusId;
    private String contractGroupTypeId;
    /**
     * One of four independent action flags, alongside contractActionFlag, royaltyActionFlag and
     * minGuaranteeActionFlag. Setting one never changes the others, so a record spanning group,
     * contract, royalty and guarantee levels needs each flag set on its own.
     */
    private String contractGroupActionFlag;

    /**
     * Starts as the boxed value 0 rather than null, so getContractAuthId returns 0 on a fresh
     * bean. setContractAuthId(null) replaces that default, after which the getter returns null and
     * unboxing it throws NullPointerException.
     */
    private Long contractAuthId = new Long(0);

    /**
     * contractId, contractNo and versionNo are three separate Strings with no link between them.
     * None is derived from another and none is checked for format, so a contract number and its
     * version are joined only if a caller combines them.
     */
    private String contractId;
    private String contractNo;
    /**
     * versionNo is a String, so if versions are compared with String.compareTo the order is by
     * characters, not by number: "10" sorts before "9".
     */
    private String versionNo;
    /**
     * Status is a Long while the type beside it is a String, so the two go through setters of
     * different parameter types. An unset status reads as null.
     */
    private Long contractStatusId;
    private String contractTypeId;
    private String contractName;
    private String contractDescription;
    private String purchOrSaleAgreement;
    /**
     * Reporting region, territory and country are stored side by side with no check that they
     * agree. Setting countryId leaves territoryId and reportingRegionId unchanged.
     */
    private String reportingRegionId;
    private String territoryId;
    private String countryId;
    /**
     * The start and end dates are stored by reference, and neither setter checks that start
     * precedes end. Because java.util.Date is mutable, calling setTime on a Date after passing it
     * in also changes what getContractStartDate or getContractEndDate return.
     */
    private Date contractStartDate;
    private Date contractEndDate;
    /**
     * The option term is split into a period and a period type, both kept as text. Nothing here
     * parses the period, so a period of "3" stays the String "3" and must be converted before any
     * date arithmetic.
     */
    private String optionTermPeriod;
    private String optionTermPeriodType;
    /**
     * Unlike the identifiers around it, the distribution channel id is a Long. It holds either a
     * number or null, never a text value.
     */
    private Long distribChannelId;
    private String rightsCategoryId;
    private String legalJurisId;
    /**
     * The attached contract document is kept as a name, raw bytes and a loaded flag. The flag is
     * written only by setContractContentLoaded and is not tied to the array. So
     * isContractContentLoaded can report true while isContractContentEmpty also reports true, for
     * example when the flag was set and the array is still null.
     */
    private String contractContentName;
    private byte[] contractContentFile;
    private boolean contractContentLoaded = false;
    /**
     * The letter-of-credit document follows the same pattern as the contract document: a name,
     * bytes and a separate loaded flag. Each is set on its own, and no method keeps the three
     * consistent.
     */
    private String letterOfCreditContentName;
    private byte[] letterOfCreditContentFile;
    private boolean letterOfCreditContentLoaded = false;
    /**
     * The amount is text, not a number type. The value is stored as given, so "1,000.50" and "abc"
     * are both kept unchanged and must be parsed by whoever reads them.
     */
    private String letterOfCreditAmount;
    /**
     * The valid-to date is kept both as a Date and as a String, like the group dates. The two are
     * filled independently, so code reading one must not assume the other has been set.
     */
    private Date letterOfCreditValidToDate;
    private String letterOfCreditValidToDateStr;
    /**
     * The issuing bank is identified by an id and by a client code held in two fields. Setting one
     * leaves the other as it was.
     */
    private String letterOfCreditBankId;
    private String letterOfCreditBankCliCode;
    private String contractExtention;
    private String interestPaymentCalculation;
    private String marketingCosts;

    /**
     * These are the contract-level workflow and audit fields: action flag, active markers,
     * entered-by, authorised-by, authorisation status and four timestamps. The royalty block and
     * the minimum-guarantee block below repeat this set under their own prefixes, and the three
     * sets are stored separately.
     */
    private String contractActionFlag;
    /**
     * originalActive is a second active marker, distinct from active. No method copies one into
     * the other, so comparing them tells anything only if a caller recorded originalActive before
     * changing active.
     */
    private String originalActive;
    private String active;
    private String inputBy;
    private String authBy;
    private String authStatus;
    private Date inputTime;
    /**
     * validFrom, validTo and deleteTime are plain Date references with no ordering check. A
     * validTo earlier than validFrom is accepted as is.
     */
    private Date validFrom;
    private Date validTo;
    private Date deleteTime;

    /**
     * The contract-level royalty terms are held flat on the bean, one royalty at a time. The
     * rightRoyalty fields further down are a parallel but separate set, so setting royaltyFee does
     * not change rightRoyaltyFee. Some names differ between the two sets, such as
     * royaltyLumpSumInd beside rightRoyaltyLumpSumFeeInd and royaltyUnitPriceInd beside
     * rightRoyaltyUnitFeeInd.
     */
    private String royaltyId;
    private String royaltyRegionId;
    private String royaltyRightsCategId;
    private String royaltyRightsSubcategId;
    private String royaltyTaxCategId;
    private String royaltyCurrencyId;
    /**
     * The Ind fields are Strings rather than booleans, so an unset indicator is null, distinct
     * from any text a caller stores. Nothing in this class maps them to true or false.
     */
    private String royaltyLumpSumInd;
    private String royaltyRecurringFeeInd;
    /**
     * The recurring fee indicator, time type and time period are three independent Strings. The
     * indicator can be set while type and period stay null, and the class does not reject that
     * combination.
     */
    private String royaltyRecurringTimeType;
    private String royaltyRecurringTimePeriod;
    private String royaltyFocInd;
    private String royaltyTryAndBuyInd;
    private String royaltyRevenueShareInd;
    private String royaltyNreInd;
    private String royaltyPrepayInd;
    private String royaltyUnitPriceInd;
    private String royaltyRuleInd;
    private String royaltyRuleName;
    private String royaltyRevenueShareType;
    private String royaltyMaintAndSuppInd;
    /**
     * Lump sum, revenue percent and price are all text. A percent such as "12.5" is stored as the
     * String "12.5", not as a number, and is not range-checked here.
     */
    private String royaltyLumpSum;
    private String royaltyPayOrRecSupp;
    private String royaltyRevenuePercent;
    private String royaltyPrice;
    /**
     * Three numbered description and value pairs for user triggers. Each pair is independent, so
     * filling pair 3 while pairs 1 and 2 stay null is accepted.
     */
    private String royaltyUserTriggerDesc1;
    private String royaltyUserTriggerValue1;
    private String royaltyUserTriggerDesc2;
    private String royaltyUserTriggerValue2;
    private String royaltyUserTriggerDesc3;
    private String royaltyUserTriggerValue3;
    /**
     * Accounting event code, sub-event and amount type are three separate Strings with no
     * cross-check between them.
     */
    private String royaltyAccountEventCode;
    private String royaltyAccountSubevent;
    private String royaltyAccountAmountType;
    /**
     * Unit, measure and volume range are text, and nothing checks that volumeFrom is at most
     * volumeTo. If they are compared as Strings, "100" sorts before "20".
     */
    private String royaltyUnitPer;
    private String royaltyUnitOfMeasure;
    private String royaltyVolumeFrom;
    private String royaltyVolumeTo;
    /**
     * The royalty date range is held as Date references. Like the contract dates, it is stored
     * without a from-before-to check and shares the caller's mutable Date objects.
     */
    private Date royaltyDateFrom;
    private Date royaltyDateTo;
    private String royaltyContractCapAmount;
    private String royaltyFee;
    private String royaltyComment;

    /**
     * The royalty-level copy of the workflow and audit set is stored apart from the contract-level
     * fields. Setting authStatus leaves royaltyAuthStatus untouched, and the reverse.
     */
    private String royaltyActionFlag;
    private String royaltyActive;
    private String royaltyInputBy;
    private String royaltyAuthBy;
    private String royaltyAuthStatus;
    private Date royaltyInputTime;
    private Date royaltyValidFrom;
    private Date royaltyValidTo;
    private Date royaltyDeleteTime;

    /**
     * The minimum guarantee is bounded by date and by volume and has a guaranteed value and a
     * cross-collateral marker. Dates are Date references, and volumes and value are text, with no
     * range or ordering check in this class.
     */
    private Date minGuaranteeDateFrom;
    private Date minGuaranteeDateTo;
    private String minGuaranteeVolumeFrom;
    private String minGuaranteeVolumeTo;
    private String minGuaranteeValue;
    private String minGuaranteeNoCrossCollateral;

    /**
     * The minimum-guarantee copy of the workflow and audit set, independent of both the
     * contract-level and the royalty-level sets above.
     */
    private String minGuaranteeActionFlag;
    private String minGuaranteeActive;
    private String minGuaranteeInputBy;
    private String minGuaranteeAuthBy;
    private String minGuaranteeAuthStatus;
    private Date minGuaranteeInputTime;
    private Date minGuaranteeValidFrom;
    private Date minGuaranteeValidTo;
    private Date minGuaranteeDeleteTime;
    /**
     * A primitive int that starts at 1 on a fresh bean and can never be null. It reads 1 until
     * setActionType changes it.
     */
    private int actionType = 1;
    /**
     * A primitive flag defaulting to false. Nothing in this class sets it to true, so isSuccess
     * reports true only after a caller has called setSuccess(true).
     */
    private boolean success = false;
    /**
     * Starts as the text "create", so a bean used without calling setViewType reports that view.
     * setViewType(null) is accepted, and the getter then returns null.
     */
    private String viewType = "create";

    // Parties related     
    private String partyPartyBusinessId;
    /**
     * The client code is held next to partyPartyBusinessId, and the two are set separately, so a
     * party row may carry one without the other.
     */
    private String partyPartyBusinessClientCode;
    private String partyPartyTypeId;
    private String partyPayFeeToParty;
    /**
     * The percent payable to the party is text. "50" is stored as the String "50" and is not
     * summed or checked against other parties here.
     */
    private String partyPayToPartyPercent;
    // rights related 
    private String rightRightId;
    /**
     * A single right's id, name, brand and product part group are held flat alongside the rightsDO
     * list. Setting these fields does not add to or change that list.
     */
    private String rightRightName;
    private String rightRightBrandId;

    private String rightRightProductPartGroupId;

    // Product/Royalty related 
    private String rightRoyaltyId;
    /**
     * The product-level royalty terms for one right are held flat. They mirror the contract-level
     * royalty fields under a rightRoyalty prefix. They add format, channel, product part, ledger,
     * accounts, fee calculation, cap, guarantee and trigger fields that the contract-level set
     * lacks. Setting them does not touch the productRoyaltiesDO list.
     */
    private String rightRoyaltyRegionId;
    private String rightRoyaltyRightsCategId;
    private String rightRoyaltyRightsSubcategId;
    private String rightRoyaltyFormatId;
    private String rightRoyaltyChannelId;
    private String rightRoyaltyTaxCategId;
    private String rightRoyaltyCurrencyId;
    private String rightRoyaltyLumpSumFeeInd;
    private String rightRoyaltyRecurringFeeInd;
    private String rightRoyaltyRecurringTimeType;
    private String rightRoyaltyRecurringTimePeriod;
    private String rightRoyaltyFocInd;
    private String rightRoyaltyTryAndBuyInd;
    private String rightRoyaltyRevenueShareFeeInd;
    private String rightRoyaltyNreFeeInd;
    private String rightRoyaltyPrepayFeeInd;
    private String rightRoyaltyUnitFeeInd;
    private String rightRoyaltyRuleInd;
    private String rightRoyaltyRuleName;
    private String rightRoyaltyRevenueShareFeeType;
    private String rightRoyaltyMaintAndSuppInd;
    /**
     * The lump sum fee and revenue fee percent are text like their contract-level counterparts and
     * are stored exactly as passed in.
     */
    private String rightRoyaltyLumpSumFee;
    private String rightRoyaltyPayOrRecSupp;
    private String rightRoyaltyRevenueFeePercent;
    private String rightRoyaltyUnitPer;
    private String rightRoyaltyUnitOfMeasure;
    private String rightRoyaltyVolumeFrom;
    private String rightRoyaltyVolumeTo;
    private Date rightRoyaltyDateFrom;
    private Date rightRoyaltyDateTo;
    private String rightRoyaltyContractCapAmount;
    private String rightRoyaltyFee;
    private String rightRoyaltyComment;
    private String rightRoyaltyUseProdPartId;
    private String rightRoyaltyLedgerCodeBlock;
    private String rightRoyaltyAccounts;
    /**
     * Fee calculation type and sub-type, the cap and guarantee markers and the two varies-by
     * markers are separate Strings. None is checked against another, so a varies-by-volume marker
     * may be set while the volume range above stays null.
     */
    private String rightRoyaltyFeeCalcType;
    private String rightRoyaltyCapInd;
    private String rightRoyaltyMinimumGuarantee;
    private String rightRoyaltyFeeCalcSubType;
    private String rightRoyaltyFeeVariesByDate;
    private String rightRoyaltyFeeVariesByVol;
    /**
     * The trigger date is kept as a Date and as a String, filled independently like the other date
     * pairs, next to a trigger volume held as text.
     */
    private Date rightRoyaltyTriggerDate;
    private String rightRoyaltyTriggerDateStr;
    private String rightRoyaltyTriggerVolume;
    /**
     * Three numbered user trigger pairs for the product royalty. They are separate from the three
     * contract-level pairs of the same numbering, and each pair is independent of the others.
     */
    private String rightRoyaltyUserTriggerDesc1;
    private String rightRoyaltyUserTriggerValue1;
    private String rightRoyaltyUserTriggerDesc2;
    private String rightRoyaltyUserTriggerValue2;
    private String rightRoyaltyUserTriggerDesc3;
    private String rightRoyaltyUserTriggerValue3;
    private String rightRoyaltyAccountEventCode;
    private String rightRoyaltyAccountSubevent;
    private String rightRoyaltyAccountAmountType;

    /**
     * Two numbered party business ids and two client codes. The class stores each of the four on
     * its own and does not treat 1 and 2 as a from-to range or check one against the other.
     */
    private String partyBusinessId1; // filter variable
    private String partyBusinessId2;
    private String partyBusinessClicode1; // filter variable
    private String partyBusinessClicode2;

    /**
     * The child collections are null until their setters are called. Each setter keeps the List
     * reference passed in, and each getter returns that same reference. Adding to a list obtained
     * from a getter therefore changes the bean's contents.
     */
    private List<ContractPartyBean> partiesDO;
    private List<ContractRightBean> rightsDO;
    private List<ContractRightRoyaltyDO> productRoyaltiesDO;
    private List<ContractRoyaltyUnitFeeDO> royaltyUnitFeesDO;
    private List<ContractRoyaltyUnitMinGuarDO> royaltyUnitMinGuaranteesDO;
    private List<ContractRoyaltyUnitCapDO> royaltyUnitCapsDO;

    /**
     * A boxed Integer, so an unset count reads as null rather than 0. Unboxing
     * getOutstandingChanges() to int before it is set throws NullPointerException.
     */
    private Integer outstandingChanges;

    /**
     * @return String inputBy
     */
    public String getInputBy() {
        return this.inputBy;
    }

    /**
     * @param inputBy
     */
    public void setInputBy(String inputBy) {
        this.inputBy = inputBy;
    }

    /**
     * @return Date validFrom
     */
    public Date getValidFrom() {
        return this.validFrom;
    }

    /**
     * @param validFrom
     */
    public void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    /**
     * @return Date validTo
     */
    public Date getValidTo() {
        return this.validTo;
    }

    /**
     * @param validTo
     */
    public void setValidTo(Date validTo) {
        this.validTo = validTo;
    }

    /**
     * @return Date deleteTime
     */
    public Date getDeleteTime() {
        return this.deleteTime;
    }

    /**
     * @param deleteTime
     */
    public void setDeleteTime(Date deleteTime) {
        this.deleteTime = deleteTime;
    }

    /**
     * @return String authBy
     */
    public String getAuthBy() {
        return this.authBy;
    }

    /**
     * @param authBy
     */
    public void setAuthBy(String authBy) {
        this.authBy = authBy;
    }

    /**
     * @return String authStatus
     */
    public String getAuthStatus() {
        return this.authStatus;
    }

    /**
     * @param authStatus
     */
    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    /**
     * @return Date inputTime
     */
    public Date getInputTime() {
        return this.inputTime;
    }

    /**
     * @param inputTime
     */
    public void setInputTime(Date inputTime) {
        this.inputTime = inputTime;
    }

    /**
     * @return String viewType
     */
    public String getViewType() {
        return this.viewType;
    }

    /**
     * @param viewType
     */
    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    /**
     * @return String contractId
     */
    public String getContractId() {
        return this.contractId;
    }

    /**
     * @param contractId
     */
    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    /**
     * @return String contractGroupId
     */
    public String getContractGroupId() {
        return this.contractGroupId;
    }

    /**
     * @param contractGroupId
     */
    public void setContractGroupId(String contractGroupId) {
        this.contractGroupId = contractGroupId;
    }

    /**
     * @return String versionNo
     */
    public String getVersionNo() {
        return this.versionNo;
    }

    /**
     * @param versionNo
     */
    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    /**
     * @return Long contractStatusId
     */
    public Long getContractStatusId() {
        return this.contractStatusId;
    }

    /**
     * @param contractStatusId
     */
    public void setContractStatusId(Long contractStatusId) {
        this.contractStatusId = contractStatusId;
    }

    /**
     * @return String contractTypeId
     */
    public String getContractTypeId() {
        return this.contractTypeId;
    }

    /**
     * @param contractTypeId
     */
    public void setContractTypeId(String contractTypeId) {
        this.contractTypeId = contractTypeId;
    }

    /**
     * @return String contractName
     */
    public String getContractName() {
        return this.contractName;
    }

    /**
     * @param contractName
     */
    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    /**
     * @return String contractDescription
     */
    public String getContractDescription() {
        return this.contractDescription;
    }

    /**
     * @param contractDescription
     */
    public void setContractDescription(String contractDescription) {
        this.contractDescription = contractDescription;
    }

    /**
     * @return String reportingRegionId
     */
    public String getReportingRegionId() {
        return this.reportingRegionId;
    }

    /**
     * @param reportingRegionId
     */
    public void setReportingRegionId(String reportingRegionId) {
        this.reportingRegionId = reportingRegionId;
    }

    /**
     * @return String territoryId
     */
    public String getTerritoryId() {
        return this.territoryId;
    }

    /**
     * @param territoryId
     */
    public void setTerritoryId(String territoryId) {
        this.territoryId = territoryId;
    }

    /**
     * @return String countryId
     */
    public String getCountryId() {
        return this.countryId;
    }

    /**
     * @param countryId
     */
    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    /**
     * @return Date contractStartDate
     */
    public Date getContractStartDate() {
        return this.contractStartDate;
    }

    /**
     * @param startDate
     */
    public void setContractStartDate(Date startDate) {
        // The parameter is named startDate but is stored in contractStartDate. The Date reference
        // is kept as given.
        this.contractStartDate = startDate;
    }

    /**
     * @return Date contractEndDate
     */
    public Date getContractEndDate() {
        return this.contractEndDate;
    }

    /**
     * @param endDate
     */
    public void setContractEndDate(Date endDate) {
        // Stored as passed, including null. No comparison with contractStartDate is made, so an
        // end before the start is accepted.
        this.contractEndDate = endDate;
    }

    /**
     * @return String optionTermPeriod
     */
    public String getOptionTermPeriod() {
        return this.optionTermPeriod;
    }

    /**
     * @param optionTermPeriod
     */
    public void setOptionTermPeriod(String optionTermPeriod) {
        this.optionTermPeriod = optionTermPeriod;
    }

    /**
     * @return Long distribChannelId
     */
    public Long getDistribChannelId() {
        return this.distribChannelId;
    }

    /**
     * @param distribChannelId
     */
    public void setDistribChannelId(Long distribChannelId) {
        this.distribChannelId = distribChannelId;
    }

    /**
     * @return String rightsCategoryId
     */
    public String getRightsCategoryId() {
        return this.rightsCategoryId;
    }

    /**
     * @param rightsCategoryId
     */
    public void setRightsCategoryId(String rightsCategoryId) {
        this.rightsCategoryId = rightsCategoryId;
    }

    /**
     * @return String legalJurisId
     */
    public String getLegalJurisId() {
        return this.legalJurisId;
    }

    /**
     * @param legalJurisId
     */
    public void setLegalJurisId(String legalJurisId) {
        this.legalJurisId = legalJurisId;
    }

    /**
     * @return String active
     */
    public String getActive() {
        return this.active;
    }

    /**
     * @param active
     */
    public void setActive(String active) {
        this.active = active;
    }

    /**
     * @return String partyPartyBusinessId
     */
    public String getPartyPartyBusinessId() {
        return this.partyPartyBusinessId;
    }

    /**
     * @param partyPartyBusinessId
     */
    public void setPartyPartyBusinessId(String partyPartyBusinessId) {
        this.partyPartyBusinessId = partyPartyBusinessId;
    }

    /**
     * @return String partyPartyTypeId
     */
    public String getPartyPartyTypeId() {
        return this.partyPartyTypeId;
    }

    /**
     * @param partyPartyTypeId
     */
    public void setPartyPartyTypeId(String partyPartyTypeId) {
        this.partyPartyTypeId = partyPartyTypeId;
    }

    /**
     * @return String partyPayFeeToParty
     */
    public String getPartyPayFeeToParty() {
        return this.partyPayFeeToParty;
    }

    /**
     * @param partyPayFeeToParty
     */
    public void setPartyPayFeeToParty(String partyPayFeeToParty) {
        this.partyPayFeeToParty = partyPayFeeToParty;
    }

    /**
     * @return String partyPayToPartyPercent
     */
    public String getPartyPayToPartyPercent() {
        return this.partyPayToPartyPercent;
    }

    /**
     * @param partyPayToPartyPercent
     */
    public void setPartyPayToPartyPercent(String partyPayToPartyPercent) {
        this.partyPayToPartyPercent = partyPayToPartyPercent;
    }

    /**
     * @return String contractGroupName
     */
    public String getContractGroupName() {
        return this.contractGroupName;
    }

    /**
     * @param contractGroupName
     */
    public void setContractGroupName(String contractGroupName) {
        this.contractGroupName = contractGroupName;
    }

    /**
     * @return Date contractGroupStartDate
     */
    public Date getContractGroupStartDate() {
        return this.contractGroupStartDate;
    }

    /**
     * @param contractGroupStartDate
     */
    public void setContractGroupStartDate(Date contractGroupStartDate) {
        this.contractGroupStartDate = contractGroupStartDate;
    }

    /**
     * @return Date contractGroupEndDate
     */
    public Date getContractGroupEndDate() {
        return this.contractGroupEndDate;
    }

    /**
     * @param contractGroupEndDate
     */
    public void setContractGroupEndDate(Date contractGroupEndDate) {
        this.contractGroupEndDate = contractGroupEndDate;
    }

    /**
     * @return Long contractGroupStatusId
     */
    public Long getContractGroupStatusId() {
        return this.contractGroupStatusId;
    }

    /**
     * @param contractGroupStatusId
     */
    public void setContractGroupStatusId(Long contractGroupStatusId) {
        this.contractGroupStatusId = contractGroupStatusId;
    }

    /**
     * @return String contractGroupTypeId
     */
    public String getContractGroupTypeId() {
        return this.contractGroupTypeId;
    }

    /**
     * @param contractGroupTypeId
     */
    public void setContractGroupTypeId(String contractGroupTypeId) {
        this.contractGroupTypeId = contractGroupTypeId;
    }

    /**
     * @return String contractContentName
     */
    public String getContractContentName() {
        return this.contractContentName;
    }

    /**
     * @param contractContentName
     */
    public void setContractContentName(String contractContentName) {
        this.contractContentName = contractContentName;
    }

    /**
     * @return String letterOfCreditContentName
     */
    public String getLetterOfCreditContentName() {
        return this.letterOfCreditContentName;
    }

    /**
     * @param letterOfCreditContentName
     */
    public void setLetterOfCreditContentName(String letterOfCreditContentName) {
        this.letterOfCreditContentName = letterOfCreditContentName;
    }

    /**
     * @return String letterOfCreditAmount
     */
    public String getLetterOfCreditAmount() {
        return this.letterOfCreditAmount;
    }

    /**
     * @param letterOfCreditAmount
     */
    public void setLetterOfCreditAmount(String letterOfCreditAmount) {
        this.letterOfCreditAmount = letterOfCreditAmount;
    }

    /**
     * @return Date letterOfCreditValidToDate
     */
    public Date getLetterOfCreditValidToDate() {
        return this.letterOfCreditValidToDate;
    }

    /**
     * @param letterOfCreditValidToDate
     */
    public void setLetterOfCreditValidToDate(Date letterOfCreditValidToDate) {
        this.letterOfCreditValidToDate = letterOfCreditValidToDate;
    }

    /**
     * @return String letterOfCreditBankId
     */
    public String getLetterOfCreditBankId() {
        return this.letterOfCreditBankId;
    }

    /**
     * @param letterOfCreditBankId
     */
    public void setLetterOfCreditBankId(String letterOfCreditBankId) {
        this.letterOfCreditBankId = letterOfCreditBankId;
    }

    /**
     * @return String contractExtention
     */
    public String getContractExtention() {
        return this.contractExtention;
    }

    /**
     * @param contractExtention
     */
    public void setContractExtention(String contractExtention) {
        this.contractExtention = contractExtention;
    }

    /**
     * @return String interestPaymentCalculation
     */
    public String getInterestPaymentCalculation() {
        return this.interestPaymentCalculation;
    }

    /**
     * @param interestPaymentCalculation
     */
    public void setInterestPaymentCalculation(String interestPaymentCalculation) {
        this.interestPaymentCalculation = interestPaymentCalculation;
    }

    /**
     * @return String marketingCosts
     */
    public String getMarketingCosts() {
        return this.marketingCosts;
    }

    /**
     * @param marketingCosts
     */
    public void setMarketingCosts(String marketingCosts) {
        this.marketingCosts = marketingCosts;
    }

    /**
     * @return String royaltyId
     */
    public String getRoyaltyId() {
        return this.royaltyId;
    }

    /**
     * @param royaltyId
     */
    public void setRoyaltyId(String royaltyId) {
        this.royaltyId = royaltyId;
    }

    /**
     * @return String royaltyRegionId
     */
    public String getRoyaltyRegionId() {
        return this.royaltyRegionId;
    }

    /**
     * @param royaltyRegionId
     */
    public void setRoyaltyRegionId(String royaltyRegionId) {
        this.royaltyRegionId = royaltyRegionId;
    }

    /**
     * @return String royaltyRightsCategId
     */
    public String getRoyaltyRightsCategId() {
        return this.royaltyRightsCategId;
    }

    /**
     * @param royaltyRightsCategId
     */
    public void setRoyaltyRightsCategId(String royaltyRightsCategId) {
        this.royaltyRightsCategId = royaltyRightsCategId;
    }

    /**
     * @return String royaltyRightsSubcategId
     */
    public String getRoyaltyRightsSubcategId() {
        return this.royaltyRightsSubcategId;
    }

    /**
     * @param royaltyRightsSubcategId
     */
    public void setRoyaltyRightsSubcategId(String royaltyRightsSubcategId) {
        this.royaltyRightsSubcategId = royaltyRightsSubcategId;
    }

    /**
     * @return String royaltyTaxCategId
     */
    public String getRoyaltyTaxCategId() {
        return this.royaltyTaxCategId;
    }

    /**
     * @param royaltyTaxCategId
     */
    public void setRoyaltyTaxCategId(String royaltyTaxCategId) {
        this.royaltyTaxCategId = royaltyTaxCategId;
    }

    /**
     * @return String royaltyCurrencyId
     */
    public String getRoyaltyCurrencyId() {
        return this.royaltyCurrencyId;
    }

    /**
     * @param royaltyCurrencyId
     */
    public void setRoyaltyCurrencyId(String royaltyCurrencyId) {
        this.royaltyCurrencyId = royaltyCurrencyId;
    }

    /**
     * @return String royaltyLumpSumInd
     */
    public String getRoyaltyLumpSumInd() {
        return this.royaltyLumpSumInd;
    }

    /**
     * @param royaltyLumpSumInd
     */
    public void setRoyaltyLumpSumInd(String royaltyLumpSumInd) {
        this.royaltyLumpSumInd = royaltyLumpSumInd;
    }

    /**
     * @return String royaltyRecurringFeeInd
     */
    public String getRoyaltyRecurringFeeInd() {
        return this.royaltyRecurringFeeInd;
    }

    /**
     * @param royaltyAnnualFeeInd
     */
    public void setRoyaltyRecurringFeeInd(String royaltyAnnualFeeInd) {
        // The value arriving in the parameter named royaltyAnnualFeeInd is stored in
        // royaltyRecurringFeeInd, which getRoyaltyRecurringFeeInd returns.
        this.royaltyRecurringFeeInd = royaltyAnnualFeeInd;
    }

    /**
     * @return String royaltyRecurringTimeType
     */
    public String getRoyaltyRecurringTimeType() {
        return this.royaltyRecurringTimeType;
    }

    /**
     * @param royaltyRecurringTimeType
     */
    public void setRoyaltyRecurringTimeType(String royaltyRecurringTimeType) {
        this.royaltyRecurringTimeType = royaltyRecurringTimeType;
    }

    /**
     * @return String royaltyFocInd
     */
    public String getRoyaltyFocInd() {
        return this.royaltyFocInd;
    }

    /**
     * @param royaltyFocInd
     */
    public void setRoyaltyFocInd(String royaltyFocInd) {
        this.royaltyFocInd = royaltyFocInd;
    }

    /**
     * @return String royaltyTryAndBuyInd
     */
    public String getRoyaltyTryAndBuyInd() {
        return this.royaltyTryAndBuyInd;
    }

    /**
     * @param royaltyTryAndBuyInd
     */
    public void setRoyaltyTryAndBuyInd(String royaltyTryAndBuyInd) {
        this.royaltyTryAndBuyInd = royaltyTryAndBuyInd;
    }

    /**
     * @return String royaltyRevenueShareInd
     */
    public String getRoyaltyRevenueShareInd() {
        return this.royaltyRevenueShareInd;
    }

    /**
     * @param royaltyRevenueShareInd
     */
    public void setRoyaltyRevenueShareInd(String royaltyRevenueShareInd) {
        this.royaltyRevenueShareInd = royaltyRevenueShareInd;
    }

    /**
     * @return String royaltyNreInd
     */
    public String getRoyaltyNreInd() {
        return this.royaltyNreInd;
    }

    /**
     * @param royaltyNreInd
     */
    public void setRoyaltyNreInd(String royaltyNreInd) {
        this.royaltyNreInd = royaltyNreInd;
    }

    /**
     * @return String royaltyPrepayInd
     */
    public String getRoyaltyPrepayInd() {
        return this.royaltyPrepayInd;
    }

    /**
     * @param royaltyPrepayInd
     */
    public void setRoyaltyPrepayInd(String royaltyPrepayInd) {
        this.royaltyPrepayInd = royaltyPrepayInd;
    }

    /**
     * @return String royaltyUnitPriceInd
     */
    public String getRoyaltyUnitPriceInd() {
        return this.royaltyUnitPriceInd;
    }

    /**
     * @param royaltyUnitPriceInd
     */
    public void setRoyaltyUnitPriceInd(String royaltyUnitPriceInd) {
        this.royaltyUnitPriceInd = royaltyUnitPriceInd;
    }

    /**
     * @return String royaltyRuleInd
     */
    public String getRoyaltyRuleInd() {
        return this.royaltyRuleInd;
    }

    /**
     * @param royaltyRuleInd
     */
    public void setRoyaltyRuleInd(String royaltyRuleInd) {
        this.royaltyRuleInd = royaltyRuleInd;
    }

    /**
     * @return String royaltyRuleName
     */
    public String getRoyaltyRuleName() {
        return this.royaltyRuleName;
    }

    /**
     * @param royaltyRuleName
     */
    public void setRoyaltyRuleName(String royaltyRuleName) {
        this.royaltyRuleName = royaltyRuleName;
    }

    /**
     * @return String royaltyRevenueShareType
     */
    public String getRoyaltyRevenueShareType() {
        return this.royaltyRevenueShareType;
    }

    /**
     * @param royaltyRevenueShareType
     */
    public void setRoyaltyRevenueShareType(String royaltyRevenueShareType) {
        this.royaltyRevenueShareType = royaltyRevenueShareType;
    }

    /**
     * @return String royaltyMaintAndSuppInd
     */
    public String getRoyaltyMaintAndSuppInd() {
        return this.royaltyMaintAndSuppInd;
    }

    /**
     * @param royaltyMaintAndSuppInd
     */
    public void setRoyaltyMaintAndSuppInd(String royaltyMaintAndSuppInd) {
        this.royaltyMaintAndSuppInd = royaltyMaintAndSuppInd;
    }

    /**
     * @return String royaltyLumpSum
     */
    public String getRoyaltyLumpSum() {
        return this.royaltyLumpSum;
    }

    /**
     * @param royaltyLumpSum
     */
    public void setRoyaltyLumpSum(String royaltyLumpSum) {
        this.royaltyLumpSum = royaltyLumpSum;
    }

    /**
     * @return String royaltyRecurringTimePeriod
     */
    public String getRoyaltyRecurringTimePeriod() {
        return this.royaltyRecurringTimePeriod;
    }

    /**
     * @param royaltyRecurringTimePeriod
     */
    public void setRoyaltyRecurringTimePeriod(String royaltyRecurringTimePeriod) {
        this.royaltyRecurringTimePeriod = royaltyRecurringTimePeriod;
    }

    /**
     * @return String royaltyPayOrRecSupp
     */
    public String getRoyaltyPayOrRecSupp() {
        return this.royaltyPayOrRecSupp;
    }

    /**
     * @param royaltyPayOrRecSupp
     */
    public void setRoyaltyPayOrRecSupp(String royaltyPayOrRecSupp) {
        this.royaltyPayOrRecSupp = royaltyPayOrRecSupp;
    }

    /**
     * @return String royaltyRevenuePercent
     */
    public String getRoyaltyRevenuePercent() {
        return this.royaltyRevenuePercent;
    }

    /**
     * @param royaltyRevenuePercent
     */
    public void setRoyaltyRevenuePercent(String royaltyRevenuePercent) {
        this.royaltyRevenuePercent = royaltyRevenuePercent;
    }

    /**
     * @return String royaltyPrice
     */
    public String getRoyaltyPrice() {
        return this.royaltyPrice;
    }

    /**
     * @param royaltyPrice
     */
    public void setRoyaltyPrice(String royaltyPrice) {
        this.royaltyPrice = royaltyPrice;
    }

    /**
     * @return String royaltyUserTriggerDesc1
     */
    public String getRoyaltyUserTriggerDesc1() {
        return this.royaltyUserTriggerDesc1;
    }

    /**
     * @param royaltyUserTriggerDesc1
     */
    public void setRoyaltyUserTriggerDesc1(String royaltyUserTriggerDesc1) {
        this.royaltyUserTriggerDesc1 = royaltyUserTriggerDesc1;
    }

    /**
     * @return String royaltyUserTriggerValue1
     */
    public String getRoyaltyUserTriggerValue1() {
        return this.royaltyUserTriggerValue1;
    }

    /**
     * @param royaltyUserTriggerValue1
     */
    public void setRoyaltyUserTriggerValue1(String royaltyUserTriggerValue1) {
        this.royaltyUserTriggerValue1 = royaltyUserTriggerValue1;
    }

    /**
     * @return String royaltyUserTriggerDesc2
     */
    public String getRoyaltyUserTriggerDesc2() {
        return this.royaltyUserTriggerDesc2;
    }

    /**
     * @param royaltyUserTriggerDesc2
     */
    public void setRoyaltyUserTriggerDesc2(String royaltyUserTriggerDesc2) {
        this.royaltyUserTriggerDesc2 = royaltyUserTriggerDesc2;
    }

    /**
     * @return String royaltyUserTriggerValue2
     */
    public String getRoyaltyUserTriggerValue2() {
        return this.royaltyUserTriggerValue2;
    }

    /**
     * @param royaltyUserTriggerValue2
     */
    public void setRoyaltyUserTriggerValue2(String royaltyUserTriggerValue2) {
        this.royaltyUserTriggerValue2 = royaltyUserTriggerValue2;
    }

    /**
     * @return String royaltyUserTriggerDesc3
     */
    public String getRoyaltyUserTriggerDesc3() {
        return this.royaltyUserTriggerDesc3;
    }

    /**
     * @param royaltyUserTriggerDesc3
     */
    public void setRoyaltyUserTriggerDesc3(String royaltyUserTriggerDesc3) {
        this.royaltyUserTriggerDesc3 = royaltyUserTriggerDesc3;
    }

    /**
     * @return String royaltyUserTriggerValue3
     */
    public String getRoyaltyUserTriggerValue3() {
        return this.royaltyUserTriggerValue3;
    }

    /**
     * @param royaltyUserTriggerValue3
     */
    public void setRoyaltyUserTriggerValue3(String royaltyUserTriggerValue3) {
        this.royaltyUserTriggerValue3 = royaltyUserTriggerValue3;
    }

    /**
     * @return String royaltyAccountEventCode 
     */
    public String getRoyaltyAccountEventCode() {
        return royaltyAccountEventCode;
    }

    /**
     * @param royaltyAccountEventCode
     */
    public void setRoyaltyAccountEventCode(String royaltyAccountEventCode) {
        this.royaltyAccountEventCode = royaltyAccountEventCode;
    }

    /**
     * @return String royaltyAccountSubevent
     */
    public String getRoyaltyAccountSubevent() {
        return royaltyAccountSubevent;
    }

    /**
     * @param royaltyAccountSubevent
     */
    public void setRoyaltyAccountSubevent(String royaltyAccountSubevent) {
        this.royaltyAccountSubevent = royaltyAccountSubevent;
    }

    /**
     * @return String royaltyAccountAmountType
     */
    public String getRoyaltyAccountAmountType() {
        return royaltyAccountAmountType;
    }

    /**
     * @param royaltyAccountAmountType
     */
    public void setRoyaltyAccountAmountType(String royaltyAccountAmountType) {
        this.royaltyAccountAmountType = royaltyAccountAmountType;
    }

    /**
     * @return Date minGuaranteeDateFrom
     */
    public Date getMinGuaranteeDateFrom() {
        return this.minGuaranteeDateFrom;
    }

    /**
     * @param minGuaranteeDateFrom
     */
    public void setMinGuaranteeDateFrom(Date minGuaranteeDateFrom) {
        this.minGuaranteeDateFrom = minGuaranteeDateFrom;
    }

    /**
     * @return Date minGuaranteeDateTo
     */
    public Date getMinGuaranteeDateTo() {
        return this.minGuaranteeDateTo;
    }

    /**
     * @param minGuaranteeDateTo
     */
    public void setMinGuaranteeDateTo(Date minGuaranteeDateTo) {
        this.minGuaranteeDateTo = minGuaranteeDateTo;
    }

    /**
     * @return String minGuaranteeVolumeFrom
     */
    public String getMinGuaranteeVolumeFrom() {
        return this.minGuaranteeVolumeFrom;
    }

    /**
     * @param minGuaranteeVolumeFrom
     */
    public void setMinGuaranteeVolumeFrom(String minGuaranteeVolumeFrom) {
        this.minGuaranteeVolumeFrom = minGuaranteeVolumeFrom;
    }

    /**
     * @return String minGuaranteeVolumeTo
     */
    public String getMinGuaranteeVolumeTo() {
        return this.minGuaranteeVolumeTo;
    }

    /**
     * @param minGuaranteeVolumeTo
     */
    public void setMinGuaranteeVolumeTo(String minGuaranteeVolumeTo) {
        this.minGuaranteeVolumeTo = minGuaranteeVolumeTo;
    }

    /**
     * @return String minGuaranteeValue
     */
    public String getMinGuaranteeValue() {
        return this.minGuaranteeValue;
    }

    /**
     * @param minGuaranteeValue
     */
    public void setMinGuaranteeValue(String minGuaranteeValue) {
        this.minGuaranteeValue = minGuaranteeValue;
    }

    /**
     * @return String minGuaranteeNoCrossCollateral
     */
    public String getMinGuaranteeNoCrossCollateral() {
        return this.minGuaranteeNoCrossCollateral;
    }

    /**
     * @param minGuaranteeNoCrossCollateral
     */
    public void setMinGuaranteeNoCrossCollateral(String minGuaranteeNoCrossCollateral) {
        this.minGuaranteeNoCrossCollateral = minGuaranteeNoCrossCollateral;
    }

    /**
     * @return String rightRightId
     */
    public String getRightRightId() {
        return this.rightRightId;
    }

    /**
     * @param rightRightId
     */
    public void setRightRightId(String rightRightId) {
        this.rightRightId = rightRightId;
    }

    /**
     * @return String rightRightName
     */
    public String getRightRightName() {
        return this.rightRightName;
    }

    /**
     * @param rightRightName
     */
    public void setRightRightName(String rightRightName) {
        this.rightRightName = rightRightName;
    }

    /**
     * @return String rightRightBrandId
     */
    public String getRightRightBrandId() {
        return this.rightRightBrandId;
    }

    /**
     * @param rightRightBrandId
     */
    public void setRightRightBrandId(String rightRightBrandId) {
        this.rightRightBrandId = rightRightBrandId;
    }

    /**
     * @return String contractGroupStartDateStr
     */
    public String getContractGroupStartDateStr() {
        return this.contractGroupStartDateStr;
    }

    /**
     * @param contractGroupStartDateStr
     */
    public void setContractGroupStartDateStr(String contractGroupStartDateStr) {
        this.contractGroupStartDateStr = contractGroupStartDateStr;
    }

    /**
     * @return String contractGroupEndDateStr
     */
    public String getContractGroupEndDateStr() {
        return this.contractGroupEndDateStr;
    }

    /**
     * @param contractGroupEndDateStr
     */
    public void setContractGroupEndDateStr(String contractGroupEndDateStr) {
        this.contractGroupEndDateStr = contractGroupEndDateStr;
    }

    /**
     * @return String letterOfCreditValidToDateStr
     */
    public String getLetterOfCreditValidToDateStr() {
        return this.letterOfCreditValidToDateStr;
    }

    /**
     * @param letterOfCreditValidToDateStr
     */
    public void setLetterOfCreditValidToDateStr(String letterOfCreditValidToDateStr) {
        this.letterOfCreditValidToDateStr = letterOfCreditValidToDateStr;
    }

    /**
     * @return String rightRoyaltyId
     */
    public String getRightRoyaltyId() {
        return this.rightRoyaltyId;
    }

    /**
     * @param rightRoyaltyId
     */
    public void setRightRoyaltyId(String rightRoyaltyId) {
        this.rightRoyaltyId = rightRoyaltyId;
    }

    /**
     * @return String rightRoyaltyRegionId
     */
    public String getRightRoyaltyRegionId() {
        return this.rightRoyaltyRegionId;
    }

    /**
     * @param rightRoyaltyRegionId
     */
    public void setRightRoyaltyRegionId(String rightRoyaltyRegionId) {
        this.rightRoyaltyRegionId = rightRoyaltyRegionId;
    }

    /**
     * @return String rightRoyaltyRightsCategId
     */
    public String getRightRoyaltyRightsCategId() {
        return this.rightRoyaltyRightsCategId;
    }

    /**
     * @param rightRoyaltyRightsCategId
     */
    public void setRightRoyaltyRightsCategId(String rightRoyaltyRightsCategId) {
        this.rightRoyaltyRightsCategId = rightRoyaltyRightsCategId;
    }

    /**
     * @return String rightRoyaltyRightsSubcategId
     */
    public String getRightRoyaltyRightsSubcategId() {
        return this.rightRoyaltyRightsSubcategId;
    }

    /**
     * @param rightRoyaltyRightsSubcategId
     */
    public void setRightRoyaltyRightsSubcategId(String rightRoyaltyRightsSubcategId) {
        this.rightRoyaltyRightsSubcategId = rightRoyaltyRightsSubcategId;
    }

    /**
     * @return String rightRoyaltyFormatId
     */
    public String getRightRoyaltyFormatId() {
        return this.rightRoyaltyFormatId;
    }

    /**
     * @param rightRoyaltyFormatId
     */
    public void setRightRoyaltyFormatId(String rightRoyaltyFormatId) {
        this.rightRoyaltyFormatId = rightRoyaltyFormatId;
    }

    /**
     * @return String rightRoyaltyChannelId
     */
    public String getRightRoyaltyChannelId() {
        return this.rightRoyaltyChannelId;
    }

    /**
     * @param rightRoyaltyChannelId
     */
    public void setRightRoyaltyChannelId(String rightRoyaltyChannelId) {
        this.rightRoyaltyChannelId = rightRoyaltyChannelId;
    }

    /**
     * @return String rightRoyaltyTaxCategId
     */
    public String getRightRoyaltyTaxCategId() {
        return this.rightRoyaltyTaxCategId;
    }

    /**
     * @param rightRoyaltyTaxCategId
     */
    public void setRightRoyaltyTaxCategId(String rightRoyaltyTaxCategId) {
        this.rightRoyaltyTaxCategId = rightRoyaltyTaxCategId;
    }

    /**
     * @return String rightRoyaltyCurrencyId
     */
    public String getRightRoyaltyCurrencyId() {
        return this.rightRoyaltyCurrencyId;
    }

    /**
     * @param rightRoyaltyCurrencyId
     */
    public void setRightRoyaltyCurrencyId(String rightRoyaltyCurrencyId) {
        this.rightRoyaltyCurrencyId = rightRoyaltyCurrencyId;
    }

    /**
     * @return String rightRoyaltyLumpSumFeeInd
     */
    public String getRightRoyaltyLumpSumFeeInd() {
        return this.rightRoyaltyLumpSumFeeInd;
    }

    /**
     * @param rightRoyaltyLumpSumFeeInd
     */
    public void setRightRoyaltyLumpSumFeeInd(String rightRoyaltyLumpSumFeeInd) {
        this.rightRoyaltyLumpSumFeeInd = rightRoyaltyLumpSumFeeInd;
    }

    /**
     * @return String rightRoyaltyFocInd
     */
    public String getRightRoyaltyFocInd() {
        return this.rightRoyaltyFocInd;
    }

    /**
     * @param rightRoyaltyFocInd
     */
    public void setRightRoyaltyFocInd(String rightRoyaltyFocInd) {
        this.rightRoyaltyFocInd = rightRoyaltyFocInd;
    }

    /**
     * @return String rightRoyaltyTryAndBuyInd
     */
    public String getRightRoyaltyTryAndBuyInd() {
        return this.rightRoyaltyTryAndBuyInd;
    }

    /**
     * @param rightRoyaltyTryAndBuyInd
     */
    public void setRightRoyaltyTryAndBuyInd(String rightRoyaltyTryAndBuyInd) {
        this.rightRoyaltyTryAndBuyInd = rightRoyaltyTryAndBuyInd;
    }

    /**
     * @return String rightRoyaltyRevenueShareFeeInd
     */
    public String getRightRoyaltyRevenueShareFeeInd() {
        return this.rightRoyaltyRevenueShareFeeInd;
    }

    /**
     * @param rightRoyaltyRevenueShareFeeInd
     */
    public void setRightRoyaltyRevenueShareFeeInd(String rightRoyaltyRevenueShareFeeInd) {
        this.rightRoyaltyRevenueShareFeeInd = rightRoyaltyRevenueShareFeeInd;
    }

    /**
     * @return String rightRoyaltyNreFeeInd
     */
    public String getRightRoyaltyNreFeeInd() {
        return this.rightRoyaltyNreFeeInd;
    }

    /**
     * @param rightRoyaltyNreFeeInd
     */
    public void setRightRoyaltyNreFeeInd(String rightRoyaltyNreFeeInd) {
        this.rightRoyaltyNreFeeInd = rightRoyaltyNreFeeInd;
    }

    /**
     * @return String rightRoyaltyPrepayFeeInd
     */
    public String getRightRoyaltyPrepayFeeInd() {
        return this.rightRoyaltyPrepayFeeInd;
    }

    /**
     * @param rightRoyaltyPrepayFeeInd
     */
    public void setRightRoyaltyPrepayFeeInd(String rightRoyaltyPrepayFeeInd) {
        this.rightRoyaltyPrepayFeeInd = rightRoyaltyPrepayFeeInd;
    }

    /**
     * @return String rightRoyaltyUnitFeeInd
     */
    public String getRightRoyaltyUnitFeeInd() {
        return this.rightRoyaltyUnitFeeInd;
    }

    /**
     * @param rightRoyaltyUnitFeeInd
     */
    public void setRightRoyaltyUnitFeeInd(String rightRoyaltyUnitFeeInd) {
        this.rightRoyaltyUnitFeeInd = rightRoyaltyUnitFeeInd;
    }

    /**
     * @return String rightRoyaltyRuleInd
     */
    public String getRightRoyaltyRuleInd() {
        return this.rightRoyaltyRuleInd;
    }

    /**
     * @param rightRoyaltyRuleInd
     */
    public void setRightRoyaltyRuleInd(String rightRoyaltyRuleInd) {
        this.rightRoyaltyRuleInd = rightRoyaltyRuleInd;
    }

    /**
     * @return String rightRoyaltyRuleName
     */
    public String getRightRoyaltyRuleName() {
        return this.rightRoyaltyRuleName;
    }

    /**
     * @param rightRoyaltyRuleName
     */
    public void setRightRoyaltyRuleName(String rightRoyaltyRuleName) {
        this.rightRoyaltyRuleName = rightRoyaltyRuleName;
    }

    /**
     * @return String rightRoyaltyRevenueShareFeeType
     */
    public String getRightRoyaltyRevenueShareFeeType() {
        return this.rightRoyaltyRevenueShareFeeType;
    }

    /**
     * @param rightRoyaltyRevenueShareFeeType
     */
    public void setRightRoyaltyRevenueShareFeeType(String rightRoyaltyRevenueShareFeeType) {
        this.rightRoyaltyRevenueShareFeeType = rightRoyaltyRevenueShareFeeType;
    }

    /**
     * @return String rightRoyaltyMaintAndSuppInd
     */
    public String getRightRoyaltyMaintAndSuppInd() {
        return this.rightRoyaltyMaintAndSuppInd;
    }

    /**
     * @param rightRoyaltyMaintAndSuppInd
     */
    public void setRightRoyaltyMaintAndSuppInd(String rightRoyaltyMaintAndSuppInd) {
        this.rightRoyaltyMaintAndSuppInd = rightRoyaltyMaintAndSuppInd;
    }

    /**
     * @return String rightRoyaltyLumpSumFee
     */
    public String getRightRoyaltyLumpSumFee() {
        return this.rightRoyaltyLumpSumFee;
    }

    /**
     * @param rightRoyaltyLumpSumFee
     */
    public void setRightRoyaltyLumpSumFee(String rightRoyaltyLumpSumFee) {
        this.rightRoyaltyLumpSumFee = rightRoyaltyLumpSumFee;
    }

    /**
     * @return String rightRoyaltyPayOrRecSupp
     */
    public String getRightRoyaltyPayOrRecSupp() {
        return this.rightRoyaltyPayOrRecSupp;
    }

    /**
     * @param rightRoyaltyPayOrRecSupp
     */
    public void setRightRoyaltyPayOrRecSupp(String rightRoyaltyPayOrRecSupp) {
        this.rightRoyaltyPayOrRecSupp = rightRoyaltyPayOrRecSupp;
    }

    /**
     * @return String rightRoyaltyRevenueFeePercent
     */
    public String getRightRoyaltyRevenueFeePercent() {
        return this.rightRoyaltyRevenueFeePercent;
    }

    /**
     * @param rightRoyaltyRevenueFeePercent
     */
    public void setRightRoyaltyRevenueFeePercent(String rightRoyaltyRevenueFeePercent) {
        this.rightRoyaltyRevenueFeePercent = rightRoyaltyRevenueFeePercent;
    }

    /**
     * @return String rightRoyaltyFeeCalcType
     */
    public String getRightRoyaltyFeeCalcType() {
        return this.rightRoyaltyFeeCalcType;
    }

    /**
     * @param rightRoyaltyFeeCalcType
     */
    public void setRightRoyaltyFeeCalcType(String rightRoyaltyFeeCalcType) {
        this.rightRoyaltyFeeCalcType = rightRoyaltyFeeCalcType;
    }

    /**
     * @return String rightRoyaltyCapInd
     */
    public String getRightRoyaltyCapInd() {
        return this.rightRoyaltyCapInd;
    }

    /**
     * @param rightRoyaltyCapInd
     */
    public void setRightRoyaltyCapInd(String rightRoyaltyCapInd) {
        this.rightRoyaltyCapInd = rightRoyaltyCapInd;
    }

    /**
     * @return String rightRoyaltyMinimumGuarantee
     */
    public String getRightRoyaltyMinimumGuarantee() {
        return this.rightRoyaltyMinimumGuarantee;
    }

    /**
     * @param rightRoyaltyMinimumGuarantee
     */
    public void setRightRoyaltyMinimumGuarantee(String rightRoyaltyMinimumGuarantee) {
        this.rightRoyaltyMinimumGuarantee = rightRoyaltyMinimumGuarantee;
    }

    /**
     * @return String rightRoyaltyFeeCalcSubType
     */
    public String getRightRoyaltyFeeCalcSubType() {
        return this.rightRoyaltyFeeCalcSubType;
    }

    /**
     * @param rightRoyaltyFeeCalcSubType
     */
    public void setRightRoyaltyFeeCalcSubType(String rightRoyaltyFeeCalcSubType) {
        this.rightRoyaltyFeeCalcSubType = rightRoyaltyFeeCalcSubType;
    }

    /**
     * @return String rightRoyaltyFeeVariesByDate
     */
    public String getRightRoyaltyFeeVariesByDate() {
        return this.rightRoyaltyFeeVariesByDate;
    }

    /**
     * @param rightRoyaltyFeeVariesByDate
     */
    public void setRightRoyaltyFeeVariesByDate(String rightRoyaltyFeeVariesByDate) {
        this.rightRoyaltyFeeVariesByDate = rightRoyaltyFeeVariesByDate;
    }

    /**
     * @return String rightRoyaltyFeeVariesByVol
     */
    public String getRightRoyaltyFeeVariesByVol() {
        return this.rightRoyaltyFeeVariesByVol;
    }

    /**
     * @param rightRoyaltyFeeVariesByVol
     */
    public void setRightRoyaltyFeeVariesByVol(String rightRoyaltyFeeVariesByVol) {
        this.rightRoyaltyFeeVariesByVol = rightRoyaltyFeeVariesByVol;
    }

    /**
     * @return Date rightRoyaltyTriggerDate
     */
    public Date getRightRoyaltyTriggerDate() {
        return this.rightRoyaltyTriggerDate;
    }

    /**
     * @param rightRoyaltyTriggerDate
     */
    public void setRightRoyaltyTriggerDate(Date rightRoyaltyTriggerDate) {
        this.rightRoyaltyTriggerDate = rightRoyaltyTriggerDate;
    }

    /**
     * @return String rightRoyaltyTriggerDateStr
     */
    public String getRightRoyaltyTriggerDateStr() {
        // Returns the String form only. It is not produced from rightRoyaltyTriggerDate, so it may
        // be null while the Date is set, or the reverse.
        return this.rightRoyaltyTriggerDateStr;
    }

    /**
     * @param rightRoyaltyTriggerDateStr
     */
    public void setRightRoyaltyTriggerDateStr(String rightRoyaltyTriggerDateStr) {
        this.rightRoyaltyTriggerDateStr = rightRoyaltyTriggerDateStr;
    }

    /**
     * @return String rightRoyaltyTriggerVolume
     */
    public String getRightRoyaltyTriggerVolume() {
        return this.rightRoyaltyTriggerVolume;
    }

    /**
     * @param rightRoyaltyTriggerVolume
     */
    public void setRightRoyaltyTriggerVolume(String rightRoyaltyTriggerVolume) {
        this.rightRoyaltyTriggerVolume = rightRoyaltyTriggerVolume;
    }

    /**
     * @return String rightRoyaltyUserTriggerDesc1 
     */
    public String getRightRoyaltyUserTriggerDesc1() {
        return rightRoyaltyUserTriggerDesc1;
    }

    /**
     * @param rightRoyaltyUserTriggerDesc1
     */
    public void setRightRoyaltyUserTriggerDesc1(String rightRoyaltyUserTriggerDesc1) {
        this.rightRoyaltyUserTriggerDesc1 = rightRoyaltyUserTriggerDesc1;
    }

    /**
     * @return String rightRoyaltyUserTriggerValue1
     */
    public String getRightRoyaltyUserTriggerValue1() {
        return rightRoyaltyUserTriggerValue1;
    }

    /**
     * @param rightRoyaltyUserTriggerValue1
     */
    public void setRightRoyaltyUserTriggerValue1(String rightRoyaltyUserTriggerValue1) {
        this.rightRoyaltyUserTriggerValue1 = rightRoyaltyUserTriggerValue1;
    }

    /**
     * @return String rightRoyaltyUserTriggerDesc2 
     */
    public String getRightRoyaltyUserTriggerDesc2() {
        return rightRoyaltyUserTriggerDesc2;
    }

    /**
     * @param rightRoyaltyUserTriggerDesc2
     */
    public void setRightRoyaltyUserTriggerDesc2(String rightRoyaltyUserTriggerDesc2) {
        this.rightRoyaltyUserTriggerDesc2 = rightRoyaltyUserTriggerDesc2;
    }

    /**
     * @return String rightRoyaltyUserTriggerValue2
     */
    public String getRightRoyaltyUserTriggerValue2() {
        return rightRoyaltyUserTriggerValue2;
    }

    /**
     * @param rightRoyaltyUserTriggerValue2
     */
    public void setRightRoyaltyUserTriggerValue2(String rightRoyaltyUserTriggerValue2) {
        this.rightRoyaltyUserTriggerValue2 = rightRoyaltyUserTriggerValue2;
    }

    /**
     * @return String rightRoyaltyUserTriggerDesc3 
     */
    public String getRightRoyaltyUserTriggerDesc3() {
        return rightRoyaltyUserTriggerDesc3;
    }

    /**
     * @param rightRoyaltyUserTriggerDesc3
     */
    public void setRightRoyaltyUserTriggerDesc3(String rightRoyaltyUserTriggerDesc3) {
        this.rightRoyaltyUserTriggerDesc3 = rightRoyaltyUserTriggerDesc3;
    }

    /**
     * @return String rightRoyaltyUserTriggerValue3
     */
    public String getRightRoyaltyUserTriggerValue3() {
        return rightRoyaltyUserTriggerValue3;
    }

    /**
     * @param rightRoyaltyUserTriggerValue3
     */
    public void setRightRoyaltyUserTriggerValue3(String rightRoyaltyUserTriggerValue3) {
        this.rightRoyaltyUserTriggerValue3 = rightRoyaltyUserTriggerValue3;
    }

    /**
     * @return String rightRoyaltyAccountEventCode 
     */
    public String getRightRoyaltyAccountEventCode() {
        return rightRoyaltyAccountEventCode;
    }

    /**
     * @param rightRoyaltyAccountEventCode
     */
    public void setRightRoyaltyAccountEventCode(String rightRoyaltyAccountEventCode) {
        this.rightRoyaltyAccountEventCode = rightRoyaltyAccountEventCode;
    }

    /**
     * @return String rightRoyaltyAccountSubevent
     */
    public String getRightRoyaltyAccountSubevent() {
        return rightRoyaltyAccountSubevent;
    }

    /**
     * @param rightRoyaltyAccountSubevent
     */
    public void setRightRoyaltyAccountSubevent(String rightRoyaltyAccountSubevent) {
        this.rightRoyaltyAccountSubevent = rightRoyaltyAccountSubevent;
    }

    /**
     * @return String rightRoyaltyAccountAmountType
     */
    public String getRightRoyaltyAccountAmountType() {
        return rightRoyaltyAccountAmountType;
    }

    /**
     * @param rightRoyaltyAccountAmountType
     */
    public void setRightRoyaltyAccountAmountType(String rightRoyaltyAccountAmountType) {
        this.rightRoyaltyAccountAmountType = rightRoyaltyAccountAmountType;
    }

    /**
     * @return List<ContractPartyBean> partiesDO
     */
    public List<ContractPartyBean> getPartiesDO() {
        // Returns the List reference held by the bean, or null if setPartiesDO has not been
        // called, so iteration needs a null test first. Its elements are ContractPartyBean objects
        // from the view package.
        return this.partiesDO;
    }

    /**
     * @param parties
     */
    public void setPartiesDO(List<ContractPartyBean> parties) {
        // Keeps the caller's List itself, so later changes the caller makes to that List show up
        // through getPartiesDO.
        this.partiesDO = parties;
    }

    /**
     * @return int actionType
     */
    @Override
    public int getActionType() {
        // Declared by FDRBaseDO or IFDRDataObject, as the @Override shows. Code that holds the
        // bean only as one of those types reads this value through here.
        return actionType;
    }

    /**
     * @param actionType
     */
    @Override
    public void setActionType(int actionType) {
        // Accepts any int, including 0 and negatives. No range is enforced here.
        this.actionType = actionType;
    }

    /**
     * @return boolean success
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * @param success
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * @return List<ContractRightBean> rightsDO
     */
    public List<ContractRightBean> getRightsDO() {
        // Rights are held as ContractRightBean objects from the view package, while the four
        // royalty lists below hold model-package types. The list is returned as stored, or null.
        return this.rightsDO;
    }

    /**
     * @param rightsDO
     */
    public void setRightsDO(List<ContractRightBean> rightsDO) {
        this.rightsDO = rightsDO;
    }

    /**
     * @return List<ContractRightRoyaltyDO> productRoyaltiesDO
     */
    public List<ContractRightRoyaltyDO> getProductRoyaltiesDO() {
        // Product royalties, unit fees, minimum guarantees and caps each live in their own typed
        // list. The lists are not linked, so removing a product royalty from one list leaves
        // related entries in the other three in place.
        return this.productRoyaltiesDO;
    }

    /**
     * @param productRoyaltiesDO
     */
    public void setProductRoyaltiesDO(List<ContractRightRoyaltyDO> productRoyaltiesDO) {
        this.productRoyaltiesDO = productRoyaltiesDO;
    }

    /**
     * @return List<ContractRoyaltyUnitFeeDO> royaltyUnitFeesDO
     */
    public List<ContractRoyaltyUnitFeeDO> getRoyaltyUnitFeesDO() {
        return this.royaltyUnitFeesDO;
    }

    /**
     * @param royaltyUnitFeesDO
     */
    public void setRoyaltyUnitFeesDO(List<ContractRoyaltyUnitFeeDO> royaltyUnitFeesDO) {
        this.royaltyUnitFeesDO = royaltyUnitFeesDO;
    }

    /**
     * @return List<ContractRoyaltyUnitMinGuarDO> royaltyUnitMinGuaranteesDO
     */
    public List<ContractRoyaltyUnitMinGuarDO> getRoyaltyUnitMinGuaranteesDO() {
        return this.royaltyUnitMinGuaranteesDO;
    }

    /**
     * @param royaltyUnitMinGuaranteesDO
     */
    public void setRoyaltyUnitMinGuaranteesDO(List<ContractRoyaltyUnitMinGuarDO> royaltyUnitMinGuaranteesDO) {
        this.royaltyUnitMinGuaranteesDO = royaltyUnitMinGuaranteesDO;
    }

    /**
     * @return List<ContractRoyaltyUnitCapDO> royaltyUnitCapsDO
     */
    public List<ContractRoyaltyUnitCapDO> getRoyaltyUnitCapsDO() {
        return this.royaltyUnitCapsDO;
    }

    /**
     * @param royaltyUnitCapsDO
     */
    public void setRoyaltyUnitCapsDO(List<ContractRoyaltyUnitCapDO> royaltyUnitCapsDO) {
        this.royaltyUnitCapsDO = royaltyUnitCapsDO;
    }

    /**
     * @return String purchOrSaleAgreement
     */
    public String getPurchOrSaleAgreement() {
        return this.purchOrSaleAgreement;
    }

    /**
     * @param purchOrSaleAgreement
     */
    public void setPurchOrSaleAgreement(String purchOrSaleAgreement) {
        this.purchOrSaleAgreement = purchOrSaleAgreement;
    }

    /**
     * @return String contractNo
     */
    public String getContractNo() {
        return this.contractNo;
    }

    /**
     * @param contractNo
     */
    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    /**
     * @return String rightRightProductPartGroupId
     */
    public String getRightRightProductPartGroupId() {
        return this.rightRightProductPartGroupId;
    }

    /**
     * @param rightRightProductPartGroupId
     */
    public void setRightRightProductPartGroupId(String rightRightProductPartGroupId) {
        this.rightRightProductPartGroupId = rightRightProductPartGroupId;
    }

    /**
     * @return String rightRoyaltyRecurringFeeInd
     */
    public String getRightRoyaltyRecurringFeeInd() {
        return this.rightRoyaltyRecurringFeeInd;
    }

    /**
     * @param rightRoyaltyRecurringFeeInd
     */
    public void setRightRoyaltyRecurringFeeInd(String rightRoyaltyRecurringFeeInd) {
        this.rightRoyaltyRecurringFeeInd = rightRoyaltyRecurringFeeInd;
    }

    /**
     * @return String rightRoyaltyRecurringTimeType
     */
    public String getRightRoyaltyRecurringTimeType() {
        return this.rightRoyaltyRecurringTimeType;
    }

    /**
     * @param rightRoyaltyRecurringTimeType
     */
    public void setRightRoyaltyRecurringTimeType(String rightRoyaltyRecurringTimeType) {
        this.rightRoyaltyRecurringTimeType = rightRoyaltyRecurringTimeType;
    }

    /**
     * @return String rightRoyaltyRecurringTimePeriod
     */
    public String getRightRoyaltyRecurringTimePeriod() {
        return this.rightRoyaltyRecurringTimePeriod;
    }

    /**
     * @param rightRoyaltyRecurringTimePeriod
     */
    public void setRightRoyaltyRecurringTimePeriod(String rightRoyaltyRecurringTimePeriod) {
        this.rightRoyaltyRecurringTimePeriod = rightRoyaltyRecurringTimePeriod;
    }

    /**
     * @return String rightRoyaltyUnitPer
     */
    public String getRightRoyaltyUnitPer() {
        return this.rightRoyaltyUnitPer;
    }

    /**
     * @param rightRoyaltyUnitPer
     */
    public void setRightRoyaltyUnitPer(String rightRoyaltyUnitPer) {
        this.rightRoyaltyUnitPer = rightRoyaltyUnitPer;
    }

    /**
     * @return String rightRoyaltyUnitOfMeasure
     */
    public String getRightRoyaltyUnitOfMeasure() {
        return this.rightRoyaltyUnitOfMeasure;
    }

    /**
     * @param rightRoyaltyUnitOfMeasure
     */
    public void setRightRoyaltyUnitOfMeasure(String rightRoyaltyUnitOfMeasure) {
        this.rightRoyaltyUnitOfMeasure = rightRoyaltyUnitOfMeasure;
    }

    /**
     * @return String rightRoyaltyVolumeFrom
     */
    public String getRightRoyaltyVolumeFrom() {
        return this.rightRoyaltyVolumeFrom;
    }

    /**
     * @param rightRoyaltyVolumeFrom
     */
    public void setRightRoyaltyVolumeFrom(String rightRoyaltyVolumeFrom) {
        this.rightRoyaltyVolumeFrom = rightRoyaltyVolumeFrom;
    }

    /**
     * @return String rightRoyaltyVolumeTo
     */
    public String getRightRoyaltyVolumeTo() {
        return this.rightRoyaltyVolumeTo;
    }

    /**
     * @param rightRoyaltyVolumeTo
     */
    public void setRightRoyaltyVolumeTo(String rightRoyaltyVolumeTo) {
        this.rightRoyaltyVolumeTo = rightRoyaltyVolumeTo;
    }

    /**
     * @return Date rightRoyaltyDateFrom
     */
    public Date getRightRoyaltyDateFrom() {
        return this.rightRoyaltyDateFrom;
    }

    /**
     * @param rightRoyaltyDateFrom
     */
    public void setRightRoyaltyDateFrom(Date rightRoyaltyDateFrom) {
        this.rightRoyaltyDateFrom = rightRoyaltyDateFrom;
    }

    /**
     * @return Date rightRoyaltyDateTo
     */
    public Date getRightRoyaltyDateTo() {
        return this.rightRoyaltyDateTo;
    }

    /**
     * @param rightRoyaltyDateTo
     */
    public void setRightRoyaltyDateTo(Date rightRoyaltyDateTo) {
        this.rightRoyaltyDateTo = rightRoyaltyDateTo;
    }

    /**
     * @return String rightRoyaltyContractCapAmount
     */
    public String getRightRoyaltyContractCapAmount() {
        return this.rightRoyaltyContractCapAmount;
    }

    /**
     * @param rightRoyaltyContractCapAmount
     */
    public void setRightRoyaltyContractCapAmount(String rightRoyaltyContractCapAmount) {
        this.rightRoyaltyContractCapAmount = rightRoyaltyContractCapAmount;
    }

    /**
     * @return String rightRoyaltyFee
     */
    public String getRightRoyaltyFee() {
        return this.rightRoyaltyFee;
    }

    /**
     * @param rightRoyaltyFee
     */
    public void setRightRoyaltyFee(String rightRoyaltyFee) {
        this.rightRoyaltyFee = rightRoyaltyFee;
    }

    /**
     * @return String rightRoyaltyComment
     */
    public String getRightRoyaltyComment() {
        return this.rightRoyaltyComment;
    }

    /**
     * @param rightRoyaltyComment
     */
    public void setRightRoyaltyComment(String rightRoyaltyComment) {
        this.rightRoyaltyComment = rightRoyaltyComment;
    }

    /**
     * @return String royaltyUnitPer
     */
    public String getRoyaltyUnitPer() {
        return this.royaltyUnitPer;
    }

    /**
     * @param royaltyUnitPer
     */
    public void setRoyaltyUnitPer(String royaltyUnitPer) {
        this.royaltyUnitPer = royaltyUnitPer;
    }

    /**
     * @return String royaltyUnitOfMeasure
     */
    public String getRoyaltyUnitOfMeasure() {
        return this.royaltyUnitOfMeasure;
    }

    /**
     * @param royaltyUnitOfMeasure
     */
    public void setRoyaltyUnitOfMeasure(String royaltyUnitOfMeasure) {
        this.royaltyUnitOfMeasure = royaltyUnitOfMeasure;
    }

    /**
     * @return String royaltyVolumeFrom
     */
    public String getRoyaltyVolumeFrom() {
        return this.royaltyVolumeFrom;
    }

    /**
     * @param royaltyVolumeFrom
     */
    public void setRoyaltyVolumeFrom(String royaltyVolumeFrom) {
        this.royaltyVolumeFrom = royaltyVolumeFrom;
    }

    /**
     * @return String royaltyVolumeTo
     */
    public String getRoyaltyVolumeTo() {
        return this.royaltyVolumeTo;
    }

    /**
     * @param royaltyVolumeTo
     */
    public void setRoyaltyVolumeTo(String royaltyVolumeTo) {
        this.royaltyVolumeTo = royaltyVolumeTo;
    }

    /**
     * @return Date royaltyDateFrom
     */
    public Date getRoyaltyDateFrom() {
        return this.royaltyDateFrom;
    }

    /**
     * @param royaltyDateFrom
     */
    public void setRoyaltyDateFrom(Date royaltyDateFrom) {
        this.royaltyDateFrom = royaltyDateFrom;
    }

    /**
     * @return Date royaltyDateTo
     */
    public Date getRoyaltyDateTo() {
        return this.royaltyDateTo;
    }

    /**
     * @param royaltyDateTo
     */
    public void setRoyaltyDateTo(Date royaltyDateTo) {
        this.royaltyDateTo = royaltyDateTo;
    }

    /**
     * @return String royaltyContractCapAmount
     */
    public String getRoyaltyContractCapAmount() {
        return this.royaltyContractCapAmount;
    }

    /**
     * @param royaltyContractCapAmount
     */
    public void setRoyaltyContractCapAmount(String royaltyContractCapAmount) {
        this.royaltyContractCapAmount = royaltyContractCapAmount;
    }

    /**
     * @return String royaltyFee
     */
    public String getRoyaltyFee() {
        return this.royaltyFee;
    }

    /**
     * @param royaltyFee
     */
    public void setRoyaltyFee(String royaltyFee) {
        this.royaltyFee = royaltyFee;
    }

    /**
     * @return String royaltyComment
     */
    public String getRoyaltyComment() {
        return this.royaltyComment;
    }

    /**
     * @param royaltyComment
     */
    public void setRoyaltyComment(String royaltyComment) {
        this.royaltyComment = royaltyComment;
    }

    /**
     * @param contractAuthId
     */
    public void setContractAuthId(Long contractAuthId) {
        this.contractAuthId = contractAuthId;
    }

    /**
     * @return Long contractAuthId
     */
    public Long getContractAuthId() {
        return this.contractAuthId;
    }

    /**
     * This is a filter variable.
     * 
     * @return String partyBusinessId1
     */
    public String getPartyBusinessId1() {
        return partyBusinessId1;
    }

    /**
     * @param partyBusinessId1
     */
    public void setPartyBusinessId1(String partyBusinessId1) {
        this.partyBusinessId1 = partyBusinessId1;
    }

    /**
     * This is a filter variable.
     * 
     * @return String partyBusinessId2
     */
    public String getPartyBusinessId2() {
        return partyBusinessId2;
    }

    /**
     * @param partyBusinessId2
     */
    public void setPartyBusinessId2(String partyBusinessId2) {
        this.partyBusinessId2 = partyBusinessId2;
    }

    /**
     * @return byte[] contractContent
     */
    public byte[] getContractContentFile() {
        // Returns the stored array itself, so writing into the returned bytes changes the bean's
        // content. It is null when nothing has been set.
        return contractContentFile;
    }

    /**
     * @param contractContent
     */
    public void setContractContentFile(byte[] contractContent) {
        // Stores the caller's array reference. It does not touch contractContentLoaded or
        // contractContentName, so those must be updated separately.
        this.contractContentFile = contractContent;
    }

    /**
     * @return byte[] letterOfCreditContent
     */
    public byte[] getLetterOfCreditContentFile() {
        // The returned array is the stored one, as with the contract content, and null means no
        // letter-of-credit bytes were set.
        return letterOfCreditContentFile;
    }

    /**
     * @param letterOfCreditContent
     */
    public void setLetterOfCreditContentFile(byte[] letterOfCreditContent) {
        // Does not change letterOfCreditContentLoaded or letterOfCreditContentName. Those must be
        // set through their own setters.
        this.letterOfCreditContentFile = letterOfCreditContent;
    }

    /**
     * @return String actionFlag
     */
    public String getContractGroupActionFlag() {
        return contractGroupActionFlag;
    }

    /**
     * @param actionFlag
     */
    public void setContractGroupActionFlag(String actionFlag) {
        // The parameter named actionFlag is stored in contractGroupActionFlag. The contract,
        // royalty and minimum-guarantee flags are left as they were.
        this.contractGroupActionFlag = actionFlag;
    }

    /**
     * @return String actionFlag
     */
    public String getContractActionFlag() {
        return contractActionFlag;
    }

    /**
     * @param actionFlag
     */
    public void setContractActionFlag(String actionFlag) {
        // The parameter named actionFlag is stored in contractActionFlag only.
        // contractGroupActionFlag, whose setter uses the same parameter name, is unaffected.
        this.contractActionFlag = actionFlag;
    }

    /**
     * @return Integer outstandingChanges
     */
    public Integer getOutstandingChanges() {
        return outstandingChanges;
    }

    /**
     * @param outstandingChanges
     */
    public void setOutstandingChanges(Integer outstandingChanges) {
        // Accepts null, which restores the unset state. No lower bound is enforced, so -1 is
        // stored as given.
        this.outstandingChanges = outstandingChanges;
    }

    /**
     * @return contractContentLoaded value
     */
    public boolean isContractContentLoaded() {
        // Reports only the flag last passed to setContractContentLoaded, false by default. It does
        // not look at contractContentFile.
        return contractContentLoaded;
    }

    /**
     * @return True if contractContentFile is null or zero length
     */
    public boolean isContractContentEmpty() {
        // The null test runs first so that length is never read on a null array. For example, null
        // gives true, new byte[0] gives true, and a one-byte array gives false.
        return ((null == contractContentFile) || contractContentFile.length == 0);
    }

    /**
     * @return True if contractContentName is null or blank
     */
    public boolean isContractContentNameBlank() {
        // Only null or a zero-length name counts as blank, and no trimming is done. A name of a
        // single space has length 1 and so gives false.
        return ((null == contractContentName) || "".equals(contractContentName));
    }

    /**
     * @param contractContentLoaded value
     */
    public void setContractContentLoaded(boolean contractContentLoaded) {
        // Sets the flag alone. The array and the name stay as they are, so the empty and blank
        // checks are unaffected.
        this.contractContentLoaded = contractContentLoaded;
    }

    /**
     * @return letterOfCreditContentLoaded value
     */
    public boolean isLetterOfCreditContentLoaded() {
        // False on a fresh bean and independent of letterOfCreditContentFile. It reflects only the
        // last call to setLetterOfCreditContentLoaded.
        return letterOfCreditContentLoaded;
    }

    /**
     * @return True if letterOfCreditContentFile is null or zero length
     */
    public boolean isLetterOfCreditContentEmpty() {
        // Same short-circuit as isContractContentEmpty. Null gives true without reading length, a
        // zero-length array gives true, and any non-empty array gives false.
        return ((null == letterOfCreditContentFile) || letterOfCreditContentFile.length == 0);
    }

    /**
     * @return True if letterOfCreditContentName is null or blank
     */
    public boolean isLetterOfCreditContentNameBlank() {
        // Blank means null or zero length only. Whitespace such as a single tab gives false.
        return ((null == letterOfCreditContentName) || "".equals(letterOfCreditContentName));
    }

    /**
     * @param letterOfCreditContentLoaded value
     */
    public void setLetterOfCreditContentLoaded(boolean letterOfCreditContentLoaded) {
        // Changes only the flag. isLetterOfCreditContentEmpty still reflects the array as last
        // set.
        this.letterOfCreditContentLoaded = letterOfCreditContentLoaded;
    }

    /**
     * @return String rightRoyaltyUseProdPartId
     */
    public String getRightRoyaltyUseProdPartId() {
        // The product royalty's product part id is separate from rightRightProductPartGroupId on
        // the right fields, and setting one leaves the other.
        return rightRoyaltyUseProdPartId;
    }

    /**
     * @param rightRoyaltyUseProdPartId
     */
    public void setRightRoyaltyUseProdPartId(String rightRoyaltyUseProdPartId) {
        this.rightRoyaltyUseProdPartId = rightRoyaltyUseProdPartId;
    }

    /**
     * @return String rightRoyaltyLedgerCodeBlock
     */
    public String getRightRoyaltyLedgerCodeBlock() {
        return rightRoyaltyLedgerCodeBlock;
    }

    /**
     * @param rightRoyaltyLedgerCodeBlock
     */
    public void setRightRoyaltyLedgerCodeBlock(String rightRoyaltyLedgerCodeBlock) {
        this.rightRoyaltyLedgerCodeBlock = rightRoyaltyLedgerCodeBlock;
    }

    /**
     * @return String rightRoyaltyAccounts
     */
    public String getRightRoyaltyAccounts() {
        return rightRoyaltyAccounts;
    }

    /**
     * @param rightRoyaltyAccounts
     */
    public void setRightRoyaltyAccounts(String rightRoyaltyAccounts) {
        this.rightRoyaltyAccounts = rightRoyaltyAccounts;
    }

    /**
     * @return String royaltyActionFlag;
     */
    public String getRoyaltyActionFlag() {
        return royaltyActionFlag;
    }

    /**
     * @param royaltyActionFlag
     */
    public void setRoyaltyActionFlag(String royaltyActionFlag) {
        this.royaltyActionFlag = royaltyActionFlag;
    }

    /**
     * @return String royaltyActive
     */
    public String getRoyaltyActive() {
        return royaltyActive;
    }

    /**
     * @param royaltyActive
     */
    public void setRoyaltyActive(String royaltyActive) {
        this.royaltyActive = royaltyActive;
    }

    /**
     * @return String royaltyInputBy
     */
    public String getRoyaltyInputBy() {
        return royaltyInputBy;
    }

    /**
     * @param royaltyInputBy
     */
    public void setRoyaltyInputBy(String royaltyInputBy) {
        this.royaltyInputBy = royaltyInputBy;
    }

    /**
     * @return String royaltyAuthBy
     */
    public String getRoyaltyAuthBy() {
        return royaltyAuthBy;
    }

    /**
     * @param royaltyAuthBy
     */
    public void setRoyaltyAuthBy(String royaltyAuthBy) {
        this.royaltyAuthBy = royaltyAuthBy;
    }

    /**
     * @return String royaltyAuthStatus
     */
    public String getRoyaltyAuthStatus() {
        return royaltyAuthStatus;
    }

    /**
     * @param royaltyAuthStatus
     */
    public void setRoyaltyAuthStatus(String royaltyAuthStatus) {
        // royaltyAuthStatus is separate from authStatus and minGuaranteeAuthStatus. Each level's
        // status is read and written only through its own pair of accessors.
        this.royaltyAuthStatus = royaltyAuthStatus;
    }

    /**
     * @return Date royaltyInputTime
     */
    public Date getRoyaltyInputTime() {
        return royaltyInputTime;
    }

    /**
     * @param royaltyInputTime
     */
    public void setRoyaltyInputTime(Date royaltyInputTime) {
        this.royaltyInputTime = royaltyInputTime;
    }

    /**
     * @return Date royaltyValidFrom
     */
    public Date getRoyaltyValidFrom() {
        return royaltyValidFrom;
    }

    /**
     * @param royaltyValidFrom
     */
    public void setRoyaltyValidFrom(Date royaltyValidFrom) {
        this.royaltyValidFrom = royaltyValidFrom;
    }

    /**
     * @return Date royaltyValidTo
     */
    public Date getRoyaltyValidTo() {
        return royaltyValidTo;
    }

    /**
     * @param royaltyValidTo
     */
    public void setRoyaltyValidTo(Date royaltyValidTo) {
        this.royaltyValidTo = royaltyValidTo;
    }

    /**
     * @return Date royaltyDeleteTime
     */
    public Date getRoyaltyDeleteTime() {
        return royaltyDeleteTime;
    }

    /**
     * @param royaltyDeleteTime
     */
    public void setRoyaltyDeleteTime(Date royaltyDeleteTime) {
        this.royaltyDeleteTime = royaltyDeleteTime;
    }

    /**
     * @return String minGuaranteeActionFlag
     */
    public String getMinGuaranteeActionFlag() {
        return minGuaranteeActionFlag;
    }

    /**
     * @param minGuaranteeActionFlag
     */
    public void setMinGuaranteeActionFlag(String minGuaranteeActionFlag) {
        this.minGuaranteeActionFlag = minGuaranteeActionFlag;
    }

    /**
     * @return String minGuaranteeActive
     */
    public String getMinGuaranteeActive() {
        return minGuaranteeActive;
    }

    /**
     * @param minGuaranteeActive
     */
    public void setMinGuaranteeActive(String minGuaranteeActive) {
        this.minGuaranteeActive = minGuaranteeActive;
    }

    /**
     * @return String minGuaranteeInputBy
     */
    public String getMinGuaranteeInputBy() {
        return minGuaranteeInputBy;
    }

    /**
     * @param minGuaranteeInputBy
     */
    public void setMinGuaranteeInputBy(String minGuaranteeInputBy) {
        this.minGuaranteeInputBy = minGuaranteeInputBy;
    }

    /**
     * @return String minGuaranteeAuthBy
     */
    public String getMinGuaranteeAuthBy() {
        return minGuaranteeAuthBy;
    }

    /**
     * @param minGuaranteeAuthBy
     */
    public void setMinGuaranteeAuthBy(String minGuaranteeAuthBy) {
        this.minGuaranteeAuthBy = minGuaranteeAuthBy;
    }

    /**
     * @return String minGuaranteeAuthStatus
     */
    public String getMinGuaranteeAuthStatus() {
        return minGuaranteeAuthStatus;
    }

    /**
     * @param minGuaranteeAuthStatus
     */
    public void setMinGuaranteeAuthStatus(String minGuaranteeAuthStatus) {
        this.minGuaranteeAuthStatus = minGuaranteeAuthStatus;
    }

    /**
     * @return Date minGuaranteeInputTime
     */
    public Date getMinGuaranteeInputTime() {
        return minGuaranteeInputTime;
    }

    /**
     * @param minGuaranteeInputTime
     */
    public void setMinGuaranteeInputTime(Date minGuaranteeInputTime) {
        this.minGuaranteeInputTime = minGuaranteeInputTime;
    }

    /**
     * @return Date minGuaranteeValidFrom
     */
    public Date getMinGuaranteeValidFrom() {
        return minGuaranteeValidFrom;
    }

    /**
     * @param minGuaranteeValidFrom
     */
    public void setMinGuaranteeValidFrom(Date minGuaranteeValidFrom) {
        this.minGuaranteeValidFrom = minGuaranteeValidFrom;
    }

    /**
     * @return Date minGuaranteeValidTo
     */
    public Date getMinGuaranteeValidTo() {
        return minGuaranteeValidTo;
    }

    /**
     * @param minGuaranteeValidTo
     */
    public void setMinGuaranteeValidTo(Date minGuaranteeValidTo) {
        this.minGuaranteeValidTo = minGuaranteeValidTo;
    }

    /**
     * @return Date minGuaranteeDeleteTime
     */
    public Date getMinGuaranteeDeleteTime() {
        return minGuaranteeDeleteTime;
    }

    /**
     * @param minGuaranteeDeleteTime
     */
    public void setMinGuaranteeDeleteTime(Date minGuaranteeDeleteTime) {
        this.minGuaranteeDeleteTime = minGuaranteeDeleteTime;
    }

    /**
     * @return String originalActive
     */
    public String getOriginalActive() {
        // Returns whatever setOriginalActive last stored, null by default. It is not refreshed
        // when setActive runs.
        return originalActive;
    }

    /**
     * @param originalActive
     */
    public void setOriginalActive(String originalActive) {
        this.originalActive = originalActive;
    }

    /**
     * @return String optionTermPeriodType
     */
    public String getOptionTermPeriodType() {
        return optionTermPeriodType;
    }

    /**
     * @param optionTermPeriodType
     */
    public void setOptionTermPeriodType(String optionTermPeriodType) {
        // Period type and period are set through separate setters. Setting the type leaves
        // optionTermPeriod unchanged.
        this.optionTermPeriodType = optionTermPeriodType;
    }

    /**
     * @return String letterOfCreditBankCliCode
     */
    public String getLetterOfCreditBankCliCode() {
        return letterOfCreditBankCliCode;
    }

    /**
     * @param letterOfCreditBankCliCode
     */
    public void setLetterOfCreditBankCliCode(String letterOfCreditBankCliCode) {
        // The bank client code is stored beside letterOfCreditBankId, and neither setter fills the
        // other.
        this.letterOfCreditBankCliCode = letterOfCreditBankCliCode;
    }

    /**
     * @return String partyPartyBusinessClientCode
     */
    public String getPartyPartyBusinessClientCode() {
        return partyPartyBusinessClientCode;
    }

    /**
     * The parameter name ends in Clicode while the field ends in ClientCode. The value goes only
     * to partyPartyBusinessClientCode, never to the filter fields partyBusinessClicode1 or
     * partyBusinessClicode2.
     */
    public void setPartyPartyBusinessClientCode(String partyPartyBusinessClicode) {
        this.partyPartyBusinessClientCode = partyPartyBusinessClicode;
    }

    /**
     * This is a filter variable.
     * 
     * @return String partyBusinessClicode1
     */
    public String getPartyBusinessClicode1() {
        // The filter client codes 1 and 2 mirror the filter ids 1 and 2 but are separate fields.
        // Setting partyBusinessId1 leaves partyBusinessClicode1 null unless it is set too.
        return partyBusinessClicode1;
    }

    /**
     * @param partyBusinessClicode1
     */
    public void setPartyBusinessClicode1(String partyBusinessClicode1) {
        this.partyBusinessClicode1 = partyBusinessClicode1;
    }

    /**
     * This is a filter variable.
     * 
     * @return String partyBusinessClicode2
     */
    public String getPartyBusinessClicode2() {
        return partyBusinessClicode2;
    }

    /**
     * @param partyBusinessClicode2
     */
    public void setPartyBusinessClicode2(String partyBusinessClicode2) {
        // Stores the value unchanged with no trimming, so " X" and "X" are kept as different
        // codes.
        this.partyBusinessClicode2 = partyBusinessClicode2;
    }
}
