/*
 * Struts form behind the instrument and product search and list pages. It holds the search
 * criteria, the result rows, the ids of selected rows, a list of instrument types, a page offset
 * and a read-only flag. Each date arrives twice, as a Date field and as raw text, and the validate
 * methods check only the text forms. validate checks the instrument search with instruments.search
 * message keys. validateProduct checks the same criteria with products.search keys and a client
 * code limit of 20 instead of 40, and it adds an expiration date check and a date-range check.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.view;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

public class InstrumentsListForm extends FDRBaseActionForm {
	private static final long serialVersionUID = 100000337L;

	/**
	 * Raw list of result rows, null until a setter fills it.
	 */
	private List instrumentBeansList = null;
	/**
	 * Starts as an empty array, so reading the selection before any submit gives length 0 rather
	 * than null.
	 */
	private String[] selectedItems = new String[0];
	private String instrumentId;
	private String instrTypeId;
	private String instrClientCode;
	private Date issueDate;
	private String instrDescLine1;
	private String instrDescLine2;
	/**
	 * A Double here, while InstrumentBean holds the coupon as a BigDecimal, so copying between the
	 * two needs a conversion.
	 */
	private Double coupon;
	private String isinCode;
	private Date expirationDate;
	/**
	 * Raw issue date text as typed; both validate methods check this string, not the issueDate
	 * field.
	 */
	private String issueDateStr;
	/**
	 * Raw expiration date text; only validateProduct checks it, both on its own and against
	 * issueDateStr.
	 */
	private String expirationDateStr;
	private String active;

	private List instrumentTypes;

	private boolean readOnlyMode = false;

	private String pageOffSet;

	public List getInstrumentBeansList() {
		return instrumentBeansList;
	}

	public void setInstrumentBeansList(List instrumentBeansList) {
		this.instrumentBeansList = instrumentBeansList;
	}

	public String[] getSelectedItems() {
		return selectedItems;
	}

	public void setSelectedItems(String[] selectedItems) {
		this.selectedItems = selectedItems;
	}

	public String getInstrumentId() {
		return instrumentId;
	}

	public void setInstrumentId(String instrumentId) {
		this.instrumentId = instrumentId;
	}

	public String getActive() {
		return active;
	}

	public void setActive(String active) {
		this.active = active;
	}

	public List getInstrumentTypes() {
		return instrumentTypes;
	}

	public void setInstrumentTypes(List instrumentTypes) {
		this.instrumentTypes = instrumentTypes;
	}

	/**
	 * Checks the instrument search criteria and gathers every failure into one ActionErrors, so
	 * all problems are reported together instead of stopping at the first; under the Struts
	 * convention, an empty result means the input passed.
	 */
	@Override
	public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
		// Each check below appends into this one collection, and none of them ends the method
		// early on a failure.
		ActionErrors returnErrors = new ActionErrors();

		// validates instrumentId
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			// Under Oracle the id is checked as a string with limit 20, and the Teradata branch
			// checks it as an integer with limit 12; under any other dialect this method does not
			// check the id at all.
			ApplicationUtils.appendErrors(returnErrors,
					ValidationHelper.validate("type.string", "instruments.search.instrument.id", instrumentId, 20, true));
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			ApplicationUtils.appendErrors(returnErrors,
					ValidationHelper.validate("type.integer", "instruments.search.instrument.id", instrumentId, 12, true));
		}
		//validates client code
		ApplicationUtils.appendErrors(returnErrors,
				ValidationHelper.validate("type.string", "instruments.search.client.code", instrClientCode, 40, true));
		//validates description lines
		ApplicationUtils.appendErrors(returnErrors,
				ValidationHelper.validate("type.string", "instruments.search.description.line1", instrDescLine1, 80, true));
		ApplicationUtils.appendErrors(returnErrors,
				ValidationHelper.validate("type.string", "instruments.search.description.line2", instrDescLine2, 80, true));
		//validates active flag
		ApplicationUtils.appendErrors(returnErrors,
				ValidationHelper.validate("type.code.alphabetic", "instruments.search.active", active, 1, true));
		// Checks the raw issue date text, not the issueDate field.
		ApplicationUtils.appendErrors(returnErrors,
				ValidationHelper.validateStringDate("instruments.search.issue.date", issueDateStr));

		// Comes back empty when no check appended anything.
		return returnErrors;
	}

	/**
	 * Product-search counterpart of validate. It is not the overridden Struts hook, so it runs
	 * only where code calls it directly. It follows the same steps with products.search keys and a
	 * client code limit of 20, then checks the expiration date and the range between the two
	 * dates.
	 */
	public ActionErrors validateProduct(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
		ActionErrors returnErrors = new ActionErrors();
		//validates instrument id
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			ApplicationUtils.appendErrors(returnErrors,
					ValidationHelper.validate("type.string", "products.search.instrument.id", instrumentId, 20, true));
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			ApplicationUtils.appendErrors(returnErrors,
					ValidationHelper.validate("type.integer", "products.search.instrument.id", instrumentId, 12, true));
		}
		//validates client code
		ApplicationUtils.appendErrors(returnErrors,
				ValidationHelper.validate("type.string", "products.search.client.code", instrClientCode, 20, true));
		//validates description lines
		ApplicationUtils.appendErrors(returnErrors,
				ValidationHelper.validate("type.string", "products.search.description.line1", instrDescLine1, 80, true));
		ApplicationUtils.appendErrors(returnErrors,
				ValidationHelper.validate("type.string", "products.search.description.line2", instrDescLine2, 80, true));
		//validates active flag
		ApplicationUtils.appendErrors(returnErrors,
				ValidationHelper.validate("type.code.alphabetic", "products.search.active", active, 1, true));
		//validates issue date
		ApplicationUtils.appendErrors(returnErrors,
				ValidationHelper.validateStringDate("products.search.issue.date", issueDateStr));
		//validates expiration date
		ApplicationUtils.appendErrors(returnErrors,
				ValidationHelper.validateStringDate("products.search.expiration.date", expirationDateStr));
		//validates issue date vs. expiration date
		if (returnErrors.isEmpty()) {
			// Reached only when no earlier check appended an error, so both date strings have
			// passed validateStringDate before they are compared. If any other check fails, for
			// example a client code longer than 20, the range check is skipped.
			ApplicationUtils.appendErrors(returnErrors,
					ValidationHelper.validateNonMandatoryDateRange("products.search.issue.date", "products.search.expiration.date", issueDateStr, expirationDateStr));
		}
		return returnErrors;
	}

	public String getPageOffSet() {
		return pageOffSet;
	}

	public void setPageOffSet(String pageOffSet) {
		this.pageOffSet = pageOffSet;
	}

	public String getInstrTypeId() {
		return instrTypeId;
	}

	public void setInstrTypeId(String instrTypeId) {
		this.instrTypeId = instrTypeId;
	}

	public String getInstrClientCode() {
		return instrClientCode;
	}

	public void setInstrClientCode(String instrClientCode) {
		this.instrClientCode = instrClientCode;
	}

	public Date getIssueDate() {
		return issueDate;
	}

	public void setIssueDate(Date issueDate) {
		this.issueDate = issueDate;
	}

	public String getInstrDescLine1() {
		return instrDescLine1;
	}

	public void setInstrDescLine1(String instrDescLine1) {
		this.instrDescLine1 = instrDescLine1;
	}

	public String getInstrDescLine2() {
		return instrDescLine2;
	}

	public void setInstrDescLine2(String instrDescLine2) {
		this.instrDescLine2 = instrDescLine2;
	}

	public Double getCoupon() {
		return coupon;
	}

	public void setCoupon(Double coupon) {
		this.coupon = coupon;
	}

	public String getIsinCode() {
		return isinCode;
	}

	public void setIsinCode(String isinCode) {
		this.isinCode = isinCode;
	}

	public boolean isReadOnlyMode() {
		return readOnlyMode;
	}

	public void setReadOnlyMode(boolean readOnlyMode) {
		this.readOnlyMode = readOnlyMode;
	}

	public Date getExpirationDate() {
		return expirationDate;
	}

	public void setExpirationDate(Date expirationDate) {
		this.expirationDate = expirationDate;
	}

	public void setIssueDateStr(String issueDateStr) {
		this.issueDateStr = issueDateStr;
	}

	public String getIssueDateStr() {
		return issueDateStr;
	}

	public void setExpirationDateStr(String expirationDateStr) {
		this.expirationDateStr = expirationDateStr;
	}

	public String getExpirationDateStr() {
		return expirationDateStr;
	}
}
