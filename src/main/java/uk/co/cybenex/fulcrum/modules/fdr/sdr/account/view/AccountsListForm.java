package uk.co.cybenex.fulcrum.modules.fdr.sdr.account.view;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.core.forms.IFDRActionForm;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * This class is used to provide a bean to form that collates together the 
 * information contained in an account record.  
 * It also holds the collections of information that relate to a maintainable object.  
 * This object is contained within the resulting HTML and JSP
 */
public class AccountsListForm extends FDRBaseActionForm implements IFDRActionForm {

	/**
	 * ActionForm is Serializable. Keeping this value fixed lets stored instances of this form be
	 * read back after compatible changes to the class.
	 */
	private static final long serialVersionUID = 100000003;
	private String accountCode = null;
	private String name = null;
	private String accountType = null;
	private String event = null;
	private String profitLosstype = null;
	/**
	 * Both int fields hold -1 until their setters run.
	 */
	private int accountAdjustmentType = -1;
	private String accountParent = null;
	private int accountId = -1;
	private String accountClass = null;
	private String accountGrouping = null;
	private String active = null;
	private String authorisedBy = null;
	private String status = null;
	private Date inputTime = null;
	private Date validFrom = null;
	private Date validTo = null;
	private Date deleteTime = null;
	private String inputBy = null;
	private String controlAccountFlag = null;

	/**
	 * The three option lists start empty and their setters ignore null, so they are never null.
	 */
	private List accountTypeList = new ArrayList();
	private List accountClassList = new ArrayList();
	private List accountGroupingList = new ArrayList();
	
//  List of account records matching the search
	private List accountsList = null;

	/**
	 * Starts as an empty array, so nothing is selected until a request sets it. setSelectedItems
	 * accepts null, so callers cannot rely on this staying non-null.
	 */
	private String selectedItems[] = new String[0];
	
	/** Used to determine what action(s) are required for the set of maintainable objects contained in the page. */
	private int actionType = 0;

	/**
	 * Flag for a forced save of the account
	 */
	private boolean forceSave = false;
	
	/**
	 * Constructor of the AccountsListForm class
	 */
	public AccountsListForm() {
		super();
	}

	public String getAccountClass() {
		return accountClass;
	}

	public void setAccountClass(String accountClass) {
		this.accountClass = accountClass;
	}

	public String getAccountGrouping() {
		return accountGrouping;
	}

	public void setAccountGrouping(String accountGrouping) {
		this.accountGrouping = accountGrouping;
	}
	
	public List getAccountTypeList() {
		return accountTypeList; 
	}
	
	public void setAccountTypeList(List accountTypeList) {
		if(accountTypeList != null) {
			this.accountTypeList = accountTypeList;
		}
	}

    public List getAccountClassList() {
        return accountClassList;
    }

    public void setAccountClassList(List accountClassList) {
        if (accountClassList != null) {
            this.accountClassList = accountClassList;
        }
    }

    public List getAccountGroupingList() {
        return accountGroupingList;
    }

    public void setAccountGroupingList(List accountGroupingList) {
        if (accountGroupingList != null) {
            this.accountGroupingList = accountGroupingList;
        }
    }

    /**
	 * Used to determine the value of flag forceSave
	 *
	 * @return returns flag forceSave
	 */
	public boolean isForceSave() {
		return forceSave;
	}

	/**
	 * Used to set the value of flag forceSave
	 *
	 * @param forceSave Set flag forceSave
	 */
	public void setForceSave(boolean forceSave) {
		this.forceSave = forceSave;
	}

	/**
	 * Used to determine the action to take against the maintainable objects contained in the page.
	 * 
	 * @return the action type code.
	 */
	public int getActionType() {
		return this.actionType;
	}
	/**
	 * Used to set the action type.
	 * 
	 * @param actionType is the action type code.
	 */
	public void setActionType(int actionType) {
		this.actionType = actionType;
	}

	/**
	 * Gets the selectedItems attribute of the AccountsListForm object
	 *
	 * @return selectedItems of the AccountsListForm object
	 */
	public String[] getSelectedItems() {
		return selectedItems;
	}

	/**
	 * Sets the selectedItems attribute of the AccountsListForm object
	 *
	 * @param selectedItems The new selectedItems value
	 */
	public void setSelectedItems(String[] selectedItems) {
		this.selectedItems = selectedItems;
	}
	
	/**
	 * Gets the accountCode attribute of the AccountsListForm object
	 *
	 * @return accountCode value of the AccountsListForm object
	 */
	public String getAccountCode() {
		return accountCode;
	}

