/*
 * Holds the user record edited on the user maintenance screens, together with the role, entity,
 * department and access group lists shown beside it. Struts fills the fields through the setters,
 * then calls validate. validate checks each field's format, rejects edits to the user who is
 * logged in, and reuses BasePasswordForm's rules when a new password is supplied. After those
 * checks it replaces the department, name and email values through ValidationHelper. Indexed
 * access to the access group list grows that list on demand.
 */
package uk.co.cybenex.fulcrum.core.usermanagement.view;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.core.usermanagement.model.AdjustmentAccessgroupDO;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * The all* lists hold choices offered on the page, the selected* arrays hold what was picked in
 * the request, and the selectedUser* strings hold single values kept apart from those arrays.
 */
public class UserForm extends FDRBaseActionForm {
	/*
	 * This user form class holds all the data members relagted to the user entity
	 */
	private static final long serialVersionUID = 100000065L;
	/*
	 * FDRLogger for logging class information
	 */
	private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(UserForm.class);
	/*
	 * These are the general user details
	 */
	private long userId;
	private String userName;
	private String clientUserName;
	private String firstName;
	private String lastName;
	private String emailAddress;
	private String department;
	private String description;
	private int sessionCount;
	/**
	 * Kept as a String rather than a boolean, so code that reads it compares text values.
	 */
	private String passwordChangeRequired;
	private int passwordAttempts;
	/**
	 * Also a String flag, set and read only through its accessor pair here.
	 */
	private String accountLocked;
	private Date lastSuccessfulLogin;
	private int daysAccountUnused;
	private int expiryPeriod;
	private String defaultEntity;
	private Date passwordLastChanged;
	/**
	 * validate calls length() on this when updatePassword is true, so it must be non-null whenever
	 * that flag is set.
	 */
	private String password;
	// Password Data members
	private String oldPassword;
	private String confirmPassword;
	private int maxPasswordAttempts;
	/**
	 * Starts as "ENABLED", so a new form reports that status until a setter replaces it.
	 */
	private String accountStatus = "ENABLED";
	/**
	 * Gates the password check in validate; while false, the password fields are not validated at
	 * all.
	 */
	private boolean updatePassword = false;
	private String groupId;
	private boolean statusChanged = false;
	private String departmentName;

	/**
	 * @return Returns the userAdjustmentAccessgroupsLength.
	 */
	public int getUserAdjustmentAccessgroupsLength() {
	    // Derives the count from the list on each call rather than from the
	    // userAdjustmentAccessgroupsLength field, so it follows growth made by
	    // getGrantedAccessgroups. A null list counts as 0.
	    return  userAdjustmentAccessgroups == null ? 0 : userAdjustmentAccessgroups.size();
	}
	/**
	 * @param userAdjustmentAccessgroupsLength The userAdjustmentAccessgroupsLength to set.
	 */
	public void setUserAdjustmentAccessgroupsLength(int userAdjustmentAccessgroupsLength) {
	    this.userAdjustmentAccessgroupsLength = userAdjustmentAccessgroupsLength;
	}
	
	/**
	 * These list fields start as null, so pages that read them must handle a missing list until an
	 * action sets one.
	 */
	private List userEntities = null;
	private List userRoles = null;
	private List userDepartments = null;

	private List userAdjustmentAccessgroups;
	private int userAdjustmentAccessgroupsLength;
	private List allRoles = null;
	private List allEntities = null;
	private List allDepartments = null;
	private List allDepartmentsDrpDwn = null;
	private List allGroups = null;
	/* Object representing the entities and roles selected list data members */
	private String[] selectedRoles = new String[0];
	private String[] selectedEntities = new String[0];
	private String[] selectedItems = new String[0];
	private String[] selectedDepartments = new String[0];
	private String selectedUserRoles;
	private String selectedUserEntities;
	private String selectedUserDepartments;
	private boolean adjustmentAccessgroupsChanged;
	private String adjustmentPreviousForm;
    private String backFormsPath;
    private String accessgroupId;

	public String[] getSelectedItems() {
		return selectedItems;
	}

	public void setSelectedItems(String[] selectedItems) {
		this.selectedItems = selectedItems;
	}

	public List getUserEntities() {
		return userEntities;
	}

	public void setUserEntities(List userEntities) {
		this.userEntities = userEntities;
	}

	public List getUserRoles() {
		return userRoles;
	}

