package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Invokes the matching method when the user clicks on one of the two buttons.
 */
class DualButtonListener implements ActionListener {
  final ChangePasswordPanel owner;

  DualButtonListener(ChangePasswordPanel owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    Object source = e.getSource();
    // Sources are compared by identity, so only these two exact buttons trigger an action.
    if (source == owner.cancelButton) {
      owner.reset();
    } else if (source == owner.saveButton) {
      owner.save();
    }
  }
}
