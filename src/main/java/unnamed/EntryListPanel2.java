/*
 * Tabbed entry panel that edits PaymentRecord items held in a Vector, through a MortgagePanel
 * built in createMainPanel. The new, list and delete actions first read the record back from the
 * fields. New and list drop that record from the items when it is blank, and delete marks it
 * "delete" before the superclass runs.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class EntryListPanel2 extends TabbedEntryPanel {
    private MortgagePanel entryPanel;
    /**
     * Stays -1 until setSelectedIndex is called; onNewClicked numbers each new record with this
     * value.
     */
    private int selectedIndex = -1;
    private Vector items = new Vector();

    public EntryListPanel2(ScheduledReceiptDetailPanel panel, CardPanel filter) {
    	super(panel, filter);
    }

    protected void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void onSelect(Object item) {
    }

    public void selectEntry(PaymentRecord entry) {
        entryPanel.populateFields(entry);
        
    }

    @Override
    public void onRefresh() {
        entryPanel.initLayout();
    }

    @Override
    public JPanel createMainPanel() {
        // entryPanel exists only after this runs, so the other methods that use it need this to
        // have run first.
        entryPanel = new MortgagePanel(getFilter());
        return entryPanel;
    }

    /**
     * Adds a new record numbered with the selected index and shows it.
     */
    @Override
    public void onNewClicked(ActionEvent evt) {
        // Before a new record is added, a blank record read from the fields is removed from the
        // items, matching by equals.
        PaymentRecord record = entryPanel.readFromFields();

        if (record.isBlank()) {
            getItems().remove(record);
        }

        PaymentRecord p = new PaymentRecord();
        p.setNumber(selectedIndex);
        
        // The new record is appended and shown at once, so the fields now hold the fresh record.
        getItems().add(p);
        entryPanel.populateFields(p);
    }

    @Override
    public void onListClicked(ActionEvent evt) {
        PaymentRecord record = entryPanel.readFromFields();

        if (record.isBlank()) {
            // This is the same blank-record cleanup as in onNewClicked, done before the superclass
            // handles the click.
            getItems().remove(record);
        }
        super.onListClicked(evt);
    }

    public void setItems(Vector items) {
        // The reference is stored as given, so the caller's Vector itself becomes the item list.
        this.items = items;
    }

    @Override
    public void setController(CardPanel filter) {
        super.setController(filter);
        entryPanel.setSource(filter);
    }

    public Vector getItems() {
        return items;
    }

    @Override
    public void onDeleteClicked(ActionEvent event) {
    	// Cancel, or closing the dialog, stops the delete.
    	if (DialogOwner.confirmWarning("Are you sure you want to delete this entry ?") == JOptionPane.NO_OPTION)
    		return;
    	
    	PaymentRecord record = entryPanel.readFromFields();
    	// The status is set on the record read from the fields before the superclass delete runs.
    	record.setStatus("delete");
        super.onDeleteClicked(event);
    }
}
