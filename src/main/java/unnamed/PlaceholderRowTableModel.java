package unnamed;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * A copy of a table for printing, from which the rows that stand for placeholder records (such
 * as the "All" entries of the selection lists) can be removed.
 */
public class PlaceholderRowTableModel extends DefaultTableModel {

	public PlaceholderRowTableModel(Object[][] data, Object[] columnNames) {
		super(data, columnNames);
	}

	public void removePlaceholderRows() {
		// Walking backwards keeps the indexes of rows not yet visited valid as rows are removed.
		for (int row = getRowCount() - 1; row >= 0; row--) {
			Vector cells = (Vector) getDataVector().elementAt(row);
			for (int i = 0; i < cells.size(); i++) {
				Object cell = cells.elementAt(i);
				if (cell instanceof DatabaseRecord && ((DatabaseRecord) cell).isPlaceholder()) {
					removeRow(row);
					// One placeholder cell is enough; stop so the removed row is not read again.
					break;
				}
			}
		}
	}
}
