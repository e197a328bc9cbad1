/*
 * The receipts screen: a receipt list on top, tabs for suggested and scheduled receipts below, and
 * a header with date-range and tenant filters. One ReceiptFilterListener serves both filter
 * combos; it re-filters the list table and saves the choices. reloadFilters restores the saved
 * choices from Settings and refreshes the list and both tabs, detaching the listener meanwhile so
 * that setting the selections from code does not fire it.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.drarara.data.Tenant;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class ReceiptsPanel extends JPanel
{
    private ReceiptListPanel4 receiptList;
    JTabbedPane tabs = new JTabbedPane();
    LedgerController scheduledReceipts;
    ReportView suggestedReceipts;
    OpaqueComboBox dateFilter = new OpaqueComboBox(FilterOptions.DATE_RANGES);
    TenantComboBox tenantFilter = new TenantComboBox(1);
    private ReceiptFilterListener filterListener;


    public ReceiptsPanel(ReceiptWorkarea receiptPanel)
    {
        receiptList = new ReceiptListPanel4(receiptPanel);
        suggestedReceipts = new ReportView(receiptPanel);
        scheduledReceipts = new LedgerController(receiptPanel);
        tabs.addChangeListener(new TabHighlighter());
        tabs.addTab("Suggested Receipts", suggestedReceipts);
        tabs.addTab("Scheduled Receipts", scheduledReceipts);
        if (LookAndFeels.isMac())
        	tabs.setBackground(ColorPalette.lightBlue);
        
        // One column at least 700px wide that grows. The rows are the list (40px minimum, grows),
        // a 10px gap, and a fixed 245px for the tabs.
        FormLayout layout = new FormLayout("700px:grow", "fill:40px:grow, 10px, 245px");
        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();
        builder.add(receiptList, cc.xy(1,1));
        builder.add(tabs, cc.xy(1, 3));
        this.setLayout(new BorderLayout(0,0));
        builder.getPanel().setBackground(ColorPalette.lightBlue);
        this.add(builder.getPanel());

        //header
        JPanel p2 = new JPanel();
        p2.setLayout(new FlowLayout(FlowLayout.LEFT));
        p2.add(new JLabel("Filters: "));
        // These defaults are set before filterListener is attached below, so they do not trigger a
        // reload.
        dateFilter.setSelectedItem("All entries");
        tenantFilter.setSelectedItem("All");
        p2.add(new JLabel("Date range"));
        p2.add(dateFilter);
        p2.add(new JLabel("Tenant"));
        p2.add(tenantFilter);
        p2.setBackground(ColorPalette.lightBlue);
        this.add(p2, BorderLayout.NORTH);

        tabs.addChangeListener(new TabChangeListener4(this));
    	// This panel is passed as both owner and panel, and the listener works on the list table
    	// rather than on the ReceiptListPanel4.
    	filterListener = new ReceiptFilterListener(this, receiptList.getListTable(), this);
        dateFilter.addActionListener(filterListener);
        tenantFilter.addActionListener(filterListener);
    }


    public ReceiptListPanel4 getReceiptList()
    {
        return receiptList;
    }

    public void refresh()
    {
        receiptList.scheduleSelected();
    }

    @Override
    public void setVisible(boolean b)
    {
        super.setVisible(b);
        receiptList.setVisible(b);
    }

    public void reloadFilters()
    {
        // Detached so that loadTenants and the restored selections do not fire a filter reload and
        // a Settings write for each change.
        dateFilter.removeActionListener(filterListener);
        tenantFilter.removeActionListener(filterListener);
        try
        {
            tenantFilter.loadTenants();
            StringPair idPair = Settings.getSetting("receiptFilter.tenant");
            StringPair datePair = Settings.getSetting("receiptFilter.dateRange");
            if (idPair != null)
                tenantFilter.selectTenantById(Integer.parseInt(idPair.getSecond()));
            if (datePair != null)
                dateFilter.setSelectedItem(datePair.getSecond());

            //default loads this
            receiptList.getListTable().loadPreference(dateFilter.getSelectedItem().toString());
            receiptList.getListTable().setTenantFilter(((Tenant)tenantFilter.getSelectedItem()).getId());
            receiptList.refresh();

            scheduledReceipts.refreshTable();
            suggestedReceipts.refreshTable();
        }
        catch (ReportException2 hpe)
        {
            Logger.logException(hpe);
            ErrorReporter.reportExceptionWithMessage("Error loading list of receipts", hpe);
        }

        // Reattached after the catch, so the filters are live again even when a ReportException2
        // occurred during loading.
        dateFilter.addActionListener(filterListener);
        tenantFilter.addActionListener(filterListener);
    }

    public void printReceipts()
    {
        try
        {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            Vector v = receiptList.getSelectedReceipts();
            // With no receipts selected, the whole list is printed instead.
            if (v.size() == 0)
            {
                printReceiptList();
            }
            else
                ReceiptPrinter.printReceipts(v);
        }
        catch (AppException4 posa)
        {
            Logger.logException(posa);
            ErrorReporter.reportExceptionWithMessage("Error loading and/or printing the receipts", posa, false);
            return;
        }
        finally
        {
            // Runs on every exit, including the return in the catch, so the cursor is always
            // reset.
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    public void printReceiptList()
    {
        try
        {
            // Builds the print model from the values in column 4 of the list table.
            ReportPreviewer.show(this, ReportFiles.locate("ReceiptListPrint.xml"),
                    ReportTableFactory.buildingTableModel(TableModelUtils.getColumnValues(receiptList.getListTable().getTableModel(), 4)));
        }
        catch (ReportException2 posa)
        {
            Logger.logException(posa);
            ErrorReporter.reportExceptionWithMessage("Error loading information from the database", posa, false);
        }
    }
}
