/*
 * Carries one user's details, counters and selections between the data layer and the user screens
 * as a serializable JavaBean. The only method with logic is isUserAccountLocked, which interprets
 * the accountLocked string; every other method reads or writes one field. Getters and setters pass
 * object references through unchanged, so Dates and Lists are shared with whoever supplied or
 * fetched them. Every field starts as null, 0 or 0L until set.
 */
package uk.co.cybenex.fulcrum.core.usermanagement.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Data object for one application user: the details held on UIV_USERS, the ';'-separated role,
 * entity and department selections made on the user screen, and the user's assigned roles,
 * entities, departments and adjustment access groups.
 */
public class UserDO implements Serializable {

    /**
     * A fixed version id keeps serialized users readable after recompiles that leave the fields
     * compatible.
     */
    private static final long serialVersionUID = 100000072L;

    /**
     * Primitive long, so a user not yet given an id reads as 0 rather than null.
     */
    private long userId = 0L;
    private String userName = null;
    private String clientUserName = null;
    private String firstName = null;
    private String lastName = null;
    private String description = null;
    private String groupId = null;
    private String defaultEntity = null;
    private String department = null;
    private String departmentName = null;
    private String emailAddress = null;
    /**
     * The counters are int, so they read 0 until set and can never be null; a caller can't tell an
     * unset count from a real zero.
     */
    private int sessionCount = 0;
    /**
     * Kept as a string flag; no method in this class interprets it, so the values it takes are up
     * to the callers.
     */
    private String passwordChangeRequired = null;
    private int expiryPeriod = 0;
    /**
     * The Date fields store the object they are given, so changing a Date fetched through a getter
     * changes this user as well.
     */
    private Date passwordLastChanged = null;
    private int passwordAttempts = 0;
    /**
     * A string rather than a boolean; through isUserAccountLocked any value other than "1",
     * including null or "Y", reads as unlocked.
     */
    private String accountLocked = null;
    private Date lastSuccessfulLogin = null;
    private int daysAccountUnused = 0;
    private String password = null;
    /**
     * The three selected strings hold the screen's raw selections; nothing here splits them or
     * keeps them in step with the lists below.
     */
    private String selectedUserRoles = null;
    private String selectedUserEntities = null;
    private String selectedUserDepartments = null;
    /**
     * Raw List types, so no element type is checked at compile time; for a UserDO to serialize,
     * every element must itself be Serializable.
     */
    private List userRoles = null;
    private List userEntities = null;
    private List userDepartments = null;
    private List userAdjustmentAccessgroups = null;

    /**
     * The no-argument constructor lets reflective code such as a property copy create an empty
     * UserDO before filling it.
     */
    public UserDO() {
        super();
    }

    /**
     * The account counts as locked when accountLocked holds "1".
     */
    public boolean isUserAccountLocked() {
        // Calling equals on the literal means a null accountLocked gives false instead of a
        // NullPointerException; the match is exact, so " 1" is false too.
        return "1".equals(accountLocked);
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

    public String getClientUserName() {
        return clientUserName;
    }

    public void setClientUserName(String clientUserName) {
        this.clientUserName = clientUserName;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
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

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public int getSessionCount() {
        return sessionCount;
    }

    public void setSessionCount(int sessionCount) {
        this.sessionCount = sessionCount;
    }

    public String getPasswordChangeRequired() {
        return passwordChangeRequired;
    }

    public void setPasswordChangeRequired(String passwordChangeRequired) {
        this.passwordChangeRequired = passwordChangeRequired;
    }

    public int getExpiryPeriod() {
        return expiryPeriod;
    }

    public void setExpiryPeriod(int expiryPeriod) {
        // No unit is checked or converted here; the number is stored exactly as passed, negatives
        // included.
        this.expiryPeriod = expiryPeriod;
    }

    public Date getPasswordLastChanged() {
        return passwordLastChanged;
    }

    public void setPasswordLastChanged(Date passwordLastChanged) {
        this.passwordLastChanged = passwordLastChanged;
    }

    public int getPasswordAttempts() {
        return passwordAttempts;
    }

    public void setPasswordAttempts(int passwordAttempts) {
        this.passwordAttempts = passwordAttempts;
    }

    public String getAccountLocked() {
        return accountLocked;
    }

    public void setAccountLocked(String accountLocked) {
        this.accountLocked = accountLocked;
    }

    public Date getLastSuccessfulLogin() {
        return lastSuccessfulLogin;
    }

    public void setLastSuccessfulLogin(Date lastSuccessfulLogin) {
        this.lastSuccessfulLogin = lastSuccessfulLogin;
    }

    public int getDaysAccountUnused() {
        return daysAccountUnused;
    }

    public void setDaysAccountUnused(int daysAccountUnused) {
        this.daysAccountUnused = daysAccountUnused;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSelectedUserRoles() {
        return selectedUserRoles;
    }

    public void setSelectedUserRoles(String selectedUserRoles) {
        this.selectedUserRoles = selectedUserRoles;
    }

    public String getSelectedUserEntities() {
        return selectedUserEntities;
    }

    public void setSelectedUserEntities(String selectedUserEntities) {
        this.selectedUserEntities = selectedUserEntities;
    }

    public String getSelectedUserDepartments() {
        return selectedUserDepartments;
    }

    public void setSelectedUserDepartments(String selectedUserDepartments) {
        this.selectedUserDepartments = selectedUserDepartments;
    }

    public List getUserRoles() {
        return userRoles;
    }

    public void setUserRoles(List userRoles) {
        // Keeps the caller's list itself, so adds or removes made through either reference are
        // seen by both.
        this.userRoles = userRoles;
    }

    public List getUserEntities() {
        return userEntities;
    }

    public void setUserEntities(List userEntities) {
        this.userEntities = userEntities;
    }

    public List getUserDepartments() {
        return userDepartments;
    }

    public void setUserDepartments(List userDepartments) {
        this.userDepartments = userDepartments;
    }

    public List getUserAdjustmentAccessgroups() {
        return userAdjustmentAccessgroups;
    }

    public void setUserAdjustmentAccessgroups(List userAdjustmentAccessgroups) {
        this.userAdjustmentAccessgroups = userAdjustmentAccessgroups;
    }
}
