/*
 * Orders account entries by date, earliest first; the Object overload casts both arguments, so any
 * other type throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public class LabelComparator implements Comparator {
  public int compare(AccountEntry e1, AccountEntry e2) {
    return e1.getDate().compareTo(e2.getDate());
  }

  public int compare(Object o1, Object o2) {
    return compare((AccountEntry)o1, (AccountEntry)o2);
  }
}
