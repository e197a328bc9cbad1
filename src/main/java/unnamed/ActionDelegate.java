/*
 * Forwards every action event it receives, unchanged, to the given panel's onEmail handler.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionDelegate implements ActionListener
{
   final TenantPanel target;

   ActionDelegate(TenantPanel target)
   {
      this.target = target;
   }

   public void actionPerformed(ActionEvent e)
   {
      target.onEmail(e);
   }
}
