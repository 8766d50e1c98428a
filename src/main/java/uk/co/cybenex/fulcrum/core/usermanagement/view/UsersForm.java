package uk.co.cybenex.fulcrum.core.usermanagement.view;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

public class UsersForm extends FDRBaseActionForm {
	/*
	 * This represented the base form for the user maintenance.
	 */
	private static final long serialVersionUID = 100000063L;
	/**
	 * userId
	 */
	private long userId;
	/**
	 * userName
	 */
	private String userName;
	/**
	 * clientUserName
	 */
	private String clientUserName;
	/**
	 * firstName
	 */
	private String firstName;
	/**
	 * lastName
	 */
	private String lastName;
	/**
	 * e-mail address.
	 */
	private String emailAddress;
	/**
	 * Department (Eg.Accounts, HR)
	 */
	private String department;
	/**
	 * some description
	 */
	private String description;
	/**
	 * account is locked of not
	 */
	private String accountLocked;
	/**
	 * last successful login
	 */
	private Date lastSuccessfulLogin;
	/**
	 * expiry period of user
	 */
	private int expiryPeriod;
	/**
	 * user entity
	 */
	private String defaultEntity;

	private String[] selectedItems = new String[0];

	private List usersList = null;

	/**
	 * @see org.apache.struts.action.ActionForm#reset(org.apache.struts.action.ActionMapping, javax.servlet.http.HttpServletRequest)
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		this.userId = 0;
		this.userName = "";
		this.clientUserName = "";
		this.firstName = "";
		this.lastName = "";
		this.emailAddress = "";
		this.department = "";
		this.description = "";
		this.accountLocked = "";
		this.lastSuccessfulLogin = null;
		this.expiryPeriod = 0;
		this.defaultEntity = "";
		this.selectedItems = new String[0];
	}

	/*
	 * Accessor methods for the user list page properties
	 */
	public int getRowCount() {
		if (usersList != null)
			return usersList.size();
		else
			return 0;
	}

	/**
	 * @return Returns the usersList.
	 */
	public List getUsersList() {
		return usersList;
	}

	/**
	 * @param usersList
	 *            The usersList to set.
	 */
	public void setUsersList(List usersList) {
		this.usersList = usersList;
	}

	/**
	 * @return Returns the accountLocked.
	 */
	public String getAccountLocked() {
		return this.accountLocked;
	}

	/**
	 * @param accountLocked
	 *            The accountLocked to set.
	 */
	public void setAccountLocked(String accountLocked) {
		this.accountLocked = accountLocked;
	}

	/**
	 * @return Returns the clientUserName.
	 */
	public String getClientUserName() {
		return this.clientUserName;
	}

	/**
	 * @param clientUserName
	 *            The clientUserName to set.
	 */
	public void setClientUserName(String clientUserName) {
		this.clientUserName = clientUserName;
	}

	/**
	 * @return Returns the defaultEntity.
	 */
	public String getDefaultEntity() {
		return this.defaultEntity;
	}

	/**
	 * @param defaultEntity
	 *            The defaultEntity to set.
	 */
	public void setDefaultEntity(String defaultEntity) {
		this.defaultEntity = defaultEntity;
	}

	/**
	 * @return Returns the department.
	 */
	public String getDepartment() {
		return this.department;
	}

	/**
	 * @param department
	 *            The department to set.
	 */
	public void setDepartment(String department) {
		this.department = department;
	}

	/**
	 * @return Returns the description.
	 */
	public String getDescription() {
		return this.description;
	}

	/**
	 * @param description
	 *            The description to set.
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return Returns the emailAddress.
	 */
	public String getEmailAddress() {
		return this.emailAddress;
	}

	/**
	 * @param emailAddress
	 *            The emailAddress to set.
	 */
	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	/**
	 * @return Returns the expiryPeriod.
	 */
	public int getExpiryPeriod() {
		return this.expiryPeriod;
	}

	/**
	 * @param expiryPeriod
	 *            The expiryPeriod to set.
	 */
	public void setExpiryPeriod(int expiryPeriod) {
		this.expiryPeriod = expiryPeriod;
	}

	/**
	 * @return Returns the firstName.
	 */
	public String getFirstName() {
		return this.firstName;
	}

	/**
	 * @param firstName
	 *            The firstName to set.
	 */
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	/**
	 * @return Returns the lastName.
	 */
	public String getLastName() {
		return this.lastName;
	}

	/**
	 * @param lastName
	 *            The lastName to set.
	 */
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	/**
	 * @return Returns the lastSuccessfulLogin.
	 */
	public Date getLastSuccessfulLogin() {
		return this.lastSuccessfulLogin;
	}

	/**
	 * @param lastSuccessfulLogin
	 *            The lastSuccessfulLogin to set.
	 */
	public void setLastSuccessfulLogin(Date lastSuccessfulLogin) {
		this.lastSuccessfulLogin = lastSuccessfulLogin;
	}

	/**
	 * @return Returns the userId.
	 */
	public long getUserId() {
		return this.userId;
	}

	/**
	 * @param userId
	 *            The userId to set.
	 */
	public void setUserId(long userId) {
		this.userId = userId;
	}

	/**
	 * @return Returns the userName.
	 */
	public String getUserName() {
		return this.userName;
	}

	/**
	 * @param userName
	 *            The userName to set.
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * @return Returns the selectedItems.
	 */
	public String[] getSelectedItems() {
		return this.selectedItems;
	}

	/**
	 * @param selectedItems
	 *            The selectedItems to set.
	 */
	public void setSelectedItems(String[] selectedItems) {
		this.selectedItems = selectedItems;
	}

	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		ActionErrors returnErrors = new ActionErrors();
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.with.no.spaces", "user.search.user.name", this.userName, 20, true));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "user.search.first.name", this.firstName, 20, true));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "user.search.last.name", this.lastName, 20, true));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "user.search.status", this.accountLocked, 20, true));
		return returnErrors;
	}
}
