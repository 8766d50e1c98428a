package uk.co.cybenex.fulcrum.modules.fdr.errormanagement.view;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.modules.fdr.errormanagement.model.ErrorSummaryDO;

/**
 * Form for Error Summary.
 */
public class ErrorSummaryForm extends FDRBaseActionForm {
	private static final long serialVersionUID = 100000015L;
	/**
	 * Both dates are held as raw strings, and this form neither parses nor validates them.
	 */
	private String dateStr;
	private String prevDateStr;
	/**
	 * Stays null until setErrorSummaryDO is called, and this form has no reset that clears it.
	 */
	private ErrorSummaryDO errorSummaryDO;

	/**
	 * Constructor.
	 */
	public ErrorSummaryForm() {
		super();
	}

	/**
	 * @return the errorSummaryDO
	 */
	public ErrorSummaryDO getErrorSummaryDO() {
		return this.errorSummaryDO;
	}
	/**
	 * @param errorSummaryDO the errorSummaryDO to set
	 */
	public void setErrorSummaryDO(ErrorSummaryDO errorSummaryDO) {
		this.errorSummaryDO = errorSummaryDO;
	}
	/**
	 * @param string
	 */
	public void setDateStr(String string) {
		dateStr = string;
	}

	/**
	 * @return the dateStr
	 */
	public String getDateStr() {
		return dateStr;
	}

	/**
	 * @param string
	 */
	public void setPrevDateStr(String string) {
		this.prevDateStr = string;
	}

	/**
	 * @return the prevDateStr
	 */
	public String getPrevDateStr() {
		return prevDateStr;
	}
}
