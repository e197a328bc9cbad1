/*
 * Comparator for money-formatted strings that are parsed with MoneyFormat and compared as doubles.
 * TextValue entries compare equal to one another and rank above every number, through
 * Integer.MAX_VALUE or its negation.
 */
package unnamed;

import com.jidesoft.comparator.DefaultComparator;

public class NumericStringComparator extends DefaultComparator {
    @Override
    public int compare(Object string1, Object string2) {
        if (string1 instanceof TextValue) {
            return string2 instanceof TextValue ? 0 : Integer.MAX_VALUE;
        }
        if (string2 instanceof TextValue) {
            return -Integer.MAX_VALUE;
        }
        Double d1 = new Double(MoneyFormat.parse(string1.toString()));
        Double d2 = new Double(MoneyFormat.parse(string2.toString()));
        return d1.compareTo(d2);
    }
}
