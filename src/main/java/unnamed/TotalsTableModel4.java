/*
 * Table model that appends a total row of four TextValue cells, each holding the sum of column 3.
 */
package unnamed;

import java.util.Vector;

public class TotalsTableModel4 extends ReceiptReportTable {

	public TotalsTableModel4(Object[][] aobj) {
		super(aobj);
	}

	/**
	 * Appends a row holding the sum of column 3.
	 */
	@Override
	public void configureColumns() {
		double d = 0.0D;
		// No rows still yields a total row of zero.
		if (getRowCount() <= 0) {
			addTotalRow(d);
			return;
		}
		Vector vector = getDataVector();
		// Column 3 of every row must hold a Double; rows of 10.5 and 4.5 give 15.0.
		for (int i = 0; i < vector.size(); i++)
			d += ((Double) ((Vector) vector.elementAt(i)).elementAt(3))
					.doubleValue();

		addTotalRow(d);
	}

	private void addTotalRow(double d) {
		Vector vector = new Vector();
		for (int i = 0; i < 4; i++)
			vector.add(new TextValue(MoneyFormat.format(d)));

		addRow(vector);
	}
}
