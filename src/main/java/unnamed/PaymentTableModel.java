/*
 * Table panel listing LedgerEntry payments, held in a Vector supplied through setPayments, with an
 * optional date column. createHeaders sets the index of the hidden last column, which holds the
 * entry itself, and installHeaderListener uses that index to return the selected row's entry.
 * createRows sorts the Vector in place with SortComparator before building one row per entry.
 * loadData does nothing, so rows come only from the Vector given to setPayments.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;

import java.util.Collections;
import java.util.Date;
import java.util.Vector;

import javax.swing.table.TableColumn;

public class PaymentTableModel extends SortableTablePanel {
   private Vector payments = new Vector();
   boolean showDate = true;
   private SortComparator sorter = new SortComparator(this);
   private DeleteCellRenderer renderer = new DeleteCellRenderer();
   private ColumnAlignRenderer amountRenderer = new ColumnAlignRenderer();
   private int amountColumn = 3;

   public PaymentTableModel(boolean showDate) {
      super("2612050310pm");
      this.showDate = showDate;
      // This runs only after showDate is assigned, so whatever it triggers sees the chosen column
      // layout.
      restorePreferences();
   }

   public LedgerEntry installHeaderListener() {
      int n = getTable().getSelectedRow();
      // Reads the entry from the hidden last column of the selected row. Callers check that a row
      // is selected first, since with no selection the row is -1.
      return (LedgerEntry) getTable().getModel().getValueAt(n, amountColumn);
   }

   public void setPayments(Vector items) {
      payments = items;
   }

   public Vector applyHeaderRenderer() {
      return payments;
   }

   @Override
   public Object[][] createRows() {
      // A null Vector gives null, not an empty array.
      if (payments == null) return null;
      Object[][] mdata = new Object[payments.size()][];
      // Sorting reorders the caller's Vector itself, not a copy.
      sortPayments();
      for (int i = 0; i < payments.size(); i++) {
         LedgerEntry lead = (LedgerEntry) payments.elementAt(i);
         if (showDate) {
            mdata[i] = new Object[]{lead.getRowId(), lead.getDate(), lead.getDescription(), lead.getFormattedReference(), lead};
         } else {
            mdata[i] = new Object[]{lead.getRowId(), lead.getDescription(), lead.getFormattedReference(), lead};
         }
      }
      return mdata;
   }

   @Override
   public Object[] createHeaders() {
      if (showDate) {
         amountColumn = 4;
      } else {
         amountColumn = 3;
      }
      // The visible Amount column is 3 with the date column and 2 without it; the hidden entry
      // column comes right after it.
      amountRenderer.setColumn(showDate ? 3 : 2);

      if (showDate) {
         return new String[]{" ", "Date", "Description", "Amount", "data"};
      } else {
         return new String[]{" ", "Description", "Amount", "data"};

      }
   }

   @Override
   public void configureColumns() {
      TableColumn col = getColumnModel2().getColumn(0);
      col.setCellRenderer(renderer);
      col.setMaxWidth(10);
      getTable().setDefaultRenderer(Date.class, new DateCellRenderer());
      // Every String-class cell, not only the amount column, gets amountRenderer as its default
      // renderer.
      getTable().setDefaultRenderer(String.class, amountRenderer);

   }

   public void sortPayments() {
      Collections.sort(payments, sorter);
   }

   @Override
   public SortableTableModel createSortableModel(Object[][] mdata, Object[] headers) {
      return new SortableDateTableModel2(this, new ObjectTableModel(mdata, headers));
   }

   @Override
   public void configureRenderers() {
      if (showDate) {
         setColumnWidth(0, 10);
         setColumnWidth(1, 75);
         setColumnWidth(2, 200);
         setColumnWidth(3, 100);
         hideColumn(4);
      } else {
         setColumnWidth(0, 10);
         setColumnWidth(1, 200);
         setColumnWidth(2, 100);
         hideColumn(3);
      }
   }

   @Override
   public void loadData() {
   }
}
