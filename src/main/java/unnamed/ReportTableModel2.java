package unnamed;

/**
 * Six text columns for a building: name, address, city, state, zip and units.
 */
public class ReportTableModel2 extends ReportTableModel {

  public ReportTableModel2(Object[][] data) {
    super(data);
  }

  @Override
  public String[] getColumnNames() {
    // The order of these names fixes which data column each header labels.
    return new String[] { "Building", "Address", "City", "State", "Zip", "Units" };
  }
}
