/*
 * Orders AccountEntry items by date when the panel's showDate flag is set and by description
 * otherwise; the flag is read on every comparison.
 */
package unnamed;

import java.util.Comparator;

class LineItemComparator implements Comparator {
   final WorkorderEntriesPanel panel;

   LineItemComparator(WorkorderEntriesPanel panel) {
      this.panel = panel;
   }

   public int compareEntries(AccountEntry ac1, AccountEntry ac2) {

      if (panel.showDate) {
         return ac1.getDate().compareTo(ac2.getDate());
      }

      return ac1.getDescription().compareTo(ac2.getDescription());
   }

   public int compare(Object o1, Object o2) {
      return compareEntries((AccountEntry) o1, (AccountEntry) o2);
   }
}
