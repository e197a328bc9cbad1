/*
 * Dispatches the building list panel's button clicks by comparing the event source with its
 * viewButton, deleteButton and newButton fields and calling the matching view, delete or
 * new-building method; clicks from any other source do nothing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonGroupListener implements ActionListener
{
    final BuildingListPanel owner;

    ButtonGroupListener(BuildingListPanel buildinglistpanel)
    {
        owner = buildinglistpanel;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        Object source = actionevent.getSource();
        if(source == owner.viewButton)
            owner.viewSelected();
        else
        if(source == owner.deleteButton)
            owner.deleteSelected();
        else
        if(source == owner.newButton)
            owner.newBuilding();
    }
}
