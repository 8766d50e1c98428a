/*
 * Checked exception for data access failures; string constructors resolve their text via
 * MessageResourcesHelper.getMessage, with the same string as both arguments.
 */
package uk.co.cybenex.fulcrum.core.exceptions;

import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

public class FDRDataAccessException extends Exception {

  private static final long serialVersionUID = 100000020L;

  public FDRDataAccessException() {
    super();
  }

  public FDRDataAccessException(final String message) {
    super(MessageResourcesHelper.getMessage(message,message));
  }

  public FDRDataAccessException(final String message, final Throwable cause) {
    super(MessageResourcesHelper.getMessage(message,message), cause);
  }

  /**
   * The detail message comes from cause.toString() and is null when cause is null.
   */
  public FDRDataAccessException(final Throwable cause) {
    super(cause);
  }
}
