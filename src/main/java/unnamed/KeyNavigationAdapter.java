/*
 * Maps keys in the edit panel: Escape (key code 27) cancels editing and Enter (key code 10)
 * commits it; all other keys are ignored.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyNavigationAdapter extends KeyAdapter
{
    final EditableItemPanel owner;

    KeyNavigationAdapter(EditableItemPanel edititempanel)
    {
        super();
        owner = edititempanel;
    }

    public void keyPressed(KeyEvent evt)
    {
        if(evt.getKeyCode() == 27)
            owner.cancelEditing();
        else
        if(evt.getKeyCode() == 10)
            owner.commitEditing();
    }
}
