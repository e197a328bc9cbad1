package unnamed;

/**
 * Raised for an operation that is not supported on the given object.
 */
public class SupportException extends RuntimeException {

  /**
   * The error id becomes the exception message.
   */
  public SupportException(String errorId) {
    super(errorId);
  }
}
