package unnamed;

import java.util.Vector;

/**
 * Accounting entries by tenant: the tenant's address, dates, building, unit, description,
 * category, the amounts due, paid and remaining, and the tenant itself (10). configureColumns
 * inserts a subtotal row of the three amounts after each tenant; rows must be grouped by tenant.
 */
public class TenantTotalsTableModel extends ConfigurableTableModel {

    public TenantTotalsTableModel(Object[][] data) {
        super(data);
    }

    public String[] getColumnNames() {
        return new String[] { "TenantAddress", "DateDue", "DatePaid", "Building", "Unit",
                "Description", "Category", "AmountDue", "AmountPaid", "AmountRemaining", "Tenant" };
    }

    public void configureColumns() {
        double[] totals = new double[3];
        Vector rows = getDataVector();
        int count = rows.size();
        int added = 0;
        // Column 10 holds the tenant that defines a group. An empty table still gets one total row
        // of zeros.
        Object group = count > 0 ? ((Vector) rows.elementAt(0)).elementAt(10) : null;
        for (int i = 0; i < count; i++) {
            // Each inserted subtotal shifts the later rows down by one, so the row is read at i +
            // added. After two subtotals, source row 5 sits at index 7.
            Vector row = (Vector) rows.elementAt(i + added);
            Object rowGroup = row.elementAt(10);
            if (group == null ? rowGroup != null : !group.equals(rowGroup)) {
                // The subtotal goes before the first row of the new tenant, closing the previous
                // group.
                insertRow(i + added++, totalRow(totals));
                totals = new double[3];
                group = rowGroup;
            }
            for (int c = 0; c < 3; c++) {
                Object value = row.elementAt(7 + c);
                // Null and "NSF" amounts are skipped. Every other value must parse as money.
                if (value != null && !"NSF".equals(value.toString()))
                    totals[c] += MoneyFormat.parse(value.toString());
            }
        }
        // The last group's subtotal is appended after all rows.
        addRow(totalRow(totals));
    }

    private Vector totalRow(double[] totals) {
        Vector row = new Vector();
        for (int c = 0; c < 11; c++)
            row.add(new TextValue());
        for (int c = 0; c < 3; c++)
            row.setElementAt(new TextValue(MoneyFormat.format(totals[c])), 7 + c);
        return row;
    }
}
