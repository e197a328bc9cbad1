/*
 * Combo box offering Workorder.options, showing up to 15 entries before its popup scrolls.
 */
package unnamed;

import javax.swing.JComboBox;

public class MaxRowsComboBox extends JComboBox {

	public MaxRowsComboBox() {
		super(Workorder.options);
		setMaximumRowCount(15);
	}
}
