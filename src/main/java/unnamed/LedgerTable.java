/*
 * Table panel listing account entries sorted by NameComparator5, built from a vector handed in
 * through setEntries or grown by addEntries from payment entries. createRows turns each entry into
 * a five-cell row whose last, hidden cell holds the entry itself, and the selection getters read
 * that cell back from the model.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;

import java.util.Collections;
import java.util.Date;
import java.util.Vector;

import javax.swing.table.TableColumn;

public class LedgerTable extends SortableTablePanel {
    private Vector entries = new Vector();

    private DeleteCellRenderer cellRenderer;

    public static final String[] columnNames = {" ", "Date", "Description", "Amount", "data"};

    public LedgerTable() {
        super("2612050309pm");
        cellRenderer = new DeleteCellRenderer();

        // Make sure that the tables preferences are loaded.
        restorePreferences();
    }

    @Override
    public SortableTableModel createSortableModel(Object[][] rows, Object[] headers) {
        return new SortableAccountTableModel(this, new ObjectTableModel(rows, headers));
    }

    /**
     * Sets the set of accounts that will appear in the table when the table is
     * shown.
     */
    public void setEntries(Vector entries) {
        // Keeps the given vector itself, so later addEntries calls and the sort in createRows
        // change the caller's vector too.
        this.entries = entries;
    }

    public void addEntries(Vector vector) {
        for (int i = 0; i < vector.size(); i++) {
            PaymentEntry pEntry = (PaymentEntry) vector.elementAt(i);
            AccountEntry aEntry = new AccountEntry();

            aEntry.setDate(pEntry.getDatePaid());

            // Payments whose category type is 0 get a leading minus, so a paid amount formatted as
            // 12.50 becomes -12.50; other types keep the text as formatted.
            aEntry.setAmount(pEntry.getCategory().getType() == 0 ? "-"
                    + pEntry.getAmountPaidFormatted() : pEntry.getAmountPaidFormatted());
            aEntry.setDescription(pEntry.getDescription());
            entries.add(aEntry);
        }
    }

    @Override
    public Object[][] createRows() {
        // A null vector yields null rather than an empty array.
        if (entries == null) {
            return null;
        }

        // Create new set of rows.
        Object[][] rows = new Object[entries.size()][];

        // Make sure that the account entries are properly sorted.
        sortEntries();

        // Build the rows.
        for (int i = 0; i < entries.size(); i++) {
            AccountEntry entry = (AccountEntry) entries.elementAt(i);

            // The sort just before this loop sets the row order; the entry object goes in column 4
            // so it can be looked up from the selection.
            rows[i] = new Object[] {entry.getStatus(), entry.getDate(), entry.getDescription(),
                    entry.getAmountText(), entry};
        }

        // Return the created rows.
        return rows;
    }

    public void setupRenderers() {
        // Add delete cell renderer.
        TableColumn column = getColumnModel2().getColumn(0);
        // Column 0 holds the status value and is drawn by the delete renderer at a maximum width
        // of 10 pixels.
        column.setCellRenderer(cellRenderer);
        column.setMaxWidth(10);

        getTable().setDefaultRenderer(Date.class, new DateCellRenderer());
        getTable().setDefaultRenderer(String.class, new ColumnAlignRenderer(3));
    }

    public AccountEntry getSelectedEntry() {
        // Reads column 4 of the model, the hidden cell that createRows filled with the
        // AccountEntry.
        return (AccountEntry) getTable().getModel().getValueAt(getTable().getSelectedRow(), 4);
    }

    public AccountEntry[] getSelectedEntries() {
        int[] indicies = getTable().getSelectedRows();

        AccountEntry[] entries = new AccountEntry[indicies.length];

        for (int i = 0; i < indicies.length; i++) {
            entries[i] = (AccountEntry) getTable().getModel().getValueAt(indicies[i], 4);
        }

        return entries;
    }

    @Override
    public Object[] createHeaders() {
        return columnNames;
    }

    /**
     * Sorts the entries.
     */
    public void sortEntries() {
        // Sorts the vector in place, which also reorders the vector passed to setEntries.
        Collections.sort(entries, new NameComparator5(this));
    }

    public void setupColumns() {
        // Set default column widths.
        setColumnWidth(0, 10);
        setColumnWidth(1, 75);
        setColumnWidth(2, 200);
        setColumnWidth(3, 100);

        // Hide the last column containing hidden data.
        hideColumn(4);
    }

    @Override
    public void loadData() {
        // Not needed because the entries are loaded using setEntries.
    }

    @Override
    public void configureColumns() {
        setupColumns();
    }

    @Override
    public void configureRenderers() {
        setupRenderers();
    }

    public AccountEntry installHeaderListener() {
        return getSelectedEntry();
    }

    public AccountEntry[] applyHeaderRenderer() {
        return getSelectedEntries();
    }
}
