/*
 * Combo box of vendors filtered by a type code. reloadVendors replaces the model with VendorList's
 * filtered vendors, and the other methods read or set the selection by vendor id. The no-argument
 * constructor uses type 0.
 */
package unnamed;

import com.drarara.data.Vendor;

import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class VendorComboBox extends JComboBox {

    private int vendorType = 0;

    public VendorComboBox() {
        this(0);
    }

    public VendorComboBox(int i) {
        setRenderer(new VendorRenderer());
        setEditable(false);
        setMaximumRowCount(15);
        vendorType = i;
    }

    public Vector reloadVendors() {
        // When AppFlags.enabled is set, an empty vector is returned and the current model is left
        // in place.
        if (AppFlags.enabled) {
            return new Vector();
        } else {
            Vector vector = new Vector();
            if (!AppFlags.enabled) {
                vector = VendorList.getInstance().getFilteredVendors(vendorType);
            }
            setModel(new DefaultComboBoxModel(vector));
            return vector;
        }
    }

    public Vendor getSelectedVendor() {
        return (Vendor) getSelectedItem();
    }

    public int getSelectedVendorId() {
        Vendor vendor = (Vendor) getSelectedItem();
        // No selection gives -1.
        if (vendor == null)
            return -1;
        else
            return vendor.getId();
    }

    public void selectVendorById(int i) {
        for (int j = 0; j < getItemCount(); j++) {
            Vendor vendor = (Vendor) getItemAt(j);
            // Selects the first vendor with that id; with no match the selection stays as it was.
            // Every item must be a Vendor, since each one is cast.
            if (vendor.getId() == i) {
                setSelectedIndex(j);
                return;
            }
        }

    }

}
