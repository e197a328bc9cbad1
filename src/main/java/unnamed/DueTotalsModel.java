/*
 * Builds a six-column due-amount table and appends one total row. configureColumns sums column 5
 * of every data row, and addTotalRow adds the total. With no rows, the total row shows zero.
 */
package unnamed;

import java.util.Vector;

public class DueTotalsModel extends ConfigurableTableModel {

    public DueTotalsModel(Object data[][]) {
        super(data);
    }

    @Override
    public String[] getColumnNames() {
        return (new String[]{
                "DateDue", "Description", "Category", "Building", "Unit", "AmountDue"
        });
    }

    @Override
    public void configureColumns() {
        double d = 0.0D;
        if (getRowCount() <= 0) {
            addTotalRow(d);
            return;
        }
        Vector vector = getDataVector();
        for (int i = 0; i < vector.size(); i++) {
            Vector vector1 = (Vector) vector.elementAt(i);
            // Column 5 must hold a String, or the cast fails.
            d += MoneyFormat.parseAmount((String) vector1.elementAt(5));
        }

        addTotalRow(d);
    }

    private void addTotalRow(double d) {
        Vector vector = new Vector();
        // Every cell of the total row carries the formatted total, not only AmountDue.
        for (int i = 0; i < 6; i++)
            vector.add(new TextValue(MoneyFormat.formatAmount(d)));

        addRow(vector);
    }


}
