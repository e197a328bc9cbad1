/*
 * configureColumns walks the rows once and keeps a running subtotal of the amount column. Wherever
 * the group column's text changes, it inserts a subtotal row, and at the end it appends the last
 * group's subtotal. getGroupColumn and getAmountColumn are the hooks subclasses override.
 */
package unnamed;

import java.util.Vector;

/**
 * Late entries grouped by building (column 5), with a subtotal of the amount due (column 6)
 * after each building. Rows must already be sorted by building. Subclasses group other columns.
 */
public class GroupedDueTableModel extends DataTableModel {

  public GroupedDueTableModel(Object[][] data) {
    super(data);
  }

  public String[] getColumnNames() {
    return new String[] {"DateDue", "Description", "Category", "TenantName", "Unit",
        "BuildingName", "AmountDue"};
  }

  protected int getGroupColumn() {
    return 5;
  }

  protected int getAmountColumn() {
    return 6;
  }

  /**
   * Null becomes an empty string, so null groups compare equal to each other and to empty text.
   */
  private static String text(Object value) {
    return value == null ? "" : value.toString();
  }

  public void configureColumns() {
    double subtotal = 0;
    Vector rows = getDataVector();
    int count = rows.size();
    // This counts the subtotal rows inserted so far, so i + added is where the i-th original row
    // now sits. With groups A, A, B and amounts 10, 5, 7: 15 is inserted at index 2, B moves to
    // index 3, and 7 is appended.
    int added = 0;
    String group = count > 0 ? text(((Vector) rows.elementAt(0)).elementAt(getGroupColumn())) : "";
    for (int i = 0; i < count; i++) {
      Vector row = (Vector) rows.elementAt(i + added);
      double amount = MoneyFormat.parseAmount(text(row.elementAt(getAmountColumn())));
      String rowGroup = text(row.elementAt(getGroupColumn()));
      if (!group.equals(rowGroup)) {
        insertRow(i + added++, subtotalRow(subtotal));
        group = rowGroup;
        subtotal = amount;
      } else {
        subtotal += amount;
      }
    }
    // This runs even with no rows, giving a single subtotal row of zero.
    addRow(subtotalRow(subtotal));
  }

  private Vector subtotalRow(double subtotal) {
    Vector row = new Vector();
    for (int i = 0; i < getColumnCount(); i++)
      row.add(new TextValue());
    row.setElementAt(new TextValue(MoneyFormat.format(subtotal)), getAmountColumn());
    return row;
  }
}
