/*
 * Tab panel that edits building associations (BuildingInfo records) one at a time in a
 * CustomerEditPanel. New associations come from a LandlordAssociationDialog, are added to the
 * shared associations Vector and are shown in the editor. Returning to the list drops an
 * association that was left empty, and deleting marks the edited record with a "delete" action
 * before the superclass handles the click. setAssociations supplies the list and row that the add
 * dialog is filled from.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class AssociationTabPanel2 extends TabbedEntryPanel {

    /**
     * Assigned only in createMainPanel; setController, onRefresh and the click handlers all use
     * it, so that call has to come first.
     */
    private CustomerEditPanel tabbedPanel;

    private LandlordAssociationDialog associationDialog =
        new LandlordAssociationDialog();

    /**
     * Holds the caller's own Vector once setAssociations runs, so adds and removes here change
     * that same list.
     */
    private Vector associations = new Vector();

    private int selectedRow = -1;

    public AssociationTabPanel2(ItemListWorkArea listView, CardPanel cardEntry) {
        super(listView, cardEntry);
    }

    @Override
    public void onSelect(Object value) {}

    @Override
    public void setController(CardPanel session) {
        super.setController(session);
        tabbedPanel.setSession(session);
    }

    @Override
    public void onRefresh() {
        tabbedPanel.getCustomer();
    }

    @Override
    public String newButtonKey() {
        return "tabbedPanel/addTabbedButton";
    }

    @Override
    public String deleteButtonKey() {
        return "tabbedPanel/removeTabbedButton";
    }


    public void showAssociation(BuildingInfo association) {
        tabbedPanel.setCustomer(association);
    }

    @Override
    public JPanel createMainPanel() {
        tabbedPanel = new CustomerEditPanel(getFilter());
        return tabbedPanel;
    }

    @Override
    public void onNewClicked(ActionEvent evt) {
        associationDialog.setPercentOwned(selectedRow);
        associationDialog.setLandlords(this.associations);
        associationDialog.show();
        // Any dialog result other than CANCEL_OPTION goes on to create the association from the
        // chosen landlord and the entered percentage.
        if(associationDialog.getResult() == JOptionPane.CANCEL_OPTION){
            return;
        }
        BuildingInfo association = new BuildingInfo(associationDialog.selectedLandlord());
        association.setAmount(associationDialog.getPercentage());
        getAssociations().add(association);
        tabbedPanel.setCustomer(association);
        getModel().getView().refresh();
    }

    @Override
    public void onListClicked(ActionEvent evt) {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // An association read back empty is removed from the list before returning to it, so an
        // entry that was added and then abandoned does not stay.
        BuildingInfo association = tabbedPanel.readCustomer();
        if(association.isEmpty()){
            this.getAssociations().remove(association);
        }
        super.onListClicked(evt);
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    @Override
    public void onDeleteClicked(ActionEvent evt) {
        if(DialogOwner.confirmWarning("Are you sure you want to remove " +
                                "this association ?")  == JOptionPane.NO_OPTION) {
            return;
        }
        // The edited record is marked with a "delete" action before the superclass handles the
        // click.
        tabbedPanel.readCustomer().setAction("delete");
        super.onDeleteClicked(evt);
    }

    public void setAssociations(Vector associations, int selectedRow) {
        this.associations = associations;
        this.selectedRow = selectedRow;
    }

    public Vector getAssociations() {
        return associations;
    }
}
