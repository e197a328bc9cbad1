/*
 * Pairs a work order table with a work order data panel. setItemsAndRefresh gives the same work
 * order vector to both. showData loads the chosen receipt record into the data panel before the
 * superclass shows it, and reports a database error in a dialog.
 */
package unnamed;

import java.util.Vector;

public class WorkOrderWorkArea extends CardTablePanel {
	
	private WorkOrderPanel panel;

	private WorkorderPanel2 controller;

	public WorkOrderWorkArea(CardPanel parent) {
		super(parent);
		initPanel();
		panel.setRecord(parent);
	}
	
	public void initPanel() {
		panel.refreshPanel();
	}

	public void setData(DatabaseRecord record) {
		throw new AppException2("0206030139am");
	}

	public void showData(Object b) {
		try {
			// keeps the checked exception catch below valid
			if (false) {
				throw (ReportException2) null;
			}
			panel.addWorkOrder((ReceiptRecord) b);
			super.showData(b);
		} catch (ReportException2 e) {
			Logger.logException(e);
			ErrorReporter.reportExceptionWithMessage(
	                "Error loading workorder information from the database",
	                e, false);
		}
	}

	public void setItems(Vector items) {
		setItemsAndRefresh(items, true);
	}

	public void setItemsAndRefresh(Vector items, boolean refresh) {
		controller.setWorkorders(items);	
		panel.setWorkOrders(items);
		// With refresh false the lists are updated but the table view is not shown.
		if(refresh)
		showTable();
	}

	public TabbedEntryPanel createDataPanel() {
		panel = new WorkOrderPanel(this, getContext());
		return panel;
	}

	public AbstractReportPanel createTablePanel() {
		controller = new WorkorderPanel2(this, getContext().getName());
		return controller;
	}

}
