// Stand-in for the JModalFrame of the jj swingx library (not served by any registry):
// a frame that, when modal, keeps its owner disabled while it is shown.
package nl.jj.swingx.gui.modal;

import java.awt.Frame;

import javax.swing.JFrame;

public class JModalFrame extends JFrame {
  private final Frame owner;
  private final boolean modal;

  public JModalFrame(Frame owner, boolean modal) {
    this.owner = owner;
    this.modal = modal;
  }

  public void setVisible(boolean visible) {
    if (modal && owner != null)
      owner.setEnabled(!visible);
    super.setVisible(visible);
    if (!visible && modal && owner != null)
      owner.toFront();
  }

  public void dispose() {
    if (modal && owner != null)
      owner.setEnabled(true);
    super.dispose();
  }
}
