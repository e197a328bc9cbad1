package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import com.drarara.data.accountdata.Category;

/**
 * Shows the amount columns (due, paid, remaining) right-aligned, red for an expense and green for
 * an income, taken from the Category in the row's category column or from a fixed category type.
 */
public class AmountCellRenderer extends DefaultTableCellRenderer {
    protected final Color green = new Color(59, 133, 39);
    // Unless a report names them, the columns are those of the seven-column entry models: the
    // category at 3 and the amounts at 4 to 6, with the first amount column as the paid column,
    // as the reports that name their columns do, so that a total row's label lands beside it.
    private int dueColumn = 5;
    private int categoryColumn = 3;
    private int paidColumn = 4;
    private int remainingColumn = 6;
    /**
     * -1 means there is no fixed type. Only 0 (expense) and 1 (income) are used.
     */
    private int categoryType = -1;

    public AmountCellRenderer() {
    }

    public AmountCellRenderer(int dueColumn, int categoryColumn, int paidColumn, int remainingColumn) {
        this.dueColumn = dueColumn;
        this.categoryColumn = categoryColumn;
        this.paidColumn = paidColumn;
        this.remainingColumn = remainingColumn;
    }

    public int getDueColumn() {
        return dueColumn;
    }

    public void setDueColumn(int dueColumn) {
        this.dueColumn = dueColumn;
    }

    public void setCategoryColumn(int categoryColumn) {
        this.categoryColumn = categoryColumn;
    }

    public int getPaidColumn() {
        return paidColumn;
    }

    public void setPaidColumn(int paidColumn) {
        this.paidColumn = paidColumn;
    }

    public int getRemainingColumn() {
        return remainingColumn;
    }

    public void setRemainingColumn(int remainingColumn) {
        this.remainingColumn = remainingColumn;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        DefaultTableCellRenderer cell = (DefaultTableCellRenderer) super.getTableCellRendererComponent(
                table, value, isSelected, hasFocus, row, column);
        // The component is shared between cells, so unselected cells are reset to black on white.
        // Selected cells keep the table's selection colours.
        if (!isSelected) {
            cell.setBackground(Color.white);
            cell.setForeground(Color.black);
        }
        // Alignment is reset on every call, so amount cells do not pass right alignment on to
        // other columns.
        cell.setHorizontalAlignment(SwingConstants.LEFT);
        if (column != dueColumn && column != paidColumn && column != remainingColumn)
            return cell;
        cell.setHorizontalAlignment(SwingConstants.RIGHT);
        // Selected amount cells are not coloured red or green.
        if (isSelected)
            return cell;
        Boolean expense = null;
        // A category column outside the model, such as -1, skips the lookup.
        if (categoryColumn >= 0 && categoryColumn < table.getModel().getColumnCount()) {
            Object category = table.getModel().getValueAt(row, categoryColumn);
            if (category instanceof Category) {
                if (((Category) category).isExpense())
                    expense = Boolean.TRUE;
                else if (((Category) category).isIncome())
                    expense = Boolean.FALSE;
            }
        }
        // A Category in the row wins; the fixed type applies only when none is found. categoryType
        // 0 gives red.
        if (expense == null && Category.isCategoryType(categoryType))
            expense = Boolean.valueOf(categoryType == 0);
        // With neither source, the amount stays black.
        if (expense != null)
            cell.setForeground(expense.booleanValue() ? Color.RED : green);
        return cell;
    }
}
