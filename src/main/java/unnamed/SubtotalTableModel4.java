/*
 * Adds subtotal rows to a payment table. Consecutive rows are grouped by the key string in column
 * 0, and the amounts in columns 5, 6 and 7 are summed after parsing them with MoneyFormat.
 * configureColumns inserts a subtotal row before each row that starts a new key and appends one
 * more row with the last group's sums. An empty table gets only that appended row of zeros. Only
 * adjacent equal keys form a group.
 */
package unnamed;

import java.util.Vector;

public class SubtotalTableModel4 extends PaymentTableModel2 {

    public SubtotalTableModel4(Object[][] values) {
        super(values);
    }

    @Override
    public void configureColumns() {

        double duePrinciple = 0;
        double dueInterest = 0;
        double dueTotal = 0;
        if (getRowCount() <= 0) {
            addTotalRow(duePrinciple, dueInterest, dueTotal);
            return;
        }

        Vector dataVector = getDataVector();
        Vector firstRow = (Vector)dataVector.elementAt(0);
        String currentKey = (String)firstRow.elementAt(0);

        // insertedCount shifts each read past the subtotal rows already inserted; rows is captured
        // before any insertion, so only the original rows are visited.
        int insertedCount = 0;
        int rows = dataVector.size();
        for (int i = 0; i < rows; i++) {
            Vector row = (Vector)dataVector.elementAt(i + insertedCount);
            double rowPrinciple = MoneyFormat.parse(row.elementAt(5).toString());
            double rowInterest = MoneyFormat.parse(row.elementAt(6).toString());
            double rowTotal = MoneyFormat.parse(row.elementAt(7).toString());

            String nextKey = (String)row.elementAt(0);

            // Example: keys A, A, B with totals 10, 20 and 5. On B, a row holding 30 is inserted
            // at index 2, B moves to index 3, and the sums restart at 5.
            if (!currentKey.equals(nextKey)) {
                // add a row with the accumulated values for the current key
                Vector subtotalRow = new Vector();
                // Eight empty TextValue cells leave the columns without a sum blank.
                for (int j = 0; j < 8; j++) {
                    subtotalRow.add(new TextValue());
                }
                subtotalRow.setElementAt(new TextValue(MoneyFormat.format(duePrinciple)), 5);
                subtotalRow.setElementAt(new TextValue(MoneyFormat.format(dueInterest)), 6);
                subtotalRow.setElementAt(new TextValue(MoneyFormat.format(dueTotal)), 7);
                insertRow(i + insertedCount++, subtotalRow);
                currentKey = nextKey;
                duePrinciple = rowPrinciple;
                dueInterest = rowInterest;
                dueTotal = rowTotal;
            } else {
                duePrinciple += rowPrinciple;
                dueInterest += rowInterest;
                dueTotal += rowTotal;
            }
        }
        addTotalRow(duePrinciple, dueInterest, dueTotal);
    }

    /**
     * Appends the closing row, which holds the sums of the final group only.
     */
    private void addTotalRow(double duePrinciple, double dueInterest, double dueTotal) {
        Vector totalRow = new Vector();
        for (int j = 0; j < 8; j++) {
            totalRow.add(new TextValue());
        }
        totalRow.setElementAt(new TextValue(MoneyFormat.format(duePrinciple)), 5);
        totalRow.setElementAt(new TextValue(MoneyFormat.format(dueInterest)), 6);
        totalRow.setElementAt(new TextValue(MoneyFormat.format(dueTotal)), 7);
        addRow(totalRow);
    }
}
