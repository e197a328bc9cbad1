/*
 * Toolbar panel for the workorder screen. It switches a WorkorderWorkarea between its list and
 * entry cards and forwards save, print, e-mail and unsaved-change checks to it. Several actions
 * show a wait cursor while they run and restore the default cursor afterwards. The workarea holds
 * the workorder state, while this panel drives the base class's edit and browse modes.
 * onButtonsChanged must run before setEmailVisible, since it creates the email button.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JButton;

public class WorkorderListPanel extends RecordEditPanel
{

    private WorkorderWorkarea navigator;
    private JButton emailButton;

    public WorkorderListPanel(WorkorderWorkarea navigator)
    {
        this.navigator = navigator;
        setStatus("Workorder List");
    }

    @Override
    public boolean checkValid()
    {
        // Always reports valid. The save happens as a side effect of this check.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        navigator.saveEntry();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        return true;
    }

    @Override
    public void onButtonsChanged(Vector v)
    {
        // A new email button is created on each call and replaces the field. The listener is given
        // this panel.
        emailButton = new JButton("email");
        v.add(emailButton);
        emailButton.addActionListener(new ActionDelegateListener(this));
    }

    public void setEmailVisible(boolean visible)
    {
        this.emailButton.setVisible(visible);
    }

    void onEmailClicked(ActionEvent evt)
    {   
        if (this.isEditing())
        {
            // Only answer 0, Save, triggers onSave. Any other answer goes straight to emailing.
            if (MessageDialogs.showConfirmWithLabels("Would you like to save before emailing otherwise " +
                                                                                                      "non-saved changes will not be present in the attached file?",
                                                     "Do you wish to save?",
                                                     "Save",
                                                     "Do Not Save") == 0)
            {
               //forces a save / validation
                onSave(null);
            }
        }
        // The workorder is e-mailed whether or not the user chose to save.
        navigator.emailEntry();
    }

    @Override
    public boolean canSave()
    {
        // The save action's availability follows the workarea's unsaved-entry state, not this
        // panel's own editing flag.
        return navigator.hasUnsavedEntry();
    }

    @Override
    public void onNew(ActionEvent e)
    {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        super.onNew(e);
        // After the base handling, the entry card is shown and the panel leaves edit mode.
        navigator.selectCard("WorkorderEntry");
        navigator.showEntry();
        setStatus("Workorder Entry");
        endEdit();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    @Override
    public void reset()
    {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // The base reset runs only when the workarea agrees to switch back to the list.
        if (navigator.switchToList())
        {
            super.reset();
        }
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    @Override
    public void onList()
    {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Order: base list handling, show the list card, leave edit mode, show browse controls,
        // then re-initialise the workarea.
        super.onList();
        navigator.selectCard("WorkorderList");
        endEdit();
        showBrowseMode();
        setStatus("Workorder List");
        navigator.init();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    @Override
    public void onPrint(ActionEvent evt)
    {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        super.onPrint(evt);
        // The workarea decides whether the open entry or the list is printed.
        navigator.printEntryOrList();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

}
