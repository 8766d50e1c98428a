/*
 * Checked validation exception whose string constructors build the detail message via
 * MessageResourcesHelper.getMessage.
 */
package uk.co.cybenex.fulcrum.core.exceptions;

import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

public class FDRValidationException extends Exception {

  private static final long serialVersionUID = 100000032L;

  public FDRValidationException() {
    super();
  }

  public FDRValidationException(final String message) {
    super(MessageResourcesHelper.getMessage(message,message));
  }

  public FDRValidationException(final String message, final Throwable cause) {
    super(MessageResourcesHelper.getMessage(message,message), cause);
  }

  public FDRValidationException(final Throwable cause) {
    super(cause);
  }

  /**
   * Unlike the single-message constructors, fileName rather than a second copy of message goes to
   * getMessage as its second argument.
   */
  public FDRValidationException(final String message, final String fileName) {
	  super(MessageResourcesHelper.getMessage(message,fileName));
  }
}
