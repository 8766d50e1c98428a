package uk.co.cybenex.fulcrum.core.exceptions;

import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * <p>
 * Class for handling Sub-Ledger Exceptions, for use with the Struts Custom Exceptions
 * Handling mechanism.
 * </p>
 */
public class SubLedgerException extends FDRBaseException implements FDRExceptionTypes {

  private static final long serialVersionUID = 100000069L;

  /**
   * No arg Constructor.
   */
  public SubLedgerException() {
    // The type stays 0, which is also the value of SUB_LED_INVALID_BUS_DATE, so a handler cannot
    // tell this case from that code.
    super();
  }

  /**
   * Constructor which takes message text or reference to key in resource file.
   * @param message
   */
  public SubLedgerException(final String message) {
    super(MessageResourcesHelper.getMessage(message, message));
  }

  /**
   * Constructor which takes message text or reference to key in resource file.
   * as well as the exception which caused this exception.
   * @param message
   * @param cause
   */
  public SubLedgerException(final String message, final Throwable cause) {
    super(MessageResourcesHelper.getMessage(message, message),cause);
  }

  /**
   * CTOR taking exception that caused this Exception to be thrown.
   * @param cause
   */
  public SubLedgerException(final Throwable cause) {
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
  public SubLedgerException(final int etype, final String message, final Throwable cause) {
    super(MessageResourcesHelper.getMessage(message, message), cause);
    // The SUB_LED_ codes can be used here unqualified through the implemented FDRExceptionTypes.
    // The override below only delegates, so the type is stored in FDRBaseException.
    setExceptionType(etype);
  }

  /**
   * Constructor which takes exception type, message text or reference to key in resource file.
   * @param etype
   * @param message
   */
  public SubLedgerException(final int etype, final String message) {
    super(MessageResourcesHelper.getMessage(message, message));
    setExceptionType(etype);
  }

  /**
   * Constructor which takes a exception type.  Use this constructor to
   * allow the practice of Struts custom error messages.
   * @param etype
   */
  public SubLedgerException(final int etype) {
    super();
    // getMessage() returns null here; only the type code is carried.
    setExceptionType(etype);
  }

  /**
   * Gets the value indicating the type of exception represented by the SubLedgerException.
   * @return the Int flag indicating the type of SubLedger exception that was thrown.
   */
  @Override
  public int getExceptionType() {
    return super.getExceptionType();
  }

  /**
   * Setter for the value indicating the type of exception  represented by the SubLedgerException.
   * @param exceptionType
   */
  @Override
  public void setExceptionType(final int exceptionType) {
    super.setExceptionType(exceptionType);
  }
}
