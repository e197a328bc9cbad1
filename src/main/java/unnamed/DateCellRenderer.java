package unnamed;

import java.util.Date;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows dates in the chosen date format; unset dates show blank.
 */
public class DateCellRenderer extends DefaultTableCellRenderer {

	protected void setValue(Object value) {
		// Anything that is not a Date, null included, falls back to the default text.
		if (value instanceof Date) {
			setText(DateUtil.formatDate((Date) value));
		} else {
			super.setValue(value);
		}
	}
}
