package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends the schedule and late fee buttons to their actions by event source.
 */
class ActionDispatcher implements ActionListener {
  final LateFeeWorkArea owner;

  ActionDispatcher(LateFeeWorkArea owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    // Sources are matched by identity; events from other components are ignored.
    if (e.getSource() == owner.scheduleButton)
      owner.scheduleEntry(e);
    else if (e.getSource() == owner.lateFeeButton)
      owner.generateLateFee(e);
  }
}
