/*
 * Holds the state of a contract edit screen as a Struts form bean and checks it before actions use
 * it. Struts fills the fields from request parameters. The validate override then checks the
 * contract group, contract details, business model and minimum guarantee sections in that order,
 * and sets each section's visible flag according to whether that section added errors. The party,
 * right, right royalty, unit fee, unit minimum guarantee, unit cap and two upload checks are
 * separate public methods that nothing in this class calls, so a caller has to invoke them. Date
 * rules read the ...Str string fields, and validate and validateRightRoyaltyPrice end by
 * overwriting some id fields through ValidationHelper.defaultValueForInvisible.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.upload.FormFile;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageKeys;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * Fields are exposed through plain getter and setter pairs so Struts can bind request parameters
 * by property name. The accessors that do more than read or write a field are setViewType,
 * getPartiesRowCount and getSelectedProductRoyaltiesItemRoyaltyId; every other accessor just
 * stores or returns its field.
 */
public class ContractForm extends FDRBaseActionForm implements MessageKeys {
    /**
     * A fixed serialization id, so serialized forms stay compatible only while this value is
     * unchanged.
     */
    private static final long serialVersionUID = 100000341L;
    /**
     * One logger shared by all instances. It only receives debug entry and exit lines plus the
     * group id and contract number that validate logs.
     */
    private static FdrLogger logger =
            (FdrLogger) FdrLogger.getLogger(ContractForm.class);
    /**
     * Written through setViewType, which also rewrites action. The only value with a meaning there
     * is "create".
     */
    private String viewType;
    /**
     * The form target. setViewType derives it, but Struts can also bind it directly, so whichever
     * setter runs last decides the value.
     */
    private String action;
    private String contractGroupId;
    /**
     * The Date fields of each date pair are not read by any validation in this class. validate
     * parses the matching ...Str field with ApplicationUtils.getDateNew instead, so date input
     * must reach the string field to be checked.
     */
    private Date contractGroupStartDate;
    private Date contractGroupEndDate;
    private String contractGroupStartDateStr;
    private String contractGroupEndDateStr;
    /**
     * Held as Long rather than String. validate checks it as type.integer with size 12, then turns
     * null into 0 before passing it to defaultValueForInvisible with fallback 1, and stores the
     * result back.
     */
    private Long contractGroupStatusId;
    private String contractGroupTypeId;
    private String contractGroupName;
    private String contractNo;
    private String versionNo;
    private String contractStatusId;
    private String contractTypeId;
    private String contractName;
    private String contractDescription;
    /**
     * Checked by validate as a type.string with size 1, the same treatment the other
     * single-character flags get.
     */
    private String purchOrSaleAgreement;
    private String reportingRegionId;
    private String territoryId;
    /**
     * Paired with optionTermPeriodType. validate reports error.required when exactly one of the
     * two is filled, for example period "6" with an empty type.
     */
    private String optionTermPeriod;
    private String optionTermPeriodType;
    private String countryId;
    private Date contractStartDate;
    private String contractStartDateStr;
    private Date contractEndDate;
    private String contractEndDateStr;
    /**
     * A Long handled like contractGroupStatusId: it is validated as type.integer 12, then null
     * becomes 0 before it is defaulted with fallback 1.
     */
    private Long distribChannelId;
    private String rightsCategoryId;
    private String legalJurisId;
    /**
     * Uploaded files bound from the multipart request. They are checked only by
     * validateContractUpload and validateLetterOfCreditUpload, never by validate.
     */
    private FormFile contractContentFileName;
    private FormFile letterOfCreditContentFileName;
    /**
     * Plain name strings kept apart from the uploaded FormFile objects. No validation in this
     * class reads them.
     */
    private String contractContentName;
    private String letterOfCreditContentName;
    /**
     * Kept as text so that malformed input can be reported instead of failing during binding.
     * validate checks it as type.decimal with the numbers 28 and 8.
     */
    private String letterOfCreditAmount;
    private Date letterOfCreditValidToDate;
    private String letterOfCreditValidToDateStr;
    private String letterOfCreditBankId;
    private String letterOfCreditBankCliCode;
    private String contractExtention;
    private String interestPaymentCalculation;
    private String marketingCosts;
    /**
     * Contract-level business model inputs, all checked in the business model section of validate.
     * Each ...Ind flag is checked only as a one-character string. Unlike the rightRoyalty set,
     * nothing here limits how many of them may be Y.
     */
    private String royaltyId;
    private String royaltyRegionId;
    private String royaltyRightsCategId;
    private String royaltyRightsSubcategId;
    private String royaltyTaxCategId;
    private String royaltyCurrencyId;
    private String royaltyLumpSumInd;
    private String royaltyRecurringFeeInd;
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
    private String royaltyLumpSum;
    private String royaltyPayOrRecSupp;
    private String royaltyRevenuePercent;
    private String royaltyPrice;
    private String royaltyUserTriggerDesc1;
    private String royaltyUserTriggerValue1;
    private String royaltyUserTriggerDesc2;
    private String royaltyUserTriggerValue2;
    private String royaltyUserTriggerDesc3;
    private String royaltyUserTriggerValue3;
    private String royaltyAccountEventCode;
    private String royaltyAccountSubevent;
    private String royaltyAccountAmountType;
    private String royaltyUnitPer;
    private String royaltyUnitOfMeasure;
    private String royaltyVolumeFrom;
    private String royaltyVolumeTo;
    private Date royaltyDateFrom;
    private Date royaltyDateTo;
    private String royaltyDateFromStr;
    private String royaltyDateToStr;
    private String royaltyContractCapAmount;
    private String royaltyFee;
    private String royaltyComment;
    /**
     * Inputs for one party row. They are checked by validateParty, not by validate.
     */
    private String partyPartyBusinessId;
    private String partyPartyBusinessClientCode;
    private String partyPartyTypeId;
    private String partyPayFeeToParty;
    private String partyPayToPartyPercent;
    /**
     * Inputs for one right row, checked by validateRight. rightRightProductPartDesc is the only
     * one of them that no validator reads.
     */
    private String rightRightId;
    private String rightRightName;
    private String rightRightBrandId;
    private String rightRightProductPartGroupId;
    private String rightRightProductPartDesc;
    /**
     * Contract-level minimum guarantee inputs, checked in the last section of validate. The date
     * range and the volume range there go through the mandatory variants of the range checks.
     */
    private Date minGuaranteeDateFrom;
    private Date minGuaranteeDateTo;
    private String minGuaranteeDateFromStr;
    private String minGuaranteeDateToStr;
    private String minGuaranteeVolumeFrom;
    private String minGuaranteeVolumeTo;
    private String minGuaranteeValue;
    private String minGuaranteeNoCrossCollateral;
    /**
     * Display names carried with the form. No validation in this class reads them.
     */
    private String partyBusinessName;
    private String letterOfCreditBankName;
    /**
     * The record status as loaded, before editing. validate compares it with active to refuse a
     * save that keeps an unchanged status other than "A".
     */
    private String originalActive;

    /**
     * Status and audit columns carried through the form. Only active takes part in validation.
     */
    private String active;
    private String inputBy;
    private String authBy;
    private String authStatus;
    private Date inputTime;
    private Date validFrom;
    private Date validTo;
    private Date deleteTime;
    /**
     * Per-right royalty inputs, checked by validateRightRoyaltyPrice. Region, rights category,
     * channel, tax category and currency are defaulted at the end of that method.
     */
    private String rightRoyaltyId;
    private String rightRoyaltyRegionId;
    private String rightRoyaltyRightsCategId;
    private String rightRoyaltyRightsSubcategId;
    private String rightRoyaltyFormatId;
    private String rightRoyaltyChannelId;
    private String rightRoyaltyTaxCategId;
    private String rightRoyaltyCurrencyId;
    /**
     * This flag and the nine other ...Ind flags down to rightRoyaltyMaintAndSuppInd, leaving out
     * the recurring time type and period, feed the exactly-one-Y rule in
     * validateRightRoyaltyPrice.
     */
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
    private String rightRoyaltyLumpSumFee;
    private String rightRoyaltyPayOrRecSupp;
    private String rightRoyaltyRevenueFeePercent;
    private String rightRoyaltyFeeCalcType;
    private String rightRoyaltyCapInd;
    private String rightRoyaltyMinimumGuarantee;
    private String rightRoyaltyFeeCalcSubType;
    private String rightRoyaltyFeeVariesByDate;
    private String rightRoyaltyFeeVariesByVol;
    /**
     * Only the string form rightRoyaltyTriggerDateStr is validated. The Date and its Day, Month
     * and Year parts are only stored.
     */
    private Date rightRoyaltyTriggerDate;
    private String rightRoyaltyTriggerDateStr;
    private String rightRoyaltyTriggerVolume;
    private String rightRoyaltyUserTriggerDesc1;
    private String rightRoyaltyUserTriggerValue1;
    private String rightRoyaltyUserTriggerDesc2;
    private String rightRoyaltyUserTriggerValue2;
    private String rightRoyaltyUserTriggerDesc3;
    private String rightRoyaltyUserTriggerValue3;
    private String rightRoyaltyAccountEventCode;
    private String rightRoyaltyAccountSubevent;
    private String rightRoyaltyAccountAmountType;
    private String rightRoyaltyUnitPer;
    private String rightRoyaltyUnitOfMeasure;
    private String rightRoyaltyVolumeFrom;
    private String rightRoyaltyVolumeTo;
    private Date rightRoyaltyDateFrom;
    private Date rightRoyaltyDateTo;
    private String rightRoyaltyDateFromStr;
    private String rightRoyaltyDateToStr;
    private String rightRoyaltyContractCapAmount;
    private String rightRoyaltyFee;
    private String rightRoyaltyComment;
    /**
     * Checked as type.integer with size 10. The matching description field below is not validated.
     */
    private String rightRoyaltyLedgerCodeBlock;
    private String rightRoyaltyLedgerCodeBlockDesc;
    /**
     * Inputs for one unit-fee row, checked by validateUnitFee. Its date range and volume range use
     * the mandatory range checks, unlike the non-mandatory ones used for royalty volume and dates.
     */
    private Date royaltyUnitFeeDateFrom;
    private String royaltyUnitFeeDateFromStr;
    private Date royaltyUnitFeeDateTo;
    private String royaltyUnitFeeDateToStr;
    private String royaltyUnitFeeVolumeFrom;
    private String royaltyUnitFeeVolumeTo;
    private String royaltyUnitFeeUnitFee;
    private String royaltyUnitFeeUnitFeePercent;
    private String royaltyUnitFeeUnitFeeMin;
    private String royaltyUnitFeeUnitFeePercentMin;
    private String royaltyUnitFeeUnitFeeMax;
    private String royaltyUnitFeeUnitFeePercentMax;
    private String royaltyUnitFeePrice;
    private String royaltyUnitFeeListPrice;
    private String royaltyUnitFeeMinPrice;
    private String royaltyUnitFeeMaxPrice;
    private String royaltyUnitFeeNetPrice;
    private String royaltyUnitFeeDealerDiscount;
    /**
     * Inputs for one unit minimum guarantee row, checked by validateUnitMinGuar. Its single date
     * is checked from the Day, Month and Year strings, not from royaltyUnitMinGuarDateStr.
     */
    private Date royaltyUnitMinGuarDateFrom;
    private String royaltyUnitMinGuarDateFromStr;
    private Date royaltyUnitMinGuarDateTo;
    private String royaltyUnitMinGuarDateToStr;
    private String royaltyUnitMinGuarVolumeFrom;
    private String royaltyUnitMinGuarVolumeTo;
    private String royaltyUnitMinGuarType;
    private String royaltyUnitMinGuarDateStr;
    private Date royaltyUnitMinGuarDate;
    private String royaltyUnitMinGuarUnitMinGuarantee;
    private String royaltyUnitMinGuarLumpMinGuarantee;
    private String royaltyUnitMinGuarMinLicensesPerYear;
    private String royaltyUnitMinGuarMinNotDependOnVol;
    private String royaltyUnitMinGuarCrossCollateral;
    /**
     * Inputs for one unit cap row, checked by validateUnitCaps. As with the minimum guarantee row,
     * its cap date is checked from the Year, Month and Day parts.
     */
    private Date royaltyUnitCapDateFrom;
    private Date royaltyUnitCapDateTo;
    private String royaltyUnitCapDateFromStr;
    private String royaltyUnitCapDateToStr;
    private String royaltyUnitCapVolumeFrom;
    private String royaltyUnitCapVolumeTo;
    private String royaltyUnitCapCapType;
    private Date royaltyUnitCapCapDate;
    private String royaltyUnitCapCapDateStr;
    private String royaltyUnitCapUnitMaxCap;
    private String royaltyUnitCapLumpMaxCap;
    private String royaltyUnitCapMaxLicensesPerYear;
    /**
     * Option lists start as empty ArrayLists, so their getters return a usable list until a setter
     * replaces it, possibly with null. The lists are raw, so their element type is not fixed here.
     */
    private List contratStatuses = new ArrayList();
    private List contractTypes = new ArrayList();
    private List regions = new ArrayList();
    private List countries = new ArrayList();
    private List distribChannels = new ArrayList();
    private List partyTypes = new ArrayList();
    private List rightsCategories = new ArrayList();
    private List legalJurisdictions = new ArrayList();
    private List currencies = new ArrayList();
    private List taxCategories = new ArrayList();
    private List rightsSubCategories = new ArrayList();
    private List brandNames = new ArrayList();
    private List formats = new ArrayList();
    private List unitsOfMeasure = new ArrayList();
    /**
     * Dates held as separate day, month and year strings. Of these triples, the validators read
     * only royaltyUnitMinGuarDate and royaltyUnitCapCapDate; every other date rule uses the ...Str
     * fields.
     */
    private String contractGroupStartDateDay;
    private String contractGroupStartDateMonth;
    private String contractGroupStartDateYear;
    private String contractGroupEndDateDay;
    private String contractGroupEndDateMonth;
    private String contractGroupEndDateYear;
    private String contractStartDateDay;
    private String contractStartDateMonth;
    private String contractStartDateYear;
    private String contractEndDateDay;
    private String contractEndDateMonth;
    private String contractEndDateYear;
    private String letterOfCreditValidToDateDay;
    private String letterOfCreditValidToDateMonth;
    private String letterOfCreditValidToDateYear;
    private String minGuaranteeDateFromDay;
    private String minGuaranteeDateFromMonth;
    private String minGuaranteeDateFromYear;
    private String minGuaranteeDateToDay;
    private String minGuaranteeDateToMonth;
    private String minGuaranteeDateToYear;
    private String royaltyDateFromDay;
    private String royaltyDateFromMonth;
    private String royaltyDateFromYear;
    private String royaltyDateToDay;
    private String royaltyDateToMonth;
    private String royaltyDateToYear;
    private String rightRoyaltyDateFromDay;
    private String rightRoyaltyDateFromMonth;
    private String rightRoyaltyDateFromYear;
    private String rightRoyaltyDateToDay;
    private String rightRoyaltyDateToMonth;
    private String rightRoyaltyDateToYear;
    private String rightRoyaltyTriggerDateDay;
    private String rightRoyaltyTriggerDateMonth;
    private String rightRoyaltyTriggerDateYear;
    private String royaltyUnitFeeDateFromDay;
    private String royaltyUnitFeeDateFromMonth;
    private String royaltyUnitFeeDateFromYear;
    private String royaltyUnitFeeDateToDay;
    private String royaltyUnitFeeDateToMonth;
    private String royaltyUnitFeeDateToYear;
    private String royaltyUnitMinGuarDateFromDay;
    private String royaltyUnitMinGuarDateFromMonth;
    private String royaltyUnitMinGuarDateFromYear;
    private String royaltyUnitMinGuarDateToDay;
    private String royaltyUnitMinGuarDateToMonth;
    private String royaltyUnitMinGuarDateToYear;
    private String royaltyUnitMinGuarDateDay;
    private String royaltyUnitMinGuarDateMonth;
    private String royaltyUnitMinGuarDateYear;
    private String royaltyUnitCapDateFromDay;
    private String royaltyUnitCapDateFromMonth;
    private String royaltyUnitCapDateFromYear;
    private String royaltyUnitCapDateToDay;
    private String royaltyUnitCapDateToMonth;
    private String royaltyUnitCapDateToYear;
    private String royaltyUnitCapCapDateDay;
    private String royaltyUnitCapCapDateMonth;
    private String royaltyUnitCapCapDateYear;
    /**
     * Starts as "UNIT_FEE". No method in this class branches on it.
     */
    private String royaltyUnitType = "UNIT_FEE";
    /**
     * The row lists start null, unlike the option lists above. Only parties has a null-safe
     * helper, getPartiesRowCount.
     */
    private List parties;
    private List rights;
    private List productRoyalties;
    private List royaltyUnitFees;
    private List royaltyUnitMinGuarantees;
    private List royaltyUnitCaps;
    /**
     * Null until set. Nothing in this class reads it.
     */
    private Integer outstandingChanges;
    /**
     * Selection arrays start at length zero, so reading one before binding gives an empty
     * selection rather than null.
     */
    private String[] selectedPartyItems = new String[0];
    private String[] selectedRightItems = new String[0];
    private String[] selectedProductRoyaltiesItems = new String[0];
    private String[] selectedRoyaltyUnitFeeItems = new String[0];
    private String[] selectedRoyaltyUnitMinGuarItems = new String[0];
    private String[] selectedRoyaltyUnitCapsItems = new String[0];
    /**
     * Single selected keys, null until bound. getSelectedProductRoyaltiesItemRoyaltyId reads
     * selectedProductRoyaltiesItem.
     */
    private String selectedRightItem;
    private String selectedProductRoyaltiesItem;
    private String selectedRoyaltyUnitFeeItem;
    private String selectedRoyaltyUnitMinGuarItem;
    private String selectedRoyaltyUnitCapsItem;
    /**
     * The first six section flags start true, so those sections show until validate decides
     * otherwise. validate only ever changes the group, details, business model and minimum
     * guarantee flags. The right business model and units flags start false and change only
     * through their setters.
     */
    private boolean contractGroupSectionVisible = true;
    private boolean contractDetailsSectionVisible = true;
    private boolean contractBusinessModelSectionVisible = true;
    private boolean contractMinGuaranteeSectionVisible = true;
    private boolean contractPartiesSectionVisible = true;
    private boolean contractRightsSectionVisible = true;
    private boolean contractRightBusinessModelSectionVisible = false;
    private boolean contractUnitsSectionVisible = false;
    /**
     * A general selection array, separate from selectedPartyItems and the other per-list arrays.
     */
    private String[] selectedItems = new String[0];

    public Integer getOutstandingChanges() {
        return this.outstandingChanges;
    }

    /**
     * Stored as given. Null is allowed because the field is an Integer.
     */
    public void setOutstandingChanges(Integer outstandingChanges) {
        this.outstandingChanges = outstandingChanges;
    }

