/*
 * Backs the party legal entity page: it holds the submitted field values, mostly as strings with a
 * long tax category, and checks them before an action uses them. The validate override first
 * compares active with originalActive and returns at once if the entity was already inactive.
 * Otherwise it checks every field through ValidationHelper, with some types and sizes chosen by
 * the database dialect, then writes fallback values into several fields and rejects an LEI on
 * party type 5. The smaller validators for the active flag, cross references and industry
 * categories stop early whenever active is not "A". setViewType also sets action, so a later
 * setAction call overrides what it chose.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.view;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageKeys;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * PartyLegalEntityForm class manages all party legal entity web page behaviour.
 */
public class PartyLegalEntityForm extends FDRBaseActionForm implements MessageKeys {

    private static final long serialVersionUID = 100000056L;
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(PartyLegalEntityForm.class);

    /**
     * Record identifier; validate passes it through ValidationHelper.defaultValue with a
     * timestamp-based fallback whose format depends on the database dialect.
     */
    private String partyLegalId;
    private String baseCurrencyId;
    private String localCurrencyId;
    private String cityId;
    private String countryIncorporatedId;
    /**
     * The only long-typed entity field; it is checked as a positive integer and its fallback value
     * is 1.
     */
    private long taxCategoryTypeId;
    private String countryResidenceId;
    private String fullLegalName;
    private String partyTypeId;
    private String partyLegalClientCode;
    private String humanShortName;
    /**
     * Checked against a size of 20 either way, as an alphanumeric code under Oracle and as a plain
     * string under Teradata.
     */
    private String guarantorLegalId;  
    private String guarantorCode;   
    private String marketSector;
    private String ledgerCode;
    /**
     * A value of "I" makes base and local currency mandatory in validate; the fallback value
     * written afterwards is "E".
     */
    private String intExtFlag;
    private String financeClassification1;
    private String financeClassification2;
    private String groupClassification;
    private String groupSector;
    private String collateralised;
    private String nettable;
    private String residentFlag;
    private String equityStockCode;
    private String depotPosition;
    private String stockMarketCap;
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
    private String creditRateClientCode;
    private String riskCountryId;
    private String globalId;
    private String inputBy;
    /**
     * Starts as "A", and every check in this class treats "A" as the only active value, so a new
     * form counts as active until told otherwise.
     */
    private String active = "A";
    /**
     * Holds the active value from before editing, so validate can tell an entity that was already
     * inactive from one that is being deactivated in this submission.
     */
    private String originalActive;
    private boolean isReadOnly;

    // LEI fields
    private String lei;
    /**
     * The LEI dates are kept as text, and validate checks each one with
     * ValidationHelper.validateStringDate.
     */
    private String leiRequestDateStr;
    private String leiAssignmentDateStr;
    private String leiCertifiedDateStr;
    private String leiLastUpdatedDateStr;
    private String leiExpiryDateStr;
    private String anglicisedName;
    private String leiStatus;
    
    //Address Lists.
    private List addressesList;
    /**
     * Has no initial value, so it stays null until set, unlike selectedItems.
     */
    private String[] selectedAddresses;    
	
    // Account Officers.
    private String primaryAccountManager;
    private String localAccountManager;
    private String localAccountManagerBackup;

    // Cross References.
    private List crossReferences;

    // Industry Categories.
    private List industryCategories;

    // Audit Records.
    private List audits;

    /**
     * Set through setViewType, which also derives action from it.
     */
    private String viewType;
    private String action;
    
    // Cross Reference Fields.
    private String lookupKey = "";
    private String crossRefClientCode;
    /**
     * Starts as an empty array so that getSelectedItems does not return null before anything is
     * selected.
     */
    private String[] selectedItems = new String[0];
    
    private String categoryClassId = "";
    private String categoryId = "";
    private String industryCategoryClientCode = "";

    private String nettingDocTypeId;
    /**
     * A plain count held for the page; no method in this class reads or changes it apart from its
     * accessors.
     */
    private int outstandingChanges;

    public PartyLegalEntityForm() {}

