/*
 * Struts form bean for the IPE add/edit screen. It holds one IPE record's fields, the lists shown
 * with them, cross-reference input and the checks run before a save. validate first runs the
 * active-flag check, then checks each field in turn, and picks the rules for the id and the
 * related legal entity by database dialect. validateNew sets a default active flag, runs validate,
 * and then asks IPESimplifiedDAO whether the id is already taken. validateCrossReferences covers
 * the cross-reference fields. Each message is stored under the key of the field it belongs to,
 * such as "ipe.edit.id".
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.ipe.view;

import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.ipe.model.IPESimplifiedDAO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageKeys;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * Form used by the IPE Add/Edit screens.
 */
public class IpeForm extends FDRBaseActionForm implements MessageKeys {
	private static FdrLogger logger = (FdrLogger) FdrLogger
			.getLogger(IpeForm.class);


	private String viewType;
	
	private List currencies;
	private List entityTypeList;
	private List ledgerList;
	private String ipeId;
	private String baseCurrencyId;
	private String reportName;
	private String partyLegalId;
	private String partyLegalClientCode;
	private String entityTypeId;
	private String entityCC;
	private String ledgerId;
	private String active;
	private int unauthorizedChanges;
	/**
	 * Active flag the record had before editing. validateOfActiveFlag compares it with active to
	 * find a record that was inactive and was left inactive.
	 */
	private String originalActive;

	private String lookupKey;
	private String crossRefClientCode;
	/**
	 * Starts as an empty array, so the getter does not return null unless a caller sets null.
	 */
	private String[] selectedItems = new String[0];

	private List audit;
	private List crossReferences;
	private List sourceSystems;

	public List getCrossReferences() {
		return crossReferences;
	}

	public void setCrossReferences(List crossReferences) {
		this.crossReferences = crossReferences;
	}

	public List getAudit() {
		return audit;
	}

	public void setAudit(List audit) {
		this.audit = audit;
	}

	public List getCurrencies() {
		return currencies;
	}

	public void setCurrencies(List currencies) {
		this.currencies = currencies;
	}

	
	public String getActive() {
		return active;
	}

	public void setActive(String active) {
		this.active = active;
	}

	/**
	 * Validates the form fields.
	 * @param actionMapping
	 * @param httpServletRequest
	 * @return ActionErrors
	 */
	@Override
	public ActionErrors validate(
		ActionMapping actionMapping,
		HttpServletRequest httpServletRequest) {

		// Every message ends up here. errors holds the result of one check at a time until it is
		// merged in.
		ActionErrors returnErrors = new ActionErrors();
		ActionErrors errors = null;

		// appending errors received by validateOfActiveFlag method to returnErrors 
		ApplicationUtils.appendErrors(returnErrors, validateOfActiveFlag(actionMapping, httpServletRequest));

		// A null id gets the invalid-characters message, with the correct alphabetic-code set as
		// its argument, and no dialect check is run.
		if (getIpeId() == null) {
			returnErrors.add("ipe.edit.id", new ActionMessage("error.invalid.characters", new String[] {MessageResourcesHelper.getMessage(
					"error.invalid.characters.alphabetic.code.correct.set")}));
		} else {
			// On Oracle the id may be up to 20 characters with no spaces. On Teradata it must be
			// an integer of up to 12 digits. On any other dialect errors is still null here, so
			// the id gets no further check.
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
            {
		        errors = ValidationHelper.validateStringNoSpaces(
			        "ipe.edit.id", getIpeId(), 20, false);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
            {
                errors = ValidationHelper.validateInteger(
                        "ipe.edit.id", getIpeId(), 12);
            }
			if (errors != null && !errors.isEmpty()) {
				returnErrors.add(errors);
			}
		}

		errors = ValidationHelper.validateAlphaNumeric(
			"ipe.edit.reporting.unit", getReportName(), 40, false);
		if (errors != null && !errors.isEmpty()) {
			returnErrors.add(errors);
		}

        // The related legal entity may be up to 20 characters on both dialects: alphanumeric on
        // Oracle, and the general string type on Teradata.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            errors = ValidationHelper.validateAlphaNumeric(
                    "ipe.edit.related.legal.entity", getPartyLegalId(), 20, false);
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
            errors = ValidationHelper.validate(
               "type.string","ipe.edit.related.legal.entity", getPartyLegalId(), 20);
        }
		
		if (errors != null && !errors.isEmpty()) {
			returnErrors.add(errors);
		}

		// The entity type must have a value chosen from its combo.
		errors = ValidationHelper.validateMandatoryCombo("ipe.edit.entity.type", getEntityTypeId());
		if (errors != null && !errors.isEmpty()) {
			returnErrors.add(errors);
		}
		
		errors = ValidationHelper.validateAlphaNumeric("ipe.edit.cc", getEntityCC(), 20, false);
		if (errors != null && !errors.isEmpty()) {
			returnErrors.add(errors);
		}

		// The active flag must be a single letter.
		errors = ValidationHelper.validateAlphabetic(
			"ipe.edit.active", getActive(), 1, false);
		if (errors != null && !errors.isEmpty()) {
			returnErrors.add(errors);
		}

		

