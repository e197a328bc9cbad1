/*
 * Toolbar for the contact work area. Each handler sets a wait cursor, switches the controller's
 * card, updates the status text and button mode, and then restores the cursor. onButtonsChanged
 * adds an email button whose events reach this panel through a DelegatingActionListener and end at
 * the controller's emailContacts. Saving, validity and whether the entry may be left are all
 * decided by the controller.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JButton;

public class ContactListPanel2 extends RecordEditPanel {

    private ContactWorkArea controller;

    public ContactListPanel2(ContactWorkArea controller) {
        this.controller = controller;
        setStatus("Contact List");
    }

    private JButton emailButton;

    @Override
    public void onButtonsChanged(Vector buttons) {
        // A new email button is created on each call and appended to the vector supplied by the
        // caller.
        emailButton = new JButton("email");
        buttons.add(emailButton);
        emailButton.addActionListener(new DelegatingActionListener(this));
    }

    @Override
    public boolean checkValid() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Saves through the controller and always returns true.
        controller.saveEntry();
        setCursor(Cursor.getDefaultCursor());
        return true;
    }

    @Override
    public boolean canSave() {
        return controller.isEntryValid();
    }

    @Override
    public void onNew(ActionEvent e) {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        super.onNew(e);
        controller.selectCard("ContactEntry");
        // The entry card is shown and cleared before endEdit, so the blank form starts with
        // nothing left to save.
        controller.clearEntry();
        setStatus("Contact Entry");
        endEdit();
        setCursor(Cursor.getDefaultCursor());
    }

    @Override
    public void reset() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // The base reset runs only when the controller allows leaving the current entry; the
        // cursor is restored either way.
        if (controller.canLeaveEntry())
            super.reset();
        setCursor(Cursor.getDefaultCursor());
    }

    @Override
    public void onList() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        super.onList();
        // Returns to the list card in browse mode, then calls the controller's init.
        controller.selectCard("ContactList");
        endEdit();
        showBrowseMode();
        setStatus("Contact List");
        controller.init();
        setCursor(Cursor.getDefaultCursor());
    }

    @Override
    public void onPrint(ActionEvent e) {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        super.onPrint(e);
        controller.printEntryOrList();
        setCursor(Cursor.getDefaultCursor());
    }

    // handler for the email button
    final void onEmail(ActionEvent e) {
        controller.emailContacts();
    }

    void emailContacts(ActionEvent e) {
        // Forwards to onEmail, the button's handler.
        onEmail(e);
    }

    public void showListButtons() {
        showBrowseMode();
    }

    public void showEntryButtons() {
        showViewMode();
    }

    /**
     * The shown contact was just loaded: nothing is left to save.
     */
    public void updateButtons() {
        endEdit();
    }
}
