package unnamed;

import java.awt.Frame;

import javax.swing.JDialog;

/**
 * The program's dialogs: owned by the given frame, or by the main frame when none is given.
 */
public class BaseDialog extends JDialog {

  public BaseDialog() {
    this(null);
  }

  public BaseDialog(Frame owner) {
    // Resolved inline because the super call must come first in a constructor.
    super(owner != null ? owner : PanelFactory.getMainFrame());
  }
}
