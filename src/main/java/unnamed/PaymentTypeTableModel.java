package unnamed;

/**
 * Report rows of the categories: name, description and type.
 */
public class PaymentTypeTableModel extends ReportTableModel {

	public PaymentTypeTableModel(String[][] data) {
		super(data);
	}

	public String[] getColumnNames() {
		// The column order must match the order of values in each data row.
		return new String[] { "Name", "Description", "Type" };
	}
}
