package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Read-only table of report rows; subclasses name the columns. The rows can be put in order with
 * a comparator that receives each row as a Vector.
 */
public abstract class ReportTableModel extends DefaultTableModel {

  /**
   * getColumnNames is called here, before subclass fields are set, so it must not depend on them.
   */
  public ReportTableModel(Object[][] data) {
    setDataVector(data, getColumnNames());
  }

  public abstract String[] getColumnNames();

  /**
   * Every cell is read-only, whatever the subclass.
   */
  public boolean isCellEditable(int row, int column) {
    return false;
  }

  /**
   * Sorts the rows with the comparator.
   */
  public void setComparator(Comparator comparator) {
    // The data vector is the model's live row list, a Vector of row Vectors, so sorting it
    // reorders the table in place.
    Vector rows = getDataVector();
    Collections.sort(rows, comparator);
    fireTableDataChanged();
  }

  /**
   * This and the methods below all just sort through setComparator.
   */
  public void setRowComparator(Comparator comparator) {
    setComparator(comparator);
  }

  public void setSortState(Comparator comparator) {
    setComparator(comparator);
  }

  public void setListener(Comparator comparator) {
    setComparator(comparator);
  }

  public void sort(Comparator comparator) {
    setComparator(comparator);
  }

  public void sortBy(Comparator comparator) {
    setComparator(comparator);
  }

  public void sortRows(Comparator comparator) {
    setComparator(comparator);
  }
}
