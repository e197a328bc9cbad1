/*
 * Lists PaymentRecord entries from a shared Vector in a LoanListPanel and lets the user view, add
 * or mark them for deletion. Each chosen record is handed to the ScheduledReceiptDetailPanel.
 * createTableModel builds the table from getRows, and setItems replaces both the list and the
 * table rows, so it needs the table to exist already. New records are appended to the list in
 * place, and deletion only sets a record's status to "delete".
 */
package unnamed;

import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;

/**
 * Tab listing item entries that can be viewed, added and marked for deletion.
 */
public class ItemListTab extends AbstractReportPanel
{
    private LoanListPanel table;
    private ScheduledReceiptDetailPanel controller;
    private Vector items;
    /**
     * Copied into the number of each new PaymentRecord; it stays -1 until setRowType is called.
     */
    private int rowType = -1;

    public ItemListTab( ScheduledReceiptDetailPanel controller, String title )
    {
        super(title);
        this.controller = controller;
        getTablePanel().setSelectionMode( ListSelectionModel.MULTIPLE_INTERVAL_SELECTION );
    }

    public void setRowType( int type )
    {
        this.rowType = type;
    }

    public SelectableListPanel createTableModel()
    {
        this.table = new LoanListPanel( this, this.getTitle() );
        this.table.setRows( this.getRows() );
        return this.table;
    }

    public void setItems(Vector items)
    {
        this.items = items;
        this.table.setRows(items);
    }

    public Vector getItems()
    {
        return this.items;
    }

    public void onView()
    {
        if ( this.table.getSelectedRow() < 0)
        {
            MessageDialogs.showMessage("You must first select which mortgage to view", "No Mortgage Selected");
            return;
        }

        // Column 7 of the table holds the PaymentRecord object itself; onDelete reads the same
        // column.
        PaymentRecord entry = (PaymentRecord)this.table.getSelectedValue(7);
        this.controller.showData( (Object) entry );
    }

    public void onNew()
    {
        PaymentRecord entry = new PaymentRecord();
        entry.setNumber(rowType);
        // getItems returns the vector passed to setItems, so the new record lands in the caller's
        // list; that list must have been set first.
        getItems().add(entry);
        this.controller.showData( (Object) entry );
    }

    public void onDelete()
    {
        if ( this.table.getSelectedRowCount() <= 0 )
        {
            MessageDialogs.showMessage("You must first select which item to delete", "No Item Selected");
            return;
        }

        if (DialogOwner.confirmWarning(this.table.getSelectedRowCount() == 1 ? "Are you sure you want to delete this entry ?" : "Are you sure you want to delete these entries ?") == JOptionPane.NO_OPTION)
            return;

        // The selected indices are read once, before the loop resets the table rows.
        int[] selectedRows = this.table.getSelectedRows2();

        //mark the selected rows as deleted
        for (int i = 0; i < selectedRows.length; i++)
        {
            PaymentRecord entry = (PaymentRecord)this.table.getValueAt2(selectedRows[i], 7);
            entry.setStatus( "delete" );
            this.table.setRows( getRows() );
        }

        // The marked records are not removed from the list. The table and the controller's tab
        // panel are refreshed to show the new status.
        this.table.refreshTable();
        this.controller.getTabPanel().refresh();
    }

    /**
     * The items listed in the table.
     */
    public Vector getRows()
    {
        return items;
    }
}
