package unnamed;

import javax.swing.table.DefaultTableModel;

/**
 * A read-only table model over rows of objects.
 */
public class ObjectTableModel extends DefaultTableModel {

  public ObjectTableModel(Object[][] data, Object[] columnNames) {
    super(data, columnNames);
  }

  /**
   * No cell is editable, so edits in the table never change the rows.
   */
  public boolean isCellEditable(int row, int column) {
    return false;
  }
}