	/**
	 * Sets the accountCode attribute of the AccountsListForm object
	 *
	 * @param accountCode The new accountCode value
	 */
	public void setAccountCode(String accountCode) {
		this.accountCode = accountCode;
	}

	/**
	 * Gets the name attribute of the AccountsListForm object
	 *
	 * @return the name value of the AccountsListForm object
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the name attribute of the AccountsListForm object
	 *
	 * @param name The new name value
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Gets the accountType attribute of the AccountsListForm object
	 *
	 * @return accountType value of the AccountsListForm object
	 */
	public String getAccountType() {
		return accountType;
	}

	/**
	 * Sets the accountType attribute of the AccountsListForm object
	 *
	 * @param accountType The new accountType value
	 */
	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	/**
	 * Gets the event attribute of the AccountsListForm object
	 *
	 * @return event value of the AccountsListForm object
	 */
	public String getEvent() {
		return event;
	}

	/**
	 * Sets the event attribute of the AccountsListForm object
	 *
	 * @param event The new event value
	 */
	public void setEvent(String event) {
		this.event = event;
	}
	
	/**
	 * Gets the profitLosstype attribute of the AccountsListForm object
	 *
	 * @return profitLosstype value of the AccountsListForm object
	 */
	public String getProfitLosstype() {
		return profitLosstype;
	}

	/**
	 * Sets the profitLossType attribute of the AccountsListForm object
	 *
	 * @param profitLosstype The new profitLosstype value
	 */
	public void setProfitLosstype(String profitLosstype) {
		this.profitLosstype = profitLosstype;
	}

	/**
	 * Gets the accountAdjustmentType attribute of the AccountsListForm object
	 *
	 * @return accountAdjustmentType value of the AccountsListForm object
	 */
	public int getAccountAdjustmentType() {
		return accountAdjustmentType;
	}

	/**
	 * Sets the accountAdjustmentType attribute of the AccountsListForm object
	 *
	 * @param accountAdjustmentType The new accountAdjustmentType value
	 */
	public void setAccountAdjustmentType(int accountAdjustmentType) {
		this.accountAdjustmentType = accountAdjustmentType;
	}

	/**
	 * Gets the accountParent attribute of the AccountsListForm object
	 *
	 * @return accountParent value of the AccountsListForm object
	 */
	public String getAccountParent() {
		return accountParent;
	}

	/**
	 * Sets the accountParent attribute of the AccountsListForm object
	 *
	 * @param accountParent The new accountParent value
	 */
	public void setAccountParent(String accountParent) {
		this.accountParent = accountParent;
	}

	/**
	 * Gets the accountId attribute of the AccountsListForm object
	 *
	 * @return accountId value of the AccountsListForm object
	 */
	public int getAccountId() {
		return accountId;
	}

	/**
	 * Sets the accountId attribute of the AccountsListForm object
	 *
	 * @param accountId The new accountId value
	 */
	public void setAccountId(int accountId) {
		this.accountId = accountId;
	}

	/**
	 * Gets the active attribute of the AccountsListForm object
	 *
	 * @return active value of the AccountsListForm object
	 */
	public String getActive() {
		return active;
	}

	/**
	 * Sets the active attribute of the AccountsListForm object
	 *
	 * @param active The new active value
	 */
	public void setActive(String active) {
		this.active = active;
	}

	/**
	 * Gets the authorisedBy attribute of the AccountsListForm object
	 *
	 * @return authorisedBy value of the AccountsListForm object
	 */
	public String getAuthorisedBy() {
		return authorisedBy;
	}

	/**
	 * Sets the authorisedBy attribute of the AccountsListForm object
	 *
	 * @param authorisedBy The new authorisedBy value
	 */
	public void setAuthorisedBy(String authorisedBy) {
		this.authorisedBy = authorisedBy;
	}

	/**
	 * Gets the status attribute of the AccountsListForm object
	 *
	 * @return status value of the AccountsListForm object
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * Sets the status attribute of the AccountsListForm object
	 *
	 * @param status The new status value
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Gets the inputTime attribute of the AccountsListForm object
	 *
	 * @return inputTime value of the AccountsListForm object
	 */
	public Date getInputTime() {
		return inputTime;
	}

	/**
	 * Sets the inputTime attribute of the AccountsListForm object
	 *
	 * @param inputTime The new inputTime value
	 */
	public void setInputTime(Date inputTime) {
		this.inputTime = inputTime;
	}
	
