/*
 * Checked exception for connection failures; string constructors translate the message via
 * MessageResourcesHelper.getMessage, called with that message as both arguments.
 */
package uk.co.cybenex.fulcrum.core.exceptions;

import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

public class McgConnectionException extends Exception {

  private static final long serialVersionUID = 100000054L;

  public McgConnectionException() {
    super();
  }

  public McgConnectionException(final String message) {
    super(MessageResourcesHelper.getMessage(message,message));
  }

  public McgConnectionException(final String message, final Throwable cause) {
    super(MessageResourcesHelper.getMessage(message,message), cause);
  }

  /**
   * The detail message becomes cause.toString(), or stays null when cause is null.
   */
  public McgConnectionException(final Throwable cause) {
    super(cause);
  }
}
