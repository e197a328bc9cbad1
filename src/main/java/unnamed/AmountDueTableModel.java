/*
 * Table model for amounts due whose configureColumns appends a total row built from column 6, the
 * AmountDue column.
 */
package unnamed;

import java.util.Vector;

public class AmountDueTableModel extends ConfigurableTableModel {

	/** Creates a new instance of AmountDueTableModel */
	public AmountDueTableModel(Object[][] cells) {
		super(cells);
	}

	public String[] getColumnNames() {
		return new String[] { "DateDue", "Description", "Category", "Tenant",
				"Building", "Unit", "AmountDue" };
	}

	public void configureColumns() {
		double m_total = 0d;

		// A total row of 0 is still added when there are no rows.
		if (getRowCount() <= 0) {
			addTotalRow(m_total);
			return;
		}

		Vector rows = getDataVector();
		for (int i = 0; i < rows.size(); i++) {
			// iterate each row
			Vector v = (Vector) rows.elementAt(i);
			// Column 6 must hold a String that MoneyFormat can parse; for example, rows of 10.00
			// and 5.50 give a total of 15.50.
			m_total += MoneyFormat.parseAmount((String) v.elementAt(6));
		}

		addTotalRow(m_total);
	}

	private void addTotalRow(double total) {
		// Each of the seven cells holds the same formatted total.
		Vector row = new Vector();
		row.add(new TextValue(MoneyFormat.formatAmount(total)));
		row.add(new TextValue(MoneyFormat.formatAmount(total)));
		row.add(new TextValue(MoneyFormat.formatAmount(total)));
		row.add(new TextValue(MoneyFormat.formatAmount(total)));
		row.add(new TextValue(MoneyFormat.formatAmount(total)));
		row.add(new TextValue(MoneyFormat.formatAmount(total)));
		row.add(new TextValue(MoneyFormat.formatAmount(total)));
		addRow(row);
	}
}
