/*
 * Checked exception for parsing failures; string constructors run their message through
 * MessageResourcesHelper.getMessage, passing that message as both arguments.
 */
package uk.co.cybenex.fulcrum.core.exceptions;

import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

public class FDRParsingException extends Exception {

  private static final long serialVersionUID = 100000026L;

  public FDRParsingException() {
    super();
  }

  public FDRParsingException(final String message) {
    super(MessageResourcesHelper.getMessage(message,message));
  }

  public FDRParsingException(final String message, final Throwable cause) {
    super(MessageResourcesHelper.getMessage(message,message), cause);
  }

  /**
   * Exception fills the detail message from cause.toString(), or null for a null cause.
   */
  public FDRParsingException(final Throwable cause) {
    super(cause);
  }
}
