/*
 * A six-column payment table model whose configureColumns appends a totals row holding the sums of
 * the due, paid and remaining amounts. The amounts are read as Strings from columns 3, 4 and 5 and
 * parsed with MoneyFormat. The totals row is made of TextValue cells that stay blank except for
 * the three formatted sums.
 */
package unnamed;

import java.util.Vector;

public class TotalsTableModel6 extends ConfigurableTableModel {

	public TotalsTableModel6(Object[][] data) {
		super(data);
	}

	@Override
	public String[] getColumnNames() {
		return new String[] { "DateDue",
			"DatePaid", "Description", "AmountDue", "AmountPaid",
			"AmountRemaining" };
	}

	/**
	 * Appends a row holding the totals of the paid, due and remaining columns.
	 */
	@Override
	public void configureColumns() {
		double totalAmountPaid = 0;
		double totalAmountDue = 0;
		double totalAmountRemaining = 0;

		// An empty table still gets a totals row, holding three zero amounts.
		if (this.getRowCount() <= 0) {
			setTotals(totalAmountPaid, totalAmountDue, totalAmountRemaining);
			return;
		}
		Vector dataVector = this.getDataVector();
		// Example: paid cells of 10.00 and 5.50 give a paid total of 15.50. The appended row holds
		// TextValue cells, which the String casts cannot read, so this must run only once per
		// fresh data set.
		for (int i = 0; i < dataVector.size(); i++) {
			Vector row = (Vector) dataVector.elementAt(i);
			double subTotalAmountPaid = MoneyFormat
					.parseAmount((String) row.elementAt(4));
			totalAmountPaid += subTotalAmountPaid;

			double subTotalAmountDue = MoneyFormat.parseAmount((String) row
					.elementAt(3));
			totalAmountDue += subTotalAmountDue;

			double subTotalAmountRemaining = MoneyFormat
					.parseAmount((String) row.elementAt(5));
			totalAmountRemaining += subTotalAmountRemaining;
		}
		setTotals(totalAmountPaid, totalAmountDue, totalAmountRemaining);
	}

	private void setTotals(double totalAmountPaid, double totalAmountDue,
			double totalAmountRemaining) {
		Vector emptyRow2 = new Vector();
		// Six empty cells come first so that setElementAt can fill indices 3 to 5.
		for (int i = 0; i < 6; i++) {
			emptyRow2.add(new TextValue());
		}

		emptyRow2.setElementAt(new TextValue(MoneyFormat
				.formatAmount(totalAmountPaid)), 4);
		emptyRow2.setElementAt(new TextValue(MoneyFormat
				.formatAmount(totalAmountDue)), 3);
		emptyRow2.setElementAt(new TextValue(MoneyFormat
				.formatAmount(totalAmountRemaining)), 5);

		this.addRow(emptyRow2);

	}

}
