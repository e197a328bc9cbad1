/*
 * Table cell renderer that returns a delete icon when the cell value's string form is "delete",
 * and an empty label for any other value.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 *  Returns a delete icon if the cell value is "delete"
 */
public class DeleteCellRenderer implements TableCellRenderer
{

   /**
    * Both labels are static, so every table and cell using this class shares them, and they hold
    * no per-cell state.
    */
   private static final JLabel deleteIcon = new JLabel(ImageCache.getIcon("icons/deleteItemFromDatabase.gif"));
   private static final JLabel blankLabel = new JLabel();

  public Component getTableCellRendererComponent(JTable jTable, Object val, boolean b, boolean b1, int i, int i1)
  {
    if ("delete".equals(val.toString()))
    {
      return deleteIcon;
    }
    return blankLabel;
  }
}
