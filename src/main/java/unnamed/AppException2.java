/*
 * An unchecked error that reports its code as soon as it is constructed; the two-argument form
 * joins the code and the text.
 */
package unnamed;

public class AppException2 extends RuntimeException {

    public AppException2(String errorCode) {
        super("Error : " + errorCode);
        ErrorReporter.reportMessage(errorCode);
    }

    public AppException2(String errorCode, String errorText) {
        this(errorCode + " : " + errorText);
    }
}
