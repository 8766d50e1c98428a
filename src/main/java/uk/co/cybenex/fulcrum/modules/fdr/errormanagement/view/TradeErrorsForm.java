package uk.co.cybenex.fulcrum.modules.fdr.errormanagement.view;

import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.LabelValueBean;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 *
 * Description: Action Form.
 */
public class TradeErrorsForm extends FDRBaseActionForm {
	private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(TradeErrorsForm.class);
	private static final long serialVersionUID = 100000067L;
	private String dateStr;
	private String statusComment = null;
	/**
	 * reset clears nothing here, so this list and the other fields keep their values when Struts
	 * reuses the form instance.
	 */
	private List tradeErrorsList = null;
	private String[] selectedItems = {};
	private String statusCode;
	/**
	 * Constructor.
	 */
	public TradeErrorsForm() {
		super();
	}
	
	/**
	 * @param mapping action mapping
	 * @param request http request
	 * @return errors found
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {

		// Always returns null, so Struts never rejects a submit on this form. The search date is
		// checked only when validateSearch is called.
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

	}
	
	/**
	 * @return Returns the errors list.
	 */
	public List getTradeErrorsList() {
		return tradeErrorsList;
	}

	/**
	 * @param tradeErrorsList The errors list to set.
	 */
	public void setTradeErrorsList(List tradeErrorsList) {
		this.tradeErrorsList = tradeErrorsList;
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
     * @param statusCode The error status to set.
     */
    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
	
	/**
	 * Gets the combo box options for saving as status of error.
	 *
	 * @return List list with combo box labels
	 */
	public List getStatusOptions() {
		List statusOptions = new LinkedList();
		// This screen offers only Resubmitted (R) and Not for Resubmission (N). Fixed, Under
		// investigation and Awaiting Repair cannot be chosen here.
		statusOptions.add(new LabelValueBean("Resubmitted", "R"));
		statusOptions.add(new LabelValueBean("Not for Resubmission", "N"));
		return statusOptions;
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
