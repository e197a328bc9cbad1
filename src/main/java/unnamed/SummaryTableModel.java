/*
 * Holds due-amount rows and appends one total row summing the amount column when the columns are
 * configured.
 */
package unnamed;

import java.util.Vector;

public class SummaryTableModel extends ConfigurableTableModel {

	public SummaryTableModel(Object[][] data) {

		super(data);
	}

	@Override
	public String[] getColumnNames() {

		return new String[] {
				"DateDue", "Unit", "Description", "Category", "Tenant", "AmountDue"
		};
	}

	@Override
	public void configureColumns() {

		double total = 0;

		if (getRowCount() <= 0) {
			addTotalRow(total);
			return;
		}

		Vector vector = getDataVector();

		for (int i = 0; i < vector.size(); i++) {

			Vector element = (Vector) vector.elementAt(i);
			String amount = (String) element.elementAt(5);
			// Column 5 must hold amount text; for example, rows of "10.00" and "5.50" add up to
			// 15.50.
			total += MoneyFormat.parseAmount(amount);
		}

		addTotalRow(total);
	}

	private void addTotalRow(double total) {
		// All six cells of the added row carry the same formatted total, and an empty table still
		// gets a row showing zero.
		Vector newRow = new Vector();

		for (int i = 0; i < 6; i++) {
			newRow.add(new TextValue(MoneyFormat.format(total)));
		}

		addRow(newRow);
	}
}
