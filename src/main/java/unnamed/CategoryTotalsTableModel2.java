/*
 * Adds subtotal rows to a table whose rows arrive grouped by the Category in column 2, summing the
 * Double amounts in columns 4 and 6, and then appends one final total row.
 */
package unnamed;

import com.drarara.data.accountdata.Category;

import java.util.Vector;

public class CategoryTotalsTableModel2 extends PaymentTotalsTableModel {

	public CategoryTotalsTableModel2(Object[][] rows) {
		super(rows);
	}

	@Override
	public void configureColumns() {

		double balanceTotal = 0;
		double paidTotal = 0;
		// An empty table still gets a single total row of zeros.
		if (getRowCount() <= 0) {
			addTotalRow(balanceTotal, paidTotal);
			return;
		}
		Vector vector = getDataVector();
		Vector v = (Vector) vector.elementAt(0);
		Category key = (Category) v.elementAt(2);
		int insertCount = 0;
		for (int i = 0, row = vector.size(); i < row; i++) {
			// Adding insertCount skips the subtotal rows already inserted; row was captured before
			// any insert, so the loop visits only the original rows.
			Vector dataRow = (Vector) vector.elementAt(i + insertCount);
			Double value = (Double) dataRow.elementAt(4);
			Double paidValue = (Double) dataRow.elementAt(6);
			Category category = (Category) dataRow.elementAt(2);
			if (!key.equals(category)) {
				// subtotal row for the category just finished
				Vector cols = new Vector();
				for (int c = 0; c < 7; c++) {
					cols.add(new TextValue());
				}
				cols.insertElementAt(new TextValue(MoneyFormat.format(balanceTotal)), 4);
				cols.insertElementAt(new TextValue(MoneyFormat.format(paidTotal)), 6);
				insertRow(i + insertCount++, cols);
				key = category;
				// For rows A 10, A 20, B 5 in column 4, a subtotal of 30 goes in before the B row
				// and the running total restarts at 5.
				balanceTotal = value.doubleValue();
				paidTotal = paidValue.doubleValue();
			} else {
				balanceTotal += value.doubleValue();
				paidTotal += paidValue.doubleValue();
			}
		}

		// The last group never meets a category change, so this final row carries its subtotal.
		addTotalRow(balanceTotal, paidTotal);
	}

	private void addTotalRow(double balanceTotal, double paidTotal) {
		Vector v = new Vector();
		for (int i = 0; i < 7; i++) {
			v.add(new TextValue());
		}
		v.setElementAt(new TextValue(MoneyFormat.format(balanceTotal)), 4);
		v.setElementAt(new TextValue(MoneyFormat.format(paidTotal)), 6);
		addRow(v);
	}
}
