/*
 * Holds the access group search screen: an id and name as search criteria, the list of result
 * rows, the selected row keys, a paging offset and an authorisation action. validate checks only
 * the two search criteria. The result list is filled by whichever caller runs the search.
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.view;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

public class AdjustmentAccessgroupsForm extends AdjustmentBaseForm {

	private static final long serialVersionUID = 100000007L;

	public static final String FORM_NAME = "AdjustmentAccessgroupsForm";

	public static final String SEPARATOR = "~";

	/**
	 * Untyped list of result rows, null until set; the shown code does not check the element type.
	 */
	private List adjustmentAccessgroupsBeanList = null;

	/**
	 * Starts as an empty array, so the getter returns a non-null array unless a caller stores
	 * null.
	 */
	private String[] selectedItems = new String[0];

	private String accessgroupId;

	private String accessgroupName;

	private String adjustmentPortalFormClass = "AdjustmentAccessgroupsForm";

	private boolean backFormAvailable;

	private String authAction;

	private String pageOffSet;

	public void setSelectedItems(String[] selectedItems) {
		this.selectedItems = selectedItems;
	}

	public String[] getSelectedItems() {
		return selectedItems;
	}

	public void setPageOffSet(String pageOffSet) {
		this.pageOffSet = pageOffSet;
	}

	public String getPageOffSet() {
		return this.pageOffSet;
	}

	public void setAuthAction(String authAction) {
		this.authAction = authAction;
	}

	public String getAuthAction() {
		return this.authAction;
	}

	@Override
	public ActionErrors validate(ActionMapping actionMapping,
			HttpServletRequest httpServletRequest) {

		ActionErrors returnErrors = new ActionErrors();

		// Both criteria are always checked and their errors combined; the id must pass the
		// positive-integer check, with 12 passed as that helper's limit.
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper
				.validatePositiveInteger("adjustment.accessgroups.search.accessgroup.id",
						accessgroupId, 12));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate(
				"type.string", "adjustment.accessgroups.search.accessgroup.name",
				accessgroupName, 100));

		return returnErrors;
	}

	public void setAdjustmentAccessgroupsBeanList(List adjustmentAccessgroupsBeanList) {
		this.adjustmentAccessgroupsBeanList = adjustmentAccessgroupsBeanList;
	}

	public List getAdjustmentAccessgroupsBeanList() {
		return this.adjustmentAccessgroupsBeanList;
	}

	public void setAccessgroupId(String accessgroupId) {
		this.accessgroupId = accessgroupId;
	}

	public String getAccessgroupId() {
		return this.accessgroupId;
	}

	public void setAccessgroupName(String accessgroupName) {
		this.accessgroupName = accessgroupName;
	}

	public String getAccessgroupName() {
		return this.accessgroupName;
	}

	public void setAdjustmentPortalFormClass(String adjustmentPortalFormClass) {
		this.adjustmentPortalFormClass = adjustmentPortalFormClass;

	}

	public String getAdjustmentPortalFormClass() {
		// Rewrites the field on every read, so this getter always returns
		// "AdjustmentAccessgroupsForm" whatever the setter stored.
		this.adjustmentPortalFormClass = "AdjustmentAccessgroupsForm";
		return adjustmentPortalFormClass;
	}

	public void setBackFormAvailable(boolean backFormAvailable) {
		this.backFormAvailable = backFormAvailable;
	}

	public boolean isBackFormAvailable() {
		return backFormAvailable;
	}

}
