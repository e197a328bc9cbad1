/*
 * Dialog that links a landlord to a building with a percentage owned, using a ContactTableModel3
 * picker as its content. onSave runs three checks in order: a landlord is chosen, a percentage is
 * entered, and the total share stays within 100. It passes to the superclass save only when all
 * three hold. percentOwned starts at -1 and is the value given to CashflowTotals.sum, so
 * setPercentOwned needs to be called before saving.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.util.Vector;

public class LandlordAssociationDialog extends PercentageOwnedDialog
{

    public LandlordAssociationDialog()
    {
        percentOwned = -1;
        landlords = new Vector();
    }

    @Override
    public SortableTablePanel createContent()
    {
        // The picker is created and stored here, so selectedLandlord and the row-count check both
        // depend on createContent having run first.
        picker = new ContactTableModel3(this);
        return picker;
    }

    public void setLandlords(Vector vector)
    {
        landlords = vector;
    }

    @Override
    public String getTitle2()
    {
        return "Landlord Association";
    }

    public void setPercentOwned(int i)
    {
        percentOwned = i;
    }

    public ContactInfo selectedLandlord()
    {
        return picker.installHeaderListener();
    }

    private boolean validateLandlordSelected()
    {
        if(picker.getSelectedRowCount() <= 0)
        {
            MessageDialogs.showMessage("Please select a landlord", "No Landlord Selected");
            return false;
        } else
        {
            return true;
        }
    }

    private boolean validatePercentage()
    {
        if(StringUtil.isBlank(getPercentage()))
        {
            MessageDialogs.showMessage("You must enter a percentage owned.", "Missing percentage owned");
            return false;
        } else
        {
            return true;
        }
    }

    @Override
    public void onSave(ActionEvent actionevent)
    {
        // Each failing check has already shown its own message, so the method simply returns
        // without saving.
        if(!validateLandlordSelected())
            return;
        if(!validatePercentage())
            return;
        if(!validateTotalPercentage())
        {
            return;
        } else
        {
            super.onSave(actionevent);
            return;
        }
    }

    private boolean validateTotalPercentage()
    {
        try
        {
            // Adds the entered percentage to the existing total for percentOwned; the sum may
            // equal 100 but not exceed it. A non-numeric entry throws NumberFormatException, which
            // is reported to the user below.
            if(CashflowTotals.sum(percentOwned) + Double.parseDouble(getPercentage()) <= 100D)
            {
                // For example, an existing total of 60 with 40 entered gives exactly 100 and
                // passes, while 40.5 gives 100.5 and is refused.
                return true;
            } else
            {
                MessageDialogs.showMessage("Total percentage owned for this building exceeds 100%", "Percentage Owned exceeds 100%");
                return false;
            }
        }
        catch(ReportException2 e)
        {
        	Logger.logException(e);
            MessageDialogs.showMessage("Error validating percentage owned for this building", "Validation Error");
            return false;
        }
        catch(NumberFormatException e)
        {
            MessageDialogs.showMessage("Percentage owned must be a number.", "Invalid percentage owned");
            return false;
        }
    }

    private ContactTableModel3 picker;
    int percentOwned;
    Vector landlords;
    public static final String COLUMN_NAMES[] = {
        "Name", "Address"
    };

}
