/*
 * Keeps a receipt's item lines in a Vector that the inner table model reads directly, and edits it
 * through four buttons whose clicks go to one ButtonDispatchListener. Get, New and Edit open
 * dialogs, and every accepted change goes through changed. changed repaints the table, marks the
 * receipt changed and refreshes the card panel. Until loadItems is given a receipt, edits go into
 * a list of the panel's own.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Item lines of a receipt with Get (copy the tenant's accounting entries in), New, Edit and Remove
 * buttons. Removed lines are only marked "delete" until the receipt is saved.
 */
public class ItemButtonsPanel extends JComponent
{
    JButton getButton = new JButton();
    JButton newButton = new JButton();
    JButton editButton = new JButton();
    JButton removeButton = new JButton();

    /**
     * Replaced on each loadItems; the table model reads this field, so it must not be null.
     */
    private Vector items = new Vector();
    private ToDoEntry receipt;
    /**
     * Stays -1 until a tenant is set, which offers all entries.
     */
    private int tenantId = -1;
    private CardPanel changeListener;
    private ItemTableModel model = new ItemTableModel();
    private JTable table = new JTable(model);
    private ItemSelectionDialog selectionDialog;
    private ItemDialog itemDialog;

    public ItemButtonsPanel()
    {
        JScrollPane scroll = new JScrollPane(table);
        scroll.setPreferredSize(new Dimension(350, 125));
        // The narrow first column holds only the x marker for lines marked delete.
        table.getColumnModel().getColumn(0).setMaxWidth(10);

        ButtonIcons.initButton(getButton, "get");
        ButtonIcons.initButton(newButton, "new");
        ButtonIcons.initButton(editButton, "edit");
        ButtonIcons.initButton(removeButton, "remove");
        JPanel buttons = new JPanel(new GridLayout(4, 1, 0, 5));
        buttons.setBackground(ColorPalette.lightBlue);
        buttons.add(getButton);
        buttons.add(newButton);
        buttons.add(editButton);
        buttons.add(removeButton);

        setLayout(new BorderLayout(8, 0));
        add(scroll);
        add(buttons, BorderLayout.EAST);

        ButtonDispatchListener listener = new ButtonDispatchListener(this);
        getButton.addActionListener(listener);
        newButton.addActionListener(listener);
        editButton.addActionListener(listener);
        removeButton.addActionListener(listener);
    }

    public void setChangeListener(CardPanel listener)
    {
        changeListener = listener;
    }

    public void loadItems(ToDoEntry receipt)
    {
        this.receipt = receipt;
        // When the receipt has no items, the panel works on a fresh empty Vector.
        items = receipt.getItems();
        if (items == null)
            items = new Vector();
        // The model reads items itself, so it is told the whole list changed.
        model.fireTableDataChanged();
    }

    public Vector getItems()
    {
        return items;
    }

    /**
     * The tenant whose accounting entries Get offers; -1 offers all entries.
     */
    public void setSelectedIndex(int tenantId)
    {
        this.tenantId = tenantId;
    }

    public void filterByTenant(int tenantId)
    {
        setSelectedIndex(tenantId);
    }

    private void changed()
    {
        model.fireTableDataChanged();
        // Changed lines are saved with their receipt, so the receipt is marked changed too.
        if (receipt != null)
            receipt.markChanged();
        if (changeListener != null)
            changeListener.refresh();
    }

    /**
     * Copies the accounting entries chosen in the selection dialog in as new lines.
     */
    void editItem()
    {
        // The dialog is built once and reused, and each time it is asked for the current tenant's
        // entries.
        if (selectionDialog == null)
            selectionDialog = new ItemSelectionDialog();
        selectionDialog.selectItem(tenantId);
        selectionDialog.setVisible(true);
        // Result 1 is the accepted case; any other result adds nothing.
        if (selectionDialog.getResult() != 1)
            return;
        Vector selected = selectionDialog.getSelectedItems();
        for (int i = 0; i < selected.size(); i++)
        {
            PaymentEntry entry = (PaymentEntry) selected.elementAt(i);
            LedgerEntry item = new LedgerEntry();
            item.setDate(entry.getDatePaid());
            item.setDescription(entry.getDescription());
            // Expense categories (type 0) go in as negative amounts.
            item.setReference(entry.getCategory().getType() == 0 ?
                    "-" + entry.getAmountPaidFormatted() : entry.getAmountPaidFormatted());
            items.add(item);
        }
        changed();
    }

    private ItemDialog getItemDialog()
    {
        // Created on first use and shared by New and Edit.
        if (itemDialog == null)
            itemDialog = new ReadOnlyRowFilter(this);
        return itemDialog;
    }

    void addItem()
    {
        ItemDialog dialog = getItemDialog();
        dialog.setItem(new LedgerEntry());
        dialog.show();
        if (dialog.getResult() != 1)
            return;
        LedgerEntry item = dialog.getItem();
        // isBlank is true for a line left blank, which is not added.
        if (item.isBlank())
            return;
        items.add(item);
        changed();
    }

    void editSelectedItem()
    {
        int row = table.getSelectedRow();
        if (row < 0)
        {
            MessageDialogs.showMessage("You must first select an item", "No Item Selected");
            return;
        }
        ItemDialog dialog = getItemDialog();
        // The dialog works on the stored entry itself, so the edit is made in place and the
        // returned item is not stored again.
        dialog.setItem((LedgerEntry) items.elementAt(row));
        dialog.show();
        if (dialog.getResult() != 1)
            return;
        dialog.getItem();
        changed();
    }

    void removeSelected()
    {
        int[] rows = table.getSelectedRows();
        // With nothing selected a message is shown and no line changes.
        if (rows.length <= 0)
        {
            MessageDialogs.showMessage("You must first select a item to remove", "No Items Selected");
            return;
        }
        for (int i = 0; i < rows.length; i++)
            ((LedgerEntry) items.elementAt(rows[i])).setStatus("delete");
        changed();
    }

    private class ItemTableModel extends AbstractTableModel
    {
        private final String[] columns = { " ", "Date", "Description", "Amount" };

        public int getRowCount()
        {
            return items.size();
        }

        public int getColumnCount()
        {
            return columns.length;
        }

        public String getColumnName(int column)
        {
            return columns[column];
        }

        public Object getValueAt(int row, int column)
        {
            // Rows map one to one onto items, so row indices from the table select entries
            // directly.
            LedgerEntry item = (LedgerEntry) items.elementAt(row);
            switch (column)
            {
            case 0:
                return "delete".equals(item.getStatus()) ? "x" : "";
            case 1:
                return item.getFormattedDate();
            case 2:
                return item.getDescription();
            default:
                // Any column past 2 shows the formatted reference, which holds the amount.
                return item.getFormattedReference();
            }
        }
    }
}