	public void setUserRoles(List userRoles) {
		this.userRoles = userRoles;
	}

	public String getAccountLocked() {
		return accountLocked;
	}

	public void setAccountLocked(String accountLocked) {
		this.accountLocked = accountLocked;
	}

	public String getAccountStatus() {
		return accountStatus;
	}

	public void setAccountStatus(String accountStatus) {
		this.accountStatus = accountStatus;
	}

	public List getAllDepartments() {
		return allDepartments;
	}

	public void setAllDepartments(List allDepartments) {
		this.allDepartments = allDepartments;
	}

	public List getAllDepartmentsDrpDwn() {
		return allDepartmentsDrpDwn;
	}

	public void setAllDepartmentsDrpDwn(List allDepartmentsDrpDwn) {
		this.allDepartmentsDrpDwn = allDepartmentsDrpDwn;
	}

	public List getAllEntities() {
		return allEntities;
	}

	public void setAllEntities(List allEntities) {
		this.allEntities = allEntities;
	}

	public List getAllGroups() {
		return allGroups;
	}

	public void setAllGroups(List allGroups) {
		this.allGroups = allGroups;
	}

	public List getAllRoles() {
		return allRoles;
	}

	public void setAllRoles(List allRoles) {
		this.allRoles = allRoles;
	}

	public String getClientUserName() {
		return clientUserName;
	}

	public void setClientUserName(String clientUserName) {
		this.clientUserName = clientUserName;
	}

	public int getDaysAccountUnused() {
		return daysAccountUnused;
	}

	public void setDaysAccountUnused(int daysAccountUnused) {
		this.daysAccountUnused = daysAccountUnused;
	}

	public String getDefaultEntity() {
		return defaultEntity;
	}

