/*
 * Handles the toolbar and the mode switching for the receipt list and receipt entry cards, passing
 * each action on to a ReceiptWorkarea controller. The list and new actions switch the controller's
 * card, end editing and update the status text. The save, print, email and schedule actions call
 * the controller while a wait cursor is shown, and email first offers to save an edit in progress.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JOptionPane;

public class ReceiptListPanel2 extends RecordEditPanel {
    private ReceiptWorkarea controller;
    private JButton scheduleButton;
    private JButton emailButton;

    public ReceiptListPanel2(ReceiptWorkarea controller1) {
        controller = controller1;
        setStatus("Receipt List");
    }

    @Override
    public void onButtonsChanged(Vector c) {
        // The buttons are created here, so setButtonsVisible only works after onButtonsChanged has
        // run.
        scheduleButton = new JButton("schedule");
        c.add(scheduleButton);
        emailButton = new JButton("email");
        c.add(emailButton);
        emailButton.addActionListener(new ForwardingActionListener2(this));
        scheduleButton.addActionListener(new DelegatingActionListener6(this));
    }

    public void setButtonsVisible(boolean b) {
        emailButton.setVisible(b);
    }

    void emailReceipt(ActionEvent event) {
        // The user is asked only while editing. Choosing Save saves first, and either way the
        // controller emails next.
        if (isEditing()) {
            int cmd = MessageDialogs.showConfirmWithLabels(
                    "Would you like to save before emailing otherwise non-saved changes will not be present in the attached file?",
                    "Do you wish to save?", "Save", "Do Not Save");
            if (cmd == JOptionPane.OK_OPTION) {
                onSave(null);
            }
        }
        controller.emailEntry();
    }

    public void scheduleReceipt(ActionEvent actionEvent) {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        controller.deleteSelected();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    @Override
    public boolean checkValid() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Validation always returns true. The check is used as the point where the controller
        // saves the entry.
        controller.saveEntry();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        return true;
    }

    @Override
    public void onNew(ActionEvent event) {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // The superclass runs first, then the controller switches to the entry card and starts a
        // new entry. endEdit comes after newEntry, so the fresh entry starts with nothing pending.
        super.onNew(event);
        controller.selectCard("ReceiptEntry");
        controller.newEntry();
        setStatus("Receipt Entry");
        endEdit();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    @Override
    public void reset() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // The superclass reset runs only when the controller reports unsaved changes.
        if (controller.hasUnsavedChanges()) {
            super.reset();
        }
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    @Override
    public void onList() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        super.onList();
        controller.selectCard("ReceiptList");
        endEdit();
        showBrowseMode();
        setStatus("Receipt List");
        // controller.init runs last, after the card, the mode and the status have switched to the
        // list.
        controller.init();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    @Override
    public void onPrint(ActionEvent event) {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        super.onPrint(event);
        controller.printEntryOrList();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * A receipt was just loaded or started: nothing needs saving yet.
     */
    public void clearSelection() {
        endEdit();
    }

    public void updateFields() {
        showViewMode();
    }
}
