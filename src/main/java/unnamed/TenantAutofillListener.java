package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

/**
 * When the tenant is changed on this screen and no building is selected yet,
 * the form autofills the building and unit.
 */
class TenantAutofillListener implements ActionListener {
  final ExpenseEntryForm form;

  TenantAutofillListener(ExpenseEntryForm form) {
    this.form = form;
  }

  public void actionPerformed(ActionEvent e) {
    Object selection = ((JComboBox)e.getSource()).getSelectedItem();
    // A null selection is ignored, and lastTenant keeps its old value.
    if (null == selection) return;
    // Choosing the same tenant again also fires this action, but it does not autofill twice.
    boolean sameAsBefore = selection.equals(form.lastTenant);
    // Updated even when a building is already chosen, so the next comparison is against this
    // tenant.
    form.lastTenant = selection;
    // A building the user picked is kept.
    if (!sameAsBefore && -1 == form.buildingUnitField.getSelectedBuildingId()) {
      form.autofillUnitForTenant();
    }
  }
}
