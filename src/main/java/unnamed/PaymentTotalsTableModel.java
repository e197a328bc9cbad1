package unnamed;

import java.util.Vector;

/**
 * Payments with their building share: date paid, description, category, building, amount,
 * percentage and percentage amount. The amounts are Double values; configureColumns appends a
 * row with the totals of both amount columns.
 */
public class PaymentTotalsTableModel extends ConfigurableTableModel {

  public PaymentTotalsTableModel(Object[][] data) {
    super(data);
  }

  public String[] getColumnNames() {
    return new String[] {"DatePaid", "Description", "Category", "Building", "Amount",
        "Percentage", "PercentageAmount"};
  }

  public void configureColumns() {
    double amountTotal = 0;
    double shareTotal = 0;
    Vector rows = getDataVector();
    for (int i = 0; i < rows.size(); i++) {
      Vector row = (Vector) rows.elementAt(i);
      // Column 4 is Amount and 6 is PercentageAmount; a null cell counts as 0.
      amountTotal += toDouble(row.elementAt(4));
      shareTotal += toDouble(row.elementAt(6));
    }
    Vector totalRow = new Vector();
    // Blank cells keep the total row as wide as the seven columns.
    for (int i = 0; i < 7; i++)
      totalRow.add(new TextValue());
    totalRow.setElementAt(new TextValue(MoneyFormat.format(amountTotal)), 4);
    totalRow.setElementAt(new TextValue(MoneyFormat.format(shareTotal)), 6);
    // The row is appended after the sums are taken, so it is not added into itself.
    addRow(totalRow);
  }

  private static double toDouble(Object value) {
    if (value instanceof Number)
      return ((Number) value).doubleValue();
    return value == null ? 0 : MoneyFormat.parse(value.toString());
  }
}
