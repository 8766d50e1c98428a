/*
 * Holds the username, password and last successful login date for a logon request as a Struts form
 * bean, and checks the two credentials when the framework calls validate.
 */
package uk.co.cybenex.fulcrum.core.security.view;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

public class LogonForm extends FDRBaseActionForm {
	private static final long serialVersionUID = 100000061L;
	
	private String username;
	private String password;
	/**
	 * Not touched by validate; it is only set and read through its accessors.
	 */
	private Date lastSuccessfulLogin;
	
	public LogonForm() {
		super();
	}
	
	/**
	 * @return Returns the password.
	 */
	public String getPassword() {
		return password;
	}
	/**
	 * @param password The password to set.
	 */
	public void setPassword(String password) {
		this.password = password;
	}
	/**
	 * @return Returns the username.
	 */
	public String getUsername() {
		return username;
	}
	/**
	 * @param username The username to set.
	 */
	public void setUsername(String username) {
		this.username = username;
	}
	
	/**
	 * Both credentials go through the same "type.with.no.spaces" check with 20 as the last
	 * argument, and every error found is appended to one ActionErrors, so problems in both fields
	 * are reported together; an empty result lets Struts carry on to the action.
	 */
	public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
		
		ActionErrors returnErrors = new ActionErrors();
		
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.with.no.spaces", "logon.user.name", username, 20));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.with.no.spaces", "logon.password", password, 20));

		return returnErrors;
	}

	/**
	 * @return the lastSuccessfulLogin
	 */
	public Date getLastSuccessfulLogin() {
		return lastSuccessfulLogin;
	}

	/**
	 * @param lastSuccessfulLogin the lastSuccessfulLogin to set
	 */
	public void setLastSuccessfulLogin(Date lastSuccessfulLogin) {
		this.lastSuccessfulLogin = lastSuccessfulLogin;
	}
}
