package unnamed;

/**
 * Joins two name parts (first and last name, or similar pairs) with a space, leaving out blank
 * parts.
 */
public class AddressFormatter {

	/**
	 * Null counts as blank, and both parts are trimmed. ("  Ann ", null) gives "Ann"; two blanks
	 * give "".
	 */
	public static String formatAddress(String first, String second) {
		String a = first == null ? "" : first.trim();
		String b = second == null ? "" : second.trim();
		if (a.length() == 0)
			return b;
		if (b.length() == 0)
			return a;
		return a + " " + b;
	}
}
