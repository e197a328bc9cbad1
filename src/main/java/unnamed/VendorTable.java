/*
 * Lists every vendor from VendorDao in a sortable table, one row per vendor, with six shown
 * columns and the Vendor object in a hidden seventh. The selection methods turn selected row
 * numbers into Vendor objects by reading that hidden column from the table model, and loadData
 * hands over to the parent panel's viewSelected.
 */
package unnamed;

import com.drarara.data.Vendor;

import java.util.Vector;

import javax.swing.table.TableModel;

/**
 * Table of all vendors; the hidden last column holds the Vendor itself.
 */
public class VendorTable extends SortableTablePanel {

    /**
     * Index 6, "data", must match the Vendor's place in createRows, hideColumn(6) and getVendorAt.
     */
    public static final String[] COLUMN_NAMES = {
        "Name", "Contact", "Phone number", "Email", "Address", "City", "data"
    };
    /**
     * Must be set before loadData runs, because loadData calls viewSelected on it.
     */
    private VendorTabbedPanel parent;

    public VendorTable() {
        super("vendorList");
    }

    public void setParent(VendorTabbedPanel parent) {
        this.parent = parent;
    }

    @Override
    public Object[] createHeaders() {
        return COLUMN_NAMES;
    }

    @Override
    public Object[][] createRows() {
        Vector vendors = VendorDao.loadVendors();
        Object[][] rows = new Object[vendors.size()][];
        for (int i = 0; i < vendors.size(); i++) {
            Vendor vendor = (Vendor) vendors.elementAt(i);
            rows[i] = new Object[] {vendor.getName(), vendor.getContactName(), vendor.getPhone(),
                vendor.getEmail(), vendor.getAddress(), vendor.getCity(), vendor};
        }
        return rows;
    }

    /**
     * A double click opens the vendor.
     */
    @Override
    public void loadData() {
        parent.viewSelected();
    }

    @Override
    public void configureColumns() {
        hideColumn(6);
    }

    public int getSelectedCount() {
        return getSelectedRowCount();
    }

    public int getSelectedRow() {
        return getSelectedRow2();
    }

    public int[] getSelectedRows() {
        return getSelectedRows2();
    }

    public Vendor getVendorAt(int row) {
        // Reads column 6 of the model, where createRows put the Vendor.
        return (Vendor) getTableModel().getValueAt(row, 6);
    }

    public Vendor getSelectedVendor() {
        return getVendorAt(getSelectedRow());
    }

    public Vector getSelectedVendors() {
        // Keeps the order of getSelectedRows.
        Vector vendors = new Vector();
        int[] rows = getSelectedRows();
        for (int i = 0; i < rows.length; i++)
            vendors.add(getVendorAt(rows[i]));
        return vendors;
    }

    /**
     * The listed rows, in their shown order.
     */
    public TableModel getVendors() {
        return getTableModel();
    }
}
