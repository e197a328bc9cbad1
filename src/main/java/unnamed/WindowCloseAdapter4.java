/*
 * When the window is being closed, calls closeDialog on its UpgradeDialog owner.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseAdapter4 extends WindowAdapter {
  final UpgradeDialog owner;

  WindowCloseAdapter4(UpgradeDialog owner) {
    this.owner = owner;
  }

  @Override
  public void windowClosing(WindowEvent e) {
    owner.closeDialog();
  }
}
