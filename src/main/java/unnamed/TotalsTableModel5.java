/*
 * Table model that appends a totals row summing the amount due, amount paid and amount remaining
 * columns.
 */
package unnamed;

import java.util.Vector;

public class TotalsTableModel5 extends AccountingEntryTableModel2 {

	public TotalsTableModel5(Object data[][]) {
		super(data);
	}

	@Override
	public void configureColumns() {
		double totalDue = 0.0D;
		double totalPaid = 0.0D;
		double totalRemaining = 0.0D;
		// An empty table still gets a totals row of zeros.
		if(getRowCount() <= 0) {
			addTotalRow(totalDue, totalPaid, totalRemaining);
			return;
		}
		Vector data = getDataVector();
		for(int i = 0; i < data.size(); i++) {
			Vector row = (Vector)data.elementAt(i);
			// Columns 4, 5 and 6 are summed, and cells reading "NSF" in columns 5 and 6 are
			// skipped. Example: due 100.00 and 50.00 with paid 100.00 and NSF give totals of
			// 150.00 due and 100.00 paid.
			totalDue += MoneyFormat.parse((String)row.elementAt(4).toString());
			String amtPaid = row.elementAt(5).toString();
			if(!"NSF".equals(amtPaid))
				totalPaid += MoneyFormat.parse((String)amtPaid);
			String remaining = row.elementAt(6).toString();
			if(!"NSF".equals(remaining))
				totalRemaining += MoneyFormat.parse((String)remaining);
		}

		addTotalRow(totalDue, totalPaid, totalRemaining);
	}
	protected void addTotalRow(double totalDue, double totalPaid, double totalRemaining) {
		Vector totalRow = new Vector();
		// Every other cell of the totals row is an empty TextValue.
		for(int i = 0; i < getColumnCount(); i++)
			totalRow.add(new TextValue());

		totalRow.setElementAt(new TextValue(MoneyFormat.format(totalDue)), getAmountDueColumn());
		totalRow.setElementAt(new TextValue(MoneyFormat.format(totalPaid)), getAmountPaidColumn());
		totalRow.setElementAt(new TextValue(MoneyFormat.format(totalRemaining)), getAmountRemainingColumn());
		addRow(totalRow);
	}
}
