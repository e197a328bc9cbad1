/*
 * Renders cells of the owner panel's entries table. In a selected row, every cell is white text on
 * the selection background. In other rows, columns other than 3 are left aligned black on white,
 * and column 0 is formatted as a date. Column 3 is right aligned. In unselected rows it shows the
 * owner's notes for the entry at that row, in red for an expense category and green for an income
 * one.
 */
package unnamed;

import com.drarara.data.accountdata.Category;

import java.awt.Color;
import java.awt.Component;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

class CategoryCellRenderer3 extends DefaultTableCellRenderer {
    Color greenColor = new Color(59, 133, 39);
    final AccountingEntriesTablePanel owner;
    
    CategoryCellRenderer3(AccountingEntriesTablePanel owner) {
       super();
       this.owner = owner;
    }


    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
       // Starting from the default renderer keeps its value and border handling; the code below
       // then overrides the alignment, colors and text.
       DefaultTableCellRenderer renderer = (DefaultTableCellRenderer) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

       if (column != 3) {
    	   renderer.setHorizontalAlignment(SwingConstants.LEFT);
          if (owner.getTable().isRowSelected(row)) {
        	  renderer.setForeground(Color.white);
        	  renderer.setBackground(ColorPalette.selectionBackground);
          } else {
        	  renderer.setForeground(Color.black);
        	  renderer.setBackground(Color.white);
          }

          if (column == 0) {
             renderer.setText(DateUtil.formatDate((Date) value));
          }

          return renderer;

       } else {
          renderer.setHorizontalAlignment(SwingConstants.RIGHT);
          
          if (owner.getTable().isRowSelected(row)) {
            renderer.setForeground(Color.white);
            renderer.setBackground(ColorPalette.selectionBackground);
            return renderer;
          } else {
             // The entry is looked up through the owner by row index, and its category is
             // dereferenced, so an entry must exist there.
             IndexRange ife = owner.getEntryAt(row);
             Category cat = ife.getCategory();

             renderer.setText(owner.getNotes(ife));


             // Categories that are neither expense nor income get no explicit color in this
             // branch.
             if (cat.isExpense()) {
                renderer.setForeground(Color.RED);
             } else if (cat.isIncome()) {
                renderer.setForeground(greenColor);
             }

             return renderer;
          }
       }
    }
    
 }
