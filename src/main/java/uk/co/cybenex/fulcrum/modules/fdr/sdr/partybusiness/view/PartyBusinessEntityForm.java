package uk.co.cybenex.fulcrum.modules.fdr.sdr.partybusiness.view;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * The form for party business entities
 *
 * @see uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm
 */
public class PartyBusinessEntityForm extends FDRBaseActionForm {
    private static final long serialVersionUID = 100000057L;

    /**
     * active starts as "A", so a new form counts as active until a value is submitted.
     */
    private String partyBusinessId, partyTypeId, branchId, partyLegalId, partyLegalClientCode,
            name, clientCode, humanShortName, description, active = "A", clientText1, clientText2, clientText3, clientText4, clientText5,
            globalSaId, partyLegalName, branchName;
    private List crossReferences, audits;
    private String viewType, action, lookupKey, crossRefClientCode;
    /**
     * Starts as an empty array so callers can iterate it before any items are selected.
     */
    private String[] selectedItems = new String[0];
    private List partyLegalCounterparties, partyTypes, branches, sourceSystems;
    private String activeName, originalActive;
    private boolean isReadOnly;
    private int outstandingChanges;

    public String getPartyBusinessId() {
        return partyBusinessId;
    }

    public boolean isReadOnly() {
        return isReadOnly;
    }

    public void setReadOnly(boolean isReadOnly) {
        this.isReadOnly = isReadOnly;
    }

    public int getOutstandingChanges() {
        return outstandingChanges;
    }

    public void setOutstandingChanges(int outstandingChanges) {
        this.outstandingChanges = outstandingChanges;
    }

    public void setPartyBusinessId(String partyBusinessId) {
        this.partyBusinessId = partyBusinessId;
    }

    public String getPartyTypeId() {
        return partyTypeId;
    }

