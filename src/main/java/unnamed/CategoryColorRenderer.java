/*
 * Paints category table cells: a selected row uses white text on the palette's selection color,
 * and any other row has a white background with text in the color of the Category held in model
 * column 3 of that row.
 */
package unnamed;

import com.drarara.data.accountdata.Category;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

class CategoryColorRenderer extends DefaultTableCellRenderer {
    final CategoryTable owner;

    CategoryColorRenderer(CategoryTable categoryTable) {
        super();
        this.owner = categoryTable;
    }

    @Override
	public Component getTableCellRendererComponent(JTable jTable, Object object, boolean b, boolean b2, int n, int n2) {
        DefaultTableCellRenderer defaultTableCellRenderer = (DefaultTableCellRenderer) super.getTableCellRendererComponent(jTable, object, b, b2, n, n2);
        if (jTable.isRowSelected(n)) {
            defaultTableCellRenderer.setForeground(Color.white);
            defaultTableCellRenderer.setBackground(ColorPalette.selectionBackground);
            return defaultTableCellRenderer;
        }
        // The cast needs column 3 of the model to hold a Category.
        Category category = (Category) jTable.getModel().getValueAt(n, 3);
        defaultTableCellRenderer.setBackground(Color.WHITE);
        defaultTableCellRenderer.setForeground(category.getColor());
        return defaultTableCellRenderer;
    }
}
