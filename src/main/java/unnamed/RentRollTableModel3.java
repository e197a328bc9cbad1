/*
 * Rent roll table model with seven columns. Each call to configureColumns appends a total row that
 * sums the Rent column.
 */
package unnamed;

import java.util.Vector;

public class RentRollTableModel3 extends ConfigurableTableModel {

    public static int columnCount = 7;

    public RentRollTableModel3(Object[][] data) {
        super(data);
    }

    public String[] getColumnNames() {
        String[] names = { "Unit", "Tenant", "Phone", "Due Date", "Security Deposit", "Late Fee", "Rent" };
        return names;
    }

    public void configureColumns() {
        double total = 0.0;
        // With no rows the total row is still added, showing a total of zero.
        if (getRowCount() <= 0) {
            addTotalRow(total);
            return;
        }
        Vector rows = getDataVector();
        Vector row = null;
        double current = 0.0;
        for (int i = 0; i < rows.size(); i++) {
            row = (Vector) rows.elementAt(i);
            // Column 6 is Rent; each row's text there is parsed as money and added, so rents
            // parsed as 100 and 250 give a total of 350.
            current = MoneyFormat.parse(row.elementAt(6).toString()); 
            total = total + current;
        }
        addTotalRow(total);
    }

    protected void addTotalRow(double total) {
        Vector totalRow = new Vector();
        // Every cell of the total row starts as an empty TextValue, one per column; only column 6
        // is then filled.
        for (int i = 0; i < getColumnCount(); i++) {
            totalRow.add(new TextValue());
        }
        TextValue total1 = new TextValue(MoneyFormat.format(total));
        totalRow.setElementAt(total1, 6);
        addRow(totalRow);
    }
}
