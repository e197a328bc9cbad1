/*
 * Report table model over string rows that names seven columns: building, unit and the parts of an
 * address.
 */
package unnamed;

public class BuildingAddressTableModel extends ReportTableModel {
    public BuildingAddressTableModel(String[][] data) {
        super(data);
    }

    @Override
    public String[] getColumnNames() {
        return new String[] { "Building",
                "Unit",
                "Address",
                "City",
                "State",
                "Country",
                "Zip" };
    }
}
