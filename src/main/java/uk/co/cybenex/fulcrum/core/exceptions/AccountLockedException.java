/*
 * Checked exception for a locked account; each string constructor passes its message through
 * MessageResourcesHelper.getMessage, as both arguments, before it becomes the detail message.
 */
package uk.co.cybenex.fulcrum.core.exceptions;

import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

public class AccountLockedException extends Exception {

  private static final long serialVersionUID = 100000062L;

  public AccountLockedException() {
    super();
  }

  public AccountLockedException(final String message) {
    super(MessageResourcesHelper.getMessage(message,message));
  }

  public AccountLockedException(final String message, final Throwable cause) {
    super(MessageResourcesHelper.getMessage(message,message), cause);
  }

  /**
   * The detail message becomes cause.toString(), or null when the cause is null.
   */
  public AccountLockedException(final Throwable cause) {
    super(cause);
  }
}
