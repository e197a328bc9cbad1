/*
 * Tabbed entry panel for work orders, shown in a WorkOrderPanel2 view that createMainPanel creates
 * and the other methods use. The workOrders vector holds the orders added here. New calls
 * updateWorkOrder, appends a fresh Workorder and loads it into the view. List calls
 * updateWorkOrder and drops a blank order before switching back. Database errors while loading are
 * logged and reported rather than thrown.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JPanel;

public class WorkOrderPanel extends TabbedEntryPanel
{
    private WorkOrderPanel2 workOrderView;
    private Vector workOrders;

    public WorkOrderPanel(WorkOrderWorkArea parent, CardPanel dataSource)
    {
    	super(parent, dataSource);
        workOrders = new Vector();
    }

    public void setRecord(CardPanel dataSource)
    {
        // The base setRecord is not called; a new record only changes the filter and the view's
        // context.
        setFilter(dataSource);
        workOrderView.setContext(dataSource);
    }

    public void refreshPanel()
    {
        try
        {
            workOrderView.loadFromModel();
        }
        catch(DatabaseException d)
        {
            Logger.logException(d);
            ErrorReporter.reportExceptionWithMessage("Error loading workorder related information from the database", d, false);
        }
    }

	public void onSelect(Object selection){}

    public void addWorkOrder(ReceiptRecord workOrder) throws DatabaseException
    {
        workOrderView.setWorkOrder(workOrder);
    }

    public void onRefresh()
    {
        workOrderView.updateWorkOrder();
    }

    public JPanel createMainPanel()
    {
        workOrderView = new WorkOrderPanel2();
        return workOrderView;
    }

    public void onNewClicked(ActionEvent e)
    {
        workOrderView.updateWorkOrder();
		Workorder workorder = new Workorder();
        // The new order joins the vector before it is loaded into the view, so it stays in the
        // list even if loading fails.
        getWorkOrders().add(workorder);
        try
        {
            workOrderView.setWorkOrder(workorder);
        }
        catch(DatabaseException d)
        {
            Logger.logException(d);
            ErrorReporter.reportExceptionWithMessage("Error loading workorder related information from the database", d, false);
        }
    }

    public boolean showNewButton()
    {
        return false;
    }

    /**
     * A blank work order read from the view is taken out of the list before switching back to the
     * list.
     */
    public void onListClicked(ActionEvent e)
    {
        // The view is written back into its work order first, so the isBlank check sees what the
        // user typed.
        workOrderView.updateWorkOrder();
        ReceiptRecord workOrder = workOrderView.getWorkOrder();
        if(workOrder.isBlank())
            getWorkOrders().remove(workOrder);
        super.onListClicked(e);
    }

    public boolean showDeleteButton()
    {
        return false;
    }

    public void setWorkOrders(Vector workOrders)
    {
        this.workOrders = workOrders;
    }

    public Vector getWorkOrders()
    {
        return workOrders;
    }

    public void onDeleteClicked(ActionEvent e)
    {
    }
}
