package unnamed;

import java.util.Vector;

/**
 * Work orders with their tenant: tenant, number, description, due date and unit.
 */
public class WorkorderTableModel extends ReportTableModel {

	public WorkorderTableModel(Object[][] rows) {
		super(rows);
	}

	/** Builds the rows from ReceiptRecord work orders. */
	public WorkorderTableModel(Vector workorders) {
		// The rows are built once; later changes to the vector are not seen by this model.
		super(toRows(workorders));
	}

	private static Object[][] toRows(Vector workorders) {
		Object[][] rows = new Object[workorders.size()][];
		for (int i = 0; i < rows.length; i++) {
			ReceiptRecord workorder = (ReceiptRecord) workorders.elementAt(i);
			// Every element must be a ReceiptRecord or the cast throws. Tenant and unit stay
			// objects; only the id and the date become text.
			rows[i] = new Object[] { workorder.getTenant(), Integer.toString(workorder.getId()),
					workorder.getDescription(), DateUtil.formatDate(workorder.getDueDate()), workorder.getBuildingUnit() };
		}
		return rows;
	}

	public String[] getColumnNames() {
		return new String[] { "Tenant", "Workorder #", "Description", "Date", "Unit" };
	}
}
