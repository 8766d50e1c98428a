package uk.co.cybenex.fulcrum.modules.fdr.errormanagement.view;

import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.util.LabelValueBean;

import uk.co.cybenex.fulcrum.core.exceptions.FDRValidationException;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 *
 * Description: Action Form.
 */
public class CommonCauseErrorsForm extends FDRBaseActionForm {
	private static final long serialVersionUID = 100000008L;
	
	private String dateStr;
	private List commonCauseErrorsList = null;
	/**
	 * Starts as an empty array, so the getter returns null only after a caller sets null.
	 */
	private String[] selectedItems = {};
	private String statusCode;
	private String statusComment = null;
	
	/**
	 * Constructor.
	 */
	public CommonCauseErrorsForm() {
		super();
	}

	/**
	 * @param mapping action mapping
	 * @param request http request
	 * @return errors found
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		// Every submit checks the status code. An invalid code gives exactly one error under the
		// key below. Returning null tells Struts there are no errors.
		try {
			ApplicationUtils.checkErrorStatus(getStatusCode());
		} catch (FDRValidationException fve) {
			ActionErrors errors  = new ActionErrors();
			errors.add("error.errormgt.error.status.invalid", new ActionMessage("errormanagement.error.status.invalid"));
			return errors;
		}
		return null;
	}

	/**
	 * Validates data entered in the search boxes.
	 *
	 * @return ActionErrors the error messages (if any errors are found)
	 */
	public ActionErrors validateSearch() {
		ActionErrors returnErrors = new ActionErrors();
	    // A null or empty date skips the check, and the empty collection created above is
	    // returned.
	    if (!StringUtils.isEmpty(this.dateStr)) {
			returnErrors = ValidationHelper.validateStringDate("err.trade.go.to.date", this.dateStr);
	    }
	    return returnErrors;
	}
	
	/**
	 * @param mapping action mapping
	 * @param request http request
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		// Only the list is cleared, so selectedItems, statusCode, dateStr and statusComment keep
		// their values when Struts reuses this form instance.
		commonCauseErrorsList = null;
	}

	/**
	 * @return Returns the error list.
	 */
	public List getCommonCauseErrorsList() {
		return commonCauseErrorsList;
	}

	/**
	 * @param commonCauseErrorsList The common cause error list to set.
	 */
	public void setCommonCauseErrorsList(List commonCauseErrorsList) {
		this.commonCauseErrorsList = commonCauseErrorsList;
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
	 * Gets the combo box options for saving as status of error.
	 *
	 * @return List list with combo box labels
	 */
	public List getStatusOptions() {
		List statusOptions = new LinkedList();
		statusOptions.add(new LabelValueBean("Fixed", "F"));
		statusOptions.add(new LabelValueBean("Not for resubmission", "N"));
		statusOptions.add(new LabelValueBean("Under investigation", "I"));
		return statusOptions;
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
	
}
