package uk.co.cybenex.fulcrum.core.exceptions;

import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * <p>
 * Class for handling SDR Exceptions, primarily for use with the Struts Custom Exceptions
 * Handling mechanism.
 * </p>
 */
public class SDRException extends FDRBaseException implements FDRExceptionTypes {

  private static final long serialVersionUID = 100000050L;

  /**
   * No arg Constructor.
   */
  public SDRException() {
    super();
  }

  /**
   * Constructor which takes message text or reference to key in resource file.
   * @param message
   */
  public SDRException(final String message) {
    super(MessageResourcesHelper.getMessage(message, message));
  }

  /**
   * Constructor which takes message text or reference to key in resource file.
   * as well as the exception which caused this exception.
   * @param message
   * @param cause
   */
  public SDRException(final String message, final Throwable cause) {
    super(MessageResourcesHelper.getMessage(message, message), cause);
  }

  /**
   * CTOR taking exception that caused this Exception to be thrown.
   * @param cause
   */
  public SDRException(final Throwable cause) {
    // No lookup is done: getMessage() becomes the cause's toString(), and the type stays 0.
    super(cause);
  }

  /**
   * Constructor which takes exception type, message text or reference to key in resource file.
   * as well as the exception which caused this exception.
   * @param etype
   * @param message
   * @param cause
   */
  public SDRException(final int etype, final String message, final Throwable cause) {
    super(MessageResourcesHelper.getMessage(message, message), cause);
    // setExceptionType can be overridden and is called during construction. The override below
    // only delegates, so the type is stored in FDRBaseException.
    this.setExceptionType(etype);
  }

  /**
   * Constructor which takes exception type, message text or reference to key in resource file.
   * @param etype
   * @param message
   */
  public SDRException(final int etype, final String message) {
    super(MessageResourcesHelper.getMessage(message, message));
    this.setExceptionType(etype);
  }

  /**
   * Constructor which takes a exception type.  Use this constructor to
   * allow the practice of Struts custom error messages.
   * @param etype
   */
  public SDRException(final int etype) {
    // getMessage() returns null here; only the type code is carried, and it is read through
    // getExceptionType().
    super();
    this.setExceptionType(etype);
  }

  /**
   * Gets the value indicating the type of exception represented by the true SDRException.
   * @return the Int flag indicating the type of sdr exception that was thrown.
   */
  @Override
  public int getExceptionType() {
    // Delegates only, so the result is the same as FDRBaseException.getExceptionType().
    return super.getExceptionType();
  }

  /**
   * Setter for the value indicating the type of exception  represented by the true
   * SDRException.
   * @param exceptionType
   */
  @Override
  public void setExceptionType(final int exceptionType) {
    super.setExceptionType(exceptionType);
  }
}
