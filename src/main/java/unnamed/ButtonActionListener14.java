/*
 * Sends clicks from an AccountEntryPanel's view, new and delete buttons to the matching panel
 * method by comparing the event source with each button; other sources are ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionListener14 implements ActionListener {
  final AccountEntryPanel owner;

  ButtonActionListener14(AccountEntryPanel accountEntryPanel) {
    this.owner = accountEntryPanel;
  }

  public void actionPerformed(ActionEvent actionEvent) {
    Object source = actionEvent.getSource();
    if (source == owner.viewButton) {
      owner.viewSelected();
    } else if (source == owner.newButton) {
      owner.newEntry(actionEvent);
    } else if (source == owner.deleteButton) {
      owner.deleteSelected();
    }
  }
}
