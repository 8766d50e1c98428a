/*
 * Checked exception for error management failures; the message constructors send the given string
 * through MessageResourcesHelper.getMessage twice over, as both arguments.
 */
package uk.co.cybenex.fulcrum.core.exceptions;

import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

public class ErrorManagementException extends Exception {

  private static final long serialVersionUID = 100000014L;

  public ErrorManagementException() {
    super();
  }

  public ErrorManagementException(final String message) {
    super(MessageResourcesHelper.getMessage(message,message));
  }

  public ErrorManagementException(final String message, final Throwable cause) {
    super(MessageResourcesHelper.getMessage(message,message), cause);
  }

  /**
   * No translation happens here; Exception derives the detail message from cause.toString(), or
   * leaves it null.
   */
  public ErrorManagementException(final Throwable cause) {
    super(cause);
  }
}
