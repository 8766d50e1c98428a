/*
 * Checked exception for an exceeded row limit, optionally carrying a row count; the message
 * constructors translate through MessageResourcesHelper.getMessage but none of them sets the
 * count.
 */
package uk.co.cybenex.fulcrum.core.exceptions;

import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

public class FDRMaxRowLimitException extends Exception {

  private static final long serialVersionUID = 100000023L;

  /**
   * Stays 0 unless the int constructor or the setter supplies a value.
   */
  private int               rowsReturnedByPms;

  public int getRowsReturnedByPms() {
    return this.rowsReturnedByPms;
  }

  public void setRowsReturnedByPms(final int rowsReturnedByPms) {
    this.rowsReturnedByPms = rowsReturnedByPms;
  }

  public FDRMaxRowLimitException() {
    super();
  }

  /**
   * Detail message and cause both stay null here; only the count is recorded.
   */
  public FDRMaxRowLimitException(final int rowCount) {
    this.rowsReturnedByPms = rowCount;
  }

  public FDRMaxRowLimitException(final String message) {
    super(MessageResourcesHelper.getMessage(message,message));
  }

  public FDRMaxRowLimitException(final String message, final Throwable cause) {
    super(MessageResourcesHelper.getMessage(message,message), cause);
  }

  public FDRMaxRowLimitException(final Throwable cause) {
    super(cause);
  }
}
