package unnamed;

import java.util.Vector;

/**
   Table model for the tenant rent listing. Optionally appends
   a row holding the total rent.
 */
public class TotalsTableModel extends ConfigurableTableModel {
  public static int defaultColumnCount = 8;
  private boolean includeTotals = true;

  public TotalsTableModel(Object[][] rowData) {
    this(rowData, true);
  }

  public TotalsTableModel(Object[][] rowData, boolean totals) {
    super(rowData);
    includeTotals = totals;
  }

  @Override
  public String[] getColumnNames() {
    return new String[] {
        "Building",
        "Unit",
        "Tenant",
        "Phone",
        "Due Date",
        "Security Deposit",
        "Late Fee",
        "Rent"
        };
  }

  /**
   * The totals row is appended to the data, so a second call sums the previous total row too.
   */
  @Override
  public void configureColumns() {
    if (!includeTotals)
      return;
    double totalRent = 0;

    // With no rows, a totals row of 0 is still added.
    if (getRowCount() <= 0) {
      addTotalRow(totalRent);
      return;
    }

    Vector data = getDataVector();
    for (int i = 0; i < data.size(); i++) {
      // Sum the rent column
      Vector temp = ((Vector)data.elementAt(i));
      // Column 7 is Rent, and each cell's text must parse as money.
      double amountDue = MoneyFormat.parse(temp.elementAt(7).toString());
      totalRent += amountDue;
    }

    // Add the row
    addTotalRow(totalRent);
  }

  /**
   * Adds the totals row, with the given total in the rent column.
   */
  protected void addTotalRow(double totalRent) {
    // The row starts with an empty TextValue in every column, then the total goes into column 7.
    Vector mdr = new java.util.Vector(); // The empty row

    // Fill with empty entries    
    for (int i = 0; i < getColumnCount(); i++)
      mdr.add(new TextValue());

    // Add the value
    mdr.setElementAt(new TextValue(MoneyFormat.format(totalRent)), 7);

    // Add the row
    this.addRow(mdr);
  }
}
