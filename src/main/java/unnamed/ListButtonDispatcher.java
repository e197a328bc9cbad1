/*
 * Routes clicks from a RecordEditPanel's toolbar buttons to that panel's handlers by comparing the
 * event source with each button. The edit button is mapped to reset, and any other source is
 * ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ListButtonDispatcher implements ActionListener
{

final RecordEditPanel owner;

    ListButtonDispatcher(RecordEditPanel owner)
    {
        this.owner = owner; 
    }

    /**
     * The comparison is by identity, so the buttons must be the same instances this listener was
     * added to.
     */
    public void actionPerformed(ActionEvent e)
    {
        Object src = e.getSource();

        if (src == owner.newButton)
        {
            owner.onNew(e);
        }

        else if (src == owner.saveButton)
        {
            owner.onSave(e);
        }

        else if (src == owner.listButton)
        {
            owner.onList();
        }
        
        else if (src == owner.printButton)
        {
            owner.onPrint(e);
        }
        
        else if (src == owner.editButton)
        {
            owner.reset();
        }
    }
}
