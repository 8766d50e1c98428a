package uk.co.cybenex.fulcrum.modules.fdr.sdr.format.view;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.format.model.FormatDAO;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageKeys;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * This class contains properties entered in HTML forms. The class extends the <code>FDRBaseActionForm</code> which in turn extends the
 * org.apache.struts.action.ActionForm from the Apache Struts 1.X Framework. The 'put' and 'get' JABEAN methods provide access to the form's properties. 
 *
 * @see uk.co.cybenex.fulcrum.util.MessageKeys
 * @see uk.co.cybenex.fulcrum.modules.fdr.sdr.format.model.FormatDAO
 */
public class FormatForm extends FDRBaseActionForm implements MessageKeys {
	
	private static final long serialVersionUID = 1L;

	private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(FormatForm.class);
	
    /**
	 * This field is hidden on the form and indicates whether it is used for create or for update - depending on this parameter, 
	 * one of the two actions is performed: "addFormat.do" or "updateFormat.do"
	 */
	private String viewType;
	
	/**
	 * The action the form is submitted to, derived from the view type:
	 * create => "addFormat.do" , otherwise => "updateFormat.do".
	 */
	private String actionType;
	
    /*
     * Edit Screen Fields
     */
	
    /**
	 * A string variable representing the <code>FOR_FORMAT_ID</code> field from the database
	 */
    private String formatId;
    
    /**
	 * A string variable representing the <code>FOR_FORMAT_NAME</code> field from the database
	 */
    private String formatName;
	
    /**
	 * A string variable representing the <code>FOR_ACTIVE</code> field from the database
	 */
    private String active;
	
    /**
	 * A string variable representing the <code>FOR_ACTION</code> field from the database
	 */
    private String action;
	
    /**
	 * A string variable representing the <code>FOR_AUTH_BY</code> field from the database
	 */
    private String authBy;
    
    /**
	 * A string variable representing the <code>FOR_AUTH_STATUS</code> field from the database
	 */
    private String authStatus;
	
    /**
	 * A date (java.util.Date) variable representing the <code>FOR_DELETE_TIME</code> field from the database
	 */
    private Date deleteTime;
	
    /**
	 * A string variable representing the <code>FOR_INPUT_BY</code> field from the database
	 */
    private String inputBy;
	
    /**
	 * A date (java.util.Date) variable representing the <code>FOR_INPUT_TIME</code> field from the database
	 */
    private Date inputTime;

    /**
	 * A date (java.util.Date) variable representing the <code>FOR_VALID_FROM</code> field from the database
	 */
    private Date validFrom;
	
    /**
	 * A date (java.util.Date) variable representing the <code>FOR_VALID_TO</code> field from the database
	 */
    private Date validTo;
	
	/**
	 * An Integer variable representing the number of outstanding changes to this record
	 */
	private Integer outstandingChanges;
	
    /*
     * Audit Screen Fields
     */
    
    /**
	 * A table of <code>String</code> objects (each <code>String</code> determines an Id of a selected record)
	 */
    private String[] selectedItems = new String[0];
    
	/**
	 * A numeric (int) variable representing the number of audit records of the currently processed record
	 */
    private int auditsCount = 0;
   
   /**
	 * A string variable storing the original status of Active flag on the beginning of any transaction
	 */
    private String originalActive;

	/**
	 * Starts as null, unlike selectedItems which starts as an empty array. Readers of
	 * getFormatAuditList must handle null until setFormatAuditList has been called.
	 */
	private List<FormatAuditBean> formatAuditList = null;
    
    /**
     * Retrieves the view type, which is "create" when a new format is created and any other value otherwise.
     * This variable is hidden as a form's field and can not be edited by the users.
     * @return viewType 
     */
    public String getViewType() {
		return viewType;
	}

    /**
     * Sets the view type, which is "create" when a new format is created and any other value otherwise.
     * The action type is set accordingly.
     * @param viewType - value of the viewType to be set
     */
	public void setViewType(String viewType) {		
		// viewType must not be null: equals is called on it below and would throw a
		// NullPointerException. The match is exact and case-sensitive, so only "create" selects
		// the add action; any other value, including "Create", selects update.
		this.viewType = viewType;
		// it is important for the controller, which will manage the request directed to this ActionForm, to know what kind of request it is
		// based on that information, it will be able to determine what kind of processing should it carry out
		if (viewType.equals("create"))
		{
			// Every call overwrites actionType. A value given earlier through setActionType is
			// lost; one given later wins.
			actionType = "addFormat.do";
		}
		else // update
		{
			actionType = "updateFormat.do";
		}
	}
    
