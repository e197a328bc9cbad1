/*
 * Builds the invoice screen: an invoice list on top, a tab pane with suggested and scheduled
 * invoice panels below, and a strip of date range and tenant filters along the top edge. Both
 * filter combos share one InvoiceFilterListener. reloadFilters detaches that listener while it
 * reloads tenants and restores saved selections from settings. It then pushes the chosen range and
 * tenant id to the list's tabs and refreshes the list and both panels. print either prints the
 * selected invoices or, with none selected, previews a list report.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.drarara.data.Tenant;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.io.File;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class InvoicePanel4 extends JPanel
{
    private InvoiceListPanel summary;
    JTabbedPane tabs;
    MainContentPanel scheduledPanel;
    ReportWindow suggestedPanel;
    OpaqueComboBox dateFilter;
    TenantComboBox tenantFilter;
    private InvoiceFilterListener filterListener;

    public InvoicePanel4(InvoiceWorkArea listener)
    {
        tabs = new JTabbedPane();
        dateFilter = new OpaqueComboBox(FilterOptions.DATE_RANGES);
        tenantFilter = new TenantComboBox(1);
        summary = new InvoiceListPanel(listener);
        suggestedPanel = new ReportWindow(listener);
        scheduledPanel = new MainContentPanel(listener);
        tabs.addChangeListener(new TabHighlighter());
        tabs.addTab("Suggested Invoices", suggestedPanel);
        tabs.addTab("Scheduled Invoices", scheduledPanel);
        if(LookAndFeels.isMac())
        	tabs.setBackground(ColorPalette.lightBlue);
        // One growing column; rows are the list (fill, 40px minimum, growing), a 10px gap and the
        // tab pane at a fixed 245px, so the list goes in row 1 and the tabs in row 3.
        FormLayout layout = new FormLayout("700px:grow", "fill:40px:grow, 10px, 245px");
        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();
        builder.add(summary, cc.xy(1, 1));
        builder.add(tabs, cc.xy(1, 3));
        // BorderLayout lets the form panel take the centre while the filter strip is added North
        // below.
        this.setLayout(new BorderLayout(0, 0));
        builder.getPanel().setBackground(ColorPalette.lightBlue);
        add(builder.getPanel());
        JPanel filterPanel = new JPanel();
        // FlowLayout alignment 0 is LEFT, so the filter labels and combos line up from the left
        // edge.
        filterPanel.setLayout(new FlowLayout(0));
        filterPanel.add(new JLabel("Filters: "));
        // The initial selections are made before the filter listener is attached further down, so
        // they do not trigger filtering.
        dateFilter.setSelectedItem("All entries");
        tenantFilter.setSelectedItem("All");
        filterPanel.add(new JLabel("Date range"));
        filterPanel.add(dateFilter);
        filterPanel.add(new JLabel("Tenant"));
        filterPanel.add(tenantFilter);
        filterPanel.setBackground(ColorPalette.lightBlue);
        add(filterPanel, "North");
        tabs.addChangeListener(new TabChangeListener(this));
        // The listener is created last, once both combos hold their initial values and the list
        // panel exists.
        filterListener = new InvoiceFilterListener(this,summary.getTabs(), this);
        dateFilter.addActionListener(filterListener);
        tenantFilter.addActionListener(filterListener);
    }

    public InvoiceListPanel getSummary()
    {
        return summary;
    }

    /**
     * The toolbar's Schedule on the list: schedules the selected invoice.
     */
    public void refresh()
    {
        summary.scheduleSelected();
    }

    public void setVisible(boolean visible)
    {
        super.setVisible(visible);
        summary.setVisible(visible);
    }

    public void reloadFilters()
    {
        // Detached so that reloading tenants and restoring the saved selections do not each fire a
        // filter reload; they are reattached at the end, also after a caught DatabaseException.
        dateFilter.removeActionListener(filterListener);
        tenantFilter.removeActionListener(filterListener);

        try
        {
            tenantFilter.loadTenants();
            StringPair selectedTenantId = Settings.getSetting("invoiceFilter.tenant");
            StringPair selectedDateRange = Settings.getSetting("invoiceFilter.dateRange");
            if(selectedTenantId != null)
                tenantFilter.selectTenantById(Integer.parseInt(selectedTenantId.getSecond()));
            if(selectedDateRange != null)
                dateFilter.setSelectedItem(selectedDateRange.getSecond());
            summary.getTabs().setDateRange(dateFilter.getSelectedItem().toString());
            // The selected tenant combo item is cast to Tenant and its id goes to the list's tabs
            // together with the date range text.
            summary.getTabs().setTenantId(((Tenant)tenantFilter.getSelectedItem()).getId());
            summary.reloadInvoices();
            scheduledPanel.refreshTable();
            suggestedPanel.refreshTable();            
        }
        catch(DatabaseException e)
        {
            Logger.logException(e);
            ErrorReporter.reportExceptionWithMessage("Error loading list of invoices", e);
        }
        dateFilter.addActionListener(filterListener);
        tenantFilter.addActionListener(filterListener);
    }

    public void print(){
        try
        {
            // Cursor type 3 is the wait cursor; the finally block sets type 0, the default cursor,
            // on every exit including the error return.
            setCursor(Cursor.getPredefinedCursor(3));
            Vector invoices = summary.getSelectedInvoices();
            // With no invoices selected the whole list is printed as a report instead of
            // individual invoices.
            if(invoices.size() == 0){
                printReport();
            }
            else{
              InvoicePrinter.printInvoice(invoices);
			}
        }
        catch(AppException e)
        {
            Logger.logException(e);
            // Errors are logged and shown to the user, and print returns without rethrowing.
            ErrorReporter.reportExceptionWithMessage("Error loading and/or printing the invoices", e, false);
            return;
        }
        finally
        {
            setCursor(Cursor.getPredefinedCursor(0));
        }
        return;
    }

    public void printReport() throws AppException {
        try
        {
            File destinationFile = ReportFiles.getFile("InvoiceListPrint.xml");
            // The values in column 4 of the list tab model build the person ledger model that
            // fills the InvoiceListPrint.xml layout.
            ReportPreviewer.preview(this, destinationFile, LedgerTableModels.createPersonLedgerModel(TableModelUtils.getColumnValues(summary.getTabs().getModel(), 4)));
        }
        catch(Exception e)
        {
            Logger.logException(e);
            // Any failure, not only a database one, is wrapped in an AppException, which print
            // catches and reports.
            throw new AppException("0604091223pm", "Error loading and printing the invoice report");
        }
    }


}
