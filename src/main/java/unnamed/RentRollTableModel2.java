/*
 * Table model for seven rent roll columns ending in Amount. configureColumns sums column 6 and
 * appends a totals row of TextValue cells that holds the formatted sum.
 */
package unnamed;

import java.util.Vector;

public class RentRollTableModel2 extends ConfigurableTableModel {
  public RentRollTableModel2(Object[][] data) {
    super(data);
  }

  @Override
  public String[] getColumnNames() {
    return new String[] { "Tenant", "Address", "City", "State",
        "Lease Begin", "Lease End", "Amount" };
  }

  @Override
  public void configureColumns() {
    double total = 0.0;
    // With no rows, a total row holding 0.0 is still added.
    if (getRowCount() <= 0) {
      addTotalRow(total);
      return;
    }
    Vector v = getDataVector();
    for (int i = 0; i < v.size(); i++) {
      Vector row = (Vector)v.elementAt(i);
      // Column 6 is Amount; each cell's text is parsed back to a number, so amounts of 100 and
      // 250.5 give a total of 350.5.
      String amountText = row.elementAt(6).toString();
      total += MoneyFormat.parse(amountText);
    }
    addTotalRow(total);
  }

  protected void addTotalRow(double total) {
    Vector row = new Vector();
    for (int i = 0; i < getColumnCount(); i++) {
      row.add(new TextValue());
    }
    // Every other cell of the total row stays an empty TextValue.
    row.setElementAt(new TextValue(MoneyFormat.format(total)),6);
    addRow(row);
  }
}
