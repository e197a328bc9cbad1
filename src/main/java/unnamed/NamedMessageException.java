/*
 * Exception carrying only a message string, which is passed unchanged to AppException4.
 */
package unnamed;

public class NamedMessageException extends AppException4 {

    public NamedMessageException(String s) {
        super(s);
    }
}
