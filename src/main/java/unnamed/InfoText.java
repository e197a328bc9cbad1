/*
 * Subclass of AppException4 whose two constructors only forward one or two strings to the
 * superclass.
 */
package unnamed;

public class InfoText extends AppException4
{
	public InfoText(String details) {
		super(details);
	}

	public InfoText(String info, String details) {
		super(info, details);
	}
}
