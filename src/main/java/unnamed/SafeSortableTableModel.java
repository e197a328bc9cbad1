/*
 * Sorting model for a SortableTablePanel; a comparison result of Integer.MAX_VALUE is returned as
 * Integer.MIN_VALUE + 1, and every other result passes through unchanged.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;

import javax.swing.table.TableModel;

/**
   Replaces a comparison result of Integer.MAX_VALUE with
   Integer.MIN_VALUE + 1.
 */
class SafeSortableTableModel extends SortableTableModel {
  final SortableTablePanel owner;

  SafeSortableTableModel(SortableTablePanel owner, TableModel m) {
    super(m);
    this.owner = owner;
  }

  @Override
  protected int compare(int row1, int row2) {
    int result = super.compare(row1, row2);
    if (result == Integer.MAX_VALUE)
      result = Integer.MIN_VALUE+1;
    return result;
  }
}
