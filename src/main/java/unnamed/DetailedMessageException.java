package unnamed;

/**
 * The <CODE>DetailedMessageException</CODE> class provides details of an error message associated with
 * an exception instance.
 */
public class DetailedMessageException extends AppException4
{
	/**
	 * Constructor that takes a message
	 *
	 * @param s the details of the exception
	 */
	public DetailedMessageException(String s)
	{
		super(s);
	}

	/**
	 * Constructor that takes both a message and an cause
	 *
	 * @param s the details of the exception
	 * @param e the exception which caused this exception
	 */
	public DetailedMessageException(String s, Exception e)
	{
		// Only the cause's message is kept, not the cause itself, so e must not be null and its
		// stack trace is lost.
		super(s, e.getMessage());
	}
}
