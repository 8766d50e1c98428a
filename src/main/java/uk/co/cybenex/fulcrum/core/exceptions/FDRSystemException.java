/*
 * Checked exception for system-level failures; message constructors obtain their text from
 * MessageResourcesHelper.getMessage, called with the message as both arguments.
 */
package uk.co.cybenex.fulcrum.core.exceptions;

import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

public class FDRSystemException extends Exception {

  private static final long serialVersionUID = 100000029L;

  public FDRSystemException() {
    super();
  }

  public FDRSystemException(final String message) {
    super(MessageResourcesHelper.getMessage(message,message));
  }

  public FDRSystemException(final String message, final Throwable cause) {
    super(MessageResourcesHelper.getMessage(message,message), cause);
  }

  /**
   * The detail message becomes cause.toString(), or null if cause is null.
   */
  public FDRSystemException(final Throwable cause) {
    super(cause);
  }
}
