/*
 * Renders categories in a combo box list. A null or id -1 entry shows the all-categories label,
 * and text colors mark the selection, income categories and other categories.
 */
package unnamed;

import com.drarara.data.accountdata.Category;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JList;

class CategoryListCellRenderer extends LabelListCellRenderer {
    final CategoryComboBox comboBox;

    CategoryListCellRenderer(CategoryComboBox comboBox1) {
        super();
        comboBox = comboBox1;
    }

    @Override
    public String getLabel(Object object) {
        Category category = (Category)object;
        // An id of -1 marks the all-categories option and is labelled the same way as null.
        return category == null || category.getId() == -1 ? FilterOptions.ALL_CATEGORY.getName() : category.getName();
    }

    @Override
    public Component getListCellRendererComponent(JList jlist, Object obj, int i, boolean flag, boolean flag1)
    {
        setText(getLabel(obj));
        setBackground(flag ? Color.blue : Color.white);
        // Selected rows are white on blue. Otherwise the all-categories option is black, income
        // categories dark red and other categories green.
        if (flag)
            setForeground(Color.white);
        else
        if (obj == null || ((Category)obj).getId() == -1)
            setForeground(Color.black);
        else
        if (((Category)obj).isIncome())
            setForeground(ColorPalette.darkRed);
        else
            setForeground(ColorPalette.green);
        return this;
    }
}
