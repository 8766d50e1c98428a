package uk.co.cybenex.fulcrum.modules.fdr.errormanagement.view;

import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.util.LabelValueBean;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 *
 * Description: Action Form.
 */
public class ErrorDetailsListForm extends FDRBaseActionForm {
	private static final long serialVersionUID = 100000013L;

	private List singleErrorsList = null;

	private String[] selectedItems = {};
	private String orderByColumnName  = null;
	private String statusCode;

	/**
	 * errorId and categoryId start as empty strings, and validateSearchParameters passes them to
	 * integer validation as they are.
	 */
	private String errorId = "";
	private String dateStr;
	private String errorDateStr = null;
	/**
	 * A value of -1 means no event type was entered, and getEventTypeText shows it as an empty
	 * box.
	 */
	private int eventTypeId = -1;
	/**
	 * A blank character means no single status is selected.
	 */
	private char errorStatus = ' ';
	/**
	 * Starts empty, so getErrorStatusesFlat returns null until statuses are set.
	 */
	private String errorStatuses[] = {};
	private String categoryId = "";
	private String eventText = null;
	private String tableInErrorName = null;
	private String rowInErrorKeyId = null;
	private String fieldInErrorName = null;
	private String technology = null;
	private String ruleIdent = null;
	private String errorValue = null;
	private String transactionId = null;
	private String versionNumber = null;
	private Date todaysBusinessDate = null;
	private String entity = null;
	private String book = null;
	private String security = null;
	private String sourceSystem = null;
	private String processingStage = null;
	private String owner = null;
	private String clientSpare01 = null;
	private String errorComment = null;
	private String statusComment = null;
    private List categories = null;

    /**
     * Constructor.
     */
    public ErrorDetailsListForm() {
        super();
    }


	/**
	 * The statuses are joined with ", " as Arrays.toString does, with the enclosing brackets
	 * stripped. Example: {"E","F"} gives "E, F". A null or empty array gives null, not an empty
	 * string.
	 */
	public String getErrorStatusesFlat(){
		if (   (errorStatuses != null)
			&& (errorStatuses.length>0)){
			String flatArray = Arrays.toString(errorStatuses);
			return flatArray.substring(1,flatArray.length()-1);
		}
		return null;
	}

	/**
	 * @param mapping
	 * @param request
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		// The list and the checkbox arrays are cleared, so the search fields keep their values when
		// Struts reuses this form instance.
		singleErrorsList = null;
		selectedItems = new String[0];
		errorStatuses = new String[0];
	}

	/**
	 * @return Returns the error list.
	 */
	public List getSingleErrorsList() {
		return singleErrorsList;
	}

	/**
	 * @param singleErrorslist The error list to set.
	 */
	public void setSingleErrorsList(List singleErrorslist) {
		this.singleErrorsList = singleErrorslist;
	}

	/**
	 * @return Returns the selectedItems.
	 */
	public String[] getSelectedItems() {
		return selectedItems;
	}

	/**
	 * @param selectedItems The selected items.
	 */
	public void setSelectedItems(String[] selectedItems) {
		this.selectedItems = selectedItems;
	}

    /**
     * @return Returns the status code of an error.
     */
    public String getStatusCode() {
        return statusCode;
    }

    /**
     * @param statusCode The error status code to set.
     */
    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

	/**
	 * @return Returns the order by column name.
	 */
	public String getOrderByColumnName() {
		return orderByColumnName;
	}

	/**
	 * @param orderByColumnName The order by column name to set.
	 */
	public void setOrderByColumnName(String orderByColumnName) {
		this.orderByColumnName = orderByColumnName;
	}

	/**
	 * Gets the combo box options for saving as status of error.
	 *
	 * @return List list with combo box labels
	 */
	public List getStatusOptions() {
		List statusOptions = new LinkedList();
		statusOptions.add(new LabelValueBean("Awaiting Repair", "E"));
		statusOptions.add(new LabelValueBean("Fixed", "F"));
		statusOptions.add(new LabelValueBean("Not for Resubmission", "N"));
		statusOptions.add(new LabelValueBean("Under investigation", "I"));
		return statusOptions;
	}

	/**
	 * @return Returns the book.
	 */
	public String getBook() {
		return book;
	}

	/**
	 * @param book The book to set.
	 */
	public void setBook(String book) {
		this.book = book;
	}

	/**
	 * @return Returns the error category id.
	 */
	public String getCategoryId() {
		return categoryId;
	}

	/**
	 * @param categoryId The error category id value to set.
	 */
	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	/**
	 * @return Returns the entity.
	 */
	public String getEntity() {
		return entity;
	}

	/**
	 * @param entity The entity to set.
	 */
	public void setEntity(String entity) {
		this.entity = entity;
	}

