package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

/**
 * Listens for tenant selections and then selects the building and unit
 * that belong to these tenants.
 */
class AutoFillListener implements ActionListener {
    final PaymentEntryForm owner;

    AutoFillListener(PaymentEntryForm owner) {
        this.owner = owner;
    }
    
    /**
     * Autofills the building and unit only when the tenant changes and no building is selected
     * yet, that is, when the building id is -1.
     */
    public void actionPerformed(ActionEvent e) {        
        JComboBox selector = (JComboBox)e.getSource();
        
        // user clears selection
        Object item = selector.getSelectedItem();
        if (item == null) {
            return ;
        }
        
        // if this is the 2nd time the same tenant is selected, ignore
        boolean sameSelection = item.equals(owner.previousSelectionA);
        // storing the selection for future use
        owner.previousSelectionA = item;
        
        // user reselects the same item
        if (sameSelection) {
            return ;
        }
        
        // only autofill when no building is selected yet
        if (owner.buildingUnitSelector == null || owner.buildingUnitSelector.getSelectedBuildingId() != -1) {
            return ;
        }
        
        // select the building and unit of the selected tenant
        try {
            owner.selectUnitForTenant();
        } catch (DatabaseException ex0) {
           Logger.logException(ex0);
            ErrorReporter.reportExceptionWithMessage("Error connecting to the database to autofill the building and/or unit information", ex0, false);
        }
    }
}
