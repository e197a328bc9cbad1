/*
 * Table cell renderer for Tenant values. It shows the tenant's full name left-aligned, with
 * white-on-selection-colour or black-on-white colours set explicitly on each call.
 */
package unnamed;

import com.drarara.data.Tenant;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class TenantCellRenderer2 extends DefaultTableCellRenderer {
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
          boolean hasFocus, int row, int column) {
      
      DefaultTableCellRenderer cell = (DefaultTableCellRenderer) super.getTableCellRendererComponent(table,
              value, isSelected, hasFocus, row, column);
      
      cell.setHorizontalAlignment(SwingConstants.LEFT); 
      
      if (isSelected) {
          cell.setForeground(Color.white);
          cell.setBackground(ColorPalette.selectionBackground);
      } else {
          cell.setForeground(Color.black);
          cell.setBackground(Color.white);
      }
      
      // The column must hold Tenant objects or null. A null shows as empty text, and any other
      // type throws ClassCastException.
      Tenant t = (Tenant) value;
      
      cell.setText(t == null ? "" : t.getFullName());
      return cell;
    }
}
