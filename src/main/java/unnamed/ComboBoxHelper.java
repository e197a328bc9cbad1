/*
 * Static helpers for combo boxes that replace the item list or fix the display width through a
 * prototype value.
 */
package unnamed;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class ComboBoxHelper {

	public static void setItems(JComboBox combo, Object items[]) {
		// DefaultComboBoxModel selects the first item when the array is not empty.
		combo.setModel(new DefaultComboBoxModel(items));
	}
	public static void setLongPrototype(JComboBox combo) {
		combo.setPrototypeDisplayValue("mmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmm");
	}
	public static void setShortPrototype(JComboBox combo) {
		combo.setPrototypeDisplayValue("mmmmmmmmmmmmmmmmmmmm");
	}

	public ComboBoxHelper() {
	}
}