    /** 
     * Retrieves the action the form is submitted to: "addFormat.do" for a new format, "updateFormat.do" otherwise.
     * @return String representing the action type
     */
    public String getActionType() {
		return actionType;
	}
    
    /** 
     * Sets the action the form is submitted to.
     * @param newActionType String representing the action type to be set
     */
	public void setActionType(String newActionType) {
		// Sets the target without touching viewType, so the two can disagree. validate reads only
		// viewType.
		this.actionType = newActionType;
	}

// Get/set methods for Edit Screen
	
    /**
     * Gets the formatId property, which is a <code>string</code> representing the <code>FOR_FORMAT_ID</code> field from the database
     * @return formatId -> <code>string</code> value
     */
    public String getFormatId() {
		return formatId;
	}

    /**
     * Sets a formatId value, which is a <code>string</code> object representing the <code>FOR_FORMAT_ID</code> field of the 'Format' database table
     * @param formatId - a string value
     */
    public void setFormatId(String formatId) {
		this.formatId = formatId;
	}
	
    /**
     * Gets the formatName property, which is a <code>string</code> representing the <code>FOR_FORMAT_NAME</code> field from the database
     * @return formatName -> <code>string</code> value
     */
    public String getFormatName() {
		return formatName;
	}
	
    /**
     * Sets a formatName value, which is a <code>string</code> object representing the <code>FOR_FORMAT_NAME</code> field of the 'Format' database table
     * @param formatName - a string value
     */
    public void setFormatName(String formatName) {
		this.formatName = formatName;
	}

    /**
     * Gets the active property, which is a <code>string</code> representing the <code>FOR_ACTIVE</code> field from the database
     * @return active-> <code>string</code> value
     */
    public String getActive() {
		return active;
	}

    /**
     * Sets a active value, which is a <code>string</code> object representing the <code>FOR_ACTIVE</code> field of the 'Format' database table
     * @param active - a string value
     */
    public void setActive(String active) {
		this.active = active;
	}

    /**
     * Gets the action property, which is a <code>string</code> representing the <code>FOR_ACTION</code> field from the database
     * @return action-> <code>string</code> value
     */
    public String getAction() {
		return action;
	}

    /**
     * Sets a action value, which is a <code>string</code> object representing the <code>FOR_ACTION</code> field of the 'Format' database table
     * @param action - a string value
     */
    public void setAction(String action) {
		this.action = action;
	}

    /**
     * Gets the authBy property, which is a <code>string</code> representing the <code>FOR_AUTH_BY</code> field from the database
     * @return authBy -> <code>string</code> value
     */
    public String getAuthBy() {
		return authBy;
	}

    /**
     * Sets a authBy value, which is a <code>string</code> object representing the <code>FOR_AUTH_BY</code> field of the 'Format' database table
     * @param authBy - a string value
     */
    public void setAuthBy(String authBy) {
		this.authBy = authBy;
	}
        
	/**
     * Gets the authStatus property, which is a <code>string</code> representing the <code>FOR_AUTH_STATUS</code> field from the database
     * @return authStatus -> <code>string</code> value
     */
    public String getAuthStatus() {
		return authStatus;
	}

    /**
     * Sets a authStatus value, which is a <code>string</code> object representing the <code>FOR_AUTH_STATUS</code> field of the 'Format' database table
     * @param authStatus - a string value
     */
    public void setAuthStatus(String authStatus) {
		this.authStatus = authStatus;
	}
    
	/**
     * Gets the deleteTime property, which is a <code>java.util.Date</code> representing the <code>FOR_DELETE_TIME</code> field from the database
     * @return deleteTime -> <code>java.util.Date</code> value
     */
    public Date getDeleteTime() {
		return deleteTime;
	}

    /**
     * Sets a deleteTime value, which is a <code>java.util.Date</code> object representing the <code>FOR_DELETE_TIME</code> field of the 'Format' database table
     * @param deleteTime - a java.util.Date value
     */
    public void setDeleteTime(Date deleteTime) {
		this.deleteTime = deleteTime;
	}
	
	/**
     * Gets the inputBy property, which is a <code>string</code> representing the <code>FOR_INPUT_BY</code> field from the database
     * @return inputBy -> <code>string</code> value
     */
    public String getInputBy() {
		return inputBy;
	}

