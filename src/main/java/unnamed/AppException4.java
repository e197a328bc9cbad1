package unnamed;

/**
 * Base of the program's checked exceptions: a message and an optional error id.
 */
public class AppException4 extends RuntimeException {
  private String errorId;

  public AppException4(String message) {
    super(message);
  }

  public AppException4(String errorId, String message) {
    super(message);
    this.errorId = errorId;
  }

  /**
   * Null when built with the message-only constructor.
   */
  public String getErrorId() {
    return errorId;
  }
}
