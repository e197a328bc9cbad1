/*
 * Combo box showing up to 15 rows. reloadTenants refills it with a blank entry followed by the
 * loaded states, unless AppFlags.enabled is set.
 */
package unnamed;

import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

public class PopulatedComboBox extends EditableComboBox {
    public PopulatedComboBox() {
        setMaximumRowCount(15);
    }

    public PopulatedComboBox(Object[] objects) {
        super(objects);
        setMaximumRowCount(15);
    }

    public void reloadTenants() throws ReportException2 {
        super.resetCaretPosition();
        // When the flag is set, the current model stays as it is after the caret reset.
        if (AppFlags.enabled) {
            return;
        }
        Vector states = new Vector();
        // The leading empty string lets the user pick no value.
        states.add("");
        states.addAll(ValueListLoader.loadStates());
        setModel(new DefaultComboBoxModel(states));
    }
}
