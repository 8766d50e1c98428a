package uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.view;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * List based view for the static data authorisations: the search criteria, the pending changes
 * shown and the changes selected to authorise ("A") or reject ("F").
 */
public class AuthorisationsForm extends FDRBaseActionForm {

	// Serial version UID
	private static final long serialVersionUID = 100000341L;

	/**
	 * AuthorisationBean rows for the page. Stays null until the setter is called.
	 */
	private List authorisationsList = null;

	// Selected entry support: the change ids of the ticked rows.
	private String[] selectedItems = new String[0];

	/**
	 * The new status for the selected changes: "A" authorises, anything else rejects.
	 */
	private String status;

	// Search fields, held as strings as submitted.
	private String searchStatus;
	private String tableName;
	private String userId;
	private String currentBusinessDateStr;
	private String postedOnDateStr;

	// Whether the current user may authorise or reject changes.
	private boolean authoriser = false;

	/**
	 * Only the two date strings are checked, and only when filled in. An empty result lets the
	 * request proceed.
	 */
	public ActionErrors validate(ActionMapping actionMap,
			HttpServletRequest request) {

		ActionErrors returnErrors = new ActionErrors();

		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateStringDateAdj(
				"authorisations.search.current.business.date", currentBusinessDateStr));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateStringDateAdj(
				"authorisations.search.posted.on.date", postedOnDateStr));

		return returnErrors;
	}

	public List getAuthorisationsList() {
		return authorisationsList;
	}

	public void setAuthorisationsList(List authorisationsList) {
		this.authorisationsList = authorisationsList;
	}

	public String[] getSelectedItems() {
		return selectedItems;
	}

	public void setSelectedItems(String[] selectedItems) {
		this.selectedItems = selectedItems;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getSearchStatus() {
		return searchStatus;
	}

	public void setSearchStatus(String searchStatus) {
		this.searchStatus = searchStatus;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getCurrentBusinessDateStr() {
		return currentBusinessDateStr;
	}

	public void setCurrentBusinessDateStr(String currentBusinessDateStr) {
		this.currentBusinessDateStr = currentBusinessDateStr;
	}

	public String getPostedOnDateStr() {
		return postedOnDateStr;
	}

	public void setPostedOnDateStr(String postedOnDateStr) {
		this.postedOnDateStr = postedOnDateStr;
	}

	public boolean isAuthoriser() {
		return authoriser;
	}

	public void setAuthoriser(boolean authoriser) {
		this.authoriser = authoriser;
	}
}
