package unnamed;

public class WorkorderTableModel5 extends ReportTableModel {

	/** Creates a new instance of WorkorderTableModel5 */
	public WorkorderTableModel5(Object[][] show) {
		super(show);
	}

	/**
	 * The report has five columns, in this order.
	 */
	public String[] getColumnNames() {
		return new String[] { "Unit", "Workorder #", "Date", "Description",
				"Status" };
	}
}
