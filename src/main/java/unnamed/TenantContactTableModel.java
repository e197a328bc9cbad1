package unnamed;

/**
 * Contact card fields for one or more tenants
 */
public class TenantContactTableModel extends ReportTableModel {
  public TenantContactTableModel(String data[][]) {
    super(data);
  }

  @Override
  public String[] getColumnNames() {
    // The data rows must have four columns in this order.
    return new String[] { "Name", "Suite#", "Home Phone", "E-mail" };
  }
}
