/*
 * Calls markEditing on the target panel when the combo box's selected item differs from the one
 * seen at the previous action event. Null selections are ignored, and setSuppressed(1) mutes the
 * call.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

/**
 * Notifies the target panel when the combo box selection changes, unless notifications are
 * suppressed.
 */
public class ComboSelectionListener9 implements ActionListener
{
	private AccountTabPanel target;
	private int suppressCount = 0;
	private Object lastSelection;

	public ComboSelectionListener9(AccountTabPanel target)
	{
		this.target = target;
	}

	public void setSuppressed(int number)
	{
		suppressCount = number;
	}

	public void actionPerformed(ActionEvent e)
	{
		JComboBox source = (JComboBox) e.getSource();
		Object item = source.getSelectedItem();

		// nothing selected
		if (item == null)
			return;

		boolean equal = item.equals(lastSelection);
		// The selection is recorded even while muted, so after muting ends a change is measured
		// against the latest item.
		lastSelection = item;

		if (suppressCount == 1)
			return;

		if (!equal && target != null)
			target.markEditing();
	}
}
