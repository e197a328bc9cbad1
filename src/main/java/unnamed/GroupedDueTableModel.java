package unnamed;

import java.util.Vector;

/**
 * Late entries grouped by building (column 5), with a subtotal of the amount due (column 6)
 * after each building. Rows must already be sorted by building.
 */
public class GroupedDueTableModel extends ConfigurableTableModel {

  public GroupedDueTableModel(Object[][] data) {
    super(data);
  }

  public String[] getColumnNames() {
    return new String[] {"DateDue", "Description", "Category", "TenantName", "Unit",
        "BuildingName", "AmountDue"};
  }

  public void configureColumns() {
    double subtotal = 0;
    Vector rows = getDataVector();
    int count = rows.size();
    int added = 0;
    String group = count > 0 ? String.valueOf(((Vector) rows.elementAt(0)).elementAt(5)) : "";
    for (int i = 0; i < count; i++) {
      Vector row = (Vector) rows.elementAt(i + added);
      double amount = MoneyFormat.parseAmount(String.valueOf(row.elementAt(6)));
      String rowGroup = String.valueOf(row.elementAt(5));
      if (!group.equals(rowGroup)) {
        insertRow(i + added++, subtotalRow(subtotal));
        group = rowGroup;
        subtotal = amount;
      } else {
        subtotal += amount;
      }
    }
    addRow(subtotalRow(subtotal));
  }

  private Vector subtotalRow(double subtotal) {
    Vector row = new Vector();
    for (int i = 0; i < 7; i++)
      row.add(new TextValue());
    row.setElementAt(new TextValue(MoneyFormat.format(subtotal)), 6);
    return row;
  }
}
