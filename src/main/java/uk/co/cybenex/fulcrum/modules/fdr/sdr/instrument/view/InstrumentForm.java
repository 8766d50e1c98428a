package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.view;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.core.forms.IFDRActionForm;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageKeys;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * Form bean for the instrument screen.
 *
 */
public class InstrumentForm extends FDRBaseActionForm implements MessageKeys, IFDRActionForm {

    /**
     * A fixed serial version keeps serialized instances of this form readable across recompiles,
     * as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 100000336L;
    /**
     * This is shared by all instances and is used only for debug tracing inside the validation
     * methods.
     */
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(InstrumentForm.class);
    private boolean detailsSectionVisible = false;
    private String instrumentId;
    private String instrClientCode;
    private List crossReferences;
    private String viewType;
    private List audits;
    private String action;
    /**
     * A new form starts active, so getActiveName gives "Yes" and the inactive-item rule cannot
     * fire while this stays "A".
     */
    private String active = "A";
    /**
     * This stays null until set. While it is null, every inactive-item check is skipped.
     */
    private String originalActive;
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
     * The client dates are kept as Date objects alongside the String forms below. Only the String
     * forms are validated.
     */
    private java.util.Date clientDate1;
    private java.util.Date clientDate2;
    private java.util.Date clientDate3;
    private java.util.Date clientDate4;
    private java.util.Date clientDate5;
    /**
     * These text forms are the ones validate format-checks for the five client dates.
     */
    private String clientDateStr1;
    private String clientDateStr2;
    private String clientDateStr3;
    private String clientDateStr4;
    private String clientDateStr5;
    /**
     * The amounts are held as text, and validate checks each one as a decimal with 28 and 8 as
     * limits.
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
     * This starts as null. Unlike the String ids, it is checked with the Long variant of the
     * mandatory-combo rule.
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
     * Counts such as days are held as text, and validate checks them with the integer rule and a
     * limit of 12.
     */
    private String days;
    private java.util.Date expirationDate;
    private String expirationDateStr;
    private String exDividendDays;
    private java.util.Date firstDeliveryDate;
    private String firstDeliveryDateStr;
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
    /**
     * Neither the source input time nor its string form is checked by any validation method here.
     */
    private Date sourceInputTime;
    private String sourceInputTimeString;
    private String equalCouponPayments;
    private java.util.Date issueDate;
    private String issueDateStr;
    private String inputBy;
    private String issuePrice;
    private String leadManaged;
    private String couponStructure;
    private java.util.Date lastDeliveryDate;
    private String lastDeliveryDateStr;
    private java.util.Date spotDate;
    private String exchPutOrCall;
    private java.util.Date validTo;
    private String underwrittenAmount;
    private String authStatus;
    private java.util.Date fixingDate;
    private String fixingDateStr;
    private String exchStrikePrice;
    private String valueBasisPoint;
    private java.util.Date validFrom;
    private String ruleIdent;
    private String coupon;
    private java.util.Date primaryPaymentDate;
    private String primaryPaymentDateStr;
    private String govtGuaranteed;
    private String callNoticePeriod;
    private java.util.Date deleteTime;
    private String indexSpread;
    private java.util.Date inputTime;
    private String referenceRate;
    private String poolFactor;
    private String ticker;
    private String convertible;
    private String callable;
    private String lastCouponRate;
    private String maturityPrice;
    private java.util.Date greyMarketStartDate;
    private String greyMarketStartDateStr;
    private java.util.Date exDividendDate;
    private String exDividendDateStr;
    private String lastTradingDay;
    private String couponsPerYear;
    private String contractRate;
    private java.util.Date firstAccrueDate;
    private String firstAccrueDateStr;
    private String instrDescLine1;
    private String instrDescLine2;
    private String newIssue;
    private String authBy;
    private String calOrBusdaysExdiv;
    private String totalIssueSize;
    private String redemptionPrice;
    private String sharedFlag;
    private String noOfCaplets;
    private String sedolCode;
    private String fungibleRateType;
    private java.util.Date lastCouponDate;
    private String lastCouponDateStr;
    private String rollOverIndicator;
    private String marketType;
    private java.util.Date nextCouponDate;
    private String nextCouponDateStr;
    /**
     * Each date also has separate day, month and year text. Nothing in this class combines them
     * into the String or Date forms, and no validation method reads them.
     */
    private String issueDateDay;
    private String issueDateMonth;
    private String issueDateYear;
    private String expirationDateDay;
    private String expirationDateMonth;
    private String expirationDateYear;
    private String firstDeliveryDateDay;
    private String firstDeliveryDateMonth;
    private String firstDeliveryDateYear;
    private String lastCouponDateDay;
    private String lastCouponDateMonth;
    private String lastCouponDateYear;
    private String nextCouponDateDay;
    private String nextCouponDateMonth;
    private String nextCouponDateYear;
    private String greyMarketStartDateDay;
    private String greyMarketStartDateMonth;
    private String greyMarketStartDateYear;
    private String lastDeliveryDateDay;
    private String lastDeliveryDateMonth;
    private String lastDeliveryDateYear;
    private String exDividendDateDay;
    private String exDividendDateMonth;
    private String exDividendDateYear;
    private String firstAccrueDateDay;
    private String firstAccrueDateMonth;
    private String firstAccrueDateYear;
    private String fixingDateDay;
    private String fixingDateMonth;
    private String fixingDateYear;
    private String primaryPaymentDateDay;
    private String primaryPaymentDateMonth;
    private String primaryPaymentDateYear;

    // client dates.
    private String clientDate1Day;
    private String clientDate1Month;
    private String clientDate1Year;
    private String clientDate2Day;
    private String clientDate2Month;
    private String clientDate2Year;
    private String clientDate3Day;
    private String clientDate3Month;
    private String clientDate3Year;
    private String clientDate4Day;
    private String clientDate4Month;
    private String clientDate4Year;
    private String clientDate5Day;
    private String clientDate5Month;
    private String clientDate5Year;
    private String lastTradingDayDay;
    private String lastTradingDayMonth;
    /**
     * None of these lists is consulted by the validation methods, so a submitted id is not checked
     * against them here.
     */
    private List instrumentAliasTypes;
    private List instrumentTypes;
    private List sourceSystems;
    private List daycountBasises;
    private List seniorityTypes;
    private List stockExchanges;
    private List currencies;
    private List countries;
    private List priceTypes;
    private List revenueRecogTypes;
    private String activeName;
    /**
     * This is an Integer rather than an int, so it stays null until set.
     */
    private Integer outstandingChanges;
    private String lookupKey;
    private String crossRefClientCode;
    private String crossRefInstrAliasTypeClicode;
    /**
     * This starts as an empty array, so getSelectedItems returns a non-null array until
     * setSelectedItems is given null.
     */
    private String[] selectedItems = new String[0];
    private String guarantorName;
    private String guarantorCode;
    private String issuerName;
    private String issuerCode;
    /**
     * This starts at 1 and changes only through setActionType.
     */
    private int actionType = 1;
    /**
     * No validation method reads this flag, so a read-only form is still fully validated if
     * validate is called on it.
     */
    private boolean readOnlyMode = false;
    /**
     * From here through managedDesc, none of these fields is checked by any validation method in
     * this class.
     */
    private String dayCountBasisClicode;
    private String instrTypeName;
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
     * This is checked only by validateProduct.
     */
    private String revenueRecogType;
    /**
     * validate checks only overdueDateStr from this group. nonPerforming, loanLossCalcReq and the
     * overdue date parts are not checked.
     */
    private String nonPerforming;
    private java.util.Date overdueDate;
    private String overdueDateStr;
    private String overdueDateDay;
    private String overdueDateMonth;
    private String overdueDateYear;
    private String loanLossCalcReq;
    /**
     * This is held as text and checked by validate with the positive-integer rule, limit 12.
     */
    private String cfeRoundingDigits;

    /**
     * Gets the lookupKey attribute.
     *
     * @return Returns the lookupKey.
     */
    public String getLookupKey() {
        return lookupKey;
    }

    /**
     * Sets the lookupKey attribute.
     *
     * @param lookupKey The lookupKey value to set.
     */
    public void setLookupKey(final String lookupKey) {
        // This field is checked only when cross references are validated, as an alphanumeric code
        // of up to 40.
        this.lookupKey = lookupKey;
    }

    /**
     * Gets the crossRefClientCode attribute.
     *
     * @return Returns the crossRefClientCode.
     */
    public String getCrossRefClientCode() {
        return crossRefClientCode;
    }

    /**
     * Sets the crossRefClientCode attribute.
     *
     * @param crossRefClientCode The crossRefClientCode value to set.
     */
    public void setCrossRefClientCode(final String crossRefClientCode) {
        // This field is checked only when cross references are validated: alphanumeric, up to 20,
        // reported under the source-system key.
        this.crossRefClientCode = crossRefClientCode;
    }

    /**
     * Gets the outstandingChanges attribute.
     *
     * @return Returns the outstandingChanges.
     */
    public Integer getOutstandingChanges() {
        return outstandingChanges;
    }

    /**
     * Sets the outstandingChanges attribute.
     *
     * @param outstandingChanges The outstandingChanges value to set.
     */
    public void setOutstandingChanges(final Integer outstandingChanges) {
        this.outstandingChanges = outstandingChanges;
    }

    /**
     * Gets the selectedItems attribute.
     *
     * @return Returns the selectedItems.
     */
    public String[] getSelectedItems() {
        // This returns the stored array itself, so a caller that changes its elements changes the
        // form's selection.
        return selectedItems;
    }

    /**
     * Sets the selectedItems attribute.
     *
     * @param selectedItems The selectedItems value to set.
     */
    public void setSelectedItems(final String[] selectedItems) {
        // The array is stored without copying. Passing null here makes getSelectedItems return
        // null, which the initial empty array otherwise prevents.
        this.selectedItems = selectedItems;
    }

    /**
     * Gets the instrumentId attribute.
     *
     * @return Returns the instrumentId.
     */
    public String getInstrumentId() {
        return instrumentId;
    }

    /**
     * @param instrumentId The instrumentId to set.
     */
    public void setInstrumentId(final String instrumentId) {
        // This value is length-checked, to 40, only under the Oracle dialect.
        this.instrumentId = instrumentId;
    }

    /**
     * Gets the view type - for example create/update.
     *
     * @return The view type.
     */
    public String getViewType() {
        return viewType;
    }

    /**
     * @param viewType sets the view type
     */
    public void setViewType(final String viewType) {
        // Setting the view type also overwrites action. A setAction call made after this one wins,
        // and one made before it is lost.
        this.viewType = viewType;
        // Only the exact, case-sensitive value "create" sends the form to addInstrument.do. Every
        // other value, including "update" or "Create", sends it to updateInstrument.do. A null
        // viewType throws NullPointerException on this line, so callers must always pass a value.
        if (viewType.equals("create")) {
            this.action = "addInstrument.do";
        } else {
            this.action = "updateInstrument.do";
        }
    }

    /**
     * Gets the action attribute.
     *
     * @return Returns the action.
     */
    public String getAction() {
        return action;
    }

    /**
     * Sets the action attribute.
     *
     * @param action The action value to set.
     */
    public void setAction(final String action) {
        // Any value set here is overwritten by the next setViewType call.
        this.action = action;
    }

    /**
     * @return int xref count
     */
    public int getXRefRowCount() {
        // A null list counts as zero rows, so this count can be read before crossReferences is set
        // and returns 0.
        if (crossReferences != null) {
            return crossReferences.size();
        }
        return 0;
    }

    /**
     * Gets the crossReferences attribute.
     *
     * @return Returns the crossReferences.
     */
    public List getCrossReferences() {
        return crossReferences;
    }

    /**
     * Sets the crossReferences attribute.
     *
     * @param crossReferences The crossReferences value to set.
     */
    public void setCrossReferences(final List crossReferences) {
        // The list is stored as passed, not copied. Later changes to it by the caller show up in
        // getXRefRowCount and getCrossReferences.
        this.crossReferences = crossReferences;
    }

    /**
     * @return int audit count
     */
    public int getAuditRowCount() {
        // A null list counts as zero rows, so this count returns 0 until audits is set.
        if (audits != null) {
            return audits.size();
        }
        return 0;
    }

    /**
     * Gets the audits attribute.
     *
     * @return Returns the audits.
     */
    public List getAudits() {
        return audits;
    }

    /**
     * Sets the audits attribute.
     *
     * @param audits The audits value to set.
     */
    public void setAudits(final List audits) {
        // The list is stored as passed, not copied. getAuditRowCount always reports its current
        // size.
        this.audits = audits;
    }

    /**
     * Gets the active attribute.
     *
     * @return Returns the active.
     */
    public String getActive() {
        return active;
    }

    /**
     * Sets the active attribute.
     *
     * @param active The active value to set.
     */
    public void setActive(final String active) {
        // Only the exact value "A" counts as active anywhere in this class. Every other value is
        // treated as inactive by getActiveName and by both inactive-item checks.
        this.active = active;
    }

    /**
     * Gets the activeName attribute.
     *
     * @return Returns the activeName.
     */
    public String getActiveName() {
        // A null active is treated like "A" and gives "Yes", which matches the field's initial
        // value. Any other non-null value gives "No", including a lowercase "a", because the
        // comparison is case-sensitive.
        if (active != null && active.equals("A")) {
            return "Yes";
        }
        if (active != null && !active.equals("A")) {
            return "No";
        }
        return "Yes";
    }

    /**
     * Sets the activeName attribute.
     *
     * @param activeName The activeName value to set.
     */
    public void setActiveName(final String activeName) {
        this.activeName = activeName;
    }

    /**
     * Gets the clientText1 attribute.
     *
     * @return Returns the clientText1.
     */
    public String getClientText1() {
        return clientText1;
    }

    /**
     * Sets the clientText1 attribute.
     *
     * @param clientText1 The clientText1 value to set.
     */
    public void setClientText1(final String clientText1) {
        this.clientText1 = clientText1;
    }

    /**
     * Gets the clientText2 attribute.
     *
     * @return Returns the clientText2.
     */
    public String getClientText2() {
        return clientText2;
    }

    /**
     * Sets the clientText2 attribute.
     *
     * @param clientText2 The clientText2 value to set.
     */
    public void setClientText2(final String clientText2) {
        this.clientText2 = clientText2;
    }

    /**
     * Gets the clientText3 attribute.
     *
     * @return Returns the clientText3.
     */
    public String getClientText3() {
        return clientText3;
    }

    /**
     * Sets the clientText3 attribute.
     *
     * @param clientText3 The clientText3 value to set.
     */
    public void setClientText3(final String clientText3) {
        this.clientText3 = clientText3;
    }

    /**
     * Gets the clientText4 attribute.
     *
     * @return Returns the clientText4.
     */
    public String getClientText4() {
        return clientText4;
    }

    /**
     * Sets the clientText4 attribute.
     *
     * @param clientText4 The clientText4 value to set.
     */
    public void setClientText4(final String clientText4) {
        this.clientText4 = clientText4;
    }

    /**
     * Gets the clientText5 attribute.
     *
     * @return Returns the clientText5.
     */
    public String getClientText5() {
        return clientText5;
    }

    /**
     * Sets the clientText5 attribute.
     *
     * @param clientText5 The clientText5 value to set.
     */
    public void setClientText5(final String clientText5) {
        this.clientText5 = clientText5;
    }

    /**
     * Gets the clientText6 attribute.
     *
     * @return Returns the clientText6.
     */
    public String getClientText6() {
        return clientText6;
    }

