/*
 * Checked exception that wraps a cause, reuses the cause's message and tags it with an error id.
 */
package unnamed;

public class ReportException4 extends Exception {
  private String errorId;

  public ReportException4(String errorId, Throwable cause) {
    // The cause must be non-null, since its message is read here.
    super(cause.getMessage(), cause);
    this.errorId = errorId;
  }

  public String getErrorId() {
    return errorId;
  }
}
