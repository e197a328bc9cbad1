/*
 * Report table model whose six columns are unit, address, city, state, country and zip.
 */
package unnamed;

public class UnitTableModel extends ReportTableModel {

	public UnitTableModel(String[][] rows) {
		super(rows);
	}

	@Override
	public String[] getColumnNames() {
		return new String[] { "Unit", "Address", "City", "State", "Country", "Zip" };

	}

}
