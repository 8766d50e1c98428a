package uk.co.cybenex.fulcrum.core.usermanagement.view;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

public class BasePasswordForm extends FDRBaseActionForm {
	/*
	 * This represents the base password form for changing a password This class is inherited by other forms that update the user password
	 * e.g. user force password change on login, user maintenance This class contains all validation requried for a user password
	 */
	private static final long serialVersionUID = 100000005L;
	/**
	 * FdrLogger for logging info and debug messages
	 */
	private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(BasePasswordForm.class);
	/*
	 * Constants that tell us the minimum length of the user name and password.
	 */
	public static final int USER_NAME_MINIMUM_LENGTH = 6;
	public static final int PASSWORD_MINIMUM_LENGTH = 8;
	/*
	 * Password fields
	 */
	private String password = "";
	private String confirmPassword = "";
	private String oldPassword = "";
	private boolean forcePasswordChange = false;
	private boolean passwordChangeOnUserDetails = false;

	public void reset(ActionMapping mapping, HttpServletRequest request) {
	}

	/**
	 * Validates the password fields: format, minimum length, difference from the user name,
	 * confirmation match and required character mix.
	 * 
	 * @see org.apache.struts.action.ActionForm#validate(org.apache.struts.action.ActionMapping, javax.servlet.http.HttpServletRequest)
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		logger.debug("validate <entry>");
		// error messages
		ActionErrors returnErrors = new ActionErrors();
		// Validate the user password object
		if (this.passwordChangeOnUserDetails) {
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.with.no.spaces", "user.edit.new.password", this.password, 20));
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.with.no.spaces", "user.edit.confirm.password", this.confirmPassword, 20));
		} else {
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.with.no.spaces", "user.change.pwd.old", this.oldPassword, 20));
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.with.no.spaces", "user.change.pwd.new", this.password, 20));
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.with.no.spaces", "user.change.pwd.confirm", this.confirmPassword, 20));
		}
		if (this.password.length() < PASSWORD_MINIMUM_LENGTH) {
			logger.debug("password below minimum length of " + BasePasswordForm.PASSWORD_MINIMUM_LENGTH + ".  password.length:"
					+ this.password.length());
			returnErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.password.length"));
		}
		FDRUser user = null;
		try {
			user = ApplicationUtils.getUserDetailsFromSession(request);
		} catch (Exception exception) {
		}
		if (this.password != null && user != null && this.password.equals(user.getUserName())) {
			logger.debug("password equals username");
			returnErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.password.equal.user"));
		}
		if (!(password == null || confirmPassword == null) && (password.length() > 0 || confirmPassword.length() > 0)
				&& !(password.equals(confirmPassword))) {
			logger.debug("password not equals confirm password");
			returnErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.confirm.password.notmatch"));
		}
		Pattern patternNumeric = Pattern.compile("[0-9]");
		Pattern patternUCase = Pattern.compile("[a-z]");
		Pattern patternLCase = Pattern.compile("[A-Z]");

		Matcher matcherNumeric = patternNumeric.matcher(this.password);
		Matcher matcherUCase = patternUCase.matcher(this.password);
		Matcher matcherLCase = patternLCase.matcher(this.password);
		if (!matcherNumeric.find() || !matcherUCase.find() || !matcherLCase.find()) {
			logger.debug("password is missing uppercase, lowercase and digit or a combination of these values");
			returnErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.password.content"));
		}
		logger.debug("validate <exit>");
		return returnErrors;
	}

	/**
	 * @return Returns the password.
	 */
	public String getPassword() {
		return this.password;
	}

	/**
	 * @param password
	 *            The password to set.
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	public String getConfirmPassword() {
		return confirmPassword;
	}

	public void setConfirmPassword(String confirmPassword) {
		this.confirmPassword = confirmPassword;
	}

	/**
	 * @return Returns the oldPassword.
	 */
	public String getOldPassword() {
		return this.oldPassword;
	}

	/**
	 * @param oldPassword
	 *            The oldPassword to set.
	 */
	public void setOldPassword(String oldPassword) {
		this.oldPassword = oldPassword;
	}

	/**
	 * @return Returns the forcePasswordChange.
	 */
	public boolean isForcePasswordChange() {
		return this.forcePasswordChange;
	}

	/**
	 * @param forcePasswordChange
	 *            The forcePasswordChange to set.
	 */
	public void setForcePasswordChange(boolean forcePasswordChange) {
		this.forcePasswordChange = forcePasswordChange;
	}

	/**
	 * @return Returns the passwordChangeOnUserDetails.
	 */
	public boolean isPasswordChangeOnUserDetails() {
		return this.passwordChangeOnUserDetails;
	}

	/**
	 * @param passwordChangeOnUserDetails
	 *            The passwordChangeOnUserDetails to set.
	 */
	public void setPasswordChangeOnUserDetails(boolean passwordChangeOnUserDetails) {
		this.passwordChangeOnUserDetails = passwordChangeOnUserDetails;
	}
}
