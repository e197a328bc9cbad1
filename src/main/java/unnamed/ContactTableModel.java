/*
 * A report table model over string rows with six fixed contact column headers.
 */
package unnamed;

public class ContactTableModel extends ReportTableModel {
	public ContactTableModel(String[][] data) {
		super(data);
	}

	@Override
	public String[] getColumnNames() {
		return new String[] { "Name", "Address", "City", "State", "Home", "E-mail" };
	}
}
