/*
 * Holds one application user's identity, account flags, group, entities, roles, allowed tasks and
 * rendered menu HTML. It is Serializable, and LogonAction keeps it in the HTTP session. The three
 * constructors fill different subsets: the no-argument one sets most string fields to empty
 * strings, while the other two leave unassigned fields at their declared initial values, mostly
 * null. Beyond getters and setters, it builds a request-parameter map of id and name, renders a
 * pipe-separated debug string and checks role membership by id.
 */
package uk.co.cybenex.fulcrum.core.security.model;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import uk.co.cybenex.fulcrum.core.usermanagement.model.RoleDO;
import uk.co.cybenex.fulcrum.core.usermanagement.model.TaskDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.counterparty.model.EntityDO;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

public class FDRUser implements Serializable {
    /**
     * A fixed serialVersionUID; changing it stops instances serialized under the old value from
     * deserializing.
     */
    private static final long serialVersionUID = 100000031;

    /**
     * Map keys written by getRequestParameter; the user id value is stored as a String.
     */
    public final static String PARAMETER_ID_USER_ID = "userId";
    public final static String PARAMETER_ID_USER_NAME = "userName";
    /**
     * Resolved once at class initialisation from the message key, with OST passed as the default;
     * later changes to the resource are not picked up.
     */
    public static final String GROUP_NAME = MessageResourcesHelper.getMessagex("pms.default.group.name", "OST");

    private long userId = 0L;
    private String username = null;
    private String clientName = null;
    private String firstName = null;
    private String lastName = null;
    private String fullName = null;
    private String description = null;
    private String password = null;
    private String emailAddress = null;
    private String department = null;
    private String defaultEntity = null;
    private String sessionId = null;
    private String groupName = null;
    private boolean accountDisabled = false;
    private boolean forcePasswordChange = false;
    /**
     * This initializer runs before every constructor, so userGroup starts as GROUP_NAME even in
     * the constructors that do not set it.
     */
    private String userGroup = GROUP_NAME;
    private int passwordExpiredPeriod;
    private Date lastSuccessfulLogin;
    private boolean passwordExpired = false;
    private String groupType;
    /**
     * These raw lists are expected to hold EntityDO, TaskDO and RoleDO objects, because toString
     * and hasRole cast their elements to those types.
     */
    private List entities = null;
    private List allowedTaskList = null;
    private List roles = null;
    private String[] selectedRoles = null;
    private String[] selectedEntities = null;
    private String menuBarHtml = null;
    /**
     * Holds the last map built by getRequestParameter; each call replaces it.
     */
    private HashMap requestParameter;
    private String departmentDisplayName = null;
    private List departments = null;
    private List disabledEntities = null;

    /**
     * String fields become empty strings rather than null, but clientName, departmentDisplayName,
     * departments and disabledEntities are not assigned and stay null.
     */
    public FDRUser() {
        userId = 0L;
        username = "";
        firstName = "";
        lastName = "";
        fullName = "";
        description = "";
        password = "";
        emailAddress = "";
        department = "";
        defaultEntity = "";
        sessionId = "";
        groupName = "";
        accountDisabled = false;
        forcePasswordChange = false;
        userGroup = GROUP_NAME;
        passwordExpiredPeriod = 0;
        lastSuccessfulLogin = null;
        passwordExpired = false;
        groupType = "";
        entities = null;
        allowedTaskList = null;
        roles = null;
        selectedRoles = null;

        selectedEntities = null;
        menuBarHtml = null;
        requestParameter = null;
    }

    /**
     * Full constructor
     */
    public FDRUser(long userId, String userName, String fullName, String emailAddress, String departmentName, String defaultEntity) {
        // Fields not passed in keep their initializers, so firstName, lastName, password and
        // similar fields stay null here, unlike with the no-argument constructor.
        this.userId = userId;
        this.username = userName;
        this.fullName = fullName;
        this.emailAddress = emailAddress;
        this.department = departmentName;
        this.defaultEntity = defaultEntity;
    }

    /**
     * Builds a new map on each call and overwrites whatever setRequestParameter stored; for
     * example, userId 42 and name ABC give userId="42" and userName="ABC".
     */
    public Map getRequestParameter() {
        requestParameter = new HashMap();
        requestParameter.put(PARAMETER_ID_USER_ID, String.valueOf(userId));
        requestParameter.put(PARAMETER_ID_USER_NAME, username);
        return requestParameter;
    }