    /**
     * Sets the clientText6 attribute.
     *
     * @param clientText6 The clientText6 value to set.
     */
    public void setClientText6(final String clientText6) {
        this.clientText6 = clientText6;
    }

    /**
     * Gets the clientText7 attribute.
     *
     * @return Returns the clientText7.
     */
    public String getClientText7() {
        return clientText7;
    }

    /**
     * Sets the clientText7 attribute.
     *
     * @param clientText7 The clientText7 value to set.
     */
    public void setClientText7(final String clientText7) {
        this.clientText7 = clientText7;
    }

    /**
     * Gets the clientText8 attribute.
     *
     * @return Returns the clientText8.
     */
    public String getClientText8() {
        return clientText8;
    }

    /**
     * Sets the clientText8 attribute.
     *
     * @param clientText8 The clientText8 value to set.
     */
    public void setClientText8(final String clientText8) {
        this.clientText8 = clientText8;
    }

    /**
     * Gets the clientText9 attribute.
     *
     * @return Returns the clientText9.
     */
    public String getClientText9() {
        return clientText9;
    }

    /**
     * Sets the clientText9 attribute.
     *
     * @param clientText9 The clientText9 value to set.
     */
    public void setClientText9(final String clientText9) {
        this.clientText9 = clientText9;
    }

    /**
     * Gets the clientText10 attribute.
     *
     * @return Returns the clientText10.
     */
    public String getClientText10() {
        return clientText10;
    }

    /**
     * Sets the clientText10 attribute.
     *
     * @param clientText10 The clientText10 value to set.
     */
    public void setClientText10(final String clientText10) {
        this.clientText10 = clientText10;
    }

    /**
     * Make sure the active flag is set to 'A' when saving data.
     *
     * @param actionMapping    the mapping used to select this instance
     * @param httpServletRequest    the servlet request we are processing
     * @return The actionErrors attribute.
     */
    public ActionErrors validateOfActiveFlag(final ActionMapping actionMapping, final HttpServletRequest httpServletRequest) {
        // A new collection is built on every call. The method never returns null, and the
        // collection is empty whenever the rule holds.
        final ActionErrors returnErrors = new ActionErrors();
        // If either flag is null the rule is skipped and an empty collection comes back. A form
        // whose originalActive was never set therefore never fails this check.
        if (active != null && originalActive != null) {
            // The error fires only when the item is not active now and was not active when first
            // shown, which means an inactive item was left inactive. Changing "A" to anything else
            // passes, and so does reactivating. For example, active "X" with originalActive "X"
            // adds both messages, while active "X" with originalActive "A" adds none.
            if (!active.equals("A") && originalActive.equals(active)) {
                // The two messages go under different properties: a general one first, then the
                // active field's own key.
                returnErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.not.active"));
                returnErrors.add("instrument.edit.active", new ActionMessage("error.value.requires.attention"));
            }
        }
        return returnErrors;
    }

    /**
     * Validates the instrument fields.
     *
     * @param actionMapping    the action mapping.
     * @param httpServletRequest    the HttpServletRequest that is being validated.
     * @return the ActionErrors object
     */
    @Override
    public ActionErrors validate(final ActionMapping actionMapping, final HttpServletRequest httpServletRequest) {
        logger.debug("validate <entry>");
        // Every check below runs even after an earlier one has failed, because there is no early
        // return. The caller therefore receives all problems from one submit together.
        final ActionErrors returnErrors = new ActionErrors();
        // This active-flag rule is shared with validateCrossReferences. validateProduct repeats it
        // inline, with a different field key and an early return.
        ApplicationUtils.appendErrors(returnErrors, this.validateOfActiveFlag(actionMapping, httpServletRequest));

        // The instrument id is length-checked only under the Oracle dialect. Under any other
        // dialect this method does not look at it.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            logger.debug("validate instrumentId=" + instrumentId);

            ApplicationUtils.appendErrors(returnErrors,
                    ValidationHelper.validate("type.string", "instrument.edit.instrument.id", instrumentId, 40));

            logger.debug("validate instrClientCode=" + instrClientCode);
        }
        // instrClientCode is allowed up to 100 here, whereas validateProduct limits the same field
        // to 40. The same value can pass on one screen and fail on the other.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "instrument.edit.client.code", instrClientCode, 100));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateMandatoryCombo("instrument.edit.instr.type.id", instrTypeId));

        // This mandatory check sees instrAliasTypeClicode as it was submitted. Its default is
        // applied only at the end of this method, after the check has run, so moving that
        // assignment above this line would change what the check sees.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateMandatoryCombo("instrument.edit.instr.alias.type.clicode", instrAliasTypeClicode));

        // sharedFlag is checked as a one-character string, not with the yes/no rule that
        // convertible, callable and the other flags use.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "instrument.edit.shared.flag", sharedFlag, 1));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateMandatoryCombo("instrument.edit.daycount.basis.id", daycountBasisId));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "instrument.edit.instr.desc.line.1", instrDescLine1, 80));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "instrument.edit.instr.desc.line.2", instrDescLine2, 80));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "instrument.edit.isin.code", isinCode, 20));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "instrument.edit.ticker", ticker, 80));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "instrument.edit.tranche", tranche, 40));