    public String[] getSelectedPartyItems() {
        return selectedPartyItems;
    }

    /**
     * The parameter is named like the selectedItems field, but the value goes only into
     * selectedPartyItems.
     */
    public void setSelectedPartyItems(String[] selectedItems) {
        this.selectedPartyItems = selectedItems;
    }


    public String getViewType() {
        return this.viewType;
    }

    /**
     * viewType must not be null, because equals is called on it. "create" sets action to
     * addContract.do, and any other value, such as "edit", sets updateContract.do.
     */
    public void setViewType(String viewType) {
        this.viewType = viewType;
        if (viewType.equals("create")) {
            this.action = "addContract.do";
        } else {
            this.action = "updateContract.do";
        }
    }

    public String getAction() {
        return action;
    }

    /**
     * Overrides whatever setViewType derived, so calling it after setViewType replaces the derived
     * target.
     */
    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Struts calls this after binding. Errors build up in one collection, and errorsSize remembers
     * the count at the end of each section so every section's visible flag reflects only its own
     * new errors. It returns early when the active rule fails; otherwise it runs all four sections
     * and then the invisible-field defaults, whatever errors were found.
     */
    @Override
    public ActionErrors validate(ActionMapping actionMapping,
                                 HttpServletRequest httpServletRequest) {
        logger.debug("validate <entry>");
        // This collection accumulates errors across all sections and becomes the method's result.
        ActionErrors returnErrors = new ActionErrors();
        // The error count when the current section began. A section shows when the collection grew
        // past this number.
        int errorsSize = 0;
        // The status rule needs both active and originalActive to be present. With original "I"
        // and active "I" it fails; "A" to "A" or "I" to "A" passes, and so does "A" to "I",
        // because the value changed.
        if (active != null && originalActive != null && !active.equals("A") &&
            originalActive.equals(active)) {
            // Adds one message under a general property and one against the active field, so the
            // user sees both a summary and the field to fix.
            returnErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.not.active"));
            returnErrors.add("contract.edit.active", new ActionMessage("error.value.requires.attention"));
            // Only the details section is forced open, because that is where the active field
            // sits.
            this.setContractDetailsSectionVisible(true);
            // Returning here skips every other check and the invisible-field defaults. The other
            // section flags keep whatever values they held before this call.
            return returnErrors;
        }
        //----------------------------------------------------------------------
        // SECTION: CONTRACT GROUP
        //----------------------------------------------------------------------
        logger.debug("validate contractGroupId=" + contractGroupId);
        // Each appendErrors call gives ValidationHelper a type key, the field's message key, the
        // value and one or two size numbers, and merges whatever it returns into returnErrors.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.group.id", contractGroupId, 20));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.group.name", contractGroupName, 80));
        // Dates are checked as strings, so an unparseable entry is reported here rather than while
        // binding.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateStringDate("contract.edit.group.start.date", contractGroupStartDateStr));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateStringDate("contract.edit.group.end.date", contractGroupEndDateStr));
        // contractGroupStatusId is a Long and is still passed to the same validate method as the
        // string fields, with the type.integer key and size 12.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.integer", "contract.edit.group.status.id", contractGroupStatusId, 12));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.group.type.id", contractGroupTypeId, 20));
        // The ordering rule runs only when both strings parse to dates. after is strict, so equal
        // start and end dates pass. getDateNew is called up to four times because the parsed
        // values are not kept.
        if (ApplicationUtils.getDateNew(this.getContractGroupStartDateStr()) != null &&
                ApplicationUtils.getDateNew(this.getContractGroupEndDateStr()) != null &&
                ApplicationUtils.getDateNew(this.getContractGroupStartDateStr()).after(
                        ApplicationUtils.getDateNew(this.getContractGroupEndDateStr()))) {
            // The same failure is recorded against both fields, each message naming the other
            // field's label, so both inputs are marked.
            returnErrors.add("contract.edit.group.start.date", new ActionMessage(
                    "error.contract.date.mustbe.before",
                    new String[]{MessageResourcesHelper.getMessage("label.contract.edit.group.end.date")}));
            returnErrors.add("contract.edit.group.end.date", new ActionMessage(
                    "error.contract.date.mustbe.after",
                    new String[]{MessageResourcesHelper.getMessage("label.contract.edit.group.start.date")}));
        }
        // The example counts are these: if this section added two errors, the size goes from 0 to
        // 2, the group section shows and errorsSize becomes 2.
        if (returnErrors.size() > errorsSize) {
            this.setContractGroupSectionVisible(true);
            errorsSize = returnErrors.size();
        } else {
            // A group section with no errors is collapsed, so after a failed submit only the
            // sections needing attention stay open.
            this.setContractGroupSectionVisible(false);
        }

        //----------------------------------------------------------------------
        // SECTION: CONTRACT DETAILS
        //----------------------------------------------------------------------
        logger.debug("validate contractNo=" + contractNo);
        // The contract details section starts here. Its error count is measured against errorsSize
        // as it stood after the group section.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.contract.no", contractNo, 20));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.version", versionNo, 20));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.integer", "contract.edit.status.id", contractStatusId, 12));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.type.id", contractTypeId, 20));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.contract.name", contractName, 80));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.contract.description", contractDescription, 255));
        // A single character, the same size used for the other agreement and indicator flags.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.contract.purch.or.sale.agreement", purchOrSaleAgreement, 1));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.reporting.region", reportingRegionId, 20));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.territory.id", territoryId, 20));
        // The period is checked as type.integer with size 19, a wider size than the 12 used for id
        // fields.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.integer", "contract.edit.option.term.period", optionTermPeriod, 19));
        // The type is reported under the same message key as the period, so errors for either one
        // appear at the same field.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.option.term.period", optionTermPeriodType, 1));
        // Fires when exactly one of the pair is non-empty. Period "6" with a null or empty type
        // fails, type "M" with no period fails, and both empty or both filled pass.
        if (((optionTermPeriod != null) && (optionTermPeriod.length() > 0) && (((optionTermPeriodType == null) || ("".equals(optionTermPeriodType))))) ||
                (((optionTermPeriodType != null) && (optionTermPeriodType.length() > 0) && (((optionTermPeriod == null) || ("".equals(optionTermPeriod))))))) {
            returnErrors.add("contract.edit.option.term.period", new ActionMessage(
                    "error.required"));
        }
        // Checked with size 2, although the invisible-field default later applied to this field is
        // "1".
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.country.id", countryId, 2));
        // The two contract dates are checked for form here and compared for order further down.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateStringDate("contract.edit.start.date", contractStartDateStr));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateStringDate("contract.edit.end.date", contractEndDateStr));

        // distribChannelId is a Long passed like contractGroupStatusId, with type.integer and size
        // 12.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.integer", "contract.edit.distribution.channel.id", distribChannelId, 12));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.rights.category.id", rightsCategoryId, 20));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.legal.juris.id", legalJurisId, 20));

        // Money amounts in this method use the decimal numbers 28 and 8. Percentages use 24 and 2.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "contract.edit.letter.of.credit.amount", letterOfCreditAmount, 28, 8));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateStringDate("contract.edit.letter.of.credit.valid.to.date", letterOfCreditValidToDateStr));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.letter.of.credit.bank.id", letterOfCreditBankId, 20));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.contract.extention", contractExtention, 1));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.interest.payment.calculation", interestPaymentCalculation, 255));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "contract.edit.marketing.costs", marketingCosts, 28, 8));

        // The contract's own start and end follow the same strict ordering rule as the group
        // dates, and errors are again recorded on both fields.
        if (ApplicationUtils.getDateNew(this.getContractStartDateStr()) != null &&
                ApplicationUtils.getDateNew(this.getContractEndDateStr()) != null &&
                ApplicationUtils.getDateNew(this.getContractStartDateStr()).after(
                        ApplicationUtils.getDateNew(this.getContractEndDateStr()))) {
            returnErrors.add("contract.edit.start.date", new ActionMessage(
                    "error.contract.date.mustbe.before",
                    new String[]{MessageResourcesHelper.getMessage("label.contract.edit.end.date")}));
            returnErrors.add("contract.edit.end.date", new ActionMessage(
                    "error.contract.date.mustbe.after",
                    new String[]{MessageResourcesHelper.getMessage("label.contract.edit.start.date")}));
        }

        // The contract must not start before its contract group.
        if (ApplicationUtils.getDateNew(this.getContractGroupStartDateStr()) != null &&
                ApplicationUtils.getDateNew(this.getContractStartDateStr()) != null &&
                ApplicationUtils.getDateNew(this.getContractGroupStartDateStr()).after(
                        ApplicationUtils.getDateNew(this.getContractStartDateStr()))) {
            // These errors count toward the details section. The group section's flag has already
            // been set above, so it is forced open here as well.
            returnErrors.add("contract.edit.group.start.date", new ActionMessage(
                    "error.contract.date.mustbe.before",
                    new String[]{MessageResourcesHelper.getMessage("label.contract.edit.start.date")}));
            returnErrors.add("contract.edit.start.date", new ActionMessage(
                    "error.contract.date.mustbe.after",
                    new String[]{MessageResourcesHelper.getMessage("label.contract.edit.group.start.date")}));
            // This can reopen a group section that was hidden a moment ago because it had no
            // errors of its own.
            this.setContractGroupSectionVisible(true);
        }
        // Because the group-versus-contract check adds its errors before this comparison, that
        // failure opens both the group and the details sections.
        if (returnErrors.size() > errorsSize) {
            this.setContractDetailsSectionVisible(true);
            errorsSize = returnErrors.size();
        } else {
            this.setContractDetailsSectionVisible(false);
        }

        //----------------------------------------------------------------------
        // SECTION: CONTRACT BUSINESS MODEL
        //----------------------------------------------------------------------
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.royalty.id", royaltyId, 20));
        // The business model section starts here. The royalty id just above is checked as a string
        // but is not defaulted later, unlike the region and category ids.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.royalty.region.id", royaltyRegionId, 20));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.royalty.rights.categ.id", royaltyRightsCategId, 20));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.royalty.rights.subcateg.id", royaltyRightsSubcategId, 20));
        // The tax category is checked as type.integer and is not one of the fields defaulted at
        // the end.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.integer", "contract.edit.royalty.tax.categ.id", royaltyTaxCategId, 12));
        // The currency check depends on the database dialect: a string of size 3 for ORACLE, an
        // integer of size 12 for TERADATA. Any other dialect skips it.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            ApplicationUtils.appendErrors(returnErrors,
                    ValidationHelper.validate("type.string", "contract.edit.royalty.currency.id", royaltyCurrencyId, 3));
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            // With TERADATA the currency must parse as an integer, and it is still defaulted to
            // "1" at the end of the method.
            ApplicationUtils.appendErrors(returnErrors,
                    ValidationHelper.validate("type.integer", "contract.edit.royalty.currency.id", royaltyCurrencyId, 12));
        }
        // Each indicator is checked only for form. No rule here says how many may be Y, unlike the
        // right royalty indicators.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.royalty.lump.sum.ind", royaltyLumpSumInd, 1));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.royalty.recurring.fee.ind", royaltyRecurringFeeInd, 1));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.royalty.recurring.time.type", royaltyRecurringTimeType, 1));
        // The recurring period is a number, checked as type.integer with size 12, while its time
        // type just above is a single character.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.integer", "contract.edit.royalty.recurring.time.period", royaltyRecurringTimePeriod, 12));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.royalty.foc.ind", royaltyFocInd, 1));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.royalty.try.and.buy.ind", royaltyTryAndBuyInd, 1));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.royalty.revenue.share.ind", royaltyRevenueShareInd, 1));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.royalty.nre.ind", royaltyNreInd, 1));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.royalty.prepay.ind", royaltyPrepayInd, 1));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.royalty.unit.price.ind", royaltyUnitPriceInd, 1));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.royalty.rule.ind", royaltyRuleInd, 1));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.royalty.rule.name", royaltyRuleName, 80));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.royalty.revenue.share.type", royaltyRevenueShareType, 20));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.royalty.maint.and.supp.ind", royaltyMaintAndSuppInd, 1));
        // The lump sum is a decimal with the numbers 28 and 8, the same as the other
        // contract-level money amounts.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "contract.edit.royalty.lump.sum", royaltyLumpSum, 28, 8));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.royalty.pay.or.rec.supp", royaltyPayOrRecSupp, 1));
        // A percentage, so it uses the smaller decimal numbers 24 and 2.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "contract.edit.royalty.revenue.percent", royaltyRevenuePercent, 24, 2));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "contract.edit.royalty.price", royaltyPrice, 28, 8));
        // The three trigger pairs share one pattern: each description has size 40 and each value
        // size 20.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.royalty.user.trigger.desc1", royaltyUserTriggerDesc1, 40));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.royalty.user.trigger.value1", royaltyUserTriggerValue1, 20));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.royalty.user.trigger.desc2", royaltyUserTriggerDesc2, 40));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.royalty.user.trigger.value2", royaltyUserTriggerValue2, 20));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.royalty.user.trigger.desc3", royaltyUserTriggerDesc3, 40));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.royalty.user.trigger.value3", royaltyUserTriggerValue3, 20));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.royalty.account.event.code", royaltyAccountEventCode, 20));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.royalty.account.subevent", royaltyAccountSubevent, 20));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.royalty.account.amount.type", royaltyAccountAmountType, 20));

        // Unit per and the two volumes are checked as decimals, so fractional volumes pass this
        // step.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "contract.edit.royalty.unit.per", royaltyUnitPer, 28, 8));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.royalty.unit.of.measure", royaltyUnitOfMeasure, 20));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "contract.edit.royalty.volume.from", royaltyVolumeFrom, 28, 8));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "contract.edit.royalty.volume.to", royaltyVolumeTo, 28, 8));
        // The non-mandatory range check lets both volume bounds be empty. Its result is merged
        // whether or not the individual decimal checks above failed.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateNonMandatoryValueRange("contract.edit.royalty.volume.from", "contract.edit.royalty.volume.to", royaltyVolumeFrom, royaltyVolumeTo));
        // The royalty date range is non-mandatory, and there is no separate date-format check for
        // the start string.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateNonMandatoryDateRange("contract.edit.royalty.date.from", "contract.edit.royalty.date.to", royaltyDateFromStr, royaltyDateToStr));
        // The end date string is also checked on its own with validateStringDate, after the range
        // check.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateStringDate("contract.edit.royalty.date.to", royaltyDateToStr));
        // The contract cap amount and the fee are decimals with the numbers 28 and 8.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "contract.edit.royalty.contract.cap.amount", royaltyContractCapAmount, 28, 8));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "contract.edit.royalty.fee", royaltyFee, 28, 8));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.royalty.comment", royaltyComment, 100));
        // This section's errors are measured from the count left after the details section.
        if (returnErrors.size() > errorsSize) {
            this.setContractBusinessModelSectionVisible(true);
            errorsSize = returnErrors.size();
        } else {
            this.setContractBusinessModelSectionVisible(false);
        }

        //----------------------------------------------------------------------
        // SECTION: CONTRACT MIN GUARANTEE
        //----------------------------------------------------------------------
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateDateRange("contract.edit.min.guarantee.date.from", "contract.edit.min.guarantee.date.to", minGuaranteeDateFromStr, minGuaranteeDateToStr));
        // The minimum guarantee section uses the mandatory variants for both the date range and
        // the volume range, unlike the optional ranges in the business model section.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateMandatoryValueRange("contract.edit.min.guarantee.volume.from", "contract.edit.min.guarantee.volume.to", minGuaranteeVolumeFrom, minGuaranteeVolumeTo));
        // The guarantee value is a decimal with the numbers 28 and 8.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "contract.edit.min.guarantee.value", minGuaranteeValue, 28, 8));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.min.guarantee.no.cross.collateral", minGuaranteeNoCrossCollateral, 1));
        // This is the last section whose visibility validate decides. The parties and rights flags
        // are left as they were.
        if (returnErrors.size() > errorsSize) {
            this.setContractMinGuaranteeSectionVisible(true);
            errorsSize = returnErrors.size();
        } else {
            this.setContractMinGuaranteeSectionVisible(false);
        }

        //----------------------------------------------------------------------
        // SECTION: DEFAULT VALUES FOR INVISIBLE FIELDS
        //----------------------------------------------------------------------
        this.contractGroupStatusId = ValidationHelper.defaultValueForInvisible("contract.edit.group.status.id", (contractGroupStatusId != null
                                                                                                                               ? contractGroupStatusId.longValue()
                                                                                                                               : 0l), 1l);
        // The defaults run after every check, so a value substituted here is not validated in this
        // pass. The string ids all use "1" as their fallback argument.
        this.contractGroupTypeId = ValidationHelper.defaultValueForInvisible("contract.edit.group.type.id", contractGroupTypeId, "1");
        this.contractStatusId = ValidationHelper.defaultValueForInvisible("contract.edit.status.id", contractStatusId, "1");
        this.contractTypeId = ValidationHelper.defaultValueForInvisible("contract.edit.type.id", contractTypeId, "1");
        this.reportingRegionId = ValidationHelper.defaultValueForInvisible("contract.edit.reporting.region", reportingRegionId, "1");
        this.territoryId = ValidationHelper.defaultValueForInvisible("contract.edit.territory.id", territoryId, "1");
        this.countryId = ValidationHelper.defaultValueForInvisible("contract.edit.country.id", countryId, "1");
        // A null channel becomes 0 before the call, matching the treatment of
        // contractGroupStatusId above.
        this.distribChannelId = ValidationHelper.defaultValueForInvisible("contract.edit.distribution.channel.id", (distribChannelId != null
                                                                                                                                ? distribChannelId.longValue()
                                                                                                                                : 0l), 1l);
        // Rights category and legal jurisdiction get the same "1" fallback as the contract-level
        // ids above.
        this.rightsCategoryId = ValidationHelper.defaultValueForInvisible("contract.edit.rights.category.id", rightsCategoryId, "1");
        this.legalJurisId = ValidationHelper.defaultValueForInvisible("contract.edit.legal.juris.id", legalJurisId, "1");
        this.royaltyRegionId = ValidationHelper.defaultValueForInvisible("contract.edit.royalty.region.id", royaltyRegionId, "1");
        this.royaltyRightsCategId = ValidationHelper.defaultValueForInvisible("contract.edit.royalty.rights.categ.id", royaltyRightsCategId, "1");
        this.royaltyRightsSubcategId = ValidationHelper.defaultValueForInvisible("contract.edit.royalty.rights.subcateg.id", royaltyRightsSubcategId, "1");
        // The currency is defaulted after its dialect-dependent check, so the value stored here is
        // not checked against that rule in this call.
        this.royaltyCurrencyId = ValidationHelper.defaultValueForInvisible("contract.edit.royalty.currency.id", royaltyCurrencyId, "1");

        // The result may be empty. Struts treats an empty collection as success.
        logger.debug("validate <exit>");
        return returnErrors;
    }

    /**
     * Checks one party row and does not touch any section flag or default. Each call starts a
     * fresh error collection, so its errors are separate from validate's.
     */
    public ActionErrors validateParty(ActionMapping actionMapping,
                                      HttpServletRequest httpServletRequest) {
        logger.debug("validateParty <entry>");
        ActionErrors returnErrors = new ActionErrors();
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "contract.edit.parties.pay.to.party.percent", partyPayToPartyPercent, 24, 2));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.parties.party", partyPartyBusinessId, 20));
        // The party type follows the same dialect split as currency: string 20 for ORACLE, integer
        // 12 for TERADATA, and no check for any other dialect.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            ApplicationUtils.appendErrors(returnErrors,
                    ValidationHelper.validate("type.string", "contract.edit.parties.party.type", partyPartyTypeId, 20));
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            ApplicationUtils.appendErrors(returnErrors,
                    ValidationHelper.validate("type.integer", "contract.edit.parties.party.type", partyPartyTypeId, 12));
        }

        // A single-character flag. It is the last check, and no defaults follow in this method.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.parties.pay.fee.to.party", partyPayFeeToParty, 1));
        logger.debug("validateParty <exit>");
        return returnErrors;
    }

    /**
     * Checks one right row: three strings and the product part group id as an integer. It opens no
     * section and applies no defaults.
     */
    public ActionErrors validateRight(ActionMapping actionMapping,
                                      HttpServletRequest httpServletRequest) {
        logger.debug("validateRight <entry>");
        ActionErrors returnErrors = new ActionErrors();
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.rights.id", rightRightId, 20));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.rights.name", rightRightName, 40));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.rights.brand.id", rightRightBrandId, 20));
        // The group id must pass as type.integer with size 12, while the description field of the
        // same row is not checked.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.integer", "contract.edit.rights.product.part.id", rightRightProductPartGroupId, 12));
        logger.debug("validateRight <exit>");
        return returnErrors;
    }

    /**
     * Checks one right royalty row. It runs the per-field checks, then the exactly-one-method rule
     * over ten indicators, then defaults five ids. It changes no section flag.
     */
    public ActionErrors validateRightRoyaltyPrice(ActionMapping actionMapping,
                                                  HttpServletRequest httpServletRequest) {
        logger.debug("validateRightRoyaltyPrice <entry>");
        ActionErrors returnErrors = new ActionErrors();
        // The royalty id is checked as a string of size 20 and is not among the ids defaulted at
        // the end.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.right.royalty.id", rightRoyaltyId, 20));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.right.royalty.region.id", rightRoyaltyRegionId, 20));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.right.royalty.rights.categ.id", rightRoyaltyRightsCategId, 20));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.right.royalty.rights.subcateg.id", rightRoyaltyRightsSubcategId, 20));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.right.royalty.format.id", rightRoyaltyFormatId, 20));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.integer", "contract.edit.right.royalty.channel.id", rightRoyaltyChannelId, 12));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.integer", "contract.edit.right.royalty.tax.categ.id", rightRoyaltyTaxCategId, 12));
        // The currency uses the same ORACLE/TERADATA split as in validate, and is defaulted to "1"
        // at the end.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            ApplicationUtils.appendErrors(returnErrors,
                    ValidationHelper.validate("type.string", "contract.edit.right.royalty.currency.id", rightRoyaltyCurrencyId, 3));
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            ApplicationUtils.appendErrors(returnErrors,
                    ValidationHelper.validate("type.integer", "contract.edit.right.royalty.currency.id", rightRoyaltyCurrencyId, 12));
        }
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.right.royalty.lump.sum.fee.ind", rightRoyaltyLumpSumFeeInd, 1));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.right.royalty.recurring.fee.ind", rightRoyaltyRecurringFeeInd, 1));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.right.royalty.recurring.time.type", rightRoyaltyRecurringTimeType, 1));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.integer", "contract.edit.right.royalty.recurring.time.period", rightRoyaltyRecurringTimePeriod, 12));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.right.royalty.foc.ind", rightRoyaltyFocInd, 1));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.right.royalty.try.and.buy.ind", rightRoyaltyTryAndBuyInd, 1));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.right.royalty.revenue.share.fee.ind", rightRoyaltyRevenueShareFeeInd, 1));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.right.royalty.nre.fee.ind", rightRoyaltyNreFeeInd, 1));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.right.royalty.prepay.fee.ind", rightRoyaltyPrepayFeeInd, 1));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.right.royalty.unit.fee.ind", rightRoyaltyUnitFeeInd, 1));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.right.royalty.rule.ind", rightRoyaltyRuleInd, 1));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.right.royalty.rule.name", rightRoyaltyRuleName, 80));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.right.royalty.revenue.share.fee.type", rightRoyaltyRevenueShareFeeType, 20));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.right.royalty.maint.and.supp.ind", rightRoyaltyMaintAndSuppInd, 1));
        // Fee amounts use the decimal numbers 28 and 8. The revenue percentage below uses 24 and
        // 2.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "contract.edit.right.royalty.lump.sum.fee", rightRoyaltyLumpSumFee, 28, 8));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.right.royalty.pay.or.rec.supp", rightRoyaltyPayOrRecSupp, 1));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "contract.edit.right.royalty.revenue.fee.percent", rightRoyaltyRevenueFeePercent, 24, 2));
        // The ledger code block is checked as type.integer with size 10, the only use of size 10
        // in this class.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.integer", "contract.edit.right.royalty.ledger.code.block", rightRoyaltyLedgerCodeBlock, 10));
        // These calculation flags are single characters and are not counted by the method-choice
        // rule further down.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.right.royalty.fee.calc.type", rightRoyaltyFeeCalcType, 1));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.right.royalty.cap.ind", rightRoyaltyCapInd, 1));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.right.royalty.minimum.guarantee", rightRoyaltyMinimumGuarantee, 1));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.right.royalty.fee.calc.sub.type", rightRoyaltyFeeCalcSubType, 1));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.right.royalty.fee.varies.by.date", rightRoyaltyFeeVariesByDate, 1));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.right.royalty.fee.varies.by.vol", rightRoyaltyFeeVariesByVol, 1));
        // The trigger date is checked only for format. It has no range partner.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateStringDate("contract.edit.right.royalty.trigger.date", rightRoyaltyTriggerDateStr));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "contract.edit.right.royalty.trigger.volume", rightRoyaltyTriggerVolume, 28, 8));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.right.royalty.user.trigger.desc1", rightRoyaltyUserTriggerDesc1, 40));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.right.royalty.user.trigger.value1", rightRoyaltyUserTriggerValue1, 20));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.right.royalty.user.trigger.desc2", rightRoyaltyUserTriggerDesc2, 40));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.right.royalty.user.trigger.value2", rightRoyaltyUserTriggerValue2, 20));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.right.royalty.user.trigger.desc3", rightRoyaltyUserTriggerDesc3, 40));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.right.royalty.user.trigger.value3", rightRoyaltyUserTriggerValue3, 20));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.right.royalty.account.event.code", rightRoyaltyAccountEventCode, 20));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.right.royalty.account.subevent", rightRoyaltyAccountSubevent, 20));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.right.royalty.account.amount.type", rightRoyaltyAccountAmountType, 20));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "contract.edit.right.royalty.unit.per", rightRoyaltyUnitPer, 28, 8));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.right.royalty.unit.of.measure", rightRoyaltyUnitOfMeasure, 20));
        // Unlike validate, the right royalty volumes get only the non-mandatory range check, with
        // no separate decimal check for each bound.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateNonMandatoryValueRange("contract.edit.right.royalty.volume.from", "contract.edit.right.royalty.volume.to", rightRoyaltyVolumeFrom, rightRoyaltyVolumeTo));
        // The right royalty date range is optional, and there is no standalone check of either
        // date string.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateNonMandatoryDateRange("contract.edit.right.royalty.date.from", "contract.edit.right.royalty.date.to", rightRoyaltyDateFromStr, rightRoyaltyDateToStr));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "contract.edit.right.royalty.contract.cap.amount", rightRoyaltyContractCapAmount, 28, 8));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "contract.edit.right.royalty.fee", rightRoyaltyFee, 28, 8));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.right.royalty.comment", rightRoyaltyComment, 100));
        // The method-choice rule runs only when all ten indicators are non-null. If any one is
        // missing, the rule is skipped entirely rather than counting the missing one as not Y.
        if (rightRoyaltyLumpSumFeeInd != null
                && rightRoyaltyRecurringFeeInd != null
                && rightRoyaltyFocInd != null
                && rightRoyaltyTryAndBuyInd != null
                && rightRoyaltyRevenueShareFeeInd != null
                && rightRoyaltyNreFeeInd != null
                && rightRoyaltyPrepayFeeInd != null
                && rightRoyaltyUnitFeeInd != null
                && rightRoyaltyRuleInd != null
                && rightRoyaltyMaintAndSuppInd != null) {
            // Counts the indicators equal to "Y". Any other value, including "N", "y" or empty,
            // counts as not chosen.
            int yesCount = 0;
            if ("Y".equals(rightRoyaltyLumpSumFeeInd)) {
                yesCount++;
            }
            if ("Y".equals(rightRoyaltyRecurringFeeInd)) {
                yesCount++;
            }
            if ("Y".equals(rightRoyaltyFocInd)) {
                yesCount++;
            }
            if ("Y".equals(rightRoyaltyTryAndBuyInd)) {
                yesCount++;
            }
            if ("Y".equals(rightRoyaltyRevenueShareFeeInd)) {
                yesCount++;
            }
            if ("Y".equals(rightRoyaltyNreFeeInd)) {
                yesCount++;
            }
            if ("Y".equals(rightRoyaltyPrepayFeeInd)) {
                yesCount++;
            }
            if ("Y".equals(rightRoyaltyUnitFeeInd)) {
                yesCount++;
            }
            if ("Y".equals(rightRoyaltyRuleInd)) {
                yesCount++;
            }
            if ("Y".equals(rightRoyaltyMaintAndSuppInd)) {
                yesCount++;
            }
            // Exactly one Y passes. With lump sum and recurring both Y the count is 2 and fails,
            // and with all ten "N" the count is 0 and also fails.
            if (yesCount == 0 || yesCount > 1) {
                // The same message is attached to all ten indicator fields, so every choice is
                // marked whichever ones caused the failure.
                returnErrors.add("contract.edit.right.royalty.lump.sum.fee.ind", new ActionMessage(
                        "error.contract.choose.exactly.one.method"));
                returnErrors.add("contract.edit.right.royalty.recurring.fee.ind", new ActionMessage(
                        "error.contract.choose.exactly.one.method"));
                returnErrors.add("contract.edit.right.royalty.foc.ind", new ActionMessage(
                        "error.contract.choose.exactly.one.method"));
                returnErrors.add("contract.edit.right.royalty.try.and.buy.ind", new ActionMessage(
                        "error.contract.choose.exactly.one.method"));
                returnErrors.add("contract.edit.right.royalty.revenue.share.fee.ind", new ActionMessage(
                        "error.contract.choose.exactly.one.method"));
                returnErrors.add("contract.edit.right.royalty.nre.fee.ind", new ActionMessage(
                        "error.contract.choose.exactly.one.method"));
                returnErrors.add("contract.edit.right.royalty.prepay.fee.ind", new ActionMessage(
                        "error.contract.choose.exactly.one.method"));
                returnErrors.add("contract.edit.right.royalty.unit.fee.ind", new ActionMessage(
                        "error.contract.choose.exactly.one.method"));
                returnErrors.add("contract.edit.right.royalty.rule.ind", new ActionMessage(
                        "error.contract.choose.exactly.one.method"));
                returnErrors.add("contract.edit.right.royalty.maint.and.supp.ind", new ActionMessage(
                        "error.contract.choose.exactly.one.method"));
            }
        }

        //----------------------------------------------------------------------
        // SECTION: DEFAULT VALUES FOR INVISIBLE FIELDS
        //----------------------------------------------------------------------
        this.rightRoyaltyRegionId = ValidationHelper.defaultValueForInvisible("contract.edit.right.royalty.region.id", rightRoyaltyRegionId, "1");
        // Applied after the checks above, so the channel and tax category pass the integer check
        // before being defaulted with "1".
        this.rightRoyaltyRightsCategId = ValidationHelper.defaultValueForInvisible("contract.edit.right.royalty.rights.categ.id", rightRoyaltyRightsCategId, "1");
        // The channel is defaulted here but still holds its user value while it is being validated
        // above.
        this.rightRoyaltyChannelId = ValidationHelper.defaultValueForInvisible("contract.edit.right.royalty.channel.id", rightRoyaltyChannelId, "1");
        this.rightRoyaltyTaxCategId = ValidationHelper.defaultValueForInvisible("contract.edit.right.royalty.tax.categ.id", rightRoyaltyTaxCategId, "1");
        this.rightRoyaltyCurrencyId = ValidationHelper.defaultValueForInvisible("contract.edit.right.royalty.currency.id", rightRoyaltyCurrencyId, "1");

        logger.debug("validateRightRoyaltyPrice <exit>");
        return returnErrors;
    }

    /**
     * Checks one unit-fee row. It uses the mandatory range checks and applies no defaults, and it
     * touches no section flag.
     */
    public ActionErrors validateUnitFee(ActionMapping actionMapping,
                                        HttpServletRequest httpServletRequest) {
        logger.debug("validateUnitFee <entry>");
        ActionErrors returnErrors = new ActionErrors();
        // Both the date range and the volume range for a unit fee are required.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateDateRange("contract.edit.royalty.unit.fee.date.from", "contract.edit.royalty.unit.fee.date.to", royaltyUnitFeeDateFromStr, royaltyUnitFeeDateToStr));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateMandatoryValueRange("contract.edit.royalty.unit.fee.volume.from", "contract.edit.royalty.unit.fee.volume.to", royaltyUnitFeeVolumeFrom, royaltyUnitFeeVolumeTo));
        // The unit fee itself uses the decimal numbers 22 and 2. The percentage and the min and
        // max values below use 28 and 8.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "contract.edit.royalty.unit.fee", royaltyUnitFeeUnitFee, 22, 2));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "contract.edit.royalty.unit.fee.percent", royaltyUnitFeeUnitFeePercent, 28, 8));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "contract.edit.royalty.unit.fee.min", royaltyUnitFeeUnitFeeMin, 28, 8));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "contract.edit.royalty.unit.fee.percent.min", royaltyUnitFeeUnitFeePercentMin, 28, 8));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "contract.edit.royalty.unit.fee.max", royaltyUnitFeeUnitFeeMax, 28, 8));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "contract.edit.royalty.unit.fee.percent.max", royaltyUnitFeeUnitFeePercentMax, 28, 8));
        // The price uses 22 and 2 like the unit fee, while the list, min, max and net prices below
        // use 28 and 8.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "contract.edit.royalty.unit.fee.price", royaltyUnitFeePrice, 22, 2));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "contract.edit.royalty.unit.fee.list.price", royaltyUnitFeeListPrice, 28, 8));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "contract.edit.royalty.unit.fee.min.price", royaltyUnitFeeMinPrice, 28, 8));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "contract.edit.royalty.unit.fee.max.price", royaltyUnitFeeMaxPrice, 28, 8));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "contract.edit.royalty.unit.fee.net.price", royaltyUnitFeeNetPrice, 28, 8));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "contract.edit.royalty.unit.fee.dealer.discount", royaltyUnitFeeDealerDiscount, 28, 8));

        logger.debug("validateUnitFee <exit>");
        return returnErrors;
    }

    /**
     * Checks one unit minimum guarantee row. It has required date and volume ranges, and its
     * single guarantee date is checked from separate parts.
     */
    public ActionErrors validateUnitMinGuar(ActionMapping actionMapping,
                                            HttpServletRequest httpServletRequest) {
        logger.debug("validateUnitMinGuar <entry>");
        ActionErrors returnErrors = new ActionErrors();
        // The date range is built from the ...Str fields, while the single guarantee date further
        // down comes from its Day, Month and Year fields.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateDateRange("contract.edit.royalty.unit.min.guar.date.from", "contract.edit.royalty.unit.min.guar.date.to", royaltyUnitMinGuarDateFromStr, royaltyUnitMinGuarDateToStr));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateMandatoryValueRange("contract.edit.royalty.unit.min.guar.volume.from", "contract.edit.royalty.unit.min.guar.volume.to", royaltyUnitMinGuarVolumeFrom, royaltyUnitMinGuarVolumeTo));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.royalty.unit.min.guar.type", royaltyUnitMinGuarType, 1));
        // A type.date check that receives year, month and day in that order, not a preformatted
        // string.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.date", "contract.edit.royalty.unit.min.guar.date", royaltyUnitMinGuarDateYear, royaltyUnitMinGuarDateMonth, royaltyUnitMinGuarDateDay));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "contract.edit.royalty.unit.min.guar.unit.min.guarantee", royaltyUnitMinGuarUnitMinGuarantee, 28, 8));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "contract.edit.royalty.unit.min.guar.lump.min.guarantee", royaltyUnitMinGuarLumpMinGuarantee, 28, 8));
        // Minimum licences per year is a whole number, checked as type.integer with size 12.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.integer", "contract.edit.royalty.unit.min.guar.min.licenses.per.year", royaltyUnitMinGuarMinLicensesPerYear, 12));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.royalty.unit.min.guar.min.not.depend.on.vol", royaltyUnitMinGuarMinNotDependOnVol, 1));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.royalty.unit.min.guar.cross.collateral", royaltyUnitMinGuarCrossCollateral, 1));

        logger.debug("validateUnitMinGuar <exit>");
        return returnErrors;
    }

    /**
     * Checks one unit cap row, in the same shape as validateUnitMinGuar but with cap fields.
     */
    public ActionErrors validateUnitCaps(ActionMapping actionMapping,
                                         HttpServletRequest httpServletRequest) {
        logger.debug("validateUnitCaps <entry>");
        ActionErrors returnErrors = new ActionErrors();
        // The cap date range and volume range are both required.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateDateRange("contract.edit.royalty.unit.caps.date.from", "contract.edit.royalty.unit.caps.date.to", royaltyUnitCapDateFromStr, royaltyUnitCapDateToStr));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateMandatoryValueRange("contract.edit.royalty.unit.caps.volume.from", "contract.edit.royalty.unit.caps.volume.to", royaltyUnitCapVolumeFrom, royaltyUnitCapVolumeTo));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "contract.edit.royalty.unit.caps.type", royaltyUnitCapCapType, 1));
        // The cap date is validated from its Year, Month and Day strings. royaltyUnitCapCapDateStr
        // is not read here.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.date", "contract.edit.royalty.unit.caps.date", royaltyUnitCapCapDateYear, royaltyUnitCapCapDateMonth, royaltyUnitCapCapDateDay));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "contract.edit.royalty.unit.caps.unit.max.cap", royaltyUnitCapUnitMaxCap, 28, 8));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "contract.edit.royalty.unit.caps.lump.max.cap", royaltyUnitCapLumpMaxCap, 28, 8));
        // Max licences per year is checked as type.integer with size 12.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.integer", "contract.edit.royalty.unit.caps.max.licenses.per.year", royaltyUnitCapMaxLicensesPerYear, 12));
        logger.debug("validateUnitCaps <exit>");
        return returnErrors;
    }

    /**
     * Checks the contract upload. Both messages go under the same property, and both can be added
     * in one call.
     */
    public ActionErrors validateContractUpload(ActionMapping mapping, HttpServletRequest request) {
        // Create a container for errors
        ActionErrors errors = new ActionErrors();

        // Warn to file format if necessary
        if (contractContentFileName != null && !ApplicationUtils.isFilename(contractContentFileName.getFileName())) {
            // Reached only for a non-null file whose name ApplicationUtils.isFilename rejects.
            errors.add("contract.edit.contract.content.name",
                    new ActionMessage("error.journal.upload.invalid.file.format"));
        }
        // Warn to file name if necessary
        if (contractContentFileName == null || contractContentFileName.getFileName().length() == 0
                || contractContentFileName.getFileSize() == 0) {
            // A null file, an empty name or a zero-byte file all produce the missing-file message,
            // so an empty upload is refused even when its name is accepted.
            errors.add("contract.edit.contract.content.name",
                    new ActionMessage("error.journal.upload.missing.filename"));
        }
        // Return the errors object
        return errors;
    }

    /**
     * The same two checks as validateContractUpload, applied to the letter of credit file and
     * reported under its own property.
     */
    public ActionErrors validateLetterOfCreditUpload(ActionMapping mapping, HttpServletRequest request) {
        // Create a container for errors
        ActionErrors errors = new ActionErrors();

        // Warn to file format if necessary
        if (letterOfCreditContentFileName != null && !ApplicationUtils.isFilename(letterOfCreditContentFileName.getFileName())) {
            // Added only when a file is present and its name is rejected by isFilename.
            errors.add("contract.edit.letter.of.credit.content.name",
                    new ActionMessage("error.journal.upload.invalid.file.format"));
        }
        // Warn to file name if necessary
        if (letterOfCreditContentFileName == null || letterOfCreditContentFileName.getFileName().length() == 0
                || letterOfCreditContentFileName.getFileSize() == 0) {
            // Null, unnamed and zero-length uploads all fall here.
            errors.add("contract.edit.letter.of.credit.content.name",
                    new ActionMessage("error.journal.upload.missing.filename"));
        }
        // Return the errors object
        return errors;
    }

    /**
     * Returns 0 for a null parties list instead of throwing, and otherwise the list's size, so a
     * page can show a count before the rows are loaded.
     */
    public int getPartiesRowCount() {
        if (this.parties != null) {
            return this.parties.size();
        }
        return 0;
    }

    /**
     * parties starts null, unlike the option lists, so code that iterates it needs
     * getPartiesRowCount or its own null check.
     */
    public List getParties() {
        return parties;
    }

    public void setParties(List parties) {
        this.parties = parties;
    }

    public String getActive() {
        return active;
    }

    /**
     * validate reads this together with originalActive, and the status rule only runs when both
     * are non-null.
     */
    public void setActive(String active) {
        this.active = active;
    }

    public String getInputBy() {
        return inputBy;
    }

    public void setInputBy(String inputBy) {
        this.inputBy = inputBy;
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

    public Date getValidFrom() {
        return this.validFrom;
    }

    public void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    public Date getValidTo() {
        return this.validTo;
    }

    public void setValidTo(Date validTo) {
        this.validTo = validTo;
    }

    public Date getDeleteTime() {
        return this.deleteTime;
    }

    public void setDeleteTime(Date deleteTime) {
        this.deleteTime = deleteTime;
    }

    public String getContractGroupId() {
        return contractGroupId;
    }

    /**
     * validate checks this as a string of size 20.
     */
    public void setContractGroupId(String contractGroupId) {
        this.contractGroupId = contractGroupId;
    }

    /**
     * validate never reads this Date. It parses contractGroupStartDateStr instead.
     */
    public Date getContractGroupStartDate() {
        return contractGroupStartDate;
    }

    public void setContractGroupStartDate(Date contractGroupStartDate) {
        this.contractGroupStartDate = contractGroupStartDate;
    }

    public Date getContractGroupEndDate() {
        return contractGroupEndDate;
    }

    public void setContractGroupEndDate(Date contractGroupEndDate) {
        this.contractGroupEndDate = contractGroupEndDate;
    }

    public Long getContractGroupStatusId() {
        return contractGroupStatusId;
    }

    /**
     * validate may replace the value stored here through defaultValueForInvisible, with null first
     * mapped to 0.
     */
    public void setContractGroupStatusId(Long contractGroupStatusId) {
        this.contractGroupStatusId = contractGroupStatusId;
    }

    public String getContractGroupTypeId() {
        return contractGroupTypeId;
    }

    public void setContractGroupTypeId(String contractGroupTypeId) {
        this.contractGroupTypeId = contractGroupTypeId;
    }

    public String getContractNo() {
        return contractNo;
    }

    /**
     * validate checks the contract number as a string of size 20.
     */
    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public String getContractStatusId() {
        return contractStatusId;
    }

    /**
     * Checked as type.integer with size 12, then defaulted with "1" at the end of validate.
     */
    public void setContractStatusId(String contractStatusId) {
        this.contractStatusId = contractStatusId;
    }

    public String getContractTypeId() {
        return contractTypeId;
    }

    public void setContractTypeId(String contractTypeId) {
        this.contractTypeId = contractTypeId;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getReportingRegionId() {
        return reportingRegionId;
    }

    /**
     * After the string check, validate passes this through defaultValueForInvisible with fallback
     * "1".
     */
    public void setReportingRegionId(String reportingRegionId) {
        this.reportingRegionId = reportingRegionId;
    }

    public String getTerritoryId() {
        return territoryId;
    }

    public void setTerritoryId(String territoryId) {
        this.territoryId = territoryId;
    }

    public String getCountryId() {
        return countryId;
    }

    /**
     * Checked with size 2 but defaulted with "1".
     */
    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public Date getContractStartDate() {
        return contractStartDate;
    }

    /**
     * Not used by the ordering rules, which compare the parsed contractStartDateStr.
     */
    public void setContractStartDate(Date contractStartDate) {
        this.contractStartDate = contractStartDate;
    }

    public Date getContractEndDate() {
        return contractEndDate;
    }

    public void setContractEndDate(Date contractEndDate) {
        this.contractEndDate = contractEndDate;
    }

    public Long getDistribChannelId() {
        return distribChannelId;
    }

    /**
     * A Long that validate defaults after mapping null to 0.
     */
    public void setDistribChannelId(Long distribChannelId) {
        this.distribChannelId = distribChannelId;
    }

    public String getPartyPartyBusinessId() {
        return partyPartyBusinessId;
    }

    /**
     * Checked by validateParty as a string of size 20, not by validate.
     */
    public void setPartyPartyBusinessId(String partyPartyBusinessId) {
        this.partyPartyBusinessId = partyPartyBusinessId;
    }

    public String getPartyPartyTypeId() {
        return partyPartyTypeId;
    }

    /**
     * How validateParty checks this depends on the database dialect.
     */
    public void setPartyPartyTypeId(String partyPartyTypeId) {
        this.partyPartyTypeId = partyPartyTypeId;
    }

    public String getPartyPayFeeToParty() {
        return partyPayFeeToParty;
    }

    public void setPartyPayFeeToParty(String partyPayFeeToParty) {
        this.partyPayFeeToParty = partyPayFeeToParty;
    }

    public String getPartyPayToPartyPercent() {
        return partyPayToPartyPercent;
    }

    /**
     * Checked by validateParty as a decimal with the numbers 24 and 2, the percentage size.
     */
    public void setPartyPayToPartyPercent(String partyPayToPartyPercent) {
        this.partyPayToPartyPercent = partyPayToPartyPercent;
    }

    public List getContratStatuses() {
        return contratStatuses;
    }

    /**
     * Passing null replaces the empty-list default, so later reads see null.
     */
    public void setContratStatuses(List contratStatuses) {
        this.contratStatuses = contratStatuses;
    }

    public List getContractTypes() {
        return contractTypes;
    }

    public void setContractTypes(List contractTypes) {
        this.contractTypes = contractTypes;
    }

    public List getRegions() {
        return regions;
    }

    public void setRegions(List regions) {
        this.regions = regions;
    }

    public List getCountries() {
        return countries;
    }

    public void setCountries(List countries) {
        this.countries = countries;
    }

    public List getDistribChannels() {
        return distribChannels;
    }

    public void setDistribChannels(List distribChannels) {
        this.distribChannels = distribChannels;
    }

    public List getPartyTypes() {
        return partyTypes;
    }

    public void setPartyTypes(List partyTypes) {
        this.partyTypes = partyTypes;
    }

    public String getRightsCategoryId() {
        return rightsCategoryId;
    }

    /**
     * validate checks this as a string of size 20 and then defaults it with "1".
     */
    public void setRightsCategoryId(String rightsCategoryId) {
        this.rightsCategoryId = rightsCategoryId;
    }

    public String getLegalJurisId() {
        return legalJurisId;
    }

    /**
     * Treated the same way as rightsCategoryId in validate.
     */
    public void setLegalJurisId(String legalJurisId) {
        this.legalJurisId = legalJurisId;
    }

    public List getRightsCategories() {
        return rightsCategories;
    }

    public void setRightsCategories(List rightsCategories) {
        this.rightsCategories = rightsCategories;
    }

    public List getLegalJurisdictions() {
        return legalJurisdictions;
    }

    public void setLegalJurisdictions(List legalJurisdictions) {
        this.legalJurisdictions = legalJurisdictions;
    }

    public List getCurrencies() {
        return currencies;
    }

    public void setCurrencies(List currencies) {
        this.currencies = currencies;
    }

    /**
     * The group start parts are not read by any validator. The group start rules use
     * contractGroupStartDateStr.
     */
    public String getContractGroupStartDateDay() {
        return contractGroupStartDateDay;
    }

    /**
     * The parameter name drops "Date", but the value is stored in contractGroupStartDateDay.
     */
    public void setContractGroupStartDateDay(String contractGroupStartDay) {
        this.contractGroupStartDateDay = contractGroupStartDay;
    }

    public String getContractGroupStartDateMonth() {
        return contractGroupStartDateMonth;
    }

    public void setContractGroupStartDateMonth(String contractGroupStartMonth) {
        this.contractGroupStartDateMonth = contractGroupStartMonth;
    }

    public String getContractGroupStartDateYear() {
        return contractGroupStartDateYear;
    }

    public void setContractGroupStartDateYear(String contractGroupStartYear) {
        this.contractGroupStartDateYear = contractGroupStartYear;
    }

    public String getContractGroupEndDateDay() {
        return contractGroupEndDateDay;
    }

    public void setContractGroupEndDateDay(String contractGroupEndDay) {
        this.contractGroupEndDateDay = contractGroupEndDay;
    }

    public String getContractGroupEndDateMonth() {
        return contractGroupEndDateMonth;
    }

    public void setContractGroupEndDateMonth(String contractGroupEndMonth) {
        this.contractGroupEndDateMonth = contractGroupEndMonth;
    }

    public String getContractGroupEndDateYear() {
        return contractGroupEndDateYear;
    }

    public void setContractGroupEndDateYear(String contractGroupEndYear) {
        this.contractGroupEndDateYear = contractGroupEndYear;
    }

    /**
     * The contract start parts are not validated either. Ordering uses contractStartDateStr.
     */
    public String getContractStartDateDay() {
        return contractStartDateDay;
    }

    public void setContractStartDateDay(String contractStartDay) {
        this.contractStartDateDay = contractStartDay;
    }

    public String getContractStartDateMonth() {
        return contractStartDateMonth;
    }

    public void setContractStartDateMonth(String contractStartMonth) {
        this.contractStartDateMonth = contractStartMonth;
    }

    public String getContractStartDateYear() {
        return contractStartDateYear;
    }

    public void setContractStartDateYear(String contractStartYear) {
        this.contractStartDateYear = contractStartYear;
    }

    public String getContractEndDateDay() {
        return contractEndDateDay;
    }

    public void setContractEndDateDay(String contractEndDay) {
        this.contractEndDateDay = contractEndDay;
    }

    public String getContractEndDateMonth() {
        return contractEndDateMonth;
    }

    public void setContractEndDateMonth(String contractEndMonth) {
        this.contractEndDateMonth = contractEndMonth;
    }

    public String getContractEndDateYear() {
        return contractEndDateYear;
    }

    public void setContractEndDateYear(String contractEndYear) {
        this.contractEndDateYear = contractEndYear;
    }

    public String getPartyBusinessName() {
        return partyBusinessName;
    }

    /**
     * The parameter is named partyLegalName, but the value is stored as partyBusinessName.
     */
    public void setPartyBusinessName(String partyLegalName) {
        this.partyBusinessName = partyLegalName;
    }

    public String getContractGroupName() {
        return contractGroupName;
    }

    /**
     * validate checks the group name as a string of size 80.
     */
    public void setContractGroupName(String contractGroupName) {
        this.contractGroupName = contractGroupName;
    }

    public String getContractDescription() {
        return contractDescription;
    }

    /**
     * The description gets the largest string size used in validate, 255.
     */
    public void setContractDescription(String contractDescription) {
        this.contractDescription = contractDescription;
    }

    public String getOptionTermPeriod() {
        return optionTermPeriod;
    }

    /**
     * validate requires optionTermPeriodType to be filled whenever this is, and the other way
     * round.
     */
    public void setOptionTermPeriod(String optionTermPeriod) {
        this.optionTermPeriod = optionTermPeriod;
    }

    public String getOptionTermPeriodType() {
        return optionTermPeriodType;
    }

    /**
     * This one-character type is reported under the period's message key.
     */
    public void setOptionTermPeriodType(String optionTermPeriodType) {
        this.optionTermPeriodType = optionTermPeriodType;
    }

    /**
     * Returns the uploaded FormFile, not a name string, despite the getter's name.
     */
    public FormFile getContractContentFileName() {
        return contractContentFileName;
    }

    /**
     * The parameter name matches the contractContentName field, but the value is stored only in
     * the FormFile field contractContentFileName.
     */
    public void setContractContentFileName(FormFile contractContentName) {
        this.contractContentFileName = contractContentName;
    }

    public FormFile getLetterOfCreditContentFileName() {
        return letterOfCreditContentFileName;
    }

    /**
     * Same pattern as the contract upload setter: the value goes to the FormFile field, not to
     * letterOfCreditContentName.
     */
    public void setLetterOfCreditContentFileName(FormFile letterOfCreditContentName) {
        this.letterOfCreditContentFileName = letterOfCreditContentName;
    }

    public String getLetterOfCreditAmount() {
        return letterOfCreditAmount;
    }

    /**
     * validate checks this as a decimal with the numbers 28 and 8.
     */
    public void setLetterOfCreditAmount(String letterOfCreditAmount) {
        this.letterOfCreditAmount = letterOfCreditAmount;
    }

    public Date getLetterOfCreditValidToDate() {
        return letterOfCreditValidToDate;
    }

    /**
     * validate reads letterOfCreditValidToDateStr, not this Date.
     */
    public void setLetterOfCreditValidToDate(Date letterOfCreditValidToDate) {
        this.letterOfCreditValidToDate = letterOfCreditValidToDate;
    }

    public String getLetterOfCreditBankId() {
        return letterOfCreditBankId;
    }

    /**
     * validate checks the bank id as a string of size 20. The bank name and the bank code field
     * are not checked.
     */
    public void setLetterOfCreditBankId(String letterOfCreditBankId) {
        this.letterOfCreditBankId = letterOfCreditBankId;
    }

    public String getContractExtention() {
        return contractExtention;
    }

    /**
     * A single-character flag, as validate checks it.
     */
    public void setContractExtention(String contractExtention) {
        this.contractExtention = contractExtention;
    }

    public String getInterestPaymentCalculation() {
        return interestPaymentCalculation;
    }

    /**
     * validate checks this with size 255, the same as the description.
     */
    public void setInterestPaymentCalculation(String interestPaymentCalculation) {
        this.interestPaymentCalculation = interestPaymentCalculation;
    }

    public String getMarketingCosts() {
        return marketingCosts;
    }

    /**
     * validate checks this as a decimal with the numbers 28 and 8.
     */
    public void setMarketingCosts(String marketingCosts) {
        this.marketingCosts = marketingCosts;
    }

    /**
     * The letter of credit date parts are not read by any validator. The date check uses
     * letterOfCreditValidToDateStr.
     */
    public String getLetterOfCreditValidToDateDay() {
        return letterOfCreditValidToDateDay;
    }

    public void setLetterOfCreditValidToDateDay(String letterOfCreditValidToDateDay) {
        this.letterOfCreditValidToDateDay = letterOfCreditValidToDateDay;
    }

    public String getLetterOfCreditValidToDateMonth() {
        return letterOfCreditValidToDateMonth;
    }

    public void setLetterOfCreditValidToDateMonth(String letterOfCreditValidToDateMonth) {
        this.letterOfCreditValidToDateMonth = letterOfCreditValidToDateMonth;
    }

    public String getLetterOfCreditValidToDateYear() {
        return letterOfCreditValidToDateYear;
    }

    public void setLetterOfCreditValidToDateYear(String letterOfCreditValidToDateYear) {
        this.letterOfCreditValidToDateYear = letterOfCreditValidToDateYear;
    }

    public List getTaxCategories() {
        return taxCategories;
    }

    public void setTaxCategories(List taxCategories) {
        this.taxCategories = taxCategories;
    }

    public String getRoyaltyId() {
        return royaltyId;
    }

    public void setRoyaltyId(String royaltyId) {
        this.royaltyId = royaltyId;
    }

    public String getRoyaltyRegionId() {
        return royaltyRegionId;
    }

    /**
     * After its string check, validate defaults this with "1".
     */
    public void setRoyaltyRegionId(String royaltyRegionId) {
        this.royaltyRegionId = royaltyRegionId;
    }

    public String getRoyaltyRightsCategId() {
        return royaltyRightsCategId;
    }

    /**
     * Defaulted with "1" at the end of validate, like the region.
     */
    public void setRoyaltyRightsCategId(String royaltyRightsCategId) {
        this.royaltyRightsCategId = royaltyRightsCategId;
    }

    public String getRoyaltyRightsSubcategId() {
        return royaltyRightsSubcategId;
    }

    /**
     * Also defaulted with "1" in validate after its size 20 check.
     */
    public void setRoyaltyRightsSubcategId(String royaltyRightsSubcategId) {
        this.royaltyRightsSubcategId = royaltyRightsSubcategId;
    }

    public String getRoyaltyTaxCategId() {
        return royaltyTaxCategId;
    }

    /**
     * Checked as type.integer with size 12 and never defaulted.
     */
    public void setRoyaltyTaxCategId(String royaltyTaxCategId) {
        this.royaltyTaxCategId = royaltyTaxCategId;
    }

    public String getRoyaltyCurrencyId() {
        return royaltyCurrencyId;
    }

    /**
     * Validated according to the database dialect, then defaulted with "1".
     */
    public void setRoyaltyCurrencyId(String royaltyCurrencyId) {
        this.royaltyCurrencyId = royaltyCurrencyId;
    }

    public String getRoyaltyLumpSumInd() {
        return royaltyLumpSumInd;
    }

    /**
     * Checked only as one character. No contract-level rule counts how many indicators are Y.
     */
    public void setRoyaltyLumpSumInd(String royaltyLumpSumInd) {
        this.royaltyLumpSumInd = royaltyLumpSumInd;
    }

    public String getRoyaltyFocInd() {
        return royaltyFocInd;
    }

    public void setRoyaltyFocInd(String royaltyFocInd) {
        this.royaltyFocInd = royaltyFocInd;
    }

    public String getRoyaltyTryAndBuyInd() {
        return royaltyTryAndBuyInd;
    }

    public void setRoyaltyTryAndBuyInd(String royaltyTryAndBuyInd) {
        this.royaltyTryAndBuyInd = royaltyTryAndBuyInd;
    }

    public String getRoyaltyRevenueShareInd() {
        return royaltyRevenueShareInd;
    }

    public void setRoyaltyRevenueShareInd(String royaltyRevenueShareInd) {
        this.royaltyRevenueShareInd = royaltyRevenueShareInd;
    }

    public String getRoyaltyNreInd() {
        return royaltyNreInd;
    }

    public void setRoyaltyNreInd(String royaltyNreInd) {
        this.royaltyNreInd = royaltyNreInd;
    }

    public String getRoyaltyPrepayInd() {
        return royaltyPrepayInd;
    }

    public void setRoyaltyPrepayInd(String royaltyPrepayInd) {
        this.royaltyPrepayInd = royaltyPrepayInd;
    }

    public String getRoyaltyUnitPriceInd() {
        return royaltyUnitPriceInd;
    }

    public void setRoyaltyUnitPriceInd(String royaltyUnitPriceInd) {
        this.royaltyUnitPriceInd = royaltyUnitPriceInd;
    }

    public String getRoyaltyRuleInd() {
        return royaltyRuleInd;
    }

    public void setRoyaltyRuleInd(String royaltyRuleInd) {
        this.royaltyRuleInd = royaltyRuleInd;
    }

    public String getRoyaltyRuleName() {
        return royaltyRuleName;
    }

    /**
     * validate checks the rule name as a string of size 80.
     */
    public void setRoyaltyRuleName(String royaltyRuleName) {
        this.royaltyRuleName = royaltyRuleName;
    }

    public String getRoyaltyRevenueShareType() {
        return royaltyRevenueShareType;
    }

    public void setRoyaltyRevenueShareType(String royaltyRevenueShareType) {
        this.royaltyRevenueShareType = royaltyRevenueShareType;
    }

    public String getRoyaltyMaintAndSuppInd() {
        return royaltyMaintAndSuppInd;
    }

    public void setRoyaltyMaintAndSuppInd(String royaltyMaintAndSuppInd) {
        this.royaltyMaintAndSuppInd = royaltyMaintAndSuppInd;
    }

    public String getRoyaltyLumpSum() {
        return royaltyLumpSum;
    }

    /**
     * validate checks this as a decimal with the numbers 28 and 8.
     */
    public void setRoyaltyLumpSum(String royaltyLumpSum) {
        this.royaltyLumpSum = royaltyLumpSum;
    }

    public String getRoyaltyRecurringTimePeriod() {
        return royaltyRecurringTimePeriod;
    }

    /**
     * The parameter is named royaltyAnnualFee, but the value is stored as
     * royaltyRecurringTimePeriod, which validate checks as type.integer with size 12.
     */
    public void setRoyaltyRecurringTimePeriod(String royaltyAnnualFee) {
        this.royaltyRecurringTimePeriod = royaltyAnnualFee;
    }

    public String getRoyaltyPayOrRecSupp() {
        return royaltyPayOrRecSupp;
    }

    public void setRoyaltyPayOrRecSupp(String royaltyPayOrRecSupp) {
        this.royaltyPayOrRecSupp = royaltyPayOrRecSupp;
    }

    public String getRoyaltyRevenuePercent() {
        return royaltyRevenuePercent;
    }

    /**
     * A percentage checked with the decimal numbers 24 and 2.
     */
    public void setRoyaltyRevenuePercent(String royaltyRevenuePercent) {
        this.royaltyRevenuePercent = royaltyRevenuePercent;
    }

    public String getRoyaltyPrice() {
        return royaltyPrice;
    }

    public void setRoyaltyPrice(String royaltyPrice) {
        this.royaltyPrice = royaltyPrice;
    }

    public String getRoyaltyUserTriggerDesc1() {
        return royaltyUserTriggerDesc1;
    }

    /**
     * Each trigger description is checked with size 40, and each trigger value with size 20.
     */
    public void setRoyaltyUserTriggerDesc1(String royaltyUserTriggerDesc1) {
        this.royaltyUserTriggerDesc1 = royaltyUserTriggerDesc1;
    }

    public String getRoyaltyUserTriggerValue1() {
        return royaltyUserTriggerValue1;
    }

    public void setRoyaltyUserTriggerValue1(String royaltyUserTriggerValue1) {
        this.royaltyUserTriggerValue1 = royaltyUserTriggerValue1;
    }

    public String getRoyaltyUserTriggerDesc2() {
        return royaltyUserTriggerDesc2;
    }

    public void setRoyaltyUserTriggerDesc2(String royaltyUserTriggerDesc2) {
        this.royaltyUserTriggerDesc2 = royaltyUserTriggerDesc2;
    }

    public String getRoyaltyUserTriggerValue2() {
        return royaltyUserTriggerValue2;
    }

    public void setRoyaltyUserTriggerValue2(String royaltyUserTriggerValue2) {
        this.royaltyUserTriggerValue2 = royaltyUserTriggerValue2;
    }

    public String getRoyaltyUserTriggerDesc3() {
        return royaltyUserTriggerDesc3;
    }

    public void setRoyaltyUserTriggerDesc3(String royaltyUserTriggerDesc3) {
        this.royaltyUserTriggerDesc3 = royaltyUserTriggerDesc3;
    }

    public String getRoyaltyUserTriggerValue3() {
        return royaltyUserTriggerValue3;
    }

    public void setRoyaltyUserTriggerValue3(String royaltyUserTriggerValue3) {
        this.royaltyUserTriggerValue3 = royaltyUserTriggerValue3;
    }

    public String getRoyaltyAccountEventCode() {
        return royaltyAccountEventCode;
    }

    /**
     * The three account fields are each checked as strings of size 20.
     */
    public void setRoyaltyAccountEventCode(String royaltyAccountEventCode) {
        this.royaltyAccountEventCode = royaltyAccountEventCode;
    }

    public String getRoyaltyAccountSubevent() {
        return royaltyAccountSubevent;
    }

    public void setRoyaltyAccountSubevent(String royaltyAccountSubevent) {
        this.royaltyAccountSubevent = royaltyAccountSubevent;
    }

    public String getRoyaltyAccountAmountType() {
        return royaltyAccountAmountType;
    }

    public void setRoyaltyAccountAmountType(String royaltyAccountAmountType) {
        this.royaltyAccountAmountType = royaltyAccountAmountType;
    }

    public List getRightsSubCategories() {
        return rightsSubCategories;
    }

    public void setRightsSubCategories(List rightsSubCategories) {
        this.rightsSubCategories = rightsSubCategories;
    }

    /**
     * The minimum guarantee date parts are not read by validate, which uses the ...Str range
     * fields.
     */
    public String getMinGuaranteeDateFromDay() {
        return minGuaranteeDateFromDay;
    }

    public void setMinGuaranteeDateFromDay(String minGuaranteeDateFromDay) {
        this.minGuaranteeDateFromDay = minGuaranteeDateFromDay;
    }

    public String getMinGuaranteeDateFromMonth() {
        return minGuaranteeDateFromMonth;
    }

    public void setMinGuaranteeDateFromMonth(String minGuaranteeDateFromMonth) {
        this.minGuaranteeDateFromMonth = minGuaranteeDateFromMonth;
    }

    public String getMinGuaranteeDateFromYear() {
        return minGuaranteeDateFromYear;
    }

    public void setMinGuaranteeDateFromYear(String minGuaranteeDateFromYear) {
        this.minGuaranteeDateFromYear = minGuaranteeDateFromYear;
    }

    public String getMinGuaranteeDateToDay() {
        return minGuaranteeDateToDay;
    }

    public void setMinGuaranteeDateToDay(String minGuaranteeDateToDay) {
        this.minGuaranteeDateToDay = minGuaranteeDateToDay;
    }

    public String getMinGuaranteeDateToMonth() {
        return minGuaranteeDateToMonth;
    }

    public void setMinGuaranteeDateToMonth(String minGuaranteeDateToMonth) {
        this.minGuaranteeDateToMonth = minGuaranteeDateToMonth;
    }

    public String getMinGuaranteeDateToYear() {
        return minGuaranteeDateToYear;
    }

    public void setMinGuaranteeDateToYear(String minGuaranteeDateToYear) {
        this.minGuaranteeDateToYear = minGuaranteeDateToYear;
    }

    public Date getMinGuaranteeDateFrom() {
        return minGuaranteeDateFrom;
    }

    /**
     * Not validated. The required range check reads minGuaranteeDateFromStr.
     */
    public void setMinGuaranteeDateFrom(Date minGuaranteeDateFrom) {
        this.minGuaranteeDateFrom = minGuaranteeDateFrom;
    }

    public Date getMinGuaranteeDateTo() {
        return minGuaranteeDateTo;
    }

    public void setMinGuaranteeDateTo(Date minGuaranteeDateTo) {
        this.minGuaranteeDateTo = minGuaranteeDateTo;
    }

    public String getMinGuaranteeVolumeFrom() {
        return minGuaranteeVolumeFrom;
    }

    /**
     * This bound and minGuaranteeVolumeTo go through the mandatory value range check in validate.
     */
    public void setMinGuaranteeVolumeFrom(String minGuaranteeVolumeFrom) {
        this.minGuaranteeVolumeFrom = minGuaranteeVolumeFrom;
    }

    public String getMinGuaranteeVolumeTo() {
        return minGuaranteeVolumeTo;
    }

    public void setMinGuaranteeVolumeTo(String minGuaranteeVolumeTo) {
        this.minGuaranteeVolumeTo = minGuaranteeVolumeTo;
    }

    public String getMinGuaranteeValue() {
        return minGuaranteeValue;
    }

    /**
     * Checked as a decimal with the numbers 28 and 8.
     */
    public void setMinGuaranteeValue(String minGuaranteeValue) {
        this.minGuaranteeValue = minGuaranteeValue;
    }

    public String getMinGuaranteeNoCrossCollateral() {
        return minGuaranteeNoCrossCollateral;
    }

    /**
     * A single-character flag, as validate checks it.
     */
    public void setMinGuaranteeNoCrossCollateral(String minGuaranteeNoCrossCollateral) {
        this.minGuaranteeNoCrossCollateral = minGuaranteeNoCrossCollateral;
    }

    public String getLetterOfCreditBankName() {
        return letterOfCreditBankName;
    }

    public void setLetterOfCreditBankName(String letterOfCreditBankName) {
        this.letterOfCreditBankName = letterOfCreditBankName;
    }

    public String[] getSelectedItems() {
        return selectedItems;
    }

    /**
     * A selection array separate from selectedPartyItems, even though that setter's parameter
     * shares this field's name.
     */
    public void setSelectedItems(String[] selectedItems) {
        this.selectedItems = selectedItems;
    }

    public List getRights() {
        return rights;
    }

    /**
     * rights starts null, like the other row lists.
     */
    public void setRights(List rights) {
        this.rights = rights;
    }

    public String[] getSelectedRightItems() {
        return selectedRightItems;
    }

    /**
     * Passing null here replaces the zero-length default.
     */
    public void setSelectedRightItems(String[] selectedRightItems) {
        this.selectedRightItems = selectedRightItems;
    }

    public String getRightRightId() {
        return rightRightId;
    }

    /**
     * validateRight checks this as a string of size 20.
     */
    public void setRightRightId(String rightRightId) {
        this.rightRightId = rightRightId;
    }

    public String getRightRightName() {
        return rightRightName;
    }

    /**
     * validateRight checks the name as a string of size 40.
     */
    public void setRightRightName(String rightRightName) {
        this.rightRightName = rightRightName;
    }

    public String getRightRightBrandId() {
        return rightRightBrandId;
    }

    /**
     * validateRight checks the brand id as a string of size 20.
     */
    public void setRightRightBrandId(String rightRightBrandId) {
        this.rightRightBrandId = rightRightBrandId;
    }

    public List getBrandNames() {
        return brandNames;
    }

    public void setBrandNames(List brandNames) {
        this.brandNames = brandNames;
    }

    public String getRightRightProductPartDesc() {
        return rightRightProductPartDesc;
    }

    /**
     * Not checked by validateRight, which checks the matching group id instead.
     */
    public void setRightRightProductPartDesc(String rightRightProductPartDesc) {
        this.rightRightProductPartDesc = rightRightProductPartDesc;
    }

    /**
     * The trigger date parts are not validated. validateRightRoyaltyPrice checks
     * rightRoyaltyTriggerDateStr.
     */
    public String getRightRoyaltyTriggerDateDay() {
        return rightRoyaltyTriggerDateDay;
    }

    public void setRightRoyaltyTriggerDateDay(String rightRoyaltyTriggerDateDay) {
        this.rightRoyaltyTriggerDateDay = rightRoyaltyTriggerDateDay;
    }

    public String getRightRoyaltyTriggerDateMonth() {
        return rightRoyaltyTriggerDateMonth;
    }

    public void setRightRoyaltyTriggerDateMonth(String rightRoyaltyTriggerDateMonth) {
        this.rightRoyaltyTriggerDateMonth = rightRoyaltyTriggerDateMonth;
    }

    public String getRightRoyaltyTriggerDateYear() {
        return rightRoyaltyTriggerDateYear;
    }

    public void setRightRoyaltyTriggerDateYear(String rightRoyaltyTriggerDateYear) {
        this.rightRoyaltyTriggerDateYear = rightRoyaltyTriggerDateYear;

    }

    public String getRightRoyaltyId() {
        return rightRoyaltyId;
    }

    /**
     * Checked as a string of size 20 and not defaulted at the end of validateRightRoyaltyPrice.
     */
    public void setRightRoyaltyId(String rightRoyaltyId) {
        this.rightRoyaltyId = rightRoyaltyId;
    }

    public String getRightRoyaltyRegionId() {
        return rightRoyaltyRegionId;
    }

    /**
     * Defaulted with "1" after its check in validateRightRoyaltyPrice.
     */
    public void setRightRoyaltyRegionId(String rightRoyaltyRegionId) {
        this.rightRoyaltyRegionId = rightRoyaltyRegionId;
    }

    public String getRightRoyaltyRightsCategId() {
        return rightRoyaltyRightsCategId;
    }

    public void setRightRoyaltyRightsCategId(String rightRoyaltyRightsCategId) {
        this.rightRoyaltyRightsCategId = rightRoyaltyRightsCategId;
    }

    public String getRightRoyaltyRightsSubcategId() {
        return rightRoyaltyRightsSubcategId;
    }

    public void setRightRoyaltyRightsSubcategId(String rightRoyaltyRightsSubcategId) {
        this.rightRoyaltyRightsSubcategId = rightRoyaltyRightsSubcategId;
    }

    public String getRightRoyaltyFormatId() {
        return rightRoyaltyFormatId;
    }

    public void setRightRoyaltyFormatId(String rightRoyaltyFormatId) {
        this.rightRoyaltyFormatId = rightRoyaltyFormatId;
    }

    public String getRightRoyaltyChannelId() {
        return rightRoyaltyChannelId;
    }

    /**
     * Checked as type.integer with size 12, then defaulted with "1" in the same method.
     */
    public void setRightRoyaltyChannelId(String rightRoyaltyChannelId) {
        this.rightRoyaltyChannelId = rightRoyaltyChannelId;
    }

    public String getRightRoyaltyTaxCategId() {
        return rightRoyaltyTaxCategId;
    }

    public void setRightRoyaltyTaxCategId(String rightRoyaltyTaxCategId) {
        this.rightRoyaltyTaxCategId = rightRoyaltyTaxCategId;
    }

    public String getRightRoyaltyCurrencyId() {
        return rightRoyaltyCurrencyId;
    }

    /**
     * Validated according to the dialect, then defaulted with "1".
     */
    public void setRightRoyaltyCurrencyId(String rightRoyaltyCurrencyId) {
        this.rightRoyaltyCurrencyId = rightRoyaltyCurrencyId;
    }

    public String getRightRoyaltyLumpSumFeeInd() {
        return rightRoyaltyLumpSumFeeInd;
    }

    /**
     * One of the ten indicators counted by the exactly-one-Y rule. A null here makes that rule
     * skip.
     */
    public void setRightRoyaltyLumpSumFeeInd(String rightRoyaltyLumpSumFeeInd) {
        this.rightRoyaltyLumpSumFeeInd = rightRoyaltyLumpSumFeeInd;
    }

    public String getRightRoyaltyFocInd() {
        return rightRoyaltyFocInd;
    }

    public void setRightRoyaltyFocInd(String rightRoyaltyFocInd) {
        this.rightRoyaltyFocInd = rightRoyaltyFocInd;
    }

    public String getRightRoyaltyTryAndBuyInd() {
        return rightRoyaltyTryAndBuyInd;
    }

    public void setRightRoyaltyTryAndBuyInd(String rightRoyaltyTryAndBuyInd) {
        this.rightRoyaltyTryAndBuyInd = rightRoyaltyTryAndBuyInd;
    }

    public String getRightRoyaltyRevenueShareFeeInd() {
        return rightRoyaltyRevenueShareFeeInd;
    }

    public void setRightRoyaltyRevenueShareFeeInd(String rightRoyaltyRevenueShareFeeInd) {
        this.rightRoyaltyRevenueShareFeeInd = rightRoyaltyRevenueShareFeeInd;
    }

    public String getRightRoyaltyNreFeeInd() {
        return rightRoyaltyNreFeeInd;
    }

    public void setRightRoyaltyNreFeeInd(String rightRoyaltyNreFeeInd) {
        this.rightRoyaltyNreFeeInd = rightRoyaltyNreFeeInd;
    }

    public String getRightRoyaltyPrepayFeeInd() {
        return rightRoyaltyPrepayFeeInd;
    }

    public void setRightRoyaltyPrepayFeeInd(String rightRoyaltyPrepayFeeInd) {
        this.rightRoyaltyPrepayFeeInd = rightRoyaltyPrepayFeeInd;
    }

    public String getRightRoyaltyUnitFeeInd() {
        return rightRoyaltyUnitFeeInd;
    }

    /**
     * Also counted by the exactly-one-Y rule, so setting it to Y together with another indicator
     * fails validation.
     */
    public void setRightRoyaltyUnitFeeInd(String rightRoyaltyUnitFeeInd) {
        this.rightRoyaltyUnitFeeInd = rightRoyaltyUnitFeeInd;
    }

    public String getRightRoyaltyRuleInd() {
        return rightRoyaltyRuleInd;
    }

    public void setRightRoyaltyRuleInd(String rightRoyaltyRuleInd) {
        this.rightRoyaltyRuleInd = rightRoyaltyRuleInd;
    }

    public String getRightRoyaltyRuleName() {
        return rightRoyaltyRuleName;
    }

    /**
     * Checked as a string of size 80.
     */
    public void setRightRoyaltyRuleName(String rightRoyaltyRuleName) {
        this.rightRoyaltyRuleName = rightRoyaltyRuleName;
    }

    public String getRightRoyaltyRevenueShareFeeType() {
        return rightRoyaltyRevenueShareFeeType;
    }

    public void setRightRoyaltyRevenueShareFeeType(String rightRoyaltyRevenueShareFeeType) {
        this.rightRoyaltyRevenueShareFeeType = rightRoyaltyRevenueShareFeeType;
    }

    public String getRightRoyaltyMaintAndSuppInd() {
        return rightRoyaltyMaintAndSuppInd;
    }

    /**
     * The last of the ten counted indicators. Like the others, it must be non-null for the rule to
     * run.
     */
    public void setRightRoyaltyMaintAndSuppInd(String rightRoyaltyMaintAndSuppInd) {
        this.rightRoyaltyMaintAndSuppInd = rightRoyaltyMaintAndSuppInd;
    }

    public String getRightRoyaltyLumpSumFee() {
        return rightRoyaltyLumpSumFee;
    }

    /**
     * Checked as a decimal with the numbers 28 and 8.
     */
    public void setRightRoyaltyLumpSumFee(String rightRoyaltyLumpSumFee) {
        this.rightRoyaltyLumpSumFee = rightRoyaltyLumpSumFee;
    }

    public String getRightRoyaltyPayOrRecSupp() {
        return rightRoyaltyPayOrRecSupp;
    }

    public void setRightRoyaltyPayOrRecSupp(String rightRoyaltyPayOrRecSupp) {
        this.rightRoyaltyPayOrRecSupp = rightRoyaltyPayOrRecSupp;
    }

    public String getRightRoyaltyRevenueFeePercent() {
        return rightRoyaltyRevenueFeePercent;
    }

    /**
     * A percentage checked with the numbers 24 and 2.
     */
    public void setRightRoyaltyRevenueFeePercent(String rightRoyaltyRevenueFeePercent) {
        this.rightRoyaltyRevenueFeePercent = rightRoyaltyRevenueFeePercent;
    }

    public String getRightRoyaltyFeeCalcType() {
        return rightRoyaltyFeeCalcType;
    }

    /**
     * A single-character flag that the method-choice count does not include.
     */
    public void setRightRoyaltyFeeCalcType(String rightRoyaltyFeeCalcType) {
        this.rightRoyaltyFeeCalcType = rightRoyaltyFeeCalcType;
    }

    public String getRightRoyaltyCapInd() {
        return rightRoyaltyCapInd;
    }

    public void setRightRoyaltyCapInd(String rightRoyaltyCapInd) {
        this.rightRoyaltyCapInd = rightRoyaltyCapInd;
    }

    /**
     * Despite the name, this is checked as a one-character flag.
     */
    public String getRightRoyaltyMinimumGuarantee() {
        return rightRoyaltyMinimumGuarantee;
    }

    public void setRightRoyaltyMinimumGuarantee(String rightRoyaltyMinimumGuarantee) {
        this.rightRoyaltyMinimumGuarantee = rightRoyaltyMinimumGuarantee;
    }

    public String getRightRoyaltyFeeCalcSubType() {
        return rightRoyaltyFeeCalcSubType;
    }

    public void setRightRoyaltyFeeCalcSubType(String rightRoyaltyFeeCalcSubType) {
        this.rightRoyaltyFeeCalcSubType = rightRoyaltyFeeCalcSubType;
    }

    public String getRightRoyaltyFeeVariesByDate() {
        return rightRoyaltyFeeVariesByDate;
    }

    public void setRightRoyaltyFeeVariesByDate(String rightRoyaltyFeeVariesByDate) {
        this.rightRoyaltyFeeVariesByDate = rightRoyaltyFeeVariesByDate;
    }

    public String getRightRoyaltyFeeVariesByVol() {
        return rightRoyaltyFeeVariesByVol;
    }

    public void setRightRoyaltyFeeVariesByVol(String rightRoyaltyFeeVariesByVol) {
        this.rightRoyaltyFeeVariesByVol = rightRoyaltyFeeVariesByVol;
    }

    public Date getRightRoyaltyTriggerDate() {
        return rightRoyaltyTriggerDate;
    }

    public void setRightRoyaltyTriggerDate(Date rightRoyaltyTriggerDate) {
        this.rightRoyaltyTriggerDate = rightRoyaltyTriggerDate;
    }

    public String getRightRoyaltyTriggerDateStr() {
        return rightRoyaltyTriggerDateStr;
    }

    /**
     * This string, not the Date field, is what validateRightRoyaltyPrice checks.
     */
    public void setRightRoyaltyTriggerDateStr(String rightRoyaltyTriggerDateStr) {
        this.rightRoyaltyTriggerDateStr = rightRoyaltyTriggerDateStr;
    }

    public String getRightRoyaltyTriggerVolume() {
        return rightRoyaltyTriggerVolume;
    }

    /**
     * Checked as a decimal with the numbers 28 and 8.
     */
    public void setRightRoyaltyTriggerVolume(String rightRoyaltyTriggerVolume) {
        this.rightRoyaltyTriggerVolume = rightRoyaltyTriggerVolume;
    }

    public String getRightRoyaltyUserTriggerDesc1() {
        return rightRoyaltyUserTriggerDesc1;
    }

    public void setRightRoyaltyUserTriggerDesc1(String rightRoyaltyUserTriggerDesc1) {
        this.rightRoyaltyUserTriggerDesc1 = rightRoyaltyUserTriggerDesc1;
    }

    public String getRightRoyaltyUserTriggerValue1() {
        return rightRoyaltyUserTriggerValue1;
    }

    public void setRightRoyaltyUserTriggerValue1(String rightRoyaltyUserTriggerValue1) {
        this.rightRoyaltyUserTriggerValue1 = rightRoyaltyUserTriggerValue1;
    }

    public String getRightRoyaltyUserTriggerDesc2() {
        return rightRoyaltyUserTriggerDesc2;
    }

    public void setRightRoyaltyUserTriggerDesc2(String rightRoyaltyUserTriggerDesc2) {
        this.rightRoyaltyUserTriggerDesc2 = rightRoyaltyUserTriggerDesc2;
    }

    public String getRightRoyaltyUserTriggerValue2() {
        return rightRoyaltyUserTriggerValue2;
    }

    public void setRightRoyaltyUserTriggerValue2(String rightRoyaltyUserTriggerValue2) {
        this.rightRoyaltyUserTriggerValue2 = rightRoyaltyUserTriggerValue2;
    }

    public String getRightRoyaltyUserTriggerDesc3() {
        return rightRoyaltyUserTriggerDesc3;
    }

    public void setRightRoyaltyUserTriggerDesc3(String rightRoyaltyUserTriggerDesc3) {
        this.rightRoyaltyUserTriggerDesc3 = rightRoyaltyUserTriggerDesc3;
    }

    public String getRightRoyaltyUserTriggerValue3() {
        return rightRoyaltyUserTriggerValue3;
    }

    public void setRightRoyaltyUserTriggerValue3(String rightRoyaltyUserTriggerValue3) {
        this.rightRoyaltyUserTriggerValue3 = rightRoyaltyUserTriggerValue3;
    }

    public String getRightRoyaltyAccountEventCode() {
        return rightRoyaltyAccountEventCode;
    }

    public void setRightRoyaltyAccountEventCode(String rightRoyaltyAccountEventCode) {
        this.rightRoyaltyAccountEventCode = rightRoyaltyAccountEventCode;
    }

    public String getRightRoyaltyAccountSubevent() {
        return rightRoyaltyAccountSubevent;
    }

    public void setRightRoyaltyAccountSubevent(String rightRoyaltyAccountSubevent) {
        this.rightRoyaltyAccountSubevent = rightRoyaltyAccountSubevent;
    }

    public String getRightRoyaltyAccountAmountType() {
        return rightRoyaltyAccountAmountType;
    }

    public void setRightRoyaltyAccountAmountType(String rightRoyaltyAccountAmountType) {
        this.rightRoyaltyAccountAmountType = rightRoyaltyAccountAmountType;
    }

    public List getProductRoyalties() {
        return productRoyalties;
    }

    /**
     * productRoyalties starts null, like the other row lists.
     */
    public void setProductRoyalties(List productRoyalties) {
        this.productRoyalties = productRoyalties;
    }

    public String[] getSelectedProductRoyaltiesItems() {
        return selectedProductRoyaltiesItems;
    }

    /**
     * Passing null replaces the zero-length default.
     */
    public void setSelectedProductRoyaltiesItems(String[] selectedProductRoyaltiesItems) {
        this.selectedProductRoyaltiesItems = selectedProductRoyaltiesItems;
    }

    public List getFormats() {
        return formats;
    }

    public void setFormats(List formats) {
        this.formats = formats;
    }

    public Date getRoyaltyUnitFeeDateFrom() {
        return royaltyUnitFeeDateFrom;
    }

    public void setRoyaltyUnitFeeDateFrom(Date royaltyUnitFeeDateFrom) {
        this.royaltyUnitFeeDateFrom = royaltyUnitFeeDateFrom;
    }

    public String getRoyaltyUnitFeeDateFromStr() {
        return royaltyUnitFeeDateFromStr;
    }

    /**
     * Part of the required unit-fee date range checked by validateUnitFee.
     */
    public void setRoyaltyUnitFeeDateFromStr(String royaltyUnitFeeDateFromStr) {
        this.royaltyUnitFeeDateFromStr = royaltyUnitFeeDateFromStr;
    }

    public Date getRoyaltyUnitFeeDateTo() {
        return royaltyUnitFeeDateTo;
    }

    public void setRoyaltyUnitFeeDateTo(Date royaltyUnitFeeDateTo) {
        this.royaltyUnitFeeDateTo = royaltyUnitFeeDateTo;
    }

    public String getRoyaltyUnitFeeDateToStr() {
        return royaltyUnitFeeDateToStr;
    }

    public void setRoyaltyUnitFeeDateToStr(String royaltyUnitFeeDateToStr) {
        this.royaltyUnitFeeDateToStr = royaltyUnitFeeDateToStr;
    }

    public String getRoyaltyUnitFeeVolumeFrom() {
        return royaltyUnitFeeVolumeFrom;
    }

    /**
     * Part of the required unit-fee volume range.
     */
    public void setRoyaltyUnitFeeVolumeFrom(String royaltyUnitFeeVolumeFrom) {
        this.royaltyUnitFeeVolumeFrom = royaltyUnitFeeVolumeFrom;
    }

    public String getRoyaltyUnitFeeVolumeTo() {
        return royaltyUnitFeeVolumeTo;
    }

    public void setRoyaltyUnitFeeVolumeTo(String royaltyUnitFeeVolumeTo) {
        this.royaltyUnitFeeVolumeTo = royaltyUnitFeeVolumeTo;
    }

    public String getRoyaltyUnitFeeUnitFee() {
        return royaltyUnitFeeUnitFee;
    }

    /**
     * Checked with the decimal numbers 22 and 2, unlike most other unit-fee amounts.
     */
    public void setRoyaltyUnitFeeUnitFee(String royaltyUnitFeeUnitFee) {
        this.royaltyUnitFeeUnitFee = royaltyUnitFeeUnitFee;
    }

    public String getRoyaltyUnitFeeUnitFeePercent() {
        return royaltyUnitFeeUnitFeePercent;
    }

    public void setRoyaltyUnitFeeUnitFeePercent(String royaltyUnitFeeUnitFeePercent) {
        this.royaltyUnitFeeUnitFeePercent = royaltyUnitFeeUnitFeePercent;
    }

    public String getRoyaltyUnitFeeUnitFeeMin() {
        return royaltyUnitFeeUnitFeeMin;
    }

    public void setRoyaltyUnitFeeUnitFeeMin(String royaltyUnitFeeUnitFeeMin) {
        this.royaltyUnitFeeUnitFeeMin = royaltyUnitFeeUnitFeeMin;
    }

    public String getRoyaltyUnitFeeUnitFeePercentMin() {
        return royaltyUnitFeeUnitFeePercentMin;
    }

    public void setRoyaltyUnitFeeUnitFeePercentMin(String royaltyUnitFeeUnitFeePercentMin) {
        this.royaltyUnitFeeUnitFeePercentMin = royaltyUnitFeeUnitFeePercentMin;
    }

    public String getRoyaltyUnitFeeUnitFeeMax() {
        return royaltyUnitFeeUnitFeeMax;
    }

    public void setRoyaltyUnitFeeUnitFeeMax(String royaltyUnitFeeUnitFeeMax) {
        this.royaltyUnitFeeUnitFeeMax = royaltyUnitFeeUnitFeeMax;
    }

    public String getRoyaltyUnitFeeUnitFeePercentMax() {
        return royaltyUnitFeeUnitFeePercentMax;
    }

    public void setRoyaltyUnitFeeUnitFeePercentMax(String royaltyUnitFeeUnitFeePercentMax) {
        this.royaltyUnitFeeUnitFeePercentMax = royaltyUnitFeeUnitFeePercentMax;
    }

    public String getRoyaltyUnitFeePrice() {
        return royaltyUnitFeePrice;
    }

    /**
     * Checked with 22 and 2, while the list, min, max and net prices use 28 and 8.
     */
    public void setRoyaltyUnitFeePrice(String royaltyUnitFeePrice) {
        this.royaltyUnitFeePrice = royaltyUnitFeePrice;
    }

    public String getRoyaltyUnitFeeListPrice() {
        return royaltyUnitFeeListPrice;
    }

    public void setRoyaltyUnitFeeListPrice(String royaltyUnitFeeListPrice) {
        this.royaltyUnitFeeListPrice = royaltyUnitFeeListPrice;
    }

    public String getRoyaltyUnitFeeMinPrice() {
        return royaltyUnitFeeMinPrice;
    }

    public void setRoyaltyUnitFeeMinPrice(String royaltyUnitFeeMinPrice) {
        this.royaltyUnitFeeMinPrice = royaltyUnitFeeMinPrice;
    }

    public String getRoyaltyUnitFeeMaxPrice() {
        return royaltyUnitFeeMaxPrice;
    }

    public void setRoyaltyUnitFeeMaxPrice(String royaltyUnitFeeMaxPrice) {
        this.royaltyUnitFeeMaxPrice = royaltyUnitFeeMaxPrice;
    }

    public String getRoyaltyUnitFeeNetPrice() {
        return royaltyUnitFeeNetPrice;
    }

    public void setRoyaltyUnitFeeNetPrice(String royaltyUnitFeeNetPrice) {
        this.royaltyUnitFeeNetPrice = royaltyUnitFeeNetPrice;
    }

    public String getRoyaltyUnitFeeDealerDiscount() {
        return royaltyUnitFeeDealerDiscount;
    }

    public void setRoyaltyUnitFeeDealerDiscount(String royaltyUnitFeeDealerDiscount) {
        this.royaltyUnitFeeDealerDiscount = royaltyUnitFeeDealerDiscount;
    }

    public Date getRoyaltyUnitMinGuarDateFrom() {
        return royaltyUnitMinGuarDateFrom;
    }

    public void setRoyaltyUnitMinGuarDateFrom(Date royaltyUnitMinGuarDateFrom) {
        this.royaltyUnitMinGuarDateFrom = royaltyUnitMinGuarDateFrom;
    }

    public String getRoyaltyUnitMinGuarDateFromStr() {
        return royaltyUnitMinGuarDateFromStr;
    }

    /**
     * Part of the required date range checked by validateUnitMinGuar.
     */
    public void setRoyaltyUnitMinGuarDateFromStr(String royaltyUnitMinGuarDateFromStr) {
        this.royaltyUnitMinGuarDateFromStr = royaltyUnitMinGuarDateFromStr;
    }

    public Date getRoyaltyUnitMinGuarDateTo() {
        return royaltyUnitMinGuarDateTo;
    }

    public void setRoyaltyUnitMinGuarDateTo(Date royaltyUnitMinGuarDateTo) {
        this.royaltyUnitMinGuarDateTo = royaltyUnitMinGuarDateTo;
    }

    public String getRoyaltyUnitMinGuarDateToStr() {
        return royaltyUnitMinGuarDateToStr;
    }

    public void setRoyaltyUnitMinGuarDateToStr(String royaltyUnitMinGuarDateToStr) {
        this.royaltyUnitMinGuarDateToStr = royaltyUnitMinGuarDateToStr;
    }

    public String getRoyaltyUnitMinGuarVolumeFrom() {
        return royaltyUnitMinGuarVolumeFrom;
    }

    public void setRoyaltyUnitMinGuarVolumeFrom(String royaltyUnitMinGuarVolumeFrom) {
        this.royaltyUnitMinGuarVolumeFrom = royaltyUnitMinGuarVolumeFrom;
    }

    public String getRoyaltyUnitMinGuarVolumeTo() {
        return royaltyUnitMinGuarVolumeTo;
    }

    public void setRoyaltyUnitMinGuarVolumeTo(String royaltyUnitMinGuarVolumeTo) {
        this.royaltyUnitMinGuarVolumeTo = royaltyUnitMinGuarVolumeTo;
    }

    public String getRoyaltyUnitMinGuarType() {
        return royaltyUnitMinGuarType;
    }

    /**
     * Checked as one character by validateUnitMinGuar.
     */
    public void setRoyaltyUnitMinGuarType(String royaltyUnitMinGuarType) {
        this.royaltyUnitMinGuarType = royaltyUnitMinGuarType;
    }

    public String getRoyaltyUnitMinGuarDateStr() {
        return royaltyUnitMinGuarDateStr;
    }

    /**
     * Not read by validateUnitMinGuar, which checks the Day, Month and Year strings instead.
     */
    public void setRoyaltyUnitMinGuarDateStr(String royaltyUnitMinGuarDateStr) {
        this.royaltyUnitMinGuarDateStr = royaltyUnitMinGuarDateStr;
    }

    public Date getRoyaltyUnitMinGuarDate() {
        return royaltyUnitMinGuarDate;
    }

    public void setRoyaltyUnitMinGuarDate(Date royaltyUnitMinGuarDate) {
        this.royaltyUnitMinGuarDate = royaltyUnitMinGuarDate;
    }

    public String getRoyaltyUnitMinGuarUnitMinGuarantee() {
        return royaltyUnitMinGuarUnitMinGuarantee;
    }

    public void setRoyaltyUnitMinGuarUnitMinGuarantee(String royaltyUnitMinGuarUnitMinGuarantee) {
        this.royaltyUnitMinGuarUnitMinGuarantee = royaltyUnitMinGuarUnitMinGuarantee;
    }

    public String getRoyaltyUnitMinGuarLumpMinGuarantee() {
        return royaltyUnitMinGuarLumpMinGuarantee;
    }

    public void setRoyaltyUnitMinGuarLumpMinGuarantee(String royaltyUnitMinGuarLumpMinGuarantee) {
        this.royaltyUnitMinGuarLumpMinGuarantee = royaltyUnitMinGuarLumpMinGuarantee;
    }

    public String getRoyaltyUnitMinGuarMinLicensesPerYear() {
        return royaltyUnitMinGuarMinLicensesPerYear;
    }

    /**
     * Checked as type.integer with size 12.
     */
    public void setRoyaltyUnitMinGuarMinLicensesPerYear(String royaltyUnitMinGuarMinLicensesPerYear) {
        this.royaltyUnitMinGuarMinLicensesPerYear = royaltyUnitMinGuarMinLicensesPerYear;
    }

    public String getRoyaltyUnitMinGuarMinNotDependOnVol() {
        return royaltyUnitMinGuarMinNotDependOnVol;
    }

    public void setRoyaltyUnitMinGuarMinNotDependOnVol(String royaltyUnitMinGuarMinNotDependOnVol) {
        this.royaltyUnitMinGuarMinNotDependOnVol = royaltyUnitMinGuarMinNotDependOnVol;
    }

    public String getRoyaltyUnitMinGuarCrossCollateral() {
        return royaltyUnitMinGuarCrossCollateral;
    }

    public void setRoyaltyUnitMinGuarCrossCollateral(String royaltyUnitMinGuarCrossCollateral) {
        this.royaltyUnitMinGuarCrossCollateral = royaltyUnitMinGuarCrossCollateral;
    }

    /**
     * The unit-fee date parts are not read by validateUnitFee, which uses the ...Str range.
     */
    public String getRoyaltyUnitFeeDateFromDay() {
        return royaltyUnitFeeDateFromDay;
    }

    public void setRoyaltyUnitFeeDateFromDay(String royaltyUnitFeeDateFromDay) {
        this.royaltyUnitFeeDateFromDay = royaltyUnitFeeDateFromDay;
    }

    public String getRoyaltyUnitFeeDateFromMonth() {
        return royaltyUnitFeeDateFromMonth;
    }

    public void setRoyaltyUnitFeeDateFromMonth(String royaltyUnitFeeDateFromMonth) {
        this.royaltyUnitFeeDateFromMonth = royaltyUnitFeeDateFromMonth;
    }

    public String getRoyaltyUnitFeeDateFromYear() {
        return royaltyUnitFeeDateFromYear;
    }

    public void setRoyaltyUnitFeeDateFromYear(String royaltyUnitFeeDateFromYear) {
        this.royaltyUnitFeeDateFromYear = royaltyUnitFeeDateFromYear;
    }

    public String getRoyaltyUnitFeeDateToDay() {
        return royaltyUnitFeeDateToDay;
    }

    public void setRoyaltyUnitFeeDateToDay(String royaltyUnitFeeDateToDay) {
        this.royaltyUnitFeeDateToDay = royaltyUnitFeeDateToDay;
    }

    public String getRoyaltyUnitFeeDateToMonth() {
        return royaltyUnitFeeDateToMonth;
    }

    public void setRoyaltyUnitFeeDateToMonth(String royaltyUnitFeeDateToMonth) {
        this.royaltyUnitFeeDateToMonth = royaltyUnitFeeDateToMonth;
    }

    public String getRoyaltyUnitFeeDateToYear() {
        return royaltyUnitFeeDateToYear;
    }

    public void setRoyaltyUnitFeeDateToYear(String royaltyUnitFeeDateToYear) {
        this.royaltyUnitFeeDateToYear = royaltyUnitFeeDateToYear;
    }

    public String getRoyaltyUnitMinGuarDateFromDay() {
        return royaltyUnitMinGuarDateFromDay;
    }

    public void setRoyaltyUnitMinGuarDateFromDay(String royaltyUnitMinGuarDateFromDay) {
        this.royaltyUnitMinGuarDateFromDay = royaltyUnitMinGuarDateFromDay;
    }

    public String getRoyaltyUnitMinGuarDateFromMonth() {
        return royaltyUnitMinGuarDateFromMonth;
    }

    public void setRoyaltyUnitMinGuarDateFromMonth(String royaltyUnitMinGuarDateFromMonth) {
        this.royaltyUnitMinGuarDateFromMonth = royaltyUnitMinGuarDateFromMonth;
    }

    public String getRoyaltyUnitMinGuarDateFromYear() {
        return royaltyUnitMinGuarDateFromYear;
    }

    public void setRoyaltyUnitMinGuarDateFromYear(String royaltyUnitMinGuarDateFromYear) {
        this.royaltyUnitMinGuarDateFromYear = royaltyUnitMinGuarDateFromYear;
    }

    public String getRoyaltyUnitMinGuarDateToDay() {
        return royaltyUnitMinGuarDateToDay;
    }

    public void setRoyaltyUnitMinGuarDateToDay(String royaltyUnitMinGuarDateToDay) {
        this.royaltyUnitMinGuarDateToDay = royaltyUnitMinGuarDateToDay;
    }

    public String getRoyaltyUnitMinGuarDateToMonth() {
        return royaltyUnitMinGuarDateToMonth;
    }

    public void setRoyaltyUnitMinGuarDateToMonth(String royaltyUnitMinGuarDateToMonth) {
        this.royaltyUnitMinGuarDateToMonth = royaltyUnitMinGuarDateToMonth;
    }

    public String getRoyaltyUnitMinGuarDateToYear() {
        return royaltyUnitMinGuarDateToYear;
    }

    public void setRoyaltyUnitMinGuarDateToYear(String royaltyUnitMinGuarDateToYear) {
        this.royaltyUnitMinGuarDateToYear = royaltyUnitMinGuarDateToYear;
    }

    /**
     * validateUnitMinGuar reads this together with the month and year parts and passes them in
     * year, month, day order.
     */
    public String getRoyaltyUnitMinGuarDateDay() {
        return royaltyUnitMinGuarDateDay;
    }

    public void setRoyaltyUnitMinGuarDateDay(String royaltyUnitMinGuarDateDay) {
        this.royaltyUnitMinGuarDateDay = royaltyUnitMinGuarDateDay;
    }

    public String getRoyaltyUnitMinGuarDateMonth() {
        return royaltyUnitMinGuarDateMonth;
    }

    public void setRoyaltyUnitMinGuarDateMonth(String royaltyUnitMinGuarDateMonth) {
        this.royaltyUnitMinGuarDateMonth = royaltyUnitMinGuarDateMonth;
    }

    public String getRoyaltyUnitMinGuarDateYear() {
        return royaltyUnitMinGuarDateYear;
    }

    public void setRoyaltyUnitMinGuarDateYear(String royaltyUnitMinGuarDateYear) {
        this.royaltyUnitMinGuarDateYear = royaltyUnitMinGuarDateYear;
    }

    public String getRoyaltyUnitCapDateFromDay() {
        return royaltyUnitCapDateFromDay;
    }

    public void setRoyaltyUnitCapDateFromDay(String royaltyUnitCapDateFromDay) {
        this.royaltyUnitCapDateFromDay = royaltyUnitCapDateFromDay;
    }

    public String getRoyaltyUnitCapDateFromMonth() {
        return royaltyUnitCapDateFromMonth;
    }

    public void setRoyaltyUnitCapDateFromMonth(String royaltyUnitCapDateFromMonth) {
        this.royaltyUnitCapDateFromMonth = royaltyUnitCapDateFromMonth;
    }

    public String getRoyaltyUnitCapDateFromYear() {
        return royaltyUnitCapDateFromYear;
    }

    public void setRoyaltyUnitCapDateFromYear(String royaltyUnitCapDateFromYear) {
        this.royaltyUnitCapDateFromYear = royaltyUnitCapDateFromYear;
    }

    public String getRoyaltyUnitCapDateToDay() {
        return royaltyUnitCapDateToDay;
    }

    public void setRoyaltyUnitCapDateToDay(String royaltyUnitCapDateToDay) {
        this.royaltyUnitCapDateToDay = royaltyUnitCapDateToDay;
    }

    public String getRoyaltyUnitCapDateToMonth() {
        return royaltyUnitCapDateToMonth;
    }

    public void setRoyaltyUnitCapDateToMonth(String royaltyUnitCapDateToMonth) {
        this.royaltyUnitCapDateToMonth = royaltyUnitCapDateToMonth;
    }

    public String getRoyaltyUnitCapDateToYear() {
        return royaltyUnitCapDateToYear;
    }

    public void setRoyaltyUnitCapDateToYear(String royaltyUnitCapDateToYear) {
        this.royaltyUnitCapDateToYear = royaltyUnitCapDateToYear;
    }

    /**
     * validateUnitCaps reads this with the month and year parts as one type.date check.
     */
    public String getRoyaltyUnitCapCapDateDay() {
        return royaltyUnitCapCapDateDay;
    }

    public void setRoyaltyUnitCapCapDateDay(String royaltyUnitCapCapDateDay) {
        this.royaltyUnitCapCapDateDay = royaltyUnitCapCapDateDay;
    }

    public String getRoyaltyUnitCapCapDateMonth() {
        return royaltyUnitCapCapDateMonth;
    }

    public void setRoyaltyUnitCapCapDateMonth(String royaltyUnitCapCapDateMonth) {
        this.royaltyUnitCapCapDateMonth = royaltyUnitCapCapDateMonth;
    }

    public String getRoyaltyUnitCapCapDateYear() {
        return royaltyUnitCapCapDateYear;
    }

    public void setRoyaltyUnitCapCapDateYear(String royaltyUnitCapCapDateYear) {
        this.royaltyUnitCapCapDateYear = royaltyUnitCapCapDateYear;
    }

    /**
     * royaltyUnitFees starts null, like the other row lists.
     */
    public List getRoyaltyUnitFees() {
        return royaltyUnitFees;
    }

    public void setRoyaltyUnitFees(List royaltyUnitFees) {
        this.royaltyUnitFees = royaltyUnitFees;
    }

    public List getRoyaltyUnitMinGuarantees() {
        return royaltyUnitMinGuarantees;
    }

    public void setRoyaltyUnitMinGuarantees(List royaltyUnitMinGuarantees) {
        this.royaltyUnitMinGuarantees = royaltyUnitMinGuarantees;
    }

    public List getRoyaltyUnitCaps() {
        return royaltyUnitCaps;
    }

    public void setRoyaltyUnitCaps(List royaltyUnitCaps) {
        this.royaltyUnitCaps = royaltyUnitCaps;
    }

    public String[] getSelectedRoyaltyUnitFeeItems() {
        return selectedRoyaltyUnitFeeItems;
    }

    /**
     * Passing null replaces the zero-length default.
     */
    public void setSelectedRoyaltyUnitFeeItems(String[] selectedRoyaltyUnitFeeItems) {
        this.selectedRoyaltyUnitFeeItems = selectedRoyaltyUnitFeeItems;
    }

    public String[] getSelectedRoyaltyUnitMinGuarItems() {
        return selectedRoyaltyUnitMinGuarItems;
    }

    public void setSelectedRoyaltyUnitMinGuarItems(String[] selectedRoyaltyUnitMinGuarItems) {
        this.selectedRoyaltyUnitMinGuarItems = selectedRoyaltyUnitMinGuarItems;
    }

    public String[] getSelectedRoyaltyUnitCapsItems() {
        return selectedRoyaltyUnitCapsItems;
    }

    public void setSelectedRoyaltyUnitCapsItems(String[] selectedRoyaltyUnitCapsItems) {
        this.selectedRoyaltyUnitCapsItems = selectedRoyaltyUnitCapsItems;
    }

    public Date getRoyaltyUnitCapDateFrom() {
        return royaltyUnitCapDateFrom;
    }

    public void setRoyaltyUnitCapDateFrom(Date royaltyUnitCapDateFrom) {
        this.royaltyUnitCapDateFrom = royaltyUnitCapDateFrom;
    }

    public Date getRoyaltyUnitCapDateTo() {
        return royaltyUnitCapDateTo;
    }

    public void setRoyaltyUnitCapDateTo(Date royaltyUnitCapDateTo) {
        this.royaltyUnitCapDateTo = royaltyUnitCapDateTo;
    }

    public String getRoyaltyUnitCapDateFromStr() {
        return royaltyUnitCapDateFromStr;
    }

    /**
     * Part of the required cap date range checked by validateUnitCaps.
     */
    public void setRoyaltyUnitCapDateFromStr(String royaltyUnitCapDateFromStr) {
        this.royaltyUnitCapDateFromStr = royaltyUnitCapDateFromStr;
    }

    public String getRoyaltyUnitCapDateToStr() {
        return royaltyUnitCapDateToStr;
    }

    public void setRoyaltyUnitCapDateToStr(String royaltyUnitCapDateToStr) {
        this.royaltyUnitCapDateToStr = royaltyUnitCapDateToStr;
    }

    public String getRoyaltyUnitCapVolumeFrom() {
        return royaltyUnitCapVolumeFrom;
    }

    /**
     * Part of the required cap volume range.
     */
    public void setRoyaltyUnitCapVolumeFrom(String royaltyUnitCapVolumeFrom) {
        this.royaltyUnitCapVolumeFrom = royaltyUnitCapVolumeFrom;
    }

    public String getRoyaltyUnitCapVolumeTo() {
        return royaltyUnitCapVolumeTo;
    }

    public void setRoyaltyUnitCapVolumeTo(String royaltyUnitCapVolumeTo) {
        this.royaltyUnitCapVolumeTo = royaltyUnitCapVolumeTo;
    }

    public String getRoyaltyUnitCapCapType() {
        return royaltyUnitCapCapType;
    }

    /**
     * Checked as one character.
     */
    public void setRoyaltyUnitCapCapType(String royaltyUnitCapCapType) {
        this.royaltyUnitCapCapType = royaltyUnitCapCapType;
    }

    public Date getRoyaltyUnitCapCapDate() {
        return royaltyUnitCapCapDate;
    }

    public void setRoyaltyUnitCapCapDate(Date royaltyUnitCapCapDate) {
        this.royaltyUnitCapCapDate = royaltyUnitCapCapDate;
    }

    public String getRoyaltyUnitCapCapDateStr() {
        return royaltyUnitCapCapDateStr;
    }

    /**
     * Not read by validateUnitCaps, which builds the cap date from its parts.
     */
    public void setRoyaltyUnitCapCapDateStr(String royaltyUnitCapCapDateStr) {
        this.royaltyUnitCapCapDateStr = royaltyUnitCapCapDateStr;
    }

    public String getRoyaltyUnitCapUnitMaxCap() {
        return royaltyUnitCapUnitMaxCap;
    }

    public void setRoyaltyUnitCapUnitMaxCap(String royaltyUnitCapUnitMaxCap) {
        this.royaltyUnitCapUnitMaxCap = royaltyUnitCapUnitMaxCap;
    }

    public String getRoyaltyUnitCapLumpMaxCap() {
        return royaltyUnitCapLumpMaxCap;
    }

    public void setRoyaltyUnitCapLumpMaxCap(String royaltyUnitCapLumpMaxCap) {
        this.royaltyUnitCapLumpMaxCap = royaltyUnitCapLumpMaxCap;
    }

    public String getRoyaltyUnitCapMaxLicensesPerYear() {
        return royaltyUnitCapMaxLicensesPerYear;
    }

    /**
     * Checked as type.integer with size 12.
     */
    public void setRoyaltyUnitCapMaxLicensesPerYear(String royaltyUnitCapMaxLicensesPerYear) {
        this.royaltyUnitCapMaxLicensesPerYear = royaltyUnitCapMaxLicensesPerYear;
    }

    /**
     * Starts as "UNIT_FEE". The value is only stored here.
     */
    public String getRoyaltyUnitType() {
        return royaltyUnitType;
    }

    public void setRoyaltyUnitType(String royaltyUnitType) {
        this.royaltyUnitType = royaltyUnitType;
    }

    public String getSelectedRightItem() {
        return selectedRightItem;
    }

    public void setSelectedRightItem(String selectedRightItem) {
        this.selectedRightItem = selectedRightItem;
    }

    public String getSelectedProductRoyaltiesItem() {
        return selectedProductRoyaltiesItem;
    }

    public void setSelectedProductRoyaltiesItem(String selectedProductRoyaltiesItem) {
        this.selectedProductRoyaltiesItem = selectedProductRoyaltiesItem;
    }

    /**
     * Passes the selected product royalty key to ContractRightRoyaltyBean.getKeyPartRoyaltyId and
     * returns its result. Nothing is cached, so every call works from the current selection.
     */
    public String getSelectedProductRoyaltiesItemRoyaltyId() {
        return ContractRightRoyaltyBean.getKeyPartRoyaltyId(selectedProductRoyaltiesItem);
    }

    public String getSelectedRoyaltyUnitFeeItem() {
        return selectedRoyaltyUnitFeeItem;
    }

    public void setSelectedRoyaltyUnitFeeItem(String selectedRoyaltyUnitFeeItem) {
        this.selectedRoyaltyUnitFeeItem = selectedRoyaltyUnitFeeItem;
    }

    public String getSelectedRoyaltyUnitMinGuarItem() {
        return selectedRoyaltyUnitMinGuarItem;
    }

    public void setSelectedRoyaltyUnitMinGuarItem(String selectedRoyaltyUnitMinGuarItem) {
        this.selectedRoyaltyUnitMinGuarItem = selectedRoyaltyUnitMinGuarItem;
    }

    public String getSelectedRoyaltyUnitCapsItem() {
        return selectedRoyaltyUnitCapsItem;
    }

    public void setSelectedRoyaltyUnitCapsItem(String selectedRoyaltyUnitCapsItem) {
        this.selectedRoyaltyUnitCapsItem = selectedRoyaltyUnitCapsItem;
    }

    /**
     * Starts true. validate sets it from the group section's error count, and the
     * group-versus-contract start check can force it back to true.
     */
    public boolean isContractGroupSectionVisible() {
        return contractGroupSectionVisible;
    }

    public void setContractGroupSectionVisible(boolean contractGroupSectionVisible) {
        this.contractGroupSectionVisible = contractGroupSectionVisible;
    }

    /**
     * Starts true. validate sets it from the details error count, and also to true when the active
     * rule fails.
     */
    public boolean isContractDetailsSectionVisible() {
        return contractDetailsSectionVisible;
    }

    public void setContractDetailsSectionVisible(boolean contractDetailsSectionVisible) {
        this.contractDetailsSectionVisible = contractDetailsSectionVisible;
    }

    /**
     * Starts true and is reset by validate from the business model section's error count.
     */
    public boolean isContractBusinessModelSectionVisible() {
        return contractBusinessModelSectionVisible;


    }

    public void setContractBusinessModelSectionVisible(boolean contractBusinessModelSectionVisible) {
        this.contractBusinessModelSectionVisible = contractBusinessModelSectionVisible;
    }

    /**
     * Starts true and is reset by validate from the last section's error count.
     */
    public boolean isContractMinGuaranteeSectionVisible() {
        return contractMinGuaranteeSectionVisible;
    }

    public void setContractMinGuaranteeSectionVisible(boolean contractMinGuaranteeSectionVisible) {
        this.contractMinGuaranteeSectionVisible = contractMinGuaranteeSectionVisible;
    }

    /**
     * Starts true and is never changed by the validators.
     */
    public boolean isContractPartiesSectionVisible() {
        return contractPartiesSectionVisible;
    }

    public void setContractPartiesSectionVisible(boolean contractPartiesSectionVisible) {
        this.contractPartiesSectionVisible = contractPartiesSectionVisible;
    }

    public boolean isContractRightsSectionVisible() {
        return contractRightsSectionVisible;
    }

    public void setContractRightsSectionVisible(boolean contractRightsSectionVisible) {
        this.contractRightsSectionVisible = contractRightsSectionVisible;
    }

    /**
     * Starts false, and only this setter changes it.
     */
    public boolean isContractRightBusinessModelSectionVisible() {
        return contractRightBusinessModelSectionVisible;
    }

    public void setContractRightBusinessModelSectionVisible(boolean contractRightBusinessModelSectionVisible) {
        this.contractRightBusinessModelSectionVisible = contractRightBusinessModelSectionVisible;
    }

    /**
     * Starts false, and only this setter changes it.
     */
    public boolean isContractUnitsSectionVisible() {
        return contractUnitsSectionVisible;
    }

    public void setContractUnitsSectionVisible(boolean contractUnitsSectionVisible) {
        this.contractUnitsSectionVisible = contractUnitsSectionVisible;
    }

    public String getPurchOrSaleAgreement() {
        return purchOrSaleAgreement;
    }

    /**
     * validate checks this as one character.
     */
    public void setPurchOrSaleAgreement(String purchOrSaleAgreement) {
        this.purchOrSaleAgreement = purchOrSaleAgreement;
    }

    public String getRoyaltyRecurringFeeInd() {
        return royaltyRecurringFeeInd;
    }

    /**
     * Checked only as one character. The contract level has no exactly-one rule.
     */
    public void setRoyaltyRecurringFeeInd(String royaltyRecurringFeeInd) {
        this.royaltyRecurringFeeInd = royaltyRecurringFeeInd;
    }

    public String getRoyaltyRecurringTimeType() {
        return royaltyRecurringTimeType;
    }

    public void setRoyaltyRecurringTimeType(String royaltyRecurringTimeType) {
        this.royaltyRecurringTimeType = royaltyRecurringTimeType;
    }

    public String getRoyaltyUnitPer() {
        return royaltyUnitPer;
    }

    /**
     * Checked as a decimal with the numbers 28 and 8.
     */
    public void setRoyaltyUnitPer(String royaltyUnitPer) {
        this.royaltyUnitPer = royaltyUnitPer;
    }

    public String getRoyaltyUnitOfMeasure() {
        return royaltyUnitOfMeasure;
    }

    public void setRoyaltyUnitOfMeasure(String royaltyUnitOfMeasure) {
        this.royaltyUnitOfMeasure = royaltyUnitOfMeasure;
    }

    public String getRoyaltyVolumeFrom() {
        return royaltyVolumeFrom;
    }

    /**
     * Checked as a decimal and by the non-mandatory range check, so it may stay empty.
     */
    public void setRoyaltyVolumeFrom(String royaltyVolumeFrom) {
        this.royaltyVolumeFrom = royaltyVolumeFrom;
    }

    public String getRoyaltyVolumeTo() {
        return royaltyVolumeTo;
    }

    public void setRoyaltyVolumeTo(String royaltyVolumeTo) {
        this.royaltyVolumeTo = royaltyVolumeTo;
    }

    public Date getRoyaltyDateFrom() {
        return royaltyDateFrom;
    }

    /**
     * Not validated. The date rules read royaltyDateFromStr.
     */
    public void setRoyaltyDateFrom(Date royaltyDateFrom) {
        this.royaltyDateFrom = royaltyDateFrom;
    }

    public Date getRoyaltyDateTo() {
        return royaltyDateTo;
    }

    public void setRoyaltyDateTo(Date royaltyDateTo) {
        this.royaltyDateTo = royaltyDateTo;
    }

    public String getRoyaltyDateFromStr() {
        return royaltyDateFromStr;
    }

    /**
     * Read only by the non-mandatory royalty date range check.
     */
    public void setRoyaltyDateFromStr(String royaltyDateFromStr) {
        this.royaltyDateFromStr = royaltyDateFromStr;
    }

    public String getRoyaltyDateToStr() {
        return royaltyDateToStr;
    }

    /**
     * Read by the range check and by its own validateStringDate call.
     */
    public void setRoyaltyDateToStr(String royaltyDateToStr) {
        this.royaltyDateToStr = royaltyDateToStr;
    }

    public String getRoyaltyContractCapAmount() {
        return royaltyContractCapAmount;
    }

    /**
     * Checked as a decimal with the numbers 28 and 8.
     */
    public void setRoyaltyContractCapAmount(String royaltyContractCapAmount) {
        this.royaltyContractCapAmount = royaltyContractCapAmount;
    }

    public String getRoyaltyFee() {
        return royaltyFee;
    }

    public void setRoyaltyFee(String royaltyFee) {
        this.royaltyFee = royaltyFee;
    }

    public String getRoyaltyComment() {
        return royaltyComment;
    }

    /**
     * Checked as a string of size 100.
     */
    public void setRoyaltyComment(String royaltyComment) {
        this.royaltyComment = royaltyComment;
    }

    public String getRightRightProductPartGroupId() {
        return rightRightProductPartGroupId;
    }

    /**
     * Checked by validateRight as type.integer with size 12.
     */
    public void setRightRightProductPartGroupId(String rightRightProductPartGroupId) {
        this.rightRightProductPartGroupId = rightRightProductPartGroupId;
    }

    public String getRightRoyaltyRecurringFeeInd() {
        return rightRoyaltyRecurringFeeInd;
    }

    public void setRightRoyaltyRecurringFeeInd(String rightRoyaltyRecurringFeeInd) {
        this.rightRoyaltyRecurringFeeInd = rightRoyaltyRecurringFeeInd;
    }

    public String getRightRoyaltyRecurringTimeType() {
        return rightRoyaltyRecurringTimeType;
    }

    public void setRightRoyaltyRecurringTimeType(String rightRoyaltyRecurringTimeType) {
        this.rightRoyaltyRecurringTimeType = rightRoyaltyRecurringTimeType;
    }

    public String getRightRoyaltyRecurringTimePeriod() {
        return rightRoyaltyRecurringTimePeriod;
    }

    public void setRightRoyaltyRecurringTimePeriod(String rightRoyaltyRecurringTimePeriod) {
        this.rightRoyaltyRecurringTimePeriod = rightRoyaltyRecurringTimePeriod;
    }

    public String getRightRoyaltyUnitPer() {
        return rightRoyaltyUnitPer;
    }

    public void setRightRoyaltyUnitPer(String rightRoyaltyUnitPer) {
        this.rightRoyaltyUnitPer = rightRoyaltyUnitPer;
    }

    public String getRightRoyaltyUnitOfMeasure() {
        return rightRoyaltyUnitOfMeasure;
    }

    public void setRightRoyaltyUnitOfMeasure(String rightRoyaltyUnitOfMeasure) {
        this.rightRoyaltyUnitOfMeasure = rightRoyaltyUnitOfMeasure;
    }

    public String getRightRoyaltyVolumeFrom() {
        return rightRoyaltyVolumeFrom;
    }

    /**
     * Only the non-mandatory range check reads this. It has no separate decimal check, unlike
     * royaltyVolumeFrom.
     */
    public void setRightRoyaltyVolumeFrom(String rightRoyaltyVolumeFrom) {
        this.rightRoyaltyVolumeFrom = rightRoyaltyVolumeFrom;
    }

    public String getRightRoyaltyVolumeTo() {
        return rightRoyaltyVolumeTo;
    }

    public void setRightRoyaltyVolumeTo(String rightRoyaltyVolumeTo) {
        this.rightRoyaltyVolumeTo = rightRoyaltyVolumeTo;
    }

    public Date getRightRoyaltyDateFrom() {
        return rightRoyaltyDateFrom;
    }

    public void setRightRoyaltyDateFrom(Date rightRoyaltyDateFrom) {
        this.rightRoyaltyDateFrom = rightRoyaltyDateFrom;
    }

    public Date getRightRoyaltyDateTo() {
        return rightRoyaltyDateTo;
    }

    public void setRightRoyaltyDateTo(Date rightRoyaltyDateTo) {
        this.rightRoyaltyDateTo = rightRoyaltyDateTo;
    }

    public String getRightRoyaltyDateFromStr() {
        return rightRoyaltyDateFromStr;
    }

    /**
     * Read only by the optional right royalty date range check.
     */
    public void setRightRoyaltyDateFromStr(String rightRoyaltyDateFromStr) {
        this.rightRoyaltyDateFromStr = rightRoyaltyDateFromStr;
    }

    public String getRightRoyaltyDateToStr() {
        return rightRoyaltyDateToStr;
    }

    public void setRightRoyaltyDateToStr(String rightRoyaltyDateToStr) {
        this.rightRoyaltyDateToStr = rightRoyaltyDateToStr;
    }

    public String getRightRoyaltyContractCapAmount() {
        return rightRoyaltyContractCapAmount;
    }

    public void setRightRoyaltyContractCapAmount(String rightRoyaltyContractCapAmount) {
        this.rightRoyaltyContractCapAmount = rightRoyaltyContractCapAmount;
    }

    public String getRightRoyaltyFee() {
        return rightRoyaltyFee;
    }

    public void setRightRoyaltyFee(String rightRoyaltyFee) {
        this.rightRoyaltyFee = rightRoyaltyFee;
    }

    public String getRightRoyaltyComment() {
        return rightRoyaltyComment;
    }

    /**
     * Checked as a string of size 100.
     */
    public void setRightRoyaltyComment(String rightRoyaltyComment) {
        this.rightRoyaltyComment = rightRoyaltyComment;
    }

    /**
     * The royalty date parts are not read by validate.
     */
    public String getRoyaltyDateFromDay() {
        return royaltyDateFromDay;
    }

    public void setRoyaltyDateFromDay(String royaltyDateFromDay) {
        this.royaltyDateFromDay = royaltyDateFromDay;
    }

    public String getRoyaltyDateFromMonth() {
        return royaltyDateFromMonth;
    }

    public void setRoyaltyDateFromMonth(String royaltyDateFromMonth) {
        this.royaltyDateFromMonth = royaltyDateFromMonth;
    }

    public String getRoyaltyDateFromYear() {
        return royaltyDateFromYear;
    }

    public void setRoyaltyDateFromYear(String royaltyDateFromYear) {
        this.royaltyDateFromYear = royaltyDateFromYear;
    }

    public String getRoyaltyDateToDay() {
        return royaltyDateToDay;
    }

    public void setRoyaltyDateToDay(String royaltyDateToDay) {
        this.royaltyDateToDay = royaltyDateToDay;
    }

    public String getRoyaltyDateToMonth() {
        return royaltyDateToMonth;
    }

    public void setRoyaltyDateToMonth(String royaltyDateToMonth) {
        this.royaltyDateToMonth = royaltyDateToMonth;
    }

    public String getRoyaltyDateToYear() {
        return royaltyDateToYear;
    }

    public void setRoyaltyDateToYear(String royaltyDateToYear) {
        this.royaltyDateToYear = royaltyDateToYear;
    }

    /**
     * The right royalty date parts are not read by validateRightRoyaltyPrice.
     */
    public String getRightRoyaltyDateFromDay() {
        return rightRoyaltyDateFromDay;
    }

    public void setRightRoyaltyDateFromDay(String rightRoyaltyDateFromDay) {
        this.rightRoyaltyDateFromDay = rightRoyaltyDateFromDay;
    }

    public String getRightRoyaltyDateFromMonth() {
        return rightRoyaltyDateFromMonth;
    }

    public void setRightRoyaltyDateFromMonth(String rightRoyaltyDateFromMonth) {
        this.rightRoyaltyDateFromMonth = rightRoyaltyDateFromMonth;
    }

    public String getRightRoyaltyDateFromYear() {
        return rightRoyaltyDateFromYear;
    }

    public void setRightRoyaltyDateFromYear(String rightRoyaltyDateFromYear) {
        this.rightRoyaltyDateFromYear = rightRoyaltyDateFromYear;
    }

    public String getRightRoyaltyDateToDay() {
        return rightRoyaltyDateToDay;
    }

    public void setRightRoyaltyDateToDay(String rightRoyaltyDateToDay) {
        this.rightRoyaltyDateToDay = rightRoyaltyDateToDay;
    }

    public String getRightRoyaltyDateToMonth() {
        return rightRoyaltyDateToMonth;
    }

    public void setRightRoyaltyDateToMonth(String rightRoyaltyDateToMonth) {
        this.rightRoyaltyDateToMonth = rightRoyaltyDateToMonth;
    }

    public String getRightRoyaltyDateToYear() {
        return rightRoyaltyDateToYear;
    }

    public void setRightRoyaltyDateToYear(String rightRoyaltyDateToYear) {
        this.rightRoyaltyDateToYear = rightRoyaltyDateToYear;
    }

    /**
     * Starts as an empty list, like the other option lists.
     */
    public List getUnitsOfMeasure() {
        return unitsOfMeasure;
    }

    public void setUnitsOfMeasure(List unitsOfMeasure) {
        this.unitsOfMeasure = unitsOfMeasure;
    }

    public String getContractGroupStartDateStr() {
        return contractGroupStartDateStr;
    }

    /**
     * The source for the group start format check, the group ordering rule, and the check that the
     * contract does not start before its group.
     */
    public void setContractGroupStartDateStr(String contractGroupStartDateStr) {
        this.contractGroupStartDateStr = contractGroupStartDateStr;
    }

    public String getContractGroupEndDateStr() {
        return contractGroupEndDateStr;
    }

    /**
     * Compared with the group start. Equal dates pass because the comparison is strict.
     */
    public void setContractGroupEndDateStr(String contractGroupEndDateStr) {
        this.contractGroupEndDateStr = contractGroupEndDateStr;
    }

    public String getContractStartDateStr() {
        return contractStartDateStr;
    }

    /**
     * Compared with both the contract end and the group start, so a bad value here can open two
     * sections.
     */
    public void setContractStartDateStr(String contractStartDateStr) {
        this.contractStartDateStr = contractStartDateStr;
    }

    public String getContractEndDateStr() {
        return contractEndDateStr;
    }

    /**
     * Compared only with contractStartDateStr.
     */
    public void setContractEndDateStr(String contractEndDateStr) {
        this.contractEndDateStr = contractEndDateStr;
    }

    public String getLetterOfCreditValidToDateStr() {
        return letterOfCreditValidToDateStr;
    }

    /**
     * Checked only for format. It takes part in no ordering rule.
     */
    public void setLetterOfCreditValidToDateStr(String letterOfCreditValidToDateStr) {
        this.letterOfCreditValidToDateStr = letterOfCreditValidToDateStr;
    }

    public String getMinGuaranteeDateFromStr() {
        return minGuaranteeDateFromStr;
    }

    /**
     * Part of the required minimum guarantee date range in validate.
     */
    public void setMinGuaranteeDateFromStr(String minGuaranteeDateFromStr) {
        this.minGuaranteeDateFromStr = minGuaranteeDateFromStr;
    }

    public String getMinGuaranteeDateToStr() {
        return minGuaranteeDateToStr;
    }

    public void setMinGuaranteeDateToStr(String minGuaranteeDateToStr) {
        this.minGuaranteeDateToStr = minGuaranteeDateToStr;
    }

    public String getRightRoyaltyLedgerCodeBlock() {
        return rightRoyaltyLedgerCodeBlock;
    }

    /**
     * Checked as type.integer with size 10.
     */
    public void setRightRoyaltyLedgerCodeBlock(String rightRoyaltyLedgerCodeBlock) {
        this.rightRoyaltyLedgerCodeBlock = rightRoyaltyLedgerCodeBlock;
    }

    public String getRightRoyaltyLedgerCodeBlockDesc() {
        return rightRoyaltyLedgerCodeBlockDesc;
    }

    /**
     * Not validated anywhere in this class.
     */
    public void setRightRoyaltyLedgerCodeBlockDesc(String rightRoyaltyLedgerCodeBlockDesc) {
        this.rightRoyaltyLedgerCodeBlockDesc = rightRoyaltyLedgerCodeBlockDesc;
    }

    public String getOriginalActive() {
        return originalActive;
    }

    /**
     * This must be the status as loaded for validate's status rule to compare meaningfully, and
     * the rule is skipped while this is null.
     */
    public void setOriginalActive(String originalActive) {
        this.originalActive = originalActive;
    }

    public String getContractContentName() {
        return contractContentName;
    }

    /**
     * A plain string kept apart from the contractContentFileName upload. It is not validated.
     */
    public void setContractContentName(String contractContentName) {
        this.contractContentName = contractContentName;
    }

    public String getLetterOfCreditContentName() {
        return letterOfCreditContentName;
    }

    /**
     * Not validated here, and separate from the letterOfCreditContentFileName upload.
     */
    public void setLetterOfCreditContentName(String letterOfCreditContentName) {
        this.letterOfCreditContentName = letterOfCreditContentName;
    }

    public String getLetterOfCreditBankCliCode() {
        return letterOfCreditBankCliCode;
    }

    /**
     * Carried with the bank id, but only the bank id is validated.
     */
    public void setLetterOfCreditBankCliCode(String letterOfCreditBankCliCode) {
        this.letterOfCreditBankCliCode = letterOfCreditBankCliCode;
    }

    public String getPartyPartyBusinessClientCode() {
        return partyPartyBusinessClientCode;
    }

    /**
     * Carried with the party business id, but only the id is checked by validateParty.
     */
    public void setPartyPartyBusinessClientCode(String partyPartyBusinessClientCode) {
        this.partyPartyBusinessClientCode = partyPartyBusinessClientCode;
    }
}
