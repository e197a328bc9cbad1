/*
 * Reacts to a tenant combo box selection by asking the ExpenseEntryForm to autofill the building
 * and unit, but only when the selection changed and no unit is chosen yet.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

class ComboAutofillListener implements ActionListener {
  final ExpenseEntryForm owner;

  ComboAutofillListener(ExpenseEntryForm owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    JComboBox box = (JComboBox) e.getSource();
    Object object = box.getSelectedItem();
    if (object == null) {
      return;
    }
    // The previous tenant is compared before being overwritten, so reselecting the same tenant
    // skips the autofill; getSelectedId of -1 means no unit is picked, and a picked unit is left
    // alone.
    boolean dupl = object.equals(this.owner.lastTenant);
    this.owner.lastTenant = object;
    if ((!dupl) && (this.owner.buildingUnitField != null) && (this.owner.buildingUnitField.getSelectedId() == -1))
      try {
        this.owner.autofillUnitForTenant();
      } catch (DatabaseException e1) {
        Logger.logException(e1);
        ErrorReporter.reportExceptionWithMessage(
            "Error connecting to the database to autofill the building and/or unit information",
            e1, false);
      }
  }
}
