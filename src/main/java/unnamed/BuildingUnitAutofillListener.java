package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

/**
 * Autofills building and unit only when the combo reports a new item and the unit combo has
 * nothing selected yet.
 */
class BuildingUnitAutofillListener implements ActionListener
{
  final AccountingEntryPanel owner;

  BuildingUnitAutofillListener(AccountingEntryPanel paramAccountingEntryPanel)
  {
    this.owner = paramAccountingEntryPanel;
  }

  public void actionPerformed(ActionEvent paramActionEvent)
  {
    JComboBox localJComboBox = (JComboBox)paramActionEvent.getSource();
    Object localObject = localJComboBox.getSelectedItem();
    if (localObject == null) {
      return;
    }
    // Compared before lastSelection is overwritten, so repeated events for the same item never
    // autofill twice.
    boolean bool = localObject.equals(this.owner.lastSelection);

    this.owner.lastSelection = localObject;
    // only autofill when the selection changed and nothing is selected yet
    if ((!bool) && (this.owner.locationPicker.getUnitCombo().getSelectedIndex() == -1))
    try
    {
      this.owner.syncUnitFromTenant();
    }
    catch (ReportException2 localReportException2) {
      Logger.logException(localReportException2);
      ErrorReporter.reportExceptionWithMessage("Error connecting to the database to autofill the building and/or unit information", localReportException2, false);
    }
  }
}
