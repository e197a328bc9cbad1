/*
 * Lists contacts from OutlookUtil in a table and imports the selected ones into the application's
 * own records, choosing the record kind from the type combo in the extra component. getTableRows
 * gives each contact a row with a display name, the city and the ContactData object, and asks for
 * the vendor variant of the contacts when the type is Vendors. handleButtonAction starts an
 * ImportContactsTask and waits for it to finish. Each of the four import methods converts every
 * selected ContactData, marks it changed, saves it through its own store, and reports progress to
 * the ProgressReporter it is given.
 */
package unnamed;

import com.drarara.data.Tenant;
import com.drarara.data.Vendor;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class OutlookImportPanel extends EntityListPanel
{

    @Override
    public String getButtonLabel()
    {
        return "Import From Outlook";
    }
    
    @Override
    public JComponent createExtraComponent()
    {
        JPanel panel = new JPanel(new BorderLayout(2, 2));
        panel.add(getTypeCombo(), BorderLayout.SOUTH);
        panel.setBackground(ColorPalette.lightBlue);
        return panel;
    }
    
    @Override
    public String getTitle()
    {
        return "Import to:";
    }

    
    @Override
    public JPanel createTopPanel()
    {
        JLabel label = new JLabel("Outlook Contacts");
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panel.add(label);

        return panel;
    }

    @Override
    public void handleButtonAction(ActionEvent evt)
    {
        // A negative selected row means nothing is selected, so no import starts.
        if(getTable().getSelectedRow() < 0)
        {
             MessageDialogs.showMessage("You must first select which contact(s)" +
                     " to import/export", 
                            "No Contact(s) Selected");
            return;
        }
        
        ProgressDialog progressTask = new ImportContactsTask(this, 
            "Importing Contacts", "Importing Contacts", SortConstants.sortColumn);
        
        progressTask.setVisible(true);

        // Yields in a loop until the task reports completion, so the cursor reset and the success
        // message come only after the import has ended.
        while (!progressTask.isComplete())
        {
            Thread.yield();
        }

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        
        MessageDialogs.showCheckmarkMessage(
                "Contacts succesfully imported.",
                "Contacts succesfully imported");
    }
    
    final void importContacts(ProgressReporter monitor) throws DatabaseException
    {
        // Progress for item n uses its index before that item is counted: with four contacts,
        // percentOf is called with 0, 1, 2 and 3 out of 4, and a final call reports 100. An empty
        // selection goes straight to 100. A DatabaseException stops the loop and leaves the
        // contacts saved before it in place.
        Vector items = getSelectedValues();
        int length = items.size();

        for (int n = 0; n < length; n++)
        {
            ContactData data = (ContactData)items.get(n);    
            ContactInfo2 contact = ContactConverter.toLandlord(data);
            contact.markChanged();            
            ContactRepository.save(contact);
            monitor.updateProgress(
                    PanelFactory.percentOf(n, length),
                    "Imported contact " + contact.displayName());
        }
        
        monitor.updateProgress(
                100,
                "All contacts imports");
    }
    
    final void importTenants(ProgressReporter monitor) throws DatabaseException
    {
        // Same loop as importContacts, but it converts to Tenant and saves through TenantDao.
        Vector items = getSelectedValues();
        int length = items.size();

        for (int n = 0; n < length; n++)
        {
            ContactData data = (ContactData)items.get(n);    
            Tenant tenant = ContactConverter.toTenant(data);
            tenant.markChanged();            
            TenantDao.saveTenant(tenant);
            monitor.updateProgress(
                    PanelFactory.percentOf(n, length),
                    "Imported tenant " + tenant.getFullName());
        }
        
        monitor.updateProgress(
                100,
                "All contacts imports");
    }
    
    final void importVendors(ProgressReporter monitor) throws DatabaseException
    {
        // Same loop, but it converts to Vendor and saves through VendorDao.
        Vector items = getSelectedValues();
        int length = items.size();

        for (int n = 0; n < length; n++)
        {
            ContactData data = (ContactData)items.get(n);    
            Vendor vendor = ContactConverter.toVendor(data);
            vendor.markChanged();            
            VendorDao.saveVendor(vendor);
            monitor.updateProgress(
                    PanelFactory.percentOf(n, length),
                    "Imported vendor " + vendor.getName());
        }
        
        monitor.updateProgress(
                100,
                "All contacts imports");
    }
    
    final void importLandlords(ProgressReporter monitor) throws DatabaseException
    {
        // Same loop, but it converts to ContactInfo and saves through LandlordDao.persistLandlord.
        Vector items = getSelectedValues();
        int length = items.size();

        for (int n = 0; n < length; n++)
        {
            ContactData data = (ContactData)items.get(n);    
            ContactInfo contact = ContactConverter.toContact(data);
            contact.markChanged();            
            LandlordDao.persistLandlord(contact);
            monitor.updateProgress(
                    PanelFactory.percentOf(n, length),
                    "Imported landlord " + contact.getDisplayName());
        }
        
        monitor.updateProgress(
                100,
                "All contacts imports");
    }
    
    @Override
    public Object[][] getTableRows()
    {        
        // The Vendors type requests getContacts(true); every other type uses getContacts(false).
        Vector contacts = "Vendors".equals(getSelectedType()) ? OutlookUtil.getContacts(true) :
            OutlookUtil.getContacts(false);
        Object[][] rows = new Object[contacts.size()][];
        int n = 0;
                
        // rows has exactly contacts.size() entries, and n advances with the iterator, so each
        // contact fills its own row in list order.
        for(Iterator iterator = contacts.iterator(); iterator.hasNext(); n++)
        {
            ContactData contact = (ContactData)iterator.next();
            rows[n] = new Object[]{contactName(contact),
                contact.getCity(), contact};
        }

        return rows;
    }

    private String contactName(ContactData contact)
    {
        // A contact with a name shows it in the name column; otherwise the name and email are
        // formatted together.
        if(!StringUtil.isEmpty(contact.getName()))
        {
            return contact.getName();
        }
        else
        {
            return AddressFormatter.formatAddress(contact.getName(),
                    contact.getEmail());
        }
    }

    @Override
    public void configureButton(JButton button)
    {
        ButtonIcons.initButton(button, "extraWorkArea/import");
        
    }

    /**
     * What the selected contacts are imported as: Contacts, Tenants, Vendors or Landlords.
     */
    String getImportType()
    {
        return getSelectedType();
    }
}
