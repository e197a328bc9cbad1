/*
 * Adds a subtotal row after each run of rows that share the same Category, summing the billed,
 * paid and balance columns, and then hands the last running totals to addTotalRow.
 */
package unnamed;

import com.drarara.data.accountdata.Category;

import java.util.Vector;

public class SubtotalTableModel3 extends TotalsTableModel5 {

    public SubtotalTableModel3(Object[][] rowData) {
        super(rowData);
    }

    @Override
    public void configureColumns() {
        double currentBilledTotal = 0.0;
        double currentPaidTotal = 0.0;
        double currentBalanceTotal = 0.0;
        // An empty table still gets a total row, with all three sums at zero.
        if (getRowCount() <= 0) {
            addTotalRow(currentBilledTotal, currentPaidTotal, currentBalanceTotal);
            return;
        }

        //Add subtotals
        Vector data = getDataVector();
        // Rows are expected to be grouped already, with each Category's rows next to each other,
        // because a subtotal is written whenever column 3 changes from the row before.
        Category currentCategory = ((Category)((Vector)data.elementAt(0)).elementAt(3));
        int addedRows = 0;
        // size is taken before the loop, so it counts only the original rows. Each inserted
        // subtotal moves the rows after it down by one, and the read index adds addedRows to make
        // up for that.
        int size = data.size();
        for (int i = 0; i < size; i++) {
            Vector row = (Vector)data.elementAt(i + addedRows);
            double billed = MoneyFormat.parse(row.elementAt(4).toString());
            double paid = MoneyFormat.parse(row.elementAt(5).toString());
            double balance = MoneyFormat.parse(row.elementAt(6).toString());
            Category category = (Category)row.elementAt(3);
            if (!currentCategory.equals(category)) {
                Vector newRow = new Vector();
                for (int column = 0; column < 7; column++) {
                    newRow.add(new TextValue(""));
                }
                newRow.setElementAt(new TextValue(MoneyFormat.format(currentBilledTotal)), 4);
                newRow.setElementAt(new TextValue(MoneyFormat.format(currentPaidTotal)), 5);
                newRow.setElementAt(new TextValue(MoneyFormat.format(currentBalanceTotal)), 6);
                // The subtotal goes in just before the first row of the new category. Example with
                // categories A, A, B: at i=2 the B row sits at index 2, the A subtotal is inserted
                // at 2, addedRows becomes 1, and the B row moves to index 3.
                insertRow(i + addedRows++, newRow);
                currentCategory = category;
                // The totals restart from the first row of the new category, not from zero.
                currentBilledTotal = billed;
                currentPaidTotal = paid;
                currentBalanceTotal = balance;
            } else {
                currentBilledTotal += billed;
                currentPaidTotal += paid;
                currentBalanceTotal += balance;
            }
        }
        addTotalRow(currentBilledTotal, currentPaidTotal, currentBalanceTotal);
    }
}
