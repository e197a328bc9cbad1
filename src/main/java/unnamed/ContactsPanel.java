/*
 * Shows a filterable contact list with view, new and delete buttons, and offers email and print
 * actions on the contacts it lists. The constructor builds a filter bar, the table and a button
 * column, then sends button clicks to one toolbar listener and filter changes to a filter
 * listener. Opening a contact goes through the shared work area, which switches to the contact
 * entry card. Deleting ends in refreshList, which reloads the filter choices, reselects the saved
 * filter and reloads the table when the panel is visible.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.table.TableModel;

/**
 * The panel containing the list of contacts and filters for the contact list.
 */
public class ContactsPanel extends JPanel {
    private ContactTablePanel contactTable;
    JButton viewButton = new JButton();
    JButton newButton = new JButton();
    JButton deleteButton = new JButton(); 
    private ContactWorkArea tabs;
    SelectionComboBox contactFilter = new SelectionComboBox();
    private ContactTypeFilterListener filterListener;
    
    /** Creates the contact list panel */
    public ContactsPanel(ContactWorkArea tabPanel) {
        this.tabs = tabPanel;
        this.contactTable = new ContactTablePanel();
        // The table gets its back-reference to this panel before it is added to the layout.
        contactTable.setTable(this);
        setLayout(new BorderLayout());
        
        // create the filtering settings panel
        JPanel northPanel = new JPanel();
        northPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        northPanel.add(new JLabel("Filters: "));
        // "All" is selected before the filter listener is attached at the end of the constructor,
        // so the filter listener does not react to this first selection.
        contactFilter.selectItem("All");
        northPanel.add(new JLabel("Contact Type"));
        northPanel.add(contactFilter);    
        northPanel.setBackground(ColorPalette.lightBlue);
        add(northPanel, BorderLayout.NORTH);

        // create the main panel
        add(contactTable);
        contactTable.setMode(2);
    
        // button panel
        Vector tabitems = new Vector();
        tabitems.add(viewButton);
        tabitems.add(newButton);
        tabitems.add(deleteButton);

        ButtonIcons.initButton(viewButton, "tabbedPanel/viewTabbedButton");
        ButtonIcons.initButton(newButton, "tabbedPanel/newTabbedButton");
        ButtonIcons.initButton(deleteButton, "tabbedPanel/deleteTabbedButton");
        
        // The buttons are passed in display order: view, new, then delete.
        add(PanelFactory.createButtonPanel(tabitems), BorderLayout.EAST);

        // One listener instance is shared by all three buttons.
        ToolbarActionListener3 listener = new ToolbarActionListener3(this);
        
        // listen to button actions
        viewButton.addActionListener(listener);
        newButton.addActionListener(listener);
        deleteButton.addActionListener(listener);
        
        // reload the list when the contact type filter changes
        filterListener = new ContactTypeFilterListener(this, contactTable, this);
        contactFilter.addActionListener(filterListener);
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        // Showing the panel reloads the table each time unless the application flag is set; hiding
        // it never reloads.
        if (!AppFlags.enabled && visible) {
            contactTable.reload();
        }
    }
    

    /**
     * Reloads the filter choices, restores the saved contact type filter
     * and refreshes the list.
     */
    public void refreshList() {
        // The filter listener is detached while choices are reloaded and the saved filter is
        // reselected, so these selections made in code do not each trigger a reload; it is
        // attached again at the end.
        contactFilter.removeActionListener(filterListener);
        try {
            contactFilter.loadItems();
        } catch (DatabaseException ex) {
            Logger.logException(ex);
            ErrorReporter.reportExceptionWithMessage("Error refreshing filter comboboxes from database", ex, false);
        }
               
        // select the item and refresh the list
        StringPair selected = Settings.getSetting("contactFilter.typeFilter");
        if (selected != null) {
           contactFilter.selectItem(selected.getSecond());
        }
        // The table takes the chosen type, or all types, as its filter preference even when
        // hidden; it is reloaded here only if visible, otherwise setVisible reloads it when the
        // panel is shown.
        contactTable.loadPreference(contactFilter.getSelectedOrAll());

        // refresh list if the window is visible
        if (isVisible()) {
            contactTable.reload();
        }
        contactFilter.addActionListener(filterListener);
    }
    
    
    /**
     * Selects the entry card, cancels any edit in progress, starts a new entry, then shows the
     * card, in that order.
     */
    private void showContactTab() {
        tabs.selectCard("ContactEntry");
        tabs.onCancel();
        tabs.onNew();     
        tabs.showCard("ContactEntry");
    }
    
