/*
 * An application exception that carries either a message, or an error code together with another
 * exception's message.
 */
package unnamed;

public class MessageException extends AppException4 {

	public MessageException(String message) {
		super(message);
	}

	public MessageException(String errorCode, Exception e) {
		super(errorCode, e.getMessage());
	}

}