    /**
     * @return status
     */
    public String getActive() {
        // May return a value other than "A" after binding; getActiveName turns it into a Yes or No
        // label for display.
        return active;
    }

    /**
     * @param active The active to set.
     */
    public void setActive(String active) {
        this.active = active;
    }

    public int getOutstandingChanges() {
		return outstandingChanges;
	}

	public void setOutstandingChanges(int outstandingChanges) {
		this.outstandingChanges = outstandingChanges;
	}

	/**
	 * Checks if is read only.
	 * @return true, if is read only
	 */
	public boolean isReadOnly() {
        // Only holds the flag; no validation method here consults it.
        return isReadOnly;
    }

    /**
     * Determines if is editable
     * @param isReadOnly
     */
    public void setReadOnly(boolean isReadOnly) {
        this.isReadOnly = isReadOnly;
    }

    public String getPartyLegalId() {
        return partyLegalId;
    }

    public void setPartyLegalId(String partyLegalId) {
        this.partyLegalId = partyLegalId;
    }


    public String getBaseCurrencyId() {
        return baseCurrencyId;
    }


    public void setBaseCurrencyId(String baseCurrencyId) {
        this.baseCurrencyId = baseCurrencyId;
    }


    public String getCityId() {
        return cityId;
    }


    public void setCityId(String cityId) {
        this.cityId = cityId;
    }


    public String getCountryIncorporatedId() {
        return countryIncorporatedId;
    }


    public void setCountryIncorporatedId(String countryIncorporatedId) {
        this.countryIncorporatedId = countryIncorporatedId;
    }


    public long getTaxCategoryTypeId() {
        return taxCategoryTypeId;
    }


    public void setTaxCategoryTypeId(long taxCategoryTypeId) {
        this.taxCategoryTypeId = taxCategoryTypeId;
    }


    public String getCountryResidenceId() {
        return countryResidenceId;
    }


    public void setCountryResidenceId(String countryResidenceId) {
        this.countryResidenceId = countryResidenceId;
    }


    public String getFullLegalName() {
        return fullLegalName;
    }


    public void setFullLegalName(String fullLegalName) {
        this.fullLegalName = fullLegalName;
    }


    public String getPartyTypeId() {
        return partyTypeId;
    }


    public void setPartyTypeId(String partyTypeId) {
        this.partyTypeId = partyTypeId;
    }


    public String getPartyLegalClientCode() {
        return partyLegalClientCode;
    }


    public void setPartyLegalClientCode(String partyLegalClientCode) {
        this.partyLegalClientCode = partyLegalClientCode;
    }


    public String getHumanShortName() {
        return humanShortName;
    }


    public void setHumanShortName(String humanShortName) {
        this.humanShortName = humanShortName;
    }


    public String getGuarantorLegalId() {
        return guarantorLegalId;
    }


    public void setGuarantorLegalId(String guarantorLegalId) {
        this.guarantorLegalId = guarantorLegalId;
    }


    public String getMarketSector() {
        return marketSector;
    }


    public void setMarketSector(String marketSector) {
        this.marketSector = marketSector;
    }


    public String getLedgerCode() {
        return ledgerCode;
    }


    public void setLedgerCode(String ledgerCode) {
        this.ledgerCode = ledgerCode;
    }


    public String getIntExtFlag() {
        return intExtFlag;
    }


    public void setIntExtFlag(String intExtFlag) {
        this.intExtFlag = intExtFlag;
    }


    public String getFinanceClassification1() {
        return financeClassification1;
    }


    public void setFinanceClassification1(String financeClassification1) {
        this.financeClassification1 = financeClassification1;
    }


    public String getFinanceClassification2() {
        return financeClassification2;
    }


    public void setFinanceClassification2(String financeClassification2) {
        this.financeClassification2 = financeClassification2;
    }


    public String getGroupClassification() {
        return groupClassification;
    }


    public void setGroupClassification(String groupClassification) {
        this.groupClassification = groupClassification;
    }


    public String getGroupSector() {
        return groupSector;
    }


    public void setGroupSector(String groupSector) {
        this.groupSector = groupSector;
    }


    public String getCollateralised() {
        return collateralised;
    }


