/*
 * Toolbar controller for the invoices work area: it switches the InvoiceWorkArea between its
 * "InvoiceList" and "InvoiceEntry" cards and forwards save, print, schedule and email to it. Each
 * long action shows the wait cursor while it runs. onButtonsChanged creates the schedule and email
 * buttons, and setEmailVisible and setEditMode need it to have run first. An email with unsaved
 * edits first offers to save them.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JButton;

public class InvoiceListPanel2 extends RecordEditPanel {
    private InvoiceWorkArea controller;
    private JButton scheduleButton;
    private JButton emailButton;

    public InvoiceListPanel2(InvoiceWorkArea listPanel) {
        controller = listPanel;
        setStatus("Invoice List");
    }

    /**
     * Creates both extra buttons, adds them to the supplied toolbar list and wires them to
     * listener objects that call back into this panel.
     */
    @Override
    public void onButtonsChanged(Vector toolbarButtons) {
        scheduleButton = new JButton("schedule");
        toolbarButtons.add(scheduleButton);
        emailButton = new JButton("email");
        toolbarButtons.add(emailButton);
        emailButton.addActionListener(new ForwardingActionListener(this));
        scheduleButton.addActionListener(new DelegatingActionListener5(this));
    }

    public void setEmailVisible(boolean b) {
        emailButton.setVisible(b);
    }

    void onEmail(ActionEvent actionevent) {
        if (isEditing()) {
            String s1 = "Do you wish to save?";
            int i = MessageDialogs.showConfirmWithLabels("Would you like to save before emailing otherwise non-saved changes will not be present in the attached file?", s1, "Save", "Do Not Save");
            // Index 0 is the first label, "Save". Either answer goes on to email, so choosing not
            // to save sends the last saved state.
            if (i == 0)
                onSave(null);
        }
        controller.emailEntry();
    }

    public void onSchedule(ActionEvent actionevent) {
        setCursor(Cursor.getPredefinedCursor(3));
        controller.editSelected();
        setCursor(Cursor.getPredefinedCursor(0));
    }

    /**
     * Validation is the save itself: the controller saves the entry and the result is always true,
     * so the base class never sees a failed check from here.
     */
    @Override
    public boolean checkValid() {
        setCursor(Cursor.getPredefinedCursor(3));
        controller.saveEntry();
        setCursor(Cursor.getPredefinedCursor(0));
        return true;
    }

    @Override
    public void onNew(ActionEvent actionevent) {
        setCursor(Cursor.getPredefinedCursor(3));
        super.onNew(actionevent);
        controller.selectCard("InvoiceEntry");
        // The card is switched before the new invoice starts, and edit mode then ends so the fresh
        // invoice opens unedited.
        controller.startNewInvoice();
        setStatus("Invoice Entry");
        endEdit();
        setCursor(Cursor.getPredefinedCursor(0));
    }

    @Override
    public void reset() {
        setCursor(Cursor.getPredefinedCursor(3));
        // The base reset runs only when the controller reports that the list was saved.
        if (controller.saveList()) {
            super.reset();
        }
        setCursor(Cursor.getPredefinedCursor(0));
    }


    @Override
    public void onList() {
        setCursor(Cursor.getPredefinedCursor(3));
        super.onList();
        controller.selectCard("InvoiceList");
        endEdit();
        showBrowseMode();
        setStatus("Invoice List");
        // The list card is reinitialized after browse mode and the status are set.
        controller.init();
        setCursor(Cursor.getPredefinedCursor(0));
    }

    @Override
    public void onPrint(ActionEvent actionevent) {
        setCursor(Cursor.getPredefinedCursor(3));
        super.onPrint(actionevent);
        controller.printEntryOrList();
        setCursor(Cursor.getPredefinedCursor(0));
    }

    /**
     * Shows which part of the invoices work area is open.
     */
    public void selectButton(String title) {
        setStatus(title);
    }

    public void newInvoice() {
        showViewMode();
    }

    /**
     * The entry card offers e-mailing the invoice; the list does not.
     */
    public void setEditMode(boolean editing) {
        setEmailVisible(editing);
    }
}
