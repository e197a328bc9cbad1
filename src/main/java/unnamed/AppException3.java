/*
 * Unchecked exception carrying a message and, optionally, the cause it wraps.
 */
package unnamed;

public class AppException3 extends RuntimeException {

  public AppException3(String message) {
    super(message);
  }

  public AppException3(String message, Throwable cause) {
    super(message, cause);
  }
}
