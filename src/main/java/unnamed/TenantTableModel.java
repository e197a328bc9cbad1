/*
 * Table model over a 2-D data array, with five fixed column headers for tenant work orders.
 */
package unnamed;

public class TenantTableModel extends ReportTableModel
{
  public TenantTableModel(Object[][] data)
  {
    super(data);
  }
  
  @Override
  public String[] getColumnNames()
  {
    return new String[] { "Tenant", "Workorder #", "Date", "Description", "Status" };
  }
}
