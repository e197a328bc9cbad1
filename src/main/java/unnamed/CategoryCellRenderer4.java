/*
 * Renders account categories as list cells: an absent category or one with id -1 shows a single
 * space, any other shows its name. Selected cells are white on blue; unselected ones are green for
 * non-expense categories and dark red for expense categories.
 */
package unnamed;

import com.drarara.data.accountdata.Category;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JList;

class CategoryCellRenderer4
        extends LabelListCellRenderer {
    final CategoryPanel owner;

    CategoryCellRenderer4(CategoryPanel panel) {
        super();
        owner = panel;
    }

    @Override
    public String getLabel(Object obj) {
        Category entry = (Category) obj;
        if (entry == null || entry.getId() == -1)
            return " ";
        else
            return entry.getName();
    }

    @Override
    public Component getListCellRendererComponent(JList jlist, Object obj, int i, boolean flag, boolean flag1) {
        setText(getLabel(obj));
        setBackground(flag ? Color.blue : Color.white);
        // A null value skips the cast and gets white, which only the isExpense test would
        // otherwise reach.
        setForeground(flag || obj == null ? Color.white : !((Category) obj).isExpense() ? ColorPalette.green : ColorPalette.darkRed);
        return this;
    }
}
