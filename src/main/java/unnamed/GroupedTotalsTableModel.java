/*
 * Inserts a subtotal row after each run of rows that share the same text in column 0, summing the
 * amounts in columns 5, 6 and 7 of that run. A closing total row for the last run is appended at
 * the end.
 */
package unnamed;

import java.util.Vector;

public class GroupedTotalsTableModel extends AccountingEntryTableModel {

    public GroupedTotalsTableModel(Object[][] initialValues) {
        super(initialValues);
    }
    
    public void configureColumns() {

        double amountDue = 0;
        double amountPaid = 0;
        double remaining = 0;
        
        // An empty table still gets one total row, with every amount formatted from zero.
        if (getRowCount() <= 0)
            addTotalRow(amountDue, amountPaid, remaining);
        else {
            Vector data = getDataVector();
            String summary = (String)((Vector)data.elementAt(0)).elementAt(0);

            // the group number must be added to the row number when determining the
            // correct index into the underlying vector
            int groupRowCount = 0;

            // since we're modifying the vector we need to get the current size
            // and only iterate up to this size
            int tableSize = data.size();
            
            for (int rowCount = 0; rowCount < tableSize; rowCount++) {
                // Each inserted subtotal pushes later rows down by one, hence the offset. For rows
                // A, A, B: rows 0 and 1 add to A's sums. At row 2, B is read, a subtotal of A is
                // inserted at index 2 and pushes B to index 3, groupRowCount becomes 1, and the
                // sums restart from B's amounts. The closing total then covers B.
                Vector rowVector = (Vector)data.elementAt(rowCount + groupRowCount);
                double currentDue = MoneyFormat.parse(rowVector.elementAt(5).toString());
                double currentPaid = MoneyFormat.parse(rowVector.elementAt(6).toString());
                double currentRemaining = MoneyFormat.parse(rowVector.elementAt(7).toString());
                String nextSummary = (String)rowVector.elementAt(0);
                
                if ( !summary.equals(nextSummary) ) {
                    Vector total = new Vector();
                    for (int ii=0; ii<8; ii++)
                        total.add(new TextValue());

                    total.setElementAt(new TextValue(MoneyFormat.format(amountDue)), 5);
                    total.setElementAt(new TextValue(MoneyFormat.format(amountPaid)), 6);
                    total.setElementAt(new TextValue(MoneyFormat.format(remaining)), 7);

                    // The post-increment inserts at the current row's old index before the offset
                    // grows.
                    insertRow(rowCount + groupRowCount++, total);
                    summary = nextSummary;
                    amountDue = currentDue;
                    amountPaid = currentPaid;
                    remaining = currentRemaining;
                }
                else {
                    amountDue += currentDue;
                    amountPaid += currentPaid;
                    remaining += currentRemaining;
                }
            }
            addTotalRow(amountDue, amountPaid, remaining);
        }
    }
    
    /**
     * Builds an eight-cell row of empty TextValue cells, puts the formatted sums in cells 5 to 7,
     * and appends it after all other rows.
     */
    protected void addTotalRow(double amountDue, double amountPaid, double remaining) {
        Vector total = new Vector();
        for (int ii=0; ii<8; ii++)
            total.add(new TextValue());
        
        total.setElementAt(new TextValue(MoneyFormat.format(amountDue)), 5);
        total.setElementAt(new TextValue(MoneyFormat.format(amountPaid)), 6);
        total.setElementAt(new TextValue(MoneyFormat.format(remaining)), 7);
        
        addRow(total);
    }
}