    public void setPartyTypeId(String partyTypeId) {
        this.partyTypeId = partyTypeId;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getPartyLegalId() {
        return partyLegalId;
    }

    public void setPartyLegalId(String partyLegalId) {
        this.partyLegalId = partyLegalId;
    }

    /**
     * Returns the value of the field <code>name</code>.
     *
     * @return the value of the field name
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the field <code>name</code>.
     *
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the value of the field <code>clientCode</code>.
     *
     * @return the value of the field clientCode
     */
    public String getClientCode() {
        return clientCode;
    }

    /**
     * Sets the value of the field <code>clientCode</code>.
     *
     * @param clientCode the clientCode to set
     */
    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    /**
     * Returns the value of the field <code>humanShortName</code>.
     *
     * @return the value of the field humanShortName
     */
    public String getHumanShortName() {
        return humanShortName;
    }

    /**
     * Sets the value of the field <code>humanShortName</code>.
     *
     * @param humanShortName the humanShortName to set
     */
    public void setHumanShortName(String humanShortName) {
        this.humanShortName = humanShortName;
    }

    /**
     * Returns the value of the field <code>description</code>.
     *
     * @return the value of the field description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the field <code>description</code>.
     *
     * @param description the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the value of the field <code>active</code>.
     *
     * @return the value of the field active
     */
    public String getActive() {
        return active;
    }

    /**
     * Sets the value of the field <code>active</code>.
     *
     * @param active the active to set
     */
    public void setActive(String active) {
        this.active = active;
    }

    public String getActiveName() {
        // "A" shows as "Yes" and any other non-null value as "No". A null value also shows as
        // "Yes", matching the field's default of "A".
        if (this.active != null && this.active.equals("A")) {
            return "Yes";
        } else if (this.active != null && !this.active.equals("A")) {
            return "No";
        }
        return "Yes";
    }

    /**
     * Returns the value of the field <code>clientText1</code>.
     *
     * @return the value of the field clientText1
     */
    public String getClientText1() {
        return clientText1;
    }

    /**
     * Sets the value of the field <code>clientText1</code>.
     *
     * @param clientText1 the clientText1 to set
     */
    public void setClientText1(String clientText1) {
        this.clientText1 = clientText1;
    }

    /**
     * Returns the value of the field <code>clientText2</code>.
     *
     * @return the value of the field clientText2
     */
    public String getClientText2() {
        return clientText2;
    }

    /**
     * Sets the value of the field <code>clientText2</code>.
     *
     * @param clientText2 the clientText2 to set
     */
    public void setClientText2(String clientText2) {
        this.clientText2 = clientText2;
    }

    /**
     * Returns the value of the field <code>clientText3</code>.
     *
     * @return the value of the field clientText3
     */
    public String getClientText3() {
        return clientText3;
    }

    /**
     * Sets the value of the field <code>clientText3</code>.
     *
     * @param clientText3 the clientText3 to set
     */
    public void setClientText3(String clientText3) {
        this.clientText3 = clientText3;
    }

    /**
     * Returns the value of the field <code>clientText4</code>.
     *
     * @return the value of the field clientText4
     */
    public String getClientText4() {
        return clientText4;
    }

    /**
     * Sets the value of the field <code>clientText4</code>.
     *
     * @param clientText4 the clientText4 to set
     */
    public void setClientText4(String clientText4) {
        this.clientText4 = clientText4;
    }

    /**
     * Returns the value of the field <code>clientText5</code>.
     *
     * @return the value of the field clientText5
     */
    public String getClientText5() {
        return clientText5;
    }

    /**
     * Sets the value of the field <code>clientText5</code>.
     *
     * @param clientText5 the clientText5 to set
     */
    public void setClientText5(String clientText5) {
        this.clientText5 = clientText5;
    }

    /**
     * Returns a list of branches
     *
     * @return list of branches
     */
    public List getBranches() {
        return branches;
    }

    /**
     * Supplies a list of branches
     *
     * @param branches list of branches
     */
    public void setBranches(List branches) {
        this.branches = branches;
    }

    /**
     * Returns a list of cross references
     *
     * @return list of cross references
     */
    public List getCrossReferences() {
        return crossReferences;
    }

    /**
     * Supplies a list of cross references
     *
     * @param crossReference list of cross references
     */
    public void setCrossReferences(List crossReference) {
        this.crossReferences = crossReference;
    }

    /**
     * Returns a list of party business entity audit records
     *
     * @return list of party business entity audit records
     */
    public List getAudits() {
        return audits;
    }

    /**
     * Supplies a list of party business entity audit records
     *
     * @param audits list of party business entity audit records
     */
    public void setAudits(List audits) {
        this.audits = audits;
    }

    /**
     * Returns the view type
     *
     * @return view type
     */
    public String getViewType() {
        return this.viewType;
    }

    /**
     * Supplies the view type
     * Also sets the action to submit to
     *
     * @param viewType view type
     */
    public void setViewType(String viewType) {
        this.viewType = viewType;
        // Only "create" submits to the add action; any other view type submits to update. A later
        // setAction call overrides this choice.
        if (viewType.equals("create")) {
            this.action = "addPartyBusinessEntity.do";
        } else {
            this.action = "updatePartyBusinessEntity.do";
        }
    }

    public String getAction() {
        return this.action;
    }

    public void setAction(String action) {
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

    public void setCrossRefClientCode(String clientCode) {
        this.crossRefClientCode = clientCode;
    }

    public String[] getSelectedItems() {
        return selectedItems;
    }

    public void setSelectedItems(String[] selectedItems) {
        this.selectedItems = selectedItems;
    }

    public List getPartyLegalCounterparties() {
        return partyLegalCounterparties;
    }

    public void setPartyLegalCounterparties(List partyLegalCounterparties) {
        this.partyLegalCounterparties = partyLegalCounterparties;
    }

    public List getPartyTypes() {
        return partyTypes;
    }

    public void setPartyTypes(List partyTypes) {
        this.partyTypes = partyTypes;
    }

    public List getSourceSystems() {
        return sourceSystems;
    }

    public void setSourceSystems(List sourceSystems) {
        this.sourceSystems = sourceSystems;
    }

    /**
     * Returns the value of the field <code>globalSaId</code>.
     *
     * @return the value of the field globalSaId
     */
    public String getGlobalSaId() {
        return globalSaId;
    }

    /**
     * Sets the value of the field <code>globalSaId</code>.
     *
     * @param globalSaId the globalSaId to set
     */
    public void setGlobalSaId(String globalSaId) {
        this.globalSaId = globalSaId;
    }

    /**
     * Returns the value of the field <code>partyLegalName</code>.
     *
     * @return the value of the field partyLegalName
     */
    public String getPartyLegalName() {
        return partyLegalName;
    }

    /**
     * Sets the value of the field <code>partyLegalName</code>.
     *
     * @param partyLegalName the partyLegalName to set
     */
    public void setPartyLegalName(String partyLegalName) {
        this.partyLegalName = partyLegalName;
    }

    /**
     * The original active status
     *
     * @return active status
     */
    public String getOriginalActive() {
        return originalActive;
    }

    /**
     * Supplies the original active status
     *
     * @param originalActive active status
     */
    public void setOriginalActive(String originalActive) {
        this.originalActive = originalActive;
    }

    /**
     * Calls a utility class to validate the cross reference fields
     *
     * @param actionMapping     forms action mapping
     * @param httpServletRequest HttpServletRequest object
     * @return ActionErrors object
     */
    public ActionErrors validateCrossReferences(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
        // Validates the cross reference entry fields against this entity's current active flag.
        ActionErrors returnErrors = new ActionErrors();

        // Cross references are accepted only while the entity is active ("A"). Otherwise both a
        // general message and a marker on the active field are returned, and no field checks run.
        if (!active.equals("A")) {
            returnErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.not.active"));
            // The second message marks the active field itself, so the user sees which field needs
            // attention.
            returnErrors.add("party.business.edit.active", new ActionMessage("error.value.requires.attention"));
            return returnErrors;
        }

        // Only the lookup key and the source system client code are checked, each alphanumeric and
        // at most 20 characters.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphanumeric", "party.business.xref.lookup.key", lookupKey, 20));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.alphanumeric", "party.business.xref.source.system", crossRefClientCode, 20));
        return returnErrors;
    }

    /**
     * Calls a utility class to validate the fields on the form
     *
     * @param actionMapping     forms action mapping
     * @param httpServletRequest HttpServletRequest object
     * @return ActionErrors object
     */
    @Override
    public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
        // Validates the edit fields and then fills defaults for an empty id, active flag and the
        // listed fields. Returns early only for an unchanged inactive record.
        ActionErrors returnErrors = new ActionErrors();

        // Editing a record that is inactive and stays inactive is refused outright, with no other
        // checks. A change of status in either direction passes through. If either value is null,
        // this check is skipped.
        if (active != null && originalActive != null) {
            if (!active.equals("A") && originalActive.equals(active)) {
                returnErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.not.active"));
                // The same pair of messages as in validateCrossReferences: one general, one on the
                // active field.
                returnErrors.add("party.business.edit.active", new ActionMessage("error.value.requires.attention"));
                return returnErrors;
            }
        }

        // Each check adds its errors to the same collection, so the user sees every failing field
        // at once. The lengths are the maximum allowed.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "party.business.edit.name", name, 80));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "party.business.edit.legal.entity", partyLegalId, 20));

        // The party type is checked differently per dialect: a mandatory combo on Oracle, an
        // integer of up to 12 characters on Teradata. Other dialects get no party type check.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateMandatoryCombo("party.business.edit.type", partyTypeId));
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.integer", "party.business.edit.type", partyTypeId, 12));
        }

        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphanumeric", "party.business.edit.client.code", clientCode, 20));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "party.business.edit.human.name", humanShortName, 20));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "party.business.edit.description", description, 80));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphanumeric", "party.business.edit.global.id", globalSaId, 20));
        // The active flag must be a single alphabetic character.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphabetic", "party.business.edit.active", active, 1));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphanumeric", "party.business.edit.branch.id", branchId, 20));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "party.business.edit.client.text.1", clientText1, 80));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "party.business.edit.client.text.2", clientText2, 80));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "party.business.edit.client.text.3", clientText3, 80));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "party.business.edit.client.text.4", clientText4, 80));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "party.business.edit.client.text.5", clientText5, 80));

        // One 14-digit timestamp, yyyyMMddHHmmss, taken once so that both dialect branches below
        // build on the same value.
        String defaultDate = ApplicationUtils.formatDate(new Date(), "yyyyMMddHHmmss");

        // The id and the fields below are written back to the form, so this method changes the
        // form as well as validating it.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            // Oracle ids are "PB" plus the full timestamp, 16 characters in all. No default is
            // applied for any other dialect, so partyBusinessId keeps whatever was submitted.
            this.partyBusinessId = ValidationHelper.defaultValue("party.business.edit.id", this.partyBusinessId, "PB" + defaultDate);
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            // Teradata ids drop the two century digits: substring(2, 14) of the 14-digit timestamp
            // leaves 12 digits, yyMMddHHmmss.
            this.partyBusinessId = ValidationHelper.defaultValue("party.business.edit.id", this.partyBusinessId, defaultDate.substring(2, 14));
        }

        // Defaulting happens after the checks above, so those checks saw the value as submitted,
        // possibly empty.
        active = ValidationHelper.defaultValue("party.business.edit.active", active, "A");

        // This must stay after the partyBusinessId default above, because that id is the fallback
        // client code.
        clientCode = ValidationHelper.defaultValueForInvisible("party.business.edit.client.code", clientCode, this.partyBusinessId);
        // The party type, legal entity and branch fall back to "1" and the name to "Default", each
        // through the helper keyed by the field's message key.
        partyTypeId = ValidationHelper.defaultValueForInvisible("party.business.edit.type", partyTypeId, "1");
        partyLegalId = ValidationHelper.defaultValueForInvisible("party.business.edit.legal.entity", partyLegalId, "1");
        branchId = ValidationHelper.defaultValueForInvisible("party.business.edit.branch.id", branchId, "1");
        name = ValidationHelper.defaultValueForInvisible("party.business.edit.name", name, "Default");

        return returnErrors;
    }

    public String getPartyLegalClientCode() {
        return partyLegalClientCode;
    }

    public void setPartyLegalClientCode(String partyLegalClientCode) {
        this.partyLegalClientCode = partyLegalClientCode;
    }

}
