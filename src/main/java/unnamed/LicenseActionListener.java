package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Save stores the licence entered; Cancel reloads the stored one.
 */
class LicenseActionListener implements ActionListener {
  final LicensePanel panel;

  LicenseActionListener(LicensePanel panel) {
    this.panel = panel;
  }

  public void actionPerformed(ActionEvent e) {
    // The source is matched by identity against the panel's two buttons; any other source does
    // nothing.
    if (e.getSource() == panel.saveButton)
      panel.saveLicense();
    else if (e.getSource() == panel.cancelButton)
      panel.clearAndRefresh();
  }
}
