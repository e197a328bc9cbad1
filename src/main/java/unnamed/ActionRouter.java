/*
 * Routes button clicks from the error report dialog by comparing the event source with its send
 * and don't-send buttons, calling the matching dialog method; clicks from any other source are
 * ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRouter implements ActionListener {
  final ErrorReportDialog owner;

  ActionRouter(ErrorReportDialog dialog) {
    this.owner = dialog;
  }

  public void actionPerformed(ActionEvent e) {
    Object obj = e.getSource();
    if (obj == owner.sendButton) {
      owner.sendReport(e);
    }
    if (obj == owner.dontSendButton) {
      owner.dontSend(e);
    }
  }
}
