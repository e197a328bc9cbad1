/*
 * Wraps one panel in a modal dialog; the panel sets the result field and then closes the dialog.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Component;

import javax.swing.JDialog;
import javax.swing.WindowConstants;

/**
 * A modal dialog around one panel; the panel sets result (1 saved, 2 cancelled) and closes it.
 */
public class ModalDialog extends JDialog {
  /**
   * Starts at 2, so a dialog closed without the panel setting a result counts as not saved.
   */
  int result = 2;

  public ModalDialog(Frame owner, String title) {
    super(owner, title, true);
    setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    addWindowListener(new DialogCloseListener2(this));
    getContentPane().setLayout(new BorderLayout());
  }

  public void setContent(Component content) {
    getContentPane().add(content, BorderLayout.CENTER);
    // Packed first, so centring on the owner uses the final size.
    pack();
    setLocationRelativeTo(getOwner());
  }

  public boolean isSaved() {
    return result == 1;
  }

  void closeDialog() {
    setVisible(false);
    dispose();
  }

  void hideDialog() {
    setVisible(false);
  }
}