	/**
	 * @return Returns the date on which an error occurred.
	 */
	public String getErrorDateStr() {
		return errorDateStr;
	}

	/**
	 * @param errorDateStr The date on which an error occurred.
	 */
	public void setErrorDateStr(String errorDateStr) {
		this.errorDateStr = errorDateStr;
	}

	/**
	 * @return Returns the error id.
	 */
	public String getErrorId() {
		return errorId;
	}

	/**
	 * @param errorId The error id value to set.
	 */
	public void setErrorId(String errorId) {
		this.errorId = errorId;
	}

	/**
	 * @return Returns the error status.
	 */
	public char getErrorStatus() {
		return errorStatus;
	}

	/**
	 * @param errorStatus The error status to set.
	 */
	public void setErrorStatus(char errorStatus) {
		this.errorStatus = errorStatus;
	}

	/**
	 * @return Returns the error value.
	 */
	public String getErrorValue() {
		return errorValue;
	}

	/**
	 * @param errorValue The error value to set.
	 */
	public void setErrorValue(String errorValue) {
		this.errorValue = errorValue;
	}

	/**
	 * @return Returns the event text.
	 */
	public String getEventText() {
		return eventText;
	}

	/**
	 * @param eventText The event text to set.
	 */
	public void setEventText(String eventText) {
		this.eventText = eventText;
	}

	/**
	 * @return Returns the event type id.
	 */
	public int getEventTypeId() {
		return eventTypeId;
	}

	/**
	 * @param eventTypeId The event type id to set.
	 */
	public void setEventTypeId(int eventTypeId) {
		this.eventTypeId = eventTypeId;
	}

	/**
	 * @return Returns the event type id as string.
	 */
	public String getEventTypeText() {
		// The -1 value is shown as an empty string. Any other value, including 0, is shown as its
		// number.
		if (eventTypeId == -1) {
			return "";
		} else {
			return String.valueOf(eventTypeId);
		}
	}

	/**
	 * @param eventTypeText The event type id to set.
	 */
	public void setEventTypeText(String eventTypeText) {
		// The text is trimmed. Null, empty or non-numeric text maps back to -1.
		String trimmed = StringUtils.trimToEmpty(eventTypeText);
		if ("".equals(trimmed)) {
			this.eventTypeId = -1;
		} else {
			try {
				this.eventTypeId = Integer.valueOf(trimmed).intValue();
			} catch (NumberFormatException e) {
				this.eventTypeId = -1;
			}
		}
	}

	/**
	 * @return Returns the fieldInError name.
	 */
	public String getFieldInErrorName() {
		return fieldInErrorName;
	}

	/**
	 * @param fieldInErrorName The field in error to set.
	 */
	public void setFieldInErrorName(String fieldInErrorName) {
		this.fieldInErrorName = fieldInErrorName;
	}

	/**
	 * @return Returns the owner.
	 */
	public String getOwner() {
		return owner;
	}

	/**
	 * @param owner The owner to set.
	 */
	public void setOwner(String owner) {
		this.owner = owner;
	}

	/**
	 * @return Returns the processing stage.
	 */
	public String getProcessingStage() {
		return processingStage;
	}

	/**
	 * @param processingStage The processing stage to set.
	 */
	public void setProcessingStage(String processingStage) {
		this.processingStage = processingStage;
	}

	/**
	 * @return Returns the row in error key id.
	 */
	public String getRowInErrorKeyId() {
		return rowInErrorKeyId;
	}

	/**
	 * @param rowInErrorKeyId The row in error key id to set.
	 */
	public void setRowInErrorKeyId(String rowInErrorKeyId) {
		this.rowInErrorKeyId = rowInErrorKeyId;
	}

	/**
	 * @return Returns the rule ident.
	 */
	public String getRuleIdent() {
		return ruleIdent;
	}

	/**
	 * @param ruleIdent The rule ident to set.
	 */
	public void setRuleIdent(String ruleIdent) {
		this.ruleIdent = ruleIdent;
	}

	/**
	 * @return Returns the security.
	 */
	public String getSecurity() {
		return security;
	}

	/**
	 * @param security The security to set.
	 */
	public void setSecurity(String security) {
		this.security = security;
	}

	/**
	 * @return Returns the source system.
	 */
	public String getSourceSystem() {
		return sourceSystem;
	}

	/**
	 * @param sourceSystem The source system to set.
	 */
	public void setSourceSystem(String sourceSystem) {
		this.sourceSystem = sourceSystem;
	}

	/**
	 * @return Returns the table in error name.
	 */
	public String getTableInErrorName() {
		return tableInErrorName;
	}

	/**
	 * @param tableInErrorName The table in error name to set.
	 */
	public void setTableInErrorName(String tableInErrorName) {
		this.tableInErrorName = tableInErrorName;
	}

