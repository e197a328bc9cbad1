/*
 * Turns a window-closing request into the modal dialog's hideDialog call.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogCloseListener2 extends WindowAdapter {
  final ModalDialog dialog;

  DialogCloseListener2(ModalDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void windowClosing(WindowEvent e) {
    dialog.hideDialog();
  }
}
