/*
 * Unchecked save failure with an optional error id; the cause form reuses the cause's message, so
 * that cause must be non-null.
 */
package unnamed;

public class SaveException extends RuntimeException {
  private String errorId;

  public SaveException(String message) {
    super(message);
  }

  public SaveException(String errorId, Throwable cause) {
    super(cause.getMessage(), cause);
    this.errorId = errorId;
  }

  public String getErrorId() {
    return errorId;
  }
}
