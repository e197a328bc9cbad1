/*
 * Sortable table of workorders filtered by a date-range label and a status name. Both are held as
 * fields and passed to WorkorderRepository each time rows are built. Each row carries its
 * ReceiptRecord in hidden column 5, and the selection methods read that column back to return
 * records rather than display values. loadData delegates to the WorkorderFilterPanel set through
 * setRefresher, so setRefresher must be called before any load.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;

import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

/**
 *  A list of all workorders for the given date range and status.
 */
public class WorkorderTablePanel extends SortableTablePanel
{

    /**
     * The last header names column 5, which holds the record object. configureColumns and the
     * selection methods depend on that position.
     */
    public static final String[] COLUMN_NAMES = new String[]{"Workorder #", "Date", "Description", "Status", "Priority", "Workorder"};

    private WorkorderFilterPanel refresher;
    /**
     * These defaults hold until loadPreference or setStatusFilter replaces them. A change takes
     * effect at the next createRows call.
     */
    private String dateRange = "+/- 1 month";
    private String statusFilter = "All";

    public WorkorderTablePanel()
    {
        super("2612050337pm");
    }

    @Override
    public SortableTableModel createSortableModel(Object[][] objects, Object[] objects1)
    {
        ObjectTableModel model = new ObjectTableModel(objects, objects1);
        // The plain ObjectTableModel is wrapped in OwnedSortableTableModelD, which is given this
        // panel.
        return new OwnedSortableTableModelD(this, model);
    }

    public void loadPreference(String dateRange)
    {
        this.dateRange = dateRange;
    }

    public void setStatusFilter(String filterValue)
    {
        this.statusFilter = filterValue;
    }

    protected void setRefresher(WorkorderFilterPanel refresher)
    {
        this.refresher = refresher;
    }

    @Override
    public Object[] createHeaders()
    {
        return COLUMN_NAMES;
    }

    @Override
    public void loadData()
    {
        refresher.viewSelected();
    }

    @Override
    public Object[][] createRows()
    {
        try
        {
            // If loading throws ReportException2, the error is logged and reported, and null is
            // returned instead of a row array.
            Vector workorders = WorkorderRepository.loadWorkordersByStatus(dateRange, statusFilter);
            Object[][] data = new Object[workorders.size()][];
            Iterator it = workorders.iterator();
            int index = 0;
            while (it.hasNext())
            {
                ReceiptRecord model = (ReceiptRecord) it.next();
                // Column order matches COLUMN_NAMES: number as a string, date (drawn by
                // DateCellRenderer when it is a Date), description, status name, priority label,
                // record.
                data[index++] = new Object[]{Integer.toString(model.getNumber()), model.getDate(),
                                             model.getDescription(), model.getStatusName(), model.getPriorityLabel(), model};
            }
            return data;
        }
        catch (ReportException2 e2)
        {
            Logger.logException(e2);
            ErrorReporter.reportExceptionWithMessage("Error loading the workorders from the database : " +
                                                                                                                   e2.getMessage(),
                                                             e2,
                                                             false);
        }
        return null;
    }

    /**
     * Reads the workorder in the selected row. With no selection, row is -1 and null is
     * returned.
     */
    public ReceiptRecord installHeaderListener()
    {
        int row = getTable().getSelectedRow();
        if (row < 0)
        {
            return null;
        }
        // Column 5 holds the record. The repository hook runs for each record returned here and by
        // getWorkorderAt, but not by applyHeaderRenderer.
        ReceiptRecord model = (ReceiptRecord) getTable().getModel().getValueAt(row, 5);
        WorkorderRepository.unusedWorkorderHook(model);
        return model;
    }

    public Vector applyHeaderRenderer()
    {
        // Returns an empty Vector, never null, when nothing is selected. Otherwise it returns one
        // record per selected row, in the order getSelectedRows reports.
        int[] data = getTable().getSelectedRows();
        if (data.length <= 0)
        {
            return new Vector();
        }
        Vector workorders = new Vector(data.length);
        for (int i = 0; i < data.length; i++)
        {
            ReceiptRecord model = (ReceiptRecord) getTable().getModel().getValueAt(data[i], 5);
            workorders.add(model);
        }
        return workorders;
    }

    public ReceiptRecord getWorkorderAt(int index)
    {
        // There is no bounds check, so index must be a valid row of the table's model.
        ReceiptRecord model = (ReceiptRecord) getTable().getModel().getValueAt(index, 5);
        WorkorderRepository.unusedWorkorderHook(model);
        return model;
    }

    @Override
    public void configureColumns()
    {
        // Widths apply to the five visible columns. Column 5 is hidden from view while the methods
        // above still read it from the model.
        setColumnWidth(0, 30);
        setColumnWidth(1, 30);
        setColumnWidth(2, 250);
        setColumnWidth(3, 100);
        setColumnWidth(4, 100);
        hideColumn(5);
    }

    @Override
    public void configureRenderers()
    {
        getTable().setDefaultRenderer(Date.class, new DateCellRenderer());
    }

    public void refreshData()
    {
        refresh();
    }

    /**
     * These two public methods only forward to installHeaderListener and applyHeaderRenderer.
     */
    public ReceiptRecord getSelectedWorkorder()
    {
        return installHeaderListener();
    }

    public Vector getSelectedWorkorders()
    {
        return applyHeaderRenderer();
    }
}
