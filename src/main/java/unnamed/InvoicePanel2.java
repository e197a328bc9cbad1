/*
 * A tab that shows one suggested invoice in an InvoicePanel8 form, with accept, list and delete
 * buttons. A ToolbarActionListener routes these buttons by their action commands. Accepting checks
 * the form, passes the invoice to InvoiceScheduler, reinitialises the parent work area and
 * refreshes the model. Deleting removes the invoice's payment lines and then the invoice.
 * invoiceForm exists only after createMainPanel, and setWorkArea must have been called before
 * acceptInvoice uses parentPanel.
 */
package unnamed;

import com.jgoodies.forms.layout.FormLayout;

import java.awt.Cursor;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Suggested invoice tab. A state of -1 means no pending edits; only state 0, which markDirty sets,
 * triggers the save prompt in confirmThenList.
 */
public class InvoicePanel2 extends TabbedEntryPanel
{
    private InvoicePanel8 invoiceForm;
    JButton acceptButton;
    JButton deleteButton;
    JButton listButton;
    private int state;
    private InvoiceWorkArea parentPanel;

    public InvoicePanel2(ReportWindow reportwindow)
    {
        super(reportwindow);
        state = -1;
    }

    protected void setParentPanel(InvoiceWorkArea j)
    {
        parentPanel = j;
    }

    @Override
    public FormLayout createLayout()
    {
        // The layout has a growing 615-pixel main column, a 1-pixel gap, a centred 72-pixel button
        // column and an 8-pixel margin, over one top-aligned growing row.
        return new FormLayout("615px:grow, 1px, center:72px, 8px", "top:default:grow");
    }

    @Override
    public void onSelect(Object obj)
    {
    }

    public void loadInvoice(IndexedRow invoiceEntry)
    {
        invoiceForm.loadInvoice(invoiceEntry);
        // A freshly loaded invoice has no pending edits.
        state = -1;
    }

    @Override
    public void onRefresh()
    {
        invoiceForm.getInvoice();
    }

    @Override
    public JButton[] createButtons()
    {
        JButton buttons[] = new JButton[3];
        acceptButton = new JButton();
        acceptButton.setActionCommand("tabbedPanel/acceptTabbedButton");
        deleteButton = new JButton();
        deleteButton.setActionCommand("tabbedPanel/deleteTabbedButton");
        listButton = new JButton();
        listButton.setActionCommand("tabbedPanel/listTabbedButton");
        ToolbarActionListener actionlistener = new ToolbarActionListener(this);
        acceptButton.addActionListener(actionlistener);
        deleteButton.addActionListener(actionlistener);
        listButton.addActionListener(actionlistener);
        buttons[0] = acceptButton;
        buttons[1] = listButton;
        buttons[2] = deleteButton;
        // The buttons are returned in the order accept, list, delete, which is not the order they
        // were created in.
        return buttons;
    }

    @Override
    public boolean hasExtraButtons()
    {
        return true;
    }

    @Override
    public JPanel createMainPanel()
    {
        invoiceForm = new InvoicePanel8(this);
        return invoiceForm;
    }

    public void confirmThenList()
    {
        // Only a dialog result of 0, from the "Accept" choice, saves the invoice before leaving.
        if(state == 0 && MessageDialogs.showConfirmWithLabels("Would you like accept this invoice before going to the list view ? If you do not save the changes will be lost", "Do you wish to accept?", "Accept", "Cancel") == 0)
            acceptInvoice();
        // The state is reset whatever the answer, so unaccepted edits are dropped when switching
        // to the list.
        state = -1;
        super.onListClicked(null);
    }

    /**
     * An item line was added, edited or removed.
     */
    public void markDirty()
    {
        state = 0;
    }

    public void deleteInvoice()
    {
        // A result of 1 cancels the delete.
        if(DialogOwner.confirmWarning("Are you sure you want to delete this invoice ?") == 1)
            return;
        Invoice invoice = invoiceForm.readInvoice();
        try
        {
            // Its lines go first, as when a suggested invoice is deleted from the list.
            SuggestedPaymentDao.deleteByInvoice(invoice.getId());
            SuggestedInvoiceDao.deleteInvoice(invoice.getId());
        }
        catch(ReportException2 reportException2)
        {
            Logger.logException(reportException2);
            ErrorReporter.reportExceptionWithMessage("Error deleting invoice from the database", reportException2, false);
        }
        // The model is refreshed even when the delete failed and was reported.
        getModel().refreshAll();
    }

    void acceptInvoice()
    {
        // Cursor 3 is the wait cursor and 0 the default. The early return and the finally block
        // both restore the default cursor.
        setCursor(Cursor.getPredefinedCursor(3));
        if(!invoiceForm.initLayout())
        {
            setCursor(Cursor.getPredefinedCursor(0));
            return;
        }
        IndexedRow invoice = invoiceForm.getInvoice();
        try
        {
            InvoiceScheduler.finishInvoice(invoice);
            parentPanel.init();
            // The state is cleared only after the scheduler succeeds, so a failed accept leaves
            // the save prompt active.
            state = -1;
            getModel().refreshAll();
        }
        catch(ReportException2 reportexception)
        {
            Logger.logException(reportexception);
            ErrorReporter.reportExceptionWithMessage("Error saving invoice to the database", reportexception, false);
            return;
        }
        finally
        {
            setCursor(Cursor.getPredefinedCursor(0));
        }
        return;
    }

    public void refreshInvoice()
    {
        invoiceForm.refreshFields();
    }

    @Override
    public boolean showNewButton()
    {
        return false;
    }

    @Override
    public boolean showListButton()
    {
        return false;
    }

    @Override
    public boolean showDeleteButton()
    {
        return false;
    }

    public void setWorkArea(InvoiceWorkArea workArea)
    {
        setParentPanel(workArea);
    }

    public void refreshInvoiceList()
    {
        refreshInvoice();
    }

    public void setRow(IndexedRow row)
    {
        loadInvoice(row);
    }

    public void listInvoices()
    {
        confirmThenList();
    }
}
