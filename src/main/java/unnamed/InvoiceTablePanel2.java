/*
 * Table model with four fixed headers for invoice rows: number, date, tenant and total amount. It
 * configures no columns.
 */
package unnamed;

public class InvoiceTablePanel2 extends ConfigurableTableModel {
	public InvoiceTablePanel2(Object obj[][]) {
		super(obj);
	}

	@Override
	public String[] getColumnNames() {
		return new String[] {
			"Invoice #",
			"Invoice Date", "Tenant",
			"Total Invoice Amount"
		};
	}

	@Override
	public void configureColumns() {
	}
}