    // actions with contacts
    void deleteSelected() {
      
      // check there is a selection !
      if (contactTable.selectedCount() <= 0) {
        MessageDialogs.showMessage("You must first select which item to delete", "No Item Selected");
        return ;
      }
      else { // there was something selected
           // The question is worded for one entry when exactly one row is selected and for several
           // entries otherwise.
           int response = DialogOwner.confirmWarning((contactTable.selectedCount() == 1) ?
             "Are you sure you want to delete this entry ?": "Are you sure you want to delete these entries ?");

        // Only an explicit "Yes" lets the delete go ahead; any other response stops it.
        if (response != JOptionPane.YES_OPTION) {
            return;
        } 
      }
        
      setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
     try {
        // Contacts are deleted one at a time; a database error stops the loop, and contacts
        // deleted before it stay deleted.
        int rows[] = contactTable.selectedRows(); // there are some selected items to delete
        
        for (int i = 0; i < rows.length; i++) {
            ContactInfo2 contact = contactTable.getContactAt(rows[i]);
            ContactRepository.delete(contact); // delete selected contact from database.
            }     
      } 
        catch (DatabaseException ex) {
        Logger.logException(ex);
        ErrorReporter.reportExceptionWithMessage("Error could not delete item from the database", ex, false);
      } 
        finally {
        // Running refreshList in finally makes the list reflect partial deletes after an error as
        // well.
        refreshList();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
      }
  }

 public void emailSelected() { 	
        // The returned vector is read as the selected ContactInfo2 objects.
        Vector selectedContact = contactTable.applyHeaderRenderer();
        int contact_Count = selectedContact.size();
        if (contact_Count <= 0) {
            MessageDialogs.showMessage("You must first select which contact to email",
                "No Contact Selected");
            return ;
      } 
        
        Vector mailListRecipients = new Vector (); // the email list 
        Iterator contactsIterator = selectedContact.iterator();
        while (contactsIterator.hasNext()) {
            ContactInfo2 contact = (ContactInfo2) contactsIterator.next();
            // Only contacts whose hasNotes is true add a recipient, taken from getNotes; for
            // example three selected contacts with two such contacts give two recipients and the
            // missing-emails warning.
            if (contact.hasNotes())
            mailListRecipients.add(contact.getNotes());     
        }
        
        if (mailListRecipients.size() == 0) {
            MessageDialogs.showMessage("None of the selected contacts have an email address.", "No Valid Emails");
            return;
        }
 
        // add warning if 1 or more selected contacts don't have emails
        if (mailListRecipients.size() != contact_Count) {
            MessageDialogs.showParentMessage("Some of the selected contacts have no email.", "Missing Emails");
        }
    
        // Sending still goes ahead after the missing-emails warning, to the recipients that were
        // found.
        EmailSender.sendToList(mailListRecipients);
  }

   
    public boolean viewSelectedContact() {
      // A negative selected row means nothing is selected; returning false tells the caller no
      // contact was opened.
      if (contactTable.selectedRow() < 0) {
        MessageDialogs.showMessage("You must first select which contact to view", "No Contact Selected");
        return false;
      }
      
      setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      
      ContactInfo2 selectedContact = contactTable.installHeaderListener();
      // The contact is placed in the entry panel before the card is switched by showContactTab.
      ContactPanel contactPanel = tabs.getEntryPanel("ContactEntry");
      contactPanel.setContact(selectedContact);
      showContactTab();
      
      setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
      return true;      
    }
    
    /**
     * Called when the new button is clicked; opens the contact entry form.
     */
    void onNewClicked(ActionEvent event) {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        
        // The entry panel is refreshed before the card is switched, so the new form starts from
        // current data.
        tabs.getEntryPanel("ContactEntry").refresh();
        showContactTab();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    private TableModel buildPrintModel() {
        TableModel model = contactTable.getTable().getModel();
        // Only column 8 of the table model is copied; its values become the rows of a new model
        // for the print layout.
        Vector rows = TableModelUtils.getColumnValues(model, 8);
        return TableModelFactory3.createTableModel(rows);
    }
    
    public void printList() {
        // The list report layout is loaded and previewed with the rebuilt model, with this panel
        // as the preview's parent.
        ReportPreviewer.preview(this, ReportFiles.load("ContactListPrint.xml"), buildPrintModel());
    }
    
}
