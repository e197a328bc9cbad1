/*
 * Sends clicks from an ImageListPanel's view, add and delete buttons to that panel's view, import
 * and delete methods. It matches the event source by identity and ignores any other source.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionListener5 implements ActionListener
{
    final ImageListPanel owner;

    ButtonActionListener5(ImageListPanel listtablepanel)
    {
        owner = listtablepanel;
    }

    public void actionPerformed(ActionEvent event)     {
        Object source = event.getSource();
        if(source == owner.viewButton)
            owner.viewImage();
        else
        if(source == owner.addButton)
            owner.importImages();
        else
        if(source == owner.deleteButton)
            owner.deleteImages();
    }

}
