/*
 * Renders table cells with a white background and black text. One currency column is right-aligned
 * and shows its Double values through MoneyFormat, while TextValue cells keep the default look.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class CurrencyCellRenderer extends DefaultTableCellRenderer {
	/**
	 * Defaults to the fifth column, index 4, unless another column is given.
	 */
	private int currencyColumn = 4;

	public CurrencyCellRenderer() {
	} //no-arg-construct

	public CurrencyCellRenderer(int column) {
		currencyColumn = column;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row,
													 int column) {
		DefaultTableCellRenderer comp = (DefaultTableCellRenderer) super.getTableCellRendererComponent(table, value, isSelected,
																 hasFocus, row, column);
		// TextValue cells, such as total rows, skip the recoloring and formatting below.
		if (value instanceof TextValue)
			return comp;

		comp.setBackground(Color.white);
		comp.setForeground(Color.black);
		if (column != currencyColumn) {
			comp.setHorizontalAlignment(SwingConstants.LEFT);
		} else {
			// Values in the currency column must be Double; any other type fails the cast.
			comp.setText(MoneyFormat.format(((Double) value).doubleValue()));
			comp.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		return comp;
	}

	public void setCurrencyColumn(int column) {
		currencyColumn = column;
	}

	public int getCurrencyColumn() {
		return currencyColumn;
	}
}