		return returnErrors;
	}

	/**
	 * Flags a record that was not active and is still not active. This needs both flags set, the
	 * new flag not equal to "A", and the new flag equal to the original. For example,
	 * originalActive "I" with active "I" gives a global error.not.active message plus an attention
	 * mark on the active field. active "A", or a change from "I" to any other value, gives no
	 * errors. The returned set is never null.
	 */
	public ActionErrors validateOfActiveFlag(
		ActionMapping actionMapping,
		HttpServletRequest httpServletRequest) {

		ActionErrors returnErrors = new ActionErrors();

		if (active != null 
			&& originalActive != null 
			&& ! active.equals("A")
			&& originalActive.equals(active)) {

			// This key is the Struts global message property, so the message is not tied to one
			// field.
			returnErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.not.active"));
			returnErrors.add("ipe.edit.active", new ActionMessage("error.value.requires.attention"));
		}

		return returnErrors;
	}

	/**
	 * Checks a cross-reference entry. It runs the active-flag rule, checks the lookup key as a
	 * code.alphanumeric value of up to 20 characters, and checks the source-system client code as
	 * an alphanumeric value of up to 20 characters.
	 */
	public ActionErrors validateCrossReferences(
		ActionMapping actionMapping,
		HttpServletRequest httpServletRequest) {

		ActionErrors returnErrors = new ActionErrors();

		// appending errors received by validateOfActiveFlag method to returnErrors 
		ApplicationUtils.appendErrors(returnErrors, validateOfActiveFlag(actionMapping, httpServletRequest));

		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphanumeric","ipe.xref.lookup.key", lookupKey, 20));

		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.alphanumeric","ipe.xref.source.system", crossRefClientCode, 20));

		return returnErrors;
	}

	public ActionErrors validateNew(
		ActionMapping actionMapping,
		HttpServletRequest httpServletRequest) {

		// The default of "A" is set before validate runs, so both the active-flag rule and the
		// single-letter check see the value that defaultValue returns.
		active = ValidationHelper.defaultValue("ipe.edit.active", active, "A");
		
		ActionErrors returnErrors = this.validate(actionMapping, httpServletRequest);

		// The database lookup is skipped when the id already has a format error, except on Oracle,
		// where it always runs. For example, on Teradata the id "12a" fails the integer check and
		// no query is made.
		Iterator it = returnErrors.get("ipe.edit.id");
		if (!it.hasNext() || DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			// check that no record with the same id exists already
			ApplicationUtils.appendErrors(returnErrors, validateIdUniqueness("ipe.edit.id", ipeId));
		}
		return returnErrors;
	}
	/**
	 * Validates that no IPE record with the passed id exists.
	 * 
	 * @param fieldId - used to bind the validation message inside ActionErrors
	 * @param id - id of the IPE record to look up in the db
	 * @return possible validation message if another IPE record exists in
	 *         db.
	 */
	private ActionErrors validateIdUniqueness(String fieldId, String id) {
		// A null or empty id returns no errors without a database call.
		if (id == null || id.length() <= 0) return null;

		// A new DAO is created on each call, and isById reports whether a record with this id
		// exists.
		final IPESimplifiedDAO ipesimp = new IPESimplifiedDAO();
		boolean isExist = ipesimp.isById(id);
		
		if (isExist) {
			ActionErrors errors = new ActionErrors();
			errors.add(fieldId, new ActionMessage("error.must.be.unique"));
			return errors;
		}

		// Null, not an empty set, means no record with this id was found.
		return null;
	}


	public String getViewType() {
		return viewType;
	}

	public void setViewType(String viewType) {
		this.viewType = viewType;
	}

	public List getEntityTypeList() {
		return entityTypeList;
	}

	public void setEntityTypeList(List entityTypeList) {
		this.entityTypeList = entityTypeList;
	}

	public String getBaseCurrencyId() {
		return baseCurrencyId;
	}

	public void setBaseCurrencyId(String baseCurrencyId) {
		this.baseCurrencyId = baseCurrencyId;
	}

	public String getEntityTypeId() {
		return entityTypeId;
	}

	public void setEntityTypeId(String entityTypeId) {
		this.entityTypeId = entityTypeId;
	}

	public String getEntityCC() {
		return entityCC;
	}

	public void setEntityCC(String entityCC) {
		this.entityCC = entityCC;
	}

	
	public String getLedgerId() {
		return ledgerId;
	}

	public void setLedgerId(String ledgerId) {
		this.ledgerId = ledgerId;
	}

	public String getReportName() {
		return reportName;
	}

	public void setReportName(String reportName) {
		this.reportName = reportName;
	}

	public String getPartyLegalId() {
		return partyLegalId;
	}

	public void setPartyLegalId(String partyLegalId) {
		this.partyLegalId = partyLegalId;
	}

	public List getLedgerList() {
		return ledgerList;
	}

	public void setLedgerList(List ledgerList) {
		this.ledgerList = ledgerList;
	}

	/**
	 * Stored as an int, so it reads 0 if it is never set.
	 */
	public int getUnauthorizedChanges() {
		return unauthorizedChanges;
	}

	public void setUnauthorizedChanges(int unauthorizedChanges) {
		this.unauthorizedChanges = unauthorizedChanges;
	}

	public String getIpeId() {
		return ipeId;
	}

	public void setIpeId(String ipeId) {
		this.ipeId = ipeId;
	}

	public String getOriginalActive() {
		return originalActive;
	}

	public void setOriginalActive(String originalActive) {
		this.originalActive = originalActive;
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
		return selectedItems;
	}

	public void setSelectedItems(String[] selectedItems) {
		this.selectedItems = selectedItems;
	}

	public List getSourceSystems() {
		return sourceSystems;
	}

	public void setSourceSystems(List sourceSystems) {
		this.sourceSystems = sourceSystems;
	}



	public String getPartyLegalClientCode() {
		return partyLegalClientCode;
	}

	public void setPartyLegalClientCode(String partyLegalClientCode) {
		this.partyLegalClientCode = partyLegalClientCode;
	}

}
