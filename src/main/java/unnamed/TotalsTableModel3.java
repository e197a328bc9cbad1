/*
 * Table model that appends a totals row. configureColumns sums the Double in column 3 of each row,
 * and addTotalRow adds a row whose four cells all show that total formatted by MoneyFormat. With
 * no rows it still appends a zero total.
 */
package unnamed;

import java.util.Vector;

public class TotalsTableModel3 extends ReceiptTableModel {
   public TotalsTableModel3(Object[][] rows) {
      super(rows);
   }

   @Override
   public void configureColumns() {
      double total = 0;
      if (getRowCount() <= 0) {
         addTotalRow(total);
         return;
      }
      Vector rows = getDataVector();
      for (int i = 0; i < rows.size(); i++) {
         Vector items = (Vector) rows.elementAt(i);
         // Each row's fourth cell must be a Double. For example, rows holding 100.0 and 50.5 put
         // the formatted value of 150.5 in every cell of the new row.
         Double amount = (Double) items.elementAt(3);
         total += amount.doubleValue();
      }
      addTotalRow(total);
   }

   private void addTotalRow(double total) {
      Vector v = new Vector();
      for (int i = 0; i < 4; i++) {
         v.add(new TextValue(MoneyFormat.format(total)));
      }
      addRow(v);
   }
}
