/*
 * Exception subtype that passes a message, and optionally details, to AppException4.
 */
package unnamed;

public class NamedException extends AppException4 {
    public NamedException(String errorMessage) {
        super(errorMessage);
    }

    public NamedException(String errorMessage, String details) {
        super(errorMessage, details);
    }
}
