/*
 * Struts form backing a contract list screen. It carries the loaded list of contract beans, the
 * ids ticked by the user, the filter values typed into the view, and the lookup lists that feed
 * its drop-downs. Struts fills the fields through the setters by property name and the page reads
 * them through the getters. validate never reports an error, so any checking of filter input has
 * to happen elsewhere. getStatusOptions supplies fixed authorisation-status choices whose codes
 * line up with the filtrAuthorisationStatus field.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.LabelValueBean;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;

public class ContractsListForm extends FDRBaseActionForm {

	/**
	 * Fixed so that serialized forms stay compatible while the field set is unchanged.
	 */
	private static final long serialVersionUID = 100000340L;

	/**
	 * Stays null until a caller sets it, so the view must cope with a null list before the first
	 * search.
	 */
	private List contractBeansList = null;

	/**
	 * Starts as an empty array, so reading it before any submission yields zero items rather than
	 * null.
	 */
	private String[] selectedItems = {};

	// Filtering Parameter on the View

	private String filtrContractGroupId;
	private String filtrContractNo;
	private String filtrVersionNo;
	private String filtrContractStatusId;
	private String filtrContractName;
	private String filtrParty1PartyBusinessId;
	private String filtrParty2PartyBusinessId;
	private String filtrCurrencyId;
	private String filtrActive;
	private String filtrAuthorisationStatus;

	// Lookup List for the filter drop down
	private List contratStatuses = new ArrayList();
	private List currencies = new ArrayList();

	private String contractGroupName;
	/**
	 * Kept as a string exactly as the request supplied it. Nothing in the form parses or
	 * range-checks it.
	 */
	private String pageOffSet;

	//Lookup fields
	private String partyBusiness1Name;
	private String partyBusiness2Name;

	/**
	 * A new LinkedList with four label/value pairs is built on every call, so changing the
	 * returned list does not affect later calls.
	 */
	public List getStatusOptions() {

		List statusOptions = new LinkedList();

		// The combined choice carries code AU, while each single status carries its own letter.
		// Rejected is shown with code F.
		statusOptions.add(new LabelValueBean("Authorised and Unauthorised", "AU"));
		statusOptions.add(new LabelValueBean("Unauthorised", "U"));
		statusOptions.add(new LabelValueBean("Authorised", "A"));
		statusOptions.add(new LabelValueBean("Rejected", "F"));
		return statusOptions;
	}

	public ContractsListForm() {

	}

	public List getContractBeansList() {
		return contractBeansList;
	}

	public void setContractBeansList(List contractBeansList) {
		this.contractBeansList = contractBeansList;
	}

	public String[] getSelectedItems() {
		return selectedItems;
	}

	public void setSelectedItems(String[] selectedItems) {
		this.selectedItems = selectedItems;
	}

	/**
	 * Always returns an empty ActionErrors, so Struts treats every submission of this form as
	 * valid.
	 */
	@Override
	public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
		return new ActionErrors();
	}

	/**
	 * @return Returns the pageOffSet.
	 */
	public String getPageOffSet() {
		return pageOffSet;
	}
	/**
	 * @param pageOffSet The pageOffSet to set.
	 */
	public void setPageOffSet(String pageOffSet) {
		this.pageOffSet = pageOffSet;
	}
	/**
	 * @return Returns the contractGroupName.
	 */
	public String getContractGroupName() {
		return contractGroupName;
	}
	/**
	 * @param contractGroupName The contractGroupName to set.
	 */
	public void setContractGroupName(String contractGroupName) {
		this.contractGroupName = contractGroupName;
	}
	public String getFiltrActive() {
		return filtrActive;
	}
	public void setFiltrActive(String filtrActive) {
		this.filtrActive = filtrActive;
	}
	public String getFiltrContractGroupId() {
		return filtrContractGroupId;
	}
	public void setFiltrContractGroupId(String filtrContractGroupId) {
		this.filtrContractGroupId = filtrContractGroupId;
	}
	public String getFiltrContractNo() {
		return filtrContractNo;
	}
	public void setFiltrContractNo(String filtrContractNo) {
		this.filtrContractNo = filtrContractNo;
	}
	public String getFiltrVersionNo() {
		return filtrVersionNo;
	}
	public void setFiltrVersionNo(String filtrVersionNo) {
		this.filtrVersionNo = filtrVersionNo;
	}
	public String getFiltrContractStatusId() {
		return filtrContractStatusId;
	}
	public void setFiltrContractStatusId(String filtrContractStatusId) {
		this.filtrContractStatusId = filtrContractStatusId;
	}
	public String getFiltrContractName() {
		return filtrContractName;
	}
	public void setFiltrContractName(String filtrContractName) {
		this.filtrContractName = filtrContractName;
	}
	public String getFiltrParty1PartyBusinessId() {
		return filtrParty1PartyBusinessId;
	}
	public void setFiltrParty1PartyBusinessId(String filtrParty1PartyLegalId) {
		this.filtrParty1PartyBusinessId = filtrParty1PartyLegalId;
	}
	public String getFiltrParty2PartyBusinessId() {
		return filtrParty2PartyBusinessId;
	}
	public void setFiltrParty2PartyBusinessId(String filtrParty2PartyLegalId) {
		this.filtrParty2PartyBusinessId = filtrParty2PartyLegalId;
	}
	public List getContratStatuses() {
		return contratStatuses;
	}
	public void setContratStatuses(List contratStatuses) {
		this.contratStatuses = contratStatuses;
	}
	public String getPartyBusiness1Name() {
		return partyBusiness1Name;
	}

	public void setPartyBusiness1Name(String partyLegal1Name) {
		partyBusiness1Name = partyLegal1Name;
	}
	public String getPartyBusiness2Name() {
		return partyBusiness2Name;
	}
	public void setPartyBusiness2Name(String partyLegal2Name) {
		partyBusiness2Name = partyLegal2Name;
	}
	public String getFiltrAuthorisationStatus() {
		return filtrAuthorisationStatus;
	}
	public void setFiltrAuthorisationStatus(String filtrAuthorisationStatus) {
		this.filtrAuthorisationStatus = filtrAuthorisationStatus;
	}
	public String getFiltrCurrencyId() {
		return filtrCurrencyId;
	}
	public void setFiltrCurrencyId(String filtrCurrencyId) {
		this.filtrCurrencyId = filtrCurrencyId;
	}
	public List getCurrencies() {
		return currencies;
	}

	public void setCurrencies(List currencies) {
		this.currencies = currencies;
	}
}
