/*
 * Lists the scheduled invoices from ScheduledInvoiceRepository and passes the chosen one, or a
 * fresh DatePeriod, to the owner's showData for editing. The inner table builds one row per
 * invoice and keeps the DatePeriod itself in a hidden fifth column, which getSelectedInvoice reads
 * back for viewing and deleting. createTableModel sets the table field, so it must run before
 * viewSelected or deleteSelected.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;

import java.util.Date;

/**
 * List of scheduled invoices; viewing or adding one opens it in the owner's editor.
 */
public class ScheduledInvoicesPanel extends EditableListPanel
{
    private ScheduledInvoiceTable table;
    private MainContentPanel owner;

    public ScheduledInvoicesPanel(MainContentPanel owner)
    {
        this.owner = owner;
    }

    @Override
    public SelectableListPanel createTableModel()
    {
        table = new ScheduledInvoiceTable(this);
        return table;
    }

    @Override
    protected SortableTablePanel getListTable()
    {
        return table;
    }

    public void refreshData()
    {
        refreshModel();
    }

    public void viewSelected()
    {
        if (!isRowSelected("You must first select which scheduled invoice to view",
                "No Scheduled Invoice Selected"))
            return;
        DatePeriod invoice = table.getSelectedInvoice();
        try
        {
            // The invoice is read again by its id, so the editor gets the repository's copy rather
            // than the object held in the table row.
            invoice = ScheduledInvoiceRepository.loadScheduledInvoice(invoice.getId());
            owner.showData(invoice);
        }
        catch (ReportException2 ex)
        {
            Logger.logException(ex);
            ErrorReporter.reportExceptionWithMessage("Error loading scheduled invoice", ex, false);
        }
    }

    @Override
    public void newClicked()
    {
        owner.showData(new DatePeriod());
    }

    @Override
    protected String getDeleteQuestion()
    {
        return "Are you sure you want to delete this invoice ?";
    }

    @Override
    protected void deleteSelected()
    {
        try
        {
            // Deletes by the id of the selected row's invoice; a failure is logged and reported
            // here instead of being thrown to the caller.
            ScheduledInvoiceRepository.deleteScheduledInvoice(table.getSelectedInvoice().getId());
        }
        catch (ReportException2 ex)
        {
            Logger.logException(ex);
            ErrorReporter.reportExceptionWithMessage("Error deleting invoice from the database", ex, false);
        }
    }

    /**
     * Table of the scheduled invoices; the last, hidden column holds the DatePeriod.
     */
    static class ScheduledInvoiceTable extends SelectableListPanel
    {
        /**
         * Five headers match the five values of each row; the last one, data, is the hidden
         * DatePeriod column, so the index 4 used in configureColumns and getSelectedInvoice must
         * match its position here.
         */
        private static final String[] HEADERS = { "Start Date", "Tenant", "Repeat", "Amount", "data" };

        ScheduledInvoiceTable(AbstractReportPanel owner)
        {
            super(owner, "scheduledInvoiceTable");
        }

        @Override
        public Object[] createHeaders()
        {
            return HEADERS;
        }

        @Override
        public void loadData()
        {
            onRowActivated();
        }

        @Override
        public Object[][] createRows() throws ReportException2
        {
            DatePeriod[] invoices = ScheduledInvoiceRepository.loadScheduledInvoices();
            Object[][] rows = new Object[invoices.length][];
            for (int i = 0; i < invoices.length; i++)
            {
                DatePeriod invoice = invoices[i];
                // A null tenant gives an empty name rather than an exception, the amount is stored
                // as formatted text, and the DatePeriod goes last for getSelectedInvoice. With no
                // invoices the result is an empty array.
                rows[i] = new Object[] { invoice.getStartDate(),
                        invoice.getTenant() == null ? "" : invoice.getTenant().getFullName(),
                        invoice.getName8(), MoneyFormat.format(invoice.getAmount()), invoice };
            }
            return rows;
        }

        /**
         * The start date column holds dates, so the date renderer shows them.
         */
        @Override
        public SortableTableModel createSortableModel(Object[][] rows, Object[] headers)
        {
            return new SafeSortableTableModel(this, new ObjectTableModel(rows, headers))
            {
                public Class getColumnClass(int column)
                {
                    return column == 0 ? Date.class : super.getColumnClass(column);
                }
            };
        }

        @Override
        public void configureRenderers()
        {
            // Works with getColumnClass, which reports Date only for column 0, so only the start
            // date column uses this renderer.
            getTable().setDefaultRenderer(Date.class, new DateCellRenderer());
        }

        @Override
        public void configureColumns()
        {
            // Column 4 is only hidden, not removed, so the model still returns the DatePeriod from
            // it.
            hideColumn(4);
        }

        DatePeriod getSelectedInvoice()
        {
            // The table's selected row index is passed to the model, and the value in hidden
            // column 4 is cast back to DatePeriod.
            return (DatePeriod) getTable().getModel().getValueAt(getTable().getSelectedRow(), 4);
        }
    }
}
