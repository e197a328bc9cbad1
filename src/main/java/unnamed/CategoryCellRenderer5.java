/*
 * Table cell renderer that formats and colours amount columns by each row's category. TextValue
 * cells keep the default look. Columns 4 and 6 are money-formatted, right-aligned and coloured
 * from the Category in column 2. Column 5 is right-aligned only, and every other column is drawn
 * left-aligned.
 */
package unnamed;

import com.drarara.data.accountdata.Category;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class CategoryCellRenderer5 extends DefaultTableCellRenderer {
	/**
	 * Custom green used for income amounts in place of the stock Color.green.
	 */
	private static final Color greenForeground = new Color(59, 133, 39);
	
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
            
            
        if (value instanceof TextValue)
        	return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        
        		
        DefaultTableCellRenderer cell = (DefaultTableCellRenderer) super.getTableCellRendererComponent(table,
                value, isSelected, hasFocus, row, column);
                
        // Alignment and colours are reset on each call because Swing reuses one renderer component
        // for every cell.
        cell.setHorizontalAlignment(SwingConstants.LEFT);
        cell.setBackground(Color.white);
		cell.setForeground(Color.black);
		                
                
        // Column 5 and the default branch call super again, which sets the colours back from the
        // table's selection state, so only columns 4 and 6 keep the white background and black
        // text set above.
        switch (column) {
        	case 6: case 4:         	
	           cell.setHorizontalAlignment(SwingConstants.RIGHT);    
	           break;
	           
	        case 5:
	        	cell.setHorizontalAlignment(SwingConstants.RIGHT);
	        	return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	        	
        	default:
        		return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        }       
        
        
        // Only columns 4 and 6 reach this point. The value's string form is passed to MoneyFormat,
        // so the value must not be null.
        cell.setText(MoneyFormat.format(value.toString()));
        // Column 2 must hold a Category. For example, in a row whose category is an expense, the
        // amounts in columns 4 and 6 show red.
        Category category = (Category) table.getModel().getValueAt(row, 2);
        // Expense amounts are drawn red, income amounts green.
        if (category.isExpense()) {
        	cell.setForeground(java.awt.Color.RED);
        } else if (category.isIncome()) {
			cell.setForeground(greenForeground);
        } 
        
        cell.setHorizontalAlignment(SwingConstants.RIGHT);
        return cell;
    }
}
