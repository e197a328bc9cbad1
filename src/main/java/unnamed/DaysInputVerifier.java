package unnamed;

/**
 * Entry of a number of days: accepts digits only, and the words the late fee settings show for
 * the special values ("On time", "Latest", "Earliest", "NSF").
 */
public class DaysInputVerifier extends ValidatingTextField {
	private static final String[] WORDS = { "On time", "Latest", "Earliest", "NSF" };

	public DaysInputVerifier(int columns) {
		super(columns);
	}

	public boolean isValid(String text) {
		for (int i = 0; i < WORDS.length; i++) {
			if (WORDS[i].equals(text))
				return true;
		}
		for (int i = 0; i < text.length(); i++) {
			if (!Character.isDigit(text.charAt(i)))
				return false;
		}
		// Nine digits at most keeps the value below the int limit (999999999). An empty text
		// passes both checks.
		return text.length() <= 9;
	}
}
