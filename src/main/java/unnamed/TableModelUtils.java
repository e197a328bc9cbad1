package unnamed;

import com.jidesoft.comparator.ComparatorContext;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

/**
 * <p>The TableModelUtils class is a utility class for 
 * manipulating DefaultTableModels instances.</p>
 *
 *
 */
public class TableModelUtils {
    /**
     * These named contexts choose a comparator for each column.
     */
    public static final ComparatorContext currencyContext = new ComparatorContext("Currency");
    public static final ComparatorContext stringContext = new ComparatorContext("String");
    public static final ComparatorContext dateContext = new ComparatorContext("Date");
    public static final ComparatorContext colorCodeContext = new ComparatorContext("ColorCode");
    public static final ComparatorContext numberContext = new ComparatorContext("number");
    public static final ComparatorContext numberWithNsfContext = new ComparatorContext("numberWithNSF");
    public static final ComparatorContext unitContext = new ComparatorContext("unit");
    public static final ComparatorContext stringDateContext = new ComparatorContext("StringDate");
    public static final ComparatorContext workorderStatusContext = new ComparatorContext("workorderStatus");
    public static final ComparatorContext tenantContext = new ComparatorContext("tenant");
    public static final ComparatorContext workorderPriorityContext = new ComparatorContext("workorderPriority");
  

    /**
     * Function to get a Vector of all the values 
     * for the specified column.
     *
     * @param column - The column to pull values from.
     * @return Vector of elements in the specified column.
     */
    public static Vector getColumnValues(TableModel model, int column) {
        // The Vector is presized to the row count; values are added in row order, and null cells
        // stay null.
        Vector data = new Vector(model.getRowCount());
        
        for (int r = 0; r < model.getRowCount(); ++r)
            data.add(model.getValueAt(r, column));
        
        return data;
    }
    
    /**
     * Function to copy a TableModel to a DefaultTableModel.
     *
     * @param source - The source TableModel.
     * @return a copy of the source TableModel.
     *
     */
    public static DefaultTableModel copyTable(TableModel source) {
        // Placeholder rows are removed by default.
        return copyTableWithFlag(source, true);
    }
    
    /**
     * Function to copy a TableModel to a DefaultTableModel and
     * optionally remove the placeholder rows.
     *
     * @param source - The source TableModel.
     * @return a copy of the source TableModel.
     *
     */
    public static DefaultTableModel copyTableWithFlag(TableModel source, boolean removePlaceHolders) {
      int rowCount = source.getRowCount();
      int colCount = source.getColumnCount();

      Object[][] data = new Object[rowCount][];

      // With zero rows this gives an empty model that still has the columns.
      for (int i = 0; i < rowCount; ++i) {
          data[i] = new Object[colCount];

          for (int j = 0; j < colCount; ++j)
              data[i][j] = source.getValueAt(i, j);
      }

      // copy column names
      String[] colNames = new String[colCount];

      for (int i = 0; i < colCount; ++i)
          colNames[i] = source.getColumnName(i);
      
      PlaceholderRowTableModel perhapsPrinted = new PlaceholderRowTableModel(data, colNames);

      // Placeholders are removed after the copy, so the source is left unchanged.
      if (removePlaceHolders)
    	  perhapsPrinted.removePlaceholderRows();

      return perhapsPrinted;
    }
}
