/*
 * Orders any objects by the natural order of their toString text.
 */
package unnamed;

import java.util.Comparator;

public class ToStringComparator implements Comparator {
  public int compare(Object o1, Object o2) {
    return o1.toString().compareTo(o2.toString());
  }
}
