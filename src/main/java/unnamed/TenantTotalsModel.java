package unnamed;

/**
 * Payments with their building share, the building given by its name.
 */
public class TenantTotalsModel extends PaymentTotalsTableModel {

  /**
   * Adds nothing to PaymentTotalsTableModel; the rows pass to it as given.
   */
  public TenantTotalsModel(Object[][] data) {
    super(data);
  }
}
