package unnamed;

/**
 * Table model listing amounts by year, month and tenant.
 */
public class PaymentHistoryTable extends SubtotalTableModel5 {
  /**
   * Column order follows getColumnNames: year, month, tenant, amount.
   */
  public PaymentHistoryTable(Object[][] originalData) {
    super(originalData);
  }

  @Override
  public String[] getColumnNames() {
    return new String[] {
        "Year",
        "Month",
        "Tenant",
        "Amount"

    };
  }
}
