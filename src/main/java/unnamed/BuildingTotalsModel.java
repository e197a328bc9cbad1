/*
 * Adds subtotal rows to a due-amount table, one per building. configureColumns walks the data
 * vector once and inserts a subtotal row wherever the building in column 2 changes. It then
 * appends a final subtotal through addSubtotalRow. Each subtotal row is seven blank TextValue
 * cells with the formatted sum in column 6. Rows must already be grouped by building, or one
 * building gets several subtotals. With no rows, a single zero subtotal is added.
 */
package unnamed;

import java.util.Vector;

public class BuildingTotalsModel extends ConfigurableTableModel {

    @Override
    public String[] getColumnNames() {
        return (new String[]{
                "DateDue", "Unit", "Building", "Description", "Category", "Tenant", "AmountDue"
        });
    }

    public BuildingTotalsModel(Object data[][]) {
        super(data);
    }

    @Override
    public void configureColumns() {
        double d = 0.0D;
        if (getRowCount() <= 0) {
            addSubtotalRow(d);
            return;
        }
        Vector vector = getDataVector();
        String s = (String) ((Vector) vector.elementAt(0)).elementAt(2);
        // i counts the subtotal rows inserted so far, so k + i is the current index of original
        // row k; j stays the original row count.
        int i = 0;
        int j = vector.size();
        int k = 0;
        // Insert a subtotal row before each change of building (column 2)
        while (k < j) {
            Vector vector1 = (Vector) vector.elementAt(k + i);
            double d1 = MoneyFormat.parseAmount(vector1.elementAt(6).toString());
            String s1 = (String) vector1.elementAt(2);
            if (!s.equals(s1)) {
                s = s1;
                Vector vector2 = new Vector();
                for (int l = 0; l < 7; l++) {
                    vector2.add(new TextValue());
                }

                vector2.setElementAt(new TextValue(MoneyFormat.formatAmount(d)), 6);
                // Example: buildings A, A, B with amounts 10, 20, 5 give d = 30 when k = 2. A 30
                // row goes in at index 2, B shifts to index 3, and d restarts at 5 for the closing
                // row.
                insertRow(k + i++, vector2);
                d = d1;
            } else {
                d += d1;
            }
            k++;
        }
        addSubtotalRow(d);
    }

    protected void addSubtotalRow(double d) {
        Vector vector = new Vector();
        for (int i = 0; i < 7; i++) {
            vector.add(new TextValue());
        }

        vector.setElementAt(new TextValue(MoneyFormat.formatAmount(d)), 6);
        addRow(vector);
    }

}
