package unnamed;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * A dialog whose close box can be switched off.
 */
public class BaseDialog2 extends JDialog {

  /**
   * Starts closable, since a JDialog hides on close by default.
   */
  public BaseDialog2(JFrame owner) {
    super(owner);
  }

  /** Not closable: the close box does nothing and the window listeners decide. */
  public void setClosable(boolean closable) {
    // Closable hides the dialog rather than disposing of it.
    setDefaultCloseOperation(closable ? WindowConstants.HIDE_ON_CLOSE : WindowConstants.DO_NOTHING_ON_CLOSE);
  }
}
