/*
 * Shows a read-only list of workorders for a record, with no new or delete buttons. setWorkorders
 * fills the table model and refreshes, and onView passes the selected row's column 6 value to the
 * work area's showData. workorderTable is assigned only in createTableModel, so that must run
 * before setWorkorders or onView.
 */
package unnamed;

import java.util.Vector;

/**
 * The list card of a record's Workorders tab.
 */
public class WorkorderPanel2 extends AbstractReportPanel {

	private WorkorderTableModel6 workorderTable;
	private WorkOrderWorkArea controller;

	public WorkorderPanel2(WorkOrderWorkArea controller, String title) {
		super(title);
		this.controller = controller;
	}

	@Override
	public SelectableListPanel createTableModel() {
		workorderTable = new WorkorderTableModel6(this, getTitle());
		return workorderTable;
	}

	@Override
	public boolean hasNewButton() {
		return false;
	}

	@Override
	public boolean hasDeleteButton() {
		return false;
	}

	public void setWorkorders(Vector workorders) {
		workorderTable.setRows(workorders);
		refreshModel();
	}

	@Override
	public void onView() {
		// A negative index means no row is selected; the user is told so and nothing is shown.
		if (workorderTable.getSelectedRow2() < 0) {
			MessageDialogs.showMessage("You must first select which workorder to view", "No Workorder Selected");
			return;
		}
		controller.showData(workorderTable.getSelectedValue(6));
	}

	public void onDeleteSelected() {
	}

	public void onCancel() {
	}
}
