/*
 * Shows PaymentRecord objects as a sortable table with loan-style headers. setRows supplies the
 * records; createRows sorts them and turns each into an eight-cell row whose last cell is the
 * record itself. configureColumns sets widths and renderers, and configureRenderers applies the
 * default sort on column 7.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;

import java.util.Collections;
import java.util.Date;
import java.util.Vector;

import javax.swing.table.TableColumn;

public class LoanListPanel extends SelectableListPanel {
    private Vector rows = new Vector();
    private DeleteCellRenderer firstColumnRenderer = new DeleteCellRenderer();
    public static final String[] columnNames = new String[] { " ", "Bank", "Amount", "Length", "Interest Rate",
            "Payments", "Date Started", "data" };
    
    public LoanListPanel(AbstractReportPanel context, String listName) {
        super(context, listName + "." + "2612040102pm");
    }
    
    public void setRows(Vector rows) {
        this.rows = rows;
    }
    
    public void sortByDefault() {
        // Column 7 is the "data" column that holds the PaymentRecord itself.
        sortByColumn(7);
    }

    // creates the data for the current rows collection
    @Override
    public Object[][] createRows() {
        if (rows == null) {
            // A null row set gives a null data array, not an empty one.
            return (Object[][])null;
        }

        Object[][] data = new Object[rows.size()][];
        // Sorting is in place on the stored vector, so the rows keep this order after the call.
        sortRows();
        for (int i = 0; i < rows.size(); i++) {
            PaymentRecord payment = (PaymentRecord)rows.elementAt(i);
            // Cells map to getters by position: Bank from getCategory, Amount from getTitle,
            // Length from getReference, Interest Rate from getNotes and Payments from formatLabel.
            data[i] = new Object[] { payment.getStatus(), payment.getCategory(),
                    MoneyFormat.format(payment.getTitle()), payment.getReference(), MoneyFormat.formatAmount(payment.getNotes()),
                    formatLabel(payment), payment.getDate(), payment };
        }
        return data;
    }

    private String formatLabel(PaymentRecord payment) {
        // Account "A" with source "B" gives "A/B", a blank source gives "A", and a blank account
        // gives "" whatever the source.
        if (StringUtil.isBlank(payment.getAccount())) {
            return "";
        }

        String source = (StringUtil.isBlank(payment.getSource())) ? "" : "/" + payment.getSource();
        return payment.getAccount() + source;
    }
    
    @Override
    public Object[] createHeaders() {
        return columnNames;
    }
    
    @Override
    public void configureColumns() {
        TableColumn categoryColumn = getColumnModel().getColumn(0);
        categoryColumn.setCellRenderer(this.firstColumnRenderer);
        // The first column uses the delete renderer and is capped at 10 pixels wide.
        categoryColumn.setMaxWidth(10);

        setColumnWidth(1, 100);
        setColumnWidth(2, 20);
        setColumnWidth(3, 50);
        setColumnWidth(4, 10);
        setColumnWidth(5, 50);
        setColumnWidth(5, 75);

        // table renderers
        getTable().setDefaultRenderer(Date.class, new DateCellRenderer());

        // right aligned columns
        int[] right = new int[] { 2, 4, 5 };

        // String cells in columns 2, 4 and 5 are right aligned; Date cells use the date renderer.
        getTable().setDefaultRenderer(String.class, new ColumnAlignRenderer(right));
    }

    @Override
    public SortableTableModel createSortableModel(Object[][] rows, Object[] headers) {
        return new SortableColumnTableModel(this, new ObjectTableModel(rows, headers));
    }

    // sorts the rows with the payment record comparator
    public void sortRows() {
        Collections.sort(this.rows, new PaymentRecordComparator());
    }

    @Override
    public void configureRenderers() {
        sortByDefault();
    }
}
