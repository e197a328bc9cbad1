/*
 * Combo box of landlord contacts loaded from LandlordDao. listMode picks the first row: 0 puts an
 * "All" entry first, any other mode a blank ContactInfo. Selection is read back as a ContactInfo
 * or its id, and set by id.
 */
package unnamed;

import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

public class LandlordComboBox extends OpaqueComboBox {
    /**
     * Defaults to 1 in every constructor, so the first row is blank unless mode 0 is passed.
     */
    private int listMode;


    /**
     * This constructor keeps the given items and sets no renderer, editability, row count or
     * prototype.
     */
    public LandlordComboBox(Object[] items) {
        super(items);
        this.listMode = 1;
    }

    public LandlordComboBox() {
        this.listMode = 1;
        setRenderer(new EntryLabelRenderer());
        setEditable(false);
        setMaximumRowCount(15);
        // The long prototype fixes the box's preferred width so that it does not depend on the
        // loaded names.
        setPrototypeDisplayValue(new ContactInfo("mmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmm"));
    }

    public LandlordComboBox(int mode) {
        this();
        this.listMode = mode;
    }

    /**
     * The model is replaced with the new list, which drops the current selection. When
     * AppFlags.enabled is set an empty list is returned and the model is left as it was.
     */
    public java.util.Vector loadItems() throws ReportException2 {
        if (AppFlags.enabled) return new Vector();
        Vector items = new Vector();
        if (!AppFlags.enabled) {
            if (listMode == 0) {
                items.add(new ContactInfo("All"));
            } else {
                items.add(new ContactInfo());
            }
            items.addAll(LandlordDao.queryAllLandlords());
        }
        setModel(new DefaultComboBoxModel(items));
        return items;
    }

    public ContactInfo getSelectedLandlord() {
        return (ContactInfo) getSelectedItem();
    }

    /**
     * Returns -1 only when nothing is selected; a placeholder row returns whatever id that
     * ContactInfo holds.
     */
    public int getSelectedId() {
        ContactInfo landlord = (ContactInfo) getSelectedItem();
        if (landlord == null) return -1;
        return landlord.getId();
    }

    /**
     * Linear scan that selects the first item with a matching id; with no match the selection is
     * unchanged.
     */
    public void selectById(int ownerId) {
        for (int i = 0; i < getItemCount(); i++) {
            ContactInfo data = (ContactInfo) getItemAt(i);
            if (data.getId() == ownerId) {
                setSelectedIndex(i);
                return;
            }
        }
    }
}
