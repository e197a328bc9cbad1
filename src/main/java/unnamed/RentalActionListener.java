/*
 * Refreshes the entity list panel's table on any action, but only when the panel reports that it
 * supports editing; otherwise the event is ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RentalActionListener implements ActionListener
{
    final EntityListPanel owner;

    RentalActionListener(EntityListPanel entitylistpanel)
    {
        owner = entitylistpanel;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        if(owner.supportsEditing())
            ((EntityListPanel)owner).table.refresh();
    }
}
