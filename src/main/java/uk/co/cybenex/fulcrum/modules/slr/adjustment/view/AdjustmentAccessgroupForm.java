/*
 * Holds the data of one access group's create or update screen as a Struts form bean. It carries
 * the group's name, the maximum adjustment amount it may authorise, a self-authorise value, and
 * the validity window for that maximum. It also carries the adjustment types linked to the group
 * and the users granted it. Struts fills the fields from the request and then calls validate,
 * which checks the name, amount and date strings, and checks the date order only once those pass.
 * setViewType chooses the submit target kept in action. getGrantedAccessgroups grows the user list
 * on demand so indexed request values can bind to rows that do not exist yet.
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.view;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentTypeDO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.UserPrivilegeDO;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

public class AdjustmentAccessgroupForm extends AdjustmentBaseForm {

	private static final long serialVersionUID = 100000336L;

	public static final String FORM_NAME = "AdjustmentAccessgroupForm";

	/**
	 * Used only for the entry and exit debug lines in validate.
	 */
	private static FdrLogger logger = (FdrLogger) FdrLogger
			.getLogger(AdjustmentAccessgroupForm.class);

	private String accessgroupId;

	private String accessgroupName;

	private String maxAdjAmountAuthorise;

	private String selfAuthorise;

	/**
	 * The Date forms of the validity window are set and read separately, and validate never looks
	 * at them; it checks only the matching String fields.
	 */
	private Date maxAuthValidFrom;

	private Date maxAuthValidTo;

	/**
	 * This whole-date text is what validate checks; no shown method reads or combines the separate
	 * day, month and year fields.
	 */
	private String maxAuthValidFromString;

	private String maxAuthValidFromDay;

	private String maxAuthValidFromMonth;

	private String maxAuthValidFromYear;

	private String maxAuthValidToString;

	private String maxAuthValidToDay;

	private String maxAuthValidToMonth;

	private String maxAuthValidToYear;

	private String viewType;

	private String action;

	private String[] selectedItems;

	private String adjustmentPortalFormClass;

	private String adjustmentPortalFormClassPrev;

	private String userId;

	/**
	 * Both type lists start as null, and their getters return null until a caller sets them.
	 */
	private List<AdjustmentTypeDO> allAdjustmentTypes = null;

	private List<AdjustmentTypeDO> itsAdjustmentTypes = null;

	private String[] selectedAdjustmentTypes;

	private String selectedItsAdjustmentTypes;

	private String selectedAllAdjustmentTypes;

	private boolean adjustmentTypesChanged;

	/**
	 * The same list is returned by getAdjustmentAccessgroupUsers and used by the indexed
	 * getGrantedAccessgroups and setGrantedAccessgroups, so rows added through either path appear
	 * in both.
	 */
	private List<UserPrivilegeDO> adjustmentAccessgroupUsers;

	private boolean adjustmentUsersChanged;

	private String userName;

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

	public void setViewType(String viewType) {
		this.viewType = viewType;
		// The match is exact and case-sensitive, so only "create" selects the add target; any
		// other value, including "" or "Create", selects update, and a null viewType throws
		// NullPointerException before action is changed.
		if (viewType.equals("create")) {
			this.action = "addAccessgroup.do";
		} else {
			this.action = "updateAccessgroup.do";
		}
	}

	public String getViewType() {
		return viewType;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getAction() {
		return action;
	}

	@Override
	public ActionErrors validate(ActionMapping actionMapping,
			HttpServletRequest httpServletRequest) {
		logger.debug("validate <entry>");

		// Errors from every check are gathered into this one collection, so one submit can report
		// several fields at once.
		ActionErrors returnErrors = new ActionErrors();

		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate(
				"type.string", "adjustment.accessgroup.name", accessgroupName,
				100));

		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate(
				"type.decimal", "adjustment.accessgroup.max.adj.amount.authorise",
				maxAdjAmountAuthorise, 28, 8));

		// Each date string is checked alone here; the order of the two dates is checked only
		// further down.
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper
				.validateStringDate("adjustment.accessgroup.max.auth.valid.from",
						maxAuthValidFromString));

		ApplicationUtils.appendErrors(returnErrors, ValidationHelper
				.validateStringDate("adjustment.accessgroup.max.auth.valid.to",
						maxAuthValidToString));

		// The range check runs only if no earlier check failed, so an unparseable date does not
		// also raise an order error. For example, a blank name error means reversed dates are not
		// reported on that submit.
		if (returnErrors.isEmpty()) {
			// The two messages are built with the translated label of the other field, looked up
			// when validate runs, so the text names the "to" field in the must-be-before message
			// and the "from" field in the must-be-after message.
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper
					.validateNonMandatoryDateRange(
							"adjustment.accessgroup.max.auth.valid.from",
							"adjustment.accessgroup.max.auth.valid.to",
							maxAuthValidFromString,
							maxAuthValidToString,
							new ActionMessage(
									"error.date.mustbe.before",
									new String[] { MessageResourcesHelper
											.getMessage("label.adjustment.accessgroup.max.auth.valid.to") }),
							new ActionMessage(
									"error.date.mustbe.after",
									new String[] { MessageResourcesHelper
											.getMessage("label.adjustment.accessgroup.max.auth.valid.from") })));
		}
		logger.debug("validate <exit>");
		return returnErrors;
	}

	public void setSelectedItems(String[] selectedItems) {
		this.selectedItems = selectedItems;
	}

	public String[] getSelectedItems() {
		return selectedItems;
	}

	public void setAdjustmentTypesChanged(boolean adjustmentTypesChanged) {
		this.adjustmentTypesChanged = adjustmentTypesChanged;
	}

	public boolean isAdjustmentTypesChanged() {
		return adjustmentTypesChanged;
	}

	public void setMaxAdjAmountAuthorise(String maxAdjAmountAuthorise) {
		this.maxAdjAmountAuthorise = maxAdjAmountAuthorise;
	}

	public String getMaxAdjAmountAuthorise() {
		return this.maxAdjAmountAuthorise;
	}

	public void setAllAdjustmentTypes(List<AdjustmentTypeDO> allAdjustmentTypes) {
		this.allAdjustmentTypes = allAdjustmentTypes;
	}

	public List<AdjustmentTypeDO> getAllAdjustmentTypes() {
		return this.allAdjustmentTypes;
	}

	public void setItsAdjustmentTypes(List<AdjustmentTypeDO> itsAdjustmentTypes) {
		this.itsAdjustmentTypes = itsAdjustmentTypes;
	}

	public List<AdjustmentTypeDO> getItsAdjustmentTypes() {
		return this.itsAdjustmentTypes;
	}

	public void setSelectedAdjustmentTypes(String[] selectedAdjustmentTypes) {
		this.selectedAdjustmentTypes = selectedAdjustmentTypes;
	}

	public String[] getSelectedAdjustmentTypes() {
		return this.selectedAdjustmentTypes;
	}

	public void setSelectedItsAdjustmentTypes(String selectedItsAdjustmentTypes) {
		this.selectedItsAdjustmentTypes = selectedItsAdjustmentTypes;
	}

	public String getSelectedItsAdjustmentTypes() {
		return this.selectedItsAdjustmentTypes;
	}

	public void setSelectedAllAdjustmentTypes(String selectedAllAdjustmentTypes) {
		this.selectedAllAdjustmentTypes = selectedAllAdjustmentTypes;
	}

	public String getSelectedAllAdjustmentTypes() {
		return this.selectedAllAdjustmentTypes;
	}

	public void setAdjustmentAccessgroupUsers(
			List<UserPrivilegeDO> adjustmentAccessgroupUsers) {
		this.adjustmentAccessgroupUsers = adjustmentAccessgroupUsers;
	}

	public List<UserPrivilegeDO> getAdjustmentAccessgroupUsers() {
		return this.adjustmentAccessgroupUsers;
	}

	public void setAdjustmentUsersChanged(boolean adjustmentUsersChanged) {
		this.adjustmentUsersChanged = adjustmentUsersChanged;
	}

	public boolean isAdjustmentUsersChanged() {
		return adjustmentUsersChanged;
	}

	public UserPrivilegeDO getGrantedAccessgroups(int index) {
		// Creates the list lazily so indexed binding works even when nothing set the users first.
		if (this.adjustmentAccessgroupUsers == null) {
			this.adjustmentAccessgroupUsers = new ArrayList<UserPrivilegeDO>();
		}
		// Pads with empty UserPrivilegeDO rows until the index exists. For example, with 2 rows
		// and index 4, three rows are added, the size becomes 5, and row 4 is returned. A negative
		// index skips the loop and get throws IndexOutOfBoundsException.
		while (index >= this.adjustmentAccessgroupUsers.size()) {
			this.adjustmentAccessgroupUsers.add(new UserPrivilegeDO());
		}
		return this.adjustmentAccessgroupUsers.get(index);
	}

	public void setGrantedAccessgroups(int index,
			UserPrivilegeDO o) {
		// Replaces an existing row only: a null list throws NullPointerException and an index at
		// or past the size throws IndexOutOfBoundsException, so the row must first exist, for
		// example through getGrantedAccessgroups.
		this.adjustmentAccessgroupUsers.set(index, o);
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserName() {
		return this.userName;
	}

	public void setMaxAuthValidFrom(Date maxAuthValidFrom) {
		this.maxAuthValidFrom = maxAuthValidFrom;
	}

	public Date getMaxAuthValidFrom() {
		return maxAuthValidFrom;
	}

	public void setMaxAuthValidTo(Date maxAuthValidTo) {
		this.maxAuthValidTo = maxAuthValidTo;
	}

	public Date getMaxAuthValidTo() {
		return maxAuthValidTo;
	}

	public void setMaxAuthValidFromString(String maxAuthValidFromString) {
		this.maxAuthValidFromString = maxAuthValidFromString;
	}

	public String getMaxAuthValidFromString() {
		return this.maxAuthValidFromString;
	}

	public void setMaxAuthValidFromDay(String maxAuthValidFromDay) {
		this.maxAuthValidFromDay = maxAuthValidFromDay;
	}

	public String getMaxAuthValidFromDay() {
		return this.maxAuthValidFromDay;
	}

	public void setMaxAuthValidFromMonth(String maxAuthValidFromMonth) {
		this.maxAuthValidFromMonth = maxAuthValidFromMonth;
	}

	public String getMaxAuthValidFromMonth() {
		return this.maxAuthValidFromMonth;
	}

	public void setMaxAuthValidFromYear(String maxAuthValidFromYear) {
		this.maxAuthValidFromYear = maxAuthValidFromYear;
	}

	public String getMaxAuthValidFromYear() {
		return this.maxAuthValidFromYear;
	}

	public void setMaxAuthValidToString(String maxAuthValidToString) {
		this.maxAuthValidToString = maxAuthValidToString;
	}

	public String getMaxAuthValidToString() {
		return this.maxAuthValidToString;
	}

	public void setMaxAuthValidToDay(String maxAuthValidToDay) {
		this.maxAuthValidToDay = maxAuthValidToDay;
	}

	public String getMaxAuthValidToDay() {
		return this.maxAuthValidToDay;
	}

	public void setMaxAuthValidToMonth(String maxAuthValidToMonth) {
		this.maxAuthValidToMonth = maxAuthValidToMonth;
	}

	public String getMaxAuthValidToMonth() {
		return this.maxAuthValidToMonth;
	}

	public void setMaxAuthValidToYear(String maxAuthValidToYear) {
		this.maxAuthValidToYear = maxAuthValidToYear;
	}

	public String getMaxAuthValidToYear() {
		return this.maxAuthValidToYear;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserId() {
		return this.userId;
	}

	public void setAdjustmentPortalFormClass(String adjustmentPortalFormClass) {
		this.adjustmentPortalFormClass = adjustmentPortalFormClass;

	}

	public void setAdjustmentPortalFormClass() {
		// The no-argument overload resets the value to this form's own name, the same text as
		// FORM_NAME.
		this.adjustmentPortalFormClass = "AdjustmentAccessgroupForm";
	}

	public String getAdjustmentPortalFormClass() {
		return adjustmentPortalFormClass;
	}

	public void setAdjustmentPortalFormClassPrev(
			String adjustmentPortalFormClassPrev) {
		this.adjustmentPortalFormClassPrev = adjustmentPortalFormClassPrev;

	}

	public String getAdjustmentPortalFormClassPrev() {
		return adjustmentPortalFormClassPrev;
	}

	public void setSelfAuthorise(String selfAuthorise) {
		this.selfAuthorise = selfAuthorise;
	}

	public String getSelfAuthorise() {
		return this.selfAuthorise;
	}

}
