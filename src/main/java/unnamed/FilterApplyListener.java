/*
 * Applies the work order filter chosen in the owner's date and status combo boxes. It sets wait
 * cursors, passes both choices to the table panel, saves them as settings, reloads the table and
 * restores the default cursors.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterApplyListener implements ActionListener {

  private WorkorderTablePanel filterView;
  private WorkorderFilterPanel filterPanel;
  /**
   * Source of the two combo boxes, while filterPanel only has its cursor changed. Each combo must
   * have a selected item, because toString is called on it directly.
   */
  final WorkorderFilterPanel owner;

  public FilterApplyListener(WorkorderFilterPanel file,
                             WorkorderTablePanel file1,
                             WorkorderFilterPanel file2) {
    owner = file;
    filterView = file1;
    filterPanel = file2;

  }

  public void actionPerformed(ActionEvent actionevent) {
    filterPanel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    filterView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    filterView.loadPreference(owner.dateFilter.getSelectedItem().toString());
    filterView.setStatusFilter(owner.statusFilter.getSelectedItem().toString());
    try {
      // If saving fails, the error is logged and shown to the user, but the table refresh still
      // runs.
      Settings.setValue("workorderTypeFilter.statusType", owner.statusFilter.getSelectedItem().toString());
      Settings.setValue("workorderFilter.dateRange", owner.dateFilter.getSelectedItem().toString());
    } catch (ReportException2 ex) {
      Logger.logException(ex);
      ErrorReporter.reportExceptionWithMessage("Error saving filter preferences", ex, false);
    }
    filterView.refreshTable();
    filterPanel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    filterView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
  }
}
