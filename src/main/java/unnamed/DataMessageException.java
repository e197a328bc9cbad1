package unnamed;

/**
 * Raised when the data cannot be used, e.g. a database version that is no longer supported.
 */
public class DataMessageException extends Exception {

  /**
   * Only a message is kept; no cause is attached.
   */
  public DataMessageException(String message) {
    super(message);
  }
}
