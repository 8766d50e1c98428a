package uk.co.cybenex.fulcrum.core.exceptions;

/**
 * Custom exception class used to notify that an attempt
 * has been made to access an unauthorised URL.
 *
 */
public class AccessNotPermittedException extends Exception {

  /**
   * Changing this value stops instances serialised with the old value from being deserialised.
   */
  private static final long  serialVersionUID = 100000001L;
  /**
   * Stays null when the no-argument constructor is used, so callers of getRequestedUrlPath must
   * handle null.
   */
  private String             requestedUrlPath = null;

  /**
   * No argument construtor.
   */
  public AccessNotPermittedException() {
    super();
  }

  /**
   * Use this constructor when you have the full URL path
   * of the request available.
   * @param path Is the requested url path, e.g.
   * /secure/protectedPage.X
   */
  public AccessNotPermittedException(final String path) {
    // The path is not used as the exception message, so getMessage() returns null here; read the
    // path through getRequestedUrlPath().
    super();
    this.requestedUrlPath = path;
  }

  /**
   * Use this constructor when you have the full URL path
   * of the request available.
   * @param path Is the requested url path, e.g.
   * /secure/protectedPage.X
   * @param cause is the exception that caused this exception to be thrown.
   */
  public AccessNotPermittedException(final String path, final Throwable cause) {
    // With a cause, getMessage() reports the cause's toString(), not the path.
    super(cause);
    this.requestedUrlPath = path;
  }

  /**
   * Gets the requested URL.
   * @return The requested URL path.
   */
  public String getRequestedUrlPath() {
    return this.requestedUrlPath;
  }

  /**
   * Sets the URL path of the requested unauthorised URL.
   * @param requestedUrlPath
   */
  public void setRequestedUrlPath(final String requestedUrlPath) {
    this.requestedUrlPath = requestedUrlPath;
  }
}