	/**
	 * Gets the validFrom attribute of the AccountsListForm object
	 *
	 * @return validFrom value of the AccountsListForm object
	 */
	public Date getValidFrom() {
		return validFrom;
	}

	/**
	 * Sets the validFrom attribute of the AccountsListForm object
	 *
	 * @param validFrom The new validFrom value
	 */
	public void setValidFrom(Date validFrom) {
		this.validFrom = validFrom;
	}
	
	/**
	 * Gets the validTo attribute of the AccountsListForm object
	 *
	 * @return validTo value of the AccountsListForm object
	 */
	public Date getValidTo() {
		return validTo;
	}

	/**
	 * Sets the validTo attribute of the AccountsListForm object
	 *
	 * @param validTo The new validTo value
	 */
	public void setValidTo(Date validTo) {
		this.validTo = validTo;
	}
	
	/**
	 * Gets the deleteTime attribute of the AccountsListForm object
	 *
	 * @return deleteTime value of the AccountsListForm object
	 */
	public Date getDeleteTime() {
		return deleteTime;
	}

	/**
	 * Sets the deleteTime attribute of the AccountsListForm object
	 *
	 * @param deleteTime The new deleteTime value
	 */
	public void setDeleteTime(Date deleteTime) {
		this.deleteTime = deleteTime;
	}
	
	/**
	 * Gets the inputBy attribute of the AccountsListForm object
	 *
	 * @return inputBy value of the AccountsListForm object
	 */
	public String getInputBy() {
		return inputBy;
	}

	/**
	 * Sets the inputBy attribute of the AccountsListForm object
	 *
	 * @param inputBy The new inputBy value
	 */
	public void setInputBy(String inputBy) {
		this.inputBy = inputBy;
	}

	/**
	 * Gets the controlAccountFlag attribute of the AccountsListForm object
	 *
	 * @return controlAccountFlag value of the AccountsListForm object
	 */
	public String getControlAccountFlag() {
		return controlAccountFlag;
	}

	/**
	 * Sets the controlAccountFlag attribute of the AccountsListForm object
	 *
	 * @param controlAccountFlag The new controlAccountFlag value
	 */
	public void setControlAccountFlag(String controlAccountFlag) {
		this.controlAccountFlag = controlAccountFlag;
	}
    
//  Gets and sets the accountsList attribute of the AccountsListForm object	
	public List getAccountsList() {
		return accountsList;
	}
	
	/**
	 * A null argument is ignored, so this setter can replace the results list but never set it
	 * back to null. Once a non-empty list is set, containsData stays true until another list
	 * replaces it.
	 */
	public void setAccountsList(List accountsList) {
		if(accountsList != null) {
			this.accountsList = accountsList;
		}
	}

	/**
	 * Returns whether the form contains any data. This is used to work out
	 * whether the forward of results failed and a list of matching results
	 * was not retrieved.
	 * 
	 * @return true if the form contains data.
	 */
	public boolean containsData() {
		// True only for a non-null, non-empty results list. A search that found nothing and a
		// search that never ran both give false.
		return (accountsList != null && accountsList.size() > 0);
	}

	/**
	 * Every check runs and appends to the same ActionErrors, so one submission can report several
	 * faults at once. An empty result lets Struts carry on with the action.
	 */
	public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest){
		ActionErrors returnErrors=new ActionErrors();

		// validate the account code - different for RDBMS
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) 
		{
			ApplicationUtils.appendErrors(returnErrors,
					ValidationHelper.validate("type.string.search",
							"account.search.account.code", accountCode,
							20, true));
		} else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) 
		{
			ApplicationUtils.appendErrors(returnErrors,
					ValidationHelper.validate("type.code.alphanumeric",
							"account.search.account.code", accountCode,
							20, true));
		}
	
		// validate the account type
		ApplicationUtils.appendErrors(returnErrors,
				ValidationHelper.validate("type.code.alphabetic",
						"account.search.account.type", accountType,
						1, true));
		// validate the account name
		ApplicationUtils.appendErrors(returnErrors,
				ValidationHelper.validate("type.string",
						"account.search.name", name,
						255, true));

		// validate the parent account code
		ApplicationUtils.appendErrors(returnErrors,
				ValidationHelper.validate("type.string.search",
						"account.search.parent.account", accountParent,
						20, true));
		
		return returnErrors;
	}

	/**
	 * Nothing is cleared here. When Struts reuses this bean, any field a request does not send
	 * keeps its earlier value, selectedItems included.
	 */
	public void reset(ActionMapping actionMapping, HttpServletRequest httpServletRequest){
	}
    
}
