/*
 * Renders cells of a table owned by an EmailSelectDialog: a row whose model column 1 holds blank
 * text gets a light gray background and no selection highlight, while other rows are black on
 * white or, when selected, white on the selection color.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

class SpecialRowRenderer extends DefaultTableCellRenderer {
    final EmailSelectDialog owner;

    SpecialRowRenderer(EmailSelectDialog emailSelectDialog) {
        super();
        this.owner = emailSelectDialog;
    }
    @Override
    public Component getTableCellRendererComponent(JTable jTable, Object object, boolean b, boolean b2, int n, int n2) {
        DefaultTableCellRenderer tableCellRendererComponent = (DefaultTableCellRenderer) super.getTableCellRendererComponent(jTable, object, b, b2, n, n2);
        // Colors are reset on every call because this one renderer instance paints every cell.
        tableCellRendererComponent.setBackground(Color.white);
        tableCellRendererComponent.setForeground(Color.black);
        String str = (String) jTable.getModel().getValueAt(n, 1);
        // The blank check comes before the selection check, so a blank row stays gray when
        // selected.
        if (StringUtil.isBlank(str)) {
            tableCellRendererComponent.setBackground(ColorPalette.lightGray);
            return tableCellRendererComponent;
        }
        if (jTable.isRowSelected(n)) {
            tableCellRendererComponent.setForeground(Color.white);
            tableCellRendererComponent.setBackground(ColorPalette.selectionBackground);
        }
        return tableCellRendererComponent;
    }
}
