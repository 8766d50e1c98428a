/*
 * Carries one party account between the view and the actions as a Struts form bean, with its
 * identifiers, the client codes and names that go with them, bank details, currency, opening date,
 * an active flag and a count of outstanding changes. Nearly all members are plain getters and
 * setters over private fields. getRequestParameters is the one derived value: it builds a fresh
 * map that holds only the account ID, under the key PARAMETER_ID_PARTY_ACCOUNT_ID.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;

/**
 * Page holder used to represent a party account to and from the view.
 */
public class PartyAccountBean extends FDRBaseActionForm {

	/**
	 * This is the only field that getRequestParameters puts into the map it returns.
	 */
	private String accountID;

	private String clientCode;

	private String productID;

	private String productName;
	
	private String bookID;

	private String bookClientCode;

	private String partyLegalEntityID;

	private String partyLegalEntityClientCode;

	private String bankID;

	private String bankName;

	private String sortCode;

	private String accountNumber;

	private String accountName;

	private String accountCurrencyID;

	private String accountCurrencyIsoCode;

	/**
	 * The setter stores the caller's Date reference and the getter returns that same instance, so
	 * a caller that changes the Date also changes this bean's value.
	 */
	private Date accountOpenedDate;

	/**
	 * Replaced with a new map on every getRequestParameters call; no other shown method reads it.
	 */
	private HashMap requestParameters;

	/**
	 * Held as a String rather than a boolean, so its meaning depends on the values the view posts.
	 */
	private String active;

	/**
	 * Defaults to zero until setOutstandingChanges is called.
	 */
	private int outstandingChanges;

	public int getOutstandingChanges() {
		return outstandingChanges;
	}

	public void setOutstandingChanges(int outstandingChanges) {
		this.outstandingChanges = outstandingChanges;
	}

	/**
	 * @return Returns the bookId.
	 */
	public String getBookID() {
		return bookID;
	}

	/**
	 * @param bookId The bookId to set.
	 */
	public void setBookID(String bookId) {
		this.bookID = bookId;
	}

	/**
	 * Retrieve the client code.
	 */
	public String getClientCode() {
		return clientCode;
	}

	public void setClientCode(String clientCode) {
		this.clientCode = clientCode;
	}

	/**
	 * Builds and returns a map of request parameters for the current bean, the map contains the account ID.
	 */
	public Map getRequestParameters() {
		// Building a new map on each call means a map returned earlier is not changed by a later
		// call.
		requestParameters = new HashMap();
		// If accountID was never set, the entry is "accountID" mapped to null, because HashMap
		// accepts null values.
		requestParameters.put(PARAMETER_ID_PARTY_ACCOUNT_ID, accountID);
		return requestParameters;
	}

	/**
	 * @return String
	 */
	public String getActive() {
		return active;
	}

	public void setActive(String active) {
		this.active = active;
	}

	/**
	 * Request parameter name for the account ID.
	 */
	public static final String PARAMETER_ID_PARTY_ACCOUNT_ID = "accountID";

	/**
	 * the accountID for this page.
	 */
	public String getAccountID() {
		return accountID;
	}

	/**
	 * the accountID for this page.
	 */
	public void setAccountID(String accountTypeID) {
		// The argument is named accountTypeID but it is stored as the account ID that
		// getRequestParameters reads.
		this.accountID = accountTypeID;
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

	public Date getAccountOpenedDate() {
		return accountOpenedDate;
	}

	public void setAccountOpenedDate(Date accountOpenedDate) {
		this.accountOpenedDate = accountOpenedDate;
	}

	/**
	 * The argument is named bookDesc but it is stored as the book client code.
	 */
	public void setBookClientCode(String bookDesc) {
		bookClientCode = bookDesc;
	}

	public String getBookClientCode() {
		return bookClientCode;
	}

	/**
	 * The argument is named partyLegalEntityDesc but it is stored as the legal entity client code.
	 */
	public void setPartyLegalEntityClientCode(String partyLegalEntityDesc) {
		partyLegalEntityClientCode = partyLegalEntityDesc;
	}

	public String getPartyLegalEntityClientCode() {
		return partyLegalEntityClientCode;
	}

	/**
	 * The argument is named bankDesc but it is stored as the bank name.
	 */
	public void setBankName(String bankDesc) {
		bankName = bankDesc;
	}

	public String getBankName() {
		return bankName;
	}

	public void setAccountCurrencyIsoCode(String accountCurrencyIsoCode) {
		this.accountCurrencyIsoCode = accountCurrencyIsoCode;
	}

	public String getAccountCurrencyIsoCode() {
		return accountCurrencyIsoCode;
	}

	public void setProductID(String productID) {
		this.productID = productID;
	}

	public String getProductID() {
		return productID;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductName() {
		return productName;
	}

}
