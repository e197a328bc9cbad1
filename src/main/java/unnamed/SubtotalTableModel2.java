/*
 * Inserts a subtotal row after each run of rows that share the category in column 1, summing the
 * money amounts in column 5. A final subtotal for the last run is appended. Rows must already be
 * grouped by category, and column 1 must hold Strings.
 */
package unnamed;

import java.util.Vector;

public class SubtotalTableModel2 extends SummaryTableModel {

    public SubtotalTableModel2(Object[][] object) {
        super(object);
    }

    public void configureColumns(){
        int offset = 0;

        double sum = 0;

        if (getRowCount() <= 0){
            // An empty table still gets one summary row showing a zero sum.
            addTotalRow(sum);
            return;
        }

        Vector rowsF = getDataVector();
        String prevCategory = (String)((Vector)rowsF.elementAt(0)).elementAt(1);

        int rowCount = rowsF.size();
        for (int i = 0; i < rowCount; i++){

            // offset counts the subtotal rows inserted so far, so i + offset still points at
            // original row i; e.g. amounts A 10, A 5, B 7 give rows A, A, 15, B, 7.
            Vector rowF = (Vector)rowsF.elementAt(i + offset);

            String s = rowF.elementAt(5).toString();
            double rowTotal = MoneyFormat.parse(s);
            String category = (String)rowF.elementAt(1);

            if (!prevCategory.equals(category)){

                // add the subtotal row
                Vector newRow = new Vector();

                for (int k=0; k < 6; k++){
                    TextValue value = new TextValue();
                    newRow.add(value);
                }

                newRow.setElementAt(new TextValue(MoneyFormat.format(sum)), 5);
                insertRow(i + offset, newRow);

                offset++;

                sum = rowTotal;

                prevCategory = category;

            } // end if category
            else {
                sum += rowTotal;
            }

        } // end for

        addTotalRow(sum);

    }

    protected void addTotalRow(double sum){

        // add the last subtotal row
        Vector newRow = new Vector();

        for (int k=0; k < 6; k++){
            TextValue value = new TextValue();
            newRow.add(value);
        }

        newRow.setElementAt(new TextValue(MoneyFormat.format(sum)), 5);
        addRow(newRow);
    }

}
