package unnamed;

import java.util.Vector;

/**
 * Invoices by tenant: number, date, tenant and total (a Double); configureColumns appends a row
 * with the total of all invoices.
 */
public class SubtotalTableModel extends ConfigurableTableModel {

	public SubtotalTableModel(Object[][] data) {
		super(data);
	}

	public String[] getColumnNames() {
		return new String[] { "Invoice #", "Invoice Date", "Tenant", "Total Invoice Amount" };
	}

	public void configureColumns() {
		double total = 0;
		Vector rows = getDataVector();
		// Every row must hold a Double in column 3, or the cast fails.
		for (int i = 0; i < rows.size(); i++)
			total += ((Double) ((Vector) rows.elementAt(i)).elementAt(3)).doubleValue();
		// Call this only once: a second call meets the total row, whose column 3 holds a TextValue
		// rather than a Double.
		Vector totalRow = new Vector();
		for (int i = 0; i < 4; i++)
			totalRow.add(new TextValue(i == 3 ? MoneyFormat.format(total) : ""));
		addRow(totalRow);
	}
}
