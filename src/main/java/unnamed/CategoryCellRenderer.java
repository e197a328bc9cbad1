/*
 * Table cell renderer that draws total rows differently from ordinary rows. AmountCellRenderer
 * renders cells that don't hold a TextValue unchanged. TextValue cells get a light gray background
 * and right alignment. The amount text in the due, paid and remaining columns is coloured red or
 * green, and the "Total:" label goes one column left of the paid column.
 */
package unnamed;

import com.drarara.data.accountdata.Category;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class CategoryCellRenderer extends AmountCellRenderer {

    private int categoryColumn2 = -1;

    public CategoryCellRenderer(int dueColumn, int categoryColumn) {
        setDueColumn(dueColumn);
        setCategoryColumn(categoryColumn);
    }

    public CategoryCellRenderer(int dueColumn, int categoryColumn, int paidColumn, int remainingColumn) {
        super(dueColumn, categoryColumn, paidColumn, remainingColumn);
        setDueColumn(dueColumn);
        setCategoryColumn(categoryColumn);
        setPaidColumn(paidColumn);
        setRemainingColumn(remainingColumn);
    }

    /**
     * categoryColumn2 is passed to setCategoryType and also kept, so the render method can test it
     * with Category.isCategoryType.
     */
    public CategoryCellRenderer(int dueColumn, int categoryColumn, int paidColumn, int remainingColumn, int categoryColumn2) {
        super(dueColumn, categoryColumn, paidColumn, remainingColumn);
        setCategoryType(categoryColumn2);
        this.categoryColumn2 = categoryColumn2;
    }

    public CategoryCellRenderer(int categoryColumn2) {
        setCategoryType(categoryColumn2);
        this.categoryColumn2 = categoryColumn2;
    }

    public CategoryCellRenderer() {
        super();
    }

    public void setPaidColumn(int paid) {
        super.setPaidColumn(paid);
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

        Component c;
        DefaultTableCellRenderer r;
        if (!(value instanceof TextValue)) {
            c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            return c;
        }

        r = (DefaultTableCellRenderer) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        r.setBackground(Color.lightGray);
        r.setForeground(Color.black);
        r.setHorizontalAlignment(SwingConstants.RIGHT);

        // only show the totals in the amount columns
        if (column == getDueColumn() || column == getPaidColumn() || column == getRemainingColumn()) {
            String s = ((TextValue) value).getValue();
            r.setText(s);
            // When categoryColumn2 is a recognised category type, colour follows getCategoryType
            // (0 is red, anything else green); otherwise it follows the sign of the text, so
            // "-12.50" is red and "12.50" green.
            if (Category.isCategoryType(categoryColumn2)) {
                r.setForeground(getCategoryType() == 0 ? Color.RED : green);
            }
            else {
                r.setForeground(s.startsWith("-") ? Color.RED : green);
            }
        }
        else {
            // The "Total:" label goes in the column just left of the paid column; with the default paid
            // column 4 that is column 3.
            int column1 = getPaidColumn() - 1;
            if (column == column1) {
                r.setText("Total:");
            }
            else
                r.setText("");
        }

        return r;
    }

}
