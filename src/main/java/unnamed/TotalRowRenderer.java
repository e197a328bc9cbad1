package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 *  This renderer changes the background to white by default. Total rows
 * (TextValue objects) are shown in light gray, with the total in the total
 * column and a "Total:" label in the column before it.
 */
public class TotalRowRenderer extends DefaultTableCellRenderer
{
	/**
	 * Index of the column that shows totals; the column before it shows the "Total:" label.
	 */
	private int totalColumn;

	/**
	 * Creates a new renderer.
	 * @param totalColumn the column that shows the totals
	 */
	public TotalRowRenderer(int totalColumn)
	{
		super();
		this.totalColumn = totalColumn;
	}

	/**
	 * Creates a component that will be used for painting the specified cell in
	 * the table.
	 * @param table - the table that is asking the renderer to paint.
	 * @param value - the value to be assigned to table.
	 * @param isSelected - true if cell is selected.
	 * @param isFocused - true if cell has input focus.
	 * @param row - the row of the cell being painted
	 * @param col - the column of the cell being painted
	 * @return Returns the component used for drawing the cell
	 */
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean isFocused, int row, int col)
	{
		DefaultTableCellRenderer component;
		component = (DefaultTableCellRenderer )super.
				getTableCellRendererComponent(table, value, isSelected,
				isFocused, row, col);
		// Colors are reset on every call because the renderer reuses one component for every cell.
		component.setBackground(Color.white);
		component.setForeground(Color.black);
		if (col != totalColumn)
			component.setHorizontalAlignment(SwingConstants.LEFT);
		else
			component.setHorizontalAlignment(SwingConstants.RIGHT);

		// Only TextValue cells count as total rows; all other cells keep the plain look.
		if (!(value instanceof TextValue))
			return component;

		component.setBackground(Color.lightGray);
		component.setForeground(Color.black);
		component.setHorizontalAlignment(SwingConstants.RIGHT);
		if (col == totalColumn)
			component.setText(((TextValue )value).getValue());
		else if (col == totalColumn - 1)
			component.setText("Total:");
		else
			component.setText("");
		return component;
	}

}
