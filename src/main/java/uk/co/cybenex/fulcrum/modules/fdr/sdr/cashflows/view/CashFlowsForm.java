/*
 * Struts form behind the cash flow search screen: it holds the search criteria, the options for
 * the category type list, the selected rows, the paging offset and the result beans. validate
 * checks the instrument and book clicode lengths only under the Teradata dialect, then checks the
 * cash flow version as an integer on every call.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.cashflows.view;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.view.GeneralCodesBean;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

public class CashFlowsForm extends FDRBaseActionForm {

	private static final long serialVersionUID = 100000337L;
	
	/**
	 * Raw list of result beans set by the search flow; it stays null until set.
	 */
	private List cashFlowsBeansList = null;

	/**
	 * Starts as an empty array rather than null, so reading it before any selection is made does
	 * not need a null check.
	 */
	private String[] selectedItems = new String[0];
	
	
	/**
	 * An identifier to identify instruments
	 */
	private String instrumentId;

	/**
	 * An external identifier to identify instruments
	 */
    private String instrumentClicode;

	/**
	 * A cash flow book identifier
	 */
	private String bookId;


	/**
	 * External identifier of a book; under Teradata it is limited to 20 characters by validate.
	 */
	private String bookClicode;

	/**
	 * A cash flow version
	 */
	private String cashFlowVersion;
	
	/**
	 * An identifier to identify party bank accounts
	 */
	private String partyBankAccountId;

	/**
	 * An external identifier to identify party bank accounts
	 */
	private String partyBankAccountClicode;
	
	/**
	 * The category type of the line (instrument or party bank account)
	 */
	private String categoryType;
	
	/**
	 * Options for the category type choice; the setter takes GeneralCodesBean items, but they are
	 * stored in a raw list.
	 */
	private List categoryTypes;

	private String active;
	
	/**
     * Used by the paging logic, records the offset that a certain paged result set is at
     */
	private String pageOffSet;

    public CashFlowsForm() {
        super();
    }
    
	public String[] getSelectedItems() {
		return selectedItems;
	}

	public void setSelectedItems(String[] selectedItems) {
		this.selectedItems = selectedItems;
	}	

	public String getActive() {
		return active;
	}
	public void setActive(String active) {
		this.active = active;
	}
	
	/**
	 * A new ActionErrors is built on each call, and failures are added through
	 * ApplicationUtils.appendErrors. Under Struts, an empty result lets the request proceed.
	 */
	@Override
	public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {

		ActionErrors returnErrors = new ActionErrors();
		
		// The outer test excludes Oracle and the inner one selects Teradata, so every other
		// dialect skips the clicode checks.
		if (DatabaseDialectUtil.getDialect() != DatabaseDialect.ORACLE) {
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				// The instrument clicode is validated as a string with a limit of 40, under the
				// message key for the instrument id field.
				ApplicationUtils.appendErrors(returnErrors,
						ValidationHelper.validate(
								"type.string", "cash.flows.search.instrument.id", this.instrumentClicode, 40,
								true));
				ApplicationUtils.appendErrors(returnErrors,
						ValidationHelper.validate(
								"type.string", "cash.flows.search.book.id", this.bookClicode, 20,
								true));

			}
		}
		
		// Runs under every dialect: the version must parse as an integer no longer than 12
		// characters. The trailing flag used in the two checks above is omitted here.
		ApplicationUtils.appendErrors(returnErrors,
				ValidationHelper.validate(
						"type.integer", "cash.flows.search.cash.flow.version", this.cashFlowVersion, 12));

		// Returns the collected errors; the result is empty when all checks pass.
		return returnErrors;
    }	
	
	
    public String getPageOffSet() {
		return pageOffSet;
	}

	public void setPageOffSet(String pageOffSet) {
		this.pageOffSet = pageOffSet;
	}	

	/**
	 * @param instrumentId
	 */
	public void setInstrumentId(String instrumentId) {
		this.instrumentId = instrumentId;
	}
	/**
	 * @return Returns the instrumentId.
	 */
	public String getInstrumentId() {
		return instrumentId;
	}

	/**
	 * @param bookId
	 */
	public void setBookId(String bookId) {
		this.bookId = bookId;
	}
	/**
	 * @return Returns the bookId.
	 */
	public String getBookId() {
		return bookId;
	}

	public String getPartyBankAccountId() {
		return partyBankAccountId;
	}

	public void setPartyBankAccountId(String partyBankAccountId) {
		this.partyBankAccountId = partyBankAccountId;
	}

	public String getPartyBankAccountClicode() {
		return partyBankAccountClicode;
	}

	public void setPartyBankAccountClicode(String partyBankAccountClicode) {
		this.partyBankAccountClicode = partyBankAccountClicode;
	}

	/**
	 * @param cashFlowVersion
	 */
	public void setCashFlowVersion(String cashFlowVersion) {
		this.cashFlowVersion = cashFlowVersion;
	}
	/**
	 * @return Returns the cashFlowVersion.
	 */
	public String getCashFlowVersion() {
		return cashFlowVersion;
	}


	public String getCategoryType() {
		return categoryType;
	}
	
	public void setCategoryType(String categoryType) {
		this.categoryType = categoryType;
	}

	/**
	 * @param cashFlowsBeansList
	 */
	public void setCashFlowsBeansList(List cashFlowsBeansList) {
		this.cashFlowsBeansList = cashFlowsBeansList;
	}
	/**
	 * @return Returns the cashFlowsBeansList.
	 */
	public List getCashFlowsBeansList() {
		return cashFlowsBeansList;
	}

	public void setInstrumentClicode(String instrumentClicode){
		this.instrumentClicode = instrumentClicode;
	}
	
	public String getInstrumentClicode(){
		return this.instrumentClicode;
	}

	public void setBookClicode(String bookClicode){
		this.bookClicode = bookClicode;
	}
	
	public String getBookClicode(){
		return this.bookClicode;
	}
	
	public List getCategoryTypes() {
		return categoryTypes;
	}

	public void setCategoryTypes(List<GeneralCodesBean> categoryTypes) {
		this.categoryTypes = categoryTypes;
	}
	
}
