package uk.co.cybenex.fulcrum.modules.fdr.sdr.partybusiness.view;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * Search form holding the filter fields, the search results and the ids the user has checked.
 */
public class PartyBusinessEntitiesForm extends FDRBaseActionForm {

	private static final long serialVersionUID = 100000058L;

	private List partyBusinessBeansList = null; // results of search

	/**
	 * Starts as an empty array, so there is no selection rather than null until the setter is
	 * called.
	 */
	private String[] selectedItems = new String[0]; // the list of partyBusinessId's which have been checked.

	/**
	 * Filter fields start as empty strings rather than null, so validate gets empty strings for
	 * fields that were never entered.
	 */
	private String partyBusinessId = "";
	private String name = "";
	private String clientCode = "";
	private String partyTypeId = "";
	private String active = "";
	private String partyLegalId = "";
	private String globalSaId = "";
	/**
	 * Set from outside this class; the form only stores it.
	 */
	private boolean tooManyRows;
	
	private List partyLegalCounterparties;
	private List partyTypes;
		
	public boolean isTooManyRows() {
		return tooManyRows;
	}

	public void setTooManyRows(boolean tooManyRows) {
		this.tooManyRows = tooManyRows;
	}

	/**
	 * Returns 0 when no search has run and the result list is still null.
	 */
	public int getRowCount() {
		int rowCount = 0;
		if (partyBusinessBeansList != null)
			rowCount =  partyBusinessBeansList.size();
		return rowCount;
	}

	
	/**
	 * @return Returns the partyBusinessBeansList.
	 */
	public List getPartyBusinessBeansList() {
		return partyBusinessBeansList;
	}
	/**
	 * @param partyBusinessBeansList The partyBusinessBeansList to set.
	 */
	public void setPartyBusinessBeansList(List partyBusinessBeansList) {
		this.partyBusinessBeansList = partyBusinessBeansList;
	}
	/**
	 * @return Returns the selectedItems.
	 */
	public String[] getSelectedItems() {
		return selectedItems;
	}
	/**
	 * @param selectedItems The selectedItems to set.
	 */
	public void setSelectedItems(String[] selectedItems) {
		this.selectedItems = selectedItems;
	}
	/**
	 * @return Returns the partyBusinessId.
	 */
	public String getPartyBusinessId() {
		return partyBusinessId;
	}
	/**
	 * @param partyBusinessId The partyBusinessId to set.
	 */
	public void setPartyBusinessId(String partyBusinessId) {
		this.partyBusinessId = partyBusinessId;
	}
	/**
	 * @return Returns the name.
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name The name to set.
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @return Returns the clientCode.
	 */
	public String getClientCode() {
		return clientCode;
	}
	/**
	 * @param clientCode The clientCode to set.
	 */
	public void setClientCode(String clientCode) {
		this.clientCode = clientCode;
	}
	/**
	 * @return Returns the partyTypeId.
	 */
	public String getPartyTypeId() {
		return partyTypeId;
	}
	/**
	 * @param partyTypeId The partyTypeId to set.
	 */
	public void setPartyTypeId(String partyTypeId) {
		this.partyTypeId = partyTypeId;
	}
	/**
	 * @return Returns the active.
	 */
	public String getActive() {
		return active;
	}
	/**
	 * @param active The active to set.
	 */
	public void setActive(String active) {
		this.active = active;
	}

	/**
	 * @return Returns the partyLegalId.
	 */
	public String getPartyLegalId() {
		return partyLegalId;
	}
	/**
	 * @param partyLegalId The partyLegalId to set.
	 */
	public void setPartyLegalId(String partyLegalId) {
		this.partyLegalId = partyLegalId;
	}
	
	/**
	 * @return Returns the globalSaId.
	 */
	public String getGlobalSaId() {
		return globalSaId;
	}
	/**
	 * @param globalSaId The globalSaId to set.
	 */
	public void setGlobalSaId(String globalSaId) {
		this.globalSaId = globalSaId;
	}
	
	/**
	 * @return Returns the partyLegalCounterparties.
	 */
	public List getPartyLegalCounterparties() {
		return partyLegalCounterparties;
	}
	/**
	 * @param partyLegalCounterparties The partyLegalCounterparties to set.
	 */
	public void setPartyLegalCounterparties(List partyLegalCounterparties) {
		this.partyLegalCounterparties = partyLegalCounterparties;
	}
	
	/**
	 * @return Returns the partyTypes.
	 */
	public List getPartyTypes() {
		return partyTypes;
	}
	/**
	 * @param partyTypes The partyTypes to set.
	 */
	public void setPartyTypes(List partyTypes) {
		this.partyTypes = partyTypes;
	}

	/**
	 * Server side validation.
	 * @param actionMapping
	 * @param httpServletRequest
	 * @return ActionErrors
	 */
	@Override
	public ActionErrors validate(ActionMapping actionMapping,
			HttpServletRequest httpServletRequest) {
		
		// Every check appends to this one collection, so all field errors are reported together
		// instead of stopping at the first.
		ActionErrors returnErrors = new ActionErrors();
		
		// Differences between Oracle and Teradata.
		
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
        	
    		// Under Oracle the id and the legal entity are alphanumeric codes of at most 20
    		// characters.
    		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphanumeric", 
    				"party.business.search.id", partyBusinessId, 20, true));
    		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphanumeric", 
    				"party.business.search.legal.entity", partyLegalId, 20, true)); 				 				
        	
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {  	
        
    		// Under Teradata the id must be an integer of at most 12 digits, and the legal entity
    		// may be any string of up to 20 characters.
    		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.integer", 
    				"party.business.search.id", partyBusinessId, 12, true));  
    		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", 
    				"party.business.search.legal.entity", partyLegalId, 20, true)); 		    		
        }
		
		
        // The checks from here on run for every dialect. Under a dialect other than Oracle or
        // Teradata, the id and the legal entity are not checked.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", 
				"party.business.search.name", name, 80, true));          
        
		// Party type uses the combo check rather than a type and length rule.
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateMandatoryCombo("party.business.search.type", 
				partyTypeId));  
        
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphanumeric", 
				"party.business.search.global.sa", globalSaId, 20, true)); 	
		
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphanumeric", 
				"party.business.search.client.code", clientCode, 20, true)); 		
		
		// Active must be a single alphabetic character.
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphabetic", 
				"party.business.search.active", active, 1, true)); 			
		    		
					
		return returnErrors;
	}

}