        // The decimal amounts in this method pass 28 and 8 as their limits. coupon is the only one
        // that passes 6 as the second limit.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper
                .validate("type.decimal", "instrument.edit.exch.strike.price", exchStrikePrice, 28, 8));

        // The integer counts (coupons per year, ex-dividend days, call notice period, days and
        // number of caplets) all pass 12 as their limit.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper
                .validate("type.integer", "instrument.edit.coupons.per.year", couponsPerYear, 12));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.integer", "instrument.edit.ex.dividend.days", exDividendDays, 12));

        // coupon uses 6 rather than 8 as its second limit, unlike every other decimal field here.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "instrument.edit.coupon", coupon, 28, 6));

        logger.debug("validate convertible=" + convertible);

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.yes.no", "instrument.edit.convertible", convertible));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.yes.no", "instrument.edit.callable", callable));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "instrument.edit.sedol.code", sedolCode, 20));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.yes.no", "instrument.edit.new.issue", newIssue));

        logger.debug("validate underlyingInstrId=" + underlyingInstrId);

        // The underlying instrument, guarantor and issuer rules depend on the database dialect.
        // Oracle treats the underlying id as a string of up to 40 and the guarantor and issuer ids
        // as alphanumeric codes of up to 20. Teradata treats the underlying id as an integer with
        // a limit of 12 and the other two as plain strings of up to 20.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            ApplicationUtils.appendErrors(returnErrors,
                    ValidationHelper.validate("type.string", "instrument.edit.underlying.instr.id", underlyingInstrId, 40));

            ApplicationUtils.appendErrors(returnErrors,
                    ValidationHelper.validate("type.code.alphanumeric", "instrument.edit.guarantor.id", guarantorId, 20));

            ApplicationUtils.appendErrors(returnErrors,
                    ValidationHelper.validate("type.code.alphanumeric", "instrument.edit.issuer.id", issuerId, 20));
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            ApplicationUtils.appendErrors(returnErrors,
                    ValidationHelper.validate("type.integer", "instrument.edit.underlying.instr.id", underlyingInstrId, 12));

            ApplicationUtils.appendErrors(returnErrors,
                    ValidationHelper.validate("type.string", "instrument.edit.guarantor.id", guarantorId, 20));

            ApplicationUtils.appendErrors(returnErrors,
                    ValidationHelper.validate("type.string", "instrument.edit.issuer.id", issuerId, 20));
        }

        // These four reference ids are mandatory under every dialect.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateMandatoryCombo("instrument.edit.currency.id", currencyId));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateMandatoryCombo("instrument.edit.exchange.id", exchangeId));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateMandatoryCombo("instrument.edit.country.of.origin.id", countryOfOriginId));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateMandatoryCombo("instrument.edit.country.of.risk.id", countryOfRiskId));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "instrument.edit.tick.size", tickSize, 28, 8));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "instrument.edit.tick.value", tickValue, 28, 8));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "instrument.edit.total.issue.size", totalIssueSize, 28, 8));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "instrument.edit.pool.factor", poolFactor, 28, 8));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "instrument.edit.cap.factor", capFactor, 28, 8));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "instrument.edit.brady.growth.factor", bradyGrowthFactor, 28,
                        8));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.yes.no", "instrument.edit.roll.over.indicator", rollOverIndicator));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "instrument.edit.last.coupon.rate", lastCouponRate, 28, 8));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.integer", "instrument.edit.call.notice.period", callNoticePeriod, 12));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "instrument.edit.bloomberg.ticker", bloombergTicker, 20));

        logger.debug("validate bloombergTicker=" + bloombergTicker);

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.yes.no", "instrument.edit.equal.coupon.payments", equalCouponPayments));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.yes.no", "instrument.edit.last.coupon.date.included",
                        lastCouponDateIncluded));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "instrument.edit.minimum.denom", minimumDenom, 28, 8));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "instrument.edit.value.basis.point", valueBasisPoint, 28, 8));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "instrument.edit.contract.rate", contractRate, 28, 8));

        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.integer", "instrument.edit.days", days, 12));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.integer", "instrument.edit.no.of.caplets", noOfCaplets, 12));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "instrument.edit.issue.price", issuePrice, 28, 8));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "instrument.edit.redemption.price", redemptionPrice, 28, 8));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "instrument.edit.index.spread", indexSpread, 28, 8));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "instrument.edit.maturity.price", maturityPrice, 28, 8));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.yes.no", "instrument.edit.lead.managed", leadManaged));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.yes.no", "instrument.edit.managed", managed));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "instrument.edit.underwritten.amount", underwrittenAmount, 28,
                        8));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "instrument.edit.client.amount.1", clientAmount1, 28, 8));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "instrument.edit.client.amount.2", clientAmount2, 28, 8));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "instrument.edit.client.amount.3", clientAmount3, 28, 8));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "instrument.edit.client.amount.4", clientAmount4, 28, 8));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.decimal", "instrument.edit.client.amount.5", clientAmount5, 28, 8));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "instrument.edit.client.text.1", clientText1, 80));

        logger.debug("validate clientText1=" + clientText1);

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "instrument.edit.client.text.2", clientText2, 80));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "instrument.edit.client.text.3", clientText3, 80));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "instrument.edit.client.text.4", clientText4, 80));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "instrument.edit.client.text.5", clientText5, 80));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "instrument.edit.client.text.6", clientText6, 80));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "instrument.edit.client.text.7", clientText7, 80));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "instrument.edit.client.text.8", clientText8, 80));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "instrument.edit.client.text.9", clientText9, 80));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "instrument.edit.client.text.10", clientText10, 80));

        // The rounding digits use the positive-integer rule rather than the plain integer rule
        // used for the other counts. 12 is passed as the limit.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validatePositiveInteger("instrument.edit.cashfloeng.rounding.digits",
                        cfeRoundingDigits, 12));

        // seniorityTypeId and sharePriceTypeId are Long rather than String, hence the Long variant
        // of the mandatory-combo check. Both fields start as null.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateMandatoryComboOfLong("instrument.edit.seniority.type.id", seniorityTypeId));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateMandatoryComboOfLong("instrument.edit.share.price.type.id", sharePriceTypeId));

        // Only the String form of each date is checked here. The Date fields and the separate day,
        // month and year parts are not looked at by this method. No ordering between dates is
        // enforced here, unlike validateProduct's issue-to-expiration range.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateStringDate("instrument.edit.issue.date", issueDateStr));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateStringDate("instrument.edit.expiration.date", expirationDateStr));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateStringDate("instrument.edit.first.delivery.date", firstDeliveryDateStr));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateStringDate("instrument.edit.last.coupon.date", lastCouponDateStr));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateStringDate("instrument.edit.next.coupon.date", nextCouponDateStr));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateStringDate("instrument.edit.grey.market.start.date", greyMarketStartDateStr));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateStringDate("instrument.edit.last.delivery.date", lastDeliveryDateStr));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateStringDate("instrument.edit.ex.dividend.date", exDividendDateStr));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateStringDate("instrument.edit.first.accrue.date", firstAccrueDateStr));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateStringDate("instrument.edit.fixing.date", fixingDateStr));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateStringDate("instrument.edit.primary.payment.date", primaryPaymentDateStr));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateStringDate("instrument.edit.overdue.date", overdueDateStr));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateStringDate("instrument.edit.client.date.1", clientDateStr1));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateStringDate("instrument.edit.client.date.2", clientDateStr2));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateStringDate("instrument.edit.client.date.3", clientDateStr3));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateStringDate("instrument.edit.client.date.4", clientDateStr4));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateStringDate("instrument.edit.client.date.5", clientDateStr5));

        // This is a field that's not on the screen, so we set it so we
        // know we have the default value before 'update' is called.
        instrAliasTypeClicode =
                ValidationHelper.defaultValueForInvisible("instrument.edit.instr.alias.type.clicode",
                        instrAliasTypeClicode,
                        "1");

        // By this point instrAliasTypeClicode may have been replaced with its default. That means
        // validate changes form state as well as reporting errors, and a second call sees the
        // value the first call left behind.
        logger.debug("validate <exit>");
        return returnErrors;
    }

    /**
     * Validates the fields used when adding cross references to an instrument.
     *
     * @param actionMapping    the action mapping.
     * @param httpServletRequest    the HttpServletRequest that is being validated.
     * @return the ActionErrors object
     */
    public ActionErrors validateCrossReferences(final ActionMapping actionMapping,
                                                final HttpServletRequest httpServletRequest) {

        final ActionErrors returnErrors = new ActionErrors();
        // Adding a cross reference is refused under the same inactive-item rule that applies when
        // the instrument itself is saved.
        ApplicationUtils.appendErrors(returnErrors, this.validateOfActiveFlag(actionMapping, httpServletRequest));

        // The lookup key uses the code-alphanumeric rule with a limit of 40. The two fields below
        // use the plain alphanumeric rule with a limit of 20.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.code.alphanumeric", "instrument.xref.lookup.key", lookupKey, 40));

        // crossRefClientCode is reported under the source-system key, not under a client-code key.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.alphanumeric", "instrument.xref.source.system", crossRefClientCode, 20));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.alphanumeric", "instrument.xref.instr.alias.type.clicode",
                        crossRefInstrAliasTypeClicode, 20));

        return returnErrors;
    }

    /**
     * Validates the fields of the products screen.
     *
     * @param actionMapping    the action mapping.
     * @param httpServletRequest    the HttpServletRequest that is being validated.
     * @return the ActionErrors object
     */
    public ActionErrors validateProduct(final ActionMapping actionMapping, final HttpServletRequest httpServletRequest) {
        logger.debug("validateProduct <entry>");
        final ActionErrors returnErrors = new ActionErrors();

        // This is the same rule as validateOfActiveFlag, but it reports against
        // products.edit.active and returns at once. When an item is left inactive, none of the
        // field checks below run and only these two messages come back.
        if (active != null && originalActive != null) {
            if (!active.equals("A") && originalActive.equals(active)) {
                returnErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.not.active"));
                returnErrors.add("products.edit.active", new ActionMessage("error.value.requires.attention"));
                return returnErrors;
            }
        }

        logger.debug("validate instrClientCode=" + instrClientCode);

        // The limit is 40 on the products screen, against 100 in validate.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "products.edit.client.code", instrClientCode, 40));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateMandatoryCombo("products.edit.instrument.type", instrTypeId));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "products.edit.description.line1", instrDescLine1, 80));

        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "products.edit.description.line2", instrDescLine2, 80));

        // revenueRecogType is checked only on the products screen, as a string of up to 20.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "products.edit.revenue.recog.type", revenueRecogType, 20));

        // Both date formats are checked before the range check. The range check only runs when
        // these and all earlier checks added nothing, so it never sees a date that failed its own
        // format check.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateStringDate("products.edit.issue.date", issueDateStr));

        // The range check further down runs only if nothing has failed so far in this method, not
        // just the two date checks. For example, a 41-character client code adds an error here and
        // so suppresses the range check entirely.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateStringDate("products.edit.expiration.date", expirationDateStr));

        // must be within issue data and expiration date (if provided)
        if (returnErrors.isEmpty()) {
            // The range is only checked when both dates are filled in, so the
            // expiration date may be left empty.
            ApplicationUtils.appendErrors(returnErrors,
                    ValidationHelper.validateNonMandatoryDateRange("products.edit.issue.date",
                            "products.edit.expiration.date",
                            issueDateStr,
                            expirationDateStr));

        }
        logger.debug("validateProduct <exit>");
        return returnErrors;
    }

    /**
     * Gets the instrClientCode attribute.
     *
     * @return Returns the instrClientCode.
     */
    public String getInstrClientCode() {
        return instrClientCode;
    }

    /**
     * Sets the instrClientCode attribute.
     *
     * @param instrClientCode The instrClientCode value to set.
     */
    public void setInstrClientCode(final String instrClientCode) {
        this.instrClientCode = instrClientCode;
    }

    /**
     * Gets the clientDateStr1 attribute.
     *
     * @return Returns the clientDateStr1.
     */
    public String getClientDateStr1() {
        return clientDateStr1;
    }

    /**
     * Sets the clientDateStr1 attribute.
     *
     * @param clientDateStr1 The clientDateStr1 value to set.
     */
    public void setClientDateStr1(final String clientDateStr1) {
        this.clientDateStr1 = clientDateStr1;
    }

    /**
     * Gets the clientDateStr2 attribute.
     *
     * @return Returns the clientDateStr2.
     */
    public String getClientDateStr2() {
        return clientDateStr2;
    }

    /**
     * Sets the clientDateStr2 attribute.
     *
     * @param clientDateStr2 The clientDateStr2 value to set.
     */
    public void setClientDateStr2(final String clientDateStr2) {
        this.clientDateStr2 = clientDateStr2;
    }

    /**
     * Gets the clientDateStr3 attribute.
     *
     * @return Returns the clientDateStr3.
     */
    public String getClientDateStr3() {
        return clientDateStr3;
    }

    /**
     * Sets the clientDateStr3 attribute.
     *
     * @param clientDateStr3 The clientDateStr3 value to set.
     */
    public void setClientDateStr3(final String clientDateStr3) {
        this.clientDateStr3 = clientDateStr3;
    }

    /**
     * Gets the clientDateStr4 attribute.
     *
     * @return Returns the clientDateStr4.
     */
    public String getClientDateStr4() {
        return clientDateStr4;
    }

    /**
     * Sets the clientDateStr4 attribute.
     *
     * @param clientDateStr4 The clientDateStr4 value to set.
     */
    public void setClientDateStr4(final String clientDateStr4) {
        this.clientDateStr4 = clientDateStr4;
    }

    /**
     * Gets the clientDateStr5 attribute.
     *
     * @return Returns the clientDateStr5.
     */
    public String getClientDateStr5() {
        return clientDateStr5;
    }

    /**
     * Sets the clientDateStr5 attribute.
     *
     * @param clientDateStr5 The clientDateStr5 value to set.
     */
    public void setClientDateStr5(final String clientDateStr5) {
        this.clientDateStr5 = clientDateStr5;
    }

    /**
     * Gets the clientAmount1 attribute.
     *
     * @return Returns the clientAmount1.
     */
    public String getClientAmount1() {
        return clientAmount1;
    }

    /**
     * Sets the clientAmount1 attribute.
     *
     * @param clientAmount1 The clientAmount1 value to set.
     */
    public void setClientAmount1(final String clientAmount1) {
        this.clientAmount1 = clientAmount1;
    }

    /**
     * Gets the clientAmount2 attribute.
     *
     * @return Returns the clientAmount2.
     */
    public String getClientAmount2() {
        return clientAmount2;
    }

    /**
     * Sets the clientAmount2 attribute.
     *
     * @param clientAmount2 The clientAmount2 value to set.
     */
    public void setClientAmount2(final String clientAmount2) {
        this.clientAmount2 = clientAmount2;
    }

    /**
     * Gets the clientAmount3 attribute.
     *
     * @return Returns the clientAmount3.
     */
    public String getClientAmount3() {
        return clientAmount3;
    }

    /**
     * Sets the clientAmount3 attribute.
     *
     * @param clientAmount3 The clientAmount3 value to set.
     */
    public void setClientAmount3(final String clientAmount3) {
        this.clientAmount3 = clientAmount3;
    }

    /**
     * Gets the clientAmount4 attribute.
     *
     * @return Returns the clientAmount4.
     */
    public String getClientAmount4() {
        return clientAmount4;
    }

    /**
     * Sets the clientAmount4 attribute.
     *
     * @param clientAmount4 The clientAmount4 value to set.
     */
    public void setClientAmount4(final String clientAmount4) {
        this.clientAmount4 = clientAmount4;
    }

    /**
     * Gets the clientAmount5 attribute.
     *
     * @return Returns the clientAmount5.
     */
    public String getClientAmount5() {
        return clientAmount5;
    }

    /**
     * Sets the clientAmount5 attribute.
     *
     * @param clientAmount5 The clientAmount5 value to set.
     */
    public void setClientAmount5(final String clientAmount5) {
        this.clientAmount5 = clientAmount5;
    }

    /**
     * Gets the countryOfOriginId attribute.
     *
     * @return Returns the countryOfOriginId.
     */
    public String getCountryOfOriginId() {
        return countryOfOriginId;
    }

    /**
     * Sets the countryOfOriginId attribute.
     *
     * @param countryOfOriginId The countryOfOriginId value to set.
     */
    public void setCountryOfOriginId(final String countryOfOriginId) {
        this.countryOfOriginId = countryOfOriginId;
    }

    /**
     * Gets the currencyId attribute.
     *
     * @return Returns the currencyId.
     */
    public String getCurrencyId() {
        return currencyId;
    }

    /**
     * Sets the currencyId attribute.
     *
     * @param currencyId The currencyId value to set.
     */
    public void setCurrencyId(final String currencyId) {
        this.currencyId = currencyId;
    }

    /**
     * Gets the day Count Basis Id attribute.
     *
     * @return Returns the day Count Basis Id.
     */
    public String getDaycountBasisId() {
        return daycountBasisId;
    }

    /**
     * Sets the day Count Basis Id attribute.
     *
     * @param daycountBasisId The day Count Basis Id value to set.
     */
    public void setDaycountBasisId(final String daycountBasisId) {
        this.daycountBasisId = daycountBasisId;
    }

    /**
     * Gets the instrAliasTypeClicode attribute.
     *
     * @return Returns the instrAliasTypeClicode.
     */
    public String getInstrAliasTypeClicode() {
        return instrAliasTypeClicode;
    }

    /**
     * Sets the instrAliasTypeClicode attribute.
     *
     * @param instrAliasTypeClicode The instrAliasTypeClicode value to set.
     */
    public void setInstrAliasTypeClicode(final String instrAliasTypeClicode) {
        // validate may later overwrite this value with a default, so the value set here is not
        // necessarily the one left in the form after validation.
        this.instrAliasTypeClicode = instrAliasTypeClicode;
    }

    /**
     * Gets the senority Type Id attribute.
     *
     * @return Returns the senority Type Id.
     */
    public Long getSeniorityTypeId() {
        return seniorityTypeId;
    }

    /**
     * Sets the senority Type Id attribute.
     *
     * @param seniorityTypeId The senority Type Id value to set.
     */
    public void setSeniorityTypeId(final Long seniorityTypeId) {
        // A null value is accepted here. validate then reports the missing selection through its
        // Long mandatory-combo check.
        this.seniorityTypeId = seniorityTypeId;
    }

    /**
     * Gets the issuerId attribute.
     *
     * @return Returns the issuerId.
     */
    public String getIssuerId() {
        return issuerId;
    }

    /**
     * Sets the issuerId attribute.
     *
     * @param issuerId The issuerId value to set.
     */
    public void setIssuerId(final String issuerId) {
        // Under Oracle this must pass the alphanumeric-code rule; under Teradata only the plain
        // string rule applies. Both use a limit of 20.
        this.issuerId = issuerId;
    }

    /**
     * Gets the guarantorId attribute.
     *
     * @return Returns the guarantorId.
     */
    public String getGuarantorId() {
        return guarantorId;
    }

    /**
     * Sets the guarantorId attribute.
     *
     * @param guarantorId The guarantorId value to set.
     */
    public void setGuarantorId(final String guarantorId) {
        // Under Oracle this must pass the alphanumeric-code rule; under Teradata only the plain
        // string rule applies. Both use a limit of 20.
        this.guarantorId = guarantorId;
    }

    /**
     * Gets the share price type id attribute.
     *
     * @return Returns the share price type id.
     */
    public Long getSharePriceTypeId() {
        return sharePriceTypeId;
    }

    /**
     * Sets the share price type id attribute.
     *
     * @param sharePriceTypeId The share price type id value to set.
     */
    public void setSharePriceTypeId(final Long sharePriceTypeId) {
        // A null value is accepted here. validate then reports the missing selection through its
        // Long mandatory-combo check.
        this.sharePriceTypeId = sharePriceTypeId;
    }

    /**
     * Gets the exchangeId attribute.
     *
     * @return Returns the exchangeId.
     */
    public String getExchangeId() {
        return exchangeId;
    }

    /**
     * Sets the exchangeId attribute.
     *
     * @param exchangeId The exchangeId value to set.
     */
    public void setExchangeId(final String exchangeId) {
        this.exchangeId = exchangeId;
    }

    /**
     * Gets the sysInstId attribute.
     *
     * @return Returns the sysInstId.
     */
    public String getSysInstId() {
        return sysInstId;
    }

    /**
     * Sets the sysInstId attribute.
     *
     * @param sysInstId The sysInstId value to set.
     */
    public void setSysInstId(final String sysInstId) {
        this.sysInstId = sysInstId;
    }

    /**
     * Gets the countryOfRiskId attribute.
     *
     * @return Returns the countryOfRiskId.
     */
    public String getCountryOfRiskId() {
        return countryOfRiskId;
    }

    /**
     * Sets the countryOfRiskId attribute.
     *
     * @param countryOfRiskId The countryOfRiskId value to set.
     */
    public void setCountryOfRiskId(final String countryOfRiskId) {
        this.countryOfRiskId = countryOfRiskId;
    }

    /**
     * Gets the instrTypeId attribute.
     *
     * @return Returns the instrTypeId.
     */
    public String getInstrTypeId() {
        return instrTypeId;
    }

    /**
     * Sets the instrTypeId attribute.
     *
     * @param instrTypeId The instrTypeId value to set.
     */
    public void setInstrTypeId(final String instrTypeId) {
        this.instrTypeId = instrTypeId;
    }

    /**
     * Gets the days attribute.
     *
     * @return Returns the days.
     */
    public String getDays() {
        return days;
    }

    /**
     * Sets the days attribute.
     *
     * @param days The days value to set.
     */
    public void setDays(final String days) {
        this.days = days;
    }

    /**
     * Gets the expirationDateStr attribute.
     *
     * @return Returns the expirationDateStr.
     */
    public String getExpirationDateStr() {
        return expirationDateStr;
    }

    /**
     * Sets the expirationDateStr attribute.
     *
     * @param expirationDateStr The expirationDateStr value to set.
     */
    public void setExpirationDateStr(final String expirationDateStr) {
        // On the products screen this must not fall outside the range that starts at the issue
        // date. The range is compared only when both dates are filled in and nothing else has
        // failed.
        this.expirationDateStr = expirationDateStr;
    }

    /**
     * Gets the ex dividend days attribute.
     *
     * @return Returns the ex dividend days.
     */
    public String getExDividendDays() {
        return exDividendDays;
    }

    /**
     * Sets the ex dividend days attribute.
     *
     * @param exDividendDays The ex dividend days value to set.
     */
    public void setExDividendDays(final String exDividendDays) {
        this.exDividendDays = exDividendDays;
    }

    /**
     * Gets the firstDeliveryDateStr attribute.
     *
     * @return Returns the firstDeliveryDateStr.
     */
    public String getFirstDeliveryDateStr() {
        return firstDeliveryDateStr;
    }

    /**
     * Sets the firstDeliveryDateStr attribute.
     *
     * @param firstDeliveryDateStr The firstDeliveryDateStr value to set.
     */
    public void setFirstDeliveryDateStr(final String firstDeliveryDateStr) {
        this.firstDeliveryDateStr = firstDeliveryDateStr;
    }

    /**
     * Gets the tickValue attribute.
     *
     * @return Returns the tickValue.
     */
    public String getTickValue() {
        return tickValue;
    }

    /**
     * Sets the tickValue attribute.
     *
     * @param tickValue The tickValue value to set.
     */
    public void setTickValue(final String tickValue) {
        this.tickValue = tickValue;
    }

    /**
     * Gets the isinCode attribute.
     *
     * @return Returns the isinCode.
     */
    public String getIsinCode() {
        return isinCode;
    }

    /**
     * Sets the isinCode attribute.
     *
     * @param isinCode The isinCode value to set.
     */
    public void setIsinCode(final String isinCode) {
        this.isinCode = isinCode;
    }

    /**
     * Gets the underlyingInstrId attribute.
     *
     * @return Returns the underlyingInstrId.
     */
    public String getUnderlyingInstrId() {
        return underlyingInstrId;
    }

    /**
     * Sets the underlyingInstrId attribute.
     *
     * @param underlyingInstrId The underlyingInstrId value to set.
     */
    public void setUnderlyingInstrId(final String underlyingInstrId) {
        // The value is held as text under every dialect. Only validate decides whether it must
        // look like an integer (Teradata) or may be any string of up to 40 (Oracle).
        this.underlyingInstrId = underlyingInstrId;
    }

    /**
     * Gets the tickSize attribute.
     *
     * @return Returns the tickSize.
     */
    public String getTickSize() {
        return tickSize;
    }

    /**
     * Sets the tickSize attribute.
     *
     * @param tickSize The tickSize value to set.
     */
    public void setTickSize(final String tickSize) {
        this.tickSize = tickSize;
    }

    /**
     * Gets the capFactor attribute.
     *
     * @return Returns the capFactor.
     */
    public String getCapFactor() {
        return capFactor;
    }

    /**
     * Sets the capFactor attribute.
     *
     * @param capFactor The capFactor value to set.
     */
    public void setCapFactor(final String capFactor) {
        this.capFactor = capFactor;
    }

    /**
     * Gets the minimumDenom attribute.
     *
     * @return Returns the minimumDenom.
     */
    public String getMinimumDenom() {
        return minimumDenom;
    }

    /**
     * Sets the minimumDenom attribute.
     *
     * @param minimumDenom The minimumDenom value to set.
     */
    public void setMinimumDenom(final String minimumDenom) {
        this.minimumDenom = minimumDenom;
    }

    /**
     * Gets the bradyGrowthFactor attribute.
     *
     * @return Returns the bradyGrowthFactor.
     */
    public String getBradyGrowthFactor() {
        return bradyGrowthFactor;
    }

    /**
     * Sets the bradyGrowthFactor attribute.
     *
     * @param bradyGrowthFactor The bradyGrowthFactor value to set.
     */
    public void setBradyGrowthFactor(final String bradyGrowthFactor) {
        this.bradyGrowthFactor = bradyGrowthFactor;
    }

    /**
     * Gets the tranche attribute.
     *
     * @return Returns the tranche.
     */
    public String getTranche() {
        return tranche;
    }

    /**
     * Sets the tranche attribute.
     *
     * @param tranche The tranche value to set.
     */
    public void setTranche(final String tranche) {
        this.tranche = tranche;
    }

    /**
     * Gets the bloombergTicker attribute.
     *
     * @return Returns the bloombergTicker.
     */
    public String getBloombergTicker() {
        return bloombergTicker;
    }

    /**
     * Sets the bloombergTicker attribute.
     *
     * @param bloombergTicker The bloombergTicker value to set.
     */
    public void setBloombergTicker(final String bloombergTicker) {
        this.bloombergTicker = bloombergTicker;
    }

    /**
     * Gets the last Coupon Date Included attribute.
     *
     * @return Returns the last Coupon Date Included.
     */
    public String getLastCouponDateIncluded() {
        return lastCouponDateIncluded;
    }

    /**
     * Sets the last Coupon Date Included attribute.
     *
     * @param lastCouponDateIncluded The last Coupon Date Included value to set.
     */
    public void setLastCouponDateIncluded(final String lastCouponDateIncluded) {
        this.lastCouponDateIncluded = lastCouponDateIncluded;
    }

    /**
     * Gets the managed attribute.
     *
     * @return Returns the managed.
     */
    public String getManaged() {
        return managed;
    }

    /**
     * Sets the managed attribute.
     *
     * @param managed The managed value to set.
     */
    public void setManaged(final String managed) {
        this.managed = managed;
    }

    /**
     * Gets the source Input Time attribute.
     *
     * @return Returns the source Input Time.
     */
    public Date getSourceInputTime() {
        return sourceInputTime;
    }

    /**
     * Sets the source Input Time attribute.
     *
     * @param sourceInputTime The source Input Time value to set.
     */
    public void setSourceInputTime(final Date sourceInputTime) {
        this.sourceInputTime = sourceInputTime;
    }

    /**
     * Gets the equal Coupon Payments attribute.
     *
     * @return Returns the equal Coupon Payments.
     */
    public String getEqualCouponPayments() {
        return equalCouponPayments;
    }

    /**
     * Sets the equal Coupon Payments attribute.
     *
     * @param equalCouponPayments The equal Coupon Payments value to set.
     */
    public void setEqualCouponPayments(final String equalCouponPayments) {
        this.equalCouponPayments = equalCouponPayments;
    }

    /**
     * Gets the issueDateStr attribute.
     *
     * @return Returns the issueDateStr.
     */
    public String getIssueDateStr() {
        return issueDateStr;
    }

    /**
     * Sets the issueDateStr attribute.
     *
     * @param issueDateStr The issueDateStr value to set.
     */
    public void setIssueDateStr(final String issueDateStr) {
        // The issue date text is format-checked by both validate and validateProduct. Only
        // validateProduct also compares it with the expiration date.
        this.issueDateStr = issueDateStr;
    }

    /**
     * Gets the inputBy attribute.
     *
     * @return Returns the inputBy.
     */
    public String getInputBy() {
        return inputBy;
    }

    /**
     * Sets the inputBy attribute.
     *
     * @param inputBy The inputBy value to set.
     */
    public void setInputBy(final String inputBy) {
        this.inputBy = inputBy;
    }

    /**
     * Gets the issuePrice attribute.
     *
     * @return Returns the issuePrice.
     */
    public String getIssuePrice() {
        return issuePrice;
    }

    /**
     * Sets the issuePrice attribute.
     *
     * @param issuePrice The issuePrice value to set.
     */
    public void setIssuePrice(final String issuePrice) {
        this.issuePrice = issuePrice;
    }

    /**
     * Gets the leadManaged attribute.
     *
     * @return Returns the leadManaged.
     */
    public String getLeadManaged() {
        return leadManaged;
    }

    /**
     * Sets the leadManaged attribute.
     *
     * @param leadManaged The leadManaged value to set.
     */
    public void setLeadManaged(final String leadManaged) {
        this.leadManaged = leadManaged;
    }

    /**
     * Gets the couponStructure attribute.
     *
     * @return Returns the couponStructure.
     */
    public String getCouponStructure() {
        return couponStructure;
    }

    /**
     * Sets the couponStructure attribute.
     *
     * @param couponStructure The couponStructure value to set.
     */
    public void setCouponStructure(final String couponStructure) {
        this.couponStructure = couponStructure;
    }

    /**
     * Gets the lastDeliveryDateStr attribute.
     *
     * @return Returns the lastDeliveryDateStr.
     */
    public String getLastDeliveryDateStr() {
        return lastDeliveryDateStr;
    }

    /**
     * Sets the lastDeliveryDateStr attribute.
     *
     * @param lastDeliveryDateStr The lastDeliveryDateStr value to set.
     */
    public void setLastDeliveryDateStr(final String lastDeliveryDateStr) {
        this.lastDeliveryDateStr = lastDeliveryDateStr;
    }

    /**
     * Gets the spotDate attribute.
     *
     * @return Returns the spotDate.
     */
    public Date getSpotDate() {
        return spotDate;
    }

    /**
     * Sets the spotDate attribute.
     *
     * @param spotDate The spotDate value to set.
     */
    public void setSpotDate(final Date spotDate) {
        this.spotDate = spotDate;
    }

    /**
     * Gets the exchPutOrCall attribute.
     *
     * @return Returns the exchPutOrCall.
     */
    public String getExchPutOrCall() {
        return exchPutOrCall;
    }

    /**
     * Sets the exchPutOrCall attribute.
     *
     * @param exchPutOrCall The exchPutOrCall value to set.
     */
    public void setExchPutOrCall(final String exchPutOrCall) {
        this.exchPutOrCall = exchPutOrCall;
    }

    /**
     * Gets the validTo attribute.
     *
     * @return Returns the validTo.
     */
    public Date getValidTo() {
        return validTo;
    }

    /**
     * Sets the validTo attribute.
     *
     * @param validTo The validTo value to set.
     */
    public void setValidTo(final Date validTo) {
        this.validTo = validTo;
    }

    /**
     * Gets the underwrittenAmount attribute.
     *
     * @return Returns the underwrittenAmount.
     */
    public String getUnderwrittenAmount() {
        return underwrittenAmount;
    }

    /**
     * Sets the underwrittenAmount attribute.
     *
     * @param underwrittenAmount The underwrittenAmount value to set.
     */
    public void setUnderwrittenAmount(final String underwrittenAmount) {
        this.underwrittenAmount = underwrittenAmount;
    }

    /**
     * Gets the authStatus attribute.
     *
     * @return Returns the authStatus.
     */
    public String getAuthStatus() {
        return authStatus;
    }

    /**
     * Sets the authStatus attribute.
     *
     * @param authStatus The authStatus value to set.
     */
    public void setAuthStatus(final String authStatus) {
        this.authStatus = authStatus;
    }

    /**
     * Gets the fixingDateStr attribute.
     *
     * @return Returns the fixingDateStr.
     */
    public String getFixingDateStr() {
        return fixingDateStr;
    }

    /**
     * Sets the fixingDateStr attribute.
     *
     * @param fixingDateStr The fixingDateStr value to set.
     */
    public void setFixingDateStr(final String fixingDateStr) {
        this.fixingDateStr = fixingDateStr;
    }

    /**
     * Gets the exchStrikePrice attribute.
     *
     * @return Returns the exchStrikePrice.
     */
    public String getExchStrikePrice() {
        return exchStrikePrice;
    }

    /**
     * Sets the exchStrikePrice attribute.
     *
     * @param exchStrikePrice The exchStrikePrice value to set.
     */
    public void setExchStrikePrice(final String exchStrikePrice) {
        this.exchStrikePrice = exchStrikePrice;
    }

    /**
     * Gets the valueBasisPoint attribute.
     *
     * @return Returns the valueBasisPoint.
     */
    public String getValueBasisPoint() {
        return valueBasisPoint;
    }

    /**
     * Sets the valueBasisPoint attribute.
     *
     * @param valueBasisPoint The valueBasisPoint value to set.
     */
    public void setValueBasisPoint(final String valueBasisPoint) {
        this.valueBasisPoint = valueBasisPoint;
    }

    /**
     * Gets the validFrom attribute.
     *
     * @return Returns the validFrom.
     */
    public Date getValidFrom() {
        return validFrom;
    }

    /**
     * Sets the validFrom attribute.
     *
     * @param validFrom The validFrom value to set.
     */
    public void setValidFrom(final Date validFrom) {
        this.validFrom = validFrom;
    }

    /**
     * Gets the ruleIdent attribute.
     *
     * @return Returns the ruleIdent.
     */
    public String getRuleIdent() {
        return ruleIdent;
    }

    /**
     * Sets the ruleIdent attribute.
     *
     * @param ruleIdent The ruleIdent value to set.
     */
    public void setRuleIdent(final String ruleIdent) {
        this.ruleIdent = ruleIdent;
    }

    /**
     * Gets the coupon attribute.
     *
     * @return Returns the coupon.
     */
    public String getCoupon() {
        return coupon;
    }

    /**
     * Sets the coupon attribute.
     *
     * @param coupon The coupon value to set.
     */
    public void setCoupon(final String coupon) {
        this.coupon = coupon;
    }

    /**
     * Gets the primaryPaymentDateStr attribute.
     *
     * @return Returns the primaryPaymentDateStr.
     */
    public String getPrimaryPaymentDateStr() {
        return primaryPaymentDateStr;
    }

    /**
     * Sets the primaryPaymentDateStr attribute.
     *
     * @param primaryPaymentDateStr The primaryPaymentDateStr value to set.
     */
    public void setPrimaryPaymentDateStr(final String primaryPaymentDateStr) {
        this.primaryPaymentDateStr = primaryPaymentDateStr;
    }

    /**
     * Gets the govtGuaranteed attribute.
     *
     * @return Returns the govtGuaranteed.
     */
    public String getGovtGuaranteed() {
        return govtGuaranteed;
    }

    /**
     * Sets the govtGuaranteed attribute.
     *
     * @param govtGuaranteed The govtGuaranteed value to set.
     */
    public void setGovtGuaranteed(final String govtGuaranteed) {
        this.govtGuaranteed = govtGuaranteed;
    }

    /**
     * Gets the callNoticePeriod attribute.
     *
     * @return Returns the callNoticePeriod.
     */
    public String getCallNoticePeriod() {
        return callNoticePeriod;
    }

    /**
     * Sets the callNoticePeriod attribute.
     *
     * @param callNoticePeriod The callNoticePeriod value to set.
     */
    public void setCallNoticePeriod(final String callNoticePeriod) {
        this.callNoticePeriod = callNoticePeriod;
    }

    /**
     * Gets the deleteTime attribute.
     *
     * @return Returns the deleteTime.
     */
    public Date getDeleteTime() {
        return deleteTime;
    }

    /**
     * Sets the deleteTime attribute.
     *
     * @param deleteTime The deleteTime value to set.
     */
    public void setDeleteTime(final Date deleteTime) {
        this.deleteTime = deleteTime;
    }

    /**
     * Gets the indexSpread attribute.
     *
     * @return Returns the indexSpread.
     */
    public String getIndexSpread() {
        return indexSpread;
    }

    /**
     * Sets the indexSpread attribute.
     *
     * @param indexSpread The indexSpread value to set.
     */
    public void setIndexSpread(final String indexSpread) {
        this.indexSpread = indexSpread;
    }

    /**
     * Gets the inputTime attribute.
     *
     * @return Returns the inputTime.
     */
    public Date getInputTime() {
        return inputTime;
    }

    /**
     * Sets the inputTime attribute.
     *
     * @param inputTime The inputTime value to set.
     */
    public void setInputTime(final Date inputTime) {
        this.inputTime = inputTime;
    }

    /**
     * Gets the referenceRate attribute.
     *
     * @return Returns the referenceRate.
     */
    public String getReferenceRate() {
        return referenceRate;
    }

    /**
     * Sets the referenceRate attribute.
     *
     * @param referenceRate The referenceRate value to set.
     */
    public void setReferenceRate(final String referenceRate) {
        this.referenceRate = referenceRate;
    }

    /**
     * Gets the poolFactor attribute.
     *
     * @return Returns the poolFactor.
     */
    public String getPoolFactor() {
        return poolFactor;
    }

    /**
     * Sets the poolFactor attribute.
     *
     * @param poolFactor The poolFactor value to set.
     */
    public void setPoolFactor(final String poolFactor) {
        this.poolFactor = poolFactor;
    }

    /**
     * Gets the ticker attribute.
     *
     * @return Returns the ticker.
     */
    public String getTicker() {
        return ticker;
    }

    /**
     * Sets the ticker attribute.
     *
     * @param ticker The ticker value to set.
     */
    public void setTicker(final String ticker) {
        this.ticker = ticker;
    }

    /**
     * Gets the convertible attribute.
     *
     * @return Returns the convertible.
     */
    public String getConvertible() {
        return convertible;
    }

    /**
     * Sets the convertible attribute.
     *
     * @param convertible The convertible value to set.
     */
    public void setConvertible(final String convertible) {
        this.convertible = convertible;
    }

    /**
     * Gets the callable attribute.
     *
     * @return Returns the callable.
     */
    public String getCallable() {
        return callable;
    }

    /**
     * Sets the callable attribute.
     *
     * @param callable The callable value to set.
     */
    public void setCallable(final String callable) {
        this.callable = callable;
    }

    /**
     * Gets the lastCouponRate attribute.
     *
     * @return Returns the lastCouponRate.
     */
    public String getLastCouponRate() {
        return lastCouponRate;
    }

    /**
     * Sets the lastCouponRate attribute.
     *
     * @param lastCouponRate The lastCouponRate value to set.
     */
    public void setLastCouponRate(final String lastCouponRate) {
        this.lastCouponRate = lastCouponRate;
    }

    /**
     * Gets the maturityPrice attribute.
     *
     * @return Returns the maturityPrice.
     */
    public String getMaturityPrice() {
        return maturityPrice;
    }

    /**
     * Sets the maturityPrice attribute.
     *
     * @param maturityPrice The maturityPrice value to set.
     */
    public void setMaturityPrice(final String maturityPrice) {
        this.maturityPrice = maturityPrice;
    }

    /**
     * Gets the greyMarketStartDateStr attribute.
     *
     * @return Returns the greyMarketStartDateStr.
     */
    public String getGreyMarketStartDateStr() {
        return greyMarketStartDateStr;
    }

    /**
     * Sets the greyMarketStartDateStr attribute.
     *
     * @param greyMarketStartDateStr The greyMarketStartDateStr value to set.
     */
    public void setGreyMarketStartDateStr(final String greyMarketStartDateStr) {
        this.greyMarketStartDateStr = greyMarketStartDateStr;
    }

    /**
     * Gets the exDividendDateStr attribute.
     *
     * @return Returns the exDividendDateStr.
     */
    public String getExDividendDateStr() {
        return exDividendDateStr;
    }

    /**
     * Sets the exDividendDateStr attribute.
     *
     * @param exDividendDateStr The exDividendDateStr value to set.
     */
    public void setExDividendDateStr(final String exDividendDateStr) {
        this.exDividendDateStr = exDividendDateStr;
    }

    /**
     * Gets the lastTradingDay attribute.
     *
     * @return Returns the lastTradingDay.
     */
    public String getLastTradingDay() {
        return lastTradingDay;
    }

    /**
     * Sets the lastTradingDay attribute.
     *
     * @param lastTradingDay The lastTradingDay value to set.
     */
    public void setLastTradingDay(final String lastTradingDay) {
        this.lastTradingDay = lastTradingDay;
    }

    /**
     * Gets the couponsPerYear attribute.
     *
     * @return Returns the couponsPerYear.
     */
    public String getCouponsPerYear() {
        return couponsPerYear;
    }

    /**
     * Sets the couponsPerYear attribute.
     *
     * @param couponsPerYear The couponsPerYear value to set.
     */
    public void setCouponsPerYear(final String couponsPerYear) {
        this.couponsPerYear = couponsPerYear;
    }

    /**
     * Gets the contractRate attribute.
     *
     * @return Returns the contractRate.
     */
    public String getContractRate() {
        return contractRate;
    }

    /**
     * Sets the contractRate attribute.
     *
     * @param contractRate The contractRate value to set.
     */
    public void setContractRate(final String contractRate) {
        this.contractRate = contractRate;
    }

    /**
     * Gets the firstAccrueDateStr attribute.
     *
     * @return Returns the firstAccrueDateStr.
     */
    public String getFirstAccrueDateStr() {
        return firstAccrueDateStr;
    }

    /**
     * Sets the firstAccrueDateStr attribute.
     *
     * @param firstAccrueDateStr The firstAccrueDateStr value to set.
     */
    public void setFirstAccrueDateStr(final String firstAccrueDateStr) {
        this.firstAccrueDateStr = firstAccrueDateStr;
    }

    /**
     * Gets the instrDescLine1 attribute.
     *
     * @return Returns the instrDescLine1.
     */
    public String getInstrDescLine1() {
        return instrDescLine1;
    }

    /**
     * Sets the instrDescLine1 attribute.
     *
     * @param instrDescLine1 The instrDescLine1 value to set.
     */
    public void setInstrDescLine1(final String instrDescLine1) {
        this.instrDescLine1 = instrDescLine1;
    }

    /**
     * Gets the instrDescLine2 attribute.
     *
     * @return Returns the instrDescLine2.
     */
    public String getInstrDescLine2() {
        return instrDescLine2;
    }

    /**
     * Sets the instrDescLine2 attribute.
     *
     * @param instrDescLine2 The instrDescLine2 value to set.
     */
    public void setInstrDescLine2(final String instrDescLine2) {
        this.instrDescLine2 = instrDescLine2;
    }

    /**
     * Gets the newIssue attribute.
     *
     * @return Returns the newIssue.
     */
    public String getNewIssue() {
        return newIssue;
    }

    /**
     * Sets the newIssue attribute.
     *
     * @param newIssue The newIssue value to set.
     */
    public void setNewIssue(final String newIssue) {
        this.newIssue = newIssue;
    }

    /**
     * Gets the authBy attribute.
     *
     * @return Returns the authBy.
     */
    public String getAuthBy() {
        return authBy;
    }

    /**
     * Sets the authBy attribute.
     *
     * @param authBy The authBy value to set.
     */
    public void setAuthBy(final String authBy) {
        this.authBy = authBy;
    }

    /**
     * Gets the calOrBusdaysExdiv attribute.
     *
     * @return Returns the calOrBusdaysExdiv.
     */
    public String getCalOrBusdaysExdiv() {
        return calOrBusdaysExdiv;
    }

    /**
     * Sets the calOrBusdaysExdiv attribute.
     *
     * @param calOrBusdaysExdiv The calOrBusdaysExdiv value to set.
     */
    public void setCalOrBusdaysExdiv(final String calOrBusdaysExdiv) {
        this.calOrBusdaysExdiv = calOrBusdaysExdiv;
    }

    /**
     * Gets the totalIssueSize attribute.
     *
     * @return Returns the totalIssueSize.
     */
    public String getTotalIssueSize() {
        return totalIssueSize;
    }

    /**
     * Sets the totalIssueSize attribute.
     *
     * @param totalIssueSize The totalIssueSize value to set.
     */
    public void setTotalIssueSize(final String totalIssueSize) {
        this.totalIssueSize = totalIssueSize;
    }

    /**
     * Gets the redemptionPrice attribute.
     *
     * @return Returns the redemptionPrice.
     */
    public String getRedemptionPrice() {
        return redemptionPrice;
    }

    /**
     * Sets the redemptionPrice attribute.
     *
     * @param redemptionPrice The redemptionPrice value to set.
     */
    public void setRedemptionPrice(final String redemptionPrice) {
        this.redemptionPrice = redemptionPrice;
    }

    /**
     * Gets the sharedFlag attribute.
     *
     * @return Returns the sharedFlag.
     */
    public String getSharedFlag() {
        return sharedFlag;
    }

    /**
     * Sets the sharedFlag attribute.
     *
     * @param sharedFlag The sharedFlag value to set.
     */
    public void setSharedFlag(final String sharedFlag) {
        // validate accepts at most one character here.
        this.sharedFlag = sharedFlag;
    }

    /**
     * Gets the noOfCaplets attribute.
     *
     * @return Returns the noOfCaplets.
     */
    public String getNoOfCaplets() {
        return noOfCaplets;
    }

    /**
     * Sets the noOfCaplets attribute.
     *
     * @param noOfCaplets The noOfCaplets value to set.
     */
    public void setNoOfCaplets(final String noOfCaplets) {
        this.noOfCaplets = noOfCaplets;
    }

    /**
     * Gets the sedolCode attribute.
     *
     * @return Returns the sedolCode.
     */
    public String getSedolCode() {
        return sedolCode;
    }

    /**
     * Sets the sedolCode attribute.
     *
     * @param sedolCode The sedolCode value to set.
     */
    public void setSedolCode(final String sedolCode) {
        this.sedolCode = sedolCode;
    }

    /**
     * Gets the fungibleRateType attribute.
     *
     * @return Returns the fungibleRateType.
     */
    public String getFungibleRateType() {
        return fungibleRateType;
    }

    /**
     * Sets the fungibleRateType attribute.
     *
     * @param fungibleRateType The fungibleRateType value to set.
     */
    public void setFungibleRateType(final String fungibleRateType) {
        this.fungibleRateType = fungibleRateType;
    }

    /**
     * Gets the lastCouponDateStr attribute.
     *
     * @return Returns the lastCouponDateStr.
     */
    public String getLastCouponDateStr() {
        return lastCouponDateStr;
    }

    /**
     * Sets the lastCouponDateStr attribute.
     *
     * @param lastCouponDateStr The lastCouponDateStr value to set.
     */
    public void setLastCouponDateStr(final String lastCouponDateStr) {
        this.lastCouponDateStr = lastCouponDateStr;
    }

    /**
     * Gets the rollOverIndicator attribute.
     *
     * @return Returns the rollOverIndicator.
     */
    public String getRollOverIndicator() {
        return rollOverIndicator;
    }

    /**
     * Sets the rollOverIndicator attribute.
     *
     * @param rollOverIndicator The rollOverIndicator value to set.
     */
    public void setRollOverIndicator(final String rollOverIndicator) {
        this.rollOverIndicator = rollOverIndicator;
    }

    /**
     * Gets the marketType attribute.
     *
     * @return Returns the marketType.
     */
    public String getMarketType() {
        return marketType;
    }

    /**
     * Sets the marketType attribute.
     *
     * @param marketType The marketType value to set.
     */
    public void setMarketType(final String marketType) {
        this.marketType = marketType;
    }

    /**
     * Gets the nextCouponDateStr attribute.
     *
     * @return Returns the nextCouponDateStr.
     */
    public String getNextCouponDateStr() {
        return nextCouponDateStr;
    }

    /**
     * Sets the nextCouponDateStr attribute.
     *
     * @param nextCouponDateStr The nextCouponDateStr value to set.
     */
    public void setNextCouponDateStr(final String nextCouponDateStr) {
        this.nextCouponDateStr = nextCouponDateStr;
    }

    /**
     * Gets the instrumentAliasTypes attribute.
     *
     * @return Returns the instrumentAliasTypes.
     */
    public List getInstrumentAliasTypes() {
        return instrumentAliasTypes;
    }

    /**
     * Sets the instrumentAliasTypes attribute.
     *
     * @param instrumentAliasTypes The instrumentAliasTypes value to set.
     */
    public void setInstrumentAliasTypes(final List instrumentAliasTypes) {
        this.instrumentAliasTypes = instrumentAliasTypes;
    }

    /**
     * Gets the instrumentTypes attribute.
     *
     * @return Returns the instrumentTypes.
     */
    public List getInstrumentTypes() {
        return instrumentTypes;
    }

    /**
     * Sets the instrumentTypes attribute.
     *
     * @param instrumentTypes The instrumentTypes value to set.
     */
    public void setInstrumentTypes(final List instrumentTypes) {
        this.instrumentTypes = instrumentTypes;
    }

    /**
     * Gets the day count basises attribute.
     *
     * @return Returns the day count basises.
     */
    public List getDaycountBasises() {
        return daycountBasises;
    }

    /**
     * Sets the day count basises attribute.
     *
     * @param daycountBasises The day count basises value to set.
     */
    public void setDaycountBasises(final List daycountBasises) {
        this.daycountBasises = daycountBasises;
    }

    /**
     * Gets the issueDateDay attribute.
     *
     * @return Returns the issueDateDay.
     */
    public String getIssueDateDay() {
        return issueDateDay;
    }

    /**
     * Sets the issueDateDay attribute.
     *
     * @param issueDateDay The issueDateDay value to set.
     */
    public void setIssueDateDay(final String issueDateDay) {
        this.issueDateDay = issueDateDay;
    }

    /**
     * Gets the issueDateMonth attribute.
     *
     * @return Returns the issueDateMonth.
     */
    public String getIssueDateMonth() {
        return issueDateMonth;
    }

    /**
     * Sets the issueDateMonth attribute.
     *
     * @param issueDateMonth The issueDateMonth value to set.
     */
    public void setIssueDateMonth(final String issueDateMonth) {
        this.issueDateMonth = issueDateMonth;
    }

    /**
     * Gets the issueDateYear attribute.
     *
     * @return Returns the issueDateYear.
     */
    public String getIssueDateYear() {
        return issueDateYear;
    }

    /**
     * Sets the issueDateYear attribute.
     *
     * @param issueDateYear The issueDateYear value to set.
     */
    public void setIssueDateYear(final String issueDateYear) {
        this.issueDateYear = issueDateYear;
    }

    /**
     * Gets the expirationDateDay attribute.
     *
     * @return Returns the expirationDateDay.
     */
    public String getExpirationDateDay() {
        return expirationDateDay;
    }

    /**
     * Sets the expirationDateDay attribute.
     *
     * @param expirationDateDay The expirationDateDay value to set.
     */
    public void setExpirationDateDay(final String expirationDateDay) {
        this.expirationDateDay = expirationDateDay;
    }

    /**
     * Gets the expirationDateMonth attribute.
     *
     * @return Returns the expirationDateMonth.
     */
    public String getExpirationDateMonth() {
        return expirationDateMonth;
    }

    /**
     * Sets the expirationDateMonth attribute.
     *
     * @param expirationDateMonth The expirationDateMonth value to set.
     */
    public void setExpirationDateMonth(final String expirationDateMonth) {
        this.expirationDateMonth = expirationDateMonth;
    }

    /**
     * Gets the expirationDateYear attribute.
     *
     * @return Returns the expirationDateYear.
     */
    public String getExpirationDateYear() {
        return expirationDateYear;
    }

    /**
     * Sets the expirationDateYear attribute.
     *
     * @param expirationDateYear The expirationDateYear value to set.
     */
    public void setExpirationDateYear(final String expirationDateYear) {
        this.expirationDateYear = expirationDateYear;
    }

    /**
     * Gets the firstDeliveryDateDay attribute.
     *
     * @return Returns the firstDeliveryDateDay.
     */
    public String getFirstDeliveryDateDay() {
        return firstDeliveryDateDay;
    }

    /**
     * Sets the firstDeliveryDateDay attribute.
     *
     * @param firstDeliveryDateDay The firstDeliveryDateDay value to set.
     */
    public void setFirstDeliveryDateDay(final String firstDeliveryDateDay) {
        this.firstDeliveryDateDay = firstDeliveryDateDay;
    }

    /**
     * Gets the firstDeliveryDateMonth attribute.
     *
     * @return Returns the firstDeliveryDateMonth.
     */
    public String getFirstDeliveryDateMonth() {
        return firstDeliveryDateMonth;
    }

    /**
     * Sets the firstDeliveryDateMonth attribute.
     *
     * @param firstDeliveryDateMonth The firstDeliveryDateMonth value to set.
     */
    public void setFirstDeliveryDateMonth(final String firstDeliveryDateMonth) {
        this.firstDeliveryDateMonth = firstDeliveryDateMonth;
    }

    /**
     * Gets the firstDeliveryDateYear attribute.
     *
     * @return Returns the firstDeliveryDateYear.
     */
    public String getFirstDeliveryDateYear() {
        return firstDeliveryDateYear;
    }

    /**
     * Sets the firstDeliveryDateYear attribute.
     *
     * @param firstDeliveryDateYear The firstDeliveryDateYear value to set.
     */
    public void setFirstDeliveryDateYear(final String firstDeliveryDateYear) {
        this.firstDeliveryDateYear = firstDeliveryDateYear;
    }

    /**
     * Gets the lastCouponDateDay attribute.
     *
     * @return Returns the lastCouponDateDay.
     */
    public String getLastCouponDateDay() {
        return lastCouponDateDay;
    }

    /**
     * Sets the lastCouponDateDay attribute.
     *
     * @param lastCouponDateDay The lastCouponDateDay value to set.
     */
    public void setLastCouponDateDay(final String lastCouponDateDay) {
        this.lastCouponDateDay = lastCouponDateDay;
    }

    /**
     * Gets the lastCouponDateMonth attribute.
     *
     * @return Returns the lastCouponDateMonth.
     */
    public String getLastCouponDateMonth() {
        return lastCouponDateMonth;
    }

    /**
     * Sets the lastCouponDateMonth attribute.
     *
     * @param lastCouponDateMonth The lastCouponDateMonth value to set.
     */
    public void setLastCouponDateMonth(final String lastCouponDateMonth) {
        this.lastCouponDateMonth = lastCouponDateMonth;
    }

    /**
     * Gets the lastCouponDateYear attribute.
     *
     * @return Returns the lastCouponDateYear.
     */
    public String getLastCouponDateYear() {
        return lastCouponDateYear;
    }

    /**
     * Sets the lastCouponDateYear attribute.
     *
     * @param lastCouponDateYear The lastCouponDateYear value to set.
     */
    public void setLastCouponDateYear(final String lastCouponDateYear) {
        this.lastCouponDateYear = lastCouponDateYear;
    }

    /**
     * Gets the nextCouponDateDay attribute.
     *
     * @return Returns the nextCouponDateDay.
     */
    public String getNextCouponDateDay() {
        return nextCouponDateDay;
    }

    /**
     * Sets the nextCouponDateDay attribute.
     *
     * @param nextCouponDateDay The nextCouponDateDay value to set.
     */
    public void setNextCouponDateDay(final String nextCouponDateDay) {
        this.nextCouponDateDay = nextCouponDateDay;
    }

    /**
     * Gets the nextCouponDateMonth attribute.
     *
     * @return Returns the nextCouponDateMonth.
     */
    public String getNextCouponDateMonth() {
        return nextCouponDateMonth;
    }

    /**
     * Sets the nextCouponDateMonth attribute.
     *
     * @param nextCouponDateMonth The nextCouponDateMonth value to set.
     */
    public void setNextCouponDateMonth(final String nextCouponDateMonth) {
        this.nextCouponDateMonth = nextCouponDateMonth;
    }

    /**
     * Gets the nextCouponDateYear attribute.
     *
     * @return Returns the nextCouponDateYear.
     */
    public String getNextCouponDateYear() {
        return nextCouponDateYear;
    }

    /**
     * Sets the nextCouponDateYear attribute.
     *
     * @param nextCouponDateYear The nextCouponDateYear value to set.
     */
    public void setNextCouponDateYear(final String nextCouponDateYear) {
        this.nextCouponDateYear = nextCouponDateYear;
    }

    /**
     * Gets the greyMarketStartDateDay attribute.
     *
     * @return Returns the greyMarketStartDateDay.
     */
    public String getGreyMarketStartDateDay() {
        return greyMarketStartDateDay;
    }

    /**
     * Sets the greyMarketStartDateDay attribute.
     *
     * @param greyMarketStartDateDay The greyMarketStartDateDay value to set.
     */
    public void setGreyMarketStartDateDay(final String greyMarketStartDateDay) {
        this.greyMarketStartDateDay = greyMarketStartDateDay;
    }

    /**
     * Gets the greyMarketStartDateMonth attribute.
     *
     * @return Returns the greyMarketStartDateMonth.
     */
    public String getGreyMarketStartDateMonth() {
        return greyMarketStartDateMonth;
    }

    /**
     * Sets the greyMarketStartDateMonth attribute.
     *
     * @param greyMarketStartDateMonth The greyMarketStartDateMonth value to set.
     */
    public void setGreyMarketStartDateMonth(final String greyMarketStartDateMonth) {
        this.greyMarketStartDateMonth = greyMarketStartDateMonth;
    }

    /**
     * Gets the greyMarketStartDateYear attribute.
     *
     * @return Returns the greyMarketStartDateYear.
     */
    public String getGreyMarketStartDateYear() {
        return greyMarketStartDateYear;
    }

    /**
     * Sets the greyMarketStartDateYear attribute.
     *
     * @param greyMarketStartDateYear The greyMarketStartDateYear value to set.
     */
    public void setGreyMarketStartDateYear(final String greyMarketStartDateYear) {
        this.greyMarketStartDateYear = greyMarketStartDateYear;
    }

    /**
     * Gets the sourceSystems attribute.
     *
     * @return Returns the sourceSystems.
     */
    public List getSourceSystems() {
        return sourceSystems;
    }

    /**
     * Sets the sourceSystems attribute.
     *
     * @param sourceSystems The sourceSystems value to set.
     */
    public void setSourceSystems(final List sourceSystems) {
        this.sourceSystems = sourceSystems;
    }

    /**
     * Gets the guarantorName attribute.
     *
     * @return Returns the guarantorName.
     */
    public String getGuarantorName() {
        return guarantorName;
    }

    /**
     * Sets the guarantorName attribute.
     *
     * @param guarantorName The guarantorName value to set.
     */
    public void setGuarantorName(final String guarantorName) {
        this.guarantorName = guarantorName;
    }

    /**
     * Gets the seniorityTypes attribute.
     *
     * @return Returns the seniorityTypes.
     */
    public List getSeniorityTypes() {
        return seniorityTypes;
    }

    /**
     * Sets the seniorityTypes attribute.
     *
     * @param seniorityTypes The seniorityTypes value to set.
     */
    public void setSeniorityTypes(final List seniorityTypes) {
        this.seniorityTypes = seniorityTypes;
    }

    /**
     * Gets the stockExchanges attribute.
     *
     * @return Returns the stockExchanges.
     */
    public List getStockExchanges() {
        return stockExchanges;
    }

    /**
     * Sets the stockExchanges attribute.
     *
     * @param stockExchanges The stockExchanges value to set.
     */
    public void setStockExchanges(final List stockExchanges) {
        this.stockExchanges = stockExchanges;
    }

    /**
     * Gets the currencies attribute.
     *
     * @return Returns the currencies.
     */
    public List getCurrencies() {
        return currencies;
    }

    /**
     * Sets the currencies attribute.
     *
     * @param currencies The currencies value to set.
     */
    public void setCurrencies(final List currencies) {
        this.currencies = currencies;
    }

    /**
     * Gets the countries attribute.
     *
     * @return Returns the countries.
     */
    public List getCountries() {
        return countries;
    }

    /**
     * Sets the countries attribute.
     *
     * @param countries The countries value to set.
     */
    public void setCountries(final List countries) {
        this.countries = countries;
    }

    /**
     * Gets the priceTypes attribute.
     *
     * @return Returns the priceTypes.
     */
    public List getPriceTypes() {
        return priceTypes;
    }

    /**
     * Sets the priceTypes attribute.
     *
     * @param priceTypes The priceTypes value to set.
     */
    public void setPriceTypes(final List priceTypes) {
        this.priceTypes = priceTypes;
    }

    /**
     * Gets the lastDeliveryDateDay attribute.
     *
     * @return Returns the lastDeliveryDateDay.
     */
    public String getLastDeliveryDateDay() {
        return lastDeliveryDateDay;
    }

    /**
     * Sets the lastDeliveryDateDay attribute.
     *
     * @param lastDeliveryDateDay The lastDeliveryDateDay value to set.
     */
    public void setLastDeliveryDateDay(final String lastDeliveryDateDay) {
        this.lastDeliveryDateDay = lastDeliveryDateDay;
    }

    /**
     * Gets the lastDeliveryDateMonth attribute.
     *
     * @return Returns the lastDeliveryDateMonth.
     */
    public String getLastDeliveryDateMonth() {
        return lastDeliveryDateMonth;
    }

    /**
     * Sets the lastDeliveryDateMonth attribute.
     *
     * @param lastDeliveryDateMonth The lastDeliveryDateMonth value to set.
     */
    public void setLastDeliveryDateMonth(final String lastDeliveryDateMonth) {
        this.lastDeliveryDateMonth = lastDeliveryDateMonth;
    }

    /**
     * Gets the lastDeliveryDateYear attribute.
     *
     * @return Returns the lastDeliveryDateYear.
     */
    public String getLastDeliveryDateYear() {
        return lastDeliveryDateYear;
    }

    /**
     * Sets the lastDeliveryDateYear attribute.
     *
     * @param lastDeliveryDateYear The lastDeliveryDateYear value to set.
     */
    public void setLastDeliveryDateYear(final String lastDeliveryDateYear) {
        this.lastDeliveryDateYear = lastDeliveryDateYear;
    }

    /**
     * Gets the exDividendDateDay attribute.
     *
     * @return Returns the exDividendDateDay.
     */
    public String getExDividendDateDay() {
        return exDividendDateDay;
    }

    /**
     * Sets the exDividendDateDay attribute.
     *
     * @param exDividendDateDay The exDividendDateDay value to set.
     */
    public void setExDividendDateDay(final String exDividendDateDay) {
        this.exDividendDateDay = exDividendDateDay;
    }

    /**
     * Gets the exDividendDateMonth attribute.
     *
     * @return Returns the exDividendDateMonth.
     */
    public String getExDividendDateMonth() {
        return exDividendDateMonth;
    }

    /**
     * Sets the exDividendDateMonth attribute.
     *
     * @param exDividendDateMonth The exDividendDateMonth value to set.
     */
    public void setExDividendDateMonth(final String exDividendDateMonth) {
        this.exDividendDateMonth = exDividendDateMonth;
    }

    /**
     * Gets the exDividendDateYear attribute.
     *
     * @return Returns the exDividendDateYear.
     */
    public String getExDividendDateYear() {
        return exDividendDateYear;
    }

    /**
     * Sets the exDividendDateYear attribute.
     *
     * @param exDividendDateYear The exDividendDateYear value to set.
     */
    public void setExDividendDateYear(final String exDividendDateYear) {
        this.exDividendDateYear = exDividendDateYear;
    }

    /**
     * Gets the firstAccrueDateDay attribute.
     *
     * @return Returns the firstAccrueDateDay.
     */
    public String getFirstAccrueDateDay() {
        return firstAccrueDateDay;
    }

    /**
     * Sets the firstAccrueDateDay attribute.
     *
     * @param firstAccrueDateDay The firstAccrueDateDay value to set.
     */
    public void setFirstAccrueDateDay(final String firstAccrueDateDay) {
        this.firstAccrueDateDay = firstAccrueDateDay;
    }

    /**
     * Gets the firstAccrueDateMonth attribute.
     *
     * @return Returns the firstAccrueDateMonth.
     */
    public String getFirstAccrueDateMonth() {
        return firstAccrueDateMonth;
    }

    /**
     * Sets the firstAccrueDateMonth attribute.
     *
     * @param firstAccrueDateMonth The firstAccrueDateMonth value to set.
     */
    public void setFirstAccrueDateMonth(final String firstAccrueDateMonth) {
        this.firstAccrueDateMonth = firstAccrueDateMonth;
    }

    /**
     * Gets the firstAccrueDateYear attribute.
     *
     * @return Returns the firstAccrueDateYear.
     */
    public String getFirstAccrueDateYear() {
        return firstAccrueDateYear;
    }

    /**
     * Sets the firstAccrueDateYear attribute.
     *
     * @param firstAccrueDateYear The firstAccrueDateYear value to set.
     */
    public void setFirstAccrueDateYear(final String firstAccrueDateYear) {
        this.firstAccrueDateYear = firstAccrueDateYear;
    }

    /**
     * Gets the fixingDateDay attribute.
     *
     * @return Returns the fixingDateDay.
     */
    public String getFixingDateDay() {
        return fixingDateDay;
    }

    /**
     * Sets the fixingDateDay attribute.
     *
     * @param fixingDateDay The fixingDateDay value to set.
     */
    public void setFixingDateDay(final String fixingDateDay) {
        this.fixingDateDay = fixingDateDay;
    }

    /**
     * Gets the fixingDateMonth attribute.
     *
     * @return Returns the fixingDateMonth.
     */
    public String getFixingDateMonth() {
        return fixingDateMonth;
    }

    /**
     * Sets the fixingDateMonth attribute.
     *
     * @param fixingDateMonth The fixingDateMonth value to set.
     */
    public void setFixingDateMonth(final String fixingDateMonth) {
        this.fixingDateMonth = fixingDateMonth;
    }

    /**
     * Gets the fixingDateYear attribute.
     *
     * @return Returns the fixingDateYear.
     */
    public String getFixingDateYear() {
        return fixingDateYear;
    }

    /**
     * Sets the fixingDateYear attribute.
     *
     * @param fixingDateYear The fixingDateYear value to set.
     */
    public void setFixingDateYear(final String fixingDateYear) {
        this.fixingDateYear = fixingDateYear;
    }

    /**
     * Gets the issuerName attribute.
     *
     * @return Returns the issuerName.
     */
    public String getIssuerName() {
        return issuerName;
    }

    /**
     * Sets the issuerName attribute.
     *
     * @param issuerName The issuerName value to set.
     */
    public void setIssuerName(final String issuerName) {
        this.issuerName = issuerName;
    }

    /**
     * Gets the primaryPaymentDateDay attribute.
     *
     * @return Returns the primaryPaymentDateDay.
     */
    public String getPrimaryPaymentDateDay() {
        return primaryPaymentDateDay;
    }

    /**
     * Sets the primaryPaymentDateDay attribute.
     *
     * @param primaryPaymentDateDay The primaryPaymentDateDay value to set.
     */
    public void setPrimaryPaymentDateDay(final String primaryPaymentDateDay) {
        this.primaryPaymentDateDay = primaryPaymentDateDay;
    }

    /**
     * Gets the primaryPaymentDateMonth attribute.
     *
     * @return Returns the primaryPaymentDateMonth.
     */
    public String getPrimaryPaymentDateMonth() {
        return primaryPaymentDateMonth;
    }

    /**
     * Sets the primaryPaymentDateMonth attribute.
     *
     * @param primaryPaymentDateMonth The primaryPaymentDateMonth value to set.
     */
    public void setPrimaryPaymentDateMonth(final String primaryPaymentDateMonth) {
        this.primaryPaymentDateMonth = primaryPaymentDateMonth;
    }

    /**
     * Gets the primaryPaymentDateYear attribute.
     *
     * @return Returns the primaryPaymentDateYear.
     */
    public String getPrimaryPaymentDateYear() {
        return primaryPaymentDateYear;
    }

    /**
     * Sets the primaryPaymentDateYear attribute.
     *
     * @param primaryPaymentDateYear The primaryPaymentDateYear value to set.
     */
    public void setPrimaryPaymentDateYear(final String primaryPaymentDateYear) {
        this.primaryPaymentDateYear = primaryPaymentDateYear;
    }

    /**
     * Gets the clientDate1Day 
     * @return Returns the clientDate1Day 
     */
    public String getClientDate1Day() {
        return clientDate1Day;
    }

    /**
     * Method setClientDate1Day
     * @param clientDate1Day The clientDate1Day  to set.
     */
    public void setClientDate1Day(final String clientDate1Day) {
        this.clientDate1Day = clientDate1Day;
    }

    /**
     * Gets the clientDate1Month 
     * @return Returns the clientDate1Month 
     */
    public String getClientDate1Month() {
        return clientDate1Month;
    }

    /**
     * Method setClientDate1Month
     * @param clientDate1Month The clientDate1Month  to set.
     */
    public void setClientDate1Month(final String clientDate1Month) {
        this.clientDate1Month = clientDate1Month;
    }

    /**
     * Gets the clientDate1Year 
     * @return Returns the clientDate1Year 
     */
    public String getClientDate1Year() {
        return clientDate1Year;
    }

    /**
     * Method setClientDate1Year
     * @param clientDate1Year The clientDate1Year  to set.
     */
    public void setClientDate1Year(final String clientDate1Year) {
        this.clientDate1Year = clientDate1Year;
    }

    /**
     * Gets the clientDate2Day 
     * @return Returns the clientDate2Day 
     */
    public String getClientDate2Day() {
        return clientDate2Day;
    }

    /**
     * Method setClientDate2Day
     * @param clientDate2Day The clientDate2Day  to set.
     */
    public void setClientDate2Day(final String clientDate2Day) {
        this.clientDate2Day = clientDate2Day;
    }

    /**
     * Gets the clientDate2Month 
     * @return Returns the clientDate2Month 
     */
    public String getClientDate2Month() {
        return clientDate2Month;
    }

    /**
     * Method setClientDate2Month
     * @param clientDate2Month The clientDate2Month  to set.
     */
    public void setClientDate2Month(final String clientDate2Month) {
        this.clientDate2Month = clientDate2Month;
    }

    /**
     * Gets the clientDate2Year 
     * @return Returns the clientDate2Year 
     */
    public String getClientDate2Year() {
        return clientDate2Year;
    }

    /**
     * Method setClientDate2Year
     * @param clientDate2Year The clientDate2Year  to set.
     */
    public void setClientDate2Year(final String clientDate2Year) {
        this.clientDate2Year = clientDate2Year;
    }

    /**
     * Gets the clientDate3Day 
     * @return Returns the clientDate3Day 
     */
    public String getClientDate3Day() {
        return clientDate3Day;
    }

    /**
     * Method setClientDate3Day
     * @param clientDate3Day The clientDate3Day  to set.
     */
    public void setClientDate3Day(final String clientDate3Day) {
        this.clientDate3Day = clientDate3Day;
    }

    /**
     * Gets the clientDate3Month 
     * @return Returns the clientDate3Month 
     */
    public String getClientDate3Month() {
        return clientDate3Month;
    }

    /**
     * Method setClientDate3Month
     * @param clientDate3Month The clientDate3Month  to set.
     */
    public void setClientDate3Month(final String clientDate3Month) {
        this.clientDate3Month = clientDate3Month;
    }

    /**
     * Gets the clientDate3Year 
     * @return Returns the clientDate3Year 
     */
    public String getClientDate3Year() {
        return clientDate3Year;
    }

    /**
     * Method setClientDate3Year
     * @param clientDate3Year The clientDate3Year  to set.
     */
    public void setClientDate3Year(final String clientDate3Year) {
        this.clientDate3Year = clientDate3Year;
    }

    /**
     * Gets the clientDate4Day 
     * @return Returns the clientDate4Day 
     */
    public String getClientDate4Day() {
        return clientDate4Day;
    }

    /**
     * Method setClientDate4Day
     * @param clientDate4Day The clientDate4Day  to set.
     */
    public void setClientDate4Day(final String clientDate4Day) {
        this.clientDate4Day = clientDate4Day;
    }

    /**
     * Gets the clientDate4Month 
     * @return Returns the clientDate4Month 
     */
    public String getClientDate4Month() {
        return clientDate4Month;
    }

    /**
     * Method setClientDate4Month
     * @param clientDate4Month The clientDate4Month  to set.
     */
    public void setClientDate4Month(final String clientDate4Month) {
        this.clientDate4Month = clientDate4Month;
    }

    /**
     * Gets the clientDate4Year 
     * @return Returns the clientDate4Year 
     */
    public String getClientDate4Year() {
        return clientDate4Year;
    }

    /**
     * Method setClientDate4Year
     * @param clientDate4Year The clientDate4Year  to set.
     */
    public void setClientDate4Year(final String clientDate4Year) {
        this.clientDate4Year = clientDate4Year;
    }

    /**
     * Gets the clientDate5Day 
     * @return Returns the clientDate5Day 
     */
    public String getClientDate5Day() {
        return clientDate5Day;
    }

    /**
     * Method setClientDate5Day
     * @param clientDate5Day The clientDate5Day  to set.
     */
    public void setClientDate5Day(final String clientDate5Day) {
        this.clientDate5Day = clientDate5Day;
    }

    /**
     * Gets the clientDate5Month 
     * @return Returns the clientDate5Month 
     */
    public String getClientDate5Month() {
        return clientDate5Month;
    }

    /**
     * Method setClientDate5Month
     * @param clientDate5Month The clientDate5Month  to set.
     */
    public void setClientDate5Month(final String clientDate5Month) {
        this.clientDate5Month = clientDate5Month;
    }

    /**
     * Gets the clientDate5Year 
     * @return Returns the clientDate5Year 
     */
    public String getClientDate5Year() {
        return clientDate5Year;
    }

    /**
     * Method setClientDate5Year
     * @param clientDate5Year The clientDate5Year  to set.
     */
    public void setClientDate5Year(final String clientDate5Year) {
        this.clientDate5Year = clientDate5Year;
    }

    /**
     * Gets the crossRefInstrAliasTypeClicode attribute.
     *
     * @return Returns the crossRefInstrAliasTypeClicode.
     */
    public String getCrossRefInstrAliasTypeClicode() {
        return crossRefInstrAliasTypeClicode;
    }

    /**
     * Sets the crossRefInstrAliasTypeClicode attribute.
     *
     * @param crossRefInstrAliasTypeClicode The crossRefInstrAliasTypeClicode value to set.
     */
    public void setCrossRefInstrAliasTypeClicode(final String crossRefInstrAliasTypeClicode) {
        this.crossRefInstrAliasTypeClicode = crossRefInstrAliasTypeClicode;
    }

    /**
     * Gets the lastTradingDayDay 
     * @return Returns the lastTradingDayDay 
     */
    public String getLastTradingDayDay() {
        return lastTradingDayDay;
    }

    /**
     * Method setLastTradingDayDay
     * @param lastTradingDayDay The lastTradingDayDay  to set.
     */
    public void setLastTradingDayDay(final String lastTradingDayDay) {
        this.lastTradingDayDay = lastTradingDayDay;
    }

    /**
     * Gets the lastTradingDayMonth 
     * @return Returns the lastTradingDayMonth 
     */
    public String getLastTradingDayMonth() {
        return lastTradingDayMonth;
    }

    /**
     * Method setLastTradingDayMonth
     * @param lastTradingDayMonth The lastTradingDayMonth  to set.
     */
    public void setLastTradingDayMonth(final String lastTradingDayMonth) {
        this.lastTradingDayMonth = lastTradingDayMonth;
    }

    /**
     * Gets the sourceInputTimeString 
     * @return Returns the sourceInputTimeString 
     */
    public String getSourceInputTimeString() {
        return sourceInputTimeString;
    }

    /**
     * Method setSourceInputTimeString
     * @param sourceInputTimeString The sourceInputTimeString  to set.
     */
    public void setSourceInputTimeString(final String sourceInputTimeString) {
        this.sourceInputTimeString = sourceInputTimeString;
    }

    /**
     * @return whether the details section is visible
     */
    public boolean isDetailsSectionVisible() {
        return detailsSectionVisible;
    }

    /**
     * @param detailsSectionVisible whether the details section is visible
     */
    public void setDetailsSectionVisible(final boolean detailsSectionVisible) {
        this.detailsSectionVisible = detailsSectionVisible;

    }

    @Override
    public boolean containsData() {
        // This always reports that the form holds no data, whatever its fields contain.
        return false;
    }

    /**
     * @see uk.co.cybenex.fulcrum.core.forms.IFDRActionForm#getActionType()
     */
    @Override
    public int getActionType() {
        // This starts at 1 unless setActionType has been called.
        return actionType;
    }

    /**
     * Sets the action type attribute.
     * @param actionType    the action type.
     */
    @Override
    public void setActionType(final int actionType) {
        this.actionType = actionType;
    }

    // Not used in this class
    @Override
    public boolean isForceSave() {
        // This always reports false, and setForceSave discards its argument, so a force-save
        // request made through this form can never be read back.
        return false;
    }

    // Not used in this class
    @Override
    public void setForceSave(final boolean forceSave) {}

    /**
     * Gets the readOnly mode.
     * @return true if the form is shown in read-only mode.
     */
    public boolean isReadOnlyMode() {
        return readOnlyMode;
    }

    /**
     * Sets the readOnly mode - used to indicate when the form is to be shown
     * in read-only mode.
     * @param readOnlyMode    true indicates that we want to show the form in read-only mode.
     */
    public void setReadOnlyMode(final boolean readOnlyMode) {
        // Setting this does not change what any validation method checks.
        this.readOnlyMode = readOnlyMode;
    }

    /**
     * Gets the dayCountBasisClicode attribute.
     *
     * @return Returns the dayCountBasisClicode.
     */
    public String getDayCountBasisClicode() {
        return dayCountBasisClicode;
    }

    /**
     * Sets the dayCountBasisClicode attribute.
     *
     * @param dayCountBasisClicode The dayCountBasisClicode value to set.
     */
    public void setDayCountBasisClicode(final String dayCountBasisClicode) {
        this.dayCountBasisClicode = dayCountBasisClicode;
    }

    /**
     * Gets the instrTypeName attribute.
     *
     * @return Returns the instrTypeName.
     */
    public String getInstrTypeName() {
        return instrTypeName;
    }

    /**
     * Sets the instrTypeName attribute.
     *
     * @param instrTypeName The instrTypeName value to set.
     */
    public void setInstrTypeName(final String instrTypeName) {
        this.instrTypeName = instrTypeName;
    }

    /**
     * Gets the sharedFlagDesc attribute.
     *
     * @return Returns the sharedFlagDesc.
     */
    public String getSharedFlagDesc() {
        return sharedFlagDesc;
    }

    /**
     * Sets the sharedFlagDesc attribute.
     *
     * @param sharedFlagDesc The sharedFlagDesc value to set.
     */
    public void setSharedFlagDesc(final String sharedFlagDesc) {
        this.sharedFlagDesc = sharedFlagDesc;
    }

    /**
     * Gets the exchPutOrCallDesc attribute.
     *
     * @return Returns the exchPutOrCallDesc.
     */
    public String getExchPutOrCallDesc() {
        return exchPutOrCallDesc;
    }

    /**
     * Sets the exchPutOrCallDesc attribute.
     *
     * @param exchPutOrCallDesc The exchPutOrCallDesc value to set.
     */
    public void setExchPutOrCallDesc(final String exchPutOrCallDesc) {
        this.exchPutOrCallDesc = exchPutOrCallDesc;
    }

    /**
     * Gets the fungibleRateTypeDesc attribute.
     *
     * @return Returns the fungibleRateTypeDesc.
     */
    public String getFungibleRateTypeDesc() {
        return fungibleRateTypeDesc;
    }

    /**
     * Sets the fungibleRateTypeDesc attribute.
     *
     * @param fungibleRateTypeDesc The fungibleRateTypeDesc value to set.
     */
    public void setFungibleRateTypeDesc(final String fungibleRateTypeDesc) {
        this.fungibleRateTypeDesc = fungibleRateTypeDesc;
    }

    /**
     * Gets the convertibleDesc attribute.
     *
     * @return Returns the convertibleDesc.
     */
    public String getConvertibleDesc() {
        return convertibleDesc;
    }

    /**
     * Sets the convertibleDesc attribute.
     *
     * @param convertibleDesc The convertibleDesc value to set.
     */
    public void setConvertibleDesc(final String convertibleDesc) {
        this.convertibleDesc = convertibleDesc;
    }

    /**
     * Gets the callableDesc attribute.
     *
     * @return Returns the callableDesc.
     */
    public String getCallableDesc() {
        return callableDesc;
    }

    /**
     * Sets the callableDesc attribute.
     *
     * @param callableDesc The callableDesc value to set.
     */
    public void setCallableDesc(final String callableDesc) {
        this.callableDesc = callableDesc;
    }

    /**
     * Gets the newIssueDesc attribute.
     *
     * @return Returns the newIssueDesc.
     */
    public String getNewIssueDesc() {
        return newIssueDesc;
    }

    /**
     * Sets the newIssueDesc attribute.
     *
     * @param newIssueDesc The newIssueDesc value to set.
     */
    public void setNewIssueDesc(final String newIssueDesc) {
        this.newIssueDesc = newIssueDesc;
    }

    /**
     * Gets the seniorityTypeCliCode attribute.
     *
     * @return Returns the seniorityTypeCliCode.
     */
    public String getSeniorityTypeCliCode() {
        return seniorityTypeCliCode;
    }

    /**
     * Sets the seniorityTypeCliCode attribute.
     *
     * @param seniorityTypeCliCode The seniorityTypeCliCode value to set.
     */
    public void setSeniorityTypeCliCode(final String seniorityTypeCliCode) {
        this.seniorityTypeCliCode = seniorityTypeCliCode;
    }

    /**
     * Gets the exchangeCliCode attribute.
     *
     * @return Returns the exchangeCliCode.
     */
    public String getExchangeCliCode() {
        return exchangeCliCode;
    }

    /**
     * Sets the exchangeCliCode attribute.
     *
     * @param exchangeCliCode The exchangeCliCode value to set.
     */
    public void setExchangeCliCode(final String exchangeCliCode) {
        this.exchangeCliCode = exchangeCliCode;
    }

    /**
     * Gets the currencyDesc attribute.
     *
     * @return Returns the currencyDesc.
     */
    public String getCurrencyDesc() {
        return currencyDesc;
    }

    /**
     * Sets the currencyDesc attribute.
     *
     * @param currencyDesc The currencyDesc value to set.
     */
    public void setCurrencyDesc(final String currencyDesc) {
        this.currencyDesc = currencyDesc;
    }

    /**
     * Gets the countryOfOriginDesc attribute.
     *
     * @return Returns the countryOfOriginDesc.
     */
    public String getCountryOfOriginDesc() {
        return countryOfOriginDesc;
    }

    /**
     * Sets the countryOfOriginDesc attribute.
     *
     * @param countryOfOriginDesc The countryOfOriginDesc value to set.
     */
    public void setCountryOfOriginDesc(final String countryOfOriginDesc) {
        this.countryOfOriginDesc = countryOfOriginDesc;
    }

    /**
     * Gets the countryOfRiskDesc attribute.
     *
     * @return Returns the countryOfRiskDesc.
     */
    public String getCountryOfRiskDesc() {
        return countryOfRiskDesc;
    }

    /**
     * Sets the countryOfRiskDesc attribute.
     *
     * @param countryOfRiskDesc The countryOfRiskDesc value to set.
     */
    public void setCountryOfRiskDesc(final String countryOfRiskDesc) {
        this.countryOfRiskDesc = countryOfRiskDesc;
    }

    /**
     * Gets the govtGuaranteedDesc attribute.
     *
     * @return Returns the govtGuaranteedDesc.
     */
    public String getGovtGuaranteedDesc() {
        return govtGuaranteedDesc;
    }

    /**
     * Sets the govtGuaranteedDesc attribute.
     *
     * @param govtGuaranteedDesc The govtGuaranteedDesc value to set.
     */
    public void setGovtGuaranteedDesc(final String govtGuaranteedDesc) {
        this.govtGuaranteedDesc = govtGuaranteedDesc;
    }

    /**
     * Gets the sharePriceTypeDesc attribute.
     *
     * @return Returns the sharePriceTypeDesc.
     */
    public String getSharePriceTypeDesc() {
        return sharePriceTypeDesc;
    }

    /**
     * Sets the sharePriceTypeDesc attribute.
     *
     * @param sharePriceTypeDesc The sharePriceTypeDesc value to set.
     */
    public void setSharePriceTypeDesc(final String sharePriceTypeDesc) {
        this.sharePriceTypeDesc = sharePriceTypeDesc;
    }

    /**
     * Gets the rollOverIndicatorDesc attribute.
     *
     * @return Returns the rollOverIndicatorDesc.
     */
    public String getRollOverIndicatorDesc() {
        return rollOverIndicatorDesc;
    }

    /**
     * Sets the rollOverIndicatorDesc attribute.
     *
     * @param rollOverIndicatorDesc The rollOverIndicatorDesc value to set.
     */
    public void setRollOverIndicatorDesc(final String rollOverIndicatorDesc) {
        this.rollOverIndicatorDesc = rollOverIndicatorDesc;
    }

    /**
     * Gets the calOrBusdaysExdivDesc attribute.
     *
     * @return Returns the calOrBusdaysExdivDesc.
     */
    public String getCalOrBusdaysExdivDesc() {
        return calOrBusdaysExdivDesc;
    }

    /**
     * Sets the calOrBusdaysExdivDesc attribute.
     *
     * @param calOrBusdaysExdivDesc The calOrBusdaysExdivDesc value to set.
     */
    public void setCalOrBusdaysExdivDesc(final String calOrBusdaysExdivDesc) {
        this.calOrBusdaysExdivDesc = calOrBusdaysExdivDesc;
    }

    /**
     * Gets the equalCouponPaymentsDesc attribute.
     *
     * @return Returns the equalCouponPaymentsDesc.
     */
    public String getEqualCouponPaymentsDesc() {
        return equalCouponPaymentsDesc;
    }

    /**
     * Sets the equalCouponPaymentsDesc attribute.
     *
     * @param equalCouponPaymentsDesc The equalCouponPaymentsDesc value to set.
     */
    public void setEqualCouponPaymentsDesc(final String equalCouponPaymentsDesc) {
        this.equalCouponPaymentsDesc = equalCouponPaymentsDesc;
    }

    /**
     * Gets the lastCouponDateIncludedDesc attribute.
     *
     * @return Returns the lastCouponDateIncludedDesc.
     */
    public String getLastCouponDateIncludedDesc() {
        return lastCouponDateIncludedDesc;
    }

    /**
     * Sets the lastCouponDateIncludedDesc attribute.
     *
     * @param lastCouponDateIncludedDesc The lastCouponDateIncludedDesc value to set.
     */
    public void setLastCouponDateIncludedDesc(final String lastCouponDateIncludedDesc) {
        this.lastCouponDateIncludedDesc = lastCouponDateIncludedDesc;
    }

    /**
     * Gets the couponStructureDesc attribute.
     *
     * @return Returns the couponStructureDesc.
     */
    public String getCouponStructureDesc() {
        return couponStructureDesc;
    }

    /**
     * Sets the couponStructureDesc attribute.
     *
     * @param couponStructureDesc The couponStructureDesc value to set.
     */
    public void setCouponStructureDesc(final String couponStructureDesc) {
        this.couponStructureDesc = couponStructureDesc;
    }

    /**
     * Gets the marketTypeDesc attribute.
     *
     * @return Returns the marketTypeDesc.
     */
    public String getMarketTypeDesc() {
        return marketTypeDesc;
    }

    /**
     * Sets the marketTypeDesc attribute.
     *
     * @param marketTypeDesc The marketTypeDesc value to set.
     */
    public void setMarketTypeDesc(final String marketTypeDesc) {
        this.marketTypeDesc = marketTypeDesc;
    }

    /**
     * Gets the leadManagedDesc attribute.
     *
     * @return Returns the leadManagedDesc.
     */
    public String getLeadManagedDesc() {
        return leadManagedDesc;
    }

    /**
     * Sets the leadManagedDesc attribute.
     *
     * @param leadManagedDesc The leadManagedDesc value to set.
     */
    public void setLeadManagedDesc(final String leadManagedDesc) {
        this.leadManagedDesc = leadManagedDesc;
    }

    /**
     * Gets the managedDesc attribute.
     *
     * @return Returns the managedDesc.
     */
    public String getManagedDesc() {
        return managedDesc;
    }

    /**
     * Sets the managedDesc attribute.
     *
     * @param managedDesc The managedDesc value to set.
     */
    public void setManagedDesc(final String managedDesc) {
        this.managedDesc = managedDesc;
    }

    /**
     * Gets the originalActive attribute. The originalActive attribute
     * is only used for validation purposes. It indicates whether the orignal
     * data displayed to the user was flagged as an active item or not.
     *
     * @return Returns the originalActive.
     */
    public String getOriginalActive() {
        // This is read by the inactive-item rule in validateOfActiveFlag and validateProduct;
        // nothing else in this class uses it.
        return originalActive;
    }

    /**
     * Sets the originalActive attribute. The originalActive attribute
     * is only used for validation purposes. It indicates whether the orignal
     * data displayed to the user was flagged as an active item or not.
     *
     * @param originalActive The originalActive value to set.
     */
    public void setOriginalActive(final String originalActive) {
        // This must hold the flag as it was when the data was first shown, or the inactive-item
        // rule cannot work. Leaving it null turns the rule off in every validation method.
        this.originalActive = originalActive;
    }

    /**
     * Gets the clientDate1
     *
     * @return Returns the clientDate1 .
     */

    public java.util.Date getClientDate1() {
        // This returns the stored Date itself, not a copy, so a caller that mutates it changes the
        // form. The same holds for every Date getter in this class.
        return clientDate1;
    }

    /**
     * Sets the clientDate1 
     *
     * @param clientDate1 The clientDate1  to set.
     */

    public void setClientDate1(final java.util.Date clientDate1) {
        this.clientDate1 = clientDate1;
    }

    /**
     * Gets the clientDate2 
     *
     * @return Returns the clientDate2 .
     */

    public java.util.Date getClientDate2() {
        return clientDate2;
    }

    /**
     * Sets the clientDate2 
     *
     * @param clientDate2 The clientDate2  to set.
     */

    public void setClientDate2(final java.util.Date clientDate2) {
        this.clientDate2 = clientDate2;
    }

    /**
     * Gets the clientDate3 
     *
     * @return Returns the clientDate3 .
     */

    public java.util.Date getClientDate3() {
        return clientDate3;
    }

    /**
     * Sets the clientDate3 
     *
     * @param clientDate3 The clientDate3  to set.
     */

    public void setClientDate3(final java.util.Date clientDate3) {
        this.clientDate3 = clientDate3;
    }

    /**
     * Gets the clientDate4 
     *
     * @return Returns the clientDate4 .
     */

    public java.util.Date getClientDate4() {
        return clientDate4;
    }

    /**
     * Sets the clientDate4 
     *
     * @param clientDate4 The clientDate4  to set.
     */

    public void setClientDate4(final java.util.Date clientDate4) {
        this.clientDate4 = clientDate4;
    }

    /**
     * Gets the clientDate5 
     *
     * @return Returns the clientDate5 .
     */

    public java.util.Date getClientDate5() {
        return clientDate5;
    }

    /**
     * Sets the clientDate5 
     *
     * @param clientDate5 The clientDate5  to set.
     */

    public void setClientDate5(final java.util.Date clientDate5) {
        this.clientDate5 = clientDate5;
    }

    /**
     * Gets the expirationDate 
     *
     * @return Returns the expirationDate .
     */

    public java.util.Date getExpirationDate() {
        return expirationDate;
    }

    /**
     * Sets the expirationDate 
     *
     * @param expirationDate The expirationDate  to set.
     */

    public void setExpirationDate(final java.util.Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    /**
     * Gets the firstDeliveryDate 
     *
     * @return Returns the firstDeliveryDate .
     */

    public java.util.Date getFirstDeliveryDate() {
        return firstDeliveryDate;
    }

    /**
     * Sets the firstDeliveryDate 
     *
     * @param firstDeliveryDate The firstDeliveryDate  to set.
     */

    public void setFirstDeliveryDate(final java.util.Date firstDeliveryDate) {
        this.firstDeliveryDate = firstDeliveryDate;
    }

    /**
     * Gets the issueDate 
     *
     * @return Returns the issueDate .
     */

    public java.util.Date getIssueDate() {
        return issueDate;
    }

    /**
     * Sets the issueDate 
     *
     * @param issueDate The issueDate  to set.
     */

    public void setIssueDate(final java.util.Date issueDate) {
        this.issueDate = issueDate;
    }

    /**
     * Gets the fixingDate
     *
     * @return Returns the fixingDate.
     */
    public Date getFixingDate() {
        return fixingDate;
    }

    /**
     * Sets the fixingDate attribute.
     *
     * @param fixingDate The fixingDate value to set.
     */
    public void setFixingDate(final Date fixingDate) {
        this.fixingDate = fixingDate;
    }

    /**
     * Gets the primaryPaymentDate
     *
     * @return Returns the primaryPaymentDate.
     */
    public Date getPrimaryPaymentDate() {
        return primaryPaymentDate;
    }

    /**
     * Sets the primaryPaymentDate attribute.
     *
     * @param primaryPaymentDate The primaryPaymentDate value to set.
     */
    public void setPrimaryPaymentDate(final Date primaryPaymentDate) {
        this.primaryPaymentDate = primaryPaymentDate;
    }

    /**
     * Gets the greyMarketStartDate
     *
     * @return Returns the greyMarketStartDate.
     */
    public Date getGreyMarketStartDate() {
        return greyMarketStartDate;
    }

    /**
     * Sets the greyMarketStartDate attribute.
     *
     * @param greyMarketStartDate The greyMarketStartDate value to set.
     */
    public void setGreyMarketStartDate(final Date greyMarketStartDate) {
        this.greyMarketStartDate = greyMarketStartDate;
    }

    /**
     * Gets the exDividendDate
     *
     * @return Returns the exDividendDate.
     */
    public Date getExDividendDate() {
        return exDividendDate;
    }

    /**
     * Sets the exDividendDate attribute.
     *
     * @param exDividendDate The exDividendDate value to set.
     */
    public void setExDividendDate(final Date exDividendDate) {
        this.exDividendDate = exDividendDate;
    }

    /**
     * Gets the firstAccrueDate
     *
     * @return Returns the firstAccrueDate.
     */
    public Date getFirstAccrueDate() {
        return firstAccrueDate;
    }

    /**
     * Sets the firstAccrueDate attribute.
     *
     * @param firstAccrueDate The firstAccrueDate value to set.
     */
    public void setFirstAccrueDate(final Date firstAccrueDate) {
        this.firstAccrueDate = firstAccrueDate;
    }

    /**
     * Gets the last coupon Date attribute.
     *
     * @return Returns the last coupon Date .
     */
    public Date getLastCouponDate() {
        return lastCouponDate;
    }

    /**
     * Sets the last coupon Date attribute.
     *
     * @param lastCouponDate The last coupon Date value to set.
     */
    public void setLastCouponDate(final Date lastCouponDate) {
        this.lastCouponDate = lastCouponDate;
    }

    /**
     * Gets the next coupon Date attribute.
     *
     * @return Returns the next coupon Date .
     */
    public Date getNextCouponDate() {
        return nextCouponDate;
    }

    /**
     * Sets the next coupon Date attribute.
     *
     * @param nextCouponDate The next coupon Date value to set.
     */
    public void setNextCouponDate(final Date nextCouponDate) {
        this.nextCouponDate = nextCouponDate;
    }

    /**
     * Sets the last delivery Date attribute.
     *
     * @param lastDeliveryDate The last delivery Date value to set.
     */
    public void setLastDeliveryDate(final Date lastDeliveryDate) {
        this.lastDeliveryDate = lastDeliveryDate;
    }

    /**
     * Gets the last delivery Date attribute.
     *
     * @return Returns the last delivery Date .
     */
    public Date getLastDeliveryDate() {
        return lastDeliveryDate;
    }

    /**
     * Gets the revenueRecogType attribute for product instruments.
     *
     * @return Returns the revenueRecogType.
     */
    public String getRevenueRecogType() {
        return revenueRecogType;
    }

    /**
     * Sets the revenueRecogType attribute for product instruments.
     *
     * @param revenueRecogType The revenueRecogType value to set.
     */
    public void setRevenueRecogType(final String revenueRecogType) {
        // This is checked only by validateProduct, as a string of up to 20. validate ignores it.
        this.revenueRecogType = revenueRecogType;
    }

    /**
     * Gets the revenueRecogTypes attribute.
     *
     * @return Returns the revenueRecogTypes.
     */
    public List getRevenueRecogTypes() {
        return revenueRecogTypes;
    }

    /**
     * Sets the revenueRecogTypes attribute.
     *
     * @param revenueRecogTypes The revenueRecogTypes value to set.
     */
    public void setRevenueRecogTypes(final List revenueRecogTypes) {
        this.revenueRecogTypes = revenueRecogTypes;
    }

    /**
     * Gets the guarantorCode attribute.
     *
     * @return Returns the guarantorCode.
     */
    public String getGuarantorCode() {
        return guarantorCode;
    }

    /**
     * Sets the guarantorCode attribute.
     *
     * @param guarantorCode The guarantorCode value to set.
     */
    public void setGuarantorCode(final String guarantorCode) {
        this.guarantorCode = guarantorCode;
    }

    /**
     * Gets the issuerCode attribute.
     *
     * @return Returns the issuerCode.
     */
    public String getIssuerCode() {
        return issuerCode;
    }

    /**
     * Sets the issuerCode attribute.
     *
     * @param issuerCode The issuerCode value to set.
     */
    public void setIssuerCode(final String issuerCode) {
        this.issuerCode = issuerCode;
    }

    /**
     * Sets the nonPerforming attribute.
     *
     * @param nonPerforming The nonPerforming value to set.
     */
    public void setNonPerforming(final String nonPerforming) {
        this.nonPerforming = nonPerforming;
    }

    /**
     * Gets the nonPerforming attribute.
     *
     * @return nonPerforming
     */
    public String getNonPerforming() {
        return nonPerforming;
    }

    /**
     * Sets the overdueDate attribute.
     *
     * @param overdueDate The overdueDate value to set.
     */
    public void setOverdueDate(final Date overdueDate) {
        this.overdueDate = overdueDate;
    }

    /**
     * Gets the overdueDate attribute.
     *
     * @return overdueDate
     */
    public Date getOverdueDate() {
        return overdueDate;
    }

    /**
     * Sets the overdueDateStr attribute.
     *
     * @param overdueDateStr The overdueDateStr value to set.
     */
    public void setOverdueDateStr(final String overdueDateStr) {
        // The overdue date text is format-checked by validate. The Date form and the day, month
        // and year parts are not checked.
        this.overdueDateStr = overdueDateStr;
    }

    /**
     * Gets the overdueDateStr attribute.
     *
     * @return overdueDateStr
     */
    public String getOverdueDateStr() {
        return overdueDateStr;
    }

    /**
     * Sets the overdueDateDay attribute.
     *
     * @param overdueDateDay The overdueDateDay value to set.
     */
    public void setOverdueDateDay(final String overdueDateDay) {
        this.overdueDateDay = overdueDateDay;
    }

    /**
     * Gets the overdueDateDay attribute.
     *
     * @return overdueDateDay
     */
    public String getOverdueDateDay() {
        return overdueDateDay;
    }

    /**
     * Sets the overdueDateMonth attribute.
     *
     * @param overdueDateMonth The overdueDateMonth value to set.
     */
    public void setOverdueDateMonth(final String overdueDateMonth) {
        this.overdueDateMonth = overdueDateMonth;
    }

    /**
     * Gets the overdueDateMonth attribute.
     *
     * @return overdueDateMonth
     */
    public String getOverdueDateMonth() {
        return overdueDateMonth;
    }

    /**
     * Sets the overdueDateYear attribute.
     *
     * @param overdueDateYear The overdueDateYear value to set.
     */
    public void setOverdueDateYear(final String overdueDateYear) {
        this.overdueDateYear = overdueDateYear;
    }

    /**
     * Gets the overdueDateYear attribute.
     *
     * @return overdueDateYear
     */
    public String getOverdueDateYear() {
        return overdueDateYear;
    }

    /**
     * Sets the loanLossCalcReq attribute.
     *
     * @param loanLossCalcReq The loanLossCalcReq value to set.
     */
    public void setLoanLossCalcReq(final String loanLossCalcReq) {
        this.loanLossCalcReq = loanLossCalcReq;
    }

    /**
     * Gets the loanLossCalcReq attribute.
     *
     * @return loanLossCalcReq
     */
    public String getLoanLossCalcReq() {
        return loanLossCalcReq;
    }

    /**
     * Gets the cfeRoundingDigits attribute.
     *
     * @return Returns the cfeRoundingDigits.
     */
    public String getCfeRoundingDigits() {
        return cfeRoundingDigits;
    }

    /**
     * Sets the cfeRoundingDigits attribute.
     *
     * @param cfeRoundingDigits The cfeRoundingDigits to set
     */
    public void setCfeRoundingDigits(String cfeRoundingDigits) {
        // The value is stored as given. It is checked as a positive integer, limit 12, only when
        // validate runs.
        this.cfeRoundingDigits = cfeRoundingDigits;
    }
}
