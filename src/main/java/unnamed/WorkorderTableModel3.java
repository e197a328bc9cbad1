package unnamed;

/**
 * Table model for workorder rows; each row must hold five values matching the column names.
 */
public class WorkorderTableModel3 extends ReportTableModel
{

	public WorkorderTableModel3(Object[][] data)
	{
		super(data);
	}

	/**
	 * Returns an array containing the column names.
	 * @return the column names.
	 */
	@Override
	public String[] getColumnNames()
	{
		return new String[] {"Building", "Workorder #", "Date", "Description", "Status"};
	}
}
