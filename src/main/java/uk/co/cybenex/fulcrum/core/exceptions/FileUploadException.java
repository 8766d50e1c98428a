package uk.co.cybenex.fulcrum.core.exceptions;

import org.apache.struts.action.ActionMessages;

import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * <p>
 * Class for handling FileUpload Exceptions, primarily for use with the Struts
 * Custom Exceptions Handling mechanism, and Thrown by FileParser classes.
 * </p>
 */
public class FileUploadException extends FDRBaseException implements FDRExceptionTypes {

  private static final long serialVersionUID = 100000033L;

  /**
   * Only ever assigned a non-empty ActionMessages; otherwise it stays null.
   */
  private ActionMessages    warnings         = null;

  /**
   * No arg Constructor.
   */
  public FileUploadException() {
    super();
  }

  /**
   * Constructor which takes message text or reference to key in resource file.
   *
   * @param message
   */
  public FileUploadException(final String message) {
    super(MessageResourcesHelper.getMessage(message, message));
  }

  /**
   * Constructor which takes message text or reference to key in resource file.
   * as well as the exception which caused this exception.
   *
   * @param message
   * @param cause
   */
  public FileUploadException(final String message, final Throwable cause) {
    super(message, cause);
  }

  /**
   * CTOR taking exception that caused this Exception to be thrown.
   *
   * @param cause
   */
  public FileUploadException(final Throwable cause) {
    super(cause);
  }

  /**
   * Constructor which takes exception type, message text or reference to key in resource file.
   * as well as the exception which caused this exception.
   *
   * @param etype
   * @param message
   * @param cause
   */
  public FileUploadException(final int etype, final String message, final Throwable cause) {
    // message is resolved by the FDRBaseException constructor, so it is passed through unchanged
    // here.
    super(message, cause);
    setExceptionType(etype);
  }

  /**
   * Constructor which takes exception type, message text or reference to key in resource file.
   *
   * @param etype
   * @param message
   */
  public FileUploadException(final int etype, final String message) {
    super(message);
    setExceptionType(etype);
  }

  /**
   * Constructor which takes exception type and the warnings raised during upload.
   *
   * @param etype
   * @param warnings
   */
  public FileUploadException(final int etype, final ActionMessages warnings) {
    super();
    setExceptionType(etype);
    // A null or empty set leaves warnings null, so callers test getWarnings() for null rather than
    // for emptiness. The reference is stored as given, so later changes made by the caller show
    // through.
    if ((warnings != null) && (warnings.size() > 0)) {
      this.warnings = warnings;
    }
  }

  /**
   * Constructor which takes a exception type.  Use this constructor to
   * allow the practice of Struts custom error messages.
   *
   * @param etype
   */
  public FileUploadException(final int etype) {
    // getMessage() returns null here, and the type code is the only detail carried.
    super();
    setExceptionType(etype);
  }

  /**
   * Gets the value indicating the type of exception represented by the true
   * FileUploadException.
   *
   * @return the Int flag indicating the type of Fileupload exception that was
   * thrown.
   */
  @Override
  public int getExceptionType() {
    // Delegates only, so the result is the same as FDRBaseException's.
    return super.getExceptionType();
  }

  /**
   * Setter for the value indicating the type of exception  represented by the
   * true FileUploadException.
   *
   * @param exceptionType
   */
  @Override
  public void setExceptionType(final int exceptionType) {
    // Called from this class's constructors, so any logic added here runs during construction.
    super.setExceptionType(exceptionType);
  }

  /**
   * Returns the Warnings attached to the Action message.
   *
   * @return ActionMessages
   */
  public ActionMessages getWarnings() {
    return this.warnings;
  }
}
