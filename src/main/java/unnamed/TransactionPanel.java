/*
 * A tab that shows one Invoice in an InvoicePanel7 and keeps a vector of invoices. The new handler
 * appends a fresh Invoice and shows it. The list handler drops a blank invoice from items before
 * the superclass returns to the list. The new and delete buttons are hidden, and the delete
 * handler does nothing. listView exists only after createMainPanel has run.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JPanel;

public class TransactionPanel extends TabbedEntryPanel
{
    protected InvoicePanel7 listView;
    private Vector items;

    public TransactionPanel(InvoicePanel invoicePanel, CardPanel cardPanel)
    {
        super(invoicePanel, cardPanel);
        items = new Vector();
    }

    @Override
    public void setController(CardPanel cPanel)
    {
        super.setController(cPanel);
        listView.setSession(cPanel);
    }

    public void clearItems()
    {
        listView.initLayout();
    }

    @Override
    public void onSelect(Object obj)
    {
    }

    public void setInvoice(Invoice invoice)
            throws ReportException2
    {
        // The list holds stored invoices without their lines; they are read when first shown.
        if(invoice.getId() > -1 && invoice.getLines().isEmpty())
            InvoiceDao.attachItems(invoice);
        listView.setInvoice(invoice);
    }

    @Override
    public void onRefresh()
    {
        listView.refresh();
    }

    @Override
    public JPanel createMainPanel()
    {
        listView = new InvoicePanel7(getFilter());
        return listView;
    }

    @Override
    public void onNewClicked(ActionEvent actionEvent)
    {
        listView.refresh();
        Invoice invoice = new Invoice();
        // The new invoice is added to items before it is shown, so it stays there even if
        // setInvoice fails.
        getItems().add(invoice);
        try
        {
            listView.setInvoice(invoice);
        }
        catch(ReportException2 reportException2)
        {
            Logger.logException(reportException2);
            ErrorReporter.reportExceptionWithMessage("Error loading invoice related information from the database", reportException2, false);
        }
    }

    @Override
    public void onListClicked(ActionEvent actionEvent)
    {
        Invoice invoice = listView.getInvoice();
        if(invoice.isBlank())
            getItems().remove(invoice);
        super.onListClicked(actionEvent);
    }

    public void setItems(Vector vector)
    {
        // The caller's vector is stored by reference, so additions and removals here change that
        // vector.
        items = vector;
    }

    public Vector getItems()
    {
        return items;
    }

    @Override
    public void onDeleteClicked(ActionEvent actionEvent)
    {
    }

    @Override
    public boolean showNewButton()
    {
        return false;
    }

    @Override
    public boolean showDeleteButton()
    {
        return false;
    }
}
