/*
 * Subclass of AppException4 that passes either a message, or a name and a value, up to its
 * superclass.
 */
package unnamed;

public class NamedValue extends AppException4 {

  public NamedValue(String message) {
    super(message);
  }

  public NamedValue(String name, String value) {
    super(name, value);
  }
}
