package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Money amounts: parses the text kept for amounts and writes them with two decimals and
 * thousands separators.
 */
public class MoneyFormat {

  private static DecimalFormat formatter() {
    // A new instance on each call, since DecimalFormat is not thread-safe. Locale.US symbols give
    // '.' and ',' whatever the default locale.
    return new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US));
  }

  private static DecimalFormat plainFormatter() {
    return new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
  }

  /**
   * Reads an amount, ignoring currency signs, separators and spaces; a value in brackets is
   * negative. Blank or unreadable text is 0.
   */
  public static double parse(String text) {
    if (text == null) {
      return 0.0;
    }
    String s = text.trim();
    // Brackets mark a negative value: "(1,234.50)" reads as -1234.5.
    boolean negative = s.startsWith("(") && s.endsWith(")");
    StringBuffer digits = new StringBuffer();
    for (int i = 0; i < s.length(); i++) {
      char ch = s.charAt(i);
      // Only a '-' before any digit is kept, so "$-12.00" gives "-12.00"; currency signs, commas
      // and spaces are dropped.
      if (Character.isDigit(ch) || ch == '.' || (ch == '-' && digits.length() == 0)) {
        digits.append(ch);
      }
    }
    // A bare "-" or "." is 0; other unreadable leftovers such as "1.2.3" fall to the catch and
    // also give 0.
    if (digits.length() == 0 || "-".equals(digits.toString()) || ".".equals(digits.toString())) {
      return 0.0;
    }
    try {
      double value = Double.parseDouble(digits.toString());
      return negative ? -value : value;
    } catch (NumberFormatException e) {
      return 0.0;
    }
  }

  public static double parseAmount(String text) {
    return parse(text);
  }

  /** Any sort other than 1 shows the amount with its sign turned. */
  public static double parseSigned(String text, int sort) {
    double value = parse(text);
    return sort == 1 ? value : -value;
  }

  public static String format(double value) {
    // avoid "-0.00"
    if (Math.abs(value) < 0.005) {
      value = 0.0;
    }
    // 1234.5 gives "1,234.50"; -0.004 gives "0.00" rather than "-0.00".
    return formatter().format(value);
  }

  public static String format(String text) {
    return format(parse(text));
  }

  public static String formatAmount(double value) {
    return format(value);
  }

  public static String formatAmount(String text) {
    return format(text);
  }

  public static String formatSigned(String text, int sort) {
    return format(parseSigned(text, sort));
  }

  /** The amount with two decimals and no separators, e.g. for export files. */
  public static String normalizeAmount(String text) {
    double value = parse(text);
    if (Math.abs(value) < 0.005) {
      value = 0.0;
    }
    // "-1,234.5" gives "-1234.50"; blank text gives "0.00".
    return plainFormatter().format(value);
  }

  public static String toPlainNumber(String text) {
    return normalizeAmount(text);
  }
}
