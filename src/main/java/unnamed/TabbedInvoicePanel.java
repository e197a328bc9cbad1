/*
 * Shows the suggested invoices in a multi-selection table and acts on them through the panel's
 * buttons. View loads one invoice's lines and opens it in the owner window, the new button accepts
 * the selected invoices, and delete runs a progress task. After accepting or deleting, afterChange
 * reloads the list and, once setTabs has supplied a work area, re-initialises it.
 */
package unnamed;

import com.jgoodies.forms.layout.FormLayout;

import java.awt.Cursor;

import javax.swing.ListSelectionModel;

/**
 * Suggested invoices tab: view one, accept the selected ones as invoices, or delete them.
 */
public class TabbedInvoicePanel extends AbstractReportPanel
{
    InvoiceTablePanel table11;
    private ReportWindow owner;
    /**
     * Null until setTabs is called; afterChange skips the work area while it is null.
     */
    private InvoiceWorkArea workArea;

    public TabbedInvoicePanel(ReportWindow owner)
    {
        super(null);
        this.owner = owner;
        // Multiple selection lets newClicked and deleteClicked act on several suggested invoices
        // at once.
        table11.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    }

    public void setTabs(InvoiceWorkArea workArea)
    {
        this.workArea = workArea;
    }

    public void refreshTabs()
    {
        refreshModel();
    }

    @Override
    public String getNewButtonCommand()
    {
        // The new button carries the accept command, which is why newClicked accepts invoices
        // rather than creating one.
        return "tabbedPanel/acceptTabbedButton";
    }

    @Override
    public FormLayout createFormLayout()
    {
        // A growing 615-pixel column for the table, a 1-pixel gap, a centred 72-pixel button
        // column and an 8-pixel margin, all in one row.
        return new FormLayout("615px:grow, 1px, center:72px, 8px", "top:default:grow");
    }

    @Override
    public SelectableListPanel createTableModel()
    {
        table11 = new InvoiceTablePanel(this);
        return table11;
    }

    public void viewSelected()
    {
        if (table11.getSelectedRow2() < 0)
        {
            MessageDialogs.showMessage("You must first select which suggested invoice to view",
                    "No Suggested Invoice Selected");
            return;
        }
        // The suggested invoice is shown with its lines; if they cannot be loaded, nothing is shown.
        IndexedRow invoice = table11.installHeaderListener();
        try
        {
            SuggestedInvoiceDao.loadPayments(invoice);
            owner.showData(invoice);
        }
        catch (ReportException2 e)
        {
            Logger.logException(e);
            ErrorReporter.reportExceptionWithMessage("Error loading suggested invoice items", e, false);
        }
    }

    @Override
    public void viewClicked()
    {
        viewSelected();
    }

    /**
     * Turns the selected suggested invoices into invoices.
     */
    @Override
    public void newClicked()
    {
        // Each value is passed to getTransaction below to get its invoice.
        int[] rows = table11.getSuggestionIds();
        if (rows.length <= 0)
        {
            MessageDialogs.showMessage("You must first select which suggested invoice to accept",
                    "No Suggested Invoice Selected");
            return;
        }
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        try
        {
            // The lines of every invoice are loaded before any invoice is finished, so a load
            // failure stops the batch before anything is accepted. For example, with values {2, 5}
            // both invoices are loaded, then both are finished in that order.
            IndexedRow[] invoices = new IndexedRow[rows.length];
            for (int i = 0; i < rows.length; i++)
            {
                invoices[i] = table11.getTransaction(rows[i]);
                SuggestedInvoiceDao.loadPayments(invoices[i]);
            }
            for (int i = 0; i < invoices.length; i++)
                InvoiceScheduler.finishInvoice(invoices[i]);
        }
        catch (Exception e)
        {
            Logger.logException(e);
            ErrorReporter.reportExceptionWithMessage("Error accepting suggested invoice", e, false);
        }
        finally
        {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
        // Runs even after an error, so the list shows whatever was accepted before the failure.
        afterChange();
    }

    @Override
    public void deleteClicked()
    {
        if (table11.getSelectedRowCount() <= 0)
        {
            MessageDialogs.showMessage("You must first select which item to delete", "No Item Selected");
            return;
        }
        // A result of 1 from the confirmation cancels the delete; the wording is singular for one
        // selected row and plural otherwise.
        if (DialogOwner.confirmWarning(table11.getSelectedRowCount() == 1 ?
                "Are you sure you want to delete this entry ?" :
                "Are you sure you want to delete these entries ?") == 1)
            return;
        ProgressDialog progressDialog = new DeleteSuggestedInvoicesTask(this,
                "Deleting Suggested Invoices", "Deleting Suggested Invoices", SortConstants.sortColumn);
        progressDialog.setVisible(true);
        // Waits until the progress task reports completion, so the reload runs only after the
        // deletion task has finished.
        while (!progressDialog.isComplete())
            Thread.yield();
        afterChange();
    }

    private void afterChange()
    {
        refreshModel();
        if (workArea != null)
            workArea.init();
    }
}
