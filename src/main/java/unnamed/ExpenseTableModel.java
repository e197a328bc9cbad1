/*
 * Table model for expense reports. It turns a Vector of LedgerEntry objects into four-column rows
 * of date, description, amount and comment, and puts the same footer text in the last column of
 * each row.
 */
package unnamed;

import java.util.Vector;

public class ExpenseTableModel extends ReportTableModel {

    private String footer = "";

    public ExpenseTableModel(Object[][] rowData, String msg) {
        super(rowData);
        this.footer = msg;
    }

    public ExpenseTableModel(Vector entries, String msg) {
        // The superclass starts empty and is filled by setDataVector only after footer is
        // assigned, because toRows reads footer.
        super((Object[][]) null);
        this.footer = msg;
        Object[][] dataAry = toRows(entries);
        setDataVector(dataAry, getColumnNames());
    }

    public Object[][] toRows(Vector items) {
        Object[][] rows = new Object[items.size()][];
        // An empty input still yields one row, blank except for the footer in the Comments column.
        if (items.size() == 0) {
            rows = new Object[1][];
            Object[] msgRow = new Object[4];
            msgRow[0] = "";
            msgRow[1] = "";
            msgRow[2] = "";
            msgRow[3] = footer;
            rows[0] = msgRow;
            return rows;
        }
        for (int i = 0; i < items.size(); i++) {
            LedgerEntry entry = (LedgerEntry) items.elementAt(i);
            rows[i] = new Object[4];
            rows[i][0] = entry.getFormattedDate();
            rows[i][1] = entry.getDescription();
            String val = entry.getFormattedReference();
            // The amount is the formatted reference text parsed as money, stored as a Double
            // rather than as text.
            double money = MoneyFormat.parse(val);
            rows[i][2] = new Double(money);
            rows[i][3] = footer;
        }
        return rows;
    }

    public String[] getColumnNames() {
        return new String[] { "Date", "Description", "Amount"
                , "Comments"};
    }
    
    
}