    /**
     * Sets a inputBy value, which is a <code>string</code> object representing the <code>FOR_INPUT_BY</code> field of the 'Format' database table
     * @param inputBy - a string value
     */
    public void setInputBy(String inputBy) {
		this.inputBy = inputBy;
	}
	
	/**
     * Gets the inputTime property, which is a <code>java.util.Date</code> representing the <code>FOR_INPUT_TIME</code> field from the database
     * @return inputTime -> <code>java.util.Date</code> value
     */
    public Date getInputTime() {
		return inputTime;
	}

    /**
     * Sets a inputTime value, which is a <code>java.util.Date</code> object representing the <code>FOR_INPUT_TIME</code> field of the 'Format' database table
     * @param inputTime - a java.util.Date value
     */
    public void setInputTime(Date inputTime) {
		this.inputTime = inputTime;
	}
        
    /**
     * Gets the validFrom property, which is a <code>java.util.Date</code> representing the <code>FOR_VALID_FROM</code> field from the database
     * @return validFrom -> <code>java.util.Date</code> value
     */
    public Date getValidFrom() {
		return validFrom;
	}

    /**
     * Sets a validFrom value, which is a <code>java.util.Date</code> object representing the <code>FOR_VALID_FROM</code> field of the 'Format' database table
     * @param validFrom - a java.util.Date value
     */
    public void setValidFrom(Date validFrom) {
		this.validFrom = validFrom;
	}
    
    /**
     * Gets the validTo property, which is a <code>java.util.Date</code> representing the <code>FOR_VALID_TO</code> field from the database
     * @return validTo -> <code>java.util.Date</code> value
     */
    public Date getValidTo() {
		return validTo;
	}

    /**
     * Sets a validTo value, which is a <code>java.util.Date</code> object representing the <code>FOR_VALID_TO</code> field of the 'Format' database table
     * @param validTo - a java.util.Date value
     */
    public void setValidTo(Date validTo) {
		this.validTo = validTo;
	}
	
	/**
     * Gets the outstandingChanges property, which is an <code>Integer</code> representing a number of unauthorised changes present in FR_AUTH_FORMAT for this record
     * @return outstandingChanges -> Integer value
     */
	public Integer getOutstandingChanges() {
		return outstandingChanges;
	}

	/**
     * Sets a outstandingChanges value, which is an <code>Integer</code> representing a number of unauthorised changes present in FR_AUTH_FORMAT for this record
     * @param outstandingChanges - an Integer value
     */
	public void setOutstandingChanges(Integer outstandingChanges) {
		this.outstandingChanges = outstandingChanges;
	}	


// Get/set methods for Audit Screen
	
	/** 
	 * Retrieves items which have been selected by the user 
	 * @return String[] table of selected items
	 */
	public String[] getSelectedItems() {
		return selectedItems;
	}
	
	/** 
	 * Sets the Ids (taken from the view) of the selected records
	 * @param items
	 */
	public void setSelectedItems(String[] items) {
		// Stores the array as given, null included. The empty-array default only covers a form on
		// which this setter is never called.
		this.selectedItems = items;
	}

	/**
	 * Retrieves the number of Audit records of the processed record.
	 * @return int indicating number of audit records
	 */
	public int getAuditsCount() {
		return auditsCount;
	}

	/**
	 * Sets a value (taken from the view) indicating the number of audit records
	 * @param auditsCount - an int value
	 */
	public void setAuditsCount(int auditsCount) {
		this.auditsCount = auditsCount;
	}
	
	/**
     * Gets the original value of Active flag on the beginning of the process
     * @return String value indicating the original active flag of the record
     */
    public String getOriginalActive() {
       return originalActive;
    }

    /**
     * Sets the original value of Active flag on the beginning of the process
     * @param originalActive - String value to be set
     */
    public void setOriginalActive(String originalActive) {
       // validate compares this with active when the view type is not "create". If either value is
       // null, the inactive check is skipped.
       this.originalActive = originalActive;
    }

	/**
	 * Returns null until setFormatAuditList is called.
	 */
	public List<FormatAuditBean> getFormatAuditList() {
		return formatAuditList;
	}

	public void setFormatAuditList(List<FormatAuditBean> formatAuditList) {
		this.formatAuditList = formatAuditList;
	}


