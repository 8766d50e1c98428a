package uk.co.cybenex.fulcrum.core.exceptions;

import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * <p>
 * User Management functionality uses this specialised exception to associate
 * specific exception types with an instance of this exception class.
 * </p>
 */
public class UserManagementException extends FDRBaseException {

  private static final long serialVersionUID = 100000064L;

  /**
   * Default constructor.
   */
  public UserManagementException() {
    // Unlike the other constructors, this one does not set the type explicitly; the field default
    // of 0 already equals USER_MGT_ETYPE_DEFAULT.
    super();
  }

  /**
   * Constructor which takes message text or reference to key in resource file.
   * @param message
   */
  public UserManagementException(final String message) {
    super(MessageResourcesHelper.getMessage(message, message));
    // USER_MGT_ETYPE_DEFAULT comes from FDRExceptionTypes through FDRBaseException. It is 0, so
    // the stored type equals the unset default.
    this.setExceptionType(USER_MGT_ETYPE_DEFAULT);
  }

  /**
   * Constructor which takes message text or reference to key in resource file
   * as well as the exception which caused this exception.
   * @param message
   * @param cause
   */
  public UserManagementException(final String message, final Throwable cause) {
    super(MessageResourcesHelper.getMessage(message, message),cause);
    this.setExceptionType(USER_MGT_ETYPE_DEFAULT);
  }

  /**
   * Constructor passing in the exception which caused this exception to be thrown.
   * @param cause
   */
  public UserManagementException(final Throwable cause) {
    super(cause);
    this.setExceptionType(USER_MGT_ETYPE_DEFAULT);
  }

  /**
   * Constructor which takes exception type, message text or reference to key in resource file
   * as well as the exception which caused this exception.
   * @param etype
   * @param message
   * @param cause
   */
  public UserManagementException(final int etype, final String message, final Throwable cause) {
    // The typed FDRBaseException constructor stores etype, for example
    // USER_MGT_ETYPE_INCORRECT_PASSWORD (1).
    super(etype,MessageResourcesHelper.getMessage(message, message),cause);
  }

  /**
   * Constructor which takes exception type, message text or reference to key in resource file.
   * @param etype
   * @param message
   */
  public UserManagementException(final int etype, final String message) {
    super(etype, MessageResourcesHelper.getMessage(message, message));
  }
}