    /**
     * Joins fields as name=value separated by |, renders list elements as {a;b} groups and array
     * items as {a}, and prints just the label, such as |roles=, for a null list. Several fields,
     * including password and clientName, are left out. LogonAction logs this string before
     * building menus.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();

        Iterator iterator = null;

        sb.append("userId=" + this.userId);
        sb.append("|username=" + this.username);
        sb.append("|firstName=" + this.firstName);
        sb.append("|lastName=" + this.lastName);
        sb.append("|fullName=" + this.fullName);
        sb.append("|description=" + this.description);
        sb.append("|emailAddress=" + this.emailAddress);
        sb.append("|department=" + this.department);
        sb.append("|defaultEntity=" + this.defaultEntity);
        sb.append("|sessionId=" + this.sessionId);
        sb.append("|groupName=" + this.groupName);
        sb.append("|accountDisabled=" + this.accountDisabled);
        sb.append("|forcePasswordChange=" + this.forcePasswordChange);
        sb.append("|userGroup=" + this.userGroup);
        sb.append("|passwordExpiredPeriod=" + this.passwordExpiredPeriod);
        sb.append("|lastSuccessfulLogin=" + this.lastSuccessfulLogin);
        sb.append("|passwordExpired=" + this.passwordExpired);
        sb.append("|groupType=" + this.groupType);

        sb.append("|entities=");
        if (entities != null) {
            iterator = entities.iterator();
            while (iterator.hasNext()) {
                EntityDO entity = (EntityDO) iterator.next();
                sb.append("{");
                sb.append(entity.getEntityCode());
                sb.append(";");
                sb.append(entity.getEntityDesc());
                sb.append("}");
            }
        }

        sb.append("|allowedTaskList=");
        if (allowedTaskList != null) {
            iterator = allowedTaskList.iterator();
            while (iterator.hasNext()) {
                TaskDO task = (TaskDO) iterator.next();
                sb.append("{");
                sb.append(task.getTaskId());
                sb.append(";");
                sb.append(task.getTaskId());
                sb.append("}");
            }
        }

        sb.append("|roles=");
        if (roles != null) {
            iterator = roles.iterator();
            while (iterator.hasNext()) {
                RoleDO role = (RoleDO) iterator.next();
                sb.append("{");
                sb.append(role.getRoleId());
                sb.append(";");
                sb.append(role.getDescription());
                sb.append("}");
            }
        }

        sb.append("|selectedRoles=");
        if (selectedRoles != null) {
            for (int i = 0; i < selectedRoles.length; i++) {
                sb.append("{");
                sb.append(selectedRoles[i]);
                sb.append("}");
            }
        }

        sb.append("|selectedEntities=");
        if (selectedEntities != null) {
            for (int i = 0; i < selectedEntities.length; i++) {
                sb.append("{");
                sb.append(selectedEntities[i]);
                sb.append("}");
            }
        }

        return sb.toString();
    }

    /**
     * LogonAction uses this constructor with the entered credentials; all other fields keep their
     * initializers, so userId is 0, userGroup is GROUP_NAME and most strings are null.
     */
    public FDRUser(String userName, String password) {
        this.username = userName;
        this.password = password;
    }

    public boolean isAccountDisabled() {
        return accountDisabled;
    }

    public void setAccountDisabled(boolean accountDisabled) {
        this.accountDisabled = accountDisabled;
    }

    public List getAllowedTaskList() {
        return allowedTaskList;
    }

    public void setAllowedTaskList(List allowedTaskList) {
        // LogonAction replaces the list with the licence-filtered one through this setter before
        // the menu is built.
        this.allowedTaskList = allowedTaskList;
    }

    public String getDefaultEntity() {
        return defaultEntity;
    }

    public void setDefaultEntity(String defaultEntity) {
        this.defaultEntity = defaultEntity;
    }

    /**
     * Returns the department field, which the full constructor fills from its departmentName
     * argument.
     */
    public String getDepartmentName() {
        return department;
    }

    public void setDepartmentName(String department) {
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

    public List getEntities() {
        return entities;
    }

    public void setEntities(List entities) {
        this.entities = entities;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public boolean isForcePasswordChange() {
        return forcePasswordChange;
    }

    /**
     * LogonAction sets this flag only for form-based logons whose password has expired.
     */
    public void setForcePasswordChange(boolean forcePasswordChange) {
        this.forcePasswordChange = forcePasswordChange;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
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

    public String getMenuBarHtml() {
        return menuBarHtml;
    }

    public void setMenuBarHtml(String menuBarHtml) {
        // LogonAction stores the encoded menu bar here after building it from this user.
        this.menuBarHtml = menuBarHtml;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isPasswordExpired() {
        return passwordExpired;
    }

    public void setPasswordExpired(boolean passwordExpired) {
        this.passwordExpired = passwordExpired;
    }

    public int getPasswordExpiredPeriod() {
        return passwordExpiredPeriod;
    }

    public void setPasswordExpiredPeriod(int passwordExpiredPeriod) {
        this.passwordExpiredPeriod = passwordExpiredPeriod;
    }

    public List getRoles() {
        return roles;
    }

    public void setRoles(List roles) {
        this.roles = roles;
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

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        // LogonAction copies the HTTP session id here before calling login.
        this.sessionId = sessionId;
    }

    public String getUserGroup() {
        return userGroup;
    }

    public void setUserGroup(String userGroup) {
        this.userGroup = userGroup;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return username;
    }

    public void setUserName(String username) {
        // LogonAction passes the uppercased name through this setter before login.
        this.username = username;
    }

    public void setRequestParameter(HashMap requestParameter) {
        // A map stored here is discarded the next time getRequestParameter rebuilds it.
        this.requestParameter = requestParameter;
    }

    public String getDepartmentDisplayName() {
        return departmentDisplayName;
    }

    public void setDepartmentDisplayName(String departmentDisplayName) {
        this.departmentDisplayName = departmentDisplayName;
    }

    public List getDepartments() {
        return departments;
    }

    public void setDepartments(List departments) {
        this.departments = departments;
    }

    public List getDisabledEntities() {
        return disabledEntities;
    }

    public void setDisabledEntities(List disabledEntities) {
        this.disabledEntities = disabledEntities;
    }

    /**
     * Returns true if one of the user's roles has the given role id.
     */
    public boolean hasRole(String roleId) {
        // Scans the roles in order, comparing roleId with each RoleDO id through equals. A null
        // list returns false, and roleId must be non-null whenever any role is present, since
        // equals is called on it.
        if (roles != null) {
            Iterator iterator = roles.iterator();
            while (iterator.hasNext()) {
                RoleDO role = (RoleDO) iterator.next();
                if (roleId.equals(role.getRoleId())) {
                    return true;
                }
            }
        }
        return false;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }
}