	/**
	 * Main validation method of the ActionForm is used to validate the form's properties after they have been populated, but before the corresponding Action is called.
	 * If this method returns an non-empty ActionErrors object, the request is forwarded back to the input page (represented by the "input" attribute of the corresponding <action> element).
	 * If for some reason user does not want the  ActionForm to be validated, then the 'validate' attribute in the corresponding <action> element should be set to 'false'.
	 * @param actionMapping  The ActionMapping used to select this instance
	 * @param httpServletRequest The HTTP request we are processing
	 * @return ActionErrors object containing a bunch of errors if some occurred. Null or ActionErrors with no elements are eventually of the same meaning: no errors found
	 */
	@Override
	public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
		
		// There are two paths. For "create", the format id is checked for type and uniqueness. For
		// any other view type, including null, only the active flag is checked. Both paths then
		// check the format name, unless the active check returns early.
		logger.debug("validate <entry>");
		
		// Never null; an empty object means the form passed.
		ActionErrors returnErrors = new ActionErrors(); // the errors object that will be returned
		// Each message below is built in a fresh ActionErrors, so each appendErrors call carries
		// exactly one message.
		ActionErrors newErrors = null;
		
		//apply the Format Id validation only if user wants to create a new record
		if ("create".equals(this.getViewType()))
		{	
			// validating Format Id Uniqueness
			FormatDAO fdao = new FormatDAO();
			// The type check below and the uniqueness checks are independent. The database checks
			// run even if the type check has already reported an error. A new FormatDAO is created
			// on every create validation.
			logger.debug("validate Format Id=" + formatId);
			
			// Format Id value
			ApplicationUtils.appendErrors(returnErrors, 
					ValidationHelper.validate("type.string", "format.edit.format.id", formatId, 20));
			
			// Validate uniqueness against the records in main table  	
			if (! fdao.checkFormatIdUniqueness(formatId))
			{
				// The main-table check comes first. The pending check runs only when it passes, so
				// at most one pair of uniqueness errors is reported. Each pair is a field error on
				// the format id plus a general message; here that message is error.already.exists.
				newErrors = new ActionErrors(); // a new error object for a single field
				// allocate the error to the specific input field
				newErrors.add("format.edit.format.id", new ActionMessage("error.not.unique"));
				// the errors object is appended to the 'archive' of errors
				ApplicationUtils.appendErrors(returnErrors, newErrors);
			
				newErrors = new ActionErrors(); // a new error object for global erros
				// general error
				newErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.already.exists"));
				// the errors object is appended to the 'archive' of errors
				ApplicationUtils.appendErrors(returnErrors, newErrors);
				
			}
			// Validate uniqueness against the records waiting for authorisation
			else if (! fdao.checkFormatIdUniquenessInAuth(formatId))
			{
				// Same field error as the main-table case; only the general message differs
				// (error.already.added). This lets the user tell an existing record from one still
				// awaiting authorisation.
				newErrors = new ActionErrors(); // a new error object for a single field
				// allocate the error to the specific input field
				newErrors.add("format.edit.format.id", new ActionMessage("error.not.unique"));
				// the errors object is appended to the 'archive' of errors
				ApplicationUtils.appendErrors(returnErrors, newErrors);
			
				newErrors = new ActionErrors(); // a new error object for global erros
				// general error
				newErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.already.added"));
				// the errors object is appended to the 'archive' of errors
				ApplicationUtils.appendErrors(returnErrors, newErrors);
			
			}
		}
		else	// Active flag must not be left inactive if it was originally inactive
		{
			if (
				active != null && originalActive != null // when at least one of them is 'null' then comparing the 'equals' could throw an exception
				&& active.equals("I") && originalActive.equals("I")
			)
			{
				// an error will be reported in the form if the original flag of Active equals to 'I'=Inactive and active equals to 'I'
				returnErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.not.active"));
				// The early return below skips the format name check. A form in this state shows
				// only the active-flag errors, even if the name is also invalid.
				returnErrors.add("format.edit.format.active", new ActionMessage("error.value.requires.attention"));
				
				// return immediately, other fields are not validated in this state
				return returnErrors;
			}
		}
		
		// then it validates all standard fields from the view form, which exist regardless of whether a new record is created or an old one is being edited
		
		// FormatName value
		logger.debug("validate format name=" + formatName);
		// Runs for both create and update. A create with a duplicate id still gets its format name
		// errors added to the same result.
		ApplicationUtils.appendErrors(returnErrors, 
				ValidationHelper.validate("type.string", "format.edit.format.name", formatName, 80));
		
		logger.debug("validate <exit>");
		return returnErrors;
	}

}
