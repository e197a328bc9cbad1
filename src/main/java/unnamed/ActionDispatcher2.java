package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends the dialog's save and cancel buttons to onSave and onCancel by event source.
 */
class ActionDispatcher2 implements ActionListener {
  final SaveCancelDialog owner;

  ActionDispatcher2(SaveCancelDialog owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    // Sources are matched by identity; events from any other component do nothing.
    if (e.getSource() == owner.saveButton)
      owner.onSave(e);
    else if (e.getSource() == owner.cancelButton)
      owner.onCancel(e);
  }
}
