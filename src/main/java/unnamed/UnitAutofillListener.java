package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

/**
 * When the unit is changed on this screen and no tenant is selected yet,
 * the form autofills the tenant information.
 */
class UnitAutofillListener implements ActionListener {
  final ExpenseEntryForm form;

  UnitAutofillListener(ExpenseEntryForm form) {
    this.form = form;
  }

  public void actionPerformed(ActionEvent e) {
    JComboBox combo = (JComboBox)e.getSource();
    Object selection = combo.getSelectedItem();
    if (null == selection) return;
    // The selection is remembered even when no autofill happens.
    boolean sameAsBefore = selection.equals(form.lastUnit);
    form.lastUnit = selection;
    if (!sameAsBefore && (null != form.tenantField)) {
      // An id of -1 means no tenant is chosen, so a tenant the user picked is kept.
      if (-1 == form.tenantField.getSelectedTenantId()) {
        // occurs if no tenant currently selected
        try {
          form.autofillTenantForUnit();
        } catch (ReportException2 err) {
          Logger.logException(err);
          // A failure is logged and reported without rethrowing.
          ErrorReporter.reportExceptionWithMessage("Error connecting to the database to autofill the tenant information", err, false);
        }
      }
    }
  }
}
