/*
 * Application exception that carries a message and, optionally, a separate detail string; both go
 * straight to the superclass.
 */
package unnamed;

public class ReportException extends AppException4 {

	public ReportException(String message) {
		super(message);
	}

	public ReportException(String message, String detail) {
		super(message, detail);
	}

}
