/*
 * Table cell renderer that colours amounts by the category given to setCategory, which starts as a
 * default Category instance. A cell whose value is a TextValue is drawn as a grey totals row: it
 * is blank in columns 0 and 1, reads "Total:" in column 2, and shows the value right-aligned from
 * column 3 on. Plain values in columns 3 to 5 are right-aligned. In both kinds of row, amounts are
 * red for an expense category and green for an income one. All other cells get the superclass
 * rendering.
 */
package unnamed;

import com.drarara.data.accountdata.Category;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class CategoryCellRenderer2 extends DefaultTableCellRenderer {

	private final Color positiveColor = new Color(59,133,39);
	private Category category = new Category();	
	
	public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        DefaultTableCellRenderer comp = (DefaultTableCellRenderer) super.getTableCellRendererComponent(table,
                value, isSelected, hasFocus, row, column);
        // White, black and left alignment are reset on every call because the superclass hands
        // back one shared component for all cells, so a grey or red cell would otherwise carry
        // over into the next one.
        comp.setBackground(Color.white);
        comp.setForeground(Color.black);
        comp.setHorizontalAlignment(SwingConstants.LEFT);
        if(value instanceof TextValue){
        	comp.setBackground(Color.lightGray);
        	comp.setForeground(Color.black);
            comp.setHorizontalAlignment(SwingConstants.RIGHT);
        	// In a totals row, only columns 3 and up show the value; column 2 holds the label and
        	// earlier columns stay blank.
        	if(column >=3){
        		comp.setText(((TextValue)value).getValue());
        		if (category.isExpense())
                    comp.setForeground(Color.RED);
                else if (category.isIncome())
                    comp.setForeground(positiveColor);
        		
        	} else if(column == 2){
        		comp.setText("Total:");
        	} else {
        		comp.setText("");
        	}
        	return comp;
        } else if((column == 3) || (column == 4) || (column == 5) ){
            comp.setText(value.toString());
            if (category.isExpense())
                comp.setForeground(Color.RED);
            else if (category.isIncome())
                comp.setForeground(positiveColor);
            comp.setHorizontalAlignment(SwingConstants.RIGHT);
            return comp;
        }
        else
        {
            return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        }
    }
	
	public void setCategory(Category category) {
		this.category = category;
	}
	
}
