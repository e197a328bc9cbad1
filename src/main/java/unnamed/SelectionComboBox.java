/*
 * A non-editable combo listing "All" followed by the contact types; getSelectedOrAll reports "All"
 * when the selection is blank.
 */
package unnamed;

import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

public class SelectionComboBox extends OpaqueComboBox {

    Vector items = new Vector();
    
    public SelectionComboBox() {
        setEditable(false);
        setMaximumRowCount(15);
        ComboBoxHelper.setShortPrototype(this);
    }

    public void loadItems() throws ReportException2 {
        // While AppFlags.enabled is set, the current items are left as they are.
        if (AppFlags.enabled) {
            return;
        }
        items = new Vector();
        items.add("All");
        items.addAll(ContactRepository.getContactTypes());
        // A fresh DefaultComboBoxModel selects its first element, so each reload resets the
        // selection to "All".
        this.setModel(new DefaultComboBoxModel(items));
        
    }

    public String getSelectedOrAll() {
        String selected = (String) getSelectedItem();
        if (StringUtil.isBlank(selected)) {
            return "All";
        }
        return selected;
    }

    public void selectItem(String item) {
        setSelectedItem(item);
    }
}