    public void setCollateralised(String collateralised) {
        this.collateralised = collateralised;
    }


    public String getNettable() {
        return nettable;
    }


    public void setNettable(String nettable) {
        this.nettable = nettable;
    }


    public String getResidentFlag() {
        return residentFlag;
    }


    public void setResidentFlag(String residentFlag) {
        this.residentFlag = residentFlag;
    }


    public String getEquityStockCode() {
        return equityStockCode;
    }


    public void setEquityStockCode(String equityStockCode) {
        this.equityStockCode = equityStockCode;
    }


    public String getDepotPosition() {
        return depotPosition;
    }


    public void setDepotPosition(String depotPosition) {
        this.depotPosition = depotPosition;
    }


    public String getStockMarketCap() {
        return stockMarketCap;
    }


    public void setStockMarketCap(String stockMarketCap) {
        this.stockMarketCap = stockMarketCap;
    }

    public String getClientText1() {
        return clientText1;
    }


    public void setClientText1(String clientText1) {
        this.clientText1 = clientText1;
    }


    public String getClientText2() {
        return clientText2;
    }


    public void setClientText2(String clientText2) {
        this.clientText2 = clientText2;
    }


    public String getClientText3() {
        return clientText3;
    }


    public void setClientText3(String clientText3) {
        this.clientText3 = clientText3;
    }


    public String getClientText4() {
        return clientText4;
    }


    public void setClientText4(String clientText4) {
        this.clientText4 = clientText4;
    }


    public String getClientText5() {
        return clientText5;
    }


    public void setClientText5(String clientText5) {
        this.clientText5 = clientText5;
    }


    public String getClientText6() {
        return clientText6;
    }


    public void setClientText6(String clientText6) {
        this.clientText6 = clientText6;
    }


    public String getClientText7() {
        return clientText7;
    }


    public void setClientText7(String clientText7) {
        this.clientText7 = clientText7;
    }


    public String getClientText8() {
        return clientText8;
    }


    public void setClientText8(String clientText8) {
        this.clientText8 = clientText8;
    }


    public String getClientText9() {
        return clientText9;
    }


    public void setClientText9(String clientText9) {
        this.clientText9 = clientText9;
    }


    public String getClientText10() {
        return clientText10;
    }


    public void setClientText10(String clientText10) {
        this.clientText10 = clientText10;
    }


    public String getCreditRateClientCode() {
        // Checked as an alphanumeric code of up to 20 characters in validate.
        return creditRateClientCode;
    }


    public void setCreditRateClientCode(String creditRateClientCode) {
        this.creditRateClientCode = creditRateClientCode;
    }


    public String getRiskCountryId() {
        // If validate finds it blank-able, its fallback is "1", applied through
        // defaultValueForInvisible after its own check has run.
        return riskCountryId;
    }


    public void setRiskCountryId(String riskCountryId) {
        this.riskCountryId = riskCountryId;
    }


    public List getCrossReferences() {
        // The list is handed out as held, so changes made by the caller are seen by the form.
        return crossReferences;
    }


    public void setCrossReferences(List crossReferences) {
        this.crossReferences = crossReferences;
    }


    public List getAudits() {
        return audits;
    }

    public void setAudits(List audits) {
        this.audits = audits;
    }

    /**
     * Gets the view type.
     * @return viewType
     */
    public String getViewType() {
        return viewType;
    }

    /**
     * Sets the view type and the matching form action: add for new records, update for existing records.
     * @param viewType
     */
    public void setViewType(String viewType) {
        // viewType must not be null, because equals is called on it. The match is exact and
        // case-sensitive: "create" sets action to addPartyLegalEntity.do, while "Create", "edit"
        // or any other value sets updatePartyLegalEntity.do.
        this.viewType = viewType;
        if (viewType.equals("create")) {
            action = "addPartyLegalEntity.do";
        }
        else {
            action = "updatePartyLegalEntity.do";
        }
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        // Replaces whatever setViewType derived, so the last of the two calls wins.
        this.action = action;
    }

    public String getLookupKey() {
        return lookupKey;
    }

    public void setLookupKey(String lookupKey) {
        this.lookupKey = lookupKey;
    }

