/*
 * Lists email contacts in a sortable three-column table for an email selection dialog. createRows
 * picks a query from the contact type chosen in the dialog and copies the first three fields of
 * each result row. loadData closes the dialog once at least one selected row has a non-blank
 * address in column 1, and beeps otherwise.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;

import java.util.ArrayList;
import java.util.Vector;

class ContactListPanel extends SortableTablePanel {
   private SpecialRowRenderer renderer;
   private Vector rows;
   final EmailSelectDialog owner;

   public ContactListPanel(EmailSelectDialog owner) {
      super("0801090303pm");
      this.owner = owner;
      renderer = new SpecialRowRenderer(owner);
      getTable().setDefaultRenderer(String.class, renderer);
   }

   @Override
   public Object[] createHeaders() {
      return EmailSelectDialog.COLUMN_NAMES;
   }

   @Override
   public void loadData() {
      if (getNonBlankAddresses().size() > 0) {
         owner.close();
      } else
         getToolkit().beep();
   }

   @Override
   public Object[][] createRows() throws ReportException2 {
      Object[][] data;
      if (EmailSelectDialog.isContactTypeSelected(owner, "All")) {
         rows = ContactEmailQueries.getEmailContacts(true);
      } else if (EmailSelectDialog.isContactTypeSelected(owner, "Tenants")) {
         rows = ContactEmailQueries.getAllTenantEmails();
      } else if (EmailSelectDialog.isContactTypeSelected(owner, "Contacts")) {
         rows = ContactEmailQueries.getAllContactEmails();
      } else if (EmailSelectDialog.isContactTypeSelected(owner, "Landlords")) {
         rows = ContactEmailQueries.getAllLandlordEmails();
      } else if (EmailSelectDialog.isContactTypeSelected(owner, "Vendors")) {
         rows = ContactEmailQueries.getAllVendorEmails();
      }

      data = new Object[rows.size()][];
      for (int i = 0; i < rows.size(); i++) {
         // Each query row is a String array, and only its first three entries become table cells.
         String[] row = (String[]) rows.elementAt(i);
         data[i] = new Object[] { row[0], row[1], row[2] };
      }
      return data;
   }

   @Override
   public SortableTableModel createSortableModel(Object[][] data, Object[] columnNames) {
      return new StringSortableTableModel(this, new ObjectTableModel(data, columnNames));
   }

   public void setColumnWidths() {
      setColumnWidth(0, 200);
      setColumnWidth(1, 200);
      setColumnWidth(2, 100);
   }

   public ArrayList getSelectedAddresses() {
      int[] rows = getSelectedRows2();
      ArrayList emails = new ArrayList();

      for (int i = 0; i < rows.length; i++) {
         // Column 1 holds the email address of each selected row.
         emails.add((String) getTable().getModel().getValueAt(rows[i], 1));
      }

      return emails;
   }

   public ArrayList getNonBlankAddresses() {
      ArrayList emails = getSelectedAddresses();
      // Walks backwards so that removing an element never shifts an index not yet visited; with
      // blanks at 1 and 2, removing 2 first leaves 1 in place.
      for (int i = emails.size() - 1; i >= 0; i--) {
         if (StringUtil.isBlank((String) emails.get(i)))
            emails.remove(i);
      }
      return emails;
   }

   @Override
   public void configureColumns() {
       setColumnWidths();
   }
}
