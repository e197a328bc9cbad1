/*
 * Holds due items in seven columns. configureColumns sums the AmountDue column and appends a total
 * row.
 */
package unnamed;

import java.util.Vector;

public class DueItemsTableModel extends ConfigurableTableModel {

	public DueItemsTableModel(Object[][] data) {
		super(data);
	}

	@Override
	public String[] getColumnNames() {
		return new String[] { "DateDue", "Description", "Tenant", "Building", "Unit", "Phone", "AmountDue" };
	}

	@Override
	public void configureColumns() {
		double amount = 0.0;
		if (getRowCount() <= 0) {
			addTotalRow(amount);
			return;
		}
		Vector vector = getDataVector();
		// Column 6 is AmountDue; for example, rows holding "10.00" and "5.50" give a total of
		// 15.5.
		for (int i = 0; i < vector.size(); i++)
			amount += MoneyFormat.parse((String) ((Vector) vector.elementAt(i)).elementAt(6));

		addTotalRow(amount);
	}

	private void addTotalRow(double total) {
		Vector vector = new Vector();
		// All seven cells carry the same formatted total as TextValue, so an empty table gets a
		// single row of zero totals.
		for (int i = 0; i < 7; i++)
			vector.add(new TextValue(MoneyFormat.format(total)));

		addRow(vector);
	}
}
