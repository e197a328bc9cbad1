package unnamed;

import java.awt.Point;
import java.awt.event.MouseEvent;

import com.jidesoft.grid.SortableTable;

/**
 * A sortable table that shows the text of the cell under the mouse as its tool tip, so cut-off
 * text can be read.
 */
public class TooltipSortableTable extends SortableTable {

	public TooltipSortableTable() {
		// Setting any tool tip text registers the table with Swing's tool tip manager, so
		// getToolTipText is asked for each mouse position.
		setToolTipText("");
	}

	public String getToolTipText(MouseEvent event) {
		Point point = event.getPoint();
		int row = rowAtPoint(point);
		int column = columnAtPoint(point);
		if (row < 0 || column < 0)
			return null;
		Object value = getValueAt(row, column);
		// Dates, nulls, blank text and points outside any cell show no tip.
		if (value == null || value instanceof java.util.Date)
			return null;
		String text = value.toString();
		return StringUtil.isBlank(text) ? null : text;
	}
}
