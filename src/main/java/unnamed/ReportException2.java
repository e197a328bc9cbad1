/*
 * Unchecked exception for failed loads and stores, carrying a message and an optional error id.
 */
package unnamed;

/**
 * Raised when loading or storing data fails.
 */
public class ReportException2 extends RuntimeException {
  /**
   * Stays null when only a message is given.
   */
  private String errorId;

  public ReportException2(String message) {
    super(message);
  }

  public ReportException2(String errorId, String message) {
    super(message);
    this.errorId = errorId;
  }

  public String getErrorId() {
    return errorId;
  }
}
