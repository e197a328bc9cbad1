/*
 * Report table model with three columns named Unit, Tenant and Description, in that order.
 */
package unnamed;

public class UnitDescriptionTableModel extends ReportTableModel {

	public UnitDescriptionTableModel(String[][] dataVector) {
		super(dataVector);
	}

	@Override
	public String[] getColumnNames() {
		return new String[] { "Unit", "Tenant", "Description" };
	}
}
