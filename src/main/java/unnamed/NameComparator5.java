/*
 * Orders a ledger table's account entries by date, putting null entries before non-null ones and
 * treating two nulls as equal.
 */
package unnamed;

import java.util.Comparator;

class NameComparator5 implements Comparator {
  final LedgerTable table;

  NameComparator5(LedgerTable ledgerTable) {
    table = ledgerTable;
  }


  public int compareByName(AccountEntry value1, AccountEntry value2) {
    if (value1 == null && value2 == null) {
      return 0;
    } else if (value1 == null) {
      return -1;
    } else if (value2 == null) {
      return 1;
    }
    // Two non-null entries compare by date, so an earlier date gives a negative result.
    return value1.getDate().compareTo(value2.getDate());
  }

  public int compare(Object value1, Object value2) {
    return compareByName((AccountEntry) value1, (AccountEntry) value2);
  }

}
