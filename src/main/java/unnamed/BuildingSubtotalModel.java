/*
 * Lease table model with eight columns. Its configureColumns pass inserts a subtotal row wherever
 * the building in column 0 changes, then appends a final one. Subtotals add up the money text in
 * column 7 using MoneyFormat.parse. A null building is replaced with a placeholder Building so the
 * equals comparison can still run.
 */
package unnamed;

import com.drarara.data.Building;

import java.util.Vector;

public class BuildingSubtotalModel extends ConfigurableTableModel {

	public BuildingSubtotalModel(Object[][] rows) {
		super(rows);

	}

	@Override
	public String[] getColumnNames() {
		return new String[] { "Building", "Tenant", "Address", "City", "State", "Lease Begin", "Lease End", "Amount" };

	}

	@Override
	public void configureColumns() {

		double sum = 0;

		// An empty model still gets a single subtotal row showing zero.
		if (this.getRowCount() <= 0) {
			addSubtotalRow(sum);
			return;
		}

		Vector rows = this.getDataVector();
		Vector firstRow = (Vector) rows.elementAt(0);
		Building lastBuilding = (Building) firstRow.elementAt(0);

		if (lastBuilding == null) {
			lastBuilding = new Building(false);
		}

		// k counts the subtotal rows inserted so far, so r + k points past them. For example, one
		// insert at index 2 moves original row 3 to index 4, and r = 3 with k = 1 reads index 4.
		int k = 0;
		int len = rows.size();

		for (int r = 0; r < len; r++) {
			Vector row = (Vector) rows.elementAt(r + k);
			double s = MoneyFormat.parse(row.elementAt(7).toString());
			Building currentBuilding = (Building) row.elementAt(0);

			if (currentBuilding == null) {
				currentBuilding = new Building(false);
			}
			// a subtotal row goes in wherever the building changes
			if (!lastBuilding.equals(currentBuilding)) {

				Vector v = new Vector();

				for (int c = 0; c < 8; c++)
					v.add(new TextValue());

				v.setElementAt(new TextValue(MoneyFormat.format(sum)), 7);

				this.insertRow(r + k, v);
				k++;

				lastBuilding = currentBuilding;
				// The row that triggered the subtotal starts the next building's sum instead of
				// joining the previous building's total.
				sum = s;
			} else {
				sum += s;
			}
		}

		addSubtotalRow(sum);
	}

	protected void addSubtotalRow(double sum) {
		Vector v = new Vector();

		for (int c = 0; c < this.getColumnCount(); c++)
			v.add(new TextValue());

		v.setElementAt(new TextValue(MoneyFormat.format(sum)), 7);

		this.addRow(v);
	}
}