	public void setDefaultEntity(String defaultEntity) {
		this.defaultEntity = defaultEntity;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public int getExpiryPeriod() {
		return expiryPeriod;
	}

	public void setExpiryPeriod(int expiryPeriod) {
		this.expiryPeriod = expiryPeriod;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public Date getLastSuccessfulLogin() {
		return lastSuccessfulLogin;
	}

	public void setLastSuccessfulLogin(Date lastSuccessfulLogin) {
		this.lastSuccessfulLogin = lastSuccessfulLogin;
	}

	public FdrLogger getLogger() {
		return logger;
	}

	public void setLogger(FdrLogger logger) {
		this.logger = logger;
	}

	public int getMaxPasswordAttempts() {
		return maxPasswordAttempts;
	}

	public void setMaxPasswordAttempts(int maxPasswordAttempts) {
		this.maxPasswordAttempts = maxPasswordAttempts;
	}

	public String getOldPassword() {
		return oldPassword;
	}

	public void setOldPassword(String oldPassword) {
		this.oldPassword = oldPassword;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public int getPasswordAttempts() {
		return passwordAttempts;
	}

	public void setPasswordAttempts(int passwordAttempts) {
		this.passwordAttempts = passwordAttempts;
	}

	public String getPasswordChangeRequired() {
		return passwordChangeRequired;
	}

	public void setPasswordChangeRequired(String passwordChangeRequired) {
		this.passwordChangeRequired = passwordChangeRequired;
	}

	public Date getPasswordLastChanged() {
		return passwordLastChanged;
	}

	public void setPasswordLastChanged(Date passwordLastChanged) {
		this.passwordLastChanged = passwordLastChanged;
	}

	public String[] getSelectedEntities() {
		return selectedEntities;
	}

	public void setSelectedEntities(String[] selectedEntities) {
		this.selectedEntities = selectedEntities;
	}

	public String[] getSelectedRoles() {
		return selectedRoles;
	}

	public void setSelectedRoles(String[] selectedRoles) {
		this.selectedRoles = selectedRoles;
	}

	public int getSessionCount() {
		return sessionCount;
	}

	public void setSessionCount(int sessionCount) {
		this.sessionCount = sessionCount;
	}

	public boolean isUpdatePassword() {
		return updatePassword;
	}

	public void setUpdatePassword(boolean updatePassword) {
		this.updatePassword = updatePassword;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getSelectedUserEntities() {
		return selectedUserEntities;
	}

	public void setSelectedUserEntities(String selectedUserEntities) {
		this.selectedUserEntities = selectedUserEntities;
	}

	public String getSelectedUserRoles() {
		return selectedUserRoles;
	}

	public void setSelectedUserRoles(String selectedUserRoles) {
		this.selectedUserRoles = selectedUserRoles;
	}

	public List getUserDepartments() {
		return userDepartments;
	}

	public void setUserDepartments(List userDepartments) {
		this.userDepartments = userDepartments;
	}

	public String[] getSelectedDepartments() {
		return selectedDepartments;
	}

	public void setSelectedDepartments(String[] selectedDepartments) {
		this.selectedDepartments = selectedDepartments;
	}

	public String getSelectedUserDepartments() {
		return selectedUserDepartments;
	}

	public void setSelectedUserDepartments(String selectedUserDepartments) {
		this.selectedUserDepartments = selectedUserDepartments;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getConfirmPassword() {
		return confirmPassword;
	}

	public void setConfirmPassword(String confirmPassword) {
		this.confirmPassword = confirmPassword;
	}

	public boolean isStatusChanged() {
		return statusChanged;
	}

	public void setStatusChanged(boolean statusChanged) {
		this.statusChanged = statusChanged;
	}

	/**
	 * Collects every problem into one ActionErrors instead of stopping at the first, so the page
	 * can show all messages together.
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		logger.debug("validate <entry>");
		ActionErrors returnErrors = new ActionErrors();
		ActionErrors errors = null;
		/*
		 * Validate the user detais.
		 */
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.with.no.spaces", "user.edit.user.name", userName, 20));
		// Each ValidationHelper call passes a type key, a message key naming the field, the value,
		// and a per-field number. Its errors are appended to returnErrors by ApplicationUtils.
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.email.address", "user.edit.email.address", emailAddress, 120));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphanumeric", "user.edit.department", department, 20));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "user.edit.description", description, 255));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "user.edit.first.name", firstName, 40));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "user.edit.last.name", lastName, 40));
		// expiryPeriod is an int, so it goes to ValidationHelper as a number rather than as text.
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.positive.integer", "user.edit.expiry.period", expiryPeriod, 3));
		// Validate that the user cannot edit themselves
		try {
			// Anything thrown here lands in the catch below, including a missing session user or a
			// null userName on this form. The user then sees the cannot-determine error in place
			// of the self-edit check.
			FDRUser currentUser = ApplicationUtils.getUserDetailsFromSession(request);
			// Both names are upper-cased before comparing, so "abc" entered for a logged-in "ABC"
			// is still rejected as a self-edit.
			if (userName.toUpperCase().equals(currentUser.getUserName().toUpperCase())) {
				returnErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.user.cannot.amend.self"));
			}
		} catch (Exception exception) {
			// The exception is logged before the generic error is added, because the message shown
			// to the user does not carry its cause.
			logger.error(exception);
			returnErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.user.cannot.determine.user"));
		}
		// Validate the password update if required
		if (this.updatePassword && this.password.length() > 0) {
			// A throwaway BasePasswordForm applies the shared password rules. They require length
			// of at least 8, inequality with the session user's name, a matching confirmation, and
			// at least one digit, one lowercase and one uppercase letter. "Passw0rd" passes the
			// content rule; "password1" fails it for lack of an uppercase letter.
			BasePasswordForm passwordForm = new BasePasswordForm();
			passwordForm.setPassword(this.password);
			passwordForm.setConfirmPassword(this.confirmPassword);
			// With this flag set, BasePasswordForm checks only the new and confirm fields. The
			// old-password field is left out, so it need not be copied across.
			passwordForm.setPasswordChangeOnUserDetails(true);
			// The name that BasePasswordForm compares against comes from the session user, not
			// from this form's userName.
			ApplicationUtils.appendErrors(returnErrors, passwordForm.validate(mapping, request));
		}
		// These reassignments run after every check and regardless of errors. Validation therefore
		// saw the submitted values, while the form keeps the values that defaultValueForInvisible
		// returns.
		this.department = ValidationHelper.defaultValueForInvisible("user.edit.department", this.department, "Default");
		this.firstName = ValidationHelper.defaultValueForInvisible("user.edit.first.name", this.firstName, "FirstName");
		this.lastName = ValidationHelper.defaultValueForInvisible("user.edit.last.name", this.lastName, "LastName");
		this.emailAddress = ValidationHelper.defaultValueForInvisible("user.edit.email.address", this.emailAddress, "default@company.com");
		logger.debug("validate <exit>");
		return returnErrors;
	}

	/**
	 * Does nothing, so any field absent from a request keeps whatever value it held before Struts
	 * populates the form.
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request) {
	}

    /**
     * @param userAdjustmentAccessgroups The userAdjustmentAccessgroups to set.
     */
    public void setUserAdjustmentAccessgroups(List userAdjustmentAccessgroups) {
        // Replacing the list also changes what getUserAdjustmentAccessgroupsLength returns, since
        // that getter reads the list's size.
        this.userAdjustmentAccessgroups = userAdjustmentAccessgroups;
    }
    /**
     * @return Returns the userAdjustmentAccessgroups.
     */
    public List getUserAdjustmentAccessgroups() {
        return userAdjustmentAccessgroups;
    }
    /**
     * @return Returns the departmentName.
     */
    public String getDepartmentName() {
        return departmentName;
    }
    /**
     * @param departmentName The departmentName to set.
     */
    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    /**
     * Returns the access group at the given index, growing the list with empty entries as needed,
     * up to the larger of its size and maxRows; an index past that throws IndexOutOfBoundsException.
     *
     * @param index
     */
    public AdjustmentAccessgroupDO getGrantedAccessgroups(int index) {
        // Created lazily so that indexed population works on a fresh form whose list was never
        // set.
        if (this.userAdjustmentAccessgroups == null) {
            this.userAdjustmentAccessgroups = new ArrayList();
        }
        // The bounds check runs against the size before padding, so an index is checked before any
        // empty entries are added for it.
        FDRBaseActionForm.checkRowIndex(index, this.userAdjustmentAccessgroups.size());
        // Pads with empty entries up to the requested index. With a list of size 2 and index 4,
        // entries are added at 2, 3 and 4, and the new entry 4 is returned for Struts to fill.
        while (index >= this.userAdjustmentAccessgroups.size()) {
            this.userAdjustmentAccessgroups.add(new AdjustmentAccessgroupDO());
        }
        return (AdjustmentAccessgroupDO) this.userAdjustmentAccessgroups.get(index);
    }

    /**
     *
     * @param index
     * @param o
     */
    public void setGrantedAccessgroups(int index, AdjustmentAccessgroupDO o) {
        // Unlike the getter, this neither creates the list nor grows it. The list must already
        // exist and hold the index, or List.set throws.
        this.userAdjustmentAccessgroups.set(index, o);
    }

    /**
     *
     * @param adjustmentAccessgroupsChanged
     */
    public void setAdjustmentAccessgroupsChanged(boolean adjustmentAccessgroupsChanged) {
        // Set by callers to record that the access group selection was edited; nothing in this
        // form reads it.
        this.adjustmentAccessgroupsChanged = adjustmentAccessgroupsChanged;
    }
    /**
     *
     * @return isAdjustmentAccessgroupsChanged
     */
    public boolean isAdjustmentAccessgroupsChanged() {
        return adjustmentAccessgroupsChanged;
    }


    /**
     *
     * @param accessgroupId
     */
    public void setAccessgroupId(String accessgroupId) {
        this.accessgroupId = accessgroupId;
    }
    /**
     *
     * @return String accessgroupId
     */
    public String getAccessgroupId() {
        return accessgroupId;
    }
    /**
     *
     * @return String adjustmentPreviousForm
     */
    public String getAdjustmentPreviousForm() {
        return adjustmentPreviousForm;
    }

    /**
     *
     * @param adjustmentPreviousForm
     */
    public void setAdjustmentPreviousForm(String adjustmentPreviousForm) {
        this.adjustmentPreviousForm = adjustmentPreviousForm;
    }

    /**
     *
     * @return backFormsPath
     */
    public String getBackFormsPath() {
        return backFormsPath;
    }

    /**
     * @param backFormsPath
     */
    public void setBackFormsPath(String backFormsPath) {
        this.backFormsPath = backFormsPath;
    }

    /**
     * Checks whether the adjustment menu items are enabled in the message resources.
     *
     * @return true if enabled
     */
    public boolean isAdjustmentsAvailable() {
        // The value is looked up on every call, so a change to the message resources takes effect
        // without rebuilding the form.
        String adjustmetsMenuAvailble 
            = MessageResourcesHelper.getMessagex("adjustments.menu.items.available", "N");
        // Only the exact string "Y" enables the adjustment items. "y", "N" or a null result all
        // give false.
        if ("Y".equals(adjustmetsMenuAvailble)) return true;
        return false;
    }
}
