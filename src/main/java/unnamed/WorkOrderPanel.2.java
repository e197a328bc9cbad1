package unnamed;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JPanel;

public class WorkOrderPanel extends TabbedEntryPanel
{
    private WorkorderEditPanel workOrderView;
    private Vector workOrders;

    public WorkOrderPanel(WorkOrderWorkArea parent, CardPanel dataSource)
    {
    	super(parent, dataSource);
        workOrders = new Vector();
    }

    /**
     * workOrderView exists only after createMainPanel has run, so this must not be called earlier.
     */
    public void setRecord(CardPanel dataSource)
    {
        super.setRecord(dataSource);
        workOrderView.setController(dataSource);
    }

    public void refreshPanel()
    {
        workOrderView.initLayout();
    }

	public void onSelect(Object selection){}

    public void addWorkOrder(Workorder workOrder)
    {
        workOrderView.setWorkorder(workOrder);
    }

    public void onRefresh()
    {
        workOrderView.getWorkorder();
    }

    public JPanel createMainPanel()
    {
        workOrderView = new WorkorderEditPanel(getFilter());
        return workOrderView;
    }

    /**
     * The new work order is added to the list before it is shown. A database error while loading
     * it is logged and reported, but the order stays in the list.
     */
    public void onNewClicked(ActionEvent e)
    {
        workOrderView.getWorkorder();
		Workorder workorder = new Workorder();
        getWorkOrders().add(workorder);
        try
        {
            workOrderView.setWorkorder(workorder);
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
     * A valid work order read from the view is taken out of the list before switching back to the
     * list.
     */
    public void onListClicked(ActionEvent e)
    {
        Workorder workOrder = workOrderView.readWorkorder();
        if(workOrder.isValid())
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
