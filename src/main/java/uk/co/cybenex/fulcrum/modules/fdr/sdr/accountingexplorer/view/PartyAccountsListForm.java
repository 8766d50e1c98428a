/*
 * Holds the criteria for a party account search page, together with the result rows, the IDs of
 * the selected rows, the currency and instrument type lists for the page, a page offset and a
 * read-only flag. Struts fills the criteria fields through the setters. It then calls validate,
 * which checks seven of the text fields against their maximum lengths and collects every failure
 * into one ActionErrors. Product, currency, active flag and book client code are carried without
 * validation.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * Form holding the party account search criteria and result list.
 */
public class PartyAccountsListForm extends FDRBaseActionForm {
    /**
     * A fixed serial version ID keeps serialized forms compatible while the field layout does not
     * change.
     */
    private static final long serialVersionUID = 100000007L;

    /**
     * Null until setPartyAccountBeansList is called, so view code must allow for a missing result
     * list.
     */
    private List partyAccountBeansList = null;

    /**
     * Starts as an empty array, so code can loop over the selection with no null check unless a
     * setter passes null.
     */
    private String[] selectedItems = new String[0];

    private String clientCode;
    
    private String productID;

    private String bookID;

    private String bookClientCode;

    private String partyLegalEntityID;

    private String bankID;

    private String sortCode;

    private String accountNumber;

    private String accountName;

    private String accountCurrencyID;

    private String active;

    private List currencies;
    private List instrumentTypes;

    /**
     * Kept as a String because it comes straight from a request parameter.
     */
    private String pageOffSet;

    /**
     * False by default, so the page can be edited unless an action sets this flag.
     */
    private boolean readOnlyMode = false;

    public List getPartyAccountBeansList() {
        return partyAccountBeansList;
    }

    /**
     * The argument is named bookBeansList but it is stored as the party account result list.
     */
    public void setPartyAccountBeansList(List bookBeansList) {
        partyAccountBeansList = bookBeansList;
    }

    public String[] getSelectedItems() {
        return selectedItems;
    }

    public void setSelectedItems(String[] selectedItems) {
        this.selectedItems = selectedItems;
    }

    /**
     * @return Returns the bookId.
     */
    public String getBookID() {
        return bookID;
    }

    /**
     * Retrieve the client code.
     */
    public String getClientCode() {
        return clientCode;
    }

    /**
     * @param bookId The bookId to set.
     */
    public void setBookID(String bookId) {
        this.bookID = bookId;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    /**
     * Retrieve the active flag.
     */
    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    /**
     * Validates the search fields against their maximum lengths.
     */
    @Override
    public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
        // Each check adds its errors to this one collection, so the user sees every failing field
        // at once rather than only the first.
        ActionErrors returnErrors = new ActionErrors();

        // Each call passes the validation type, the message key for the field, the value and its
        // maximum length; the IDs and codes here and in the next four checks allow 20 characters.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string.search", "party.account.search.client.code",
                clientCode, 20));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string.search", "party.account.search.book.id",
                bookID, 20));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string.search", "party.account.search.party.legal.id",
                partyLegalEntityID, 20));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string.search", "party.account.search.bank.id",
                bankID, 20));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string.search", "party.account.search.sort.code",
                sortCode, 20));
        // Account numbers may be up to 40 characters.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string.search",
                "party.account.search.account.number", accountNumber, 40));
        // Account names may be up to 80 characters, the widest limit in this form.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string.search", "party.account.search.account.name",
                accountName, 80));

        // Struts continues to the action only when this collection is empty; otherwise it shows
        // the input page again with these errors.
        return returnErrors;
    }

    public String getPageOffSet() {
        return pageOffSet;
    }

    public void setPageOffSet(String pageOffSet) {
        this.pageOffSet = pageOffSet;
    }

    public String getPartyLegalEntityID() {
        return partyLegalEntityID;
    }

    public void setPartyLegalEntityID(String partyLegalEntityID) {
        this.partyLegalEntityID = partyLegalEntityID;
    }

    public String getBankID() {
        return bankID;
    }

    public void setBankID(String bankID) {
        this.bankID = bankID;
    }

    public void setBookClientCode(String bookClientCode) {
        this.bookClientCode = bookClientCode;
    }

    public String getBookClientCode() {
        return bookClientCode;
    }

    public String getSortCode() {
        return sortCode;
    }

    public void setSortCode(String sortCode) {
        this.sortCode = sortCode;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountCurrencyID() {
        return accountCurrencyID;
    }

    public void setAccountCurrencyID(String accountCurrencyID) {
        this.accountCurrencyID = accountCurrencyID;
    }

    public void setCurrencies(List currencies) {
        this.currencies = currencies;
    }

    public List getCurrencies() {
        return currencies;
    }

    public void setReadOnlyMode(boolean readOnlyMode) {
        this.readOnlyMode = readOnlyMode;
    }

    public boolean isReadOnlyMode() {
        return readOnlyMode;
    }

	public void setProductID(String productID) {
		this.productID = productID;
	}

	public String getProductID() {
		return productID;
	}

	public void setInstrumentTypes(List instrumentTypes) {
		this.instrumentTypes = instrumentTypes;
	}

	public List getInstrumentTypes() {
		return instrumentTypes;
	}
}
