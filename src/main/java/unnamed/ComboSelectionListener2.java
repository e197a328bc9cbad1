/*
 * Marks a record as changed by setting its state to 1 whenever a combo box gets a non-null
 * selection.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

public class ComboSelectionListener2 implements ActionListener {
	private DatabaseRecord target;
	private int mode = 0;

	public ComboSelectionListener2(DatabaseRecord target) {
		this.target = target;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void actionPerformed(ActionEvent event) {
		JComboBox combo = (JComboBox) event.getSource();
		if (combo.getSelectedItem() == null)
			return;
		// In mode 1 a selection leaves the record untouched; the mode starts at 0.
		if (mode == 1)
			return;
		if (target != null)
			target.setState(1);
	}

	public void setTarget(DatabaseRecord target) {
		this.target = target;
	}
}
