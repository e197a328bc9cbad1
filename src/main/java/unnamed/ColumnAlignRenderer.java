/*
 * Swing cell renderer that right-aligns the cells of chosen column indexes and left-aligns all
 * others. The columns are fixed at construction or replaced through setColumn, and each render
 * checks the current column against them.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Table cell render which aligns the columns data in a table to the right.
 *
 */
public class ColumnAlignRenderer extends DefaultTableCellRenderer {
	
	/**
	 * Null means no column is right-aligned. An entry of -1 matches every column.
	 */
	private int [] columns = null;
	
	public ColumnAlignRenderer() {
		super();
	}
	
	public ColumnAlignRenderer(int column) {
		this.columns = new int [] { column };
	}
	
	public ColumnAlignRenderer(int [] columns) {
		this.columns = columns;
	}
	
	public int [] getColumns() {
		return this.columns;		
	}
	
	 /**
	  * Replaces the whole set with one column, dropping any earlier ones.
	  */
	 public void setColumn(int column) {
        this.columns = new int[] { column };
    }
	
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        	
        DefaultTableCellRenderer cell = (DefaultTableCellRenderer) super.getTableCellRendererComponent(table,
                value, isSelected, hasFocus, row, column);
        
      
        // Alignment is set on every call because the one component is reused for all cells.
        if (columns == null) {
        	cell.setHorizontalAlignment(SwingConstants.LEFT);
        	return cell;	
        }
        
        // First match wins. For example, with columns {3, -1} and column 0, the -1 entry matches
        // and the cell is right-aligned.
        for (int i = 0; i < this.columns.length; ++i) {
	        if ((columns[i] == -1 || columns[i] == column)) {
	            cell.setHorizontalAlignment(SwingConstants.RIGHT);  
	            return cell;
	        }
        }
        
        
       	cell.setHorizontalAlignment(SwingConstants.LEFT);  
       	return cell;
    }
}
