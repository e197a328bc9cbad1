/*
 * Switches the import/export panel to the Outlook, database or QIF view, depending on which of the
 * owner's buttons fired. It first restores the normal icon on the Outlook and database buttons and
 * repaints the owner at the end.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ThreeButtonActionListener implements ActionListener {
  final ImportExportPanel owner;

  ThreeButtonActionListener(ImportExportPanel owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    ButtonIcons.setNormalIcon(owner.outlookButton);
    ButtonIcons.setNormalIcon(owner.databaseButton);
    Object source = e.getSource();
    if (source == owner.outlookButton) {
      owner.showOutlookPanel();
    } else if (source == owner.databaseButton) {
      owner.showDatabasePanel();
    } else if (source == owner.qifButton) {
      owner.showQifPanel();
    }
    owner.repaint();
  }
}
