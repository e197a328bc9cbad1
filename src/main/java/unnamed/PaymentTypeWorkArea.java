package unnamed;

import com.jgoodies.forms.layout.FormLayout;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class PaymentTypeWorkArea extends TabbedEntryPanel {

    private NameDescriptionPanel panel;

    JButton saveButton;
    
    private Vector entries = new Vector();

 
    /** If 0 then the data has changed and needs to be saved  */

    private int mode = -1;

    //---------------------------------------------------------------------
    /**
   * Initializes this object.

   * @param controller The summary list panel controller
   */
    public PaymentTypeWorkArea(SummaryController controller, CardPanel host) {
        super(controller, host);
    }

    //--------------------------------------------------------------------
    @Override
    public void onSelect(Object selection) {
    }

    //---------------------------------------------------------------------
    @Override
    public FormLayout createLayout() {
        return new FormLayout("615px:grow, 1px, center:72px, 8px", //columns
        "top:default:grow"); // rows
    }

    //---------------------------------------------------------------------
    public void setPaymentType(PaymentType type) {
        panel.setValue(type);
        mode = -1;
        ButtonIcons.setNormalIcon(saveButton);
    }

    //--------------------------------------------------------------------
    @Override
    public void onRefresh() {
        panel.updateValue();
    }

    @Override
    public JButton[] createButtons() {
        JButton[] buttons = new JButton[1];
        saveButton = new JButton();
        saveButton.setActionCommand("tabbedPanel/saveTabbedButton");
        ButtonActionListener9 listener = new ButtonActionListener9(this);
        saveButton.addActionListener(listener);
        buttons[0] = saveButton;
        return buttons;
    }

    @Override
    public boolean hasExtraButtons() {
        return true;
    }

    @Override
    public JPanel createMainPanel() {
        panel = new NameDescriptionPanel(this);
        return panel;
    }

    //---------------------------------------------------------------------
    /**
   * Called when the user clicks the "New" button in this panel.
   *
   * @param e The click event
   */
    @Override
    public void onNewClicked(ActionEvent e) {
        // Unsaved edits are saved only if the user answers Yes. The current value is then applied
        // and a new empty type is appended and shown.
        if(mode == 0){
                int choice=MessageDialogs.showConfirmWithLabels(
                   "Would you like to save this payment type before creating a new payment type? If you do not save this data will be lost",
                   "Do you wish to save?", "Save", "Do Not Save");
                if(choice == JOptionPane.YES_OPTION){
                    savePaymentType();
                }
        }
        panel.updateValue();
        PaymentType p = new PaymentType();
        getEntries().add(p);
        panel.setValue(p);
        mode = -1;
        ButtonIcons.setNormalIcon(saveButton);

    }

    //---------------------------------------------------------------------
    /**
   * Called when the user clicks the "List" button in this panel. If this
   * panel was displayed without being filled in, this method removes that
   * object from the entries.
   *
   * @param e the click event
   */
    @Override
    public void onListClicked(ActionEvent e) {
        // After the optional save, a type left empty is removed from the entries so blank records
        // do not pile up.
        if(mode == 0){
                int choice=   MessageDialogs.showConfirmWithLabels(
                   "Would you like to save this payment type before going to the list view ? If you do not save this data will be lost",
                   "Do you wish to save?", "Save", "Do Not Save");
                if(choice == JOptionPane.YES_OPTION){
                    savePaymentType();
                }
        }
        PaymentType p = panel.readValue();

        if (p.isEmpty()) {
            getEntries().remove(p);
        }
        mode = -1;
        ButtonIcons.setNormalIcon(saveButton);
        super.onListClicked(e);
    }
    
    public Vector getEntries(){
        return entries;
    }

    //---------------------------------------------------------------------
    /**
   * Called when the user clicks the Delete button.
   */
    @Override
    public void onDeleteClicked(ActionEvent e) {
        // Cancel, or closing the dialog, stops the delete. A false result from the DAO means the
        // type is still referenced elsewhere, and the row is kept.
        int choice = DialogOwner.confirmWarning("Are you sure you want to delete this entry ?");
        if (choice == JOptionPane.NO_OPTION) {
            return;
        }
        PaymentType p = panel.readValue();
        try {
            if (!PaymentTypeDao.delete(p)) {
                MessageDialogs.showMessage("Cannot delete this payment type because it is still referenced" + "\nby another section of the application.", "Error Deleting Payment Type");
                return;
            }
        } catch (ReportException2 ex) {
            Logger.logException(ex);
            ErrorReporter.reportExceptionWithMessage("Error deleting payment type from the database", ex, false);
        }
        getModel().removeSelected();
    }
    
    /**
     * Marks the panel as having unsaved changes.
     */
    public void enterEditMode(){
        mode = 0;
        ButtonIcons.setNeedsSavingIcon(saveButton);
    }
    
    /**
     * Does nothing unless there are unsaved edits. On failure mode stays 0, so the data still
     * counts as unsaved.
     */
    void savePaymentType(){
        if(mode != 0){
            return;
        }
        PaymentType type = panel.updateValue();
        try {
            PaymentTypeDao.save(type);
            ButtonIcons.setNormalIcon(saveButton);
            mode = -1;
            getFilter().init();
        } catch (ReportException2 ex) {
            Logger.logException(ex);
            ErrorReporter.reportExceptionWithMessage("Error saving payment type to the database", ex, false);
        }
    }
}
