package unnamed;

import java.util.Vector;

/**
 * Accounting entries with due date, paid date, description and the amounts due, paid and
 * remaining; configureColumns adds a row with the totals of the three amounts.
 */
public class EmptyTableModel extends ConfigurableTableModel {

    public EmptyTableModel(Object[][] data) {
        super(data);
    }

    public String[] getColumnNames() {
        return new String[] { "DateDue", "DatePaid", "Description", "AmountDue", "AmountPaid",
                "AmountRemaining" };
    }

    /** "NSF" amounts are left out of the totals. */
    public void configureColumns() {
        // totals[0..2] hold AmountDue, AmountPaid and AmountRemaining, read from columns 3 to 5.
        double[] totals = new double[3];
        Vector rows = getDataVector();
        for (int i = 0; i < rows.size(); i++) {
            Vector row = (Vector) rows.elementAt(i);
            for (int c = 0; c < 3; c++) {
                Object value = row.elementAt(c + 3);
                // Null cells add nothing. A column holding 50.00 and NSF totals 50.00.
                if (value != null && !"NSF".equals(value.toString()))
                    totals[c] += MoneyFormat.parse(value.toString());
            }
        }
        Vector totalRow = new Vector();
        // The date and description cells stay empty. Only columns 3 to 5 get text.
        for (int c = 0; c < 6; c++)
            totalRow.add(new TextValue());
        for (int c = 0; c < 3; c++)
            totalRow.setElementAt(new TextValue(MoneyFormat.format(totals[c])), c + 3);
        addRow(totalRow);
    }
}
