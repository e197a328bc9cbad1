package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

/**
 * When the selection on this screen changes and no tenant is selected yet,
 * the form autofills the tenant information.
 */
class AutofillTenantListener implements ActionListener {
  final PaymentEntryForm form;

  AutofillTenantListener(PaymentEntryForm form) {
    this.form = form;
  }

  public void actionPerformed(ActionEvent e) {
    JComboBox combo = (JComboBox)e.getSource();
    Object selection = combo.getSelectedItem();
    if (null == selection) return;
    // The selection is remembered even when nothing is autofilled, so picking the same item again
    // does nothing.
    boolean sameAsBefore = selection.equals(form.previousSelectionB);
    form.previousSelectionB = selection;
    if (!sameAsBefore && (null != form.tenantSelector)) {
      // A tenant id of -1 means none is chosen, so a tenant the user already picked is never
      // overwritten.
      if (-1 == form.tenantSelector.getSelectedTenantId()) {
        // occurs if no tenant currently selected
        try {
          form.selectTenantForUnit();
        } catch (ReportException2 err) {
          Logger.logException(err);
          // A database failure is logged and reported without rethrowing, so the form stays
          // usable.
          ErrorReporter.reportExceptionWithMessage("Error connecting to the database to autofill the tenant information", err, false);
        }
      }
    }
  }
}
