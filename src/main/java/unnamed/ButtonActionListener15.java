/*
 * Routes button clicks from a VendorTabbedPanel to its view, new-vendor and delete actions. It
 * picks the action by comparing the event source against the owner's button fields.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionListener15 implements ActionListener
{
    final VendorTabbedPanel owner;
	
	ButtonActionListener15(VendorTabbedPanel owner)
	{
        this.owner = owner;
    }//end constructor
	

    public void actionPerformed(ActionEvent ae)
	{
		Object source = ae.getSource();

        // Sources are matched by reference, so a click from any other component is ignored.
        if (source == owner.viewButton)
			owner.viewSelected();
        else if (source == owner.newButton)
            owner.newVendor(ae);
        else if (source == owner.deleteButton)
			owner.deleteSelected();
        
    }//end function

}//end class
