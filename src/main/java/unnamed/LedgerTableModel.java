/*
 * Table model that turns account entries into Date, Description, Amount and Comments rows, putting
 * the same comments text in the last cell of every row.
 */
package unnamed;

import java.util.Vector;

public class LedgerTableModel extends ReportTableModel {
    private String comments = "";

    public LedgerTableModel(Object[][] data, String comments) {
        super(data);
        this.comments = comments;
    }

    public LedgerTableModel(Vector entries, String comments) {
        super((Object[][]) null);
        this.comments = comments;

        // The superclass is built with no data, and the rows are set only after the comments field
        // is assigned, since toRows copies it into each row.
        setDataVector(toRows(entries), getColumnNames());
    }

    /**
     * Converts the account entries into table rows.
     */
    public Object[][] toRows(Vector entries) {
        Object[][] rows = new Object[entries.size()][];

        // With no entries, a single row of three blank cells plus the comments is returned, so the
        // comments still show.
        if (entries.size() == 0) {
            Object[][] temp = new Object[1][];
            temp[0] = new Object[4];

            temp[0][0] = "";
            temp[0][1] = "";
            temp[0][2] = "";
            temp[0][3] = comments;
            return temp;
        }

        for (int i = 0; i < entries.size(); i++) {
            AccountEntry entry = (AccountEntry) entries.elementAt(i);
            rows[i] = new Object[4];
            rows[i][0] = entry.getFormattedDate();
            rows[i][1] = entry.getDescription();
            rows[i][2] = new Double(MoneyFormat.parseAmount(entry.getAmountText()));
            rows[i][3] = comments;
        }

        return rows;
    }

    @Override
    public String[] getColumnNames() {
        return new String[] {"Date", "Description", "Amount", "Comments"};
    }

}
