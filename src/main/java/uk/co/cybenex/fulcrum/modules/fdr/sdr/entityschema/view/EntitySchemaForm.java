/*
 * Backs the entity schema screens on top of FDRBaseActionForm. It carries every field of an entity
 * schema record, together with the ticked entries, a view type, an audit trail list and option
 * lists for the ledger, GAAP and posting schema selects. When Struts runs validate after filling
 * the form from the request, validate first refuses an edit that leaves an inactive record
 * inactive. If that check passes, it runs the check on the legal party id and the three select
 * checks and gathers their results into one ActionErrors. The view type decides whether the active
 * check runs, so it has to arrive with the request before validation takes place.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.entityschema.view;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageKeys;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * Form for the entity schema screens (view, add, edit). It holds the entity schema fields, the
 * option lists for the select boxes and the audit trail of the record.
 */
public class EntitySchemaForm extends FDRBaseActionForm implements MessageKeys
{
    private static final long serialVersionUID = 1L;

    /**
     * Starts as an empty array, so callers can read its length before any item has been ticked.
     */
    private String[] selectedItems = new String[0];
    /**
     * Holds the screen mode. Only the value "create" is tested here, and that value turns off the
     * active-flag check in validate.
     */
    private String viewType;

    /**
     * A primitive long, so it stays 0 until it is set.
     */
    private long entitySchemaId;

    private String partyLegalId;

    private String partyLegalClientCode;

    private String partyLegalName;

    private String ledgerName;

    private String gaapId;

    private String gaapName;

    private String postingSchemaId;

    private Date validFrom;

    private Date validTo;

    /**
     * In validate, only the exact, case-sensitive value "A" counts as active, so any other value,
     * including "a", is treated as inactive.
     */
    private String active;

    /**
     * The value that active held before the edit. When it equals active and active is not "A",
     * validate refuses the edit.
     */
    private String originalActive;

    private String action;

    private String inputBy;

    private Date inputTime;

    private Date deleteTime;

    private String authBy;

    private String authStatus;

    private int unauthorizedChanges;

    /**
     * These are raw Lists, so nothing checks the type of their elements, and each one is null
     * until it is set.
     */
    private List audit;

    /**
     * The option lists for the select boxes. validate checks the chosen values through
     * validateMandatoryCombo on ledgerName, postingSchemaId and gaapId.
     */
    private List postingSchemas;

    private List ledgers;

    private List gaaps;

    public long getEntitySchemaId() {
        return entitySchemaId;
    }

    public void setEntitySchemaId(long entitySchemaId) {
        this.entitySchemaId = entitySchemaId;
    }

    public String getPartyLegalId() {
        return partyLegalId;
    }

    public void setPartyLegalId(String partyLegalId) {
        this.partyLegalId = partyLegalId;
    }

    public String getPartyLegalClientCode() {
        return partyLegalClientCode;
    }

    public void setPartyLegalClientCode(String partyLegalClientCode) {
        this.partyLegalClientCode = partyLegalClientCode;
    }

    public String getPartyLegalName() {
        return partyLegalName;
    }

    public void setPartyLegalName(String partyLegalName) {
        this.partyLegalName = partyLegalName;
    }

    public String getLedgerName() {
        return ledgerName;
    }

    public void setLedgerName(String ledgerName) {
        this.ledgerName = ledgerName;
    }

    public String getGaapId() {
        return gaapId;
    }

    public void setGaapId(String gaapId) {
        this.gaapId = gaapId;
    }

    public String getGaapName() {
        return gaapName;
    }

    public void setGaapName(String gaapName) {
        this.gaapName = gaapName;
    }

    public String getPostingSchemaId() {
        return postingSchemaId;
    }

    public void setPostingSchemaId(String postingSchemaId) {
        this.postingSchemaId = postingSchemaId;
    }

    public Date getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    public Date getValidTo() {
        return validTo;
    }

    public void setValidTo(Date validTo) {
        this.validTo = validTo;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getOriginalActive() {
        return originalActive;
    }

    public void setOriginalActive(String originalActive) {
        this.originalActive = originalActive;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getInputBy() {
        return inputBy;
    }

    public void setInputBy(String inputBy) {
        this.inputBy = inputBy;
    }

    public Date getInputTime() {
        return inputTime;
    }

    public void setInputTime(Date inputTime) {
        this.inputTime = inputTime;
    }

    public Date getDeleteTime() {
        return deleteTime;
    }

    public void setDeleteTime(Date deleteTime) {
        this.deleteTime = deleteTime;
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

    public int getUnauthorizedChanges() {
        return unauthorizedChanges;
    }

    public void setUnauthorizedChanges(int unauthorizedChanges) {
        this.unauthorizedChanges = unauthorizedChanges;
    }

    public List getAudit() {
        return audit;
    }

    public void setAudit(List audit) {
        this.audit = audit;
    }

    public List getPostingSchemas() {
        return postingSchemas;
    }

    public void setPostingSchemas(List postingSchemas) {
        this.postingSchemas = postingSchemas;
    }

    public List getLedgers() {
        return ledgers;
    }

    public void setLedgers(List ledgers) {
        this.ledgers = ledgers;
    }

    public List getGaaps() {
        return gaaps;
    }

    public void setGaaps(List gaaps) {
        this.gaaps = gaaps;
    }
    public String[] getSelectedItems() {
        return selectedItems;
    }

    /**
     * Passing null here replaces the empty-array default described above.
     */
    public void setSelectedItems(String[] selectedItems) {
        this.selectedItems = selectedItems;
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    /**
     * Checks the active flag and the entity schema fields.
     */
    public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest)
    {
        // Every error is collected into this single object, which is then returned, so an
        // ActionErrors that comes back empty means the form passed.
        ActionErrors returnErrors = new ActionErrors();
        // An edit must not keep an inactive record inactive. The check is skipped in "create" mode
        // and whenever either flag is missing.
        if (!"create".equals(viewType) && active != null && originalActive != null)
        {
            // The edit fails only when a non-"A" value equals the original. For example, active
            // "N" with originalActive "N" fails, while "N" after "A" passes and "A" after "N"
            // passes. Neither value can be null at this point, because the outer test has already
            // ruled that out.
            if ((!active.equals("A")) && originalActive.equals(active))
            {
                // Adds two messages: a general one under the Struts global message key, and one
                // under the entityschema.edit.active property.
                returnErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.not.active"));
                returnErrors.add("entityschema.edit.active", new ActionMessage("error.value.requires.attention"));
                // Returns at once, so the field checks below never run and their errors do not
                // appear beside this one.
                return returnErrors;
            }
        }
        // The four checks run in turn with no early return between them. Each result is handed to
        // appendErrors together with returnErrors, so failures on several fields can all be
        // reported in one pass. The party legal id is the only field checked by type, with the
        // value 20 passed in.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "entityschema.edit.party.legal", partyLegalId, 20));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateMandatoryCombo("entityschema.edit.leder", ledgerName));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateMandatoryCombo("entityschema.edit.posting.schema", postingSchemaId));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateMandatoryCombo("entityschema.edit.gaap", gaapId));
        // When the active check did not fire, this holds whatever the four field checks added,
        // which may be nothing at all.
        return returnErrors;
    }
}
