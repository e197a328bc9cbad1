/*
 * Routes logo panel button clicks by source identity: the get button opens the logo chooser, the
 * remove button calls initLayout, and other sources are ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonDispatcher implements ActionListener {
   final LogoPanel owner;

   ButtonDispatcher(LogoPanel fileChooser2) {
      owner = fileChooser2;
   }

   public void actionPerformed(ActionEvent e) {
      Object source = e.getSource();
      // open the file manager
      if (source == owner.getButton) {
         owner.chooseLogo();
      } else if (source == owner.removeButton) {
         owner.initLayout();
      }
   }
}
