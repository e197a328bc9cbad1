package unnamed;

import java.util.Vector;

/**
 * Report rows of year, month and amount; configureColumns appends a total row of the amount
 * column.
 */
public class DataTableModel extends ConfigurableTableModel {

  public DataTableModel(Object[][] data) {
    super(data);
  }

  public String[] getColumnNames() {
    return new String[] {"Year", "Month", "Amount"};
  }

  /**
   * Sums the last column (text amounts) and adds the total row, also for an empty table.
   */
  public void configureColumns() {
    double total = 0.0;
    Vector rows = getDataVector();
    // The amount is always taken from the last column, whatever the column count.
    int amountColumn = getColumnCount() - 1;
    for (int i = 0; i < rows.size(); i++) {
      Object value = ((Vector) rows.elementAt(i)).elementAt(amountColumn);
      // Null cells are skipped and the others are parsed from their text; for example, rows of
      // 10.00 and 5.50 add up to 15.50.
      if (value != null)
        total += MoneyFormat.parse(value.toString());
    }
    // Added even for an empty table, where the total row shows 0.
    addTotalRow(total);
  }

  protected void addTotalRow(double total) {
    Vector totalRow = new Vector();
    // Every cell starts as an empty TextValue, and only the last cell gets the total.
    for (int i = 0; i < getColumnCount(); i++)
      totalRow.add(new TextValue());
    totalRow.setElementAt(new TextValue(MoneyFormat.format(total)), getColumnCount() - 1);
    addRow(totalRow);
  }
}
