/*
 * Editable combo box that shows up to 15 rows. reloadItems replaces its model with a blank first
 * entry followed by the cities from ValueListLoader, unless AppFlags.enabled is set.
 */
package unnamed;

import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

/**
 * A ComboBox that can retrieve its data from a data source.
 */
public class ReloadingComboBox extends EditableComboBox
{
	
	public ReloadingComboBox()
	{
		super();
		setMaximumRowCount(15);
	}
	public ReloadingComboBox(Object[] items)
	{
		super(items);
		setMaximumRowCount(15);
	}

	public void reloadItems() throws ReportException2
	{
		super.resetCaretPosition();
		// With the flag set, only the caret is reset and the current items stay.
		if (AppFlags.enabled) return;
		Vector items = new Vector();
		// The leading "" gives an empty choice at index 0.
		items.add("");
		items.addAll(ValueListLoader.loadCities());
		this.setModel(new DefaultComboBoxModel(items));
	}
}
