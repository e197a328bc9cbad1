/*
 * Shows payments as ledger rows in a sortable table whose hidden fifth column carries each
 * LedgerEntry. loadEntries converts payment entries into ledger entries and appends them to the
 * entries vector. createRows sorts that vector and builds one row per entry, putting the entry
 * itself in column 4. getSelectedEntry and getSelectedEntries read the entry back from that column
 * through the table model.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;

import java.util.Collections;
import java.util.Date;
import java.util.Vector;

import javax.swing.table.TableColumn;

public class CategoryListPanel extends SortableTablePanel
{
    /**
     * Backing list for the rows; if setEntries replaces it with null, createRows returns null
     * instead of an empty table.
     */
    private Vector entries;
    private DeleteCellRenderer renderer;
    public static final String COLUMN_NAMES[] = {
        " ", "Date", "Description", "Amount", "data"
    };

    public CategoryListPanel()
    {
        super("2612050309pm");
        entries = new Vector();
        renderer = new DeleteCellRenderer();
        restorePreferences();
    }

    public SortableTableModel createSortableModel(Object[][] rowData, Object columnNames[])
    {
        return new ColumnSortableTableModel3(this, new ObjectTableModel(rowData, columnNames));
    }

    public void setEntries(Vector entries)
    {
        this.entries = entries;
    }

    public void loadEntries(Vector payments)
    {
        for(int i = 0; i < payments.size(); i++)
        {
            PaymentEntry payment = (PaymentEntry)payments.elementAt(i);
            LedgerEntry ledgerEntry = new LedgerEntry();
            ledgerEntry.setDate(payment.getDatePaid());
            // Payments whose category type is 0 get a leading minus on their formatted amount, so
            // a formatted amount of 25.00 is stored as -25.00 and shown that way in the Amount
            // column.
            ledgerEntry.setReference(payment.getCategory().getType() == 0 ? "-" + payment.getAmountPaidFormatted() : payment.getAmountPaidFormatted());
            ledgerEntry.setDescription(payment.getDescription());
            entries.add(ledgerEntry);
        }

    }

    public Object[][] createRows()
    {
        if(entries == null)
            return null;
        Object rowData[][] = new Object[entries.size()][];
        // The sort works in place on the shared vector, so a vector handed in through setEntries
        // is reordered for its other holders too.
        sortEntries();
        for(int i = 0; i < entries.size(); i++)
        {
            LedgerEntry entry = (LedgerEntry)entries.elementAt(i);
            // Column 4 carries the LedgerEntry object itself so the selection getters can return
            // it without a lookup.
            rowData[i] = (new Object[] {
                entry.getIndex(), entry.getDate(), entry.getDescription(), entry.getFormattedReference(), entry
            });
        }

        return rowData;
    }

    public void configureColumns()
    {
        TableColumn deleteColumn = getColumnModel2().getColumn(0);
        deleteColumn.setCellRenderer(renderer);
        deleteColumn.setMaxWidth(10);
        getTable().setDefaultRenderer(Date.class, new DateCellRenderer());
        getTable().setDefaultRenderer(String.class, new ColumnAlignRenderer(3));
    }

    public LedgerEntry getSelectedEntry()
    {
        // Column 4 is the hidden data column, so the value read here is the LedgerEntry of the
        // selected row.
        return (LedgerEntry)getTable().getModel().getValueAt(getTable().getSelectedRow(), 4);
    }

    public LedgerEntry[] getSelectedEntries()
    {
        int selectedRows[] = getTable().getSelectedRows();
        LedgerEntry selectedLedgerEntries[] = new LedgerEntry[selectedRows.length];
        for(int i = 0; i < selectedRows.length; i++)
            selectedLedgerEntries[i] = (LedgerEntry)getTable().getModel().getValueAt(selectedRows[i], 4);

        return selectedLedgerEntries;
    }

    public Object[] createHeaders()
    {
        return COLUMN_NAMES;
    }

    public void loadData()
    {
    }

    public void sortEntries()
    {
        Collections.sort(entries, new NameKeyComparator(this));
    }

    public void addColumns()
    {
        setColumnWidth(0, 10);
        setColumnWidth(1, 75);
        setColumnWidth(2, 200);
        setColumnWidth(3, 100);
        // Column 4 stays in the model for the selection getters but is hidden from the user.
        hideColumn(4);
    }

}
