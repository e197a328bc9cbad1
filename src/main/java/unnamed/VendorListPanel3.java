/*
 * Adapts RecordEditPanel for vendors by forwarding each toolbar action to a VendorWorkArea
 * controller, which switches between the VendorList and VendorEntry cards and saves, refreshes and
 * prints. onNew, onList and onPrint run the base method first. Each action shows a wait cursor
 * while it runs.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JButton;

public class VendorListPanel3 extends RecordEditPanel 
{
	private VendorWorkArea controller;
	private JButton emailButton;
	
	
    public VendorListPanel3(VendorWorkArea controller)
    {        
        super();
        this.controller = controller;
        setStatus("Vendor List");
    }

	/**
	 * Adds an email button to the button list the base class supplies, and registers
	 * VendorEmailListener for its clicks.
	 */
	@Override
	public void onButtonsChanged(Vector buttons)
    {
    	emailButton = new JButton("email");
    	buttons.add(emailButton);
    	emailButton.addActionListener(new VendorEmailListener(this));
    }
    
    @Override
    public boolean checkValid()
    {
    	// Saves through the controller and then always reports the entry as valid.
    	setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    	controller.saveEntry();
    	setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        return true;
    }

    @Override
    public void onNew(ActionEvent evt)
    {
    	setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    	super.onNew(evt);
    	controller.selectCard("VendorEntry");
    	controller.newEntry();
    	setStatus("Vendor Entry");
    	endEdit();  
    	setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    @Override
    public void reset()
    {
    	setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    	// Resets only when the controller's checkChanges returns true; otherwise the panel keeps
    	// its current state.
    	if(controller.checkChanges())
    	{
    		super.reset();
    	}
    	
    	setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    @Override
    public void onList()
    {
    	setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));     	 
    	super.onList();
    	controller.selectCard("VendorList");
    	endEdit();  
    	showBrowseMode();
    	setStatus("Vendor List");
    	controller.refreshView();
    	setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));    
    }

    @Override
    public void onPrint(ActionEvent evt)
    {
    	setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    	super.onPrint(evt);
    	controller.printEntryOrList();
    	setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
    
    final void deleteVendor(ActionEvent evt)
    {
    	// Only calls the controller's emailEntryOrList.
    	controller.emailEntryOrList();
    }
}
