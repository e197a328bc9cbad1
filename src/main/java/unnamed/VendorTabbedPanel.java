/*
 * Shows vendors in a multi-select table with view, new and delete buttons on the right, all
 * sharing one TabbedButtonListener. Viewing loads the selected vendor into the controller's
 * VendorEntry panel and switches to it, and new resets that panel first. Deleting checks every
 * selected vendor for references before removing any. The table reloads when the panel is shown,
 * unless AppFlags.enabled is set, and after each delete; printList and emailSelected work on the
 * table's vendors directly.
 */
package unnamed;

import com.drarara.data.Vendor;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;

public class VendorTabbedPanel extends JPanel
{
    private VendorTable vendorTable;
    JButton viewButton = new JButton();
    JButton newButton = new JButton();
    JButton deleteButton = new JButton();
    private VendorWorkArea controller;

    public VendorTabbedPanel(VendorWorkArea controller)
    {
        this.controller = controller;
        vendorTable = new VendorTable();
        vendorTable.setParent(this);
        setLayout(new BorderLayout());
        add(vendorTable);
        vendorTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        Vector buttons = new Vector();
        buttons.add(viewButton);
        buttons.add(newButton);
        buttons.add(deleteButton);

        ButtonIcons.initButton(viewButton, "tabbedPanel/viewTabbedButton");
        ButtonIcons.initButton(newButton, "tabbedPanel/newTabbedButton");
        ButtonIcons.initButton(deleteButton, "tabbedPanel/deleteTabbedButton");

        add(PanelFactory.createButtonPanel(buttons), BorderLayout.EAST);
        TabbedButtonListener listener = new TabbedButtonListener(this);
        viewButton.addActionListener(listener);
        newButton.addActionListener(listener);
        deleteButton.addActionListener(listener);
    }

    @Override
    public void setVisible(boolean isVisible)
    {
        super.setVisible(isVisible);
        
        // Reloads the table each time the tab is shown, unless AppFlags.enabled is set.
        if (!AppFlags.enabled && isVisible)
        {
            vendorTable.refresh();
        }
    }

    public void refreshTable()
    {
        // only refresh while this tab is visible
        if (isVisible())
        {
            vendorTable.refresh();
        }
    }

    /**
     * Selects the entry card, refreshes the controller's list, resets the entry, then shows the
     * card, in that order.
     */
    private void showVendorEntry()
    {
    	controller.selectCard("VendorEntry");
    	controller.refreshList();
    	controller. resetEntry();
    	controller.showCard("VendorEntry");        
    }

    void deleteSelected()
    {
        if (vendorTable.getSelectedCount() <= 0)
        {
            MessageDialogs.showMessage("You must first select which item to delete",
                            "No Item Selected");
            return;
        }

        // A confirmWarning result of 1 is treated as a refusal, and any other answer goes on to
        // delete. A single selected row gets the singular wording.
        if (DialogOwner.confirmWarning(
                        (vendorTable.getSelectedCount() == 1) ?
                        "Are you sure you want to delete this entry ?" :
                        "Are you sure you want to delete these entries ?") == 1)
        {
            return;
        }

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        try
        {
            // The first pass only checks references. If any selected vendor is still referenced,
            // the method returns before deleting anything: with three selected and the second in
            // use, none are removed. The finally block still refreshes the table and restores the
            // cursor on that return.
            int[] index = vendorTable.getSelectedRows();
            
            for (int n = 0; n < index.length; n++)
            {
                Vendor vendor = vendorTable.getVendorAt(index[n]);                
                
                if (ReferenceChecker.isVendorInUse(vendor.getId()))
                {
                	MessageDialogs.showMessage(
        				"Cannot delete these entries because at least one\n" +
        				"vendor (" + vendor.getName() +
        				") is still\n" + "referenced by another section of the application.",
        				"Error Deleting Vendor");
                	return;
                }
            }
                        
            // The second pass deletes. A DatabaseException stops it, leaves the vendors before the
            // failing one deleted, and is logged and reported.
            for (int n = 0; n < index.length; n++)
            {
                VendorDao.deleteVendor(vendorTable.getVendorAt(index[n]));
            }
        }

        catch (DatabaseException f)
        {
            ErrorLogger.logException(f);
            ErrorReporter.reportExceptionWithMessage("Error could not delete item from the database",
                    f,
                    false);
        }

        finally
        {
            refreshTable();
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    /**
     * Returns true only when a vendor was loaded into the entry panel and that card was shown. It
     * returns false when nothing is selected or the database fails, and the cursor is restored
     * either way.
     */
    public boolean viewSelected()
    {
        if (vendorTable.getSelectedRow() < 0)
        {
            MessageDialogs.showMessage("You must first select which vendor to view",
                            "No Vendor Selected");
            return false;
        }
        
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        try
        {
            
            Vendor vendor = vendorTable.getSelectedVendor();            
            controller.getEntryPanel("VendorEntry").setVendor(vendor);          
            showVendorEntry();           
            return true;
        }

        catch (DatabaseException e)
        {
            ErrorLogger.logException(e);
            ErrorReporter.reportExceptionWithMessage("Error loading information for vendor",
                    e,
                    false);
            return false;
        }

        finally
        {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    void newVendor(ActionEvent evt)
    {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Resets the entry panel before showing it, so a new vendor does not start from the
        // previously viewed one.
        controller.getEntryPanel("VendorEntry").reset();
        showVendorEntry();        
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));        
    }

    public void printList()
    {
    	File reportLocation = ReportFiles.findReportFile("VendorListPrint.xml");
        // Takes column 6 of the table's vendors and copies the values into a Vendor array, so that
        // column must hold Vendor objects. The list is then printed with the VendorListPrint.xml
        // report.
        Vector vector = TableModelUtils.getColumnValues(vendorTable.getVendors(), 6);        
        ReportPreviewer.print(this, reportLocation, VendorTableModels.createVendorTableModel((Vendor[])vector.toArray(new Vendor[vector.size()])));       
    }
    
    public void emailSelected()
    {
    	Vector vendors = vendorTable.getSelectedVendors();
    	
    	if (vendors.size() <= 0)
        {
            MessageDialogs.showMessage("You must first select which vendor to email.",
                            "No Vendor Selected");
            return;
        }
    	
    	// Vendors without an email are skipped. If none remain, the method stops; if only some are
    	// missing, it warns and still emails the rest, so three selected with two addresses sends
    	// to those two.
    	Vector emails =new Vector();
    	
    	for(Iterator iterator = vendors.iterator(); iterator.hasNext(); )
    	{
    		Vendor vendor = (Vendor)iterator.next();
    		
    		if(vendor.hasEmail())
    		{
    			emails.add(vendor.getEmail());
    		}
    	}
    	
    	if(emails.size() == 0)
    	{
    		MessageDialogs.showMessage("None of the selected vendors have an email address.",
                    "No Valid Emails");
    		return;
    	}
    	else if(emails.size() != vendors.size())
    	{
    		MessageDialogs.showParentMessage("Some of the selected vendors have no email.",
                    "Missing Emails");
    	}
    	
    	EmailSender.sendToList(emails);
    }
}
