package unnamed;

import com.jidesoft.comparator.DefaultComparator;
import com.drarara.data.BuildingUnit;

/**
 * Apply appropriate comparison for building units.
 */
public class NaturalOrderComparator extends DefaultComparator {
  @Override
  public int compare(Object value1, Object value2) {
    // Force TextValue types to sort apart from the other values
    if (value1 instanceof TextValue) return value2 instanceof TextValue ? 0 : Integer.MAX_VALUE;
    // A TextValue on the right gets the opposite sign, so it sorts last whichever side it is on.
    if (value2 instanceof TextValue) return -Integer.MAX_VALUE;
    String s1 = value1.toString();
    String s2 = value2.toString();

    // For BuildingUnit objects, just compare the name part
    if (value1 instanceof BuildingUnit) {
      s1 = ((BuildingUnit)value1).getName();
    }
    if (value2 instanceof BuildingUnit) {
      s2 = ((BuildingUnit)value2).getName();
    }

    // If either side is blank, plain text order is used, so a blank value sorts before a non-blank
    // one.
    if (StringUtil.isBlank(s1) || StringUtil.isBlank(s2)) {
      return s1.compareTo(s2);
    } else {
      return compareNatural(s1, s2);
    }
  }

  /**
   * Compare two strings to see if the first is greater, equal, or less than
   * the second. The values are interpreted as natural sort values which
   * allows integer values to be ordered if the whole string is a number or
   * if the string starts with a number.
   * <ol>
   * <li> if both values are whole numbers, compare them as integers</li>
   * <li> otherwise, if both start with a number, compare the leading numbers</li>
   * <li> if the leading numbers are equal, compare the remaining text</li>
   * </ol>
   * Blank values, or values not both starting with a digit, are compared as plain text.
   *
   * @param s1 string to compare
   * @param s2 string to compare
   * @return As specified by Comparator interface.
   */
  public static int compareNatural(String s1, String s2) {
    if (StringUtil.isBlank(s1) || StringUtil.isBlank(s2)) {
      return s1.compareTo(s2);

    } else if (Character.isDigit(s1.charAt(0)) && Character.isDigit(s2.charAt(0))) {
      int i1 = 0;
      int i2 = 0;
      try {
        // 1. is it a simple integer
        i1 = new Integer(s1).intValue();
        i2 = new Integer(s2).intValue();
        return new Integer(i1).compareTo(new Integer(i2));
      } catch (NumberFormatException e) {
        // 2. does it start with a number
        IdLabelPair pair1 = parseIdLabel(s1);
        IdLabelPair pair2 = parseIdLabel(s2);
        // Example: "12A" and "3B" compare by 12 against 3, so "3B" comes first.
        if (pair1.getId() != pair2.getId()) {
          try {
            i1 = new Integer(pair1.getId()).intValue();
            i2 = new Integer(pair2.getId()).intValue();
            return new Integer(i1).compareTo(new Integer(i2));
          } catch (NumberFormatException e2) {
            // Fall through to default
          }
        }
        // 3. compare the trailing label text
        return pair1.getLabel().compareTo(pair2.getLabel());
      }
    } else {
      return s1.compareTo(s2);
    }
  }

  /**
   * Split the string into its leading digits and the text that follows them.
   * @param s the text to parse, starting with a digit
   * @return a full integer followed by any remaining text
   */
  private static IdLabelPair parseIdLabel(final String s) {
    StringBuffer b = new StringBuffer();
    int i = 0;
    while (i < s.length() && Character.isDigit(s.charAt(i))) {
      b.append(s.charAt(i));
      i++;
    }
    if (i < s.length()) {
      // A digit run longer than the int range throws NumberFormatException, and nothing here
      // catches it.
      return new IdLabelPair(Integer.parseInt(b.toString()), s.substring(i));
    }
    return new IdLabelPair(Integer.parseInt(b.toString()), "");
  }
}
