package unnamed;

/**
 * The <CODE>MessageException2</CODE> class provides details of an error message associated with
 * an exception instance.
 */
public class MessageException2
		extends AppException4
{
	/**
	 * Constructor creates a new application exception insance with the specified error message.
	 *
	 * @param s error message detailing the reason for failure.
	 */
	public MessageException2(String s)
	{
		super(s);
	}
}
