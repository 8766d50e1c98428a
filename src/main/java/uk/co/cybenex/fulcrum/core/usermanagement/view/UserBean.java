/*
 * Carries the eight properties a users list shows for one user, each with the same name and type
 * as in UserDO, as a serializable JavaBean. There is no logic: each method reads or writes one
 * field, and there is no isUserAccountLocked here.
 */
package uk.co.cybenex.fulcrum.core.usermanagement.view;

import java.io.Serializable;
import java.util.Date;

/**
 * One row of the users list, filled from a UserDO by matching property names.
 */
public class UserBean implements Serializable {

    /**
     * Its own fixed version id, separate from UserDO's, keeps serialized rows readable across
     * compatible recompiles.
     */
    private static final long serialVersionUID = 100000073L;

    /**
     * Primitive long, so a row filled without an id shows 0 rather than null.
     */
    private long userId = 0L;
    private String userName = null;
    private String firstName = null;
    private String lastName = null;
    private String departmentName = null;
    private String emailAddress = null;
    /**
     * Only the raw flag string; a list deciding whether to show a user as locked must compare it
     * itself, where UserDO treats only "1" as locked.
     */
    private String accountLocked = null;
    /**
     * The setter stores the Date it is given, not a copy.
     */
    private Date lastSuccessfulLogin = null;

    public UserBean() {
        super();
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
}
