package uk.co.cybenex.fulcrum.core.exceptions;

import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * Base class for all FDR Exceptions.
 */
public class FDRBaseException extends Exception implements FDRExceptionTypes {

  private static final long serialVersionUID = 100000017L;
  /**
   * Left at 0 by constructors that take no etype. 0 is also USER_MGT_ETYPE_DEFAULT and
   * SUB_LED_INVALID_BUS_DATE, so a type of 0 cannot be told apart from an unset one.
   */
  private int               exceptionType;

  /**
   * No arg constructor.
   */
  public FDRBaseException() {
    super();
  }

  /**
   * Constructor which takes message text or reference to key in resource file.
   * @param message
   */
  public FDRBaseException(final String message) {
    super(MessageResourcesHelper.getMessage(message, message));
  }

  /**
   * Constructor which takes message text or reference to key in resource file.
   * as well as the exception which caused this exception.
   * @param message
   * @param cause
   */
  public FDRBaseException(final String message, final Throwable cause) {
    super(MessageResourcesHelper.getMessage(message, message), cause);
  }

  /**
   * No resource lookup is done: getMessage() becomes the cause's toString(), or null for a null
   * cause.
   */
  public FDRBaseException(final Throwable cause) {
    super(cause);
  }

  /**
   * Constructor which takes exception type, message text or reference to key in resource file.
   * as well as the exception which caused this exception.
   * @param etype
   * @param message
   * @param cause
   */
  public FDRBaseException(final int etype, final String message, final Throwable cause) {
    super(MessageResourcesHelper.getMessage(message, message), cause);
    // Subclasses override setExceptionType and it is called here during construction, so an
    // override runs before the subclass's own field initialisers.
    setExceptionType(etype);
  }

  /**
   * Constructor which takes exception type, message text or reference to key in resource file.
   * @param etype
   * @param message
   */
  public FDRBaseException(final int etype, final String message) {
    super(MessageResourcesHelper.getMessage(message, message));
    setExceptionType(etype);
  }

  /**
   * Constructor which takes a exception type.  Use this constructor to
   * allow the practice of Struts custom error messages.
   * @param etype
   */
  public FDRBaseException(final int etype) {
    super();
    setExceptionType(etype);
  }

  public int getExceptionType() {
    return this.exceptionType;
  }

  public void setExceptionType(final int exceptionType) {
    this.exceptionType = exceptionType;
  }
}