	/**
	 * @return Returns the technology.
	 */
	public String getTechnology() {
		return technology;
	}

	/**
	 * @param technology The technology to set.
	 */
	public void setTechnology(String technology) {
		this.technology = technology;
	}

	/**
	 * @return Returns todays business date.
	 */
	public Date getTodaysBusinessDate() {
		return todaysBusinessDate;
	}

	/**
	 * @param todaysBusinessDate The todays business date to set.
	 */
	public void setTodaysBusinessDate(Date todaysBusinessDate) {
		this.todaysBusinessDate = todaysBusinessDate;
	}

	/**
	 * @return Returns the transaction id.
	 */
	public String getTransactionId() {
		return transactionId;
	}

	/**
	 * @param transactionId The transaction id to set.
	 */
	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	/**
	 * @return Returns the version number.
	 */
	public String getVersionNumber() {
		return versionNumber;
	}

	/**
	 * @param versionNumber The version number to set.
	 */
	public void setVersionNumber(String versionNumber) {
		this.versionNumber = versionNumber;
	}

    /**
     * @return Returns the client spare 01 catalogue index
     */
    public String getClientSpare01() {
        return clientSpare01;
    }

    /**
     * @param clientSpare01 The client spare 01 catalogue index to set
     */
    public void setClientSpare01(String clientSpare01) {
        this.clientSpare01 = clientSpare01;
    }

	/**
	 * Validates the search parameters.
	 *
	 * @return ActionErrors the error messages (if any errors are found)
	 */
	public ActionErrors validateSearchParameters(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
		ActionErrors returnErrors = new ActionErrors();
		ActionErrors errors = null;

		// Each check adds its errors and then continues, so one call reports every bad field
		// together.
		errors = ValidationHelper.validate("type.integer", "err.details.search.category.id", getCategoryId(), 12);
		if (errors != null && !errors.isEmpty()) {
			// A non-integer category id is replaced by "0", but its errors are still reported. A
			// value that is an integer and still failed validation is kept as entered.
			if (!ApplicationUtils.isInteger(getCategoryId())) {
				setCategoryId("0");
			}
			returnErrors.add(errors);
		}
		errors = ValidationHelper.validate("type.integer", "err.details.search.id", getErrorId(), 12);
		if (errors != null && !errors.isEmpty()) {
			// The same rule applies to the error id: a non-integer is replaced by "0", and the
			// errors are still reported.
			if (!ApplicationUtils.isInteger(getErrorId())) {
				setErrorId("0");
			}
			returnErrors.add(errors);
		}
		// The date is checked only when it is neither null nor empty.
		if (!StringUtils.isEmpty(this.errorDateStr)) {
			errors = ValidationHelper.validateStringDate("err.details.search.date", this.errorDateStr);
			if (errors != null && !errors.isEmpty()) {
				returnErrors.add(errors);
			}
		}

		// Returns an empty collection when all checks pass, never null.
		return returnErrors;
	}

	/**
	 * Validates that there is an error list to update.
	 *
	 * @return ActionErrors the error messages (if any errors are found)
	 */
	public ActionErrors validateUpdate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
		// Returns error messages
		ActionErrors returnErrors = new ActionErrors();
		// If "singleErrorsList" is null return errors
		if (singleErrorsList == null) {
			// Only a null list is an error; an empty list passes.
			returnErrors.add("error.errormgt.details.list.empty",
					new ActionMessage("errormanagement.errordetails.list.empty"));
		}
		return returnErrors;
	}

	/**
	 * @param dateStr
	 */
	public void setDateStr(String dateStr) {
		this.dateStr = dateStr;
	}

	/**
	 * @return the dateStr
	 */
	public String getDateStr() {
		return dateStr;
	}


	/**
	 * @return the categories
	 */
	public List getCategories() {
		return categories;
	}


	/**
	 * @param categories the categories to set
	 */
	public void setCategories(List categories) {
		this.categories = categories;
	}


	/**
	 * @param errorComment the errorComment to set
	 */
	public void setErrorComment(String errorComment) {
		this.errorComment = errorComment;
	}


	/**
	 * @return the errorComment
	 */
	public String getErrorComment() {
		return errorComment;
	}


	/**
	 * @param statusComment the statusComment to set
	 */
	public void setStatusComment(String statusComment) {
		this.statusComment = statusComment;
	}


	/**
	 * @return the statusComment
	 */
	public String getStatusComment() {
		return statusComment;
	}


	/**
	 * @return the errorStatuses
	 */
	public String[] getErrorStatuses() {
		return errorStatuses;
	}


	/**
	 * @param errorStatuses the errorStatuses to set
	 */
	public void setErrorStatuses(String[] errorStatuses) {
		this.errorStatuses = errorStatuses;
	}


}
