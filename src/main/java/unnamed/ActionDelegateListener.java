package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the e-mail button's clicks to the work order list panel.
 */
class ActionDelegateListener implements ActionListener {
  final WorkorderListPanel owner;

  ActionDelegateListener(WorkorderListPanel owner) {
    this.owner = owner;
  }

  /**
   * Every event, whatever its source, goes to the e-mail handler.
   */
  public void actionPerformed(ActionEvent e) {
    owner.onEmailClicked(e);
  }
}
