/*
 * Sends a test email through the settings work area on any action, ignoring the event itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshActionListener3 implements ActionListener {
   final EmailSettingsWorkArea workArea;

   RefreshActionListener3(EmailSettingsWorkArea workArea) {
      this.workArea = workArea;
   }

   public void actionPerformed(ActionEvent e) {
      workArea.sendTestEmail();
   }
}
