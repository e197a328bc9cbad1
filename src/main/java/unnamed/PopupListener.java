/*
 * Opens the owning text field's popup menu at the mouse position. Both press and release are
 * checked because platforms differ on which of the two is the popup trigger.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PopupListener extends MouseAdapter 
{
 	final ContextMenuTextField owner;
 	
 	PopupListener(ContextMenuTextField owner) 
 	{
 		super();
        this.owner = owner; 
    }
    
    public void mousePressed(MouseEvent e) 
    {
        if (e.isPopupTrigger()) 
        {
            owner.popupMenu.show(e.getComponent(), e.getX(), e.getY());
        }
    }
    
    public void mouseReleased(MouseEvent e) 
    {
        if (e.isPopupTrigger()) 
        {
            owner.popupMenu.show(e.getComponent(), e.getX(), e.getY());
        }
    }
}
