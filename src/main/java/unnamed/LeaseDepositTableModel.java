/*
 * Report table model for lease deposits: passes the rows to its base and names seven columns,
 * start date through amount.
 */
package unnamed;

public class LeaseDepositTableModel extends ReportTableModel {
  public LeaseDepositTableModel(Object[][] leases) {
    super(leases);
  }

  @Override
  public String[] getColumnNames() {
    return new String[]{ "Start Date", "End Date", "Tenant", "Building", "Unit", "Security Deposit", "Amount" };
  }

}
