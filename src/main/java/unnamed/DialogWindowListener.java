/*
 * Lets the window's close control hide the error report dialog through the dialog's hideDialog
 * method.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogWindowListener extends WindowAdapter {
  final ErrorReportDialog dialog;

  DialogWindowListener(ErrorReportDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void windowClosing(WindowEvent e) {
    dialog.hideDialog();
  }
}