    public String getCrossRefClientCode() {
        return crossRefClientCode;
    }

    public void setCrossRefClientCode(String crossRefClientCode) {
        this.crossRefClientCode = crossRefClientCode;
    }

    public String[] getSelectedItems() {
        // Returns the held array itself, not a copy.
        return selectedItems;
    }

    public void setSelectedItems(String[] selectedItems) {
        this.selectedItems = selectedItems;
    }

    /**
     * @return globalId
     */
    public String getGlobalId() {
        return globalId;
    }

    /**
     * @param globalId
     */
    public void setGlobalId(String globalId) {
        this.globalId = globalId;
    }

    /**
     * Perform validations
     * @param actionMapping
     * @param httpServletRequest
     * @return ActionErrors
     */
    @Override
    public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
        ActionErrors returnErrors = new ActionErrors();
        
    	
        // If party legal entity  is inactive cannot be updated.
        if ((active != null) && (originalActive != null)) {
            // Example: original "I" and current "I" returns only the inactive errors and skips all
            // other checks, while original "A" and current "I" carries on, so a deactivation can
            // still be saved.
            if (!active.equals("A") && originalActive.equals(active)) {
                // One message goes to the global key so it shows at page level, and the second
                // marks the active field itself.
                returnErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.not.active"));
                returnErrors.add("party.legal.edit.active", new ActionMessage("error.value.requires.attention"));
                return returnErrors;
            }
        }
        
        // Every check appends to the same ActionErrors and none returns early, so the user sees
        // all field errors at once. Each call passes a type key, the field's message key, the
        // value and a size.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphabetic", "party.legal.edit.int.ext.flag", intExtFlag, 1));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphanumeric", "party.legal.edit.country.residence", countryResidenceId, 2));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphanumeric", "party.legal.edit.risk.country", riskCountryId, 2));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "party.legal.edit.full.legal.name", fullLegalName, 255));
        // Only the format is checked here; a null partyTypeId still reaches the trim below.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.integer", "party.legal.edit.type.id", partyTypeId, 12));
        
