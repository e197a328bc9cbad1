package unnamed;

import com.drarara.data.Vendor;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * TabbedEntryPanel subclass listing vendors.
 * @see TabbedEntryPanel
 */
public class VendorListPanel extends TabbedEntryPanel 
{
    private SimpleDialogPanel panel;
    private Vector vendors;
    
    /**
     * Creates a new ListPanel.
     * @param view the associated view
     *  @param owner the top-level panel
     */
    public VendorListPanel(VendorEditor view,CardPanel owner)
    {
        super(view,owner);
    }
    
    /**
     * Sets the owner and passes it on to the dialog panel.
     * @param owner the owner
     */
    @Override
    public void bindContext(CardPanel owner)
    {
        super.bindContext(owner);
        // panel exists only after createMainPanel has run, so this relies on the superclass
        // building the main panel before it binds the context.
        panel.setCardPanel(owner);
    }
    
    /**
     * Does nothing.
     * @param c the selected vendor
     */
    @Override
    public void onSelect(Object c)
    {
    }
    
    /**
     * Sets the selected vendor for the associated SimpleDialogPanel.
     * @param selectedVendor the vendor
     */
    public void setVendor(Vendor selectedVendor)
    {
        panel.selectVendor(selectedVendor);
    }
    
    /**
     * Sets the vector of vendors for this panel.
     * @param vendors - the vector of all Vendors
     */
    public void setVendors(Vector vendors)
    {
        this.vendors = vendors;
    }
    
    /**
     * Tells the SimpleDialogPanel panel to refresh itself.
     */
    @Override
    public void onRefresh()
    {
        panel.refresh();
    }

    /**
     * Creates the simpledialog panel.
     * @return the SimpleDialogPanel
     */
    @Override
    public JPanel createMainPanel()
    {
        panel = new SimpleDialogPanel(getFilter());
        
        return panel;    
    }
    
    /**
     * Not supported; always throws.
     */
    @Override
    public void onNewClicked(ActionEvent ae)
    {
        // The new button is hidden by showNewButton, so this path is only reached if it is shown
        // anyway.
        throw new AppException2("2805031258pm");
    }
    
    /**
     * No new button.
     * @return false
     */
    @Override
    public boolean showNewButton()
    {
        return false;
    }
    
    /**
     * no delete button.
     * @return false
     */
    @Override
    public boolean showDeleteButton()
    {
        return false;
    }
    
    /**
     * Removes the selected vendor from the list if it is empty,
     * then lets the superclass handle the click.
     * @param ae the ActionEvent
     */
    @Override
    public void onListClicked(ActionEvent ae)
    {
        
        final Vendor vendor = panel.getSelectedVendor();
        // A null selection would throw here; a selection is assumed when the list is clicked.
        if (vendor.isEmpty())
        {
            // The vendor is removed before the superclass handles the click, so the superclass
            // sees the shortened vector.
            vendors.remove(vendor);
        }
        
        super.onListClicked(ae);
    }
    
    /**
     * Not supported; always throws.
     * @param ae the ActionEvent
     */
    @Override
    public void onDeleteClicked(ActionEvent ae)
    {
        // The delete button is hidden by showDeleteButton, so this path is only reached if it is
        // shown anyway.
        throw new AppException2("2805030121pm");
    }
}
