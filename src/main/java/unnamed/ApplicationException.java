/*
 * Exception built either from a summary alone or from a detail message with its cause, both passed
 * to DetailedMessageException.
 */
package unnamed;

public class ApplicationException extends DetailedMessageException {
	public ApplicationException(String summary) {
		super(summary);
	}

	public ApplicationException(String detail, Exception cause) {
		super(detail, cause);
	}
}