        // Field types and lengths depend on the database.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphanumeric", "party.legal.edit.base.currency", baseCurrencyId, 3));
            ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphanumeric", "party.legal.edit.local.currency", localCurrencyId, 3));
            ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphanumeric", "party.legal.edit.guarantor", guarantorLegalId, 20));
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.integer", "party.legal.edit.base.currency", baseCurrencyId, 3));
            ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.integer", "party.legal.edit.local.currency", localCurrencyId, 3));
            ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "party.legal.edit.guarantor", guarantorLegalId, 20));
        }      
        
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphanumeric", "party.legal.edit.client.code", partyLegalClientCode, 20));
        // The long overload of validate is used, so the value is checked as a number rather than
        // as text.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.positive.integer", "party.legal.edit.tax.category", taxCategoryTypeId, 12));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphanumeric", "party.legal.edit.country.incorporated", countryIncorporatedId, 2));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.alphanumeric", "party.legal.edit.human.name", humanShortName, 20));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphanumeric", "party.legal.edit.market.sector", marketSector, 20));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphanumeric", "party.legal.edit.ledger.code", ledgerCode, 20));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.alphanumeric", "party.legal.edit.finance.class.1", financeClassification1, 40));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.alphanumeric", "party.legal.edit.finance.class.2", financeClassification2, 40));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphanumeric", "party.legal.edit.group.class", groupClassification, 40));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphanumeric", "party.legal.edit.group.sector", groupSector, 40));
        // The yes/no checks take no size argument.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.yes.no", "party.legal.edit.collateralised", collateralised));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.yes.no", "party.legal.edit.nettable", nettable));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.yes.no", "party.legal.edit.resident.flag", residentFlag));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphanumeric", "party.legal.edit.equity.stock.code", equityStockCode, 20));
        // The decimal checks take two size arguments instead of one.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.decimal", "party.legal.edit.depot.position", depotPosition, 23, 3));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.decimal", "party.legal.edit.stock.market.cap", stockMarketCap, 23, 3));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphanumeric", "party.legal.edit.credit.rate", creditRateClientCode, 20));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphanumeric", "party.legal.edit.global.id", globalId, 20));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "party.legal.edit.client.text.1", clientText1, 80));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "party.legal.edit.client.text.2", clientText2, 80));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "party.legal.edit.client.text.3", clientText3, 80));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "party.legal.edit.client.text.4", clientText4, 80));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "party.legal.edit.client.text.5", clientText5, 80));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "party.legal.edit.client.text.6", clientText6, 80));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "party.legal.edit.client.text.7", clientText7, 80));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "party.legal.edit.client.text.8", clientText8, 80));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "party.legal.edit.client.text.9", clientText9, 80));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "party.legal.edit.client.text.10", clientText10, 80));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "party.legal.edit.local.account.manager", localAccountManager, 80));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "party.legal.edit.local.account.manager.backup", localAccountManagerBackup, 80));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "party.legal.edit.primary.account.manager", primaryAccountManager, 80));
        
        // The LEI is checked as text of up to 20 characters; the party type 5 rule near the end
        // adds a separate check.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "party.legal.edit.lei", lei, 20));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "party.legal.edit.anglicised.name", anglicisedName, 255));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "party.legal.edit.lei.status", leiStatus, 40));

        // Each date string is checked separately, so several bad dates produce several errors.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateStringDate("party.legal.edit.lei.assignment.date", leiAssignmentDateStr));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateStringDate("party.legal.edit.lei.certified.date", leiCertifiedDateStr));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateStringDate("party.legal.edit.lei.expiry.date", leiExpiryDateStr));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateStringDate("party.legal.edit.lei.last.updated.date", leiLastUpdatedDateStr));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateStringDate("party.legal.edit.lei.request.date", leiRequestDateStr));

        // Internal parties must have both base and local currency populated.
        if ( "I".equals(intExtFlag)) {
            // Only null and zero length count as missing; a value of spaces passes this check.
            if (baseCurrencyId == null || baseCurrencyId.length() == 0) { 
                returnErrors.add("party.legal.edit.base.currency", new ActionMessage("error.required"));
            }
            
            if (localCurrencyId == null || localCurrencyId.length() == 0) { 
                returnErrors.add("party.legal.edit.local.currency", new ActionMessage("error.required"));
            }
        }

        // Generate the default values.
        String defaultDate = ApplicationUtils.formatDate(new Date(), "yyyyMMddHHmmss");
        
        // Different widths of field depending on which database is used.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            // Oracle fallback: "PL" plus all 14 digits, giving 16 characters such as
            // PLyyyyMMddHHmmss.
            partyLegalId = ValidationHelper.defaultValue("party.legal.edit.id", partyLegalId, ("PL" + defaultDate));
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            // Teradata fallback: substring(2, 14) drops the first two year digits, leaving 12
            // digits in the form yyMMddHHmmss with no prefix. Under any other dialect,
            // partyLegalId is left unchanged.
            partyLegalId = ValidationHelper.defaultValue("party.legal.edit.id", partyLegalId, defaultDate.substring(2, 14));
        }
   
        // These fallbacks are written into the form after the format checks, so the values filled
        // in here are not themselves validated in this call. They are written even when errors
        // have been collected.
        active = ValidationHelper.defaultValue("party.legal.edit.active", active, "A");
        taxCategoryTypeId = ValidationHelper.defaultValueForInvisible("party.legal.edit.tax.category", taxCategoryTypeId, 1L);
        // Must follow the partyLegalId step, because the client code falls back to the identifier
        // just resolved above.
        partyLegalClientCode = ValidationHelper.defaultValueForInvisible("party.legal.edit.client.code", partyLegalClientCode, partyLegalId);
        intExtFlag = ValidationHelper.defaultValueForInvisible("party.legal.edit.int.ext.flag", intExtFlag, "E");
        riskCountryId = ValidationHelper.defaultValueForInvisible("party.legal.edit.risk.country", riskCountryId, "1");
       
        // Party type 5 may not carry an LEI.
        if (partyTypeId.trim().equals("5")) {
        	// isNotEmpty treats null and "" as no LEI, but a value of spaces counts as present. On
        	// a match, the same message is attached to both the type field and the LEI field.
        	if (StringUtils.isNotEmpty(lei)) {
            	returnErrors.add("party.legal.edit.type.id", new ActionMessage("error.party.legal.party.type.individual"));
            	returnErrors.add("party.legal.edit.lei", new ActionMessage("error.party.legal.party.type.individual"));
        	}
        }

        // May be empty. Even when it is not, the fallback values above have already changed the
        // form's fields.
        return returnErrors;
    }

    /**
     * Validates the active flag only.
     * @param actionMapping
     * @param httpServletRequest
     * @return ActionErrors
     */
    public ActionErrors validateActiveFlag(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
        ActionErrors returnErrors = new ActionErrors();
        
        // If party legal entity is inactive cannot be updated.
        if (!active.equals("A")) {
            returnErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.not.active"));
            returnErrors.add("party.legal.edit.active", new ActionMessage("error.value.requires.attention"));
            return returnErrors;
        }

        return returnErrors;
    }
    
    /**
     * Validate cross reference data
     * @param actionMapping
     * @param httpServletRequest
     * @return ActionErrors
     */
    public ActionErrors validateCrossReferences(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
        ActionErrors returnErrors = new ActionErrors();

        // If party legal entity is inactive  cannot be updated.
        if (!active.equals("A")) {
            returnErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.not.active"));
            returnErrors.add("party.legal.edit.active", new ActionMessage("error.value.requires.attention"));
            return returnErrors;
        }
        
        // lookupKey starts as "", so an unbound field still reaches the helper as an empty string
        // rather than null.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphanumeric", "party.legal.xref.lookup.key", lookupKey, 20));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.alphanumeric", "party.legal.xref.source.system", crossRefClientCode, 20));

        return returnErrors;
    }

    /**
     * Validate the industry category data
     * @param actionMapping
     * @param httpServletRequest
     * @return ActionErrors
     */
    public ActionErrors validateIndustryCategory(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
        ActionErrors returnErrors = new ActionErrors();

        //If party legal entity is inactive cannot be updated.
        if (!active.equals("A")) {
            returnErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.not.active"));
            returnErrors.add("party.legal.edit.active", new ActionMessage("error.value.requires.attention"));
            return returnErrors;
        }

        // Perform the validation.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.integer", "party.legal.ind.cat.class.id", categoryClassId, 20));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.alphanumeric", "party.legal.ind.cat.category.id", categoryId, 20));

        // The client code is checked only under Teradata; other dialects accept it unchecked.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphanumeric", "party.legal.ind.cat.ind.cat.client.code", industryCategoryClientCode, 80));
        }

        return returnErrors;
    }
    

    /**
     * @return Industry Cat.
     */
    public List getIndustryCategories() {
        return industryCategories;
    }
    /**
     * @param industryCategories
     */
    public void setIndustryCategories(List industryCategories) {
        this.industryCategories = industryCategories;
    }
    /**
     * @return Category Class Id.
     */
    public String getCategoryClassId() {
        return categoryClassId;
    }
    /**
     * @param categoryClassId
     */
    public void setCategoryClassId(String categoryClassId) {
        this.categoryClassId = categoryClassId;
    }
    /**
     * @return category.
     */
    public String getCategoryId() {
        return categoryId;
    }
    /**
     * @param categoryId
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getLocalCurrencyId() {
        return localCurrencyId;
    }

    public void setLocalCurrencyId(String localCurrencyId) {
        this.localCurrencyId = localCurrencyId;
    }

    public String getInputBy() {
        return inputBy;
    }
    /**
     * @param inputBy
     */
    public void setInputBy(String inputBy) {
        this.inputBy = inputBy;
    }

    /**
     * @return Active status.
     */
    public String getActiveName() {
        // null and "A" both give "Yes", and any other value gives "No", so a missing flag is shown
        // as active, matching the "A" default.
        if (active != null && active.equals("A")) {
            return "Yes";
        } else if (active != null && !active.equals("A")) {
            return "No";
        } else {
            return "Yes";
        }
    }

    /**
     * @return The original active
     */
    public String getOriginalActive() {
        // Compared with active in validate; it is used only when both values are non-null.
        return originalActive;
    }

    /**
     * @param originalActive
     */
    public void setOriginalActive(String originalActive) {
        this.originalActive = originalActive;
    }

    /**
     * Checked as a string of up to 80 characters in validate, like both local account manager
     * fields.
     */
    public String getPrimaryAccountManager() {
        return primaryAccountManager;
    }

    public void setPrimaryAccountManager(String primaryAccountManager) {
        this.primaryAccountManager = primaryAccountManager;
    }

    public String getLocalAccountManager() {
        return localAccountManager;
    }

    public void setLocalAccountManager(String localAccountManager) {
        this.localAccountManager = localAccountManager;
    }

    public String getLocalAccountManagerBackup() {
        return localAccountManagerBackup;
    }

    public void setLocalAccountManagerBackup(String localAccountManagerBackup) {
        this.localAccountManagerBackup = localAccountManagerBackup;
    }

    /**
     * Unlike guarantorLegalId, no validation method in this class checks this value.
     */
    public String getGuarantorCode() {
        return guarantorCode;
    }

    public void setGuarantorCode(String guarantorCode) {
        this.guarantorCode = guarantorCode;
    }

	/**
	 * Starts as "", and validateIndustryCategory checks it only under Teradata.
	 */
	public void setIndustryCategoryClientCode(String industryCategoryClientCode) {
		this.industryCategoryClientCode = industryCategoryClientCode;
	}

	public String getIndustryCategoryClientCode() {
		return industryCategoryClientCode;
	}
	
	/**
	 * A non-empty LEI is rejected for party type 5 in validate.
	 */
	public String getLei() {
		return lei;
	}

	public void setLei(String lei) {
		this.lei = lei;
	}
	
	public String getLeiRequestDateStr() {
		return leiRequestDateStr;
	}

	/**
	 * The parameter name lacks the Str suffix, but the value is stored as unparsed text.
	 */
	public void setLeiRequestDateStr(String leiRequestDate) {
		this.leiRequestDateStr = leiRequestDate;
	}

	public String getLeiAssignmentDateStr() {
		return leiAssignmentDateStr;
	}

	public void setLeiAssignmentDateStr(String leiAssignmentDate) {
		this.leiAssignmentDateStr = leiAssignmentDate;
	}

	public String getLeiCertifiedDateStr() {
		return leiCertifiedDateStr;
	}

	public void setLeiCertifiedDateStr(String leiCertifiedDate) {
		this.leiCertifiedDateStr = leiCertifiedDate;
	}

	public String getLeiLastUpdatedDateStr() {
		return leiLastUpdatedDateStr;
	}

	public void setLeiLastUpdatedDateStr(String leiLastUpdatedDate) {
		this.leiLastUpdatedDateStr = leiLastUpdatedDate;
	}

	public String getLeiExpiryDateStr() {
		return leiExpiryDateStr;
	}

	public void setLeiExpiryDateStr(String leiExpiryDate) {
		this.leiExpiryDateStr = leiExpiryDate;
	}

	public String getLeiStatus() {
		return leiStatus;
	}

	public void setLeiStatus(String leiStatus) {
		this.leiStatus = leiStatus;
	}
	
	public String getAnglicisedName() {
		return anglicisedName;
	}

	public void setAnglicisedName(String anglicisedName) {
		this.anglicisedName = anglicisedName;
	}
	
	/**
	 * Holds the list as given; nothing in this class reads its elements.
	 */
	public List getAddressesList() {
		return addressesList;
	}

	public void setAddressesList(List addressesList) {
		this.addressesList = addressesList;
	}

	public String[] getSelectedAddresses() {
		return selectedAddresses;
	}

	public void setSelectedAddresses(String[] selectedAddresses) {
		this.selectedAddresses = selectedAddresses;
	}

    /**
     * No validation method in this class checks this value.
     */
    public String getNettingDocTypeId() {
        return nettingDocTypeId;
    }

    public void setNettingDocTypeId(String nettingDocTypeId) {
        this.nettingDocTypeId = nettingDocTypeId;
    }

}
