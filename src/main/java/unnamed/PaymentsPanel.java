/*
 * Shows a Vector of AccountEntry lines in a single-selection table beside new, edit and remove
 * buttons, and edits single lines through an ItemEntryDialog2. addPayment, editPayment and
 * removePayment change the list and then call changed, which redraws the table and marks an
 * InvoicePanel2 or InvoicePanel3 owner dirty. The table model reads the Vector live, so the list
 * and the table share state. showDate decides whether a Date column appears and whether the dialog
 * shows a date.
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
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

/**
 * Item lines (AccountEntry) of a suggested invoice or a scheduled invoice: a table of the lines
 * with new, edit and remove buttons. Changes are reported to the owning panel.
 */
public class PaymentsPanel extends JComponent
{
    JButton newButton = new JButton();
    JButton viewButton = new JButton();
    JButton removeButton = new JButton();

    /**
     * The table model reads this directly; setPayments replaces it.
     */
    private Vector payments = new Vector();
    private boolean showDate;
    private TabbedEntryPanel listener;
    private PaymentTableModel model = new PaymentTableModel();
    private JTable table = new JTable(model);

    public PaymentsPanel(boolean showDate, TabbedEntryPanel listener)
    {
        this.showDate = showDate;
        this.listener = listener;
        // The table was made before showDate was known: take the Date column now.
        model.fireTableStructureChanged();
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        JScrollPane scroll = new JScrollPane(table);
        scroll.setPreferredSize(new Dimension(350, 125));

        ButtonIcons.initButton(newButton, "new");
        ButtonIcons.initButton(viewButton, "edit");
        ButtonIcons.initButton(removeButton, "remove");
        // Three rows, one per button, with 5 pixels between them vertically.
        JPanel buttons = new JPanel(new GridLayout(3, 1, 0, 5));
        buttons.setBackground(ColorPalette.lightBlue);
        buttons.add(newButton);
        buttons.add(viewButton);
        buttons.add(removeButton);

        setLayout(new BorderLayout(8, 0));
        add(scroll);
        add(buttons, BorderLayout.EAST);

        // One listener instance is shared by all three buttons and is given this panel.
        PaymentButtonListener buttonListener = new PaymentButtonListener(this);
        newButton.addActionListener(buttonListener);
        viewButton.addActionListener(buttonListener);
        removeButton.addActionListener(buttonListener);
    }

    /**
     * Shows the payment lines of a suggested invoice.
     */
    public void setInvoice(IndexedRow invoice)
    {
        setPayments(invoice.getPayments());
    }

    public void setPayments(Vector payments)
    {
        // The caller's Vector is kept, not copied, so adds and removes change it in place. Null
        // becomes a new empty Vector, which getPayments then returns.
        this.payments = payments == null ? new Vector() : payments;
        model.fireTableDataChanged();
    }

    public Vector getPayments()
    {
        return payments;
    }

    private ItemEntryDialog2 createDialog()
    {
        if (showDate)
        {
            // An anonymous subclass turns the date on; without showDate the dialog's own
            // isDateShown applies.
            return new ItemEntryDialog2()
            {
                public boolean isDateShown()
                {
                    return true;
                }
            };
        }
        return new ItemEntryDialog2();
    }

    private void changed()
    {
        model.fireTableDataChanged();
        // The two owner types are checked separately. Any other TabbedEntryPanel, or a null
        // listener, gets only the table refresh.
        if (listener instanceof InvoicePanel3)
            ((InvoicePanel3) listener).markDirty();
        if (listener instanceof InvoicePanel2)
            ((InvoicePanel2) listener).markDirty();
    }

    void addPayment()
    {
        ItemEntryDialog2 dialog = createDialog();
        dialog.setEntry(new SelectedIndexHolder());
        dialog.show();
        // Only a result of 1 can add the entry; any other result leaves the list unchanged, and
        // the dialog is disposed either way.
        if (dialog.getResult() == 1)
        {
            AccountEntry entry = dialog.getEntry();
            // isBlank is true for a line left empty, which is not added.
            if (!entry.isBlank())
            {
                payments.add(entry);
                changed();
            }
        }
        dialog.dispose();
    }

    void editPayment()
    {
        // The table has no sorter, so the selected view row is also the index into payments.
        int row = table.getSelectedRow();
        if (row < 0)
        {
            MessageDialogs.showMessage("You must first select an item", "No Item Selected");
            return;
        }
        ItemEntryDialog2 dialog = createDialog();
        dialog.setEntry((AccountEntry) payments.elementAt(row));
        dialog.show();
        // A result of 1 redraws the table and marks the owner dirty; other results change nothing
        // here.
        if (dialog.getResult() == 1)
        {
            dialog.getEntry();
            changed();
        }
        dialog.dispose();
    }

    void removePayment()
    {
        int row = table.getSelectedRow();
        if (row < 0)
        {
            MessageDialogs.showMessage("You must first select a item to remove", "No Items Selected");
            return;
        }
        // The line is removed at once without confirmation, and later lines move up one index.
        payments.removeElementAt(row);
        changed();
    }

    private class PaymentTableModel extends AbstractTableModel
    {
        public int getRowCount()
        {
            return payments.size();
        }

        public int getColumnCount()
        {
            // The Date column is counted only when showDate is set.
            return showDate ? 3 : 2;
        }

        public String getColumnName(int column)
        {
            // Shifting the index skips Date when it is hidden: with showDate false, column 0
            // becomes 1 (Description) and column 1 becomes 2 (Amount).
            if (!showDate)
                column++;
            return column == 0 ? "Date" : column == 1 ? "Description" : "Amount";
        }

        public Object getValueAt(int row, int column)
        {
            AccountEntry entry = (AccountEntry) payments.elementAt(row);
            // Same shift as getColumnName, so each value stays under its own heading.
            if (!showDate)
                column++;
            if (column == 0)
                return entry.getFormattedDate();
            if (column == 1)
                return entry.getDescription();
            return entry.getAmountText();
        }
    }
}
