/*
 * Unchecked exception that carries an error id next to its message; getErrorId returns the id
 * given to the constructor.
 */
package unnamed;

public class AppRuntimeException extends RuntimeException {
  private String errorId;

  public AppRuntimeException(String errorId, String message) {
    super(message);
    this.errorId = errorId;
  }

  public String getErrorId() {
    return errorId;
  }
}
