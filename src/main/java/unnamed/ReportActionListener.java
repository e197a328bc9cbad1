/*
 * Enables all of the owner's buttons when its units button fires; events from any other source do
 * nothing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReportActionListener implements ActionListener
{
    final BuildingPanel2 owner;

    ReportActionListener(BuildingPanel2 owner_)
    {
        owner = owner_;
    }

    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == owner.unitsButton)
        {
            owner.enableAllButtons();
        }
    }
}
