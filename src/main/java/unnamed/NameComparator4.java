/*
 * Orders work orders by their location label text; the Object overload casts both arguments to
 * WorkOrder, so other types throw ClassCastException.
 */
package unnamed;

import java.util.Comparator;

class NameComparator4 implements Comparator {
  public int compare(WorkOrder o1, WorkOrder o2) {
    WorkOrder a = (WorkOrder)o1;
    WorkOrder b = (WorkOrder)o2;
    return a.getLocationLabel().compareTo(b.getLocationLabel());
  }

  public int compare(Object o1, Object o2) {
    return compare((WorkOrder)o1, (WorkOrder)o2);
  }
}
