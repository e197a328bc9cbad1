package unnamed;

import java.util.Comparator;

/**
 * The ordering follows String.compareTo, so it is case-sensitive. A null location label throws.
 */
class NameComparator6
    // Orders work orders by their location label
    implements Comparator {
  public int compareByName(WorkOrder b1, WorkOrder b2) {
    // Returns an int describing the three
    // possible states of the comparison:
    return b1.getLocationLabel().compareTo(b2.getLocationLabel());
  }

  // Required by Comparator interface:
  public int compare(Object o1, Object o2) {
    // Both arguments must be WorkOrder instances, or a ClassCastException is thrown.
    return compareByName( (WorkOrder) o1, (WorkOrder) o2);
  }
}
